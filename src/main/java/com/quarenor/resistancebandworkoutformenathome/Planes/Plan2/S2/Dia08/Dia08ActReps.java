/*
 * Shows one repetition-based workout day as fifteen exercise rows, each with a title, an animated
 * image, a rep count and a check circle, plus a banner ad that is hidden when a subscription flag
 * is set. onCreate reads the level and equipment choices from the "Plan02" preferences and fills
 * the public static fields with day, level, reps, rest and per-exercise data. It then binds the
 * views from those fields. Row clicks, InfoDialog and FinalDialog read the same static fields
 * later. Ticking any circle calls checkAllDone, which opens FinalDialog once all fifteen are
 * checked; that dialog sets the confetti fields before it calls showConfetti. The back key and the
 * close button both go through onBackPressed, which returns to the plan screen that matches the
 * stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia08;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for the day screen. View state lives in instance fields and workout data in static
 * fields, so the data outlives any one instance and is overwritten by the next onCreate.
 */
public class Dia08ActReps extends AppCompatActivity {

    /**
     * The fifteen check circles, one per exercise row in layout order. They are assigned near the
     * end of onCreate, so resetChecks and checkAllDone must not run before that point or they
     * dereference null.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3,checkBox4, checkBox5, checkBox6,checkBox7, checkBox8, checkBox9,checkBox10, checkBox11, checkBox12,checkBox13, checkBox14, checkBox15;
    /**
     * Per-row exercise data. Title and description are resolved strings, gif is the image source
     * given to Glide and to the detail screen, and video is passed only to the detail screen.
     * Being static, these values persist across instances. When neither equipment branch in
     * onCreate runs, they keep whatever the last instance set, or null on first use.
     */
    public static String ex1Title, ex1Desc, ex1Gif, ex1Video;
    public static String ex2Title, ex2Desc, ex2Gif, ex2Video;
    public static String ex3Title, ex3Desc, ex3Gif, ex3Video;
    public static String ex4Title, ex4Desc, ex4Gif, ex4Video;
    public static String ex5Title, ex5Desc, ex5Gif, ex5Video;
    public static String ex6Title, ex6Desc, ex6Gif, ex6Video;
    public static String ex7Title, ex7Desc, ex7Gif, ex7Video;
    public static String ex8Title, ex8Desc, ex8Gif, ex8Video;
    public static String ex9Title, ex9Desc, ex9Gif, ex9Video;
    public static String ex10Title, ex10Desc, ex10Gif, ex10Video;
    public static String ex11Title, ex11Desc, ex11Gif, ex11Video;
    public static String ex12Title, ex12Desc, ex12Gif, ex12Video;
    public static String ex13Title, ex13Desc, ex13Gif, ex13Video;
    public static String ex14Title, ex14Desc, ex14Gif, ex14Video;
    public static String ex15Title, ex15Desc, ex15Gif, ex15Video;

    /**
     * Day label shown in the header and in the info dialog; onCreate sets it to the fixed string
     * "2".
     */
    public static String dayNumber;
    /**
     * reps and restTime are strings chosen by level in onCreate: 15 and 65, 20 and 60, or 25 and
     * 55. equipment is assigned the resolved equipment label, but nothing in this class reads it.
     */
    public static String reps, restTime, equipment;
    SharedPreferences prefs;
    /**
     * Resource ids for the header and both dialogs. levelRes keeps its previous value, 0 on first
     * use, when no level flag is true.
     */
    public static int titleRes, descRes, imageRes, levelRes, coachRes;
    public static int planRes, dayRes;


