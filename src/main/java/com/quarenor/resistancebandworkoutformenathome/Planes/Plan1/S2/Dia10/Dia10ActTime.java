/*
 * Builds one workout-day screen: it picks the level's exercise and rest times and a 15-exercise
 * list from saved plan settings, fills the list rows, and runs a start countdown that opens the
 * exercise sequence when it ends. onCreate writes the day's data into static fields, and the row
 * click handlers, the info dialog and the countdown's finish step all read those fields back. The
 * countdown state is shared through the stopped, paused and remainingMillis fields, which the
 * start, pause, row and lifecycle handlers all touch. Pausing works by setting a flag that the
 * next tick reacts to, and starting again builds a new countdown from the last recorded remaining
 * time. A banner ad is loaded after layout unless a saved subscription flag hides its container.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia10;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Activity for one plan day; its static fields carry the day's data and stay set for as long as
 * the process lives, so each onCreate overwrites them with this day's values.
 */
public class Dia10ActTime extends AppCompatActivity {

    /**
     * Created and initialised in onCreate; startCountdown, its finish step and the pause button
     * use it to speak prompts when the "voz" preference is on.
     */
    private TextToSpeaker speaker = null;

    private ProgressBar progressBar;
    private TextView counterText, startLabel;
    /**
     * stopped is set by the pause, settings, info and row buttons; paused is set only by the row
     * buttons; either one makes the next tick cancel the countdown and makes the finish step
     * return early.
     */
    private boolean stopped = false, paused = false;
    //controlar pause
    private long remainingMillis = 10000;
    /**
     * Holds the running countdown so startCountdown can cancel the previous one before building a
     * new one, and so onPause and onDestroy can cancel it.
     */
    private TickCountdown countdown;
    /**
     * Set in onPause only when a running countdown was cancelled there, and cleared in onResume
     * just before restarting, so each pause causes at most one restart.
     */
    private boolean restartOnResume = false;

    //variables para cargar datos
    public static int diaRes, planesRes, routineNameRes, descRes, levelNameRes, imageRes, coachRes;
    /**
     * Plain strings shown as-is in the list rows and the info dialog; they are set only when one
     * of the level flags is true, otherwise they keep their earlier static values.
     */
    public static String timeExercise, timeRest, dayNumber, equipmentName;

    /**
     * One title, description, image and video per list row (01 to 15); the row click handlers pass
     * these four values as extras to the detail screen.
     */
    public static String  exerciseTitle01, exerciseDesc01, exerciseGif01, exerciseVideo01;
    public static String  exerciseTitle02, exerciseDesc02, exerciseGif02, exerciseVideo02;
    public static String  exerciseTitle03, exerciseDesc03, exerciseGif03, exerciseVideo03;
    public static String  exerciseTitle04, exerciseDesc04, exerciseGif04, exerciseVideo04;
    public static String  exerciseTitle05, exerciseDesc05, exerciseGif05, exerciseVideo05;
    public static String  exerciseTitle06, exerciseDesc06, exerciseGif06, exerciseVideo06;
    public static String  exerciseTitle07, exerciseDesc07, exerciseGif07, exerciseVideo07;
    public static String  exerciseTitle08, exerciseDesc08, exerciseGif08, exerciseVideo08;
    public static String  exerciseTitle09, exerciseDesc09, exerciseGif09, exerciseVideo09;
    public static String  exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String  exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String  exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String  exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String  exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String  exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;


    //shared preferences
    private SharedPreferences defaultPrefs; //defaultSharedPreferences sonido
    /**
     * Opened from the "Plan01" preferences file both in onCreate and in onBackPressed, which read
     * the level flags from it.
     */
    SharedPreferences planPrefs;


    //ads
    private AdView adView;
    /**
     * Container found in onCreate; its laid-out width sets the banner size, and it is hidden when
     * a subscription flag is set.
     */
    private FrameLayout adContainer;


