/*
 * Shows one workout routine's preview screen and runs a short spoken countdown that leads into the
 * exercise player. onCreate reads duration and level flags from the "Workout" preferences to pick
 * description, level and exercise/rest seconds, then fills fifteen exercise rows with title,
 * description, animation and video. Those values go into static fields that the row click handlers
 * and InfoDialog read later. startCountdown, onPause and onResume share the interrupted, leaving,
 * restartOnResume and remainingMillis fields, so a countdown can be paused, resumed from the time
 * left, or cancelled when the user leaves. A banner ad loads into a container that is hidden when
 * a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17;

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
import android.view.ViewGroup.LayoutParams;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Preview and countdown screen for routine 17; which layout rows exist and what the timers show
 * depend on the static fields set in onCreate.
 */
public class Act17WN extends AppCompatActivity {

    /**
     * Holds the "Workout" preferences, whose duration and level booleans choose the timing branch
     * in onCreate.
     */
    SharedPreferences workoutPrefs;

    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView statusText;
    private SharedPreferences defaultPrefs;

    /**
     * Created and initialised in onCreate before any button can trigger speech, so startCountdown,
     * onFinish and the pause handler can call speak without a null check.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, settings and row buttons; the next onTick then cancels the
     * countdown, and onPause skips its automatic restart.
     */
    private boolean interrupted = false;
    /**
     * Set when the user opens an exercise detail or presses back; like interrupted, it stops the
     * countdown and blocks the automatic restart.
     */
    private boolean leaving = false;
    /**
     * Time left in the countdown, starting at 10000 ms and overwritten on every tick, so a new
     * countdown continues from where the previous one stopped rather than from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Current countdown; replaced by each startCountdown call after the old one is cancelled, so
     * at most one instance ticks at a time.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancelled a countdown that was still running; onResume clears it
     * and starts again from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Created anew by each loadBannerAd call; the lifecycle methods pause, resume and destroy it
     * only once it exists.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * String and drawable resource ids chosen in onCreate; because they are static they persist
     * after this instance is gone and are read again by InfoDialog.
     */
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int levelRes;

    /**
     * Exercise and rest seconds kept as text, because they are written straight into TextViews on
     * screen and in InfoDialog.
     */
    public static String timeExercise;
    public static String timeRest;

    /**
     * Titles of the fifteen rows in screen order; title01 is also what onFinish speaks when the
     * countdown ends.
     */
    public static String title01;
    public static String title02;
    public static String title03;
    public static String title04;
    public static String title05;
    public static String title06;
    public static String title07;
    public static String title08;
    public static String title09;
    public static String title10;
    public static String title11;
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;

    /**
     * Descriptions for the fifteen rows, passed as the "desc" extra to the detail screen.
     */
    public static String desc01;
    public static String desc02;
    public static String desc03;
    public static String desc04;
    public static String desc05;
    public static String desc06;
    public static String desc07;
    public static String desc08;
    public static String desc09;
    public static String desc10;
    public static String desc11;
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;

    /**
     * Header image of the routine, also static like the other resource ids.
     */
    public static int drawableRes;

    /**
     * Animation sources for the fifteen rows, loaded with Glide into the gif views and sent as the
     * "gif" extra.
     */
    public static String gif01;
    public static String gif02;
    public static String gif03;
    public static String gif04;
    public static String gif05;
    public static String gif06;
    public static String gif07;
    public static String gif08;
    public static String gif09;
    public static String gif10;
    public static String gif11;
    public static String gif12;
    public static String gif13;
    public static String gif14;
    public static String gif15;

    /**
     * Video references for the fifteen rows, sent unchanged as the "video" extra to the detail
     * screen.
     */
    public static String video01;
    public static String video02;
    public static String video03;
    public static String video04;
    public static String video05;
    public static String video06;
    public static String video07;
    public static String video08;
    public static String video09;
    public static String video10;
    public static String video11;
    public static String video12;
    public static String video13;
    public static String video14;
    public static String video15;

