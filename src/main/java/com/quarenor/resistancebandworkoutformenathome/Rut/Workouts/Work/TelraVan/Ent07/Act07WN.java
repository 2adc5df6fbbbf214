/*
 * Shows one fixed fifteen-exercise session with a ten-second countdown; when the countdown runs
 * out the screen plays an alert, speaks the first exercise name and hands over to ActFrags.
 * onCreate reads duration and level flags from the "Workout" preferences to pick the description,
 * the level label and the exercise and rest seconds. It also fills public static fields with each
 * exercise's title, description, GIF and video strings, and wires each row to open DetailActCls
 * with those four values. The click handlers, the lifecycle callbacks and the countdown share the
 * flags interrupted and leaving: once either is set, the next tick cancels the countdown, and
 * onPause only schedules an automatic restart when both are false. startTimer is the only place
 * that clears them and builds a new countdown from remainingMillis, so a paused session resumes
 * from its last tick, while a banner ad is sized to its container and loaded after layout.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;

/**
 * Holds both the exercise list and the countdown in one activity; because the exercise values live
 * in static fields, each new instance overwrites what an earlier one stored.
 */
public class Act07WN extends AppCompatActivity {

    /**
     * Created and initialised in onCreate, then used for the pause message, the start message and
     * the exercise name spoken when the countdown ends, each only while the "voz" preference is
     * true.
     */
    private TextToSpeaker speaker = null;


    /**
     * Set by the pause button, the info and settings buttons and every row handler; while it is
     * true each tick cancels the countdown, onFinish returns early and onPause schedules no
     * restart.
     */
    private boolean interrupted = false;
    /**
     * Set by onBackPressed and by the row handlers, with the same effect on the countdown as
     * interrupted; the two are cleared together only in startTimer.
     */
    private boolean leaving = false;



    /**
     * Resource ids chosen in onCreate and read back by InfoDialog; as statics they keep the last
     * values any instance set, and descRes and levelRes are assigned only when a duration flag
     * matches.
     */
    public static int imageRes, titleRes, descRes, levelRes, coachRes;
    /**
     * Exercise and rest durations kept as display strings and never parsed here; exerciseSecs
     * fills every row's seconds field and both appear in InfoDialog.
     */
    public static String exerciseSecs, restSecs;
    private AdView adView;
    private FrameLayout adContainer;
    private ProgressBar progressBar;
    private TextView timerText, timerLabel;
    /**
     * Each tick overwrites this, so calling startTimer after a pause continues from the last tick
     * rather than from the full time; nothing in this class sets it back to the starting value.
     */
    private long remainingMillis = 10000; // 10 sec
    /**
     * The current countdown, replaced on each startTimer call after the previous one is cancelled;
     * it stays null until the first start, which is why onPause checks it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a countdown that nothing else had stopped, and consumed
     * once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default preference store: "voz" gates every speaker call and "pito" gates the alert sound,
     * each read with true as the default when unset.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" store whose duration and level flags are read once in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Per-row texts filled from string resources in onCreate and sent to DetailActCls on a row
     * click; title01 is also the text spoken when the countdown finishes.
     */
    public static String title01, title02, title03, title04, title05,
            title06, title07, title08, title09, title10, title11,
            title12, title13, title14, title15 ;

    public static String desc01, desc02, desc03, desc04, desc05,
            desc06, desc07, desc08, desc09, desc10, desc11,
            desc12, desc13, desc14, desc15;

    /**
     * GIF references taken from ExerciseImages, given to Glide as load sources and also sent as
     * the "gif" extra.
     */
    public static String gif01, gif02, gif03, gif04, gif05,
            gif06, gif07, gif08, gif09, gif10, gif11,
            gif12, gif13, gif14, gif15;

    /**
     * Video references from StringConstants; this class only forwards them as the "video" extra to
     * DetailActCls.
     */
    public static String video01, video02, video03, video04, video05,
            video06, video07, video08, video09, video10, video11,
            video12, video13, video14, video15 ;


    /**
     * Builds an anchored adaptive banner size for the current orientation from a width in
     * density-independent pixels. The screen width in pixels is the fallback when the container
     * reports width 0, which happens before it has been laid out. Example: a 1080-pixel container
     * at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize createAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates the fraction, so the requested width never exceeds the available
        // width.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }


    /**
     * Store holding the subscription flags that onCreate checks to decide whether the ad container
     * is shown.
     */
    private SharedPreferences getPrefs() {

        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

    }