    /**
     * Converts the banner width from pixels to density-independent units and asks the ads library
     * for an anchored adaptive size in the current orientation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used instead.
        if (widthPixels == 0.0f) {
            widthPixels = outMetrics.widthPixels;
        }
        // Pixels divided by density gives dp, truncated: for example a 1080 px container at
        // density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int)(widthPixels / density);

        // The returned size is applied in loadAd before the request is sent.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both flag readers use this private preferences file, and a missing key reads as false.
     */
    private SharedPreferences getPrefs() {
        // Preferencias Compra para OCULTAR ADMOB
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, swaps it into the container and requests a banner sized
     * to the container's current width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Remove the previous AdView and add the new one
        adContainer.removeAllViews();
        // removeAllViews comes first, so the container only ever holds the newest banner.
        adContainer.addView(adView);

        // The size is computed after the view is added, and buildAdSize reads the container width
        // at that point.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis, which starts at 10000 and afterwards
     * holds the last ticked value, so pressing start after a pause continues where the ticks
     * stopped.
     */
    private void startCountdown() {
        stopped = false;
        paused = false;
        // Cancelling any earlier countdown keeps two of them from ticking into the same views and
        // both running the finish step.
        if (countdown != null) countdown.cancel();
        // Built from the remaining time and a step of 100, the same value the tick handler divides
        // by to get the progress value.
        countdown = new TickCountdown(remainingMillis,  100) {
            @Override
            public void onFinish() {
                // A countdown that ends after pause or a row tap must not play sounds or move on
                // to the next screen.
                if(stopped || paused) return;

                //sonido final
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The "pito" default preference controls the end beep and defaults to true
                    // when never saved.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text at the end is the first exercise's title from the static
                    // list.
                    String txt = exerciseTitle01;
                    speaker.speak(txt);
                }
                // Progress is set to 0 here because the last tick before the end may have left a
                // small non-zero value.
                progressBar.setProgress(0);

                // Moves on to the exercise sequence screen, which is not passed any extras here.
                Intent intent = new Intent(Dia10ActTime.this, ActFrags.class);
                startActivity(intent);
                // Zero enter and exit animations make the screen switch instantly.
                overridePendingTransition(0, 0);

                // Closes this activity and the ones below it in the task with the same affinity,
                // so going back from the sequence does not return to this list.
                finishAffinity();

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pause is done by checking the flags on each tick instead of cancelling from the
                // buttons, so a pause takes effect at the next tick.
                if(stopped || paused) { //stopped or paused
                    cancel();
                } else {
                    // Whole seconds left, rounded down: 7350 ms shows "7".
                    counterText.setText(String.valueOf(millisUntilFinished / 1000));
                    startLabel.setText("");
                    // Tenths of a second left: 7350 ms gives 73, and the starting 10000 ms gives
                    // 100.
                    int progresss = (int) (millisUntilFinished/100);
                    progressBar.setProgress(progresss);
                    // Recording the value on every tick is what lets the next startCountdown
                    // resume from it.
                    remainingMillis = millisUntilFinished;
                }
            }


        };
        // The start prompt is spoken right after start and again on every resume through onResume,
        // when "voz" is on.
        countdown.start();
        // startCountdown is only reached from the start button and onResume, both after onCreate
        // has set defaultPrefs, so the prefs field is already assigned here.
        if (defaultPrefs.getBoolean("voz", true)) {
            String txt = this.getResources().getString(R.string.start2);
            speaker.speak(txt);
        }
    }


