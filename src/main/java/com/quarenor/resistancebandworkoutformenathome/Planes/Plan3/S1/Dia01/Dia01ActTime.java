/*
 * Shows day one of a workout plan as a list of fifteen timed exercises, then runs a ten-second
 * lead-in countdown before handing off to the exercise screen. onCreate reads level and equipment
 * flags from the "Plan03" preferences, fills public static fields with timings, titles,
 * descriptions, image and video references, and binds them to the layout; tapping a row opens a
 * detail screen with that exercise's data. startCountdown drives a TickCountdown whose callbacks
 * check the shared pausedByUser and navigatingAway flags, so any button can stop the countdown by
 * setting a flag and letting the next tick cancel the timer. onPause and onResume stop and restart
 * a running countdown when the app is backgrounded. A banner ad is loaded into a container that is
 * hidden when any subscription flag is set in the app preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Holds all screen state in fields shared between onCreate, the click lambdas, the countdown
 * callbacks and the lifecycle methods; the countdown flags below are the only link between the
 * buttons and the running timer.
 */
public class Dia01ActTime extends AppCompatActivity {

    /**
     * Static, so these values outlive this instance; each onCreate overwrites them, and InfoDialog
     * reads them to fill its text views.
     */
    public static int dayRes, levelRes, routineTitleRes, imageRes, planesRes, descRes, coachRes;
    /**
     * Kept as strings because they go straight into TextViews: the day label, the per-exercise
     * seconds and the rest seconds.
     */
    public static String dayNumber;
    public static String exerciseSeconds, restSeconds;
    private ProgressBar progressBar;
    private TextToSpeaker voiceSpeaker = null;
    private TextView timerText, timer2Text;
    /**
     * Set by the pause, edit, info and row buttons; while true, the next tick cancels the
     * countdown and onFinish returns early. Only startCountdown clears it.
     */
    private boolean pausedByUser = false;
    /**
     * Set only by the exercise-row taps, together with pausedByUser; it also keeps onPause from
     * scheduling an automatic restart when the detail screen opens.
     */
    private boolean navigatingAway = false;
    /**
     * Remaining countdown time, starting at ten seconds; each live tick stores its value here, so
     * a later startCountdown continues from the last tick instead of from ten seconds again.
     */
    private long timeLeftMs = 10_000L;
    /**
     * Replaced on every startCountdown call; onPause uses it being non-null to know that a
     * countdown was started at least once.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it cancels a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    SharedPreferences planPrefs;
    private AdView adView;
    private FrameLayout adContainer;
    private SharedPreferences defaultPrefs;
    /**
     * Fifteen numbered slots per kind of data; slot N feeds textN, gifN, layoutEjerN and the
     * detail intent of row N.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9,
            exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9,
            exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGifUrl1, exerciseGifUrl2, exerciseGifUrl3, exerciseGifUrl4, exerciseGifUrl5, exerciseGifUrl6, exerciseGifUrl7, exerciseGifUrl8, exerciseGifUrl9,
            exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15;
    public static String exerciseVideoUrl1, exerciseVideoUrl2, exerciseVideoUrl3, exerciseVideoUrl4, exerciseVideoUrl5, exerciseVideoUrl6, exerciseVideoUrl7, exerciseVideoUrl8, exerciseVideoUrl9, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15;
    public static String equipmentTitle;
/**
 * Reads a boolean from the app preference file, treating a missing key as false; it does the same
 * work as isFlagSet.
 */
public boolean getFlag(String key) {
    return getAppPrefs().getBoolean(key, false);
}
    /**
     * Converts the container width from pixels to dp for the adaptive banner. If the container has
     * no width yet, or is GONE, it falls back to the full screen width; for example 1080 px at
     * density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPx = adContainer.getWidth();
        // A width of zero means the container has not been measured or is not laid out, so the
        // display width is used instead.
        if (widthPx == 0) {
            widthPx = outMetrics.widthPixels;
        }
        int adWidthDp = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp); // banner adaptativo
    }

    /**
     * Opens the same private preference file on every call; the subscription flags are looked up
     * here.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1",
                Context.MODE_PRIVATE
        );
    }
    /**
     * Builds a fresh AdView each time it runs and stores it in adView, so the pause, resume and
     * destroy calls in the lifecycle methods act on this latest banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container first so it holds exactly one banner view.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, from the container's current width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // --- Inicializar Mobile Ads ---
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // --- Configurar Test Devices ---
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        // Applies the request configuration globally, before loadBannerAd issues its request.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container; all four default to
        // false when absent.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || getFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the banner load until after the first layout pass, when the container
        // usually has a measured width. It runs whether the container is visible or GONE.
        adContainer.post((Runnable) this::loadBannerAd);
        planPrefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // Defaults make a fresh install behave as level one with the first equipment choice.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        boolean equip1 = planPrefs.getBoolean("equip1", true);
        boolean equip2 = planPrefs.getBoolean("equip2", false);

        // The first true level flag wins, so if level1 and level2 are both true the timings are 35
        // and 65 seconds. If none is true, the static fields keep whatever values they held
        // before, or null on a first load.
        if (level1) {levelRes = R.string.levelFacil; exerciseSeconds = "35"; restSeconds = "65";} else

        if (level2) {levelRes = R.string.levelMedio; exerciseSeconds = "40"; restSeconds = "60";} else

        if (level3) {levelRes = R.string.levelDificil; exerciseSeconds = "45"; restSeconds = "55";

        }

        // Fixed identity of this day: day label, routine title, header image, plan name, coach
        // text and description resources.
        dayNumber = "1"; dayRes = R.string.dia1; routineTitleRes = R.string.Chest_Shoulders; imageRes = R.drawable.clases_17; planesRes = R.string.planes_03; coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // equip1 takes priority over equip2; if neither is true, the exercise slots keep their
        // previous static values.
        if (equip1) {
            equipmentTitle = getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = getResources().getString(R.string.z02); exerciseDesc1 = getResources().getString(R.string.Desc_z02); exerciseGifUrl1 = ExerciseImages.exerciseImage02; exerciseVideoUrl1 = StringConstants.exerciseVideo02;
            exerciseTitle2 = getResources().getString(R.string.z03); exerciseDesc2 = getResources().getString(R.string.Desc_z03); exerciseGifUrl2 = ExerciseImages.exerciseImage03; exerciseVideoUrl2 = StringConstants.exerciseVideo03;
            exerciseTitle3 = getResources().getString(R.string.z22); exerciseDesc3 = getResources().getString(R.string.Desc_z22); exerciseGifUrl3 = ExerciseImages.exerciseImage22; exerciseVideoUrl3 = StringConstants.exerciseVideo22;
            exerciseTitle4 = getResources().getString(R.string.z34); exerciseDesc4 = getResources().getString(R.string.Desc_z34); exerciseGifUrl4 = ExerciseImages.exerciseImage34; exerciseVideoUrl4 = StringConstants.exerciseVideo34;
            exerciseTitle5 = getResources().getString(R.string.z88); exerciseDesc5 = getResources().getString(R.string.Desc_z88); exerciseGifUrl5 = ExerciseImages.exerciseImage88; exerciseVideoUrl5 = StringConstants.exerciseVideo88;
            exerciseTitle6 = getResources().getString(R.string.z91); exerciseDesc6 = getResources().getString(R.string.Desc_z91); exerciseGifUrl6 = ExerciseImages.exerciseImage91; exerciseVideoUrl6 = StringConstants.exerciseVideo91;
            exerciseTitle7 = getResources().getString(R.string.z89); exerciseDesc7 = getResources().getString(R.string.Desc_z89); exerciseGifUrl7 = ExerciseImages.exerciseImage89; exerciseVideoUrl7 = StringConstants.exerciseVideo89;
            exerciseTitle8 = getResources().getString(R.string.z105); exerciseDesc8 = getResources().getString(R.string.Desc_z105); exerciseGifUrl8 = ExerciseImages.exerciseImage105; exerciseVideoUrl8 = StringConstants.exerciseVideo105;
            // Slots 9 to 13 repeat the exercises of slots 3 to 7 in the same order, and slot 15
            // repeats slot 8.
            exerciseTitle9 = getResources().getString(R.string.z22); exerciseDesc9 = getResources().getString(R.string.Desc_z22); exerciseGifUrl9 = ExerciseImages.exerciseImage22; exerciseVideoUrl9 = StringConstants.exerciseVideo22;
            exerciseTitle10 = getResources().getString(R.string.z34); exerciseDesc10 = getResources().getString(R.string.Desc_z34); exerciseGifUrl10 = ExerciseImages.exerciseImage34; exerciseVideoUrl10 = StringConstants.exerciseVideo34;
            exerciseTitle11 = getResources().getString(R.string.z88); exerciseDesc11 = getResources().getString(R.string.Desc_z88); exerciseGifUrl11 = ExerciseImages.exerciseImage88; exerciseVideoUrl11 = StringConstants.exerciseVideo88;
            exerciseTitle12 = getResources().getString(R.string.z91); exerciseDesc12 = getResources().getString(R.string.Desc_z91); exerciseGifUrl12 = ExerciseImages.exerciseImage91; exerciseVideoUrl12 = StringConstants.exerciseVideo91;
            exerciseTitle13 = getResources().getString(R.string.z89); exerciseDesc13 = getResources().getString(R.string.Desc_z89); exerciseGifUrl13 = ExerciseImages.exerciseImage89; exerciseVideoUrl13 = StringConstants.exerciseVideo89;
            exerciseTitle14 = getResources().getString(R.string.z55); exerciseDesc14 = getResources().getString(R.string.Desc_z55); exerciseGifUrl14 = ExerciseImages.exerciseImage55; exerciseVideoUrl14 = StringConstants.exerciseVideo55;
            exerciseTitle15 = getResources().getString(R.string.z105); exerciseDesc15 = getResources().getString(R.string.Desc_z105); exerciseGifUrl15 = ExerciseImages.exerciseImage105; exerciseVideoUrl15 = StringConstants.exerciseVideo105;

        } else if (equip2) {
            equipmentTitle = getResources().getString(R.string.bandas);

            // In this branch each description is filled from the same string resource as the
            // title, so rows and the detail screen show the name twice.
            exerciseTitle1 = getResources().getString(R.string.bandas_11); exerciseDesc1 = getResources().getString(R.string.bandas_11); exerciseGifUrl1 = ExerciseImages.resistanceBandImage11; exerciseVideoUrl1 = StringConstants.resistanceBandVideo11;
            exerciseTitle2 = getResources().getString(R.string.bandas_16); exerciseDesc2 = getResources().getString(R.string.bandas_16); exerciseGifUrl2 = ExerciseImages.resistanceBandImage16; exerciseVideoUrl2 = StringConstants.resistanceBandVideo16;
            exerciseTitle3 = getResources().getString(R.string.bandas_17); exerciseDesc3 = getResources().getString(R.string.bandas_17); exerciseGifUrl3 = ExerciseImages.resistanceBandImage17; exerciseVideoUrl3 = StringConstants.resistanceBandVideo17;
            exerciseTitle4 = getResources().getString(R.string.bandas_29); exerciseDesc4 = getResources().getString(R.string.bandas_29); exerciseGifUrl4 = ExerciseImages.resistanceBandImage29; exerciseVideoUrl4 = StringConstants.resistanceBandVideo29;
            exerciseTitle5 = getResources().getString(R.string.bandas_31); exerciseDesc5 = getResources().getString(R.string.bandas_31); exerciseGifUrl5 = ExerciseImages.resistanceBandImage31; exerciseVideoUrl5 = StringConstants.resistanceBandVideo31;
            // Slots 6 and 7 use general exercise 55 rather than band entries, and repeat each
            // other.
            exerciseTitle6 = getResources().getString(R.string.z55); exerciseDesc6 = getResources().getString(R.string.z55); exerciseGifUrl6 = ExerciseImages.exerciseImage55; exerciseVideoUrl6 = StringConstants.exerciseVideo55;
            exerciseTitle7 = getResources().getString(R.string.z55); exerciseDesc7 = getResources().getString(R.string.z55); exerciseGifUrl7 = ExerciseImages.exerciseImage55; exerciseVideoUrl7 = StringConstants.exerciseVideo55;
            exerciseTitle8 = getResources().getString(R.string.bandas_11); exerciseDesc8 = getResources().getString(R.string.bandas_11); exerciseGifUrl8 = ExerciseImages.resistanceBandImage11; exerciseVideoUrl8 = StringConstants.resistanceBandVideo11;
            exerciseTitle9 = getResources().getString(R.string.bandas_12); exerciseDesc9 = getResources().getString(R.string.bandas_12); exerciseGifUrl9 = ExerciseImages.resistanceBandImage12; exerciseVideoUrl9 = StringConstants.resistanceBandVideo12;
            exerciseTitle10 = getResources().getString(R.string.bandas_19); exerciseDesc10 = getResources().getString(R.string.bandas_19); exerciseGifUrl10 = ExerciseImages.resistanceBandImage19; exerciseVideoUrl10 = StringConstants.resistanceBandVideo19;
            exerciseTitle11 = getResources().getString(R.string.bandas_11); exerciseDesc11 = getResources().getString(R.string.bandas_11); exerciseGifUrl11 = ExerciseImages.resistanceBandImage11; exerciseVideoUrl11 = StringConstants.resistanceBandVideo11;
            exerciseTitle12 = getResources().getString(R.string.bandas_12); exerciseDesc12 = getResources().getString(R.string.bandas_12); exerciseGifUrl12 = ExerciseImages.resistanceBandImage12; exerciseVideoUrl12 = StringConstants.resistanceBandVideo12;
            exerciseTitle13 = getResources().getString(R.string.bandas_19); exerciseDesc13 = getResources().getString(R.string.bandas_19); exerciseGifUrl13 = ExerciseImages.resistanceBandImage19; exerciseVideoUrl13 = StringConstants.resistanceBandVideo19;
            exerciseTitle14 = getResources().getString(R.string.bandas_11); exerciseDesc14 = getResources().getString(R.string.bandas_11); exerciseGifUrl14 = ExerciseImages.resistanceBandImage11; exerciseVideoUrl14 = StringConstants.resistanceBandVideo11;
            exerciseTitle15 = getResources().getString(R.string.bandas_12); exerciseDesc15 = getResources().getString(R.string.bandas_12); exerciseGifUrl15 = ExerciseImages.resistanceBandImage12; exerciseVideoUrl15 = StringConstants.resistanceBandVideo12;
        }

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

        // Glide loads each image reference into its GifImageView asynchronously, tied to this
        // activity's lifecycle; a null reference leaves that view without an image.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGifUrl1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGifUrl2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGifUrl3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGifUrl4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGifUrl5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGifUrl6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGifUrl7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGifUrl8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGifUrl9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGifUrl15).into(gif15);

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

        // Each row layout becomes the tap target that opens the detail screen for its slot.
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

        // Setting both flags stops a running countdown on its next tick, and onPause then does not
        // schedule a restart. After coming back from the detail screen, the countdown stays
        // stopped until the continue button is pressed.
        layoutEjer01.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle1);
            intent.putExtra("desc", exerciseDesc1);
            intent.putExtra("gif", exerciseGifUrl1);
            intent.putExtra("video", exerciseVideoUrl1);
            startActivity(intent);
        });
        layoutEjer02.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle2);
            intent.putExtra("desc", exerciseDesc2);
            intent.putExtra("gif", exerciseGifUrl2);
            intent.putExtra("video", exerciseVideoUrl2);
            startActivity(intent);
        });
        layoutEjer03.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle3);
            intent.putExtra("desc", exerciseDesc3);
            intent.putExtra("gif", exerciseGifUrl3);
            intent.putExtra("video", exerciseVideoUrl3);
            startActivity(intent);
        });
        layoutEjer04.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle4);
            intent.putExtra("desc", exerciseDesc4);
            intent.putExtra("gif", exerciseGifUrl4);
            intent.putExtra("video", exerciseVideoUrl4);
            startActivity(intent);
        });
        layoutEjer05.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle5);
            intent.putExtra("desc", exerciseDesc5);
            intent.putExtra("gif", exerciseGifUrl5);
            intent.putExtra("video", exerciseVideoUrl5);
            startActivity(intent);
        });
        layoutEjer06.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle6);
            intent.putExtra("desc", exerciseDesc6);
            intent.putExtra("gif", exerciseGifUrl6);
            intent.putExtra("video", exerciseVideoUrl6);
            startActivity(intent);
        });
        layoutEjer07.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle7);
            intent.putExtra("desc", exerciseDesc7);
            intent.putExtra("gif", exerciseGifUrl7);
            intent.putExtra("video", exerciseVideoUrl7);
            startActivity(intent);
        });
        layoutEjer08.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle8);
            intent.putExtra("desc", exerciseDesc8);
            intent.putExtra("gif", exerciseGifUrl8);
            intent.putExtra("video", exerciseVideoUrl8);
            startActivity(intent);
        });
        layoutEjer09.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle9);
            intent.putExtra("desc", exerciseDesc9);
            intent.putExtra("gif", exerciseGifUrl9);
            intent.putExtra("video", exerciseVideoUrl9);
            startActivity(intent);
        });
        layoutEjer10.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle10);
            intent.putExtra("desc", exerciseDesc10);
            intent.putExtra("gif", exerciseGifUrl10);
            intent.putExtra("video", exerciseVideoUrl10);
            startActivity(intent);
        });
        layoutEjer11.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle11);
            intent.putExtra("desc", exerciseDesc11);
            intent.putExtra("gif", exerciseGifUrl11);
            intent.putExtra("video", exerciseVideoUrl11);
            startActivity(intent);
        });
        layoutEjer12.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle12);
            intent.putExtra("desc", exerciseDesc12);
            intent.putExtra("gif", exerciseGifUrl12);
            intent.putExtra("video", exerciseVideoUrl12);
            startActivity(intent);
        });
        layoutEjer13.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
        Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
        intent.putExtra("titulo", exerciseTitle13);
        intent.putExtra("desc", exerciseDesc13);
        intent.putExtra("gif", exerciseGifUrl13);
        intent.putExtra("video", exerciseVideoUrl13);
        startActivity(intent);
    });
        layoutEjer14.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle14);
            intent.putExtra("desc", exerciseDesc14);
            intent.putExtra("gif", exerciseGifUrl14);
            intent.putExtra("video", exerciseVideoUrl14);
            startActivity(intent);
        });
        layoutEjer15.setOnClickListener(v -> {
            pausedByUser = true;
            navigatingAway = true;
            Intent intent = new Intent(Dia01ActTime.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle15);
            intent.putExtra("desc", exerciseDesc15);
            intent.putExtra("gif", exerciseGifUrl15);
            intent.putExtra("video", exerciseVideoUrl15);
            startActivity(intent);
        });

        // Rotating the bar 180 degrees mirrors the direction in which it fills as the countdown
        // value falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The start label stays until the first live tick clears it.
        timer2Text.setText(R.string.start);

        // One speaker serves the pause announcement, the start announcement and the exercise name
        // spoken in onFinish.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Closing goes through onBackPressed, so it takes the same route back to the plan screen
        // as the back key.
        buttonClose.setOnClickListener(view -> {
            onBackPressed();

        });

        ImageView buttonHome = findViewById(R.id.buttonMenu);
        // The menu dialog is built with this activity as its context; the countdown flags are left
        // untouched here.
        buttonHome.setOnClickListener(view -> {
            MenuDialog menuDialog = new MenuDialog(Dia01ActTime.this);
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        // Sets pausedByUser but not navigatingAway, so a running countdown stops on its next tick
        // and onPause does not schedule a restart.
        buttonEdit.setOnClickListener(view -> {
            pausedByUser = true;
            Context context = getApplication();
            Intent i = new Intent(context, UserSettingsActivity.class);
            startActivity(i);
        });

        // The default preferences hold the "voz" voice toggle and the "pito" alert toggle, both
        // read as true when absent.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Pauses the countdown, then shows the plan summary through the InfoDialog constructor.
        buttonInfo.setOnClickListener(view -> {
            pausedByUser = true;
            new InfoDialog(Dia01ActTime.this);
        });
        ImageView buttonContinuar = findViewById(R.id.continuar);
        // The same call serves as start and resume, because startCountdown always begins from
        // timeLeftMs.
        buttonContinuar.setOnClickListener(view -> {startCountdown();});

        ImageView buttonPausa = findViewById(R.id.pausa);
        // The pause button never cancels the timer directly; the flag makes the next tick, at most
        // about 100 ms later, cancel it. timeLeftMs keeps the value of the last live tick.
        buttonPausa.setOnClickListener(view -> {
            if (defaultPrefs.getBoolean("voz", true)) {
                String voiceText = getResources().getString(R.string.sn_pause);
                voiceSpeaker.speak(voiceText);
            }
            pausedByUser = true;
        });
        // onNewIntent is not overridden in this class, so this hands the launch intent to the
        // superclass handler.
        onNewIntent(getIntent());
    }

    /**
     * The banner is paused first. A countdown already stopped by a flag is left alone, because its
     * own tick has cancelled it or is about to.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(pausedByUser || navigatingAway)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts only a countdown that onPause cancelled, continuing from timeLeftMs. startCountdown
     * also speaks the start phrase again when voice is on.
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

    /**
     * Cancels any countdown so that no tick or finish callback runs after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
    /**
     * Starts a new countdown from whatever is left in timeLeftMs, so it serves as both "start" and
     * "resume". Both stop flags are cleared first; if they stayed set, the first tick would cancel
     * the new timer at once. Each call cancels the earlier TickCountdown and builds a fresh one.
     */
    private void startCountdown() {
        pausedByUser = false;
        navigatingAway = false;
        // Captures the remaining time now; with the initial 10_000 ms and a 100 ms interval, the
        // progress value starts near 100.
        long totalTimeMs = timeLeftMs;
        if (countDownTimer != null) countDownTimer.cancel();
        // Creates a fresh timer for each start, so the callbacks below always belong to the latest
        // countdown.
        countDownTimer = new TickCountdown(totalTimeMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick first checks the flags; if either is set, the timer cancels itself
                // instead of updating the screen or timeLeftMs.
                if (!pausedByUser && !navigatingAway) {
                    // Integer division floors the value, so 7350 ms shows "7" and the final second
                    // shows "0". The same tick sets progress to 7350 / 100 = 73.
                    long secondsLeft = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(secondsLeft));
                    timer2Text.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every live tick so that pausing and then continuing resumes from
                    // this point.
                    timeLeftMs = millisUntilFinished;
                } else this.cancel();
            }

