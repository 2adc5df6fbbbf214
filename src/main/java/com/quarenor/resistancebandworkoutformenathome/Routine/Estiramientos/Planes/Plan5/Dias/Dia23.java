/*
 * Shows day 23 of a stretching plan as one screen with fifteen exercise rows, a countdown that can
 * be paused and resumed, and an adaptive banner ad for users without any subscription flag set.
 * onCreate fills the public static fields with the day's texts, GIF sources and video references.
 * It then binds them to the layout, hands the same lists to StretchRoutine and wires the buttons.
 * The countdown state is remainingMillis plus the suspended and leaving flags: pause, exercise,
 * info, edit and back set a flag, the next tick sees it and cancels, and startTimer clears both
 * flags and rebuilds the timer from the saved remainder. When the countdown runs out it may beep
 * and speak, then opens ActFrags and closes the task's activities; onPause and onResume stop and
 * restart a running countdown and pause and resume the banner.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Every static field below is rewritten on each onCreate, so code that reads them sees the values
 * set by the most recently created instance of this class.
 */
public class Dia23 extends AppCompatActivity {
    /**
     * Default shared preferences, holding the "voz" switch that gates speech and the "pito" switch
     * that gates the beep; it is a different store from the subscription file opened by
     * getAppPrefs.
     */
    private SharedPreferences prefs;
    private FrameLayout adContainer; // para mostrar/ocultar el banner
    private AdView bannerAd;          // Para crear/cargar/limpiar
    /**
     * Exercise length in seconds, kept as text ("20" here); shown on every row and in the info
     * dialog, and passed to StretchRoutine.
     */
    public static String exerciseSecs;
    /**
     * Day number as text; shown on the poster and in the info dialog.
     */
    public static String dayNumber;
    public static int dayTitleRes;
    /**
     * Shows whole seconds left, computed as millisUntilFinished / 1000, so 7350 ms displays 7.
     */
    private TextView timerLabel;
    /**
     * Holds the start message from onCreate until the first tick clears it.
     */
    private TextView statusLabel;
    /**
     * Receives millisUntilFinished / 100 on every tick, so the default 10000 ms starts at 100 and
     * onFinish sets it to 0.
     */
    private ProgressBar progressBar;  // cuenta atras
    /**
     * Created and initialised in onCreate; startTimer, onFinish and the pause button speak through
     * it only when "voz" is true, which is also the default.
     */
    private TextToSpeaker speechHelper = null; //voz
    /**
     * Set by the pause, info, edit and exercise-row taps. While it is true, the next tick cancels
     * the countdown and onFinish does nothing; only startTimer clears it.
     */
    private boolean suspended = false;
    /**
     * Set by back and by the exercise-row taps, with the same effect on ticks and onFinish as
     * suspended; only startTimer clears it.
     */
    private boolean leaving= false;

    /**
     * Rest length in seconds as text ("15" here); shown in the info dialog and passed to
     * StretchRoutine.
     */
    public static String restSecs; //descanso

    /**
     * String resource id shown as the coach text in the info dialog.
     */
    public static int coachRes;
    /**
     * String resource id of the routine name, used for the poster title, the info dialog and
     * StretchRoutine.
     */
    public static int nameRes;
    /**
     * String resource id of the routine description, used on the poster, in the info dialog and by
     * StretchRoutine.
     */
    public static int descRes;
    /**
     * Drawable id shown as the poster image.
     */
    public static int imageRes;
    /**
     * String resource id of the plan name shown in the info dialog.
     */
    public static int planNameRes;
    /**
     * Starts at 10000, so the first countdown lasts 10 s. Each tick overwrites it, so a restart
     * continues from the last tick: stopping at 6200 ms later starts a 6.2 s countdown.
     */
    private long remainingMillis = 10000; // Tiempo restante para reanudar, en ms
    /**
     * Only one countdown is kept: startTimer cancels and replaces it, and onPause cancels it.
     */
    private TickCountdown countDownTimer;
    /**
     * Set by onPause only when it cancelled a running countdown, and cleared by onResume before
     * restarting, so each pause leads to at most one automatic restart.
     */
    private boolean restartOnResume = false;


