/*
 * Shows one workout class screen with fifteen exercises, a start countdown and an optional ad
 * banner. onCreate reads duration and level flags from the "Workout" preferences to choose the
 * description, level label, exercise seconds and rest seconds. It then fills the public static
 * title, description, gif and video fields for every exercise slot and binds them into the
 * layout's rows. The play button runs a TickCountdown from remainingMillis, and when it ends the
 * app opens ActFrags and finishes the task's activities. The pausedByUser and leaving flags are
 * shared between the click handlers, the countdown callbacks and onPause, and they decide whether
 * the countdown stops or restarts.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act09WN extends AppCompatActivity {
    /**
     * Description of the exercise in each slot, read in onCreate from the Desc_z string matching
     * that slot's exercise and sent as the "desc" extra when its row is tapped. These fields are
     * static, so they outlive the instance and are overwritten by the next onCreate.
     */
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
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;
    /**
     * Gif address of each slot's exercise, taken from ExerciseImages. It is loaded into that row's
     * GifImageView with Glide and also sent as the "gif" extra.
     */
    public static String gifUrl01;
    public static String gifUrl02;
    public static String gifUrl03;
    public static String gifUrl04;
    public static String gifUrl05;
    public static String gifUrl06;
    public static String gifUrl07;
    public static String gifUrl08;
    public static String gifUrl09;
    public static String gifUrl10;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;
    /**
     * Video address of each slot's exercise, taken from StringConstants. It is only used as the
     * "video" extra for DetailActCls.
     */
    public static String videoUrl01;
    public static String videoUrl02;
    public static String videoUrl03;
    public static String videoUrl04;
    public static String videoUrl05;
    public static String videoUrl06;
    public static String videoUrl07;
    /**
     * Exercise names shown in the rows and sent as "titulo". title01 is also the text spoken when
     * the countdown finishes.
     */
    public static String title01;
    public static String videoUrl08;
    public static String title02;
    public static String videoUrl09;
    public static String title03;
    public static String videoUrl10;
    public static String title04;
    public static String videoUrl11;
    public static String title05;
    public static String videoUrl12;
    public static String title06;
    public static String videoUrl13;
    public static String title07;
    public static String videoUrl14;
    public static String title08;
    public static String videoUrl15;
    public static String title09;
    /**
     * Holds the banner. When a subscription flag is set it is hidden, but loadAd still runs into
     * it.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Seconds per exercise as text, for example "20". Every row and the info dialog show this same
     * value. If no duration flag or no matching level flag is true, it keeps its previous static
     * value, which is null on first use.
     */
    public static String exerciseTime;
    public static String title10;
    /**
     * Set to remaining milliseconds divided by 100 on each tick, so the starting 10000 ms gives
     * 100.
     */
    private ProgressBar progressBar;
    /**
     * Rest seconds as text. It is only shown in InfoDialog.
     */
    public static String restTime;
    public static String title11;
    /**
     * Shows the start string from onCreate until the first tick blanks it.
     */
    private TextView statusText;
    public static String title12;
    private TextView timerText;
    public static String title13;
    public static String title14;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Default shared preferences holding the "pito" and "voz" switches, both read with a default
     * of true. It is assigned near the end of onCreate, and nothing reads it before a button is
     * tapped.
     */
    private SharedPreferences prefs;
    public static String title15;
    /**
     * Set by the pause, info and edit buttons and by every exercise row. The countdown cancels
     * itself on its next tick while this is set. Only startTimer clears it.
     */
    private boolean pausedByUser = false;
    /**
     * Set when the screen is left through back or an exercise row. The countdown checks it
     * alongside pausedByUser, and onPause checks it to skip an automatic restart.
     */
    private boolean leaving = false;
    /**
     * Milliseconds still left on the countdown. startTimer resumes from this value, so a pause at
     * 6300 ms resumes at 6300 ms.
     */
    private long remainingMillis = 10000;
    /**
     * The countdown in progress, or null before play is first tapped. startTimer cancels any
     * earlier one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the onResume that starts
     * it again.
     */
    private boolean restartOnResume = false;
    /**
     * Resource ids for the class image, title, description, level label and coach text. onCreate
     * sets them, and InfoDialog reads titleRes and descRes.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * The "Workout" preferences file, which supplies the duration flags (15min, 20min, 25min) and
     * the level flags (level1 to level3).
     */
    SharedPreferences workoutPrefs;
    /**
     * Returns an anchored adaptive banner size whose width is in dp. The pixel width is divided by
     * the screen density, so a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, cast
     * down to 392.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width in
        // pixels is used in that case.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preferences file that holds the subscription flags read by isPrefTrue and
     * isPrefEnabled.
     */
    private SharedPreferences getPrefs() {

        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and replaces anything already in the container. The view is
     * attached before its size is computed, and the size depends on the container's measured
     * width, so this runs from a post in onCreate.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Resumes from remainingMillis, which starts at 10000 and is overwritten on every tick. Play
     * after a pause therefore continues from the last reported time instead of restarting at 10 s.
     * Both flags are cleared first, because a countdown's own onTick cancels it when it sees one of
     * them set.
     */
    private void startTimer() {
        pausedByUser = false;
        leaving = false;
        // The start time is read before any old countdown is cancelled. Replacing the old
        // countdown stops two timers from writing to the same views.
        long total = remainingMillis;
        if (countdown != null) countdown.cancel();
        // The countdown ticks every 100 ms and runs for the remaining time, not a fixed 10 s.
        countdown = new TickCountdown(total, 100) {
            @Override
            public void onTick(long ms) {
                if (pausedByUser || leaving) { cancel(); return; }
                // Integer division shows whole seconds, so 9950 ms appears as "9".
                timerText.setText(String.valueOf(ms / 1000));
                statusText.setText("");
                // Integer division maps the remaining time onto the bar, for example 4321 ms gives
                // progress 43.
                int progress = (int) (ms / 100);
                progressBar.setProgress(progress);
                // Saved on each tick so that pause, back-out or a restart from onResume can
                // continue from here.
                remainingMillis = ms;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by pause or navigation must not play sounds or move to the
                // next screen.
                if (pausedByUser || leaving) return;
                // The alert sound plays unless the "pito" switch was turned off. A missing key
                // counts as on.
                if (prefs.getBoolean("pito", true)) {    // pitidos cuenta atrás
                    AlertSound.playAlert(getApplicationContext());
                }
                // When the "voz" switch is on, the first exercise's name is announced as the
                // workout begins.
                if (prefs.getBoolean("voz", true)) {    // voz con el primer ejercicio
                    String title = title01;
                    textToSpeaker.speak(title);
                }
                // The bar is emptied before ActFrags is opened with its transition animation
                // turned off.
                progressBar.setProgress(0);
                Intent ListIntent = new Intent(Act09WN.this, ActFrags.class);
                startActivity(ListIntent);
                overridePendingTransition(0, 0);

                // finishAffinity closes this activity and those under it in the task that share
                // its affinity, so back from ActFrags does not return to this screen.
                finishAffinity();
            }
        };
        countdown.start();

        // The start announcement is spoken on every call, including a restart from onResume, right
        // after the countdown begins.
        if (prefs.getBoolean("voz", true)) {        //si el parametro esta true hace start
            String description = getResources().getString(R.string.start2);
            textToSpeaker.speak(description);
        }
    }
    /**
     * Reads a subscription flag from getPrefs, returning false when the key is absent.
     */
    public boolean isPrefTrue(String k) {

        return getPrefs().getBoolean(k, false);
    }
    /**
     * Does the same read as isPrefTrue. onCreate uses it for the monthly, yearly and lifetime
     * flags.
     */
    public boolean isPrefEnabled(String key) {     //verifica si el usuario tiene los parametros del pago

        return this.getPrefs().getBoolean(key, false);
    }
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced, so a rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//bloquea la orientacion vertical
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The SDK is initialised with an empty completion callback, so the ad request in loadAd
        // does not wait for initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The test device list is applied before any ad request is built in loadAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags being true hides the banner area. With all four
        // false or absent, it stays visible.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, when adContainer usually has a
        // real width for createAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
///////                            //*********************  SHARED PREFERENCES *********************////////////////////////////

        workoutPrefs = getSharedPreferences("Workout" , MODE_PRIVATE);
        // Each flag is read once into a one-element array. Later changes to the file do not affect
        // this screen until onCreate runs again.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Establecer los valores en función de la duración y el nivel
        if (min15[0]) {
            // Duration is checked in the order 15, 20, 25 and level in the order 1, 2, 3, so the
            // first true flag wins. For example, with 20min and level2 both true, the result is
            // exerciseTime "35" and restTime "45".
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "20";
                restTime = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "25";
                restTime = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "30";
                restTime = "30";
            }
        } else if (min20[0]) {
            // The 20-minute branch is used only when the 15min flag is false.
            descRes = R.string.Desc_PorMusculo_20;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "30";
                restTime = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "35";
                restTime = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "40";
                restTime = "40";
            }
        } else if (min25[0]) {
            // The 25-minute branch is used only when both shorter duration flags are false.
            descRes = R.string.Desc_PorMusculo_25;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "35";
                restTime = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "40";
                restTime = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "45";
                restTime = "55";
            }
        }
                                    //  TITULO DE LA CLASE
        imageRes = R.drawable.clases_09;      //imagen de la clase
        // These ids are fixed for this class. Only descRes and levelRes depend on the preferences.
        titleRes = R.string.clases_09;        //titulo de la clase
        coachRes = R.string.coach_workout;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleClass = findViewById(R.id.titulo);
        titleClass.setText(titleRes);
        TextView descClass = findViewById(R.id.desc);
        // descRes and levelRes are resource ids, so setText looks up the localised string.
        descClass.setText(descRes);
        TextView levelClass = findViewById(R.id.level);
        levelClass.setText(levelRes);


         //                  NAME OF EACH EXERCISE

        title01 = getResources().getString(R.string.z01);
        // Slot N holds one exercise. Its title, description, gif and video all come from the same
        // exercise number, here exercise 01. Other slots skip numbers, for example slot 02 uses
        // exercise 07.
        desc01 = getResources().getString(R.string.Desc_z01);
        gifUrl01 = ExerciseImages.exerciseImage01;
        videoUrl01 = StringConstants.exerciseVideo01;

        title02 = getResources().getString(R.string.z07);
        desc02 = getResources().getString(R.string.Desc_z07);
        gifUrl02 = ExerciseImages.exerciseImage07;
        videoUrl02 = StringConstants.exerciseVideo07;

        title03 = getResources().getString(R.string.z15);
        desc03 = getResources().getString(R.string.Desc_z15);
        gifUrl03 = ExerciseImages.exerciseImage15;
        videoUrl03 = StringConstants.exerciseVideo15;

        title04 = getResources().getString(R.string.z19);
        desc04 = getResources().getString(R.string.Desc_z19);
        gifUrl04 = ExerciseImages.exerciseImage19;
        videoUrl04 = StringConstants.exerciseVideo19;

        title05 = getResources().getString(R.string.z22);
        desc05 = getResources().getString(R.string.Desc_z22);
        gifUrl05 = ExerciseImages.exerciseImage22;
        videoUrl05 = StringConstants.exerciseVideo22;

        title06 = getResources().getString(R.string.z32);
        desc06 = getResources().getString(R.string.Desc_z32);
        gifUrl06 = ExerciseImages.exerciseImage32;
        videoUrl06 = StringConstants.exerciseVideo32;

        title07 = getResources().getString(R.string.z34);
        desc07 = getResources().getString(R.string.Desc_z34);
        gifUrl07 = ExerciseImages.exerciseImage34;
        videoUrl07 = StringConstants.exerciseVideo34;

        title08 = getResources().getString(R.string.z41);
        desc08 = getResources().getString(R.string.Desc_z41);
        gifUrl08 = ExerciseImages.exerciseImage41;
        videoUrl08 = StringConstants.exerciseVideo41;

        title09 = getResources().getString(R.string.z42);
        desc09 = getResources().getString(R.string.Desc_z42);
        gifUrl09 = ExerciseImages.exerciseImage42;
        videoUrl09 = StringConstants.exerciseVideo42;

        title10 = getResources().getString(R.string.z43);
        desc10 = getResources().getString(R.string.Desc_z43);
        gifUrl10 = ExerciseImages.exerciseImage43;
        videoUrl10 = StringConstants.exerciseVideo43;

        title11 = getResources().getString(R.string.z59);
        desc11 = getResources().getString(R.string.Desc_z59);
        gifUrl11 = ExerciseImages.exerciseImage59;
        videoUrl11 = StringConstants.exerciseVideo59;

        title12 = getResources().getString(R.string.z60);
        desc12 = getResources().getString(R.string.Desc_z60);
        gifUrl12 = ExerciseImages.exerciseImage60;
        videoUrl12 = StringConstants.exerciseVideo60;

        title13 = getResources().getString(R.string.z61);
        desc13 = getResources().getString(R.string.Desc_z61);
        gifUrl13 = ExerciseImages.exerciseImage61;
        videoUrl13 = StringConstants.exerciseVideo61;

        title14 = getResources().getString(R.string.z63);
        desc14 = getResources().getString(R.string.Desc_z63);
        gifUrl14 = ExerciseImages.exerciseImage63;
        videoUrl14 = StringConstants.exerciseVideo63;

        title15 = getResources().getString(R.string.z64);
        desc15 = getResources().getString(R.string.Desc_z64);
        gifUrl15 = ExerciseImages.exerciseImage64;
        videoUrl15 = StringConstants.exerciseVideo64;

        //                     TEXTS PARA CADA EJERCICIO

        TextView textView01 = findViewById(R.id.text01);
        // The rows are filled in slot order, so row N shows titleNN.
        textView01.setText(title01);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(title02);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(title03);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(title04);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(title05);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(title06);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(title07);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(title08);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(title09);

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
                //
        //Gif
        GifImageView gif01 = findViewById(R.id.gif01);           //GIFImageView
        // Glide loads each gif address into its row's GifImageView.
        Glide.with(this).load(gifUrl01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);           //GIFImageView
        Glide.with(this).load(gifUrl02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);           //GIFImageView
        Glide.with(this).load(gifUrl03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);           //GIFImageView
        Glide.with(this).load(gifUrl04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);           //GIFImageView
        Glide.with(this).load(gifUrl05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);           //GIFImageView
        Glide.with(this).load(gifUrl06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);           //GIFImageView
        Glide.with(this).load(gifUrl07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);           //GIFImageView
        Glide.with(this).load(gifUrl08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);           //GIFImageView
        Glide.with(this).load(gifUrl09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);           //GIFImageView
        Glide.with(this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);           //GIFImageView
        Glide.with(this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);           //GIFImageView
        Glide.with(this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);           //GIFImageView
        Glide.with(this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);           //GIFImageView
        Glide.with(this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);           //GIFImageView
        Glide.with(this).load(gifUrl15).into(gif15);
                //
        //TEXT Seconds for each exercise
        TextView textTime01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseTime, because seconds depend only on duration and
        // level.
        textTime01.setText(exerciseTime);

        TextView textTime02 = findViewById(R.id.secs02);
        textTime02.setText(exerciseTime);

        TextView textTime03 = findViewById(R.id.secs03);
        textTime03.setText(exerciseTime);

        TextView textTime04 = findViewById(R.id.secs04);
        textTime04.setText(exerciseTime);

        TextView textTime05 = findViewById(R.id.secs05);
        textTime05.setText(exerciseTime);

        TextView textTime06 = findViewById(R.id.secs06);
        textTime06.setText(exerciseTime);

        TextView textTime07 = findViewById(R.id.secs07);
        textTime07.setText(exerciseTime);

        TextView textTime08 = findViewById(R.id.secs08);
        textTime08.setText(exerciseTime);

        TextView textTime09 = findViewById(R.id.secs09);
        textTime09.setText(exerciseTime);

        TextView textTime10 = findViewById(R.id.secs10);
        textTime10.setText(exerciseTime);

        TextView textTime11 = findViewById(R.id.secs11);
        textTime11.setText(exerciseTime);

        TextView textTime12 = findViewById(R.id.secs12);
        textTime12.setText(exerciseTime);

        TextView textTime13 = findViewById(R.id.secs13);
        textTime13.setText(exerciseTime);

        TextView textTime14 = findViewById(R.id.secs14);
        textTime14.setText(exerciseTime);

        TextView textTime15 = findViewById(R.id.secs15);
        textTime15.setText(exerciseTime);

        //Layouts of each exercise
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // These rows are the tap targets that open the detail screen for their exercise.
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

        // Each row sets both flags before opening the detail screen. A running countdown then
        // cancels on its next tick and onPause schedules no restart. remainingMillis keeps its
        // value, so play continues from there on return.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                // DetailActCls receives the exercise under the keys "titulo", "desc", "gif" and
                // "video". Each of the fifteen row handlers sends the same four keys.
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", videoUrl01);
                startActivity(intent);
            }
        });

        // Same as row 01, but with slot 02's fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", videoUrl02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", videoUrl03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", videoUrl04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", videoUrl05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", videoUrl06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", videoUrl07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", videoUrl08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", videoUrl09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });

        // The last row follows the same pattern, with slot 15's fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausedByUser = true;
                leaving = true;
                Intent intent = new Intent(Act09WN.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });
                    //                    BUTTONS AND ACTIONS
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated half a turn, so it fills and empties from the opposite end to its
        // default.
        progressBar.setRotation(180F);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);

        // The speaker is initialised here, before any play, pause or finish callback can call
        // speak.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close follows the same path as the system back key, including setting leaving.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act09WN.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);        //info de la classe workout
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog stops the countdown through pausedByUser. It stays
                // stopped after the dialog closes until play is tapped.
                pausedByUser = true;
                new InfoDialog(Act09WN.this);

            }

        });

        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the settings screen also stops the countdown. Since pausedByUser is set,
                // onPause does not mark it for restart.
                pausedByUser = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));

            }
        });
        // Assigned after the listeners above are set, which works because they read prefs only
        // when clicked.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //boton de play/start
        ImageView con = findViewById(R.id.continuar);
        con.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Play always goes through startTimer, which clears both flags and resumes from
                // remainingMillis.
                startTimer();
            }
        });
        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken first. The flag then makes the countdown cancel
                // itself on its next tick.
                if (prefs.getBoolean("voz", true)) {        //si el parametro esta true anuncia la pausa
                    String description = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(description);
                }
                pausedByUser = true;

            }
        });
        onNewIntent(getIntent());

        
    }
    /**
     * Builds and shows the class information dialog as soon as it is constructed. The caller keeps
     * no reference to it. It shows the class title, description, exercise seconds and rest seconds
     * chosen in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is transparent, so only the dialog layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width, and a height that fits the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dialog opens and closes with the animations in the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM anchors the dialog to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView rutinaText = dialog.findViewById(R.id.textRutina);    //id Title a cambiar
            // titleRes and descRes are resource ids, while exerciseTime and restTime below are
            // plain strings.
            rutinaText.setText(titleRes);
            TextView descText = dialog.findViewById(R.id.textDesc);        //id Desc a cambiar
            descText.setText(descRes);
            TextView timeExText = dialog.findViewById(R.id.textTimeEx);    //id de segundos ejercicio a cambiar
            timeExText.setText(exerciseTime);
            TextView timeRestText = dialog.findViewById(R.id.textTimeRest);    //id de segundos reposo a cambiar
            timeRestText.setText(restTime);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // OK only dismisses the dialog. It does not resume the countdown.
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }
    @Override
    public void onDestroy() {
        // adView is null if the posted loadAd has not run yet.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused along with the activity.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausedByUser || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // When onPause cancelled a running countdown, it starts again from remainingMillis and the
        // start phrase is spoken again.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            // The banner resumes after the activity does.
            adView.resume();
        }
    }
}
