/*
 * Shows a HIIT routine preview screen with its image, title, description and level, a list of ten
 * exercise rows, and a banner ad that is hidden when a subscription flag is saved. onCreate fills
 * the static routine and exercise fields, binds them to views and wires the buttons. The start
 * button runs a ten-second countdown through startCountdown. If the countdown ends and the user
 * has not left, the screen beeps, speaks the first exercise and opens ActFrags. The flags
 * leftByUser and leftActivity are shared by the click handlers, onPause/onResume and the
 * countdown, and decide whether the countdown keeps running, stops or is restarted.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04;

import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * The static fields are overwritten on every onCreate, so they always hold the data of the most
 * recently created instance of this screen.
 */
public class Act04HEq extends AppCompatActivity {

        //RUTINA
        public static int exerciseImageRes;
        /**
         * String resource ids for the routine title and description, shown in the header and read
         * again by InfoDialog.
         */
        public static int routineTitleRes;
        public static int routineDescRes;
        /**
         * Set only when one of the three level flags in the "Workout" preferences is true;
         * otherwise it keeps its previous value, which is 0 before any assignment because it is a
         * static int.
         */
        public static int levelTextRes;
        public static int coachTextRes;
        //EJERCICIOS
        //Textos
        public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
        /**
         * Exercise slots are numbered 1 to 9 and then 15, matching the view ids text15, gif15,
         * secs15 and layoutEjer15 used for the tenth row.
         */
        public static String exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle15;
        public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5;
        public static String exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc15;
        /**
         * Kept as strings because they are only set as text on views and in InfoDialog, never
         * parsed: "35"/"55" for level1, "45"/"45" for level2, "55"/"35" for level3.
         */
        public static String exerciseWorkSecs, exerciseRestSecs;
        //Gif
        public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5;
        /**
         * Filled from ExerciseImages constants and loaded into the GifImageViews through Glide.
         */
        public static String exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif15;
        //Video
        public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
        /**
         * Filled from StringConstants and passed to DetailActCls as the "video" extra.
         */
        public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo15;

        /**
         * timerText shows whole seconds left, and timerText2 holds the start prompt that the first
         * tick clears.
         */
        private TextView timerText;
        private TextView timerText2;
        /**
         * Driven from onTick in tenths of a second and rotated 180 degrees in onCreate.
         */
        private ProgressBar progressBar;

        /**
         * Default preferences holding "pito" (alert sound) and "voz" (spoken text), both read with
         * true as the default. Assigned in onCreate before any button can start the countdown.
         */
        private SharedPreferences defaultPrefs;

        /**
         * Preferences file "Workout" holding the level1/level2/level3 flags that choose the level
         * text and seconds.
         */
        SharedPreferences settingPrefs;

        //INTERNO
        private TextToSpeaker speaker = null;
        /**
         * When either flag is true, onTick cancels the countdown and onFinish does nothing. Pause,
         * info and edit set only leftByUser; exercise rows set both; back sets leftActivity.
         * startCountdown clears both.
         */
        private boolean leftByUser = false, leftActivity = false;
        /**
         * Starts at 10000 ms and is updated on every tick, so a restart continues from the last
         * tick. For example, after pausing at 6300 ms, the next start counts down 6300 ms.
         */
        private long remainingMillis = 10000;
        private TickCountdown timer;
        /**
         * Set only by onPause when it cancels a countdown that no flag had stopped, and consumed
         * by the next onResume.
         */
        private boolean restartOnResume = false;

        //ADMOB
        private FrameLayout adContainer;
        /**
         * Created in loadBannerAd, which runs from a posted runnable, so it can still be null in
         * the lifecycle callbacks. That is why they check for null.
         */
        private AdView bannerAdView;

        /**
         * Converts the container's width from pixels to dp for an anchored adaptive banner. If the
         * container has no width yet (or is GONE), it uses the screen width instead. For example,
         * 1080 px at density 2.75 gives 392 dp after truncation.
         */
        private AdSize createAdSize() {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            float adWidthPixels = adContainer.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = widthPixels;
            }
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
        /**
         * Private preferences file in which the subscription flags are read through readSavedFlag
         * and readSavedFlagAlt.
         */
        private SharedPreferences getAppPrefs() {
            return this.getSharedPreferences("MyPrf2023_1",MODE_PRIVATE);
        }

