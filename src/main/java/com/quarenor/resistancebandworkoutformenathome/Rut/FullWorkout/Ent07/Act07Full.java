/*
 * Shows a fifteen-exercise full-body routine with a ten-second start countdown, then hands off to
 * ActFrags. onCreate reads duration and level flags from the "Workout" preferences to pick work
 * and rest seconds, fills the public static exercise fields, binds them to the list rows and wires
 * the buttons. startCountdown drives a TickCountdown from remainingMillis. The paused and finished
 * flags are shared by click handlers, lifecycle callbacks and the tick callbacks, and decide
 * whether a tick updates the screen or cancels the timer. When the countdown runs out, it beeps
 * and speaks if enabled, starts ActFrags and finishes this activity along with those below it that
 * share its affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class Act07Full extends AppCompatActivity {
    /**
     * adContainer is the layout slot for the banner. adView is rebuilt on each loadBannerAd call
     * and is released in onDestroy.
     */
    private FrameLayout adContainer;private AdView adView;
    /**
     * Created and initialised in onCreate; it is used by the pause button, by startCountdown and
     * by onFinish.
     */
    private TextToSpeaker speech=null;
    private ProgressBar progressBar;
    private TextView countdownText, startLabel;
    private SharedPreferences prefs;
    SharedPreferences workoutPrefs;
    /**
     * Set by the pause, edit and info buttons and by the exercise rows. Only startCountdown clears
     * it. A tick that sees it true cancels the timer.
     */
    private boolean paused = false;
    /**
     * Set by back and by the exercise rows, and cleared only by startCountdown. Together with
     * paused, it blocks tick updates, onFinish and the restart in onPause.
     */
    private boolean finished = false;
    /**
     * Ten seconds to start with. Each live tick overwrites it, so a later startCountdown resumes
     * from the last shown value instead of starting over.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only when onPause stopped a countdown that was still running, so that onResume restarts
     * it once and then clears the flag.
     */
    private boolean restartOnResume = false;
    /**
     * Static fields keep their values across instances, and each onCreate overwrites them. Slots 1
     * to 15 hold each exercise's title, description, gif and video, in the order shown on screen.
     */
    public static String restSeconds, exerciseSeconds, exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15, exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15, exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15, exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Resource ids for the header image, title, description and level text. The info dialog reads
     * them again.
     */
    public static int imageRes,titleRes,descRes,levelRes;

    /**
     * Opens the named preference file in private mode. The subscription flags are read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key has never been stored.
     */
    public boolean readPrefFlag(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }
    /**
     * Same read as readPrefFlag, using the same file and the same default of false.
     */
    public boolean readPrefFlagAlt(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }
    /**
     * Builds an anchored adaptive banner size for the current orientation, with the width in dp.
     * For example, a container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392 dp after the
     * int cast.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 when the container has not been laid out yet or is GONE. In that case the
        // full screen width is used.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates, so 392.7 dp becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Creates a fresh AdView each call. removeAllViews ensures the container holds only this one
     * banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added, using the container width when the posted
        // runnable runs.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Marks the run finished so any pending tick cancels the timer. It then closes this screen and
     * opens MainActivity.
     */
    @Override
    public void onBackPressed(){finished = true;finish();startActivity(new Intent(this, MainActivity.class));}
    @Override
    public void onDestroy() {
        // adView is null if the posted loadBannerAd never ran.
        if (adView != null) {adView.destroy();}
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || finished)) {
            countdown.cancel();
            // Only a countdown interrupted while running is marked for restart. Countdowns stopped
            // by the user, or by a row tap, stay stopped.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts from remainingMillis, the value at the last tick before pausing. Time between
        // that tick and the pause is not counted. For example, last tick 6420 resumes a fresh 6420
        // ms timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity partway
        // through the countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so the banner request posted below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Ad requests from the listed device ids get test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container. Otherwise it is
        // shown.
        if (readPrefFlagAlt(SubsActivity.PREF_SUB_MONTHLY) || readPrefFlagAlt(SubsActivity.PREF_SUB_YEARLY)|| readPrefFlagAlt(SubsActivity.PREF_SUB_LIFETIME)|| readPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {adContainer.setVisibility(View.GONE);} else {adContainer.setVisibility(View.VISIBLE);}
        // Posting defers loading until after layout, so adContainer.getWidth in buildAdSize can
        // return the measured width.
        adContainer.post(new Runnable() {@Override public void run() { loadBannerAd(); }});

        // Read the chosen workout duration and level

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The duration flags are checked in the order 15, 20, 25, and the first true one wins.
        // Inside it, the level flags are checked in the order 1, 2, 3. If no flag matches, the
        // static values from any earlier assignment stay in place.
        boolean mode15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);

        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        // Initialize the time duration variables
        if (mode15) {
            // Within each duration, work plus rest is a fixed total. For 15 it is 60 s (20+40,
            // 25+35, 30+30), for 20 it is 80 s, and for 25 it is 100 s. Harder levels shift
            // seconds from rest to work.
            descRes = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (min20) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (min25) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }
        // The header image and title are fixed for this routine. Only the description and level
        // depend on the chosen flags.
        imageRes = R.drawable.clases_05;
        titleRes = R.string.sinEquipo;

        ImageView routineImage = findViewById(R.id.image);
        routineImage.setImageResource(imageRes);
        TextView routineTitle = findViewById(R.id.titulo);
        routineTitle.setText(titleRes);
        TextView routineDesc = findViewById(R.id.desc);
        // descRes and levelRes are resource ids passed to setText(int), so they must have been set
        // by a matching branch above or by an earlier assignment.
        routineDesc.setText(descRes);
        TextView routineLevel = findViewById(R.id.level);
        routineLevel.setText(levelRes);

        // Each slot takes its title and description from the same string resource, its gif from
        // ExerciseImages and its video from StringConstants, using the same number.
        exerciseTitle1 = getResources().getString(R.string.z78);
        exerciseDesc1 = getResources().getString(R.string.z78);
        exerciseGif1 = ExerciseImages.exerciseImage78;
        exerciseVideo1 = StringConstants.exerciseVideo78;

        exerciseTitle2 = getResources().getString(R.string.z28);
        exerciseDesc2 = getResources().getString(R.string.z28);
        exerciseGif2 = ExerciseImages.exerciseImage28;
        exerciseVideo2 = StringConstants.exerciseVideo28;

        exerciseTitle3 = getResources().getString(R.string.z32);
        exerciseDesc3 = getResources().getString(R.string.z32);
        exerciseGif3 = ExerciseImages.exerciseImage32;
        exerciseVideo3 = StringConstants.exerciseVideo32;

        exerciseTitle4 = getResources().getString(R.string.z34);
        exerciseDesc4 = getResources().getString(R.string.z34);
        exerciseGif4 = ExerciseImages.exerciseImage34;
        exerciseVideo4 = StringConstants.exerciseVideo34;

        exerciseTitle5 = getResources().getString(R.string.z35);
        exerciseDesc5 = getResources().getString(R.string.z35);
        exerciseGif5 = ExerciseImages.exerciseImage35;
        exerciseVideo5 = StringConstants.exerciseVideo35;

        exerciseTitle6 = getResources().getString(R.string.z36);
        exerciseDesc6 = getResources().getString(R.string.z36);
        exerciseGif6 = ExerciseImages.exerciseImage36;
        exerciseVideo6 = StringConstants.exerciseVideo36;

        exerciseTitle7 = getResources().getString(R.string.z38);
        exerciseDesc7 = getResources().getString(R.string.z38);
        exerciseGif7 = ExerciseImages.exerciseImage38;
        exerciseVideo7 = StringConstants.exerciseVideo38;

        exerciseTitle8 = getResources().getString(R.string.z39);
        exerciseDesc8 = getResources().getString(R.string.z39);
        exerciseGif8 = ExerciseImages.exerciseImage39;
        exerciseVideo8 = StringConstants.exerciseVideo39;

        exerciseTitle9 = getResources().getString(R.string.z43);
        exerciseDesc9 = getResources().getString(R.string.z43);
        exerciseGif9 = ExerciseImages.exerciseImage43;
        exerciseVideo9 = StringConstants.exerciseVideo43;

        exerciseTitle10 = getResources().getString(R.string.z55);
        exerciseDesc10 = getResources().getString(R.string.z55);
        exerciseGif10 = ExerciseImages.exerciseImage55;
        exerciseVideo10 = StringConstants.exerciseVideo55;

        exerciseTitle11 = getResources().getString(R.string.z57);
        exerciseDesc11 = getResources().getString(R.string.z57);
        exerciseGif11 = ExerciseImages.exerciseImage57;
        exerciseVideo11 = StringConstants.exerciseVideo57;

        exerciseTitle12 = getResources().getString(R.string.z63);
        exerciseDesc12 = getResources().getString(R.string.z63);
        exerciseGif12 = ExerciseImages.exerciseImage63;
        exerciseVideo12 = StringConstants.exerciseVideo63;

        exerciseTitle13 = getResources().getString(R.string.z88);
        exerciseDesc13 = getResources().getString(R.string.z88);
        exerciseGif13 = ExerciseImages.exerciseImage88;
        exerciseVideo13 = StringConstants.exerciseVideo88;

        exerciseTitle14 = getResources().getString(R.string.z96);
        exerciseDesc14 = getResources().getString(R.string.z96);
        exerciseGif14 = ExerciseImages.exerciseImage96;
        exerciseVideo14 = StringConstants.exerciseVideo96;

        // Slot 15 uses the same resources as slot 1.
        exerciseTitle15 = getResources().getString(R.string.z78);
        exerciseDesc15 = getResources().getString(R.string.z78);
        exerciseGif15 = ExerciseImages.exerciseImage78;
        exerciseVideo15 = StringConstants.exerciseVideo78;

        // Each row's title view is bound to its slot's title, text01 to exerciseTitle1 through
        // text15 to exerciseTitle15.
        TextView textView1 = findViewById(R.id.text01);
        textView1.setText(exerciseTitle1);
        TextView textView2 = findViewById(R.id.text02);
        textView2.setText(exerciseTitle2);
        TextView textView3 = findViewById(R.id.text03);
        textView3.setText(exerciseTitle3);
        TextView textView4 = findViewById(R.id.text04);
        textView4.setText(exerciseTitle4);
        TextView textView5 = findViewById(R.id.text05);
        textView5.setText(exerciseTitle5);
        TextView textView6 = findViewById(R.id.text06);
        textView6.setText(exerciseTitle6);
        TextView textView7 = findViewById(R.id.text07);
        textView7.setText(exerciseTitle7);
        TextView textView8 = findViewById(R.id.text08);
        textView8.setText(exerciseTitle8);
        TextView textView9 = findViewById(R.id.text09);
        textView9.setText(exerciseTitle9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);

        // Glide loads each slot's gif reference into its GifImageView. The load is tied to this
        // activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Every row shows the same work duration, exerciseSeconds, chosen by the duration and
        // level branches.
        TextView timerExercise01 = findViewById(R.id.secs01);
        timerExercise01.setText(exerciseSeconds);
        TextView timerExercise02 = findViewById(R.id.secs02);
        timerExercise02.setText(exerciseSeconds);
        TextView timerExercise03 = findViewById(R.id.secs03);
        timerExercise03.setText(exerciseSeconds);
        TextView timerExercise04 = findViewById(R.id.secs04);
        timerExercise04.setText(exerciseSeconds);
        TextView timerExercise05 = findViewById(R.id.secs05);
        timerExercise05.setText(exerciseSeconds);
        TextView timerExercise06 = findViewById(R.id.secs06);
        timerExercise06.setText(exerciseSeconds);
        TextView timerExercise07 = findViewById(R.id.secs07);
        timerExercise07.setText(exerciseSeconds);
        TextView timerExercise08 = findViewById(R.id.secs08);
        timerExercise08.setText(exerciseSeconds);
        TextView timerExercise09 = findViewById(R.id.secs09);
        timerExercise09.setText(exerciseSeconds);
        TextView timerExercise10 = findViewById(R.id.secs10);
        timerExercise10.setText(exerciseSeconds);
        TextView timerExercise11 = findViewById(R.id.secs11);
        timerExercise11.setText(exerciseSeconds);
        TextView timerExercise12 = findViewById(R.id.secs12);
        timerExercise12.setText(exerciseSeconds);
        TextView timerExercise13 = findViewById(R.id.secs13);
        timerExercise13.setText(exerciseSeconds);
        TextView timerExercise14 = findViewById(R.id.secs14);
        timerExercise14.setText(exerciseSeconds);
        TextView timerExercise15 = findViewById(R.id.secs15);
        timerExercise15.setText(exerciseSeconds);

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

        // A row tap sets both flags. The running countdown then cancels on its next tick, and
        // onPause does not schedule a restart. After returning, the user must press start, which
        // resumes from remainingMillis. The extras "titulo", "desc", "gif" and "video" carry the
        // slot's fields to DetailActCls.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle1);intent.putExtra("desc", exerciseDesc1);intent.putExtra("gif", exerciseGif1);intent.putExtra("video", exerciseVideo1);
            startActivity(intent);}});
        layoutEjer02.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle2);intent.putExtra("desc", exerciseDesc2);intent.putExtra("gif", exerciseGif2);intent.putExtra("video", exerciseVideo2);
            startActivity(intent);}});
        layoutEjer03.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle3);intent.putExtra("desc", exerciseDesc3);intent.putExtra("gif", exerciseGif3);intent.putExtra("video", exerciseVideo3);
            startActivity(intent);}});
        layoutEjer04.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle4);intent.putExtra("desc", exerciseDesc4);intent.putExtra("gif", exerciseGif4);intent.putExtra("video", exerciseVideo4);
            startActivity(intent);}});
        layoutEjer05.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle5);intent.putExtra("desc", exerciseDesc5);intent.putExtra("gif", exerciseGif5);intent.putExtra("video", exerciseVideo5);
            startActivity(intent);}});
        layoutEjer06.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle6);intent.putExtra("desc", exerciseDesc6);intent.putExtra("gif", exerciseGif6);intent.putExtra("video", exerciseVideo6);
            startActivity(intent);}});
        layoutEjer07.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle7);intent.putExtra("desc", exerciseDesc7);intent.putExtra("gif", exerciseGif7);intent.putExtra("video", exerciseVideo7);
            startActivity(intent);}});
        layoutEjer08.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle8);intent.putExtra("desc", exerciseDesc8);intent.putExtra("gif", exerciseGif8);intent.putExtra("video", exerciseVideo8);
            startActivity(intent);}});
        layoutEjer09.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle9);intent.putExtra("desc", exerciseDesc9);intent.putExtra("gif", exerciseGif9);intent.putExtra("video", exerciseVideo9);
            startActivity(intent);}});
        layoutEjer10.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle10);intent.putExtra("desc", exerciseDesc10);intent.putExtra("gif", exerciseGif10);intent.putExtra("video", exerciseVideo10);
            startActivity(intent);}});
        layoutEjer11.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle11);intent.putExtra("desc", exerciseDesc11);intent.putExtra("gif", exerciseGif11);intent.putExtra("video", exerciseVideo11);
            startActivity(intent);}});
        layoutEjer12.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle12);intent.putExtra("desc", exerciseDesc12);intent.putExtra("gif", exerciseGif12);intent.putExtra("video", exerciseVideo12);
            startActivity(intent);}});
        layoutEjer13.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle13);intent.putExtra("desc", exerciseDesc13);intent.putExtra("gif", exerciseGif13);intent.putExtra("video", exerciseVideo13);
            startActivity(intent);}});
        layoutEjer14.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle14);intent.putExtra("desc", exerciseDesc14);intent.putExtra("gif", exerciseGif14);intent.putExtra("video", exerciseVideo14);
            startActivity(intent);}});
        layoutEjer15.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;finished = true;
            Intent intent = new Intent(Act07Full.this, DetailActCls.class);intent.putExtra("titulo", exerciseTitle15);intent.putExtra("desc", exerciseDesc15);intent.putExtra("gif", exerciseGif15);intent.putExtra("video", exerciseVideo15);
            startActivity(intent);}});

        // Rotating the bar 180 degrees flips it, so the shrinking progress drains from the
        // opposite side.
        progressBar = findViewById(R.id.progressBar);progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        // Shows the start prompt until the first live tick clears it.
        startLabel = findViewById(R.id.timer2);startLabel.setText(R.string.start);

        // init takes this activity as its context before any speak call in the handlers below.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView botonCerrar = findViewById(R.id.buttonClose);
        // Close takes the same path as the back button.
        botonCerrar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {onBackPressed();}});
        ImageView botonMenu = findViewById(R.id.buttonMenu);
        // The dialog is created with this activity as its context, and no reference to it is kept
        // here.
        botonMenu.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {MenuDialog menuDialog = new MenuDialog(Act07Full.this);}});
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Editing only sets paused, so the timer stops on its next tick and is not restarted by
        // onResume. The user restarts it with start.
        buttonEditar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;Intent activity = new Intent(getApplication(), UserSettingsActivity.class);startActivity(activity);}});

        // The default preferences hold the sound switches "voz" (speech) and "pito" (beep). Both
        // are read with a default of true, so they are on until set false.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Opening the info dialog pauses the countdown the same way as the pause button.
        buttonInfo.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;InfoDialog dialog = new InfoDialog(Act07Full.this);}});

        ImageView buttonStart = findViewById(R.id.continuar);
        // Start also serves as resume. startCountdown cancels any existing timer first, so
        // repeated taps never leave two timers running.
        buttonStart.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {startCountdown();}});

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            // The pause button only sets the flag. The timer itself is cancelled by the next tick,
            // at most 100 ms later, and remainingMillis keeps the last shown value.
            if (prefs.getBoolean("voz", true)) {String text = getResources().getString(R.string.sn_pause);speech.speak(text);}paused = true;}});
        // Passes the launch intent to onNewIntent.
        onNewIntent(getIntent());
    }
    /**
     * Clears both flags and replaces any existing timer with a new one that starts from
     * remainingMillis. This makes it both the start and the resume path.
     */
    private void startCountdown() {
        paused = false;
        finished = false;
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. This interval matches the /100 step used to derive the progress
        // value.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !finished) {
                    // Integer division shows whole seconds. For 9950 ms the text is "9" and the
                    // progress is 9950 / 100 = 99.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    startLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on live ticks, so a paused or left run resumes from the last
                    // displayed time.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel(); // Stop the countdown while paused or left
                }
            }
            @Override
            public void onFinish() {
                // A timer that runs out after a pause or exit does nothing, so it cannot open the
                // next screen.
                if (paused || finished) return;
                if (prefs.getBoolean("pito", true)) {AlertSound.playAlert(getApplicationContext());}
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise, which ActFrags is started for next.
                    String textNext = exerciseTitle1;
                    speech.speak(textNext);}
                progressBar.setProgress(0);
                Intent activity = new Intent(Act07Full.this, ActFrags.class);
                startActivity(activity);
                // The transition is set to 0, 0, so there is no animation between this screen and
                // ActFrags.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it that share its affinity, so back from
                // ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // Speaks the start phrase on every start or resume, after the timer has started.
        if (prefs.getBoolean("voz", true)) {String text = getResources().getString(R.string.start2);speech.speak(text);}
    }
    /**
     * An inner class that builds and shows the routine's info dialog entirely in its constructor.
     * No reference to the dialog is kept.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap closes it as well as OK. Closing it does not
            // restart the countdown.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);  // Set the dialog size
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;  // Set the animation style
            dialog.getWindow().setGravity(Gravity.BOTTOM);  // Set the gravity

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the same static resource ids and second values that onCreate set, including
            // the rest time that no row shows.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(levelRes);
            // Find and set up the OK button
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. The countdown stays paused until start is
                    // pressed.
                    dialog.dismiss();}});
            dialog.show();
        }
    }
}
