/*
 * Shows day 8 of the second stretching plan as a list of fifteen exercise rows with titles,
 * animated images and durations, and runs a ten-second lead-in countdown that hands off to
 * ActFrags when it ends. onCreate fills the public static exercise fields from string resources
 * and the ExerciseImages and StringConstants tables, binds them to the layout, passes them to
 * StretchRoutine and wires every button. The countdown is built in startTimer, and the flags
 * isPaused and isExiting are shared by the click handlers, the tick callback and onPause. Any
 * handler that sets either flag makes the next tick cancel the countdown, while timeLeftMillis
 * keeps the remaining time so the next startTimer continues from there. A banner ad goes into a
 * container after the first layout pass, the container is hidden when a subscription flag is set
 * in a private preference file, and the ad view follows the activity's pause, resume and destroy
 * calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day: it holds the countdown state as instance fields and the day's content
 * as static fields, so the content outlives the instance and is overwritten by whichever instance
 * last ran onCreate in the process.
 */
public class Dia08 extends AppCompatActivity {

    /**
     * Default shared preferences, assigned in onCreate; only the keys "pito" (alert sound) and
     * "voz" (spoken prompts) are read from it, each defaulting to true when the key is absent.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreate before any click can reach startTimer or the pause
     * button, both of which call speak on it without a null check.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, edit, info and exercise-row handlers; the tick callback cancels the
     * countdown when it sees it, and only startTimer clears it again.
     */
    private boolean isPaused = false;
    /**
     * Set by onBackPressed and the exercise rows; like isPaused it stops the countdown and blocks
     * onFinish, and it also keeps onPause from arming a restart.
     */
    private boolean isExiting = false;
    /**
     * Countdown widgets found in onCreate; the tick callback writes to them, so they must be
     * assigned before startTimer can run.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;

    /**
     * Ad unit identifier handed to the AdView in loadBannerAd before the ad size is set and the
     * request is made.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    // Adaptive Banner Ad declarations
    // [START add_variables]
    private AdView adView;
    /**
     * Container that hosts the banner; its visibility follows the subscription flags and
     * loadBannerAd replaces its children with a fresh AdView.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to dp for the adaptive banner: 1080 px at density
     * 2.75 gives 392 dp after truncation. A container that has not been laid out, or is GONE,
     * reports 0 and the full screen width is used instead.
     */
    private AdSize createAdSize() {
        // Obtener el ancho de la pantalla del dispositivo
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();  // Esto es la anchura del contenedor.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;  // Usar el ancho de la pantalla como salvaguarda.
        }
        int adWidth = (int) (adWidthPixels / density);  // Convertir píxeles a dp
        // Crear un AdSize adaptativo con el ancho calculado
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    // [END add_variables]
    
    public static String exercise1Title;
    /**
     * Each exercise has four static fields (title, description, image source, video source) set
     * together in onCreate, read by the row click handlers and passed to StretchRoutine as
     * parallel arrays indexed 0 to 14.
     */
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;
    
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;
    
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;
    
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;
    
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;
    
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;
    
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;
    
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;
    
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;
    
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;
    
    /**
     * Display strings only: they are shown in every row and in the info dialog, while the
     * countdown length comes from timeLeftMillis instead.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String dayNumber;
    /**
     * Resource ids stored in onCreate and read back by InfoDialog when it fills its text views.
     */
    public static int dayNameRes, planesRes, titleRes, coachRes, descRes, exerciseImageRes;

    /**
     * Remaining lead-in time; starts at 10000 ms, is overwritten on each unpaused tick and is the
     * length given to every new countdown, which is how pause and resume continue from where they
     * stopped.
     */
    private long timeLeftMillis = 10000; // Tiempo restante en milisegundos
    /**
     * Current countdown, or null before the first start; startTimer cancels any previous one
     * before replacing it so two never run at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it stops a running countdown and consumed by onResume, which then calls
     * startTimer once.
     */
    private boolean restartOnResume = false;

