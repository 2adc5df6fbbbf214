/*
 * Shows one stretching routine of fifteen exercises before it starts. It fills static fields with
 * each exercise's title, description, image and video references, lists them on screen, and passes
 * the same values as four arrays to StretchRoutine. The continue button starts a ten-second
 * get-ready countdown that drives a text timer and a progress bar. When the countdown runs out, it
 * may beep and speak the first exercise, then opens ActivityFrags and closes this task's
 * activities. The paused and cancelled flags are shared by the countdown callbacks, the row and
 * toolbar click handlers and onPause/onResume, which together decide whether ticking stops,
 * restarts or reaches its end. A banner ad is loaded after layout, and its container is hidden
 * when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

public class WEnt04 extends AppCompatActivity {

    /**
     * Holds the banner and is emptied and refilled on every loadAd call. Its measured width sizes
     * the ad.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadAd and null until the posted runnable has run. That is why onPause, onResume
     * and onDestroy check for null before forwarding lifecycle calls.
     */
    private AdView adView;

    /**
     * Converts the container's width from pixels to density-independent units and asks the ads
     * library for an anchored adaptive banner size for the current orientation. Example: a
     * container still 0 px wide on a 1080 px screen with density 2.75 falls back to 1080, and 1080
     * / 2.75 = 392.7 truncates to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // getWidth returns 0 until the view is measured, and also while the container is GONE, as
        // it is for subscribers. Both cases take the screen-width fallback below.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The cast truncates rather than rounds, so the requested width never exceeds the measured
        // space.
        int outAdWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, outAdWidth);
    }

    /**
     * Default shared preferences, assigned only in onCreate. This store holds the beep ("pito")
     * and voice ("voz") switches, both read with a default of true. It is a different store from
     * the named file returned by getPrefs.
     */
    private SharedPreferences prefs;

    /**
     * Reads a boolean from the named preference file and returns false when the key is absent. It
     * behaves the same as isPrefSet; onCreate uses it only for the active-subscription flag.
     */
    public boolean isPrefTrue(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Bottom sheet summarising the routine. Constructing it shows it at once, so callers create it
     * and drop the reference. It reads the static routine fields, so it must be created after
     * onCreate has assigned them.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog is full width, takes its height from its content, is pinned to the bottom
            // and uses the slide animation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachNameRes);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(v -> dialog.dismiss());

            // The info button sets paused before opening this dialog, and dismissing it does not
            // unpause. The countdown stays stopped until continue is tapped.
            dialog.show();
        }
    }

    /**
     * These fields are static and public, so they outlive the activity, and each new instance
     * overwrites them in onCreate.
     */
    public static int headerImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int coachNameRes;

    /**
     * Seconds as text, shown directly in each row and in the info dialog. The countdown here does
     * not use them; it always starts from remainingMillis.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Fifteen parallel slots. The title, description, image and video of slot n must describe the
     * same exercise, because they are packed into four arrays by index and sent together in each
     * row's intent.
     */
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;
    public static String exercise12Desc;
    public static String exercise13Desc;
    public static String exercise14Desc;
    public static String exercise15Desc;

    /**
     * Image references that Glide uses as load sources for the row images.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;

    /**
     * Video references, passed on only through the row intents and StretchRoutine.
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

    private TextView timerText;
    private TextView timer2Text;
    /**
     * onCreate rotates this bar by 180°. Its progress is the remaining time in tenths of a second.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate; every speak call relies on that having happened.
     */
    private TextToSpeaker speech = null;

    /**
     * Set by the pause, edit, info and row buttons. The next tick sees it and cancels the timer,
     * leaving remainingMillis at the last reported value so continue resumes from there.
     */
    private boolean paused = false;
    /**
     * Set when leaving for a detail screen or going back. Like paused, it stops ticking, and it
     * also keeps onFinish from navigating.
     */
    private boolean cancelled = false;
    /**
     * Time left in the get-ready countdown, starting at 10 000 ms. onTick keeps it current and
     * startCountdown restarts from it, so pausing and continuing does not reset the count.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Records that onPause stopped a countdown the user had not paused, so onResume can start it
     * again.
     */
    private boolean restartOnResume = false;

    /**
     * Named preference file opened in private mode (0). It holds the subscription flags, unlike
     * the default store in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held, so repeated
     * calls never stack banners. The size must be computed after the view is attached and laid
     * out, which is why onCreate posts this call to the container.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting. The test-device list set in onCreate applies
        // to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both flags and replaces any existing timer with a new one that counts remainingMillis
     * down in 100 ms steps. Calling it while a timer runs restarts from the current remaining time
     * instead of adding a second timer.
     */
    private void startCountdown() {
        paused = false;
        cancelled = false;

        // Without this cancel, tapping continue twice would leave two timers updating the same
        // views, and both could reach onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once the user paused or left the screen
                if (paused || cancelled) {
                    cancel();
                } else {
                    // Integer division floors, so 9 950 ms shows 9 and the last second shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    // Progress is in tenths of a second: 10 000 ms maps to 100 and 4 350 ms to 43.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Updated only on ticks that were not stopped, so a pause keeps the value from
                    // the last live tick.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A timer stopped by the flags can still end up here. This guard keeps a paused or
                // departed screen from beeping or navigating.
                if (paused || cancelled) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise as the next screen takes over.
                    speech.speak(WEnt04.exercise1Title);
                }
                progressBar.setProgress(0);
                Intent intentws = new Intent(WEnt04.this, ActivityFrags.class);
                startActivity(intentws);
                overridePendingTransition(0, 0);
                // Closes this activity and those below it in the task, so pressing back from
                // ActivityFrags does not return to this list.
                finishAffinity();
            }
        };

        countdown.start();

        // The spoken start cue is issued right after start, so speech and the first tick begin
        // together.
        if (prefs.getBoolean("voz", true)) {
            String sn_start = getResources().getString(R.string.start2);
            speech.speak(sn_start);
        }

    }

    /**
     * Same lookup as isPrefTrue: a boolean from the named file, false when missing.
     */
    public boolean isPrefSet(String prefsKey) {
        SharedPreferences sharedPrefs = getPrefs();
        return sharedPrefs.getBoolean(prefsKey, false);
    }

    /**
     * Setting cancelled stops a running timer at its next tick and blocks onFinish. This screen is
     * then closed and the routine list is opened as a new activity instead of being popped from
     * the stack.
     */
    @Override
    public void onBackPressed() {
        cancelled = true;
        finish();
        startActivity(new Intent(this, EstActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so rotation does not recreate the activity and restart the countdown
        // from its initial value.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and ad loading does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Registers the listed id as a test device for all later ad requests from this process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner; with none set, it is shown.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until the container has been laid out, so computeAdSize can read a
        // real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Resource ids for this routine's header and info dialog. They must be set before the
        // header views are filled and before InfoDialog can open.
        headerImageRes = R.drawable.est_warm_04;
        routineTitleRes = R.string.est_warm_04;
        routineDescRes = R.string.Desc_estiramientoa;
        coachNameRes = R.string.est_plans_03_coach;

        ((ImageView) findViewById(R.id.image)).setImageResource(headerImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);

        exerciseSeconds = "30";

        restSeconds = "15";

        // The slot order here sets the order on screen and in the arrays, and it does not follow
        // the resource numbers: slot 1 is stretch 06 and slot 15 is stretch 02.
        exercise1Title = getResources().getString(R.string.est_06);
        exercise1Desc = getResources().getString(R.string.Desc_est_06);
        exercise1Gif = ExerciseImages.stabilityImage06;
        exercise1Video = StringConstants.stabilityVideo06;

        exercise2Title = getResources().getString(R.string.est_07);
        exercise2Desc = getResources().getString(R.string.Desc_est_07);
        exercise2Gif = ExerciseImages.stabilityImage07;
        exercise2Video = StringConstants.stabilityVideo07;

        exercise3Title = getResources().getString(R.string.est_08);
        exercise3Desc = getResources().getString(R.string.Desc_est_08);
        exercise3Gif = ExerciseImages.stabilityImage08;
        exercise3Video = StringConstants.stabilityVideo08;

        exercise4Title = getResources().getString(R.string.est_09);
        exercise4Desc = getResources().getString(R.string.Desc_est_09);
        exercise4Gif = ExerciseImages.stabilityImage09;
        exercise4Video = StringConstants.stabilityVideo09;

        exercise5Title = getResources().getString(R.string.est_65);
        exercise5Desc = getResources().getString(R.string.Desc_est_65);
        exercise5Gif = ExerciseImages.stabilityImage65;
        exercise5Video = StringConstants.stabilityVideo65;

        exercise6Title = getResources().getString(R.string.est_66);
        exercise6Desc = getResources().getString(R.string.Desc_est_66);
        exercise6Gif = ExerciseImages.stabilityImage66;
        exercise6Video = StringConstants.stabilityVideo66;

        exercise7Title = getResources().getString(R.string.est_39);
        exercise7Desc = getResources().getString(R.string.Desc_est_39);
        exercise7Gif = ExerciseImages.stabilityImage39;
        exercise7Video = StringConstants.stabilityVideo39;

        exercise8Title = getResources().getString(R.string.est_63);
        exercise8Desc = getResources().getString(R.string.Desc_est_63);
        exercise8Gif = ExerciseImages.stabilityImage63;
        exercise8Video = StringConstants.stabilityVideo63;

        exercise9Title = getResources().getString(R.string.est_03);
        exercise9Desc = getResources().getString(R.string.Desc_est_03);
        exercise9Gif = ExerciseImages.stabilityImage03;
        exercise9Video = StringConstants.stabilityVideo03;

        exercise10Title = getResources().getString(R.string.est_04);
        exercise10Desc = getResources().getString(R.string.Desc_est_04);
        exercise10Gif = ExerciseImages.stabilityImage04;
        exercise10Video = StringConstants.stabilityVideo04;

        exercise11Title = getResources().getString(R.string.est_05);
        exercise11Desc = getResources().getString(R.string.Desc_est_05);
        exercise11Gif = ExerciseImages.stabilityImage05;
        exercise11Video = StringConstants.stabilityVideo05;

        exercise12Title = getResources().getString(R.string.est_75);
        exercise12Desc = getResources().getString(R.string.Desc_est_75);
        exercise12Gif = ExerciseImages.stabilityImage75;
        exercise12Video = StringConstants.stabilityVideo75;

        exercise13Title = getResources().getString(R.string.est_76);
        exercise13Desc = getResources().getString(R.string.Desc_est_76);
        exercise13Gif = ExerciseImages.stabilityImage76;
        exercise13Video = StringConstants.stabilityVideo76;

        exercise14Title = getResources().getString(R.string.est_14);
        exercise14Desc = getResources().getString(R.string.Desc_est_14);
        exercise14Gif = ExerciseImages.stabilityImage14;
        exercise14Video = StringConstants.stabilityVideo14;

        exercise15Title = getResources().getString(R.string.est_02);
        exercise15Desc = getResources().getString(R.string.Desc_est_02);
        exercise15Gif = ExerciseImages.stabilityImage02;
        exercise15Video = StringConstants.stabilityVideo02;


        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide loads each image reference into its view, with the request tied to this activity's
        // lifecycle.
        final GifImageView image01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(image01);
        final GifImageView image02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(image02);
        final GifImageView image03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(image03);
        final GifImageView image04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(image04);
        final GifImageView image05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(image05);
        final GifImageView image06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(image06);
        final GifImageView image07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(image07);
        final GifImageView image08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(image08);
        final GifImageView image09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(image09);
        final GifImageView image10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(image10);
        final GifImageView image11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(image11);
        final GifImageView image12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(image12);
        final GifImageView image13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(image13);
        final GifImageView image14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(image14);
        final GifImageView image15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(image15);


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

        // Each row opens the detail screen for its slot. The handlers below differ only in which
        // slot fields they copy into the intent.
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});

        // Both flags are set before leaving, so the running countdown stops at its next tick and
        // onPause does not schedule a restart. Back on this screen, the user must tap continue.
        // DetailActCls receives the slot's four values under the keys "titulo", "desc", "gif" and
        // "video".
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The rotation flips the bar so it drains in the opposite direction from its default.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Shows the start prompt until the first live tick clears it.
        timer2Text.setText(R.string.start);

        // Must be initialised before continue or pause can be tapped, since both speak through it.
        speech = new TextToSpeaker();
        speech.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reuses the back handling, so closing also cancels the countdown and opens the
                // routine list.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(WEnt04.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            // Sets paused but leaves cancelled false. Because paused is set, onPause will not
            // schedule a restart, so continue is needed on return. The sound and voice switches
            // are read live from prefs each time, so changes made in settings apply to the next
            // countdown.
            public void onClick(View v) {
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned here, before any button can fire, so the countdown callbacks and the pause
        // handler find it non-null.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                new WEnt04.InfoDialog(WEnt04.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes the countdown from remainingMillis, clearing any pause.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice cue plays before paused is set. The running timer then cancels itself
                // on its next tick, at most 100 ms later.
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speech.speak(sn_pause);
                }
                paused = true;
            }
        });

        // Passes the launch intent to the inherited onNewIntent, since this class does not
        // override it.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the banner. adView is still null if the posted loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || cancelled)) {
            // Only a countdown that was actually running is flagged. One stopped by pause or a row
            // tap stays stopped after resume.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume without a new pause does not
        // start another timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
