/*
 * Shows day 2 of the first stretching plan. onCreate fills public static fields with the day's
 * labels, timings and fifteen exercises, writes them into the layout rows, passes the same data as
 * parallel arrays to StretchRoutine, and wires every button. Tapping an exercise row opens
 * DetailActCls with that exercise's four strings; tapping continuar runs a preparation countdown
 * whose onFinish opens ActFrags and closes the activities beneath it. Two shared flags, leaving
 * and stopped, steer the countdown: every exit path sets them, startCountdown clears them, onTick
 * cancels itself once either is true, and onPause/onResume restart it only when neither was set.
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
import android.view.ViewGroup.LayoutParams;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Día 02 del plan 1 de estiramientos.
 */
public class Dia02 extends AppCompatActivity {

    /**
     * These int fields hold resource ids rather than text, and they are passed straight to
     * setImageResource or setText(int). Because they are public static, they keep whatever the
     * latest onCreate of this class wrote, and InfoDialog reads them back when it opens.
     */
    public static int planImageRes;        // nuestra imagen estatica
    public static int planNameRes;         // nombre de los planes
    public static int routineTitleRes;     // Nombre de las rutinas
    public static int routineDescRes;      // Descripcion de las rutinas
    public static int coachNameRes;        // nombre del coach
    public static int dayTitleRes;         // numero del dia


    /**
     * The times are kept as digit strings because they go straight into TextViews. exerciseSeconds
     * is copied into all fifteen secs rows, and both values appear in the info dialog and in
     * StretchRoutine.set.
     */
    public static String exerciseSeconds; // segundos de ejercicio
    public static String restSeconds;     // segundos de decanso
    /**
     * Holds the day as text, "2" here. It is shown in R.id.textDia on the screen and again in the
     * info dialog.
     */
    public static String dayNumber;       // dia

    /**
     * Shows the whole seconds left in the preparation countdown, computed as l / 1000 on each
     * tick.
     */
    private TextView countdownText;
    /**
     * Holds the start label until the first tick replaces it with an empty string.
     */
    private TextView secondaryTimerText;
    /**
     * Holds the banner. It is hidden for subscribers, but the posted loadBannerAd fills it in both
     * cases.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy
     * check it first.
     */
    private AdView adView;
    /**
     * Created and initialized once in onCreate. speak is called from the pause button,
     * startCountdown and onFinish, and each call is gated by the "voz" preference.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by every exit path: exercise rows, edit, info and pause. While it is true, the next
     * onTick cancels the countdown instead of updating views. startCountdown resets it. Pause and
     * edit set only this flag, not stopped.
     */
    private boolean leaving = false;
    /**
     * Set together with leaving by the exercise rows and onBackPressed. Either flag alone blocks
     * onFinish from opening the workout and stops onPause from scheduling a restart.
     */
    private boolean stopped = false;

    /**
     * Rotated 180 degrees in onCreate and set to remainingMillis / 100 on each live tick.
     */
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the "voz" flag (gates speech) and the "pito" flag
     * (gates the alert sound). Both read true when missing. This is a different store from the
     * file that getAppPreferences opens.
     */
    private SharedPreferences preferences;

    // Variables de los ejercicios   -----------------------------------------------------

