/*
 * Shows a fixed checklist of fifteen exercises with optional banner ads and two dialogs anchored
 * to the bottom of the screen. onCreate reads duration and level flags from the "Workout"
 * preferences to choose one per-exercise value and one rest value. It then fills fifteen rows from
 * string resources and the ExerciseImages and StringConstants tables, and wires each row to open
 * DetailActCls with that row's data. The ad container's visibility depends on purchase flags kept
 * in a second preferences file, and the banner is loaded only after layout. Each checkbox change
 * calls checkAllCompleted, which opens CompletionDialog with confetti once all fifteen boxes are
 * ticked. InfoDialog shows the chosen values on request, and public static fields carry those
 * values to the dialogs and the row listeners.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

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

/**
 * Each instance rebuilds its whole screen in onCreate. The public static fields below are the only
 * state that outlives an instance, so a second instance of this screen overwrites what the first
 * instance's listeners and dialogs will read.
 */
public class M7_6ActReps extends AppCompatActivity {

    /**
     * Slots 1 to 15 each hold a title, a description, a gif reference and a video reference.
     * onCreate assigns them, and the row click listeners read them when the tap happens, not when
     * the listener is created.
     */
    public static String exerciseTitle1, exercise01Description,exercise01Gif, exercise01Video;
    public static String exerciseTitle2, exercise02Description, exercise02Gif, exercise02Video;
    public static String exerciseTitle3, exercise03Description, exercise03Gif, exercise03Video;
    public static String exerciseTitle4, exercise04Description, exercise04Gif, exercise04Video;
    public static String exerciseTitle5, exercise05Description, exercise05Gif, exercise05Video;
    public static String exerciseTitle6, exercise06Description, exercise06Gif, exercise06Video;
    public static String exerciseTitle7, exercise07Description, exercise07Gif, exercise07Video;
    public static String exerciseTitle8, exercise08Description, exercise08Gif, exercise08Video;
    public static String exerciseTitle9, exercise09Description, exercise09Gif, exercise09Video;
    public static String exerciseTitle10, exercise10Description, exercise10Gif, exercise10Video;
    public static String exerciseTitle11, exercise11Description, exercise11Gif, exercise11Video;
    public static String exerciseTitle12, exercise12Description, exercise12Gif, exercise12Video;
    public static String exerciseTitle13, exercise13Description, exercise13Gif, exercise13Video;
    public static String exerciseTitle14, exercise14Description, exercise14Gif, exercise14Video;
    public static String exerciseTitle15, exercise15Description, exercise15Gif, exercise15Video;
    /**
     * Resource ids chosen in onCreate and read again whenever CompletionDialog or InfoDialog is
     * built; imageResId is used only for the header image. If no duration or level branch matches,
     * descriptionResId and levelResId keep their earlier value, which is 0 if nothing in this
     * process has set them.
     */
    public static int imageResId, titleResId, descriptionResId, levelResId;

    /**
     * Strings shown exactly as stored in the row counters and in InfoDialog. With the 20min and
     * level2 flags set, exerciseTime is "20" and restTime is "45". Both are null until some
     * onCreate branch assigns them.
     */
    public static String exerciseTime, restTime;

    /**
     * Handle to the "Workout" preferences file, opened in onCreate. It is only read here: the
     * duration keys 15min, 20min and 25min, and the level keys level1 to level3.
     */
    SharedPreferences workoutPrefs;


