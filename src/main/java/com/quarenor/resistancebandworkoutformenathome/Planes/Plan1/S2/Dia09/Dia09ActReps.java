/*
 * Shows one day of a workout plan as a checklist of fifteen exercises, each with a title, an
 * animated image and a repetition count, and runs a banner ad unless a subscription flag is
 * stored. onCreate reads the chosen level and equipment from the "Plan01" preferences and fills
 * the public static exercise fields from string resources and the menu constants. It then binds
 * every row, image, count and check box to those fields. Row taps open the detail screen with that
 * row's values, and each check box change calls onAllChecked, which opens the completion dialog
 * once all fifteen are checked. The completion and info dialogs read the same static fields, so
 * onCreate must fill them before either dialog is built.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia09;

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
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
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Keeps the day's data in static fields, so every instance of this class sees the values written
 * by the latest onCreate, and the inner dialogs and click listeners read them when they run rather
 * than when they are created.
 */
public class Dia09ActReps extends AppCompatActivity {
    /**
     * Frame that hosts the banner; getAdSize also reads its width to size the ad.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate calls loadAd, which is why every lifecycle
     * method checks it before use.
     */
    private AdView adView;
    /**
     * Both of these fields are assigned only inside FinishedDialog, so showConfetti can run only
     * after a completion dialog has set them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Opened again in onCreate and in onBackPressed rather than cached once, and read only for the
     * level and equipment flags.
     */
    SharedPreferences planPrefs;
    /**
     * repsText and restText depend on the level branch in onCreate; repsText fills all fifteen
     * count views and the info dialog, and restText appears only in the info dialog.
     */
    public static String dayText, repsText, restText, equipmentName;
    /**
     * Resource ids passed straight to setText or setImageResource; levelRes is assigned only when
     * one of the three level flags is true, so otherwise it keeps whatever value it held before.
     */
    public static int dayRes, workoutTitleRes, levelRes, workoutImageRes, coachTextRes, planRes, workoutDescRes;
    /**
     * Slot n of these fifteen groups feeds row n: its title view, its image and the extras of its
     * detail intent. If neither equipment flag is true, none of them are assigned and they keep
     * earlier values, which are null before any instance has set them.
     */
    public static String exerciseTitle1, exerciseVideo1, exerciseDesc1, exerciseGif1;
    public static String exerciseTitle2, exerciseVideo2, exerciseDesc2, exerciseGif2;
    public static String exerciseTitle3, exerciseVideo3, exerciseDesc3, exerciseGif3;
    public static String exerciseTitle4, exerciseVideo4, exerciseDesc4, exerciseGif4;
    public static String exerciseTitle5, exerciseVideo5, exerciseDesc5, exerciseGif5;
    public static String exerciseTitle6, exerciseVideo6, exerciseDesc6, exerciseGif6;
    public static String exerciseTitle7, exerciseVideo7, exerciseDesc7, exerciseGif7;
    public static String exerciseTitle8, exerciseVideo8, exerciseDesc8, exerciseGif8;
    public static String exerciseTitle9, exerciseVideo9, exerciseDesc9, exerciseGif9;
    public static String exerciseTitle10, exerciseVideo10, exerciseDesc10, exerciseGif10;
    public static String exerciseTitle11, exerciseVideo11, exerciseDesc11, exerciseGif11;
    public static String exerciseTitle12, exerciseVideo12, exerciseDesc12, exerciseGif12;
    public static String exerciseTitle13, exerciseVideo13, exerciseDesc13, exerciseGif13;
    public static String exerciseTitle14, exerciseVideo14, exerciseDesc14, exerciseGif14;
    public static String exerciseTitle15, exerciseVideo15, exerciseDesc15, exerciseGif15;
    /**
     * Found at the end of onCreate, so uncheckAll and onAllChecked must not run before onCreate
     * has finished.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3,
            checkBox4, checkBox5, checkBox6, checkBox7,
            checkBox8, checkBox9, checkBox10, checkBox11,
            checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Works out the adaptive banner width in density-independent units, since the anchored
     * adaptive size takes a width in dp rather than pixels.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A view that has not been laid out yet, or one that is GONE, reports a width of zero
        // here.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width so the ad still gets a usable size when the
        // container has no measured width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density gives dp, truncated by the cast; for example, 1080 pixels at
        // density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call and clears the container first, so the container never
     * holds more than one banner child. The size is set after the view is attached and before the
     * request is sent.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Single source for the preference file that holds the subscription flags; both flag readers
     * go through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Resets all fifteen boxes so the workout can start over; it is called from the completion
     * dialog's repeat button.
     */
    public void uncheckAll() {
        checkBox1.setChecked(false);checkBox2.setChecked(false);
        checkBox3.setChecked(false);checkBox4.setChecked(false);checkBox5.setChecked(false);
        checkBox6.setChecked(false);checkBox7.setChecked(false);checkBox8.setChecked(false);
        checkBox9.setChecked(false);checkBox10.setChecked(false);checkBox11.setChecked(false);
        checkBox12.setChecked(false);checkBox13.setChecked(false);checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * A key that has never been written reads as false, so on a fresh install the banner is shown.
     */
    public boolean getPrefFlag(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Reads the same store with the same default as getPrefFlag; onCreate uses it only for the
     * active-subscription key.
     */
    public boolean getPrefFlagAlt(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Plays a burst on the completion dialog's confetti view using the logo shape created there.
     * The emitter releases 100 particles per second for 5 seconds, about 500 in all.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Needs konfettiView and confettiShape from FinishedDialog, which is its only caller and
        // sets both first. The spawn area runs from the top-left corner to the top-right corner,
        // angle 90 with a 360 spread, and speeds fall between 0 and 15.
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0.0f, 15.0f)
                        .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                        .build()
        );

    }

