/*
 * Runs one stretching-routine screen: onCreate fills public static slots with fifteen exercises
 * (seven distinct ones, then the same seven again, then the first once more), shows them as rows
 * with title, animation and seconds, and hands the same data to StretchRoutine. A ten-second
 * countdown starts on the continue button; the paused and leaving flags stop it from inside its
 * own tick, and onPause/onResume stop and restart it through restartOnResume. When it ends, it may
 * beep and announce the first exercise before opening ActivityFrags. An adaptive banner is loaded
 * after layout, and its container is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent07.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Every screen reference and the countdown state live on the instance, but the exercise data sits
 * in public static fields, so whichever instance last ran onCreate decides what the statics hold.
 */
public class WEnt07 extends AppCompatActivity {

    /**
     * Speech helper built in onCreate; startCountdown, its onFinish and the pause button all use
     * it, and each call is gated by the "voz" preference.
     */
    private TextToSpeaker voice = null;

    /**
     * Banner host found in onCreate; getAdSize reads its laid-out width.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why every lifecycle method checks it
     * first.
     */
    private AdView adView;

    /**
     * Set by the pause, info and settings buttons and by any row tap; the countdown reads it on
     * each tick and cancels itself, so it stops within about 100 ms instead of at once.
     */
    private boolean paused = false;
    /**
     * Set by onBackPressed and by the row taps; it works like paused for the countdown and also
     * keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;

    /**
     * Rotated and driven in hundred-millisecond units by the countdown.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;

    /**
     * Default app preferences, assigned late in onCreate; it holds the "pito" and "voz" switches
     * read by the countdown and the pause button, unlike the private file returned by getPrefs.
     */
    private SharedPreferences prefs;

    /**
     * Starts at ten seconds and is overwritten on each tick, so a paused countdown restarts from
     * the last value it showed, not from ten.
     */
    private long remainingMillis = 10000;
    /**
     * At most one countdown is kept; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown timer;
    /**
     * True only between an onPause that stopped a running countdown and the next onResume, which
     * clears it and restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids and second counts written in onCreate and read back by InfoDialog when it is
     * shown.
     */
    public static int exerciseImageRes;
    public static int exerciseTitleRes;
    public static int exerciseDescRes;
    public static int coachNameRes;
    /**
     * Kept as text because it is only put into TextViews, never used for timing.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Fifteen numbered slots per kind (animation, description, title, video); slot n of each kind
     * belongs to the same exercise and ends up at index n-1 of the arrays given to StretchRoutine.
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
     * Localized description strings read in onCreate, one per slot.
     */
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
     * Title of slot 01 is also what onFinish speaks aloud.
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

    /**
     * Video references, handed only to the detail screen and StretchRoutine.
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

    //Calcula el tamaño del banner
    private AdSize getAdSize() {
        // Screen metrics supply the pixel density and a fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is still zero when the container has not been measured.
        float adWidthPixels = adContainer.getWidth();

        // With no measured width the full screen width is used, so the banner never gets a zero
        // size.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Turns pixels into density-independent units, the unit the adaptive size call expects;
        // e.g. 1080 px at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        // Lets the SDK pick a height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Get preferences
    private SharedPreferences getPrefs() {
        // App-private preferences file holding the subscription flags, separate from the default
        // preferences kept in prefs.
        return  getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Método para cargar el banner
    private void loadBannerAd() {
        // A new AdView is created on each call, and the container is emptied first, so it never
        // holds two banners.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, when the container has usually been
        // laid out because this runs from a posted Runnable.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Plain request with no extras; the test-device setting from onCreate applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Restarts the countdown from remainingMillis with a 100 ms tick. Calling it while a countdown
     * runs just replaces that countdown, so repeated taps on continue never leave two running.
     */
    private void startCountdown(){
        // Both flags are cleared before the new countdown exists; if this were skipped, its first
        // tick would see an old pause and cancel at once.
        paused = false;
        leaving = false;

        // Cancels the old instance, whose listener would otherwise keep writing to the same views
        // and remainingMillis.
        if (timer != null) timer.cancel();
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing works by the countdown cancelling itself on its next tick, so the views
                // and remainingMillis keep their last values.
                if(paused || leaving){
                    this.cancel();
                }
                else {
                    // Whole seconds are floored, so 9950 ms shows "9" and the last second shows
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished/1000));
                    // Blanks the label set in onCreate once the first tick arrives.
                    timerLabel.setText("");
                    // One progress unit per 100 ms: 10000 ms starts at 100, and 7350 ms gives 73.
                    int remainingTime = (int) (millisUntilFinished / 100);

