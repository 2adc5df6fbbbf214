/*
 * Builds a screen listing one fixed routine of fifteen repetition-based exercises, with reps, rest
 * time, level label and exercise set chosen from values stored in the "Workout" preferences.
 * onCreate reads those preferences and writes the results into public static fields. It then fills
 * the layout's fifteen rows from those fields and makes each row open a detail screen with that
 * row's title, description, image string and video string. Fifteen circular check boxes each call
 * onAllChecked whenever they change, and once all are checked a bottom-anchored completion dialog
 * opens with confetti, a cool-down link, a share action and a reset. An adaptive banner is loaded
 * after layout into a container that is hidden when stored subscription flags are set, and the
 * banner is paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Keeps the chosen routine in static fields, so the inner dialog classes and the row click
 * listeners all read the values written by the most recent onCreate.
 */
public class Act05EfReps extends AppCompatActivity {

    /**
     * Set by FinalDialog to the confetti view inside the completion dialog. It stays null until
     * the first completion dialog is built, so showConfetti can only work after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Particle shape made from the logo drawable. FinalDialog creates it and showConfetti reads
     * it, so both share this field, and it is null before the first completion dialog.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;
    /**
     * Equipment label, reps count and rest seconds, all held as text. onCreate fills them from the
     * stored duration, level and equipment choices, and InfoDialog reads them again. Being static,
     * they keep their last assigned values for as long as the process lives.
     */
    public static String equipmentName, repsText, restText;
    /**
     * Data for row 1: the title, the description, the image string handed to Glide, and the video
     * string passed on to the detail screen. Rows 2 to 15 below follow the same four-field pattern
     * and are filled together by one equipment branch in onCreate.
     */
    public static String exerciseTitle01, exerciseDesc01, exerciseGif01, exerciseVideo01;
    public static String exerciseTitle02, exerciseDesc02, exerciseGif02, exerciseVideo02;
    public static String exerciseTitle03, exerciseDesc03, exerciseGif03, exerciseVideo03;
    public static String exerciseTitle04, exerciseDesc04, exerciseGif04, exerciseVideo04;
    public static String exerciseTitle05, exerciseDesc05, exerciseGif05, exerciseVideo05;
    public static String exerciseTitle06, exerciseDesc06, exerciseGif06, exerciseVideo06;
    public static String exerciseTitle07, exerciseDesc07, exerciseGif07, exerciseVideo07;
    public static String exerciseTitle08, exerciseDesc08, exerciseGif08, exerciseVideo08;
    public static String exerciseTitle09, exerciseDesc09, exerciseGif09, exerciseVideo09;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Resource ids for the header image, routine title, description and level label. Both dialogs
     * reuse the title and description, so these must be assigned before either dialog can open.
     */
    public static int imageResId, titleResId, descResId, levelResId;
    /**
     * Assigned in onCreate after the layout is inflated. uncheckAll and onAllChecked touch all
     * fifteen boxes, so all fifteen must be found before any listener or dialog can call them.
     */
    CircleCheckBox checkBox1, checkBox2,checkBox3,checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14,checkBox15;


