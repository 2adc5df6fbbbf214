/*
 * Runs one day of a stretching plan as a screen. It fills a fixed list of fifteen exercises from
 * string resources and constants, shows them as rows with name, animation and duration, and hands
 * the same list to StretchRoutine. A start button runs a countdown whose ticks update a seconds
 * text and a progress bar. When it reaches zero, an optional sound and spoken exercise name play
 * and ActFrags is opened. The flags paused and leaving are shared by the buttons, the row clicks,
 * the countdown callbacks and the lifecycle methods: setting either stops the countdown on its
 * next tick, while remainingMillis keeps the point reached so a later start continues from there.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

public class Dia19 extends AppCompatActivity {
    /**
     * Holds the banner; loadAd empties it and adds a fresh AdView, and adSize reads its width to
     * size that banner.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why onPause, onResume and onDestroy check
     * it before use.
     */
    private AdView adView;
    /**
     * Resource ids rather than text, set by onCreate and read later by InfoDialog through
     * setText(int); being static, they keep the last values written by any instance of this class.
     */
    public static int planName, dayTitle, routineTitle, coachDesc, routineDesc, routineImage;
    /**
     * Plain text shown directly as the day label in the header and in InfoDialog, "19" for this
     * day.
     */
    public static String dayNumber;
    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left, updated on each active tick.
     */
    private TextView timerText;
    /**
     * Shows the start prompt until the first tick clears it.
     */
    private TextView statusText;
    /**
     * Default shared preferences holding the "pito" and "voz" switches; both are read with a
     * default of true, so sound and voice are on unless stored as false. Subscription flags come
     * from the separate file opened by prefs().
     */
    private SharedPreferences prefs;
    /**
     * Kept as text because they are only ever shown in TextViews and passed on as strings; every
     * row shows the same exerciseSeconds.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Four parallel sets numbered 01 to 15 (names, descriptions, gifs, videos): the same number in
     * each set describes the same exercise, and that number fixes both the row it fills and its
     * position in the arrays given to StretchRoutine.
     */
    public static String exerciseName01, exerciseName02, exerciseName03, exerciseName04, exerciseName05, exerciseName06, exerciseName07, exerciseName08, exerciseName09, exerciseName10, exerciseName11, exerciseName12, exerciseName13, exerciseName14, exerciseName15;
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Created in onCreate before any button can start the countdown; startCountdown, onFinish and
     * the pause button speak through it.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info and settings buttons and by every row click, and cleared only at the
     * start of startCountdown.
     */
    private boolean paused = false;
    /**
     * Set by back and by the row clicks; besides stopping the countdown it keeps onFinish from
     * opening ActFrags.
     */
    private boolean leaving = false;
    /**
     * Starts at 10000 ms, so the first run lasts ten seconds and the bar starts at 100; each
     * active tick overwrites it, and nothing here resets it after the countdown finishes.
     */
    private long remainingMillis = 10000;
    /**
     * The timer currently in use; startCountdown cancels it before replacing it, so only one timer
     * writes to the views and to remainingMillis.
     */
    private TickCountdown countdown;
    /**
     * Armed only by onPause when it interrupts a countdown the user had not paused or left, and
     * consumed by the next onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Works out the banner width in dp for an adaptive banner in the current orientation.
     */
    private AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density is the divisor that turns pixels into dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container reads 0 before it is measured or while it is GONE; the full screen width
        // is used then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a 0-wide container on a 1080 px screen at density 2.75 gives 1080 / 2.75 =
        // 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the named preferences file in mode 0 (private to the app) on each call; isFlagSet and
     * isFlagOn read the subscription flags from here, not from the prefs field.
     */
    private SharedPreferences prefs() {
        SharedPreferences sp = getSharedPreferences("MyPrf2023_1", 0);
        return sp;
    }
    //carga anuncio
    private void loadAd() {
        // A new AdView on each call; removing the old children first leaves the container with
        // this one only.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Sized after it is added and, since loadAd runs from a posted runnable, after onCreate
        // has returned, so the container has usually been measured.
        final AdSize adSize = adSize();
        adView.setAdSize(adSize);
        // A request with no extra options.
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    //--------------------------
    @SuppressLint("SetTextI18n")
    private void startCountdown() {
        // Clearing both flags before the new timer exists is what lets a start press resume after
        // a pause, a row click or a settings visit; if either stayed true, the first tick would
        // cancel the new timer.
        paused = false;
        leaving = false;
        // Cancelling the old timer first keeps two timers from ticking at once and overwriting
        // remainingMillis in turn.
        if (countdown != null) countdown.cancel();
        // Counts down from remainingMillis, not from a fixed ten seconds, so after a pause it
        // picks up at the last recorded tick; 100 is passed as the tick step.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long tiempoMillis) {
                // Example: tiempoMillis 7350 shows "7" and sets progress 7350 / 100 = 73.
                if (!paused && !leaving) {
                    timerText.setText(String.valueOf(tiempoMillis / 1000));
                    statusText.setText("");
                    // Progress is in tenths of a second, so 10000 ms maps to 100.
                    int progress = (int) (tiempoMillis / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = tiempoMillis;
                } else {
                    // A pause only takes effect here, on the next tick; remainingMillis then keeps
                    // the previous tick's value for the next start.
                    cancel();
                }
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // A timer that reaches zero after a pause or leave does nothing, so it cannot open
                // ActFrags behind another screen.
                if (paused || leaving) return;
                // The alert plays unless "pito" is stored as false.
                if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getApplicationContext());//si pitido
                if (prefs.getBoolean("voz", true)) {//si voz
                    // Speaks the first exercise's name when "voz" is on or has never been set.
                    tts.speak(exerciseName01);
                }
                // Empties the bar before this screen is replaced.
                progressBar.setProgress(0);
                Intent act = new Intent(Dia19.this, ActFrags.class);
                startActivity(act);
                // A pending transition of 0, 0 opens ActFrags with no animation.
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, so back from ActFrags does not land on this day screen.
                finishAffinity();
            }
        };
        countdown.start();
        // The greeting follows every start, including the automatic restart from onResume, while
        // "voz" is on or unset.
        if (prefs.getBoolean("voz", true)) {//voz
            String saludo = getResources().getString(R.string.start2);
            tts.speak(saludo);
        }
    }

    /**
     * Reads one boolean from the prefs() file; a missing key counts as false, so an unknown flag
     * leaves ads visible.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences sharedPreferences = prefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet against the same file and default, used for the monthly, yearly and
     * lifetime flags.
     */
    public boolean isFlagOn(String flag) {
        SharedPreferences sharedPreferences = prefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving first makes a running countdown cancel on its next tick, makes onFinish
        // return early and keeps onPause from arming a restart.
        leaving = true;
        finish();
        // This screen is finished and replaced by the plan screen rather than popped back to
        // whatever was below it.
        Intent actb = new Intent(this, Plan4Est.class);
        startActivity(actb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so loadAd does not wait for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // The test device ids are set globally before loadAd issues the first request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        //ad
        adContainer = findViewById(R.id.ad_view_container);
        // Hidden when any of the four subscription flags is true; the posted loadAd still runs,
        // and adSize then falls back to the screen width.
        adContainer.setVisibility(isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY) || isFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        //anuncio
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // The day data goes into the static fields before the header views and InfoDialog read
        // them.
        dayNumber = "19";//----------------------------- dia ;
        dayTitle = R.string.dia19;//-------------------- titulo dia;
        routineTitle = R.string.est_warm_02;//----------titulo_rutina
        routineImage = R.drawable.est_plans_04;//-----------img rutina
        routineDesc = R.string.Desc_estiramientoa;//----------desc rutina
        coachDesc = R.string.est_plans_04_desc;//------------coach desc;
        planName = R.string.est_plans_04;//---------nombre_plan;
        // The header shows the routine image, title, description and day number.
        ImageView img = findViewById(R.id.image);
        img.setImageResource(routineImage);
        TextView title = findViewById(R.id.titulo);
        title.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);
        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);

        // Rest and exercise lengths in seconds, stored as text.
        restSeconds = "15";//---------tiempo descanso
        exerciseSeconds = "20";//---------duración ejercicios

