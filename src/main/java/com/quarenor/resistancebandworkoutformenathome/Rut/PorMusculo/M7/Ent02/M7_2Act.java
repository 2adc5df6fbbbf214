/*
 * Shows the intro screen for one workout routine. It reads the chosen duration and level from the
 * "Workout" preferences to pick the work and rest seconds, fills fifteen exercise rows with
 * titles, images and those seconds, and makes each row open DetailActCls with that exercise's
 * data. A start countdown built on TickCountdown runs from remainingMillis and updates a text and
 * a rotated progress bar; when it ends it opens ActFrags and finishes the task's activities. The
 * isPaused and isLeaving flags, set by buttons and row taps, stop the countdown at its next tick,
 * and onPause/onResume use restartOnResume to restart it after the app is left. Exercise data and
 * timing are kept in public static fields, which InfoDialog reads, and a banner ad is loaded after
 * layout and hidden when any subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * onCreate must run first: it fills the static fields and finds the views that startCountdown,
 * InfoDialog and the lifecycle callbacks read later.
 */
public class M7_2Act extends AppCompatActivity {

    // ---------- AdMob ----------
    private FrameLayout adContainer;
    /**
     * Created only inside loadBanner, which runs from a posted runnable, so it stays null until
     * then; the lifecycle callbacks check for null before using it.
     */
    private AdView adView;

    // ---------- UI original ----------
    private TextToSpeaker textToSpeaker = null;
    /**
     * Set true by the pause, info and settings buttons and by each row tap; while true, the next
     * tick cancels the countdown and onFinish does nothing. Only startCountdown sets it back to
     * false.
     */
    private boolean isPaused = false;
    /**
     * Set true when a row opens its detail screen and in onBackPressed. It stops the countdown the
     * same way isPaused does, and both flags keep onPause from scheduling a restart.
     */
    private boolean isLeaving = false;
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * Time left on the start countdown in milliseconds, 10000 at first. Each tick stores the
     * current value here, so a later startCountdown resumes from where the last timer stopped
     * instead of from the full time.
     */
    private long remainingMillis = 10000;
    /**
     * Holds the latest timer only; it is not cleared when that timer finishes or is cancelled, so
     * a non-null value does not mean a timer is running.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, and consumed once by onResume, which
     * resets it and restarts the timer.
     */
    private boolean restartOnResume = false;
    /**
     * The "Workout" preferences file, which holds the duration flags and level flags read in
     * onCreate.
     */
    SharedPreferences sharedPreferences;
    public static String exerciseSecs; // Se utiliza también en InfoDialog
    public static String restSecs;
    /**
     * Resource ids and second values written in onCreate. Because they are static, they keep the
     * last values written by any instance of this activity, and InfoDialog reads them when it is
     * shown.
     */
    public static int descResId;
    public static int titleResId;
    public static int imageResId;

    /**
     * Default shared preferences. "voz" and "pito" are read from here with true as the default, so
     * speech and the alert sound stay on until the user saves false.
     */
    private SharedPreferences prefs;
    /**
     * Per-exercise data for the fifteen rows, numbered 1 to 15 in row order. Each row's click
     * listener reads its own set, and onFinish speaks title1.
     */
    public static String title1, desc1, gifUrl1, videoUrl1;
    public static String title2, desc2, gifUrl2, videoUrl2;
    public static String title3, desc3, gifUrl3, videoUrl3;
    public static String title4, desc4, gifUrl4, videoUrl4;
    public static String title5, desc5, gifUrl5, videoUrl5;
    public static String title6, desc6, gifUrl6, videoUrl6;
    public static String title7, desc7, gifUrl7, videoUrl7;
    public static String title8, desc8, gifUrl8, videoUrl8;
    public static String title9, desc9, gifUrl9, videoUrl9;
    public static String title10, desc10, gifUrl10, videoUrl10;
    public static String title11, desc11, gifUrl11, videoUrl11;
    public static String title12, desc12, gifUrl12, videoUrl12;
    public static String title13, desc13, gifUrl13, videoUrl13;
    public static String title14, desc14, gifUrl14, videoUrl14;
    public static String title15, desc15, gifUrl15, videoUrl15;
    /**
     * String resource for the level label, chosen together with exerciseSecs and restSecs in
     * onCreate.
     */
    public static int levelResId;

    /* =====================  HELPERS PARA AdMob  ===================== */

