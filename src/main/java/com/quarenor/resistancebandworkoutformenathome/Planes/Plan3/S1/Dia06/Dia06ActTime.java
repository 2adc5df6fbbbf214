/*
 * Shows the day-six routine of plan 3 and runs a short start countdown before handing over to
 * ActFrags. onCreate reads the level and equipment flags from the "Plan03" preferences, writes the
 * matching titles, descriptions, GIFs, video keys and timings into public static fields, and fills
 * fifteen exercise rows from them. The countdown starts only when the continue button is pressed.
 * It resumes from remainingMillis, which every tick updates, and the two flags interacting and
 * detailOpened make the next tick cancel it. onPause and onResume stop and restart a countdown the
 * user had not stopped, and a banner ad is loaded into a container that purchase flags hide.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * One instance drives one visit to the screen, but the day's data lives in static fields. Those
 * fields are written in onCreate and read back by the row handlers and InfoDialog.
 */
public class Dia06ActTime extends AppCompatActivity {

    /**
     * timerText shows whole seconds left. timerSubText shows the start text until the first tick
     * clears it.
     */
    private TextView timerText, timerSubText;
    /**
     * Set by the pause, edit, info and exercise-row handlers. While it is true, the countdown
     * cancels itself on its next tick, onFinish returns without moving on, and onPause does not
     * schedule a restart. Only startCountdown sets it back to false.
     */
    private boolean interacting = false;
    /**
     * Set together with interacting, but only when an exercise row opens DetailActCls. It has the
     * same effect on the countdown, and startCountdown is also the only place that clears it.
     */
    private boolean detailOpened = false;
    private ProgressBar progressBar;
    /**
     * App-wide default preferences. The "pito" key gates the alert sound and the "voz" key gates
     * speech, and both default to true when missing. Assigned near the end of onCreate, before any
     * click or countdown can read it.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate. speak is called from startCountdown, onFinish and the
     * pause handler.
     */
    private TextToSpeaker speaker = null;
    /**
     * The "Plan03" preferences file, assigned in both onCreate and onBackPressed before its level
     * flags are read.
     */
    SharedPreferences planPrefs;
    /**
     * Time left in milliseconds, starting at 10 000. Each tick overwrites it, and startCountdown
     * builds the next countdown from it. So pausing at 6 400 and pressing continue resumes from 6
     * 400, not from 10 000. Nothing in this class sets it back to 10 000.
     */
    private long remainingMillis = 10_000;
    /**
     * The current countdown. startCountdown cancels the previous one before replacing this field,
     * so an older countdown does not keep ticking beside the new one.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it stops a countdown that no flag had stopped. onResume clears it and
     * starts a new countdown from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids and texts for the day header and InfoDialog. Because they are static, they keep
     * the values written by the last onCreate. When no level flag is true, the level branch leaves
     * levelRes, exerciseSeconds and restSeconds as they were.
     */
    public static int levelRes, planTitleRes,
            routineTitleRes, descRes, dayRes, imageRes, coachRes;
    public static String dayNumber;
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Fifteen slots for each kind, filled in onCreate from one of two exercise sets. Slot N feeds
     * row N's title and GIF views and the extras that row's click passes to DetailActCls. Slot 1's
     * title is also spoken when the countdown finishes.
     */
    public static String exercise1Desc,exercise2Desc,exercise3Desc,exercise4Desc,exercise5Desc,
            exercise6Desc,exercise7Desc, exercise8Desc,exercise9Desc,exercise10Desc,
            exercise11Desc,exercise12Desc,exercise13Desc, exercise14Desc, exercise15Desc;
    public static String exercise1Title,exercise2Title,exercise3Title,exercise4Title,exercise5Title,
            exercise6Title,exercise7Title, exercise8Title,exercise9Title,exercise10Title,
            exercise11Title,exercise12Title,exercise13Title, exercise14Title, exercise15Title;
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif,
            exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif,
            exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;