    /**
     * Clears both stop flags, then builds a 100 ms tick countdown from timeLeftMillis; calling it
     * again after a pause resumes from the saved time, and pressing continue twice just restarts
     * from the current remainder.
     */
    private void startTimer() {
        isPaused = false;
        isExiting = false;
        // Cancels the old countdown so its callbacks cannot keep updating the views alongside the
        // new one.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Flags are checked on every tick, so setting either one from a click handler
                // stops the countdown on the first tick after that.
                if (!isPaused && !isExiting) {
                    // Integer division truncates, so 7350 ms left shows "7"; the label is cleared
                    // here, replacing the start text set in onCreate.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // One progress unit per 100 ms: 10000 ms maps to 100 and 7350 ms to 73,
                    // matching the tick interval.
                    int projectedProgress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(projectedProgress);
                    // Saving the remainder on each live tick is what startTimer and onResume
                    // resume from; without it a restart would go back to the full time.
                    timeLeftMillis = millisUntilFinished;
                } else {
                    // The countdown cancels itself from inside its own callback; timeLeftMillis
                    // keeps the value from the last unflagged tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Covers a finish that arrives after a flag was set but before a tick had the
                // chance to cancel.
                if (isPaused || isExiting) return;
                // Beep and voice are separate preferences, each on unless explicitly stored as
                // false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The first exercise's title is announced as the routine hands off to the
                    // exercise screen.
                    String output = exercise1Title;
                    speaker.speak(output);
                }
                progressBar.setProgress(0);

                // Inicia la siguiente actividad sin animación
                Intent intent = new Intent(Dia08.this, ActFrags.class);
                // The next screen is opened with no transition animation, and finishAffinity then
                // closes this activity and those below it in the task that share its affinity, so
                // Back from ActFrags does not land on this list.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The countdown is started before the spoken start phrase is queued, so the phrase plays
        // while the time is already running.
        countdown.start();

        if (prefs.getBoolean("voz", true)){
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    // Método para obtener SharedPreferences
    private SharedPreferences getPrefs() {
        // Named private preference file, separate from the default preferences in prefs; both
        // readers below use it for the subscription flags.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Método para leer preferencias de tipo boolean
    public boolean readPrefBoolean(String key) {
        // A missing key reads as false, so a fresh install counts as not subscribed and the ad
        // container stays visible.
        return getPrefs().getBoolean(key, false);
    }

    // Método para leer preferencias de tipo flag
    public boolean readPrefFlag(String flag) {
        // Reads the same file and default as readPrefBoolean; the subscription check in onCreate
        // uses both.
        return getPrefs().getBoolean(flag, false);
    }

    @Override
    public void onBackPressed() {
        // Cuando se presiona el botón de retroceso, se muestra la actividad Plan2Est
        isExiting = true;
        // isExiting was set first so the tick callback stops and onPause does not arm a restart
        // while this activity goes away and Plan2Est opens.
        finish();
        startActivity(new Intent(this, Plan2Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById below, and every view lookup in
        // this method relies on the layout containing those ids.
        super.onCreate(savedInstanceState);

        // Desactivar el giro automático de pantalla
        // SCREEN_ORIENTATION_LANDSCAPE - Horizontal
        // SCREEN_ORIENTATION_PORTRAIT - Vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Establecemos el contenido correspondiente a la vista
        setContentView(R.layout.activity_clase_est_planes); // Estableciendo la vista

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Set your test devices.
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                });
        // Test device ids are applied through setRequestConfiguration, which affects every ad
        // request made afterwards, including the one in loadBannerAd.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // [START find_ad_view]
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag is enough to hide the container; only
        // when all four read false is it shown.
        if (readPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || readPrefFlag(SubsActivity.PREF_SUB_YEARLY) || readPrefFlag(SubsActivity.PREF_SUB_LIFETIME) || readPrefBoolean(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);  // Ocultar si cumple la condición
        } else {
            adContainer.setVisibility(View.VISIBLE);  // Mostrar si no cumple la condición
        }
        // Ejecutar código después de que el layout esté inicializado
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the container defers loading until after the first layout pass, so
                // createAdSize can read a real width; the ad is still loaded when the container is
                // GONE, in which case the screen width is used.
                loadBannerAd();
            }
        });
        // [END find_ad_view]
        
        // Contenido del dia 8 del plan 2
        dayNumber = "8";
        // Day content is written into static fields here; InfoDialog reads them later, so they
        // must be set before the info button can be pressed.
        dayNameRes = R.string.dia8;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_02;
        exerciseImageRes = R.drawable.est_plans_02;

        // Cargar la imagen dependiendo del dia
        ImageView gender = findViewById(R.id.image);
        // The plan picture and the title, description and day number are filled once from the ids
        // just stored.
        gender.setImageResource(exerciseImageRes);

        // Initialize the TextView
        TextView row = findViewById(R.id.titulo);
        row.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // Asignar los valores del dia en los TextViews
        TextView rowDia = findViewById(R.id.textDia);
        rowDia.setText(dayNumber);

        // Every row and the info dialog show these two values; the countdown ignores them.
        exerciseSeconds = "30";
        restSeconds = "15";
        
        // Set exercise titles, descriptions, GIFs, and videos
        exercise1Title = getResources().getString(R.string.est_10);
        // The first nine exercises use distinct resources; each title, description, image and
        // video index matches across the four fields.
        exercise1Desc = getResources().getString(R.string.Desc_est_10);
        exercise1Gif = ExerciseImages.stabilityImage10;
        exercise1Video = StringConstants.stabilityVideo10;
        
        exercise2Title = getResources().getString(R.string.est_11);
        exercise2Desc = getResources().getString(R.string.Desc_est_11);
        exercise2Gif = ExerciseImages.stabilityImage11;
        exercise2Video = StringConstants.stabilityVideo11;
        
        exercise3Title = getResources().getString(R.string.est_19);
        exercise3Desc = getResources().getString(R.string.Desc_est_19);
        exercise3Gif = ExerciseImages.stabilityImage19;
        exercise3Video = StringConstants.stabilityVideo19;
        
        exercise4Title = getResources().getString(R.string.est_20);
        exercise4Desc = getResources().getString(R.string.Desc_est_20);
        exercise4Gif = ExerciseImages.stabilityImage20;
        exercise4Video = StringConstants.stabilityVideo20;
        
        exercise5Title = getResources().getString(R.string.est_30);
        exercise5Desc = getResources().getString(R.string.Desc_est_30);
        exercise5Gif = ExerciseImages.stabilityImage30;
        exercise5Video = StringConstants.stabilityVideo30;
        
        exercise6Title = getResources().getString(R.string.est_39);
        exercise6Desc = getResources().getString(R.string.Desc_est_39);
        exercise6Gif = ExerciseImages.stabilityImage39;
        exercise6Video = StringConstants.stabilityVideo39;
        
        exercise7Title = getResources().getString(R.string.est_40);
        exercise7Desc = getResources().getString(R.string.Desc_est_40);
        exercise7Gif = ExerciseImages.stabilityImage40;
        exercise7Video = StringConstants.stabilityVideo40;
        
        exercise8Title = getResources().getString(R.string.est_67);
        exercise8Desc = getResources().getString(R.string.Desc_est_67);
        exercise8Gif = ExerciseImages.stabilityImage67;
        exercise8Video = StringConstants.stabilityVideo67;
        
        exercise9Title = getResources().getString(R.string.est_68);
        exercise9Desc = getResources().getString(R.string.Desc_est_68);
        exercise9Gif = ExerciseImages.stabilityImage68;
        exercise9Video = StringConstants.stabilityVideo68;
        
        // Exercises 10 to 15 repeat exercises 1 to 6 in the same order (resources 10, 11, 19, 20,
        // 30, 39), so the list goes through those six a second time in different rows.
        exercise10Title = getResources().getString(R.string.est_10);
        exercise10Desc = getResources().getString(R.string.Desc_est_10);
        exercise10Gif = ExerciseImages.stabilityImage10;
        exercise10Video = StringConstants.stabilityVideo10;
        
        exercise11Title = getResources().getString(R.string.est_11);
        exercise11Desc = getResources().getString(R.string.Desc_est_11);
        exercise11Gif = ExerciseImages.stabilityImage11;
        exercise11Video = StringConstants.stabilityVideo11;
        
        exercise12Title = getResources().getString(R.string.est_19);
        exercise12Desc = getResources().getString(R.string.Desc_est_19);
        exercise12Gif = ExerciseImages.stabilityImage19;
        exercise12Video = StringConstants.stabilityVideo19;
        
        exercise13Title = getResources().getString(R.string.est_20);
        exercise13Desc = getResources().getString(R.string.Desc_est_20);
        exercise13Gif = ExerciseImages.stabilityImage20;
        exercise13Video = StringConstants.stabilityVideo20;
        
        exercise14Title = getResources().getString(R.string.est_30);
        exercise14Desc = getResources().getString(R.string.Desc_est_30);
        exercise14Gif = ExerciseImages.stabilityImage30;
        exercise14Video = StringConstants.stabilityVideo30;
        
        exercise15Title = getResources().getString(R.string.est_39);
        exercise15Desc = getResources().getString(R.string.Desc_est_39);
        exercise15Gif = ExerciseImages.stabilityImage39;
        exercise15Video = StringConstants.stabilityVideo39;
        
        // Set exercise titles on TextViews
        TextView textViewExercise1 = findViewById(R.id.text01);
        // Views text01 to text15 receive titles 1 to 15 in order; a reordered layout id would show
        // the wrong name on a row.
        textViewExercise1.setText(exercise1Title);
        
        TextView textViewExercise2 = findViewById(R.id.text02);
        textViewExercise2.setText(exercise2Title);
        
        TextView textViewExercise3 = findViewById(R.id.text03);
        textViewExercise3.setText(exercise3Title);
        
        TextView textViewExercise4 = findViewById(R.id.text04);
        textViewExercise4.setText(exercise4Title);
        
        TextView textViewExercise5 = findViewById(R.id.text05);
        textViewExercise5.setText(exercise5Title);
        
        TextView textViewExercise6 = findViewById(R.id.text06);
        textViewExercise6.setText(exercise6Title);
        
        TextView textViewExercise7 = findViewById(R.id.text07);
        textViewExercise7.setText(exercise7Title);
        
        TextView textViewExercise8 = findViewById(R.id.text08);
        textViewExercise8.setText(exercise8Title);
        
        TextView textViewExercise9 = findViewById(R.id.text09);
        textViewExercise9.setText(exercise9Title);
        
        TextView textViewExercise10 = findViewById(R.id.text10);
        textViewExercise10.setText(exercise10Title);
        
        TextView textViewExercise11 = findViewById(R.id.text11);
        textViewExercise11.setText(exercise11Title);
        
        TextView textViewExercise12 = findViewById(R.id.text12);
        textViewExercise12.setText(exercise12Title);
        
        TextView textViewExercise13 = findViewById(R.id.text13);
        textViewExercise13.setText(exercise13Title);
        
        TextView textViewExercise14 = findViewById(R.id.text14);
        textViewExercise14.setText(exercise14Title);
        
        TextView textViewExercise15 = findViewById(R.id.text15);
        textViewExercise15.setText(exercise15Title);
        

        // Load GIFs
        GifImageView gifImageView1 =  findViewById(R.id.gif01);
        // Glide is bound to this activity, so each image load follows its lifecycle; each source
        // string comes from ExerciseImages as set above.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gifImageView1);
        
        GifImageView gifImageView2 =  findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gifImageView2);
        
