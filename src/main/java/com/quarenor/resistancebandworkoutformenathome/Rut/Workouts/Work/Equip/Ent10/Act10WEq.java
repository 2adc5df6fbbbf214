/*
 * Runs the pre-workout screen for one resistance-band routine: it shows the routine's picture,
 * description and level, lists fifteen exercises, and counts down before the exercise screen
 * opens. onCreate reads the chosen duration and level from the "Workout" preferences and turns
 * them into work and rest seconds. It fills public static fields with titles, GIFs and video
 * references, so the list rows, the detail screen extras and the info dialog all use one set of
 * values. The isPaused and isExiting flags are shared by the click handlers, the lifecycle hooks
 * and the countdown callbacks. Ads are shown only when none of four subscription flags is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

/**
 * One screen instance owns the countdown and banner state, while the routine data lives in static
 * fields that persist across instances and can be read through the class name.
 */
public class Act10WEq extends AppCompatActivity {

    private ProgressBar progressBar;
    private TextView timerText, timerText2;
    /**
     * Created and initialised in onCreate and used for voice prompts; each call is guarded by the
     * "voz" preference.
     */
    private TextToSpeaker speaker = null;

    /**
     * Set by the pause, info, edit and detail handlers. The running countdown sees it on its next
     * tick and cancels itself, and onPause will not schedule a restart while it is set.
     */
    private boolean isPaused = false;
    /**
     * Set by the detail-row handlers and onBackPressed. It has the same effect on the countdown as
     * isPaused, and onFinish returns early while either flag is true.
     */
    private boolean isExiting = false;
    /**
     * The countdown starts at 10,000 ms. Each visible tick overwrites this value, so the next
     * startCountdown resumes from the last displayed time instead of restarting at ten seconds.
     */
    private long remainingMillis = 10 * 1000;
    /**
     * Null until the first startCountdown. After that it holds the latest countdown so that it can
     * be cancelled before a new one replaces it, or when onPause runs.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it cancelled a countdown that was still running. onResume consumes
     * the flag, clears it and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Created inside loadBannerAd, which runs from a posted Runnable, so it can still be null when
     * lifecycle hooks fire. That is why every use checks for null.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size for the current orientation. It takes the
     * container width in pixels and converts it to density-independent units.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out, or that is GONE, reports width 0. In that case
        // the full screen width is used. For example, a 1080 px screen at density 2.75 gives a
        // 392-unit banner.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The division by density turns pixels into dp, which the AdSize factory expects. The cast
        // to int truncates, so 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in their own private preferences file, separate from both the
     * "Workout" file and the default preferences.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Opened in onCreate. Only the duration keys ("15min", "20min", "25min") and the level keys
     * ("level1" to "level3") are read from it, and each key defaults to false.
     */
    SharedPreferences workoutPrefs;
    /**
     * Titles for the fifteen list rows, indexed 1 to 15. They are rewritten on every onCreate and
     * passed as the "titulo" extra; title 1 is also spoken when the countdown ends.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Descriptions passed as the "desc" extra to the detail screen. Each is filled from the same
     * string resource as the title with the same index.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Video references from StringConstants, passed unchanged as the "video" extra.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Image sources from ExerciseImages. They are loaded into the row GIF views with Glide and
     * passed as the "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Resource IDs for the header. The info dialog reads titleResId and descResId back. If no
     * duration flag is true, descResId and levelResId keep whatever the static fields last held.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;
    public static int coachResId;

    /**
     * Seconds stored as strings because they are only ever put into TextViews. The fifteen row
     * labels and the info dialog show these values.
     */
    public static String workSeconds;
    public static String restSeconds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Establecer orientación vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById call below, or the lookups would find
        // nothing.
        setContentView(R.layout.activity_clase_efect);

