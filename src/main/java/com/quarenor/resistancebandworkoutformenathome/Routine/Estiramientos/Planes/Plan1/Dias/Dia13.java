/*
 * Shows day 13 of a stretching plan. onCreate fills static fields with fifteen exercise slots
 * (title, description, image, video), the timing strings and the day's resource ids, binds them to
 * the list views and hands the same data to StretchRoutine. Tapping a row opens DetailActCls with
 * that slot's data. The continue button starts a lead-in countdown that, when it runs out, plays
 * cues according to preferences and switches to ActFrags. The flags interrupted and leaving are
 * shared by the click handlers, the countdown callbacks and the lifecycle methods: once either is
 * set, the next tick cancels the timer, and remainingMillis keeps the last tick so a later start
 * continues from there.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Activity whose public static fields are overwritten by each onCreate, so they hold the values of
 * the most recently created instance; the row handlers and InfoDialog read them at the moment they
 * run.
 */
public class Dia13 extends AppCompatActivity {


    /**
     * Filled in tenths of a second by onTick; onCreate rotates it 180 degrees, so its fill is
     * drawn mirrored.
     */
    private ProgressBar progressBar;

    /**
     * Shows whole seconds left by integer division, so 9950 ms shows 9 and the whole last second
     * shows 0.
     */
    private TextView timerText;
    /**
     * Prompt line: onCreate sets it to the start string and every tick blanks it.
     */
    private TextView statusText;

    /**
     * Seconds per exercise as text, "30" for this day; shown in every row and in the info dialog,
     * and passed to StretchRoutine.
     */
    public static String exerciseSeconds;
    /**
     * Rest seconds as text, "15"; the lead-in countdown does not use it, since it runs on
     * remainingMillis.
     */
    public static String restSeconds;

    /**
     * Slot 1 of 15. Each slot keeps four parallel strings: an image reference loaded by Glide, a
     * title and a description from string resources, and a video reference. The row handlers send
     * all four to DetailActCls under the keys gif, titulo, desc and video.
     */
    public static String exerciseGif1;
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseVideo1;

    public static String exerciseGif2;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseVideo2;

    public static String exerciseGif3;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseVideo3;

    public static String exerciseGif4;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseVideo4;

    public static String exerciseGif5;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseVideo5;

    public static String exerciseGif6;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseVideo6;

    public static String exerciseGif7;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseVideo7;

    public static String exerciseGif8;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseVideo8;

    public static String exerciseGif9;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseVideo9;

    public static String exerciseGif10;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseVideo10;

    public static String exerciseGif11;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseVideo11;

    public static String exerciseGif12;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseVideo12;

    public static String exerciseGif13;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseVideo13;

    public static String exerciseGif14;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseVideo14;

    public static String exerciseGif15;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseVideo15;

    /**
     * Day number as text; it must stay in step with the int 13 passed to planDay.
     */
    public static String dayNumber;

    /**
     * Resource ids set in onCreate; titleRes and descRes go to the header views, InfoDialog and
     * StretchRoutine, while coachRes and plansRes are read only by InfoDialog.
     */
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int plansRes;
    public static int imageRes;
    public static int dayRes;

    /**
     * Default shared preferences. The "voz" flag gates every speak call and the "pito" flag gates
     * the alert sound; both are read with a default of true. This is a separate store from the
     * file getAppPrefs opens for the subscription flags.
     */
    private SharedPreferences prefs;

    /**
     * Created and initialized in onCreate, before any button handler can call speak.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info and edit. It stops the countdown at its next tick and makes onFinish
     * return early; only startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set by row taps and back. Like interrupted, it cancels the timer on the next tick and keeps
     * onPause from scheduling a restart; startCountdown clears it.
     */
    private boolean leaving = false;
    /**
     * Time left on the lead-in countdown, starting at 10000 ms, which is progress 100. Each tick
     * overwrites it, so a restart resumes from the last tick instead of from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The current timer, or null before the first start; startCountdown replaces it each time.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a running timer; onResume consumes it once.
     */
    private boolean restartOnResume = false;
    /**
     * Created by loadAd and null until the posted loadAd runs, which is why every lifecycle method
     * checks it first.
     */
    private AdView adView;
    /**
     * Holds the banner; onCreate sets it to GONE when any subscription flag is set.
     */
    private FrameLayout adContainer;

