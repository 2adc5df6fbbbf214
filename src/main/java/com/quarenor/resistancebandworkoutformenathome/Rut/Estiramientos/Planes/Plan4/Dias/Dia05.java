/*
 * Shows day 5 of stretching plan 4: onCreate fills the static day and exercise fields, lists
 * fifteen exercise rows, passes the same lists to StretchRoutine and wires the buttons. The
 * continue button starts a countdown from remainingMillis that updates a seconds label and a
 * progress bar. When it ends, it beeps, speaks and opens ActFrags, closing this screen and those
 * below it in the task. The navigating and exiting flags act as a shared stop signal: clicks that
 * leave or cover the screen set them, the next tick cancels the countdown, and only startCountdown
 * clears them. A banner ad is sized to its container and hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia05 extends AppCompatActivity {
    /**
     * Created in onCreate before any button can start the countdown; startCountdown, the pause
     * button and onFinish speak through it.
     */
    private TextToSpeaker speaker = null;

    /**
     * Day-level values are static, so they outlive this instance and each onCreate overwrites
     * them; InfoDialog reads them, which is why onCreate must run before that dialog is built.
     */
    public static int dayRes;
    public static int titleRes;
    public static String dayNumber;
    public static int coachRes;
    public static int descRes;
    public static int plansRes;
    public static int imageRes;


    /**
     * Kept as text because they are only displayed, in every row's seconds label and in
     * InfoDialog; the countdown length comes from remainingMillis, not from these.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Slot n of the titles, descriptions, gifs and videos describes the same exercise and maps to
     * layout ids text n, gif n, secs n and layoutEjer n; exerciseTitle01 is also what onFinish
     * speaks.
     */
    public static String exerciseTitle01;
    public static String exerciseTitle02;
    public static String exerciseTitle03;
    public static String exerciseTitle04;
    public static String exerciseTitle05;
    public static String exerciseTitle06;
    public static String exerciseTitle07;
    public static String exerciseTitle08;
    public static String exerciseTitle09;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    public static String exerciseDesc01;
    public static String exerciseDesc02;
    public static String exerciseDesc03;
    public static String exerciseDesc04;
    public static String exerciseDesc05;
    public static String exerciseDesc06;
    public static String exerciseDesc07;
    public static String exerciseDesc08;
    public static String exerciseDesc09;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;
    /**
     * Loaded into the gif views with Glide and sent as the "gif" extra to DetailActCls.
     */
    public static String exerciseGif01;
    public static String exerciseGif02;
    public static String exerciseGif03;
    public static String exerciseGif04;
    public static String exerciseGif05;
    public static String exerciseGif06;
    public static String exerciseGif07;
    public static String exerciseGif08;
    public static String exerciseGif09;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;
    /**
     * Filled from ExerciseImages, sent as the "video" extra and passed to StretchRoutine as the
     * fourth array.
     */
    public static String exerciseVideo01;
    public static String exerciseVideo02;
    public static String exerciseVideo03;
    public static String exerciseVideo04;
    public static String exerciseVideo05;
    public static String exerciseVideo06;
    public static String exerciseVideo07;
    public static String exerciseVideo08;
    public static String exerciseVideo09;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;


    /**
     * These views are looked up in onCreate after the click listeners are attached; no listener
     * can fire before onCreate returns, so startCountdown always finds them set.
     */
    private ProgressBar progressBar;
    private TextView timerView;
    private TextView timerHint;
    /**
     * Default shared preferences, read for the "pito" and "voz" switches; getAppPrefs reads a
     * separate named file that holds the subscription flags.
     */
    private SharedPreferences prefs;

    // Estado de navegación y pausa para evitar que onTick reacarte acciones tras interacción
    private boolean navigating = false;
    /**
     * exiting is set by back and by the exercise rows; navigating is set by those rows and by the
     * info, pause and edit buttons. onTick and onFinish stop on either flag, and onPause skips the
     * automatic restart when either is set.
     */
    private boolean exiting = false;

    // Pausa/resume: guardar el tiempo restante para continuar correctamente
    private long remainingMillis = 10000; // coincide con startCountdown() inicial
    /**
     * At most one countdown is live, because startCountdown cancels the previous one before
     * creating a new one. The reference stays non-null after a cancel, so onPause checks the flags
     * rather than only null.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause after it cancels a running countdown, and cleared by onResume just
     * before restarting.
     */
    private boolean restartOnResume = false;

    // Banner ad and its container
    private AdView adView;
    private FrameLayout adContainer;

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container reports 0 before layout and also while it is GONE, which is the case for
        // subscribers, so both cases fall back to the full screen width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units by truncating, e.g. a 1080 px container at
        // density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive banner ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the subscription booleans checked in onCreate; a missing key reads as false in both
     * helpers below.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call and empties the container first, so the container never
     * holds more than one banner.
     */
    private void loadAd() {
        adView = new AdView(this);

        // Replace ad unit ID with your own.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and, because loadAd runs from a posted
        // Runnable, after the container has had a chance to be measured.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Building an instance is enough: the constructor creates, fills and shows the dialog, so
     * callers need not keep the reference.
     */
    public class InfoDialog {

        InfoDialog(Context ct) {
            final Dialog dialog = new Dialog(ct);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, height of the content, anchored to the bottom and using the
            // DialogAnimation style for entry and exit.
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // setText with an int looks the value up as a string resource, so plansRes, titleRes,
            // descRes and coachRes must hold valid R.string ids; dayNumber and the seconds fields
            // are plain text.
            textPlanes.setText(plansRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textSecs = dialog.findViewById(R.id.textTimeEx);
            textSecs.setText(exerciseSeconds);
            TextView textSecsR = dialog.findViewById(R.id.textTimeRest);
            textSecsR.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Dismissing only closes the dialog; the navigating flag set by the info button stays
            // on, so a countdown that was running is not restarted until continue is pressed.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both stop flags, replaces any running countdown with one starting at remainingMillis,
     * and announces the start when voice is on. Called by the continue button and by onResume.
     */
    private void startCountdown() {
        // Si venimos a reanudar, no marcamos navigating
        navigating = false;
        exiting = false;

        // 10000 on the first run; after a pause or background stop it is the value saved by the
        // last tick that ran.
        final long startMillis = remainingMillis; // reanudar desde lo que quedaba
        // Without this cancel, pressing continue twice would leave two countdowns both updating
        // the views and both reaching onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(startMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Si se ha navegado, cancelar para evitar actualizar UI fuera de tiempo
                if (navigating || exiting) {
                    // The flag check comes before any view update, so a tick arriving after a row
                    // click, pause or back touches no views.
                    cancel();
                    return;
                }
                // Integer division drops the fraction: 6430 ms shows "6", and any value under 1000
                // shows "0".
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
                timerHint.setText("");

                // One progress unit per 100 ms: 10000 ms gives 100, 6430 gives 64 and 99 gives 0.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Guardar tiempo restante para reanudación
                remainingMillis = millisUntilFinished;
            }

            // Reached only if no tick saw a stop flag. It checks the flags again, so a flag set
            // after the last tick still keeps this screen.
            @Override
            public void onFinish() {
                if (navigating || exiting) return;

                // Both switches default to true, so a missing preference means the sound and the
                // voice are on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise of the day as the hand-off to ActFrags happens.
                    String string = exerciseTitle01;
                    speaker.speak(string);
                }

                progressBar.setProgress(0);
                // ActFrags opens with no transition animation, and finishAffinity closes this
                // activity and those below it with the same affinity, so back from ActFrags does
                // not return here.
                Intent intent = new Intent(Dia05.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken after the countdown starts, on every continue press and on every restart from
        // onResume.
        if (prefs.getBoolean("voz", true)) {
            String statext = getResources().getString(R.string.start2);
            speaker.speak(statext);
        }
    }

    /**
     * Reads the named subscription file with false as default; it returns the same value as
     * isPreferenceEnabled for the same key.
     */
    public boolean hasPreference(String perf) {
        SharedPreferences prefs = getAppPrefs();
        boolean isUserPro = prefs.getBoolean(perf, false);
        return isUserPro;
    }

    public boolean isPreferenceEnabled(String perf) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(perf, false);
    }

    /**
     * Does not call super; it sets exiting first, so a tick arriving while the activity is
     * finishing cancels the countdown instead of reaching onFinish, then opens Plan4Est
     * explicitly.
     */
    @Override
    public void onBackPressed() {
        // Marcar salida para evitar que onTick actualice UI
        exiting = true;
        finish();
        Intent intent = new Intent(Dia05.this, Plan4Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; ad loading below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // Requests from the listed test device id are served as test ads by the Mobile Ads SDK.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags is enough to hide the banner container.
        boolean isUserPro = isPreferenceEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPreferenceEnabled(SubsActivity.PREF_SUB_YEARLY) || isPreferenceEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || hasPreference(SubsActivity.PREF_SUB_ACTIVE);
        if (isUserPro) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // Posting delays loadAd until after the current layout pass, so getAdSize can read a
        // measured width. It runs whether or not the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // dayNumber is text for setText, while the other day fields are resource ids resolved
        // where they are shown.
        dayNumber = "5";
        dayRes = R.string.dia5;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        ImageView contentImage = findViewById(R.id.image);
        contentImage.setImageResource(imageRes);

        TextView textViewTitle = findViewById(R.id.titulo);
        textViewTitle.setText(titleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView textDayNumber = findViewById(R.id.textDia);
        textDayNumber.setText(dayNumber);

        // Displayed only; changing them alters labels and what StretchRoutine receives, not the
        // ten-second countdown.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Titles and descriptions are resolved here from resources, so they follow the locale in
        // effect when the screen is created.
        exerciseTitle01 = getResources().getString(R.string.est_03);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_03);
        exerciseGif01 = StringConstants.estGif03;
        exerciseVideo01 = ExerciseImages.stabilityImage03;
        exerciseTitle02 = getResources().getString(R.string.est_04);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_04);
        exerciseGif02 = StringConstants.estGif04;
        exerciseVideo02 = ExerciseImages.stabilityImage04;
        exerciseTitle03 = getResources().getString(R.string.est_05);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_05);
        exerciseGif03 = StringConstants.estGif05;
        exerciseVideo03 = ExerciseImages.stabilityImage05;
        exerciseTitle04 = getResources().getString(R.string.est_07);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_07);
        exerciseGif04 = StringConstants.estGif07;
        exerciseVideo04 = ExerciseImages.stabilityImage07;
        exerciseTitle05 = getResources().getString(R.string.est_14);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_14);
        exerciseGif05 = StringConstants.estGif14;
        exerciseVideo05 = ExerciseImages.stabilityImage14;
        exerciseTitle06 = getResources().getString(R.string.est_28);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_28);
        exerciseGif06 = StringConstants.estGif28;
        exerciseVideo06 = ExerciseImages.stabilityImage28;
        exerciseTitle07 = getResources().getString(R.string.est_29);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_29);
        exerciseGif07 = StringConstants.estGif29;
        exerciseVideo07 = ExerciseImages.stabilityImage29;
        exerciseTitle08 = getResources().getString(R.string.est_30);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_30);
        exerciseGif08 = StringConstants.estGif30;
        exerciseVideo08 = ExerciseImages.stabilityImage30;
        exerciseTitle09 = getResources().getString(R.string.est_33);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_33);
        exerciseGif09 = StringConstants.estGif33;
        exerciseVideo09 = ExerciseImages.stabilityImage33;
        exerciseTitle10 = getResources().getString(R.string.est_34);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_34);
        exerciseGif10 = StringConstants.estGif34;
        exerciseVideo10 = ExerciseImages.stabilityImage34;
        exerciseTitle11 = getResources().getString(R.string.est_35);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_35);
        exerciseGif11 = StringConstants.estGif35;
        exerciseVideo11 = ExerciseImages.stabilityImage35;
        exerciseTitle12 = getResources().getString(R.string.est_36);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_36);
        exerciseGif12 = StringConstants.estGif36;
        exerciseVideo12 = ExerciseImages.stabilityImage36;
        exerciseTitle13 = getResources().getString(R.string.est_37);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_37);
        exerciseGif13 = StringConstants.estGif37;
        exerciseVideo13 = ExerciseImages.stabilityImage37;
        exerciseTitle14 = getResources().getString(R.string.est_38);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_38);
        exerciseGif14 = StringConstants.estGif38;
        exerciseVideo14 = ExerciseImages.stabilityImage38;
        exerciseTitle15 = getResources().getString(R.string.est_40);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_40);
        exerciseGif15 = StringConstants.estGif40;
        exerciseVideo15 = ExerciseImages.stabilityImage40;

        // Each row's title view shows the matching slot's title.
        TextView textTitle_01 = findViewById(R.id.text01);
        textTitle_01.setText(exerciseTitle01);
        TextView textTitle_02 = findViewById(R.id.text02);
        textTitle_02.setText(exerciseTitle02);
        TextView textTitle_03 = findViewById(R.id.text03);
        textTitle_03.setText(exerciseTitle03);
        TextView textTitle_04 = findViewById(R.id.text04);
        textTitle_04.setText(exerciseTitle04);
        TextView textTitle_05 = findViewById(R.id.text05);
        textTitle_05.setText(exerciseTitle05);
        TextView textTitle_06 = findViewById(R.id.text06);
        textTitle_06.setText(exerciseTitle06);
        TextView textTitle_07 = findViewById(R.id.text07);
        textTitle_07.setText(exerciseTitle07);
        TextView textTitle_08 = findViewById(R.id.text08);
        textTitle_08.setText(exerciseTitle08);
        TextView textTitle_09 = findViewById(R.id.text09);
        textTitle_09.setText(exerciseTitle09);
        TextView textTitle_10 = findViewById(R.id.text10);
        textTitle_10.setText(exerciseTitle10);
        TextView textTitle_11 = findViewById(R.id.text11);
        textTitle_11.setText(exerciseTitle11);
        TextView textTitle_12 = findViewById(R.id.text12);
        textTitle_12.setText(exerciseTitle12);
        TextView textTitle_13 = findViewById(R.id.text13);
        textTitle_13.setText(exerciseTitle13);
        TextView textTitle_14 = findViewById(R.id.text14);
        textTitle_14.setText(exerciseTitle14);
        TextView textTitle_15 = findViewById(R.id.text15);
        textTitle_15.setText(exerciseTitle15);

        // Glide loads each gif string into its GifImageView; loads are tied to this activity
        // through Glide.with(this).
        GifImageView imageViewGIif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(imageViewGIif01);
        GifImageView imageViewGIif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(imageViewGIif02);
        GifImageView imageViewGIif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(imageViewGIif03);
        GifImageView imageViewGIif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(imageViewGIif04);
        GifImageView imageViewGIif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(imageViewGIif05);
        GifImageView imageViewGIif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(imageViewGIif06);
        GifImageView imageViewGIif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(imageViewGIif07);
        GifImageView imageViewGIif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(imageViewGIif08);
        GifImageView imageViewGIif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(imageViewGIif09);
        GifImageView imageViewGIif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageViewGIif10);
        GifImageView imageViewGIif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageViewGIif11);
        GifImageView imageViewGIif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageViewGIif12);
        GifImageView imageViewGIif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageViewGIif13);
        GifImageView imageViewGIif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageViewGIif14);
        GifImageView imageViewGIif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageViewGIif15);

        // Every row shows the same exerciseSeconds value.
        TextView time01 = findViewById(R.id.secs01);
        time01.setText(Dia05.exerciseSeconds);
        TextView time02 = findViewById(R.id.secs02);
        time02.setText(Dia05.exerciseSeconds);
        TextView time03 = findViewById(R.id.secs03);
        time03.setText(Dia05.exerciseSeconds);
        TextView time04 = findViewById(R.id.secs04);
        time04.setText(Dia05.exerciseSeconds);
        TextView time05 = findViewById(R.id.secs05);
        time05.setText(Dia05.exerciseSeconds);
        TextView time06 = findViewById(R.id.secs06);
        time06.setText(Dia05.exerciseSeconds);
        TextView time07 = findViewById(R.id.secs07);
        time07.setText(Dia05.exerciseSeconds);
        TextView time08 = findViewById(R.id.secs08);
        time08.setText(Dia05.exerciseSeconds);
        TextView time09 = findViewById(R.id.secs09);
        time09.setText(Dia05.exerciseSeconds);
        TextView time10 = findViewById(R.id.secs10);
        time10.setText(Dia05.exerciseSeconds);
        TextView time11 = findViewById(R.id.secs11);
        time11.setText(Dia05.exerciseSeconds);
        TextView time12 = findViewById(R.id.secs12);
        time12.setText(Dia05.exerciseSeconds);
        TextView time13 = findViewById(R.id.secs13);
        time13.setText(Dia05.exerciseSeconds);
        TextView time14 = findViewById(R.id.secs14);
        time14.setText(Dia05.exerciseSeconds);
        TextView time15 = findViewById(R.id.secs15);
        time15.setText(Dia05.exerciseSeconds);

        // These rows, not the text views, receive the click listeners below.
        LinearLayout TextView_01 = findViewById(R.id.layoutEjer01);
        LinearLayout TextView_02 = findViewById(R.id.layoutEjer02);
        LinearLayout TextView_03 = findViewById(R.id.layoutEjer03);
        LinearLayout TextView_04 = findViewById(R.id.layoutEjer04);
        LinearLayout TextView_05 = findViewById(R.id.layoutEjer05);
        LinearLayout TextView_06 = findViewById(R.id.layoutEjer06);
        LinearLayout TextView_07 = findViewById(R.id.layoutEjer07);
        LinearLayout TextView_08 = findViewById(R.id.layoutEjer08);
        LinearLayout TextView_09 = findViewById(R.id.layoutEjer09);
        LinearLayout TextView_10 = findViewById(R.id.layoutEjer10);
        LinearLayout TextView_11 = findViewById(R.id.layoutEjer11);
        LinearLayout TextView_12 = findViewById(R.id.layoutEjer12);
        LinearLayout TextView_13 = findViewById(R.id.layoutEjer13);
        LinearLayout TextView_14 = findViewById(R.id.layoutEjer14);
        LinearLayout TextView_15 = findViewById(R.id.layoutEjer15);

        // Sets both stop flags before leaving. Any running countdown then cancels at its next tick
        // instead of handing off to ActFrags while the detail screen is open.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The four arrays passed to StretchRoutine.set above are parallel: index 0 is slot 01 and
        // index 14 is slot 15. planDay is then called with this plan's key and day 5, matching
        // dayNumber.
        StretchRoutine.planDay("EstPlan4", 5);
        // Setting both flags makes any running countdown cancel at its next tick, and it makes
        // onPause skip the automatic restart. Returning from the detail screen therefore leaves
        // the timer stopped until continue is pressed. The extras use the keys "titulo", "desc",
        // "gif" and "video".
        TextView_01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // marcar navegación para que el contador se detenga
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle01);
                i.putExtra("desc", exerciseDesc01);
                i.putExtra("gif", exerciseGif01);
                i.putExtra("video", exerciseVideo01);
                startActivity(i);
            }
        });

        // Same pattern as the first row; each of the rows below differs only in which slot's four
        // values it sends.
        TextView_02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle02);
                i.putExtra("desc", exerciseDesc02);
                i.putExtra("gif", exerciseGif02);
                i.putExtra("video", exerciseVideo02);
                startActivity(i);
            }
        });

        TextView_03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle03);
                i.putExtra("desc", exerciseDesc03);
                i.putExtra("gif", exerciseGif03);
                i.putExtra("video", exerciseVideo03);
                startActivity(i);
            }
        });

        TextView_04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle04);
                i.putExtra("desc", exerciseDesc04);
                i.putExtra("gif", exerciseGif04);
                i.putExtra("video", exerciseVideo04);
                startActivity(i);
            }
        });

        TextView_05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle05);
                i.putExtra("desc", exerciseDesc05);
                i.putExtra("gif", exerciseGif05);
                i.putExtra("video", exerciseVideo05);
                startActivity(i);
            }
        });

        TextView_06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", exerciseGif06);
                i.putExtra("video", exerciseVideo06);
                startActivity(i);
            }
        });

        TextView_07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle07);
                i.putExtra("desc", exerciseDesc07);
                i.putExtra("gif", exerciseGif07);
                i.putExtra("video", exerciseVideo07);
                startActivity(i);
            }
        });

        TextView_08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle08);
                i.putExtra("desc", exerciseDesc08);
                i.putExtra("gif", exerciseGif08);
                i.putExtra("video", exerciseVideo08);
                startActivity(i);
            }
        });

        TextView_09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle09);
                i.putExtra("desc", exerciseDesc09);
                i.putExtra("gif", exerciseGif09);
                i.putExtra("video", exerciseVideo09);
                startActivity(i);
            }
        });

        TextView_10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });

        TextView_11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });

        TextView_12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });

        TextView_13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });

        TextView_14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });

        // The last row, slot 15, closes the run of identical listeners; a new exercise would need
        // a new layout id, fields and a listener like these.
        TextView_15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn mirrored as progress falls from 100 toward 0.
        progressBar.setRotation(180f);

        timerView = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // The hint shows the start text until the first tick clears it.
        timerHint.setText(R.string.start);

        // The speaker is created before any button can call startCountdown, which speaks through
        // it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through onBackPressed, so it sets exiting and opens
                // Plan4Est the same way.
                onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu changes no flag, so a running countdown keeps ticking behind it.
                new MenuDialog(Dia05.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigating is set; the countdown stops at its next tick, and onPause then
                // skips the restart, so it stays stopped after settings close.
                navigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are created but before any of them can run, since clicks
        // and onResume restarts only happen after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // indicar que estamos navegando (se abrirá UI, evitar actualizaciones en onTick)
                navigating = true;
                // Setting navigating stops a running countdown while the dialog is shown;
                // dismissing it does not restart the countdown.
                Dia05.InfoDialog infoDialog = new Dia05.InfoDialog(Dia05.this);
            }
        });
        ImageView buttonCont = findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stop flags and resumes from remainingMillis, e.g. a pause at about
                // 6.4 s resumes near 6.4 s. Pressing it while already running restarts from the
                // last saved value.
                startCountdown();
            }
        });
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el contador / parar temporizadores
                if (prefs.getBoolean("voz", true)) {
                    String staPausetext = getResources().getString(R.string.sn_pause);
                    speaker.speak(staPausetext);
                }
                // indicar que estamos navegando (evitar actualizaciones en onTick)
                navigating = true;

            }
        });


        // Passes the launching intent to onNewIntent; this class does not override it, so only the
        // inherited handling runs.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause itself stopped; one stopped by a flag stays
        // stopped.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    public void onPause() {
        // The banner is paused whenever the activity leaves the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
}
