/*
 * Shows one fixed resistance-band workout of fifteen exercise rows that the user checks off one by
 * one. The reps count and rest time depend on the duration and level flags stored earlier in the
 * "Workout" preferences. onCreate first decides from subscription flags whether the adaptive
 * banner container is visible, then fills the public static workout fields, binds them into the
 * rows, and wires each row to a detail screen. Every checkbox change re-tests all fifteen boxes,
 * and once all are checked FinalDialog opens with confetti and options to repeat, stretch or
 * share. Both nested dialogs read the same static fields that onCreate wrote.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11;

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

import java.util.Arrays;
import java.util.List;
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

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Activity for one workout screen. Its nested dialogs are inner classes, so they can call this
 * instance's methods and read its fields directly.
 */
public class Act11WEqReps extends AppCompatActivity {

    /**
     * Store holding the duration and level choices read in onCreate; it is assigned there and not
     * read elsewhere in this class.
     */
    SharedPreferences prefs;

    /**
     * Both confetti fields stay null until the FinalDialog constructor assigns them, and
     * startConfetti depends on that assignment having happened first.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Stays null until the posted loadBannerAd runs, which is why every lifecycle callback below
     * null-checks it.
     */
    private AdView adView;

    /**
     * These values are static, so they are shared by every instance and outlive this one. Each
     * onCreate overwrites them, and FinalDialog and InfoDialog read them when they are built.
     */
    public static int titleRes,descRes, levelRes,coachRes, imageRes;
    /**
     * Reps and rest are kept as strings because they go straight into TextViews with setText,
     * never into arithmetic.
     */
    public static String restTime,exerciseReps,
            exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5,exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,
            exerciseTitle10, exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9,
            exerciseDesc10, exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;
    public static String exerciseGif1,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5,exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9,
            exerciseGif10, exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;
    public static String exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5,exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,
            exerciseVideo10, exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;

    /**
     * One box per exercise row, assigned in onCreate before any of their listeners are registered.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,
            checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Holder for the banner; its measured width drives the adaptive ad size.
     */
    private FrameLayout adContainerView;

