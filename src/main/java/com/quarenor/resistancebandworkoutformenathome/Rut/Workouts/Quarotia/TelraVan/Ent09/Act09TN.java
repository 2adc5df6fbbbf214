/*
 * Shows one routine's screen: a header image, title and description, eight exercise rows, a start
 * countdown, and a bottom banner ad that is hidden for subscribers. onCreate stores the routine's
 * resources and each exercise's title, description, gif and video in static fields, fills the
 * rows, and wires every button; tapping a row opens DetailActCls with that row's values. The play
 * button calls startCountdown, which counts down from remainingMillis and updates the timer text
 * and progress bar. When it finishes it may beep and speak, then opens ActFrags and finishes this
 * task's activities. The tick callback, the click handlers and onPause/onResume share the
 * navigating and stopped flags: setting either one makes the next tick cancel the timer, and
 * onPause schedules a restart only when neither is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Screen for one Quarotia routine. It lists eight exercise rows and runs a countdown that, once it
 * finishes, opens ActFrags and closes this task's stack.
 */
public class Act09TN extends AppCompatActivity {

    /**
     * Resource ids for the routine's header image, title, description and coach text, set in
     * onCreate. The fields are static, so every instance shares them and each onCreate overwrites
     * them; InfoDialog reads titleRes and descRes from here.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Durations kept as strings so they can go straight into TextViews: exerciseSeconds fills
     * every row's seconds label and the info dialog, while restSeconds appears only in the info
     * dialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Per-exercise titles. The first title is also what onFinish speaks, and every title is sent
     * as the "titulo" extra when its row is tapped.
     */
    public static String exerciseOneTitle;
    public static String exerciseTwoTitle;
    public static String exerciseThreeTitle;
    public static String exerciseFourTitle;
    public static String exerciseFiveTitle;
    public static String exerciseSixTitle;
    public static String exerciseSevenTitle;
    public static String exerciseEightTitle;

    /**
     * Per-exercise descriptions, sent as the "desc" extra to DetailActCls.
     */
    public static String exerciseOneDesc;
    public static String exerciseTwoDesc;
    public static String exerciseThreeDesc;
    public static String exerciseFourDesc;
    public static String exerciseFiveDesc;
    public static String exerciseSixDesc;
    public static String exerciseSevenDesc;
    public static String exerciseEightDesc;

    /**
     * Per-exercise gif values. Glide loads each into its row's GifImageView, and each is sent as
     * the "gif" extra.
     */
    public static String exerciseOneGif;
    public static String exerciseTwoGif;
    public static String exerciseThreeGif;
    public static String exerciseFourGif;
    public static String exerciseFiveGif;
    public static String exerciseSixGif;
    public static String exerciseSevenGif;
    public static String exerciseEightGif;

    /**
     * Per-exercise video values, used only as the "video" extra of the row click intents.
     */
    public static String exerciseOneVideo;
    public static String exerciseTwoVideo;

    public static String exerciseThreeVideo;
    public static String exerciseFourVideo;
    public static String exerciseFiveVideo;
    public static String exerciseSixVideo;

    public static String exerciseSevenVideo;
    public static String exerciseEightVideo;

    /**
     * timerText shows whole seconds left and statusText shows the start prompt until the first
     * tick clears it; both are bound in onCreate.
     */
    private TextView   timerText;
    private TextView   statusText;
    private ProgressBar  progressBar;
    /**
     * Default shared preferences, read for the "pito" (beep) and "voz" (speech) switches. They are
     * assigned near the end of onCreate, which is before any click or timer callback can run.
     */
    private SharedPreferences prefs;

    /**
     * Created and initialised in onCreate before any speak call can happen.
     */
    private TextToSpeaker speech = null;
    private FrameLayout adContainer;
    private AdView adView;

    // Flag to prevent callbacks after navigation or pause
    private boolean navigating = false;

    // Flag to stop countdown when leaving/pausing
    private boolean stopped = false;

    // Keep the remaining milliseconds so countdown can resume correctly
    private long remainingMillis = 10_000;
    /**
     * The running timer, kept so that startCountdown can cancel an earlier instance and onPause
     * can cancel the current one. It stays non-null after a finish or cancel.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a live countdown, and cleared by onResume just before it
     * restarts the timer.
     */
    private boolean restartOnResume = false;

    /* -------------------- AdMob helper (build ad size) -------------------- */