    /**
     * equipmentLabel holds the label text of the chosen set. The video slots hold the
     * StringConstants values sent as the "video" extra.
     */
    public static String equipmentLabel, exercise1Video, exercise2Video, exercise3Video,
            exercise4Video, exercise5Video, exercise6Video, exercise7Video,
            exercise8Video,exercise9Video,exercise10Video,exercise11Video,
            exercise12Video,exercise13Video,exercise14Video,exercise15Video;
    /**
     * Replaced by each loadBannerAd call. It stays null until the posted load runs, which is why
     * the lifecycle methods check it before pause, resume and destroy.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units, which the anchored
     * adaptive banner call expects. It then asks for a banner that fits that width in the current
     * orientation. For example, a 1080-pixel container at density 2.75 gives 1080 / 2.75 = 392.7,
     * which the int cast truncates to 392.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A container that is GONE because the user has paid gets no width in layout, so it also
        // takes the full-screen fallback below.
        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private "MyPrf2023_1" file, from which both flag readers take the purchase flags.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call, puts it in place of whatever the container held, then
     * sizes it and requests an ad. onCreate runs this through adContainer.post, so the container
     * has been through layout and createAdSize can read its real width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps a repeated call from stacking a second banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();

        // The size is set before loadAd, as AdView requires, and after the view joined the
        // container.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Starts the pre-exercise countdown, or resumes it, from remainingMillis. Both stop flags are
     * cleared first. Without that, a countdown begun after a pause or a detail visit would cancel
     * itself on its first tick. Any earlier countdown is cancelled before the field is replaced,
     * and once the new one is running the start phrase is spoken if "voz" is on.
     */
    private void startCountdown() {
        interacting = false;
        detailOpened = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown already stopped through the flags must not move on, so it returns
                // here with no sound, speech or navigation. Otherwise it plays the alert,
                // announces slot 1's title, empties the progress bar and opens ActFrags.
                if (interacting || detailOpened) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text is slot 1's title string, so it follows whichever equipment
                    // set onCreate chose.
                    String tts = Dia06ActTime.exercise1Title;
                    speaker.speak(tts);
                }
                progressBar.setProgress(0);

                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, so going back from ActFrags does not return here.
                // The zero transition arguments make the switch without animation.
                Intent calli = new Intent(Dia06ActTime.this, ActFrags.class);
                startActivity(calli);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from a restart, this is the only stop mechanism. Any handler that sets
                // either flag makes the next tick cancel the countdown without updating
                // remainingMillis.
                if (interacting || detailOpened) {
                    cancel();
                    return;
                }
                // Integer division drops the fraction, so 7 350 ms shows 7, and anything under 1
                // 000 ms shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerSubText.setText("");
                // Progress counts tenths of a second: 10 000 ms gives 100 and 7 350 ms gives 73.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Stored on every tick, so a pause, a detail visit or onPause leaves behind the
                // value that the next startCountdown resumes from.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            String tts = getResources().getString(R.string.start2);
            speaker.speak(tts);
        }
    }


    /**
     * Reads a boolean flag from the MyPrf2023_1 file, or false when the key is missing.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as isFlagSet, with the same file and the same false default.
     * onCreate uses both in its purchase check.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }


    /**
     * Closes this screen and opens the plan overview that matches the saved level. finish does not
     * end the method, so the intent is still built and started afterwards. level1 is tested before
     * level2 and level3 and defaults to true, so an empty "Plan03" file leads to Plan3Act. If all
     * three are stored as false, no activity is started and the screen just closes. The close
     * button also comes through here.
     */
    @Override
    public void onBackPressed() {
        finish();
        // The file is read again here rather than relying on the field, so the current stored
        // level decides the target.
        planPrefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean[] level1 = new boolean[]{planPrefs.getBoolean("level1", true)};
        boolean[] level2 = new boolean[]{planPrefs.getBoolean("level2", false)};
        boolean[] level3 = new boolean[]{planPrefs.getBoolean("level3", false)};
        Intent callDetail = null;
        if(level1[0]) {
            callDetail = new Intent(Dia06ActTime.this, Plan3Act.class);
        }else if(level2[0]){
            callDetail = new Intent(Dia06ActTime.this, Plan6Act.class);
        }else if(level3[0]) {
            callDetail = new Intent(Dia06ActTime.this, Plan9Act.class);
        }
        if (callDetail == null) {
            // Handle the case where none of the conditions are true.
            return;
        }
        startActivity(callDetail);
    }


    /**
     * Builds the whole screen in one pass: ad setup, the level and equipment choice, the header
     * and fifteen exercise rows, the click handlers, and then the timer views and speech. The
     * countdown is not started here; it waits for the continue button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialisation callback is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ad requests from the listed device id are marked as test requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before the purchase check, because that check sets its visibility and the
        // posted load below uses it.
        adContainer = findViewById(R.id.ad_view_container);

// Check if any of the purchase flags or subscription flag is true
        boolean isPurchased = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

// Set visibility based on flags
        adContainer.setVisibility(isPurchased ? View.GONE : View.VISIBLE);
        // Posting queues the load until after the first layout pass, so the container has its
        // measured width. The load is posted whatever the purchase result; only the container's
        // visibility depends on that result.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The level decides the level text and the exercise and rest seconds: level1 gives 35 and
        // 65, level2 gives 40 and 60, and level3 gives 45 and 55. The flags are tested in that
        // order, so when several are true the first one wins. Only level1 defaults to true.
        planPrefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean[] level1 = new boolean[]{planPrefs.getBoolean("level1", true)};
        boolean[] level2 = new boolean[]{planPrefs.getBoolean("level2", false)};
        boolean[] level3 = new boolean[]{planPrefs.getBoolean("level3", false)};
        // equip1 defaults to true and wins when both equipment flags are set. If both are false,
        // all the exercise slots keep the static values they already hold.
        boolean[] equip1 = new boolean[]{planPrefs.getBoolean("equip1", true)};
        boolean[] equip2 = new boolean[]{planPrefs.getBoolean("equip2", false)};
       if (level1[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        }else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }
        // Values fixed for this day, whatever the level and equipment. InfoDialog reads several of
        // them again.
        dayNumber = "6";
        dayRes = R.string.dia6;
        routineTitleRes = R.string.Full_Body;
        imageRes = R.drawable.planes_04;
        planTitleRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // The header shows the image, routine title, description, level and day number written
        // just above.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        TextView textdia = findViewById(R.id.textDia);
        textdia.setText(dayNumber);

        // The no-equipment set gives each slot a z title, the Desc_ string with the same number,
        // an ExerciseImages entry and a StringConstants key. Slots 7 and 13 both use number 49.
        if (equip1[0]){
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exercise1Title = getResources().getString(R.string.z11);
            exercise1Desc = getResources().getString(R.string.Desc_z11);
            exercise1Gif = ExerciseImages.exerciseImage11;
            exercise1Video = StringConstants.z11;

            exercise2Title = getResources().getString(R.string.z15);
            exercise2Desc = getResources().getString(R.string.Desc_z15);
            exercise2Gif = ExerciseImages.exerciseImage15;
            exercise2Video = StringConstants.z15;

            exercise3Title = getResources().getString(R.string.z32);
            exercise3Desc = getResources().getString(R.string.Desc_z32);
            exercise3Gif = ExerciseImages.exerciseImage32;
            exercise3Video = StringConstants.z32;

            exercise4Title = getResources().getString(R.string.z38);
            exercise4Desc = getResources().getString(R.string.Desc_z38);
            exercise4Gif = ExerciseImages.exerciseImage38;
            exercise4Video = StringConstants.z38;

            exercise5Title = getResources().getString(R.string.z39);
            exercise5Desc = getResources().getString(R.string.Desc_z39);
            exercise5Gif = ExerciseImages.exerciseImage39;
            exercise5Video = StringConstants.z39;

            exercise6Title = getResources().getString(R.string.z43);
            exercise6Desc = getResources().getString(R.string.Desc_z43);
            exercise6Gif = ExerciseImages.exerciseImage43;
            exercise6Video = StringConstants.z43;

            exercise7Title = getResources().getString(R.string.z49);
            exercise7Desc = getResources().getString(R.string.Desc_z49);
            exercise7Gif = ExerciseImages.exerciseImage49;
            exercise7Video = StringConstants.z49;

            exercise8Title = getResources().getString(R.string.z74);
            exercise8Desc = getResources().getString(R.string.Desc_z74);
            exercise8Gif = ExerciseImages.exerciseImage74;
            exercise8Video = StringConstants.z74;

            exercise9Title = getResources().getString(R.string.z75);
            exercise9Desc = getResources().getString(R.string.Desc_z75);
            exercise9Gif = ExerciseImages.exerciseImage75;
            exercise9Video = StringConstants.z75;

            exercise10Title = getResources().getString(R.string.z99);
            exercise10Desc = getResources().getString(R.string.Desc_z99);
            exercise10Gif = ExerciseImages.exerciseImage99;
            exercise10Video = StringConstants.z99;

            exercise11Title = getResources().getString(R.string.z46);
            exercise11Desc = getResources().getString(R.string.Desc_z46);
            exercise11Gif = ExerciseImages.exerciseImage46;
            exercise11Video = StringConstants.z46;

            exercise12Title = getResources().getString(R.string.z47);
            exercise12Desc = getResources().getString(R.string.Desc_z47);
            exercise12Gif = ExerciseImages.exerciseImage47;
            exercise12Video = StringConstants.z47;

            exercise13Title = getResources().getString(R.string.z49);
            exercise13Desc = getResources().getString(R.string.Desc_z49);
            exercise13Gif = ExerciseImages.exerciseImage49;
            exercise13Video = StringConstants.z49;

            exercise14Title = getResources().getString(R.string.z94);
            exercise14Desc = getResources().getString(R.string.Desc_z94);
            exercise14Gif = ExerciseImages.exerciseImage94;
            exercise14Video = StringConstants.z94;

            exercise15Title = getResources().getString(R.string.z95);
            exercise15Desc = getResources().getString(R.string.Desc_z95);
            exercise15Gif = ExerciseImages.exerciseImage95;
            exercise15Video = StringConstants.z95;

        }else if(equip2[0]){
            // In the band set, the title and the description come from the same bandas string, so
            // both show the same text. Numbers 15 and 14 fill slots 4 and 5, then alternate again
            // through slots 11 to 15.
            equipmentLabel = getResources().getString(R.string.bandas);

            exercise1Title = getResources().getString(R.string.bandas_31);
            exercise1Desc = getResources().getString(R.string.bandas_31);
            exercise1Gif = ExerciseImages.resistanceBandImage31;
            exercise1Video = StringConstants.bandas_31;

            exercise2Title = getResources().getString(R.string.bandas_30);
            exercise2Desc  = getResources().getString(R.string.bandas_30);
            exercise2Gif = ExerciseImages.resistanceBandImage30;
            exercise2Video = StringConstants.bandas_30;

            exercise3Title = getResources().getString(R.string.bandas_25);
            exercise3Desc  = getResources().getString(R.string.bandas_25);
            exercise3Gif = ExerciseImages.resistanceBandImage25;
            exercise3Video = StringConstants.bandas_25;

            exercise4Title = getResources().getString(R.string.bandas_15);
            exercise4Desc = getResources().getString(R.string.bandas_15);
            exercise4Gif = ExerciseImages.resistanceBandImage15;
            exercise4Video = StringConstants.bandas_15;

            exercise5Title = getResources().getString(R.string.bandas_14);
            exercise5Desc = getResources().getString(R.string.bandas_14);
            exercise5Gif = ExerciseImages.resistanceBandImage14;
            exercise5Video = StringConstants.bandas_14;

            exercise6Title = getResources().getString(R.string.bandas_01);
            exercise6Desc = getResources().getString(R.string.bandas_01);
            exercise6Gif = ExerciseImages.resistanceBandImage01;
            exercise6Video = StringConstants.bandas_01;

            exercise7Title = getResources().getString(R.string.bandas_04);
            exercise7Desc = getResources().getString(R.string.bandas_04);
            exercise7Gif = ExerciseImages.resistanceBandImage04;
            exercise7Video = StringConstants.bandas_04;

            exercise8Title = getResources().getString(R.string.bandas_11);
            exercise8Desc = getResources().getString(R.string.bandas_11);
            exercise8Gif = ExerciseImages.resistanceBandImage11;
            exercise8Video = StringConstants.bandas_11;

            exercise9Title = getResources().getString(R.string.bandas_12);
            exercise9Desc = getResources().getString(R.string.bandas_12);
            exercise9Gif = ExerciseImages.resistanceBandImage12;
            exercise9Video = StringConstants.bandas_12;

            exercise10Title = getResources().getString(R.string.bandas_13);
            exercise10Desc = getResources().getString(R.string.bandas_13);
            exercise10Gif = ExerciseImages.resistanceBandImage13;
            exercise10Video = StringConstants.bandas_13;

            exercise11Title = getResources().getString(R.string.bandas_15);
            exercise11Desc = getResources().getString(R.string.bandas_15);
            exercise11Gif = ExerciseImages.resistanceBandImage15;
            exercise11Video = StringConstants.bandas_15;

            exercise12Title = getResources().getString(R.string.bandas_14);
            exercise12Desc = getResources().getString(R.string.bandas_14);
            exercise12Gif = ExerciseImages.resistanceBandImage14;
            exercise12Video = StringConstants.bandas_14;

            exercise13Title = getResources().getString(R.string.bandas_15);
            exercise13Desc = getResources().getString(R.string.bandas_15);
            exercise13Gif = ExerciseImages.resistanceBandImage15;
            exercise13Video = StringConstants.bandas_15;

            exercise14Title = getResources().getString(R.string.bandas_14);
            exercise14Desc = getResources().getString(R.string.bandas_14);
            exercise14Gif = ExerciseImages.resistanceBandImage14;
            exercise14Video = StringConstants.bandas_14;

            exercise15Title = getResources().getString(R.string.bandas_15);
            exercise15Desc = getResources().getString(R.string.bandas_15);
            exercise15Gif = ExerciseImages.resistanceBandImage15;
            exercise15Video = StringConstants.bandas_15;


        }


        // Row N's title view takes slot N's title from whichever set was chosen above.
        TextView text01 = findViewById(R.id.text01);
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

        // Glide loads each slot's GIF value into its row's view in the background.
        // Glide.with(this) ties these requests to this activity's lifecycle.
        com.felipecsl.gifimageview.library.GifImageView gifView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exercise1Gif)
                .into(gifView1);

        com.felipecsl.gifimageview.library.GifImageView gifView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gifView2);

        com.felipecsl.gifimageview.library.GifImageView gifView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gifView3);

        com.felipecsl.gifimageview.library.GifImageView gifView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gifView4);

        com.felipecsl.gifimageview.library.GifImageView gifView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gifView5);

        com.felipecsl.gifimageview.library.GifImageView gifView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gifView6);

        com.felipecsl.gifimageview.library.GifImageView gifView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gifView7);

        com.felipecsl.gifimageview.library.GifImageView gifView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gifView8);

        com.felipecsl.gifimageview.library.GifImageView gifView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gifView9);

        com.felipecsl.gifimageview.library.GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gifView10);

        com.felipecsl.gifimageview.library.GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gifView11);

        com.felipecsl.gifimageview.library.GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gifView12);

        com.felipecsl.gifimageview.library.GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gifView13);

        com.felipecsl.gifimageview.library.GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gifView14);

        com.felipecsl.gifimageview.library.GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gifView15);

        // Every row shows the same exercise seconds, the value chosen by the level branch.
        TextView sec01 = findViewById(R.id.secs01);
        sec01.setText(exerciseSeconds);
        TextView sec02 = findViewById(R.id.secs02);
        sec02.setText(exerciseSeconds);
        TextView sec03 = findViewById(R.id.secs03);
        sec03.setText(exerciseSeconds);
        TextView sec04 = findViewById(R.id.secs04);
        sec04.setText(exerciseSeconds);
        TextView sec05 = findViewById(R.id.secs05);
        sec05.setText(exerciseSeconds);
        TextView sec06 = findViewById(R.id.secs06);
        sec06.setText(exerciseSeconds);
        TextView sec07 = findViewById(R.id.secs07);
        sec07.setText(exerciseSeconds);
        TextView sec08 = findViewById(R.id.secs08);
        sec08.setText(exerciseSeconds);
        TextView sec09 = findViewById(R.id.secs09);
        sec09.setText(exerciseSeconds);
        TextView sec10 = findViewById(R.id.secs10);
        sec10.setText(exerciseSeconds);
        TextView sec11 = findViewById(R.id.secs11);
        sec11.setText(exerciseSeconds);
        TextView sec12 = findViewById(R.id.secs12);
        sec12.setText(exerciseSeconds);
        TextView sec13 = findViewById(R.id.secs13);
        sec13.setText(exerciseSeconds);
        TextView sec14 = findViewById(R.id.secs14);
        sec14.setText(exerciseSeconds);
        TextView sec15 = findViewById(R.id.secs15);
        sec15.setText(exerciseSeconds);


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

        // Opening an exercise sets both stop flags before starting DetailActCls. A running
        // countdown then cancels on its next tick, onPause leaves restartOnResume false, and the
        // countdown stays stopped after returning until continue is pressed. The titulo, desc, gif
        // and video extras carry slot 1's static values. The fourteen handlers below repeat this
        // for their own slots.
        layoutEjer01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise1Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise1Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise1Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise1Video);

                        startActivity(callDetail);
                    }
                });
        layoutEjer02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise2Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise2Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise2Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise2Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise3Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise3Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise3Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise3Video);
                        startActivity(callDetail);
                    }
                });

        layoutEjer04.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise4Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise4Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise4Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise4Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer05.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise5Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise5Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise5Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise5Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer06.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise6Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise6Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise6Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise6Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer07.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise7Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise7Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise7Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise7Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer08.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise8Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise8Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise8Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise8Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer09.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise9Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise9Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise9Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise9Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise10Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise10Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise10Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise10Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer11.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise11Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise11Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise11Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise11Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer12.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise12Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise12Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise12Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise12Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer13.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise13Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise13Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise13Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise13Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer14.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise14Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise14Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise14Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise14Video);
                        startActivity(callDetail);
                    }
                });
        layoutEjer15.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        detailOpened = true;
                        Intent callDetail = new Intent(Dia06ActTime.this, DetailActCls.class);
                        callDetail.putExtra("titulo", Dia06ActTime.exercise15Title);
                        callDetail.putExtra("desc", Dia06ActTime.exercise15Desc);
                        callDetail.putExtra("gif", Dia06ActTime.exercise15Gif);
                        callDetail.putExtra("video", Dia06ActTime.exercise15Video);
                        startActivity(callDetail);
                    }
                });

        // Rotating the bar 180 degrees makes it fill from the opposite end, so the shrinking
        // progress drains toward that end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText= findViewById(R.id.timer2);
        // The start text stays until the first tick clears this view.
        timerSubText.setText(R.string.start);
        // Created here, before any click or countdown can reach one of the speak calls.
        speaker = new TextToSpeaker();
        speaker.init(this);


        ImageView btnExit = findViewById(R.id.buttonClose);
        // Closing goes through onBackPressed, so it opens the same level-based overview as the
        // back key.
        btnExit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // This handler sets neither stop flag, unlike the edit and info buttons.
        buttonMenu.setOnClickListener(v -> new MenuDialog(Dia06ActTime.this));
        ImageView btnEdit = findViewById(R.id.buttonEditar);
        // Only interacting is set, but that is enough to stop the countdown. Because onPause then
        // sees the flag, the countdown is not restarted after returning from settings.
        btnEdit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                    }
                });
        // Must be assigned before startCountdown or the pause handler runs; both can only be
        // reached through clicks, which come after onCreate.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView btnInfoAct = findViewById(R.id.buttonInfo);
        // Setting interacting stops the countdown while the info sheet is open. Dismissing the
        // sheet does not restart it.
        btnInfoAct.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interacting = true;
                        new InfoDialog(Dia06ActTime.this);
                    }
                });
        ImageView continuar = findViewById(R.id.continuar);
        // The continue button is the only control that starts the countdown. It also resumes after
        // a pause, since remainingMillis still holds the last tick.
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startCountdown();
                    }
                });

        ImageView pausa = findViewById(R.id.pausa);
        // Pausing only sets interacting. The countdown cancels itself on its next tick, and
        // remainingMillis keeps the last tick's value. The pause phrase is spoken even when no
        // countdown is running.
        pausa.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (defaultPrefs.getBoolean("voz", true)) {
                            String tts = getResources().getString(R.string.sn_pause);
                            speaker.speak(tts);
                        }
                        interacting = true;

                    }
                });

        // The launching intent is handed to onNewIntent, which this class does not override.
        Intent intent = getIntent();
        onNewIntent(intent);


    }

    /**
     * Shows the day's summary in a sheet at the bottom of the screen: day number, plan and routine
     * titles, description, and the exercise and rest seconds, all taken from the static fields.
     * All the work happens in the constructor, so creating an instance shows the dialog, and the
     * caller keeps no reference to it.
     */
    public class InfoDialog{
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background removes the default dialog frame behind the layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Content is set before the window is sized below.
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The sheet's enter and exit animations come from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM pins the dialog to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planTitleRes);
            TextView textDia2 = dialog.findViewById(R.id.textRutina);
            textDia2.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);


            TextView seconds = dialog.findViewById(R.id.textTimeEx);
            seconds.setText(exerciseSeconds);
            TextView seconds2 = dialog.findViewById(R.id.textTimeRest);
            seconds2.setText(restSeconds);

            // OK dismisses the dialog, and since it is cancelable, the back key closes it too.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Restarts a countdown that onPause stopped. startCountdown clears both flags and resumes from
     * remainingMillis. The ad view is resumed only if loadBannerAd has already created it.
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
     * If a flag is already set, the countdown is left alone and restartOnResume stays false. The
     * countdown has been, or will be, cancelled by its own tick, so returning from a detail,
     * settings or info visit leaves it stopped.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interacting || detailOpened)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Cancelling the countdown here keeps onFinish from opening ActFrags after this screen has
     * been destroyed. The ad view is destroyed first, if it was ever created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }
}
