/*
 * Shows one day of a plan as a list of 15 exercises with titles, animated images and durations,
 * and runs a short countdown before the workout starts. onCreate fills the public static exercise
 * fields, copies them into the row views, passes them as parallel arrays to StretchRoutine, and
 * wires the row, toolbar and play/pause listeners. The play button calls startCountdown, whose
 * timer callbacks share four fields with the buttons and the lifecycle methods: pausedByUser,
 * leavingScreen, remainingMillis and restartOnResume. When the countdown runs out, the activity
 * opens ActFrags and finishes its task's activities. A banner ad is loaded into a container that
 * is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia10 extends AppCompatActivity {




    /**
     * These public static fields are overwritten on every onCreate and are shared by all instances
     * of this class; InfoDialog reads dayNumber and the resource ids from here rather than from
     * the views.
     */
    public static int dayRes;
    public static int plansRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int imageRes;
    public static String dayNumber;

    /**
     * Both durations are kept as strings because they are only passed to setText and to
     * StretchRoutine.set, never used in arithmetic; the countdown length comes from
     * remainingMillis instead.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Each group of four fields describes one exercise (title, description, gif source, video
     * source). Number n matches the views text0n, gif0n, secs0n and layoutEjer0n, and index n-1 of
     * each array passed to StretchRoutine.set.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Stays null until onCreate creates it, so startCountdown and the pause handler depend on
     * onCreate having run first.
     */
    private TextToSpeaker speech = null;

    private TextView timerText;
    private TextView timer2Text;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info, edit and row handlers and cleared only by startCountdown; the
     * running countdown reads it on each tick and stops itself.
     */
    private boolean pausedByUser = false;
    /**
     * Countdown length, overwritten on each tick with the time left, so pressing play after a
     * pause continues from where it stopped instead of starting over at 10 s.
     */
    private long remainingMillis = 10000; // default 10 s
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that the user did not stop; onResume clears
     * it and restarts the countdown.
     */
    private boolean restartOnResume = false;

    /**
     * Marks that the user is leaving for another screen; like pausedByUser, it makes the next tick
     * cancel the countdown, and it also keeps onPause from scheduling a restart.
     */
    private boolean leavingScreen = false;


    // banner
    private AdView adView;
    /**
     * Holds the banner; its visibility depends on the subscription flags, and its measured width
     * sets the banner size.
     */
    private FrameLayout adContainer;

    /**
     * Default shared preferences, where the "voz" and "pito" switches are read; the subscription
     * flags are read from the separate named file that getPrefs returns.
     */
    private SharedPreferences prefs;

    /**
     * Converts the available width from pixels to density-independent units, which the anchored
     * adaptive banner size needs. It uses the container width, or the screen width when the
     * container has no width yet.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The width is 0 when the container has not been laid out, or when it is GONE for
        // subscribers; the screen width is used then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels; // fallback al ancho de pantalla
        }

        // For example, a 1080 px wide container at density 2.625 gives 1080 / 2.625 = 411 after
        // truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Named private preference file that holds the subscription flags; both read helpers below use
     * it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Builds a new AdView on each call. Clearing the container first means a repeated call
     * replaces the banner rather than stacking a second one.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed from the container after the AdView has been added, and it is set
        // before loadAd because the request needs a size.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }







    /**
     * Starts, or restarts, the countdown from remainingMillis, with a tick every 100 ms. Both stop
     * flags are cleared first, so play also resumes after any pause, row tap or dialog that set
     * them.
     */
    private void startCountdown() {
        pausedByUser = false;
        leavingScreen = false;

        // Cancelling the previous timer keeps only one countdown running when play is pressed
        // twice, or when onResume restarts a countdown that is still active.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long ms) {
                // The flags are checked here and in onFinish, so a pause or a screen change takes
                // effect on the next tick, up to 100 ms later. remainingMillis is not updated on
                // the cancelling tick, so a resume starts from the previous tick's value.
                if (pausedByUser || leavingScreen) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 9950 ms shows "9" and the text reaches "0" during
                // the final second.
                timerText.setText(String.valueOf(ms / 1000));
                timer2Text.setText("");
                // Progress is the time left in tenths of a second: 10000 ms gives 100 and 7350 ms
                // gives 73.
                progressBar.setProgress((int) (ms / 100));
                remainingMillis = ms;
            }

            @Override
            public void onFinish() {
                // A countdown that was paused or abandoned does not play the alert or move on to
                // the next screen.
                if (pausedByUser || leavingScreen) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise, which is the one the next screen starts with.
                    speech.speak(exerciseTitle1);
                }
                progressBar.setProgress(0);

                Intent intent = new Intent(Dia10.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity also closes the activities below this one in the task, so back
                // from ActFrags does not return to this list.
                finishAffinity();
            }
        };
        countdown.start();

        // The start cue is spoken every time the countdown starts, including the automatic restart
        // in onResume.
        if (prefs.getBoolean("voz",true)) {
            String tresGoText = getResources().getString(R.string.start2);
            speech.speak(tresGoText);
        }


    }


    /**
     * Returns false when the key is missing, so a missing flag counts as "not subscribed".
     */
    public boolean readBoolPref(String k) {
        return getPrefs().getBoolean(k, false);
    }

    /**
     * Behaves the same as readBoolPref: it reads the named file with a default of false.
     */
    public boolean readSubscriptionFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Sets leavingScreen so that a running countdown cancels itself on its next tick and does not
     * launch ActFrags after the plan screen has opened. Back always goes to Plan2Est, and super is
     * not called.
     */
    @Override
    public void onBackPressed(){
        leavingScreen = true;
        finish();
        Intent intent = new Intent(Dia10.this, Plan2Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixing portrait keeps rotation from recreating the activity, which would rebuild the
        // countdown state from the field defaults.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        //banner
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so the banner request made later does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids as test devices for every later ad request in the app.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);




        adContainer = findViewById(R.id.ad_view_container);
        // Ads are hidden when any one of the four flags is true; all four default to false when
        // absent.
        boolean sub = readSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                || readSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || readSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readBoolPref(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(sub ? View.GONE : View.VISIBLE);
        // Posting defers loadBanner until after layout, so buildAdSize can read the container's
        // real width. The banner is still loaded when the container is GONE, and then it is sized
        // from the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        // These statics are assigned before anything reads them; InfoDialog later reads dayNumber,
        // plansRes, titleRes, descRes and coachRes.
        dayNumber = "10";
        dayRes = R.string.dia10;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;
        ImageView trainer = findViewById(R.id.image);
        trainer.setImageResource(imageRes);
        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(titleRes);
        TextView textDesc = findViewById((R.id.desc));
        textDesc.setText(descRes);
        TextView textDia = findViewById((R.id.textDia));
        textDia.setText(dayNumber);


        // Every row shows the same exercise time; the rest time appears only in the info dialog
        // and in the data passed to StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        //item 1
        exerciseTitle1 = getResources().getString(R.string.est_07);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_07);
        exerciseGif1 = ExerciseImages.stabilityImage07;
        exerciseVideo1 = StringConstants.stabilityVideo07;

        // item 2
        exerciseTitle2 = getResources().getString(R.string.est_28);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_28);
        exerciseGif2 = ExerciseImages.stabilityImage28;
        exerciseVideo2 = StringConstants.stabilityVideo28;

        // item 3
        exerciseTitle3 = getResources().getString(R.string.est_29);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_29);
        exerciseGif3 = ExerciseImages.stabilityImage29;
        exerciseVideo3 = StringConstants.stabilityVideo29;

        // item 4
        exerciseTitle4 = getResources().getString(R.string.est_33);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_33);
        exerciseGif4 = ExerciseImages.stabilityImage33;
        exerciseVideo4 = StringConstants.stabilityVideo33;

        // item 5
        exerciseTitle5 = getResources().getString(R.string.est_34);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_34);
        exerciseGif5 = ExerciseImages.stabilityImage34;
        exerciseVideo5 = StringConstants.stabilityVideo34;

        // item 6
        exerciseTitle6 = getResources().getString(R.string.est_35);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_35);
        exerciseGif6 = ExerciseImages.stabilityImage35;
        exerciseVideo6 = StringConstants.stabilityVideo35;

        // item 7
        exerciseTitle7 = getResources().getString(R.string.est_36);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_36);
        exerciseGif7 = ExerciseImages.stabilityImage36;
        exerciseVideo7 = StringConstants.stabilityVideo36;

        // item 8
        exerciseTitle8 = getResources().getString(R.string.est_37);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_37);
        exerciseGif8 = ExerciseImages.stabilityImage37;
        exerciseVideo8 = StringConstants.stabilityVideo37;

        // item 9
        exerciseTitle9 = getResources().getString(R.string.est_38);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_38);
        exerciseGif9 = ExerciseImages.stabilityImage38;
        exerciseVideo9 = StringConstants.stabilityVideo38;

        // item 10
        exerciseTitle10 = getResources().getString(R.string.est_43);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_43);
        exerciseGif10 = ExerciseImages.stabilityImage43;
        exerciseVideo10 = StringConstants.stabilityVideo43;

        // item 11
        exerciseTitle11 = getResources().getString(R.string.est_44);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_44);
        exerciseGif11 = ExerciseImages.stabilityImage44;
        exerciseVideo11 = StringConstants.stabilityVideo44;

        // item 12
        exerciseTitle12 = getResources().getString(R.string.est_56);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_56);
        exerciseGif12 = ExerciseImages.stabilityImage56;
        exerciseVideo12 = StringConstants.stabilityVideo56;

        // item 13
        exerciseTitle13 = getResources().getString(R.string.est_57);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_57);
        exerciseGif13 = ExerciseImages.stabilityImage57;
        exerciseVideo13 = StringConstants.stabilityVideo57;

        // item 14
        exerciseTitle14 = getResources().getString(R.string.est_63);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_63);
        exerciseGif14 = ExerciseImages.stabilityImage63;
        exerciseVideo14 = StringConstants.stabilityVideo63;

        // item 15
        exerciseTitle15 = getResources().getString(R.string.est_07);
        // Item 15 reuses all four of item 1's values, so the list ends with the same exercise it
        // starts with.
        exerciseDesc15 = getResources().getString(R.string.Desc_est_07);
        exerciseGif15 = ExerciseImages.stabilityImage07;
        exerciseVideo15 = StringConstants.stabilityVideo07;


        // findViewById returns null for an id that is not in activity_clase_est_planes, and the
        // setText calls below would then throw, so all fifteen ids must exist in that layout.
        TextView textt01 = findViewById(R.id.text01);
        TextView textt02 = findViewById(R.id.text02);
        TextView textt03 = findViewById(R.id.text03);
        TextView textt04 = findViewById(R.id.text04);
        TextView textt05 = findViewById(R.id.text05);
        TextView textt06 = findViewById(R.id.text06);
        TextView textt07 = findViewById(R.id.text07);
        TextView textt08 = findViewById(R.id.text08);
        TextView textt09 = findViewById(R.id.text09);
        TextView textt10 = findViewById(R.id.text10);
        TextView textt11 = findViewById(R.id.text11);
        TextView textt12 = findViewById(R.id.text12);
        TextView textt13 = findViewById(R.id.text13);
        TextView textt14 = findViewById(R.id.text14);
        TextView textt15 = findViewById(R.id.text15);

        textt01.setText(exerciseTitle1);
        textt02.setText(exerciseTitle2);
        textt03.setText(exerciseTitle3);
        textt04.setText(exerciseTitle4);
        textt05.setText(exerciseTitle5);
        textt06.setText(exerciseTitle6);
        textt07.setText(exerciseTitle7);
        textt08.setText(exerciseTitle8);
        textt09.setText(exerciseTitle9);
        textt10.setText(exerciseTitle10);
        textt11.setText(exerciseTitle11);
        textt12.setText(exerciseTitle12);
        textt13.setText(exerciseTitle13);
        textt14.setText(exerciseTitle14);
        textt15.setText(exerciseTitle15);


        // Glide loads each gif source into its view asynchronously, tied to this activity's
        // lifecycle, so onCreate does not wait for the images.
        GifImageView gif1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);


        TextView textSecs01 = findViewById(R.id.secs01);
        TextView textSecs02 = findViewById(R.id.secs02);
        TextView textSecs03 = findViewById(R.id.secs03);
        TextView textSecs04 = findViewById(R.id.secs04);
        TextView textSecs05 = findViewById(R.id.secs05);
        TextView textSecs06 = findViewById(R.id.secs06);
        TextView textSecs07 = findViewById(R.id.secs07);
        TextView textSecs08 = findViewById(R.id.secs08);
        TextView textSecs09 = findViewById(R.id.secs09);
        TextView textSecs10 = findViewById(R.id.secs10);
        TextView textSecs11 = findViewById(R.id.secs11);
        TextView textSecs12 = findViewById(R.id.secs12);
        TextView textSecs13 = findViewById(R.id.secs13);
        TextView textSecs14 = findViewById(R.id.secs14);
        TextView textSecs15 = findViewById(R.id.secs15);

        // All rows get the same string, so changing exerciseSeconds changes every row at once.
        textSecs01.setText(exerciseSeconds);
        textSecs02.setText(exerciseSeconds);
        textSecs03.setText(exerciseSeconds);
        textSecs04.setText(exerciseSeconds);
        textSecs05.setText(exerciseSeconds);
        textSecs06.setText(exerciseSeconds);
        textSecs07.setText(exerciseSeconds);
        textSecs08.setText(exerciseSeconds);
        textSecs09.setText(exerciseSeconds);
        textSecs10.setText(exerciseSeconds);
        textSecs11.setText(exerciseSeconds);
        textSecs12.setText(exerciseSeconds);
        textSecs13.setText(exerciseSeconds);
        textSecs14.setText(exerciseSeconds);
        textSecs15.setText(exerciseSeconds);


        // Each row layout is the tap target that opens the detail screen for its own exercise.
        LinearLayout linear01, linear02, linear03, linear04, linear05, linear06, linear07, linear08, linear09,
                linear10, linear11, linear12, linear13, linear14, linear15;

        linear01 = findViewById(R.id.layoutEjer01);
        linear02 = findViewById(R.id.layoutEjer02);
        linear03 = findViewById(R.id.layoutEjer03);
        linear04 = findViewById(R.id.layoutEjer04);
        linear05 = findViewById(R.id.layoutEjer05);
        linear06 = findViewById(R.id.layoutEjer06);
        linear07 = findViewById(R.id.layoutEjer07);
        linear08 = findViewById(R.id.layoutEjer08);
        linear09 = findViewById(R.id.layoutEjer09);
        linear10 = findViewById(R.id.layoutEjer10);
        linear11 = findViewById(R.id.layoutEjer11);
        linear12 = findViewById(R.id.layoutEjer12);
        linear13 = findViewById(R.id.layoutEjer13);
        linear14 = findViewById(R.id.layoutEjer14);
        linear15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, null, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Tags the routine data just stored with the plan key "EstPlan2" and day 10.
