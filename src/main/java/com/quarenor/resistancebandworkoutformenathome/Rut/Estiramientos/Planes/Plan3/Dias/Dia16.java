/*
 * Shows one day's routine: fifteen exercise rows with title, animated image and seconds, a banner
 * ad unless a subscription flag is set, and a ten-second start countdown that opens ActFrags when
 * it reaches zero. onCreate fills the public static fields with the day's resources and exercise
 * data, writes them into the views, hands the same slots to StretchRoutine, and wires every row
 * and button. The countdown is a TickCountdown built by startCountdown. Its tick callback checks
 * the shared flags isPaused and isFinishing to stop itself, and stores the remaining time in
 * timeLeftInMillis so the next start resumes instead of starting over. onPause and onResume cancel
 * and restart a running countdown around leaving the screen, and they also pause, resume and
 * destroy the ad view.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Activity for one routine day. Its public static fields hold the day's data only after onCreate
 * has run, and because they are static, every reader sees the values written by the latest
 * onCreate of any instance of this class. InfoDialog reads them in this way.
 */
public class Dia16 extends AppCompatActivity {

    /**
     * The first view shows whole seconds left. onTick writes that value and clears the caption
     * view, which onCreate sets to the start prompt.
     */
    private TextView timerText;
    private TextView timerSubText;
    /**
     * Shows remaining time in tenths of a second and is rotated 180 degrees in onCreate.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate. startCountdown, onFinish and the pause button speak
     * through it only when the voz preference is on.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info, settings and row clicks. Either flag makes the next tick cancel the
     * countdown and makes onFinish return without doing anything. startCountdown clears both
     * flags.
     */
    private boolean isPaused = false;
    /**
     * Set by back and by row clicks. It stops the countdown exactly as isPaused does, and onPause
     * also treats it as meaning the countdown is not running.
     */
    private boolean isFinishing = false;
    /**
     * Default shared preferences holding the voz and pito switches. This is a different file from
     * the one getPrefs opens.
     */
    private SharedPreferences prefs;
    /**
     * Remaining countdown time in milliseconds, 10000 before the first start. Each tick stores the
     * latest value and startCountdown starts from it, so a stop followed by a start resumes rather
     * than restarting. Nothing in this class resets it to 10000 after that.
     */
    private long timeLeftInMillis = 10000;
    /**
     * The current countdown, or null until the first start. startCountdown cancels the old one
     * before replacing it.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and starts the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Holds the banner and is hidden when any subscription flag is set.
     */
    private FrameLayout adContainer;
    /**
     * Created by bannerDia from a posted runnable, so it can still be null in the lifecycle
     * methods, which is why they check it.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Day data written in onCreate. The int fields hold resource ids and are shown with
     * setText(int); the String fields hold ready text.
     */
    public static int dayTitleRes;
    public static int planTitleRes;
    public static String dayNumber;
    public static int titleRes;
    public static int descRes;
    public static String exerciseSeconds;
    public static String restSeconds;
    public static int coachRes;
    public static int imageRes;
    /**
     * Slots 1 to 15 follow the layout's row order, so each title pairs with the Desc, Gif and
     * Video field of the same number and with the views numbered 01 to 15.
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
     * Reads a boolean from the private preferences file, returning false when the key is absent.
     * onCreate uses it for the subscription-active key.
     */
    public boolean isFlagEnabled(String key) {

        return getPrefs().getBoolean(key, false);
    }

    /**
     * Performs the same lookup as isFlagEnabled. onCreate uses it for the monthly, yearly and
     * lifetime keys, and any one of them being true hides the banner.
     */
    public boolean isSettingEnabled(String key) {

        return getPrefs().getBoolean(key, false);
    }

