/*
 * Shows a fixed list of fifteen exercises for one workout, lets the user tick each one off, and
 * ends with a celebration dialog once every item is checked. onCreate reads saved duration and
 * level flags to pick the description, level label, per-exercise count and rest time, then fills
 * the title, image, GIF and count views, and wires each row to open a detail screen. The chosen
 * values live in public static fields that the inner InfoDialog and FinishDialog read back later.
 * Each checkbox change calls showFinishIfAllChecked, which builds a FinishDialog and starts
 * confetti when all fifteen are ticked. A bottom banner ad is hidden when any saved purchase or
 * subscription flag is true, and it is paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for one exercise list; fifteen parallel sets of fields, views and listeners, numbered 1
 * to 15, hold the rows, so a change to one row has to be repeated across all fifteen.
 */
public class M4_3ActReps extends AppCompatActivity {


    /**
     * Created only inside loadAd, which runs after layout, so the lifecycle methods below must
     * check it for null.
     */
    private AdView adView;
    /**
     * Holder for the banner; getAdSize reads its width and loadAd replaces its children, so it
     * must be found in onCreate before the posted loadAd runs.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to density-independent units and asks the SDK for
     * an anchored adaptive banner of that width. For example, a 1080-pixel container at density
     * 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A width of 0 means the container has not been measured yet, so the full screen width
        // from the display metrics is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Name of the preferences file that holds the purchase and subscription flags; it is separate
     * from the "Workout" file read in onCreate.
     */
    private static final String MY_PREFS_NAME2 = "MyPrf2023_1";


    /**
     * Opened in private mode on every call rather than cached, so each flag check reads the
     * current stored value.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences(MY_PREFS_NAME2, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and puts it in the container in place of any previous
     * child, so calling it twice leaves exactly one banner in the container.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps an older banner from staying in the container alongside the new
        // one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before the request is sent; getAdSize reads the container width, which
        // is why this method is posted until after layout.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen boxes so the list can be done again; it is called from the finish
     * dialog's repeat button and needs the checkbox fields that onCreate assigns.
     */
    public void resetCheckBoxes() {
        // Restablecer el estado de todos los CheckBox a "no marcado"
        exerciseCheckBox1.setChecked(false);
        exerciseCheckBox2.setChecked(false);
        exerciseCheckBox3.setChecked(false);
        exerciseCheckBox4.setChecked(false);
        exerciseCheckBox5.setChecked(false);
        exerciseCheckBox6.setChecked(false);
        exerciseCheckBox7.setChecked(false);
        exerciseCheckBox8.setChecked(false);
        exerciseCheckBox9.setChecked(false);
        exerciseCheckBox10.setChecked(false);
        exerciseCheckBox11.setChecked(false);
        exerciseCheckBox12.setChecked(false);
        exerciseCheckBox13.setChecked(false);
        exerciseCheckBox14.setChecked(false);
        exerciseCheckBox15.setChecked(false);
    }

    /**
     * Holds the "Workout" preferences file opened in onCreate, which supplies the duration and
     * level flags; it is not the purchase file that getPrefs returns.
     */
    SharedPreferences prefs;

