/*
 * Shows one fixed routine of fifteen exercises and runs a short start countdown before moving on
 * to the workout screen. onCreate reads the chosen duration and level from the "Workout"
 * preferences to pick a description, a level label and the exercise and rest seconds. It then
 * fills the public static routine and slot fields, binds them to the list rows and wires the
 * buttons. The start button calls startTimer, which builds a TickCountdown from remainingMillis;
 * pause, row clicks, back and lifecycle pauses act through the shared userPaused, leaving and
 * restartOnResume flags. When the countdown ends without a stop request, it opens ActFrags and
 * calls finishAffinity, while a banner ad is loaded into a container that is hidden when a
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

/**
 * The public static fields belong to the class, not the instance, so values written in onCreate
 * stay readable after this activity finishes and carry over to the next instance.
 */
public class M6_1Act extends AppCompatActivity {

    /**
     * Resource ids for the routine title, description, level label and header image, set in
     * onCreate and read again by InfoDialog. routineDescRes and levelRes keep their previous
     * values (0 in a fresh process) when no matching duration or level flag is true.
     */
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int levelRes;
    public static int imageRes;
    /**
     * Exercise and rest lengths in seconds, kept as strings because they go straight into setText;
     * the 20-minute intermediate branch, for example, sets "35" and "45".
     */
    public static String exerciseSecs;
    public static String restSecs;

    /**
     * Fifteen exercise slots, each with a title, a description, a gif source and a video value.
     * The slot number fixes the row it fills: title1 goes to text01, gif1 to gif01 and both to
     * layoutEjer01's detail screen. title1 is also the text that onFinish speaks.
     */
    public static String title1;
    public static String desc1;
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
     * Created and initialised in onCreate before any button can trigger speak, so every speak call
     * in this class finds it set.
     */
    private TextToSpeaker speech = null;
    private TextView countdownText;

    /**
     * Set by the pause, info, edit and exercise-row clicks; the running countdown checks it on
     * each tick and cancels itself, and onPause skips the automatic restart while it is set. Only
     * startTimer clears it.
     */
    private boolean userPaused = false;
    private ProgressBar progressBar;

    private TextView startText;
    /**
     * Set by the exercise-row clicks and onBackPressed. Like userPaused, it stops the countdown at
     * the next tick and makes onFinish return without navigating.
     */
    private boolean leaving = false;

    /**
     * Time left on the start countdown, 10 seconds at first. onTick overwrites it with each tick's
     * value, so a later startTimer resumes from the last tick rather than from 10 seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Only the latest countdown is referenced; startTimer cancels it before replacing it.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running, unpaused countdown and the next
     * onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Default preferences holding the "voz" and "pito" switches that gate speech and the alert
     * sound; both are read with true as the default.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Store named "Workout" holding the 15min/20min/25min and level1/level2/level3 booleans that
     * onCreate reads once.
     */
    SharedPreferences workoutPrefs;