    /**
     * Fifteen title and description pairs in exercise order. Row N of the layout, element N-1 of
     * each StretchRoutine array and the extras sent by row N's tap all come from the exNN fields;
     * ex01Title is also spoken when the countdown ends.
     */
    public static String ex01Title;
    public static String ex01Desc;
    public static String ex02Title;  // titulos
    public static String ex02Desc;  // descripciones
    public static String ex03Title;
    public static String ex03Desc;
    public static String ex04Title;
    public static String ex04Desc;
    public static String ex05Title;
    public static String ex05Desc;
    public static String ex06Title;
    public static String ex06Desc;
    public static String ex07Title;
    public static String ex07Desc;
    public static String ex08Title;
    public static String ex08Desc;
    public static String ex09Title;
    public static String ex09Desc;
    public static String ex10Title;
    public static String ex10Desc;
    public static String ex11Title;
    public static String ex11Desc;

    public static String ex12Title;  // titulos
    public static String ex12Desc;  // descripciones
    public static String ex13Title;
    public static String ex13Desc;
    public static String ex14Title;
    public static String ex14Desc;
    public static String ex15Title;
    public static String ex15Desc;

    /**
     * GIF sources, loaded by Glide into gif01 to gif15 and sent as the "gif" extra of each row's
     * tap.
     */
    public static String ex01Gif;
    public static String ex02Gif;
    public static String ex03Gif;
    public static String ex04Gif;
    public static String ex05Gif;
    public static String ex06Gif;
    public static String ex07Gif;
    public static String ex08Gif;
    public static String ex09Gif;
    public static String ex10Gif;
    public static String ex11Gif;
    public static String ex12Gif;
    public static String ex13Gif;
    public static String ex14Gif;
    public static String ex15Gif;

    /**
     * Video references taken from StringConstants, passed to StretchRoutine and sent as the
     * "video" extra; nothing on this screen plays them.
     */
    public static String ex01Video;
    public static String ex02Video;
    public static String ex03Video;
    public static String ex04Video;
    public static String ex05Video;
    public static String ex06Video;
    public static String ex07Video;
    public static String ex08Video;
    public static String ex09Video;
    public static String ex10Video;
    public static String ex11Video;
    public static String ex12Video;
    public static String ex13Video;
    public static String ex14Video;
    public static String ex15Video;