    /**
     * Builds an anchored adaptive banner size for the current orientation from the container width
     * in dp. Example: a container 1080 px wide at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     * If the container has not been measured, or is GONE, its width reads 0 and the full screen
     * width in pixels is used instead.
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

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preference file that holds the subscription flags; each call looks it up
     * again by name.
     */
    private SharedPreferences getAppPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call. Clearing the container first keeps only one banner view
     * attached. The unit id and size are set before loadAd, as the SDK requires both for a
     * request.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // buildAdSize reads adContainer's width, so this step runs after addView and, through the
        // post in onCreate, after layout.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sets up the screen in a fixed order: ads, then the day's data into static fields, then views
     * bound to those fields, the StretchRoutine hand-off, the click handlers, and finally the
     * timer views and speaker. The listeners read the static fields only when tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits for initialization; loadAd is queued
        // separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids as test devices for every later ad request in the
        // process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Ads show only when all four subscription flags are false. Each flag is read with a
        // default of false, so a missing key counts as not subscribed. isPrefActive and
        // isPrefEnabled read the same file in the same way.
        boolean adsEnabled = !isPrefActive(SubsActivity.PREF_SUB_MONTHLY)
                && !isPrefActive(SubsActivity.PREF_SUB_YEARLY)
                && !isPrefActive(SubsActivity.PREF_SUB_LIFETIME)
                && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        // GONE removes the container from layout instead of just hiding it, so it takes no space.
        adContainer.setVisibility(adsEnabled ? View.VISIBLE : View.GONE);

        // Posting defers loadAd until after the current layout pass, so buildAdSize can usually
        // read a measured width. The load runs whatever the visibility; when the container is
        // GONE, the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // === DATOS EJERCICIO ===//
        dayNumber =  "13";
        // Resource ids for this day's header and info dialog; changing the day means changing
        // these together with dayNumber and the planDay argument.
        dayRes= R.string.dia13;
        titleRes = R.string.musculo_1;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;

        ImageView mainImg = findViewById(R.id.image);
        mainImg.setImageResource(imageRes);

        TextView tvT = findViewById(R.id.titulo);
        tvT.setText(titleRes);
        TextView tvD = findViewById(R.id.desc);
        tvD.setText(descRes);
        TextView texdia = findViewById(R.id.textDia);
        texdia.setText(dayNumber);

