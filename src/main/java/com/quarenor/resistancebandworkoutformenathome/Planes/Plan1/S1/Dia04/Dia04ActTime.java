/*
 * Shows the day-four session screen of the first plan. It picks exercise and rest times by level
 * and fifteen exercises by equipment, fills the list, and runs a short start countdown that opens
 * the workout screen when it ends. onCreate reads the "Plan01" preferences, stores the chosen
 * titles, descriptions, image keys and video keys in public static fields, and binds every row,
 * button and the banner ad. The countdown is driven by startCountdown, the paused and detailOpened
 * flags and remainingMillis: a row tap, pause, settings or info sets a flag so the next tick
 * cancels the timer, and continuar starts it again from the saved time. onPause and onResume stop
 * and restart only a countdown that was running, and back or close opens the plan screen for the
 * saved level when one is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia04;

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Keeps the session data in static fields, so the values outlive this instance and the next launch
 * overwrites them.
 */
public class Dia04ActTime extends AppCompatActivity {

    // Declare Variables
    public static String dayNumber, exerciseSeconds, restSeconds;
    /**
     * String and drawable resource ids set in onCreate. levelRes is set only by the level branch,
     * and the rest are fixed for day four. InfoDialog reads several of them again.
     */
    public static int levelRes,dayNameRes, planesNameRes, routineNameRes, imageRes, descRes, coachRes;

    // Declare Variables Ejercicios
    public static String sectionTitle;

    /**
     * Fifteen title slots filled in onCreate by the equipment branch. Slot n feeds row text n and
     * the detail intent of row n, and slot 1 is also spoken when the countdown finishes. If
     * neither equipment flag is true, the slots keep whatever an earlier launch stored.
     */
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    /**
     * Descriptions sent as the "desc" extra to the detail screen. In the band branch each one is
     * read from the same string id as its title.
     */
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;
    public static String exercise12Desc;
    public static String exercise13Desc;
    public static String exercise14Desc;
    public static String exercise15Desc;

    /**
     * Image keys from ExerciseImages, loaded by Glide into the row thumbnails and sent to the
     * detail screen as "gif".
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;

    /**
     * Video keys from StringConstants, passed only to the detail screen as the "video" extra.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;
    /**
     * Countdown views: timerText shows the whole seconds left, and timerLabel holds a start prompt
     * until the first tick clears it.
     */
    private TextView timerText,  timerLabel;
    private ProgressBar progressBar;
    /**
     * Default preferences read for the "pito" beep and "voz" voice switches, both treated as on
     * when the key is absent. Assigned near the end of onCreate; each read happens later, in a
     * click handler or timer callback.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Handle on the "Plan01" file, reassigned in both onCreate and onBackPressed before the level
     * flags are read.
     */
    SharedPreferences planPrefs;
    /**
     * Built anew by each loadAd call, then paused, resumed and destroyed along with the activity.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Created and initialised in onCreate before any button can start the countdown, which speaks
     * through it.
     */
    private TextToSpeaker speaker = null;
    /**
     * paused is set by pause, settings, info and row taps; detailOpened only by row taps. Either
     * flag makes the next onTick cancel the timer and makes onFinish return without doing
     * anything. startCountdown clears both.
     */
    private boolean paused = false, detailOpened = false;
    /**
     * Starts at ten seconds. Each tick overwrites it, so a cancelled countdown resumes from the
     * last value shown rather than from ten.
     */
    private long remainingMillis = 10000; // remaining countdown time
    /**
     * The single live countdown. startCountdown cancels any previous one before replacing it, so
     * two never tick at once.
     */
    private TickCountdown counter;
    /**
     * Set by onPause only when it stopped a running countdown, and cleared by onResume once that
     * countdown restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Works out the anchored adaptive banner size from the container width in density-independent
     * pixels. Before layout the container width is 0, so the screen width is used instead. For
     * example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to an adWidth of
     * 392.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private "MyPrf2023_1" preferences file that holds the subscription flags checked
     * in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView, puts it in the container, sizes it and requests an ad. It is posted
     * from onCreate so the container has been laid out and createAdSize can read a real width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first leaves the new banner as the container's only child even if loadAd runs
        // more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is attached and before loadAd, because an AdView needs a
        // size before it can load.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis with 100 ms ticks. Both stop flags are
     * cleared first; otherwise the first tick would see them and cancel the new timer at once.
     */
    private void startCountdown() {
        paused = false;
        detailOpened = false;
        // Cancelling the old timer keeps a second tap on continuar from leaving two countdowns
        // updating the same views.
        if (counter != null) counter.cancel();
        counter = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long tick) {
                // Each tick stores its value as remainingMillis, shows whole seconds, and sets the
                // bar on a 0 to 100 scale. For example, 7350 shows "7" and progress 73. When a
                // stop flag is set, the timer cancels itself and leaves remainingMillis at the
                // last shown value for a later restart.
                if (!paused && !detailOpened) {
                    timerText.setText(String.valueOf(tick / 1000));
                    // Clears the start prompt set in onCreate once counting has begun.
                    timerLabel.setText("");
                    remainingMillis = tick;
                    progressBar.setProgress((int) (tick / 100));
                } else this.cancel();
            }