    /**
     * Called from every check box listener. The completion dialog opens only when all fifteen
     * boxes are checked after the change, so the check that completes the set triggers it and any
     * earlier check does not.
     */
    public void onAllChecked() {
        boolean allChecked = checkBox1.isChecked() && checkBox2.isChecked() &&
                checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() &&
                checkBox15.isChecked();
        // The test runs on every change, so unchecking a box and checking it again while the rest
        // stay checked opens a second dialog.
        if (allChecked) {
            // Building the dialog is what shows it, because the constructor calls show itself;
            // nothing further is done with the object.
            FinishedDialog finishedDialog = new FinishedDialog( this);
        }
    }

    /**
     * Leaves this screen and goes to the plan overview that matches the stored level.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close after this method returns, so the preference
        // reads and startActivity below still run.
        finish();
        planPrefs = getSharedPreferences("Plan01", MODE_PRIVATE);
        // Each flag sits in a one-element array. level1 defaults to true, so a missing key counts
        // as the first level.
        boolean [] level1= {planPrefs.getBoolean("level1", true)};
        boolean [] level2= {planPrefs.getBoolean("level2", false)};
        boolean [] level3= {planPrefs.getBoolean("level3", false)};
        // Checked in order: level1 wins over level2, and level2 over level3. If all three are
        // false, no screen is started and the activity just finishes.
        if(level1[0]){
            startActivity(new Intent(this, Plan1Act.class));
        }else if(level2[0]){
            startActivity(new Intent(this, Plan4Act.class));
        }else if(level3[0]){
            startActivity(new Intent(this, Plan7Act.class));
        }
    }

    /**
     * Runs the whole setup in a fixed order: ads first, then the level and equipment branches that
     * fill the static fields, then the views that read those fields, and last the check boxes and
     * their listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization; the banner
        // request is made from the posted runnable whether or not initialization has finished.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // Only requests from the listed device ids are treated as test traffic; the list is
        // applied globally before any ad is requested.
        List<String> testDeviceIds =
                Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner stays hidden while any of the subscription flags is set
        if (getPrefFlag(SubsActivity.PREF_SUB_MONTHLY)) {
            adContainer.setVisibility(View.GONE);
        } else if(getPrefFlag(SubsActivity.PREF_SUB_YEARLY)){
            adContainer.setVisibility(View.GONE);
        } else if(getPrefFlag(SubsActivity.PREF_SUB_LIFETIME)){
            adContainer.setVisibility(View.GONE);
        } else if(getPrefFlagAlt(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        } else {
            // Reached only when all four flags are false, which includes the case where none of
            // the keys has been written yet.
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, so getAdSize can usually read a
        // measured container width. It runs even when the container is GONE, in which case the
        // screen-width fallback sizes the ad.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
        // Same file and keys as onBackPressed, so the back target and this screen's content follow
        // the same stored level.
        planPrefs = getSharedPreferences("Plan01", MODE_PRIVATE);
        boolean [] level1= {planPrefs.getBoolean("level1", true)};
        boolean [] level2= {planPrefs.getBoolean("level2", false)};
        boolean [] level3= {planPrefs.getBoolean("level3", false)};
        // equip1 defaults to true, so a missing key selects the no-equipment exercise set.
        boolean [] equip1 = {planPrefs.getBoolean("equip1", true)};
        boolean [] equip2 = {planPrefs.getBoolean("equip2", false)};
        // Sets level text, repetitions and rest seconds together: 15/65 for the first level, 20/60
        // for the second and 25/55 for the third. Higher levels get more repetitions and less
        // rest.
        if(level1[0]){
            levelRes=R.string.levelFacil; repsText = "15"; restText = "65";
        }else if(level2[0]){
            levelRes=R.string.levelMedio; repsText = "20"; restText = "60";
        }else if(level3[0]){
            levelRes=R.string.levelDificil; repsText = "25"; restText = "55";
        }
        // The day number, day title, workout image, plan, coach text and description are fixed for
        // this screen and do not depend on level or equipment.
        dayText="3";
        dayRes=R.string.dia3;
        workoutTitleRes=R.string.Lower_Body;
        workoutImageRes=R.drawable.quarotia_05;
        planRes = R.string.planes_01;
        coachTextRes = R.string.planes_01_coach;
        workoutDescRes=R.string.Desc_PorMusculo_25;

        // Fills the header views from the resource ids set just above, so those assignments must
        // come first.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(workoutImageRes);

        TextView year = findViewById(R.id.titulo);
        year.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView level  = findViewById(R.id.level);
        level.setText(levelRes);

        TextView day = findViewById(R.id.textDia);
        day.setText(dayText);
        // Fills all fifteen slots with the no-equipment exercises; each slot takes a title and
        // description string resource plus an image and a video constant with the same number.
        if(equip1[0]){
            equipmentName = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z04);
            exerciseDesc1 = getResources().getString(R.string.Desc_z04);
            exerciseGif1= ExerciseImages.exerciseImage04;
            exerciseVideo1= StringConstants.exerciseVideo04;
            exerciseTitle2 = getResources().getString(R.string.z05);
            exerciseDesc2 = getResources().getString(R.string.Desc_z05);
            exerciseGif2= ExerciseImages.exerciseImage05;
            exerciseVideo2= StringConstants.exerciseVideo05;
            exerciseTitle3 = getResources().getString(R.string.z06);
            exerciseDesc3 = getResources().getString(R.string.Desc_z06);
            exerciseGif3= ExerciseImages.exerciseImage06;
            exerciseVideo3= StringConstants.exerciseVideo06;
            exerciseTitle4 = getResources().getString(R.string.z08);
            exerciseDesc4 = getResources().getString(R.string.Desc_z08);
            exerciseGif4= ExerciseImages.exerciseImage08;
            exerciseVideo4= StringConstants.exerciseVideo08;
            exerciseTitle5 = getResources().getString(R.string.z09);
            exerciseDesc5 = getResources().getString(R.string.Desc_z09);
            exerciseGif5= ExerciseImages.exerciseImage09;
            exerciseVideo5= StringConstants.exerciseVideo09;
            exerciseTitle6 = getResources().getString(R.string.z10);
            exerciseDesc6 = getResources().getString(R.string.Desc_z10);
            exerciseGif6= ExerciseImages.exerciseImage10;
            exerciseVideo6= StringConstants.exerciseVideo10;
            exerciseTitle7 = getResources().getString(R.string.z12);
            exerciseDesc7 = getResources().getString(R.string.Desc_z12);
            exerciseGif7= ExerciseImages.exerciseImage12;
            exerciseVideo7= StringConstants.exerciseVideo12;
            exerciseTitle8 = getResources().getString(R.string.z13);
            exerciseDesc8 = getResources().getString(R.string.Desc_z13);
            exerciseGif8= ExerciseImages.exerciseImage13;
            exerciseVideo8= StringConstants.exerciseVideo13;
            exerciseTitle9 = getResources().getString(R.string.z14);
            exerciseDesc9 = getResources().getString(R.string.Desc_z14);
            exerciseGif9= ExerciseImages.exerciseImage14;
            exerciseVideo9= StringConstants.exerciseVideo14;
            exerciseTitle10 = getResources().getString(R.string.z15);
            exerciseDesc10 = getResources().getString(R.string.Desc_z15);
            exerciseGif10= ExerciseImages.exerciseImage15;
            exerciseVideo10= StringConstants.exerciseVideo15;
            exerciseTitle11 = getResources().getString(R.string.z16);
            exerciseDesc11 = getResources().getString(R.string.Desc_z16);
            exerciseGif11= ExerciseImages.exerciseImage16;
            exerciseVideo11= StringConstants.exerciseVideo16;
            exerciseTitle12 = getResources().getString(R.string.z20);
            exerciseDesc12 = getResources().getString(R.string.Desc_z20);
            exerciseGif12= ExerciseImages.exerciseImage20;
            exerciseVideo12= StringConstants.exerciseVideo20;
            exerciseTitle13 = getResources().getString(R.string.z33);
            exerciseDesc13 = getResources().getString(R.string.Desc_z33);
            exerciseGif13= ExerciseImages.exerciseImage33;
            exerciseVideo13= StringConstants.exerciseVideo33;
            exerciseTitle14 = getResources().getString(R.string.z39);
            exerciseDesc14 = getResources().getString(R.string.Desc_z39);
            exerciseGif14= ExerciseImages.exerciseImage39;
            exerciseVideo14= StringConstants.exerciseVideo39;
            exerciseTitle15 = getResources().getString(R.string.z45);
            exerciseDesc15 = getResources().getString(R.string.Desc_z45);
            exerciseGif15= ExerciseImages.exerciseImage45;
            exerciseVideo15= StringConstants.exerciseVideo45;
        }else if(equip2[0]){
            equipmentName = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_05);
            exerciseDesc1 = getResources().getString(R.string.bandas_05);
            exerciseGif1= ExerciseImages.resistanceBandImage05;
            exerciseVideo1= StringConstants.resistanceBandVideo05;
            exerciseTitle2 = getResources().getString(R.string.bandas_01);
            exerciseDesc2 = getResources().getString(R.string.bandas_01);
            exerciseGif2= ExerciseImages.resistanceBandImage01;
            exerciseVideo2= StringConstants.resistanceBandVideo01;
            exerciseTitle3 = getResources().getString(R.string.bandas_32);
            exerciseDesc3 = getResources().getString(R.string.bandas_32);
            exerciseGif3= ExerciseImages.resistanceBandImage32;
            exerciseVideo3= StringConstants.resistanceBandVideo32;
            exerciseTitle4 = getResources().getString(R.string.bandas_30);
            exerciseDesc4 = getResources().getString(R.string.bandas_30);
            exerciseGif4= ExerciseImages.resistanceBandImage30;
            exerciseVideo4= StringConstants.resistanceBandVideo30;
            exerciseTitle5 = getResources().getString(R.string.bandas_28);
            exerciseDesc5 = getResources().getString(R.string.bandas_28);
            exerciseGif5= ExerciseImages.resistanceBandImage28;
            exerciseVideo5= StringConstants.resistanceBandVideo28;
            exerciseTitle6 = getResources().getString(R.string.bandas_27);
            exerciseDesc6 = getResources().getString(R.string.bandas_27);
            exerciseGif6= ExerciseImages.resistanceBandImage27;
            exerciseVideo6= StringConstants.resistanceBandVideo27;
            exerciseTitle7 = getResources().getString(R.string.bandas_24);
            exerciseDesc7 = getResources().getString(R.string.bandas_24);
            exerciseGif7= ExerciseImages.resistanceBandImage24;
            exerciseVideo7= StringConstants.resistanceBandVideo24;
            exerciseTitle8 = getResources().getString(R.string.bandas_23);
            exerciseDesc8 = getResources().getString(R.string.bandas_23);
            exerciseGif8= ExerciseImages.resistanceBandImage23;
            exerciseVideo8= StringConstants.resistanceBandVideo23;
            exerciseTitle9 = getResources().getString(R.string.bandas_01);
            exerciseDesc9 = getResources().getString(R.string.bandas_01);
            exerciseGif9= ExerciseImages.resistanceBandImage01;
            exerciseVideo9= StringConstants.resistanceBandVideo01;
            exerciseTitle10 = getResources().getString(R.string.bandas_05);
            exerciseDesc10 = getResources().getString(R.string.bandas_05);
            exerciseGif10= ExerciseImages.resistanceBandImage05;
            exerciseVideo10= StringConstants.resistanceBandVideo05;
            exerciseTitle11 = getResources().getString(R.string.bandas_06);
            exerciseDesc11 = getResources().getString(R.string.bandas_06);
            exerciseGif11= ExerciseImages.resistanceBandImage06;
            exerciseVideo11= StringConstants.resistanceBandVideo06;
            exerciseTitle12 = getResources().getString(R.string.bandas_09);
            exerciseDesc12 = getResources().getString(R.string.bandas_09);
            exerciseGif12= ExerciseImages.resistanceBandImage09;
            exerciseVideo12= StringConstants.resistanceBandVideo09;
            exerciseTitle13 = getResources().getString(R.string.bandas_10);
            exerciseDesc13 = getResources().getString(R.string.bandas_10);
            exerciseGif13= ExerciseImages.resistanceBandImage10;
            exerciseVideo13= StringConstants.resistanceBandVideo10;
            exerciseTitle14 = getResources().getString(R.string.bandas_15);
            exerciseDesc14 = getResources().getString(R.string.bandas_15);
            exerciseGif14= ExerciseImages.resistanceBandImage15;
            exerciseVideo14= StringConstants.resistanceBandVideo15;
            exerciseTitle15 = getResources().getString(R.string.bandas_18);
            exerciseDesc15 = getResources().getString(R.string.bandas_18);
            exerciseGif15= ExerciseImages.resistanceBandImage18;
            exerciseVideo15= StringConstants.resistanceBandVideo18;
        }

        // Row titles come from the static fields, so they show whichever equipment branch ran
        // above.
        TextView text01 = findViewById(R.id.text01);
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

        // Glide loads each image value into its view asynchronously, so the images can appear
        // after onCreate returns; a null value from the unassigned case leaves the view without an
        // image.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        // Every row shows the same repetition count, which comes from the level branch.
        TextView timeEx1 = findViewById(R.id.reps01);
        timeEx1.setText(repsText);
        TextView timeEx2 = findViewById(R.id.reps02);
        timeEx2.setText(repsText);
        TextView timeEx3 = findViewById(R.id.reps03);
        timeEx3.setText(repsText);
        TextView timeEx4 = findViewById(R.id.reps04);
        timeEx4.setText(repsText);
        TextView timeEx5 = findViewById(R.id.reps05);
        timeEx5.setText(repsText);
        TextView timeEx6 = findViewById(R.id.reps06);
        timeEx6.setText(repsText);
        TextView timeEx7 = findViewById(R.id.reps07);
        timeEx7.setText(repsText);
        TextView timeEx8 = findViewById(R.id.reps08);
        timeEx8.setText(repsText);
        TextView timeEx9 = findViewById(R.id.reps09);
        timeEx9.setText(repsText);
        TextView timeEx10 = findViewById(R.id.reps10);
        timeEx10.setText(repsText);
        TextView timeEx11 = findViewById(R.id.reps11);
        timeEx11.setText(repsText);
        TextView timeEx12 = findViewById(R.id.reps12);
        timeEx12.setText(repsText);
        TextView timeEx13 = findViewById(R.id.reps13);
        timeEx13.setText(repsText);
        TextView timeEx14 = findViewById(R.id.reps14);
        timeEx14.setText(repsText);
        TextView timeEx15 = findViewById(R.id.reps15);
        timeEx15.setText(repsText);

        // Each row layout is the tap target for its exercise; the fifteen listeners below differ
        // only in the slot they read.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // The listener reads the static fields when it is tapped, not when it is set, so it sends
        // whatever the slot holds at that moment under the keys titulo, desc, gif and video.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon goes through onBackPressed, so it follows the same level-based navigation
        // as the back button.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Building MenuDialog with this activity as context is all the tap does.
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menu= new MenuDialog( Dia09ActReps.this);
            }
        });
        // Opens the info dialog, which reads the day, plan, workout, reps and rest fields filled
        // earlier in onCreate.
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog info= new InfoDialog( Dia09ActReps.this);
            }
        });
        // Passes the launch intent through onNewIntent once during creation.
        onNewIntent(getIntent());
        // The check boxes must be found before any setListener call below; until this point the
        // fields are null.
        checkBox1 = findViewById(R.id.circle_check_box1);checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);checkBox4 = findViewById(R.id.circle_check_box4);checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);checkBox7 = findViewById(R.id.circle_check_box7);checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);checkBox10 = findViewById(R.id.circle_check_box10);checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);checkBox13 = findViewById(R.id.circle_check_box13);checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);
        // All fifteen listeners ignore the new state and call onAllChecked, which rereads every
        // box, so checking the boxes in any order gives the same result.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();}
        });checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {onAllChecked();
            }
        });
    }

    /**
     * Completion sheet shown by onAllChecked. It fills itself from the static workout fields,
     * wires its buttons, sets up the confetti fields that showConfetti reads, and shows itself;
     * being an inner class, it can call uncheckAll and showConfetti on the activity.
     */
    public class FinishedDialog {
        FinishedDialog(Context context) {
            // Untitled, cancelable dialog with a transparent window background, so the layout's
            // own shape is what the user sees.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width with wrapped height and bottom gravity makes the dialog sit as a sheet
            // along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // The animation style is set by editing the window's attribute object directly instead
            // of going through setWindowAnimations.
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same workout title and description ids that onCreate set for the header.
            TextView textTitle = dialog.findViewById(R.id.tTittle);
            textTitle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            // Starts the breath animation on the trophy as soon as the dialog is built.
            ImageView imageTrofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageTrofeo.startAnimation(animation);

            // Only closes the sheet; the check boxes stay checked.
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Opens the cool-down screen without dismissing this dialog.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            // Clears all boxes, then closes the sheet. Any listener call caused by the unchecking
            // finds an unchecked box, so no new completion dialog opens.
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });
            // Shares the app link string as plain text through the system chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra("android.intent.extra.TEXT", shareBody);
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo shape is kept in the activity field, not in a local, because showConfetti
            // uses it as its third particle shape.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Each new dialog replaces this field with its own view, so showConfetti always plays
            // on the dialog that was created last.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // 50 particles per second for 5 seconds, about 250 per burst; each lives 2000 ms and
            // starts from the top edge aimed at angle 270 with a 90 spread.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0F, 5.0F)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2F), confettiShape)
                    .position(0.0d, 0.0d, 1.0d, 0.0d)
                    .build();
            // Each tap on the confetti area starts this slower burst again, and the bursts can
            // overlap.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // The opening burst starts before show, so it plays as the sheet appears.
            showConfetti();
            dialog.show();
        }
    }
    /**
     * Bottom sheet that summarises the day: day number, plan, workout title, description,
     * repetitions and rest, all read from the static fields set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayText);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            // The time field is reused to hold the repetition count, and its heading is switched
            // to the repetitions hint with a matching coach icon.
            TextView textEx = dialog.findViewById(R.id.textTimeEx);
            textEx.setText(repsText);
            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(restText);
            TextView tittleReps = dialog.findViewById(R.id.tittle_time_reps);
            tittleReps.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // Closing the sheet is the only action; nothing on the screen changes.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Destroys the banner before the activity is torn down; the check skips this when the posted
     * loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause runs.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The posted loadAd may not have run by the first resume, so the null check skips resuming a
     * banner that does not exist yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