    /**
     * Reads a boolean from that store, returning false when the key is absent.
     */
    public boolean isPrefTrue(String key) {

        return getPrefs().getBoolean(key, false);

    }


    /**
     * Performs the same lookup as isPrefTrue, so the two return identical results for any key.
     */
    public boolean isPrefSet(String key) {

        return getPrefs().getBoolean(key, false);

    }


    /**
     * Creates a fresh AdView on each call, replaces whatever the container held, sizes the view
     * with createAdSize and requests an ad. The view is kept in adView so that onPause, onResume
     * and onDestroy can pause, resume and destroy it.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first leaves only the new view in the container if loadAd ever runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Sizing uses the container width measured at the moment this runs, after the view has
        // been attached.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

    }


    /**
     * Sets leaving before finishing, so the onPause that follows does not mark the countdown for a
     * restart and a running countdown cancels itself on its next tick. super is not called, so the
     * only effects are finishing and opening the workouts tabs screen; the close button routes
     * here too.
     */
    @Override
    public void onBackPressed() {

        leaving = true;

        finish();



        // Started after finish(), which only schedules the close, so the new screen still opens.
        startActivity(new Intent(this, WokoutsActTabs.class));

    }


    /**
     * Builds the whole screen in order: ad setup, duration and level selection, the fifteen rows
     * and their handlers, the timer views, speech, the header buttons, and the start and pause
     * controls. No countdown starts here; the first one begins only when the start button is
     * pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the orientation fixed to portrait, the banner size from createAdSize is always
        // computed for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);



        // Initialize the Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialisation before loadAd
        // runs.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed test device id in the request configuration applied to later ad
        // requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Gather a reference to the container of our AdView.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner area; each defaults to false, so
        // a missing key counts as not subscribed.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {

            // GONE also removes the space the banner would take in the layout.
            adContainer.setVisibility(View.GONE);

        }

        else{

            adContainer.setVisibility(View.VISIBLE);

        }

        // Finally, attach the AdView to the container.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted in both visibility branches, so the request is made whether or not the
                // container is shown; the posted call runs later on the UI thread, by which time
                // the container normally has a measured width for createAdSize.
                loadAd();
            }
        });


        // Shared Preference per Workout
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array, and only index 0 is used. Durations are
        // tested in the order 15, 20, 25 and the first true one wins; the level flags are tested
        // the same way within it.
        boolean[] min15 = { workoutPrefs.getBoolean("15min", false) };
        boolean[] min20 = { workoutPrefs.getBoolean("20min", false) };
        boolean[] min25 = { workoutPrefs.getBoolean("25min", false) };

        boolean[] level1 = { workoutPrefs.getBoolean("level1", false) };
        boolean[] level2 = { workoutPrefs.getBoolean("level2", false) };
        boolean[] level3 = { workoutPrefs.getBoolean("level3", false) };


        // Each duration pairs its levels with exercise and rest seconds that add up to a fixed
        // block: 60 here (20+40, 25+35, 30+30), 80 for 20 minutes and 100 for 25 minutes. Harder
        // levels move seconds from rest to exercise.
        if(min15[0]){ // 15min
            descRes = R.string.Desc_PorMusculo_15;

            if(level1[0]){ // nivel facil
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            }

            else if(level2[0]){ // nivel medio
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            }

            else if(level3[0]){ // nivel dificil
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        }


        else { // != de 15minutos


            // Reached only when the 15-minute flag is false. If no duration flag is true, or none
            // of the level flags inside the chosen duration is true, the affected statics keep
            // whatever an earlier run stored.
            if(min20[0]) { // 20 minutos
                descRes = R.string.Desc_PorMusculo_20;

                if(level1[0]){ // nivel facil
                    levelRes = R.string.levelFacil;
                    exerciseSecs = "30";
                    restSecs = "50";
                }

                else if(level2[0]){ // nivel medio
                    levelRes = R.string.levelMedio;
                    exerciseSecs = "35";
                    restSecs = "45";
                }

                else if(level3[0]){ // nivel dificil
                    levelRes = R.string.levelDificil;
                    exerciseSecs = "40";
                    restSecs = "40";
                }
            }

            else if(min25[0]) { // 25 minutos
                // Example: 25 minutes at the middle level gives "40" seconds of exercise and "60"
                // of rest, shown in every row and in InfoDialog.
                descRes = R.string.Desc_PorMusculo_25;

                if(level1[0]){ // nivel facil
                    levelRes = R.string.levelFacil;
                    exerciseSecs = "35";
                    restSecs = "65";
                }

                else if(level2[0]){ // nivel medio
                    levelRes = R.string.levelMedio;
                    exerciseSecs = "40";
                    restSecs = "60";
                }

                else if(level3[0]){ // nivel dificil
                    levelRes = R.string.levelDificil;
                    exerciseSecs = "45";
                    restSecs = "55";
                }
            }
        }



        // The image, title and coach ids are fixed for this session whatever the flags are;
        // coachRes is stored but not read anywhere in this class.
        imageRes = R.drawable.clases_07;
        titleRes = R.string.clases_07;
        coachRes = R.string.coach_workout;


        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);




        //-------------------
        // Ejercicio 01
        title01 = getResources().getString(R.string.z11) ;
        // Each slot takes a title and description from resources plus matching GIF and video
        // references; the slot number matches the textNN, gifNN, secsNN and layoutEjerNN views it
        // is shown in.
        desc01 = getResources().getString(R.string.Desc_z11) ;
        gif01 = ExerciseImages.exerciseImage11 ;
        video01 = StringConstants.exerciseVideo11 ;

        // Ejercicio 02
        title02 = getResources().getString(R.string.z15) ;
        desc02 = getResources().getString(R.string.Desc_z15) ;
        gif02 = ExerciseImages.exerciseImage15 ;
        video02 = StringConstants.exerciseVideo15 ;

        // Ejercicio 03
        title03 = getResources().getString(R.string.z32) ;
        desc03 = getResources().getString(R.string.Desc_z32) ;
        gif03 = ExerciseImages.exerciseImage32 ;
        video03 = StringConstants.exerciseVideo32 ;

        // Ejercicio 04
        title04 = getResources().getString(R.string.z38) ;
        desc04 = getResources().getString(R.string.Desc_z38) ;
        gif04 = ExerciseImages.exerciseImage38 ;
        video04 = StringConstants.exerciseVideo38 ;

        // Ejercicio 05
        title05 = getResources().getString(R.string.z39) ;
        desc05 = getResources().getString(R.string.Desc_z39) ;
        gif05 = ExerciseImages.exerciseImage39 ;
        video05 = StringConstants.exerciseVideo39 ;

        // Ejercicio 06
        title06 = getResources().getString(R.string.z43) ;
        desc06 = getResources().getString(R.string.Desc_z43) ;
        gif06 = ExerciseImages.exerciseImage43 ;
        video06 = StringConstants.exerciseVideo43 ;

        // Ejercicio 07
        title07 = getResources().getString(R.string.z49) ;
        desc07 = getResources().getString(R.string.Desc_z49) ;
        gif07 = ExerciseImages.exerciseImage49 ;
        video07 = StringConstants.exerciseVideo49 ;

        // Ejercicio 08
        title08 = getResources().getString(R.string.z74) ;
        desc08 = getResources().getString(R.string.Desc_z74) ;
        gif08 = ExerciseImages.exerciseImage74 ;
        video08 = StringConstants.exerciseVideo74 ;

        // Ejercicio 09
        title09 = getResources().getString(R.string.z75) ;
        desc09 = getResources().getString(R.string.Desc_z75) ;
        gif09 = ExerciseImages.exerciseImage75 ;
        video09 = StringConstants.exerciseVideo75 ;

        // Ejercicio 10
        title10 = getResources().getString(R.string.z99) ;
        desc10 = getResources().getString(R.string.Desc_z99) ;
        gif10 = ExerciseImages.exerciseImage99 ;
        video10 = StringConstants.exerciseVideo99 ;

        // Ejercicio 11
        title11 = getResources().getString(R.string.z46) ;
        desc11 = getResources().getString(R.string.Desc_z46) ;
        gif11 = ExerciseImages.exerciseImage46 ;
        video11 = StringConstants.exerciseVideo46 ;

        // Ejercicio 12
        title12 = getResources().getString(R.string.z47) ;
        desc12 = getResources().getString(R.string.Desc_z47) ;
        gif12 = ExerciseImages.exerciseImage47 ;
        video12 = StringConstants.exerciseVideo47 ;

        // Ejercicio 13
        title13 = getResources().getString(R.string.z49) ;
        // Slot 13 uses the same entry as slot 07, so both rows show and open the same exercise.
        desc13 = getResources().getString(R.string.Desc_z49) ;
        gif13 = ExerciseImages.exerciseImage49 ;
        video13 = StringConstants.exerciseVideo49 ;

        // Ejercicio 14
        title14 = getResources().getString(R.string.z94) ;
        desc14 = getResources().getString(R.string.Desc_z94) ;
        gif14 = ExerciseImages.exerciseImage94 ;
        video14 = StringConstants.exerciseVideo94 ;

        // Ejercicio 15
        title15 = getResources().getString(R.string.z95) ;
        desc15 = getResources().getString(R.string.Desc_z95) ;
        gif15 = ExerciseImages.exerciseImage95 ;
        video15 = StringConstants.exerciseVideo95 ;


        // Titulo Ejercicios
        ((TextView) findViewById(R.id.text01)).setText(title01);
        ((TextView) findViewById(R.id.text02)).setText(title02);
        ((TextView) findViewById(R.id.text03)).setText(title03);
        ((TextView) findViewById(R.id.text04)).setText(title04);
        ((TextView) findViewById(R.id.text05)).setText(title05);
        ((TextView) findViewById(R.id.text06)).setText(title06);
        ((TextView) findViewById(R.id.text07)).setText(title07);
        ((TextView) findViewById(R.id.text08)).setText(title08);
        ((TextView) findViewById(R.id.text09)).setText(title09);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // GIFs
        GifImageView gifView01 = ((GifImageView) findViewById(R.id.gif01));
        // Glide.with(this) ties each load to this activity's lifecycle, and the result is drawn
        // into the row's GifImageView.
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif01).into(gifView01);

        GifImageView gifView02 = ((GifImageView) findViewById(R.id.gif02));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif02).into(gifView02);

        GifImageView gifView03 = ((GifImageView) findViewById(R.id.gif03));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif03).into(gifView03);

        GifImageView gifView04 = ((GifImageView) findViewById(R.id.gif04));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif04).into(gifView04);

        GifImageView gifView05 = ((GifImageView) findViewById(R.id.gif05));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif05).into(gifView05);

        GifImageView gifView06 = ((GifImageView) findViewById(R.id.gif06));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif06).into(gifView06);

        GifImageView gifView07 = ((GifImageView) findViewById(R.id.gif07));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif07).into(gifView07);

        GifImageView gifView08 = ((GifImageView) findViewById(R.id.gif08));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif08).into(gifView08);

        GifImageView gifView09 = ((GifImageView) findViewById(R.id.gif09));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif09).into(gifView09);

        GifImageView gifView10 = ((GifImageView) findViewById(R.id.gif10));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif10).into(gifView10);

        GifImageView gifView11 = ((GifImageView) findViewById(R.id.gif11));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif11).into(gifView11);

        GifImageView gifView12 = ((GifImageView) findViewById(R.id.gif12));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif12).into(gifView12);

        GifImageView gifView13 = ((GifImageView) findViewById(R.id.gif13));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif13).into(gifView13);

        GifImageView gifView14 = ((GifImageView) findViewById(R.id.gif14));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif14).into(gifView14);

        GifImageView gifView15 = ((GifImageView) findViewById(R.id.gif15));
        com.bumptech.glide.Glide.with(this).load(Act07WN.gif15).into(gifView15);

        // Seconds
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);


        // Ejecutar Acción Item 01
        LinearLayout layoutEj01 = findViewById(R.id.layoutEjer01);
        // These row containers carry the click handlers that open the detail screen.
        LinearLayout layoutEj02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEj03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEj04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEj05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEj06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEj07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEj08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEj09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEj10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEj11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEj12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEj13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEj14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEj15 = findViewById(R.id.layoutEjer15);

        //--------------------------------------------------
        // Bloque 01-05
        layoutEj01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting both flags makes a running countdown cancel on its next tick and stops
                // onPause from queuing a restart; after returning, the start button resumes from
                // remainingMillis.
                interrupted = true;
                leaving = true;

                // DetailActCls receives the slot's four values under the keys "titulo", "desc",
                // "gif" and "video"; the other fourteen handlers differ only in which slot they
                // send.
                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title01);
                openActivity.putExtra("desc", desc01);
                openActivity.putExtra("gif", gif01);
                openActivity.putExtra("video", video01);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 02
        layoutEj02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title02);
                openActivity.putExtra("desc", desc02);
                openActivity.putExtra("gif", gif02);
                openActivity.putExtra("video", video02);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 03
        layoutEj03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title03);
                openActivity.putExtra("desc", desc03);
                openActivity.putExtra("gif", gif03);
                openActivity.putExtra("video", video03);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 04
        layoutEj04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title04);
                openActivity.putExtra("desc", desc04);
                openActivity.putExtra("gif", gif04);
                openActivity.putExtra("video", video04);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 05
        layoutEj05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title05);
                openActivity.putExtra("desc", desc05);
                openActivity.putExtra("gif", gif05);
                openActivity.putExtra("video", video05);
                startActivity(openActivity);

            }

        });

        //------------------------------------------------------------
        // Bloque 06-10
        layoutEj06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title06);
                openActivity.putExtra("desc", desc06);
                openActivity.putExtra("gif", gif06);
                openActivity.putExtra("video", video06);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 07
        layoutEj07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title07);
                openActivity.putExtra("desc", desc07);
                openActivity.putExtra("gif", gif07);
                openActivity.putExtra("video", video07);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 08
        layoutEj08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title08);
                openActivity.putExtra("desc", desc08);
                openActivity.putExtra("gif", gif08);
                openActivity.putExtra("video", video08);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 09
        layoutEj09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title09);
                openActivity.putExtra("desc", desc09);
                openActivity.putExtra("gif", gif09);
                openActivity.putExtra("video", video09);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 10
        layoutEj10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title10);
                openActivity.putExtra("desc", desc10);
                openActivity.putExtra("gif", gif10);
                openActivity.putExtra("video", video10);
                startActivity(openActivity);

            }

        });

        //----------------------------------------------------------
        // Bloque 11-15

        // Ejecutar Acción Item 11
        layoutEj11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title11);
                openActivity.putExtra("desc", desc11);
                openActivity.putExtra("gif", gif11);
                openActivity.putExtra("video", video11);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 12
        layoutEj12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title12);
                openActivity.putExtra("desc", desc12);
                openActivity.putExtra("gif", gif12);
                openActivity.putExtra("video", video12);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 13
        layoutEj13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title13);
                openActivity.putExtra("desc", desc13);
                openActivity.putExtra("gif", gif13);
                openActivity.putExtra("video", video13);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 14
        layoutEj14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title14);
                openActivity.putExtra("desc", desc14);
                openActivity.putExtra("gif", gif14);
                openActivity.putExtra("video", video14);
                startActivity(openActivity);

            }

        });


        // Ejecutar Acción Item 15
        layoutEj15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                leaving = true;

                Intent openActivity = new Intent(Act07WN.this, DetailActCls.class);
                openActivity.putExtra("titulo", title15);
                openActivity.putExtra("desc", desc15);
                openActivity.putExtra("gif", gif15);
                openActivity.putExtra("video", video15);
                startActivity(openActivity);

            }

        });





        // Each tick sets the bar's progress to the milliseconds left divided by 100.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the fill is drawn from the opposite end of the bar.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears the label.
        timerLabel.setText(R.string.start);



        // init receives the activity before any speak call; every speak in this class happens
        // after this point.
        speaker = new TextToSpeaker();
        speaker.init(this);




        // Cerrar/Cancelar
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button shares the back path, so it also sets leaving and opens the
                // tabs screen.
                onBackPressed();
            }
        });


        // Menú
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the menu leaves both flags unchanged, so a running countdown keeps going
                // behind it.
                new MenuDialog(Act07WN.this);

            }
        });


        // Info Dialog
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting interrupted before showing the dialog stops a running countdown on its
                // next tick; dismissing the dialog does not restart it.
                interrupted = true;

                new InfoDialog(Act07WN.this);
            }
        });


        // Editar Settings
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pauses the countdown the same way before opening settings; leaving stays false,
                // but onPause still skips the restart because interrupted is true.
                interrupted = true;

                startActivity(new Intent(getApplication(), UserSettingsActivity.class));


            }
        });




        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);



        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each press builds a new countdown from remainingMillis. Pressing while one runs
                // cancels it, starts again from the last tick value and repeats the start message.
                startTimer();
            }
        });


        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pause message is spoken only when "voz" is true, but the pause itself
                // happens either way.
                if(defaultPrefs.getBoolean("voz", true)) {

                    String mensaje = getResources().getString(R.string.sn_pause);
                    speaker.speak(mensaje);

                }

                // The countdown is not cancelled here; its next tick sees the flag and cancels
                // itself, and remainingMillis keeps the last displayed value.
                interrupted = true;
            }
        });




        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }




    @Override
    public void onPause() {
        // adView stays null until the posted loadAd has run, hence the null checks here and in
        // onResume and onDestroy.
        if (adView != null) {
            adView.pause();
        }
        // The ad view is handled before super in onPause and onDestroy, but after super in
        // onResume.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        // The countdown is stopped before super.onPause, and only when neither flag had already
        // stopped it.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startTimer so the restart happens once per pause; startTimer
        // also clears both flags and speaks the start message again.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Starts or restarts the countdown from remainingMillis with a 100 ms interval. Both flags are
     * cleared first so the new countdown's first tick does not cancel it. Any previous countdown
     * is cancelled before the new one is built. On completion the countdown hands over to ActFrags
     * and finishes this activity and the ones below it with the same affinity.
     */
    private void startTimer() {

        interrupted = false;
        leaving = false;

        if (countdown != null) countdown.cancel();
        // Example with the initial 10000 ms: a tick at 9950 ms shows 9 (integer division by 1000)
        // and sets progress 99, and one at 950 ms shows 0 and sets progress 9.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisLeft) {
                // The flag check comes first, so a countdown that was paused or left cancels
                // itself here without touching the views or remainingMillis.
                if (!interrupted && !leaving) {
                    timerText.setText(String.valueOf(millisLeft / 1000));
                    timerLabel.setText("");
                    progressBar.setProgress((int) (millisLeft / 100));
                    // Saving each tick's value is what lets the next startTimer resume instead of
                    // starting over.
                    remainingMillis = millisLeft;
                }
                else cancel();
            }

