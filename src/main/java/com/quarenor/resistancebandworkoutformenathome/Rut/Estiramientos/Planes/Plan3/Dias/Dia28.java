/*
 * Shows day 28 of a stretching plan as a list of fifteen stretches, and runs a short start
 * countdown that hands off to the exercise player. onCreate fills the public static exercise
 * fields and binds them to the rows and to StretchRoutine. It also hides the banner container when
 * a purchase flag is stored, and wires the buttons. The continue button calls oneshotTimer, whose
 * countdown updates the progress bar and text on each tick; when it finishes, it plays the enabled
 * cues and starts ActFrags. Every handler shares the flags navegando and salirVoluntario: either
 * one makes the next tick cancel the countdown and stops onPause from scheduling a restart, and
 * only oneshotTimer clears them.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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

import androidx.appcompat.app.AppCompatActivity;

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
 * Activity for one plan day. Its static fields are the shared record of the day, filled in
 * onCreate and read afterwards by the row click handlers, by InfoDialog and by the arrays handed
 * to StretchRoutine.
 */
public class Dia28 extends AppCompatActivity {

    // Sonido - speaker
    private TextToSpeaker speechHelper = null;

        /**
         * Set true when the user leaves through an exercise row, the settings button or the info
         * button, or presses pause. While it is true, each tick cancels the countdown, onFinish
         * does nothing, and onPause leaves restartOnResume unset.
         */
        private boolean navegando = false;
        /**
         * Set by back navigation and by the exercise rows. It affects the countdown the same way
         * as navegando, and oneshotTimer resets both flags to false before each start.
         */
        private boolean salirVoluntario = false;
        /**
         * Per-exercise GIF source, video, title and description. Because they are public and
         * static, they outlive this instance, and each onCreate overwrites them with this day's
         * values before any row or dialog reads them.
         */
        public static String exercise01Gif, exercise01Video, exercise01Title, exercise01Desc;
        public static String exercise02Gif, exercise02Video, exercise02Title, exercise02Desc;
        public static String exercise03Gif, exercise03Video, exercise03Title, exercise03Desc;
        public static String exercise04Gif, exercise04Video, exercise04Title, exercise04Desc;
        public static String exercise05Gif, exercise05Video, exercise05Title, exercise05Desc;
        public static String exercise06Gif, exercise06Video, exercise06Title, exercise06Desc;
        public static String exercise07Gif, exercise07Video, exercise07Title, exercise07Desc;
        public static String exercise08Gif, exercise08Video, exercise08Title, exercise08Desc;
        public static String exercise09Gif, exercise09Video, exercise09Title, exercise09Desc;
        public static String exercise10Gif, exercise10Video, exercise10Title, exercise10Desc;
        public static String exercise11Gif, exercise11Video, exercise11Title, exercise11Desc;
        public static String exercise12Gif, exercise12Video, exercise12Title, exercise12Desc;
        public static String exercise13Gif, exercise13Video, exercise13Title, exercise13Desc;
        public static String exercise14Gif, exercise14Video, exercise14Title, exercise14Desc;
        public static String exercise15Gif, exercise15Video, exercise15Title, exercise15Desc;
        /**
         * Held as strings because every use either sets them as TextView text or passes them to
         * StretchRoutine. onCreate sets them to "30", "28" and "15".
         */
        public static String exerciseSeconds, dayNumber, restSeconds;
        /**
         * These hold resource ids, not text. InfoDialog resolves them through setText(int) when it
         * is shown, so they must be assigned in onCreate before the info button can be pressed.
         */
        public static int headerImageRes, headerTitleRes, headerDescRes, coachDescRes, dayTitleRes, plansTitleRes;
        /**
         * Milliseconds the start countdown runs for. onTick overwrites it with the remaining time,
         * so a later oneshotTimer call continues from the last tick instead of from 10 seconds.
         * For example, a countdown stopped at 6,300 ms left restarts as a 6,300 ms countdown.
         */
        private long timerTimeLeftMS = 10000;
        /**
         * The current countdown. oneshotTimer cancels the previous one before replacing it, so a
         * restart does not leave an older instance ticking.
         */
        private TickCountdown countdown;
        /**
         * Set only by onPause when it stops a countdown that no flag had stopped. onResume
         * consumes it and clears it before restarting, so each pause causes at most one restart.
         */
        private boolean restartOnResume = false;
        private TextView rtimerTextView;
        private ProgressBar progressBar;
        private TextView rest_timer_Val;

