/*
 * Shows one stretching routine's start screen: a header image, title and description, fifteen
 * exercise rows, and a ten-second countdown. When the countdown runs out, it can beep and speak
 * the first exercise's name, then opens ActivityFrags and finishes this activity along with those
 * below it of the same affinity. onCreate fills the public static fields with the routine's
 * resources and strings, hands the same four parallel arrays to StretchRoutine, and wires every
 * button. The countdown starts only when the continue button is pressed, or when onResume restarts
 * one that onPause stopped. The paused and cancelled flags, remainingMillis and restartOnResume
 * are the state shared by the timer callbacks, the click handlers and the lifecycle methods. A
 * banner ad is sized to its container after layout and is paused, resumed and destroyed with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent06;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent06.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Call order matters here: startCountdown uses both prefs and ttsSpeaker, and both are assigned
 * only in onCreate. So nothing may start the countdown before onCreate has returned, and onResume
 * only does so when restartOnResume is already true.
 */
public class PainEnt06 extends AppCompatActivity {

    /**
     * Driven from each tick at one unit per 100 ms, so a full ten-second countdown starts at 100.
     * It is rotated 180 degrees in onCreate, which mirrors the direction it fills.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, truncated by integer division, so 4350 ms displays 4 and the final
     * second displays 0.
     */
    private TextView timerView;
    /**
     * Holds the start label set in onCreate until the first running tick blanks it.
     */
    private TextView timer2View;
    /**
     * Created and initialised in onCreate; speak is called only when the voz preference is on, and
     * that preference defaults to true when never saved.
     */
    private TextToSpeaker ttsSpeaker = null;

    /**
     * Default shared preferences, read for the pito and voz switches. The subscription flags live
     * in a separate named file, read through getPreferences.
     */
    private SharedPreferences prefs;
    /**
     * Set by the pause, edit, info and exercise-row handlers. A running timer sees it on its next
     * tick, within 100 ms, and cancels itself. Only startCountdown clears it.
     */
    private boolean paused = false;

    // Banner Ad components
    private AdView adView;
    /**
     * Set to GONE for subscribers in onCreate; otherwise its measured width decides the banner
     * width.
     */
    private FrameLayout adContainer;

    /**
     * The timer and onPause treat it exactly like paused. Back navigation and the exercise rows
     * set it, and only startCountdown clears it again.
     */
    private boolean cancelled = false;
    /**
     * Never reset within an instance; each running tick overwrites it, so the value only shrinks
     * while this activity lives.
     */
    private long remainingMillis = 10000; // Default start if not altered
    /**
     * At most one live timer exists, because startCountdown cancels the previous one before
     * replacing it, so repeated continue presses do not stack ticks.
     */
    private TickCountdown countDownTimer;
    /**
     * True only between an onPause that stopped a running countdown and the next onResume, which
     * clears it before restarting.
     */
    private boolean restartOnResume = false;