                    progressBar.setProgress(remainingTime);

                    // Saved only on ticks that are not paused, so the restart point is the last
                    // value shown.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A pause or exit that lands in the final interval stops the navigation too;
                // remainingMillis then keeps its last small value, and continue finishes the rest.
                if(paused || leaving) return;
                // Both switches default to on when the user never set them.
                if (prefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Only the first slot's title is spoken, as the lead-in to the routine's
                    // opening exercise.
                    String textToSpeak = WEnt07.exerciseTitle01;
                    voice.speak(textToSpeak);
                }

                // Clears the bar, since the last tick can leave it just above zero.
                progressBar.setProgress(0);

                // Opens the routine player with no extras; it depends on the static slots and on
                // StretchRoutine, both filled in onCreate.
                Intent intent = new Intent(WEnt07.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Closes this activity and the ones below it that share its affinity, so Back from
                // the player does not land here again.
                finishAffinity();
            }
        };

        // Started before the spoken cue, so the speech and the first tick overlap.
        timer.start();
        if (prefs.getBoolean("voz", true)) {
            String start2 = getResources().getString(R.string.start2);
            voice.speak(start2);
        }
    }

    //Metodo dialogo de ayuda
    public class InfoDialog {
        /**
         * Building the object is the whole use: the constructor makes a dialog pinned to the
         * bottom, fills it from the static header fields, wires OK to dismiss, and shows it.
         * Nothing is kept once it returns.
         */
        InfoDialog(Context context) {

            // Dialog is tied to the context passed in, the activity when called from the info
            // button.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window, so only the layout's own background shows, with no default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and only as tall as the content; set after setContentView so it applies
            // to the inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations =  R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Resource ids, not text, are passed here, so the dialog follows the current locale.
            textRutina.setText(exerciseTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(exerciseDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Plain text such as "30", placed into the view as given.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachNameRes);

            // Tapping outside also closes it, since it is cancelable.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Sets leaving first so a running countdown cancels on its next tick instead of firing
     * onFinish on a closed screen, then replaces this screen with the stretch menu. The close
     * button takes the same path.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish(); // Si la tecla atrás se presiona, cerramos la actividad actual...
        Intent intent = new Intent(WEnt07.this, EstActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the whole screen in one pass: ads, header, the fifteen slots and their rows,
     * StretchRoutine, the timer views and the buttons. The countdown is not started here; only
     * continue or a resume after an interrupted run starts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is fixed, which also keeps the banner's orientation-based size stable.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase);

        // Set your test devices.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Empty callback; the banner request is posted separately and does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Registers the listed device id as a test device, so ad requests from that device get
        // test ads.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        // Must be found before the post below, which calls loadBannerAd through it.
        adContainer = findViewById(R.id.ad_view_container);

        //Se valida el usuario premium para no mostrar el banner*******************SIN ANUNCIOS*****************
        int buyAdsFree= isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY) || isOptionEnabled(SubsActivity.PREF_SUB_YEARLY) || isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSettingEnabled(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE;

        // GONE if any of the monthly, yearly or lifetime flags or the active flag is true; each
        // missing key counts as false, so with none stored the banner shows.
        adContainer.setVisibility(buyAdsFree);

        // Runs after the first layout pass, so getAdSize can read a real container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Header resources, also read later by InfoDialog.
        exerciseImageRes = R.drawable.est_warm_07;
        exerciseTitleRes = R.string.est_warm_07;
        exerciseDescRes = R.string.Desc_estiramientoa;
        coachNameRes = R.string.est_plans_03_coach;

        // Header image and text come from the resource ids just set.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(exerciseImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(exerciseTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(exerciseDescRes);

        // One duration for every slot; each row's seconds label and the info dialog show this
        // string.
        WEnt07.exerciseSeconds = "30";
        WEnt07.restSeconds = "15";
        //Ejercicios de la rutina personalizados

        WEnt07.exerciseTitle01 = getResources().getString(R.string.est_49);
        // Slots 01 to 07 hold seven different stretches.
        WEnt07.exerciseDesc01 = getResources().getString(R.string.Desc_est_49);
        WEnt07.exerciseGif01 = ExerciseImages.stabilityImage49;
        WEnt07.exerciseVideo01 = StringConstants.stabilityVideo49;

        WEnt07.exerciseTitle02 = getResources().getString(R.string.est_61);
        WEnt07.exerciseDesc02 = getResources().getString(R.string.Desc_est_61);
        WEnt07.exerciseGif02 = ExerciseImages.stabilityImage61;
        WEnt07.exerciseVideo02 = StringConstants.stabilityVideo61;

        WEnt07.exerciseTitle03 = getResources().getString(R.string.est_59);
        WEnt07.exerciseDesc03 = getResources().getString(R.string.Desc_est_59);
        WEnt07.exerciseGif03 = ExerciseImages.stabilityImage59;
        WEnt07.exerciseVideo03 = StringConstants.stabilityVideo59;

        WEnt07.exerciseTitle04 = getResources().getString(R.string.est_60);
        WEnt07.exerciseDesc04 = getResources().getString(R.string.Desc_est_60);
        WEnt07.exerciseGif04 = ExerciseImages.stabilityImage60;
        WEnt07.exerciseVideo04 = StringConstants.stabilityVideo60;

        WEnt07.exerciseTitle05 = getResources().getString(R.string.est_63);
        WEnt07.exerciseDesc05 = getResources().getString(R.string.Desc_est_63);
        WEnt07.exerciseGif05 = ExerciseImages.stabilityImage63;
        WEnt07.exerciseVideo05 = StringConstants.stabilityVideo63;

        WEnt07.exerciseTitle06 = getResources().getString(R.string.est_12);
        WEnt07.exerciseDesc06 = getResources().getString(R.string.Desc_est_12);
        WEnt07.exerciseGif06 = ExerciseImages.stabilityImage12;
        WEnt07.exerciseVideo06 = StringConstants.stabilityVideo12;

        WEnt07.exerciseTitle07 = getResources().getString(R.string.est_13);
        WEnt07.exerciseDesc07 = getResources().getString(R.string.Desc_est_13);
        WEnt07.exerciseGif07 = ExerciseImages.stabilityImage13;
        WEnt07.exerciseVideo07 = StringConstants.stabilityVideo13;

        // Slots 08 to 14 repeat 01 to 07 in the same order.
        WEnt07.exerciseTitle08 = getResources().getString(R.string.est_49);
        WEnt07.exerciseDesc08 = getResources().getString(R.string.Desc_est_49);
        WEnt07.exerciseGif08 = ExerciseImages.stabilityImage49;
        WEnt07.exerciseVideo08 = StringConstants.stabilityVideo49;

        WEnt07.exerciseTitle09 = getResources().getString(R.string.est_61);
        WEnt07.exerciseDesc09 = getResources().getString(R.string.Desc_est_61);
        WEnt07.exerciseGif09 = ExerciseImages.stabilityImage61;
        WEnt07.exerciseVideo09 = StringConstants.stabilityVideo61;

        WEnt07.exerciseTitle10 = getResources().getString(R.string.est_59);
        WEnt07.exerciseDesc10 = getResources().getString(R.string.Desc_est_59);
        WEnt07.exerciseGif10 = ExerciseImages.stabilityImage59;
        WEnt07.exerciseVideo10 = StringConstants.stabilityVideo59;

        WEnt07.exerciseTitle11 = getResources().getString(R.string.est_60);
        WEnt07.exerciseDesc11 = getResources().getString(R.string.Desc_est_60);
        WEnt07.exerciseGif11 = ExerciseImages.stabilityImage60;
        WEnt07.exerciseVideo11 = StringConstants.stabilityVideo60;

        WEnt07.exerciseTitle12 = getResources().getString(R.string.est_63);
        WEnt07.exerciseDesc12 = getResources().getString(R.string.Desc_est_63);
        WEnt07.exerciseGif12 = ExerciseImages.stabilityImage63;
        WEnt07.exerciseVideo12 = StringConstants.stabilityVideo63;

        WEnt07.exerciseTitle13 = getResources().getString(R.string.est_12);
        WEnt07.exerciseDesc13 = getResources().getString(R.string.Desc_est_12);
        WEnt07.exerciseGif13 = ExerciseImages.stabilityImage12;
        WEnt07.exerciseVideo13 = StringConstants.stabilityVideo12;

        WEnt07.exerciseTitle14 = getResources().getString(R.string.est_13);
        WEnt07.exerciseDesc14 = getResources().getString(R.string.Desc_est_13);
        WEnt07.exerciseGif14 = ExerciseImages.stabilityImage13;
        WEnt07.exerciseVideo14 = StringConstants.stabilityVideo13;

        // Slot 15 repeats slot 01, giving fifteen entries.
        WEnt07.exerciseTitle15 = getResources().getString(R.string.est_49);
        WEnt07.exerciseDesc15 = getResources().getString(R.string.Desc_est_49);
        WEnt07.exerciseGif15 = ExerciseImages.stabilityImage49;
        WEnt07.exerciseVideo15 = StringConstants.stabilityVideo49;

        // Row titles come from the statics just filled; slot n goes to view text0n/textn.
        TextView ejercicio01 = findViewById(R.id.text01);
        ejercicio01.setText(WEnt07.exerciseTitle01);

        TextView ejercicio02 = findViewById(R.id.text02);
        ejercicio02.setText(WEnt07.exerciseTitle02);

        TextView ejercicio03 = findViewById(R.id.text03);
        ejercicio03.setText(WEnt07.exerciseTitle03);

        TextView ejercicio04 = findViewById(R.id.text04);
        ejercicio04.setText(WEnt07.exerciseTitle04);

        TextView ejercicio05 = findViewById(R.id.text05);
        ejercicio05.setText(WEnt07.exerciseTitle05);

        TextView ejercicio06 = findViewById(R.id.text06);
        ejercicio06.setText(WEnt07.exerciseTitle06);

        TextView ejercicio07 = findViewById(R.id.text07);
        ejercicio07.setText(WEnt07.exerciseTitle07);

        TextView ejercicio08 = findViewById(R.id.text08);
        ejercicio08.setText(WEnt07.exerciseTitle08);

        TextView ejercicio09 = findViewById(R.id.text09);
        ejercicio09.setText(WEnt07.exerciseTitle09);

        TextView ejercicio10 = findViewById(R.id.text10);
        ejercicio10.setText(WEnt07.exerciseTitle10);

        TextView ejercicio11 = findViewById(R.id.text11);
        ejercicio11.setText(WEnt07.exerciseTitle11);

        TextView ejercicio12 = findViewById(R.id.text12);
        ejercicio12.setText(WEnt07.exerciseTitle12);

        TextView ejercicio13 = findViewById(R.id.text13);
        ejercicio13.setText(WEnt07.exerciseTitle13);

        TextView ejercicio14 = findViewById(R.id.text14);
        ejercicio14.setText(WEnt07.exerciseTitle14);

        TextView ejercicio15 = findViewById(R.id.text15);
        ejercicio15.setText(WEnt07.exerciseTitle15);

        //Imagenes de los ejercicios

        GifImageView stabilityImage01 = findViewById(R.id.gif01);
        // Each slot's animation reference is handed to Glide, which loads it into the matching gif
        // view.
        Glide.with(this).load(exerciseGif01).into(stabilityImage01);

        GifImageView stabilityImage02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(stabilityImage02);

        GifImageView stabilityImage03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(stabilityImage03);

        GifImageView stabilityImage04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(stabilityImage04);

        GifImageView stabilityImage05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(stabilityImage05);

        GifImageView stabilityImage06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(stabilityImage06);

        GifImageView stabilityImage07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(stabilityImage07);

        GifImageView stabilityImage08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(stabilityImage08);

        GifImageView stabilityImage09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(stabilityImage09);

        GifImageView stabilityImage10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(stabilityImage10);

        GifImageView stabilityImage11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(stabilityImage11);

        GifImageView stabilityImage12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(stabilityImage12);

        GifImageView stabilityImage13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(stabilityImage13);

        GifImageView stabilityImage14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(stabilityImage14);

        GifImageView stabilityImage15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(stabilityImage15);

        ///Tiempo de ejercicios estaticos

        TextView seg01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value.
        seg01.setText(exerciseSeconds);

        TextView seg02 = findViewById(R.id.secs02);
        seg02.setText(exerciseSeconds);

        TextView seg03 = findViewById(R.id.secs03);
        seg03.setText(exerciseSeconds);

        TextView seg04 = findViewById(R.id.secs04);
        seg04.setText(exerciseSeconds);

        TextView seg05 = findViewById(R.id.secs05);
        seg05.setText(exerciseSeconds);

        TextView seg06 = findViewById(R.id.secs06);
        seg06.setText(exerciseSeconds);

        TextView seg07 = findViewById(R.id.secs07);
        seg07.setText(exerciseSeconds);

        TextView seg08 = findViewById(R.id.secs08);
        seg08.setText(exerciseSeconds);

        TextView seg09 = findViewById(R.id.secs09);
        seg09.setText(exerciseSeconds);

        TextView seg10 = findViewById(R.id.secs10);
        seg10.setText(exerciseSeconds);

        TextView seg11 = findViewById(R.id.secs11);
        seg11.setText(exerciseSeconds);

        TextView seg12 = findViewById(R.id.secs12);
        seg12.setText(exerciseSeconds);

        TextView seg13 = findViewById(R.id.secs13);
        seg13.setText(exerciseSeconds);

        TextView seg14 = findViewById(R.id.secs14);
        seg14.setText(exerciseSeconds);

        TextView seg15 = findViewById(R.id.secs15);
        seg15.setText(exerciseSeconds);


        ///Lista de ejercicios clicables, envian a la otra acividad con clase

        LinearLayout linear01 = findViewById(R.id.layoutEjer01);
        // Row layouts in slot order; the listener on each one below sends that slot's data.
        LinearLayout linear02 = findViewById(R.id.layoutEjer02);
        LinearLayout linear03 = findViewById(R.id.layoutEjer03);
        LinearLayout linear04 = findViewById(R.id.layoutEjer04);
        LinearLayout linear05 = findViewById(R.id.layoutEjer05);
        LinearLayout linear06 = findViewById(R.id.layoutEjer06);
        LinearLayout linear07 = findViewById(R.id.layoutEjer07);
        LinearLayout linear08 = findViewById(R.id.layoutEjer08);
        LinearLayout linear09 = findViewById(R.id.layoutEjer09);
        LinearLayout linear10 = findViewById(R.id.layoutEjer10);
        LinearLayout linear11 = findViewById(R.id.layoutEjer11);
        LinearLayout linear12 = findViewById(R.id.layoutEjer12);
        LinearLayout linear13 = findViewById(R.id.layoutEjer13);
        LinearLayout linear14 = findViewById(R.id.layoutEjer14);
        LinearLayout linear15 = findViewById(R.id.layoutEjer15);



        // Each row opens the detail screen for its own slot. Both flags are set so a running
        // countdown cancels at its next tick. Coming back does not restart it; only the continue
        // button does.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(exerciseTitleRes, exerciseDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{WEnt07.exerciseTitle01, WEnt07.exerciseTitle02, WEnt07.exerciseTitle03, WEnt07.exerciseTitle04, WEnt07.exerciseTitle05, WEnt07.exerciseTitle06, WEnt07.exerciseTitle07, WEnt07.exerciseTitle08, WEnt07.exerciseTitle09, WEnt07.exerciseTitle10, WEnt07.exerciseTitle11, WEnt07.exerciseTitle12, WEnt07.exerciseTitle13, WEnt07.exerciseTitle14, WEnt07.exerciseTitle15},
                new String[]{WEnt07.exerciseDesc01, WEnt07.exerciseDesc02, WEnt07.exerciseDesc03, WEnt07.exerciseDesc04, WEnt07.exerciseDesc05, WEnt07.exerciseDesc06, WEnt07.exerciseDesc07, WEnt07.exerciseDesc08, WEnt07.exerciseDesc09, WEnt07.exerciseDesc10, WEnt07.exerciseDesc11, WEnt07.exerciseDesc12, WEnt07.exerciseDesc13, WEnt07.exerciseDesc14, WEnt07.exerciseDesc15},
                new String[]{WEnt07.exerciseGif01, WEnt07.exerciseGif02, WEnt07.exerciseGif03, WEnt07.exerciseGif04, WEnt07.exerciseGif05, WEnt07.exerciseGif06, WEnt07.exerciseGif07, WEnt07.exerciseGif08, WEnt07.exerciseGif09, WEnt07.exerciseGif10, WEnt07.exerciseGif11, WEnt07.exerciseGif12, WEnt07.exerciseGif13, WEnt07.exerciseGif14, WEnt07.exerciseGif15},
                new String[]{WEnt07.exerciseVideo01, WEnt07.exerciseVideo02, WEnt07.exerciseVideo03, WEnt07.exerciseVideo04, WEnt07.exerciseVideo05, WEnt07.exerciseVideo06, WEnt07.exerciseVideo07, WEnt07.exerciseVideo08, WEnt07.exerciseVideo09, WEnt07.exerciseVideo10, WEnt07.exerciseVideo11, WEnt07.exerciseVideo12, WEnt07.exerciseVideo13, WEnt07.exerciseVideo14, WEnt07.exerciseVideo15});
        // Each listener copies its slot's four statics into extras at tap time, so the detail
        // screen gets the values current then.
        linear01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are needed: paused stops the countdown at its next tick, and leaving
                // keeps onPause from scheduling a restart.
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle01 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle01.putExtra("titulo", WEnt07.exerciseTitle01);
                detalle01.putExtra("desc", WEnt07.exerciseDesc01);
                detalle01.putExtra("gif", WEnt07.exerciseGif01);
                detalle01.putExtra("video", WEnt07.exerciseVideo01);
                startActivity(detalle01);
            }
        });

        linear02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle02 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle02.putExtra("titulo", WEnt07.exerciseTitle02);
                detalle02.putExtra("desc", WEnt07.exerciseDesc02);
                detalle02.putExtra("gif", WEnt07.exerciseGif02);
                detalle02.putExtra("video", WEnt07.exerciseVideo02);
                startActivity(detalle02);
            }
        });

        linear03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle03 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle03.putExtra("titulo", WEnt07.exerciseTitle03);
                detalle03.putExtra("desc", WEnt07.exerciseDesc03);
                detalle03.putExtra("gif", WEnt07.exerciseGif03);
                detalle03.putExtra("video", WEnt07.exerciseVideo03);
                startActivity(detalle03);
            }
        });

        linear04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle04 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle04.putExtra("titulo", WEnt07.exerciseTitle04);
                detalle04.putExtra("desc", WEnt07.exerciseDesc04);
                detalle04.putExtra("gif", WEnt07.exerciseGif04);
                detalle04.putExtra("video", WEnt07.exerciseVideo04);
                startActivity(detalle04);
            }
        });

        linear05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle05 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle05.putExtra("titulo", WEnt07.exerciseTitle05);
                detalle05.putExtra("desc", WEnt07.exerciseDesc05);
                detalle05.putExtra("gif", WEnt07.exerciseGif05);
                detalle05.putExtra("video", WEnt07.exerciseVideo05);
                startActivity(detalle05);
            }
        });

        linear06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle06 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle06.putExtra("titulo", WEnt07.exerciseTitle06);
                detalle06.putExtra("desc", WEnt07.exerciseDesc06);
                detalle06.putExtra("gif", WEnt07.exerciseGif06);
                detalle06.putExtra("video", WEnt07.exerciseVideo06);
                startActivity(detalle06);
            }
        });

        linear07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle07 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle07.putExtra("titulo", WEnt07.exerciseTitle07);
                detalle07.putExtra("desc", WEnt07.exerciseDesc07);
                detalle07.putExtra("gif", WEnt07.exerciseGif07);
                detalle07.putExtra("video", WEnt07.exerciseVideo07);
                startActivity(detalle07);
            }
        });

        linear08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle08 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle08.putExtra("titulo", WEnt07.exerciseTitle08);
                detalle08.putExtra("desc", WEnt07.exerciseDesc08);
                detalle08.putExtra("gif", WEnt07.exerciseGif08);
                detalle08.putExtra("video", WEnt07.exerciseVideo08);
                startActivity(detalle08);
            }
        });

        linear09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle09 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle09.putExtra("titulo", WEnt07.exerciseTitle09);
                detalle09.putExtra("desc", WEnt07.exerciseDesc09);
                detalle09.putExtra("gif", WEnt07.exerciseGif09);
                detalle09.putExtra("video", WEnt07.exerciseVideo09);
                startActivity(detalle09);
            }
        });

        linear10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle10 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle10.putExtra("titulo", WEnt07.exerciseTitle10);
                detalle10.putExtra("desc", WEnt07.exerciseDesc10);
                detalle10.putExtra("gif", WEnt07.exerciseGif10);
                detalle10.putExtra("video", WEnt07.exerciseVideo10);
                startActivity(detalle10);
            }
        });

        linear11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle11 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle11.putExtra("titulo", WEnt07.exerciseTitle11);
                detalle11.putExtra("desc", WEnt07.exerciseDesc11);
                detalle11.putExtra("gif", WEnt07.exerciseGif11);
                detalle11.putExtra("video", WEnt07.exerciseVideo11);
                startActivity(detalle11);
            }
        });

        linear12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle12 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle12.putExtra("titulo", WEnt07.exerciseTitle12);
                detalle12.putExtra("desc", WEnt07.exerciseDesc12);
                detalle12.putExtra("gif", WEnt07.exerciseGif12);
                detalle12.putExtra("video", WEnt07.exerciseVideo12);
                startActivity(detalle12);
            }
        });

        linear13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle13 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle13.putExtra("titulo", WEnt07.exerciseTitle13);
                detalle13.putExtra("desc", WEnt07.exerciseDesc13);
                detalle13.putExtra("gif", WEnt07.exerciseGif13);
                detalle13.putExtra("video", WEnt07.exerciseVideo13);
                startActivity(detalle13);
            }
        });

        linear14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle14 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle14.putExtra("titulo", WEnt07.exerciseTitle14);
                detalle14.putExtra("desc", WEnt07.exerciseDesc14);
                detalle14.putExtra("gif", WEnt07.exerciseGif14);
                detalle14.putExtra("video", WEnt07.exerciseVideo14);
                startActivity(detalle14);
            }
        });

        linear15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WEnt07.this.paused = true;
                WEnt07.this.leaving = true;
                Intent detalle15 = new Intent(getApplicationContext(), DetailActCls.class);
                detalle15.putExtra("titulo", WEnt07.exerciseTitle15);
                detalle15.putExtra("desc", WEnt07.exerciseDesc15);
                detalle15.putExtra("gif", WEnt07.exerciseGif15);
                detalle15.putExtra("video", WEnt07.exerciseVideo15);
                startActivity(detalle15);
            }
        });


        // Timer views must be found before continue can be tapped, because the countdown writes to
        // them without null checks.
        progressBar = findViewById(R.id.progressBar);
        // Turned half around, so the bar is drawn from the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shown until the first tick blanks it.
        timerLabel.setText(R.string.start);

        // Set up here, before the continue button exists, so any countdown has a voice to use.
        voice = new TextToSpeaker();
        voice.init(this);


        final ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it too sets leaving and opens the stretch menu.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                onBackPressed();
            }
        });

        final ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the shared menu dialog; the countdown is not paused.
                new MenuDialog(WEnt07.this);
            }
        });

        final ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only paused is set, yet that still keeps onPause from scheduling a restart, so
                // after settings the countdown stays stopped until continue.
                WEnt07.this.paused = true;
                Intent preferencias = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(preferencias);
            }
        });

        // Assigned after the listeners are attached but before any can run, since clicks arrive
        // only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The dialog does not pause the activity, so the countdown is stopped directly
                // through the flag.
                WEnt07.this.paused = true;
                new InfoDialog(WEnt07.this);
            }
        });

        final ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Works both to start and to resume, because startCountdown clears the flags and
                // uses remainingMillis.
                startCountdown();
            }
        });

        final ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cue is spoken before the flag is set, and it plays even if nothing is
                // running.
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    voice.speak(pausa);
                }
                // The countdown notices this within one tick and keeps remainingMillis for
                // continue.
                WEnt07.this.paused = true;
            }
        });

        // Passes the launch intent to the inherited onNewIntent, which this class does not
        // override.
        onNewIntent(getIntent());

    }

    /**
     * Reads a flag from the private file; a missing key reads as false.
     */
    public boolean isSettingEnabled(String settingPref) {

        return getPrefs().getBoolean(settingPref, false);
    }

    // Revise the preferences to determine if that option is enabled
    public boolean isOptionEnabled(String optionPref) {
        // Same lookup as isSettingEnabled; onCreate calls one or the other per subscription key.
        return getPrefs().getBoolean(optionPref, false);
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pausing the banner comes before the countdown check; both stay independent of the other.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(paused || leaving)) {
            // Cancelling here stops the countdown while the screen is covered; remainingMillis
            // keeps the last tick value for the restart.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // super runs first; the restart and the banner resume follow.
        super.onResume();
        // The flag is cleared before restarting, so a second onResume without an onPause does not
        // restart again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Skipped before the posted banner load has created the view.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner; the countdown is stopped by the flags and onPause, not here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
