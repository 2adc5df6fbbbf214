/*
 * Shows one workout routine before it starts: a header image, title and description, eight
 * exercise rows that each open a detail screen, and a start countdown that opens the workout
 * screen when it reaches zero. onCreate fills public static fields with the routine's titles,
 * descriptions, images and timings, binds them to views and wires the buttons. The countdown is
 * shared by startCountdown, the click handlers and the lifecycle callbacks. Handlers set paused or
 * leaving, and the running timer checks those flags on each tick and cancels itself, keeping
 * remainingMillis so that a later start resumes where it stopped. A banner ad is loaded after
 * layout, and its container is hidden when any subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act08TN extends AppCompatActivity {

    /**
     * Timing strings shown in every row and in the info dialog; they are display text only and do
     * not set the countdown length, which comes from remainingMillis.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Resource ids for the routine header; onCreate sets them, and InfoDialog reads titleRes and
     * descRes again when it is shown.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Per-row data for the eight exercise rows. They are public static, so the values live on the
     * class rather than the instance, and each onCreate overwrites them. Row n's title,
     * description, image and video are sent together as extras when row n is tapped.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;

    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;

    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;

    /**
     * timerText shows whole seconds left, and startText shows the start label until the first
     * running tick clears it.
     */
    private TextView timerText;
    private TextView startText;
    private ProgressBar progressBar;

    /**
     * Default shared preferences, read for the "voz" and "pito" keys that gate speech and the
     * alert sound; both count as true when unset.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;

    /**
     * paused is set by the pause button and by screens opened from here; leaving is set when the
     * user goes to another screen or back. Either flag makes the next tick cancel the timer and
     * makes onFinish do nothing.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Milliseconds left on the countdown. It starts at 10000, so the first start runs 10 seconds,
     * and onTick overwrites it so that a restart continues from the last tick.
     */
    private long remainingMillis = 10000;
    private TickCountdown countDownTimer;
    /**
     * Set by onPause when it had to stop a running countdown, and cleared by onResume when it
     * restarts it.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so rotation never recreates the activity and resets the
        // countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization starts without waiting; the callback is empty, so the banner load below
        // does not depend on it finishing.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers a test device id for the ad requests that follow.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Each check reads a boolean from the private preferences file with default false, so a
        // missing key counts as not subscribed; any true value hides the banner container.
        Boolean estadoBasico = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        Boolean estadoElite = isPrefSet(SubsActivity.PREF_SUB_YEARLY);
        Boolean estadoPro = isPrefSet(SubsActivity.PREF_SUB_LIFETIME);

        Boolean estadoVip = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        if (estadoBasico || estadoElite || estadoPro || estadoVip) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until the container has been laid out, so createAdSize can read
        // its real width; the load runs whatever the container's visibility.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //BANNER --------------------------------------------------------------------------------------

        imageRes = R.drawable.quarotia_08;
        titleRes = R.string.quarotia_08;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        // Fills the header from the resource ids set just above.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView rutTituBar = findViewById(R.id.titulo);
        rutTituBar.setText(titleRes);
        TextView rutDescBar = findViewById(R.id.desc);
        rutDescBar.setText(descRes);

        // Shown as text in the eight rows and in the info dialog.
        exerciseSeconds = "20";
        restSeconds = "10";

        // All eight rows are filled from the same z88 resources, so every row shows the same
        // title, description, image and video.
        exerciseTitle1 = getResources().getString(R.string.z88);
        exerciseDesc1 = getResources().getString(R.string.Desc_z88);
        exerciseGif1 = ExerciseImages.exerciseImage88;
        exerciseVideo1 = StringConstants.z88;

        exerciseTitle2 = getResources().getString(R.string.z88);
        exerciseDesc2 = getResources().getString(R.string.Desc_z88);
        exerciseGif2 = ExerciseImages.exerciseImage88;
        exerciseVideo2 = StringConstants.z88;

        exerciseTitle3 = getResources().getString(R.string.z88);
        exerciseDesc3 = getResources().getString(R.string.Desc_z88);
        exerciseGif3 = ExerciseImages.exerciseImage88;
        exerciseVideo3 = StringConstants.z88;

        exerciseTitle4 = getResources().getString(R.string.z88);
        exerciseDesc4 = getResources().getString(R.string.Desc_z88);
        exerciseGif4 = ExerciseImages.exerciseImage88;
        exerciseVideo4 = StringConstants.z88;

        exerciseTitle5 = getResources().getString(R.string.z88);
        exerciseDesc5 = getResources().getString(R.string.Desc_z88);
        exerciseGif5 = ExerciseImages.exerciseImage88;
        exerciseVideo5 = StringConstants.z88;

        exerciseTitle6 = getResources().getString(R.string.z88);
        exerciseDesc6 = getResources().getString(R.string.Desc_z88);
        exerciseGif6 = ExerciseImages.exerciseImage88;
        exerciseVideo6 = StringConstants.z88;

        exerciseTitle7 = getResources().getString(R.string.z88);
        exerciseDesc7 = getResources().getString(R.string.Desc_z88);
        exerciseGif7 = ExerciseImages.exerciseImage88;
        exerciseVideo7 = StringConstants.z88;

        exerciseTitle8 = getResources().getString(R.string.z88);
        exerciseDesc8 = getResources().getString(R.string.Desc_z88);
        exerciseGif8 = ExerciseImages.exerciseImage88;
        exerciseVideo8 = StringConstants.z88;

        TextView TituloEjer1 = findViewById(R.id.text01);
        TituloEjer1.setText(exerciseTitle1);
        TextView TituloEjer2 = findViewById(R.id.text02);
        TituloEjer2.setText(exerciseTitle2);
        TextView TituloEjer3 = findViewById(R.id.text03);
        TituloEjer3.setText(exerciseTitle3);
        TextView TituloEjer4 = findViewById(R.id.text04);
        TituloEjer4.setText(exerciseTitle4);
        TextView TituloEjer5 = findViewById(R.id.text05);
        TituloEjer5.setText(exerciseTitle5);
        TextView TituloEjer6 = findViewById(R.id.text06);
        TituloEjer6.setText(exerciseTitle6);
        TextView TituloEjer7 = findViewById(R.id.text07);
        TituloEjer7.setText(exerciseTitle7);
        // The eighth row binds to views whose ids end in 15 rather than 08, in the text, gif, secs
        // and layoutEjer groups alike.
        TextView TituloEjer8 = findViewById(R.id.text15);
        TituloEjer8.setText(exerciseTitle8);

        GifImageView EjeImg1 = findViewById(R.id.gif01);
        // Glide loads each image asynchronously into its view and ties the request to this
        // activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(EjeImg1);

        GifImageView EjeImg2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(EjeImg2);

        GifImageView EjeImg3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(EjeImg3);

        GifImageView EjeImg4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(EjeImg4);

        GifImageView EjeImg5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(EjeImg5);

        GifImageView EjeImg6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(EjeImg6);

        GifImageView EjeImg7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(EjeImg7);

        GifImageView EjeImg8 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(EjeImg8);

        TextView sec01 = findViewById(R.id.secs01);
        sec01.setText(exerciseSeconds);
        TextView sec02 = findViewById(R.id.secs02);
        sec02.setText(exerciseSeconds);
        TextView sec03 = findViewById(R.id.secs03);
        sec03.setText(exerciseSeconds);
        TextView sec04 = findViewById(R.id.secs04);
        sec04.setText(exerciseSeconds);
        TextView sec05= findViewById(R.id.secs05);
        sec05.setText(exerciseSeconds);
        TextView sec06 = findViewById(R.id.secs06);
        sec06.setText(exerciseSeconds);
        TextView sec07 = findViewById(R.id.secs07);
        sec07.setText(exerciseSeconds);
        TextView sec08 = findViewById(R.id.secs15);
        sec08.setText(exerciseSeconds);

        LinearLayout layoutEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer8 = findViewById(R.id.layoutEjer15);

        // Each row sets paused and leaving before opening the detail screen. A running countdown
        // therefore cancels on its next tick and onPause schedules no restart, so the user must
        // press start again on return.
        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees mirrors it, so the falling progress drains from the
        // opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);
        // The speaker is initialized once here and used by the pause button, startCountdown and
        // onFinish.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses the back behaviour, so it also sets leaving and opens the routine
                // tabs screen.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act08TN.this);
            }
        });

        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set here, so onPause leaves restartOnResume false and the
                // countdown stays stopped after returning from settings.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned before any listener can fire, because listeners run only after onCreate
        // returns; startCountdown, onFinish and the pause button all read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Dialog does not pause the activity, so this flag is what stops the countdown
                // while the info sheet is open; dismissing the sheet does not restart it.
                paused = true;
                new InfoDialog(Act08TN.this);
            }
        });

        ImageView countButon = findViewById(R.id.continuar);
        countButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the countdown the first time and resumes it from remainingMillis after
                // any pause.
                startCountdown();
            }
        });

        ImageView stopButton = findViewById(R.id.pausa);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause prompt when voice is enabled; the timer itself stops on its
                // next tick, when onTick sees paused.
                if (prefs.getBoolean("voz", true)) {
                    String textPause = getResources().getString(R.string.sn_pause);
                    speaker.speak(textPause);
                }
                paused = true;
            }
        });

        // Get the intent that started this activity
        Intent intent = getIntent();
        // Passes the launching intent to onNewIntent; this class does not override it, so the
        // superclass handles it.
        onNewIntent(intent);
    }

    /**
     * Building an InfoDialog shows it at once: a cancelable sheet with no title at the bottom of
     * the screen, full width, with a transparent window background so the layout's own background
     * shows. It is filled from the static header and timing fields.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView times = dialog.findViewById(R.id.textTimeEx);
            times.setText(exerciseSeconds);
            TextView timessrest = dialog.findViewById(R.id.textTimeRest);
            timessrest.setText(restSeconds);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Returns the stored boolean for the key from the private file, or false when the key is
     * absent; it gives the same result as isPrefSet for the same key.
     */
    public boolean isFlagSet(String flag) {
        // Obtener el objeto SharedPreferences
        SharedPreferences prefs = getPrefs();

        // Comprobar si la flag está establecida
        return prefs.getBoolean(flag, false);
    }

    public boolean isPrefSet(String Pref) {
        // Obtener el objeto SharedPreferences
        SharedPreferences prefs = getPrefs();

        // Comprobar si la flag está establecida
        return prefs.getBoolean(Pref, false);
    }

    /**
     * Both subscription checks read this app-private file, which is separate from the default
     * preferences used for the voice and sound settings.
     */
    private SharedPreferences getPrefs() {
        // Obtener el objeto SharedPreferences
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Converts the container width from pixels to density-independent pixels for the adaptive
     * banner; for example, 1080 px at density 2.75 gives 392 dp. When the container reports width
     * 0, such as before it has been measured, the full screen width is used.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // The cast truncates toward zero, so a fractional dp width rounds down.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call and empties the container first, so only one banner is
     * attached. The size is set before loadAd because the request is made for that size.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();  // Asegúrate de limpiar vistas anteriores
        adContainer.addView(adView);

        // Crear el tamaño adaptativo
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // Cargar el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Marks leaving, so a running countdown cancels on its next tick and onFinish will not open
     * the workout. It then closes this screen and opens the routine tabs screen.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    /**
     * Starts or resumes the countdown from remainingMillis with a 100 ms tick interval. Both flags
     * must be cleared first, or the new timer would cancel itself on its first tick. Any earlier
     * timer is cancelled, so two timers never write remainingMillis at once.
     */
    private void startCountdown() {

        paused = false;
        leaving = false;

        long initialTime = remainingMillis;

        if (countDownTimer != null) countDownTimer.cancel();
        // Create the countdown and start it
        countDownTimer = new TickCountdown(initialTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) {
                    // Update the timer text and progress bar
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");

                    // One progress unit per 100 ms: 10000 ms gives 100 and 4500 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Save the remaining time
                    remainingMillis = millisUntilFinished;
                } else {
                    // Pause the timer
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer that finishes after the user paused or left must not start the workout.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first row's title as the countdown ends.
                    String textToSpeak = exerciseTitle1;
                    speaker.speak(textToSpeak);
                }

                // Reset the progress bar
                progressBar.setProgress(0);

                //Open Workout Activity
                Intent intent = new Intent(Act08TN.this, ActFrags.class);

                // Start Workout activity
                startActivity(intent);
                // Passing 0 for both animations switches to the workout screen without a
                // transition.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task, so
                // pressing back on the workout screen does not return here.
                finishAffinity();
            }
        };

        // Start the timer
        countDownTimer.start();

        // The start prompt is spoken on every start, including the automatic restart from
        // onResume.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speaker.speak(textToSpeak);
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is released before the activity is destroyed.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only a timer that is actually running is cancelled and flagged here; if paused or
        // leaving is already set, the timer cancels itself on its next tick and no restart is
        // scheduled.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || leaving)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that the next pause and resume are judged
        // afresh; the restart continues from remainingMillis rather than from 10 seconds.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