//----------------------------------------------------------------------01
        exerciseName01 = getResources().getString(R.string.est_06);//nombre_01
        exerciseDesc01 = getResources().getString(R.string.Desc_est_06);//---------descripción_01
        exerciseGif01 = ExerciseImages.stabilityImage06;//-----------------nombre gif_01
        exerciseVideo01 = StringConstants.video06;//----------nombre video_01
//----------------------------------------------------------------------02
        exerciseName02 = getResources().getString(R.string.est_72);//nombre_02
        exerciseDesc02 = getResources().getString(R.string.Desc_est_72);//---------descripción_02
        exerciseGif02 = ExerciseImages.stabilityImage72;//-----------------nombre gif_02
        exerciseVideo02 = StringConstants.video72;//----------nombre video_02
//----------------------------------------------------------------------03
        exerciseName03 = getResources().getString(R.string.est_71);//nombre_03
        exerciseDesc03 = getResources().getString(R.string.Desc_est_71);//---------descripción_03
        exerciseGif03 = ExerciseImages.stabilityImage71;//-----------------nombre gif_03
        exerciseVideo03 = StringConstants.video71;//----------nombre video_03
//----------------------------------------------------------------------04
        exerciseName04 = getResources().getString(R.string.est_70);//nombre_04
        exerciseDesc04 = getResources().getString(R.string.Desc_est_70);//---------descripción_04
        exerciseGif04 = ExerciseImages.stabilityImage70;//-----------------nombre gif_04
        exerciseVideo04 = StringConstants.video70;//----------nombre video_04
