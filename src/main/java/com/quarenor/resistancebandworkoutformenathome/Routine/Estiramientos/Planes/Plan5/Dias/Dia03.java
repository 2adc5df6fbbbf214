/*
 * Runs day 3 of a stretching plan. onCreate loads fifteen exercise entries into public static
 * fields, shows them as tappable rows with titles, durations and animated images, and hands the
 * same lists to StretchRoutine. A start button runs a countdown that begins at 10 seconds and
 * drives a seconds readout and a progress bar. Unless something halted it, the countdown then
 * beeps, speaks the first exercise's title, opens ActFrags and closes this screen and those below
 * it in the task. Controls that pause set detailOpened or leaving instead of cancelling the timer,
 * and the running timer cancels itself on its next tick; onPause and onResume stop and restart it
 * around leaving the app. A banner ad is sized from its container's width and hidden when a stored
 * subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * The countdown is in one of three states. It is never started while countdown is null, running
 * while both flags are false, or halted when a flag is true or onPause cancelled it and set
 * restartOnResume. Tapping start from any state cancels the old timer and builds a new one from
 * remainingMillis.
 */
public class Dia03 extends AppCompatActivity{

    /**
     * timerText shows the whole seconds left, and statusText holds the start prompt until the
     * first tick clears it.
     */
    private TextView timerText, statusText;
    private ProgressBar progressBar;
    /**
     * Fifteen numbered groups of title, description, image reference and video reference, plus the
     * exercise length, rest length and day label, all as strings. Being static, they are shared by
     * every instance of this class and rewritten by each onCreate. InfoDialog, the row listeners
     * and onFinish read them from here.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGifUrl1, exerciseVideoUrl1,
            exerciseTitle2, exerciseDesc2, exerciseGifUrl2, exerciseVideoUrl2,
            exerciseTitle3, exerciseDesc3, exerciseGifUrl3, exerciseVideoUrl3,
            exerciseTitle4, exerciseDesc4, exerciseGifUrl4, exerciseVideoUrl4,
            exerciseTitle5, exerciseDesc5, exerciseGifUrl5, exerciseVideoUrl5,
            exerciseTitle6, exerciseDesc6, exerciseGifUrl6, exerciseVideoUrl6,
            exerciseTitle7, exerciseDesc7, exerciseGifUrl7, exerciseVideoUrl7,
            exerciseTitle8, exerciseDesc8, exerciseGifUrl8, exerciseVideoUrl8,
            exerciseTitle9, exerciseDesc9, exerciseGifUrl9, exerciseVideoUrl9,
            exerciseTitle10, exerciseDesc10, exerciseGifUrl10, exerciseVideoUrl10,
            exerciseTitle11, exerciseDesc11, exerciseGifUrl11, exerciseVideoUrl11,
            exerciseTitle12, exerciseDesc12, exerciseGifUrl12, exerciseVideoUrl12,
            exerciseTitle13, exerciseDesc13, exerciseGifUrl13, exerciseVideoUrl13,
            exerciseTitle14, exerciseDesc14, exerciseGifUrl14, exerciseVideoUrl14,
            exerciseTitle15, exerciseDesc15, exerciseGifUrl15, exerciseVideoUrl15,
            exerciseSecs, restSecs, dayNumber;
    private TextToSpeaker tts = null;
    /**
     * String and drawable resource IDs for the plan and day, set in onCreate and read by the
     * header views and by InfoDialog.
     */
    public static int routineTitleRes, routineDescRes, coachNoteRes, imageRes, dayTitleRes, planNameRes;
    /**
     * detailOpened marks a halt requested by pause, info, edit or a row. leaving marks back, close
     * or a row. Either one makes the next tick cancel the countdown, makes onFinish return early
     * and keeps onPause from scheduling a restart. They are cleared only in startCountdown.
     */
    private boolean detailOpened = false, leaving = false;
    /**
     * Milliseconds left on the countdown, 10 000 before the first start. Each tick overwrites it,
     * so a later start or resume continues from where the timer stopped instead of from 10
     * seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a timer that was running, and consumed by onResume. A
     * timer the user halted on purpose therefore stays halted when the app comes back.
     */
    private boolean restartOnResume = false;
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    /**
     * Default shared preferences that hold the "pito" beep switch and the "voz" voice switch. It
     * is assigned in onCreate before the start and pause buttons are wired, so both handlers can
     * read it.
     */
    private SharedPreferences prefs;