    /**
     * Returns the stored boolean for the given key from the purchase file, or false when the key
     * has never been written.
     */
    public boolean isSubscriptionFlagSet(String subscriptionFlag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionFlag, false);
    }

    /**
     * Same lookup as isSubscriptionFlagSet: reads the key from the purchase file and returns false
     * when the key is absent.
     */
    public boolean isPurchaseFlagSet(String subscriptionFlag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionFlag, false);
    }

    /**
     * Set by FinishDialog to the confetti view inside its layout; fireConfetti uses it, so it
     * stays null until a finish dialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Particle shape made from the app logo in FinishDialog and mixed with the square and circle
     * shapes in fireConfetti.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Starts one burst on confettiView using squares, circles and the logo shape in four colours,
     * emitted along the top edge from relative x 0.0 to 1.0. Both confettiView and confettiShape
     * must already be set, which FinishDialog does just before calling it.
     */
    public void fireConfetti() {

        // Emitter runs for 5 seconds at 100 particles per second, about 500 particles in total.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A spread of 360 sends particles out in every direction around the base angle, and speeds
        // are picked between 0 and 15.
        confettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{
                        nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(new Integer[]{0xfce18a, 0xff726d, 0xf4306d, 0xb48def}
                )).setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0))).build());
    }

    /**
     * Called from every checkbox listener; it shows the finish dialog only when all fifteen boxes
     * are checked at the time of the call, so unchecking a box never closes an open dialog.
     */
    public void showFinishIfAllChecked() {
        // The && chain stops at the first unchecked box, and building the FinishDialog object
        // displays it, so the new instance is not stored.
        if (exerciseCheckBox1.isChecked() &&
                exerciseCheckBox2.isChecked() &&
                exerciseCheckBox3.isChecked() &&
                exerciseCheckBox4.isChecked() &&
                exerciseCheckBox5.isChecked() &&
                exerciseCheckBox6.isChecked() &&
                exerciseCheckBox7.isChecked() &&
                exerciseCheckBox8.isChecked() &&
                exerciseCheckBox9.isChecked() &&
                exerciseCheckBox10.isChecked() &&
                exerciseCheckBox11.isChecked() &&
                exerciseCheckBox12.isChecked() &&
                exerciseCheckBox13.isChecked() &&
                exerciseCheckBox14.isChecked() &&
                exerciseCheckBox15.isChecked()) {

            // Mostrar el finalDialog
            FinishDialog finishDialog = new FinishDialog(M4_3ActReps.this);

        }
    }
    /**
     * One box per exercise row; all fifteen are assigned in onCreate, and resetCheckBoxes and
     * showFinishIfAllChecked need them assigned before they run.
     */
    CircleCheckBox exerciseCheckBox1;
    CircleCheckBox exerciseCheckBox2;
    CircleCheckBox exerciseCheckBox3;
    CircleCheckBox exerciseCheckBox4;
    CircleCheckBox exerciseCheckBox5;
    CircleCheckBox exerciseCheckBox6;
    CircleCheckBox exerciseCheckBox7;
    CircleCheckBox exerciseCheckBox8;
    CircleCheckBox exerciseCheckBox9;
    CircleCheckBox exerciseCheckBox10;
    CircleCheckBox exerciseCheckBox11;
    CircleCheckBox exerciseCheckBox12;
    CircleCheckBox exerciseCheckBox13;
    CircleCheckBox exerciseCheckBox14;
    CircleCheckBox exerciseCheckBox15;

    /**
     * Per-exercise count shown in every reps view and in the info dialog; it is a string so it can
     * go straight to setText, and it is static, so each new instance of this screen overwrites it.
     */
    public static String exerciseTime;
    /**
     * Rest value shown only in the info dialog; set together with exerciseTime from the same
     * duration and level pair.
     */
    public static String restTime;

    /**
     * String resource id of the workout description, chosen by duration in onCreate and read by
     * the info and finish dialogs.
     */
    public static int workoutDescRes;
    /**
     * Per-row title, description, GIF address and video address, indexed 1 to 15 by row; they are
     * static so the click listeners read the latest assigned value at click time.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6,
            exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12,
            exerciseDesc13, exerciseDesc14, exerciseDesc15;

    public static String exerciseGifUrl1, exerciseGifUrl2, exerciseGifUrl3, exerciseGifUrl4, exerciseGifUrl5,
            exerciseGifUrl6, exerciseGifUrl7, exerciseGifUrl8, exerciseGifUrl9, exerciseGifUrl10,
            exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15;

    public static String exerciseVideoUrl1, exerciseVideoUrl2, exerciseVideoUrl3, exerciseVideoUrl4, exerciseVideoUrl5,
            exerciseVideoUrl6, exerciseVideoUrl7, exerciseVideoUrl8, exerciseVideoUrl9, exerciseVideoUrl10,
            exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15;
    /**
     * Drawable resource id for the header image, assigned a fixed value in onCreate.
     */
    public static int imageRes;

    /**
     * String resource id for the level label; it is left unchanged when no level flag is set.
     */
    public static int levelRes;
    public static int workoutTitleRes;

    /**
     * Back always closes this screen and opens M4Act as a new activity, instead of returning to
     * whatever was beneath it on the stack; the close button calls this same method.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, M4Act.class));
    }

    /**
     * Setup order matters: content view before any findViewById, the ads request configuration
     * before the posted loadAd, workout values before the views that show them, and the checkbox
     * fields before their listeners, which read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait so a rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion callback; nothing here waits for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Applies the listed test device id to ad requests made after this call, which includes
        // the banner request that loadAd sends later.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        // AdView Banner
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three purchase flags or the active subscription flag, each false when
        // absent, hides the banner container.
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until the container has been laid out, so getAdSize can read its
        // real width; it is posted whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // This file holds the user's chosen duration and level; the boolean keys below default to
        // false when missing.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // One-element arrays hold the flags; only index 0 is read.
        final boolean[] checked15 = {prefs.getBoolean("15min", false)};
        final boolean[] checked20 = {prefs.getBoolean("20min", false)};
        final boolean[] checked25 = {prefs.getBoolean("25min", false)};
        final boolean[] checkedEasy = {prefs.getBoolean("level1", false)};
        final boolean[] checkedMedium = {prefs.getBoolean("level2", false)};
        final boolean[] checkedHard = {prefs.getBoolean("level3", false)};

        // The else-if chain gives duration priority 15, then 20, then 25, and level priority easy,
        // medium, hard. For example, with 20min and level2 set, exerciseTime becomes "20" and
        // restTime "45". If no duration flag is set, or none of the levels, the static fields here
        // keep whatever an earlier run stored, which on first launch is 0 for the ids and null for
        // the strings.
        if (checked15[0]){
            workoutDescRes = R.string.Desc_PorMusculo_15;

            if (checkedEasy[0]) {
                levelRes = R.string.levelFacil;

                exerciseTime  = "10";
                restTime = "40";

            } else if (checkedMedium[0]){
                levelRes = R.string.levelMedio;

                exerciseTime  = "15";
                restTime = "35";

            } else if (checkedHard[0]){
                levelRes = R.string.levelDificil;

                exerciseTime  = "20";
                restTime = "30";
            }

        } else if (checked20[0]){
            workoutDescRes = R.string.Desc_PorMusculo_20;

            if (checkedEasy[0]) {
                levelRes = R.string.levelFacil;

                exerciseTime  = "15";
                restTime = "50";

            } else if (checkedMedium[0]){
                levelRes = R.string.levelMedio;

                exerciseTime  = "20";
                restTime = "45";

            } else if (checkedHard[0]){
                levelRes = R.string.levelDificil;

                exerciseTime  = "25";
                restTime = "40";
            }

        } else if (checked25[0]){
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (checkedEasy[0]) {
                levelRes = R.string.levelFacil;

                exerciseTime  = "15";
                restTime = "65";

            } else if (checkedMedium[0]){
                levelRes = R.string.levelMedio;

                exerciseTime  = "20";
                restTime = "60";

            } else if (checkedHard[0]){
                levelRes = R.string.levelDificil;

                exerciseTime  = "25";
                restTime = "55";
            }
        }

        // Image and title are fixed for this screen and do not depend on the duration or level.
        imageRes = R.drawable.hiit_08;
        workoutTitleRes = R.string.musculo_5 ;


        // The header views show the resource ids chosen above, so those ids must already be
        // assigned at this point.
        final ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        final TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(workoutTitleRes);

        final TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(workoutDescRes);

        final TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        // Each row takes its title and description from the same string resource and its GIF and
        // video from the matching constants. Rows 1, 7 and 11 use entry 43, rows 2, 8 and 12 use
        // 08, rows 3, 9 and 13 use 09, and rows 4, 5, 6, 10, 14 and 15 use 42.
        exerciseTitle1 = getResources().getString(R.string.mbalon_43);
        exerciseDesc1 = getResources().getString(R.string.mbalon_43);
        exerciseGifUrl1 = ExerciseImages.medicineBallImage43;
        exerciseVideoUrl1 = StringConstants.medicineBallVideo43;

        exerciseTitle2 = getResources().getString(R.string.mbalon_08);
        exerciseDesc2 = getResources().getString(R.string.mbalon_08);
        exerciseGifUrl2 = ExerciseImages.medicineBallImage08;
        exerciseVideoUrl2 = StringConstants.medicineBallVideo08;

        exerciseTitle3 = getResources().getString(R.string.mbalon_09);
        exerciseDesc3 = getResources().getString(R.string.mbalon_09);
        exerciseGifUrl3 = ExerciseImages.medicineBallImage09;
        exerciseVideoUrl3 = StringConstants.medicineBallVideo09;

        exerciseTitle4 = getResources().getString(R.string.mbalon_42);
        exerciseDesc4 = getResources().getString(R.string.mbalon_42);
        exerciseGifUrl4 = ExerciseImages.medicineBallImage42;
        exerciseVideoUrl4 = StringConstants.medicineBallVideo42;

        exerciseTitle5 = getResources().getString(R.string.mbalon_42);
        exerciseDesc5 = getResources().getString(R.string.mbalon_42);
        exerciseGifUrl5 = ExerciseImages.medicineBallImage42;
        exerciseVideoUrl5 = StringConstants.medicineBallVideo42;

        exerciseTitle6 = getResources().getString(R.string.mbalon_42);
        exerciseDesc6 = getResources().getString(R.string.mbalon_42);
        exerciseGifUrl6 = ExerciseImages.medicineBallImage42;
        exerciseVideoUrl6 = StringConstants.medicineBallVideo42;


        exerciseTitle7 = getResources().getString(R.string.mbalon_43);
        exerciseDesc7 = getResources().getString(R.string.mbalon_43);
        exerciseGifUrl7 = ExerciseImages.medicineBallImage43;
        exerciseVideoUrl7 = StringConstants.medicineBallVideo43;

        exerciseTitle8 = getResources().getString(R.string.mbalon_08);
        exerciseDesc8 = getResources().getString(R.string.mbalon_08);
        exerciseGifUrl8 = ExerciseImages.medicineBallImage08;
        exerciseVideoUrl8 = StringConstants.medicineBallVideo08;

        exerciseTitle9 = getResources().getString(R.string.mbalon_09);
        exerciseDesc9 = getResources().getString(R.string.mbalon_09);
        exerciseGifUrl9 = ExerciseImages.medicineBallImage09;
        exerciseVideoUrl9 = StringConstants.medicineBallVideo09;

        exerciseTitle10 = getResources().getString(R.string.mbalon_42);
        exerciseDesc10 = getResources().getString(R.string.mbalon_42);
        exerciseGifUrl10 = ExerciseImages.medicineBallImage42;
        exerciseVideoUrl10 = StringConstants.medicineBallVideo42;

        exerciseTitle11 = getResources().getString(R.string.mbalon_43);
        exerciseDesc11 = getResources().getString(R.string.mbalon_43);
        exerciseGifUrl11 = ExerciseImages.medicineBallImage43;
        exerciseVideoUrl11 = StringConstants.medicineBallVideo43;

        exerciseTitle12 = getResources().getString(R.string.mbalon_08);
        exerciseDesc12 = getResources().getString(R.string.mbalon_08);
        exerciseGifUrl12 = ExerciseImages.medicineBallImage08;
        exerciseVideoUrl12 = StringConstants.medicineBallVideo08;

        exerciseTitle13 = getResources().getString(R.string.mbalon_09);
        exerciseDesc13 = getResources().getString(R.string.mbalon_09);
        exerciseGifUrl13 = ExerciseImages.medicineBallImage09;
        exerciseVideoUrl13 = StringConstants.medicineBallVideo09;

        exerciseTitle14 = getResources().getString(R.string.mbalon_42);
        exerciseDesc14 = getResources().getString(R.string.mbalon_42);
        exerciseGifUrl14 = ExerciseImages.medicineBallImage42;
        exerciseVideoUrl14 = StringConstants.medicineBallVideo42;

        exerciseTitle15 = getResources().getString(R.string.mbalon_42);
        exerciseDesc15 = getResources().getString(R.string.mbalon_42);
        exerciseGifUrl15 = ExerciseImages.medicineBallImage42;
        exerciseVideoUrl15 = StringConstants.medicineBallVideo42;




        // Row labels are filled from the titles just assigned; the view ids run text01 to text15
        // to match the row numbers.
        TextView textView1 = findViewById(R.id.text01);
        textView1.setText(exerciseTitle1);

        TextView textView2 = findViewById(R.id.text02);
        textView2.setText(exerciseTitle2);

        TextView textView3 = findViewById(R.id.text03);
        textView3.setText(exerciseTitle3);

        TextView textView4 = findViewById(R.id.text04);
        textView4.setText(exerciseTitle4);

        TextView textView5 = findViewById(R.id.text05);
        textView5.setText(exerciseTitle5);

        TextView textView6 = findViewById(R.id.text06);
        textView6.setText(exerciseTitle6);

        TextView textView7 = findViewById(R.id.text07);
        textView7.setText(exerciseTitle7);

        TextView textView8 = findViewById(R.id.text08);
        textView8.setText(exerciseTitle8);

        TextView textView9 = findViewById(R.id.text09);
        textView9.setText(exerciseTitle9);

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);

        // Obtiene la vista donde deseas cargar el gif
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide fetches each GIF address into its view and ties the request to this activity's
        // lifecycle, so loads still in progress stop when the activity is destroyed.
        Glide.with(this).load(exerciseGifUrl1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGifUrl2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGifUrl3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGifUrl4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGifUrl5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGifUrl6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGifUrl7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGifUrl8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGifUrl9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGifUrl15).into(gif15);


        // Every row shows the same exerciseTime value, so all fifteen counts change together with
        // duration and level.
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


        // Container for each whole row; the whole row is the tap target that opens the detail
        // screen.
        LinearLayout exercises01 = findViewById(R.id.layoutEjer01);
        LinearLayout exercises02 = findViewById(R.id.layoutEjer02);
        LinearLayout exercises03 = findViewById(R.id.layoutEjer03);
        LinearLayout exercises04 = findViewById(R.id.layoutEjer04);
        LinearLayout exercises05 = findViewById(R.id.layoutEjer05);
        LinearLayout exercises06 = findViewById(R.id.layoutEjer06);
        LinearLayout exercises07 = findViewById(R.id.layoutEjer07);
        LinearLayout exercises08 = findViewById(R.id.layoutEjer08);
        LinearLayout exercises09 = findViewById(R.id.layoutEjer09);
        LinearLayout exercises10 = findViewById(R.id.layoutEjer10);
        LinearLayout exercises11 = findViewById(R.id.layoutEjer11);
        LinearLayout exercises12 = findViewById(R.id.layoutEjer12);
        LinearLayout exercises13 = findViewById(R.id.layoutEjer13);
        LinearLayout exercises14 = findViewById(R.id.layoutEjer14);
        LinearLayout exercises15 = findViewById(R.id.layoutEjer15);



        // Each row listener sends the four values of its own row; the values are read when the tap
        // happens, not when the listener is registered.
        exercises01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras are keyed by the literal strings "titulo", "desc", "gif" and "video", so
                // any reader of these extras must use the same spelling.
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGifUrl1);
                intent.putExtra("video", exerciseVideoUrl1);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        exercises02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGifUrl2);
                intent.putExtra("video", exerciseVideoUrl2);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        exercises03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGifUrl3);
                intent.putExtra("video", exerciseVideoUrl3);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        exercises04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGifUrl4);
                intent.putExtra("video", exerciseVideoUrl4);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        exercises05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGifUrl5);
                intent.putExtra("video", exerciseVideoUrl5);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        exercises06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGifUrl6);
                intent.putExtra("video", exerciseVideoUrl6);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        exercises07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGifUrl7);
                intent.putExtra("video", exerciseVideoUrl7);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        exercises08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGifUrl8);
                intent.putExtra("video", exerciseVideoUrl8);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        exercises09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGifUrl9);
                intent.putExtra("video", exerciseVideoUrl9);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        exercises10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        exercises11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        exercises12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        exercises13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        exercises14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        exercises15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_3ActReps.this, DetailActCls.class);

                // Agregar los datos adicionales al Intent
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });



        // The close icon goes through onBackPressed, so it too finishes this screen and opens
        // M4Act.
        ImageView buttonBack = findViewById(R.id.buttonClose);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Regresar a la pantalla anterior
                onBackPressed();
            }
        });

        // Menu icon opens the shared menu dialog, passing this activity as its context.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called and the instance is discarded, so this class
                // holds no handle to the menu dialog.
                MenuDialog dialog = new MenuDialog(  M4_3ActReps.this);

            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing InfoDialog shows it at once; no reference is kept.
                InfoDialog infoDialog = new InfoDialog(M4_3ActReps.this);

            }
        });


        // Hands the launching intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());


        // Obtén las vistas de los CheckBox
         exerciseCheckBox1 = findViewById(R.id.circle_check_box1);
         // Checkbox views are looked up only here, after every other view; the listeners
         // registered just below, and the checks they trigger, depend on these fields being set.
         exerciseCheckBox2 = findViewById(R.id.circle_check_box2);
         exerciseCheckBox3 = findViewById(R.id.circle_check_box3);
         exerciseCheckBox4 = findViewById(R.id.circle_check_box4);
         exerciseCheckBox5 = findViewById(R.id.circle_check_box5);
         exerciseCheckBox6 = findViewById(R.id.circle_check_box6);
         exerciseCheckBox7 = findViewById(R.id.circle_check_box7);
         exerciseCheckBox8 = findViewById(R.id.circle_check_box8);
         exerciseCheckBox9 = findViewById(R.id.circle_check_box9);
         exerciseCheckBox10 = findViewById(R.id.circle_check_box10);
         exerciseCheckBox11 = findViewById(R.id.circle_check_box11);
         exerciseCheckBox12 = findViewById(R.id.circle_check_box12);
         exerciseCheckBox13 = findViewById(R.id.circle_check_box13);
         exerciseCheckBox14 = findViewById(R.id.circle_check_box14);
         exerciseCheckBox15 = findViewById(R.id.circle_check_box15);

// Llamar al método showFinishIfAllChecked cuando el estado de los CheckBox cambie
        exerciseCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Every change, whether checking or unchecking, re-runs the check across all
                // fifteen boxes, so the dialog appears on the change that completes the set,
                // whichever box that is.
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

        exerciseCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showFinishIfAllChecked();
            }
        });

    }


    /**
     * Bottom-sheet style dialog that summarises the workout from the static fields set in
     * onCreate; building an instance displays it.
     */
    public class InfoDialog {

        /**
         * Everything, including show, happens in the constructor, so each new InfoDialog opens a
         * separate dialog window.
         */
        InfoDialog(Context context) {
            // A plain Dialog with no title bar that can be dismissed by back or by tapping outside
            // it.
            final Dialog infoDialog = new Dialog(context);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // Transparent window background so only the shapes in the dialog layout are visible.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info);
            // The layout is set before the window size, and the window fills the width while
            // wrapping its content height.
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //Pantalla desde abajo
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // With bottom gravity and the custom animation style, the dialog sits at the bottom
            // edge and animates in from there.
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = infoDialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = infoDialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            // Shows the same exerciseTime and restTime strings chosen in onCreate; if no duration
            // and level pair matched, these are whatever an earlier run stored.
            TextView textTiempo = infoDialog.findViewById(R.id.textTimeEx);
            textTiempo.setText(exerciseTime);

            TextView textTiempoRest = infoDialog.findViewById(R.id.textTimeRest);
            textTiempoRest.setText(restTime);

            TextView textCoach = infoDialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.medBall);

            // Heading and coach image are fixed resources that mark this as the repetition-based
            // variant of the info screen.
            TextView tittle_time_reps = infoDialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach= infoDialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog and changes no state.
            Button buttonOk = infoDialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });
            // Shown last, after every view and listener is set up.
            infoDialog.show();
        }

    }

    /**
     * Completion dialog with title, description, an animated trophy, share, stretching and repeat
     * actions, plus confetti; it is built and shown from showFinishIfAllChecked.
     */
    public class FinishDialog {

        /**
         * Also sets the outer confettiView and confettiShape fields, which fireConfetti needs, so
         * the order inside this constructor matters.
         */
        FinishDialog(Context context) {
            final Dialog finishDialog = new Dialog(context);
            finishDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            finishDialog.setCancelable(true);
            finishDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            finishDialog.setContentView(R.layout.dialog_final);
            finishDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //Pantalla desde abajo
            finishDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            finishDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = finishDialog.findViewById(R.id.tTittle);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = finishDialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            ImageView trofeo = finishDialog.findViewById(R.id.trofeo);
            // The breath animation is started on the trophy before the dialog is shown.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breath);

            Button buttonSalir = finishDialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishDialog.dismiss();
                }
            });

            // Opens the cool-down screen from the dialog's context; the dialog is not dismissed
            // first and this activity is not finished.
            Button buttonStretching = finishDialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);

                }
            });

            // Repeat clears all fifteen boxes and then closes the dialog.
            Button buttonAgain = finishDialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting before dismiss means the list is already empty when the user sees
                    // it again.
                    resetCheckBoxes();
                    finishDialog.dismiss();

                }
            });

            // Shares the app link as plain text through the system chooser, titled "Share with".
            ImageButton buttonShare = finishDialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the url_App string resource, read through the dialog's
                    // context.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });


            // The logo drawable becomes a confetti particle shape, assigned to the outer field so
            // fireConfetti can use it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // Must be assigned before fireConfetti runs further down, which starts its burst on
            // this view.
            confettiView = finishDialog.findViewById(R.id.konfettiView);

            // The tap burst runs 5 seconds at 50 particles per second, about 250 particles, each
            // living 2000 ms.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Built once per dialog and replayed each time the confetti view is tapped; it uses
            // thin rectangles and the logo shape along the same top edge.
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Every tap on the confetti area starts the prebuilt party again, on top of any
            // particles still in flight.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Fires the opening burst automatically, after confettiView and confettiShape have
            // been assigned above.
            fireConfetti();


            // Shown last, after the animation, listeners and confetti are set up.
            finishDialog.show();
        }

    }


    /**
     * Pauses the banner before the superclass call; the null check covers a pause that comes
     * before the posted loadAd has created the banner.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass call, and only if loadAd has already created it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner before the superclass call, and skips this when no banner was ever
     * created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
