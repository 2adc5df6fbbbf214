/*
 * Shows one by-muscle routine screen with a header, fifteen exercise rows, an adaptive banner ad
 * and a short start countdown. onCreate reads the duration and level flags from the "Workout"
 * preferences to choose the description, the level label and the exercise and rest seconds. It
 * then fills the rows and wires each row to the detail screen. The countdown does not start by
 * itself: the continue button calls startCountdown, which runs a TickCountdown from
 * remainingMillis. When it finishes it opens ActFrags and closes this activity and those below it
 * in the task. The flags inDetail and leaving are shared by the click handlers, the tick callback
 * and the lifecycle methods, and setting either one stops the countdown at its next tick.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06;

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
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

/**
 * Routine data lives in public static fields, so each onCreate overwrites values that every
 * instance of this class sees; the instance fields hold the views, the timer and the flags that
 * control it.
 */
public class M1_6Act extends AppCompatActivity {

    /**
     * Countdown bar. Its progress is set to the remaining milliseconds divided by 100, so the
     * initial 10_000 ms gives 100 and the bar reaches 0 when onFinish runs.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, truncated: 7_450 ms is shown as "7".
     */
    private TextView countText;
    /**
     * Shows the start prompt set in onCreate until the first tick of a running countdown clears
     * it.
     */
    private TextView statusText;
    /**
     * Created and initialised in onCreate before any click can reach it; speaks the pause, start
     * and finish announcements when the "voz" preference is on.
     */
    private TextToSpeaker tts = null;

    /**
     * The "Workout" preferences file, read once in onCreate for the duration and level flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default shared preferences holding the "voz" (speech) and "pito" (alert sound) toggles, both
     * treated as true when absent; they are read at each use, so a change made in settings applies
     * on the next announcement.
     */
    private SharedPreferences prefs;

    /**
     * Static resource ids set in onCreate; InfoDialog reads titleRes and descRes from here, so the
     * dialog shows the values of the most recent onCreate.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    /**
     * True after the user opens a detail, settings or info screen or taps pause. While set, the
     * next tick cancels the timer and onFinish does nothing; only startCountdown clears it.
     */
    private boolean inDetail = false;
    /**
     * Set when a row is opened or the user goes back. It stops the countdown the same way as
     * inDetail and also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Time left on the countdown. It starts at 10 s and is updated only by ticks that run with
     * both flags clear, so startCountdown resumes from the last shown value instead of starting
     * over.
     */
    private long remainingMillis = 10_000L;
    /**
     * The running timer; startCountdown cancels and replaces it, so at most one created here is
     * live at a time.
     */
    private TickCountdown countDownTimer;
    /**
     * Set by onPause only when it cancels a countdown that was running unpaused; onResume clears
     * it and starts the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Per-exercise seconds as text, shown unchanged in every row and in the info dialog; never
     * parsed here.
     */
    public static String exerciseSecs;
    public static String restSecs;

    /**
     * Holds the banner; hidden in onCreate when any subscription flag is set.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd, which runs from a posted runnable, so it can still be null in the
     * lifecycle methods; hence their null checks.
     */
    private AdView adView;

    /**
     * Slot 01 of fifteen: title, description, gif URL and video key. The click listener of row NN
     * sends the four values of slot NN to the detail screen.
     */
    public static String title01;
    public static String desc01;
    public static String gif01Url;
    public static String video01;

    public static String title02;
    public static String desc02;
    public static String gif02Url;
    public static String video02;

    public static String title03;
    public static String desc03;
    public static String gif03Url;
    public static String video03;

    public static String title04;
    public static String desc04;
    public static String gif04Url;
    public static String video04;

    public static String title05;
    public static String desc05;
    public static String gif05Url;
    public static String video05;

    public static String title06;
    public static String desc06;
    public static String gif06Url;
    public static String video06;

    public static String title07;
    public static String desc07;
    public static String gif07Url;
    public static String video07;

    public static String title08;
    public static String desc08;
    public static String gif08Url;
    public static String video08;

    public static String title09;
    public static String desc09;
    public static String gif09Url;
    public static String video09;

    public static String title10;
    public static String desc10;
    public static String gif10Url;
    public static String video10;

