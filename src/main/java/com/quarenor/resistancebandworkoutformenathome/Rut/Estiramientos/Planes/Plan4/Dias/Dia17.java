/*
 * Shows day 17 of the fourth stretching plan as a list of fifteen exercises, and runs a countdown
 * that opens ActFrags when it reaches zero. onCreate fills the public static fields with the day's
 * titles, descriptions, GIF and video values and binds them to the list rows. It passes the same
 * values to StretchRoutine and wires the buttons, and startCountdown is reached only later, from
 * the continue button or onResume. The countdown callbacks and the lifecycle methods share the
 * interrupted and exiting flags, the remaining time and restartOnResume, so pausing, opening
 * another screen or leaving the app stops ticking but keeps the time left. A bottom banner ad is
 * loaded after layout, and its container is hidden when the preferences record a subscription or
 * purchase.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Holds both the day's data and the screen state; the countdown, the click listeners and the
 * lifecycle callbacks all read and write the same instance fields, so every flag change in one
 * place affects the others.
 */
public class Dia17 extends AppCompatActivity {

    /**
     * Resource ids for the header image, routine title, description, coach text, day title and
     * plan title; they are static, so they keep whatever the most recent onCreate of this class
     * assigned, and InfoDialog reads them directly.
     */
    public static @DrawableRes
    int imageRes;
    public static @StringRes
    int titleRes;
    public static @StringRes
    int descRes;
    public static @StringRes
    int coachRes;
    public static @StringRes
    int dayTitleRes;
    public static @StringRes
    int planTitleRes;

    /**
     * Durations kept as text because they are only ever put into TextViews and passed on as
     * strings; onCreate sets 20 for each exercise and 15 for rest.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Created and initialised near the end of onCreate, so any speak call depends on onCreate
     * having run first; the countdown and pause button are the only users.
     */
    private TextToSpeaker speaker = null;
    private TextView countdownText, statusText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    /**
     * interrupted means the user paused or opened a side screen, and exiting means the user is
     * leaving or opened a detail screen; either one makes the next tick cancel the countdown and
     * makes onFinish do nothing.
     */
    private boolean interrupted = false, exiting = false;

    /**
     * Kept as text because it is shown as-is, both in the header and in the info dialog.
     */
    public static String dayNumber;

    /**
     * One group of four values per exercise, numbered in the order the rows appear; the click
     * listeners send these values to DetailActCls, and StretchRoutine receives them as four
     * arrays.
     */
    public static String exercise1Title, exercise1Desc, exercise1Video, exercise1Gif;
    public static String exercise2Title, exercise2Desc, exercise2Video, exercise2Gif;
    public static String exercise3Title, exercise3Desc, exercise3Video, exercise3Gif;
    public static String exercise4Title, exercise4Desc, exercise4Video, exercise4Gif;
    public static String exercise5Title, exercise5Desc, exercise5Video, exercise5Gif;
    public static String exercise6Title, exercise6Desc, exercise6Video, exercise6Gif;
    public static String exercise7Title, exercise7Desc, exercise7Video, exercise7Gif;
    public static String exercise8Title, exercise8Desc, exercise8Video, exercise8Gif;
    public static String exercise9Title, exercise9Desc, exercise9Video, exercise9Gif;
    public static String exercise10Title, exercise10Desc, exercise10Video, exercise10Gif;
    public static String exercise11Title, exercise11Desc, exercise11Video, exercise11Gif;
    public static String exercise12Title, exercise12Desc, exercise12Video, exercise12Gif;
    public static String exercise13Title, exercise13Desc, exercise13Video, exercise13Gif;
    public static String exercise14Title, exercise14Desc, exercise14Video, exercise14Gif;
    public static String exercise15Title, exercise15Desc, exercise15Video, exercise15Gif;

