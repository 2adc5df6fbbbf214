/*
 * Runs one cool-down stretch routine screen. onCreate fills static fields with 15 exercise slots,
 * shows them as a tappable list, and registers them with StretchRoutine. It also wires a
 * start/pause countdown and a subscription-gated banner ad. The countdown state is shared by the
 * timer callbacks, the buttons and the lifecycle methods. remainingMillis holds the time left, and
 * the paused and leaving flags make a running TickCountdown cancel itself on its next tick. When
 * the countdown ends, the screen alerts, may speak the first exercise title, opens ActivityFrags
 * and closes the task's activities.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est08.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.stretch.StretchRoutine;

/**
 * The screen class; the countdown only starts when the user presses the continue button, never by
 * itself from onCreate.
 */
public class CoolEnt08 extends AppCompatActivity {

    /**
     * Created and initialised in onCreate; the countdown, the pause button and onFinish speak
     * through it only when the "voz" preference is on.
     */
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, edit and item taps; a running countdown sees it on its next tick and
     * cancels itself, keeping remainingMillis for a later resume.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves through back or an exercise tap; it stops the countdown like paused
     * does, and onFinish also skips navigation when it is set.
     */
    private boolean leaving = false;
    /**
     * Milliseconds still to count, starting at 10,000; onTick overwrites it each tick, so
     * restarting continues from where it stopped rather than from 10 seconds.
     */
    private long remainingMillis = 10_000;
    /**
     * The single live countdown; startCountdown cancels any previous instance before replacing it,
     * so two timers never drive the views at once.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was running unpaused; onResume clears it
     * and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;
    private TextView timerText;
    private TextView startText;
    private ProgressBar progressBar;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Resource ids for the routine's image, title, description and coach text, static so
     * InfoDialog and other code can read them after onCreate sets them.
     */
    public static int imageRes, titleRes, descRes, coachRes;

            /**
             * Static per-slot data for 15 exercises (title, description, image and video
             * reference) plus the exercise and rest durations as strings; each onCreate overwrites
             * them.
             */
            public static String restSeconds, exerciseSeconds,

            exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,

            exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04,
            exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13,
            exerciseDesc14, exerciseDesc15,

            exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04,
            exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13,
            exerciseGif14, exerciseGif15,

            exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05,
            exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12,
            exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Computes an anchored adaptive banner size from the container width in density-independent
     * pixels, e.g. a 1080 px wide container at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads the container's laid-out width; before layout this is 0.
        float adWidthPixels = adContainer.getWidth();
        // Falls back to the full screen width when the container has not been measured yet, so the
        // size is never built from a zero width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero; the ads API takes the width in dp, not pixels.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a named preference file in private mode (0); this store holds the subscription flags,
     * separate from the default preferences kept in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Creates a fresh AdView, puts it in the container, sizes it and requests an ad; it relies on
     * adContainer being set and laid out, so onCreate posts it instead of calling it directly.
     */
    private void loadAd() {

        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clears the container first so a repeated load leaves only the new AdView in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set after the view is attached and before loadAd, because buildAdSize
        // reads the container width.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * Starts or resumes the countdown from remainingMillis, ticking every 100 ms; it also clears
     * both stop flags, which is how every resume path (continue button, onResume) re-arms the
     * timer.
     */
    private void startCountdown() {

        // Clearing the flags first matters: otherwise the new timer's first onTick would see a
        // stale flag and cancel at once.
        paused = false;
        leaving = false;

        // Cancels the previous timer when continue is pressed while one is still running, so ticks
        // are not doubled.
        if (countdown != null) countdown.cancel();
        // Uses remainingMillis, so a countdown paused at, for example, 4,350 ms resumes with 4,350
        // ms left.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing works by checking the flags here rather than cancelling from the
                // buttons, so a stop takes effect within one 100 ms tick.
                if (paused || leaving) {
                    cancel();
                    return;
                }
                // Whole seconds left by integer division, e.g. 4,350 ms shows "4" and 999 ms shows
                // "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");
                // Progress in tenths of a second: 10,000 ms gives 100, and 4,350 ms gives 43.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saving the value on each tick is what lets a later startCountdown resume from
                // here.
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A stopped or abandoned countdown must not play sounds or navigate away.
                if (paused || leaving) return;
                // The alert plays unless the "pito" preference is explicitly false, since the
                // default is true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first slot's title, which is the first exercise the next
                    // screen starts with.
                    String text = exerciseTitle01;
                    speaker.speak(text);
                }
                progressBar.setProgress(0); // Ensure the progress bar is fully reset
                // Starts the next screen before closing this task's activities, with no transition
                // animation.
                Intent intent = new Intent(CoolEnt08.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it in the task that share its
                // affinity, so back does not return to this screen.
                finishAffinity(); // Close all activities
            }
        };
        // The spoken start cue follows start() and is repeated on every resume, including one from
        // onResume, whenever "voz" is on.
        countdown.start();
        // Reads the default preferences, so prefs must already be assigned; onCreate does that
        // before any button can call this method.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Reads a flag from the named preference file, returning false when the key is absent.
     */
    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as readBooleanPref: named file, false when absent.
     */
    public boolean readBooleanPrefAlt(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Set the leaving flag to true when the back button is pressed
        leaving = true;
        // Setting leaving before finishing makes a running countdown cancel itself on its next
        // tick instead of navigating later; the routine list screen is then opened.
        finish();
        Intent intent = new Intent(this, CoolDownAct.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below builds the screen once per creation; every static field is reassigned
        // here, overwriting values from any earlier instance.
        super.onCreate(savedInstanceState);

        // Locks portrait orientation, so the timer state is not lost to rotation on devices that
        // honour the request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: "
                + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Sets the list of test devices.
        // Replace "ABCDEF012345" with your test device's ID
        RequestConfiguration configuration =
                new RequestConfiguration
                        .Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The request configuration is set before loadAd runs, because loadAd is posted to run
        // after layout.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Hides the ad container when any of the three plan flags or the active flag is true in
        // the named file; with no keys stored, all four read false and the ad shows.
        adContainer.setVisibility(readBooleanPrefAlt(SubsActivity.PREF_SUB_MONTHLY) || readBooleanPrefAlt(SubsActivity.PREF_SUB_YEARLY) || readBooleanPrefAlt(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers loadAd until the container has been laid out, so buildAdSize can usually
        // read a real width instead of falling back.
        adContainer.post(() -> loadAd());

        // These ids feed the header views below and InfoDialog later.
        imageRes = R.drawable.est_flex_01;
        titleRes = R.string.est_posWorkout_08;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_04_coach;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);

        // Durations are stored as strings because they go straight into TextViews and
        // StretchRoutine; every slot shows the same 30 seconds.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slot 1 is also the title that onFinish announces when the countdown ends.
        exerciseTitle01 = getResources().getString(R.string.est_10);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_10);
        exerciseGif01 = ExerciseImages.stabilityImage10;
        exerciseVideo01 = StringConstants.stabilityVideo10;

        exerciseTitle02 = getResources().getString(R.string.est_11);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_11);
        exerciseGif02 = ExerciseImages.stabilityImage11;
        exerciseVideo02 = StringConstants.stabilityVideo11;

        exerciseTitle03 = getResources().getString(R.string.est_30);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_30);
        exerciseGif03 = ExerciseImages.stabilityImage30;
        exerciseVideo03 = StringConstants.stabilityVideo30;