//----------------------------------------------------------------------05
        exerciseName05 = getResources().getString(R.string.est_63);//nombre_05
        exerciseDesc05 = getResources().getString(R.string.Desc_est_63);//---------descripción_05
        exerciseGif05 = ExerciseImages.stabilityImage63;//-----------------nombre gif_05
        exerciseVideo05 = StringConstants.video63;//----------nombre video_05
//----------------------------------------------------------------------06
        exerciseName06 = getResources().getString(R.string.est_52);//nombre_06
        exerciseDesc06 = getResources().getString(R.string.Desc_est_52);//---------descripción_06
        exerciseGif06 = ExerciseImages.stabilityImage52;//-----------------nombre gif_06
        exerciseVideo06 = StringConstants.video52;//----------nombre video_06
//----------------------------------------------------------------------07
        exerciseName07 = getResources().getString(R.string.est_32);//nombre_07
        exerciseDesc07 = getResources().getString(R.string.Desc_est_32);//---------descripción_07
        exerciseGif07 = ExerciseImages.stabilityImage32;//-----------------nombre gif_07
        exerciseVideo07 = StringConstants.video32;//----------nombre video_07
//----------------------------------------------------------------------08
        exerciseName08 = getResources().getString(R.string.est_30);//nombre_08
        exerciseDesc08 = getResources().getString(R.string.Desc_est_30);//---------descripción_08
        exerciseGif08 = ExerciseImages.stabilityImage30;//-----------------nombre gif_08
        exerciseVideo08 = StringConstants.video30;//----------nombre video_08
//----------------------------------------------------------------------09
        exerciseName09 = getResources().getString(R.string.est_29);//nombre_09
        exerciseDesc09 = getResources().getString(R.string.Desc_est_29);//---------descripción_09
        exerciseGif09 = ExerciseImages.stabilityImage29;//-----------------nombre gif_09
        exerciseVideo09 = StringConstants.video29;//----------nombre video_09