    public static String exerciseTitle1;
    /**
     * All fifteen groups share one shape: a title and description from string resources, an image
     * reference from ExerciseImages, and a video reference from StringConstants. Group n fills row
     * n of the layout and index n-1 of each array passed to StretchRoutine.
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


    /**
     * Builds the whole screen in one pass. The static fields must be assigned before the header
     * views, the rows, the click listeners and StretchRoutine.set read them. Listeners only fire
     * after this method returns, so preferences and speaker are ready by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every findViewById below depends on this layout defining the ids used, including the
        // fifteen text, gif, secs and layoutEjer rows.
        setContentView(R.layout.activity_clase_est_planes);


        // anuncios

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The callback is empty, so banner loading below does not wait for SDK initialization
            // to complete.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the test device ids with the SDK before any ad request is built in
        // loadBannerAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Gets the ad view defined in layout XML
        adContainer = findViewById(R.id.ad_view_container);

        // verifica si el usuario está suscrito REMOVE ADS.
        // En caso afirmativo, oculta el anuncio.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefOn(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags stored in getAppPreferences hides the banner. All four
            // read false when absent, so a device with nothing stored shows ads.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Asynchronously fetch content.
        adContainer
                .post(
                        new Runnable() {
                            // Posting to the container defers the load to a later message on the
                            // main thread. If layout has run by then, createAdSize can use the
                            // container's measured width; a GONE or unmeasured container reports 0
                            // and falls back to the screen width.
                            @Override
                            public void run() {
                                // Load ads into the banner ad view
                                loadBannerAd();
                            }
                        });


        // numero del dia
        dayNumber = "2";
        dayTitleRes = R.string.dia2;

        // These ids drive the header views just below and are read again by InfoDialog, so both
        // depend on them being set first.
        routineTitleRes = R.string.est_flex_02;
        coachNameRes = R.string.est_flexibility;
        routineDescRes = R.string.Desc_estiramientoa;
        planNameRes = R.string.est_plans_01;
        planImageRes = R.drawable.est_plans_01;

        ((ImageView) findViewById(R.id.image)).setImageResource(planImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);


        // Sets 30 seconds of exercise and 15 seconds of rest. Both strings reach the info dialog
        // and StretchRoutine.set; exerciseSeconds also fills every row's secs view.
        exerciseSeconds = "30";      // segundos de ejercicio
        restSeconds = "15";          // segundos de decanso


        // nombres de los ejercicios

        exerciseTitle1 = getResources().getString(R.string.est_12);
        // The resource numbers run 12, 13, 15, 16, 17, 18, 65, 66, 22, 30, 52, 02, 47, 41, 42. The
        // order of these groups, not those numbers, sets the order of the day, and slot 1 is the
        // exercise spoken when the countdown ends.
        exerciseDesc1 = getResources().getString(R.string.Desc_est_12);
        // In every slot, the image and video constants carry the same number as that slot's string
        // resources, so the four values describe one exercise.
        exerciseGif1 = ExerciseImages.stabilityImage12;
        exerciseVideo1 = StringConstants.stabilityVideo12;

        exerciseTitle2 = getResources().getString(R.string.est_13);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_13);
        exerciseGif2 = ExerciseImages.stabilityImage13;
        exerciseVideo2 = StringConstants.stabilityVideo13;

        exerciseTitle3 = getResources().getString(R.string.est_15);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_15);
        exerciseGif3 = ExerciseImages.stabilityImage15;
        exerciseVideo3 = StringConstants.stabilityVideo15;

        exerciseTitle4 = getResources().getString(R.string.est_16);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_16);
        exerciseGif4 = ExerciseImages.stabilityImage16;
        exerciseVideo4 = StringConstants.stabilityVideo16;

        exerciseTitle5 = getResources().getString(R.string.est_17);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_17);
        exerciseGif5 = ExerciseImages.stabilityImage17;
        exerciseVideo5 = StringConstants.stabilityVideo17;

        exerciseTitle6 = getResources().getString(R.string.est_18);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_18);
        exerciseGif6 = ExerciseImages.stabilityImage18;
        exerciseVideo6 = StringConstants.stabilityVideo18;

        exerciseTitle7 = getResources().getString(R.string.est_65);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_65);
        exerciseGif7 = ExerciseImages.stabilityImage65;
        exerciseVideo7 = StringConstants.stabilityVideo65;

        exerciseTitle8 = getResources().getString(R.string.est_66);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_66);
        exerciseGif8 = ExerciseImages.stabilityImage66;
        exerciseVideo8 = StringConstants.stabilityVideo66;

        exerciseTitle9 = getResources().getString(R.string.est_22);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_22);
        exerciseGif9 = ExerciseImages.stabilityImage22;
        exerciseVideo9 = StringConstants.stabilityVideo22;

        exerciseTitle10 = getResources().getString(R.string.est_30);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_30);
        exerciseGif10 = ExerciseImages.stabilityImage30;
        exerciseVideo10 = StringConstants.stabilityVideo30;

        exerciseTitle11 = getResources().getString(R.string.est_52);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_52);
        exerciseGif11 = ExerciseImages.stabilityImage52;
        exerciseVideo11 = StringConstants.stabilityVideo52;

        exerciseTitle12 = getResources().getString(R.string.est_02);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_02);
        exerciseGif12 = ExerciseImages.stabilityImage02;
        exerciseVideo12 = StringConstants.stabilityVideo02;

        exerciseTitle13 = getResources().getString(R.string.est_47);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_47);
        exerciseGif13 = ExerciseImages.stabilityImage47;
        exerciseVideo13 = StringConstants.stabilityVideo47;

        exerciseTitle14 = getResources().getString(R.string.est_41);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_41);
        exerciseGif14 = ExerciseImages.stabilityImage41;
        exerciseVideo14 = StringConstants.stabilityVideo41;

        exerciseTitle15 = getResources().getString(R.string.est_42);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_42);
        exerciseGif15 = ExerciseImages.stabilityImage42;
        exerciseVideo15 = StringConstants.stabilityVideo42;


        /**  ------------------ EJERCICIOS  ---------------------  */

