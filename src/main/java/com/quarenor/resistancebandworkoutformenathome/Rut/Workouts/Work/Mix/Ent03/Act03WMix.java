/*
 * Shows one fixed fifteen-exercise band workout with a lead-in countdown; when the countdown runs
 * out it opens ActFrags and closes this task's activities. onCreate reads the duration and level
 * flags from the "Workout" preferences to choose the exercise and rest seconds. It then fills the
 * public static fields with each exercise's name, description, GIF and video, and binds them to
 * fifteen rows that each open DetailActCls. startCountdown drives the timer from timeLeft, and the
 * isPaused and isLeaving flags, set by buttons, row taps and back, make a running countdown cancel
 * itself on its next tick. onPause and onResume stop and restart a live countdown through
 * restartOnResume, while a banner ad loads after layout and is hidden when any subscription flag
 * is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03;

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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act03WMix extends AppCompatActivity {

    /**
     * Store named "Workout" holding the duration flags (15min, 20min, 25min) and level flags
     * (level1 to level3); it is read only once, in onCreate, and is separate from preferences,
     * which holds the "voz" and "pito" sound switches.
     */
    SharedPreferences workoutPrefs;

    // LAYOUT IDS
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left; millisUntilFinished / 1000 truncates, so 7350 ms is shown as "7".
     */
    private TextView timerText;
    /**
     * Holds the start string set in onCreate until the first tick clears it.
     */
    private TextView timerLabel;

    // GLOBAL
    private SharedPreferences preferences;
    /**
     * Created and initialised in onCreate, before any button can start the countdown; it speaks
     * the start cue, the pause cue and the first exercise name whenever the "voz" preference is
     * on, which is the default.
     */
    private TextToSpeaker voiceTts = null;
    /**
     * Set by the pause, info, edit and row buttons; a running countdown checks it on every tick
     * and cancels itself, and onFinish returns early while it is set, so only startCountdown,
     * which clears it, lets the timer run again.
     */
    private boolean isPaused = false;
    /**
     * Set by back, close and the row taps; it stops the timer exactly as isPaused does. Either
     * flag also keeps onPause from scheduling an automatic restart.
     */
    private boolean isLeaving = false;
    /**
     * Milliseconds still to count, starting at 10000 (ten seconds). Each tick writes the remaining
     * value back, so a later startCountdown resumes from where counting stopped, and nothing in
     * this class sets it back to 10000.
     */
    private long timeLeft = 10000;
    /**
     * The current timer; startCountdown cancels any previous one before replacing it, so an old
     * timer does not keep ticking alongside the new one.
     */
    private TickCountdown countdown;
    /**
     * True only between onPause cancelling a live countdown and the next onResume, which consumes
     * it and restarts the timer.
     */
    private boolean restartOnResume = false;

    // CONFIG
    public static String title01;  // NOMBRE EJERCICIO 1
    /**
     * These public static fields are overwritten on every onCreate and can be read from other
     * classes without an instance; they keep their last values for as long as the process lives,
     * even after this activity is gone.
     */
    public static String title02;  // NOMBRE EJERCICIO 2
    public static String title03;  // NOMBRE EJERCICIO 3
    public static String title04;  // NOMBRE EJERCICIO 4
    public static String title05;  // NOMBRE EJERCICIO 5
    public static String title06;  // NOMBRE EJERCICIO 6
    public static String title07;  // NOMBRE EJERCICIO 7
    public static String title08;  // NOMBRE EJERCICIO 8
    public static String title09;  // NOMBRE EJERCICIO 9
    public static String title10;  // NOMBRE EJERCICIO 10
    public static String title11;  // NOMBRE EJERCICIO 11
    public static String title12;  // NOMBRE EJERCICIO 12
    public static String title13;  // NOMBRE EJERCICIO 13
    public static String title14;  // NOMBRE EJERCICIO 14
    public static String title15;  // NOMBRE EJERCICIO 15
    public static String desc01;  // DESCRIPCION EJERCICIO 1
    public static String desc02;  // DESCRIPCION EJERCICIO 2
    public static String desc03;  // DESCRIPCION EJERCICIO 3
    public static String desc04;  // DESCRIPCION EJERCICIO 4
    public static String desc05;  // DESCRIPCION EJERCICIO 5
    public static String desc06;  // DESCRIPCION EJERCICIO 6
    public static String desc07;  // DESCRIPCION EJERCICIO 7
    public static String desc08;  // DESCRIPCION EJERCICIO 8
    public static String desc09;  // DESCRIPCION EJERCICIO 9
    public static String desc10;  // DESCRIPCION EJERCICIO 10
    public static String desc11;  // DESCRIPCION EJERCICIO 11
    public static String desc12;  // DESCRIPCION EJERCICIO 12
    public static String desc13;  // DESCRIPCION EJERCICIO 13
    public static String desc14;  // DESCRIPCION EJERCICIO 14
    public static String desc15;  // DESCRIPCION EJERCICIO 15
    public static String gif01;  // GIF EJERCICIO 1
    public static String gif02;  // GIF EJERCICIO 2
    public static String gif03;  // GIF EJERCICIO 3
    public static String gif04;  // GIF EJERCICIO 4
    public static String gif05;  // GIF EJERCICIO 5
    public static String gif06;  // GIF EJERCICIO 6
    public static String gif07;  // GIF EJERCICIO 7
    public static String gif08;  // GIF EJERCICIO 8
    public static String gif09;  // GIF EJERCICIO 9
    public static String gif10;  // GIF EJERCICIO 10
    public static String gif11;  // GIF EJERCICIO 11
    public static String gif12;  // GIF EJERCICIO 12
    public static String gif13;  // GIF EJERCICIO 13
    public static String gif14;  // GIF EJERCICIO 14
    public static String gif15;  // GIF EJERCICIO 15
    public static String video01;  // VIDEO EJERCICIO 1
    public static String video02;  // VIDEO EJERCICIO 2
    public static String video03;  // VIDEO EJERCICIO 3
    public static String video04;  // VIDEO EJERCICIO 4
    public static String video05;  // VIDEO EJERCICIO 5
    public static String video06;  // VIDEO EJERCICIO 6
    public static String video07;  // VIDEO EJERCICIO 7
    public static String video08;  // VIDEO EJERCICIO 8
    public static String video09;  // VIDEO EJERCICIO 9
    public static String video10;  // VIDEO EJERCICIO 10
    public static String video11;  // VIDEO EJERCICIO 11
    public static String video12;  // VIDEO EJERCICIO 12
    public static String video13;  // VIDEO EJERCICIO 13
    public static String video14;  // VIDEO EJERCICIO 14
    public static String video15;  // VIDEO EJERCICIO 15
    /**
     * Kept as text and shown as-is in each row and in the info dialog; this class never parses it
     * into a number. If no duration flag is set, it keeps whatever value it held before.
     */
    public static String exerciseSeconds;  // TIEMPOS EN SEGUNDOS SIN DESCANSO
    /**
     * Shown only in the info dialog; in each duration/level pair it adds up with exerciseSeconds
     * to 60, 80 or 100 seconds.
     */
    public static String restSeconds;  // TIEMPOS DE DESCANSO EN SEGUNDOS
    public static int workoutImage;  // IMAGEN ENTRENAMIENTO
    public static int workoutTitle;  // STRING TITULO DE RUTINA
    public static int workoutDesc;  // STRING NOTA DESCRIPTIVA DE LA CLASE EN CONFIGURACIONES
    /**
     * Set only inside the duration branches of onCreate, like workoutDesc, whereas the image,
     * title and coach ids are always assigned.
     */
    public static int workoutLevel;   // CARGA DE TRABAJO PARA ESTE EJERCICIO
    public static int workoutCoach;   // STRING COACH DEL ENTRENAMIENTO

    // ADMOB
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner; for example, a 1080 px container at density 2.75 gives 392.7, which the int cast
     * truncates to 392.
     */
    private AdSize getAdSize() {
        // Compute the adaptive banner size.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Width is 0 if the container has not been laid out yet; in that case the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Releases the banner; adView is still null if the activity is destroyed before the posted
     * loadAd has run.
     */
    @Override public void onDestroy() {
        if (adView != null) {adView.destroy();}
        super.onDestroy();
    }
    @Override public void onPause() {
        if (adView != null) {adView.pause();}
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isLeaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * A restart resumes from timeLeft, which the last tick before onPause saved.
     */
    @Override public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {adView.resume();}
    }
    /**
     * Builds a new AdView on each call and makes it the container's only child; it runs through
     * post in onCreate so that getAdSize sees the laid-out width. It also runs when the container
     * has been hidden for subscribers.
     */
    private void loadAd() {
        adView = new AdView(this);
        // CHANGE THE ID!!!!
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize admodAdSize = getAdSize();
        adView.setAdSize(admodAdSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * isLeaving is set before finish so that the coming onPause does not set restartOnResume and
     * any pending tick cancels the timer. WokoutsActTabs is then started as a new screen rather
     * than returning to whatever was below.
     */
    @Override
    public void onBackPressed() {
        isLeaving = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Opens the private store where the subscription flags are kept; it is fetched again on every
     * call rather than cached.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns true only when the key is present and true; a missing key gives false. isFlagOn
     * reads the same store with the same default, so both return the same answer for the same key.
     */
    public boolean isFlagEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    public boolean isFlagOn(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ad setup, then the settings-driven times, then the static exercise data,
        // then view binding and listeners. Nothing here starts the countdown; it begins only when
        // the continue button is pressed.
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so a rotation cannot rebuild the activity and lose
        // timeLeft.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // LAYOUT ENTRENAMIENTO
        setContentView(R.layout.activity_clase_efect);

        // ADMOB
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialisation before
        // requesting an ad.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // BANNER TEST n NO TEST
        RequestConfiguration.Builder requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"));
        // Applied before any ad request, because loadAd runs only later through the posted
        // Runnable.
        MobileAds.setRequestConfiguration(requestConfiguration.build());
        // Hidden when any of the four subscription flags is true. Because the post below is
        // unconditional, a banner is still requested in that case.
        adContainer = findViewById(R.id.ad_view_container);
        // SI COMPRO VERSION O UTILIZO UN PROMOCODIGO LE QUITO BANNER
        if (isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY) || isFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE))
        {adContainer.setVisibility(View.GONE);}
        else{adContainer.setVisibility(View.VISIBLE);}
        // Post in the parent's message queue to make sure the parent lays out
        // its children before you call getWidth()
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // COCINO LOS DATOS SELECCIONADOS EN CONFIGURACIONES
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag defaults to false when absent, so an empty "Workout" store leaves every branch
        // below unmatched.
        boolean is15min = workoutPrefs.getBoolean("15min", false);
        boolean is20min = workoutPrefs.getBoolean("20min", false);
        boolean is25min = workoutPrefs.getBoolean("25min", false);
        boolean isLevel1 = workoutPrefs.getBoolean("level1", false);
        boolean isLevel2 = workoutPrefs.getBoolean("level2", false);
        boolean isLevel3 = workoutPrefs.getBoolean("level3", false);

        // TIEMPOS
        if (is15min) {
            // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so
            // when several flags are true the first one wins. If a duration matches but no level
            // does, workoutDesc is set while workoutLevel and both second values keep their
            // earlier contents.
            workoutDesc = R.string.Desc_PorMusculo_15;
            if (isLevel1) {
                workoutLevel = R.string.levelFacil;
                // At 15 minutes every level's pair adds up to 60 s (20+40, 25+35, 30+30); over 15
                // rows that is 900 s, which is 15 minutes.
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (isLevel2) {
                workoutLevel = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (isLevel3) {
                workoutLevel = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (is20min) {
            // At 20 minutes the pairs add up to 80 s (30+50, 35+45, 40+40); 15 rows × 80 s = 1200
            // s, which is 20 minutes.
            workoutDesc = R.string.Desc_PorMusculo_20;
            if (isLevel1) {
                workoutLevel = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (isLevel2) {
                workoutLevel = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (isLevel3) {
                workoutLevel = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (is25min) {
            // At 25 minutes the pairs add up to 100 s (35+65, 40+60, 45+55); 15 rows × 100 s =
            // 1500 s, which is 25 minutes.
            workoutDesc = R.string.Desc_PorMusculo_25;
            if (isLevel1) {
                workoutLevel = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (isLevel2) {
                workoutLevel = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (isLevel3) {
                workoutLevel = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }
        // These three ids are fixed for this class, whatever the settings.
        workoutImage = R.drawable.bandas_03;
        workoutTitle = R.string.clases_03;
        workoutCoach = R.string.coach_workout;

        // IMAGEN FRAGMENTO AVANCE
        ImageView imageView = findViewById(R.id.image);
        // RECURSO DE IMAGEN
        imageView.setImageResource(workoutImage);
        // TITULO
        TextView titulo = findViewById(R.id.titulo);
        // setText receives a string resource id here, not literal text; the same holds for desc
        // and level below.
        titulo.setText(workoutTitle);
        // DESCRIPCION
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDesc);
        // NIVEL
        TextView level = findViewById(R.id.level);
        level.setText(workoutLevel);

        // CONFIGURO LOS TEXTOS CON LOS LINK A LA LISTA DE EJERCICIOS
        // EJERCICIO 1
        title01 = getResources().getString(R.string.z03);
        // Rows 1 to 7 take separate name and Desc_ strings, while for rows 8 to 15 the same
        // bandas_ string fills both the name and the description.
        desc01 = getResources().getString(R.string.Desc_z03);
        // The gif and video values are strings taken from ExerciseImages and StringConstants; they
        // are loaded into the row images below and passed unchanged to the detail screen.
        gif01 = ExerciseImages.exerciseImage03;
        video01 = StringConstants.exerciseVideo03;
        // EJERCICIO 2
        title02 = getResources().getString(R.string.z28);
        desc02 = getResources().getString(R.string.Desc_z28);
        gif02 = ExerciseImages.exerciseImage28;
        video02 = StringConstants.exerciseVideo28;
        // EJERCICIO 3
        title03 = getResources().getString(R.string.z37);
        desc03 = getResources().getString(R.string.Desc_z37);
        gif03 = ExerciseImages.exerciseImage37;
        video03 = StringConstants.exerciseVideo37;
        // EJERCICIO 4
        title04 = getResources().getString(R.string.z39);
        desc04 = getResources().getString(R.string.Desc_z39);
        gif04 = ExerciseImages.exerciseImage39;
        video04 = StringConstants.exerciseVideo39;
        // EJERCICIO 5
        title05 = getResources().getString(R.string.z43);
        desc05 = getResources().getString(R.string.Desc_z43);
        gif05 = ExerciseImages.exerciseImage43;
        video05 = StringConstants.exerciseVideo43;
        // EJERCICIO 6
        title06 = getResources().getString(R.string.z49);
        desc06 = getResources().getString(R.string.Desc_z49);
        gif06 = ExerciseImages.exerciseImage49;
        video06 = StringConstants.exerciseVideo49;
        // EJERCICIO 7
        title07 = getResources().getString(R.string.z55);
        desc07 = getResources().getString(R.string.Desc_z55);
        gif07 = ExerciseImages.exerciseImage55;
        video07 = StringConstants.exerciseVideo55;
        // EJERCICIO 8
        title08 = getResources().getString(R.string.bandas_01);
        desc08 = getResources().getString(R.string.bandas_01);
        gif08 = ExerciseImages.resistanceBandImage01;
        video08 = StringConstants.resistanceBandVideo01;
        // EJERCICIO 9
        title09 = getResources().getString(R.string.bandas_02);
        desc09 = getResources().getString(R.string.bandas_02);
        gif09 = ExerciseImages.resistanceBandImage02;
        video09 = StringConstants.resistanceBandVideo02;
        // EJERCICIO 10
        title10 = getResources().getString(R.string.bandas_03);
        desc10 = getResources().getString(R.string.bandas_03);
        gif10 = ExerciseImages.resistanceBandImage03;
        video10 = StringConstants.resistanceBandVideo03;
        // EJERCICIO 11
        title11 = getResources().getString(R.string.bandas_04);
        desc11 = getResources().getString(R.string.bandas_04);
        gif11 = ExerciseImages.resistanceBandImage04;
        video11 = StringConstants.resistanceBandVideo04;
        // EJERCICIO 12
        title12 = getResources().getString(R.string.bandas_05);
        desc12 = getResources().getString(R.string.bandas_05);
        gif12 = ExerciseImages.resistanceBandImage05;
        video12 = StringConstants.resistanceBandVideo05;
        // EJERCICIO 13
        title13 = getResources().getString(R.string.bandas_06);
        desc13 = getResources().getString(R.string.bandas_06);
        gif13 = ExerciseImages.resistanceBandImage06;
        video13 = StringConstants.resistanceBandVideo06;
        // EJERCICIO 14
        title14 = getResources().getString(R.string.bandas_07);
        desc14 = getResources().getString(R.string.bandas_07);
        gif14 = ExerciseImages.resistanceBandImage07;
        video14 = StringConstants.resistanceBandVideo07;
        // EJERCICIO 15
        title15 = getResources().getString(R.string.bandas_08);
        desc15 = getResources().getString(R.string.bandas_08);
        gif15 = ExerciseImages.resistanceBandImage08;
        video15 = StringConstants.resistanceBandVideo08;

        // NOMBRES DE EJERCICIOS
        TextView text01 = findViewById(R.id.text01);
        // Row n always shows titlen, so the on-screen order follows the numbered assignments
        // above.
        text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // GIF EJERCICIOS (IDS IMAGENES)
        GifImageView image01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so loads stop when the
        // activity is destroyed.
        Glide.with(this).load(gif01).into(image01);
        GifImageView image02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(image02);
        GifImageView image03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(image03);
        GifImageView image04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(image04);
        GifImageView image05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(image05);
        GifImageView image06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(image06);
        GifImageView image07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(image07);
        GifImageView image08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(image08);
        GifImageView image09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(image09);
        GifImageView image10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(image10);
        GifImageView image11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(image11);
        GifImageView image12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(image12);
        GifImageView image13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(image13);
        GifImageView image14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(image14);
        GifImageView image15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(image15);

        // TIEMPOS EJERCICIOS
        TextView secs01 = findViewById(R.id.secs01);
        // All fifteen rows show the same exerciseSeconds value; per-exercise times are not shown.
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
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // CASILLERO DE EJERCICIOS CON IDS
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayout09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        //CONFIGURO EVENTOS DE CADA UNA DE LAS FILAS
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the countdown at its next tick and keeps onPause from
                // scheduling a restart, so after the detail screen closes the timer stays stopped
                // until continue is pressed.
                isPaused = true; isLeaving = true;
                // The keys titulo, desc, gif and video are what DetailActCls receives; the other
                // fourteen rows send the same keys with their own numbered values.
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        linearLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        linearLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        linearLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        linearLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        linearLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        linearLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row follows the same flag-then-launch pattern, so a tap on any row
                // leaves the timer stopped in the same way.
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act03WMix.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // LAYOUT TEMPORIZADOR
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn mirrored and its filled part shrinks from the
        // opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // This label stays visible only until the first tick clears it.
        timerLabel.setText(R.string.start);

        // INICIO TEXT TO VOICE
        voiceTts = new TextToSpeaker();
        // init runs here, before any listener that calls speak can fire.
        voiceTts.init(this);

        // BOTON CERRAR
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed so that closing sets isLeaving the same way the system back
                // key does.
                onBackPressed();
            }
        });
        // BOTON MENU
        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes neither flag, so a running countdown keeps ticking while the menu is
                // open.
                new MenuDialog(Act03WMix.this);
            }
        });
        // BOTON DIALOGO INFO DE ENTRENAMIENTO
        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set, which stops the timer at its next tick; dismissing the
                // dialog does not restart it, so continue must be pressed.
                isPaused = true;
                new InfoDialog(Act03WMix.this);
            }
        });
        // BOTON EDITAR
        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isPaused alone is enough to stop the timer and to keep onPause from
                // scheduling a restart while the settings screen is open.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // BOTONES CONTROL DEL TEMPORIZADOR
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // startCountdown clears both flags and resumes from timeLeft; pressing continue while the
        // timer is already running replaces it with a new one that starts from the last saved
        // value.
        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "voz" defaults to true, so the pause cue is spoken unless the user has turned
                // voice off.
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    voiceTts.speak(pause);
                }
                // Only sets the flag; the timer actually cancels at its next tick, and timeLeft
                // keeps the value saved by the previous tick.
                isPaused = true;
            }
        });

        // Hands the launch intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());
    }

    // EVENTO DE VENTANA EMERGENTE DE INFORMACION DEL ENTRENAMIENTO
    public class InfoDialog {
        /**
         * All the work happens in the constructor: it builds and shows the dialog, and the caller
         * does not keep the instance. It reads the static workout fields as they stand when the
         * button is pressed.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is written directly onto the window's attributes and is set
            // before show is called.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Both time fields show the raw second counts as text, with nothing added by this
            // code.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both flags first, so the new timer's tick and finish checks pass; otherwise a stale
     * pause would cancel it at its first tick.
     */
    private void startCountdown() {
        isPaused = false;
        isLeaving = false;
        // Cancelling the old timer before replacing it keeps two timers from both writing timeLeft
        // and launching ActFrags.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeft, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or leave is honoured here, inside the timer's own callback, so the stop
                // can happen up to one tick after the flag is set.
                if (isPaused || isLeaving) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                // Progress is tenths of a second; 10000 ms gives 100 and 7350 ms gives 73, and the
                // bar's maximum comes from the layout.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saving the remaining time on every tick is what lets onResume and the continue
                // button resume mid-count.
                timeLeft = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A timer that reaches its finish after a pause or leave does nothing, so ActFrags
                // is not opened behind a detail or settings screen.
                if (isPaused || isLeaving) return;
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // The first exercise name is announced as the countdown ends, just before
                    // ActFrags opens.
                    String exercise = title01;
                    voiceTts.speak(exercise);
                }
                progressBar.setProgress(0);
                // ActFrags is started with no extras; overridePendingTransition(0, 0) suppresses
                // the switch animation, and finishAffinity then closes this activity and those
                // below it in the task that share its affinity.
                Intent intent = new Intent(Act03WMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The timer is started before the start cue is spoken, so counting and the voice begin
        // together.
        countdown.start();
        if (preferences.getBoolean("voz", true)) {
            String exercise = getResources().getString(R.string.start2);
            voiceTts.speak(exercise);
        }
    }
}
