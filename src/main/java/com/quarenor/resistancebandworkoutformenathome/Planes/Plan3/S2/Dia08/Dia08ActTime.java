/*
 * Shows the pre-workout screen for one day of a plan and runs the short countdown that leads into
 * the workout itself. onCreate reads the level and equipment choices from the "Plan03"
 * preferences, fills the public static fields with timings and fifteen exercise slots, binds those
 * slots to the list rows, hides the banner container when any subscription flag is set, and wires
 * the buttons. The continue button calls startCountdown, whose timer writes the time left into
 * remainingMillis on each tick and, on finish, plays the alert or speaks, opens ActFrags and
 * closes this activity with finishAffinity. pauseRequested and leavingScreen are the shared stop
 * signals: clicks set them, the timer callbacks read them, and onPause and onResume use them with
 * restartOnResume to restart a countdown that was cut short only because the app was left.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps at most one live countdown in countdownTimer; every path that starts one, whether the
 * continue button or onResume, goes through startCountdown, which cancels the old timer first.
 */
public class Dia08ActTime extends AppCompatActivity {

    /**
     * Stays null until near the end of onCreate, where init is called; speak is only reached from
     * click handlers and timer callbacks, which cannot run before onCreate returns.
     */
    private app.timer.TextToSpeaker speech = null;
    /**
     * These three views are assigned late in onCreate and are only written from the timer
     * callbacks, so they are set before any countdown can tick.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timer2Text;

    /**
     * Default shared preferences, assigned in onCreate; the keys "pito" and "voz" are read with a
     * default of true, so the alert sound and the voice stay on unless the key is stored as false.
     */
    private SharedPreferences prefs;
    //! Valor que se modificara para actualizar los datos.
    public static int routineNameRes;
    /**
     * The statics below are rewritten on every onCreate and, being static, keep their last values
     * across instances and are readable from other classes; within this class InfoDialog reads the
     * day, name, description and timing fields from them.
     */
    public static String dayNumber;
    /**
     * The int fields hold resource ids and are passed to setText(int), so each must name a real
     * string resource or the lookup throws.
     */
    public static int planesNameRes;
    public static int coachRes;
    public static int descriptionRes;
    public static int levelRes;
    public static int dayRes;
    public static String exerciseTitle;
    /**
     * Seconds are stored as text because they are only displayed, in the rows and in InfoDialog;
     * the countdown length comes from remainingMillis, not from these strings.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static int imageRes;
    /**
     * Slot n (title, desc, gif and video with the same number) feeds row n of the list and its
     * click extras; title1 is also the text spoken when the countdown ends.
     */
    public static String title1;
    public static String desc1;
    /**
     * gif values go to Glide.load as strings and video values are only forwarded as intent extras
     * to the detail screen.
     */
    public static String gif1;
    public static String video1;
    public static String title2;
    public static String desc2;
    public static String gif2;
    public static String video2;
    public static String title3;
    public static String desc3;
    public static String gif3;
    public static String video3;
    public static String title4;
    public static String desc4;
    public static String gif4;
    public static String video4;
    public static String title5;
    public static String desc5;
    public static String gif5;
    public static String video5;
    public static String title6;
    public static String desc6;
    public static String gif6;
    public static String video6;
    public static String title7;
    public static String desc7;
    public static String gif7;
    public static String video7;
    public static String title8;
    public static String desc8;
    public static String gif8;
    public static String video8;
    public static String title9;
    public static String desc9;
    public static String gif9;
    public static String video9;
    public static String title10;
    public static String desc10;
    public static String gif10;
    public static String video10;
    public static String title11;
    public static String desc11;
    public static String gif11;
    public static String video11;
    public static String title12;
    public static String desc12;
    public static String gif12;
    public static String video12;
    public static String title13;
    public static String desc13;
    public static String gif13;
    public static String video13;
    public static String title14;
    public static String desc14;
    public static String gif14;
    public static String video14;
    public static String title15;
    public static String desc15;
    public static String gif15;
    public static String video15;

