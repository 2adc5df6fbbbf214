/*
 * Shows day 22 of the fourth stretching plan. onCreate fills public static fields with fifteen
 * stretch titles, descriptions, GIF paths and video references, binds them to the list rows, and
 * registers the same values with StretchRoutine in slot order. A start countdown built on
 * TickCountdown is gated by the shared flags yaRequested and isPaused. Any tap that leaves the
 * screen, and the pause button, sets a flag so the next tick cancels the timer; onPause and
 * onResume cancel and restart a timer that is still running. When the countdown ends it opens
 * ActFrags and finishes the task's other activities, and an adaptive banner fills the ad container
 * unless a subscription flag is stored.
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Lifecycle order matters here: onCreate must assign preferences, the timer views and textToSpeech
 * before startCountdown can run, because the countdown callbacks, the pause button and onResume
 * use them directly.
 */
public class Dia22 extends AppCompatActivity {

    /**
     * Host for the banner; its measured width decides the adaptive ad size once the container has
     * been laid out.
     */
    private FrameLayout adContainer;
    /**
     * Created by loadBannerAd, so it stays null until the posted load runs, which is why onResume,
     * onPause and onDestroy check it before use.
     */
    private AdView adView;

    /**
     * Converts the available width from pixels to density-independent units, which the adaptive
     * banner call expects. Example: a container 1080 px wide at density 2.75 gives 1080 / 2.75 =
     * 392.7, truncated to 392 by the int cast.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth;
        // A width of zero means the container has not been measured yet, so the full screen width
        // is used instead.
        if (adContainer.getWidth() == 0) {
            // If the ad hasn't been laid out, use the width of the screen instead.
            adWidth = (int) (widthPixels / density);
        } else {
            adWidth = (int) (adContainer.getWidth() / density);
        }

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Created in onCreate; the pause button, the start cue and the finish callback all speak
     * through it.
     */
    private TextToSpeaker textToSpeech=null;

    /**
     * Reads a boolean from the private file returned by getPreferences; an absent key reads as
     * false, so with nothing stored the user counts as not subscribed.
     */
    public boolean isPrefSet(String key){
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(key, false);
    }

