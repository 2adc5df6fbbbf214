/*
 * Shows day 4 of the second stretching plan as one screen: fifteen fixed stretches (title,
 * description, animation, video) are put into static fields, shown in numbered rows, and passed as
 * parallel arrays to StretchRoutine. A short start countdown runs and opens ActFrags when it ends,
 * unless it was stopped first. Two flags, interrupted and leaving, are shared by the countdown and
 * every exit path: setting either one makes the next tick cancel the timer and makes onFinish do
 * nothing. Row taps open DetailActCls for one stretch, and the buttons pause, continue, open
 * settings, show InfoDialog or go back to Plan2Est, while a banner ad is loaded after layout and
 * hidden when any stored subscription flag is set.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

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
import app.stretch.StretchRoutine;

public class Dia04 extends AppCompatActivity {

    /**
     * Only onCreate writes the static fields, and InfoDialog reads them. Because they are static
     * they outlive the instance, and the next onCreate overwrites them.
     */
    public static String dayNumber;
    /**
     * The seconds are kept as text because they go straight into TextViews and StretchRoutine;
     * onCreate sets them to "30" and "15".
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * These hold resource ids rather than text, so setText(int) resolves them against the current
     * locale when they are shown.
     */
    public static int dayNameRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int dayPlanRes;
    public static int imageRes;
    /**
     * Each slot has four strings: a title and a description from resources, an animation from
     * ExerciseImages and a video from StringConstants. The slot number is display order, not the
     * est_ resource number; slot 03, for example, holds est_08.
     */
    public static String exercise01Title;
    public static String exercise01Desc;
    public static String exercise01Gif;
    public static String exercise01Video;
    public static String exercise02Title;
    public static String exercise02Desc;
    public static String exercise02Gif;
    public static String exercise02Video;
    public static String exercise03Title;
    public static String exercise03Desc;
    public static String exercise03Gif;
    public static String exercise03Video;
    public static String exercise04Title;
    public static String exercise04Desc;
    public static String exercise04Gif;
    public static String exercise04Video;
    public static String exercise05Title;
    public static String exercise05Desc;
    public static String exercise05Gif;
    public static String exercise05Video;
    public static String exercise06Title;
    public static String exercise06Desc;
    public static String exercise06Gif;
    public static String exercise06Video;
    public static String exercise07Title;
    public static String exercise07Desc;
    public static String exercise07Gif;
    public static String exercise07Video;
    public static String exercise08Title;
    public static String exercise08Desc;
    public static String exercise08Gif;
    public static String exercise08Video;
    public static String exercise09Title;
    public static String exercise09Desc;
    public static String exercise09Gif;
    public static String exercise09Video;
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;

    /**
     * Holds the single AdView created by loadBannerAd, and is set to GONE when any subscription
     * flag is true.
     */
    private FrameLayout adContainer;
    /**
     * This is the default preference store read for "pito" and "voz", which both default to true
     * when absent. It is a different store from the named one opened by getPrefs.
     */
    private SharedPreferences prefs;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Stays null until near the end of onCreate; startCountdown and the pause button call speak on
     * it, so it must be set before either can run.
     */
    private TextToSpeaker speech = null;
    /**
     * The pause, info, edit and row-tap handlers set interrupted, while back and the row taps set
     * leaving. Only startCountdown clears both flags.
     */
    private boolean interrupted = false;
    private boolean leaving = false;
    private AdView adView;
    /**
     * Sets the countdown length, 10000 ms or 10 seconds. Each tick overwrites it, so a restart
     * resumes from the last tick; if the timer is paused at 6400 ms, the next run starts from
     * 6400.
     */
    private long timeLeftMillis = 10000;
    /**
     * The running timer, if any. startCountdown cancels the old one before it replaces it.
     */
    private TickCountdown countdown;
    /**
     * Only onPause sets this, and only when it stops a live countdown; onResume reads it and
     * clears it.
     */
    private boolean restartOnResume = false;

    /**
     * Returns the banner size for the container's width in density-independent pixels; AdSize.a
     * receives that dp width.
     */
    private AdSize buildAdSize() {
        // Reads the screen metrics so that the container width in pixels can be turned into dp by
        // dividing it by the density.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Before layout the container width is 0, so the whole screen width is used. For example,
        // 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // Asks for an anchored adaptive banner that fits that dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens a private, named store, separate from prefs, that holds the subscription flags; both
     * callers read missing keys as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call; removeAllViews keeps the container from holding more than
     * one ad. The size is set before loadAd because a banner needs its size before it can load.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Clears both stop flags and cancels any earlier timer, so two timers never tick at once. It
     * then starts a new one from timeLeftMillis and, if voice is on, speaks the start2 text right
     * after the start.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause and leave never cancel the timer directly; the next tick does.
                // timeLeftMillis therefore keeps its last value for a later resume.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Integer division shows whole seconds, so 6400 ms displays "6". Clearing the
                    // label hides the start text that onCreate put there.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Progress counts tenths of a second: 10000 ms gives 100, and 6400 ms gives
                    // 64.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeLeftMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // Checks the flags again, because the end can arrive after a leave or a pause.
                if (interrupted || leaving) return;
                // A beep and then a spoken phrase follow; each is skipped only when its preference
                // is stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = exercise01Title;
                    speech.speak(textToSpeak);
                }
                // Empties the bar and starts ActFrags with no transition. finishAffinity then
                // closes this activity and the ones below it in the task that share its affinity,
                // so back does not return here.
                progressBar.setProgress(0);

                // Iniciar la siguiente actividad
                Intent intent = new Intent(Dia04.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);

                finishAffinity();
            }

        };
        countdown.start();
        // This announcement is spoken when the timer starts, not when it ends.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            speech.speak(textToSpeak);
        }
    }

    /**
     * Reads a boolean from the getPrefs store, with false as the default when the key is missing;
     * onCreate combines it with isSettingEnabled to decide whether ads are shown.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isSettingEnabled(String applyManual) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(applyManual, false);
    }

    @Override
    public void onBackPressed() {
        // leaving is set before finish so that the coming onPause does not schedule a restart, and
        // so that a pending tick or finish does nothing. Plan2Est is then started explicitly.
        leaving = true; // Establecer la bandera en true
        finish();
        Intent intent = new Intent(this, Plan2Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion listener, so the banner load does not wait
        // for initialization.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}

        });

        // En este caso, hemos añadido un dispositivo de prueba.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // The test-device configuration is applied here, ahead of the posted banner load.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Hides the container if any one of the four flags is true; with only the yearly flag set,
        // for example, it becomes GONE.
        adContainer.setVisibility(isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY) || isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) || isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // post defers loading until after the layout pass, so getWidth in buildAdSize returns the
        // real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // Config. Secundaria
        Dia04.dayNumber = "4";
        Dia04.dayNameRes = R.string.dia4;
        Dia04.titleRes = R.string.HeightIncrease;
        Dia04.coachRes = R.string.est_plans_02_desc;
        Dia04.descRes = R.string.Desc_estiramientoa;
        Dia04.dayPlanRes = R.string.est_plans_02;
        Dia04.imageRes = R.drawable.est_plans_02;
        // Fills the header image, title, description and day number from the static values just
        // set.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(Dia04.imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(Dia04.titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(Dia04.descRes);
        TextView textDia = findViewById(R.id.textDia); //no quitar
        textDia.setText(Dia04.dayNumber); // no quitar

        // Configuracion Primaria
        Dia04.exerciseSeconds = "30";
        Dia04.restSeconds = "15";

        // Fills the slots in order; the resources chosen are stretches 01, 02, 08, 09, 12, 13 and
        // 15 to 23.
        exercise01Title = getResources().getString(R.string.est_01);
        exercise01Desc = getResources().getString(R.string.Desc_est_01);
        exercise01Gif = ExerciseImages.stabilityImage01;
        exercise01Video = StringConstants.stabilityVideo01;

        exercise02Title = getResources().getString(R.string.est_02);
        exercise02Desc = getResources().getString(R.string.Desc_est_02);
        exercise02Gif = ExerciseImages.stabilityImage02;
        exercise02Video = StringConstants.stabilityVideo02;

        exercise03Title = getResources().getString(R.string.est_08);
        exercise03Desc = getResources().getString(R.string.Desc_est_08);
        exercise03Gif = ExerciseImages.stabilityImage08;
        exercise03Video = StringConstants.stabilityVideo08;

        exercise04Title = getResources().getString(R.string.est_09);
        exercise04Desc = getResources().getString(R.string.Desc_est_09);
        exercise04Gif = ExerciseImages.stabilityImage09;
        exercise04Video = StringConstants.stabilityVideo09;

        exercise05Title = getResources().getString(R.string.est_12);
        exercise05Desc = getResources().getString(R.string.Desc_est_12);
        exercise05Gif = ExerciseImages.stabilityImage12;
        exercise05Video = StringConstants.stabilityVideo12;

        exercise06Title = getResources().getString(R.string.est_13);
        exercise06Desc = getResources().getString(R.string.Desc_est_13);
        exercise06Gif = ExerciseImages.stabilityImage13;
        exercise06Video = StringConstants.stabilityVideo13;

        exercise07Title = getResources().getString(R.string.est_15);
        exercise07Desc = getResources().getString(R.string.Desc_est_15);
        exercise07Gif = ExerciseImages.stabilityImage15;
        exercise07Video = StringConstants.stabilityVideo15;

        exercise08Title = getResources().getString(R.string.est_16);
        exercise08Desc = getResources().getString(R.string.Desc_est_16);
        exercise08Gif = ExerciseImages.stabilityImage16;
        exercise08Video = StringConstants.stabilityVideo16;

        exercise09Title = getResources().getString(R.string.est_17);
        exercise09Desc = getResources().getString(R.string.Desc_est_17);
        exercise09Gif = ExerciseImages.stabilityImage17;
        exercise09Video = StringConstants.stabilityVideo17;

        exercise10Title = getResources().getString(R.string.est_18);
        exercise10Desc = getResources().getString(R.string.Desc_est_18);
        exercise10Gif = ExerciseImages.stabilityImage18;
        exercise10Video = StringConstants.stabilityVideo18;

        exercise11Title = getResources().getString(R.string.est_19);
        exercise11Desc = getResources().getString(R.string.Desc_est_19);
        exercise11Gif = ExerciseImages.stabilityImage19;
        exercise11Video = StringConstants.stabilityVideo19;

        exercise12Title = getResources().getString(R.string.est_20);
        exercise12Desc = getResources().getString(R.string.Desc_est_20);
        exercise12Gif = ExerciseImages.stabilityImage20;
        exercise12Video = StringConstants.stabilityVideo20;

        exercise13Title = getResources().getString(R.string.est_21);
        exercise13Desc = getResources().getString(R.string.Desc_est_21);
        exercise13Gif = ExerciseImages.stabilityImage21;
        exercise13Video = StringConstants.stabilityVideo21;

        exercise14Title = getResources().getString(R.string.est_22);
        exercise14Desc = getResources().getString(R.string.Desc_est_22);
        exercise14Gif = ExerciseImages.stabilityImage22;
        exercise14Video = StringConstants.stabilityVideo22;

        exercise15Title = getResources().getString(R.string.est_23);
        exercise15Desc = getResources().getString(R.string.Desc_est_23);
        exercise15Gif = ExerciseImages.stabilityImage23;
        exercise15Video = StringConstants.stabilityVideo23;

        // Asignar textos de los títulos de los ejercicios a los TextViews
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise01Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise08Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise09Title);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Obtener referencia al GifImageView y cargar el GIF correspondiente
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each animation load to this activity's lifecycle, so the loads
        // stop when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exercise01Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise02Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise03Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise04Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise05Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise06Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise07Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise08Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise09Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);

        // Asignar textos de los segundos de los ejercicios a los TextViews
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds, because this day uses one duration for all
        // fifteen stretches.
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

        // Obtener referencia a los LinearLayout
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
        // Manejar los clics en los LinearLayout
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(Dia04.titleRes, Dia04.descRes, String.valueOf(Dia04.exerciseSeconds), String.valueOf(Dia04.restSeconds),
                new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // The arrays handed to StretchRoutine.set just before this call are in slot order, so
        // index 0 is slot 01. planDay is then called with the plan key and day 4.
        StretchRoutine.planDay("EstPlan2", 4);
        // A row tap sets both flags, so the countdown stops on its next tick and onPause does not
        // schedule a restart. It then opens DetailActCls with the slot's strings under the keys
        // titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                // Crear el Intent y agregar los Extras
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        // Works like the row 01 handler but sends slot 02's strings; rows 03 to 15 below follow
        // the same pattern with their own slot.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // This is the last row handler; it sends slot 15's strings under the same four keys.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true; // Establecer la bandera en true
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Inicializar las vistas
        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation flips the bar, so as progress drops toward 0 it empties from the
        // opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // This start label shows until the first tick clears it.
        timerLabel.setText(R.string.start);
        // Speech is created after the listeners are attached, but none of them can run before
        // onCreate returns.
        speech = new TextToSpeaker();
        speech.init(this);

        // Obtener referencia al botón
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Establecer el escuchador de clics
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button reuses the back path, so it also sets leaving and opens
                // Plan2Est.
                onBackPressed();
            }
        });

        // Obtener referencia al botón
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Establecer el escuchador de clics
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog with this activity is the only thing the tap does.
                MenuDialog menuDialog = new MenuDialog(Dia04.this);
            }
        });

        // Obtener referencia al botón Editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);

        // Establecer el escuchador de clics en el botón Editar
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here, which is enough for onPause to skip the restart;
                // after returning, the countdown stays stopped until Continuar is tapped.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // prefs is assigned here; startCountdown and the pause handler read it, and neither can
        // run until onCreate has returned.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // The InfoDialog constructor shows the dialog itself, so the reference is not
                // needed afterward.
                InfoDialog dialog = new InfoDialog(Dia04.this);
            }
        });

        // Obtener referencia al boton Continuar del Temporizador
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new timer from timeLeftMillis, so the same button serves both for the
                // first start and for resuming after a pause.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Announces the pause when voice is on and then sets interrupted; the timer stops
                // on its next tick, and timeLeftMillis keeps the remaining time.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speech.speak(textToSpeak);
                }
                interrupted = true;
            }
        });

        onNewIntent(getIntent());
    }

    //Clase InfoDialog
    public class InfoDialog {
        /**
         * Builds a cancelable dialog without a title and shows it at once. The transparent window
         * background lets the layout's own shape show, and the window is full width, pinned to the
         * bottom, with the DialogAnimation style.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // These values come from Dia04's static fields, so they hold whatever the last
            // onCreate set.
            textDia.setText(Dia04.dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(Dia04.dayPlanRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(Dia04.titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Dia04.descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(Dia04.exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Dia04.restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(Dia04.coachRes);

            // Manejar el clic en el botón OK
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK dismisses the dialog; because it is cancelable, back also closes it.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); // Cerrar el diálogo
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // The AdView is null until the posted load has run, so each lifecycle call checks for
        // null.
        if (adView != null) {
            adView.pause();
        }
        // The ad view is handled before super.onPause, and in onResume after super.onResume, so it
        // is paused first and resumed last.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // Only a countdown that no flag has stopped gets here, so a pause, a row tap or back
            // never leads to an automatic restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so a later onResume does not start a second
        // timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down, releasing the AdView's resources.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
