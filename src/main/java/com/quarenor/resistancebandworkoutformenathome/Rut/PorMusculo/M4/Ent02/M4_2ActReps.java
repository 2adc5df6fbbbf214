/*
 * Shows a fixed repetition routine of fifteen resistance-band exercises and tracks which ones the
 * user has finished. onCreate reads duration and level flags from the "Workout" preferences to
 * pick the description, level label, rep count and rest seconds. It then fills each row with a
 * title, an animated image and the rep count, and makes each row open DetailActCls with that
 * exercise's data. Every check circle calls checkAllDone, which opens FinalDialog with confetti
 * once all fifteen are ticked. A banner ad is hidden when any subscription flag is stored, and its
 * AdView follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Routine data lives in static fields that onCreate writes and that the row listeners and both
 * inner dialogs read later. Because they are static, a newer instance of this activity overwrites
 * the values an older one set.
 */
public class M4_2ActReps extends AppCompatActivity {
    /**
     * Container for the banner. It is hidden for subscribers, and loadBannerAd still replaces its
     * children with a new AdView.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy
     * check it before use.
     */
    private com.google.android.gms.ads.AdView bannerAd;
    /**
     * The "Workout" store holding the duration and level flags. It is separate from the store that
     * getPrefs opens for subscription flags.
     */
    SharedPreferences prefs;

    /**
     * Filled from string resources in onCreate and read by the row listeners at tap time. The same
     * four titles repeat in a cycle, so several slots hold equal strings.
     */
    public static String exercise01Title;
    public static String exercise02Title;
    public static String exercise03Title;
    public static String exercise04Title;
    public static String exercise05Title;
    public static String exercise06Title;
    public static String exercise07Title;
    public static String exercise08Title;
    public static String exercise09Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    /**
     * Each description is loaded from the same string resource as its title, so the detail screen
     * gets identical "titulo" and "desc" extras.
     */
    public static String exercise01Desc;
    public static String exercise02Desc;
    public static String exercise03Desc;
    public static String exercise04Desc;
    public static String exercise05Desc;
    public static String exercise06Desc;
    public static String exercise07Desc;
    public static String exercise08Desc;
    public static String exercise09Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;
    public static String exercise12Desc;
    public static String exercise13Desc;
    public static String exercise14Desc;
    public static String exercise15Desc;



    /**
     * Sources taken from ExerciseImages. The same value goes both to Glide for the row image and
     * into the "gif" extra.
     */
    public static String exercise01Gif;
    public static String exercise02Gif;
    public static String exercise03Gif;
    public static String exercise04Gif;
    public static String exercise05Gif;
    public static String exercise06Gif;
    public static String exercise07Gif;
    public static String exercise08Gif;
    public static String exercise09Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;

    /**
     * Taken from StringConstants and passed to the detail screen as the "video" extra. This
     * activity does not play them itself.
     */
    public static String exercise01Video;
    public static String exercise02Video;
    public static String exercise03Video;
    public static String exercise04Video;
    public static String exercise05Video;
    public static String exercise06Video;
    public static String exercise07Video;
    public static String exercise08Video;
    public static String exercise09Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;

    /**
     * Header image for the routine, set once in onCreate and only shown in the main layout.
     */
    public static int imageRes;
    /**
     * String resource ids for the routine name and its duration-based description. They are shown
     * in the header and again by InfoDialog and FinalDialog.
     */
    public static int routineTitleRes;
    public static int routineDescRes;
    /**
     * Rep count and rest seconds chosen from the stored duration and level. If no duration or no
     * level flag is true, onCreate leaves these unchanged, so they keep any value from an earlier
     * run, or null on a first run.
     */
    public static String repsText;
    public static String restText;

    /**
     * String resource id for the level label. Like repsText, it is assigned only when a level flag
     * is true.
     */
    public static int levelRes;

