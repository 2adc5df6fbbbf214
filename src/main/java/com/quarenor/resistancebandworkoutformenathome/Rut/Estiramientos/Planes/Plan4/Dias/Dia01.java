/*
 * Lists day one of a fifteen-exercise stretching plan and runs a short countdown that ends by
 * opening ActFrags. onCreate fills the class's public static fields with the day's texts,
 * durations and each exercise's title, description, GIF and video values, draws them into the
 * rows, and registers the same values with StretchRoutine. Tapping a row opens DetailActCls for
 * that exercise, and the start and pause buttons drive a TickCountdown. The flags navigating and
 * finishing are shared by the click handlers, the countdown callbacks and onPause/onResume, and
 * they decide when the countdown stops, does nothing at its end, or restarts. A banner ad is
 * requested once the layout has run, and its container is hidden when any subscription flag is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * All day and exercise values live in static fields, so every instance of this class shares them
 * and they keep the values from the last onCreate; InfoDialog and the row listeners read them
 * directly rather than through an instance.
 */
public class Dia01 extends AppCompatActivity {

    /**
     * A new AdView is created on each loadAd call and kept here so the lifecycle methods can
     * pause, resume and destroy it. It stays null until the posted loadAd runs, which is why each
     * lifecycle use checks for null.
     */
    private AdView adView;
    /**
     * Holds the banner. Its measured width sets the ad size, and the subscription flags decide
     * whether it is shown.
     */
    private FrameLayout adContainer;

    /**
     * Initialised with this activity in onCreate, then used for the start, pause and
     * first-exercise announcements, each only when the "voz" preference is on.
     */
    private TextToSpeaker speech = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerMessage;

    /**
     * Set when the user pauses, opens the settings or info screens, or taps a row. While it is
     * true, the countdown cancels itself on its next tick, onFinish returns early, and onPause
     * schedules no restart. Only startCountdown clears it.
     */
    private boolean navigating = false;
    /**
     * Set when the screen is being left, by a row tap or back. It blocks the countdown exactly as
     * navigating does, and it is also cleared only by startCountdown.
     */
    private boolean finishing = false;
    /**
     * Starts at 10 s and is overwritten on every tick, so a later start continues from the last
     * shown value instead of from 10 s. For example, after pausing at 6,300 ms, the next start
     * counts down from 6,300 ms.
     */
    private long remainingMillis = 10_000L;
    /**
     * startCountdown cancels the previous instance before replacing it, so two countdowns never
     * tick at the same time.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it stopped a countdown that no flag had already stopped; onResume
     * uses it once to start again.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids for the header image and the day, plan, title, description and coach texts.
     * onCreate assigns them before the header views and InfoDialog read them.
     */
    public static int imageResId;
    public static int dayResId;
    public static int planResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    public static String dayNumberText;
    /**
     * Both durations are kept as text, so they go straight into the seconds labels, the info
     * dialog and StretchRoutine without formatting.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    // ---- Ejercicio 1 ----
    public static String exercise1Title;
    /**
     * Each exercise has four parallel values: a title and description from string resources, a GIF
     * reference from ExerciseImages and a video reference from StringConstants. The numbering is
     * the row order and the order of the StretchRoutine arrays, so exercise N sits at index N-1.
     */
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;

    // ---- Ejercicio 2 ----
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;

    // ---- Ejercicio 3 ----
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;

    // ---- Ejercicio 4 ----
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;

    // ---- Ejercicio 5 ----
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;

    // ---- Ejercicio 6 ----
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;

    // ---- Ejercicio 7 ----
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;

    // ---- Ejercicio 8 ----
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;

    // ---- Ejercicio 9 ----
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;

    // ---- Ejercicio 10 ----
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;

    // ---- Ejercicio 11 ----
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;

    // ---- Ejercicio 12 ----
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;

    // ---- Ejercicio 13 ----
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;

    // ---- Ejercicio 14 ----
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;

    // ---- Ejercicio 15 ----
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;