        /** agregamos los titulos a la vista. */


        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);


        /** agregamos las imagenes a la vista, cargadas en los GifImageView. */


        GifImageView gifImageView = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle. The local variable's index
        // is one lower than the slot: gifImageView loads exerciseGif1 into gif01, and
        // gifImageView14 loads exerciseGif15 into gif15.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView);

        GifImageView gifImageView1 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView14);



        /** seteamos el tiempo de desempeño de cada ejercicio en su respectiva vista */



        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);


        // Selector de ejercicios
        // ponemos a escuchar al layout con un onClickListener.

        //----------------------

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The rows are fetched into locals only so that each can receive its own click listener
        // below.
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

        //----------------------

        // ejercicio 1
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // StretchRoutine.set just above receives four arrays built in slot order, so index i in
        // each array refers to the same exercise. This call then records the plan key with day 2,
        // which matches dayNumber = "2".
        StretchRoutine.planDay("EstPlan1", 2);
        // The fifteen row listeners are identical except for the slot whose four strings they
        // send. Setting both flags makes a running countdown cancel on its next tick and stops
        // onPause from scheduling a restart, so after returning the user must press continuar,
        // which resumes from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // detiene la cuenta atras
                leaving = true;
                stopped = true;

                // The application context only supplies the package for the target component.
                // startActivity is still called on this activity, so the detail screen opens in
                // this task.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Every listener sends the same four extra keys: "titulo", "desc", "gif" and
                // "video".
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);

            }
        });

        // ejercicio 2
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);

            }
        });

        // ejercicio 3
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);

            }
        });

        // ejercicio 4
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);

            }
        });

        // ejercicio 5
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);

            }
        });

        // ejercicio 6
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);

            }
        });

        // ejercicio 7
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);

            }
        });

        // ejercicio 8
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);

            }
        });

        // ejercicio 9
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);

            }
        });

        // ejercicio 10
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);

            }
        });

        // ejercicio 11
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);

            }
        });

        // ejercicio 12
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);

            }
        });

        // ejercicio 13
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);

            }
        });

        // ejercicio 14
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);

            }
        });

        // ejercicio 15
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detiene la cuenta atras
                leaving = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);

            }
        });


        //----------------------

        /*
    Barra de progreso para que se muestre el contador.
 */
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees flips its fill direction. As the tick value remainingMillis
        // / 100 falls (100 at 10000 ms), the fill shrinks toward the opposite end.
        progressBar.setRotation(180);
        
        /*
    Contador de segundos de preparacion para la rutina.
*/
        countdownText = findViewById(R.id.timer);

        /*
    Texto secundario del contador.
*/
        secondaryTimerText = findViewById(R.id.timer2);
        // This label stays until the first onTick clears it.
        secondaryTimerText.setText(R.string.start);

        /*
    Texto a voz
*/
        speaker = new TextToSpeaker();
        // The speaker must be initialized here because every speak call comes from a click or from
        // a countdown started by a click, which can only happen after onCreate.
        speaker.init(this);


        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close icon through onBackPressed, so it stops the countdown and
                // returns to Plan1Est exactly as the system back key does.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Dia02.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only leaving, so the countdown stops at its next tick. Because leaving
                // alone also blocks the restart in onPause, the user resumes with continuar after
                // returning from UserSettingsActivity.
                leaving = true;
                Intent edt = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(edt);
            }
        });


        // preferencias para guardar la configuracion  -  grabar  y   leer
        preferences = PreferenceManager.getDefaultSharedPreferences(this);


        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // detiene la cuenta atras
                leaving = true;

                // Constructing InfoDialog shows the sheet immediately. The countdown halts at its
                // next tick and continues from remainingMillis when continuar is pressed again.
                new InfoDialog(Dia02.this);

            }
        });


        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes the preparation countdown from remainingMillis. Pressing it
                // while a countdown is running cancels the old timer, continues from the last
                // tick, and repeats the spoken start message.
                startCountdown();
            }
        });



        // ------********************** pausa ***********************
        // si clics en pausar: se anuncia la pausa por voz y se detiene el contador (leaving = true).

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speaks only when "voz" is true or missing. The timer is not cancelled here:
                // onTick sees leaving and cancels on its next call, so remainingMillis keeps the
                // last tick's value.
                if (preferences.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.sn_pause);
                    speaker.speak(mensaje);
                }

                // detiene la cuenta atras
                leaving = true;
            }
        });


        onNewIntent(getIntent());
    }

    /**
     * Destruye el AdView.
     */
    @Override
    public void onDestroy() {
        // The AdView exists only after the posted loadBannerAd has run, so it can still be null if
        // the activity ends first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pausa el AdView.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(leaving || stopped)) {
            // Cancels only a countdown that is still live. timer is null before the first
            // continuar press, and once leaving or stopped is set the countdown is already
            // stopping. Example: continuar, then Home, cancels the timer and sets restartOnResume;
            // returning to the app restarts it from remainingMillis.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Reanuda el AdView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown, so a later pause and resume without a live
        // countdown does not restart it again.
        if (restartOnResume) {
            restartOnResume = false;
            // Resumes from remainingMillis, the value saved at the last tick before onPause.
            // startCountdown also speaks the start message again when "voz" is on.
            startCountdown();
        }

        if (adView != null) {
            adView.resume();
        }
    }

    // Obtener una instancia de SharedPreferences
    private SharedPreferences getAppPreferences() {
        // Opens a separate private preferences file, distinct from the default preferences used
        // for "voz" and "pito". The subscription flags are read only from here.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // comprueba el tipo de dato booleano
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getAppPreferences();
        // A missing key reads as false, so ads stay visible until a flag has been stored as true.
        return prefs.getBoolean(key, false);
    }

    /**
     * Uses the same file, default and lookup as isPrefSet. In onCreate it is called only for the
     * active-subscription key.
     */
    public boolean isPrefOn(String key) {
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(key, false);
    }

    private void loadBannerAd() {
        // Creates a new AdView on each call and replaces any previous child of the container.
        // adView keeps only the latest instance for the lifecycle calls.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd and is computed at this moment from the container
        // width.
        AdSize adSize = createAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Calcula el tamaño del banner adaptable a partir del ancho del contenedor,
     * o del ancho de la pantalla si el contenedor aun no tiene medida.
     */
    private AdSize createAdSize() {
        // Reads the screen width in physical pixels and the density factor that createAdSize uses
        // to convert to dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // If the container view isn't laid out yet use the device width.
        int adWidth = adContainer.getWidth() == 0 ? (int) widthPixels : adContainer.getWidth();

        // The adaptive banner call takes a width in dp. A container of 0 on a 1080-pixel screen
        // with density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392. A measured 720 px
        // container at density 2.0 gives 360.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidth / density));
    }

    // --------------- Contador Atras -----------------//

    /**
     * Detiene el contador y vuelve a la pantalla del plan.
     */
    @Override
    public void onBackPressed() {
        // Setting stopped makes a pending onTick cancel and a pending onFinish return early, so
        // the workout cannot open after the user has gone back.
        stopped = true;
        finish();
        // Launches the plan screen explicitly after finish, so going back always lands on Plan1Est
        // whatever lies beneath in the stack.
        startActivity(new Intent(Dia02.this, Plan1Est.class));

    }


    // contador

    private long remainingMillis = 10000;
    /**
     * remainingMillis, just above, starts at 10000 and is overwritten on each live tick, so it
     * carries the countdown position across pause, info, edit and lifecycle restarts within this
     * instance. timer holds the single current countdown and is replaced on each start.
     */
    private TickCountdown timer;
    /**
     * Set only when onPause interrupts a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Inicia (o reanuda) la cuenta atras de preparacion antes del primer ejercicio.
     */
    private void startCountdown() {

        // Both flags must be cleared before the new timer starts; otherwise its first onTick would
        // see them and cancel at once.
        leaving = false;
        stopped = false;

        // Cancelling first keeps a single countdown; two timers would both write remainingMillis
        // and both reach onFinish.
        if (timer != null) timer.cancel();
        // Counts down from remainingMillis rather than a fresh 10000, so a resumed countdown
        // continues where the last live tick left it.
        timer = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // Covers a user who left or paused after the last tick; without this check the
                // workout would open over the other screen.
                if (leaving || stopped) return;

                // Habilite el sonido.
                if (preferences.getBoolean("pito", true)) {
                    // Plays the alert when "pito" is true or missing.
                    AlertSound.playAlert(getApplicationContext());
                }
                // Si la voz esta activada, leemos el nombre del primer ejercicio.

                if (preferences.getBoolean("voz", true)) {
                    // Announces slot 1, the first exercise of the day, as ActFrags opens.
                    String mensaje = exerciseTitle1;
                    speaker.speak(mensaje);
                }

                progressBar.setProgress(0);
                Intent intent = new Intent(Dia02.this, ActFrags.class);
                startActivity(intent);
                // Zero enter and exit animations make the switch to ActFrags immediate.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from ActFrags does not return to this countdown.
                finishAffinity();
            }

            @Override
            public void onTick(long l) {
                // A tick that arrives after an exit path set a flag cancels the timer without
                // touching the views, so remainingMillis stays at the previous tick.
                if (!leaving && !stopped) {
                    // Integer division drops the fraction: l = 9950 shows "9", and l = 999 shows
                    // "0".
                    countdownText.setText(String.valueOf(l / 1000));
                    // Clears the start label; on later ticks it is simply set to empty again.
                    secondaryTimerText.setText(""); // Limpiar el segundo TextView


                    // One progress unit per 100 ms: l = 10000 gives 100, and l = 4500 gives 45.
                    int progress = (int) (l / 100);
                    progressBar.setProgress(progress);

                    // Saving l here is what lets startCountdown and onResume continue from this
                    // point.
                    remainingMillis = l;
                } else {
                    cancel();
                }
            }
        };
        timer.start();

        // The start message is spoken on every call, including resumes after pause or after
        // onResume.
        if (preferences.getBoolean("voz", true)) {
            // Mostrar un mensaje con voz.
            String mensaje = getResources().getString(R.string.start2);
            speaker.speak(mensaje);
        }

    }

    /**
     * A non-static inner class, so it reads the day fields and is built with the activity as
     * context. The constructor builds, fills and shows the dialog in one step, and no reference to
     * it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);

            // Must come before setContentView, because window features cannot be requested after
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Lets the back key dismiss the dialog as well as buttonOk.
            dialog.setCancelable(true);

            // The transparent window background lets the layout's own background and shape show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Window size and placement are applied after setContentView: full width, content
            // height, anchored at the bottom, animated with DialogAnimation.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planNameRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachNameRes);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Dismissing does not restart the countdown; the info button already set leaving, so
            // continuar must be pressed again.
            dialog.show();
        }
    }
}
