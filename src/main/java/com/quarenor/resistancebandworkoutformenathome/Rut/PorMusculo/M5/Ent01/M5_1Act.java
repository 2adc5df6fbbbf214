/*
 * Shows a fixed list of 15 exercises with a 10-second lead-in countdown. When the countdown runs
 * out, it opens the workout screen and closes this one. onCreate reads the duration and level
 * flags saved in the "Workout" preferences and fills the public static title, description, GIF,
 * video and timing fields. It then binds those fields to the list rows and sends each row's data
 * to a detail screen when the row is tapped. startCountdown runs a 100 ms TickCountdown that
 * writes its progress into remainingMillis. The paused, leaving and restartOnResume flags let the
 * buttons, navigation and the lifecycle stop and restart it. An adaptive banner goes into a
 * container that subscription flags can hide.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01;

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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Most routine data lives in public static fields rather than in the instance. Each onCreate
 * overwrites them, and InfoDialog and the countdown's finish step read whatever the latest
 * onCreate stored.
 */
public class M5_1Act extends AppCompatActivity {
    // ===================== ADS (Banner) =====================
    private com.google.android.gms.ads.AdView adView; // Se crea y se reutiliza para todo el ciclo de vida
    /**
     * Its visibility comes from the subscription flags read in onCreate, and its measured width
     * decides the banner width in computeAdSize.
     */
    private FrameLayout adContainer; // Contenedor donde insertamos el banner dentro del Framelayout del XML
    // ======================================================

    SharedPreferences prefs;

    /**
     * Holds the time left in tenths of a second, set on each tick and reset to 0 when the
     * countdown finishes.
     */
    private ProgressBar progressBar;
    /**
     * Shows the time left in whole seconds, truncated.
     */
    private TextView timerText;
    /**
     * Shows the "start" text until the first tick clears it.
     */
    private TextView timerLabel;

    /**
     * Slots 1 to 15 run in parallel by number: slot n has its own title, description, GIF URL and
     * video URL. exerciseSeconds and restSeconds are seconds stored as text, so they can go
     * straight into TextViews.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6,
            exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13,
            exerciseTitle14, exerciseTitle15, exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12,
            exerciseDesc13, exerciseDesc14, exerciseDesc15, exerciseGifUrl1, exerciseGifUrl2, exerciseGifUrl3, exerciseGifUrl4,
            exerciseGifUrl5, exerciseGifUrl6, exerciseGifUrl7, exerciseGifUrl8, exerciseGifUrl9, exerciseGifUrl10,
            exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15, exerciseVideoUrl1,
            exerciseVideoUrl2, exerciseVideoUrl3, exerciseVideoUrl4, exerciseVideoUrl5, exerciseVideoUrl6, exerciseVideoUrl7,
            exerciseVideoUrl8, exerciseVideoUrl9, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13,
            exerciseVideoUrl14, exerciseVideoUrl15, exerciseSeconds, restSeconds;

    /**
     * String and drawable resource IDs set in onCreate. They stay 0 until assigned, and keep the
     * previous instance's value when a later onCreate skips an assignment.
     */
    public static int imageRes, descriptionRes, routineTitleRes, levelRes;

