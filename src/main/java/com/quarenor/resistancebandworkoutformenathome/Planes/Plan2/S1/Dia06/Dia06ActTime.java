/*
 * Shows one day of a workout plan with fifteen exercise rows and a short start countdown, and
 * moves on to the exercise screen ActFrags when the countdown ends. onCreate reads the level and
 * equipment flags from the "Plan02" preferences and fills the public static name, description,
 * gif, video, seconds and resource fields, which the rows, the info dialog and the countdown read
 * later. The countdown does not start on its own: only the continue button, or onResume after
 * onPause stopped a running countdown, calls startTimer. The paused and detailOpened flags,
 * timeLeft and restartOnResume are shared by the click listeners, the countdown callbacks and the
 * lifecycle methods, and together they decide whether the countdown keeps running, stays stopped
 * or is restarted. A banner ad is loaded into a container, and the container is hidden when any
 * stored purchase or subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia06;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

public class Dia06ActTime extends AppCompatActivity {

    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate, then used by startTimer, the countdown's onFinish and
     * the pause button whenever the "voz" setting is on.
     */
    private TextToSpeaker speaker = null;
    /**
     * paused and detailOpened are read by the countdown's onTick and onFinish. Either one being
     * true stops it.
     */
    private boolean paused = false;
    private boolean detailOpened = false;
    /**
     * Remaining countdown time in milliseconds, starting at 10000. Each tick stores its value
     * here, so after a pause, startTimer starts again from what was left rather than from 10
     * seconds; for example, a pause at about 6300 ms makes the next start run about 6.3 seconds.
     */
    private long timeLeft = 10000;
    /**
     * Only one countdown is kept here; startTimer cancels the old one before it replaces it, and
     * onPause and onDestroy cancel it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running, and cleared by onResume
     * just before it restarts that countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, read at the moment of use for the "pito" alert and "voz" speech
     * switches, both of which default to true. It is assigned in onCreate before any listener or
     * countdown that reads it can run.
     */
    private SharedPreferences settings;
    /**
     * Reassigned to the "Plan02" preferences in both onCreate and onBackPressed, where the level
     * flags decide the screen that is opened.
     */
    SharedPreferences planPrefs;
    /**
     * Holds the banner; it is hidden in onCreate when a purchase or subscription flag is set.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBanner runs, which is why onDestroy, onPause and onResume check it before
     * use.
     */
    private AdView adView;

    /**
     * Static, so every instance shares them and the last onCreate to run overwrites them. They are
     * filled in onCreate for fifteen slots, and exerciseSeconds, restSeconds and dayNumber are
     * kept as strings because they go straight into TextViews.
     */
    public static String nameEx01, nameEx02, nameEx03, nameEx04, nameEx05, nameEx06, nameEx07, nameEx08, nameEx09, nameEx10, nameEx11, nameEx12, nameEx13, nameEx14, nameEx15,
            descEx01, descEx02, descEx03, descEx04, descEx05, descEx06, descEx07, descEx08, descEx09, descEx10, descEx11, descEx12, descEx13, descEx14, descEx15,
            gifEx01, gifEx02, gifEx03, gifEx04, gifEx05, gifEx06, gifEx07, gifEx08, gifEx09, gifEx10, gifEx11, gifEx12, gifEx13, gifEx14, gifEx15,
            videoEx01, videoEx02, videoEx03, videoEx04, videoEx05, videoEx06, videoEx07, videoEx08, videoEx09, videoEx10, videoEx11, videoEx12, videoEx13, videoEx14, videoEx15,
            exerciseSeconds, restSeconds, equipment, dayNumber;
    /**
     * String and drawable resource ids chosen in onCreate and read again by InfoDialog. levelRes
     * stays at its earlier value, or 0 if it was never set, when no level flag is true.
     */
    public static int routineTitleRes;
    public static int levelRes;
    public static int imageRes;
    public static int descriptionRes;
    public static int coachRes;
    public static int dayRes;
    public static int planRes;

    /**
     * Works out the anchored adaptive banner size from the container's width in
     * density-independent pixels, falling back to the full screen width when the container has not
     * been measured yet and reports 0.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Ancho del contenedor; si aun no se ha medido, ancho de la pantalla
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to give dp, then truncated; for example, 1080 px at
        // density 2.75 gives 392.7, and the cast makes it 392.
        int adWidth = (int) (adWidthPixels / density);

        // The height is chosen by the Mobile Ads SDK for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both purchase checks read this one private preferences file, so a flag counts only if it was
     * stored there.
     */
    private SharedPreferences getPurchasePrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is missing, so a device with
     * no stored purchase is treated as not having one.
     */
    public boolean isPurchaseActive(String key) {
        return getPurchasePrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file in the same way as isPurchaseActive; the two differ only in name.
     */
    public boolean isSubscriptionActive(String key) {
        return getPurchasePrefs().getBoolean(key, false);
    }

    /**
     * Builds a new AdView on each call and makes it the container's only child, then sizes it and
     * requests an ad. It must run after adContainer is assigned, because getAdSize reads that
     * container's width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier banner so that repeated calls never stack views.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Clears both stop flags and starts a new countdown from timeLeft on every call, cancelling
     * the running one. Otherwise setting one of those flags is the only way it is stopped.
     */
    private void startTimer() {
        paused = false;
        detailOpened = false;
        // Ticks come every 100 ms, and the same value divides the remaining time into progress
        // steps, so 10000 ms maps to 100.
        long intervalo = 100;
        // Restarting while a countdown is still running would otherwise leave two countdowns
        // updating the same views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeft, intervalo) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A stop flag is honoured on the next tick, within about 100 ms. The views and
                // timeLeft are left as they were at the last tick that ran, so the screen shows
                // the time at which the countdown stopped.
                if (paused || detailOpened) {
                    this.cancel();
                } else {
                    // Whole seconds are shown, rounded down; for example, 7450 ms remaining shows
                    // "7" and sets progress to 74.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progreso = (int) (millisUntilFinished / intervalo);
                    progressBar.setProgress(progreso);
                    // Saving the remainder here lets the continue button resume from this point.
                    timeLeft = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // If a flag was set between the last tick and the end, the screen neither plays
                // sounds nor moves on, and the small remainder kept in timeLeft runs out on the
                // next start.
                if (paused || detailOpened) return;
                // The alert and the speech are separate switches, so either one, both or neither
                // can play.
                if (settings.getBoolean("pito", true) == true)
                    AlertSound.playAlert(getApplicationContext());
                if (settings.getBoolean("voz", true) == true) {
                    // The announced name is always that of the first exercise slot, chosen in
                    // onCreate for the current equipment.
                    String textoHablado = nameEx01;
                    speaker.speak(textoHablado);
                }
                progressBar.setProgress(0);
                // Opens the exercise screen with no transition animation. finishAffinity then
                // finishes this activity and the activities below it in the task that share its
                // affinity, so going back from ActFrags does not return to this list.
                Intent i = new Intent(Dia06ActTime.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        countdown.start();

        // The start phrase is spoken right after the countdown starts, on every start, including a
        // resume after a pause.
        if (settings.getBoolean("voz", true) == true) {
            String valorString = getResources().getString(R.string.start2);
            speaker.speak(valorString);
        }
    }

    @Override
    public void onBackPressed() {
        boolean e1_boolean;
        boolean e2_boolean;
        boolean e3_boolean;

        // finish is called before the target is chosen, so even when no level flag is set and
        // nothing is started, this screen still closes.
        finish();
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        e1_boolean = planPrefs.getBoolean("level1", true);
        e2_boolean = planPrefs.getBoolean("level2", false);
        e3_boolean = planPrefs.getBoolean("level3", false);

        Intent intent;
        // For example, level1 false and level2 true opens Plan5Act no matter what level3 holds.
        if (e1_boolean) {
            intent = new Intent(Dia06ActTime.this, Plan2Act.class);
        } else if (e2_boolean) {
            intent = new Intent(Dia06ActTime.this, Plan5Act.class);
        } else if (e3_boolean) {
            intent = new Intent(Dia06ActTime.this, Plan8Act.class);
        } else {
            // Ningún nivel está activo
            return;
        }

        startActivity(intent);

    }

    /**
     * Builds the whole screen: ads, the level and equipment choice, the fifteen exercise rows, the
     * countdown views and the buttons. The countdown views, the speaker and settings are all
     * assigned before onCreate returns, which has to hold because the listeners and startTimer use
     * them without null checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        boolean e1_bool, e2_bool, e3_bool;
        boolean level1_bool, level2_bool, level3_bool;

        super.onCreate(savedInstanceState);

        // Portrait is fixed, so the screen is not recreated on rotation, and the layout and the
        // static fields stay as built.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // INICIALIZAR ANUNCIO GOOGLE
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Completion of SDK initialisation is ignored; the banner request in loadBanner does
            // not wait for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device id with the Mobile Ads SDK, so that requests from that device
        // are served as test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored flags hides the banner; with none stored, every read falls
        // back to false and the banner shows.
        if (isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseActive(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else
            adContainer.setVisibility(View.VISIBLE);

        // Queued on the UI thread, so it runs after onCreate returns, by which time the container
        // has usually been measured. getAdSize still falls back to the screen width if it reads 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // Only level1 defaults to true, so a fresh install is treated as level 1.
        level1_bool = planPrefs.getBoolean("level1", true);
        level2_bool = planPrefs.getBoolean("level2", false);
        level3_bool = planPrefs.getBoolean("level3", false);
        // Equipment flags: equip1 defaults to true and picks the bodyweight exercises, and equip2
        // picks the band exercises.
        e1_bool = planPrefs.getBoolean("equip1", true);
        e2_bool = planPrefs.getBoolean("equip2", false);

        // The first true level flag wins, and each level's exercise and rest seconds add up to
        // 100: 35 and 65, 40 and 60, or 45 and 55.
        if (level1_bool) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (level2_bool) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else {
            // When all three level flags are false, levelRes, exerciseSeconds and restSeconds are
            // not assigned here and keep whatever the static fields last held.
            if (level3_bool) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";

            }
        }

        // These day-specific values are fixed for this screen, unlike the level and equipment
        // values above.
        dayNumber = "6";
        dayRes = R.string.dia6;
        routineTitleRes = R.string.Lower_Body;
        imageRes = R.drawable.clases_09;
        planRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;

        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageRes);

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(routineTitleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descriptionRes);
        TextView textNivel = findViewById(R.id.level);
        textNivel.setText(levelRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Fills all fifteen slots for the chosen equipment. If neither equipment flag is true, no
        // slot is assigned, and the rows show whatever the static fields last held.
        if (e1_bool) {
            equipment = getResources().getString(R.string.sinEquipo);

            nameEx01 = getResources().getString(R.string.z33);
            descEx01 = getResources().getString(R.string.Desc_z33);
            gifEx01 = ExerciseImages.exerciseImage33;
            videoEx01 = StringConstants.exerciseVideo33;

            nameEx02 = getResources().getString(R.string.z04);
            descEx02 = getResources().getString(R.string.Desc_z04);
            gifEx02 = ExerciseImages.exerciseImage04;
            videoEx02 = StringConstants.exerciseVideo04;

            nameEx03 = getResources().getString(R.string.z78);
            descEx03 = getResources().getString(R.string.Desc_z78);
            gifEx03 = ExerciseImages.exerciseImage78;
            videoEx03 = StringConstants.exerciseVideo78;

            nameEx04 = getResources().getString(R.string.z45);
            descEx04 = getResources().getString(R.string.Desc_z45);
            gifEx04 = ExerciseImages.exerciseImage45;
            videoEx04 = StringConstants.exerciseVideo45;

            nameEx05 = getResources().getString(R.string.z51);
            descEx05 = getResources().getString(R.string.Desc_z51);
            gifEx05 = ExerciseImages.exerciseImage51;
            videoEx05 = StringConstants.exerciseVideo51;

            nameEx06 = getResources().getString(R.string.z62);
            descEx06 = getResources().getString(R.string.Desc_z62);
            gifEx06 = ExerciseImages.exerciseImage62;
            videoEx06 = StringConstants.exerciseVideo62;

            nameEx07 = getResources().getString(R.string.z76);
            descEx07 = getResources().getString(R.string.Desc_z76);
            gifEx07 = ExerciseImages.exerciseImage76;
            videoEx07 = StringConstants.exerciseVideo76;

            nameEx08 = getResources().getString(R.string.z77);
            descEx08 = getResources().getString(R.string.Desc_z77);
            gifEx08 = ExerciseImages.exerciseImage77;
            videoEx08 = StringConstants.exerciseVideo77;

            nameEx09 = getResources().getString(R.string.z39);
            descEx09 = getResources().getString(R.string.Desc_z39);
            gifEx09 = ExerciseImages.exerciseImage39;
            videoEx09 = StringConstants.exerciseVideo39;

            nameEx10 = getResources().getString(R.string.z81);
            descEx10 = getResources().getString(R.string.Desc_z81);
            gifEx10 = ExerciseImages.exerciseImage81;
            videoEx10 = StringConstants.exerciseVideo81;

            nameEx11 = getResources().getString(R.string.z24);
            descEx11 = getResources().getString(R.string.Desc_z24);
            gifEx11 = ExerciseImages.exerciseImage24;
            videoEx11 = StringConstants.exerciseVideo24;

            nameEx12 = getResources().getString(R.string.z25);
            descEx12 = getResources().getString(R.string.Desc_z25);
            gifEx12 = ExerciseImages.exerciseImage25;
            videoEx12 = StringConstants.exerciseVideo25;

            nameEx13 = getResources().getString(R.string.z30);
            descEx13 = getResources().getString(R.string.Desc_z30);
            gifEx13 = ExerciseImages.exerciseImage30;
            videoEx13 = StringConstants.exerciseVideo30;

            nameEx14 = getResources().getString(R.string.z31);
            descEx14 = getResources().getString(R.string.Desc_z31);
            gifEx14 = ExerciseImages.exerciseImage31;
            videoEx14 = StringConstants.exerciseVideo31;

            nameEx15 = getResources().getString(R.string.z78);
            descEx15 = getResources().getString(R.string.Desc_z78);
            gifEx15 = ExerciseImages.exerciseImage78;
            videoEx15 = StringConstants.exerciseVideo78;


        } else if (e2_bool) {
            // The band branch runs only when equip1 is false and equip2 is true.
            equipment = getResources().getString(R.string.bandas);

            nameEx01 = getResources().getString(R.string.bandas_15);
            descEx01 = getResources().getString(R.string.bandas_15);
            gifEx01 = ExerciseImages.resistanceBandImage15;
            videoEx01 = StringConstants.resistanceBandVideo15;

            nameEx02 = getResources().getString(R.string.bandas_10);
            descEx02 = getResources().getString(R.string.bandas_10);
            gifEx02 = ExerciseImages.resistanceBandImage10;
            videoEx02 = StringConstants.resistanceBandVideo10;

            nameEx03 = getResources().getString(R.string.bandas_09);
            descEx03 = getResources().getString(R.string.bandas_09);
            gifEx03 = ExerciseImages.resistanceBandImage09;
            videoEx03 = StringConstants.resistanceBandVideo09;

            nameEx04 = getResources().getString(R.string.bandas_05);
            descEx04 = getResources().getString(R.string.bandas_05);
            gifEx04 = ExerciseImages.resistanceBandImage05;
            videoEx04 = StringConstants.resistanceBandVideo05;

            nameEx05 = getResources().getString(R.string.bandas_01);
            descEx05 = getResources().getString(R.string.bandas_01);
            gifEx05 = ExerciseImages.resistanceBandImage01;
            videoEx05 = StringConstants.resistanceBandVideo01;

            nameEx06 = getResources().getString(R.string.bandas_24);
            descEx06 = getResources().getString(R.string.bandas_24);
            gifEx06 = ExerciseImages.resistanceBandImage24;
            videoEx06 = StringConstants.resistanceBandVideo24;

            nameEx07 = getResources().getString(R.string.bandas_23);
            descEx07 = getResources().getString(R.string.bandas_23);
            gifEx07 = ExerciseImages.resistanceBandImage23;
            videoEx07 = StringConstants.resistanceBandVideo23;

            nameEx08 = getResources().getString(R.string.bandas_23);
            descEx08 = getResources().getString(R.string.bandas_23);
            gifEx08 = ExerciseImages.resistanceBandImage23;
            videoEx08 = StringConstants.resistanceBandVideo23;

            nameEx09 = getResources().getString(R.string.bandas_32);
            descEx09 = getResources().getString(R.string.bandas_32);
            gifEx09 = ExerciseImages.resistanceBandImage32;
            videoEx09 = StringConstants.resistanceBandVideo32;

            nameEx10 = getResources().getString(R.string.bandas_30);
            descEx10 = getResources().getString(R.string.bandas_30);
            gifEx10 = ExerciseImages.resistanceBandImage30;
            videoEx10 = StringConstants.resistanceBandVideo30;

            nameEx11 = getResources().getString(R.string.bandas_28);
            descEx11 = getResources().getString(R.string.bandas_28);
            gifEx11 = ExerciseImages.resistanceBandImage28;
            videoEx11 = StringConstants.resistanceBandVideo28;

            nameEx12 = getResources().getString(R.string.bandas_27);
            descEx12 = getResources().getString(R.string.bandas_27);
            gifEx12 = ExerciseImages.resistanceBandImage27;
            videoEx12 = StringConstants.resistanceBandVideo27;

            nameEx13 = getResources().getString(R.string.bandas_24);
            descEx13 = getResources().getString(R.string.bandas_24);
            gifEx13 = ExerciseImages.resistanceBandImage24;
            videoEx13 = StringConstants.resistanceBandVideo24;

            nameEx14 = getResources().getString(R.string.bandas_23);
            descEx14 = getResources().getString(R.string.bandas_23);
            gifEx14 = ExerciseImages.resistanceBandImage23;
            videoEx14 = StringConstants.resistanceBandVideo23;

            nameEx15 = getResources().getString(R.string.bandas_18);
            descEx15 = getResources().getString(R.string.bandas_18);
            gifEx15 = ExerciseImages.resistanceBandImage18;
            videoEx15 = StringConstants.resistanceBandVideo18;
        }

        // Row n shows nameExn; the row order is the order of the slots assigned above.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(nameEx01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(nameEx02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(nameEx03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(nameEx04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(nameEx05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(nameEx06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(nameEx07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(nameEx08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(nameEx09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(nameEx10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(nameEx11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(nameEx12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(nameEx13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(nameEx14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(nameEx15);

        // Glide loads each gif reference into its row's image view, so slots 1 to 15 match the
        // name rows.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifEx01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifEx02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifEx03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifEx04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifEx05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifEx06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifEx07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifEx08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifEx09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifEx10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifEx11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifEx12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifEx13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifEx14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifEx15).into(gif15);

        // All fifteen rows show the same per-exercise seconds, taken from the chosen level.
        TextView secs01 = findViewById(R.id.secs01);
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

        // Each row stops the countdown and opens the detail screen with that slot's name,
        // description, gif and video under the keys "titulo", "desc", "gif" and "video". Because
        // detailOpened is set, onPause does not arrange a restart, and after the user returns the
        // countdown stays stopped until the continue button is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx01);
                intent.putExtra("desc", descEx01);
                intent.putExtra("gif", gifEx01);
                intent.putExtra("video", videoEx01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx02);
                intent.putExtra("desc", descEx02);
                intent.putExtra("gif", gifEx02);
                intent.putExtra("video", videoEx02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx03);
                intent.putExtra("desc", descEx03);
                intent.putExtra("gif", gifEx03);
                intent.putExtra("video", videoEx03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx04);
                intent.putExtra("desc", descEx04);
                intent.putExtra("gif", gifEx04);
                intent.putExtra("video", videoEx04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx05);
                intent.putExtra("desc", descEx05);
                intent.putExtra("gif", gifEx05);
                intent.putExtra("video", videoEx05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx06);
                intent.putExtra("desc", descEx06);
                intent.putExtra("gif", gifEx06);
                intent.putExtra("video", videoEx06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx07);
                intent.putExtra("desc", descEx07);
                intent.putExtra("gif", gifEx07);
                intent.putExtra("video", videoEx07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx08);
                intent.putExtra("desc", descEx08);
                intent.putExtra("gif", gifEx08);
                intent.putExtra("video", videoEx08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx09);
                intent.putExtra("desc", descEx09);
                intent.putExtra("gif", gifEx09);
                intent.putExtra("video", videoEx09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx10);
                intent.putExtra("desc", descEx10);
                intent.putExtra("gif", gifEx10);
                intent.putExtra("video", videoEx10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx11);
                intent.putExtra("desc", descEx11);
                intent.putExtra("gif", gifEx11);
                intent.putExtra("video", videoEx11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx12);
                intent.putExtra("desc", descEx12);
                intent.putExtra("gif", gifEx12);
                intent.putExtra("video", videoEx12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx13);
                intent.putExtra("desc", descEx13);
                intent.putExtra("gif", gifEx13);
                intent.putExtra("video", videoEx13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx14);
                intent.putExtra("desc", descEx14);
                intent.putExtra("gif", gifEx14);
                intent.putExtra("video", videoEx14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia06ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", nameEx15);
                intent.putExtra("desc", descEx15);
                intent.putExtra("gif", gifEx15);
                intent.putExtra("video", videoEx15);
                startActivity(intent);
            }
        });

        // The bar's progress goes down with the remaining time, in the 100 ms steps set in
        // startTimer.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees draws it mirrored, so it empties toward the opposite
        // side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);

        // Created before any button can trigger speech; startTimer, onFinish and the pause button
        // call speak on it without checking for null.
        speaker = new TextToSpeaker();
        speaker.init(this);

        //***********************************S Boton_Cerrar
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close icon takes the same path as the system back action, so it also reopens the
        // plan screen that fits the level.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //*********************************** Fin Boton_Cerrar

        //***********************************S Boton_Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Opening the menu leaves both stop flags unchanged, so a running countdown keeps going
        // behind the dialog.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia06ActTime.this);
            }
        });
        //*********************************** Fin Boton_Menu

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only paused is set here, not detailOpened. The countdown stops on its next tick, and
        // onPause then does not arrange a restart, so the continue button is needed afterwards.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, after the listeners above were registered but before any of them can
        // fire, since clicks arrive only after onCreate returns.
        settings = PreferenceManager.getDefaultSharedPreferences(this);

        // BOTON INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // The countdown is paused before the dialog opens, and closing the dialog does not restart
        // it.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                new InfoDialog(Dia06ActTime.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        // The only button that starts the countdown; it also clears both stop flags, so it serves
        // as both start and resume.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startTimer();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        // Pausing speaks first and then sets the flag; the running countdown cancels itself on its
        // next tick and keeps the remainder in timeLeft.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (settings.getBoolean("voz", true) == true) {
                    String valorString = getResources().getString(R.string.sn_pause);
                    speaker.speak(valorString);
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override, so the
        // inherited method receives it.
        onNewIntent(getIntent());
    }

    /**
     * Inner class, so it can read this activity's static values. All its work happens in the
     * constructor, and creating an instance shows the dialog at once.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and only as tall as its content, shown at the bottom of the screen with
            // the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reads the static values set in onCreate, so the dialog shows the level's exercise
            // and rest seconds as picked there.
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descriptionRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                // OK only dismisses the dialog; the countdown stays stopped until the continue
                // button is pressed.
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Cancelling the countdown here stops a late onFinish from starting ActFrags and calling
     * finishAffinity after this activity is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * A countdown that is already stopped by a flag is left alone, so a user's pause still holds
     * when the app comes back.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            countdown.cancel();
            // Marks that onResume should start the countdown again; timeLeft already holds the
            // remainder from the last tick.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * On the first resume after onCreate, restartOnResume is false, so the countdown does not
     * start by itself. Only an onPause that cancelled a running countdown leads to a restart here.
     */
    @Override
    public void onResume() {
        // startTimer clears both stop flags and speaks the start phrase again when "voz" is on.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // Resumes the banner that onPause paused, if one was created.
        if (adView != null) {
            adView.resume();
        }
    }

}