            @Override
            public void onFinish() {
                // A countdown that ends after being flagged does nothing, so pausing or leaving
                // never triggers the hand-over.
                if (interrupted || leaving) return;

                // The alert sound and the spoken exercise name each depend on their own
                // preference, both defaulting to true.
                if(defaultPrefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getApplicationContext());

                }


                if(defaultPrefs.getBoolean("voz", true)) {

                   // The spoken text is always title01, whichever row the user opened last.
                   String mensaje = title01;


                    speaker.speak(mensaje);

                }

                // Empties the bar, since the last tick leaves a small non-zero value.
                progressBar.setProgress(0);

                Intent openActivity = new Intent(Act07WN.this, ActFrags.class);
                startActivity(openActivity);
                // Passing 0, 0 removes the transition animation for this switch.
                overridePendingTransition(0, 0);

                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so going back from ActFrags does not return to them.
                finishAffinity();
            }
        };
        countdown.start();


        // Spoken on every call, so a restart from onResume or a second press of the start button
        // repeats the start message.
        if(defaultPrefs.getBoolean("voz", true)) {

            String mensaje = getResources().getString(R.string.start2);
            speaker.speak(mensaje);
        }

    }




    //--------------------------------------


    // Info Dialog
    public class InfoDialog {

        /**
         * Builds and shows the dialog in one step without keeping the instance. It reads the outer
         * statics titleRes, descRes, exerciseSecs and restSecs, so it shows the values chosen in
         * the latest onCreate.
         */
        InfoDialog(final Context c) {

            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full screen width, with the height wrapped to the content.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The DialogAnimation style and bottom gravity place the dialog at the bottom edge of
            // the screen.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The OK button only dismisses the dialog; a countdown paused by opening it
                    // stays stopped until the start button is pressed.
                    dialog.dismiss();

                }
            });

            dialog.show();
        }

    }


}
