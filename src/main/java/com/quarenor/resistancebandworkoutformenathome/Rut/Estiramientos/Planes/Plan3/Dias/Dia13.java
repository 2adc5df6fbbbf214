/*
 * Shows one day of a stretching plan. onCreate fills public static fields with fifteen exercises
 * and shows them as rows with a title, a seconds label and a Glide-loaded GIF. It hands the same
 * data to StretchRoutine and wires the buttons. A ten-second start countdown runs only after the
 * continue button is pressed or after onResume restarts it. When the countdown ends it may beep
 * and speak, depending on the default preferences, then opens ActFrags and calls finishAffinity.
 * The flags isSuspended and isExiting are the stop signal shared by the countdown, the buttons and
 * onPause, while remainingMillis carries the time left from one countdown run to the next.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Every click handler is registered in onCreate, and the countdown can only be started from a
 * handler or from a restart in onResume. So none of the countdown code can run before onCreate has
 * set prefs, found the timer views and created voiceHelper.
 */
public class Dia13 extends AppCompatActivity {


    /**
     * Created and initialised near the end of onCreate, before the handlers can be clicked. The
     * countdown, its finish step and the pause button speak through it whenever the "voz"
     * preference is on.
     */
    private TextToSpeaker voiceHelper = null;
    /**
     * Set by the pause, edit, info and exercise-row clicks. startCountdown is the only place that
     * sets it back to false.
     */
    private boolean isSuspended = false;
    /**
     * Set by back and by the exercise rows. It is cleared only by startCountdown. A running tick,
     * onFinish and onPause all test it together with isSuspended, so either flag stops the
     * countdown.
     */
    private boolean isExiting = false;

    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd has run. That is why onPause, onResume and onDestroy
     * check it for null before using it.
     */
    private AdView adView;
    /**
     * The app's default preferences, which hold the "pito" and "voz" switches. This is a different
     * store from the named file that getPrefs opens for the subscription flags.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView statusText;
    /**
     * Starts at 10000 ms, which shows as "10" and a progress of 100. Each accepted tick overwrites
     * it, so after a pause or stop the next startCountdown resumes from the last ticked value
     * instead of from ten seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown timerTask;
    /**
     * Set by onPause only when it cancelled a countdown that no flag had stopped. onResume reads
     * it once and clears it.
     */
    private boolean restartOnResume = false;

    /**
     * Returns an anchored adaptive banner size for the current orientation, computed from the
     * container width in density-independent units.
     */
    private AdSize buildAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // Before layout, or while the container is GONE, its width reads 0. In that case the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp and the fraction is dropped. For example, 1080 px at density
        // 2.625 gives 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a private preferences file by name, separate from the default preferences held in
     * prefs. Only the subscription checks in onCreate read from it, through isPrefOn and
     * isPrefSet.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and empties the container first, so the container holds
     * exactly one ad view. It must run after layout because buildAdSize reads the container width,
     * which is why onCreate posts it.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Day label shown on the screen and in the info dialog. Like every static below, it is
     * overwritten each time onCreate runs.
     */
    public static String dayNumber;
    /**
     * exerciseSeconds and restSeconds are kept as text ("30" and "15"). They are shown as labels
     * and passed to StretchRoutine, and are never used for timing on this screen.
     */
    public static String exerciseTitle1, videoUrl1, gifUrl1, exerciseDesc1, exerciseSeconds,restSeconds;
    public static String exerciseTitle2, videoUrl2, gifUrl2, exerciseDesc2;
    public static String exerciseTitle3, videoUrl3, gifUrl3, exerciseDesc3;
    public static String exerciseTitle4, videoUrl4, gifUrl4, exerciseDesc4;
    public static String exerciseTitle5, videoUrl5, gifUrl5, exerciseDesc5;
    public static String exerciseTitle6, videoUrl6, gifUrl6, exerciseDesc6;
    public static String exerciseTitle7, videoUrl7, gifUrl7, exerciseDesc7;
    public static String exerciseTitle8, videoUrl8, gifUrl8, exerciseDesc8;
    public static String exerciseTitle9, videoUrl9, gifUrl9, exerciseDesc9;
    public static String exerciseTitle10, videoUrl10, gifUrl10, exerciseDesc10;
    public static String exerciseTitle11, videoUrl11, gifUrl11, exerciseDesc11;
    /**
     * From exercise 12 to 15 the description fields are named descExercise12 and so on, instead of
     * exerciseDescN. Code that loops over or edits the exercises has to use both spellings.
     */
    public static String exerciseTitle12, videoUrl12, gifUrl12, descExercise12;
    public static String exerciseTitle13, videoUrl13, gifUrl13, descExercise13;
    public static String exerciseTitle14, videoUrl14, gifUrl14, descExercise14;
    public static String exerciseTitle15, videoUrl15, gifUrl15, descExercise15;
    /**
     * These are resource ids, not text. They are assigned in onCreate and passed to setText and
     * setImageResource, both here and in InfoDialog.
     */
    public static int dayRes, titleRes, descRes, coachRes, planesTitleRes, imageRes;

