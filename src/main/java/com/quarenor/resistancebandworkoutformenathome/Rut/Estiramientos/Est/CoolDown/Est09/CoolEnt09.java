/*
 * Builds a fixed 15-stretch cool-down screen: onCreate fills public static slot fields with
 * resource strings and image/video keys, shows each slot as a row, and hands the same data to
 * StretchRoutine. Each row opens DetailActCls with that slot's extras. A 10-second start countdown
 * runs on play, keeping its progress in remainingMillis. The stopped and leaving flags make the
 * countdown cancel itself on its next tick. onPause and onResume restart an interrupted countdown,
 * and when it finishes the screen jumps to ActivityFrags. A banner ad is shown unless a
 * subscription flag is set in the app's preference file.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est09;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est09.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class CoolEnt09 extends AppCompatActivity {

    /**
     * Static ids for the header image, title, description and coach text, assigned in onCreate and
     * read back by InfoDialog and StretchRoutine.set; they stay 0 until an instance has run
     * onCreate.
     */
    public static int exerciseImageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int coachTextRes;
    /**
     * Times are kept as strings because they go straight into TextView.setText; exerciseSeconds
     * ("30") fills every row's seconds label and the info dialog, while restSeconds ("15") appears
     * only in the info dialog and StretchRoutine.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Slot n is described by exerciseTitle n, exerciseDesc n, exerciseGif n and exerciseVideo n;
     * the four fields of a slot must be filled together, since row n, its click handler and index
     * n-1 of each StretchRoutine array all read the same slot.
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
     * timerText shows whole seconds left and timerSubText shows the prompt before start, which the
     * first tick clears.
     */
    private TextView timerText, timerSubText;
    private ProgressBar progressBar;

    /**
     * Assigned and initialised in onCreate before any button can call speak, so click handlers can
     * use it without a null check.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences, read for the "voz" (voice) and "pito" (beep) switches, both
     * treated as on when the key is missing; this is a different store from defaultPrefs(), which
     * holds the subscription flags.
     */
    private SharedPreferences prefs;

    /**
     * Set by the pause, info, edit and row buttons; a running countdown notices it on its next
     * tick and cancels itself, and only startCountdown clears it.
     */
    private boolean stopped = false;
    private boolean leaving = false;  // true when we navigate away from this screen
    /**
     * Milliseconds still to count, starting at 10 s; each tick overwrites it, so a pause followed
     * by play resumes from the last tick instead of restarting at 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Current countdown, or null before the first play; it is not cleared after cancel or finish,
     * so onPause checks the flags rather than this reference to decide whether one is running.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancelled a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    // ADS
    private FrameLayout adContainer;
    /**
     * Recreated on every loadAd call; null until the posted loadAd runs, which is why the
     * lifecycle methods test it before pause, resume and destroy.
     */
    private AdView adView;

    // ================== ADS HELPERS ==================

    private AdSize buildAdSize() {
        // Measures the banner width in density-independent pixels for an anchored adaptive banner
        // in the current orientation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Before layout the container reports a width of 0, so the full screen width is used
        // instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp; for example 1080 px at density 2.625 gives
        // 411.43, truncated to 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in this named private file, not in the default preferences held by
     * prefs.
     */
    private SharedPreferences defaultPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key has never been written, so a fresh install counts as having no
     * flag.
     */
    public boolean hasFlag(String key) {
        return defaultPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as hasFlag against the same file and with the same false default.
     */
    public boolean isSubscribed(String key) {
        return defaultPrefs().getBoolean(key, false);
    }

    // Cargar y mostrar banner en pantalla
    private void loadAd() {
        // Builds a new banner for the fixed unit id and places it as the only child of the
        // container.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first keeps a single banner even if loadAd runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd because the Mobile Ads SDK requires an ad size before an
        // AdView can load.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // ================== END ADS HELPERS ==================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before inflating the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Inicializar Mobile Ads (Configuración de Debug Opcional)
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for initialisation before
        // requesting the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed device id as a test device for every later ad request from this app
        // process.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // ---------- ANUNCIOS ----------
        adContainer = findViewById(R.id.ad_view_container);

        // Mostrar BANNER solo si NO tiene ninguna de las suscripciones ni el flag sin anuncios
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                && !isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                && !hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // The banner is shown only when all four keys read false; any one true value hides the
            // container.
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Esperar a que el contenedor tenga tamaño para calcular el ancho del banner
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container has been laid out, so buildAdSize can use its real
                // width instead of the screen-width fallback.
                loadAd();
            }
        });

        // Imagen del ejercicio
        exerciseImageRes = R.drawable.est_plans_03;

        // Title, description and coach ids are also used by InfoDialog and StretchRoutine.set, so
        // they are set before any of those can run.
        workoutTitleRes = R.string.est_posWorkout_09;

        workoutDescRes = R.string.Desc_estiramientoa;

        coachTextRes = R.string.est_plans_04_coach;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(exerciseImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        // ESTIRAMIENTOS
        exerciseSeconds = "30";
        // Both times are stored before the slots because the seconds labels and StretchRoutine.set
        // read them further down.
        restSeconds = "15";
        // Slot 1 takes its title and description from string resources and its gif and video keys
        // from the ExerciseImages and StringConstants tables.
        exerciseTitle1 = getResources().getString(R.string.est_02);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_02);
        exerciseGif1 = ExerciseImages.stabilityImage02;
        exerciseVideo1 = StringConstants.stabilityVideo02;

        exerciseTitle2 = getResources().getString(R.string.est_17);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_17);
        exerciseGif2 = ExerciseImages.stabilityImage17;
        exerciseVideo2 = StringConstants.stabilityVideo17;

        exerciseTitle3 = getResources().getString(R.string.est_18);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_18);
        exerciseGif3 = ExerciseImages.stabilityImage18;
        exerciseVideo3 = StringConstants.stabilityVideo18;

        exerciseTitle4 = getResources().getString(R.string.est_22);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_22);
        exerciseGif4 = ExerciseImages.stabilityImage22;
        exerciseVideo4 = StringConstants.stabilityVideo22;

        exerciseTitle5 = getResources().getString(R.string.est_23);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_23);
        exerciseGif5 = ExerciseImages.stabilityImage23;
        exerciseVideo5 = StringConstants.stabilityVideo23;

        exerciseTitle6 = getResources().getString(R.string.est_53);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_53);
        exerciseGif6 = ExerciseImages.stabilityImage53;
        exerciseVideo6 = StringConstants.stabilityVideo53;

        exerciseTitle7 = getResources().getString(R.string.est_54);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_54);
        exerciseGif7 = ExerciseImages.stabilityImage54;
        exerciseVideo7 = StringConstants.stabilityVideo54;

        exerciseTitle8 = getResources().getString(R.string.est_65);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_65);
        exerciseGif8 = ExerciseImages.stabilityImage65;
        exerciseVideo8 = StringConstants.stabilityVideo65;

        exerciseTitle9 = getResources().getString(R.string.est_66);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_66);
        exerciseGif9 = ExerciseImages.stabilityImage66;
        exerciseVideo9 = StringConstants.stabilityVideo66;

        exerciseTitle10 = getResources().getString(R.string.est_75);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_75);
        exerciseGif10 = ExerciseImages.stabilityImage75;
        exerciseVideo10 = StringConstants.stabilityVideo75;

        exerciseTitle11 = getResources().getString(R.string.est_76);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_76);
        exerciseGif11 = ExerciseImages.stabilityImage76;
        exerciseVideo11 = StringConstants.stabilityVideo76;

        // Slots 12 to 14 reuse the same resources and keys as slots 1 to 3, so the routine repeats
        // those three stretches near its end.
        exerciseTitle12 = getResources().getString(R.string.est_02);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_02);
        exerciseGif12 = ExerciseImages.stabilityImage02;
        exerciseVideo12 = StringConstants.stabilityVideo02;

        exerciseTitle13 = getResources().getString(R.string.est_17);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_17);
        exerciseGif13 = ExerciseImages.stabilityImage17;
        exerciseVideo13 = StringConstants.stabilityVideo17;

        exerciseTitle14 = getResources().getString(R.string.est_18);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_18);
        exerciseGif14 = ExerciseImages.stabilityImage18;
        exerciseVideo14 = StringConstants.stabilityVideo18;

        // The last slot uses a stretch (est_69) that no earlier slot uses.
        exerciseTitle15 = getResources().getString(R.string.est_69);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = ExerciseImages.stabilityImage69;
        exerciseVideo15 = StringConstants.stabilityVideo69;

        // Each textNN view shows the title of slot NN, so the row order on screen matches slot
        // order.
        TextView text01 = findViewById(R.id.text01);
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

        // Glide loads each gif value into the GifImageView with the same number; the value is
        // whatever exerciseGif n holds, given to Glide's load as it stands.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Every row shows the same per-stretch time, because the routine has a single
        // exerciseSeconds value.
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

        // Row containers fetched here so that each one can get a click handler that opens the
        // detail screen for its slot.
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

        // The 15 row handlers differ only in which slot they send. Each one stops the countdown
        // before opening the detail screen.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(workoutTitleRes, workoutDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Setting leaving as well as stopped keeps onPause from flagging a restart, so the
        // countdown stays stopped when the user comes back from the detail screen.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Progress values come from startCountdown as tenths of a second left, 100 at the full 10
        // s down to 0.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees draws it mirrored, so it empties from the opposite end as
        // the progress value falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick of the countdown clears it.
        timerSubText.setText(R.string.start);

        // The speaker is initialised with this activity as its context before any voice prompt can
        // be spoken.
        speaker = new TextToSpeaker();
        speaker.init(CoolEnt09.this);

        ImageView closeBtn = findViewById(R.id.buttonClose);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through onBackPressed so it gets the same leaving flag
                // and return to CoolDownAct.
                onBackPressed();
            }
        });

        ImageView menuBtn = findViewById(R.id.buttonMenu);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built and used in its constructor; the instance is not kept.
                new MenuDialog(CoolEnt09.this);
            }
        });

        ImageView editBtn = findViewById(R.id.buttonEditar);
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stopped is set, so the countdown halts but leaving stays false, and onPause
                // therefore does not schedule a restart when settings open.
                stopped = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned before the play and stop handlers are attached; they read it only when clicked,
        // after onCreate has finished.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoBtn = findViewById(R.id.buttonInfo);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                // Opening the info dialog halts the countdown, and closing it does not restart it;
                // the user has to press play.
                new InfoDialog(CoolEnt09.this);
            }
        });
        ImageView playBtn = findViewById(R.id.continuar);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play both starts and resumes: startCountdown counts from remainingMillis, which
                // earlier ticks have lowered.
                startCountdown();
            }
        });

        ImageView stopBtn = findViewById(R.id.pausa);
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken only if the voice preference is on or has never been
                // set.
                if (prefs.getBoolean("voz", true)){
                    String textToSay = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSay);
                }
                // The running countdown sees this flag on its next tick (within about 100 ms) and
                // cancels itself, leaving remainingMillis at the last tick's value.
                stopped = true;
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);
    }

    /**
     * Clears both flags and starts a fresh countdown from remainingMillis with a 100 ms tick, then
     * speaks the start phrase.
     */
    private void startCountdown() {
        stopped = false;
        leaving = false;

        // Cancelling the previous countdown stops two timers from writing remainingMillis and the
        // views at once when play is pressed repeatedly.
        if (countdown != null) countdown.cancel();
        // The tick interval is 100 ms, which matches the division by 100 used for the progress
        // value below.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked here and again in onFinish.
                if (stopped || leaving) { cancel(); return; }

                // Integer division drops the fraction, so 9,950 ms shows as 9 and the last second
                // shows as 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerSubText.setText("");
                // Tenths of a second left: 10,000 ms gives 100 and 4,230 ms gives 42, matching a
                // bar range of 100.
                int progress = (int) (millisUntilFinished / 100);

                progressBar.setProgress(progress);

                // Saved on every tick so that a pause, or an onPause cancel followed by onResume,
                // continues from here.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A stop or navigation between the last tick and the finish callback must not
                // trigger the sound, speech or screen change below.
                if (stopped || leaving) return;

                // The "pito" preference gates the beep and defaults to on when unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)){
                    // The voice announces the first slot's title, the stretch that the next screen
                    // starts with.
                    String vozLeyendo = exerciseTitle1;
                    speaker.speak(vozLeyendo);
                }
                progressBar.setProgress(0);

                // Opens the workout player with no transition animation.
                Intent intent = new Intent(CoolEnt09.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task with the
                // same affinity, so Back from the player does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();

        // The start phrase is queued after the countdown has begun, so speech does not delay the
        // timer.
        if (prefs.getBoolean("voz", true)) {
            String textToSay = getResources().getString(R.string.start2);
            speaker.speak(textToSay);
        }
    }

    /**
     * Inner class, so it reads the activity's static workout fields; the constructor builds, fills
     * and shows a bottom-anchored, full-width dialog, and the OK button dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog infoDialog = new Dialog(context);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // A transparent window background lets the dialog_info layout supply its own shape
            // instead of the default dialog frame.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info);
            // Full width with height that wraps the content; set after setContentView so the
            // window has its content before sizing.
            infoDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            // Anchored to the bottom of the screen, combined with the DialogAnimation style for
            // entry and exit.
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina1 = infoDialog.findViewById(R.id.textRutina);
            textRutina1.setText(workoutTitleRes);
            TextView textDesc1 = infoDialog.findViewById(R.id.textDesc);
            textDesc1.setText(workoutDescRes);
            TextView textTimeEx = infoDialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = infoDialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = infoDialog.findViewById(R.id.textCoach);
            // The dialog shows the same title, description, times and coach text that the screen
            // uses.
            textCoach.setText(coachTextRes);
            Button gotitButton1 = infoDialog.findViewById(R.id.buttonOk);
            gotitButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });
            infoDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // leaving is set first so a running countdown stops on its next tick and onPause does not
        // schedule a restart.
        leaving = true;
        finish();
        // Returns explicitly to CoolDownAct instead of relying on the back stack.
        Intent intent = new Intent(this, CoolDownAct.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity's own teardown.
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
        if (countdown != null && !(stopped || leaving)) {
            // The countdown is cancelled here and not left running in the background; the saved
            // remainingMillis lets onResume continue from the last tick.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a single pause yields exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after any countdown restart, mirroring the pause done in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
