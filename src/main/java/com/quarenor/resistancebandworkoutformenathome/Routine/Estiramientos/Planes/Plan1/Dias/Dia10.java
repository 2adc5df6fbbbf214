/*
 * Shows day 10 of a stretching plan. onCreate fills static fields with the day's header resources,
 * fifteen exercises' titles, descriptions, GIF and video references, and the 30 and 15 second
 * timings, then writes them into the layout rows and hands the same values to StretchRoutine. A
 * pre-start countdown runs through TickCountdown: its ticks drive the timer text and progress bar
 * and store the time left, and when it finishes it announces the first exercise, opens ActFrags
 * and calls finishAffinity. Two flags, suspended and navigating, act as a shared stop signal:
 * pause, settings, info, row taps and back set them, the next tick cancels the timer, and only
 * startCountdown clears them. onPause and onResume stop and restart a running countdown, and a
 * banner ad is shown unless a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import androidx.appcompat.app.AppCompatActivity;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day; all day data lives in the static fields below and is rewritten by
 * each onCreate.
 */
public class Dia10 extends AppCompatActivity {
    /**
     * String and drawable resource ids for the header and the info dialog; static, so each
     * onCreate of this class overwrites them, and InfoDialog reads them from here.
     */
    public static int dayTitleRes, titleRes, descRes, planesRes, headerImageRes, coachRes;
    /**
     * Day number as text, shown both in the header's textDia and in the info dialog.
     */
    public static String dayNumber;
    /**
     * Exercise titles for slots 01 to 15, resolved from string resources in onCreate; slot 01's
     * title is also what onFinish speaks aloud.
     */
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title,
            exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title,
            exercise14Title, exercise15Title;
    /**
     * Exercise descriptions for slots 01 to 15, sent to the detail screen under the key "desc" and
     * to StretchRoutine.
     */
    public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc,
            exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc,
            exercise14Desc, exercise15Desc;
    /**
     * GIF references, loaded by Glide into gif01 to gif15 and sent to the detail screen under the
     * key "gif".
     */
    public static String exercise01GifUrl, exercise02GifUrl, exercise03GifUrl, exercise04GifUrl, exercise05GifUrl, exercise06GifUrl,
            exercise07GifUrl, exercise08GifUrl, exercise09GifUrl, exercise10GifUrl, exercise11GifUrl, exercise12GifUrl, exercise13GifUrl,
            exercise14GifUrl, exercise15GifUrl;
    /**
     * Video references; here they are only put into detail intents under "video" and passed to
     * StretchRoutine, never played.
     */
    public static String exercise01VideoUrl, exercise02VideoUrl, exercise03VideoUrl, exercise04VideoUrl, exercise05VideoUrl,
            exercise06VideoUrl, exercise07VideoUrl, exercise08VideoUrl, exercise09VideoUrl, exercise10VideoUrl,
            exercise11VideoUrl, exercise12VideoUrl, exercise13VideoUrl, exercise14VideoUrl, exercise15VideoUrl;
    /**
     * Exercise and rest lengths in seconds, kept as strings because they go straight into
     * TextViews.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Progress bar filled by onTick; it is rotated 180 degrees in onCreate.
     */
    private ProgressBar progressBar;
    /**
     * timerText shows whole seconds left; timerHint shows the start prompt until the first tick
     * blanks it.
     */
    private TextView timerText, timerHint;
    /**
     * Speech helper created in onCreate, before any button or onResume can start the countdown
     * that uses it.
     */
    private TextToSpeaker voice = null;
    /**
     * Default shared preferences, read for the "pito" and "voz" switches; both default to true, so
     * an unset switch counts as on.
     */
    private SharedPreferences prefs;
    /**
     * Set by pause, settings, info and row taps; onTick cancels the timer when it sees it, and
     * onPause then skips the automatic restart.
     */
    private boolean suspended = false;
    /**
     * Set when leaving for a detail screen or going back; onTick and onFinish both stop on it, so
     * no ActFrags launch follows.
     */
    private boolean navigating = false;
    /**
     * Time left in ms; 10,000 means the first start counts 10 seconds. Each tick overwrites it, so
     * a restart continues from the last tick, e.g. a pause at 6,400 restarts at 6,400 and shows 6.
     */
    private long remainingMillis = 10_000L;
    /**
     * Current timer; startCountdown cancels the old one before replacing it, so only one runs at a
     * time.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that was still running; onResume clears it
     * and starts again.
     */
    private boolean restartOnResume = false;
    /**
     * Holder for the banner; hidden for subscribers in onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Banner created in loadBannerAd; null until then, which is why the lifecycle methods check
     * it.
     */
    private AdView adView;

