/*
 * Shows a workout routine's preview screen and runs a 10-second start countdown that then opens
 * ActFrags. onCreate reads the chosen duration and level from the "Workout" preferences to pick
 * the work and rest seconds. It fills fifteen exercise rows from string resources and image and
 * video constants, and keeps all of it in static fields that the row click handlers and InfoDialog
 * read later. A banner ad is built once layout is done, and its container is hidden when any
 * subscription flag is set. The countdown is a TickCountdown over remainingMillis: the leaving and
 * finished flags stop it on its next tick, onPause cancels a live one and onResume restarts it
 * from the saved time.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

/**
 * Locked to portrait in onCreate. Every view lookup there assumes the activity_clase_efect layout
 * holds all fifteen row, text, gif and seconds ids, because no result is null-checked before use.
 */
public class M2_2Act extends AppCompatActivity {
    /**
     * Handle to the "Workout" preferences, assigned in onCreate and read only there for the
     * duration and level flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default shared preferences holding the "voz" (speech) and "pito" (alert sound) switches.
     * Both count as on when the key is absent.
     */
    private SharedPreferences settingsPrefs;
    /**
     * Milliseconds left on the start countdown. 10000 gives a 10 s start, and every tick
     * overwrites it, so a later startCountdown resumes from the last shown value instead of from
     * 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Current countdown, or null before the first start. startCountdown cancels any earlier one
     * before replacing it, so two never update the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a live countdown; onResume clears it and restarts from
     * remainingMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Speech helper created and initialised in onCreate. It speaks the start prompt, the pause
     * prompt and slot 1's title.
     */
    private TextToSpeaker voiceSpeaker = null;
    private TextView timerText;
    private TextView statusText;
    private ProgressBar progressBar;
    /**
     * Raised by pause, settings, info and the exercise rows. A running countdown cancels itself on
     * its next tick while it is true, and onPause then leaves the countdown stopped.
     */
    private boolean leaving = false;
    /**
     * Raised by back, close and the exercise rows. It stops the countdown in the same way as
     * leaving, and onFinish ignores an end that arrives while either flag is set.
     */
    private boolean finished = false;

    /**
     * Routine header and timing values, public static so they outlive this instance and are shared
     * by every instance in the process. exerciseSeconds and restSeconds are decimal strings that
     * are only displayed, never parsed.
     */
    public static int imageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int levelRes;
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * One group of title, description, image model and video value per slot, fifteen groups in
     * all, each filled in onCreate and read by the matching row click handler.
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
     * Holder for the banner; loadAd empties it before adding a new AdView.
     */
    private FrameLayout adContainer;
    /**
     * Banner created by loadAd. It is null until the posted runnable runs, which is why the
     * lifecycle methods check it before pausing, resuming or destroying it.
     */
    private AdView adView;


