/*
 * Builds a fixed fifteen-exercise resistance-band workout screen that shows repetition counts and
 * opens a detail screen for any exercise when its row is tapped. During onCreate it reads duration
 * and level flags from shared preferences to choose the target and rest texts, fills static fields
 * with each exercise's title, description, image and video references, and then binds them to the
 * layout. Each exercise row has a circular check box, and every check change re-tests all fifteen
 * boxes, opening a completion dialog with confetti once all of them are ticked. An adaptive banner
 * is requested after the first layout pass, and the ad container is hidden when any subscription
 * or purchase flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09;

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
import android.view.View.OnClickListener;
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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Holds its view references in fields and its workout data in static fields, so the listeners
 * created in onCreate and the inner dialog classes all read the same state.
 */
public class Act09WMixReps extends AppCompatActivity {

    /**
     * Preferences holding the duration and difficulty flags; assigned in onCreate before any flag
     * is read.
     */
    SharedPreferences prefs;

    /**
     * Parent view for the banner; loadAd clears it before adding a new AdView, so it only ever
     * holds the latest one.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd call runs, which is why every lifecycle method checks it
     * before use.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Both confetti fields are filled only when a FinalDialog is built, and showConfetti reads
     * them, so they must be set before it runs.
     */
    KonfettiView confettiView = null;
    /**
     * Shape made from the logo drawable, mixed in with the library's built-in shapes.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Target value shown in every reps field and in the info dialog, plus the rest value shown
     * only in the info dialog; static, so a value set by one instance stays visible to later
     * instances of this class in the same process.
     */
    public static String exerciseTimeText, restTimeText;

    /**
     * Slots 1 to 15 each hold a title and a description loaded from string resources, and an image
     * and a video reference copied from the menu constant classes; the row, check box and
     * detail-screen listener with the same number all use the same slot.
     */
    public static String exerciseTitle1,exerciseDesc1,exerciseGif1,exerciseVideo1;
    public static String exerciseTitle2,exerciseDesc2,exerciseGif2,exerciseVideo2;
    public static String exerciseTitle3,exerciseDesc3,exerciseGif3,exerciseVideo3;
    public static String exerciseTitle4,exerciseDesc4,exerciseGif4,exerciseVideo4;
    public static String exerciseTitle5,exerciseDesc5,exerciseGif5,exerciseVideo5;
    public static String exerciseTitle6,exerciseDesc6,exerciseGif6,exerciseVideo6;
    public static String exerciseTitle7,exerciseDesc7,exerciseGif7,exerciseVideo7;
    public static String exerciseTitle8,exerciseDesc8,exerciseGif8,exerciseVideo8;
    public static String exerciseTitle9,exerciseDesc9,exerciseGif9,exerciseVideo9;
    public static String exerciseTitle10,exerciseDesc10,exerciseGif10,exerciseVideo10;
    public static String exerciseTitle11,exerciseDesc11,exerciseGif11,exerciseVideo11;
    public static String exerciseTitle12,exerciseDesc12,exerciseGif12,exerciseVideo12;
    public static String exerciseTitle13,exerciseDesc13,exerciseGif13,exerciseVideo13;
    public static String exerciseTitle14,exerciseDesc14,exerciseGif14,exerciseVideo14;
    public static String exerciseTitle15,exerciseDesc15,exerciseGif15,exerciseVideo15;

    /**
     * Resource ids for the workout title, description and level texts, the coach label and the
     * header image; they are passed straight to setText or setImageResource, so each must be a
     * valid resource id when used.
     */
    public static int workoutTitleRes, workoutDescRes, workoutLevelRes;
    public static int coachLabelRes;
    public static int headerImageRes;


    /**
     * Check boxes 1 to 15, looked up near the end of onCreate; resetChecks and checkAllChecked
     * both assume all fifteen were found.
     */
    CircleCheckBox checkBox1 ;
    CircleCheckBox checkBox2 ;
    CircleCheckBox checkBox3 ;
    CircleCheckBox checkBox4 ;
    CircleCheckBox checkBox5 ;
    CircleCheckBox checkBox6 ;
    CircleCheckBox checkBox7 ;
    CircleCheckBox checkBox8 ;
    CircleCheckBox checkBox9 ;
    CircleCheckBox checkBox10 ;
    CircleCheckBox checkBox11 ;
    CircleCheckBox checkBox12 ;
    CircleCheckBox checkBox13 ;
    CircleCheckBox checkBox14 ;
    CircleCheckBox checkBox15 ;