    /**
     * Picks an anchored adaptive banner size for the current orientation from the width the banner
     * will occupy.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.density;
        float widthPx = adContainer.getWidth();
        // Before the first layout pass the container reports width 0, which would ask for a
        // zero-width ad, so the full screen width stands in.
        if (widthPx == 0) widthPx = metrics.widthPixels;

        // The size is requested in dp. For example, 1080 px at density 2.75 gives 392.7, and the
        // int cast truncates it to 392.
        int adWidth = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //READ SharedPreferences ---------------------------------------------------------------------------------
    private SharedPreferences getPrefs() {
        // Opens the app-private named preference file that stores the subscription flags, separate
        // from the default preferences held in prefs.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and makes it the container's only child. removeAllViews
     * keeps a second call from stacking two banners.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size and ad unit must both be set before loadAd. The size is computed here, inside the
        // posted runnable, so the container has usually been measured by then.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //iniciar Temporizador ---------------------------------------------------------------------------------
    private void startCountdown() {
        // Clearing both flags is what lets a halted timer run again; otherwise the new timer would
        // cancel itself on its first tick.
        detailOpened = false;
        leaving = false;

        // Cancels any timer still alive, so repeated taps on start never leave two timers writing
        // to the same views.
        if (countdown != null) countdown.cancel();
        // Starts from remainingMillis with a 100 ms tick. For example, a timer stopped at 6 300 ms
        // restarts at 6 300 ms, not at 10 000.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A flag set after the last tick would otherwise still open the next screen, so a
                // halt requested at the very end takes priority.
                if (detailOpened || leaving) return;
                // Comprobamos si el pito está activado en la sharedPreference
                if (prefs.getBoolean("pito", true)) {
                    // getBoolean defaults to true, so the beep plays when the setting has never
                    // been saved; the voice check below works the same way.
                    AlertSound.playAlert(getApplicationContext());
                }

                // Comprobamos si la voz está activada en la sharedPreference
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by its title, taken from the static field set
                    // in onCreate.
                    String start = exerciseTitle1;
                    tts.speak(start);
                }

                progressBar.setProgress(0); // Resetear la ProgressBar al finalizar
                // No extras are attached to this intent.
                Intent intent = new Intent(Dia03.this, ActFrags.class);
                startActivity(intent);        //Siguiente Activity

                // Deshabilitar la transición
                overridePendingTransition(0, 0);

                // Finishes this activity together with those below it in the task that share its
                // affinity, so back from ActFrags does not land on this screen again.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing is cooperative: pause, info, edit, back and the exercise rows only set
                // detailOpened or leaving, and the running countdown cancels itself on its next
                // tick, within about 100 ms.
                if (detailOpened || leaving) {
                    // Cancelling from inside the tick stops further ticks. remainingMillis keeps
                    // the previous tick's value, so a resumed run can be up to one tick longer
                    // than the time that was really left.
                    cancel();
                    return;
                }
                // Integer division truncates: 9 999 ms shows 9, and the last 999 ms show 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");
                // One progress step per 100 ms, so 10 000 ms gives 100 and 4 500 ms gives 45. The
                // bar's maximum comes from the layout.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved after the flag check, so the stored value matches the last time actually
                // shown.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();

        // The start phrase is spoken on every start, including restarts from onResume, whenever
        // voice is on or unset.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            tts.speak(start);
        }
    }

    //READ SharedPreferences ---------------------------------------------------------------------------------
    public boolean hasFlag(String date) {
        // Returns the stored boolean for the key in the private subscription file, or false when
        // the key is missing.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(date, false);
    }
    /**
     * Same lookup as hasFlag: the stored boolean for the key, false when absent.
     */
    public boolean readFlag(String moneda){
        SharedPreferences prf = getPrefs();
        return (prf.getBoolean(moneda, false));
    }

