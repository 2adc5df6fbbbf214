/*
 * Drives a pre-workout screen for one interval routine. It shows the routine's image, title,
 * description and level, lists ten exercises with their animated images and per-exercise seconds,
 * and runs a ten-second start countdown before opening the exercise screen. onCreate fills a set
 * of static fields with the routine's strings and resource ids, which the countdown's finish
 * handler and the info dialog read later. The countdown is controlled by two flags, userInteracted
 * and leaving: click handlers set them, the next tick sees them and cancels, and remainingMillis
 * keeps the time left so startCountdown can resume from it. onPause and onResume stop and restart
 * a running countdown through restartOnResume, and they also pause, resume and destroy the banner
 * ad, whose size is worked out from the container width.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09;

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

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Holds per-instance timer and view state alongside static routine data; the static fields outlive
 * any one activity and are overwritten each time onCreate runs.
 */
public class Act09HN extends AppCompatActivity {
    /**
     * Null until onCreate creates and initialises it, which happens before any handler that can
     * call speak is able to run.
     */
    private TextToSpeaker speaker = null;
    /**
     * Any handler that wants the countdown stopped sets this. The next onTick reads it and
     * cancels, and onFinish returns early while it is true. Only startCountdown clears it.
     */
    private boolean userInteracted = false;
    /**
     * Set when the screen is being left, by back or by opening an exercise detail. It stops the
     * timer in the same way as userInteracted and is likewise cleared only by startCountdown.
     */
    private boolean leaving = false;
    /**
     * Milliseconds the next countdown starts from: 10,000 on a fresh screen, then the last value a
     * tick recorded, so a paused timer resumes where it stopped instead of from ten seconds.
     */
    private long remainingMillis = 10_000;
    /**
     * The current timer. Only startCountdown creates one, and it cancels the previous one first,
     * so two timers never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a countdown that was still running, so onResume restarts
     * timers the system interrupted but not ones the user stopped.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Default preferences holding the sound switches "pito" and "voz", both read with default
     * true; assigned near the end of onCreate, before any click or resume can reach
     * startCountdown.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Preferences file "Workout" holding the level1, level2 and level3 flags that pick the
     * routine's level label and timings.
     */
    SharedPreferences workoutPrefs;
    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. Example: a 1080 px wide container at density 2.625 gives 1080 / 2.625 = 411
     * dp.
     */
    private AdSize computeAdSize() { // Función para calcular el tamaño del anuncio
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float scaleFactor = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been measured reports width 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates: 1080 / 3.0 gives 360, but 1079 / 3.0 = 359.67 gives 359.
        int adWidth = (int) (adWidthPixels / scaleFactor);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Private preferences file in which the subscription flags are read; isFlagSet goes through
     * here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a new AdView on each call and clears the container first, so only one banner is
     * attached. The size must be set before loadAd, and computing it needs the container laid out,
     * which is why onCreate posts this call.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Starts or resumes the countdown from remainingMillis with a 100 ms tick. Both stop flags are
     * cleared first, because a timer created while either is set would cancel itself on its first
     * tick. With "voz" on, the start prompt is spoken on every call, including resumes from the
     * continue button or onResume.
     */
    private void startCountdown() {
        userInteracted = false;
        leaving = false;
        // Cancelling here keeps a second press of continue from leaving two timers writing to the
        // same views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Any handler that wants it paused sets userInteracted or leaving, and the
                // timer cancels itself here, leaving remainingMillis at its last value.
                if (!userInteracted && !leaving) {
                    // Whole seconds left, truncated: 4,350 ms shows 4, and the final second shows
                    // 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start label set in onCreate as soon as the first tick runs.
                    timerLabel.setText("");
                    // Progress in tenths of a second: 10,000 ms gives 100 at the start, and 4,350
                    // ms gives 43.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on ticks that ran, so after a cancel this keeps the value from
                    // the tick before it.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // Guards the hand-off: if a flag was set after the last tick, nothing plays and no
                // screen opens.
                if (userInteracted || leaving) return;
                // "pito" controls the alert sound and defaults to on when the key is absent.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Announces the first exercise by the title stored in the static field during
                // onCreate.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String executeText = exercise1Title;
                    speaker.speak(executeText);
                }
                progressBar.setProgress(0);
                // Opens the exercise screen with no transition animation. finishAffinity then
                // closes this activity and those below it in the task that share its affinity, so
                // back from the next screen does not return here.
                Intent startIntent = new Intent(Act09HN.this, ActFrags.class);
                startActivity(startIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken right after the timer starts, so the prompt and the countdown run at the same
        // time.
        if (defaultPrefs.getBoolean("voz", true)) {
            String intro2 = getResources().getString(R.string.start2);
            speaker.speak(intro2);
        }
    }
    /**
     * Reads a boolean from the private subscription preferences and returns false when the key is
     * absent.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        boolean flagValue = prefs.getBoolean(flag, false);
        return flagValue;
    }
    /**
     * Reads the same file as isFlagSet with the same default, so it returns the same value for the
     * same key; onCreate uses both for the subscription keys.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getSharedPreferences( "MyPrf2023_1", MODE_PRIVATE);
        boolean flagValue = prefs.getBoolean(flag, false);
        return flagValue;
    }
    /**
     * Sets leaving first so a running countdown cancels on its next tick and onPause does not
     * schedule a restart. It then closes this screen and opens the routine tabs screen.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback does nothing, and ad loading does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Requests from the listed device ids are marked as test requests; the configuration
        // applies to every ad request made after this.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner container is hidden if any of the four subscription flags is true and shown
        // only when all four are false.
        boolean premium1 = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean premium2 = isFlagEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean premium3 = isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean premium22 = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        if (premium1 || premium2 || premium3 || premium22) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted so loadAd runs after the container's layout pass and computeAdSize can read a
        // measured width; it is posted whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};
        // At most one branch runs, checked in the order level1, level2, level3. Each level trades
        // exercise time against rest, 35/55, 45/45 or 55/35 seconds, so every level totals 90. If
        // no flag is true, levelResId, exerciseSeconds and restSeconds keep whatever values the
        // static fields already hold.
        if (level1[0]) {
            levelResId = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2[0]) {
            levelResId = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3[0]) {
            levelResId = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }
        // Routine data kept in static fields so InfoDialog can read it later.
        imageResId = R.drawable.hiit_09;
        titleResId = R.string.hiit_09;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleResId);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);
        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelResId);
        // Ten exercises, each with a title, a description, an animation reference and a video
        // reference. The fields numbered 1 to 9 and 15 map one to one onto the layout rows with
        // ids ending in 01 to 09 and 15.
        exercise1Title = getResources().getString(R.string.z33);
        exercise1Desc = getResources().getString(R.string.Desc_z33);
        exercise1Gif = ExerciseImages.exerciseImage33;
        exercise1Video = StringConstants.exerciseVideo33;
        exercise2Title = getResources().getString(R.string.z39);
        exercise2Desc = getResources().getString(R.string.Desc_z39);
        exercise2Gif = ExerciseImages.exerciseImage39;
        exercise2Video = StringConstants.exerciseVideo39;
        exercise3Title = getResources().getString(R.string.z49);
        exercise3Desc = getResources().getString(R.string.Desc_z49);
        exercise3Gif = ExerciseImages.exerciseImage49;
        exercise3Video = StringConstants.exerciseVideo49;
        exercise4Title = getResources().getString(R.string.z15);
        exercise4Desc = getResources().getString(R.string.Desc_z15);
        exercise4Gif = ExerciseImages.exerciseImage15;
        exercise4Video = StringConstants.exerciseVideo15;
        exercise5Title = getResources().getString(R.string.z78);
        exercise5Desc = getResources().getString(R.string.Desc_z78);
        exercise5Gif = ExerciseImages.exerciseImage78;
        exercise5Video = StringConstants.exerciseVideo78;
        exercise6Title = getResources().getString(R.string.z52);
        exercise6Desc = getResources().getString(R.string.Desc_z52);
        gif6Url = ExerciseImages.exerciseImage52;
        exercise6Video = StringConstants.exerciseVideo52;
        exercise7Title = getResources().getString(R.string.z54);
        exercise7Desc = getResources().getString(R.string.Desc_z54);
        gif7Url = ExerciseImages.exerciseImage54;
        exercise7Video = StringConstants.exerciseVideo54;
        exercise8Title = getResources().getString(R.string.z96);
        exercise8Desc = getResources().getString(R.string.Desc_z96);
        gif8Url = ExerciseImages.exerciseImage96;
        exercise8Video = StringConstants.exerciseVideo96;
        exercise9Title = getResources().getString(R.string.z41);
        exercise9Desc = getResources().getString(R.string.Desc_z41);
        gif9Url = ExerciseImages.exerciseImage41;
        exercise9Video = StringConstants.exerciseVideo41;
        exercise15Title = getResources().getString(R.string.z42);
        exercise15Desc = getResources().getString(R.string.Desc_z42);
        gif15Url = ExerciseImages.exerciseImage42;
        exercise15Video = StringConstants.exerciseVideo42;

        // Only the titles go into the rows; descriptions and video references travel as extras
        // when a row is tapped.
        TextView textEjer01TextView = findViewById(R.id.text01);
        textEjer01TextView.setText(exercise1Title);
        TextView textEjer02TextView = findViewById(R.id.text02);
        textEjer02TextView.setText(exercise2Title);
        TextView textEjer03TextView = findViewById(R.id.text03);
        textEjer03TextView.setText(exercise3Title);
        TextView textEjer04TextView = findViewById(R.id.text04);
        textEjer04TextView.setText(exercise4Title);
        TextView textEjer05TextView = findViewById(R.id.text05);
        textEjer05TextView.setText(exercise5Title);
        TextView textEjer06TextView = findViewById(R.id.text06);
        textEjer06TextView.setText(exercise6Title);
        TextView textEjer07TextView = findViewById(R.id.text07);
        textEjer07TextView.setText(exercise7Title);
        TextView textEjer08TextView = findViewById(R.id.text08);
        textEjer08TextView.setText(exercise8Title);
        TextView textEjer09TextView = findViewById(R.id.text09);
        textEjer09TextView.setText(exercise9Title);
        TextView textEjer15TextView = findViewById(R.id.text15);
        textEjer15TextView.setText(exercise15Title);

        // Glide loads each animation reference into its view asynchronously, so rows may show
        // their images after the screen appears.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6Url).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7Url).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8Url).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9Url).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15Url).into(gif15);
        // Every row shows the same level-wide exercise duration chosen above.
        TextView secs01TextView = findViewById(R.id.secs01);
        secs01TextView.setText(exerciseSeconds);
        TextView secs02TextView = findViewById(R.id.secs02);
        secs02TextView.setText(exerciseSeconds);
        TextView secs03TextView = findViewById(R.id.secs03);
        secs03TextView.setText(exerciseSeconds);
        TextView secs04TextView = findViewById(R.id.secs04);
        secs04TextView.setText(exerciseSeconds);
        TextView secs05TextView = findViewById(R.id.secs05);
        secs05TextView.setText(exerciseSeconds);
        TextView secs06TextView = findViewById(R.id.secs06);
        secs06TextView.setText(exerciseSeconds);
        TextView secs07TextView = findViewById(R.id.secs07);
        secs07TextView.setText(exerciseSeconds);
        TextView secs08TextView = findViewById(R.id.secs08);
        secs08TextView.setText(exerciseSeconds);
        TextView secs09TextView = findViewById(R.id.secs09);
        secs09TextView.setText(exerciseSeconds);
        TextView secs15TextView = findViewById(R.id.secs15);
        secs15TextView.setText(exerciseSeconds);
        LinearLayout ejer01Layout = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02Layout = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03Layout = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04Layout = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05Layout = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06Layout = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07Layout = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08Layout = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09Layout = findViewById(R.id.layoutEjer09);
        LinearLayout ejer15Layout = findViewById(R.id.layoutEjer15);
        // Each row opens the detail screen for its exercise with the extras "titulo", "desc",
        // "gif" and "video". Setting both flags makes a running countdown cancel on its next tick.
        // Because onPause then sees a flag set, it schedules no restart, so on return the timer
        // stays stopped until continue is pressed.
        ejer01Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        ejer02Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        ejer03Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        ejer04Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        ejer05Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        ejer06Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                // Rows 6 to 9 and 15 pass their gifNUrl fields under the same "gif" key that rows
                // 1 to 5 use.
                intent.putExtra("gif", gif6Url);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        ejer07Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", gif7Url);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        ejer08Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", gif8Url);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        ejer09Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", gif9Url);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        ejer15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracted = true;
                leaving = true;
                Intent intent = new Intent(Act09HN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", gif15Url);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });
        // Must be found before any timer runs, since every tick writes to it.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn from the opposite side as it drains.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start label shows until the first tick clears it.
        timerLabel.setText(R.string.start);
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon shares the back behaviour, including stopping the timer and
                // opening the tabs screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the menu dialog; this handler does not touch either stop flag, so a
                // running countdown keeps going.
                new MenuDialog(Act09HN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only userInteracted. The timer stops on its next tick, onPause schedules no
                // restart, and it stays stopped after returning until continue is pressed.
                userInteracted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the timer in the same way as the settings icon; dismissing the dialog does
                // not resume it.
                userInteracted = true;
                new InfoDialog(Act09HN.this);
            }
        });

        ImageView continuarI = findViewById(R.id.continuar);
        continuarI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from remainingMillis. Pressed while a timer is running, it cancels that
                // timer, starts another from the last recorded value and speaks the start prompt
                // again.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the pause prompt if voice is on, then sets userInteracted so that the
                // next tick, within about 100 ms, cancels the timer and keeps remainingMillis for
                // a later continue.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pauseN = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseN);
                }
                userInteracted = true;
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView is null only if the posted
        // loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner is paused while the screen is not in front and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userInteracted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only a countdown that onPause itself stopped is restarted. startCountdown resumes from
        // remainingMillis, clears the flags and repeats the start prompt.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows a full-width, bottom-anchored dialog in its constructor, so creating one is
     * enough to display it. It reads the static routine fields, so it shows whatever values
     * onCreate last stored there.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background, so only what the dialog layout itself draws is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            titleTextView.setText(titleResId);
            TextView descriptionTextView = dialog.findViewById(R.id.textDesc);
            descriptionTextView.setText(descResId);
            TextView exerciseTimeTextView = dialog.findViewById(R.id.textTimeEx);
            // Plain strings, so these show just the numbers chosen by level, such as 45.
            exerciseTimeTextView.setText(exerciseSeconds);
            TextView restTimeTextView = dialog.findViewById(R.id.textTimeRest);
            restTimeTextView.setText(restSeconds);
            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses the dialog; a countdown stopped by opening it stays stopped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Static, so one set of values is shared by all instances of this activity. Each onCreate
     * overwrites them, and InfoDialog and the timer's finish handler read the latest values.
     */
    public static int titleResId;
    public static int descResId;
    public static int levelResId;
    public static int imageResId;
    public static int coachResId;
    /**
     * Seconds kept as text, set by the level branch in onCreate and shown unchanged in the rows
     * and in InfoDialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise15Title;
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise15Desc;
    /**
     * Animation references for rows 1 to 5; rows 6 to 9 and 15 use the gifNUrl fields below, which
     * are passed in the same way.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String gif6Url;
    public static String gif7Url;
    public static String gif8Url;
    public static String gif9Url;
    public static String gif15Url;
    /**
     * Video references, passed to the detail screen under the "video" key.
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
    public static String exercise15Video;
}