    /**
     * Returns an anchored adaptive banner size for the current orientation, based on the ad
     * container's width in density-independent pixels.
     */
    private com.google.android.gms.ads.AdSize adSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.density;
        // getWidth is 0 before layout, and also while the container is GONE, which is the case for
        // subscribed users.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width when the container has not been measured.
        if(adWidthPixels == 0f){
            adWidthPixels = metrics.widthPixels;
        }

        // Converts pixels to dp, truncating toward zero: a 1080 px width at density 2.75 gives
        // 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);

        // The returned size's height is picked by the ads SDK for this width and orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Purchase and subscription flags come from a private preferences file separate from the
     * workout settings file.
     */
    private SharedPreferences workoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on every call, puts it in the emptied container and requests an ad
     * sized to that container.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps a second call from stacking a second banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and before loadAd is called, since an
        // AdView's size has to be set before it loads.
        com.google.android.gms.ads.AdSize adSize = adSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes; called from the completion dialog's repeat button so the workout
     * can be done again.
     */
    public void resetChecks(){
        checkBox1.setChecked(false);checkBox2.setChecked(false);
        checkBox3.setChecked(false);checkBox4.setChecked(false);
        checkBox5.setChecked(false);checkBox6.setChecked(false);
        checkBox7.setChecked(false);checkBox8.setChecked(false);
        checkBox9.setChecked(false);checkBox10.setChecked(false);
        checkBox11.setChecked(false);checkBox12.setChecked(false);
        checkBox13.setChecked(false);checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Returns the stored boolean for the given key, false when the key was never written.
     */
    public boolean isPurchased(String productId) {
        SharedPreferences prefs = workoutPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * Reads the same preferences file and returns the same lookup as isPurchased; only the
     * caller's key makes the difference.
     */
    public boolean isSubscribed(String productId) {
        SharedPreferences prefs = workoutPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * Starts a five-second burst at 100 particles per second, about 500 in total, spread evenly
     * across the top edge of the screen in every direction.
     */
    public void showConfetti(){
        // The emitter sets how long emission lasts and its rate; the factory below sets the shape,
        // color, direction and start position of each particle.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The relative position runs from the top-left corner (0, 0) to the top-right corner (1,
        // 0), so each particle starts at a random point on that line; angle 90 with spread 360
        // sends particles in any direction.
        Party party = (new PartyFactory(emitterConfig))
                .angle(90).spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)).setSpeedBetween(0f, 15f)
                .position((new Position.Relative(0.0D, 0.0D))
                        .between(new Position.Relative(1.0D, 0.0D)))
                .build();
        // confettiView is null unless a FinalDialog has already assigned it, so this method only
        // works after that dialog's constructor has set the view.
        confettiView.start(party);
    }

    /**
     * Called by each check box listener; opens the completion dialog only while all fifteen boxes
     * are ticked.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // Each qualifying call builds and shows a new dialog, so a change that leaves all
            // boxes ticked opens another one.
            new FinalDialog(this);
        }
    }


    /**
     * Instead of the default back behaviour, closes this screen and opens the workouts tab screen.
     */
    @Override
    public void onBackPressed(){
        // finish only marks the activity to close; the rest of this method still runs, so the tab
        // screen is started afterwards.
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    /**
     * Sets up ads, picks the timing texts from the saved flags, fills the exercise slots and then
     * binds every row, button and check box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait orientation, which limits configuration-change restarts caused by
        // rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(Act09WMixReps.this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });

        // Registers the listed id as a test device, so ad requests from that device are served as
        // test ads.
        com.google.android.gms.ads.RequestConfiguration configuration = new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be found before the subscription check below and before the posted loadAd call
        // reads it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription flags or the active-purchase flag hides the banner
        // area.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays the ad request until after the container's first layout pass, so adSize
        // can read a measured width; the request is made even when the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The single-element arrays below hold flags read once; only element 0 is ever used.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        //Time
        boolean[] min15 = {prefs.getBoolean("15min", false)};
        boolean[] min20 = {prefs.getBoolean("20min", false)};
        boolean[] min25 = {prefs.getBoolean("25min", false)};

        // Difficulty flags are read the same way; which of them is tested depends on the duration
        // branch taken below.
        boolean[] facil = {prefs.getBoolean("level1", false)};
        boolean[] medio = {prefs.getBoolean("level2", false)};
        boolean[] dificil = {prefs.getBoolean("level3", false)};


        // The first true duration flag wins, in the order 15, 20, 25, and within it the first true
        // level wins in the order easy, medium, hard; for example, 20 minutes at medium gives a
        // target of "20" and a rest of "45".
        if (min15[0] == true) {
            workoutDescRes = R.string.Desc_PorMusculo_15;

            if (facil[0] == true) {// Level Facil
                workoutLevelRes = R.string.levelFacil;
                exerciseTimeText = "10";
                restTimeText = "40";

            } else if (medio[0] == true) {// Level Medio
                workoutLevelRes = R.string.levelMedio;
                exerciseTimeText = "15";
                restTimeText = "35";

            } else if (dificil[0] == true) {// Level Dificil
                workoutLevelRes = R.string.levelDificil;
                exerciseTimeText = "20";
                restTimeText = "30";
            }

        } else if (min20[0] == true) {
            // Each step up in level raises the target by 5 and lowers the rest by 5 within the
            // same duration.
            workoutDescRes = R.string.Desc_PorMusculo_20;

            if (facil[0] == true) {// Level Facil
                workoutLevelRes = R.string.levelFacil;
                exerciseTimeText = "15";
                restTimeText = "50";

            } else if (medio[0] == true) {// Level Medio
                workoutLevelRes = R.string.levelMedio;
                exerciseTimeText = "20";
                restTimeText = "45";

            } else if (dificil[0] == true) {// Level Dificil
                workoutLevelRes = R.string.levelDificil;
                exerciseTimeText = "25";
                restTimeText = "40";
            }

        } else if (min25[0] == true) {
            // If no duration flag is true, none of these fields is assigned here, so they keep
            // whatever the static fields already held.
            workoutDescRes = R.string.Desc_PorMusculo_25;

            if (facil[0] == true) {// Level Facil
                workoutLevelRes = R.string.levelFacil;
                exerciseTimeText = "15";
                restTimeText = "65";

            } else if (medio[0] == true) {// Level Medio
                workoutLevelRes = R.string.levelMedio;
                exerciseTimeText = "20";
                restTimeText = "60";

            } else if (dificil[0] == true) {// Level Dificil
                workoutLevelRes = R.string.levelDificil;
                exerciseTimeText = "25";
                restTimeText = "55";
            }
        }

        //Pongo los valores
        headerImageRes = R.drawable.bandas_09;
        // The header image, title and coach label are the same for every duration and level.
        workoutTitleRes = R.string.clases_09;
        coachLabelRes = R.string.coach_workout;

        // These calls pass the resource ids chosen above straight to the views, so the description
        // and level ids must have been set by one of the branches.
        ImageView header = findViewById(R.id.image);
        header.setImageResource(headerImageRes);
        TextView titulo = findViewById(R.id.titulo);titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);level.setText(workoutLevelRes);

        //Pongo Exercises
        exerciseTitle1 = getResources().getString(R.string.z01);
        // Titles and descriptions are resolved to text now, in the current locale, while images
        // and videos are copied as reference strings from the menu constant classes.
        exerciseDesc1 = getResources().getString(R.string.Desc_z01);
        exerciseGif1 = ExerciseImages.exerciseImage01;
        exerciseVideo1 = StringConstants.exerciseVideo01;

        exerciseTitle2 = getResources().getString(R.string.z07);
        exerciseDesc2 = getResources().getString(R.string.Desc_z07);
        exerciseGif2 = ExerciseImages.exerciseImage07;
        exerciseVideo2 = StringConstants.exerciseVideo07;

        exerciseTitle3 = getResources().getString(R.string.z15);
        exerciseDesc3 = getResources().getString(R.string.Desc_z15);
        exerciseGif3 = ExerciseImages.exerciseImage15;
        exerciseVideo3 = StringConstants.exerciseVideo15;

        exerciseTitle4 = getResources().getString(R.string.z19);
        exerciseDesc4 = getResources().getString(R.string.Desc_z19);
        exerciseGif4 = ExerciseImages.exerciseImage19;
        exerciseVideo4 = StringConstants.exerciseVideo19;

        exerciseTitle5 = getResources().getString(R.string.z22);
        exerciseDesc5 = getResources().getString(R.string.Desc_z22);
        exerciseGif5 = ExerciseImages.exerciseImage22;
        exerciseVideo5 = StringConstants.exerciseVideo22;

        exerciseTitle6 = getResources().getString(R.string.z32);
        exerciseDesc6 = getResources().getString(R.string.Desc_z32);
        exerciseGif6 = ExerciseImages.exerciseImage32;
        exerciseVideo6 = StringConstants.exerciseVideo32;

        exerciseTitle7 = getResources().getString(R.string.z34);
        exerciseDesc7 = getResources().getString(R.string.Desc_z34);
        exerciseGif7 = ExerciseImages.exerciseImage34;
        exerciseVideo7 = StringConstants.exerciseVideo34;

        // From slot 8 onward the title and the description are both loaded from the same string
        // resource.
        exerciseTitle8 = getResources().getString(R.string.bandas_04);
        exerciseDesc8 = getResources().getString(R.string.bandas_04);
        exerciseGif8 = ExerciseImages.resistanceBandImage04;
        exerciseVideo8 = StringConstants.resistanceBandVideo04;

        exerciseTitle9 = getResources().getString(R.string.bandas_28);
        exerciseDesc9 = getResources().getString(R.string.bandas_28);
        exerciseGif9 = ExerciseImages.resistanceBandImage28;
        exerciseVideo9 = StringConstants.resistanceBandVideo28;

        exerciseTitle10 = getResources().getString(R.string.bandas_29);
        exerciseDesc10 = getResources().getString(R.string.bandas_29);
        exerciseGif10 = ExerciseImages.resistanceBandImage29;
        exerciseVideo10 = StringConstants.resistanceBandVideo29;

        exerciseTitle11 = getResources().getString(R.string.bandas_31);
        exerciseDesc11 = getResources().getString(R.string.bandas_31);
        exerciseGif11 = ExerciseImages.resistanceBandImage31;
        exerciseVideo11 = StringConstants.resistanceBandVideo31;

        exerciseTitle12 = getResources().getString(R.string.bandas_04);
        exerciseDesc12 = getResources().getString(R.string.bandas_04);
        exerciseGif12 = ExerciseImages.resistanceBandImage04;
        exerciseVideo12 = StringConstants.resistanceBandVideo04;

        exerciseTitle13 = getResources().getString(R.string.bandas_28);
        exerciseDesc13 = getResources().getString(R.string.bandas_28);
        exerciseGif13 = ExerciseImages.resistanceBandImage28;
        exerciseVideo13 = StringConstants.resistanceBandVideo28;

        exerciseTitle14 = getResources().getString(R.string.bandas_29);
        exerciseDesc14 = getResources().getString(R.string.bandas_29);
        exerciseGif14 = ExerciseImages.resistanceBandImage29;
        exerciseVideo14 = StringConstants.resistanceBandVideo29;

        exerciseTitle15 = getResources().getString(R.string.bandas_31);
        exerciseDesc15 = getResources().getString(R.string.bandas_31);
        exerciseGif15 = ExerciseImages.resistanceBandImage31;
        exerciseVideo15 = StringConstants.resistanceBandVideo31;

        // Row labels text01 to text15 show the titles from the matching slots.
        TextView text01 = findViewById(R.id.text01);text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);text15.setText(exerciseTitle15);

        // Glide loads each image reference into the matching GifImageView; the request is tied to
        // this activity's lifecycle through with(this).
        GifImageView gif1 =  findViewById(R.id.gif01);com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 =  findViewById(R.id.gif02);com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 =  findViewById(R.id.gif03);com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 =  findViewById(R.id.gif04);com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 =  findViewById(R.id.gif05);com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 =  findViewById(R.id.gif06);com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 =  findViewById(R.id.gif07);com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 =  findViewById(R.id.gif08);com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 =  findViewById(R.id.gif09);com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif9);
        GifImageView gif10 =  findViewById(R.id.gif10);com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 =  findViewById(R.id.gif11);com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 =  findViewById(R.id.gif12);com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 =  findViewById(R.id.gif13);com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 =  findViewById(R.id.gif14);com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 =  findViewById(R.id.gif15);com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same target value, so all fifteen exercises share one count chosen
        // by duration and level.
        TextView reps1 = findViewById(R.id.reps01);reps1.setText(exerciseTimeText);
        TextView reps2 = findViewById(R.id.reps02);reps2.setText(exerciseTimeText);
        TextView reps3 = findViewById(R.id.reps03);reps3.setText(exerciseTimeText);
        TextView reps4 = findViewById(R.id.reps04);reps4.setText(exerciseTimeText);
        TextView reps5 = findViewById(R.id.reps05);reps5.setText(exerciseTimeText);
        TextView reps6 = findViewById(R.id.reps06);reps6.setText(exerciseTimeText);
        TextView reps7 = findViewById(R.id.reps07);reps7.setText(exerciseTimeText);
        TextView reps8 = findViewById(R.id.reps08);reps8.setText(exerciseTimeText);
        TextView reps9 = findViewById(R.id.reps09);reps9.setText(exerciseTimeText);
        TextView reps10 = findViewById(R.id.reps10);reps10.setText(exerciseTimeText);
        TextView reps11 = findViewById(R.id.reps11);reps11.setText(exerciseTimeText);
        TextView reps12 = findViewById(R.id.reps12);reps12.setText(exerciseTimeText);
        TextView reps13 = findViewById(R.id.reps13);reps13.setText(exerciseTimeText);
        TextView reps14 = findViewById(R.id.reps14);reps14.setText(exerciseTimeText);
        TextView reps15 = findViewById(R.id.reps15);reps15.setText(exerciseTimeText);

        // Each row container becomes the tap target that opens the detail screen for its slot.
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

        // The fifteen listeners below are identical apart from the slot number they read.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the four values of the slot as string extras keyed titulo, desc, gif and
                // video; the static fields are read at tap time, so the extras carry whatever
                // those fields hold at that moment.
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle1);
                intent.putExtra("desc",exerciseDesc1);
                intent.putExtra("gif",exerciseGif1);
                intent.putExtra("video",exerciseVideo1);
                startActivity(intent);

            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle2);
                intent.putExtra("desc",exerciseDesc2);
                intent.putExtra("gif",exerciseGif2);
                intent.putExtra("video",exerciseVideo2);
                startActivity(intent);

            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle3);
                intent.putExtra("desc",exerciseDesc3);
                intent.putExtra("gif",exerciseGif3);
                intent.putExtra("video",exerciseVideo3);
                startActivity(intent);

            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle4);
                intent.putExtra("desc",exerciseDesc4);
                intent.putExtra("gif",exerciseGif4);
                intent.putExtra("video",exerciseVideo4);
                startActivity(intent);

            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle5);
                intent.putExtra("desc",exerciseDesc5);
                intent.putExtra("gif",exerciseGif5);
                intent.putExtra("video",exerciseVideo5);
                startActivity(intent);

            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle6);
                intent.putExtra("desc",exerciseDesc6);
                intent.putExtra("gif",exerciseGif6);
                intent.putExtra("video",exerciseVideo6);
                startActivity(intent);

            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle7);
                intent.putExtra("desc",exerciseDesc7);
                intent.putExtra("gif",exerciseGif7);
                intent.putExtra("video",exerciseVideo7);
                startActivity(intent);

            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle8);
                intent.putExtra("desc",exerciseDesc8);
                intent.putExtra("gif",exerciseGif8);
                intent.putExtra("video",exerciseVideo8);
                startActivity(intent);

            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle9);
                intent.putExtra("desc",exerciseDesc9);
                intent.putExtra("gif",exerciseGif9);
                intent.putExtra("video",exerciseVideo9);
                startActivity(intent);

            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle10);
                intent.putExtra("desc",exerciseDesc10);
                intent.putExtra("gif",exerciseGif10);
                intent.putExtra("video",exerciseVideo10);
                startActivity(intent);

            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle11);
                intent.putExtra("desc",exerciseDesc11);
                intent.putExtra("gif",exerciseGif11);
                intent.putExtra("video",exerciseVideo11);
                startActivity(intent);

            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle12);
                intent.putExtra("desc",exerciseDesc12);
                intent.putExtra("gif",exerciseGif12);
                intent.putExtra("video",exerciseVideo12);
                startActivity(intent);

            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle13);
                intent.putExtra("desc",exerciseDesc13);
                intent.putExtra("gif",exerciseGif13);
                intent.putExtra("video",exerciseVideo13);
                startActivity(intent);

            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle14);
                intent.putExtra("desc",exerciseDesc14);
                intent.putExtra("gif",exerciseGif14);
                intent.putExtra("video",exerciseVideo14);
                startActivity(intent);

            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle15);
                intent.putExtra("desc",exerciseDesc15);
                intent.putExtra("gif",exerciseGif15);
                intent.putExtra("video",exerciseVideo15);
                startActivity(intent);

            }
        });

        // The close button runs the same path as the back key: finish this screen and open the
        // workouts tabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // Opens the shared menu dialog with this activity as its context.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuDialog(Act09WMixReps.this);
            }
        });

        // The info dialog reads the title, description and timing fields that were set earlier in
        // onCreate.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act09WMixReps.this);
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // The check boxes are looked up last, after every other view has been bound.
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

        // Every box gets the same listener, which ignores the new state and re-tests all boxes, so
        // ticking in any order finally reaches the all-ticked case.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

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
     * Resumes the banner if it exists; on first launch onResume runs before the posted loadAd, so
     * adView is still null and nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null){
            adView.resume();
        }
    }

    /**
     * Pauses the banner before the superclass pause, mirroring the order used in onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the banner before the activity is torn down; without this the AdView would keep its
     * resources after the screen closes.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds and shows a bottom-anchored dialog summarising the workout as soon as it is
     * constructed; nothing else holds a reference to the instance.
     */
    public class InfoDialog{
        InfoDialog(final Context context){
            final Dialog mdialog = new Dialog(context);
            // The title feature has to be requested before setContentView, or the dialog throws.
            mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mdialog.setCancelable(true);
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mdialog.setContentView(R.layout.dialog_info);
            mdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            mdialog.getWindow().setGravity(Gravity.BOTTOM);


            // Shows the title, the description and both timing values from the activity's static
            // fields.
            TextView textRutina = mdialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = mdialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            TextView textTimeEx = mdialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTimeText);
            TextView textTimeRest = mdialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);

            // Replaces the header and coach image in the shared info layout with the repetition
            // versions for this screen.
            TextView tittle_time_reps = mdialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = mdialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = mdialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });
            mdialog.show();
        }
    }

    /**
     * Completion dialog: shows the workout title and description, animates the trophy, offers
     * exit, cool-down, repeat and share buttons, and runs confetti.
     */
    public class FinalDialog{
        /**
         * It is created from checkAllChecked each time all fifteen boxes are ticked, and it
         * assigns the activity's confetti fields before calling showConfetti.
         */
        FinalDialog(final Context context){
            final Dialog mdialog = new Dialog(context);
            mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mdialog.setCancelable(true);
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mdialog.setContentView(R.layout.dialog_final);
            mdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            mdialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reuses the activity's title and description resource ids, so it shows the same text
            // as the main screen.
            TextView tTittle = mdialog.findViewById(R.id.tTittle);
            tTittle.setText(workoutTitleRes);

            TextView tDesc = mdialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            //Iniciando Animacion
            ImageView trofeo = mdialog.findViewById(R.id.trofeo);
            // Loads the breath animation from resources and starts it on the trophy image before
            // the dialog is shown.
            Animation breathAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathAnimation);

            // Exit only dismisses the dialog; the check boxes stay ticked.
            Button buttonSalir = mdialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialog.dismiss();
                }
            });

            // Starts the cool-down screen from the dialog's context without dismissing the dialog
            // or finishing this activity.
            Button buttonStretching = mdialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });

            // Unticks all boxes first and then closes the dialog, so the list is ready to be
            // completed again.
            Button DoItAgain = mdialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();
                    mdialog.dismiss();
                }
            });
            // Shares the app link text from resources through the system chooser as plain text.
            ImageButton buttonShare = mdialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });


            //COFETTI
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored in the activity field so showConfetti can also use the logo shape; the second
            // argument turns on the library's tint option.
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Also stored in the activity field, which is the view that showConfetti starts on.
            confettiView = mdialog.findViewById(R.id.konfettiView);
            // Tap-triggered burst: 50 particles per second for five seconds, about 250 in total.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Angle 270 with spread 90 sends particles within a 90-degree cone around the
            // library's upward direction, from points along the top edge, each living 2000 ms.
            final Party party = (new PartyFactory(emitterConfig))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0D, 0.0D, 1.0D, 0.0D)
                    .build();
            // Each tap on the confetti view starts the same prebuilt party again, independent of
            // the automatic burst.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });


            // The automatic burst runs here, after both confetti fields have been assigned above.
            showConfetti();


            // Shown last, after every view in the dialog has been filled and every listener set.
            mdialog.show();
        }
    }


}
