/*
 * Shows one day of a stretching plan: a portrait screen listing fifteen exercises, a short
 * countdown before the session starts and an optional adaptive banner ad. onCreate writes the
 * day's titles, descriptions, gif and video references into public static fields, then copies them
 * into the layout and into StretchRoutine, and wires each row to a detail screen. The countdown in
 * startTimer runs from remainingMillis with 100 ms ticks. The paused and stopped flags, set by row
 * taps, the pause, edit and info buttons and back navigation, make the next tick cancel it, while
 * onPause and onResume cancel and restart a running one through restartOnResume. When it finishes
 * with neither flag set, it may beep and speak the first exercise title, then opens ActFrags and
 * finishes the affinity stack, while subscription flags in a private preferences file decide
 * whether the ad container shows.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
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

/**
 * Every onCreate overwrites the static day data, so the instance of this activity that ran
 * onCreate last owns those values for any code that reads them. That includes the click listeners
 * below, which read the static fields at click time rather than at wiring time.
 */
public class Dia21 extends AppCompatActivity {

    /**
     * Day number kept as text so it can go straight into the textDia views on the screen and in
     * InfoDialog.
     */
    public static String dayNumber;
    /**
     * Fifteen title slots plus the shared exercise and rest durations, all as text. Slot order 01
     * to 15 matches the rows text01 to text15 and the array order handed to StretchRoutine, so
     * slot 01 sits at index 0 and slot 15 at index 14.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15, exerciseSeconds, restSeconds;
    /**
     * Descriptions come from string resources in onCreate and are passed to the detail screen
     * under the "desc" extra.
     */
    public static   String exerciseDesc01,  exerciseDesc02,  exerciseDesc03,  exerciseDesc04,  exerciseDesc05,  exerciseDesc06,  exerciseDesc07,  exerciseDesc08,  exerciseDesc09,  exerciseDesc10,  exerciseDesc11,  exerciseDesc12,  exerciseDesc13,  exerciseDesc14,  exerciseDesc15;
    /**
     * Video references copied from StringConstants and forwarded unchanged under the "video" extra
     * when a row is tapped.
     */
    public static   String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Gif references copied from ExerciseImages; Glide loads each into the gif view of the
     * matching row, and each is also sent under the "gif" extra.
     */
    public static   String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * These hold resource ids, not text, and are set in onCreate before any view or the InfoDialog
     * reads them.
     */
    public static   int imageRes;
    public static   int titleRes;
    public static   int dayTitleRes;
    public static   int descRes;
    public static   int coachRes;
    public static   int planRes;
    /**
     * Default shared preferences holding the "voz" switch, which gates every spoken cue, and the
     * "pito" switch, which gates the alert sound; both read as true when absent.
     */
    private SharedPreferences preferences;
    /**
     * Created and initialised with this activity in onCreate; used for the start, pause and finish
     * announcements.
     */
    private TextToSpeaker speaker = null;
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * paused is set by the pause, edit and info buttons and by row taps; stopped is set by row
     * taps and back navigation. Either one makes the next tick cancel the countdown and makes
     * onFinish return early, and startTimer clears both before it starts a new countdown.
     */
    private boolean paused = false, stopped = false;
    /**
     * Milliseconds left to count. It starts at 10000, which is ten seconds, and is overwritten on
     * every live tick, so a restart continues from the last shown point. For example, pausing
     * after a tick that reported 6420 makes the next startTimer count down from 6420.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is referenced at a time; startTimer cancels the old one before it
     * replaces it, so repeated starts never leave two running.
     */
    private TickCountdown tickCountdown;
    /**
     * Set only when onPause cancels a countdown that was still live, so onResume restarts that
     * case and leaves a countdown the user paused alone.
     */
    private boolean restartOnResume = false;