    /**
     * Null until the runnable posted in onCreate runs loadBannerAd, which is why each lifecycle
     * method checks it first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container's pixel width to dp for an anchored adaptive banner, falling back to
     * the screen width when the container has no width yet. Example: 1080 px at density 2.625
     * gives 411.43, and the int cast truncates it to 411 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Private preference file holding the subscription flags, separate from "Workout" and from the
     * default preferences.
     */
    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE); }
    /**
     * Each call builds a new AdView and clears the container first, so the container holds at most
     * one banner. The size comes from buildAdSize after the view is added, using the container
     * width at that moment.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Pauses the banner, then decides whether the countdown must be restarted later; a countdown
     * stopped by the user or by navigation is left alone and stays stopped on return.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userPaused || leaving)) {
            // A direct cancel is needed here because userPaused and leaving are both false in this
            // case, so onTick would otherwise keep running while the activity is in the
            // background.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * restartOnResume is cleared before startTimer, so a later resume without a new pause does not
     * start another countdown; startTimer resumes from remainingMillis, the last tick before the
     * pause.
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
     * Destroys the banner only if it was created; adView is still null if the posted loadBannerAd
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Order matters: setContentView comes before every findViewById, and speech, defaultPrefs and
     * the views that startTimer uses are all assigned before any click that can call startTimer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Set portrait

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The ads SDK is initialised with a listener that does nothing, then the listed device id
        // is registered for test ads. The configuration is set before any ad request, which is
        // made only later by the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription booleans hides the banner area; each defaults to false
        // when absent, so with no stored flags the banner shows.
        if (isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until after the first layout pass, so buildAdSize can read
        // the container's measured width. The post is made whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once into a one-element array; only element 0 is ever read, and
        // nothing here writes back to the preferences.
        final boolean[] z15Min = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] z20Min = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] z25Min = {workoutPrefs.getBoolean("25min", false)};

        final boolean[] beginner = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] intermediate = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] advanced = {workoutPrefs.getBoolean("level3", false)};


        // The first true duration flag wins (15, then 20, then 25), and within it the first true
        // level flag. Each duration keeps exercise plus rest at one total: 60 s for 15 minutes, 80
        // s for 20 and 100 s for 25. Harder levels move seconds from rest to exercise, for example
        // 20+40, 25+35 and 30+30. If a duration is set but no level, levelRes and both seconds
        // keep their earlier values.
        if (z15Min[0] == true) {

            routineDescRes = R.string.Desc_PorMusculo_15;

            if (beginner[0] == true) {

                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";

            }else if (intermediate[0] == true) {

                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";

            }else if (advanced[0] == true) {

                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";

            }
        }else if (z20Min[0] == true) {
            routineDescRes = R.string.Desc_PorMusculo_20;

            if (beginner[0] == true) {

                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";

            }else if (intermediate[0] == true) {

                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";

            }else if (advanced[0] == true) {

                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";

            }
        }else if (z25Min[0] == true) {
            routineDescRes = R.string.Desc_PorMusculo_25;

            if (beginner[0] == true) {

                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";

            }else if (intermediate[0] == true) {

                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";

            }else if (advanced[0] == true) {

                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";

            }
        }

        // The image and title are the same for every duration and level; only the description,
        // level label and seconds vary.
        imageRes = R.drawable.clases_02;
        routineTitleRes = R.string.musculo_7;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        TextView secs = findViewById(R.id.level);
        secs.setText(levelRes);

            // Slot contents do not depend on the settings above. The resource suffixes are not in
            // slot order, so the on-screen order comes from the slot numbers; slot 12, for
            // example, uses the z56 entries after z93 in slot 11.
            title1 = getResources().getString(R.string.z02);
            desc1 = getResources().getString(R.string.Desc_z02);
            gif1 = ExerciseImages.exerciseImage02;
            video1 = StringConstants.exerciseVideo02;

            title2 = getResources().getString(R.string.z03);
            desc2 = getResources().getString(R.string.Desc_z03);
            gif2 = ExerciseImages.exerciseImage03;
            video2 = StringConstants.exerciseVideo03;

            title3 = getResources().getString(R.string.z08);
            desc3 = getResources().getString(R.string.Desc_z08);
            gif3 = ExerciseImages.exerciseImage08;
            video3 = StringConstants.exerciseVideo08;

            title4 = getResources().getString(R.string.z15);
            desc4 = getResources().getString(R.string.Desc_z15);
            gif4 = ExerciseImages.exerciseImage15;
            video4 = StringConstants.exerciseVideo15;

            title5 = getResources().getString(R.string.z22);
            desc5 = getResources().getString(R.string.Desc_z22);
            gif5 = ExerciseImages.exerciseImage22;
            video5 = StringConstants.exerciseVideo22;

            title6 = getResources().getString(R.string.z34);
            desc6 = getResources().getString(R.string.Desc_z34);
            gif6 = ExerciseImages.exerciseImage34;
            video6 = StringConstants.exerciseVideo34;

            title7 = getResources().getString(R.string.z59);
            desc7 = getResources().getString(R.string.Desc_z59);
            gif7 = ExerciseImages.exerciseImage59;
            video7 = StringConstants.exerciseVideo59;

            title8 = getResources().getString(R.string.z88);
            desc8 = getResources().getString(R.string.Desc_z88);
            gif8 = ExerciseImages.exerciseImage88;
            video8 = StringConstants.exerciseVideo88;

            title9 = getResources().getString(R.string.z89);
            desc9 = getResources().getString(R.string.Desc_z89);
            gif9 = ExerciseImages.exerciseImage89;
            video9 = StringConstants.exerciseVideo89;

            title10 = getResources().getString(R.string.z91);
            desc10 = getResources().getString(R.string.Desc_z91);
            gif10 = ExerciseImages.exerciseImage91;
            video10 = StringConstants.exerciseVideo91;

            title11 = getResources().getString(R.string.z93);
            desc11 = getResources().getString(R.string.Desc_z93);
            gif11 = ExerciseImages.exerciseImage93;
            video11 = StringConstants.exerciseVideo93;

            title12 = getResources().getString(R.string.z56);
            desc12 = getResources().getString(R.string.Desc_z56);
            gif12 = ExerciseImages.exerciseImage56;
            video12 = StringConstants.exerciseVideo56;

            title13 = getResources().getString(R.string.z38);
            desc13 = getResources().getString(R.string.Desc_z38);
            gif13 = ExerciseImages.exerciseImage38;
            video13 = StringConstants.exerciseVideo38;

            title14 = getResources().getString(R.string.z101);
            desc14 = getResources().getString(R.string.Desc_z101);
            gif14 = ExerciseImages.exerciseImage101;
            video14 = StringConstants.exerciseVideo101;

            title15 = getResources().getString(R.string.z105);
            desc15 = getResources().getString(R.string.Desc_z105);
            gif15 = ExerciseImages.exerciseImage105;
            video15 = StringConstants.exerciseVideo105;


            // Titles are bound slot by slot to views text01 through text15; a slot reassigned
            // above shows up in its row without further changes.
            TextView txt1 = findViewById(R.id.text01);
            txt1.setText(title1);
            TextView txt2 = findViewById(R.id.text02);
            txt2.setText(title2);
            TextView txt3 = findViewById(R.id.text03);
            txt3.setText(title3);
            TextView txt4 = findViewById(R.id.text04);
            txt4.setText(title4);
            TextView txt5 = findViewById(R.id.text05);
            txt5.setText(title5);
            TextView txt6 = findViewById(R.id.text06);
            txt6.setText(title6);
            TextView txt7 = findViewById(R.id.text07);
            txt7.setText(title7);
            TextView txt8 = findViewById(R.id.text08);
            txt8.setText(title8);
            TextView txt9 = findViewById(R.id.text09);
            txt9.setText(title9);
            TextView txt10 = findViewById(R.id.text10);
            txt10.setText(title10);
            TextView txt11 = findViewById(R.id.text11);
            txt11.setText(title11);
            TextView txt12 = findViewById(R.id.text12);
            txt12.setText(title12);
            TextView txt13 = findViewById(R.id.text13);
            txt13.setText(title13);
            TextView txt14 = findViewById(R.id.text14);
            txt14.setText(title14);
            TextView txt15 = findViewById(R.id.text15);
            txt15.setText(title15);

            // Glide.with(this) ties each gif load to this activity's lifecycle, and each source is
            // loaded into the GifImageView with the same slot number.
            GifImageView gif01 = findViewById(R.id.gif01);
            Glide.with(this).load(gif1).into(gif01);
            GifImageView gif02 = findViewById(R.id.gif02);
            Glide.with(this).load(gif2).into(gif02);
            GifImageView gif03 = findViewById(R.id.gif03);
            Glide.with(this).load(gif3).into(gif03);
            GifImageView gif04 = findViewById(R.id.gif04);
            Glide.with(this).load(gif4).into(gif04);
            GifImageView gif05 = findViewById(R.id.gif05);
            Glide.with(this).load(gif5).into(gif05);
            GifImageView gif06 = findViewById(R.id.gif06);
            Glide.with(this).load(gif6).into(gif06);
            GifImageView gif07 = findViewById(R.id.gif07);
            Glide.with(this).load(gif7).into(gif07);
            GifImageView gif08 = findViewById(R.id.gif08);
            Glide.with(this).load(gif8).into(gif08);
            GifImageView gif09 = findViewById(R.id.gif09);
            Glide.with(this).load(gif9).into(gif09);
            GifImageView gifView10 = findViewById(R.id.gif10);
            Glide.with(this).load(gif10).into(gifView10);
            GifImageView gifView11 = findViewById(R.id.gif11);
            Glide.with(this).load(gif11).into(gifView11);
            GifImageView gifView12 = findViewById(R.id.gif12);
            Glide.with(this).load(gif12).into(gifView12);
            GifImageView gifView13 = findViewById(R.id.gif13);
            Glide.with(this).load(gif13).into(gifView13);
            GifImageView gifView14 = findViewById(R.id.gif14);
            Glide.with(this).load(gif14).into(gifView14);
            GifImageView gifView15 = findViewById(R.id.gif15);
            Glide.with(this).load(gif15).into(gifView15);

            // Every row shows the same exerciseSecs, since the routine uses one exercise length;
            // the rest length appears only in InfoDialog.
            TextView secs01 = findViewById(R.id.secs01);
            secs01.setText(exerciseSecs);
            TextView secs02 = findViewById(R.id.secs02);
            secs02.setText(exerciseSecs);
            TextView secs03 = findViewById(R.id.secs03);
            secs03.setText(exerciseSecs);
            TextView secs04 = findViewById(R.id.secs04);
            secs04.setText(exerciseSecs);
            TextView secs05 = findViewById(R.id.secs05);
            secs05.setText(exerciseSecs);
            TextView secs06 = findViewById(R.id.secs06);
            secs06.setText(exerciseSecs);
            TextView secs07 = findViewById(R.id.secs07);
            secs07.setText(exerciseSecs);
            TextView secs08 = findViewById(R.id.secs08);
            secs08.setText(exerciseSecs);
            TextView secs09 = findViewById(R.id.secs09);
            secs09.setText(exerciseSecs);
            TextView secs10 = findViewById(R.id.secs10);
            secs10.setText(exerciseSecs);
            TextView secs11 = findViewById(R.id.secs11);
            secs11.setText(exerciseSecs);
            TextView secs12 = findViewById(R.id.secs12);
            secs12.setText(exerciseSecs);
            TextView secs13 = findViewById(R.id.secs13);
            secs13.setText(exerciseSecs);
            TextView secs14 = findViewById(R.id.secs14);
            secs14.setText(exerciseSecs);
            TextView secs15 = findViewById(R.id.secs15);
            secs15.setText(exerciseSecs);


            LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
            LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
            LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
            LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
            LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
            LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
            LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
            LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
            LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
            LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
            LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
            LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
            LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
            LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
            LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

            // Opens DetailActCls with the slot's four values under the keys "titulo", "desc",
            // "gif" and "video". Both flags are set first, so the countdown cancels itself on its
            // next tick and onPause does not mark it for restart. On return the user must press
            // start again, which resumes from remainingMillis.
            layoutEjer01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent = new Intent(M6_1Act.this, DetailActCls.class);
                    intent.putExtra("titulo", title1);
                    intent.putExtra("desc", desc1);
                    intent.putExtra("gif", gif1);
                    intent.putExtra("video", video1);
                    startActivity(intent);
                }
            });
            // Rows 2 to 15 repeat row 1's handler with their own slot's fields, so changing an
            // extra's key means changing all fifteen handlers.
            layoutEjer02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent2 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent2.putExtra("titulo", title2);
                    intent2.putExtra("desc", desc2);
                    intent2.putExtra("gif", gif2);
                    intent2.putExtra("video", video2);
                    startActivity(intent2);
                }
            });
            layoutEjer03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent3 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent3.putExtra("titulo", title3);
                    intent3.putExtra("desc", desc3);
                    intent3.putExtra("gif", gif3);
                    intent3.putExtra("video", video3);
                    startActivity(intent3);
                }
            });
            layoutEjer04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent4 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent4.putExtra("titulo", title4);
                    intent4.putExtra("desc", desc4);
                    intent4.putExtra("gif", gif4);
                    intent4.putExtra("video", video4);
                    startActivity(intent4);
                }
            });
            layoutEjer05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent5 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent5.putExtra("titulo", title5);
                    intent5.putExtra("desc", desc5);
                    intent5.putExtra("gif", gif5);
                    intent5.putExtra("video", video5);
                    startActivity(intent5);
                }
            });
            layoutEjer06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    userPaused = true;
                    leaving = true;
                    Intent intent6 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent6.putExtra("titulo", title6);
                    intent6.putExtra("desc", desc6);
                    intent6.putExtra("gif", gif6);
                    intent6.putExtra("video", video6);
                    startActivity(intent6);
                }
            });
            layoutEjer07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    userPaused = true;
                    leaving = true;
                    Intent intent7 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent7.putExtra("titulo", title7);
                    intent7.putExtra("desc", desc7);
                    intent7.putExtra("gif", gif7);
                    intent7.putExtra("video", video7);
                    startActivity(intent7);
                }
            });
            layoutEjer08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent8 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent8.putExtra("titulo", title8);
                    intent8.putExtra("desc", desc8);
                    intent8.putExtra("gif", gif8);
                    intent8.putExtra("video", video8);
                    startActivity(intent8);
                }
            });
            layoutEjer09.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent9 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent9.putExtra("titulo", title9);
                    intent9.putExtra("desc", desc9);
                    intent9.putExtra("gif", gif9);
                    intent9.putExtra("video", video9);
                    startActivity(intent9);
                }
            });
            layoutEjer10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent10 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent10.putExtra("titulo", title10);
                    intent10.putExtra("desc", desc10);
                    intent10.putExtra("gif", gif10);
                    intent10.putExtra("video", video10);
                    startActivity(intent10);
                }
            });
            layoutEjer11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent11 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent11.putExtra("titulo", title11);
                    intent11.putExtra("desc", desc11);
                    intent11.putExtra("gif", gif11);
                    intent11.putExtra("video", video11);
                    startActivity(intent11);
                }
            });
            layoutEjer12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent12 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent12.putExtra("titulo", title12);
                    intent12.putExtra("desc", desc12);
                    intent12.putExtra("gif", gif12);
                    intent12.putExtra("video", video12);
                    startActivity(intent12);
                }
            });
            layoutEjer13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent13 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent13.putExtra("titulo", title13);
                    intent13.putExtra("desc", desc13);
                    intent13.putExtra("gif", gif13);
                    intent13.putExtra("video", video13);
                    startActivity(intent13);
                }
            });
            layoutEjer14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent14 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent14.putExtra("titulo", title14);
                    intent14.putExtra("desc", desc14);
                    intent14.putExtra("gif", gif14);
                    intent14.putExtra("video", video14);
                    startActivity(intent14);
                }
            });
            layoutEjer15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    userPaused = true;
                    leaving = true;
                    Intent intent15 = new Intent(M6_1Act.this, DetailActCls.class);
                    intent15.putExtra("titulo", title15);
                    intent15.putExtra("desc", desc15);
                    intent15.putExtra("gif", gif15);
                    intent15.putExtra("video", video15);
                    startActivity(intent15);
                }
            });

            // The bar is rotated half a turn, so it is drawn from the opposite end. onTick feeds
            // it millis/100, which starts at 100 for the initial 10000 ms.
            progressBar = findViewById(R.id.progressBar);
            progressBar.setRotation(180f);
            countdownText = findViewById(R.id.timer);
            startText = findViewById(R.id.timer2);
            // The start label is shown until the first tick clears it, and countdownText then
            // takes the seconds.
            startText.setText(R.string.start);

            // init receives this activity as its context before any speak call.
            speech = new TextToSpeaker();
            speech.init(this);


            //BOTON CLOSE
            ImageView btnClose = findViewById(R.id.buttonClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes through onBackPressed, so the close button also sets leaving and
                    // returns to M6Act.
                    onBackPressed();
                }
            });

            //BOTON MENU
            ImageView btnMenu = findViewById(R.id.buttonMenu);
            btnMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MenuDialog is built with this activity and the result is not kept; unlike
                    // info and edit, this click leaves the countdown flags untouched.
                    new MenuDialog(M6_1Act.this);

                }
            });

            //BOTON EDITAR
            ImageView btnEditar = findViewById(R.id.buttonEditar);
            btnEditar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only userPaused is set, not leaving; the countdown still stops on its next
                    // tick, and onPause will not schedule a restart.
                    userPaused = true;
                    startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                }
            });

            // Assigned before startTimer can run, since startTimer and the pause handler both read
            // their switches from it.
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

            //BOTON I
            ImageView btnI = findViewById(R.id.buttonInfo);
            btnI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userPaused = true;
                    // InfoDialog shows itself from its constructor, so creating it is the whole
                    // call.
                    new M6_1Act.InfoDialog(M6_1Act.this);

                }
            });


            //BOTON S
            ImageView btnS = findViewById(R.id.continuar);
            btnS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts or resumes the countdown from remainingMillis; pressing it again
                    // cancels the current countdown and starts a new one from the last tick's
                    // value.
                    startTimer();
                }
            });


            //BOTON P
            ImageView btnP = findViewById(R.id.pausa);
            btnP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The pause phrase is spoken whenever "voz" is on, even if no countdown is
                    // running.
                    if (defaultPrefs.getBoolean("voz", true)) {
                        String text = getResources().getString(R.string.sn_pause);
                        speech.speak(text);
                    }
                    // The flag is read in onTick and onFinish; the countdown is not cancelled here.
                    userPaused = true;
                }
            });

        // Hands the launch intent to the inherited onNewIntent, which this class does not
        // override.
        onNewIntent(getIntent());
    }

    /**
     * Clears both stop flags, cancels any previous countdown and starts a new one for
     * remainingMillis, with 100 as the tick argument. The callbacks check the flags instead of
     * being cancelled from outside, so setting userPaused or leaving anywhere stops this countdown
     * at its next callback.
     */
    private void startTimer() {
        userPaused = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // A countdown that runs out after a pause or leave request does nothing, so no
                // sound, speech or navigation follows.
                if (userPaused || leaving) return;

                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first slot's title as the workout begins.
                    String text = title1;
                    speech.speak(text);
                }

                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity together with those below it in the task that share its affinity, while
                // the static fields stay set.
                Intent intent = new Intent(M6_1Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick is how pause and leave take effect, so they act
                // on the next tick rather than at once.
                if (userPaused || leaving) {
                    this.cancel();
                } else {
                    // Integer division floors the value: 7450 ms shows "7" and sets progress to 74
                    // (7450 / 100).
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick, so startTimer can resume from this point after a pause
                    // or a lifecycle restart.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The start phrase follows every start, including resumes and the automatic restart from
        // onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }
    /**
     * Reads a boolean from the subscription preferences, false when the key is missing.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }
    /**
     * Performs the same read as isPrefEnabled: a boolean from the subscription preferences, false
     * when missing.
     */
    public boolean isPrefFlagSet(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    /**
     * Non-static inner class used only through its constructor, which builds, fills and shows the
     * dialog. It reads the static routine fields, so it shows whatever onCreate last set.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to run before setContentView, which is why the title bar is
            // removed first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(transparent);
            dialog.setContentView(R.layout.dialog_info);
            // Full width, height fitted to the content, bottom gravity and the DialogAnimation
            // style; these window settings are applied after setContentView.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description come from the static resource ids, and both seconds from the
            // static strings; the rest length is shown only here.
            TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(routineTitleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);
            TextView secEx = dialog.findViewById(R.id.textTimeEx);
            secEx.setText(exerciseSecs);
            TextView secRest = dialog.findViewById(R.id.textTimeRest);
            secRest.setText(restSecs);
            TextView equip = dialog.findViewById(R.id.textCoach);
            // The equipment line shows one fixed string for every duration and level.
            equip.setText(R.string.sinEquipo);


            // OK dismisses the dialog; setCancelable(true) above also lets the back key close it.
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Does not call super. It sets leaving, so a running countdown stops at its next tick and
     * onFinish returns early, then finishes this activity and opens M6Act in its place.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, M6Act.class);
        startActivity(intent);
    }

}