    /**
     * Created only when the posted loadBannerAd runs, so it is null until after the first layout
     * pass. The lifecycle callbacks below check it for null for that reason.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Container for the banner. Its measured width decides the ad size, and its visibility follows
     * the subscription flags read in onCreate.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent pixels, then asks for an
     * anchored adaptive banner of that width in the current orientation. If the container has not
     * been measured yet and reports width 0, the full display width is used instead. Example: a
     * 1080 px wide display at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates
     * to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display's pixel size and density; both the fallback width and
        // the conversion below come from it.
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        // The cast truncates toward zero, so the requested width never rounds up past the space
        // available.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call, puts it in place of whatever the container held, sizes it
     * with getAdSize and starts a single load. onCreate runs it through adContainer.post, so the
     * container has been laid out by the time getAdSize reads its width.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        String idAppBanners = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // The unit id must be on the view before the load request is made.
        adView.setAdUnitId(idAppBanners);
        // Clearing the container first means only one banner is left in it if this method runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Sizing happens after the view is attached. getAdSize reads the container width, which is
        // non-zero only once the container has been measured.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // A default request with no extra targeting. The test-device configuration set in onCreate
        // applies to it because that configuration was set earlier.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Clears all fifteen check boxes, one by one from 1 to 15. The completion dialog's repeat
     * button calls it so the routine can be ticked off again from the start.
     */
    public void uncheckAll() {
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
     * Handle to the "Workout" preferences file that holds the duration, level and equipment
     * choices. onCreate assigns it and reads it once.
     */
    SharedPreferences workoutPrefs;

    /**
     * Opens the private preferences file that holds the subscription flags. The platform caches
     * the instance per file name, so calling this again for each lookup does not reread the file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns the boolean stored under the given key in that file, or false when the key is
     * absent, so a key that was never written counts as not set.
     */
    public boolean isFlagSet(String option) {
        return getPrefs().getBoolean(option, false);
    }

    /**
     * Same lookup as isFlagSet, in the same file. onCreate uses it for the monthly, yearly and
     * lifetime keys.
     */
    public boolean isOptionSet(String option) {
        return getPrefs().getBoolean(option, false);
    }
    /**
     * Fires a five-second burst at 100 particles per second, about 500 pieces in all, from
     * anywhere along the top edge (relative x from 0 to 1, at y 0). The angle is 90 and the spread
     * 360 degrees, so pieces leave in every direction at speeds from 0 to 15, in three shapes and
     * four fixed colours. It reads confettiView and confettiShape, which FinalDialog assigns just
     * before calling it; called before any completion dialog exists, both would still be null.
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(
                new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(100))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0, 0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1, 0)))
                .build();
        // Starting the party on the view draws it there. The view sits inside the completion
        // dialog's layout, so the burst is visible only while that dialog is shown.
        confettiView.start(party);
    }
    /**
     * Runs after every change to any box, whether it is being checked or unchecked. It opens the
     * completion dialog only when all fifteen boxes are checked at the same moment and otherwise
     * does nothing. Example: with boxes 1 to 14 checked, checking box 15 opens the dialog, while
     * unchecking box 3 afterwards finds the condition false and leaves things as they are.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox10.isChecked() &&
                checkBox11.isChecked() &&
                checkBox12.isChecked() &&
                checkBox13.isChecked() &&
                checkBox14.isChecked() &&
                checkBox15.isChecked()) {
            // A new dialog object is built each time the condition holds. It shows itself from its
            // own constructor, so no reference to it is kept here.
            new FinalDialog(Act05EfReps.this);
        }
    }

    /**
     * Goes to MainActivity explicitly instead of returning to whichever screen launched this one.
     */
    @Override
    public void onBackPressed() {
        // finish only marks this activity to close. Execution carries on, so the start below still
        // runs.
        finish();
        Intent intent = new Intent(Act05EfReps.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Sets up ads, works out the routine from stored preferences, fills the layout and attaches
     * all listeners. Order matters here: the static routine fields must be assigned before the
     * views are filled and before any dialog can read them, and the check boxes are looked up
     * before their listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait before the layout is inflated.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);


        // Logs the ads SDK version under a fixed debug tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // Starts the ads SDK. The completion callback is empty, so nothing here waits for
        // initialisation to finish before the banner load is posted.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed id as a test device through the global request configuration. That
        // configuration applies to ad requests made after this call, including the one in
        // loadBannerAd.
        List<String> testDevices = new ArrayList<>();
        testDevices.add("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration requestConfiguration
                = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices).build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        // Must be found before both the subscription check and the posted load, since both use it.
        adContainer = findViewById(R.id.ad_view_container);


        // Subscribers do not see the banner
        if(isOptionSet(SubsActivity.PREF_SUB_MONTHLY)||
                isOptionSet(SubsActivity.PREF_SUB_YEARLY) ||
                isOptionSet(SubsActivity.PREF_SUB_LIFETIME)||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE) ) {
            // GONE takes the container out of layout, so it occupies no space on the screen.
            adContainer.setVisibility(View.GONE);
        } else  {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting puts the load in the view's message queue, so it runs after the layout pass and
        // getAdSize sees the container's measured width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // Each choice is read into a one-element array. Because of the defaults, with nothing
        // stored the routine uses 20 minutes, level 1 and equipment option 1.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] t15 = {workoutPrefs.getBoolean("15min", false) };
        boolean[] t20 = {workoutPrefs.getBoolean("20min", true) };
        boolean[] t25 = {workoutPrefs.getBoolean("25min", false) };
        // Level 1 is the only level that defaults to true, so level 1 is used when nothing is
        // stored.
        boolean[] L1 = {workoutPrefs.getBoolean("level1", true) };
        boolean[] L2 = {workoutPrefs.getBoolean("level2", false) };
        boolean[] L3 = {workoutPrefs.getBoolean("level3", false) };
        // Equipment option 1 is the only option that defaults to true. The branch further down
        // takes the first true option, testing them in order from 1 to 7.
        boolean[] Equip1 = {workoutPrefs.getBoolean("equip1", true) };
        boolean[] Equip2 = {workoutPrefs.getBoolean("equip2", false) };
        boolean[] Equip3 = {workoutPrefs.getBoolean("equip3", false) };
        boolean[] Equip4 = {workoutPrefs.getBoolean("equip4", false) };
        boolean[] Equip5 = {workoutPrefs.getBoolean("equip5", false) };
        boolean[] Equip6 = {workoutPrefs.getBoolean("equip6", false) };
        boolean[] Equip7 = {workoutPrefs.getBoolean("equip7", false) };

        // Duration and level decide the reps and the rest time
        if (t15[0]) {
            // The three duration flags are tested in the order 15, 20, 25, and only the first true
            // one applies. Inside it, the level flags are tested in the order 1, 2, 3. In this
            // 15-minute block, reps rise by 5 per level (10, 15, 20) while rest drops by 5 seconds
            // (40, 35, 30). If no duration flag is true, nothing here is assigned and the static
            // fields keep the values they already hold.
            descResId = R.string.Desc_PorMusculo_15;
            // If no level flag is true, only the description id is set in this block; level, reps
            // and rest keep their earlier values.
            if (L1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (L2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (L3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (t20[0]) {
            // 20-minute block: reps are 15, 20, 25 and rest is 50, 45, 40 seconds for levels 1 to
            // 3. The default preferences select this block with level 1, which gives the
            // Desc_PorMusculo_20 description, 15 reps and 50 seconds of rest.
            descResId = R.string.Desc_PorMusculo_20;
            if (L1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (L2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (L3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (t25[0]) {
            // 25-minute block: the reps match the 20-minute block (15, 20, 25), but rest is 65,
            // 60, 55 seconds, so the extra time goes into longer pauses. Example: level 3 gives 25
            // reps with 55 seconds of rest.
            descResId = R.string.Desc_PorMusculo_25;
            if (L1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (L2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (L3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // The header image and title are fixed for this routine and do not depend on any stored
        // choice.
        imageResId = R.drawable.efective_05;
        titleResId = R.string.efective_05;

        // The header views are filled from the static ids set above. descResId and levelResId come
        // from the duration and level branch, so that branch must run first.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // The chosen equipment decides the fifteen exercises
        if (Equip1[0]) {
            // Each equipment branch assigns the equipment label and all four fields of every slot
            // from 1 to 15. The flags are tested in order from 1 to 7, and only the first true one
            // applies; if no flag is true, no slot is reassigned. This first option gives each
            // slot a different exercise, taking the title, description, image and video entries
            // with the same number, for example 11 in slot 1 and 91 in slot 15.
            equipmentName = getResources().getString(R.string.sinEquipo);
            exerciseTitle01 = getResources().getString(R.string.z11);
            exerciseDesc01 = getResources().getString(R.string.Desc_z11);
            exerciseGif01 = ExerciseImages.exerciseImage11;
            exerciseVideo01 = menu.StringConstants.videoExercise11;
            exerciseTitle02 = getResources().getString(R.string.z15);
            exerciseDesc02 = getResources().getString(R.string.Desc_z15);
            exerciseGif02 = ExerciseImages.exerciseImage15;
            exerciseVideo02 = menu.StringConstants.videoExercise15;
            exerciseTitle03 = getResources().getString(R.string.z17);
            exerciseDesc03 = getResources().getString(R.string.Desc_z17);
            exerciseGif03 = ExerciseImages.exerciseImage17;
            exerciseVideo03 = menu.StringConstants.videoExercise17;
            exerciseTitle04 = getResources().getString(R.string.z18);
            exerciseDesc04 = getResources().getString(R.string.Desc_z18);
            exerciseGif04 = ExerciseImages.exerciseImage18;
            exerciseVideo04 = menu.StringConstants.videoExercise18;
            exerciseTitle05 = getResources().getString(R.string.z21);
            exerciseDesc05 = getResources().getString(R.string.Desc_z21);
            exerciseGif05 = ExerciseImages.exerciseImage21;
            exerciseVideo05 = menu.StringConstants.videoExercise21;
            exerciseTitle06 = getResources().getString(R.string.z23);
            exerciseDesc06= getResources().getString(R.string.Desc_z23);
            exerciseGif06 = ExerciseImages.exerciseImage23;
            exerciseVideo06 = menu.StringConstants.videoExercise23;
            exerciseTitle07 = getResources().getString(R.string.z34);
            exerciseDesc07 = getResources().getString(R.string.Desc_z34);
            exerciseGif07 = ExerciseImages.exerciseImage34;
            exerciseVideo07 = menu.StringConstants.videoExercise34;
            exerciseTitle08 = getResources().getString(R.string.z37);
            exerciseDesc08 = getResources().getString(R.string.Desc_z37);
            exerciseGif08 = ExerciseImages.exerciseImage37;
            exerciseVideo08 = menu.StringConstants.videoExercise37;
            exerciseTitle09 = getResources().getString(R.string.z40);
            exerciseDesc09 = getResources().getString(R.string.Desc_z40);
            exerciseGif09 = ExerciseImages.exerciseImage40;
            exerciseVideo09 = menu.StringConstants.videoExercise40;
            exerciseTitle10 = getResources().getString(R.string.z50);
            exerciseDesc10 = getResources().getString(R.string.Desc_z50);
            exerciseGif10 = ExerciseImages.exerciseImage50;
            exerciseVideo10 = menu.StringConstants.videoExercise50;
            exerciseTitle11 = getResources().getString(R.string.z55);
            exerciseDesc11 = getResources().getString(R.string.Desc_z55);
            exerciseGif11 = ExerciseImages.exerciseImage55;
            exerciseVideo11 = menu.StringConstants.videoExercise55;
            exerciseTitle12 = getResources().getString(R.string.z56);
            exerciseDesc12 = getResources().getString(R.string.Desc_z56);
            exerciseGif12 = ExerciseImages.exerciseImage56;
            exerciseVideo12 = menu.StringConstants.videoExercise56;
            exerciseTitle13 = getResources().getString(R.string.z59);
            exerciseDesc13 = getResources().getString(R.string.Desc_z59);
            exerciseGif13 = ExerciseImages.exerciseImage59;
            exerciseVideo13 = menu.StringConstants.videoExercise59;
            exerciseTitle14 = getResources().getString(R.string.z75);
            exerciseDesc14 = getResources().getString(R.string.Desc_z75);
            exerciseGif14 = ExerciseImages.exerciseImage75;
            exerciseVideo14 = menu.StringConstants.videoExercise75;
            exerciseTitle15 = getResources().getString(R.string.z91);
            exerciseDesc15 = getResources().getString(R.string.Desc_z91);
            exerciseGif15 = ExerciseImages.exerciseImage91;
            exerciseVideo15 = menu.StringConstants.videoExercise91;
        } else if (Equip2[0]) {
            // Second option: slots 1 to 5 hold band exercises, some repeated, and from slot 6 on
            // two entries alternate. Slots 6, 8, 10, 12 and 14 use band entry 17, and slots 7, 9,
            // 11, 13 and 15 use entry 55 from the plain exercise set. Slot 3 also uses band entry
            // 17, so six rows share it.
            equipmentName = getResources().getString(R.string.bandas);
            exerciseTitle01 = getResources().getString(R.string.bandas_11);
            exerciseDesc01 = getResources().getString(R.string.bandas_11);
            exerciseGif01 = ExerciseImages.resistanceBandImage11;
            exerciseVideo01 = menu.StringConstants.videoResistanceBand11;
            exerciseTitle02 = getResources().getString(R.string.bandas_16);
            exerciseDesc02 = getResources().getString(R.string.bandas_16);
            exerciseGif02 = ExerciseImages.resistanceBandImage16;
            exerciseVideo02 = menu.StringConstants.videoResistanceBand16;
            exerciseTitle03 = getResources().getString(R.string.bandas_17);
            exerciseDesc03 = getResources().getString(R.string.bandas_17);
            exerciseGif03 = ExerciseImages.resistanceBandImage17;
            exerciseVideo03 = menu.StringConstants.videoResistanceBand17;
            exerciseTitle04 = getResources().getString(R.string.bandas_29);
            exerciseDesc04 = getResources().getString(R.string.bandas_29);
            exerciseGif04 = ExerciseImages.resistanceBandImage29;
            exerciseVideo04 = menu.StringConstants.videoResistanceBand29;
            exerciseTitle05 = getResources().getString(R.string.bandas_31);
            exerciseDesc05= getResources().getString(R.string.bandas_31);
            exerciseGif05 = ExerciseImages.resistanceBandImage31;
            exerciseVideo05 = menu.StringConstants.videoResistanceBand31;
            exerciseTitle06 = getResources().getString(R.string.bandas_17);
            exerciseDesc06 = getResources().getString(R.string.bandas_17);
            exerciseGif06 = ExerciseImages.resistanceBandImage17;
            exerciseVideo06 = menu.StringConstants.videoResistanceBand17;
            exerciseTitle07 = getResources().getString(R.string.z55);
            exerciseDesc07 = getResources().getString(R.string.z55);
            exerciseGif07 = ExerciseImages.exerciseImage55;
            exerciseVideo07 = menu.StringConstants.videoExercise55;
            exerciseTitle08 = getResources().getString(R.string.bandas_17);
            exerciseDesc08 = getResources().getString(R.string.bandas_17);
            exerciseGif08 = ExerciseImages.resistanceBandImage17;
            exerciseVideo08 = menu.StringConstants.videoResistanceBand17;
            exerciseTitle09 = getResources().getString(R.string.z55);
            exerciseDesc09 = getResources().getString(R.string.z55);
            exerciseGif09 = ExerciseImages.exerciseImage55;
            exerciseVideo09 = menu.StringConstants.videoExercise55;
            exerciseTitle10 = getResources().getString(R.string.bandas_17);
            exerciseDesc10 = getResources().getString(R.string.bandas_17);
            exerciseGif10 = ExerciseImages.resistanceBandImage17;
            exerciseVideo10 = menu.StringConstants.videoResistanceBand17;
            exerciseTitle11 = getResources().getString(R.string.z55);
            exerciseDesc11 = getResources().getString(R.string.z55);
            exerciseGif11 = ExerciseImages.exerciseImage55;
            exerciseVideo11= menu.StringConstants.videoExercise55;
            exerciseTitle12 = getResources().getString(R.string.bandas_17);
            exerciseDesc12 = getResources().getString(R.string.bandas_17);
            exerciseGif12 = ExerciseImages.resistanceBandImage17;
            exerciseVideo12 = menu.StringConstants.videoResistanceBand17;
            exerciseTitle13 = getResources().getString(R.string.z55);
            exerciseDesc13 = getResources().getString(R.string.z55);
            exerciseGif13 = ExerciseImages.exerciseImage55;
            exerciseVideo13 = menu.StringConstants.videoExercise55;
            exerciseTitle14 = getResources().getString(R.string.bandas_17);
            exerciseDesc14 = getResources().getString(R.string.bandas_17);
            exerciseGif14 = ExerciseImages.resistanceBandImage17;
            exerciseVideo14 = menu.StringConstants.videoResistanceBand17;
            exerciseTitle15 = getResources().getString(R.string.z55);
            exerciseDesc15 = getResources().getString(R.string.z55);
            exerciseGif15 = ExerciseImages.exerciseImage55;
            exerciseVideo15 = menu.StringConstants.videoExercise55;
        } else if (Equip3[0]) {
            // Third option: six different entries (03, 18, 17, 16, 13, 01) are spread over the
            // fifteen slots with repeats. Entry 03 alone fills slots 1, 6, 8 and 13, so tapping
            // any of those rows sends the same data to the detail screen.
            equipmentName = getResources().getString(R.string.trx);
            exerciseTitle01 = getResources().getString(R.string.trx_03);
            exerciseDesc01 = getResources().getString(R.string.trx_03);
            exerciseGif01 = ExerciseImages.trxImage03;
            exerciseVideo01 = menu.StringConstants.videoTrx03;
            exerciseTitle02 = getResources().getString(R.string.trx_18);
            exerciseDesc02 = getResources().getString(R.string.trx_18);
            exerciseGif02 = ExerciseImages.trxImage18;
            exerciseVideo02 = menu.StringConstants.videoTrx18;
            exerciseTitle03 = getResources().getString(R.string.trx_17);
            exerciseDesc03 = getResources().getString(R.string.trx_17);
            exerciseGif03 = ExerciseImages.trxImage17;
            exerciseVideo03 = menu.StringConstants.videoTrx17;
            exerciseTitle04 = getResources().getString(R.string.trx_16);
            exerciseDesc04 = getResources().getString(R.string.trx_16);
            exerciseGif04 = ExerciseImages.trxImage16;
            exerciseVideo04 = menu.StringConstants.videoTrx16;
            exerciseTitle05 = getResources().getString(R.string.trx_13);
            exerciseDesc05= getResources().getString(R.string.trx_13);
            exerciseGif05 = ExerciseImages.trxImage13;
            exerciseVideo05 = menu.StringConstants.videoTrx13;
            exerciseTitle06 = getResources().getString(R.string.trx_03);
            exerciseDesc06 = getResources().getString(R.string.trx_03);
            exerciseGif06 = ExerciseImages.trxImage03;
            exerciseVideo06 = menu.StringConstants.videoTrx03;
            exerciseTitle07 = getResources().getString(R.string.trx_01);
            exerciseDesc07 = getResources().getString(R.string.trx_01);
            exerciseGif07 = ExerciseImages.trxImage01;
            exerciseVideo07 = menu.StringConstants.videoTrx01;
            exerciseTitle08 = getResources().getString(R.string.trx_03);
            exerciseDesc08 = getResources().getString(R.string.trx_03);
            exerciseGif08 = ExerciseImages.trxImage03;
            exerciseVideo08 = menu.StringConstants.videoTrx03;
            exerciseTitle09 = getResources().getString(R.string.trx_13);
            exerciseDesc09 = getResources().getString(R.string.trx_13);
            exerciseGif09 = ExerciseImages.trxImage13;
            exerciseVideo09 = menu.StringConstants.videoTrx13;
            exerciseTitle10 = getResources().getString(R.string.trx_16);
            exerciseDesc10 = getResources().getString(R.string.trx_16);
            exerciseGif10 = ExerciseImages.trxImage16;
            exerciseVideo10= menu.StringConstants.videoTrx16;
            exerciseTitle11 = getResources().getString(R.string.trx_17);
            exerciseDesc11 = getResources().getString(R.string.trx_17);
            exerciseGif11 = ExerciseImages.trxImage17;
            exerciseVideo11 = menu.StringConstants.videoTrx17;
            exerciseTitle12 = getResources().getString(R.string.trx_18);
            exerciseDesc12 = getResources().getString(R.string.trx_18);
            exerciseGif12 = ExerciseImages.trxImage18;
            exerciseVideo12 = menu.StringConstants.videoTrx18;
            exerciseTitle13 = getResources().getString(R.string.trx_03);
            exerciseDesc13 = getResources().getString(R.string.trx_03);
            exerciseGif13 = ExerciseImages.trxImage03;
            exerciseVideo13 = menu.StringConstants.videoTrx03;
            exerciseTitle14 = getResources().getString(R.string.trx_13);
            exerciseDesc14 = getResources().getString(R.string.trx_13);
            exerciseGif14 = ExerciseImages.trxImage13;
            exerciseVideo14 = menu.StringConstants.videoTrx13;
            exerciseTitle15 = getResources().getString(R.string.trx_16);
            exerciseDesc15 = getResources().getString(R.string.trx_16);
            exerciseGif15 = ExerciseImages.trxImage16;
            exerciseVideo15 = menu.StringConstants.videoTrx16;
        } else if (Equip4[0]) {
            // Fourth option: two entries alternate across all fifteen slots. Entry 47 fills the
            // odd slots, eight in all, and entry 48 fills the even slots, seven in all.
            equipmentName = getResources().getString(R.string.medBall);
            exerciseTitle01 = getResources().getString(R.string.mbalon_47);
            exerciseDesc01 = getResources().getString(R.string.mbalon_47);
            exerciseGif01 = ExerciseImages.medicineBallImage47;
            exerciseVideo01 = menu.StringConstants.videoMedicineBall47;
            exerciseTitle02 = getResources().getString(R.string.mbalon_48);
            exerciseDesc02 = getResources().getString(R.string.mbalon_48);
            exerciseGif02 = ExerciseImages.medicineBallImage48;
            exerciseVideo02 = menu.StringConstants.videoMedicineBall48;
            exerciseTitle03 = getResources().getString(R.string.mbalon_47);
            exerciseDesc03 = getResources().getString(R.string.mbalon_47);
            exerciseGif03 = ExerciseImages.medicineBallImage47;
            exerciseVideo03 = menu.StringConstants.videoMedicineBall47;
            exerciseTitle04 = getResources().getString(R.string.mbalon_48);
            exerciseDesc04 = getResources().getString(R.string.mbalon_48);
            exerciseGif04 = ExerciseImages.medicineBallImage48;
            exerciseVideo04 = menu.StringConstants.videoMedicineBall48;
            exerciseTitle05 = getResources().getString(R.string.mbalon_47);
            exerciseDesc05= getResources().getString(R.string.mbalon_47);
            exerciseGif05 = ExerciseImages.medicineBallImage47;
            exerciseVideo05 = menu.StringConstants.videoMedicineBall47;
            exerciseTitle06 = getResources().getString(R.string.mbalon_48);
            exerciseDesc06 = getResources().getString(R.string.mbalon_48);
            exerciseGif06 = ExerciseImages.medicineBallImage48;
            exerciseVideo06 = menu.StringConstants.videoMedicineBall48;
            exerciseTitle07 = getResources().getString(R.string.mbalon_47);
            exerciseDesc07 = getResources().getString(R.string.mbalon_47);
            exerciseGif07 = ExerciseImages.medicineBallImage47;
            exerciseVideo07= menu.StringConstants.videoMedicineBall47;
            exerciseTitle08 = getResources().getString(R.string.mbalon_48);
            exerciseDesc08 = getResources().getString(R.string.mbalon_48);
            exerciseGif08 = ExerciseImages.medicineBallImage48;
            exerciseVideo08 = menu.StringConstants.videoMedicineBall48;
            exerciseTitle09 = getResources().getString(R.string.mbalon_47);
            exerciseDesc09 = getResources().getString(R.string.mbalon_47);
            exerciseGif09 = ExerciseImages.medicineBallImage47;
            exerciseVideo09 = menu.StringConstants.videoMedicineBall47;
            exerciseTitle10 = getResources().getString(R.string.mbalon_48);
            exerciseDesc10 = getResources().getString(R.string.mbalon_48);
            exerciseGif10 = ExerciseImages.medicineBallImage48;
            exerciseVideo10= menu.StringConstants.videoMedicineBall48;
            exerciseTitle11 = getResources().getString(R.string.mbalon_47);
            exerciseDesc11 = getResources().getString(R.string.mbalon_47);
            exerciseGif11 = ExerciseImages.medicineBallImage47;
            exerciseVideo11 = menu.StringConstants.videoMedicineBall47;
            exerciseTitle12 = getResources().getString(R.string.mbalon_48);
            exerciseDesc12 = getResources().getString(R.string.mbalon_48);
            exerciseGif12 = ExerciseImages.medicineBallImage48;
            exerciseVideo12 = menu.StringConstants.videoMedicineBall48;
            exerciseTitle13 = getResources().getString(R.string.mbalon_47);
            exerciseDesc13 = getResources().getString(R.string.mbalon_47);
            exerciseGif13 = ExerciseImages.medicineBallImage47;
            exerciseVideo13 = menu.StringConstants.videoMedicineBall47;
            exerciseTitle14 = getResources().getString(R.string.mbalon_48);
            exerciseDesc14 = getResources().getString(R.string.mbalon_48);
            exerciseGif14 = ExerciseImages.medicineBallImage48;
            exerciseVideo14 = menu.StringConstants.videoMedicineBall48;
            exerciseTitle15 = getResources().getString(R.string.mbalon_47);
            exerciseDesc15 = getResources().getString(R.string.mbalon_47);
            exerciseGif15 = ExerciseImages.medicineBallImage47;
            exerciseVideo15 = menu.StringConstants.videoMedicineBall47;
        } else if (Equip5[0]) {
            // Fifth option: three entries cycle in the order 42, 55, 56, so slot n uses entry
            // number (n - 1) mod 3 in that list. Example: slot 15 gives 14 mod 3 = 2, the third
            // entry, 56.
            equipmentName = getResources().getString(R.string.kettbell);
            exerciseTitle01 = getResources().getString(R.string.kett_42);
            exerciseDesc01 = getResources().getString(R.string.kett_42);
            exerciseGif01 = ExerciseImages.kettlebellImage42;
            exerciseVideo01 = menu.StringConstants.videoKettlebell42;
            exerciseTitle02 = getResources().getString(R.string.kett_55);
            exerciseDesc02 = getResources().getString(R.string.kett_55);
            exerciseGif02 = ExerciseImages.kettlebellImage55;
            exerciseVideo02 = menu.StringConstants.videoKettlebell55;
            exerciseTitle03 = getResources().getString(R.string.kett_56);
            exerciseDesc03 = getResources().getString(R.string.kett_56);
            exerciseGif03 = ExerciseImages.kettlebellImage56;
            exerciseVideo03 = menu.StringConstants.videoKettlebell56;
            exerciseTitle04 = getResources().getString(R.string.kett_42);
            exerciseDesc04 = getResources().getString(R.string.kett_42);
            exerciseGif04 = ExerciseImages.kettlebellImage42;
            exerciseVideo04 = menu.StringConstants.videoKettlebell42;
            exerciseTitle05 = getResources().getString(R.string.kett_55);
            exerciseDesc05= getResources().getString(R.string.kett_55);
            exerciseGif05 = ExerciseImages.kettlebellImage55;
            exerciseVideo05 = menu.StringConstants.videoKettlebell55;
            exerciseTitle06 = getResources().getString(R.string.kett_56);
            exerciseDesc06 = getResources().getString(R.string.kett_56);
            exerciseGif06 = ExerciseImages.kettlebellImage56;
            exerciseVideo06 = menu.StringConstants.videoKettlebell56;
            exerciseTitle07 = getResources().getString(R.string.kett_42);
            exerciseDesc07 = getResources().getString(R.string.kett_42);
            exerciseGif07 = ExerciseImages.kettlebellImage42;
            exerciseVideo07= menu.StringConstants.videoKettlebell42;
            exerciseTitle08 = getResources().getString(R.string.kett_55);
            exerciseDesc08 = getResources().getString(R.string.kett_55);
            exerciseGif08 = ExerciseImages.kettlebellImage55;
            exerciseVideo08 = menu.StringConstants.videoKettlebell55;
            exerciseTitle09 = getResources().getString(R.string.kett_56);
            exerciseDesc09 = getResources().getString(R.string.kett_56);
            exerciseGif09 = ExerciseImages.kettlebellImage56;
            exerciseVideo09 = menu.StringConstants.videoKettlebell56;
            exerciseTitle10 = getResources().getString(R.string.kett_42);
            exerciseDesc10 = getResources().getString(R.string.kett_42);
            exerciseGif10 = ExerciseImages.kettlebellImage42;
            exerciseVideo10= menu.StringConstants.videoKettlebell42;
            exerciseTitle11 = getResources().getString(R.string.kett_55);
            exerciseDesc11 = getResources().getString(R.string.kett_55);
            exerciseGif11 = ExerciseImages.kettlebellImage55;
            exerciseVideo11 = menu.StringConstants.videoKettlebell55;
            exerciseTitle12 = getResources().getString(R.string.kett_56);
            exerciseDesc12 = getResources().getString(R.string.kett_56);
            exerciseGif12 = ExerciseImages.kettlebellImage56;
            exerciseVideo12 = menu.StringConstants.videoKettlebell56;
            exerciseTitle13 = getResources().getString(R.string.kett_42);
            exerciseDesc13 = getResources().getString(R.string.kett_42);
            exerciseGif13 = ExerciseImages.kettlebellImage42;
            exerciseVideo13 = menu.StringConstants.videoKettlebell42;
            exerciseTitle14 = getResources().getString(R.string.kett_55);
            exerciseDesc14 = getResources().getString(R.string.kett_55);
            exerciseGif14 = ExerciseImages.kettlebellImage55;
            exerciseVideo14 = menu.StringConstants.videoKettlebell55;
            exerciseTitle15 = getResources().getString(R.string.kett_56);
            exerciseDesc15 = getResources().getString(R.string.kett_56);
            exerciseGif15 = ExerciseImages.kettlebellImage56;
            exerciseVideo15 = menu.StringConstants.videoKettlebell56;
        } else if (Equip6[0]) {
            // Sixth option: five entries cycle in the order 15, 16, 24, 28, 33 and repeat three
            // times to fill the fifteen slots. Slot 11 is back at the first entry, and slot 15
            // ends on the fifth.
            equipmentName = getResources().getString(R.string.swisBall);
            exerciseTitle01 = getResources().getString(R.string.swiss_15);
            exerciseDesc01 = getResources().getString(R.string.swiss_15);
            exerciseGif01 = ExerciseImages.swissBallImage15;
            exerciseVideo01 = menu.StringConstants.videoSwissBall15;
            exerciseTitle02 = getResources().getString(R.string.swiss_16);
            exerciseDesc02 = getResources().getString(R.string.swiss_16);
            exerciseGif02 = ExerciseImages.swissBallImage16;
            exerciseVideo02 = menu.StringConstants.videoSwissBall16;
            exerciseTitle03 = getResources().getString(R.string.swiss_24);
            exerciseDesc03 = getResources().getString(R.string.swiss_24);
            exerciseGif03 = ExerciseImages.swissBallImage24;
            exerciseVideo03 = menu.StringConstants.videoSwissBall24;
            exerciseTitle04 = getResources().getString(R.string.swiss_28);
            exerciseDesc04 = getResources().getString(R.string.swiss_28);
            exerciseGif04 = ExerciseImages.swissBallImage28;
            exerciseVideo04 = menu.StringConstants.videoSwissBall28;
            exerciseTitle05 = getResources().getString(R.string.swiss_33);
            exerciseDesc05= getResources().getString(R.string.swiss_33);
            exerciseGif05 = ExerciseImages.swissBallImage33;
            exerciseVideo05 = menu.StringConstants.videoSwissBall33;
            exerciseTitle06 = getResources().getString(R.string.swiss_15);
            exerciseDesc06 = getResources().getString(R.string.swiss_15);
            exerciseGif06 = ExerciseImages.swissBallImage15;
            exerciseVideo06 = menu.StringConstants.videoSwissBall15;
            exerciseTitle07 = getResources().getString(R.string.swiss_16);
            exerciseDesc07 = getResources().getString(R.string.swiss_16);
            exerciseGif07 = ExerciseImages.swissBallImage16;
            exerciseVideo07= menu.StringConstants.videoSwissBall16;
            exerciseTitle08 = getResources().getString(R.string.swiss_24);
            exerciseDesc08 = getResources().getString(R.string.swiss_24);
            exerciseGif08 = ExerciseImages.swissBallImage24;
            exerciseVideo08 = menu.StringConstants.videoSwissBall24;
            exerciseTitle09 = getResources().getString(R.string.swiss_28);
            exerciseDesc09 = getResources().getString(R.string.swiss_28);
            exerciseGif09 = ExerciseImages.swissBallImage28;
            exerciseVideo09 = menu.StringConstants.videoSwissBall28;
            exerciseTitle10 = getResources().getString(R.string.swiss_33);
            exerciseDesc10 = getResources().getString(R.string.swiss_33);
            exerciseGif10 = ExerciseImages.swissBallImage33;
            exerciseVideo10= menu.StringConstants.videoSwissBall33;
            exerciseTitle11 = getResources().getString(R.string.swiss_15);
            exerciseDesc11 = getResources().getString(R.string.swiss_15);
            exerciseGif11 = ExerciseImages.swissBallImage15;
            exerciseVideo11 = menu.StringConstants.videoSwissBall15;
            exerciseTitle12 = getResources().getString(R.string.swiss_16);
            exerciseDesc12 = getResources().getString(R.string.swiss_16);
            exerciseGif12 = ExerciseImages.swissBallImage16;
            exerciseVideo12 = menu.StringConstants.videoSwissBall16;
            exerciseTitle13 = getResources().getString(R.string.swiss_24);
            exerciseDesc13 = getResources().getString(R.string.swiss_24);
            exerciseGif13 = ExerciseImages.swissBallImage24;
            exerciseVideo13 = menu.StringConstants.videoSwissBall24;
            exerciseTitle14 = getResources().getString(R.string.swiss_28);
            exerciseDesc14 = getResources().getString(R.string.swiss_28);
            exerciseGif14 = ExerciseImages.swissBallImage28;
            exerciseVideo14 = menu.StringConstants.videoSwissBall28;
            exerciseTitle15 = getResources().getString(R.string.swiss_33);
            exerciseDesc15 = getResources().getString(R.string.swiss_33);
            exerciseGif15 = ExerciseImages.swissBallImage33;
            exerciseVideo15 = menu.StringConstants.videoSwissBall33;
        } else if (Equip7[0]) {
            // Seventh option: three entries cycle in the order 29, 30, 31. Slots 1, 4, 7, 10 and
            // 13 share the first entry, and slots 3, 6, 9, 12 and 15 share the third.
            equipmentName = getResources().getString(R.string.bosu);
            exerciseTitle01 = getResources().getString(R.string.bosu_29);
            exerciseDesc01 = getResources().getString(R.string.bosu_29);
            exerciseGif01 = ExerciseImages.bosuImage29;
            exerciseVideo01 = menu.StringConstants.videoBosu29;
            exerciseTitle02 = getResources().getString(R.string.bosu_30);
            exerciseDesc02 = getResources().getString(R.string.bosu_30);
            exerciseGif02 = ExerciseImages.bosuImage30;
            exerciseVideo02 = menu.StringConstants.videoBosu30;
            exerciseTitle03 = getResources().getString(R.string.bosu_31);
            exerciseDesc03 = getResources().getString(R.string.bosu_31);
            exerciseGif03 = ExerciseImages.bosuImage31;
            exerciseVideo03 = menu.StringConstants.videoBosu31;
            exerciseTitle04 = getResources().getString(R.string.bosu_29);
            exerciseDesc04 = getResources().getString(R.string.bosu_29);
            exerciseGif04 = ExerciseImages.bosuImage29;
            exerciseVideo04 = menu.StringConstants.videoBosu29;
            exerciseTitle05 = getResources().getString(R.string.bosu_30);
            exerciseDesc05= getResources().getString(R.string.bosu_30);
            exerciseGif05 = ExerciseImages.bosuImage30;
            exerciseVideo05 = menu.StringConstants.videoBosu30;
            exerciseTitle06 = getResources().getString(R.string.bosu_31);
            exerciseDesc06 = getResources().getString(R.string.bosu_31);
            exerciseGif06 = ExerciseImages.bosuImage31;
            exerciseVideo06 = menu.StringConstants.videoBosu31;
            exerciseTitle07 = getResources().getString(R.string.bosu_29);
            exerciseDesc07 = getResources().getString(R.string.bosu_29);
            exerciseGif07 = ExerciseImages.bosuImage29;
            exerciseVideo07= menu.StringConstants.videoBosu29;
            exerciseTitle08 = getResources().getString(R.string.bosu_30);
            exerciseDesc08 = getResources().getString(R.string.bosu_30);
            exerciseGif08 = ExerciseImages.bosuImage30;
            exerciseVideo08 = menu.StringConstants.videoBosu30;
            exerciseTitle09 = getResources().getString(R.string.bosu_31);
            exerciseDesc09 = getResources().getString(R.string.bosu_31);
            exerciseGif09 = ExerciseImages.bosuImage31;
            exerciseVideo09 = menu.StringConstants.videoBosu31;
            exerciseTitle10 = getResources().getString(R.string.bosu_29);
            exerciseDesc10 = getResources().getString(R.string.bosu_29);
            exerciseGif10 = ExerciseImages.bosuImage29;
            exerciseVideo10= menu.StringConstants.videoBosu29;
            exerciseTitle11 = getResources().getString(R.string.bosu_30);
            exerciseDesc11 = getResources().getString(R.string.bosu_30);
            exerciseGif11 = ExerciseImages.bosuImage30;
            exerciseVideo11 = menu.StringConstants.videoBosu30;
            exerciseTitle12 = getResources().getString(R.string.bosu_31);
            exerciseDesc12 = getResources().getString(R.string.bosu_31);
            exerciseGif12 = ExerciseImages.bosuImage31;
            exerciseVideo12 = menu.StringConstants.videoBosu31;
            exerciseTitle13 = getResources().getString(R.string.bosu_29);
            exerciseDesc13 = getResources().getString(R.string.bosu_29);
            exerciseGif13 = ExerciseImages.bosuImage29;
            exerciseVideo13 = menu.StringConstants.videoBosu29;
            exerciseTitle14 = getResources().getString(R.string.bosu_30);
            exerciseDesc14 = getResources().getString(R.string.bosu_30);
            exerciseGif14 = ExerciseImages.bosuImage30;
            exerciseVideo14 = menu.StringConstants.videoBosu30;
            exerciseTitle15 = getResources().getString(R.string.bosu_31);
            exerciseDesc15 = getResources().getString(R.string.bosu_31);
            exerciseGif15 = ExerciseImages.bosuImage31;
            exerciseVideo15 = menu.StringConstants.videoBosu31;
        }
        // Row titles come from the static slots just assigned, in the same slot order as the row
        // ids.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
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

        // Glide loads each string model asynchronously into its row's image view. The request is
        // tied to this activity's lifecycle, so it stops when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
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
        // Row 7's image comes from slot 7. Under equipment option 5 that is entry 42, the same as
        // rows 1, 4, 10 and 13.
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

        // Every row shows the same reps text, because the count depends only on duration and level
        // and not on the exercise. With the defaults, each row shows 15.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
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

        // Each row layout acts as the tap target for its whole exercise row.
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

        // Each row listener reads the static slot fields when the row is tapped, not when the
        // listener is attached. It passes the title, description, image string and video string to
        // the detail screen under the keys "titulo", "desc", "gif" and "video". The other fourteen
        // listeners repeat this with their own slot number, so the keys must stay the same across
        // all fifteen.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle01);
                i.putExtra("desc", exerciseDesc01);
                i.putExtra("gif", exerciseGif01);
                i.putExtra("video", exerciseVideo01);
                startActivity(i);
            }
        });
        // Row 2 sends slot 2. Under equipment option 4 that is entry 48, and under option 5 it is
        // entry 55.
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle02);
                i.putExtra("desc", exerciseDesc02);
                i.putExtra("gif", exerciseGif02);
                i.putExtra("video", exerciseVideo02);
                startActivity(i);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle03);
                i.putExtra("desc", exerciseDesc03);
                i.putExtra("gif", exerciseGif03);
                i.putExtra("video", exerciseVideo03);
                startActivity(i);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle04);
                i.putExtra("desc", exerciseDesc04);
                i.putExtra("gif", exerciseGif04);
                i.putExtra("video", exerciseVideo04);
                startActivity(i);
            }
        });
        // Row 5 sends slot 5. Under equipment option 6 that is entry 33, the last of its
        // five-entry cycle.
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle05);
                i.putExtra("desc", exerciseDesc05);
                i.putExtra("gif", exerciseGif05);
                i.putExtra("video", exerciseVideo05);
                startActivity(i);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", exerciseGif06);
                i.putExtra("video", exerciseVideo06);
                startActivity(i);
            }
        });
        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle07);
                i.putExtra("desc", exerciseDesc07);
                i.putExtra("gif", exerciseGif07);
                i.putExtra("video", exerciseVideo07);
                startActivity(i);
            }
        });
        // Row 8 sends slot 8. Under equipment option 3 that is entry 03, the same data as rows 1,
        // 6 and 13.
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle08);
                i.putExtra("desc", exerciseDesc08);
                i.putExtra("gif", exerciseGif08);
                i.putExtra("video", exerciseVideo08);
                startActivity(i);
            }
        });
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle09);
                i.putExtra("desc", exerciseDesc09);
                i.putExtra("gif", exerciseGif09);
                i.putExtra("video", exerciseVideo09);
                startActivity(i);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        // Row 11 sends slot 11. Under equipment option 2 that is entry 55, shared with rows 7, 9,
        // 13 and 15.
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        // Row 15 sends slot 15, the last slot each equipment branch fills. Under equipment option
        // 7 that is entry 31.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05EfReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });



        // Close goes through onBackPressed, so it also ends on MainActivity rather than simply
        // finishing this screen.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The menu dialog receives this activity as its context and is created on each tap.
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act05EfReps.this);
            }
        });

        // Opens the summary dialog, which is built from the static fields set earlier in this
        // method.
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act05EfReps.this);
            }
        });
        // Hands the launching intent to onNewIntent. This class declares no override of that
        // method, so the inherited handling applies.
        onNewIntent(getIntent());
        // The boxes are looked up only after the rows are wired. uncheckAll and onAllChecked
        // depend on these assignments having run, and no box can change before this point because
        // the listeners are attached afterwards.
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
        // Every box gets the same listener body: any change, on or off, re-runs the all-checked
        // test, so there is no per-box state to keep in step. The listeners for boxes 2 to 15
        // below repeat this.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        // The fifteenth listener completes the set. Adding or removing a box means changing these
        // listeners, uncheckAll and the condition in onAllChecked together.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
    }

    /**
     * Completion dialog. It is built and shown entirely in its constructor, which also sets the
     * outer confetti fields and starts the opening burst. As an inner class, it reaches the
     * activity's uncheckAll, showConfetti and static routine fields directly.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            // A plain Dialog on the given context. The title-less feature request has to come
            // before setContentView, because the platform rejects window features once content has
            // been added.
            final Dialog menuDialog = new Dialog(context);
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside closes it without any of its buttons running.
            menuDialog.setCancelable(true);
            // A transparent window background, so only the layout's own background shows around
            // its edges.
            menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuDialog.setContentView(R.layout.dialog_final);
            // Width and height are set after the content so they replace the default dialog size:
            // full width and content height.
            menuDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The entrance and exit animation style is written into the window attributes before
            // the dialog is shown.
            menuDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom of the screen.
            menuDialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) menuDialog.findViewById(R.id.tTittle)).setText(titleResId);
            ((TextView) menuDialog.findViewById(R.id.tDesc)).setText(descResId);
            // The trophy image starts the breath animation as soon as the dialog is built.
            ImageView trofeo = menuDialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            ((Button) menuDialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit only closes the dialog. The check boxes stay checked, so the next
                    // change that leaves all fifteen checked opens it again.
                    menuDialog.dismiss();
                }
            });
            ((Button) menuDialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen from the dialog's context without dismissing the
                    // dialog or finishing this activity.
                    Intent newActivity = new Intent(context, CoolDownAct.class);
                    context.startActivity(newActivity);
                }
            });
            ((Button) menuDialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the boxes before closing so the routine can be repeated. onAllChecked
                    // acts only when all fifteen are checked, so the reset itself opens no new
                    // dialog.
                    uncheckAll();
                    menuDialog.dismiss();
                }
            });
            ((ImageButton) menuDialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link string as plain text through the system chooser, which
                    // carries the title "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is a string resource read from the dialog's context.
                    String shareBody = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // The logo drawable becomes a particle shape. It is stored in the outer field, where
            // showConfetti also uses it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // Stores the dialog's confetti view in the outer field. showConfetti and the tap
            // handler both draw there.
            confettiView = menuDialog.findViewById(R.id.konfettiView);
            // Second effect, started only by tapping: 50 particles per second for 5 seconds (about
            // 250), fired at angle 270 within a 90 degree spread, at speeds from 1 to 5. Each
            // particle lives 2000 ms, and all come from along the top edge. The party is built
            // once here and started again on every tap.
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(
                    new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(50))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Tapping the confetti view starts another burst
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap starts the same party object again, adding another burst on top of
                    // any still running.
                    confettiView.start(party);
                }
            });
            // The opening burst starts before the dialog is shown. It depends on confettiView and
            // confettiShape, both assigned just above.
            showConfetti();
            menuDialog.show();
        }
    }

    /**
     * Summary dialog with the same window setup as the completion dialog. It shows the title,
     * description, reps, rest and equipment from the outer static fields, so it reflects the
     * choices read by the latest onCreate.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog menuDialog = new Dialog(context);
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside dismisses it just as the OK button does.
            menuDialog.setCancelable(true);
            menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The content is set after the feature request and before the window is resized, in
            // the same order the completion dialog uses.
            menuDialog.setContentView(R.layout.dialog_info);
            menuDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            menuDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            menuDialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) menuDialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) menuDialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) menuDialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) menuDialog.findViewById(R.id.textTimeRest)).setText(restText);
            ((TextView) menuDialog.findViewById(R.id.textCoach)).setText(equipmentName);
            ((TextView) menuDialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) menuDialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button) menuDialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                }
            });
            // Shown straight from the constructor. Each tap on the info button builds a new
            // dialog.
            menuDialog.show();
        }
    }

    @Override
    public void onResume() {
        // super.onResume runs first, then the banner resumes. adView is still null if the posted
        // load has not run yet.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the activity itself pauses, so its refresh stops while the
            // screen is not in front.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {

        if (adView != null) {
            // Destroys the banner before the activity to release its resources. The null check
            // covers an activity that closes before the posted load has run.
            adView.destroy();
        }
        super.onDestroy();
    }

}
