/*
 * Shows a fixed list of fifteen exercises for one muscle routine, each with a count, and lets the
 * user tick each one off. onCreate reads the chosen duration and level from the "Workout"
 * preferences and stores the count, the rest time, the labels and each exercise's title,
 * description, image and video strings in public static fields. It then fills the rows from those
 * fields, and tapping a row opens DetailActCls with that row's four strings. Every checkbox change
 * runs checkAllChecked. Once all fifteen boxes are ticked, a FinalDialog opens, sets the shared
 * confetti view and drawable, and fires confetti. A banner ad is loaded into a container that is
 * hidden when any subscription or premium flag is set, and the lifecycle callbacks pause, resume
 * and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Keeps its routine data partly in static fields, which hold the values of the most recent
 * onCreate while the process lives, and partly in instance view fields that exist only after
 * onCreate binds them.
 */
public class M5_7ActReps extends AppCompatActivity {
    /**
     * Bound in onCreate and read by computeAdSize for its width, so computeAdSize must not run
     * before onCreate assigns it.
     */
    private FrameLayout adContainer;
    /**
     * Created only inside loadBanner, which runs from a posted runnable. Until then it is null,
     * which is why each lifecycle callback checks it before use.
     */
    private AdView adView;
    /**
     * Four strings for each exercise row from 1 to 15, plus the count and rest values shared by
     * all rows, all assigned in onCreate. Because they are static, the row click listeners and
     * InfoDialog read whatever values they hold at the moment of use rather than values captured
     * earlier.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1,
            exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2,
            exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3,
            exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
            exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5,
            exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6,
            exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7,
            exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8,
            exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9,
            exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10,
            exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11,
            exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13,
            exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15,
            exerciseTime, restTime;
    /**
     * Resource ids for the routine's description, title, image and level labels, also read by
     * InfoDialog and FinalDialog. A value stays 0 until a matching branch in onCreate assigns it.
     */
    public static int workoutDescRes, workoutTitleRes, workoutImageRes, levelRes;
    /**
     * The "Workout" preferences file, from which onCreate reads the duration and level flags.
     */
    SharedPreferences sharedPrefs;
    /**
     * Stays null until a FinalDialog is built. showConfetti dereferences this field, so it may
     * only run after that constructor assigns it.
     */
    KonfettiView confettiView = null;
    /**
     * Also assigned only in the FinalDialog constructor; both confetti bursts include it in their
     * shape lists.
     */
    Shape.DrawableShape confettiDrawable = null;
    /**
     * One checkbox per exercise row, bound in onCreate. checkAllChecked and resetCheckBoxes both
     * walk all fifteen, so neither may run before binding.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Converts the container's pixel width to density-independent pixels for an anchored adaptive
     * banner in the current orientation. Example: a 1080 px wide container at density 2.625 gives
     * 1080 / 2.625 = 411.43, which the int cast cuts to 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container is not measured yet or is laid out as GONE. In that
        // case the full screen width in pixels stands in.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription and premium flags live in this file, separate from the "Workout" file that
     * holds the routine choices. A missing key reads as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new AdView and empties the container before adding it, so the container
     * holds no more than one banner view.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and before loadAd, so the request goes out
        // with the computed adaptive size.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A default request with no extras; the test device configuration set in onCreate applies
        // to it.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Unchecking checkBox1 first means that any checkAllChecked run triggered by these changes
     * finds the set incomplete, so a reset never reopens the final dialog.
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
     * Reads a boolean from the MyPrf2023_1 file, false when the key is absent. isSubFlag below
     * does the same lookup; the two differ only in name.
     */
    public boolean isPremiumFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isSubFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Starts a five-second burst at 100 particles per second, up to 500 in all. The particles come
     * from anywhere along the top edge (relative x 0 to 1 at y 0), at angle 90 with a full
     * 360-degree spread, speeds from 0 to 15 and four fixed colour values. The shapes include
     * confettiDrawable, so FinalDialog must have set it and confettiView first.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0F, 15.0F)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Runs on every checkbox change, and the && chain stops at the first unticked box. A new
     * FinalDialog is created every time a change leaves all fifteen ticked, for example after
     * unticking and reticking one box.
     */
    public void checkAllChecked() {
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
            // FinalDialog builds and shows itself in its constructor, so the new object does not
            // need to be kept.
            new FinalDialog(M5_7ActReps.this);
        }
    }

    /**
     * Finishes this screen and opens M5Act directly, so back always lands on M5Act rather than on
     * whatever was below in the task. The close icon reuses this path.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent ClaseActivity = new Intent(M5_7ActReps.this, M5Act.class);
        startActivity(ClaseActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait, so the adaptive banner size is always computed for
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback, so nothing here waits for
        // initialization before the banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device for later ad requests. It is set here,
        // before the posted runnable loads the banner.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(java.util.Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Visibility below is decided from the MyPrf2023_1 flags, while the banner load that
        // follows is posted either way.
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers and premium users see no banner
        if (isSubFlag(SubsActivity.PREF_SUB_MONTHLY) || isSubFlag(SubsActivity.PREF_SUB_YEARLY) || isSubFlag(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)) {adContainer.setVisibility(View.GONE);} else {adContainer.setVisibility(View.VISIBLE);}
        // Posting defers loadBanner until after the first layout pass, so computeAdSize can read a
        // measured container width. The runnable runs whether or not the container is visible.
        adContainer.post(new Runnable() {@Override public void run() {loadBanner();}});

        // Each flag is read once. If several duration or several level flags are true, the first
        // branch below wins, so 15min beats 20min and level1 beats level2.
        sharedPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] tMin15 = new boolean[]{sharedPrefs.getBoolean("15min", false)};
        boolean[] tMin20 = new boolean[]{sharedPrefs.getBoolean("20min", false)};
        boolean[] tMin25 = new boolean[]{sharedPrefs.getBoolean("25min", false)};

        boolean[] lvlF = new boolean[]{sharedPrefs.getBoolean("level1", false)};
        boolean[] lvlM = new boolean[]{sharedPrefs.getBoolean("level2", false)};
        boolean[] lvlH = new boolean[]{sharedPrefs.getBoolean("level3", false)};

        // The chosen duration and level decide reps, rest and the labels shown
        if (tMin15[0]) {
            // If no duration flag is set, or no level flag within the chosen duration, the statics
            // in this block are not assigned here. They keep their previous values, which are null
            // and 0 on first use.
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (lvlF[0]) {
                // Within one duration, exercise plus rest stays constant: 10+40, 15+35 and 20+30
                // all give 50 here. The 20-minute choice gives 65 and the 25-minute choice gives
                // 80.
                exerciseTime = "10";
                restTime = "40";
                levelRes = R.string.levelFacil;
            } else if (lvlM[0]) {
                exerciseTime = "15";
                restTime = "35";
                levelRes = R.string.levelMedio;
            } else if (lvlH[0]) {
                exerciseTime = "20";
                restTime = "30";
                levelRes = R.string.levelDificil;
            }
        } else if (tMin20[0]) {
            // Compared with the 15-minute choice, each level here adds 5 to the count (15, 20, 25)
            // and 10 to the rest (50, 45, 40).
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (lvlF[0]) {
                exerciseTime = "15";
                restTime = "50";
                levelRes = R.string.levelFacil;
            } else if (lvlM[0]) {
                exerciseTime = "20";
                restTime = "45";
                levelRes = R.string.levelMedio;
            } else if (lvlH[0]) {
                exerciseTime = "25";
                restTime = "40";
                levelRes = R.string.levelDificil;
            }
        } else if (tMin25[0]) {
            // The counts match the 20-minute choice; only the rest grows, by 15 to 65, 60 and 55.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (lvlF[0]) {
                exerciseTime = "15";
                restTime = "65";
                levelRes = R.string.levelFacil;
            } else if (lvlM[0]) {
                exerciseTime = "20";
                restTime = "60";
                levelRes = R.string.levelMedio;
            } else if (lvlH[0]) {
                exerciseTime = "25";
                restTime = "55";
                levelRes = R.string.levelDificil;
            }
        }
        // The image and title are fixed for this routine and do not depend on duration or level.
        workoutImageRes = R.drawable.hiit_01;
        workoutTitleRes = R.string.musculo_6;
        ImageView imageXml = findViewById(R.id.image);
        // workoutImageRes is assigned just above, so it is never 0 at this point.
        imageXml.setImageResource(workoutImageRes);
        TextView titleXml = findViewById(R.id.titulo);
        titleXml.setText(workoutTitleRes);
        TextView descXml = findViewById(R.id.desc);
        descXml.setText(workoutDescRes);
        TextView levelXml = findViewById(R.id.level);
        // setText with an int is treated as a string resource id, so the branches above must have
        // assigned a real id to levelRes and workoutDescRes.
        levelXml.setText(levelRes);

        // Each row gets a title, a description, an image string and a video string, and the
        // description is read from the same string resource as the title. The numbers in the
        // resource and constant names pick which exercises appear, in this order, in rows 1 to 15.
        exerciseTitle1 = getResources().getString(R.string.bosu_07);
        exerciseDesc1 = getResources().getString(R.string.bosu_07);
        exerciseGif1 = ExerciseImages.bosuImage07;
        exerciseVideo1 = StringConstants.bosuVideo07;

        exerciseTitle2 = getResources().getString(R.string.bosu_12);
        exerciseDesc2 = getResources().getString(R.string.bosu_12);
        exerciseGif2 = ExerciseImages.bosuImage12;
        exerciseVideo2 = StringConstants.bosuVideo12;

        exerciseTitle3 = getResources().getString(R.string.bosu_22);
        exerciseDesc3 = getResources().getString(R.string.bosu_22);
        exerciseGif3 = ExerciseImages.bosuImage22;
        exerciseVideo3 = StringConstants.bosuVideo22;

        exerciseTitle4 = getResources().getString(R.string.bosu_25);
        exerciseDesc4 = getResources().getString(R.string.bosu_25);
        exerciseGif4 = ExerciseImages.bosuImage25;
        exerciseVideo4 = StringConstants.bosuVideo25;

        exerciseTitle5 = getResources().getString(R.string.bosu_26);
        exerciseDesc5 = getResources().getString(R.string.bosu_26);
        exerciseGif5 = ExerciseImages.bosuImage26;
        exerciseVideo5 = StringConstants.bosuVideo26;

        exerciseTitle6 = getResources().getString(R.string.bosu_28);
        exerciseDesc6 = getResources().getString(R.string.bosu_28);
        exerciseGif6 = ExerciseImages.bosuImage28;
        exerciseVideo6 = StringConstants.bosuVideo28;

        exerciseTitle7 = getResources().getString(R.string.bosu_32);
        exerciseDesc7 = getResources().getString(R.string.bosu_32);
        exerciseGif7 = ExerciseImages.bosuImage32;
        exerciseVideo7 = StringConstants.bosuVideo32;

        exerciseTitle8 = getResources().getString(R.string.bosu_33);
        exerciseDesc8 = getResources().getString(R.string.bosu_33);
        exerciseGif8 = ExerciseImages.bosuImage33;
        exerciseVideo8 = StringConstants.bosuVideo33;

        exerciseTitle9 = getResources().getString(R.string.bosu_34);
        exerciseDesc9 = getResources().getString(R.string.bosu_34);
        exerciseGif9 = ExerciseImages.bosuImage34;
        exerciseVideo9 = StringConstants.bosuVideo34;

        exerciseTitle10 = getResources().getString(R.string.bosu_35);
        exerciseDesc10 = getResources().getString(R.string.bosu_35);
        exerciseGif10 = ExerciseImages.bosuImage35;
        exerciseVideo10 = StringConstants.bosuVideo35;

        exerciseTitle11 = getResources().getString(R.string.bosu_36);
        exerciseDesc11 = getResources().getString(R.string.bosu_36);
        exerciseGif11 = ExerciseImages.bosuImage36;
        exerciseVideo11 = StringConstants.bosuVideo36;

        exerciseTitle12 = getResources().getString(R.string.bosu_37);
        exerciseDesc12 = getResources().getString(R.string.bosu_37);
        exerciseGif12 = ExerciseImages.bosuImage37;
        exerciseVideo12 = StringConstants.bosuVideo37;

        exerciseTitle13 = getResources().getString(R.string.bosu_50);
        exerciseDesc13 = getResources().getString(R.string.bosu_50);
        exerciseGif13 = ExerciseImages.bosuImage50;
        exerciseVideo13 = StringConstants.bosuVideo50;

        exerciseTitle14 = getResources().getString(R.string.bosu_59);
        exerciseDesc14 = getResources().getString(R.string.bosu_59);
        exerciseGif14 = ExerciseImages.bosuImage59;
        exerciseVideo14 = StringConstants.bosuVideo59;

        exerciseTitle15 = getResources().getString(R.string.bosu_60);
        exerciseDesc15 = getResources().getString(R.string.bosu_60);
        exerciseGif15 = ExerciseImages.bosuImage60;
        exerciseVideo15 = StringConstants.bosuVideo60;

        // Row titles come from the statics assigned just above, so the assignments must stay
        // before these reads.
        TextView tittle01 = findViewById(R.id.text01);
        tittle01.setText(exerciseTitle1);

        TextView tittle02 = findViewById(R.id.text02);
        tittle02.setText(exerciseTitle2);

        TextView tittle03 = findViewById(R.id.text03);
        tittle03.setText(exerciseTitle3);

        TextView tittle04 = findViewById(R.id.text04);
        tittle04.setText(exerciseTitle4);

        TextView tittle05 = findViewById(R.id.text05);
        tittle05.setText(exerciseTitle5);

        TextView tittle06 = findViewById(R.id.text06);
        tittle06.setText(exerciseTitle6);

        TextView tittle07 = findViewById(R.id.text07);
        tittle07.setText(exerciseTitle7);

        TextView tittle08 = findViewById(R.id.text08);
        tittle08.setText(exerciseTitle8);

        TextView tittle09 = findViewById(R.id.text09);
        tittle09.setText(exerciseTitle9);

        TextView tittle10 = findViewById(R.id.text10);
        tittle10.setText(exerciseTitle10);

        TextView tittle11 = findViewById(R.id.text11);
        tittle11.setText(exerciseTitle11);

        TextView tittle12 = findViewById(R.id.text12);
        tittle12.setText(exerciseTitle12);

        TextView tittle13 = findViewById(R.id.text13);
        tittle13.setText(exerciseTitle13);

        TextView tittle14 = findViewById(R.id.text14);
        tittle14.setText(exerciseTitle14);

        TextView tittle15 = findViewById(R.id.text15);
        tittle15.setText(exerciseTitle15);

        // Glide loads each image string asynchronously into its GifImageView and ties the request
        // to this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);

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

        // Every row shows the same exerciseTime string. When no branch matched on first use, that
        // value is null and the field shows empty text.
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

        // The row layouts act as buttons: a tap anywhere on a row opens that exercise's detail
        // screen.
        LinearLayout button01 = findViewById(R.id.layoutEjer01);
        LinearLayout button02 = findViewById(R.id.layoutEjer02);
        LinearLayout button03 = findViewById(R.id.layoutEjer03);
        LinearLayout button04 = findViewById(R.id.layoutEjer04);
        LinearLayout button05 = findViewById(R.id.layoutEjer05);
        LinearLayout button06 = findViewById(R.id.layoutEjer06);
        LinearLayout button07 = findViewById(R.id.layoutEjer07);
        LinearLayout button08 = findViewById(R.id.layoutEjer08);
        LinearLayout button09 = findViewById(R.id.layoutEjer09);
        LinearLayout button10 = findViewById(R.id.layoutEjer10);
        LinearLayout button11 = findViewById(R.id.layoutEjer11);
        LinearLayout button12 = findViewById(R.id.layoutEjer12);
        LinearLayout button13 = findViewById(R.id.layoutEjer13);
        LinearLayout button14 = findViewById(R.id.layoutEjer14);
        LinearLayout button15 = findViewById(R.id.layoutEjer15);

        // Passes the row's title, description, image and video under the keys titulo, desc, gif
        // and video. The statics are read when the row is tapped, not when the listener is
        // created.
        button01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle1);
                detailActivity.putExtra("desc", exerciseDesc1);
                detailActivity.putExtra("gif", exerciseGif1);
                detailActivity.putExtra("video", exerciseVideo1);
                startActivity(detailActivity);
            }
        });
        button02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle2);
                detailActivity.putExtra("desc", exerciseDesc2);
                detailActivity.putExtra("gif", exerciseGif2);
                detailActivity.putExtra("video", exerciseVideo2);
                startActivity(detailActivity);
            }
        });
        button03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle3);
                detailActivity.putExtra("desc", exerciseDesc3);
                detailActivity.putExtra("gif", exerciseGif3);
                detailActivity.putExtra("video", exerciseVideo3);
                startActivity(detailActivity);
            }
        });
        button04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle4);
                detailActivity.putExtra("desc", exerciseDesc4);
                detailActivity.putExtra("gif", exerciseGif4);
                detailActivity.putExtra("video", exerciseVideo4);
                startActivity(detailActivity);
            }
        });
        button05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle5);
                detailActivity.putExtra("desc", exerciseDesc5);
                detailActivity.putExtra("gif", exerciseGif5);
                detailActivity.putExtra("video", exerciseVideo5);
                startActivity(detailActivity);
            }
        });
        button06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle6);
                detailActivity.putExtra("desc", exerciseDesc6);
                detailActivity.putExtra("gif", exerciseGif6);
                detailActivity.putExtra("video", exerciseVideo6);
                startActivity(detailActivity);
            }
        });
        button07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle7);
                detailActivity.putExtra("desc", exerciseDesc7);
                detailActivity.putExtra("gif", exerciseGif7);
                detailActivity.putExtra("video", exerciseVideo7);
                startActivity(detailActivity);
            }
        });
        button08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle8);
                detailActivity.putExtra("desc", exerciseDesc8);
                detailActivity.putExtra("gif", exerciseGif8);
                detailActivity.putExtra("video", exerciseVideo8);
                startActivity(detailActivity);
            }
        });
        button09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle9);
                detailActivity.putExtra("desc", exerciseDesc9);
                detailActivity.putExtra("gif", exerciseGif9);
                detailActivity.putExtra("video", exerciseVideo9);
                startActivity(detailActivity);
            }
        });
        button10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle10);
                detailActivity.putExtra("desc", exerciseDesc10);
                detailActivity.putExtra("gif", exerciseGif10);
                detailActivity.putExtra("video", exerciseVideo10);
                startActivity(detailActivity);
            }
        });
        button11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle11);
                detailActivity.putExtra("desc", exerciseDesc11);
                detailActivity.putExtra("gif", exerciseGif11);
                detailActivity.putExtra("video", exerciseVideo11);
                startActivity(detailActivity);
            }
        });
        button12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle12);
                detailActivity.putExtra("desc", exerciseDesc12);
                detailActivity.putExtra("gif", exerciseGif12);
                detailActivity.putExtra("video", exerciseVideo12);
                startActivity(detailActivity);
            }
        });
        button13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle13);
                detailActivity.putExtra("desc", exerciseDesc13);
                detailActivity.putExtra("gif", exerciseGif13);
                detailActivity.putExtra("video", exerciseVideo13);
                startActivity(detailActivity);
            }
        });
        button14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle14);
                detailActivity.putExtra("desc", exerciseDesc14);
                detailActivity.putExtra("gif", exerciseGif14);
                detailActivity.putExtra("video", exerciseVideo14);
                startActivity(detailActivity);
            }
        });
        button15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detailActivity = new Intent(M5_7ActReps.this, DetailActCls.class);
                detailActivity.putExtra("titulo", exerciseTitle15);
                detailActivity.putExtra("desc", exerciseDesc15);
                detailActivity.putExtra("gif", exerciseGif15);
                detailActivity.putExtra("video", exerciseVideo15);
                startActivity(detailActivity);
            }
        });
        // The close icon goes through onBackPressed, so it also finishes this screen and opens
        // M5Act.
        ImageView buttondialog_close = findViewById(R.id.buttonClose);
        buttondialog_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the shared menu dialog with this activity as its context.
        ImageView buttondialog_menu = findViewById(R.id.buttonMenu);
        buttondialog_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new menu.MenuDialog(M5_7ActReps.this);
            }
        });

        // Shows the routine summary sheet, which reads the title, description, count and rest
        // statics assigned above.
        ImageView buttondialog_info = findViewById(R.id.buttonInfo);
        buttondialog_info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new InfoDialog(M5_7ActReps.this);
            }
        });

        // Hands the launching intent to onNewIntent. This class does not override it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

        // The checkboxes are bound after the other views. resetCheckBoxes and checkAllChecked need
        // these fields, and the listeners registered next are what call checkAllChecked.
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

        // Each of the fifteen listeners ignores isChecked and re-tests the whole set, so the order
        // in which boxes are ticked does not matter.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Destroys the banner before the activity tears down; adView is still null if the posted
     * loadBanner never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before super.onPause; skipped while no banner has been created.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after super.onResume, mirroring the order in onPause; skipped while
     * adView is still null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * A bottom sheet showing the routine title, description, exercise count and rest time, all
     * read from the outer statics. The constructor both builds and shows the dialog, so creating
     * the object is the whole call.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to come before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The sheet
            // fills the width, wraps its height, sits at the bottom and uses the DialogAnimation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.textRutina);
            tTittle.setText(workoutTitleRes);

            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(workoutDescRes);

            TextView tTimeEx = dialog.findViewById(R.id.textTimeEx);
            // exerciseTime and restTime are strings, so these calls show them as they are instead
            // of looking them up as resource ids.
            tTimeEx.setText(exerciseTime);

            TextView tTimeRest = dialog.findViewById(R.id.textTimeRest);
            tTimeRest.setText(restTime);

            TextView tCoach = dialog.findViewById(R.id.textCoach);
            tCoach.setText(R.string.bosu);

            // Sets the count field's header to the hint_reps string, and the coach image below to
            // ic_coach_reps.
            TextView tTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            tTimeReps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk;
            buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The completion sheet opened by checkAllChecked. Its constructor also sets the outer
     * confettiView and confettiDrawable fields, which is why it is an inner class and why
     * showConfetti is called only at its end.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same title and description resources as the routine header.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(workoutTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Plays the breath animation on the trophy image as the dialog is built.
            Animation animEntrance = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animEntrance);

            Button buttonSalir;
            buttonSalir = dialog.findViewById(R.id.buttonSalir);
            // Leaving only closes the dialog and the ticked boxes stay ticked, so unticking and
            // reticking one box opens a new final dialog.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button buttonStretching;
            buttonStretching = dialog.findViewById(R.id.buttonStretching);
            // Opens CoolDownAct from the dialog's context without dismissing the dialog or
            // finishing this activity.
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button buttonAgain;
            buttonAgain = dialog.findViewById(R.id.DoItAgain);
            // Unchecks every box before dismissing, so the routine can be ticked through again
            // from the start.
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare;
            buttonShare = dialog.findViewById(R.id.buttonShare);
            // Shares the url_App string as plain text through the system chooser, titled "Share
            // with".
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            // The logo becomes a confetti shape used by both the tap burst and showConfetti. It
            // must be assigned before showConfetti runs below.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst emits 50 particles per second for 5 seconds, up to 250, across the top
            // edge at angle 270 with a 90-degree spread. Speeds range from 1 to 5 and each
            // particle lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0F, 5.0F)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2F), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view restarts the same prebuilt Party object.
            confettiView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The automatic burst runs once as the dialog opens, after both confetti fields are
            // assigned just above.
            showConfetti();
            dialog.show();
        }
    }
}
