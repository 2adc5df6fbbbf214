/*
 * Shows day 3 of a stretch plan. onCreate fills the static exercise fields with fifteen titles,
 * descriptions, GIF and video references and the 30 s work and 15 s rest times, shows them as a
 * tappable list, and hands the same arrays to StretchRoutine. A ten-second start countdown driven
 * by TickCountdown updates the timer text and progress bar. When it ends, it can beep and speak
 * the first exercise, then opens ActFrags and closes this activity. The paused and leaving flags,
 * shared by buttons, row taps and lifecycle callbacks, decide whether that countdown keeps
 * running.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Suppresses every compiler warning for the class, so deprecated calls used below, such as
 * getDefaultDisplay, PreferenceManager and onBackPressed, raise no notice here.
 */
@SuppressWarnings({"all", "ALL"})
public class Dia03 extends AppCompatActivity{

    // Titles for the fifteen exercises, numbered in list order; being static they outlive any
    // instance and hold the values written by the most recent onCreate, and exercise1Title is also
    // the text onFinish speaks.
    public static String exercise1Title     , exercise2Title    , exercise3Title,
            exercise4Title     , exercise5Title    , exercise6Title,
            exercise7Title     , exercise8Title    , exercise9Title,
            exercise10Title    , exercise11Title   , exercise12Title,
            exercise13Title    , exercise14Title   , exercise15Title;

    // Descriptions paired one-to-one with the titles by number; each row tap forwards its matching
    // description to the detail screen.
    public static String exercise1Desc      , exercise2Desc     , exercise3Desc,
            exercise4Desc      , exercise5Desc     , exercise6Desc,
            exercise7Desc      , exercise8Desc     , exercise9Desc,
            exercise10Desc     , exercise11Desc    , exercise12Desc,
            exercise13Desc     , exercise14Desc    , exercise15Desc;

    // GIF references taken from ExerciseImages, loaded by Glide into the list rows and also
    // forwarded to the detail screen and StretchRoutine.
    public static String exercise1Gif       , exercise2Gif      , exercise3Gif,
            exercise4Gif       , exercise5Gif      , exercise6Gif,
            exercise7Gif       , exercise8Gif      , exercise9Gif,
            exercise10Gif      , exercise11Gif     , exercise12Gif,
            exercise13Gif      , exercise14Gif     , exercise15Gif;

    // Video references from StringConstants; this screen never displays them, it only forwards
    // them in the row intents and to StretchRoutine.
    public static String exercise1Video     , exercise2Video    , exercise3Video,
            exercise4Video     , exercise5Video    , exercise6Video,
            exercise7Video     , exercise8Video    , exercise9Video,
            exercise10Video    , exercise11Video   , exercise12Video,
            exercise13Video    , exercise14Video   , exercise15Video;

    // Kept as text because they go straight into TextViews; StretchRoutine receives them through
    // String.valueOf, which yields the same text for a String.
    public static String exerciseSeconds, restSeconds;
    // Day label shown as plain text in both the header and the info dialog.
    public static String dayNumber  ;
    // String resource ids for the header and the info dialog; set once in onCreate and read later
    // by InfoDialog, while titleRes and descRes also go to StretchRoutine.
    public static int dayTitleRes; public static int planTitleRes; public static int titleRes;
    // coachTipRes appears only in the info dialog and imageRes only in the header image; descRes
    // fills both the header and the dialog.
    public static int coachTipRes ; public static int descRes ; public static int imageRes;

    // Created and initialised near the end of onCreate; every speak call comes from a click or a
    // countdown callback, all of which run after onCreate has returned.
    @Nullable private TextToSpeaker speech = null;
    private TextView timerText;
    private TextView timerSubText;
    // Receives the remaining time in tenths of a second, so the starting 10000 ms maps to a
    // progress of 100.
    private ProgressBar progressBar;
    // Default shared preferences holding the "pito" beep and "voz" voice switches, both read with
    // a default of true; a separate store from the named file getPrefs opens for subscription
    // flags.
    private SharedPreferences prefs;

    // Created only by loadBannerAd, so it stays null until the posted runnable has run, which is
    // why each lifecycle callback checks it.
    private AdView adView;
    private FrameLayout adContainer;