        exerciseTitle04 = getResources().getString(R.string.est_39);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_39);
        exerciseGif04 = ExerciseImages.stabilityImage39;
        exerciseVideo04 = StringConstants.stabilityVideo39;

        exerciseTitle05 = getResources().getString(R.string.est_40);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_40);
        exerciseGif05 = ExerciseImages.stabilityImage40;
        exerciseVideo05 = StringConstants.stabilityVideo40;

        exerciseTitle06 = getResources().getString(R.string.est_67);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_67);
        exerciseGif06 = ExerciseImages.stabilityImage67;
        exerciseVideo06 = StringConstants.stabilityVideo67;

        exerciseTitle07 = getResources().getString(R.string.est_68);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_68);
        exerciseGif07 = ExerciseImages.stabilityImage68;
        exerciseVideo07 = StringConstants.stabilityVideo68;

        // Slots 8 to 14 repeat the exercises of slots 1 to 7 in the same order, so the routine
        // runs that sequence twice.
        exerciseTitle08 = getResources().getString(R.string.est_10);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_10);
        exerciseGif08 = ExerciseImages.stabilityImage10;
        exerciseVideo08 = StringConstants.stabilityVideo10;

        exerciseTitle09 = getResources().getString(R.string.est_11);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_11);
        exerciseGif09 = ExerciseImages.stabilityImage11;
        exerciseVideo09 = StringConstants.stabilityVideo11;

        exerciseTitle10 = getResources().getString(R.string.est_30);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_30);
        exerciseGif10 = ExerciseImages.stabilityImage30;
        exerciseVideo10 = StringConstants.stabilityVideo30;

        exerciseTitle11 = getResources().getString(R.string.est_39);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_39);
        exerciseGif11 = ExerciseImages.stabilityImage39;
        exerciseVideo11 = StringConstants.stabilityVideo39;

        exerciseTitle12 = getResources().getString(R.string.est_40);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_40);
        exerciseGif12 = ExerciseImages.stabilityImage40;
        exerciseVideo12 = StringConstants.stabilityVideo40;

        exerciseTitle13 = getResources().getString(R.string.est_67);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_67);
        exerciseGif13 = ExerciseImages.stabilityImage67;
        exerciseVideo13 = StringConstants.stabilityVideo67;

        exerciseTitle14 = getResources().getString(R.string.est_68);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_68);
        exerciseGif14 = ExerciseImages.stabilityImage68;
        exerciseVideo14 = StringConstants.stabilityVideo68;

        // The fifteenth slot repeats the exercise of slots 3 and 10.
        exerciseTitle15 = getResources().getString(R.string.est_30);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_30);
        exerciseGif15 = ExerciseImages.stabilityImage30;
        exerciseVideo15 = StringConstants.stabilityVideo30;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each slot's image reference into its GifImageView; it is tied to this
        // activity, so loads follow its lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif01)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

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

        // The row layouts are final so the anonymous click listeners below can capture them.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});

        // Each row tap opens DetailActCls with that slot's four values under the keys "titulo",
        // "desc", "gif" and "video"; all 15 rows follow this pattern.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops a running countdown on its next tick, and because
                // onPause then sees them, returning does not restart it automatically; the user
                // must press continue.
                paused = true;
                // leaving also blocks onFinish, so a countdown that reaches zero during the tap
                // does not navigate.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The timer views are assigned after the row listeners but before any button can start the
        // countdown, which needs them.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so it fills from the opposite side as the
        // progress value drops.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);

        // The speaker is ready before any control that can speak is pressed.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu dialog without touching the countdown flags, so a running timer
                // keeps going behind it.
                new MenuDialog(CoolEnt08.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so the countdown stops at its next tick, and onPause will
                // not flag a restart; continuing needs the continue button.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Default preferences hold the "voz" and "pito" switches; this is a different store from
        // getPrefs.
        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // The dialog is not a new activity, so the countdown stops only through the paused
                // flag and stays stopped after the dialog closes.
                new InfoDialog(CoolEnt08.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue both starts a fresh countdown and resumes a paused one, because
                // startCountdown clears the flags and uses remainingMillis.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken only when "voz" is not false; the flag is set either
                // way.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // The timer is not cancelled here; its next onTick sees the flag and cancels
                // itself, keeping the last saved remainingMillis.
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent once creation is done.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView is null if the posted loadAd never ran, so each lifecycle call checks it first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner whenever the activity leaves the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted, clearing the marker first so a
        // second onResume does not restart it twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * An inner class, so it reads this activity's static routine fields; it builds and shows its
     * dialog entirely in the constructor, and the caller keeps no reference.
     */
    public class InfoDialog {

        InfoDialog(Context mCon){
            final Dialog dialog = new Dialog(mCon);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap also dismisses it; either way the countdown
            // stays paused until continue is pressed.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The window size is set after setContentView so the full-width, content-height layout
            // applies to the dialog's content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);

            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // The OK button only dismisses the dialog and does not resume the countdown.
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shows the dialog with the bottom gravity and animation style set on its window
            // above.
            dialog.show();
        }
    }

}