    /**
     * This file holds the subscription flags and is separate from the default preferences kept in
     * the preferences field, which hold the sound and speech switches.
     */
    private SharedPreferences getPreferences(){
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Same lookup as isPrefSet, with false for a missing key.
     */
    public boolean isPrefEnabled(String key){
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(key, false);
    }

    /**
     * Must run after adContainer is assigned; it is posted from onCreate so the container has
     * usually been measured by the time getAdSize reads it.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means a repeat call replaces the banner instead of adding a
        // second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Create an ad request.
        AdSize adSize=getAdSize();
        // The size has to be set on the view before loadAd is called.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;

    /**
     * Default shared preferences; the key voz gates speech and pito gates the alert sound, and
     * both read as true when unset.
     */
    private SharedPreferences preferences;

    /**
     * Milliseconds left on the start countdown. Each tick overwrites it, so a later start
     * continues from the last shown value instead of ten seconds; for example, stopped at 6300 ms,
     * the next start counts 6300 down to zero.
     */
    private long timeRemaining = 10000; //initial time when open the activity
    /**
     * Current timer; startCountdown cancels any previous one before replacing it, so two timers
     * created here never tick together.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, then consumed and cleared by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * These public static fields are filled in onCreate and read by the row listeners, InfoDialog
     * and startCountdown; being static, they keep the last values assigned by any instance of this
     * class.
     */
    public static String dayNumber;//number day
    public static String exerciseSeconds;//time exercise
    public static String restSeconds;
    public static int dayResId;
    public static int titleResId;
    public static int coachResId;
    public static int descResId;
    public static int imageResId;
    public static int planResId;
    /**
     * Slots 01 to 15 line up with rows text01 to text15, gif01 to gif15 and secs01 to secs15, and
     * with index 0 to 14 of the arrays passed to StretchRoutine.set.
     */
    public static String exerciseTitle01;
    public static String exerciseTitle02;
    public static String exerciseTitle03;
    public static String exerciseTitle04;
    public static String exerciseTitle05;
    public static String exerciseTitle06;
    public static String exerciseTitle07;
    public static String exerciseTitle08;
    public static String exerciseTitle09;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    public static String exerciseDescription01;
    public static String exerciseDescription02;
    public static String exerciseDescription03;
    public static String exerciseDescription04;
    public static String exerciseDescription05;
    public static String exerciseDescription06;
    public static String exerciseDescription07;
    public static String exerciseDescription08;
    public static String exerciseDescription09;
    public static String exerciseDescription10;
    public static String exerciseDescription11;
    public static String exerciseDescription12;
    public static String exerciseDescription13;
    public static String exerciseDescription14;
    public static String exerciseDescription15;

    /**
     * Paths taken from ExerciseImages and loaded by Glide into the row GIF views.
     */
    public static String exerciseGif01;
    public static String exerciseGif02;
    public static String exerciseGif03;
    public static String exerciseGif04;
    public static String exerciseGif05;
    public static String exerciseGif06;
    public static String exerciseGif07;
    public static String exerciseGif08;
    public static String exerciseGif09;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * References taken from StringConstants; here they are only passed on to DetailActCls and
     * StretchRoutine.
     */
    public static String exerciseVideo01;
    public static String exerciseVideo02;
    public static String exerciseVideo03;
    public static String exerciseVideo04;
    public static String exerciseVideo05;
    public static String exerciseVideo06;
    public static String exerciseVideo07;
    public static String exerciseVideo08;
    public static String exerciseVideo09;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Set when the user opens a detail, info or edit screen or presses pause; the next tick then
     * cancels the countdown and onFinish returns without acting.
     */
    private boolean yaRequested = false;
    /**
     * Set by row taps and back; it works together with yaRequested, and startCountdown clears
     * both.
     */
    private boolean isPaused = false;

    @Override
    public void onBackPressed() {
        // Setting isPaused first stops a running countdown on its next tick and keeps onPause from
        // scheduling a restart, then this screen is replaced by the Plan4Est screen.
        isPaused=true;
        Intent intent = new Intent(this, Plan4Est.class);
        finish();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization result is ignored; the banner request is posted later without waiting
        // for this callback.
        MobileAds.initialize(Dia22.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The test device list goes into the global request configuration before any ad request is
        // made, so those devices receive test ads.
        List<String> testDevices = Arrays.asList("ABCDEF012345");

        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDevices)
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags hides the banner; only when all four are missing or
        // false does it stay visible.
        boolean hidePlanes = isPrefSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        // GONE removes the container from layout; the posted load below is scheduled either way.
        adContainer.setVisibility(hidePlanes ? View.GONE : View.VISIBLE);
        // The banner is sized from the container, so load it once the container is laid out.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        // Datos fijos del día
        dayNumber = "22";
        // Resource IDs are kept in fields so InfoDialog can reuse them after onCreate has
        // finished.
        dayResId = R.string.dia22;
        titleResId = R.string.est_warm_02;
        coachResId = R.string.est_plans_04_desc;
        descResId = R.string.Desc_estiramientoa;
        planResId = R.string.est_plans_04;
        imageResId = R.drawable.est_plans_04;

        // Obtiene referencia al ImageView
        ImageView imageView = findViewById(R.id.image);

        imageView.setImageResource(imageResId); // Usa el ID del recurso de la imagen
// Obtén referencia del TextView
        TextView titleTextView = findViewById(R.id.titulo);

// Establece el texto del TextView con el título recibido
        titleTextView.setText(titleResId);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);
// Obtén referencia al TextView
        TextView textView = findViewById(R.id.textDia);
        textView.setText(dayNumber);

        // Durations are kept as text because here they are only shown in TextViews and handed to
        // StretchRoutine.set.
        exerciseSeconds = "30";
        restSeconds = "15";
        // Slot order sets the play order, and slot 01 is also the title spoken when the countdown
        // ends. Each slot takes its title, description, GIF and video from the same stretch
        // number; for example, slot 07 uses number 65 for all four.
        exerciseTitle01 = getResources().getString(R.string.est_12);
        exerciseDescription01 = getResources().getString(R.string.Desc_est_12);
        exerciseGif01 = ExerciseImages.stabilityImage12;
        exerciseVideo01 = StringConstants.video12;
        exerciseTitle02 = getResources().getString(R.string.est_13);
        exerciseDescription02 = getResources().getString(R.string.Desc_est_13);
        exerciseGif02 = ExerciseImages.stabilityImage13;
        exerciseVideo02 = StringConstants.video13;
        exerciseTitle03 = getResources().getString(R.string.est_15);
        exerciseDescription03 = getResources().getString(R.string.Desc_est_15);
        exerciseGif03 = ExerciseImages.stabilityImage15;
        exerciseVideo03 = StringConstants.video15;
        exerciseTitle04 = getResources().getString(R.string.est_16);
        exerciseDescription04 = getResources().getString(R.string.Desc_est_16);
        exerciseGif04 = ExerciseImages.stabilityImage16;
        exerciseVideo04 = StringConstants.video16;
        exerciseTitle05 = getResources().getString(R.string.est_17);
        exerciseDescription05 = getResources().getString(R.string.Desc_est_17);
        exerciseGif05 = ExerciseImages.stabilityImage17;
        exerciseVideo05 = StringConstants.video17;
        exerciseTitle06 = getResources().getString(R.string.est_18);
        exerciseDescription06 = getResources().getString(R.string.Desc_est_18);
        exerciseGif06 = ExerciseImages.stabilityImage18;
        exerciseVideo06 = StringConstants.video18;
        exerciseTitle07 = getResources().getString(R.string.est_65);
        exerciseDescription07 = getResources().getString(R.string.Desc_est_65);
        exerciseGif07 = ExerciseImages.stabilityImage65;
        exerciseVideo07 = StringConstants.video65;
        exerciseTitle08 = getResources().getString(R.string.est_66);
        exerciseDescription08 = getResources().getString(R.string.Desc_est_66);
        exerciseGif08 = ExerciseImages.stabilityImage66;
        exerciseVideo08 = StringConstants.video66;
        exerciseTitle09 = getResources().getString(R.string.est_22);
        exerciseDescription09 = getResources().getString(R.string.Desc_est_22);
        exerciseGif09 = ExerciseImages.stabilityImage22;
        exerciseVideo09 = StringConstants.video22;
        exerciseTitle10 = getResources().getString(R.string.est_30);
        exerciseDescription10 = getResources().getString(R.string.Desc_est_30);
        exerciseGif10 = ExerciseImages.stabilityImage30;
        exerciseVideo10 = StringConstants.video30;
        exerciseTitle11 = getResources().getString(R.string.est_52);
        exerciseDescription11 = getResources().getString(R.string.Desc_est_52);
        exerciseGif11 = ExerciseImages.stabilityImage52;
        exerciseVideo11 = StringConstants.video52;

        exerciseTitle12 = getResources().getString(R.string.est_02);
        exerciseDescription12 = getResources().getString(R.string.Desc_est_02);
        exerciseGif12 = ExerciseImages.stabilityImage02;
        exerciseVideo12 = StringConstants.video02;

        exerciseTitle13 = getResources().getString(R.string.est_47);
        exerciseDescription13 = getResources().getString(R.string.Desc_est_47);
        exerciseGif13 = ExerciseImages.stabilityImage47;
        exerciseVideo13 = StringConstants.video47;

        exerciseTitle14 = getResources().getString(R.string.est_41);
        exerciseDescription14 = getResources().getString(R.string.Desc_est_41);
        exerciseGif14 = ExerciseImages.stabilityImage41;
        exerciseVideo14 = StringConstants.video41;

        exerciseTitle15 = getResources().getString(R.string.est_42);
        exerciseDescription15 = getResources().getString(R.string.Desc_est_42);
        exerciseGif15 = ExerciseImages.stabilityImage42;
        exerciseVideo15 = StringConstants.video42;

        // Each title row shows the slot text with the same number.
        TextView title01 = findViewById(R.id.text01);
        title01.setText(exerciseTitle01);

        TextView title02 = findViewById(R.id.text02);
        title02.setText(exerciseTitle02);

        TextView title03 = findViewById(R.id.text03);
        title03.setText(exerciseTitle03);

        TextView title04 = findViewById(R.id.text04);
        title04.setText(exerciseTitle04);

        TextView title05 = findViewById(R.id.text05);
        title05.setText(exerciseTitle05);

        TextView title06 = findViewById(R.id.text06);
        title06.setText(exerciseTitle06);

        TextView title07 = findViewById(R.id.text07);
        title07.setText(exerciseTitle07);

        TextView title08 = findViewById(R.id.text08);
        title08.setText(exerciseTitle08);

        TextView title09 = findViewById(R.id.text09);
        title09.setText(exerciseTitle09);

        TextView title10 = findViewById(R.id.text10);
        title10.setText(exerciseTitle10);

        TextView title11 = findViewById(R.id.text11);
        title11.setText(exerciseTitle11);

        TextView title12 = findViewById(R.id.text12);
        title12.setText(exerciseTitle12);

        TextView title13 = findViewById(R.id.text13);
        title13.setText(exerciseTitle13);

        TextView title14 = findViewById(R.id.text14);
        title14.setText(exerciseTitle14);

        TextView title15 = findViewById(R.id.text15);
        title15.setText(exerciseTitle15);

        // Glide loads each path asynchronously and ties the request to this activity's lifecycle.
        GifImageView imageView01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif01)
                .into(imageView01);

