/*
 * Shows one day of a stretching plan as a list of fifteen exercises and runs a short start
 * countdown that opens the player when it ends. onCreate fills the public static exercise fields,
 * copies them into the list rows, GIF views and seconds labels, and registers the same values in
 * order with StretchRoutine before wiring the buttons. Each row opens DetailActCls for its
 * exercise, and the continue button calls startTimer, which counts down from currentTime and on
 * finish starts ActFrags and closes this task's activities. The inPause and onBack flags are
 * shared by the click handlers, the lifecycle callbacks and the countdown, and they decide whether
 * a tick keeps going. A banner ad is loaded into a container that is hidden when any stored
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia01 extends AppCompatActivity {

    /**
     * Holds the banner; the width it has after layout decides the ad size in getAdSize.
     */
    private FrameLayout adsContainer;
    /**
     * Created fresh on each loadBanner call, and kept so the lifecycle callbacks can pause, resume
     * and destroy it.
     */
    private AdView mAdView;
    /**
     * Returns an inline adaptive banner size whose width is in density-independent pixels, so the
     * ad fits the container or the screen.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = 0;

        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used instead. For example, 1080 pixels at density 2.75 gives 392 dp.
        if (adsContainer.getWidth() == 0) {
            adWidth = (int) (widthPixels / density);
        } else {
            // Once the container has been laid out, its own pixel width is converted the same way,
            // so any margins or padding around it are respected.
            adWidth = (int) (adsContainer.getWidth() / density);
        }
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Public static day label, set to "1" in onCreate and shown both in the header and in the info
     * dialog.
     */
    public static String dayNumber;
    /**
     * Both flag readers below use this private preferences file, so the subscription screen has to
     * write its keys there for the ad hiding to work.
     */
    private SharedPreferences getSharedPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads a boolean from that file. A missing key gives false, so the ads stay visible until a
     * flag has been stored.
     */
    public boolean hasFlag(String key) {
        return getSharedPrefs().getBoolean(key, false);
    }
    /**
     * Reads the file exactly as hasFlag does. onCreate uses both to check the four subscription
     * keys.
     */
    public boolean hasStoredFlag(String key) {
        return getSharedPrefs().getBoolean(key, false);
    }
    /**
     * Builds a new AdView, swaps it in as the container's only child, sizes it and requests an ad.
     * The size is computed after the view is added, while the container still reports its own
     * width.
     */
    private void loadBanner() {
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adsContainer.removeAllViews();
        adsContainer.addView(mAdView);

        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }
    /**
     * Speech helper, initialised in onCreate. It speaks the start, pause and first exercise cues
     * when the "voz" setting allows it.
     */
    private TextToSpeaker ts = null;
    /**
     * timerText shows whole seconds left; timerText2 shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the "voz" (speech) and "pito" (beep) switches, both on
     * unless set to false.
     */
    private SharedPreferences settings;
    /**
     * Set when the user pauses or leaves for a detail, settings or info screen. Any running tick
     * then cancels the countdown, and onPause will not schedule a restart.
     */
    private boolean inPause = false;
    /**
     * Set when leaving through back, close or an exercise row. It has the same effect on the
     * countdown as inPause, and startTimer clears both.
     */
    private boolean onBack = false;
    /**
     * Remaining countdown in milliseconds, starting at 10000. Each tick updates it, so a paused
     * countdown continues from the last tick value instead of from 10 seconds.
     */
    private long currentTime = 10000;
    /**
     * The running countdown, or null before the first start. startTimer cancels the old one before
     * replacing it, so only one counts at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it had to stop a countdown the user had not paused; onResume uses
     * it once to start the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Resource ids for the day label, title, description, coach text, plan name and header image,
     * assigned in onCreate and reused by InfoDialog.
     */
    public static int diaRes, titleRes, descRes, coachRes, plansRes, imageRes;

    // Ejercicio 1
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1,exerciseVideo1; //Reemplazar texto, descripción, gif y video

    //Ejercicio 2
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2,exerciseVideo2; //Reemplazar texto, descripción, gif y video

    //Ejercicio 3
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3,exerciseVideo3; //Reemplazar texto, descripción, gif y video

    //Ejercicio 4
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4,exerciseVideo4; //Reemplazar texto, descripción, gif y video

    //Ejercicio 5
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5,exerciseVideo5;  //Reemplazar texto, descripción, gif y video
    //Ejercicio 6
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6,exerciseVideo6;  //Reemplazar texto, descripción, gif y video
    //Ejercicio 7
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7,exerciseVideo7;  //Reemplazar texto, descripción, gif y video
    //Ejercicio 8
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8,exerciseVideo8;  //Reemplazar texto, descripción, gif y video
    //Ejercicio 9
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9,exerciseVideo9;  //Reemplazar texto, descripción, gif y video
    //Ejercicio 10
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10,exerciseVideo10; //Reemplazar texto, descripción, gif y video
    //Ejercicio 11
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11,exerciseVideo11;  //Reemplazar texto, descripción, gif y video

    //Ejercicio 12
    public static String exerciseTitle12, exerciseDesc0, exerciseGif12,exerciseVideo12;  //Reemplazar texto, descripción, gif y video
    //Ejercicio 13
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13,exerciseVideo13;  //Reemplazar texto, descripción, gif y video

    //Ejercicio 14
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14,exerciseVideo14;  //Reemplazar texto, descripción, gif y video

    //Ejercicio 15
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15,exerciseVideo15;  //Reemplazar texto, descripción, gif y video

    /**
     * Kept as strings because they go straight into TextViews and into StretchRoutine.set.
     */
    public static String exerciseSeconds, restSeconds; //Segundos por ejercicio por descanso entre series

    /**
     * Marks the activity as leaving, so a running tick cancels itself and onPause does not
     * schedule a restart, then replaces this screen with the plan overview.
     */
    @Override
    public void onBackPressed()
    {

        onBack = true;
        finish();
        startActivity(new Intent(this, Plan3Est.class));
        return;
    }

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and layout must be set before any findViewById call below, because every
        // view lookup depends on R.layout.activity_clase_est_planes.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Lock to portrait
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version, for debugging only.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so ad requests do not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device configuration is applied here in onCreate, before the posted loadBanner
        // sends its first request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adsContainer = findViewById(R.id.ad_view_container);
        // Any one of the three purchase flags or the active flag being true is enough to hide the
        // ad container.
        if (hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY)||hasStoredFlag(SubsActivity.PREF_SUB_YEARLY)||hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME)||hasFlag(SubsActivity.PREF_SUB_ACTIVE))
        {
            adsContainer.setVisibility(View.GONE);
        }else {
            adsContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays the banner until the current onCreate work has finished, which gives the
        // container a chance to report a real width to getAdSize.
        adsContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Day-specific values; the rest of onCreate and InfoDialog read them through these static
        // fields.
        dayNumber = "1";
        diaRes = R.string.dia1;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;
        // Fills the header image, title, description and day number from the values just assigned.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView text = findViewById(R.id.titulo);
        text.setText(titleRes);
        TextView text2 = findViewById(R.id.desc);
        text2.setText(descRes);
        TextView text3 = findViewById(R.id.textDia);
        text3.setText(dayNumber);


        // Every exercise uses the same 30-second work time and 15-second rest time. Both appear in
        // each row's seconds label and in the info dialog.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Ejercicio 01

        exerciseTitle1 = getResources().getString(R.string.est_49);  //texto
        // Each exercise block loads a localized title and description, an image reference from
        // ExerciseImages and a video reference from StringConstants. The four values for one
        // exercise must stay in step, because the rows, the detail screen and StretchRoutine all
        // index them by position.
        exerciseDesc1 = getResources().getString(R.string.Desc_est_49);     //descripción
        exerciseGif1 = ExerciseImages.stabilityImage49; // gif
        exerciseVideo1 = StringConstants.stabilityVideo49;  // video


        // Ejercicio 02
        exerciseTitle2 = getResources().getString(R.string.est_61);  //texto
        exerciseDesc2 = getResources().getString(R.string.Desc_est_61);     //descripción
        exerciseGif2 = ExerciseImages.stabilityImage61; //gif
        exerciseVideo2 = StringConstants.stabilityVideo61; // video

        // Ejercicio 03
        exerciseTitle3 = getResources().getString(R.string.est_63);  //texto
        exerciseDesc3 = getResources().getString(R.string.Desc_est_63);     //descripción
        exerciseGif3 = ExerciseImages.stabilityImage63; //gif
        exerciseVideo3 = StringConstants.stabilityVideo63; // video

        // Ejercicio 04
        exerciseTitle4 = getResources().getString(R.string.est_70);  //texto
        exerciseDesc4 = getResources().getString(R.string.Desc_est_70);     //descripción
        exerciseGif4 = ExerciseImages.stabilityImage70; //gif
        exerciseVideo4 = StringConstants.stabilityVideo70; // video

        // Ejercicio 05
        exerciseTitle5 = getResources().getString(R.string.est_71);  //texto
        exerciseDesc5 = getResources().getString(R.string.Desc_est_71);     //descripción
        exerciseGif5 = ExerciseImages.stabilityImage71; //gif
        exerciseVideo5 = StringConstants.stabilityVideo71; // video

        // Ejercicio 06
        exerciseTitle6 = getResources().getString(R.string.est_72);  //texto
        exerciseDesc6 = getResources().getString(R.string.Desc_est_72);     //descripción
        exerciseGif6 = ExerciseImages.stabilityImage72; //gif
        exerciseVideo6 = StringConstants.stabilityVideo72; // video


        // Ejercicio 07
        exerciseTitle7 = getResources().getString(R.string.est_75);  //texto
        exerciseDesc7 = getResources().getString(R.string.Desc_est_75);     //descripción
        exerciseGif7 = ExerciseImages.stabilityImage75; //gif
        exerciseVideo7 = StringConstants.stabilityVideo75; // video


        // Ejercicio 08
        exerciseTitle8 = getResources().getString(R.string.est_76);  //texto
        exerciseDesc8 = getResources().getString(R.string.Desc_est_76);     //descripción
        exerciseGif8 = ExerciseImages.stabilityImage76; //gif
        exerciseVideo8 = StringConstants.stabilityVideo76; // video


        // Ejercicio 09
        exerciseTitle9 = getResources().getString(R.string.est_04);  //texto
        exerciseDesc9 = getResources().getString(R.string.Desc_est_04);     //descripción
        exerciseGif9 = ExerciseImages.stabilityImage04; //gif
        exerciseVideo9 = StringConstants.stabilityVideo04; // video


        // Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.est_19);  //texto
        exerciseDesc10 = getResources().getString(R.string.Desc_est_19);     //descripción
        exerciseGif10 = ExerciseImages.stabilityImage19; //gif
        exerciseVideo10 = StringConstants.stabilityVideo19; // video


        // Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.est_20);  //texto
        exerciseDesc11 = getResources().getString(R.string.Desc_est_20);     //descripción
        exerciseGif11 = ExerciseImages.stabilityImage20; //gif
        exerciseVideo11 = StringConstants.stabilityVideo20; // video


        // Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.z02);  //texto
        // The twelfth description is stored in exerciseDesc0. Both the twelfth row's click handler
        // and the StretchRoutine description array read it under that name.
        exerciseDesc0 = getResources().getString(R.string.Desc_z02);     //descripción
        exerciseGif12 = ExerciseImages.exerciseImage02; //gif
        exerciseVideo12 = StringConstants.exerciseVideo02; // video


        // Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.z03);  //texto
        exerciseDesc13 = getResources().getString(R.string.Desc_z03);     //descripción
        exerciseGif13 = ExerciseImages.exerciseImage03; //gif
        exerciseVideo13 = StringConstants.exerciseVideo03; // video


        // Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.z04);  //texto
        exerciseDesc14 = getResources().getString(R.string.Desc_z04);     //descripción
        exerciseGif14 = ExerciseImages.exerciseImage04; //gif
        exerciseVideo14 = StringConstants.exerciseVideo04; // video


        // Ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.est_49);  //texto
        // The fifteenth slot uses the same four resources as the first exercise.
        exerciseDesc15 = getResources().getString(R.string.Desc_est_49);     //descripción
        exerciseGif15 = ExerciseImages.stabilityImage49; //gif
        exerciseVideo15 = StringConstants.stabilityVideo49; // video


        // Copies the titles into the fifteen rows. Each id must exist in the layout, otherwise
        // findViewById returns null and setText throws.
        TextView text01 = findViewById(R.id.text01); text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02); text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03); text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04); text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05); text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06); text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07); text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08); text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09); text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10); text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11); text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12); text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13); text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14); text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15); text15.setText(exerciseTitle15);


        // Reproducir GIFS
        GifImageView ex01 = findViewById(R.id.gif01);
        // Glide loads each image reference into its row's GifImageView, and Glide.with(this) ties
        // these loads to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(ex01);
        GifImageView ex02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(ex02);
        GifImageView ex03 = (findViewById(R.id.gif03));
        Glide.with(this).load(exerciseGif3).into(ex03);
        GifImageView ex04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(ex04);
        GifImageView ex05 = (findViewById(R.id.gif05));
        Glide.with(this).load(exerciseGif5).into(ex05);
        GifImageView ex06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(ex06);
        GifImageView ex07 = (findViewById(R.id.gif07));
        Glide.with(this).load(exerciseGif7).into(ex07);
        GifImageView ex08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(ex08);
        GifImageView ex09 = (findViewById(R.id.gif09));
        Glide.with(this).load(exerciseGif9).into(ex09);
        GifImageView ex10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(ex10);
        GifImageView ex11 = (findViewById(R.id.gif11));
        Glide.with(this).load(exerciseGif11).into(ex11);
        GifImageView ex12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(ex12);
        GifImageView ex13 = (findViewById(R.id.gif13));
        Glide.with(this).load(exerciseGif13).into(ex13);
        GifImageView ex14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(ex14);
        GifImageView ex15 = (findViewById(R.id.gif15));
        Glide.with(this).load(exerciseGif15).into(ex15);


        // Mostrar segundos por ejercicio
        TextView text001 = findViewById(R.id.secs01);text001.setText(exerciseSeconds);
        TextView text002 = findViewById(R.id.secs02);text002.setText(exerciseSeconds);
        TextView text003 = findViewById(R.id.secs03);text003.setText(exerciseSeconds);
        TextView text004 = findViewById(R.id.secs04);text004.setText(exerciseSeconds);
        TextView text005 = findViewById(R.id.secs05);text005.setText(exerciseSeconds);
        TextView text006 = findViewById(R.id.secs06);text006.setText(exerciseSeconds);
        TextView text007 = findViewById(R.id.secs07);text007.setText(exerciseSeconds);
        TextView text008 = findViewById(R.id.secs08);text008.setText(exerciseSeconds);
        TextView text009 = findViewById(R.id.secs09);text009.setText(exerciseSeconds);
        TextView text0010 = findViewById(R.id.secs10);text0010.setText(exerciseSeconds);
        TextView text0011 = findViewById(R.id.secs11);text0011.setText(exerciseSeconds);
        TextView text0012 = findViewById(R.id.secs12);text0012.setText(exerciseSeconds);
        TextView text0013 = findViewById(R.id.secs13);text0013.setText(exerciseSeconds);
        TextView text0014 = findViewById(R.id.secs14);text0014.setText(exerciseSeconds);
        TextView text0015 = findViewById(R.id.secs15);text0015.setText(exerciseSeconds);



        //onclick

        LinearLayout buttOn01 = findViewById(R.id.layoutEjer01);
        LinearLayout buttOn02 = findViewById(R.id.layoutEjer02);
        LinearLayout buttOn03 = findViewById(R.id.layoutEjer03);
        LinearLayout buttOn04 = findViewById(R.id.layoutEjer04);
        LinearLayout buttOn05 = findViewById(R.id.layoutEjer05);
        LinearLayout buttOn06 = findViewById(R.id.layoutEjer06);
        LinearLayout buttOn07 = findViewById(R.id.layoutEjer07);
        LinearLayout buttOn08 = findViewById(R.id.layoutEjer08);
        LinearLayout buttOn09 = findViewById(R.id.layoutEjer09);
        LinearLayout buttOn10 = findViewById(R.id.layoutEjer10);
        LinearLayout buttOn11 = findViewById(R.id.layoutEjer11);
        LinearLayout buttOn12 = findViewById(R.id.layoutEjer12);
        LinearLayout buttOn13 = findViewById(R.id.layoutEjer13);
        LinearLayout buttOn14 = findViewById(R.id.layoutEjer14);
        LinearLayout buttOn15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc0, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Tags the routine registered above with this plan key and day 1, which matches dayNumber.
