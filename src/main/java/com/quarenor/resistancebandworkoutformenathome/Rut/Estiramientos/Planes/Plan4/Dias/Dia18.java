/*
 * Shows day 18 of the fourth stretching plan. It fills a fixed layout with fifteen exercise rows,
 * each with a title, an animated image and a seconds value, and passes the same lists to
 * StretchRoutine. It also runs a start countdown. When the countdown reaches zero it can beep and
 * speak the first exercise, then opens ActFrags and calls finishAffinity. The countdown's state is
 * remainingMillis plus two flags, interrupted and leaving: a pause or exit tap sets a flag, the
 * next tick cancels the timer, and startCountdown later resumes from the kept remainingMillis.
 * onPause cancels only a countdown that is still running and marks it so onResume restarts it. The
 * day's content sits in public static fields set in onCreate and read again by InfoDialog, and a
 * banner ad is shown unless a subscription flag is true.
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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * Nothing is read back from savedInstanceState, so all screen state lives in the fields below for
 * the life of this one instance.
 */
public class Dia18 extends AppCompatActivity {
    /**
     * planResId, titleResId, descResId and coachResId are read again by InfoDialog when it is
     * built, so onCreate must assign them before the info button can be tapped.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    public static int planResId;
    public static int dayNameResId;
    /**
     * Kept as strings because they go straight into TextViews. exerciseSeconds fills every row's
     * seconds label, and both values are shown in the info dialog and passed to StretchRoutine.
     */
    public static String dayNumber, exerciseSeconds, restSeconds;
    /**
     * Four values per exercise, numbered 1 to 15 in display order. The same values feed the row
     * label, the Glide image, the detail-screen extras and the StretchRoutine arrays, so
     * reordering an exercise means changing every one of those places.
     */
    public static String exercise1Title, exercise1Desc, exercise1Gif, exercise1Video;
    public static String exercise2Title, exercise2Desc, exercise2Gif, exercise2Video;
    public static String exercise3Title, exercise3Desc, exercise3Gif, exercise3Video;
    public static String exercise4Title, exercise4Desc, exercise4Gif, exercise4Video;
    public static String exercise5Title, exercise5Desc, exercise5Gif, exercise5Video;
    public static String exercise6Title, exercise6Desc, exercise6Gif, exercise6Video;
    public static String exercise7Title, exercise7Desc, exercise7Gif, exercise7Video;
    public static String exercise8Title, exercise8Desc, exercise8Gif, exercise8Video;
    public static String exercise9Title, exercise9Desc, exercise9Gif, exercise9Video;
    public static String exercise10Title, exercise10Desc, exercise10Gif, exercise10Video;
    public static String exercise11Title, exercise11Desc, exercise11Gif, exercise11Video;
    public static String exercise12Title, exercise12Desc, exercise12Gif, exercise12Video;
    public static String exercise13Title, exercise13Desc, exercise13Gif, exercise13Video;
    public static String exercise14Title, exercise14Desc, exercise14Gif, exercise14Video;
    public static String exercise15Title, exercise15Desc, exercise15Gif, exercise15Video;

    /**
     * Created only in loadBannerAd, so it is null until the posted load runs. The lifecycle
     * methods check for null before resuming, pausing or destroying it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate. The countdown, its onFinish and the pause button call
     * speak only when the voz preference is true, and true is also the default when the key is
     * unset.
     */
    private TextToSpeaker speechHelper = null;
    private TextView timerText;
    /**
     * Set by the pause, info and settings buttons and by row taps. A running countdown sees it on
     * its next tick, at most 100 ms later, and cancels itself. startCountdown clears it.
     */
    private boolean interrupted = false;
    private TextView timer2Text;
    /**
     * Set by back, close and the row taps. onTick and onFinish treat it exactly like interrupted,
     * and onPause uses either flag to skip the automatic restart.
     */
    private boolean leaving = false;
    /**
     * Where the next countdown starts: 10 seconds for the first start, then the
     * millisUntilFinished of the last tick. Example: paused with 6420 ms left, continue counts
     * down from 6420 instead of starting over.
     */
    private long remainingMillis = 10000;
    /**
     * Null until the first start. There is at most one live timer, because startCountdown cancels
     * the previous instance before replacing it.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was still running. onResume clears it and
     * restarts the countdown once.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the pito and voz switches. It is assigned late in
     * onCreate, which works because it is read only from click handlers and countdown callbacks,
     * and those run after onCreate returns.
     */
    private SharedPreferences prefs;