        // Logs the ads SDK version once per screen creation, under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        //PARA PROBAR ANUNCIOS
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    // The completion callback is empty. Banner loading does not wait for
                    // initialisation; it is triggered separately by the posted Runnable.
                    @Override
                    public void onInitializationComplete(InitializationStatus
                                          initializationStatus) {
                    }
                });

        // Request configuration is set before any ad request is built, so the banner loaded later
        // is subject to this test-device list.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // A true value for any of the four subscription keys hides the ad container. All four
        // helper calls read the same private file with a default of false, so a missing key counts
        // as not subscribed.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefTrue(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The banner is loaded after the container's first layout pass. This gives buildAdSize a
        // real container width. It still runs when the container is GONE, in which case the
        // screen-width fallback applies.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        //Recibir datos de las preferencias
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, but the arrays are only read afterwards.
        // The checks below take element 0.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Configurar nivel y tiempo según duración
        if (min15[0]) {
            // Duration is tested in the order 15, 20, 25 and level in the order 1, 2, 3. The first
            // true flag wins, so if both "15min" and "20min" are set, the 15-minute values are
            // used.
            descResId = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                // Across all nine cases, work plus rest per exercise is 60, 80 or 100 seconds. For
                // fifteen exercises that gives 900, 1200 or 1500 seconds. For example, 15 minutes
                // at level 1 is 20 + 40 = 60, and 60 × 15 = 900.
                workSeconds = "20"; // Facil - 15m ejercicio
                restSeconds = "40"; // Facil - 15m descanso
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                workSeconds = "25"; // Medio - 15m ejercicio
                restSeconds = "35"; // Medio - 15m descanso
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                workSeconds = "30"; // Dificil - 15m ejercicio
                restSeconds = "30"; // Dificil - 15m descanso
            }
        } else if (min20[0]) {
            // Within the 20-minute block each level moves 5 seconds from rest to work: 30/50, then
            // 35/45, then 40/40. Every pair adds up to 80.
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                workSeconds = "30"; // Facil - 20m ejercicio
                restSeconds = "50"; // Facil - 20m descanso
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                workSeconds = "35"; // Medio - 20m ejercicio
                restSeconds = "45"; // Medio - 20m descanso
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                workSeconds = "40"; // Dificil - 20m ejercicio
                restSeconds = "40"; // Dificil - 20m descanso
            }
        } else if (min25[0]) {
            // In the 25-minute block the pairs are 35/65, 40/60 and 45/55, and each one adds up to
            // 100.
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                workSeconds = "35"; // Facil - 25m ejercicio
                restSeconds = "65"; // Facil - 25m descanso
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                workSeconds = "40"; // Medio - 25m ejercicio
                restSeconds = "60"; // Medio - 25m descanso
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                workSeconds = "45"; // Dificil - 25m ejercicio
                restSeconds = "55"; // Dificil - 25m descanso
            }
        }

        // Enlazar los recursos con xml principal desde color y detalle xml
        imageResId = R.drawable.bandas_10;
        // These are fixed for this routine, unlike descResId and levelResId, which depend on the
        // stored duration and level.
        titleResId = R.string.clases_10;
        coachResId = R.string.coach_workout;

        //xml main
        ImageView imageView = findViewById(R.id.image);
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);
        TextView levelTextView = findViewById(R.id.level);

        // The header views take resource IDs directly, so levelResId must have been assigned by
        // one of the branches above.
        imageView.setImageResource(imageResId);
        titleTextView.setText(titleResId);
        descTextView.setText(descResId);
        levelTextView.setText(levelResId);


        // Nombres ejercicios xml
        exerciseTitle1 = getResources().getString(R.string.bandas_02);
        // The description is read from the same resource as the title, so the detail screen
        // receives identical text for both extras.
        exerciseDesc1 = getResources().getString(R.string.bandas_02);
        // Each row takes its title, description, image and video from one shared numeric suffix,
        // which keeps the four values matched for that row.
        exerciseGif1 = ExerciseImages.resistanceBandImage02;
        exerciseVideo1 = StringConstants.resistanceBandVideo02;

        exerciseTitle2 = getResources().getString(R.string.bandas_11);
        exerciseDesc2 = getResources().getString(R.string.bandas_11);
        exerciseGif2 = ExerciseImages.resistanceBandImage11;
        exerciseVideo2 = StringConstants.resistanceBandVideo11;

        exerciseTitle3 = getResources().getString(R.string.bandas_12);
        exerciseDesc3 = getResources().getString(R.string.bandas_12);
        exerciseGif3 = ExerciseImages.resistanceBandImage12;
        exerciseVideo3 = StringConstants.resistanceBandVideo12;

        exerciseTitle4 = getResources().getString(R.string.bandas_16);
        exerciseDesc4 = getResources().getString(R.string.bandas_16);
        exerciseGif4 = ExerciseImages.resistanceBandImage16;
        exerciseVideo4 = StringConstants.resistanceBandVideo16;

        exerciseTitle5 = getResources().getString(R.string.bandas_17);
        exerciseDesc5 = getResources().getString(R.string.bandas_17);
        exerciseGif5 = ExerciseImages.resistanceBandImage17;
        exerciseVideo5 = StringConstants.resistanceBandVideo17;

        exerciseTitle6 = getResources().getString(R.string.bandas_18);
        exerciseDesc6 = getResources().getString(R.string.bandas_18);
        exerciseGif6 = ExerciseImages.resistanceBandImage18;
        exerciseVideo6 = StringConstants.resistanceBandVideo18;

        exerciseTitle7 = getResources().getString(R.string.bandas_19);
        exerciseDesc7 = getResources().getString(R.string.bandas_19);
        exerciseGif7 = ExerciseImages.resistanceBandImage19;
        exerciseVideo7 = StringConstants.resistanceBandVideo19;

        exerciseTitle8 = getResources().getString(R.string.bandas_20);
        exerciseDesc8 = getResources().getString(R.string.bandas_20);
        exerciseGif8 = ExerciseImages.resistanceBandImage20;
        exerciseVideo8 = StringConstants.resistanceBandVideo20;

        exerciseTitle9 = getResources().getString(R.string.bandas_03);
        exerciseDesc9 = getResources().getString(R.string.bandas_03);
        exerciseGif9 = ExerciseImages.resistanceBandImage03;
        exerciseVideo9 = StringConstants.resistanceBandVideo03;

        exerciseTitle10 = getResources().getString(R.string.bandas_13);
        exerciseDesc10 = getResources().getString(R.string.bandas_13);
        exerciseGif10 = ExerciseImages.resistanceBandImage13;
        exerciseVideo10 = StringConstants.resistanceBandVideo13;

        // Rows 11 to 15 reuse the data of rows 4, 5, 6, 9 and 10, in that order. Changing one of
        // those resources changes two rows.
        exerciseTitle11 = getResources().getString(R.string.bandas_16);
        exerciseDesc11 = getResources().getString(R.string.bandas_16);
        exerciseGif11 = ExerciseImages.resistanceBandImage16;
        exerciseVideo11 = StringConstants.resistanceBandVideo16;

        exerciseTitle12 = getResources().getString(R.string.bandas_17);
        exerciseDesc12 = getResources().getString(R.string.bandas_17);
        exerciseGif12 = ExerciseImages.resistanceBandImage17;
        exerciseVideo12 = StringConstants.resistanceBandVideo17;

        exerciseTitle13 = getResources().getString(R.string.bandas_18);
        exerciseDesc13 = getResources().getString(R.string.bandas_18);
        exerciseGif13 = ExerciseImages.resistanceBandImage18;
        exerciseVideo13 = StringConstants.resistanceBandVideo18;

        exerciseTitle14 = getResources().getString(R.string.bandas_03);
        exerciseDesc14 = getResources().getString(R.string.bandas_03);
        exerciseGif14 = ExerciseImages.resistanceBandImage03;
        exerciseVideo14 = StringConstants.resistanceBandVideo03;

        exerciseTitle15 = getResources().getString(R.string.bandas_13);
        exerciseDesc15 = getResources().getString(R.string.bandas_13);
        exerciseGif15 = ExerciseImages.resistanceBandImage13;
        exerciseVideo15 = StringConstants.resistanceBandVideo13;


        // Enlazar con texview xml ejer
        TextView exerciseTitleTextView1 = findViewById(R.id.text01);
        // Row N's text view (text01 to text15) shows exerciseTitleN. The view IDs and field
        // indexes must stay aligned.
        exerciseTitleTextView1.setText(exerciseTitle1);

        TextView exerciseTitleTextView2 = findViewById(R.id.text02);
        exerciseTitleTextView2.setText(exerciseTitle2);

        TextView exerciseTitleTextView3 = findViewById(R.id.text03);
        exerciseTitleTextView3.setText(exerciseTitle3);

        TextView exerciseTitleTextView4 = findViewById(R.id.text04);
        exerciseTitleTextView4.setText(exerciseTitle4);

        TextView exerciseTitleTextView5 = findViewById(R.id.text05);
        exerciseTitleTextView5.setText(exerciseTitle5);

        TextView exerciseTitleTextView6 = findViewById(R.id.text06);
        exerciseTitleTextView6.setText(exerciseTitle6);

        TextView exerciseTitleTextView7 = findViewById(R.id.text07);
        exerciseTitleTextView7.setText(exerciseTitle7);

        TextView exerciseTitleTextView8 = findViewById(R.id.text08);
        exerciseTitleTextView8.setText(exerciseTitle8);

        TextView exerciseTitleTextView9 = findViewById(R.id.text09);
        exerciseTitleTextView9.setText(exerciseTitle9);

        TextView exerciseTitleTextView10 = findViewById(R.id.text10);
        exerciseTitleTextView10.setText(exerciseTitle10);

        TextView exerciseTitleTextView11 = findViewById(R.id.text11);
        exerciseTitleTextView11.setText(exerciseTitle11);

        TextView exerciseTitleTextView12 = findViewById(R.id.text12);
        exerciseTitleTextView12.setText(exerciseTitle12);

        TextView exerciseTitleTextView13 = findViewById(R.id.text13);
        exerciseTitleTextView13.setText(exerciseTitle13);

        TextView exerciseTitleTextView14 = findViewById(R.id.text14);
        exerciseTitleTextView14.setText(exerciseTitle14);

        TextView exerciseTitleTextView15 = findViewById(R.id.text15);
        exerciseTitleTextView15.setText(exerciseTitle15);


        // Enlazar gifs xml ejer
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each image source asynchronously into its GifImageView and ties the request
        // to this activity's lifecycle. A new request is started on every onCreate.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gifView07);

        GifImageView gifView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gifView08);

        GifImageView gifView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gifView09);

        GifImageView gifView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gifView15);


        //Enlazar segundos
        TextView exerciseSecondsTextView01 = findViewById(R.id.secs01);
        // Every row shows the same workSeconds value, because the chosen duration and level set
        // one work time for all fifteen exercises.
        exerciseSecondsTextView01.setText(workSeconds);

        TextView exerciseSecondsTextView02 = findViewById(R.id.secs02);
        exerciseSecondsTextView02.setText(workSeconds);

        TextView exerciseSecondsTextView03 = findViewById(R.id.secs03);
        exerciseSecondsTextView03.setText(workSeconds);

        TextView exerciseSecondsTextView04 = findViewById(R.id.secs04);
        exerciseSecondsTextView04.setText(workSeconds);

        TextView exerciseSecondsTextView05 = findViewById(R.id.secs05);
        exerciseSecondsTextView05.setText(workSeconds);

        TextView exerciseSecondsTextView06 = findViewById(R.id.secs06);
        exerciseSecondsTextView06.setText(workSeconds);

        TextView exerciseSecondsTextView07 = findViewById(R.id.secs07);
        exerciseSecondsTextView07.setText(workSeconds);

        TextView exerciseSecondsTextView08 = findViewById(R.id.secs08);
        exerciseSecondsTextView08.setText(workSeconds);

        TextView exerciseSecondsTextView09 = findViewById(R.id.secs09);
        exerciseSecondsTextView09.setText(workSeconds);

        TextView exerciseSecondsTextView10 = findViewById(R.id.secs10);
        exerciseSecondsTextView10.setText(workSeconds);

        TextView exerciseSecondsTextView11 = findViewById(R.id.secs11);
        exerciseSecondsTextView11.setText(workSeconds);

        TextView exerciseSecondsTextView12 = findViewById(R.id.secs12);
        exerciseSecondsTextView12.setText(workSeconds);

        TextView exerciseSecondsTextView13 = findViewById(R.id.secs13);
        exerciseSecondsTextView13.setText(workSeconds);

        TextView exerciseSecondsTextView14 = findViewById(R.id.secs14);
        exerciseSecondsTextView14.setText(workSeconds);

        TextView exerciseSecondsTextView15 = findViewById(R.id.secs15);
        exerciseSecondsTextView15.setText(workSeconds);


        // Enlazar id de ejer al xml
        LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        // The fifteen row containers are the click targets that open the detail screen. Their IDs
        // follow the same 01 to 15 numbering as the text and GIF views.
        LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);


        // Detalles al click
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            // All fifteen handlers repeat this body with their own index. Setting both flags first
            // makes the running countdown cancel itself on its next tick, and stops onPause from
            // arranging a restart while the detail screen is in front.
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                // The keys "titulo", "desc", "gif" and "video" are what DetailActCls receives.
                // Renaming a key here would have to be matched on the receiving side.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                // This screen is not finished, so back from the details returns here. The
                // countdown stays stopped until the start button is pressed again and resumes from
                // remainingMillis.
                startActivity(intent);
            }
        });


        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });


        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });


        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });


        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });


        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });


        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });


        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });


        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });

        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });


        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });


        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });


        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });


        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });


        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                isExiting = true; // Pausar el contador
                // Código para abrir la pantalla de detalles
                Intent intent = new Intent(Act10WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });


        // Contador y Text To Speaker
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees flips it, so the falling progress values drain it
        // visually from the opposite end.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        // The second timer label shows the "start" text until the first tick clears it.
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);

        // The speaker is initialised once here. The pause button, startCountdown and onFinish all
        // speak through this same instance.
        speaker = new TextToSpeaker();
        speaker.init(this);


        // Obtenemos referencia al ImageView del botón cerrar
        ImageView buttonClose = findViewById(R.id.buttonClose);

        // Establecemos OnClickListener en el botón cerrar
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon reuses the back path, so it also sets isExiting and opens
                // WokoutsActTabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog object is created and not kept. Opening the menu does not touch the
                // countdown flags.
                new MenuDialog(Act10WEq.this);
            }
        });

        // Obtenemos referencia al ImageView del botón info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);

        // Establecemos OnClickListener en el botón info
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true; // Pausar el contador
                // Only isPaused is set, so the countdown stops on its next tick. After the dialog
                // is dismissed it does not resume until the start button is pressed.
                new InfoDialog(Act10WEq.this);
            }
        });


        //Obtenemos referencia al ImageView del ImageView butonEditar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            public void onClick(View v) {
                // With isPaused set, onPause skips the restart when the settings screen opens. The
                // user has to press start again after returning.
                isPaused = true; // Pausar el contador
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }

        });

        // The default preferences hold the "voz" and "pito" switches. This field must be assigned
        // before the start and pause buttons can be pressed, because their handlers and the
        // countdown callbacks read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Obtenemos referencia al ImageView del botón comenzar
        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Pressing start again while a countdown runs restarts it from the last saved
        // remainingMillis, not from ten seconds.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds and starts a new countdown. startCountdown cancels a countdown
                // that is already running first.
                startCountdown();
            }
        });


        // Obtenemos referencia al ImageView del botón pausar
        ImageView buttonPausa = findViewById(R.id.pausa);
        // Pausing only raises the flag; the countdown object cancels itself on its next tick.
        // remainingMillis keeps the last displayed value for a later start.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "voz" switch defaults to true, so the pause prompt is spoken when the
                // preference has never been saved.
                if (prefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_pause);
                    speaker.speak(speak);
                }
                isPaused = true; // Pausar el contador
            }
        });

        // The launching intent is handed to onNewIntent. This class does not override that method,
        // so superclass handling applies.
        onNewIntent(getIntent());
    }


    /**
     * Builds a fresh AdView on every call and places it as the container's only child. The size is
     * then computed from the container that now holds it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd because the ad view needs its size before a request is
        // made.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();
        // A plain request is used. The test-device configuration from onCreate applies to it
        // globally.
        adView.loadAd(adRequest);
    }


    /**
     * Pauses the banner, then stops a countdown that is still running because the screen is
     * leaving the foreground.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(isPaused || isExiting)) {
            // The countdown is cancelled only when neither flag is set. If a pause or exit flag is
            // set, the countdown has already stopped, or will stop itself, and no restart is
            // wanted.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so one onPause leads to at most one automatic
        // resume.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown resets both flags, continues from remainingMillis and speaks the
            // start prompt again.
            startCountdown();
        }
        // The banner is resumed after the countdown so the ad state mirrors the pause in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The AdView is destroyed here. The countdown and speaker are not released in this method.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }


    /**
     * Default shared preferences, assigned in onCreate and read by the pause handler and every
     * countdown callback.
     */
    private SharedPreferences prefs;

    /**
     * Starts or restarts the countdown from remainingMillis. It clears both flags first, so
     * callbacks from the new countdown are not stopped straight away.
     */
    private void startCountdown() {
        isPaused = false; // Resetear el estado de pausa
        isExiting = false; // Resetear el estado de salida
        // The start time is captured before anything else. A countdown paused at 4,200 ms
        // therefore resumes from 4,200 ms, and a fresh screen starts at 10,000 ms.
        long millisInFuture = remainingMillis;

        // Cancelling the previous countdown prevents two of them from ticking into the same views
        // and both reaching onFinish.
        if (timer != null) timer.cancel();
        timer = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on each tick because pausing works by raising a flag, not
                // by calling cancel directly.
                if (!isPaused && !isExiting) {
                    // Integer division truncates: 7,350 ms left is shown as 7, and anything under
                    // 1,000 ms is shown as 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Progress is counted in tenths of a second. 10,000 ms gives 100 and 7,350 ms
                    // gives 73, so the bar's maximum must match the starting value for it to start
                    // full.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on ticks that were displayed, so a resume continues from what the
                    // user last saw.
                    remainingMillis = millisUntilFinished; // Guardar el progreso
                } else {
                    // The countdown cancels itself from inside its own tick. remainingMillis is
                    // left at the last displayed value.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives after a pause or exit is ignored, so no sound, speech or
                // navigation happens then.
                if (isPaused || isExiting) return;
                // The "pito" switch defaults to true, as does "voz", so both cues play unless they
                // have been turned off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The title of row 1 is spoken, which is the first exercise of the routine.
                    String speak = exerciseTitle1;
                    speaker.speak(speak);
                }
                progressBar.setProgress(0);


                {
                    // Abrir la actividad de ejercicios
                    Intent newIntent = new Intent(Act10WEq.this, ActFrags.class);
                    // Moves on to the exercise screen without a transition animation.
                    startActivity(newIntent);
                    overridePendingTransition(0, 0);
                    // finishAffinity closes this activity along with the activities below it in
                    // the task that share its affinity, so back from ActFrags does not return
                    // here.
                    finishAffinity();
                }

            }
        };
        // The countdown is started before the spoken prompt, so speech and the first ticks
        // overlap.
        timer.start();

        // Texto leido
        if (prefs.getBoolean("voz", true)) {
            // The start prompt is spoken on every start, including automatic restarts from
            // onResume.
            String speak = getResources().getString(R.string.start2);
            speaker.speak(speak);
        }
    }

    // Método para verificar si una preferencia está habilitada
    public boolean isPrefEnabled(String key) {
        // Returns false when the key is missing in the private subscription file.
        return getAppPrefs().getBoolean(key, false);
    }

    // Método para verificar si una preferencia tiene un valor verdadero
    public boolean isPrefTrue(String key) {
        // Reads the same file with the same false default as isPrefEnabled; onCreate checks three
        // keys through this method and one through the other.
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Back does not call the superclass. It marks the screen as exiting, finishes it and opens
     * WokoutsActTabs.
     */
    @Override
    public void onBackPressed() {
        // Setting isExiting before finish means onPause will not schedule a restart and any
        // running countdown stops on its next tick.
        isExiting = true; // Pausar el contador

        // finish only marks the activity to close. The startActivity call that follows still runs
        // from this context.
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }


    /**
     * An inner class, so it can be built with the activity as its context. It reads the routine
     * values through the static fields rather than through the instance.
     */
    public class InfoDialog {

        /**
         * The constructor builds, fills and shows the dialog in one step. Callers create it and
         * discard the reference.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // The title feature has to be removed before setContentView, or the request no longer
            // applies.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own shape show. Full width and
            // wrap-content height are applied afterwards.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Configurar la ventana del diálogo
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Configurar la animación de entrada y salida
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Colocar el diálogo en la parte inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textoRutina = dialog.findViewById(R.id.textRutina);
            // These are the same static resource IDs and strings that onCreate assigned. The
            // dialog shows whatever the latest onCreate chose.
            textoRutina.setText(Act10WEq.titleResId);

            TextView textoDesc = dialog.findViewById(R.id.textDesc);
            textoDesc.setText(Act10WEq.descResId);

            TextView textoTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Work and rest seconds are shown as plain strings, for example "35" and "45" for 20
            // minutes at level 2.
            textoTimeEx.setText(Act10WEq.workSeconds);

            TextView textoTimeRest = dialog.findViewById(R.id.textTimeRest);
            textoTimeRest.setText(Act10WEq.restSeconds);

            // OK only dismisses the dialog. It does not clear isPaused or restart the countdown.
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog can also be closed by touching outside it or pressing back, because it is
            // set as cancelable.
            dialog.show();
        }
    }


}
