/*
 * Shows one fixed stretching routine: fills fifteen exercise slots from string resources and image
 * and video constants, lists them on screen, and hands them to StretchRoutine. The continue button
 * starts a lead-in countdown of timeLeftMs (10 seconds at first) that drives a label and a
 * progress bar. When it ends, it can beep and speak the first exercise name, then opens
 * ActivityFrags and closes this task's activities. The interrupted and stopped flags are shared by
 * the countdown and the buttons: whichever handler sets one, the next tick cancels the timer and
 * onFinish does nothing. A banner ad is shown unless a stored subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent03.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Holds the routine's content in public static fields, so the values outlive any one instance and
 * always reflect the last onCreate. The countdown state lives in instance fields that are shared
 * by the timer callbacks, the click handlers and the lifecycle methods.
 */
public class EstMusc03 extends AppCompatActivity {

    /**
     * Parent for the banner. It is hidden for subscribers, and loadAd fills it with a fresh
     * AdView.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until loadAd runs, which is why onResume, onPause and onDestroy each check it
     * before use.
     */
    private AdView adView;
    /**
     * Titles of the fifteen slots, in routine order. onCreate fills them from string resources.
     * Slot 1 is also the text spoken when the countdown ends.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    /**
     * Resource ids rather than text. InfoDialog reads titleRes, descRes and coachRes and passes
     * them straight to setText(int).
     */
    public static int descRes;
    public static int coachRes;
    public static int imageRes;
    public static int titleRes;

