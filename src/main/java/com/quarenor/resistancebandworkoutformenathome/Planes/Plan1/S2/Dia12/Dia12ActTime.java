/*
 * Shows one workout day as a list of exercises with a start countdown, then hands off to ActFrags
 * when the countdown ends. onCreate reads the level and equipment flags from the "Plan01"
 * preferences, writes the day's titles, descriptions, GIF keys, video keys and times into static
 * fields, and fills the list from them. The start, pause, exercise-row, settings and info controls
 * share the paused and detailOpened flags with the TickCountdown. The countdown stops itself on
 * its next tick when either flag is set, and it continues from millisRemaining when started again.
 * onPause and onResume carry a running countdown across leaving the foreground, and a banner ad
 * shows unless a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia12;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Dia12ActTime extends AppCompatActivity {

    /**
     * Banner slot from the layout. It is hidden for subscribers, and loadBannerAd fills it with a
     * fresh AdView each time it runs.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, so the lifecycle methods below check it before
     * calling pause, resume or destroy.
     */
    private AdView adView;
    /**
     * Static, like most of the day's data below, so the values outlive this instance. Any class in
     * the process can read the last values written by onCreate until another onCreate overwrites
     * them.
     */
    public static int levelNameRes;
    /**
     * Set by the pause button, the info button, the settings button and every exercise row. Only
     * startCountdown clears it again, so once set, the countdown stays stopped until start is
     * pressed.
     */
    private boolean paused = false;
    /**
     * Set only by the exercise rows. Besides stopping the countdown, it stops onPause from
     * scheduling a restart, because the detail screen taking the foreground also triggers onPause.
     */
    private boolean detailOpened = false;
    /**
     * Starting budget in milliseconds, 10000 for a ten second countdown. Each tick overwrites it,
     * so a restart continues from the last shown value: a pause at 6300 makes the next start run
     * from 6300, not from 10000.
     */
    private long millisRemaining = 10000;
    /**
     * Null until the first start press or resume restart. startCountdown always cancels the
     * previous instance before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that was really running. onResume clears it
     * before restarting, so a second onResume does not start a second timer.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences that hold the "pito" and "voz" flags. They are read at each cue rather
     * than cached, so a value stored while this screen is open applies to the next cue.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Opened on the same "Plan01" file by both onCreate and onBackPressed, so the plan screen
     * chosen on back matches the level shown here.
     */
    SharedPreferences planPrefs;

    public static String equipmentName;
    public static String dayNumber;
    public static int dayRes;
    private TextView timerText;
    private TextView timerStartText;
    private ProgressBar progressBar;

    /**
     * Created and initialised in onCreate before any control that calls speak can be pressed.
     */
    private TextToSpeaker speaker = null;

    public static int routineNameRes;
    /**
     * Kept as text because it goes straight into TextViews. It is set per level in onCreate and
     * shared by all fifteen rows and the info sheet.
     */
    public static String exerciseSeconds;

    /**
     * Shown only in the info sheet; no code in this class counts it down.
     */
    public static String restSeconds;

    /**
     * Fifteen parallel slots: the title, description, GIF key and video key with the same number
     * describe one row. That row's click listener passes all four to DetailActCls.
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

    public static String exercise1Description;
    public static String exercise2Description;
    public static String exercise3Description;
    public static String exercise4Description;
    public static String exercise5Description;
    public static String exercise6Description;
    public static String exercise7Description;
    public static String exercise8Description;
    public static String exercise9Description;
    public static String exercise10Description;
    public static String exercise11Description;
    public static String exercise12Description;
    public static String exercise13Description;
    public static String exercise14Description;
    public static String exercise15Description;

    /**
     * Values taken from ExerciseImages and loaded into the gif01 to gif15 views by Glide.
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
     * Values taken from StringConstants. They are only passed on as the "video" extra and are not
     * played on this screen.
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
     * Converts the container width from pixels to dp, because the adaptive banner size call takes
     * dp. For example, 1080 px at density 2.625 gives 411.4, truncated to 411 dp. A width of 0
     * means the container has not been laid out or is GONE, so the full screen width is used
     * instead.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int containerWidth = adContainer.getWidth();
        if (containerWidth == 0) {
            containerWidth = outMetrics.widthPixels;
        }
        int adWidth = (int) (containerWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the app-private preferences file that holds the subscription flags read by isPrefTrue
     * and isPrefEnabled.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Runs from the post in onCreate, after layout, so createAdSize normally sees a measured
     * width. The request is sent whether or not the container is visible.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(
                "ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call leaves exactly one AdView inside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Adaptive Banner
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Resource ids and other day data set in onCreate. InfoDialog reads them again when it builds
     * its texts.
     */
    public static int descRes;
    public static int coachRes;
    public static int imageRes;
    public static int planeNameRes;


    // Countdown timer logic
    private void startCountdown() {
        // Initialize and start the countdown timer
        // Start or restart the timer
        paused = false;
        detailOpened = false;
        // Dropping the old timer first stops two timers from writing into the same views when
        // start is pressed while one is still running.
        if (countdown != null) countdown.cancel();
        // Counts down from millisRemaining in 100 ms steps, so a restart resumes where the last
        // tick left off.
        countdown = new TickCountdown(millisRemaining, 100) {
            @Override
            public void onFinish() {
                // A finish that arrives after a pause or a detail tap is ignored, so the hand-off
                // to ActFrags never happens while the user has stopped the countdown.
                if (paused || detailOpened) return;
                // Timer finished, perform your action
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The "pito" and "voz" cues default to on when the setting has never been
                    // stored.
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text at the end is the first exercise's title, taken from the
                    // slot onCreate filled.
                    String message = exercise1Title;
                    speaker.speak(message);
                }

                // Handle the timer finished event
                progressBar.setProgress(0);

                // ActFrags gets no extras here, and the day's data stays in the static fields.
                // overridePendingTransition(0, 0) removes the switch animation. finishAffinity
                // closes this activity and those under it in the task that share its affinity, so
                // back from ActFrags does not return here.
                Intent intent = new Intent(Dia12ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }

            @Override
            public void onTick(long l) {
                // Apart from a restart, this check is the only way the timer stops. It runs on the
                // next tick, up to 100 ms after a flag is set, and millisRemaining keeps the value
                // from the last tick that was shown.
                if (paused || detailOpened) {
                    cancel(); // Cancel the timer if paused
                } else {
                    // Update the timer text and progress
                    timerText.setText(String.valueOf(l / 1000));
                    // The shown seconds are truncated, so 9850 ms reads 9 and the last second
                    // reads 0. The start prompt set in onCreate is cleared on the first tick.
                    timerStartText.setText("");
                    // Tenths of a second left: 9850 ms gives 98. The bar was rotated 180 degrees
                    // in onCreate, so it empties toward the opposite end from an unrotated bar.
                    int progress = (int) (l / 100); // Adjust this value based on your desired progress steps
                    progressBar.setProgress(progress);
                    // Storing only here, after the flag check, keeps the value the user last saw
                    // rather than the value at which the timer actually stopped.
                    millisRemaining = l;
                }
            }
        };
        countdown.start();

        // The spoken start cue follows start(), so it plays on every start, including continuing
        // after a pause and the automatic restart in onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            speaker.speak(message);
        }




    }


    /**
     * Returns false when the key is absent from the app-private file; isPrefEnabled reads the same
     * file in the same way.
     */
    public boolean isPrefTrue(String setting) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(setting, false);
    }
    public boolean isPrefEnabled(String pref) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(pref, false);
    }

    @Override
    public void onBackPressed() {
        // finish is called first, and the plan screen is then started from the finishing activity.
        // If no level flag is set, the method returns and the user only leaves this screen.
        finish();


        // Determine the level of the plan based on the stored preference values
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // The flags are checked in the order level1, level2, level3, with level1 defaulting to
        // true. An empty file therefore picks Plan1Act, and the first true flag wins if several
        // are set.
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};
        // Start the corresponding activity based on the level
        Intent intent = null;


        if (level1[0]) {
            // Level 1: Start the Plan1Act activity
            intent = new Intent(Dia12ActTime.this, Plan1Act.class);

        } else if (level2[0]) {
            // Level 2: Start the Plan4Act activity
            intent = new Intent(Dia12ActTime.this, Plan4Act.class);
        } else if (level3[0]) {
            // Level 3: Start the Plan7Act activity
            intent = new Intent(Dia12ActTime.this, Plan7Act.class);
        } else {
            return;
        }
        startActivity(intent);

    }



    // MAIN Inicia el oncreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set, so the list and timer are laid out for
        // portrait only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner load below does not wait for initialisation
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Register the test device IDs with the Mobile Ads SDK.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Registers the listed device ids as test devices for every later ad request in this
        // process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Get the containers
        adContainer = findViewById(R.id.ad_view_container);
        // Check subscription status and display the corresponding views
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {

            // Any one of the four subscription flags hides the banner area; the area shows only
            // when all four are false.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Wait for the ad_container layout to be calculated before loading ads
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the container's queue runs this after the first layout pass, when the
                // container normally has its width for createAdSize.
                loadBannerAd();
            }
        });



        // Retrieve the stored preference values
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // Same level flags and defaults as onBackPressed. The two equipment flags are read here
        // too, with equip1 defaulting to true.
        boolean[] level1 = {planPrefs.getBoolean("level1", true)};
        boolean[] level2 = {planPrefs.getBoolean("level2", false)};
        boolean[] level3 = {planPrefs.getBoolean("level3", false)};
        boolean[] equipment1 = {planPrefs.getBoolean("equip1", true)};
        boolean[] equipment2 = {planPrefs.getBoolean("equip2", false)};