    /**
     * A new AdView is built on each loadAd call; the lifecycle methods destroy, pause and resume
     * whichever one is current.
     */
    private AdView adView;
    /**
     * Frame that hosts the banner; its visibility follows the subscription flags and its laid-out
     * width sets the banner width.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units and asks the ads
     * library for an anchored adaptive banner of that width in the current orientation. For
     * example, a 1080 px container at density 2.75 gives 392.7, which becomes a 392 wide banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth reports 0 until the container has been through layout, which is why the
        // fallback below exists.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero, so fractional widths always round down.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Subscription flags live in their own named preferences file opened with mode 0, which is
     * Context.MODE_PRIVATE. The file is fetched again on each call instead of being cached in a
     * field.
     */
    private SharedPreferences getAppPrefs(){

        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Replaces the container's content with a fresh AdView, sizes it and only then requests an ad,
     * since the library needs the ad size set before loadAd. It is reached only through the post
     * in onCreate.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first keeps a repeated call from stacking a second banner on top
        // of the first.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Releases the banner before the framework tears the activity down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner first. A countdown that exists and has neither flag set is cancelled and
     * marked for restart; one that the user paused, or left through a row tap or back navigation,
     * stays cancelled and is not marked.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (tickCountdown != null && !(paused || stopped)) {
            tickCountdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Calls super first, then restarts the countdown that onPause cancelled, from remainingMillis.
     * Because startTimer clears both flags and speaks the start cue when "voz" is on, coming back
     * to the app announces the start again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * The layout must be set before any findViewById. The static day data is filled before it is
     * copied into views and StretchRoutine, because those copies take the values current at that
     * moment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait, so rotation does not recreate it mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);


        // Logs the ads library version under the tag "MyActivity".
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialisation; the banner load
        // is queued separately through the post below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The request configuration is set globally on MobileAds, so it applies to every ad
        // request the process makes after this point.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);
        // Hides the ad container when any of the monthly, yearly or lifetime flags, or the active
        // flag, is true in the private file. Missing keys read as false, so with none of them
        // stored the container stays visible.
        adContainer.setVisibility( (isPreferenceEnabled(SubsActivity.PREF_SUB_MONTHLY)||isPreferenceEnabled(SubsActivity.PREF_SUB_YEARLY)||isPreferenceEnabled(SubsActivity.PREF_SUB_LIFETIME)||hasPreference(SubsActivity.PREF_SUB_ACTIVE))?View.GONE:View.VISIBLE);
        // Posting to the container queues loadAd behind the pending layout pass, so getAdSize
        // usually sees a real width; the zero-width fallback covers the case where it does not.
        adContainer.post(new Runnable() {
            @Override
            public void run() {

                loadAd();
            }
        });
        // Day identity and the resources shown at the top of the screen and in InfoDialog.
        dayNumber="21";
        dayTitleRes=R.string.dia21;
        titleRes = R.string.est_warm_01;
        coachRes=R.string.est_plans_03_desc;
        descRes=R.string.Desc_estiramientoa;
        planRes=R.string.est_plans_03;
        imageRes=R.drawable.est_plans_03;
        ImageView image = findViewById(R.id.image);
        // imageRes is applied directly as a drawable resource id.
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView textDia =findViewById(R.id.textDia);
        textDia .setText(dayNumber);

        // Durations are strings because they go straight into TextViews and InfoDialog. Every row
        // shows the same 30, while the rest value of 15 appears only in the dialog and in the
        // StretchRoutine call.
        exerciseSeconds = "30"; restSeconds = "15";
        // Ejercicio 01
        exerciseTitle01 = getResources().getString(R.string.est_49);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_49);
        exerciseGif01 = ExerciseImages.stabilityImage49;
        exerciseVideo01= StringConstants.stabilityVideo49;
        // Ejercicio 02
        exerciseTitle02 = getResources().getString(R.string.est_61);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_61);
        exerciseGif02 = ExerciseImages.stabilityImage61;
        exerciseVideo02= StringConstants.stabilityVideo61;
        // Ejercicio 03
        exerciseTitle03 = getResources().getString(R.string.est_63);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_63);
        exerciseGif03 = ExerciseImages.stabilityImage63;
        exerciseVideo03= StringConstants.stabilityVideo63;
        // Ejercicio 04
        exerciseTitle04 = getResources().getString(R.string.est_70);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_70);
        exerciseGif04 = ExerciseImages.stabilityImage70;
        exerciseVideo04= StringConstants.stabilityVideo70;
        // Ejercicio 05
        exerciseTitle05 = getResources().getString(R.string.est_71);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_71);
        exerciseGif05 = ExerciseImages.stabilityImage71;
        exerciseVideo05= StringConstants.stabilityVideo71;
        // Ejercicio 06
        exerciseTitle06 = getResources().getString(R.string.est_72);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_72);
        exerciseGif06 = ExerciseImages.stabilityImage72;
        exerciseVideo06= StringConstants.stabilityVideo72;
        // Ejercicio 07
        exerciseTitle07 = getResources().getString(R.string.est_75);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_75);
        exerciseGif07 = ExerciseImages.stabilityImage75;
        exerciseVideo07= StringConstants.stabilityVideo75;
        // Ejercicio 08
        exerciseTitle08 = getResources().getString(R.string.est_76);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_76);
        exerciseGif08 = ExerciseImages.stabilityImage76;
        exerciseVideo08= StringConstants.stabilityVideo76;
        // Ejercicio 09
        exerciseTitle09 = getResources().getString(R.string.est_04);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_04);
        exerciseGif09 = ExerciseImages.stabilityImage04;
        exerciseVideo09= StringConstants.stabilityVideo04;
        // Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.est_19);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_19);
        exerciseGif10 = ExerciseImages.stabilityImage19;
        exerciseVideo10= StringConstants.stabilityVideo19;
        // Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.est_20);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_20);
        exerciseGif11 = ExerciseImages.stabilityImage20;
        exerciseVideo11= StringConstants.stabilityVideo20;
        // Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.z02);
        exerciseDesc12 = getResources().getString(R.string.Desc_z02);
        exerciseGif12 = ExerciseImages.exerciseImage02;
        exerciseVideo12= StringConstants.exerciseVideo02;
        // Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.z03);
        exerciseDesc13 = getResources().getString(R.string.Desc_z03);
        exerciseGif13 = ExerciseImages.exerciseImage03;
        exerciseVideo13= StringConstants.exerciseVideo03;
        // Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.z04);
        exerciseDesc14 = getResources().getString(R.string.Desc_z04);
        exerciseGif14 = ExerciseImages.exerciseImage04;
        exerciseVideo14= StringConstants.exerciseVideo04;
        // Ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.est_49);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_49);
        exerciseGif15 = ExerciseImages.stabilityImage49;
        exerciseVideo15= StringConstants.stabilityVideo49;

        // Row n shows title n; the view ids follow the same two-digit numbering as the fields.
        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(exerciseTitle01);
        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle02);
        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle03);
        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle04);
        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle05);
        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle06);
        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle07);
        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle08);
        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle09);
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

        // Glide.with(this) ties each load to this activity's lifecycle, so loads stop when the
        // activity is destroyed.
        GifImageView gifView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifView09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifView15);

        // Every row shows the shared exerciseSeconds value; there is no per-exercise duration.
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

        // These row layouts are looked up only to attach the click listeners further down.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Called after set, with the plan key and the same day as dayNumber but as an int.