    private AdSize computeAdSize() {
        // Returns an adaptive anchored banner size for the current orientation, with its width in
        // dp. The container's width in pixels is used once it is laid out; while that width is
        // still 0, the full screen width is used instead. Example: a 1080 px container at density
        // 2.75 gives (int)(1080 / 2.75) = 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been measured yet, or is GONE for a premium user, reports width
        // 0. That would give a zero-width ad, so the display width is taken instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are divided by density because the banner size API takes its width in dp; the
        // cast truncates, so 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file that isPrefTrue and isPrefTrueForKey read the subscription flags
     * from. It is separate from both "Workout" and the default preferences.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, makes it the only child of adContainer and requests an
     * ad. It must run after adContainer is found and after layout, because computeAdSize reads the
     * container's width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Limpio y agrego
        adContainer.removeAllViews();
        // removeAllViews comes first so that a second call replaces the earlier banner view
        // instead of stacking two inside the container.
        adContainer.addView(adView);

        // Tamaño adaptativo
        AdSize adSize = computeAdSize();
        // The size is set after the view is added and before loadAd, since an AdView needs its
        // size before it loads.
        adView.setAdSize(adSize);

        // Carga
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /* =====================  CICLO DE VIDA  ===================== */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the whole screen in one pass: ad setup, the timing choice from preferences, the
        // fifteen exercise rows, then the button listeners. The order matters. The rows and
        // InfoDialog read the static timing fields set earlier in this method, and the listeners
        // call startCountdown, which needs prefs, the timer views and textToSpeaker assigned here.
        super.onCreate(savedInstanceState);

        // Forzar retrato
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_clase_efect);

        // Inicializar AdMob ANTES de crear/añadir la AdView
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits on initialization; the banner request
        // is made later from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Applies the listed test device ids to every later ad request made through MobileAds.
        MobileAds.setRequestConfiguration(configuration);

        // Contenedor
        adContainer = findViewById(R.id.ad_view_container);