        /**
         * Removes any earlier child before adding the new AdView, so repeated calls leave a single
         * banner in the container. The size is computed from the container's width at call time.
         */
        private void loadBannerAd() {

            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            adContainer.removeAllViews();
            adContainer.addView(bannerAdView);
            AdSize adSize = createAdSize();
            bannerAdView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        }
        /**
         * Destroys the banner before the activity goes away so that the ad view's resources are
         * released.
         */
        @Override
        public void onDestroy() {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            super.onDestroy();
        }
        @Override
        public void onPause() {
            if (bannerAdView != null) {
                bannerAdView.pause();
            }
            // Home or another app stops a running countdown; onResume starts it again.
            if (timer != null && !(leftByUser || leftActivity)) {
                timer.cancel();
                restartOnResume = true;
            }
            super.onPause();
        }
        @Override
        public void onResume() {
            super.onResume();
            if (restartOnResume) {
                restartOnResume = false;
                startCountdown();
            }
            if (bannerAdView != null) {
                bannerAdView.resume();
            }
        }

        /**
         * Clears both stop flags so that a start after a pause or after returning from another
         * screen runs again. Any existing timer is cancelled first, so this method never leaves
         * two countdowns ticking. Ticks arrive every 100 ms.
         */
        private void startCountdown() {
            leftByUser = false;
            leftActivity = false;
            if (timer != null) timer.cancel();
            timer = new TickCountdown(remainingMillis, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!leftByUser && !leftActivity) {
                        // Integer division shows whole seconds, so 6300 ms displays as "6".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        timerText2.setText("");
                        // Progress is measured in tenths of a second: 10000 ms gives 100 and 6300
                        // ms gives 63.
                        int progress = (int) (millisUntilFinished / 100);
                        progressBar.setProgress(progress);
                        // Saved on every tick so that pause, resume and start can continue from
                        // here.
                        remainingMillis = millisUntilFinished;
                    } else {
                        // The countdown stops itself on the first tick after a flag is set, within
                        // about 100 ms. remainingMillis keeps the last value it recorded.
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // A countdown that finishes after the user has left or paused must not open
                    // the next screen.
                    if (leftByUser || leftActivity) return;

                    if (defaultPrefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }

                    // Announces the first exercise's title when voice is enabled; speaker was
                    // created in onCreate.
                    if (defaultPrefs.getBoolean("voz",true)) { String text = exerciseTitle1; speaker.speak(text); }

                    progressBar.setProgress(0);
                    // Opens ActFrags without a transition animation. finishAffinity then finishes
                    // this activity and the activities below it in the task that share its
                    // affinity, so back does not return here.
                    Intent intent = new Intent(Act04HEq.this, ActFrags.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finishAffinity();
                }
            };
            timer.start();
            // The start phrase is spoken right after the countdown begins, and only when "voz" is
            // enabled.
            if (defaultPrefs.getBoolean("voz",true)){
                String text = getResources().getString(R.string.start2);
                speaker.speak(text);
            }
        }

        /**
         * Reads a boolean from the private preferences file, with false as the default, so a
         * missing key counts as not set.
         */
        public boolean readSavedFlag(String key) {
            SharedPreferences preferences = getAppPrefs();
            return preferences.getBoolean(key, false);
        }

        /**
         * Same lookup as readSavedFlag, against the same preferences file and with the same false
         * default.
         */
        public boolean readSavedFlagAlt(String key) {
            SharedPreferences preferences = getAppPrefs();
            return preferences.getBoolean(key, false);
        }

        /**
         * Setting leftActivity makes a running countdown stop at its next tick and keeps onPause
         * from scheduling a restart. The screen then finishes and opens HiitActTabs. The close
         * button uses this same path.
         */
        @Override
        public void onBackPressed() {
            leftActivity = true;
            finish();
            Intent intent = new Intent(this, HiitActTabs.class);
            startActivity(intent);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Locked to portrait, so rotation does not recreate the activity.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_clase_hiit);