StretchRoutine.planDay("EstPlan3", 21);

        // A row tap sets both flags, so a running countdown cancels at its next tick and onPause
        // does not schedule a restart. It then opens DetailActCls with that slot's four values
        // under the extras titulo, desc, gif and video, and on return the countdown stays idle
        // until continuar is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Follows the same pattern as the other rows; because slot 15 repeats slot 01's resources,
        // both rows open the same detail content.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                paused = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Inicializar ProgressBar
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees reverses the bar so it drains from the opposite end. onTick sets
        // progress to millis divided by 100, which is 100 at the default ten seconds.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first live tick clears it.
        timerLabel.setText(R.string.start);
        speaker = new TextToSpeaker();
        // Initialised with this activity as its context; every speak call below depends on this
        // having run.
        speaker.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so stopped is set and Plan3Est opens
        // exactly as with the system back key.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Constructing MenuDialog with this activity is all the listener does; no
                // reference to it is kept.
                MenuDialog dialog = new MenuDialog(Dia21.this);
            }
        });
        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            // Sets only paused, so a running countdown stops at its next tick and onPause does not
            // schedule a restart; it stays stopped after returning from settings until continuar
            // is tapped.
            @Override
            public void onClick(View v) {
                paused = true;
                Intent myIntent = new Intent(getApplication(), UserSettingsActivity.class); startActivity(myIntent);

            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView info = findViewById(R.id.buttonInfo);
        // Sets paused before showing the dialog, so the countdown holds while the dialog is open;
        // InfoDialog builds and shows itself inside its constructor.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                InfoDialog dialog = new InfoDialog(Dia21.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        // Starts or resumes the countdown from remainingMillis. Repeated taps cancel the previous
        // countdown first, so only one ever runs.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();

            }
        });
        ImageView pausa = findViewById(R.id.pausa);
        // Speaks the pause cue when "voz" is on, then sets paused. The countdown actually stops
        // when its next tick sees the flag, and remainingMillis keeps the value from the last live
        // tick.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz",true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;

            }
        });

        // Hands the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }
    /**
     * Reads a boolean from the private subscription file, defaulting to false when the key is
     * missing.
     */
    public boolean hasPreference(String key) {
        SharedPreferences prefs =getAppPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Performs the same read as hasPreference, a boolean from the private file defaulting to
     * false; the ad visibility check calls both.
     */
    public boolean isPreferenceEnabled(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);


    }

    /**
     * Clears both flags before creating the countdown, so its first tick is not cancelled. It then
     * swaps in a new countdown from remainingMillis that ticks every 100 ms, starts it and speaks
     * the start cue.
     */
    private void startTimer() {
        paused = false;
        stopped = false;
        if (tickCountdown != null) tickCountdown.cancel();
        tickCountdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This guard is what actually stops a countdown: a tick that arrives after paused
                // or stopped is set cancels it instead of updating the display.
                if (!paused && !stopped) {
                    // Integer division floors both values; for example, 7350 ms shows "7" and sets
                    // progress to 73.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");

                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saved only on live ticks, so a later startTimer resumes from the last
                    // displayed point.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();


                }
            }


            @Override
            public void onFinish() {
                // Returns early when a flag was set after the last tick, so a paused or abandoned
                // countdown never opens the next screen.
                if (paused || stopped) return;
                if (preferences.getBoolean("pito",true)) {
                    Context mContext = getApplicationContext();
                    AlertSound.playAlert(mContext);
                }

                if (preferences.getBoolean("voz",true)) {
                    // Announces the first exercise's title as the session begins.
                    String text = exerciseTitle01;
                    speaker.speak(text);
                }
                // Clears the bar and opens ActFrags with no transition animation. finishAffinity
                // then finishes this activity and those below it in the task that share its
                // affinity, so back from ActFrags does not return here.
                progressBar.setProgress(0);
                Intent myIntent = new Intent(Dia21.this,
                        ActFrags.class);
                startActivity(myIntent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }

        };

        tickCountdown.start();
        // The start cue is spoken after the countdown starts, on every call, including the restart
        // from onResume.
        if (preferences.getBoolean("voz",true)) {
            String text =getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Setting stopped keeps any pending finish from opening ActFrags. The default back handling is
     * not invoked; the activity finishes itself and opens Plan3Est explicitly.
     */
    @Override
    public void onBackPressed(){
        stopped = true;
        finish();
        Intent intent = new Intent(Dia21.this, Plan3Est.class);

        startActivity(intent);
    }
    /**
     * Inner class, so it reads the activity's static day values as they stand when the dialog
     * opens. All the work happens in the constructor, which ends by showing the dialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // No title bar, a transparent background, full width and pinned to the bottom with the
            // DialogAnimation style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia =dialog.findViewById(R.id.textDia);
            // Shows the day, plan name, routine title, description, exercise and rest seconds and
            // coach text from the static fields.
            textDia.setText(dayNumber);

            TextView textPlanes =dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);

            TextView textRutina =dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc =dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx =dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest =dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach =dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);



            // OK only dismisses the dialog; paused stays set, so the countdown waits for continuar
            // afterwards.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Cancelable is true, so tapping outside or pressing back also dismisses the dialog
            // without touching the countdown flags.
            dialog.show();

        }
    }

}
