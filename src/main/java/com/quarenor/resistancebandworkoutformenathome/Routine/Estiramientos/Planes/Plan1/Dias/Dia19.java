/*
 * Shows day 19 of a stretching plan: fifteen stretch rows with titles, animations and times, an
 * adaptive banner that is hidden when a purchase flag is stored, and a 10-second start countdown.
 * onCreate writes the day's texts and resource ids into public static fields, passes the lists to
 * StretchRoutine, and sets up every row and button. Only the continue button starts the countdown,
 * or onResume after onPause cancelled it. Pause, back, detail, settings and info set the skipped
 * or leaving flags, which the timer checks on each tick. At zero the countdown can beep and speak
 * the first stretch's title, then opens ActFrags and closes this activity together with those
 * below it that share its affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Every public static field belongs to the class, not to one screen, so each launch overwrites
 * them in onCreate and any reader sees the latest launch. The private fields belong to one
 * instance.
 */
public class Dia19 extends AppCompatActivity {

    /**
     * Resource ids for the routine title, coach text, description and header image. onCreate
     * assigns them, and InfoDialog reads titleRes, coachRes and descRes again whenever it opens.
     */
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int imageRes;
    /**
     * Kept as strings because they go straight into setText: dayNumber to the header and the
     * dialog, exerciseSecs to every row, and restSecs to the dialog. exerciseSecs and restSecs
     * also go to StretchRoutine.
     */
    public static String dayNumber;
    public static String exerciseSecs;
    public static String restSecs;
    /**
     * Null until onCreate creates and initialises it. startCountdown, the timer's finish and the
     * pause button all speak through it, and none of them can run before onCreate returns.
     */
    private TextToSpeaker speech = null;
    private TextView timerText;
    private TextView startText;
    private ProgressBar progressBar;
    /**
     * Stop requests read by the timer and by onPause, which treat the two alike. Pause, settings
     * and info set only skipped, back sets only leaving, and every exercise row sets both.
     * startCountdown clears both.
     */
    private boolean skipped = false;
    private boolean leaving = false;

    /**
     * Default preferences holding the "pito" beep and "voz" voice switches. Each is read with a
     * default of true, so a missing key counts as on.
     */
    private SharedPreferences prefs;
    /**
     * String resource id of the plan name that InfoDialog shows.
     */
    public static int planRes;
    public static int dayRes;
    /**
     * Created by loadAd inside a posted task, not directly in onCreate, which is why the lifecycle
     * methods forward to it only when it is not null.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Fifteen sets of title, description, image and video, filled in onCreate. They feed the row
     * views, the detail-screen extras and the StretchRoutine arrays, and onFinish speaks
     * exercise1Title.
     */
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    /**
     * Video references for the same fifteen positions. They go to the detail screen and to
     * StretchRoutine but are not shown on this screen.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;


    /**
     * Milliseconds left on the start countdown. It starts at 10 s and each tick overwrites it, so
     * after a pause at about 6400 ms the continue button starts a 6400 ms timer, not a fresh 10 s
     * one.
     */
    private long remainingMillis = 10_000;
    /**
     * The current timer. startCountdown cancels it before replacing it, so at most one is running.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancelled a timer that had no stop request. onResume consumes it
     * once and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Returns the banner width in density-independent pixels. The container's measured width is
     * used when known; before layout it is 0, so the full screen width is used instead. Example:
     * 1080 px at density 2.625 gives (int)(1080 / 2.625) = 411 dp.
     */
    private AdSize buildAdSize() {
        Display dp = getWindowManager().getDefaultDisplay();
        DisplayMetrics m = new DisplayMetrics();
        dp.getMetrics(m);
        float density = m.density;
        float fw = adContainer.getWidth(); if (fw == 0) fw = m.widthPixels;
        int w = (int)(fw / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, w);
    }

    /**
     * Opens the private preferences file that holds the purchase flags, by name on each call. Both
     * isFlagOn and isSettingOn read through it.
     */
    private SharedPreferences loadPrefs() {
        SharedPreferences prf2 = this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prf2;
    }

    /**
     * Builds a new banner, puts it in the container and requests an ad. It runs from a post on the
     * container, so the container has been laid out and buildAdSize can use its real width.
     */
    private void loadAd() {
        adView = new AdView(this);
        final String AD = "ca-app-pub-0000000000000000/0000000000";
        adView.setAdUnitId(AD);


        // Emptying the container first leaves only the banner added here.
        adContainer.removeAllViews();
        adContainer.addView(adView);


        // The size must be set before loadAd is called. It is computed here, after attaching, from
        // the container's measured width.
        AdSize size = buildAdSize(); adView.setAdSize(size);


        AdRequest req = new AdRequest.Builder().build();
        adView.loadAd(req);

    }


