/*
 * Shows one fixed list of 15 exercises, each with a title, an animated image, a per-exercise
 * seconds label and a detail screen, plus a banner ad and a restartable countdown that opens the
 * workout screen when it ends. onCreate reads duration and level flags from the "Workout"
 * preferences to pick the seconds and the level and description labels. It fills the static
 * exercise fields, binds them to the views and wires every button. The static fields, the two stop
 * flags (navigating, finishing) and remainingMillis are shared by the click handlers, the
 * lifecycle methods, the countdown callbacks and InfoDialog, so onCreate has to run before any of
 * them reads that state.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import menu.MenuDialog;
import menu.ExerciseImages;
import menu.StringConstants;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

/**
 * Holds its state in instance fields for the countdown and ads, and in public static fields for
 * the exercise data that the nested InfoDialog and the click handlers read.
 */
public class M1_4Act extends AppCompatActivity
{

    /**
     * Shows whole seconds left, written on each countdown tick.
     */
    private TextView timerText;
    /**
     * Shows the start label until the first tick replaces it with an empty string.
     */
    private TextView startText;
    /**
     * Set from remaining time in tenths of a second, so the full 10,000 ms starts it at 100.
     */
    private ProgressBar progressBar;

    /**
     * Default preferences; "voz" (spoken cues) and "pito" (alert sound) are read here, both
     * defaulting to true when unset.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate; it speaks the start cue, the pause cue and the first
     * exercise title.
     */
    private TextToSpeaker speech = null;
    /**
     * Set when the user pauses or leaves for another screen or dialog; the running countdown
     * cancels itself on its next tick while this is true, and onPause does not arm a restart.
     */
    private boolean navigating = false;
    /**
     * Set on back navigation and exercise taps; it has the same stopping effect as navigating and
     * also blocks the end-of-countdown actions in onFinish.
     */
    private boolean finishing = false;
    /**
     * Time left on the countdown; each tick overwrites it, so a new countdown continues from the
     * last tick instead of from 10 seconds.
     */
    private long remainingMillis = 10_000L;
    /**
     * The single live countdown; startCountdown cancels the old one before replacing it so two
     * timers never tick together.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a running countdown, and cleared by the onResume that starts
     * it again.
     */
    private boolean restartOnResume = false;

    /**
     * The "Workout" preference file whose boolean flags choose the duration and level branch in
     * onCreate.
     */
    SharedPreferences workoutPrefs;


    //Parameters of workout
    public static String Exercise01VideoUrl, Exercise01GifUrl, Exercise01Title, Exercise01Description;
    public static String Exercise02VideoUrl, Exercise02GifUrl, Exercise02Title, Exercise02Description;
    public static String Exercise03VideoUrl, Exercise03GifUrl, Exercise03Title, Exercise03Description;
    public static String Exercise04VideoUrl, Exercise04GifUrl, Exercise04Title, Exercise04Description;
    public static String Exercise05VideoUrl, Exercise05GifUrl, Exercise05Title, Exercise05Description;
    public static String Exercise06VideoUrl, Exercise06GifUrl, Exercise06Title, Exercise06Description;
    public static String Exercise07VideoUrl, Exercise07GifUrl, Exercise07Title, Exercise07Description;
    public static String Exercise08VideoUrl, Exercise08GifUrl, Exercise08Title, Exercise08Description;
    public static String Exercise09VideoUrl, Exercise09GifUrl, Exercise09Title, Exercise09Description;
    public static String Exercise10VideoUrl, Exercise10GifUrl, Exercise10Title, Exercise10Description;
    /**
     * Exercise11Title2 is the text shown in row 11 and sent as "titulo", and Exercise11Title is
     * sent as "desc"; both are loaded from the same string.
     */
    public static String Exercise11VideoUrl, Exercise11GifUrl, Exercise11Title, Exercise11Title2;
    public static String Exercise12VideoUrl, Exercise12GifUrl, Exercise12Title, Exercise12Description;
    /**
     * Exercise12Description2 holds the description sent for exercise 13, not exercise 12.
     */
    public static String Exercise13VideoUrl, Exercise13GifUrl, Exercise13Title, Exercise12Description2;
    public static String Exercise14VideoUrl, Exercise14GifUrl, Exercise14Title, Exercise14Description;
    public static String Exercise15VideoUrl, Exercise15GifUrl, Exercise15Title, Exercise15Description;