            // VERIFY ADD
            Log.d("MyActivity","Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            // The completion callback is empty, so the banner request does not wait for
            // initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Do nothing.
                }
            });

            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().
                    setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

            adContainer = findViewById(R.id.ad_view_container);

            // Verificar si los anuncios de banner deshabilitados - No mostrar Adds
            if (readSavedFlagAlt(SubsActivity.PREF_SUB_MONTHLY) || readSavedFlagAlt(SubsActivity.PREF_SUB_YEARLY) ||
                    readSavedFlagAlt(SubsActivity.PREF_SUB_LIFETIME) || readSavedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
                // The container is hidden when any of the four subscription flags is true.
                // loadBannerAd is still posted in both cases.
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
            }

            // Posting delays loadBannerAd until the container is attached, so its width can be
            // read. Otherwise, createAdSize falls back to the screen width.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            });
            // VERIFY ADD

            //---------- VERIFICAR LO GUARDADO ----------
            settingPrefs = getSharedPreferences("Workout", Activity.MODE_PRIVATE);
            // Each flag sits in a one-element array and only index 0 is read. The levels are
            // checked in order 1, 2, 3 and the first true one wins. For example, if level2 and
            // level3 are both true, the level is medium with 45/45.
            final boolean[] uno = {settingPrefs.getBoolean("level1",false)};
            final boolean[] dos = {settingPrefs.getBoolean("level2",false)};
            final boolean[] tres = {settingPrefs.getBoolean("level3",false)};

            if (uno[0]) { levelTextRes = R.string.levelFacil; exerciseWorkSecs = "35"; exerciseRestSecs = "55"; }
            else if (dos[0]) { levelTextRes = R.string.levelMedio; exerciseWorkSecs = "45"; exerciseRestSecs = "45"; }
            else if (tres[0]) { levelTextRes = R.string.levelDificil; exerciseWorkSecs = "55"; exerciseRestSecs = "35"; }

            // The routine's image, title, description and coach text are fixed resources; only the
            // level depends on the preferences.
            exerciseImageRes = R.drawable.bandas_04;
            routineTitleRes = R.string.hiit_04;
            routineDescRes = R.string.Desc_hiits;
            coachTextRes = R.string.coach_hiit;

            // Header views show the routine resources assigned just above.
            ImageView image = findViewById(R.id.image);
            image.setImageResource(exerciseImageRes);
            TextView title = findViewById(R.id.titulo);
            title.setText(routineTitleRes);
            TextView desc = findViewById(R.id.desc);
            desc.setText(routineDescRes);
            TextView level = findViewById(R.id.level);
            level.setText(levelTextRes);
        // -----------------------

            exerciseTitle1 = getResources().getString(R.string.bandas_03);
            exerciseDesc1 = getResources().getString(R.string.bandas_03);
            exerciseGif1 = ExerciseImages.resistanceBandImage03;
            exerciseVideo1 = StringConstants.resistanceBandVideo03;

            // Slots 2, 6, 8 and 15 all use exercise 07, and slots 5 and 9 use exercise 04, so the
            // list repeats these entries.
            exerciseTitle2 = getResources().getString(R.string.bandas_07);
            exerciseDesc2 = getResources().getString(R.string.bandas_07);
            exerciseGif2 = ExerciseImages.resistanceBandImage07;
            exerciseVideo2= StringConstants.resistanceBandVideo07;

            exerciseTitle3 = getResources().getString(R.string.bandas_22);
            exerciseDesc3 = getResources().getString(R.string.bandas_22);
            exerciseGif3 = ExerciseImages.resistanceBandImage22;
            exerciseVideo3= StringConstants.resistanceBandVideo22;

            exerciseTitle4 = getResources().getString(R.string.bandas_08);
            exerciseDesc4 = getResources().getString(R.string.bandas_08);
            exerciseGif4 = ExerciseImages.resistanceBandImage08;
            exerciseVideo4= StringConstants.resistanceBandVideo08;

            exerciseTitle5 = getResources().getString(R.string.bandas_04);
            exerciseDesc5 = getResources().getString(R.string.bandas_04);
            exerciseGif5 = ExerciseImages.resistanceBandImage04;
            exerciseVideo5= StringConstants.resistanceBandVideo04;

            exerciseTitle6 = getResources().getString(R.string.bandas_07);
            exerciseDesc6 = getResources().getString(R.string.bandas_07);
            exerciseGif6 = ExerciseImages.resistanceBandImage07;
            exerciseVideo6= StringConstants.resistanceBandVideo07;

            exerciseTitle7 = getResources().getString(R.string.bandas_17);
            exerciseDesc7 = getResources().getString(R.string.bandas_17);
            exerciseGif7 = ExerciseImages.resistanceBandImage17;
            exerciseVideo7= StringConstants.resistanceBandVideo17;

            exerciseTitle8 = getResources().getString(R.string.bandas_07);
            exerciseDesc8 = getResources().getString(R.string.bandas_07);
            exerciseGif8 = ExerciseImages.resistanceBandImage07;
            exerciseVideo8= StringConstants.resistanceBandVideo07;

            exerciseTitle9 = getResources().getString(R.string.bandas_04);
            exerciseDesc9 = getResources().getString(R.string.bandas_04);
            exerciseGif9 = ExerciseImages.resistanceBandImage04;
            exerciseVideo9= StringConstants.resistanceBandVideo04;

            exerciseTitle15 = getResources().getString(R.string.bandas_07);
            exerciseDesc15 = getResources().getString(R.string.bandas_07);
            exerciseGif15 = ExerciseImages.resistanceBandImage07;
            exerciseVideo15= StringConstants.resistanceBandVideo07;

        // -----------------------

            TextView text01 = findViewById(R.id.text01);
            // Each row's title view shows the title string of its slot.
            text01.setText(exerciseTitle1);
            TextView text02 = findViewById(R.id.text02);
            text02.setText(exerciseTitle2);
            TextView text03 = findViewById(R.id.text03);
            text03.setText(exerciseTitle3);
            TextView text04 = findViewById(R.id.text04);
            text04.setText(exerciseTitle4);
            TextView text05 = findViewById(R.id.text05);
            text05.setText(exerciseTitle5);
            TextView text06 = findViewById(R.id.text06);
            text06.setText(exerciseTitle6);
            TextView text07 = findViewById(R.id.text07);
            text07.setText(exerciseTitle7);
            TextView text08 = findViewById(R.id.text08);
            text08.setText(exerciseTitle8);
            TextView text09 = findViewById(R.id.text09);
            text09.setText(exerciseTitle9);
            TextView text15 = findViewById(R.id.text15);
            text15.setText(exerciseTitle15);

            GifImageView gif01 = findViewById(R.id.gif01);
            GifImageView gif02 = findViewById(R.id.gif02);
            GifImageView gif03 = findViewById(R.id.gif03);
            GifImageView gif04 = findViewById(R.id.gif04);
            GifImageView gif05 = findViewById(R.id.gif05);
            GifImageView gif06 = findViewById(R.id.gif06);
            GifImageView gif07 = findViewById(R.id.gif07);
            GifImageView gif08 = findViewById(R.id.gif08);
            GifImageView gif09 = findViewById(R.id.gif09);
            GifImageView gif15 = findViewById(R.id.gif15);

            // Glide loads each slot's gif value into the GifImageView of the same number.
            Glide.with(this).load(exerciseGif1).into(gif01);
            Glide.with(this).load(exerciseGif2).into(gif02);
            Glide.with(this).load(exerciseGif3).into(gif03);
            Glide.with(this).load(exerciseGif4).into(gif04);
            Glide.with(this).load(exerciseGif5).into(gif05);
            Glide.with(this).load(exerciseGif6).into(gif06);
            Glide.with(this).load(exerciseGif7).into(gif07);
            Glide.with(this).load(exerciseGif8).into(gif08);
            Glide.with(this).load(exerciseGif9).into(gif09);
            Glide.with(this).load(exerciseGif15).into(gif15);

            TextView secs01 = findViewById(R.id.secs01);
            // Every row shows the same work seconds, taken from the level chosen above.
            secs01.setText(exerciseWorkSecs);
            TextView secs02 = findViewById(R.id.secs02);
            secs02.setText(exerciseWorkSecs);
            TextView secs03 = findViewById(R.id.secs03);
            secs03.setText(exerciseWorkSecs);
            TextView secs04 = findViewById(R.id.secs04);
            secs04.setText(exerciseWorkSecs);
            TextView secs05 = findViewById(R.id.secs05);
            secs05.setText(exerciseWorkSecs);
            TextView secs06 = findViewById(R.id.secs06);
            secs06.setText(exerciseWorkSecs);
            TextView secs07 = findViewById(R.id.secs07);
            secs07.setText(exerciseWorkSecs);
            TextView secs08 = findViewById(R.id.secs08);
            secs08.setText(exerciseWorkSecs);
            TextView secs09 = findViewById(R.id.secs09);
            secs09.setText(exerciseWorkSecs);
            TextView secs15 = findViewById(R.id.secs15);
            secs15.setText(exerciseWorkSecs);

        // -----------------------

            LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
            LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
            LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
            LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
            LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
            LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
            LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
            LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
            LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
            LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

            // Tapping a row sets both flags so that a running countdown stops at its next tick and
            // onPause does not restart it. It then opens DetailActCls with the slot's title,
            // description, gif and video as the extras "titulo", "desc", "gif" and "video".
            layoutEjer01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle1);
                    intent.putExtra("desc", exerciseDesc1);
                    intent.putExtra("gif", exerciseGif1);
                    intent.putExtra("video", exerciseVideo1);
                    startActivity(intent);
                }
            });
            // Same pattern as row 01, using the slot 2 fields. Rows 03 to 09 follow with their own
            // slot numbers.
            layoutEjer02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle2);
                    intent.putExtra("desc", exerciseDesc2);
                    intent.putExtra("gif", exerciseGif2);
                    intent.putExtra("video", exerciseVideo2);
                    startActivity(intent);
                }
            });
            layoutEjer03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle3);
                    intent.putExtra("desc", exerciseDesc3);
                    intent.putExtra("gif", exerciseGif3);
                    intent.putExtra("video", exerciseVideo3);
                    startActivity(intent);
                }
            });
            layoutEjer04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle4);
                    intent.putExtra("desc", exerciseDesc4);
                    intent.putExtra("gif", exerciseGif4);
                    intent.putExtra("video", exerciseVideo4);
                    startActivity(intent);
                }
            });
            layoutEjer05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle5);
                    intent.putExtra("desc", exerciseDesc5);
                    intent.putExtra("gif", exerciseGif5);
                    intent.putExtra("video", exerciseVideo5);
                    startActivity(intent);
                }
            });
            layoutEjer06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle6);
                    intent.putExtra("desc", exerciseDesc6);
                    intent.putExtra("gif", exerciseGif6);
                    intent.putExtra("video", exerciseVideo6);
                    startActivity(intent);
                }
            });
            layoutEjer07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle7);
                    intent.putExtra("desc", exerciseDesc7);
                    intent.putExtra("gif", exerciseGif7);
                    intent.putExtra("video", exerciseVideo7);
                    startActivity(intent);
                }
            });
            layoutEjer08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle8);
                    intent.putExtra("desc", exerciseDesc8);
                    intent.putExtra("gif", exerciseGif8);
                    intent.putExtra("video", exerciseVideo8);
                    startActivity(intent);
                }
            });
            layoutEjer09.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle9);
                    intent.putExtra("desc", exerciseDesc9);
                    intent.putExtra("gif", exerciseGif9);
                    intent.putExtra("video", exerciseVideo9);
                    startActivity(intent);
                }
            });
            // The tenth row uses the slot 15 fields, matching the view ids ending in 15.
            layoutEjer15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftByUser = true;
                    leftActivity = true;
                    Intent intent = new Intent(Act04HEq.this, DetailActCls.class);
                    intent.putExtra("titulo",exerciseTitle15);
                    intent.putExtra("desc", exerciseDesc15);
                    intent.putExtra("gif", exerciseGif15);
                    intent.putExtra("video", exerciseVideo15);
                    startActivity(intent);
                }
            });
        // ----------------------------------------

            progressBar = findViewById(R.id.progressBar);
            // Rotating by 180 degrees reverses the bar, so the progress from onTick fills from the
            // opposite end.
            progressBar.setRotation(180);
            timerText = findViewById(R.id.timer);
            timerText2 = findViewById(R.id.timer2);
            // The start prompt stays visible until the first tick replaces it with an empty
            // string.
            timerText2.setText(R.string.start);

            // de acuerdo a configuracion
            speaker = new TextToSpeaker();
            // The speaker is initialized here, before any button that speaks through
            // startCountdown or pause can be pressed.
            speaker.init(this);

            // boton cerrar x
            ImageView close = findViewById(R.id.buttonClose);
            // The close button reuses onBackPressed, so it stops the countdown and returns to
            // HiitActTabs the same way.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // boton menu
            ImageView menu = findViewById(R.id.buttonMenu);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MenuDialog(Act04HEq.this);
                }
            });

            // boton IR a editar la RUTINA en ACT SETUNGS
            ImageView edit = findViewById(R.id.buttonEditar);
            // Only leftByUser is set, which stops a running countdown. When the user comes back,
            // the countdown is not restarted until start is pressed again.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftByUser = true;

                    Intent settings = new Intent(getApplication(), UserSettingsActivity.class);
                    startActivity(settings);
                }
            });

            // Read by startCountdown, onFinish and the pause button for the "pito" and "voz"
            // flags.
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

            ImageView info = findViewById(R.id.buttonInfo);
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the info dialog stops the countdown even though this screen stays
                    // visible behind the dialog. The user must press start to continue.
                    leftByUser = true;
                    new InfoDialog(Act04HEq.this);
                }
            });

            // boton comenzar
            ImageView continuar = findViewById(R.id.continuar);
            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a new countdown from remainingMillis, so after a pause it continues
                    // where the last tick left off rather than from ten seconds.
                    startCountdown();
                }
            });

            // boton pausa
            ImageView pausa = findViewById(R.id.pausa);
            pausa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pause phrase is spoken before the flag is set. The countdown then stops
                    // at its next tick and keeps its remaining time.
                    if (defaultPrefs.getBoolean("voz", true)) {
                        String text = getResources().getString(R.string.sn_pause);
                        speaker.speak(text);
                    }
                    leftByUser = true;
                }
            });

            Intent intent = getIntent();
            // Passes the launch intent through onNewIntent. This class does not override that
            // method.
            onNewIntent(intent);
        }

        /**
         * Building an InfoDialog shows the dialog at once, filled from the static routine and
         * level fields set in onCreate.
         */
        public class InfoDialog {

            InfoDialog(Context context) {
                final Dialog dialog = new Dialog(context);
                // The dialog has no title and a transparent window background, spans the full
                // width with wrapped height, and sits at the bottom with the DialogAnimation
                // style.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_info);

                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                TextView textRutina = dialog.findViewById(R.id.textRutina);
                // The dialog shows the same routine title and description resources as the header.
                textRutina.setText(routineTitleRes);
                TextView textDesc = dialog.findViewById(R.id.textDesc);
                textDesc.setText(routineDescRes);
                TextView time_ex = dialog.findViewById(R.id.textTimeEx);
                // Shows the work and rest seconds chosen by level in onCreate.
                time_ex.setText(exerciseWorkSecs);
                TextView time_rest = dialog.findViewById(R.id.textTimeRest);
                time_rest.setText(exerciseRestSecs);

                Button okButton = dialog.findViewById(R.id.buttonOk);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The OK button dismisses the dialog. Because it is cancelable, the back
                        // key also closes it.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }
