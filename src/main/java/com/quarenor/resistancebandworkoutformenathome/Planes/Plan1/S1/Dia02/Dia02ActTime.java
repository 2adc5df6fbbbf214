/*
 * Shows one day's workout screen and its countdown. onCreate reads the level and equipment flags
 * from the "Plan01" preferences. It fills the public static fields with per-day resources and
 * fifteen exercise slots, each holding a title, a description, a gif reference and a video
 * reference. It then draws those slots into fixed views. A countdown starts only when the continue
 * button is pressed, or when onResume restarts it. When the countdown finishes it may play an
 * alert and speak the first title, then opens ActFrags. Every pause path sets paused or
 * detailOpened, which makes the next tick cancel the countdown. A banner ad is loaded into a
 * container that is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia02;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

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

/**
 * Per-screen state (views, timer, flags) is held in instance fields. The workout content is held
 * in public static fields, so any code in the program can reach the values this screen last
 * assigned.
 */
public class Dia02ActTime extends AppCompatActivity {

    /**
     * Publicidad
     */
    private FrameLayout adContainer;
    /**
     * Created in loadAd, which runs from a posted callback after onCreate. The lifecycle methods
     * null-check it because onPause, onResume or onDestroy could run before that callback.
     */
    private AdView adView;

    /**
     * Compartir info
     */
    public static int planesRes;
    /**
     * String resource ids assigned in onCreate. onCreate and InfoDialog both read them, so they
     * must be set before either runs setText with them.
     */
    public static int dayRes;
    public static int routineNameRes;
    public static int descriptionRes;

    /**
     * Strings rather than ints because they only feed TextView.setText. exerciseSeconds and
     * restSeconds are assigned only inside the level branch. If no level flag is true they keep
     * their last values, which are null before any assignment.
     */
    public static String dayNumber;
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Drawable id for the header image. Fixed per day rather than per level.
     */
    public static int imageRes;
    public static int coachRes;
    /**
     * Assigned only when one of the three level flags is true.
     */
    public static int levelNameRes;

    /**
     * Set from the equipment branch to the section label string resolved at that moment.
     */
    public static String sectionTitle;

    /**
     * Fifteen title slots, one per exercise row. Slot n is shown in view textNN and passed as the
     * "titulo" extra. Slot 1 is also the text spoken when the countdown finishes.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Description slots. Each one is only passed on as the "desc" extra when its row is tapped.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Gif references. Each one is loaded by Glide into row n's GifImageView and also passed as the
     * "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Video references. Each one is only forwarded as the "video" extra to DetailActCls.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Receives millisUntilFinished / 100 on each tick and 0 when the countdown finishes.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timer2Text;
    /**
     * Created and initialised in onCreate. startTimer, the pause button and onFinish all call
     * speak on it, so it must exist before any of them run.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set to true by the pause, edit and info buttons and by every exercise row. Cleared only by
     * startTimer. While true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set to true only by the exercise-row handlers, together with paused. It has the same
     * stopping effect and is also cleared only in startTimer.
     */
    private boolean detailOpened = false;
    /**
     * Time still to run. The starting value gives a 10-second countdown. onTick overwrites it, so
     * a restart continues from the last tick. For example, pausing at 6300 ms makes the next
     * startTimer build a 6300 ms countdown.
     */
    private long timeLeftMillis = 10000L;
    /**
     * The single running countdown. startTimer cancels any old one before replacing it, so two
     * countdowns never tick into the same views.
     */
    private TickCountdown countdown;
    /**
     * Set to true only when onPause stopped a countdown that was actually running. onResume
     * consumes it, so a countdown the user paused is not started again by the lifecycle.
     */
    private boolean restartOnResume = false;
    /**
     * The app's default preferences, which hold the "pito" (alert) and "voz" (speech) switches.
     * Both default to true when the key is missing.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The plan preferences file. onCreate and onBackPressed both re-read the level flags from it.
     */
    SharedPreferences planPrefs;

    /**
     * Converts the container's width from pixels to density-independent units for the adaptive
     * banner. For example, 1080 px at density 2.75 gives (int)392.7 = 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Width is 0 before layout or while the container is GONE. In that case the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the banner never asks for more width than is
        // available.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation. Orientation
        // is locked to portrait in onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //PREFERENCIAS PARA SUSCRIPCIONES
    public SharedPreferences getPrefs(){
        // Subscription flags come from their own private preferences file, which is looked up
        // again on every call.
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

    }
    /**
     * Returns false when the key was never written, so a user with no stored flag is treated as
     * not unlocked.
     */
    public boolean isFeatureUnlocked(String key){
        return getPrefs().getBoolean(key,false);

    }
    /**
     * Performs the same lookup as isFeatureUnlocked. The two methods differ only in the key the
     * caller passes.
     */
    public boolean isSubscribed(String key){
        return getPrefs().getBoolean(key,false);

    }

    /**
     * Builds a fresh AdView on each call. The unit id and the size have to be set before loadAd is
     * called on it.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier banner so the container holds at most one AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Runs after the view is added but reads the container's width, so it depends on the
        // container having been laid out (see the post in onCreate).
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Starts or resumes the countdown from timeLeftMillis. It clears both stop flags first;
     * otherwise the first tick would see them set and cancel the countdown again.
     */
    private void startTimer() {
        paused = false;
        detailOpened = false;
        // Cancelling the old countdown keeps a second press of continue from leaving two
        // countdowns driving the same views and navigating twice.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onFinish() {
                // A stop that arrives between the last tick and the finish blocks navigation. The
                // screen then stays open with the timer stopped.
                if (paused || detailOpened) return;
                // The alert sound plays unless the "pito" switch is off.
                if(defaultPrefs.getBoolean("pito", true)) { //CHECKING THE PREFERENCE
                    AlertSound.playAlert(getApplicationContext());
                } String name = exerciseTitle1;
                if(defaultPrefs.getBoolean("voz", true)) { //CHECKING THE PREFERENCE
                    speaker.speak(name); }

                // Empties the bar, since the last tick may have left a small positive value.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia02ActTime.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 and 0 switches screens without an animation.
                overridePendingTransition(0, 0);
                // Closes this activity and the activities below it in the same task, so back from
                // ActFrags does not return here.
                finishAffinity();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Only a running, unpaused countdown updates the views. Any stop flag turns the
                // next tick into a cancel, and timeLeftMillis keeps the value from the previous
                // tick.
                if (!paused && !detailOpened) {
                    // Integer division truncates. For example, 6300 ms shows "6" and 999 ms shows
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the "start" label that onCreate placed in the second timer view.
                    timer2Text.setText("");
                    // Expresses the remaining time in tenths of a second. A 10000 ms start gives
                    // 100, and 6300 ms gives 63.
                    int progress = (int) ((millisUntilFinished / 100));
                    progressBar.setProgress(progress);
                    // Saved on every tick so that pausing and then pressing continue resumes from
                    // here, not from 10 seconds.
                    timeLeftMillis = millisUntilFinished;
                } else {
                    // Cancels from inside the callback. This is how all the pause paths in this
                    // class actually stop the timer.
                    cancel();
                }
            }
        };
        countdown.start();
        // Announces the start after the countdown has begun, unless the "voz" switch is off.
        if(defaultPrefs.getBoolean("voz", true)) { //CHECKING THE PREFERENCE
            String start = getResources().getString(R.string.start2);
            speaker.speak(start);
        }
    }
    /**
     * Does not call the inherited back handling. It finishes this screen and opens the plan screen
     * that matches the current level.
     */
    @Override
    public void onBackPressed() {
        //VARIABLES PARA LA PREFERENCIA DE NIVEL
        finish();
        // The level is read again here because the settings screen may have changed it since
        // onCreate.
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean[] lv1 = {planPrefs.getBoolean("level1", true)};
        boolean[] lv2 = {planPrefs.getBoolean("level2", false)};
        boolean[] lv3 = {planPrefs.getBoolean("level3", false)};

        //CHECK LEVEL FACIL
        if (lv1[0] == true) {
            // level1 is checked first and defaults to true, so a missing key routes to Plan1Act.
            // If all three flags are false, only finish runs and no screen is opened.
            Intent intent = new Intent(this, Plan1Act.class);
            startActivity(intent);
        }
        //CHECK LEVEL MEDIO
        else if (lv2[0] == true) {
            Intent intent = new Intent(this, Plan4Act.class);
            startActivity(intent);
        }
        //CHECK LEVEL DIFICIL
        else if (lv3[0] == true) {
            Intent intent = new Intent(this, Plan7Act.class);
            startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock also fixes the orientation used by getAdSize.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before any findViewById call, because every view below belongs to this layout.
        setContentView(R.layout.activity_clase_planes);
        // Log the Google Mobile Ads SDK version
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback is empty, so loading the banner does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Registers the test device ids for ads
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Applies the test-device list to later ad requests. This is set before the posted loadAd
        // runs.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

//PUBLICIDAD
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription flags, or the active flag, hides the banner container.
        if(isSubscribed(SubsActivity.PREF_SUB_MONTHLY)||
                isSubscribed(SubsActivity.PREF_SUB_YEARLY)||
                isSubscribed(SubsActivity.PREF_SUB_LIFETIME)||
                isFeatureUnlocked(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting runs loadAd after the container has been laid out, so getAdSize sees its
        // measured width. A GONE container measures 0 and falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        //VARIABLES PARA LA PREFERENCIA DE NIVEL
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // Defaults make level1 true and the others false, so a fresh install gets the easy level.
        boolean[] lv1 = {planPrefs.getBoolean("level1", true)};
        boolean[] lv2 = {planPrefs.getBoolean("level2", false)};
        boolean[] lv3 = {planPrefs.getBoolean("level3", false)};

        //VARIABLES PARA LA PREFERENCIA DE EQUIPAMENTO
        boolean[] eq1 = {planPrefs.getBoolean("equip1", true)};
        // Equipment defaults work the same way: equip1 true, equip2 false, so the no-equipment set
        // is the fallback.
        boolean[] eq2 = {planPrefs.getBoolean("equip2", false)};

        //CHECK LEVEL FACIL
        if (lv1[0] == true) {
            // Each level pairs exercise and rest seconds that add up to 100: 35+65, 40+60 and
            // 45+55. The dialog shows both values, and each row shows the exercise value.
            levelNameRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        }
        //CHECK LEVEL MEDIO
        else if (lv2[0] == true) {
            levelNameRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        }
        //CHECK LEVEL DIFICIL
        else if (lv3[0] == true) {
            levelNameRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }
        // These values are the same for every level and identify day 2 of this plan.
        dayNumber = "2";
        dayRes = R.string.dia2;
        routineNameRes = R.string.Lower_Body;
        imageRes = R.drawable.clases_08;
        planesRes = R.string.planes_01;
        coachRes =  R.string.planes_01_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;

        // These calls read the static ids and strings assigned just above, so they must stay after
        // the level branch.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineNameRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descriptionRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelNameRes);
        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);


        //CHECK EQUIPAMENTO SIN EQUIPO
        if (eq1[0]==true) {
            // For the no-equipment set, each slot gets a title, description, gif and video from
            // the same numbered entry. The numbers are not consecutive, so slot n and entry n
            // differ.
            sectionTitle = this.getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = this.getResources().getString(R.string.z46);
            exerciseDesc1 = this.getResources().getString(R.string.Desc_z46);
            exerciseGif1 = ExerciseImages.exerciseImage46;
            exerciseVideo1 = StringConstants.exerciseVideo46;

            exerciseTitle2 = this.getResources().getString(R.string.z47);
            exerciseDesc2 = this.getResources().getString(R.string.Desc_z47);
            exerciseGif2 = ExerciseImages.exerciseImage47;
            exerciseVideo2 = StringConstants.exerciseVideo47;

            exerciseTitle3 = this.getResources().getString(R.string.z48);
            exerciseDesc3 = this.getResources().getString(R.string.Desc_z48);
            exerciseGif3 = ExerciseImages.exerciseImage48;
            exerciseVideo3 = StringConstants.exerciseVideo48;

            exerciseTitle4 = this.getResources().getString(R.string.z49);
            exerciseDesc4 = this.getResources().getString(R.string.Desc_z49);
            exerciseGif4 = ExerciseImages.exerciseImage49;
            exerciseVideo4 = StringConstants.exerciseVideo49;

            exerciseTitle5 = this.getResources().getString(R.string.z50);
            exerciseDesc5 = this.getResources().getString(R.string.Desc_z50);
            exerciseGif5 = ExerciseImages.exerciseImage50;
            exerciseVideo5 = StringConstants.exerciseVideo50;

            exerciseTitle6 = this.getResources().getString(R.string.z51);
            exerciseDesc6 = this.getResources().getString(R.string.Desc_z51);
            exerciseGif6 = ExerciseImages.exerciseImage51;
            exerciseVideo6 = StringConstants.exerciseVideo51;

            exerciseTitle7 = this.getResources().getString(R.string.z53);
            exerciseDesc7 = this.getResources().getString(R.string.Desc_z53);
            exerciseGif7 = ExerciseImages.exerciseImage53;
            exerciseVideo7 = StringConstants.exerciseVideo53;

            exerciseTitle8 = this.getResources().getString(R.string.z62);
            exerciseDesc8 = this.getResources().getString(R.string.Desc_z62);
            exerciseGif8 = ExerciseImages.exerciseImage62;
            exerciseVideo8 = StringConstants.exerciseVideo62;

            exerciseTitle9 = this.getResources().getString(R.string.z76);
            exerciseDesc9 = this.getResources().getString(R.string.Desc_z76);
            exerciseGif9 = ExerciseImages.exerciseImage76;
            exerciseVideo9 = StringConstants.exerciseVideo76;

            exerciseTitle10 = this.getResources().getString(R.string.z77);
            exerciseDesc10 = this.getResources().getString(R.string.Desc_z77);
            exerciseGif10 = ExerciseImages.exerciseImage77;
            exerciseVideo10 = StringConstants.exerciseVideo77;

            exerciseTitle11 = this.getResources().getString(R.string.z78);
            exerciseDesc11 = this.getResources().getString(R.string.Desc_z78);
            exerciseGif11 = ExerciseImages.exerciseImage78;
            exerciseVideo11 = StringConstants.exerciseVideo78;

            exerciseTitle12 = this.getResources().getString(R.string.z79);
            exerciseDesc12 = this.getResources().getString(R.string.Desc_z79);
            exerciseGif12 = ExerciseImages.exerciseImage79;
            exerciseVideo12 = StringConstants.exerciseVideo79;

            exerciseTitle13 = this.getResources().getString(R.string.z84);
            exerciseDesc13 = this.getResources().getString(R.string.Desc_z84);
            exerciseGif13 = ExerciseImages.exerciseImage84;
            exerciseVideo13 = StringConstants.exerciseVideo84;

            exerciseTitle14 = this.getResources().getString(R.string.z85);
            exerciseDesc14 = this.getResources().getString(R.string.Desc_z85);
            exerciseGif14 = ExerciseImages.exerciseImage85;
            exerciseVideo14 = StringConstants.exerciseVideo85;

            exerciseTitle15 = this.getResources().getString(R.string.z87);
            exerciseDesc15 = this.getResources().getString(R.string.Desc_z87);
            exerciseGif15 = ExerciseImages.exerciseImage87;
            exerciseVideo15 = StringConstants.exerciseVideo87;
        }
        //CHECK EQUIPAMENTO BANDAS
        else if (eq2[0]==true) {
            // In the band set, each description reuses the title's string resource. Slots 14 and
            // 15 repeat the entries of slots 1 and 2. If neither equipment flag is true, every
            // slot keeps its previous static value.
            sectionTitle = this.getResources().getString(R.string.bandas);

            exerciseTitle1 = this.getResources().getString(R.string.bandas_01);
            exerciseDesc1 = this.getResources().getString(R.string.bandas_01);
            exerciseGif1 = ExerciseImages.resistanceBandImage01;
            exerciseVideo1 = StringConstants.resistanceBandVideo01;

            exerciseTitle2 = this.getResources().getString(R.string.bandas_05);
            exerciseDesc2 = this.getResources().getString(R.string.bandas_05);
            exerciseGif2 = ExerciseImages.resistanceBandImage05;
            exerciseVideo2 = StringConstants.resistanceBandVideo05;

            exerciseTitle3 = this.getResources().getString(R.string.bandas_06);
            exerciseDesc3 = this.getResources().getString(R.string.bandas_06);
            exerciseGif3 = ExerciseImages.resistanceBandImage06;
            exerciseVideo3 = StringConstants.resistanceBandVideo06;

            exerciseTitle4 = this.getResources().getString(R.string.bandas_09);
            exerciseDesc4 = this.getResources().getString(R.string.bandas_09);
            exerciseGif4 = ExerciseImages.resistanceBandImage09;
            exerciseVideo4 = StringConstants.resistanceBandVideo09;

            exerciseTitle5 = this.getResources().getString(R.string.bandas_10);
            exerciseDesc5 = this.getResources().getString(R.string.bandas_10);
            exerciseGif5 = ExerciseImages.resistanceBandImage10;
            exerciseVideo5 = StringConstants.resistanceBandVideo10;

            exerciseTitle6 = this.getResources().getString(R.string.bandas_15);
            exerciseDesc6 = this.getResources().getString(R.string.bandas_15);
            exerciseGif6 = ExerciseImages.resistanceBandImage15;
            exerciseVideo6 = StringConstants.resistanceBandVideo15;

            exerciseTitle7 = this.getResources().getString(R.string.bandas_18);
            exerciseDesc7 = this.getResources().getString(R.string.bandas_18);
            exerciseGif7 = ExerciseImages.resistanceBandImage18;
            exerciseVideo7 = StringConstants.resistanceBandVideo18;

            exerciseTitle8 = this.getResources().getString(R.string.bandas_23);
            exerciseDesc8 = this.getResources().getString(R.string.bandas_23);
            exerciseGif8 = ExerciseImages.resistanceBandImage23;
            exerciseVideo8 = StringConstants.resistanceBandVideo23;

            exerciseTitle9 = this.getResources().getString(R.string.bandas_24);
            exerciseDesc9 = this.getResources().getString(R.string.bandas_24);
            exerciseGif9 = ExerciseImages.resistanceBandImage24;
            exerciseVideo9 = StringConstants.resistanceBandVideo24;

            exerciseTitle10 = this.getResources().getString(R.string.bandas_27);
            exerciseDesc10 = this.getResources().getString(R.string.bandas_27);
            exerciseGif10 = ExerciseImages.resistanceBandImage27;
            exerciseVideo10 = StringConstants.resistanceBandVideo27;

            exerciseTitle11 = this.getResources().getString(R.string.bandas_28);
            exerciseDesc11 = this.getResources().getString(R.string.bandas_28);
            exerciseGif11 = ExerciseImages.resistanceBandImage28;
            exerciseVideo11 = StringConstants.resistanceBandVideo28;

            exerciseTitle12 = this.getResources().getString(R.string.bandas_30);
            exerciseDesc12 = this.getResources().getString(R.string.bandas_30);
            exerciseGif12 = ExerciseImages.resistanceBandImage30;
            exerciseVideo12 = StringConstants.resistanceBandVideo30;

            exerciseTitle13 = this.getResources().getString(R.string.bandas_32);
            exerciseDesc13 = this.getResources().getString(R.string.bandas_32);
            exerciseGif13 = ExerciseImages.resistanceBandImage32;
            exerciseVideo13 = StringConstants.resistanceBandVideo32;

            exerciseTitle14 = this.getResources().getString(R.string.bandas_01);
            exerciseDesc14 = this.getResources().getString(R.string.bandas_01);
            exerciseGif14 = ExerciseImages.resistanceBandImage01;
            exerciseVideo14 = StringConstants.resistanceBandVideo01;

            exerciseTitle15 = this.getResources().getString(R.string.bandas_05);
            exerciseDesc15 = this.getResources().getString(R.string.bandas_05);
            exerciseGif15 = ExerciseImages.resistanceBandImage05;
            exerciseVideo15 = StringConstants.resistanceBandVideo05;
        }

        // Row n's title view shows slot n. The view ids and the slot numbers must stay paired one
        // to one.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each gif reference asynchronously into its view, tied to this activity's
        // lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);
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

        TextView secs01 = findViewById(R.id.secs01);
        // All fifteen rows show the same level-dependent exercise seconds.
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
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);


        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Opening a detail sets both stop flags. A running countdown then cancels on its next
        // tick, and onPause will not mark it for restart. After returning, the timer stays stopped
        // until continue is pressed.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // Rows 2 to 15 repeat the row 1 handler with their own slot's four fields. Adding a row
        // needs its layout id and its own slot fields.
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia02ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The 180-degree rotation flips the direction in which the bar fills as its value drops.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Stays visible until the first tick clears it.
        timer2Text.setText(R.string.start);
        // Must be set up here, before any button can start the timer or trigger speech.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same path as the back button: finish, then open the plan screen for the
                // current level.
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructed with this activity. The handler does not touch paused, so a running
                // countdown keeps going while it is open.
                new MenuDialog(Dia02ActTime.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set. detailOpened stays false, but the countdown still cancels on
                // its next tick, and onPause will not schedule a restart.
                paused = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Assigned after the listeners above are registered. That is early enough, because clicks
        // and ticks are delivered only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown. Dismissing the dialog does not start it again.
                paused = true;
                new InfoDialog(Dia02ActTime.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only button that starts the countdown, whether for the first time or to
                // resume after a pause.
                startTimer();
            }
        });
        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the pause prompt, unless the "voz" switch is off, before setting the
                // flag. The countdown itself stops on the following tick.
                if(defaultPrefs.getBoolean("voz", true)) { //CHECKING THE PREFERENCE
                    String pause2 = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause2); }
                paused = true;
            }
        });
        // This class does not override the handler, so the launching intent is passed to the
        // inherited implementation.
        onNewIntent(getIntent());
    }

    /**
     * Cancelling the countdown here keeps onFinish from firing after destruction and starting
     * ActFrags.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // startTimer clears both stop flags, so the restart continues from the timeLeftMillis
        // value saved by the last tick.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows a bottom sheet-style dialog as soon as it is constructed. It reads the
     * day's static values, so it must be created after onCreate has assigned them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Must come before setContentView, because window features cannot be requested after
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background define the dialog's
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Set after setContentView so the dialog spans the full width and is only as tall as
            // its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Applies the enter and exit animation style before show, anchored to the bottom edge.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView dia = dialog.findViewById(R.id.textDia);
            dia.setText(dayNumber);

            TextView planes = dialog.findViewById(R.id.textPlanes);
            planes.setText(planesRes);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(routineNameRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descriptionRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the same level-dependent values chosen in onCreate. They are null if no level
            // flag was ever true.
            timeEx.setText(exerciseSeconds);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. The countdown that the info button paused
                    // stays stopped.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


}
