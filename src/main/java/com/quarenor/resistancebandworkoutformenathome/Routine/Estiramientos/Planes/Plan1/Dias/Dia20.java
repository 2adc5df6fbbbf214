/*
 * Shows day 20 of a stretching plan: the routine header, fifteen exercise rows with title,
 * animated image and duration, and a ten-second start countdown that hands off to ActFrags.
 * onCreate fills public static fields with the day's fifteen exercise slots, passes them to
 * StretchRoutine, binds them to the rows and wires every button; each row opens DetailActCls with
 * that slot's four values. The countdown state lives in remainingMillis, detailOpened and leaving:
 * startCountdown clears both flags and runs from remainingMillis, and each live tick stores the
 * time left. Any handler that sets a flag makes the next tick cancel, so a later start resumes
 * where the countdown stopped. onPause and onResume stop and restart a running countdown, and the
 * banner is hidden when any of four subscription flags is stored as true in the purchase
 * preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import androidx.appcompat.app.AppCompatActivity;
import app.stretch.StretchRoutine;

/**
 * One screen whose lifecycle drives the countdown: onCreate builds everything, startCountdown runs
 * the timer, and onPause, onResume and onBackPressed adjust the two flags and the restart marker
 * that the timer callbacks read.
 */
public class Dia20 extends AppCompatActivity {

    /**
     * Set from the time left, in tenths of a second, on every live tick and zeroed when the
     * countdown finishes; rotated 180 degrees in onCreate.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised with this activity in onCreate; speaks the start prompt, the pause
     * prompt and the first exercise title, each only while the "voz" preference is true.
     */
    private TextToSpeaker speech = null;

    /**
     * Shows whole seconds left, truncated, so 4300 ms reads as 4.
     */
    private TextView countdownText;
    /**
     * Shows the start label until the first live tick clears it to an empty string.
     */
    private TextView startText;

    /**
     * Set by the exercise rows and the edit, info and pause buttons; while true the next tick
     * cancels the timer and onFinish does nothing. Only startCountdown clears it.
     */
    private boolean detailOpened = false;
    /**
     * Set by the exercise rows and by onBackPressed, with the same effect on the timer as
     * detailOpened; onPause skips its restart marker while either flag is true.
     */
    private boolean leaving = false;

    /**
     * Default shared preferences holding the "voz" and "pito" switches, both read with default
     * true; a different store from the file getPrefs opens for subscription flags.
     */
    private SharedPreferences prefs;
    /**
     * Time left for the start countdown. startCountdown uses it as the duration and every live
     * tick overwrites it, so after a pause at 6400 ms the next start runs for 6400 ms instead of
     * the full 10000.
     */
    private long remainingMillis = 10 * 1000; // 10 segundos en milisegundos
    /**
     * The countdown currently running or last run; null until the first startCountdown, which
     * cancels any previous one before replacing it.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it stops a countdown that no flag had stopped; onResume clears it
     * and calls startCountdown once.
     */
    private boolean restartOnResume = false;

    /**
     * Created in loadBannerAd after layout, so it is null until then; the lifecycle methods check
     * for null before pausing, resuming or destroying it.
     */
    private AdView adView;
    /**
     * Holds the banner; its visibility follows the subscription flags and its measured width sizes
     * the ad.
     */
    private FrameLayout adContainer;

    /**
     * Public static, so the day's values belong to the class rather than the instance, and each
     * onCreate overwrites them. Slot N's title, description, gif and video share the suffix N;
     * InfoDialog reads dayNumber, exerciseSeconds and restSeconds from here.
     */
    public static String

            exerciseTitle1, exerciseTitle2, exerciseTitle3,
            exerciseTitle4, exerciseTitle5, exerciseTitle6,
            exerciseTitle7, exerciseTitle8, exerciseTitle9,
            exerciseTitle10, exerciseTitle11, exerciseTitle12,
            exerciseTitle13, exerciseTitle14, exerciseTitle15,

    exerciseDesc1, exerciseDesc2, exerciseDesc3,
            exerciseDesc4, exerciseDesc5, exerciseDesc6,
            exerciseDesc7, exerciseDesc8, exerciseDesc9,
            exerciseDesc10, exerciseDesc11, exerciseDesc12,
            exerciseDesc13, exerciseDesc14, exerciseDesc15,

