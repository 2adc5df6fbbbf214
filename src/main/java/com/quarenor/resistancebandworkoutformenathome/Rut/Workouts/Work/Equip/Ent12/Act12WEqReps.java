/*
 * Shows one fixed equipment workout of fifteen exercises counted in repetitions, and tracks its
 * completion with fifteen check circles. The reps and rest counts come from the duration and level
 * flags stored in the "Workout" preferences. onCreate reads those flags into the static reps, rest
 * and resource fields, fills the static title, description, gif and video slots for each exercise,
 * then binds rows, images and labels from those slots. Tapping a row hands its four slot values to
 * the detail screen; each check change calls checkAllChecked, which opens FinalDialog once all
 * fifteen are checked, and FinalDialog must assign confettiView and confettiDrawable before it
 * calls showConfetti. A banner ad is built after layout and shown unless a stored subscription
 * flag is set, and the activity's lifecycle callbacks pause, resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Activity that holds the workout list. The two dialog classes are inner, non-static classes, so
 * they read the outer static workout fields and call resetCheckBoxes and showConfetti on this
 * instance.
 */
public class Act12WEqReps extends AppCompatActivity {
    /**
     * Frame that receives the banner. It is looked up in onCreate, and its laid-out width sets the
     * adaptive ad width in getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Preferences named "Workout". onCreate reads the duration flags 15min, 20min and 25min and
     * the level flags level1 to level3 from them.
     */
    SharedPreferences workoutPrefs;
    /**
     * Per-exercise slots numbered 1 to 15, plus the shared reps and rest counts held as text.
     * Being static, they keep the last values written by any instance. onCreate rewrites every
     * slot on each run, while repsText and restText change only when a duration flag and a level
     * flag both match.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1, repsText, restText;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;




    /**
     * String and drawable resource ids used by the header and both dialogs. levelRes and
     * workoutDescRes are assigned only inside the duration branches of onCreate, so if no branch
     * matches they keep whatever value they last held.
     */
    public static int  workoutTitleRes, workoutDescRes, levelRes, workoutImageRes, coachTextRes;

    /**
     * Confetti surface. It stays null until FinalDialog assigns the view from its own layout, so
     * showConfetti can run only after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Confetti piece drawn from the logo. FinalDialog creates it, and both the dialog's tap burst
     * and showConfetti's shape list use it.
     */
    Shape.DrawableShape confettiDrawable = null;
    /**
     * One check circle per exercise row. They are assigned near the end of onCreate, and
     * checkAllChecked reads all fifteen of them together.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10 ,checkBox11, checkBox12, checkBox13 ,checkBox14, checkBox15;

    /**
     * Banner created by loadAd. It stays null until the posted loadAd runs, which is why the
     * lifecycle overrides test it before use.
     */
    private AdView adView;

