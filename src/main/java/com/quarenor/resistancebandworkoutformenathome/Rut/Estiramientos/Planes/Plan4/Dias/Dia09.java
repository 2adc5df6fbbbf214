/*
 * Shows one plan day (day "9", plan key "EstPlan4"). The screen has a header, fifteen exercise
 * rows with titles, animated images and seconds, an optional adaptive banner ad, and a start
 * countdown that leads into the exercise player. onCreate fills the public static fields with the
 * day's strings and resources, hands them to StretchRoutine as parallel arrays, and wires each row
 * to a detail screen. The countdown runs from progressValue, which starts at 10 seconds. Setting
 * either isOnDetails or exitTimerForMillisecond halts it, and startCountdown clears both and
 * resumes from the time that was left. When the countdown finishes it opens ActFrags and closes
 * this task's activities, while onPause and onResume stop and restart a running countdown through
 * restartOnResume.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia09 extends AppCompatActivity {

    /**
     * Stays null until onCreate creates and initialises it. The countdown's finish handler, the
     * start announcement and the pause button all call speak on it.
     */
    private TextToSpeaker speaker = null;
    // Either flag stops the running countdown on its next tick.
    private boolean isOnDetails = false;
    /**
     * Set by onBackPressed and by every exercise row click. Unlike isOnDetails, the edit, info and
     * pause buttons leave it unchanged.
     */
    private boolean exitTimerForMillisecond = false;
    /**
     * Found in onCreate and drawn rotated. Each tick sets its progress to the remaining
     * milliseconds divided by 100.
     */
    private ProgressBar progressBar;
    /**
     * Remaining countdown time in milliseconds. Each tick overwrites it, so a later startCountdown
     * resumes from where the last countdown stopped, not from 10000.
     */
    private long progressValue = 10000;
    /**
     * Holds at most one live countdown. startCountdown cancels the old one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was still running. onResume clears it
     * and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, assigned near the end of onCreate. The countdown and the pause
     * button read the "pito" and "voz" keys from it, and both default to true when absent.
     */
    private SharedPreferences preferences;
    /**
     * Banner host found in onCreate. Its measured width feeds getAdSize, and loadAd replaces its
     * children.
     */
    private FrameLayout adContainerView;
    /**
     * Replaced by each loadAd call. The pause, resume and destroy lifecycle calls reach it only
     * when it is non-null.
     */
    private AdView adView;

    /**
     * These static fields describe the day. onCreate reassigns all of them each time, and
     * InfoDialog reads them to fill its texts.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int dayNameRes;
    /**
     * A string so it can go straight into setText. It stays "9" to match the day passed to
     * StretchRoutine.planDay.
     */
    public static String dayNumber;
    public static int plansNameRes;

    /**
     * Seconds as display strings. Every row's seconds label shows exerciseSeconds, and the info
     * dialog shows both values.
     */
    public static String exerciseSeconds;
    public static String restSeconds;


    /**
     * Slots 01 to 15 each hold a title, description, image URL and video URL for one row. onCreate
     * fills slots 10 to 15 from the same resources as slots 01 to 06.
     */
    public static String title01;
    public static String desc01;
    public static String gifUrl01;
    public static String videoUrl01;

    public static String title02;
    public static String desc02;
    public static String gifUrl02;
    public static String videoUrl02;

    public static String title03;
    public static String desc03;
    public static String gifUrl03;
    public static String videoUrl03;

    public static String title04;
    public static String desc04;
    public static String gifUrl04;
    public static String videoUrl04;

    public static String title05;
    public static String desc05;
    public static String gifUrl05;
    public static String videoUrl05;

    public static String title06;
    public static String desc06;
    public static String gifUrl06;
    public static String videoUrl06;

    public static String title07;
    public static String desc07;
    public static String gifUrl07;
    public static String videoUrl07;

    public static String title08;
    public static String desc08;
    public static String gifUrl08;
    public static String videoUrl08;

    public static String title09;
    public static String desc09;
    public static String gifUrl09;
    public static String videoUrl09;

    public static String title10;
    public static String desc10;
    public static String gifUrl10;
    public static String videoUrl10;

    public static String title11;
    public static String desc11;
    public static String gifUrl11;
    public static String videoUrl11;

    public static String title12;
    public static String desc12;
    public static String gifUrl12;
    public static String videoUrl12;

    public static String title13;
    public static String desc13;
    public static String gifUrl13;
    public static String videoUrl13;

    public static String title14;
    public static String desc14;
    public static String gifUrl14;
    public static String videoUrl14;

    public static String title15;
    public static String desc15;
    public static String gifUrl15;
    public static String videoUrl15;
    /**
     * The banner width comes from the container in pixels divided by screen density. For example,
     * a 1080 px container at density 2.75 gives (int)(392.7), which is 392 dp; the SDK then picks
     * a matching anchored banner height.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A container that has not been laid out yet, or one set to GONE for subscribers, reports
        // a width of 0, which is why the fallback below is needed.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Ad sizes are given in dp, so the pixel width is divided by density. The cast truncates
        // any fraction.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Subscription flags live in this separate private preferences file, not in the default
     * preferences that hold "pito" and "voz".
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * A missing key reads as false, so an absent flag counts as not subscribed.
     */
    public boolean isFlagSet(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }

    // Verifica si un flag específico está activo.
    public boolean isOptionSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Runs from a Runnable posted to the container, so the container has usually been laid out
     * before getAdSize reads its width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps only the newest AdView in it if loadAd runs more than
        // once.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        // The size must be set before loadAd is called on the view.
        adView.setAdSize(adSize);

        // Create an AdRequest and load the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * timerText shows whole seconds left. timerLabel shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, timerLabel;

    /**
     * Starts or resumes the countdown from progressValue. Clearing both flags first is needed
     * because the pause, info and edit buttons leave isOnDetails set, and a stale flag would
     * cancel the new countdown on its first tick.
     */
    private void startCountdown() {
        isOnDetails = false;
        exitTimerForMillisecond = false;

        // Without this cancel, a second tap on continue would leave two countdowns running. Both
        // would update the views and both would reach onFinish.
        if (countdown != null) countdown.cancel();
        // Ticks come every 100 ms. That period matches the divide-by-100 used for the progress bar
        // below.
        countdown = new TickCountdown(progressValue, 100) {
            @Override
            public void onFinish() {
                // Any of the leave paths (back, a row, info, edit or pause) sets one of these
                // flags, and this check stops a late finish from starting the player.
                if (isOnDetails || exitTimerForMillisecond) return;

                // The alert sound plays unless the "pito" preference has been turned off.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // Announces the first exercise's title, since the player opened below starts
                    // with that exercise.
                    speaker.speak(title01);
                }
                progressBar.setProgress(0);

                // The transition override removes the activity animation. finishAffinity then
                // closes this activity and those below it in the same task, so back from the
                // player does not return here.
                Intent i = new Intent(Dia09.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Stopping is cooperative. The flags are checked here and in onFinish, so a
                // countdown halts on its next tick, up to 100 ms after a flag is set.
                if (isOnDetails || exitTimerForMillisecond) {
                    cancel();
                } else {

                    // Integer division truncates. For example, 7450 ms left shows "7" and 950 ms
                    // left shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clearing the label on every tick removes the start prompt set in onCreate as
                    // soon as the countdown runs.
                    timerLabel.setText("");
                    // For example, 10000 ms left gives progress 100 and 4550 ms gives 45, so the
                    // bar empties as time runs out.
                    progressBar.setProgress((int) (millisUntilFinished / 100));

                    // Saving the remaining time lets pause and resume continue from here instead
                    // of restarting the full time.
                    progressValue = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The start phrase is spoken right after the countdown starts, and only if the "voz"
        // preference is on.
        if (preferences.getBoolean("voz", true)) {
            String toPronounce = getResources().getString(R.string.start2);
            speaker.speak(toPronounce);
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is set before finish so a countdown still pending stops at its next tick. super
        // is not called, so back always closes this screen and opens the plan screen.
        exitTimerForMillisecond = true;
        finish();
        Intent i = new Intent(this, Plan4Est.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so the banner load posted below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for later ad requests.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainerView = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags or the active flag hides the banner. All four read from
        // the private file, and a missing key counts as false.
        if (isOptionSet(SubsActivity.PREF_SUB_MONTHLY) || isOptionSet(SubsActivity.PREF_SUB_YEARLY) || isOptionSet(
                SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's layout pass, so getAdSize usually sees
        // a real width. The load runs whether the container is visible or GONE.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These values must be assigned before the views below read them, and before InfoDialog
        // can be opened.
        dayNumber = "9";
        dayNameRes = R.string.dia9;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        plansNameRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        ImageView image = findViewById(R.id.image);
        // The int overloads of setImageResource and setText take resource ids straight from the
        // static fields.
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView day = findViewById(R.id.textDia);
        day.setText(dayNumber);

        // Exercise and rest times in seconds, stored as strings for display.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each slot reads its title and description from string resources, and its image and video
        // from fixed constants with the same number. Slot 01 uses set 10, for example.
        title01 = getResources().getString(R.string.est_10);
        desc01 = getResources().getString(R.string.Desc_est_10);
        gifUrl01 = ExerciseImages.stabilityImage10;
        videoUrl01 = StringConstants.stabilityVideo10;

        title02 = getResources().getString(R.string.est_11);
        desc02 = getResources().getString(R.string.Desc_est_11);
        gifUrl02 = ExerciseImages.stabilityImage11;
        videoUrl02 = StringConstants.stabilityVideo11;

        title03 = getResources().getString(R.string.est_19);
        desc03 = getResources().getString(R.string.Desc_est_19);
        gifUrl03 = ExerciseImages.stabilityImage19;
        videoUrl03 = StringConstants.stabilityVideo19;

        title04 = getResources().getString(R.string.est_20);
        desc04 = getResources().getString(R.string.Desc_est_20);
        gifUrl04 = ExerciseImages.stabilityImage20;
        videoUrl04 = StringConstants.stabilityVideo20;

        title05 = getResources().getString(R.string.est_30);
        desc05 = getResources().getString(R.string.Desc_est_30);
        gifUrl05 = ExerciseImages.stabilityImage30;
        videoUrl05 = StringConstants.stabilityVideo30;

        title06 = getResources().getString(R.string.est_39);
        desc06 = getResources().getString(R.string.Desc_est_39);
        gifUrl06 = ExerciseImages.stabilityImage39;
        videoUrl06 = StringConstants.stabilityVideo39;

        title07 = getResources().getString(R.string.est_40);
        desc07 = getResources().getString(R.string.Desc_est_40);
        gifUrl07 = ExerciseImages.stabilityImage40;
        videoUrl07 = StringConstants.stabilityVideo40;

        title08 = getResources().getString(R.string.est_67);
        desc08 = getResources().getString(R.string.Desc_est_67);
        gifUrl08 = ExerciseImages.stabilityImage67;
        videoUrl08 = StringConstants.stabilityVideo67;

        title09 = getResources().getString(R.string.est_68);
        desc09 = getResources().getString(R.string.Desc_est_68);
        gifUrl09 = ExerciseImages.stabilityImage68;
        videoUrl09 = StringConstants.stabilityVideo68;

        // Slots 10 to 15 repeat the sets used by slots 01 to 06 (10, 11, 19, 20, 30, 39), so the
        // list runs nine exercises and then the first six again.
        title10 = getResources().getString(R.string.est_10);
        desc10 = getResources().getString(R.string.Desc_est_10);
        gifUrl10 = ExerciseImages.stabilityImage10;
        videoUrl10 = StringConstants.stabilityVideo10;

        title11 = getResources().getString(R.string.est_11);
        desc11 = getResources().getString(R.string.Desc_est_11);
        gifUrl11 = ExerciseImages.stabilityImage11;
        videoUrl11 = StringConstants.stabilityVideo11;

        title12 = getResources().getString(R.string.est_19);
        desc12 = getResources().getString(R.string.Desc_est_19);
        gifUrl12 = ExerciseImages.stabilityImage19;
        videoUrl12 = StringConstants.stabilityVideo19;

        title13 = getResources().getString(R.string.est_20);
        desc13 = getResources().getString(R.string.Desc_est_20);
        gifUrl13 = ExerciseImages.stabilityImage20;
        videoUrl13 = StringConstants.stabilityVideo20;

        title14 = getResources().getString(R.string.est_30);
        desc14 = getResources().getString(R.string.Desc_est_30);
        gifUrl14 = ExerciseImages.stabilityImage30;
        videoUrl14 = StringConstants.stabilityVideo30;

        title15 = getResources().getString(R.string.est_39);
        desc15 = getResources().getString(R.string.Desc_est_39);
        gifUrl15 = ExerciseImages.stabilityImage39;
        videoUrl15 = StringConstants.stabilityVideo39;

        // Each of the fifteen rows shows the title of its slot.
        TextView text01 = findViewById(R.id.text01);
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

        // Glide loads each slot's image URL into the matching view. Loading is tied to this
        // activity's lifecycle through with(this).
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl09).into(gif09);
        GifImageView gif010 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif010);
        GifImageView gif011 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif011);
        GifImageView gif012 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif012);
        GifImageView gif013 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif013);
        GifImageView gif014 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif014);
        GifImageView gif015 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif015);

        // Every row shows the same exercise time, because a single value covers the whole day.
        TextView secs01 = findViewById(R.id.secs01);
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
        TextView secs010 = findViewById(R.id.secs10);
        secs010.setText(exerciseSeconds);
        TextView secs011 = findViewById(R.id.secs11);
        secs011.setText(exerciseSeconds);
        TextView secs012 = findViewById(R.id.secs12);
        secs012.setText(exerciseSeconds);
        TextView secs013 = findViewById(R.id.secs13);
        secs013.setText(exerciseSeconds);
        TextView secs014 = findViewById(R.id.secs14);
        secs014.setText(exerciseSeconds);
        TextView secs015 = findViewById(R.id.secs15);
        secs015.setText(exerciseSeconds);


        // These fifteen row containers get the click listeners below. Each one opens the detail
        // screen for its own slot.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer010 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer011 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer012 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer013 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer014 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer015 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
        new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl08, gifUrl09, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
        new String[]{videoUrl01, videoUrl02, videoUrl03, videoUrl04, videoUrl05, videoUrl06, videoUrl07, videoUrl08, videoUrl09, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
// Registers the plan key and the day number 9, which matches dayNumber, with StretchRoutine.
StretchRoutine.planDay("EstPlan4", 9);

        // Every row listener follows the same pattern. It sets both flags so a running countdown
        // stops and does not restart in onResume, then opens DetailActCls with that slot's title,
        // description, image and video. Coming back leaves the countdown stopped until continue is
        // tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                // The extras use the keys "titulo", "desc", "gif" and "video", and each row puts
                // its own slot's values under them.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", videoUrl01);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 02.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", videoUrl02);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 03.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", videoUrl03);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 04.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", videoUrl04);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 05.
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", videoUrl05);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 06.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", videoUrl06);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 07.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", videoUrl07);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 08.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", videoUrl08);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 09.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", videoUrl09);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 10, which holds the same content as slot 01.
        layoutEjer010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 11.
        layoutEjer011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 12.
        layoutEjer012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 13.
        layoutEjer013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 14.
        layoutEjer014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });

        // Same as the first row, with slot 15, which holds the same content as slot 06.
        layoutEjer015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOnDetails = true;
                exitTimerForMillisecond = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The bar is drawn rotated half a turn, so its fill runs from the opposite edge as the
        // remaining time falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // This start prompt stays until the first tick clears the label.
        timerLabel.setText(R.string.start);

        // The speaker is created here, before any button can start the countdown that uses it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button takes the same path as back: it stops the countdown and opens
                // the plan screen.
                onBackPressed();
            }
        });

        ImageView mButtonMenu = findViewById(R.id.buttonMenu);
        mButtonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The MenuDialog constructor does all the work, so its instance is not kept.
                new MenuDialog(Dia09.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isOnDetails is set, which halts a running countdown. Because that flag is
                // set, onPause does not arrange a restart, so the countdown stays stopped after
                // returning until continue is tapped.
                isOnDetails = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned after the listeners are registered, but still inside onCreate, so it is set
        // before any click can call startCountdown or the pause handler.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);


        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not pause the activity, so the flag is what halts the countdown
                // while the dialog is shown.
                isOnDetails = true;
                new InfoDialog(Dia09.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startCountdown resumes from progressValue, so after a pause this continues from
                // the remaining seconds.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken only when "voz" is on, but the countdown stops either
                // way.
                if (preferences.getBoolean("voz", true)) {
                    String toPronounce = getResources().getString(R.string.sn_pause);
                    speaker.speak(toPronounce);
                }
                // Pausing only sets the flag. The running countdown cancels itself on its next
                // tick and keeps progressValue for continue to resume from.
                isOnDetails = true;
            }
        });

        // Passes the launching intent to onNewIntent. This class does not override that method.
        onNewIntent(getIntent());
    }

    /**
     * Bottom info panel for the day. Creating an instance builds and shows the dialog at once, so
     * callers discard the object.
     */
    public class InfoDialog {
        InfoDialog(Context mcontext) {

            final Dialog dialog = new Dialog(mcontext);
            // The title bar is removed before setContentView, and the transparent window
            // background lets the layout's own background show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The panel fills the width, wraps its content height and sits at the bottom of the
            // screen.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // Reads the static day fields that onCreate set, so the panel must be opened after
            // onCreate has run.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // These take resource ids, so the int setText overload is used.
            textPlanes.setText(plansNameRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button dismisses the panel. The back key can also close it, since it
                    // is cancelable.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity tears down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The restart happens only when onPause cancelled a countdown that was still running. A
        // countdown stopped by a flag stays stopped.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused whenever the activity leaves the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isOnDetails || exitTimerForMillisecond)) {
            // The cancel happens only when no flag has stopped the countdown. progressValue keeps
            // the last tick's remaining time, so the restart in onResume resumes close to where it
            // stopped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
}