    /**
     * Opens the named private preferences file on each call. The subscription keys are read from
     * here, not from prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation. The width is measured
     * in density-independent pixels, taken from the container when it has been laid out and from
     * the display otherwise.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Measured width in pixels. It is 0 when the container has not been through layout, which
        // includes the case where onCreate set it to GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full display width in pixels.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp with truncation. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Dia16.this, adWidth);
    }

    /**
     * Builds a fresh AdView, makes it the only child of the container and starts a load. It runs
     * from the runnable posted in onCreate so that adSize can read a measured width. It runs
     * whether or not the container is visible.
     */
    private void bannerDia() {
        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(Dia16.this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing earlier children means the container holds only the view added next.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Dynamically calculate the size of the ad based on the current size of
        // its container.
        com.google.android.gms.ads.AdSize adSize = adSize();
        // The size is set before loadAd, as the Mobile Ads SDK requires for an AdView.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading happens asynchronously, and no listener is attached here for its result.
        adView.loadAd(adRequest);
    }

    /**
     * A bottom dialog that summarises the day. The constructor builds and shows it at once, so
     * creating an instance is the whole call. Because it reads the static day fields, it must be
     * created after onCreate has set them.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            // The dialog is cancelable, so back or a tap outside also closes it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The window is
            // full width and content height, pinned to the bottom, and uses the DialogAnimation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber and the two seconds fields are Strings, while the plan, title, description
            // and coach fields are resource ids.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planTitleRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeR = dialog.findViewById(R.id.textTimeRest);
            textTimeR.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button btnOK = dialog.findViewById(R.id.buttonOk);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Dismissing the dialog does not restart the countdown that the info button
                    // stopped; continuar does that.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Starts or resumes the countdown from timeLeftInMillis with a 100 ms tick. It is reached from
     * continuar and from onResume after onPause cancelled a running countdown. It relies on prefs
     * and tts having been set in onCreate.
     */
    private void startCountdown() {

        // Both flags are cleared first, because otherwise the very first tick would cancel the new
        // countdown.
        isPaused = false;
        isFinishing = false;

        // Cancelling first means a second press of continuar leaves one countdown, not two writing
        // to the same views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftInMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A pause takes effect here, on the next tick, so up to 100 ms after the press.
                // timeLeftInMillis keeps the value of the last shown tick.
                if (isPaused || isFinishing) {
                    cancel();
                } else {
                    // Integer division floors the value. For example, 7450 ms shows 7, and the
                    // final second shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // Converts to tenths of a second. For example, 7450 ms gives 74, and the full
                    // 10000 ms gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved here so that a later startCountdown resumes from this point.
                    timeLeftInMillis = millisUntilFinished;

                }
            }

            @Override
            public void onFinish() {
                // Without this check, a stop that happened after the last tick would still play
                // the cue and open the next screen.
                if (isPaused || isFinishing) return;
                // The sound and voice cues both default to on when their keys are missing.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first slot's title as the first exercise.
                    String text = exercise1Title;
                    tts.speak(text);
                }

                progressBar.setProgress(0);

                // Opens ActFrags with no transition. It then finishes this activity together with
                // the activities below it in the task that share its affinity, so back from
                // ActFrags does not return to this list.
                Intent intent = new Intent(Dia16.this, ActFrags.class);

                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

        };
        // The start cue is spoken right after the countdown starts, on every start including
        // resumes.
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String start;

            start = getResources().getString(R.string.start2);

