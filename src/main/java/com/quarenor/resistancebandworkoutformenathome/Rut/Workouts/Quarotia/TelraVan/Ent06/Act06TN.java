/*
 * Shows one workout's intro screen: its picture, title and description, eight exercise rows, a
 * ten-second lead-in countdown and, unless a subscription flag is stored, an adaptive banner ad.
 * onCreate fills static fields with the routine's resources and exercise data, binds them to the
 * views and wires every button. The paused and finished flags are shared by the click handlers,
 * the lifecycle callbacks and the countdown, which cancels itself on the first tick that sees
 * either flag set. When the countdown ends unhindered, it opens ActFrags and closes this task's
 * activities, while the back action returns to QuarotiaActTabs.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Exercise data lives in public static fields, so each onCreate overwrites the values for every
 * instance, and InfoDialog reads them from there.
 */
public class Act06TN extends AppCompatActivity {

    //Ads
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate runs loadBannerAd, which is why each
     * lifecycle callback checks it before use.
     */
    private AdView adView;

    // Initialize your views
    private TextView timerText;
    /**
     * Shows "start" until the first countdown tick clears it.
     */
    private TextView statusText;
    private ProgressBar progressBar;
    private TextToSpeaker speech = null;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, edit and exercise-row clicks; any tick that sees it set cancels the
     * countdown.
     */
    private boolean paused = false; // Flag to track if the activity is paused
    /**
     * Unlike paused, this is also set by the back action and by exercise-row clicks, and it makes
     * onFinish return without leaving the screen.
     */
    private boolean finished = false; // Flag to track if the activity is finished

    /**
     * Starting point of each startCountdown call; each accepted tick overwrites it, so a paused
     * countdown resumes near where it stopped rather than from ten seconds.
     */
    private long remainingMillis = 10000; // Total time in milliseconds
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was running, so onResume restarts only that
     * case.
     */
    private boolean restartOnResume = false;


    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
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
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;

