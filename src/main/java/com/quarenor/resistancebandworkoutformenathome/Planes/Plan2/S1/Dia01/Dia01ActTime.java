/*
 * Shows the first day of a workout plan as a list of fifteen exercises, and runs a short start
 * countdown that then opens ActFrags. onCreate reads the saved level and equipment from the
 * "Plan02" preferences and fills public static fields with the day's times, titles, descriptions,
 * image and video references. Those values outlive the instance and are read by the row views, the
 * click handlers, the countdown and the info dialog. startTimer drives the countdown, and two
 * flags make it cancel itself on its next tick: row clicks set both, while the pause, settings and
 * info buttons set only isPaused. onPause and onResume stop the countdown and start it again
 * around leaving the screen. A banner ad fills a container unless a subscription flag is set in a
 * separate preferences file.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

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

public class Dia01ActTime extends AppCompatActivity {

    /**
     * Public static, so values set in onCreate stay after this instance is gone and any class can
     * read them. A later onCreate overwrites them, and a level or equipment branch that matches
     * nothing leaves the earlier values in place.
     */
    public static String numberDay;
    public static int dayTitle, planTitle, routineTitle, routineImage, planCoach;
    public static int routineDesc, levelTitle;
    /**
     * Second counts kept as strings because the shown code only passes them to setText.
     * timeExercise1 fills all fifteen rows and the info dialog; timeRest1 is shown only in the
     * dialog.
     */
    public static String timeExercise1, timeRest1, equipmentName;

    /**
     * Default preferences holding the "pito" and "voz" toggles, each read with a default of true.
     * It is assigned late in onCreate, but still before any click can reach startTimer, which
     * reads it.
     */
    private SharedPreferences appSettings;

    /**
     * Receives the banner. Its measured width sizes the ad, and its visibility follows the
     * subscription flags.
     */
    private FrameLayout adContainerView;

    /**
     * Created only by loadBanner, which runs from a posted task, so the lifecycle methods check it
     * for null before use.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units, the unit the adaptive
     * banner lookup takes, then asks for an anchored banner of that width in the current
     * orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // A width of zero means the container has not been laid out yet, so the full screen width
        // is used in its place.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // For example, 1080 pixels at density 3.0 gives 360. The cast drops any fraction, so 1000
        // pixels at density 2.75 gives 363.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A preferences file separate from "Plan02" and the default preferences. Here it is read only
     * for the subscription flags, and a missing key reads as false.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and requests an ad. Clearing the container first keeps it
     * to a single banner, and the size is set before loadAd because the ads library needs a size
     * before loading.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Created and initialised in onCreate before any button can trigger speech. Speech happens
     * only when the "voz" preference is on.
     */
    private TextToSpeaker tts = null;


    /**
     * Bound in onCreate; the countdown callbacks write to these three views on every tick.
     */
    private ProgressBar progressBar;
    private TextView secondsText;
    private TextView statusText;

    // Either flag cancels the running countdown on its next tick.
    private boolean isPaused = false;
    private boolean isDestroyed = false;
    /**
     * Remaining countdown time, starting at ten seconds. Each tick stores the latest value, so
     * startTimer after a pause resumes from what was left rather than from ten seconds.
     */
    private long timeLeftInMillis = 10000L;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a countdown that was still running; onResume clears it
     * and restarts the countdown.
     */
    private boolean restartOnResume = false;


    /**
     * Starts or resumes the countdown from timeLeftInMillis. Both flags are cleared first because
     * either one would make the new countdown cancel on its first tick. As a result, a start press
     * after a visit to a row's detail screen also continues the timer.
     */
    private void startTimer() {
        isPaused = false;
        isDestroyed = false;
        // Cancels the earlier countdown before its reference is replaced, since once replaced it
        // could no longer be reached to stop it.
        if (countdown != null) countdown.cancel();
        // The second argument, 100, matches the 100-millisecond units that onTick uses for the
        // progress value.
        countdown = new TickCountdown(timeLeftInMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown that reaches its end after a pause or a row click must not open the
                // next screen.
                if (isPaused || isDestroyed) return;

                // The sound cue plays when "pito" is on or was never saved.
                if (appSettings.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext());}

                // Speaks the first exercise's title, which onCreate set from the chosen equipment
                // set.
                if (appSettings.getBoolean("voz", true)) {tts.speak(exercise1Title);}

                // Empties the bar, then opens ActFrags with the transition animation turned off.
                progressBar.setProgress(0);
                Intent anim_rutinaGen = new Intent(Dia01ActTime.this, ActFrags.class);
                startActivity(anim_rutinaGen);
                overridePendingTransition(0, 0);
                // Closes this activity and the activities beneath it in the task that share its
                // affinity, so back does not lead here again.
                finishAffinity();


            }
            @Override
            public void onTick(long millisUntilFinished) {
                // This is where both flags take effect. Their setters never touch the countdown,
                // so it stops on the first tick after a flag is set, and timeLeftInMillis keeps
                // the value from the tick before.
                if (isPaused || isDestroyed) {
                    this.cancel();
                } else {
                    // Whole seconds by integer division: 9950 ms shows 9, and 999 ms shows 0.
                    secondsText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // Progress counts tenths of a second: 10000 ms gives 100, and 9950 ms gives
                    // 99.
                    int progress = (int)(millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeLeftInMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();
        // The start cue is spoken after the countdown begins, on every start, including the
        // automatic restart from onResume.
        if (appSettings.getBoolean("voz", true)) {
            String guide2 = getResources().getString(R.string.start2);
            tts.speak(guide2);
        }
    }


    /**
     * Fifteen slots of each kind, filled by the equipment branch in onCreate and read by the row
     * views, the click handlers and onFinish.
     */
    public static String     exercise1Title, exercise2Title, exercise3Title, exercise4Title,
            exercise5Title, exercise6Title, exercise7Title, exercise8Title,
            exercise9Title, exercise10Title,exercise11Title,exercise12Title,
            exercise13Title,exercise14Title,exercise15Title;

    public static String     exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc,
            exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc,
            exercise9Desc, exercise10Desc,exercise11Desc,exercise12Desc,
            exercise13Desc,exercise14Desc,exercise15Desc;

    public static String     exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif,
            exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif,
            exercise9Gif, exercise10Gif,exercise11Gif,exercise12Gif,
            exercise13Gif,exercise14Gif,exercise15Gif;

    public static String     exercise1Video, exercise2Video, exercise3Video, exercise4Video,
            exercise5Video, exercise6Video, exercise7Video, exercise8Video,
            exercise9Video, exercise10Video,exercise11Video,exercise12Video,
            exercise13Video,exercise14Video,exercise15Video;



    /**
     * Reads a flag from the subscription preferences and returns false when it is missing. It
     * gives the same result as isFlagEnabled; onCreate uses it only for the active-subscription
     * flag.
     */
    public boolean isTrueInPrefs(String key)
    {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Same lookup as isTrueInPrefs; onCreate calls it for the monthly, yearly and lifetime flags.
     */
    public boolean isFlagEnabled(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }

    /**
     * Leaves this screen and opens the plan list that matches the saved level. finish only marks
     * the activity to close once this method returns, so starting another activity afterwards
     * still works.
     */
    @Override
    public void onBackPressed() {
        finish();

        prefs  = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // Read again with the same defaults as onCreate. Only element 0 of each single-element
        // array is read, and level1 defaults to true, so missing keys lead to Plan2Act.
        boolean[] new_level1 = {prefs.getBoolean("level1", true)};
        boolean[] new_level2 = {prefs.getBoolean("level2", false)};
        boolean[] new_level3 = {prefs.getBoolean("level3", false)};


        // The first true level wins. If none is true, no activity is started and back only closes
        // this screen.
        if (new_level1[0]){
            Intent anim_plan_cat_facil = new Intent(Dia01ActTime.this, Plan2Act.class);
            startActivity(anim_plan_cat_facil);
        } else if (new_level2[0]){
            Intent anim_plan_cat_medio = new Intent(Dia01ActTime.this, Plan5Act.class);
            startActivity(anim_plan_cat_medio);
        } else if (new_level3[0]){
            Intent anim_plan_cat_dificil = new Intent(Dia01ActTime.this, Plan8Act.class);
            startActivity(anim_plan_cat_dificil);
        }


    }


    /**
     * Handle to the "Plan02" preferences, reassigned by onCreate and by onBackPressed before each
     * use.
     */
    SharedPreferences prefs;


    /**
     * Order matters here. The layout is set before any findViewById, and the level and equipment
     * statics are filled before the views that show them. tts and appSettings are ready before a
     * start press can reach startTimer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait orientation before the content view is built.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so the banner load posted below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Devices listed here receive test ads instead of live ones; the setting applies to ad
        // requests made after it is set.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();


        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any one of these three flags, or the active flag, hides the banner container. With all
        // four false or missing, the container is shown.
        boolean ads_activo_cancel_1 = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean ads_activo_cancel_2 = isFlagEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean ads_activo_cancel_3 = isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME);


        boolean productoComprado = isTrueInPrefs(SubsActivity.PREF_SUB_ACTIVE);


        if (ads_activo_cancel_1 || ads_activo_cancel_2 || ads_activo_cancel_3 || productoComprado) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }



        // Posted to the container's queue so loadBanner runs after onCreate returns, when the
        // container may already have a width for getAdSize; before layout its width is zero.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Level flags: level1 defaults to true and the others to false, so a fresh install takes
        // the first branch below.
        prefs  = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        boolean[] new_level1 = {prefs.getBoolean("level1", true)};
        boolean[] new_level2 = {prefs.getBoolean("level2", false)};
        boolean[] new_level3 = {prefs.getBoolean("level3", false)};



        // Equipment flags: equip1 defaults to true, so missing keys select the first exercise set.
        boolean[] new_equip1 = {prefs.getBoolean("equip1", true)};
        boolean[] new_equip2 = {prefs.getBoolean("equip2", false)};

        // The first true level wins and sets the label plus the exercise and rest seconds, each
        // pair adding up to 100. For example, level2 gives 40 and 60.
        if (new_level1[0]){
            levelTitle = R.string.levelFacil;
            timeExercise1 = "35";
            timeRest1 = "65";
        } else if (new_level2[0]) {
            levelTitle = R.string.levelMedio;
            timeExercise1 = "40";
            timeRest1 = "60";
        } else if (new_level3[0]) {
            levelTitle = R.string.levelDificil;
            timeExercise1 = "45";
            timeRest1 = "55";
        }

        // Fixed values for this day, shown here and reused by the info dialog.
        numberDay = "1";
        dayTitle = R.string.dia1;
        routineTitle = R.string.Chest_Shoulders;
        routineImage = R.drawable.clases_02;
        planTitle = R.string.planes_02;
        planCoach = R.string.planes_02_coach;
        routineDesc = R.string.Desc_PorMusculo_25;

        ImageView imgEjercicio = findViewById(R.id.image);
        imgEjercicio.setImageResource(routineImage);

        TextView titDia = findViewById(R.id.titulo);
        titDia.setText(routineTitle);

        TextView descDia = findViewById(R.id.desc);
        descDia.setText(routineDesc);

        TextView dificulDia = findViewById(R.id.level);
        dificulDia.setText(levelTitle);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(numberDay);



        // In this set, each title and description come from two separate resources.
        if (new_equip1[0]){
            equipmentName = getResources().getString(R.string.sinEquipo);
            exercise1Title = getResources().getString(R.string.z11);
            exercise1Desc = getResources().getString(R.string.Desc_z11);
            exercise1Gif = ExerciseImages.exerciseImage11;
            exercise1Video = StringConstants.exerciseVideo11;

            exercise2Title = getResources().getString(R.string.z21);
            exercise2Desc = getResources().getString(R.string.Desc_z21);
            exercise2Gif = ExerciseImages.exerciseImage21;
            exercise2Video = StringConstants.exerciseVideo21;

            exercise3Title = getResources().getString(R.string.z23);
            exercise3Desc = getResources().getString(R.string.Desc_z23);
            exercise3Gif = ExerciseImages.exerciseImage23;
            exercise3Video = StringConstants.exerciseVideo23;

            exercise4Title = getResources().getString(R.string.z37);
            exercise4Desc = getResources().getString(R.string.Desc_z37);
            exercise4Gif = ExerciseImages.exerciseImage37;
            exercise4Video = StringConstants.exerciseVideo37;

            exercise5Title = getResources().getString(R.string.z40);
            exercise5Desc = getResources().getString(R.string.Desc_z40);
            exercise5Gif = ExerciseImages.exerciseImage40;
            exercise5Video = StringConstants.exerciseVideo40;

            exercise6Title = getResources().getString(R.string.z55);
            exercise6Desc = getResources().getString(R.string.Desc_z55);
            exercise6Gif = ExerciseImages.exerciseImage55;
            exercise6Video = StringConstants.exerciseVideo55;

            exercise7Title = getResources().getString(R.string.z56);
            exercise7Desc = getResources().getString(R.string.Desc_z56);
            exercise7Gif = ExerciseImages.exerciseImage56;
            exercise7Video = StringConstants.exerciseVideo56;

            exercise8Title = getResources().getString(R.string.z02);
            exercise8Desc = getResources().getString(R.string.Desc_z02);
            exercise8Gif = ExerciseImages.exerciseImage02;
            exercise8Video = StringConstants.exerciseVideo02;

            exercise9Title = getResources().getString(R.string.z59);
            exercise9Desc = getResources().getString(R.string.Desc_z59);
            exercise9Gif = ExerciseImages.exerciseImage59;
            exercise9Video = StringConstants.exerciseVideo59;

            exercise10Title = getResources().getString(R.string.z75);
            exercise10Desc = getResources().getString(R.string.Desc_z75);
            exercise10Gif = ExerciseImages.exerciseImage67;
            exercise10Video = StringConstants.exerciseVideo67;

            exercise11Title = getResources().getString(R.string.z34);
            exercise11Desc = getResources().getString(R.string.Desc_z34);
            exercise11Gif = ExerciseImages.exerciseImage34;
            exercise11Video = StringConstants.exerciseVideo34;

            exercise12Title = getResources().getString(R.string.z91);
            exercise12Desc = getResources().getString(R.string.Desc_z91);
            exercise12Gif = ExerciseImages.exerciseImage91;
            exercise12Video = StringConstants.exerciseVideo91;

            exercise13Title = getResources().getString(R.string.z89);
            exercise13Desc = getResources().getString(R.string.Desc_z89);
            exercise13Gif = ExerciseImages.exerciseImage89;
            exercise13Video = StringConstants.exerciseVideo89;

            exercise14Title = getResources().getString(R.string.z88);
            exercise14Desc = getResources().getString(R.string.Desc_z88);
            exercise14Gif = ExerciseImages.exerciseImage88;
            exercise14Video = StringConstants.exerciseVideo88;

            exercise15Title = getResources().getString(R.string.z105);
            exercise15Desc = getResources().getString(R.string.Desc_z105);
            exercise15Gif = ExerciseImages.exerciseImage105;
            exercise15Video = StringConstants.exerciseVideo105;
        } else if (new_equip2[0]){
            equipmentName = getResources().getString(R.string.bandas);
            exercise1Title = getResources().getString(R.string.bandas_11);
            exercise1Desc = getResources().getString(R.string.bandas_11);
            exercise1Gif = ExerciseImages.resistanceBandImage11;
            exercise1Video = StringConstants.resistanceBandVideo11;

            exercise2Title = getResources().getString(R.string.bandas_16);
            exercise2Desc = getResources().getString(R.string.bandas_16);
            exercise2Gif = ExerciseImages.resistanceBandImage16;
            exercise2Video = StringConstants.resistanceBandVideo16;

            exercise3Title = getResources().getString(R.string.bandas_17);
            exercise3Desc = getResources().getString(R.string.bandas_17);
            exercise3Gif = ExerciseImages.resistanceBandImage17;
            exercise3Video = StringConstants.resistanceBandVideo17;

            exercise4Title = getResources().getString(R.string.bandas_29);
            exercise4Desc = getResources().getString(R.string.bandas_29);
            exercise4Gif = ExerciseImages.resistanceBandImage29;
            exercise4Video = StringConstants.resistanceBandVideo29;

            exercise5Title = getResources().getString(R.string.bandas_31);
            exercise5Desc = getResources().getString(R.string.bandas_31);
            exercise5Gif = ExerciseImages.resistanceBandImage31;
            exercise5Video = StringConstants.resistanceBandVideo31;

            exercise6Title = getResources().getString(R.string.bandas_02);
            exercise6Desc = getResources().getString(R.string.bandas_02);
            exercise6Gif = ExerciseImages.resistanceBandImage02;
            exercise6Video = StringConstants.resistanceBandVideo02;

            exercise7Title = getResources().getString(R.string.bandas_11);
            exercise7Desc = getResources().getString(R.string.bandas_11);
            exercise7Gif = ExerciseImages.resistanceBandImage11;
            exercise7Video = StringConstants.resistanceBandVideo11;

            exercise8Title = getResources().getString(R.string.bandas_12);
            exercise8Desc = getResources().getString(R.string.bandas_12);
            exercise8Gif = ExerciseImages.resistanceBandImage12;
            exercise8Video = StringConstants.resistanceBandVideo12;

            exercise9Title = getResources().getString(R.string.bandas_16);
            exercise9Desc = getResources().getString(R.string.bandas_16);
            exercise9Gif = ExerciseImages.resistanceBandImage16;
            exercise9Video = StringConstants.resistanceBandVideo16;

            exercise10Title = getResources().getString(R.string.bandas_17);
            exercise10Desc = getResources().getString(R.string.bandas_17);
            exercise10Gif = ExerciseImages.resistanceBandImage17;
            exercise10Video = StringConstants.resistanceBandVideo17;

            exercise11Title = getResources().getString(R.string.bandas_18);
            exercise11Desc = getResources().getString(R.string.bandas_18);
            exercise11Gif = ExerciseImages.resistanceBandImage18;
            exercise11Video = StringConstants.resistanceBandVideo18;

            exercise12Title = getResources().getString(R.string.bandas_19);
            exercise12Desc = getResources().getString(R.string.bandas_19);
            exercise12Gif = ExerciseImages.resistanceBandImage19;
            exercise12Video = StringConstants.resistanceBandVideo19;

            exercise13Title = getResources().getString(R.string.bandas_20);
            exercise13Desc = getResources().getString(R.string.bandas_20);
            exercise13Gif = ExerciseImages.resistanceBandImage20;
            exercise13Video = StringConstants.resistanceBandVideo20;

            exercise14Title = getResources().getString(R.string.bandas_25);
            exercise14Desc = getResources().getString(R.string.bandas_25);
            exercise14Gif = ExerciseImages.resistanceBandImage25;
            exercise14Video = StringConstants.resistanceBandVideo25;

            exercise15Title = getResources().getString(R.string.bandas_26);
            exercise15Desc = getResources().getString(R.string.bandas_26);
            exercise15Gif = ExerciseImages.resistanceBandImage26;
            exercise15Video = StringConstants.resistanceBandVideo26;
        }



        // Each text view number matches the exercise slot it shows, from whichever set was chosen.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Glide loads each reference into its view asynchronously, bound to this activity's
        // lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifImageView15);

        // Every row shows the same per-exercise time for the chosen level.
        TextView  time01 = findViewById(R.id.secs01);
        time01.setText(timeExercise1);
        TextView  time02 =  findViewById(R.id.secs02);
        time02.setText(timeExercise1);
        TextView  time03 =  findViewById(R.id.secs03);
        time03.setText(timeExercise1);
        TextView  time04 =  findViewById(R.id.secs04);
        time04.setText(timeExercise1);
        TextView  time05 =  findViewById(R.id.secs05);
        time05.setText(timeExercise1);
        TextView  time06 =  findViewById(R.id.secs06);
        time06.setText(timeExercise1);
        TextView   time07 =  findViewById(R.id.secs07);
        time07.setText(timeExercise1);
        TextView   time08 =  findViewById(R.id.secs08);
        time08.setText(timeExercise1);
        TextView   time09 =  findViewById(R.id.secs09);
        time09.setText(timeExercise1);
        TextView  time10 =  findViewById(R.id.secs10);
        time10.setText(timeExercise1);
        TextView  time11 =  findViewById(R.id.secs11);
        time11.setText(timeExercise1);
        TextView  time12 =  findViewById(R.id.secs12);
        time12.setText(timeExercise1);
        TextView  time13 =  findViewById(R.id.secs13);
        time13.setText(timeExercise1);
        TextView  time14 =  findViewById(R.id.secs14);
        time14.setText(timeExercise1);
        TextView  time15 =  findViewById(R.id.secs15);
        time15.setText(timeExercise1);





        // Each row opens the detail screen for its own slot; all fifteen handlers below follow the
        // same pattern.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer010 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer011 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer012 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer013 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer014 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer015 = findViewById(R.id.layoutEjer15);


        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so the countdown cancels on its next tick. onPause then sees
                // them and does not arrange a restart, so on return the user has to press start
                // again.
                isPaused = true;
                isDestroyed = true;

                // The detail screen receives the slot's four values under the keys titulo, desc,
                // gif and video.
                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise1Title);
                i.putExtra("desc", exercise1Desc);
                i.putExtra("gif", exercise1Gif);
                i.putExtra("video", exercise1Video);

                startActivity(i);
            }
        });


        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i2 = new Intent(Dia01ActTime.this, DetailActCls.class);

                i2.putExtra("titulo", exercise2Title);
                i2.putExtra("desc", exercise2Desc);
                i2.putExtra("gif", exercise2Gif);

                i2.putExtra("video", exercise2Video);


                startActivity(i2);


            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i3 = new Intent(Dia01ActTime.this, DetailActCls.class);

                i3.putExtra("titulo", exercise3Title);
                i3.putExtra("desc", exercise3Desc);
                i3.putExtra("gif", exercise3Gif);
                i3.putExtra("video", exercise3Video);

                startActivity(i3);


            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isDestroyed = true;

                Intent i4 = new Intent(Dia01ActTime.this, DetailActCls.class);

                i4.putExtra("titulo", exercise4Title);
                i4.putExtra("desc", exercise4Desc);
                i4.putExtra("gif", exercise4Gif);
                i4.putExtra("video", exercise4Video);

                startActivity(i4);


            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i5 = new Intent(Dia01ActTime.this, DetailActCls.class);

                i5.putExtra("titulo", exercise5Title);
                i5.putExtra("desc", exercise5Desc);
                i5.putExtra("gif", exercise5Gif);
                i5.putExtra("video", exercise5Video);


                startActivity(i5);


            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPaused = true;
                isDestroyed = true;

                Intent i6 = new Intent(Dia01ActTime.this, DetailActCls.class);

                i6.putExtra("titulo", exercise6Title);
                i6.putExtra("desc", exercise6Desc);
                i6.putExtra("gif", exercise6Gif);
                i6.putExtra("video", exercise6Video);

                startActivity(i6);


            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise7Title);
                i.putExtra("desc", exercise7Desc);
                i.putExtra("gif", exercise7Gif);
                i.putExtra("video", exercise7Video);
                startActivity(i);

            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise8Title);
                i.putExtra("desc", exercise8Desc);
                i.putExtra("gif", exercise8Gif);
                i.putExtra("video", exercise8Video);

                startActivity(i);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise9Title);
                i.putExtra("desc", exercise9Desc);
                i.putExtra("gif", exercise9Gif);
                i.putExtra("video", exercise9Video);

                startActivity(i);
            }
        });

        ejer010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);
                i.putExtra("titulo", exercise10Title);
                i.putExtra("desc", exercise10Desc);
                i.putExtra("gif", exercise10Gif);
                i.putExtra("video", exercise10Video);

                startActivity(i);
            }
        });

        ejer011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise11Title);
                i.putExtra("desc", exercise11Desc);
                i.putExtra("gif", exercise11Gif);
                i.putExtra("video", exercise11Video);

                startActivity(i);
            }
        });

        ejer012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise12Title);
                i.putExtra("desc", exercise12Desc);
                i.putExtra("gif", exercise12Gif);
                i.putExtra("video", exercise12Video);


                startActivity(i);
            }
        });

        ejer013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise13Title);
                i.putExtra("desc", exercise13Desc);
                i.putExtra("gif", exercise13Gif);
                i.putExtra("video", exercise13Video);

                startActivity(i);
            }
        });

        ejer014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise14Title);
                i.putExtra("desc", exercise14Desc);
                i.putExtra("gif", exercise14Gif);
                i.putExtra("video", exercise14Video);

                startActivity(i);
            }
        });

        ejer015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isDestroyed = true;

                Intent i = new Intent(Dia01ActTime.this, DetailActCls.class);

                i.putExtra("titulo", exercise15Title);
                i.putExtra("desc", exercise15Desc);
                i.putExtra("gif", exercise15Gif);
                i.putExtra("video", exercise15Video);

                startActivity(i);
            }
        });


        // The countdown callbacks write to these views, so they are bound here before any start
        // press.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar's fill is drawn from the opposite side.
        progressBar.setRotation(180);
        secondsText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The status line shows the start prompt until the first tick clears it.
        statusText.setText(R.string.start);
        // The speech engine is set up once here; startTimer, onFinish and the pause button use it.
        tts = new TextToSpeaker();
        tts.init(this);




        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon takes the same path as the system back action.
                onBackPressed();

            }
        });

        ImageView buttonMenu  = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown flags are not touched here, so a running timer keeps going behind
                // the menu.
                new MenuDialog(Dia01ActTime.this);


            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isPaused is set. The countdown stops on its next tick, and onPause sees the
                // flag and does not arrange a restart.
                isPaused = true;
                Intent  new_configuration = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(new_configuration);

            }
        });

        // Must be assigned before startTimer or the pause handler runs; both run only from clicks,
        // which arrive after onCreate.
        appSettings = PreferenceManager.
                getDefaultSharedPreferences(this);


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is paused before the info dialog opens, and closing the dialog
                // does not resume it.
                isPaused = true;
                new InfoDialog(Dia01ActTime.this);
            }
        });

        ImageView iniciar  = findViewById(R.id.continuar);
        iniciar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Starts the first countdown, or resumes a stopped one from its remaining time.
                startTimer();
            }
        });

        ImageView pausa  = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The pause cue is spoken whenever voice is on, even if no countdown is running.
                if (appSettings.getBoolean("voz", true)) {
                    String guide = getResources().getString(R.string.sn_pause);
                    tts.speak(guide);
                }

                // Sets only a flag. The countdown stops at its next tick, and the start button
                // resumes it from timeLeftInMillis.
                isPaused = true;
            }
        });



        // Passes the launching intent to onNewIntent; this class defines no override of it.
        onNewIntent(getIntent());



    }



    /**
     * Releases the banner and stops the countdown before the base class tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * Pauses the banner first. The check below acts only when no flag has already stopped the
     * countdown.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isDestroyed)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Calls the base method first, then restarts a countdown that onPause stopped. startTimer
     * resumes from timeLeftInMillis and speaks the start cue again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }

        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Creating an instance builds, fills and shows the dialog inside the constructor; the callers
     * do not keep the instance.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            // The title feature must be requested before setContentView, because Android rejects
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Back can also close the dialog.
            dialog.setCancelable(true);

            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width and content height, applied after the content view is set.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // The dialog style supplies the enter and exit animation, and the window sits at the
            // bottom of the screen.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // Filled from the statics set in onCreate, so it shows the current level's exercise
            // and rest seconds.
            TextView dia = dialog.findViewById(R.id.textDia);
            dia.setText(numberDay);
            TextView planes = dialog.findViewById(R.id.textPlanes);
            planes.setText(planTitle);
            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(routineTitle);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDesc);
            TextView time =  dialog.findViewById(R.id.textTimeEx);
            time.setText(timeExercise1);
            TextView timeRest =  dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(timeRest1);





            // OK only dismisses the dialog; the countdown stays paused until start is pressed.
            Button buttonClose = dialog.findViewById(R.id.buttonOk);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }



}