    exerciseSeconds,restSeconds,

    exerciseGifUrl1,exerciseGifUrl2, exerciseGifUrl3,
            exerciseGifUrl4, exerciseGifUrl5, exerciseGifUrl6,
            exerciseGifUrl7, exerciseGifUrl8, exerciseGifUrl9,
            exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12,
            exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15,

    exerciseVideoUrl1,exerciseVideoUrl2, exerciseVideoUrl3, exerciseVideoUrl4,
            exerciseVideoUrl5, exerciseVideoUrl6, exerciseVideoUrl7,
            exerciseVideoUrl8, exerciseVideoUrl9, exerciseVideoUrl10,
            exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13,
            exerciseVideoUrl14, exerciseVideoUrl15, dayNumber;

    /**
     * Resource IDs for the day header and routine text, set in onCreate and read again by
     * InfoDialog; the routine title and description IDs also go to StretchRoutine.set.
     */
    public static int
            dayTitleResId, imageResId, routineDescResId, plansTextResId, coachTitleResId, routineTitleResId;

    /**
     * Builds the whole screen in one pass: ads first, then the day's data, then the rows, then the
     * timer views and buttons. The rows, InfoDialog and StretchRoutine.set read the static fields,
     * so the fields must be filled before they are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Establecer la orientaci√≥n en modo vertical.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every findViewById below looks in this layout, so it must be set before any view lookup.
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version at debug level under the tag MyActivity.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; the completion callback is empty, so nothing here waits for it
        // before the banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registrar dispositivo de prueba
        List<String> testDeviceIds = Arrays.asList(new String[]{"ABCDEF012345"});
        // Builds a request configuration that marks the listed device IDs as test devices.
        RequestConfiguration config = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        // Applies the configuration process-wide before the banner is requested, since
        // loadBannerAd runs only later from the posted runnable.
        MobileAds.setRequestConfiguration(config);




        // Configurar AdView
        adContainer = findViewById(R.id.ad_view_container);
        // Ads show unless one of the subscription checks below passes.
        int adVisibility = android.view.View.VISIBLE; // por defecto visible
        // Any one true flag in the purchase preferences hides the banner: the monthly, yearly and
        // lifetime keys through isPrefSet and the active key through isPrefEnabled. All four are
        // read with default false, so a fresh install shows ads.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adVisibility = android.view.View.GONE; // si es suscriptor, no mostrar anuncios
        }
        // GONE also removes the container from layout, so the rest of the screen takes its space.
        adContainer.setVisibility(adVisibility);

        // Posting defers loading until the container has been attached and laid out, so
        // buildAdSize can usually read a real width; if it still reads 0, the screen width is
        // used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

            /*------------------------------------------------------------*/

        dayNumber = "20";
        // Header data for day 20; these fields hold resource references that setText and
        // setImageResource resolve, not the text itself.
        dayTitleResId = R.string.dia20; // recurso string
        routineTitleResId = R.string.est_musc_01; // recurso string
        coachTitleResId = R.string.est_flexibility; // recurso string
        routineDescResId = R.string.Desc_estiramientoa; // recurso string

        imageResId = R.drawable.est_plans_01; // recurso drawable
        // Only InfoDialog shows this text.
        plansTextResId = R.string.est_plans_01; // recurso string

        // The header shows the picture, the routine title and description, and the day number.
        ImageView imagen01 = findViewById(R.id.image);
        imagen01.setImageResource(imageResId);

        TextView rutinaText = findViewById(R.id.titulo);
        rutinaText.setText(routineTitleResId);

        TextView descText = findViewById(R.id.desc);
        descText.setText(routineDescResId);

        TextView diaText = findViewById(R.id.textDia);
        // dayNumber is a String, so this is the CharSequence overload and shows 20 as text, not a
        // resource lookup.
        diaText.setText(dayNumber);

        // Both durations are strings used only as display text and as StretchRoutine arguments;
        // the start countdown does not read them, it runs from remainingMillis.
        exerciseSeconds = "30";
        restSeconds = "15"; // tiempo de descanso en segundos

