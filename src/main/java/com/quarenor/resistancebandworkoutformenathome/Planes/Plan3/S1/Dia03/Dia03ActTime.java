/*
 * Shows day 3 of a workout plan as a screen with fifteen exercise rows, a banner ad and a short
 * countdown before the workout starts. onCreate reads the "Plan03" preferences to pick the level
 * timings and the equipment list. It stores titles, descriptions, animation and video references
 * in public static fields and binds them to the rows; tapping a row opens DetailActCls with that
 * row's values as extras. The countdown starts only from the resume button. Pausing, opening the
 * info dialog, the settings screen or a detail screen sets flags that make the next tick cancel
 * it, and onPause and onResume stop and restart a countdown that was running unpaused. When it
 * reaches zero it plays the enabled cues, opens ActFrags and closes this activity along with the
 * activities below it that share its affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

/**
 * The public static fields hold the chosen routine so other classes and InfoDialog can read it. As
 * Java statics they keep their last values for as long as the process lives, even after this
 * activity has finished, and the next onCreate overwrites them.
 */
public class Dia03ActTime extends AppCompatActivity {

    /**
     * Handle to the "Plan03" preferences file. It is reopened in onCreate and in onBackPressed,
     * and only the level and equipment flags are read from it.
     */
    SharedPreferences planPrefs;
    private AdView adView;
    private FrameLayout adContainer;


    /**
     * These hold R.string or R.drawable resource ids, not text, so the views take them through
     * setText(int) or setImageResource.
     */
    public static int levelRes;
    public static int dayRes;
    public static int planeRes;
    public static int coachRes;

    /**
     * routineNameRes and descRes are string resource ids. The String fields hold text that has
     * already been resolved. exerciseSecs and restSecs stay as text because they are only ever put
     * into TextViews.
     */
    public static int routineNameRes;
    public static int descRes;
    public static String equipLabel;
    public static String dayText;
    public static String exerciseSecs;
    public static String restSecs;



    /**
     * Exercise titles in display order. Slot NN goes with descNN, gifNN, videoNN, the text view
     * textNN and the row layoutEjerNN. onCreate fills the slots from whichever equipment branch it
     * takes.
     */
    public static String title01;
    public static String title02;
    public static String title03;
    public static String title04;
    public static String title05;
    public static String title06;
    public static String title07;
    public static String title08;
    public static String title09;
    public static String title10;
    public static String title11;
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;

    /**
     * Descriptions, one per slot. A row tap passes each one unchanged to the detail screen as the
     * "desc" extra.
     */
    public static String desc01;
    public static String desc02;
    public static String desc03;
    public static String desc04;
    public static String desc05;
    public static String desc06;
    public static String desc07;
    public static String desc08;
    public static String desc09;
    public static String desc10;
    public static String desc11;
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;

    /**
     * imageRes is the drawable id for the header image. The gifNN fields take values from
     * ExerciseImages and are passed straight to Glide's load.
     */
    public static int imageRes;
    public static String gif01;
    public static String gif02;
    public static String gif03;
    public static String gif04;
    public static String gif05;
    public static String gif06;
    public static String gif07;
    public static String gif08;
    public static String gif09;
    public static String gif10;
    public static String gif11;
    public static String gif12;
    public static String gif13;
    public static String gif14;
    public static String gif15;

    /**
     * Video references copied from StringConstants. A row tap forwards each one unchanged as the
     * "video" extra.
     */
    public static String video01;
    public static String video02;
    public static String video03;
    public static String video04;
    public static String video05;
    public static String video06;
    public static String video07;
    public static String video08;
    public static String video09;
    public static String video10;
    public static String video11;
    public static String video12;
    public static String video13;
    public static String video14;
    public static String video15;