        GifImageView gifImageView3 =  findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gifImageView3);
        
        GifImageView gifImageView4 =  findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gifImageView4);
        
        GifImageView gifImageView5 =  findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gifImageView5);
        
        GifImageView gifImageView6 =  findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gifImageView6);
        
        GifImageView gifImageView7 =  findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gifImageView7);
        
        GifImageView gifImageView8 =  findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gifImageView8);
        
        GifImageView gifImageView9 =  findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gifImageView9);
        
        GifImageView gifImageView10 =  findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gifImageView10);
        
        GifImageView gifImageView11 =  findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gifImageView11);
        
        GifImageView gifImageView12 =  findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gifImageView12);
        
        GifImageView gifImageView13 =  findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gifImageView13);
        
        GifImageView gifImageView14 =  findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gifImageView14);
        
        GifImageView gifImageView15 =  findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gifImageView15);
        

        // Set exercise durations on TextViews
        TextView textViewSeconds1 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value, so changing the duration needs only the
        // assignment above.
        textViewSeconds1.setText(exerciseSeconds);
        
        TextView textViewSeconds2 = findViewById(R.id.secs02);
        textViewSeconds2.setText(exerciseSeconds);
        
        TextView textViewSeconds3 = findViewById(R.id.secs03);
        textViewSeconds3.setText(exerciseSeconds);
        
        TextView textViewSeconds4 = findViewById(R.id.secs04);
        textViewSeconds4.setText(exerciseSeconds);
        
        TextView textViewSeconds5 = findViewById(R.id.secs05);
        textViewSeconds5.setText(exerciseSeconds);
        
        TextView textViewSeconds6 = findViewById(R.id.secs06);
        textViewSeconds6.setText(exerciseSeconds);
        
        TextView textViewSeconds7 = findViewById(R.id.secs07);
        textViewSeconds7.setText(exerciseSeconds);
        
        TextView textViewSeconds8 = findViewById(R.id.secs08);
        textViewSeconds8.setText(exerciseSeconds);
        
        TextView textViewSeconds9 = findViewById(R.id.secs09);
        textViewSeconds9.setText(exerciseSeconds);
        
        TextView textViewSeconds10 = findViewById(R.id.secs10);
        textViewSeconds10.setText(exerciseSeconds);
        
        TextView textViewSeconds11 = findViewById(R.id.secs11);
        textViewSeconds11.setText(exerciseSeconds);
        
        TextView textViewSeconds12 = findViewById(R.id.secs12);
        textViewSeconds12.setText(exerciseSeconds);
        
        TextView textViewSeconds13 = findViewById(R.id.secs13);
        textViewSeconds13.setText(exerciseSeconds);
        
        TextView textViewSeconds14 = findViewById(R.id.secs14);
        textViewSeconds14.setText(exerciseSeconds);
        
        TextView textViewSeconds15 = findViewById(R.id.secs15);
        textViewSeconds15.setText(exerciseSeconds);
        

        // Bind click events to open detail pages for each exercise
        LinearLayout linear1 = findViewById(R.id.layoutEjer01);
        // Row containers that act as the click targets opening the detail screen for their
        // exercise.
        LinearLayout linear2 = findViewById(R.id.layoutEjer02);
        LinearLayout linear3 = findViewById(R.id.layoutEjer03);
        LinearLayout linear4 = findViewById(R.id.layoutEjer04);
        LinearLayout linear5 = findViewById(R.id.layoutEjer05);
        LinearLayout linear6 = findViewById(R.id.layoutEjer06);
        LinearLayout linear7 = findViewById(R.id.layoutEjer07);
        LinearLayout linear8 = findViewById(R.id.layoutEjer08);
        LinearLayout linear9 = findViewById(R.id.layoutEjer09);
        LinearLayout linear10 = findViewById(R.id.layoutEjer10);
        LinearLayout linear11 = findViewById(R.id.layoutEjer11);
        LinearLayout linear12 = findViewById(R.id.layoutEjer12);
        LinearLayout linear13 = findViewById(R.id.layoutEjer13);
        LinearLayout linear14 = findViewById(R.id.layoutEjer14);
        LinearLayout linear15 = findViewById(R.id.layoutEjer15);
        
        // Listeners for each exercise layout
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Registers the plan key and day number 8, matching dayNumber, right after the arrays
        // above are handed over.
        StretchRoutine.planDay("EstPlan2", 8);
        // The fifteen row listeners differ only in which exercise fields they send; each one stops
        // the countdown and opens the detail screen.
        linear1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags are set, so the countdown cancels on its next tick, onFinish is
                // blocked and onPause does not arm a restart; after returning, the timer stays
                // stopped until continue is pressed.
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // The extras use the keys "titulo", "desc", "gif" and "video", which the detail
                // screen must read under the same names.
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        
        linear15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true; // Pausar el temporizador
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent); // Iniciar la actividad
            }
        });
        

        // Initialize progressBar and set initial values
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar flips its fill direction, so the shrinking progress value empties it
        // from the opposite side.
        progressBar.setRotation(180);  // Rota 180 grados (visualmente)
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start label stays visible until the first tick clears it.
        timerLabel.setText(R.string.start);

        speaker = new TextToSpeaker();
        // The speaker is prepared here, before any button can call startTimer or the pause
        // handler.
        speaker.init(this);

        // Set up button listeners
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close button shares the back path, so it also sets isExiting and returns to
                // Plan2Est.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the menu does not set either flag, so a running countdown keeps going
                // behind the dialog.
                new MenuDialog(Dia08.this);
            }
        });

        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only isPaused is set, so the countdown stops on its next tick and onPause does
                // not arm a restart; coming back from settings leaves it stopped until continue.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // prefs is assigned after the listeners are registered, but the activity can receive
        // clicks only after onCreate returns, so startTimer and the pause handler find it set.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The info dialog pauses the countdown, and dismissing the dialog does not restart
                // it.
                isPaused = true;
                new InfoDialog(Dia08.this);
            }
        });

        // Set up continue button listener
        ImageView boton = findViewById(R.id.continuar);
        boton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Continue clears the flags and resumes from timeLeftMillis, so after a pause at
                // 4300 ms a new 4300 ms countdown starts.
                startTimer();
            }
        });

        // Set up pause button listener
        ImageView pauss = findViewById(R.id.pausa);
        pauss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // Pausing only raises the flag after the spoken prompt; the countdown itself is
                // cancelled by the next tick, and timeLeftMillis holds the remainder for continue.
                isPaused = true;
            }
        });
        // Hands the launch intent to onNewIntent; this class has no override of it, so only the
        // inherited handling runs.
        onNewIntent(getIntent());
    }

    // [START bind_ad_view]
    /** Binds an ad view to the UI. */
    private void loadBannerAd() {
        // Create an ad view and set its ad unit ID.
        adView = new AdView(this);
        // A new AdView is made on each call and given the unit id before it is attached to the
        // container.
        adView.setAdUnitId(AD_UNIT_ID);
        
        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // Clearing the container first leaves exactly one ad view in it even if this method runs
        // again.
        adContainer.addView(adView);
        
        // Get the adaptive ad size and set it on the AdView.
        AdSize adSize = createAdSize();
        // The size must be set before loadAd; createAdSize reads the container width, which is
        // known because this method runs from a posted Runnable.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the request uses the test device configuration set in onCreate.
        adView.loadAd(adRequest);
    }
    // [END bind_ad_view]

    @Override
    public void onDestroy() {
        // The ad view is null until the posted load has run, so each lifecycle call checks for
        // null before using it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the ad view along with the activity; onResume resumes it.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isExiting)) {
            // Only a countdown that is still running is stopped here; one already paused or
            // exiting is left as is, so leaving the app never turns a user pause into a restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart reads timeLeftMillis, so leaving at 6200 ms left brings back a 6200 ms
        // countdown, and the start phrase is spoken again when voice is on.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class whose constructor builds and shows the info dialog; the object itself is not
     * kept, and the dialog reads the day's static fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show, and the
            // dialog can be dismissed with Back or an outside touch because it is cancelable.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Slides in with the animation style, sits at the bottom and spans the full width with
            // height fitted to content.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // The day number, plan, title, description, both durations and coach text come from
            // the static fields set in onCreate.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    // Dismissing only closes the dialog; the countdown paused by the info button
                    // stays stopped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