        GifImageView imageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(imageView02);

        GifImageView imageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(imageView03);

        GifImageView imageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(imageView04);

        GifImageView imageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(imageView05);

        GifImageView imageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(imageView06);

        GifImageView imageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(imageView07);

        GifImageView imageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(imageView08);

        GifImageView imageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(imageView09);

        GifImageView imageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(imageView10);

        GifImageView imageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(imageView11);

        GifImageView imageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(imageView12);

        GifImageView imageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(imageView13);

        GifImageView imageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(imageView14);

        GifImageView imageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(imageView15);

        // All fifteen rows show the same exerciseSeconds value.
        TextView seconds01 = findViewById(R.id.secs01);
        seconds01.setText(exerciseSeconds);

        TextView seconds02 = findViewById(R.id.secs02);
        seconds02.setText(exerciseSeconds);

        TextView seconds03 = findViewById(R.id.secs03);
        seconds03.setText(exerciseSeconds);

        TextView seconds04 = findViewById(R.id.secs04);
        seconds04.setText(exerciseSeconds);

        TextView seconds05 = findViewById(R.id.secs05);
        seconds05.setText(exerciseSeconds);

        TextView seconds06 = findViewById(R.id.secs06);
        seconds06.setText(exerciseSeconds);

        TextView seconds07 = findViewById(R.id.secs07);
        seconds07.setText(exerciseSeconds);

