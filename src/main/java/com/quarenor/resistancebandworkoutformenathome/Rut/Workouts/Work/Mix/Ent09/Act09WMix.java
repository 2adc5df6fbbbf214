/*
 * Shows a fifteen-exercise resistance band routine as a start screen with a ten-second lead-in
 * countdown, then hands off to the exercise player. onCreate reads the time and level choices from
 * the "Workout" preferences to pick the seconds of work and rest. It fills public static fields
 * with each exercise's title, description, image and video, binds them to the rows and wires the
 * buttons. The interrupted and exiting flags are shared by the click handlers, the lifecycle
 * callbacks and the countdown: a handler that pauses or leaves sets them, the next tick cancels
 * the countdown, and startTimer clears them and resumes from remainingMillis. An adaptive banner
 * ad is loaded once the layout has a width, and it follows the activity's pause, resume and
 * destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act09WMix extends AppCompatActivity {
    /**
     * Per-slot exercise data, static so it outlives this instance and holds the last routine
     * shown; onCreate fills slots 1 to 15, each row's click handler passes its slot to the detail
     * screen, and onFinish speaks title1.
     */
    public static String title1,title2,title3,title4,title5,title6,title7,title8,title9,title10,title11,title12,title13,title14,title15;
    public static String desc1,desc2,desc3,desc4,desc5,desc6,desc7,desc8,desc9,desc10,desc11,desc12,desc13,desc14,desc15;
    public static String gif1,gif2,gif3,gif4,gif5,gif6,gif7,gif8,gif9,gif10,gif11,gif12,gif13,gif14,gif15;
    public static String video1,video2,video3,video4,video5,video6,video7,video8,video9,video10,video11,video12,video13,video14,video15;
    /**
     * Seconds of work and rest per exercise, kept as strings because they are only shown as text;
     * the time and level branch in onCreate sets them, e.g. 25 minutes at the medium level gives
     * "40" and "60".
     */
    public static String exerciseSecs, restSecs;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info and settings buttons and by every exercise row; the next tick cancels
     * the countdown, and onFinish does nothing while it is true. Only startTimer clears it.
     */
    private boolean interrupted = false;
    /**
     * Set when leaving the screen by back, close or an exercise row; like interrupted it stops the
     * countdown and keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;
    /**
     * Milliseconds left in the lead-in, starting at 10000 and overwritten on each tick, so a
     * countdown cut off by pause or by leaving resumes from the last tick's value rather than from
     * ten seconds again.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown nobody asked to stop; onResume clears it and
     * restarts.
     */
    private boolean restartOnResume = false;
    /**
     * Resource ids chosen in onCreate; the routine title, description and level feed the header
     * views and, through these static fields, InfoDialog.
     */
    public static int headerImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int levelRes;
    public static int coachRes;
    private FrameLayout adContainer;
    private AdView adView;



    /**
     * Converts the container width to density-independent pixels for an anchored adaptive banner.
     * Example: a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, truncated to
     * 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container reports 0 before it has been laid out; the full screen width in pixels is
        // used then instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; this file holds the purchase flags read by hasFlag and
     * hasStoredFlag.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Builds a fresh AdView, puts it into the container, sizes it from the container width and
     * requests an ad. It needs adContainer to be set and laid out, which is why onCreate posts it
     * rather than calling it directly.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing the container first means a second call replaces the banner instead of stacking
        // another one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean from the purchase preferences; a key that was never stored reads as false,
     * so a user with no stored purchase sees the banner.
     */
    public boolean hasFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same preferences file in the same way as hasFlag, with false for a missing key.
     */
    public boolean hasStoredFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    @Override
    public void onPause() {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the activity's own onPause and resumed after its onResume, so it
        // is only active while the activity is in the foreground.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a countdown that onPause cut off is restarted here; one stopped by pause, info,
        // settings or an exercise row stays stopped until the continue button is tapped.
        if (restartOnResume) {
            restartOnResume = false;
            // startTimer resumes from remainingMillis and, when voice is on, speaks the start cue
            // again.
            startTimer();
        }
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        BaseAdView adView = this.adView;
        if (adView != null) {
            // Releases the banner's resources; it is done before super.onDestroy so the ad goes
            // away while the activity is still intact.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout is locked to portrait, so a rotation never recreates the activity
        // mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The listener is empty, so nothing waits on initialization; the banner request posted
        // below goes out regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for ad requests made through the SDK.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(new String[] {"ABCDEF012345"}))
                .build());

        // Any one of the four purchase flags being true hides the whole container; only all four
        // false shows it.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide the banner for users with an active purchase
        if (hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY) || hasStoredFlag(SubsActivity.PREF_SUB_YEARLY) || hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until after the first layout pass, when computeAdSize can read
        // the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Holds the time and level choices; each key reads as false when absent.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Time flags are tested in the order 15, 20, then 25 minutes, and level flags easy,
        // medium, then hard, so when several are set the first in that order wins. If no time flag
        // is set, or no level flag within the chosen time, nothing here runs and the static fields
        // keep what an earlier run left in them.
        boolean[] time15min = new boolean[]{workoutPrefs.getBoolean("15min", false)};
        boolean[] time20min = new boolean[]{workoutPrefs.getBoolean("20min", false)};
        boolean[] time25min = new boolean[]{workoutPrefs.getBoolean("25min", false)};
        boolean[] levelFacil = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] levelMedio = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] levelDificil = new boolean[]{workoutPrefs.getBoolean("level3", false)};

        // Worked case: 15min false and 20min true selects the 20-minute description; then level1
        // false and level2 true gives 35 seconds of work and 45 of rest.
        if (!time15min[0]) {
            if (time20min[0]) {
                routineDescRes = R.string.Desc_PorMusculo_20;
                if (!levelFacil[0]) {
                    if (levelMedio[0]) {
                        levelRes = R.string.levelMedio;
                        exerciseSecs = "35";
                        restSecs = "45";
                    } else if (levelDificil[0]) {
                        levelRes = R.string.levelDificil;
                        exerciseSecs = "40";
                        restSecs = "40";
                    }
                } else {
                    levelRes = R.string.levelFacil;
                    exerciseSecs = "30";
                    restSecs = "50";
                }
            } else if (time25min[0]) {
                routineDescRes = R.string.Desc_PorMusculo_25;
                if (levelFacil[0]) {
                    levelRes = R.string.levelFacil;
                    exerciseSecs = "35";
                    restSecs = "65";
                } else if (levelMedio[0]) {
                    levelRes = R.string.levelMedio;
                    exerciseSecs = "40";
                    restSecs = "60";
                } else if (levelDificil[0]) {
                    levelRes = R.string.levelDificil;
                    exerciseSecs = "45";
                    restSecs = "55";
                }
            }
        } else {
            // 15-minute plan: easy 20/40, medium 25/35, hard 30/30 seconds of work and rest.
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (!levelFacil[0]) {
                if (levelMedio[0]) {
                    levelRes = R.string.levelMedio;
                    exerciseSecs = "25";
                    restSecs = "35";
                } else if (levelDificil[0]) {
                    levelRes = R.string.levelDificil;
                    exerciseSecs = "30";
                    restSecs = "30";
                }
            } else {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            }
        }

        // Header image, title and coach are fixed for this routine, whatever time or level was
        // picked.
        headerImageRes = R.drawable.bandas_09;
        routineTitleRes = R.string.clases_09;
        coachRes = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(headerImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each slot takes its title and description from string resources and its image and video
        // strings from ExerciseImages and StringConstants; slots 1 to 7 use the z-series, slots 8
        // to 15 the band series.
        title1 = getResources().getString(R.string.z01);
        desc1 = getResources().getString(R.string.Desc_z01);
        gif1 = menu.ExerciseImages.exerciseImage01;
        video1 = StringConstants.exerciseVideo01;

        title2 = getResources().getString(R.string.z07);
        desc2 = getResources().getString(R.string.Desc_z07);
        gif2 = menu.ExerciseImages.exerciseImage07;
        video2 = StringConstants.exerciseVideo07;

        title3 = getResources().getString(R.string.z15);
        desc3 = getResources().getString(R.string.Desc_z15);
        gif3 = menu.ExerciseImages.exerciseImage15;
        video3 = StringConstants.exerciseVideo15;

        title4 = getResources().getString(R.string.z19);
        desc4 = getResources().getString(R.string.Desc_z19);
        gif4 = menu.ExerciseImages.exerciseImage19;
        video4 = StringConstants.exerciseVideo19;

        title5 = getResources().getString(R.string.z22);
        desc5 = getResources().getString(R.string.Desc_z22);
        gif5 = menu.ExerciseImages.exerciseImage22;
        video5 = StringConstants.exerciseVideo22;

        title6 = getResources().getString(R.string.z32);
        desc6 = getResources().getString(R.string.Desc_z32);
        gif6 = menu.ExerciseImages.exerciseImage32;
        video6 = StringConstants.exerciseVideo32;

        title7 = getResources().getString(R.string.z34);
        desc7 = getResources().getString(R.string.Desc_z34);
        gif7 = menu.ExerciseImages.exerciseImage34;
        video7 = StringConstants.exerciseVideo34;

        // For slots 8 to 15 the description is read from the same string resource as the title.
        title8 = getResources().getString(R.string.bandas_04);
        desc8 = getResources().getString(R.string.bandas_04);
        gif8 = menu.ExerciseImages.resistanceBandImage04;
        video8 = StringConstants.resistanceBandVideo04;

        title9 = getResources().getString(R.string.bandas_28);
        desc9 = getResources().getString(R.string.bandas_28);
        gif9 = menu.ExerciseImages.resistanceBandImage28;
        video9 = StringConstants.resistanceBandVideo28;

        title10 = getResources().getString(R.string.bandas_29);
        desc10 = getResources().getString(R.string.bandas_29);
        gif10 = menu.ExerciseImages.resistanceBandImage29;
        video10 = StringConstants.resistanceBandVideo29;

        title11 = getResources().getString(R.string.bandas_31);
        desc11 = getResources().getString(R.string.bandas_31);
        gif11 = menu.ExerciseImages.resistanceBandImage31;
        video11 = StringConstants.resistanceBandVideo31;

        title12 = getResources().getString(R.string.bandas_04);
        desc12 = getResources().getString(R.string.bandas_04);
        gif12 = menu.ExerciseImages.resistanceBandImage04;
        video12 = StringConstants.resistanceBandVideo04;

        title13 = getResources().getString(R.string.bandas_28);
        desc13 = getResources().getString(R.string.bandas_28);
        gif13 = menu.ExerciseImages.resistanceBandImage28;
        video13 = StringConstants.resistanceBandVideo28;

        title14 = getResources().getString(R.string.bandas_29);
        desc14 = getResources().getString(R.string.bandas_29);
        gif14 = menu.ExerciseImages.resistanceBandImage29;
        video14 = StringConstants.resistanceBandVideo29;

        title15 = getResources().getString(R.string.bandas_31);
        desc15 = getResources().getString(R.string.bandas_31);
        gif15 = menu.ExerciseImages.resistanceBandImage31;
        video15 = StringConstants.resistanceBandVideo31;

        // Row titles are bound from the static fields just filled, so this must come after the
        // slot assignments.
        TextView title01 = findViewById(R.id.text01);
        title01.setText(title1);

        TextView title02 = findViewById(R.id.text02);
        title02.setText(title2);

        TextView title03 = findViewById(R.id.text03);
        title03.setText(title3);

        TextView title04 = findViewById(R.id.text04);
        title04.setText(title4);

        TextView title05 = findViewById(R.id.text05);
        title05.setText(title5);

        TextView title06 = findViewById(R.id.text06);
        title06.setText(title6);

        TextView title07 = findViewById(R.id.text07);
        title07.setText(title7);

        TextView title08 = findViewById(R.id.text08);
        title08.setText(title8);

        TextView title09 = findViewById(R.id.text09);
        title09.setText(title9);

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

        // Glide loads each image string into its row view and ties the request to this activity's
        // lifecycle, so loads stop when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif9)
                .into(gif09);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10)
                .into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11)
                .into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12)
                .into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13)
                .into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14)
                .into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(gifView15);

        // Every row shows the same per-exercise seconds chosen by the level branch.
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

        // Opening an exercise sets both flags, so a running countdown cancels on its next tick and
        // onPause schedules no restart. The detail screen receives the slot's data under the keys
        // "titulo", "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title1);
                bundle.putString("desc", desc1);
                bundle.putString("gif", gif1);
                bundle.putString("video", video1);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        // Rows 2 to 15 behave like row 1 and differ only in the slot they pass on.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title2);
                bundle.putString("desc", desc2);
                bundle.putString("gif", gif2);
                bundle.putString("video", video2);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title3);
                bundle.putString("desc", desc3);
                bundle.putString("gif", gif3);
                bundle.putString("video", video3);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title4);
                bundle.putString("desc", desc4);
                bundle.putString("gif", gif4);
                bundle.putString("video", video4);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title5);
                bundle.putString("desc", desc5);
                bundle.putString("gif", gif5);
                bundle.putString("video", video5);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title6);
                bundle.putString("desc", desc6);
                bundle.putString("gif", gif6);
                bundle.putString("video", video6);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title7);
                bundle.putString("desc", desc7);
                bundle.putString("gif", gif7);
                bundle.putString("video", video7);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        // From this row on the rows hand over band exercises, whose description equals the title.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title8);
                bundle.putString("desc", desc8);
                bundle.putString("gif", gif8);
                bundle.putString("video", video8);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title9);
                bundle.putString("desc", desc9);
                bundle.putString("gif", gif9);
                bundle.putString("video", video9);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title10);
                bundle.putString("desc", desc10);
                bundle.putString("gif", gif10);
                bundle.putString("video", video10);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title11);
                bundle.putString("desc", desc11);
                bundle.putString("gif", gif11);
                bundle.putString("video", video11);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title12);
                bundle.putString("desc", desc12);
                bundle.putString("gif", gif12);
                bundle.putString("video", video12);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title13);
                bundle.putString("desc", desc13);
                bundle.putString("gif", gif13);
                bundle.putString("video", video13);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title14);
                bundle.putString("desc", desc14);
                bundle.putString("gif", gif14);
                bundle.putString("video", video14);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;

                Intent startIntent = new Intent(Act09WMix.this, DetailActCls.class);
                Bundle bundle = new Bundle();

                bundle.putString("titulo", title15);
                bundle.putString("desc", desc15);
                bundle.putString("gif", gif15);
                bundle.putString("video", video15);

                startIntent.putExtras(bundle);
                startActivity(startIntent);
            }
        });

        // A 180-degree rotation flips the bar, so its fill runs from the opposite edge as the
        // progress value falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label reads "start" until the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker is set up here, before any button can call speak through pause or
        // startTimer.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView bt_Close = findViewById(R.id.buttonClose);
        bt_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed so that exiting is set and the workout tabs
                // screen opens, exactly as with the back key.
                onBackPressed();
            }
        });

        ImageView bt_Menu = findViewById(R.id.buttonMenu);
        bt_Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is built with this activity as its context; nothing here changes
                // the countdown.
                new MenuDialog(Act09WMix.this);
            }
        });

        ImageView bt_Info = findViewById(R.id.buttonInfo);
        bt_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set: the countdown stops on its next tick and
                // remainingMillis keeps the last value, so continue resumes after the dialog is
                // closed.
                interrupted = true;
                new InfoDialog(Act09WMix.this);
            }
        });

        ImageView bt_Person = findViewById(R.id.buttonEditar);
        bt_Person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings stop the countdown the same way as info; on return onResume sees no
                // restart request, since onPause skips a stopped countdown.
                interrupted = true;
                Intent miIntent2 = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(miIntent2);
            }
        });

        // Assigned before any click can arrive; "voz" (voice) and "pito" both default to true when
        // never set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView bt_contin = findViewById(R.id.continuar);
        bt_contin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue starts or resumes the lead-in; tapping it while running replaces the
                // countdown rather than adding a second one.
                startTimer();
            }
        });

        ImageView bt_pause = findViewById(R.id.pausa);
        bt_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause only speaks and sets a flag; the countdown itself cancels on its next
                // tick, up to 100 ms later.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    tts.speak(pause);
                }
                interrupted = true;
            }
        });
        // Passes the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }

    // Counts down the remaining time, then opens the first exercise
    private void startTimer() {
        // Both flags must be cleared before the new countdown starts, or its first tick would see
        // them set and cancel it at once.
        interrupted = false;
        exiting = false;
        long totalMillis = remainingMillis;
        // Any earlier countdown is cancelled first, so repeated continue taps or a resume never
        // leave two running.
        if (countdown != null) countdown.cancel();
        // The 100 ms tick interval matches the progress unit below: one progress step per tenth of
        // a second.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!interrupted && !exiting) {
                    // Whole seconds by integer division, e.g. 5500 ms shows "5" and 999 ms shows
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Example: 10000 ms left gives progress 100, 5500 ms gives 55.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved each tick so that a later startTimer resumes from here.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Stops the countdown from inside its own callback once a pause or exit has
                    // been flagged; remainingMillis keeps the previous tick's value.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown flagged to stop must not start the workout, even if it reaches zero
                // before the cancel takes effect.
                if (interrupted || exiting) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise by its title, since the next screen begins with
                    // slot 1.
                    String fin = title1;
                    tts.speak(fin);
                }
                progressBar.setProgress(0);
                Intent startIntent = new Intent(Act09WMix.this, ActFrags.class);
                startActivity(startIntent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the same task, so
                // back from the exercise player does not return to this screen.
                finishAffinity();
            }
        };
        countdown.start();
        // The start cue is spoken after the countdown has begun, on every start including a
        // resume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            tts.speak(start);
        }
    }

    @Override
    public void onBackPressed() {
        // exiting is set before finish so that onPause schedules no restart and any pending tick
        // cancels the countdown.
        exiting = true;
        finish();
        // The workout tabs screen is opened explicitly, because finishing alone would return to
        // whatever was below this activity.
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Bottom-sheet style dialog summarising the routine; constructing it builds and shows the
     * dialog at once. It reads the static resource ids and seconds, so it needs onCreate to have
     * run first, which holds because only the info button creates it.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            Dialog d = new Dialog(c);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_info);
            // The layout is set after setContentView so the window spans the full width and wraps
            // its content height.
            d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitle = d.findViewById(R.id.textRutina);
            // Title and description come from the ids chosen in onCreate, so they match the
            // routine and time shown on screen.
            textTitle.setText(routineTitleRes);

            TextView textDesc = d.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            TextView textTimeEx = d.findViewById(R.id.textTimeEx);
            // Work and rest seconds are the strings picked by the time and level branch.
            textTimeEx.setText(exerciseSecs);

            TextView textTimeRest = d.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            Button ok = d.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            // Cancelable is true, so back or a tap outside closes it too, not only the OK button.
            d.show();
        }
    }
}