            @Override
            public void onFinish() {
                // A countdown that ends while a flag is set does nothing, so a paused screen never
                // moves on by itself.
                if (pausedByUser || navigatingAway) return;
                // The alert sound and the voice each follow their own toggle and default to on.
                if (defaultPrefs.getBoolean("pito", true)) AlertSound.playAlert(getApplicationContext());
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name, the one the next screen starts with.
                    String voiceText = exerciseTitle1;
                    voiceSpeaker.speak(voiceText);
                }
                progressBar.setProgress(0);
                // Opens the exercise screen with no extras, removes the transition animation, then
                // finishes this activity and those below it in the same task affinity, so back
                // does not return here.
                Intent intent = new Intent(Dia01ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

        };
        // The timer starts before the start phrase is spoken, so speech does not delay the first
        // tick.
        countDownTimer.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            String voiceText = getResources().getString(R.string.start2);
            voiceSpeaker.speak(voiceText);
        }
    }

/**
 * Subscription check used in onCreate; a missing key counts as not subscribed.
 */
public boolean isFlagSet(String key) {
    return getAppPrefs().getBoolean(key, false);
}
    /**
     * Finishes this screen without calling the superclass, then opens the plan screen that matches
     * the stored level: level1 goes to Plan3Act, level2 to Plan6Act and level3 to Plan9Act. If no
     * level flag is true, the activity just finishes.
     */
    @Override
    public void onBackPressed() {

        // Finaliza la actividad actual
        finish();

        // Define el objeto SharedPreferences y recupera los valores de las preferencias
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // The level flags are read again from the preferences here rather than taken from the
        // values read in onCreate.
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};

        // Crea un objeto Intent para iniciar la actividad correspondiente según los valores de las preferencias
        Intent intent = null;
        if (level1[0]) {
            intent = new Intent(this, Plan3Act.class);
        } else if (level2[0]) {
            intent = new Intent(this, Plan6Act.class);
        } else if (level3[0]) {
            intent = new Intent(this, Plan9Act.class);
        }

        // Si se creó un objeto Intent, inicia la actividad correspondiente
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Inner class used only for its constructor, which builds and shows the dialog. It reads the
     * static day, plan and timing fields that onCreate has already filled.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar is removed before setContentView, as Dialog requires for window
            // features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show at the
            // edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info_planes_rutina);
            // Full width and content height, and together with bottom gravity the dialog sits
            // along the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The window animation style controls how the dialog enters and leaves.
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textPlanes)).setText(planesRes);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest)).setText(restSeconds);

            // OK only dismisses the dialog. The countdown stays stopped, because pausedByUser
            // remains true until continue calls startCountdown.
            Button buttonOk = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            buttonOk.setOnClickListener(v -> {
                dialog.dismiss();
            });


            dialog.show();
        }
    }

}