    // Set by the pause, info and edit buttons and by row taps; the next tick then cancels the
    // countdown without recording the remaining time.
    private boolean paused = false;
    // Set by row taps and back navigation; the countdown callbacks treat it like paused, and
    // either flag stops onPause from scheduling a restart.
    private boolean leaving = false;
    // Time still to run, initially ten seconds; each tick overwrites it, so a later startCountdown
    // continues instead of starting again from ten seconds.
    private long remainingMillis = 10000L;
    // Only one countdown is kept live: startCountdown cancels the existing one before replacing
    // it.
    private TickCountdown countdown;
    // Set only by onPause when it cancels a countdown that was neither paused nor left, and
    // cleared by the next onResume.
    private boolean restartOnResume = false;

    // Banner width in dp is the container width in pixels divided by screen density. For example,
    // 1080 px at density 2.75 gives 392 dp.
    private AdSize computeAdSize() {
        // getMetrics supplies the display's pixel width and density, used for the fallback width
        // and the dp conversion below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container reports 0 before it has been measured or while it is GONE; the full screen
        // width then stands in so the banner still gets a usable size.
        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast drops the fraction instead of rounding, so 1440 px at density 3.5, which is
        // 411.4 dp, requests a 411 dp banner.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks a banner height for this width and the current orientation, which onCreate
        // locks to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @NonNull
    private SharedPreferences getPrefs() {
        // Named private preferences file holding the subscription flags; unrelated to prefs, which
        // holds the sound settings.
        return this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    @SuppressLint("VisibleForTests")
    private void loadBannerAd() {
        // Each call builds a new AdView; clearing the container's children first leaves only the
        // newest banner on screen.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size is computed after the view is added and from inside the posted runnable, when the
        // container may already have a measured width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A plain request; the test device list registered in onCreate applies to it because that
        // configuration is set before this runnable runs.
        AdRequest adrequest = new AdRequest.Builder().build();
        adView.loadAd(adrequest);
    }

    private void startCountdown() {
        // Both flags are cleared first, otherwise the new countdown's first tick would see a stale
        // paused or leaving and cancel itself at once.
        paused = false;
        leaving = false;
        // Cancelling the previous countdown stops two countdowns from writing remainingMillis and
        // the views at the same time.
        if (countdown != null) countdown.cancel();
        // Runs from the remaining time with a tick every 100 ms; after a pause whose last recorded
        // tick was 6300 ms it restarts from 6300, not 10000.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or leave takes effect only here, so the countdown can run up to one 100
                // ms tick past the tap, and remainingMillis keeps the value of the tick before.
                if (paused || leaving) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds: 7350 ms displays 7 and sets progress to
                // 73, and anything under one second displays 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start prompt that onCreate put in the subtitle once ticks begin.
                timerSubText.setText("");
                progressBar.setProgress((int) (millisUntilFinished / 100));
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A countdown that ends after a pause or leave does nothing, so ActFrags opens
                // only from a countdown that ran to its end uninterrupted.
                if (paused || leaving) return;
                // The beep plays unless the user has turned "pito" off.
                boolean soundPitoEnable = prefs.getBoolean("pito", true);
                if(soundPitoEnable) {
                    AlertSound.playAlert(getApplicationContext());
                }
                Boolean announcementSoundEnable = prefs.getBoolean("voz", true);
                if(announcementSoundEnable) {
                    // Speaks exercise1Title, the first entry of the list.
                    String texto  = exercise1Title;
                    speech.speak(texto);
                }
                // Resets the bar to empty before leaving, since the last tick may have left it
                // above zero.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia03.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with those below it in the task
                // that share its affinity, so backing out of ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // The start prompt is spoken after start() on every call, including when onResume restarts
        // the countdown.
        Boolean voice = prefs.getBoolean("voz", true);
        if(voice) {
            String saytext  = getResources().getString(R.string.start2);
            speech.speak(saytext);
        }
    }


    // Reads a boolean from the named subscription file, false when the key is absent; used here
    // only for the active-subscription key.
    public boolean isSettingEnabled(String settingKey) {
        return getPrefs().getBoolean(settingKey, false);
    }

    // Same lookup as isSettingEnabled; used for the monthly, yearly and lifetime keys.
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving stops a running countdown at its next tick and keeps onPause from
        // scheduling a restart.
        leaving = true;
        finish();
        // The plan screen is started explicitly as a new activity rather than reached by popping
        // the back stack.
        Intent intent = new Intent(Dia03.this, Plan4Est.class);
        startActivity(intent);
    }

    @SuppressLint("VisibleForTests")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is set, which also fixes the orientation used for
        // the banner size.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialisation result is ignored; the banner load does not wait for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device id for later ad requests; it is in place before loadAd because
        // the posted runnable runs only after onCreate returns.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the container; an absent key counts as false, so without
        // stored flags the banner is shown.
        boolean adsDisabled = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSettingEnabled(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(adsDisabled ? View.GONE : View.VISIBLE);

        // Posted so it runs after the first layout pass, when adContainer.getWidth can report a
        // measured width.
        adContainer.post(new Runnable() {
            @SuppressLint("VisibleForTests")
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Rutina
        dayNumber = "3";
        // These static ids are read later by InfoDialog and StretchRoutine, so they are set before
        // any button can be tapped.
        dayTitleRes = R.string.dia3;
        titleRes    = R.string.est_warm_02;
        coachTipRes = R.string.est_plans_04_desc;
        descRes     = R.string.Desc_estiramientoa;
        planTitleRes= R.string.est_plans_04;
        imageRes    = R.drawable.est_plans_04;
        // The header shows the plan image, routine title, description and day label from the
        // values just set.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView exerciseName = findViewById(R.id.titulo);
        exerciseName.setText(titleRes);
        TextView exerciseDesc = findViewById(R.id.desc);
        exerciseDesc.setText(descRes);
        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);

        // Time Rest
        exerciseSeconds = "30";
        // The rest time is not shown in the list, only in the info dialog and in what
        // StretchRoutine receives.
        restSeconds = "15";

        // 01
        exercise1Title = getResources().getString(R.string.est_50);
        // Each block takes title and description from matching string resources and the GIF and
        // video from the same numbered constants, so changing an exercise means changing all four
        // lines together.
        exercise1Desc = getResources().getString(R.string.Desc_est_50);
        exercise1Gif = ExerciseImages.stabilityImage50;
        exercise1Video = StringConstants.stabilityVideo50;

        // 02
        exercise2Title = getResources().getString(R.string.est_51);
        exercise2Desc = getResources().getString(R.string.Desc_est_51);
        exercise2Gif = ExerciseImages.stabilityImage51;
        exercise2Video = StringConstants.stabilityVideo51;

        // 03
        exercise3Title = getResources().getString(R.string.est_37);
        exercise3Desc = getResources().getString(R.string.Desc_est_37);
        exercise3Gif = ExerciseImages.stabilityImage37;
        exercise3Video = StringConstants.stabilityVideo37;

        // 04
        exercise4Title = getResources().getString(R.string.est_38);
        exercise4Desc = getResources().getString(R.string.Desc_est_38);
        exercise4Gif = ExerciseImages.stabilityImage38;
        exercise4Video = StringConstants.stabilityVideo38;

        // 05
        exercise5Title = getResources().getString(R.string.est_75);
        exercise5Desc = getResources().getString(R.string.Desc_est_75);
        exercise5Gif = ExerciseImages.stabilityImage75;
        exercise5Video = StringConstants.stabilityVideo75;

        // 06
        exercise6Title = getResources().getString(R.string.est_76);
        exercise6Desc = getResources().getString(R.string.Desc_est_76);
        exercise6Gif = ExerciseImages.stabilityImage76;
        exercise6Video = StringConstants.stabilityVideo76;

        // 07
        exercise7Title = getResources().getString(R.string.est_06);
        exercise7Desc = getResources().getString(R.string.Desc_est_06);
        exercise7Gif = ExerciseImages.stabilityImage06;
        exercise7Video = StringConstants.stabilityVideo06;

        // 08
        exercise8Title = getResources().getString(R.string.est_07);
        exercise8Desc = getResources().getString(R.string.Desc_est_07);
        exercise8Gif = ExerciseImages.stabilityImage07;
        exercise8Video = StringConstants.stabilityVideo07;

        // 09
        exercise9Title = getResources().getString(R.string.est_35);
        exercise9Desc = getResources().getString(R.string.Desc_est_35);
        exercise9Gif = ExerciseImages.stabilityImage35;
        exercise9Video = StringConstants.stabilityVideo35;

        // 10
        exercise10Title = getResources().getString(R.string.est_36);
        exercise10Desc = getResources().getString(R.string.Desc_est_36);
        exercise10Gif = ExerciseImages.stabilityImage36;
        exercise10Video = StringConstants.stabilityVideo36;

        // 11
        exercise11Title = getResources().getString(R.string.est_40);
        exercise11Desc = getResources().getString(R.string.Desc_est_40);
        exercise11Gif = ExerciseImages.stabilityImage40;
        exercise11Video = StringConstants.stabilityVideo40;

        // 12
        exercise12Title = getResources().getString(R.string.est_63);
        exercise12Desc = getResources().getString(R.string.Desc_est_63);
        exercise12Gif = ExerciseImages.stabilityImage63;
        exercise12Video = StringConstants.stabilityVideo63;

        // 13
        exercise13Title = getResources().getString(R.string.est_39);
        exercise13Desc = getResources().getString(R.string.Desc_est_39);
        exercise13Gif = ExerciseImages.stabilityImage39;
        exercise13Video = StringConstants.stabilityVideo39;

        // 14
        exercise14Title = getResources().getString(R.string.est_14);
        exercise14Desc = getResources().getString(R.string.Desc_est_14);
        exercise14Gif = ExerciseImages.stabilityImage14;
        exercise14Video = StringConstants.stabilityVideo14;

        // 15
        exercise15Title = getResources().getString(R.string.est_30);
        exercise15Desc = getResources().getString(R.string.Desc_est_30);
        exercise15Gif = ExerciseImages.stabilityImage30;
        exercise15Video = StringConstants.stabilityVideo30;

        TextView text01 = findViewById(R.id.text01);
        // Row texts follow the field numbering: text01 to text15 show titles 1 to 15.
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Ejercicios GIF
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each GIF reference into its row's GifImageView, with requests tied to this
        // activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gifImageView15);

        // Time Ejercicios
        TextView rep01 = findViewById(R.id.secs01);
        // Every row shows the same work time; the screen has no per-exercise duration.
        rep01.setText(exerciseSeconds);
        TextView rep02 = findViewById(R.id.secs02);
        rep02.setText(exerciseSeconds);
        TextView rep03 = findViewById(R.id.secs03);
        rep03.setText(exerciseSeconds);
        TextView rep04 = findViewById(R.id.secs04);
        rep04.setText(exerciseSeconds);
        TextView rep05 = findViewById(R.id.secs05);
        rep05.setText(exerciseSeconds);
        TextView rep06 = findViewById(R.id.secs06);
        rep06.setText(exerciseSeconds);
        TextView rep07 = findViewById(R.id.secs07);
        rep07.setText(exerciseSeconds);
        TextView rep08 = findViewById(R.id.secs08);
        rep08.setText(exerciseSeconds);
        TextView rep09 = findViewById(R.id.secs09);
        rep09.setText(exerciseSeconds);
        TextView rep10 = findViewById(R.id.secs10);
        rep10.setText(exerciseSeconds);
        TextView rep11 = findViewById(R.id.secs11);
        rep11.setText(exerciseSeconds);
        TextView rep12 = findViewById(R.id.secs12);
        rep12.setText(exerciseSeconds);
        TextView rep13 = findViewById(R.id.secs13);
        rep13.setText(exerciseSeconds);
        TextView rep14 = findViewById(R.id.secs14);
        rep14.setText(exerciseSeconds);
        TextView rep15 = findViewById(R.id.secs15);
        rep15.setText(exerciseSeconds);

        // Ejercicios
        LinearLayout txt01 = findViewById(R.id.layoutEjer01);
        // Whole-row layouts serve as tap targets that open the detail screen for their exercise.
        LinearLayout txt02 = findViewById(R.id.layoutEjer02);
        LinearLayout txt03 = findViewById(R.id.layoutEjer03);
        LinearLayout txt04 = findViewById(R.id.layoutEjer04);
        LinearLayout txt05 = findViewById(R.id.layoutEjer05);
        LinearLayout txt06 = findViewById(R.id.layoutEjer06);
        LinearLayout txt07 = findViewById(R.id.layoutEjer07);
        LinearLayout txt08 = findViewById(R.id.layoutEjer08);
        LinearLayout txt09 = findViewById(R.id.layoutEjer09);
        LinearLayout txt10 = findViewById(R.id.layoutEjer10);
        LinearLayout txt11 = findViewById(R.id.layoutEjer11);
        LinearLayout txt12 = findViewById(R.id.layoutEjer12);
        LinearLayout txt13 = findViewById(R.id.layoutEjer13);
        LinearLayout txt14 = findViewById(R.id.layoutEjer14);
        LinearLayout txt15 = findViewById(R.id.layoutEjer15);

        // Opening a detail sets both flags so a running countdown cancels on its next tick. On
        // return the countdown stays stopped until start is tapped again, and it resumes from
        // remainingMillis.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Registers this routine as day 3 of the plan keyed "EstPlan4".
        StretchRoutine.planDay("EstPlan4", 3);
        txt01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                // The intent carries the row's title, description, GIF and video under the keys
                // "titulo", "desc", "gif" and "video"; every row below repeats this pattern with
                // its own numbered fields.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif",  exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        txt02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif",  exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        txt03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif",  exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        txt04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif",  exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        txt05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif",  exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        txt06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif",  exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        txt07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif",  exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        txt08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif",  exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        txt09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif",  exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        txt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif",  exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        txt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif",  exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        txt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif",  exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        txt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif",  exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        txt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif",  exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // The last row follows the same pattern with exercise 15, so all fifteen rows stop the
        // countdown at its next tick rather than instantly.
        txt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Drawn rotated 180 degrees, so the filled part shrinks toward the opposite side from an
        // unrotated bar as the remaining time falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Start prompt shown until the first tick clears it.
        timerSubText.setText(R.string.start);

        // Speech is ready before any click can fire; start, pause and onFinish all call speak on
        // it.
        speech = new TextToSpeaker();
        speech.init(this);

        // Button Atras
        ImageView back = findViewById(R.id.buttonClose);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Takes the same path as the system back action, including setting leaving.
                onBackPressed();
            }
        });
        // Button Menu
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { new MenuDialog(Dia03.this); }
        });
        // Button Editar
        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only paused is set, so the countdown stops at its next tick and stays stopped on
                // return, since onPause sees paused and schedules no restart.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned before the start and pause listeners below are attached, and clicks run only
        // after onCreate, so their reads of prefs never see it unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Button Info
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pausing before the dialog stops the countdown at its next tick; dismissing the
                // dialog does not start it again.
                paused = true;
                // Show Information
                new InfoDialog(Dia03.this);
            }
        });

        // Button Start: runs the countdown from the remaining time
        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Also acts as resume; tapping while a countdown runs cancels it and restarts from
                // the last recorded tick, repeating the start prompt.
                startCountdown();
            }
        });

        // Button Pause: stops the countdown on its next tick
        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The pause prompt is spoken whether or not a countdown is running.
                Boolean voice = prefs.getBoolean("voz", true);
                if(voice) {
                    String saytext  = getResources().getString(R.string.sn_pause);
                    speech.speak(saytext);
                }
                paused = true;
            }
        });

        // Hands the launch intent to onNewIntent; this class does not override it, so only the
        // inherited handling runs.
        onNewIntent(getIntent());
    }

    // Constructing an instance builds and shows the dialog at once; the caller keeps no reference,
    // and the dialog lives on in its own window until dismissed.
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // A title-less, cancelable dialog on a transparent background, so the layout's own
            // shape shows; back or an outside tap also dismisses it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Window size is set after the content, making the dialog span the full width, wrap
            // its height, and sit at the bottom with the custom animation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView changeDia = dialog.findViewById(R.id.textDia);
            // Values come from the statics set in onCreate; int arguments are treated as string
            // resource ids, while dayNumber and the times are plain strings.
            changeDia.setText(dayNumber);
            TextView changePlanes = dialog.findViewById(R.id.textPlanes);
            changePlanes.setText(planTitleRes);
            TextView changeRutina = dialog.findViewById(R.id.textRutina);
            changeRutina.setText(titleRes);
            TextView changeText = dialog.findViewById(R.id.textDesc);
            changeText.setText(descRes);
            TextView changeTextEx = dialog.findViewById(R.id.textTimeEx);
            changeTextEx.setText(exerciseSeconds);
            TextView changeTextRest = dialog.findViewById(R.id.textTimeRest);
            changeTextRest.setText(restSeconds);
            TextView changeTextCoach = dialog.findViewById(R.id.textCoach);
            changeTextCoach.setText(coachTipRes);

            // call Button Ok
            Button callOk = dialog.findViewById(R.id.buttonOk);
            callOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing only closes the dialog; the countdown paused by the info button
                    // stays stopped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted load ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner while the activity is not in the foreground; onResume resumes it.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @SuppressLint("VisibleForTests")
    @Override
    public void onResume() {
        // super runs first so the activity is fully resumed before the countdown restarts.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from remainingMillis, which onPause preserved, and repeats the start prompt
            // when voice is on.
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner paused in onPause, if one was created.
            adView.resume();
        }
    }
}
