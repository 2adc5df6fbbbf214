/*
 * Runs the pre-workout screen of one routine. onCreate fills the shared static slot fields with
 * titles, descriptions, image and video keys, and shows them as eight rows, each of which opens
 * DetailActCls for its slot. The continue button starts a countdown that resumes from
 * remainingMillis; when it ends it beeps, speaks the first exercise's title and replaces this task
 * with ActFrags. Two flags, navigating and leaving, are shared by the countdown, the buttons and
 * the lifecycle callbacks: they stop the countdown and keep onFinish from navigating away. A
 * bottom banner ad is built after layout unless stored subscription flags hide its container.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

public class Act01TMix extends AppCompatActivity {
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerSubText;
    private SharedPreferences preferences;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Created in onCreate; startTimer, onFinish and the pause button call speak on it, so they
     * rely on onCreate having run first.
     */
    private TextToSpeaker tts = null;
    /**
     * These fields are static, so their values belong to the class, not to one screen; each
     * onCreate overwrites them and InfoDialog reads them back.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String title01;
    public static String title02;
    public static String title03;
    public static String title04;
    public static String title05;
    public static String title06;
    public static String title07;
    public static String title15;
    public static String desc01;
    public static String desc02;
    public static String desc03;
    public static String desc04;
    public static String desc05;
    public static String desc06;
    public static String desc07;
    public static String desc15;
    public static String video01;
    public static String video02;
    public static String video03;
    public static String video04;
    public static String video05;
    public static String video06;
    public static String video07;
    public static String video15;
    public static String gif01;
    public static String gif02;
    public static String gif03;
    public static String gif04;
    public static String gif05;
    public static String gif06;
    public static String gif07;
    public static String gif15;
    private boolean navigating = false; // ← detiene el temporizador (pausa o navegación)
    private boolean leaving = false;    // ← se está saliendo de la clase
    /**
     * The point the next countdown starts from: 10000 ms at first, then the value of the last
     * tick. It is not reset when the countdown finishes.
     */
    private long remainingMillis = 10000L;
    /**
     * Only one countdown is kept; startTimer cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running, and cleared by onResume
     * when that countdown is started again.
     */
    private boolean restartOnResume = false;


    /**
     * Works out the banner width in dp: the container's pixel width, or the screen width in
     * pixels, divided by the display density.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * The subscription store, kept apart from the default preferences that startTimer reads for
     * sound and voice.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call and sizes it from getAdSize, which needs the container in
     * place first.
     */
    private void loadAd() {

        // Create the ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clears any earlier banner so the container never holds more than one view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }



    /**
     * Starts or resumes the countdown. Ticks come every 100 ms and the total is whatever
     * remainingMillis holds.
     */
    private void startTimer() {
        navigating = false; // ← se permite que termine con normalidad
        leaving = false;    // ← evita que se cancele por estar saliendo

        // After a pause this is the time that was left, so the countdown goes on from where it
        // stopped.
        long duration = remainingMillis;

        // Cancelling first means that a second tap on continue restarts the countdown and never
        // leaves two running.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked once per tick and in onFinish, so a pause takes effect up
                // to 100 ms later. remainingMillis keeps the value from the previous tick.
                if (navigating || leaving) {
                    cancel();       // ← corta el timer al pausar o salir de la pantalla
                    return;
                }

                // Integer division drops the fraction, so 9850 ms shows as "9".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerSubText.setText("");

                // Counts in tenths of a second: 9850 ms gives 98, and the initial 10000 ms would
                // give 100.
                int progressValue = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progressValue);

                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Once the screen has been paused or left, the countdown ends without sound or
                // navigation.
                if (navigating || leaving) return;
                // "pito" and "voz" are read from the default preferences when they are used, so a
                // change made in settings counts on the next read; both default to true.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (preferences.getBoolean("voz", true)) {
                    // Announces the first slot, the exercise ActFrags begins with.
                    tts.speak(title01);
                }

                progressBar.setProgress(0);

                Intent intent = new Intent(Act01TMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it with the same affinity, so going
                // back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // The intro is spoken right after the countdown starts, on every start or resume.
        if (preferences.getBoolean("voz", true)) {
            String introText = getResources().getString(R.string.start2);
            tts.speak(introText);
        }
    }




    //This is the method to get the boolean preference value from some preference item, if the preference is missing the value is false
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences settings = getPreferences();
        return settings.getBoolean(prefKey, false);
    }

    //This is the method to get the boolean preference value for any given preference key
    public boolean isPrefSet(String prefKey) {
        // Same store, lookup and false default as isPrefEnabled; onCreate uses this one for the
        // three plan flags and isPrefEnabled for the active flag.
        SharedPreferences pref = getPreferences();
        return pref.getBoolean(prefKey, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving stops any running countdown at its next tick and keeps onFinish from
        // starting ActFrags after this screen has closed.
        leaving = true; // ← la navegación atrás indica que se está yendo de la clase
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation never recreates the activity in the middle of a
        // countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty; ad loading does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Applied here in onCreate, before the posted loadAd builds its first request.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any of the four flags hides the banner container; all four read false when they are
        // missing.
        boolean isSubscription = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean isPremium = isPrefSet(SubsActivity.PREF_SUB_YEARLY);
        boolean isAdFree = isPrefSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean isSubscriptionActive = isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        // Verificamos si alguna de las condiciones es verdadera
        if (isSubscription || isPremium || isAdFree || isSubscriptionActive) {
            adContainer.setVisibility(View.GONE);  // Si alguna de las condiciones es verdadera, ocultamos el contenedor
        } else {
            adContainer.setVisibility(View.VISIBLE); // Si ninguna de las condiciones es verdadera, mostramos el contenedor
        }

        // Post a Runnable to the adContainer to load the ad once it is ready.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the call until the container has been laid out, so getAdSize can
                // usually read a real width.
                loadAd();
            }
        });

        // Written to the static fields so InfoDialog and the views below show the same routine.
        imageRes = R.drawable.bandas_07;
        titleRes = R.string.quarotia_01;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // Kept as strings because they are only set as view text, here and in InfoDialog.
        exerciseSeconds = "20";
        restSeconds = "10";


        // Slots 01 to 04 all hold the same exercise resources.
        title01 = getResources().getString(R.string.z78);
        desc01 = getResources().getString(R.string.Desc_z78);
        gif01 = ExerciseImages.exerciseImage78;
        video01 = StringConstants.exerciseVideo78;

        title02 = getResources().getString(R.string.z78);
        desc02 = getResources().getString(R.string.Desc_z78);
        gif02 = ExerciseImages.exerciseImage78;
        video02 = StringConstants.exerciseVideo78;

        title03 = getResources().getString(R.string.z78);
        desc03 = getResources().getString(R.string.Desc_z78);
        gif03 = ExerciseImages.exerciseImage78;
        video03 = StringConstants.exerciseVideo78;

        title04 = getResources().getString(R.string.z78);
        desc04 = getResources().getString(R.string.Desc_z78);
        gif04 = ExerciseImages.exerciseImage78;
        video04 = StringConstants.exerciseVideo78;

        // Slots 05 to 07 and 15 share one set of resources, and the same string serves as both
        // title and description.
        title05 = getResources().getString(R.string.bandas_06);
        desc05 = getResources().getString(R.string.bandas_06);
        gif05 = ExerciseImages.resistanceBandImage06;
        video05 = StringConstants.resistanceBandVideo06;

        title06 = getResources().getString(R.string.bandas_06);
        desc06 = getResources().getString(R.string.bandas_06);
        gif06 = ExerciseImages.resistanceBandImage06;
        video06 = StringConstants.resistanceBandVideo06;

        title07 = getResources().getString(R.string.bandas_06);
        desc07 = getResources().getString(R.string.bandas_06);
        gif07 = ExerciseImages.resistanceBandImage06;
        video07 = StringConstants.resistanceBandVideo06;

        title15 = getResources().getString(R.string.bandas_06);
        desc15 = getResources().getString(R.string.bandas_06);
        gif15 = ExerciseImages.resistanceBandImage06;
        video15 = StringConstants.resistanceBandVideo06;



        // These local TextViews have the same names as the static fields, so the class name is
        // needed to reach the static values.
        TextView title01 = findViewById(R.id.text01);
        title01.setText(Act01TMix.title01);
        TextView title02 = findViewById(R.id.text02);
        title02.setText(Act01TMix.title02);
        TextView title03 = findViewById(R.id.text03);
        title03.setText(Act01TMix.title03);
        TextView title04 = findViewById(R.id.text04);
        title04.setText(Act01TMix.title04);
        TextView title05 = findViewById(R.id.text05);
        title05.setText(Act01TMix.title05);
        TextView title06 = findViewById(R.id.text06);
        title06.setText(Act01TMix.title06);
        TextView title07 = findViewById(R.id.text07);
        title07.setText(Act01TMix.title07);
        TextView title15 = findViewById(R.id.text15);
        title15.setText(Act01TMix.title15);

        // Define los elementos GifImageView
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each slot's image key into its view, tied to this activity's lifecycle.
        Glide.with(this).load(gif01).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifImageView07);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);



        // Every row shows the same exercise length.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);


        // Obtén referencias a los LinearLayout
        LinearLayout ejer01Row = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02Row = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03Row = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04Row = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05Row = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06Row = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07Row = findViewById(R.id.layoutEjer07);
        LinearLayout ejer15Row = findViewById(R.id.layoutEjer15);

        // Each of the eight rows follows this pattern with its own slot. Setting both flags stops
        // the countdown and keeps onPause from scheduling a restart, so after coming back the user
        // must tap continue.
        ejer01Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;

                // DetailActCls receives the slot through the "titulo", "desc", "gif" and "video"
                // extras.
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title01);
                intent.putExtra("desc", Act01TMix.desc01);
                intent.putExtra("gif", Act01TMix.gif01);
                intent.putExtra("video", Act01TMix.video01);
                startActivity(intent);
            }
        });

        ejer02Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title02);
                intent.putExtra("desc", Act01TMix.desc02);
                intent.putExtra("gif", Act01TMix.gif02);
                intent.putExtra("video", Act01TMix.video02);
                startActivity(intent);
            }
        });


        ejer03Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title03);
                intent.putExtra("desc", Act01TMix.desc03);
                intent.putExtra("gif", Act01TMix.gif03);
                intent.putExtra("video", Act01TMix.video03);
                startActivity(intent);
            }
        });


        ejer04Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title04);
                intent.putExtra("desc", Act01TMix.desc04);
                intent.putExtra("gif", Act01TMix.gif04);
                intent.putExtra("video", Act01TMix.video04);
                startActivity(intent);
            }
        });

        ejer05Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title05);
                intent.putExtra("desc", Act01TMix.desc05);
                intent.putExtra("gif", Act01TMix.gif05);
                intent.putExtra("video", Act01TMix.video05);
                startActivity(intent);
            }
        });

        ejer06Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title06);
                intent.putExtra("desc", Act01TMix.desc06);
                intent.putExtra("gif", Act01TMix.gif06);
                intent.putExtra("video", Act01TMix.video06);
                startActivity(intent);
            }
        });

        ejer07Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title07);
                intent.putExtra("desc", Act01TMix.desc07);
                intent.putExtra("gif", Act01TMix.gif07);
                intent.putExtra("video", Act01TMix.video07);
                startActivity(intent);
            }
        });

        ejer15Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act01TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act01TMix.title15);
                intent.putExtra("desc", Act01TMix.desc15);
                intent.putExtra("gif", Act01TMix.gif15);
                intent.putExtra("video", Act01TMix.video15);
                startActivity(intent);
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // Flips the bar so the falling progress value shrinks it toward the opposite end.
        progressBar.setRotation(180); // Rotar la barra 180 grados
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces it with an empty string.
        timerSubText.setText(R.string.start);


        // Must exist before continue or pause can be tapped, since both speak through it.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close takes the same path as the back button, flags included.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog is all this click does; the reference is not kept.
                MenuDialog menu = new MenuDialog(Act01TMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigating is set, which stops the countdown; it does not restart on return
                // until continue is tapped.
                navigating = true;
                // Code here executes on main thread after user presses button
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before onCreate returns, so it is ready when the countdown first reads it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView buttomInfo = findViewById(R.id.buttonInfo);
        buttomInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog pauses the countdown too, and dismissing the dialog does
                // not resume it.
                navigating = true;
                // Code here executes on main thread after user presses button
                new InfoDialog(Act01TMix.this);
            }
        });



        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis, not from the full 10000 ms.
                startTimer();
            }
        });

        // Botón de pausa
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The spoken notice comes first; the countdown itself stops on its next tick, once
                // it sees the flag.
                if (preferences.getBoolean("voz", true)) {
                    String soundSpeech = getResources().getString(R.string.sn_pause);
                    tts.speak(soundSpeech);
                }

                // leaving stays false, so continue can later resume from the time that was left.
                navigating = true;
            }
        });



        Intent intent = getIntent();
        // Hands the launching intent to onNewIntent; this class adds no handling of its own for
        // it.
        onNewIntent(intent);
    }

    /**
     * An inner class whose constructor builds and shows the whole dialog; it reads the static
     * routine fields this activity set.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own shape visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and wrapped height, anchored to the bottom by the gravity set below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView title = dialog.findViewById(R.id.textRutina);
            // Shows the routine-level title and description, not those of a single slot.
            title.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView time = dialog.findViewById(R.id.textTimeEx);
            time.setText(exerciseSeconds);
            TextView time2 = dialog.findViewById(R.id.textTimeRest);
            // The rest length is shown only here; the countdown never uses it.
            time2.setText(restSeconds);


            Button buttonYes = dialog.findViewById(R.id.buttonOk);
            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button only closes the dialog; it does not touch the countdown flags.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before restarting so that later resumes do not start the countdown
        // again.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // adView stays null until the posted loadAd has run, hence the checks here, in onPause and
        // in onDestroy.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the countdown state is handled.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