            tts.speak(start);
        }
    }

    /**
     * Replaces the default back behaviour with a jump to Plan3Est. Setting the flag stops the
     * countdown and blocks onFinish. Because it is set before finish, the onPause that follows
     * does not schedule a restart.
     */
    @Override
    public void onBackPressed() {

        isFinishing = true;

          finish();
        // Plan3Est is started as a new activity after this one is asked to finish.
        startActivity(new Intent(this, Plan3Est.class));

    }

    /**
     * Sets up ads, fills the static day data, binds rows and buttons, and creates tts and prefs.
     * The countdown is not started here; only continuar starts it the first time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so turning the device does not recreate the activity and reset
        // timeLeftInMillis to 10000.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation completes in the background, and the empty callback means bannerDia's
        // load does not wait for it.
        MobileAds.initialize(Dia16.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applied globally before the posted bannerDia runs, so the banner request already uses
        // this configuration.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the container, and all four false shows it.
        // bannerDia is still posted below in both cases.
        if (isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY) || isSettingEnabled(SubsActivity.PREF_SUB_YEARLY) || isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post in the parent's message queue to make sure the parent lays out its children before we call getWidth().
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container's layout pass, so adSize can read a real width when the
                // container is visible.
                bannerDia();
            }
        });

        // Selección del día
        dayNumber = "16";
        dayTitleRes = R.string.dia16;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_03;
        // The day fields are set before anything below, or InfoDialog, reads them.
        imageRes = R.drawable.est_plans_03;

        // Correr la información seleccionada
        ImageView detailImage = findViewById(R.id.image);
        detailImage.setImageResource(imageRes);

        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(titleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // --------------------------- Elección del plan y ejercicios ---------------------------------

        exerciseSeconds = "30";
        // Exercise and rest times as text. They are shown in every row and passed to
        // StretchRoutine; the on-screen start countdown uses timeLeftInMillis, not these values.
        restSeconds = "15";

        // ---------------------- TÍTULOS -----------------------------------------------------

        exercise1Title = getResources().getString(R.string.z02);
        // Each slot takes its title and description from string resources, and its gif and video
        // from the ExerciseImages and StringConstants fields.
        exercise1Desc = getResources().getString(R.string.Desc_z02);
        exercise1Gif = ExerciseImages.exerciseImage02;
        exercise1Video = StringConstants.video02;

        exercise2Title = getResources().getString(R.string.z03);
        exercise2Desc = getResources().getString(R.string.Desc_z03);
        exercise2Gif = ExerciseImages.exerciseImage03;
        exercise2Video = StringConstants.video03;

        exercise3Title = getResources().getString(R.string.z04);
        exercise3Desc = getResources().getString(R.string.Desc_z04);
        exercise3Gif = ExerciseImages.exerciseImage04;
        exercise3Video = StringConstants.video04;

        exercise4Title = getResources().getString(R.string.z15);
        exercise4Desc = getResources().getString(R.string.Desc_z15);
        exercise4Gif = ExerciseImages.exerciseImage15;
        exercise4Video = StringConstants.video15;

        exercise5Title = getResources().getString(R.string.z18);
        exercise5Desc = getResources().getString(R.string.Desc_z18);
        exercise5Gif = ExerciseImages.exerciseImage18;
        exercise5Video = StringConstants.video18;

        exercise6Title = getResources().getString(R.string.z33);
        exercise6Desc = getResources().getString(R.string.Desc_z33);
        exercise6Gif = ExerciseImages.exerciseImage33;
        exercise6Video = StringConstants.video33;

        exercise7Title = getResources().getString(R.string.z38);
        exercise7Desc = getResources().getString(R.string.Desc_z38);
        exercise7Gif = ExerciseImages.exerciseImage38;
        exercise7Video = StringConstants.video38;

        exercise8Title = getResources().getString(R.string.z39);
        exercise8Desc = getResources().getString(R.string.Desc_z39);
        exercise8Gif = ExerciseImages.exerciseImage39;
        exercise8Video = StringConstants.video39;

        // Slots 9 to 15 repeat the exercises of slots 1 to 7 in the same order, so slot 8 is the
        // only one used once.
        exercise9Title = getResources().getString(R.string.z02);
        exercise9Desc = getResources().getString(R.string.Desc_z02);
        exercise9Gif = ExerciseImages.exerciseImage02;
        exercise9Video = StringConstants.video02;

        exercise10Title = getResources().getString(R.string.z03);
        exercise10Desc = getResources().getString(R.string.Desc_z03);
        exercise10Gif = ExerciseImages.exerciseImage03;
        exercise10Video = StringConstants.video03;

        exercise11Title = getResources().getString(R.string.z04);
        exercise11Desc = getResources().getString(R.string.Desc_z04);
        exercise11Gif = ExerciseImages.exerciseImage04;
        exercise11Video = StringConstants.video04;

        exercise12Title = getResources().getString(R.string.z15);
        exercise12Desc = getResources().getString(R.string.Desc_z15);
        exercise12Gif = ExerciseImages.exerciseImage15;
        exercise12Video = StringConstants.video15;

        exercise13Title = getResources().getString(R.string.z18);
        exercise13Desc = getResources().getString(R.string.Desc_z18);
        exercise13Gif = ExerciseImages.exerciseImage18;
        exercise13Video = StringConstants.video18;

        exercise14Title = getResources().getString(R.string.z33);
        exercise14Desc = getResources().getString(R.string.Desc_z33);
        exercise14Gif = ExerciseImages.exerciseImage33;
        exercise14Video = StringConstants.video33;

        exercise15Title = getResources().getString(R.string.z38);
        exercise15Desc = getResources().getString(R.string.Desc_z38);
        exercise15Gif = ExerciseImages.exerciseImage38;
        exercise15Video = StringConstants.video38;

        TextView text01 = findViewById(R.id.text01);
        // Row N's title, gif, seconds and click layout all use the two-digit number N in their
        // view ids.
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

        // --------------- GIFS ---------------------

        com.felipecsl.gifimageview.library.GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif value into its view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(Dia16.this).load(exercise1Gif).into(gif01);

        com.felipecsl.gifimageview.library.GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(Dia16.this).load(exercise2Gif).into(gif02);

        com.felipecsl.gifimageview.library.GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(Dia16.this).load(exercise3Gif).into(gif03);

        com.felipecsl.gifimageview.library.GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(Dia16.this).load(exercise4Gif).into(gif04);

        com.felipecsl.gifimageview.library.GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(Dia16.this).load(exercise5Gif).into(gif05);

        com.felipecsl.gifimageview.library.GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(Dia16.this).load(exercise6Gif).into(gif06);

        com.felipecsl.gifimageview.library.GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(Dia16.this).load(exercise7Gif).into(gif07);

        com.felipecsl.gifimageview.library.GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(Dia16.this).load(exercise8Gif).into(gif08);

        com.felipecsl.gifimageview.library.GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(Dia16.this).load(exercise9Gif).into(gif09);

        com.felipecsl.gifimageview.library.GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Dia16.this).load(exercise10Gif).into(gif10);

        com.felipecsl.gifimageview.library.GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Dia16.this).load(exercise11Gif).into(gif11);

        com.felipecsl.gifimageview.library.GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Dia16.this).load(exercise12Gif).into(gif12);

        com.felipecsl.gifimageview.library.GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Dia16.this).load(exercise13Gif).into(gif13);

        com.felipecsl.gifimageview.library.GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Dia16.this).load(exercise14Gif).into(gif14);

        com.felipecsl.gifimageview.library.GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Dia16.this).load(exercise15Gif).into(gif15);

        // ------------------- TIEMPOS --------------------------

        TextView sec01 = findViewById(R.id.secs01);
        // Every row shows the same exercise seconds.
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

        // ----------------- Layout Onclick ----------------------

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

        // Every row click stops the countdown through both flags and opens the detail screen with
        // that row's title, description, gif and video. The remaining time is kept, so "continuar"
        // resumes from it afterwards.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // set and planDay run before any listener below is wired, so StretchRoutine already holds
        // this day's fifteen slots before the user can tap. The four arrays are built in the same
        // slot order, so index i in each refers to the same exercise.
        StretchRoutine.planDay("EstPlan3", 16);
        // The row listeners differ only in the slot they send. Setting both flags also keeps
        // onPause from scheduling a restart when the detail screen covers this one.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                // The titulo, desc, gif and video extras carry the slot's four values to
                // DetailActCls.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);

                // This activity stays underneath the detail screen. On return the timer stays
                // stopped at its saved value until continuar is pressed.
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);

                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);

                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);

                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);

                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);

                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);

                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);

                startActivity(intent);
            }
        });

        // Slot 9 sends the same four values as slot 1, since both slots hold the same exercise.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);

                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);

                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);

                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);

                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);

                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);

                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isFinishing = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);

                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation mirrors the bar, so it shrinks toward the opposite end as
        // progress falls.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // The start prompt stays visible until the first tick clears it.
        timerSubText.setText(R.string.start);

        // Initialised once here, so no speak call can happen before onCreate reaches this line.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Close reuses the back path, so it also stops the countdown and opens Plan3Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The menu dialog sets neither flag, so a running countdown keeps ticking behind
                // it.
                new MenuDialog(Dia16.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isPaused is set, which is enough to stop the ticks and to keep onPause from
                // scheduling a restart. The countdown stays stopped on return until continuar is
                // pressed. Because voz and pito are read at each use, changes made in settings
                // apply to the next cue.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners above but before any of them can run, since clicks are
        // dispatched on the main thread only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown on its next tick while the dialog is shown.
                isPaused = true;
                new InfoDialog(Dia16.this);
            }
        });

        ImageView buttonSig = findViewById(R.id.continuar);
        buttonSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts from ten seconds the first time and from the saved time after any stop.
                // Pressing it while the countdown is running restarts from the last tick and
                // speaks the start cue again.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pause cue is spoken first; setting the flag is what actually stops the
                // countdown. The next start resumes from the last tick value.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }

                isPaused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // The ad view is destroyed only if the posted runnable ever created it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused first. A countdown counts as running only when neither flag is set. For
        // example, pressing Home with 6.3 s left cancels it with timeLeftInMillis near 6300 and
        // marks it for restart.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isFinishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart happens after super.onResume, and startCountdown speaks the start cue again
        // on resume.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner that onPause paused.
        if (adView != null) {
            adView.resume();
        }
    }
}
