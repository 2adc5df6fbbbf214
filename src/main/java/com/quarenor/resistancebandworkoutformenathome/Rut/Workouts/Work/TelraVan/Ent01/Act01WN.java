package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

    public class Act01WN extends AppCompatActivity {
        /**
         * Ad unit that each AdView built by loadAd requests its banner from.
         */
        private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        /**
         * Holds the single banner view; loadAd clears it before adding a new AdView, and its
         * measured width sets the banner size.
         */
        private FrameLayout adContainer;
        /**
         * timerText shows the whole seconds left on each tick; timerSubText shows the start prompt
         * until the first tick clears it.
         */
        private TextView timerText,timerSubText;
        /**
         * Resource ids for the routine image, title, coach text, description and level label.
         * Being static, they keep their values across instances, and InfoDialog reads the title
         * and description ids from here.
         */
        public static int routineImageRes;
        public static int routineTitleRes;
        public static int coachWorkoutRes;
        public static int routineDescRes;
        public static int routineLevelRes;

        /**
         * Set from milliseconds divided by 100 on each tick, so the initial 10000 ms maps to 100;
         * onCreate rotates the bar 180 degrees.
         */
        private ProgressBar progressBar;
            /**
             * Per-exercise data for the fifteen rows (title, description, GIF reference and video
             * reference), filled in onCreate and readable by other classes without an instance.
             * The description suffixes do not follow the row numbers: row 1 uses exerciseDesc5 and
             * row 7 uses exerciseDesc16, as the click listeners pair them.
             */
            public static  String exerciseTitle1, exerciseDesc5, exerciseGif1, exerciseVideo1;
            public static  String exerciseTitle2, exerciseDesc6, exerciseGif2, exerciseVideo2;
            public static  String exerciseTitle3, exerciseDesc7, exerciseGif3, exerciseVideo3;
            public static  String exerciseTitle4, exerciseDesc8, exerciseGif4, exerciseVideo4;
            public static  String exerciseTitle5, exerciseDesc9, exerciseGif5, exerciseVideo5;
            public static  String exerciseTitle6, exerciseDesc10, exerciseGif6, exerciseVideo6;
            public static  String exerciseTitle7, exerciseDesc16, exerciseGif7, exerciseVideo7;
            public static  String exerciseTitle8, exerciseDesc17, exerciseGif8, exerciseVideo8;
            public static  String exerciseTitle9, exerciseDesc18, exerciseGif9, exerciseVideo9;
            public static  String exerciseTitle10, exerciseDesc19, exerciseGif10, exerciseVideo10;
            public static  String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
            public static  String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
            public static  String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
            public static  String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
            public static  String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
            /**
             * Exercise length as text, chosen in onCreate from duration and level and shown in
             * every row and in InfoDialog; it stays unchanged when no matching level flag is set.
             */
            public static  String exerciseSeconds;
            /**
             * Rest length as text, chosen alongside exerciseSeconds and shown only in InfoDialog.
             */
            public static String restSeconds;
        /**
         * Speech helper created and initialised in onCreate. startCountdown, its onFinish and the
         * pause button speak through it when the "voz" setting is on.
         */
        private TextToSpeaker voice = null;
            /**
             * The "Workout" preference file holding the duration flags (15min, 20min, 25min) and
             * the level flags (level1 to level3).
             */
            SharedPreferences workoutPrefs;
            /**
             * Set when a control leaves the screen or pauses. The next tick then cancels the
             * countdown, onFinish skips its navigation and onPause does not schedule a restart;
             * startCountdown clears it.
             */
            private boolean navigatingAway = false;
        /**
         * Set by back and by the exercise rows; it has the same effect on the countdown as
         * navigatingAway and is also cleared by startCountdown.
         */
        private boolean finishing = false;
        /**
         * Time left in the countdown. It starts at 10 seconds and each tick stores the latest
         * value, so pausing and then pressing continue resumes from where it stopped rather than
         * from 10 seconds.
         */
        private long remainingMillis = 10000;
        /**
         * The current timer; startCountdown cancels the previous one before replacing it, so
         * repeated starts do not leave two timers updating the screen.
         */
        private TickCountdown countdown;
        /**
         * Set only by onPause when it cancels a live countdown, and cleared by onResume just
         * before it restarts.
         */
        private boolean restartOnResume = false;
        /**
         * The banner built by loadAd; it is null until the posted load runs, which is why each
         * lifecycle method checks it first.
         */
        private AdView adView;

        /**
         * Converts the container's width from pixels to density-independent pixels and asks for an
         * anchored adaptive banner for the current orientation. If the container has not been
         * measured, or is GONE, its width reads 0 and the full screen width is used instead.
         * Example: 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
         */
        private AdSize computeAdSize() {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float w = adContainer.getWidth();
            if (w == 0) w = outMetrics.widthPixels;
            int adWidth = (int) (w / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        /**
         * Builds a fresh AdView, makes it the only child of adContainer, sizes it from
         * computeAdSize and requests an ad. It runs from a Runnable posted in onCreate, so the
         * container has normally been laid out by the time its width is read.
         */
        private void loadAd() {
            adView = new AdView(this);
            adView.setAdUnitId(AD_UNIT_ID);

            // Clearing first keeps exactly one banner in the container if loadAd runs more than
            // once.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            AdSize adSize = computeAdSize();
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        /**
         * Starts or resumes the countdown from remainingMillis with a 100 ms tick. Clearing both
         * flags first is required, or the first tick after a pause or an exercise detail would
         * cancel the new timer at once. It must run after onCreate has set settingsPrefs, voice,
         * progressBar and the timer texts; its only callers are the continue button and onResume,
         * and both run after onCreate returns.
         */
        private void startCountdown() {
            navigatingAway = false;
            finishing = false;

            if (countdown != null) countdown.cancel();
            countdown = new TickCountdown(remainingMillis, 100) {
                @Override
                public void onFinish() {
                    // While the screen is being left or paused, the finish does nothing, so the
                    // user is not pulled into the workout. Otherwise the alert plays when "pito"
                    // is on and the first exercise title is spoken when "voz" is on; both default
                    // to on when unset.
                    if (navigatingAway || finishing) return;
                    if (settingsPrefs.getBoolean("pito", true)) {
                        AlertSound.playAlert(getApplicationContext());
                    }
                    if (settingsPrefs.getBoolean("voz", true)) {
                        String text = Act01WN.exerciseTitle1;
                        voice.speak(text);
                    }
                    progressBar.setProgress(0);
                    // The workout screen opens with no transition animation; it reads its data
                    // from the static fields filled in onCreate.
                    Intent intent = new Intent(Act01WN.this, ActFrags.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity, so back from the workout screen does not return here.
                    finishAffinity();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // A flag set since the last tick stops the timer here, and remainingMillis
                    // keeps the previous tick's value for the next start.
                    if (navigatingAway || finishing) {
                        cancel();
                        return;
                    }
                    // Whole seconds come from integer division: 7450 ms shows 7 and sets progress
                    // 74. The subtext is cleared so the start prompt disappears once counting
                    // begins.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Storing each tick's value is what lets pause, info and onPause resume at
                    // about the same second later.
                    remainingMillis = millisUntilFinished;
                }
            };
            countdown.start();

            // The start phrase is spoken on every start, including restarts from onResume and
            // presses of continue after a pause.
            if (settingsPrefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.start2);
                voice.speak(text);
            }
        }
        /**
         * Reads a boolean from the "MyPrf2023_1" preference file and returns false when the key is
         * absent; onCreate uses it for the active-subscription key.
         */
        public boolean isFlagSet(String key) {
            SharedPreferences prefs = getAppPrefs();
            return prefs.getBoolean(key, false);
        }

        /**
         * Same read as isFlagSet, with the same file and false default; onCreate uses it for the
         * monthly, yearly and lifetime keys.
         */
        public boolean isFlagEnabled(String preferenceKey) {
            SharedPreferences prefs = getAppPrefs();
            return prefs.getBoolean(preferenceKey, false);
        }
        /**
         * The private preference file holding the subscription flags that decide whether the
         * banner slot is shown.
         */
        private SharedPreferences getAppPrefs() {
            return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        }
        /**
         * Marks the screen as finishing, so a running countdown cancels at its next tick and its
         * onFinish will not open the workout. It then closes this screen and opens the workout
         * tabs. The close button routes here too, and super is not called, so default back
         * handling does not run.
         */
        @Override
        public void onBackPressed() {
            finishing = true;
            finish();
            startActivity(new Intent(Act01WN.this, WokoutsActTabs.class));
        }
        /**
         * App default preferences holding the "pito" (alert) and "voz" (speech) switches, both
         * treated as on when absent. It is assigned late in onCreate, after the listeners that
         * read it are registered, which works because those listeners only run after onCreate
         * returns.
         */
        private SharedPreferences settingsPrefs;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_clase_efect);
            Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            // Starts the ads SDK; the completion callback is empty and nothing waits for it, and
            // the banner load is queued separately below.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Devices listed here receive test ads instead of live ones.
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
            adContainer = findViewById(R.id.ad_view_container);
            // Any one of the four subscription flags hides the banner slot; with none set, it
            // stays visible.
            boolean isSubscribed1 = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY);
            boolean isSubscribed2 = isFlagEnabled(SubsActivity.PREF_SUB_YEARLY);
            boolean isSubscribed4 = isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME);
            boolean isAdFree = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
            if (isSubscribed1 || isSubscribed2 || isSubscribed4 || isAdFree) {
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
            }
            // Posting defers loadAd until after the current layout pass so computeAdSize can read
            // the container's width. When the container is GONE, its width reads 0 and
            // computeAdSize falls back to the screen width.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
            // Each flag is read once here; each one-element array only holds that value for the
            // branches below.
            workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            boolean[] routine15min = new boolean[]{workoutPrefs.getBoolean("15min", false)};
            boolean[]routine20min = new boolean[]{workoutPrefs.getBoolean("20min", false)};
            boolean[]routine25min = new boolean[]{workoutPrefs.getBoolean("25min", false)};
            boolean[]level1 = new boolean[]{workoutPrefs.getBoolean("level1", false)};
            boolean[]level2 = new boolean[]{workoutPrefs.getBoolean("level2", false)};
            boolean[]level3 = new boolean[]{workoutPrefs.getBoolean("level3", false)};
            // Duration picks the description. 15min is checked first, then 20min, then 25min, so
            // if several are set the shortest wins. With none set, the description, level and
            // seconds fields keep whatever values they already hold.
            if (routine15min[0]) {
                routineDescRes = R.string.Desc_PorMusculo_15;


                // Within a duration, level1 wins over level2 and level2 over level3; if none of
                // the three is set, the level label and seconds are left as they were. At 15
                // minutes each exercise-plus-rest pair totals 60 seconds: 20+40, 25+35 or 30+30.
                if (!level1[0]) {
                    if (level2[0]) {

                        routineLevelRes = R.string.levelMedio;

                        exerciseSeconds = "25";
                        restSeconds = "35";

                    } else if (level3[0]) {

                        routineLevelRes = R.string.levelDificil;

                        exerciseSeconds = "30";
                        restSeconds = "30";

                        }
                } else {

                    routineLevelRes = R.string.levelFacil;

                    exerciseSeconds = "20";
                    restSeconds = "40";
                }
            } else if (routine20min[0]){
                // The same level rules apply at 20 minutes, with pairs totalling 80 seconds:
                // 30+50, 35+45 or 40+40.
                routineDescRes = R.string.Desc_PorMusculo_20;

                if (!level1[0]) {
                    if (level2[0]) {

                        routineLevelRes = R.string.levelMedio;

                        exerciseSeconds = "35";
                        restSeconds = "45";

                    } else if (level3[0]) {

                        routineLevelRes = R.string.levelDificil;

                        exerciseSeconds = "40";
                        restSeconds = "40";

                    }


                } else {

                    routineLevelRes = R.string.levelFacil;

                    exerciseSeconds = "30";
                    restSeconds = "50";
                }

            } else if (routine25min[0]){
                // At 25 minutes the pairs total 100 seconds: 35+65, 40+60 or 45+55.
                routineDescRes = R.string.Desc_PorMusculo_25;

                if (!level1[0]) {
                        if (level2[0]) {

                            routineLevelRes = R.string.levelMedio;

                            exerciseSeconds = "40";
                            restSeconds = "60";

                        } else if (level3[0]) {

                            routineLevelRes = R.string.levelDificil;

                            exerciseSeconds = "45";
                            restSeconds = "55";

                        }


                } else {

                    routineLevelRes = R.string.levelFacil;

                    exerciseSeconds = "35";
                    restSeconds = "65";
                }

                }
                // The image, title and coach text are fixed for this routine and set whatever the
                // flags say; the image, title, description and level are then shown in the header
                // views.
                routineImageRes = R.drawable.clases_01;
                routineTitleRes = R.string.clases_01;
                coachWorkoutRes = R.string.coach_workout;

                ((ImageView) findViewById(R.id.image)).setImageResource(routineImageRes);

                ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);

                ((TextView) findViewById(R.id.desc)).setText(routineDescRes);

                ((TextView) findViewById(R.id.level)).setText(routineLevelRes);

                // Each of the fifteen rows gets a title and description from string resources, and
                // GIF and video references from ExerciseImages and StringConstants. The titles are
                // then put into text01 to text15 in the same order.
                exerciseTitle1 = getResources().getString(R.string.z02);
                exerciseDesc5 = getResources().getString(R.string.Desc_z02);
                exerciseGif1 = ExerciseImages.exerciseImage02;
                exerciseVideo1 = StringConstants.exerciseVideo02;
                exerciseTitle2 = getResources().getString(R.string.z15);
                exerciseDesc6 = getResources().getString(R.string.Desc_z15);
                exerciseGif2 = ExerciseImages.exerciseImage15;
                exerciseVideo2 = StringConstants.exerciseVideo15;
                exerciseTitle3 = getResources().getString(R.string.z23);
                exerciseDesc7 = getResources().getString(R.string.Desc_z23);
                exerciseGif3 = ExerciseImages.exerciseImage23;
                exerciseVideo3 = StringConstants.exerciseVideo23;
                exerciseTitle4 = getResources().getString(R.string.z33);
                exerciseDesc8 = getResources().getString(R.string.Desc_z33);
                exerciseGif4 = ExerciseImages.exerciseImage33;
                exerciseVideo4 = StringConstants.exerciseVideo33;
                exerciseTitle5 = getResources().getString(R.string.z38);
                exerciseDesc9 = getResources().getString(R.string.Desc_z38);
                exerciseGif5 = ExerciseImages.exerciseImage38;
                exerciseVideo5 = StringConstants.exerciseVideo38;
                exerciseTitle6 = getResources().getString(R.string.z43);
                exerciseDesc10 = getResources().getString(R.string.Desc_z43);
                exerciseGif6 = ExerciseImages.exerciseImage43;
                exerciseVideo6 = StringConstants.exerciseVideo43;
                exerciseTitle7 = getResources().getString(R.string.z45);
                exerciseDesc16 = getResources().getString(R.string.Desc_z45);
                exerciseGif7 = ExerciseImages.exerciseImage45;
                exerciseVideo7 = StringConstants.exerciseVideo45;
                exerciseTitle8 = getResources().getString(R.string.z52);
                exerciseDesc17 = getResources().getString(R.string.Desc_z52);
                exerciseGif8 = ExerciseImages.exerciseImage52;
                exerciseVideo8 = StringConstants.exerciseVideo52;
                exerciseTitle9 = getResources().getString(R.string.z60);
                exerciseDesc18 = getResources().getString(R.string.Desc_z60);
                exerciseGif9 = ExerciseImages.exerciseImage60;
                exerciseVideo9 = StringConstants.exerciseVideo60;
                exerciseTitle10 = getResources().getString(R.string.z61);
                exerciseDesc19 = getResources().getString(R.string.Desc_z61);
                exerciseGif10 = ExerciseImages.exerciseImage61;
                exerciseVideo10 = StringConstants.exerciseVideo61;
                exerciseTitle11 = getResources().getString(R.string.z65);
                exerciseDesc11 = getResources().getString(R.string.Desc_z65);
                exerciseGif11 = ExerciseImages.exerciseImage65;
                exerciseVideo11 = StringConstants.exerciseVideo65;
                exerciseTitle12 = getResources().getString(R.string.z70);
                exerciseDesc12 = getResources().getString(R.string.Desc_z70);
                exerciseGif12 = ExerciseImages.exerciseImage70;
                exerciseVideo12 = StringConstants.exerciseVideo70;
                exerciseTitle13 = getResources().getString(R.string.z78);
                exerciseDesc13 = getResources().getString(R.string.Desc_z78);
                exerciseGif13 = ExerciseImages.exerciseImage78;
                exerciseVideo13 = StringConstants.exerciseVideo78;
                exerciseTitle14 = getResources().getString(R.string.z80);
                exerciseDesc14 = getResources().getString(R.string.Desc_z80);
                exerciseGif14 = ExerciseImages.exerciseImage80;
                exerciseVideo14 = StringConstants.exerciseVideo80;
                exerciseTitle15 = getResources().getString(R.string.z95);
                exerciseDesc15 = getResources().getString(R.string.Desc_z95);
                exerciseGif15 = ExerciseImages.exerciseImage95;
                exerciseVideo15 = StringConstants.exerciseVideo95;
                ((TextView) findViewById(R.id.text01)).setText( exerciseTitle1);
                ((TextView) findViewById(R.id.text02)).setText( exerciseTitle2);
                ((TextView) findViewById(R.id.text03)).setText( exerciseTitle3);
                ((TextView) findViewById(R.id.text04)).setText( exerciseTitle4);
                ((TextView) findViewById(R.id.text05)).setText( exerciseTitle5);
                ((TextView) findViewById(R.id.text06)).setText( exerciseTitle6);
                ((TextView) findViewById(R.id.text07)).setText( exerciseTitle7);
                ((TextView) findViewById(R.id.text08)).setText( exerciseTitle8);
                ((TextView) findViewById(R.id.text09)).setText( exerciseTitle9);
                ((TextView) findViewById(R.id.text10)).setText( exerciseTitle10);
                ((TextView) findViewById(R.id.text11)).setText( exerciseTitle11);
                ((TextView) findViewById(R.id.text12)).setText( exerciseTitle12);
                ((TextView) findViewById(R.id.text13)).setText( exerciseTitle13);
                ((TextView) findViewById(R.id.text14)).setText( exerciseTitle14);
                ((TextView) findViewById(R.id.text15)).setText( exerciseTitle15);

                // Glide loads each row's GIF reference into its GifImageView, tied to this
                // activity through Glide.with(this). After the fifteen loads, every row's seconds
                // label shows the same exerciseSeconds value.
                GifImageView gifImageView01 = findViewById(R.id.gif01);
                com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView01);

                GifImageView gifImageView02 = findViewById(R.id.gif02);
                com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView02);

                GifImageView gifImageView03 = findViewById(R.id.gif03);
                com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView03);

                GifImageView gifImageView04 = findViewById(R.id.gif04);
                com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView04);

                GifImageView gifImageView05 = findViewById(R.id.gif05);
                com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView05);

                GifImageView gifImageView06 = findViewById(R.id.gif06);
                com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView06);

                GifImageView gifImageView07 = findViewById(R.id.gif07);
                com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView07);

                GifImageView gifImageView08 = findViewById(R.id.gif08);
                com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView08);

                GifImageView gifImageView09 = findViewById(R.id.gif09);
                com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView09);

                GifImageView gifImageView10 = findViewById(R.id.gif10);
                com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

                GifImageView gifImageView11 = findViewById(R.id.gif11);
                com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

                GifImageView gifImageView12 = findViewById(R.id.gif12);
                com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

                GifImageView gifImageView13 = findViewById(R.id.gif13);
                com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

                GifImageView gifImageView14 = findViewById(R.id.gif14);
                com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

                GifImageView gifImageView15 = findViewById(R.id.gif15);
                com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);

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

            // Each exercise row opens DetailActCls with that row's title, description, GIF and
            // video under the keys "titulo", "desc", "gif" and "video".
            LinearLayout buttonadd1 = findViewById(R.id.layoutEjer01);
            LinearLayout buttonadd2 = findViewById(R.id.layoutEjer02);
            LinearLayout buttonadd3 = findViewById(R.id.layoutEjer03);
            LinearLayout buttonadd4 = findViewById(R.id.layoutEjer04);
            LinearLayout buttonadd5 = findViewById(R.id.layoutEjer05);
            LinearLayout buttonadd6 = findViewById(R.id.layoutEjer06);
            LinearLayout buttonadd7 = findViewById(R.id.layoutEjer07);
            LinearLayout buttonadd8 = findViewById(R.id.layoutEjer08);
            LinearLayout buttonadd9 = findViewById(R.id.layoutEjer09);
            LinearLayout buttonadd10 = findViewById(R.id.layoutEjer10);
            LinearLayout buttonadd11 = findViewById(R.id.layoutEjer11);
            LinearLayout buttonadd12 = findViewById(R.id.layoutEjer12);
            LinearLayout buttonadd13 = findViewById(R.id.layoutEjer13);
            LinearLayout buttonadd14 = findViewById(R.id.layoutEjer14);
            LinearLayout buttonadd15 = findViewById(R.id.layoutEjer15);


            buttonadd1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting both flags before leaving stops a running countdown at its next tick
                    // and keeps onPause from scheduling a restart. Coming back from the detail
                    // screen therefore leaves the timer stopped until continue is pressed.
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle1);
                    intent.putExtra("desc", exerciseDesc5);
                    intent.putExtra("gif", exerciseGif1);
                    intent.putExtra("video", exerciseVideo1);
                    startActivity(intent);
                }});

            buttonadd2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same flags and extras as the first row, with exerciseDesc6 as this row's
                    // description.
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle2);
                    intent.putExtra("desc", exerciseDesc6);
                    intent.putExtra("gif",exerciseGif2);
                    intent.putExtra("video",exerciseVideo2);
                    startActivity(intent);
                }});

            buttonadd3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle3);
                    intent.putExtra("desc", exerciseDesc7);
                    intent.putExtra("gif",exerciseGif3);
                    intent.putExtra("video",exerciseVideo3);
                    startActivity(intent);
                }});

            buttonadd4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle4);
                    intent.putExtra("desc", exerciseDesc8);
                    intent.putExtra("gif",exerciseGif4);
                    intent.putExtra("video",exerciseVideo4);
                    startActivity(intent);
                }});

            buttonadd5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle5);
                    intent.putExtra("desc", exerciseDesc9);
                    intent.putExtra("gif",exerciseGif5);
                    intent.putExtra("video",exerciseVideo5);
                    startActivity(intent);
                }});

            buttonadd6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle6);
                    intent.putExtra("desc", exerciseDesc10);
                    intent.putExtra("gif",exerciseGif6);
                    intent.putExtra("video",exerciseVideo6);
                    startActivity(intent);
                }});

            buttonadd7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle7);
                    intent.putExtra("desc", exerciseDesc16);
                    intent.putExtra("gif",exerciseGif7);
                    intent.putExtra("video",exerciseVideo7);
                    startActivity(intent);
                }});

            buttonadd8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle8);
                    intent.putExtra("desc", exerciseDesc17);
                    intent.putExtra("gif",exerciseGif8);
                    intent.putExtra("video",exerciseVideo8);
                    startActivity(intent);
                }});

            buttonadd9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle9);
                    intent.putExtra("desc", exerciseDesc18);
                    intent.putExtra("gif",exerciseGif9);
                    intent.putExtra("video",exerciseVideo9);
                    startActivity(intent);
                }});

            buttonadd10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle10);
                    intent.putExtra("desc", exerciseDesc19);
                    intent.putExtra("gif",exerciseGif10);
                    intent.putExtra("video",exerciseVideo10);
                    startActivity(intent);
                }});

            buttonadd11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle11);
                    intent.putExtra("desc", exerciseDesc11);
                    intent.putExtra("gif",exerciseGif11);
                    intent.putExtra("video",exerciseVideo11);
                    startActivity(intent);
                }});

            buttonadd12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle12);
                    intent.putExtra("desc", exerciseDesc12);
                    intent.putExtra("gif",exerciseGif12);
                    intent.putExtra("video",exerciseVideo12);
                    startActivity(intent);
                }});

            buttonadd13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle13);
                    intent.putExtra("desc", exerciseDesc13);
                    intent.putExtra("gif",exerciseGif13);
                    intent.putExtra("video",exerciseVideo13);
                    startActivity(intent);
                }});

            buttonadd14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle14);
                    intent.putExtra("desc", exerciseDesc14);
                    intent.putExtra("gif",exerciseGif14);
                    intent.putExtra("video",exerciseVideo14);
                    startActivity(intent);
                }});

            buttonadd15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigatingAway = true;
                    finishing = true;
                    Intent intent = new Intent(Act01WN.this,DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle15);
                    intent.putExtra("desc", exerciseDesc15);
                    intent.putExtra("gif",exerciseGif15);
                    intent.putExtra("video",exerciseVideo15);
                    startActivity(intent);
                }});


                // The 180-degree rotation makes the bar fill and drain from the opposite end; the
                // subtext shows the start prompt until the first tick replaces it.
                progressBar = findViewById(R.id.progressBar);
                progressBar.setRotation(180f);
                timerText = findViewById(R.id.timer);
                timerSubText = findViewById(R.id.timer2);
                timerSubText.setText(R.string.start);
                // The speech helper is created and initialised here, before any countdown or pause
                // press can speak through it.
                voice = new TextToSpeaker();
                voice.init(Act01WN.this);
                ImageView buttoncerrar = findViewById(R.id.buttonClose);
                buttoncerrar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }});
                // The menu dialog leaves both flags untouched, so a running countdown keeps going
                // behind it.
                ImageView buttonmenu = findViewById(R.id.buttonMenu);
                buttonmenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        new MenuDialog(Act01WN.this);
                    }});
                ImageView buttoneditar = findViewById(R.id.buttonEditar);
                buttoneditar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only navigatingAway is set; that is enough to stop the countdown at its
                        // next tick and to prevent the onPause restart while the settings screen
                        // is open.
                        navigatingAway = true;
                        Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                        startActivity(intent);
                    }});
            settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            ImageView buttoninfo = findViewById(R.id.buttonInfo);
            buttoninfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The countdown stops while the info dialog is shown and does not restart when
                    // it closes; continue resumes it from remainingMillis.
                    navigatingAway = true;
                    new InfoDialog(Act01WN.this);
                }});
            ImageView buttoncontinuar = findViewById(R.id.continuar);
            buttoncontinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continue both starts the first countdown and resumes one stopped by pause,
                    // info, edit or an exercise row, because startCountdown clears both flags.
                    startCountdown();
                    }});

            ImageView pausa = findViewById(R.id.pausa);
            pausa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pause speaks the pause phrase when "voz" is on and sets navigatingAway. The
                    // timer then stops at its next tick, up to 100 ms later, with remainingMillis
                    // holding the time left.
                    if (settingsPrefs.getBoolean("voz", true)) {
                        String text = getResources().getString(R.string.sn_pause);
                        voice.speak(text);
                    }
                    navigatingAway = true;

                }

            });
            // Hands the launching intent to onNewIntent once creation is done.
            onNewIntent(getIntent());
            }
        /**
         * A bottom-anchored dialog summarising the routine: title, description, exercise seconds
         * and rest seconds. Constructing it shows it at once, and it reads the static routine
         * fields, so it shows whatever onCreate last stored there.
         */
        public class InfoDialog {
            InfoDialog(Context context) {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_info);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Ancho completo y altura ajustada al contenido
                // Its enter and exit animations come from the DialogAnimation style.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setGravity(Gravity.BOTTOM); // Posicionará el diálogo en la parte inferior de la pantalla
                TextView titulo = dialog.findViewById(R.id.textRutina);
                titulo.setText(routineTitleRes);
                TextView desc = dialog.findViewById(R.id.textDesc);
                desc.setText(routineDescRes);
                TextView time = dialog.findViewById(R.id.textTimeEx);
                // Both times are shown as the raw strings chosen in onCreate, with no unit
                // appended.
                time.setText(exerciseSeconds);
                TextView timer = dialog.findViewById(R.id.textTimeRest);
                timer.setText(restSeconds);
                // OK only dismisses the dialog; it does not restart the countdown that opening the
                // dialog stopped.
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

            /**
             * The banner is paused first. A countdown is cancelled and marked for restart only
             * when neither flag is set; if the user left through a control that set a flag, the
             * countdown has already stopped and stays stopped on return.
             */
            @Override
            public void onPause() {
                if (adView != null) adView.pause();
                // Home or another app stops a running countdown; onResume starts it again.
                if (countdown != null && !(navigatingAway || finishing)) {
                    countdown.cancel();
                    restartOnResume = true;
                }
                super.onPause();
            }

            /**
             * The restart flag is cleared before startCountdown, so a later resume does not start
             * another timer. startCountdown also clears both stop flags and speaks the start
             * phrase again.
             */
            @Override
            public void onResume() {
                super.onResume();
                if (restartOnResume) {
                    restartOnResume = false;
                    startCountdown();
                }
                if (adView != null) adView.resume();
            }

            /**
             * Releases the banner before the activity is destroyed; adView stays null if the
             * posted load never ran.
             */
            @Override
            public void onDestroy() {
                if (adView != null) adView.destroy();
                super.onDestroy();
            }

        }
