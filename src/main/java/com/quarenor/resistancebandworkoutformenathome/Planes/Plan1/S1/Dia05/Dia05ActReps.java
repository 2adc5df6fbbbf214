/*
 * Shows the fifth day of a lower-body repetition workout. onCreate reads the stored level and
 * equipment choices into public static fields: the rep and rest values, the headings and fifteen
 * exercises. It then binds those fields to the layout's text, GIF and row views. Tapping a row
 * opens a detail screen with that exercise's four values. Each of the fifteen round check boxes
 * calls checkAllCompleted, which opens FinalDialog once every box is ticked; that dialog sets the
 * shared confetti fields before calling playConfetti, and its repeat button clears the boxes
 * through uncheckAll. A banner is sized after the ad container is laid out and hidden for
 * subscribed users, while back and close both return to the plan screen for the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia05;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * No per-exercise object is kept. Each of the fifteen slots is spread over a check box, four
 * static fields and several numbered view IDs, so adding or removing a slot means changing every
 * numbered group below together.
 */
public class Dia05ActReps extends AppCompatActivity {

    /**
     * One completion marker per exercise row. They are assigned in onCreate only after the layout
     * is inflated, then read by checkAllCompleted and cleared by uncheckAll, so neither of those
     * may run before onCreate has found all fifteen.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Holder for the banner. Its measured width drives the banner size, and it is hidden when any
     * subscription flag is set.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runnable runs, which is why the lifecycle overrides
     * check it before pausing, resuming or destroying.
     */
    private AdView adView;
    /**
     * Set by FinalDialog to the view inside the completion dialog. playConfetti dereferences it,
     * so playConfetti must not be called before a FinalDialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Confetti piece drawn from the app logo. It is created in FinalDialog and also used by
     * playConfetti, and each new FinalDialog overwrites both confetti fields.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * These are static, so values written by onCreate outlive this instance and are shared with
     * anything else that reads them. repsText is the count shown on every row, and restText is the
     * rest value shown only in InfoDialog. Both are plain text such as "15" and "65".
     */
    public static String repsText, restText;
    /**
     * String and drawable resource IDs for the level label, day heading, routine title,
     * description and header image. They are resolved to text or images only when set on a view.
     */
    public static int levelRes, dayRes, routineTitleRes, descRes, imageRes;
    /**
     * Plan and coach string IDs for this day; planRes is displayed in InfoDialog.
     */
    public static int planRes, coachRes;
    /**
     * dayNumber is the day as text for the header and InfoDialog. noEquipmentLabel holds the label
     * of whichever equipment set was chosen.
     */
    public static String dayNumber, noEquipmentLabel;
    /**
     * Titles of the fifteen exercises in row order. They are filled from string resources by the
     * equipment branch in onCreate, then read by the row text views and, at tap time, by each
     * row's detail intent.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
    public static String exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Descriptions per slot, passed as the desc extra when a row is tapped.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5;
    public static String exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;
    public static String exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * GIF sources per slot, taken from ExerciseImages. Each is handed to Glide as the load model
     * and also forwarded in the gif extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5;
    public static String exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;
    public static String exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video references per slot from StringConstants; they are only forwarded in the video extra.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
    public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;
    public static String exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Computes the banner size from the ad container. The width in pixels is divided by the screen
     * density to get dp, and the SDK returns an anchored adaptive banner size for that width in
     * the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet or is GONE. In that case the
        // full screen width in pixels is used, so the banner still gets a nonzero width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates: a 1080 px width at density 2.75 gives 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a fresh banner, swaps it into the container and requests an ad. It reads the
     * container width through getAdSize, so onCreate runs it from a posted runnable after layout
     * rather than calling it directly.
     */
    private void loadBannerAd() {
        // Create an ad view and set the ad unit ID
        adView = new AdView(this);
        // The unit ID and the size are both set before loadAd below, since the SDK needs them in
        // place before the first request.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clear existing views and add the ad view to the container
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Set the ad size based on the container
        AdSize adSize = getAdSize();
        // The width used is the container's, not the new view's, so attaching the view first does
        // not change the computed size.
        adView.setAdSize(adSize);
        // Build the ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load the ad
        adView.loadAd(adRequest);
    }
    /**
     * Name of the preference file holding subscription state, read through getPrefs by isOptionSet
     * and isFlagSet.
     */
    private static final String Prefs = "MyPrf2023_1";
    /**
     * Opens that file in private mode on each call, so every subscription check reads the values
     * as currently stored.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(Prefs, MODE_PRIVATE);
    }
    /**
     * Handle on the "Plan01" preference file. It is assigned in onCreate and again in
     * onBackPressed before the level flags are read.
     */
    SharedPreferences prefs;
    /**
     * Setup runs in a fixed order: layout, ads, level and equipment choice into the static fields,
     * the views that read those fields, click handlers, and finally the check boxes with their
     * listeners. The static fields must be filled before the views read them, because each view
     * copies its value once here. The dialogs and detail intents read the fields again later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is set, so the adaptive banner size is always
        // computed for the portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must provide every view ID looked up below. findViewById returns null for a
        // missing ID, and the following setText or listener call would then throw.
        setContentView(R.layout.activity_clase_planes_reps);

        // Writes the SDK version to the debug log under the tag MyActivity.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization with an empty completion callback, so nothing here waits for
        // it to finish; the banner request is made separately by the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Update RequestConfiguration with test device IDs
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applies the request configuration globally before any banner request, so later requests
        // from the listed device are marked as test requests.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Load BannerAds
        adContainer = findViewById(R.id.ad_view_container);
        // The user counts as subscribed if any of the three subscription options or the active
        // flag is true. A missing key reads as false, so a user with no stored subscription state
        // sees ads.
        boolean included = isOptionSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isOptionSet(SubsActivity.PREF_SUB_YEARLY) ||
                isOptionSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        // Set visibility of adContainer based on inclusion
        adContainer.setVisibility(included ? View.GONE : View.VISIBLE);
        // Posting defers loadBannerAd until the container has gone through layout, so getAdSize
        // can read a real width; called directly here it would see a width of 0. The banner is
        // still requested when the container is GONE, and getAdSize then falls back to the screen
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The level and equipment flags live in "Plan01", separate from the subscription keys in
        // getPrefs().
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // Missing keys default to level 1 and the first equipment set, so a fresh install shows
        // the level 1 routine with the first exercise list.
        boolean Level1 = prefs.getBoolean("level1", true);
        boolean Level2 = prefs.getBoolean("level2", false);
        boolean Level3 = prefs.getBoolean("level3", false);
        boolean Equip1 = prefs.getBoolean("equip1", true);
        boolean Equip2 = prefs.getBoolean("equip2", false);

        // The flags are checked in priority order, so level1 wins even if level2 or level3 is also
        // true. For example, level1 false and level2 true gives repsText "20" and restText "60".
        // If none of the three is true, levelRes, repsText and restText keep whatever an earlier
        // onCreate stored, or 0 and null on a first run.
        if (Level1) {
            levelRes = R.string.levelFacil; // Simple
            repsText = "15";
            restText = "65";
        }else{
            if (Level2) {
                levelRes = R.string.levelMedio; // Medium
                repsText = "20";
                restText = "60";
            }else{
                if (Level3) {
                    levelRes = R.string.levelDificil; // Hard
                    repsText = "25";
                    restText = "55";
                }
            }
        }
        // Fixed values for this day; unlike the reps and the exercise list, they do not depend on
        // the stored preferences.
        dayNumber = "5";
        dayRes = R.string.dia5;
        routineTitleRes = R.string.Lower_Body;
        descRes = R.string.Desc_PorMusculo_25;
        imageRes = R.drawable.clases_16;
        planRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;

        // The header views receive resource IDs directly, so setImageResource and setText resolve
        // them against the current configuration.
        ImageView image1 = findViewById(R.id.image);
        image1.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView levelText = findViewById(R.id.level);
        levelText.setText(levelRes);

        TextView textDia = findViewById(R.id.textDia);
        // The day is set from a string rather than a resource ID, so the digit itself is shown.
        textDia.setText(dayNumber);

        // The equipment choice selects the whole exercise list, and equip1 takes priority over
        // equip2. With neither set, the fifteen slots keep the values from an earlier run. Each
        // slot is filled with four values that travel together: a title, a description, a GIF
        // source and a video reference.
        if (Equip1) {
            noEquipmentLabel = getResources().getString(R.string.sinEquipo);
            // Slot 1 takes the z50 title and description, with the image and video constants of
            // the same number. Every slot pairs its resources with same-numbered constants, and
            // the numbers are not consecutive across slots.
            exerciseTitle1 = getResources().getString(R.string.z50);
            exerciseDesc1 = getResources().getString(R.string.Desc_z50);
            exerciseGif1 = ExerciseImages.exerciseImage50;
            exerciseVideo1 = StringConstants.exerciseVideo50;
            exerciseTitle2 = getResources().getString(R.string.z51);
            exerciseDesc2 = getResources().getString(R.string.Desc_z51);
            exerciseGif2 = ExerciseImages.exerciseImage51;
            exerciseVideo2 = StringConstants.exerciseVideo51;
            exerciseTitle3 = getResources().getString(R.string.z53);
            exerciseDesc3 = getResources().getString(R.string.Desc_z53);
            exerciseGif3 = ExerciseImages.exerciseImage53;
            exerciseVideo3 = StringConstants.exerciseVideo53;
            exerciseTitle4 = getResources().getString(R.string.z62);
            exerciseDesc4 = getResources().getString(R.string.Desc_z62);
            exerciseGif4 = ExerciseImages.exerciseImage62;
            exerciseVideo4 = StringConstants.exerciseVideo62;
            exerciseTitle5 = getResources().getString(R.string.z65);
            exerciseDesc5 = getResources().getString(R.string.Desc_z65);
            exerciseGif5 = ExerciseImages.exerciseImage65;
            exerciseVideo5 = StringConstants.exerciseVideo65;
            exerciseTitle6 = getResources().getString(R.string.z66);
            exerciseDesc6 = getResources().getString(R.string.Desc_z66);
            exerciseGif6 = ExerciseImages.exerciseImage66;
            exerciseVideo6 = StringConstants.exerciseVideo66;
            exerciseTitle7 = getResources().getString(R.string.z67);
            exerciseDesc7 = getResources().getString(R.string.Desc_z67);
            exerciseGif7 = ExerciseImages.exerciseImage67;
            exerciseVideo7 = StringConstants.exerciseVideo67;
            exerciseTitle8 = getResources().getString(R.string.z68);
            exerciseDesc8 = getResources().getString(R.string.Desc_z68);
            exerciseGif8 = ExerciseImages.exerciseImage68;
            exerciseVideo8 = StringConstants.exerciseVideo68;
            exerciseTitle9 = getResources().getString(R.string.z69);
            exerciseDesc9 = getResources().getString(R.string.Desc_z69);
            exerciseGif9 = ExerciseImages.exerciseImage69;
            exerciseVideo9 = StringConstants.exerciseVideo69;
            exerciseTitle10 = getResources().getString(R.string.z71);
            exerciseDesc10 = getResources().getString(R.string.Desc_z71);
            exerciseGif10 = ExerciseImages.exerciseImage71;
            exerciseVideo10 = StringConstants.exerciseVideo71;
            exerciseTitle11 = getResources().getString(R.string.z72);
            exerciseDesc11 = getResources().getString(R.string.Desc_z72);
            exerciseGif11 = ExerciseImages.exerciseImage72;
            exerciseVideo11 = StringConstants.exerciseVideo72;
            exerciseTitle12 = getResources().getString(R.string.z74);
            exerciseDesc12 = getResources().getString(R.string.Desc_z74);
            exerciseGif12 = ExerciseImages.exerciseImage74;
            exerciseVideo12 = StringConstants.exerciseVideo74;
            exerciseTitle13 = getResources().getString(R.string.z76);
            exerciseDesc13 = getResources().getString(R.string.Desc_z76);
            exerciseGif13 = ExerciseImages.exerciseImage76;
            exerciseVideo13 = StringConstants.exerciseVideo76;
            exerciseTitle14 = getResources().getString(R.string.z77);
            exerciseDesc14 = getResources().getString(R.string.Desc_z77);
            exerciseGif14 = ExerciseImages.exerciseImage77;
            exerciseVideo14 = StringConstants.exerciseVideo77;
            exerciseTitle15 = getResources().getString(R.string.z78);
            exerciseDesc15 = getResources().getString(R.string.Desc_z78);
            exerciseGif15 = ExerciseImages.exerciseImage78;
            exerciseVideo15 = StringConstants.exerciseVideo78;

        }else{
            // The band list uses bandas_ string resources together with the resistanceBand image
            // and video constants, numbered alike per slot.
            if (Equip2) {
                noEquipmentLabel = getResources().getString(R.string.bandas);
                exerciseTitle1 = getResources().getString(R.string.bandas_01);
                exerciseDesc1 = getResources().getString(R.string.bandas_01);
                exerciseGif1 = ExerciseImages.resistanceBandImage01;
                exerciseVideo1 = StringConstants.resistanceBandVideo01;
                exerciseTitle2 = getResources().getString(R.string.bandas_05);
                exerciseDesc2 = getResources().getString(R.string.bandas_05);
                exerciseGif2 = ExerciseImages.resistanceBandImage05;
                exerciseVideo2 = StringConstants.resistanceBandVideo05;
                exerciseTitle3 = getResources().getString(R.string.bandas_06);
                exerciseDesc3 = getResources().getString(R.string.bandas_06);
                exerciseGif3 = ExerciseImages.resistanceBandImage06;
                exerciseVideo3 = StringConstants.resistanceBandVideo06;
                exerciseTitle4 = getResources().getString(R.string.bandas_09);
                exerciseDesc4 = getResources().getString(R.string.bandas_09);
                exerciseGif4 = ExerciseImages.resistanceBandImage09;
                exerciseVideo4 = StringConstants.resistanceBandVideo09;
                exerciseTitle5 = getResources().getString(R.string.bandas_10);
                exerciseDesc5 = getResources().getString(R.string.bandas_10);
                exerciseGif5 = ExerciseImages.resistanceBandImage10;
                exerciseVideo5 = StringConstants.resistanceBandVideo10;
                exerciseTitle6 = getResources().getString(R.string.bandas_15);
                exerciseDesc6 = getResources().getString(R.string.bandas_15);
                exerciseGif6 = ExerciseImages.resistanceBandImage15;
                exerciseVideo6 = StringConstants.resistanceBandVideo15;
                exerciseTitle7 = getResources().getString(R.string.bandas_18);
                exerciseDesc7 = getResources().getString(R.string.bandas_18);
                exerciseGif7 = ExerciseImages.resistanceBandImage18;
                exerciseVideo7 = StringConstants.resistanceBandVideo18;
                exerciseTitle8 = getResources().getString(R.string.bandas_23);
                exerciseDesc8 = getResources().getString(R.string.bandas_23);
                exerciseGif8 = ExerciseImages.resistanceBandImage23;
                exerciseVideo8 = StringConstants.resistanceBandVideo23;
                exerciseTitle9 = getResources().getString(R.string.bandas_24);
                exerciseDesc9 = getResources().getString(R.string.bandas_24);
                exerciseGif9 = ExerciseImages.resistanceBandImage24;
                exerciseVideo9 = StringConstants.resistanceBandVideo24;
                exerciseTitle10 = getResources().getString(R.string.bandas_27);
                exerciseDesc10 = getResources().getString(R.string.bandas_27);
                exerciseGif10 = ExerciseImages.resistanceBandImage27;
                exerciseVideo10 = StringConstants.resistanceBandVideo27;
                exerciseTitle11 = getResources().getString(R.string.bandas_28);
                exerciseDesc11 = getResources().getString(R.string.bandas_28);
                exerciseGif11 = ExerciseImages.resistanceBandImage28;
                exerciseVideo11 = StringConstants.resistanceBandVideo28;
                exerciseTitle12 = getResources().getString(R.string.bandas_30);
                exerciseDesc12 = getResources().getString(R.string.bandas_30);
                exerciseGif12 = ExerciseImages.resistanceBandImage30;
                exerciseVideo12 = StringConstants.resistanceBandVideo30;
                exerciseTitle13 = getResources().getString(R.string.bandas_32);
                exerciseDesc13 = getResources().getString(R.string.bandas_32);
                exerciseGif13 = ExerciseImages.resistanceBandImage32;
                exerciseVideo13 = StringConstants.resistanceBandVideo32;
                exerciseTitle14 = getResources().getString(R.string.bandas_01);
                exerciseDesc14 = getResources().getString(R.string.bandas_01);
                exerciseGif14 = ExerciseImages.resistanceBandImage01;
                exerciseVideo14 = StringConstants.resistanceBandVideo01;
                exerciseTitle15 = getResources().getString(R.string.bandas_05);
                exerciseDesc15 = getResources().getString(R.string.bandas_05);
                exerciseGif15 = ExerciseImages.resistanceBandImage05;
                exerciseVideo15 = StringConstants.resistanceBandVideo05;
            }
        }

        // get Name of Exercises
        TextView text01 = findViewById(R.id.text01);
        // Each row shows the title of the same-numbered slot. A null title, possible on a first
        // run with neither equipment flag set, leaves the view empty.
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

        // Load the exercise GIFs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with the activity ties each load to this activity's lifecycle, so pending loads
        // stop when it is destroyed. The GIF source string is the load model, and each of the
        // fifteen loads runs on its own and completes asynchronously.
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Dia05ActReps.this)
                .load(exerciseGif15)
                .into(gif15);

        // get Reps of Exercises
        TextView texTime01 = findViewById(R.id.reps01);
        // Every row shows the same repetition count from the level chosen above, for example "25"
        // at level 3.
        texTime01.setText(repsText);
        TextView texTime02 = findViewById(R.id.reps02);
        texTime02.setText(repsText);
        TextView texTime03 = findViewById(R.id.reps03);
        texTime03.setText(repsText);
        TextView texTime04 = findViewById(R.id.reps04);
        texTime04.setText(repsText);
        TextView texTime05 = findViewById(R.id.reps05);
        texTime05.setText(repsText);
        TextView texTime06 = findViewById(R.id.reps06);
        texTime06.setText(repsText);
        TextView texTime07 = findViewById(R.id.reps07);
        texTime07.setText(repsText);
        TextView texTime08 = findViewById(R.id.reps08);
        texTime08.setText(repsText);
        TextView texTime09 = findViewById(R.id.reps09);
        texTime09.setText(repsText);
        TextView texTime010 = findViewById(R.id.reps10);
        texTime010.setText(repsText);
        TextView texTime011 = findViewById(R.id.reps11);
        texTime011.setText(repsText);
        TextView texTime012 = findViewById(R.id.reps12);
        texTime012.setText(repsText);
        TextView texTime013 = findViewById(R.id.reps13);
        texTime013.setText(repsText);
        TextView texTime014 = findViewById(R.id.reps14);
        texTime014.setText(repsText);
        TextView texTime015 = findViewById(R.id.reps15);
        texTime015.setText(repsText);

        // get the exercise layouts
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer010 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer011 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer012 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer013 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer014 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer015 = findViewById(R.id.layoutEjer15);

        // Tapping a row opens the detail screen for that slot with the extras "titulo", "desc",
        // "gif" and "video". The static fields are read when the tap happens, not when the
        // listener is created, so the intent carries whatever the most recent onCreate stored.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        // Same pattern for slot 2. Each listener must read the four fields with its own slot
        // number; a mismatched number would open another row's exercise.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle9);
                i.putExtra("desc", exerciseDesc9);
                i.putExtra("gif", exerciseGif9);
                i.putExtra("video", exerciseVideo9);
                startActivity(i);
            }
        });
        layoutEjer010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        layoutEjer011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        layoutEjer012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        layoutEjer013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        layoutEjer014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        // Last row, slot 15; all fifteen listeners differ only in the slot number of the four
        // fields they read.
        layoutEjer015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia05ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });

        //Close button goes back
        ImageView btnClose = findViewById(R.id.buttonClose);
        // Routes the close button through onBackPressed, so it both finishes this screen and opens
        // the plan screen for the stored level.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Alert Dialog Menu
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MenuDialog is constructed on every tap, with this activity as its context.
                new MenuDialog(Dia05ActReps.this);
            }
        });

        //Alert Dialog Info
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new info dialog on every tap. InfoDialog shows itself from its
                // constructor, so the instance does not need to be kept.
                new InfoDialog(Dia05ActReps.this);
            }
        });

        // Hands the intent that started this activity to onNewIntent during creation.
        onNewIntent(getIntent());

        // Get the CircleCheckBox views from the layout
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

        // Add a listener to each CircleCheckBox to check if all checkboxes are completed
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Every toggle, on or off, re-runs the full completion test; the result depends only
            // on the states of all boxes, not on the checked argument.
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

        // Listeners are registered only after all fifteen fields have been assigned, so
        // checkAllCompleted never reads an unassigned box.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
    }

    // Method to uncheck all CircleCheckBoxes
    public void uncheckAll() {
        // Clears the boxes one at a time. FinalDialog's repeat button calls this and then
        // dismisses the dialog, so a new round of ticking can reach checkAllCompleted again.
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

    // Method to check if a specific flag is set in the preferences
    public boolean isFlagSet(String optionName) {
        // Reads a boolean from the subscription file; an absent key gives false.
        return getPrefs().getBoolean(optionName, false);
    }

    // Method to check if a specific option is set in the preferences
    public boolean isOptionSet(String optionName) {
        // Performs the same read as isFlagSet, with the same default. onCreate uses this method
        // for the three subscription options and isFlagSet for the active flag.
        return getPrefs().getBoolean(optionName, false);
    }

    // Custom dialog for displaying information
    public class InfoDialog {

        /**
         * Builds and shows the dialog in one step. A title-less, cancelable dialog with a
         * transparent background is stretched to full width, anchored at the bottom and given the
         * DialogAnimation style. It is then filled from the static fields.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Must come before setContentView, because Android rejects window features requested
            // after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Assigns the DialogAnimation style as this window's enter and exit animation, through
            // the window's attribute object.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Display various information in the dialog
            TextView textDia = dialog.findViewById(R.id.textDia);
            // The day number and resource IDs come from the static fields, so the dialog reflects
            // the values set by the latest onCreate.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Both numbers are shown as plain text: repsText under the reps heading set just
            // below, and restText as the rest value, for example "20" and "60" at level 2.
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // The reps heading and the coach image are chosen here in code rather than taken from
            // the layout.
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown last, after every view and listener is in place; tapping OK only dismisses it.
            dialog.show();
        }
    }

    // Method to play confetti animation
    public void playConfetti() {
        // Runs a 5-second burst at 100 pieces per second, 500 pieces in all. The pieces launch at
        // angle 90 with a 360-degree spread, from anywhere along the top edge, since the relative
        // position runs from (0, 0) to (1, 0). This relies on FinalDialog having set confettiView
        // and confettiShape first.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiShape))
                        .colors(Arrays.asList(
                                0xfce18a,
                                0xff726d,
                                0xf4306d,
                                0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0)
                                .between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    /**
     * Shows the completion dialog only when all fifteen boxes are checked; the && chain stops at
     * the first unchecked box. Because this runs on every toggle, unchecking one box and checking
     * it again while the rest stay ticked opens another FinalDialog.
     */
    public void checkAllCompleted() {
        // Check if all checkboxes are completed
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // If all checkboxes are completed, display the final dialog
            new FinalDialog(Dia05ActReps.this);
        }
    }

    // Custom dialog for displaying completion message
    public class FinalDialog {

        /**
         * Builds the completion dialog with the same window setup as InfoDialog and wires its
         * exit, stretching, repeat and share buttons. It then prepares two confetti configurations
         * and shows itself. The shared confetti fields are set before playConfetti is called, and
         * that first burst starts just before the dialog is shown.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // The completion dialog repeats the routine title and description from the static
            // fields.
            tTittle.setText(routineTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            // Starts the breath animation on the trophy image each time the dialog is built.
            trofeo.startAnimation(breath);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only closes the dialog; the check boxes stay ticked.
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen using the dialog's context. Nothing here
                    // dismisses the dialog, so it is still open when the user returns.
                    Intent o = new Intent(context, CoolDownAct.class);
                    context.startActivity(o);
                }
            });

            // Find the button with ID "DoItAgain" in the dialog layout and set a click listener
            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset all CircleCheckBoxes of this activity
                    uncheckAll();
                    // Dismissed after the reset, so the emptied boxes are visible once the dialog
                    // closes.
                    dialog.dismiss();
                }
            });
            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the text of the url_App string resource through the system chooser
                    // titled "Share with".
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });
            // The logo drawable becomes a confetti shape; the second argument set to true turns on
            // tinting it with the party colors.
            Drawable drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.logo
            );
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Overwrites the activity's confetti view field, which playConfetti reads a few lines
            // below.
            confettiView = dialog.findViewById(R.id.konfettiView);
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Tap burst: 50 pieces per second for 5 seconds, 250 pieces in all. They are aimed at
            // angle 270 with a 90-degree spread, move at speeds from 1 to 5, live 2000 ms each,
            // and are emitted along the top edge from (0, 0) to (1, 0).
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts this party again. The listener captures the
            // local party, so it is built only once per dialog.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The automatic burst uses playConfetti's own configuration, not the party defined
            // above.
            playConfetti();
            dialog.show();
        }
    }

    // Override the onBackPressed method to handle custom back behavior
    @Override
    public void onBackPressed() {
        // Close the activity when the back button is pressed
        finish();

        // Retrieve the selected level from the plan preferences
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // Define arrays for storing the values of the level flags
        boolean[] LEVEL1_FLAG = {prefs.getBoolean("level1", true)};
        boolean[] LEVEL2_FLAG = {prefs.getBoolean("level2", false)};
        boolean[] LEVEL3_FLAG = {prefs.getBoolean("level3", false)};

        // Check which level is currently selected
        if (LEVEL1_FLAG[0]) {
            // Branch order matches onCreate: level1 first, then level2, then level3, each leading
            // to its own plan screen. finish only marks this activity to close, so startActivity
            // still launches the next screen. With no level flag set, only finish takes effect and
            // no screen is opened.
            startActivity(new Intent(Dia05ActReps.this, Plan1Act.class));
        } else if (LEVEL2_FLAG[0]) {
            // Start the new Plan4Act activity
            startActivity(new Intent(Dia05ActReps.this, Plan4Act.class));
        } else if (LEVEL3_FLAG[0]) {
            startActivity(new Intent(Dia05ActReps.this, Plan7Act.class));
        }
    }
    /**
     * Releases the banner before the activity is torn down. adView stays null if the posted load
     * never ran, hence the check.
     */
    @Override
    public void onDestroy() {
        // Call the destroy method on the adView
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause, so ad activity stops while the screen is not
     * in front.
     */
    @Override
    public void onPause() {
        // Call the pause method on the adView
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass resume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Call the resume method on the adView
        if (adView != null) {
            adView.resume();
        }
    }
}