    /**
     * Returns an anchored adaptive banner size for the current orientation from a width in dp,
     * taken from the container or, if it has no width yet, from the screen.
     */
    private AdSize computeAdSize() {
        // Determine the container width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Density is pixels per dp; for example, 2.625 on a 420 dpi screen (420 / 160).
        float density = outMetrics.density;
        // Container width in pixels; it reads 0 before the first layout pass and also while the
        // container is GONE.
        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Falls back to the full display width in pixels, so a hidden or unmeasured container
            // still yields a size.
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp with truncation: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the banner height for that width and orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // SharedPreferences es el archivo donde guardas si el usuario está suscrito o no.
    private SharedPreferences getAppPrefs() {
        // Opens the named private preferences file on each call. Both isPrefEnabled readers go
        // through it, separately from the default preferences in prefs.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Banner AdMob
    private void loadBannerAd() {
        // Crear nuevo AdView con tu Ad Unit ID
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews(); // por si quedaba algo viejo
        // The new view replaces whatever the container held, so the container keeps a single
        // banner. The field points at the newest view, which onPause, onResume and onDestroy act
        // on.
        adContainer.addView(bannerAd);

        // tamaño adaptativo
        AdSize adSize = computeAdSize();
        // The size is computed after attaching the view, using the container width at the moment
        // the posted runnable runs.
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // A plain request with no extras; loading is asynchronous and no ad listener is attached
        // here.
        bannerAd.loadAd(adRequest);
    }

    // Funcion del timer
    private void startTimer() {
        // Both flags are cleared before the old timer is replaced, so this is the only way back to
        // a running countdown after pause, back, info, edit or an exercise tap.
        suspended = false;
        leaving= false;
        // Reanuda el timer en el punto donde se paró:
        // usamos el último valor de remainingMillis como duración inicial.
        long initial = remainingMillis;

        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 100 ms. Each call cancels the previous countdown and builds a fresh one
        // from remainingMillis.
        countDownTimer = new TickCountdown(initial, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A flagged screen stops the timer from inside its own tick, so a stop takes
                // effect within about 100 ms and remainingMillis keeps the value from the last
                // tick that ran.
                if (!suspended && !leaving) {
                    timerLabel.setText(String.valueOf(millisUntilFinished / 1000));
                    statusLabel.setText("");
                    // Tenths of a second: 7350 ms gives 73, and 10000 ms gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Guardamos el tiempo que queda cada tick.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override public void onFinish() {
                // If a flag was set before the end, nothing happens, so a countdown that expires
                // after the user left cannot open the next screen.
                if (suspended || leaving) return;
                // The beep and speech switches both default to true when their key is absent.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title as the countdown ends.
                    String toSpeak = ex01Title;
                    speechHelper.speak(toSpeak);
                }
                progressBar.setProgress(0);
                // Opens ActFrags without a transition animation. It then finishes this activity
                // and the same-affinity activities below it in the task, so back from ActFrags
                // does not return here.
                Intent intent = new Intent(Dia23.this, ActFrags.class);
                Dia23.this.startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity(); // cierra todas las activities de la misma tarea
            }
        };
        countDownTimer.start();

        // The start message is spoken after the countdown starts, on every call, including
        // restarts from continue and from onResume.
        if (prefs.getBoolean("voz", true)) {
            String toSay = getResources().getString(R.string.start2);
            speechHelper.speak(toSay);
        }
    }

    // Función auxiliar para leer un boolean con clave distinta
    public boolean isPrefEnabled(String key) {
        // Reads from the subscription file with false as the default, so a missing key counts as
        // not subscribed.
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Performs the same read as isPrefEnabled: the same file, the same default of false.
     */
    public boolean isPrefEnabledFallback(String key) {
        SharedPreferences sp = getAppPrefs();
        return sp.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // A running countdown sees this flag on its next tick and cancels, and onFinish is
        // skipped.
        leaving= true; // deja de usarse tick
        finish();
        // finish only schedules the close, so this instance can still start Plan5Est right
        // afterwards.
        startActivity(new Intent(this, Plan5Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assegurem orientació en vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This single layout holds the poster views, the fifteen exercise rows, the countdown
        // views, the toolbar buttons and the ad container looked up below.
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_est_planes);

        // --- INICIO: Integración de AdMob (inicialización del SDK) ---

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts SDK initialisation with an empty completion callback; the posted banner load does
        // not wait for it.
        MobileAds.initialize(Dia23.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Ad requests from the listed device id are served test ads; other devices are not
        // affected.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        // The configuration applies to later ad requests, and it is set here before the posted
        // banner load runs.
        MobileAds.setRequestConfiguration(configuration);

        // --- FIN: Integración de AdMob ---

        // póngase el contenedor del banner ANTES de posts/loads visuales
        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);

        // The banner is visible only when all four subscription keys read false; any key reading
        // true hides it. Three keys go through isPrefEnabledFallback and one through
        // isPrefEnabled, which read the same way.
        if (!isPrefEnabledFallback(SubsActivity.PREF_SUB_MONTHLY) && !isPrefEnabledFallback(SubsActivity.PREF_SUB_YEARLY) && !isPrefEnabledFallback(SubsActivity.PREF_SUB_LIFETIME) && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // dale tiempo a Android a medir layout y lueogo pedir el banner
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load until after the container has been laid out, so
                // computeAdSize can get a measured width. The load also runs when the container is
                // hidden, using the screen-width fallback.
                loadBannerAd();
            }
        });

        // Id de rutina de cada dia / nombre del poster
        dayNumber = "23"; //dias
        // Resource ids and the day text for the poster and info dialog; the poster views just
        // below are filled from these fields.
        dayTitleRes= R.string.dia23;
        nameRes=  R.string.est_warm_09;  // nombre modificable rutina
        coachRes= R.string.est_plans_05_desc; // completar la info
        descRes = R.string.Desc_estiramientob;   // descripcion de rutina
        planNameRes = R.string.est_plans_05; //nombre del plan top
        imageRes = R.drawable.est_plans_05; // imagen de la rutina

        // img de rutina asignar desde la variable image
        ImageView imageView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
        imageView.setImageResource(imageRes);

        // Set the poster title
        TextView titleView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        // setText with an int resolves the string resource id, while dayNumber below is set as a
        // plain string.
        titleView.setText(nameRes);

        // Set the poster description
        TextView descView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.desc);
        descView.setText(descRes);

        // Set the day number
        TextView dayNumberView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDia);
        dayNumberView.setText(dayNumber);

        // Tiempos / duracion del timer
        Dia23.exerciseSecs="20";
        // Both durations are text for display and for StretchRoutine; the countdown does not read
        // them and runs from remainingMillis instead.
        Dia23.restSecs ="15";


