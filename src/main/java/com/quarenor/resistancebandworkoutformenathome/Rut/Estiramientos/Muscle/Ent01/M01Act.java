/*
 * Builds a stretching-routine start screen: onCreate fills the public static routine fields from
 * string resources and constants, shows them in fifteen rows, and hands the same data to
 * StretchRoutine as four index-aligned arrays. A banner ad is added after the first layout pass
 * unless a purchase flag in a private preferences file is set. User settings for voice and beep
 * come from a separate store, the default shared preferences. The countdown state lives in paused,
 * leaving, remainingMillis and restartOnResume. The buttons, the row clicks and the pause/resume
 * lifecycle methods all coordinate through these fields, and startCountdown2 is the only place
 * that clears the two flags.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent01.w.ActivityFrags;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Countdown screen for one stretching routine: it lists fifteen exercises, and a ten-second
 * countdown, once it finishes, opens ActivityFrags and clears this task. Apart from a restart,
 * which cancels it, the countdown is stopped only through the paused and leaving flags, which the
 * running timer checks on every 100 ms tick.
 */
public class M01Act extends AppCompatActivity {

    /**
     * Speech helper created and initialised in onCreate. The pause button, the countdown start and
     * the countdown finish all speak through it, and each of them first checks the "voz"
     * preference.
     */
    private TextToSpeaker tts = null;
    /**
     * Shows whole seconds left, computed on each tick as millisUntilFinished / 1000.
     */
    private TextView timerText;
    /**
     * Shows the start prompt until the first tick of a countdown blanks it.
     */
    private TextView statusText;
    private ProgressBar progressBar;
    /**
     * Either flag makes the next onTick cancel the timer and makes onFinish do nothing. The pause,
     * edit and info buttons set only paused. Row clicks and back set leaving as well. Only
     * startCountdown2 resets both flags to false.
     */
    private boolean paused = false,
            leaving = false;
    /**
     * Time left in the current countdown, starting at 10000 ms. Each live tick overwrites it, so a
     * later startCountdown2 resumes from the last tick instead of starting again from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The single live timer. startCountdown2 cancels any earlier one before replacing it, so two
     * timers never update the views at once.
     */
    private TickCountdown countDownTimer;
    /**
     * Set by onPause only when it had to stop a running countdown. onResume consumes it once and
     * restarts from remainingMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the user's "voz" and "pito" switches. This is a different
     * store from the one getAppPrefs opens for purchase flags.
     */
    private SharedPreferences prefs;

    /**
     * Resource ids for the routine's header image, title, description and coach text. They are
     * static, so InfoDialog and any other class can read them; each onCreate overwrites them.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * Fifteen exercise titles, filled in onCreate in row order. Slot 01 is also the phrase spoken
     * when the countdown finishes.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05,
            exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Descriptions matching the titles slot by slot. The row click listeners and StretchRoutine
     * both rely on that alignment.
     */
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05,
            exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Work and rest durations kept as display strings ("30" and "15"). They are shown as text,
     * never parsed as numbers in this class.
     */
    public static String workSeconds, restSeconds;
    /**
     * Video references taken from StringConstants, one per slot. They are passed on as the "video"
     * extra and in the fourth StretchRoutine array.
     */
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05,
            exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Image references from ExerciseImages, one per slot. Glide loads each into its row and they
     * are passed on as the "gif" extra.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05,
            exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Null until the posted loadAd runs, which is why every lifecycle call on it is null-checked.
     */
    private AdView adView;
    /**
     * Holder view for the banner. loadAd clears it before adding a fresh AdView, so a repeated
     * call never stacks two banners.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units and asks the ads
     * library for an anchored adaptive size. For example, a 1080 px width at density 2.625 gives
     * (int) 411.43, so 411 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Read at run time, so a real width is only available once layout has happened. That is
        // why loadAd is posted from onCreate.
        float widthPixels = adContainer.getWidth();
        // A zero width means the container has not been measured, for example when it is GONE. In
        // that case the full display width stands in.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        float density = outMetrics.density;
        // The cast truncates toward zero, so the banner never asks for more width than is
        // available.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every purchase lookup opens the same private file by name. A missing file or key simply
     * reads as false.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean from the purchase store, with false as the default for an absent key.
     */
    public boolean isFlagSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Identical lookup to isFlagSet against the same store. The two are separate only by name.
     */
    public boolean hasSubscription(String subKey) {
        return getAppPrefs().getBoolean(subKey, false);
    }