StretchRoutine.planDay("EstPlan3", 1);


        // Every row handler follows the same pattern: it sets both flags so a running countdown
        // stops on its next tick and onPause skips the restart, then hands the detail screen the
        // title, description, image and video under the keys "titulo", "desc", "gif" and "video".
        buttOn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing in this file clears these flags when the user returns, so the countdown
                // stays stopped until the continue button calls startTimer.
                inPause = true;
                onBack = true;
                Intent intentEj01 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj01.putExtra("titulo", exerciseTitle1);
                intentEj01.putExtra("desc", exerciseDesc1);
                intentEj01.putExtra("gif", exerciseGif1);
                intentEj01.putExtra("video", exerciseVideo1);


                startActivity(intentEj01);

            }
        });
        buttOn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj02 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj02.putExtra("titulo", exerciseTitle2);
                intentEj02.putExtra("desc", exerciseDesc2);
                intentEj02.putExtra("gif", exerciseGif2);
                intentEj02.putExtra("video", exerciseVideo2);


                startActivity(intentEj02);

            }
        });
        buttOn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj03 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj03.putExtra("titulo", exerciseTitle3);
                intentEj03.putExtra("desc", exerciseDesc3);
                intentEj03.putExtra("gif", exerciseGif3);
                intentEj03.putExtra("video", exerciseVideo3);


                startActivity(intentEj03);

            }
        });
        buttOn04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj04 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj04.putExtra("titulo", exerciseTitle4);
                intentEj04.putExtra("desc", exerciseDesc4);
                intentEj04.putExtra("gif", exerciseGif4);
                intentEj04.putExtra("video", exerciseVideo4);


                startActivity(intentEj04);

            }
        });
        buttOn05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj05 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj05.putExtra("titulo", exerciseTitle5);
                intentEj05.putExtra("desc", exerciseDesc5);
                intentEj05.putExtra("gif", exerciseGif5);
                intentEj05.putExtra("video", exerciseVideo5);


                startActivity(intentEj05);

            }
        });
        buttOn06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj06 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj06.putExtra("titulo", exerciseTitle6);
                intentEj06.putExtra("desc", exerciseDesc6);
                intentEj06.putExtra("gif", exerciseGif6);
                intentEj06.putExtra("video", exerciseVideo6);


                startActivity(intentEj06);

            }
        });
        buttOn07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj07 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj07.putExtra("titulo", exerciseTitle7);
                intentEj07.putExtra("desc", exerciseDesc7);
                intentEj07.putExtra("gif", exerciseGif7);
                intentEj07.putExtra("video", exerciseVideo7);


                startActivity(intentEj07);

            }
        });
        buttOn08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj08 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj08.putExtra("titulo", exerciseTitle8);
                intentEj08.putExtra("desc", exerciseDesc8);
                intentEj08.putExtra("gif", exerciseGif8);
                intentEj08.putExtra("video", exerciseVideo8);


                startActivity(intentEj08);

            }
        });
        buttOn09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj09 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj09.putExtra("titulo", exerciseTitle9);
                intentEj09.putExtra("desc", exerciseDesc9);
                intentEj09.putExtra("gif", exerciseGif9);
                intentEj09.putExtra("video", exerciseVideo9);


                startActivity(intentEj09);

            }
        });
        buttOn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj10 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj10.putExtra("titulo", exerciseTitle10);
                intentEj10.putExtra("desc", exerciseDesc10);
                intentEj10.putExtra("gif", exerciseGif10);
                intentEj10.putExtra("video", exerciseVideo10);


                startActivity(intentEj10);

            }
        });
        buttOn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj11 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj11.putExtra("titulo", exerciseTitle11);
                intentEj11.putExtra("desc", exerciseDesc11);
                intentEj11.putExtra("gif", exerciseGif11);
                intentEj11.putExtra("video", exerciseVideo11);


                startActivity(intentEj11);

            }
        });
        buttOn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj12 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj12.putExtra("titulo", exerciseTitle12);
                // Passes exerciseDesc0 as the description, which matches the twelfth entry of the
                // StretchRoutine array.
                intentEj12.putExtra("desc", exerciseDesc0);
                intentEj12.putExtra("gif", exerciseGif12);
                intentEj12.putExtra("video", exerciseVideo12);


                startActivity(intentEj12);

            }
        });
        buttOn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj13 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj13.putExtra("titulo", exerciseTitle13);
                intentEj13.putExtra("desc", exerciseDesc13);
                intentEj13.putExtra("gif", exerciseGif13);
                intentEj13.putExtra("video", exerciseVideo13);


                startActivity(intentEj13);

            }
        });
        buttOn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj14 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj14.putExtra("titulo", exerciseTitle14);
                intentEj14.putExtra("desc", exerciseDesc14);
                intentEj14.putExtra("gif", exerciseGif14);
                intentEj14.putExtra("video", exerciseVideo14);


                startActivity(intentEj14);

            }
        });
        buttOn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inPause = true;
                onBack = true;
                Intent intentEj15 = new Intent(getApplicationContext(), DetailActCls.class);
                intentEj15.putExtra("titulo", exerciseTitle15);
                intentEj15.putExtra("desc", exerciseDesc15);
                intentEj15.putExtra("gif", exerciseGif15);
                intentEj15.putExtra("video", exerciseVideo15);


                startActivity(intentEj15);

            }
        });



        // The progress bar is rotated half a turn, so it shrinks toward the opposite end from the
        // default as the progress value falls with each tick.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // timerText2 shows the start prompt until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);
        // The speech helper is created and initialised here, before any button that speaks can be
        // pressed.
        ts = new TextToSpeaker();
        ts.init(this);
      
        // Close follows the same path as the back key: flags set, this screen finished, plan
        // overview opened.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });
      
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the menu dialog with this activity as its context.
                new MenuDialog(Dia01.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only inPause is set here, which is enough to stop the countdown and keep onPause
                // from scheduling a restart while settings are open.
                inPause = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here in onCreate, before any handler that reads "voz" or "pito" can run.
        settings = PreferenceManager.getDefaultSharedPreferences(this);
      
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog pauses the countdown. Dismissing the dialog does not
                // clear inPause, so the user has to press continue afterwards.
                inPause = true;
                Dia01.InfoDialog info = new Dia01.InfoDialog(Dia01.this);
            }
        });
      
        // Continue starts a new countdown from currentTime, which is the full 10 seconds on the
        // first press and the remaining time after a pause.
        ImageView buttonCont = findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { startTimer(); }
        });
      
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause message is spoken before the flag is set. The countdown itself stops
                // on the next tick, when onTick sees inPause and cancels.
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ts.speak(text);
                }
                inPause = true;
            }
        });

        // Runs the launching intent through onNewIntent at the end of setup, after all views and
        // handlers are ready.
        onNewIntent(getIntent());
    }
  
    @Override
    public void onDestroy() {
        // mAdView stays null until the posted loadBanner runs, so all three lifecycle callbacks
        // check for null first.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(inPause || onBack)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        // The flag is cleared before startTimer so the restart happens once per pause. startTimer
        // continues from the last tick value stored in currentTime.
        super.onResume(); // Always call the superclass method first
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Starts or resumes the countdown. Both flags are cleared first, because the tick and finish
     * handlers stop themselves whenever either one is set.
     */
    private void startTimer() {
        inPause = false;
        onBack = false;
        if (countdown != null) countdown.cancel();
        // The countdown starts from the remaining time with a step of 100. Each tick stores
        // millisUntilFinished back into currentTime, so a later call continues from that point.
        countdown = new TickCountdown(currentTime, 100) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 7350 ms left, the label shows "7" (whole seconds, rounded down)
                // and the progress is 73 (hundredths of a second). From the starting 10000 ms the
                // progress goes from 100 down toward 0.
                if (!inPause && !onBack) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    currentTime = millisUntilFinished;
                } else {
                    // When a flag is set, the tick cancels its own countdown and leaves
                    // currentTime at the last value shown, which is where a later startTimer
                    // resumes.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returns early when a flag is set, so a pause or navigation that comes just
                // before the end does not open the player.
                if (inPause || onBack) return;
                if (settings.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (settings.getBoolean("voz", true)){
                    // Announces the first exercise's title, since the next screen begins with it.
                    String text = exerciseTitle1;
                    ts.speak(text);
                }
                progressBar.setProgress(0);
                // Opens the exercise player with no transition animation. finishAffinity then
                // finishes this activity and the ones below it in the task that share its
                // affinity, so back does not return here.
                Intent intent01 = new Intent(Dia01.this, ActFrags.class);
                startActivity(intent01);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start cue is spoken on every call, including restarts from onResume and resumes
        // after a pause.
        if (settings.getBoolean("voz", true)){
            String text = getResources().getString(R.string.start2);
            ts.speak(text);
        }
    }

    // Shows the plan and day info dialog
    public class InfoDialog {
        /**
         * Builds and shows the dialog immediately. The dialog has no title bar, a transparent
         * background, full width and wrapped height, sits at the bottom of the screen and uses the
         * DialogAnimation style.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also dismisses it, in addition to the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Fills the dialog from the same static values onCreate assigned, so it always
            // describes the day this activity set up last.
            TextView text = dialog.findViewById(R.id.textDia);
            text.setText(dayNumber);
            TextView text2 = dialog.findViewById(R.id.textPlanes);
            text2.setText(plansRes);
            TextView text3 = dialog.findViewById(R.id.textRutina);
            text3.setText(titleRes);
            TextView text4 = dialog.findViewById(R.id.textDesc);
            text4.setText(descRes);
            TextView text5 = dialog.findViewById(R.id.textTimeEx);
            text5.setText(exerciseSeconds);
            TextView text6 = dialog.findViewById(R.id.textTimeRest);
            text6.setText(restSeconds);
            TextView text7 = dialog.findViewById(R.id.textCoach);
            text7.setText(coachRes);

            // OK only dismisses the dialog; the countdown stays paused until continue is pressed.
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


}
