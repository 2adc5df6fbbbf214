/*
 * Shows one muscle-group workout screen and runs a 10-second lead-in countdown before the workout
 * starts. onCreate reads the saved duration and level flags to pick the description, level and
 * work/rest times, and fills fifteen exercise rows with titles, GIFs and times. Each exercise row
 * opens a detail screen. A circular countdown runs through startTimer and is governed by the
 * interrupted, leaving and restartOnResume flags, which the buttons and the pause/resume callbacks
 * set. When the countdown finishes, it announces the first exercise and replaces every open screen
 * with the next workout activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

public class M5_7Act extends AppCompatActivity {

    /**
     * Public static slots for the fifteen exercises, filled in onCreate. Being static, they keep
     * the last values written across instances, and the row listeners, InfoDialog and onFinish all
     * read them.
     */
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15;
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15;
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15;
    /**
     * Resource ids chosen in onCreate and read again by InfoDialog. levelRes and descRes keep
     * their earlier static values (0 at first) when no duration or level flag matches.
     */
    public static int imageRes, titleRes, descRes, levelRes;
    /**
     * Exercise and rest seconds held as text so they can go straight into TextViews. For example,
     * "20" and "40" for the 15-minute easy level.
     */
    public static String timeExRes, timeRestRes;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Speech helper created and initialised in onCreate. It is used for the pause, start and
     * first-exercise announcements.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, edit, info and exercise-row taps. When set, the next tick cancels the
     * countdown, and onPause does not schedule a restart.
     */
    private boolean interrupted = false;
    /**
     * Set when the screen is being left (back or exercise row). It stops the countdown exactly as
     * interrupted does.
     */
    private boolean leaving = false;
    /**
     * Milliseconds still to count. It starts at 10000 (10 s) and is updated on every tick, so
     * startTimer resumes from where it stopped instead of from the start.
     */
    private long timeLeft = 10000;
    /**
     * Current countdown, kept so startTimer and onPause can cancel it. This keeps two countdowns
     * from running at once.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was actually running. onResume clears it
     * and restarts.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences. "voz" enables spoken text and "pito" the alert sound, and both default
     * to true when unset.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Preferences file "Workout" holding the duration flags (15min/20min/25min) and level flags
     * (level1..level3) read in onCreate.
     */
    SharedPreferences workoutPrefs;

    //ADS
    private FrameLayout adContainer;
    /**
     * Banner created fresh by each loadAd call. onPause, onResume and onDestroy forward to it only
     * once it exists.
     */
    private AdView adView;

    /**
     * Works out an adaptive banner size from the container width converted to density-independent
     * pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 before the container has been laid out. In that case the full screen width
        // is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp. For example, 1080 px at density 2.75 gives 392 (the cast truncates 392.7).
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file that stores the subscription flags checked in onCreate.
     */
    private SharedPreferences getAppPrefs() {

        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

    }

    /**
     * Builds a new banner, places it as the only child of the container, sizes it and requests an
     * ad.
     */
    private void loadAd() {
        adView = new AdView(this);
        String adUnitID = "YOUR_AD_UNIT_ID";
        adView.setAdUnitId(adUnitID);
        // Clearing the container first means a repeated call replaces the old banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // AdMob
        AdSize adSize = buildAdSize();
        // The size is computed after the banner is attached, using the container's measured width
        // when one is available.
        adView.setAdSize(adSize);
        //Listo
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean from the subscription preferences file. A missing key counts as false.
     */
    public boolean isFlagSet(String flag) {

        return getAppPrefs().getBoolean(flag, false);

    }

    /**
     * Same lookup as isFlagSet. It returns false when the key is absent.
     */
    public boolean isFlagEnabled(String flag) {

        return getAppPrefs().getBoolean(flag, false);

    }

    /**
     * Builds the whole screen: ads, duration/level choice, exercise rows, countdown controls and
     * buttons, in that order. The countdown does not start here; it waits for the continue button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity while a
        // countdown is running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // AdMob
        final String TAG = "MyActivity";
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the mobile ads SDK. The completion listener is empty, so nothing here waits for
        // initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Set your test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
        // ------------------------------------------------------------------
        adContainer = findViewById(R.id.ad_view_container);

        //check for flagSet
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {

            // Any one of the four subscription flags hides the banner area. Otherwise it is shown.
            adContainer.setVisibility(View.GONE);

        } else {

            // loadAd is still posted below in both branches.
            adContainer.setVisibility(View.VISIBLE);

        }

        // AdMob
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the container so it runs after layout, when getWidth is non-zero for
                // buildAdSize.
                loadAd();
            }
        });

      // FOR SHARED PREFERENCES

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only the first true duration flag is used, checked in the order 15, 20, 25. Within a
        // duration, only the first true level among easy, medium and hard is used.
        Boolean is15min = workoutPrefs.getBoolean("15min", false);
        Boolean is20min = workoutPrefs.getBoolean("20min", false);
        Boolean is25min = workoutPrefs.getBoolean("25min", false);
        Boolean facil = workoutPrefs.getBoolean("level1", false);
        Boolean medio = workoutPrefs.getBoolean("level2", false);
        Boolean dificil = workoutPrefs.getBoolean("level3", false);

        // Each level's work and rest seconds add up to 60 here (20+40, 25+35, 30+30).
        if (is15min) {

            // Set the values for 15min workout duration
            descRes = R.string.Desc_PorMusculo_15;

            if (facil) {
                levelRes = R.string.levelFacil;
                // Set the work and rest times
                timeExRes = "20";
                timeRestRes = "40";

            } else if (medio) {
                levelRes = R.string.levelMedio;
                // Set the work and rest times
                timeExRes = "25";
                timeRestRes = "35";

            } else if (dificil) {
                levelRes = R.string.levelDificil;
                // Set the work and rest times
                timeExRes = "30";
                timeRestRes = "30";
            }

        } else if (is20min) {

            // For 20 minutes, each pair adds up to 80 (30+50, 35+45, 40+40).
            descRes = R.string.Desc_PorMusculo_20;

            if (facil) {
                levelRes = R.string.levelFacil;
                // Set the work and rest times
                timeExRes = "30";
                timeRestRes = "50";

            } else if (medio) {
                levelRes = R.string.levelMedio;
                // Set the work and rest times
                timeExRes = "35";
                timeRestRes = "45";

            } else if (dificil) {
                levelRes = R.string.levelDificil;
                // Set the work and rest times
                timeExRes = "40";
                timeRestRes = "40";
            }

        } else if (is25min) {

            // For 25 minutes, each pair adds up to 100 (35+65, 40+60, 45+55).
            descRes = R.string.Desc_PorMusculo_25;

            if (facil) {
                levelRes = R.string.levelFacil;
                // Set the work and rest times
                timeExRes = "35";
                timeRestRes = "65";

            } else if (medio) {
                levelRes = R.string.levelMedio;
                // Set the work and rest times
                timeExRes = "40";
                timeRestRes = "60";

            } else if (dificil) {
                levelRes = R.string.levelDificil;
                // Set the work and rest times
                timeExRes = "45";
                timeRestRes = "55";
            }
        }

        // SET INTENT LAYOUT
        imageRes = R.drawable.hiit_01;
        // Header image and title are fixed for this routine, while the description and level
        // depend on the flags above.
        titleRes = R.string.musculo_6;

        //SET LAYOUT
        ImageView imageView = findViewById(R.id.image);
        // setText with descRes or levelRes needs one of the duration and level flags to have
        // matched, here or on an earlier visit, so that the ids are set.
        imageView.setImageResource(imageRes);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);
        TextView textView2 = findViewById(R.id.desc);
        textView2.setText(descRes);
        TextView textView3 = findViewById(R.id.level);
        textView3.setText(levelRes);

        // Title and description for each exercise come from the same string resource, so each desc
        // equals its title.
        title1 = getResources().getString(R.string.bosu_07);
        desc1 = getResources().getString(R.string.bosu_07);
        gif1 = ExerciseImages.bosuImage07;
        video1 = StringConstants.bosuVideo07;

        title2 = getResources().getString(R.string.bosu_12);
        desc2 = getResources().getString(R.string.bosu_12);
        gif2 = ExerciseImages.bosuImage12;
        video2 = StringConstants.bosuVideo12;

        title3 = getResources().getString(R.string.bosu_22);
        desc3 = getResources().getString(R.string.bosu_22);
        gif3 = ExerciseImages.bosuImage22;
        video3 = StringConstants.bosuVideo22;

        title4 = getResources().getString(R.string.bosu_25);
        desc4 = getResources().getString(R.string.bosu_25);
        gif4 = ExerciseImages.bosuImage25;
        video4 = StringConstants.bosuVideo25;

        title5 = getResources().getString(R.string.bosu_26);
        desc5 = getResources().getString(R.string.bosu_26);
        gif5 = ExerciseImages.bosuImage26;
        video5 = StringConstants.bosuVideo26;

        title6 = getResources().getString(R.string.bosu_28);
        desc6 = getResources().getString(R.string.bosu_28);
        gif6 = ExerciseImages.bosuImage28;
        video6 = StringConstants.bosuVideo28;

        title7 = getResources().getString(R.string.bosu_32);
        desc7 = getResources().getString(R.string.bosu_32);
        gif7 = ExerciseImages.bosuImage32;
        video7 = StringConstants.bosuVideo32;

        title8 = getResources().getString(R.string.bosu_33);
        desc8 = getResources().getString(R.string.bosu_33);
        gif8 = ExerciseImages.bosuImage33;
        video8 = StringConstants.bosuVideo33;

        title9 = getResources().getString(R.string.bosu_34);
        desc9 = getResources().getString(R.string.bosu_34);
        gif9 = ExerciseImages.bosuImage34;
        video9 = StringConstants.bosuVideo34;

        title10 = getResources().getString(R.string.bosu_35);
        desc10 = getResources().getString(R.string.bosu_35);
        gif10 = ExerciseImages.bosuImage35;
        video10 = StringConstants.bosuVideo35;

        title11 = getResources().getString(R.string.bosu_36);
        desc11 = getResources().getString(R.string.bosu_36);
        gif11 = ExerciseImages.bosuImage36;
        video11 = StringConstants.bosuVideo36;

        title12 = getResources().getString(R.string.bosu_37);
        desc12 = getResources().getString(R.string.bosu_37);
        gif12 = ExerciseImages.bosuImage37;
        video12 = StringConstants.bosuVideo37;

        title13 = getResources().getString(R.string.bosu_50);
        desc13 = getResources().getString(R.string.bosu_50);
        gif13 = ExerciseImages.bosuImage50;
        video13 = StringConstants.bosuVideo50;

        title14 = getResources().getString(R.string.bosu_59);
        desc14 = getResources().getString(R.string.bosu_59);
        gif14 = ExerciseImages.bosuImage59;
        video14 = StringConstants.bosuVideo59;

        title15 = getResources().getString(R.string.bosu_60);
        desc15 = getResources().getString(R.string.bosu_60);
        gif15 = ExerciseImages.bosuImage60;
        video15 = StringConstants.bosuVideo60;

        //SET TEXTVIEWS EXERCISES
        TextView exerciseText1 = findViewById(R.id.text01);
        // Row N shows titleN. The fifteen rows match the fifteen static slots by number.
        exerciseText1.setText(title1);
        TextView exerciseText2 = findViewById(R.id.text02);
        exerciseText2.setText(title2);
        TextView exerciseText3 = findViewById(R.id.text03);
        exerciseText3.setText(title3);
        TextView exerciseText4 = findViewById(R.id.text04);
        exerciseText4.setText(title4);
        TextView exerciseText5 = findViewById(R.id.text05);
        exerciseText5.setText(title5);
        TextView exerciseText6 = findViewById(R.id.text06);
        exerciseText6.setText(title6);
        TextView exerciseText7 = findViewById(R.id.text07);
        exerciseText7.setText(title7);
        TextView exerciseText8 = findViewById(R.id.text08);
        exerciseText8.setText(title8);
        TextView exerciseText9 = findViewById(R.id.text09);
        exerciseText9.setText(title9);

        TextView exerciseText10 = findViewById(R.id.text10);
        exerciseText10.setText(title10);
        TextView exerciseText11 = findViewById(R.id.text11);
        exerciseText11.setText(title11);
        TextView exerciseText12 = findViewById(R.id.text12);
        exerciseText12.setText(title12);
        TextView exerciseText13 = findViewById(R.id.text13);
        exerciseText13.setText(title13);
        TextView exerciseText14 = findViewById(R.id.text14);
        exerciseText14.setText(title14);
        TextView exerciseText15 = findViewById(R.id.text15);
        exerciseText15.setText(title15);

        //SET GIF EXERCISES
        GifImageView gifImageView = findViewById(R.id.gif01);
        // Glide loads each stored GIF reference into the matching row's image view.
        Glide.with(this).load(gif1).into(gifImageView);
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

        //SET TEXTVIEWS TIMES EXERCISES
        TextView secs1 = findViewById(R.id.secs01);
        // Every row shows the same exercise time, because the time depends only on the duration
        // and level, not on the exercise.
        secs1.setText(timeExRes);
        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(timeExRes);
        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(timeExRes);
        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(timeExRes);
        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(timeExRes);
        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(timeExRes);
        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(timeExRes);
        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(timeExRes);
        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(timeExRes);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(timeExRes);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(timeExRes);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(timeExRes);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(timeExRes);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(timeExRes);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(timeExRes);

        //showExercises
        final LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        final LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        final LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        final LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        final LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        final LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        final LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        final LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        final LinearLayout layout9 = findViewById(R.id.layoutEjer09);

        final LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        //EXERCISE 1
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                // Setting both flags makes a running countdown cancel on its next tick and stops
                // onPause from scheduling a restart. On return, the timer stays stopped until
                // continue is pressed.
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                // The detail screen receives four extras under the keys titulo, desc, gif and
                // video. Rows 2 to 15 below follow the same pattern with their own slot numbers.
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                // Started on top of this activity, which stays in the back stack.
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 2
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 3
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 4
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 5
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 6
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 7
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 8
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 9
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 10
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 11
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 12
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 13
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 14
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                M5_7Act.this.startActivity(intent);
            }
        });
        //EXERCISE 15
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the timer while moving to the next activity
                interrupted = true;
                leaving = true;
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                M5_7Act.this.startActivity(intent);
            }
        });

        //TIMER CIRCULAR
        progressBar = findViewById(R.id.progressBar);
        // The half-turn makes the bar drain in the opposite direction from its default fill
        // direction as progress falls from 100 to 0.
        progressBar.setRotation(180);
        // timerText shows whole seconds left, and timerLabel shows the start prompt until the
        // first tick clears it.
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start); // Change Text
        // Inicializa TextToSpeak
        speech = new TextToSpeaker();
        // Initialised once here and reused by every speak call in this activity.
        speech.init(this);
        // Botón "Cerrar" ********************************************************************
        ImageView botCerrar = findViewById(R.id.buttonClose);
        // The close icon takes the same path as the system back button.
        botCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Botón "Menu" **********************************************************************
        ImageView botMenu = findViewById(R.id.buttonMenu);
        // Opens the shared menu dialog and leaves the countdown running.
        botMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M5_7Act.this);
            }
        });
        // Botón "Editar" ********************************************************************
        ImageView botEditar = findViewById(R.id.buttonEditar);
        // Opens the settings screen. Only interrupted is set, so the countdown stops at its next
        // tick and is not restarted on return.
        botEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true; // Stop Timer
                // The intent is built from the application context, not from this activity.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Preferencias de usuario *******************************************************
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Botón "Info" **********************************************************************
        ImageView botInfo = findViewById(R.id.buttonInfo);
        // Shows the routine's details and stops the countdown. Dismissing the dialog does not
        // restart it.
        botInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Stop Timer
                // InfoDialog shows itself in its constructor, so creating it is enough.
                new InfoDialog(M5_7Act.this);
            }
        });
        // Botón "Continuar" *****************************************************************
        ImageView botCont = findViewById(R.id.continuar);
        // Continue starts or resumes the countdown from timeLeft.
        botCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second press while running cancels the old countdown and starts a new one from
                // the latest timeLeft.
                startTimer();
            }
        });
        // Botón "Pausa" **********************************************************************
        ImageView botPausa = findViewById(R.id.pausa);
        // Pause announces itself when voice is enabled, then sets the flag that makes the next
        // tick cancel the countdown.
        botPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice defaults to on when the "voz" key has never been saved.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String stop = getResources().getString(R.string.sn_pause);
                    speech.speak(stop); // Speak text
                }
                // timeLeft keeps its value, so continue resumes from the same point.
                interrupted = true; // Stop Timer
            }
        });
        // Obtiene el intent que inicia esta actividad
        onNewIntent(getIntent());
    }//end OnCreate

    // TIMER CIRCULAR
    private void startTimer() {
        //TRAINER INIT VALUES
        interrupted = false;
        // Clearing both flags first is required: otherwise the new countdown's first tick would
        // see them set and cancel itself right away.
        leaving = false;
        // Cancels any earlier countdown so that only one instance updates the views and timeLeft.
        if (countdown != null) countdown.cancel();
        //TIMER COUNTDOWN
        countdown = new TickCountdown(timeLeft, 100) {
            // onTick receives the milliseconds remaining and mirrors them into the text, the
            // progress bar and timeLeft.
            @Override
            public void onTick(long millisUntilFinished) {
                // The stop flags are checked on every tick. This is how pause, info, edit, back
                // and row taps actually halt the countdown.
                if (!interrupted && !leaving) {
                    //INTERFACE UPDATE
                    timerText.setText((millisUntilFinished / 1000) + "");
                    // Integer division floors the seconds. For example, 4300 ms shows "4" and
                    // gives progress 43.
                    timerLabel.setText("");
                    // The progress unit is 100 ms, so the 10000 ms start gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    //TRAINER VALUES
                    timeLeft = millisUntilFinished;
                } else {
                    // Cancelling from inside the tick leaves timeLeft at the last value recorded.
                    cancel();
                }
            }//OnTick

            @Override
            public void onFinish() {
                // A finish that arrives after a stop request does nothing, so no sound, speech or
                // navigation happens.
                if (interrupted || leaving) return;
                //SOUND COUNTDOWN
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The alert plays when "pito" is on, which is the default.
                    AlertSound.playAlert(getApplicationContext());
                }
                //VOICE COUNTDOWN
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, since the workout begins with exercise
                    // 1.
                    String audioTitle = title1;
                    speech.speak(audioTitle); // Speak text
                }
                //TIMER EXCEPT
                progressBar.setProgress(0);
                // Move to the next activity
                Intent intent = new Intent(M5_7Act.this, ActFrags.class);
                // Opens the workout runner with no extras.
                M5_7Act.this.startActivity(intent);
                // Zero resources turn off the transition animation for this switch.
                M5_7Act.this.overridePendingTransition(0, 0);
                // Closes this activity and the ones below it with the same affinity, so back does
                // not return to this countdown.
                M5_7Act.this.finishAffinity(); // to close all activities
            }//OnFinish
        };
        // The start phrase below is spoken right after the countdown begins, whenever voice is
        // enabled.
        countdown.start();
        //INITIAL START COUNTDOWN
        if (defaultPrefs.getBoolean("voz", true)) {
            // This runs on every start, including a resume from pause or after onResume.
            String text = getResources().getString(R.string.start2);
            speech.speak(text); // Speak text
        }
    }// startTimer

    /**
     * Stops the countdown and goes to the routine list instead of the default back behaviour.
     * super is not called.
     */
    @Override
    public void onBackPressed() {
    // Disable the timer while moving to the next activity
    leaving = true;
    // finish only schedules the teardown, so starting the next activity afterwards still works.
    finish();
    // The list activity is started fresh, not brought back from the back stack.
    Intent intent = new Intent(M5_7Act.this, M5Act.class);
    M5_7Act.this.startActivity(intent);
    }

    /**
     * Frees the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() {

        // adView is null when the posted loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Pauses the banner and stops a running countdown when the screen loses focus.
     */
    @Override
    public void onPause() {

        if (adView != null) {
            adView.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // Only a running countdown is cancelled and flagged. One already stopped by a flag
            // stays stopped after resume.
            countdown.cancel();
            // timeLeft holds the last ticked value, so the restart continues from there.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause stopped, then resumes the banner.
     */
    @Override
    public void onResume() {

        super.onResume();
        // The flag is cleared before startTimer so a later resume does not restart it twice.
        if (restartOnResume) {
            restartOnResume = false;
            // Because startTimer speaks, voice users also hear the start phrase again after
            // returning to the screen.
            startTimer();
        }

        if (adView != null) {
            adView.resume();
        }
    }

    //Info Dialog
    public class InfoDialog {
        /**
         * Bottom-anchored, cancelable dialog with no title and a transparent background. It lists
         * the routine title, description, exercise time, rest time and coach label.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The width fills the screen and the height wraps the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the window's animation style through the attributes object before show.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Reads the static values chosen in onCreate, so it reflects the current duration and
        // level.
        TextView routineText = dialog.findViewById(R.id.textRutina);
        routineText.setText(titleRes);
        TextView descText = dialog.findViewById(R.id.textDesc);
        descText.setText(descRes);
        TextView timeExText = dialog.findViewById(R.id.textTimeEx);
        // The time strings are plain text such as "30", not resource ids.
        timeExText.setText(timeExRes);
        TextView timeRestText = dialog.findViewById(R.id.textTimeRest);
        timeRestText.setText(timeRestRes);
        TextView coachText = dialog.findViewById(R.id.textCoach);
        // The coach text is a fixed string resource for this routine.
        coachText.setText(R.string.bosu);
            // OK only dismisses the dialog. It does not touch the countdown flags.
            Button boton = dialog.findViewById(R.id.buttonOk);
            boton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shows the dialog as soon as it is built, so the caller does not keep a reference.
            dialog.show();
        }
    }
}