//----------------------------------------------------------------------010
        exerciseName10 = getResources().getString(R.string.est_28);//nombre_010
        exerciseDesc10 = getResources().getString(R.string.Desc_est_28);//---------descripción_010
        exerciseGif10 = ExerciseImages.stabilityImage28;//-----------------nombre gif_010
        exerciseVideo10 = StringConstants.video28;//----------nombre video_010
//----------------------------------------------------------------------011
        exerciseName11 = getResources().getString(R.string.est_27);//nombre_011
        exerciseDesc11 = getResources().getString(R.string.Desc_est_27);//---------descripción_011
        exerciseGif11 = ExerciseImages.stabilityImage27;//-----------------nombre gif_011
        exerciseVideo11 = StringConstants.video27;//----------nombre video_011
//----------------------------------------------------------------------012
        exerciseName12 = getResources().getString(R.string.est_26);//nombre_012
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);//---------descripción_012
        exerciseGif12 = ExerciseImages.stabilityImage26;//-----------------nombre gif_012
        exerciseVideo12 = StringConstants.video26;//----------nombre video_012
//----------------------------------------------------------------------013
        exerciseName13 = getResources().getString(R.string.est_22);//nombre_013
        exerciseDesc13 = getResources().getString(R.string.Desc_est_22);//---------descripción_013
        exerciseGif13 = ExerciseImages.stabilityImage22;//-----------------nombre gif_013
        exerciseVideo13 = StringConstants.video22;//----------nombre video_013
//----------------------------------------------------------------------014
        exerciseName14 = getResources().getString(R.string.est_09);//nombre_014
        exerciseDesc14 = getResources().getString(R.string.Desc_est_09);//---------descripción_014
        exerciseGif14 = ExerciseImages.stabilityImage09;//-----------------nombre gif_014
        exerciseVideo14 = StringConstants.video09;//----------nombre video_014