    /**
     * Created and initialised in onCreate. It is used to announce pause, start and the first
     * exercise name.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences read for the "voz" (speech) and "pito" (beep) switches, both of which
     * default to true when unset.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Set by the pause, info, settings and row buttons. A running countdown sees it on its next
     * tick and cancels itself; startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set when navigating away to a detail screen or back. It stops the countdown like paused does
     * and keeps onPause from arming an automatic restart.
     */
    private boolean leaving = false;
    /**
     * Time left for the countdown. It starts at 10 s and is updated on every tick, so a later
     * startCountdown resumes from the last tick rather than from 10 s.
     */
    private long remainingMillis = 10_000L;
    /**
     * The countdown currently running, if any. startCountdown cancels it before replacing it, so
     * at most one is driven from here.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    // ===================== ADS: Helpers =====================
    // Calcula el tamaño de anuncios adaptativo según el ancho disponible
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // Reads the full display metrics. They supply the density and, before layout, a fallback
        // width.
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        float density = outMetrics.density;
        // A container that has not been laid out yet reports 0 width, so the screen width stands
        // in for it.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0)
            adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to dp, because the SDK sizes adaptive banners in dp. For example, 1080
        // px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Access a Shared Preferences file
    private SharedPreferences getAppPrefs() {
        // The app-level preferences file that holds the subscription flags, opened privately to
        // this app.
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Crea y carga un banner adaptativo dentro del contenedor
    private void loadBannerAd() {
        // Builds a new AdView on each call, so this runs only once, from the Runnable posted in
        // onCreate.
        adView = new com.google.android.gms.ads.AdView(this);
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // Ad Unit de banner
        adView.setAdUnitId(adUnitId);

        // Insertamos el AdView **primero** en el contenedor
        adContainer.removeAllViews();
        // removeAllViews just above ensures the container holds exactly this one banner.
        adContainer.addView(adView);

        // The size is computed after the view is attached and must be set before loadAd, which
        // needs a size to request a banner.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading is asynchronous. The banner fills in later and is not checked for success here.
        adView.loadAd(adRequest);
    }
    // ======================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is fixed and the layout set before any findViewById, which needs the content
        // view in place.
        super.onCreate(savedInstanceState);

        // Lock the screen orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set the layout from the XML resource
        setContentView(R.layout.activity_clase_efect);

        // Initialize the Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so the banner request does not wait for SDK
        // initialisation to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Requests made from the listed device IDs are treated by the SDK as test requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // The configuration is applied globally to MobileAds before the posted banner load runs.
        com.google.android.gms.ads.RequestConfiguration configuration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Referencia al contenedor del banner y configura su visibilidad y carga el anuncio

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags set to true in the app preferences hides the container with
        // GONE, which also removes its layout space. With none set, the container is shown.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // no mostrar espacio
        } else {
            adContainer.setVisibility(View.VISIBLE); // mostrar espacio
        }
        // Asegura que carguemos después de conocer el ancho final del contenedor
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the layout pass, so adContainer.getWidth() in computeAdSize normally
                // returns the measured width.
                loadBannerAd(); // << se ejecuta con el layout ya medido
            }
        });

        // Carga y captura las selecciones previas del usuario desde SharedPreferences
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // The six flags are read once here; later changes to the preferences take effect only on
        // the next onCreate.
        final boolean[] min15 = {prefs.getBoolean("15min", false)};
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};
        final boolean[] lvl1  = {prefs.getBoolean("level1", false)};
        final boolean[] lvl2  = {prefs.getBoolean("level2", false)};
        final boolean[] lvl3  = {prefs.getBoolean("level3", false)};

        // Duration is checked first (15 over 20 over 25), then level (1 over 2 over 3), so if
        // several flags are true, the earliest match wins. If none match in a group, the fields it
        // would set keep their prior static values.
        if (min15[0]) {
            descriptionRes = R.string.Desc_PorMusculo_15;
            if (lvl1[0]) {
                levelRes = R.string.levelFacil;
                // Within each duration, exercise plus rest always totals the same cycle: 60 s for
                // 15 min (20+40, 25+35, 30+30), 80 s for 20 min and 100 s for 25 min. With 15
                // exercises, that gives 900, 1200 and 1500 s.
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (lvl2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (lvl3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (min20[0]) {
            descriptionRes = R.string.Desc_PorMusculo_20;
            if (lvl1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (lvl2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (lvl3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (min25[0]) {
            descriptionRes = R.string.Desc_PorMusculo_25;
            if (lvl1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (lvl2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (lvl3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The cover image and routine title are the same whatever duration or level was chosen.
        imageRes = R.drawable.hiit_01;
        routineTitleRes = R.string.musculo_6;

        ImageView portada = findViewById(R.id.image);
        // These four views show the routine-level data. With no matching duration or level flag in
        // a fresh process, descriptionRes and levelRes are still 0 when passed to setText.
        portada.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descriptionRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        // Each slot pulls its title and description from string resources and its GIF and video
        // from the menu constants. The slot order here sets the list order and decides which title
        // is spoken when the countdown ends.
        exerciseTitle1 = getResources().getString(R.string.z01);
        exerciseDesc1 = getResources().getString(R.string.Desc_z01);
        exerciseGifUrl1 = ExerciseImages.exerciseImage01;
        exerciseVideoUrl1 = StringConstants.exerciseVideo01;

        exerciseTitle2 = getResources().getString(R.string.z07);
        exerciseDesc2 = getResources().getString(R.string.Desc_z07);
        exerciseGifUrl2 = ExerciseImages.exerciseImage07;
        exerciseVideoUrl2 = StringConstants.exerciseVideo07;

        exerciseTitle3 = getResources().getString(R.string.z15);
        exerciseDesc3 = getResources().getString(R.string.Desc_z15);
        exerciseGifUrl3 = ExerciseImages.exerciseImage15;
        exerciseVideoUrl3 = StringConstants.exerciseVideo15;

        exerciseTitle4 = getResources().getString(R.string.z19);
        exerciseDesc4 = getResources().getString(R.string.Desc_z19);
        exerciseGifUrl4 = ExerciseImages.exerciseImage19;
        exerciseVideoUrl4 = StringConstants.exerciseVideo19;

        exerciseTitle5 = getResources().getString(R.string.z22);
        exerciseDesc5 = getResources().getString(R.string.Desc_z22);
        exerciseGifUrl5 = ExerciseImages.exerciseImage22;
        exerciseVideoUrl5 = StringConstants.exerciseVideo22;

        exerciseTitle6 = getResources().getString(R.string.z32);
        exerciseDesc6 = getResources().getString(R.string.Desc_z32);
        exerciseGifUrl6 = ExerciseImages.exerciseImage32;
        exerciseVideoUrl6 = StringConstants.exerciseVideo32;

        exerciseTitle7 = getResources().getString(R.string.z83);
        exerciseDesc7 = getResources().getString(R.string.Desc_z83);
        exerciseGifUrl7 = ExerciseImages.exerciseImage83;
        exerciseVideoUrl7 = StringConstants.exerciseVideo83;

        exerciseTitle8 = getResources().getString(R.string.z41);
        exerciseDesc8 = getResources().getString(R.string.Desc_z41);
        exerciseGifUrl8 = ExerciseImages.exerciseImage41;
        exerciseVideoUrl8 = StringConstants.exerciseVideo41;

        exerciseTitle9 = getResources().getString(R.string.z42);
        exerciseDesc9 = getResources().getString(R.string.Desc_z42);
        exerciseGifUrl9 = ExerciseImages.exerciseImage42;
        exerciseVideoUrl9 = StringConstants.exerciseVideo42;

        exerciseTitle10 = getResources().getString(R.string.z43);
        exerciseDesc10 = getResources().getString(R.string.Desc_z43);
        exerciseGifUrl10 = ExerciseImages.exerciseImage43;
        exerciseVideoUrl10 = StringConstants.exerciseVideo43;

        exerciseTitle11 = getResources().getString(R.string.z44);
        exerciseDesc11 = getResources().getString(R.string.Desc_z44);
        exerciseGifUrl11 = ExerciseImages.exerciseImage44;
        exerciseVideoUrl11 = StringConstants.exerciseVideo44;

        exerciseTitle12 = getResources().getString(R.string.z48);
        exerciseDesc12 = getResources().getString(R.string.Desc_z48);
        exerciseGifUrl12 = ExerciseImages.exerciseImage48;
        exerciseVideoUrl12 = StringConstants.exerciseVideo48;

        exerciseTitle13 = getResources().getString(R.string.z49);
        exerciseDesc13 = getResources().getString(R.string.Desc_z49);
        exerciseGifUrl13 = ExerciseImages.exerciseImage49;
        exerciseVideoUrl13 = StringConstants.exerciseVideo49;

        exerciseTitle14 = getResources().getString(R.string.z52);
        exerciseDesc14 = getResources().getString(R.string.Desc_z52);
        exerciseGifUrl14 = ExerciseImages.exerciseImage52;
        exerciseVideoUrl14 = StringConstants.exerciseVideo52;

        exerciseTitle15 = getResources().getString(R.string.z53);
        exerciseDesc15 = getResources().getString(R.string.Desc_z53);
        exerciseGifUrl15 = ExerciseImages.exerciseImage53;
        exerciseVideoUrl15 = StringConstants.exerciseVideo53;

        TextView text01 = findViewById(R.id.text01);
        // Row n's title view always shows slot n's title. Layout IDs text01 to text15 must match
        // slots 1 to 15.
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

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle. The GIF fills in
        // asynchronously after onCreate returns.
        Glide.with(this).load(exerciseGifUrl1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGifUrl2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGifUrl3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGifUrl4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGifUrl5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGifUrl6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGifUrl7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGifUrl8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGifUrl9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGifUrl15).into(gif15);

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value chosen by the level. If no level flag
        // matched, it may be null.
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

        // Elementos para extraer datos sobre las actividades en caso de pulsación:
        LinearLayout layoutEject01 = findViewById(R.id.layoutEjer01);
        // These rows are the click targets. Each listener below captures its own slot's four
        // values.
        LinearLayout layoutEject02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEject03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEject04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEject05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEject06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEject07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEject08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEject09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEject10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEject11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEject12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEject13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEject14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEject15 = findViewById(R.id.layoutEjer15);

        // Setting both paused and leaving makes a running countdown cancel on its next tick and
        // stops onPause from arming restartOnResume. After returning from the detail screen, the
        // timer stays stopped until start is pressed again.
        layoutEject01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                // The bundle keys "titulo", "desc", "gif" and "video" are the same for every row;
                // only the slot number changes.
                bundle.putString("titulo", exerciseTitle1);
                bundle.putString("desc", exerciseDesc1);
                bundle.putString("gif", exerciseGifUrl1);
                bundle.putString("video", exerciseVideoUrl1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle2);
                bundle.putString("desc", exerciseDesc2);
                bundle.putString("gif", exerciseGifUrl2);
                bundle.putString("video", exerciseVideoUrl2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle3);
                bundle.putString("desc", exerciseDesc3);
                bundle.putString("gif", exerciseGifUrl3);
                bundle.putString("video", exerciseVideoUrl3);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle4);
                bundle.putString("desc", exerciseDesc4);
                bundle.putString("gif", exerciseGifUrl4);
                bundle.putString("video", exerciseVideoUrl4);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle5);
                bundle.putString("desc", exerciseDesc5);
                bundle.putString("gif", exerciseGifUrl5);
                bundle.putString("video", exerciseVideoUrl5);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle6);
                bundle.putString("desc", exerciseDesc6);
                bundle.putString("gif", exerciseGifUrl6);
                bundle.putString("video", exerciseVideoUrl6);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle7);
                bundle.putString("desc", exerciseDesc7);
                bundle.putString("gif", exerciseGifUrl7);
                bundle.putString("video", exerciseVideoUrl7);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle8);
                bundle.putString("desc", exerciseDesc8);
                bundle.putString("gif", exerciseGifUrl8);
                bundle.putString("video", exerciseVideoUrl8);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle9);
                bundle.putString("desc", exerciseDesc9);
                bundle.putString("gif", exerciseGifUrl9);
                bundle.putString("video", exerciseVideoUrl9);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle10);
                bundle.putString("desc", exerciseDesc10);
                bundle.putString("gif", exerciseGifUrl10);
                bundle.putString("video", exerciseVideoUrl10);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle11);
                bundle.putString("desc", exerciseDesc11);
                bundle.putString("gif", exerciseGifUrl11);
                bundle.putString("video", exerciseVideoUrl11);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle12);
                bundle.putString("desc", exerciseDesc12);
                bundle.putString("gif", exerciseGifUrl12);
                bundle.putString("video", exerciseVideoUrl12);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle13);
                bundle.putString("desc", exerciseDesc13);
                bundle.putString("gif", exerciseGifUrl13);
                bundle.putString("video", exerciseVideoUrl13);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutEject14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle14);
                bundle.putString("desc", exerciseDesc14);
                bundle.putString("gif", exerciseGifUrl14);
                bundle.putString("video", exerciseVideoUrl14);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The last row follows the same pattern as the other fourteen, with the same flag settings
        // and bundle keys.
        layoutEject15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M5_1Act.this, DetailActCls.class);
                Bundle bundle = new Bundle();
                bundle.putString("titulo", exerciseTitle15);
                bundle.putString("desc", exerciseDesc15);
                bundle.putString("gif", exerciseGifUrl15);
                bundle.putString("video", exerciseVideoUrl15);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Find the progress bar from the layout XML
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees draws it reversed, so as progress falls it shrinks from the
        // opposite side to an unrotated bar.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // This text stays until the first tick of a countdown clears the label.
        timerLabel.setText(R.string.start);

        // Inicialización del motor de voz
        speaker = new TextToSpeaker();
        // The engine is set up here, before any button that speaks can be pressed.
        speaker.init(this);

        // Asignación de acción al botón ←
        ImageView botonAtras23 = findViewById(R.id.buttonClose);
        botonAtras23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the close icon also sets leaving and opens
                // M5Act.
                onBackPressed();
            }
        });

        // Botón que abre el menú personalizado
        ImageView menu23 = findViewById(R.id.buttonMenu);
        menu23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu touches no countdown flag, so a running countdown keeps going
                // behind it.
                new MenuDialog(M5_1Act.this);
            }
        });

        // Botón que abre los ajustes del usuario
        ImageView mandar = findViewById(R.id.buttonEditar);
        mandar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Only paused is set, not leaving. If the activity pauses while the countdown is
                // stopped, onPause sees paused and does not arm an automatic restart.
                startActivity(new Intent(M5_1Act.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Obtiene las preferencias por defecto para leer estados de voz/pitido
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Botón de información que muestra un cuadro de diálogo
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Showing the info dialog stops a running countdown through paused; dismissing the
                // dialog does not restart it.
                new M5_1Act.InfoDialog(M5_1Act.this);
            }
        });

        // Botón para iniciar el temporizador principal
        ImageView start = findViewById(R.id.continuar);
        // The start button is the only control that begins or resumes the countdown besides
        // onResume.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling this while a countdown is already running cancels it and starts another
                // TickCountdown from the same remainingMillis.
                startCountdown(); // sin parámetro
            }
        });

        // Botón para pausar el temporizador en curso
        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Si está activado ese ajuste "boolean voz"
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The announcement is spoken only when the "voz" switch is on, and it is
                    // spoken before the flag is set.
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // The countdown is not cancelled here. Its next tick sees the flag and cancels it,
                // leaving remainingMillis at the last tick's value for a later resume.
                paused = true;
            }
        });

        // Procesa el Intent con el que se abrió la Activity
        onNewIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes a countdown that onPause interrupted. The flag is cleared first, so a single
        // pause leads to a single restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        // ===================== ADS: resume =====================
        // Reanuda el AdView cuando la actividad vuelve al primer plano
        if (adView != null) {
            // Resumes banner activity paused in onPause.
            adView.resume();
        }
        // ======================================================
    }

    @Override
    public void onPause() {
        // ===================== ADS: pause =====================
        // Pausa el AdView cuando la actividad pasa a segundo plano
        if (adView != null) {
            // Pauses banner activity while the activity is not in the foreground.
            adView.pause();
        }
        // ======================================================

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // ===================== ADS: destroy =====================
        // Libera recursos del AdView al destruir la actividad
        if (adView != null) {
            // Releases the banner when the activity is destroyed.
            adView.destroy();
        }
        // ======================================================

        super.onDestroy();
    }

    // ============ Temporizador principal de cuenta regresiva ============
    private void startCountdown() {
        // Both flags must be cleared before the new countdown starts. Otherwise its first tick
        // would find one still set and cancel at once.
        paused = false;
        leaving = false;

        // Cancelling the old instance keeps two countdowns from updating the views and
        // remainingMillis at the same time.
        if (countdown != null) countdown.cancel();
        // A pause or leaving stops it through the paused or leaving flags, checked on each
        // tick, so it stops within about 100 ms of either being set.
        countdown = new TickCountdown(remainingMillis, 100) { // Cada 100 milisegundos (0.1s)
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || leaving) {
                    cancel();
                    return;
                }

                // Integer division truncates. At 9,950 ms the display already reads 9, and it
                // reads 0 for the final second.
                long secondsRemaining = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(secondsRemaining));

                // Limpia el TextView para hacer efecto pantalla limpia
                timerLabel.setText("");

                // Calcular progreso en décimas de segundo
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Saving here is what lets a later startCountdown pick up where this one stopped.
                remainingMillis = millisUntilFinished; // Guarda el tiempo restante
            }

            @Override
            public void onFinish() {
                // Guards against a finish arriving after a pause or navigation, so the workout
                // screen is not opened.
                if (paused || leaving) return;
                // The beep and speech each follow their own switch, and both default to on.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces slot 1's title, the first exercise in the list.
                    String go = exerciseTitle1;
                    speaker.speak(go);
                }

                // Resets the bar before leaving, so it shows empty.
                progressBar.setProgress(0);

                // Opens the workout screen without a transition animation.
                Intent intent = new Intent(M5_1Act.this, ActFrags.class);
                startActivity(intent);
                M5_1Act.this.overridePendingTransition(0, 0);
                // Closes this activity and those below it in the task that share its affinity, so
                // back from the workout screen does not return here.
                M5_1Act.this.finishAffinity();
            }
        };
        // The countdown is started before the start announcement is spoken.
        countdown.start();

        // Voz indicando el principio
        if (defaultPrefs.getBoolean("voz", true)) {
            // Speaks the start cue on every call, including when resuming after a pause, whenever
            // "voz" is on.
            String start = getResources().getString(R.string.start2);
            speaker.speak(start);
        }
    }

    // Obtain Flag and Subscription flags:
    public boolean isFlagSet(String flag) {
        // Reads a boolean from the app preferences. A missing key reads as false.
        return this.getAppPrefs().getBoolean(flag, false); // default false
    }
    public boolean isSubscribed(String flag) {
        // Reads the same preferences file and default as isFlagSet. The two differ only in name.
        return this.getAppPrefs().getBoolean(flag, false); // default false
    }

    @Override
    public void onBackPressed() {
        // Setting leaving makes a running countdown cancel on its next tick and keeps onPause from
        // arming a restart.
        leaving = true; // detiene el temporizador en curso
        finish();
        Intent back = new Intent(M5_1Act.this, M5Act.class);
        // The routine list screen is started explicitly after finish(), instead of relying on the
        // back stack.
        startActivity(back);
    }

    // Cuadro de diálogo con información adicional de la rutina
    public class InfoDialog {
        /**
         * The constructor builds and shows the dialog straight away, so callers need only
         * construct it.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView below, as Android
            // requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap closes it like the OK button does.
            dialog.setCancelable(true);
            // Fondo transparente
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Aplica layout
            dialog.setContentView(R.layout.dialog_info);
            // Ancho completo, alto ajustado al contenido
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Animación de entrada
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Posicionar abajo
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView info1 = dialog.findViewById(R.id.textRutina);
            // The routine title and description come from the resource IDs set in onCreate.
            info1.setText(routineTitleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descriptionRes);
            TextView info2 = dialog.findViewById(R.id.textTimeEx);
            // Shows the exercise and rest seconds chosen by the level in onCreate, as plain text.
            info2.setText(exerciseSeconds);
            TextView info3 = dialog.findViewById(R.id.textTimeRest);
            info3.setText(restSeconds);
            TextView coach = dialog.findViewById(R.id.textCoach);
            // The coach line is a fixed string resource.
            coach.setText(R.string.sinEquipo);
            // Botón para cerrar el cuadro de diálogo de información
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. paused stays set, so the countdown waits
                    // for the start button.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
