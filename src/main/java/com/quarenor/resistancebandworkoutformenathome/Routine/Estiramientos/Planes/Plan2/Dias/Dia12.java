/*
 * Shows day 12 of a stretching plan and runs a short start countdown before the exercise player
 * opens. onCreate fills the public static day fields with fixed values and localized strings,
 * binds fifteen exercise rows to them and passes the same data, as four parallel arrays, to
 * StretchRoutine. The countdown state lives in suspended, leaving, remainingMillis and
 * restartOnResume. The pause, row, back and edit actions only set flags; the running timer reads
 * them on its next tick and cancels itself. onPause and onResume stop and restart a countdown that
 * is still live, and a banner ad is shown unless a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day. Its timer, ad and dialog state belong to the instance, while the
 * exercise data sits in static fields that every onCreate overwrites.
 */
public class Dia12 extends AppCompatActivity {

    /**
     * Reads a boolean flag from the private preference file returned by getAppPrefs; a key that
     * was never written gives false.
     */
    public boolean isPreferenceSet(String preferenceKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(preferenceKey, false);
    }

    /**
     * Same lookup as isPreferenceSet against the same file. onCreate checks it with the monthly,
     * yearly and lifetime keys to decide whether the ad container is shown.
     */
    public boolean isSubscribed(String sub) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(sub, false);
    }

    /**
     * Setting leaving first means a running countdown cancels on its next tick, onFinish returns
     * early, and onPause does not flag a restart. The plan screen is then opened in place of this
     * one.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(Dia12.this, Plan2Est.class));
    }

    /**
     * Default shared preferences, a different store from getAppPrefs. The "voz" (speech) and
     * "pito" (beep) flags are read here, and both default to true when unset.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Created and initialised in onCreate, before any button that speaks can be pressed.
     */
    private TextToSpeaker tts = null;
    /**
     * True after pause, a row tap, edit or info. The next tick cancels the timer, and onFinish
     * ignores a late finish. Only startCountdown resets it to false.
     */
    private boolean suspended = false;
    /**
     * True while leaving this screen (back, close or a row tap). It has the same stopping effect
     * as suspended and is cleared only by startCountdown.
     */
    private boolean leaving = false;
    /**
     * Time still left on the start countdown. It begins at 10,000 ms and is updated on each active
     * tick, so a paused or interrupted countdown resumes from the last shown value instead of from
     * 10 s.
     */
    private long remainingMillis = 10000L;
    /**
     * Only one timer should run at a time: startCountdown cancels the previous instance before
     * replacing it.
     */
    private TickCountdown countDownTimer;
    /**
     * Set by onPause when it stops a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Public and static, so other screens can read them after this activity is gone. The numbered
     * titles, descriptions, gifs and videos form fifteen slots, and the same index always belongs
     * to the same exercise.
     */
    public static String
            dayNumber,
            exerciseSeconds,
            restSeconds,
            exerciseTitle01,
            exerciseTitle02,
            exerciseTitle03,
            exerciseTitle04,
            exerciseTitle05,
            exerciseTitle06,
            exerciseTitle07,
            exerciseTitle08,
            exerciseTitle09,
            exerciseTitle10,
            exerciseTitle11,
            exerciseTitle12,
            exerciseTitle13,
            exerciseTitle14,
            exerciseTitle15,
            exerciseVideo01,
            exerciseVideo02,
            exerciseVideo03,
            exerciseVideo04,
            exerciseVideo05,
            exerciseVideo06,
            exerciseVideo07,
            exerciseVideo08,
            exerciseVideo09,
            exerciseVideo10,
            exerciseVideo11,
            exerciseVideo12,
            exerciseVideo13,
            exerciseVideo14,
            exerciseVideo15,
            exerciseDesc01,
            exerciseDesc02,
            exerciseDesc03,
            exerciseDesc04,
            exerciseDesc05,
            exerciseDesc06,
            exerciseDesc07,
            exerciseDesc08,
            exerciseDesc09,
            exerciseDesc10,
            exerciseDesc11,
            exerciseDesc12,
            exerciseDesc13,
            exerciseDesc14,
            exerciseDesc15,
            exerciseGif01,
            exerciseGif02,
            exerciseGif03,
            exerciseGif04,
            exerciseGif05,
            exerciseGif06,
            exerciseGif07,
            exerciseGif08,
            exerciseGif09,
            exerciseGif10,
            exerciseGif11,
            exerciseGif12,
            exerciseGif13,
            exerciseGif14,
            exerciseGif15;

    /**
     * Resource ids for the day heading, plan name, routine title, description, coach text and
     * header image. They are also read by InfoDialog.
     */
    public static int
            dayTitleRes,
            titleRes,
            descRes,
            coachRes,
            planRes,
            imageRes;

    /**
     * Created afresh in each loadAd call and held so the lifecycle methods can pause, resume and
     * destroy it.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out an anchored adaptive banner size from the container width converted to
     * density-independent pixels, for the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Container not laid out yet: fall back to the screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncating division. For example, a 1080 px wide container at density 2.75 gives 392 dp
        // as the banner width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every call opens the same fixed-name file in private mode, so this activity's two flag
     * readers share one store.
     */
    private SharedPreferences getAppPrefs(){
        return getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh banner, puts it in the container, sizes it and requests an ad. The size is
     * computed after the view is attached, so it depends on the container width at that moment.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier banner so that a second call cannot stack two ad views in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sets everything up in order: ads, static day data, list rows, the countdown controls, and
     * finally the buttons that drive the timer flags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, so the layout and the banner width are only ever computed for one
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the ad request later in onCreate does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device before any ad request is made here.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers and buyers see no ads
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPreferenceSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Queued on the container so loadAd runs after the current layout pass, when getWidth can
        // return the real width instead of 0.
        adContainer.post(new Runnable() {
            public void run() {
                loadAd();
            }
        });

        // Shown as plain text in the header and in InfoDialog.
        dayNumber = "12";

        // Every day of this plan shares the same image and texts; only dayTitleRes is specific to
        // day 12.
        dayTitleRes = R.string.dia12;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Stored as strings because they go straight into TextViews, the info dialog and
        // StretchRoutine. Here 30 s of work and 15 s of rest.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slots 01 and 02 take entries 65 and 66. From slot 03 onward the slot number is one
        // higher than the resource suffix (slot 03 takes _02).
        exerciseTitle01 = getResources().getString(R.string.est_65);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_65);
        exerciseGif01 = ExerciseImages.stabilityImage65;
        exerciseVideo01 = StringConstants.stretchVideo65;

        exerciseTitle02 = getResources().getString(R.string.est_66);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_66);
        exerciseGif02 = ExerciseImages.stabilityImage66;
        exerciseVideo02 = StringConstants.stretchVideo66;

        exerciseTitle03 = getResources().getString(R.string.est_02);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_02);
        exerciseGif03 = ExerciseImages.stabilityImage02;
        exerciseVideo03 = StringConstants.stretchVideo02;

        exerciseTitle04 = getResources().getString(R.string.est_03);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_03);
        exerciseGif04 = ExerciseImages.stabilityImage03;
        exerciseVideo04 = StringConstants.stretchVideo03;

        exerciseTitle05 = getResources().getString(R.string.est_04);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_04);
        exerciseGif05 = ExerciseImages.stabilityImage04;
        exerciseVideo05 = StringConstants.stretchVideo04;

        exerciseTitle06 = getResources().getString(R.string.est_05);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_05);
        exerciseGif06 = ExerciseImages.stabilityImage05;
        exerciseVideo06 = StringConstants.stretchVideo05;

        exerciseTitle07 = getResources().getString(R.string.est_06);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_06);
        exerciseGif07 = ExerciseImages.stabilityImage06;
        exerciseVideo07 = StringConstants.stretchVideo06;

        exerciseTitle08 = getResources().getString(R.string.est_07);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_07);
        exerciseGif08 = ExerciseImages.stabilityImage07;
        exerciseVideo08 = StringConstants.stretchVideo07;

        exerciseTitle09 = getResources().getString(R.string.est_08);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_08);
        exerciseGif09 = ExerciseImages.stabilityImage08;
        exerciseVideo09 = StringConstants.stretchVideo08;

        exerciseTitle10 = getResources().getString(R.string.est_09);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_09);
        exerciseGif10 = ExerciseImages.stabilityImage09;
        exerciseVideo10 = StringConstants.stretchVideo09;

        exerciseTitle11 = getResources().getString(R.string.est_10);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_10);
        exerciseGif11 = ExerciseImages.stabilityImage10;
        exerciseVideo11 = StringConstants.stretchVideo10;

        exerciseTitle12 = getResources().getString(R.string.est_11);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_11);
        exerciseGif12 = ExerciseImages.stabilityImage11;
        exerciseVideo12 = StringConstants.stretchVideo11;

        exerciseTitle13 = getResources().getString(R.string.est_12);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_12);
        exerciseGif13 = ExerciseImages.stabilityImage12;
        exerciseVideo13 = StringConstants.stretchVideo12;

        // Slot 14 takes entry 14, so entry 13 is not part of this day; slots 14 and 15 again match
        // their suffix.
        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stretchVideo14;

        exerciseTitle15 = getResources().getString(R.string.est_15);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_15);
        exerciseGif15 = ExerciseImages.stabilityImage15;
        exerciseVideo15 = StringConstants.stretchVideo15;

        // Fills each visible row title from the matching slot, from 01 to 15.
        TextView ejercicio01 = findViewById(R.id.text01);
        ejercicio01.setText(exerciseTitle01);
        TextView ejercicio02 = findViewById(R.id.text02);
        ejercicio02.setText(exerciseTitle02);
        TextView ejercicio03 = findViewById(R.id.text03);
        ejercicio03.setText(exerciseTitle03);
        TextView ejercicio04 = findViewById(R.id.text04);
        ejercicio04.setText(exerciseTitle04);
        TextView ejercicio05 = findViewById(R.id.text05);
        ejercicio05.setText(exerciseTitle05);
        TextView ejercicio06 = findViewById(R.id.text06);
        ejercicio06.setText(exerciseTitle06);
        TextView ejercicio07 = findViewById(R.id.text07);
        ejercicio07.setText(exerciseTitle07);
        TextView ejercicio08 = findViewById(R.id.text08);
        ejercicio08.setText(exerciseTitle08);
        TextView ejercicio09 = findViewById(R.id.text09);
        ejercicio09.setText(exerciseTitle09);
        TextView ejercicio10 = findViewById(R.id.text10);
        ejercicio10.setText(exerciseTitle10);
        TextView ejercicio11 = findViewById(R.id.text11);
        ejercicio11.setText(exerciseTitle11);
        TextView ejercicio12 = findViewById(R.id.text12);
        ejercicio12.setText(exerciseTitle12);
        TextView ejercicio13 = findViewById(R.id.text13);
        ejercicio13.setText(exerciseTitle13);
        TextView ejercicio14 = findViewById(R.id.text14);
        ejercicio14.setText(exerciseTitle14);
        TextView ejercicio15 = findViewById(R.id.text15);
        ejercicio15.setText(exerciseTitle15);

        // Glide loads each slot's gif reference asynchronously into its row, with the request tied
        // to this activity.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif01)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif02)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif03)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif04)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif05)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif06)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif07)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif08)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif09)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        // Every row shows the same exercise duration, because this day uses a single value for all
        // fifteen slots.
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

        // Row containers used only as tap targets for the detail screen.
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

        // Each row tap sets both flags, so a running countdown cancels on its next tick. It then
        // opens the detail screen for that slot's title, description, gif and video.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Tags the routine just passed with plan key "EstPlan2" and day 12.
        StretchRoutine.planDay("EstPlan2", 12);
        // Row taps follow the same pattern for slots 01 to 15, and each passes the four extras
        // "titulo", "desc", "gif" and "video" to the detail screen.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Drives the countdown display. onTick sets progress to the remaining tenths of a second.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar empties in the opposite direction as the countdown runs
        // down.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first active tick clears it.
        timerLabel.setText(R.string.start);

        // Must be ready before the pause, continue and finish paths call speak.
        tts = new TextToSpeaker();
        tts.init(this);

        // Shares the back path, so closing also sets leaving and returns to the plan screen.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Does not touch the timer flags, so a running countdown keeps going while the menu is
        // open.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia12.this);
            }
        });

        // Sets only suspended: the countdown stops on its next tick, and onPause will not flag a
        // restart, so the user has to press continue after returning.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before the pause button or any countdown can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Suspends the countdown and shows the day summary dialog, which builds and shows itself
        // in its constructor.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                InfoDialog dialogInfo = new InfoDialog(Dia12.this);
            }
        });

        // Starts or resumes the countdown from remainingMillis, so after a pause it goes on from
        // the last value shown.
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Speaks the pause prompt when voice is enabled, then sets suspended. The timer cancels
        // itself on its next tick, within about 100 ms.
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)){
                    String speakText = getResources().getString(R.string.sn_pause);
                    tts.speak(speakText);
                }
                suspended = true;
            }
        });

        // Passes the launch intent through the new-intent hook at the end of setup.
        onNewIntent(getIntent());
    }

    // Counts down from the remaining time, then opens the first exercise
    private void startCountdown() {
        // Clearing both flags is required: otherwise the first tick of the new timer would see a
        // stale true flag and cancel at once.
        suspended = false;
        leaving = false;
        // Prevents two timers from updating the same views when continue is pressed twice or
        // onResume restarts the countdown.
        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 100 ms from the saved remaining time, which is fine enough for the
        // tenth-of-a-second progress value.
        countDownTimer = new TickCountdown(remainingMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so all the stop paths only need to set a
                // flag and not hold a reference to the timer.
                if (!suspended && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // For example, 7,350 ms left shows "7" and sets progress to 73; a fresh start
                    // at 10,000 ms gives progress 100.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Saved only on active ticks, so the stored value is always the last one the
                    // user saw.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancels this timer from inside its own tick. remainingMillis keeps its last
                    // value for the next startCountdown.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a finish that arrives after pause or leaving, so the player is
                // not opened by mistake.
                if (suspended || leaving) return;
                // The beep and the first exercise title announcement each depend on their own
                // preference, and both are on when unset.
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    String speakText = exerciseTitle01;
                    tts.speak(speakText);
                }
                progressBar.setProgress(0);
                // Opens the player with no transition animation, then finishAffinity closes this
                // activity together with the ones below it in the task that share its affinity.
                // Back from the player therefore does not return here.
                startActivity(new Intent(Dia12.this, ActFrags.class));
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        // The start announcement is spoken right after the timer starts, on every start and
        // resume.
        if(prefs.getBoolean("voz", true)) {
            String speakText = getResources().getString(R.string.start2);
            tts.speak(speakText);
        }
    }

    /**
     * Summary dialog for the day. The constructor builds and shows it, so creating an instance is
     * all a caller needs to do.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show at the
            // edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, with the height of the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Animation and bottom gravity are set on the window after the full-width layout, so
            // the sheet slides in from the bottom of the screen.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView dia = dialog.findViewById(R.id.textDia);
            // Mixes raw strings (day, times) with resource ids (plan, routine, description, coach)
            // taken from the static fields set in onCreate.
            dia.setText(dayNumber);

            TextView plan = dialog.findViewById(R.id.textPlanes);
            plan.setText(planRes);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView tiempoEjer = dialog.findViewById(R.id.textTimeEx);
            tiempoEjer.setText(exerciseSeconds);
            TextView tiempoDescanso = dialog.findViewById(R.id.textTimeRest);
            tiempoDescanso.setText(restSeconds);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            // Closing the dialog does not clear suspended, so the countdown stays stopped until
            // continue is pressed.
            Button buttonok = dialog.findViewById(R.id.buttonOk);
            buttonok.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Pauses the banner and, only if a countdown is live and no stop flag is set, cancels it and
     * marks it for restart. Countdowns that were already paused stay paused.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(suspended || leaving)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        // super is called last, after the timer and ad have been dealt with.
        super.onPause();
    }

    /**
     * Restarts a countdown stopped by onPause from the saved remaining time. The flag is cleared
     * first, so each pause gives at most one restart.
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
     * Releases the banner before the activity is torn down; adView stays null if loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