    /**
     * Builds a new banner each time it is called. The ad size is set after the view is attached,
     * and before loadAd, because the size must be known before a request is made.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Drops any earlier banner so the container only ever holds the new one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is locked right after super.onCreate. Because of this, the current-orientation
        // adaptive size from buildAdSize is always a portrait size.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Logs the ads library version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization. The ad load
        // in the posted runnable goes ahead on its own timing.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device ID list with the ads library, so requests from matching devices
        // are treated as test traffic.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Four purchase keys are checked. Ads stay visible only when all four read false; any
        // single true hides the container.
        boolean privacyRemove = hasSubscription(SubsActivity.PREF_SUB_MONTHLY);
        boolean lifetime = hasSubscription(SubsActivity.PREF_SUB_YEARLY);
        boolean threeMonth = hasSubscription(SubsActivity.PREF_SUB_LIFETIME);
        boolean premium = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        boolean shouldShowAds = !(privacyRemove || lifetime || threeMonth || premium);
        adContainer.setVisibility(shouldShowAds ? View.VISIBLE : View.GONE);

        // Deferring loadAd to the view's message queue lets layout run first, so buildAdSize can
        // see the measured container width. This runnable runs whether the container is VISIBLE or
        // GONE.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These ids are fixed for this routine, and the header image, title and description views
        // are filled from them directly.
        imageRes = R.drawable.hiit_06;
        titleRes = R.string.musculo_1;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_01_coach;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // Stored as strings because every consumer (the seconds labels, InfoDialog and
        // StretchRoutine) uses them as text.
        workSeconds = "30";
        restSeconds = "15";

        // The fifteen slots cycle through seven stretches in the order 04, 05, 30, 39, 40, 50, 51.
        // Slots 08 to 14 repeat slots 01 to 07, and slot 15 wraps back to 04. Changing one stretch
        // therefore means editing every slot that repeats it.
        exerciseTitle01 = getResources().getString(R.string.est_04);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_04);
        exerciseGif01 = ExerciseImages.stabilityImage04;
        exerciseVideo01 = StringConstants.video04;

        exerciseTitle02 = getResources().getString(R.string.est_05);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_05);
        exerciseGif02 = ExerciseImages.stabilityImage05;
        exerciseVideo02 = StringConstants.video05;

        exerciseTitle03 = getResources().getString(R.string.est_30);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_30);
        exerciseGif03 = ExerciseImages.stabilityImage30;
        exerciseVideo03 = StringConstants.video30;

        exerciseTitle04 = getResources().getString(R.string.est_39);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_39);
        exerciseGif04 = ExerciseImages.stabilityImage39;
        exerciseVideo04 = StringConstants.video39;

        exerciseTitle05 = getResources().getString(R.string.est_40);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_40);
        exerciseGif05 = ExerciseImages.stabilityImage40;
        exerciseVideo05 = StringConstants.video40;

        exerciseTitle06 = getResources().getString(R.string.est_50);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_50);
        exerciseGif06 = ExerciseImages.stabilityImage50;
        exerciseVideo06 = StringConstants.video50;

        exerciseTitle07 = getResources().getString(R.string.est_51);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_51);
        exerciseGif07 = ExerciseImages.stabilityImage51;
        exerciseVideo07 = StringConstants.video51;

        // Second pass of the seven-stretch cycle begins here, mirroring slot 01.
        exerciseTitle08 = getResources().getString(R.string.est_04);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_04);
        exerciseGif08 = ExerciseImages.stabilityImage04;
        exerciseVideo08 = StringConstants.video04;

        exerciseTitle09 = getResources().getString(R.string.est_05);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_05);
        exerciseGif09 = ExerciseImages.stabilityImage05;
        exerciseVideo09 = StringConstants.video05;

        exerciseTitle10 = getResources().getString(R.string.est_30);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_30);
        exerciseGif10 = ExerciseImages.stabilityImage30;
        exerciseVideo10 = StringConstants.video30;

        exerciseTitle11 = getResources().getString(R.string.est_39);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_39);
        exerciseGif11 = ExerciseImages.stabilityImage39;
        exerciseVideo11 = StringConstants.video39;

        exerciseTitle12 = getResources().getString(R.string.est_40);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_40);
        exerciseGif12 = ExerciseImages.stabilityImage40;
        exerciseVideo12 = StringConstants.video40;

        exerciseTitle13 = getResources().getString(R.string.est_50);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_50);
        exerciseGif13 = ExerciseImages.stabilityImage50;
        exerciseVideo13 = StringConstants.video50;

        exerciseTitle14 = getResources().getString(R.string.est_51);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_51);
        exerciseGif14 = ExerciseImages.stabilityImage51;
        exerciseVideo14 = StringConstants.video51;

        // Slot 15 starts a third pass with stretch 04 again.
        exerciseTitle15 = getResources().getString(R.string.est_04);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_04);
        exerciseGif15 = ExerciseImages.stabilityImage04;
        exerciseVideo15 = StringConstants.video04;

        // Each text view id maps to the slot with the same number. The layout must define all
        // fifteen ids, or findViewById returns null and setText throws.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Glide loads each image reference asynchronously into its row, tied to this activity's
        // lifecycle through with(M01Act.this).
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(M01Act.this).load(exerciseGif15).into(gif15);

        // Every row shows the same work duration; restSeconds is not shown per row.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(workSeconds);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(workSeconds);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(workSeconds);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(workSeconds);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(workSeconds);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(workSeconds);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(workSeconds);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(workSeconds);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(workSeconds);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(workSeconds);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(workSeconds);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(workSeconds);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(workSeconds);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(workSeconds);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(workSeconds);

        // Row containers are looked up here and given click listeners below, after StretchRoutine
        // has received the full arrays.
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

        // Opening a detail screen sets both flags, so a running countdown cancels itself on its
        // next tick. The extra keys must match what DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(workSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Each row click stops the countdown at its next tick and opens the detail screen with
        // that slot's four values. Because leaving is also set, onPause will not queue a restart,
        // so the user has to press continue on return.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Last row, same pattern with slot 15's values. The fifteen listeners differ only in the
        // slot number they read.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The bar is rotated 180 degrees, so it fills and drains in the opposite visual direction.
        // Its value is set on each tick as remaining milliseconds divided by 100.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        statusText = findViewById(R.id.timer2);
        // Start prompt shown before any countdown runs. The first live tick clears it.
        statusText.setText(R.string.start);

        // Created before any button can be pressed, because the pause and continue paths both
        // speak through it.
        this.tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes the close icon through the same path as the back key, so leaving is set
                // and EstActivity opens.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the MenuDialog constructor is called and its reference is dropped. Neither
                // flag changes, so a running countdown keeps going.
                MenuDialog menuDialog = new MenuDialog(M01Act.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, which cancels the timer on its next tick. onPause then sees
                // paused and queues no restart, so the countdown stays stopped after returning
                // from settings.
                paused = true;
                Intent settingsActivity = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsActivity);
            }
        });

        // Assigned after the listeners that use it, which is fine because those listeners only run
        // after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the countdown before showing the dialog. Dismissing the dialog does not
                // resume the countdown.
                paused = true;
                InfoDialog infoDialog = new InfoDialog(M01Act.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from remainingMillis. Pressing it while a countdown is running
                // replaces the timer without losing time.
                startCountdown2();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "voz" defaults to true, so speech is on until the user turns it off.
                if (prefs.getBoolean("voz", true)) {
                    String say = getResources().getString(R.string.sn_pause);
                    tts.speak(say);
                }
                // Setting this flag is the whole pause: the next tick sees it and cancels the
                // timer, and remainingMillis keeps the last value shown.
                paused = true;
            }
        });

        // onNewIntent is not overridden in this class, so this call hands the launch intent to the
        // inherited handler.
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags, replaces any earlier timer with a new one for remainingMillis that ticks
     * every 100 ms, then announces the start. It is called from the continue button and from
     * onResume.
     */
    private void startCountdown2() {
        paused = false;
        leaving = false;
        // Cancelling first matters: an old timer would otherwise still see both flags false after
        // the reset above and keep writing to the views.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown that was paused or left must not navigate away, even if its finish
                // is still delivered.
                if (paused || leaving) return;
                // sonido
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String message1 = exerciseTitle01;
                    tts.speak(message1);
                }
                progressBar.setProgress(0);
                // Opens the routine player with no transition animation. finishAffinity then
                // closes this activity and the activities below it in the task with the same
                // affinity, so back from the player does not return here.
                Intent intent = new Intent(M01Act.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once the routine is paused or left
                if (!paused && !leaving) {
                    // For example, 7350 ms left shows "7" and sets the progress to 73. The first
                    // tick at 10000 ms shows "10" and 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every live tick so that a pause, or an onPause cancel, can later
                    // resume from this exact value.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside the tick stops further callbacks. remainingMillis is
                    // not updated on this path, so it keeps the last live value.
                    cancel();
                }
            }
        };

        countDownTimer.start();

        // Speaks the start phrase on every start, including the automatic restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String readyGo = getResources().getString(R.string.start2);
            tts.speak(readyGo);
        }
    }

    /**
     * Inner, non-static class, so it can only be created with an M01Act instance. Its constructor
     * builds and shows the whole dialog from the routine's static fields.
     */
    public class InfoDialog {
        InfoDialog (Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes the dialog. Neither path resumes
            // the countdown.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height. Together with bottom gravity and a transparent
            // background, this draws the dialog as a bottom sheet using the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Both durations are already strings, so they are set as text rather than as resource
            // ids.
            textTimeEx.setText(workSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button textOk = dialog.findViewById(R.id.buttonOk);
            textOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving first makes a countdown still in flight cancel on its next tick and skip
        // onFinish. Back therefore always goes to EstActivity instead of the player.
        leaving = true;
        // super.onBackPressed is not called. This activity is finished explicitly and the routine
        // list opened in its place.
        finish();
        startActivity(new Intent(this, EstActivity.class));
    }

    // Called when leaving the activity
    @Override
    public void onPause() {
        // adView is still null if the posted loadAd has not run yet.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || leaving)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    // Called when returning to the activity
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a second resume does not start a new countdown
        // again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown2();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // Called before the activity is destroyed
    @Override
    public void onDestroy() {
        // Releases the banner if one was created. The timer and speech helper are not touched
        // here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
