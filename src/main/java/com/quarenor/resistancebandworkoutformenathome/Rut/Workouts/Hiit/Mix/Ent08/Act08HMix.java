/*
 * Shows one HIIT routine's preview screen: it picks exercise and rest seconds from the saved
 * difficulty level, fills ten exercise rows with titles, animated images and durations, and shows
 * or hides a banner ad based on stored subscription flags. A ten-second preparation countdown
 * starts only when the continue button is pressed. Each 100 ms tick updates the seconds text and
 * progress bar and saves the time left in remainingMillis, so pause and continue pick up where it
 * stopped; when it ends, an optional beep and the spoken first exercise title come before a jump
 * to ActFrags. The suppressTimer and leavingScreen flags are shared by the buttons, the timer
 * callbacks and onPause/onResume: setting either one stops the countdown at its next tick and
 * tells onPause not to schedule a restart.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act08HMix extends AppCompatActivity {

    /**
     * These public static ids and strings are written in onCreate and read by InfoDialog; being
     * static, they keep the last routine's values after this instance is gone until the next
     * onCreate overwrites them.
     */
    public static int titleRes,imageRes,descRes,coachRes;
    public static int levelRes;
    /**
     * Ten exercise slots, numbered 01 to 09 and 15; each has a title, description, image address
     * and video value that onCreate fills and that the matching row's click handler passes to
     * DetailActCls.
     */
    public static String title01,desc01,title02,desc02,title03,desc03,title04,desc04,title05,desc05;
    public static String title06,desc06,title07,desc07,title08,desc08,title09,desc09,title15,desc15;
    public static String gif01Url,gif02Url,gif03Url,gif04Url,gif05Url;
    public static String gif06Url,gif07Url,gif08Url,gif09Url,gif15Url;
    public static String video01Url,video02Url,video03Url,video04Url,video05Url;
    public static String video06Url,video07Url,video08Url,video09Url,video15Url;
    /**
     * Kept as strings because they go straight into TextViews; they are assigned only when one of
     * the three level flags is set, otherwise they keep whatever the static fields already held.
     */
    public static String exerciseSeconds,restSeconds;
    private TextToSpeaker speechHelper = null; // Variable de la Clase TextToSpeech
    private TextView timerText,statusText;
    private ProgressBar progressBar;
    /**
     * Set by pause, info, settings and every exercise row; cleared only by startCountdown.
     */
    private boolean suppressTimer = false; // Bandera para controlar el temporizador
    /**
     * Set by back and by every exercise row; cleared only by startCountdown.
     */
    private boolean leavingScreen = false; // Bandera para detener el temporizador al salir de la actividad
    /**
     * Overwritten on every tick, so it holds the time left when the countdown stops; nothing in
     * this class sets it back to 10,000, so each restart continues from the saved value.
     */
    private long remainingMillis=10000; //Tiempo preparacion
    private TickCountdown countdown;
    /**
     * Set only in onPause when a running countdown was cut off, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Holds the "pito" and "voz" switches; it is assigned late in onCreate but only read from
     * callbacks that run after onCreate returns.
     */
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container width from pixels to dp for the adaptive banner: a 1,080 px container
     * at density 2.75 gives (int) 392.7 = 392 dp, used for a banner anchored to the current
     * orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout, or while the container is GONE and never laid out, its width is 0, so the
        // full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int)(adWidthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private store holding the purchase flags; both isPrefEnabled helpers read from it.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces any earlier child of the container with a fresh AdView, sizes it for the current
     * width and sends one request; it needs the container measured, which is why onCreate posts
     * it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Shared by first start, continue after pause and restart from onResume; the new countdown
     * always begins at the current remainingMillis with 100 ms ticks.
     */
    private void startCountdown() {
        // Both flags must be cleared first, or the new countdown would cancel itself on its very
        // first tick.
        suppressTimer = false;
        leavingScreen = false;

        // Cancelling the earlier countdown keeps two taps from running two timers that both write
        // remainingMillis and both fire onFinish.
        if (countdown != null) countdown.cancel();
        // Iniciar el temporizador con el remainingMillis
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Detener el countdown si estamos en cualquier otra pantalla o si el temporizador fue cancelado
                if (suppressTimer || leavingScreen) { cancel(); return; }

                // Integer division truncates: 7,350 ms shows "7" and sets progress 73, while the
                // full 10,000 ms maps to progress 100.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clearing the status text on each tick removes the start message that onCreate
                // put there.
                statusText.setText("");
                progressBar.setProgress((int) (millisUntilFinished / 100)); // Actualiza el progreso
                // Guarda el tiempo restante en la variable global
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped through the flags must not play the alert or navigate, even
                // if the finish arrives just after a button press.
                if (suppressTimer || leavingScreen) return;
                // Acción final del temporizador
                if (defaultPrefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }
                if (defaultPrefs.getBoolean("voz", true)) { speechHelper.speak(title01); }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act08HMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, so back from ActFrags does not return to this
                // preview.
                finishAffinity();
            }
        };
        countdown.start();

        // Reproducir mensaje de inicio para voz
        if (defaultPrefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            speechHelper.speak(message);
        }
    }

    /**
     * Both helpers read the same store with a default of false, so a key that was never written
     * counts as off.
     */
    public boolean isPrefEnabled(String key) { SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(key, false); }
    public boolean isPrefEnabledAlt(String keyAlt) { SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(keyAlt, false); }

    /**
     * Does not call super; it sets leavingScreen so a running countdown cancels itself on its next
     * tick instead of finishing and opening ActFrags after this screen has gone, then opens
     * HiitActTabs.
     */
    @Override
    public void onBackPressed() {
        leavingScreen = true; // Indicar que se está saliendo de la pantalla
        finish(); // Finaliza la actividad actual
        startActivity(new Intent(this, HiitActTabs.class)); // Redirige a HiitActTabs
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is fixed to portrait, so rotation never recreates the activity mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialization before the banner
        // request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) { }});
        // Registers the listed device ids as test devices for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Verificar si hay una suscripción o la versión completa
        if ((isPrefEnabledAlt(SubsActivity.PREF_SUB_MONTHLY)) || (isPrefEnabledAlt(SubsActivity.PREF_SUB_YEARLY)) || (isPrefEnabledAlt(SubsActivity.PREF_SUB_LIFETIME)) || (isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.GONE);  // Ocultar si alguna está habilitada
        } else { adContainer.setVisibility(View.VISIBLE);  }  // Mostrar si ninguna está habilitada
        // Posting runs loadBannerAd after the container's first layout pass, so computeAdSize can
        // read its real width.
        adContainer.post(new Runnable() {@Override public void run() {loadBannerAd();}});
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Obtener las preferencias guardadas
        boolean[] level1 = new boolean[] {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = new boolean[] {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = new boolean[] {workoutPrefs.getBoolean("level3", false)};
        // Establecer valores según las preferencias de nivel
        if (level1[0]) {
            levelRes = R.string.levelFacil; exerciseSeconds = "35"; restSeconds = "55";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio; exerciseSeconds = "45"; restSeconds = "45";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil; exerciseSeconds = "55"; restSeconds = "35";
        }

        // The header image, title, description and coach text are fixed for this routine, whatever
        // the level.
        imageRes = R.drawable.bandas_03;
        titleRes = R.string.hiit_08;
        descRes  = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        // Inicializar las vistas
        ImageView imageView = findViewById(R.id.image);
        TextView textView = findViewById(R.id.titulo);
        TextView descView = findViewById(R.id.desc);
        TextView levelView = findViewById(R.id.level);

        // Asignar valores a las vistas
        imageView.setImageResource(imageRes);
        textView.setText(titleRes);
        descView.setText(descRes);
        levelView.setText(levelRes);

        // Slots 01, 03 and 05 repeat one band exercise and slots 02 and 04 another; for these the
        // description is the same string as the title.
        title01 = getResources().getString(R.string.bandas_15);
        desc01  = getResources().getString(R.string.bandas_15);
        gif01Url = ExerciseImages.resistanceBandImage15;
        video01Url = StringConstants.BANDAS_15;
        title02 = getResources().getString(R.string.bandas_23);
        desc02  = getResources().getString(R.string.bandas_23);
        gif02Url = ExerciseImages.resistanceBandImage23;
        video02Url = StringConstants.BANDAS_23;
        title03 = getResources().getString(R.string.bandas_15);
        desc03  = getResources().getString(R.string.bandas_15);
        gif03Url = ExerciseImages.resistanceBandImage15;
        video03Url = StringConstants.BANDAS_15;
        title04 = getResources().getString(R.string.bandas_23);
        desc04  = getResources().getString(R.string.bandas_23);
        gif04Url = ExerciseImages.resistanceBandImage23;
        video04Url = StringConstants.BANDAS_23;
        title05 = getResources().getString(R.string.bandas_15);
        desc05  = getResources().getString(R.string.bandas_15);
        gif05Url = ExerciseImages.resistanceBandImage15;
        video05Url = StringConstants.BANDAS_15;
        // Slots 06 to 09 and 15 each have their own title and separate description string.
        title06 = getResources().getString(R.string.z90);
        desc06  = getResources().getString(R.string.Desc_z90);
        gif06Url = ExerciseImages.exerciseImage90;
        video06Url = StringConstants.Z90;
        title07 = getResources().getString(R.string.z46);
        desc07  = getResources().getString(R.string.Desc_z46);
        gif07Url = ExerciseImages.exerciseImage46;
        video07Url = StringConstants.Z46;
        title08 = getResources().getString(R.string.z47);
        desc08  = getResources().getString(R.string.Desc_z47);
        gif08Url = ExerciseImages.exerciseImage47;
        video08Url = StringConstants.Z47;
        title09 = getResources().getString(R.string.z70);
        desc09  = getResources().getString(R.string.Desc_z70);
        gif09Url = ExerciseImages.exerciseImage70;
        video09Url = StringConstants.Z70;
        title15 = getResources().getString(R.string.z78);
        desc15  = getResources().getString(R.string.Desc_z78);
        gif15Url = ExerciseImages.exerciseImage78;
        video15Url = StringConstants.Z78;

        TextView text01 = findViewById(R.id.text01);
        TextView text02 = findViewById(R.id.text02);
        TextView text03 = findViewById(R.id.text03);
        TextView text04 = findViewById(R.id.text04);
        TextView text05 = findViewById(R.id.text05);
        TextView text06 = findViewById(R.id.text06);
        TextView text07 = findViewById(R.id.text07);
        TextView text08 = findViewById(R.id.text08);
        TextView text09 = findViewById(R.id.text09);
        TextView text15 = findViewById(R.id.text15);
        // Rellenar los TextViews con los textos correspondientes
        text01.setText(title01);
        text02.setText(title02);
        text03.setText(title03);
        text04.setText(title04);
        text05.setText(title05);
        text06.setText(title06);
        text07.setText(title07);
        text08.setText(title08);
        text09.setText(title09);
        text15.setText(title15);
        // Inicializar los ImageViews (GIFs)
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif01Url).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02Url).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03Url).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04Url).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05Url).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06Url).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07Url).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08Url).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09Url).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15Url).into(gif15);
        // Pasar los reps del Entrenamiento a los ejercicios
        TextView secs01 = findViewById(R.id.secs01);
        TextView secs02 = findViewById(R.id.secs02);
        TextView secs03 = findViewById(R.id.secs03);
        TextView secs04 = findViewById(R.id.secs04);
        TextView secs05 = findViewById(R.id.secs05);
        TextView secs06 = findViewById(R.id.secs06);
        TextView secs07 = findViewById(R.id.secs07);
        TextView secs08 = findViewById(R.id.secs08);
        TextView secs09 = findViewById(R.id.secs09);
        TextView secs15 = findViewById(R.id.secs15);
        // Asignar los valores correspondientes
        secs01.setText(exerciseSeconds);
        secs02.setText(exerciseSeconds);
        secs03.setText(exerciseSeconds);
        secs04.setText(exerciseSeconds);
        secs05.setText(exerciseSeconds);
        secs06.setText(exerciseSeconds);
        secs07.setText(exerciseSeconds);
        secs08.setText(exerciseSeconds);
        secs09.setText(exerciseSeconds);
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
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row stops the countdown by setting both flags, then opens DetailActCls with its
        // slot's four values under "titulo", "desc", "gif" and "video"; because onPause then sees
        // the flags, the countdown does not restart on return and needs the continue button.
        layoutEjer01.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title01);
            intent.putExtra("desc", desc01);
            intent.putExtra("gif", gif01Url);
            intent.putExtra("video", video01Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer02.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title02);
            intent.putExtra("desc", desc02);
            intent.putExtra("gif", gif02Url);
            intent.putExtra("video", video02Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer03.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title03);
            intent.putExtra("desc", desc03);
            intent.putExtra("gif", gif03Url);
            intent.putExtra("video", video03Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer04.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title04);
            intent.putExtra("desc", desc04);
            intent.putExtra("gif", gif04Url);
            intent.putExtra("video", video04Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer05.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {  suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title05);
            intent.putExtra("desc", desc05);
            intent.putExtra("gif", gif05Url);
            intent.putExtra("video", video05Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer06.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title06);
            intent.putExtra("desc", desc06);
            intent.putExtra("gif", gif06Url);
            intent.putExtra("video", video06Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer07.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title07);
            intent.putExtra("desc", desc07);
            intent.putExtra("gif", gif07Url);
            intent.putExtra("video", video07Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer08.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title08);
            intent.putExtra("desc", desc08);
            intent.putExtra("gif", gif08Url);
            intent.putExtra("video", video08Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer09.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title09);
            intent.putExtra("desc", desc09);
            intent.putExtra("gif", gif09Url);
            intent.putExtra("video", video09Url);
            // Iniciar la actividad
            startActivity(intent); }  });
        layoutEjer15.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { suppressTimer = true;
            leavingScreen = true;
            Intent intent = new Intent(Act08HMix.this, DetailActCls.class);
            intent.putExtra("titulo", title15);
            intent.putExtra("desc", desc15);
            intent.putExtra("gif", gif15Url);
            intent.putExtra("video", video15Url);
            // Iniciar la actividad
            startActivity(intent); }  });

        progressBar = findViewById(R.id.progressBar);
        // Rotated by 180 degrees, the bar empties from the opposite side as progress falls from
        // 100 to 0.
        progressBar.setRotation(180f); // Invertir la dirección del progreso
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // This text stays until the first tick clears it.
        statusText.setText(R.string.start);

        // Inicializar el texto a voz
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // Llamar al método que vuelve a la actividad anterior
            onBackPressed();  }  });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // Muestra el menú al hacer clic en el botón
            new MenuDialog(Act08HMix.this);  }  });
        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // Only suppressTimer is set; on return the countdown stays stopped at remainingMillis
            // until continue is pressed.
            suppressTimer = true;
            Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
            startActivity(intent); // Abre la actividad de configuración
        }  });
        // Obtener referencia al botón
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        // Configurar acción de clic
        btnInfo.setOnClickListener(view -> {
            // Opening the info dialog stops the countdown, and dismissing it does not restart it.
            suppressTimer = true;
            // Abrir el cuadro de diálogo de información
            new InfoDialog(Act08HMix.this);  });

        // Botones para controlar el temporizador
        ImageView continuarButton = findViewById(R.id.continuar);
        // First start and resume after pause both go through startCountdown, which continues from
        // remainingMillis.
        continuarButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // Iniciar el temporizador
            startCountdown();  }  });
        ImageView pausaButton = findViewById(R.id.pausa);
        // The voice message plays at once, but the countdown stops only at its next tick, up to
        // 100 ms later, and remainingMillis keeps that tick's value.
        pausaButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            if (defaultPrefs.getBoolean("voz", true)) {
                String message = getResources().getString(R.string.sn_pause);
                speechHelper.speak(message); } suppressTimer = true; }  });
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows the dialog inside its constructor, so creating one is enough; the routine
     * title, description, exercise seconds and rest seconds come from the static fields set in
     * onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable, the dialog also closes on back or an outside tap, not only through
            // OK.
            dialog.setCancelable(true);
            // Configuración del fondo transparente
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Cargar el layout personalizado
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height are set after setContentView so the size applies to
            // the loaded layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Configurar animación y posición
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom, with the DialogAnimation style used for its show and hide
            // animations.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Inicializar las vistas del cuadro de diálogo
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);

            // Asignar valores dinámicos a las vistas
            textRutina.setText(titleRes);
            textDesc.setText(descRes);
            textTimeEx.setText(exerciseSeconds);
            textTimeRest.setText(restSeconds);

            // Configurar el botón para cerrar el cuadro de diálogo
            buttonOk.setOnClickListener(view -> dialog.dismiss());
            // Mostrar el cuadro de diálogo
            dialog.show();
        }
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still valid.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner pauses with the activity and resumes in onResume.
        if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suppressTimer || leavingScreen)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so one pause yields one restart, which continues
        // from the remainingMillis saved at the last tick.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) { adView.resume(); }
    }
}