    /**
     * Starts or restarts the countdown from remainingMillis, with a tick every 100 ms. Both flags
     * are cleared first so continue can resume after a pause, a detail screen or settings;
     * otherwise the first tick would cancel the new timer at once.
     */
    private void startCountdown() {

        skipped  = false;
        leaving = false;

        // Without this cancel, a second tap on continue would leave two timers updating the same
        // views, and both could reach onFinish and open ActFrags twice.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked here and in onFinish, so a stop request takes effect on the
                // next tick, up to 100 ms later. remainingMillis keeps the previous tick's value,
                // because the cancelling tick skips the update.
                if (skipped || leaving) {
                    cancel();
                } else {
                    // Integer division rounds the seconds down: 7450 ms shows "7" and sets
                    // progress 74, while the full 10000 ms gives "10" and 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate put in this view, from the first tick
                    // on.
                    startText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                // A stop request that arrives between the last tick and the end is still honoured
                // here, so no sound, speech or navigation follows.
                if (skipped || leaving) return;

                // Beeps unless the "pito" switch is stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Speaks the first stretch's title unless "voz" is stored as false. The local
                // variable copies the static field set in onCreate.
                if (prefs.getBoolean("voz", true)) {
                    String exercise1Title = Dia19.exercise1Title;
                    speech.speak(exercise1Title);
                }

                // Empties the bar, since the last tick can leave a small non-zero value.
                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation, then finishAffinity closes this
                // activity and those below it in the task that share its affinity, so back from
                // ActFrags does not return here.
                Intent intent = new Intent(Dia19.this, ActFrags.class);
                startActivity(intent);

                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Speaks the start prompt each time the countdown starts or resumes, unless "voz" is
        // false.
        if (prefs.getBoolean("voz", true)) {
            String start2 = this.getResources().getString(R.string.start2);
            speech.speak(start2);
        }

    }

    /**
     * Reads a boolean from the private purchase file, treating a missing key as false. Used for
     * the active-subscription key.
     */
    public boolean isSettingOn(String key) {
        SharedPreferences prf = loadPrefs();
        return prf.getBoolean(key, false);
    }

    /**
     * Does the same lookup as isSettingOn on the same file. Used for the monthly, yearly and
     * lifetime keys.
     */
    public boolean isFlagOn(String key) {
        SharedPreferences prf2 = loadPrefs();
        return prf2.getBoolean(key, false);
    }

    /**
     * Setting leaving makes a running timer cancel on its next tick and stops onPause from
     * scheduling a restart. The activity then finishes and the plan screen opens in its place.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, Plan1Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so turning the device does not recreate the activity and
        // reset the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ad library version under the "MyActivity" tag.
        String version = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + version);

        // Starts the ad library. The completion callback does nothing, and loadAd does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device for ad requests made from here on.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner stays hidden once any purchase flag is set
        if (isFlagOn(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagOn(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagOn(SubsActivity.PREF_SUB_LIFETIME) ||
                isSettingOn(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            // Visible when no flag is stored, because every read defaults to false.
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadAd until the container has been laid out, so buildAdSize can read its
        // width. The banner is requested whether or not the container is visible.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Day-wide values written to the static fields before any view reads them. InfoDialog
        // reads them again when it opens.
        dayNumber = "19";
        dayRes = R.string.dia19;
        titleRes = R.string.musculo_13;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc1 = findViewById(R.id.desc);
        desc1.setText(descRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);


        // Exercise and rest lengths in seconds, stored as text.
        exerciseSecs = "30";
        restSecs = "15";

        // Each block fills one row's title, description, image and video from resources with the
        // same number.
        exercise1Title = this.getResources().getString(R.string.est_10);
        exercise1Desc = this.getResources().getString(R.string.Desc_est_10);
        exercise1Gif = ExerciseImages.stabilityImage10;
        exercise1Video = StringConstants.stabilityVideo10;

        exercise2Title = this.getResources().getString(R.string.est_11);
        exercise2Desc = this.getResources().getString(R.string.Desc_est_11);
        exercise2Gif = ExerciseImages.stabilityImage11;
        exercise2Video = StringConstants.stabilityVideo11;

        exercise3Title = this.getResources().getString(R.string.est_19);
        exercise3Desc = this.getResources().getString(R.string.Desc_est_19);
        exercise3Gif = ExerciseImages.stabilityImage19;
        exercise3Video = StringConstants.stabilityVideo19;

        exercise4Title = this.getResources().getString(R.string.est_20);
        exercise4Desc = this.getResources().getString(R.string.Desc_est_20);
        exercise4Gif = ExerciseImages.stabilityImage20;
        exercise4Video = StringConstants.stabilityVideo20;

        exercise5Title = this.getResources().getString(R.string.est_30);
        exercise5Desc = this.getResources().getString(R.string.Desc_est_30);
        exercise5Gif = ExerciseImages.stabilityImage30;
        exercise5Video = StringConstants.stabilityVideo30;

        exercise6Title = this.getResources().getString(R.string.est_39);
        exercise6Desc = this.getResources().getString(R.string.Desc_est_39);
        exercise6Gif = ExerciseImages.stabilityImage39;
        exercise6Video = StringConstants.stabilityVideo39;

        exercise7Title = this.getResources().getString(R.string.est_40);
        exercise7Desc = this.getResources().getString(R.string.Desc_est_40);
        exercise7Gif = ExerciseImages.stabilityImage40;
        exercise7Video = StringConstants.stabilityVideo40;

        exercise8Title = this.getResources().getString(R.string.est_67);
        exercise8Desc = this.getResources().getString(R.string.Desc_est_67);
        exercise8Gif = ExerciseImages.stabilityImage67;
        exercise8Video = StringConstants.stabilityVideo67;

        exercise9Title = this.getResources().getString(R.string.est_68);
        exercise9Desc = this.getResources().getString(R.string.Desc_est_68);
        exercise9Gif = ExerciseImages.stabilityImage68;
        exercise9Video = StringConstants.stabilityVideo68;

        // Rows 10 to 15 repeat rows 1 to 6 in the same order, using the same resources.
        exercise10Title = this.getResources().getString(R.string.est_10);
        exercise10Desc = this.getResources().getString(R.string.Desc_est_10);
        exercise10Gif = ExerciseImages.stabilityImage10;
        exercise10Video = StringConstants.stabilityVideo10;

        exercise11Title = this.getResources().getString(R.string.est_11);
        exercise11Desc = this.getResources().getString(R.string.Desc_est_11);
        exercise11Gif = ExerciseImages.stabilityImage11;
        exercise11Video = StringConstants.stabilityVideo11;

        exercise12Title = this.getResources().getString(R.string.est_19);
        exercise12Desc = this.getResources().getString(R.string.Desc_est_19);
        exercise12Gif = ExerciseImages.stabilityImage19;
        exercise12Video = StringConstants.stabilityVideo19;

        exercise13Title = this.getResources().getString(R.string.est_20);
        exercise13Desc = this.getResources().getString(R.string.Desc_est_20);
        exercise13Gif = ExerciseImages.stabilityImage20;
        exercise13Video = StringConstants.stabilityVideo20;

        exercise14Title = this.getResources().getString(R.string.est_30);
        exercise14Desc = this.getResources().getString(R.string.Desc_est_30);
        exercise14Gif = ExerciseImages.stabilityImage30;
        exercise14Video = StringConstants.stabilityVideo30;

        exercise15Title = this.getResources().getString(R.string.est_39);
        exercise15Desc = this.getResources().getString(R.string.Desc_est_39);
        exercise15Gif = ExerciseImages.stabilityImage39;
        exercise15Video = StringConstants.stabilityVideo39;


        // Row titles. The ids text01 to text15 match the exercise numbers one for one.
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


        // Glide loads each image reference into its row's view, with the load tied to this
        // activity's lifecycle.
        GifImageView imageview1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(imageview1);

        GifImageView imageview2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(imageview2);

        GifImageView imageview3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(imageview3);

        GifImageView imageview4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(imageview4);

        GifImageView imageview5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(imageview5);

        GifImageView imageview6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(imageview6);

        GifImageView imageview7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(imageview7);

        GifImageView imageview8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(imageview8);

        GifImageView imageview9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(imageview9);

        GifImageView imageview10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(imageview10);

        GifImageView imageview11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(imageview11);

        GifImageView imageview12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(imageview12);

        GifImageView imageview13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(imageview13);

        GifImageView imageview14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(imageview14);

        GifImageView imageview15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(imageview15);


        // Every row shows the same exercise length.
        TextView exerciseTime01 = findViewById(R.id.secs01);
        exerciseTime01.setText(exerciseSecs);

        TextView exerciseTime02 = findViewById(R.id.secs02);
        exerciseTime02.setText(exerciseSecs);

        TextView exerciseTime03 = findViewById(R.id.secs03);
        exerciseTime03.setText(exerciseSecs);

        TextView exerciseTime04 = findViewById(R.id.secs04);
        exerciseTime04.setText(exerciseSecs);

        TextView exerciseTime05 = findViewById(R.id.secs05);
        exerciseTime05.setText(exerciseSecs);

        TextView exerciseTime06 = findViewById(R.id.secs06);
        exerciseTime06.setText(exerciseSecs);

        TextView exerciseTime07 = findViewById(R.id.secs07);
        exerciseTime07.setText(exerciseSecs);

        TextView exerciseTime08 = findViewById(R.id.secs08);
        exerciseTime08.setText(exerciseSecs);

        TextView exerciseTime09 = findViewById(R.id.secs09);
        exerciseTime09.setText(exerciseSecs);

        TextView exerciseTime10 = findViewById(R.id.secs10);
        exerciseTime10.setText(exerciseSecs);

        TextView exerciseTime11 = findViewById(R.id.secs11);
        exerciseTime11.setText(exerciseSecs);

        TextView exerciseTime12 = findViewById(R.id.secs12);
        exerciseTime12.setText(exerciseSecs);

        TextView exerciseTime13 = findViewById(R.id.secs13);
        exerciseTime13.setText(exerciseSecs);

        TextView exerciseTime14 = findViewById(R.id.secs14);
        exerciseTime14.setText(exerciseSecs);

        TextView exerciseTime15 = findViewById(R.id.secs15);
        exerciseTime15.setText(exerciseSecs);


        // Row containers that open the detail screen when tapped.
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

        // Opening a detail screen sets both flags, so a running countdown cancels on its next
        // tick. onResume does not restart it; the continue button does, from the time that was
        // left.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Passes the plan key "EstPlan1" and day 19 to StretchRoutine, after the lists above.
        StretchRoutine.planDay("EstPlan1", 19);
        // Each row listener sets both flags, then opens the detail screen with four extras under
        // the keys "titulo", "desc", "gif" and "video". The receiving screen must read them by
        // those names. Because leaving is set, onPause schedules no restart.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        // Rows 10 to 15 send the same content as rows 1 to 6, because their fields come from the
        // same resources.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                skipped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });


        // The timer views are looked up only here, so startCountdown cannot run earlier. It is
        // called only from clicks and onResume, and both come after onCreate.
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it fill and empty from the opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // This prompt stays until the first tick clears it.
        startText.setText(R.string.start);
        // Created and initialised with this activity before any speech is requested.
        speech = new TextToSpeaker();
        speech.init(this);


        ImageView closeButton = findViewById(R.id.buttonClose);
        // Close behaves exactly like the back button.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu dialog is built with this activity; the listener keeps no reference to
                // it.
                MenuDialog dialog1 = new MenuDialog(Dia19.this);
            }
        });

        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only skipped is set. A running timer cancels on its next tick, onPause then
                // schedules no restart, and continue resumes the countdown later.
                skipped = true;

                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });


        // Assigned after the listeners are set up. None of them runs before onCreate returns, so
        // each one finds it set.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opening the info dialog stops a running timer the same way pause does, but
                // without speaking.
                skipped = true;

                InfoDialog dialog2 = new InfoDialog(Dia19.this);

            }
        });


        // Starts the countdown the first time, and resumes it after any stop from the last saved
        // remainingMillis.
        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Speaks the pause prompt if "voz" is on, then sets skipped. The timer stops on its next
        // tick and keeps the value from the tick before.
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_stop = getResources().getString(R.string.sn_pause);
                    speech.speak(sn_stop);
                }
                skipped = true;
            }
        });

        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows a dialog with the day's summary as soon as it is constructed. It reads the
     * static fields set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The dialog has no title bar, closes with back, and uses a transparent window
            // background so only the layout's own shape shows. It is full width, anchored to the
            // bottom, and animated with the DialogAnimation style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // planRes, titleRes, descRes and coachRes are resource ids, so setText looks up their
            // strings. dayNumber and the two lengths are already text.
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            final Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // OK only closes the dialog. The timer stays stopped until continue is
                    // pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Pauses the banner together with the activity.
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(skipped || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // super runs first. Then a timer cancelled by onPause restarts once from remainingMillis,
        // and the banner resumes.
        super.onResume();
        if (restartOnResume) {
            // Cleared before restarting, so a later resume starts nothing unless onPause sets it
            // again.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }
}
