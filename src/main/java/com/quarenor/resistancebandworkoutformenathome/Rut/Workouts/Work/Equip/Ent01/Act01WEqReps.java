/*
 * Shows one rep-based resistance-band routine as a checklist of fifteen exercise rows, each with a
 * title, an animated image and a rep count, plus a banner ad unless a subscription or purchase
 * flag is stored. onCreate reads duration and level flags from the "Workout" preferences to pick
 * the description, level, reps and rest. It writes these, and each row's title, description, gif
 * and video, into static fields, then binds the views to them. Tapping a row opens DetailActCls
 * with that row's four values, and the info button opens InfoDialog, which reads the same statics.
 * Every checkbox change calls checkAllChecked, and once all fifteen are checked a FinalDialog
 * opens, sets the confetti fields, fires confetti and can clear the checklist through resetChecks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Call order matters here: onCreate must fill the statics and bind the checkboxes before any
 * listener, dialog or the posted ad load runs. onPause, onResume and onDestroy pass calls on to
 * the banner only once it exists.
 */
public class Act01WEqReps extends AppCompatActivity {

    /**
     * This is opened on the "Workout" file in onCreate and read only there. It is a different file
     * from the subscription file that getPreferences returns.
     */
    SharedPreferences preferences;
    /**
     * A new AdView is built on each loadBannerAd call, so the field is null from construction
     * until the posted load runs. Because the field holds only the latest banner, the lifecycle
     * methods reach only that one.
     */
    private AdView adView;
    /**
     * This is bound in onCreate before it is used for the visibility choice, the posted load and
     * the width that getAdSize measures. loadBannerAd keeps at most one AdView inside it.
     */
    private FrameLayout adContainer;

    /**
     * These statics are rewritten by each onCreate and read by the click listeners and both
     * dialogs. Because they are static, every instance of this class shares them, and they outlive
     * any one activity.
     */
    public static String repsText;

    /**
     * This holds the rest length as a string and is shown only by InfoDialog. The duration and
     * level branches set it together with repsText, so the two always come from the same pair.
     */
    public static String restText;

    /**
     * Both dialogs read titleResId and descResId as well as the activity, so both must hold valid
     * string ids before either dialog opens.
     */
    public static int titleResId;
    public static int descResId;
    /**
     * This drawable id is fixed in onCreate and is read only by the header ImageView.
     */
    public static int imageResId;
    /**
     * Only the activity's level TextView reads this. It stays 0 until some onCreate takes a level
     * branch, and because the field is static that can be an earlier instance's onCreate.
     */
    public static int levelResId;

    public static int coachResId;

    /**
     * Each exercise has four parallel values: title, desc, video and gif. Slot n is always passed
     * together to the detail screen, so the four fields of a slot must stay in step.
     */
    public static String exercise1Title;
    /**
     * The description is filled from the same resource as the title, so DetailActCls gets
     * identical text under "titulo" and "desc".
     */
    public static String exercise1Desc;
    /**
     * This is handed to DetailActCls under "video" and is not used anywhere else in this class.
     */
    public static String exercise1Video;
    /**
     * This is used twice: Glide loads it into the row image in onCreate, and it goes to
     * DetailActCls under "gif".
     */
    public static String exercise1Gif;

    /**
     * Slot 2 feeds row text02, image gif02 and the layoutEjer02 click. The row index, not the
     * exercise, is what ties a slot to its views.
     */
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Video;
    public static String exercise2Gif;

    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Video;
    public static String exercise3Gif;

    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Video;
    public static String exercise4Gif;

    /**
     * Slot 5 is the last of the first group of five, which take entries 11, 16, 17, 29 and 31.
     */
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Video;
    public static String exercise5Gif;

    /**
     * Slots 6 to 15 take entries 01 to 10 in order, so slot n in this range uses entry n minus 5.
     */
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Video;
    public static String exercise6Gif;

    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Video;
    public static String exercise7Gif;

    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Video;
    public static String exercise8Gif;

    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Video;
    public static String exercise9Gif;

    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Video;
    public static String exercise10Gif;

    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Video;
    public static String exercise11Gif;

    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Video;
    public static String exercise12Gif;

    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Video;
    public static String exercise13Gif;

    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Video;
    public static String exercise14Gif;

