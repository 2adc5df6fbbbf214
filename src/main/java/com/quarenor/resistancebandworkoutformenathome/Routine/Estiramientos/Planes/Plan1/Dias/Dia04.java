/*
 * Shows day 4 of the first stretching plan as a list of fifteen exercise slots with a start
 * countdown, and opens the exercise player when that countdown ends. onCreate writes the public
 * static day and exercise fields, renders them into the layout, hands them to StretchRoutine as
 * four parallel arrays and wires the buttons. The countdown runs from timeLeftMs in 100 ms ticks.
 * The detailOpened and exiting flags stop it on its next tick and keep onFinish from navigating,
 * while onPause and onResume stop and restart it through restartOnResume. A banner ad is sized to
 * its container after layout, and InfoDialog reads the same static fields to summarise the day.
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

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

public class Dia04 extends AppCompatActivity {

    /**
     * Titles of the fifteen exercise slots, resolved from string resources in onCreate. They are
     * static state shared by the whole class, and each onCreate overwrites all fifteen before any
     * row, click handler or StretchRoutine call reads them.
     */
    public static String exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title,
            exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;
    /**
     * Descriptions for each slot, read from resources in onCreate and forwarded as the "desc"
     * extra and in the StretchRoutine description array.
     */
    public static String exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc,
            exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;
    /**
     * Image sources from ExerciseImages, one per slot. They are passed to Glide.load for the row
     * images and forwarded as the "gif" extra.
     */
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif,
            exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
    /**
     * Video values from StringConstants, one per slot. They are only forwarded, as the "video"
     * extra and in the StretchRoutine video array.
     */
    public static String exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video,
            exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;
    /**
     * Kept as strings because they go straight into TextView.setText. This day sets work to 30 and
     * rest to 15, and dayNumber to 4.
     */
    public static String exerciseSeconds, restSeconds, dayNumber;
    /**
     * Resource ids for the header views and InfoDialog. onCreate sets them before any view or
     * dialog reads them.
     */
    public static int imageResId, titleResId, descResId, coachResId, dayResId, planResId;

    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    private SharedPreferences prefs;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Created and initialised in onCreate. startTimer, onFinish and the pause button speak through
     * it, and all of these run only after onCreate has returned.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, settings, info and exercise-row clicks. While it is true, onTick cancels
     * the countdown, onFinish returns without navigating, and onPause does not schedule a restart.
     */
    private boolean detailOpened = false;
    /**
     * Set by onBackPressed and the exercise rows. It has the same effect on the countdown as
     * detailOpened; startTimer clears both.
     */
    private boolean exiting = false;
    /**
     * Milliseconds still to count, starting at 10000 for a 10 s lead-in. Each tick overwrites it,
     * so a later startTimer resumes from where the last countdown stopped instead of from 10 s.
     */
    private long timeLeftMs = 10000L;
    /**
     * The current countdown. startTimer cancels and replaces it, and onPause cancels it without
     * replacing it.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * consumes it.
     */
    private boolean restartOnResume = false;

    /**
     * Computes an anchored adaptive banner size for the current orientation, using the ad
     * container width converted to density-independent pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Before layout the container reports width 0, so the full display width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp. A 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
        // which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file that holds the subscription flags read in onCreate. It is separate
     * from the default preferences that hold the pito and voz switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held, so only one
     * banner is attached at a time.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and depends on the container's measured
        // width, which is why onCreate reaches this method through post.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the lead-in countdown from timeLeftMs. The continue button calls it, and
     * so does onResume after a lifecycle pause cancelled a running countdown.
     */
    private void startTimer() {
        // Both flags must be cleared first. A countdown started while either flag is set would
        // cancel itself on its first tick, and its onFinish would skip navigation.
        detailOpened = false;
        exiting = false;

        // Snapshot of the remaining time, because timeLeftMs keeps changing on each tick of the
        // new countdown.
        final long totalTimeMs = timeLeftMs;

        // Cancelling the old countdown prevents two countdowns from writing to the same views, and
        // prevents both of them from launching ActFrags.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, which matches the progress scale of one unit per tenth of a second.
        countdown = new TickCountdown(totalTimeMs, 100) {

            @Override
            public void onFinish() {
                // A pause, back press or row click that came after the last tick still blocks the
                // transition here.
                if (detailOpened || exiting) return;
                // The sound and voice switches come from default preferences and count as on when
                // they are unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Announces the first exercise of the day just before the player opens.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(Dia04.exercise1Title);
                }

                progressBar.setProgress(0);
                // finishAffinity below closes this activity and those beneath it in the task with
                // the same affinity, so going back from the player does not return to this list.
                Intent intent = new Intent(Dia04.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping from inside the tick is how pause, settings, info, back and the
                // exercise rows halt the countdown, since each of them only sets flags.
                if (detailOpened || exiting) {
                    cancel();
                } else {
                    // Integer division truncates, so 7450 ms left shows "7".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");

                    // Progress is in tenths of a second: 10000 ms gives 100 and 7450 ms gives 74.
                    // onCreate rotates the bar by 180 degrees, so it drains from the opposite
                    // side.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // The latest remaining time is stored so that continue or onResume can pick up
                    // from here. After cancel nothing updates it, so the last tick's value is what
                    // resumes.
                    Dia04.this.timeLeftMs = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The start cue is spoken on every start or resume, including the automatic restart from
        // onResume.
        if (prefs.getBoolean("voz", true)) {
            String speech = this.getResources().getString(R.string.start2);
            speaker.speak(speech);
        }
    }

    /**
     * Reads a flag from the subscription file, with false as the default for a missing key.
     * onCreate uses it for the active-subscription flag.
     */
    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup and default as readBooleanPref. onCreate uses it for the monthly, yearly and
     * lifetime flags.
     */
    public boolean readBooleanPrefCopy(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Back leaves the day and reopens the plan screen.
     */
    @Override
    public void onBackPressed() {
        // Set before finish so that any tick still queued cancels the countdown and onFinish
        // cannot launch the player after the user has left. It also keeps onPause from scheduling
        // a restart.
        exiting = true;
        finish();
        startActivity(new Intent(this, Plan1Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait; the layout and the adaptive banner size are computed for that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Configuración AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Nothing waits on the completion callback; the banner load is posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The request configuration is set before any ad request is built, so it applies to the
        // banner that the posted runnable loads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags being true counts as premium. If all four keys
        // are missing, they all read false and the banner shows.
        boolean hasPremium = readBooleanPrefCopy(SubsActivity.PREF_SUB_MONTHLY) ||
                readBooleanPrefCopy(SubsActivity.PREF_SUB_YEARLY) ||
                readBooleanPrefCopy(SubsActivity.PREF_SUB_LIFETIME) ||
                readBooleanPref(SubsActivity.PREF_SUB_ACTIVE);

        // With premium the container is GONE and takes no space; otherwise it stays visible.
        int visibility = hasPremium ? View.GONE : View.VISIBLE;
        adContainer.setVisibility(visibility);
        // Posted so it runs after the first layout pass, when the container can report a real
        // width to buildAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Day metadata goes into the static fields before the header views below and InfoDialog
        // read them.
        Dia04.dayNumber = "4";
        Dia04.dayResId = R.string.dia4;
        Dia04.titleResId = R.string.musculo_1;
        Dia04.coachResId = R.string.est_flexibility;
        Dia04.descResId = R.string.Desc_estiramientoa;
        Dia04.planResId = R.string.est_plans_01;
        Dia04.imageResId = R.drawable.est_plans_01;

        ImageView imagen = findViewById(R.id.image); imagen.setImageResource(Dia04.imageResId);
        TextView titulo = findViewById(R.id.titulo); titulo.setText(Dia04.titleResId);
        TextView desc = findViewById(R.id.desc); desc.setText(Dia04.descResId);
        TextView textDia = findViewById(R.id.textDia); textDia.setText(Dia04.dayNumber);

        // Every slot uses the same 30-second work time. The 15-second rest appears only in
        // InfoDialog and in the StretchRoutine call.
        Dia04.exerciseSeconds = "30";
        Dia04.restSeconds = "15";

        // Ejercicios
        Dia04.exercise1Title = getResources().getString(R.string.est_04);
        // Each slot gets four matching values drawn from the same stretch number: title and
        // description from resources, an image from ExerciseImages and a video value from
        // StringConstants.
        Dia04.exercise1Desc = getResources().getString(R.string.Desc_est_04);
        Dia04.exercise1Gif = ExerciseImages.stabilityImage04;
        Dia04.exercise1Video = StringConstants.est04;

        Dia04.exercise2Title = getResources().getString(R.string.est_05);
        Dia04.exercise2Desc = getResources().getString(R.string.Desc_est_05);
        Dia04.exercise2Gif = ExerciseImages.stabilityImage05;
        Dia04.exercise2Video = StringConstants.est05;

        Dia04.exercise3Title = getResources().getString(R.string.est_30);
        Dia04.exercise3Desc = getResources().getString(R.string.Desc_est_30);
        Dia04.exercise3Gif = ExerciseImages.stabilityImage30;
        Dia04.exercise3Video = StringConstants.est30;

        Dia04.exercise4Title = getResources().getString(R.string.est_39);
        Dia04.exercise4Desc = getResources().getString(R.string.Desc_est_39);
        Dia04.exercise4Gif = ExerciseImages.stabilityImage39;
        Dia04.exercise4Video = StringConstants.est39;

        Dia04.exercise5Title = getResources().getString(R.string.est_40);
        Dia04.exercise5Desc = getResources().getString(R.string.Desc_est_40);
        Dia04.exercise5Gif = ExerciseImages.stabilityImage40;
        Dia04.exercise5Video = StringConstants.est40;

        Dia04.exercise6Title = getResources().getString(R.string.est_50);
        Dia04.exercise6Desc = getResources().getString(R.string.Desc_est_50);
        Dia04.exercise6Gif = ExerciseImages.stabilityImage50;
        Dia04.exercise6Video = StringConstants.est50;

        Dia04.exercise7Title = getResources().getString(R.string.est_51);
        Dia04.exercise7Desc = getResources().getString(R.string.Desc_est_51);
        Dia04.exercise7Gif = ExerciseImages.stabilityImage51;
        Dia04.exercise7Video = StringConstants.est51;

        // Slots 8 to 14 repeat slots 1 to 7 in the same order, and slot 15 repeats slot 1. The day
        // therefore runs seven distinct stretches, and the first one appears three times.
        Dia04.exercise8Title = getResources().getString(R.string.est_04);
        Dia04.exercise8Desc = getResources().getString(R.string.Desc_est_04);
        Dia04.exercise8Gif = ExerciseImages.stabilityImage04;
        Dia04.exercise8Video = StringConstants.est04;

        Dia04.exercise9Title = getResources().getString(R.string.est_05);
        Dia04.exercise9Desc = getResources().getString(R.string.Desc_est_05);
        Dia04.exercise9Gif = ExerciseImages.stabilityImage05;
        Dia04.exercise9Video = StringConstants.est05;

        Dia04.exercise10Title = getResources().getString(R.string.est_30);
        Dia04.exercise10Desc = getResources().getString(R.string.Desc_est_30);
        Dia04.exercise10Gif = ExerciseImages.stabilityImage30;
        Dia04.exercise10Video = StringConstants.est30;

        Dia04.exercise11Title = getResources().getString(R.string.est_39);
        Dia04.exercise11Desc = getResources().getString(R.string.Desc_est_39);
        Dia04.exercise11Gif = ExerciseImages.stabilityImage39;
        Dia04.exercise11Video = StringConstants.est39;

        Dia04.exercise12Title = getResources().getString(R.string.est_40);
        Dia04.exercise12Desc = getResources().getString(R.string.Desc_est_40);
        Dia04.exercise12Gif = ExerciseImages.stabilityImage40;
        Dia04.exercise12Video = StringConstants.est40;

        Dia04.exercise13Title = getResources().getString(R.string.est_50);
        Dia04.exercise13Desc = getResources().getString(R.string.Desc_est_50);
        Dia04.exercise13Gif = ExerciseImages.stabilityImage50;
        Dia04.exercise13Video = StringConstants.est50;

        Dia04.exercise14Title = getResources().getString(R.string.est_51);
        Dia04.exercise14Desc = getResources().getString(R.string.Desc_est_51);
        Dia04.exercise14Gif = ExerciseImages.stabilityImage51;
        Dia04.exercise14Video = StringConstants.est51;

        Dia04.exercise15Title = getResources().getString(R.string.est_04);
        Dia04.exercise15Desc = getResources().getString(R.string.Desc_est_04);
        Dia04.exercise15Gif = ExerciseImages.stabilityImage04;
        Dia04.exercise15Video = StringConstants.est04;

        // Referencias visuales
        TextView textEjerTiempo = findViewById(R.id.text01); textEjerTiempo.setText(Dia04.exercise1Title);
        // Row views text01 to text15 map one-to-one onto slots 1 to 15.
        TextView textEjerTiempo2 = findViewById(R.id.text02); textEjerTiempo2.setText(Dia04.exercise2Title);
        TextView textEjerTiempo3 = findViewById(R.id.text03); textEjerTiempo3.setText(Dia04.exercise3Title);
        TextView textEjerTiempo4 = findViewById(R.id.text04); textEjerTiempo4.setText(Dia04.exercise4Title);
        TextView textEjerTiempo5 = findViewById(R.id.text05); textEjerTiempo5.setText(Dia04.exercise5Title);
        TextView textEjerTiempo6 = findViewById(R.id.text06); textEjerTiempo6.setText(Dia04.exercise6Title);
        TextView textEjerTiempo7 = findViewById(R.id.text07); textEjerTiempo7.setText(Dia04.exercise7Title);
        TextView textEjerTiempo8 = findViewById(R.id.text08); textEjerTiempo8.setText(Dia04.exercise8Title);
        TextView textEjerTiempo9 = findViewById(R.id.text09); textEjerTiempo9.setText(Dia04.exercise9Title);
        TextView textEjerTiempo10 = findViewById(R.id.text10); textEjerTiempo10.setText(Dia04.exercise10Title);
        TextView textEjerTiempo11 = findViewById(R.id.text11); textEjerTiempo11.setText(Dia04.exercise11Title);
        TextView textEjerTiempo12 = findViewById(R.id.text12); textEjerTiempo12.setText(Dia04.exercise12Title);
        TextView textEjerTiempo13 = findViewById(R.id.text13); textEjerTiempo13.setText(Dia04.exercise13Title);
        TextView textEjerTiempo14 = findViewById(R.id.text14); textEjerTiempo14.setText(Dia04.exercise14Title);
        TextView textEjerTiempo15 = findViewById(R.id.text15); textEjerTiempo15.setText(Dia04.exercise15Title);

        // GIFS
        GifImageView gif1 = findViewById(R.id.gif01); Glide.with(this).load(Dia04.exercise1Gif).into(gif1);
        // Glide loads each slot's image source into its row. with(this) ties each load to this
        // activity's lifecycle.
        GifImageView gif2 = findViewById(R.id.gif02); Glide.with(this).load(Dia04.exercise2Gif).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03); Glide.with(this).load(Dia04.exercise3Gif).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04); Glide.with(this).load(Dia04.exercise4Gif).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05); Glide.with(this).load(Dia04.exercise5Gif).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06); Glide.with(this).load(Dia04.exercise6Gif).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07); Glide.with(this).load(Dia04.exercise7Gif).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08); Glide.with(this).load(Dia04.exercise8Gif).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09); Glide.with(this).load(Dia04.exercise9Gif).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10); Glide.with(this).load(Dia04.exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11); Glide.with(this).load(Dia04.exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12); Glide.with(this).load(Dia04.exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13); Glide.with(this).load(Dia04.exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14); Glide.with(this).load(Dia04.exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15); Glide.with(this).load(Dia04.exercise15Gif).into(gif15);

        // TIEMPOS
        TextView text01 = findViewById(R.id.secs01); text01.setText(Dia04.exerciseSeconds);
        // All fifteen duration labels show the shared exerciseSeconds value.
        TextView text02 = findViewById(R.id.secs02); text02.setText(Dia04.exerciseSeconds);
        TextView text03 = findViewById(R.id.secs03); text03.setText(Dia04.exerciseSeconds);
        TextView text04 = findViewById(R.id.secs04); text04.setText(Dia04.exerciseSeconds);
        TextView text05 = findViewById(R.id.secs05); text05.setText(Dia04.exerciseSeconds);
        TextView text06 = findViewById(R.id.secs06); text06.setText(Dia04.exerciseSeconds);
        TextView text07 = findViewById(R.id.secs07); text07.setText(Dia04.exerciseSeconds);
        TextView text08 = findViewById(R.id.secs08); text08.setText(Dia04.exerciseSeconds);
        TextView text09 = findViewById(R.id.secs09); text09.setText(Dia04.exerciseSeconds);
        TextView text010 = findViewById(R.id.secs10); text010.setText(Dia04.exerciseSeconds);
        TextView text011 = findViewById(R.id.secs11); text011.setText(Dia04.exerciseSeconds);
        TextView text012 = findViewById(R.id.secs12); text012.setText(Dia04.exerciseSeconds);
        TextView text013 = findViewById(R.id.secs13); text013.setText(Dia04.exerciseSeconds);
        TextView text014 = findViewById(R.id.secs14); text014.setText(Dia04.exerciseSeconds);
        TextView text015 = findViewById(R.id.secs15); text015.setText(Dia04.exerciseSeconds);

        // BOTONES
        LinearLayout ejercicio1 = findViewById(R.id.layoutEjer01);
        // The row layouts act as the buttons that open each slot's detail screen.
        LinearLayout ejercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);

        // Setting both flags stops the countdown on its next tick. After returning, the user has
        // to press continue; startTimer clears the flags and resumes from timeLeftMs.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(Dia04.titleResId, Dia04.descResId, String.valueOf(Dia04.exerciseSeconds), String.valueOf(Dia04.restSeconds),
                new String[]{Dia04.exercise1Title, Dia04.exercise2Title, Dia04.exercise3Title, Dia04.exercise4Title, Dia04.exercise5Title, Dia04.exercise6Title, Dia04.exercise7Title, Dia04.exercise8Title, Dia04.exercise9Title, Dia04.exercise10Title, Dia04.exercise11Title, Dia04.exercise12Title, Dia04.exercise13Title, Dia04.exercise14Title, Dia04.exercise15Title},
                new String[]{Dia04.exercise1Desc, Dia04.exercise2Desc, Dia04.exercise3Desc, Dia04.exercise4Desc, Dia04.exercise5Desc, Dia04.exercise6Desc, Dia04.exercise7Desc, Dia04.exercise8Desc, Dia04.exercise9Desc, Dia04.exercise10Desc, Dia04.exercise11Desc, Dia04.exercise12Desc, Dia04.exercise13Desc, Dia04.exercise14Desc, Dia04.exercise15Desc},
                new String[]{Dia04.exercise1Gif, Dia04.exercise2Gif, Dia04.exercise3Gif, Dia04.exercise4Gif, Dia04.exercise5Gif, Dia04.exercise6Gif, Dia04.exercise7Gif, Dia04.exercise8Gif, Dia04.exercise9Gif, Dia04.exercise10Gif, Dia04.exercise11Gif, Dia04.exercise12Gif, Dia04.exercise13Gif, Dia04.exercise14Gif, Dia04.exercise15Gif},
                new String[]{Dia04.exercise1Video, Dia04.exercise2Video, Dia04.exercise3Video, Dia04.exercise4Video, Dia04.exercise5Video, Dia04.exercise6Video, Dia04.exercise7Video, Dia04.exercise8Video, Dia04.exercise9Video, Dia04.exercise10Video, Dia04.exercise11Video, Dia04.exercise12Video, Dia04.exercise13Video, Dia04.exercise14Video, Dia04.exercise15Video});
        StretchRoutine.planDay("EstPlan1", 4);
        // Slot 1 opens DetailActCls with extras keyed titulo, desc, gif and video. Rows 2 to 15
        // below repeat this with their own slot's fields. Because exiting is set too, onPause
        // skips the automatic restart while the detail screen is open.
        ejercicio1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise1Title); intent.putExtra("desc", Dia04.exercise1Desc); intent.putExtra("gif", Dia04.exercise1Gif); intent.putExtra("video", Dia04.exercise1Video);
            startActivity(intent); }});
        ejercicio2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise2Title); intent.putExtra("desc", Dia04.exercise2Desc); intent.putExtra("gif", Dia04.exercise2Gif); intent.putExtra("video", Dia04.exercise2Video);
            startActivity(intent); }});
        ejercicio3.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise3Title); intent.putExtra("desc", Dia04.exercise3Desc); intent.putExtra("gif", Dia04.exercise3Gif); intent.putExtra("video", Dia04.exercise3Video);
            startActivity(intent); }});
        ejercicio4.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise4Title); intent.putExtra("desc", Dia04.exercise4Desc); intent.putExtra("gif", Dia04.exercise4Gif); intent.putExtra("video", Dia04.exercise4Video);
            startActivity(intent); }});
        ejercicio5.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise5Title); intent.putExtra("desc", Dia04.exercise5Desc); intent.putExtra("gif", Dia04.exercise5Gif); intent.putExtra("video", Dia04.exercise5Video);
            startActivity(intent); }});
        ejercicio6.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise6Title); intent.putExtra("desc", Dia04.exercise6Desc); intent.putExtra("gif", Dia04.exercise6Gif); intent.putExtra("video", Dia04.exercise6Video);
            startActivity(intent); }});
        ejercicio7.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise7Title); intent.putExtra("desc", Dia04.exercise7Desc); intent.putExtra("gif", Dia04.exercise7Gif); intent.putExtra("video", Dia04.exercise7Video);
            startActivity(intent); }});
        ejercicio8.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise8Title); intent.putExtra("desc", Dia04.exercise8Desc); intent.putExtra("gif", Dia04.exercise8Gif); intent.putExtra("video", Dia04.exercise8Video);
            startActivity(intent); }});
        ejercicio9.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise9Title); intent.putExtra("desc", Dia04.exercise9Desc); intent.putExtra("gif", Dia04.exercise9Gif); intent.putExtra("video", Dia04.exercise9Video);
            startActivity(intent); }});
        ejercicio10.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise10Title); intent.putExtra("desc", Dia04.exercise10Desc); intent.putExtra("gif", Dia04.exercise10Gif); intent.putExtra("video", Dia04.exercise10Video);
            startActivity(intent); }});
        ejercicio11.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise11Title); intent.putExtra("desc", Dia04.exercise11Desc); intent.putExtra("gif", Dia04.exercise11Gif); intent.putExtra("video", Dia04.exercise11Video);
            startActivity(intent); }});
        ejercicio12.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise12Title); intent.putExtra("desc", Dia04.exercise12Desc); intent.putExtra("gif", Dia04.exercise12Gif); intent.putExtra("video", Dia04.exercise12Video);
            startActivity(intent); }});
        ejercicio13.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise13Title); intent.putExtra("desc", Dia04.exercise13Desc); intent.putExtra("gif", Dia04.exercise13Gif); intent.putExtra("video", Dia04.exercise13Video);
            startActivity(intent); }});
        ejercicio14.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise14Title); intent.putExtra("desc", Dia04.exercise14Desc); intent.putExtra("gif", Dia04.exercise14Gif); intent.putExtra("video", Dia04.exercise14Video);
            startActivity(intent); }});
        ejercicio15.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {detailOpened = true; exiting = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", Dia04.exercise15Title); intent.putExtra("desc", Dia04.exercise15Desc); intent.putExtra("gif", Dia04.exercise15Gif); intent.putExtra("video", Dia04.exercise15Video);
            startActivity(intent); }});

        // Otros inits
        progressBar = findViewById(R.id.progressBar); progressBar.setRotation(180);
        // Views that onTick writes to are looked up here. No countdown can start before this
        // point, because continue and onResume only act after onCreate returns.
        timerText = findViewById(R.id.timer);
        // The label shows the start text until the first tick clears it.
        timerLabel = findViewById(R.id.timer2); timerLabel.setText(R.string.start);
        // The speech engine is initialised before startTimer, onFinish or the pause button can
        // speak through it.
        speaker = new TextToSpeaker(); speaker.init(this);

        // Close goes through onBackPressed, so it also sets exiting and returns to the plan
        // screen.
        ImageView close = findViewById(R.id.buttonClose); close.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { onBackPressed(); } });
        ImageView menu01 = findViewById(R.id.buttonMenu); menu01.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { new MenuDialog(Dia04.this); } });
        // Settings sets only detailOpened, so the countdown stops on its next tick. Because the
        // flag is still set when onPause runs, no restart is scheduled, and the user has to press
        // continue after returning.
        ImageView settings = findViewById(R.id.buttonEditar); settings.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { detailOpened = true;
            Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
            startActivity(intent); }});
        // Default preferences supply the pito and voz switches that the countdown and pause button
        // read.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Info stops the countdown through detailOpened in the same way; dismissing the dialog
        // does not restart it.
        ImageView class1 = findViewById(R.id.buttonInfo); class1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { detailOpened = true;
            new InfoDialog(Dia04.this);
        }});
        // Continue clears the flags and resumes from timeLeftMs. Pressing it while a countdown is
        // running replaces that countdown with a new one from the current remaining time and
        // speaks the start cue again.
        ImageView continuar = findViewById(R.id.continuar); continuar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { startTimer();
        }});
        // Pause speaks its cue when voz is on, then sets detailOpened. The countdown stops on its
        // next tick, up to 100 ms later, and timeLeftMs keeps the last tick's value for continue.
        ImageView pause = findViewById(R.id.pausa); pause.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (prefs.getBoolean("voz", true)) {
            String speech = getResources().getString(R.string.sn_pause);
            speaker.speak(speech);} detailOpened = true; }});

        Intent intent = getIntent(); onNewIntent(intent);
    }

    /**
     * Destroys the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner along with the activity.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(detailOpened || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A restart happens only if onPause cancelled a running countdown. The flag is cleared
        // first so a later resume does not start a second countdown. startTimer then resumes from
        // the saved timeLeftMs.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Summary dialog of the day built entirely in the constructor, which also shows it. As an
     * inner class it is created with Dia04.this from the info click.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background, full width with content height, anchored to the
            // bottom and animated with the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Values come from the static fields set in onCreate: dayNumber and the two second
            // counts as text, and the plan, title, description and coach as string resource ids.
            TextView dia = dialog.findViewById(R.id.textDia); dia.setText(Dia04.dayNumber);
            TextView plan = dialog.findViewById(R.id.textPlanes); plan.setText(Dia04.planResId);
            TextView rutina = dialog.findViewById(R.id.textRutina); rutina.setText(Dia04.titleResId);
            TextView descripcion = dialog.findViewById(R.id.textDesc); descripcion.setText(Dia04.descResId);
            TextView ejerc = dialog.findViewById(R.id.textTimeEx); ejerc.setText(Dia04.exerciseSeconds);
            TextView descan = dialog.findViewById(R.id.textTimeRest); descan.setText(Dia04.restSeconds);
            TextView entrenador = dialog.findViewById(R.id.textCoach); entrenador.setText(Dia04.coachResId);
            Button button = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. Because the dialog is cancelable, back closes it too,
            // and neither path touches the countdown.
            button.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });
            dialog.show();
        }
    }
}