        // --- EST REUT 01 General ---
        ex01Title = getResources().getString(R.string.est_69);
        ex01Desc = getResources().getString(R.string.Desc_est_69);
        ex01Gif = ExerciseImages.stabilityImage69;
        ex01Video = StringConstants.stabilityVideo69; // video + variable en StringConstants

        ex02Title = getResources().getString(R.string.est_63);
        ex02Desc = getResources().getString(R.string.Desc_est_63);
        ex02Gif = ExerciseImages.stabilityImage63;
        ex02Video = StringConstants.stabilityVideo63;

        ex03Title = getResources().getString(R.string.est_75);
        ex03Desc = getResources().getString(R.string.Desc_est_75);
        ex03Gif = ExerciseImages.stabilityImage75;
        ex03Video = StringConstants.stabilityVideo75;

        ex04Title = getResources().getString(R.string.est_76);
        ex04Desc = getResources().getString(R.string.Desc_est_76);
        ex04Gif = ExerciseImages.stabilityImage76;
        ex04Video = StringConstants.stabilityVideo76;

        ex05Title = getResources().getString(R.string.est_19);
        ex05Desc = getResources().getString(R.string.Desc_est_19);
        ex05Gif = ExerciseImages.stabilityImage19;
        ex05Video = StringConstants.stabilityVideo19;

        ex06Title = getResources().getString(R.string.est_20);
        ex06Desc = getResources().getString(R.string.Desc_est_20);
        ex06Gif = ExerciseImages.stabilityImage20;
        ex06Video = StringConstants.stabilityVideo20;

        ex07Title = getResources().getString(R.string.est_10);
        ex07Desc = getResources().getString(R.string.Desc_est_10);
        ex07Gif = ExerciseImages.stabilityImage10;
        ex07Video = StringConstants.stabilityVideo10;

        ex08Title = getResources().getString(R.string.est_11);
        ex08Desc = getResources().getString(R.string.Desc_est_11);
        ex08Gif = ExerciseImages.stabilityImage11;
        ex08Video = StringConstants.stabilityVideo11;

        ex09Title = getResources().getString(R.string.est_26);
        ex09Desc = getResources().getString(R.string.Desc_est_26);
        ex09Gif = ExerciseImages.stabilityImage26;
        ex09Video = StringConstants.stabilityVideo26;

        ex10Title = getResources().getString(R.string.est_27);
        ex10Desc = getResources().getString(R.string.Desc_est_27);
        ex10Gif = ExerciseImages.stabilityImage27;
        ex10Video = StringConstants.stabilityVideo27;

        ex11Title = getResources().getString(R.string.est_02);
        ex11Desc = getResources().getString(R.string.Desc_est_02);
        ex11Gif = ExerciseImages.stabilityImage02;
        ex11Video = StringConstants.stabilityVideo02;

        // --- EST REUT 02 ---
        ex12Title = getResources().getString(R.string.est_26);
        // Exercises 12 to 15 reuse resources from above: 12 and 13 repeat 9 and 10, and 15 repeats
        // 1.
        ex12Desc = getResources().getString(R.string.Desc_est_26);
        ex12Gif = ExerciseImages.stabilityImage26;
        ex12Video = StringConstants.stabilityVideo26;

        ex13Title = getResources().getString(R.string.est_27);
        ex13Desc = getResources().getString(R.string.Desc_est_27);
        ex13Gif = ExerciseImages.stabilityImage27;
        ex13Video = StringConstants.stabilityVideo27;

        ex14Title = getResources().getString(R.string.est_14);
        ex14Desc = getResources().getString(R.string.Desc_est_14);
        ex14Gif = ExerciseImages.stabilityImage14;
        ex14Video = StringConstants.stabilityVideo14;

        ex15Title = getResources().getString(R.string.est_69);
        ex15Desc = getResources().getString(R.string.Desc_est_69);
        ex15Gif = ExerciseImages.stabilityImage69;
        ex15Video = StringConstants.stabilityVideo69;