    /**
     * Reads a boolean from the app preferences file and returns false when the key is absent.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences sp = getAppPrefs();
        return sp.getBoolean(flagName, false);
    }
    /**
     * Same lookup, file and default as isFlagEnabled; onCreate uses it only for the
     * active-subscription key.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences sp = getAppPrefs();
        return sp.getBoolean(flagName, false);
    }
    /**
     * Private preferences file read for the four subscription keys taken from SubsActivity.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Marking finished stops a running countdown on its next tick and makes onPause skip
     * scheduling a restart.
     */
    @Override
    public void onBackPressed() {
        finished = true;
        finish();
        // Because M2Act is started explicitly after finish(), back always lands there, whatever
        // lies below in the task.
        Intent intent = new Intent(M2_2Act.this, M2Act.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the orientation locked, turning the device does not recreate the activity, so
        // instance fields such as remainingMillis are kept.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The completion callback is empty, so loadAd does not wait for
        // it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for every later ad request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());
        adContainer = findViewById(R.id.ad_view_container);


        // Any one of the four flags being true counts as a subscriber. Example: only the lifetime
        // flag true hides the banner; all four false shows it.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Ocultar el banner para los usuarios premium
        } else {
            // El usuario es gratuito, mostrar el banner
            adContainer.setVisibility(View.VISIBLE); // Asegúrate de que el contenedor sea visible
        }

        // Carga el AdView tras el layout para que el contenedor tenga dimensiones
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the layout pass so adContainer.getWidth() is measured. The ad is
                // still built for subscribers; their GONE container keeps width 0, and buildAdSize
                // then falls back to the screen width.
                loadAd();
            }
        });


        // Obtener las selecciones de las opciones del usuario
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // One-element arrays of which only index 0 is read. Each defaults to false, so when no
        // choice was saved none of the branches below runs.
        boolean[] option15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] option20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] option25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] levelFacil = {workoutPrefs.getBoolean("level1", false)};
        boolean[] levelMedio = {workoutPrefs.getBoolean("level2", false)};
        boolean[] levelDificil = {workoutPrefs.getBoolean("level3", false)};

        // Seleccionar la rutina y el nivel de entrenamiento adecuado según las opciones del usuario
        if (option15min[0]) {
            // Duration is checked in the order 15, 20, 25 and level in the order easy, medium,
            // hard, so the first true flag wins when several are set. Within a duration, work plus
            // rest stays constant: 60 s at 15 min, 80 s at 20 min and 100 s at 25 min. Times
            // fifteen slots, that gives 900, 1200 or 1500 s.
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (levelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (levelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (levelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (option20min[0]) {
            // Example: the 20 min and level2 flags give 35 s of work and 45 s of rest, which adds
            // up to 80 s per slot.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (levelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (levelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (levelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (option25min[0]) {
            // The 25 min levels trade work for rest in 5 s steps: 35/65, 40/60, 45/55.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (levelFacil[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (levelMedio[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (levelDificil[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Establecer la imagen de la rutina y otros detalles
        imageRes = R.drawable.hiit_04;
        // The image and title are fixed for this routine; only the description, level and timing
        // depend on the saved options.
        routineTitleRes = R.string.musculo_2;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(routineTitleRes);
        TextView descTextView = findViewById(R.id.desc);
        // routineDescRes and levelRes hold whatever the branches above set. When no flag matched,
        // they keep the value from an earlier instance in this process, or 0 on a first run.
        descTextView.setText(routineDescRes);
        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelRes);

        // Establecer los detalles de los ejercicios
        exerciseTitle1 = getResources().getString(R.string.bandas_02);
        // In every slot the title and the description come from the same string resource, so the
        // detail screen receives identical text in both extras.
        exerciseDesc1 = getResources().getString(R.string.bandas_02);
        exerciseGif1 = ExerciseImages.resistanceBandImage02;
        exerciseVideo1 = StringConstants.resistanceBandVideo02;
        exerciseTitle2 = getResources().getString(R.string.bandas_04);
        exerciseDesc2 = getResources().getString(R.string.bandas_04);
        exerciseGif2 = ExerciseImages.resistanceBandImage04;
        exerciseVideo2 = StringConstants.resistanceBandVideo04;
        exerciseTitle3 = getResources().getString(R.string.bandas_13);
        exerciseDesc3 = getResources().getString(R.string.bandas_13);
        exerciseGif3 = ExerciseImages.resistanceBandImage10;
        exerciseVideo3 = StringConstants.resistanceBandVideo10;
        exerciseTitle4 = getResources().getString(R.string.bandas_16);
        exerciseDesc4 = getResources().getString(R.string.bandas_16);
        exerciseGif4 = ExerciseImages.resistanceBandImage16;
        exerciseVideo4 = StringConstants.resistanceBandVideo16;
        exerciseTitle5 = getResources().getString(R.string.bandas_25);
        exerciseDesc5 = getResources().getString(R.string.bandas_25);
        exerciseGif5 = ExerciseImages.resistanceBandImage25;
        exerciseVideo5 = StringConstants.resistanceBandVideo25;
        exerciseTitle6 = getResources().getString(R.string.bandas_26);
        exerciseDesc6 = getResources().getString(R.string.bandas_26);
        exerciseGif6 = ExerciseImages.resistanceBandImage26;
        exerciseVideo6 = StringConstants.resistanceBandVideo26;
        exerciseTitle7 = getResources().getString(R.string.bandas_27);
        exerciseDesc7 = getResources().getString(R.string.bandas_27);
        exerciseGif7 = ExerciseImages.resistanceBandImage27;
        exerciseVideo7 = StringConstants.resistanceBandVideo27;
        exerciseTitle8 = getResources().getString(R.string.bandas_28);
        exerciseDesc8 = getResources().getString(R.string.bandas_28);
        exerciseGif8 = ExerciseImages.resistanceBandImage28;
        exerciseVideo8 = StringConstants.resistanceBandVideo28;
        exerciseTitle9 = getResources().getString(R.string.bandas_29);
        exerciseDesc9 = getResources().getString(R.string.bandas_29);
        exerciseGif9 = ExerciseImages.resistanceBandImage29;
        exerciseVideo9 = StringConstants.resistanceBandVideo29;
        exerciseTitle10 = getResources().getString(R.string.bandas_30);
        exerciseDesc10 = getResources().getString(R.string.bandas_30);
        exerciseGif10 = ExerciseImages.resistanceBandImage30;
        exerciseVideo10 = StringConstants.resistanceBandVideo30;
        exerciseTitle11 = getResources().getString(R.string.bandas_31);
        exerciseDesc11 = getResources().getString(R.string.bandas_31);
        exerciseGif11 = ExerciseImages.resistanceBandImage31;
        exerciseVideo11 = StringConstants.resistanceBandVideo31;
        // Slots 12 to 15 repeat slots 1 to 4 with the same strings, image and video, so the list
        // runs through that group twice.
        exerciseTitle12 = getResources().getString(R.string.bandas_02);
        exerciseDesc12 = getResources().getString(R.string.bandas_02);
        exerciseGif12 = ExerciseImages.resistanceBandImage02;
        exerciseVideo12 = StringConstants.resistanceBandVideo02;
        exerciseTitle13 = getResources().getString(R.string.bandas_04);
        exerciseDesc13 = getResources().getString(R.string.bandas_04);
        exerciseGif13 = ExerciseImages.resistanceBandImage04;
        exerciseVideo13 = StringConstants.resistanceBandVideo04;
        exerciseTitle14 = getResources().getString(R.string.bandas_13);
        exerciseDesc14 = getResources().getString(R.string.bandas_13);
        exerciseGif14 = ExerciseImages.resistanceBandImage10;
        exerciseVideo14 = StringConstants.resistanceBandVideo10;
        exerciseTitle15 = getResources().getString(R.string.bandas_16);
        exerciseDesc15 = getResources().getString(R.string.bandas_16);
        exerciseGif15 = ExerciseImages.resistanceBandImage16;
        exerciseVideo15 = StringConstants.resistanceBandVideo16;

        // Row texts 01 to 15 map one to one onto the slots, and each shows only that slot's title.
        TextView titleTextEx1 = findViewById(R.id.text01);
        titleTextEx1.setText(exerciseTitle1);
        TextView titleTextEx2 = findViewById(R.id.text02);
        titleTextEx2.setText(exerciseTitle2);
        TextView titleTextEx3 = findViewById(R.id.text03);
        titleTextEx3.setText(exerciseTitle3);
        TextView titleTextEx4 = findViewById(R.id.text04);
        titleTextEx4.setText(exerciseTitle4);
        TextView titleTextEx5 = findViewById(R.id.text05);
        titleTextEx5.setText(exerciseTitle5);
        TextView titleTextEx6 = findViewById(R.id.text06);
        titleTextEx6.setText(exerciseTitle6);
        TextView titleTextEx7 = findViewById(R.id.text07);
        titleTextEx7.setText(exerciseTitle7);
        TextView titleTextEx8 = findViewById(R.id.text08);
        titleTextEx8.setText(exerciseTitle8);
        TextView titleTextEx9 = findViewById(R.id.text09);
        titleTextEx9.setText(exerciseTitle9);
        TextView titleTextEx10 = findViewById(R.id.text10);
        titleTextEx10.setText(exerciseTitle10);
        TextView titleTextEx11 = findViewById(R.id.text11);
        titleTextEx11.setText(exerciseTitle11);
        TextView titleTextEx12 = findViewById(R.id.text12);
        titleTextEx12.setText(exerciseTitle12);
        TextView titleTextEx13 = findViewById(R.id.text13);
        titleTextEx13.setText(exerciseTitle13);
        TextView titleTextEx14 = findViewById(R.id.text14);
        titleTextEx14.setText(exerciseTitle14);
        TextView titleTextEx15 = findViewById(R.id.text15);
        titleTextEx15.setText(exerciseTitle15);

        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each image model asynchronously into its row view. The request is tied to
        // this activity's lifecycle, so it stops when the activity is destroyed.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

        // Every row shows the same work time; the rest time appears only in InfoDialog. TextView
        // shows null as empty text, which happens when no level branch has ever set
        // exerciseSeconds.
        TextView secTextEx1 = findViewById(R.id.secs01);
        secTextEx1.setText(exerciseSeconds);
        TextView secTextEx2 = findViewById(R.id.secs02);
        secTextEx2.setText(exerciseSeconds);
        TextView secTextEx3 = findViewById(R.id.secs03);
        secTextEx3.setText(exerciseSeconds);
        TextView secTextEx4 = findViewById(R.id.secs04);
        secTextEx4.setText(exerciseSeconds);
        TextView secTextEx5 = findViewById(R.id.secs05);
        secTextEx5.setText(exerciseSeconds);
        TextView secTextEx6 = findViewById(R.id.secs06);
        secTextEx6.setText(exerciseSeconds);
        TextView secTextEx7 = findViewById(R.id.secs07);
        secTextEx7.setText(exerciseSeconds);
        TextView secTextEx8 = findViewById(R.id.secs08);
        secTextEx8.setText(exerciseSeconds);
        TextView secTextEx9 = findViewById(R.id.secs09);
        secTextEx9.setText(exerciseSeconds);
        TextView secTextEx10 = findViewById(R.id.secs10);
        secTextEx10.setText(exerciseSeconds);
        TextView secTextEx11 = findViewById(R.id.secs11);
        secTextEx11.setText(exerciseSeconds);
        TextView secTextEx12 = findViewById(R.id.secs12);
        secTextEx12.setText(exerciseSeconds);
        TextView secTextEx13 = findViewById(R.id.secs13);
        secTextEx13.setText(exerciseSeconds);
        TextView secTextEx14 = findViewById(R.id.secs14);
        secTextEx14.setText(exerciseSeconds);
        TextView secTextEx15 = findViewById(R.id.secs15);
        secTextEx15.setText(exerciseSeconds);

        // Row containers; tapping any row opens that slot's detail screen.
        LinearLayout linearLayoutEx1 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayoutEx2 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayoutEx3 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayoutEx4 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayoutEx5 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayoutEx6 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayoutEx7 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayoutEx8 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayoutEx9 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayoutEx10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayoutEx11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayoutEx12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayoutEx13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayoutEx14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayoutEx15 = findViewById(R.id.layoutEjer15);

        linearLayoutEx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops a running countdown on its next tick and keeps onPause
                // from scheduling a restart. Coming back from the detail screen therefore leaves
                // the countdown stopped until continue is pressed.
                leaving = true;
                finished = true;
                // Extras go under the keys titulo, desc, gif and video; the other fourteen
                // handlers differ only in which slot they read.
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        linearLayoutEx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        linearLayoutEx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        linearLayoutEx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        linearLayoutEx5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        linearLayoutEx6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        linearLayoutEx7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        linearLayoutEx8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        linearLayoutEx9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        linearLayoutEx10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        linearLayoutEx11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        linearLayoutEx12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        linearLayoutEx13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        linearLayoutEx14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        linearLayoutEx15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                finished = true;
                Intent intent = new Intent(M2_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Rotating 180° reverses the bar's fill direction. onTick writes millisUntilFinished / 100
        // into it, so 10000 ms maps to 100 and 2500 ms to 25.
        progressBar = findViewById(R.id.progressBar);progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        // The status line shows the start prompt until the first tick clears it.
        statusText = findViewById(R.id.timer2);statusText.setText(R.string.start);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        ImageView buttonContinue = findViewById(R.id.continuar);
        ImageView buttonPause = findViewById(R.id.pausa);
        // Initialised before any button that speaks can be pressed.
        voiceSpeaker = new TextToSpeaker(); // Inicializa TextToSpeech
        voiceSpeaker.init(this);
        // Configuración de los botones
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same path as the system back: it marks finished, finishes, and opens
                // M2Act.
                onBackPressed();
            }
        });

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the MenuDialog is the whole action. No reference is kept and neither
                // flag changes, so a running countdown keeps going underneath.
                MenuDialog dialogo = new MenuDialog(M2_2Act.this);
            }
        });

        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only leaving is set here. The countdown stops on its next tick, and because
                // onPause then skips the restart, it stays stopped after the user returns from
                // settings.
                leaving = true;
                Intent settingsActivity = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsActivity);
            }
        });
        // Assigned before onCreate returns, so it is ready before any click handler or countdown
        // callback reads it.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(M2_2Act.this);


        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog pauses the countdown in the same way as pause, and
                // dismissing the dialog does not resume it.
                leaving = true;
                InfoDialog dialogo = new InfoDialog(M2_2Act.this);
            }
        });

        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis. That is 10 s on the first press, or the
                // last ticked value after a pause, settings or info.
                startCountdown();
            }
        });

        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verifica el estado de las preferencias y habla el texto
                if (settingsPrefs.getBoolean("voz", true)) {
                    // Spoken only when the voz preference is on, which it is by default.
                    String pauseText = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(pauseText);
                }
                // Pausing only raises the flag. The countdown cancels itself on its next tick, and
                // remainingMillis keeps the last ticked value for continue to resume from.
                leaving = true; // Pausa la acción
            }
        });

        // Routes the launch intent through onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }
    private void loadAd() {
        // A fresh AdView is built on every call, and emptying the container first keeps exactly
        // one banner in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews(); // Limpiar cualquier anuncio anterior
        adContainer.addView(adView); // Añade el AdView al contenedor

        // Configura el tamaño del anuncio
        AdSize adSize = buildAdSize();
        // The size has to be set before loadAd is called; it comes from the container's measured
        // width.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private AdSize buildAdSize() {
        // Converts the container width from pixels to dp for the adaptive banner.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The width is 0 when the container has not been laid out or is GONE, and the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1080 px at density 2.625 gives 411.4, which the cast truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        // Returns an anchored adaptive banner size for the current orientation at that dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void startCountdown() {
        // Clearing both flags lets the new timer tick and finish; otherwise its first tick would
        // cancel it again.
        leaving = false;
        finished = false;
        // Cancelling the old instance first means only one countdown ever writes to the views and
        // to remainingMillis.
        if (countdown != null) countdown.cancel();
        // Counts down from remainingMillis with a 100 ms tick interval.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick. This is how pause, settings, info, the rows
                // and back stop the timer without calling cancel themselves.
                if (!leaving && !finished) {
                    // Integer division truncates: 9950 ms shows 9, so the last second before the
                    // end shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // Tenths of a second fit the bar's 0 to 100 scale for the 10 s start; 4370 ms
                    // becomes 43.
                    int progressPercentage = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progressPercentage);
                    // Saved on every tick so that the next startCountdown, from continue or
                    // onResume, picks up here.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // An end that arrives after the user left, paused or pressed back is ignored, so
                // nothing sounds or navigates.
                if (leaving || finished) return;
                // The alert sound plays unless the pito preference has been turned off.
                if (settingsPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (settingsPrefs.getBoolean("voz", true)) {
                    // Announces slot 1's title when speech is on.
                    String text = exerciseTitle1;
                    voiceSpeaker.speak(text);
                }
                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation.
                Intent intent = new Intent(M2_2Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // The speech call below runs right after start(), not when the countdown ends.
        countdown.start();

        // Spoken on every start, including the automatic restart from onResume.
        if (settingsPrefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            voiceSpeaker.speak(text);
        }
    }
    public class InfoDialog {
        InfoDialog(Context context) {
            // Shows the routine summary in a full-width dialog anchored to the bottom. Building an
            // instance shows it at once, and no reference to it is kept.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back can close it as well as OK; the countdown stays paused in either case, because
            // the info handler already set leaving.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show(), so it applies to
            // the dialog's entrance.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleRutina = dialog.findViewById(R.id.textRutina);
            // Reads the static fields set in onCreate, so the dialog reflects the duration and
            // level current when the screen was built.
            titleRutina.setText(routineTitleRes);
            TextView descRutina = dialog.findViewById(R.id.textDesc);
            descRutina.setText(routineDescRes);
            TextView exSec = dialog.findViewById(R.id.textTimeEx);
            // Work and rest seconds are shown as the raw strings chosen in onCreate.
            exSec.setText(exerciseSeconds);
            TextView restSec = dialog.findViewById(R.id.textTimeRest);
            restSec.setText(restSeconds);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(R.string.bandas);

            // OK only dismisses the dialog and does not touch the countdown flags.
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Called last, after every text is filled, so the dialog appears complete.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView is null when the posted loadAd never ran; otherwise the banner is released before
        // super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused together with the activity.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(leaving || finished)) {
            // Only a live countdown, with neither flag set, is cancelled and marked for restart; a
            // paused or left one stays stopped after resume. remainingMillis already holds the
            // last tick.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown so a restart happens only once per pause.
        if (restartOnResume) {
            restartOnResume = false;
            // The restart runs after super.onResume. It clears both flags, resumes from
            // remainingMillis and speaks the start prompt again.
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes after the countdown has been restarted.
            adView.resume();
        }
    }
}
