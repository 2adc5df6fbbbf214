/*
 * Shows one bosu routine's preview screen: fifteen exercise tiles and a ten-second start countdown
 * that leads into ActFrags. onCreate reads the chosen duration and level from the "Workout"
 * preferences into public static fields, fills the tiles, wires every button, and defers the
 * banner ad until the container has been laid out. startCountdown drives the timer. The shared
 * flags countdownPaused and countdownAborted are set by the buttons, the tiles and back, and each
 * tick checks them to stop the timer. countdownRemainingMillis carries the time left, so a later
 * start resumes from there. onPause and onResume cancel and restart a countdown that is running
 * unflagged, and InfoDialog reads the same static fields to summarise the routine.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Activity for one routine's preview; its static routine fields are reassigned each time onCreate
 * runs, so InfoDialog and the countdown read whatever the most recently created instance stored.
 */
public class M1_7Act extends AppCompatActivity {

    /**
     * Assigned in onCreate just before the duration and level branches; no other method reads it.
     */
    SharedPreferences workoutPreferences;

    /**
     * timerText shows the whole seconds left, while timerLabel holds the start text until the
     * first tick clears it.
     */
    private TextView timerText;
    private TextView timerLabel;

    /**
     * Filled with the tenths of a second left on each tick and set to 0 when the countdown
     * finishes.
     */
    private ProgressBar progressBar;

    /**
     * Default preferences whose "pito" and "voz" booleans, both defaulting to true, switch the
     * alert sound and the spoken cues; assigned in onCreate, which returns before any click
     * handler that reads it can run.
     */
    private SharedPreferences defaultPreferences;

    /**
     * Holds the banner; it is hidden for subscribers, and its laid-out width sizes the ad.
     */
    private FrameLayout adContainer;

    /**
     * Created in loadBannerAd, so it stays null until the posted runnable runs; that is why
     * onPause, onResume and onDestroy check it first.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. A container
     * that reports 0 width, as before layout or while GONE, falls back to the screen width; for
     * example 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize createAdSize() {

        Display display = this.getWindowManager().getDefaultDisplay();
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
     * Subscription flags live in their own private preferences file; both checks below read a
     * boolean from it with false as the default, so a missing key counts as not subscribed.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1",0);
    }

    public boolean isPrefEnabled(String preferenceHero) {
        return getAppPreferences().getBoolean(preferenceHero, false);
    }

    public boolean isPrefSet(String prferenceName) {
        return getAppPreferences().getBoolean(prferenceName, false);
    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held, so repeated
     * calls leave a single banner. The size has to be set before loadAd, and createAdSize needs
     * adContainer to have been found already.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Created and initialised in onCreate; startCountdown, onFinish and the pause button speak
     * through it.
     */
    private TextToSpeaker speech=null;

    /**
     * Set by the pause, edit, info and tile handlers; startCountdown clears it again, together
     * with countdownAborted.
     */
    private boolean countdownPaused = false;

    /**
     * Set by back and by the exercise tiles; besides stopping the ticks, it makes onFinish skip
     * the sound, speech and navigation.
     */
    private boolean countdownAborted = false;

