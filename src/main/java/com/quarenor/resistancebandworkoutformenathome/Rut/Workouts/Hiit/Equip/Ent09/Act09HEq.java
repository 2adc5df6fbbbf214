/*
 * Runs one HIIT routine screen. It picks exercise and rest seconds from the stored level, fills
 * ten exercise rows (title, GIF, seconds) that each open a detail screen, and shows an adaptive
 * banner that subscribers don't see. A start countdown, begun by the continue button or by
 * onResume after an interruption, ticks every 100 ms into a text and a progress bar. When it ends
 * it plays an alert, speaks the first exercise and hands over to ActFrags. The buttons, the
 * countdown and the lifecycle callbacks share the navigating and exiting flags and
 * remainingMillis: a set flag stops the countdown at its next tick, and startCountdown clears the
 * flags and resumes from the saved time.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09;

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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * One activity holds all routine state. The lifecycle methods and listeners assume onCreate has
 * already set the views, the speaker and defaultPrefs, because nothing can start the countdown
 * before onCreate returns.
 */
public class Act09HEq extends AppCompatActivity {

    /**
     * View ids used by onCreate: the close button, the large seconds text, and the smaller line
     * under it. That smaller line shows the start prompt until the first tick clears it.
     */
    private static final int ID_BTN_CLOSE = R.id.buttonClose;
    private static final int ID_TIMER = R.id.timer;
    private static final int ID_TIMER_TEXT = R.id.timer2;

    private TextView timerText;
    private TextView timerSubText;
    private ProgressBar countdownBar;

    /**
     * Created and initialised in onCreate. startCountdown, its onFinish and the pause button speak
     * through it only when the "voz" preference is on, which it is by default.
     */
    private TextToSpeaker speaker = null;

    /**
     * Holds the banner. onCreate shows or hides it by subscription state, and loadAd replaces its
     * children with a new AdView.
     */
    private FrameLayout adContainer;


    // ---------------------------- Necesario para el banner ---------------------------------
    private AdView adView;

    /**
     * Set by the pause, info, settings and exercise-row buttons. Every check reads it together
     * with exiting, so either flag stops a running countdown at its next tick and keeps onPause
     * from arming a restart. Only startCountdown clears them.
     */
    private boolean navigating = false;

    /**
     * Set by onBackPressed, also reached from the close button, and by the exercise rows. In every
     * check it has the same effect as navigating.
     */
    private boolean exiting = false;

    /**
     * Default preferences holding the "pito" alert switch and the "voz" voice switch, both read
     * with a default of true.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Time left on the start countdown, 10,000 ms at first. Each tick stores the latest value, so
     * a pause after the tick reporting 6,400 ms resumes from 6,400 ms. Nothing resets it after the
     * countdown finishes.
     */
    private long remainingMillis = 10000;
    /**
     * The running countdown, or null before the first start. startCountdown cancels the old one
     * before replacing it, so two countdowns never tick together.
     */
    private TickCountdown countdown;
    /**
     * Armed by onPause only when a countdown exists and both flags are clear; the next onResume
     * consumes it.
     */
    private boolean restartOnResume = false;


    /**
     * Converts the container width in pixels to dp for an anchored adaptive banner. If the
     * container is not measured yet (width 0), the full screen width is used instead. For example,
     * 1080 px at density 2.625 gives (int) 411.4, which is 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        int adWidthDp = (int) (adWidth / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Preferences file read by the two subscription checks; mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Both checks read a boolean from the same file and return false when the key is absent. A
     * user with no stored purchase keys is therefore treated as not subscribed.
     */
    public boolean isFlagSet(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }
    public boolean isOptionSet(String option) {
        return getAppPrefs().getBoolean(option, false);
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so only one banner is
     * attached. The size comes from the container width, which is why onCreate defers this call
     * with post.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
// -----------------------------------------------------------------------------------

    private void startCountdown() {
        // Clearing both flags is what lets a countdown stopped by pause, info, settings or a
        // detail screen run again. Without it, the new countdown would cancel itself on its first
        // tick.
        navigating = false;
        exiting = false;

        // Starts from the saved time, not from 10 s, so continuing after a pause picks up at the
        // last tick's value.
        long millis = remainingMillis;
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, which matches the divisor used for the progress value.
        countdown = new TickCountdown(millis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from the next startCountdown, these flags are the only way to stop the
                // countdown. It is cancelled on the next tick, up to 100 ms after the flag is set,
                // and remainingMillis keeps the value from the tick before.
                if (navigating || exiting) {
                    cancel();
                    return;
                }
                // Whole seconds are truncated, and the bar counts tenths of a second. At 9,850 ms
                // the text shows 9 and the progress is 98; the first 10,000 ms start gives at most
                // 100.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerSubText.setText("");
                int progress = (int) (millisUntilFinished / 100);
                countdownBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the hand-over, so pausing at the
                // very end leaves the user on this screen.
                if (navigating || exiting) return;

                // Both switches default to on when the user has never changed them.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise, read from the static slot field that onCreate
                    // filled.
                    String toSpeak = exerciseTitle1;
                    speaker.speak(toSpeak);
                }

                countdownBar.setProgress(0);
                // Opens ActFrags without a transition animation. It then finishes this activity
                // and the activities below it in the task that share its affinity, so back from
                // ActFrags does not return here.
                Intent intent = new Intent(Act09HEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        // The start prompt is spoken on every start, including restarts from continue or onResume.
        countdown.start();
        if(defaultPrefs.getBoolean("voz", true)){
            String toSpeak = getResources().getString(R.string.start2);
            speaker.speak(toSpeak);
        }
    }


    /**
     * Routine data kept in public static fields, so it can be read without a reference to this
     * activity. Each onCreate overwrites them. If no level flag is set, levelRes, exerciseSeconds
     * and restSeconds keep whatever value they held before.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int levelRes;
    public static int coachRes;
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;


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
    /**
     * Seconds stored as text, shown on every row and in InfoDialog. The level branch in onCreate
     * sets both together.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * The "Workout" preferences, read once in onCreate to find the chosen level.
     */
    SharedPreferences workoutPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Establecer la orientación de la pantalla
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);


        // Only logs the ads SDK version for debugging.
        String version = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + version);

