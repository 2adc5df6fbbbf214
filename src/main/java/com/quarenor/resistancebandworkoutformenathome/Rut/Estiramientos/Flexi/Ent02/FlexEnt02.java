/*
 * Shows a portrait screen listing fifteen exercises of one routine and runs a short countdown
 * that, unless stopped, hands control to ActivityFrags. onCreate fills static fields with the
 * routine's resources and each row's title, description, GIF and video, shows them, passes them to
 * StretchRoutine.set, and makes each row open DetailActCls. The countdown lives in startCountdown;
 * buttons and navigation set the interrupted and exiting flags, which each tick checks, and
 * onPause and onResume use restartOnResume to stop a running countdown and start it again from
 * remainingMillis. A banner ad is loaded after layout into a container that is hidden when any
 * subscription flag in a private preference file is true, while the beep and voice cues follow the
 * default preferences "pito" and "voz".
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.Ent02.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.FlexiAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Per-instance fields hold the countdown state; the public static fields hold routine data that
 * onCreate writes and that InfoDialog, onFinish and StretchRoutine.set read, so they have their
 * values only once onCreate has run.
 */
public class FlexEnt02 extends AppCompatActivity {

    /**
     * Created and initialised near the end of onCreate, before any button can call startCountdown,
     * so the speak calls in the countdown and the pause button never see null.
     */
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView startText;
    private SharedPreferences prefs;
    /**
     * Set by pause, edit, info and the detail rows to stop the countdown without leaving;
     * startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set by back and by the detail rows; like interrupted, it makes the next tick cancel the
     * timer and makes onFinish do nothing.
     */
    private boolean exiting = false;
    /**
     * Time the next countdown starts from. It begins at 10000, so the first run lasts 10 s, and
     * each tick overwrites it, so a countdown restarted after pause or Home continues from the
     * last ticked value instead of from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is kept here; startCountdown cancels the previous one before replacing
     * it.
     */
    private TickCountdown timer;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids for the routine header, read as ids by setText and setImageResource in onCreate
     * and InfoDialog.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Kept as text because they go straight into TextViews; onCreate sets them to "30" and "15".
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Numbered 01 to 15 in row order; onCreate fills each group of four, and the same order is
     * used for the row labels, the GIF views, the detail extras and the four arrays given to
     * StretchRoutine.set.
     */
    public static String title01;
    public static String desc01;
    public static String gif01Url;
    public static String video01Url;
    public static String title02;
    public static String desc02;
    public static String gif02Url;
    public static String video02Url;
    public static String title03;
    public static String desc03;
    public static String gif03Url;
    public static String video03Url;
    public static String title04;
    public static String desc04;
    public static String gif04Url;
    public static String video04Url;
    public static String title05;
    public static String desc05;
    public static String gif05Url;
    public static String video05Url;
    public static String title06;
    public static String desc06;
    public static String gif06Url;
    public static String video06Url;
    public static String title07;
    public static String desc07;
    public static String gif07Url;
    public static String video07Url;
    public static String title08;
    public static String desc08;
    public static String gif08Url;
    public static String video08Url;
    public static String title09;
    public static String desc09;
    public static String gif09Url;
    public static String video09Url;
    public static String title10;
    public static String desc10;
    public static String gif10Url;
    public static String video10Url;
    public static String title11;
    public static String desc11;
    public static String gif11Url;
    public static String video11Url;
    public static String title12;
    public static String desc12;
    public static String gif12Url;
    public static String video12Url;
    public static String title13;
    public static String desc13;
    public static String gif13Url;
    public static String video13Url;
    public static String title14;
    public static String desc14;
    public static String gif14Url;
    public static String video14Url;
    public static String title15;
    public static String desc15;
    public static String gif15Url;
    public static String video15Url;

