/*
 * Shows one day of a stretching plan, fills the screen with fifteen exercises, and runs a
 * ten-second start countdown that opens the exercise player when it ends. onCreate fills the
 * public static fields with the day's texts, image paths and video links, then hands them as
 * parallel arrays to StretchRoutine for the player. The countdown, the click handlers and the
 * lifecycle methods coordinate through the userPaused, navigatingAway and restartOnResume flags:
 * handlers and onPause set them, and the countdown checks them on every tick to decide whether to
 * stop itself. A banner ad is loaded after the first layout pass, and its container is hidden when
 * any stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

public class Dia08 extends AppCompatActivity {
    /**
     * Static fields are set in onCreate and read later by InfoDialog and the click handlers;
     * because they are static, they keep the values from the most recently created instance.
     */
    public static String dayNumber;
    public static String exerciseSeconds, restSeconds;
    public static int coachRes, planRes, imageRes, titleRes, descRes, dayRes;
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09,
            gif10, gif11, gif12, gif13, gif14, gif15;
    /**
     * Note the numbering: the twelfth to fifteenth descriptions are named desc20 to desc23, not
     * desc12 to desc15, and every reader below uses those names.
     */
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09,
            desc10, desc11, desc20, desc21, desc22, desc23;
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09,
            title10, title11, title12, title13, title14, title15;
    public static String video01, video02, video03, video04, video05, video06, video07, video08, video09,
            video10, video11, video12, video13, video14, video15;
    private TextView timerText;
    private TextView startLabel;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, edit and info buttons; the running countdown sees it on its next tick and
     * cancels itself, which leaves remainingMillis at the last shown value.
     */
    private boolean userPaused = false;
    /**
     * Set when a detail screen opens or back is pressed, so the countdown stops and onPause does
     * not arm a restart.
     */
    private boolean navigatingAway = false;
    /**
     * Countdown budget in milliseconds; it starts at ten seconds and is overwritten on each tick,
     * so a later start continues from where the last run stopped.
     */
    private long remainingMillis = 10_000L;
    private TickCountdown countdown;
    /**
     * Armed by onPause only when the countdown was running on its own, and consumed by onResume.
     */
    private boolean restartOnResume = false;
    private AdView adView;

    private  FrameLayout adContainer;

    /**
     * Works out the adaptive banner size in dp. The container width is 0 before layout, so the
     * screen width is used instead; for example, 1080 px at density 2.625 becomes 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The integer cast truncates: 1080 / 2.625 = 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Both this method and isPrefSet read a boolean from the private preferences file and return
     * false when the key is absent.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call and replaces whatever the container held, so repeated
     * calls never stack banners; the size is computed after the view is attached.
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
     * Starts or resumes the pre-workout countdown from remainingMillis. Both flags are cleared
     * first so the new run is not cancelled on its first tick, and any earlier countdown is
     * cancelled so two never drive the same views.
     */
    private void startCountdown() {
        userPaused = false;
        navigatingAway = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing is cooperative: buttons only raise flags, and the countdown stops itself
                // here on the next tick without touching the views or remainingMillis.
                if (userPaused || navigatingAway) { cancel(); return; }
                // Whole seconds are shown by integer division; 4567 ms shows as 4.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startLabel.setText("");
                // Progress is in tenths of a second, so 10000 ms gives 100 at the start and 4567
                // ms gives 45, reaching 0 at the end.
                int progreso = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progreso);
                // Saving the remaining time lets the continue button and onResume pick up from
                // here instead of restarting at ten seconds.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag raised after the last tick still stops the hand-off to the player.
                if (userPaused || navigatingAway) return;
                // The beep and voice preferences both default to on when never set.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The first exercise's title is announced as the player opens.
                    String textoVoz = title01;
                    tts.speak(textoVoz);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia08.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this screen and the activities under it in the task, so
                // backing out of the player does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken whenever a run begins, which includes continue presses
        // and restarts from onResume.
        if (prefs.getBoolean("voz", true)) {
            String textoVoz = getResources().getString(R.string.start2);
            tts.speak(textoVoz);
        }
    }
    /**
     * Builds the whole day screen, registers every listener, and leaves the countdown idle until
     * continue is pressed.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation never recreates the activity and resets the countdown
        // state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // These device ids are registered as test devices in the configuration used for every
        // later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner. The load posted below still
        // runs either way.
        adContainer.setVisibility(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||  isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Posting delays loading until the container has been laid out, so computeAdSize can
        // usually read a real width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });


        // These resource ids are kept in static fields so InfoDialog can read them when it is
        // opened later.
        dayNumber = "8";
        dayRes = R.string.dia8;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Durations are kept as strings because they are only shown in text views and passed on as
        // text.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each block of four fills one exercise slot: its title, description, image path and video
        // link. Slot numbers follow display order, while the resource suffixes pick which
        // stretches this day uses.
        title01 = getResources().getString(R.string.est_01);
        desc01 = getResources().getString(R.string.Desc_est_01);
        gif01 = ExerciseImages.stabilityImage01;
        video01 = StringConstants.stabilityVideo01;

        title02 = getResources().getString(R.string.est_02);
        desc02 = getResources().getString(R.string.Desc_est_02);
        gif02 = ExerciseImages.stabilityImage02;
        video02 = StringConstants.stabilityVideo02;

        title03 = getResources().getString(R.string.est_08);
        desc03 = getResources().getString(R.string.Desc_est_08);
        gif03 = ExerciseImages.stabilityImage08;
        video03 = StringConstants.stabilityVideo08;

        title04 = getResources().getString(R.string.est_09);
        desc04 = getResources().getString(R.string.Desc_est_09);
        gif04 = ExerciseImages.stabilityImage09;
        video04 = StringConstants.stabilityVideo09;

        title05 = getResources().getString(R.string.est_12);
        desc05 = getResources().getString(R.string.Desc_est_12);
        gif05 = ExerciseImages.stabilityImage12;
        video05 = StringConstants.stabilityVideo12;

        title06 = getResources().getString(R.string.est_13);
        desc06 = getResources().getString(R.string.Desc_est_13);
        gif06 = ExerciseImages.stabilityImage13;
        video06 = StringConstants.stabilityVideo13;

        title07 = getResources().getString(R.string.est_15);
        desc07 = getResources().getString(R.string.Desc_est_15);
        gif07 = ExerciseImages.stabilityImage15;
        video07 = StringConstants.stabilityVideo15;

        title08 = getResources().getString(R.string.est_16);
        desc08 = getResources().getString(R.string.Desc_est_16);
        gif08 = ExerciseImages.stabilityImage16;
        video08 = StringConstants.stabilityVideo16;

        title09 = getResources().getString(R.string.est_17);
        desc09 = getResources().getString(R.string.Desc_est_17);
        gif09 = ExerciseImages.stabilityImage17;
        video09 = StringConstants.stabilityVideo17;

        title10 = getResources().getString(R.string.est_18);
        desc10 = getResources().getString(R.string.Desc_est_18);
        gif10 = ExerciseImages.stabilityImage18;
        video10 = StringConstants.stabilityVideo18;

        title11 = getResources().getString(R.string.est_19);
        desc11 = getResources().getString(R.string.Desc_est_19);
        gif11 = ExerciseImages.stabilityImage19;
        video11 = StringConstants.stabilityVideo19;

        // From this slot onward the description goes into desc20 to desc23; the StretchRoutine
        // array and the click handlers read those same names.
        title12 = getResources().getString(R.string.est_20);
        desc20 = getResources().getString(R.string.Desc_est_20);
        gif12 = ExerciseImages.stabilityImage20;
        video12 = StringConstants.stabilityVideo20;

        title13 = getResources().getString(R.string.est_21);
        desc21 = getResources().getString(R.string.Desc_est_21);
        gif13 = ExerciseImages.stabilityImage21;
        video13 = StringConstants.stabilityVideo21;

        title14 = getResources().getString(R.string.est_22);
        desc22 = getResources().getString(R.string.Desc_est_22);
        gif14 = ExerciseImages.stabilityImage22;
        video14 = StringConstants.stabilityVideo22;

        title15 = getResources().getString(R.string.est_23);
        desc23 = getResources().getString(R.string.Desc_est_23);
        gif15 = ExerciseImages.stabilityImage23;
        video15 = StringConstants.stabilityVideo23;



// ------------- Texto ejercicios---------------------------------------------------------------------------------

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

// ---------------- GIF ------------------------------------------------------------------------------------------

        GifImageView gifFrame01 = findViewById(R.id.gif01);
        // Glide loads each image path into its slot's view, using this activity's lifecycle for
        // the request.
        Glide.with(this).load(gif01).into(gifFrame01);
        GifImageView gifFrame02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifFrame02);
        GifImageView gifFrame03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifFrame03);
        GifImageView gifFrame04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifFrame04);
        GifImageView gifFrame05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifFrame05);
        GifImageView gifFrame06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifFrame06);
        GifImageView gifFrame07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifFrame07);
        GifImageView gifFrame08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifFrame08);
        GifImageView gifFrame09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifFrame09);
        GifImageView gifFrame10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifFrame10);
        GifImageView gifFrame11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifFrame11);
        GifImageView gifFrame12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifFrame12);
        GifImageView gifFrame13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifFrame13);
        GifImageView gifFrame14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifFrame14);
        GifImageView gifFrame15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifFrame15);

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

// --------------- Lista -----------------------------------------------------------------------------------------

        LinearLayout ejercicio01 = findViewById(R.id.layoutEjer01);
        // Each row opens the detail screen for its own slot; the handlers below are identical
        // except for which fields they pass.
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
        new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
        new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc20, desc21, desc22, desc23},
        new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
// The four arrays passed to StretchRoutine above are parallel, so index i in each belongs to the
// same exercise, and their order must match the rows on screen. This call then tags them with the
// plan key and day number.
StretchRoutine.planDay("EstPlan4", 8);

        // Both flags are raised so a running countdown stops and onPause does not schedule a
        // restart. Back on this screen, the user has to press continue to resume.
        ejercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                // The extras are keyed titulo, desc, gif and video; DetailActCls receives these
                // four for every row.
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        // Same pattern as the first row, for slot two.
        ejercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        ejercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        ejercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        ejercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        // Slot six handler; identical except for the fields it passes.
        ejercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        ejercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        ejercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        ejercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title12);
                // Slot twelve sends desc20, the description filled for this slot in onCreate.
                intent.putExtra("desc", desc20);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title13);
                // Slot thirteen sends desc21.
                intent.putExtra("desc", desc21);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title14);
                // Slot fourteen sends desc22.
                intent.putExtra("desc", desc22);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                navigatingAway = true;
                Context context = getApplicationContext();
                Intent intent = new Intent(context, DetailActCls.class);
                intent.putExtra("titulo", title15);
                // Slot fifteen sends desc23.
                intent.putExtra("desc", desc23);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn so the bar drains from the opposite side as progress drops from 100
        // to 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        // This label shows until the first tick clears it.
        startLabel.setText(R.string.start);

        // The speaker must be ready before startCountdown or the pause button call speak; both can
        // only run after onCreate returns.
        tts = new TextToSpeaker();
        tts.init(this);


        ImageView buttonfinish = findViewById(R.id.buttonClose);
        buttonfinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close icon goes through onBackPressed, so it gets the same flag handling and
                // return to the plan screen.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Constructing MenuDialog is the whole action here; no reference to it is kept.
                new MenuDialog(Dia08.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only userPaused is raised, so the countdown stops on its next tick. onPause
                // therefore does not arm a restart, and continue must be pressed after returning
                // from settings.
                userPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // prefs is assigned before any listener or countdown callback that reads it can run, since
        // those run only after onCreate.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the info sheet pauses the countdown the same way the pause button does.
                userPaused = true;
                new InfoDialog(Dia08.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On the first press the countdown runs from ten seconds; later presses continue
                // from the last saved remainingMillis.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String textoVoz = getResources().getString(R.string.sn_pause);
                    tts.speak(textoVoz);
                }
                // Only the flag changes here; the countdown cancels itself on its next tick, and
                // remainingMillis keeps the paused value.
                userPaused = true;
            }
        });

        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handler.
        onNewIntent(getIntent());

    }

    @SuppressLint("ResourceType")
    public class InfoDialog {
        /**
         * Shows a bottom sheet with the day number, plan, routine, description, exercise and rest
         * times, and coach text, all read from the static fields. The dialog dismisses on its
         * button or, since it is cancelable, on back or an outside tap.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies to
            // opening and closing.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            // The button is named cancelar but uses the buttonOk id; it only dismisses the dialog.
            Button cancelar = dialog.findViewById(R.id.buttonOk);
            cancelar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    @Override
    public void onBackPressed() {
        // Raising this flag makes a running countdown stop on its next tick and keeps onPause from
        // arming a restart.
        navigatingAway = true;
        this.finish();
        Intent i = new Intent(this, Plan4Est.class);
        // The plan screen is started explicitly, rather than relying on the back stack, because
        // this activity finishes first.
        startActivity(i);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userPaused || navigatingAway)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The flag is cleared before restarting, so a second onResume without a new onPause does
        // not start another run. startCountdown continues from the saved remainingMillis.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