        // The completion callback is empty, so loading the banner does not wait for initialization
        // to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });
        // Requests from the listed test device ids receive test ads; other devices receive normal
        // ones.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored booleans counts as a subscription and hides the banner.
        if (isOptionSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isOptionSet(SubsActivity.PREF_SUB_YEARLY) || isOptionSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Ocultar el banner
        } else {
            adContainer.setVisibility(View.VISIBLE); // Mostrar el banner
        }

        // Posted so loadAd runs after the container is laid out and computeAdSize can read its
        // real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd(); // Cargar el banner
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // The checks run in order, so if more than one flag is true, the easier level wins.
        // Exercise plus rest comes to 90 s at every level: 35+55, 45+45, 55+35.
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        if (level1) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";

        } else if (level2) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";

        } else if (level3) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // Fixed header content for this routine; InfoDialog reuses titleRes and descRes.
        imageRes = R.drawable.bandas_11;
        titleRes = R.string.hiit_09;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        // Configurar el recurso de imagen en el ImageView
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // The ten slots repeat four exercises in the order 04, 28, 29, 31. Slots 1, 5 and 9 hold
        // the same exercise, and so do slots 2, 6 and 10. Each slot sets its title, description,
        // GIF and video together, and the row listeners read them at click time.
        exerciseTitle1 = getResources().getString(R.string.bandas_04);
        exerciseDesc1 = getResources().getString(R.string.bandas_04);
        exerciseGif1 = ExerciseImages.resistanceBandImage04;
        exerciseVideo1 = StringConstants.resistanceBandVideo04;
        exerciseTitle2 = getResources().getString(R.string.bandas_28);
        exerciseDesc2 = getResources().getString(R.string.bandas_28);
        exerciseGif2 = ExerciseImages.resistanceBandImage28;
        exerciseVideo2 = StringConstants.resistanceBandVideo28;
        exerciseTitle3 = getResources().getString(R.string.bandas_29);
        exerciseDesc3 = getResources().getString(R.string.bandas_29);
        exerciseGif3 = ExerciseImages.resistanceBandImage29;
        exerciseVideo3 = StringConstants.resistanceBandVideo29;

        exerciseTitle4 = getResources().getString(R.string.bandas_31);
        exerciseDesc4 = getResources().getString(R.string.bandas_31);
        exerciseGif4 = ExerciseImages.resistanceBandImage31;
        exerciseVideo4 = StringConstants.resistanceBandVideo31;

        exerciseTitle5 = getResources().getString(R.string.bandas_04);
        exerciseDesc5 = getResources().getString(R.string.bandas_04);
        exerciseGif5 = ExerciseImages.resistanceBandImage04;
        exerciseVideo5 = StringConstants.resistanceBandVideo04;

        exerciseTitle6 = getResources().getString(R.string.bandas_28);
        exerciseDesc6 = getResources().getString(R.string.bandas_28);
        exerciseGif6 = ExerciseImages.resistanceBandImage28;
        exerciseVideo6 = StringConstants.resistanceBandVideo28;

        exerciseTitle7 = getResources().getString(R.string.bandas_29);
        exerciseDesc7 = getResources().getString(R.string.bandas_29);
        exerciseGif7 = ExerciseImages.resistanceBandImage29;
        exerciseVideo7 = StringConstants.resistanceBandVideo29;

        exerciseTitle8 = getResources().getString(R.string.bandas_31);
        exerciseDesc8 = getResources().getString(R.string.bandas_31);
        exerciseGif8 = ExerciseImages.resistanceBandImage31;
        exerciseVideo8 = StringConstants.resistanceBandVideo31;

        exerciseTitle9 = getResources().getString(R.string.bandas_04);
        exerciseDesc9 = getResources().getString(R.string.bandas_04);
        exerciseGif9 = ExerciseImages.resistanceBandImage04;
        exerciseVideo9 = StringConstants.resistanceBandVideo04;

        exerciseTitle10 = getResources().getString(R.string.bandas_28);
        exerciseDesc10 = getResources().getString(R.string.bandas_28);
        exerciseGif10 = ExerciseImages.resistanceBandImage28;
        exerciseVideo10 = StringConstants.resistanceBandVideo28;


        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle10);

        // Cargar las imágenes GIF
        GifImageView imageView1 = findViewById(R.id.gif01);
        // Glide ties each load to this activity's lifecycle and loads the GIF from the string held
        // in the slot field.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(imageView1);
        GifImageView imageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(imageView2);
        GifImageView imageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(imageView3);
        GifImageView imageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(imageView4);
        GifImageView imageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(imageView5);
        GifImageView imageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(imageView6);
        GifImageView imageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(imageView7);
        GifImageView imageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(imageView8);
        GifImageView imageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(imageView9);
        GifImageView imageView10 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(imageView10);


        // Establecer el texto en los elementos del diseño
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Row containers; each one gets a listener that opens the detail screen for its slot.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        // Slot ten is bound to the views with suffix 15, matching text15, gif15 and secs15, not to
        // a suffix of 10.
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer15);

        // Configurar el clic para el primer layoutEjer01
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción para el primer layoutEjer01
                navigating = true;
                // Both flags are set before leaving, so the countdown stops at its next tick and
                // onPause does not arm a restart. After coming back, the user must tap continue,
                // which resumes from the saved time.
                exiting = true;
                // DetailActCls receives the slot's title, description, GIF and video under the
                // keys titulo, desc, gif and video. The other rows differ only in the slot they
                // read.
                Intent intent = new Intent(Act09HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Configurar el clic para el segundo layoutEjer02
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción para el segundo layoutEjer02
                navigating = true;
                exiting = true;
                Intent intent2 = new Intent(Act09HEq.this, DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle2);
                intent2.putExtra("desc", exerciseDesc2);
                intent2.putExtra("gif", exerciseGif2);
                intent2.putExtra("video", exerciseVideo2);
                startActivity(intent2);
            }
        });

        // Configurar el clic para layoutEjer03
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent3 = new Intent(Act09HEq.this, DetailActCls.class);
                intent3.putExtra("titulo", exerciseTitle3);
                intent3.putExtra("desc", exerciseDesc3);
                intent3.putExtra("gif", exerciseGif3);
                intent3.putExtra("video", exerciseVideo3);
                startActivity(intent3);
            }
        });

        // Configurar el clic para layoutEjer04
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent4 = new Intent(Act09HEq.this, DetailActCls.class);
                intent4.putExtra("titulo", exerciseTitle4);
                intent4.putExtra("desc", exerciseDesc4);
                intent4.putExtra("gif", exerciseGif4);
                intent4.putExtra("video", exerciseVideo4);
                startActivity(intent4);
            }
        });

        // Configurar el clic para layoutEjer05
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent5 = new Intent(Act09HEq.this, DetailActCls.class);
                intent5.putExtra("titulo", exerciseTitle5);
                intent5.putExtra("desc", exerciseDesc5);
                intent5.putExtra("gif", exerciseGif5);
                intent5.putExtra("video", exerciseVideo5);
                startActivity(intent5);
            }
        });

        // Configurar el clic para layoutEjer06
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent6 = new Intent(Act09HEq.this, DetailActCls.class);
                intent6.putExtra("titulo", exerciseTitle6);
                intent6.putExtra("desc", exerciseDesc6);
                intent6.putExtra("gif", exerciseGif6);
                intent6.putExtra("video", exerciseVideo6);
                startActivity(intent6);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent7 = new Intent(Act09HEq.this, DetailActCls.class);
                intent7.putExtra("titulo", exerciseTitle7);
                intent7.putExtra("desc", exerciseDesc7);
                intent7.putExtra("gif", exerciseGif7);
                intent7.putExtra("video", exerciseVideo7);
                startActivity(intent7);
            }
        });

        // Configurar el clic para layoutEjer08
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent8 = new Intent(Act09HEq.this, DetailActCls.class);
                intent8.putExtra("titulo", exerciseTitle8);
                intent8.putExtra("desc", exerciseDesc8);
                intent8.putExtra("gif", exerciseGif8);
                intent8.putExtra("video", exerciseVideo8);
                startActivity(intent8);
            }
        });

        // Configurar el clic para layoutEjer09
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                Intent intent9 = new Intent(Act09HEq.this, DetailActCls.class);
                intent9.putExtra("titulo", exerciseTitle9);
                intent9.putExtra("desc", exerciseDesc9);
                intent9.putExtra("gif", exerciseGif9);
                intent9.putExtra("video", exerciseVideo9);
                startActivity(intent9);
            }
        });

        // Configurar el clic para layoutEjer15
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                exiting = true;
                // The tenth row passes slot ten's fields, shown in the views with suffix 15.
                Intent intent10 = new Intent(Act09HEq.this, DetailActCls.class);
                intent10.putExtra("titulo", exerciseTitle10);
                intent10.putExtra("desc", exerciseDesc10);
                intent10.putExtra("gif", exerciseGif10);
                intent10.putExtra("video", exerciseVideo10);
                startActivity(intent10);
            }
        });

        // The bar is rotated 180 degrees, so its fill shrinks from the other end as onTick lowers
        // the progress.
        countdownBar = findViewById(R.id.progressBar);
        countdownBar.setRotation(180);
        timerText = findViewById(ID_TIMER);
        timerSubText = findViewById(ID_TIMER_TEXT);
        // The start prompt stays until the first tick replaces it with an empty string.
        timerSubText.setText(R.string.start);

        // Created and initialised before any button, countdown or resume can ask it to speak.
        speaker = new TextToSpeaker();
        speaker.init(this);


        ImageView btnClose = findViewById(ID_BTN_CLOSE);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing takes the same path as the back key: set the exit flag, finish, and open
                // HiitActTabs.
                onBackPressed();  // lo mismo que tu callback del botón back
            }
        });

        // Botón para abrir el menú (a partir del ID)
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only constructed with this activity. No flag is set, so a running
                // countdown keeps ticking behind the menu.
                MenuDialog dialog = new MenuDialog(Act09HEq.this);
            }
        });

        // Botón para abrir los ajustes del usuario
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigating is set, which is enough to stop the countdown and prevent the
                // onPause restart. After returning from settings, it stays stopped until continue
                // is tapped.
                navigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        // Assigned after the listeners are registered, but before any of them or any countdown
        // callback can run, since clicks arrive only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Botón para mostrar la información de la rutina
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info sheet stops the countdown at its next tick; dismissing it does
                // not restart it.
                navigating = true;
                InfoDialog dialog = new InfoDialog(Act09HEq.this);
            }
        });


        ImageView btncontintuar = findViewById(R.id.continuar);
        btncontintuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes the countdown from remainingMillis: 10 s the first time,
                // otherwise the value saved at the last tick.
                startCountdown();
            }
        });

        ImageView btnpause = findViewById(R.id.pausa);
        btnpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause speaks a prompt and then only raises a flag. Tapping continue later clears
                // the flag again and resumes from the saved time.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String toSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(toSpeak);
                }
                navigating = true;
            }
        });

        // onNewIntent is not overridden in this class, so the launching intent goes to the
        // inherited implementation.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused first; the countdown check follows.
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

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when onPause stopped a live countdown; a countdown stopped by a flag stays
        // stopped. The restart resumes from remainingMillis and speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes after any countdown restart.
            adView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // Setting exiting before finishing keeps onPause from arming a restart, and it makes any
        // pending tick cancel the countdown.
        exiting = true;

        // Replaces the default back handling: this activity finishes and HiitActTabs is started
        // instead.
        finish();
        Intent intent2 = new Intent(this, HiitActTabs.class);
        startActivity(intent2);
    }


    /**
     * Inner class, so it can read the routine fields. All the work happens in the constructor,
     * which builds and shows the dialog at once, so creating an instance is all a caller does.
     */
    public class InfoDialog {

        InfoDialog(Context activity) {
            // A dialog with no title that the back key can close, with a transparent background.
            // It is stretched to full width, anchored to the bottom, and uses the DialogAnimation
            // style.
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Encontrar las vistas usando findViewById
            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            Button btnOK = dialog.findViewById(R.id.buttonOk);

            textTitulo.setText(titleRes);
            textDesc.setText(descRes);
            // Shows the level's seconds as text, for example 45 and 45 for the middle level. Both
            // values come from the level branch in onCreate.
            textTimeEx.setText(exerciseSeconds);
            textTimeRest.setText(restSeconds);

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses the dialog; the countdown stopped by the info button stays
                    // stopped.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
