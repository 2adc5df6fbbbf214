/*
 * Shows a fixed cool-down stretching routine of fifteen entries and runs a ten-second lead-in
 * countdown before the routine player starts. onCreate fills the public static title, description,
 * gif and video fields, puts them into the row views, hands them to StretchRoutine as four
 * parallel arrays, and wires each row to a detail screen. The countdown is driven by TickCountdown
 * at 100 ms ticks. The leaving and stopRequested flags are shared by the click handlers, the tick
 * callbacks and onPause/onResume, and decide whether a running countdown stops, finishes into
 * ActivityFrags, or restarts after an interruption. A banner ad is sized at runtime and hidden
 * when any stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est06;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est06.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

@SuppressWarnings("ALL")
public class CoolEnt06 extends AppCompatActivity {
    /**
     * Created and initialised in onCreate before any button can speak. It is used by the pause
     * button, startCountdown and the countdown's onFinish.
     */
    private TextToSpeaker tts = null;

    /**
     * Resource ids assigned in onCreate. They are read later by InfoDialog and passed to
     * StretchRoutine. Because they are static, each onCreate overwrites them.
     */
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int drawableRes;

    /**
     * Kept as strings because they go straight into setText and into StretchRoutine. onCreate sets
     * them to "30" and "15".
     */
    public static String exerciseSeconds, restSeconds;

    private ProgressBar progressBar;
    private TextView timerText, statusText;
    private AdView adView;
    private FrameLayout adContainer;
    private SharedPreferences prefs;
    /**
     * Set by row taps, the edit, info and pause buttons, and cleared only by startCountdown. While
     * true, the next tick cancels the timer, onFinish does nothing, and onPause does not schedule
     * a restart.
     */
    private boolean leaving = false;
    /**
     * Set by back/close and by row taps, with the same effect on ticks, onFinish and onPause as
     * leaving. It is cleared only by startCountdown.
     */
    private boolean stopRequested = false;
    /**
     * Starting length of the countdown. onTick overwrites it on every tick, so a later
     * startCountdown resumes from the last tick instead of from ten seconds. For example, pausing
     * near 6,300 ms makes the next start count down from about 6,300.
     */
    private long remainingMillis = 10000; // 10 segundos
    /**
     * At most one live countdown. startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it interrupts a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05,
            exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05,
            exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05,
            exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05,
            exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Converts the container width from pixels to dp for the adaptive banner. If the container has
     * not been laid out yet (width 0), the full screen width is used instead. Example: 1080 px at
     * density 2.625 gives 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Builds a fresh AdView on each call and clears the container first, so the container holds a
     * single banner. It must run after layout so computeAdSize can see the real container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Setting stopRequested makes a running countdown cancel on its next tick and keeps onFinish
     * from navigating. The activity then finishes and opens CoolDownAct explicitly instead of
     * calling super.
     */
    @Override
    public void onBackPressed() {
        stopRequested = true;
        finish();
        Intent miIntent = new Intent(this, CoolDownAct.class);
        startActivity(miIntent);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("ALL")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity
        // mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so the ad load posted below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // This configuration applies to every ad request made after this point, including the one
        // from loadBannerAd.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The banner is hidden if any of the four stored booleans is true. Missing keys read as
        // false, so a fresh install shows the banner.
        adContainer = findViewById(R.id.ad_view_container);
        // Hide the banner when any subscription or purchase is active
        adContainer.setVisibility(readSwitch(SubsActivity.PREF_SUB_MONTHLY) || readSwitch(SubsActivity.PREF_SUB_YEARLY) || readSwitch(SubsActivity.PREF_SUB_LIFETIME) || readFlag(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Posting defers loadBannerAd until after the first layout pass, when adContainer has a
        // real width for computeAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // These resource ids must be set before the setText calls below and before InfoDialog can
        // read them.
        drawableRes = R.drawable.est_pain_06;
        titleRes = R.string.est_posWorkout_06;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_04_coach;

        ((ImageView) findViewById(R.id.image)).setImageResource(drawableRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);

        // The same exercise time is shown on every row, and both values are shown by InfoDialog.
        exerciseSeconds = "30";
        restSeconds = "15";



        // Each entry's title, description, gif and video share one number. The click handlers and
        // the StretchRoutine arrays read them by that number, so the four fields must change
        // together.
        exerciseTitle01 = getResources().getString(R.string.est_03);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_03);
        exerciseGif01 = ExerciseImages.stabilityImage03;
        exerciseVideo01 = StringConstants.video03;

        exerciseTitle02 = getResources().getString(R.string.est_04);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_04);
        exerciseGif02 = ExerciseImages.stabilityImage04;
        exerciseVideo02 = StringConstants.video04;

        exerciseTitle03 = getResources().getString(R.string.est_14);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_14);
        exerciseGif03 = ExerciseImages.stabilityImage14;
        exerciseVideo03 = StringConstants.video14;

        exerciseTitle04 = getResources().getString(R.string.est_37);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_37);
        exerciseGif04 = ExerciseImages.stabilityImage37;
        exerciseVideo04 = StringConstants.video37;

        exerciseTitle05 = getResources().getString(R.string.est_38);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_38);
        exerciseGif05 = ExerciseImages.stabilityImage38;
        exerciseVideo05 = StringConstants.video38;

        exerciseTitle06 = getResources().getString(R.string.est_52);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_52);
        exerciseGif06 = ExerciseImages.stabilityImage52;
        exerciseVideo06 = StringConstants.video52;

        exerciseTitle07 = getResources().getString(R.string.est_63);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_63);
        exerciseGif07 = ExerciseImages.stabilityImage63;
        exerciseVideo07 = StringConstants.video63;

        exerciseTitle08 = getResources().getString(R.string.est_75);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_75);
        exerciseGif08 = ExerciseImages.stabilityImage75;
        exerciseVideo08 = StringConstants.video75;

        exerciseTitle09 = getResources().getString(R.string.est_76);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_76);
        exerciseGif09 = ExerciseImages.stabilityImage76;
        exerciseVideo09 = StringConstants.video76;

        // Entries 10 to 15 repeat entries 1 to 6 in the same order, so the list runs those six
        // stretches a second time.
        exerciseTitle10 = getResources().getString(R.string.est_03);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_03);
        exerciseGif10 = ExerciseImages.stabilityImage03;
        exerciseVideo10 = StringConstants.video03;

        exerciseTitle11 = getResources().getString(R.string.est_04);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_04);
        exerciseGif11 = ExerciseImages.stabilityImage04;
        exerciseVideo11 = StringConstants.video04;

        exerciseTitle12 = getResources().getString(R.string.est_14);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_14);
        exerciseGif12 = ExerciseImages.stabilityImage14;
        exerciseVideo12 = StringConstants.video14;

        exerciseTitle13 = getResources().getString(R.string.est_37);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_37);
        exerciseGif13 = ExerciseImages.stabilityImage37;
        exerciseVideo13 = StringConstants.video37;

        exerciseTitle14 = getResources().getString(R.string.est_38);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_38);
        exerciseGif14 = ExerciseImages.stabilityImage38;
        exerciseVideo14 = StringConstants.video38;

        exerciseTitle15 = getResources().getString(R.string.est_52);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_52);
        exerciseGif15 = ExerciseImages.stabilityImage52;
        exerciseVideo15 = StringConstants.video52;



        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);


        // Glide loads each gif string into its GifImageView. The fifteen blocks below differ only
        // in the view id and the field they use.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);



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



        // Row containers, one per entry. Each one becomes a tap target that opens that entry's
        // details.
        LinearLayout ejercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});



        // A row tap sets both flags so a running countdown cancels on its next tick, and onPause
        // will not arm a restart. This activity is not finished, so returning from DetailActCls
        // shows it with the timer stopped until the continue button is pressed. The extras keys
        // "titulo", "desc", "gif" and "video" are what DetailActCls is given.
        ejercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle01);
                miIntent.putExtra("desc", exerciseDesc01);
                miIntent.putExtra("gif", exerciseGif01);
                miIntent.putExtra("video", exerciseVideo01);
                startActivity(miIntent);
            }
        });

        // Same behaviour as row 1, using entry 2's fields. Rows 3 to 15 follow the same pattern
        // with their own numbers.
        ejercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle02);
                miIntent.putExtra("desc", exerciseDesc02);
                miIntent.putExtra("gif", exerciseGif02);
                miIntent.putExtra("video", exerciseVideo02);
                startActivity(miIntent);
            }
        });

        ejercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle03);
                miIntent.putExtra("desc", exerciseDesc03);
                miIntent.putExtra("gif", exerciseGif03);
                miIntent.putExtra("video", exerciseVideo03);
                startActivity(miIntent);
            }
        });

        ejercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle04);
                miIntent.putExtra("desc", exerciseDesc04);
                miIntent.putExtra("gif", exerciseGif04);
                miIntent.putExtra("video", exerciseVideo04);
                startActivity(miIntent);
            }
        });

        ejercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle05);
                miIntent.putExtra("desc", exerciseDesc05);
                miIntent.putExtra("gif", exerciseGif05);
                miIntent.putExtra("video", exerciseVideo05);
                startActivity(miIntent);
            }
        });

        ejercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle06);
                miIntent.putExtra("desc", exerciseDesc06);
                miIntent.putExtra("gif", exerciseGif06);
                miIntent.putExtra("video", exerciseVideo06);
                startActivity(miIntent);
            }
        });

        ejercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle07);
                miIntent.putExtra("desc", exerciseDesc07);
                miIntent.putExtra("gif", exerciseGif07);
                miIntent.putExtra("video", exerciseVideo07);
                startActivity(miIntent);
            }
        });

        ejercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle08);
                miIntent.putExtra("desc", exerciseDesc08);
                miIntent.putExtra("gif", exerciseGif08);
                miIntent.putExtra("video", exerciseVideo08);
                startActivity(miIntent);
            }
        });

        ejercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle09);
                miIntent.putExtra("desc", exerciseDesc09);
                miIntent.putExtra("gif", exerciseGif09);
                miIntent.putExtra("video", exerciseVideo09);
                startActivity(miIntent);
            }
        });

        // Row 10 passes the same title, description, gif and video as row 1, because entry 10
        // repeats entry 1.
        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle10);
                miIntent.putExtra("desc", exerciseDesc10);
                miIntent.putExtra("gif", exerciseGif10);
                miIntent.putExtra("video", exerciseVideo10);
                startActivity(miIntent);
            }
        });

        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle11);
                miIntent.putExtra("desc", exerciseDesc11);
                miIntent.putExtra("gif", exerciseGif11);
                miIntent.putExtra("video", exerciseVideo11);
                startActivity(miIntent);
            }
        });

        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle12);
                miIntent.putExtra("desc", exerciseDesc12);
                miIntent.putExtra("gif", exerciseGif12);
                miIntent.putExtra("video", exerciseVideo12);
                startActivity(miIntent);
            }
        });

        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle13);
                miIntent.putExtra("desc", exerciseDesc13);
                miIntent.putExtra("gif", exerciseGif13);
                miIntent.putExtra("video", exerciseVideo13);
                startActivity(miIntent);
            }
        });

        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle14);
                miIntent.putExtra("desc", exerciseDesc14);
                miIntent.putExtra("gif", exerciseGif14);
                miIntent.putExtra("video", exerciseVideo14);
                startActivity(miIntent);
            }
        });

        // Last row; it carries entry 15, which repeats entry 6.
        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopRequested = true;
                Intent miIntent = new Intent(getApplicationContext(), DetailActCls.class);
                miIntent.putExtra("titulo", exerciseTitle15);
                miIntent.putExtra("desc", exerciseDesc15);
                miIntent.putExtra("gif", exerciseGif15);
                miIntent.putExtra("video", exerciseVideo15);
                startActivity(miIntent);
            }
        });






        // onTick sets progress to tenths of a second remaining (10,000 ms gives 100). The
        // 180-degree rotation makes the bar drain from the opposite side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start label until the first tick clears it.
        statusText.setText(R.string.start);

        // Initialised here, before any handler below can call speak.
        tts = new TextToSpeaker();
        tts.init(this);



        // Delegates to onBackPressed so closing stops the countdown and navigates the same way as
        // the back key.
        ImageView buttonClose = findViewById(R.id.buttonClose);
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
                // Constructs a MenuDialog bound to this activity. No flag is touched, so a running
                // countdown keeps going.
                new MenuDialog(CoolEnt06.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only leaving is set, which is enough to stop the countdown and prevent onPause
                // from scheduling a restart when UserSettingsActivity opens.
                leaving = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));

            }
        });

        // Default preferences, holding the "voz" (speech) and "pito" (alert sound) switches. Both
        // default to true when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Despite the variable name, this button opens InfoDialog. Setting leaving stops a running
        // countdown while the dialog is up.
        ImageView buttonStartStop = findViewById(R.id.buttonInfo);

        buttonStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                new InfoDialog(CoolEnt06.this);
            }
        });

        // Starts the countdown, or resumes it from remainingMillis after a pause or a detour to
        // another screen.
        ImageView buttonNext = findViewById(R.id.continuar);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Pausing only sets leaving. The timer cancels itself within one 100 ms tick, and
        // remainingMillis keeps the last tick's value, so continue resumes from roughly where it
        // stopped.
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sndPausa = getResources().getString(R.string.sn_pause);
                    tts.speak(sndPausa);
                }
                leaving = true;
            }
        });

        // Passes the launch intent through onNewIntent. This class declares no override of that
        // method.
        onNewIntent(getIntent());


    }


    /**
     * A non-static inner class whose constructor builds and shows a bottom-anchored dialog. The
     * dialog shows the routine title, description, exercise and rest seconds, and coach text from
     * the static fields. It has no other members; creating an instance is what displays it.
     */
    public class InfoDialog {
        @SuppressLint("SetTextI18n")
        InfoDialog(Context context) {
            // No title bar and a transparent window background let the dialog_info layout draw its
            // own shape. Full width, wrap-content height and bottom gravity make it slide up as a
            // sheet with the custom animation.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // Only the OK button dismisses explicitly. setCancelable(true) also allows back or
            // outside taps to close it.
            Button dialogButtonOk = dialog.findViewById(R.id.buttonOk);
            dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * Both flags are cleared first. Otherwise the new timer would see a stale flag and cancel
     * itself on its first tick. Any earlier timer is cancelled so two countdowns never drive the
     * same views.
     */
    private void startCountdown() {
        leaving = false;
        stopRequested = false;

        if (timer != null) timer.cancel();
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // If the user left or stopped during the final interval, there is no sound, no
                // speech and no navigation.
                if (leaving || stopRequested) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    // Announces the first stretch of the routine, since the next screen starts
                    // with entry 1.
                    String sndName = exerciseTitle01;
                    tts.speak(sndName);
                }
                progressBar.setProgress(0);
                // Opens ActivityFrags without a transition animation. finishAffinity then closes
                // this activity and the ones below it with the same affinity, so back will not
                // return to this list.
                Intent miIntent = new Intent(CoolEnt06.this, ActivityFrags.class);
                startActivity(miIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so a stop takes effect within about 100 ms
                // even though the click handlers never touch the timer directly.
                if (leaving || stopRequested) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds: 9,950 ms displays "9".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");
                // Tenths of a second remaining: 7,450 ms gives progress 74.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // guarda el restante cada tick
                remainingMillis = millisUntilFinished;
            }
        };

        // The timer is started before the spoken cue, so speech does not delay the first tick.
        timer.start();
        if(prefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            tts.speak(startText);
        }

    }

    /**
     * Reads from getPrefs with a default of false. readSwitch below behaves identically; both are
     * used for the subscription keys.
     */
    public boolean readFlag(String key) {
        return getPrefs()
                .getBoolean(key, false);
    }

    public boolean readSwitch(String key) {
        return getPrefs()
                .getBoolean(key, false);
    }


    /**
     * The AdView is released before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * The ad is paused along with the activity.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(leaving || stopRequested)) {
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        // Restarting goes through startCountdown, which clears the flags, continues from
        // remainingMillis and speaks the start cue again if speech is on.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause.
        if (adView != null) adView.resume();
    }
}
