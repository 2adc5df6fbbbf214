/*
 * Shows one workout routine: it fills a header and eight exercise rows from resources, and runs a
 * 10-second starting countdown. When the countdown ends, it announces the first exercise and hands
 * over to ActFrags. The timer state (remainingMillis, suspended, finishing, restartOnResume) is
 * shared by startCountdown, the button listeners and the pause/resume callbacks: a listener only
 * sets a flag, and the next tick cancels itself. Routine data are written to public static fields
 * in onCreate, and InfoDialog reads them later. A banner ad is hidden when any subscription flag
 * in a private preferences file is set, and the ad loads after the container's first layout.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02;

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

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act02TN extends AppCompatActivity {

    private TextView timerView;
    private TextView timerLabel;
    private ProgressBar progressBar;

    /**
     * Created in onCreate. The countdown callbacks and the pause listener call speak on it, so
     * they must only run after onCreate has finished.
     */
    private TextToSpeaker speechEngine = null;

    /**
     * Default shared preferences, which hold the "pito" and "voz" sound flags. These are a
     * different store from the named file that getPrefs opens for subscription flags.
     */
    private SharedPreferences prefs;

    // Información de la rutina y de los ejercicios a mostrar (Título, Descripcion, Gif, Video)
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * Kept as text because they are only ever shown in TextViews; the countdown here does not read
     * them.
     */
    public static String workSeconds, restSeconds;

    /**
     * Eight title/description/gif/video groups, one per exercise row. onCreate overwrites them
     * every time the activity is created, and being static they outlive this instance.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Set by the pause, info, settings and exercise-row taps. A tick that sees it stops the timer
     * but keeps remainingMillis, so Continuar can pick up where it stopped.
     */
    private boolean suspended = false;
    /**
     * Set by exercise-row taps and by back. Like suspended, it makes the next tick cancel, and it
     * also makes onFinish do nothing.
     */
    private boolean finishing = false;
    /**
     * Starts at 10,000 ms and is overwritten on each tick with the time left. Each startCountdown
     * begins from it, so a pause at 6,400 ms resumes with 6,400 ms left.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a running timer, and consumed by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container's pixel width to density-independent units, which the adaptive banner
     * API expects.
     */
    private AdSize createAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 until the container has been laid out, which is why loadBanner is posted rather
        // than called directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, 1080 px at density 2.75 gives 392.7, and the int cast truncates that to 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // Adaptive banner size for the computed width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs from the Runnable posted in onCreate, even when the container is GONE for subscribers.
     * A GONE container has width 0, so the full screen width is used.
     */
    private void loadBanner() {
        // Create the adView.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears the container first so a repeated call replaces the banner instead of stacking a
        // second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Sized after addView. createAdSize measures adContainer, not the AdView.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Subscription flags live in this named private file, not in the default preferences held by
     * prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * A missing key counts as false, so a fresh install shows ads.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefName, false);
    }
    /**
     * Reads the same file with the same false default as isPrefEnabled.
     */
    public boolean isPrefSet(String prefName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefName, false);
    }

    /**
     * Both starts and resumes the timer. It clears both stop flags, then counts down from
     * remainingMillis in 100 ms steps.
     */
    private void startCountdown() {
        suspended = false;
        finishing = false;

        // Cancels any earlier timer so that two timers never write to the same views. Pressing
        // Continuar twice restarts from the latest remainingMillis.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is lazy: the listeners only set flags, and the timer cancels itself
                // here up to 100 ms later. remainingMillis then keeps the value from the last tick
                // that ran.
                if (suspended || finishing) {
                    cancel();
                    return;
                }
                // Whole seconds, truncated: 9,950 ms shows 9, and 950 ms shows 0.
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
                // Also replaces the start text that onCreate put in this label.
                timerLabel.setText(""); // Actualizar con un mensaje o dejar vacío
                // One unit per 100 ms: 10,000 ms gives 100 and 6,400 ms gives 64.
                int progress = (int) (millisUntilFinished / 100); // Actualizar el progreso
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A tick may never arrive between a flag being set and the timer ending, so the
                // finish path checks the flags itself.
                if (suspended || finishing) return;

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, the one the session starts with.
                    String text = exerciseTitle1;
                    speechEngine.speak(text);
                }

                progressBar.setProgress(0);
                Intent startIntent = new Intent(Act02TN.this, ActFrags.class);
                startActivity(startIntent);
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it with the same affinity, so back
                // from ActFrags does not return to this screen.
                finishAffinity();

            }
        };
        countdown.start();

        // Spoken as soon as the timer starts, on both the first start and every resume.
        if ( prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speechEngine.speak(text);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion listener does nothing, and loadBanner does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Test device IDs apply to every ad request made after this call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Show or hide the ad view
        adContainer = findViewById( R.id.ad_view_container );
        // Any one of the four flags counts as subscribed.
        boolean subscribed = false;
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            subscribed = true;
        }
        adContainer.setVisibility(subscribed ? View.GONE : View.VISIBLE);

        // post defers the banner until after the first layout pass, so createAdSize can read the
        // container's real width.
        adContainer.post( new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        /*Quarotia 02*/
        imageRes = R.drawable.quarotia_02;
        // Stored in static fields so InfoDialog can show the same title and description later.
        titleRes = R.string.quarotia_02;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
        ImageView workoutImage = findViewById(R.id.image);
        workoutImage.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        /*Info del ejercicio a mostrar */
        workSeconds = "20"; // Segundos del ejercicio
        restSeconds = "10"; // Segundos del descanso
        // ejercicio n°1
        exerciseTitle1 = getResources().getString(R.string.z55);
        exerciseDesc1 = getResources().getString(R.string.Desc_z55);
        exerciseGif1 =  ExerciseImages.exerciseImage55;
        exerciseVideo1 = StringConstants.exerciseVideo55;
        // ejercicio n°2
        exerciseTitle2 = getResources().getString(R.string.z55);
        exerciseDesc2 = getResources().getString(R.string.Desc_z55);
        exerciseGif2 =  ExerciseImages.exerciseImage55;
        exerciseVideo2 = StringConstants.exerciseVideo55;
        // ejercicio n°3
        exerciseTitle3 = getResources().getString(R.string.z55);
        exerciseDesc3 = getResources().getString(R.string.Desc_z55);
        exerciseGif3 =  ExerciseImages.exerciseImage55;
        exerciseVideo3 = StringConstants.exerciseVideo55;
        // ejercicio n°4
        exerciseTitle4 = getResources().getString(R.string.z55);
        exerciseDesc4 = getResources().getString(R.string.Desc_z55);
        exerciseGif4 =  ExerciseImages.exerciseImage55;
        exerciseVideo4 = StringConstants.exerciseVideo55;
        // ejercicio n°5
        exerciseTitle5 = getResources().getString(R.string.z55);
        exerciseDesc5 = getResources().getString(R.string.Desc_z55);
        exerciseGif5 =  ExerciseImages.exerciseImage55;
        exerciseVideo5 = StringConstants.exerciseVideo55;
        // ejercicio n°6
        exerciseTitle6 = getResources().getString(R.string.z55);
        exerciseDesc6 = getResources().getString(R.string.Desc_z55);
        exerciseGif6 =  ExerciseImages.exerciseImage55;
        exerciseVideo6 = StringConstants.exerciseVideo55;
        // ejercicio n°7
        exerciseTitle7 = getResources().getString(R.string.z55);
        exerciseDesc7 = getResources().getString(R.string.Desc_z55);
        exerciseGif7 =  ExerciseImages.exerciseImage55;
        exerciseVideo7 = StringConstants.exerciseVideo55;
        // ejercicio n°8
        exerciseTitle8 = getResources().getString(R.string.z55);
        exerciseDesc8 = getResources().getString(R.string.Desc_z55);
        exerciseGif8 =  ExerciseImages.exerciseImage55;
        exerciseVideo8 = StringConstants.exerciseVideo55;

        /*Mostrar los títulos de los ejercicios en la vista principal*/
        TextView text1 = findViewById(R.id.text01);
        text1.setText(exerciseTitle1);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(exerciseTitle2);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(exerciseTitle3);
        TextView text4 = findViewById(R.id.text04);
        text4.setText(exerciseTitle4);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(exerciseTitle5);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(exerciseTitle6);
        TextView text7 = findViewById(R.id.text07);
        text7.setText(exerciseTitle7);
        // The eighth row uses the view ids ending in 15 (text15, gif15, secs15, layoutEjer15).
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);

        /*Ejercicio n°1*/
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads whatever exerciseGif1 holds into the GifImageView.
        Glide.with(this).load(exerciseGif1).into(gif01);
        /*Ejercicio n°2*/
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        /*Ejercicio n°3*/
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        /*Ejercicio n°4*/
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        /*Ejercicio n°5*/
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        /*Ejercicio n°6*/
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        /*Ejercicio n°7*/
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        /*Ejercicio n°8*/
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        /*Segundos en que se realizara el ejercicio*/
        TextView sec = findViewById(R.id.secs01);
        sec.setText(workSeconds);
        TextView sec1 = findViewById(R.id.secs02);
        sec1.setText(workSeconds);
        TextView sec2 = findViewById(R.id.secs03);
        sec2.setText(workSeconds);
        TextView sec3 = findViewById(R.id.secs04);
        sec3.setText(workSeconds);
        TextView sec4 = findViewById(R.id.secs05);
        sec4.setText(workSeconds);
        TextView sec5 = findViewById(R.id.secs06);
        sec5.setText(workSeconds);
        TextView sec6 = findViewById(R.id.secs07);
        sec6.setText(workSeconds);
        TextView sec7 = findViewById(R.id.secs15);
        sec7.setText(workSeconds);

        // Acciones del las vistas de los ejercicios
        LinearLayout ejercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);

        // Sets both flags, so a running timer cancels on its next tick and onPause schedules no
        // restart. After returning from the detail screen, the user resumes with Continuar from
        // remainingMillis. The other seven row listeners below work the same way with their own
        // group.
        ejercicio1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        ejercicio2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        ejercicio3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        ejercicio4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        ejercicio5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        ejercicio6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        ejercicio7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        ejercicio15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                finishing = true;
                Intent intent = new Intent(Act02TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        // Initialize the progress bar, timer view and timer label
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar's filled part is drawn from the opposite end.
        progressBar.setRotation(180);

        timerView = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shown only until the first tick, which clears it.
        timerLabel.setText(R.string.start);

        speechEngine = new TextToSpeaker();
        speechEngine.init(this);

        //  Botones de navegacion
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuDialog(Act02TN.this);
            }
        });
        // The settings button sets only suspended, so the timer stops and does not restart on
        // return; Continuar resumes it.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, after the listeners are set up. Those listeners only read it on a tap,
        // which cannot come before onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(Act02TN.this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);

        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                suspended = true;
                // The timer stops while the dialog is open, and closing the dialog does not
                // restart it.
                new Act02TN.InfoDialog(Act02TN.this);
            }
        });

        // Botones de Continuar y Pausa
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The only path that starts the timer, both the first time and after any stop.
                startCountdown();

            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Announces the pause first, then sets the flag; the running timer cancels on its
                // next tick.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speechEngine.speak(pause);
                }
                suspended = true;
            }
        });

        Intent start = getIntent();
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(start);

    }

    @Override
    public void onBackPressed() {
         // Detiene la actividad actual y su cronómetro
        finishing=true;
        finish();


        // Inicia la actividad de pestañas Quarotia
        Intent intent = new Intent(Act02TN.this, QuarotiaActTabs.class);
        startActivity(intent);

    }

    // Diálogo con la información de la rutina
    public class InfoDialog {

        /**
         * Builds and shows the dialog inside the constructor; the caller discards the instance.
         */
        InfoDialog (Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, combined with bottom gravity, make it a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.textRutina);
            // Reads the static routine fields set in onCreate.
            title.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the work and rest seconds as text; these values are not linked to the
            // 10-second timer.
            timeEx.setText(workSeconds);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pauses the banner only if loadBanner has created it.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart so a later resume does not start the timer again.
        // startCountdown also clears suspended and finishing.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away; the check covers the case where
        // loadBanner never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