    /**
     * Static, so they keep whatever an earlier instance assigned when the flag branches in
     * onCreate match none.
     */
    public static int titleResId, descResId, imageResId, levelResId;
    /**
     * Seconds stored as text because they go straight into TextViews; the exercise value fills
     * every row and the rest value appears only in InfoDialog.
     */
    public static String timeExerciseSeconds, timeRestSeconds;

    private AdView adView;
    private FrameLayout adContainer;

    // ====== helper AdSize adaptativo ======
    private AdSize buildAdSize() {
        // Computes the adaptive banner size from the container width in dp. The container is 0
        // wide before layout, so the screen width is used then. Example: 1080 px at density 2.75
        // gives 1080 / 2.75 = 392.7, truncated to 392 dp.
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // ====== Prefs con los flags de compra ======
    private static final String PREF_FILE = "MyPrf2023_1";
    /**
     * Private preference file where the purchase and subscription flags are stored as booleans
     * keyed by product id.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    public boolean hasPurchasedFlag(String productId) {
        // An id that was never written reads as false, which keeps the ad visible.
        return getAppPrefs().getBoolean(productId, false);
    }
    public boolean hasSubscriptionFlag(String productId) {
        // Same lookup as hasPurchasedFlag; the two differ only in name.
        return getAppPrefs().getBoolean(productId, false);
    }

    private void loadBannerAd() {
        // Builds a new AdView on each call and clears the container first, so only one banner is
        // attached at a time.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached; it is called from the posted Runnable
        // in onCreate, so the container has usually been measured by then.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // ===== Lifecycle forwarding =====
    @Override public void onPause() {
        // A running countdown is cancelled here only when no stop flag is set, so leaving to the
        // home screen resumes the countdown, while a deliberate pause or navigation does not.
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override public void onResume() {
        // Restarts from remainingMillis, so the countdown continues from its last tick instead of
        // from 10 seconds.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) adView.resume();
    }
    @Override public void onDestroy() {
        // Releases the banner before the activity goes away.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Setting finishing first makes any still-running countdown cancel on its next tick and
        // skip its onFinish actions.
        finishing = true;
        finish();
        // Opens M1Act after finishing this screen, so back leads there rather than to whatever was
        // below in the stack.
        startActivity(new Intent(M1_4Act.this, M1Act.class));
    }

    //==============================================================================================
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // No countdown starts here; the first one begins when the continue button is tapped.
        super.onCreate(savedInstanceState);

        // ========= forzar retrato =========
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // ======================================================

        this.setContentView(R.layout.activity_clase_efect);

        // ====== Inicializa Ads y configura test devices ======
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialisation before the banner
        // request is built.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Applies to the ad requests built after setRequestedConfiguration below.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);
        // =======================================================================

        // ===== inicializar container del Ad =====
        adContainer = findViewById(R.id.ad_view_container);

        // ===== Ocultar Ad si está suscrito/comprado =====
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasPurchasedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four stored flags hides the banner area.
            adContainer.setVisibility(View.GONE);
        }
        else {
            // Posted so loadBannerAd runs after the container has been laid out and has a real
            // width for buildAdSize.
            adContainer.setVisibility(View.VISIBLE);
        }
        // Adaptative Banner
        adContainer.post(new Runnable() {
            @Override public void run() {
                loadBannerAd();
            }
        });
        // =================================================================================

        // Configuracion de los datos segun tipo de rutina
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Flags default to false; the if-chains below take the first true duration and then the
        // first true level.
        boolean _15min = workoutPrefs.getBoolean("15min", false);
        boolean _20min = workoutPrefs.getBoolean("20min", false);
        boolean _25min = workoutPrefs.getBoolean("25min", false);
        boolean _level1 = workoutPrefs.getBoolean("level1", false);
        boolean _level2 = workoutPrefs.getBoolean("level2", false);
        boolean _level3 = workoutPrefs.getBoolean("level3", false);

        // Exercise plus rest seconds per level total 60 for 15 minutes (20+40, 25+35, 30+30), 80
        // for 20 minutes and 100 for 25 minutes. For example, 20min with level2 gives "35"
        // exercise and "45" rest.
        if (_15min){
            descResId = R.string.Desc_PorMusculo_15;
            if (_level1) {
                levelResId = R.string.levelFacil;
                timeExerciseSeconds = "20";
                timeRestSeconds = "40";

            } else if(_level2){
                levelResId = R.string.levelMedio;
                timeExerciseSeconds = "25";
                timeRestSeconds = "35";

            }
            else if (_level3){
                levelResId = R.string.levelDificil;
                timeExerciseSeconds = "30";
                timeRestSeconds = "30";

            }

        }else if(_20min){
            descResId = R.string.Desc_PorMusculo_20;
            if (_level1) {
                levelResId = R.string.levelFacil;
                timeExerciseSeconds = "30";
                timeRestSeconds = "50";


            } else if(_level2){
                levelResId = R.string.levelMedio;
                timeExerciseSeconds = "35";
                timeRestSeconds = "45";


            }
            else if (_level3){
                levelResId = R.string.levelDificil;
                timeExerciseSeconds = "40";
                timeRestSeconds = "40";

            }

        } else if(_25min){
            descResId = R.string.Desc_PorMusculo_25;
            if (_level1) {
                levelResId = R.string.levelFacil;
                timeExerciseSeconds = "35";
                timeRestSeconds = "65";


            } else if(_level2){
                levelResId = R.string.levelMedio;
                timeExerciseSeconds = "40";
                timeRestSeconds = "60";


            }
            else if (_level3){
                levelResId = R.string.levelDificil;
                timeExerciseSeconds = "45";
                timeRestSeconds = "55";

            }

        }


        // Image and title are fixed for this screen; only the description, level and seconds
        // depend on the preference flags.
        imageResId = R.drawable.hiit_06;
        titleResId = R.string.musculo_1;

        ImageView imageView = this.findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView tituloView = this.findViewById(R.id.titulo);
        tituloView.setText(titleResId);
        TextView descView = this.findViewById(R.id.desc);
        descView.setText(descResId);
        TextView levelView = this.findViewById(R.id.level);
        levelView.setText(levelResId);


        //Parameters of workout
        //Exercise 01
        Exercise01Title= getResources().getString(R.string.kett_13);
        // Each exercise takes both its title and its description from the same string resource,
        // and its image and video from constants.
        Exercise01Description= getResources().getString(R.string.kett_13);
        Exercise01GifUrl = ExerciseImages.kettlebellImage13;
        Exercise01VideoUrl = StringConstants.kettlebellVideo13;
        //Exercise 02
        Exercise02Title= getResources().getString(R.string.kett_31);
        Exercise02Description= getResources().getString(R.string.kett_31);
        Exercise02GifUrl = ExerciseImages.kettlebellImage31;
        Exercise02VideoUrl = StringConstants.kettlebellVideo31;
        //Exercise 03
        Exercise03Title= getResources().getString(R.string.kett_42);
        Exercise03Description= getResources().getString(R.string.kett_42);
        Exercise03GifUrl = ExerciseImages.kettlebellImage42;
        Exercise03VideoUrl = StringConstants.kettlebellVideo42;
        //Exercise 04
        Exercise04Title= getResources().getString(R.string.kett_43);
        Exercise04Description= getResources().getString(R.string.kett_43);
        Exercise04GifUrl = ExerciseImages.kettlebellImage43;
        Exercise04VideoUrl = StringConstants.kettlebellVideo43;
        //Exercise 05
        Exercise05Title= getResources().getString(R.string.kett_49);
        Exercise05Description= getResources().getString(R.string.kett_49);
        Exercise05GifUrl = ExerciseImages.kettlebellImage49;
        Exercise05VideoUrl = StringConstants.kettlebellVideo49;
        //Exercise 06
        Exercise06Title= getResources().getString(R.string.kett_55);
        Exercise06Description= getResources().getString(R.string.kett_55);
        Exercise06GifUrl = ExerciseImages.kettlebellImage55;
        Exercise06VideoUrl = StringConstants.kettlebellVideo55;
        //Exercise 07
        Exercise07Title= getResources().getString(R.string.kett_56);
        Exercise07Description= getResources().getString(R.string.kett_56);
        Exercise07GifUrl = ExerciseImages.kettlebellImage56;
        Exercise07VideoUrl = StringConstants.kettlebellVideo56;
        //Exercise 08
        Exercise08Title= getResources().getString(R.string.kett_57);
        Exercise08Description= getResources().getString(R.string.kett_57);
        Exercise08GifUrl = ExerciseImages.kettlebellImage57;
        Exercise08VideoUrl = StringConstants.kettlebellVideo57;
        //Exercise 09
        Exercise09Title= getResources().getString(R.string.kett_58);
        Exercise09Description= getResources().getString(R.string.kett_58);
        Exercise09GifUrl = ExerciseImages.kettlebellImage58;
        Exercise09VideoUrl = StringConstants.kettlebellVideo58;
        //Exercise 10
        Exercise10Title= getResources().getString(R.string.kett_59);
        Exercise10Description= getResources().getString(R.string.kett_59);
        Exercise10GifUrl = ExerciseImages.kettlebellImage59;
        Exercise10VideoUrl = StringConstants.kettlebellVideo59;

        //Exercise 11
        Exercise11Title2= getResources().getString(R.string.kett_60);
        // Exercise 11 fills Exercise11Title2 and Exercise11Title from the same resource and has no
        // Description field.
        Exercise11Title= getResources().getString(R.string.kett_60);
        Exercise11GifUrl = ExerciseImages.kettlebellImage60;
        Exercise11VideoUrl = StringConstants.kettlebellVideo60;
        //Exercise 12
        Exercise12Title= getResources().getString(R.string.kett_13);
        // Exercises 12 to 15 repeat the resources, images and videos of exercises 1 to 4.
        Exercise12Description= getResources().getString(R.string.kett_13);
        Exercise12GifUrl = ExerciseImages.kettlebellImage13;
        Exercise12VideoUrl = StringConstants.kettlebellVideo13;
        //Exercise 13
        Exercise13Title= getResources().getString(R.string.kett_31);
        Exercise12Description2= getResources().getString(R.string.kett_31);
        Exercise13GifUrl = ExerciseImages.kettlebellImage31;
        Exercise13VideoUrl = StringConstants.kettlebellVideo31;
        //Exercise 14
        Exercise14Title= getResources().getString(R.string.kett_42);
        Exercise14Description= getResources().getString(R.string.kett_42);
        Exercise14GifUrl = ExerciseImages.kettlebellImage42;
        Exercise14VideoUrl = StringConstants.kettlebellVideo42;
        //Exercise 15
        Exercise15Title= getResources().getString(R.string.kett_43);
        Exercise15Description= getResources().getString(R.string.kett_43);
        Exercise15GifUrl = ExerciseImages.kettlebellImage43;
        Exercise15VideoUrl = StringConstants.kettlebellVideo43;


        //Set gif Titles
        TextView exercise01TitleView = this.findViewById(R.id.text01);
        // Row 11 shows Exercise11Title2; every other row shows its ExerciseNNTitle.
        exercise01TitleView.setText(Exercise01Title);
        TextView exercise02TitleView = this.findViewById(R.id.text02);
        exercise02TitleView.setText(Exercise02Title);
        TextView exercise03TitleView = this.findViewById(R.id.text03);
        exercise03TitleView.setText(Exercise03Title);
        TextView exercise04TitleView = this.findViewById(R.id.text04);
        exercise04TitleView.setText(Exercise04Title);
        TextView exercise05TitleView = this.findViewById(R.id.text05);
        exercise05TitleView.setText(Exercise05Title);
        TextView exercise06TitleView = this.findViewById(R.id.text06);
        exercise06TitleView.setText(Exercise06Title);
        TextView exercise07TitleView = this.findViewById(R.id.text07);
        exercise07TitleView.setText(Exercise07Title);
        TextView exercise08TitleView = this.findViewById(R.id.text08);
        exercise08TitleView.setText(Exercise08Title);
        TextView exercise09TitleView = this.findViewById(R.id.text09);
        exercise09TitleView.setText(Exercise09Title);
        TextView exercise10TitleView = this.findViewById(R.id.text10);
        exercise10TitleView.setText(Exercise10Title);
        TextView exercise11TitleView = this.findViewById(R.id.text11);
        exercise11TitleView.setText(Exercise11Title2);
        TextView exercise12TitleView = this.findViewById(R.id.text12);
        exercise12TitleView.setText(Exercise12Title);
        TextView exercise13TitleView = this.findViewById(R.id.text13);
        exercise13TitleView.setText(Exercise13Title);
        TextView exercise14TitleView = this.findViewById(R.id.text14);
        exercise14TitleView.setText(Exercise14Title);
        TextView exercise15TitleView = this.findViewById(R.id.text15);
        exercise15TitleView.setText(Exercise15Title);

        //set gif
        GifImageView gif01 = this.findViewById(R.id.gif01);
        // Glide loads each image URL into its GifImageView, tied to this activity's lifecycle.
        Glide.with(this).load(Exercise01GifUrl).into(gif01);

        GifImageView gif02 = this.findViewById(R.id.gif02);
        Glide.with(this).load(Exercise02GifUrl).into(gif02);

        GifImageView gif03 = this.findViewById(R.id.gif03);
        Glide.with(this).load(Exercise03GifUrl).into(gif03);

        GifImageView gif04 = this.findViewById(R.id.gif04);
        Glide.with(this).load(Exercise04GifUrl).into(gif04);

        GifImageView gif05 = this.findViewById(R.id.gif05);
        Glide.with(this).load(Exercise05GifUrl).into(gif05);

        GifImageView gif06 = this.findViewById(R.id.gif06);
        Glide.with(this).load(Exercise06GifUrl).into(gif06);

        GifImageView gif07 = this.findViewById(R.id.gif07);
        Glide.with(this).load(Exercise07GifUrl).into(gif07);

        GifImageView gif08 = this.findViewById(R.id.gif08);
        Glide.with(this).load(Exercise08GifUrl).into(gif08);

        GifImageView gif09 = this.findViewById(R.id.gif09);
        Glide.with(this).load(Exercise09GifUrl).into(gif09);

        GifImageView gif10 = this.findViewById(R.id.gif10);
        Glide.with(this).load(Exercise10GifUrl).into(gif10);

        GifImageView gif11 = this.findViewById(R.id.gif11);
        Glide.with(this).load(Exercise11GifUrl).into(gif11);

        GifImageView gif12 = this.findViewById(R.id.gif12);
        Glide.with(this).load(Exercise12GifUrl).into(gif12);

        GifImageView gif13 = this.findViewById(R.id.gif13);
        Glide.with(this).load(Exercise13GifUrl).into(gif13);

        GifImageView gif14 = this.findViewById(R.id.gif14);
        Glide.with(this).load(Exercise14GifUrl).into(gif14);

        GifImageView gif15 = this.findViewById(R.id.gif15);
        Glide.with(this).load(Exercise15GifUrl).into(gif15);

        //Set Times
        TextView timeExercise01TitleView = this.findViewById(R.id.secs01);
        // Every row shows the same exercise seconds chosen by the level branch.
        timeExercise01TitleView.setText(timeExerciseSeconds);
        TextView timeExercise02TitleView = this.findViewById(R.id.secs02);
        timeExercise02TitleView.setText(timeExerciseSeconds);
        TextView timeExercise03TitleView = this.findViewById(R.id.secs03);
        timeExercise03TitleView.setText(timeExerciseSeconds);
        TextView timeExercise04TitleView = this.findViewById(R.id.secs04);
        timeExercise04TitleView.setText(timeExerciseSeconds);
        TextView timeExercise05TitleView = this.findViewById(R.id.secs05);
        timeExercise05TitleView.setText(timeExerciseSeconds);
        TextView timeExercise06TitleView = this.findViewById(R.id.secs06);
        timeExercise06TitleView.setText(timeExerciseSeconds);
        TextView timeExercise07TitleView = this.findViewById(R.id.secs07);
        timeExercise07TitleView.setText(timeExerciseSeconds);
        TextView timeExercise08TitleView = this.findViewById(R.id.secs08);
        timeExercise08TitleView.setText(timeExerciseSeconds);
        TextView timeExercise09TitleView = this.findViewById(R.id.secs09);
        timeExercise09TitleView.setText(timeExerciseSeconds);
        TextView timeExercise10TitleView = this.findViewById(R.id.secs10);
        timeExercise10TitleView.setText(timeExerciseSeconds);
        TextView timeExercise11TitleView = this.findViewById(R.id.secs11);
        timeExercise11TitleView.setText(timeExerciseSeconds);
        TextView timeExercise12TitleView = this.findViewById(R.id.secs12);
        timeExercise12TitleView.setText(timeExerciseSeconds);
        TextView timeExercise13TitleView = this.findViewById(R.id.secs13);
        timeExercise13TitleView.setText(timeExerciseSeconds);
        TextView timeExercise14TitleView = this.findViewById(R.id.secs14);
        timeExercise14TitleView.setText(timeExerciseSeconds);
        TextView timeExercise15TitleView = this.findViewById(R.id.secs15);
        timeExercise15TitleView.setText(timeExerciseSeconds);

        // Click buttons ======================================================

        LinearLayout layoutExercise01 = this.findViewById(R.id.layoutEjer01);
        // Each exercise row is one tappable layout that opens the detail screen.
        LinearLayout layoutExercise02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout layoutExercise03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout layoutExercise04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout layoutExercise05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout layoutExercise06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout layoutExercise07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout layoutExercise08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout layoutExercise09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout layoutExercise10 = this.findViewById(R.id.layoutEjer10);
        LinearLayout layoutExercise11 = this.findViewById(R.id.layoutEjer11);
        LinearLayout layoutExercise12 = this.findViewById(R.id.layoutEjer12);
        LinearLayout layoutExercise13 = this.findViewById(R.id.layoutEjer13);
        LinearLayout layoutExercise14 = this.findViewById(R.id.layoutEjer14);
        LinearLayout layoutExercise15 = this.findViewById(R.id.layoutEjer15);
        // ===== Click buttons: abre el detalle del ejercicio =====
        layoutExercise01.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise01Title); intent.putExtra("desc", Exercise01Description); intent.putExtra("gif", Exercise01GifUrl); intent.putExtra("video", Exercise01VideoUrl); startActivity(intent); }});
        // Each row sets both stop flags before opening the detail screen, so a running countdown
        // cancels on its next tick and onPause does not arm a restart. The flags are cleared only
        // by startCountdown, so after coming back the countdown stays stopped until continue is
        // tapped. The detail screen gets the title, description, image URL and video URL as
        // extras.
        layoutExercise02.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise02Title); intent.putExtra("desc", Exercise02Description); intent.putExtra("gif", Exercise02GifUrl); intent.putExtra("video", Exercise02VideoUrl); startActivity(intent); }});
        layoutExercise03.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise03Title); intent.putExtra("desc", Exercise03Description); intent.putExtra("gif", Exercise03GifUrl); intent.putExtra("video", Exercise03VideoUrl); startActivity(intent); }});
        layoutExercise04.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise04Title); intent.putExtra("desc", Exercise04Description); intent.putExtra("gif", Exercise04GifUrl); intent.putExtra("video", Exercise04VideoUrl); startActivity(intent); }});
        layoutExercise05.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise05Title); intent.putExtra("desc", Exercise05Description); intent.putExtra("gif", Exercise05GifUrl); intent.putExtra("video", Exercise05VideoUrl); startActivity(intent); }});
        layoutExercise06.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise06Title); intent.putExtra("desc", Exercise06Description); intent.putExtra("gif", Exercise06GifUrl); intent.putExtra("video", Exercise06VideoUrl); startActivity(intent); }});
        layoutExercise07.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise07Title); intent.putExtra("desc", Exercise07Description); intent.putExtra("gif", Exercise07GifUrl); intent.putExtra("video", Exercise07VideoUrl); startActivity(intent); }});
        layoutExercise08.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise08Title); intent.putExtra("desc", Exercise08Description); intent.putExtra("gif", Exercise08GifUrl); intent.putExtra("video", Exercise08VideoUrl); startActivity(intent); }});
        layoutExercise09.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise09Title); intent.putExtra("desc", Exercise09Description); intent.putExtra("gif", Exercise09GifUrl); intent.putExtra("video", Exercise09VideoUrl); startActivity(intent); }});
        layoutExercise10.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise10Title); intent.putExtra("desc", Exercise10Description); intent.putExtra("gif", Exercise10GifUrl); intent.putExtra("video", Exercise10VideoUrl); startActivity(intent); }});
        // Row 11 sends Exercise11Title2 as the title and Exercise11Title as the description.
        layoutExercise11.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise11Title2); intent.putExtra("desc", Exercise11Title); intent.putExtra("gif", Exercise11GifUrl); intent.putExtra("video", Exercise11VideoUrl); startActivity(intent); }});
        layoutExercise12.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise12Title); intent.putExtra("desc", Exercise12Description); intent.putExtra("gif", Exercise12GifUrl); intent.putExtra("video", Exercise12VideoUrl); startActivity(intent); }});
        // Row 13 takes its description from Exercise12Description2.
        layoutExercise13.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise13Title); intent.putExtra("desc", Exercise12Description2); intent.putExtra("gif", Exercise13GifUrl); intent.putExtra("video", Exercise13VideoUrl); startActivity(intent); }});
        layoutExercise14.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise14Title); intent.putExtra("desc", Exercise14Description); intent.putExtra("gif", Exercise14GifUrl); intent.putExtra("video", Exercise14VideoUrl); startActivity(intent); }});
        layoutExercise15.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; finishing = true; final Intent intent = new Intent(M1_4Act.this, DetailActCls.class); intent.putExtra("titulo", Exercise15Title); intent.putExtra("desc", Exercise15Description); intent.putExtra("gif", Exercise15GifUrl); intent.putExtra("video", Exercise15VideoUrl); startActivity(intent); }});


        // ================= Countdown / Control bar ======================
        progressBar = this.findViewById(R.id.progressBar);
        // Rotated by 180 degrees so the shrinking progress value is drawn mirrored.
        progressBar.setRotation(180);
        timerText = this.findViewById(R.id.timer);
        // The start label stays until the first tick blanks it.
        startText = this.findViewById(R.id.timer2); startText.setText(R.string.start);
        // Initialised before any click handler or countdown can call speak.
        speech = new TextToSpeaker(); speech.init(this);

        ImageView buttonCierre = this.findViewById(R.id.buttonClose);
        // Close follows the same path as the back button, including opening M1Act.
        buttonCierre.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); }});
        ImageView buttonMenua = this.findViewById(R.id.buttonMenu);
        buttonMenua.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { new MenuDialog(M1_4Act.this); }});
        ImageView buttonEdit = this.findViewById(R.id.buttonEditar);
        // Only navigating is set, so a running countdown stops on its next tick and does not
        // restart when this screen returns.
        buttonEdit.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; startActivity(new Intent(getApplication(), UserSettingsActivity.class)); }});
        // Assigned here, after the click handlers are registered but before any of them can run,
        // because they read it only when tapped.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = this.findViewById(R.id.buttonInfo);
        // The countdown stops while the dialog is open; closing the dialog does not restart it.
        buttonInfo.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { navigating = true; new M1_4Act.InfoDialog(M1_4Act.this); }});

        ImageView continuar = this.findViewById(R.id.continuar);
        // Resumes from remainingMillis and clears both stop flags.
        continuar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { startCountdown(); }});
        ImageView pausar = this.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            // The spoken pause cue depends on "voz"; setting navigating makes the countdown cancel
            // on its next tick, keeping the last tick's remainingMillis for continue.
            if (defaultPrefs.getBoolean("voz", true)) { String textToSpeak = getResources().getString(R.string.sn_pause); speech.speak(textToSpeak); }
            navigating = true;
        }});

        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    // ================= Countdown ======================
    private void startCountdown() {
        // Both stop flags are cleared first, or the new countdown would cancel itself on its first
        // tick.
        navigating = false;
        finishing = false;

        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms from the stored remaining time, which is 10,000 ms on a fresh screen.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausa o salida de la pantalla: detiene la cuenta
                if (navigating || finishing) { cancel(); return; }
                // Integer division floors the value, so 7,950 ms shows "7".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");
                // The same 7,950 ms gives progress 79.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved on each tick so that pause, continue and onResume pick up from here.
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // The stop flags guard the finish the same way they guard ticks, so leaving the
                // screen never launches the workout.
                if (navigating || finishing) return;
                if (defaultPrefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }
                // The spoken cue is the first exercise's title, announcing what comes next.
                if (defaultPrefs.getBoolean("voz", true)) { String textToSpeak = Exercise01Title; speech.speak(textToSpeak); }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation and then closes this activity and
                // those below it in the task with the same affinity, so back does not return to
                // this list.
                Intent intent = new Intent(M1_4Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start cue is spoken on every start, including continue and the restart from
        // onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            speech.speak(start);
        }
    }


    /**
     * Builds and shows the dialog entirely inside its constructor, so creating an instance is
     * enough; it reads the static fields that onCreate filled.
     */
    public class InfoDialog {
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            // Full width with content height, anchored to the bottom with the app's dialog
            // animation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            // Shows the routine title, description and both seconds values chosen in onCreate.
            textTitulo.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(timeExerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRestSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach text is a fixed resource, independent of the preference flags.
            textCoach.setText(R.string.kettbell);
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; navigating stays true, so the countdown
                    // restarts only through continue.
                    dialog.dismiss();
                }
            });
            // Cancelable, so back or an outside tap also closes it without restarting the
            // countdown.
            dialog.show();
        }
    }

}
