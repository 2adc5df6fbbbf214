/*
 * Shows day 1 of the first stretching plan. onCreate fills public static fields with the day's
 * header resources and fifteen exercises, writes them into the list rows, gives the same lists to
 * StretchRoutine and makes each row open a detail screen. The continue button starts a 10-second
 * countdown on a TickCountdown that ticks every 100 ms. When the countdown ends it beeps and
 * speaks if the settings allow, opens ActFrags and calls finishAffinity. The flags userPaused and
 * leavingScreen are shared by the click handlers, both timer callbacks and onPause: they stop a
 * running countdown at its next tick, and onPause and onResume restart only a countdown that was
 * interrupted some other way. A banner ad is loaded after layout and hidden when any subscription
 * flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * The public static fields are overwritten by every onCreate of this class. Until then they keep
 * whatever was last written to them, for any code that reads them.
 */
public class Dia01 extends AppCompatActivity {

    //Dia
    public static String dayNumber;
    /**
     * These hold Android resource IDs, not text, so setText(int) looks them up. Only dayNumber is
     * a plain string shown as it is.
     */
    public static int dayRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int plansRes;
    public static int imageRes;

    //Ejercicios
    public static String exerciseTitle01;
    /**
     * Each exercise slot has four parallel fields. Title and description hold strings already
     * resolved from resources, and gif and video hold strings taken from ExerciseImages and
     * StringConstants.
     */
    public static String exerciseDesc01;
    public static String exerciseGif01;
    public static String exerciseVideo01;

    public static String exerciseTitle02;
    public static String exerciseDesc02;
    public static String exerciseGif02;
    public static String exerciseVideo02;

    public static String exerciseTitle03;
    public static String exerciseDesc03;
    public static String exerciseGif03;
    public static String exerciseVideo03;

    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String exerciseGif04;
    public static String exerciseVideo04;

    public static String exerciseTitle05;
    public static String exerciseDesc05;
    public static String exerciseGif05;
    public static String exerciseVideo05;

    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String exerciseGif06;
    public static String exerciseVideo06;

    public static String exerciseTitle07;
    public static String exerciseDesc07;
    public static String exerciseGif07;
    public static String exerciseVideo07;

    public static String exerciseTitle08;
    public static String exerciseDesc08;
    public static String exerciseGif08;
    public static String exerciseVideo08;

    public static String exerciseTitle09;
    public static String exerciseDesc09;
    public static String exerciseGif09;
    public static String exerciseVideo09;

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
     * Both durations are display strings shown in the rows and in the info dialog. This class
     * never parses them, and its own countdown runs on countdownMillis instead.
     */
    public static String exerciseSeconds;
    public static String restSeconds;


    /**
     * Banner holder. It is shown or hidden once in onCreate, and loadBannerAd replaces its
     * contents.
     */
    private FrameLayout adContainer;
    /**
     * Created and initialised in onCreate, before any click or timer callback can call speak.
     */
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private TextView statusText;
    private ProgressBar progressBar; // Declare ProgressBar to display time remaining
    /**
     * Set by pause, info, edit and every exercise row. Checked in onTick and onFinish, so it stops
     * a running timer before it finishes.
     */
    private boolean userPaused = false;
    /**
     * Set by back and by every exercise row. Either this flag or userPaused is enough to cancel a
     * running countdown at its next tick, to make onFinish return early and to keep onPause from
     * scheduling a restart.
     */
    private boolean leavingScreen = false;
    /**
     * Remaining time carried between runs. Each live tick stores millisUntilFinished here and
     * startCountdown builds the next timer from it, so continue resumes where the count stopped.
     * For example, a pause at 6300 ms restarts at 6300, not at 10000. Nothing in this class sets
     * it back to 10000.
     */
    private long countdownMillis = 10000; // 10 seconds initially
    /**
     * Holds the single timer in use. startCountdown cancels the previous timer before replacing
     * it, so repeated continue taps never leave two timers ticking.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it cancels a live countdown, and cleared by onResume when it starts
     * the countdown again.
     */
    private boolean restartOnResume = false;