    /**
     * Overloads Activity.getPreferences(int) with a no-argument form that opens a fixed named file
     * in private mode instead of the per-activity one.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Computes the ad size based on container width for responsive behavior.
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Width is zero before layout, and also when the container is GONE as it is for
        // subscribers, so the full screen width is used in that case.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Adaptive banners take their width in dp: a 1080 px container at density 2.75 gives
        // 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the height for the current orientation, which is always portrait because
        // onCreate locks it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Loads the banner ad
    private void loadBannerAd() {
        // A fresh AdView on each call; in this class the only call is the one posted from
        // onCreate.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps exactly one banner inside the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached and set before loadAd, which requires an
        // ad size to be present.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // A plain request; test devices are applied globally through the request configuration set
        // in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Countdown hasta la próxima rutina.
    private void startCountdown() {
        // Both flags must be cleared first, because a stale true would make the new timer cancel
        // itself on its first tick.
        paused = false;
        cancelled = false;
        // Starts from the time left at the last recorded tick, not from the full 10 s. The flags
        // are checked on a tick or in onFinish, so the saved value is from the tick before the
        // stop.
        long startTime = remainingMillis;
        // Cancelling the old timer stops it from ticking alongside the new one and overwriting
        // remainingMillis with an older value.
        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 100 ms, the same unit the progress value below is divided by.
        countDownTimer = new TickCountdown(startTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A stop request takes effect here rather than in the handler that set the flag,
                // so the timer can run up to one more interval after a click.
                if (paused || cancelled) {
                    cancel();
                } else {
                    // Integer division truncates: 9950 ms shows 9.
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2View.setText("");
                    // One unit per 100 ms: 10000 ms gives 100, and 4350 ms gives 43.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on a running tick, so a pause keeps the value from the tick just
                    // before the stop.
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A timer whose stop flag was set after its last tick must not beep, speak or
                // navigate away.
                if (paused || cancelled) return;
                // The alert sound plays unless the pito key has been saved as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces title01, the first entry of the fifteen-slot routine.
                    String speakingText = title01;
                    ttsSpeaker.speak(speakingText);
                }
                // Otherwise the bar would keep the last tick's value, so it is cleared explicitly
                // before leaving.
                progressBar.setProgress(0);
                // ActivityFrags opens with no transition animation. finishAffinity then finishes
                // this activity and those below it of the same affinity, so going back from
                // ActivityFrags does not land here.
                Intent i = new Intent(PainEnt06.this, ActivityFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The timer starts before the spoken prompt is queued.
        countDownTimer.start();
        // The start prompt is spoken on every start, including a continue after a pause and the
        // restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String speakingText = getResources().getString(R.string.start2);
            ttsSpeaker.speak(speakingText);
        }
    }

    /**
     * Reads the subscription preferences file. A missing key counts as false, which gives the same
     * result as isPrefEnabled for any key.
     */
    public boolean isPrefSet(String pref) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Same lookup and default as isPrefSet; onCreate uses both for the premium check.
     */
    public boolean isPrefEnabled(String pref) {
        return getPreferences().getBoolean(pref, false);
    }

    /**
     * Setting cancelled makes a running timer stop on its next tick, so its onFinish cannot open
     * ActivityFrags after the user has gone to PainAct. The close button routes through here as
     * well.
     */
    @Override
    public void onBackPressed() {
        cancelled = true;
        finish();
        Intent i = new Intent(this, PainAct.class);
        startActivity(i);
    }

