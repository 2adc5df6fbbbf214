/*
 * Builds a stretching-plan day screen with fifteen exercise rows, a banner ad slot and a start
 * countdown that leads into the exercise player. onCreate fills public static fields with the
 * day's titles, descriptions, GIFs, videos and timings. It paints the rows from those fields and
 * hands the same lists to StretchRoutine. The countdown is governed by the interrupted and exiting
 * flags: buttons and navigation set them, each tick checks them and cancels, and startCountdown
 * clears them and resumes from remainingMillis. onPause and onResume stop and restart a running
 * countdown, and when it ends the activity opens ActFrags and closes itself and the activities
 * below it.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Holds one day's routine data and the countdown state; its flags, remainingMillis and countdown
 * are touched only on the activity's callbacks and click listeners.
 */
public class Dia25 extends AppCompatActivity {

    /**
     * Ad slot from the layout; onCreate hides or shows it by the stored flags, and loadBannerAd
     * replaces its children with a fresh AdView.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy check
     * it before use.
     */
    private AdView adView;
    /**
     * Shows whole seconds left on each tick, e.g. 7350 ms remaining is shown as "7".
     */
    private android.widget.TextView timerText;
    /**
     * Shows the R.string.start text until the first tick of a countdown clears it.
     */
    private android.widget.TextView timerText2;
    private ProgressBar progressBar;
    /**
     * Static, so the values outlive this instance; InfoDialog and the countdown's onFinish read
     * them through the class name and get whatever the last onCreate wrote.
     */
    public static String exercise01Title, exercise01Desc, exercise01Gif, exercise01Video, exercise02Title, exercise02Desc, exercise02Gif, exercise02Video;
    /**
     * Kept as strings because they go straight into setText and StretchRoutine.set; dayNumber is
     * also shown in InfoDialog.
     */
    public static String exerciseSeconds, restSeconds, dayNumber;
    /**
     * Resource ids, not text; they are passed to setText or setImageResource, which resolve them.
     */
    public static int dayTitleRes, routineTitleRes, routineDescRes, imageRes, plansTitleRes, coachRes;
    /**
     * Slots 03 to 15 follow the same four-value pattern as 01 and 02; a slot's number is its
     * display order, not its string resource number.
     */
    public static String exercise03Title, exercise03Desc, exercise03Gif, exercise03Video, exercise04Title, exercise04Desc, exercise04Gif, exercise04Video, exercise05Title, exercise05Desc, exercise05Gif, exercise05Video, exercise06Title, exercise06Desc, exercise06Gif, exercise06Video, exercise07Title, exercise07Desc, exercise07Gif, exercise07Video, exercise08Title, exercise08Desc, exercise08Gif, exercise08Video, exercise09Title, exercise09Desc, exercise09Gif, exercise09Video, exercise10Title, exercise10Desc, exercise10Gif, exercise10Video, exercise11Title, exercise11Desc, exercise11Gif, exercise11Video, exercise12Title, exercise12Desc, exercise12Gif, exercise12Video, exercise13Title, exercise13Desc, exercise13Gif, exercise13Video, exercise14Title, exercise14Desc, exercise14Gif, exercise14Video, exercise15Title, exercise15Desc, exercise15Gif, exercise15Video;
    /**
     * Stays null until onCreate runs speaker.init, so no speak call may run before that point.
     */
    private TextToSpeaker speaker = null;
    /**
     * App default preferences, assigned late in onCreate; "pito" and "voz" are read from here with
     * a default of true.
     */
    private SharedPreferences preferences;
    /**
     * Set by pause, info, settings and every exercise row; the next tick sees it and cancels the
     * countdown, and onPause then skips scheduling a restart.
     */
    private boolean interrupted = false; //Variable que guarda si se ha configurado detener o no
    /**
     * Set by back and by the exercise rows; it has the same effect on ticks and onFinish as
     * interrupted, and startCountdown clears both.
     */
    private boolean exiting = false; //Sirve para controlar si se sale de la actividad
    /**
     * Overwritten on every tick, so a later startCountdown continues from the last tick value
     * rather than from the full 10 seconds.
     */
    private long remainingMillis = 10000; //10000 son 10 segundos. Establecer los segundos del contador.
    /**
     * Only one countdown is kept; startCountdown cancels the previous one before creating the
     * next.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when a countdown was running untouched, and cleared by onResume before
     * it restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Returns an anchored adaptive banner size for the container width in dp, e.g. 1080 px at
     * density 2.625 gives 411 dp after the int cast.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        android.view.Display display = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width is 0 before layout or when the container is GONE.
        float adWidthPixels = adContainer.getWidth();

        // In that case the full screen width stands in, so the size request still gets a positive
        // width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads a named private preferences file, separate from the default preferences held in
     * preferences; both flag checks use it.
     */
    private android.content.SharedPreferences sharedPrefs() {
        // Función para adquirir y devolver shared preferences
        return getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call, swaps it into the container and requests an ad at the
     * computed size.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier view so the container holds only the current AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is taken after the view is added but from the container's width, so it depends
        // on the container having been laid out.
        com.google.android.gms.ads.AdSize adSize = adSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis with a 100 ms tick, then speaks the
     * start phrase if "voz" is on, which happens on every call, including the restart from
     * onResume.
     */
    private void startCountdown() {
        // Both flags must be cleared first, or the new countdown's first tick would cancel it
        // straight away.
        interrupted = false;
        exiting = false;
        // Cancelling the old countdown stops two countdowns from ticking at once and from both
        // reaching onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) { //Establecer los milisegundos + la velocidad del contador
            //el primer parámetro es el tiempo y el segundo el intervalo
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause, back and the rows only set flags, so the stop itself happens here on the
                // next tick.
                if (!interrupted && !exiting) {
                    // Update text views
                    timerText.setText(String.valueOf(millisUntilFinished/1000));
                    timerText2.setText("");
                    // Update progress bar
                    progressBar.setProgress((int) (millisUntilFinished / 100)); // 1000 milliseconds in a second, divided by 10 for 100ms interval
                    // Saving the tick value is what lets pause followed by continue resume where
                    // it stopped.
                    remainingMillis = millisUntilFinished;//Defino remainingMillis.
                } else {
                    // Stopping from inside the tick keeps the remaining value from the previous
                    // tick unchanged.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick would otherwise still play the sound and leave
                // the screen.
                if (interrupted || exiting) return;
                // The "pito" preference, on by default, controls the alert sound.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // Speaks the first exercise's title as the next screen starts.
                    String name = Dia25.exercise01Title;
                    speaker.speak(name);
                }
                // Update progress bar when timer finishes
                progressBar.setProgress(0);
                // Poner aquí lo que el temporizador hace cuando se acaba.

                Intent i = new Intent(Dia25.this, ActFrags.class);  //Establecer aquí el activity al que se dirige el botón
                startActivity(i);
                // Passing 0 and 0 turns off the transition animation for the switch to ActFrags.
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it in the task with the same affinity,
                // so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken after start, so the voice cue overlaps the first ticks rather than delaying them.
        if (preferences.getBoolean("voz", true)) {
            String name = getResources().getString(R.string.start2);
            speaker.speak(name);
        }
    }

    /**
     * Returns false when the flag was never stored; it reads the same private file as
     * isSubscriptionFlagSet.
     */
    public boolean isFlagSet(String flag) {
        android.content.SharedPreferences preferences = sharedPrefs();
        //devuelve false si no se establece
        return preferences.getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet: the named private file with a default of false.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        android.content.SharedPreferences preferences = sharedPrefs();
        //devuelve false si no se establece
        return preferences.getBoolean(flag, false);
    }

    /**
     * Replaces the default back action: exiting stops any running countdown on its next tick, then
     * Plan5Est is opened explicitly.
     */
    @Override
    public void onBackPressed() {
        // Set before finish so that neither a tick nor onFinish can navigate elsewhere while the
        // activity closes.
        exiting = true;
        finish();
        Intent i = new Intent(this, Plan5Est.class);  //Establecer aquí el activity al que se dirige el botón
        startActivity(i);
    }


    //function onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait keeps the activity from being recreated on rotation, which would
        // lose the countdown state held in fields.
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);

