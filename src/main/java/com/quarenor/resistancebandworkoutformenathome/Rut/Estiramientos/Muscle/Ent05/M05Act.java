/*
 * Shows the intro screen for one stretching routine: a header image, title and description,
 * fifteen exercise rows with names, animations and seconds, a banner ad, and a ten-second start
 * countdown that opens ActivityFrags when it runs out. onCreate fills the public static exercise
 * fields, passes them as four parallel arrays to StretchRoutine.set, and wires each row to a
 * detail screen. The countdown callbacks, the click handlers and the lifecycle methods share the
 * interrupted and leaving flags, countdownMillis and restartOnResume. Pausing, continuing, leaving
 * and backgrounding all go through these fields. prefs and speechHelper are assigned in onCreate,
 * before any click can reach startCountdown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent05;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent05.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

public class M05Act extends AppCompatActivity {

    /**
     * Created and initialised near the end of onCreate. It speaks the start, pause and
     * first-exercise prompts when the "voz" preference allows.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Set by the pause, info, settings and exercise-row taps. onTick and onFinish read it to stop
     * the countdown, and onPause reads it to skip scheduling a restart. startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set when navigating away through back or an exercise row. It has the same effect on the
     * countdown as interrupted and is also cleared by startCountdown.
     */
    private boolean leaving = false;
    /**
     * Default shared preferences, which hold the "pito" and "voz" switches. They are separate from
     * the named file read by getPrefs.
     */
    private SharedPreferences prefs;

    /**
     * Resource ids and timing strings are static, so they belong to the class rather than to one
     * screen instance. Each onCreate overwrites them, and InfoDialog reads them back.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;

    public static int coachRes;

    private ProgressBar progressBar;
    private TextView timerText;

    private TextView timerSubText;

    /**
     * Remaining countdown time in milliseconds. It starts at 10,000, which is ten seconds, and
     * each tick overwrites it. A restart after a pause or a trip to the background therefore
     * continues from the last recorded value instead of ten seconds.
     */
    private long countdownMillis = 10000; // Tiempo inicial
    private TickCountdown countdown;
    /**
     * Set by onPause only when it had to cancel a countdown that was still running. onResume
     * consumes it once.
     */
    private boolean restartOnResume = false;

    /**
     * Each exercise slot N is spread over four fields: titleExN, descExN, gifExN and videoExN.
     * They must stay aligned, because the arrays given to StretchRoutine and the row click
     * handlers index them by the same number.
     */
    public static String secondsExercise, secondsRest;

    public static String titleEx01;
    public static String titleEx02;
    public static String titleEx03;
    public static String titleEx04;
    public static String titleEx05;
    public static String titleEx06;
    public static String titleEx07;
    public static String titleEx08;
    public static String titleEx09;
    public static String titleEx10;
    public static String titleEx11;

    public static String titleEx12;
    public static String titleEx13;
    public static String titleEx14;
    public static String titleEx15;

    public static String descEx01;
    public static String descEx02;
    public static String descEx03;
    public static String descEx04;
    public static String descEx05;
    public static String descEx06;
    public static String descEx07;
    public static String descEx08;
    public static String descEx09;
    public static String descEx10;
    public static String descEx11;

    public static String descEx12;
    public static String descEx13;
    public static String descEx14;
    public static String descEx15;

    public static String gifEx01;
    public static String gifEx02;
    public static String gifEx03;
    public static String gifEx04;
    public static String gifEx05;
    public static String gifEx06;
    public static String gifEx07;
    public static String gifEx08;
    public static String gifEx09;
    public static String gifEx10;
    public static String gifEx11;

    public static String gifEx12;
    public static String gifEx13;
    public static String gifEx14;
    public static String gifEx15;

    public static String videoEx01;
    public static String videoEx02;
    public static String videoEx03;
    public static String videoEx04;
    public static String videoEx05;
    public static String videoEx06;
    public static String videoEx07;
    public static String videoEx08;
    public static String videoEx09;
    public static String videoEx10;
    public static String videoEx11;

    public static String videoEx12;
    public static String videoEx13;
    public static String videoEx14;
    public static String videoEx15;

    // The AdView that displays the ad.
    private AdView adView;

    // Container that holds the ad view.
    private FrameLayout adContainer;

    /** Determine the screen width (less decorations) to use for the ad width. */
    private AdSize createAdSize() {
        // The display metrics supply the density and a fallback width for when the container has
        // not been measured.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Get adaptive ad size and return for setting on the ad view.
        int width = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (width == 0) {
            // The fallback covers a container that is not yet laid out or is GONE. Hiding it for
            // subscribers leaves its width at 0, so the screen width in pixels is used.
            width = outMetrics.widthPixels;
        }

        // The adaptive-banner call expects density-independent pixels, so the pixel width is
        // divided by density. For example, 1080 px at density 2.625 becomes 411 dp after the int
        // cast truncates 411.4.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density));
    }

    private SharedPreferences getPrefs() {
        // Named private preference file holding the subscription flags checked in onCreate.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadAd() {

        // Create the ad view.
        adView = new AdView(this);
        // An AdView needs both an ad unit id and a size before loadAd; both are set below.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first leaves the container holding only this newly created view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, reading the container's current width.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private void startCountdown() {

        // Both stop flags are cleared before the new countdown exists, so its first tick is not
        // cancelled by a stop requested earlier.
        interrupted = false;
        leaving = false;

        // Cancelling the previous object prevents two countdowns from ticking at once and both
        // firing onFinish, which would open ActivityFrags twice.
        if (countdown != null) countdown.cancel();
        // Built from countdownMillis rather than a fixed value, so continuing after a pause picks
        // up where the last tick left off.
        countdown = new TickCountdown(countdownMillis, 100){
            @Override
            public void onTick(long millisUntilFinished) {

                // Stopping is cooperative: the flags are checked here and in onFinish, so the
                // countdown can run up to one more tick after a stop request.
                if(interrupted || leaving){
                    // Cancelling here does not restore the flags. Only startCountdown clears them,
                    // so the stopped state lasts until the next continue tap or resume.
                    cancel();
                    return;
                }

                // Actualizar el texto del temporizador en segundos
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start prompt that onCreate placed in the secondary text.
                timerSubText.setText("");

                // Actualizar el progreso
                int progress = (int) ((millisUntilFinished) / 100);
                // Integer division by 100 maps 10,000 ms to 100 and 4,250 ms to 42, so the bar
                // value falls as time runs down.
                progressBar.setProgress(progress);

                // Guardar el tiempo restante
                countdownMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Catches a stop requested after the final tick, so a paused or departing screen
                // does not navigate.
                if(interrupted || leaving) return;
                // Acción cuando el contador finaliza
                if (prefs.getBoolean("pito", true)) {
                    // The "pito" switch defaults to true when the key was never stored.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The first exercise's title is announced as the routine begins.
                    String textToSpeak = titleEx01;
                    speechHelper.speak(textToSpeak);
                }
                // The bar is reset to zero because the last tick may leave it above zero.
                progressBar.setProgress(0);
                Intent i = new Intent(M05Act.this, ActivityFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones under it in the task with the
                // same affinity, so going back from ActivityFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // Leer el aviso de inicio con voz
        if (prefs.getBoolean("voz", true)) {
            // The start prompt is spoken right after start, ahead of the alert and exercise name
            // that onFinish plays about ten seconds later.
            String textToSpeak = getResources().getString(R.string.start2);
            speechHelper.speak(textToSpeak);
        }
    }

    public boolean isFlagSet(String flagName) {

        // An absent key yields false, so a device that never stored a subscription flag counts as
        // not subscribed.
        SharedPreferences myPrs = getPrefs();
        return myPrs.getBoolean(flagName, false);
    }

    public boolean isFlagEnabled(String flagName) {
        // Same lookup as isFlagSet, against the same file with the same false default.
        SharedPreferences myPrs = getPrefs();
        return myPrs.getBoolean(flagName, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving first makes a pending tick cancel the countdown instead of letting
        // onFinish navigate after this screen has closed.
        leaving = true;
        finish(); // Cerrar la actividad actual
        // Returns to the stretching list by starting EstActivity after this activity is finished.
        startActivity(new Intent(this, EstActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait lock; the layout and the ad sizing assume this orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must provide every id looked up below, including the fifteen text, gif, secs
        // and layoutEjer views.
        setContentView(R.layout.activity_clase);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialisation; the ad
            // request posted below is sent regardless.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Create a test device for ads.
        // Sample device ID
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // The test-device configuration is applied globally before any ad request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        //Controlar anuncios
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the container. This only changes
            // visibility; the posted loadAd below runs in both branches.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Loading ads should be called from the UI thread
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Declarar las propiedades del objeto
        imageRes = R.drawable.hiit_01;
        titleRes = R.string.musculo_6;
        descRes = R.string.Desc_estiramientoa;

        coachRes = R.string.est_plans_01_coach;

        ImageView imageObj = findViewById(R.id.image);
        imageObj.setImageResource(imageRes);

        TextView titleObj = findViewById(R.id.titulo);
        titleObj.setText(titleRes);

        TextView descObj = findViewById(R.id.desc);
        descObj.setText(descRes);

        // Kept as strings because they are shown directly in TextViews and passed as text to
        // StretchRoutine.
        secondsExercise = "30";
        secondsRest = "15";

        // Slot numbers do not match resource numbers. Slot 1 takes the est_07 strings and the
        // stabilityImage07 and stabilityVideo07 media, slot 2 takes the 28 set, and so on.
        titleEx01 = getResources().getString(R.string.est_07);
        descEx01 = getResources().getString(R.string.Desc_est_07);
        gifEx01 = ExerciseImages.stabilityImage07;
        videoEx01 = StringConstants.stabilityVideo07;

        titleEx02 = getResources().getString(R.string.est_28);
        descEx02 = getResources().getString(R.string.Desc_est_28);
        gifEx02 = ExerciseImages.stabilityImage28;
        videoEx02 = StringConstants.stabilityVideo28;

        titleEx03 = getResources().getString(R.string.est_29);
        descEx03 = getResources().getString(R.string.Desc_est_29);
        gifEx03 = ExerciseImages.stabilityImage29;
        videoEx03 = StringConstants.stabilityVideo29;

        titleEx04 = getResources().getString(R.string.est_33);
        descEx04 = getResources().getString(R.string.Desc_est_33);
        gifEx04 = ExerciseImages.stabilityImage33;
        videoEx04 = StringConstants.stabilityVideo33;

        titleEx05 = getResources().getString(R.string.est_34);
        descEx05 = getResources().getString(R.string.Desc_est_34);
        gifEx05 = ExerciseImages.stabilityImage34;
        videoEx05 = StringConstants.stabilityVideo34;

        titleEx06 = getResources().getString(R.string.est_35);
        descEx06 = getResources().getString(R.string.Desc_est_35);
        gifEx06 = ExerciseImages.stabilityImage35;
        videoEx06 = StringConstants.stabilityVideo35;

        titleEx07 = getResources().getString(R.string.est_36);
        descEx07 = getResources().getString(R.string.Desc_est_36);
        gifEx07 = ExerciseImages.stabilityImage36;
        videoEx07 = StringConstants.stabilityVideo36;

        titleEx08 = getResources().getString(R.string.est_37);
        descEx08 = getResources().getString(R.string.Desc_est_37);
        gifEx08 = ExerciseImages.stabilityImage37;
        videoEx08 = StringConstants.stabilityVideo37;

        titleEx09 = getResources().getString(R.string.est_38);
        descEx09 = getResources().getString(R.string.Desc_est_38);
        gifEx09 = ExerciseImages.stabilityImage38;
        videoEx09 = StringConstants.stabilityVideo38;

        titleEx10 = getResources().getString(R.string.est_43);
        descEx10 = getResources().getString(R.string.Desc_est_43);
        gifEx10 = ExerciseImages.stabilityImage43;
        videoEx10 = StringConstants.stabilityVideo43;

        titleEx11 = getResources().getString(R.string.est_44);
        descEx11 = getResources().getString(R.string.Desc_est_44);
        gifEx11 = ExerciseImages.stabilityImage44;
        videoEx11 = StringConstants.stabilityVideo44;

        titleEx12 = getResources().getString(R.string.est_56);
        descEx12 = getResources().getString(R.string.Desc_est_56);
        gifEx12 = ExerciseImages.stabilityImage56;
        videoEx12 = StringConstants.stabilityVideo56;

        titleEx13 = getResources().getString(R.string.est_57);
        descEx13 = getResources().getString(R.string.Desc_est_57);
        gifEx13 = ExerciseImages.stabilityImage57;
        videoEx13 = StringConstants.stabilityVideo57;

        titleEx14 = getResources().getString(R.string.est_63);
        descEx14 = getResources().getString(R.string.Desc_est_63);
        gifEx14 = ExerciseImages.stabilityImage63;
        videoEx14 = StringConstants.stabilityVideo63;

        // The fifteenth slot takes the same strings and media as the first.
        titleEx15 = getResources().getString(R.string.est_07);
        descEx15 = getResources().getString(R.string.Desc_est_07);
        gifEx15 = ExerciseImages.stabilityImage07;
        videoEx15 = StringConstants.stabilityVideo07;

        // Each row label shows the title of the slot with the same number.
        TextView nameText01 = findViewById(R.id.text01);
        nameText01.setText(titleEx01);

        TextView nameText02 = findViewById(R.id.text02);
        nameText02.setText(titleEx02);

        TextView nameText03 = findViewById(R.id.text03);
        nameText03.setText(titleEx03);

        TextView nameText04 = findViewById(R.id.text04);
        nameText04.setText(titleEx04);

        TextView nameText05 = findViewById(R.id.text05);
        nameText05.setText(titleEx05);

        TextView nameText06 = findViewById(R.id.text06);
        nameText06.setText(titleEx06);

        TextView nameText07 = findViewById(R.id.text07);
        nameText07.setText(titleEx07);

        TextView nameText08 = findViewById(R.id.text08);
        nameText08.setText(titleEx08);

        TextView nameText09 = findViewById(R.id.text09);
        nameText09.setText(titleEx09);

        TextView nameText10 = findViewById(R.id.text10);
        nameText10.setText(titleEx10);

        TextView nameText11 = findViewById(R.id.text11);
        nameText11.setText(titleEx11);

        TextView nameText12 = findViewById(R.id.text12);
        nameText12.setText(titleEx12);

        TextView nameText13 = findViewById(R.id.text13);
        nameText13.setText(titleEx13);

        TextView nameText14 = findViewById(R.id.text14);
        nameText14.setText(titleEx14);

        TextView nameText15 = findViewById(R.id.text15);
        nameText15.setText(titleEx15);

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each gif source asynchronously into its view and ties the request to this
        // activity's lifecycle.
        Glide.with(this)
                .load(gifEx01)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gifEx02)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gifEx03)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gifEx04)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gifEx05)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gifEx06)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gifEx07)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gifEx08)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gifEx09)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gifEx10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gifEx11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gifEx12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gifEx13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gifEx14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gifEx15)
                .into(gifImageView15);

        // Every row shows the same exercise duration, "30".
        TextView nameSecs01 = findViewById(R.id.secs01);
        nameSecs01.setText(secondsExercise);

        TextView nameSecs02 = findViewById(R.id.secs02);
        nameSecs02.setText(secondsExercise);

        TextView nameSecs03 = findViewById(R.id.secs03);
        nameSecs03.setText(secondsExercise);

        TextView nameSecs04 = findViewById(R.id.secs04);
        nameSecs04.setText(secondsExercise);

        TextView nameSecs05 = findViewById(R.id.secs05);
        nameSecs05.setText(secondsExercise);

        TextView nameSecs06 = findViewById(R.id.secs06);
        nameSecs06.setText(secondsExercise);

        TextView nameSecs07 = findViewById(R.id.secs07);
        nameSecs07.setText(secondsExercise);

        TextView nameSecs08 = findViewById(R.id.secs08);
        nameSecs08.setText(secondsExercise);

        TextView nameSecs09 = findViewById(R.id.secs09);
        nameSecs09.setText(secondsExercise);

        TextView nameSecs10 = findViewById(R.id.secs10);
        nameSecs10.setText(secondsExercise);

        TextView nameSecs11 = findViewById(R.id.secs11);
        nameSecs11.setText(secondsExercise);

        TextView nameSecs12 = findViewById(R.id.secs12);
        nameSecs12.setText(secondsExercise);

        TextView nameSecs13 = findViewById(R.id.secs13);
        nameSecs13.setText(secondsExercise);

        TextView nameSecs14 = findViewById(R.id.secs14);
        nameSecs14.setText(secondsExercise);

        TextView nameSecs15 = findViewById(R.id.secs15);
        nameSecs15.setText(secondsExercise);

        // The whole row container is the tap target for opening that exercise's details.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);

        LinearLayout layout02 = findViewById(R.id.layoutEjer02);

        LinearLayout layout03 = findViewById(R.id.layoutEjer03);

        LinearLayout layout04 = findViewById(R.id.layoutEjer04);

        LinearLayout layout05 = findViewById(R.id.layoutEjer05);

        LinearLayout layout06 = findViewById(R.id.layoutEjer06);

        LinearLayout layout07 = findViewById(R.id.layoutEjer07);

        LinearLayout layout08 = findViewById(R.id.layoutEjer08);

        LinearLayout layout09 = findViewById(R.id.layoutEjer09);

        LinearLayout layout10 = findViewById(R.id.layoutEjer10);

        LinearLayout layout11 = findViewById(R.id.layoutEjer11);

        LinearLayout layout12 = findViewById(R.id.layoutEjer12);

        LinearLayout layout13 = findViewById(R.id.layoutEjer13);

        LinearLayout layout14 = findViewById(R.id.layoutEjer14);

        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Agregar un listener de clic al layout
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(secondsExercise), String.valueOf(secondsRest),
                new String[]{titleEx01, titleEx02, titleEx03, titleEx04, titleEx05, titleEx06, titleEx07, titleEx08, titleEx09, titleEx10, titleEx11, titleEx12, titleEx13, titleEx14, titleEx15},
                new String[]{descEx01, descEx02, descEx03, descEx04, descEx05, descEx06, descEx07, descEx08, descEx09, descEx10, descEx11, descEx12, descEx13, descEx14, descEx15},
                new String[]{gifEx01, gifEx02, gifEx03, gifEx04, gifEx05, gifEx06, gifEx07, gifEx08, gifEx09, gifEx10, gifEx11, gifEx12, gifEx13, gifEx14, gifEx15},
                new String[]{videoEx01, videoEx02, videoEx03, videoEx04, videoEx05, videoEx06, videoEx07, videoEx08, videoEx09, videoEx10, videoEx11, videoEx12, videoEx13, videoEx14, videoEx15});
        // Setting both flags stops a running countdown at its next tick. It also makes the
        // following onPause skip the restart, so the countdown stays stopped after returning until
        // continue is tapped.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                // The detail screen receives the slot's four values under the keys titulo, desc,
                // gif and video.
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx01);
                intent.putExtra("desc", descEx01);
                intent.putExtra("gif", gifEx01);
                intent.putExtra("video", videoEx01);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx02);
                intent.putExtra("desc", descEx02);
                intent.putExtra("gif", gifEx02);
                intent.putExtra("video", videoEx02);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx03);
                intent.putExtra("desc", descEx03);
                intent.putExtra("gif", gifEx03);
                intent.putExtra("video", videoEx03);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx04);
                intent.putExtra("desc", descEx04);
                intent.putExtra("gif", gifEx04);
                intent.putExtra("video", videoEx04);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx05);
                intent.putExtra("desc", descEx05);
                intent.putExtra("gif", gifEx05);
                intent.putExtra("video", videoEx05);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx06);
                intent.putExtra("desc", descEx06);
                intent.putExtra("gif", gifEx06);
                intent.putExtra("video", videoEx06);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx07);
                intent.putExtra("desc", descEx07);
                intent.putExtra("gif", gifEx07);
                intent.putExtra("video", videoEx07);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx08);
                intent.putExtra("desc", descEx08);
                intent.putExtra("gif", gifEx08);
                intent.putExtra("video", videoEx08);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx09);
                intent.putExtra("desc", descEx09);
                intent.putExtra("gif", gifEx09);
                intent.putExtra("video", videoEx09);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx10);
                intent.putExtra("desc", descEx10);
                intent.putExtra("gif", gifEx10);
                intent.putExtra("video", videoEx10);
                startActivity(intent);
            }
        });

        // Agregar un listener de clic al layout
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx11);
                intent.putExtra("desc", descEx11);
                intent.putExtra("gif", gifEx11);
                intent.putExtra("video", videoEx11);
                startActivity(intent);
            }
        });

        // Rows 12 to 15 follow the same pattern, each passing the fields with its own slot number.
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx12);
                intent.putExtra("desc", descEx12);
                intent.putExtra("gif", gifEx12);
                intent.putExtra("video", videoEx12);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx13);
                intent.putExtra("desc", descEx13);
                intent.putExtra("gif", gifEx13);
                intent.putExtra("video", videoEx13);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx14);
                intent.putExtra("desc", descEx14);
                intent.putExtra("gif", gifEx14);
                intent.putExtra("video", videoEx14);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls.class);
                intent.putExtra("titulo", titleEx15);
                intent.putExtra("desc", descEx15);
                intent.putExtra("gif", gifEx15);
                intent.putExtra("video", videoEx15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, the bar is mirrored, so as progress falls the filled part shrinks
        // toward the opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        timerSubText = findViewById(R.id.timer2);
        // This prompt stays until the first tick clears the secondary text.
        timerSubText.setText(R.string.start);

        // Created here so it exists before startCountdown or the pause handler can call speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button reuses the back handling, including setting leaving and opening
                // EstActivity.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu does not touch the stop flags, so a running countdown keeps going while
                // it is open.
                new MenuDialog(M05Act.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only interrupted is set. Because it is true by the time onPause runs, no restart
                // is scheduled, and the countdown stays stopped after returning from settings.
                interrupted = true;
                Intent intent = new Intent(M05Act.this.getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the listeners are attached but before any of them can run, since clicks
        // are dispatched only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                // Opening the info sheet stops the countdown. Dismissing the sheet does not resume
                // it.
                new InfoDialog(M05Act.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap cancels the earlier countdown object and creates a new one.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leer el aviso de pausa con voz
                if (prefs.getBoolean("voz", true)) {
                    // The pause prompt is spoken even when no countdown is running.
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(textToSpeak);
                }

                // The countdown stops at its next tick, and countdownMillis keeps that tick's
                // value. Paused at 6,300 ms, a later continue restarts from about 6,300 rather
                // than 10,000.
                interrupted = true;
            }
        });

        onNewIntent(getIntent());
    }

    // Ventana emergente con la información de la rutina
    public class InfoDialog {
        /**
         * Constructing the object builds and shows the dialog at once, so creating it is the whole
         * action. As an inner class it reads the outer class's static routine fields.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key can dismiss the sheet as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background be the
            // visible shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Ajustar el tamaño y posición de la ventana emergente
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Encuentra elementos dentro de la ventana emergente
            TextView rutina = dialog.findViewById(R.id.textRutina);
            // Shows the values onCreate stored in the static fields: the routine title,
            // description, both durations and the coach text.
            rutina.setText(titleRes);
            // Encuentra elementos dentro de la ventana emergente
            TextView Description = dialog.findViewById(R.id.textDesc);
            Description.setText(descRes);

            TextView secondsExer = dialog.findViewById(R.id.textTimeEx);
            secondsExer.setText(secondsExercise);

            TextView secondsRests = dialog.findViewById(R.id.textTimeRest);
            secondsRests.setText(secondsRest);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Mostrar la ventana emergente
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is created only inside the posted loadAd, so it may still be null here.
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
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            // The remaining time stays in countdownMillis, and onResume restarts from it.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume without a new pause does not
        // start a second countdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