    /**
     * Builds an anchored adaptive banner size for the current orientation, from the ad container's
     * width converted from pixels to dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth is in pixels and stays 0 until the container has been laid out.
        float adWidthPixels = adContainer.getWidth();
        // The width is also 0 when the container is GONE for subscribers. In either case the full
        // screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Dividing by density converts pixels to dp, and the cast truncates: 1080 px at density
        // 2.75 is 392.7, so 392 dp is requested.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A private preference file, separate from the default preferences held in prefs; the
     * subscription flags are read from here.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the container's contents with a new AdView and requests an ad. The size is computed
     * only after the view is added, from the container's width at that moment.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a repeated call from stacking a second banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis, ticking every 100 ms, and announces
     * the start when voz is on. It is called by the continue button and by onResume after an
     * automatic cancel.
     */
    private void startCountdown() {
        // Both flags must be cleared first. The new timer checks them on every tick and would
        // cancel itself at once if an earlier pause or row tap had left one set.
        interrupted = false;
        leaving = false;
        long millisInFuture = remainingMillis;
        long countDownInterval = 100;
        // Cancelling the old timer stops repeated continue taps from running two countdowns. Two
        // timers would both write remainingMillis and both reach onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisInFuture, countDownInterval) {
            // Once a flag stops the timer, remainingMillis keeps the value from the last tick that
            // got past the check.
            @Override
            public void onTick(long millisUntilFinished) {
                // Paused or leaving the screen: stop this countdown
                if (interrupted || leaving) {
                    this.cancel();
                    return;
                }
                // Whole seconds, truncated: 9950 ms shows 9, and the final second shows 0.
                // timer2Text held the start label until now and is emptied on the first tick.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timer2Text.setText("");
                // Progress is the remaining time in tenths of a second: 7350 ms gives 73, and the
                // full 10000 ms gives 100.
                int progress = (int) (millisUntilFinished / countDownInterval);
                progressBar.setProgress(progress);
                // Saved on every tick. A pause flag is only noticed at the next tick, so resuming
                // continues from the value last shown.
                remainingMillis = millisUntilFinished;
            }

            // A flag set after the last tick still blocks the sound, the speech and the
            // navigation, which is why the flags are checked again here.
            @Override
            public void onFinish() {
                if (interrupted || leaving) return;
                // pito and voz both default to true, so an unset preference still plays the alert
                // and speaks the first exercise's title.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String title = exercise1Title;
                    speechHelper.speak(title);
                }
                progressBar.setProgress(0);
                // ActFrags is opened with no extras; the day's lists were handed to StretchRoutine
                // in onCreate.
                Intent intent = new Intent(Dia18.this, ActFrags.class);
                startActivity(intent);
                // overridePendingTransition(0, 0) removes the switch animation. finishAffinity
                // then finishes this screen along with the activities below it in the task that
                // share its affinity, so back from ActFrags does not return here.
                Dia18.this.overridePendingTransition(0, 0);
                Dia18.this.finishAffinity();
            }
        };
        // Speech is requested after start, so the spoken start message plays alongside the first
        // ticks instead of delaying them.
        countdown.start();

        // Each call announces the start again, so continuing after a pause speaks the start
        // message once more.
        if (prefs.getBoolean("voz", true)) {
            String title = getResources().getString(R.string.start2);
            speechHelper.speak(title);
        }
    }

    /**
     * isPrefEnabled and isPrefSet read the same key in the same way from the private file. An
     * unset key counts as false, so with no stored subscription flag the banner stays visible.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(prefKey, false);
    }

    public boolean isPrefSet(String prefKey) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(prefKey, false);
    }

    /**
     * Leaves for the plan overview. leaving stops a running countdown at its next tick and makes
     * onPause skip the restart. Because super is not called, this method alone decides where back
     * goes.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan4Est.class));
    }

    /**
     * Builds the whole screen in one pass: ad setup, static day data, fifteen rows, the countdown
     * views and the toolbar buttons. The countdown is not started here; it runs only after
     * continue is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait avoids the recreation a rotation would cause, which would drop the
        // countdown state held in fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialisation result is ignored; the banner load is posted separately and does not
        // wait for this callback.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // Marks the listed device as a test device for ad requests made after this configuration
        // is set.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner is hidden when any of the four subscription flags is true and shown
        // otherwise. GONE makes the container take no space, and the posted load still runs.
        adContainer.setVisibility(
                isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Posting defers the load until after the first layout pass, so getAdSize can read the
        // real container width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The static day data is written before any view or dialog reads it. The rows, InfoDialog
        // and StretchRoutine all take their values from these fields.
        dayNumber = "18";
        dayNameResId = R.string.dia18;
        titleResId = R.string.est_warm_02;
        coachResId = R.string.est_plans_04_desc;
        descResId = R.string.Desc_estiramientoa;
        planResId = R.string.est_plans_04;

        // The header image, title and description come from the ids just set, and the day label
        // shows dayNumber as text.
        imageResId = R.drawable.est_plans_04;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView titleView = findViewById(R.id.titulo);
        titleView.setText(titleResId);
        TextView descView = findViewById(R.id.desc);
        descView.setText(descResId);
        TextView diaTextView = findViewById(R.id.textDia);
        diaTextView.setText(dayNumber);

        // One duration serves all fifteen rows. Both values also go to StretchRoutine and the info
        // dialog.
        exerciseSeconds = "20";
        restSeconds = "15";

        // Fifteen exercises in display order. Titles and descriptions are resolved now through
        // getResources, so they follow the current locale, while image and video references come
        // from the shared constant classes.
        exercise1Title = getResources().getString(R.string.est_74);
        exercise1Desc = getResources().getString(R.string.Desc_est_74);
        exercise1Gif = ExerciseImages.stabilityImage74;
        exercise1Video = StringConstants.video74;

        exercise2Title = getResources().getString(R.string.est_73);
        exercise2Desc = getResources().getString(R.string.Desc_est_73);
        exercise2Gif = ExerciseImages.stabilityImage73;
        exercise2Video = StringConstants.video73;

        exercise3Title = getResources().getString(R.string.est_72);
        exercise3Desc = getResources().getString(R.string.Desc_est_72);
        exercise3Gif = ExerciseImages.stabilityImage72;
        exercise3Video = StringConstants.video72;

        exercise4Title = getResources().getString(R.string.est_71);
        exercise4Desc = getResources().getString(R.string.Desc_est_71);
        exercise4Gif = ExerciseImages.stabilityImage71;
        exercise4Video = StringConstants.video71;

        exercise5Title = getResources().getString(R.string.est_70);
        exercise5Desc = getResources().getString(R.string.Desc_est_70);
        exercise5Gif = ExerciseImages.stabilityImage70;
        exercise5Video = StringConstants.video70;

        exercise6Title = getResources().getString(R.string.est_63);
        exercise6Desc = getResources().getString(R.string.Desc_est_63);
        exercise6Gif = ExerciseImages.stabilityImage63;
        exercise6Video = StringConstants.video63;

        exercise7Title = getResources().getString(R.string.est_46);
        exercise7Desc = getResources().getString(R.string.Desc_est_46);
        exercise7Gif = ExerciseImages.stabilityImage46;
        exercise7Video = StringConstants.video46;

        exercise8Title = getResources().getString(R.string.est_45);
        exercise8Desc = getResources().getString(R.string.Desc_est_45);
        exercise8Gif = ExerciseImages.stabilityImage45;
        exercise8Video = StringConstants.video45;

        exercise9Title = getResources().getString(R.string.est_32);
        exercise9Desc = getResources().getString(R.string.Desc_est_32);
        exercise9Gif = ExerciseImages.stabilityImage32;
        exercise9Video = StringConstants.video32;

        exercise10Title = getResources().getString(R.string.est_30);
        exercise10Desc = getResources().getString(R.string.Desc_est_30);
        exercise10Gif = ExerciseImages.stabilityImage30;
        exercise10Video = StringConstants.video30;

        exercise11Title = getResources().getString(R.string.est_27);
        exercise11Desc = getResources().getString(R.string.Desc_est_27);
        exercise11Gif = ExerciseImages.stabilityImage27;
        exercise11Video = StringConstants.video27;

        exercise12Title = getResources().getString(R.string.est_26);
        exercise12Desc = getResources().getString(R.string.Desc_est_26);
        exercise12Gif = ExerciseImages.stabilityImage26;
        exercise12Video = StringConstants.video26;

        exercise13Title = getResources().getString(R.string.est_20);
        exercise13Desc = getResources().getString(R.string.Desc_est_20);
        exercise13Gif = ExerciseImages.stabilityImage20;
        exercise13Video = StringConstants.video20;

        exercise14Title = getResources().getString(R.string.est_19);
        exercise14Desc = getResources().getString(R.string.Desc_est_19);
        exercise14Gif = ExerciseImages.stabilityImage19;
        exercise14Video = StringConstants.video19;

        exercise15Title = getResources().getString(R.string.est_06);
        exercise15Desc = getResources().getString(R.string.Desc_est_06);
        exercise15Gif = ExerciseImages.stabilityImage06;
        exercise15Video = StringConstants.video06;

        // Row n's label shows exercise n's title. Ids text01 to text15 must exist in
        // activity_clase_est_planes, or findViewById returns null and setText throws.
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

        // Glide loads each image asynchronously into its row and ties the request to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Every row shows the same exerciseSeconds value.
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

        // Whole row layouts act as buttons; row n opens the detail screen for exercise n.
        LinearLayout button1 = findViewById(R.id.layoutEjer01);
        LinearLayout button2 = findViewById(R.id.layoutEjer02);
        LinearLayout button3 = findViewById(R.id.layoutEjer03);
        LinearLayout button4 = findViewById(R.id.layoutEjer04);
        LinearLayout button5 = findViewById(R.id.layoutEjer05);
        LinearLayout button6 = findViewById(R.id.layoutEjer06);
        LinearLayout button7 = findViewById(R.id.layoutEjer07);
        LinearLayout button8 = findViewById(R.id.layoutEjer08);
        LinearLayout button9 = findViewById(R.id.layoutEjer09);
        LinearLayout button10 = findViewById(R.id.layoutEjer10);
        LinearLayout button11 = findViewById(R.id.layoutEjer11);
        LinearLayout button12 = findViewById(R.id.layoutEjer12);
        LinearLayout button13 = findViewById(R.id.layoutEjer13);
        LinearLayout button14 = findViewById(R.id.layoutEjer14);
        LinearLayout button15 = findViewById(R.id.layoutEjer15);


        // Every row tap sets both flags, so the countdown stops and its position is kept in
        // remainingMillis. Coming back does not restart it; only the continue button does.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Both StretchRoutine calls run on every creation, so the lists it holds always match the
        // day this screen shows.
        StretchRoutine.planDay("EstPlan4", 18);
        // Rows 1 to 15 repeat this listener with only the exercise number changed, so any change
        // to the extras has to be made in all fifteen.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        button10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        button11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        button12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        button13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        button14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        button15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // These views are looked up before onCreate returns, and no click can run before that, so
        // onTick never finds them null.
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar draws from the opposite side as the progress value falls
        // from 100 toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Shows the start label until the first tick clears it.
        timer2Text.setText(R.string.start);

        // Initialised once here; speak is called later from the countdown and the pause button.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close behaves exactly like back, leaving for Plan4Est with the leaving flag set.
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
                new MenuDialog(Dia18.this);
            }
        });

        // Opening settings sets only interrupted. That is enough for onPause to skip the automatic
        // restart, so on return the countdown stays paused until continue is tapped.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog pauses the countdown the same way. Dismissing the dialog does
                // not resume it; continue does.
                interrupted = true;
                new InfoDialog(Dia18.this);
            }
        });

        // Tapping continue while a countdown is running restarts it from the last tick's value,
        // and the start message is spoken again.
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Speaks the pause message when voz is on, then sets interrupted. The running timer stops
        // at its next tick, up to 100 ms later, with remainingMillis at that tick's value. With no
        // countdown running, it only sets the flag, which the next startCountdown clears.
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(mensaje);
                }
                interrupted = true;
            }
        });
        // The launch intent is passed to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows the day's info sheet inside its constructor, so creating an instance is all
     * a caller does. It reads the outer class's static day fields, which onCreate must already
     * have set.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets only the layout's own drawing show. The width
            // fills the screen, the height wraps the content, and the gravity pins the sheet to
            // the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The day number and both durations are plain strings, while plan, title, description
            // and coach are resource ids loaded through the setText(int) overload.
            TextView dateTextView = dialog.findViewById(R.id.textDia);
            dateTextView.setText(dayNumber);
            TextView planesTextView = dialog.findViewById(R.id.textPlanes);
            planesTextView.setText(planResId);
            TextView nombreTextView = dialog.findViewById(R.id.textRutina);
            nombreTextView.setText(titleResId);
            TextView descripcionTextView = dialog.findViewById(R.id.textDesc);
            descripcionTextView.setText(descResId);
            TextView rutinaTextView = dialog.findViewById(R.id.textTimeEx);
            rutinaTextView.setText(exerciseSeconds);
            TextView descansoTextView = dialog.findViewById(R.id.textTimeRest);
            descansoTextView.setText(restSeconds);
            TextView infoTextView = dialog.findViewById(R.id.textCoach);
            infoTextView.setText(coachResId);

            // The OK button dismisses the sheet explicitly, and setCancelable(true) also lets back
            // dismiss it.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * restartOnResume is cleared before startCountdown, so a later resume does not start the
     * countdown a second time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView can still be null here if the posted banner load has not run yet.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner first, then cancels a countdown only if it is still running. A countdown
     * already stopped by a flag is left alone, so a pause, settings or row tap followed by Home
     * does not resume on its own.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // The cancel leaves remainingMillis at the last tick, and onResume's startCountdown
            // continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Destroys the banner view, if one was created, before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