        // title
        TextView titulo01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01);
        // Each row's title view gets the string read from resources above, with row N taking exNN.
        titulo01.setText(ex01Title);
        TextView titulo02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02);
        titulo02.setText(ex02Title);
        TextView titulo03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03);
        titulo03.setText(ex03Title);
        TextView titulo04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04);
        titulo04.setText(ex04Title);
        TextView titulo05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05);
        titulo05.setText(ex05Title);
        TextView titulo06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06);
        titulo06.setText(ex06Title);
        TextView titulo07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07);
        titulo07.setText(ex07Title);
        TextView titulo08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08);
        titulo08.setText(ex08Title);
        TextView titulo09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09);
        titulo09.setText(ex09Title);
        TextView titulo10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10);
        titulo10.setText(ex10Title);
        TextView titulo11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11);
        titulo11.setText(ex11Title);
        TextView titulo12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12);
        titulo12.setText(ex12Title);
        TextView titulo13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13);
        titulo13.setText(ex13Title);
        TextView titulo14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14);
        titulo14.setText(ex14Title);
        TextView titulo15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15);
        titulo15.setText(ex15Title);

        // gif
        GifImageView exImage01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
        // Glide loads each GIF source asynchronously into its row, with the request tied to this
        // activity's lifecycle.
        Glide.with(this)
                .load(ex01Gif)
                .into(exImage01);
        GifImageView exImage02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
        Glide.with(this)
                .load(ex02Gif)
                .into(exImage02);
        GifImageView exImage03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
        Glide.with(this)
                .load(ex03Gif)
                .into(exImage03);
        GifImageView exImage04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
        Glide.with(this)
                .load(ex04Gif)
                .into(exImage04);
        GifImageView exImage05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
        Glide.with(this)
                .load(ex05Gif)
                .into(exImage05);
        GifImageView exImage06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
        Glide.with(this)
                .load(ex06Gif)
                .into(exImage06);
        GifImageView exImage07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
        Glide.with(this)
                .load(ex07Gif)
                .into(exImage07);
        GifImageView exImage08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
        Glide.with(this)
                .load(ex08Gif)
                .into(exImage08);
        GifImageView exImage09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
        Glide.with(this)
                .load(ex09Gif)
                .into(exImage09);
        GifImageView exImage10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
        Glide.with(this)
                .load(ex10Gif)
                .into(exImage10);
        GifImageView exImage11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
        Glide.with(this)
                .load(ex11Gif)
                .into(exImage11);
        GifImageView exImage12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
        Glide.with(this)
                .load(ex12Gif)
                .into(exImage12);
        GifImageView exImage13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
        Glide.with(this)
                .load(ex13Gif)
                .into(exImage13);
        GifImageView exImage14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
        Glide.with(this)
                .load(ex14Gif)
                .into(exImage14);
        GifImageView exImage15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
        Glide.with(this)
                .load(ex15Gif)
                .into(exImage15);

        // segundos de timer
        TextView secsCount1 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01);
        // Every row shows the same exerciseSecs value.
        secsCount1.setText(exerciseSecs);
        TextView secsCount2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02);
        secsCount2.setText(exerciseSecs);
        TextView secsCount3 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03);
        secsCount3.setText(exerciseSecs);
        TextView secsCount4 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04);
        secsCount4.setText(exerciseSecs);
        TextView secsCount5 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05);
        secsCount5.setText(exerciseSecs);
        TextView secsCount6 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06);
        secsCount6.setText(exerciseSecs);
        TextView secsCount7 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07);
        secsCount7.setText(exerciseSecs);
        TextView secsCount8 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs08);
        secsCount8.setText(exerciseSecs);
        TextView secsCount9 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs09);
        secsCount9.setText(exerciseSecs);
        TextView secsCount10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs10);
        secsCount10.setText(exerciseSecs);
        TextView secsCount11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs11);
        secsCount11.setText(exerciseSecs);
        TextView secsCount12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs12);
        secsCount12.setText(exerciseSecs);
        TextView secsCount13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs13);
        secsCount13.setText(exerciseSecs);
        TextView secsCount14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs14);
        secsCount14.setText(exerciseSecs);
        TextView secsCount15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15);
        secsCount15.setText(exerciseSecs);

        // Elementos en la interfaz de usuario
        LinearLayout exerciseLayout01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer01);
        // Each whole row layout serves as the tap target that opens that exercise's detail screen.
        LinearLayout exerciseLayout02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer02);
        LinearLayout exerciseLayout03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer03);
        LinearLayout exerciseLayout04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer04);
        LinearLayout exerciseLayout05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer05);
        LinearLayout exerciseLayout06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer06);
        LinearLayout exerciseLayout07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer07);
        LinearLayout exerciseLayout08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer08);
        LinearLayout exerciseLayout09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer09);
        LinearLayout exerciseLayout10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer10);
        LinearLayout exerciseLayout11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer11);
        LinearLayout exerciseLayout12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer12);
        LinearLayout exerciseLayout13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer13);
        LinearLayout exerciseLayout14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer14);
        LinearLayout exerciseLayout15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer15);


        // Agrega un OnClickListener al LinearLayout
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(nameRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{ex01Title, ex02Title, ex03Title, ex04Title, ex05Title, ex06Title, ex07Title, ex08Title, ex09Title, ex10Title, ex11Title, ex12Title, ex13Title, ex14Title, ex15Title},
                new String[]{ex01Desc, ex02Desc, ex03Desc, ex04Desc, ex05Desc, ex06Desc, ex07Desc, ex08Desc, ex09Desc, ex10Desc, ex11Desc, ex12Desc, ex13Desc, ex14Desc, ex15Desc},
                new String[]{ex01Gif, ex02Gif, ex03Gif, ex04Gif, ex05Gif, ex06Gif, ex07Gif, ex08Gif, ex09Gif, ex10Gif, ex11Gif, ex12Gif, ex13Gif, ex14Gif, ex15Gif},
                new String[]{ex01Video, ex02Video, ex03Video, ex04Video, ex05Video, ex06Video, ex07Video, ex08Video, ex09Video, ex10Video, ex11Video, ex12Video, ex13Video, ex14Video, ex15Video});
        // StretchRoutine has already received the four lists in row order, so index i in each
        // array is exercise i + 1, with the durations passed as text. This call adds the plan key
        // and the day number 23.
        StretchRoutine.planDay("EstPlan5", 23);
        // A row tap sets both flags, so a running countdown stops on its next tick and stays
        // stopped after returning until continue is pressed. The tap then opens DetailActCls with
        // the extras titulo, desc, gif and video taken from that row's fields.
        exerciseLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", ex01Title);
                intent.putExtra("desc", ex01Desc);
                intent.putExtra("gif", ex01Gif);
                intent.putExtra("video", ex01Video);

                startActivity(intent);
            }
        });
        // Rows 2 to 15 repeat row 1's handler, each with its own exNN fields.
        exerciseLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", ex02Title);
                intent.putExtra("desc", ex02Desc);
                intent.putExtra("gif", ex02Gif);
                intent.putExtra("video", ex02Video);

                startActivity(intent);
            }
        });
        exerciseLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex03Title);
                intent.putExtra("desc", ex03Desc);
                intent.putExtra("gif", ex03Gif);
                intent.putExtra("video", ex03Video);

                startActivity(intent);
            }
        });
        exerciseLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex04Title);
                intent.putExtra("desc", ex04Desc);
                intent.putExtra("gif", ex04Gif);
                intent.putExtra("video", ex04Video);

                startActivity(intent);
            }
        });
        exerciseLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex05Title);
                intent.putExtra("desc", ex05Desc);
                intent.putExtra("gif", ex05Gif);
                intent.putExtra("video", ex05Video);
                startActivity(intent);
            }
        });
        exerciseLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex06Title);
                intent.putExtra("desc", ex06Desc);
                intent.putExtra("gif", ex06Gif);
                intent.putExtra("video", ex06Video);
                startActivity(intent);
            }
        });
        exerciseLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex07Title);
                intent.putExtra("desc", ex07Desc);
                intent.putExtra("gif", ex07Gif);
                intent.putExtra("video", ex07Video);
                startActivity(intent);
            }
        });
        exerciseLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex08Title);
                intent.putExtra("desc", ex08Desc);
                intent.putExtra("gif", ex08Gif);
                intent.putExtra("video", ex08Video);
                startActivity(intent);
            }
        });
        exerciseLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex09Title);
                intent.putExtra("desc", ex09Desc);
                intent.putExtra("gif", ex09Gif);
                intent.putExtra("video", ex09Video);
                startActivity(intent);
            }
        });
        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);
            }
        });
        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);
                startActivity(intent);
            }
        });
        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex12Title);
                intent.putExtra("desc", ex12Desc);
                intent.putExtra("gif", ex12Gif);
                intent.putExtra("video", ex12Video);
                startActivity(intent);
            }
        });
        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex13Title);
                intent.putExtra("desc", ex13Desc);
                intent.putExtra("gif", ex13Gif);
                intent.putExtra("video", ex13Video);
                startActivity(intent);
            }
        });
        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex14Title);
                intent.putExtra("desc", ex14Desc);
                intent.putExtra("gif", ex14Gif);
                intent.putExtra("video", ex14Video);
                startActivity(intent);
            }
        });
        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving= true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);
                startActivity(intent);
            }
        });
        // cuenta atras
        progressBar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotating by 180 degrees mirrors the direction in which the bar fills and empties.
        progressBar.setRotation(180);
        timerLabel= findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);
        statusLabel = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer2);
        statusLabel.setText(R.string.start);
        speechHelper = new TextToSpeaker();
        // Initialised here, before any button can call startTimer, which speaks through this
        // helper.
        speechHelper.init(this);


        // botón para volver atrás (X)
        ImageView buttonClose = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as the back key: sets leaving, finishes, and opens Plan5Est.
                onBackPressed(); // Vuelve a Plan5Est
            }
        });

        // Menú
        ImageView buttonMenu = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's constructor builds and shows it; no flag is set, so the countdown
                // keeps running behind it.
                new MenuDialog(Dia23.this);
            }
        });

        // botón para editar la flecha
        ImageView buttonEditar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only suspended is set. The countdown stops on its next tick, and because the
                // flag is up, onPause does not arm a restart, so it stays stopped until continue
                // is pressed.
                suspended= true;
                /*
                To start the UserSettingsActivity.
                */
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are registered, which is still before any of them can run,
        // since clicks arrive only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // botón para info i
        ImageView buttonInfo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown as pause does, without the spoken message, and then shows
                // the info dialog.
                suspended = true;
                new InfoDialog(Dia23.this);
            }
        });

        // Botón para continuar
        ImageView buttonContinuar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue both starts the first run and resumes after any stop, always from
                // remainingMillis.
                startTimer();
            }
        });

        // Botón para parar
        ImageView buttonCronoPause = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        buttonCronoPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause message is spoken even if no countdown is running; the flag then stops
                // a running timer on its next tick.
                if (prefs.getBoolean("voz", true)) {
                    String toSay = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(toSay);
                }
                suspended = true;
            }
        });

        // Passes the launching intent to onNewIntent when the activity is first created, not only
        // on later deliveries.
        onNewIntent ( getIntent ( ) );
    }



    /**
     * Inner class, so it can read this activity's fields; the constructor builds, fills and shows
     * a bottom-aligned dialog, and no reference to it is kept.
     */
    public class InfoDialog
    {
        InfoDialog(Context context) {
            // Crear el dialogo y configurarlo
            Dialog dialog = new Dialog(context);
            // The no-title feature is requested before setContentView, which Android requires for
            // window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // no title for the dialog
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // transparente
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full-width window whose height wraps its content, with the slide style applied
            // through windowAnimations and gravity set to the bottom just below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM); // abajo de la pantalla

            // Usa la variable de clase TextView implementada para cambiar el número en tiempo de ejecución
            // Establece el número del día obtenido de tu variable en esta clase (Dia23)
            TextView textDiaView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDia);
            // dayNumber, exerciseSecs and restSecs are set as plain strings; the other fields are
            // resource ids resolved by setText.
            textDiaView.setText(dayNumber);
            TextView textPlanesView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textPlanes);
            textPlanesView.setText(planNameRes);
            TextView textRutinaView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            textRutinaView.setText(nameRes);
            TextView textDescView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            textDescView.setText(descRes);
            TextView textTimeExView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx);
            textTimeExView.setText(exerciseSecs);
            TextView textTimeRestView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest);
            textTimeRestView.setText(restSecs);
            TextView textCoachView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textCoach);
            textCoachView.setText(coachRes);
            // Button for OK
            Button btnOk = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    // Only dismisses the dialog; a countdown stopped by the info tap stays stopped
                    // until continue.
                    dialog.dismiss();
                }  });
            dialog.show();

        }
    }
    @Override
    public void onDestroy() {
        // Evitar fugas y liberar el AdView al cerrar la vista
        if (bannerAd != null) {
            // Releases the banner view currently held in the field, if one was created.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            // The banner is paused before super.onPause.
            bannerAd.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(suspended || leaving)) {
            // Only a countdown that is still running is cancelled and armed for restart; one
            // already stopped by a flag stays stopped across the pause.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from the saved remainingMillis, which clears both flags and speaks the
            // start message if "voz" is on.
            startTimer();
        }
        if (bannerAd != null) {
            // The banner is resumed after super.onResume, matching the pause order in onPause.
            bannerAd.resume();
        }
    }

}