    /**
     * pauseRequested stops the timer, and leavingScreen is also set when an exercise detail opens.
     * Both are read in onTick and onFinish.
     */
    private boolean pauseRequested = false;
    /**
     * Both flags are reset to false at the start of startCountdown; exercise rows set both, while
     * the pause, edit and info buttons set only pauseRequested.
     */
    private boolean leavingScreen = false;
    /**
     * Starts at 10000 ms and is overwritten on every tick, so a new countdown resumes from the
     * last shown value; paused at 6400 ms, continue builds a 6400 ms timer that shows "6" and
     * progress 64.
     */
    private long remainingMillis = 10000L;
    /**
     * Kept after cancellation so onPause can tell that a countdown was ever started; it is null
     * only until the first startCountdown.
     */
    private app.timer.TickCountdown countdownTimer;
    /**
     * Set only in onPause when a running countdown was cut by leaving the screen with neither flag
     * set, and cleared in onResume before the restart so the restart happens once.
     */
    private boolean restartOnResume = false;
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close, so the rest of the method still runs and the
        // startActivity calls below still take effect.
        finish();
        levelPrefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // Read values from preferences
        boolean[] level1 = {levelPrefs.getBoolean("level1", true)};
        boolean[] level2 = {levelPrefs.getBoolean("level2", false)};
        boolean[] level3 = {levelPrefs.getBoolean("level3", false)};
        Intent intent;
        // Checked in the same order as in onCreate: level1 beats level2 beats level3, and if none
        // is true no screen is started and only finish applies.
        if (level1[0]) {
            //! Estructura que regresa a la siguiente actividad.
            intent = new Intent(this, Plan3Act.class);
            startActivity(intent);
        } else if (level2[0]) {
            //! Estructura que regresa a la siguiente actividad.
            intent = new Intent(this, Plan6Act.class);
            startActivity(intent);
        } else if (level3[0]) {
            //! Estructura que regresa a la siguiente actividad.
            intent = new Intent(this, Plan9Act.class);
            startActivity(intent);
        }
    }

    /**
     * Opened on the same "Plan03" file both in onCreate and in onBackPressed, so both read the
     * same level flags.
     */
    SharedPreferences levelPrefs;

    /**
     * A fresh AdView is created on each loadBanner call; onPause, onResume and onDestroy act on
     * the latest one and skip it while it is still null.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the available width from pixels to density-independent units for the adaptive
     * banner; a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, cut to 392.
     */
    private AdSize buildAdSize() {
        // Para mejorar el adecuado escalado a todos los dispositivos
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A width of zero means the container has not been measured yet, so the full screen width
        // in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the requested banner is never wider than the measured
        // space.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription flags live in a separate preferences file from the level flags, named by
     * the string passed here.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Runs from the container's posted Runnable in onCreate, so the container is attached and
     * usually measured before buildAdSize reads its width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps exactly one AdView in the container even if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added but before loadAd, since the ad needs its
        // size before a request is made.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Resets both stop flags before building the timer, since a leftover true flag would cancel
     * the new countdown on its first tick.
     */
    private void startCountdown() {
        pauseRequested = false;
        leavingScreen = false;
        //! ---------------------------- TIMER INICIO - SEGUNDOS ---------------------------------

        long duration = remainingMillis;

        // Cancelling the previous timer keeps two countdowns from writing to the same views;
        // pressing continue while one runs restarts it from the last tick.
        if (countdownTimer != null) countdownTimer.cancel();
        // Built with the remaining duration and 100; the progress formula below also counts in 100
        // ms units.
        countdownTimer = new app.timer.TickCountdown(duration, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The stop flags are checked here rather than where they are set, so a pause takes
                // effect at the next onTick call, and remainingMillis keeps the value written by
                // the tick before.
                if (pauseRequested || leavingScreen) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds rounded down: 6400 ms shows "6" and 999 ms
                // shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                String text2 = "";
                // Clears the second line on each tick, replacing the start text that onCreate put
                // there.
                timer2Text.setText(text2);
                // One progress unit per 100 ms: 10000 ms gives 100 and 6400 ms gives 64; the bar's
                // maximum comes from the layout.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Written after the views so the stored value always matches what is on screen.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Returns without navigating when a stop flag is set, so a countdown stopped
                // during its last tick does not open the workout.
                if (pauseRequested || leavingScreen) return;
                // The sound check and the voice check are two separate ifs, so both the alert and
                // the spoken title can play.
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getApplicationContext());
                } if (prefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title, the one the workout starts with.
                    String text = title1;
                    speech.speak(text);
                } {
                    // This braced block runs every time, after the sound and voice checks,
                    // whatever their outcome.
                    progressBar.setProgress(0);
                    //! Estructura que regresa a la siguiente actividad.
                    Intent intent = new Intent(Dia08ActTime.this, ActFrags.class);
                    startActivity(intent);
                }
                // Zero for both animations switches screens without a transition.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so going back from the workout does not return to this screen.
                Dia08ActTime.this.finishAffinity();
            }
        }; countdownTimer.start();
        // The start phrase is spoken right after the timer starts, on every call, including the
        // restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }


    /**
     * Both checks read the same file with a default of false, so a missing key counts as not
     * subscribed.
     */
    public boolean isSubscribedPref(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    public boolean isPremiumPref(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    //! --------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //! Dejar esto para que no me aparezcan opciones de orientación en el menú o al girar el device.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every id looked up below must exist in this layout; a missing one makes findViewById
        // return null and the following setText or setOnClickListener throws.
        setContentView(R.layout.activity_clase_planes);


        //! --------------------------------------- ADMOB ----------------------------------------
        // Aquí se inicia el Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar o activar los anuncios de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialization before the
            // banner is requested.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Establecer la lista de identificadores de dispositivos de prueba. "ABCDEF012345" es el ID de ejemplo.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Applied to the SDK as a whole before the banner request made later through the posted
        // Runnable.
        RequestConfiguration configuration = new RequestConfiguration
                .Builder()
                .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        //! Declaramos la variable para realizar el cambio cuando el usuario compre la suscripción, retire los anuncios y se quede con el base

        // AdMob
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the ad container; all four false shows it.
        boolean premium1 = isPremiumPref(SubsActivity.PREF_SUB_MONTHLY);
        boolean premium2 = isPremiumPref(SubsActivity.PREF_SUB_YEARLY);
        boolean premium3 = isPremiumPref(SubsActivity.PREF_SUB_LIFETIME);
        boolean isSuscrito = isSubscribedPref(SubsActivity.PREF_SUB_ACTIVE);
        if (premium1 || premium2 || premium3 || isSuscrito) {
            // Hide ads for premium users
            adContainer.setVisibility(View.GONE);
        } else {
            // Show ads for free users
            adContainer.setVisibility(View.VISIBLE);
        }

        // post delays loading until the container has been attached and laid out, so buildAdSize
        // can read a real width instead of zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        //! ------------------------------------- SHAREDPREFERENCE -------------------------------
        levelPrefs = getSharedPreferences("Plan03", MODE_PRIVATE);

        // Read values from preferences
        boolean[] level1 = {levelPrefs.getBoolean("level1", true)};
        boolean[] level2 = {levelPrefs.getBoolean("level2", false)};
        boolean[] level3 = {levelPrefs.getBoolean("level3", false)};

        // Defaults are true for equip1 and false for equip2, so with nothing stored the first
        // exercise set is used; the equipment flags choose the exercise list, the level flags only
        // the timings.
        boolean[] weight1 = {levelPrefs.getBoolean("equip1", true)};
        boolean[] weight2 = {levelPrefs.getBoolean("equip2", false)};

        // Each level pairs its exercise and rest seconds so they add up to 100: 35 + 65, 40 + 60
        // and 45 + 55.
        if (level1[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";

        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";

        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";

        }
        // Day number, names, image and description are fixed for this day and do not depend on the
        // stored choices.
        dayNumber = "2";
        dayRes = R.string.dia2;
        routineNameRes = R.string.Lower_Body;
        imageRes = R.drawable.quarotia_05;
        planesNameRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;
        // The header shows the image, routine name, description, level and day number set just
        // above.
        ImageView myImage = findViewById(R.id.image);
        myImage.setImageResource(imageRes);
        TextView text = findViewById(R.id.titulo);
        text.setText(routineNameRes);
        TextView textViewDescription = findViewById(R.id.desc);
        textViewDescription.setText(descriptionRes);
        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelRes);
        TextView textViewDia = findViewById(R.id.textDia);
        textViewDia.setText(dayNumber);

        //! ----------------------------- VALORES PARA LA SEGUNDA VISTA ---------------------------
        //! ----------------------------- EXERCISE (VALOR IMAGE - BUTTON - SECS - COLOR  ----------
        if (weight1[0]) {
            // First set, read when equip1 is true; slot 10 repeats slot 3 (z78), and slots 11 to
            // 15 repeat slots 1 to 5 in the same order.
            exerciseTitle = getResources().getString(R.string.sinEquipo);
            //! ----------------------------- Array 01 ----------------------------------------------
            //! EJERCICIO 01
            title1 = getResources().getString(R.string.z45);
            desc1 = getResources().getString(R.string.Desc_z45);
            gif1 = menu.ExerciseImages.exerciseImage45;
            video1 = menu.StringConstants.exerciseVideo45;
            //! EJERCICIO 02
            title2 = getResources().getString(R.string.z04);
            desc2 = getResources().getString(R.string.Desc_z04);
            gif2 = menu.ExerciseImages.exerciseImage04;
            video2 = menu.StringConstants.exerciseVideo04;
            //! EJERCICIO 03
            title3 = getResources().getString(R.string.z78);
            desc3 = getResources().getString(R.string.Desc_z78);
            gif3 = menu.ExerciseImages.exerciseImage78;
            video3 = menu.StringConstants.exerciseVideo78;
            //! EJERCICIO 04
            title4 = getResources().getString(R.string.z51);
            desc4 = getResources().getString(R.string.Desc_z51);
            gif4 = menu.ExerciseImages.exerciseImage51;
            video4 = menu.StringConstants.exerciseVideo51;
            //! EJERCICIO 05
            title5 = getResources().getString(R.string.z39);
            desc5 = getResources().getString(R.string.Desc_z39);
            gif5 = menu.ExerciseImages.exerciseImage39;
            video5 = menu.StringConstants.exerciseVideo39;
            //! EJERCICIO 06
            title6 = getResources().getString(R.string.z90);
            desc6 = getResources().getString(R.string.Desc_z90);
            gif6 = menu.ExerciseImages.exerciseImage90;
            video6 = menu.StringConstants.exerciseVideo90;
            //! EJERCICIO 07
            title7 = getResources().getString(R.string.z46);
            desc7 = getResources().getString(R.string.Desc_z46);
            gif7 = menu.ExerciseImages.exerciseImage46;
            video7 = menu.StringConstants.exerciseVideo46;
            //! EJERCICIO 08
            title8 = getResources().getString(R.string.z47);
            desc8 = getResources().getString(R.string.Desc_z47);
            gif8 = menu.ExerciseImages.exerciseImage47;
            video8 = menu.StringConstants.exerciseVideo47;
            //! EJERCICIO 09
            title9 = getResources().getString(R.string.z70);
            desc9 = getResources().getString(R.string.Desc_z70);
            gif9 = menu.ExerciseImages.exerciseImage70;
            video9 = menu.StringConstants.exerciseVideo70;
            //! EJERCICIO 10
            title10 = getResources().getString(R.string.z78);
            desc10 = getResources().getString(R.string.Desc_z78);
            gif10 = menu.ExerciseImages.exerciseImage78;
            video10 = menu.StringConstants.exerciseVideo78;

            //! REPETIR
            //! EJERCICIO 01
            title11 = getResources().getString(R.string.z45);
            // Second pass over the opening exercises; the rows and click handlers treat these
            // slots the same as the first ten.
            desc11 = getResources().getString(R.string.Desc_z45);
            gif11 = menu.ExerciseImages.exerciseImage45;
            video11 = menu.StringConstants.exerciseVideo45;
            //! EJERCICIO 02
            title12 = getResources().getString(R.string.z04);
            desc12 = getResources().getString(R.string.Desc_z04);
            gif12 = menu.ExerciseImages.exerciseImage04;
            video12 = menu.StringConstants.exerciseVideo04;
            //! EJERCICIO 03
            title13 = getResources().getString(R.string.z78);
            desc13 = getResources().getString(R.string.Desc_z78);
            gif13 = menu.ExerciseImages.exerciseImage78;
            video13 = menu.StringConstants.exerciseVideo78;
            //! EJERCICIO 04
            title14 = getResources().getString(R.string.z51);
            desc14 = getResources().getString(R.string.Desc_z51);
            gif14 = menu.ExerciseImages.exerciseImage51;
            video14 = menu.StringConstants.exerciseVideo51;
            //! EJERCICIO 05
            title15 = getResources().getString(R.string.z39);
            desc15 = getResources().getString(R.string.Desc_z39);
            gif15 = menu.ExerciseImages.exerciseImage39;
            video15 = menu.StringConstants.exerciseVideo39;

        } else if (weight2[0]) {
            // Second set, read when equip1 is false and equip2 is true; each desc uses the same
            // resource as its title, so the detail screen gets the name as its description.
            exerciseTitle = getResources().getString(R.string.bandas);
            //! ----------------------------- Array 01 ----------------------------------------------
            //! EJERCICIO 01
            title1 = getResources().getString(R.string.bandas_32);
            desc1 = getResources().getString(R.string.bandas_32);
            gif1 = menu.ExerciseImages.resistanceBandImage32;
            video1 = menu.StringConstants.resistanceBandVideo32;
            //! EJERCICIO 02
            title2 = getResources().getString(R.string.bandas_30);
            desc2 = getResources().getString(R.string.bandas_30);
            gif2 = menu.ExerciseImages.resistanceBandImage30;
            video2 = menu.StringConstants.resistanceBandVideo30;
            //! EJERCICIO 03
            title3 = getResources().getString(R.string.bandas_28);
            desc3 = getResources().getString(R.string.bandas_28);
            gif3 = menu.ExerciseImages.resistanceBandImage28;
            video3 = menu.StringConstants.resistanceBandVideo28;
            //! EJERCICIO 04
            title4 = getResources().getString(R.string.bandas_27);
            desc4 = getResources().getString(R.string.bandas_27);
            gif4 = menu.ExerciseImages.resistanceBandImage27;
            video4 = menu.StringConstants.resistanceBandVideo27;
            //! EJERCICIO 05
            title5 = getResources().getString(R.string.bandas_24);
            desc5 = getResources().getString(R.string.bandas_24);
            gif5 = menu.ExerciseImages.resistanceBandImage24;
            video5 = menu.StringConstants.resistanceBandVideo24;
            //! EJERCICIO 06
            title6 = getResources().getString(R.string.bandas_23);
            desc6 = getResources().getString(R.string.bandas_23);
            gif6 = menu.ExerciseImages.resistanceBandImage23;
            video6 = menu.StringConstants.resistanceBandVideo23;
            //! EJERCICIO 07
            title7 = getResources().getString(R.string.bandas_18);
            desc7 = getResources().getString(R.string.bandas_18);
            gif7 = menu.ExerciseImages.resistanceBandImage18;
            video7 = menu.StringConstants.resistanceBandVideo18;
            //! EJERCICIO 08
            title8 = getResources().getString(R.string.bandas_15);
            desc8 = getResources().getString(R.string.bandas_15);
            gif8 = menu.ExerciseImages.resistanceBandImage15;
            video8 = menu.StringConstants.resistanceBandVideo15;
            //! EJERCICIO 09
            title9 = getResources().getString(R.string.bandas_10);
            desc9 = getResources().getString(R.string.bandas_10);
            gif9 = menu.ExerciseImages.resistanceBandImage10;
            video9 = menu.StringConstants.resistanceBandVideo10;
            //! EJERCICIO 10
            title10 = getResources().getString(R.string.bandas_09);
            desc10 = getResources().getString(R.string.bandas_09);
            gif10 = menu.ExerciseImages.resistanceBandImage09;
            video10 = menu.StringConstants.resistanceBandVideo09;

            //! EJERCICIO 01
            title11 = getResources().getString(R.string.bandas_05);
            // In this set slots 11 to 15 take bandas_05, bandas_01, bandas_24, bandas_23 and
            // bandas_23, so slots 13 and 14 match slots 5 and 6 and slot 15 matches slot 14.
            desc11 = getResources().getString(R.string.bandas_05);
            gif11 = menu.ExerciseImages.resistanceBandImage05;
            video11 = menu.StringConstants.resistanceBandVideo05;
            //! EJERCICIO 02
            title12 = getResources().getString(R.string.bandas_01);
            desc12 = getResources().getString(R.string.bandas_01);
            gif12 = menu.ExerciseImages.resistanceBandImage01;
            video12 = menu.StringConstants.resistanceBandVideo01;
            //! EJERCICIO 03
            title13 = getResources().getString(R.string.bandas_24);
            desc13 = getResources().getString(R.string.bandas_24);
            gif13 = menu.ExerciseImages.resistanceBandImage24;
            video13 = menu.StringConstants.resistanceBandVideo24;
            //! EJERCICIO 04
            title14 = getResources().getString(R.string.bandas_23);
            desc14 = getResources().getString(R.string.bandas_23);
            gif14 = menu.ExerciseImages.resistanceBandImage23;
            video14 = menu.StringConstants.resistanceBandVideo23;
            //! EJERCICIO 05
            title15 = getResources().getString(R.string.bandas_23);
            desc15 = getResources().getString(R.string.bandas_23);
            gif15 = menu.ExerciseImages.resistanceBandImage23;
            video15 = menu.StringConstants.resistanceBandVideo23;

        }
        //! --------------------------------------------------------SEGUNDA VISTA ------------------------------------------------------
        //! Reemplazar textView con la nueva variable title por cada acción.
        TextView textViewData1 = findViewById(R.id.text01);
        // Row n of the list shows title n; the text ids text01 to text15 follow the slot numbers.
        textViewData1.setText(title1);

        TextView textViewData2 = findViewById(R.id.text02);
        textViewData2.setText(title2);

        TextView textViewData3 = findViewById(R.id.text03);
        textViewData3.setText(title3);

        TextView textViewData4 = findViewById(R.id.text04);
        textViewData4.setText(title4);

        TextView textViewData5 = findViewById(R.id.text05);
        textViewData5.setText(title5);

        TextView textViewData6 = findViewById(R.id.text06);
        textViewData6.setText(title6);

        TextView textViewData7 = findViewById(R.id.text07);
        textViewData7.setText(title7);

        TextView textViewData8 = findViewById(R.id.text08);
        textViewData8.setText(title8);

        TextView textViewData9 = findViewById(R.id.text09);
        textViewData9.setText(title9);

        TextView textViewData10 = findViewById(R.id.text10);
        textViewData10.setText(title10);

        TextView textViewData11 = findViewById(R.id.text11);
        textViewData11.setText(title11);

        TextView textViewData12 = findViewById(R.id.text12);
        textViewData12.setText(title12);

        TextView textViewData13 = findViewById(R.id.text13);
        textViewData13.setText(title13);

        TextView textViewData14 = findViewById(R.id.text14);
        textViewData14.setText(title14);

        TextView textViewData15 = findViewById(R.id.text15);
        textViewData15.setText(title15);

        // Obtener referencia a cada GifImageView utilizando el ID correspondiente.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle; the string from
        // menu.ExerciseImages is what Glide loads into the view.
        Glide.with(this).load(gif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);


        // Obtener referencia a cada TextView y establecer el valor de exerciseSeconds
        TextView textViewSecs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value chosen by level, such as "35" for the
        // first level.
        textViewSecs01.setText(exerciseSeconds);

        TextView textViewSecs02 = findViewById(R.id.secs02);
        textViewSecs02.setText(exerciseSeconds);

        TextView textViewSecs03 = findViewById(R.id.secs03);
        textViewSecs03.setText(exerciseSeconds);

        TextView textViewSecs04 = findViewById(R.id.secs04);
        textViewSecs04.setText(exerciseSeconds);

        TextView textViewSecs05 = findViewById(R.id.secs05);
        textViewSecs05.setText(exerciseSeconds);

        TextView textViewSecs06 = findViewById(R.id.secs06);
        textViewSecs06.setText(exerciseSeconds);

        TextView textViewSecs07 = findViewById(R.id.secs07);
        textViewSecs07.setText(exerciseSeconds);

        TextView textViewSecs08 = findViewById(R.id.secs08);
        textViewSecs08.setText(exerciseSeconds);

        TextView textViewSecs09 = findViewById(R.id.secs09);
        textViewSecs09.setText(exerciseSeconds);

        TextView textViewSecs10 = findViewById(R.id.secs10);
        textViewSecs10.setText(exerciseSeconds);

        TextView textViewSecs11 = findViewById(R.id.secs11);
        textViewSecs11.setText(exerciseSeconds);

        TextView textViewSecs12 = findViewById(R.id.secs12);
        textViewSecs12.setText(exerciseSeconds);

        TextView textViewSecs13 = findViewById(R.id.secs13);
        textViewSecs13.setText(exerciseSeconds);

        TextView textViewSecs14 = findViewById(R.id.secs14);
        textViewSecs14.setText(exerciseSeconds);

        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(exerciseSeconds);

        // BOTONES PARA RECIBIR DATOS
        LinearLayout buttonEjercicio01 = findViewById(R.id.layoutEjer01);
        // Whole row layouts act as the buttons; layoutEjer01 to layoutEjer15 map to slots 1 to 15.
        LinearLayout buttonEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout buttonEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout buttonEjercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout buttonEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout buttonEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout buttonEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout buttonEjercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout buttonEjercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout buttonEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout buttonEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout buttonEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout buttonEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout buttonEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout buttonEjercicio15 = findViewById(R.id.layoutEjer15);

        // Setting both flags makes the running countdown cancel at its next tick and stops onPause
        // from scheduling a restart, so on return the user must press continue, which resumes from
        // remainingMillis.
        buttonEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                // The keys "titulo", "desc", "gif" and "video" are what the detail screen
                // receives; each row sends the four fields of its own slot.
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif",gif1);
                intent.putExtra("video",video1);
                startActivity(intent);
            }
        });

        // Same handler as row 1 with slot 2's fields; the remaining rows follow this pattern with
        // their own slot number.
        buttonEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif",gif2);
                intent.putExtra("video",video2);
                startActivity(intent);
            }
        });

        buttonEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif",gif3);
                intent.putExtra("video",video3);
                startActivity(intent);
            }
        });

        buttonEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif",gif4);
                intent.putExtra("video",video4);
                startActivity(intent);
            }
        });

        buttonEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif",gif5);
                intent.putExtra("video",video5);
                startActivity(intent);
            }
        });

        buttonEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif",gif6);
                intent.putExtra("video",video6);
                startActivity(intent);
            }
        });

        buttonEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif",gif7);
                intent.putExtra("video",video7);
                startActivity(intent);
            }
        });

        buttonEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif",gif8);
                intent.putExtra("video",video8);
                startActivity(intent);
            }
        });

        buttonEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif",gif9);
                intent.putExtra("video",video9);
                startActivity(intent);
            }
        });

        buttonEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif",gif10);
                intent.putExtra("video",video10);
                startActivity(intent);
            }
        });

        buttonEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif",gif11);
                intent.putExtra("video",video11);
                startActivity(intent);
            }
        });

        buttonEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif",gif12);
                intent.putExtra("video",video12);
                startActivity(intent);
            }
        });

        buttonEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif",gif13);
                intent.putExtra("video",video13);
                startActivity(intent);
            }
        });

        buttonEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif",gif14);
                intent.putExtra("video",video14);
                startActivity(intent);
            }
        });

        buttonEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                leavingScreen = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif",gif15);
                intent.putExtra("video",video15);
                startActivity(intent);
            }
        });
        //! -------------------------------------------------------------------------------------------------------------------------------


        //! ------------------------ PROGRESS - CONTADOR - SET TIEMPO ----------------------------
        //! ---------------------------------------- PROGRESS BAR -----------------------------------------

        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so it fills and drains from the opposite side to its
        // default direction.
        progressBar.setRotation(180);

        //! -------------------------- TIMER TEXT - SEGS - 2 ------------------
        timerText = findViewById(R.id.timer);
        // The second timer line shows the start text until the first tick clears it.
        timer2Text = findViewById(R.id.timer2);

        //! ------------------ SEGUNDO TEXTO
        timer2Text.setText(R.string.start);


        //! -------------------------------------- CLASE SPEECH -------------------------------------
        speech = new app.timer.TextToSpeaker();
        // Initialized here, before onCreate returns, so every speak call made by clicks or timer
        // callbacks finds it ready.
        speech.init(Dia08ActTime.this);
        //! ------------------------------------------------------------------------------------------
        //! ------------------------------------ IMAGE VIEW --------------------------------------------
        ImageView buttonOne = findViewById(R.id.buttonClose);
        // Routes through onBackPressed so the close button and the back action go to the same
        // level-based plan screen.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });

        //! ------------------------------------------------------------------------------------------
        //! ------------------------------------ IMAGE VIEW 02 -----------------------------------------
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Opening the menu sets no flag, so a running countdown keeps going behind the dialog.
        buttonMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new menu.MenuDialog(Dia08ActTime.this);
            }

        });
        //! -------------------------------------------------------------------------------------------
        //! ------------------------------------ IMAGE VIEW 03 ------------------------------------------
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        // Only pauseRequested is set, which cancels the countdown at its next tick and, because
        // onPause sees a flag set, no restart is scheduled; the user presses continue on return.
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are registered but before any of them can fire, since
        // clicks and timer callbacks only arrive after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //! ------------------------------------------------------------------------------------------
        //! ------------------------------------ IMAGE VIEW 04 ------------------------------------------
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Pauses the countdown and shows the info sheet; closing the sheet does not clear
        // pauseRequested, so the countdown stays stopped until continue is pressed.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                new InfoDialog(Dia08ActTime.this);
            }
        });
        //! -------------------------------------------------------------------------------------------
        //! ------------------------------------ IMAGE VIEW 05 -------------------------------------------
        ImageView buttonContinue = findViewById(R.id.continuar);
        // Continue resets the flags and starts from remainingMillis, so after a pause the
        // countdown resumes where it stopped.
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        //! -------------------------------------------------------------------------------------------
        //! ------------------------------------ IMAGE VIEW 06 -------------------------------------------
        ImageView buttonPauseTimer = findViewById(R.id.pausa);
        // The pause phrase is spoken before the flag is set; the timer itself stops at its next
        // tick and keeps the last remainingMillis.
        buttonPauseTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }

                pauseRequested = true;
            }
        });
        //! -------------------------------------------------------------------------------------------
        onNewIntent(getIntent());

        //! -------------------------------------------------- END -----------------------------------------------------------------------------
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed and the countdown cancelled so no timer callback touches this
        // screen's views after it is gone.
        if (adView != null) {
            adView.destroy();
        }
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused first, then a running countdown is stopped and marked for restart.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdownTimer != null && !(pauseRequested || leavingScreen)) {
            // Only a countdown with neither stop flag set is cancelled here; one already stopped
            // by a button stays stopped and is not restarted on return.
            countdownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first; a countdown cut by onPause restarts from remainingMillis, and
        // startCountdown speaks the start phrase again.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * An inner class, so it can read the activity's statics; building one creates, fills and shows
     * the dialog at once, and no reference to it is kept.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            // A bottom sheet style dialog: no title, transparent window background, full width,
            // content height, anchored to the bottom with the DialogAnimation style.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so tapping outside or pressing back dismisses it like the OK button
            // does.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //! Dia de rutina
            TextView textView = dialog.findViewById(R.id.textDia);
            // Shows the same day, plan, routine, description and timing values that onCreate
            // stored in the statics.
            textView.setText(dayNumber);

            TextView textViewPlanes = dialog.findViewById(R.id.textPlanes);
            textViewPlanes.setText(planesNameRes);

            TextView textViewRutina = dialog.findViewById(R.id.textRutina);
            textViewRutina.setText(routineNameRes);

            TextView textViewDesc = dialog.findViewById(R.id.textDesc);
            textViewDesc.setText(descriptionRes);

            TextView textViewTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Exercise and rest seconds come from the level branch in onCreate, for example "40"
            // and "60" for the second level.
            textViewTimeEx.setText(exerciseSeconds);

            TextView textViewTimeREst = dialog.findViewById(R.id.textTimeRest);
            textViewTimeREst.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves pauseRequested as set by the info button, so the countdown
                    // does not resume by itself.
                    dialog.dismiss();
                }
            });

            // Shown straight from the constructor; the caller only needs to construct the object.
            dialog.show();
        }


    }

    //! ---------------------------------------- END ------------------------------------------------

}