    /**
     * Works out the banner width in density-independent pixels from the container width, or from
     * the screen width as a fallback, and asks the SDK for an anchored adaptive size.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // A view that has not been laid out, or one that is GONE, reports width 0, so the screen
        // width stands in.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels become dp by dividing by density and truncating, e.g. 1080 px at density 2.75
        // gives 392.7, cast to 392.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation, which is
        // locked to portrait in onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file holding the subscription flags; separate from the default
     * preferences in the prefs field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, places it in the container, sizes it and requests an ad; called
     * through post so the container has been measured first.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps a single AdView in it even if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        // The size is set before loadAd, which the Mobile Ads SDK requires for a banner.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Starts or restarts the pre-start countdown from remainingMillis and speaks the start prompt
     * if voice is enabled.
     */
    private void startCountdown() {
        // This is the only place both flags go back to false, so a stop from pause, info, settings
        // or a row tap lasts until this runs.
        suspended = false;
        navigating = false;

        // Cancelling first stops a double tap on the play button from leaving two timers that both
        // write remainingMillis and both finish.
        if (countdown != null) countdown.cancel();
        // The 100 ms interval gives ten ticks per second, which matches the millis / 100 progress
        // step.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // A stop requested after the last tick must not sound, speak or open the next
                // screen.
                if (suspended || navigating) return;
                // "pito" enables the alert tone; an unset value counts as enabled.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Always the first exercise's title, read from the static field filled in
                    // onCreate.
                    final String action = Dia10.exercise01Title;
                    voice.speak(action);
                }