    /**
     * The banner view is created fresh in loadAd, so it stays null until the posted Runnable runs;
     * the lifecycle methods check for null before using it.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the adaptive banner size from the container width converted from pixels to
     * density-independent units.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet, or is set to GONE, reports a width of 0, so
        // the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1080 pixels at density 2.625 gives 411.4, which the cast truncates to 411.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription and purchase flags are read from this named preferences file, separate from the
     * default preferences that hold the sound and voice switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each call and clears the container first, so calling it again replaces
     * the banner instead of stacking a second one.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, when the container width is most likely
        // known.
        com.google.android.gms.ads.AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts at ten seconds and is overwritten on every tick, so a restarted countdown continues
     * from the last value shown instead of from the beginning.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that was running on its own; onResume clears
     * it and restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Starts or continues the countdown from remainingMillis; it clears both stop flags, so it
     * also undoes an earlier pause or detail-screen visit.
     */
    private void startCountdown() {
        interrupted = false;
        exiting = false;

        // Cancelling the previous instance first keeps repeated taps on continue from leaving two
        // countdowns running against the same views.
        if (countdown != null) countdown.cancel();
        // The 100 ms interval matches the progress scale, where one step of the bar equals a tenth
        // of a second.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by a flag should not move on to the next screen, even if
                // this callback still arrives.
                if (interrupted || exiting) return;

                // Both switches default to true, so a preference that has never been saved still
                // plays the tone and speaks.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name, as the next screen begins.
                    speaker.speak(exercise1Title);
                }
                // Empties the bar before leaving, so the screen is left at zero.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia17.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Closes this activity and the ones below it in the same task affinity, so back
                // from ActFrags does not return to this list.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Paused or leaving the screen: stop ticking
                if (interrupted || exiting) {
                    cancel();
                    return;
                }
                // Whole seconds by integer division; for example, 6,300 ms left shows 6.
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");
                // Example: 10,000 ms gives 100 and 4,530 ms gives 45.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saving the value here is what lets pause followed by continue resume at, say,
                // 6,300 ms instead of starting again at 10,000.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();
        // Speaks the start prompt on every start, including a resume after a pause.
        if (prefs.getBoolean("voz", true)) {
            String starT2 = getResources().getString(R.string.start2);
            speaker.speak(starT2);
        }

    }

    /**
     * Returns false when the key has never been stored, so a user without a stored purchase sees
     * the banner.
     */
    public boolean isPurchased(String productId) {
        SharedPreferences purchasePrefs = getPrefs();
        return purchasePrefs.getBoolean(productId, false);
    }

    /**
     * Reads the same file and uses the same false default as isPurchased; the two differ only in
     * the key the caller passes.
     */
    public boolean isSubscribed(String kProductID) {
        SharedPreferences subscriptionPrefs = getPrefs();
        return subscriptionPrefs.getBoolean(kProductID, false);
    }

    /**
     * Also reached from the close button.
     */
    @Override
    public void onBackPressed() {
        // Raising exiting before finishing makes any pending tick cancel the countdown and makes
        // onFinish skip its screen change.
        exiting = true;
        finish();
        // Opens the plan overview explicitly rather than relying on the back stack, since this
        // screen may have been reached without it below.
        Intent intent = new Intent(this, Plan4Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Locked to portrait, so the activity is not recreated by rotation while a countdown is
        // running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing here waits for initialisation; the banner
        // request is made later, from the posted Runnable.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device as a test device for every later ad request from this process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // The banner is hidden for subscribers and buyers
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription keys or the purchase key being true hides the
        // container; all four must be false for it to show.
        adContainer.setVisibility(isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                isPurchased(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers loadAd until after the first layout pass, when adContainer has a real
        // width for createAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These assignments overwrite the static fields shared with InfoDialog, so they must run
        // before any dialog is opened.
        dayNumber = "17";
        dayTitleRes = R.string.dia17;

        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView text_dia = findViewById(R.id.textDia);
        text_dia.setText(dayNumber);

        // Every row shows the same exercise duration, and the info dialog shows the rest duration
        // next to it.
        exerciseSeconds = "20";
        restSeconds = "15";

        // Titles and descriptions are resolved to strings once here, so the values passed to the
        // detail screen and to StretchRoutine follow the current locale at creation time.
        exercise1Title = getResources().getString(R.string.est_27);
        exercise1Desc = getResources().getString(R.string.Desc_est_27);
        exercise1Gif = ExerciseImages.stabilityImage27;
        exercise1Video = StringConstants.stabilityVideo27;

        exercise2Title = getResources().getString(R.string.est_26);
        exercise2Desc = getResources().getString(R.string.Desc_est_26);
        exercise2Gif = ExerciseImages.stabilityImage26;
        exercise2Video = StringConstants.stabilityVideo26;

        exercise3Title = getResources().getString(R.string.est_20);
        exercise3Desc = getResources().getString(R.string.Desc_est_20);
        exercise3Gif = ExerciseImages.stabilityImage20;
        exercise3Video = StringConstants.stabilityVideo20;

        exercise4Title = getResources().getString(R.string.est_19);
        exercise4Desc = getResources().getString(R.string.Desc_est_19);
        exercise4Gif = ExerciseImages.stabilityImage19;
        exercise4Video = StringConstants.stabilityVideo19;

        exercise5Title = getResources().getString(R.string.est_11);
        exercise5Desc = getResources().getString(R.string.Desc_est_11);
        exercise5Gif = ExerciseImages.stabilityImage11;
        exercise5Video = StringConstants.stabilityVideo11;

        exercise6Title = getResources().getString(R.string.est_10);
        exercise6Desc = getResources().getString(R.string.Desc_est_10);
        exercise6Gif = ExerciseImages.stabilityImage10;
        exercise6Video = StringConstants.stabilityVideo10;

        exercise7Title = getResources().getString(R.string.est_46);
        exercise7Desc = getResources().getString(R.string.Desc_est_46);
        exercise7Gif = ExerciseImages.stabilityImage46;
        exercise7Video = StringConstants.stabilityVideo46;

        exercise8Title = getResources().getString(R.string.est_45);
        exercise8Desc = getResources().getString(R.string.Desc_est_45);
        exercise8Gif = ExerciseImages.stabilityImage45;
        exercise8Video = StringConstants.stabilityVideo45;

        exercise9Title = getResources().getString(R.string.est_30);
        exercise9Desc = getResources().getString(R.string.Desc_est_30);
        exercise9Gif = ExerciseImages.stabilityImage30;
        exercise9Video = StringConstants.stabilityVideo30;

        // Exercises 10 to 15 reuse the same six stretches as exercises 1 to 6, in the same order,
        // so the routine runs that block twice.
        exercise10Title = getResources().getString(R.string.est_27);
        exercise10Desc = getResources().getString(R.string.Desc_est_27);
        exercise10Gif = ExerciseImages.stabilityImage27;
        exercise10Video = StringConstants.stabilityVideo27;

        exercise11Title = getResources().getString(R.string.est_26);
        exercise11Desc = getResources().getString(R.string.Desc_est_26);
        exercise11Gif = ExerciseImages.stabilityImage26;
        exercise11Video = StringConstants.stabilityVideo26;

        exercise12Title = getResources().getString(R.string.est_20);
        exercise12Desc = getResources().getString(R.string.Desc_est_20);
        exercise12Gif = ExerciseImages.stabilityImage20;
        exercise12Video = StringConstants.stabilityVideo20;

        exercise13Title = getResources().getString(R.string.est_19);
        exercise13Desc = getResources().getString(R.string.Desc_est_19);
        exercise13Gif = ExerciseImages.stabilityImage19;
        exercise13Video = StringConstants.stabilityVideo19;

        exercise14Title = getResources().getString(R.string.est_11);
        exercise14Desc = getResources().getString(R.string.Desc_est_11);
        exercise14Gif = ExerciseImages.stabilityImage11;
        exercise14Video = StringConstants.stabilityVideo11;

        exercise15Title = getResources().getString(R.string.est_10);
        exercise15Desc = getResources().getString(R.string.Desc_est_10);
        exercise15Gif = ExerciseImages.stabilityImage10;
        exercise15Video = StringConstants.stabilityVideo10;

        // Each text view id matches the exercise with the same number; the rows rely on the layout
        // providing all fifteen ids.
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

        // Glide loads each GIF value into its row and ties the request to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exercise9Gif)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exercise10Gif)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exercise11Gif)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exercise12Gif)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exercise13Gif)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exercise14Gif)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise15Gif)
                .into(gif15);

        // The same exerciseSeconds string is used for all fifteen rows.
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

        // The row containers become the click targets that open each exercise's detail screen.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Opening an exercise detail stops the countdown for good on this screen. Both flags are
        // set, and the activity stays on the back stack. The extra keys must stay in step with
        // what DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Records plan key EstPlan4 and day 17 right after the routine data.
        StretchRoutine.planDay("EstPlan4", 17);
        // Every row listener has the same shape and differs only in the exercise number; it sets
        // both flags so the countdown stops and onPause does not schedule a restart.
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // The extra keys titulo, desc, gif and video are the same in all fifteen
                // listeners.
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                // This activity is not finished, so back from the detail screen returns here with
                // the countdown stopped until continue is pressed.
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // The bar and both timer texts are looked up here; startCountdown uses them, so it only
        // works after onCreate has reached this point.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar drains toward the opposite edge as the value falls.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick, which clears it.
        statusText.setText(R.string.start);

        // Must be initialised before startCountdown or the pause button call speak.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView bt_cerrar = findViewById(R.id.buttonClose);
        bt_cerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The menu opens without touching the flags, so a running countdown keeps going behind it.
        ImageView button_menu = findViewById(R.id.buttonMenu);
        button_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia17.this);
            }
        });

        // Opening settings sets only interrupted, which stops the ticks; exiting stays false, so
        // onPause sees a stopped countdown and does not schedule a restart.
        ImageView btnEditar = findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The default preferences hold the pito and voz switches; they are read only inside
        // callbacks that fire after this line has run.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView button_info = findViewById(R.id.buttonInfo);
        button_info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Showing the info dialog stops the countdown, and continue is needed to start it
                // again afterwards.
                interrupted = true;
                new InfoDialog(Dia17.this);
            }
        });

        ImageView button_continue = findViewById(R.id.continuar);
        button_continue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts a countdown for the first time or resumes one from remainingMillis after
                // a pause.
                startCountdown();
            }
        });

        // Pause only raises interrupted; the running countdown cancels itself on its next tick,
        // within about 100 ms, and remainingMillis keeps the last value.
        ImageView button_stop = findViewById(R.id.pausa);
        button_stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausa);
                }
                interrupted = true;

            }
        });

        // Passes the launching intent to onNewIntent; this class does not override it, so only the
        // inherited handling runs.
        onNewIntent(getIntent());

    }

    /**
     * An inner class, so it can read the activity's static day data and resources; building an
     * instance both sets up and shows the dialog.
     */
    public class InfoDialog {

        /**
         * Every call builds a new Dialog, so tapping info twice stacks two dialogs.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title bar is removed and the window background made transparent, so only the
            // custom layout's own background is visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, anchored to the bottom with the slide animation style
            // below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // setText with a resource id resolves the string through the dialog's context.
            textPlanes.setText(planTitleRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the 20 and 15 second values set in onCreate.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView text_coach = dialog.findViewById(R.id.textCoach);
            text_coach.setText(coachRes);

            // OK only dismisses; the countdown stays stopped because interrupted was already set
            // when the dialog opened.
            Button buttonok = dialog.findViewById(R.id.buttonOk);
            buttonok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Restarts the countdown only when onPause stopped it, not after a user pause or a detail
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Clearing the flag first means a later resume does not start a second countdown.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the countdown check, even while its container is hidden.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            // Cancelled without touching the flags, so remainingMillis keeps the last tick and
            // startCountdown later continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Only the banner is released here; a countdown still held by this instance is not cancelled
     * at this point.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
