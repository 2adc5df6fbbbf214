/*
 * Shows the preview of one mixed workout. The duration and level saved in the "Workout"
 * preferences set the exercise and rest seconds, and fifteen rows each get a name, a Glide-loaded
 * animation and those seconds. Tapping a row opens DetailActCls with that exercise's data. The
 * continue button runs a countdown that drives a progress bar and, at the end, plays alerts and
 * opens ActFrags. The flags interrupted and leaving are shared by click handlers, lifecycle
 * methods and timer ticks, and either one makes the next tick cancel the countdown. Workout values
 * sit in public static fields that each onCreate overwrites and InfoDialog reads, and a banner is
 * hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Every view id looked up in onCreate must exist in activity_clase_efect, because each lookup
 * result is used directly.
 */
public class Act08WMix extends AppCompatActivity {

    /**
     * Resource ids for the header image, title, duration description, level label and coach text.
     * descRes and levelRes are set only by the duration and level branches in onCreate. InfoDialog
     * reads titleRes and descRes again later.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;

    /**
     * Exercise and rest lengths in seconds, kept as strings because they are only shown in
     * TextViews and never parsed here. They are null when the class loads and are assigned only
     * when a duration and level pair matches in onCreate.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Name, description, animation source and video reference for the first of fifteen exercises.
     * Each numbered group from 1 to 15 is filled in onCreate, shown in the row with the same
     * number and sent to DetailActCls when that row is tapped. title1 is also the text spoken when
     * the countdown ends.
     */
    public static String title1;
    public static String desc1;
    public static String gif1;
    public static String video1;

    public static String title2;
    public static String desc2;
    public static String gif2;
    public static String video2;

    public static String title3;
    public static String desc3;
    public static String gif3;
    public static String video3;

    public static String title4;
    public static String desc4;
    public static String gif4;
    public static String video4;

    public static String title5;
    public static String desc5;
    public static String gif5;
    public static String video5;

    public static String title6;
    public static String desc6;
    public static String gif6;
    public static String video6;

    public static String title7;
    public static String desc7;
    public static String gif7;
    public static String video7;

    public static String title8;
    public static String desc8;
    public static String gif8;
    public static String video8;

    public static String title9;
    public static String desc9;
    public static String gif9;
    public static String video9;

    public static String title10;
    public static String desc10;
    public static String gif10;
    public static String video10;

    public static String title11;
    public static String desc11;
    public static String gif11;
    public static String video11;

    public static String title12;
    public static String desc12;
    public static String gif12;
    public static String video12;

    public static String title13;
    public static String desc13;
    public static String gif13;
    public static String video13;

    public static String title14;
    public static String desc14;
    public static String gif14;
    public static String video14;

    public static String title15;
    public static String desc15;
    public static String gif15;
    public static String video15;


    /**
     * Created and initialised in onCreate before any handler can call speak. It speaks the pause
     * message, the start message and the first exercise name.
     */
    private TextToSpeaker speaker = null;

    /**
     * countdownText shows the whole seconds left. statusText shows the start label until the first
     * live tick clears it.
     */
    private TextView countdownText, statusText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;

    /**
     * Set by the pause, info, edit and row handlers, and cleared only by startCountdown. While it
     * is true, the next tick cancels the timer and onFinish does nothing.
     */
    private boolean interrupted = false;
    /**
     * Set by the row handlers and onBackPressed when the screen is being left. Like interrupted,
     * it stops the timer at its next tick and keeps onPause from scheduling a restart. Only
     * startCountdown clears it.
     */
    private boolean leaving = false;

    /**
     * Only onTick lowers it and nothing resets it, so pausing and continuing resumes from the last
     * saved tick rather than from ten seconds.
     */
    private long remainingMillis = 10000; // Tiempo restante de la cuenta atrás
    /**
     * Null until the countdown first starts. startCountdown cancels the previous instance before
     * replacing it, so only one countdown is live at a time.
     */
    private TickCountdown timer;
    /**
     * Set by onPause only when it has just cancelled a running countdown. onResume clears it and
     * starts the countdown again from remainingMillis.
     */
    private boolean restartOnResume = false;
    // get shared preferences
    SharedPreferences workoutPrefs;

    /**
     * adView stays null until the posted loadBannerAd runs, which is why each lifecycle method
     * checks it before forwarding to it.
     */
    private FrameLayout adContainer;
    private AdView adView;