    /**
     * Default shared preferences, assigned in onCreate before the start and pause buttons get
     * listeners that read them. "voz" gates speech and "pito" gates the alert sound, and both
     * default to true when absent.
     */
    private SharedPreferences prefs;
    /**
     * Opens a separate private preferences file, not the default one held in prefs. Only the
     * subscription flags are read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Both helpers return the stored boolean for the key, or false when the key is absent, so an
     * unknown subscription state counts as not subscribed.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isPrefOn(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * A non-static inner class whose constructor does all the work: it builds a full-width dialog
     * anchored to the bottom of the screen, fills it from the static day fields, shows it, and
     * keeps no reference to it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background and no title leave only the layout's own drawing.
            // The size, animation and gravity are set on the window after the content view.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // dayNumberText, exerciseSeconds and restSeconds are strings, while the other sources
            // are resource ids, so each setText call below picks the matching overload. Both kinds
            // show whatever the last onCreate stored.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumberText);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planResId);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachResId);

            // The only button just dismisses. The dialog is cancelable, so back also dismisses it.
            Button buttonCancel4 = dialog.findViewById(R.id.buttonOk);
            buttonCancel4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The dialog appears as soon as InfoDialog is constructed; callers do nothing with the
            // instance.
            dialog.show();
        }
    }

    /**
     * Converts the banner width from pixels to density-independent units for an anchored adaptive
     * banner. It uses the container's width, or the full screen width when that width is still 0.
     * For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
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
     * Replaces whatever the container held with a fresh AdView and requests an ad. It runs through
     * a post on the container, so the container has been laid out before getAdSize reads its
     * width. It runs whether or not the container was hidden for subscribers.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added and set before loadAd, because the ad view
        // needs a size before its first request.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Order matters here: the static fields are filled before the views and StretchRoutine read
     * them, and prefs is assigned before any button that can start the countdown is reachable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The SDK is initialised with an empty completion callback; nothing here waits for it
        // before the banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Ad requests from the listed test device ids are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = this.findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the container; it is shown only when all four
        // are false.
        if (isPrefOn(SubsActivity.PREF_SUB_MONTHLY) || isPrefOn(SubsActivity.PREF_SUB_YEARLY) || isPrefOn(SubsActivity.PREF_SUB_LIFETIME)|| isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else adContainer.setVisibility(View.VISIBLE);

        // Deferred until after layout, so the container has a real width when loadAd sizes the
        // banner.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These day-level values feed the header views below and InfoDialog, and they overwrite
        // whatever an earlier run of this class stored.
        Dia01.dayNumberText = "1";
        Dia01.dayResId = R.string.dia1;
        Dia01.titleResId = R.string.est_warm_02;
        Dia01.coachResId = R.string.est_plans_04_desc;
        Dia01.descResId = R.string.Desc_estiramientoa;
        Dia01.planResId = R.string.est_plans_04;
        Dia01.imageResId = R.drawable.est_plans_04;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumberText);

        ///////////////CAMBIAR TIEMPO EJERCICIOS Y DESCANSOS//////////////////
        Dia01.exerciseSeconds = "30"; // segundos para cada ejercicio
        // Both durations are set before the seconds labels, InfoDialog and StretchRoutine use
        // them, so changing them here changes all three.
        Dia01.restSeconds = "15";   // segundos para cada descanso

        ///////////////CAMBIAR NOMBRE EJERCICIOS//////////////////
        Dia01.exercise1Title = getResources().getString(R.string.est_06);
        // Titles and descriptions are resolved from resources at this point, so they follow the
        // configuration that is active when the screen is created.
        Dia01.exercise1Desc = getResources().getString(R.string.Desc_est_06);
        Dia01.exercise1Gif = ExerciseImages.stabilityImage06;
        Dia01.exercise1Video = StringConstants.stabilityVideo06;//CAMBIAR VIDEO

        Dia01.exercise2Title = getResources().getString(R.string.est_07);
        Dia01.exercise2Desc = getResources().getString(R.string.Desc_est_07);
        Dia01.exercise2Gif = ExerciseImages.stabilityImage07;
        Dia01.exercise2Video = StringConstants.stabilityVideo07;

        Dia01.exercise3Title = getResources().getString(R.string.est_08);
        Dia01.exercise3Desc = getResources().getString(R.string.Desc_est_08);
        Dia01.exercise3Gif = ExerciseImages.stabilityImage08;
        Dia01.exercise3Video = StringConstants.stabilityVideo08;

        Dia01.exercise4Title = getResources().getString(R.string.est_09);
        Dia01.exercise4Desc = getResources().getString(R.string.Desc_est_09);
        Dia01.exercise4Gif = ExerciseImages.stabilityImage09;
        Dia01.exercise4Video = StringConstants.stabilityVideo09;

        Dia01.exercise5Title = getResources().getString(R.string.est_10);
        Dia01.exercise5Desc = getResources().getString(R.string.Desc_est_10);
        Dia01.exercise5Gif = ExerciseImages.stabilityImage10;
        Dia01.exercise5Video = StringConstants.stabilityVideo10;

        Dia01.exercise6Title = getResources().getString(R.string.est_11);
        Dia01.exercise6Desc = getResources().getString(R.string.Desc_est_11);
        Dia01.exercise6Gif = ExerciseImages.stabilityImage11;
        Dia01.exercise6Video = StringConstants.stabilityVideo11;

        Dia01.exercise7Title = getResources().getString(R.string.est_26);
        Dia01.exercise7Desc = getResources().getString(R.string.Desc_est_26);
        Dia01.exercise7Gif = ExerciseImages.stabilityImage26;
        Dia01.exercise7Video = StringConstants.stabilityVideo26;

        Dia01.exercise8Title = getResources().getString(R.string.est_27);
        Dia01.exercise8Desc = getResources().getString(R.string.Desc_est_27);
        Dia01.exercise8Gif = ExerciseImages.stabilityImage27;
        Dia01.exercise8Video = StringConstants.stabilityVideo27;

        Dia01.exercise9Title = getResources().getString(R.string.est_30);
        Dia01.exercise9Desc = getResources().getString(R.string.Desc_est_30);
        Dia01.exercise9Gif = ExerciseImages.stabilityImage30;
        Dia01.exercise9Video = StringConstants.stabilityVideo30;

        Dia01.exercise10Title = getResources().getString(R.string.est_31);
        Dia01.exercise10Desc = getResources().getString(R.string.Desc_est_31);
        Dia01.exercise10Gif = ExerciseImages.stabilityImage31;
        Dia01.exercise10Video = StringConstants.stabilityVideo31;

        Dia01.exercise11Title = getResources().getString(R.string.est_63);
        Dia01.exercise11Desc = getResources().getString(R.string.Desc_est_63);
        Dia01.exercise11Gif = ExerciseImages.stabilityImage63;
        Dia01.exercise11Video = StringConstants.stabilityVideo63;

        Dia01.exercise12Title = getResources().getString(R.string.est_70);
        Dia01.exercise12Desc = getResources().getString(R.string.Desc_est_70);
        Dia01.exercise12Gif = ExerciseImages.stabilityImage70;
        Dia01.exercise12Video = StringConstants.stabilityVideo70;

        Dia01.exercise13Title = getResources().getString(R.string.est_71);
        Dia01.exercise13Desc = getResources().getString(R.string.Desc_est_71);
        Dia01.exercise13Gif = ExerciseImages.stabilityImage71;
        Dia01.exercise13Video = StringConstants.stabilityVideo71;

        Dia01.exercise14Title = getResources().getString(R.string.est_72);
        Dia01.exercise14Desc = getResources().getString(R.string.Desc_est_72);
        Dia01.exercise14Gif = ExerciseImages.stabilityImage72;
        Dia01.exercise14Video = StringConstants.stabilityVideo72;

        // The row order, not the resource number, sets the sequence, which is why exercise 15 uses
        // resource 69 after 72.
        Dia01.exercise15Title = getResources().getString(R.string.est_69);
        Dia01.exercise15Desc = getResources().getString(R.string.Desc_est_69);
        Dia01.exercise15Gif = ExerciseImages.stabilityImage69;
        Dia01.exercise15Video = StringConstants.stabilityVideo69;

        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide loads each exercise's GIF reference into the matching row view, exercise N into
        // gifN; the seconds labels below all show the same exerciseSeconds.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14= findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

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

        // One container per exercise row, used only to attach the click listeners below.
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

        // Each row opens the detail screen with its own exercise's four values, under the keys
        // "titulo", "desc", "gif" and "video".
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Tags the routine just registered with the plan key "EstPlan4" and day 1.
        StretchRoutine.planDay("EstPlan4", 1);
        // Every row handler sets both flags before opening the detail screen, so a running
        // countdown cancels on its next tick and its onFinish is ignored.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                // The four extras are read from the static fields at click time, so they hold the
                // values from the latest onCreate.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // The fifteen handlers differ only in the exercise number, so any change to the extras or
        // flags must be repeated in each of them.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Progress is set from the remaining time in onTick. Rotating the bar by 180 degrees draws
        // it from the opposite side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerMessage = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        timerMessage.setText(R.string.start);

        // Created and initialised once per onCreate; every speak call below goes through this
        // instance.
        speech = new TextToSpeaker();
        speech.init(this);

        // Goes through onBackPressed, so the close button also stops the countdown and opens
        // Plan4Est.
        ImageView backbttn6 = findViewById(R.id.buttonClose);
        backbttn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView MenuBttn30 = findViewById(R.id.buttonMenu);
        MenuBttn30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built with this activity as its context; nothing here keeps the dialog.
                new MenuDialog(Dia01.this);
            }
        });
        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sets navigating but not finishing. A running countdown stops on its next tick,
                // and onPause schedules no restart, so after returning the user must press start
                // again.
                navigating = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Reads the default preferences, which differ from the file getPrefs opens.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView personal = findViewById(R.id.buttonInfo);
        personal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog leaves the screen in place, but navigating still stops a running
                // countdown on its next tick. Pressing start continues it from remainingMillis.
                navigating = true;
                new InfoDialog(Dia01.this);
            }
        });
        ImageView startBtn = findViewById(R.id.continuar);
        startBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each press clears both flags and starts a new countdown from remainingMillis, so
                // pressing start while one is running restarts it from the last ticked value.
                startCountdown();
            }
        });
        ImageView pauseBtn = findViewById(R.id.pausa);
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pausing only speaks and sets navigating. The countdown stops itself on its next
                // tick, and remainingMillis keeps the last ticked value for the next start.
                if (prefs.getBoolean("voz", true)) {
                    String pausa = Dia01.this.getResources().getString(R.string.sn_pause);
                    speech.speak(pausa);
                }
                navigating = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }

    /**
     * Clears both stop flags, replaces any earlier countdown with one that runs from
     * remainingMillis at 100 ms ticks, and then speaks the start prompt if "voz" is on.
     */
    private void startCountdown() {
        navigating = false;
        finishing = false;
        if (timer != null) timer.cancel();
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown that ends after the user paused or left does nothing, so a stale
                // timer cannot open ActFrags.
                if (navigating || finishing) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Only the first exercise's title is spoken, announcing what ActFrags opens with.
                if (prefs.getBoolean("voz", true)) {
                    String ex1 = exercise1Title;
                    speech.speak(ex1);
                }
                // The bar is reset to 0 because the last tick can leave it above zero.
                progressBar.setProgress(0);
                // ActFrags opens with no transition animation. finishAffinity then finishes this
                // activity and the activities below it in the task that share its affinity, so
                // back from ActFrags does not return here.
                Intent intent = new Intent(Dia01.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once the user paused or left the screen
                if (navigating || finishing) {
                    // This tick returns without updating the labels. remainingMillis keeps the
                    // previous tick's value.
                    cancel();
                    return;
                }
                // Whole seconds by integer division: 9,950 ms shows 9 and 999 ms shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerMessage.setText("");
                // One progress step per 100 ms: 10,000 ms gives 100 and 4,350 ms gives 43, so a
                // full 10 s countdown starts the bar at 100.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saving this value is what lets a later startCountdown continue instead of
                // starting over.
                remainingMillis = millisUntilFinished;
            }
        };
        timer.start();
        if (prefs.getBoolean("voz", true)) {
            String startText = this.getResources().getString(R.string.start2);
            speech.speak(startText);
        }
    }

    /**
     * Replaces the default back handling, since super is not called: it marks the screen as
     * finishing so the countdown stops, finishes it, and opens Plan4Est.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        startActivity(new Intent(Dia01.this, Plan4Est.class));
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super, and only if loadAd ever ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only a countdown with both flags clear is cancelled and marked for restart. If the user had
     * already paused or navigated, nothing is scheduled and the screen waits for start on return.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(navigating || finishing)) {
            // Cancelled here because ticks would otherwise keep running while the activity is not
            // in the foreground; remainingMillis holds the point to resume from.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown, so each qualifying pause causes exactly one
        // restart, which continues from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