        // Set your test devices.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // The completion listener is empty, so the ad load later on does not wait for
        // initialization.
        com.google.android.gms.ads.MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The test device list is applied here, before the posted loadBannerAd makes any ad
        // request.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(java.util.Arrays.asList("ABCDEF012345")).build();
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);

        //anuncios
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags hides the ad slot; all four must be false or unset for
        // it to show.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) { //Establecer la item subList de la suscripcion correcta
            adContainer.setVisibility(View.GONE); //con esta linea se quitan los anuncios si la flag anterior es true
        } else {
            adContainer.setVisibility(View.VISIBLE); //con esta linea se ven los anuncios si la flag anterior es false
        }
        //fin anuncios

        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs from a runnable posted to the container, after it has had a layout pass, so
                // adSize can usually read a real width.
                loadBannerAd();
            }
        });
        // These statics are written before the views and InfoDialog read them.
        dayNumber = "25";
        dayTitleRes = R.string.dia25; //Cambiar
        routineTitleRes = R.string.est_warm_09; //Cambiar
        coachRes = R.string.est_plans_05_desc;  //Cambiar
        routineDescRes = R.string.Desc_estiramientob; //Cambiar
        plansTitleRes = R.string.est_plans_05;  //Cambiar
        imageRes = R.drawable.est_plans_05; //Cambiar
        android.widget.ImageView imageView = findViewById(R.id.image);
        // setImageResource and the setText calls below take the resource ids set just above.
        imageView.setImageResource(imageRes);
        android.widget.TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        android.widget.TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        android.widget.TextView text = findViewById(R.id.textDia);
        text.setText(dayNumber);

        // One duration shared by all fifteen rows; it is shown in each row, in InfoDialog and
        // passed to StretchRoutine.
        exerciseSeconds = "20"; //ESTABLECER LOS SEGUNDOS DE CADA EJERCICIO.
        restSeconds = "15";
        // Each slot takes a title and description from resources and a GIF and video string from
        // the constant classes; e.g. slot 07 uses est_26, and slot 15 uses est_69 after slot 14's
        // est_72.
        exercise01Title = getResources().getString(R.string.est_06);
        exercise01Desc = getResources().getString(R.string.Desc_est_06);
        exercise01Gif = ExerciseImages.stabilityImage06;
        exercise01Video = StringConstants.stabilityVideo06;
        exercise02Title = getResources().getString(R.string.est_07);
        exercise02Desc = getResources().getString(R.string.Desc_est_07);
        exercise02Gif = ExerciseImages.stabilityImage07;
        exercise02Video = StringConstants.stabilityVideo07;
        exercise03Title = getResources().getString(R.string.est_08);
        exercise03Desc = getResources().getString(R.string.Desc_est_08);
        exercise03Gif = ExerciseImages.stabilityImage08;
        exercise03Video = StringConstants.stabilityVideo08;
        exercise04Title = getResources().getString(R.string.est_09);
        exercise04Desc = getResources().getString(R.string.Desc_est_09);
        exercise04Gif = ExerciseImages.stabilityImage09;
        exercise04Video = StringConstants.stabilityVideo09;
        exercise05Title = getResources().getString(R.string.est_10);
        exercise05Desc = getResources().getString(R.string.Desc_est_10);
        exercise05Gif = ExerciseImages.stabilityImage10;
        exercise05Video = StringConstants.stabilityVideo10;
        exercise06Title = getResources().getString(R.string.est_11);
        exercise06Desc = getResources().getString(R.string.Desc_est_11);
        exercise06Gif = ExerciseImages.stabilityImage11;
        exercise06Video = StringConstants.stabilityVideo11;
        exercise07Title = getResources().getString(R.string.est_26);
        exercise07Desc = getResources().getString(R.string.Desc_est_26);
        exercise07Gif = ExerciseImages.stabilityImage26;
        exercise07Video = StringConstants.stabilityVideo26;
        exercise08Title = getResources().getString(R.string.est_27);
        exercise08Desc = getResources().getString(R.string.Desc_est_27);
        exercise08Gif = ExerciseImages.stabilityImage27;
        exercise08Video = StringConstants.stabilityVideo27;
        exercise09Title = getResources().getString(R.string.est_30);
        exercise09Desc = getResources().getString(R.string.Desc_est_30);
        exercise09Gif = ExerciseImages.stabilityImage30;
        exercise09Video = StringConstants.stabilityVideo30;
        exercise10Title = getResources().getString(R.string.est_31);
        exercise10Desc = getResources().getString(R.string.Desc_est_31);
        exercise10Gif = ExerciseImages.stabilityImage31;
        exercise10Video = StringConstants.stabilityVideo31;
        exercise11Title = getResources().getString(R.string.est_63);
        exercise11Desc = getResources().getString(R.string.Desc_est_63);
        exercise11Gif = ExerciseImages.stabilityImage63;
        exercise11Video = StringConstants.stabilityVideo63;
        exercise12Title = getResources().getString(R.string.est_70);
        exercise12Desc = getResources().getString(R.string.Desc_est_70);
        exercise12Gif = ExerciseImages.stabilityImage70;
        exercise12Video = StringConstants.stabilityVideo70;
        exercise13Title = getResources().getString(R.string.est_71);
        exercise13Desc = getResources().getString(R.string.Desc_est_71);
        exercise13Gif = ExerciseImages.stabilityImage71;
        exercise13Video = StringConstants.stabilityVideo71;
        exercise14Title = getResources().getString(R.string.est_72);
        exercise14Desc = getResources().getString(R.string.Desc_est_72);
        exercise14Gif = ExerciseImages.stabilityImage72;
        exercise14Video = StringConstants.stabilityVideo72;
        exercise15Title = getResources().getString(R.string.est_69);
        exercise15Desc = getResources().getString(R.string.Desc_est_69);
        exercise15Gif = ExerciseImages.stabilityImage69;
        exercise15Video = StringConstants.stabilityVideo69;
        //Fin variables ejercicios

        android.widget.TextView ejercicio01 = findViewById(R.id.text01);
        // Rows text01 to text15 show the slot titles in slot order.
        ejercicio01.setText(exercise01Title);
        android.widget.TextView ejercicio02 = findViewById(R.id.text02);
        ejercicio02.setText(exercise02Title);
        android.widget.TextView ejercicio03 = findViewById(R.id.text03);
        ejercicio03.setText(exercise03Title);
        android.widget.TextView ejercicio04 = findViewById(R.id.text04);
        ejercicio04.setText(exercise04Title);
        android.widget.TextView ejercicio05 = findViewById(R.id.text05);
        ejercicio05.setText(exercise05Title);
        android.widget.TextView ejercicio06 = findViewById(R.id.text06);
        ejercicio06.setText(exercise06Title);
        android.widget.TextView ejercicio07 = findViewById(R.id.text07);
        ejercicio07.setText(exercise07Title);
        android.widget.TextView ejercicio08 = findViewById(R.id.text08);
        ejercicio08.setText(exercise08Title);
        android.widget.TextView ejercicio09 = findViewById(R.id.text09);
        ejercicio09.setText(exercise09Title);
        android.widget.TextView ejercicio10 = findViewById(R.id.text10);
        ejercicio10.setText(exercise10Title);
        android.widget.TextView ejercicio11 = findViewById(R.id.text11);
        ejercicio11.setText(exercise11Title);
        android.widget.TextView ejercicio12 = findViewById(R.id.text12);
        ejercicio12.setText(exercise12Title);
        android.widget.TextView ejercicio13 = findViewById(R.id.text13);
        ejercicio13.setText(exercise13Title);
        android.widget.TextView ejercicio14 = findViewById(R.id.text14);
        ejercicio14.setText(exercise14Title);
        android.widget.TextView ejercicio15 = findViewById(R.id.text15);
        ejercicio15.setText(exercise15Title);
        //Inicia GIFs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each slot's GIF string into the view with the matching number, tied to this
        // activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exercise01Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise02Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise03Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise04Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise05Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise06Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise07Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise08Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise09Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);
        //Fin GIFs
        //Inicia secs
        android.widget.TextView secs01 = findViewById(R.id.secs01);
        // Each of the fifteen rows shows the same shared exercise duration.
        secs01.setText(exerciseSeconds);
        android.widget.TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        android.widget.TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        android.widget.TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        android.widget.TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        android.widget.TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        android.widget.TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        android.widget.TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        android.widget.TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        android.widget.TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        android.widget.TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        android.widget.TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        android.widget.TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        android.widget.TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        android.widget.TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);
        //Fin secs
        //Empieza botones
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout is the tap target for the exercise in the slot with the same number.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
        //Acciones de los botones
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(Dia25.exerciseSeconds), String.valueOf(Dia25.restSeconds),
                new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Passes the plan key and this day's number to StretchRoutine after the routine data is
        // set.
        StretchRoutine.planDay("EstPlan5", 25);
        // Each row listener opens DetailActCls for its own slot.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops a running countdown on its next tick and keeps onPause
                // from scheduling a restart, so the user must press continue after returning.
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                // The four extras carry the slot's title, description, GIF and video under the
                // keys the receiving screen must read.
                i.putExtra("titulo", exercise01Title);
                i.putExtra("desc", exercise01Desc);
                i.putExtra("gif", exercise01Gif);
                i.putExtra("video", exercise01Video);
                startActivity(i);
            }
        });
        // Rows 02 to 15 repeat row 01 with their own slot's values; when editing, keep each row's
        // slot number matched in all four extras.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise02Title);
                i.putExtra("desc", exercise02Desc);
                i.putExtra("gif", exercise02Gif);
                i.putExtra("video", exercise02Video);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise03Title);
                i.putExtra("desc", exercise03Desc);
                i.putExtra("gif", exercise03Gif);
                i.putExtra("video", exercise03Video);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise04Title);
                i.putExtra("desc", exercise04Desc);
                i.putExtra("gif", exercise04Gif);
                i.putExtra("video", exercise04Video);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise05Title);
                i.putExtra("desc", exercise05Desc);
                i.putExtra("gif", exercise05Gif);
                i.putExtra("video", exercise05Video);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise06Title);
                i.putExtra("desc", exercise06Desc);
                i.putExtra("gif", exercise06Gif);
                i.putExtra("video", exercise06Video);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise07Title);
                i.putExtra("desc", exercise07Desc);
                i.putExtra("gif", exercise07Gif);
                i.putExtra("video", exercise07Video);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise08Title);
                i.putExtra("desc", exercise08Desc);
                i.putExtra("gif", exercise08Gif);
                i.putExtra("video", exercise08Video);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise09Title);
                i.putExtra("desc", exercise09Desc);
                i.putExtra("gif", exercise09Gif);
                i.putExtra("video", exercise09Video);
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise10Title);
                i.putExtra("desc", exercise10Desc);
                i.putExtra("gif", exercise10Gif);
                i.putExtra("video", exercise10Video);
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise11Title);
                i.putExtra("desc", exercise11Desc);
                i.putExtra("gif", exercise11Gif);
                i.putExtra("video", exercise11Video);
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise12Title);
                i.putExtra("desc", exercise12Desc);
                i.putExtra("gif", exercise12Gif);
                i.putExtra("video", exercise12Video);
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise13Title);
                i.putExtra("desc", exercise13Desc);
                i.putExtra("gif", exercise13Gif);
                i.putExtra("video", exercise13Video);
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise14Title);
                i.putExtra("desc", exercise14Desc);
                i.putExtra("gif", exercise14Gif);
                i.putExtra("video", exercise14Video);
                startActivity(i);
            }
        });
        // The last row reads slot 15, which also fills the last entry of each array passed to
        // StretchRoutine.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise15Title);
                i.putExtra("desc", exercise15Desc);
                i.putExtra("gif", exercise15Gif);
                i.putExtra("video", exercise15Video);
                startActivity(i);
            }
        });
        //Fin botones ejercicios

        // Initialize progress bar and text views
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it drains toward the other side as the
        // progress value falls.
        progressBar.setRotation(180); //Establecer la dirección de la barra de progreso.
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shown until the first tick clears it.
        timerText2.setText(R.string.start);

        // Initialize TextToSpeech
        speaker = new TextToSpeaker();
        // Initialized before any listener can start a countdown, since both startCountdown and
        // onFinish speak through it.
        speaker.init(this);

        android.widget.ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back logic, so close and back behave the same.
                onBackPressed();
            }
        });

        android.widget.ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is made through its constructor with this activity; the countdown
                // flags are left untouched.
                new MenuDialog(Dia25.this);
            }
        });
        android.widget.ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set, which still stops the countdown on its next tick and
                // stops onPause from scheduling a restart.
                interrupted = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Assigned before any click can run, so startCountdown and the pause button always find it
        // set.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        android.widget.ImageView buttoninfo = findViewById(R.id.buttonInfo);
        buttoninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog pauses the countdown; it does not resume when the dialog is closed.
                interrupted = true;
                new InfoDialog(Dia25.this);
            }
        });

        android.widget.ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press restarts from remainingMillis; pressing during a run cancels the
                // current countdown and starts a new one from the last tick value.
                startCountdown();
            }
        });

        android.widget.ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken even when no countdown is running.
                if (preferences.getBoolean("voz", true)) {
                    String name = getResources().getString(R.string.sn_pause);
                    speaker.speak(name);
                }
                // The countdown stops on its next tick, at most one 100 ms interval later, and
                // remainingMillis keeps the last shown value.
                interrupted = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Inner class whose constructor builds and shows the day's info sheet at once; it keeps no
     * reference to the dialog after that.
     */
    public class InfoDialog {
        InfoDialog(final Context context) { //se pone context
            final android.app.Dialog dialog = new android.app.Dialog(context);
            // Removing the title must happen before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A cancelable dialog can be closed with the back key as well as with the OK button.
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Sized after setContentView: full width, height of its content, anchored at the
            // bottom with the DialogAnimation style.
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            android.widget.TextView textDia = dialog.findViewById(R.id.textDia);
            // Reads the static fields, so it shows the values written by the last onCreate.
            textDia.setText(Dia25.dayNumber);
            android.widget.TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // The int overload of setText loads the string resource with that id.
            textPlanes.setText(Dia25.plansTitleRes);
            android.widget.TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(Dia25.routineTitleRes);
            android.widget.TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Dia25.routineDescRes);
            android.widget.TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise and rest durations are shown as stored strings, with no unit added
            // here.
            textTimeEx.setText(Dia25.exerciseSeconds);
            android.widget.TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Dia25.restSeconds);
            android.widget.TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(Dia25.coachRes);

            android.widget.Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Dismissing only closes the sheet; the countdown stays stopped until continue
                    // is pressed.
                    dialog.dismiss();
                }
            });
            // Shown straight from the constructor, so creating an InfoDialog is enough to display
            // it.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            countdown.cancel();
            // remainingMillis still holds the last tick value, so the restart continues from
            // there.
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // super.onResume runs first, then the countdown restarts if onPause stopped it.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears both flags and speaks the start phrase again if "voz" is on.
            startCountdown();
        }
        if (adView != null) {
            // The ad view is resumed only if loadBannerAd has already created it.
            adView.resume();
        }
    }
}
