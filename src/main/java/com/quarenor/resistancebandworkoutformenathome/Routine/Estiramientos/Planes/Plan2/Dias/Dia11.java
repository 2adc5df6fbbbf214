/*
 * Shows day 11 of the second stretching plan: a fixed list of 15 exercises, a 10-second start
 * countdown and a bottom banner ad that is hidden for subscribers. onCreate fills the public
 * static routine fields, draws them into the layout and registers the same list with
 * StretchRoutine, then wires the buttons. The continue button calls startCountdown; each tick of
 * that countdown checks the insideOut and count_aborted flags, which the pause button, the
 * exercise rows, the edit, info and close actions and the lifecycle methods set. When the count
 * reaches zero without either flag set, onFinish plays the alert and voice cues and opens
 * ActFrags, closing this task's activities.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Screen for one plan day, holding the countdown state, the banner and the routine data that the
 * info dialog and the exercise rows read back.
 */
public class Dia11 extends AppCompatActivity {

    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Created lazily by loadBanner, so it stays null until the posted runnable runs, and the
     * lifecycle methods check for null before using it.
     */
    private AdView banner;
    private FrameLayout adContainer;
    /**
     * Default shared preferences, read for the "voz" and "pito" switches, each defaulting to true
     * when the key is missing.
     */
    private SharedPreferences settings;

    /**
     * Created and initialised in onCreate before any button can be pressed, so startCountdown, the
     * pause button and onFinish can speak through it.
     */
    private TextToSpeaker tts = null;
    /**
     * insideOut marks a pause or a visit to another screen, and count_aborted marks leaving the
     * day. Either flag makes the next tick cancel the countdown and makes onFinish return early.
     * startCountdown clears both.
     */
    private boolean insideOut = false, count_aborted = false;
    /**
     * Remaining countdown time in milliseconds. Each tick overwrites it, so a restart resumes
     * where the last run stopped instead of from 10 seconds.
     */
    private long millis_left = 10000; //duracion total cronometro
    /**
     * The one live countdown; startCountdown cancels any earlier instance before replacing it, so
     * two timers never drive the same views.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and cleared by onResume when it
     * restarts it.
     */
    private boolean restartOnResume = false;
    /**
     * Static, so the values belong to the class rather than to one screen; every onCreate of this
     * class overwrites them. time_exercise and time_rest hold seconds as text.
     */
    public static String dia_routine, time_exercise, time_rest;
    /**
     * String and drawable resource ids, not text; they are passed to setText or setImageResource,
     * which resolve them.
     */
    public static int title_routine, coach_routine, desc_routine, nombre_plan, titurut, gifImageRoutine;
    /**
     * Fifteen exercise slots, each a title, description, GIF source and video value, filled in
     * onCreate and read by the row listeners, the StretchRoutine arrays and onFinish.
     */
    public static String title01, desc01, gif01, video01, title02, desc02, gif02, video02, title03, desc03, gif03, video03,
            title04, desc04, gif04, video04, title05, desc05, gif05, video05, title06, desc06, gif06, video06, title07, desc07,
            gif07, video07, title08, desc08, gif08, video08, title09, desc09, gif09, video09, title10, desc10, gif10, video10, title11, desc11, gif11, video11,
            title12, desc12, gif12, video12, title13, desc13, gif13, video13, title14, desc14, gif14, video14, title15, desc15, gif15, video15;

    /**
     * Sets count_aborted first so that a running countdown cancels on its next tick and onFinish
     * does nothing if it fires. Then it closes this screen and opens the plan overview.
     */
    @Override
    public void onBackPressed() {
        count_aborted = true; //para que no ejecute mas codigo cuando se detenga el cronometro
        finish();
        // finish() only schedules the close, so starting Plan2Est after it still works from this
        // context.
        Intent intent = new Intent (this, Plan2Est.class);
        startActivity(intent);
    }