        // Each slot takes its title and description from string resources and its gif and video
        // from the ExerciseImages and StringConstants constants; the description, gif and video
        // names share the title's number.
        exerciseTitle1 = getResources().getString(R.string.est_69);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_69); // descripcion del ejercicio
        exerciseGifUrl1 = ExerciseImages.stabilityImage69; // url del gif del ejercicio
        exerciseVideoUrl1 = StringConstants.stabilityVideo69; // url del video del ejercicio

        exerciseTitle2 = getResources().getString(R.string.est_63);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_63); // descripcion del ejercicio
        exerciseGifUrl2 = ExerciseImages.stabilityImage63; // url del gif del ejercicio
        exerciseVideoUrl2 = StringConstants.stabilityVideo63; // url del video del ejercicio

        exerciseTitle3 = getResources().getString(R.string.est_75); // recurso string
        exerciseDesc3 = getResources().getString(R.string.Desc_est_75); // descripcion del ejercicio
        exerciseGifUrl3 = ExerciseImages.stabilityImage75; // url del gif del ejercicio
        exerciseVideoUrl3 = StringConstants.stabilityVideo75; // url del video del ejercicio

        exerciseTitle4 = getResources().getString(R.string.est_76);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_76); // descripcion del ejercicio
        exerciseGifUrl4 = ExerciseImages.stabilityImage76; // url del gif del ejercicio
        exerciseVideoUrl4 = StringConstants.stabilityVideo76; // url del video del ejercicio

        exerciseTitle5 = getResources().getString(R.string.est_19);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_19); // descripcion del ejercicio
        exerciseGifUrl5 = ExerciseImages.stabilityImage19; // url del gif del ejercicio
        exerciseVideoUrl5 = StringConstants.stabilityVideo19; // url del video del ejercicio

        exerciseTitle6 = getResources().getString(R.string.est_20);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_20); // descripcion del ejercicio
        exerciseGifUrl6 = ExerciseImages.stabilityImage20; // url del gif del ejercicio
        exerciseVideoUrl6 = StringConstants.stabilityVideo20; // url del video del ejercicio

        exerciseTitle7 = getResources().getString(R.string.est_10);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_10); // descripcion del ejercicio
        exerciseGifUrl7 = ExerciseImages.stabilityImage10; // url del gif del ejercicio
        exerciseVideoUrl7 = StringConstants.stabilityVideo10; // url del video del ejercicio

        exerciseTitle8 = getResources().getString(R.string.est_11);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_11); // descripcion del ejercicio
        exerciseGifUrl8 = ExerciseImages.stabilityImage11; // url del gif del ejercicio
        exerciseVideoUrl8 = StringConstants.stabilityVideo11; // url del video del ejercicio

        exerciseTitle9 = getResources().getString(R.string.est_26);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_26); // descripcion del ejercicio
        exerciseGifUrl9 = ExerciseImages.stabilityImage26; // url del gif del ejercicio
        exerciseVideoUrl9 = StringConstants.stabilityVideo26; // url del video del ejercicio

        exerciseTitle10 = getResources().getString(R.string.est_27);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_27); // descripcion del ejercicio
        exerciseGifUrl10 = ExerciseImages.stabilityImage27; // url del gif del ejercicio
        exerciseVideoUrl10 = StringConstants.stabilityVideo27; // url del video del ejercicio

        exerciseTitle11 = getResources().getString(R.string.est_02);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_02); // descripcion del ejercicio
        exerciseGifUrl11 = ExerciseImages.stabilityImage02; // url del gif del ejercicio
        exerciseVideoUrl11 = StringConstants.stabilityVideo02; // url del video del ejercicio

        // Slot 12 uses the same four values as slot 9, and slot 13 below uses the same as slot 10.
        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26); // descripcion del ejercicio
        exerciseGifUrl12 = ExerciseImages.stabilityImage26; // url del gif del ejercicio
        exerciseVideoUrl12 = StringConstants.stabilityVideo26; // url del video del ejercicio

        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27); // descripcion del ejercicio
        exerciseGifUrl13 = ExerciseImages.stabilityImage27; // url del gif del ejercicio
        exerciseVideoUrl13 = StringConstants.stabilityVideo27; // url del video del ejercicio

        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14); // descripcion del ejercicio
        exerciseGifUrl14 = ExerciseImages.stabilityImage14; // url del gif del ejercicio
        exerciseVideoUrl14 = StringConstants.stabilityVideo14; // url del video del ejercicio

        // Slot 15 repeats slot 1, so both rows open the same detail.
        exerciseTitle15 = getResources().getString(R.string.est_69);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69); // descripcion del ejercicio
        exerciseGifUrl15 = ExerciseImages.stabilityImage69; // url del gif del ejercicio
        exerciseVideoUrl15 = StringConstants.stabilityVideo69; // url del video del ejercicio

        /*-------------------------------------------------------------------------------------*/

        // Configurar el t√≠tulo de los ejercicios
        TextView textView01 = findViewById(R.id.text01);
        // Row N of the layout, text01 to text15, shows slot N's title; the views are looked up by
        // fixed IDs, so another slot needs a new ID in the layout as well.
        textView01.setText(exerciseTitle1);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle8);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle9);

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);

        // Glide loads each slot's gif into the matching gif01 to gif15 view asynchronously, tied
        // to this activity's lifecycle, so pending loads stop when the activity is destroyed.
        GifImageView gifImage01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGifUrl1)
                .into(gifImage01);

        GifImageView gifImage02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGifUrl2)
                .into(gifImage02);

        GifImageView gifImage03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGifUrl3)
                .into(gifImage03);

        GifImageView gifImage04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGifUrl4)
                .into(gifImage04);

        GifImageView gifImage05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGifUrl5)
                .into(gifImage05);

        GifImageView gifImage06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGifUrl6)
                .into(gifImage06);

        GifImageView gifImage07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGifUrl7)
                .into(gifImage07);

        GifImageView gifImage08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGifUrl8)
                .into(gifImage08);

        GifImageView gifImage09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGifUrl9)
                .into(gifImage09);

        GifImageView gifImage10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGifUrl10)
                .into(gifImage10);

        GifImageView gifImage11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGifUrl11)
                .into(gifImage11);

        GifImageView gifImage12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGifUrl12)
                .into(gifImage12);

        GifImageView gifImage13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGifUrl13)
                .into(gifImage13);

        GifImageView gifImage14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGifUrl14)
                .into(gifImage14);

        GifImageView gifImage15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGifUrl15)
                .into(gifImage15);

        // Every row shows the same exerciseSeconds value.
        TextView tvSeconds = findViewById(R.id.secs01);
        tvSeconds.setText(exerciseSeconds);

        TextView tvSeconds2 = findViewById(R.id.secs02);
        tvSeconds2.setText(exerciseSeconds);

        TextView tvSeconds3 = findViewById(R.id.secs03);
        tvSeconds3.setText(exerciseSeconds);

        TextView tvSeconds4 = findViewById(R.id.secs04);
        tvSeconds4.setText(exerciseSeconds);

        TextView tvSeconds5 = findViewById(R.id.secs05);
        tvSeconds5.setText(exerciseSeconds);

        TextView tvSeconds6 = findViewById(R.id.secs06);
        tvSeconds6.setText(exerciseSeconds);

        TextView tvSeconds7 = findViewById(R.id.secs07);
        tvSeconds7.setText(exerciseSeconds);

        TextView tvSeconds8 = findViewById(R.id.secs08);
        tvSeconds8.setText(exerciseSeconds);

        TextView tvSeconds9 = findViewById(R.id.secs09);
        tvSeconds9.setText(exerciseSeconds);

        TextView tvSeconds10 = findViewById(R.id.secs10);
        tvSeconds10.setText(exerciseSeconds);

        TextView tvSeconds11 = findViewById(R.id.secs11);
        tvSeconds11.setText(exerciseSeconds);

        TextView tvSeconds12 = findViewById(R.id.secs12);
        tvSeconds12.setText(exerciseSeconds);

        TextView tvSeconds13 = findViewById(R.id.secs13);
        tvSeconds13.setText(exerciseSeconds);

        TextView tvSeconds14 = findViewById(R.id.secs14);
        tvSeconds14.setText(exerciseSeconds);

        TextView tvSeconds15 = findViewById(R.id.secs15);
        tvSeconds15.setText(exerciseSeconds);

        //------------------------- Bot√≥n "Ejercicio" -----------------------------

        LinearLayout ejercicioButton01 = findViewById(R.id.layoutEjer01);
        // The fifteen row layouts serve as the tap targets that open the exercise details.
        LinearLayout ejercicioButton02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicioButton03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicioButton04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicioButton05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicioButton06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicioButton07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicioButton08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicioButton09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicioButton10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicioButton11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicioButton12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicioButton13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicioButton14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicioButton15 = findViewById(R.id.layoutEjer15);

        // All fifteen handlers follow one pattern. They mark the screen as left, which stops a
        // running countdown on its next tick, and then open DetailActCls with slot N's four
        // values. Extras that are null are passed through as null.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleResId, routineDescResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGifUrl1, exerciseGifUrl2, exerciseGifUrl3, exerciseGifUrl4, exerciseGifUrl5, exerciseGifUrl6, exerciseGifUrl7, exerciseGifUrl8, exerciseGifUrl9, exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15},
                new String[]{exerciseVideoUrl1, exerciseVideoUrl2, exerciseVideoUrl3, exerciseVideoUrl4, exerciseVideoUrl5, exerciseVideoUrl6, exerciseVideoUrl7, exerciseVideoUrl8, exerciseVideoUrl9, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15});
        // Passes the plan key and day number 20 to StretchRoutine after the routine data; the
        // arrays above are built in slot order, so index 0 is slot 1 and index 14 is slot 15.
        StretchRoutine.planDay("EstPlan1", 20);
        ejercicioButton01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because both flags are true, onPause leaves restartOnResume false; on return
                // from the detail screen the countdown stays stopped until the continue button
                // calls startCountdown, which resumes from remainingMillis.
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc1); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl1); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl1); // url del video del ejercicio

                startActivity(intent);
            }
        });

        ejercicioButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc2); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl2); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl2); // url del video del ejercicio

                startActivity(intent);
            }
        });

        ejercicioButton03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc3); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl3); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl3); // url del video del ejercicio

                startActivity(intent);
            }
        });

        ejercicioButton04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc4); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl4); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl4); // url del video del ejercicio

                startActivity(intent);
            }
        });

        ejercicioButton05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc5); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl5); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl5); // url del video del ejercicio

                startActivity(intent);
            }
        });

        ejercicioButton06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc6); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl6); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl6); // url del video del ejercicio

                startActivity(intent);
            }
        });

        ejercicioButton07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc7); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl7); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl7); // url del video del ejercicio

                startActivity(intent);
            }
        });

        ejercicioButton08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc8); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl8); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl8); // url del video del ejercicio
                startActivity(intent);
            }
        });

        ejercicioButton09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc9); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl9); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl9); // url del video del ejercicio
                startActivity(intent);
            }
        });

        ejercicioButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc10); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl10); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl10); // url del video del ejercicio
                startActivity(intent);
            }
        });
        ejercicioButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc11); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl11); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl11); // url del video del ejercicio
                startActivity(intent);
            }
        });
        ejercicioButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc12); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl12); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl12); // url del video del ejercicio
                startActivity(intent);
            }
        });

        ejercicioButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc13); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl13); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl13); // url del video del ejercicio
                startActivity(intent);
            }
        });

        ejercicioButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14); // titulo del ejercicio
                intent.putExtra("desc", exerciseDesc14); // descripcion del ejercicio
                intent.putExtra("gif", exerciseGifUrl14); // url del gif del ejercicio
                intent.putExtra("video", exerciseVideoUrl14); // url del video del ejercicio
                startActivity(intent);
            }
        });

        ejercicioButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailOpened = true;
                leaving = true;

                // Every row uses the extras keys titulo, desc, gif and video, so renaming a key
                // means changing all fifteen handlers.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });

        // The timer views are looked up only here; startCountdown's callbacks use them, and no
        // countdown can start before onCreate returns.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it empties toward the opposite side as the
        // value falls.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // timer2 shows the start label until the first live tick blanks it.
        startText.setText(R.string.start);
        // Inicializar la clase Speech
        speech = new TextToSpeaker();
        // init receives this activity as its context; speak is called later from the pause button
        // and the timer code.
        speech.init(this);

        // Configurar el OnClickListener para el bot√≥n de cerrar
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close behaves exactly like the system back action, through onBackPressed.
        buttonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a MenuDialog for this activity; the countdown flags are untouched, so a
                // running countdown keeps going behind it.
                new MenuDialog(Dia20.this);
            }
        });

        /*-------- BOTON MODIFICAR DATOS ------------*/
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets only detailOpened, which is enough to stop a running countdown on its next
                // tick; leaving keeps its value.
                detailOpened = true;
                startActivity(new Intent(Dia20.this.getApplication(), UserSettingsActivity.class));

            }
        });

        // Assigned after the click listeners are registered but before any of them can run, since
        // clicks and timer callbacks only arrive after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        /*----BOTON INFO ----*/
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown like the other buttons, then shows the day summary;
                // dismissing the dialog does not restart it.
                detailOpened = true;
                new InfoDialog(Dia20.this);
            }
        });

        /*----BOTON CONTINUAR ----*/
        ImageView continueButton = findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts or resumes the countdown from remainingMillis; a countdown already
                // running is cancelled and replaced, so repeated taps never leave two timers.
                startCountdown();
            }
        });

        /*----BOTON PAUSAR ----*/
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The spoken prompt depends on the "voz" switch, but the pause itself always
                // happens through the flag below.
                if (prefs.getBoolean("voz", true)) {
                    String text2 = getResources().getString(R.string.sn_pause);
                    speech.speak(text2);
                }
                // Only sets the flag; the timer cancels itself on its next tick, leaving
                // remainingMillis at the value of the last live tick.
                detailOpened = true;
            }
        });
        onNewIntent(getIntent());

    }

    // Cargar el banner adaptativo en el contenedor de anuncios.
    private void loadBannerAd() {
        // Crear AdView
        adView = new AdView(this);
        // Each call creates a fresh AdView with this ad unit ID and points the field at it.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Limpiar y a√±adir AdView al contenedor de anuncios
        adContainer.removeAllViews();
        // Clearing first keeps exactly one banner in the container even if this method runs again.
        adContainer.addView(adView);

        // Configurar tama√±o de anuncio adaptativo
        AdSize adSize = buildAdSize();
        // The size has to be set before loadAd; it comes from the container width converted to dp.
        adView.setAdSize(adSize);

        // Cargar request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Default request with no extra targeting; the result arrives asynchronously and no ad
        // listener is attached here.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the banner's available width from pixels to dp and asks the ads SDK for an anchored
     * adaptive size for the current orientation. Example: a 1080-pixel container at density 2.75
     * gives 392.7, cast down to 392 dp.
     */
    private AdSize buildAdSize() {
        // Obtener tama√±o de la pantalla
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;

        // Tama√±o de referencia (si adContainer a√∫n no est√° medido)
        float adWidth = adContainer.getWidth();
        // A container not yet measured reports width 0; the full screen width in pixels is used
        // instead.
        if (adWidth == 0) {
            adWidth = metrics.widthPixels; // ancho total de pantalla
        }

        // Convertir a dp
        int adWidthDp = (int) (adWidth / density);

        // Crear tama√±o adaptativo
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Opens the private preferences file MyPrf2023_1 on each call; it holds the subscription
     * flags, separate from the default preferences in the prefs field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // M√©todo para leer una preferencia booleana de compras
    public boolean isPrefEnabled(String isPrefEnabled) {
        // Reads the key with default false, so a missing key counts as not enabled; the local
        // variable shadows the prefs field.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(isPrefEnabled, false);
    }

    // M√©todo para verificar si una preferencia espec√≠fica est√° activada
    public boolean isPrefSet(String prefKey) {
        // Same lookup as isPrefEnabled: true only for a stored true value, false for a missing
        // key.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Clears both stop flags first, so the new timer's ticks are not cancelled at once; any later
     * handler that sets a flag stops it again.
     */
    private void startCountdown() {
        detailOpened = false; // Reiniciar el estado de detailOpened
        leaving = false; // Reiniciar el estado de leaving
        // Takes the time left from the previous run, 10000 ms on the first start.
        final long duration = remainingMillis;
        final long interval = 100; // Intervalo para actualizaci√≥n

        // Stops the old timer before the field is replaced, so no earlier timer keeps calling
        // onTick or onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks the flags again; once either is set, the timer cancels itself
                // and remainingMillis keeps the value from the last live tick.
                if (!detailOpened && !leaving) {
                    // Integer division truncates: 9950 ms shows 9, and 999 ms already shows 0
                    // before onFinish runs.
                    int seconds = (int) (millisUntilFinished / 1000);
                    countdownText.setText(String.valueOf(seconds));
                    startText.setText(""); // üî• Borrar el texto "START"
                    // Progress is in tenths of a second: 10000 ms sets 100, 4300 ms sets 43.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Storing the time left is what lets a later startCountdown resume instead of
                    // restarting from ten seconds.
                    remainingMillis = millisUntilFinished; // üî• Guardar el tiempo restante
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the handoff, so a paused or
                // departing screen never opens ActFrags.
                if (detailOpened || leaving) return;
                // Verificar preferencias antes de reproducir sonidos
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces slot 1's title as the countdown hands over.
                    speech.speak(exerciseTitle1);
                }
                progressBar.setProgress(0);

                // The intent carries no extras.
                Intent intent = new Intent(Dia20.this, ActFrags.class);
                startActivity(intent);
                // Zero enter and exit animations make the switch to ActFrags immediate.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from ActFrags does not return here or to the plan list.
                finishAffinity(); // cerrar todas las pantallas anteriores

            }
        };

        // The timer starts before the spoken prompt, so speech and ticks run together.
        countDownTimer.start();

        // The start2 prompt is spoken on every start, including resumes after a pause.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    /**
     * Sets leaving before finishing, so a running countdown stops on its next tick and onFinish
     * cannot open ActFrags; then it finishes this screen and opens Plan1Est without calling the
     * base back handling.
     */
    @Override
    public void onBackPressed() {
        // Cierra la actividad y vuelve a la lista del plan
        leaving = true; // Marca el estado de leaving antes de cerrar
        finish(); // Cierra la actividad actual
        // Launching after finish still works because the activity is not yet destroyed when this
        // line runs.
        startActivity(new Intent(this, Plan1Est.class));
    }

    /**
     * Constructing it builds and shows the dialog at once; the instance itself is not kept
     * anywhere.
     */
    public class InfoDialog {

        /**
         * The context is the activity passed by the info button.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Tapping outside or pressing back dismisses the dialog as well as the OK button.
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show; together with
            // full width, wrapped height, bottom gravity and the DialogAnimation style, the panel
            // appears along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Establecer los textos en el dialog usando IDs de recursos
            TextView dayTextView = dialog.findViewById(R.id.textDia);
            // dayNumber, exerciseSeconds and restSeconds are Strings and show as plain text; the
            // other fields are resource IDs resolved by setText(int).
            dayTextView.setText(dayNumber);

            TextView plansTextView = dialog.findViewById(R.id.textPlanes);
            plansTextView.setText(plansTextResId);

            TextView routineTitleTextView = dialog.findViewById(R.id.textRutina);
            routineTitleTextView.setText(routineTitleResId);

            TextView routineDescTextView = dialog.findViewById(R.id.textDesc);
            routineDescTextView.setText(routineDescResId);

            TextView exerciseTimeTextView = dialog.findViewById(R.id.textTimeEx);
            // Shows the 30 and 15 second values set in onCreate.
            exerciseTimeTextView.setText(exerciseSeconds);

            TextView restTimeTextView = dialog.findViewById(R.id.textTimeRest);
            restTimeTextView.setText(restSeconds);

            TextView coachTipTextView = dialog.findViewById(R.id.textCoach);
            coachTipTextView.setText(coachTitleResId);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses; the countdown stays stopped because detailOpened was set
                    // before the dialog opened.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Restarts a countdown that onPause had stopped, from the time it had left, then resumes the
     * banner if one exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before startCountdown, so the restart happens once per pause.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }

    /**
     * Pauses the banner and stops a countdown that is still running; one already stopped by a flag
     * is left alone, so returning from the detail or edit screen does not restart it.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(detailOpened || leaving)) {
            // Cancelling here keeps onFinish from opening ActFrags while the screen is in the
            // background; remainingMillis holds the last tick's value for the restart.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Releases the banner, if one was created, before the base destroy.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();

    }
}
