/*
 * Shows the pre-start screen of one HIIT routine: it picks exercise and rest seconds from the
 * workout level flags, fills ten exercise rows with titles, GIFs and seconds, and runs a
 * ten-second countdown that opens ActFrags when it finishes. onCreate wires every view, copies the
 * routine data into public static fields, and hides the banner for subscribers while still posting
 * loadAd, which sizes the ad through getAdSize. startCountdown drives the countdown, and the
 * shared flags suspended and exiting control it: the pause button, row taps, the info and edit
 * buttons and back navigation set them so the countdown stops ticking. onPause and onResume use
 * restartOnResume to cancel a running countdown and start it again from remainingMillis.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

// Clase para la pantalla de cuenta regresiva antes de la rutina HIIT
public class Act09HMix extends AppCompatActivity {
    /**
     * Store named Workout, read once in onCreate for the level1 to level3 flags that choose the
     * exercise and rest seconds.
     */
    SharedPreferences workoutPrefs;
    /**
     * Created and initialised in onCreate before any button can call startCountdown, which calls
     * speak on it without a null check.
     */
    private TextToSpeaker speaker = null;
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    /**
     * Set by the pause, info and edit buttons and by row taps; while true, the next tick cancels
     * the countdown and onFinish returns early. Only startCountdown clears it.
     */
    private boolean suspended = false;
    /**
     * Set on back navigation and row taps; it stops ticks and onFinish like suspended, and also
     * keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;
    /**
     * Length of the next countdown in ms; each active tick overwrites it, so a restarted countdown
     * continues from the last tick. For example, paused at 6300 ms, the next start runs 6300 ms
     * rather than 10000.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was still running, and consumed by
     * onResume.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Public static, so these values outlive this instance and stay readable from other classes
     * after finishAffinity; onCreate rewrites them on each creation.
     */
    public static String exerciseSeconds, restSeconds;
    public static int imageResId, titleResId, descResId, levelResId, coachResId;
    /**
     * Ten exercise slots; slot n fills the views numbered n, except slot 10, which fills the views
     * numbered 15.
     */
    public static String ex01Title, ex02Title, ex03Title, ex04Title, ex05Title, ex06Title, ex07Title, ex08Title,
            ex09Title, ex10Title;
    public static String ex01Desc, ex02Desc, ex03Desc, ex04Desc, ex05Desc, ex06Desc, ex07Desc, ex08Desc, ex09Desc,
            ex10Desc;
    public static String ex01Video, ex02Video, ex03Video, ex04Video, ex05Video, ex06Video, ex07Video, ex08Video,
            ex09Video, ex10Video;
    public static String ex01Gif, ex02Gif, ex03Gif, ex04Gif, ex05Gif, ex06Gif, ex07Gif, ex08Gif, ex09Gif, ex10Gif;

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Before layout, or while the container is GONE for subscribers, getWidth returns 0 and
        // the screen width is used instead.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }
        // Converts pixels to dp for the adaptive banner; for example, 1080 px at density 2.75
        // gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // The subscription keys are read from this store under the name as given, not from the
        // default preferences.
        SharedPreferences prefs = this.getSharedPreferences("MyPrf2023_1", 0);
        return prefs;
    }

    /** Load a banner ad. */
    private void loadAd() {
        // A new AdView is created on every call, and any earlier child of the container is removed
        // before the new one is added.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // getAdSize reads the container width, which is only real after layout; that is why
        // onCreate posts this call instead of running it directly.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void startCountdown() {
        // Clearing both flags is what lets a paused or suspended countdown run again; a flag left
        // true would make the first tick cancel it.
        suspended = false;
        exiting = false;

        // Cancelling first keeps repeated start taps, or an onResume restart, from leaving two
        // countdowns updating the same views.
        if (countdown != null) countdown.cancel();
        // Configurar y comenzar la cuenta regresiva
        countdown = new TickCountdown(remainingMillis, 100) { // Intervalo de actualización: 100
                                                                            // milisegundos
            @Override
            public void onTick(long millisUntilFinished) {
                // Actualizar el texto del temporizador con el tiempo restante en segundos
                if (!suspended && !exiting) {
                    // Actualizar el texto del temporizador con el tiempo restante en segundos
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The seconds use integer division, so 9950 ms shows 9. Progress is ms / 100,
                    // so 10000 ms maps to 100 and 4500 ms to 45 on the bar that onCreate rotates
                    // by 180 degrees.
                    timerLabel.setText("");

                    // Calcular el progreso actual
                    int progress = (int) (millisUntilFinished / 100);

                    // Establecer el progreso en el ProgressBar circular
                    progressBar.setProgress(progress);

                    // Saving the tick value lets the next startCountdown resume from here; since
                    // this runs only while neither flag is set, the stored value is the last one
                    // shown.
                    remainingMillis = millisUntilFinished;
                } else {
                    // The countdown stops itself on the first tick after either flag is set, which
                    // is how pause and the other buttons halt it without holding a reference.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Stops a countdown that reaches zero after pause, back or a row tap from
                // sounding, speaking or navigating.
                if (suspended || exiting) return;
                // Acciones cuando la cuenta regresiva finaliza
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The pito preference defaults to true, so the alert plays unless the user
                    // turned it off.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the title in slot 1, the routine's first exercise, as the workout
                    // begins.
                    String text = ex01Title;
                    speaker.speak(text);
                }
                // Restablecer el progreso del ProgressBar a 0 cuando el temporizador llegue a
                // cero
                progressBar.setProgress(0);
                // Iniciar la pantalla de la rutina (ActFrags)
                Intent intent = new Intent(Act09HMix.this, ActFrags.class);
                // ActFrags is the next screen whatever the sound and voice preferences are.
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Closes this activity and those below it with the same affinity, so back from
                // ActFrags does not return to this countdown.
                finishAffinity(); // Cerrar todas las activities en la pila
            }
        };

        // Iniciar la cuenta regresiva
        countdown.start();
        // Spoken right after start, so the voice prompt plays on every start, including a resume
        // after pause and an onResume restart.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text_ = getResources().getString(R.string.start2);
            speaker.speak(text_);
        }
    }

    /**
     * Reads a subscription flag from the named store; a missing key counts as false.
     */
    public boolean isPrefEnabled(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }

    /**
     * Same lookup as isPrefEnabled; onCreate uses both in its subscription test.
     */
    public boolean isPrefSet(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }

    // Método invocado al detectar el gesto de "Volver"
    @Override
    public void onBackPressed() {
        // Setting exiting before finish makes a running countdown cancel on its next tick and
        // keeps onFinish from launching ActFrags after the user has left.
        exiting = true;
        finish();
        // The tabs screen is started explicitly instead of relying on the back stack.
        startActivity(new Intent(Act09HMix.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialisation before the
        // posted loadAd runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = this.findViewById(R.id.ad_view_container);

        // Any one of the four flags counts as subscribed; each defaults to false when absent.
        boolean isSubscribed = isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        if (isSubscribed) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted so it runs after the container is laid out and getAdSize can read a real width.
        // It is posted even for subscribers, whose container stays GONE.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // MODE_PRIVATE here and mode 0 in getPrefs are the same private mode, but the two calls
        // open different stores.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Obtener valores almacenados en SharedPreferences para determinar el nivel de
        // entrenamiento
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        // Anexo para determinar el tiempo de ejecución y descanso
        if (level1) {
            levelResId = R.string.levelFacil;
            // Easier levels work for less time and rest longer; exercise plus rest is 90 seconds
            // at each of the three levels.
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2) {
            levelResId = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3) {
            levelResId = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // These routine-wide resources are also read by InfoDialog when the info button is tapped.
        imageResId = R.drawable.bandas_06;
        titleResId = R.string.hiit_09;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;

        ImageView imageView = findViewById(R.id.image);
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);
        TextView levelTextView = findViewById(R.id.level);

        imageView.setImageResource(imageResId);
        titleTextView.setText(titleResId);
        descTextView.setText(descResId);
        levelTextView.setText(levelResId);

        // Cargar valores a variables previamente declaradas
        ex01Title = getResources().getString(R.string.z33);
        ex01Desc = getResources().getString(R.string.Desc_z33);
        ex01Gif = ExerciseImages.exerciseImage33;
        ex01Video = StringConstants.exerciseVideo33;

        ex02Title = getResources().getString(R.string.z39);
        ex02Desc = getResources().getString(R.string.Desc_z39);
        ex02Gif = ExerciseImages.exerciseImage39;
        ex02Video = StringConstants.exerciseVideo39;

        ex03Title = getResources().getString(R.string.z49);
        ex03Desc = getResources().getString(R.string.Desc_z49);
        ex03Gif = ExerciseImages.exerciseImage49;
        ex03Video = StringConstants.exerciseVideo49;

        ex04Title = getResources().getString(R.string.z15);
        ex04Desc = getResources().getString(R.string.Desc_z15);
        ex04Gif = ExerciseImages.exerciseImage15;
        ex04Video = StringConstants.exerciseVideo15;

        ex05Title = getResources().getString(R.string.z78);
        ex05Desc = getResources().getString(R.string.Desc_z78);
        ex05Gif = ExerciseImages.exerciseImage78;
        ex05Video = StringConstants.exerciseVideo78;

        ex06Title = getResources().getString(R.string.bandas_04);
        ex06Desc = getResources().getString(R.string.bandas_04);
        ex06Gif = ExerciseImages.resistanceBandImage04;
        ex06Video = StringConstants.resistanceBandVideo04;

        ex07Title = getResources().getString(R.string.bandas_28);
        ex07Desc = getResources().getString(R.string.bandas_28);
        ex07Gif = ExerciseImages.resistanceBandImage28;
        ex07Video = StringConstants.resistanceBandVideo28;

        ex08Title = getResources().getString(R.string.bandas_29);
        ex08Desc = getResources().getString(R.string.bandas_29);
        ex08Gif = ExerciseImages.resistanceBandImage29;
        ex08Video = StringConstants.resistanceBandVideo29;

        ex09Title = getResources().getString(R.string.bandas_31);
        ex09Desc = getResources().getString(R.string.bandas_31);
        ex09Gif = ExerciseImages.resistanceBandImage31;
        ex09Video = StringConstants.resistanceBandVideo31;

        ex10Title = getResources().getString(R.string.bandas_04);
        ex10Desc = getResources().getString(R.string.bandas_04);
        ex10Gif = ExerciseImages.resistanceBandImage04;
        ex10Video = StringConstants.resistanceBandVideo04;
        // Asignación de valores a vistas desde variables
        ((TextView) findViewById(R.id.text01)).setText(ex01Title);
        ((TextView) findViewById(R.id.text02)).setText(ex02Title);
        ((TextView) findViewById(R.id.text03)).setText(ex03Title);
        ((TextView) findViewById(R.id.text04)).setText(ex04Title);
        ((TextView) findViewById(R.id.text05)).setText(ex05Title);
        ((TextView) findViewById(R.id.text06)).setText(ex06Title);
        ((TextView) findViewById(R.id.text07)).setText(ex07Title);
        ((TextView) findViewById(R.id.text08)).setText(ex08Title);
        ((TextView) findViewById(R.id.text09)).setText(ex09Title);
        ((TextView) findViewById(R.id.text15)).setText(ex10Title);

        // Glide loads each slot's GIF source into its GifImageView; slot 10 goes to gif15.
        GifImageView gifEjercicio01 = findViewById(R.id.gif01);
        Glide.with(this).load(ex01Gif).into(gifEjercicio01);
        GifImageView gifEjercicio02 = findViewById(R.id.gif02);
        Glide.with(this).load(ex02Gif).into(gifEjercicio02);
        GifImageView gifEjercicio03 = findViewById(R.id.gif03);
        Glide.with(this).load(ex03Gif).into(gifEjercicio03);
        GifImageView gifEjercicio04 = findViewById(R.id.gif04);
        Glide.with(this).load(ex04Gif).into(gifEjercicio04);
        GifImageView gifEjercicio05 = findViewById(R.id.gif05);
        Glide.with(this).load(ex05Gif).into(gifEjercicio05);
        GifImageView gifEjercicio06 = findViewById(R.id.gif06);
        Glide.with(this).load(ex06Gif).into(gifEjercicio06);
        GifImageView gifEjercicio07 = findViewById(R.id.gif07);
        Glide.with(this).load(ex07Gif).into(gifEjercicio07);
        GifImageView gifEjercicio08 = findViewById(R.id.gif08);
        Glide.with(this).load(ex08Gif).into(gifEjercicio08);
        GifImageView gifEjercicio09 = findViewById(R.id.gif09);
        Glide.with(this).load(ex09Gif).into(gifEjercicio09);
        GifImageView gifEjercicio15 = findViewById(R.id.gif15);
        Glide.with(this).load(ex10Gif).into(gifEjercicio15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Each row opens DetailActCls for its own slot, passing titulo, desc, gif and video extras
        // taken from the static fields.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags halts the countdown and keeps onPause from queuing a restart,
                // so the user returns to a stopped timer and must tap start.
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex01Title);
                intent.putExtra("desc", ex01Desc);
                intent.putExtra("gif", ex01Gif);
                intent.putExtra("video", ex01Video);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex02Title);
                intent.putExtra("desc", ex02Desc);
                intent.putExtra("gif", ex02Gif);
                intent.putExtra("video", ex02Video);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex03Title);
                intent.putExtra("desc", ex03Desc);
                intent.putExtra("gif", ex03Gif);
                intent.putExtra("video", ex03Video);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex04Title);
                intent.putExtra("desc", ex04Desc);
                intent.putExtra("gif", ex04Gif);
                intent.putExtra("video", ex04Video);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex05Title);
                intent.putExtra("desc", ex05Desc);
                intent.putExtra("gif", ex05Gif);
                intent.putExtra("video", ex05Video);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex06Title);
                intent.putExtra("desc", ex06Desc);
                intent.putExtra("gif", ex06Gif);
                intent.putExtra("video", ex06Video);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex07Title);
                intent.putExtra("desc", ex07Desc);
                intent.putExtra("gif", ex07Gif);
                intent.putExtra("video", ex07Video);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex08Title);
                intent.putExtra("desc", ex08Desc);
                intent.putExtra("gif", ex08Gif);
                intent.putExtra("video", ex08Video);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex09Title);
                intent.putExtra("desc", ex09Desc);
                intent.putExtra("gif", ex09Gif);
                intent.putExtra("video", ex09Video);
                startActivity(intent);
            }
        });

        // The row numbered 15 carries slot 10's data, like the text and GIF views above.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Set the entire suspension flag
                exiting = true;
                Intent intent = new Intent(Act09HMix.this,
                        DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);
            }
        });

        // Encontrar el ProgressBar circular en el layout
        progressBar = findViewById(R.id.progressBar);

        // Rotar el ProgressBar 180 grados
        progressBar.setRotation(180);
        // Obtener las referencias a los TextView para el temporizador y el texto
        timerText = findViewById(R.id.timer);
        // timerLabel shows the start text until the first tick clears it.
        timerLabel = findViewById(R.id.timer2);
        // Establecer el texto inicial para el temporizador
        timerLabel.setText(R.string.start);

        // Inicializar el objeto TextToSpeaker
        speaker = new TextToSpeaker();
        // The speaker is initialised with this activity as context; startCountdown and the pause
        // button call speak on it.
        speaker.init(this);

        // Configurar el clic para el botón de cerrar (buttonClose)
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses the back handling, so it also sets exiting and opens HiitActTabs.
                onBackPressed();
            }
        });

        // Inicializar el botón de menú y configurar su OnClickListener para mostrar el
        // menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instance is not kept; only its construction with this activity runs.
                MenuDialog menu = new MenuDialog(Act09HMix.this);
            }
        });

        // Inicializar el botón de editar y configurar su OnClickListener para abrir
        // los ajustes del usuario
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only suspended is set, yet onPause still skips the restart because it checks
                // either flag, so on return the timer stays stopped until start is tapped.
                suspended = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Cargar las preferencias predeterminadas
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Act09HMix.this);

        // Inicializar el botón de información y configurar su OnClickListener para
        // mostrar el diálogo de información
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                // Info sets suspended, so the countdown stops and is not restarted when the dialog
                // closes.
                InfoDialog info = new InfoDialog(Act09HMix.this);
            }
        });

        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts from remainingMillis; on the first tap that is the full 10000
                // ms, giving a ten-second countdown.
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text_ = getResources().getString(R.string.sn_pause);
                    speaker.speak(text_);
                }
                // The voice prompt plays even if no countdown is running; the flag stops a running
                // countdown at its next tick.
                suspended = true;
            }
        });
        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handling.
        onNewIntent(getIntent());
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner's resources before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || exiting)) {
            // Cancelling here, rather than only setting a flag, keeps the countdown from finishing
            // and launching ActFrags while the screen is in the background.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears the flags and continues from the saved remainingMillis,
            // speaking the start prompt again if voice is on.
            startCountdown();
        }

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Creating an InfoDialog shows it at once from the constructor, and callers keep no reference.
     * It reads the static routine fields, so onCreate must have set them first.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background with full width, bottom gravity and the
            // DialogAnimation style makes the dialog_info layout slide in as a bottom sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textViewRutina = dialog.findViewById(R.id.textRutina);
            textViewRutina.setText(titleResId);
            TextView textViewDesc = dialog.findViewById(R.id.textDesc);
            textViewDesc.setText(descResId);
            TextView textViewExercise = dialog.findViewById(R.id.textTimeEx);
            // The exercise and rest seconds are the strings picked from the level flags in
            // onCreate.
            textViewExercise.setText(exerciseSeconds);
            TextView textViewRest = dialog.findViewById(R.id.textTimeRest);
            textViewRest.setText(restSeconds);
            Button cancel = dialog.findViewById(R.id.buttonOk);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Only closes the dialog; the countdown that the info button stopped stays
                    // stopped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
