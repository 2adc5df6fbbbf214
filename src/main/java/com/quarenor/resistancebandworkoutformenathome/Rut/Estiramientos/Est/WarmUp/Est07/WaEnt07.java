/*
 * Shows a fixed warm-up routine of fifteen stretches with a ten-second start countdown, and opens
 * the exercise player when the countdown runs out. onCreate fills the public static title,
 * description, gif and video fields for each slot, shows them in the list rows, registers them
 * with StretchRoutine and wires each row to a detail screen. Nothing counts down until the resume
 * button calls startCountdown, whose ticks update the timer text, the progress bar and
 * remainingMillis. The interrupted and finished flags, set by the pause, edit, info and back
 * buttons and by row taps, make the next tick cancel the countdown. onPause and onResume stop and
 * restart a countdown that was still running, and a banner ad is shown unless a subscription flag
 * is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est07.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.WarmUpAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class WaEnt07 extends AppCompatActivity {
    /**
     * Shows whole seconds left on each tick; the second timer view holds the start prompt until
     * the first tick clears it.
     */
    private TextView timerText;
    private TextView timerText2;
    /**
     * Set from remainingMillis / 100 on every tick, so it moves in steps of one per tenth of a
     * second.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate before any button can fire, so startCountdown, the pause
     * button and onFinish can call it without a null check.
     */
    private TextToSpeaker speech = null;
    private SharedPreferences prefs;
    /**
     * Set by the pause, edit and info buttons and by row taps. A running countdown checks it on
     * every tick and cancels itself, and onPause skips the automatic restart while it is true.
     * Only startCountdown clears it.
     */
    private boolean interrupted = false;
    private boolean finished = false; // se activa al pulsar atrás o al abrir un ejercicio
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Works out an anchored adaptive banner size from a width in density-independent pixels.
     * Example: a container 1080 px wide on a screen with density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container reports 0 before it is laid out, and also when it is GONE, so the full
        // screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Static, so InfoDialog and any other reader see the values from the most recent onCreate of
     * this class. They are resource ids and are passed to setText and setImageResource as ids, not
     * as text.
     */
    public static int imageResId, titleResId,descResId,coachResId;
    /**
     * Reads the private preference file in mode 0; the subscription flags are read from this file,
     * separate from the default preferences held in prefs.
     */
    private SharedPreferences getAppPreferences(){
        return getSharedPreferences("MyPrf2023_1",0);
    }
    /**
     * Returns false when the key was never stored, so a missing flag counts as no subscription. It
     * reads the same way as isPrefEnabled.
     */
    public boolean isPrefSet(String name){
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(name,false);
    }
    public boolean isPrefEnabled(String name){
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(name,false);
    }
    /**
     * Runs from a post on the container, so the layout has had a pass and getAdSize can usually
     * read a real width. It builds a new AdView on each call; the container is emptied first so
     * only one banner is attached.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Primero eliminamos cualquier vista previa
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // The request uses the RequestConfiguration set in onCreate, which is registered before
        // this posted call runs.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Slot n of each of these four groups describes the nth row of the list and the nth entry of
     * the arrays given to StretchRoutine. They are filled in onCreate and read by the row click
     * listeners.
     */
    public static String
            exercise1Title,
            exercise2Title,
            exercise3Title,
            exercise4Title,
            exercise5Title,
            exercise6Title,
            exercise7Title,
            exercise8Title,
            exercise9Title,
            exercise10Title,
            exercise11Title,
            exercise12Title,
            exercise13Title,
            exercise14Title,
            exercise15Title;
    public static String
            exercise1Desc,
            exercise2Desc,
            exercise3Desc,
            exercise4Desc,
            exercise5Desc,
            exercise6Desc,
            exercise7Desc,
            exercise8Desc,
            exercise9Desc,
            exercise10Desc,
            exercise11Desc,
            exercise12Desc,
            exercise13Desc,
            exercise14Desc,
            exercise15Desc;

    public static String
            exercise1Gif,
            exercise2Gif,
            exercise3Gif,
            exercise4Gif,
            exercise5Gif,
            exercise6Gif,
            exercise7Gif,
            exercise8Gif,
            exercise9Gif,
            exercise10Gif,
            exercise11Gif,
            exercise12Gif,
            exercise13Gif,
            exercise14Gif,
            exercise15Gif;

    public static String
            exercise1Video,
            exercise2Video,
            exercise3Video,
            exercise4Video,
            exercise5Video,
            exercise6Video,
            exercise7Video,
            exercise8Video,
            exercise9Video,
            exercise10Video,
            exercise11Video,
            exercise12Video,
            exercise13Video,
            exercise14Video,
            exercise15Video;

    /**
     * Plain text shown in every row's seconds label and in InfoDialog; the 30 and 15 assigned in
     * onCreate are not used as timer durations in this class.
     */
    public static String

            exerciseSeconds,
            restSeconds;

    /**
     * Time left on the start countdown in milliseconds. The first run lasts ten seconds, and each
     * tick overwrites it, so a countdown that is paused and started again continues from the last
     * tick instead of from ten seconds.
     */
    private long remainingMillis = 10000L;
    /**
     * Holds the running countdown so startCountdown and onPause can cancel it; stays null until
     * the first start.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that no button had stopped, and cleared by
     * onResume before it restarts, so each pause leads to at most one automatic restart.
     */
    private boolean restartOnResume = false;
    /**
     * Clears both stop flags and starts a fresh countdown from remainingMillis. Any earlier
     * countdown is cancelled first, so pressing resume while one is running never leaves two
     * counting at once.
     */
    private void startCountdown() {
        interrupted = false;
        finished = false;
        long duration = remainingMillis;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millis) {
                // A flag set between ticks makes the countdown cancel itself here, leaving
                // remainingMillis at the value from the last normal tick. Example: pause at 4350
                // ms, and resume restarts a 4350 ms countdown showing 4.
                if (!interrupted && !finished) {
                    timerText.setText(String.valueOf(millis / 1000));
                    timerText2.setText("");
                    // Example: 7300 ms left gives progress 73 and the text 7 from 7300 / 1000.
                    int progress = (int) (millis / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millis; // Guardamos el tiempo restante
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // A stop that arrives after the last tick still blocks the hand-off, because this
                // check runs before any sound, speech or navigation.
                if (interrupted || finished) return;
                // Both settings default to true, so a missing preference means the sound plays and
                // the first stretch's title is spoken.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert( getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = exercise1Title;
                    speech.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(WaEnt07.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Closes this activity and the ones below it in the task with the same affinity,
                // so back from the next screen cannot return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken on every start, including a restart from onResume or resume
        // after a pause.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speech.speak(textToSpeak);
        }
    }
    @Override
    public void onBackPressed() {
        finished = true;
        finish();
        Intent intent = new Intent(this, WarmUpAct.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The screen is fixed to portrait, so a rotation does not recreate the activity while a
        // countdown is running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);
        final String TAG = "MyActivity";
        Log.d(TAG, "Google Mobile Ads SDK Version: "+ MobileAds.getVersion());
        // Initialisation starts here without waiting; the completion listener does nothing, and
        // the banner is requested later from the posted loadBannerAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());
        // Referencia al FrameLayout donde se insertará el banner
        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden if any of the four stored flags is true; a flag that was never
        // written reads as false and leaves the ad visible.
        boolean isSubscribed = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean isSubscribed1Month = isPrefEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean isSubscribed6Months = isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean isSubscribedLifetime = isPrefSet(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility((isSubscribed || isSubscribed1Month || isSubscribed6Months || isSubscribedLifetime) ? View.GONE : View.VISIBLE);
        // Posting delays loadBannerAd until after the first layout, so getAdSize can use the
        // container's measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // These static ids and texts are set before the views and InfoDialog read them; InfoDialog
        // can only be opened after onCreate returns.
        imageResId = R.drawable.clases_06;
        titleResId = R.string.est_preWorkout_07;
        descResId = R.string.Desc_estiramientoa;
        coachResId = R.string.est_plans_03_coach;
        exerciseSeconds = "30";
        restSeconds = "15";
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleResId);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);
        // Each slot takes its title and description from string resources and its gif and video
        // from constants. Slot 14 takes the same resources as slot 6, and slot 15 the same as slot
        // 5.
        exercise1Title = getResources().getString(R.string.est_59);
        exercise1Desc = getResources().getString(R.string.Desc_est_59);
        exercise1Gif = ExerciseImages.stabilityImage59;
        exercise1Video = StringConstants.stabilityVideo59;
        exercise2Title = getResources().getString(R.string.est_61);
        exercise2Desc = getResources().getString(R.string.Desc_est_61);
        exercise2Gif = ExerciseImages.stabilityImage61;
        exercise2Video = StringConstants.stabilityVideo61;
        exercise3Title = getResources().getString(R.string.est_49);
        exercise3Desc = getResources().getString(R.string.Desc_est_49);
        exercise3Gif = ExerciseImages.stabilityImage49;
        exercise3Video = StringConstants.stabilityVideo49;
        exercise4Title = getResources().getString(R.string.est_40);
        exercise4Desc = getResources().getString(R.string.Desc_est_40);
        exercise4Gif = ExerciseImages.stabilityImage40;
        exercise4Video = StringConstants.stabilityVideo40;
        exercise5Title = getResources().getString(R.string.est_63);
        exercise5Desc = getResources().getString(R.string.Desc_est_63);
        exercise5Gif = ExerciseImages.stabilityImage63;
        exercise5Video = StringConstants.stabilityVideo63;
        exercise6Title = getResources().getString(R.string.est_06);
        exercise6Desc = getResources().getString(R.string.Desc_est_06);
        exercise6Gif = ExerciseImages.stabilityImage06;
        exercise6Video = StringConstants.stabilityVideo06;
        exercise7Title = getResources().getString(R.string.est_73);
        exercise7Desc = getResources().getString(R.string.Desc_est_73);
        exercise7Gif = ExerciseImages.stabilityImage73;
        exercise7Video = StringConstants.stabilityVideo73;
        exercise8Title = getResources().getString(R.string.est_74);
        exercise8Desc = getResources().getString(R.string.Desc_est_74);
        exercise8Gif = ExerciseImages.stabilityImage74;
        exercise8Video = StringConstants.stabilityVideo74;
        exercise9Title = getResources().getString(R.string.z11);
        exercise9Desc = getResources().getString(R.string.Desc_z11);
        exercise9Gif = ExerciseImages.exerciseImage11;
        exercise9Video = StringConstants.exerciseVideo11;
        exercise10Title = getResources().getString(R.string.z02);
        exercise10Desc = getResources().getString(R.string.Desc_z02);
        exercise10Gif = ExerciseImages.exerciseImage02;
        exercise10Video = StringConstants.exerciseVideo02;
        exercise11Title = getResources().getString(R.string.z03);
        exercise11Desc = getResources().getString(R.string.Desc_z03);
        exercise11Gif = ExerciseImages.exerciseImage03;
        exercise11Video = StringConstants.exerciseVideo03;
        exercise12Title = getResources().getString(R.string.est_14);
        exercise12Desc = getResources().getString(R.string.Desc_est_14);
        exercise12Gif = ExerciseImages.stabilityImage14;
        exercise12Video = StringConstants.stabilityVideo14;
        exercise13Title = getResources().getString(R.string.est_04);
        exercise13Desc = getResources().getString(R.string.Desc_est_04);
        exercise13Gif = ExerciseImages.stabilityImage04;
        exercise13Video = StringConstants.stabilityVideo04;
        exercise14Title = getResources().getString(R.string.est_06);
        exercise14Desc = getResources().getString(R.string.Desc_est_06);
        exercise14Gif = ExerciseImages.stabilityImage06;
        exercise14Video = StringConstants.stabilityVideo06;
        exercise15Title = getResources().getString(R.string.est_63);
        exercise15Desc = getResources().getString(R.string.Desc_est_63);
        exercise15Gif = ExerciseImages.stabilityImage63;
        exercise15Video = StringConstants.stabilityVideo63;
        TextView texto01 = findViewById(R.id.text01);
        texto01.setText(exercise1Title);
        TextView texto02 = findViewById(R.id.text02);
        texto02.setText(exercise2Title);
        TextView texto03 = findViewById(R.id.text03);
        texto03.setText(exercise3Title);
        TextView texto04 = findViewById(R.id.text04);
        texto04.setText(exercise4Title);
        TextView texto05 = findViewById(R.id.text05);
        texto05.setText(exercise5Title);
        TextView texto06 = findViewById(R.id.text06);
        texto06.setText(exercise6Title);
        TextView texto07 = findViewById(R.id.text07);
        texto07.setText(exercise7Title);
        TextView texto08 = findViewById(R.id.text08);
        texto08.setText(exercise8Title);
        TextView texto09 = findViewById(R.id.text09);
        texto09.setText(exercise9Title);
        TextView texto10 = findViewById(R.id.text10);
        texto10.setText(exercise10Title);
        TextView texto11 = findViewById(R.id.text11);
        texto11.setText(exercise11Title);
        TextView texto12 = findViewById(R.id.text12);
        texto12.setText(exercise12Title);
        TextView texto13 = findViewById(R.id.text13);
        texto13.setText(exercise13Title);
        TextView texto14 = findViewById(R.id.text14);
        texto14.setText(exercise14Title);
        TextView texto15 = findViewById(R.id.text15);
        texto15.setText(exercise15Title);
        // Glide loads each slot's gif value into its row and ties the request to this activity's
        // lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exercise1Gif)
                .into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gifImageView15);
        // Every row shows the same exerciseSeconds text; no row has its own duration here.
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
        // These rows are only used to attach the click listeners below.
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayout09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);
        // Opening an exercise sets both flags, so a running countdown cancels itself on its next
        // tick. It does not resume when the user returns; the resume button restarts it.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Passes slot 1's four values under the keys titulo, desc, gif and video; every other row
        // does the same with its own slot.
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                // The new screen starts while both flags are set, so onPause does not schedule an
                // automatic restart for the countdown stopped by this tap.
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise1Title);
                intent1.putExtra("desc", exercise1Desc);
                intent1.putExtra("gif", exercise1Gif);
                intent1.putExtra("video", exercise1Video);
                startActivity(intent1);
            }
        });
        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise2Title);
                intent1.putExtra("desc", exercise2Desc);
                intent1.putExtra("gif", exercise2Gif);
                intent1.putExtra("video", exercise2Video);
                startActivity(intent1);
            }
        });
        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise3Title);
                intent1.putExtra("desc", exercise3Desc);
                intent1.putExtra("gif", exercise3Gif);
                intent1.putExtra("video", exercise3Video);
                startActivity(intent1);
            }
        });
        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise4Title);
                intent1.putExtra("desc", exercise4Desc);
                intent1.putExtra("gif", exercise4Gif);
                intent1.putExtra("video", exercise4Video);
                startActivity(intent1);
            }
        });
        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise5Title);
                intent1.putExtra("desc", exercise5Desc);
                intent1.putExtra("gif", exercise5Gif);
                intent1.putExtra("video", exercise5Video);
                startActivity(intent1);
            }
        });
        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise6Title);
                intent1.putExtra("desc", exercise6Desc);
                intent1.putExtra("gif", exercise6Gif);
                intent1.putExtra("video", exercise6Video);
                startActivity(intent1);
            }
        });
        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise7Title);
                intent1.putExtra("desc", exercise7Desc);
                intent1.putExtra("gif", exercise7Gif);
                intent1.putExtra("video", exercise7Video);
                startActivity(intent1);
            }
        });
        linearLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise8Title);
                intent1.putExtra("desc", exercise8Desc);
                intent1.putExtra("gif", exercise8Gif);
                intent1.putExtra("video", exercise8Video);
                startActivity(intent1);
            }
        });
        linearLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise9Title);
                intent1.putExtra("desc", exercise9Desc);
                intent1.putExtra("gif", exercise9Gif);
                intent1.putExtra("video", exercise9Video);
                startActivity(intent1);
            }
        });
        linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise10Title);
                intent1.putExtra("desc", exercise10Desc);
                intent1.putExtra("gif", exercise10Gif);
                intent1.putExtra("video", exercise10Video);
                startActivity(intent1);
            }
        });
        linearLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise11Title);
                intent1.putExtra("desc", exercise11Desc);
                intent1.putExtra("gif", exercise11Gif);
                intent1.putExtra("video", exercise11Video);
                startActivity(intent1);
            }
        });
        linearLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise12Title);
                intent1.putExtra("desc", exercise12Desc);
                intent1.putExtra("gif", exercise12Gif);
                intent1.putExtra("video", exercise12Video);
                startActivity(intent1);
            }
        });
        linearLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise13Title);
                intent1.putExtra("desc", exercise13Desc);
                intent1.putExtra("gif", exercise13Gif);
                intent1.putExtra("video", exercise13Video);
                startActivity(intent1);
            }
        });
        linearLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise14Title);
                intent1.putExtra("desc", exercise14Desc);
                intent1.putExtra("gif", exercise14Gif);
                intent1.putExtra("video", exercise14Video);
                startActivity(intent1);
            }
        });
        // The last row uses slot 15, whose values equal slot 5's, so it opens the same detail
        // content as row 5.
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                finished = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exercise15Title);
                intent1.putExtra("desc", exercise15Desc);
                intent1.putExtra("gif", exercise15Gif);
                intent1.putExtra("video", exercise15Video);
                startActivity(intent1);
            }
        });
        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation draws the bar mirrored, so it fills from the opposite side as
        // progress drops toward zero.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);
        speech = new TextToSpeaker();
        speech.init(this);
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog does not touch the flags, so a running countdown keeps going
                // behind it.
                new MenuDialog(WaEnt07.this);
            }
        });
        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set, which still stops the countdown on its next tick and
                // keeps onPause from scheduling a restart; after returning from settings the user
                // presses resume to continue.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });
        // Assigned here after the listeners are attached, but before any of them can run, since
        // clicks are delivered only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // The countdown stays stopped after the dialog is dismissed, because dismissing it
                // does not clear interrupted.
                new InfoDialog(WaEnt07.this);
            }
        });
        ImageView resumeButton = findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both flags and continues from the stored remaining time; it is also the
                // only button that starts the first countdown.
                startCountdown();
            }
        });
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken even when no countdown is running, because the flag
                // check happens on the countdown's next tick, not here.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speech.speak(textToSpeak);
                }
                interrupted = true;
            }
        });
        // The launch intent is handed to onNewIntent; this class defines none of its own, so only
        // the inherited handling runs.
        onNewIntent(getIntent());
    }
    /**
     * Built only for its side effect: the constructor sets up, fills and shows a bottom-anchored
     * dialog. It is an inner class, so it reads the static routine fields set by onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog layout's own background show, and
            // the width matches the screen while the height wraps the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleResId, descResId and coachResId are resource ids, while the two time values are
            // plain strings, so both setText overloads are used.
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            // The OK button only dismisses the dialog; setCancelable(true) also lets back close
            // it.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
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
        // adView stays null until the posted loadBannerAd runs, so an activity closed before then
        // has no banner to destroy.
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
        if (countdown != null && !(interrupted || finished)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown so a later resume cannot start a second
        // countdown from the same pause.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