    @Override
    public void onBackPressed() {
        // Setting leaving makes a running countdown cancel on its next tick and blocks onFinish,
        // so going back to Plan5Est can't be followed by a jump to ActFrags. It also keeps onPause
        // from scheduling a restart.
        leaving = true;
        // finish takes effect after this method returns, so this screen is gone from the back
        // stack once Plan5Est opens.
        finish();
        startActivity(new Intent(Dia03.this, Plan5Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, and the adaptive banner below is sized for the current orientation
        // only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        //ads
        Log.d("MyActivity","Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        //initialize banner ad here
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so the banner request made later does not wait for
            // initialization. The request configuration that follows marks the listed device ID as
            // a test device.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //run below line of code to add testing devices
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
        //call this before loading ad in onCreate
        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden when any of the monthly, yearly, lifetime or active flags is
        // true. All four read false when missing, so by default the banner shows.
        adContainer.setVisibility(readFlag(SubsActivity.PREF_SUB_MONTHLY) || readFlag(SubsActivity.PREF_SUB_YEARLY) || readFlag(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE: View.VISIBLE);
        // Posting defers loadBannerAd until onCreate returns and the main-thread queue reaches it.
        // By then the container has usually been measured for buildAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Set the title to the exercise
        dayNumber = "3";
        // Resource IDs for the header and the info dialog. coachNoteRes and planNameRes are shown
        // only in InfoDialog.
        dayTitleRes = R.string.dia3;
        routineTitleRes = R.string.est_warm_09;
        coachNoteRes = R.string.est_plans_05_desc;
        routineDescRes = R.string.Desc_estiramientob;
        planNameRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;

        // The header image, title, description and day label come from the static values just
        // assigned, so these assignments must stay above the views.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        // Set the titulo to the exercise
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        //set Desc
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        // Set the dia to the exercise
        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);

        // Configura los detalles del ejercicio según tu requerimiento
        exerciseSecs = "20";
        // Exercise and rest lengths in seconds are kept as strings because they go straight into
        // TextViews and to StretchRoutine. Every row shows the same exercise length.
        restSecs = "15";
        // Each slot takes its title and description from string resources and its image and video
        // from constants, all keyed by one exercise number. The slot number is the exercise's
        // place in the routine.
        exerciseTitle1 = getResources().getString(R.string.est_69);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_69);
        exerciseGifUrl1 = ExerciseImages.stabilityImage69;
        exerciseVideoUrl1 = StringConstants.stabilityVideo69;

        exerciseTitle2 = getResources().getString(R.string.est_63);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_63);
        exerciseGifUrl2 = ExerciseImages.stabilityImage63;
        exerciseVideoUrl2 = StringConstants.stabilityVideo63;

        exerciseTitle3 = getResources().getString(R.string.est_75);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_75);
        exerciseGifUrl3 = ExerciseImages.stabilityImage75;
        exerciseVideoUrl3 = StringConstants.stabilityVideo75;

        exerciseTitle4 = getResources().getString(R.string.est_76);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_76);
        exerciseGifUrl4 = ExerciseImages.stabilityImage76;
        exerciseVideoUrl4 = StringConstants.stabilityVideo76;