    /**
     * Null until the posted loadBannerAd runs, which is why onResume, onPause and onDestroy check
     * it before forwarding lifecycle calls. Each call to loadBannerAd replaces it with a new
     * AdView.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Both fields stay null until CompletionDialog assigns them. launchConfetti reads both, so it
     * may only run after a completion dialog has set them; the dialog's constructor ensures this
     * by calling it near the end.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;
    /**
     * Assigned in onCreate before any listener is attached. checkAllCompleted and resetCheckBoxes
     * touch all fifteen boxes, so neither may run before onCreate has looked them up.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Returns an anchored adaptive banner size for the current orientation. The width in dp comes
     * from the container's width, or from the full screen width when the container has no measured
     * width yet.
     */
    private AdSize getAdSize(){
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        // getWidth returns 0 before the first layout pass, and also when the container is GONE
        // because a GONE view is not laid out. The check below substitutes the screen width in
        // both cases.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates the result. For example, a 1080-pixel width at
        // density 2.75 gives 392.7, which the cast turns into 392 dp for the size call below.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the purchase and subscription booleans, whose
     * key names come from SubsActivity. Both flag readers below go through this method.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @SuppressLint("MissingPermission")
    private void loadBannerAd() {
        // Step 1 - Create an AdView and set the ad unit ID.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears the container first, so a repeated call leaves exactly one AdView in it instead
        // of stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed only after the AdView is in the container, because getAdSize reads
        // the container's width. setAdSize runs before loadAd because an AdView needs a size
        // before its first request starts.
        AdSize adSize = getAdSize();

        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen checkboxes. CompletionDialog's DoItAgain button calls it, so the list
     * can be worked through again and checkAllCompleted can open a new completion dialog once
     * every box is ticked again.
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
     * Returns the stored boolean for the given key from getAppPrefs, or false when the key has
     * never been written, so a missing key counts as unset. onCreate uses this method only for
     * PREF_SUB_ACTIVE.
     */
    @SuppressLint("ApplySharedPref")
    public boolean isSubscriptionFlagSet(String nombreValSuscripcion) {
        SharedPreferences prefs = getAppPrefs();

        // Leer el flag
        return prefs.getBoolean(nombreValSuscripcion, false);
    }

    /**
     * Performs the same lookup as isSubscriptionFlagSet, with the same default of false. onCreate
     * calls it for the monthly, yearly and lifetime keys.
     */
    @SuppressLint("ApplySharedPref")
    public boolean isPurchaseFlagSet(String nombreValCompra) {
        SharedPreferences prefs = getAppPrefs();

        // Leer el flag
        return prefs.getBoolean(nombreValCompra, false);
    }

    /**
     * Starts a confetti burst on konfettiView with drawableShape as one of three particle shapes.
     * CompletionDialog sets both fields, so this method must only run after a completion dialog
     * has been built; before that, konfettiView is null.
     */
    public void launchConfetti() {
        // Emits 100 particles a second for 5 seconds, which is roughly 500 particles in one burst.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90) // set direction in degrees
                .spread(360) // randomise the direction of particle emission by a certain number of degrees
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape})) // particles can be Square, Circle or any Drawable
                .colors(Arrays.asList(Integer.valueOf(0xfce18a), Integer.valueOf(0xff726d), Integer.valueOf(0xf4306d),  Integer.valueOf(0xb48def)))
                .setSpeedBetween(0.0f, 15.0f) // particle speed between range
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))) // emitter position
                .build();
        konfettiView.start(party);
    }

    /**
     * Runs after every single checkbox change and opens CompletionDialog only when all fifteen
     * boxes are ticked at the same time. No earlier completion is remembered, so unticking one box
     * and ticking it again while the rest stay ticked opens another dialog.
     */
    public void checkAllCompleted() {

        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {

            // The constructor builds and shows the dialog itself, which is why the reference is
            // not kept.
            CompletionDialog completionDialog = new CompletionDialog(this);
        }
    }

    /**
     * Closes this screen and explicitly starts M7Act, rather than returning to whatever is below
     * it in the back stack. The close icon routes through here too, so both exits behave the same.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i;
        i = new Intent(M7_6ActReps.this, M7Act.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated, so the screen is built in
        // one orientation and the orientation-based banner size is always computed for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Desabilitar giro en vertical
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization to finish
        // before the banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Sets the request configuration during onCreate. Because loadBannerAd runs later through
        // post, this configuration is already in place when the first ad request is made.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Muestra la publicidad
        adContainer = findViewById(R.id.ad_view_container);

        // Hides the container when any of the three purchase flags or the active-subscription flag
        // is true; it is shown only when all four are false.
        if(isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs in both visibility cases. When the container is GONE its width reads 0, and
                // getAdSize falls back to the screen width.
                loadBannerAd();
            }
        });

        // Only the six booleans below are read from this file. Any key that was never written
        // reads as false.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean min15flag = workoutPrefs.getBoolean("15min", false);
        boolean min20flag = workoutPrefs.getBoolean("20min", false);
        boolean min25flag = workoutPrefs.getBoolean("25min", false);

        boolean levelEasy = workoutPrefs.getBoolean("level1", false);
        boolean levelMedium = workoutPrefs.getBoolean("level2", false);
        boolean levelHard = workoutPrefs.getBoolean("level3", false);

        // Durations are tested in the order 15, 20, 25, and levels in the order level1, level2,
        // level3, so the first true flag wins. For example, with both 15min and 25min set, the
        // 15-minute values are used. Within each duration block, exerciseTime plus restTime is
        // constant: 50 for 15 minutes (10+40, 15+35, 20+30), 65 for 20 minutes and 80 for 25
        // minutes.
        if(min15flag == true) {

            descriptionResId = R.string.Desc_PorMusculo_15;

            // If the duration matched but no level flag is true, levelResId, exerciseTime and
            // restTime keep whatever values they already held.
            if(levelEasy == true){

                levelResId = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            }
            else if(levelMedium == true){
                levelResId = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            }
            else if(levelHard == true){
                levelResId = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }

        }
        else if(min20flag == true) {

            // Example: 20min with level3 gives exerciseTime "25" and restTime "40", with the
            // 20-minute description text.
            descriptionResId = R.string.Desc_PorMusculo_20;

            if(levelEasy == true){

                levelResId = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            }
            else if(levelMedium == true){

                levelResId = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            }
            else if(levelHard == true){
                levelResId = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        }
        else if(min25flag == true) {

            // In the 25-minute block the per-exercise value peaks at "25", the same as the
            // 20-minute block, and the extra minutes go to rest. For example, level1 gives "15"
            // and "65".
            descriptionResId = R.string.Desc_PorMusculo_25;

            if(levelEasy == true){

                levelResId = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            }
            else if(levelMedium == true){

                levelResId = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            }
            else if(levelHard == true){
                levelResId = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";

            }
        }




        // Imagen detalle:
        imageResId = R.drawable.clases_06;
        // The header image and title are fixed for this screen whatever the flags say. Only the
        // description, the level and the two time strings depend on preferences.
        titleResId = R.string.musculo_13;

        ImageView imageDetail = findViewById(R.id.image);
        imageDetail.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descriptionResId);
        TextView nivel = findViewById(R.id.level);
        nivel.setText(levelResId);
        // Ejercicios:
        exerciseTitle1 = getResources().getString(R.string.trx_02);
        exercise01Description = getResources().getString(R.string.trx_02);
        // Gif and video references come from the ExerciseImages and StringConstants tables. Slot
        // numbers and resource suffixes differ: slot 4 takes the _12 entries and slot 9 the _03
        // entries. The on-screen row order is therefore set by these assignments, not by the
        // suffixes.
        exercise01Gif = ExerciseImages.trxImage02;
        exercise01Video = StringConstants.trxVideo02;

        exerciseTitle2 = getResources().getString(R.string.trx_04);
        exercise02Description = getResources().getString(R.string.trx_04);
        exercise02Gif = ExerciseImages.trxImage04;
        exercise02Video = StringConstants.trxVideo04;

        exerciseTitle3 = getResources().getString(R.string.trx_06);
        exercise03Description = getResources().getString(R.string.trx_06);
        exercise03Gif = ExerciseImages.trxImage06;
        exercise03Video = StringConstants.trxVideo06;

        exerciseTitle4 = getResources().getString(R.string.trx_12);
        exercise04Description = getResources().getString(R.string.trx_12);
        exercise04Gif = ExerciseImages.trxImage12;
        exercise04Video = StringConstants.trxVideo12;

        exerciseTitle5 = getResources().getString(R.string.trx_14);
        exercise05Description = getResources().getString(R.string.trx_14);
        exercise05Gif = ExerciseImages.trxImage14;
        exercise05Video = StringConstants.trxVideo14;

        exerciseTitle6 = getResources().getString(R.string.trx_22);
        exercise06Description = getResources().getString(R.string.trx_22);
        exercise06Gif = ExerciseImages.trxImage22;
        exercise06Video = StringConstants.trxVideo22;

        exerciseTitle7 = getResources().getString(R.string.trx_23);
        exercise07Description = getResources().getString(R.string.trx_23);
        exercise07Gif = ExerciseImages.trxImage23;
        exercise07Video = StringConstants.trxVideo23;

        exerciseTitle8 = getResources().getString(R.string.trx_24);
        exercise08Description = getResources().getString(R.string.trx_24);
        exercise08Gif = ExerciseImages.trxImage24;
        exercise08Video = StringConstants.trxVideo24;

        exerciseTitle9 = getResources().getString(R.string.trx_03);
        exercise09Description = getResources().getString(R.string.trx_03);
        exercise09Gif = ExerciseImages.trxImage03;
        exercise09Video = StringConstants.trxVideo03;

        exerciseTitle10 = getResources().getString(R.string.trx_05);
        exercise10Description = getResources().getString(R.string.trx_05);
        exercise10Gif = ExerciseImages.trxImage05;
        exercise10Video = StringConstants.trxVideo05;

        exerciseTitle11 = getResources().getString(R.string.trx_07);
        exercise11Description = getResources().getString(R.string.trx_07);
        exercise11Gif = ExerciseImages.trxImage07;
        exercise11Video = StringConstants.trxVideo07;

        exerciseTitle12 = getResources().getString(R.string.trx_13);
        exercise12Description = getResources().getString(R.string.trx_13);
        exercise12Gif = ExerciseImages.trxImage13;
        exercise12Video = StringConstants.trxVideo13;

        exerciseTitle13 = getResources().getString(R.string.trx_15);
        exercise13Description = getResources().getString(R.string.trx_15);
        exercise13Gif = ExerciseImages.trxImage15;
        exercise13Video = StringConstants.trxVideo15;

        exerciseTitle14 = getResources().getString(R.string.trx_16);
        exercise14Description = getResources().getString(R.string.trx_16);
        exercise14Gif = ExerciseImages.trxImage16;
        exercise14Video = StringConstants.trxVideo16;

        exerciseTitle15 = getResources().getString(R.string.trx_17);
        exercise15Description = getResources().getString(R.string.trx_17);
        exercise15Gif = ExerciseImages.trxImage17;
        exercise15Video = StringConstants.trxVideo17;

        // Each row label shows only the slot's title. The description, gif and video of a slot
        // travel to DetailActCls only when its row is tapped.
        TextView text1 = findViewById(R.id.text01);
        text1.setText(exerciseTitle1);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(exerciseTitle2);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(exerciseTitle3);
        TextView text4 = findViewById(R.id.text04);
        text4.setText(exerciseTitle4);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(exerciseTitle5);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(exerciseTitle6);
        TextView text7 = findViewById(R.id.text07);
        text7.setText(exerciseTitle7);
        TextView text8 = findViewById(R.id.text08);
        text8.setText(exerciseTitle8);
        TextView text9 = findViewById(R.id.text09);
        text9.setText(exerciseTitle9);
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


        // Creador de Gif
        GifImageView mImage01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each request to this activity's lifecycle, so loads still pending
        // when the activity is destroyed are cancelled. Each slot string is given to Glide as the
        // model to load asynchronously into its view.
        Glide.with(this)
                .load(exercise01Gif)
                .into(mImage01);
        GifImageView mImage02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise02Gif)
                .into(mImage02);
        GifImageView mImage03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise03Gif)
                .into(mImage03);
        GifImageView mImage04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise04Gif)
                .into(mImage04);
        GifImageView mImage05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise05Gif)
                .into(mImage05);
        GifImageView mImage06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise06Gif)
                .into(mImage06);
        GifImageView mImage07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise07Gif)
                .into(mImage07);
        GifImageView mImage08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise08Gif)
                .into(mImage08);
        GifImageView mImage09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise09Gif)
                .into(mImage09);
        GifImageView mImage10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(mImage10);
        GifImageView mImage11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(mImage11);
        GifImageView mImage12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(mImage12);
        GifImageView mImage13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(mImage13);
        GifImageView mImage14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(mImage14);
        GifImageView mImage15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(mImage15);

        // Every row shows the same exerciseTime string: with 15min and level1, all fifteen
        // counters read "10". If exerciseTime is still null, setText shows empty text.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(exerciseTime);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTime);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseTime);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseTime);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseTime);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseTime);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseTime);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseTime);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseTime);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        // Each row container gets its own listener below, which opens DetailActCls for the slot
        // with the same number.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras use the keys titulo, desc, gif and video, with values read from the
                // static slot fields when the tap happens. Renaming a key here requires the same
                // change wherever DetailActCls reads it.
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle1);
                intentAct.putExtra("desc", M7_6ActReps.exercise01Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise01Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise01Video);
                startActivity(intentAct);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle2);
                intentAct.putExtra("desc", M7_6ActReps.exercise02Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise02Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise02Video);
                startActivity(intentAct);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle3);
                intentAct.putExtra("desc", M7_6ActReps.exercise03Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise03Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise03Video);
                startActivity(intentAct);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle4);
                intentAct.putExtra("desc", M7_6ActReps.exercise04Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise04Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise04Video);
                startActivity(intentAct);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle5);
                intentAct.putExtra("desc", M7_6ActReps.exercise05Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise05Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise05Video);
                startActivity(intentAct);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle6);
                intentAct.putExtra("desc", M7_6ActReps.exercise06Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise06Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise06Video);
                startActivity(intentAct);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle7);
                intentAct.putExtra("desc", M7_6ActReps.exercise07Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise07Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise07Video);
                startActivity(intentAct);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle8);
                intentAct.putExtra("desc", M7_6ActReps.exercise08Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise08Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise08Video);
                startActivity(intentAct);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle9);
                intentAct.putExtra("desc", M7_6ActReps.exercise09Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise09Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise09Video);
                startActivity(intentAct);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle10);
                intentAct.putExtra("desc", M7_6ActReps.exercise10Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise10Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise10Video);
                startActivity(intentAct);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle11);
                intentAct.putExtra("desc", M7_6ActReps.exercise11Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise11Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise11Video);
                startActivity(intentAct);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle12);
                intentAct.putExtra("desc", M7_6ActReps.exercise12Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise12Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise12Video);
                startActivity(intentAct);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle13);
                intentAct.putExtra("desc", M7_6ActReps.exercise13Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise13Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise13Video);
                startActivity(intentAct);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle14);
                intentAct.putExtra("desc", M7_6ActReps.exercise14Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise14Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise14Video);
                startActivity(intentAct);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAct = new Intent(M7_6ActReps.this, DetailActCls.class);
                intentAct.putExtra("titulo", M7_6ActReps.exerciseTitle15);
                intentAct.putExtra("desc", M7_6ActReps.exercise15Description);
                intentAct.putExtra("gif", M7_6ActReps.exercise15Gif);
                intentAct.putExtra("video", M7_6ActReps.exercise15Video);
                startActivity(intentAct);
            }
        });

        // Delegates to onBackPressed, so the close icon both finishes this screen and starts
        // M7Act.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M7_6ActReps.this.onBackPressed();
            }
        });

        // Opciones DE menu:
        ImageView imageButtonOpt = findViewById(R.id.buttonMenu);
        imageButtonOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MenuDialog is created with this activity on every tap, and the reference
                // is dropped right away.
                MenuDialog menuDialog = new MenuDialog(M7_6ActReps.this);
            }
        });

        // Boton de informacion
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a fresh InfoDialog, so it shows the static title, description
                // and time strings as they are at that moment.
                InfoDialog infoDialog = new InfoDialog(M7_6ActReps.this);
            }
        });

        onNewIntent(getIntent());
        // Inicialización de checkboxes
        checkBox1 = findViewById(R.id.circle_check_box1);
        // All fifteen boxes are looked up before any listener is set, because the first listener
        // call reaches checkAllCompleted, which reads every box.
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

        // Listener para cada checkbox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The new state is ignored: every tick or untick re-checks all fifteen boxes.
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

    }


    /**
     * An inner class, so it reaches the activity's titleResId, descriptionResId, resetCheckBoxes,
     * launchConfetti and the konfetti fields directly. All the work happens in the constructor,
     * which builds the dialog, starts the confetti and shows it.
     */
    public class CompletionDialog {

        CompletionDialog(final Context context) {

            // A new Dialog is created on each construction and captured by the button listeners
            // below, which dismiss this same instance.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only the content of dialog_final is drawn,
            // without the default dialog window color behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Full width, and height fitted to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the enter and exit animations from the DialogAnimation style before the dialog
            // is shown.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The dialog sits at the bottom edge, matching InfoDialog.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTitle = dialog.findViewById(R.id.tTittle);
            // The title and description repeat the screen's header, read from the static ids at
            // the moment the dialog opens.
            tTitle.setText(titleResId);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descriptionResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathAnimation);

            // Acciones de los botones ----------------------------------------
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Salir only closes the dialog. The checkboxes stay ticked, so the list on
                    // this screen keeps its state.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens CoolDownAct on top without dismissing the dialog or finishing this
                    // screen, so the dialog is left open behind it.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unticks every box first and then closes the dialog, so the list can be
                    // worked through again and a later full tick opens a new completion dialog.
                    resetCheckBoxes();
                    dialog.dismiss();

                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);

            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Datos a compartir en redes sociales
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // Shares the R.string.url_App text as plain text through the system chooser
                    // titled "Share with", which lists the apps that accept ACTION_SEND for
                    // text/plain.
                    intent.setType("text/plain");
                    String text = context.getResources().getString(R.string.url_App);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    context.startActivity(Intent.createChooser(intent, "Share with"));

                }
            });
            // The logo drawable becomes a confetti shape. Storing it in the activity's
            // drawableShape field before launchConfetti runs makes the logo one of the three
            // shapes in the opening burst.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);


            drawableShape = new Shape.DrawableShape(drawable, true);
            // Replaces the activity's konfettiView with this dialog's view, so launchConfetti
            // draws into the most recently built completion dialog.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // A second, gentler party: 50 particles a second for 5 seconds, about 250 particles,
            // each living 2000 ms. Speeds run from 1 to 5 instead of 0 to 15, and the shapes are a
            // thin rectangle and the logo.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270) // set direction in degrees
                    .spread(90) // randomise the direction of particle emission by a certain number of degrees
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape) // particles can be Square, Circle or any Drawable
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Establecer un clic en el KonfettiView para reproducir el confeti nuevamente
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The party object is built once per dialog and restarted on every tap of the
                    // confetti view, so each tap emits another 5-second burst.
                    konfettiView.start(party);
                }
            });
            // Must run only after konfettiView and drawableShape are set above; moving this call
            // earlier would give launchConfetti a null or stale view.
            launchConfetti();

            // The dialog is shown last, after every view is configured and the first burst has
            // started.
            dialog.show();
        }
    }

    /**
     * An inner class whose constructor builds, fills and shows a dialog anchored to the bottom of
     * the screen with the routine's settings. Nothing is kept after the constructor returns except
     * the dialog on screen.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // The window setup matches CompletionDialog: full width, height fitted to the content,
            // the same animation style, and anchored to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The rows filled below read titleResId, descriptionResId, exerciseTime and restTime
            // as they stand when the dialog is built. The coach label, the time/reps heading and
            // the coach image are fixed resources.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);

            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descriptionResId);

            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);

            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);

            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.trx);

            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);

            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);


            Button ok = dialog.findViewById(R.id.buttonOk);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK only dismisses the dialog. Because setCancelable(true) is set, the back
                    // key also closes it.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onResume() {
        // super runs first, then the AdView resumes, if one has been created.
        super.onResume();
        // Forward the lifecycle event to the ad view
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Forward the lifecycle event to the ad view
        if (adView != null) {
            // The AdView pauses before super.onPause, the reverse of the order used in onResume.
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Forward the lifecycle event to the ad view
        if (adView != null) {
            // The AdView is destroyed before super.onDestroy runs, while the activity is still
            // intact. adView is still null if the posted load never ran, which the check above
            // covers.
            adView.destroy();
        }
        super.onDestroy();
    }
}
