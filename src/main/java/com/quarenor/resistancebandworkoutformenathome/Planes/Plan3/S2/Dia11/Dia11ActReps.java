/*
 * Shows one day of a repetition-based workout plan. It reads the chosen level and equipment from
 * the "Plan03" preferences, fills fifteen exercise rows with titles, animated images and one
 * shared repetition count, and opens a detail screen when a row is tapped. The chosen values are
 * kept in static fields, which the two inner dialog classes and the row listeners read after
 * onCreate has assigned them. Each of the fifteen circle check boxes calls onAllCheckBoxesChecked,
 * which opens the completion dialog with confetti once every box is checked. A banner ad is
 * requested once its container is laid out, the container is hidden when a subscription or
 * purchase flag is set, and the ad view follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity whose onCreate must run before any dialog or row listener, because they all read the
 * static fields that onCreate assigns. Those fields are static, so their values belong to the
 * class rather than to one instance, and the next onCreate of this class overwrites them.
 */
public class Dia11ActReps extends AppCompatActivity {
    /**
     * Resource ids set in onCreate: InfoDialog shows planeNameRes, and the header ImageView shows
     * headerImageRes.
     */
    public static int planeNameRes, dayLabelRes, headerImageRes;
    /**
     * dayNumberText is the day shown in the header and in InfoDialog. repsText is the repetition
     * count put on all fifteen rows, chosen by level: 15, 20 or 25.
     */
    public static String dayNumberText, repsText;
    /**
     * Handle to the "Plan03" preferences. Both onCreate and onBackPressed reassign it before
     * reading the level flags.
     */
    SharedPreferences prefs;

    /**
     * Routine title and description resource ids, shared by the header views, FinalDialog and
     * InfoDialog.
     */
    public static int routineTitleRes, routineDescRes;
    /**
     * String id of the level name, picked in onCreate from the same flag order that picks
     * repsText.
     */
    public static int levelLabelRes;
    /**
     * Rest time text shown only in InfoDialog: 65, 60 or 55 for the first, second and third level.
     */
    public static String restTimeText;
    public static int coachTextRes;
    /**
     * Fifteen groups of title, description, image and video, numbered by row. onCreate fills every
     * group from one of two equipment branches, and each row listener packs its own group into the
     * detail intent at tap time.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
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
     * Localized equipment name, picked in the same branch that fills the exercise groups.
     */
    public static String equipmentLabel;
    /**
     * Stays null until a FinalDialog is built, which assigns it from the dialog layout.
     * launchConfetti needs both this view and the logo shape to be set.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawableShape = null;
    /**
     * One check box per exercise row, looked up near the end of onCreate. resetChecks,
     * onAllCheckBoxesChecked and the fifteen listeners all number them 1 to 15, in step with the
     * rows.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5, circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10, circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;
    /**
     * Layout slot for the banner. It is found in onCreate and used by the subscription check,
     * loadBannerAd and computeAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate calls loadBannerAd, which is why onPause,
     * onResume and onDestroy check it first.
     */
    private AdView adView;