//----------------------------------------------------------------------015
        exerciseName15 = getResources().getString(R.string.est_08);//nombre_015
        exerciseDesc15 = getResources().getString(R.string.Desc_est_08);//---------descripción_015
        exerciseGif15 = ExerciseImages.stabilityImage08;//-----------------nombre gif_015
        exerciseVideo15 = StringConstants.video08;//----------nombre video_015

        // Each text row id is paired with the exercise of the same number.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseName01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseName02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseName03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseName04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseName05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseName06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseName07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseName08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseName09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseName10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseName11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseName12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseName13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseName14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseName15);

        // Glide.with(this) ties each load to this activity's lifecycle, and each gif value goes
        // into the view of the same number.
        GifImageView imageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(imageView1);
        GifImageView imageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(imageView2);
        GifImageView imageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(imageView3);
        GifImageView imageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(imageView4);
        GifImageView imageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(imageView5);
        GifImageView imageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(imageView6);
        GifImageView imageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(imageView7);
        GifImageView imageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(imageView8);
        GifImageView imageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(imageView9);
        GifImageView imageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageView10);
        GifImageView imageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageView11);
        GifImageView imageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageView12);
        GifImageView imageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageView13);
        GifImageView imageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageView14);
        GifImageView imageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageView15);

        // Every row shows the single exerciseSeconds value.
        TextView s01 = findViewById(R.id.secs01);
        s01.setText(exerciseSeconds);
        TextView s02 = findViewById(R.id.secs02);
        s02.setText(exerciseSeconds);
        TextView s03 = findViewById(R.id.secs03);
        s03.setText(exerciseSeconds);
        TextView s04 = findViewById(R.id.secs04);
        s04.setText(exerciseSeconds);
        TextView s05 = findViewById(R.id.secs05);
        s05.setText(exerciseSeconds);
        TextView s06 = findViewById(R.id.secs06);
        s06.setText(exerciseSeconds);
        TextView s07 = findViewById(R.id.secs07);
        s07.setText(exerciseSeconds);
        TextView s08 = findViewById(R.id.secs08);
        s08.setText(exerciseSeconds);
        TextView s09 = findViewById(R.id.secs09);
        s09.setText(exerciseSeconds);
        TextView s10 = findViewById(R.id.secs10);
        s10.setText(exerciseSeconds);
        TextView s11 = findViewById(R.id.secs11);
        s11.setText(exerciseSeconds);
        TextView s12 = findViewById(R.id.secs12);
        s12.setText(exerciseSeconds);
        TextView s13 = findViewById(R.id.secs13);
        s13.setText(exerciseSeconds);
        TextView s14 = findViewById(R.id.secs14);
        s14.setText(exerciseSeconds);
        TextView s15 = findViewById(R.id.secs15);
        s15.setText(exerciseSeconds);
        //-------------------------
        LinearLayout vid01 = findViewById(R.id.layoutEjer01);
        LinearLayout vid02 = findViewById(R.id.layoutEjer02);
        LinearLayout vid03 = findViewById(R.id.layoutEjer03);
        LinearLayout vid04 = findViewById(R.id.layoutEjer04);
        LinearLayout vid05 = findViewById(R.id.layoutEjer05);
        LinearLayout vid06 = findViewById(R.id.layoutEjer06);
        LinearLayout vid07 = findViewById(R.id.layoutEjer07);
        LinearLayout vid08 = findViewById(R.id.layoutEjer08);
        LinearLayout vid09 = findViewById(R.id.layoutEjer09);
        LinearLayout vid10 = findViewById(R.id.layoutEjer10);
        LinearLayout vid11 = findViewById(R.id.layoutEjer11);
        LinearLayout vid12 = findViewById(R.id.layoutEjer12);
        LinearLayout vid13= findViewById(R.id.layoutEjer13);
        LinearLayout vid14 = findViewById(R.id.layoutEjer14);
        LinearLayout vid15 = findViewById(R.id.layoutEjer15);
        //-----------------------------------------------------------------------
        //01
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitle, routineDesc, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseName01, exerciseName02, exerciseName03, exerciseName04, exerciseName05, exerciseName06, exerciseName07, exerciseName08, exerciseName09, exerciseName10, exerciseName11, exerciseName12, exerciseName13, exerciseName14, exerciseName15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        StretchRoutine.planDay("EstPlan4", 19);
        // Each row click sets both flags, so a running countdown cancels on its next tick and
        // onPause does not arm a restart. The detail screen gets four extras keyed "titulo",
        // "desc", "gif" and "video". On return, the user presses start to continue from
        // remainingMillis.
        vid01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName01);
                i.putExtra("desc", exerciseDesc01);
                i.putExtra("gif", exerciseGif01);
                i.putExtra("video", exerciseVideo01);
                startActivity(i);
            }
        });
        //02
        vid02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName02);
                i.putExtra("desc", exerciseDesc02);
                i.putExtra("gif", exerciseGif02);
                i.putExtra("video", exerciseVideo02);
                startActivity(i);
            }
        });
        //03
        vid03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName03);
                i.putExtra("desc", exerciseDesc03);
                i.putExtra("gif", exerciseGif03);
                i.putExtra("video", exerciseVideo03);
                startActivity(i);
            }
        });
        //04
        vid04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName04);
                i.putExtra("desc", exerciseDesc04);
                i.putExtra("gif", exerciseGif04);
                i.putExtra("video", exerciseVideo04);
                startActivity(i);
            }
        });
        // Rows 05 to 15 follow the same pattern, each with the exercise data of its own number.
        vid05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName05);
                i.putExtra("desc", exerciseDesc05);
                i.putExtra("gif", exerciseGif05);
                i.putExtra("video", exerciseVideo05);
                startActivity(i);
            }
        });
        vid06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", exerciseGif06);
                i.putExtra("video", exerciseVideo06);
                startActivity(i);
            }
        });
        vid07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName07);
                i.putExtra("desc", exerciseDesc07);
                i.putExtra("gif", exerciseGif07);
                i.putExtra("video", exerciseVideo07);
                startActivity(i);
            }
        });
        vid08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName08);
                i.putExtra("desc", exerciseDesc08);
                i.putExtra("gif", exerciseGif08);
                i.putExtra("video", exerciseVideo08);
                startActivity(i);
            }
        });
        vid09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName09);
                i.putExtra("desc", exerciseDesc09);
                i.putExtra("gif", exerciseGif09);
                i.putExtra("video", exerciseVideo09);
                startActivity(i);
            }
        });
        vid10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        vid11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        vid12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        vid13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        vid14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        vid15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseName15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });
        //-----------------------------------------------------------------------
        progressBar = findViewById(R.id.progressBar);//barra
        // Rotating the bar by 180 degrees draws it mirrored, so as progress drops from 100 to 0 it
        // shrinks from the opposite side.
        progressBar.setRotation(180f);