    /**
     * Computes the adaptive anchored banner size from the container width, converted to
     * density-independent pixels. Example: a container not yet laid out on a 1080 px wide screen
     * at density 2.75 gives 1080 / 2.75 = 392.7, which is cast to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per dp. Dividing a pixel width by this gives the dp width the ad size API
        // expects.
        float density = outMetrics.density;

        // The container's measured width in pixels. It reads 0 when the view has not been laid out
        // yet.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast drops the fraction, so the dp width is rounded down.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags read by isPrefSet and
     * isPrefOn. Each call fetches the file again rather than caching it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, puts it in the container as the only child, and requests an ad. It is
     * called from the posted Runnable in onCreate so the container has a measured width, and each
     * call replaces the view held in adView.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps a single banner in it, even if loadAd runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached and is set before loadAd is called, as
        // the ads SDK requires the size to be set before a load.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting. Test devices come from the request
        // configuration registered in onCreate.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns the stored flag for the key, with false as the default, so a missing key counts as
     * not set. It reads the same file with the same default as isPrefOn.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    // Returns the stored flag for the given key, false if it is absent.
    public boolean isPrefOn(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Fires a celebration burst across the top edge of confettiView, using confettiDrawable as one
     * of the shapes. Both fields are assigned inside FinalDialog just before it calls this method,
     * so that call order must be kept.
     */
    public void showConfetti() {
        // Emits for 5 seconds at 100 pieces per second, which is about 500 pieces in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // An angle of 90 with a spread of 360 covers the full circle. Speeds are drawn between 0
        // and 15. The start point ranges along the top edge, from relative x 0.0 to 1.0 at y 0.0.
        Party party =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(
                                // Define a list of shapes.
                                Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                        .colors(
                                // Define a list of colors as integers.
                                Arrays.asList(
                                        0xFCE18A,
                                        0xFF726D,
                                        0xF4306D,
                                        0xB48DEF

                                ))
                        .setSpeedBetween(0.0f,15.0f)
                        .position(
                                new Position.Relative(0.0, 0.0).between(
                                        new Position.Relative(1.0, 0.0)))
                        .build();
        // Starts the burst on the view inside the final dialog, so it plays over that dialog.
        confettiView.start(party);
    }

    /**
     * Unchecks all fifteen circles so the workout can be done again. The final dialog's
     * do-it-again button calls this before it dismisses the dialog.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
        checkBox9.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Runs after any circle changes and opens the final dialog only when all fifteen are checked,
     * so unchecking a circle never opens it. Each call that finds all fifteen checked builds and
     * shows a new dialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Passes this activity as the context, which the dialog uses for its window, its
            // resources and the activities it starts.
            new Act12WEqReps.FinalDialog(this);
        }
    }

    /**
     * Back always leads to the workouts tab screen. This activity finishes and a new
     * WokoutsActTabs is started explicitly, instead of relying on the previous back-stack entry.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the tag MyActivity, for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize Mobile Ads SDK
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                        // Optionally perform actions after initialization is complete
                    }
                });

        // Registers the test device ids globally before any request is built. Ad requests from
        // those devices are then served as test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = this.findViewById(R.id.ad_view_container);
        // Ads show only when all four subscription flags are false; if any one of them is true,
        // the container is hidden.
        if((!isPrefOn(SubsActivity.PREF_SUB_MONTHLY)) && (!isPrefOn(SubsActivity.PREF_SUB_YEARLY)) && (!isPrefOn(SubsActivity.PREF_SUB_LIFETIME))
                && (!isPrefSet(SubsActivity.PREF_SUB_ACTIVE))){
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Since we're loading the banner based on the adContainer size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    // Runs after layout so that getAdSize can read the measured container width.
                    // The post runs whatever visibility was chosen above, and a hidden container
                    // makes getAdSize fall back to the screen width.
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // The flags are read once here, so values saved later take effect only on the next
        // onCreate.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] is15minSelected = new boolean[]{workoutPrefs.getBoolean("15min", false)};
        boolean[] is20minSelected = new boolean[]{workoutPrefs.getBoolean("20min", false)};
        boolean[] is25minSelected = new boolean[]{workoutPrefs.getBoolean("25min", false)};

        boolean[] isLevel1Selected = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] isLevel2Selected = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] isLevel3Selected = new boolean[]{workoutPrefs.getBoolean("level3", false)};

        // Duration is checked in the order 15, 20, 25 and the first true flag wins; inside it, the
        // level is checked as 1, 2, 3 in the same way. Example: with 20min and level2 both true,
        // the result is reps "20" and rest "45".
        if (is15minSelected[0]) {

            workoutDescRes = R.string.Desc_PorMusculo_15;

            // At 15 minutes, each higher level adds 5 reps and takes 5 off the rest: 10/40, 15/35,
            // 20/30.
            if (isLevel1Selected[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if(isLevel2Selected[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if(isLevel3Selected[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }


        } else if (is20minSelected[0]) {

            // At 20 minutes, the reps/rest pairs by level are 15/50, 20/45 and 25/40.
            workoutDescRes = R.string.Desc_PorMusculo_20;

            if (isLevel1Selected[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if(isLevel2Selected[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if(isLevel3Selected[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }

        } else if (is25minSelected[0]) {

            // At 25 minutes, the pairs are 15/65, 20/60 and 25/55. The reps match the 20-minute
            // rows, and only the rest is longer.
            workoutDescRes = R.string.Desc_PorMusculo_25;

            if (isLevel1Selected[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if(isLevel2Selected[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if(isLevel3Selected[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }

        }

        // Title and image are the same for this workout whatever the duration or level.
        workoutImageRes = R.drawable.clases_12;
        workoutTitleRes = R.string.clases_12;

        coachTextRes = R.string.coach_workout;

        // The header shows the image, title, description and level from the resource ids chosen
        // above.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(workoutImageRes);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(workoutTitleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(workoutDescRes);

        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelRes);

        // Fills the fifteen slots in list order. Slot n feeds row n's title text, its gif and its
        // click handler. Titles and descriptions are resolved to strings here, while the gif and
        // video values come from the shared constant classes.
        exerciseTitle1 = getResources().getString(R.string.z22);
        exerciseDesc1 = getResources().getString(R.string.Desc_z22);
        exerciseGif1 = ExerciseImages.exerciseImage22;
        exerciseVideo1 = StringConstants.exerciseVideo22;

        exerciseTitle2 = getResources().getString(R.string.z41);
        exerciseDesc2 = getResources().getString(R.string.Desc_z41);
        exerciseGif2 = ExerciseImages.exerciseImage41;
        exerciseVideo2 = StringConstants.exerciseVideo41;

        exerciseTitle3 = getResources().getString(R.string.z42);
        exerciseDesc3 = getResources().getString(R.string.Desc_z42);
        exerciseGif3 = ExerciseImages.exerciseImage42;
        exerciseVideo3 = StringConstants.exerciseVideo42;

        exerciseTitle4 = getResources().getString(R.string.z52);
        exerciseDesc4 = getResources().getString(R.string.Desc_z52);
        exerciseGif4 = ExerciseImages.exerciseImage52;
        exerciseVideo4 = StringConstants.exerciseVideo52;

        exerciseTitle5 = getResources().getString(R.string.bandas_13);
        exerciseDesc5 = getResources().getString(R.string.bandas_13);
        exerciseGif5 = ExerciseImages.resistanceBandImage13;
        exerciseVideo5 = StringConstants.resistanceBandVideo13;

        exerciseTitle6 = getResources().getString(R.string.z54);
        exerciseDesc6 = getResources().getString(R.string.Desc_z54);
        exerciseGif6 = ExerciseImages.exerciseImage54;
        exerciseVideo6 = StringConstants.exerciseVideo54;

        exerciseTitle7 = getResources().getString(R.string.bandas_04);
        exerciseDesc7 = getResources().getString(R.string.bandas_04);
        exerciseGif7 = ExerciseImages.resistanceBandImage04;
        exerciseVideo7 = StringConstants.resistanceBandVideo04;

        exerciseTitle8 = getResources().getString(R.string.bandas_16);
        exerciseDesc8 = getResources().getString(R.string.bandas_16);
        exerciseGif8 = ExerciseImages.resistanceBandImage16;
        exerciseVideo8 = StringConstants.resistanceBandVideo16;

        exerciseTitle9 = getResources().getString(R.string.z93);
        exerciseDesc9 = getResources().getString(R.string.Desc_z93);
        exerciseGif9 = ExerciseImages.exerciseImage93;
        exerciseVideo9 = StringConstants.exerciseVideo93;

        exerciseTitle10 = getResources().getString(R.string.z100);
        exerciseDesc10 = getResources().getString(R.string.Desc_z100);
        exerciseGif10 = ExerciseImages.exerciseImage100;
        exerciseVideo10 = StringConstants.exerciseVideo100;

        exerciseTitle11 = getResources().getString(R.string.z101);
        exerciseDesc11 = getResources().getString(R.string.Desc_z101);
        exerciseGif11 = ExerciseImages.exerciseImage101;
        exerciseVideo11 = StringConstants.exerciseVideo101;

        exerciseTitle12 = getResources().getString(R.string.z102);
        exerciseDesc12 = getResources().getString(R.string.Desc_z102);
        exerciseGif12 = ExerciseImages.exerciseImage102;
        exerciseVideo12 = StringConstants.exerciseVideo102;

        exerciseTitle13 = getResources().getString(R.string.z103);
        exerciseDesc13 = getResources().getString(R.string.Desc_z103);
        exerciseGif13 = ExerciseImages.exerciseImage103;
        exerciseVideo13 = StringConstants.exerciseVideo103;

        exerciseTitle14 = getResources().getString(R.string.z104);
        exerciseDesc14 = getResources().getString(R.string.Desc_z104);
        exerciseGif14 = ExerciseImages.exerciseImage104;
        exerciseVideo14 = StringConstants.exerciseVideo104;

        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15 = StringConstants.exerciseVideo105;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each slot's gif value into the matching GifImageView. Loading through
        // Glide.with(this) ties each request to this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);

        ((TextView) findViewById(R.id.reps01)).setText(repsText);
        ((TextView) findViewById(R.id.reps02)).setText(repsText);
        ((TextView) findViewById(R.id.reps03)).setText(repsText);
        ((TextView) findViewById(R.id.reps04)).setText(repsText);
        ((TextView) findViewById(R.id.reps05)).setText(repsText);
        ((TextView) findViewById(R.id.reps06)).setText(repsText);
        ((TextView) findViewById(R.id.reps07)).setText(repsText);
        ((TextView) findViewById(R.id.reps08)).setText(repsText);
        ((TextView) findViewById(R.id.reps09)).setText(repsText);
        ((TextView) findViewById(R.id.reps10)).setText(repsText);
        ((TextView) findViewById(R.id.reps11)).setText(repsText);
        ((TextView) findViewById(R.id.reps12)).setText(repsText);
        ((TextView) findViewById(R.id.reps13)).setText(repsText);
        ((TextView) findViewById(R.id.reps14)).setText(repsText);
        ((TextView) findViewById(R.id.reps15)).setText(repsText);

        // Each row layout acts as the tap target for its exercise.
        LinearLayout button01 = findViewById(R.id.layoutEjer01);
        LinearLayout button02 = findViewById(R.id.layoutEjer02);
        LinearLayout button03 = findViewById(R.id.layoutEjer03);
        LinearLayout button04 = findViewById(R.id.layoutEjer04);
        LinearLayout button05 = findViewById(R.id.layoutEjer05);
        LinearLayout button06 = findViewById(R.id.layoutEjer06);
        LinearLayout button07 = findViewById(R.id.layoutEjer07);
        LinearLayout button08 = findViewById(R.id.layoutEjer08);
        LinearLayout button09 = findViewById(R.id.layoutEjer09);
        LinearLayout button10 = findViewById(R.id.layoutEjer10);
        LinearLayout button11 = findViewById(R.id.layoutEjer11);
        LinearLayout button12 = findViewById(R.id.layoutEjer12);
        LinearLayout button13 = findViewById(R.id.layoutEjer13);
        LinearLayout button14 = findViewById(R.id.layoutEjer14);
        LinearLayout button15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with the extras titulo, desc, gif and video. The values are
        // read from the static slots at click time, so the detail screen gets whatever those slots
        // hold at that moment.
        button01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        button03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        button04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        button05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        button06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        button07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        button08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        button09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        button12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        button13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        button14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        button15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act12WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon goes through onBackPressed, so it also returns to the workouts tabs.
        ImageView imageViewBack = findViewById(R.id.buttonClose);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Builds the menu dialog with this activity as its context; the reference is not kept.
        ImageView imageViewMenu = findViewById(R.id.buttonMenu);
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Act12WEqReps.this);
            }
        });
        // Opens the info dialog, which builds and shows itself in its constructor.
        ImageView imageViewInfo = findViewById(R.id.buttonInfo);
        imageViewInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new Act12WEqReps.InfoDialog(Act12WEqReps.this);
            }
        });

        // Hands the launch intent to onNewIntent. This class does not override that method, so the
        // inherited handler receives it.
        onNewIntent(getIntent());

        // The circles are looked up only here, and resetCheckBoxes and checkAllChecked depend on
        // these assignments.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every circle gets the same kind of listener. It ignores isChecked and rechecks all
        // fifteen circles through checkAllChecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

    }

    /**
     * Destroys the banner before the activity itself is destroyed. The step is skipped when loadAd
     * has not yet run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity resumes, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Completion dialog that is built and shown entirely inside its constructor. It fills the
     * title and description, animates the trophy, wires four buttons, and starts both confetti
     * effects. Creating an instance is enough to display it.
     */
    public class FinalDialog {
        FinalDialog(Context _context) {
            final Context context = _context;

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show through. The
            // width matches the screen, the height wraps the content, and DialogAnimation anchors
            // the dialog at the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            // Title and description reuse the static resource ids set in onCreate.
            TextView textTittle = dialog.findViewById(R.id.tTittle);
            textTittle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            // Starts the breath animation on the trophy image.
            ImageView iv = dialog.findViewById(R.id.trofeo);
            Animation an = AnimationUtils.loadAnimation(context, R.anim.breath);
            iv.startAnimation(an);

            // Close only dismisses the dialog; the circles stay checked.
            Button closeButton = dialog.findViewById(R.id.buttonSalir);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct from the dialog's context without dismissing the dialog.
            Button goStretch = dialog.findViewById(R.id.buttonStretching);
            goStretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button doAgain = dialog.findViewById(R.id.DoItAgain);
            doAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The circles are reset before the dialog is dismissed. Since they are then
                    // unchecked, checkAllChecked cannot open the dialog again until all fifteen
                    // are checked once more.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Shares the app link string as plain text through the system chooser, titled Share
            // with.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Builds the logo shape and stores it in the outer field. It must be set before both
            // the tap party below and showConfetti, since each puts it in its shape list.
            Drawable imagenAlDibujar = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(imagenAlDibujar, true);

            // Assigns the outer confettiView from this dialog's layout, replacing any view left by
            // an earlier dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Burst started by a tap: 50 pieces per second for 5 seconds, 250 pieces in all, each
            // living 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // An angle of 270 with a spread of 90 keeps pieces within 45 degrees on either side of
            // 270. Speeds run from 1 to 5, the shapes are thin rectangles with a 0.2 height ratio
            // plus the logo, and pieces start along the top edge from relative x 0 to 1.
            Party party =
                    new PartyFactory(emitterConfig)
                            .angle(270)
                            .spread(90)
                            .setSpeedBetween(1.0f,5.0f)
                            .timeToLive(2000L)
                            .shapes(
                                    new Shape.Rectangle(0.2f),confettiDrawable)
                            .position(0.0, 0.0, 1.0, 0.0 )
                            .build();
            // Each tap on the confetti view starts another run of the same party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // Automatic burst when the dialog opens. It comes after both outer confetti fields are
            // assigned, which showConfetti needs.
            showConfetti();

            // The dialog is shown last, after all views and listeners are wired.
            dialog.show();

        }
    }

    /**
     * Info dialog with the same window setup as FinalDialog. It shows the workout title,
     * description, reps and rest for the chosen duration and level, and it builds and shows itself
     * in its constructor.
     */
    public class InfoDialog {
        InfoDialog(Context _context) {
            final Context context = _context;
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.textRutina);
            textTittle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            // repsText fills the value field for the exercise, and the label set below marks it as
            // reps.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // restText fills the rest field.
            textTimeRest.setText(restText);

            // The field's title is set to the reps hint, so the value above reads as a repetition
            // count.
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            // Shows the coach image for rep-based workouts.
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            // Ok only dismisses the dialog.
            Button closeButton = dialog.findViewById(R.id.buttonOk);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog is shown once all its text and the button are wired.
            dialog.show();

        }
    }

}