    /**
     * Countdown views. The timer callbacks update them on every tick and clear the start label on
     * the first tick.
     */
    private ProgressBar progressBar;
    private TextView timerText, timerLabel;
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate before any listener can use it. startCountdown, onFinish
     * and the pause button call speak on it.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Set by the pause button, the info button, the settings button and every row tap. It is
     * checked on each tick and in onFinish, and only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set only by row taps, together with paused. Besides stopping the countdown, it stops onPause
     * from scheduling a restart.
     */
    private boolean navigatingAway = false;
    /**
     * Overwritten on every unpaused tick, so the next startCountdown continues from the last value
     * shown rather than from the start.
     */
    private long remainingMillis = 10000; // Tiempo inicial 10 seg
    /**
     * Stays null until the first call to startCountdown. Each call cancels the previous instance
     * before making a new one.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when a countdown was running with neither flag set. onResume reads it
     * and clears it.
     */
    private boolean restartOnResume = false;

    /**
     * Returns the value AdSize.a builds for the container width, converted from pixels to dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container reports width 0 until it has been laid out. In that case the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which the
        // cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Both flag readers open this private "MyPrf2023_1" preferences file.
     */
    private SharedPreferences getAppPrefs(){
        return  getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a new AdView on each call and empties the container first, so the container holds
     * only the new view. The size is set before loadAd is called. It runs from the post in
     * onCreate, after layout, so getAdSize sees the container's real width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Clears both flags, so the resume button restarts the timer after any kind of stop. The new
     * countdown starts from remainingMillis and then speaks the start2 string if voice is enabled.
     */
    private void startCountdown() {
        paused = false;
        navigatingAway = false;
        if (countdown != null) countdown.cancel();
        // The total is whatever remainingMillis holds, and 100 is passed as the second argument. A
        // fresh screen therefore counts from 10000 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The pause handlers only set flags and never cancel the countdown themselves, so
                // a stop takes effect here on the next tick. remainingMillis keeps the value from
                // the last tick that ran unpaused.
                if (paused || navigatingAway) {
                    cancel();
                } else {
                    // Example: 6400 ms left shows "6" through integer division and sets progress
                    // to 6400 / 100 = 64. The starting 10000 ms maps to progress 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A flag set between the last tick and the finish suppresses the sound, the speech
                // and the navigation.
                if (paused || navigatingAway) return;
                // "pito" and "voz" default to true when they were never stored, so the alert and
                // speech are on for a new install. The speech announces title01, the first
                // exercise.
                if (defaultPrefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }
                if (defaultPrefs.getBoolean("voz", true)) { String text = title01; voiceSpeaker.speak(text);}
                progressBar.setProgress(0);
                // overridePendingTransition(0, 0) opens ActFrags with no animation. finishAffinity
                // then finishes this activity and the activities below it in the task that share
                // its affinity, so back from ActFrags does not lead here.
                Intent intent = new Intent(Dia03ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            String voice = getResources().getString(R.string.start2);
            voiceSpeaker.speak(voice);
        }
    }
    /**
     * Reads a boolean from the "MyPrf2023_1" file. A missing key counts as false.
     */
    public boolean isPrefSet(String prefKey) {
        SharedPreferences prefs= getAppPrefs();
        return prefs.getBoolean(prefKey, false);
    }
    /**
     * Same lookup as isPrefSet, with false for a missing key. onCreate uses it for three of the
     * four subscription flags.
     */
    public boolean hasSubscriptionFlag(String prefKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(prefKey, false);
    }
    /**
     * Finishes first, then picks the plan screen from the level flags, checking them in order.
     * With nothing saved, level1 defaults to true and Plan3Act opens. If all three are stored as
     * false, no screen is started and the activity just closes. The close button also routes
     * through here.
     */
    @Override
    public void onBackPressed() {
        finish();
        planPrefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // Each single-element array wraps one preference read, and only element [0] is used below.
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};

        if (level1[0]) {
            Intent setIntent = new Intent(this, Plan3Act.class);
            startActivity(setIntent);
        } else if (level2[0]) {
            Intent setIntent = new Intent(this, Plan6Act.class);
            startActivity(setIntent);
        } else if (level3[0]) {
            Intent setIntent = new Intent(this, Plan9Act.class);
            startActivity(setIntent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        // Logs the SDK version. The initialisation listener does nothing, so nothing below waits
        // for it to finish.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {@Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        // Registers the listed id as a test device for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the ad container. All four default to
        // false, so the banner shows unless one is saved as true.
        final boolean noAdsAlt = hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY);
        final boolean noAdsAZ = hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY);
        final boolean noAdsAK = hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME);
        final boolean noAdsSR = isPrefSet(SubsActivity.PREF_SUB_ACTIVE);

        if (noAdsAlt || noAdsAZ || noAdsAK || noAdsSR){
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // post defers loadBannerAd until after the container's layout pass, so getAdSize reads a
        // measured width rather than falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The level flags are checked in order and the first true one wins. For example, if level1
        // and level2 are both true, the easy timings 35/65 apply. If none is true, levelRes,
        // exerciseSecs and restSecs keep whatever they held before.
        planPrefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};
        boolean[] eq1 = {planPrefs.getBoolean("equip1", true)};
        boolean[] eq2 = {planPrefs.getBoolean("equip2", false)};

        if (level1[0]) {
            levelRes = R.string.levelFacil;
            // Work plus rest comes to 100 seconds at every level: 35 + 65, 40 + 60 and 45 + 55.
            exerciseSecs = "35";
            restSecs= "65";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSecs = "40";
            restSecs= "60";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSecs = "45";
            restSecs= "55";
        }
        // The day, routine name, header image, plan name and description are fixed for this
        // screen, whatever the level.
        dayText = "3";
        dayRes = R.string.dia3;
        routineNameRes = R.string.Back_Arms_Abs;

            imageRes = R.drawable.planes_03;
            planeRes = R.string.planes_03;
            coachRes = R.string.planes_03_coach;
            descRes = R.string.Desc_PorMusculo_25;

        // Fills the header from the resource ids and day text chosen just above.
        ImageView imageView = findViewById(R.id.image);imageView.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);titulo.setText(routineNameRes);
        TextView desc = findViewById(R.id.desc); desc.setText(descRes);
        TextView level = findViewById(R.id.level);level.setText(levelRes);
        TextView textDia = findViewById(R.id.textDia);textDia.setText(dayText);
        // equip1 defaults to true, so the bodyweight list is used unless equip1 is stored false
        // and equip2 true. If neither is true, every slot keeps its previous values.
        if (eq1[0]) {
            equipLabel = getResources().getString(R.string.sinEquipo);

            title01 = getResources().getString(R.string.z18);
            desc01 = getResources().getString(R.string.Desc_z18);
            gif01 = ExerciseImages.exerciseImage18;
            video01 = StringConstants.exerciseVideo18;

            title02 = getResources().getString(R.string.z34);
            desc02 = getResources().getString(R.string.Desc_z34);
            gif02 = ExerciseImages.exerciseImage34;
            video02 = StringConstants.exerciseVideo34;

            title03 = getResources().getString(R.string.z86);
            desc03 = getResources().getString(R.string.Desc_z86);
            gif03 = ExerciseImages.exerciseImage86;
            video03 = StringConstants.exerciseVideo86;

            title04 = getResources().getString(R.string.z100);
            desc04 = getResources().getString(R.string.Desc_z100);
            gif04 = ExerciseImages.exerciseImage100;
            video04 = StringConstants.exerciseVideo100;

            title05 = getResources().getString(R.string.z01);
            desc05 = getResources().getString(R.string.Desc_z01);
            gif05 = ExerciseImages.exerciseImage01;
            video05 = StringConstants.exerciseVideo01;

            title06 = getResources().getString(R.string.z07);
            desc06 = getResources().getString(R.string.Desc_z07);
            gif06 = ExerciseImages.exerciseImage07;
            video06 = StringConstants.exerciseVideo07;

            title07 = getResources().getString(R.string.z32);
            desc07 = getResources().getString(R.string.Desc_z32);
            gif07 = ExerciseImages.exerciseImage32;
            video07 = StringConstants.exerciseVideo32;

            title08 = getResources().getString(R.string.z52);
            desc08 = getResources().getString(R.string.Desc_z52);
            gif08 = ExerciseImages.exerciseImage52;
            video08 = StringConstants.exerciseVideo52;

            title09 = getResources().getString(R.string.z98);
            desc09 = getResources().getString(R.string.Desc_z98);
            gif09 = ExerciseImages.exerciseImage98;
            video09 = StringConstants.exerciseVideo98;

            title10 = getResources().getString(R.string.z23);
            desc10 = getResources().getString(R.string.Desc_z23);
            gif10 = ExerciseImages.exerciseImage23;
            video10 = StringConstants.exerciseVideo23;

            title11 = getResources().getString(R.string.z28);
            desc11 = getResources().getString(R.string.Desc_z28);
            gif11 = ExerciseImages.exerciseImage28;
            video11 = StringConstants.exerciseVideo28;

            title12 = getResources().getString(R.string.z88);
            desc12 = getResources().getString(R.string.Desc_z88);
            gif12 = ExerciseImages.exerciseImage88;
            video12 = StringConstants.exerciseVideo88;

            title13 = getResources().getString(R.string.z40);
            desc13 = getResources().getString(R.string.Desc_z40);
            gif13 = ExerciseImages.exerciseImage40;
            video13 = StringConstants.exerciseVideo40;

            // Slot 14 reuses slot 1's exercise and its z18 resources.
            title14 = getResources().getString(R.string.z18);
            desc14 = getResources().getString(R.string.Desc_z18);
            gif14 = ExerciseImages.exerciseImage18;
            video14 = StringConstants.exerciseVideo18;

            title15 = getResources().getString(R.string.z15);
            desc15 = getResources().getString(R.string.Desc_z15);
            gif15 = ExerciseImages.exerciseImage15;
            video15 = StringConstants.exerciseVideo15;

        } else if (eq2[0]) {
            equipLabel = getResources().getString(R.string.bandas);

            title01 = getResources().getString(R.string.bandas_02);
            desc01 = getResources().getString(R.string.bandas_02);
            gif01 = ExerciseImages.resistanceBandImage02;
            video01 = StringConstants.resistanceBandVideo02;

            title02 = getResources().getString(R.string.bandas_04);
            desc02 = getResources().getString(R.string.bandas_04);
            gif02 = ExerciseImages.resistanceBandImage04;
            video02 = StringConstants.resistanceBandVideo04;

            title03 = getResources().getString(R.string.bandas_13);
            desc03 = getResources().getString(R.string.bandas_13);
            gif03 = ExerciseImages.resistanceBandImage13;
            video03 = StringConstants.resistanceBandVideo13;

            title04 = getResources().getString(R.string.bandas_16);
            desc04 = getResources().getString(R.string.bandas_16);
            gif04 = ExerciseImages.resistanceBandImage16;
            video04 = StringConstants.resistanceBandVideo16;

            title05 = getResources().getString(R.string.bandas_25);
            desc05 = getResources().getString(R.string.bandas_25);
            gif05 = ExerciseImages.resistanceBandImage25;
            video05 = StringConstants.resistanceBandVideo25;

            title06 = getResources().getString(R.string.bandas_26);
            desc06 = getResources().getString(R.string.bandas_26);
            gif06 = ExerciseImages.resistanceBandImage26;
            video06 = StringConstants.resistanceBandVideo26;

            title07 = getResources().getString(R.string.bandas_27);
            desc07 = getResources().getString(R.string.bandas_27);
            gif07 = ExerciseImages.resistanceBandImage27;
            video07 = StringConstants.resistanceBandVideo27;

            title08 = getResources().getString(R.string.bandas_28);
            desc08 = getResources().getString(R.string.bandas_28);
            gif08 = ExerciseImages.resistanceBandImage28;
            video08 = StringConstants.resistanceBandVideo28;

            title09 = getResources().getString(R.string.bandas_29);
            desc09 = getResources().getString(R.string.bandas_29);
            gif09 = ExerciseImages.resistanceBandImage29;
            video09 = StringConstants.resistanceBandVideo29;

            title10 = getResources().getString(R.string.bandas_30);
            desc10 = getResources().getString(R.string.bandas_30);
            gif10 = ExerciseImages.resistanceBandImage30;
            video10 = StringConstants.resistanceBandVideo30;

            title11 = getResources().getString(R.string.bandas_07);
            desc11 = getResources().getString(R.string.bandas_07);
            gif11 = ExerciseImages.resistanceBandImage07;
            video11 = StringConstants.resistanceBandVideo07;

            title12 = getResources().getString(R.string.bandas_08);
            desc12 = getResources().getString(R.string.bandas_08);
            gif12 = ExerciseImages.resistanceBandImage08;
            video12 = StringConstants.resistanceBandVideo08;

            title13 = getResources().getString(R.string.bandas_12);
            desc13 = getResources().getString(R.string.bandas_12);
            gif13 = ExerciseImages.resistanceBandImage12;
            video13 = StringConstants.resistanceBandVideo12;

            // Slot 14 repeats slot 3's bandas_13 exercise in this branch.
            title14 = getResources().getString(R.string.bandas_13);
            desc14 = getResources().getString(R.string.bandas_13);
            gif14 = ExerciseImages.resistanceBandImage13;
            video14 = StringConstants.resistanceBandVideo13;

            title15 = getResources().getString(R.string.bandas_14);
            desc15 = getResources().getString(R.string.bandas_14);
            gif15 = ExerciseImages.resistanceBandImage14;
            video15 = StringConstants.resistanceBandVideo14;

        }
        // The rows are filled after the branch, so they show whichever list it selected.
        TextView text01 = findViewById(R.id.text01);text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);text07.setText(title07);
        TextView text08 = findViewById(R.id.text08);text08.setText(title08);
        TextView text09 = findViewById(R.id.text09);text09.setText(title09);
        TextView text10 = findViewById(R.id.text10);text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);text15.setText(title15);

        // Glide loads each animation reference into its view. Glide.with(this) ties these requests
        // to this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);Glide.with(this).load(gif01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);Glide.with(this).load(gif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);Glide.with(this).load(gif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);Glide.with(this).load(gif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);Glide.with(this).load(gif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);Glide.with(this).load(gif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);Glide.with(this).load(gif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);Glide.with(this).load(gif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);Glide.with(this).load(gif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);Glide.with(this).load(gif15).into(gifImageView15);

        // Every row shows the same per-exercise seconds, taken from the level.
        TextView secs01 = findViewById(R.id.secs01);secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);secs09.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);secs15.setText(exerciseSecs);


        LinearLayout ev01 = findViewById(R.id.layoutEjer01);
        LinearLayout ev02 = findViewById(R.id.layoutEjer02);
        LinearLayout ev03 = findViewById(R.id.layoutEjer03);
        LinearLayout ev04 = findViewById(R.id.layoutEjer04);
        LinearLayout ev05 = findViewById(R.id.layoutEjer05);
        LinearLayout ev06 = findViewById(R.id.layoutEjer06);
        LinearLayout ev07 = findViewById(R.id.layoutEjer07);
        LinearLayout ev08 = findViewById(R.id.layoutEjer08);
        LinearLayout ev09 = findViewById(R.id.layoutEjer09);
        LinearLayout ev10 = findViewById(R.id.layoutEjer10);
        LinearLayout ev11 = findViewById(R.id.layoutEjer11);
        LinearLayout ev12 = findViewById(R.id.layoutEjer12);
        LinearLayout ev13 = findViewById(R.id.layoutEjer13);
        LinearLayout ev14 = findViewById(R.id.layoutEjer14);
        LinearLayout ev15 = findViewById(R.id.layoutEjer15);

        // A row tap sets both flags, so a running countdown cancels at its next tick and onPause
        // does not schedule a restart. After returning, the timer stays stopped until resume is
        // pressed. The extras "titulo", "desc", "gif" and "video" carry this slot's values. The
        // other fourteen rows repeat this pattern with their own slot.
        ev01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        ev02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        ev03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        ev04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        ev05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        ev06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        ev07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        ev08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        ev09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        ev10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        ev11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        ev12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        ev13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        ev14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        ev15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigatingAway = true;
                Intent intent = new Intent(Dia03ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // The 180-degree rotation draws the bar flipped, so its fill sits at the opposite end as
        // the progress falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // This label stays until the first tick clears it.
        timerLabel.setText(R.string.start);

        // The speaker is created here so it exists before any listener or countdown callback calls
        // speak.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Uses the same plan-screen navigation as the system back button.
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
                new MenuDialog(Dia03ActTime.this);
            }
        });

        // Sets only paused, not navigatingAway. Because paused is set, onPause does not schedule a
        // restart, and after returning the user resumes with the button.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el timer mientras estás fuera
                Intent profileIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(profileIntent);
            }
        });

        // The countdown callbacks and the pause button read these preferences. All of them run
        // only after onCreate returns, so assigning it here, after the listeners, is early enough.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el timer mientras el diálogo está abierto
                new InfoDialog(Dia03ActTime.this);
            }
        });

        // On a fresh screen this is the only way to start: countdown is null until it is pressed,
        // so nothing counts down after onCreate alone. Pressing it while running cancels the
        // countdown and restarts from remainingMillis.
        ImageView buttonResume = findViewById(R.id.continuar);
        buttonResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Speaks the pause phrase if voice is on, then sets the flag. The countdown stops at its
        // next tick.
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(voice);
                }
                paused = true; // Simplemente pausar sin salir de la actividad
            }
        });

        onNewIntent(getIntent());

    }

    /**
     * Releases the banner and cancels any countdown before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) { adView.destroy(); }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || navigatingAway)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * super.onResume runs first. The flag is cleared before restarting, so one stop in onPause
     * leads to exactly one restart, continuing from the remainingMillis saved at the last tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner that onPause paused.
        if (adView != null) { adView.resume(); }
    }

    /**
     * Constructing this builds and shows the dialog at once, and no reference is kept. It reads
     * the static routine fields, so it shows whatever onCreate last stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // Untitled, cancelable, full width with wrapped height, anchored to the bottom with
            // its own animation style. The transparent window background lets the layout's own
            // shape show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textViewDay = dialog.findViewById(R.id.textDia);
            textViewDay.setText(dayText);
            TextView textViewPlane = dialog.findViewById(R.id.textPlanes);
            // planeRes, routineNameRes and descRes are resource ids and go through setText(int).
            // dayText, exerciseSecs and restSecs are plain strings.
            textViewPlane.setText(planeRes);
            TextView textViewRoutine = dialog.findViewById(R.id.textRutina);
            textViewRoutine.setText(routineNameRes);
            TextView textViewEquip = dialog.findViewById(R.id.textDesc);
            textViewEquip.setText(descRes);
            TextView textViewExEx = dialog.findViewById(R.id.textTimeEx);
            textViewExEx.setText(exerciseSecs);
            TextView textViewRest = dialog.findViewById(R.id.textTimeRest);
            textViewRest.setText(restSecs);

            // OK only dismisses the dialog. The timer that the info button paused stays paused
            // until resume is pressed.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