    /**
     * Default shared preferences. The key voz gates every speak call and pito gates the alert
     * sound, and both are read with a default of true. This store is separate from the MyPrf2023_1
     * file that holds the subscription flags.
     */
    private SharedPreferences prefs;
    /**
     * Opens the private file MyPrf2023_1 on each call rather than keeping a reference.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * getFlagValue and getBoolPref read the same file with the same default of false, so they
     * return the same result for the same key. A missing key counts as false and leaves the banner
     * visible.
     */
    public boolean getFlagValue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean getBoolPref(String key) {
        return getPrefs().getBoolean(key, false);
    }


    /**
     * leavingScreen is set before finishing. A running countdown then cancels on its next tick,
     * onFinish cannot open ActFrags, and onPause does not schedule a restart. super.onBackPressed
     * is not called: Plan1Est is started explicitly, so back always lands on the plan screen.
     */
    @Override
    public void onBackPressed() {
        // Maneja el evento de retroceso del botón
        leavingScreen = true; // Esto evitará que se ejecute onTick y onFinish después de un retroceso
        finish(); // Esto cerrará la actividad actual
        Intent intent = new Intent(this, Plan1Est.class);
        // Iniciar la nueva actividad
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configurar la orientación solo cuando la actividad se cree
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits for initialization to finish. The banner load is posted separately and
            // can run before it completes.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Set test devices. Check your logcat
        // output for the hashed device ID to get test ads on a physical device.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // This is applied before loadBannerAd builds any ad request, because that method only runs
        // later through post.
        MobileAds.setRequestConfiguration(configuration);
        // Obtener la referencia al FrameLayout
        adContainer = findViewById(R.id.ad_view_container);

        // Hides the banner when any of the four subscription flags is true, and shows it when none
        // is. The posted load below runs in both cases.
        adContainer.setVisibility(getBoolPref(SubsActivity.PREF_SUB_MONTHLY) || getBoolPref(SubsActivity.PREF_SUB_YEARLY) || getBoolPref(SubsActivity.PREF_SUB_LIFETIME) || getFlagValue(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Configurar el banner DESPUÉS de obtener valores
        adContainer.post(new Runnable() {
            // Posting defers the load until after the container's first layout pass. computeAdSize
            // can then usually read the container's real width instead of falling back to the
            // screen width.
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // DAY

        //titulo, descripcion

        dayNumber = "1";
        // Header values for this day. Other day screens set the same static fields with their own
        // values.
        dayRes = R.string.dia1;
        titleRes = R.string.est_musc_01;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;


        ImageView image = findViewById(R.id.image);
        // setImageResource takes the drawable ID directly.
        image.setImageResource(imageRes);

        TextView Titulo = findViewById(R.id.titulo);
        // titleRes and descRes are ints, so setText resolves them as string resources. dayNumber
        // below is a String and is shown as typed.
        Titulo.setText(titleRes);
        TextView Desc = findViewById(R.id.desc);
        Desc.setText(descRes);

        TextView Dia = findViewById(R.id.textDia);
        Dia.setText(dayNumber);


        // EJERCICIOS

        //Secuencia series
        exerciseSeconds = "30";
        // Exercise and rest seconds, 30 and 15, stored as text for display.
        restSeconds = "15";
        //E1

        exerciseTitle01 = getResources().getString(R.string.est_69);
        // Titles and descriptions are resolved once here, in the locale active when the activity
        // is created. The gif and video strings are copied from ExerciseImages and
        // StringConstants.
        exerciseDesc01 = getResources().getString(R.string.Desc_est_69);
        exerciseGif01 = ExerciseImages.stabilityImage69;
        exerciseVideo01 = StringConstants.stabilityVideo69;

        //E2

        exerciseTitle02 = getResources().getString(R.string.est_63);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_63);
        exerciseGif02 = ExerciseImages.stabilityImage63;
        exerciseVideo02 = StringConstants.stabilityVideo63;

        //E3

        exerciseTitle03 = getResources().getString(R.string.est_75);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_75);
        exerciseGif03 = ExerciseImages.stabilityImage75;
        exerciseVideo03 = StringConstants.stabilityVideo75;

        //E4

        exerciseTitle04 = getResources().getString(R.string.est_76);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_76);
        exerciseGif04 = ExerciseImages.stabilityImage76;
        exerciseVideo04 = StringConstants.stabilityVideo76;

        //E5

        exerciseTitle05 = getResources().getString(R.string.est_19);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_19);
        exerciseGif05 = ExerciseImages.stabilityImage19;
        exerciseVideo05 = StringConstants.stabilityVideo19;

        //E6

        exerciseTitle06 = getResources().getString(R.string.est_20);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_20);
        exerciseGif06 = ExerciseImages.stabilityImage20;
        exerciseVideo06 = StringConstants.stabilityVideo20;

