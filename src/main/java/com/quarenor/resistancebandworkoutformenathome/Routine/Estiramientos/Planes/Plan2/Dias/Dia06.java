/*
 * Shows day 6 of the second stretching plan as a screen that lists fifteen exercises, runs a
 * 10-second countdown, and then opens ActFrags while closing this screen and the screens below it.
 * onCreate fills the public static fields with resource ids, titles, descriptions, GIF and video
 * identifiers. It binds them to the views, hands the same fifteen-item lists to StretchRoutine,
 * and wires every button. The countdown is steered by two flags: paused and leaving are set by
 * taps and cleared only in startCountdown. Any tick that sees either flag cancels the timer. A
 * banner ad is built after layout through a posted runnable, and the ad container is hidden when
 * any subscription or purchase flag in a private preferences file is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia06 extends AppCompatActivity {
    /**
     * Text-to-speech helper, created and initialised in onCreate, then used by startCountdown, the
     * countdown's finish step and the pause button; it is null until onCreate reaches that point.
     */
    private TextToSpeaker voice = null;
    /**
     * Default shared preferences, assigned in onCreate. The "pito" (beep) and "voz" (voice) keys
     * are always read with a default of true, so sound and speech stay on until a stored value
     * turns them off.
     */
    private SharedPreferences prefs;

    /**
     * Set by the pause, edit and info buttons and by every exercise row. It is cleared only inside
     * startCountdown, so after any of these taps the timer stays stopped until the user presses
     * continuar.
     */
    private boolean paused = false;
    /**
     * Set by back or close and by the exercise rows. Besides stopping ticks, it makes onFinish
     * return early, so leaving the screen never opens ActFrags.
     */
    private boolean leaving = false;

    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Starts at 10 seconds and is overwritten by every accepted tick, so a new countdown resumes
     * from the last shown value. Example: a pause that lands after the tick reporting 6300 ms
     * makes continuar build a 6300 ms countdown.
     */
    private long remainingMillis = 10000;
    /**
     * Replaced on each startCountdown; the previous instance is cancelled first so that only the
     * latest one keeps writing to the views.
     */
    private TickCountdown countdown;
    /**
     * Raised by onPause only when a countdown was running with neither flag set, and consumed once
     * by onResume, so returning from Home or another app restarts the timer while a user pause
     * does not.
     */
    private boolean restartOnResume = false;

    /**
     * Holds the banner. Its visibility depends on the subscription check, but loadBanner still
     * runs for it either way.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Resource ids for the day's image, title, coach text, description and plan name. They stay 0
     * until onCreate assigns them, and each onCreate overwrites them because they are static.
     * InfoDialog reads them with setText(int), so it needs them set first.
     */
    public static int imageRes = 0;
    public static int titleRes = 0;
    public static int coachRes = 0;
    public static int descRes = 0;
    public static int planNameRes = 0;

    public static int dayNameRes = 0;

    /**
     * Plain text shown as is: "6" for the day, "15" rest seconds and "30" exercise seconds, all
     * assigned in onCreate.
     */
    public static String dayNumber,
            restSecs, exerciseSecs;

    /**
     * Localised titles of the fifteen exercises. Position n in each of the title, desc, gif and
     * video groups describes the same exercise, and that order is the order passed to
     * StretchRoutine. Title 01 is also the text spoken when the countdown ends.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03,
            exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07,
            exerciseTitle08, exerciseTitle09, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14,
            exerciseTitle15;

    /**
     * Descriptions matching the titles by number; they are sent to the detail screen and to
     * StretchRoutine but are not displayed here.
     */
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03,
            exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07,
            exerciseDesc08, exerciseDesc09, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14,
            exerciseDesc15;

    /**
     * Image identifiers taken from ExerciseImages, loaded by Glide into the fifteen GIF views and
     * also sent to the detail screen.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03,
            exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07,
            exerciseGif08, exerciseGif09, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14,
            exerciseGif15;

    /**
     * Video identifiers from StringConstants; this screen only forwards them to the detail screen
     * and to StretchRoutine.
     */
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03,
            exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07,
            exerciseVideo08, exerciseVideo09, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14,
            exerciseVideo15;

    // Para la AdMob >>>
    private AdSize getAdSize() {
        // Determina el ancho de pantalla (en píxeles) de la actividad.
        Display display = getWindowManager().getDefaultDisplay();
        // Screen metrics supply both the density for the pixel-to-dp conversion and the fallback
        // width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container width is 0 before layout and also when the container is GONE for
        // subscribers.
        float adWidthPixels = adContainer.getWidth();

        // Si el ancho FrameLayout aún no se ha configurado (podría ser el caso si el diseño no se ha inflado por completo),
        // entonces utiliza el ancho de la pantalla.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width in pixels.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates. Example: 1080 px at density 2.75 gives 392.7, so
        // 392 dp is requested.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks an anchored adaptive banner height that fits this dp width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a private preferences file that is separate from the default preferences holding the
     * sound and voice switches. Both isPurchased and isSubscribed read from it.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences prefs = this.getSharedPreferences(
                "MyPrf2023_1", MODE_PRIVATE);

        return prefs;

    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent, so a device with
     * nothing stored shows the ad container.
     */
    public boolean isPurchased(String s) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(s, false);
    }

    /**
     * Performs the same lookup in the same file as isPurchased; the two names only separate
     * subscription keys from the purchase key at the call site.
     */
    public boolean isSubscribed(String s) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(s, false);
    }

    private void loadBanner() {
        // A fresh AdView is built on each call, and the container is emptied before it is added,
        // so the container holds one banner at a time.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added. Because loadBanner runs from a posted
        // runnable, the container has usually been measured by then.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void startCountdown() {
        // This is the only place the flags are cleared, so it is the only way ticks become live
        // again after any pause or exercise tap.
        paused = false;
        leaving = false;

        // Stops an earlier countdown so two timers cannot both update the text and progress bar.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms from the saved remaining time. Example: a tick at 7450 ms shows "7"
        // and sets progress to 74.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that sees either flag does not update remainingMillis, so the value kept
                // for the next start is the last tick accepted before the pause.
                if (!paused && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt set in onCreate once the first live tick arrives.
                    startText.setText("");
                    // One progress unit per 100 ms, so the 10-second start fills 100 units.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // The countdown stops itself from inside its own callback when a flag was
                    // raised between ticks.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a finish that races with a pause or exit, so a paused or
                // abandoned screen neither beeps nor navigates.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title when voice is enabled.
                    String speach = exerciseTitle01;
                    voice.speak(speach);
                }
                // Empties the bar before the screen switches away.
                progressBar.setProgress(0);

                // The intent carries no extras.
                Intent intent = new Intent(Dia06.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);  // override the default transition
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so back from the next screen does not return to this list.
                finishAffinity();

            }
        };
        countdown.start();

        // The start phrase is spoken on every start, including each resume after a pause, not only
        // the first.
        if (prefs.getBoolean("voz", true)) {
            String speach = getResources().getString(R.string.start2);
            voice.speak(speach);
        }

    }

    @Override
    public void onBackPressed() {
        // The flag is raised before finishing so that a tick or finish still queued for this
        // activity stops instead of opening ActFrags.
        leaving = true;
        finish();
        // Returns to the plan's overview screen; the close button also comes through here.
        Intent intent = new Intent(this, Plan2Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait so a rotation cannot recreate the activity while the countdown runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // ADMOB => Configura tus dispositivos de prueba
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so the banner request does not wait for the SDK to
        // finish initialising.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //  Lista de identificadores de dispositivos de prueba.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        // The test-device configuration is applied globally before the posted banner request runs,
        // so that request already uses it.
        RequestConfiguration configuration = new
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription flags or the active-purchase flag hides the banner;
        // all four default to false.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // using a delay to get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();

            }
        });

        // Static screen data is set first because the views below, InfoDialog and StretchRoutine
        // all read these fields.
        Dia06.dayNumber = "6";
        Dia06.dayNameRes = R.string.dia6;
        Dia06.titleRes = R.string.HeightIncrease;
        Dia06.coachRes = R.string.est_plans_02_desc;
        Dia06.descRes = R.string.Desc_estiramientoa;
        Dia06.planNameRes = R.string.est_plans_02;
        Dia06.imageRes = R.drawable.est_plans_02;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(Dia06.imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(Dia06.titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(Dia06.descRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(Dia06.dayNumber);

        // Every exercise uses the same 30-second length and 15-second rest.
        Dia06.exerciseSecs = "30";
        Dia06.restSecs = "15";

        // Each block of four lines fills one exercise slot from the same numbered string, image
        // and video constants, and the slot order is the workout order.
        Dia06.exerciseTitle01 = getResources().getString(R.string.est_54);
        Dia06.exerciseDesc01 = getResources().getString(R.string.Desc_est_54);
        Dia06.exerciseGif01 = ExerciseImages.stabilityImage54;
        Dia06.exerciseVideo01 = StringConstants.stabilityVideo54;

        Dia06.exerciseTitle02 = getResources().getString(R.string.est_58);
        Dia06.exerciseDesc02 = getResources().getString(R.string.Desc_est_58);
        Dia06.exerciseGif02 = ExerciseImages.stabilityImage58;
        Dia06.exerciseVideo02 = StringConstants.stabilityVideo58;

        Dia06.exerciseTitle03 = getResources().getString(R.string.est_59);
        Dia06.exerciseDesc03 = getResources().getString(R.string.Desc_est_59);
        Dia06.exerciseGif03 = ExerciseImages.stabilityImage59;
        Dia06.exerciseVideo03 = StringConstants.stabilityVideo59;

        Dia06.exerciseTitle04 = getResources().getString(R.string.est_30);
        Dia06.exerciseDesc04 = getResources().getString(R.string.Desc_est_30);
        Dia06.exerciseGif04 = ExerciseImages.stabilityImage30;
        Dia06.exerciseVideo04 = StringConstants.stabilityVideo30;

        Dia06.exerciseTitle05 = getResources().getString(R.string.est_61);
        Dia06.exerciseDesc05 = getResources().getString(R.string.Desc_est_61);
        Dia06.exerciseGif05 = ExerciseImages.stabilityImage61;
        Dia06.exerciseVideo05 = StringConstants.stabilityVideo61;

        Dia06.exerciseTitle06 = getResources().getString(R.string.est_62);
        Dia06.exerciseDesc06 = getResources().getString(R.string.Desc_est_62);
        Dia06.exerciseGif06 = ExerciseImages.stabilityImage62;
        Dia06.exerciseVideo06 = StringConstants.stabilityVideo62;

        Dia06.exerciseTitle07 = getResources().getString(R.string.est_64);
        Dia06.exerciseDesc07 = getResources().getString(R.string.Desc_est_64);
        Dia06.exerciseGif07 = ExerciseImages.stabilityImage64;
        Dia06.exerciseVideo07 = StringConstants.stabilityVideo64;

        Dia06.exerciseTitle08 = getResources().getString(R.string.est_65);
        Dia06.exerciseDesc08 = getResources().getString(R.string.Desc_est_65);
        Dia06.exerciseGif08 = ExerciseImages.stabilityImage65;
        Dia06.exerciseVideo08 = StringConstants.stabilityVideo65;

        Dia06.exerciseTitle09 = getResources().getString(R.string.est_66);
        Dia06.exerciseDesc09 = getResources().getString(R.string.Desc_est_66);
        Dia06.exerciseGif09 = ExerciseImages.stabilityImage66;
        Dia06.exerciseVideo09 = StringConstants.stabilityVideo66;

        Dia06.exerciseTitle10 = getResources().getString(R.string.est_69);
        Dia06.exerciseDesc10 = getResources().getString(R.string.Desc_est_69);
        Dia06.exerciseGif10 = ExerciseImages.stabilityImage69;
        Dia06.exerciseVideo10 = StringConstants.stabilityVideo69;

        Dia06.exerciseTitle11 = getResources().getString(R.string.est_75);
        Dia06.exerciseDesc11 = getResources().getString(R.string.Desc_est_75);
        Dia06.exerciseGif11 = ExerciseImages.stabilityImage75;
        Dia06.exerciseVideo11 = StringConstants.stabilityVideo75;

        Dia06.exerciseTitle12 = getResources().getString(R.string.est_76);
        Dia06.exerciseDesc12 = getResources().getString(R.string.Desc_est_76);
        Dia06.exerciseGif12 = ExerciseImages.stabilityImage76;
        Dia06.exerciseVideo12 = StringConstants.stabilityVideo76;

        Dia06.exerciseTitle13 = getResources().getString(R.string.est_77);
        Dia06.exerciseDesc13 = getResources().getString(R.string.Desc_est_77);
        Dia06.exerciseGif13 = ExerciseImages.stabilityImage77;
        Dia06.exerciseVideo13 = StringConstants.stabilityVideo77;

        Dia06.exerciseTitle14 = getResources().getString(R.string.est_78);
        Dia06.exerciseDesc14 = getResources().getString(R.string.Desc_est_78);
        Dia06.exerciseGif14 = ExerciseImages.stabilityImage78;
        Dia06.exerciseVideo14 = StringConstants.stabilityVideo78;

        Dia06.exerciseTitle15 = getResources().getString(R.string.est_79);
        Dia06.exerciseDesc15 = getResources().getString(R.string.Desc_est_79);
        Dia06.exerciseGif15 = ExerciseImages.stabilityImage79;
        Dia06.exerciseVideo15 = StringConstants.stabilityVideo79;

        // Fills the fifteen title rows in slot order; the view ids follow the same numbering as
        // the fields.
        TextView textTitulo01 = findViewById(R.id.text01);
        textTitulo01.setText(Dia06.exerciseTitle01);
        TextView textTitulo02 = findViewById(R.id.text02);
        textTitulo02.setText(Dia06.exerciseTitle02);
        TextView textTitulo03 = findViewById(R.id.text03);
        textTitulo03.setText(Dia06.exerciseTitle03);

        TextView textTitulo04 = findViewById(R.id.text04);
        textTitulo04.setText(Dia06.exerciseTitle04);
        TextView textTitulo05 = findViewById(R.id.text05);
        textTitulo05.setText(Dia06.exerciseTitle05);
        TextView textTitulo06 = findViewById(R.id.text06);
        textTitulo06.setText(Dia06.exerciseTitle06);

        TextView textTitulo07 = findViewById(R.id.text07);
        textTitulo07.setText(Dia06.exerciseTitle07);
        TextView textTitulo08 = findViewById(R.id.text08);
        textTitulo08.setText(Dia06.exerciseTitle08);
        TextView textTitulo09 = findViewById(R.id.text09);
        textTitulo09.setText(exerciseTitle09);

        TextView textTitulo10 = findViewById(R.id.text10);
        textTitulo10.setText(Dia06.exerciseTitle10);
        TextView textTitulo11 = findViewById(R.id.text11);
        textTitulo11.setText(Dia06.exerciseTitle11);
        TextView textTitulo12 = findViewById(R.id.text12);
        textTitulo12.setText(Dia06.exerciseTitle12);

        TextView textTitulo13 = findViewById(R.id.text13);
        textTitulo13.setText(Dia06.exerciseTitle13);
        TextView textTitulo14 = findViewById(R.id.text14);
        textTitulo14.setText(Dia06.exerciseTitle14);
        TextView textTitulo15 = findViewById(R.id.text15);
        textTitulo15.setText(Dia06.exerciseTitle15);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each identifier into its GifImageView asynchronously, tied to this
        // activity's lifecycle.
        Glide.with(this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);


        // Every row shows the same shared exercise length.
        TextView exSecs01 = findViewById(R.id.secs01);
        exSecs01.setText(Dia06.exerciseSecs);
        TextView exSecs02 = findViewById(R.id.secs02);
        exSecs02.setText(Dia06.exerciseSecs);
        TextView exSecs03 = findViewById(R.id.secs03);
        exSecs03.setText(Dia06.exerciseSecs);

        TextView exSecs04 = findViewById(R.id.secs04);
        exSecs04.setText(Dia06.exerciseSecs);
        TextView exSecs05 = findViewById(R.id.secs05);
        exSecs05.setText(Dia06.exerciseSecs);
        TextView exSecs06 = findViewById(R.id.secs06);
        exSecs06.setText(Dia06.exerciseSecs);

        TextView exSecs07 = findViewById(R.id.secs07);
        exSecs07.setText(Dia06.exerciseSecs);
        TextView exSecs08 = findViewById(R.id.secs08);
        exSecs08.setText(Dia06.exerciseSecs);
        TextView exSecs09 = findViewById(R.id.secs09);
        exSecs09.setText(Dia06.exerciseSecs);

        TextView exSecs10 = findViewById(R.id.secs10);
        exSecs10.setText(Dia06.exerciseSecs);
        TextView exSecs11 = findViewById(R.id.secs11);
        exSecs11.setText(Dia06.exerciseSecs);
        TextView exSecs12 = findViewById(R.id.secs12);
        exSecs12.setText(Dia06.exerciseSecs);

        TextView exSecs13 = findViewById(R.id.secs13);
        exSecs13.setText(Dia06.exerciseSecs);
        TextView exSecs14 = findViewById(R.id.secs14);
        exSecs14.setText(Dia06.exerciseSecs);
        TextView exSecs15 = findViewById(R.id.secs15);
        exSecs15.setText(Dia06.exerciseSecs);

        // The whole row layout is the tap target for opening an exercise's details.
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

        // Opening an exercise detail sets both flags, so a running countdown cancels on its next
        // tick. The remaining time is kept and the user resumes with continuar. The detail screen
        // receives the data under the keys "titulo", "desc", "gif" and "video"; the receiving
        // screen has to read the same key names.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(Dia06.titleRes, Dia06.descRes, String.valueOf(Dia06.exerciseSecs), String.valueOf(Dia06.restSecs),
                new String[]{Dia06.exerciseTitle01, Dia06.exerciseTitle02, Dia06.exerciseTitle03, Dia06.exerciseTitle04, Dia06.exerciseTitle05, Dia06.exerciseTitle06, Dia06.exerciseTitle07, Dia06.exerciseTitle08, Dia06.exerciseTitle09, Dia06.exerciseTitle10, Dia06.exerciseTitle11, Dia06.exerciseTitle12, Dia06.exerciseTitle13, Dia06.exerciseTitle14, Dia06.exerciseTitle15},
                new String[]{Dia06.exerciseDesc01, Dia06.exerciseDesc02, Dia06.exerciseDesc03, Dia06.exerciseDesc04, Dia06.exerciseDesc05, Dia06.exerciseDesc06, Dia06.exerciseDesc07, Dia06.exerciseDesc08, Dia06.exerciseDesc09, Dia06.exerciseDesc10, Dia06.exerciseDesc11, Dia06.exerciseDesc12, Dia06.exerciseDesc13, Dia06.exerciseDesc14, Dia06.exerciseDesc15},
                new String[]{Dia06.exerciseGif01, Dia06.exerciseGif02, Dia06.exerciseGif03, Dia06.exerciseGif04, Dia06.exerciseGif05, Dia06.exerciseGif06, Dia06.exerciseGif07, Dia06.exerciseGif08, Dia06.exerciseGif09, Dia06.exerciseGif10, Dia06.exerciseGif11, Dia06.exerciseGif12, Dia06.exerciseGif13, Dia06.exerciseGif14, Dia06.exerciseGif15},
                new String[]{Dia06.exerciseVideo01, Dia06.exerciseVideo02, Dia06.exerciseVideo03, Dia06.exerciseVideo04, Dia06.exerciseVideo05, Dia06.exerciseVideo06, Dia06.exerciseVideo07, Dia06.exerciseVideo08, Dia06.exerciseVideo09, Dia06.exerciseVideo10, Dia06.exerciseVideo11, Dia06.exerciseVideo12, Dia06.exerciseVideo13, Dia06.exerciseVideo14, Dia06.exerciseVideo15});
        // Registers this list as plan "EstPlan2", day 6, matching the day number shown on screen.
        StretchRoutine.planDay("EstPlan2", 6);
        // The fifteen row listeners differ only in which numbered fields they send.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle01);
                i.putExtra("desc", Dia06.exerciseDesc01);
                i.putExtra("gif", Dia06.exerciseGif01);
                i.putExtra("video", Dia06.exerciseVideo01);
                startActivity(i);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle02);
                i.putExtra("desc", Dia06.exerciseDesc02);
                i.putExtra("gif", Dia06.exerciseGif02);
                i.putExtra("video", Dia06.exerciseVideo02);
                startActivity(i);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle03);
                i.putExtra("desc", Dia06.exerciseDesc03);
                i.putExtra("gif", Dia06.exerciseGif03);
                i.putExtra("video", Dia06.exerciseVideo03);
                startActivity(i);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle04);
                i.putExtra("desc", Dia06.exerciseDesc04);
                i.putExtra("gif", Dia06.exerciseGif04);
                i.putExtra("video", Dia06.exerciseVideo04);
                startActivity(i);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle05);
                i.putExtra("desc", Dia06.exerciseDesc05);
                i.putExtra("gif", Dia06.exerciseGif05);
                i.putExtra("video", Dia06.exerciseVideo05);
                startActivity(i);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle06);
                i.putExtra("desc", Dia06.exerciseDesc06);
                i.putExtra("gif", Dia06.exerciseGif06);
                i.putExtra("video", Dia06.exerciseVideo06);
                startActivity(i);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle07);
                i.putExtra("desc", Dia06.exerciseDesc07);
                i.putExtra("gif", Dia06.exerciseGif07);
                i.putExtra("video", Dia06.exerciseVideo07);
                startActivity(i);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle08);
                i.putExtra("desc", Dia06.exerciseDesc08);
                i.putExtra("gif", Dia06.exerciseGif08);
                i.putExtra("video", Dia06.exerciseVideo08);
                startActivity(i);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle09);
                i.putExtra("desc", Dia06.exerciseDesc09);
                i.putExtra("gif", Dia06.exerciseGif09);
                i.putExtra("video", Dia06.exerciseVideo09);
                startActivity(i);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle10);
                i.putExtra("desc", Dia06.exerciseDesc10);
                i.putExtra("gif", Dia06.exerciseGif10);
                i.putExtra("video", Dia06.exerciseVideo10);
                startActivity(i);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle11);
                i.putExtra("desc", Dia06.exerciseDesc11);
                i.putExtra("gif", Dia06.exerciseGif11);
                i.putExtra("video", Dia06.exerciseVideo11);
                startActivity(i);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle12);
                i.putExtra("desc", Dia06.exerciseDesc12);
                i.putExtra("gif", Dia06.exerciseGif12);
                i.putExtra("video", Dia06.exerciseVideo12);
                startActivity(i);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle13);
                i.putExtra("desc", Dia06.exerciseDesc13);
                i.putExtra("gif", Dia06.exerciseGif13);
                i.putExtra("video", Dia06.exerciseVideo13);
                startActivity(i);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle14);
                i.putExtra("desc", Dia06.exerciseDesc14);
                i.putExtra("gif", Dia06.exerciseGif14);
                i.putExtra("video", Dia06.exerciseVideo14);
                startActivity(i);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dia06.this.paused = true;
                Dia06.this.leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia06.exerciseTitle15);
                i.putExtra("desc", Dia06.exerciseDesc15);
                i.putExtra("gif", Dia06.exerciseGif15);
                i.putExtra("video", Dia06.exerciseVideo15);
                startActivity(i);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The 180-degree rotation mirrors the bar, so it shrinks toward the opposite edge as the
        // remaining time falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The prompt stays visible until the first live tick clears it.
        startText.setText(R.string.start);
        voice = new TextToSpeaker();
        // Initialised here, after the listeners but before the user can tap continuar, so voice is
        // ready for the first start.
        voice.init(this);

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
                // Opening the menu does not pause the countdown.
                MenuDialog menuDialog = new MenuDialog(Dia06.this);

            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set here, so onPause does not arm restartOnResume and the timer
                // stays stopped after returning from settings until continuar is pressed.
                Dia06.this.paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any countdown can start, because a countdown starts only from a tap or
        // from onResume after onPause, and both come after onCreate ends.
        prefs = PreferenceManager.getDefaultSharedPreferences(Dia06.this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops while the info sheet is open and does not restart when it
                // closes.
                Dia06.this.paused = true;
                InfoDialog infoDialog = new InfoDialog(Dia06.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Serves both the first start from 10 seconds and every resume after a pause,
                // because startCountdown always reads remainingMillis.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause phrase is spoken before the flag is set. The timer actually stops at
                // the next tick, up to 100 ms later.
                if (prefs.getBoolean("voz", true)) {
                    String speach = Dia06.this.getResources().getString(R.string.sn_pause);
                    voice.speak(speach);
                }
                Dia06.this.paused = true;
            }
        });

        Intent intent = getIntent();
        // Passes the launching intent to the inherited onNewIntent.
        onNewIntent(intent);
    }

    // MODAL DE INFORMACION >>> llamado desde el boton info
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the shape in the dialog's own layout show
            // instead of the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width with content height, placed at the bottom with the slide animation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // The day number and the seconds are plain strings, while the plan, routine,
            // description and coach fields are resource ids resolved through setText(int).
            textDia.setText(Dia06.dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(Dia06.planNameRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(Dia06.titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Dia06.descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(Dia06.exerciseSecs);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Dia06.restSecs);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(Dia06.coachRes);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the sheet leaves the paused flag raised.
                    dialog.dismiss();
                }
            });

            dialog.show();
        } ///InfoDialog class

    }

    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before the posted loadBanner runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner pauses whether or not the countdown was running.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that one onPause causes one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

}
