/*
 * Shows a fixed list of ten exercises with a countdown before the workout starts, then opens
 * ActFrags. onCreate takes the work and rest seconds from the level flags in the "Workout" store
 * and fills the public static title, description, GIF and video fields. It also makes each row
 * open DetailActCls with that slot's data. startTimer runs the countdown from millisLeft. The
 * paused, exiting and restartOnResume flags are set by the buttons, back, onPause and onResume,
 * and they decide whether the countdown stops, restarts, or opens the next screen at zero. A
 * banner ad loads after layout, and its container is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act10HEq extends AppCompatActivity {

    // Exercise Information
    public static int levelRes, imageRes, titleRes, descRes, coachRes;
    /**
     * These are static, so they hold the values from the last onCreate of any instance and can be
     * read by class name. InfoDialog reads titleRes, descRes, exerciseSeconds and restSeconds from
     * here.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseSeconds, restSeconds;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;
    /**
     * Slot N of the title, description, GIF and video fields is passed together to DetailActCls
     * when row N is tapped.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;

    // UI Elements
    private ProgressBar progressBar;
    /**
     * timerText shows whole seconds left. timerLabel shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, timerLabel;

    // Interfaces
    private TextToSpeaker tts = null;

    // Counter-Related
    private boolean paused = false, exiting = false;
    /**
     * This is the time left before the workout starts, so a fresh screen counts down 10 seconds.
     * onTick overwrites it, which lets startTimer continue from the last shown value after a
     * pause.
     */
    private long millisLeft = 10000;
    /**
     * A single instance is kept. startTimer cancels the old one before making a new one, so two
     * countdowns never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown, and cleared by onResume before it
     * restarts the countdown.
     */
    private boolean restartOnResume = false;

    // Preferences
    private SharedPreferences prefs;
    /**
     * This store holds the level1 to level3 flags that choose the work and rest seconds.
     */
    SharedPreferences workoutPrefs;
    /**
     * This store holds the subscription flags that decide whether the ad container is shown.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units for an adaptive
     * banner. For example, 1080 px at density 3.0 gives 360.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Width is 0 before layout or while the container is GONE, so the full screen width is
        // used in that case.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A new AdView replaces any earlier child of the container, so at most one banner is attached.
     * This runs whether the container is visible or GONE.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clearing both flags here is what lets Continue resume after the pause button, a row tap or
     * the info dialog stopped the countdown.
     */
    private void startTimer() {
        paused = false;
        exiting = false;
        // millisLeft keeps the value of the last tick, so a countdown stopped at 4567 ms starts
        // again from 4567 ms, not from 10 seconds.
        long millis = millisLeft;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onFinish() {
                // A stop that happened after the last tick still takes effect here, so the next
                // screen opens only while the countdown is running.
                if (paused || exiting) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Speaks only the first exercise's title, which is the exercise that comes
                    // next.
                    tts.speak(exerciseTitle1);
                }
                progressBar.setProgress(0);
                // Turning off the transition animation and calling finishAffinity closes this
                // screen along with the activities below it in the same affinity, so back from
                // ActFrags does not return here.
                Intent intent = new Intent(Act10HEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing never stops the countdown directly. The flags are read here and in
                // onFinish, so it stops on the next tick, up to 100 ms later, and millisLeft keeps
                // the last shown value.
                if (!paused && !exiting) {
                    // Integer division drops the fraction. For example, 4567 ms shows "4" and 999
                    // ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // One progress unit is 100 ms. For example, 10000 ms gives 100 and 4567 ms
                    // gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    millisLeft = millisUntilFinished;
                } else {
                    // The countdown cancels itself from inside its own tick, which is how the
                    // pause and exit flags take effect.
                    cancel();
                }
            }
        };
        countdown.start();
        // Announces the start on every call, including when a paused countdown resumes or onResume
        // restarts it.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            tts.speak(start);
        }
    }

    /**
     * Both helpers read the same store and return false for a missing key.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences subscriptionPrefs = getPrefs();
        return subscriptionPrefs.getBoolean(key, false);
    }

    public boolean isPrefTrueForKey(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent intent = new Intent(Act10HEq.this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization before the ad
        // request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ad requests from the listed device ID are treated as test requests.
        RequestConfiguration configuration = new RequestConfiguration
                .Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the ads. Because each flag defaults to false, a store
        // without these keys leaves the container visible.
        if (isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting the load delays it until the container has been laid out, so buildAdSize can
        // usually read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Only the first true flag is used, in the order level1, level2, level3. For example, if
        // level1 and level3 are both true, the seconds are 35 and 55.
        boolean facil = workoutPrefs.getBoolean("level1", false);
        boolean media = workoutPrefs.getBoolean("level2", false);
        boolean dificil = workoutPrefs.getBoolean("level3", false);

        // If no flag is set, levelRes, exerciseSeconds and restSeconds keep whatever values an
        // earlier run of this class left in the static fields.
        if (facil) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (media) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (dificil) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        imageRes = R.drawable.bandas_07;
        titleRes = R.string.hiit_10;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Slots 2, 6 and 10 share the same exercise data, and so do slots 4 and 8. Each slot's
        // description is read from the same resource as its title.
        exerciseTitle1 = getResources().getString(R.string.z15);
        exerciseDesc1 = getResources().getString(R.string.z15);
        exerciseGif1 = ExerciseImages.exerciseImage15;
        exerciseVideo1 = StringConstants.videoZ15;

        exerciseTitle2 = getResources().getString(R.string.z39);
        exerciseDesc2 = getResources().getString(R.string.z39);
        exerciseGif2 = ExerciseImages.exerciseImage39;
        exerciseVideo2 = StringConstants.videoZ39;

        exerciseTitle3 = getResources().getString(R.string.z33);
        exerciseDesc3 = getResources().getString(R.string.z33);
        exerciseGif3 = ExerciseImages.exerciseImage33;
        exerciseVideo3 = StringConstants.videoZ33;

        exerciseTitle4 = getResources().getString(R.string.z38);
        exerciseDesc4 = getResources().getString(R.string.z38);
        exerciseGif4 = ExerciseImages.exerciseImage38;
        exerciseVideo4 = StringConstants.videoZ38;

        exerciseTitle5 = getResources().getString(R.string.bandas_12);
        exerciseDesc5 = getResources().getString(R.string.bandas_12);
        exerciseGif5 = ExerciseImages.resistanceBandImage12;
        exerciseVideo5 = StringConstants.videoBandas12;

        exerciseTitle6 = getResources().getString(R.string.z39);
        exerciseDesc6 = getResources().getString(R.string.z39);
        exerciseGif6 = ExerciseImages.exerciseImage39;
        exerciseVideo6 = StringConstants.videoZ39;

        exerciseTitle7 = getResources().getString(R.string.bandas_13);
        exerciseDesc7 = getResources().getString(R.string.bandas_13);
        exerciseGif7 = ExerciseImages.resistanceBandImage13;
        exerciseVideo7 = StringConstants.videoBandas13;

        exerciseTitle8 = getResources().getString(R.string.z38);
        exerciseDesc8 = getResources().getString(R.string.z38);
        exerciseGif8 = ExerciseImages.exerciseImage38;
        exerciseVideo8 = StringConstants.videoZ38;

        exerciseTitle9 = getResources().getString(R.string.bandas_14);
        exerciseDesc9 = getResources().getString(R.string.bandas_14);
        exerciseGif9 = ExerciseImages.resistanceBandImage14;
        exerciseVideo9 = StringConstants.videoBandas14;

        exerciseTitle10 = getResources().getString(R.string.z39);
        exerciseDesc10 = getResources().getString(R.string.z39);
        exerciseGif10 = ExerciseImages.exerciseImage39;
        exerciseVideo10 = StringConstants.videoZ39;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle10);

        // Glide loads each GIF reference into its view. The tenth slot uses the views whose ids
        // end in 15.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif10).into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        LinearLayout exercise01 = findViewById(R.id.layoutEjer01);
        LinearLayout exercise02 = findViewById(R.id.layoutEjer02);
        LinearLayout exercise03 = findViewById(R.id.layoutEjer03);
        LinearLayout exercise04 = findViewById(R.id.layoutEjer04);
        LinearLayout exercise05 = findViewById(R.id.layoutEjer05);
        LinearLayout exercise06 = findViewById(R.id.layoutEjer06);
        LinearLayout exercise07 = findViewById(R.id.layoutEjer07);
        LinearLayout exercise08 = findViewById(R.id.layoutEjer08);
        LinearLayout exercise09 = findViewById(R.id.layoutEjer09);
        // The tenth row uses the layout id ending in 15, which matches its text, GIF and seconds
        // views.
        LinearLayout exercise10 = findViewById(R.id.layoutEjer15);

        exercise01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops the countdown on its next tick and stops onPause from
                // scheduling a restart. After returning from the detail screen, the countdown
                // stays stopped until Continue is tapped.
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        exercise02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        exercise03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        exercise04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        exercise05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        exercise06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        exercise07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        exercise08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        exercise09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        exercise10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(Act10HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        // The bar and timer views are looked up before any path that can call startTimer, since
        // onTick writes to them.
        progressBar = findViewById(R.id.progressBar);
        // The rotation makes the bar draw its fill from the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start prompt stays until the first tick replaces it with an empty string.
        timerLabel.setText(R.string.start);

        // The speaker is created here because onFinish, startTimer and the pause button call speak
        // on it without a null check.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu opens without setting paused, so a running countdown keeps going behind
                // it.
                new MenuDialog(Act10HEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, which is enough to stop the countdown and keep onPause from
                // scheduling a restart while the settings screen is open.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // The "pito" and "voz" sound flags are read from the default store and default to on.
        // Clicks only run after onCreate returns, so this field is set before startTimer or the
        // pause button read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the dialog does not pause the activity, so the countdown stops on its
                // own next tick because of this flag. Closing the dialog does not resume the
                // countdown.
                paused = true;
                new InfoDialog(Act10HEq.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap restarts from the stored millisLeft, so tapping Continue while the
                // countdown runs replaces it and does not speed it up.
                startTimer();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause announcement is spoken before the flag is set. The countdown then
                // stops on its next tick, up to 100 ms later.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    tts.speak(pause);
                }
                paused = true;
            }
        });

        // This passes the launching intent to onNewIntent.
        onNewIntent(getIntent());
    }

    /**
     * Constructing one of these builds and shows the dialog at once, so callers do not keep a
     * reference.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or a tap outside closes the dialog, just like the OK button.
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show, and the
            // dialog is full width and aligned to the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            final TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            final TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // If no level flag was set on any run, these two values can be null, and setText then
            // shows nothing.
            textTimeEx.setText(exerciseSeconds);
            final TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the activity pauses, resumed after it resumes, and destroyed
        // before it is destroyed.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so each cancelled countdown is restarted once.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
