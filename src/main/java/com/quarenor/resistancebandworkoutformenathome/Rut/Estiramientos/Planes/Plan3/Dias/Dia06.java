/*
 * Shows one day of a stretching plan: a header, a list of fifteen exercises with titles,
 * animations and durations, a banner ad for non-subscribers, and a start countdown that leads into
 * ActFrags. onCreate fills the static exercise fields from string resources and menu constants. It
 * copies them into the list rows and into StretchRoutine, then wires every button. The countdown
 * runs through startCountdown. Click handlers, onTick, onFinish and onPause all share the
 * pausedByUser and finishing flags, and those flags decide whether the countdown keeps running.
 * remainingMillis carries the time left across pauses, and onPause and onResume stop and restart
 * an interrupted run. When the countdown reaches zero with no stop flag set, ActFrags is started
 * and this task's activities with the same affinity are finished.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * The static fields of this activity are written in onCreate and keep their values after the
 * instance is gone, until the next onCreate overwrites them; the instance fields below hold the
 * countdown and ad state for one screen.
 */
public class Dia06 extends AppCompatActivity {

    /**
     * Title, description and animation source of exercise 1; fields 1 to 15 follow the same
     * three-field pattern, all filled once in onCreate before the rows, StretchRoutine and the row
     * click handlers read them.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    /**
     * The durations are held as text ("30" and "15") because they go straight into TextViews and
     * into StretchRoutine.set; videoN belongs to exercise N in the same way as the other triples.
     */
    public static String exerciseSeconds, restSeconds, dayLabel, exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
    public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Resource ids for the header, the day text and the info dialog; onCreate sets them before any
     * view or the InfoDialog constructor reads them.
     */
    public static int titleRes,  imageRes, dayRes, descRes, plansRes, coachRes;
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the "voz" and "pito" switches; a different store from
     * the one getPrefs opens for the subscription flags.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * True after pause, edit, info or a row tap; while it is true onTick cancels the countdown,
     * onFinish does nothing, and onPause does not schedule a restart.
     */
    private boolean pausedByUser = false;
    /**
     * Set when the user leaves this screen (Back, close, or a row tap); it has the same effect as
     * pausedByUser on onTick, onFinish and onPause, and only startCountdown clears it.
     */
    private boolean finishing = false;
    /**
     * Milliseconds the next countdown starts from: 10,000 (ten seconds) at first, then overwritten
     * on every tick, so a paused countdown resumes from the last value a tick saw.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown, or null before the first start; startCountdown cancels it before
     * replacing it, and onPause checks it for null.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it cancels a countdown that was running without a stop flag;
     * onResume clears it and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd, which runs after a post to the container, so it can still be null
     * in the lifecycle methods; each of them checks before use.
     */
    private AdView adView;