    /**
     * Slot 15 takes entry 10, the last one in the run of entries 01 to 10.
     */
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Video;
    public static String exercise15Gif;

    /**
     * These are fields rather than locals because resetChecks and checkAllChecked read them, and
     * those are called from listeners and from FinalDialog. All fifteen are null until the binding
     * step near the end of onCreate.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;


    /**
     * Computes an anchored adaptive banner size whose width in dp matches the ad container. It is
     * called only from loadBannerAd, after adContainer has been bound.
     */
    private AdSize getAdSize() {
        // The metrics of the default display give both the density and the fallback width in
        // pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The density (pixels per dp) is the divisor that turns pixels into dp below.
        float density = outMetrics.density;
        // This reads the container's laid-out width in pixels. Running from the posted runnable is
        // what makes a nonzero value likely here.
        float adWidthPixels = adContainer.getWidth();

        // Before layout, or while the container is GONE, its width reads 0. In that case the full
        // screen width is used.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // This converts pixels to whole dp, truncating the fraction. For example, 1080 px at
        // density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK returns a banner of this dp width with a height chosen for the current
        // orientation. onCreate requests portrait, so the height is normally the portrait one.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription and purchase flags are read from this file, separate from the "Workout"
     * file that holds the duration and level choices.
     */
    private SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app. Every call opens the same named file, so
        // isPrefSet and isPrefEnabled see the same stored values.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call and makes it the only child of the container.
     */
    private void loadBannerAd() {
        // Building a new AdView on every call also means the ad size and unit are set on an AdView
        // that has not had them set before.
        adView = new AdView(this);
        // The ad unit id and the size must both be on the AdView before loadAd is called.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps the container to a single banner, even if this runs again.
        adContainer.removeAllViews();
        // The view is added before its size is set, which is allowed, because the size only has to
        // be in place before loadAd.
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        // This is the size computed from the container width, or from the screen width if the
        // container measured 0.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs whatever the subscription flags say. Only the visibility set in onCreate
        // decides whether the banner can be seen.
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen boxes so the list can be worked through again. Even if unchecking
     * notifies the listeners, checkAllChecked cannot reopen the dialog, because a box is then
     * false.
     */
    public void resetChecks() {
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
     * This returns false when the key is absent from the subscription file.
     */
    public boolean isPrefEnabled(String name) {
        SharedPreferences sharedPreferences = getPreferences();
        // This returns whatever boolean is stored. If the key was stored with a non-boolean type,
        // getBoolean throws ClassCastException.
        return sharedPreferences.getBoolean(name, false);
    }

    /**
     * This reads the same file and default as isPrefEnabled, so absent keys are false here too.
     */
    public boolean isPrefSet(String name) {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(name, false);
    }

    ////////////////////////////// CONFETI ////////////////////////////////////
    KonfettiView konfettiView = null;
    /**
     * These stay null until a FinalDialog is built. Each new dialog replaces both.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Sends a five-second burst from across the whole top edge, with shapes drawn from squares,
     * circles and the logo drawable. This relies on konfettiView and confettiDrawable having been
     * set by FinalDialog.
     */
    public void fireConfetti() {
        // At 100 particles per second for 5 seconds, each call emits about 500 particles.
        EmitterConfig mEmitter = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // A new party is built on every call, unlike the one FinalDialog builds once and replays
        // on tap. If this runs before FinalDialog has set konfettiView, the call fails on the null
        // view.
        konfettiView.start(new PartyFactory(mEmitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)).setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * super.onBackPressed is not called, so the default back handling never runs. finish and the
     * explicit start of the tabs screen take its place.
     */
    @Override
    public void onBackPressed() {

        // Back always leads to the tabs screen by starting it anew, whatever is on the back stack.
        // The close button goes through this same path.
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    /**
     * This reads all fifteen box states each time instead of keeping a count. The result therefore
     * stays correct however the boxes changed, including changes made by resetChecks.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Each change to any checkbox, checked or unchecked, reaches this test, but the dialog
            // opens only when all fifteen are checked. Unchecking one box and checking it again
            // opens a new dialog each time.
            new FinalDialog(Act01WEqReps.this);
        }
    }


    /**
     * Sets up the screen in a fixed order: orientation and layout, ads, routine values from
     * preferences, static exercise data, view binding, click listeners, and last the checkboxes
     * with their listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set, so the adaptive banner in getAdSize is
        // sized for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below needs this layout to contain the id it asks for. A missing id
        // returns null, and the setText or setOnClickListener that follows then throws.
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs in the background. The empty listener means nothing in this class
        // waits for it, and the banner load later does not check its status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests from the listed device ID are treated as test requests.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        // The container is bound here because both the visibility check and the posted
        // loadBannerAd need it.
        adContainer = findViewById(R.id.ad_view_container);

        // A key that was never written reads as false, so ads stay visible unless one of the three
        // subscription flags or the purchase flag is true.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE also makes the container's width read 0. So when the posted load still builds a
            // banner, getAdSize falls back to the full screen width.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The load is posted so it runs after the container has been laid out and has a real width
        // for getAdSize. Because of this, adView stays null until the runnable runs, and the
        // lifecycle methods below check for that.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // This file holds the duration flags ("15min", "20min", "25min") and level flags
        // ("level1", "level2", "level3"). A missing key reads as false.
        preferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, and only index 0 is ever read. Every read happens
        // inside onCreate.
        boolean[] is15Min = new boolean[1];
        is15Min[0] = preferences.getBoolean("15min", false);
        boolean[] is20Min = new boolean[1];
        is20Min[0] = preferences.getBoolean("20min", false);
        boolean[] is25Min = new boolean[1];
        is25Min[0] = preferences.getBoolean("25min", false);

        // More than one level flag can be true at once, since each key is read separately. The
        // if-chains below decide which one counts.
        boolean[] isLevel1 = new boolean[1];
        isLevel1[0] = preferences.getBoolean("level1", false);
        boolean[] isLevel2 = new boolean[1];
        isLevel2[0] = preferences.getBoolean("level2", false);
        boolean[] isLevel3 = new boolean[1];
        isLevel3[0] = preferences.getBoolean("level3", false);


        // Only the first true duration flag counts, checked in the order 15, 20, 25, and levels
        // are checked the same way in the order 1, 2, 3. If no flag matches, these static fields
        // keep the values from an earlier assignment, or their defaults if none was made.
        if (is15Min[0]) {

            // The description depends only on the duration. The nested level branch then picks the
            // level text, reps and rest.
            descResId = R.string.Desc_PorMusculo_15;

            // Within each duration, every level step adds 5 reps and lowers rest by 5. For 15 the
            // pairs are 10/40, 15/35 and 20/30. For 20 they are 15/50, 20/45 and 25/40. For 25
            // they are 15/65, 20/60 and 25/55.
            if (isLevel1[0]) {
                // For example, with "15min" and "level1" both true, this branch gives reps 10 and
                // rest 40, whatever "level2" and "level3" hold.
                levelResId = R.string.levelFacil;
                repsText = "10";
                restText = "40";

            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "15";
                restText = "35";

            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "20";
                restText = "30";

            }

        } else if (is20Min[0]) {

            // This branch is reached only when "15min" is false, so a stored true for both 15 and
            // 20 minutes still selects 15.
            descResId = R.string.Desc_PorMusculo_20;

            // As in the 15-minute branch, level1 wins if it is true alongside level2 or level3.
            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restText = "50";

            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restText = "45";

            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restText = "40";

            }

        } else if (is25Min[0]) {

            // This branch needs both "15min" and "20min" to be false, and it takes the longest
            // rest values in the routine.
            descResId = R.string.Desc_PorMusculo_25;

            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                // With 25 minutes at level1, rest is 65, which is 25 more than the 40 for 15
                // minutes at level1, while reps go from 10 to 15.
                restText = "65";

            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restText = "60";

            } else if (isLevel3[0]) {
                // With 25 minutes at level3, the pair is 25 reps and 55 rest, the same reps as 20
                // minutes at level3 but with 15 more rest.
                levelResId = R.string.levelDificil;
                repsText = "25";
                restText = "55";

            }
        }

        // The image, title and coach text are fixed for this routine and do not depend on duration
        // or level.
        imageResId = R.drawable.bandas_01;
        titleResId = R.string.clases_01;
        coachResId = R.string.coach_workout;

        ImageView MainImage = findViewById(R.id.image);
        // This uses the static that was just set, so the header always shows this routine's image.
        MainImage.setImageResource(imageResId);

        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        // descResId is 0 if no duration flag was ever true in any onCreate. setText with resource
        // id 0 throws Resources.NotFoundException.
        desc.setText(descResId);

        TextView level = findViewById(R.id.level);
        // levelResId has no fallback either, so a level flag must have matched here or in an
        // earlier onCreate of any instance, because the field is static.
        level.setText(levelResId);


        // The fifteen slots cycle through the same five entries, 11 to 15, three times. Slot 6
        // repeats slot 1, slot 11 repeats slot 6, and so on. Title and description both come from
        // the same string resource.
        exercise1Title = getResources().getString(R.string.bandas_11);
        exercise1Desc = getResources().getString(R.string.bandas_11);
        // Slots 1 to 5 take entries 11, 16, 17, 29 and 31, and slots 6 to 15 take entries 01 to 10
        // in order, so no two slots share an exercise. Within a slot, the string, gif and video
        // all use the same number.
        exercise1Gif = ExerciseImages.resistanceBandImage11;
        // Both the gif and the video come from static constants in the menu package rather than
        // from resources, so they need no Context lookup.
        exercise1Video = StringConstants.resistanceBandVideo11;

        exercise2Title = getResources().getString(R.string.bandas_16);
        exercise2Desc = getResources().getString(R.string.bandas_16);
        exercise2Gif = ExerciseImages.resistanceBandImage16;
        exercise2Video = StringConstants.resistanceBandVideo16;

        exercise3Title = getResources().getString(R.string.bandas_17);
        exercise3Desc = getResources().getString(R.string.bandas_17);
        exercise3Gif = ExerciseImages.resistanceBandImage17;
        exercise3Video = StringConstants.resistanceBandVideo17;

        exercise4Title = getResources().getString(R.string.bandas_29);
        exercise4Desc = getResources().getString(R.string.bandas_29);
        exercise4Gif = ExerciseImages.resistanceBandImage29;
        exercise4Video = StringConstants.resistanceBandVideo29;

        exercise5Title = getResources().getString(R.string.bandas_31);
        exercise5Desc = getResources().getString(R.string.bandas_31);
        exercise5Gif = ExerciseImages.resistanceBandImage31;
        exercise5Video = StringConstants.resistanceBandVideo31;

        // This starts the second pass of the five-entry cycle.
        exercise6Title = getResources().getString(R.string.bandas_01);
        exercise6Desc = getResources().getString(R.string.bandas_01);
        exercise6Gif = ExerciseImages.resistanceBandImage01;
        exercise6Video = StringConstants.resistanceBandVideo01;

        exercise7Title = getResources().getString(R.string.bandas_02);
        exercise7Desc = getResources().getString(R.string.bandas_02);
        exercise7Gif = ExerciseImages.resistanceBandImage02;
        exercise7Video = StringConstants.resistanceBandVideo02;

        exercise8Title = getResources().getString(R.string.bandas_03);
        exercise8Desc = getResources().getString(R.string.bandas_03);
        exercise8Gif = ExerciseImages.resistanceBandImage03;
        exercise8Video = StringConstants.resistanceBandVideo03;

        exercise9Title = getResources().getString(R.string.bandas_04);
        exercise9Desc = getResources().getString(R.string.bandas_04);
        exercise9Gif = ExerciseImages.resistanceBandImage04;
        exercise9Video = StringConstants.resistanceBandVideo04;

        exercise10Title = getResources().getString(R.string.bandas_05);
        exercise10Desc = getResources().getString(R.string.bandas_05);
        exercise10Gif = ExerciseImages.resistanceBandImage05;
        exercise10Video = StringConstants.resistanceBandVideo05;

        // This starts the third pass of the five-entry cycle.
        exercise11Title = getResources().getString(R.string.bandas_06);
        exercise11Desc = getResources().getString(R.string.bandas_06);
        exercise11Gif = ExerciseImages.resistanceBandImage06;
        exercise11Video = StringConstants.resistanceBandVideo06;

        exercise12Title = getResources().getString(R.string.bandas_07);
        exercise12Desc = getResources().getString(R.string.bandas_07);
        exercise12Gif = ExerciseImages.resistanceBandImage07;
        exercise12Video = StringConstants.resistanceBandVideo07;

        exercise13Title = getResources().getString(R.string.bandas_08);
        exercise13Desc = getResources().getString(R.string.bandas_08);
        exercise13Gif = ExerciseImages.resistanceBandImage08;
        exercise13Video = StringConstants.resistanceBandVideo08;

        exercise14Title = getResources().getString(R.string.bandas_09);
        exercise14Desc = getResources().getString(R.string.bandas_09);
        exercise14Gif = ExerciseImages.resistanceBandImage09;
        exercise14Video = StringConstants.resistanceBandVideo09;

        exercise15Title = getResources().getString(R.string.bandas_10);
        exercise15Desc = getResources().getString(R.string.bandas_10);
        exercise15Gif = ExerciseImages.resistanceBandImage10;
        exercise15Video = StringConstants.resistanceBandVideo10;


        TextView textTittle01 = findViewById(R.id.text01);
        // The row titles read the statics assigned above, so these lines must come after those
        // assignments.
        textTittle01.setText(exercise1Title);

        TextView textTittle02 = findViewById(R.id.text02);
        textTittle02.setText(exercise2Title);

        TextView textTittle03 = findViewById(R.id.text03);
        textTittle03.setText(exercise3Title);

        TextView textTittle04 = findViewById(R.id.text04);
        textTittle04.setText(exercise4Title);

        TextView textTittle05 = findViewById(R.id.text05);
        textTittle05.setText(exercise5Title);

        TextView textTittle06 = findViewById(R.id.text06);
        textTittle06.setText(exercise6Title);

        TextView textTittle07 = findViewById(R.id.text07);
        textTittle07.setText(exercise7Title);

        TextView textTittle08 = findViewById(R.id.text08);
        textTittle08.setText(exercise8Title);

        TextView textTittle09 = findViewById(R.id.text09);
        textTittle09.setText(exercise9Title);

        TextView textTittle10 = findViewById(R.id.text10);
        textTittle10.setText(exercise10Title);

        TextView textTittle11 = findViewById(R.id.text11);
        textTittle11.setText(exercise11Title);

        TextView textTittle12 = findViewById(R.id.text12);
        textTittle12.setText(exercise12Title);

        TextView textTittle13 = findViewById(R.id.text13);
        textTittle13.setText(exercise13Title);

        TextView textTittle14 = findViewById(R.id.text14);
        textTittle14.setText(exercise14Title);

        TextView textTittle15 = findViewById(R.id.text15);
        textTittle15.setText(exercise15Title);


        // Glide is bound to this activity, so its loads follow the activity's lifecycle and stop
        // when the activity is destroyed.
        GifImageView imgExercise01 = findViewById(R.id.gif01);

        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif)
                .into(imgExercise01);


        GifImageView imgExercise02 = findViewById(R.id.gif02);

        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif)
                .into(imgExercise02);


        GifImageView imgExercise03 = findViewById(R.id.gif03);

        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif)
                .into(imgExercise03);

        GifImageView imgExercise04 = findViewById(R.id.gif04);

        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif)
                .into(imgExercise04);

        GifImageView imgExercise05 = findViewById(R.id.gif05);

        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif)
                .into(imgExercise05);

        GifImageView imgExercise06 = findViewById(R.id.gif06);

        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif)
                .into(imgExercise06);

        GifImageView imgExercise07 = findViewById(R.id.gif07);

        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif)
                .into(imgExercise07);

        GifImageView imgExercise08 = findViewById(R.id.gif08);

        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif)
                .into(imgExercise08);

        GifImageView imgExercise09 = findViewById(R.id.gif09);

        com.bumptech.glide.Glide.with(this)
                .load(exercise9Gif)
                .into(imgExercise09);

        GifImageView imgExercise10 = findViewById(R.id.gif10);

        com.bumptech.glide.Glide.with(this)
                .load(exercise10Gif)
                .into(imgExercise10);

        GifImageView imgExercise11 = findViewById(R.id.gif11);

        com.bumptech.glide.Glide.with(this)
                .load(exercise11Gif)
                .into(imgExercise11);

        GifImageView imgExercise12 = findViewById(R.id.gif12);

        com.bumptech.glide.Glide.with(this)
                .load(exercise12Gif)
                .into(imgExercise12);

        GifImageView imgExercise13 = findViewById(R.id.gif13);

        com.bumptech.glide.Glide.with(this)
                .load(exercise13Gif)
                .into(imgExercise13);

        GifImageView imgExercise14 = findViewById(R.id.gif14);

        com.bumptech.glide.Glide.with(this)
                .load(exercise14Gif)
                .into(imgExercise14);

        GifImageView imgExercise15 = findViewById(R.id.gif15);

        com.bumptech.glide.Glide.with(this)
                .load(exercise15Gif)
                .into(imgExercise15);


        // Every row shows the same rep count, which depends only on the chosen duration and level.
        TextView reps01 = findViewById(R.id.reps01);
        // repsText is null if no level branch has ever run. TextView shows a null text as empty.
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


        // The whole row container is the tap target that opens that row's exercise detail.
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


        // The extra keys "titulo", "desc", "gif" and "video" form the interface to DetailActCls.
        // If a key is renamed here, the receiving side loses that value.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from the statics when the row is tapped, not when the
                // listener is set. Whatever an onCreate last wrote, in any instance, is what gets
                // sent.
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                // startActivity leaves this screen on the back stack, so returning from the detail
                // screen keeps the current checkbox states.
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });


        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same four-key pattern with slot 3's values, which are entry 17.
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 6 sends slot 6, whose four values all come from entry 01.
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 11 sends slot 11, whose values come from entry 06.
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row sends slot 15, which is entry 10.
                Intent intent = new Intent(Act01WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });


        // The close icon behaves exactly like the system back action.
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog gets this activity as its context, and nothing here keeps the
                // instance it creates.
                new MenuDialog(Act01WEqReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself in its constructor, so creating it is enough. Each tap
                // opens another dialog.
                new InfoDialog(Act01WEqReps.this);
            }
        });

        Intent intent = getIntent();
        // This passes the launch intent to the inherited onNewIntent. This class declares no
        // override, so no code shown here reads the intent's extras.
        onNewIntent(intent);


        // The checkboxes are bound only here, so resetChecks and checkAllChecked must not run
        // before this point.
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


        // All fifteen boxes share one rule: any state change re-tests the whole set.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The checked argument is ignored because checkAllChecked reads every box itself.
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

    }

    /**
     * Only the AdView held in the field is destroyed, which is the one built by the latest
     * loadBannerAd.
     */
    @Override
    public void onDestroy() {
        // adView is null if the activity ends before the posted banner load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before super.onPause, so its activity stops while this screen leaves
     * the foreground.
     */
    @Override
    public void onPause() {
        // adView is null if the activity pauses before the posted banner load has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * super.onResume runs first, mirroring onPause, and the banner resumes after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // adView is null if the activity resumes before the posted banner load has run.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * This inner class shows the completion sheet as soon as it is constructed, and no reference
     * to it is kept. Because it is an inner class, it can reset the checklist and set the
     * activity's confetti fields.
     */
    public class FinalDialog {
        /**
         * Builds, fills and shows the completion sheet in one pass. The context is the activity
         * passed from checkAllChecked, and it serves the dialog, the animation, the resources and
         * the new activities this sheet starts.
         */
        FinalDialog(Context context) {
            // The dialog is final so the button listeners below can dismiss it.
            final Dialog dialog = new Dialog(context);

            // Window features must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key can close the sheet, just as the exit button does, and both leave the
            // checks in place.
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);


            // The layout size is applied after the content is set, giving a full-width sheet
            // pinned to the bottom. The animation style is set before show so it applies on entry.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle = dialog.findViewById(R.id.tTittle);
            // These read the activity's statics, so the sheet shows the routine title and the
            // description chosen by duration in onCreate.
            tittle.setText(titleResId);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);

            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts right away on the trophy image. Its timing and repeat
            // come from the anim resource.
            trofeo.startAnimation(breathAnimation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This leaves all fifteen boxes checked, unlike DoItAgain. A new sheet needs a
                    // box to be unchecked and then checked again.
                    dialog.dismiss();
                }
            });

            // The dialog stays open while the cool-down screen starts.
            Button doSretching = dialog.findViewById(R.id.buttonStretching);
            doSretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is the activity, so the cool-down screen starts in its task
                    // without a new-task flag.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // This clears all fifteen checks and closes the sheet, leaving the same exercise list
            // to repeat.
            Button again = dialog.findViewById(R.id.DoItAgain);
            again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();
                    // The sheet closes after the reset, so the checklist is already empty by the
                    // time it disappears.
                    dialog.dismiss();
                }
            });

            // This shares the app link string as plain text through the system chooser. The
            // chooser title is a fixed, untranslated string.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The shared text is the url_App string resource, read from the context when
                    // the button is tapped.
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // This drawable comes from the dialog's context. The same DrawableShape built from it
            // goes into both confetti parties.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // The second argument is true, and the logo becomes one of the confetti shapes used
            // both here and in fireConfetti.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // This replaces the activity-wide field, so fireConfetti always draws on the view of
            // the most recent FinalDialog.
            konfettiView = dialog.findViewById(R.id.konfettiView);


            // This party is built once and replayed on every tap of the confetti view. It sends
            // five seconds of emission from the top edge, with a speed of 1 to 5 and a particle
            // life of 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // At 50 particles per second for 5 seconds, each replay emits about 250 particles.
            // Angle 270 with spread 90 keeps the launch directions within a quarter circle,
            // narrower than the full circle fireConfetti uses.
            final Party party = new PartyFactory(emitterConfig).angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable).position(0.0, 0.0, 1.0, 0.0).build();


            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts the same Party object again, adding a new five-second
                    // emission to any pieces still falling.
                    konfettiView.start(party);
                }
            });
            // This needs konfettiView and confettiDrawable to be set first, so it must stay after
            // the two assignments above. Otherwise fireConfetti would use the nulls left from an
            // earlier state, or the view of an earlier dialog.
            fireConfetti();

            // Showing the dialog comes last, so all views, listeners and the first burst are set
            // up before it appears.
            dialog.show();
        }


    }

    /**
     * Shows the routine summary immediately when constructed, using the static title, description,
     * reps and rest values set in onCreate.
     */
    public class InfoDialog {

        /**
         * This uses the same bottom-sheet setup as FinalDialog but with the info layout, and it
         * keeps no reference to the dialog once it is shown.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            // The order matches FinalDialog: window features, cancelable, background and only then
            // the content view.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // setLayout runs after the content is set, so the window spans the full width and
            // wraps the layout's height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.textRutina);
            // titleResId and descResId must already hold valid ids. The info button only exists
            // after onCreate has set them.
            textTittle.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            // The field named for time holds the rep count in this rep-based routine. The label
            // below is swapped to hint_reps so the shared layout reads correctly.
            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(repsText);

            // This shows the rest value chosen by duration and level, for example 35 for the
            // 15-minute medium level.
            TextView textSet = dialog.findViewById(R.id.textTimeRest);
            textSet.setText(restText);

            TextView textTittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            textTittle_time_reps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only closes the sheet and changes no checklist or routine state.
                    dialog.dismiss();
                }
            });

            // The dialog is shown last, after every text, image and listener has been set.
            dialog.show();
        }

    }
}