        exerciseTitle5 = getResources().getString(R.string.est_19);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_19);
        exerciseGifUrl5 = ExerciseImages.stabilityImage19;
        exerciseVideoUrl5 = StringConstants.stabilityVideo19;

        exerciseTitle6 = getResources().getString(R.string.est_20);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_20);
        exerciseGifUrl6 = ExerciseImages.stabilityImage20;
        exerciseVideoUrl6 = StringConstants.stabilityVideo20;

        exerciseTitle7 = getResources().getString(R.string.est_10);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_10);
        exerciseGifUrl7 = ExerciseImages.stabilityImage10;
        exerciseVideoUrl7 = StringConstants.stabilityVideo10;

        exerciseTitle8 = getResources().getString(R.string.est_11);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_11);
        exerciseGifUrl8 = ExerciseImages.stabilityImage11;
        exerciseVideoUrl8 = StringConstants.stabilityVideo11;

        exerciseTitle9 = getResources().getString(R.string.est_26);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_26);
        exerciseGifUrl9 = ExerciseImages.stabilityImage26;
        exerciseVideoUrl9 = StringConstants.stabilityVideo26;

        exerciseTitle10 = getResources().getString(R.string.est_27);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_27);
        exerciseGifUrl10 = ExerciseImages.stabilityImage27;
        exerciseVideoUrl10 = StringConstants.stabilityVideo27;

        exerciseTitle11 = getResources().getString(R.string.est_02);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_02);
        exerciseGifUrl11 = ExerciseImages.stabilityImage02;
        exerciseVideoUrl11 = StringConstants.stabilityVideo02;

        // Slots 12 and 13 reuse exercises 26 and 27, repeating slots 9 and 10, so those stretches
        // appear twice in the routine.
        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGifUrl12 = ExerciseImages.stabilityImage26;
        exerciseVideoUrl12 = StringConstants.stabilityVideo26;

        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGifUrl13 = ExerciseImages.stabilityImage27;
        exerciseVideoUrl13 = StringConstants.stabilityVideo27;

        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGifUrl14 = ExerciseImages.stabilityImage14;
        exerciseVideoUrl14 = StringConstants.stabilityVideo14;

        // Slot 15 reuses exercise 69 from slot 1, so the routine ends with the stretch it began
        // with.
        exerciseTitle15 = getResources().getString(R.string.est_69);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
        exerciseGifUrl15 = ExerciseImages.stabilityImage69;
        exerciseVideoUrl15 = StringConstants.stabilityVideo69;

        // Bind data to each TextView
        TextView text01 = findViewById(R.id.text01);
        // The views text01 to text15 follow the slot order, so row n shows exerciseTitle n.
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

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Bind gifs to each ImageView
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each image reference into the matching GifImageView. with(this) ties each
        // load to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl15).into(gif15);

        // Bind secs
        TextView secs01 = findViewById(R.id.secs01);
        // All fifteen duration views receive the same exerciseSecs string.
        secs01.setText(exerciseSecs);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);

        // Bind layoutEjers
        LinearLayout ejercise1 = findViewById(R.id.layoutEjer01);

        // Only the row containers are looked up here. Their click listeners are attached after
        // StretchRoutine has received the lists.
        LinearLayout ejercise2 = findViewById(R.id.layoutEjer02);

        LinearLayout ejercise3 = findViewById(R.id.layoutEjer03);

        LinearLayout ejercise4 = findViewById(R.id.layoutEjer04);

        LinearLayout ejercise5 = findViewById(R.id.layoutEjer05);

        LinearLayout ejercise6 = findViewById(R.id.layoutEjer06);

        LinearLayout ejercise7 = findViewById(R.id.layoutEjer07);

        LinearLayout ejercise8 = findViewById(R.id.layoutEjer08);

        LinearLayout ejercise9 = findViewById(R.id.layoutEjer09);

        LinearLayout ejercise10 = findViewById(R.id.layoutEjer10);

        LinearLayout ejercise11 = findViewById(R.id.layoutEjer11);

        LinearLayout ejercise12 = findViewById(R.id.layoutEjer12);

        LinearLayout ejercise13 = findViewById(R.id.layoutEjer13);

        LinearLayout ejercise14 = findViewById(R.id.layoutEjer14);

        LinearLayout ejercise15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGifUrl1, exerciseGifUrl2, exerciseGifUrl3, exerciseGifUrl4, exerciseGifUrl5, exerciseGifUrl6, exerciseGifUrl7, exerciseGifUrl8, exerciseGifUrl9, exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15},
        new String[]{exerciseVideoUrl1, exerciseVideoUrl2, exerciseVideoUrl3, exerciseVideoUrl4, exerciseVideoUrl5, exerciseVideoUrl6, exerciseVideoUrl7, exerciseVideoUrl8, exerciseVideoUrl9, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15});