    /**
     * Works out the width in dp for an anchored adaptive banner. The container's pixel width is
     * used once it is laid out. A width of 0 falls back to the full screen width. Example: 1080 px
     * at density 2.75 gives 392.7, and the int cast truncates it to 392 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The SDK takes the width in dp, so pixels are divided by the density factor from the
        // display metrics read above.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Dia06.this, adWidth);
    }

    /**
     * Opens the private "MyPrf2023_1" store on each call; the subscription lookups in onCreate
     * read their flags from here, not from the default preferences in the prefs field.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prefs;
    }

    /**
     * Builds a new AdView on each call. removeAllViews keeps repeated calls from stacking banners
     * in the container. The view is attached before sizing because buildAdSize measures the
     * container. The ad size has to be set before loadAd.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // Ad banner. Ads: 1
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Locks the screen to portrait, so the banner size and the list layout are only computed
        // for the portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());  // Logc ADs
        // Starts the ads SDK with an empty completion callback, so nothing below waits for
        // initialization to finish before the banner load is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applies a request configuration with the listed test device id; it covers ad requests
        // made after setRequestConfiguration, including the banner load posted below.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // The banner container has to be found before the visibility check and the posted load use
        // it.
        adContainer = this.findViewById(R.id.ad_view_container);

        // Subscribers see no banner
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The post runs after the container's layout pass, so buildAdSize can read a measured
        // width; a GONE container measures 0 and takes the screen-width fallback.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //============ Datos necesarios

        dayLabel = "6";
        // The header views, the info dialog and StretchRoutine.set all read these ids and
        // dayLabel, so they must be assigned before those uses further down.
        dayRes = R.string.dia6;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;

        //// HEADER
        ImageView photo;
        photo = findViewById(R.id.image);
        // The header image, title, description and day number come from the ids set just above;
        // the header never reads the exercise fields.
        photo.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayLabel);


        //// EXERCISES PLAN

        //Tiempo en segundos de ejercicios y descansos
        exerciseSeconds = "30";
        // These strings are shown as they are: in each row's seconds text, in the info dialog's
        // time fields, and in the values passed to StretchRoutine.set.
        restSeconds = "15";

        //Ejercicio #1
        exerciseTitle1 = getResources().getString(R.string.z02);
        // Each exercise takes its title and description from string resources with the same code,
        // and its animation and video from the constant with the same number; for example z02 goes
        // with exerciseImage02 and video02.
        exerciseDesc1 = getResources().getString(R.string.Desc_z02);
        exerciseGif1 = ExerciseImages.exerciseImage02;
        exerciseVideo1 = StringConstants.video02;

        //Ejercicio #2
        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2 = getResources().getString(R.string.Desc_z03);
        exerciseGif2 = ExerciseImages.exerciseImage03;
        exerciseVideo2 = StringConstants.video03;

        //Ejercicio #3
        exerciseTitle3 = getResources().getString(R.string.z04);
        exerciseDesc3 = getResources().getString(R.string.Desc_z04);
        exerciseGif3= ExerciseImages.exerciseImage04;
        exerciseVideo3 = StringConstants.video04;

        //Ejercicio #4
        exerciseTitle4 = getResources().getString(R.string.z15);
        exerciseDesc4 = getResources().getString(R.string.Desc_z15);
        exerciseGif4 = ExerciseImages.exerciseImage15;
        exerciseVideo4 = StringConstants.video15;

        //Ejercicio #5
        exerciseTitle5 = getResources().getString(R.string.z18);
        exerciseDesc5 = getResources().getString(R.string.Desc_z18);
        exerciseGif5 = ExerciseImages.exerciseImage18;
        exerciseVideo5 = StringConstants.video18;

        //Ejercicio #6
        exerciseTitle6 = getResources().getString(R.string.z33);
        exerciseDesc6 = getResources().getString(R.string.Desc_z33);
        exerciseGif6 = ExerciseImages.exerciseImage33;
        exerciseVideo6 = StringConstants.video33;

        //Ejercicio #7
        exerciseTitle7 = getResources().getString(R.string.z38);
        exerciseDesc7 = getResources().getString(R.string.Desc_z38);
        exerciseGif7 = ExerciseImages.exerciseImage38;
        exerciseVideo7 = StringConstants.video38;

        //// EXERCISES MAIN

        //Ejercicio #8
        exerciseTitle8 = getResources().getString(R.string.z39);
        // Exercise 8 is the only one in the list with resources of its own; exercises 9 to 15
        // reuse the resources of exercises 1 to 7 in the same order.
        exerciseDesc8 = getResources().getString(R.string.Desc_z39);
        exerciseGif8 = ExerciseImages.exerciseImage39;
        exerciseVideo8 =StringConstants.video39;

        //Ejercicio #9
        exerciseTitle9 = getResources().getString(R.string.z02);
        // Same resources as exercise 1, so rows 1 and 9 show the same title, animation and
        // description.
        exerciseDesc9 = getResources().getString(R.string.Desc_z02);
        exerciseGif9 = ExerciseImages.exerciseImage02;
        exerciseVideo9 = StringConstants.video02;

        //Ejercicio #10
        exerciseTitle10 = getResources().getString(R.string.z03);
        exerciseDesc10 = getResources().getString(R.string.Desc_z03);
        exerciseGif10 = ExerciseImages.exerciseImage03;
        exerciseVideo10 = StringConstants.video03;

        //Ejercicio #11
        exerciseTitle11 = getResources().getString(R.string.z04);
        exerciseDesc11 = getResources().getString(R.string.Desc_z04);
        exerciseGif11 = ExerciseImages.exerciseImage04;
        exerciseVideo11 = StringConstants.video04;

        //Ejercicio #12
        exerciseTitle12 = getResources().getString(R.string.z15);
        exerciseDesc12 = getResources().getString(R.string.Desc_z15);
        exerciseGif12 = ExerciseImages.exerciseImage15;
        exerciseVideo12 = StringConstants.video15;

        //Ejercicio #13
        exerciseTitle13 = getResources().getString(R.string.z18);
        exerciseDesc13 = getResources().getString(R.string.Desc_z18);
        exerciseGif13 = ExerciseImages.exerciseImage18;
        exerciseVideo13 = StringConstants.video18;

        //Ejercicio #14
        exerciseTitle14 = getResources().getString(R.string.z33);
        exerciseDesc14 = getResources().getString(R.string.Desc_z33);
        exerciseGif14 = ExerciseImages.exerciseImage33;
        exerciseVideo14 = StringConstants.video33;

        //Ejercicio #15
        exerciseTitle15 = getResources().getString(R.string.z38);
        exerciseDesc15 = getResources().getString(R.string.Desc_z38);
        exerciseGif15 = ExerciseImages.exerciseImage38;
        exerciseVideo15 = StringConstants.video38;

        //// EXERCISES LLENADO DE LISTA
        TextView text1 = findViewById(R.id.text01);
        // Row n shows exercise n's title; the ids text01 to text15 are looked up in
        // activity_clase_est_planes, the layout set at the start of onCreate.
        text1.setText(exerciseTitle1);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(exerciseTitle2);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(exerciseTitle3);
        TextView text4 = findViewById(R.id.text04);
        text4.setText(exerciseTitle4);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(exerciseTitle5);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(exerciseTitle6);
        TextView text7 = findViewById(R.id.text07);
        text7.setText(exerciseTitle7);
        TextView text8 = findViewById(R.id.text08);
        text8.setText(exerciseTitle8);
        TextView text9 = findViewById(R.id.text09);
        text9.setText(exerciseTitle9);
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

        //// EXERCISES LLENADO DE GIFS
            GifImageView gif1 = findViewById(R.id.gif01);
            // Glide.with(this) ties each request to this activity's lifecycle, so a load still
            // running when the screen is destroyed stops with it; the source is the string from
            // ExerciseImages.
            com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif1);

            GifImageView gif2 = findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif2);

            GifImageView gif3 = findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif3);

            GifImageView gif4 = findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif4);

            GifImageView gif5 = findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif5);

            GifImageView gif6 = findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif6);

            GifImageView gif7 = findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif7);

            GifImageView gif8 = findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif8);

            GifImageView gif9 = findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif9);

            GifImageView gif10 = findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);

            GifImageView gif11 = findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);

            GifImageView gif12 = findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

            GifImageView gif13 = findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

            GifImageView gif14 = findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

            GifImageView gif15 = findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

            //Asignación de segundos
            TextView secs1 = findViewById(R.id.secs01);
            // Every row shows the same exerciseSeconds value, so changing that one string changes
            // all fifteen rows.
            secs1.setText(exerciseSeconds);
            TextView secs2 = findViewById(R.id.secs02);
            secs2.setText(exerciseSeconds);
            TextView secs3 = findViewById(R.id.secs03);
            secs3.setText(exerciseSeconds);
            TextView secs4 = findViewById(R.id.secs04);
            secs4.setText(exerciseSeconds);
            TextView secs5 = findViewById(R.id.secs05);
            secs5.setText(exerciseSeconds);
            TextView secs6 = findViewById(R.id.secs06);
            secs6.setText(exerciseSeconds);
            TextView secs7 = findViewById(R.id.secs07);
            secs7.setText(exerciseSeconds);
            TextView secs8 = findViewById(R.id.secs08);
            secs8.setText(exerciseSeconds);
            TextView secs9 = findViewById(R.id.secs09);
            secs9.setText(exerciseSeconds);
            TextView secs10 = findViewById(R.id.secs10);
            secs10.setText(exerciseSeconds);
            TextView secs11 = findViewById(R.id.secs11);
            secs11.setText(exerciseSeconds);
            TextView secs12 = findViewById(R.id.secs12);
            secs12.setText(exerciseSeconds);
            TextView secs13 = findViewById(R.id.secs13);
            secs13.setText(exerciseSeconds);
            TextView secs14 = findViewById(R.id.secs14);
            secs14.setText(exerciseSeconds);
            TextView secs15 = findViewById(R.id.secs15);
            secs15.setText(exerciseSeconds);

        //// ONCLICK DE CADA EJERCICIO
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        // One clickable row per exercise, from layoutEjer01 to layoutEjer15, matched by number to
        // the fields above.
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Every row handler sets both flags before opening the detail screen. Any countdown still
        // running then cancels on its next tick, and remainingMillis keeps the time left. Only
        // startCountdown clears the flags again.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The four arrays passed just above are parallel: index 0 holds exercise 1 and index 14
        // holds exercise 15, so their order must match the numbered fields. planDay is then called
        // with the plan key and day 6.
        StretchRoutine.planDay("EstPlan3", 6);
        // Because a row tap sets pausedByUser, onPause does not schedule a restart when the detail
        // screen covers this one; on return the countdown stays stopped at remainingMillis until
        // continuar is tapped.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                // All fifteen handlers put the same four extra keys, "titulo", "desc", "gif" and
                // "video", so renaming a key means changing every handler.
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });

        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle9);
                i.putExtra("desc", exerciseDesc9);
                i.putExtra("gif", exerciseGif9);
                i.putExtra("video", exerciseVideo9);
                startActivity(i);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausedByUser = true;
                finishing = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });

        //// Barra de Progreso
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so it is drawn mirrored, and its filled part shrinks
        // toward the other edge as onTick lowers the progress.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start prompt shows until the first tick clears the label.
        timerLabel.setText(R.string.start);

        //Habilitación de pitidos y voces
        speaker = new TextToSpeaker();
        speaker.init(this);

        //Funciones de botones

        final ImageView btclose = findViewById(R.id.buttonClose);
        btclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close button takes the same path as the Back key, including setting
                // finishing and opening Plan3Est.
                onBackPressed();
            }
        });

        final ImageView btmenu = findViewById(R.id.buttonMenu);
        btmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu opens without setting a flag, so a running countdown keeps ticking
                // behind it.
                new MenuDialog(Dia06.this);
            }
        });

        final ImageView btedit = findViewById(R.id.buttonEditar);
        btedit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pausing before settings opens means onPause will not schedule a restart; when
                // the user comes back the countdown stays stopped until continuar is tapped.
                pausedByUser = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Both switches read from here, "voz" and "pito", default to true, so a missing key keeps
        // voice and beeps on.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        final ImageView btinfo = findViewById(R.id.buttonInfo);
        btinfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The info dialog stops the countdown, and dismissing it does not start the
                // countdown again.
                pausedByUser = true;
                new InfoDialog(Dia06.this);
            }
        });

        //Botón pasar
        final ImageView btnPasarRun = findViewById(R.id.continuar);
        btnPasarRun.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Starts or resumes from remainingMillis. A tap during a run cancels the running
                // timer and starts a new one from the last ticked value, and the start cue is
                // spoken again.
                startCountdown(); }
        });

        //Botón pausa
        final ImageView btpausa = findViewById(R.id.pausa);
        btpausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voice cue plays first, then the flag is set; the countdown stops on its next
                // tick, at most 100 ms later, and remainingMillis keeps the value of the last
                // tick.
                if(prefs.getBoolean("voz", true)){
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }
                pausedByUser = true;
            }
        });

        // No onNewIntent override appears in this class, so the launching intent goes to the
        // inherited AppCompatActivity implementation.
        onNewIntent(getIntent());
    }


    /**
     * Clears both stop flags and starts a 100 ms tick countdown from remainingMillis, cancelling
     * the earlier one. Otherwise the only way to stop it is to set pausedByUser or finishing.
     * onTick sees the flag and cancels.
     */
    private void startCountdown() {
        pausedByUser = false;
        finishing = false;
        // Cancelling first keeps two timers from writing remainingMillis and the views at the same
        // time; a null timer means this is the first start.
        if (timer != null) timer.cancel();
        // Usamos un timer temporal sin campo de instancia
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A stop flag set between the last tick and the finish keeps the alert, the voice
                // and the navigation from happening.
                if (pausedByUser || finishing) return;
                // The beep and the voice are separate switches in the default preferences; either
                // one can be on without the other.
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The voice announces exercise 1's title, not a value that depends on how far
                    // the countdown got.
                    String titulo = exerciseTitle1;
                    speaker.speak(titulo);
                }
                // Ticks come every 100 ms, so the last tick can leave a small value (150 ms gives
                // 1); the bar is set to 0 here so it ends empty.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia06.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 and 0 turns off the transition animation between this screen and
                // ActFrags.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the current task
                // with the same affinity, so Back from ActFrags does not come back here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The flag check comes before any view or remainingMillis update, so a stopped
                // countdown keeps the time from the tick before the flag was seen.
                if (pausedByUser || finishing) { cancel(); return; }
                // Integer division of milliseconds gives whole seconds: 9,950 ms shows 9, and the
                // text reads 0 during the last second.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");

