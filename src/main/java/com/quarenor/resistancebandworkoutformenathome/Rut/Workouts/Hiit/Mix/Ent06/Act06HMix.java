/*
 * Shows a preview of one HIIT routine and runs a short start countdown that leads into the workout
 * screen. onCreate reads the chosen level, fills the public static title, description, image,
 * video and timing fields for ten exercise slots, puts them on screen and wires each row to a
 * detail screen. The start button runs startCountdown, which ticks every 100 ms, keeps the time
 * left in remainingMillis and, when it reaches zero, plays the enabled alerts and opens ActFrags.
 * The isNavigating and isExiting flags make a running countdown cancel itself on its next tick.
 * onPause and onResume use restartOnResume so that leaving the app pauses the countdown and coming
 * back resumes it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06;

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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act06HMix extends AppCompatActivity {
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView statusText;
    /**
     * Created and initialised in onCreate; startCountdown, its onFinish and the pause button call
     * speak on it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by row taps, the settings and info buttons and pause; while true the countdown cancels
     * itself on its next tick and onFinish does nothing; startCountdown clears it.
     */
    private boolean isNavigating = false;
    /**
     * Set by back and row taps, with the same effect on the countdown as isNavigating; also
     * cleared by startCountdown.
     */
    private boolean isExiting = false;
    /**
     * Default shared preferences, assigned in onCreate; only the "pito" and "voz" keys are read,
     * both defaulting to true.
     */
    private SharedPreferences preferences;
    /**
     * Time left in ms, starting at 10 s. Each tick overwrites it, so a new countdown continues
     * from where the last one stopped, not from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Replaced by a new instance on each startCountdown, never restarted.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was not stopped by this screen's own
     * navigation; consumed by onResume.
     */
    private boolean restartOnResume = false;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Private "Workout" preference file holding the level1, level2 and level3 flags.
     */
    SharedPreferences workoutPreferences;
    /**
     * Public statics filled in onCreate; InfoDialog reads titleResId and descResId from here.
     */
    public static int levelResId, imageResId, titleResId, descResId,coachResId ;
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title,
            exercise07Title, exercise08Title, exercise09Title, exercise15Title;

    public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc,
            exercise07Desc, exercise08Desc, exercise09Desc, exercise15Desc;

    public static String exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif,
            exercise07Gif, exercise08Gif, exercise09Gif, exercise15Gif;

    /**
     * Kept as strings so they can go straight into TextView.setText as text; the int overload
     * would be taken as a resource id. Set from the level in onCreate.
     */
    public static String exerciseSeconds, restSeconds;

    public static String exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video,
            exercise07Video, exercise08Video, exercise09Video, exercise15Video;

    /**
     * Converts the container width from pixels to dp for the adaptive banner, e.g. 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // Tamaño del banner según el ancho en dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file where the subscription flags are looked up; a missing key reads as
     * false in both callers.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Builds a fresh AdView on each call and puts it in adContainer. It must run after layout so
     * computeAdSize sees the real container width, which is why onCreate calls it through
     * adContainer.post.
     */
    private void loadBannerAd() {
        // Crear el adView
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears any earlier banner so repeated calls do not stack views in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Establecer el tamaño del anuncio basado en el ancho del contenedor
        AdSize adSize = computeAdSize();
        // The size is set before loadAd, as the ads SDK needs a size before a request is made.
        adView.setAdSize(adSize);


        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Starts, or resumes, the countdown from remainingMillis. Resetting both flags first is what
     * lets the start button work again after a pause, a detail screen or the settings screen
     * stopped the previous countdown.
     */
    private void startCountdown() {
        isNavigating = false;
        isExiting = false;

        // Cancelling the old timer keeps two countdowns from ticking at once and both launching
        // ActFrags.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Flags are only polled here, so a stop takes effect within one 100 ms tick;
                // remainingMillis keeps the value from the previous tick.
                if (isNavigating || isExiting) {
                    cancel();
                } else {
                    // Seconds are truncated, so 9,950 ms shows "9". Progress is counted in 100 ms
                    // units, so 7,350 ms gives 73.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // If the screen is being left, the workout screen must not open.
                if (isNavigating || isExiting) return;
                // Aquí puedes manejar lo que sucede cuando el temporizador llega a 0
                if (preferences.getBoolean("pito", true)) {
                    // La preferencia 'pito' es true, entonces reproduce el sonido
                    AlertSound.playAlert(getApplicationContext());
                }

                // Announces the first exercise slot's title, which is the first exercise of the
                // routine.
                if (preferences.getBoolean("voz", true)) {
                    // La preferencia 'voz' es true, entonces utiliza el texto a voz
                    String textToSpeak = exercise01Title;
                    speaker.speak(textToSpeak);
                }

                // Empties the bar, then opens ActFrags without a transition animation.
                // finishAffinity closes this activity and those below it in the task, so back from
                // ActFrags does not return here.
                progressBar.setProgress(0);

                // Crear el Intent
                Intent intent = new Intent(Act06HMix.this,ActFrags.class);

                // Iniciar la nueva actividad
                startActivity(intent);

                // Deshabilitar la animación de transición
                overridePendingTransition(0, 0);

                // Limpiar la pila de actividades
                finishAffinity();

            }
        };
        countdown.start();




        // Spoken right after the timer starts, so the phrase plays on every start, including the
        // automatic restart from onResume.
        if (preferences.getBoolean("voz", true)) {
            // La preferencia 'voz' es true, entonces utiliza el texto a voz
            String textToSpeak = getResources().getString(R.string.start2);
            speaker.speak(textToSpeak);
        }

    }
    /**
     * Reads a boolean from the subscription preference file; absent keys count as false.
     */
    public boolean isPrefTrue(String prefKey) {
        SharedPreferences preferences = getAppPreferences();
        return preferences.getBoolean(prefKey, false);
    }
    /**
     * Same lookup as isPrefTrue, used with the plan flags in onCreate.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences preferences = getAppPreferences();
        return preferences.getBoolean(key, false);
    }
    /**
     * Setting isExiting makes a running countdown cancel itself on its next tick and keeps onPause
     * from scheduling a restart. The activity is then closed and the HIIT tabs screen opened.
     */
    @Override
    public void onBackPressed() {
        isExiting = true;
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }




    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Fixed portrait layout, so the activity is not recreated by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation result is ignored; the banner request is made later, after layout.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Configurar los ID de los dispositivos de prueba
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Test device ids have to be set before any ad request is built in loadBannerAd.
        MobileAds.setRequestConfiguration(configuration);

        // Inicializar el contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);

        // Any of the four subscription flags set to true hides the ad container; otherwise it is
        // shown.
        if(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            findViewById(R.id.ad_view_container).setVisibility(View.GONE);
        }else {
            findViewById(R.id.ad_view_container).setVisibility(View.VISIBLE);
        }
        // Cargar el anuncio después de que la vista se haya creado
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Deferred with post until the container has been measured, so computeAdSize gets
                // a non-zero width.
                loadBannerAd();
            }
        });
        // Level flags are read from here, each defaulting to false.
        workoutPreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Cargar los niveles guardados
        boolean isLevel1Checked = workoutPreferences.getBoolean("level1", false);
        boolean isLevel2Checked = workoutPreferences.getBoolean("level2", false);
        boolean isLevel3Checked = workoutPreferences.getBoolean("level3", false);

        // Asignar valor según el nivel seleccionado
        if (isLevel1Checked) {
            // Flags are tested in the order 1, 2, 3, so the first one set wins; with none set, the
            // static fields keep their previous values. Each level's work and rest seconds add up
            // to 90: 35+55, 45+45, 55+35.
            levelResId = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (isLevel2Checked) {
            levelResId = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (isLevel3Checked) {
            levelResId = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // Stored in statics so InfoDialog can show the routine title and description.
        imageResId = R.drawable.hiit_06;
        titleResId = R.string.hiit_06;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // Ten slots, numbered 01 to 09 and 15, each get a title, description, image and video
        // value; the view ids below use the same suffixes. For the band exercises the title and
        // description come from the same string resource.
        exercise01Title = getResources().getString(R.string.z11);
        exercise01Desc = getResources().getString(R.string.Desc_z11);
        exercise01Gif = ExerciseImages.exerciseImage11;
        exercise01Video = StringConstants.exerciseVideo11;

        exercise02Title = getResources().getString(R.string.z17);
        exercise02Desc = getResources().getString(R.string.Desc_z17);
        exercise02Gif = ExerciseImages.exerciseImage17;
        exercise02Video = StringConstants.exerciseVideo17;

        exercise03Title = getResources().getString(R.string.z21);
        exercise03Desc = getResources().getString(R.string.Desc_z21);
        exercise03Gif = ExerciseImages.exerciseImage21;
        exercise03Video = StringConstants.exerciseVideo21;

        exercise04Title = getResources().getString(R.string.z23);
        exercise04Desc = getResources().getString(R.string.Desc_z23);
        exercise04Gif = ExerciseImages.exerciseImage23;
        exercise04Video = StringConstants.exerciseVideo23;

        exercise05Title = getResources().getString(R.string.z37);
        exercise05Desc = getResources().getString(R.string.Desc_z37);
        exercise05Gif = ExerciseImages.exerciseImage37;
        exercise05Video = StringConstants.exerciseVideo37;

        exercise06Title = getResources().getString(R.string.bandas_16);
        exercise06Desc = getResources().getString(R.string.bandas_16);
        exercise06Gif = ExerciseImages.resistanceBandImage16;
        exercise06Video = StringConstants.resistanceBandVideo16;

        exercise07Title = getResources().getString(R.string.bandas_03);
        exercise07Desc = getResources().getString(R.string.bandas_03);
        exercise07Gif = ExerciseImages.resistanceBandImage03;
        exercise07Video = StringConstants.resistanceBandVideo03;

        exercise08Title = getResources().getString(R.string.bandas_03);
        exercise08Desc = getResources().getString(R.string.bandas_03);
        exercise08Gif = ExerciseImages.resistanceBandImage03;
        exercise08Video = StringConstants.resistanceBandVideo03;

        exercise09Title = getResources().getString(R.string.bandas_17);
        exercise09Desc = getResources().getString(R.string.bandas_17);
        exercise09Gif = ExerciseImages.resistanceBandImage17;
        exercise09Video = StringConstants.resistanceBandVideo17;

        exercise15Title = getResources().getString(R.string.bandas_16);
        exercise15Desc = getResources().getString(R.string.bandas_16);
        exercise15Gif = ExerciseImages.resistanceBandImage16;
        exercise15Video = StringConstants.resistanceBandVideo16;

        ((TextView) findViewById(R.id.text01)).setText(exercise01Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise02Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise03Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise04Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise05Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise06Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise07Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise08Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise09Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each image load to this activity's lifecycle, and the image
        // arrives asynchronously.
        Glide.with(this).load(exercise01Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gif09);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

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

        // Both flags are set so a running countdown stops on its next tick and onPause does not
        // schedule a restart. After coming back, the countdown stays stopped until start is
        // pressed, then resumes from remainingMillis. The extras are sent under the keys "titulo",
        // "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 02.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 03.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 04.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 05.
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 06.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 07.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 08.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 09.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });

        // Same behaviour as the first row, for slot 15.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isExiting = true;
                // Inicia la nueva actividad
                Intent intent = new Intent(Act06HMix.this, DetailActCls.class);
                // Agrega los datos como extras al Intent
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so its filled part is drawn from the opposite end.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // This text stays until the first tick clears it.
        statusText.setText(R.string.start);
        speaker = new TextToSpeaker();
        speaker.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Closing goes through onBackPressed, so it stops the countdown and navigates in the same
        // way as the back key.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed(); // Llama al metodo onBackPressed cuando se hace clic en el botón
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Constructing the dialog with this activity opens the menu. The flags are not
               // touched, so a running countdown keeps going.
               MenuDialog dialog = new MenuDialog(Act06HMix.this );
            }
        });


        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isNavigating is set, which is enough to stop the countdown and to keep
                // onPause from scheduling a restart.
                isNavigating = true;
                // Inicia la actividad de configuraciones cuando se hace clic en el botón
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });
        // Assigned before any click or countdown callback can run, since those only fire after
        // onCreate returns.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens inside this window, so the activity is not paused. The
                // countdown stops on its next tick and stays stopped until start is pressed.
                isNavigating = true;
                // Crear y mostrar el Dialog cuando se hace clic en el botón
                InfoDialog infoDialog = new InfoDialog(Act06HMix.this);

            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing start during a running countdown replaces it with a new one from the
                // current remainingMillis, and the start phrase is spoken again.
                startCountdown();
            }
        });
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speaks the pause phrase when voice is on, then sets isNavigating, so the timer
                // cancels within 100 ms and remainingMillis holds the last tick's value.
                if (preferences.getBoolean("voz", true)) {
                    // La preferencia 'voz' es true, entonces utiliza el texto a voz
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                isNavigating = true;
            }
        });



        onNewIntent(getIntent());

    }




    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused with the activity, and resumed in onResume.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isNavigating || isExiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes from remainingMillis. For example, if the app was left with 6,400 ms to go, a
        // new 6,400 ms countdown starts and the start phrase plays again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class whose constructor builds and shows the routine info dialog straight away;
     * callers only need to construct it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key dismisses the dialog.
            dialog.setCancelable(true);
            // The window background is transparent, so only the rounded layout content is visible,
            // not the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width and only as tall as its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The entry and exit animation comes from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            // The OK button only dismisses the dialog. The countdown, already stopped by the info
            // button, stays stopped.
            Button buttonCancel = dialog.findViewById(R.id.buttonOk);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of construction, once every text field has been filled in.
            dialog.show();
        }
    }


}
