/*
 * Shows one stretching routine of fifteen exercise slots, with a banner ad and a short start
 * countdown that hands off to the exercise player screen. onCreate fills the public static fields
 * with each slot's title, description, image and video strings, binds them to the rows, and passes
 * the same values to StretchRoutine.set as four parallel arrays, where index i belongs to slot
 * i+1. A single TickCountdown runs from remainingMillis in 100 ms ticks, and two flags decide
 * whether a tick or onFinish may act; onPause cancels an unflagged timer and onResume starts it
 * again. When the countdown runs out, the screen announces the first exercise, opens ActivityFrags
 * and closes itself with finishAffinity. The banner is loaded on a posted runnable, and its
 * container is hidden when any of four subscription flags in a private preferences file is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent07;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent07.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class M07Act extends AppCompatActivity {

    /**
     * Per-slot strings for the routine. They are static and public, so they outlive this instance
     * and any class can read them, and each creation of this activity overwrites them in onCreate.
     * The seconds values are kept as strings because they go straight into TextViews and to
     * StretchRoutine.set.
     */
    public static String
    exerciseSeconds, restSeconds,
    exercise1Title, exercise1Desc, exercise1Gif, exercise1Video,
    exercise2Title, exercise2Desc, exercise2Gif, exercise2Video,
    exercise3Title, exercise3Desc, exercise3Gif, exercise3Video,
    exercise4Title, exercise4Desc, exercise4Gif, exercise4Video,
    exercise5Title, exercise5Desc, exercise5Gif, exercise5Video,
    exercise6Title, exercise6Desc, exercise6Gif, exercise6Video,
    exercise7Title, exercise7Desc, exercise7Gif, exercise7Video,
    exercise8Title, exercise8Desc, exercise8Gif, exercise8Video,
    exercise9Title, exercise9Desc, exercise9Gif, exercise9Video,
    exercise10Title, exercise10Desc, exercise10Gif, exercise10Video,
    exercise11Title, exercise11Desc, exercise11Gif, exercise11Video,
    exercise12Title, exercise12Desc, exercise12Gif, exercise12Video,
    exercise13Title, exercise13Desc, exercise13Gif, exercise13Video,
    exercise14Title, exercise14Desc, exercise14Gif, exercise14Video,
    exercise15Title, exercise15Desc, exercise15Gif, exercise15Video;

    /**
     * Resource ids for the routine's header image, title, description and coach text. They are set
     * in onCreate and read again by InfoDialog, so the dialog shows the same routine as the
     * header.
     */
    public static int imageResId, titleResId, descResId, coachResId;
    /**
     * timerText shows whole seconds left. timerText2 shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the "pito" (alert sound) and "voz" (speech) switches,
     * each defaulting to true. The field is assigned late in onCreate, so it is null until then;
     * startCountdown and the pause button dereference it, and both can only run after onCreate has
     * returned.
     */
    private SharedPreferences prefs;

    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Created and initialised in onCreate before any button can call speak; it stays null until
     * then.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Set by the pause, edit and info buttons and by the rows; startCountdown is the only place
     * that sets it back to false.
     */
    private boolean pausedForNavigation = false;
    /**
     * Set by back and by the rows; like pausedForNavigation, it is cleared only in startCountdown.
     * Either flag makes a tick cancel the timer, makes onFinish do nothing, and stops onPause from
     * arranging a restart.
     */
    private boolean exiting = false;

    /**
     * Starts at 10,000 ms and is overwritten on every tick, so a new countdown resumes from the
     * last tick rather than from the start. Example: pausing at 6,450 ms left and pressing
     * continue builds a new timer of 6,450 ms.
     */
    private long remainingMillis = 10000;
    /**
     * The only live timer. startCountdown cancels the old one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * true only when onPause has cancelled a running, unflagged countdown; onResume consumes it
     * once.
     */
    private boolean restartOnResume = false;

    /**
     * Computes an anchored adaptive banner size from the container width, converted from pixels to
     * dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a width of 1,080 px at density 2.75 gives (int) 392.7 = 392 dp.
        int adWidthDp = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * A separate private file from the default preferences used for "pito" and "voz". Only the
     * subscription flags are read from it here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call. Clearing the container first ensures that at most one
     * banner is attached.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added, from the container width at this moment
        // (or the screen width if that is still 0).
        AdSize adSize = createAdSize();

        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both flags so the new timer is allowed to run, then starts it from remainingMillis.
     * Calling it while a timer is already running restarts from the last tick and speaks the start
     * prompt again.
     */
    private void startCountdown() {
        pausedForNavigation = false;
        exiting = false;
        // Two live timers would both write remainingMillis and the views, so any earlier one is
        // stopped first.
        if (countdown != null) countdown.cancel();
        // The second argument is the tick interval: 100 ms, ten ticks per second.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Only startCountdown stops the timer directly. Every path that pauses or leaves
                // only sets a flag, and the next tick cancels. Either flag is enough, so pause,
                // edit and info (which set only pausedForNavigation) stop it just as back and the
                // exercise rows do.
                if (pausedForNavigation || exiting) {
                    cancel();
                    return;
                }
                // Integer division truncates. Example: 9,950 ms shows "9", and the last second
                // shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerText2.setText("");
                // One progress unit per 100 ms. Example: 10,000 ms gives 100, and 4,230 ms gives
                // 42.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved so that pause, continue and onPause/onResume can resume from here.
                remainingMillis = millisUntilFinished;

            }

            @Override
            public void onFinish() {
                // The guard stops a flagged timer that reaches its end before a tick has cancelled
                // it from announcing or navigating.
                if (pausedForNavigation || exiting) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true) ) {
                    // Announces the first slot's title, the exercise the player screen is expected
                    // to open with.
                    String speechText = exercise1Title;
                    speechHelper.speak(speechText);
                }
                progressBar.setProgress(0);
                // Opens the player without a transition animation. finishAffinity then closes this
                // activity and the activities below it in the same task that share its affinity,
                // so back does not return here.
                Intent intent = new Intent(M07Act.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

        };
        countdown.start();
        // The start prompt is spoken after the timer has begun, so speech does not delay the first
        // tick.
        if (prefs.getBoolean("voz", true)) {
            String speechText = getResources().getString(R.string.start2);
            speechHelper.speak(speechText);
        }
    }
    /**
     * Reads from the private file, with false when the key is absent. isPrefEnabled below does
     * exactly the same read.
     */
    public boolean isPrefFlagSet(String prefFlag) {
        return getPrefs().getBoolean(prefFlag, false);
    }
    public boolean isPrefEnabled(String prefFlag) {
        return getPrefs().getBoolean(prefFlag, false);
    }
    /**
     * Does not call super. Setting exiting makes the next tick cancel the timer and stops onPause
     * from scheduling a restart, and the routine list screen is opened after this one finishes.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        startActivity(new Intent(M07Act.this, EstActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not rebuilt on rotation and the ad size is
        // computed for portrait width only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // The completion listener does nothing, so nothing waits for initialisation before the
        // banner request.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // Sin acción al completar la inicialización de anuncios.
            }
        });


        // Set before any ad request. The request is made later in the posted runnable, so this
        // configuration applies to it.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Hidden when any of the three plan flags or the active flag is true, and shown only when
        // all four are false or missing.
        adContainer.setVisibility(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefFlagSet(SubsActivity.PREF_SUB_ACTIVE) ?
                View.GONE : View.VISIBLE);

        // Posting defers the load until after the current layout work, when the container usually
        // has a real width. The runnable is posted whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Static ids for this routine. InfoDialog reads them again.
        imageResId = R.drawable.clases_06;
        titleResId = R.string.musculo_13;
        descResId = R.string.Desc_estiramientoa;
        coachResId = R.string.est_plans_01_coach;

        ImageView imageView = findViewById(R.id.image);
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);
        imageView.setImageResource(imageResId);
        titleTextView.setText(titleResId);
        descTextView.setText(descResId);

        // Every row shows the same 30; the 15 is shown only in the info dialog and passed to
        // StretchRoutine.set.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slots 1 to 9 hold nine different stretches; slots 10 to 15 repeat slots 1 to 6 in the
        // same order, using the same title, description, image and video.
        exercise1Title = getResources().getString(R.string.est_10);
        exercise1Desc = getResources().getString(R.string.Desc_est_10);
        exercise1Gif = ExerciseImages.stabilityImage10;
        exercise1Video = StringConstants.video10;
        exercise2Title = getResources().getString(R.string.est_11);
        exercise2Desc = getResources().getString(R.string.Desc_est_11);
        exercise2Gif = ExerciseImages.stabilityImage11;
        exercise2Video = StringConstants.video11;
        exercise3Title = getResources().getString(R.string.est_19);
        exercise3Desc = getResources().getString(R.string.Desc_est_19);
        exercise3Gif = ExerciseImages.stabilityImage19;
        exercise3Video = StringConstants.video19;
        exercise4Title = getResources().getString(R.string.est_20);
        exercise4Desc = getResources().getString(R.string.Desc_est_20);
        exercise4Gif = ExerciseImages.stabilityImage20;
        exercise4Video = StringConstants.video20;
        exercise5Title = getResources().getString(R.string.est_30);
        exercise5Desc = getResources().getString(R.string.Desc_est_30);
        exercise5Gif = ExerciseImages.stabilityImage30;
        exercise5Video = StringConstants.video30;
        exercise6Title = getResources().getString(R.string.est_39);
        exercise6Desc = getResources().getString(R.string.Desc_est_39);
        exercise6Gif = ExerciseImages.stabilityImage39;
        exercise6Video = StringConstants.video39;
        exercise7Title = getResources().getString(R.string.est_40);
        exercise7Desc = getResources().getString(R.string.Desc_est_40);
        exercise7Gif = ExerciseImages.stabilityImage40;
        exercise7Video = StringConstants.video40;
        exercise8Title = getResources().getString(R.string.est_67);
        exercise8Desc = getResources().getString(R.string.Desc_est_67);
        exercise8Gif = ExerciseImages.stabilityImage67;
        exercise8Video = StringConstants.video67;
        exercise9Title = getResources().getString(R.string.est_68);
        exercise9Desc = getResources().getString(R.string.Desc_est_68);
        exercise9Gif = ExerciseImages.stabilityImage68;
        exercise9Video = StringConstants.video68;
        exercise10Title = getResources().getString(R.string.est_10);
        exercise10Desc = getResources().getString(R.string.Desc_est_10);
        exercise10Gif = ExerciseImages.stabilityImage10;
        exercise10Video = StringConstants.video10;
        exercise11Title = getResources().getString(R.string.est_11);
        exercise11Desc = getResources().getString(R.string.Desc_est_11);
        exercise11Gif = ExerciseImages.stabilityImage11;
        exercise11Video = StringConstants.video11;
        exercise12Title = getResources().getString(R.string.est_19);
        exercise12Desc = getResources().getString(R.string.Desc_est_19);
        exercise12Gif = ExerciseImages.stabilityImage19;
        exercise12Video = StringConstants.video19;
        exercise13Title = getResources().getString(R.string.est_20);
        exercise13Desc = getResources().getString(R.string.Desc_est_20);
        exercise13Gif = ExerciseImages.stabilityImage20;
        exercise13Video = StringConstants.video20;
        exercise14Title = getResources().getString(R.string.est_30);
        exercise14Desc = getResources().getString(R.string.Desc_est_30);
        exercise14Gif = ExerciseImages.stabilityImage30;
        exercise14Video = StringConstants.video30;
        exercise15Title = getResources().getString(R.string.est_39);
        exercise15Desc = getResources().getString(R.string.Desc_est_39);
        exercise15Gif = ExerciseImages.stabilityImage39;
        exercise15Video = StringConstants.video39;


        // Title views text01 to text15 map to slots 1 to 15 in order.
        TextView exerciseTitleView1 = findViewById(R.id.text01);
        TextView exerciseTitleView2 = findViewById(R.id.text02);
        TextView exerciseTitleView3 = findViewById(R.id.text03);
        TextView exerciseTitleView4 = findViewById(R.id.text04);
        TextView exerciseTitleView5 = findViewById(R.id.text05);
        TextView exerciseTitleView6 = findViewById(R.id.text06);
        TextView exerciseTitleView7 = findViewById(R.id.text07);
        TextView exerciseTitleView8 = findViewById(R.id.text08);
        TextView exerciseTitleView9 = findViewById(R.id.text09);
        TextView exerciseTitleView10 = findViewById(R.id.text10);
        TextView exerciseTitleView11 = findViewById(R.id.text11);
        TextView exerciseTitleView12 = findViewById(R.id.text12);
        TextView exerciseTitleView13 = findViewById(R.id.text13);
        TextView exerciseTitleView14 = findViewById(R.id.text14);
        TextView exerciseTitleView15 = findViewById(R.id.text15);

        exerciseTitleView1.setText(exercise1Title);
        exerciseTitleView2.setText(exercise2Title);
        exerciseTitleView3.setText(exercise3Title);
        exerciseTitleView4.setText(exercise4Title);
        exerciseTitleView5.setText(exercise5Title);
        exerciseTitleView6.setText(exercise6Title);
        exerciseTitleView7.setText(exercise7Title);
        exerciseTitleView8.setText(exercise8Title);
        exerciseTitleView9.setText(exercise9Title);
        exerciseTitleView10.setText(exercise10Title);
        exerciseTitleView11.setText(exercise11Title);
        exerciseTitleView12.setText(exercise12Title);
        exerciseTitleView13.setText(exercise13Title);
        exerciseTitleView14.setText(exercise14Title);
        exerciseTitleView15.setText(exercise15Title);

        // Glide loads each slot's image string into its GifImageView. It is tied to this activity,
        // so requests stop with its lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif)

                .into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif)

                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif)

                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif)

                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif)

                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif)

                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif)

                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif)

                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exercise9Gif)

                .into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exercise10Gif)

                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exercise11Gif)

                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exercise12Gif)

                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exercise13Gif)

                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exercise14Gif)

                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise15Gif)

                .into(gifImageView15);

        // Every row's seconds label gets the same exerciseSeconds value.
        TextView secondsTextView1 = findViewById(R.id.secs01);
        TextView secondsTextView2 = findViewById(R.id.secs02);
        TextView secondsTextView3 = findViewById(R.id.secs03);
        TextView secondsTextView4 = findViewById(R.id.secs04);
        TextView secondsTextView5 = findViewById(R.id.secs05);
        TextView secondsTextView6 = findViewById(R.id.secs06);
        TextView secondsTextView7 = findViewById(R.id.secs07);
        TextView secondsTextView8 = findViewById(R.id.secs08);
        TextView secondsTextView9 = findViewById(R.id.secs09);
        TextView secondsTextView10 = findViewById(R.id.secs10);
        TextView secondsTextView11 = findViewById(R.id.secs11);
        TextView secondsTextView12 = findViewById(R.id.secs12);
        TextView secondsTextView13 = findViewById(R.id.secs13);
        TextView secondsTextView14 = findViewById(R.id.secs14);
        TextView secondsTextView15 = findViewById(R.id.secs15);

        secondsTextView1.setText(exerciseSeconds);
        secondsTextView2.setText(exerciseSeconds);
        secondsTextView3.setText(exerciseSeconds);
        secondsTextView4.setText(exerciseSeconds);
        secondsTextView5.setText(exerciseSeconds);
        secondsTextView6.setText(exerciseSeconds);
        secondsTextView7.setText(exerciseSeconds);
        secondsTextView8.setText(exerciseSeconds);
        secondsTextView9.setText(exerciseSeconds);
        secondsTextView10.setText(exerciseSeconds);
        secondsTextView11.setText(exerciseSeconds);
        secondsTextView12.setText(exerciseSeconds);
        secondsTextView13.setText(exerciseSeconds);
        secondsTextView14.setText(exerciseSeconds);
        secondsTextView15.setText(exerciseSeconds);

        // Row containers. Each one opens the detail screen for its own slot.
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

        // Opening a detail screen sets both flags, so a running countdown stops on its next tick.
        // Coming back does not restart it; continue must be pressed. All fifteen rows behave the
        // same way.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // The fifteen listeners differ only in the slot number. Slot n's four extras must come
        // from the exercise n fields, and the extra keys are the same in every row.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedForNavigation = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Rotated 180 degrees, so the bar drains in the opposite direction as the progress value
        // falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // This prompt stays until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);
        // Must be initialised before startCountdown, the pause button or onFinish call speak; all
        // of those can only run after this.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Uses the same path as the system back button, including the exiting flag and the
        // navigation to EstActivity.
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
                // Leaves both flags untouched, so a running countdown keeps going while the menu
                // is open.
                new MenuDialog(M07Act.this);
            }
        });
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pausedForNavigation is set. onPause therefore cancels nothing and sets no
                // restart, the next tick stops the timer, and after returning the user must press
                // continue. Any change to "pito" or "voz" takes effect on the next read, because
                // prefs is queried each time.
                pausedForNavigation = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the button listeners are attached, but before any of them can fire.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog does not trigger onPause, so the flag alone stops the timer on its next
                // tick. Dismissing the dialog does not restart it.
                pausedForNavigation = true;
                new InfoDialog(M07Act.this);

            }
        });

        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resumes from remainingMillis. Before any run this is the full 10,000 ms.
                startCountdown();
            }
        });
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause is announced first, then flagged. The timer stops on its next tick, at
                // most 100 ms later, so remainingMillis loses at most one tick.
                if (prefs.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(speechText);
                }
                pausedForNavigation = true;
            }
        });
        // Passes the launch intent to the inherited onNewIntent; this class does not override it.
        onNewIntent(getIntent());
    }
    @Override
    public void onDestroy() {
        // adView is null only if the posted load never ran.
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
        if (countdown != null && !(pausedForNavigation || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before startCountdown so that a second resume cannot restart the timer twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Inner class, so it reads the activity's static routine fields directly. Building an instance
     * is enough to show the dialog, because the constructor ends with show().
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the rounded or inset shapes in the layout show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and as tall as its content, anchored to the bottom with the slide style
            // set next.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView infoTitleTextView = dialog.findViewById(R.id.textRutina);
            TextView infoDescTextView = dialog.findViewById(R.id.textDesc);
            TextView infoTimeExTextView = dialog.findViewById(R.id.textTimeEx);
            TextView infoTimeRestTextView = dialog.findViewById(R.id.textTimeRest);
            TextView infoCoacTextView = dialog.findViewById(R.id.textCoach);

            // Title, description and coach are set from resource ids, while the two time fields
            // take the static strings.
            infoTitleTextView.setText(titleResId);
            infoDescTextView.setText(descResId);
            infoTimeExTextView.setText(exerciseSeconds);
            infoTimeRestTextView.setText(restSeconds);
            infoCoacTextView.setText(coachResId);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. Since setCancelable(true), back or an outside tap
            // dismisses it too, and none of these restarts the countdown.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown at the end of construction, so the caller keeps no reference to the instance.
            dialog.show();
        }
    }
}