        //E7

        exerciseTitle07 = getResources().getString(R.string.est_10);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_10);
        exerciseGif07 = ExerciseImages.stabilityImage10;
        exerciseVideo07 = StringConstants.stabilityVideo10;

        //E8

        exerciseTitle08 = getResources().getString(R.string.est_11);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_11);
        exerciseGif08 = ExerciseImages.stabilityImage11;
        exerciseVideo08 = StringConstants.stabilityVideo11;

        //E9

        exerciseTitle09 = getResources().getString(R.string.est_26);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_26);
        exerciseGif09 = ExerciseImages.stabilityImage26;
        exerciseVideo09 = StringConstants.stabilityVideo26;

        //E10

        exerciseTitle10 = getResources().getString(R.string.est_27);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_27);
        exerciseGif10 = ExerciseImages.stabilityImage27;
        exerciseVideo10 = StringConstants.stabilityVideo27;

        //E11

        exerciseTitle11 = getResources().getString(R.string.est_02);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_02);
        exerciseGif11 = ExerciseImages.stabilityImage02;
        exerciseVideo11 = StringConstants.stabilityVideo02;

        //E12

        exerciseTitle12 = getResources().getString(R.string.est_26);
        // Slots 12 and 13 reuse the resources of slots 9 and 10, and slot 15 reuses those of slot
        // 1. Those stretches therefore appear twice, both in the list and in the arrays given to
        // StretchRoutine.
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;

        //E13

        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.stabilityVideo27;

        //E14

        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stabilityVideo14;

        //E15

        exerciseTitle15 = getResources().getString(R.string.est_69);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = ExerciseImages.stabilityImage69;
        exerciseVideo15 = StringConstants.stabilityVideo69;

        // NOMBRES EJERCICIOS

        TextView textViewE01 = findViewById(R.id.text01);
        // Rows are filled by position: text01 to text15 receive titles 1 to 15 in order, matching
        // the row layouts and the arrays below.
        textViewE01.setText(exerciseTitle01);
        TextView textViewE02 = findViewById(R.id.text02);
        textViewE02.setText(exerciseTitle02);
        TextView textViewE03 = findViewById(R.id.text03);
        textViewE03.setText(exerciseTitle03);
        TextView textViewE04 = findViewById(R.id.text04);
        textViewE04.setText(exerciseTitle04);
        TextView textViewE05 = findViewById(R.id.text05);
        textViewE05.setText(exerciseTitle05);
        TextView textViewE06 = findViewById(R.id.text06);
        textViewE06.setText(exerciseTitle06);
        TextView textViewE07 = findViewById(R.id.text07);
        textViewE07.setText(exerciseTitle07);
        TextView textViewE08 = findViewById(R.id.text08);
        textViewE08.setText(exerciseTitle08);
        TextView textViewE09 = findViewById(R.id.text09);
        textViewE09.setText(exerciseTitle09);
        TextView textViewE10 = findViewById(R.id.text10);
        textViewE10.setText(exerciseTitle10);
        TextView textViewE11 = findViewById(R.id.text11);
        textViewE11.setText(exerciseTitle11);
        TextView textViewE12 = findViewById(R.id.text12);
        textViewE12.setText(exerciseTitle12);
        TextView textViewE13 = findViewById(R.id.text13);
        textViewE13.setText(exerciseTitle13);
        TextView textViewE14 = findViewById(R.id.text14);
        textViewE14.setText(exerciseTitle14);
        TextView textViewE15 = findViewById(R.id.text15);
        textViewE15.setText(exerciseTitle15);


        // GIFS EJERCICIOS
        GifImageView viewGifE01 = findViewById(R.id.gif01);
        // Glide is bound to this activity, so pending loads follow its lifecycle and stop when it
        // is destroyed.
        Glide.with(Dia01.this).load(exerciseGif01).into(viewGifE01);
        GifImageView viewGifE02 = findViewById(R.id.gif02);
        Glide.with(Dia01.this).load(exerciseGif02).into(viewGifE02);
        GifImageView viewGifE03 = findViewById(R.id.gif03);
        Glide.with(Dia01.this).load(exerciseGif03).into(viewGifE03);
        GifImageView viewGifE04 = findViewById(R.id.gif04);
        Glide.with(Dia01.this).load(exerciseGif04).into(viewGifE04);
        GifImageView viewGifE05 = findViewById(R.id.gif05);
        Glide.with(Dia01.this).load(exerciseGif05).into(viewGifE05);
        GifImageView viewGifE06 = findViewById(R.id.gif06);
        Glide.with(Dia01.this).load(exerciseGif06).into(viewGifE06);
        GifImageView viewGifE07 = findViewById(R.id.gif07);
        Glide.with(Dia01.this).load(exerciseGif07).into(viewGifE07);
        GifImageView viewGifE08 = findViewById(R.id.gif08);
        Glide.with(Dia01.this).load(exerciseGif08).into(viewGifE08);
        GifImageView viewGifE09 = findViewById(R.id.gif09);
        Glide.with(Dia01.this).load(exerciseGif09).into(viewGifE09);
        GifImageView viewGifE10 = findViewById(R.id.gif10);
        Glide.with(Dia01.this).load(exerciseGif10).into(viewGifE10);
        GifImageView viewGifE11 = findViewById(R.id.gif11);
        Glide.with(Dia01.this).load(exerciseGif11).into(viewGifE11);
        GifImageView viewGifE12 = findViewById(R.id.gif12);
        Glide.with(Dia01.this).load(exerciseGif12).into(viewGifE12);
        GifImageView viewGifE13 = findViewById(R.id.gif13);
        Glide.with(Dia01.this).load(exerciseGif13).into(viewGifE13);
        GifImageView viewGifE14 = findViewById(R.id.gif14);
        Glide.with(Dia01.this).load(exerciseGif14).into(viewGifE14);
        GifImageView viewGifE15 = findViewById(R.id.gif15);
        Glide.with(Dia01.this).load(exerciseGif15).into(viewGifE15);


        //SECS -> text
        TextView textViewSec01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time, because this day has no per-exercise duration.
        textViewSec01.setText(exerciseSeconds);
        TextView textViewSec02 = findViewById(R.id.secs02);
        textViewSec02.setText(exerciseSeconds);
        TextView textViewSec03 = findViewById(R.id.secs03);
        textViewSec03.setText(exerciseSeconds);
        TextView textViewSec04 = findViewById(R.id.secs04);
        textViewSec04.setText(exerciseSeconds);
        TextView textViewSec05 = findViewById(R.id.secs05);
        textViewSec05.setText(exerciseSeconds);
        TextView textViewSec06 = findViewById(R.id.secs06);
        textViewSec06.setText(exerciseSeconds);
        TextView textViewSec07 = findViewById(R.id.secs07);
        textViewSec07.setText(exerciseSeconds);
        TextView textViewSec08 = findViewById(R.id.secs08);
        textViewSec08.setText(exerciseSeconds);
        TextView textViewSec09 = findViewById(R.id.secs09);
        textViewSec09.setText(exerciseSeconds);
        TextView textViewSec10 = findViewById(R.id.secs10);
        textViewSec10.setText(exerciseSeconds);
        TextView textViewSec11 = findViewById(R.id.secs11);
        textViewSec11.setText(exerciseSeconds);
        TextView textViewSec12 = findViewById(R.id.secs12);
        textViewSec12.setText(exerciseSeconds);
        TextView textViewSec13 = findViewById(R.id.secs13);
        textViewSec13.setText(exerciseSeconds);
        TextView textViewSec14 = findViewById(R.id.secs14);
        textViewSec14.setText(exerciseSeconds);
        TextView textViewSec15 = findViewById(R.id.secs15);
        textViewSec15.setText(exerciseSeconds);

        //CLICKs DETALLE

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout is the tap target for one exercise slot of the same number.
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

        // Every row follows the same pattern: stop any running countdown, then open the detail
        // screen with that row's four values. The extra keys "titulo", "desc", "gif" and "video"
        // are what the detail screen receives.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The four arrays passed just above are parallel: index i in each holds the title,
        // description, gif and video of row i+1. Reordering one array without the others would
        // mismatch exercises. planDay then receives the plan key EstPlan1 and this day's number,
        // 1.
        StretchRoutine.planDay("EstPlan1", 1);
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags cancels a running countdown at its next tick. Because
                // leavingScreen is set, onPause does not schedule a restart, so on return from the
                // detail screen the countdown stays stopped until continue is tapped.
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                // The application context only names the target component. startActivity is called
                // on this activity, so the detail screen opens in the current task.
                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        // Same as row 1, with slot 2's values. Each remaining row differs only in its slot number.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // The rows are independent. Adding a sixteenth would need a layout ID, four fields, a
        // listener and an entry at the same index in each of the four arrays.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                leavingScreen = true; // Evitar que se ejecute onTick y onFinish

                Intent intent = new Intent(Dia01.this.getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });



        // CONTADOR


        //Set a reference to your ProgressBar
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so it is drawn from the opposite edge. onTick sets
        // progress in tenths of a second remaining, so at 10000 ms the first value is about 100.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first live tick clears it.
        statusText.setText(R.string.start);

        //voz
        speaker = new TextToSpeaker();
        // Initialised once here. Every later speak call reuses this instance.
        speaker.init(this);

        // CERRAR

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close goes through onBackPressed, so it gets the same flag handling and the jump
                // to Plan1Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu= findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog sets neither flag, so a running countdown keeps going while the
                // menu is open.
                new MenuDialog(Dia01.this);

            }
        });

        ImageView buttonEditar= findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userPaused is set before the settings screen covers this one. The countdown
                // therefore cancels at its next tick and onPause does not flag a restart, and it
                // resumes only on continue.
                userPaused = true;
                startActivity(new Intent(Dia01.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here but read only in click and timer callbacks. Those run after onCreate
        // returns, so prefs is set by the time they read it. It is read at each use, so values
        // changed elsewhere apply the next time they are checked.
        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);

        // INFO
        ImageView buttonInfo= findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops at its next tick and is not resumed when the dialog closes.
                // Continue is needed to go on.
                userPaused = true;
                // InfoDialog builds and shows itself in its constructor, so the new object needs
                // no further call.
                new InfoDialog(Dia01.this);
            }
        });

        ((ImageView)findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the countdown from the saved remaining time. A tap while it is running
                // replaces the timer rather than adding a second one.
                startCountdown();
            }
        });

        ((ImageView)findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speech plays unless voz is stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String bonus = getResources().getString(R.string.sn_pause);
                    speaker.speak(bonus);
                }
                userPaused = true; // Marcar como pausado por el usuario
            }
        });

        // Passes the launching intent to onNewIntent. This class does not override that method, so
        // the superclass handling applies.
        onNewIntent(getIntent());
    }

    /**
     * Bottom-anchored dialog that shows the day's settings from the static fields. It creates,
     * fills and shows itself entirely inside its constructor.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
                final Dialog dialog = new Dialog(context);
                // Window features must be requested before setContentView, so this call comes
                // first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_info_planes_rutina);
                // The size is set after the content view: full width, with the height taken from
                // the content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                //Infos
                TextView textDia = dialog.findViewById(R.id.textDia);
                // dayNumber, exerciseSeconds and restSeconds are Strings, so setText shows them as
                // they are. plansRes, titleRes, descRes and coachRes are ints, so setText looks
                // them up as string resources.
                textDia.setText(dayNumber);

                TextView textPlanes = dialog.findViewById(R.id.textPlanes);
                textPlanes.setText(plansRes);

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

                Button buttonOk = dialog.findViewById(R.id.buttonOk);

                // if OK button is clicked, close the custom dialog
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this button and the cancelable setting close the dialog. Closing it
                        // does not restart the countdown.
                        dialog.dismiss();
                    }
                });
                dialog.show();
        }
    }


    /**
     * Builds a new AdView on each call. removeAllViews first keeps only one banner in the
     * container. The ad unit and size are set before loadAd, because an AdView needs both before
     * it can load.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Agregar adView al contenedor
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calcular el tamaño del anuncio y cargarlo
        com.google.android.gms.ads.AdSize adSize = computeAdSize();

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * The adaptive banner API takes width in dp, so the pixel width is divided by density. For
     * example, a container 1080 px wide at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is 0 if the container has not been laid out when loadBannerAd runs.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // The full screen width in pixels is the fallback, so the result is still a positive
            // dp width.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so the banner is never wider than the measured width.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Stays null until the posted loadBannerAd runs, which is why each lifecycle method checks it
     * first.
     */
    private AdView adView; // Declarar adView antes de usarlo

    /**
     * Clearing both flags first matters, because the new timer's first tick would otherwise see a
     * stale flag and cancel itself at once. The timer is built from countdownMillis, which is
     * 10000 on the first run and the last saved remaining time after that.
     */
    private void startCountdown() {
        userPaused = false; // Reset pause flag
        leavingScreen = false; // Reiniciar la bandera al iniciar la cuenta regresiva

        // Cancelling the old timer before replacing the reference stops an earlier timer that
        // could otherwise keep calling onTick and onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        // Create a new TickCountdown
        countDownTimer = new TickCountdown(countdownMillis, 100) { // 100ms tick
            // Runs every 100 ms. Only a live tick updates the views and countdownMillis, so the
            // saved time can trail the real remainder by up to one tick.
            @Override
            public void onTick(long millisUntilFinished) {
                // Check if the user has paused or left the screen
                if (!userPaused && !leavingScreen) {
                    // Integer division rounds down: 9950 ms shows 9, and anything under 1000 ms
                    // shows 0.
                    long seconds = millisUntilFinished / 1000; // Calculate seconds remaining
                    timerText.setText(String.valueOf(seconds)); // Update countdown text with remaining seconds
                    statusText.setText("");

                    // Tenths of a second: 6300 ms gives progress 63.
                    int durationInMillis = (int) (millisUntilFinished / 100); // Progress in tenths of a second

                    progressBar.setProgress(durationInMillis);
                    countdownMillis = millisUntilFinished; // Save remaining time
                } else {
                    // Apart from a restart, this is the only place the countdown is stopped. A
                    // pause, a detail click or back takes effect on the next tick, which comes
                    // within about 100 ms.
                    cancel(); // Stop the timer if user paused or left the screen
                }
            }
            // Like onTick, this callback stops when userPaused or leavingScreen is set.
            @Override
            public void onFinish() {
                if (userPaused || leavingScreen) return;
                // The beep plays unless pito is stored as false.
                if (prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz",true)) {
                    // Speaks the first row's title, exerciseTitle01.
                    speaker.speak(exerciseTitle01); //preparate para...
                }
                // Clears the bar before leaving, since the last tick may have left it a little
                // above 0.
                progressBar.setProgress(0); // Set the ProgressBar to 0 when the timer is finished

                Intent intent = new Intent(Dia01.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Disable the transition animation
                // finishAffinity runs after ActFrags is started. It closes this activity and the
                // activities below it in the task that share its affinity, so back from ActFrags
                // does not return here.
                finishAffinity();
            }
        };
        // The timer starts before any speech, so the spoken start message overlaps the first
        // seconds of the count.
        countDownTimer.start(); // Start the timer

        // Solo decir el mensaje de inicio si la cuenta regresiva está activa
        if (prefs.getBoolean("voz", true)) {
            // Spoken on every start, including a resume from a pause or from onResume.
            String startMessage = getResources().getString(R.string.start2);
            speaker.speak(startMessage);
        }
    }


    /**
     * Restarts only a countdown that onPause cancelled. A countdown stopped by pause, info, edit,
     * a row or back stays stopped until continue is tapped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner gets the same resume as the activity.
        if (adView != null) {adView.resume();}
    }
    @Override
    public void onDestroy() {
        // The ad view is released before the superclass tears the activity down.
        if (adView != null) {adView.destroy();}
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Pausing the banner comes first so that it happens whether or not a countdown is running.
        if (adView != null) {adView.pause();}
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(userPaused || leavingScreen)) {
            // This catches a countdown interrupted by Home or another app. Cancelling here keeps
            // onFinish from firing while the screen is hidden, and the countdown resumes from
            // countdownMillis.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        // The superclass call comes last, after this activity's own cleanup.
        super.onPause();
    }

}
