/*
 * Screen for one resistance-band HIIT routine. It shows the routine's image, title, level and ten
 * exercise rows, runs a short start countdown, and then opens ActFrags while closing its own task
 * affinity. onCreate picks the exercise and rest seconds from the "Workout" level flags, fills
 * public static fields that InfoDialog and the row click handlers read, and wires every button.
 * The countdown is stopped by two flags, paused and leaving, which the timer callbacks check on
 * each call instead of the timer being stopped directly; millisRemaining carries progress across
 * restarts. A bottom adaptive banner is built after layout and hidden when any subscription flag
 * is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act02HEq extends AppCompatActivity {

    /**
     * Recreated on every loadBannerAd call and null until the posted load runs, which is why
     * onResume, onPause and onDestroy check it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * The "Workout" file, read once in onCreate for the level1..level3 flags; separate from prefs,
     * which holds "voz" and "pito", and from getPrefs, which holds the subscription flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Static, so when no level flag matches in onCreate these keep whatever value was last stored
     * in them.
     */
    public static String timeExercise, timeRest;
    /**
     * Resource ids, not text; levelRes is assigned only when one of the level flags is true, and
     * InfoDialog reads titleRes and descRes.
     */
    public static int imageRes, titleRes, descRes, levelRes, coachRes;
    private ProgressBar progressBar;
    private TextView timerText, statusText;
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info and edit buttons and by row taps; when true, onTick cancels the timer
     * on its next call and onFinish does nothing, so a pause takes effect within about one 100 ms
     * step.
     */
    private boolean paused = false;
    /**
     * Has the same effect on the timer as paused, but is set when the screen is being left through
     * back or a row tap; either flag being true also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Starts at 10 000 ms; onTick overwrites it with the last remaining time, so the next
     * startCountdown continues from there instead of from ten seconds.
     */
    private long millisRemaining = (long)(10*1000);
    private SharedPreferences prefs;

    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;
    /**
     * Replaced on each startCountdown after the previous one is cancelled, so at most one timer
     * created here is running.
     */
    private TickCountdown counter;
    /**
     * Set only by onPause when an unpaused countdown was running, and cleared by onResume before
     * it restarts the timer.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container's pixel width to dp for the adaptive banner size: 1080 px at density
     * 2.625 gives 411 dp, with the int cast truncating the fraction.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private file holding the subscription flags read by isPrefTrue and isPrefEnabled; each call
     * looks it up again rather than caching it.
     */
    private SharedPreferences getPrefs() {
       return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
     }

    /**
     * Builds a fresh AdView on each call; clearing the container first keeps repeated calls from
     * stacking banners. The size is taken from the container's width, so it depends on the
     * container having been laid out, which the post in onCreate arranges.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Vaciamos el contenedor y lo agregamos de nuevo
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculamos tamaño dinámico
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // Configurar y cargar anuncio
        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Replaces the default back handling without calling super: leaving makes a running countdown
     * cancel itself on its next tick and keeps onFinish from opening ActFrags, then this screen
     * closes and HiitActTabs opens as a new activity.
     */
    @Override
    public void onBackPressed() {
        // 1. Detener el countdown si está activo
        leaving = true;

        // 2. Cerrar esta actividad
        Act02HEq.this.finish();

        // 3. Volver a la actividad destino
        startActivity(new Intent(Act02HEq.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Bloquear en modo vertical
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the banner load does not wait on it and is scheduled
        // separately by the post below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Marks the listed id as a test device for every later ad request the SDK makes in this
        // process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription keys being true hides the banner; both helpers default
        // to false, so with no stored data the banner is shown.
        if (
                isPrefTrue(SubsActivity.PREF_SUB_MONTHLY)
                        || isPrefTrue(SubsActivity.PREF_SUB_YEARLY)
                        || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME)
                        || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargar anuncio cuando el contenedor ya tiene ancho
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Flags are tested in the order level1, level2, level3, so level1 wins if more than one is
        // true; if none is true, timeExercise, timeRest and levelRes are left as they were.
        boolean[] levelFacil = {workoutPrefs.getBoolean("level1", false)};
        boolean[] levelMedio = {workoutPrefs.getBoolean("level2", false)};
        boolean[] levelDificil = {workoutPrefs.getBoolean("level3", false)};

        if (levelFacil[0]) {
            // Seconds are kept as strings because they are only put into TextViews here and in
            // InfoDialog; each level trades exercise time against rest time (35+55, 45+45, 55+35),
            // and every pair sums to 90.
            timeExercise = "35";
            timeRest = "55";
            levelRes = R.string.levelFacil;
        } else if (levelMedio[0]) {
            timeExercise = "45";
            timeRest = "45";
            levelRes = R.string.levelMedio;
        } else if (levelDificil[0]) {
            timeExercise = "55";
            timeRest = "35";
            levelRes = R.string.levelDificil;
        }

        imageRes = R.drawable.bandas_03;
        titleRes = R.string.hiit_02;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;


        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Asignar los valores de exerciseTitle

        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        gifUrl1 = ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;

        exerciseTitle2 = getResources().getString(R.string.bandas_02);
        exerciseDesc2 = getResources().getString(R.string.bandas_02);
        gifUrl2 = ExerciseImages.resistanceBandImage02;
        exerciseVideo2 = StringConstants.resistanceBandVideo02;

        exerciseTitle3 = getResources().getString(R.string.bandas_03);
        exerciseDesc3 = getResources().getString(R.string.bandas_03);
        gifUrl3 = ExerciseImages.resistanceBandImage03;
        exerciseVideo3 = StringConstants.resistanceBandVideo03;

        exerciseTitle4 = getResources().getString(R.string.bandas_04);
        exerciseDesc4 = getResources().getString(R.string.bandas_04);
        gifUrl4 = ExerciseImages.resistanceBandImage04;
        exerciseVideo4 = StringConstants.resistanceBandVideo04;

        exerciseTitle5 = getResources().getString(R.string.bandas_05);
        exerciseDesc5 = getResources().getString(R.string.bandas_05);
        gifUrl5 = ExerciseImages.resistanceBandImage05;
        exerciseVideo5 = StringConstants.resistanceBandVideo05;

        exerciseTitle6 = getResources().getString(R.string.bandas_06);
        exerciseDesc6 = getResources().getString(R.string.bandas_06);
        gifUrl6 = ExerciseImages.resistanceBandImage06;
        exerciseVideo6 = StringConstants.resistanceBandVideo06;

        exerciseTitle7 = getResources().getString(R.string.bandas_07);
        exerciseDesc7 = getResources().getString(R.string.bandas_07);
        gifUrl7 = ExerciseImages.resistanceBandImage07;
        exerciseVideo7 = StringConstants.resistanceBandVideo07;

        exerciseTitle8 = getResources().getString(R.string.bandas_08);
        exerciseDesc8 = getResources().getString(R.string.bandas_08);
        gifUrl8 = ExerciseImages.resistanceBandImage08;
        exerciseVideo8 = StringConstants.resistanceBandVideo08;

        exerciseTitle9 = getResources().getString(R.string.bandas_09);
        exerciseDesc9 = getResources().getString(R.string.bandas_09);
        gifUrl9 = ExerciseImages.resistanceBandImage09;
        exerciseVideo9 = StringConstants.resistanceBandVideo09;

        exerciseTitle10 = getResources().getString(R.string.bandas_10);
        exerciseDesc10 = getResources().getString(R.string.bandas_10);
        gifUrl10 = ExerciseImages.resistanceBandImage10;
        exerciseVideo10 = StringConstants.resistanceBandVideo10;

        // Actualizar TextViews con los valores de exerciseTitle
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

        // The tenth exercise uses the views whose ids end in 15 (text15, gif15, secs15,
        // layoutEjer15) rather than 10.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle10);

        // Cargar gifs

        GifImageView cargarGif01 = findViewById(R.id.gif01);
        // Glide loads each gif source into its GifImageView asynchronously; with(this) ties the
        // request to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl1)
                .into(cargarGif01);

        GifImageView cargarGif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl2)
                .into(cargarGif02);

        GifImageView cargarGif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl3)
                .into(cargarGif03);

        GifImageView cargarGif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl4)
                .into(cargarGif04);

        GifImageView cargarGif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl5)
                .into(cargarGif05);

        GifImageView cargarGif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl6)
                .into(cargarGif06);

        GifImageView cargarGif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl7)
                .into(cargarGif07);

        GifImageView cargarGif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl8)
                .into(cargarGif08);

        GifImageView cargarGif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl9)
                .into(cargarGif09);

        GifImageView cargarGif10 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl10)
                .into(cargarGif10);

        // Segundos

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time, the one chosen for the level above.
        secs01.setText(timeExercise);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(timeExercise);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(timeExercise);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(timeExercise);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(timeExercise);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(timeExercise);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(timeExercise);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(timeExercise);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(timeExercise);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(timeExercise);

        final LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjercicio08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjercicio09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer15);

        // Row taps set both flags so a running countdown stops on its next tick and onPause does
        // not schedule a restart; on return the countdown stays stopped until Continue is tapped,
        // then resumes from millisRemaining. The row's four values go under the keys "titulo",
        // "desc", "gif" and "video".
        layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });

        layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });

        layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        layoutEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });

        layoutEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });


        // Follows the same pattern as the other rows, using the tenth set of statics.
        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act02HEq.this, DetailActCls.class);

                // Utilizar los valores asignados en el intent
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        // Rotating the bar by 180 degrees makes it fill from the opposite side, so it shrinks in
        // that direction as progress falls during the countdown.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);
        // Created once and shared by the pause button and startCountdown; every call to speak here
        // is guarded by the "voz" preference.
        tts = new TextToSpeaker();
        tts.init(Act02HEq.this);

        ImageView atras = findViewById(R.id.buttonClose);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menuHamburgesa = findViewById(R.id.buttonMenu);
        menuHamburgesa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler does not set paused, so a running countdown keeps going while the
                // menu is opened.
                new MenuDialog(Act02HEq.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, which is enough to keep onPause from flagging a restart, so
                // the countdown stays stopped on return; timeExercise and timeRest are read only
                // in onCreate and do not change when this screen comes back.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners that read it are attached but before any of them can fire,
        // since clicks are delivered only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // InfoDialog builds and shows its dialog inside its constructor, so the new object
                // itself is not kept.
                new InfoDialog(Act02HEq.this);
            }
        });

        ImageView contin = findViewById(R.id.continuar);
        contin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from millisRemaining, so after a pause it picks up where the last tick
                // left off; tapping while a timer is already running cancels it and starts a new
                // one.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "voz" defaults to true, so speech is on unless the user turned it off; setting
                // paused does not cancel the timer here, onTick does that on its next call.
                if(prefs.getBoolean("voz",true)){
                    String pause = getResources().getString(R.string.sn_pause);
                    tts.speak(pause);
                }
                paused = true;
            }
        });

        // This class has no onNewIntent override, so the launch intent goes to the inherited
        // implementation.
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags first, since a stale true would make the new timer cancel itself on its
     * first tick; then runs TickCountdown from millisRemaining with a 100 ms step and announces
     * the start when "voz" is on.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        if (counter != null) counter.cancel();
        counter = new TickCountdown(millisRemaining, 100) {

            @Override
            public void onFinish() {
                // A pause or exit that happened after the last tick still stops the hand-off to
                // ActFrags here.
                if (paused || leaving) return;

                if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext());}

                // Announces the first exercise's title just before ActFrags opens.
                if (prefs.getBoolean("voz", true)) { String TitleExercise = exerciseTitle1; tts.speak(TitleExercise); }
                progressBar.setProgress(0);

                Intent intent = new Intent(Act02HEq.this, ActFrags.class);
                Act02HEq.this.startActivity(intent);
                // Passing 0 and 0 disables the transition animation; finishAffinity then closes
                // this activity and the others of its affinity, so back from ActFrags does not
                // return here.
                overridePendingTransition(0, 0);
                // Cierra esta actividad y las de su misma afinidad
                finishAffinity();
            }

            @Override
            public void onTick(long milisegundosRestantes) {

                // Condición para cancelar el conteo si el usuario salió o está pausado
                if (paused || leaving) {
                    // Cancelling from inside the callback is the only way a pause stops this
                    // timer; nothing else cancels it except startCountdown and onPause.
                    this.cancel();
                    return;
                }

                // Integer division truncates, so 9 950 ms shows "9" and any time under 1 000 ms
                // shows "0".
                timerText.setText(String.valueOf(milisegundosRestantes / 1000));
                statusText.setText("");
                // Progress is counted in tenths of a second: 9 950 ms gives 99 and the full 10 000
                // ms gives 100.
                int progress = (int) (milisegundosRestantes / 100);
                progressBar.setProgress(progress);
                // Saved on every tick, so a later startCountdown resumes at most one 100 ms step
                // behind where this one stopped.
                millisRemaining = milisegundosRestantes;
            }
        };
        counter.start();
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            tts.speak(start);
        }
    }

    /**
     * Reads the key from getPrefs with a default of false, exactly as isPrefTrue does, so the two
     * can be used interchangeably.
     */
    public boolean isPrefEnabled(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    public boolean isPrefTrue(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Inner class so it can read this activity's statics and resources; all of the work happens in
     * the constructor, which shows the dialog before returning.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back dismisses it; paused stays true after dismissal, so the
            // countdown remains stopped until Continue is tapped.
            dialog.setCancelable(true);
            // The transparent window background leaves only the dialog_info layout visible; the
            // window then fills the width, wraps its height, sits at the bottom and uses the
            // DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Shows the routine's resources and the level's seconds that onCreate chose.
            TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(titleRes);

            TextView description = dialog.findViewById(R.id.textDesc);
            description.setText(descRes);

            TextView ejercicio = dialog.findViewById(R.id.textTimeEx);
            ejercicio.setText(timeExercise);

            TextView descanso = dialog.findViewById(R.id.textTimeRest);
            descanso.setText(timeRest);

            Button back = dialog.findViewById(R.id.buttonOk);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        // Restarts only when onPause stopped an unpaused countdown; the new timer continues from
        // millisRemaining rather than from ten seconds.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (counter != null && !(paused || leaving)) {
            // Reached only when neither flag was set, so the timer would otherwise keep ticking in
            // the background; restartOnResume tells onResume to start it again.
            counter.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down; it is null if the posted load
            // never ran.
            adView.destroy();
        }
        super.onDestroy();
    }

}
