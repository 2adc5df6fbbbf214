/*
 * Shows one day of a stretching plan: onCreate fills the public static day and exercise fields,
 * draws fifteen exercise rows with titles, GIFs and durations, and hands the same data in order to
 * StretchRoutine. A start countdown of ten seconds runs only after the continue button calls
 * startCountdown. It stops early only when its own tick sees the paused or finishing flag, which
 * the pause, info, edit, row and back handlers set. When it runs out it plays the alert and speech
 * chosen in the default preferences, opens ActFrags and closes this task. onPause and onResume
 * cancel and restart a running countdown through restartOnResume. An adaptive banner is loaded
 * after layout, and its container is hidden when a subscription flag is stored.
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

import androidx.annotation.NonNull;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia07 extends AppCompatActivity {

    /**
     * The day fields are static, so they keep the values written by the latest onCreate and
     * outlive this instance. InfoDialog reads dayNumber, planesTitleRes, titleRes, descRes,
     * coachRes and both second counts from here, not from the views.
     */
    public static String dayNumber;
    public static int dayTitleRes;
    public static int planesTitleRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Exercise and rest lengths are kept as strings because they go straight into TextView.setText
     * and StretchRoutine; onCreate sets them to "30" and "15".
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static int imageRes;
    /**
     * Each exercise has four strings: a title and a description from string resources, and GIF and
     * video values from ExerciseImages and StringConstants. They are filled in onCreate in slot
     * order 1 to 15, and that order is kept in the rows, in the StretchRoutine arrays and in the
     * detail extras.
     */
    public static String ex1Title;
    public static String ex1Desc;
    public static String ex1Gif;
    public static String ex1Video;
    public static String ex2Title;
    public static String ex2Desc;
    public static String ex2Gif;
    public static String ex2Video;
    public static String ex3Title;
    public static String ex3Desc;
    public static String ex3Gif;
    public static String ex3Video;
    public static String ex4Title;
    public static String ex4Desc;
    public static String ex4Gif;
    public static String ex4Video;
    public static String ex5Title;
    public static String ex5Desc;
    public static String ex5Gif;
    public static String ex5Video;
    public static String ex6Title;
    public static String ex6Desc;
    public static String ex6Gif;
    public static String ex6Video;
    public static String ex7Title;
    public static String ex7Desc;
    public static String ex7Gif;
    public static String ex7Video;
    public static String ex8Title;
    public static String ex8Desc;
    public static String ex8Gif;
    public static String ex8Video;
    public static String ex9Title;
    public static String ex9Desc;
    public static String ex9Gif;
    public static String ex9Video;
    public static String ex10Title;
    public static String ex10Desc;
    public static String ex10Gif;
    public static String ex10Video;
    public static String ex11Title;
    public static String ex11Desc;
    public static String ex11Gif;
    public static String ex11Video;
    public static String ex12Title;
    public static String ex12Desc;
    public static String ex12Gif;
    public static String ex12Video;
    public static String ex13Title;
    public static String ex13Desc;
    public static String ex13Gif;
    public static String ex13Video;
    public static String ex14Title;
    public static String ex14Desc;
    public static String ex14Gif;
    public static String ex14Video;
    public static String ex15Title;
    public static String ex15Desc;
    public static String ex15Gif;
    public static String ex15Video;

    /**
     * Stays null until onCreate creates and initialises it near the end, so speech is only used
     * from click handlers and countdown callbacks that run later.
     */
    private TextToSpeaker tts = null;
    private TextView timerText;
    private TextView timerText2;
    private ProgressBar progressBar;

    /**
     * Set by the pause, info, edit and row handlers, and cleared only by startCountdown. The
     * running countdown checks it on each tick and cancels itself, so pausing takes effect within
     * one tick rather than at once.
     */
    private boolean paused = false;
    /**
     * Set by back and by the row clicks, cleared by startCountdown. Like paused it stops the timer
     * at its next tick and blocks onFinish. It also stops onPause from marking the timer for
     * restart.
     */
    private boolean finishing = false;
    /**
     * Time left on the start countdown, 10000 ms at first. Each tick overwrites it, so a later
     * startCountdown resumes from the last tick value: paused at 6400 ms, the next run counts down
     * from 6400 instead of 10000.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and starts again.
     */
    private boolean restartOnResume = false;

    /**
     * Default shared preferences, assigned in onCreate before any handler can run startCountdown.
     * It holds the "pito" and "voz" switches, both read with a default of true.
     */
    private SharedPreferences prefs;
    /**
     * A separate private preferences file, read only for the subscription flags that decide if the
     * banner container is shown.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // BANNERS
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Works out the banner width in density-independent pixels. Before layout the container width
     * can be 0; then the full screen width is used. Example: a 1080 px wide screen at density 2.75
     * gives 1080 / 2.75 = 392.7, cast down to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView each time and clears the container first, so the container only ever
     * holds one banner. It must run after layout, which is why onCreate calls it through
     * adContainer.post and not directly.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the start countdown from remainingMillis. Clearing both flags first is
     * what lets a paused or interrupted timer run again. Any previous timer is cancelled, so two
     * timers never update the same views.
     */
    private void startCountdown() {
        paused = false;
        finishing = false;
        if (countdown != null) countdown.cancel();
        // The timer gets the current remaining time and a tick interval of 100 ms. That matches
        // the progress maths below, where one progress step is 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer ends itself from its own tick. Apart from the next startCountdown,
                // these two flags are the only way it stops before it finishes.
                if (paused || finishing) {
                    cancel();
                } else {
                    // Seconds shown are truncated by integer division: 6400 ms shows "6", and 999
                    // ms shows "0" while time is still left. The second text view, which shows the
                    // start prompt, is cleared on the first tick.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Progress is in tenths of a second: 10000 ms gives 100, 6400 ms gives 64. The
                    // view's maximum comes from the layout.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the value on each tick is what makes pause and resume continue from
                    // here; a cancelled timer leaves the last tick's value.
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // Even if the timer runs out before its next tick sees a flag, a pause, back press
                // or row click still stops the alert, the speech and the move to the next screen.
                if (paused || finishing) return;
                if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getApplicationContext());
                // Announces the title of the first exercise when the start countdown ends,
                // provided the "voz" preference is on or unset.
                if (prefs.getBoolean("voz", true)) tts.speak(ex1Title);
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia07.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                // finishAffinity closes this activity and the ones below it in the task, so going
                // back from ActFrags does not return to this day screen.
                finishAffinity();
            }
        };
        countdown.start();

        // The start announcement is spoken on every call, so each resume, whether by the continue
        // button or by onResume, says it again.
        if (prefs.getBoolean("voz", true)) {
            String dia = getResources().getString(R.string.start2);
            tts.speak(dia);
        }
    }

    /**
     * Both readers return false for any key never written, so a user with no stored subscription
     * flags sees the banner.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Marks finishing so a running countdown cancels itself and onFinish cannot open ActFrags
     * after this screen has closed. It then finishes and opens Plan4Est in its place. The close
     * button routes here too.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        Intent intent = new Intent(Dia07.this, Plan4Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout and the banner width are only ever measured
        // for one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK with a listener that does nothing; the banner is requested
        // later whether or not start-up has finished.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers this ID as a test device in the global request configuration, which is applied
        // to the ad requests made afterwards.
        String testDeviceId = "ABCDEF012345";
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(testDeviceId)).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner container is hidden if any of the four subscription flags is true in the
        // private preferences file. Only all four false leaves it visible.
        adContainer.setVisibility((isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE);
        // Posting defers loading until the container has been laid out, so getAdSize can read a
        // real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() { loadBannerAd(); }
        });

        // These static values describe day 7 of plan 4 and are shown in the header and reused by
        // InfoDialog.
        dayNumber = "7";
        dayTitleRes = R.string.dia7;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planesTitleRes = R.string.est_plans_04;

        imageRes = R.drawable.est_plans_04;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView tocar = findViewById(R.id.titulo);
        tocar.setText(titleRes);

        TextView tocardesc = findViewById(R.id.desc);
        tocardesc.setText(descRes);

        TextView planesSignoDia = findViewById(R.id.textDia);
        planesSignoDia.setText(dayNumber);

        // Every row and the info dialog show the same exercise length, and the rest length appears
        // only in the dialog and in StretchRoutine.
        exerciseSeconds = "30";

        restSeconds = "15";

        // Slot 1 also fills the fifteenth slot below, so the day begins and ends with the same
        // stretch.
        ex1Title = this.getResources().getString(R.string.est_07);
        ex1Desc = this.getResources().getString(R.string.Desc_est_07);
        ex1Gif = ExerciseImages.stabilityImage07;
        ex1Video = StringConstants.stabilityVideo07;

        ex2Title = this.getResources().getString(R.string.est_28);
        ex2Desc = this.getResources().getString(R.string.Desc_est_28);
        ex2Gif = ExerciseImages.stabilityImage28;
        ex2Video = StringConstants.stabilityVideo28;

        ex3Title = this.getResources().getString(R.string.est_29);
        ex3Desc = this.getResources().getString(R.string.Desc_est_29);
        ex3Gif = ExerciseImages.stabilityImage29;
        ex3Video = StringConstants.stabilityVideo29;

        ex4Title = this.getResources().getString(R.string.est_33);
        ex4Desc = this.getResources().getString(R.string.Desc_est_33);
        ex4Gif = ExerciseImages.stabilityImage33;
        ex4Video = StringConstants.stabilityVideo33;

        ex5Title = this.getResources().getString(R.string.est_34);
        ex5Desc = this.getResources().getString(R.string.Desc_est_34);
        ex5Gif = ExerciseImages.stabilityImage34;
        ex5Video = StringConstants.stabilityVideo34;

        ex6Title = this.getResources().getString(R.string.est_35);
        ex6Desc = this.getResources().getString(R.string.Desc_est_35);
        ex6Gif = ExerciseImages.stabilityImage35;
        ex6Video = StringConstants.stabilityVideo35;

        ex7Title = this.getResources().getString(R.string.est_36);
        ex7Desc = this.getResources().getString(R.string.Desc_est_36);
        ex7Gif = ExerciseImages.stabilityImage36;
        ex7Video = StringConstants.stabilityVideo36;

        ex8Title = this.getResources().getString(R.string.est_37);
        ex8Desc = this.getResources().getString(R.string.Desc_est_37);
        ex8Gif = ExerciseImages.stabilityImage37;
        ex8Video = StringConstants.stabilityVideo37;

        ex9Title = this.getResources().getString(R.string.est_38);
        ex9Desc = this.getResources().getString(R.string.Desc_est_38);
        ex9Gif = ExerciseImages.stabilityImage38;
        ex9Video = StringConstants.stabilityVideo38;

        ex10Title = this.getResources().getString(R.string.est_43);
        ex10Desc = this.getResources().getString(R.string.Desc_est_43);
        ex10Gif = ExerciseImages.stabilityImage43;
        ex10Video = StringConstants.stabilityVideo43;

        ex11Title = this.getResources().getString(R.string.est_44);
        ex11Desc = this.getResources().getString(R.string.Desc_est_44);
        ex11Gif = ExerciseImages.stabilityImage44;
        ex11Video = StringConstants.stabilityVideo44;

        ex12Title = this.getResources().getString(R.string.est_56);
        ex12Desc = this.getResources().getString(R.string.Desc_est_56);
        ex12Gif = ExerciseImages.stabilityImage56;
        ex12Video = StringConstants.stabilityVideo56;

        ex13Title = this.getResources().getString(R.string.est_57);
        ex13Desc = this.getResources().getString(R.string.Desc_est_57);
        ex13Gif = ExerciseImages.stabilityImage57;
        ex13Video = StringConstants.stabilityVideo57;

        ex14Title = this.getResources().getString(R.string.est_63);
        ex14Desc = this.getResources().getString(R.string.Desc_est_63);
        ex14Gif = ExerciseImages.stabilityImage63;
        ex14Video = StringConstants.stabilityVideo63;

        // Slot 15 takes the same title, description, GIF and video as slot 1.
        ex15Title = this.getResources().getString(R.string.est_07);
        ex15Desc = this.getResources().getString(R.string.Desc_est_07);
        ex15Gif = ExerciseImages.stabilityImage07;
        ex15Video = StringConstants.stabilityVideo07;

        // Row titles come from the fields just filled, so rows, arrays and detail extras all agree
        // on the order.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(ex1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(ex2Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(ex3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(ex4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(ex5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(ex6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(ex7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(ex8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(ex9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(ex10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(ex11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(ex12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(ex13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(ex14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(ex15Title);

        // Glide loads each GIF value into its view. Glide.with(this) ties the loads to this
        // activity's lifecycle, so they stop when it is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(ex1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(ex2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(ex3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(ex4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(ex5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(ex6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(ex7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(ex8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(ex9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(ex10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(ex11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(ex12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(ex13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(ex14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(ex15Gif).into(gif15);

        // Each row shows exerciseSeconds, so changing that one field changes all fifteen rows.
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

        // Row containers act as the click targets that open the detail screen for their exercise.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{ex1Title, ex2Title, ex3Title, ex4Title, ex5Title, ex6Title, ex7Title, ex8Title, ex9Title, ex10Title, ex11Title, ex12Title, ex13Title, ex14Title, ex15Title},
        new String[]{ex1Desc, ex2Desc, ex3Desc, ex4Desc, ex5Desc, ex6Desc, ex7Desc, ex8Desc, ex9Desc, ex10Desc, ex11Desc, ex12Desc, ex13Desc, ex14Desc, ex15Desc},
        new String[]{ex1Gif, ex2Gif, ex3Gif, ex4Gif, ex5Gif, ex6Gif, ex7Gif, ex8Gif, ex9Gif, ex10Gif, ex11Gif, ex12Gif, ex13Gif, ex14Gif, ex15Gif},
        new String[]{ex1Video, ex2Video, ex3Video, ex4Video, ex5Video, ex6Video, ex7Video, ex8Video, ex9Video, ex10Video, ex11Video, ex12Video, ex13Video, ex14Video, ex15Video});
// Passes the plan key and day 7, which matches dayNumber, after the exercise arrays have been
// handed over.
StretchRoutine.planDay("EstPlan4", 7);

        // A row click sets both flags, so a running countdown cancels itself at its next tick and
        // onPause does not mark it for restart. Since finishing stays true, coming back from
        // DetailActCls leaves the timer stopped until the continue button runs startCountdown,
        // which keeps the remaining time.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex1Title);
                intent.putExtra("desc", ex1Desc);
                intent.putExtra("gif", ex1Gif);
                intent.putExtra("video", ex1Video);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex2Title);
                intent.putExtra("desc", ex2Desc);
                intent.putExtra("gif", ex2Gif);
                intent.putExtra("video", ex2Video);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex3Title);
                intent.putExtra("desc", ex3Desc);
                intent.putExtra("gif", ex3Gif);
                intent.putExtra("video", ex3Video);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex4Title);
                intent.putExtra("desc", ex4Desc);
                intent.putExtra("gif", ex4Gif);
                intent.putExtra("video", ex4Video);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex5Title);
                intent.putExtra("desc", ex5Desc);
                intent.putExtra("gif", ex5Gif);
                intent.putExtra("video", ex5Video);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex6Title);
                intent.putExtra("desc", ex6Desc);
                intent.putExtra("gif", ex6Gif);
                intent.putExtra("video", ex6Video);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex7Title);
                intent.putExtra("desc", ex7Desc);
                intent.putExtra("gif", ex7Gif);
                intent.putExtra("video", ex7Video);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex8Title);
                intent.putExtra("desc", ex8Desc);
                intent.putExtra("gif", ex8Gif);
                intent.putExtra("video", ex8Video);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex9Title);
                intent.putExtra("desc", ex9Desc);
                intent.putExtra("gif", ex9Gif);
                intent.putExtra("video", ex9Video);
                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex12Title);
                intent.putExtra("desc", ex12Desc);
                intent.putExtra("gif", ex12Gif);
                intent.putExtra("video", ex12Video);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex13Title);
                intent.putExtra("desc", ex13Desc);
                intent.putExtra("gif", ex13Gif);
                intent.putExtra("video", ex13Video);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex14Title);
                intent.putExtra("desc", ex14Desc);
                intent.putExtra("gif", ex14Gif);
                intent.putExtra("video", ex14Video);
                startActivity(intent);
            }
        });
        // Row 15 sends the same four extras as row 1, since those fields share their values.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);
                startActivity(intent);
            }
        });

        // Rotating the bar 180 degrees draws it flipped, so as progress falls from 100 toward 0
        // the filled part shrinks toward the other end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        timerText2 = findViewById(R.id.timer2);
        // The second timer text shows the start prompt until the first tick clears it.
        timerText2.setText(R.string.start);

        // Speech is set up after all the views are bound; the countdown and the pause button use
        // it only after onCreate returns.
        tts = new TextToSpeaker();
        tts.init(this);

        // Close goes through onBackPressed, so it sets finishing and opens Plan4Est exactly as the
        // system back does.
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { new MenuDialog(Dia07.this); }
        });

        // Sets only paused, so the timer stops at its next tick and onPause leaves it stopped; on
        // return the user presses continue to go on from the saved time.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Must be assigned before startCountdown or the pause handler reads it. Both run only from
        // later clicks or from onResume, all after onCreate.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Pauses the countdown before showing the dialog; dismissing the dialog does not restart
        // it.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                new InfoDialog(Dia07.this);
            }
        });

        // Starts the countdown the first time, and later resumes it from remainingMillis after any
        // pause, row click or edit.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { startCountdown(); }
        });

        // The pause prompt is spoken before the flag is set, and the timer stops at its next tick
        // while keeping the last remaining time.
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    tts.speak(sn_pause);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Frees the banner before the activity is torn down; adView stays null if the posted load
        // never ran.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused on every onPause, whatever the timer state.
        if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || finishing)) {
            countdown.cancel();
            // Only a timer that was still running, with neither flag set, is marked; a paused or
            // finishing one stays stopped after the app returns.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a single onPause leads to at most one restart,
        // which also repeats the start announcement.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) { adView.resume(); }
    }

    // InfoDialog con botón OK que cierra el diálogo
    public class InfoDialog {
        /**
         * Builds and shows a bottom sheet style dialog in its constructor, so creating an instance
         * is enough to display it. It reads the static day fields, so it shows whatever the latest
         * onCreate stored.
         */
        InfoDialog(@NonNull Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background and shape
            // show instead of the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, content height and bottom gravity make the dialog sit along the bottom
            // edge, with the animation style applied on show and dismiss.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // These fields hold resource ids, so setText(int) looks up the string; the second
            // counts are plain strings and go in as text.
            textPlanes.setText(planesTitleRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            // OK only dismisses the dialog; the countdown the info button paused stays paused.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { dialog.dismiss(); }
            });

            dialog.show();
        }
    }
}