                // Progress is counted in tenths of a second: 10,000 ms gives 100 and 5,430 ms
                // gives 54.
                int calc = (int) (millisUntilFinished / 100);
                progressBar.setProgress(calc);

                // Stored last, so a later pause resumes from the same value this tick has just
                // drawn on the screen.
                remainingMillis = millisUntilFinished;
            }
        };

        timer.start();

        // The start cue is spoken after the timer starts, so it also plays on every resume through
        // onResume and on every Continue tap.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            speaker.speak(start);
        }
    }

    /**
     * Reads a boolean from the store getPrefs opens, with default false, so a key that was never
     * written counts as off.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Works the same way as isPrefEnabled: same store and same default false. onCreate uses it for
     * the monthly, yearly and lifetime flags.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting finishing makes a running countdown cancel on its next tick and keeps onPause
        // from scheduling a restart. The screen then finishes and Plan3Est opens in its place.
        finishing = true;
        finish();
        Intent i = new Intent(this, Plan3Est.class);
        startActivity(i);
    }

    /**
     * Creating an instance builds and shows the dialog at once and keeps no reference to it; the
     * static fields it reads are set in onCreate.
     */
    public class InfoDialog {
        //CAJA DE INFORMACIÓN
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show; with full
            // width, wrapped height and bottom gravity, the dialog sits along the bottom of the
            // screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies when
            // the dialog opens.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView infoDia = dialog.findViewById(R.id.textDia);
            infoDia.setText(dayLabel);
            TextView infoPlanes = dialog.findViewById(R.id.textPlanes);
            infoPlanes.setText(plansRes);
            TextView infoRutina = dialog.findViewById(R.id.textRutina);
            infoRutina.setText(titleRes);
            TextView infoDesc = dialog.findViewById(R.id.textDesc);
            infoDesc.setText(descRes);
            TextView infoTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise and rest times are the same strings the rows and StretchRoutine
            // received, so all three places always show the same durations.
            infoTimeEx.setText(exerciseSeconds);
            TextView infoTimeRestr = dialog.findViewById(R.id.textTimeRest);
            infoTimeRestr.setText(restSeconds);
            TextView infoCoach= dialog.findViewById(R.id.textCoach);
            infoCoach.setText(coachRes);

            Button botonSi = dialog.findViewById(R.id.buttonOk);
            botonSi.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    // Dismiss only closes the dialog; pausedByUser stays true, so the countdown
                    // runs again only after continuar is tapped.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only a countdown that onPause interrupted while it was running restarts here; one the
        // user paused stays paused.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears both flags, cancels the old timer, starts from remainingMillis
            // and speaks the start cue if voice is on.
            startCountdown();
        }
        // The banner resumes only if loadBannerAd has already created it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(pausedByUser || finishing)) {
            // A timer already stopped by a flag is left alone, so a user pause is not turned into
            // an automatic restart; remainingMillis still holds the time from the last tick.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy; a null adView means the posted load never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
