/*
 * Shows the pre-start screen of one resistance-band workout. The screen has a ten-second countdown
 * with a progress bar, fifteen exercise rows, an info dialog and an adaptive banner ad that is
 * hidden when any subscription flag is set. onCreate reads the duration and level flags from the
 * "Workout" preferences to choose the description, level label and exercise and rest seconds,
 * fills the public static per-row fields, then binds every view and listener. startCountdown
 * drives the timer, while the paused and leaving flags, set by the buttons, rows and back
 * navigation, make ticks cancel and stop onFinish from navigating. When the countdown ends it
 * opens ActFrags and finishes this activity and those below it in the task; onPause and onResume
 * stop and restart a countdown that was running when the activity left the foreground.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class Act16WEq extends AppCompatActivity{
    /**
     * Drained by onTick: progress is the remaining milliseconds divided by 100, so the initial
     * 10000 ms maps to 100 and zero is set explicitly in onFinish.
     */
    private ProgressBar progressBar;
    /**
     * countdownText shows whole seconds left; startText shows the start prompt until the first
     * live tick clears it.
     */
    private TextView countdownText, startText;

    /**
     * Read live for the "pito" (alert sound) and "voz" (speech) switches, both defaulting to true.
     * It is assigned in onCreate, and startCountdown only runs after a tap on continue or a resume
     * that followed one, so it is set by then.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Holds the duration flags ("15min", "20min", "25min") and level flags ("level1" to "level3")
     * that onCreate turns into times and labels.
     */
    SharedPreferences workoutPrefs;

    /**
     * Created and initialised in onCreate. It speaks the start phrase, the pause phrase and, at
     * the end, the first exercise title.
     */
    private TextToSpeaker tts = null;

    /**
     * Set by the pause, info and edit buttons and by every row tap, and cleared only by
     * startCountdown. The next tick that sees it cancels the countdown.
     */
    private boolean paused = false;
    /**
     * Set by back navigation and row taps. Like paused, it makes ticks cancel and onFinish return
     * early. Either flag also stops onPause from scheduling an automatic restart.
     */
    private boolean leaving = false;
    /**
     * Time still to count. It starts at 10000 and is overwritten by each live tick, so a restart
     * continues from the last tick: a pause at 6.3 s leaves 6300, and the next run counts down
     * from 6300.
     */
    private long remainingMillis = 10000;
    /**
     * The current timer. startCountdown cancels it before replacing it, so repeated taps on
     * continue never leave two timers that could both reach onFinish.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    //ADMOB
    private AdView adView;
    /**
     * Hosts the banner. Its visibility depends on the subscription flags, and its laid-out width
     * sizes the ad.
     */
    private FrameLayout adContainer;

    /**
     * Per-row exercise data for rows 1 to 15, filled in onCreate. Because the fields are static,
     * they keep their values after this activity is gone and are shared by every instance. Row n's
     * click sends titleN, descN, gifN and videoN to the detail screen.
     */
    public static String video1,video2,video3,video4,video5,video6,video7,video8,video9,video10,video11,video12,video13,video14,video15;
    public static String title1,title2,title3,title4,title5,title6,title7,title8,title9,title10,title11,title12,title13,title14,title15;
    public static String desc1,desc2,desc3,desc4,desc5,desc6,desc7,desc8,desc9,desc10,desc11,desc12,desc13,desc14,desc15;
    public static String gif1,gif2,gif3,gif4,gif5,gif6,gif7,gif8,gif9,gif10,gif11,gif12,gif13,gif14,gif15;

    /**
     * Strings chosen in onCreate from the duration and level flags. They are shown in every row's
     * seconds label and in InfoDialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Resource ids set in onCreate. titleRes and descRes are also read later by InfoDialog, so the
     * dialog reflects the most recent onCreate.
     */
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int imageRes;
    public static int coachRes;

    //Google Ads
    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause stopped. startCountdown continues from
        // remainingMillis, so the timer resumes where the last tick left it rather than from ten
        // seconds.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView stays null until the posted loadAd has run, so an early resume or pause skips the
        // ad calls.
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // A countdown stopped by the user or by navigation stays stopped. This is the only
            // place that asks onResume to restart it.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }




    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. For example, a 1080 px container at density 2.75 gives 392.7, truncated to
     * 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 before layout, and it also reads 0 while the container is GONE. In both
        // cases the full screen width in pixels is used instead.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preferences file that holds the subscription flags tested in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key is absent, so a missing flag counts as not subscribed.
     */
    public boolean isPrefTrue(String prefName) {
        return getPrefs().getBoolean(prefName, false);
    }
    /**
     * Reads the same file with the same false default as isPrefTrue.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences prefs = getPrefs();
        return (prefs.getBoolean(prefName, false));
    }
    /**
     * Builds a fresh AdView, replaces whatever the container held, then sets the unit id and size
     * before requesting. The Mobile Ads SDK needs both set before loadAd. It depends on
     * adContainer already being found in onCreate.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // Setting leaving first makes any remaining tick cancel and keeps onPause from scheduling
        // a restart. The close button also routes through here.
        leaving = true;
        finish();
        // The tabs screen is started explicitly after finish, so leaving this screen always lands
        // there rather than on whatever was below it.
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);

    }
    /**
     * Constructing an InfoDialog builds and immediately shows a cancelable, full-width dialog
     * anchored at the bottom of the screen. Its text comes from the static titleRes, descRes,
     * exerciseSeconds and restSeconds.
     */
    public class InfoDialog{
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The layout
            // call that follows makes the width match the screen and the height wrap the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes go through the resource-id overload of setText, while the
            // seconds are plain strings shown as-is, for example "25".
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not clear paused, so opening this dialog from the info
                    // button leaves the timer stopped until continue is tapped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    //Funcion temporizador
    private void startCountdown(){
        // Clears both flags so the new timer's ticks and finish are live. The timer then counts
        // down from remainingMillis in 100 ms steps, and the start phrase is spoken.
        paused = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100 ) {

            @Override
            public void onFinish() {
                // If the user paused or navigated away just as time ran out, nothing is played and
                // no navigation happens.
                if (paused || leaving) return;
                if (defaultPrefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first row's exercise as the workout screen opens.
                    String repTex = title1;
                    tts.speak(repTex);
                }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then finishes this
                // activity and those below it in the task, so going back from ActFrags does not
                // return here.
                Intent intent = new Intent(Act16WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) {
                    // Integer division floors both values. For example, 4350 ms left shows "4" and
                    // sets progress to 43.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Only live ticks record the remaining time, so a stopped timer keeps the
                    // value from its last live tick.
                    remainingMillis = millisUntilFinished;
                }
                else cancel();
            }
        };
        countdown.start();
        //TTS begin text
        if (defaultPrefs.getBoolean("voz", true)) {
            String repTex = getResources().getString(R.string.start2);
            tts.speak(repTex);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialisation callback is empty, so ad loading does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The test-device configuration is applied here, before the posted loadAd makes any
        // request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner; otherwise it is shown. loadAd
        // is posted in both cases.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)||isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                ||isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)||isPrefTrue(SubsActivity.PREF_SUB_ACTIVE))
            adContainer.setVisibility(View.GONE);
        else adContainer.setVisibility(View.VISIBLE);

        // Posting defers loadAd until after the container has been laid out, so getAdSize can
        // usually read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout",MODE_PRIVATE);
        // The duration flags are tested in the order 15, 20, 25 and the first true one wins; the
        // level flags are tested the same way.
        boolean min15 = workoutPrefs.getBoolean("15min",false);
        boolean min20 = workoutPrefs.getBoolean("20min",false);
        boolean min25 = workoutPrefs.getBoolean("25min",false);

        boolean facil = workoutPrefs.getBoolean("level1",false);
        boolean medio = workoutPrefs.getBoolean("level2",false);
        boolean dificil = workoutPrefs.getBoolean("level3",false);

        // Within each duration, exercise plus rest seconds is constant: 60 for 15 min, 80 for 20
        // min and 100 for 25 min. For example, 20 min at level 2 gives 35 s of exercise and 45 s
        // of rest.
        if (min15){
            descRes = R.string.Desc_PorMusculo_15;

            if (facil){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            }
            else if (medio) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            }
            else if (dificil) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }}
        else if (min20){
            descRes = R.string.Desc_PorMusculo_20;

            if (facil){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            }
            else if (medio) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            }
            else if (dificil) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        }
        else if (min25){
            descRes = R.string.Desc_PorMusculo_25;

            if (facil){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            }
            else if (medio) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            }
            else if (dificil) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The image, title and coach text are fixed for this workout regardless of the flags.
        imageRes = R.drawable.bandas_03;
        titleRes = R.string.clases_16;
        coachRes = R.string.coach_workout;

        //Set desde String Resources
        ImageView imageSet = findViewById(R.id.image);
        // The views below take resource ids, so these use the int overloads of setImageResource
        // and setText.
        imageSet.setImageResource(imageRes);
        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);
        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        // The fifteen rows repeat the pattern exercise 15, 01, 01 five times. Each row's
        // description is read from the same string resource as its title.
        title1 = getResources().getString(R.string.bandas_15);
        desc1 = getResources().getString(R.string.bandas_15);
        gif1 = ExerciseImages.resistanceBandImage15;
        video1 = StringConstants.band15Video;

        title2 = getResources().getString(R.string.bandas_01);
        desc2 = getResources().getString(R.string.bandas_01);
        gif2 = ExerciseImages.resistanceBandImage01;
        video2 = StringConstants.band01Video;

        title3 = getResources().getString(R.string.bandas_01);
        desc3 = getResources().getString(R.string.bandas_01);
        gif3 = ExerciseImages.resistanceBandImage01;
        video3 = StringConstants.band01Video;

        title4 = getResources().getString(R.string.bandas_15);
        desc4 = getResources().getString(R.string.bandas_15);
        gif4 = ExerciseImages.resistanceBandImage15;
        video4 = StringConstants.band15Video;

        title5 = getResources().getString(R.string.bandas_01);
        desc5 = getResources().getString(R.string.bandas_01);
        gif5 = ExerciseImages.resistanceBandImage01;
        video5 = StringConstants.band01Video;

        title6 = getResources().getString(R.string.bandas_01);
        desc6 = getResources().getString(R.string.bandas_01);
        gif6 = ExerciseImages.resistanceBandImage01;
        video6 = StringConstants.band01Video;

        title7 = getResources().getString(R.string.bandas_15);
        desc7 = getResources().getString(R.string.bandas_15);
        gif7 = ExerciseImages.resistanceBandImage15;
        video7 = StringConstants.band15Video;

        title8 = getResources().getString(R.string.bandas_01);
        desc8 = getResources().getString(R.string.bandas_01);
        gif8 = ExerciseImages.resistanceBandImage01;
        video8 = StringConstants.band01Video;

        title9 = getResources().getString(R.string.bandas_01);
        desc9 = getResources().getString(R.string.bandas_01);
        gif9 = ExerciseImages.resistanceBandImage01;
        video9 = StringConstants.band01Video;

        title10 = getResources().getString(R.string.bandas_15);
        desc10 = getResources().getString(R.string.bandas_15);
        gif10 = ExerciseImages.resistanceBandImage15;
        video10 = StringConstants.band15Video;

        title11 = getResources().getString(R.string.bandas_01);
        desc11 = getResources().getString(R.string.bandas_01);
        gif11 = ExerciseImages.resistanceBandImage01;
        video11 = StringConstants.band01Video;

        title12 = getResources().getString(R.string.bandas_01);
        desc12 = getResources().getString(R.string.bandas_01);;
        gif12 = ExerciseImages.resistanceBandImage01;
        video12 = StringConstants.band01Video;

        title13 = getResources().getString(R.string.bandas_15);
        desc13 = getResources().getString(R.string.bandas_15);;
        gif13 = ExerciseImages.resistanceBandImage15;
        video13 = StringConstants.band15Video;

        title14 = getResources().getString(R.string.bandas_01);
        desc14 = getResources().getString(R.string.bandas_01);;
        gif14 = ExerciseImages.resistanceBandImage01;
        video14 = StringConstants.band01Video;

        title15 = getResources().getString(R.string.bandas_01);
        desc15 = getResources().getString(R.string.bandas_01);
        gif15 = ExerciseImages.resistanceBandImage01;
        video15 = StringConstants.band01Video;

        //Set desde Variables
        TextView textView01 = findViewById(R.id.text01);
        // Each row label shows the title string stored in the matching static field.
        textView01.setText(title1);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(title2);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(title3);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(title4);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(title5);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(title6);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(title7);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(title8);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(title9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(title10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(title11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(title12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(title13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(title14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(title15);

        //SET DE GIFS
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each row's source string into its GifImageView. Glide.with(this) ties each
        // request to this activity's lifecycle.
        Glide.with(this).load(gif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);

        //Tiempos por seg
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise seconds chosen for the duration and level.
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

        // Each row's layout is the tap target that opens that exercise's detail screen.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags before opening the detail screen makes the timer cancel on
                // its next tick, blocks onFinish and stops onPause from scheduling a restart. On
                // return the user must tap continue, which resumes from remainingMillis.
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                // DetailActCls receives the row's data under the keys "titulo", "desc", "gif" and
                // "video".
                intent.putExtra("titulo",title1);
                intent.putExtra("desc",desc1);
                intent.putExtra("gif",gif1);
                intent.putExtra("video",video1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first row, sending row 2's data.
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title2);
                intent.putExtra("desc",desc2);
                intent.putExtra("gif",gif2);
                intent.putExtra("video",video2);
                startActivity(intent);

            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title3);
                intent.putExtra("desc",desc3);
                intent.putExtra("gif",gif3);
                intent.putExtra("video",video3);
                startActivity(intent);

            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title4);
                intent.putExtra("desc",desc4);
                intent.putExtra("gif",gif4);
                intent.putExtra("video",video4);
                startActivity(intent);

            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title5);
                intent.putExtra("desc",desc5);
                intent.putExtra("gif",gif5);
                intent.putExtra("video",video5);
                startActivity(intent);

            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title6);
                intent.putExtra("desc",desc6);
                intent.putExtra("gif",gif6);
                intent.putExtra("video",video6);
                startActivity(intent);

            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title7);
                intent.putExtra("desc",desc7);
                intent.putExtra("gif",gif7);
                intent.putExtra("video",video7);
                startActivity(intent);

            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title8);
                intent.putExtra("desc",desc8);
                intent.putExtra("gif",gif8);
                intent.putExtra("video",video8);
                startActivity(intent);

            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title9);
                intent.putExtra("desc",desc9);
                intent.putExtra("gif",gif9);
                intent.putExtra("video",video9);
                startActivity(intent);

            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title10);
                intent.putExtra("desc",desc10);
                intent.putExtra("gif",gif10);
                intent.putExtra("video",video10);
                startActivity(intent);

            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title11);
                intent.putExtra("desc",desc11);
                intent.putExtra("gif",gif11);
                intent.putExtra("video",video11);
                startActivity(intent);

            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title12);
                intent.putExtra("desc",desc12);
                intent.putExtra("gif",gif12);
                intent.putExtra("video",video12);
                startActivity(intent);

            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title13);
                intent.putExtra("desc",desc13);
                intent.putExtra("gif",gif13);
                intent.putExtra("video",video13);
                startActivity(intent);

            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title14);
                intent.putExtra("desc",desc14);
                intent.putExtra("gif",gif14);
                intent.putExtra("video",video14);
                startActivity(intent);

            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first row, sending row 15's data.
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act16WEq.this, DetailActCls.class);
                intent.putExtra("titulo",title15);
                intent.putExtra("desc",desc15);
                intent.putExtra("gif",gif15);
                intent.putExtra("video",video15);
                startActivity(intent);

            }
        });



        //Barra progreso timer
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors it on screen while onTick lowers its progress.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // This prompt stays until the first live tick replaces it with an empty string.
        startText.setText(R.string.start);
        tts = new TextToSpeaker();
        // Initialised with this activity before any speak call can run, since speech happens only
        // after continue is tapped.
        tts.init(this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reuses the back path so the flags and navigation stay the same as the system
                // back button.
                onBackPressed();
            }
        });
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the menu dialog without touching the timer flags.
                new MenuDialog(Act16WEq.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This sets paused but not leaving. Because the dialog's OK button does not clear
                // the flag, the timer stays stopped until continue is tapped.
                paused = true;
                new InfoDialog(Act16WEq.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pausing first means onPause sees paused and does not schedule a restart. Changes
                // to the sound or voice switches take effect at their next use, because
                // defaultPrefs is read each time.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        //Get settings
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Boton play continuar
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first tap counts down from 10 seconds; later taps continue from the last
                // recorded tick.
                startCountdown();
            }
            });
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Speak the text out load
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The pause phrase is spoken on every tap, even when the timer is already
                    // stopped.
                    String repTex = getResources().getString(R.string.sn_pause);
                    tts.speak(repTex);
                }
                // Only the flag is set here; the running timer cancels itself on its next tick,
                // within about 100 ms.
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }
}