    // Getter para las preferencias
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Lee una bandera booleana de las preferencias
    public boolean hasFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Builds a fresh AdView on each call and removes the container's earlier children first, so
     * only one banner sits there. The unit id and size are set before loadAd, as AdView requires.
     * The size comes from computeAdSize, so this must run after layout for the container width to
     * be measured.
     */
    private void loadBannerAd() {
        adView = new AdView(this);


        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Turns the available width from pixels into density-independent pixels for the adaptive
     * anchored size. Example: a container reporting 0 width on a 1080 px screen with density 2.75
     * gives 1080 / 2.75 = 392.7, which becomes 392 dp. A container that is GONE or not yet
     * measured reports 0 and so takes the screen width.
     */
    private AdSize computeAdSize() {
        // Adapt banner width to the container, falling back to the screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates, so fractional dp are dropped rather than rounded.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Restarts only a countdown that onPause stopped. A countdown the user paused, or one stopped
     * by navigation, stays stopped until the continue button is pressed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before starting, so a second onResume with no onPause in between does not
            // start the countdown again.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }

    /**
     * Pauses the banner, then stops the countdown if it is still meant to run. When interrupted or
     * leaving is set, the timer is already stopping itself at its next tick, so no restart is
     * scheduled.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(interrupted || leaving)) {
            // cancel stops the timer at once, unlike the flags, which act only on the next tick.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Releases the banner before teardown. adView is null here if the posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Sets up everything in this order: content view, ads, workout values from preferences, the
     * views that show them, row and menu handlers, progress views and speaker, then the pause and
     * continue buttons. It does not start the countdown; only the continue button or onResume does
     * that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientación vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This must come before any findViewById below, since every lookup searches this layout.
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the AdMob SDK
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    // The completion listener is empty, so nothing in this class waits for
                    // initialisation to finish before the banner is requested.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });



        // Set the test device ID
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Requests from devices whose id is in this list are served as test ads. The configuration
        // applies to requests made after this call, including the banner loaded below.
        MobileAds.setRequestConfiguration(configuration);


        // Banner ad
        adContainer = findViewById(R.id.ad_view_container);
        // Show banners only if the user has no subscription or purchase
        if (hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the three stored purchase flags, or the active-subscription flag, hides
            // the banner. A missing key reads as false, so a fresh install shows it.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load banner after layout is measured to compute the best width
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the container defers the load until after the first layout pass, so
                // computeAdSize can read a measured width. The load runs whichever visibility was
                // chosen above.
                loadBannerAd();
            }
        });

        // Determine the time and level
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is wrapped in a one-element array and only read through index 0. A missing key
        // reads as false.
        boolean[] is15MinChecked = {workoutPrefs.getBoolean("15min", false)};
        boolean[] is20MinChecked = {workoutPrefs.getBoolean("20min", false)};
        boolean[] is25MinChecked = {workoutPrefs.getBoolean("25min", false)};

        // Determine the level
        boolean[] isFacilChecked = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isMedioChecked = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isDificilChecked = {workoutPrefs.getBoolean("level3", false)};

        // Determine the time
        if (is15MinChecked[0]) {
            // Durations are tested in the order 15, 20, 25, and levels in the order level1,
            // level2, level3, so the first true flag wins when several are set. Within each
            // duration, exercise plus rest stays constant: 60 s for 15 min, 80 s for 20 min and
            // 100 s for 25 min. Fifteen exercises times those give 900, 1200 and 1500 seconds.
            descRes  =  R.string.Desc_PorMusculo_15;
            if (isFacilChecked[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (isMedioChecked[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (isDificilChecked[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (is20MinChecked[0]) {
            // Example: with 20min and level2 set, this branch gives 35 s of exercise and 45 s of
            // rest, 80 s per exercise.
            descRes  =  R.string.Desc_PorMusculo_20;
            if (isFacilChecked[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (isMedioChecked[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (isDificilChecked[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (is25MinChecked[0]) {
            descRes  =  R.string.Desc_PorMusculo_25;
            if (isFacilChecked[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (isMedioChecked[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (isDificilChecked[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Reached whatever the flags hold. If no duration matched, or no level matched within it,
        // the fields not assigned above keep their earlier static values, which are null or 0 in a
        // fresh process, and the setText calls below use them as they are.
        imageRes  =  R.drawable.clases_08;
        titleRes  =  R.string.clases_08;
        coachRes  =  R.string.coach_workout;

        // Configurar imagen y título
        ImageView animationImage = findViewById(R.id.image);
        animationImage.setImageResource(imageRes);

        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        // Exercise groups are filled in row order 1 to 15. The string resources are resolved now,
        // so later screens and the spoken text receive plain strings. The gif and video values
        // come from shared constant tables.
        title1  =  getResources().getString(R.string.z04);
        desc1  =  getResources().getString(R.string.Desc_z04);
        gif1 = ExerciseImages.exerciseImage04;
        video1  = StringConstants.exerciseVideo04;

        title2  =  getResources().getString(R.string.z05);
        desc2  =  getResources().getString(R.string.Desc_z05);
        gif2 = ExerciseImages.exerciseImage05;
        video2  = StringConstants.exerciseVideo05;

        title3  =  getResources().getString(R.string.z06);
        desc3  =  getResources().getString(R.string.Desc_z06);
        gif3 = ExerciseImages.exerciseImage06;
        video3  = StringConstants.exerciseVideo06;

        title4  =  getResources().getString(R.string.z08);
        desc4  =  getResources().getString(R.string.Desc_z08);
        gif4 = ExerciseImages.exerciseImage08;
        video4  = StringConstants.exerciseVideo08;

        title5  =  getResources().getString(R.string.z09);
        desc5  =  getResources().getString(R.string.Desc_z09);
        gif5 = ExerciseImages.exerciseImage09;
        video5  = StringConstants.exerciseVideo09;

        title6  =  getResources().getString(R.string.z10);
        desc6  =  getResources().getString(R.string.Desc_z10);
        gif6 = ExerciseImages.exerciseImage10;
        video6  = StringConstants.exerciseVideo10;

        title7  =  getResources().getString(R.string.z12);
        desc7  =  getResources().getString(R.string.Desc_z12);
        gif7 = ExerciseImages.exerciseImage12;
        video7  = StringConstants.exerciseVideo12;

        title8  =  getResources().getString(R.string.z13);
        desc8  =  getResources().getString(R.string.Desc_z13);
        gif8 = ExerciseImages.exerciseImage13;
        video8  = StringConstants.exerciseVideo13;

        title9  =  getResources().getString(R.string.bandas_15);
        desc9  =  getResources().getString(R.string.bandas_15);
        gif9 = ExerciseImages.resistanceBandImage15;
        video9  = StringConstants.resistanceBandVideo15;

        title10  =  getResources().getString(R.string.bandas_18);
        desc10  =  getResources().getString(R.string.bandas_18);
        gif10 = ExerciseImages.resistanceBandImage18;
        video10  = StringConstants.resistanceBandVideo18;

        title11  =  getResources().getString(R.string.bandas_23);
        desc11  =  getResources().getString(R.string.bandas_23);
        gif11 = ExerciseImages.resistanceBandImage23;
        video11  = StringConstants.resistanceBandVideo23;

        title12  =  getResources().getString(R.string.bandas_24);
        desc12  =  getResources().getString(R.string.bandas_24);
        gif12 = ExerciseImages.resistanceBandImage24;
        video12  = StringConstants.resistanceBandVideo24;

        title13  =  getResources().getString(R.string.bandas_27);
        desc13  =  getResources().getString(R.string.bandas_27);
        gif13 = ExerciseImages.resistanceBandImage27;
        video13  = StringConstants.resistanceBandVideo27;

        title14  =  getResources().getString(R.string.bandas_28);
        desc14  =  getResources().getString(R.string.bandas_28);
        gif14 = ExerciseImages.resistanceBandImage28;
        video14  = StringConstants.resistanceBandVideo28;

        title15  =  getResources().getString(R.string.bandas_30);
        desc15  =  getResources().getString(R.string.bandas_30);
        gif15 = ExerciseImages.resistanceBandImage30;
        video15  = StringConstants.resistanceBandVideo30;

        // Each row's name view shows the title with the same number. The ids text01 to text15 must
        // all exist in the layout.
        TextView textTime1 = findViewById(R.id.text01);
        textTime1.setText(title1);

        TextView textTime2 = findViewById(R.id.text02);
        textTime2.setText(title2);

        TextView textTime3 = findViewById(R.id.text03);
        textTime3.setText(title3);

        TextView textTime4 = findViewById(R.id.text04);
        textTime4.setText(title4);

        TextView textTime5 = findViewById(R.id.text05);
        textTime5.setText(title5);

        TextView textTime6 = findViewById(R.id.text06);
        textTime6.setText(title6);

        TextView textTime7 = findViewById(R.id.text07);
        textTime7.setText(title7);

        TextView textTime8 = findViewById(R.id.text08);
        textTime8.setText(title8);

        TextView textTime9 = findViewById(R.id.text09);
        textTime9.setText(title9);

        TextView textTime10 = findViewById(R.id.text10);
        textTime10.setText(title10);

        TextView textTime11 = findViewById(R.id.text11);
        textTime11.setText(title11);

        TextView textTime12 = findViewById(R.id.text12);
        textTime12.setText(title12);

        TextView textTime13 = findViewById(R.id.text13);
        textTime13.setText(title13);

        TextView textTime14 = findViewById(R.id.text14);
        textTime14.setText(title14);

        TextView textTime15 = findViewById(R.id.text15);
        textTime15.setText(title15);

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);

        // Cargar la imagen en el ImageView
        Glide.with(this)
                .load(gif1)
                .into(gifImageView01);
        // Each Glide request is bound to this activity, so its loading follows the activity
        // lifecycle. The source string is passed to load unchanged.
        Glide.with(this)
                .load(gif2)
                .into(gifImageView02);
        Glide.with(this)
                .load(gif3)
                .into(gifImageView03);
        Glide.with(this)
                .load(gif4)
                .into(gifImageView04);
        Glide.with(this)
                .load(gif5)
                .into(gifImageView05);
        Glide.with(this)
                .load(gif6)
                .into(gifImageView06);
        Glide.with(this)
                .load(gif7)
                .into(gifImageView07);
        Glide.with(this)
                .load(gif8)
                .into(gifImageView08);
        Glide.with(this)
                .load(gif9)
                .into(gifImageView09);
        Glide.with(this)
                .load(gif10)
                .into(gifImageView10);
        Glide.with(this)
                .load(gif11)
                .into(gifImageView11);
        Glide.with(this)
                .load(gif12)
                .into(gifImageView12);
        Glide.with(this)
                .load(gif13)
                .into(gifImageView13);
        Glide.with(this)
                .load(gif14)
                .into(gifImageView14);
        Glide.with(this)
                .load(gif15)
                .into(gifImageView15);

        // Configure TextViews for each value
        TextView secsTimeTextView1 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds, because one level sets one length for all
        // fifteen exercises. A null value, when no level matched, shows as empty text.
        secsTimeTextView1.setText(exerciseSeconds);
        TextView secsTimeTextView2 = findViewById(R.id.secs02);
        secsTimeTextView2.setText(exerciseSeconds);
        TextView secsTimeTextView3 = findViewById(R.id.secs03);
        secsTimeTextView3.setText(exerciseSeconds);
        TextView secsTimeTextView4 = findViewById(R.id.secs04);
        secsTimeTextView4.setText(exerciseSeconds);
        TextView secsTimeTextView5 = findViewById(R.id.secs05);
        secsTimeTextView5.setText(exerciseSeconds);
        TextView secsTimeTextView6 = findViewById(R.id.secs06);
        secsTimeTextView6.setText(exerciseSeconds);
        TextView secsTimeTextView7 = findViewById(R.id.secs07);
        secsTimeTextView7.setText(exerciseSeconds);
        TextView secsTimeTextView8 = findViewById(R.id.secs08);
        secsTimeTextView8.setText(exerciseSeconds);
        TextView secsTimeTextView9 = findViewById(R.id.secs09);
        secsTimeTextView9.setText(exerciseSeconds);
        TextView secsTimeTextView10 = findViewById(R.id.secs10);
        secsTimeTextView10.setText(exerciseSeconds);
        TextView secsTimeTextView11 = findViewById(R.id.secs11);
        secsTimeTextView11.setText(exerciseSeconds);
        TextView secsTimeTextView12 = findViewById(R.id.secs12);
        secsTimeTextView12.setText(exerciseSeconds);
        TextView secsTimeTextView13 = findViewById(R.id.secs13);
        secsTimeTextView13.setText(exerciseSeconds);
        TextView secsTimeTextView14 = findViewById(R.id.secs14);
        secsTimeTextView14.setText(exerciseSeconds);
        TextView secsTimeTextView15 = findViewById(R.id.secs15);
        secsTimeTextView15.setText(exerciseSeconds);


        // get linear layout by id
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        // Rows layoutEjer01 to layoutEjer15 are the tap targets. Each handler below differs only
        // in which numbered exercise group it sends.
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

        // set linear layout on click listener
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                // Both flags are set before startActivity, so the running countdown cancels at its
                // next tick and the onPause that follows does not schedule a restart. After
                // returning here, the countdown stays stopped until continue is pressed.
                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);

                // start new activity
                startActivity(intent);
            }
        });

        // Same steps as the first row, using exercise group 2.
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);

                // start new activity
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);

                // start new activity
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);

                // start new activity
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);

                // start new activity
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);

                // start new activity
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);

                // start new activity
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);

                // start new activity
                startActivity(intent);
            }
        });

        // Rows 9 to 15 send the groups filled from the resistanceBand constants, with the same
        // flag handling as the earlier rows.
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);

                // start new activity
                startActivity(intent);
            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);

                // start new activity
                startActivity(intent);
            }
        });

        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);

                // start new activity
                startActivity(intent);
            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);

                // start new activity
                startActivity(intent);
            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);

                // start new activity
                startActivity(intent);
            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);

                // start new activity
                startActivity(intent);
            }
        });

        // Last row. Like the others, it leaves the countdown stopped, and only the continue button
        // restarts it after the user comes back.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create intent to navigate another activity
                interrupted = true; // Evita que el timer inicie
                leaving = true; // Flag para indicar que se está navegando

                Intent intent = new Intent(Act08WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);

                // start new activity
                startActivity(intent);
            }
        });

        // Progress is set in units of 100 ms (see onTick). The view is rotated half a turn, so it
        // is drawn flipped.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Invertir la rotación
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // This label stays until the first live tick of the countdown empties it.
        statusText.setText(R.string.start);


        // Inicializar el TextToSpeak
        speaker = new TextToSpeaker();
        // init runs here, before any speak call, because the pause handler and startCountdown both
        // speak.
        speaker.init(this);




        // ---------------------------Menu---------------------------- //


        ImageView buttonExit = findViewById(R.id.buttonClose);
        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The close icon goes through onBackPressed, so it also sets leaving and opens
                // WokoutsActTabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the constructor is called and the instance is not kept. This handler leaves
                // the countdown flags untouched.
                MenuDialog menuDialog = new MenuDialog(Act08WMix.this);

            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only interrupted is set. The countdown stops at its next tick and stays stopped
                // after the dialog closes, until continue is pressed.
                interrupted = true; // Evita que el timer inicie

                // InfoDialog builds and shows itself in its constructor, so the reference is not
                // needed afterwards.
                InfoDialog infoDialog = new InfoDialog(Act08WMix.this);

            }
        });



        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With interrupted set, the onPause caused by opening settings neither cancels the
                // timer nor schedules a restart; the next tick cancels it instead.
                interrupted = true; // Evita que el timer inicie

                startActivity(new Intent(getApplication(), UserSettingsActivity.class));


            }
        });



        // ---------------------------Menu---------------------------- //

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // ---------------------------Paused - Not Paused---------------------------- //

        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Continue always calls startCountdown, which clears both flags and starts from
        // remainingMillis. Pressing it while counting replaces the timer rather than adding a
        // second one.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startCountdown();

            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Voice is on unless the voz key in the default preferences is saved as false.
                if (prefs.getBoolean("voz", true)) {

                    String action = getResources().getString(R.string.sn_pause);

                    speaker.speak(action);

                }

                // The timer is not cancelled here. The flag makes the next tick cancel it without
                // saving the remaining time.
                interrupted = true;

            }
        });

        // onNewIntent is not overridden in this class, so this passes the starting intent to the
        // inherited implementation.
        onNewIntent(getIntent());


    }

    /**
     * Reads the same MyPrf2023_1 file as getAppPrefs with the same default of false, so it returns
     * the same result as hasFlag for any key.
     */
    public boolean hasStoredFlag(String key) {
        SharedPreferences sp = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * Setting leaving first makes the countdown cancel at its next tick and keeps onPause from
     * scheduling a restart. startActivity still works after finish, because finish only marks the
     * activity as finishing.
     */
    @Override
    public void onBackPressed() {
        // Salir de la actividad

        leaving = true; // Flag para indicar que se está navegando

        finish(); // Cierra la actividad actual
        startActivity(new Intent(this, WokoutsActTabs.class));

    }

    /**
     * Clears both flags and cancels any earlier timer, so exactly one countdown runs. It then
     * creates a TickCountdown from remainingMillis with 100 as its second argument and starts it.
     */
    private void startCountdown() {

        // Inicializa las variables de control
        interrupted = false; // Restablece la bandera de interrupción
        leaving = false; // Restablece la bandera de navegación

        if (timer != null) timer.cancel();
        // Configuración del temporizador usando el remainingMillis
        timer = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The pause and leave handlers never cancel the timer. Checking interrupted and
                // leaving on every tick is what stops it. When either flag is set, the tick
                // neither updates the views nor saves remainingMillis, so a later resume uses the
                // value from the previous tick.
                if (!interrupted && !leaving) {
                    // Integer division truncates: 9999 ms shows 9, and anything under 1000 ms
                    // shows 0.
                    int secondsRemaining = (int) (millisUntilFinished / 1000);

                    countdownText.setText(String.valueOf(secondsRemaining));
                    // Clearing statusText on each live tick removes the start label as soon as
                    // counting is visible.
                    statusText.setText(""); // Vacía el texto estático si se requiere

                    // Calcula el progreso en función del tiempo restante

                    int progress = (int) (millisUntilFinished / 100); // Se mantiene la proporción del progreso
                    // One progress unit per 100 ms: 10000 ms gives 100, and 4500 ms gives 45.
                    progressBar.setProgress(progress);

                    // Saved only on live ticks, so continuing after a pause starts from the last
                    // value shown.
                    remainingMillis = millisUntilFinished; // Actualiza el remainingMillis con el tiempo restante
                } else {
                    //banderas activas, detener el temporizador
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A timer that reaches its end after a pause, or while the screen is being left,
                // must not play alerts or open the next screen.
                if (interrupted || leaving) return;

                // The beep is on unless pito is saved as false. It plays through the application
                // context.
                if (prefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {

                    // The first exercise's name is announced before switching screens.
                    String action = title1;

                    speaker.speak(action);

                }

                // Reset explicitly, since the last live tick may have left the bar above zero.
                progressBar.setProgress(0);

                // No extras are added here. This class's public static fields keep their values
                // after it finishes.
                Intent intent = new Intent(Act08WMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Desactiva la animación predeterminada
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so going back from ActFrags does not return here.
                finishAffinity();
            }
        };

        timer.start();

        // Spoken after timer.start, so the announcement overlaps the countdown rather than
        // delaying it.
        if (prefs.getBoolean("voz", true)) {

            String action = getResources().getString(R.string.start2);

            speaker.speak(action);

        }

    }

    /**
     * Builds and shows a full-width dialog anchored to the bottom, with the workout title,
     * duration description, exercise seconds and rest seconds, all read from the static fields. It
     * must be created after onCreate has set those fields.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);

            // This must be called before setContentView, because Android rejects window features
            // requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);

            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            // Applied after setContentView: full width, with height wrapped to the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

// Aplicar animación
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);


            // Aquí es donde reemplazamos los datos:
            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            titleTextView.setText(titleRes); // Asignar el título

            TextView infoTextView = dialog.findViewById(R.id.textDesc);
            infoTextView.setText(descRes); // Asignar la descripción

            TextView infoTimeTextView = dialog.findViewById(R.id.textTimeEx);
            // exerciseSeconds and restSeconds may be null if no level matched in onCreate, which
            // shows as empty text.
            infoTimeTextView.setText(exerciseSeconds); // Asignar el tiempo de ejercicio

            TextView infoRestTextView = dialog.findViewById(R.id.textTimeRest);
            infoRestTextView.setText(restSeconds); // Asignar el tiempo de descanso

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not restart the countdown. interrupted stays set until
                    // continue is pressed.
                    dialog.dismiss(); // Cerrar el diálogo
                }
            });


            // show is the last step, so the dialog appears with every field already filled.
            dialog.show();

        }

    }

}