        // Verificar si es usuario premium
        boolean isPremium = isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE);

        // A user counts as premium if any of the four subscription keys is true. A key that was
        // never written reads as false, so a fresh install shows the container.
        if (isPremium) {
            adContainer.setVisibility(View.GONE); // usuario suscrito no debe ver banners
        } else {
            adContainer.setVisibility(View.VISIBLE); // usuario no suscrito debe ver banners
        }

        // Carga del banner cuando ya hay layout (evita ancho 0)
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the current layout pass, so adContainer has a measured width for
                // computeAdSize. It is posted whether or not the user is premium; for a premium
                // user the container stays GONE, so the banner is not displayed.
                loadBanner();
            }
        });

        // Obtener valores de menu_config
        sharedPreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each one-element array holds a copy of a flag read below; the branches that follow only
        // read element 0.
        boolean[] is15minutes = new boolean[1];
        boolean[] is20minutes = new boolean[1];
        boolean[] is25minutes = new boolean[1];

        boolean[] level1 = new boolean[1];
        boolean[] level2 = new boolean[1];
        boolean[] level3 = new boolean[1];

        // Missing keys default to false. If no duration flag is true, none of descResId,
        // levelResId, exerciseSecs or restSecs is assigned here, and they keep whatever static
        // values they held before.
        boolean is15 = sharedPreferences.getBoolean("15min", false);
        boolean is20 = sharedPreferences.getBoolean("20min", false);
        boolean is25 = sharedPreferences.getBoolean("25min", false);

        boolean isLevel1 = sharedPreferences.getBoolean("level1", false);
        boolean isLevel2 = sharedPreferences.getBoolean("level2", false);
        boolean isLevel3 = sharedPreferences.getBoolean("level3", false);

        is15minutes[0] = is15;
        is20minutes[0] = is20;
        is25minutes[0] = is25;

        level1[0] = isLevel1;
        level2[0] = isLevel2;
        level3[0] = isLevel3;

        // Establecer valores según la duración
        if (is15minutes[0]) {
            // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so
            // when several flags are true the first match wins. Within one duration each work/rest
            // pair adds up to the same total: 20+40, 25+35 and 30+30 are all 60 seconds here.
            descResId = R.string.Desc_PorMusculo_15;

            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (is20minutes[0]) {
            // Work and rest pairs here are 30+50, 35+45 and 40+40, each 80 seconds.
            descResId = R.string.Desc_PorMusculo_20;

            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (is25minutes[0]) {
            // Work and rest pairs here are 35+65, 40+60 and 45+55, each 100 seconds.
            descResId = R.string.Desc_PorMusculo_25;

            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        // Imagen y texto inicial
        imageResId = R.drawable.clases_06;
        // Fixed image and title for this routine, stored in statics so InfoDialog can show the
        // same title.
        titleResId = R.string.musculo_13;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleResId);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);

        TextView levelTextView = findViewById(R.id.level);
        // levelResId was chosen in the duration branches above; when no level flag matched, it
        // keeps its earlier static value.
        levelTextView.setText(levelResId);

        /*titulos, descripciones y url de imgs de los ejercicios*/
        title1 = getResources().getString(R.string.bandas_07);
        // The description is read from the same string resource as the title, so the "desc" extra
        // sent to the detail screen carries the title text.
        desc1 = getResources().getString(R.string.bandas_07);
        gifUrl1 = ExerciseImages.resistanceBandImage07; //ESTA ES LA IMG QUE SE VERA EN EL DETALLE DEL EJERCICIO
        videoUrl1 = StringConstants.resistanceBandVideo07;

        title2 = getResources().getString(R.string.bandas_08);
        desc2 = getResources().getString(R.string.bandas_08);
        gifUrl2 = ExerciseImages.resistanceBandImage08;
        videoUrl2 = StringConstants.resistanceBandVideo08;

        title3 = getResources().getString(R.string.bandas_12);
        desc3 = getResources().getString(R.string.bandas_12);
        gifUrl3 = ExerciseImages.resistanceBandImage12;
        videoUrl3 = StringConstants.resistanceBandVideo12;

        title4 = getResources().getString(R.string.bandas_13);
        desc4 = getResources().getString(R.string.bandas_13);
        gifUrl4 = ExerciseImages.resistanceBandImage13;
        videoUrl4 = StringConstants.resistanceBandVideo13;

        title5 = getResources().getString(R.string.bandas_14);
        desc5 = getResources().getString(R.string.bandas_14);
        gifUrl5 = ExerciseImages.resistanceBandImage14;
        videoUrl5 = StringConstants.resistanceBandVideo14;

        title6 = getResources().getString(R.string.bandas_28);
        desc6 = getResources().getString(R.string.bandas_28);
        gifUrl6 = ExerciseImages.resistanceBandImage28;
        videoUrl6 = StringConstants.resistanceBandVideo28;

        title7 = getResources().getString(R.string.bandas_31);
        desc7 = getResources().getString(R.string.bandas_31);
        gifUrl7 = ExerciseImages.resistanceBandImage31;
        videoUrl7 = StringConstants.resistanceBandVideo31;

        title8 = getResources().getString(R.string.bandas_02);
        desc8 = getResources().getString(R.string.bandas_02);
        gifUrl8 = ExerciseImages.resistanceBandImage02;
        videoUrl8 = StringConstants.resistanceBandVideo02;

        title9 = getResources().getString(R.string.bandas_03);
        desc9 = getResources().getString(R.string.bandas_03);
        gifUrl9 = ExerciseImages.resistanceBandImage03;
        videoUrl9 = StringConstants.resistanceBandVideo03;

        title10 = getResources().getString(R.string.bandas_04);
        desc10 = getResources().getString(R.string.bandas_04);
        gifUrl10 = ExerciseImages.resistanceBandImage04;
        videoUrl10 = StringConstants.resistanceBandVideo04;

        title11 = getResources().getString(R.string.bandas_16);
        desc11 = getResources().getString(R.string.bandas_16);
        gifUrl11 = ExerciseImages.resistanceBandImage16;
        videoUrl11 = StringConstants.resistanceBandVideo16;

        title12 = getResources().getString(R.string.bandas_20);
        desc12 = getResources().getString(R.string.bandas_20);
        gifUrl12 = ExerciseImages.resistanceBandImage20;
        videoUrl12 = StringConstants.resistanceBandVideo20;

        title13 = getResources().getString(R.string.bandas_21);
        desc13 = getResources().getString(R.string.bandas_21);
        gifUrl13 = ExerciseImages.resistanceBandImage21;
        videoUrl13 = StringConstants.resistanceBandVideo21;

        title14 = getResources().getString(R.string.bandas_22);
        desc14 = getResources().getString(R.string.bandas_22);
        gifUrl14 = ExerciseImages.resistanceBandImage22;
        videoUrl14 = StringConstants.resistanceBandVideo22;

        title15 = getResources().getString(R.string.bandas_25);
        desc15 = getResources().getString(R.string.bandas_25);
        gifUrl15 = ExerciseImages.resistanceBandImage25;
        videoUrl15 = StringConstants.resistanceBandVideo25;

        //agregar titulos a las salas
        TextView text01 = findViewById(R.id.text01);
        // Row n shows titlen. The view ids text01 to text15 must follow the order of the title
        // fields, or a row would open a different exercise than the one it shows.
        text01.setText(title1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title9);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        //agregar gifs a las salas
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image field into the matching GifImageView, and Glide.with(this) ties
        // each load to this activity's lifecycle.
        Glide.with(this).load(gifUrl1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);

        // Establecer valores en los TextView
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSecs value chosen from the duration and level; for
        // example, 20 minutes at level 2 shows "35" on all fifteen rows.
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
        //ABRIR DETALLEACTIVITY AL PULSAR CADA EJERCICIO
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The fifteen row containers; each one gets a listener below that sends its own exercise's
        // fields.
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

        // Each row listener follows the same pattern: mark the screen paused and leaving, then
        // open DetailActCls with the four extras for that row's number.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so a running countdown cancels itself on its
                // next tick and onPause does not mark it for restart. On return, the user restarts
                // it with the continuar button.
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                // All fifteen listeners use the same extra keys: "titulo", "desc", "gif" and
                // "video".
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        // Last row; it sends the fields numbered 15.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true; // Setting the flag to true
                // Open DetailActCls with the exercise information
                Intent intent = new Intent(M7_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // Rotar la ProgressBar 180 grados
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so it is drawn mirrored while onTick lowers its progress
        // as time runs out.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Before the first tick the second timer text shows the start label; onTick clears it.
        timerText2.setText(R.string.start);
        // Created and initialized once here; startCountdown, onFinish and the pause button all
        // speak through this one instance.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);


        // Establecer OnClickListener para el ImageView que cierra la actividad
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through this class's onBackPressed, so the close button sets isLeaving and
                // opens M7Act just like the back action.
                onBackPressed(); // Close the activity when the button is clicked
            }
        });

        // Establecer OnClickListener para el ImageView que abre el menú
        ImageView menuButton = findViewById(R.id.buttonMenu);
        // Opens the menu without touching isPaused or isLeaving, so a running countdown keeps
        // going while the menu is shown.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Llamar al método o función que muestra el menú
                new MenuDialog(M7_2Act.this);
            }
        });

        // Establecer OnClickListener para el ImageView que abre UserSettingsActivity
        ImageView configButton = findViewById(R.id.buttonEditar);
        configButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set. The countdown stops at its next tick, and onPause will not
                // schedule a restart because isPaused is true.
                isPaused = true; // Setting the flag to true
                // Create a new Intent to open UserSettingsActivity
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent); // Start the activity
            }
        });

        //obtener valor del switch del menu preferences activity
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Mostrar el diálogo de información de la rutina
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the countdown before showing the dialog; it resumes only when continuar
                // is tapped.
                isPaused = true;
                // InfoDialog is an inner class, so it is built with this activity as its outer
                // instance; its constructor shows the dialog itself.
                new InfoDialog(M7_2Act.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts or resumes from remainingMillis. Tapping it while a timer is already
                // running cancels that timer and starts a new one from the last stored value.
                startCountdown();
            }
        });

        ImageView pausaButton = findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speech is on unless "voz" has been saved as false.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(text);
                }
                // The timer is not cancelled here. The flag makes the next onTick cancel it, and
                // remainingMillis keeps the last value written before the flag was seen.
                isPaused = true; // Establecer la bandera de pausa

            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Restarts the countdown only when onPause cancelled a running one; the flag is cleared first
     * so a later resume does not start it twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView is still null if the posted loadBanner has not run yet.
        if (adView != null) adView.resume();

    }

    /**
     * Pauses the banner, then cancels the countdown only if the user or a screen change has not
     * already stopped it. This way, only a countdown interrupted by leaving the app is restarted
     * on resume.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isLeaving)) {
            countdown.cancel();
            // isPaused and isLeaving stay false, so startCountdown on resume continues from
            // remainingMillis as stored by the last tick.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity goes away; this step is skipped when no banner
        // was created.
        if (adView != null) adView.destroy();

        super.onDestroy();
    }

    /**
     * Does not call the superclass; it finishes this screen and opens M7Act instead. isLeaving is
     * set first so any pending tick or onFinish of the countdown does nothing.
     */
    @Override
    public void onBackPressed() {
        isLeaving = true;
        finish();
        Intent intent = new Intent(this, M7Act.class);
        startActivity(intent);
    }

    /**
     * Starts a countdown from remainingMillis after clearing the pause and leave flags so ticks
     * are not ignored, then announces the start if speech is on.
     */
    private void startCountdown() {
        // Both flags must be false before the timer starts, or the first tick would cancel it at
        // once.
        isPaused = false; // Reanudar el temporizador
        isLeaving = false; // Reset the flag when the countdown starts again
        if (countdown != null) countdown.cancel();
        // A new timer is built from remainingMillis with a 100 ms tick. Each tap on continuar
        // starts a fresh instance, and the older one is cancelled first.
        countdown = new TickCountdown(remainingMillis, 100) {//cambiar el tiempo de cuenta atrás en milis
            @Override
            public void onFinish() {
                // A finish that arrives after a pause or after leaving is ignored, so the next
                // screen is not opened while the user is elsewhere.
                if (isPaused || isLeaving) return;
                // The alert sound plays unless "pito" has been saved as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    //Voz cuando Fin: nombre del primer ejercicio
                    String text12 = title1;
                    textToSpeaker.speak(text12);
                }
                // Sets the bar to 0 at the end, whatever value the last tick left on it.
                progressBar.setProgress(0);
                Intent intent = new Intent(M7_2Act.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 and 0 turns off the transition animation for this switch.
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it in the task with the same affinity,
                // so pressing back from ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancels from inside the tick as soon as a flag is seen. remainingMillis is not
                // updated on this tick, so a resume starts from the previous tick's value.
                if (isPaused || isLeaving) {
                    cancel();
                    return;
                }
                // Integer division truncates: 9950 ms shows "9", and values under 1000 ms show
                // "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerText2.setText("");
                // One progress unit per 100 ms: 10000 ms gives 100, 4550 ms gives 45, and the
                // value falls toward 0 as the timer runs down.
                progressBar.setProgress((int) (millisUntilFinished / 100)); // Dividir entre 100 para obtener 100 incrementos
                remainingMillis = millisUntilFinished; // Actualizar el tiempo restante
            }
        };
        // start is called after the anonymous subclass is assigned to the field, so a later cancel
        // through the field reaches this same instance.
        countdown.start();
        // The start phrase is spoken right after the timer starts, on every call including a
        // resume.
        if(prefs.getBoolean("voz", true)) {
            //Voz cuando Play
            String text5 = getResources().getString(R.string.start2);
            textToSpeaker.speak(text5);
        }
    }

    /**
     * Returns the stored boolean for key from the getPrefs file, or false when the key is absent.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        boolean isPrefTrue = sharedPreferences.getBoolean(key, false);
        return isPrefTrue;
    }

    /**
     * Reads the same file with the same false default as isPrefTrue, so for any key both return
     * the same value.
     */
    public boolean isPrefTrueForKey(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        boolean isPrefTrue = sharedPreferences.getBoolean(key, false);
        return isPrefTrue;
    }

    /**
     * Builds and shows the routine information dialog within its constructor, so nothing needs to
     * keep the created object. It reads the static titleResId, descResId, exerciseSecs and
     * restSecs, so onCreate must set them first.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, or the Dialog throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show at the edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            Window window = dialog.getWindow();
            // Set after setContentView, so the window spans the full width and fits its content's
            // height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams params = window.getAttributes();
            // The animation style is written into the attribute object returned by getAttributes,
            // and gravity is set to bottom so the dialog sits at the bottom of the screen.
            params.windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the work and rest seconds as plain strings, for example "25" and "35" for 15
            // minutes at level 2.
            textTimeEx.setText(exerciseSecs);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.bandas);

            // The OK button only dismisses the dialog; the countdown stays paused because the info
            // button already set isPaused.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show is the last step, so every text and listener is in place before the dialog
            // appears.
            dialog.show();
        }
    }
}