    /**
     * Builds the whole screen. Ads are configured first, then the routine data is set, and the
     * views are filled from the static fields just assigned. StretchRoutine receives the same
     * fifteen slots, and the listeners are attached last so every field they read is already set.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which keeps the ad width from getAdSize and the portrait
        // layout in step.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing below waits for the SDK to finish
            // starting; loadBanner may run before it completes.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Set your test devices.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the test device list to every later ad request made by the SDK in this process.
        MobileAds.setRequestConfiguration(requestConfiguration);

        //Referencia al contenedor del banner
        adContainer = findViewById(R.id.ad_view_container);

        // Si compro la subscripcion no mostrar ad //
        if (isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // A subscriber is anyone with at least one of the three plan flags or the active flag
            // set in the app preference file; for them the container is collapsed and takes no
            // space.
            adContainer.setVisibility(View.GONE);
        }
        else {
            // Configurar los anuncios de Banner //
            adContainer.setVisibility(View.VISIBLE);
        }

        // Asegura que el FrameLayout haya sido medido, ya que en estos momentos en el ciclo de vida
        // de la aplicación, aún no puede haber sido medido.
        adContainer.post(new Runnable() {
            // Runs after the container's first layout pass, so getAdSize can read a real width
            // instead of 0.
            @Override
            public void run() {

                //Realiza una solicitud de carga en segundo plano.
                loadBanner();
            }
        });

        // The day number is kept as text because it goes straight into setText here and in
        // InfoDialog.
        dia_routine = "11";
        coach_routine = R.string.est_plans_02_desc;
        gifImageRoutine = R.drawable.est_plans_02;

        //////////////////////////////////////////////////////////////////////
        //Informacion para los dialog y textviews en activity (VERIFICAR XML)//
        /////////////////////////////////////////////////////////////////////
        title_routine = R.string.dia11;
        // Plan name, shown only in the info dialog.
        nombre_plan = R.string.est_plans_02;
        titurut = R.string.HeightIncrease;
        // titurut and desc_routine are also handed to StretchRoutine.set below, so changing them
        // changes what the player receives.
        desc_routine = R.string.Desc_estiramientoa;

        //Referenciar widgets en activity (vistas)
        final ImageView bannerPlan = findViewById(R.id.image);
        // The plan image is a drawable resource, unlike the exercise GIFs, which load through
        // Glide from string sources.
        bannerPlan.setImageResource(gifImageRoutine);
        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titurut);
        TextView textRutina = findViewById(R.id.desc);
        textRutina.setText(desc_routine);
        TextView diaRutina = findViewById(R.id.textDia);
        diaRutina.setText(dia_routine);

        // These strings are only displayed and passed on; the countdown on this screen runs for
        // millis_left, not for time_exercise.
        time_exercise = "30";
        time_rest = "15";

        //////////////////////////////////////////////////////////////////////////////
        //Informacion de los ejercicios: titulo, descripcion, gif y video
        title01 = getResources().getString(R.string.est_06);
        desc01 = getResources().getString(R.string.Desc_est_06);
        // ExerciseImages and StringConstants supply plain strings: the GIF value becomes a Glide
        // load model and the video value is forwarded to the detail screen.
        gif01 = ExerciseImages.stabilityImage06; //gif
        video01 = StringConstants.stabilityVideo06; //video

        title02 = getResources().getString(R.string.est_30);
        desc02 = getResources().getString(R.string.Desc_est_30);
        gif02 = ExerciseImages.stabilityImage30; //gif
        video02 = StringConstants.stabilityVideo30; //video

        title03 = getResources().getString(R.string.est_39);
        desc03 = getResources().getString(R.string.Desc_est_39);
        gif03 = ExerciseImages.stabilityImage39; //gif
        video03 = StringConstants.stabilityVideo39; //video

        title04 = getResources().getString(R.string.est_40);
        desc04 = getResources().getString(R.string.Desc_est_40);
        gif04 = ExerciseImages.stabilityImage40; //gif
        video04 = StringConstants.stabilityVideo40; //video

        title05 = getResources().getString(R.string.est_41);
        desc05 = getResources().getString(R.string.Desc_est_41);
        gif05 = ExerciseImages.stabilityImage41; //gif
        video05 = StringConstants.stabilityVideo41; //video

        title06 = getResources().getString(R.string.est_42);
        desc06 = getResources().getString(R.string.Desc_est_42);
        gif06 = ExerciseImages.stabilityImage42; //gif
        video06 = StringConstants.stabilityVideo42; //video

        title07 = getResources().getString(R.string.est_14);
        desc07 = getResources().getString(R.string.Desc_est_14);
        gif07 = ExerciseImages.stabilityImage14; //gif
        video07 = StringConstants.stabilityVideo14; //video

        title08 = getResources().getString(R.string.est_65);
        desc08 = getResources().getString(R.string.Desc_est_65);
        gif08 = ExerciseImages.stabilityImage65; //gif
        video08 = StringConstants.stabilityVideo65; //video

        title09 = getResources().getString(R.string.est_66);
        desc09 = getResources().getString(R.string.Desc_est_66);
        gif09 = ExerciseImages.stabilityImage66; //gif
        video09 = StringConstants.stabilityVideo66; //video

        // Slots 10 to 15 repeat the exercises of slots 1 to 6 in the same order, so the routine
        // runs that block of six twice around exercises 14, 65 and 66.
        title10 = getResources().getString(R.string.est_06);
        desc10 = getResources().getString(R.string.Desc_est_06);
        gif10 = ExerciseImages.stabilityImage06; //gif
        video10 = StringConstants.stabilityVideo06; //video

        title11 = getResources().getString(R.string.est_30);
        desc11 = getResources().getString(R.string.Desc_est_30);
        gif11 = ExerciseImages.stabilityImage30; //gif
        video11 = StringConstants.stabilityVideo30; //video

        title12 = getResources().getString(R.string.est_39);
        desc12 = getResources().getString(R.string.Desc_est_39);
        gif12 = ExerciseImages.stabilityImage39; //gif
        video12 = StringConstants.stabilityVideo39; //video

        title13 = getResources().getString(R.string.est_40);
        desc13 = getResources().getString(R.string.Desc_est_40);
        gif13 = ExerciseImages.stabilityImage40; //gif
        video13 = StringConstants.stabilityVideo40; //video

        title14 = getResources().getString(R.string.est_41);
        desc14 = getResources().getString(R.string.Desc_est_41);
        gif14 = ExerciseImages.stabilityImage41; //gif
        video14 = StringConstants.stabilityVideo41; //video

        title15 = getResources().getString(R.string.est_42);
        desc15 = getResources().getString(R.string.Desc_est_42);
        gif15 = ExerciseImages.stabilityImage42; //gif
        video15 = StringConstants.stabilityVideo42; //video

        //Informacion para los textview en contenedores
        final TextView text01 = findViewById(R.id.text01);
        // Each row label shows its slot title; the view ids text01 to text15 must match slots 1 to
        // 15.
        text01.setText(title01);
        final TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        final TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        final TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        final TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        final TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        final TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        final TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);
        final TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
        final TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        final TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        final TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        final TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        final TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        final TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        //Informacion para los gifs en contenedores
        final GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads the string source asynchronously and binds the request to this activity's
        // lifecycle, so loads stop when the screen goes away.
        Glide.with(this).load(gif01).into(gifView01);
        final GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifView02);
        final GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifView03);
        final GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifView04);
        final GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifView05);
        final GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifView06);
        final GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifView07);
        final GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifView08);
        final GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifView09);
        final GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifView10);
        final GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifView11);
        final GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifView12);
        final GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifView13);
        final GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifView14);
        final GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView15);

        //Informacion para los textos de la duracion de contenedores
        final TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same duration, time_exercise, since all slots share one exercise
        // time.
        secs01.setText(time_exercise);
        final TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(time_exercise);
        final TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(time_exercise);
        final TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(time_exercise);
        final TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(time_exercise);
        final TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(time_exercise);
        final TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(time_exercise);
        final TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(time_exercise);
        final TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(time_exercise);
        final TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(time_exercise);
        final TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(time_exercise);
        final TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(time_exercise);
        final TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(time_exercise);
        final TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(time_exercise);
        final TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(time_exercise);

        // The tappable container of each exercise row; each gets a listener below that opens its
        // own slot.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        //Llamada a secciones con vistas previas de los ejercicios
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titurut, desc_routine, String.valueOf(time_exercise), String.valueOf(time_rest),
                new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
        // The arrays handed to StretchRoutine.set above keep slot order, so index i of the titles,
        // descriptions, GIFs and videos describes one exercise. String.valueOf on a String passes
        // the same text through.
        StretchRoutine.planDay("EstPlan2", 11);
        // Opening a detail screen sets both flags, so a running countdown cancels on its next tick
        // and onPause does not schedule a restart. This screen is not finished, so back from the
        // detail returns here, and the continue button resumes from millis_left.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        // Same pattern as row 1; only the slot number changes. The remaining rows repeat it for
        // slots 3 to 15.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        // Last row, slot 15, the second copy of exercise 42.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insideOut = true;
                count_aborted = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        //Inicio del cronometro para iniciar/reiniciar rutina
        progressBar = findViewById (R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors it, so the draining progress shrinks from the
        // opposite end.
        progressBar.setRotation(180);
        timerText = findViewById (R.id.timer);
        timerLabel = findViewById (R.id.timer2);
        // The label shows the start prompt until the first tick clears it.
        timerLabel.setText (R.string.start);

        //Inicializar textos //
        //Creo la instancia //
        tts = new TextToSpeaker();

        //Text to Speech (TTS) en Idioma actual //
        tts.init(this);

        // Reuses onBackPressed, so the close icon and the system back key both abort the count and
        // return to the plan overview.
        final ImageView buttonClose = findViewById (R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The menu dialog does not touch the countdown flags, so a running count continues behind
        // it.
        final ImageView buttonMenu = findViewById (R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia11.this);
            }
        });

        // Sets only insideOut: the countdown stops on its next tick, and because of the flag
        // onPause will not schedule a restart, so the user resumes with the continue button.
        final ImageView buttonEditar = findViewById (R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                insideOut = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        //Inicialiar variables de preferencias //
        settings = PreferenceManager.getDefaultSharedPreferences(this);

        // Opening the info panel pauses the countdown the same way, through insideOut.
        final ImageView buttonInfo = findViewById (R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                insideOut = true;
                new InfoDialog(Dia11.this);
            }
        });

        // Starts or resumes the count; startCountdown clears both flags and continues from
        // millis_left.
        ImageView buttonCont = findViewById (R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Pausing does not cancel the timer here. The next tick sees insideOut and cancels it, and
        // millis_left keeps the value from the last tick before the pause.
        ImageView buttonPause = findViewById (R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Boton de pausa//
                // Obtener valor de preferencias"Sound" seleccionado //
                boolean enableSound = settings.getBoolean("voz", true);
                if (enableSound) {
                    String cuentauno = getResources().getString(R.string.sn_pause);
                    tts.speak(cuentauno);
                }
                insideOut = true;
            }
        });
        // Hands the launching intent to onNewIntent, so intent handling runs the same way on first
        // creation as on a later delivery.
        onNewIntent(getIntent());
    }

    /**
     * Inner class, so its constructor reads the outer static routine fields. Creating an instance
     * builds and shows the dialog at once; no other method is called on it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog infoDialog= new Dialog(context);
            // The no-title feature must be requested before setContentView, or the window refuses
            // the request.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            infoDialog.setCancelable(true);
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The width and height are applied after the content is set; the window then spans the
            // full width and fits its content's height.
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow ().setGravity(Gravity.BOTTOM);

            // The ids belong to the dialog layout, so they are looked up on the dialog, not on the
            // activity.
            TextView textDia = infoDialog.findViewById(R.id.textDia);
            textDia.setText (dia_routine);
            TextView textTitulo = infoDialog.findViewById(R.id.textPlanes);
            textTitulo.setText (nombre_plan);
            TextView textRutina = infoDialog.findViewById(R.id.textRutina);
            textRutina.setText (titurut);
            TextView textDesc = infoDialog.findViewById(R.id.textDesc);
            textDesc.setText (desc_routine);
            TextView textEjerTime = infoDialog.findViewById(R.id.textTimeEx);
            textEjerTime.setText (time_exercise);
            TextView textRestTime = infoDialog.findViewById(R.id.textTimeRest);
            textRestTime.setText (time_rest);
            TextView textCoach = infoDialog.findViewById(R.id.textCoach);
            // coach_routine is a string resource id, resolved by setText.
            textCoach.setText (coach_routine);

            Button buttonOk = infoDialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });
            // Shown immediately; the dialog closes through its OK button, or through back or an
            // outside tap, since it is cancelable.
            infoDialog.show();
        }
    }

    /**
     * Clears both flags, then starts a new TickCountdown from the current millis_left, cancelling
     * any earlier one. It announces the start by voice after start() when "voz" is on. Called from
     * the continue button and from onResume.
     */
    private void startCountdown() {
        insideOut = false; //reinicia la pausa
        count_aborted = false; //reinicia conteo abandonado
        //Cogemos el tiempo restante en milisegundos cuando se rompe o se resume.
        final long progressbar_size = millis_left;
        /*
        Instanciamos timer para "progressbar_size" milisegundos, disminuyendo
        cada 100 ms
         */
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms over progressbar_size milliseconds, captured when this countdown is
        // created, so the first run lasts 10 seconds and a resumed run lasts only what is left.
        countdown = new TickCountdown (progressbar_size, 100) { //milliseconds, interval
            /*
            Este metodo se llama cada vez que transcurre un "interval" especifico milisecondos
             */
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                /*
                Verificar si el cronometro fue pausado o abandonado con el fin de detenerlo
                 */
                if (insideOut || count_aborted) {
                    // Cancelling inside the tick stops further ticks and onFinish, and it leaves
                    // millis_left at its last value for a later resume.
                    cancel(); //Detener el cronometro

                } else {
                    // Integer division drops the fraction: 4350 ms left shows 4, and 999 ms shows
                    // 0.
                    timerText.setText (String.valueOf (millisUntilFinished / 1000));
                    timerLabel.setText ("");
                    //Progress bar
                    int progress = (int) (millisUntilFinished / 100);
                    // The progress is remaining time in tenths of a second: 10000 ms gives 100 and
                    // 4350 ms gives 43.
                    progressBar.setProgress (progress);
                    /*
                    el valor de millis_left se actualiza para conocer el tiempo restante en caso
                    de que el cronometro se cancele, tambien se usa en progressbar_size
                     */
                    millis_left = millisUntilFinished;
                }
            }

            /*
            Este metodo se llama cuando transcurre el tiempo del cronometro (milliseconds)
             */
            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Guards against a pause or exit that happened after the last tick but before the
                // finish call.
                if (insideOut || count_aborted) return;
                // Obtener valor de preferencias "pito" seleccionado //
                boolean enableBeep = settings.getBoolean("pito", true);
                // The beep plays through AlertSound with the application context.
                if (enableBeep) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Obtener valor de preferencias"Sound" seleccionado //
                boolean enableSound = settings.getBoolean("voz", true);
                if (enableSound) {
                    // Announces the first exercise by name, since the next screen starts the
                    // routine at slot 1.
                    tts.speak(title01);
                }

                //Reiniciar el progressbar
                progressBar.setProgress (0);

                //Pasar a la siguiente actividad
                Intent cuentaUno = new Intent(Dia11.this, ActFrags.class);
                // The transition override right after startActivity turns off the switch
                // animation.
                startActivity(cuentaUno);
                overridePendingTransition(0,0);
                // Finishes this activity and all below it in the task, so back from ActFrags does
                // not return to this countdown.
                finishAffinity(); //cerrar las actividades actuales
            }
        };
        // Started before the voice prompt, so the spoken start message overlaps the first second
        // of the count.
        countdown.start(); //Iniciar el cronometro

        //al iniciar el cronometro se informa mediante voz
        // Obtener valor de preferencias "Voice" seleccionado //
        boolean enableVoice = settings.getBoolean("voz", true);
        // The voice switch shares the "voz" key with the pause button and onFinish, defaulting to
        // on.
        if (enableVoice) {
            String start2 = getResources().getString(R.string.start2);
            tts.speak(start2);
        }
    }

    /**
     * Reads a boolean from the app preference file, treating a missing key as false.
     */
    public boolean isPrefTrue(String key) {
        return getAppPreferences().getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefTrue: a missing key reads as false.
     */
    public boolean isPrefFlagSet(String key) {
        return getAppPreferences().getBoolean(key, false);
    }

    /**
     * The private app preference file where the subscription flags are read; it is separate from
     * the default preferences in settings.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, puts it as the only child of the container, sizes it from getAdSize
     * and starts the load. It runs from the runnable posted in onCreate, after the container's
     * first layout.
     */
    private void loadBanner() {
        // Create a new banner ad view.
        banner = new AdView(this);
        banner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means a second call replaces the old banner instead of
        // stacking another one.
        adContainer.removeAllViews();
        adContainer.addView(banner);

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();

        // Ajuste el tamaño de BannerView de adaptación al ancho de dispositivo actual.
        banner.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        banner.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to density-independent units and asks the SDK for
     * an anchored adaptive size for the current orientation at that width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width when the container has not been measured yet.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density give dp; a 1080 px container at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Pauses the banner, and cancels a countdown only when it is still running by the flags. It
     * then sets restartOnResume so leaving for Home or another app resumes the count later.
     */
    @Override
    public void onPause() {
        if (banner != null) {
            banner.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(insideOut || count_aborted)) {
            // Cancelling here keeps ticks from running while the screen is hidden; millis_left
            // already holds the last tick's value.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause stopped and resumes the banner. A countdown paused by the
     * user or by opening another screen stays stopped, since onPause set no restart for it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown so a later resume does not restart the count a
        // second time.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (banner != null) {
            banner.resume();
        }
    }

    /**
     * Destroys the banner before the activity goes away; if loadBanner never ran, banner is still
     * null and there is nothing to release.
     */
    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

}