// The four arrays passed above are built in slot order, so index 0 is exercise 1 and each array
// holds 15 entries. The day number 3 matches dayNumber.
StretchRoutine.planDay("EstPlan5", 3);

        ejercise1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags halts the countdown and keeps onPause from scheduling a
                // restart while the detail screen is open. After returning, the timer stays
                // stopped until start is tapped.
                detailOpened = true;
                leaving = true;
                // Crear un Intent para abrir DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Pasar los datos del ejercicio a DetailActCls
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGifUrl1);
                intent.putExtra("video", exerciseVideoUrl1);
                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        ejercise2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGifUrl2);
                intent.putExtra("video", exerciseVideoUrl2);
                startActivity(intent);
            }
        });

        ejercise3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGifUrl3);
                intent.putExtra("video", exerciseVideoUrl3);
                startActivity(intent);
            }
        });

        ejercise4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGifUrl4);
                intent.putExtra("video", exerciseVideoUrl4);
                startActivity(intent);
            }
        });

        ejercise5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGifUrl5);
                intent.putExtra("video", exerciseVideoUrl5);
                startActivity(intent);
            }
        });

        ejercise6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGifUrl6);
                intent.putExtra("video", exerciseVideoUrl6);
                startActivity(intent);
            }
        });

        ejercise7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGifUrl7);
                intent.putExtra("video", exerciseVideoUrl7);
                startActivity(intent);
            }
        });

        ejercise8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGifUrl8);
                intent.putExtra("video", exerciseVideoUrl8);
                startActivity(intent);
            }
        });

        ejercise9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGifUrl9);
                intent.putExtra("video", exerciseVideoUrl9);
                startActivity(intent);
            }
        });

        ejercise10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);
                startActivity(intent);
            }
        });

        ejercise11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);
                startActivity(intent);
            }
        });

        ejercise12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);
                startActivity(intent);
            }
        });

        ejercise13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);
                startActivity(intent);
            }
        });

        ejercise14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);
                startActivity(intent);
            }
        });

        // The last row opens slot 15, whose extras are the same as row 1's.
        ejercise15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });

// -----------------------------------------------------------------------------------
        // Configurar contador
        // Inicializar la ProgressBar y configurarla
        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation flips which end the bar fills from, so it drains the other way
        // as progress falls.
        progressBar.setRotation(180f); // Girar la barra 180 grados
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces it with an empty string.
        statusText.setText(R.string.start);

        // The speaker exists before any click can reach startCountdown or the pause handler, both
        // of which call speak on it.
        tts = new TextToSpeaker();
        tts.init(this);
// -----------------------------------------------------------------------------------
        // Configurar el ImageView como botón para cerrar la Activity
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it gets the same leaving flag and the same
        // navigation to Plan5Est.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Llamada para regresar a Plan5Est
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // This handler sets neither flag, unlike the info and edit buttons.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear el MenuDialog
                new MenuDialog(Dia03.this);
            }
        });
        // Configurar botón de editar para abrir UserSettingsActivity
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only detailOpened is set, which is enough to halt the timer and to stop onPause
                // from scheduling a restart when settings opens. On return, the user taps start to
                // continue.
                detailOpened = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