    private AdSize buildAdSize() {
        // Computes an adaptive anchored banner size from the container's width in dp. For example,
        // a 1080 px wide container at density 2.625 gives (int)(1080 / 2.625) = 411 dp.
        Display    display  = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density   = outMetrics.density;
        float adWidthPx = adContainer.getWidth();
        // The container reports zero width before layout, and also while it is GONE, so the full
        // screen width in pixels is used instead.
        if (adWidthPx == 0) {
            // Fallback if layout not measured yet
            adWidthPx = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPx / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getAppPrefs() {
        // A named private preferences file, separate from the default preferences held in prefs.
        // The subscription flags checked in onCreate are read from this file.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /** Creates the banner view and loads an ad into it */
    private void loadBannerAd() {
        // Called once from a Runnable posted in onCreate, whether or not the container is hidden.
        // A new AdView replaces anything already in the container.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Add AdView to container BEFORE loading
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Make it responsive
        AdSize adSize = buildAdSize();
        // The size comes from buildAdSize, which reads adContainer's width, so the view must
        // already be attached as above.
        adView.setAdSize(adSize);

        // Load ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts, or resumes, the countdown from remainingMillis, ticking every 100 ms. Clearing both
     * flags first is required; otherwise the first tick after a pause or a row tap would cancel
     * the new timer at once.
     */
    private void startCountdown() {
        // allow countdown to run again
        navigating = false;
        stopped     = false;

        // Cancelling any earlier timer keeps two countdowns from updating the same views together.
        if (countdown != null) countdown.cancel();
        // Use remainingMillis so we can resume after pause
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millis) {
                // Pause, Back, row taps, settings and info only set flags, so the running timer
                // stops itself here on its next tick.
                if (navigating || stopped) {
                    // If we started navigating or we've been stopped/paused, stop the countdown
                    this.cancel();
                } else {
                    // Integer division turns milliseconds into whole seconds, so 7350 ms shows
                    // "7".
                    timerText.setText(String.valueOf(millis / 1000));
                    // Clear text during countdown
                    statusText.setText("");
                    // Each progress unit is 100 ms: 7350 ms gives 73, and the starting 10000 ms
                    // gives 100. The bar is rotated in onCreate, so it drains visually as this
                    // value drops.
                    int progress = (int) (millis / 100);
                    progressBar.setProgress(progress);

                    // Save remaining time so we can resume accurately
                    remainingMillis = millis;
                }
            }
            @Override
            public void onFinish() {
                // A flag set after the last tick stops the finish from navigating away.
                if (navigating || stopped) return;

                // Both switches default to on when the key is absent from the default preferences.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The spoken text is always the first exercise title.
                    String speech_text = exerciseOneTitle;
                    speech.speak(speech_text);
                }

                progressBar.setProgress(0);
                Intent myIntent = new Intent(Act09TN.this,
                        ActFrags.class);
                Act09TN.this.startActivity(myIntent);
                overridePendingTransition(0, 0);
                // Finishes this activity and every activity below it in the task, leaving ActFrags
                // as the next screen. No transition animation is played because of the call above.
                finishAffinity();
            }
        };
        countdown.start();
        // The start prompt is spoken on every call, including resumes after a pause or after
        // returning from the background.
        if (prefs.getBoolean("voz", true)) {
            String   speech_text = getResources().getString(R.string.start2);
            speech.speak(speech_text);
        }
    }

    /**
     * Reads a boolean from the named preferences file, returning false when the key is absent, so
     * a missing flag counts as not subscribed.
     */
    public boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefEnabled: the named preferences file with a default of false.
     */
    public boolean isPrefSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting stopped makes any pending tick cancel the timer and blocks onPause from
        // scheduling a restart while this screen closes.
        stopped=true;
        // super is not called. Back always leads to QuarotiaActTabs instead of the default back
        // behaviour.
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not recreated on rotation and the static fields
        // and countdown state are not reset that way.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        // --- AdMob initialization ---
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback does nothing, so the banner load posted below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // You can get adapter status here if you want
            }
        });

        // Register test device ids
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Set here, before the posted banner load, so the first ad request already uses this
        // configuration.
        MobileAds.setRequestConfiguration(configuration);

        // Find container
        adContainer = findViewById(R.id.ad_view_container);

        // Hide ads when any purchase flag is set
        boolean subscribed = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);

        // Any of the four subscription flags hides the ad container. The banner is still created
        // and loaded below, just into a hidden container.
        if (subscribed || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load banner bottom
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Routine-level resources, also read later by InfoDialog.
        imageRes = R.drawable.quarotia_09;
        titleRes = R.string.quarotia_09;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView item01 = findViewById(R.id.image);
        item01.setImageResource(imageRes);

        TextView Nom = findViewById(R.id.titulo);
        Nom.setText(titleRes);

        TextView Desc = findViewById(R.id.desc);
        Desc.setText(descRes);

        // Every row shows the same exercise seconds; nothing in this class reads the rest value
        // except the info dialog.
        exerciseSeconds = "20";
        restSeconds = "10";


        // All eight exercises get the same title, description, gif and video values, so every row
        // shows and sends identical content.
        exerciseOneTitle = getResources().getString(R.string.z33);
        exerciseOneDesc = getResources().getString(R.string.Desc_z33);
        exerciseOneGif = ExerciseImages.exerciseImage33;
        exerciseOneVideo = StringConstants.exerciseVideo33;

        exerciseTwoTitle = getResources().getString(R.string.z33);
        exerciseTwoDesc = getResources().getString(R.string.Desc_z33);
        exerciseTwoGif = ExerciseImages.exerciseImage33;
        exerciseTwoVideo = StringConstants.exerciseVideo33;

        exerciseThreeTitle = getResources().getString(R.string.z33);
        exerciseThreeDesc = getResources().getString(R.string.Desc_z33);
        exerciseThreeGif = ExerciseImages.exerciseImage33;
        exerciseThreeVideo = StringConstants.exerciseVideo33;

        exerciseFourTitle = getResources().getString(R.string.z33);
        exerciseFourDesc = getResources().getString(R.string.Desc_z33);
        exerciseFourGif = ExerciseImages.exerciseImage33;
        exerciseFourVideo = StringConstants.exerciseVideo33;

        exerciseFiveTitle = getResources().getString(R.string.z33);
        exerciseFiveDesc = getResources().getString(R.string.Desc_z33);
        exerciseFiveGif = ExerciseImages.exerciseImage33;
        exerciseFiveVideo = StringConstants.exerciseVideo33;

        exerciseSixTitle = getResources().getString(R.string.z33);
        exerciseSixDesc = getResources().getString(R.string.Desc_z33);
        exerciseSixGif = ExerciseImages.exerciseImage33;
        exerciseSixVideo = StringConstants.exerciseVideo33;

        exerciseSevenTitle = getResources().getString(R.string.z33);
        exerciseSevenDesc = getResources().getString(R.string.Desc_z33);
        exerciseSevenGif = ExerciseImages.exerciseImage33;
        exerciseSevenVideo = StringConstants.exerciseVideo33;

        exerciseEightTitle = getResources().getString(R.string.z33);
        exerciseEightDesc = getResources().getString(R.string.Desc_z33);
        exerciseEightGif = ExerciseImages.exerciseImage33;
        exerciseEightVideo = StringConstants.exerciseVideo33;

        // The eighth row uses the ids text15, gif15, secs15 and layoutEjer15 rather than ...08.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseOneTitle);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTwoTitle);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseThreeTitle);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseFourTitle);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseFiveTitle);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseSixTitle);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseSevenTitle);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseEightTitle);

        // Glide loads each gif value into the row's view and ties the request to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseOneGif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseTwoGif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseThreeGif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseFourGif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseFiveGif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseSixGif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseSevenGif).into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseEightGif).into(gif15);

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

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        LinearLayout llayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout llayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout llayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout llayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout llayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout llayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout llayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout llayout15 = findViewById(R.id.layoutEjer15);

        // Each row click sets both flags, so the countdown cancels on its next tick and onPause
        // will not restart it. Coming back from DetailActCls leaves the timer stopped until play
        // is pressed, which then resumes from remainingMillis.
        llayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseOneTitle);
                myIntent.putExtra("desc", exerciseOneDesc);
                myIntent.putExtra("gif", exerciseOneGif);
                myIntent.putExtra("video", exerciseOneVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });

        llayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTwoTitle);
                myIntent.putExtra("desc", exerciseTwoDesc);
                myIntent.putExtra("gif", exerciseTwoGif);
                myIntent.putExtra("video", exerciseTwoVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });

        llayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseThreeTitle);
                myIntent.putExtra("desc", exerciseThreeDesc);
                myIntent.putExtra("gif", exerciseThreeGif);
                myIntent.putExtra("video", exerciseThreeVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });

        llayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseFourTitle);
                myIntent.putExtra("desc", exerciseFourDesc);
                myIntent.putExtra("gif", exerciseFourGif);
                myIntent.putExtra("video", exerciseFourVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });

        llayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseFiveTitle);
                myIntent.putExtra("desc", exerciseFiveDesc);
                myIntent.putExtra("gif", exerciseFiveGif);
                myIntent.putExtra("video", exerciseFiveVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });

        llayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseSixTitle);
                myIntent.putExtra("desc", exerciseSixDesc);
                myIntent.putExtra("gif", exerciseSixGif);
                myIntent.putExtra("video", exerciseSixVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });

        llayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseSevenTitle);
                myIntent.putExtra("desc", exerciseSevenDesc);
                myIntent.putExtra("gif", exerciseSevenGif);
                myIntent.putExtra("video", exerciseSevenVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });

        llayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                stopped = true;
                Intent myIntent = new Intent(Act09TN.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseEightTitle);
                myIntent.putExtra("desc", exerciseEightDesc);
                myIntent.putExtra("gif", exerciseEightGif);
                myIntent.putExtra("video", exerciseEightVideo);
                Act09TN.this.startActivity(myIntent);
            }
        });



        // Progress is set only by the countdown, so the bar keeps its layout default until the
        // first tick.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);  // rotate 180°

        // Show some text
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // This prompt remains until the first tick replaces it with an empty string.
        statusText.setText(R.string.start);

        // Text-to-speech helper
        speech = new TextToSpeaker();
        // Initialised with this activity before any button can trigger speech.
        speech.init(this);

        // The close button
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through the same path as Back, so it stops the timer and
                // opens QuarotiaActTabs.
                onBackPressed();
            }
        });

        // Opening the menu dialog sets no flag, so a running countdown keeps going behind it.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act09TN.this);

            }
        });

        ImageView menuEditSettings = findViewById(R.id.buttonEditar);
        menuEditSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set the flag before navigating
                navigating = true;
                Intent myIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(myIntent);
            }
        });

        // Restore preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(Act09TN.this);

        // The info dialog sets navigating, so opening it stops the countdown, and dismissing it
        // does not restart it.
        ImageView Info = findViewById(R.id.buttonInfo);
        Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set the flag before navigating
                navigating = true;
                new InfoDialog(Act09TN.this);
            }
        });

        // Play is the only control that starts the timer; after a pause it continues from the
        // saved remainingMillis.
        ImageView play = findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        ImageView stop = findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause prompt is spoken only when the "voz" switch is on, which is the
                // default when the key is missing.
                if (prefs.getBoolean("voz", true)) {
                    String   speech_text = getResources().getString(R.string.sn_pause);
                    speech.speak(speech_text);
                }

                // Pausing is done by setting navigating: the next tick cancels the timer, and
                // remainingMillis keeps the last ticked value for play to resume from.
                navigating = true;
            }
        });

        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView can still be null here because loadBannerAd runs from a posted Runnable.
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
        if (countdown != null && !(navigating || stopped)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startCountdown resets both flags and continues from remainingMillis. For example,
        // backgrounding at 4200 ms restarts the timer at 4200 ms and speaks the start prompt
        // again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * An inner class whose constructor builds and immediately shows a bottom sheet-style dialog
     * with the routine's title, description, exercise seconds and rest seconds, taken from the
     * static fields set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog is cancelable, Back or a tap outside it also dismisses it, as the
            // OK button does.
            dialog.setCancelable(true);

            // Transparent background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Width fills the screen and height wraps the content, and together with bottom
            // gravity and the animation style this anchors the dialog to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtRutina = dialog.findViewById(R.id.textRutina);
            TextView txtDesc = dialog.findViewById(R.id.textDesc);
            TextView txtTime = dialog.findViewById(R.id.textTimeEx);
            TextView txtTimeR = dialog.findViewById(R.id.textTimeRest);

            // titleRes and descRes are resource ids and go to the int overload of setText; the two
            // durations are plain strings.
            txtRutina.setText(titleRes);
            txtDesc.setText(descRes);
            txtTime.setText(exerciseSeconds);
            txtTimeR.setText(restSeconds);

            Button btnOK = dialog.findViewById(R.id.buttonOk);

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; it does not touch the countdown flags set
                    // when the info button was tapped.
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }

}
