/*
 * Shows one workout's fixed list of fifteen exercises and runs a short countdown before the
 * exercise player starts. onCreate reads the saved duration and level flags to choose the exercise
 * and rest seconds, then fills public static fields with the workout's resources and each
 * exercise's title, description, image and video, and binds them to the rows. Tapping a row opens
 * a detail screen for that exercise. The continue and pause buttons start and stop a
 * TickCountdown; when it runs out it plays an alert, can speak the first exercise's name, and
 * opens ActFrags while finishing the task's activities. A banner ad shows unless a stored
 * subscription flag is set, and onPause/onResume stop and restart a countdown that was still
 * running when the app left the foreground.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13;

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

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * The timer callbacks, the button listeners and the lifecycle methods all share the countdown
 * fields below. Apart from their initial values, startCountdown is the only place that sets both
 * stop flags back to false.
 */
public class Act13WN extends AppCompatActivity {


    /**
     * Created and initialised near the end of onCreate. It gives the start, pause and
     * next-exercise voice cues, and each cue is gated on the "voz" preference, which defaults to
     * true.
     */
    private TextToSpeaker speechHelper = null;

    // both flags stop the running countdown on its next tick
    private boolean cancelOnPause = false;
    /**
     * cancelOnPause is set by the pause, info and edit buttons and by row taps; leavingScreen is
     * set by row taps and back. Either flag also blocks onFinish and keeps onPause from scheduling
     * a restart.
     */
    private boolean leavingScreen = false;

    /**
     * Remaining countdown time in milliseconds, starting at ten seconds. Each live tick stores the
     * latest value, so after a pause the continue button builds a new countdown from that point.
     * For example, a pause at 6400 ms resumes at 6400 ms, not 10000.
     */
    private long millisLeft = 10000;
    /**
     * Null until continue is first tapped. startCountdown cancels any earlier instance before
     * replacing it, so two of these timers never run at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that neither flag had stopped. onResume clears
     * it and restarts from millisLeft.
     */
    private boolean restartOnResume = false;

    /**
     * Each onCreate rewrites these static fields, and they keep their values after this instance
     * is gone; onFinish, for one, reads exercise1Title through the class name. The two seconds
     * texts are digit strings picked from the duration and level flags. The rest hold each
     * exercise's resource title and description, plus its image and video values from
     * ExerciseImages and StringConstants.
     */
    public static String exerciseSecondsText, restSecondsText,
            exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title,
            exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title,
            exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc,
            exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc,
            exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif,
            exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif,
            exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video,
            exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;

    /**
     * Resource ids for the header image, title, description, level label and coach tip. If no
     * matching duration or level flag is stored, workoutDescRes and levelRes keep whatever value
     * they held before.
     */
    public static int workoutImageRes, workoutTitleRes, workoutDescRes, levelRes, coachTipRes;


    /**
     * An inner class whose constructor builds and shows a bottom-anchored dialog that sums up the
     * workout. It keeps no state after construction, so creating an instance is the whole call.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout draw its own shape instead of
            // sitting on the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Set after setContentView. Together with the bottom gravity below, this makes the
            // panel span the full width along the screen's bottom edge, as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the enclosing activity's static ids and texts, which onCreate filled in before
            // the info button could be tapped.
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The seconds values are plain digit strings such as "25" and "35". If no level flag
            // matched, they keep an earlier run's values, or null on the first run.
            textTimeEx.setText(exerciseSecondsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecondsText);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only closes the dialog. The countdown stays stopped because the info button
                    // already set cancelOnPause, so continue must be tapped again.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Default shared preferences holding the sound ("pito") and voice ("voz") switches, both read
     * with a default of true. It is assigned late in onCreate, still before any click can call
     * startCountdown.
     */
    private SharedPreferences defaultPrefs;

    /**
     * The "Workout" preferences file, holding the duration and level booleans that onCreate turns
     * into timings.
     */
    SharedPreferences workoutPrefs;