//timer
        timerText = findViewById(R.id.timer);
//label
        statusText = findViewById(R.id.timer2);
        // statusText shows the start prompt until the first tick sets it empty.
        statusText.setText(R.string.start);

        tts = new TextToSpeaker();//voz
        // The speaker must exist before the start button can be pressed; it is created here,
        // before onCreate returns.
        tts.init(this);

        //cerrar
        ImageView left = findViewById(R.id.buttonClose);
        // The close button takes the same path as back, with the same flag and screen change.
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //menu
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuDialog(Dia19.this);
            }
        });

        //ajustes
        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sets only paused, not leaving. The countdown stops on its next tick and onPause
                // does not arm a restart, so after settings the user presses start again. Changed
                // "pito" or "voz" values take effect at their next read, since both are read at
                // each use.
                paused = true;
                Intent act = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(act);
            }
        });

        // Assigned after the listeners above are created; they read prefs only when clicked, and
        // startCountdown runs only from a click or from onResume, all after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
//informacion
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pausing before the dialog appears means the countdown stops on its next tick
                // while the info is shown, and does not resume when the dialog closes.
                paused = true;
                new InfoDialog(Dia19.this);
            }
        });

        //start
        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starts or resumes the countdown from remainingMillis.
                startCountdown();
            }
        });
//stop
        ImageView stop = findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Announces the pause, when "voz" allows, before setting the flag; the timer stops
                // on its next tick and keeps remainingMillis for the next start.
                if (prefs.getBoolean("voz", true)) {//voz
                    String saludo = getResources().getString(R.string.sn_pause);
                    tts.speak(saludo);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }
    //ventana
    public class InfoDialog {
        InfoDialog(@NonNull Context context) {
            final Dialog dialog = new Dialog(context);

            // The no-title feature has to be requested before setContentView, or the dialog window
            // throws when it is configured.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The window is
            // then set to full width and pinned to the bottom with an animation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The day number and the two durations are set as strings; plan, title, description
            // and coach text are resource ids from the static fields written in onCreate.
            TextView dia = dialog.findViewById(R.id.textDia);
            dia.setText(dayNumber);
            TextView plan = dialog.findViewById(R.id.textPlanes);
            plan.setText(planName);
            TextView title2 = dialog.findViewById(R.id.textRutina);
            title2.setText(routineTitle);
            TextView desc2 = dialog.findViewById(R.id.textDesc);
            desc2.setText(routineDesc);
            TextView time = dialog.findViewById(R.id.textTimeEx);
            time.setText(exerciseSeconds);
            TextView time1 = dialog.findViewById(R.id.textTimeRest);
            time1.setText(restSeconds);
            TextView rutina = dialog.findViewById(R.id.textCoach);
            rutina.setText(coachDesc);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }//fin informacion
    //-------------------------
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner along with the activity.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // A timer the user paused or left is already stopping itself, so only an interrupted
            // live countdown is cancelled here and marked to restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first; the restart and the banner resume follow.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from the remainingMillis recorded by the last tick before the interruption;
            // the start greeting is spoken again when "voz" allows.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