StretchRoutine.planDay("EstPlan2", 10);



        // Every row handler follows the same pattern: it sets both stop flags, so a running
        // countdown cancels itself and onPause does not schedule a restart. It then sends the
        // row's four values under the keys "titulo", "desc", "gif" and "video". After coming back,
        // the user has to press play again.
        linear01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                // The intent is created from the application context; only the target class and
                // the extras matter here.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle1);
                intent.putExtra("desc",exerciseDesc1);
                intent.putExtra("gif",exerciseGif1);
                intent.putExtra("video",exerciseVideo1);
                startActivity(intent);
            }
        });

        linear02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc",exerciseDesc2);
                intent.putExtra("gif",exerciseGif2);
                intent.putExtra("video",exerciseVideo2);
                startActivity(intent);
            }
        });

        linear03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc",exerciseDesc3);
                intent.putExtra("gif",exerciseGif3);
                intent.putExtra("video",exerciseVideo3);
                startActivity(intent);
            }
        });

        linear04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc",exerciseDesc4);
                intent.putExtra("gif",exerciseGif4);
                intent.putExtra("video",exerciseVideo4);
                startActivity(intent);
            }
        });

        linear05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc",exerciseDesc5);
                intent.putExtra("gif",exerciseGif5);
                intent.putExtra("video",exerciseVideo5);
                startActivity(intent);
            }
        });

        linear06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc",exerciseDesc6);
                intent.putExtra("gif",exerciseGif6);
                intent.putExtra("video",exerciseVideo6);
                startActivity(intent);
            }
        });

        linear07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc",exerciseDesc7);
                intent.putExtra("gif",exerciseGif7);
                intent.putExtra("video",exerciseVideo7);
                startActivity(intent);
            }
        });

        linear08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc",exerciseDesc8);
                intent.putExtra("gif",exerciseGif8);
                intent.putExtra("video",exerciseVideo8);
                startActivity(intent);
            }
        });

        linear09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc",exerciseDesc9);
                intent.putExtra("gif",exerciseGif9);
                intent.putExtra("video",exerciseVideo9);
                startActivity(intent);
            }
        });

        linear10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc",exerciseDesc10);
                intent.putExtra("gif",exerciseGif10);
                intent.putExtra("video",exerciseVideo10);
                startActivity(intent);
            }
        });

        linear11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc",exerciseDesc11);
                intent.putExtra("gif",exerciseGif11);
                intent.putExtra("video",exerciseVideo11);
                startActivity(intent);
            }
        });

        linear12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc",exerciseDesc12);
                intent.putExtra("gif",exerciseGif12);
                intent.putExtra("video",exerciseVideo12);
                startActivity(intent);
            }
        });

        linear13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc",exerciseDesc13);
                intent.putExtra("gif",exerciseGif13);
                intent.putExtra("video",exerciseVideo13);
                startActivity(intent);
            }
        });

        linear14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc",exerciseDesc14);
                intent.putExtra("gif",exerciseGif14);
                intent.putExtra("video",exerciseVideo14);
                startActivity(intent);
            }
        });

        // Row 15 sends item 15's values, which are the same as row 1's.
        linear15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                leavingScreen = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc",exerciseDesc15);
                intent.putExtra("gif",exerciseGif15);
                intent.putExtra("video",exerciseVideo15);
                startActivity(intent);
            }
        });




        //Instances and actions
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it visually run the other way, so the decreasing
        // progress set on each tick appears as the bar emptying toward the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        timer2Text = findViewById(R.id.timer2);
        // This label is shown until the first tick, which clears it.
        timer2Text.setText(R.string.start);

        // The speaker needs init with this activity before speak is called; the first speak
        // happens only after a user action, later than this line.
        speech = new  TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it also stops the countdown and opens
                // Plan2Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia10.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pausedByUser is set, so the countdown stops on its next tick, and onPause
                // then does not schedule an automatic restart; on return the user presses play.
                pausedByUser = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // prefs is assigned here, after the listeners above are created but before any of them can
        // run, because handlers run only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog pauses the countdown. Dismissing the dialog does not
                // resume it; play has to be pressed.
                pausedByUser = true;
                new InfoDialog(Dia10.this);
            }
        });

        ImageView buttonPlay = findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play both starts and resumes the countdown, because startCountdown clears the
                // stop flags and begins from remainingMillis.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken even when no countdown is running.
                if (prefs.getBoolean("voz",true)) {
                    String itemText = getResources().getString(R.string.sn_pause);
                    speech.speak(itemText);
                }
                // Setting the flag is all that pausing does; the timer cancels itself on its next
                // tick, up to 100 ms later, and keeps remainingMillis for the next play.
                pausedByUser = true;
            }
        });



        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }

    /**
     * The banner is destroyed before super.onDestroy so it does not outlive the activity that
     * created it.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Pausing the banner and stopping the countdown here keep both from running while another app
     * or the home screen is in front.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausedByUser || leavingScreen)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();

    }

    /**
     * A restart here calls startCountdown, which resumes from the last remainingMillis and repeats
     * the spoken start cue.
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
     * An inner class, so it can read the activity's static fields. Creating an instance builds,
     * fills and shows the dialog; there is nothing to call afterwards.
     */
    public class InfoDialog{
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show, and the
            // bottom gravity with full width below anchors it as a sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Resource-id fields go through setText(int) and string fields through
            // setText(CharSequence); swapping one for the other would show the wrong text or throw
            // for an unknown resource.
            TextView texto = dialog.findViewById(R.id.textDia);
            texto.setText(dayNumber);
            TextView textoo1 = dialog.findViewById(R.id.textPlanes);
            textoo1.setText(plansRes);
            TextView textoo2 = dialog.findViewById(R.id.textRutina);
            textoo2.setText(titleRes);
            TextView textoo3 = dialog.findViewById(R.id.textDesc);
            textoo3.setText(descRes);
            TextView textoo4 = dialog.findViewById(R.id.textTimeEx);
            // Shows the same exercise and rest durations that were passed to StretchRoutine.set.
            textoo4.setText(exerciseSeconds);
            TextView textoo5 = dialog.findViewById(R.id.textTimeRest);
            textoo5.setText(restSeconds);
            TextView textoo6 = dialog.findViewById(R.id.textCoach);
            textoo6.setText(coachRes);

            // The "OK" button only closes the dialog; setCancelable(true) also lets back or an
            // outside tap close it, and neither path restarts the countdown.
            Button btnCancel = dialog.findViewById(R.id.buttonOk);

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Closing dialog
                    dialog.dismiss();
                }
            });
            // show is called last, after every view has been filled, so the dialog first appears
            // with its content already in place.
            dialog.show();    }
    }



}