    /**
     * FinalDialog sets these to its own confetti view and a logo-based shape. Both are null until
     * a final dialog has been built, and showConfetti depends on both.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * adView is created only in loadAd, which runs from a posted Runnable, so the lifecycle
     * callbacks can see it as null. adContainer is the layout frame that hosts it.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width in dp. Example: if the container has width 0 on a 1080 px wide screen with density
     * 2.75, the width falls back to 1080 px, and 1080 / 2.75 = 392.7 is truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The division below uses the density to turn pixels into dp.
        float density = outMetrics.density;

        // Container width in pixels. It is 0 before layout, and also when the container has been
        // set to GONE for subscribers, which is why the fallback below is needed.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp; the int cast truncates, so the requested width
        // never exceeds the measured width.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preferences file that holds the subscription flags read by hasFlag and
     * hasFlagOther. It is separate from the "Plan02" file used for level and equipment.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Builds a new AdView, makes it the only child of the container and requests an ad. It needs
     * adContainer to be set, and it is posted from onCreate so that getAdSize can read a laid-out
     * width. The container's visibility does not gate this call.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first leaves exactly one AdView in the container if loadAd runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached to the container; the unit id and the size
        // must both be set before loadAd is called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen circles. The final dialog's repeat button calls this so the day can be
     * done again, and the next full set of checks opens the final dialog again.
     */
    public void resetChecks(){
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
     * Returns the stored boolean for the key in the subscription preferences, or false when the
     * key is absent.
     */
    public boolean hasFlag(String flag) {
        final SharedPreferences prfs = getPrefs();
        return prfs.getBoolean(flag, false);
    }

    /**
     * Same file and same lookup as hasFlag. onCreate uses it for the monthly, yearly and lifetime
     * flags.
     */
    public boolean hasFlagOther(String flag) {
        final SharedPreferences prfs = getPrefs();
        return prfs.getBoolean(flag, false);
    }

    /**
     * Starts a 5 second burst at 100 particles per second, about 500 pieces, from anywhere along
     * the top edge of confettiView. A 360 degree spread sends pieces in every direction at speeds
     * from 0 to 15. It uses confettiView and confettiShape, so it may run only after FinalDialog
     * has assigned them; before that both are null.
     */
    public void showConfetti(){
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A relative position from x 0.0 to x 1.0 at y 0.0 spans the whole top edge of the view.
        // The shape list mixes squares, circles and the logo shape built in FinalDialog.
        confettiView.start(
                new PartyFactory(emitter)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                        .colors(Arrays.asList( 0xfce18a, 0xff726d , 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()

        );
    }

    /**
     * Called from every checkbox listener; it opens FinalDialog only when all fifteen circles are
     * checked. Example: checking the fifteenth circle while the other fourteen are checked opens
     * the dialog. Unchecking any circle and checking it again opens another dialog, because
     * nothing records that one was already shown.
     */
    public void checkAllDone (){
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ){
            // The constructor builds and shows the dialog itself, so the created object is not
            // kept.
            new Dia08ActReps.FinalDialog(this);
        }
    }

    /**
     * Closes this screen and opens the plan screen for the stored level: level1 goes to Plan2Act,
     * level2 to Plan5Act and level3 to Plan8Act. The flags are checked in that order, so the first
     * true flag wins. If no flag is true, the screen just closes. The close button also calls this
     * method.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close; the rest of this method still runs and starts
        // the next screen.
        finish();
        // Same file and defaults as onCreate. level1 defaults to true, so with nothing stored the
        // user returns to Plan2Act.
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        final boolean[] isLevel1 = {prefs.getBoolean("level1", true)};
        final boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
        final boolean[] isLevel3 = {prefs.getBoolean("level3", false)};
        if (isLevel1[0]) {
            Intent intent = new Intent(this , Plan2Act.class);
            startActivity(intent);
            // Lógica cuando el primer nivel está seleccionado
        } else if (isLevel2[0]) {
            Intent intent = new Intent(this , Plan5Act.class);
            startActivity(intent);
            // Lógica cuando el segundo nivel está seleccionado
        } else if (isLevel3[0]) {
            Intent intent = new Intent(this , Plan8Act.class);
            startActivity(intent);
            // Lógica cuando el tercer nivel está seleccionado
        }
    }

    /**
     * Sets up the screen in this order: ads and subscription check, level and equipment lookup
     * into the static fields, header and row binding, click handlers, then the check circles and
     * their listeners. Row binding reads the static fields, so it must come after the equipment
     * branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which is also the orientation getAdSize computes the
        // banner for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_planes_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device id as a test device for the ad requests made after this call.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // Must be set before the posted loadAd runs, since loadAd and getAdSize both read it.
        adContainer = findViewById(R.id.ad_view_container);


        // Any one of the four flags hides the ad container. With none of them set, or none stored,
        // the container stays visible.
        if (hasFlagOther(SubsActivity.PREF_SUB_MONTHLY) || hasFlagOther(SubsActivity.PREF_SUB_YEARLY) || hasFlagOther(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // Posting defers loadAd until the container has been through layout, so getAdSize can see
        // a measured width instead of 0.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Level and equipment flags come from the "Plan02" file; the one-element arrays are only
        // read here. level1 and equip1 default to true, so with nothing stored the screen shows
        // the easy level with the no-equipment set.
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        final boolean[] isLevel1 = {prefs.getBoolean("level1", true)};
        final boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
        final boolean[] isLevel3 = {prefs.getBoolean("level3", false)};
        final boolean[] isEquip1 = {prefs.getBoolean("equip1", true)};
        final boolean[] isEquip2 = {prefs.getBoolean("equip2", false)};

        // The first true level flag wins. Example: level1 false and level2 true gives the medium
        // label, 20 reps and 60 rest. If all three flags are false, none of the three fields is
        // assigned.
        if (isLevel1[0]) {
            levelRes = R.string.levelFacil;
            reps = "15";
            restTime = "65";
        } else if ( isLevel2[0]) {
            levelRes = R.string.levelMedio;
            reps = "20";
            restTime = "60";
        } else if (isLevel3[0]) {
            levelRes = R.string.levelDificil;
            reps = "25";
            restTime = "55";
        }

        // Fixed header data for this day; the info dialog and the final dialog reuse the same ids.
        dayNumber = "2";
        dayRes = R.string.dia2;
        titleRes = R.string.Quads;
        descRes = R.string.Desc_PorMusculo_25;
        imageRes = R.drawable.clases_16;
        coachRes = R.string.planes_02_coach;
        planRes = R.string.planes_02;


        ((ImageView)findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView)findViewById(R.id.titulo)).setText(titleRes);
        ((TextView)findViewById(R.id.desc)).setText(descRes);
        ((TextView)findViewById(R.id.level)).setText(levelRes);
        ((TextView)findViewById(R.id.textDia)).setText(dayNumber);

        // equip1 selects the no-equipment set; otherwise equip2 selects the band set. With both
        // false, the exercise fields keep their earlier static values, or null on first use.
        if (isEquip1[0]) {
            equipment = getResources().getString((R.string.sinEquipo));

            // Rows 1 to 8 hold eight exercises. Rows 9 to 15 repeat rows 1 and 3 to 8, so the
            // second round has seven entries and leaves out the row 2 exercise.
            ex1Title = getResources().getString(R.string.z78);
            ex1Desc = getResources().getString(R.string.Desc_z78);
            ex1Gif = ExerciseImages.exerciseImage78;
            ex1Video = StringConstants.exerciseVideo78;
            ex2Title = getResources().getString(R.string.z90);
            ex2Desc = getResources().getString(R.string.Desc_z90);
            ex2Gif = ExerciseImages.exerciseImage90;
            ex2Video = StringConstants.exerciseVideo90;
            ex3Title = getResources().getString(R.string.z39);
            ex3Desc = getResources().getString(R.string.Desc_z39);
            ex3Gif = ExerciseImages.exerciseImage39;
            ex3Video = StringConstants.exerciseVideo39;
            ex4Title = getResources().getString(R.string.z51);
            ex4Desc = getResources().getString(R.string.Desc_z51);
            ex4Gif = ExerciseImages.exerciseImage51;
            ex4Video = StringConstants.exerciseVideo51;
            ex5Title = getResources().getString(R.string.z62);
            ex5Desc = getResources().getString(R.string.Desc_z62);
            ex5Gif = ExerciseImages.exerciseImage62;
            ex5Video = StringConstants.exerciseVideo62;
            ex6Title = getResources().getString(R.string.z74);
            ex6Desc = getResources().getString(R.string.Desc_z74);
            ex6Gif = ExerciseImages.exerciseImage74;
            ex6Video = StringConstants.exerciseVideo74;
            ex7Title = getResources().getString(R.string.z76);
            ex7Desc = getResources().getString(R.string.Desc_z76);
            ex7Gif = ExerciseImages.exerciseImage76;
            ex7Video = StringConstants.exerciseVideo76;
            ex8Title = getResources().getString(R.string.z77);
            ex8Desc = getResources().getString(R.string.Desc_z77);
            ex8Gif = ExerciseImages.exerciseImage77;
            ex8Video = StringConstants.exerciseVideo77;

            // Second round: these rows reuse the resources of rows 1, 3, 4, 5, 6, 7 and 8, in that
            // order.
            ex9Title = getResources().getString(R.string.z78);
            ex9Desc = getResources().getString(R.string.Desc_z78);
            ex9Gif = ExerciseImages.exerciseImage78;
            ex9Video = StringConstants.exerciseVideo78;
            ex10Title = getResources().getString(R.string.z39);
            ex10Desc = getResources().getString(R.string.Desc_z39);
            ex10Gif = ExerciseImages.exerciseImage39;
            ex10Video = StringConstants.exerciseVideo39;
            ex11Title = getResources().getString(R.string.z51);
            ex11Desc = getResources().getString(R.string.Desc_z51);
            ex11Gif = ExerciseImages.exerciseImage51;
            ex11Video = StringConstants.exerciseVideo51;
            ex12Title = getResources().getString(R.string.z62);
            ex12Desc = getResources().getString(R.string.Desc_z62);
            ex12Gif = ExerciseImages.exerciseImage62;
            ex12Video = StringConstants.exerciseVideo62;
            ex13Title = getResources().getString(R.string.z74);
            ex13Desc = getResources().getString(R.string.Desc_z74);
            ex13Gif = ExerciseImages.exerciseImage74;
            ex13Video = StringConstants.exerciseVideo74;
            ex14Title = getResources().getString(R.string.z76);
            ex14Desc = getResources().getString(R.string.Desc_z76);
            ex14Gif = ExerciseImages.exerciseImage76;
            ex14Video = StringConstants.exerciseVideo76;
            ex15Title = getResources().getString(R.string.z77);
            ex15Desc = getResources().getString(R.string.Desc_z77);
            ex15Gif = ExerciseImages.exerciseImage77;
            ex15Video = StringConstants.exerciseVideo77;

        } else if (isEquip2[0]) {
            // Band set: rows 1 to 12 repeat a four-row pattern of the band entry twice, then z76,
            // then z77. Rows 13 to 15 all use the band entry.
            equipment = getResources().getString((R.string.bandas));

            // In this branch each description reads the same string resource as its title, so the
            // detail screen receives identical title and description text.
            ex1Title = getResources().getString(R.string.bandas_15);
            ex1Desc = getResources().getString(R.string.bandas_15);
            ex1Gif = ExerciseImages.resistanceBandImage15;
            ex1Video = StringConstants.resistanceBandVideo15;
            ex2Title = getResources().getString(R.string.bandas_15);
            ex2Desc = getResources().getString(R.string.bandas_15);
            ex2Gif = ExerciseImages.resistanceBandImage15;
            ex2Video = StringConstants.resistanceBandVideo15;
            ex3Title = getResources().getString(R.string.z76);
            ex3Desc = getResources().getString(R.string.z76);
            ex3Gif = ExerciseImages.exerciseImage76;
            ex3Video = StringConstants.exerciseVideo76;
            ex4Title = getResources().getString(R.string.z77);
            ex4Desc = getResources().getString(R.string.z77);
            ex4Gif = ExerciseImages.exerciseImage77;
            ex4Video = StringConstants.exerciseVideo77;
            ex5Title = getResources().getString(R.string.bandas_15);
            ex5Desc = getResources().getString(R.string.bandas_15);
            ex5Gif = ExerciseImages.resistanceBandImage15;
            ex5Video = StringConstants.resistanceBandVideo15;
            ex6Title = getResources().getString(R.string.bandas_15);
            ex6Desc = getResources().getString(R.string.bandas_15);
            ex6Gif = ExerciseImages.resistanceBandImage15;
            ex6Video = StringConstants.resistanceBandVideo15;
            ex7Title = getResources().getString(R.string.z76);
            ex7Desc = getResources().getString(R.string.z76);
            ex7Gif = ExerciseImages.exerciseImage76;
            ex7Video = StringConstants.exerciseVideo76;
            ex8Title = getResources().getString(R.string.z77);
            ex8Desc = getResources().getString(R.string.z77);
            ex8Gif = ExerciseImages.exerciseImage77;
            ex8Video = StringConstants.exerciseVideo77;

            ex9Title = getResources().getString(R.string.bandas_15);
            ex9Desc = getResources().getString(R.string.bandas_15);
            ex9Gif = ExerciseImages.resistanceBandImage15;
            ex9Video = StringConstants.resistanceBandVideo15;
            ex10Title = getResources().getString(R.string.bandas_15);
            ex10Desc = getResources().getString(R.string.bandas_15);
            ex10Gif = ExerciseImages.resistanceBandImage15;
            ex10Video = StringConstants.resistanceBandVideo15;
            ex11Title = getResources().getString(R.string.z76);
            ex11Desc = getResources().getString(R.string.z76);
            ex11Gif = ExerciseImages.exerciseImage76;
            ex11Video = StringConstants.exerciseVideo76;
            ex12Title = getResources().getString(R.string.z77);
            ex12Desc = getResources().getString(R.string.z77);
            ex12Gif = ExerciseImages.exerciseImage77;
            ex12Video = StringConstants.exerciseVideo77;
            ex13Title = getResources().getString(R.string.bandas_15);
            ex13Desc = getResources().getString(R.string.bandas_15);
            ex13Gif = ExerciseImages.resistanceBandImage15;
            ex13Video = StringConstants.resistanceBandVideo15;
            ex14Title = getResources().getString(R.string.bandas_15);
            ex14Desc = getResources().getString(R.string.bandas_15);
            ex14Gif = ExerciseImages.resistanceBandImage15;
            ex14Video = StringConstants.resistanceBandVideo15;
            ex15Title = getResources().getString(R.string.bandas_15);
            ex15Desc = getResources().getString(R.string.bandas_15);
            ex15Gif = ExerciseImages.resistanceBandImage15;
            ex15Video = StringConstants.resistanceBandVideo15;
        }

        ((TextView)findViewById(R.id.text01)).setText(ex1Title);
        ((TextView)findViewById(R.id.text02)).setText(ex2Title);
        ((TextView)findViewById(R.id.text03)).setText(ex3Title);
        ((TextView)findViewById(R.id.text04)).setText(ex4Title);
        ((TextView)findViewById(R.id.text05)).setText(ex5Title);
        ((TextView)findViewById(R.id.text06)).setText(ex6Title);
        ((TextView)findViewById(R.id.text07)).setText(ex7Title);
        ((TextView)findViewById(R.id.text08)).setText(ex8Title);
        ((TextView)findViewById(R.id.text09)).setText(ex9Title);
        ((TextView)findViewById(R.id.text10)).setText(ex10Title);
        ((TextView)findViewById(R.id.text11)).setText(ex11Title);
        ((TextView)findViewById(R.id.text12)).setText(ex12Title);
        ((TextView)findViewById(R.id.text13)).setText(ex13Title);
        ((TextView)findViewById(R.id.text14)).setText(ex14Title);
        ((TextView)findViewById(R.id.text15)).setText(ex15Title);

        // Glide loads each row's gif string into that row's view asynchronously. The load is tied
        // to this activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(ex1Gif).into(gifImageView1);
        GifImageView gifImageView2= findViewById(R.id.gif02);
        Glide.with(this).load(ex2Gif).into(gifImageView2);
        GifImageView gifImageView3= findViewById(R.id.gif03);
        Glide.with(this).load(ex3Gif).into(gifImageView3);
        GifImageView gifImageView4= findViewById(R.id.gif04);
        Glide.with(this).load(ex4Gif).into(gifImageView4);
        GifImageView gifImageView5= findViewById(R.id.gif05);
        Glide.with(this).load(ex5Gif).into(gifImageView5);
        GifImageView gifImageView6= findViewById(R.id.gif06);
        Glide.with(this).load(ex6Gif).into(gifImageView6);
        GifImageView gifImageView7= findViewById(R.id.gif07);
        Glide.with(this).load(ex7Gif).into(gifImageView7);
        GifImageView gifImageView8= findViewById(R.id.gif08);
        Glide.with(this).load(ex8Gif).into(gifImageView8);
        GifImageView gifImageView9= findViewById(R.id.gif09);
        Glide.with(this).load(ex9Gif).into(gifImageView9);
        GifImageView gifImageView10= findViewById(R.id.gif10);
        Glide.with(this).load(ex10Gif).into(gifImageView10);
        GifImageView gifImageView11= findViewById(R.id.gif11);
        Glide.with(this).load(ex11Gif).into(gifImageView11);
        GifImageView gifImageView12= findViewById(R.id.gif12);
        Glide.with(this).load(ex12Gif).into(gifImageView12);
        GifImageView gifImageView13= findViewById(R.id.gif13);
        Glide.with(this).load(ex13Gif).into(gifImageView13);
        GifImageView gifImageView14= findViewById(R.id.gif14);
        Glide.with(this).load(ex14Gif).into(gifImageView14);
        GifImageView gifImageView15= findViewById(R.id.gif15);
        Glide.with(this).load(ex15Gif).into(gifImageView15);

        ((TextView)findViewById(R.id.reps01)).setText(reps);
        ((TextView)findViewById(R.id.reps02)).setText(reps);
        ((TextView)findViewById(R.id.reps03)).setText(reps);
        ((TextView)findViewById(R.id.reps04)).setText(reps);
        ((TextView)findViewById(R.id.reps05)).setText(reps);
        ((TextView)findViewById(R.id.reps06)).setText(reps);
        ((TextView)findViewById(R.id.reps07)).setText(reps);
        ((TextView)findViewById(R.id.reps08)).setText(reps);
        ((TextView)findViewById(R.id.reps09)).setText(reps);
        ((TextView)findViewById(R.id.reps10)).setText(reps);
        ((TextView)findViewById(R.id.reps11)).setText(reps);
        ((TextView)findViewById(R.id.reps12)).setText(reps);
        ((TextView)findViewById(R.id.reps13)).setText(reps);
        ((TextView)findViewById(R.id.reps14)).setText(reps);
        ((TextView)findViewById(R.id.reps15)).setText(reps);


        // Each row layout opens DetailActCls for its exercise; rows and static fields pair by the
        // same number.
        LinearLayout layoutEjercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);

        // The listener reads the static fields when the row is tapped, not when the listener is
        // attached, so it sends whatever values those fields hold at click time.
        layoutEjercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                // All fifteen rows use the same extra keys: titulo, desc, gif and video.
                intent.putExtra("titulo", ex1Title);
                intent.putExtra("desc", ex1Desc);
                intent.putExtra("gif", ex1Gif);
                intent.putExtra("video", ex1Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex2Title);
                intent.putExtra("desc", ex2Desc);
                intent.putExtra("gif", ex2Gif);
                intent.putExtra("video", ex2Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex3Title);
                intent.putExtra("desc", ex3Desc);
                intent.putExtra("gif", ex3Gif);
                intent.putExtra("video", ex3Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex4Title);
                intent.putExtra("desc", ex4Desc);
                intent.putExtra("gif", ex4Gif);
                intent.putExtra("video", ex4Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex5Title);
                intent.putExtra("desc", ex5Desc);
                intent.putExtra("gif", ex5Gif);
                intent.putExtra("video", ex5Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex6Title);
                intent.putExtra("desc", ex6Desc);
                intent.putExtra("gif", ex6Gif);
                intent.putExtra("video", ex6Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex7Title);
                intent.putExtra("desc", ex7Desc);
                intent.putExtra("gif", ex7Gif);
                intent.putExtra("video", ex7Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex8Title);
                intent.putExtra("desc", ex8Desc);
                intent.putExtra("gif", ex8Gif);
                intent.putExtra("video", ex8Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex9Title);
                intent.putExtra("desc", ex9Desc);
                intent.putExtra("gif", ex9Gif);
                intent.putExtra("video", ex9Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex12Title);
                intent.putExtra("desc", ex12Desc);
                intent.putExtra("gif", ex12Gif);
                intent.putExtra("video", ex12Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex13Title);
                intent.putExtra("desc", ex13Desc);
                intent.putExtra("gif", ex13Gif);
                intent.putExtra("video", ex13Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex14Title);
                intent.putExtra("desc", ex14Desc);
                intent.putExtra("gif", ex14Gif);
                intent.putExtra("video", ex14Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un intent
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);

                // Iniciar la nueva actividad
                startActivity(intent);
            }
        });

        // Closing goes through onBackPressed, so it gets the same level-based routing as the back
        // key.
        final ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // MenuDialog is given this activity as its context, and only its constructor is called.
        final ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(v -> {
            new MenuDialog(Dia08ActReps.this);
        });

        // Inside the lambda, this refers to the activity, so InfoDialog receives the activity as
        // its context.
        final ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(v -> {
            new Dia08ActReps.InfoDialog(this);
        });

        onNewIntent(getIntent());
        // The circles are looked up only after all row handlers are set, so nothing before this
        // point may call resetChecks or checkAllDone.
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

        // Every circle has the same listener body: the new state is ignored, and checkAllDone
        // rechecks all fifteen circles.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

    }

    /**
     * Destroys the banner before the activity is torn down; the null check covers the case where
     * the posted loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses; adView is null if loadAd has not run yet.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity has resumed, mirroring the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Bottom-anchored dialog that summarises the day: number, plan, title, description, reps, rest
     * time and a coach image. It is an inner class, so it is created through an activity instance.
     * It reads the static fields directly, and onCreate has filled them before the info button can
     * be tapped.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The window is
            // then sized to full width and content height, given the custom animation and pinned
            // to the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text2 = dialog.findViewById(R.id.textDia);
            text2.setText(dayNumber);

            TextView text4 = dialog.findViewById(R.id.textPlanes);
            text4.setText(planRes);

            TextView text1 = dialog.findViewById(R.id.textRutina);
            text1.setText(titleRes);

            TextView text3 = dialog.findViewById(R.id.textDesc);
            text3.setText(descRes);

            // The exercise-time field shows the reps count here, and the label below is switched
            // to the reps hint so the number reads as repetitions.
            TextView text5 = dialog.findViewById(R.id.textTimeEx);
            text5.setText(reps);

            TextView text6 = dialog.findViewById(R.id.textTimeRest);
            text6.setText(restTime);

            TextView text7 = dialog.findViewById(R.id.tittle_time_reps);
            text7.setText(R.string.hint_reps);

            // The coach image is fixed to the reps icon, whatever level is stored.
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Completion dialog shown when all fifteen circles are checked. It has a title, a description,
     * an animated trophy, and buttons to exit, open the cool-down screen, repeat the day or share,
     * plus confetti. It assigns confettiView and confettiShape on the outer activity, then calls
     * showConfetti, which needs both.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text1 = dialog.findViewById(R.id.tTittle);
            text1.setText(titleRes);

            TextView text2 = dialog.findViewById(R.id.tDesc);
            text2.setText(descRes);

            // The trophy image runs the breath animation from the anim resources.
            ImageView logro = dialog.findViewById(R.id.trofeo);
            Animation scaleLogr = AnimationUtils.loadAnimation(context,R.anim.breath);

            logro.startAnimation(scaleLogr);

            Button salir = dialog.findViewById(R.id.buttonSalir);
            salir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen with the dialog's context. The dialog is not dismissed
            // here, and this activity stays underneath.
            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Unchecks every circle on this screen and closes the dialog, so the day starts over.
            Button again = dialog.findViewById(R.id.DoItAgain);
            again.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Sends the app link string as plain text through the system chooser titled "Share
            // with".
            final ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String shareBody = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // confettiShape is built from the logo drawable; the true argument makes Konfetti tint
            // the drawable with each particle's colour.
            Drawable drawable;
            drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // The outer field now points at the view inside this dialog; showConfetti and the tap
            // handler both start parties on it.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Party for taps: 50 per second for 5 seconds, about 250 pieces, aimed at angle 270
            // with a 90 degree spread. Speeds range from 1 to 5, each piece lives 2000 ms, and
            // pieces are emitted along the top edge from x 0.0 to x 1.0.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
                    // Each tap on the confetti view starts this party on it.
                    confettiView.setOnClickListener(v -> {
                        confettiView.start(party);
                    });

            // Starts the 100 per second burst right away, now that both confetti fields are set.
            showConfetti();

            // The dialog is shown last, after every view in it has been bound.
            dialog.show();
        }
    }

}