    /**
     * Works out the anchored adaptive banner size from the container width, measured in
     * density-independent pixels. An unmeasured container reads 0 wide, so the full screen width
     * is used instead. For example, a 1080-pixel-wide screen at density 2.75 gives 1080 / 2.75 =
     * 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display width and density that the fallback and the dp
        // conversion both use.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that is GONE or not yet laid out reports a width of 0, which would ask for a
        // 0 dp banner, so the screen width is used in its place.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Divides by density to turn pixels into dp, the unit the adaptive size call takes. The
        // cast drops the fraction rather than rounding it.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription and purchase flags.
     * isPurchased and isSubscribed both read from it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, makes it the only child of adContainer and requests an ad. It needs
     * adContainer to be found already and, for a true width, laid out, which is why onCreate calls
     * it through adContainer.post.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing earlier children leaves the container holding only this new view if the method
        // runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The ad size must be set on the view before loadAd is called, so sizing comes before the
        // request.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen boxes so the workout can be done again. FinalDialog's repeat button
     * calls it before dismissing.
     */
    public void resetChecks() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    /**
     * Returns the stored flag for key, or false when the key has never been written.
     */
    public boolean isPurchased(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPurchased against the same file, so the two methods differ only in which
     * keys callers pass.
     */
    public boolean isSubscribed(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Starts a five-second confetti burst on confettiView that includes the logo shape. It reads
     * confettiView and confettiDrawableShape, so it can only run after FinalDialog has assigned
     * them, and FinalDialog calls it at the end of its setup for that reason.
     */
    public void launchConfetti() {
        // Five seconds at 100 pieces per second gives about 500 pieces in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Pieces start anywhere along the top edge, from relative point (0, 0) to (1, 0). They
        // leave at angle 90 with a full 360-degree spread and a speed between 0 and 15, as
        // squares, circles or the logo.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiDrawableShape

                ))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def
                ))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Runs on the view assigned by the most recent FinalDialog.
        confettiView.start(party);
    }

    /**
     * Called by every check box listener on each change, whether the box was just checked or
     * unchecked. It builds a FinalDialog only when all fifteen boxes are checked, so the dialog
     * appears when the last unchecked box is ticked, in any order.
     */
    public void onAllCheckBoxesChecked() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked() && circleCheckBox5.isChecked() && circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked() && circleCheckBox9.isChecked() && circleCheckBox10.isChecked() && circleCheckBox11.isChecked() && circleCheckBox12.isChecked() && circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) {
            // The object is not kept, because its constructor already builds, fills and shows the
            // dialog.
            FinalDialog dialog = new FinalDialog(this);
        }
    }

    /**
     * Finishes this screen and opens the plan screen for the stored level, checking level1, level2
     * and level3 in the same order as onCreate. level1 defaults to true, so with no stored flags
     * Plan3Act opens. If all three flags are false, no screen is started and the call only
     * finishes this one.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close, so the startActivity below still runs from this
        // context.
        Dia11ActReps.this.finish();
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        final boolean[] g1 = {prefs.getBoolean("level1", true)};
        final boolean[] g2 = {prefs.getBoolean("level2", false)};
        final boolean[] g3 = {prefs.getBoolean("level3", false)};

        Intent intent;

        // The first true flag wins. For example, level1 false and level2 true opens Plan6Act even
        // if level3 is also true.
        if (g1[0]) {
            intent = new Intent(Dia11ActReps.this, Plan3Act.class);
            startActivity(intent);
        } else if (g2[0]) {
            intent = new Intent(Dia11ActReps.this, Plan6Act.class);
            startActivity(intent);
        } else if (g3[0]) {

            intent = new Intent(Dia11ActReps.this, Plan9Act.class);
            startActivity(intent);
        }
    }

    /**
     * Sets up ads, reads the level and equipment flags, assigns the static fields, fills the views
     * from them, and wires the row, toolbar and check box listeners. The static fields must be
     * assigned before the views that show them are filled, and before any listener or dialog can
     * read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this screen in portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);


        // Logs the ad SDK version under the tag MyActivity.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts ad SDK initialization with an empty completion callback, so nothing in this
        // method waits for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed id as a test device. The configuration is set here, before the
        // posted loadBannerAd makes its request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Has to be found before the subscription check, and before loadBannerAd and computeAdSize
        // use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers don't see the banner
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags hides the container. All four default to false, so when
            // none has been stored the container is shown.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The ad width depends on the container, so wait until it is laid out
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // This runnable is posted in both branches, so the banner is requested even when
                // the container is GONE. In that case computeAdSize reads width 0 and falls back
                // to the screen width.
                loadBannerAd();
            }
        });

        // Reopens "Plan03" to read the level and equipment choices for this screen.
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // level1 and equip1 default to true and the other flags to false, so missing keys select
        // the first level and the no-equipment list.
        final boolean[] g1 = {prefs.getBoolean("level1", true)};
        final boolean[] g2 = {prefs.getBoolean("level2", false)};
        final boolean[] g3 = {prefs.getBoolean("level3", false)};
        final boolean[] i1 = {prefs.getBoolean("equip1", true)};
        final boolean[] i2 = {prefs.getBoolean("equip2", false)};

        // Reps and rest time depend on the chosen level
        if (g1[0]) {
            // First level: 15 reps and 65 rest. If none of the three level flags is true, no
            // branch runs, and levelLabelRes, repsText and restTimeText keep what an earlier
            // onCreate of this class left, or 0 and null on the first run.
            levelLabelRes = R.string.levelFacil;
            repsText = "15";
            restTimeText = "65";
        } else if (g2[0]) {
            // Second level: 20 reps and 60 rest. It is reached only when level1 is false.
            levelLabelRes = R.string.levelMedio;
            repsText = "20";
            restTimeText = "60";
        } else if (g3[0]) {
            // Third level: 25 reps and 55 rest. It is reached only when level1 and level2 are both
            // false.
            levelLabelRes = R.string.levelDificil;
            repsText = "25";
            restTimeText = "55";
        }

        // The day number and day label are fixed for this screen rather than read from
        // preferences.
        dayNumberText = "5";
        dayLabelRes = R.string.dia5;

        // The routine, header image, plan name, coach text and description are also fixed here.
        // They must be set before the header views below and the two dialogs read them.
        routineTitleRes = R.string.Full_Body;
        headerImageRes = R.drawable.workoutstime_06;
        planeNameRes = R.string.planes_03;
        coachTextRes = R.string.planes_03_coach;
        routineDescRes = R.string.Desc_PorMusculo_25;

        // The header views below show the fixed routine values and the level label chosen above.
        ImageView routineHeaderImage = findViewById(R.id.image);
        routineHeaderImage.setImageResource(headerImageRes);

        TextView rutineTitle = findViewById(R.id.titulo);
        rutineTitle.setText(routineTitleRes);

        TextView rutineDesc = findViewById(R.id.desc);
        rutineDesc.setText(routineDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelLabelRes);

        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumberText);

        // Exercises depend on the chosen equipment
        if (i1[0]) {

            // No-equipment list. Six exercises in the order z15, z33, z38, z39, z49, z52 fill rows
            // 1 to 6, the same six repeat for rows 7 to 12, and rows 13 to 15 take the first three
            // again. Each row gets its title and description strings plus the image and video
            // values from the matching constants.
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z15);
            exerciseDesc1 = getResources().getString(R.string.Desc_z15);
            exerciseGif1 = ExerciseImages.exerciseImage15;
            exerciseVideo1 = StringConstants.exerciseVideo15;

            exerciseTitle2 = getResources().getString(R.string.z33);
            exerciseDesc2 = getResources().getString(R.string.Desc_z33);
            exerciseGif2 = ExerciseImages.exerciseImage33;
            exerciseVideo2 = StringConstants.exerciseVideo33;
            exerciseTitle3 = getResources().getString(R.string.z38);
            exerciseDesc3 = getResources().getString(R.string.Desc_z38);
            exerciseGif3 = ExerciseImages.exerciseImage38;
            exerciseVideo3 = StringConstants.exerciseVideo38;
            exerciseTitle4 = getResources().getString(R.string.z39);
            exerciseDesc4 = getResources().getString(R.string.Desc_z39);
            exerciseGif4 = ExerciseImages.exerciseImage39;
            exerciseVideo4 = StringConstants.exerciseVideo39;

            exerciseTitle5 = getResources().getString(R.string.z49);
            exerciseDesc5 = getResources().getString(R.string.Desc_z49);
            exerciseGif5 = ExerciseImages.exerciseImage49;
            exerciseVideo5 = StringConstants.exerciseVideo49;

            exerciseTitle6 = getResources().getString(R.string.z52);
            exerciseDesc6 = getResources().getString(R.string.Desc_z52);
            exerciseGif6 = ExerciseImages.exerciseImage52;
            exerciseVideo6 = StringConstants.exerciseVideo52;

            // Row 7 starts the second pass through the same six exercises.
            exerciseTitle7 = getResources().getString(R.string.z15);
            exerciseDesc7 = getResources().getString(R.string.Desc_z15);
            exerciseGif7 = ExerciseImages.exerciseImage15;
            exerciseVideo7 = StringConstants.exerciseVideo15;

            exerciseTitle8 = getResources().getString(R.string.z33);
            exerciseDesc8 = getResources().getString(R.string.Desc_z33);
            exerciseGif8 = ExerciseImages.exerciseImage33;
            exerciseVideo8 = StringConstants.exerciseVideo33;
            exerciseTitle9 = getResources().getString(R.string.z38);
            exerciseDesc9 = getResources().getString(R.string.Desc_z38);
            exerciseGif9 = ExerciseImages.exerciseImage38;
            exerciseVideo9 = StringConstants.exerciseVideo38;
            exerciseTitle10 = getResources().getString(R.string.z39);
            exerciseDesc10 = getResources().getString(R.string.Desc_z39);
            exerciseGif10 = ExerciseImages.exerciseImage39;
            exerciseVideo10 = StringConstants.exerciseVideo39;

            exerciseTitle11 = getResources().getString(R.string.z49);
            exerciseDesc11 = getResources().getString(R.string.Desc_z49);
            exerciseGif11 = ExerciseImages.exerciseImage49;
            exerciseVideo11 = StringConstants.exerciseVideo49;

            exerciseTitle12 = getResources().getString(R.string.z52);
            exerciseDesc12 = getResources().getString(R.string.Desc_z52);
            exerciseGif12 = ExerciseImages.exerciseImage52;
            exerciseVideo12 = StringConstants.exerciseVideo52;

            // Rows 13 to 15 reuse z15, z33 and z38 once more.
            exerciseTitle13 = getResources().getString(R.string.z15);
            exerciseDesc13 = getResources().getString(R.string.Desc_z15);
            exerciseGif13 = ExerciseImages.exerciseImage15;
            exerciseVideo13 = StringConstants.exerciseVideo15;

            exerciseTitle14 = getResources().getString(R.string.z33);
            exerciseDesc14 = getResources().getString(R.string.Desc_z33);
            exerciseGif14 = ExerciseImages.exerciseImage33;
            exerciseVideo14 = StringConstants.exerciseVideo33;
            exerciseTitle15 = getResources().getString(R.string.z38);
            exerciseDesc15 = getResources().getString(R.string.Desc_z38);
            exerciseGif15 = ExerciseImages.exerciseImage38;
            exerciseVideo15 = StringConstants.exerciseVideo38;

        } else if (i2[0]) {

            // Band list, used when equip1 is false and equip2 is true. Some band exercises appear
            // in more than one row: bandas_24 in rows 2 and 3, bandas_18 in rows 4 and 14,
            // bandas_12 in rows 5 and 8, and bandas_11 in rows 6 and 11. If both equipment flags
            // are false, neither branch runs and the exercise fields keep their earlier values.
            equipmentLabel = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_30);
            // In this branch the title and description use the same string resource, so the detail
            // screen gets the exercise name for both.
            exerciseDesc1 = getResources().getString(R.string.bandas_30);
            exerciseGif1 = ExerciseImages.resistanceBandImage30;
            exerciseVideo1 = StringConstants.resistanceBandVideo30;

            exerciseTitle2 = getResources().getString(R.string.bandas_24);
            exerciseDesc2 = getResources().getString(R.string.bandas_24);
            exerciseGif2 = ExerciseImages.resistanceBandImage24;
            exerciseVideo2 = StringConstants.resistanceBandVideo24;
            exerciseTitle3 = getResources().getString(R.string.bandas_24);
            exerciseDesc3 = getResources().getString(R.string.bandas_24);
            exerciseGif3 = ExerciseImages.resistanceBandImage24;
            exerciseVideo3 = StringConstants.resistanceBandVideo24;
            exerciseTitle4 = getResources().getString(R.string.bandas_18);
            exerciseDesc4 = getResources().getString(R.string.bandas_18);
            exerciseGif4 = ExerciseImages.resistanceBandImage18;
            exerciseVideo4 = StringConstants.resistanceBandVideo18;

            exerciseTitle5 = getResources().getString(R.string.bandas_12);
            exerciseDesc5 = getResources().getString(R.string.bandas_12);
            exerciseGif5 = ExerciseImages.resistanceBandImage12;
            exerciseVideo5 = StringConstants.resistanceBandVideo12;

            exerciseTitle6 = getResources().getString(R.string.bandas_11);
            exerciseDesc6 = getResources().getString(R.string.bandas_11);
            exerciseGif6 = ExerciseImages.resistanceBandImage11;
            exerciseVideo6 = StringConstants.resistanceBandVideo11;

            exerciseTitle7 = getResources().getString(R.string.bandas_22);
            exerciseDesc7 = getResources().getString(R.string.bandas_22);
            exerciseGif7 = ExerciseImages.resistanceBandImage22;
            exerciseVideo7 = StringConstants.resistanceBandVideo22;

            exerciseTitle8 = getResources().getString(R.string.bandas_12);
            exerciseDesc8 = getResources().getString(R.string.bandas_12);
            exerciseGif8 = ExerciseImages.resistanceBandImage12;
            exerciseVideo8 = StringConstants.resistanceBandVideo12;
            exerciseTitle9 = getResources().getString(R.string.bandas_14);
            exerciseDesc9 = getResources().getString(R.string.bandas_14);
            exerciseGif9 = ExerciseImages.resistanceBandImage14;
            exerciseVideo9 = StringConstants.resistanceBandVideo14;
            exerciseTitle10 = getResources().getString(R.string.bandas_01);
            exerciseDesc10 = getResources().getString(R.string.bandas_01);
            exerciseGif10 = ExerciseImages.resistanceBandImage01;
            exerciseVideo10 = StringConstants.resistanceBandVideo01;

            exerciseTitle11 = getResources().getString(R.string.bandas_11);
            exerciseDesc11 = getResources().getString(R.string.bandas_11);
            exerciseGif11 = ExerciseImages.resistanceBandImage11;
            exerciseVideo11 = StringConstants.resistanceBandVideo11;

            exerciseTitle12 = getResources().getString(R.string.bandas_13);
            exerciseDesc12 = getResources().getString(R.string.bandas_13);
            exerciseGif12 = ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = StringConstants.resistanceBandVideo13;

            exerciseTitle13 = getResources().getString(R.string.bandas_15);
            exerciseDesc13 = getResources().getString(R.string.bandas_15);
            exerciseGif13 = ExerciseImages.resistanceBandImage15;
            exerciseVideo13 = StringConstants.resistanceBandVideo15;

            exerciseTitle14 = getResources().getString(R.string.bandas_18);
            exerciseDesc14 = getResources().getString(R.string.bandas_18);
            exerciseGif14 = ExerciseImages.resistanceBandImage18;
            exerciseVideo14 = StringConstants.resistanceBandVideo18;
            exerciseTitle15 = getResources().getString(R.string.bandas_23);
            exerciseDesc15 = getResources().getString(R.string.bandas_23);
            exerciseGif15 = ExerciseImages.resistanceBandImage23;
            exerciseVideo15 = StringConstants.resistanceBandVideo23;
        }

        // Each title view gets its row's title. The view ids text01 to text15 have to line up with
        // the field numbers.
        TextView tex1 = findViewById(R.id.text01);
        tex1.setText(exerciseTitle1);
        TextView tex2 = findViewById(R.id.text02);
        tex2.setText(exerciseTitle2);
        TextView tex3 = findViewById(R.id.text03);
        tex3.setText(exerciseTitle3);
        TextView tex4 = findViewById(R.id.text04);
        tex4.setText(exerciseTitle4);
        TextView tex5 = findViewById(R.id.text05);
        tex5.setText(exerciseTitle5);
        TextView tex6 = findViewById(R.id.text06);
        tex6.setText(exerciseTitle6);
        TextView tex7 = findViewById(R.id.text07);
        tex7.setText(exerciseTitle7);
        TextView tex8 = findViewById(R.id.text08);
        tex8.setText(exerciseTitle8);
        TextView tex9 = findViewById(R.id.text09);
        tex9.setText(exerciseTitle9);
        TextView tex10 = findViewById(R.id.text10);
        tex10.setText(exerciseTitle10);
        TextView tex11 = findViewById(R.id.text11);
        tex11.setText(exerciseTitle11);
        TextView tex12 = findViewById(R.id.text12);
        tex12.setText(exerciseTitle12);
        TextView tex13 = findViewById(R.id.text13);
        tex13.setText(exerciseTitle13);
        TextView tex14 = findViewById(R.id.text14);
        tex14.setText(exerciseTitle14);
        TextView tex15 = findViewById(R.id.text15);
        tex15.setText(exerciseTitle15);

        //GifImageView con el Glide
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each image value into its row's GifImageView. Glide.with(this) ties every
        // request to this activity's lifecycle.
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

        // All fifteen rows show the same repetition count, picked by level.
        TextView reps1 = findViewById(R.id.reps01);
        reps1.setText(repsText);
        TextView reps2 = findViewById(R.id.reps02);
        reps2.setText(repsText);
        TextView reps3 = findViewById(R.id.reps03);
        reps3.setText(repsText);
        TextView reps4 = findViewById(R.id.reps04);
        reps4.setText(repsText);
        TextView reps5 = findViewById(R.id.reps05);
        reps5.setText(repsText);
        TextView reps6 = findViewById(R.id.reps06);
        reps6.setText(repsText);
        TextView reps7 = findViewById(R.id.reps07);
        reps7.setText(repsText);
        TextView reps8 = findViewById(R.id.reps08);
        reps8.setText(repsText);
        TextView reps9 = findViewById(R.id.reps09);
        reps9.setText(repsText);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // Row containers. Tapping anywhere in a row opens its detail screen.
        LinearLayout ejer1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Opens DetailActCls with the row's title, description, image and video under the keys
        // titulo, desc, gif and video. The static fields are read when the row is tapped, not when
        // the listener is created, so the intent carries whatever they hold at that moment. The
        // other fourteen listeners do the same with their own row number.
        ejer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle1);
                detalle.putExtra("desc", exerciseDesc1);
                detalle.putExtra("gif", exerciseGif1);
                detalle.putExtra("video", exerciseVideo1);
                startActivity(detalle);
            }
        });

        ejer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle2);
                detalle.putExtra("desc", exerciseDesc2);
                detalle.putExtra("gif", exerciseGif2);
                detalle.putExtra("video", exerciseVideo2);
                startActivity(detalle);
            }
        });

        ejer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle3);
                detalle.putExtra("desc", exerciseDesc3);
                detalle.putExtra("gif", exerciseGif3);
                detalle.putExtra("video", exerciseVideo3);
                startActivity(detalle);
            }
        });

        ejer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle4);
                detalle.putExtra("desc", exerciseDesc4);
                detalle.putExtra("gif", exerciseGif4);
                detalle.putExtra("video", exerciseVideo4);
                startActivity(detalle);
            }
        });

        ejer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle5);
                detalle.putExtra("desc", exerciseDesc5);
                detalle.putExtra("gif", exerciseGif5);
                detalle.putExtra("video", exerciseVideo5);
                startActivity(detalle);
            }
        });
        ejer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle6);
                detalle.putExtra("desc", exerciseDesc6);
                detalle.putExtra("gif", exerciseGif6);
                detalle.putExtra("video", exerciseVideo6);
                startActivity(detalle);
            }
        });
        ejer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle7);
                detalle.putExtra("desc", exerciseDesc7);
                detalle.putExtra("gif", exerciseGif7);
                detalle.putExtra("video", exerciseVideo7);
                startActivity(detalle);
            }
        });
        ejer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle8);
                detalle.putExtra("desc", exerciseDesc8);
                detalle.putExtra("gif", exerciseGif8);
                detalle.putExtra("video", exerciseVideo8);
                startActivity(detalle);
            }
        });
        ejer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle9);
                detalle.putExtra("desc", exerciseDesc9);
                detalle.putExtra("gif", exerciseGif9);
                detalle.putExtra("video", exerciseVideo9);
                startActivity(detalle);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle10);
                detalle.putExtra("desc", exerciseDesc10);
                detalle.putExtra("gif", exerciseGif10);
                detalle.putExtra("video", exerciseVideo10);
                startActivity(detalle);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle11);
                detalle.putExtra("desc", exerciseDesc11);
                detalle.putExtra("gif", exerciseGif11);
                detalle.putExtra("video", exerciseVideo11);
                startActivity(detalle);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle12);
                detalle.putExtra("desc", exerciseDesc12);
                detalle.putExtra("gif", exerciseGif12);
                detalle.putExtra("video", exerciseVideo12);
                startActivity(detalle);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle13);
                detalle.putExtra("desc", exerciseDesc13);
                detalle.putExtra("gif", exerciseGif13);
                detalle.putExtra("video", exerciseVideo13);
                startActivity(detalle);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle14);
                detalle.putExtra("desc", exerciseDesc14);
                detalle.putExtra("gif", exerciseGif14);
                detalle.putExtra("video", exerciseVideo14);
                startActivity(detalle);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detalle = new Intent(Dia11ActReps.this, DetailActCls.class);
                detalle.putExtra("titulo", exerciseTitle15);
                detalle.putExtra("desc", exerciseDesc15);
                detalle.putExtra("gif", exerciseGif15);
                detalle.putExtra("video", exerciseVideo15);
                startActivity(detalle);
            }
        });

        // The close icon goes through onBackPressed, so it finishes this screen and opens the plan
        // screen for the stored level, the same as the back key.
        final ImageView button = findViewById(R.id.buttonClose);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with this activity as its context, and the reference is not kept.
                MenuDialog dialog = new MenuDialog(Dia11ActReps.this);
            }
        });

        final ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing InfoDialog is enough to show it, so the reference is not needed
                // afterwards.
                InfoDialog dialog = new InfoDialog(Dia11ActReps.this);
            }
        });


        //====CheckBox Revisar==============================
        onNewIntent(getIntent());
        // The check boxes are found and their listeners attached only here, at the end of
        // onCreate, so no completion check can run earlier in this method.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);
        // Each of the fifteen listeners ignores isChecked and rechecks every box, so the order in
        // which boxes are ticked does not matter.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });


    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // adView is still null if the activity pauses before the posted loadBannerAd has run.
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the superclass call. onResume does the reverse and resumes the
        // ad after it.
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroys the ad view before the activity's own teardown, and only if loadBannerAd ever
        // created one.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Completion dialog opened by onAllCheckBoxesChecked. As an inner class it calls the
     * activity's resetChecks and launchConfetti and writes the activity's confettiView and
     * confettiDrawableShape fields. All the work happens in the constructor, which ends by showing
     * the dialog.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes the dialog without touching the check boxes.
            dialog.setCancelable(true);
            // The window background is transparent, so only the layout's own background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width and the height of its content, anchored to the bottom of the screen and
            // using the DialogAnimation window animations.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The title and description come from the static resource ids that onCreate set.
            TextView rutineTitle = dialog.findViewById(R.id.tTittle);
            rutineTitle.setText(routineTitleRes);

            TextView Desc = dialog.findViewById(R.id.tDesc);
            Desc.setText(routineDescRes);

            //animacion
            final ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image starts the breath animation loaded from resources.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breath);

            // Exit only dismisses, so all fifteen boxes stay checked.
            final Button button = dialog.findViewById(R.id.buttonSalir);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final Button stretchingButton = dialog.findViewById(R.id.buttonStretching);
            stretchingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen through the dialog's context. The dialog is not
                    // dismissed first.
                    Intent inn = new Intent(context, CoolDownAct.class);
                    context.startActivity(inn);
                }
            });

            final Button re = dialog.findViewById(R.id.DoItAgain);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks every box before dismissing, so the workout starts over from an
                    // empty list.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            final ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link string as plain text through the system share chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));

                }
            });

            // The app logo is wrapped as a confetti shape. The second argument is the shape's tint
            // flag.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawableShape = new Shape.DrawableShape(drawable,
                    true);
            // Both confetti fields must be set before launchConfetti, which reads them, runs at
            // the end of this constructor.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A smaller burst of 50 pieces per second for 5 seconds, about 250 in all. The pieces
            // head at angle 270 with a 90-degree spread, move at speeds from 1 to 5, live 2000 ms
            // each, and start across the top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(
                            new Shape.Rectangle(0.2f),
                            confettiDrawableShape
                    ).position(0.0, 0.0, 1.0, 0.0).build();

            // Every tap on the confetti view starts this smaller burst again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Starts the larger automatic burst, now that confettiView and the logo shape are both
            // assigned.
            launchConfetti();

            // The dialog is shown last, after every view has been filled and every listener
            // attached.
            dialog.show();

        }
    }

    /**
     * Bottom-anchored info dialog that is built and shown in its constructor. It shows the day
     * number, plan name, routine, description, reps and rest time from the static fields set in
     * onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Same window setup as FinalDialog: a transparent background, full width, content
            // height, bottom gravity and DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView dias = dialog.findViewById(R.id.textDia);
            dias.setText(dayNumberText);

            TextView planes = dialog.findViewById(R.id.textPlanes);
            planes.setText(planeNameRes);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(routineTitleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);

            // textTimeEx shows repsText on this screen, and tittle_time_reps is given the reps
            // hint text to match.
            TextView tEjercicios = dialog.findViewById(R.id.textTimeEx);
            tEjercicios.setText(repsText);

            TextView tDescansos = dialog.findViewById(R.id.textTimeRest);
            tDescansos.setText(restTimeText);

            TextView timeRepes = dialog.findViewById(R.id.tittle_time_reps);
            timeRepes.setText(R.string.hint_reps);

            ImageView ic = dialog.findViewById(R.id.ImgCoach);
            ic.setImageResource(R.drawable.ic_coach_reps);

            // The OK button only dismisses the dialog and changes nothing else.
            final Button boton = dialog.findViewById(R.id.buttonOk);
            boton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The dialog is shown after all of its text and the coach image have been set.
            dialog.show();

        }
    }


}