    public static String title11;
    public static String desc11;
    public static String gif11Url;
    public static String video11;

    public static String title12;
    public static String desc12;
    public static String gif12Url;
    public static String video12;

    public static String title13;
    public static String desc13;
    public static String gif13Url;
    public static String video13;

    public static String title14;
    public static String desc14;
    public static String gif14Url;
    public static String video14;

    public static String title15;
    public static String desc15;
    public static String gif15Url;
    public static String video15;

    /**
     * Computes an anchored adaptive banner size from the container width converted to
     * density-independent pixels, falling back to the screen width when the container has no width
     * yet.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Filled from the default display; widthPixels is the fallback width and density the
        // pixel-to-dp factor.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Zero before layout and while the container is GONE, which is why the fallback below
        // exists.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncates to whole dp: a 1080 px container at density 2.75 gives 392.7, so the ad is
        // requested 392 dp wide.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file that holds the subscription flags; both has...Pref methods read it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * False when the key is absent, so a fresh install counts as not subscribed.
     */
    public boolean hasBooleanPref(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Load banner ad.
     */
    private void loadBannerAd() {
        // A new AdView is made on each call; removeAllViews keeps the container holding just this
        // one.
        adView = new AdView(this);
        // The ad unit id must be set before loadAd.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd, using the container width as it stands when this runs.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set after super.onCreate and before any findViewById below; every lookup
        // depends on it.
        super.onCreate(savedInstanceState);

        // Locked to portrait, so the current-orientation ad size is always the portrait one.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Starts Mobile Ads SDK initialisation; the completion callback is empty, so nothing here
        // waits for it before the banner is requested.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Set your test devices.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Test device ids go into a global request configuration that is applied before any ad
        // request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Hide the banner container for subscribers.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription-type flags or the general active flag hides the ad
        // container; all four default to false.
        if (hasSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY) ||
                hasSubscriptionPref(SubsActivity.PREF_SUB_YEARLY) ||
                hasSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME) ||
                hasBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until the container has been laid out, so getAdSize can read a
        // real width; if the container is GONE the width stays 0 and the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Holds the duration and level choices; each flag defaults to false when absent.
        final String PREF_NAME = "Workout";
        workoutPrefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        final String PREF_15 = "15min";
        final String PREF_20 = "20min";
        final String PREF_25 = "25min";

        final String PREF_Level1 = "level1";
        final String PREF_Level2 = "level2";
        final String PREF_Level3 = "level3";

        // Each flag is read once here; a change made on the settings screen reaches this screen
        // only when it is created again.
        boolean pref15[] = {workoutPrefs.getBoolean(PREF_15, false)};
        boolean pref20[] = {workoutPrefs.getBoolean(PREF_20, false)};
        boolean pref25[] = {workoutPrefs.getBoolean(PREF_25, false)};

        boolean prefLevel1[] = {workoutPrefs.getBoolean(PREF_Level1, false)};
        boolean prefLevel2[] = {workoutPrefs.getBoolean(PREF_Level2, false)};
        boolean prefLevel3[] = {workoutPrefs.getBoolean(PREF_Level3, false)};

        // Durations are checked in the order 15, 20, 25 and levels in the order 1, 2, 3, and the
        // first true flag wins in each. Within one duration, exercise plus rest seconds is the
        // same for every level: 60 for 15 min, 80 for 20 and 100 for 25. For example, 20min with
        // level2 gives 35 s of exercise and 45 s of rest. If no flag matches, the fields keep the
        // values they already had.
        if (pref15[0]) {
            descRes = R.string.Desc_PorMusculo_15;

            if (prefLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (prefLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (prefLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (pref20[0]) {
            // The 20-minute description, with levels giving 30/50, 35/45 and 40/40 seconds of
            // exercise and rest.
            descRes = R.string.Desc_PorMusculo_20;
            if (prefLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (prefLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (prefLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (pref25[0]) {
            // The 25-minute description, with levels giving 35/65, 40/60 and 45/55 seconds of
            // exercise and rest.
            descRes = R.string.Desc_PorMusculo_25;
            if (prefLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (prefLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (prefLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        // Fixed header image and title for this routine, regardless of duration or level.
        imageRes = R.drawable.hiit_06;
        titleRes = R.string.musculo_1;


        // Bind data to views ...
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        // Etiquetas a mostrar en los botones
        title01 = getResources().getString(R.string.trx_03);
        // The fifteen titles repeat five exercises three times: slots 1, 6 and 11 use trx_03,
        // slots 2, 7 and 12 use trx_13, and so on up to trx_18 in slots 5, 10 and 15.
        title02 = getResources().getString(R.string.trx_13);
        title03 = getResources().getString(R.string.trx_16);
        title04 = getResources().getString(R.string.trx_17);
        title05 = getResources().getString(R.string.trx_18);
        title06 = getResources().getString(R.string.trx_03);
        title07 = getResources().getString(R.string.trx_13);
        title08 = getResources().getString(R.string.trx_16);
        title09 = getResources().getString(R.string.trx_17);
        title10 = getResources().getString(R.string.trx_18);
        title11 = getResources().getString(R.string.trx_03);
        title12 = getResources().getString(R.string.trx_13);
        title13 = getResources().getString(R.string.trx_16);
        title14 = getResources().getString(R.string.trx_17);
        title15 = getResources().getString(R.string.trx_18);

        // Datos para que se muestren en los botones al hacer clic
        desc01 = getResources().getString(R.string.trx_03);
        // Descriptions use the same string resources as the titles in the same cycle, so the
        // "titulo" and "desc" extras sent to the detail screen carry the same text.
        desc02 = getResources().getString(R.string.trx_13);
        desc03 = getResources().getString(R.string.trx_16);
        desc04 = getResources().getString(R.string.trx_17);
        desc05 = getResources().getString(R.string.trx_18);
        desc06 = getResources().getString(R.string.trx_03);
        desc07 = getResources().getString(R.string.trx_13);
        desc08 = getResources().getString(R.string.trx_16);
        desc09 = getResources().getString(R.string.trx_17);
        desc10 = getResources().getString(R.string.trx_18);
        desc11 = getResources().getString(R.string.trx_03);
        desc12 = getResources().getString(R.string.trx_13);
        desc13 = getResources().getString(R.string.trx_16);
        desc14 = getResources().getString(R.string.trx_17);
        desc15 = getResources().getString(R.string.trx_18);

        // URL del gif
        gif01Url = ExerciseImages.trxImage03;
        // Gif URLs from ExerciseImages follow the same five-exercise cycle as the titles.
        gif02Url = ExerciseImages.trxImage13;
        gif03Url = ExerciseImages.trxImage16;
        gif04Url = ExerciseImages.trxImage17;
        gif05Url = ExerciseImages.trxImage18;
        gif06Url = ExerciseImages.trxImage03;
        gif07Url = ExerciseImages.trxImage13;
        gif08Url = ExerciseImages.trxImage16;
        gif09Url = ExerciseImages.trxImage17;
        gif10Url = ExerciseImages.trxImage18;
        gif11Url = ExerciseImages.trxImage03;
        gif12Url = ExerciseImages.trxImage13;
        gif13Url = ExerciseImages.trxImage16;
        gif14Url = ExerciseImages.trxImage17;
        gif15Url = ExerciseImages.trxImage18;

        // Video keys from StringConstants follow the same cycle, so each slot's four values
        // describe one exercise.
        video01 = StringConstants.trxVideo03;
        video02 = StringConstants.trxVideo13;
        video03 = StringConstants.trxVideo16;
        video04 = StringConstants.trxVideo17;
        video05 = StringConstants.trxVideo18;
        video06 = StringConstants.trxVideo03;
        video07 = StringConstants.trxVideo13;
        video08 = StringConstants.trxVideo16;
        video09 = StringConstants.trxVideo17;
        video10 = StringConstants.trxVideo18;
        video11 = StringConstants.trxVideo03;
        video12 = StringConstants.trxVideo13;
        video13 = StringConstants.trxVideo16;
        video14 = StringConstants.trxVideo17;
        video15 = StringConstants.trxVideo18;

        // Set data on views ...
        ((TextView) findViewById(R.id.text01)).setText(title01);
        ((TextView) findViewById(R.id.text02)).setText(title02);
        ((TextView) findViewById(R.id.text03)).setText(title03);
        ((TextView) findViewById(R.id.text04)).setText(title04);
        ((TextView) findViewById(R.id.text05)).setText(title05);
        ((TextView) findViewById(R.id.text06)).setText(title06);
        ((TextView) findViewById(R.id.text07)).setText(title07);
        ((TextView) findViewById(R.id.text08)).setText(title08);
        ((TextView) findViewById(R.id.text09)).setText(title09);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);


        // Glide loads each URL asynchronously into its view; requests made with the activity are
        // tied to its lifecycle, so they stop when it is destroyed.
        GifImageView mGifImageView01 = findViewById(R.id.gif01);
        Glide.with(M1_6Act.this).load(gif01Url).into(mGifImageView01);
        GifImageView mGifImageView02 = findViewById(R.id.gif02);
        Glide.with(M1_6Act.this).load(gif02Url).into(mGifImageView02);
        GifImageView mGifImageView03 = findViewById(R.id.gif03);
        Glide.with(M1_6Act.this).load(gif03Url).into(mGifImageView03);
        GifImageView mGifImageView04 = findViewById(R.id.gif04);
        Glide.with(M1_6Act.this).load(gif04Url).into(mGifImageView04);
        GifImageView mGifImageView05 = findViewById(R.id.gif05);
        Glide.with(M1_6Act.this).load(gif05Url).into(mGifImageView05);
        GifImageView mGifImageView06 = findViewById(R.id.gif06);
        Glide.with(M1_6Act.this).load(gif06Url).into(mGifImageView06);
        GifImageView mGifImageView07 = findViewById(R.id.gif07);
        Glide.with(M1_6Act.this).load(gif07Url).into(mGifImageView07);
        GifImageView mGifImageView08 = findViewById(R.id.gif08);
        Glide.with(M1_6Act.this).load(gif08Url).into(mGifImageView08);
        GifImageView mGifImageView09 = findViewById(R.id.gif09);
        Glide.with(M1_6Act.this).load(gif09Url).into(mGifImageView09);
        GifImageView mGifImageView10 = findViewById(R.id.gif10);
        Glide.with(M1_6Act.this).load(gif10Url).into(mGifImageView10);
        GifImageView mGifImageView11 = findViewById(R.id.gif11);
        Glide.with(M1_6Act.this).load(gif11Url).into(mGifImageView11);
        GifImageView mGifImageView12 = findViewById(R.id.gif12);
        Glide.with(M1_6Act.this).load(gif12Url).into(mGifImageView12);
        GifImageView mGifImageView13 = findViewById(R.id.gif13);
        Glide.with(M1_6Act.this).load(gif13Url).into(mGifImageView13);
        GifImageView mGifImageView14 = findViewById(R.id.gif14);
        Glide.with(M1_6Act.this).load(gif14Url).into(mGifImageView14);
        GifImageView mGifImageView15 = findViewById(R.id.gif15);
        Glide.with(M1_6Act.this).load(gif15Url).into(mGifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);


        // Layouts que se usan para llamar a la vista de detalle.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout opens the detail screen for its slot; the fifteen listeners differ only
        // in the slot they read.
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

        // Set a click listener on each layout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Both flags are set before startActivity: a running countdown cancels at its next
            // tick, and onPause, which runs as the detail screen covers this one, does not
            // schedule a restart. On return the countdown stays stopped until continue is tapped.
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title01);
                // The detail screen receives the extras under the keys "titulo", "desc", "gif" and
                // "video"; renaming a key here breaks the link with DetailActCls.
                effectDetailIntent.putExtra("desc", desc01);
                effectDetailIntent.putExtra("gif", gif01Url);
                effectDetailIntent.putExtra("video", video01);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same stopping rule as row 01: both flags are set before the detail screen covers
                // this one.
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title02);
                effectDetailIntent.putExtra("desc", desc02);
                effectDetailIntent.putExtra("gif", gif02Url);
                effectDetailIntent.putExtra("video", video02);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title03);
                effectDetailIntent.putExtra("desc", desc03);
                effectDetailIntent.putExtra("gif", gif03Url);
                effectDetailIntent.putExtra("video", video03);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title04);
                effectDetailIntent.putExtra("desc", desc04);
                effectDetailIntent.putExtra("gif", gif04Url);
                effectDetailIntent.putExtra("video", video04);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title05);
                effectDetailIntent.putExtra("desc", desc05);
                effectDetailIntent.putExtra("gif", gif05Url);
                effectDetailIntent.putExtra("video", video05);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title06);
                effectDetailIntent.putExtra("desc", desc06);
                effectDetailIntent.putExtra("gif", gif06Url);
                effectDetailIntent.putExtra("video", video06);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Same as the other rows: opens DetailActCls with slot 07's four values.
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title07);
                effectDetailIntent.putExtra("desc", desc07);
                effectDetailIntent.putExtra("gif", gif07Url);
                effectDetailIntent.putExtra("video", video07);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title08);
                effectDetailIntent.putExtra("desc", desc08);
                effectDetailIntent.putExtra("gif", gif08Url);
                effectDetailIntent.putExtra("video", video08);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title09);
                effectDetailIntent.putExtra("desc", desc09);
                effectDetailIntent.putExtra("gif", gif09Url);
                effectDetailIntent.putExtra("video", video09);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title10);
                effectDetailIntent.putExtra("desc", desc10);
                effectDetailIntent.putExtra("gif", gif10Url);
                effectDetailIntent.putExtra("video", video10);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title11);
                effectDetailIntent.putExtra("desc", desc11);
                effectDetailIntent.putExtra("gif", gif11Url);
                effectDetailIntent.putExtra("video", video11);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title12);
                effectDetailIntent.putExtra("desc", desc12);
                effectDetailIntent.putExtra("gif", gif12Url);
                effectDetailIntent.putExtra("video", video12);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title13);
                effectDetailIntent.putExtra("desc", desc13);
                effectDetailIntent.putExtra("gif", gif13Url);
                effectDetailIntent.putExtra("video", video13);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title14);
                effectDetailIntent.putExtra("desc", desc14);
                effectDetailIntent.putExtra("gif", gif14Url);
                effectDetailIntent.putExtra("video", video14);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inDetail = true;
                leaving = true;
                // Create a new Intent to open the detail activity
                Intent effectDetailIntent = new Intent(M1_6Act.this, DetailActCls.class);

                // Send the exercise that was clicked on ...
                effectDetailIntent.putExtra("titulo", title15);
                effectDetailIntent.putExtra("desc", desc15);
                effectDetailIntent.putExtra("gif", gif15Url);
                effectDetailIntent.putExtra("video", video15);

                // Start the new activity ...
                startActivity(effectDetailIntent);
            }
        });

        // Rotated 180 degrees so the bar shrinks toward the opposite side as progress falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        countText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until a running tick clears it, which does not happen before
        // continue is tapped.
        statusText.setText(R.string.start);

        //Agregar TextToSpeech//
        tts = new TextToSpeaker();
        // Initialised with this activity before any click can call speak.
        tts.init(this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the leaving flag and the return to
                // M1Act apply.
                M1_6Act.this.onBackPressed();
            }
        });

        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the menu dialog; the countdown flags are not touched, so a running
                // countdown keeps going behind it.
                new MenuDialog(M1_6Act.this);
            }
        });

        ImageView btnEdit = findViewById(R.id.buttonEditar);
        btnEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only inDetail is set; if the app is then backgrounded, onPause sees it and does
                // not schedule a restart.
                inDetail = true; // Pausar el contador
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Buscar los Preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inDetail = true; // Pausar el contador
                // The info dialog never clears inDetail, so the countdown stays stopped after it
                // closes until continue is tapped.
                new InfoDialog(M1_6Act.this);
            }
        });

        // Click para continuar pintando el progressbar de forma regresiva
        // Se recupera el tiempo restante desde la pausa almacenado en una variable
        ImageView btnCont = findViewById(R.id.continuar);
        btnCont.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both flags and starts from remainingMillis; tapping while the countdown
                // already runs replaces the timer and goes on from the last tick.
                startCountdown();

            }
        });

        // Pausar los intervalos y congelar el progressbar
        ImageView btnPausa = findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agregar sonido para indicar que la pausa se ha activado
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    tts.speak(sn_pause);
                }
                // The running timer cancels itself on its next tick, within about 100 ms, and
                // remainingMillis keeps the value of the last tick before that.
                inDetail = true; // Pausar el contador
            }
        });

        // Handle the onNewIntent ...
        Intent intent = getIntent();
        // Hands the launch intent to onNewIntent at the end of setup.
        onNewIntent(intent);

    }

    /**
     * Starts or resumes the countdown from the remaining time; when it ends the
     * workout screen is opened.
     */
    private void startCountdown() {
        // Both flags are cleared first; otherwise the new timer's first tick would see a stale
        // flag and cancel it at once.
        inDetail = false;
        leaving = false;

        // Cancelling the previous timer keeps two timers from ticking together and overwriting
        // remainingMillis.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer =
                new TickCountdown(remainingMillis, 100L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Flags are checked on every tick, so pause, detail, settings, info and
                        // back stop the timer from here; remainingMillis is not updated on the
                        // cancelling tick.
                        if (!inDetail && !leaving) {
                            // With 7_450 ms left the label shows "7", the bar is set to 74, and
                            // remainingMillis becomes 7_450.
                            countText.setText(String.valueOf(millisUntilFinished / 1_000));
                            statusText.setText("");
                            progressBar.setProgress((int) (millisUntilFinished / 100));
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish that arrives after a pause or exit is ignored, so the next
                        // screen opens only from an uninterrupted countdown.
                        if (inDetail || leaving) return;
                        // The alert sound plays only when "pito" is on, using the application
                        // context.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getApplicationContext());
                        }

                        if (prefs.getBoolean("voz", true)) {
                            String textspeech;
                            // Speaks the name in slot 01, the first exercise row.
                            textspeech = title01;
                            tts.speak(textspeech);
                        }

                        // The bar is set to 0 because the last tick can leave it just above zero.
                        progressBar.setProgress(0);

                        // ActFrags opens without a transition, and finishAffinity then closes this
                        // activity and the ones below it in the task that share its affinity, so
                        // going back from ActFrags does not return here.
                        Intent ActFragss1og = new Intent(M1_6Act.this, ActFrags.class);
                        startActivity(ActFragss1og);
                        overridePendingTransition(0, 0); // Set no animation
                        finishAffinity(); // Finish all activities ...
                    }
                };
        // Started before the announcement below, so speech does not delay the first tick.
        countDownTimer.start();

        // Spoken on every start, including the restart that onResume makes after the app returns
        // to the foreground.
        if (prefs.getBoolean("voz", true)) {
            String startReady = getResources().getString(R.string.start2);
            tts.speak(startReady);
        }
    }

    // Comprobar si la preferencia es true o false
    public boolean hasSubscriptionPref(String key) {
        // Reads the same private file as hasBooleanPref; false when the key is absent.
        return getAppPrefs().getBoolean(key, false);
    }


    // Bottom dialog with the routine info.
    public class InfoDialog {
        /**
         * The constructor builds and shows a bottom dialog; as an inner class it reads the
         * routine's static fields, which onCreate must have set first.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // Make it transparent.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height; this is applied after setContentView, on the dialog's
            // window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Align to bottom ...
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes); //titulo de la rutina al dialog
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes); //Descripcion
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs); //Tiempo de Ejercicio
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs); // Tiempo de Descanso
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.trx); // Entrenador

            // OK only dismisses the dialog; inDetail stays set, so the countdown remains stopped.
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Finally show the dialog ...
            dialog.show();
        }
    }

    /**
     * leaving is set before anything else: any running timer cancels at its next tick, onFinish
     * does nothing and onPause does not schedule a restart. The method then finishes this screen
     * and opens M1Act instead of calling the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        // Stop the countdown ...
        leaving = true;

        finish();
        Intent ActFragss0og = new Intent(M1_6Act.this, M1Act.class);
        startActivity(ActFragss0og);
    }


    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The ad view is null until the posted banner load has run.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(inDetail || leaving)) {
            // Cancelling keeps remainingMillis at the last tick, and the restart flag is set only
            // for a countdown that was running unpaused.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        // super.onPause runs after the ad and countdown are paused.
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so the restart runs once per pause, and
        // startCountdown continues from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroying the ad view before super.onDestroy releases the banner along with this
        // activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
