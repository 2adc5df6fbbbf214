/*
 * Runs one workout screen: onCreate fills static fields with eight exercise entries, shows them as
 * tappable rows, and wires the pause, continue, info, settings, menu and close buttons. A
 * countdown is driven by startCountdown and stopped through the interrupted and leaving flags,
 * which onTick and onFinish check on every callback. remainingMillis carries the time left between
 * runs, so a resume continues from the last tick. When the countdown ends it can beep and speak
 * the first exercise title, then opens ActFrags and closes this task's activities. A banner ad is
 * built once the ad container is laid out, and the container is hidden when a subscription flag is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * The static fields below are per class, not per instance: they keep whatever the last onCreate
 * wrote, and InfoDialog reads titleRes, descRes, exerciseSeconds and restSeconds from them.
 */
public class Act07TMix extends AppCompatActivity {
    // Inicia Quarotia
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    /**
     * Resource ids for the header image, title and description; 0 until onCreate assigns them.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * Display strings only: they fill the seconds labels and the info dialog, while the countdown
     * length comes from remainingMillis.
     */
    public static String exerciseSeconds, restSeconds;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8;

    private ProgressBar progressBar;
    private TextView timerText, statusText;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, settings, info and row taps; startCountdown clears it.
     */
    private boolean interrupted = false;
    private boolean leaving = false; // true si vamos a otra actividad

    // Para pausar y reanudar
    private long remainingMillis = 10000;
    /**
     * Only one instance is kept; startCountdown cancels it before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed by the next onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Default app preferences holding the "pito" and "voz" switches, separate from the private
     * file read by getPrefs.
     */
    private android.content.SharedPreferences prefs;