    /**
     * Stays null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy
     * check for null.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container's pixel width to dp for an anchored adaptive banner in the current
     * orientation; adContainer must already be assigned.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float containerWidth = adContainer.getWidth();
        // Before layout the container width is 0, so the screen width is used instead. Example: a
        // 1080 px container at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
        int adWidth = (int) ((containerWidth == 0 ? outMetrics.widthPixels : containerWidth) / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A private preference file used only for the subscription checks; the sound and voice
     * switches are read from the default preferences held in prefs instead.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a fresh AdView; the unit id and size are set before loadAd, as the Mobile
     * Ads SDK expects.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // Clearing first keeps exactly one AdView in the container if this method ever runs again.
        adContainer.addView(adView);
        // The size is computed after the view is attached, using the container width that the post
        // in onCreate lets layout measure.
        AdSize adSize = computeAdSize();

        // Set the ad size.
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Starts, or restarts after a pause, the countdown from remainingMillis. Clearing both flags
     * first matters: a flag left set would make the new timer cancel itself on its first tick.
     */
    private void startCountdown() {

        // CountdownTimer is applied with milliseconds
        interrupted = false;
        exiting = false;
        // Without this cancel, a second press of continue would leave two timers updating the same
        // views and both would reach onFinish.
        if (timer != null) timer.cancel();
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from a restart, this check is the only way the countdown stops early.
                // Pause, back, the detail rows, edit and info all set one of these flags. The timer
                // then cancels itself on its next tick, within about 100 ms.
                if (interrupted || exiting) {
                    cancel();
                    return;
                }
                // Integer division drops the fraction, so 4550 ms remaining shows 4; the start
                // label is blanked on every tick once counting begins.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");

                // One progress unit per 100 ms: 10000 ms gives 100 and 4550 ms gives 45, so the
                // bar drains with the text.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Saved last in the tick so a later restart resumes from this value.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag does nothing here, so neither the cue nor the
                // screen change happens after pause, back or leaving.
                if (interrupted || exiting) return;
                {
                    // Both switches default to true, so with no stored value the beep plays and
                    // the first exercise's name, title01, is spoken.
                    if (prefs.getBoolean("pito", true)) {
                        AlertSound.playAlert(getApplicationContext());
                    }
                    if (prefs.getBoolean("voz", true)) {
                        String text = FlexEnt02.title01;
                        speaker.speak(text);
                    }
                }
                progressBar.setProgress(0);
                // The local Intent reuses the class name; FlexEnt02.this on the next line is a
                // qualified this and still names this activity.
                Intent FlexEnt02;
                FlexEnt02 = new Intent(FlexEnt02.this, ActivityFrags.class);

                startActivity(FlexEnt02);

                // Passing 0, 0 switches to ActivityFrags with no transition animation.
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so back from ActivityFrags does not return to this list.
                finishAffinity();
            }
        };
        timer.start();

        // The start announcement is spoken right after the timer starts, on every call, including
        // restarts from onResume.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);

            speaker.speak(text);
        }

    }

    /**
     * Returns true only when the key is stored as true in the private file; a missing key gives
     * false.
     */
    public boolean isFlagSet(String pref) {

        SharedPreferences prefs = getPrefs();
        if (prefs.getBoolean(pref, false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same lookup as isFlagSet against the same file; onCreate uses both to decide whether the ad
     * container shows.
     */
    public boolean hasSubscription(String product) {
        SharedPreferences prefs = getPrefs();
        if (prefs.getBoolean(product, false)) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // Setting exiting stops a running countdown on its next tick, so it cannot reach onFinish
        // and open ActivityFrags after this screen has been left for FlexiAct.
        exiting = true;
        this.finish();
        startActivity(new Intent(this, FlexiAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixing portrait avoids the recreation that a rotation would cause, which would lose the
        // timer and flag state held in fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing here waits for initialisation before the
        // banner is requested.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Registers the listed device id with the Mobile Ads SDK for every request made after this
        // call.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four keys being true hides the ad container; only when all are false does
        // it stay visible.
        if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting runs loadBannerAd after the container has been laid out, so computeAdSize can
        // read a real width instead of falling back to the screen width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        // Set before the views below and before InfoDialog read them.
        FlexEnt02.imageRes = R.drawable.est_flex_02;
        FlexEnt02.titleRes = R.string.est_flex_02;
        FlexEnt02.descRes = R.string.Desc_estiramientoa;
        FlexEnt02.coachRes = R.string.est_flexibility;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titleView = findViewById(R.id.titulo);
        titleView.setText(titleRes);

        TextView descView = findViewById(R.id.desc);
        descView.setText(descRes);

        // Every row shows the exercise time; the rest time appears only in InfoDialog and in
        // StretchRoutine.set.
        FlexEnt02.exerciseSeconds = "30";
        FlexEnt02.restSeconds = "15";

        // Row n takes the string, image and video entries named by the number in each line, which
        // need not equal n: row 03 uses the 15 entries and row 07 the 65 entries.
        title01 = getResources().getString(R.string.est_12);
        desc01 = getResources().getString(R.string.Desc_est_12);
        gif01Url = ExerciseImages.stabilityImage12;
        video01Url = StringConstants.stabilityVideo12;

        title02 = getResources().getString(R.string.est_13);
        desc02 = getResources().getString(R.string.Desc_est_13);
        gif02Url = ExerciseImages.stabilityImage13;
        video02Url = StringConstants.stabilityVideo13;

        title03 = getResources().getString(R.string.est_15);
        desc03 = getResources().getString(R.string.Desc_est_15);
        gif03Url = ExerciseImages.stabilityImage15;
        video03Url = StringConstants.stabilityVideo15;

        title04 = getResources().getString(R.string.est_16);
        desc04 = getResources().getString(R.string.Desc_est_16);
        gif04Url = ExerciseImages.stabilityImage16;
        video04Url = StringConstants.stabilityVideo16;

        title05 = getResources().getString(R.string.est_17);
        desc05 = getResources().getString(R.string.Desc_est_17);
        gif05Url = ExerciseImages.stabilityImage17;
        video05Url = StringConstants.stabilityVideo17;

        title06 = getResources().getString(R.string.est_18);
        desc06 = getResources().getString(R.string.Desc_est_18);
        gif06Url = ExerciseImages.stabilityImage18;
        video06Url = StringConstants.stabilityVideo18;

        title07 = getResources().getString(R.string.est_65);
        desc07 = getResources().getString(R.string.Desc_est_65);
        gif07Url = ExerciseImages.stabilityImage65;
        video07Url = StringConstants.stabilityVideo65;

        title08 = getResources().getString(R.string.est_66);
        desc08 = getResources().getString(R.string.Desc_est_66);
        gif08Url = ExerciseImages.stabilityImage66;
        video08Url = StringConstants.stabilityVideo66;

        title09 = getResources().getString(R.string.est_22);
        desc09 = getResources().getString(R.string.Desc_est_22);
        gif09Url = ExerciseImages.stabilityImage22;
        video09Url = StringConstants.stabilityVideo22;

        title10 = getResources().getString(R.string.est_60);
        desc10 = getResources().getString(R.string.Desc_est_60);
        gif10Url = ExerciseImages.stabilityImage60;
        video10Url = StringConstants.stabilityVideo60;

        title11 = getResources().getString(R.string.est_52);
        desc11 = getResources().getString(R.string.Desc_est_52);
        gif11Url = ExerciseImages.stabilityImage52;
        video11Url = StringConstants.stabilityVideo52;

        title12 = getResources().getString(R.string.est_02);
        desc12 = getResources().getString(R.string.Desc_est_02);
        gif12Url = ExerciseImages.stabilityImage02;
        video12Url = StringConstants.stabilityVideo02;

        title13 = getResources().getString(R.string.est_47);
        desc13 = getResources().getString(R.string.Desc_est_47);
        gif13Url = ExerciseImages.stabilityImage47;
        video13Url = StringConstants.stabilityVideo47;

        title14 = getResources().getString(R.string.est_41);
        desc14 = getResources().getString(R.string.Desc_est_41);
        gif14Url = ExerciseImages.stabilityImage41;
        video14Url = StringConstants.stabilityVideo41;

        title15 = getResources().getString(R.string.est_42);
        desc15 = getResources().getString(R.string.Desc_est_42);
        gif15Url = ExerciseImages.stabilityImage42;
        video15Url = StringConstants.stabilityVideo42;

        // Each label shows its row's title, in the same order as the fields.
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

        // Glide loads each row's GIF from the value held in its field into the matching view,
        // asynchronously, tied to this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif01Url).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02Url).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03Url).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04Url).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05Url).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06Url).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07Url).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08Url).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09Url).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10Url).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11Url).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12Url).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13Url).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14Url).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15Url).into(gif15);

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
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // Row containers are looked up here only to get the click listeners wired below.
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

        // Opening a detail sets both flags so a running countdown stops. The row's four values go
        // as extras under "titulo", "desc", "gif" and "video".
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif01Url, gif02Url, gif03Url, gif04Url, gif05Url, gif06Url, gif07Url, gif08Url, gif09Url, gif10Url, gif11Url, gif12Url, gif13Url, gif14Url, gif15Url},
                new String[]{video01Url, video02Url, video03Url, video04Url, video05Url, video06Url, video07Url, video08Url, video09Url, video10Url, video11Url, video12Url, video13Url, video14Url, video15Url});
        // Every row listener follows this pattern with its own four fields. Because both flags are
        // set, the onPause that follows does not schedule a restart, so on return the countdown
        // stays stopped until continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01Url);
                intent.putExtra("video", video01Url);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02Url);
                intent.putExtra("video", video02Url);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03Url);
                intent.putExtra("video", video03Url);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04Url);
                intent.putExtra("video", video04Url);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05Url);
                intent.putExtra("video", video05Url);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06Url);
                intent.putExtra("video", video06Url);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07Url);
                intent.putExtra("video", video07Url);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08Url);
                intent.putExtra("video", video08Url);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09Url);
                intent.putExtra("video", video09Url);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10Url);
                intent.putExtra("video", video10Url);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11Url);
                intent.putExtra("video", video11Url);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12Url);
                intent.putExtra("video", video12Url);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13Url);
                intent.putExtra("video", video13Url);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14Url);
                intent.putExtra("video", video14Url);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15Url);
                intent.putExtra("video", video15Url);
                startActivity(intent);
            }
        });

        // Cuenta regresiva
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees flips it, so as progress falls it empties from the opposite
        // side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        startText = findViewById(R.id.timer2);
        // The start label is shown until the first tick blanks it.
        startText.setText(R.string.start);

        // Audio para cuenta regresiva
        speaker = new TextToSpeaker();
        // Must run before startCountdown, the pause button or onFinish use speaker; no countdown
        // can start before this line because continue is wired below it.
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing takes the same path as the system back, so it also sets exiting and
                // opens FlexiAct.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu changes no flag, so a running countdown keeps going behind it.
                new MenuDialog(FlexEnt02.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only interrupted is set, which is enough to stop the countdown and to keep
                // onPause from scheduling a restart when the settings screen covers this one.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are wired but before any of them or startCountdown can run,
        // since all reads of prefs happen in callbacks.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is stopped while the dialog is open; dismissing it does not
                // restart anything, so the user continues with the continue button.
                interrupted = true;
                new InfoDialog(FlexEnt02.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis, so after a pause the countdown continues where it
                // stopped.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken at once, while the countdown itself stops on its next
                // tick, up to about 100 ms later.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);

                    speaker.speak(text);
                }
                interrupted = true;
            }
        });

        // This class does not override onNewIntent, so this hands the launch intent to the
        // inherited handler.
        onNewIntent(getIntent());

    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pauses the banner while this activity is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(interrupted || exiting)) {
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The flag is cleared before startCountdown so the restart happens once per pause.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy; adView is still null if the posted load
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Non-static inner class so it can read the activity's routine fields; the constructor builds
     * and shows the dialog at once, and callers keep no reference.
     */
    public class InfoDialog {

        InfoDialog (Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Cancelable means back or a touch outside closes it, the same as the OK button.
            dialog.setCancelable(true);

            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            // Called after setContentView so the full-width, content-height size applies to the
            // inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Together with the animation style above, this makes the dialog appear at the bottom
            // of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleView = dialog.findViewById(R.id.textRutina);
            // titleRes, descRes and coachRes are resource ids, while the two seconds values are
            // plain strings, so the matching setText overloads are used.
            titleView.setText(titleRes);

            TextView descView = dialog.findViewById(R.id.textDesc);
            descView.setText(descRes);

            TextView secsExercise = dialog.findViewById(R.id.textTimeEx);
            secsExercise.setText(exerciseSeconds);

            TextView secsRest = dialog.findViewById(R.id.textTimeRest);
            secsRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Nothing runs after show; the OK listener is the only code that closes the dialog
            // itself.
            dialog.show();
        }
    }
}