    /**
     * Reads a boolean from the private purchase preferences, false when the key was never written;
     * onCreate uses it for the active-subscription check.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isFlagSet; onCreate uses it for the monthly, yearly and lifetime keys.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    @Override
    public void onBackPressed() {
        // finish is called first, and the level check below then opens the matching plan screen;
        // when none of the three flags is true no screen is started and this activity just closes.
        finish();
        planPrefs = getSharedPreferences("Plan01", MODE_PRIVATE);
        // Defaults match onCreate: level1 reads true when never saved, so a fresh install goes
        // back to the first plan screen.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);

        // The checks run in order, so if more than one flag is true the lowest level wins.
        if (level1) {
            Intent intent = new Intent(Dia10ActTime.this, Plan1Act.class);//ir a la ruta indicada
            startActivity(intent);
        } else if (level2) {

            Intent intent = new Intent(Dia10ActTime.this, Plan4Act.class);//ir a la ruta indicada
            startActivity(intent);


        } else if (level3) {

            Intent intent = new Intent(Dia10ActTime.this, Plan7Act.class);//ir a la ruta indicada
            startActivity(intent);


        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ads setup below and the banner loading both run before the day data is read.
        super.onCreate(savedInstanceState);
        // Locks the screen upright, so the activity is not rebuilt by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);


        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads library; the completion callback is empty, so nothing here waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Marks the listed device ids as test devices for every later ad request from this app.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        //BANNER ADS
        adContainer = findViewById(R.id.ad_view_container);
        // If the user has purchased ad removal, do not show ads.
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)) {
            // The four checks run in order and any one true flag hides the banner; all four keys
            // read false when unset, which leaves it visible.
            adContainer.setVisibility(View.GONE);
        } else if (isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)) {
            adContainer.setVisibility(View.GONE);
        } else if (isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if (isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {//ver en subsActivity
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load the ad once the adContainer has been laid out, so its width is known.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // OBTENER preferencias de niveles
        planPrefs = getSharedPreferences("Plan01", MODE_PRIVATE);
        // level1 defaults to true and level2 and level3 to false, so with no saved settings the
        // easy times are used.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        // equip1 defaults to true, so with no saved settings the first exercise list is loaded.
        boolean equip01 = planPrefs.getBoolean("equip1", true);
        boolean equip02 = planPrefs.getBoolean("equip2", false);

        //NIVEL FACIL
        if (level1) {
            // Each level sets a label and paired exercise and rest times in seconds: 35 and 65, 40
            // and 60, or 45 and 55, each pair adding up to 100.
            levelNameRes = R.string.levelFacil;
            timeExercise = "35";
            timeRest = "65";

        //NIVEL MEDIO
        } else if (level2) {

            levelNameRes = R.string.levelMedio;
            timeExercise = "40";
            timeRest = "60";

            //NIVEL DIFICIL
        } else if (level3) {

            levelNameRes = R.string.levelDificil;
            timeExercise = "45";
            timeRest = "55";

        }


        //******** CONTENIDO NUMERO DEL DIA ********
        dayNumber = "4";//NUMERO DEL DÍA
        // dayNumber is the text shown on screen and in the info dialog, while diaRes is a string
        // resource id set alongside it.
        diaRes = R.string.dia4;
        //******** CONTENIDO INFO DEL Administrador ********
        routineNameRes = R.string.Core;
        // These resource ids are read again by InfoDialog, which is why they are stored in static
        // fields and not in locals.
        imageRes = R.drawable.quarotia_10;
        planesRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        //******** CONTENIDO DESCRIPCION DIA ********
        descRes = R.string.Desc_PorMusculo_25;
        //******** CONTENIDO ********

        //IMAGEN CLASE
        ImageView image = findViewById(R.id.image);
        // Resource ids must be set before this point, as the views below read them right away.
        image.setImageResource(imageRes);//cambia la foto de acuerdo al archivo

        //TEXTO TITULO
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineNameRes);

        //TEXTO DESCRIPCION
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        //TEXTO LEVEL o INSTRUCTOR
        TextView level = findViewById(R.id.level);
        level.setText(levelNameRes);

        //TEXTO DIAS
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);



        //>>>>>>>>>>>>>>>>> CARGAR LA LISTA DE EJERCICIOS >>>>>>>>>>>>>>>>>>>>>>>>>>>>>

        if (equip01) {//equipment 1
            //NOMBRE DE EQUIPMENT
            equipmentName = getResources().getString(R.string.sinEquipo);

                //******** CONTENIDO ********
            //ejercicio #01
            exerciseTitle01 = getResources().getString(R.string.z61);
            exerciseDesc01 = getResources().getString(R.string.Desc_z61);
            exerciseGif01 = ExerciseImages.exerciseImage61;
            exerciseVideo01 = StringConstants.video61;

            //ejercicio #02
            exerciseTitle02 = getResources().getString(R.string.z63);
            exerciseDesc02 = getResources().getString(R.string.Desc_z63);
            exerciseGif02 = ExerciseImages.exerciseImage63;
            exerciseVideo02 = StringConstants.video63;

            //ejercicio #03
            exerciseTitle03 = getResources().getString(R.string.z64);
            exerciseDesc03 = getResources().getString(R.string.Desc_z64);
            exerciseGif03 = ExerciseImages.exerciseImage64;
            exerciseVideo03 = StringConstants.video64;

            //ejercicio #04
            exerciseTitle04 = getResources().getString(R.string.z73);
            exerciseDesc04 = getResources().getString(R.string.Desc_z73);
            exerciseGif04 = ExerciseImages.exerciseImage73;
            exerciseVideo04 = StringConstants.video73;

            //ejercicio #05
            exerciseTitle05 = getResources().getString(R.string.z75);
            exerciseDesc05 = getResources().getString(R.string.Desc_z75);
            exerciseGif05 = ExerciseImages.exerciseImage75;
            exerciseVideo05 = StringConstants.video75;

            //******** CONTENIDO ********
            //ejercicio #06
            exerciseTitle06 = getResources().getString(R.string.z79);
            exerciseDesc06 = getResources().getString(R.string.Desc_z79);
            exerciseGif06 = ExerciseImages.exerciseImage79;
            exerciseVideo06 = StringConstants.video79;

            //ejercicio #07
            exerciseTitle07 = getResources().getString(R.string.z83);
            exerciseDesc07 = getResources().getString(R.string.Desc_z83);
            exerciseGif07 = ExerciseImages.exerciseImage83;
            exerciseVideo07 = StringConstants.video83;

            //ejercicio #08
            exerciseTitle08 = getResources().getString(R.string.z92);
            exerciseDesc08 = getResources().getString(R.string.Desc_z92);
            exerciseGif08 = ExerciseImages.exerciseImage92;
            exerciseVideo08 = StringConstants.video92;

            //ejercicio #09
            exerciseTitle09 = getResources().getString(R.string.z01);
            exerciseDesc09 = getResources().getString(R.string.Desc_z01);
            exerciseGif09 = ExerciseImages.exerciseImage01;
            exerciseVideo09 = StringConstants.video01;

            //ejercicio #10
            exerciseTitle10 = getResources().getString(R.string.z07);
            exerciseDesc10 = getResources().getString(R.string.Desc_z07);
            exerciseGif10 = ExerciseImages.exerciseImage07;
            exerciseVideo10 = StringConstants.video07;

            //ejercicio #11
            exerciseTitle11 = getResources().getString(R.string.z15);
            // In both lists row 11 stores its description in exerciseDesc15, and the row 11 click
            // handler reads exerciseDesc15, so the two must stay paired.
            exerciseDesc15 = getResources().getString(R.string.Desc_z15);
            exerciseGif11 = ExerciseImages.exerciseImage15;
            exerciseVideo11 = StringConstants.video15;

            //ejercicio #12
            exerciseTitle12 = getResources().getString(R.string.z19);
            // Row 12's description is stored in exerciseDesc14, which is the field the row 12
            // handler sends.
            exerciseDesc14 = getResources().getString(R.string.Desc_z19);
            exerciseGif12 = ExerciseImages.exerciseImage19;
            exerciseVideo12 = StringConstants.video19;

            //ejercicio #13
            exerciseTitle13 = getResources().getString(R.string.z22);
            exerciseDesc13 = getResources().getString(R.string.Desc_z22);
            exerciseGif13 = ExerciseImages.exerciseImage22;
            exerciseVideo13 = StringConstants.video22;

            //ejercicio #14
            exerciseTitle14 = getResources().getString(R.string.z32);
            // Row 14's description is stored in exerciseDesc12, matching what the row 14 handler
            // sends.
            exerciseDesc12 = getResources().getString(R.string.Desc_z32);
            exerciseGif14 = ExerciseImages.exerciseImage32;
            exerciseVideo14 = StringConstants.video32;

            //ejercicio #15
            exerciseTitle15 = getResources().getString(R.string.z34);
            // Row 15's description is stored in exerciseDesc11, matching what the row 15 handler
            // sends.
            exerciseDesc11 = getResources().getString(R.string.Desc_z34);
            exerciseGif15 = ExerciseImages.exerciseImage34;
            exerciseVideo15 = StringConstants.video34;

        } else if (equip02) {//equipment 2

            //NOMBRE DE EQUIPMENT
            equipmentName = getResources().getString(R.string.bandas);

            //******** CONTENIDO ********
            //ejercicio #01
            exerciseTitle01 = getResources().getString(R.string.bandas_04);
            // In this list the band rows take their titles' strings as descriptions; the z rows have their own.
            exerciseDesc01 = getResources().getString(R.string.bandas_04);
            // The image and video values come from static constants in other classes and are
            // passed on as-is to Glide and to the detail screen.
            exerciseGif01 = ExerciseImages.resistanceBandImage04;
            exerciseVideo01 = StringConstants.resistanceBandVideo04;

            //ejercicio #02
            exerciseTitle02 = getResources().getString(R.string.z01);
            exerciseDesc02 = getResources().getString(R.string.Desc_z01);
            exerciseGif02 = ExerciseImages.exerciseImage01;
            exerciseVideo02 = StringConstants.video01;

            //ejercicio #03
            exerciseTitle03 = getResources().getString(R.string.z32);
            exerciseDesc03 = getResources().getString(R.string.Desc_z32);
            exerciseGif03 = ExerciseImages.exerciseImage32;
            exerciseVideo03 = StringConstants.video32;

            //ejercicio #04
            exerciseTitle04 = getResources().getString(R.string.z63);
            exerciseDesc04 = getResources().getString(R.string.Desc_z63);
            exerciseGif04 = ExerciseImages.exerciseImage63;
            exerciseVideo04 = StringConstants.video63;

            //ejercicio #05
            exerciseTitle05 = getResources().getString(R.string.bandas_04);
            exerciseDesc05 = getResources().getString(R.string.bandas_04);
            exerciseGif05 = ExerciseImages.resistanceBandImage04;
            exerciseVideo05 = StringConstants.resistanceBandVideo04;

            //******** CONTENIDO ********
            //ejercicio #06
            exerciseTitle06 = getResources().getString(R.string.z01);
            exerciseDesc06 = getResources().getString(R.string.Desc_z01);
            exerciseGif06 = ExerciseImages.exerciseImage01;
            exerciseVideo06 = StringConstants.video01;

            //ejercicio #07
            exerciseTitle07 = getResources().getString(R.string.z32);
            exerciseDesc07 = getResources().getString(R.string.Desc_z32);
            exerciseGif07 = ExerciseImages.exerciseImage32;
            exerciseVideo07 = StringConstants.video32;

            //ejercicio #08
            exerciseTitle08 = getResources().getString(R.string.z63);
            exerciseDesc08 = getResources().getString(R.string.Desc_z63);
            exerciseGif08 = ExerciseImages.exerciseImage63;
            exerciseVideo08 = StringConstants.video63;

            //ejercicio #09
            exerciseTitle09 = getResources().getString(R.string.bandas_04);
            exerciseDesc09 = getResources().getString(R.string.bandas_04);
            exerciseGif09 = ExerciseImages.resistanceBandImage04;
            exerciseVideo09 = StringConstants.resistanceBandVideo04;

            //ejercicio #10
            exerciseTitle10 = getResources().getString(R.string.z01);
            exerciseDesc10 = getResources().getString(R.string.Desc_z01);
            exerciseGif10 = ExerciseImages.exerciseImage01;
            exerciseVideo10 = StringConstants.video01;

            //ejercicio #11
            exerciseTitle11 = getResources().getString(R.string.z32);
            exerciseDesc15 = getResources().getString(R.string.Desc_z32);
            exerciseGif11 = ExerciseImages.exerciseImage32;
            exerciseVideo11 = StringConstants.video32;

            //ejercicio #12
            exerciseTitle12 = getResources().getString(R.string.z63);
            exerciseDesc14 = getResources().getString(R.string.Desc_z63);
            exerciseGif12 = ExerciseImages.exerciseImage63;
            exerciseVideo12 = StringConstants.video63;

            //ejercicio #13
            exerciseTitle13 = getResources().getString(R.string.bandas_04);
            exerciseDesc13 = getResources().getString(R.string.bandas_04);
            exerciseGif13 = ExerciseImages.resistanceBandImage04;
            exerciseVideo13 = StringConstants.resistanceBandVideo04;

            //ejercicio #14
            exerciseTitle14 = getResources().getString(R.string.z01);
            exerciseDesc12 = getResources().getString(R.string.Desc_z01);
            exerciseGif14 = ExerciseImages.exerciseImage01;
            exerciseVideo14 = StringConstants.video01;

            //ejercicio #15
            exerciseTitle15 = getResources().getString(R.string.z32);
            exerciseDesc11 = getResources().getString(R.string.Desc_z32);
            exerciseGif15 = ExerciseImages.exerciseImage32;
            exerciseVideo15 = StringConstants.video32;
        }



        //CARGAR TITULOS EN LA LISTA
        TextView text01 = findViewById(R.id.text01);
        // Titles go into the rows in list order; when neither equipment flag is true these read
        // the values left by an earlier screen or null.
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);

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



        //CARGAR IMAGENES DE LA LISTA
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each row's image value into its GifImageView for the lifetime of this
        // activity.
        Glide.with(this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);


        //CARGAR TIEMPO EJERCICIOS
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time for the current level, for example "35" on the
        // easy level.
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

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(timeExercise);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(timeExercise);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(timeExercise);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(timeExercise);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(timeExercise);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(timeExercise);


        //>>>>>>>>>>>>>>>>> OPEN CLASE CON DETAIL ACTIVITY .......................................

        //ejercicio #01
        LinearLayout imgViw01 = findViewById(R.id.layoutEjer01);
        imgViw01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Setting both flags makes the next tick cancel the countdown and keeps onPause
                // from scheduling a restart, so coming back from the detail screen leaves the
                // countdown halted until start is pressed.
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);

                startActivity(intent);
            }
        });

        //ejercicio #02
        LinearLayout imgViw02 = findViewById(R.id.layoutEjer02);
        imgViw02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);

                startActivity(intent);
            }
        });

        //ejercicio #03
        LinearLayout imgViw03 = findViewById(R.id.layoutEjer03);
        imgViw03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);

                startActivity(intent);
            }
        });

        //ejercicio #04
        LinearLayout imgViw04 = findViewById(R.id.layoutEjer04);
        imgViw04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);

                startActivity(intent);
            }
        });

        //ejercicio #05
        LinearLayout imgViw05 = findViewById(R.id.layoutEjer05);
        imgViw05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);

                startActivity(intent);
            }
        });

        //ejercicio #06
        LinearLayout imgViw06 = findViewById(R.id.layoutEjer06);
        imgViw06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);

                startActivity(intent);
            }
        });

        //ejercicio #07
        LinearLayout imgViw07 = findViewById(R.id.layoutEjer07);
        imgViw07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);

                startActivity(intent);
            }
        });

        //ejercicio #08
        LinearLayout imgViw08 = findViewById(R.id.layoutEjer08);
        imgViw08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);

                startActivity(intent);
            }
        });

        //ejercicio #09
        LinearLayout imgViw09 = findViewById(R.id.layoutEjer09);
        imgViw09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);

                startActivity(intent);
            }
        });

        //ejercicio #10
        LinearLayout imgViw10 = findViewById(R.id.layoutEjer10);
        imgViw10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        //ejercicio #11
        LinearLayout imgViw11 = findViewById(R.id.layoutEjer11);
        imgViw11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                // Row 11 sends exerciseDesc15, the field its description was stored in.
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });
        //ejercicio #12
        LinearLayout imgViw12 = findViewById(R.id.layoutEjer12);
        imgViw12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                // Row 12 sends exerciseDesc14, the field its description was stored in.
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });
        //ejercicio #13
        LinearLayout imgViw13 = findViewById(R.id.layoutEjer13);
        imgViw13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });
        //ejercicio #14
        LinearLayout imgViw14 = findViewById(R.id.layoutEjer14);
        imgViw14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                // Row 14 sends exerciseDesc12, the field its description was stored in.
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });
        //ejercicio #15
        LinearLayout imgViw15 = findViewById(R.id.layoutEjer15);
        imgViw15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopped = true;
                paused = true;
                Intent intent = new Intent(Dia10ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                // Row 15 sends exerciseDesc11, the field its description was stored in.
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });
        //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<


        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees flips the direction it fills, as the existing note says,
        // moving the bar's start to the other side.
        progressBar.setRotation(180);//Rota el progreso 180 grados para quedar abajo
        counterText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        startLabel.setText(R.string.start); //TEXTO INDICADOR START


        // Created after the views and before any button can be pressed, since the handlers only
        // run once onCreate has returned.
        speaker = new TextToSpeaker();
        speaker.init(this);

        //CERRAR ACTIVITY
        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {//go back
                onBackPressed();
            }
        });

        //MENU
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {//go menu
                // Constructing the dialog object is all the handler does, and the reference is not
                // kept.
                MenuDialog dialog = new MenuDialog(Dia10ActTime.this);
            }
        });

        //BOTON EDITAR
        ImageView btnSettings = findViewById(R.id.buttonEditar);
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {//page Settings
                // Only stopped is set, so a running countdown halts at its next tick and is not
                // restarted by onResume when returning from settings.
                stopped = true;
                Intent openSettings = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(openSettings);

            }
        });

        //shared preferences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this); //para sonido pito
        //INFO DIALOG
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // The info button halts the countdown and opens a dialog with the day's plan data.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // InfoDialog shows itself in its constructor, so the reference is not needed
                // afterwards.
                stopped = true;
                final InfoDialog dialog = new InfoDialog(Dia10ActTime.this);
            }
        });


        // Handle Start
        ImageView buttonStart = findViewById(R.id.continuar);
        // Each press calls startCountdown, which cancels any running countdown and resumes from
        // the last recorded remaining time.
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                startCountdown();
            }
        });


        // Handle Pause
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The spoken pause prompt is controlled by the same "voz" preference as the start
                // prompt.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.sn_pause);
                    speaker.speak(txt);
                }
                // Only stopped is set, so the countdown stops at its next tick while
                // remainingMillis keeps its last value for the next start.
                stopped = true;
            }
        });


        // Passes the launching intent to onNewIntent, which this class does not override, so only
        // the inherited handling runs.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView is null when the posted loadAd has not run yet, hence the check before destroying
        // the banner.
        if (adView != null) {
            adView.destroy();
        }
        // Cancelling stops tick callbacks from touching views of a destroyed activity.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(stopped || paused)) {
            // A countdown that was never started (null) or already halted by a button is left
            // alone, so only a countdown running when the screen is left gets restarted later.
            countdown.cancel();
            // The cancel stops ticks at once, and remainingMillis keeps the last ticked value for
            // the restart.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart so that a later pause has to set it again.
        if (restartOnResume) {
            restartOnResume = false;
            // The restart resumes from remainingMillis and speaks the start prompt again when
            // "voz" is on.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    //>>> DIALOGO INFO DE LA CLASE >>>
    public class InfoDialog {
        /**
         * Builds, fills and shows a bottom-anchored dialog from the static day fields, so it must
         * be constructed after onCreate has set them; the caller needs no reference because show
         * runs here.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title bar is removed before setContentView, because window features have to be
            // requested before the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background define the dialog's
            // look.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The dialog spans the full screen width and takes only the height its content needs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //animar el DIALOG
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Bottom gravity anchors the dialog to the lower edge, and the animation style above
            // runs when it opens and closes.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //titulo del dialog
            TextView textDia = dialog.findViewById(R.id.textDia);
            // The values come from the static fields set in onCreate; the times are plain strings
            // such as "35" and "65".
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineNameRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(timeExercise);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRest);



            //boton ok
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            // Ok only dismisses the dialog and does not restart the countdown, which the info
            // button halted.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // show runs inside the constructor, so creating an InfoDialog is enough to display it.
            dialog.show();


        }
    }
    //<<< DIALOGO INFO DE LA CLASE <<<



}
