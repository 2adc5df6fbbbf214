/*
 * Shows day 24 of the third stretching plan: it fills fifteen exercise rows (five stretches
 * repeated three times) with titles, animated images and a shared 30-second duration, then runs a
 * 10-second start countdown. If nothing interrupts the countdown, it opens ActFrags and finishes
 * this activity together with those below it that share its affinity. onCreate assigns the public
 * static day and exercise fields, and both the rows and InfoDialog read them. The paused and
 * leaving flags gate the countdown, and onPause/onResume stop and restart a countdown that was
 * running, resuming from remainingMillis. A banner ad loads after layout, and its container is
 * hidden when any stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

public class Dia24 extends AppCompatActivity{

    /**
     * Holds the banner. Its measured width sizes the ad, and loadBannerAd empties it each time so
     * that only one AdView is ever inside.
     */
    private FrameLayout adContainer;
    /**
     * Created anew by each loadBannerAd call and stays null until then, which is why onPause,
     * onResume and onDestroy check it before forwarding lifecycle calls.
     */
    private AdView adView;
    /**
     * Default shared preferences, which hold the "pito" (alert sound) and "voz" (voice) switches,
     * both read with a default of true. The field is assigned late in onCreate, after most
     * listeners are registered, but those listeners can only fire once onCreate has returned.
     */
    private SharedPreferences prefs;

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. The screen width is used when the container has not been measured yet and reports 0.
     * Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a private, named preferences file where the subscription flags live. It is separate
     * from the default preferences held in the prefs field.
     */
    private SharedPreferences getPreferences(){
        SharedPreferences prefs_devuelta = getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs_devuelta;
    }

    /**
     * Returns false for a key that has never been written, so a device with no stored purchase
     * keeps ads visible.
     */
    public boolean readPrefFlag(String f) {
        SharedPreferences prefs = getPreferences();
        boolean flag_salida = prefs.getBoolean(f, false);
        return flag_salida;
    }

    /**
     * The unit id has to be set before the view is attached and loaded. The size is taken only
     * after attaching, so it reflects the container as laid out.
     */
    private void loadBannerAd (){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Behaves the same as readPrefFlag: it uses the same file and the same false default.
     */
    public boolean readPrefFlag2(String f) {
        SharedPreferences prefs = getPreferences();
        boolean flag_salida = prefs.getBoolean(f, false);
        return flag_salida;
    }

    /**
     * Created and initialised in onCreate. Every speak call happens from listeners or the
     * countdown, which can run only after that point.
     */
    private TextToSpeaker tts = null;

    // Configuración de la cuenta atrás
    private ProgressBar progressBar;
    /**
     * timer shows whole seconds left. timer2 shows the start prompt set in onCreate, and the first
     * tick blanks it.
     */
    private TextView timer;
    private TextView timer2;
    /**
     * Set by pause, info, edit and the detail rows. The next tick then cancels the countdown, so
     * pausing takes effect within about 100 ms rather than at once.
     */
    private boolean paused = false;
    /**
     * Set when the user navigates away (back or a detail row). Like paused, it stops ticks and
     * blocks onFinish, and startCountdown clears both flags.
     */
    private boolean leaving = false;
    /**
     * Overwritten on every tick with the time left. A later startCountdown therefore resumes near
     * where it stopped instead of restarting at 10 s.
     */
    private long remainingMillis = 10000; // Temporizador inicial: 10 segundos
    /**
     * Kept so that startCountdown can cancel the previous instance; without this, two timers would
     * drive the same views.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    // Variables de las variables comunes de la Actividad
    public static String dayNumber;

    /**
     * Resource ids assigned in onCreate. Each starts at 0 until then, and passing 0 to
     * TextView.setText(int) would fail the resource lookup, so the dialog must open after
     * onCreate.
     */
    public static int titleResId;
    public static int descResId;
    public static int planesTitleResId;
    public static int coachResId;
    public static int dayTitleResId;
    public static int planImageResId;

    //******************************* Valores genéricos a cambiar ********************************
    // Ejercicios
    public static String exerciseTitle1;
    /**
     * The fifteen title/description/image/video groups are filled in onCreate. The rows, the
     * detail intents and StretchRoutine.set all read them by slot number.
     */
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

    // Tiempos de descanso
    public static String restSeconds;
    /**
     * Kept as text, not numbers, because the values go straight into TextViews and are passed on
     * as strings.
     */
    public static String exerciseSeconds;


    /**
     * Building the object is enough to show the sheet: the constructor lays out a full-width,
     * bottom-anchored dialog, fills it from the static fields and calls show. Callers keep no
     * reference.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Mostrar el número del día:
            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber and the two seconds values are Strings, so these calls show them as text.
            // The other setText calls take resource ids.
            textDia.setText(dayNumber);

            // Establecer los valores de Título, Descripción y Coach
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesTitleResId);

            TextView textTimeExercise = dialog.findViewById(R.id.textTimeEx);
            textTimeExercise.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            Button mButtonClose = dialog.findViewById(R.id.buttonOk);
            mButtonClose.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

            dialog.show();
        }
    }

    // ******************************* BOTÓN BACK *****************************

    @Override
    public void onBackPressed() {
        // Stops the tick loop and blocks onFinish before finishing, so a countdown that is still
        // running cannot launch ActFrags after the user leaves. super is not called; the plan
        // screen is started explicitly instead.
        leaving = true;
        finish();
        Intent j = new Intent(this, Plan3Est.class);
        startActivity(j);
    }

    // ******************************* TIMER Y PROGRESS ***********************

    private void startCountdown() {

        // Clearing both flags is required: a tick that sees either flag still set would cancel the
        // new timer right away. The previous countdown is cancelled first so that only one ever
        // runs.
        paused = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100 ) {

            // Fires about every 100 ms. The progress value is millis/100, so a full 10 s run goes
            // from 100 down to 0. Example: 7350 ms left shows "7" and progress 73.
            @Override
            public void onTick(long millisUntilFinished) {

                // Both operands are plain booleans, so the non-short-circuit & gives the same
                // result as &&. A tick that finds the screen paused or left stops the timer from
                // inside and does not update remainingMillis.
                if (!paused & !leaving) {
                    timer.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Guardamos el tiempo restante
                    remainingMillis = millisUntilFinished;

                } else {
                    // Cancelling here is how a pause set elsewhere actually stops the timer, since
                    // the pause button itself only sets the flag.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against finishing after a pause or navigation that happened between the
                // last tick and the end of the countdown.
                if (paused || leaving) return;

                // Sonido
                if(prefs.getBoolean("pito", true)) {
                    // The alert sound is on unless the user turned "pito" off.
                    AlertSound.playAlert(getApplicationContext());
                }

                // Voz
                if(prefs.getBoolean("voz", true)) {
                    // Announces the first exercise of the day as the exercise screen opens.
                    String phrase = exerciseTitle1;
                    tts.speak(phrase);
                }

                progressBar.setProgress(0);
                // No extras are attached. ActFrags receives nothing from this activity through the
                // intent.
                Intent z = new Intent(Dia24.this,
                        com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.
                                ActFrags.class);
                startActivity(z);
                overridePendingTransition(0,0);
                // The zero transition avoids a visible animation. finishAffinity removes this
                // screen and the ones below it with the same affinity, so back from ActFrags does
                // not return here.
                finishAffinity();
            }

        };
        // The timer starts before the spoken "start" phrase, so speech and countdown overlap.
        countdown.start();

        // Voz
        if(prefs.getBoolean("voz", true)) {
            // Spoken every time the countdown starts, including each resume and each restart in
            // onResume.
            String frase = getResources().getString(R.string.start2);
            tts.speak(frase);
        }
    }

    /**
     * The order matters. Views and static fields are filled, StretchRoutine gets the arrays,
     * listeners are attached, and only then are the progress views, voice engine and prefs set.
     * The countdown never starts here; it starts on the continue button or on a resume that
     * onPause flagged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation is started with a listener that does nothing, so ad loading does not wait
        // for it to complete.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Publicidad.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The configuration is set before any request, so the banner requested later uses it.
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags is enough to hide the banner. All four read the same private
        // file with a false default.
        if (readPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || readPrefFlag(SubsActivity.PREF_SUB_YEARLY) || readPrefFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                readPrefFlag2(SubsActivity.PREF_SUB_ACTIVE) ){
            adContainer.setVisibility(View.GONE);
        } else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until the container has been laid out, so getAdSize usually sees
        // a real width instead of 0. This runs whichever visibility was chosen above.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        // Asignación de valores propios de la clase VALORES DEL USUARIO**********************
        dayNumber = "24";

        // Asignación de valores propios de la clase DATOS PROPIOS DEL DÍA ****************PLANES
        dayTitleResId  = R.string.dia24;
        // These ids feed both the header views below and InfoDialog, so changing one here changes
        // both places.
        titleResId  = R.string.est_warm_01;
        coachResId  = R.string.est_plans_03_desc;
        descResId  = R.string.Desc_estiramientoa;

        planesTitleResId = R.string.est_plans_03;
        planImageResId = R.drawable.est_plans_03;

        // The plan image id is stored in a static field before it is displayed.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(planImageResId);

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titleResId);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descResId);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // DATOS PROPIOS DE LOS EJERCICIOS PARA EL DÍA *******************************MENÚ*****
        // Valores genéricos (no cambiar):

        exerciseSeconds = "30";
        // One shared duration and rest value serves all fifteen rows.
        restSeconds = "15";


        // Slots 1 to 5 hold five distinct stretches, and slots 6 to 10 and 11 to 15 repeat them in
        // the same order. Changing one stretch therefore means editing three slots to keep the
        // rounds matched.
        exerciseTitle1 = getResources().getString(R.string.z02);

        exerciseDesc1  = getResources().getString(R.string.Desc_z02);
        exerciseGif1 = ExerciseImages.exerciseImage02;
        exerciseVideo1 = StringConstants.exerciseVideo02;

        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2  = getResources().getString(R.string.Desc_z03);
        exerciseGif2 = ExerciseImages.exerciseImage03;
        exerciseVideo2 = StringConstants.exerciseVideo03;

        exerciseTitle3 = getResources().getString(R.string.z04);
        exerciseDesc3  = getResources().getString(R.string.Desc_z04);
        exerciseGif3 = ExerciseImages.exerciseImage04;
        exerciseVideo3 = StringConstants.exerciseVideo04;

        // Slots 4 and 5 take their images and videos from the stability constants, not the
        // exercise ones.
        exerciseTitle4 = getResources().getString(R.string.est_49);
        exerciseDesc4  = getResources().getString(R.string.Desc_est_49);
        exerciseGif4 = ExerciseImages.stabilityImage49;
        exerciseVideo4 = StringConstants.stabilityVideo49;

        exerciseTitle5 = getResources().getString(R.string.est_61);
        exerciseDesc5  = getResources().getString(R.string.Desc_est_61);
        exerciseGif5 = ExerciseImages.stabilityImage61;
        exerciseVideo5 = StringConstants.stabilityVideo61;

        // Second round begins: it has the same content as slot 1.
        exerciseTitle6 = getResources().getString(R.string.z02);
        exerciseDesc6  = getResources().getString(R.string.Desc_z02);
        exerciseGif6 = ExerciseImages.exerciseImage02;
        exerciseVideo6 = StringConstants.exerciseVideo02;

        exerciseTitle7 = getResources().getString(R.string.z03);
        exerciseDesc7  = getResources().getString(R.string.Desc_z03);
        exerciseGif7 = ExerciseImages.exerciseImage03;
        exerciseVideo7 = StringConstants.exerciseVideo03;

        exerciseTitle8 = getResources().getString(R.string.z04);
        exerciseDesc8  = getResources().getString(R.string.Desc_z04);
        exerciseGif8 = ExerciseImages.exerciseImage04;
        exerciseVideo8 = StringConstants.exerciseVideo04;

        exerciseTitle9 = getResources().getString(R.string.est_49);
        exerciseDesc9  = getResources().getString(R.string.Desc_est_49);
        exerciseGif9 = ExerciseImages.stabilityImage49;
        exerciseVideo9 = StringConstants.stabilityVideo49;

        exerciseTitle10 = getResources().getString(R.string.est_61);
        exerciseDesc10  = getResources().getString(R.string.Desc_est_61);
        exerciseGif10 = ExerciseImages.stabilityImage61;
        exerciseVideo10 = StringConstants.stabilityVideo61;

        // Third round begins: it has the same content as slots 1 and 6.
        exerciseTitle11 = getResources().getString(R.string.z02);
        exerciseDesc11  = getResources().getString(R.string.Desc_z02);
        exerciseGif11 = ExerciseImages.exerciseImage02;
        exerciseVideo11 = StringConstants.exerciseVideo02;

        exerciseTitle12 = getResources().getString(R.string.z03);
        exerciseDesc12  = getResources().getString(R.string.Desc_z03);
        exerciseGif12 = ExerciseImages.exerciseImage03;
        exerciseVideo12 = StringConstants.exerciseVideo03;

        exerciseTitle13 = getResources().getString(R.string.z04);
        exerciseDesc13  = getResources().getString(R.string.Desc_z04);
        exerciseGif13 = ExerciseImages.exerciseImage04;
        exerciseVideo13 = StringConstants.exerciseVideo04;

        exerciseTitle14 = getResources().getString(R.string.est_49);
        exerciseDesc14  = getResources().getString(R.string.Desc_est_49);
        exerciseGif14 = ExerciseImages.stabilityImage49;
        exerciseVideo14 = StringConstants.stabilityVideo49;

        exerciseTitle15 = getResources().getString(R.string.est_61);
        exerciseDesc15  = getResources().getString(R.string.Desc_est_61);
        exerciseGif15 = ExerciseImages.stabilityImage61;
        exerciseVideo15 = StringConstants.stabilityVideo61;



        // DATOS PROPIOS DE LOS EJERCICIOS PARA EL DÍA *******************************************
        // Ejercicios
        TextView textEx1 = findViewById(R.id.text01);
        // Row n shows slot n's title. The layout must provide text01 through text15, or
        // findViewById returns null here.
        textEx1.setText(exerciseTitle1);
        TextView textEx2 = findViewById(R.id.text02);
        textEx2.setText(exerciseTitle2);
        TextView textEx3 = findViewById(R.id.text03);
        textEx3.setText(exerciseTitle3);
        TextView textEx4 = findViewById(R.id.text04);
        textEx4.setText(exerciseTitle4);
        TextView textEx5 = findViewById(R.id.text05);
        textEx5.setText(exerciseTitle5);
        TextView textEx6 = findViewById(R.id.text06);
        textEx6.setText(exerciseTitle6);
        TextView textEx7 = findViewById(R.id.text07);
        textEx7.setText(exerciseTitle7);
        TextView textEx8 = findViewById(R.id.text08);
        textEx8.setText(exerciseTitle8);
        TextView textEx9 = findViewById(R.id.text09);
        textEx9.setText(exerciseTitle9);
        TextView textEx10 = findViewById(R.id.text10);
        textEx10.setText(exerciseTitle10);
        TextView textEx11 = findViewById(R.id.text11);
        textEx11.setText(exerciseTitle11);
        TextView textEx12 = findViewById(R.id.text12);
        textEx12.setText(exerciseTitle12);
        TextView textEx13 = findViewById(R.id.text13);
        textEx13.setText(exerciseTitle13);
        TextView textEx14 = findViewById(R.id.text14);
        textEx14.setText(exerciseTitle14);
        TextView textEx15 = findViewById(R.id.text15);
        textEx15.setText(exerciseTitle15);


        // GIF
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each image reference asynchronously into its row, with a separate request
        // bound to this activity for each of the fifteen rows.
        Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        //SEGUNDOS
        TextView Secs01 = findViewById(R.id.secs01);
        // Every row shows the same shared duration, because no slot has its own time.
        Secs01.setText(exerciseSeconds);
        TextView Secs02 = findViewById(R.id.secs02);
        Secs02.setText(exerciseSeconds);
        TextView Secs03 = findViewById(R.id.secs03);
        Secs03.setText(exerciseSeconds);
        TextView Secs04 = findViewById(R.id.secs04);
        Secs04.setText(exerciseSeconds);
        TextView Secs05 = findViewById(R.id.secs05);
        Secs05.setText(exerciseSeconds);
        TextView Secs06 = findViewById(R.id.secs06);
        Secs06.setText(exerciseSeconds);
        TextView Secs07 = findViewById(R.id.secs07);
        Secs07.setText(exerciseSeconds);
        TextView Secs08 = findViewById(R.id.secs08);
        Secs08.setText(exerciseSeconds);
        TextView Secs09 = findViewById(R.id.secs09);
        Secs09.setText(exerciseSeconds);
        TextView Secs10 = findViewById(R.id.secs10);
        Secs10.setText(exerciseSeconds);
        TextView Secs11 = findViewById(R.id.secs11);
        Secs11.setText(exerciseSeconds);
        TextView Secs12 = findViewById(R.id.secs12);
        Secs12.setText(exerciseSeconds);
        TextView Secs13 = findViewById(R.id.secs13);
        Secs13.setText(exerciseSeconds);
        TextView Secs14 = findViewById(R.id.secs14);
        Secs14.setText(exerciseSeconds);
        TextView Secs15 = findViewById(R.id.secs15);
        Secs15.setText(exerciseSeconds);

        // Ir a detalle de cada ejercicio
        LinearLayout l1 = findViewById(R.id.layoutEjer01);
        // Row containers l1 to l15 match slots 1 to 15. Each one opens that slot's detail screen.
        LinearLayout l2 = findViewById(R.id.layoutEjer02);
        LinearLayout l3 = findViewById(R.id.layoutEjer03);
        LinearLayout l4 = findViewById(R.id.layoutEjer04);
        LinearLayout l5 = findViewById(R.id.layoutEjer05);
        LinearLayout l6 = findViewById(R.id.layoutEjer06);
        LinearLayout l7 = findViewById(R.id.layoutEjer07);
        LinearLayout l8 = findViewById(R.id.layoutEjer08);
        LinearLayout l9 = findViewById(R.id.layoutEjer09);
        LinearLayout l10 = findViewById(R.id.layoutEjer10);
        LinearLayout l11 = findViewById(R.id.layoutEjer11);
        LinearLayout l12 = findViewById(R.id.layoutEjer12);
        LinearLayout l13 = findViewById(R.id.layoutEjer13);
        LinearLayout l14 = findViewById(R.id.layoutEjer14);
        LinearLayout l15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Receives the plan key together with the same day number shown on screen.
StretchRoutine.planDay("EstPlan3", 24);

        // Every row listener pauses and marks leaving before opening the details. A running
        // countdown then stops on its next tick, onFinish does nothing, and onPause sets no
        // restart flag, so the user must press continue after returning.
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras keys "titulo", "desc", "gif" and "video" are the names the detail
                // screen receives. All fifteen listeners use the same keys.
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });
        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });
        l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });
        l8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });
        l9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle9);
                i.putExtra("desc", exerciseDesc9);
                i.putExtra("gif", exerciseGif9);
                i.putExtra("video", exerciseVideo9);
                startActivity(i);
            }
        });
        l10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        l11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        l12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        l13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        l14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        l15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });



        // Barra de Progreso
        progressBar = findViewById(R.id.progressBar);
        // Rotating half a turn mirrors the direction in which the bar fills as progress drops.
        progressBar.setRotation(180);
        timer = findViewById(R.id.timer);
        timer2 = findViewById(R.id.timer2);
        // The prompt stays until the first tick of a started countdown clears it.
        timer2.setText(R.string.start);

        // Instanciar el motor de Voz
        tts = new TextToSpeaker();
        // The engine needs this activity as context before any speak call.
        tts.init(this);

        // Botón Cerrar Actividad
        ImageView mButtonClose = findViewById(R.id.buttonClose);
        mButtonClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon reuses the back path, so it sets leaving and returns to
                        // the plan screen in the same way.
                        onBackPressed();
                    }
                });


        // Botón Menú
        ImageView mButtonMenu = findViewById(R.id.buttonMenu);
        mButtonMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu is opened from its constructor, and the countdown is left as it
                        // is, because neither flag is set here.
                        MenuDialog menuDialog = new MenuDialog(Dia24.this);
                    }
                });


        // Botón Editar
        ImageView mButtonEditar = findViewById(R.id.buttonEditar);
        mButtonEditar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only paused is set, so the countdown stops and onPause does not schedule
                        // an automatic restart when settings close.
                        paused = true;
                        Intent a = new Intent(getApplication(), UserSettingsActivity.class);
                        startActivity(a);
                    }
                });


        // Leer preferencias
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Botón Ayuda
        ImageView mButtonInfo = findViewById(R.id.buttonInfo);
        mButtonInfo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pausing before showing the dialog keeps the countdown from finishing
                        // behind the sheet.
                        paused = true;
                        InfoDialog infoDialog = new InfoDialog(Dia24.this);
                    }
                });

        // Botón Reanudar
        ImageView mButton = findViewById(R.id.continuar);
        mButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resumes from remainingMillis and clears both flags. A press while the
                        // countdown is already running cancels it and starts again from the last
                        // stored tick.
                        startCountdown();
                    }
                });

        // Botón Pausa
        ImageView mButtonPause = findViewById(R.id.pausa);
        mButtonPause.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Voz
                        if(prefs.getBoolean("voz", true)) {
                            // The phrase is spoken before the flag is set, and the timer keeps
                            // ticking until the next onTick sees paused.
                            String frase = getResources().getString(R.string.sn_pause);
                            tts.speak(frase);
                        }
                        // The timer is not cancelled here. The next tick cancels it, and
                        // remainingMillis keeps the last value stored.
                        paused = true;
                    }
                });

        // Manejo de nuevos intents
        onNewIntent(getIntent());
    }

    /**
     * Releases the banner's resources before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused first, then the countdown is handled.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancelling leaves remainingMillis at the last tick, and the flag tells onResume to
            // continue from there. A countdown the user paused is not flagged, so it stays paused.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super runs first, then a countdown interrupted by onPause is restarted, and finally the
     * banner is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that a later resume does not start the
        // countdown a second time.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
