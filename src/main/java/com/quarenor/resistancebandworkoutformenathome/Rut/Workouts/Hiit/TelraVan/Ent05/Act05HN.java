/*
 * Runs one HIIT class screen: it reads stored level flags to pick the work and rest seconds, fills
 * ten exercise rows with titles, GIFs and seconds, and runs a short pre-start countdown whose end
 * opens ActFrags and closes this task's stack. Public static fields hold the exercise data that
 * the row clicks, the info dialog and the finish announcement read, so onCreate must fill them
 * before any of those run. The skipTick and exiting flags are checked by the countdown on every
 * tick to stop it, and remainingMillis keeps the time left so the next start carries on from
 * there. A banner ad is shown unless a subscription flag is stored, and the lifecycle methods
 * pause, resume and destroy it and stop or restart a running countdown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

/**
 * The ten exercise slots are numbered 1 to 9 and 15, matching the layout ids text15, gif15, secs15
 * and layoutEjer15 used for the last row.
 */
public class Act05HN extends AppCompatActivity {
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Points to the "Workout" preferences file, which holds the level1, level2 and level3 flags
     * read in onCreate.
     */
    SharedPreferences workoutPrefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Stays null until onCreate calls init, so every speak call depends on onCreate having run.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and customize buttons and by the row clicks; the countdown checks it
     * on every tick and cancels itself when it is true, and only startCountdown clears it.
     */
    private boolean skipTick = false;
    /**
     * Set when the user leaves through back or a row click; like skipTick it stops the running
     * countdown, and it also keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;
    /**
     * Time left in milliseconds, starting at 10000 (10 s); each tick overwrites it, so a countdown
     * stopped at 6300 restarts from 6300, not from 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Holds the current timer so startCountdown can cancel the old one before creating another,
     * leaving at most one active.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a countdown that was still running; onResume clears it
     * and restarts.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences file; the "voz" key gates speech and "pito" gates the alert sound, and
     * both default to true.
     */
    private SharedPreferences defaultPrefs;
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise15Title;
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise15Desc;
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise15Gif;
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise15Video;
    /**
     * Resource ids for this class's picture, title, description, level and coach text; they are
     * fixed in onCreate except levelRes, which depends on the stored level.
     */
    public static int exerciseImageRes;
    public static int titleRes;
    public static int descRes;
    /**
     * Static, so if none of the level flags is true it keeps whatever value an earlier assignment
     * left in it.
     */
    public static int levelRes;
    public static int coachRes;
    /**
     * Kept as strings because they are written straight into TextViews in the rows and in the info
     * dialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so the ad size computed later always uses the portrait
        // width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        //Anuncio
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for the SDK to finish starting; the
        // ad load is posted separately below.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The request configuration must be set before ads are requested, so it comes ahead of the
        // posted loadAd.
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // Verificamos si la compra de la versión Pro fue realizada
        boolean isProPurchased = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean isProPurchased0 = isPrefSet(SubsActivity.PREF_SUB_YEARLY);
        boolean isProPurchased1 = isPrefSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean isProPurchased2 = isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);
        if (isProPurchased || isProPurchased0 || isProPurchased1 || isProPurchased2) {
            // Ocultamos el contenedor del anuncio
            adContainer.setVisibility(View.GONE);
        } else {
            // Mostramos el contenedor del anuncio
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadAd until after the first layout pass, so computeAdSize can read the
        // container's measured width; a GONE container still gets the load but reports width 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Obtén el estado de cada nivel de la actividad
        boolean[] levelEstados = new boolean[3];
        // The flags are checked in order level1, level2, level3 and the first true one wins; for
        // example level1 false and level2 true gives the medium level with 45 s work and 45 s
        // rest.
        levelEstados[0] = workoutPrefs.getBoolean("level1", false);
        levelEstados[1] = workoutPrefs.getBoolean("level2", false);
        levelEstados[2] = workoutPrefs.getBoolean("level3", false);

// Identifica el nivel de la actividad basado en el estado
        if (levelEstados[0]) {
            // Each level splits the same 90 seconds: 35 + 55, 45 + 45 and 55 + 35.
            levelRes = R.string.levelFacil;
            //tip
            exerciseSeconds="35";
            restSeconds="55";

        } else if (levelEstados[1]) {
            levelRes = R.string.levelMedio;
            //tip
            exerciseSeconds="45";
            restSeconds="45";

        } else if (levelEstados[2]) {
            levelRes = R.string.levelDificil;
            //tip
            exerciseSeconds="55";
            restSeconds="35";

        }
        // These four resources are the same for every level of this class.
        exerciseImageRes = R.drawable.hiit_05;
        titleRes = R.string.hiit_05;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;
        ImageView itemImageView = findViewById(R.id.image);
        itemImageView.setImageResource(exerciseImageRes);
        TextView itemTextView = findViewById(R.id.titulo);
        itemTextView.setText(titleRes);
        TextView itemTextView2 = findViewById(R.id.desc);
        itemTextView2.setText(descRes);
        TextView itemTextView3 = findViewById(R.id.level);
        itemTextView3.setText(levelRes);
        // Inicializar datos del ejercicio para tip
        exercise1Title = getResources().getString(R.string.z32);
        exercise1Desc = getResources().getString(R.string.Desc_z32);
        exercise1Gif = ExerciseImages.exerciseImage32;
        exercise1Video = StringConstants.exerciseVideo32;
        // Inicializar datos del ejercicio para tip
        exercise2Title = getResources().getString(R.string.z52);
        exercise2Desc = getResources().getString(R.string.Desc_z52);
        exercise2Gif = ExerciseImages.exerciseImage52;
        exercise2Video = StringConstants.exerciseVideo52;
        // Inicializar datos del ejercicio para tip
        exercise3Title = getResources().getString(R.string.z73);
        exercise3Desc = getResources().getString(R.string.Desc_z73);
        exercise3Gif = ExerciseImages.exerciseImage73;
        exercise3Video = StringConstants.exerciseVideo73;
        // Inicializar datos del ejercicio para tip
        exercise4Title = getResources().getString(R.string.z95);
        exercise4Desc = getResources().getString(R.string.Desc_z95);
        exercise4Gif = ExerciseImages.exerciseImage95;
        exercise4Video = StringConstants.exerciseVideo95;
        // Inicializar datos del ejercicio para tip
        exercise5Title = getResources().getString(R.string.z01);
        exercise5Desc = getResources().getString(R.string.Desc_z01);
        exercise5Gif = ExerciseImages.exerciseImage01;
        exercise5Video = StringConstants.exerciseVideo01;
        // Inicializar datos del ejercicio para tip
        exercise6Title = getResources().getString(R.string.z54);
        exercise6Desc = getResources().getString(R.string.Desc_z54);
        exercise6Gif = ExerciseImages.exerciseImage54;
        exercise6Video = StringConstants.exerciseVideo54;
        // Inicializar datos del ejercicio para tip
        exercise7Title = getResources().getString(R.string.z60);
        exercise7Desc = getResources().getString(R.string.Desc_z60);
        exercise7Gif = ExerciseImages.exerciseImage60;
        exercise7Video = StringConstants.exerciseVideo60;
        // Inicializar datos del ejercicio para tip
        exercise8Title = getResources().getString(R.string.z61);
        exercise8Desc = getResources().getString(R.string.Desc_z61);
        exercise8Gif = ExerciseImages.exerciseImage61;
        exercise8Video = StringConstants.exerciseVideo61;
        // Inicializar datos del ejercicio para tip
        exercise9Title = getResources().getString(R.string.z63);
        exercise9Desc = getResources().getString(R.string.Desc_z63);
        exercise9Gif = ExerciseImages.exerciseImage63;
        exercise9Video = StringConstants.exerciseVideo63;
        // Inicializar datos del ejercicio para tip
        exercise15Title = getResources().getString(R.string.z98);
        exercise15Desc = getResources().getString(R.string.Desc_z98);
        exercise15Gif = ExerciseImages.exerciseImage98;
        exercise15Video = StringConstants.exerciseVideo98;


        // The titles fill rows text01 to text09 and text15, in the same slot order as the data
        // above.
        TextView itemTextView4 = findViewById(R.id.text01);
        itemTextView4.setText(exercise1Title);
        TextView itemTextView5 = findViewById(R.id.text02);
        itemTextView5.setText(exercise2Title);
        TextView itemTextView6 = findViewById(R.id.text03);
        itemTextView6.setText(exercise3Title);
        TextView itemTextView7 = findViewById(R.id.text04);
        itemTextView7.setText(exercise4Title);
        TextView itemTextView8 = findViewById(R.id.text05);
        itemTextView8.setText(exercise5Title);
        TextView itemTextView9 = findViewById(R.id.text06);
        itemTextView9.setText(exercise6Title);
        TextView itemTextView10 = findViewById(R.id.text07);
        itemTextView10.setText(exercise7Title);
        TextView itemTextView11 = findViewById(R.id.text08);
        itemTextView11.setText(exercise8Title);
        TextView itemTextView12 = findViewById(R.id.text09);
        itemTextView12.setText(exercise9Title);
        TextView itemTextView18 = findViewById(R.id.text15);
        itemTextView18.setText(exercise15Title);

        // Glide.with(this) ties each load to this activity's lifecycle, so a GIF that is still
        // loading is dropped when the activity is destroyed.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exercise1Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView9);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif) // Puedes cargar desde una URL o recurso local
                .into(gifImageView15);


        // Every row shows the same work time, the one picked from the level flags.
        TextView secs = findViewById(R.id.secs01);
        secs.setText(exerciseSeconds);
        TextView secsa = findViewById(R.id.secs02);
        secsa.setText(exerciseSeconds);
        TextView secsz = findViewById(R.id.secs03);
        secsz.setText(exerciseSeconds);
        TextView secse = findViewById(R.id.secs04);
        secse.setText(exerciseSeconds);
        TextView secsr = findViewById(R.id.secs05);
        secsr.setText(exerciseSeconds);
        TextView secst = findViewById(R.id.secs06);
        secst.setText(exerciseSeconds);
        TextView secsy = findViewById(R.id.secs07);
        secsy.setText(exerciseSeconds);
        TextView secsu = findViewById(R.id.secs08);
        secsu.setText(exerciseSeconds);
        TextView secsi = findViewById(R.id.secs09);
        secsi.setText(exerciseSeconds);
        TextView secso = findViewById(R.id.secs15);
        secso.setText(exerciseSeconds);

        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayout09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        // Setting both flags stops a running countdown on its next tick and keeps onPause from
        // scheduling a restart; since exiting stays true until startCountdown, coming back leaves
        // the timer stopped until continuar is pressed.
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                // DetailActCls gets the slot's data under the extras keys titulo, desc, gif and
                // video.
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise1Title);
                salto.putExtra("desc", Act05HN.exercise1Desc);
                salto.putExtra("gif", Act05HN.exercise1Gif);
                salto.putExtra("video", Act05HN.exercise1Video);
                startActivity(salto);
            }
        });
        // Same pattern as the first row, carrying slot 2's data; each row below repeats it with
        // its own slot.
        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise2Title);
                salto.putExtra("desc", Act05HN.exercise2Desc);
                salto.putExtra("gif", Act05HN.exercise2Gif);
                salto.putExtra("video", Act05HN.exercise2Video);
                startActivity(salto);
            }
        });
        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise3Title);
                salto.putExtra("desc", Act05HN.exercise3Desc);
                salto.putExtra("gif", Act05HN.exercise3Gif);
                salto.putExtra("video", Act05HN.exercise3Video);
                startActivity(salto);
            }
        });
        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise4Title);
                salto.putExtra("desc", Act05HN.exercise4Desc);
                salto.putExtra("gif", Act05HN.exercise4Gif);
                salto.putExtra("video", Act05HN.exercise4Video);
                startActivity(salto);
            }
        });
        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise5Title);
                salto.putExtra("desc", Act05HN.exercise5Desc);
                salto.putExtra("gif", Act05HN.exercise5Gif);
                salto.putExtra("video", Act05HN.exercise5Video);
                startActivity(salto);
            }
        });
        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise6Title);
                salto.putExtra("desc", Act05HN.exercise6Desc);
                salto.putExtra("gif", Act05HN.exercise6Gif);
                salto.putExtra("video", Act05HN.exercise6Video);
                startActivity(salto);
            }
        });
        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise7Title);
                salto.putExtra("desc", Act05HN.exercise7Desc);
                salto.putExtra("gif", Act05HN.exercise7Gif);
                salto.putExtra("video", Act05HN.exercise7Video);
                startActivity(salto);
            }
        });
        linearLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise8Title);
                salto.putExtra("desc", Act05HN.exercise8Desc);
                salto.putExtra("gif", Act05HN.exercise8Gif);
                salto.putExtra("video", Act05HN.exercise8Video);
                startActivity(salto);
            }
        });
        linearLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise9Title);
                salto.putExtra("desc", Act05HN.exercise9Desc);
                salto.putExtra("gif", Act05HN.exercise9Gif);
                salto.putExtra("video", Act05HN.exercise9Video);
                startActivity(salto);
            }
        });
        // The last row carries slot 15's data.
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipTick = true;
                exiting = true; // Indica que el timer no debe ser reiniciado
                //Salto a la ventana del ejercicio
                Intent salto;
                salto = new Intent(Act05HN.this, DetailActCls.class);
                salto.putExtra("titulo", Act05HN.exercise15Title);
                salto.putExtra("desc", Act05HN.exercise15Desc);
                salto.putExtra("gif", Act05HN.exercise15Gif);
                salto.putExtra("video", Act05HN.exercise15Video);
                startActivity(salto);
            }
        });

        //RELOJ INI
        progressBar = findViewById(R.id.progressBar);
        // The bar is turned 180 degrees, so as its progress value falls it empties from the
        // opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text only until the first tick clears it.
        timerLabel.setText(R.string.start);


        // Inicializar el TextToSpeaker
        speaker = new TextToSpeaker();
        // The speaker must be initialized here, before any click or countdown callback can call
        // speak.
        speaker.init(this);

        //CERRAR
        ImageView btnExit = findViewById(R.id.buttonClose);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing goes through onBackPressed, so it takes the same exit path as the back
                // key.
                onBackPressed();

            }
        });

        //IR AL MENU
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuDialog(Act05HN.this);

            }

        });

        //PERSONALIZAR
        ImageView btnRepets = findViewById(R.id.buttonEditar);
        // Only skipTick is set, so onPause sees a stopped timer and schedules no restart, and the
        // timer stays stopped after returning from the settings screen.
        btnRepets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Pausar el tiempo
                //Desactiva el reloj
                skipTick = true;

                // Started from the application context rather than the activity.
                startActivity(new Intent(Act05HN.this.getApplication(), UserSettingsActivity.class));

            }
        });
        // Obtener preferencias del usuario
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        //CLASE INFO
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        // Stops the timer before the info dialog opens; the dialog itself does not start it again.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Desactiva el reloj
                skipTick = true;
                // The dialog builds and shows itself in its constructor, so the result is not
                // kept.
                new InfoDialog(Act05HN.this);

            }
        });

        //START RELOJ
        ImageView btnStop2 = findViewById(R.id.continuar);
        // Continuar always goes through startCountdown, which clears both flags and resumes from
        // remainingMillis; a second press cancels the first timer before starting another.
        btnStop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Activa el reloj
                startCountdown();
            }
        });
        //STOP RELOJ
        ImageView btnStop = findViewById(R.id.pausa);
        // Pausing only raises skipTick; the timer cancels itself on its next tick, and
        // remainingMillis keeps the last tick's value for the next start.
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Poner en pausa la locución
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textZMa = getResources().getString(R.string.sn_pause);
                    speaker.speak(textZMa);
                }
                //Desactiva el reloj
                skipTick = true;
            }
        });
        // Passes the launching intent to the inherited onNewIntent, which this class does not
        // override.
        onNewIntent(getIntent());
    }
    //Anuncios
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    // Leer una preferencia (para obtener el estado)
    private SharedPreferences getAppPrefs() {
        // All subscription flags live in this separate private file, apart from the Workout file
        // and the default preferences.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);

    }
    // Método para cargar el anuncio
    private void loadAd() {
        // A new AdView is made on each call, and removeAllViews keeps the container holding only
        // this banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // ID de tu AdMob
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        // The size must be set before loadAd is called, so it is computed right here after the
        // view is added.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private void startCountdown() {
        // Both flags are cleared first; otherwise the new timer's first tick would see a stale
        // flag and cancel itself at once.
        skipTick = false;
        exiting = false;

        if (countdown != null) countdown.cancel();
        // The timer runs for the time left in remainingMillis, with 100 as its tick interval.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are polled on each tick rather than acted on when set, so a stop takes
                // effect at the next tick.
                if (skipTick || exiting) {
                    cancel();
                } else {
                    // Integer division shows whole seconds: 6300 ms displays as "6".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText(""); // Cambia el texto del TextView
                    // Actualiza el ProgressBar
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A stop raised during the last interval also blocks the sound, speech and the
                // move to the next screen.
                if (skipTick || exiting) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    // Llama a tu método para reproducir el sonido de alerta
                    AlertSound.playAlert(getApplicationContext());
                }
                // Notifica al usuario usando TTS
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise, slot 1's title, as the class begins.
                    String textZ = Act05HN.exercise1Title;
                    speaker.speak(textZ);
                }
                progressBar.setProgress(0);

                // Create intent to start ActFrags activity
                Intent startActIntent = new Intent(Act05HN.this, ActFrags.class);
                startActivity(startActIntent);

                // Override transition animations
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken on every start, including restarts from continuar and from
        // onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String textNMa = getResources().getString(R.string.start2);
            speaker.speak(textNMa);
        }
    }
    /**
     * Reads a flag from the app preferences file; a missing key counts as false.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences settings = getAppPrefs();
        return settings.getBoolean(key, false);
    }
    // Método general para verificar cualquier preferencia
    public boolean isPrefSet(String prefKey) {
        SharedPreferences settings = getAppPrefs();
        return settings.getBoolean(prefKey, false);
    }
    @Override
    public void onBackPressed() {
        // Intent para abrir HiitActTabs
        exiting = true;
        finish();
        // HiitActTabs is opened each time instead of the inherited back behavior, which is never
        // called.
        Intent intent = new Intent(Act05HN.this, HiitActTabs.class);
        startActivity(intent);
    }
    // Preferencia Acerca de...
    public class InfoDialog {
        InfoDialog(Context dialogContext) {
            final Dialog dialog = new Dialog(dialogContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape and edges show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Obtén las referencias de los IDs de tu diseño
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);

            // Actualiza los valores de los textos
            textRutina.setText(titleRes);
            textDesc.setText(descRes);
            textTimeEx.setText(exerciseSeconds);
            textTimeRest.setText(restSeconds);


            Button btnClose = dialog.findViewById(R.id.buttonOk);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Called when another activity is taking focus.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(skipTick || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Called when the activity is about to be destroyed.
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed only if loadAd created one.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The restart runs startCountdown, which resumes from remainingMillis and speaks the start
        // phrase again when voz is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after the countdown decision, and only if one exists.
        if (adView != null) {
            adView.resume();
        }
    }
}