        TextView seconds08 = findViewById(R.id.secs08);
        seconds08.setText(exerciseSeconds);

        TextView seconds09 = findViewById(R.id.secs09);
        seconds09.setText(exerciseSeconds);

        TextView seconds10 = findViewById(R.id.secs10);
        seconds10.setText(exerciseSeconds);

        TextView seconds11 = findViewById(R.id.secs11);
        seconds11.setText(exerciseSeconds);

        TextView seconds12 = findViewById(R.id.secs12);
        seconds12.setText(exerciseSeconds);

        TextView seconds13 = findViewById(R.id.secs13);
        seconds13.setText(exerciseSeconds);

        TextView seconds14 = findViewById(R.id.secs14);
        seconds14.setText(exerciseSeconds);

        TextView seconds15 = findViewById(R.id.secs15);
        seconds15.setText(exerciseSeconds);

        // Whole row layouts are the tap targets that open a stretch's detail screen.
        final LinearLayout buttonOk01 = findViewById(R.id.layoutEjer01);
        final LinearLayout buttonOk02 = findViewById(R.id.layoutEjer02);
        final LinearLayout buttonOk03 = findViewById(R.id.layoutEjer03);
        final LinearLayout buttonOk04 = findViewById(R.id.layoutEjer04);
        final LinearLayout buttonOk05 = findViewById(R.id.layoutEjer05);
        final LinearLayout buttonOk06 = findViewById(R.id.layoutEjer06);
        final LinearLayout buttonOk07 = findViewById(R.id.layoutEjer07);
        final LinearLayout buttonOk08 = findViewById(R.id.layoutEjer08);
        final LinearLayout buttonOk09 = findViewById(R.id.layoutEjer09);
        final LinearLayout buttonOk10 = findViewById(R.id.layoutEjer10);
        final LinearLayout buttonOk11 = findViewById(R.id.layoutEjer11);
        final LinearLayout buttonOk12 = findViewById(R.id.layoutEjer12);
        final LinearLayout buttonOk13 = findViewById(R.id.layoutEjer13);
        final LinearLayout buttonOk14 = findViewById(R.id.layoutEjer14);
        final LinearLayout buttonOk15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDescription01, exerciseDescription02, exerciseDescription03, exerciseDescription04, exerciseDescription05, exerciseDescription06, exerciseDescription07, exerciseDescription08, exerciseDescription09, exerciseDescription10, exerciseDescription11, exerciseDescription12, exerciseDescription13, exerciseDescription14, exerciseDescription15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Called once StretchRoutine.set has received titleResId, descResId, both durations and the
// fifteen titles, descriptions, GIFs and videos in slot order; passes the plan key and this day's
// number.
StretchRoutine.planDay("EstPlan4", 22);