    /**
     * Per-slot descriptions. Each is sent to DetailActCls as the "desc" extra when its row is
     * tapped.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Per-slot image references. Glide loads them into the row views, and they are sent to
     * DetailActCls as the "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;
    /**
     * Per-slot video references. They are only forwarded, as the "video" extra and in the
     * StretchRoutine arrays.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerText2;
    /**
     * Created and initialised near the end of onCreate. Every speak call in this class runs later,
     * from a click or the timer.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by pause, info, settings and the row taps. startCountdown clears it, so pressing
     * continue resumes after any of these.
     */
    private boolean interrupted = false;
    /**
     * Set by back and by the row taps. Like interrupted, it cancels the timer at the next tick and
     * blocks onFinish. It is also cleared only by startCountdown.
     */
    private boolean stopped = false;
    private SharedPreferences prefs;
    /**
     * Time still to run, in milliseconds. It starts at 10000 and is overwritten on each live tick,
     * so a restart continues from where the last timer stopped instead of from 10 seconds.
     */
    private long timeLeftMs = 10000;
    private TickCountdown countDownTimer;
    /**
     * True only between an onPause that cancelled a live countdown and the next onResume, which
     * clears it and restarts.
     */
    private boolean restartOnResume = false;
    /**
     * Durations are kept as text because they are only shown in TextViews and passed on as
     * strings, never used in arithmetic here.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * The subscription flags come from this named private file. The sound switches "pito" and
     * "voz" come from the default preferences held in prefs, so the two kinds of setting live in
     * separate stores.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent, so a device with no stored purchase shows the banner.
     */
    public boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup and default as isPrefEnabled; onCreate uses both for the same kind of check.
     */
    public boolean isPrefSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Builds a new timer from timeLeftMs on every call. It needs prefs, speech, progressBar and
     * the timer labels, which onCreate assigns, so it must not run before onCreate has finished.
     */
    private void startCountdown() {
        // The flags are cleared before the new timer starts. If they stayed set, its first tick
        // would cancel it straight away.
        interrupted = false;
        stopped = false;

        // Cancels any earlier timer so that two timers never update the same views, for example
        // after continue is pressed twice.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(timeLeftMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both flags are checked on every tick, so pause, detail, info, settings and back
                // only take effect at the next tick. The timer then cancels itself.
                if (!interrupted && !stopped) {
                    // Whole seconds, truncated. A tick reporting 7350 ms left shows "7", and the
                    // bar gets 7350 / 100 = 73.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the second label, which onCreate set to the start prompt, once the
                    // countdown is visibly running.
                    timerText2.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Kept only on live ticks, so the value stored when paused is the last one
                    // shown. It can lag the real remaining time by up to one 100 ms interval.
                    timeLeftMs = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // The tick check normally stops the timer first. This covers a finish that arrives
                // before any tick has seen a flag set.
                if (interrupted || stopped) return;
                // Both sound switches default to true, so a missing preference means the beep and
                // the voice are on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String text = EstMusc03.exerciseTitle1;
                    speech.speak(text);
                }
                progressBar.setProgress(0);
                // Starts ActivityFrags without a transition. finishAffinity then finishes this
                // activity and the activities below it in the task that share its affinity, so
                // back does not return here.
                Intent myIn0 = new Intent(EstMusc03.this, ActivityFrags.class);
                startActivity(myIn0);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The spoken start cue comes after countDownTimer.start(), so speech does not hold up the
        // timer.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }
    /**
     * Sets stopped so that a timer that is still running cancels itself at its next tick and never
     * reaches onFinish. It finishes this screen and opens EstActivity instead of calling the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        stopped = true;
        finish();
        Intent intent = new Intent(this, EstActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization. loadAd is posted
        // separately and does not depend on it.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // The listed test device ids are applied globally before the first AdRequest is built.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // In spite of its name, true here means no ads: it is set when any subscription flag is
        // found.
        boolean anuncios = false;

        // Any stored purchase flag hides the banner
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            anuncios = true;
        }
        adContainer.setVisibility(anuncios ? View.GONE : View.VISIBLE);
        // Posted so that the call runs after the container has been laid out and computeAdSize can
        // read its width. The post happens whether the container is shown or hidden.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
        // These fields are static, so InfoDialog, which reads them later, sees the values set
        // here.
        imageRes = R.drawable.est_musc_03;
        titleRes = R.string.est_musc_03;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_01_coach;


        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);


        // One shared duration is used for every exercise. It is shown in each row's secs label, in
        // InfoDialog, and passed to StretchRoutine together with the rest time.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each slot takes four matching values: a title and description from resources, and image
        // and video constants under the same number. The slot order here sets the list order, the
        // order of the StretchRoutine arrays and which title is spoken at the end.
        exerciseTitle1 = getResources().getString(R.string.est_47);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_47);
        exerciseGif1 = ExerciseImages.stabilityImage47;
        exerciseVideo1 = StringConstants.stabilityVideo47;

        exerciseTitle2 = getResources().getString(R.string.est_48);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_48);
        exerciseGif2 = ExerciseImages.stabilityImage48;
        exerciseVideo2 = StringConstants.stabilityVideo48;

        exerciseTitle3 = getResources().getString(R.string.est_12);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_12);
        exerciseGif3 = ExerciseImages.stabilityImage12;
        exerciseVideo3 = StringConstants.stabilityVideo12;

        exerciseTitle4 = getResources().getString(R.string.est_13);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_13);
        exerciseGif4 = ExerciseImages.stabilityImage13;
        exerciseVideo4 = StringConstants.stabilityVideo13;

        exerciseTitle5 = getResources().getString(R.string.est_17);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_17);
        exerciseGif5 = ExerciseImages.stabilityImage17;
        exerciseVideo5 = StringConstants.stabilityVideo17;

        exerciseTitle6 = getResources().getString(R.string.est_18);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_18);
        exerciseGif6 = ExerciseImages.stabilityImage18;
        exerciseVideo6 = StringConstants.stabilityVideo18;

        exerciseTitle7 = getResources().getString(R.string.est_52);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_52);
        exerciseGif7 = ExerciseImages.stabilityImage52;
        exerciseVideo7 = StringConstants.stabilityVideo52;

        exerciseTitle8 = getResources().getString(R.string.est_53);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_53);
        exerciseGif8 = ExerciseImages.stabilityImage53;
        exerciseVideo8 = StringConstants.stabilityVideo53;

        exerciseTitle9 = getResources().getString(R.string.est_54);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_54);
        exerciseGif9 = ExerciseImages.stabilityImage54;
        exerciseVideo9 = StringConstants.stabilityVideo54;

        exerciseTitle10 = getResources().getString(R.string.est_65);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_65);
        exerciseGif10 = ExerciseImages.stabilityImage65;
        exerciseVideo10 = StringConstants.stabilityVideo65;

        exerciseTitle11 = getResources().getString(R.string.est_66);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_66);
        exerciseGif11 = ExerciseImages.stabilityImage66;
        exerciseVideo11 = StringConstants.stabilityVideo66;

        exerciseTitle12 = getResources().getString(R.string.est_15);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_15);
        exerciseGif12 = ExerciseImages.stabilityImage15;
        exerciseVideo12 = StringConstants.stabilityVideo15;

        exerciseTitle13 = getResources().getString(R.string.est_16);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_16);
        exerciseGif13 = ExerciseImages.stabilityImage16;
        exerciseVideo13 = StringConstants.stabilityVideo16;

        exerciseTitle14 = getResources().getString(R.string.est_77);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_77);
        exerciseGif14 = ExerciseImages.stabilityImage77;
        exerciseVideo14 = StringConstants.stabilityVideo77;

        exerciseTitle15 = getResources().getString(R.string.est_78);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_78);
        exerciseGif15 = ExerciseImages.stabilityImage78;
        exerciseVideo15 = StringConstants.stabilityVideo78;


        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);


        // Each row's GifImageView gets its slot's image through Glide, tied to this activity's
        // lifecycle.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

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

        // The fifteen row containers. Each gets a click handler below that opens that slot's
        // details.
        LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});

        // All fifteen row handlers below follow the same pattern and differ only in the slot
        // number whose fields they send.
        layoutEjercicio01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both flags are set, so a running countdown cancels itself at its next
                        // tick. Because the flags are set, onPause does not mark it for a restart,
                        // and the user has to press continue on returning.
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        // DetailActCls reads the four values under the keys titulo, desc, gif and
                        // video. A new row has to use the same keys.
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle1);
                        intent.putExtra("desc", exerciseDesc1);
                        intent.putExtra("gif", exerciseGif1);
                        intent.putExtra("video", exerciseVideo1);
                        startActivity(intent);
                    }
                });

        layoutEjercicio02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle2);
                        intent.putExtra("desc", exerciseDesc2);
                        intent.putExtra("gif", exerciseGif2);
                        intent.putExtra("video", exerciseVideo2);
                        startActivity(intent);
                    }
                });

        layoutEjercicio03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle3);
                        intent.putExtra("desc", exerciseDesc3);
                        intent.putExtra("gif", exerciseGif3);
                        intent.putExtra("video", exerciseVideo3);
                        startActivity(intent);
                    }
                });

        layoutEjercicio04.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle4);
                        intent.putExtra("desc", exerciseDesc4);
                        intent.putExtra("gif", exerciseGif4);
                        intent.putExtra("video", exerciseVideo4);
                        startActivity(intent);
                    }
                });

        layoutEjercicio05.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle5);
                        intent.putExtra("desc", exerciseDesc5);
                        intent.putExtra("gif", exerciseGif5);
                        intent.putExtra("video", exerciseVideo5);
                        startActivity(intent);
                    }
                });

        layoutEjercicio06.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle6);
                        intent.putExtra("desc", exerciseDesc6);
                        intent.putExtra("gif", exerciseGif6);
                        intent.putExtra("video", exerciseVideo6);
                        startActivity(intent);
                    }
                });

        layoutEjercicio07.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle7);
                        intent.putExtra("desc", exerciseDesc7);
                        intent.putExtra("gif", exerciseGif7);
                        intent.putExtra("video", exerciseVideo7);
                        startActivity(intent);
                    }
                });

        layoutEjercicio08.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle8);
                        intent.putExtra("desc", exerciseDesc8);
                        intent.putExtra("gif", exerciseGif8);
                        intent.putExtra("video", exerciseVideo8);
                        startActivity(intent);
                    }
                });

        layoutEjercicio09.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle9);
                        intent.putExtra("desc", exerciseDesc9);
                        intent.putExtra("gif", exerciseGif9);
                        intent.putExtra("video", exerciseVideo9);
                        startActivity(intent);
                    }
                });
        layoutEjercicio10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle10);
                        intent.putExtra("desc", exerciseDesc10);
                        intent.putExtra("gif", exerciseGif10);
                        intent.putExtra("video", exerciseVideo10);
                        startActivity(intent);
                    }
                });

        layoutEjercicio11.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle11);
                        intent.putExtra("desc", exerciseDesc11);
                        intent.putExtra("gif", exerciseGif11);
                        intent.putExtra("video", exerciseVideo11);
                        startActivity(intent);
                    }
                });

        layoutEjercicio12.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle12);
                        intent.putExtra("desc", exerciseDesc12);
                        intent.putExtra("gif", exerciseGif12);
                        intent.putExtra("video", exerciseVideo12);
                        startActivity(intent);
                    }
                });

        layoutEjercicio13.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle13);
                        intent.putExtra("desc", exerciseDesc13);
                        intent.putExtra("gif", exerciseGif13);
                        intent.putExtra("video", exerciseVideo13);
                        startActivity(intent);
                    }
                });

        layoutEjercicio14.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle14);
                        intent.putExtra("desc", exerciseDesc14);
                        intent.putExtra("gif", exerciseGif14);
                        intent.putExtra("video", exerciseVideo14);
                        startActivity(intent);
                    }
                });

        // Last row. Its fields match slot 15 and the last entry of every StretchRoutine array.
        layoutEjercicio15.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interrupted = true;
                        stopped = true;
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, DetailActCls.class);
                        intent.putExtra("titulo", exerciseTitle15);
                        intent.putExtra("desc", exerciseDesc15);
                        intent.putExtra("gif", exerciseGif15);
                        intent.putExtra("video", exerciseVideo15);
                        startActivity(intent);
                    }
                });

        // Rotating the bar by 180 degrees flips the side it fills from. Its progress value is
        // millisUntilFinished / 100, so 10000 ms left gives 100.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // A prompt shown until the first tick clears it.
        timerText2.setText(R.string.start);
        // Initialised once here. startCountdown, onFinish and the pause button all speak through
        // this instance.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close icon uses exactly the same path as the system back button:
                        // stop the timer, finish, open EstActivity.
                        onBackPressed();
                    }
                });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MenuDialog(EstMusc03.this);
                    }
                });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets only interrupted, not stopped. The effect on the timer is the same:
                        // cancel at the next tick, then resume with continue from timeLeftMs.
                        interrupted = true;
                        startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                    }
                });

        // Assigned before the continue and pause handlers exist, and startCountdown and onFinish
        // read it only after a click, so it is never null when read there.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening the info sheet pauses the countdown. Dismissing it does not
                        // restart the timer.
                        interrupted = true;
                        new InfoDialog(EstMusc03.this);
                    }
                });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Used both for the first start and to resume. Since timeLeftMs keeps the
                        // last tick, pausing at 6.4 seconds and pressing this starts a new timer
                        // of about 6400 ms.
                        startCountdown();
                    }
                });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The spoken pause cue follows the "voz" switch, just like the cues in
                        // startCountdown.
                        if (prefs.getBoolean("voz", true)) {
                            String text = getResources().getString(R.string.sn_pause);
                            speech.speak(text);
                        }
                        // The timer keeps running until its next tick sees this flag and cancels,
                        // which is at most about 100 ms later.
                        interrupted = true;
                    }
                });

        onNewIntent(getIntent());
    }

    /**
     * Converts the container's width to density-independent units for the adaptive banner size. A
     * container 1080 px wide at density 2.75 gives 392.
     */
    private AdSize computeAdSize() {
        Display d = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A width of zero means the container has not been measured yet, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call. removeAllViews runs first so the container never holds
     * more than one banner.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view has been added to the container and before loadAd,
        // because the ads SDK needs a size set before a request is loaded.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Restarts only a countdown that onPause cancelled. The flag is cleared first, so the restart
     * happens once per pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner only if loadAd has already created it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner, if one exists, before the activity pauses.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(interrupted || stopped)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Releases the banner when the activity is destroyed. If no ad was ever loaded there is
     * nothing to release.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The constructor builds and shows the sheet itself, so the call new InfoDialog(this) is all
     * that is needed. The instance keeps no fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, anchored to the bottom by the setGravity call below,
            // so the sheet slides up from the bottom edge.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleRes, descRes and coachRes are resource ids, so setText(int) looks up the
            // string. The two time fields are already plain strings.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only dismisses the sheet. The countdown that was interrupted stays
                            // cancelled until continue is pressed.
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }
}