    /**
     * Builds a new countdown from remainingMillis with a 100 ms tick and clears both stop flags,
     * cancelling a running one first. Otherwise a countdown stops when one of its own ticks sees
     * isSuspended or isExiting set. That means a stop takes effect up to 100 ms after the flag is
     * set, and remainingMillis keeps the last ticked value.
     */
    private void startCountdown() {
        // The flags are cleared before the new countdown exists, so its first tick is not
        // cancelled by a stop left over from earlier.
        isSuspended = false;
        isExiting = false;
        // Resumes from where the last run stopped. For example, a countdown paused at 4300 ms
        // starts again from 4300, not from 10000.
        long limitInMillis = remainingMillis;

        // Cancels any previous countdown, so pressing continue twice does not leave two countdowns
        // writing to the same views.
        if (timerTask != null) timerTask.cancel();
        timerTask  = new TickCountdown(limitInMillis, 100) {
            @Override
            public void onTick(long millisRemaining) {
                if (isSuspended || isExiting) {
                    cancel();
                } else {
                    // Integer division shows whole seconds rounded down: 9999 ms shows "9" and 999
                    // ms shows "0".
                    timerText.setText(String.valueOf(millisRemaining / 1000));
                    // Clears the "start" prompt that onCreate put in the status view, once real
                    // ticks begin.
                    statusText.setText("");
                    // One progress unit is 100 ms, so 10000 ms gives 100 and 2500 ms gives 25.
                    int progress = (int) (millisRemaining / 100);
                    progressBar.setProgress(progress);
                    // Only ticks that were not stopped reach this line. A stopped run therefore
                    // leaves the value from its last accepted tick.
                    remainingMillis = millisRemaining;
                }
            }
            @Override
            public void onFinish() {
                // A countdown stopped by a flag must not advance the screen, even if its finish
                // arrives anyway.
                if (isSuspended || isExiting) return;
                // Both "pito" and "voz" default to true, so a fresh install gets the beep and the
                // voice until the user turns them off.
                if (prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(Dia13.this.getApplicationContext());
                }
                if (prefs.getBoolean("voz",true)) {
                    // Announces the first exercise by name, because ActFrags is where the routine
                    // continues.
                    String startname =  exerciseTitle1;
                    voiceHelper.speak(startname);
                }

                progressBar.setProgress(0);

                Intent intent = new Intent(Dia13.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);

                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity. As a result, going back from ActFrags does not return
                // to this countdown.
                finishAffinity();
            }
        };
        timerTask.start();
        // This runs after start, on every call. A restart from onResume or a second press of
        // continue therefore announces the start again.
        if (prefs.getBoolean("voz",true)) {
            String startname = getResources().getString(R.string.start2);
            voiceHelper.speak(startname);
        }
    }