        // Each row listener follows the same pattern: set both flags, then open DetailActCls with
        // extras titulo, desc, gif and video carrying that slot's four values.
        buttonOk01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags must be set before startActivity, because onPause runs during the
                // switch and checks them to decide whether to schedule a restart.
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDescription01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDescription02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDescription03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDescription04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDescription05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDescription06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDescription07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDescription08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDescription09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDescription10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDescription11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDescription12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDescription13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        buttonOk14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDescription14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent); // Abre la actividad de detalle
            }
        });

        // Slot 15 is the last row; keep any new row's listener, extras and flag handling in step
        // with the fourteen above.
        buttonOk15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yaRequested=true;
                isPaused=true;
                // Abre nueva actividad
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDescription15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent); // Abre la actividad de detalle
            }
        });
        // Rotating 180 degrees draws the bar from the opposite end; its value is set from the
        // remaining time on every tick.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Before the first start the label shows the start text, and the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speech helper is created here because the pause button and startCountdown call speak
        // on it.
        textToSpeech = new TextToSpeaker();
        textToSpeech.init(this);

        //close
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses onBackPressed, so it sets the same flag and navigates the same way
                // as the system back.
                onBackPressed();
            }
        });
        //Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu sets no countdown flag, so a running countdown keeps going behind it.
                new MenuDialog(Dia22.this);
            }
        });
        //Edit
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only yaRequested is set, which is still enough to stop the countdown on its next
                // tick and keep onPause from scheduling a restart.
                yaRequested=true;
                Intent myInt = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(myInt);
            }
        });

        // Must be assigned before startCountdown can run, since its callbacks and the pause button
        // read it; the continue button and onResume are its only callers.
        preferences = PreferenceManager.getDefaultSharedPreferences(Dia22.this);

        //InfoDialog
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info sheet stops the countdown on its next tick; only the continue
                // button starts it again.
                yaRequested=true;
                new InfoDialog(Dia22.this);
            }
        });

        //Cuenta
        ImageView buttonCount = findViewById(R.id.continuar);
        buttonCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from timeRemaining, so after a pause this continues from the last shown
                // value rather than from ten seconds.
                startCountdown();
            }
        });
        //Pausa
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks only when voz is true or unset. Setting yaRequested afterwards makes the
                // next tick cancel the timer, and timeRemaining keeps the last tick's value for a
                // later continue.
                if (preferences.getBoolean("voz", true)) {
                    String stopvoice = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(stopvoice);
                }
                yaRequested=true;
            }
        });
        // Passes the launch intent to the inherited onNewIntent, since this class declares no
        // override of it.
        onNewIntent(getIntent());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a countdown that onPause cancelled while it was running is restarted, from the
        // saved timeRemaining; the flag is cleared first so a later resume does not start it
        // again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner may not exist yet if the posted load has not run.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class so it can read the activity's static fields; the constructor builds and shows
     * the dialog at once, and nothing keeps the instance.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The no-title feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Size, animation and gravity are set after setContentView, giving a full-width sheet
            // anchored to the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDay = dialog.findViewById(R.id.textDia);
            // The day number and both durations are strings, while the plan, routine, description
            // and coach texts come from the resource IDs set in onCreate.
            textDay.setText(dayNumber);

            TextView textPlan = dialog.findViewById(R.id.textPlanes);
            textPlan.setText(planResId);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(exerciseSeconds);

            TextView textTime2 = dialog.findViewById(R.id.textTimeRest);
            textTime2.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Cancelable, so back or an outside tap closes it just as the OK button does.
            dialog.show();
        }
    }

    //COUNTDOWN
    private void startCountdown() {
        // Both flags are cleared first so the new timer's callbacks act; any older timer is
        // cancelled before it is replaced.
        yaRequested = false;
        isPaused = false;
        if (countdown != null) countdown.cancel();
        // Counts timeRemaining milliseconds down with a 100 ms tick interval.
        countdown = new TickCountdown(timeRemaining, 100) {
            @Override
            public void onFinish() {
                // A finish that arrives after a pause or a screen change does nothing.
                if (yaRequested || isPaused) return;
                if(preferences.getBoolean("pito", true))
                {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(preferences.getBoolean("voz", true))
                {
                    // The first slot's title is spoken as the countdown hands over to the routine.
                    String nextDay = exerciseTitle01;
                    textToSpeech.speak(nextDay);
                }
                progressBar.setProgress(0);
                // ActFrags opens with no transition animation, and finishAffinity then finishes
                // this activity together with the ones below it that share its task affinity.
                Intent intent = new Intent(Dia22.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                // Cierra todas las demás actividades
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once the routine was paused or left
                if (!yaRequested && !isPaused) {
                    // Trace at 4500 ms left: the timer shows 4500 / 1000 = 4, progress becomes
                    // 4500 / 100 = 45, and timeRemaining is set to 4500. From the initial 10000 ms
                    // the progress starts near 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    timeRemaining = millisUntilFinished;
                } else {
                    // Cancelling inside onTick stops further ticks, and timeRemaining keeps the
                    // last value written before a flag was set.
                    cancel();
                }
            }
        };
        countdown.start();

        //speaker
        if(preferences.getBoolean("voz",true)){
            // The spoken start cue follows countdown.start and is skipped when voz is false.
            String startv = getResources().getString(R.string.start2);
            textToSpeech.speak(startv);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the activity itself pauses.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(yaRequested || isPaused)) {
            // Reached only while no flag is set, as when Home or another app comes forward. Row
            // taps, info, edit, pause and back all set a flag first, so for those this branch does
            // not cancel the timer or schedule a restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before super.onDestroy; it is null when the posted load
            // never ran.
            adView.destroy();
        }
        super.onDestroy();
    }

}
