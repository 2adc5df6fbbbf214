/*
 * Shows the preview screen for one fixed resistance-band routine and runs the short countdown that
 * leads into it. onCreate reads the duration and level flags from the "Workout" preferences and
 * fills the public static fields from them. Those fields supply the description, the level label,
 * the exercise and rest seconds, and the fifteen exercise rows. The continue button calls
 * startCountdown, a TickCountdown that updates the timer text and progress bar, then plays a
 * sound, speaks and opens ActFrags. Row clicks, buttons, back and the lifecycle methods stop or
 * restart that countdown through the shared isNavigating, isFinishing and restartOnResume fields.
 * A banner ad is loaded into a container that is hidden when a subscription preference is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act11WEq extends AppCompatActivity {

    // --- Shared Preference Keys ---
    private static final String KEY_VOICE = "voz";
    /**
     * Key in the default shared preferences for the end-of-countdown alert sound, also read with a
     * default of true.
     */
    private static final String KEY_SOUND = "pito";

    // --- State Variables ---
    private TextToSpeaker speech = null;
    /**
     * Set when the user leaves or pauses through a row, the info button, the edit button or the
     * pause button. The next tick then cancels the countdown, and onPause does not schedule a
     * restart. Only startCountdown clears it.
     */
    private boolean isNavigating = false;
    /**
     * Set by the back handler and by row clicks. It has the same effect on ticks and onPause as
     * isNavigating, and it also stops onFinish from navigating.
     */
    private boolean isFinishing = false;
    /**
     * Length in milliseconds of the next countdown. Each tick overwrites it, so a new countdown
     * continues from where the last one stopped: a countdown paused at 6400 ms restarts as a 6400
     * ms countdown, not a 10 s one.
     */
    private long countdownTimeRemaining = 10000; // 10 seconds
    /**
     * The active countdown, if any. startCountdown cancels it before replacing it, so two timers
     * never update the display and the remaining time at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it cancels a countdown that was running normally. onResume clears
     * it and starts the countdown again.
     */
    private boolean restartOnResume = false;

    // --- UI Elements ---
    private TextView timerLabel;
    private TextView timerDisplay;
    private ProgressBar progressBar;
    /**
     * Default shared preferences that hold the voice and sound keys. It is assigned near the end
     * of onCreate, and it is read only from click handlers and from onResume, which all run after
     * onCreate.
     */
    private SharedPreferences sharedPreferences;
    /**
     * The "Workout" preferences file that holds the duration flags ("15min", "20min", "25min") and
     * the level flags ("level1" to "level3").
     */
    SharedPreferences sharedPreferencessi;

    // --- Workout Data ---
    public static int imageResource, titleResId, descResId, levelResId, coachResId;

    // Exercise Data
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Seconds per exercise and per rest, as strings, chosen from the duration and level flags.
     * Every row and the info dialog show them. If no flag matches, they keep their previous static
     * values.
     */
    public static String exerciseSeconds, restSeconds;

    // --- Ad Views ---
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Works out the banner width in density-independent pixels. It takes the container width in
     * pixels, divides it by the screen density, and asks for an anchored adaptive size for the
     * current orientation. For example, 1080 px at density 2.75 gives 392.7, which is cut to 392
     * dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        // A width of 0 means the container has not been laid out or is gone, so the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // --- Preference Helper ---
    private SharedPreferences getSharedPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and empties the container first, so only one banner is
     * attached. The unit ID and size are set before the request, because an AdView needs both
     * before it can load.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // getAdSize reads the container width, which is why onCreate posts this method rather than
        // calling it directly.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both stop flags, so a countdown that was stopped by pause, the info dialog or a row
     * click can run again. Any earlier timer is cancelled. The new timer ticks every 100 ms from
     * countdownTimeRemaining.
     */
    private void startCountdown() {
        isNavigating = false;
        isFinishing = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(countdownTimeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Checking the flags on every tick means any navigation stops the timer within
                // about 100 ms, without a direct reference to it.
                if (isNavigating || isFinishing) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds: 6400 ms shows "6". The progress value is
                // tenths of a second, so 10000 ms gives 100 and 6400 ms gives 64. The label is
                // cleared so it no longer shows the start text.
                timerDisplay.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saving the remaining time is what lets continue and onResume pick up from this
                // point.
                countdownTimeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // If a stop flag is set, nothing happens at the end. Otherwise the sound and the
                // first exercise title are each gated by their own preference before the bar is
                // reset.
                if (isNavigating || isFinishing) return;
                if (sharedPreferences.getBoolean(KEY_SOUND, true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (sharedPreferences.getBoolean(KEY_VOICE, true)) {
                    speech.speak(exerciseTitle1);
                }
                progressBar.setProgress(0);

                // ActFrags is started with no extras. finishAffinity then closes this activity and
                // those below it in the task that share its affinity, so going back from ActFrags
                // does not return here.
                Intent intent = new Intent(Act11WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start message is spoken right after the timer starts, only when voice is on. speech
        // was created and initialized in onCreate.
        if (sharedPreferences.getBoolean(KEY_VOICE, true)) {
            String startMessage = getResources().getString(R.string.start2);
            speech.speak(startMessage);
        }
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file, default false. Here it is used only for the
     * active-subscription flag.
     */
    public boolean isSettingEnabled(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup through the private getSharedPreferences overload, default false. It is used for
     * the monthly, yearly and lifetime flags.
     */
    public boolean isPreferenceEnabled(String key) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        isFinishing = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // --- Ad Initialization ---
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and nothing here waits for initialization before
        // loadAd is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Devices whose IDs are in this list receive test ads for requests made after this
        // configuration is set.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // --- Ad Container ---
        adContainerView = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container, and all four are read
        // from the same file with a default of false. loadAd is still posted in both cases.
        if (isPreferenceEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPreferenceEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPreferenceEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isSettingEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Posting runs loadAd after the container has a layout pass, so getAdSize can read a real
        // width. A container that is GONE reports 0, and the screen width is used instead.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // --- Workout Setup ---
        sharedPreferencessi = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The duration flags are checked in the order 15, 20, 25, and the first true one wins.
        // Inside each duration the level flags are checked in the order easy, medium, hard.
        // Exercise plus rest always adds up to 60 s at 15 min, 80 s at 20 min and 100 s at 25 min.
        // For example, "20min" with "level2" gives 35 and 45.
        boolean is15 = sharedPreferencessi.getBoolean("15min", false);
        boolean is20 = sharedPreferencessi.getBoolean("20min", false);
        boolean is25 = sharedPreferencessi.getBoolean("25min", false);
        boolean isEasy = sharedPreferencessi.getBoolean("level1", false);
        boolean isMedium = sharedPreferencessi.getBoolean("level2", false);
        boolean isHard = sharedPreferencessi.getBoolean("level3", false);

        if (is15) {
            descResId = R.string.Desc_PorMusculo_15;
            if (isEasy) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (isMedium) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (isHard) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (is20) {
            descResId = R.string.Desc_PorMusculo_20;
            if (isEasy) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (isMedium) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (isHard) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (is25) {
            descResId = R.string.Desc_PorMusculo_25;
            if (isEasy) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (isMedium) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (isHard) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Image, title and coach string are fixed for this routine, whatever the flags say.
        imageResource = R.drawable.bandas_11;
        titleResId = R.string.clases_11;
        coachResId = R.string.coach_workout;

        // Set the UI elements with the data
        ImageView photo = findViewById(R.id.image);
        photo.setImageResource(imageResource);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // Each slot takes its title and description from the same string resource, its GIF from
        // ExerciseImages and its video from StringConstants. Slots 14 and 15 use the same
        // resources as slots 1 and 2.
        exerciseTitle1 = getResources().getString(R.string.bandas_32);
        exerciseDesc1 = getResources().getString(R.string.bandas_32);
        exerciseGif1 = ExerciseImages.resistanceBandImage32;
        exerciseVideo1 = StringConstants.resistanceBandVideo32;
        exerciseTitle2 = getResources().getString(R.string.bandas_30);
        exerciseDesc2 = getResources().getString(R.string.bandas_30);
        exerciseGif2 = ExerciseImages.resistanceBandImage30;
        exerciseVideo2 = StringConstants.resistanceBandVideo30;
        exerciseTitle3 = getResources().getString(R.string.bandas_28);
        exerciseDesc3 = getResources().getString(R.string.bandas_28);
        exerciseGif3 = ExerciseImages.resistanceBandImage28;
        exerciseVideo3 = StringConstants.resistanceBandVideo28;
        exerciseTitle4 = getResources().getString(R.string.bandas_27);
        exerciseDesc4 = getResources().getString(R.string.bandas_27);
        exerciseGif4 = ExerciseImages.resistanceBandImage27;
        exerciseVideo4 = StringConstants.resistanceBandVideo27;
        exerciseTitle5 = getResources().getString(R.string.bandas_24);
        exerciseDesc5 = getResources().getString(R.string.bandas_24);
        exerciseGif5 = ExerciseImages.resistanceBandImage24;
        exerciseVideo5 = StringConstants.resistanceBandVideo24;
        exerciseTitle6 = getResources().getString(R.string.bandas_23);
        exerciseDesc6 = getResources().getString(R.string.bandas_23);
        exerciseGif6 = ExerciseImages.resistanceBandImage23;
        exerciseVideo6 = StringConstants.resistanceBandVideo23;
        exerciseTitle7 = getResources().getString(R.string.bandas_18);
        exerciseDesc7 = getResources().getString(R.string.bandas_18);
        exerciseGif7 = ExerciseImages.resistanceBandImage18;
        exerciseVideo7 = StringConstants.resistanceBandVideo18;
        exerciseTitle8 = getResources().getString(R.string.bandas_15);
        exerciseDesc8 = getResources().getString(R.string.bandas_15);
        exerciseGif8 = ExerciseImages.resistanceBandImage15;
        exerciseVideo8 = StringConstants.resistanceBandVideo15;
        exerciseTitle9 = getResources().getString(R.string.bandas_10);
        exerciseDesc9 = getResources().getString(R.string.bandas_10);
        exerciseGif9 = ExerciseImages.resistanceBandImage10;
        exerciseVideo9 = StringConstants.resistanceBandVideo10;
        exerciseTitle10 = getResources().getString(R.string.bandas_09);
        exerciseDesc10 = getResources().getString(R.string.bandas_09);
        exerciseGif10 = ExerciseImages.resistanceBandImage09;
        exerciseVideo10 = StringConstants.resistanceBandVideo09;
        exerciseTitle11 = getResources().getString(R.string.bandas_06);
        exerciseDesc11 = getResources().getString(R.string.bandas_06);
        exerciseGif11 = ExerciseImages.resistanceBandImage06;
        exerciseVideo11 = StringConstants.resistanceBandVideo06;
        exerciseTitle12 = getResources().getString(R.string.bandas_05);
        exerciseDesc12 = getResources().getString(R.string.bandas_05);
        exerciseGif12 = ExerciseImages.resistanceBandImage05;
        exerciseVideo12 = StringConstants.resistanceBandVideo05;
        exerciseTitle13 = getResources().getString(R.string.bandas_01);
        exerciseDesc13 = getResources().getString(R.string.bandas_01);
        exerciseGif13 = ExerciseImages.resistanceBandImage01;
        exerciseVideo13 = StringConstants.resistanceBandVideo01;
        exerciseTitle14 = getResources().getString(R.string.bandas_32);
        exerciseDesc14 = getResources().getString(R.string.bandas_32);
        exerciseGif14 = ExerciseImages.resistanceBandImage32;
        exerciseVideo14 = StringConstants.resistanceBandVideo32;
        exerciseTitle15 = getResources().getString(R.string.bandas_30);
        exerciseDesc15 = getResources().getString(R.string.bandas_30);
        exerciseGif15 = ExerciseImages.resistanceBandImage30;
        exerciseVideo15 = StringConstants.resistanceBandVideo30;

        // --- Set Exercise Text ---
        TextView text01 = findViewById(R.id.text01); text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02); text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03); text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04); text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05); text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06); text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07); text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08); text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09); text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10); text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11); text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12); text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13); text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14); text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15); text15.setText(exerciseTitle15);

        // --- Load GIF Images ---
        GifImageView gif01 = findViewById(R.id.gif01); Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02); Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03); Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04); Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05); Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06); Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07); Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08); Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09); Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10); Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11); Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12); Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13); Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14); Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15); Glide.with(this).load(exerciseGif15).into(gif15);

        // --- Set Exercise Duration Text ---
        TextView secs01 = findViewById(R.id.secs01); secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02); secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03); secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04); secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05); secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06); secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07); secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08); secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09); secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById(R.id.secs10); secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11); secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12); secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13); secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14); secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15); secs15.setText(exerciseSeconds);

        // --- Set Click Listeners for Exercise Items ---
        LinearLayout layoutEjercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);

        // Each row sets both stop flags, so a running countdown cancels on the next tick and
        // onPause does not queue a restart. It then sends its slot's title, description, GIF and
        // video under the keys "titulo", "desc", "gif" and "video". After the user returns, the
        // countdown only runs again when continue is pressed.
        layoutEjercicio1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle1); intent.putExtra("desc", exerciseDesc1); intent.putExtra("gif", exerciseGif1); intent.putExtra("video", exerciseVideo1); startActivity(intent); } });
        layoutEjercicio2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle2); intent.putExtra("desc", exerciseDesc2); intent.putExtra("gif", exerciseGif2); intent.putExtra("video", exerciseVideo2); startActivity(intent); } });
        layoutEjercicio3.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle3); intent.putExtra("desc", exerciseDesc3); intent.putExtra("gif", exerciseGif3); intent.putExtra("video", exerciseVideo3); startActivity(intent); } });
        layoutEjercicio4.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle4); intent.putExtra("desc", exerciseDesc4); intent.putExtra("gif", exerciseGif4); intent.putExtra("video", exerciseVideo4); startActivity(intent); } });
        layoutEjercicio5.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle5); intent.putExtra("desc", exerciseDesc5); intent.putExtra("gif", exerciseGif5); intent.putExtra("video", exerciseVideo5); startActivity(intent); } });
        layoutEjercicio6.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle6); intent.putExtra("desc", exerciseDesc6); intent.putExtra("gif", exerciseGif6); intent.putExtra("video", exerciseVideo6); startActivity(intent); } });
        layoutEjercicio7.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle7); intent.putExtra("desc", exerciseDesc7); intent.putExtra("gif", exerciseGif7); intent.putExtra("video", exerciseVideo7); startActivity(intent); } });
        layoutEjercicio8.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle8); intent.putExtra("desc", exerciseDesc8); intent.putExtra("gif", exerciseGif8); intent.putExtra("video", exerciseVideo8); startActivity(intent); } });
        layoutEjercicio9.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle9); intent.putExtra("desc", exerciseDesc9); intent.putExtra("gif", exerciseGif9); intent.putExtra("video", exerciseVideo9); startActivity(intent); } });
        layoutEjercicio10.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle10); intent.putExtra("desc", exerciseDesc10); intent.putExtra("gif", exerciseGif10); intent.putExtra("video", exerciseVideo10); startActivity(intent); } });
        layoutEjercicio11.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle11); intent.putExtra("desc", exerciseDesc11); intent.putExtra("gif", exerciseGif11); intent.putExtra("video", exerciseVideo11); startActivity(intent); } });
        layoutEjercicio12.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle12); intent.putExtra("desc", exerciseDesc12); intent.putExtra("gif", exerciseGif12); intent.putExtra("video", exerciseVideo12); startActivity(intent); } });
        layoutEjercicio13.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle13); intent.putExtra("desc", exerciseDesc13); intent.putExtra("gif", exerciseGif13); intent.putExtra("video", exerciseVideo13); startActivity(intent); } });
        layoutEjercicio14.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle14); intent.putExtra("desc", exerciseDesc14); intent.putExtra("gif", exerciseGif14); intent.putExtra("video", exerciseVideo14); startActivity(intent); } });
        layoutEjercicio15.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; isFinishing = true; Intent intent = new Intent(Act11WEq.this, DetailActCls.class); intent.putExtra("titulo", exerciseTitle15); intent.putExtra("desc", exerciseDesc15); intent.putExtra("gif", exerciseGif15); intent.putExtra("video", exerciseVideo15); startActivity(intent); } });

        // The bar is drawn rotated 180 degrees. The label shows the start text until the first
        // tick clears it.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerDisplay = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);
        // The speaker must be initialized before startCountdown or the pause button call speak on
        // it.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Closing uses the back handler, so it stops the timer and opens the workouts tabs in the
        // same way.
        buttonClose.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // The menu dialog leaves the flags unchanged, so a running countdown keeps ticking behind
        // it.
        buttonMenu.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { new MenuDialog(Act11WEq.this); } });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Only isNavigating is set, which stops the timer. Dismissing the dialog does not restart
        // it; continue does.
        buttonInfo.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { isNavigating = true; new InfoDialog(Act11WEq.this); } });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // The settings screen is opened with the application as the intent context. isNavigating
        // keeps onPause from scheduling an automatic restart.
        buttonEditar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { isNavigating = true; startActivity(new Intent(getApplication(), UserSettingsActivity.class)); } });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonContinue = findViewById(R.id.continuar);
        // Continue resumes from countdownTimeRemaining, which is the last tick value or the
        // initial 10000 ms.
        buttonContinue.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { startCountdown(); } });

        ImageView buttonPause = findViewById(R.id.pausa);
        // Pause speaks its message when voice is on, then sets isNavigating. The countdown cancels
        // on its next tick, and the remaining time is kept for continue.
        buttonPause.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { if (sharedPreferences.getBoolean(KEY_VOICE, true)) { String pauseMessage = getResources().getString(R.string.sn_pause); speech.speak(pauseMessage); } isNavigating = true; } });

        // The launch intent is passed to onNewIntent, which this class does not override, so the
        // inherited implementation handles it.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isNavigating || isFinishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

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
     * Builds and shows a bottom-anchored, cancelable dialog with the routine title, description,
     * exercise seconds and rest seconds, all read from the static fields. No reference to the
     * dialog is kept once the constructor returns.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show. The window
            // spans the full width, sits at the bottom and uses the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These values come from the statics set in onCreate, so the dialog shows whatever the
            // last onCreate stored.
            TextView title = dialog.findViewById(R.id.textRutina); title.setText(titleResId);
            TextView description = dialog.findViewById(R.id.textDesc); description.setText(descResId);
            TextView timeExercise = dialog.findViewById(R.id.textTimeEx); timeExercise.setText(exerciseSeconds);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest); timeRest.setText(restSeconds);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { dialog.dismiss(); } });
            dialog.show();
        }
    }
}