    /**
     * A missing key reads as false, so a user with no stored flag is treated as not subscribed.
     */
    public boolean isPrefOn(String key)
    {
        return getPrefs().getBoolean(key,false);
    }
    /**
     * Same lookup on the same store as isPrefOn, with the same default of false.
     */
    public boolean isPrefSet(String key)
    {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting the flag makes a running countdown cancel on its next tick. It also makes
        // onPause skip marking a restart, since that restart would otherwise start on an activity
        // that is finishing.
        isExiting = true;
        finish();
        // The plan overview screen is started explicitly, so leaving this day lands there rather
        // than on whatever was beneath this activity.
        Intent intent = new Intent(this, Plan3Est.class);
        startActivity(intent);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the anchored banner size from buildAdSize is only ever computed
        // for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty. loadAd is posted independently of it and does not wait
        // for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Devices whose id is in this list receive test ads from the SDK instead of live ones.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = this.findViewById(R.id.ad_view_container);

        // Ads stay hidden when any subscription or purchase flag is stored
        boolean shouldHideAds = isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefOn(SubsActivity.PREF_SUB_ACTIVE);

        // GONE removes the banner space from the layout entirely, rather than leaving an empty
        // gap.
        adContainer.setVisibility(shouldHideAds ? View.GONE : View.VISIBLE);

        // The post runs after the container's first layout pass, whether it is visible or GONE.
        // When it is GONE, buildAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        dayNumber = "13";
        dayRes = R.string.dia13;
        // prefs must be set before any countdown runs. This holds because the countdown can only
        // start from a click or an onResume restart, which both come after this.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Title, description, coach text and plan title are stored as resource ids, so InfoDialog
        // can show them without reading strings again.
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planesTitleRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;

        ImageView imageViewClick = findViewById(R.id.image);
        imageViewClick.setImageResource(imageRes);

        TextView textViewClick = findViewById(R.id.titulo);
        textViewClick.setText(titleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView textViewDay = findViewById(R.id.textDia);
        textViewDay.setText(dayNumber);


        // These two values are identical for every exercise of this day. All fifteen rows and the
        // info dialog show the same exercise time.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Exercise 1 matters beyond its row: onFinish speaks its title when the countdown ends.
        exerciseTitle1 =  getResources().getString(R.string.est_70);
        exerciseDesc1 =  getResources().getString(R.string.Desc_est_70);
        gifUrl1 = ExerciseImages.stabilityImage70;
        videoUrl1 = StringConstants.stabilityVideo70;

        exerciseTitle2 =  getResources().getString(R.string.est_71);
        exerciseDesc2 =  getResources().getString(R.string.Desc_est_71);
        gifUrl2 = ExerciseImages.stabilityImage71;
        videoUrl2 = StringConstants.stabilityVideo71;

        exerciseTitle3 =  getResources().getString(R.string.est_72);
        exerciseDesc3 =  getResources().getString(R.string.Desc_est_72);
        gifUrl3 = ExerciseImages.stabilityImage72;
        videoUrl3 = StringConstants.stabilityVideo72;

        exerciseTitle4 =  getResources().getString(R.string.est_73);
        exerciseDesc4 =  getResources().getString(R.string.Desc_est_73);
        gifUrl4 = ExerciseImages.stabilityImage73;
        videoUrl4 = StringConstants.stabilityVideo73;

        exerciseTitle5 =  getResources().getString(R.string.est_74);
        exerciseDesc5 =  getResources().getString(R.string.Desc_est_74);
        gifUrl5 = ExerciseImages.stabilityImage74;
        videoUrl5 = StringConstants.stabilityVideo74;

        exerciseTitle6 =  getResources().getString(R.string.est_75);
        exerciseDesc6 =  getResources().getString(R.string.Desc_est_75);
        gifUrl6 = ExerciseImages.stabilityImage75;
        videoUrl6 = StringConstants.stabilityVideo75;

        exerciseTitle7 =  getResources().getString(R.string.est_76);
        exerciseDesc7 =  getResources().getString(R.string.Desc_est_76);
        gifUrl7 = ExerciseImages.stabilityImage76;
        videoUrl7 = StringConstants.stabilityVideo76;

        exerciseTitle8 =  getResources().getString(R.string.est_77);
        exerciseDesc8 =  getResources().getString(R.string.Desc_est_77);
        gifUrl8 = ExerciseImages.stabilityImage77;
        videoUrl8 = StringConstants.stabilityVideo77;

        exerciseTitle9 =  getResources().getString(R.string.est_78);
        exerciseDesc9 =  getResources().getString(R.string.Desc_est_78);
        gifUrl9 = ExerciseImages.stabilityImage78;
        videoUrl9 = StringConstants.stabilityVideo78;

        // Slots 10 to 15 take resources with lower numbers than slots 1 to 9. The slot order, not
        // the resource number, decides the order of the rows and of the arrays passed to
        // StretchRoutine.
        exerciseTitle10 =  getResources().getString(R.string.est_06);
        exerciseDesc10 =  getResources().getString(R.string.Desc_est_06);
        gifUrl10 = ExerciseImages.stabilityImage06;
        videoUrl10 = StringConstants.stabilityVideo06;

        exerciseTitle11 =  getResources().getString(R.string.est_07);
        exerciseDesc11 =  getResources().getString(R.string.Desc_est_07);
        gifUrl11 = ExerciseImages.stabilityImage07;
        videoUrl11 = StringConstants.stabilityVideo07;

        exerciseTitle12 =  getResources().getString(R.string.est_26);
        descExercise12 =  getResources().getString(R.string.Desc_est_26);
        gifUrl12 = ExerciseImages.stabilityImage26;
        videoUrl12 = StringConstants.stabilityVideo26;

        exerciseTitle13 =  getResources().getString(R.string.est_27);
        descExercise13 =  getResources().getString(R.string.Desc_est_27);
        gifUrl13 = ExerciseImages.stabilityImage27;
        videoUrl13 = StringConstants.stabilityVideo27;

        exerciseTitle14 =  getResources().getString(R.string.est_14);
        descExercise14 =  getResources().getString(R.string.Desc_est_14);
        gifUrl14 = ExerciseImages.stabilityImage14;
        videoUrl14 = StringConstants.stabilityVideo14;

        exerciseTitle15 =  getResources().getString(R.string.est_61);
        descExercise15 =  getResources().getString(R.string.Desc_est_61);
        gifUrl15 = ExerciseImages.stabilityImage61;
        videoUrl15 = StringConstants.stabilityVideo61;


        // Each textNN view shows the title from the matching slot. Rows and slots pair by number,
        // so text05 shows exerciseTitle5.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle1);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle8);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);


        // Glide loads each image reference asynchronously, bound to this activity's lifecycle, and
        // places it in the GIF view of the same number.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gifUrl1)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gifUrl2)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gifUrl3)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gifUrl4)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gifUrl5)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gifUrl6)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gifUrl7)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gifUrl8)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gifUrl9)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gifUrl10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gifUrl11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gifUrl12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gifUrl13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gifUrl14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gifUrl15)
                .into(gifImageView15);


        // Every row shows exerciseSeconds, so changing the time for this day only needs the one
        // assignment above.
        TextView timeText01 = findViewById(R.id.secs01);
        timeText01.setText(exerciseSeconds);

        TextView timeText02 = findViewById(R.id.secs02);
        timeText02.setText(exerciseSeconds);

        TextView timeText03 = findViewById(R.id.secs03);
        timeText03.setText(exerciseSeconds);

        TextView timeText04 = findViewById(R.id.secs04);
        timeText04.setText(exerciseSeconds);

        TextView timeText05 = findViewById(R.id.secs05);
        timeText05.setText(exerciseSeconds);

        TextView timeText06 = findViewById(R.id.secs06);
        timeText06.setText(exerciseSeconds);

        TextView timeText07 = findViewById(R.id.secs07);
        timeText07.setText(exerciseSeconds);

        TextView timeText08 = findViewById(R.id.secs08);
        timeText08.setText(exerciseSeconds);

        TextView timeText09 = findViewById(R.id.secs09);
        timeText09.setText(exerciseSeconds);

        TextView timeText10 = findViewById(R.id.secs10);
        timeText10.setText(exerciseSeconds);

        TextView timeText11 = findViewById(R.id.secs11);
        timeText11.setText(exerciseSeconds);

        TextView timeText12 = findViewById(R.id.secs12);
        timeText12.setText(exerciseSeconds);

        TextView timeText13 = findViewById(R.id.secs13);
        timeText13.setText(exerciseSeconds);

        TextView timeText14 = findViewById(R.id.secs14);
        timeText14.setText(exerciseSeconds);

        TextView timeText15 = findViewById(R.id.secs15);
        timeText15.setText(exerciseSeconds);

        // Whole rows act as buttons. Each one opens the detail screen for the exercise in its own
        // slot.
        LinearLayout layoutContinue01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutContinue02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutContinue03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutContinue04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutContinue05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutContinue06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutContinue07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutContinue08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutContinue09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutContinue10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutContinue11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutContinue12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutContinue13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutContinue14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutContinue15 = findViewById(R.id.layoutEjer15);

        // Every row sets both flags so a running countdown stops on its next tick. On return it
        // stays stopped until continue is pressed. The extras keys "titulo", "desc", "gif" and
        // "video" are shared by all 15 rows.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, descExercise12, descExercise13, descExercise14, descExercise15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // The day number passed here is the same 13 that dayNumber holds.
        StretchRoutine.planDay("EstPlan3", 13);
        // Both flags are set, so onPause will not set restartOnResume while the detail screen is
        // shown. Returning here resumes nothing until continue is pressed.
        layoutContinue01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);

                startActivity(intent);
            }
        });

        // Row 2. Apart from its slot's data and the extras it sends, it works the same way as row
        // 1.
        layoutContinue02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);

                startActivity(intent);
            }
        });

        layoutContinue03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);

                startActivity(intent);
            }
        });

        layoutContinue04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);

                startActivity(intent);
            }
        });

        layoutContinue05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);

                startActivity(intent);
            }
        });

        layoutContinue06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);

                startActivity(intent);
            }
        });

        layoutContinue07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);

                startActivity(intent);
            }
        });

        layoutContinue08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);

                startActivity(intent);
            }
        });

        layoutContinue09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);

                startActivity(intent);
            }
        });

        layoutContinue10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);

                startActivity(intent);
            }
        });

        layoutContinue11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);

                startActivity(intent);
            }
        });

        // Row 12 sends its description from descExercise12, the first of the four rows that use
        // that spelling.
        layoutContinue12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", descExercise12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);

                startActivity(intent);
            }
        });

        layoutContinue13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", descExercise13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);

                startActivity(intent);
            }
        });

        layoutContinue14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", descExercise14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);

                startActivity(intent);
            }
        });

        // The last row. Adding a sixteenth exercise would need a new layout id, new static fields,
        // new array entries for StretchRoutine and another handler like this one.
        layoutContinue15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSuspended = true;
                isExiting = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", descExercise15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);

                startActivity(intent);
            }
        });



        progressBar = findViewById(R.id.progressBar);
        // The bar is turned half a circle, so as the progress value falls from 100 the fill
        // shrinks from the opposite end to the default.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // This prompt stays until the first tick of a running countdown clears it.
        statusText.setText(R.string.start);
        // Created after the handlers are registered but still inside onCreate. It is ready before
        // any handler can speak through it.
        voiceHelper = new TextToSpeaker();
        voiceHelper.init(this);
        ImageView imageViewBtn = findViewById(R.id.buttonClose);
        imageViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through the same path as the back key, including the
                // isExiting stop.
                onBackPressed();
            }
        });

        ImageView imageViewBtn2 = findViewById(R.id.buttonMenu);
        imageViewBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu leaves the flags alone, so a running countdown keeps ticking
                // behind the dialog.
                new MenuDialog(Dia13.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isSuspended is set. That is enough to stop the countdown and to keep
                // onPause from scheduling a restart, so the user comes back from settings to a
                // stopped countdown.
                isSuspended = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        ImageView dialogButton = findViewById(R.id.buttonInfo);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The countdown stops before the dialog opens. Closing the dialog does not clear
                // the flag, so continue is needed to resume.
                isSuspended = true;
                new Dia13.InfoDialog(Dia13.this);
            }
        });

        ImageView imageViewContinuar = findViewById(R.id.continuar);
        imageViewContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Restarts from remainingMillis with both flags cleared, whether or not a
                    // countdown is already running.
                    startCountdown();

            }
        });

        ImageView imageViewPausa = findViewById(R.id.pausa);
        imageViewPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken before the flag is set. The running countdown
                // stops on its next tick and keeps its last remaining time for continue.
                if (prefs.getBoolean("voz",true)) {
                    String start = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(start);
                }
                isSuspended = true;
            }
        });

        // Passes the launching intent through onNewIntent. No override of that method appears in
        // this class, so the inherited version receives it.
        onNewIntent(this.getIntent());

    }

    /**
     * Shows a bottom sheet-style dialog with the day, plan, routine, description, timings and
     * coach text, all read from the static fields, as soon as an instance is constructed. It is
     * dismissed by its OK button or, since it is cancelable, by back or a tap outside.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The window feature has to be requested before setContentView, or the dialog throws
            // instead of showing.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the drawn shape of the dialog layout show
            // without a rectangular frame behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Setting the layout after setContentView makes the dialog span the full screen width,
            // with its height sized to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // setText receives a resource id here, so the int fields must hold valid string ids
            // when the dialog opens.
            textPlanes.setText(planesTitleRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The time values are plain text and are shown without a unit.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. isSuspended, set by the info button,
                    // stays set.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused first and the lifecycle call comes last, matching the order used in
        // onDestroy.
        if (adView != null) {
            adView.pause();
        }
        // The ad call comes before super.onPause here. In onResume it comes after super.onResume.
        // Home or another app stops a running countdown; onResume starts it again.
        if (timerTask != null && !(isSuspended || isExiting)) {
            // The countdown is cancelled without setting a flag, so remainingMillis keeps its last
            // tick. For example, leaving at 6200 ms restarts from 6200 when the user comes back.
            timerTask.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one pause leads to exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown also clears both stop flags and, when voice is on, announces the
            // start again.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity's own teardown, so it does not outlive the
        // activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