    /**
     * Time left, starting at 10 s; each tick overwrites it, so a new countdown after a pause
     * resumes from the last tick instead of from 10 s.
     */
    private long countdownRemainingMillis = 10000;
    /**
     * The current timer; startCountdown cancels it and replaces it with a new one on every call.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when a countdown was running unflagged, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Clears both flags and cancels any earlier timer so two never run together. It then starts a
     * new one from countdownRemainingMillis with 100 ms ticks and speaks the start cue if "voz" is
     * on. Pressing continue twice therefore restarts from the stored time instead of stacking
     * timers.
     */
    private void startCountdown(){

        this.countdownPaused = false;

        this.countdownAborted = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(countdownRemainingMillis,100) {
            @Override
            public void onFinish() {
                // A flagged timer can still reach its end, so the flags are checked again here;
                // this keeps a paused or exited screen from navigating away.
                if (countdownPaused || countdownAborted) return;

                if (defaultPreferences.getBoolean("pito", true)) {AlertSound.playAlert(getApplicationContext());}

                // The spoken name is exercise1Title, the routine's first slot.
                if (defaultPreferences.getBoolean("voz", true)) {speech.speak(exercise1Title);}

                progressBar.setProgress(0);

                // No extras are put on this intent.
                Intent nextScreen = new Intent(M1_7Act.this, ActFrags.class);

                startActivity(nextScreen);

                // Zero animations make the switch immediate. finishAffinity then closes this
                // activity and those below it in the task that share its affinity, so back from
                // ActFrags does not return here.
                overridePendingTransition(0, 0);

                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // A pause or abort is seen on the next tick or in onFinish, so the countdown stops
                // up to 100 ms after the flag is set. That tick does not store its time, so a
                // resume repeats at most one tick.
                if (countdownPaused || countdownAborted) {
                    cancel();
                }else {
                    // Example: with 7350 ms left the text shows "7" and the progress is set to 73;
                    // the starting 10000 ms maps to 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1_000));
                    timerLabel.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));

                    countdownRemainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        if (defaultPreferences.getBoolean("voz", true)) {
            String START=getResources().getString(R.string.start2);
            speech.speak(START);
        }

    }

    /**
     * Sets countdownAborted before finishing, so a timer still running cannot navigate when it
     * ends. It then opens M1Act as a new activity instead of relying on the back stack. The close
     * button also routes here.
     */
    @Override
    public void onBackPressed() {

        this.countdownAborted = true;

        Intent nextScreen = new Intent(this, M1Act.class);

        finish();

        startActivity(nextScreen);
    }

    /**
     * Routine-wide resource IDs set in onCreate and read by InfoDialog; being static, they keep
     * the values of the last routine that set them.
     */
    public static int
            routineImageRes, routineTitleRes, routineDescriptionRes,
            routineLevelRes;

    /**
     * Work and rest lengths held as display strings, chosen from the duration and level keys; the
     * code only shows them and never parses them.
     */
    public static String
            exerciseSeconds, restSeconds;

    /**
     * Fifteen slots, each with a title, a description, a GIF address and a video address; tapping
     * a tile sends that slot's four values to DetailActCls.
     */
    public static String
            exercise1Title, exercise1Description, exercise1GifUrl, exercise1VideoUrl,
            exercise2Title, exercise2Description, exercise2GifUrl, exercise2VideoUrl,
            exercise3Title, exercise3Description, exercise3GifUrl, exercise3VideoUrl,
            exercise4Title, exercise4Description, exercise4GifUrl, exercise4VideoUrl,
            exercise5Title, exercise5Description, exercise5GifUrl, exercise5VideoUrl,
            exercise6Title, exercise6Description, exercise6GifUrl, exercise6VideoUrl,
            exercise7Title, exercise7Description, exercise7GifUrl, exercise7VideoUrl,
            exercise8Title, exercise8Description, exercise8GifUrl, exercise8VideoUrl,
            exercise9Title, exercise9Description, exercise9GifUrl, exercise9VideoUrl,
            exercise10Title, exercise10Description, exercise10GifUrl, exercise10VideoUrl,
            exercise11Title, exercise11Description, exercise11GifUrl, exercise11VideoUrl,
            exercise12Title, exercise12Description, exercise12GifUrl, exercise12VideoUrl,
            exercise13Title, exercise13Description, exercise13GifUrl, exercise13VideoUrl,
            exercise14Title, exercise14Description, exercise14GifUrl, exercise14VideoUrl,
            exercise15Title, exercise15Description, exercise15GifUrl, exercise15VideoUrl;

    /**
     * Sets up in order: ads, routine selection, views, then listeners. defaultPreferences and
     * speech are assigned before onCreate returns, so no click can reach startCountdown before
     * they exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        String tag = "MyActivity";
        String message = "Google Mobile Ads SDK Version: " + MobileAds.getVersion();
        Log.d(tag, message);

            // The completion callback is empty; the banner load is posted separately and does not
            // wait for initialisation.
            MobileAds.initialize(
                    this,
                    new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {}
                    });

            // Requests from devices on this list get test ads; the configuration covers later
            // requests, including the posted banner load.
            List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIds)
                            .build();
            MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription keys being true hides the banner container.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after the current layout pass, so adContainer.getWidth
        // returns a measured width. The post is queued whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

            // This file holds the chosen duration and level keys read below.
            this.workoutPreferences = getSharedPreferences("Workout",Context.MODE_PRIVATE);

            // Each key is read once into a one-element array, and only element 0 is used.
            boolean[]is15=new boolean[]{workoutPreferences.getBoolean("15min",false)};
            boolean[]is20=new boolean[]{workoutPreferences.getBoolean("20min",false)};
            boolean[]is25=new boolean[]{workoutPreferences.getBoolean("25min",false)};

            boolean[]is1=new boolean[]{workoutPreferences.getBoolean("level1",false)};
            boolean[]is2=new boolean[]{workoutPreferences.getBoolean("level2",false)};
            boolean[]is3=new boolean[]{workoutPreferences.getBoolean("level3",false)};

            // Durations are tested in the order 15, 20, 25 and the first true one wins; levels
            // follow the same rule in the order 1, 2, 3. If no key is true, the static fields keep
            // whatever values they already held.
            if(is15[0]==true){

                // At 15 min every level's work plus rest is 60 s (20+40, 25+35, 30+30), and 15
                // slots × 60 s = 900 s, the chosen length.
                routineDescriptionRes=R.string.Desc_PorMusculo_15;

                    if(is1[0]==true){
                        routineLevelRes=R.string.levelFacil;
                        exerciseSeconds="20";
                        restSeconds="40";
                    }else if(is2[0]==true){
                        routineLevelRes=R.string.levelMedio;
                        exerciseSeconds="25";
                        restSeconds="35";
                    }else if(is3[0]==true){
                        routineLevelRes=R.string.levelDificil;
                        exerciseSeconds="30";
                        restSeconds="30";
                    }

            }else if(is20[0]==true){

                // At 20 min every level's pair sums to 80 s (30+50, 35+45, 40+40), and 15 × 80 s =
                // 1200 s.
                routineDescriptionRes=R.string.Desc_PorMusculo_20;

                    if(is1[0]==true){
                        routineLevelRes=R.string.levelFacil;
                        exerciseSeconds="30";
                        restSeconds="50";
                    }else if(is2[0]==true){
                        routineLevelRes=R.string.levelMedio;
                        exerciseSeconds="35";
                        restSeconds="45";
                    }else if(is3[0]==true){
                        routineLevelRes=R.string.levelDificil;
                        exerciseSeconds="40";
                        restSeconds="40";
                    }

            }else if(is25[0]==true){

                // At 25 min every level's pair sums to 100 s (35+65, 40+60, 45+55), and 15 × 100 s
                // = 1500 s.
                routineDescriptionRes=R.string.Desc_PorMusculo_25;

                    if(is1[0]==true){
                        routineLevelRes=R.string.levelFacil;
                        exerciseSeconds="35";
                        restSeconds="65";
                    }else if(is2[0]==true){
                        routineLevelRes=R.string.levelMedio;
                        exerciseSeconds="40";
                        restSeconds="60";
                    }else if(is3[0]==true){
                        routineLevelRes=R.string.levelDificil;
                        exerciseSeconds="45";
                        restSeconds="55";
                    }

            }

        // The image and title are the same for every duration and level; only the description,
        // level and times vary.
        routineImageRes=R.drawable.hiit_06;

        routineTitleRes=R.string.musculo_1;

        ImageView imageRoutine = findViewById(R.id.image);
        imageRoutine.setImageResource(routineImageRes);

        TextView titleRoutine = findViewById(R.id.titulo);
        titleRoutine.setText(routineTitleRes);

        TextView descRoutine = findViewById(R.id.desc);
        descRoutine.setText(routineDescriptionRes);

        TextView typeRoutine = findViewById(R.id.level);
        typeRoutine.setText(routineLevelRes);

            // The slots cycle through four exercise keys in the order 29, 30, 31, 66, so slot n
            // uses entry (n − 1) mod 4; for example slot 15 uses entry 2, the 31 set. Each
            // description reuses its title string.
            exercise1Title=getResources().getString(R.string.bosu_29);
            exercise1Description=getResources().getString(R.string.bosu_29);
            exercise1GifUrl= ExerciseImages.bosuImage29;
            exercise1VideoUrl=StringConstants.bosuVideo29;

            exercise2Title=getResources().getString(R.string.bosu_30);
            exercise2Description=getResources().getString(R.string.bosu_30);
            exercise2GifUrl=ExerciseImages.bosuImage30;
            exercise2VideoUrl=StringConstants.bosuVideo30;

            exercise3Title=getResources().getString(R.string.bosu_31);
            exercise3Description=getResources().getString(R.string.bosu_31);
            exercise3GifUrl=ExerciseImages.bosuImage31;
            exercise3VideoUrl=StringConstants.bosuVideo31;

            exercise4Title=getResources().getString(R.string.bosu_66);
            exercise4Description=getResources().getString(R.string.bosu_66);
            exercise4GifUrl=ExerciseImages.bosuImage66;
            exercise4VideoUrl=StringConstants.bosuVideo66;

            exercise5Title=getResources().getString(R.string.bosu_29);
            exercise5Description=getResources().getString(R.string.bosu_29);
            exercise5GifUrl=ExerciseImages.bosuImage29;
            exercise5VideoUrl=StringConstants.bosuVideo29;

            exercise6Title=getResources().getString(R.string.bosu_30);
            exercise6Description=getResources().getString(R.string.bosu_30);
            exercise6GifUrl=ExerciseImages.bosuImage30;
            exercise6VideoUrl=StringConstants.bosuVideo30;

            exercise7Title=getResources().getString(R.string.bosu_31);
            exercise7Description=getResources().getString(R.string.bosu_31);
            exercise7GifUrl=ExerciseImages.bosuImage31;
            exercise7VideoUrl=StringConstants.bosuVideo31;

            exercise8Title=getResources().getString(R.string.bosu_66);
            exercise8Description=getResources().getString(R.string.bosu_66);
            exercise8GifUrl=ExerciseImages.bosuImage66;
            exercise8VideoUrl=StringConstants.bosuVideo66;

            exercise9Title=getResources().getString(R.string.bosu_29);
            exercise9Description=getResources().getString(R.string.bosu_29);
            exercise9GifUrl=ExerciseImages.bosuImage29;
            exercise9VideoUrl=StringConstants.bosuVideo29;

            exercise10Title=getResources().getString(R.string.bosu_30);
            exercise10Description=getResources().getString(R.string.bosu_30);
            exercise10GifUrl=ExerciseImages.bosuImage30;
            exercise10VideoUrl=StringConstants.bosuVideo30;

            exercise11Title=getResources().getString(R.string.bosu_31);
            exercise11Description=getResources().getString(R.string.bosu_31);
            exercise11GifUrl=ExerciseImages.bosuImage31;
            exercise11VideoUrl=StringConstants.bosuVideo31;

            exercise12Title=getResources().getString(R.string.bosu_66);
            exercise12Description=getResources().getString(R.string.bosu_66);
            exercise12GifUrl=ExerciseImages.bosuImage66;
            exercise12VideoUrl=StringConstants.bosuVideo66;

            exercise13Title=getResources().getString(R.string.bosu_29);
            exercise13Description=getResources().getString(R.string.bosu_29);
            exercise13GifUrl=ExerciseImages.bosuImage29;
            exercise13VideoUrl=StringConstants.bosuVideo29;

            exercise14Title=getResources().getString(R.string.bosu_30);
            exercise14Description=getResources().getString(R.string.bosu_30);
            exercise14GifUrl=ExerciseImages.bosuImage30;
            exercise14VideoUrl=StringConstants.bosuVideo30;

            exercise15Title=getResources().getString(R.string.bosu_31);
            exercise15Description=getResources().getString(R.string.bosu_31);
            exercise15GifUrl=ExerciseImages.bosuImage31;
            exercise15VideoUrl=StringConstants.bosuVideo31;

        // The layout has to supply text01–text15, gif01–gif15, secs01–secs15 and
        // layoutEjer01–layoutEjer15; each slot's title fills its own text view.
        TextView text01=findViewById(R.id.text01);
        text01.setText(exercise1Title);

        TextView text02=findViewById(R.id.text02);
        text02.setText(exercise2Title);

        TextView text03=findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04=findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05=findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06=findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07=findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08=findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09=findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10=findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11=findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12=findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13=findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14=findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15=findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Glide loads each GIF address into its view, with the request tied to this activity's
        // lifecycle.
        GifImageView gifView01=findViewById(R.id.gif01);
        Glide.with(this).load(exercise1GifUrl).into(gifView01);

        GifImageView gifView02=findViewById(R.id.gif02);
        Glide.with(this).load(exercise2GifUrl).into(gifView02);

        GifImageView gifView03=findViewById(R.id.gif03);
        Glide.with(this).load(exercise3GifUrl).into(gifView03);

        GifImageView gifView04=findViewById(R.id.gif04);
        Glide.with(this).load(exercise4GifUrl).into(gifView04);

        GifImageView gifView05=findViewById(R.id.gif05);
        Glide.with(this).load(exercise5GifUrl).into(gifView05);

        GifImageView gifView06=findViewById(R.id.gif06);
        Glide.with(this).load(exercise6GifUrl).into(gifView06);

        GifImageView gifView07=findViewById(R.id.gif07);
        Glide.with(this).load(exercise7GifUrl).into(gifView07);

        GifImageView gifView08=findViewById(R.id.gif08);
        Glide.with(this).load(exercise8GifUrl).into(gifView08);

        GifImageView gifView09=findViewById(R.id.gif09);
        Glide.with(this).load(exercise9GifUrl).into(gifView09);

        GifImageView gifView10=findViewById(R.id.gif10);
        Glide.with(this).load(exercise10GifUrl).into(gifView10);

        GifImageView gifView11=findViewById(R.id.gif11);
        Glide.with(this).load(exercise11GifUrl).into(gifView11);

        GifImageView gifView12=findViewById(R.id.gif12);
        Glide.with(this).load(exercise12GifUrl).into(gifView12);

        GifImageView gifView13=findViewById(R.id.gif13);
        Glide.with(this).load(exercise13GifUrl).into(gifView13);

        GifImageView gifView14=findViewById(R.id.gif14);
        Glide.with(this).load(exercise14GifUrl).into(gifView14);

        GifImageView gifView15=findViewById(R.id.gif15);
        Glide.with(this).load(exercise15GifUrl).into(gifView15);

        // Every slot shows the same work length, because exerciseSeconds is one value for the
        // whole routine.
        TextView secs01=findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);

        TextView secs02=findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);

        TextView secs03=findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);

        TextView secs04=findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);

        TextView secs05=findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);

        TextView secs06=findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);

        TextView secs07=findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);

        TextView secs08=findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);

        TextView secs09=findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);

        TextView secs10=findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11=findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12=findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13=findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14=findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15=findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // Each row is the tap target that opens its slot's detail screen.
        LinearLayout layoutEjer01=findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02=findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03=findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04=findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05=findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06=findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07=findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08=findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09=findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10=findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11=findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12=findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13=findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14=findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15=findViewById(R.id.layoutEjer15);

        // Tapping a tile sets both flags. A running countdown then stops on its next tick, onPause
        // does not schedule a restart, and the user resumes with the continue button after
        // returning. The slot's values travel under the keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Description);
                intent.putExtra("gif", exercise1GifUrl);
                intent.putExtra("video", exercise1VideoUrl);
                startActivity(intent);
            }
        });

        // Same handler as slot 1; each later tile differs only in which slot's four values it
        // sends.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Description);
                intent.putExtra("gif", exercise2GifUrl);
                intent.putExtra("video", exercise2VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Description);
                intent.putExtra("gif", exercise3GifUrl);
                intent.putExtra("video", exercise3VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Description);
                intent.putExtra("gif", exercise4GifUrl);
                intent.putExtra("video", exercise4VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Description);
                intent.putExtra("gif", exercise5GifUrl);
                intent.putExtra("video", exercise5VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Description);
                intent.putExtra("gif", exercise6GifUrl);
                intent.putExtra("video", exercise6VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Description);
                intent.putExtra("gif", exercise7GifUrl);
                intent.putExtra("video", exercise7VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Description);
                intent.putExtra("gif", exercise8GifUrl);
                intent.putExtra("video", exercise8VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Description);
                intent.putExtra("gif", exercise9GifUrl);
                intent.putExtra("video", exercise9VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10GifUrl);
                intent.putExtra("video", exercise10VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11GifUrl);
                intent.putExtra("video", exercise11VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12GifUrl);
                intent.putExtra("video", exercise12VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13GifUrl);
                intent.putExtra("video", exercise13VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14GifUrl);
                intent.putExtra("video", exercise14VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                countdownAborted = true;
                Intent intent = new Intent(M1_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15GifUrl);
                intent.putExtra("video", exercise15VideoUrl);
                startActivity(intent);
            }
        });

        // Rotated a half turn, so the bar is drawn mirrored; its fill level comes only from onTick
        // and onFinish.
        progressBar = findViewById(R.id.progressBar);

        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        timerLabel = findViewById(R.id.timer2);

        // Stays until the first tick replaces it with an empty string.
        timerLabel.setText(R.string.start);

        // Initialised with this activity before any handler or tick can call speak.
        speech=new TextToSpeaker();

        speech.init(this);

        ImageView buttonSalir=findViewById(R.id.buttonClose);

        // The close button reuses onBackPressed, so both ways out set countdownAborted and return
        // to M1Act.
        buttonSalir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {onBackPressed();}
        });

        ImageView buttonMenu=findViewById(R.id.buttonMenu);

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            // Opening the menu leaves both flags untouched, so a running countdown keeps going
            // behind it.
            public void onClick(View v) {new MenuDialog(M1_7Act.this);}
        });

        ImageView buttonEditar=findViewById(R.id.buttonEditar);

        // Only countdownPaused is set. When the settings screen covers this one, onPause sees a
        // flagged state and does not schedule a restart, so the user continues by hand.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countdownPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Must be assigned before any handler runs startCountdown, which reads it on start and in
        // onFinish.
        defaultPreferences= PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo=findViewById(R.id.buttonInfo);

        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pauses the countdown, then shows the routine summary built by InfoDialog.
                countdownPaused = true;
                new InfoDialog(M1_7Act.this);
            }
        });

        ImageView continuar=findViewById(R.id.continuar);

        continuar.setOnClickListener(new View.OnClickListener() {
            // Resumes from countdownRemainingMillis: 10 s on first use, or the last tick's value
            // after a pause.
            public void onClick(View v) {startCountdown();}
        });

        ImageView pausa=findViewById(R.id.pausa);

        pausa.setOnClickListener(new View.OnClickListener() {
            // The spoken cue comes first if "voz" is on. The flag then stops the timer on its next
            // tick, and countdownRemainingMillis keeps the last stored time for continue.
            public void onClick(View v) {
                if (defaultPreferences.getBoolean("voz", true)) {
                    String PAUSE=getResources().getString(R.string.sn_pause);
                    speech.speak(PAUSE);
                }
                countdownPaused = true;
            }
        });

        // Hands the launching intent to onNewIntent.
        onNewIntent(getIntent());
    }

    /**
     * Releases the banner before the activity itself is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner while the screen is covered; the countdown check below depends on the
     * flags as they stand when this runs.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(countdownPaused || countdownAborted)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super runs first. restartOnResume is cleared before startCountdown, so one pause and resume
     * pair starts the timer only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The constructor builds and shows the routine summary dialog, and callers keep no reference
     * to it. It reads the static routine fields, so it shows what onCreate stored, and OK or
     * cancelling dismisses it.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);

            // A transparent window background lets the layout's own shape show; full width, bottom
            // gravity and a custom animation follow.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // Changes the window attributes in place before show, so the animation applies when
            // the dialog first appears.
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescriptionRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Work and rest lengths come from the same static strings shown on the tiles and
            // chosen in onCreate.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach line is a fixed resource, the same for every duration and level.
            textCoach.setText(R.string.bosu);

            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