    /**
     * Both stay null until FinalDialog assigns them from its own layout. showConfetti dereferences
     * them, so it must only run after that assignment.
     */
    KonfettiView konfettiView = null;
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Assigned in onCreate after the ad, header and row setup. checkAllDone and resetCheckBoxes
     * read all fifteen and assume they are non-null.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    CircleCheckBox checkBox08;
    CircleCheckBox checkBox09;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    /**
     * Works out an adaptive banner size from the container width, falling back to the full screen
     * width when the container has no width yet.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Width in pixels. It is 0 if the container has not been measured or is GONE.
        float adWidth = adContainer.getWidth();

        // A zero width happens when the container is hidden for subscribers, so the screen width
        // is used instead. For example, a 1080 px wide screen gives 1080 here.
        if (adWidth == 0.0f) {
            adWidth = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density. For example, a width of 1080 px at density
        // 2.625 gives 411.43, which the int cast truncates to 411 dp.
        int adWidthDp = (int) (adWidth / density);
        // Asks the ads library for an anchored adaptive size for the current orientation at that
        // dp width. The height is chosen by the library.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }
    /**
     * Opens the private preferences store holding the subscription flags, not the "Workout" store
     * kept in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call, puts it as the only child of adContainer, sizes it and
     * starts a load request. It runs from a post so the container has been laid out before
     * getAdSize reads its width.
     */
    private void loadBannerAd() {
        bannerAd = new com.google.android.gms.ads.AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first means a repeated call replaces the old banner instead of stacking a
        // second one in the container.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size has to be set before loadAd. It is computed here, after the view is attached,
        // from the container's measured width.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // An empty request. The test device list set in onCreate applies because it was registered
        // globally before this posted call runs.
        bannerAd.loadAd(adRequest);
    }
    /**
     * Unticks all fifteen circles; FinalDialog's "do it again" button uses it. Any checkAllDone
     * call triggered along the way finds an unticked circle and opens no dialog.
     */
    public void resetCheckBoxes() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }
    /**
     * Reads a boolean from the subscription store. A missing key gives false.
     */
    public boolean hasFlagTrue(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }
    /**
     * Performs the same lookup as hasFlagTrue, with false for a missing key. onCreate uses both
     * names for the four subscription flags.
     */
    public boolean hasFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }
    /**
     * Plays the opening confetti burst when FinalDialog appears. Particles are emitted across the
     * top edge, from relative (0,0) to (1,0), in any direction (spread 360), using squares,
     * circles and the logo shape set by FinalDialog.
     */
    public void showConfetti(){
        // Emits 100 particles per second for 5 seconds, so up to 500 particles in total.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Only works after FinalDialog has set konfettiView and confettiShape. Called any earlier,
        // konfettiView is still null.
        konfettiView.start(
                new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                        .build()
        );
    }
    /**
     * Runs after every tick change and opens FinalDialog only when all fifteen circles are ticked.
     * The && chain stops at the first unticked circle. Each change that leaves all fifteen ticked
     * opens a new dialog, so unticking one circle and ticking it again shows the dialog a second
     * time.
     */
    public void checkAllDone() {
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() &&
                checkBox04.isChecked() && checkBox05.isChecked() && checkBox06.isChecked() &&
                checkBox07.isChecked() && checkBox08.isChecked() && checkBox09.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // The constructor builds and shows the dialog, so the returned object is not needed
            // after this line.
            FinalDialog finalDialog = new FinalDialog(M4_2ActReps.this);

        }
    }
    /**
     * Closes this screen and explicitly starts M4Act rather than relying on the back stack. The
     * close button takes the same path, so both leave through M4Act.
     */
    public void onBackPressed() {
        finish();
        Intent activActivity = new Intent(M4_2ActReps.this, M4Act.class);
        startActivity(activActivity);

    }
    /**
     * Sets up ads, routine selection, header, rows, buttons and check circles in that order. The
     * check circles are looked up last, so nothing before that step may call checkAllDone or
     * resetCheckBoxes.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout has to be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_clase_reps);
        // AD
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback. The banner request in the posted
        // loadBannerAd does not wait for this to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {}
        });
        // Test device registered in the request configuration
        String deviceID = "ABCDEF012345";

        // Registers a list holding one test device id. It is set before the banner load request is
        // posted.
        com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(deviceID)).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // If any one of the four subscription flags is true the container is hidden. With no
        // stored flags, all lookups return false and the banner is shown.
        adContainer = findViewById(R.id.ad_view_container);
        if (hasFlagSet(SubsActivity.PREF_SUB_MONTHLY)||hasFlagSet(SubsActivity.PREF_SUB_YEARLY)||hasFlagSet(SubsActivity.PREF_SUB_LIFETIME)|| hasFlagTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Ocultar la vista si tienes una suscripción activa
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays the load until after the first layout pass, so adContainer.getWidth
        // returns a measured width. The post runs whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The duration and level choices are read from this store. The keys are fixed literals.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Index 0, 1 and 2 hold the "15min", "20min" and "25min" flags; a missing key counts as
        // false.
        boolean[] durations = {
                prefs.getBoolean("15min", false),
                prefs.getBoolean("20min", false),
                prefs.getBoolean("25min", false),
        };

        // Index 0, 1 and 2 hold "level1", "level2" and "level3". The branches below use the first
        // true entry.
        boolean[] levels = {
                prefs.getBoolean("level1", false),
                prefs.getBoolean("level2", false),
                prefs.getBoolean("level3", false),
        };

        // The first true duration wins, then the first true level within it. For example, "20min"
        // and "level2" set gives repsText "20" and restText "45". Within each duration, reps rise
        // and rest falls as the level goes up. If "15min" and "25min" were both true, only the
        // 15-minute values would apply.
        if (durations[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (levels[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";

            } else if (levels[1]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";

            } else if (levels[2]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";

            }
        } else if (durations[1]) {
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (levels[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";

            } else if (levels[1]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";

            } else if (levels[2]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";

            }
        } else if (durations[2]) {
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (levels[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";

            } else if (levels[1]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";

            } else if (levels[2]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";

            }
        }

        // Image and title are fixed for this routine and do not depend on duration or level.
        imageRes = R.drawable.hiit_08;
        routineTitleRes = R.string.musculo_5;

        // These setText calls take resource ids, so levelRes and routineDescRes must already hold
        // valid ids from the branches above.
        ImageView ImageRut = findViewById(R.id.image);
        ImageRut.setImageResource(imageRes);
        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(routineTitleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(routineDescRes);
        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        // Exercises cycle through four entries (05, 06, 10, 23). Fifteen slots make three full
        // cycles plus 05, 06 and 10 again in slots 13 to 15.
        exercise01Title =getResources().getString(R.string.bandas_05);
        exercise01Desc =getResources().getString(R.string.bandas_05);
        exercise01Gif = ExerciseImages.resistanceBandImage05;
        exercise01Video = StringConstants.resistanceBandVideo05;

        // Slots 2, 6, 10 and 14 all hold entry 06.
        exercise02Title = getResources().getString(R.string.bandas_06);
        exercise02Desc = getResources().getString(R.string.bandas_06);
        exercise02Gif = ExerciseImages.resistanceBandImage06;
        exercise02Video = StringConstants.resistanceBandVideo06;

        exercise03Title = getResources().getString(R.string.bandas_10);
        exercise03Desc = getResources().getString(R.string.bandas_10);
        exercise03Gif = ExerciseImages.resistanceBandImage10;
        exercise03Video = StringConstants.resistanceBandVideo10;

        // Slots 4, 8 and 12 hold entry 23. It is the only entry that appears three times rather
        // than four.
        exercise04Title = getResources().getString(R.string.bandas_23);
        exercise04Desc = getResources().getString(R.string.bandas_23);
        exercise04Gif = ExerciseImages.resistanceBandImage23;
        exercise04Video = StringConstants.resistanceBandVideo23;

        exercise05Title = getResources().getString(R.string.bandas_05);
        exercise05Desc = getResources().getString(R.string.bandas_05);
        exercise05Gif = ExerciseImages.resistanceBandImage05;
        exercise05Video = StringConstants.resistanceBandVideo05;

        exercise06Title = getResources().getString(R.string.bandas_06);
        exercise06Desc = getResources().getString(R.string.bandas_06);
        exercise06Gif = ExerciseImages.resistanceBandImage06;
        exercise06Video = StringConstants.resistanceBandVideo06;

        exercise07Title = getResources().getString(R.string.bandas_10);
        exercise07Desc = getResources().getString(R.string.bandas_10);
        exercise07Gif = ExerciseImages.resistanceBandImage10;
        exercise07Video = StringConstants.resistanceBandVideo10;

        exercise08Title = getResources().getString(R.string.bandas_23);
        exercise08Desc = getResources().getString(R.string.bandas_23);
        exercise08Gif = ExerciseImages.resistanceBandImage23;
        exercise08Video = StringConstants.resistanceBandVideo23;

        exercise09Title = getResources().getString(R.string.bandas_05);
        exercise09Desc = getResources().getString(R.string.bandas_05);
        exercise09Gif = ExerciseImages.resistanceBandImage05;
        exercise09Video = StringConstants.resistanceBandVideo05;

        exercise10Title = getResources().getString(R.string.bandas_06);
        exercise10Desc = getResources().getString(R.string.bandas_06);
        exercise10Gif = ExerciseImages.resistanceBandImage06;
        exercise10Video = StringConstants.resistanceBandVideo06;

        exercise11Title = getResources().getString(R.string.bandas_10);
        exercise11Desc = getResources().getString(R.string.bandas_10);
        exercise11Gif = ExerciseImages.resistanceBandImage10;
        exercise11Video = StringConstants.resistanceBandVideo10;

        exercise12Title = getResources().getString(R.string.bandas_23);
        exercise12Desc = getResources().getString(R.string.bandas_23);
        exercise12Gif = ExerciseImages.resistanceBandImage23;
        exercise12Video = StringConstants.resistanceBandVideo23;

        exercise13Title = getResources().getString(R.string.bandas_05);
        exercise13Desc = getResources().getString(R.string.bandas_05);
        exercise13Gif = ExerciseImages.resistanceBandImage05;
        exercise13Video = StringConstants.resistanceBandVideo05;

        exercise14Title = getResources().getString(R.string.bandas_06);
        exercise14Desc = getResources().getString(R.string.bandas_06);
        exercise14Gif = ExerciseImages.resistanceBandImage06;
        exercise14Video = StringConstants.resistanceBandVideo06;

        exercise15Title = getResources().getString(R.string.bandas_10);
        exercise15Desc = getResources().getString(R.string.bandas_10);
        exercise15Gif = ExerciseImages.resistanceBandImage10;
        exercise15Video = StringConstants.resistanceBandVideo10;

        // Row views text01 to text15 match the exercise slot numbers, so changing a slot above
        // changes the row with the same number.
        TextView exercise01TitleTV = findViewById(R.id.text01);
        exercise01TitleTV.setText(exercise01Title);

        TextView exercise02TitleTV = findViewById(R.id.text02);
        exercise02TitleTV.setText(exercise02Title);

        TextView exercise03TitleTV = findViewById(R.id.text03);
        exercise03TitleTV.setText(exercise03Title);

        TextView exercise04TitleTV = findViewById(R.id.text04);
        exercise04TitleTV.setText(exercise04Title);

        TextView exercise05TitleTV = findViewById(R.id.text05);
        exercise05TitleTV.setText(exercise05Title);

        TextView exercise06TitleTV = findViewById(R.id.text06);
        exercise06TitleTV.setText(exercise06Title);

        TextView exercise07TitleTV = findViewById(R.id.text07);
        exercise07TitleTV.setText(exercise07Title);

        TextView exercise08TitleTV = findViewById(R.id.text08);
        exercise08TitleTV.setText(exercise08Title);

        TextView exercise09TitleTV = findViewById(R.id.text09);
        exercise09TitleTV.setText(exercise09Title);

        TextView exercise10TitleTV = findViewById(R.id.text10);
        exercise10TitleTV.setText(exercise10Title);

        TextView exercise11TitleTV = findViewById(R.id.text11);
        exercise11TitleTV.setText(exercise11Title);

        TextView exercise12TitleTV = findViewById(R.id.text12);
        exercise12TitleTV.setText(exercise12Title);

        TextView exercise13TitleTV = findViewById(R.id.text13);
        exercise13TitleTV.setText(exercise13Title);

        TextView exercise14TitleTV = findViewById(R.id.text14);
        exercise14TitleTV.setText(exercise14Title);

        TextView exercise15TitleTV = findViewById(R.id.text15);
        exercise15TitleTV.setText(exercise15Title);

        // Glide.with(activity) ties each load to this activity's lifecycle. Each of the fifteen
        // views gets the source from the matching slot.
        GifImageView exercise01GifView = findViewById(R.id.gif01);
        Glide.with(M4_2ActReps.this).load(exercise01Gif).into(exercise01GifView);

        GifImageView exercise02GifView = findViewById(R.id.gif02);
        Glide.with(M4_2ActReps.this).load(exercise02Gif).into(exercise02GifView);

        GifImageView exercise03GifView = findViewById(R.id.gif03);
        Glide.with(M4_2ActReps.this).load(exercise03Gif).into(exercise03GifView);

        GifImageView exercise04GifView = findViewById(R.id.gif04);
        Glide.with(M4_2ActReps.this).load(exercise04Gif).into(exercise04GifView);

        GifImageView exercise05GifView = findViewById(R.id.gif05);
        Glide.with(M4_2ActReps.this).load(exercise05Gif).into(exercise05GifView);

        GifImageView exercise06GifView = findViewById(R.id.gif06);
        Glide.with(M4_2ActReps.this).load(exercise06Gif).into(exercise06GifView);

        GifImageView exercise07GifView = findViewById(R.id.gif07);
        Glide.with(M4_2ActReps.this).load(exercise07Gif).into(exercise07GifView);

        GifImageView exercise08GifView = findViewById(R.id.gif08);
        Glide.with(M4_2ActReps.this).load(exercise08Gif).into(exercise08GifView);

        GifImageView exercise09GifView = findViewById(R.id.gif09);
        Glide.with(M4_2ActReps.this).load(exercise09Gif).into(exercise09GifView);

        GifImageView exercise10GifView = findViewById(R.id.gif10);
        Glide.with(M4_2ActReps.this).load(exercise10Gif).into(exercise10GifView);

        GifImageView exercise11GifView = findViewById(R.id.gif11);
        Glide.with(M4_2ActReps.this).load(exercise11Gif).into(exercise11GifView);

        GifImageView exercise12GifView = findViewById(R.id.gif12);
        Glide.with(M4_2ActReps.this).load(exercise12Gif).into(exercise12GifView);

        GifImageView exercise13GifView = findViewById(R.id.gif13);
        Glide.with(M4_2ActReps.this).load(exercise13Gif).into(exercise13GifView);

        GifImageView exercise14GifView = findViewById(R.id.gif14);
        Glide.with(M4_2ActReps.this).load(exercise14Gif).into(exercise14GifView);

        GifImageView exercise15GifView = findViewById(R.id.gif15);
        Glide.with(M4_2ActReps.this).load(exercise15Gif).into(exercise15GifView);

        // Every row shows the same repsText, so all fifteen exercises use one rep count chosen by
        // duration and level.
        TextView exercise01RepsTV = findViewById(R.id.reps01);
        exercise01RepsTV.setText(repsText);

        TextView exercise02RepsTV = findViewById(R.id.reps02);
        exercise02RepsTV.setText(repsText);

        TextView exercise03RepsTV = findViewById(R.id.reps03);
        exercise03RepsTV.setText(repsText);

        TextView exercise04RepsTV = findViewById(R.id.reps04);
        exercise04RepsTV.setText(repsText);

        TextView exercise05RepsTV = findViewById(R.id.reps05);
        exercise05RepsTV.setText(repsText);

        TextView exercise06RepsTV = findViewById(R.id.reps06);
        exercise06RepsTV.setText(repsText);

        TextView exercise07RepsTV = findViewById(R.id.reps07);
        exercise07RepsTV.setText(repsText);

        TextView exercise08RepsTV = findViewById(R.id.reps08);
        exercise08RepsTV.setText(repsText);

        TextView exercise09RepsTV = findViewById(R.id.reps09);
        exercise09RepsTV.setText(repsText);

        TextView exercise10RepsTV = findViewById(R.id.reps10);
        exercise10RepsTV.setText(repsText);

        TextView exercise11RepsTV = findViewById(R.id.reps11);
        exercise11RepsTV.setText(repsText);

        TextView exercise12RepsTV = findViewById(R.id.reps12);
        exercise12RepsTV.setText(repsText);

        TextView exercise13RepsTV = findViewById(R.id.reps13);
        exercise13RepsTV.setText(repsText);

        TextView exercise14RepsTV = findViewById(R.id.reps14);
        exercise14RepsTV.setText(repsText);

        TextView exercise15RepsTV = findViewById(R.id.reps15);
        exercise15RepsTV.setText(repsText);

        // The tappable rows. Each one opens the detail screen for its own slot.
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

        // The listener reads the static fields when tapped, not when it is created. It sends the
        // current values of slot 01 under the keys "titulo", "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise01Title);
                detailedAct.putExtra("desc", exercise01Desc);
                detailedAct.putExtra("gif", exercise01Gif);
                detailedAct.putExtra("video", exercise01Video);
                startActivity(detailedAct);
            }
        });
        // Same pattern as row 01, using slot 02's fields. Only the field numbers change from row
        // to row.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise02Title);
                detailedAct.putExtra("desc", exercise02Desc);
                detailedAct.putExtra("gif", exercise02Gif);
                detailedAct.putExtra("video", exercise02Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise03Title);
                detailedAct.putExtra("desc", exercise03Desc);
                detailedAct.putExtra("gif", exercise03Gif);
                detailedAct.putExtra("video", exercise03Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise04Title);
                detailedAct.putExtra("desc", exercise04Desc);
                detailedAct.putExtra("gif", exercise04Gif);
                detailedAct.putExtra("video", exercise04Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise05Title);
                detailedAct.putExtra("desc", exercise05Desc);
                detailedAct.putExtra("gif", exercise05Gif);
                detailedAct.putExtra("video", exercise05Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise06Title);
                detailedAct.putExtra("desc", exercise06Desc);
                detailedAct.putExtra("gif", exercise06Gif);
                detailedAct.putExtra("video", exercise06Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise07Title);
                detailedAct.putExtra("desc", exercise07Desc);
                detailedAct.putExtra("gif", exercise07Gif);
                detailedAct.putExtra("video", exercise07Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise08Title);
                detailedAct.putExtra("desc", exercise08Desc);
                detailedAct.putExtra("gif", exercise08Gif);
                detailedAct.putExtra("video", exercise08Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise09Title);
                detailedAct.putExtra("desc", exercise09Desc);
                detailedAct.putExtra("gif", exercise09Gif);
                detailedAct.putExtra("video", exercise09Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise10Title);
                detailedAct.putExtra("desc", exercise10Desc);
                detailedAct.putExtra("gif", exercise10Gif);
                detailedAct.putExtra("video", exercise10Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise11Title);
                detailedAct.putExtra("desc", exercise11Desc);
                detailedAct.putExtra("gif", exercise11Gif);
                detailedAct.putExtra("video", exercise11Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise12Title);
                detailedAct.putExtra("desc", exercise12Desc);
                detailedAct.putExtra("gif", exercise12Gif);
                detailedAct.putExtra("video", exercise12Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise13Title);
                detailedAct.putExtra("desc", exercise13Desc);
                detailedAct.putExtra("gif", exercise13Gif);
                detailedAct.putExtra("video", exercise13Video);
                startActivity(detailedAct);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise14Title);
                detailedAct.putExtra("desc", exercise14Desc);
                detailedAct.putExtra("gif", exercise14Gif);
                detailedAct.putExtra("video", exercise14Video);
                startActivity(detailedAct);
            }
        });
        // The last row, reading slot 15, which holds entry 10.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent detailedAct = new Intent(M4_2ActReps.this, DetailActCls.class);
                detailedAct.putExtra("titulo", exercise15Title);
                detailedAct.putExtra("desc", exercise15Desc);
                detailedAct.putExtra("gif", exercise15Gif);
                detailedAct.putExtra("video", exercise15Video);
                startActivity(detailedAct);
            }
        });

        // Sends the close button through onBackPressed, so closing finishes this screen and starts
        // M4Act.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Only constructs MenuDialog with this activity as context and drops the reference.
        // Whatever it shows is handled inside MenuDialog.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MenuDialog menuDialog = new MenuDialog(M4_2ActReps.this);
            }
        });

        // InfoDialog shows itself from its constructor. It reads the routine fields set earlier in
        // onCreate.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InfoDialog infoDialog = new InfoDialog(M4_2ActReps.this);
            }
        });

        // Passes the launch intent to onNewIntent. This class does not override it, so the
        // inherited behaviour runs.
        Intent incomingAct = getIntent();
        onNewIntent(incomingAct);

        // The ids run from circle_check_box1 to circle_check_box15 with no leading zero, unlike
        // the other row ids.
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores the new checked value and has checkAllDone re-check all fifteen
        // circles.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

        // Same pattern as circle 01. Every circle has its own listener, but all of them call the
        // same check.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});

        // The last circle. Ticking it completes the set only if the other fourteen are already
        // ticked.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
        }});
    }


    // INFO DIALOG
    public class InfoDialog {
        /**
         * Builds a full-width dialog anchored at the bottom with a transparent window background,
         * fills it with the routine's title, description, reps and rest, and shows it. Tapping
         * outside or pressing OK closes it.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background be what is
            // seen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Setting the window layout after setContentView makes the dialog span the full width,
            // with height fitted to its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitle = dialog.findViewById(R.id.textRutina);
            textTitle.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            // For this repetition routine, the field labelled for exercise time shows the rep
            // count instead. The hint set below relabels it.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);

            // Rest seconds chosen in onCreate. The value is shown as the plain number string.
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.bandas);

            TextView TextHint = dialog.findViewById(R.id.tittle_time_reps);
            TextHint.setText(R.string.hint_reps);

            ImageView ImageCoach = dialog.findViewById(R.id.ImgCoach);
            ImageCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog and changes no routine state.
            Button buttonOk;
            buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // FINAL DIALOG =======================
    public class FinalDialog {
        /**
         * Shows the completion dialog. It sets the title and description, animates the trophy and
         * wires the exit, stretching, repeat and share buttons. It then sets up konfettiView and
         * confettiShape, plays showConfetti and shows the dialog.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitle = dialog.findViewById(R.id.tTittle);
            textTitle.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(routineDescRes);

            ImageView imageTrofeo = dialog.findViewById(R.id.trofeo);
            // The "breath" animation starts on the trophy image before the dialog is shown.
            Animation Breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageTrofeo.startAnimation(Breath);

            Button buttonSalir;
            buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Starts CoolDownAct without dismissing this dialog or finishing this activity.
            Button buttonBreath = dialog.findViewById(R.id.buttonStretching);
            buttonBreath.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            // Unticks all circles first and then closes, so the routine can be done again without
            // reopening the screen.
            Button buttonDone = dialog.findViewById(R.id.DoItAgain);
            buttonDone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            // Shares the app URL string as plain text through the system chooser.
            ImageButton buttonShare;
            buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(share, "Share with"));
                }
            });
            // The logo drawable becomes a confetti shape. showConfetti and the tap party below
            // both use it.
            Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(logo, true);
            // konfettiView has to be assigned from the dialog layout before showConfetti runs a
            // few lines below.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // 50 particles per second for 5 seconds, so up to 250 per tap. This is half the rate
            // of the opening burst.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // Party for taps on the confetti view: spread 90 around angle 270, speed 1 to 5,
            // lifetime 2000 ms, thin rectangles and the logo, emitted along the top edge from
            // (0,0) to (1,0).
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f),
                            confettiShape
                    )
                    .position(0, 0, 1, 0)
                    .build();
            // Each tap on the confetti area starts this smaller party. The opening burst comes
            // from showConfetti instead.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });
            // Runs before dialog.show, once konfettiView and confettiShape are set.
            showConfetti();

            dialog.show();
        }
    }

    /**
     * Pauses the banner before the superclass call. The null check covers a pause that comes
     * before the posted load has created the AdView.
     */
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass call, if one has been created.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Releases the banner before the activity is torn down. It is skipped when the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
