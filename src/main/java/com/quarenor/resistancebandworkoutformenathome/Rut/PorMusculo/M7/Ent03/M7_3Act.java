/*
 * Runs the screen for one fifteen-exercise medicine ball routine. It reads the chosen workout
 * length and level from the "Workout" preferences to pick exercise and rest seconds, then fills
 * fifteen rows with titles, GIFs and seconds. A short start countdown runs before the screen hands
 * over to ActFrags. The countdown is a TickCountdown built by startCountdown, and the interrupted
 * and leaving flags are shared by the tick callback, onFinish, onPause and every click handler to
 * decide whether the timer stops, restarts in onResume or moves on. An adaptive banner is built
 * after layout and its container is hidden when any subscription flag in MyPrf2023_1 is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03;

import com.bumptech.glide.Glide;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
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

/**
 * onCreate itself never calls startCountdown; the timer first runs when the continue button is
 * tapped, and later runs again only from continue or from onResume after onPause stopped it.
 */
public class M7_3Act extends AppCompatActivity {

    // Intervalo inicial (en milisegundos) para el temporizador de cuenta
    private long timeLeftMs = 10000;
    /**
     * The running countdown; startCountdown cancels the previous one before replacing it, so only
     * one timer of this instance drives the views at a time.
     */
    private TickCountdown tick;
    /**
     * Set only by onPause when it stopped a timer that no flag had already stopped; onResume
     * clears it and restarts from timeLeftMs.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer; // Contenedor del AdView
    private com.google.android.gms.ads.AdView adView;
    /**
     * Routine-level values set in onCreate and read by the header views and InfoDialog; being
     * static, they keep the last values assigned by any instance of this activity.
     */
    public static int titleRes = 0;
    public static int descRes = 0;
    /**
     * Exercise seconds as text, shown in every row and in InfoDialog; it keeps its earlier value
     * (null at first) when no duration and level pair matches in onCreate.
     */
    public static String exerciseSeconds = null;
    public static int levelRes = 0;
    public static String restSeconds = null;
    private ProgressBar progressBar;
    public static int imageRes =0;

    /**
     * Opened in onCreate from the "Workout" file and read there once for the 15min/20min/25min and
     * level1/level2/level3 flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Per-slot GIF references numbered 01 to 15 to match the gif01..gif15 views and the
     * layoutEjer01..15 rows; each row click forwards its own slot as the "gif" extra.
     */
    public static String gif01 = null;
    public static String gif02 = null;
    public static String gif03 = null;
    public static String gif04 = null;
    public static String gif05 = null;
    public static String gif06 = null;
    public static String gif07 = null;
    public static String gif08 = null;
    public static String gif09 = null;
    public static String gif10 = null;
    public static String gif11 = null;
    public static String gif12 = null;
    public static String gif13 = null;
    public static String gif14 = null;
    public static String gif15 = null;

    /**
     * Per-slot video references, used here only as the "video" extra passed on a row click.
     */
    public static String video01 = null;
    public static String video02 = null;
    public static String video03 = null;
    public static String video04 = null;
    public static String video05 = null;
    public static String video06 = null;
    public static String video07 = null;
    public static String video08 = null;
    public static String video09 = null;
    public static String video10 = null;
    public static String video11 = null;
    public static String video12 = null;
    public static String video13 = null;
    public static String video14 = null;
    public static String video15 = null;

    /**
     * Per-slot exercise names from string resources; title01 is also the name onFinish speaks
     * aloud.
     */
    public static String title01 = null;
    public static String title02 = null;
    public static String title03 = null;
    public static String title04 = null;
    public static String title05 = null;
    public static String title06 = null;
    public static String title07 = null;
    public static String title08 = null;
    public static String title09 = null;
    public static String title10 = null;
    public static String title11 = null;
    public static String title12 = null;
    public static String title13 = null;
    public static String title14 = null;
    public static String title15 = null;

    /**
     * Per-slot text sent as the "desc" extra; onCreate fills each one from the same string
     * resource as the matching title.
     */
    public static String desc01 = null;
    public static String desc02 = null;
    public static String desc03 = null;
    public static String desc04 = null;
    public static String desc05 = null;
    public static String desc06 = null;
    public static String desc07 = null;
    public static String desc08 = null;
    public static String desc09 = null;
    public static String desc10 = null;
    public static String desc11 = null;
    public static String desc12 = null;
    public static String desc13 = null;
    public static String desc14 = null;
    public static String desc15 = null;