    /**
     * Returns the boolean stored under the key in the private app preferences file, or false if
     * the key is absent. onCreate ORs four such lookups to decide whether the ad container is
     * shown.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    /**
     * Opens the private "MyPrf2023_1" preferences file on each call; both flag readers go through
     * it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Same lookup as isFlagEnabled, used for the monthly, yearly and lifetime subscription keys.
     */
    public boolean isOptionEnabled(String option) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(option, false);
    }

    /**
     * Created by loadBanner and null until the posted runnable runs, which is why the lifecycle
     * methods check it before pausing, resuming or destroying it.
     */
    private AdView adView;
    /**
     * The frame that hosts the banner; it is set to GONE when any subscription flag is true.
     */
    private FrameLayout adContainer;
    /**
     * Works out an anchored adaptive banner size in dp. It uses the container's laid-out width,
     * falls back to the full screen width when the container still reports 0, and converts pixels
     * to dp by dividing by density. For example, a 1080 px container at density 2.75 gives 392.7,
     * which the int cast truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        com.google.android.gms.ads.AdSize adSize;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;


        // The width reads 0 until the container has been laid out, which covers a container set to
        // GONE before its first layout; the screen width is used then.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks a height that suits this width in the current orientation. The activity is
        // locked to portrait, so this is always the portrait size.
        adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        return adSize;
    }
    /**
     * Builds a new AdView, makes it the container's only child, sizes it and requests an ad. It
     * runs from a runnable posted to the container so that getAdSize can read a laid-out width.
     */
    private void loadBanner() {

        adView = new AdView(this);


        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier children so repeated calls leave exactly one banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is attached and before loadAd, because the SDK needs a
        // size before it can load.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView countdownSecondaryText;
    /**
     * Starts or resumes the pre-start countdown from millisLeft with a 100 ms tick. It first
     * clears both stop flags, so an earlier pause, info, edit or row tap no longer blocks the new
     * timer. It then cancels any previous countdown, starts the new one and speaks the start cue.
     */
    private void startCountdown() {
        cancelOnPause = false;
        leavingScreen = false;
        if (countdown != null) countdown.cancel();
        // The callbacks check the shared flags on each tick rather than being cancelled by the
        // buttons, so a stop request takes effect within about one 100 ms tick.
        countdown = new TickCountdown(millisLeft, 100) {
            @Override
            public void onFinish() {
                // Without this guard, a flag set after the last tick would still launch the next
                // screen; with it, a stop request wins even at the very end.
                if (cancelOnPause || leavingScreen) return;

                // Both the sound and the voice switch count as on when they have never been set.
                if(defaultPrefs.getBoolean("pito", true)) AlertSound.playAlert(getApplicationContext()); //play alert sound
                // Announces the first exercise in the list, using the static field filled in
                // onCreate.
                if(defaultPrefs.getBoolean("voz", true)) speechHelper.speak(Act13WN.exercise1Title); //if voice cues are enabled, speak the next exercise


                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and those below it in the task, so going back from ActFrags does not
                // return here.
                Intent acti = new Intent(Act13WN.this, ActFrags.class);
                startActivity(acti);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millis) {
                // Updates only while neither flag is set. Otherwise the timer cancels itself, and
                // millisLeft keeps the last value it showed.
                if (!cancelOnPause && !leavingScreen) {
                    // Integer division truncates, so 7350 ms shows "7" and any value under 1000
                    // shows "0" until onFinish runs.
                    countdownText.setText(String.valueOf(millis/1000));
                    countdownSecondaryText.setText("");
                    // Progress counts tenths of a second: 10000 ms gives 100 and 7350 ms gives 73.
                    int progress = (int)(millis/100);
                    progressBar.setProgress(progress);
                    // Saved on each tick so that a later startCountdown carries on from here.
                    millisLeft = millis;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();

        // The start cue plays every time startCountdown runs, including restarts from continue and
        // from onResume.
        if(defaultPrefs.getBoolean("voz", true)) {
            String speakWords = getResources().getString(R.string.start2);
            speechHelper.speak(speakWords); //if voice cues are enabled, speak the message

        }
    }
    /**
     * Sets up in a fixed order: ads, timings from the stored flags, the static workout and
     * exercise data, the rows and their click handlers, the timer views, speech, the buttons, then
     * defaultPrefs. No countdown starts here; the first one starts when continue is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // With the orientation locked, rotating the device does not recreate the activity, which
        // would reset millisLeft to ten seconds.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation starts with an empty completion callback, and the banner load below does
        // not wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Devices with the ids listed here get test ads instead of live ones, through the SDK's
        // request configuration.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Ads are hidden when any of the three subscription option keys or the active-subscription
        // flag is true. All four default to false, so a fresh install shows the container.
        if( isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isOptionEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted so that loadBanner runs after the container has been laid out and has a width. It
        // is posted whether the container is visible or GONE.
        adContainer.post(new  Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        // Each flag is read once into a one-element array and is only tested in the branches
        // below.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] fifteenMin = {workoutPrefs.getBoolean("15min",false)};
        boolean[] twentyMin = {workoutPrefs.getBoolean("20min",false)};
        boolean[] twentyfiveMin = {workoutPrefs.getBoolean("25min",false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1",false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2",false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3",false)};

        // The duration is the first true flag among 15, 20 and 25 minutes, and the level is the
        // first true flag among levels 1, 2 and 3. Within each duration the two seconds always add
        // to the same total: 60, 80 or 100 for 15, 20 or 25 minutes, so a higher level moves
        // seconds from rest to work. For example, 20 minutes at level 2 gives "35" and "45". With
        // no duration flag nothing here is assigned, and with a duration but no level only the
        // description changes.
        if(fifteenMin[0] == true){
            Act13WN.workoutDescRes = R.string.Desc_PorMusculo_15;
            if(level1[0] == true) {
                Act13WN.levelRes = R.string.levelFacil;
                Act13WN.exerciseSecondsText = "20";
                Act13WN.restSecondsText = "40";
            }else if (level2[0] == true) {
                Act13WN.levelRes = R.string.levelMedio;
                Act13WN.exerciseSecondsText = "25";
                Act13WN.restSecondsText = "35";
            }else if (level3[0] == true) {
                Act13WN.levelRes = R.string.levelDificil;
                Act13WN.exerciseSecondsText = "30";
                Act13WN.restSecondsText = "30";
            }

        }else if(twentyMin[0] == true){
            Act13WN.workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0] == true) {
                Act13WN.levelRes = R.string.levelFacil;
                Act13WN.exerciseSecondsText = "30";
                Act13WN.restSecondsText = "50";
            }else if (level2[0] == true) {
                Act13WN.levelRes = R.string.levelMedio;
                Act13WN.exerciseSecondsText = "35";
                Act13WN.restSecondsText = "45";
            }else if (level3[0] == true) {
                Act13WN.levelRes = R.string.levelDificil;
                Act13WN.exerciseSecondsText = "40";
                Act13WN.restSecondsText = "40";
            }
        }else if(twentyfiveMin[0] == true){
            Act13WN.workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0] == true) {
                Act13WN.levelRes = R.string.levelFacil;
                Act13WN.exerciseSecondsText = "35";
                Act13WN.restSecondsText = "65";
            }else if (level2[0] == true) {
                Act13WN.levelRes = R.string.levelMedio;
                Act13WN.exerciseSecondsText = "40";
                Act13WN.restSecondsText = "60";
            }else if (level3[0] == true) {
                Act13WN.levelRes = R.string.levelDificil;
                Act13WN.exerciseSecondsText = "45";
                Act13WN.restSecondsText = "55";
            }
        }


        // These three values are the same for every duration and level.
        Act13WN.workoutImageRes = R.drawable.clases_13;
        Act13WN.workoutTitleRes = R.string.clases_13;
        Act13WN.coachTipRes = R.string.coach_workout;



        // The header views read the statics just stored, so workoutDescRes and levelRes need to
        // hold valid ids by this point.
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(Act13WN.workoutImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(Act13WN.workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(Act13WN.workoutDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(Act13WN.levelRes);


        // ***** exercise 1 ****
        exercise1Title = getResources().getString(R.string.z15);
        exercise1Desc = getResources().getString(R.string.Desc_z15);
        exercise1Gif = ExerciseImages.exerciseImage15;
        exercise1Video = StringConstants.exerciseVideo15;

        // ***** exercise 2 ****

        exercise2Title = getResources().getString(R.string.z38);
        exercise2Desc = getResources().getString(R.string.Desc_z38);
        exercise2Gif = ExerciseImages.exerciseImage38;
        exercise2Video = StringConstants.exerciseVideo38;

        // ***** exercise 3 ****
        exercise3Title = getResources().getString(R.string.z45);
        exercise3Desc = getResources().getString(R.string.Desc_z45);
        exercise3Gif = ExerciseImages.exerciseImage45;
        exercise3Video = StringConstants.exerciseVideo45;

        // ***** exercise 4 ****
        exercise4Title = getResources().getString(R.string.z52);
        exercise4Desc = getResources().getString(R.string.Desc_z52);
        exercise4Gif = ExerciseImages.exerciseImage52;
        exercise4Video = StringConstants.exerciseVideo52;

        // ***** exercise 5 ****
        exercise5Title = getResources().getString(R.string.z55);
        exercise5Desc = getResources().getString(R.string.Desc_z55);
        exercise5Gif = ExerciseImages.exerciseImage55;
        exercise5Video = StringConstants.exerciseVideo55;

        // ***** exercise 6 ****
        exercise6Title = getResources().getString(R.string.z40);
        exercise6Desc = getResources().getString(R.string.Desc_z40);
        exercise6Gif = ExerciseImages.exerciseImage40;
        exercise6Video = StringConstants.exerciseVideo40;

        // ***** exercise 7 ****
        exercise7Title = getResources().getString(R.string.z64);
        exercise7Desc = getResources().getString(R.string.Desc_z64);
        exercise7Gif = ExerciseImages.exerciseImage64;
        exercise7Video = StringConstants.exerciseVideo64;

        // ***** exercise 8 ****
        exercise8Title = getResources().getString(R.string.z23);
        exercise8Desc = getResources().getString(R.string.Desc_z23);
        exercise8Gif = ExerciseImages.exerciseImage23;
        exercise8Video = StringConstants.exerciseVideo23;

        // ***** exercise 9 ****
        exercise9Title = getResources().getString(R.string.z73);
        exercise9Desc = getResources().getString(R.string.Desc_z73);
        exercise9Gif = ExerciseImages.exerciseImage73;
        exercise9Video = StringConstants.exerciseVideo73;

        // ***** exercise 10 ****
        exercise10Title = getResources().getString(R.string.z78);
        exercise10Desc = getResources().getString(R.string.Desc_z78);
        exercise10Gif = ExerciseImages.exerciseImage78;
        exercise10Video = StringConstants.exerciseVideo78;


        // ***** exercise 11 ****
        exercise11Title = getResources().getString(R.string.z86);
        exercise11Desc = getResources().getString(R.string.Desc_z86);
        exercise11Gif = ExerciseImages.exerciseImage86;
        exercise11Video = StringConstants.exerciseVideo86;


        // ***** exercise 12 ****
        exercise12Title = getResources().getString(R.string.z28);
        exercise12Desc = getResources().getString(R.string.Desc_z28);
        exercise12Gif = ExerciseImages.exerciseImage28;
        exercise12Video = StringConstants.exerciseVideo28;
        // ***** exercise 13 ****
        exercise13Title = getResources().getString(R.string.z75);
        exercise13Desc = getResources().getString(R.string.Desc_z75);
        exercise13Gif = ExerciseImages.exerciseImage75;
        exercise13Video = StringConstants.exerciseVideo75;

        // ***** exercise 14 ****
        exercise14Title = getResources().getString(R.string.z59);
        exercise14Desc = getResources().getString(R.string.Desc_z59);
        exercise14Gif = ExerciseImages.exerciseImage59;
        exercise14Video = StringConstants.exerciseVideo59;

        // ***** exercise 15 ****
        exercise15Title = getResources().getString(R.string.z105);
        exercise15Desc = getResources().getString(R.string.Desc_z105);
        exercise15Gif = ExerciseImages.exerciseImage105;
        exercise15Video = StringConstants.exerciseVideo105;

        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide loads each exercise's image value into its GifImageView. The requests are tied to
        // this activity's lifecycle, so they stop when it is destroyed.
        GifImageView imageViews1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(imageViews1);

        GifImageView imageViews2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(imageViews2);

        GifImageView imageViews3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(imageViews3);

        GifImageView imageViews4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(imageViews4);

        GifImageView imageViews5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(imageViews5);

        GifImageView imageViews6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(imageViews6);

        GifImageView imageViews7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(imageViews7);

        GifImageView imageViews8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(imageViews8);

        GifImageView imageViews9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(imageViews9);

        GifImageView imageViews10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(imageViews10);

        GifImageView imageViews11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(imageViews11);

        GifImageView imageViews12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(imageViews12);

        GifImageView imageViews13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(imageViews13);

        GifImageView imageViews14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(imageViews14);

        GifImageView imageViews15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(imageViews15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecondsText);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecondsText);

        // Rows 1 to 15 match exercise slots 1 to 15. The slot order set above is the order on
        // screen, and slot 1 is also the name spoken when the countdown ends.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        //exercise description

        layoutEjer01.setOnClickListener(
                new View.OnClickListener() {
                    // Each row's listener follows the same pattern: set both stop flags, then open
                    // DetailActCls with that slot's title, description, image and video.
                    @Override
                    public void onClick(View view) {

                        // Setting both flags stops a running countdown on its next tick and keeps
                        // onPause from scheduling a restart. On return the timer stays paused at
                        // millisLeft until continue is tapped.
                        cancelOnPause = true;
                        leavingScreen = true;

                        // code to process the click event of the layoutEjer01 here
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        // The extras use the keys "titulo", "desc", "gif" and "video"; these keys
                        // are what the detail screen receives.
                        intent.putExtra("titulo", Act13WN.exercise1Title);
                        intent.putExtra("desc", Act13WN.exercise1Desc);
                        intent.putExtra("gif", Act13WN.exercise1Gif);
                        intent.putExtra("video", Act13WN.exercise1Video);
                        startActivity(intent);
                    }
                }
        );

        // Rows 2 to 15 repeat the row 1 handler with their own slot's fields, so a change to one
        // handler belongs in all fifteen.
        layoutEjer02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise2Title);
                        intent.putExtra("desc", Act13WN.exercise2Desc);
                        intent.putExtra("gif", Act13WN.exercise2Gif);
                        intent.putExtra("video", Act13WN.exercise2Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise3Title);
                        intent.putExtra("desc", Act13WN.exercise3Desc);
                        intent.putExtra("gif", Act13WN.exercise3Gif);
                        intent.putExtra("video", Act13WN.exercise3Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer04.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise4Title);
                        intent.putExtra("desc", Act13WN.exercise4Desc);
                        intent.putExtra("gif", Act13WN.exercise4Gif);
                        intent.putExtra("video", Act13WN.exercise4Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer05.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise5Title);
                        intent.putExtra("desc", Act13WN.exercise5Desc);
                        intent.putExtra("gif", Act13WN.exercise5Gif);
                        intent.putExtra("video", Act13WN.exercise5Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer06.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise6Title);
                        intent.putExtra("desc", Act13WN.exercise6Desc);
                        intent.putExtra("gif", Act13WN.exercise6Gif);
                        intent.putExtra("video", Act13WN.exercise6Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer07.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise7Title);
                        intent.putExtra("desc", Act13WN.exercise7Desc);
                        intent.putExtra("gif", Act13WN.exercise7Gif);
                        intent.putExtra("video", Act13WN.exercise7Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer08.setOnClickListener(
                new View.OnClickListener() {
                    @
                            Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise8Title);
                        intent.putExtra("desc", Act13WN.exercise8Desc);
                        intent.putExtra("gif", Act13WN.exercise8Gif);
                        intent.putExtra("video", Act13WN.exercise8Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer09.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise9Title);
                        intent.putExtra("desc", Act13WN.exercise9Desc);
                        intent.putExtra("gif", Act13WN.exercise9Gif);
                        intent.putExtra("video", Act13WN.exercise9Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise10Title);
                        intent.putExtra("desc", Act13WN.exercise10Desc);
                        intent.putExtra("gif", Act13WN.exercise10Gif);
                        intent.putExtra("video", Act13WN.exercise10Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer11.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise11Title);
                        intent.putExtra("desc", Act13WN.exercise11Desc);
                        intent.putExtra("gif", Act13WN.exercise11Gif);
                        intent.putExtra("video", Act13WN.exercise11Video);
                        startActivity(intent);
                    }
                }
        );


        layoutEjer12.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise12Title);
                        intent.putExtra("desc", Act13WN.exercise12Desc);
                        intent.putExtra("gif", Act13WN.exercise12Gif);
                        intent.putExtra("video", Act13WN.exercise12Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer13.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise13Title);
                        intent.putExtra("desc", Act13WN.exercise13Desc);
                        intent.putExtra("gif", Act13WN.exercise13Gif);
                        intent.putExtra("video", Act13WN.exercise13Video);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer14.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise14Title);
                        intent.putExtra("desc", Act13WN.exercise14Desc);
                        intent.putExtra("gif", Act13WN.exercise14Gif);
                        intent.putExtra("video", Act13WN.exercise14Video);
                        startActivity(intent);
                    }
                }
        );

        // The last row, slot 15; same flags and extras as the others.
        layoutEjer15.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOnPause = true;
                        leavingScreen = true;
                        Intent intent = new Intent(Act13WN.this, DetailActCls.class);
                        intent.putExtra("titulo", Act13WN.exercise15Title);
                        intent.putExtra("desc", Act13WN.exercise15Desc);
                        intent.putExtra("gif", Act13WN.exercise15Gif);
                        intent.putExtra("video", Act13WN.exercise15Video);
                        startActivity(intent);
                    }
                }
        );


        // The timer views are looked up here, before any countdown can tick, since
        // startCountdown's callbacks write to them.
        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation makes the bar fill from the opposite end, so as progress falls
        // each tick the fill shrinks toward that end.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        countdownSecondaryText = findViewById(R.id.timer2);
        // Shows the start prompt in the secondary line until the first tick clears it.
        countdownSecondaryText.setText(R.string.start);

        //initiate text to speech helper
        speechHelper = new TextToSpeaker();
        // Must be initialised before any voice cue, because startCountdown, onFinish and the pause
        // button all call speak on it.
        speechHelper.init(this);


        //close button
        ImageView close = findViewById(R.id.buttonClose);

        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                    // Close goes through onBackPressed, so it sets leavingScreen and returns to
                    // the workout tabs just like the system back action.
                    onBackPressed();

            }
        });

//menu button
        ImageView menu = findViewById(R.id.buttonMenu);

        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                        // Opens the menu dialog without touching the countdown flags, so a running
                        // countdown keeps going behind it.
                        new MenuDialog(Act13WN.this);

            }
        });

        // **** info button ****
        ImageView info = findViewById(R.id.buttonInfo);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the summary is open; dismissing the dialog does not
                // restart it.
                cancelOnPause = true;
                new InfoDialog(Act13WN.this);
            }
        });

        // **** edit button ****
        ImageView edit = findViewById(R.id.buttonEditar);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because a flag is now set, onPause does not schedule a restart, so returning
                // from settings leaves the timer paused until continue is tapped.
                cancelOnPause = true;
                Intent settings = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settings);
            }
        });



        // Assigned after the listeners but still within onCreate, so it is set before any click or
        // timer callback reads it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        //Continue button
        final ImageView continuar = findViewById(R.id.continuar);

        continuar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Each tap clears the stop flags and starts a fresh countdown from millisLeft,
                // even if one is already running; startCountdown cancels the old one first.
                startCountdown();
            }
        });

        //pause  button
        final ImageView pausa = findViewById(R.id.pausa);

        pausa.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // The voice cue is on by default.
                if(defaultPrefs.getBoolean("voz", true)) { //if voice cues are enabled
                    String speakWords = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(speakWords);
                }

                // The timer sees this flag on its next tick and cancels itself, while millisLeft
                // keeps the last value shown, ready for continue.
                cancelOnPause = true; //this will cancel the timer
            }
        });



        // Passes the launching intent to onNewIntent as the last step of setup.
        onNewIntent(getIntent());
    }


    //back button pressed
    @Override
    public void onBackPressed() {

        // Set before finish so that a countdown still running stops on its next tick and cannot
        // open ActFrags afterward.
        leavingScreen = true;
        finish();
        // Starts a new workout-tabs activity after finishing this one, so back always lands on
        // that screen.
        Intent exit = new Intent(this, WokoutsActTabs.class);
        startActivity(exit);

    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted loadBanner never ran.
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
        if (countdown != null && !(cancelOnPause || leavingScreen)) {
            // Cancelling keeps millisLeft at its last tick, so the restart continues from there;
            // leaving at 4300 ms resumes at about 4300 ms.
            countdown.cancel();
            // Set only for a countdown stopped by leaving the foreground, never for one already
            // stopped by a flag.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so a later resume without a new pause does not start another
        // countdown.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown also clears both flags and speaks the start cue again.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

}