    /**
     * Steps run in a needed order: the static routine data is filled before the views and
     * StretchRoutine read it, and prefs and ttsSpeaker are set before any handler can run. The
     * countdown itself is not started here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        String version = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + version);
        // Initialisation is started, but nothing waits for its listener; the banner load is posted
        // separately.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Aqui se puede verificar el estado si se requiere.
            }
        });
        // Test device ids take effect only when set on the global request configuration before ad
        // requests are made.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Premium users don't see the banner
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags is enough to hide the banner container.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after the first layout pass, so computeAdSize can read the
        // container's measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // These statics feed the header views right below and, later, InfoDialog; every new
        // instance overwrites them.
        imageRes = R.drawable.est_pain_06; //imagen
        titleRes = R.string.est_pain_06; //titulo
        descRes = R.string.Desc_estiramientoa; //desc
        coachRes = R.string.est_reliefPain; // nombre del coach

        ImageView imageView = findViewById(R.id.image);
        // The image, title and description setters take resource ids, not strings.
        imageView.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // Stored as text; every row shows the same exerciseSeconds, while restSeconds appears only
        // in InfoDialog and StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";
        // Seven stretches fill the fifteen slots in a repeating order: slot n+7 repeats slot n, so
        // slots 1, 8 and 15 share one exercise.
        title01 = getResources().getString(R.string.est_04);
        desc01 = getResources().getString(R.string.Desc_est_04);
        gif01 = ExerciseImages.stabilityImage04;
        video01 = StringConstants.exerciseVideo04;
        title02 = getResources().getString(R.string.est_40);
        desc02 = getResources().getString(R.string.Desc_est_40);
        gif02 = ExerciseImages.stabilityImage40;
        video02 = StringConstants.exerciseVideo40;
        title03 = getResources().getString(R.string.est_03);
        desc03 = getResources().getString(R.string.Desc_est_03);
        gif03 = ExerciseImages.stabilityImage03;
        video03 = StringConstants.exerciseVideo03;
        title04 = getResources().getString(R.string.est_14);
        desc04 = getResources().getString(R.string.Desc_est_14);
        gif04 = ExerciseImages.stabilityImage14;
        video04 = StringConstants.exerciseVideo14;
        title05 = getResources().getString(R.string.est_37);
        desc05 = getResources().getString(R.string.Desc_est_37);
        gif05 = ExerciseImages.stabilityImage37;
        video05 = StringConstants.exerciseVideo37;
        title06 = getResources().getString(R.string.est_38);
        desc06 = getResources().getString(R.string.Desc_est_38);
        gif06 = ExerciseImages.stabilityImage38;
        video06 = StringConstants.exerciseVideo38;
        title07 = getResources().getString(R.string.est_39);
        desc07 = getResources().getString(R.string.Desc_est_39);
        gif07 = ExerciseImages.stabilityImage39;
        video07 = StringConstants.exerciseVideo39;
        title08 = getResources().getString(R.string.est_04);
        desc08 = getResources().getString(R.string.Desc_est_04);
        gif08 = ExerciseImages.stabilityImage04;
        video08 = StringConstants.exerciseVideo04;
        title09 = getResources().getString(R.string.est_40);
        desc09 = getResources().getString(R.string.Desc_est_40);
        gif09 = ExerciseImages.stabilityImage40;
        video09 = StringConstants.exerciseVideo40;
        title10 = getResources().getString(R.string.est_03);
        desc10 = getResources().getString(R.string.Desc_est_03);
        gif10 = ExerciseImages.stabilityImage03;
        video10 = StringConstants.exerciseVideo03;
        title11 = getResources().getString(R.string.est_14);
        desc11 = getResources().getString(R.string.Desc_est_14);
        gif11 = ExerciseImages.stabilityImage14;
        video11 = StringConstants.exerciseVideo14;
        title12 = getResources().getString(R.string.est_37);
        desc12 = getResources().getString(R.string.Desc_est_37);
        gif12 = ExerciseImages.stabilityImage37;
        video12 = StringConstants.exerciseVideo37;
        title13 = getResources().getString(R.string.est_38);
        desc13 = getResources().getString(R.string.Desc_est_38);
        gif13 = ExerciseImages.stabilityImage38;
        video13 = StringConstants.exerciseVideo38;
        title14 = getResources().getString(R.string.est_39);
        desc14 = getResources().getString(R.string.Desc_est_39);
        gif14 = ExerciseImages.stabilityImage39;
        video14 = StringConstants.exerciseVideo39;
        title15 = getResources().getString(R.string.est_04);
        desc15 = getResources().getString(R.string.Desc_est_04);
        gif15 = ExerciseImages.stabilityImage04;
        video15 = StringConstants.exerciseVideo04;

        // Each numbered TextView receives the title with the same number; the ids and fields are
        // paired by index.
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

        // Glide requests made with this activity follow its lifecycle, so the loads stop when the
        // activity is destroyed.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(gif01)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gif02)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gif03)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gif04)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gif05)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gif06)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gif07)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gif08)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gif09)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gif10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gif11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gif12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gif13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gif14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gif15)
                .into(gifImageView15);

        // Every row shows the same duration, exerciseSeconds, rather than a per-slot value.
        TextView secs01Time = findViewById(R.id.secs01);
        secs01Time.setText(exerciseSeconds);
        TextView secs02Time = findViewById(R.id.secs02);
        secs02Time.setText(exerciseSeconds);
        TextView secs03Time = findViewById(R.id.secs03);
        secs03Time.setText(exerciseSeconds);
        TextView secs04Time = findViewById(R.id.secs04);
        secs04Time.setText(exerciseSeconds);
        TextView secs05Time = findViewById(R.id.secs05);
        secs05Time.setText(exerciseSeconds);
        TextView secs06Time = findViewById(R.id.secs06);
        secs06Time.setText(exerciseSeconds);
        TextView secs07Time = findViewById(R.id.secs07);
        secs07Time.setText(exerciseSeconds);
        TextView secs08Time = findViewById(R.id.secs08);
        secs08Time.setText(exerciseSeconds);
        TextView secs09Time = findViewById(R.id.secs09);
        secs09Time.setText(exerciseSeconds);
        TextView secs10Time = findViewById(R.id.secs10);
        secs10Time.setText(exerciseSeconds);
        TextView secs11Time = findViewById(R.id.secs11);
        secs11Time.setText(exerciseSeconds);
        TextView secs12Time = findViewById(R.id.secs12);
        secs12Time.setText(exerciseSeconds);
        TextView secs13Time = findViewById(R.id.secs13);
        secs13Time.setText(exerciseSeconds);
        TextView secs14Time = findViewById(R.id.secs14);
        secs14Time.setText(exerciseSeconds);
        TextView secs15Time = findViewById(R.id.secs15);
        secs15Time.setText(exerciseSeconds);

        // Row containers; each one receives a click handler below that opens its own exercise
        // detail.
        LinearLayout layoutejer1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutejer2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutejer3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutejer4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutejer5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutejer6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutejer7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutejer8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutejer9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutejer15 = findViewById(R.id.layoutEjer15);

        // Setting either flag stops the countdown on its next tick, and continuar restarts it from
        // the saved time. The extra keys must match the ones DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
        // Both flags are set before leaving, so the running timer stops on its next tick. The
        // onPause check then sees a stopped countdown and leaves restartOnResume false, and back
        // on this screen the user must press continue.
        layoutejer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true; // Stop the countdown when navigating away.
                // The extra keys titulo, desc, gif and video carry only this row's four strings.
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title01);
                i.putExtra("desc", desc01);
                i.putExtra("gif", gif01);
                i.putExtra("video", video01);
                startActivity(i);
            }
        });
        // Rows two to fifteen repeat the first handler with their own slot's fields; a new row
        // must set both flags in the same way.
        layoutejer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title02);
                i.putExtra("desc", desc02);
                i.putExtra("gif", gif02);
                i.putExtra("video", video02);
                startActivity(i);
            }
        });
        layoutejer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title03);
                i.putExtra("desc", desc03);
                i.putExtra("gif", gif03);
                i.putExtra("video", video03);
                startActivity(i);
            }
        });
        layoutejer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title04);
                i.putExtra("desc", desc04);
                i.putExtra("gif", gif04);
                i.putExtra("video", video04);
                startActivity(i);
            }
        });
        layoutejer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title05);
                i.putExtra("desc", desc05);
                i.putExtra("gif", gif05);
                i.putExtra("video", video05);
                startActivity(i);
            }
        });
        layoutejer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title06);
                i.putExtra("desc", desc06);
                i.putExtra("gif", gif06);
                i.putExtra("video", video06);
                startActivity(i);
            }
        });
        layoutejer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title07);
                i.putExtra("desc", desc07);
                i.putExtra("gif", gif07);
                i.putExtra("video", video07);
                startActivity(i);
            }
        });
        layoutejer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title08);
                i.putExtra("desc", desc08);
                i.putExtra("gif", gif08);
                i.putExtra("video", video08);
                startActivity(i);
            }
        });
        layoutejer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title09);
                i.putExtra("desc", desc09);
                i.putExtra("gif", gif09);
                i.putExtra("video", video09);
                startActivity(i);
            }
        });
        layoutejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title10);
                i.putExtra("desc", desc10);
                i.putExtra("gif", gif10);
                i.putExtra("video", video10);
                startActivity(i);
            }
        });
        layoutejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title11);
                i.putExtra("desc", desc11);
                i.putExtra("gif", gif11);
                i.putExtra("video", video11);
                startActivity(i);
            }
        });
        layoutejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title12);
                i.putExtra("desc", desc12);
                i.putExtra("gif", gif12);
                i.putExtra("video", video12);
                startActivity(i);
            }
        });
        layoutejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title13);
                i.putExtra("desc", desc13);
                i.putExtra("gif", gif13);
                i.putExtra("video", video13);
                startActivity(i);
            }
        });
        layoutejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title14);
                i.putExtra("desc", desc14);
                i.putExtra("gif", gif14);
                i.putExtra("video", video14);
                startActivity(i);
            }
        });
        layoutejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", title15);
                i.putExtra("desc", desc15);
                i.putExtra("gif", gif15);
                i.putExtra("video", video15);
                startActivity(i);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors the direction the progress fills.
        progressBar.setRotation(180);
        timerView = findViewById(R.id.timer);
        timer2View = findViewById(R.id.timer2);
        // Shown until the first running tick replaces it with an empty string.
        timer2View.setText(R.string.start);

        // Must be ready before startCountdown runs, since every start may speak through it.
        ttsSpeaker = new TextToSpeaker();
        ttsSpeaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing the back path means the countdown is cancelled here too, and PainAct is
                // opened.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu sets no flag, so a running countdown keeps ticking behind it.
                new MenuDialog(PainEnt06.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so onPause does not mark the countdown for restart, and it
                // stays stopped after the settings screen closes.
                paused = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Assigned after the handlers are created but before any of them can run, because clicks
        // are delivered only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dialog does not pause the activity, so only this flag stops the countdown;
                // dismissing the dialog does not start it again.
                paused = true;
                new InfoDialog(PainEnt06.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from remainingMillis. Pressing it while already running
                // replaces the timer with one that begins at the latest tick value.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause notice is spoken first; the timer then stops on its next tick, and
                // remainingMillis keeps that tick's value.
                if (prefs.getBoolean("voz", true)) {
                    String speakingText = getResources().getString(R.string.sn_pause);
                    ttsSpeaker.speak(speakingText);
                }
                paused = true;
            }
        });

        // onNewIntent is not overridden in this class, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView is null only if the posted load has not run yet.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner stops refreshing while the activity is in the background.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || cancelled)) {
            // Cancelling directly avoids waiting for a tick, and the flags stay false, so the
            // later restart resumes from the saved time.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked after super.onResume; it is false on first launch, so the countdown never starts
        // on its own.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The banner is resumed after any countdown restart.
            adView.resume();
        }
    }

    /**
     * An inner class, so it can read the activity's routine data. Its constructor builds and shows
     * the dialog, and the created object is not kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside dismisses it; neither action changes the
            // countdown flags.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The dialog spans the full width at its natural height and, with the gravity below,
            // sits at the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Title, description and coach are resource ids from onCreate, while the two durations
            // are plain strings.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView exerciseTime = dialog.findViewById(R.id.textTimeEx);
            exerciseTime.setText(exerciseSeconds);
            TextView restTime = dialog.findViewById(R.id.textTimeRest);
            restTime.setText(restSeconds);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; a countdown paused by opening it stays
                    // paused.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Public statics belong to the class rather than the instance, so each onCreate overwrites the
     * previous values. The title, desc, gif and video groups are indexed in parallel from 01 to
     * 15.
     */
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;
    /**
     * Passed unchanged to Glide, to the detail screen and to StretchRoutine.
     */
    public static String gif01;
    public static String gif02;
    public static String gif03;
    public static String gif04;
    public static String gif05;
    public static String gif06;
    public static String gif07;
    public static String gif08;
    public static String gif09;
    public static String gif10;
    public static String gif11;
    public static String gif12;
    public static String gif13;
    public static String gif14;
    public static String gif15;
    /**
     * Only forwarded, to DetailActCls and StretchRoutine; nothing in this class plays them.
     */
    public static String video01;
    public static String video02;
    public static String video03;
    public static String video04;
    public static String video05;
    public static String video06;
    public static String video07;
    public static String title01;
    public static String video08;
    public static String title02;
    public static String video09;
    public static String title03;
    public static String video10;
    public static String title04;
    public static String video11;
    public static String title05;
    public static String video12;
    public static String title06;
    public static String video13;
    public static String title07;
    public static String video14;
    public static String title08;
    public static String video15;
    public static String title09;
    /**
     * Shown on every row and in InfoDialog, and handed to StretchRoutine as text.
     */
    public static String exerciseSeconds;
    public static String title10;
    public static String restSeconds;
    public static String title11;
    /**
     * imageRes, titleRes, descRes and coachRes hold resource ids rather than resolved text.
     */
    public static int imageRes;
    public static String title12;
    public static int titleRes;
    public static String title13;
    public static int descRes;
    public static String title14;
    public static int coachRes;
    public static String title15;
    public static String desc01;
    public static String desc02;
    public static String desc03;
    public static String desc04;
    public static String desc05;
    public static String desc06;
    public static String desc07;
    public static String desc08;
    public static String desc09;
    public static String desc10;
    public static String desc11;
}