    /**
     * Created and initialised in onCreate, before any click handler can call speak.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, edit and row handlers; a tick that sees it cancels the timer and
     * onFinish returns without moving on. Only startCountdown clears it.
     */
    private boolean interrupted=false;
    /**
     * Set by row clicks and back press; like interrupted it stops the timer, and either flag keeps
     * onPause from scheduling a restart.
     */
    private boolean leaving = false;
    private TextView timerText;
    private TextView timerText2;
    /**
     * Default shared preferences holding the "pito" and "voz" switches; assigned in onCreate, so
     * it is ready before any click can reach startCountdown or onFinish.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner. An unmeasured container reports width 0, so the full screen width is used
     * instead; for example 1080 px at density 2.75 gives 392 dp once the cast drops the .7.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView on each call and replaces whatever the container held, so repeated
     * calls do not stack banners. The size is set before loadAd because an AdView needs a size
     * before it can request an ad.
     */
    private void loadBanner() {
        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // Usa tu ID de ad unit real

        // Elimina vistas previas y añade la nueva
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Reached from the post in onCreate, so the container has usually been measured by now.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize); // Establece el tamaño

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest); // Usa el AdView local
    }

    /**
     * Restarts a countdown that onPause stopped; timeLeftMs still holds the remaining time, so the
     * timer continues rather than starting over. The banner is resumed only once loadBanner has
     * created it.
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
     * The timer is cancelled here only when no flag is set, because a set flag means the timer is
     * already stopping itself, and a restart would undo a pause, a detail screen visit or leaving.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (tick != null && !(interrupted || leaving)) {
            tick.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner exists only if loadBanner has run, hence the null check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clears both flags, replaces any old timer with one of timeLeftMs milliseconds ticking every
     * 100 ms, and then announces the start if "voz" is on (default true). Clearing the flags first
     * matters: if either stayed set, the first tick would cancel the new timer. Because timeLeftMs
     * is updated on every tick, a call after a pause continues from the remaining time; a pause at
     * 6300 ms gives a 6.3 s run.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;

        if (tick != null) tick.cancel();
        tick = new TickCountdown(timeLeftMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The flags are checked on a tick and in onFinish, so a pause, row click or back
                // press takes effect within one 100 ms interval. Only the next startCountdown
                // cancels it otherwise.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Actualizamos el TextView con segundos restantes
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The seconds shown come from integer division, so 9950 ms shows 9. timerText2
                    // is emptied so the start prompt set in onCreate disappears once counting
                    // begins.
                    timerText2.setText("");
                    // Reducimos el ProgressBar de manera sincrona con onTick
                    int currentProgress = (int) (millisUntilFinished / 100);


                    // Progress counts remaining tenths of a second: 10000 ms gives 100 and 4350 ms
                    // gives 43. Storing millisUntilFinished in timeLeftMs right after keeps the
                    // resume point current.
                    progressBar.setProgress(currentProgress);
                    // Actualizamos el tiempo restante
                    timeLeftMs = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A stop that lands after the last tick must not navigate away, so the flags are
                // checked again here.
                if (interrupted || leaving) return;
                // Si activaste el pito en las Preferencias, suena aquí:
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The alert plays when "pito" is on or was never written, since the default is
                    // true.
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the first exercise of the routine by name before handing over to the
                    // next screen.
                    String txt = title01;
                    speech.speak(txt);
                }

                // onFinish returns early when interrupted or leaving is set, so this runs only when
                // the timer was not stopped.
                progressBar.setProgress(0);
                // ActFrags is started first. finishAffinity then closes this activity and the
                // activities below it in the task that share its affinity, so this screen is gone
                // when ActFrags is shown.
                Intent i = new Intent(M7_3Act.this, ActFrags.class);
                startActivity(i);

                // Para prevenir una animación:
                M7_3Act.this.overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        tick.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            String txt2 = this.getResources().getString(R.string.start2);
            speech.speak(txt2);
        }
    }

    /**
     * Performs the same lookup as isPrefSet; onCreate uses this one for the active-subscription
     * flag and isPrefSet for the three plan flags.
     */
    public boolean isPrefEnabled(String key) {
        // Lee el archivo "MyPrf2023_1"
        SharedPreferences prefs = getAppPrefs();

        // Retorna true si el valor es true, o false si no existe

        return prefs.getBoolean(key, false);
    }

    /**
     * A key that was never written counts as not subscribed.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences sharedPref = getAppPrefs();
        return sharedPref.getBoolean(key, false); // false como valor por defecto
    }

    /**
     * The single place that names the file both subscription checks read.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Setting leaving makes the running timer cancel on its next tick and stops onFinish from
     * opening ActFrags. The screen then finishes and opens M7Act in its place. The close button
     * routes here as well.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        M7_3Act.this.finish();
        Intent j = new Intent(M7_3Act.this, M7Act.class);
        M7_3Act.this.startActivity(j);
    }



    /**
     * Builds the whole screen in one pass: ad setup, the duration and level choice, the fifteen
     * exercise rows, the timer views and the button handlers. Clicks are handled only after this
     * returns, and by then progressBar, timerText, speech and defaultPrefs are all assigned, so
     * startCountdown and the timer callbacks can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forzar orientación vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        // Configurar Google Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK; the completion callback is empty, so the banner request
        // posted below does not wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Registers the listed device id as a test device for later ad requests made through
        // MobileAds.
        com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Inicializar Contenedor del Aviso Banner
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container; for example, the
        // lifetime flag alone is enough. When none is set, the container is shown.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ) {
            adContainer.setVisibility(View.GONE); // O View.INVISIBLE según tu necesidad
        } else {
            adContainer.setVisibility(View.VISIBLE); // O simplemente omite esta línea si VISIBLE es por defecto
        }

        // Posting defers loadBanner until the container is attached and laid out, so buildAdSize
        // can usually read a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // These flags are read only here, so later changes to the "Workout" file take effect the
        // next time onCreate runs.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean[] min15 = { workoutPrefs.getBoolean("15min", false) };
        boolean[] min20 = { workoutPrefs.getBoolean("20min", false) };
        boolean[] min25 = { workoutPrefs.getBoolean("25min", false) };

        boolean[] easy = { workoutPrefs.getBoolean("level1", false) };
        boolean[] medium = { workoutPrefs.getBoolean("level2", false) };
        boolean[] hard = { workoutPrefs.getBoolean("level3", false) };

        // Durations are tested in the order 15, 20, 25 and levels in the order easy, medium, hard,
        // so the first true flag wins; with 15min and 25min both set, the 15-minute values apply.
        // In every pair, exercise plus rest is constant per duration: 60 s for 15 min, 80 s for 20
        // min and 100 s for 25 min. Fifteen exercises times that slot gives 900, 1200 and 1500
        // seconds. If no flag matches, the static fields keep their earlier values.
        if (min15[0]){
            descRes = R.string.Desc_PorMusculo_15;
            if (easy[0]) {

                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";

            } else if (medium[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";

            } else if (hard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        }else if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (easy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";

            } else if (medium[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";

            } else if (hard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        }else if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (easy[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";

            } else if (medium[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";

            } else if (hard[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and routine title are fixed for this screen; only the description,
        // level and seconds depend on preferences.
        imageRes = R.drawable.clases_06;
        titleRes = R.string.musculo_13;


        // descRes and levelRes are resource ids, so the header views resolve them to text through
        // setText(int).
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView layoutTextView = findViewById(R.id.titulo);
        layoutTextView.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // The slot number decides which row an exercise fills, while the resource suffix names the
        // exercise; for example, slot 05 holds mbalon_06 and slot 06 holds mbalon_17.
        title01 = getResources().getString(R.string.mbalon_10);
        desc01 = getResources().getString(R.string.mbalon_10);
        gif01 = ExerciseImages.medicineBallImage10;
        video01 = StringConstants.medicineBallVideo10;
        title02 = getResources().getString(R.string.mbalon_18);
        desc02 = getResources().getString(R.string.mbalon_18);
        gif02 = ExerciseImages.medicineBallImage18;
        video02 = StringConstants.medicineBallVideo18;
        title03 = getResources().getString(R.string.mbalon_50);
        desc03 = getResources().getString(R.string.mbalon_50);
        gif03 = ExerciseImages.medicineBallImage50;
        video03 = StringConstants.medicineBallVideo50;
        title04 = getResources().getString(R.string.mbalon_51);
        desc04 = getResources().getString(R.string.mbalon_51);
        gif04 = ExerciseImages.medicineBallImage51;
        video04 = StringConstants.medicineBallVideo51;
        title05 = getResources().getString(R.string.mbalon_06);
        desc05 = getResources().getString(R.string.mbalon_06);
        gif05 = ExerciseImages.medicineBallImage06;
        video05 = StringConstants.medicineBallVideo06;

        title06 = getResources().getString(R.string.mbalon_17);
        desc06 = getResources().getString(R.string.mbalon_17);
        gif06 = ExerciseImages.medicineBallImage17;
        video06 = StringConstants.medicineBallVideo17;


        title07  = getResources().getString(R.string.mbalon_20);
        desc07  = getResources().getString(R.string.mbalon_20);
        gif07  = ExerciseImages.medicineBallImage20;
        video07  = StringConstants.medicineBallVideo20;
        title08 = getResources().getString(R.string.mbalon_28);
        desc08 = getResources().getString(R.string.mbalon_28);
        gif08 = ExerciseImages.medicineBallImage28;
        video08 = StringConstants.medicineBallVideo28;
        title09 = getResources().getString(R.string.mbalon_29);
        desc09 = getResources().getString(R.string.mbalon_29);
        gif09 = ExerciseImages.medicineBallImage29;
        video09 = StringConstants.medicineBallVideo29;
        title10 = getResources().getString(R.string.mbalon_30);
        desc10 = getResources().getString(R.string.mbalon_30);
        gif10 = ExerciseImages.medicineBallImage30;
        video10 = StringConstants.medicineBallVideo30;
        title11 = getResources().getString(R.string.mbalon_31);
        desc11 = getResources().getString(R.string.mbalon_31);
        gif11 = ExerciseImages.medicineBallImage31;
        video11 = StringConstants.medicineBallVideo31;
        title12 = getResources().getString(R.string.mbalon_32);
        desc12 = getResources().getString(R.string.mbalon_32);
        gif12 = ExerciseImages.medicineBallImage32;
        video12 = StringConstants.medicineBallVideo32;
        title13 = getResources().getString(R.string.mbalon_38);
        desc13 = getResources().getString(R.string.mbalon_38);
        gif13 = ExerciseImages.medicineBallImage38;
        video13 = StringConstants.medicineBallVideo38;
        title14 = getResources().getString(R.string.mbalon_45);
        desc14 = getResources().getString(R.string.mbalon_45);
        gif14 = ExerciseImages.medicineBallImage45;
        video14 = StringConstants.medicineBallVideo45;
        title15 = getResources().getString(R.string.mbalon_47);
        desc15 = getResources().getString(R.string.mbalon_47);
        gif15 = ExerciseImages.medicineBallImage47;
        video15 = StringConstants.medicineBallVideo47;

        // Each title view text01..text15 shows the slot with the same number.
        TextView titulo1 = findViewById(R.id.text01);
        titulo1.setText(title01);
        TextView titulo2 = findViewById(R.id.text02);
        titulo2.setText(title02);
        TextView titulo3 = findViewById(R.id.text03);
        titulo3.setText(title03);
        TextView titulo4 = findViewById(R.id.text04);
        titulo4.setText(title04);
        TextView titulo5 = findViewById(R.id.text05);
        titulo5.setText(title05);
        TextView titulo6 = findViewById(R.id.text06);
        titulo6.setText(title06);
        TextView titulo7 = findViewById(R.id.text07);
        titulo7.setText(title07);
        TextView titulo8 = findViewById(R.id.text08);
        titulo8.setText(title08);
        TextView titulo9 = findViewById(R.id.text09);
        titulo9.setText(title09);
        TextView titulo10 = findViewById(R.id.text10);
        titulo10.setText(title10);

        TextView titulo11 = findViewById(R.id.text11);
        titulo11.setText(title11);
        TextView titulo12 = findViewById(R.id.text12);
        titulo12.setText(title12);
        TextView titulo13 = findViewById(R.id.text13);
        titulo13.setText(title13);
        TextView titulo14 = findViewById(R.id.text14);
        titulo14.setText(title14);
        TextView titulo15 = findViewById(R.id.text15);
        titulo15.setText(title15);

        // Glide loads each GIF reference into its row asynchronously and ties the request to this
        // activity's lifecycle, so onCreate does not wait for the images.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifImageView9);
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

        // All fifteen rows show the same exercise seconds; the rest seconds appear only in
        // InfoDialog.
        TextView secs1 = findViewById(R.id.secs01);
        secs1.setText(exerciseSeconds);
        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(exerciseSeconds);
        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(exerciseSeconds);
        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(exerciseSeconds);
        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(exerciseSeconds);
        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(exerciseSeconds);
        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(exerciseSeconds);
        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(exerciseSeconds);
        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(exerciseSeconds);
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




        // Rows are found by the ids layoutEjer01 to layoutEjer15, and each listener below forwards
        // the slot with the same number.
        LinearLayout row01  = findViewById(R.id.layoutEjer01);
        LinearLayout row02  = findViewById(R.id.layoutEjer02);
        LinearLayout row03  = findViewById(R.id.layoutEjer03);
        LinearLayout row04  = findViewById(R.id.layoutEjer04);
        LinearLayout row05  = findViewById(R.id.layoutEjer05);
        LinearLayout row06  = findViewById(R.id.layoutEjer06);
        LinearLayout row07  = findViewById(R.id.layoutEjer07);
        LinearLayout row08  = findViewById(R.id.layoutEjer08);
        LinearLayout row09  = findViewById(R.id.layoutEjer09);
        LinearLayout row10  = findViewById(R.id.layoutEjer10);
        LinearLayout row11  = findViewById(R.id.layoutEjer11);
        LinearLayout row12  = findViewById(R.id.layoutEjer12);
        LinearLayout row13  = findViewById(R.id.layoutEjer13);
        LinearLayout row14  = findViewById(R.id.layoutEjer14);
        LinearLayout row15  = findViewById(R.id.layoutEjer15);

        // Setting both flags stops the countdown within one tick and keeps onPause from scheduling
        // a restart, so the timer stays stopped after the user returns from DetailActCls until
        // continue is tapped. The extras carry the slot's title, description, GIF and video under
        // the keys titulo, desc, gif and video.
        row01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title01);
                i.putExtra("desc", desc01);
                i.putExtra("gif", gif01);
                i.putExtra("video", video01);
                M7_3Act.this.startActivity(i);

            }
        });
        // The same steps as row01, with slot 02 values; every row handler differs only in the slot
        // it forwards.
        row02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title02);
                i.putExtra("desc", desc02);
                i.putExtra("gif", gif02);
                i.putExtra("video", video02);
                M7_3Act.this.startActivity(i);

            }
        });
        row03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title03);
                i.putExtra("desc", desc03);
                i.putExtra("gif", gif03);
                i.putExtra("video", video03);
                M7_3Act.this.startActivity(i);

            }
        });
        row04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title04);
                i.putExtra("desc", desc04);
                i.putExtra("gif", gif04);
                i.putExtra("video", video04);
                M7_3Act.this.startActivity(i);
            }
        });

        row05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title05);
                i.putExtra("desc", desc05);
                i.putExtra("gif", gif05);
                i.putExtra("video", video05);
                M7_3Act.this.startActivity(i);
            }
        });
        row06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title06);
                i.putExtra("desc", desc06);
                i.putExtra("gif", gif06);
                i.putExtra("video", video06);
                M7_3Act.this.startActivity(i);
            }
        });
        row07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title07);
                i.putExtra("desc", desc07);
                i.putExtra("gif", gif07);
                i.putExtra("video", video07);
                M7_3Act.this.startActivity(i);
            }
        });
        row08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title08);
                i.putExtra("desc", desc08);
                i.putExtra("gif", gif08);
                i.putExtra("video", video08);
                M7_3Act.this.startActivity(i);
            }
        });
        row09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title09);
                i.putExtra("desc", desc09);
                i.putExtra("gif", gif09);
                i.putExtra("video", video09);
                M7_3Act.this.startActivity(i);
            }
        });
        row10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title10);
                i.putExtra("desc", desc10);
                i.putExtra("gif", gif10);
                i.putExtra("video", video10);
                M7_3Act.this.startActivity(i);
            }
        });

        row11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title11);
                i.putExtra("desc", desc11);
                i.putExtra("gif", gif11);
                i.putExtra("video", video11);
                M7_3Act.this.startActivity(i);

            }
        });
        row12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title12);
                i.putExtra("desc", desc12);
                i.putExtra("gif", gif12);
                i.putExtra("video", video12);
                M7_3Act.this.startActivity(i);

            }
        });
        row13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title13);
                i.putExtra("desc", desc13);
                i.putExtra("gif", gif13);
                i.putExtra("video", video13);
                M7_3Act.this.startActivity(i);

            }
        });
        row14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title14);
                i.putExtra("desc", desc14);
                i.putExtra("gif", gif14);
                i.putExtra("video", video14);
                M7_3Act.this.startActivity(i);
            }
        });

        // The last row forwards slot 15; rows and slots stay paired by number from 01 to 15.
        row15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent i = new Intent(M7_3Act.this, DetailActCls.class);
                i.putExtra("titulo", title15);
                i.putExtra("desc", desc15);
                i.putExtra("gif", gif15);
                i.putExtra("video", video15);
                M7_3Act.this.startActivity(i);
            }
        });



        // progressBar, timerText and timerText2 must be assigned before the timer first runs,
        // because every tick writes to all three.
        progressBar = findViewById(R.id.progressBar);

        // The 180-degree rotation mirrors the bar, so as progress falls from 100 toward 0 the
        // filled part shrinks toward the opposite edge.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        timerText2 = findViewById(R.id.timer2);
        // The start prompt stays visible until the first tick clears timerText2.
        timerText2.setText(R.string.start);

        // One TextToSpeaker per activity instance, shared by startCountdown, onFinish and the
        // pause button.
        speech = new TextToSpeaker();
        speech.init(this);

        // Configurar el botón "Cerrar"
        final ImageView imageCancelButton = findViewById(R.id.buttonClose);
        // The close button behaves exactly like the back button, including setting leaving.
        imageCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final ImageView imageMenuButton = findViewById(R.id.buttonMenu);
        // Opening the menu sets no flag, so a running countdown keeps going behind it.
        imageMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(M7_3Act.this);
            }
        });

        final ImageView imageEdButton = findViewById(R.id.buttonEditar);
        // Only interrupted is set here, which is enough to stop the timer and to keep onPause from
        // scheduling a restart; after returning from the settings screen, the user taps continue
        // to resume.
        imageEdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;

                Intent q = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(q);
            }
        });

        // "Recuperar" las Preferencias
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Configurar el botón "Info"
        final ImageView imageInfoButton = findViewById(R.id.buttonInfo);
        // The countdown stops when the info dialog opens and stays stopped after it is dismissed,
        // until continue is tapped.
        imageInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                new InfoDialog(M7_3Act.this);
            }
        });

        final ImageView continuar = findViewById(R.id.continuar);
        // Continue runs for timeLeftMs: 10 s the first time, or whatever remained when the timer
        // last stopped. A tap while the timer runs replaces it with a new timer for the current
        // remaining time.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown();

            }
        });

        final ImageView pausa = findViewById(R.id.pausa);
        // Pause only speaks and sets a flag; the timer cancels itself on its next tick, and
        // timeLeftMs keeps the last remaining time for continue.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hablar "pause" (o "pausa") si voz está habilitado
                if (defaultPrefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.sn_pause);
                    speech.speak(txt);
                }
                // Marcar como pausado
                interrupted = true;
            }
        });

        // Revisa si hay Intent extra
        Intent intent = getIntent();
        onNewIntent(intent);
    }

    // Dialog para información
    public class InfoDialog {
        /**
         * The dialog is built and shown in the constructor, so creating an instance is all a
         * caller does. The window is made transparent, full width, bottom-anchored and animated
         * with DialogAnimation. It lists the routine title, description, exercise and rest seconds
         * from the static fields set in onCreate, plus a fixed coach text.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // exerciseSeconds and restSeconds are strings, so they go to setText as plain text,
            // while titleRes and descRes above are resolved as resource ids.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.medBall);

            Button dialogOk = dialog.findViewById(R.id.buttonOk);
            dialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing does not restart the countdown; interrupted stays set until
                    // continue calls startCountdown.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
