/*
 * Shows day 14 of a stretching plan: onCreate fills public static fields with the day's fifteen
 * exercises, a shared 30-second exercise time and a 15-second rest, binds them to the list rows,
 * and passes the same values to StretchRoutine. A 10-second countdown, started by the continue
 * button and restarted by onResume, drives the timer text and progress bar. When it ends, it may
 * beep and speak the first exercise title, then opens ActFrags and finishes the task's activities.
 * The flags timerPaused and navigating are shared by every button, onPause and the tick callback,
 * and a tick that sees either flag set cancels the countdown. A banner ad is loaded once the
 * layout has been measured, and its container is hidden when any of four subscription preferences
 * is true.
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

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * Each onCreate rewrites the static fields below, so they hold the values of the most recent
 * launch and can be read without an instance. InfoDialog reads them when it builds its text.
 */
public class Dia14 extends AppCompatActivity {

    /**
     * Resource ids rather than strings, so they can go straight into setImageResource and
     * setText(int).
     */
    public static int imageRes;
    public static int routineTitleRes;
    public static int dayTitleRes;
    public static int coachRes;
    public static int descRes;
    public static int plansRes;
    /**
     * dayNumber, exerciseTime and restTime are kept as strings because they are only ever passed
     * to setText or String.valueOf, never used in arithmetic.
     */
    public static String dayNumber;
    public static String restTime;
    public static String exerciseTime, exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1, exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2, exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3,
            exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4, exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5, exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6, exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7,
            exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8, exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9, exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10, exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11,
            exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12, exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13, exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14, exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Default shared preferences, assigned near the end of onCreate. The keys "pito" and "voz"
     * control the beep and the speech, and both count as on when they are unset.
     */
    private SharedPreferences prefs;
    private TextView timerText;
    private TextView statusText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info and edit; cleared only by startTimer. The next tick that sees it true
     * cancels the countdown, and onFinish then does nothing.
     */
    private boolean timerPaused = false;
    /**
     * Set before leaving for a detail screen or the plan screen, so a countdown still running
     * cannot reach onFinish and open ActFrags over that navigation.
     */
    private boolean navigating = false;
    /**
     * Starts at 10 000 ms and is overwritten on every tick, so startTimer resumes from the last
     * shown value. For example, a pause at 6 650 ms followed by continue builds a new 6 650 ms
     * countdown, not a 10 000 ms one.
     */
    private long remainingMillis = 10 * 1000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running freely; onResume clears it
     * and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Works out an adaptive banner size in density-independent pixels from the container width. It
     * needs the container to have been laid out, which is why loadAd is posted rather than called
     * directly.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout, or while the container is GONE, getWidth returns 0, so the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, truncating. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * A separate preference file from the default one in prefs. The subscription flags are read
     * from here, while the beep and voice flags come from prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call. removeAllViews keeps a second call from stacking two
     * banners in the container. The size is set after the view is attached but is computed from
     * the container, not from the AdView.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Resets both flags first, because the tick and finish callbacks stop working while either
     * flag is true. It then counts down from whatever remainingMillis holds.
     */
    private void startTimer() {
        timerPaused = false;
        navigating = false;

        long durationMillis = remainingMillis;
        // Cancelling the old countdown stops two countdowns from updating the same views and both
        // firing onFinish.
        if (countdown != null) countdown.cancel();
        // A 100 ms interval gives about ten ticks a second, so the seconds text and the bar move
        // smoothly even though the text shows whole seconds.
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!timerPaused && !navigating) {
                    // Integer division truncates, so 6 650 ms shows "6" and the last 999 ms show
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the "start" label set in onCreate once the countdown is running.
                    statusText.setText("");
                    // One progress unit per 100 ms. At the start 10 000 ms gives 100, and 6 650 ms
                    // gives 66.
                    int displayedProgress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(displayedProgress);
                    // Saved after the views update, so a later pause or onPause resumes from
                    // exactly what was shown.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Pausing or navigating does not cancel the countdown itself. This branch
                    // stops it on the first tick after a flag is set, within about 100 ms, without
                    // touching remainingMillis.
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // Guards against a finish that arrives after a flag was set but before a tick
                // could cancel the countdown.
                if (timerPaused || navigating) return;
                if (prefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)){
                    // Announces the first exercise of the list, the one the workout begins with.
                    String start = exerciseTitle1;
                    speaker.speak(start);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia14.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken on every start, including continue after a pause and a restart from onResume.
        if (prefs.getBoolean("voz", true)){
            CharSequence comenzar = getResources().getString(R.string.start2);
            speaker.speak((String) comenzar);
        }
    }
    /**
     * Reads a boolean from the file returned by getPrefs and defaults to false when the key is
     * missing. It performs the same lookup as isPrefSet.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        boolean isEnabled = prefs.getBoolean(key, false);
        return isEnabled;
    }
    /**
     * Same lookup and default as isPrefEnabled; onCreate uses both for the subscription keys.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        boolean isSet = prefs.getBoolean(key, false);
        return isSet;
    }
    @Override
    public void onBackPressed() {
        // Setting the flag makes a running countdown cancel on its next tick instead of opening
        // ActFrags after this screen has closed.
        navigating = true;
        finish();
        // Opens the plan screen explicitly rather than relying on the back stack, because
        // finishAffinity elsewhere may have cleared it.
        Intent homeIntent = new Intent(Dia14.this, Plan1Est.class);
        startActivity(homeIntent);
    }
    @Override
    protected void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner load posted below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device list with the SDK before any ad request is built, so it applies
        // to the request made in loadAd.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden when any of the monthly, yearly or lifetime flags, or the active
        // flag, is true. A missing key counts as false, which keeps the banner visible.
        adContainer.setVisibility(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers loadAd until after the first layout pass, when computeAdSize can read a
        // real container width. It runs whether or not the container was hidden just above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Day-level values shown in the header and repeated by InfoDialog.
        dayNumber = "14";
        dayTitleRes =  R.string.dia14;
        routineTitleRes = R.string.musculo_2;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView text = findViewById(R.id.textDia);
        text.setText(dayNumber);

        // Every exercise uses the same 30-second time, which is why all fifteen secs views below
        // show the same text.
        exerciseTime = "30";
        restTime = "15";

        // Slots are filled in list order, but the numbers in the resource names do not follow the
        // slot numbers. Slot 4 uses est_07, and slot 15 uses est_40.
        exerciseTitle1 = getResources().getString(R.string.est_03);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_03);
        exerciseGif1 = ExerciseImages.stabilityImage03;
        exerciseVideo1 = StringConstants.video03;

        exerciseTitle2 = getResources().getString(R.string.est_04);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_04);
        exerciseGif2 = ExerciseImages.stabilityImage04;
        exerciseVideo2 = StringConstants.video04;

        exerciseTitle3 = getResources().getString(R.string.est_05);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_05);
        exerciseGif3 = ExerciseImages.stabilityImage05;
        exerciseVideo3 = StringConstants.video05;

        exerciseTitle4 = getResources().getString(R.string.est_07);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_07);
        exerciseGif4 = ExerciseImages.stabilityImage07;
        exerciseVideo4 = StringConstants.video07;

        exerciseTitle5 = getResources().getString(R.string.est_14);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_14);
        exerciseGif5 = ExerciseImages.stabilityImage14;
        exerciseVideo5 = StringConstants.video14;

        exerciseTitle6 = getResources().getString(R.string.est_28);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_28);
        exerciseGif6 = ExerciseImages.stabilityImage28;
        exerciseVideo6 = StringConstants.video28;

        exerciseTitle7 = getResources().getString(R.string.est_29);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_29);
        exerciseGif7 = ExerciseImages.stabilityImage29;
        exerciseVideo7 = StringConstants.video29;

        exerciseTitle8 = getResources().getString(R.string.est_30);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_30);
        exerciseGif8 = ExerciseImages.stabilityImage30;
        exerciseVideo8 = StringConstants.video30;

        exerciseTitle9 = getResources().getString(R.string.est_33);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_33);
        exerciseGif9 = ExerciseImages.stabilityImage33;
        exerciseVideo9 = StringConstants.video33;

        exerciseTitle10 = getResources().getString(R.string.est_34);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_34);
        exerciseGif10 = ExerciseImages.stabilityImage34;
        exerciseVideo10 = StringConstants.video34;

        exerciseTitle11 = getResources().getString(R.string.est_35);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_35);
        exerciseGif11 = ExerciseImages.stabilityImage35;
        exerciseVideo11 = StringConstants.video35;

        exerciseTitle12 = getResources().getString(R.string.est_36);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_36);
        exerciseGif12 = ExerciseImages.stabilityImage36;
        exerciseVideo12 = StringConstants.video36;

        exerciseTitle13 = getResources().getString(R.string.est_37);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_37);
        exerciseGif13 = ExerciseImages.stabilityImage37;
        exerciseVideo13 = StringConstants.video37;

        exerciseTitle14 = getResources().getString(R.string.est_38);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_38);
        exerciseGif14 = ExerciseImages.stabilityImage38;
        exerciseVideo14 = StringConstants.video38;

        exerciseTitle15 = getResources().getString(R.string.est_40);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_40);
        exerciseGif15 = ExerciseImages.stabilityImage40;
        exerciseVideo15 = StringConstants.video40;

        // Each title view matches the exercise slot with the same number; the ids text01 to text15
        // must exist in the layout or setText throws.
        TextView act1 =  findViewById(R.id.text01);
        act1.setText(exerciseTitle1);
        TextView act2 =  findViewById(R.id.text02);
        act2.setText(exerciseTitle2);
        TextView act3 =  findViewById(R.id.text03);
        act3.setText(exerciseTitle3);
        TextView act4 =  findViewById(R.id.text04);
        act4.setText(exerciseTitle4);
        TextView act5 =  findViewById(R.id.text05);
        act5.setText(exerciseTitle5);
        TextView act6 =  findViewById(R.id.text06);
        act6.setText(exerciseTitle6);
        TextView act7 =  findViewById(R.id.text07);
        act7.setText(exerciseTitle7);
        TextView act8 =  findViewById(R.id.text08);
        act8.setText(exerciseTitle8);
        TextView act9 =  findViewById(R.id.text09);
        act9.setText(exerciseTitle9);
        TextView act10 =  findViewById(R.id.text10);
        act10.setText(exerciseTitle10);
        TextView act11 =  findViewById(R.id.text11);
        act11.setText(exerciseTitle11);
        TextView act12 =  findViewById(R.id.text12);
        act12.setText(exerciseTitle12);
        TextView act13 =  findViewById(R.id.text13);
        act13.setText(exerciseTitle13);
        TextView act14 =  findViewById(R.id.text14);
        act14.setText(exerciseTitle14);
        TextView act15 =  findViewById(R.id.text15);
        act15.setText(exerciseTitle15);
        // Glide loads each exerciseGif string into its GifImageView, tied to this activity's
        // lifecycle through Glide.with(this).
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 =  findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 =  findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 =  findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 =  findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 =  findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);
        GifImageView gif10 =  findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 =  findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 =  findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 =  findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 =  findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 =  findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Shows the shared exercise time on each row. Rest time appears only in InfoDialog.
        TextView tt1 = findViewById(R.id.secs01);
        tt1.setText(exerciseTime);
        TextView tt2 = findViewById(R.id.secs02);
        tt2.setText(exerciseTime);
        TextView tt3 = findViewById(R.id.secs03);
        tt3.setText(exerciseTime);
        TextView tt4 = findViewById(R.id.secs04);
        tt4.setText(exerciseTime);
        TextView tt5 = findViewById(R.id.secs05);
        tt5.setText(exerciseTime);
        TextView tt6 = findViewById(R.id.secs06);
        tt6.setText(exerciseTime);
        TextView tt7 = findViewById(R.id.secs07);
        tt7.setText(exerciseTime);
        TextView tt8 = findViewById(R.id.secs08);
        tt8.setText(exerciseTime);
        TextView tt9 = findViewById(R.id.secs09);
        tt9.setText(exerciseTime);
        TextView tt10 = findViewById(R.id.secs10);
        tt10.setText(exerciseTime);
        TextView tt11 = findViewById(R.id.secs11);
        tt11.setText(exerciseTime);
        TextView tt12 = findViewById(R.id.secs12);
        tt12.setText(exerciseTime);
        TextView tt13 = findViewById(R.id.secs13);
        tt13.setText(exerciseTime);
        TextView tt14 = findViewById(R.id.secs14);
        tt14.setText(exerciseTime);
        TextView tt15 = findViewById(R.id.secs15);
        tt15.setText(exerciseTime);

        // Row containers, wired to click listeners once StretchRoutine has been given the day's
        // data.
        LinearLayout ejer1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, descRes, String.valueOf(exerciseTime), String.valueOf(restTime),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Passes the plan key and the same day number that dayNumber holds as text, right after the
// exercise arrays have been set.
StretchRoutine.planDay("EstPlan1", 14);

        // Each row listener sets both flags, so a running countdown stops on its next tick.
        // onPause then sees the flags and does not arm restartOnResume. On return, the countdown
        // stays stopped until continue is pressed. The four extras carry that row's title,
        // description, gif and video under the keys titulo, desc, gif and video.
        ejer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        ejer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        ejer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        ejer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        ejer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        ejer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        ejer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        ejer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        ejer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerPaused = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The bar is rotated 180 degrees, so its falling progress shrinks from the opposite side
        // to the default.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);

        // This text stays until the first tick clears it.
        statusText.setText(R.string.start);
        // The speaker must be initialised before startTimer or the pause button call speak, and
        // both can only run after onCreate returns.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the back-button path, so closing also sets navigating and opens the plan
                // screen.
                onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only constructed here; the reference is not kept.
                MenuDialog menu = new MenuDialog(Dia14.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only timerPaused is set, which is enough to stop the countdown on its next tick.
                // As with a detail screen, nothing restarts it on return.
                timerPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the listeners that read it are registered. Those listeners can only fire
        // once onCreate has returned, so prefs is set by then.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before the dialog appears. Dismissing it does not resume the countdown;
                // continue does.
                timerPaused = true;
                InfoDialog infoDialog = new InfoDialog(Dia14.this);
            }
        });

        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis. Pressing it while a countdown runs replaces that
                // countdown with a new one from the last ticked value, and the start phrase is
                // spoken again.
                startTimer();
            }
        });
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks only when "voz" is on or unset. Pressing pause again while already paused
                // repeats the phrase.
                if (prefs.getBoolean("voz", true)){
                    CharSequence pause = getResources().getString(R.string.sn_pause);
                    speaker.speak((String) pause);
                }
                // Only the flag changes. The countdown cancels itself on the next tick, and
                // remainingMillis keeps the last shown value for continue.
                timerPaused = true;
            }
        });
        // Passes the launching intent through onNewIntent once the views are set up.
        onNewIntent(getIntent());
    }
    /**
     * Builds and shows a bottom-anchored information sheet inside its constructor, so creating the
     * object is all a caller needs to do. It reads the static day fields, so it shows whatever the
     * most recent onCreate stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and wrap-content height, set after setContentView so the layout is
            // already attached to the window.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the sheet to the bottom edge, and the DialogAnimation style set just above
            // animates it.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView text = dialog.findViewById(R.id.textDia);
            // Day, plan, routine, description and coach come from static fields. The two times are
            // strings set directly as text.
            text.setText(dayNumber);
            TextView text2 = dialog.findViewById(R.id.textPlanes);
            text2.setText(plansRes);
            TextView text3 = dialog.findViewById(R.id.textRutina);
            text3.setText(routineTitleRes);
            TextView text4 = dialog.findViewById(R.id.textDesc);
            text4.setText(descRes);
            TextView text5 = dialog.findViewById(R.id.textTimeEx);
            text5.setText(exerciseTime);
            TextView text6 = dialog.findViewById(R.id.textTimeRest);
            text6.setText(restTime);
            TextView text7 = dialog.findViewById(R.id.textCoach);
            text7.setText(coachRes);
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            // Dismissing only closes the sheet; it leaves timerPaused as the info button set it.
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner if loadAd ever ran. The null check covers a destroy before the
        // posted load.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused on every onPause, whether or not the countdown was running.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || navigating)) {
            // Cancelling the countdown directly leaves both flags false, so the startTimer call
            // from onResume is not blocked and resumes from remainingMillis.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause stopped while it was running freely. A countdown
        // the user paused stays paused.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // The banner resumes after the countdown decision, matching the pause in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