    /**
     * Names the private preferences file that holds the subscription flags, separate from the
     * default preferences used for voice and beep.
     */
    private static final String PREF_NAME = "MyPrf2023_1";
    /**
     * Fetched anew on each call rather than cached in a field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
    /**
     * Reads a boolean from the subscription file; an absent key counts as false.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Same lookup as isPrefSet: the key's stored boolean, or false when absent.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Converts the container's pixel width to density-independent units, because the adaptive
     * banner size is requested in dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container has no width until it has been laid out, so this can be 0 when called too
        // early.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1080 pixels at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView each call and places it as the only child of the container before sizing
     * it, since computeAdSize measures that container.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // Set your Ad Unit ID here
        // Clearing first keeps repeated calls from stacking banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    @SuppressLint({"MissingInflatedId", "CommitPrefEdits"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Set to portrait mode
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; the completion callback does nothing, so loading does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });



        // Registers the listed device id for test ads before any request is built.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored subscription flags hides the banner area; with none of them
        // set it stays visible.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loading until after layout so the container width is known; the post is
        // made whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Kept in static fields so InfoDialog can show the same title and description.
        imageResId = R.drawable.quarotia_06;
        titleResId = R.string.quarotia_06;
        descResId = R.string.Desc_quarotia;
        coachResId = R.string.coach_quarotia;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleResId);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);

        // These strings are display text for the rows and the info dialog; the countdown itself
        // runs on remainingMillis, not on them.
        exerciseSeconds = "20";
        restSeconds = "10";

        // Obtener los títulos de los ejercicios
        exercise1Title = getResources().getString(R.string.z105);
        // All eight exercise slots are filled from the same z105 title, description, image and
        // video values.
        exercise1Desc = getResources().getString(R.string.Desc_z105);
        exercise1Gif = ExerciseImages.exerciseImage105;
        exercise1Video = StringConstants.exerciseVideo105;
        exercise2Title = getResources().getString(R.string.z105);
        exercise2Desc = getResources().getString(R.string.Desc_z105);
        exercise2Gif = ExerciseImages.exerciseImage105;
        exercise2Video = StringConstants.exerciseVideo105;
        exercise3Title = getResources().getString(R.string.z105);
        exercise3Desc = getResources().getString(R.string.Desc_z105);
        exercise3Gif = ExerciseImages.exerciseImage105;
        exercise3Video = StringConstants.exerciseVideo105;
        exercise4Title = getResources().getString(R.string.z105);
        exercise4Desc = getResources().getString(R.string.Desc_z105);
        exercise4Gif = ExerciseImages.exerciseImage105;
        exercise4Video = StringConstants.exerciseVideo105;
        exercise5Title = getResources().getString(R.string.z105);
        exercise5Desc = getResources().getString(R.string.Desc_z105);
        exercise5Gif = ExerciseImages.exerciseImage105;
        exercise5Video = StringConstants.exerciseVideo105;
        exercise6Title = getResources().getString(R.string.z105);
        exercise6Desc = getResources().getString(R.string.Desc_z105);
        exercise6Gif = ExerciseImages.exerciseImage105;
        exercise6Video = StringConstants.exerciseVideo105;
        exercise7Title = getResources().getString(R.string.z105);
        exercise7Desc = getResources().getString(R.string.Desc_z105);
        exercise7Gif = ExerciseImages.exerciseImage105;
        exercise7Video = StringConstants.exerciseVideo105;
        exercise8Title = getResources().getString(R.string.z105);
        exercise8Desc = getResources().getString(R.string.Desc_z105);
        exercise8Gif = ExerciseImages.exerciseImage105;
        exercise8Video = StringConstants.exerciseVideo105;

        TextView exercise1TextView = findViewById(R.id.text01);
        exercise1TextView.setText(exercise1Title);
        TextView exercise2TextView = findViewById(R.id.text02);
        exercise2TextView.setText(exercise2Title);
        TextView exercise3TextView = findViewById(R.id.text03);
        exercise3TextView.setText(exercise3Title);
        TextView exercise4TextView = findViewById(R.id.text04);
        exercise4TextView.setText(exercise4Title);
        TextView exercise5TextView = findViewById(R.id.text05);
        exercise5TextView.setText(exercise5Title);
        TextView exercise6TextView = findViewById(R.id.text06);
        exercise6TextView.setText(exercise6Title);
        TextView exercise7TextView = findViewById(R.id.text07);
        exercise7TextView.setText(exercise7Title);
        // The eighth row uses the ids ending in 15 rather than 08.
        TextView exercise8TextView = findViewById(R.id.text15);
        exercise8TextView.setText(exercise8Title);

        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise8Gif).into(gifImageView15);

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
        TextView secs15TextView = findViewById(R.id.secs15);
        secs15TextView.setText(exerciseSeconds);

        // Each layout is a tappable exercise row that opens the detail screen for its slot.
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);


        // Setting both flags stops a running countdown on its next tick, and because paused is
        // then set, onPause does not arm restartOnResume, so coming back needs the continue
        // button.
        linearLayout01.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            // The detail screen gets the slot's title, description, image and video under the keys
            // titulo, desc, gif and video.
            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise1Title);
            detailIntent.putExtra("desc", exercise1Desc);
            detailIntent.putExtra("gif", exercise1Gif);
            detailIntent.putExtra("video", exercise1Video);
            startActivity(detailIntent);
        });
        linearLayout02.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise2Title);
            detailIntent.putExtra("desc", exercise2Desc);
            detailIntent.putExtra("gif", exercise2Gif);
            detailIntent.putExtra("video", exercise2Video);
            startActivity(detailIntent);
        });
        linearLayout03.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise3Title);
            detailIntent.putExtra("desc", exercise3Desc);
            detailIntent.putExtra("gif", exercise3Gif);
            detailIntent.putExtra("video", exercise3Video);
            startActivity(detailIntent);
        });
        linearLayout04.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise4Title);
            detailIntent.putExtra("desc", exercise4Desc);
            detailIntent.putExtra("gif", exercise4Gif);
            detailIntent.putExtra("video", exercise4Video);
            startActivity(detailIntent);
        });
        linearLayout05.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise5Title);
            detailIntent.putExtra("desc", exercise5Desc);
            detailIntent.putExtra("gif", exercise5Gif);
            detailIntent.putExtra("video", exercise5Video);
            startActivity(detailIntent);
        });
        linearLayout06.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise6Title);
            detailIntent.putExtra("desc", exercise6Desc);
            detailIntent.putExtra("gif", exercise6Gif);
            detailIntent.putExtra("video", exercise6Video);
            startActivity(detailIntent);
        });
        linearLayout07.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise7Title);
            detailIntent.putExtra("desc", exercise7Desc);
            detailIntent.putExtra("gif", exercise7Gif);
            detailIntent.putExtra("video", exercise7Video);
            startActivity(detailIntent);
        });
        // The eighth row passes the exercise8 values, matching the ids ending in 15.
        linearLayout15.setOnClickListener(v -> {
            paused = true; // Set paused to true
            finished = true; // Set finished to true

            Intent detailIntent = new Intent(Act06TN.this, DetailActCls.class);
            detailIntent.putExtra("titulo", exercise8Title);
            detailIntent.putExtra("desc", exercise8Desc);
            detailIntent.putExtra("gif", exercise8Gif);
            detailIntent.putExtra("video", exercise8Video);
            startActivity(detailIntent);
        });

        

        // INI CONTADOR

        // Initialize the countdown views
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar from the opposite end, so it fills or empties in
        // reverse as progress falls.
        progressBar.setRotation(180);

        // Initialize timerText
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2); // Find statusText view by its ID
        statusText.setText(R.string.start); // Set the start text
        // The speaker is set up here, before any button or countdown can call speak.
        speech = new TextToSpeaker();
        speech.init(this);

        // al presionar cerrar
        ImageView buttonImageClose = findViewById(R.id.buttonClose);
        // Routes through onBackPressed so the close icon also sets finished and opens
        // QuarotiaActTabs.
        buttonImageClose.setOnClickListener(v -> {
            // Handle close button click
            onBackPressed();
        });

        // al presionar menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // The dialog is built in its constructor; the reference is not kept.
        buttonMenu.setOnClickListener(v -> {
            // Handle menu button click
            MenuDialog newMenuDialog = new MenuDialog(this);
        });

        // al presionar editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only paused is set here, so the countdown stops but finished stays false.
        buttonEditar.setOnClickListener(v -> {
            // Handle edit button click
            paused = true; // Set paused to true
            startActivity(new Intent(this.getApplication(), UserSettingsActivity.class));
        });

        // shared preference voz y pito
            prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // al presionar al informacion
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Sets paused before showing the dialog; dismissing it does not clear the flag, so the
        // countdown stays stopped until continue is pressed.
        buttonInfo.setOnClickListener(v -> {
            paused = true; // Set paused to true
            InfoDialog dialog = new InfoDialog(Act06TN.this);
        });

        // al presionar continuar
        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Starts or resumes the countdown from remainingMillis; pressing it while a countdown runs
        // cancels that one and starts a new one.
        buttonContinuar.setOnClickListener(v -> {
            startCountdown();
        });

        // al presionar pausa
        ImageView buttonPausa = findViewById(R.id.pausa);
        // The spoken cue is gated on the voz preference, which counts as on when never set; the
        // countdown itself stops on the next tick that sees paused.
        buttonPausa.setOnClickListener(v -> {
            if (prefs.getBoolean("voz", true)) {
                String sn_pause = getResources().getString(R.string.sn_pause);
                speech.speak(sn_pause);
            }
            paused = true; // Set paused to true
        });

        onNewIntent(getIntent());
    }

    /**
     * Setting finished makes any running countdown cancel on its next tick before this screen is
     * replaced by QuarotiaActTabs.
     */
    @Override
    public void onBackPressed() {
        finished = true;

        finish();
        startActivity(new Intent(Act06TN.this, QuarotiaActTabs.class));
    }
    /**
     * The flags must be cleared before the new countdown starts, or its first tick would see them
     * and cancel it at once.
     */
    private void startCountdown() {
        paused = false; // Resume the activity
        finished = false; // Resume the activity
        long countdownMillis = remainingMillis; // Resume from the remaining milliseconds

        // Cancelling the previous countdown keeps two countdowns from ticking and writing
        // remainingMillis at once.
        if (countdown != null) countdown.cancel();
        // Passes the saved remaining time and 100 as the constructor arguments; onTick divides by
        // the same 100 to get the progress value.
        countdown = new TickCountdown(countdownMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by pause, back or an exercise click must not move on to the
                // workout.
                if (paused || finished) return;
                // Both pito and voz count as on when they have never been stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title as the workout begins.
                    String firstExerciseTitle = exercise1Title;
                    speech.speak(firstExerciseTitle);
                }
                progressBar.setProgress(0); // Update progress
                Intent fragmentIntent = new Intent(Act06TN.this, ActFrags.class);
                startActivity(fragmentIntent);
                // Passing 0 for both animations switches to ActFrags without a transition.
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it in the task that share its
                // affinity, so back from ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !finished) {
                    // Example: 7350 ms left shows "7", sets progress to 73 and stores 7350 as
                    // remainingMillis.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText(""); // Set the text to empty when the timer starts
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress); // Update progress
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside the tick is how the pause and finished flags take
                    // effect.
                    cancel();
                }
            }
        };
        countdown.start();
        // Spoken on every start, including the automatic restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            speech.speak(startText);
        }
    }
    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused together with the activity and resumed in onResume.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || finished)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so one pause leads to only one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Tarjeta de información
    public class InfoDialog {
        /**
         * Builds a full-width dialog anchored to the bottom of the screen and shows it from the
         * constructor, so creating an InfoDialog is enough to display it.
         */
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Window size, animation and gravity are applied after the content view is set.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Initialize views and set text
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Shows the routine title, description and the exercise and rest seconds from the
            // static fields set in onCreate.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);


            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is also cancelable, so a back press or outside tap dismisses it as the OK
            // button does.
            dialog.show();
        }
    }
}