    // ==== INICIAN LAS ADS ====
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Works out an adaptive banner size in dp from the container width, falling back to the full
     * screen width if the container has not been measured yet.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means no layout pass has run yet; the screen width keeps the banner from
        // being requested at zero width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, e.g. 1080 px at density 2.625 gives 411 dp; the cast truncates
        // any fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Crea un banner y lo agrega en área de anuncios.
    private void loadBannerAd() {
        // Each call creates a fresh AdView and replaces the field, so only the newest banner is
        // paused, resumed and destroyed by the lifecycle methods.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Quitar banners previos si hubiera
        adContainer.removeAllViews();
        // The view is attached before the size is set and the ad is loaded; any earlier banner was
        // removed just above.
        adContainer.addView(adView);

        // Cargar el anuncio
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    // ==== FINALIZA LAS ADS ====


    private SharedPreferences getPrefs() {
        // Private preferences file that holds the subscription flags read by isSubscriptionFlagSet
        // and isPrefEnabled.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Starts or resumes the countdown from remainingMillis and clears both stop flags, so it
     * serves as both the first start and the resume after a pause.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;
        // Cancelling first stops a second tap on Continue from leaving an older timer ticking next
        // to the new one.
        if (countdown != null) countdown.cancel();
        // Built from remainingMillis rather than a fixed length, so after a pause at 6400 ms the
        // new run starts from 6400.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing is never immediate: the flags are checked here and in onFinish, so a
                // pause, a row tap or Back stops the timer on its next tick. Any path that leaves
                // this screen must set one of the flags, or onFinish can still open ActFrags later.
                if (interrupted || leaving) {
                    cancel();
                } else {

                    // Integer division truncates: 4500 ms shows 4, and any value under 1000 ms
                    // shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Actualiza el tiempo en segundos
                    statusText.setText(""); // Sin texto durante el ejercicio
                    // Scale of one step per 100 ms, so 10000 ms gives 100 and 4500 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick so a later startCountdown resumes from here; it is never
                    // reset to the full length, so after a finish it keeps the last tick's value.
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A countdown that reaches its end just after a pause or exit must not beep, speak
                // or navigate.
                if (interrupted || leaving) return;
                // Both switches default to true when the key has never been saved, so sound and
                // voice are on for a fresh install.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Always announces the first exercise title, whichever exercise was on screen.
                    String text = exerciseTitle1;
                    speaker.speak(text);
                }
                progressBar.setProgress(0);

                Intent intent = new Intent(Act07TMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Sin animación
                // Closes this activity and those below it in the task, so Back from ActFrags
                // cannot return to this screen.
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken right after the timer starts, on both a first start and a
        // resume.
        if (prefs.getBoolean("voz", true)) {
            String text2 = getResources().getString(R.string.start2);
            speaker.speak(text2);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finish lets a pending tick cancel the timer and keeps onFinish
        // from opening ActFrags; onPause also sees the flag and schedules no restart.
        leaving = true;
        finish();
        // Back always goes to QuarotiaActTabs, whatever screen opened this one.
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    /**
     * Reads a boolean from the private file, false when the key is absent.
     */
    public boolean isSubscriptionFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isSubscriptionFlagSet against the same file and default; onCreate uses it for
     * the active flag.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation does not recreate the activity and restart the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        // Inicia ADVIEW
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty and the banner load does not wait for it; loading
        // relies on the SDK to queue requests made before setup ends.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The test device list applies to every later ad request in the process, not only to this
        // screen.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);


        // Any one of the three plan flags or the active flag hides the ad area; with none set it
        // is shown.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container defers the load until the view is attached and usually laid
        // out, which lets buildAdSize read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // Termina ADVIEW



        //Configuracion Quarotia
        //region Ini Quarotia

        imageRes  = R.drawable.clases_06;
        // Assigned before InfoDialog can open, since that dialog reads these resources.
        titleRes  = R.string.quarotia_07;
        descRes    = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView imagenClase = findViewById(R.id.image);
        TextView titulo = findViewById(R.id.titulo);
        TextView desc = findViewById(R.id.desc);

        imagenClase.setImageResource(imageRes);
        titulo.setText(titleRes);
        desc.setText(descRes);

        // Every row shows the same exercise seconds, and the info dialog shows both values.
        exerciseSeconds = "20";
        restSeconds   = "10";

        // Exercises 1 to 4 all use the z15 entry; 5 to 8 all use bandas_12, whose title string is
        // also used as their description.
        exerciseTitle1 = getResources().getString(R.string.z15);
        exerciseDesc1  = getResources().getString(R.string.Desc_z15);
        exerciseGif1   = ExerciseImages.exerciseImage15;
        exerciseVideo1 = StringConstants.exerciseVideo15;

        exerciseTitle2 = getResources().getString(R.string.z15);
        exerciseDesc2  = getResources().getString(R.string.Desc_z15);
        exerciseGif2   = ExerciseImages.exerciseImage15;
        exerciseVideo2 = StringConstants.exerciseVideo15;

        exerciseTitle3 = getResources().getString(R.string.z15);
        exerciseDesc3  = getResources().getString(R.string.Desc_z15);
        exerciseGif3   = ExerciseImages.exerciseImage15;
        exerciseVideo3 = StringConstants.exerciseVideo15;

        exerciseTitle4 = getResources().getString(R.string.z15);
        exerciseDesc4  = getResources().getString(R.string.Desc_z15);
        exerciseGif4   = ExerciseImages.exerciseImage15;
        exerciseVideo4 = StringConstants.exerciseVideo15;

        exerciseTitle5 = getResources().getString(R.string.bandas_12);
        exerciseDesc5 = getResources().getString(R.string.bandas_12);
        exerciseGif5   = ExerciseImages.resistanceBandImage12;
        exerciseVideo5 = StringConstants.resistanceBandVideo12;

        exerciseTitle6 = getResources().getString(R.string.bandas_12);
        exerciseDesc6 = getResources().getString(R.string.bandas_12);
        exerciseGif6   = ExerciseImages.resistanceBandImage12;
        exerciseVideo6 = StringConstants.resistanceBandVideo12;

        exerciseTitle7 = getResources().getString(R.string.bandas_12);
        exerciseDesc7 = getResources().getString(R.string.bandas_12);
        exerciseGif7   = ExerciseImages.resistanceBandImage12;
        exerciseVideo7 = StringConstants.resistanceBandVideo12;

        exerciseTitle8 = getResources().getString(R.string.bandas_12);
        exerciseDesc8 = getResources().getString(R.string.bandas_12);
        exerciseGif8   = ExerciseImages.resistanceBandImage12;
        exerciseVideo8 = StringConstants.resistanceBandVideo12;

        TextView text01 = findViewById(R.id.text01);
        TextView text02 = findViewById(R.id.text02);
        TextView text03 = findViewById(R.id.text03);
        TextView text04 = findViewById(R.id.text04);
        TextView text05 = findViewById(R.id.text05);
        TextView text06 = findViewById(R.id.text06);
        TextView text07 = findViewById(R.id.text07);
        // The eighth exercise is wired to views with the suffix 15, not 08; text15, gif15, secs15
        // and layoutEjer15 all belong to exercise 8.
        TextView text15 = findViewById(R.id.text15);

        text01.setText(exerciseTitle1);
        text02.setText(exerciseTitle2);
        text03.setText(exerciseTitle3);
        text04.setText(exerciseTitle4);
        text05.setText(exerciseTitle5);
        text06.setText(exerciseTitle6);
        text07.setText(exerciseTitle7);
        text15.setText(exerciseTitle8);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each exercise's gif value into its row view, and the load is tied to this
        // activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        TextView secs01 = findViewById(R.id.secs01);
        TextView secs02 = findViewById(R.id.secs02);
        TextView secs03 = findViewById(R.id.secs03);
        TextView secs04 = findViewById(R.id.secs04);
        TextView secs05 = findViewById(R.id.secs05);
        TextView secs06 = findViewById(R.id.secs06);
        TextView secs07 = findViewById(R.id.secs07);
        TextView secs15 = findViewById(R.id.secs15);

        secs01.setText(exerciseSeconds);
        secs02.setText(exerciseSeconds);
        secs03.setText(exerciseSeconds);
        secs04.setText(exerciseSeconds);
        secs05.setText(exerciseSeconds);
        secs06.setText(exerciseSeconds);
        secs07.setText(exerciseSeconds);
        secs15.setText(exerciseSeconds);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // A row tap stops the timer by setting both flags and opens DetailActCls with the title,
        // description, gif and video under the keys "titulo", "desc", "gif" and "video". Because
        // leaving is set, onPause schedules no restart, so on return the user must tap Continue.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle1;
                String textDesc   =     exerciseDesc1;
                String imageEx    =     exerciseGif1;
                String videoEx    =     exerciseVideo1;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });

        // Same as the first row, with exercise 2's values.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle2;
                String textDesc   =     exerciseDesc2;
                String imageEx    =     exerciseGif2;
                String videoEx    =     exerciseVideo2;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });
        // Same as the first row, with exercise 3's values.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle3;
                String textDesc   =     exerciseDesc3;
                String imageEx    =     exerciseGif3;
                String videoEx    =     exerciseVideo3;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });
        // Same as the first row, with exercise 4's values.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle4;
                String textDesc   =     exerciseDesc4;
                String imageEx    =     exerciseGif4;
                String videoEx    =     exerciseVideo4;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });
        // Same as the first row, with exercise 5's values.
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle5;
                String textDesc   =     exerciseDesc5;
                String imageEx    =     exerciseGif5;
                String videoEx    =     exerciseVideo5;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });
        // Same as the first row, with exercise 6's values.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle6;
                String textDesc   =     exerciseDesc6;
                String imageEx    =     exerciseGif6;
                String videoEx    =     exerciseVideo6;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });
        // Same as the first row, with exercise 7's values.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle7;
                String textDesc   =     exerciseDesc7;
                String imageEx    =     exerciseGif7;
                String videoEx    =     exerciseVideo7;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });

        // Same as the first row, using the eighth exercise's fields behind the views with the
        // suffix 15.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador y lo abandonamos
                interrupted = true;
                leaving = true;
                String textEx     =     exerciseTitle8;
                String textDesc   =     exerciseDesc8;
                String imageEx    =     exerciseGif8;
                String videoEx    =     exerciseVideo8;

                Intent intent = new Intent(Act07TMix.this, DetailActCls.class);
                intent.putExtra("titulo", textEx);
                intent.putExtra("desc", textDesc);
                intent.putExtra("gif", imageEx);
                intent.putExtra("video", videoEx);
                startActivity(intent);
            }
        });
        //endregion

        //Finaliza Configuracion Quarotia


        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar's fill direction on screen; the progress values
        // set in onTick are unchanged.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start text stays until the first tick clears statusText.
        statusText.setText(R.string.start); // Muestra "Start" al inicio

        // Set up before any button can call speak; startCountdown, onFinish and the pause handler
        // all rely on it being non-null.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // Botón para cerrar la actividad
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so closing also sets leaving and opens
                // QuarotiaActTabs.
                onBackPressed(); // Cierra la actividad actual
            }
        });

        // Botón de menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing the dialog is the whole action here; no reference is kept and the
                // timer is not paused.
                new MenuDialog(Act07TMix.this);
            }
        });

        // Boton de Ajustes
        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador
                interrupted = true;

                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Muestra las preferencias de igual manera para todas las activities
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Botón de información del ejercicio
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausamos el contador
                interrupted = true;
                // Pauses the timer before showing routine details; closing the dialog does not
                // resume it.
                new InfoDialog(Act07TMix.this);
            }
        });

        ImageView Continuar = findViewById(R.id.continuar);
        Continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from remainingMillis, which onTick last saved, and clears the pause
                // flags.
                startCountdown(); // Sigue tiempo restante cuando estaba pausado
            }
        });

        ImageView Pausa = findViewById(R.id.pausa);
        Pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken only when voice is enabled, with the same default of
                // true used elsewhere.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // The countdown stops on its next tick, not at once; remainingMillis keeps the
                // last tick's value for Continue.
                interrupted = true; // Detener temporalmente
            }
        });

        // Passes the launch intent through onNewIntent once setup is done.
        onNewIntent(getIntent());
    }


    // ==== ADS CALLBACKS ====
    // Call the destroy() method of the ad when the activity is destroyed.

    @Override
    public void onDestroy() {
        // Releases the latest banner; adView stays null if the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused even when its container is hidden.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            // Marks that the user did not ask for this stop, so onResume restarts from
            // remainingMillis.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting so a later resume cannot start the timer twice.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // ---- Inicia Quarotia ----

    public class InfoDialog {
        /**
         * Builds a bottom-aligned, full-width dialog with a transparent window background that
         * shows the routine title, description and the exercise and rest seconds from the static
         * fields. It can be cancelled, and OK dismisses it; neither path restarts the countdown.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Requesting no title must happen before setContentView, which is why it comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Applied after setContentView so the window spans the screen width and fits its
            // content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Texto de nombre de rutina
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are resource ids, so setText resolves them as string resources.
            textRutina.setText(titleRes);
            // Texto descriptivo de la rutina
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            // Texto que muestra el tiempo de ejercicio
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            // Texto que muestra el tiempo de descanso
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