            @Override
            public void onFinish() {
                // A timer that reaches its end after a stop flag was set must not open the workout
                // screen.
                if (paused || detailOpened) return;
                // The beep and the voice are both on unless the user has switched the "pito" or
                // "voz" key off.
                if(defaultPrefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)){

                    // Announces the first exercise by name as the workout begins.
                    String text = exercise1Title;
                    speaker.speak(text);
                }
                // Empties the bar before leaving the screen.
                progressBar.setProgress(0);
                // Opens the workout screen with no transition. finishAffinity then closes this
                // activity and the ones below it in the task with the same affinity, so back from
                // the workout does not land here.
                Intent intent = new Intent(Dia04ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        counter.start();
        // The start phrase is spoken right after the timer starts, on every start, including
        // resumes after a pause.
        if (defaultPrefs.getBoolean("voz", true)) {
            String voz = getResources().getString(R.string.start2);
            speaker.speak(voz);
        }
    }

    /**
     * Both helpers read a boolean from getPrefs() and treat a missing key as false, so a user with
     * no stored subscription flags sees the banner.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Closes this screen and opens the plan overview for the saved level. level1 (default true)
     * goes to Plan1Act; otherwise level2 goes to Plan4Act; otherwise level3 goes to Plan7Act. With
     * all three false the screen just closes. finish() only marks the activity to end, so the
     * startActivity calls after it still run.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Reads the same level keys with the same defaults as onCreate.
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        final boolean[] checkBox1 = {planPrefs.getBoolean("level1", true)};
        final boolean[] checkBox2 = {planPrefs.getBoolean("level2", false)};
        final boolean[] checkBox3 = {planPrefs.getBoolean("level3", false)};

            if (checkBox1[0]) {
                Intent i = new Intent(this, Plan1Act.class);
                startActivity(i);
            } else if (checkBox2[0]) {
                Intent i = new Intent(this, Plan4Act.class);
                startActivity(i);
            }
                else if (checkBox3[0]) {
                    Intent i = new Intent(this, Plan7Act.class);
                    startActivity(i);
                } else return;
    }

    /**
     * Builds the whole screen in one pass: ad setup, level and equipment choice, the fifteen rows,
     * click wiring, and the countdown views and speaker. The countdown does not start here; it
     * waits for the continuar button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_clase_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device for every ad request made afterwards.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // LoadAd
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the three plan flags or the active flag in the private file hides the banner
        // container; otherwise it is shown.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Deferred with post so it runs after the container is measured. It runs whether the
        // container is visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Read the chosen level and equipment of the plan
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // Missing keys fall back to level1 and equip1, so a fresh install gets the first level
        // with the first equipment option. The single-element arrays only hold the values; nothing
        // here writes them.
        final boolean[] checkBox1 = {planPrefs.getBoolean("level1", true)};
        final boolean[] checkBox2 = {planPrefs.getBoolean("level2", false)};
        final boolean[] checkBox3 = {planPrefs.getBoolean("level3", false)};

        final boolean[] checkBox4 = {planPrefs.getBoolean("equip1", true)};
        final boolean[] checkBox5 = {planPrefs.getBoolean("equip2", false)};

        // The first true flag wins. Exercise and rest seconds are 35/65, 40/60 and 45/55 for the
        // three levels, so each pair sums to 100 seconds. If no level flag is set, levelRes and
        // both times keep their previous static values.
        if (checkBox1[0] == true) {
            levelRes = R.string.levelFacil;
            // Exercise and rest times in seconds
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (checkBox2[0] == true) {
            levelRes = R.string.levelMedio;
            // Exercise and rest times in seconds
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (checkBox3[0] == true) {
            levelRes = R.string.levelDificil;
            // Exercise and rest times in seconds
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        // Fixed values for day four, independent of level and equipment; InfoDialog shows them
        // too.
        dayNumber = "4";
        dayNameRes = R.string.dia4;
        routineNameRes = R.string.Full_Body;
        imageRes = R.drawable.clases_15;
        planesNameRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Header block: image, routine name, description, level label and day number.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineNameRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        TextView textdia = findViewById(R.id.textDia);
        textdia.setText(dayNumber);


        // equip1 selects the fifteen no-equipment exercises, each with a title, description, image
        // key and video key. equip1 is checked first, so equip2 matters only when equip1 is false.
        if (checkBox4[0] == true) {

            sectionTitle = getResources().getString(R.string.sinEquipo);

            exercise1Title = getResources().getString(R.string.z04);
            exercise1Desc = getResources().getString(R.string.Desc_z04);
            exercise1Gif = ExerciseImages.exerciseImage04;
            exercise1Video = StringConstants.exerciseVideo04;

            exercise2Title = getResources().getString(R.string.z19);
            exercise2Desc = getResources().getString(R.string.Desc_z19);
            exercise2Gif = ExerciseImages.exerciseImage19;
            exercise2Video = StringConstants.exerciseVideo19;

            exercise3Title = getResources().getString(R.string.z21);
            exercise3Desc = getResources().getString(R.string.Desc_z21);
            exercise3Gif = ExerciseImages.exerciseImage21;
            exercise3Video = StringConstants.exerciseVideo21;

            exercise4Title = getResources().getString(R.string.z28);
            exercise4Desc = getResources().getString(R.string.Desc_z28);
            exercise4Gif = ExerciseImages.exerciseImage28;
            exercise4Video = StringConstants.exerciseVideo28;

            exercise5Title = getResources().getString(R.string.z38);
            exercise5Desc = getResources().getString(R.string.Desc_z38);
            exercise5Gif = ExerciseImages.exerciseImage38;
            exercise5Video = StringConstants.exerciseVideo38;

            exercise6Title = getResources().getString(R.string.z39);
            exercise6Desc = getResources().getString(R.string.Desc_z39);
            exercise6Gif = ExerciseImages.exerciseImage39;
            exercise6Video = StringConstants.exerciseVideo39;

            exercise7Title = getResources().getString(R.string.z44);
            exercise7Desc = getResources().getString(R.string.Desc_z44);
            exercise7Gif = ExerciseImages.exerciseImage44;
            exercise7Video = StringConstants.exerciseVideo44;

            exercise8Title = getResources().getString(R.string.z54);
            exercise8Desc = getResources().getString(R.string.Desc_z54);
            exercise8Gif = ExerciseImages.exerciseImage54;
            exercise8Video = StringConstants.exerciseVideo54;

            exercise9Title = getResources().getString(R.string.z71);
            exercise9Desc = getResources().getString(R.string.Desc_z71);
            exercise9Gif = ExerciseImages.exerciseImage71;
            exercise9Video = StringConstants.exerciseVideo71;

            exercise10Title = getResources().getString(R.string.z72);
            exercise10Desc = getResources().getString(R.string.Desc_z72);
            exercise10Gif = ExerciseImages.exerciseImage72;
            exercise10Video = StringConstants.exerciseVideo72;

            exercise11Title = getResources().getString(R.string.z75);
            exercise11Desc = getResources().getString(R.string.Desc_z75);
            exercise11Gif = ExerciseImages.exerciseImage75;
            exercise11Video = StringConstants.exerciseVideo75;

            exercise12Title = getResources().getString(R.string.z91);
            exercise12Desc = getResources().getString(R.string.Desc_z91);
            exercise12Gif = ExerciseImages.exerciseImage91;
            exercise12Video = StringConstants.exerciseVideo91;

            exercise13Title = getResources().getString(R.string.z96);
            exercise13Desc = getResources().getString(R.string.Desc_z96);
            exercise13Gif = ExerciseImages.exerciseImage96;
            exercise13Video = StringConstants.exerciseVideo96;

            exercise14Title = getResources().getString(R.string.z100);
            exercise14Desc = getResources().getString(R.string.Desc_z100);
            exercise14Gif = ExerciseImages.exerciseImage100;
            exercise14Video = StringConstants.exerciseVideo100;

            exercise15Title = getResources().getString(R.string.z105);
            exercise15Desc = getResources().getString(R.string.Desc_z105);
            exercise15Gif = ExerciseImages.exerciseImage105;
            exercise15Video = StringConstants.exerciseVideo105;

        }else if (checkBox5[0] == true) {

            // The band branch fills the same fifteen slots from bandas_01 to bandas_15, with the
            // matching band images and videos.
            sectionTitle = getResources().getString(R.string.bandas);

            exercise1Title = getResources().getString(R.string.bandas_01);
            exercise1Desc = getResources().getString(R.string.bandas_01);
            exercise1Gif = ExerciseImages.resistanceBandImage01;
            exercise1Video = StringConstants.resistanceBandVideo01;

            exercise2Title = getResources().getString(R.string.bandas_02);
            exercise2Desc = getResources().getString(R.string.bandas_02);
            exercise2Gif = ExerciseImages.resistanceBandImage02;
            exercise2Video = StringConstants.resistanceBandVideo02;

            exercise3Title = getResources().getString(R.string.bandas_03);
            exercise3Desc = getResources().getString(R.string.bandas_03);
            exercise3Gif = ExerciseImages.resistanceBandImage03;
            exercise3Video = StringConstants.resistanceBandVideo03;

            exercise4Title = getResources().getString(R.string.bandas_04);
            exercise4Desc = getResources().getString(R.string.bandas_04);
            exercise4Gif = ExerciseImages.resistanceBandImage04;
            exercise4Video = StringConstants.resistanceBandVideo04;

            exercise5Title = getResources().getString(R.string.bandas_05);
            exercise5Desc = getResources().getString(R.string.bandas_05);
            exercise5Gif = ExerciseImages.resistanceBandImage05;
            exercise5Video = StringConstants.resistanceBandVideo05;

            exercise6Title = getResources().getString(R.string.bandas_06);
            exercise6Desc = getResources().getString(R.string.bandas_06);
            exercise6Gif = ExerciseImages.resistanceBandImage06;
            exercise6Video = StringConstants.resistanceBandVideo06;

            exercise7Title = getResources().getString(R.string.bandas_07);
            exercise7Desc = getResources().getString(R.string.bandas_07);
            exercise7Gif = ExerciseImages.resistanceBandImage07;
            exercise7Video = StringConstants.resistanceBandVideo07;

            exercise8Title = getResources().getString(R.string.bandas_08);
            exercise8Desc = getResources().getString(R.string.bandas_08);
            exercise8Gif = ExerciseImages.resistanceBandImage08;
            exercise8Video = StringConstants.resistanceBandVideo08;

            exercise9Title = getResources().getString(R.string.bandas_09);
            exercise9Desc = getResources().getString(R.string.bandas_09);
            exercise9Gif = ExerciseImages.resistanceBandImage09;
            exercise9Video = StringConstants.resistanceBandVideo09;

            exercise10Title = getResources().getString(R.string.bandas_10);
            exercise10Desc = getResources().getString(R.string.bandas_10);
            exercise10Gif = ExerciseImages.resistanceBandImage10;
            exercise10Video = StringConstants.resistanceBandVideo10;

            exercise11Title = getResources().getString(R.string.bandas_11);
            exercise11Desc = getResources().getString(R.string.bandas_11);
            exercise11Gif = ExerciseImages.resistanceBandImage11;
            exercise11Video = StringConstants.resistanceBandVideo11;

            exercise12Title = getResources().getString(R.string.bandas_12);
            exercise12Desc = getResources().getString(R.string.bandas_12);
            exercise12Gif = ExerciseImages.resistanceBandImage12;
            exercise12Video = StringConstants.resistanceBandVideo12;

            exercise13Title = getResources().getString(R.string.bandas_13);
            exercise13Desc = getResources().getString(R.string.bandas_13);
            exercise13Gif = ExerciseImages.resistanceBandImage13;
            exercise13Video = StringConstants.resistanceBandVideo13;

            exercise14Title = getResources().getString(R.string.bandas_14);
            exercise14Desc = getResources().getString(R.string.bandas_14);
            exercise14Gif = ExerciseImages.resistanceBandImage14;
            exercise14Video = StringConstants.resistanceBandVideo14;

            exercise15Title = getResources().getString(R.string.bandas_15);
            exercise15Desc = getResources().getString(R.string.bandas_15);
            exercise15Gif = ExerciseImages.resistanceBandImage15;
            exercise15Video = StringConstants.resistanceBandVideo15;
        }



        // Row n shows the exercise-n title; ids text01 to text15 map to the slots in order.
        TextView text1 = this.findViewById(R.id.text01);
        text1.setText(exercise1Title);
        TextView text2 = this.findViewById(R.id.text02);
        text2.setText(exercise2Title);
        TextView text3 = this.findViewById(R.id.text03);
        text3.setText(exercise3Title);
        TextView text4 = this.findViewById(R.id.text04);
        text4.setText(exercise4Title);
        TextView text5 = this.findViewById(R.id.text05);
        text5.setText(exercise5Title);
        TextView text6 = this.findViewById(R.id.text06);
        text6.setText(exercise6Title);
        TextView text7 = this.findViewById(R.id.text07);
        text7.setText(exercise7Title);
        TextView text8 = this.findViewById(R.id.text08);
        text8.setText(exercise8Title);
        TextView text9 = this.findViewById(R.id.text09);
        text9.setText(exercise9Title);
        TextView text10 = this.findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = this.findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = this.findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = this.findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = this.findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = this.findViewById(R.id.text15);
        text15.setText(exercise15Title);


        // Glide loads each image key into the matching gif view, with the request tied to this
        // activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exercise1Gif)
                .into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gifImageView15);

        // Set time for each section
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same per-level exercise time.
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

        // Each row layout is a tap target that opens its own exercise's detail screen.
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


        // A row tap sets both flags, so the running countdown cancels on its next tick. onPause
        // then sees detailOpened and does not schedule a restart; after returning, the user
        // presses continuar to resume from remainingMillis. The extras "titulo", "desc", "gif" and
        // "video" carry slot one to DetailActCls.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        // Same as row one but with slot two; the remaining rows repeat this pattern up to slot
        // fifteen.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);

                // Start the detail activity
                startActivity(intent);
            }
        });
        // The last row sends slot fifteen, the final exercise in the list.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the detail view and stop the timer
                detailOpened = true;
                paused = true;
                // Create a new intent with the data to pass to the detail activity
                Intent intent = new Intent(Dia04ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);

                // Start the detail activity
                startActivity(intent);
            }
        });

        // Progress is tick/100, so the bar moves from 100 down to 0 over the default ten seconds.
        // The 180-degree rotation flips the direction in which it empties.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The prompt stays until the first tick clears it.
        timerLabel.setText(R.string.start);

        // Created before any click can reach startCountdown or the pause handler, both of which
        // speak through it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close shares the back behaviour, including the jump to the plan screen for the
                // saved level.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the MenuDialog constructor is called, with this activity as context. No
                // reference is kept and the countdown is not paused.
                MenuDialog menuDialog = new MenuDialog(Dia04ActTime.this);
            }
        });
        // Pause the timer and open the settings screen
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before leaving means onPause will not set restartOnResume, so after the
                // settings screen the countdown stays stopped until continuar.
                paused = true;
                // The intent is built from the application context rather than from this activity.
                Intent intent = new Intent(Dia04ActTime.this.getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Read here, after the listeners are attached; every use of it happens later in a click or
        // timer callback.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before showing the info dialog; dismissing the dialog does not restart
                // the countdown.
                paused = true;
                new InfoDialog(Dia04ActTime.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the countdown, or resumes it from remainingMillis after any stop.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause phrase if voice is on, then sets paused so the next tick
                // cancels the timer and keeps the time left.
                if (defaultPrefs.getBoolean("voz", true)) {

                    String voz = getResources().getString(R.string.sn_pause);
                    speaker.speak(voz);
                }
                paused = true;
            }
        });
        onNewIntent(getIntent());
    }

    /**
     * Releases the banner and stops the countdown before teardown, so no later tick touches views
     * of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        if (counter != null) counter.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner together with the activity.
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (counter != null && !(paused || detailOpened)) {
            counter.cancel();
            // Only a countdown that was actually running, not one already stopped by a flag, is
            // marked for restart.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause stopped, from the saved remainingMillis, then resumes the
     * banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before restarting, so the next pause decides afresh.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }

    /**
     * An inner class, so it reads the activity's static and instance fields directly. Constructing
     * it builds and shows the dialog in one step.
     */
    public class InfoDialog {

        /**
         * Shows a cancellable, untitled dialog that is full width, anchored to the bottom and on a
         * transparent background. It lists the day, plan, routine, description, and exercise and
         * rest times. setContentView comes before the findViewById calls so they find the dialog's
         * own views.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesNameRes);
            TextView textPlan = dialog.findViewById(R.id.textRutina);
            textPlan.setText(routineNameRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The times are the per-level strings set in onCreate, for example "40" and "60" for
            // level2.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonClose = dialog.findViewById(R.id.buttonOk);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog; the countdown stays paused until continuar.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