// Assuming you have retrieved the level and equipment preferences from SharedPreferences

        if (level1[0]) {
            // Level Easy data
            levelNameRes = R.string.levelFacil;
            // At each level the exercise time and the rest time add up to 100 s: 35+65, 40+60 and
            // 45+55.
            exerciseSeconds = "35";
            restSeconds = "65";


        } else if (level2[0]) {
            // Level Medium data
            levelNameRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";

        } else if (level3[0]) {
            // Level Hard data
            levelNameRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";

        }

        // These values are the same for every level and equipment choice. When no level flag is
        // set, the branch above leaves levelNameRes and both time strings at whatever the static
        // fields held before.
        dayNumber = "6";
        dayRes = R.string.dia6;
        routineNameRes = R.string.Full_Body;
        imageRes = R.drawable.hiit_08;
        planeNameRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textViewRoutineName = findViewById(R.id.titulo);
        textViewRoutineName.setText(routineNameRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelNameRes);

        TextView textViewDay = findViewById(R.id.textDia);
        textViewDay.setText(dayNumber);




        // equip1 wins when both flags are set. With neither set, equipmentName and all sixty
        // exercise fields keep their earlier static values.
        if (equipment1[0]) {
            //SIN EQUIPO
            equipmentName = getResources().getString(R.string.sinEquipo);



            // Each slot reads a z string and its Desc_z pair, with the ExerciseImages and
            // StringConstants entries of the same number.
            exercise1Title = getResources().getString(R.string.z03);
            exercise1Description = getResources().getString(R.string.Desc_z03);
            exercise1Gif = ExerciseImages.exerciseImage03;
            exercise1Video = StringConstants.exerciseVideo03;

            exercise2Title = getResources().getString(R.string.z23);
            exercise2Description = getResources().getString(R.string.Desc_z23);
            exercise2Gif = ExerciseImages.exerciseImage23;
            exercise2Video = StringConstants.exerciseVideo23;


            exercise3Title = getResources().getString(R.string.z59);
            exercise3Description = getResources().getString(R.string.Desc_z59);
            exercise3Gif = ExerciseImages.exerciseImage59;
            exercise3Video = StringConstants.exerciseVideo59;

            exercise4Title = getResources().getString(R.string.z88);
            exercise4Description = getResources().getString(R.string.Desc_z88);
            exercise4Gif = ExerciseImages.exerciseImage88;
            exercise4Video = StringConstants.exerciseVideo88;

            exercise5Title = getResources().getString(R.string.z37);
            exercise5Description = getResources().getString(R.string.Desc_z37);
            exercise5Gif = ExerciseImages.exerciseImage37;
            exercise5Video = StringConstants.exerciseVideo37;

            exercise6Title = getResources().getString(R.string.z75);
            exercise6Description = getResources().getString(R.string.Desc_z75);
            exercise6Gif = ExerciseImages.exerciseImage75;
            exercise6Video = StringConstants.exerciseVideo75;

            exercise7Title = getResources().getString(R.string.z89);
            exercise7Description = getResources().getString(R.string.Desc_z89);
            exercise7Gif = ExerciseImages.exerciseImage89;
            exercise7Video = StringConstants.exerciseVideo89;

            exercise8Title = getResources().getString(R.string.z91);
            exercise8Description = getResources().getString(R.string.Desc_z91);
            exercise8Gif = ExerciseImages.exerciseImage91;
            exercise8Video = StringConstants.exerciseVideo91;

            exercise9Title = getResources().getString(R.string.z28);
            exercise9Description = getResources().getString(R.string.Desc_z28);
            exercise9Gif = ExerciseImages.exerciseImage28;
            exercise9Video = StringConstants.exerciseVideo28;

            exercise10Title = getResources().getString(R.string.z105);
            exercise10Description = getResources().getString(R.string.Desc_z105);
            exercise10Gif = ExerciseImages.exerciseImage105;
            exercise10Video = StringConstants.exerciseVideo105;

            exercise11Title = getResources().getString(R.string.z78);
            exercise11Description = getResources().getString(R.string.Desc_z78);
            exercise11Gif = ExerciseImages.exerciseImage78;
            exercise11Video = StringConstants.exerciseVideo78;

            exercise12Title = getResources().getString(R.string.z79);
            exercise12Description = getResources().getString(R.string.Desc_z79);
            exercise12Gif = ExerciseImages.exerciseImage79;
            exercise12Video = StringConstants.exerciseVideo79;

            exercise13Title = getResources().getString(R.string.z84);
            exercise13Description = getResources().getString(R.string.Desc_z84);
            exercise13Gif = ExerciseImages.exerciseImage84;
            exercise13Video = StringConstants.exerciseVideo84;

            exercise14Title = getResources().getString(R.string.z85);
            exercise14Description = getResources().getString(R.string.Desc_z85);
            exercise14Gif = ExerciseImages.exerciseImage85;
            exercise14Video = StringConstants.exerciseVideo85;

            exercise15Title = getResources().getString(R.string.z87);
            exercise15Description = getResources().getString(R.string.Desc_z87);
            exercise15Gif = ExerciseImages.exerciseImage87;
            exercise15Video = StringConstants.exerciseVideo87;

        } else if (equipment2[0]) {
            //BANDAS DE RESISTENCIA
            equipmentName = getResources().getString(R.string.bandas);

            // In this branch the title and the description of each slot are filled from the same
            // bandas string resource. The slot order is not the numeric order, for example slot 5
            // uses 18 and slot 6 uses 25.
            exercise1Title = getResources().getString(R.string.bandas_01);
            exercise1Description = getResources().getString(R.string.bandas_01);
            exercise1Gif = ExerciseImages.resistanceBandImage01;
            exercise1Video = StringConstants.resistanceBandVideo01;

            exercise2Title = getResources().getString(R.string.bandas_02);
            exercise2Description = getResources().getString(R.string.bandas_02);
            exercise2Gif = ExerciseImages.resistanceBandImage02;
            exercise2Video = StringConstants.resistanceBandVideo02;


            exercise3Title = getResources().getString(R.string.bandas_03);
            exercise3Description = getResources().getString(R.string.bandas_03);
            exercise3Gif = ExerciseImages.resistanceBandImage03;
            exercise3Video = StringConstants.resistanceBandVideo03;

            exercise4Title = getResources().getString(R.string.bandas_04);
            exercise4Description = getResources().getString(R.string.bandas_04);
            exercise4Gif = ExerciseImages.resistanceBandImage04;
            exercise4Video = StringConstants.resistanceBandVideo04;

            exercise5Title = getResources().getString(R.string.bandas_18);
            exercise5Description = getResources().getString(R.string.bandas_18);
            exercise5Gif = ExerciseImages.resistanceBandImage18;
            exercise5Video = StringConstants.resistanceBandVideo18;

            exercise6Title = getResources().getString(R.string.bandas_25);
            exercise6Description = getResources().getString(R.string.bandas_25);
            exercise6Gif = ExerciseImages.resistanceBandImage25;
            exercise6Video = StringConstants.resistanceBandVideo25;

            exercise7Title = getResources().getString(R.string.bandas_07);
            exercise7Description = getResources().getString(R.string.bandas_07);
            exercise7Gif = ExerciseImages.resistanceBandImage07;
            exercise7Video = StringConstants.resistanceBandVideo07;

            exercise8Title = getResources().getString(R.string.bandas_08);
            exercise8Description = getResources().getString(R.string.bandas_08);
            exercise8Gif = ExerciseImages.resistanceBandImage08;
            exercise8Video = StringConstants.resistanceBandVideo08;

            exercise9Title = getResources().getString(R.string.bandas_09);
            exercise9Description = getResources().getString(R.string.bandas_09);
            exercise9Gif = ExerciseImages.resistanceBandImage09;
            exercise9Video = StringConstants.resistanceBandVideo09;

            exercise10Title = getResources().getString(R.string.bandas_10);
            exercise10Description = getResources().getString(R.string.bandas_10);
            exercise10Gif = ExerciseImages.resistanceBandImage10;
            exercise10Video = StringConstants.resistanceBandVideo10;

            exercise11Title = getResources().getString(R.string.bandas_11);
            exercise11Description = getResources().getString(R.string.bandas_11);
            exercise11Gif = ExerciseImages.resistanceBandImage11;
            exercise11Video = StringConstants.resistanceBandVideo11;

            exercise12Title = getResources().getString(R.string.bandas_12);
            exercise12Description = getResources().getString(R.string.bandas_12);
            exercise12Gif = ExerciseImages.resistanceBandImage12;
            exercise12Video = StringConstants.resistanceBandVideo12;

            exercise13Title = getResources().getString(R.string.bandas_13);
            exercise13Description = getResources().getString(R.string.bandas_13);
            exercise13Gif = ExerciseImages.resistanceBandImage13;
            exercise13Video = StringConstants.resistanceBandVideo13;

            exercise14Title = getResources().getString(R.string.bandas_14);
            exercise14Description = getResources().getString(R.string.bandas_14);
            exercise14Gif = ExerciseImages.resistanceBandImage14;
            exercise14Video = StringConstants.resistanceBandVideo14;

            exercise15Title = getResources().getString(R.string.bandas_15);
            exercise15Description = getResources().getString(R.string.bandas_15);
            exercise15Gif = ExerciseImages.resistanceBandImage15;
            exercise15Video = StringConstants.resistanceBandVideo15;

        }

        // The rows are filled after the equipment branch, so they show whichever set that branch
        // wrote into the static fields.
        TextView titleTextView01 = findViewById(R.id.text01);
        titleTextView01.setText(exercise1Title);

        TextView titleTextView02 = findViewById(R.id.text02);
        titleTextView02.setText(exercise2Title);

        TextView titleTextView03 = findViewById(R.id.text03);
        titleTextView03.setText(exercise3Title);

        TextView titleTextView04 = findViewById(R.id.text04);
        titleTextView04.setText(exercise4Title);

        TextView titleTextView05 = findViewById(R.id.text05);
        titleTextView05.setText(exercise5Title);

        TextView titleTextView06 = findViewById(R.id.text06);
        titleTextView06.setText(exercise6Title);

        TextView titleTextView07 = findViewById(R.id.text07);
        titleTextView07.setText(exercise7Title);

        TextView titleTextView08 = findViewById(R.id.text08);
        titleTextView08.setText(exercise8Title);

        TextView titleTextView09 = findViewById(R.id.text09);
        titleTextView09.setText(exercise9Title);

        TextView titleTextView10 = findViewById(R.id.text10);
        titleTextView10.setText(exercise10Title);

        TextView titleTextView11 = findViewById(R.id.text11);
        titleTextView11.setText(exercise11Title);

        TextView titleTextView12 = findViewById(R.id.text12);
        titleTextView12.setText(exercise12Title);

        TextView titleTextView13 = findViewById(R.id.text13);
        titleTextView13.setText(exercise13Title);

        TextView titleTextView14 = findViewById(R.id.text14);
        titleTextView14.setText(exercise14Title);

        TextView titleTextView15 = findViewById(R.id.text15);
        titleTextView15.setText(exercise15Title);

        // Load the GIF using Glide
        GifImageView gifImageView01  = findViewById(R.id.gif01);
        // Glide loads each ExerciseImages value into its view asynchronously and ties the request
        // to this activity's lifecycle.
        Glide.with(this)
                .load(exercise1Gif)
                .into(gifImageView01);

        GifImageView gifImageView02  = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gifImageView02);

        GifImageView gifImageView03  = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gifImageView03);

        GifImageView gifImageView04  = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gifImageView04);

        GifImageView gifImageView05  = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gifImageView05);

        GifImageView gifImageView06  = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gifImageView06);

        GifImageView gifImageView07  = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gifImageView07);

        GifImageView gifImageView08  = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gifImageView08);

        GifImageView gifImageView09  = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gifImageView09);

        GifImageView gifImageView10  = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gifImageView10);

        GifImageView gifImageView11  = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gifImageView11);

        GifImageView gifImageView12  = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gifImageView12);

        GifImageView gifImageView13  = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gifImageView13);

        GifImageView gifImageView14  = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gifImageView14);

        GifImageView gifImageView15  = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gifImageView15);


        // Set the text for the corresponding EXERCISE TIME TextView
        TextView textViewTime01 = findViewById(R.id.secs01);
        // Every row shows the same per-level exercise time; there are no per-exercise durations.
        textViewTime01.setText(exerciseSeconds);

        TextView textViewTime02 = findViewById(R.id.secs02);
        textViewTime02.setText(exerciseSeconds);

        TextView textViewTime03 = findViewById(R.id.secs03);
        textViewTime03.setText(exerciseSeconds);

        TextView textViewTime04 = findViewById(R.id.secs04);
        textViewTime04.setText(exerciseSeconds);

        TextView textViewTime05 = findViewById(R.id.secs05);
        textViewTime05.setText(exerciseSeconds);

        TextView textViewTime06 = findViewById(R.id.secs06);
        textViewTime06.setText(exerciseSeconds);

        TextView textViewTime07 = findViewById(R.id.secs07);
        textViewTime07.setText(exerciseSeconds);

        TextView textViewTime08 = findViewById(R.id.secs08);
        textViewTime08.setText(exerciseSeconds);

        TextView textViewTime09 = findViewById(R.id.secs09);
        textViewTime09.setText(exerciseSeconds);

        TextView textViewTime10 = findViewById(R.id.secs10);
        textViewTime10.setText(exerciseSeconds);

        TextView textViewTime11 = findViewById(R.id.secs11);
        textViewTime11.setText(exerciseSeconds);

        TextView textViewTime12 = findViewById(R.id.secs12);
        textViewTime12.setText(exerciseSeconds);

        TextView textViewTime13 = findViewById(R.id.secs13);
        textViewTime13.setText(exerciseSeconds);

        TextView textViewTime14 = findViewById(R.id.secs14);
        textViewTime14.setText(exerciseSeconds);

        TextView textViewTime15 = findViewById(R.id.secs15);
        textViewTime15.setText(exerciseSeconds);



        // Find the exercise layouts
        LinearLayout exercise01Layout = findViewById(R.id.layoutEjer01);
        // The fifteen row layouts; each tap target covers the title, GIF and time of one slot.
        LinearLayout exercise02Layout = findViewById(R.id.layoutEjer02);
        LinearLayout exercise03Layout = findViewById(R.id.layoutEjer03);
        LinearLayout exercise04Layout = findViewById(R.id.layoutEjer04);
        LinearLayout exercise05Layout = findViewById(R.id.layoutEjer05);
        LinearLayout exercise06Layout = findViewById(R.id.layoutEjer06);
        LinearLayout exercise07Layout = findViewById(R.id.layoutEjer07);
        LinearLayout exercise08Layout = findViewById(R.id.layoutEjer08);
        LinearLayout exercise09Layout = findViewById(R.id.layoutEjer09);
        LinearLayout exercise10Layout = findViewById(R.id.layoutEjer10);
        LinearLayout exercise11Layout = findViewById(R.id.layoutEjer11);
        LinearLayout exercise12Layout = findViewById(R.id.layoutEjer12);
        LinearLayout exercise13Layout = findViewById(R.id.layoutEjer13);
        LinearLayout exercise14Layout = findViewById(R.id.layoutEjer14);
        LinearLayout exercise15Layout = findViewById(R.id.layoutEjer15);


        // Set the click listeners
        exercise01Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags makes the next tick cancel the countdown and stops onPause
                // from scheduling a restart. After returning from DetailActCls, the user presses
                // start to continue from millisRemaining.
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                // Extras under the keys titulo, desc, gif and video carry this row's four slot
                // values. The other fourteen listeners differ only in the slot number.
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Description);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        exercise02Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Description);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        exercise03Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Description);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        exercise04Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Description);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        exercise05Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Description);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        exercise06Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Description);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        exercise07Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Description);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        exercise08Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Description);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        exercise09Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Description);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        exercise10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        exercise11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        exercise12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        exercise13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        exercise14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        exercise15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                // Handle the click event, e.g., navigate to an activity
                Intent intent = new Intent(Dia12ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });


        //CRONOMETRO

        // Initialize the views
        progressBar = findViewById(R.id.progressBar);
        // Rotate the progress bar 180 degrees
        progressBar.setRotation(180);

        // The timer view shows whole seconds during ticks. The timer2 view holds the start prompt
        // until the first tick clears it.
        timerText = findViewById(R.id.timer);
        timerStartText = findViewById(R.id.timer2);
        timerStartText.setText(R.string.start);


        // Initialize the TextToSpeech speaker
        speaker = new TextToSpeaker();
        // Initialised here because the start cue, the finish cue and the pause notice all call
        // speak.
        speaker.init(this);



        // END CRONOMETRO

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close goes through onBackPressed, so it picks the same plan screen as the back
                // key.
                onBackPressed();
            }
        });



        ImageView button = findViewById(R.id.buttonMenu); // Get a reference to the ImageView

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building a MenuDialog is the whole action. No flag is set, so a running
                // countdown keeps going under the menu.
                new MenuDialog(Dia12ActTime.this);

            }
        });




        ImageView edit = findViewById(R.id.buttonEditar); // Get a reference to the ImageView

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so a running countdown stops on its next tick and onPause
                // does not schedule a restart. After returning from settings, start has to be
                // pressed again.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the earlier listeners are registered but before any of them can fire,
        // because clicks are handled only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);



        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Opening the info sheet pauses the countdown, but dismissing it does not resume
                // it.
                new InfoDialog(Dia12ActTime.this);
            }
        });

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also works as resume: startCountdown clears both flags and continues from
                // millisRemaining, or from 10000 on the first press.
                startCountdown();
            }
        });


        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause the timer



                if (defaultPrefs.getBoolean("voz", true)) {
                    // The notice is spoken even when no countdown is running, and the timer itself
                    // only stops at its next tick after the flag below is set.
                    String message = getResources().getString(R.string.sn_pause);
                    speaker.speak(message);
                }
                paused = true;
            }
        });


        Intent intent = getIntent();
        // Passes the launching intent through onNewIntent once during creation.
        onNewIntent(intent);
    }



    /**
     * Building an instance shows the dialog at once, so callers only construct it and keep no
     * reference.
     */
    public class InfoDialog {
        InfoDialog(Context context ) {
            final Dialog dialog = new Dialog(context);
            // Must come before setContentView, since the platform needs window features requested
            // before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout draw its own shape instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width with wrapped height, then bottom gravity and DialogAnimation, so the
            // sheet slides in at the screen's lower edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);



            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set the text for the TextViews
            TextView textViewDay = dialog.findViewById(R.id.textDia);
            // Every text comes from the static fields written by onCreate, so the sheet matches
            // the current level and day.
            textViewDay.setText(dayNumber);

            TextView textViewPlanes = dialog.findViewById(R.id.textPlanes);
            textViewPlanes.setText(planeNameRes);

            TextView textViewRutina = dialog.findViewById(R.id.textRutina);
            textViewRutina.setText(routineNameRes);

            TextView textViewDesc = dialog.findViewById(R.id.textDesc);
            textViewDesc.setText(descRes);

            TextView textViewTimeEx = dialog.findViewById(R.id.textTimeEx);
            textViewTimeEx.setText(exerciseSeconds);

            TextView textViewTimeRest = dialog.findViewById(R.id.textTimeRest);
            textViewTimeRest.setText(restSeconds);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the sheet; the countdown stays paused until start is
                    // pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // True only when onPause cancelled a running countdown, so a screen that was paused by the
        // user stays paused on return.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {

            // The null check matters because the first onResume can run before the posted
            // loadBannerAd has created the view.
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            // Timers stopped by pause or a detail tap are left alone, because they already cancel
            // themselves and wait for a start press.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity goes away; onPause has already paused it.
            adView.destroy();
        }
        // Cancelling stops any further tick or finish callback, which would otherwise update views
        // and start ActFrags from a destroyed activity.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

}