// -----------------------------------------------------------------------------------
// cargar los ajustes por defecto
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

// -----------------------------------------------------------------------------------
        ImageView infoActividad = findViewById(R.id.buttonInfo);
        infoActividad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag halts the countdown and stays set after the dialog closes, so the timer
                // continues only when start is tapped.
                detailOpened = true;
                new InfoDialog(Dia03.this);
            }
        });

// -----------------------------------------------------------------------------------
        // Iniciar el contador cuando se presiona el botón
        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because startCountdown begins at remainingMillis, the same button both starts
                // the first run and resumes a halted one.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comprobamos si la voz está activada en la sharedPreference
                if (prefs.getBoolean("voz", true)) {
                    // The pause phrase is spoken before the flag is set, and it is spoken even
                    // when no countdown is running.
                    String paused = getResources().getString(R.string.sn_pause);
                    tts.speak(paused);
                }
                // The timer is not cancelled here. The flag makes it cancel on its next tick, and
                // remainingMillis keeps the last shown value for the next start.
                detailOpened = true;
            }
        });

        // Procesar el Intent de inicio
        Intent intent = getIntent();
        // Passes the launch intent to onNewIntent, which this class does not override, so only the
        // inherited handling runs.
        onNewIntent(intent);
    }

    // Clase interna InfoDialog ---------------------------------------------------------------------
    public class InfoDialog {
        /**
         * Constructing an InfoDialog shows it at once. It reads the static day, plan and exercise
         * fields, so onCreate must have set them first.
         */
        InfoDialog(Context ctx) {
            final Dialog popupInfo = new Dialog(ctx);
            popupInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes it. Neither path clears
            // detailOpened, and neither does OK.
            popupInfo.setCancelable(true);
            // The transparent window background lets only the layout's own shape show. The lines
            // below dock the dialog to the bottom at full width with DialogAnimation.
            popupInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupInfo.setContentView(R.layout.dialog_info_planes_rutina);
            popupInfo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupInfo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            popupInfo.getWindow().setGravity(Gravity.BOTTOM);
// -----------------------------------------------------------------------------------
            TextView Numberday = popupInfo.findViewById(R.id.textDia);
            // Each field comes from the static values set in onCreate. dayNumber, exerciseSecs and
            // restSecs are strings, and the rest are resource IDs.
            Numberday.setText(dayNumber);
            TextView planes = popupInfo.findViewById(R.id.textPlanes);
            planes.setText(planNameRes);
            TextView rutina = popupInfo.findViewById(R.id.textRutina);
            rutina.setText(routineTitleRes);
            TextView desc = popupInfo.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);
            TextView time = popupInfo.findViewById(R.id.textTimeEx);
            time.setText(exerciseSecs);
            // The rest-time view receives restSecs, next to the exercise length set just above.
            TextView notes = popupInfo.findViewById(R.id.textTimeRest);
            notes.setText(restSecs);
            TextView note = popupInfo.findViewById(R.id.textCoach);
            note.setText(coachNoteRes);
            Button aceptar = popupInfo.findViewById(R.id.buttonOk);
            aceptar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupInfo.dismiss();
                }
            });
            popupInfo.show();
        }
    }

    // MÉTODOS del ciclo AdView de mejor rendimiento ---------------------------------------------
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. adView is still null if the posted
        // loadBannerAd never ran.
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
        if (countdown != null && !(detailOpened || leaving)) {
            // Reached only for a timer that was started and not halted by a flag. A halted timer
            // is already stopping itself and must stay halted, and a null countdown means start
            // was never tapped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first, then the restart. startCountdown clears both flags and speaks
        // the start phrase again if voice is on.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Continues from remainingMillis, the value saved by the last tick before onPause
            // cancelled the timer.
            startCountdown();
        }
        // Resumes the banner that onPause paused.
        if (adView != null) {
            adView.resume();
        }
    }
}