                // The last tick left the bar above zero, so it is emptied before leaving.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia10.this, ActFrags.class);
                startActivity(intent);
                // Zero animations make the switch to ActFrags immediate.
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so back from ActFrags does not return here.
                finishAffinity();

            }

            @Override
            public void onTick(long millis) {
                // A stop is noticed on the next tick, up to 100 ms later; returning before the
                // update leaves remainingMillis at the previous tick's value.
                if (suspended || navigating) {
                    cancel();
                    return;
                }
                // Integer division truncates, e.g. 9,950 ms shows 9 and 999 ms shows 0.
                timerText.setText(String.valueOf(millis / 1000));
                timerHint.setText("");

                // One unit per 100 ms: 10,000 ms gives 100 and 4,350 ms gives 43.
                int progress = (int) (millis / 100);
                progressBar.setProgress(progress);
                // Remember the remaining time for later resume/restarts
                remainingMillis = millis;

            }

        };
        // Start runs before the spoken prompt, so the speech overlaps the first ticks.
        countdown.start();
        // "voz" enables speech; an unset value counts as enabled.
        if (prefs.getBoolean("voz", true)) {
            String startText = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.start2);
            voice.speak(startText);
        }
    }

    /**
     * Reads a boolean from the private file; a missing key yields false, that is, not subscribed.
     */
    public boolean readFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as readFlag, in the same file and with the same false default.
     */
    public boolean readSubscriptionFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }


    /**
     * Back marks navigation so a running countdown cancels on its next tick instead of opening
     * ActFrags, then closes this screen and opens Plan1Est.
     */
    @Override
    public void onBackPressed() {
        // Only navigating is set; with suspended still false, onPause cancels the running timer
        // and sets restartOnResume, but that flag matters only if this activity is resumed again.
        navigating = true;
        finish();
        Intent intent = new Intent(this, (Plan1Est.class));
        startActivity(intent);
    }


    /**
     * Sets up the screen in order: orientation and layout, ads, day data, exercise rows and their
     * listeners, timer views and speech, control buttons and preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait lock keeps the layout and the ad size's orientation fixed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_est_planes);

        // Logs the SDK version under the tag "MyActivity".
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so the banner request does not wait for
        // initialization.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Test device ids apply to every later ad request made through MobileAds.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Must run before loadBannerAd, which runs later through post.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);
        // Any one of the four stored flags hides the banner container; only when all four are
        // false is it visible.
        boolean isSubscribed = readSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY);
        if (isSubscribed || readSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || readSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || readFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post defers loading until after the layout pass, so computeAdSize sees a measured
        // container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });



//------------------------------------------------------------DATOS DE CADA DIA----------------------------------------------------------//


        ////////////////////****** TITLES //
            dayNumber = "10";
            // Resource ids for this day; the header image, title and description are applied just
            // below, and the others are used by InfoDialog.
            dayTitleRes = com.quarenor.resistancebandworkoutformenathome.R.string.dia10;
            titleRes = com.quarenor.resistancebandworkoutformenathome.R.string.est_flex_01;
            coachRes = com.quarenor.resistancebandworkoutformenathome.R.string.est_flexibility;
            descRes = com.quarenor.resistancebandworkoutformenathome.R.string.Desc_estiramientoa;
            planesRes = com.quarenor.resistancebandworkoutformenathome.R.string.est_plans_01;
            headerImageRes = com.quarenor.resistancebandworkoutformenathome.R.drawable.est_plans_01;

        ((ImageView) findViewById(R.id.image)).setImageResource(headerImageRes);
        // Detailed training data
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);


        ////////////////////****** TIME_SETS

        exerciseSeconds = "30";
        // The rest length is not shown on the rows, which take only exerciseSeconds; it reaches
        // the info dialog and StretchRoutine.
        restSeconds = "15";


        ////////////////////****** EXERCISES //

        exercise01Title = getResources().getString(R.string.est_10);
        // Each slot takes its title, description, GIF and video with the same resource suffix; the
        // slot number, not the suffix, fixes its row, its array index and its tap handler.
        exercise01Desc = getResources().getString(R.string.Desc_est_10);
        exercise01GifUrl = ExerciseImages.stabilityImage10;
        exercise01VideoUrl = StringConstants.stabilityVideo10;

        exercise02Title = getResources().getString(R.string.est_11);
        exercise02Desc = getResources().getString(R.string.Desc_est_11);
        exercise02GifUrl = ExerciseImages.stabilityImage11;
        exercise02VideoUrl = StringConstants.stabilityVideo11;

        exercise03Title = getResources().getString(R.string.est_06);
        exercise03Desc = getResources().getString(R.string.Desc_est_06);
        exercise03GifUrl = ExerciseImages.stabilityImage06;
        exercise03VideoUrl = StringConstants.stabilityVideo06;

        exercise04Title = getResources().getString(R.string.est_04);
        exercise04Desc = getResources().getString(R.string.Desc_est_04);
        exercise04GifUrl = ExerciseImages.stabilityImage04;
        exercise04VideoUrl = StringConstants.stabilityVideo04;

        exercise05Title = getResources().getString(R.string.est_23);
        exercise05Desc = getResources().getString(R.string.Desc_est_23);
        exercise05GifUrl = ExerciseImages.stabilityImage23;
        exercise05VideoUrl = StringConstants.stabilityVideo23;

        exercise06Title = getResources().getString(R.string.est_37);
        exercise06Desc = getResources().getString(R.string.Desc_est_37);
        exercise06GifUrl = ExerciseImages.stabilityImage37;
        exercise06VideoUrl = StringConstants.stabilityVideo37;

        exercise07Title = getResources().getString(R.string.est_38);
        exercise07Desc = getResources().getString(R.string.Desc_est_38);
        exercise07GifUrl = ExerciseImages.stabilityImage38;
        exercise07VideoUrl = StringConstants.stabilityVideo38;

        exercise08Title = getResources().getString(R.string.est_67);
        exercise08Desc = getResources().getString(R.string.Desc_est_67);
        exercise08GifUrl = ExerciseImages.stabilityImage67;
        exercise08VideoUrl = StringConstants.stabilityVideo67;


        exercise09Title = getResources().getString(R.string.est_68);
        exercise09Desc = getResources().getString(R.string.Desc_est_68);
        exercise09GifUrl = ExerciseImages.stabilityImage68;
        exercise09VideoUrl = StringConstants.stabilityVideo68;


        exercise10Title = getResources().getString(R.string.est_65);
        exercise10Desc = getResources().getString(R.string.Desc_est_65);
        exercise10GifUrl = ExerciseImages.stabilityImage65;
        exercise10VideoUrl = StringConstants.stabilityVideo65;


        exercise11Title = getResources().getString(R.string.est_66);
        exercise11Desc = getResources().getString(R.string.Desc_est_66);
        exercise11GifUrl = ExerciseImages.stabilityImage66;
        exercise11VideoUrl = StringConstants.stabilityVideo66;


        exercise12Title = getResources().getString(R.string.est_63);
        exercise12Desc = getResources().getString(R.string.Desc_est_63);
        exercise12GifUrl = ExerciseImages.stabilityImage63;
        exercise12VideoUrl = StringConstants.stabilityVideo63;


        exercise13Title = getResources().getString(R.string.est_02);
        exercise13Desc = getResources().getString(R.string.Desc_est_02);
        exercise13GifUrl = ExerciseImages.stabilityImage02;
        exercise13VideoUrl = StringConstants.stabilityVideo02;


        exercise14Title = getResources().getString(R.string.est_27);
        exercise14Desc = getResources().getString(R.string.Desc_est_27);
        exercise14GifUrl = ExerciseImages.stabilityImage27;
        exercise14VideoUrl = StringConstants.stabilityVideo27;


        exercise15Title = getResources().getString(R.string.est_26);
        exercise15Desc = getResources().getString(R.string.Desc_est_26);
        exercise15GifUrl = ExerciseImages.stabilityImage26;
        exercise15VideoUrl = StringConstants.stabilityVideo26;

        //----------------------------------SET DATA 1

        ((TextView) findViewById(R.id.text01)).setText(exercise01Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise02Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise03Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise04Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise05Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise06Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise07Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise08Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise09Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Load each exercise GIF into its image view
        GifImageView imageView1 = findViewById(R.id.gif01);
        // Glide.with(this) ties the load to this activity's lifecycle, so requests stop when it is
        // destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(exercise01GifUrl)
                .into(imageView1);

        // Slots 02 to 15 repeat slot 01's load, each into the GIF view of the same number.
        GifImageView imageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise02GifUrl)
                .into(imageView02);

        GifImageView imageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise03GifUrl)
                .into(imageView03);

        GifImageView imageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise04GifUrl)
                .into(imageView04);

        GifImageView imageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise05GifUrl)
                .into(imageView05);

        GifImageView imageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise06GifUrl)
                .into(imageView06);

        GifImageView imageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise07GifUrl)
                .into(imageView07);

        GifImageView imageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exercise08GifUrl)
                .into(imageView08);

        GifImageView imageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exercise09GifUrl)
                .into(imageView09);

        GifImageView imageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exercise10GifUrl)
                .into(imageView10);

        GifImageView imageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exercise11GifUrl)
                .into(imageView11);

        GifImageView imageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exercise12GifUrl)
                .into(imageView12);

        GifImageView imageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exercise13GifUrl)
                .into(imageView13);

        GifImageView imageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exercise14GifUrl)
                .into(imageView14);

        GifImageView imageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise15GifUrl)
                .into(imageView15);

        // START TIME_SETS
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Row containers are looked up once; each gets a listener that opens that slot's detail
        // screen.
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

        // Setting both flags stops the countdown before the detail screen opens. Nothing restarts
        // it on return, so the user resumes with the play button.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{Dia10.exercise01Title, exercise02Title, Dia10.exercise03Title, Dia10.exercise04Title, Dia10.exercise05Title, Dia10.exercise06Title, Dia10.exercise07Title, Dia10.exercise08Title, Dia10.exercise09Title, Dia10.exercise10Title, Dia10.exercise11Title, Dia10.exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{Dia10.exercise01Desc, exercise02Desc, Dia10.exercise03Desc, Dia10.exercise04Desc, Dia10.exercise05Desc, Dia10.exercise06Desc, Dia10.exercise07Desc, Dia10.exercise08Desc, Dia10.exercise09Desc, Dia10.exercise10Desc, Dia10.exercise11Desc, Dia10.exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise01GifUrl, exercise02GifUrl, exercise03GifUrl, exercise04GifUrl, exercise05GifUrl, exercise06GifUrl, exercise07GifUrl, exercise08GifUrl, exercise09GifUrl, exercise10GifUrl, exercise11GifUrl, exercise12GifUrl, exercise13GifUrl, exercise14GifUrl, exercise15GifUrl},
                new String[]{exercise01VideoUrl, exercise02VideoUrl, exercise03VideoUrl, exercise04VideoUrl, exercise05VideoUrl, exercise06VideoUrl, exercise07VideoUrl, exercise08VideoUrl, exercise09VideoUrl, exercise10VideoUrl, exercise11VideoUrl, exercise12VideoUrl, exercise13VideoUrl, exercise14VideoUrl, exercise15VideoUrl});
        // The arrays passed to StretchRoutine.set list slots 01 to 15 in order, so index i holds
        // slot i + 1; planDay then receives the plan key and day 10, matching dayNumber.
        StretchRoutine.planDay("EstPlan1", 10);
        // Each row tap sets both flags, so a running countdown cancels on its next tick, and
        // onPause does not arrange a restart; the detail screen gets the slot's four values as
        // extras.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The play button is the only way the timer runs again after the user returns from
                // a detail screen.
                suspended = true;
                navigating = true;
                // Extra keys "titulo", "desc", "gif" and "video" are shared by all fifteen
                // handlers.
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise01Title);
                intent.putExtra("desc", Dia10.exercise01Desc);
                intent.putExtra("gif", exercise01GifUrl);
                intent.putExtra("video", exercise01VideoUrl);
                startActivity(intent);
            }
        });
        // Same pattern as slot 01, reading slot 02's fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02GifUrl);
                intent.putExtra("video", exercise02VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise03Title);
                intent.putExtra("desc", Dia10.exercise03Desc);
                intent.putExtra("gif", exercise03GifUrl);
                intent.putExtra("video", exercise03VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise04Title);
                intent.putExtra("desc", Dia10.exercise04Desc);
                intent.putExtra("gif", exercise04GifUrl);
                intent.putExtra("video", exercise04VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise05Title);
                intent.putExtra("desc", Dia10.exercise05Desc);
                intent.putExtra("gif", exercise05GifUrl);
                intent.putExtra("video", exercise05VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise06Title);
                intent.putExtra("desc", Dia10.exercise06Desc);
                intent.putExtra("gif", exercise06GifUrl);
                intent.putExtra("video", exercise06VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise07Title);
                intent.putExtra("desc", Dia10.exercise07Desc);
                intent.putExtra("gif", exercise07GifUrl);
                intent.putExtra("video", exercise07VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise08Title);
                intent.putExtra("desc", Dia10.exercise08Desc);
                intent.putExtra("gif", exercise08GifUrl);
                intent.putExtra("video", exercise08VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise09Title);
                intent.putExtra("desc", Dia10.exercise09Desc);
                intent.putExtra("gif", exercise09GifUrl);
                intent.putExtra("video", exercise09VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise10Title);
                intent.putExtra("desc", Dia10.exercise10Desc);
                intent.putExtra("gif", exercise10GifUrl);
                intent.putExtra("video", exercise10VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise11Title);
                intent.putExtra("desc", Dia10.exercise11Desc);
                intent.putExtra("gif", exercise11GifUrl);
                intent.putExtra("video", exercise11VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", Dia10.exercise12Title);
                intent.putExtra("desc", Dia10.exercise12Desc);
                intent.putExtra("gif", exercise12GifUrl);
                intent.putExtra("video", exercise12VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13GifUrl);
                intent.putExtra("video", exercise13VideoUrl);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14GifUrl);
                intent.putExtra("video", exercise14VideoUrl);
                startActivity(intent);
            }
        });
        // Last row; the pattern ends at slot 15, matching the fifteen-element arrays.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                navigating = true;
                final Intent intent = new Intent(getApplicationContext(), (DetailActCls.class));
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15GifUrl);
                intent.putExtra("video", exercise15VideoUrl);
                startActivity(intent);
            }
        });

//------------------------------------------------------FIN DATOS DE CADA DIA----------------------------------------------------------//



        // PROGRESS BASE
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill and drain from the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces it with an empty string.
        timerHint.setText(com.quarenor.resistancebandworkoutformenathome.R.string.start);

        // The speaker is created and initialized here, before any path can call speak.
        voice = new TextToSpeaker();
        voice.init(this);

        //frag bot
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing close through onBackPressed gives it the same flag setting and Plan1Est
                // launch.
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor receives the activity; no reference to the dialog is kept here.
                new MenuDialog(com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia10.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only suspended is set, so the timer cancels on its next tick, onPause skips the
                // restart, and after returning from settings it stays stopped until play is
                // pressed.
                suspended = true;
                // This local Intent named prefs hides the prefs field inside this handler only.
                Intent prefs = new Intent( getApplication(), UserSettingsActivity.class );
                startActivity(prefs);
            }
        });

        // Assigned after the listeners are registered, but read only in click handlers and
        // startCountdown, which run after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                // Constructing InfoDialog builds and shows the dialog; setting suspended first
                // stops a running countdown on its next tick.
                new com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia10.InfoDialog(com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia10.this);

            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play restarts from remainingMillis, so a paused count continues where its last
                // tick left it.
                startCountdown();
            }
        });
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pause message is spoken before the flag is set, while the timer may still
                // tick once.
                if (prefs.getBoolean("voz", true)) {
                    String pauseMessage = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    voice.speak(pauseMessage);
                }

                // Only the flag is set; the next onTick cancels the timer, and remainingMillis
                // keeps the last tick's value for the play button.
                suspended = true;
            }
        });

        // Pass the launch intent through onNewIntent
        onNewIntent(getIntent());
    }

    //INFO RUTINA
    public class InfoDialog {

        /**
         * Builds a bottom-anchored, full-width sheet with the day's details and shows it
         * immediately; the inner class reads the outer static fields.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, as Dialog requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info_planes_rutina);
            // Full width and content height are applied after the content view is set.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            // Bottom gravity, together with the animation style above, makes the dialog enter from
            // the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textPlanes)).setText(planesRes);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textCoach)).setText(coachRes);


            ((Button) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK only dismisses the dialog; the countdown stays stopped because nothing
                    // here clears suspended.
                    dialog.dismiss();
                }
            });
            // The dialog is shown from the constructor, so the caller does not need to keep the
            // instance.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy; the null check covers the case where the
        // posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused first, then the countdown is handled.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || navigating)) {
            // Only a timer that is still counting is cancelled and flagged; one already stopped by
            // pause, info, settings or a row tap stays stopped.
            countdown.cancel();
            // Marks that this cancellation came from leaving the screen, so onResume should
            // restart the timer.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one pause leads to at most one automatic
        // restart from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after the countdown decision; it is null if the posted load has not
        // run.
        if (adView != null) {
            adView.resume();
        }
    }
}