    /**
     * Converts the container's pixel width into density-independent pixels, the unit the anchored
     * adaptive size expects. For example, a 1080 px container on a 3.0-density screen gives 1080 /
     * 3.0 = 360 dp.
     */
    private AdSize getAdSize() {
        // Calculate the width of the ad from the ad container.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 until the container has been measured, which is why this method is
        // called from a posted runnable.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so 1000 px at density 2.75 gives 363.6 and becomes 363.
        int adWidth = (int) (adWidthPixels / density);
        // The banner height is computed by the SDK for the current orientation and this width, so
        // a later rotation would need a new size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Single store for every subscription flag, opened in private mode so only this app can read
     * it.
     */
    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, sized from the container as laid out at that moment, and
     * requests an ad into it.
     */
    private void loadBannerAd(){

        adView = new AdView(Act11WEqReps.this);
        // The unit id must be set before loadAd; the SDK rejects a request from a view without
        // one.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps exactly one AdView inside it even if this method runs
        // again.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size is computed after the view is attached but before loading, because an AdView
        // needs its size set before loadAd.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    // reset all checkboxes
    public void uncheckAllBoxes() {
        // Used by the FinalDialog "do it again" button. If setChecked notifies the listeners, each
        // notification re-runs onAllBoxesChecked, but once any box is unchecked the all-checked
        // test fails and no dialog reopens.
        checkBox1 .setChecked(false);
        checkBox2 .setChecked(false);
        checkBox3 .setChecked(false);
        checkBox4 .setChecked(false);
        checkBox5 .setChecked(false);
        checkBox6 .setChecked(false);
        checkBox7 .setChecked(false);
        checkBox8 .setChecked(false);
        checkBox9 .setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as not subscribed.
     */
    public boolean isPremiumFlagSet(String key) {
        SharedPreferences preferences = getAppPreferences();
        return preferences.getBoolean(key, false);
    }

    /**
     * Reads the same store with the same default as isPremiumFlagSet, so both return the same
     * value for the same key; onCreate only ORs their results.
     */
    public boolean isSubFlagSet(String key) {

        SharedPreferences preferences = getAppPreferences();
        return preferences.getBoolean(key, false);

    }

    /**
     * Plays a burst across the top edge of the screen into konfettiView. This must run after
     * FinalDialog has assigned konfettiView and confettiShape, because both are null before then.
     */
    public void startConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A spread of 360 degrees sends pieces in every direction from the emit line, at speeds
        // drawn between 0 and 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Starts immediately on the dialog's view; a second call while a party is running adds
        // another party rather than replacing it.
        konfettiView.start(party);
    }

    // Called whenever any checkbox changes; shows the final dialog once all are checked
    public void onAllBoxesChecked() {
        // No running count is kept: each change re-reads all fifteen states. With fourteen boxes
        // checked, unchecking one and checking another still leaves fourteen, and no dialog opens.
        // Whenever the test passes, a new FinalDialog is built and shown.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // All boxes are checked
            new Act11WEqReps.FinalDialog(Act11WEqReps.this);
            }
    }

    /**
     * Replaces the default back behaviour and does not call super. This screen always closes and
     * the workout tabs screen is started again.
     */
    @Override
    public void onBackPressed()
    {
            // finish only marks this activity to close after the method returns, so the
            // startActivity call on the next line still runs.
            finish();
            startActivity(new Intent(Act11WEqReps.this, WokoutsActTabs.class));
    }

    /**
     * Order matters here: the layout must be set before any findViewById, the static fields must
     * be filled before the views that show them, and every checkbox must be assigned before its
     * listeners can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait so rotation cannot recreate the activity and rebuild every
        // row.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and the banner load below is posted independently
        // rather than chained to this initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The test device list goes into the global request configuration before any AdRequest is
        // built, so it covers every later request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any one of the four flags is enough to hide the banner; all four default to false when
        // missing.
        boolean subEntry =  isSubFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean subEntryOne =  isSubFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean subEntryTwo =  isSubFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean subAds = isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        // Visibility is the only thing this branch decides.
        if (subEntry||subEntryOne||subEntryTwo||subAds){
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Posting to the container defers the load until after the first layout pass, so getAdSize
        // can usually read a real container width instead of falling back to the screen width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Same store in which the duration and level choices were saved, using the keys read just
        // below.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        //Read option from the preferences
        boolean[] opcion1 = {prefs.getBoolean("15min", false)};
        // Each flag is read once, so later changes to the store do not affect this screen until it
        // is recreated.
        boolean[] opcion2 = {prefs.getBoolean("20min", false)};
        boolean[] opcion3 = {prefs.getBoolean("25min", false)};
        boolean[] level1 = {prefs.getBoolean("level1", false)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Duration picks the description, and level picks the reps and rest. For example, "20min"
        // with "level2" gives 20 reps and 45 seconds of rest. If none of the three duration flags
        // is set, descRes, levelRes, exerciseReps and restTime keep whatever the static fields
        // already held.
        if (opcion1[0]) {

            // The 15-minute plan uses 10, 15 or 20 reps with 40, 35 or 30 seconds of rest; a
            // harder level means more reps and less rest.
            descRes = R.string.Desc_PorMusculo_15;

            // The checks run in level order, so if several level flags are true, the lowest one
            // that is set wins.
            if (level1[0]){
                levelRes = R.string.levelFacil;
                exerciseReps = "10";
                restTime="40";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                exerciseReps = "15";
                restTime="35";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                exerciseReps = "20";
                restTime="30";
            }

        } else if (opcion2[0]) {

            // The 20-minute plan uses 15, 20 or 25 reps with 50, 45 or 40 seconds of rest.
            descRes = R.string.Desc_PorMusculo_20;

            if (level1[0]){
                levelRes = R.string.levelFacil;
                exerciseReps = "15";
                restTime="50";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                exerciseReps = "20";
                restTime="45";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                exerciseReps = "25";
                restTime="40";
            }

        } else if (opcion3[0]) {

            // The 25-minute plan uses the same reps as the 20-minute plan but longer rests of 65,
            // 60 or 55 seconds.
            descRes = R.string.Desc_PorMusculo_25;

            if (level1[0]){
                levelRes = R.string.levelFacil;
                exerciseReps = "15";
                restTime="65";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                exerciseReps = "20";
                restTime="60";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                exerciseReps = "25";
                restTime="55";
            }
        }

        // Image, title and coach are fixed for this workout, whatever the duration or level.
        imageRes = R.drawable.bandas_11;
        titleRes = R.string.clases_11;
        coachRes = R.string.coach_workout;
        //Set the data in the views
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        // setText with an int treats the value as a string resource id, so descRes and levelRes
        // must hold valid ids at this point.
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        //Exercises Names
        exerciseTitle1 = getResources().getString(R.string.bandas_32);
        // Titles are resolved once here; rows 1 to 15 map to text01 to text15 below in the same
        // order.
        exerciseTitle2 = getResources().getString(R.string.bandas_30);
        exerciseTitle3 = getResources().getString(R.string.bandas_28);
        exerciseTitle4 = getResources().getString(R.string.bandas_27);
        exerciseTitle5 = getResources().getString(R.string.bandas_24);
        exerciseTitle6 = getResources().getString(R.string.bandas_23);
        exerciseTitle7 = getResources().getString(R.string.bandas_18);
        exerciseTitle8 = getResources().getString(R.string.bandas_15);
        exerciseTitle9 = getResources().getString(R.string.bandas_10);
        exerciseTitle10= getResources().getString(R.string.bandas_09);
        exerciseTitle11= getResources().getString(R.string.bandas_06);
        exerciseTitle12= getResources().getString(R.string.bandas_05);
        exerciseTitle13= getResources().getString(R.string.bandas_01);
        exerciseTitle14= getResources().getString(R.string.bandas_32);
        exerciseTitle15= getResources().getString(R.string.bandas_30);

        //Exercises Descriptions
        exerciseDesc1 = getResources().getString(R.string.bandas_32);
        exerciseDesc2 = getResources().getString(R.string.bandas_30);
        exerciseDesc3 = getResources().getString(R.string.bandas_28);
        exerciseDesc4 = getResources().getString(R.string.bandas_27);
        exerciseDesc5 = getResources().getString(R.string.bandas_24);
        exerciseDesc6 = getResources().getString(R.string.bandas_23);
        exerciseDesc7 = getResources().getString(R.string.bandas_18);
        exerciseDesc8 = getResources().getString(R.string.bandas_15);
        exerciseDesc9 = getResources().getString(R.string.bandas_10);
        exerciseDesc10= getResources().getString(R.string.bandas_09);
        exerciseDesc11= getResources().getString(R.string.bandas_06);
        exerciseDesc12= getResources().getString(R.string.bandas_05);
        exerciseDesc13= getResources().getString(R.string.bandas_01);
        exerciseDesc14= getResources().getString(R.string.bandas_32);
        exerciseDesc15= getResources().getString(R.string.bandas_30);

        //Exercises Gifs
        exerciseGif1 = ExerciseImages.resistanceBandImage32;
        // These values are passed unchanged to Glide and the detail screen, so changing their form
        // affects both places.
        exerciseGif2 = ExerciseImages.resistanceBandImage30;
        exerciseGif3 = ExerciseImages.resistanceBandImage28;
        exerciseGif4 = ExerciseImages.resistanceBandImage27;
        exerciseGif5 = ExerciseImages.resistanceBandImage24;
        exerciseGif6 = ExerciseImages.resistanceBandImage23;
        exerciseGif7 = ExerciseImages.resistanceBandImage18;
        exerciseGif8 = ExerciseImages.resistanceBandImage15;
        exerciseGif9 = ExerciseImages.resistanceBandImage10;
        exerciseGif10= ExerciseImages.resistanceBandImage09;
        exerciseGif11= ExerciseImages.resistanceBandImage06;
        exerciseGif12= ExerciseImages.resistanceBandImage05;
        exerciseGif13= ExerciseImages.resistanceBandImage01;
        exerciseGif14= ExerciseImages.resistanceBandImage32;
        exerciseGif15= ExerciseImages.resistanceBandImage30;

        //Exercises Videos
        exerciseVideo1 = StringConstants.resistanceBandVideo32;
        // The video values are only stored here and passed on to the detail screen as the "video"
        // extra.
        exerciseVideo2 = StringConstants.resistanceBandVideo30;
        exerciseVideo3 = StringConstants.resistanceBandVideo28;
        exerciseVideo4 = StringConstants.resistanceBandVideo27;
        exerciseVideo5 = StringConstants.resistanceBandVideo24;
        exerciseVideo6 = StringConstants.resistanceBandVideo23;
        exerciseVideo7 = StringConstants.resistanceBandVideo18;
        exerciseVideo8 = StringConstants.resistanceBandVideo15;
        exerciseVideo9 = StringConstants.resistanceBandVideo10;
        exerciseVideo10= StringConstants.resistanceBandVideo09;
        exerciseVideo11= StringConstants.resistanceBandVideo06;
        exerciseVideo12= StringConstants.resistanceBandVideo05;
        exerciseVideo13= StringConstants.resistanceBandVideo01;
        exerciseVideo14= StringConstants.resistanceBandVideo32;
        exerciseVideo15= StringConstants.resistanceBandVideo30;

        //Set data for text views
        ((TextView)findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView)findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView)findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView)findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView)findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView)findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView)findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView)findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView)findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView)findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView)findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView)findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView)findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView)findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView)findViewById(R.id.text15)).setText(exerciseTitle15);

        //Set gifs
        //First gif
        GifImageView iv = (GifImageView)findViewById (R.id.gif01);
        // Glide loads asynchronously and ties the request to this activity's lifecycle, so a load
        // still running when the activity is destroyed is dropped instead of writing into a dead
        // view.
        Glide.with(this)
                .load(exerciseGif1)
                .into(iv);

        //Second gif
        GifImageView iv2 = (GifImageView)findViewById (R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(iv2);

        //Third gif
        GifImageView iv3 = (GifImageView)findViewById (R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(iv3);

        //Fourth gif
        GifImageView iv4 = (GifImageView)findViewById (R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(iv4);

        //Fifth gif
        GifImageView iv5 = (GifImageView)findViewById (R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(iv5);

        //Sixth gif
        GifImageView iv6 = (GifImageView)findViewById (R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(iv6);

        //Seventh gif
        GifImageView iv7 = (GifImageView)findViewById (R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(iv7);

        //Eighth gif
        GifImageView iv8 = (GifImageView)findViewById (R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(iv8);

        //Ninth gif
        GifImageView iv9 = (GifImageView)findViewById (R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(iv9);

        //Tenth gif
        GifImageView iv10 = (GifImageView)findViewById (R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(iv10);

        //Eleventh gif
        GifImageView iv11 = (GifImageView)findViewById (R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(iv11);

        //Twelfth gif
        GifImageView iv12 = (GifImageView)findViewById (R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(iv12);

        //Thirteenth gif
        GifImageView iv13 = (GifImageView)findViewById (R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(iv13);

        //Fourteen gif
        GifImageView iv14 = (GifImageView)findViewById (R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(iv14);

        //Fifteen gif
        GifImageView iv15 = (GifImageView)findViewById (R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(iv15);


        //Set data of reps of each exercise
        ((TextView)findViewById(R.id.reps01)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps02)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps03)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps04)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps05)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps06)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps07)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps08)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps09)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps10)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps11)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps12)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps13)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps14)).setText(exerciseReps);
        ((TextView)findViewById(R.id.reps15)).setText(exerciseReps);

        // Each whole row is the click target, not just its title or image.
        LinearLayout linear1 = findViewById(R.id.layoutEjer01);
        LinearLayout linear2 = findViewById(R.id.layoutEjer02);
        LinearLayout linear3 = findViewById(R.id.layoutEjer03);
        LinearLayout linear4 = findViewById(R.id.layoutEjer04);
        LinearLayout linear5 = findViewById(R.id.layoutEjer05);
        LinearLayout linear6 = findViewById(R.id.layoutEjer06);
        LinearLayout linear7 = findViewById(R.id.layoutEjer07);
        LinearLayout linear8 = findViewById(R.id.layoutEjer08);
        LinearLayout linear9 = findViewById(R.id.layoutEjer09);
        LinearLayout linear10 = findViewById(R.id.layoutEjer10);
        LinearLayout linear11 = findViewById(R.id.layoutEjer11);
        LinearLayout linear12 = findViewById(R.id.layoutEjer12);
        LinearLayout linear13 = findViewById(R.id.layoutEjer13);
        LinearLayout linear14 = findViewById(R.id.layoutEjer14);
        LinearLayout linear15 = findViewById(R.id.layoutEjer15);

        // Every row listener starts the same detail activity and differs only in which numbered
        // set of title, description, GIF and video it passes.
        linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                // The extras are read from the static fields when the row is clicked, so they
                // reflect whatever those fields hold at that moment.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        linear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        linear4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        linear5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        linear6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        linear7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        linear8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        linear9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        linear10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        linear11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        linear12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        linear13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        linear14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        linear15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                //Start the activity
                Intent intent = new Intent(Act11WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        //Button to close the actual activity
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Goes through onBackPressed, so closing and the system back button both end by restarting
        // the tabs screen.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Act11WEqReps.this.onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A MenuDialog is built for this activity each time the button is pressed.
                new MenuDialog(Act11WEqReps.this);
            }
        });

        //Request the information about the exercise
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Each press builds a new InfoDialog from the current static values.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Create the dialog
                new Act11WEqReps.InfoDialog(Act11WEqReps.this);
            }
        });

//Get the intent with the data
        Act11WEqReps.this.onNewIntent(getIntent());

        //checkboxes

        checkBox1  = findViewById(R.id.circle_check_box1);
        // All fifteen boxes are looked up before any listener is set. This is required because
        // each listener calls onAllBoxesChecked, which reads every field.
        checkBox2  = findViewById(R.id.circle_check_box2);
        checkBox3  = findViewById(R.id.circle_check_box3);
        checkBox4  = findViewById(R.id.circle_check_box4);
        checkBox5  = findViewById(R.id.circle_check_box5);
        checkBox6  = findViewById(R.id.circle_check_box6);
        checkBox7  = findViewById(R.id.circle_check_box7);
        checkBox8  = findViewById(R.id.circle_check_box8);
        checkBox9  = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);


        // Each of the fifteen listeners is identical: the new state is ignored, and the full check
        // re-reads every box.
        checkBox1 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Runs on both check and uncheck. Only the transition that makes all fifteen true
                // opens the final dialog.
                onAllBoxesChecked();
            }
        });

        checkBox2 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox3 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox4 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox5 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox6 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox7 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox8 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox9 .setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllBoxesChecked();
            }
        });



    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner's resources before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        // The ad resumes after super.onResume, once the activity is back in the foreground.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The ad pauses before super.onPause, so it stops refreshing before the activity leaves
        // the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    //Function to show the dialog when we finish the workout
    public class FinalDialog
    {
        /**
         * Everything happens in the constructor, so creating an instance builds and shows the
         * dialog at once. It assigns the activity's konfettiView and confettiShape and then calls
         * startConfetti, which depends on both. The "do it again" button resets every checkbox
         * through the enclosing activity.
         */
        FinalDialog(Context context //Context from the activity
        )
        {   // Create the dialog
            // A new Dialog on each construction; nothing keeps a reference to it after show, apart
            // from its own button listeners.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside closes it without resetting the checkboxes.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // The window layout is set after setContentView, making the dialog full width and only
            // as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is written into the window attributes before show, so it applies
            // to both entry and exit.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //Set the data in the views
            ((TextView)dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.tDesc)).setText(descRes);


            // Loops the breathing animation on the trophy image while the dialog is visible.
            Animation breathAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            ImageView breath = dialog.findViewById(R.id.trofeo);
            breath.startAnimation(breathAnim);

            //Button exit
            Button buttonOut = dialog.findViewById(R.id.buttonSalir);
            // Only closes the dialog; the boxes stay checked.
            buttonOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });


            //Button go to stretch
            Button buttonStretch = dialog.findViewById(R.id.buttonStretching);
            buttonStretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Opens the cool-down screen on top, without closing this dialog or the
                    // workout screen.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            //Button Do this workout one more time
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The boxes are cleared before dismissing, so the workout can be completed
                    // again and reopen this dialog.
                    uncheckAllBoxes();
                    dialog.dismiss();
                }

            });

            //Button share
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Shares the app link as plain text through the system chooser, titled "Share
                    // with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // The logo becomes a confetti shape; confettiShape is assigned here before
            // startConfetti reads it.
            Drawable icon = ContextCompat.getDrawable( context, R.drawable.logo );
            // Assigning the activity field also puts this shape into the startConfetti party, not
            // only the one built below.
            confettiShape = new Shape.DrawableShape(icon, true);

                // Find the KonfettiView
                konfettiView = dialog.findViewById(R.id.konfettiView);

                // Create a new party
                EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);


                // This second party emits 50 pieces per second for 5 seconds, about 250 pieces.
                // Each piece lives 2000 ms and falls within a 90-degree cone at speeds from 1 to
                // 5, spread along the top edge. It only plays when the confetti view is tapped.
                Party party = new PartyFactory(emitterConfig)
                        .angle(270)
                        .spread(90)
                        .setSpeedBetween(1f, 5f)
                        .timeToLive(2000L)
                        .shapes(new Shape.Rectangle(.2f), confettiShape)
                        .position(0.0, 0.0, 1.0, 0.0)
                        .build();


                // Party replayed on click
                Party finalParty = party;

                // Set an OnClickListener to restart the party animation
                konfettiView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tap starts the same party again, and overlapping taps stack
                        // bursts.
                        konfettiView.start(finalParty);
                    }
                });

            // Start the animation
            startConfetti();

            // Shown last, after every view and listener in the dialog has been set up.
            dialog.show();
        }
    }

    //Function to show the dialog with the information
    public class InfoDialog
    {
        /**
         * Built and shown entirely in the constructor. It shows the workout's title, description,
         * reps and rest from the static fields. For example, "25min" with "level3" displays "25"
         * reps and "55" seconds of rest.
         */
        InfoDialog(Context context //Context from the activity
        )
        {   // Create the dialog
            // Styled like FinalDialog: no title bar, transparent background, full width and
            // anchored to the bottom.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout must be set before the window size and the findViewById lookups below.
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //Set the data in the views
            ((TextView)dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(descRes);
            //Time views
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(exerciseReps);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(restTime);

            ((TextView)dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);

            //Set image for avatar
            ((ImageView)dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            //Button for dismiss the dialog
            Button buttonOut = dialog.findViewById(R.id.buttonOk);
            // Dismissing only closes the dialog; no state in the activity changes.
            buttonOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });

            // show is the last step, so the texts and the coach image are already set when it
            // appears.
            dialog.show();
        }
    }

}