    /**
     * Works out an anchored adaptive banner size from the width available for the ad, converted
     * from pixels to density-independent units.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // A container that has not been laid out yet, or is GONE, reports width 0; the full screen
        // width is then used instead.
        float width = adContainer.getWidth();
        if (width == 0) {
            width = outMetrics.widthPixels;
        }
        // Pixels divided by density give dp; for example 1080 px at density 2.625 gives 411 dp,
        // and the cast drops any fraction.
        int adWidth = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file that holds the subscription flags checked in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, places it as the only child of the container, then sizes and requests
     * it; the size is set after the view is attached, so createAdSize can measure the container.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier AdView so repeated calls do not stack banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The banner size is fixed before loadAd is called.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a flag from the subscription preferences; a missing key counts as false.
     */
    public boolean isPrefTrue(String key) { return getPrefs().getBoolean(key, false); }

    /**
     * Same lookup as isPrefTrue: the flag from the subscription preferences, false when absent.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback does nothing, so the banner request does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Registers test device ids with the ads SDK before any ad request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // The ad container must be found before the subscription check and the posted banner load
        // use it.
        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);

        // Subscribers do not see the banner
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags is enough; each defaults to false, so a user with no
            // stored flags sees the banner.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the banner load until the container has been attached and can report its
        // width; it runs even when the container is GONE, in which case the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Duration and level are separate boolean keys; the first true duration and the first true
        // level in the chain below win.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // All six keys default to false when missing.
        boolean duracion1 = workoutPrefs.getBoolean("15min", false);
        boolean duracion2 = workoutPrefs.getBoolean("20min", false);
        boolean duracion3 = workoutPrefs.getBoolean("25min", false);
        boolean nivel1 = workoutPrefs.getBoolean("level1", false);
        boolean nivel2 = workoutPrefs.getBoolean("level2", false);
        boolean nivel3 = workoutPrefs.getBoolean("level3", false);

        // Within each duration, exercise plus rest stays constant: 60 s here, 80 s for 20min and
        // 100 s for 25min. With fifteen rows that is 15 × 60 = 900 s, 1200 s and 1500 s. If no
        // duration or no level key is true, the matching fields are not assigned and keep whatever
        // values they held before.
        if (duracion1) {
            descRes = com.quarenor.resistancebandworkoutformenathome.R.string.Desc_PorMusculo_15;
            if (nivel1) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelFacil;
                timeExercise = "20";
                timeRest = "40";
            } else if (nivel2) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelMedio;
                timeExercise = "25";
                timeRest = "35";
            } else if (nivel3) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelDificil;
                timeExercise = "30";
                timeRest = "30";
            }
        } else if (duracion2) {
            // Twenty-minute plan: 30/50, 35/45 or 40/40 seconds of exercise/rest, depending on the
            // level.
            descRes = com.quarenor.resistancebandworkoutformenathome.R.string.Desc_PorMusculo_20;
            if (nivel1) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelFacil;
                timeExercise = "30";
                timeRest = "50";
            } else if (nivel2) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelMedio;
                timeExercise = "35";
                timeRest = "45";
            } else if (nivel3) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelDificil;
                timeExercise = "40";
                timeRest = "40";
            }
        } else if (duracion3) {
            // Twenty-five-minute plan: 35/65, 40/60 or 45/55 seconds of exercise/rest, depending
            // on the level.
            descRes = com.quarenor.resistancebandworkoutformenathome.R.string.Desc_PorMusculo_25;
            if (nivel1) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelFacil;
                timeExercise = "35";
                timeRest = "65";
            } else if (nivel2) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelMedio;
                timeExercise = "40";
                timeRest = "60";
            } else if (nivel3) {
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelDificil;
                timeExercise = "45";
                timeRest = "55";
            }
        }

        // Fixed header image, title and coach for this routine, whatever the duration or level.
        drawableRes = com.quarenor.resistancebandworkoutformenathome.R.drawable.clases_17;
        titleRes = com.quarenor.resistancebandworkoutformenathome.R.string.clases_17;
        coachRes = com.quarenor.resistancebandworkoutformenathome.R.string.coach_workout;

        // Header views are filled from the ids chosen above; setText with an int looks the value
        // up as a string resource.
        ImageView imageView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
        imageView.setImageResource(drawableRes);

        TextView txt = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        txt.setText(titleRes);

        TextView txtDesc = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.desc);
        txtDesc.setText(descRes);
        TextView txtLevel = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.level);
        txtLevel.setText(levelRes);

        // Each row number maps to a fixed exercise index, in this order: 15, 33, 38, 39, 43, 49,
        // 52, 86, 88, 64, 32, 17, 23, 20, 45. Title and description come from strings with that
        // index, and the animation and video come from constants with the same index.
        title01 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z15);
        desc01 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z15);
        gif01 = ExerciseImages.exerciseImage15;
        video01 = StringConstants.exerciseVideo15;

        title02 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z33);
        desc02 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z33);
        gif02 = ExerciseImages.exerciseImage33;
        video02 = StringConstants.exerciseVideo33;

        title03 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z38);
        desc03 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z38);
        gif03 = ExerciseImages.exerciseImage38;
        video03 = StringConstants.exerciseVideo38;

        title04 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z39);
        desc04 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z39);
        gif04 = ExerciseImages.exerciseImage39;
        video04 = StringConstants.exerciseVideo39;

        title05 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z43);
        desc05 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z43);
        gif05 = ExerciseImages.exerciseImage43;
        video05 = StringConstants.exerciseVideo43;

        title06 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z49);
        desc06 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z49);
        gif06 = ExerciseImages.exerciseImage49;
        video06 = StringConstants.exerciseVideo49;

        title07 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z52);
        desc07 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z52);
        gif07 = ExerciseImages.exerciseImage52;
        video07 = StringConstants.exerciseVideo52;

        title08 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z86);
        desc08 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z86);
        gif08 = ExerciseImages.exerciseImage86;
        video08 = StringConstants.exerciseVideo86;

        title09 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z88);
        desc09 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z88);
        gif09 = ExerciseImages.exerciseImage88;
        video09 = StringConstants.exerciseVideo88;

        title10 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z64);
        desc10 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z64);
        gif10 = ExerciseImages.exerciseImage64;
        video10 = StringConstants.exerciseVideo64;

        title11 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z32);
        desc11 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z32);
        gif11 = ExerciseImages.exerciseImage32;
        video11 = StringConstants.exerciseVideo32;

        title12 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z17);
        desc12 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z17);
        gif12 = ExerciseImages.exerciseImage17;
        video12 = StringConstants.exerciseVideo17;

        title13 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z23);
        desc13 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z23);
        gif13 = ExerciseImages.exerciseImage23;
        video13 = StringConstants.exerciseVideo23;

        title14 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z20);
        desc14 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z20);
        gif14 = ExerciseImages.exerciseImage20;
        video14 = StringConstants.exerciseVideo20;

        title15 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.z45);
        desc15 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Desc_z45);
        gif15 = ExerciseImages.exerciseImage45;
        video15 = StringConstants.exerciseVideo45;

        // Row titles are written in the same order as the fields, text01 to text15.
        TextView txtTitle01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01);
        txtTitle01.setText(title01);
        TextView txtTitle02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02);
        txtTitle02.setText(title02);
        TextView txtTitle03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03);
        txtTitle03.setText(title03);
        TextView txtTitle04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04);
        txtTitle04.setText(title04);
        TextView txtTitle05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05);
        txtTitle05.setText(title05);
        TextView txtTitle06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06);
        txtTitle06.setText(title06);
        TextView txtTitle07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07);
        txtTitle07.setText(title07);
        TextView txtTitle08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08);
        txtTitle08.setText(title08);
        TextView txtTitle09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09);
        txtTitle09.setText(title09);
        TextView txtTitle10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10);
        txtTitle10.setText(title10);
        TextView txtTitle11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11);
        txtTitle11.setText(title11);
        TextView txtTitle12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12);
        txtTitle12.setText(title12);
        TextView txtTitle13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13);
        txtTitle13.setText(title13);
        TextView txtTitle14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14);
        txtTitle14.setText(title14);
        TextView txtTitle15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15);
        txtTitle15.setText(title15);

        // Glide loads each animation source into its row's GifImageView, tied to this activity's
        // lifecycle.
        GifImageView gifView1 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gif01).into(gifView1);
        GifImageView gifView2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif02).into(gifView2);
        GifImageView gifView3 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif03).into(gifView3);
        GifImageView gifView4 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif04).into(gifView4);
        GifImageView gifView5 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif05).into(gifView5);
        GifImageView gifView6 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif06).into(gifView6);
        GifImageView gifView7 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif07).into(gifView7);
        GifImageView gifView8 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif08).into(gifView8);
        GifImageView gifView9 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif09).into(gifView9);
        GifImageView gifView10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gif10).into(gifView10);
        GifImageView gifView11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gif11).into(gifView11);
        GifImageView gifView12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gif12).into(gifView12);
        GifImageView gifView13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gif13).into(gifView13);
        GifImageView gifView14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gif14).into(gifView14);
        GifImageView gifView15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(gifView15);

        // Every row shows the same exercise seconds chosen by the level, for example "25" for the
        // 15min medium plan.
        TextView txtSecs01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01);
        txtSecs01.setText(timeExercise);
        TextView txtSecs02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02);
        txtSecs02.setText(timeExercise);
        TextView txtSecs03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03);
        txtSecs03.setText(timeExercise);
        TextView txtSecs04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04);
        txtSecs04.setText(timeExercise);
        TextView txtSecs05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05);
        txtSecs05.setText(timeExercise);
        TextView txtSecs06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06);
        txtSecs06.setText(timeExercise);
        TextView txtSecs07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07);
        txtSecs07.setText(timeExercise);
        TextView txtSecs08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs08);
        txtSecs08.setText(timeExercise);
        TextView txtSecs09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs09);
        txtSecs09.setText(timeExercise);
        TextView txtSecs10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs10);
        txtSecs10.setText(timeExercise);
        TextView txtSecs11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs11);
        txtSecs11.setText(timeExercise);
        TextView txtSecs12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs12);
        txtSecs12.setText(timeExercise);
        TextView txtSecs13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs13);
        txtSecs13.setText(timeExercise);
        TextView txtSecs14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs14);
        txtSecs14.setText(timeExercise);
        TextView txtSecs15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15);
        txtSecs15.setText(timeExercise);

        // Row containers act as the tap targets for opening each exercise's detail screen.
        LinearLayout layoutEjer01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer15);

        // Each row handler stops the countdown through both flags and opens DetailActCls with the
        // row's title, description, animation and video under the keys "titulo", "desc", "gif" and
        // "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes the next onTick cancel the countdown and keeps onPause
                // from scheduling a restart, so returning from the detail screen leaves the
                // countdown paused.
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        // Same pattern for row 2; every handler reads the static fields at tap time, so it sends
        // whatever values they hold then.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        // Row 6 handler, identical apart from the fields it passes.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        // Row 11 handler, identical apart from the fields it passes.
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        // Last row handler; together the fifteen handlers cover text01 to text15 one to one.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act17WN.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated 180 degrees, so the fill is drawn from the opposite side as the progress value
        // falls.
        progressBar.setRotation(180);

        countdownText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);
        statusText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer2);
        // The status text shows the start prompt until the first tick clears it.
        statusText.setText(com.quarenor.resistancebandworkoutformenathome.R.string.start);

        // The speaker is initialised with this activity before any handler that speaks can run.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon takes the same path as the system back button.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is opened with no effect on the countdown flags.
                new MenuDialog(Act17WN.this);
            }
        });

        ImageView buttonInfo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog pauses the countdown; dismissing it does not resume, so
                // the user has to press continue.
                interrupted = true;
                new InfoDialog(Act17WN.this);
            }
        });

        // The edit button opens user settings and pauses the countdown.
        ImageView buttonEditar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because interrupted is set before the activity changes, onPause leaves
                // restartOnResume false, and the countdown stays paused on return.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Default preferences supply the "voz" (speech) and "pito" (sound) switches, both treated
        // as on when missing.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue starts or resumes the countdown from remainingMillis.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken only when speech is enabled; the countdown
                // itself stops on the next tick once interrupted is set.
                boolean speechEnabled2 = defaultPrefs.getBoolean("voz", true);
                if (speechEnabled2) {
                    final String statusMessa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speaker.speak(statusMessa);
                }
                interrupted = true;
            }
        });

        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    // Counts down the remaining preparation time, then opens the exercise screen
    private void startCountdown() {

        // Clearing both flags first lets a paused or left countdown run again; without this, the
        // first onTick would cancel it at once.
        interrupted = false;
        leaving = false;
        // Cancelling the previous instance keeps two countdowns from updating the same views after
        // repeated taps or a resume.
        if (countdown != null) countdown.cancel();
        // Runs from the time left, with 100 as the tick interval argument; a full run starts at
        // 10000 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // If a pause or exit arrived after the last tick, finishing does nothing, and the
                // exercise screen is not opened.
                if (interrupted || leaving) return;
                // The alert plays when "pito" is on, which is also the default when the key is
                // absent.
                boolean sound = defaultPrefs.getBoolean("pito", true);
                if (sound) {
                    AlertSound.playAlert(getApplicationContext());
                }
                boolean speechEnabled = defaultPrefs.getBoolean("voz", true);
                if (speechEnabled) {
                    // Announces the first exercise of the routine before switching screens.
                    speaker.speak(title01);
                }
                progressBar.setProgress(0);
                Intent intent2 = new Intent(Act17WN.this, ActFrags.class);
                startActivity(intent2);
                // Passing 0 for both animations switches to the exercise screen without a
                // transition.
                overridePendingTransition(0, 0);
                // Closes this activity and those below it in the task that share its affinity, so
                // the exercise screen is left on its own.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or leaving the screen stops this countdown; the remaining time is kept for resuming
                if (interrupted || leaving) {
                    // Cancelling here, before remainingMillis is updated, keeps the value from the
                    // previous tick; a later startCountdown resumes from it.
                    cancel();
                    return;
                }
                // Whole seconds are truncated: 9950 ms shows "9", and 999 ms shows "0".
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");
                // Progress counts tenths of a second: 10000 ms gives 100 and 7350 ms gives 73,
                // falling toward 0.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved on every tick so a pause, an app switch or a resume can continue from
                // here.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();
        // The start announcement is spoken after the countdown has begun, and again on each
        // resume.
        boolean speechEnabled = defaultPrefs.getBoolean("voz", true);
        if (speechEnabled) {
            final String statusMessage = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.start2);
            speaker.speak(statusMessage);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused whenever the activity leaves the foreground.
        if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause itself cancelled, continuing from
        // remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after the countdown decision, whenever one exists.
        if (adView != null) { adView.resume(); }
    }

    @Override
    public void onDestroy() {
        // The AdView is released before the activity is torn down.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Setting leaving first makes a running countdown cancel on its next tick and keeps
        // onPause from flagging a restart.
        leaving = true;
        Intent finishIntent = new Intent(this, WokoutsActTabs.class);
        // Replaces the default back handling: this screen is finished and the workouts tabs screen
        // is started in its place.
        finish();
        startActivity(finishIntent);
    }

    /**
     * Bottom sheet summarising the routine; the constructor builds and shows it at once, reading
     * titleRes, descRes, timeExercise and timeRest as they are at that moment.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or an outside tap can dismiss the dialog as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info);
            // Full width and content height, anchored to the bottom with its own enter/exit
            // animation style.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The routine title and description are resource ids, so they are resolved as strings;
            // the two time fields are set as plain text.
            TextView txtRutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            txtRutina.setText(titleRes);
            TextView txtDesc = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            txtDesc.setText(descRes);
            TextView txtTimeEx = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx);
            txtTimeEx.setText(timeExercise);
            TextView txtTimeRest = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest);
            txtTimeRest.setText(timeRest);

            // OK only dismisses the dialog; the countdown stays paused because the info button
            // already set interrupted.
            final Button buttonOk = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The dialog is shown from inside the constructor, so creating an InfoDialog is enough
            // to display it.
            dialog.show();
        }
    }
}