        /**
         * Default preferences holding the "pito" key, which gates the alert sound, and the "voz"
         * key, which gates speech. Assigned in onCreate before any click handler or countdown can
         * read it.
         */
        private SharedPreferences prefs;

        /**
         * Created anew by each loadBanner call and released in onDestroy. It is null until the
         * posted loadBanner runs, which is why each lifecycle method checks it first.
         */
        private AdView mAdView;
        private FrameLayout adContainerView;

        /**
         * Returns an anchored adaptive banner size for the current orientation. Its width is the
         * container width converted from pixels to density-independent pixels.
         */
        private AdSize getAdSize() {
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // Zero when the container has not yet been laid out, which includes the case where
            // onCreate made it GONE.
            float adWidthPixels = adContainerView.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Dividing pixels by density gives dp, and the int cast truncates. For example, a 1080
            // px width at density 2.75 gives 392.7, which becomes 392.
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        /**
         * Opens the "MyPrf2023_1" preferences file in mode 0 (private to the app). Both flag
         * readers use this file.
         */
        private SharedPreferences getSharedPreferencesInitialPass() {
            // The subscription flags are read from this file, not from the default preferences used
            // for sound and voice.
            SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", 0);
            return prefs;
        }

        /**
         * Puts a new banner into the container, sizes it through getAdSize and requests an ad.
         * onCreate posts this call so it runs after the container has had a layout pass and its
         * width is known.
         */
        private void loadBanner() {
            mAdView = new AdView(this);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Clearing the container first keeps it to a single AdView if this runs more than
            // once.
            adContainerView.removeAllViews();
            adContainerView.addView(mAdView);
            AdSize adSize = getAdSize();
            mAdView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        /**
         * Starts or restarts the start countdown from timerTimeLeftMS, ticking every 100 ms. It
         * clears both flags first, so a countdown stopped by pause or by visiting another screen
         * can be resumed from its saved time by pressing continue, or through onResume.
         */
        private void oneshotTimer(){
            navegando = false;
            salirVoluntario = false;
            if (countdown != null) countdown.cancel();
            countdown = new TickCountdown(timerTimeLeftMS, 100) {
            @Override
            public void onFinish() {
                // A flag set after the last tick means the user has moved on. In that case no cue
                // plays and the player is not opened.
                if(navegando || salirVoluntario) return;
                // Both switches default to true when the key has never been written, so a fresh
                // install hears the alert and the voice.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {

            // The spoken text is the first exercise's title, the same string shown in the first
            // row.
            String string = exercise01Title;


                    speechHelper.speak(string);
                }
                progressBar.setProgress(0);
                // Opens the exercise player with no transition animation. finishAffinity then
                // closes this activity and those below it in the task that share its affinity, so
                // going back from the player does not land on this screen.
                Intent i = new Intent(Dia28.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks the flags first. A set flag cancels the countdown from inside
                // its own tick, which is how pause and navigation stop it without holding a
                // separate reference.
                if(!navegando&&!salirVoluntario){
                // Shows whole seconds, truncated: 9,950 ms left shows "9", and the last 999 ms
                // show "0".
                rtimerTextView.setText(String.valueOf(millisUntilFinished /1000));
                // Clears the start text that onCreate placed in the second timer line.
                rest_timer_Val.setText("");
                // Progress counts tenths of a second to match the 100 ms tick: 10,000 ms gives
                // 100, and 6,300 ms gives 63.
                int segMin = (int) ((millisUntilFinished) / 100);
                progressBar.setProgress(segMin);
                // Saving the remaining time on every tick is what lets a later restart continue
                // from the same point.
                timerTimeLeftMS = millisUntilFinished;
                }else{cancel();}

            }
        };
            countdown.start();

            // The start prompt is spoken right after the countdown starts, on each call, so
            // restarts from onResume and continue presses repeat it.
            if (prefs.getBoolean("voz", true)) {
                String string = getResources().getString(R.string.start2);
                speechHelper.speak(string);
            }

        }
    /**
     * Both this and readFlagPref read a boolean from the "MyPrf2023_1" file and return false when
     * the key is absent. A device with no stored purchase therefore keeps the banner container
     * visible.
     */
    public boolean readBooleanPref(String key) {
        SharedPreferences prefs = getSharedPreferencesInitialPass();
        boolean prefValue = prefs.getBoolean(key, false);
        return prefValue;
    }
    public boolean readFlagPref(String flag) {
        SharedPreferences prefs = getSharedPreferencesInitialPass();
        boolean fp = prefs.getBoolean(flag, false);
        return fp;
    }



    /**
     * Marks a voluntary exit, so a running countdown cancels on its next tick and onPause does not
     * schedule a restart. It then closes this screen and opens Plan3Est.
     */
    @Override
    public void onBackPressed() {
        salirVoluntario = true;
        finish();
        startActivity(new Intent(Dia28.this, Plan3Est.class));
    }

    // oncreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Portrait is requested before the layout is inflated.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_clase_est_planes);

            Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            // The initialization callback is empty, so the banner load posted below does not wait
            // for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Ad requests from the listed device ids are served as test ads.
            List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);
        // Any one of the four stored purchase flags hides the banner container. It is shown only
        // when all four read false.
        if (readFlagPref(SubsActivity.PREF_SUB_MONTHLY) || readFlagPref(SubsActivity.PREF_SUB_YEARLY) || readFlagPref(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBanner until after the first layout pass. It runs whether or not the
        // container was hidden, and a hidden container falls back to the screen width in
        // getAdSize.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // These static values are read later by InfoDialog, so they are set before the info button
        // is wired.
        dayNumber = "28";
        dayTitleRes = R.string.dia28;
        headerTitleRes = R.string.est_warm_01;
        coachDescRes = R.string.est_plans_03_desc;
        headerDescRes = R.string.Desc_estiramientoa;
        plansTitleRes = R.string.est_plans_03;

        headerImageRes = R.drawable.est_plans_03;

        ImageView imageService = findViewById(R.id.image);
        imageService.setImageResource(headerImageRes);

            TextView textService = findViewById(R.id.titulo);
            textService.setText(headerTitleRes);

            TextView textService2 = findViewById(R.id.desc);
            textService2.setText(headerDescRes);

            TextView textService3 = findViewById(R.id.textDia);
            textService3.setText(dayNumber);

            exerciseSeconds = "30" ;
            restSeconds = "15";

            // The fifteen rows repeat six stretches: rows 7 to 12 repeat rows 1 to 6 in order, and
            // rows 13 to 15 repeat rows 4 to 6. Each row's title, description, GIF and video must
            // stay together when an entry is changed.
            exercise01Title = getResources().getString(R.string.z02);
            exercise01Desc = getResources().getString(R.string.Desc_z02);
            exercise01Gif = ExerciseImages.exerciseImage02;
            exercise01Video = StringConstants.exerciseVideo02;

            exercise02Title = getResources().getString(R.string.z03);
            exercise02Desc = getResources().getString(R.string.Desc_z03);
            exercise02Gif = ExerciseImages.exerciseImage03;
            exercise02Video = StringConstants.exerciseVideo03;

            exercise03Title = getResources().getString(R.string.z04);
            exercise03Desc = getResources().getString(R.string.Desc_z04);
            exercise03Gif = ExerciseImages.exerciseImage04;
            exercise03Video = StringConstants.exerciseVideo04;

            exercise04Title = getResources().getString(R.string.z78);
            exercise04Desc = getResources().getString(R.string.Desc_z78);
            exercise04Gif = ExerciseImages.exerciseImage78;
            exercise04Video = StringConstants.exerciseVideo78;

            exercise05Title = getResources().getString(R.string.z15);
            exercise05Desc = getResources().getString(R.string.Desc_z15);
            exercise05Gif = ExerciseImages.exerciseImage15;
            exercise05Video = StringConstants.exerciseVideo15;

            exercise06Title = getResources().getString(R.string.z33);
            exercise06Desc = getResources().getString(R.string.Desc_z33);
            exercise06Gif = ExerciseImages.exerciseImage33;
            exercise06Video = StringConstants.exerciseVideo33;

        exercise07Title = getResources().getString(R.string.z02);
        exercise07Desc = getResources().getString(R.string.Desc_z02);
        exercise07Gif = ExerciseImages.exerciseImage02;
        exercise07Video = StringConstants.exerciseVideo02;

        exercise08Title = getResources().getString(R.string.z03);
        exercise08Desc = getResources().getString(R.string.Desc_z03);
        exercise08Gif = ExerciseImages.exerciseImage03;
        exercise08Video = StringConstants.exerciseVideo03;

        exercise09Title = getResources().getString(R.string.z04);
        exercise09Desc = getResources().getString(R.string.Desc_z04);
        exercise09Gif = ExerciseImages.exerciseImage04;
        exercise09Video = StringConstants.exerciseVideo04;

        exercise10Title = getResources().getString(R.string.z78);
        exercise10Desc = getResources().getString(R.string.Desc_z78);
        exercise10Gif = ExerciseImages.exerciseImage78;
        exercise10Video = StringConstants.exerciseVideo78;

        exercise11Title = getResources().getString(R.string.z15);
        exercise11Desc = getResources().getString(R.string.Desc_z15);
        exercise11Gif = ExerciseImages.exerciseImage15;
        exercise11Video = StringConstants.exerciseVideo15;

        exercise12Title = getResources().getString(R.string.z33);
        exercise12Desc = getResources().getString(R.string.Desc_z33);
        exercise12Gif = ExerciseImages.exerciseImage33;
        exercise12Video = StringConstants.exerciseVideo33;

        exercise13Title = getResources().getString(R.string.z78);
        exercise13Desc = getResources().getString(R.string.Desc_z78);
        exercise13Gif = ExerciseImages.exerciseImage78;
        exercise13Video = StringConstants.exerciseVideo78;

        exercise14Title = getResources().getString(R.string.z15);
        exercise14Desc = getResources().getString(R.string.Desc_z15);
        exercise14Gif = ExerciseImages.exerciseImage15;
        exercise14Video = StringConstants.exerciseVideo15;

        exercise15Title = getResources().getString(R.string.z33);
        exercise15Desc = getResources().getString(R.string.Desc_z33);
        exercise15Gif = ExerciseImages.exerciseImage33;
        exercise15Video = StringConstants.exerciseVideo33;

            // Title
            TextView ejer01_Title = findViewById(R.id.text01);
            // Row views are matched by their two-digit suffix: text01, gif01, secs01 and
            // layoutEjer01 all belong to exercise 1.
            ejer01_Title.setText(exercise01Title);

        TextView ejer02_Title = findViewById(R.id.text02);
        ejer02_Title.setText(exercise02Title);

        TextView ejer03_Title = findViewById(R.id.text03);
        ejer03_Title.setText(exercise03Title);

        TextView ejer04_Title = findViewById(R.id.text04);
        ejer04_Title.setText(exercise04Title);

        TextView ejer05_Title = findViewById(R.id.text05);
        ejer05_Title.setText(exercise05Title);

        TextView ejer06_Title = findViewById(R.id.text06);
        ejer06_Title.setText(exercise06Title);

        TextView ejer07_Title = findViewById(R.id.text07);
        ejer07_Title.setText(exercise07Title);

        TextView ejer08_Title = findViewById(R.id.text08);
        ejer08_Title.setText(exercise08Title);

        TextView ejer09_Title = findViewById(R.id.text09);
        ejer09_Title.setText(exercise09Title);

        TextView ejer10_Title = findViewById(R.id.text10);
        ejer10_Title.setText(exercise10Title);

        TextView ejer11_Title = findViewById(R.id.text11);
        ejer11_Title.setText(exercise11Title);

        TextView ejer12_Title = findViewById(R.id.text12);
        ejer12_Title.setText(exercise12Title);

        TextView ejer13_Title = findViewById(R.id.text13);
        ejer13_Title.setText(exercise13Title);

        TextView ejer14_Title = findViewById(R.id.text14);
        ejer14_Title.setText(exercise14Title);

        TextView ejer15_Title = findViewById(R.id.text15);
        ejer15_Title.setText(exercise15Title);

            // GIF
            GifImageView exergif01 = findViewById(R.id.gif01);
        // Glide loads each GIF source string from ExerciseImages into the matching view.
        Glide.with(this).load(exercise01Gif).into(exergif01);

        GifImageView exergif02 = findViewById(R.id.gif02);
            Glide.with(this).load(exercise02Gif).into(exergif02);


        GifImageView exergif03 = findViewById(R.id.gif03);
            Glide.with(this).load(exercise03Gif).into(exergif03);


        GifImageView exergif04 = findViewById(R.id.gif04);
            Glide.with(this).load(exercise04Gif).into(exergif04);


        GifImageView exergif05 = findViewById(R.id.gif05);
            Glide.with(this).load(exercise05Gif).into(exergif05);


        GifImageView exergif06 = findViewById(R.id.gif06);
            Glide.with(this).load(exercise06Gif).into(exergif06);


        GifImageView exergif07 = findViewById(R.id.gif07);
            Glide.with(this).load(exercise07Gif).into(exergif07);


        GifImageView exergif08 = findViewById(R.id.gif08);
            Glide.with(this).load(exercise08Gif).into(exergif08);


        GifImageView exergif09 = findViewById(R.id.gif09);
            Glide.with(this).load(exercise09Gif).into(exergif09);


        GifImageView exergif10 = findViewById(R.id.gif10);
            Glide.with(this).load(exercise10Gif).into(exergif10);


        GifImageView exergif11 = findViewById(R.id.gif11);
            Glide.with(this).load(exercise11Gif).into(exergif11);


        GifImageView exergif12 = findViewById(R.id.gif12);
            Glide.with(this).load(exercise12Gif).into(exergif12);


        GifImageView exergif13 = findViewById(R.id.gif13);
            Glide.with(this).load(exercise13Gif).into(exergif13);


        GifImageView exergif14 = findViewById(R.id.gif14);
            Glide.with(this).load(exercise14Gif).into(exergif14);


        GifImageView exergif15 = findViewById(R.id.gif15);
            Glide.with(this).load(exercise15Gif).into(exergif15);

            // Segundos
            TextView ejer01_Sec = findViewById(R.id.secs01);
            // Every row shows the same exercise duration taken from exerciseSeconds.
            ejer01_Sec.setText(exerciseSeconds);

        TextView ejer02_Sec = findViewById(R.id.secs02);
        ejer02_Sec.setText(exerciseSeconds);

        TextView ejer03_Sec = findViewById(R.id.secs03);
        ejer03_Sec.setText(exerciseSeconds);

        TextView ejer04_Sec = findViewById(R.id.secs04);
        ejer04_Sec.setText(exerciseSeconds);

        TextView ejer05_Sec = findViewById(R.id.secs05);
        ejer05_Sec.setText(exerciseSeconds);

        TextView ejer06_Sec = findViewById(R.id.secs06);
        ejer06_Sec.setText(exerciseSeconds);

        TextView ejer07_Sec = findViewById(R.id.secs07);
        ejer07_Sec.setText(exerciseSeconds);

        TextView ejer08_Sec = findViewById(R.id.secs08);
        ejer08_Sec.setText(exerciseSeconds);

        TextView ejer09_Sec = findViewById(R.id.secs09);
        ejer09_Sec.setText(exerciseSeconds);

        TextView ejer10_Sec = findViewById(R.id.secs10);
        ejer10_Sec.setText(exerciseSeconds);

        TextView ejer11_Sec = findViewById(R.id.secs11);
        ejer11_Sec.setText(exerciseSeconds);

        TextView ejer12_Sec = findViewById(R.id.secs12);
        ejer12_Sec.setText(exerciseSeconds);

        TextView ejer13_Sec = findViewById(R.id.secs13);
        ejer13_Sec.setText(exerciseSeconds);

        TextView ejer14_Sec = findViewById(R.id.secs14);
        ejer14_Sec.setText(exerciseSeconds);

        TextView ejer15_Sec = findViewById(R.id.secs15);
        ejer15_Sec.setText(exerciseSeconds);

            LinearLayout linear01 = findViewById(R.id.layoutEjer01);
            LinearLayout linear02 = findViewById(R.id.layoutEjer02);
            LinearLayout linear03 = findViewById(R.id.layoutEjer03);
            LinearLayout linear04 = findViewById(R.id.layoutEjer04);
            LinearLayout linear05 = findViewById(R.id.layoutEjer05);
            LinearLayout linear06 = findViewById(R.id.layoutEjer06);
            LinearLayout linear07 = findViewById(R.id.layoutEjer07);
            LinearLayout linear08 = findViewById(R.id.layoutEjer08);
            LinearLayout linear09 = findViewById(R.id.layoutEjer09);
            LinearLayout linear10 = findViewById(R.id.layoutEjer10);
            LinearLayout linear11 = findViewById(R.id.layoutEjer11);
            LinearLayout linear12 = findViewById(R.id.layoutEjer12);
            LinearLayout linear13 = findViewById(R.id.layoutEjer13);
            LinearLayout linear14 = findViewById(R.id.layoutEjer14);
            LinearLayout linear15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with the title, description, GIF and video of its own
        // exercise. The extra keys "titulo", "desc", "gif" and "video" have to match what
        // DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(headerTitleRes, headerDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // The four arrays passed to set just above are index-aligned, so entry i of each describes
        // row i+1. This call then adds the plan key "EstPlan3" and the day number 28.
        StretchRoutine.planDay("EstPlan3", 28);
        // Each row sets both flags before opening the detail screen. A running countdown therefore
        // cancels on its next tick and is not restarted by onPause, and pressing continue
        // afterwards resumes it from the saved time.
        linear01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise01Title);
                details.putExtra("desc", exercise01Desc);
                details.putExtra("gif", exercise01Gif);
                details.putExtra("video", exercise01Video);
                startActivity(details);

            }
        });

        linear02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise02Title);
                details.putExtra("desc", exercise02Desc);
                details.putExtra("gif", exercise02Gif);
                details.putExtra("video", exercise02Video);
                startActivity(details);

            }
        });

        linear03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise03Title);
                details.putExtra("desc", exercise03Desc);
                details.putExtra("gif", exercise03Gif);
                details.putExtra("video", exercise03Video);
                startActivity(details);

            }
        });

        linear04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise04Title);
                details.putExtra("desc", exercise04Desc);
                details.putExtra("gif", exercise04Gif);
                details.putExtra("video", exercise04Video);
                startActivity(details);

            }
        });

        linear05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise05Title);
                details.putExtra("desc", exercise05Desc);
                details.putExtra("gif", exercise05Gif);
                details.putExtra("video", exercise05Video);
                startActivity(details);

            }
        });

        linear06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise06Title);
                details.putExtra("desc", exercise06Desc);
                details.putExtra("gif", exercise06Gif);
                details.putExtra("video", exercise06Video);
                startActivity(details);

            }
        });

        linear07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise07Title);
                details.putExtra("desc", exercise07Desc);
                details.putExtra("gif", exercise07Gif);
                details.putExtra("video", exercise07Video);
                startActivity(details);

            }
        });

        linear08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise08Title);
                details.putExtra("desc", exercise08Desc);
                details.putExtra("gif", exercise08Gif);
                details.putExtra("video", exercise08Video);
                startActivity(details);

            }
        });

        linear09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise09Title);
                details.putExtra("desc", exercise09Desc);
                details.putExtra("gif", exercise09Gif);
                details.putExtra("video", exercise09Video);
                startActivity(details);

            }
        });

        linear10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise10Title);
                details.putExtra("desc", exercise10Desc);
                details.putExtra("gif", exercise10Gif);
                details.putExtra("video", exercise10Video);
                startActivity(details);

            }
        });

        linear11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise11Title);
                details.putExtra("desc", exercise11Desc);
                details.putExtra("gif", exercise11Gif);
                details.putExtra("video", exercise11Video);
                startActivity(details);

            }
        });

        linear12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise12Title);
                details.putExtra("desc", exercise12Desc);
                details.putExtra("gif", exercise12Gif);
                details.putExtra("video", exercise12Video);
                startActivity(details);

            }
        });

        linear13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise13Title);
                details.putExtra("desc", exercise13Desc);
                details.putExtra("gif", exercise13Gif);
                details.putExtra("video", exercise13Video);
                startActivity(details);

            }
        });

        linear14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise14Title);
                details.putExtra("desc", exercise14Desc);
                details.putExtra("gif", exercise14Gif);
                details.putExtra("video", exercise14Video);
                startActivity(details);

            }
        });

        // The last row opens the same content as row 6, because its fields were filled from the
        // same resources.
        linear15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navegando = true;
                salirVoluntario = true;
                Intent details = new Intent(getApplicationContext(), DetailActCls.class);
                details.putExtra("titulo", exercise15Title);
                details.putExtra("desc", exercise15Desc);
                details.putExtra("gif", exercise15Gif);
                details.putExtra("video", exercise15Video);
                startActivity(details);

            }
        });



            progressBar = findViewById(R.id.progressBar);
            // Rotated 180 degrees, which reverses the direction in which the bar fills and drains.
            progressBar.setRotation(180);


            rtimerTextView =  findViewById(R.id.timer);
            rest_timer_Val = findViewById(R.id.timer2);

            // The second timer line holds this start text until the first tick clears it.
            rest_timer_Val.setText(R.string.start);

            // Sonido - speaker
            speechHelper = new TextToSpeaker();
            // Initialized here with this activity, before any button or countdown can call speak.
            speechHelper.init(this);

            ImageView VolverInicio = findViewById(R.id.buttonClose);
            VolverInicio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close icon follows the same path as the system back action, including
                    // its flag and its navigation.
                    onBackPressed();
                }
            });

        ImageView buttonMen = findViewById(R.id.buttonMenu);
        buttonMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the settings and info buttons, opening the menu sets no flag, so a
                // running countdown keeps ticking behind it.
                new MenuDialog(Dia28.this);
            }
        });

            ImageView buttonConfig = findViewById(R.id.buttonEditar);
            buttonConfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting only navegando is enough to stop the countdown on its next tick and
                    // to keep onPause from scheduling a restart.
                    navegando = true;
                    startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                }
            });

        // Assigned before onCreate returns, so it is ready before any click handler or countdown
        // reads it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

            ImageView buttonInfo = findViewById(R.id.buttonInfo);
            buttonInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing the dialog does not resume the countdown; continue has to be
                    // pressed again.
                    navegando = true;
                     new InfoDialog(Dia28.this);
                }
            });

            ImageView buttonContinuar = findViewById(R.id.continuar);
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Also acts as resume after pause, because oneshotTimer clears the flags and
                    // reuses the remaining time saved by the last tick.
                    oneshotTimer();
                }
            });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing speaks the pause prompt when voice is on and only sets navegando. The
                // countdown stops on its next tick, within 100 ms, keeping the time saved by the
                // tick before.
                if (prefs.getBoolean("voz", true)) {
                    String string = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(string);
                }
                navegando = true;
            }
        });


            Intent mIntent = getIntent();
            // Hands the launching intent to onNewIntent, which this class does not override.
            onNewIntent(mIntent);

        }

        // Info Dialog
        public class InfoDialog {
            /**
             * Builds and shows a dialog at the bottom of the screen, full width and as tall as its
             * content, filled from the day's static strings and resource ids. It depends on
             * onCreate having assigned them.
             */
            InfoDialog(Context context) {

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Cancelable, so the back key closes it as well as the OK button.
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_info_planes_rutina);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                TextView dayService = dialog.findViewById(R.id.textDia);
                dayService.setText(dayNumber);

                TextView plansService = dialog.findViewById(R.id.textPlanes);
                plansService.setText(plansTitleRes);

                TextView describeService = dialog.findViewById(R.id.textRutina);
                describeService.setText(headerTitleRes);

                TextView descService = dialog.findViewById(R.id.textDesc);
                descService.setText(headerDescRes);

                TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
                textTimeEx.setText(exerciseSeconds);

                TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
                textTimeRest.setText(restSeconds);

                TextView descCoach = dialog.findViewById(R.id.textCoach);
                descCoach.setText(coachDescRes);

                ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        }

    @Override
    public void onDestroy() {
        // Null when the posted loadBanner has not run yet.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navegando || salirVoluntario)) {
            countdown.cancel();
            // Only a countdown stopped here is restarted. One already stopped by a flag stays
            // stopped until continue is pressed.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the remaining time saved by the last tick, clears both flags, and repeats
        // the spoken start prompt.
        if (restartOnResume) {
            restartOnResume = false;
            oneshotTimer();
        }

        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

}