        // Both durations are kept as strings because this file only displays them or passes them
        // on as text.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slots 1 to 7 load seven different stretches. Each slot takes its title and description
        // from matching string resources, and its image and video from constants with the same
        // number.
        exerciseTitle1 = getResources().getString(R.string.est_04);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_04);
        exerciseGif1 = menu.ExerciseImages.stabilityImage04;
        exerciseVideo1 = menu.StringConstants.stabilityVideo04;

        exerciseTitle2 = getResources().getString(R.string.est_05);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_05);
        exerciseGif2 = menu.ExerciseImages.stabilityImage05;
        exerciseVideo2 = menu.StringConstants.stabilityVideo05;

        exerciseTitle3 = getResources().getString(R.string.est_30);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_30);
        exerciseGif3 = menu.ExerciseImages.stabilityImage30;
        exerciseVideo3 = menu.StringConstants.stabilityVideo30;

        exerciseTitle4 = getResources().getString(R.string.est_39);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_39);
        exerciseGif4 = menu.ExerciseImages.stabilityImage39;
        exerciseVideo4 = menu.StringConstants.stabilityVideo39;

        exerciseTitle5 = getResources().getString(R.string.est_40);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_40);
        exerciseGif5 = menu.ExerciseImages.stabilityImage40;
        exerciseVideo5 = menu.StringConstants.stabilityVideo40;

        exerciseTitle6 = getResources().getString(R.string.est_50);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_50);
        exerciseGif6 = menu.ExerciseImages.stabilityImage50;
        exerciseVideo6 = menu.StringConstants.stabilityVideo50;

        exerciseTitle7 = getResources().getString(R.string.est_51);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_51);
        exerciseGif7 = menu.ExerciseImages.stabilityImage51;
        exerciseVideo7 = menu.StringConstants.stabilityVideo51;

        // Slots 8 to 14 repeat slots 1 to 7 in the same order (04, 05, 30, 39, 40, 50, 51). Slot
        // 15 repeats slot 1, so the fifteen slots cover seven stretches, with 04 appearing three
        // times.
        exerciseTitle8 = getResources().getString(R.string.est_04);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_04);
        exerciseGif8 = menu.ExerciseImages.stabilityImage04;
        exerciseVideo8 = menu.StringConstants.stabilityVideo04;
        exerciseTitle9 = getResources().getString(R.string.est_05);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_05);
        exerciseGif9 = menu.ExerciseImages.stabilityImage05;
        exerciseVideo9 = menu.StringConstants.stabilityVideo05;

        exerciseTitle10 = getResources().getString(R.string.est_30);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_30);
        exerciseGif10 = menu.ExerciseImages.stabilityImage30;
        exerciseVideo10 = menu.StringConstants.stabilityVideo30;

        exerciseTitle11 = getResources().getString(R.string.est_39);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_39);
        exerciseGif11 = menu.ExerciseImages.stabilityImage39;
        exerciseVideo11 = menu.StringConstants.stabilityVideo39;

        exerciseTitle12 = getResources().getString(R.string.est_40);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_40);
        exerciseGif12 = menu.ExerciseImages.stabilityImage40;
        exerciseVideo12 = menu.StringConstants.stabilityVideo40;

        exerciseTitle13 = getResources().getString(R.string.est_50);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_50);
        exerciseGif13 = menu.ExerciseImages.stabilityImage50;
        exerciseVideo13 = menu.StringConstants.stabilityVideo50;

        exerciseTitle14 = getResources().getString(R.string.est_51);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_51);
        exerciseGif14 = menu.ExerciseImages.stabilityImage51;
        exerciseVideo14 = menu.StringConstants.stabilityVideo51;

        exerciseTitle15 = getResources().getString(R.string.est_04);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_04);
        exerciseGif15 = menu.ExerciseImages.stabilityImage04;
        exerciseVideo15 = menu.StringConstants.stabilityVideo04;


        // Row titles are bound by slot number; text01 to text15 must stay in step with
        // exerciseTitle1 to exerciseTitle15, or a row would show another slot's name.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);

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

        // Glide loads each slot's image reference into its row asynchronously, so the images
        // appear after onCreate returns.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);


        // Every row shows the same exerciseSeconds value, since this day uses one duration for all
        // fifteen stretches.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);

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

        //===EJERCICIOS===//

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Rows 1 to 15; each gets a listener below that opens the detail screen for its own slot.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// The int 13 here and the dayNumber string "13" describe the same day and must change together.
StretchRoutine.planDay("EstPlan1", 13);

        // Each row handler sets both flags before leaving, so a running countdown cancels on its
        // next tick and onPause does not schedule a restart. The detail screen receives the slot's
        // title, description, image and video as string extras. This activity is not finished, so
        // after coming back the user presses continue to resume from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle1);
                detailIntent.putExtra("desc", exerciseDesc1);
                detailIntent.putExtra("gif", exerciseGif1);
                detailIntent.putExtra("video", exerciseVideo1);
                startActivity(detailIntent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle2);
                detailIntent.putExtra("desc", exerciseDesc2);
                detailIntent.putExtra("gif", exerciseGif2);
                detailIntent.putExtra("video", exerciseVideo2);

                startActivity(detailIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle3);
                detailIntent.putExtra("desc", exerciseDesc3);
                detailIntent.putExtra("gif", exerciseGif3);
                detailIntent.putExtra("video", exerciseVideo3);
                // Start the new activity
                startActivity(detailIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle4);
                detailIntent.putExtra("desc", exerciseDesc4);
                detailIntent.putExtra("gif", exerciseGif4);
                detailIntent.putExtra("video", exerciseVideo4);
                startActivity(detailIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle5);
                detailIntent.putExtra("desc", exerciseDesc5);
                detailIntent.putExtra("gif", exerciseGif5);
                detailIntent.putExtra("video", exerciseVideo5);
                startActivity(detailIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle6);
                detailIntent.putExtra("desc", exerciseDesc6);
                detailIntent.putExtra("gif", exerciseGif6);
                detailIntent.putExtra("video", exerciseVideo6);
                startActivity(detailIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle7);
                detailIntent.putExtra("desc", exerciseDesc7);
                detailIntent.putExtra("gif", exerciseGif7);
                detailIntent.putExtra("video", exerciseVideo7);
                startActivity(detailIntent);
            }
        });

        // Slot 8 carries the same data as slot 1, so rows 1 and 8 open identical detail screens.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle8);
                detailIntent.putExtra("desc", exerciseDesc8);
                detailIntent.putExtra("gif", exerciseGif8);
                detailIntent.putExtra("video", exerciseVideo8);
                startActivity(detailIntent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle9);
                detailIntent.putExtra("desc", exerciseDesc9);
                detailIntent.putExtra("gif", exerciseGif9);
                detailIntent.putExtra("video", exerciseVideo9);
                startActivity(detailIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle10);
                detailIntent.putExtra("desc", exerciseDesc10);
                detailIntent.putExtra("gif", exerciseGif10);
                detailIntent.putExtra("video", exerciseVideo10);
                startActivity(detailIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle11);
                detailIntent.putExtra("desc", exerciseDesc11);
                detailIntent.putExtra("gif", exerciseGif11);
                detailIntent.putExtra("video", exerciseVideo11);
                startActivity(detailIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle12);
                detailIntent.putExtra("desc", exerciseDesc12);
                detailIntent.putExtra("gif", exerciseGif12);
                detailIntent.putExtra("video", exerciseVideo12);
                startActivity(detailIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle13);
                detailIntent.putExtra("desc", exerciseDesc13);
                detailIntent.putExtra("gif", exerciseGif13);
                detailIntent.putExtra("video", exerciseVideo13);
                startActivity(detailIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle14);
                detailIntent.putExtra("desc", exerciseDesc14);
                detailIntent.putExtra("gif", exerciseGif14);
                detailIntent.putExtra("video", exerciseVideo14);
                startActivity(detailIntent);
            }
        });

        // Slot 15 is the third row that opens the slot 1 stretch.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interrupted = true;
                leaving = true;

                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);

                detailIntent.putExtra("titulo", exerciseTitle15);
                detailIntent.putExtra("desc", exerciseDesc15);
                detailIntent.putExtra("gif", exerciseGif15);
                detailIntent.putExtra("video", exerciseVideo15);
                startActivity(detailIntent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // onTick sets values up to remainingMillis / 100, which is 100 at the default 10000 ms.
        progressBar.setRotation(180);


        // Initialize the timer TextView
        timerText = findViewById(R.id.timer);

        statusText = findViewById(R.id.timer2);

        statusText.setText(R.string.start);

        // Initialized before any handler below can call speak; the pause cue, start cue and finish
        // cue all go through this instance.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close reuses onBackPressed, so it also sets leaving and opens the plan screen.
                onBackPressed();

            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Constructing MenuDialog is all that is done; the object is not kept.
                new MenuDialog(Dia13.this);
            }
        });

        ImageView boton_editar = findViewById(R.id.buttonEditar);
        boton_editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stop the timer
                interrupted = true;
                // Edit sets only interrupted. That is enough to stop the timer at its next tick
                // and to keep onPause from scheduling a restart, so after returning the user
                // restarts with continue.
                Intent editar = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(editar);

            }
        });

        // Assigned before onCreate returns, so every handler and countdown callback that reads
        // prefs finds it set.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stop the timer
                interrupted = true;

                // Info pauses the countdown and opens the dialog; closing the dialog does not
                // restart it.
                new InfoDialog(Dia13.this);

            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the countdown, or restarts it, from remainingMillis. Pressing continue
                // while the timer runs replaces the running timer instead of adding a second one.
                startCountdown();


            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speaks the pause cue when "voz" is on, then sets interrupted so the next tick
                // cancels the timer and remainingMillis keeps its value. Example: pausing at 6.4 s
                // leaves remainingMillis near 6400, and continue then counts from there, showing 6
                // and progress 64.
                if (prefs.getBoolean("voz", true) == true) {

                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);

                }

                interrupted = true;
            }
        });

        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());


    }

    /**
     * Clears both flags, cancels any previous timer and starts a new one for remainingMillis with
     * a 100 ms tick. Both flags must be cleared first, or the first tick would cancel the new
     * timer.
     */
    private void startCountdown() {
        interrupted = false; // Reset the flag to allow the countdown to start
        leaving = false; // Reset the leaving flag

        // Cancelling the old timer keeps two timers from both writing remainingMillis and the
        // views.
        if (countdown != null) countdown.cancel();
        // Start the countdown timer with the remaining time
        countdown = new TickCountdown(remainingMillis, 100) {

            // This check is what stops the timer: pause, info, edit, row taps and back only set
            // flags, and the timer cancels itself on the next tick.
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop the countdown if it was paused or the user is leaving
                if (interrupted || leaving) {
                    cancel(); // Stop the timer
                    return; // Exit the callback immediately
                }
                // Update the timer TextView with the remaining seconds
                timerText.setText(String.valueOf((millisUntilFinished) / 1000));

                // Clears the start prompt; after the first tick it stays empty.
                statusText.setText("");

                // Progress in tenths of a second
                int progress = (int) (millisUntilFinished / 100);
                // Progress is tenths of a second left, so 7350 ms gives 73.
                progressBar.setProgress(progress);

                // Update the remaining time
                remainingMillis = millisUntilFinished;
            }

            // Returns early when a flag was set. Otherwise it plays the alert if "pito" is on,
            // speaks the first slot's title if "voz" is on, empties the progress bar and switches
            // to ActFrags.
            @Override
            public void onFinish() {
                if (interrupted || leaving) return;
                if (prefs.getBoolean("pito", true) == true) {

                    AlertSound.playAlert(getApplicationContext());

                }
                if (prefs.getBoolean("voz", true) == true) {

                    String text = exerciseTitle1;
                    speaker.speak(text);

                }

                progressBar.setProgress(0);

                // This intent carries no extras.
                Intent timeIntent = new Intent(Dia13.this, ActFrags.class);

                startActivity(timeIntent);
                // Zero animation ids suppress the transition animation.
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so back from ActFrags cannot return to this list.
                finishAffinity();

            }
        };
        countdown.start();

        // The start cue is spoken after start, so it plays while the timer is already running.
        if (prefs.getBoolean("voz", true) == true) {

            String text = getResources().getString(R.string.start2);

            speaker.speak(text);

        }

    }

    /**
     * Reads a boolean from the app preference file, false when the key is missing; its body is the
     * same as isPrefActive.
     */
    public boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Used for the monthly, yearly and lifetime flags; returns false when the key is absent.
     */
    public boolean isPrefActive(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Sets leaving first, so any running timer cancels on its next tick and onPause does not
     * schedule a restart. It then finishes this activity and opens Plan1Est; super is not called,
     * so the default back handling does not run.
     */
    @Override
    public void onBackPressed() {

        leaving = true;

        finish();
        Intent backIntent = new Intent(Dia13.this, Plan1Est.class);
        startActivity(backIntent);


    }
    /**
     * Inner class whose constructor builds and shows the dialog at once. It reads the static
     * fields, so it shows the values stored by the latest onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);

            // The no-title feature is requested before setContentView, as the framework requires.
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width, wrap-content height and bottom gravity place the dialog along the bottom
            // edge, and it opens with the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDay = dialog.findViewById(R.id.textDia);
            textDay.setText(dayNumber);

            TextView textPlans = dialog.findViewById(R.id.textPlanes);
            textPlans.setText(plansRes);

            TextView textTitle = dialog.findViewById(R.id.textRutina);
            textTitle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            // The times use the same strings as the rows, "30" and "15".
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            timeEx.setText(exerciseSeconds);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Dismissing leaves interrupted set, so the countdown stays paused until
                    // continue is pressed.
                    dialog.dismiss();

                }
            });

            dialog.show();

        }
    }
    /**
     * The banner is destroyed before super.onDestroy; adView is null if the posted loadAd never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner, then cancels the timer and marks it for restart if a timer exists and no
     * flag is set. A timer stopped by pause, info, edit, a row or back keeps its flag, so it is
     * not restarted on return.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // remainingMillis keeps the value from the last tick, so the restart continues from
            // there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super.onResume runs first. A timer cancelled by onPause then restarts through
     * startCountdown, which also speaks the start cue again; the flag is cleared first, so each
     * pause causes only one restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
