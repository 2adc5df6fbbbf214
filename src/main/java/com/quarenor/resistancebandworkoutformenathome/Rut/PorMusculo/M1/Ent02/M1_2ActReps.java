/*
 * Shows a fixed fifteen-slot resistance-band workout list. Its work and rest times come from
 * duration and level flags stored in preferences. Tapping a slot opens a detail screen, and a
 * dialog with confetti appears once every slot's check circle is ticked. onCreate does all setup
 * in one pass: it configures ads and hides the banner container for subscribers, derives the times
 * and level label, fills the static title, description, GIF and video fields, binds them to views,
 * and wires the click and check listeners. The click handlers and both inner dialog classes read
 * those static fields later, so the fields must be set before any of that code runs.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * One activity holds the list, its two dialogs and the banner. The inner dialog classes are
 * non-static, so they can read its static fields, call resetCheckBoxes and assign the confetti
 * fields.
 */
public class M1_2ActReps extends AppCompatActivity {

    // Ad
    private AdView adView;
    /**
     * Holds the banner. onCreate shows or hides it by subscription state, and getAdSize uses its
     * laid-out width to size the banner.
     */
    private FrameLayout adContainer;
//Shared Prefs
SharedPreferences prefs;
    /**
     * Opens the app's private preferences file that holds the subscription and purchase flags.
     * Each call looks the file up again by name instead of caching it.
     */
    private SharedPreferences getPrefs()
    {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns true only when the given key is stored as true. A missing key falls back to false,
     * so a user with no stored flag counts as not subscribed.
     */
    public boolean isSubscribed(String sub) {
        boolean isSub = getPrefs().getBoolean(sub, false);
        return isSub;
    }
    /**
     * Does the same boolean lookup as isSubscribed, with the same false default for an absent key.
     * The two differ only in the key the caller passes.
     */
    public boolean isPurchased(String sub) {
        boolean isPur = getPrefs().getBoolean(sub, false);
        return isPur;
    }

    //Vars
    public static String exerciseTime;
    /**
     * exerciseTime and restTime hold seconds as strings, chosen in onCreate from the duration and
     * level flags; for example, 25 minutes at level 3 gives "25" and "55". Because they are
     * static, they outlive this instance and keep their last values when no flag matches.
     */
    public static String restTime;
    /**
     * Each numbered group of title, desc, gif and video describes one of the fifteen list slots.
     * The click listener for slot n sends group n to the detail screen, so slot numbers, view ids
     * and field numbers must stay aligned.
     */
    public static String title1;
    public static String desc1;
    public static String gif1;
    public static String video1;
    public static String title2;
    public static String desc2;
    public static String gif2;
    public static String video2;
    public static String title3;
    public static String desc3;
    public static String gif3;
    public static String video3;
    public static String title4;
    public static String desc4;
    public static String gif4;
    public static String video4;
    public static String title5;
    public static String desc5;
    public static String gif5;
    public static String video5;
    public static String title6;
    public static String desc6;
    public static String gif6;
    public static String video6;
    public static String title7;
    public static String desc7;
    public static String gif7;
    public static String video7;
    public static String title8;
    public static String desc8;
    public static String gif8;
    public static String video8;
    public static String title9;
    public static String desc9;
    public static String gif9;
    public static String video9;
    public static String title10;
    public static String desc10;
    public static String gif10;
    public static String video10;
    public static String title11;
    public static String desc11;
    public static String gif11;
    public static String video11;
    public static String title12;
    public static String desc12;
    public static String gif12;
    public static String video12;
    public static String title13;
    public static String desc13;
    public static String gif13;
    public static String video13;
    public static String title14;
    public static String desc14;
    public static String gif14;
    public static String video14;
    public static String title15;
    public static String desc15;
    public static String gif15;
    public static String video15;
    /**
     * These resource ids feed the header and both dialogs. onCreate always sets workoutTitleRes
     * and imageRes to fixed values, while workoutDescRes and levelRes change only when a matching
     * preference flag is found.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int imageRes;
    public static int levelRes;

    // Checkbox
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9,
            checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Clears all fifteen circles. If the library fires the change listener on each of these calls,
     * checkAllChecked sees an unticked box from the first call on, so it does not reopen the final
     * dialog.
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

    // Confetti
    KonfettiView confettiView = null;
    /**
     * confettiView and confettiShape start null and only the FinalDialog constructor fills them.
     * It uses them in showConfetti right after, so showConfetti depends on that dialog being built
     * first.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Fires a one-off burst from the dialog's confetti view, mixing squares, circles and the logo
     * shape that FinalDialog stored.
     */
    public void showConfetti() {
        // Emits for 5 seconds at 100 particles per second, which gives about 500 pieces in one
        // burst.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Particles start anywhere along the top edge, from relative x 0.0 to 1.0 at y 0.0, in any
        // direction (spread 360) at speeds between 0 and 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))

                .colors(Arrays.asList(0xFCE18A, 0xff726d, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build();
        // Starts on the view found inside the final dialog, not on one in this activity's own
        // layout.
        confettiView.start(party);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every view looked up below must exist in this layout, including the fifteen numbered
        // rows, GIFs, counters and circles.
        setContentView(R.layout.activity_clase_reps);

        //* ----------------- Ad ---------------------------
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK asynchronously. The completion callback is empty, so the banner load
        // posted below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the device ids that receive test ads. The setting applies to requests made
        // after this call, including the banner loaded below.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Looked up before the subscription check because both the visibility change and the
        // posted load use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription flags or the purchase flag hides the banner container;
        // it is visible only when all four are false. The banner load below is posted in both
        // cases, so visibility alone decides whether the banner is seen.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the container has been laid out, so getAdSize can usually
                        // read a real width.
                        loadBannerAd();
                    }
                });
        //* ----------------- Ad ---------------------------


        //* ----------------- Workout ---------------------------

        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // Each flag is read once into a one-element array, and the branches below read only index
        // 0. Later edits to the preferences do not affect this screen until onCreate runs again.
        boolean subMin15[] = {prefs.getBoolean("15min", false)};
        boolean subMin20[] = {prefs.getBoolean("20min", false)};
        boolean subMin25[] = {prefs.getBoolean("25min", false)};

        boolean subLevel1[] = {prefs.getBoolean("level1", false)};
        boolean subLevel2[] = {prefs.getBoolean("level2", false)};
        boolean subLevel3[] = {prefs.getBoolean("level3", false)};


        // Duration flags are tested in the order 15, 20, 25, and the first true one wins; inside
        // each, levels 1, 2 and 3 are tested the same way. For example, 20 minutes with level 2
        // sets exercise "20" and rest "45". If no duration flag is true, the static description,
        // level and times keep their earlier values; if no level flag is true, only the
        // description changes.
        if (subMin15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            // At 15 minutes, each step up in level adds 5 seconds of exercise and removes 5 of
            // rest: 10/40, 15/35, 20/30.
            if (subLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if (subLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (subLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if (subMin20[0]) {
            // At 20 minutes the pairs are 15/50, 20/45 and 25/40, again trading 5 seconds of rest
            // for 5 of work per level.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (subLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (subLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (subLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if (subMin25[0]) {
            // At 25 minutes the pairs are 15/65, 20/60 and 25/55. Exercise times match the
            // 20-minute table level for level, while each rest is 15 seconds longer.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (subLevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (subLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (subLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }



        // The header image and title are the same whatever the stored flags say, unlike the
        // description and level set above.
        imageRes = R.drawable.hiit_06; //image
        workoutTitleRes = R.string.musculo_1; // title

        ImageView imagerutina = findViewById(R.id.image);
        imagerutina.setImageResource(imageRes);

        TextView tittleRutina = findViewById(R.id.titulo);
        tittleRutina.setText(workoutTitleRes);

        TextView descRutina = findViewById(R.id.desc);
        descRutina.setText(workoutDescRes);

        TextView levelRutina = findViewById(R.id.level);
        // setText with an int treats it as a string resource id, so levelRes and workoutDescRes
        // must hold valid ids when this runs.
        levelRutina.setText(levelRes);



//* ----------------- Workout ---------------------------

        title1 = getResources().getString(R.string.bandas_11);
        // The description is read from the same string resource as the title, so the detail screen
        // receives the same text for both extras.
        desc1 = getResources().getString(R.string.bandas_11);
        // gif values come from ExerciseImages and are passed to Glide as load sources below. video
        // values are only passed on to the detail screen.
        gif1 = ExerciseImages.resistanceBandImage11;
        video1 = StringConstants.REDcableCrossoverVideo;

        title2 = getResources().getString(R.string.bandas_16);
        desc2 = getResources().getString(R.string.bandas_16);
        gif2 = ExerciseImages.resistanceBandImage16;
        video2 = StringConstants.resistanceBandVideo16;

        title3 = getResources().getString(R.string.bandas_17);
        desc3 = getResources().getString(R.string.bandas_17);
        gif3 = ExerciseImages.resistanceBandImage17;
        video3 = StringConstants.BLACKcableCrossoverVideo;

        title4 = getResources().getString(R.string.bandas_29);
        desc4 = getResources().getString(R.string.bandas_29);
        gif4 = ExerciseImages.resistanceBandImage29;
        video4 = StringConstants.resistanceBandVideo29;

        title5 = getResources().getString(R.string.bandas_31);
        desc5 = getResources().getString(R.string.bandas_31);
        gif5 = ExerciseImages.resistanceBandImage31;
        video5 = StringConstants.resistanceBandVideo31;

        // Slots 6 to 10 and 11 to 15 repeat slots 1 to 5 in the same order, so the same five
        // exercises appear three times each.
        title6 = getResources().getString(R.string.bandas_11);
        desc6 = getResources().getString(R.string.bandas_11);
        gif6 = ExerciseImages.resistanceBandImage11;
        video6 = StringConstants.REDcableCrossoverVideo;

        title7 = getResources().getString(R.string.bandas_16);
        desc7 = getResources().getString(R.string.bandas_16);
        gif7 = ExerciseImages.resistanceBandImage16;
        video7 = StringConstants.resistanceBandVideo16;

        title8 = getResources().getString(R.string.bandas_17);
        desc8 = getResources().getString(R.string.bandas_17);
        gif8 = ExerciseImages.resistanceBandImage17;
        video8 = StringConstants.BLACKcableCrossoverVideo;

        title9 = getResources().getString(R.string.bandas_29);
        desc9 = getResources().getString(R.string.bandas_29);
        gif9 = ExerciseImages.resistanceBandImage29;
        video9 = StringConstants.resistanceBandVideo29;

        title10 = getResources().getString(R.string.bandas_31);
        desc10 = getResources().getString(R.string.bandas_31);
        gif10 = ExerciseImages.resistanceBandImage31;
        video10 = StringConstants.resistanceBandVideo31;

        title11 = getResources().getString(R.string.bandas_11);
        desc11 = getResources().getString(R.string.bandas_11);
        gif11 = ExerciseImages.resistanceBandImage11;
        video11 = StringConstants.REDcableCrossoverVideo;

        title12 =getResources().getString(R.string.bandas_16);
        desc12 = getResources().getString(R.string.bandas_16);
        gif12 = ExerciseImages.resistanceBandImage16;
        video12 = StringConstants.resistanceBandVideo16;

        title13 = getResources().getString(R.string.bandas_17);
        desc13 = getResources().getString(R.string.bandas_17);
        gif13 = ExerciseImages.resistanceBandImage17;
        video13 = StringConstants.BLACKcableCrossoverVideo;

        title14 = getResources().getString(R.string.bandas_29);
        desc14 =getResources().getString(R.string.bandas_29);
        gif14 = ExerciseImages.resistanceBandImage29;
        video14 = StringConstants.resistanceBandVideo29;

        title15 = getResources().getString(R.string.bandas_31);
        desc15 = getResources().getString(R.string.bandas_31);
        gif15 = ExerciseImages.resistanceBandImage31;
        video15 = StringConstants.resistanceBandVideo31;

// Title Text
        TextView v1 = findViewById(R.id.text01);
        // Title views text01 to text15 follow the slot numbers, so each row shows the title its
        // click listener sends.
        v1.setText(title1);
        TextView v2 = findViewById(R.id.text02);
        v2.setText(title2);
        TextView v3 = findViewById(R.id.text03);
        v3.setText(title3);
        TextView v4 = findViewById(R.id.text04);
        v4.setText(title4);
        TextView v5 = findViewById(R.id.text05);
        v5.setText(title5);
        TextView v6 = findViewById(R.id.text06);
        v6.setText(title6);
        TextView v7 = findViewById(R.id.text07);
        v7.setText(title7);
        TextView v8 = findViewById(R.id.text08);
        v8.setText(title8);
        TextView v9 = findViewById(R.id.text09);
        v9.setText(title9);
        TextView v10 = findViewById(R.id.text10);
        v10.setText(title10);
        TextView v11 = findViewById(R.id.text11);
        v11.setText(title11);
        TextView v12 = findViewById(R.id.text12);
        v12.setText(title12);
        TextView v13 = findViewById(R.id.text13);
        v13.setText(title13);
        TextView v14 = findViewById(R.id.text14);
        v14.setText(title14);
        TextView v15 = findViewById(R.id.text15);
        v15.setText(title15);

//Title GIF
        GifImageView g1 = findViewById(R.id.gif01);
        // Glide loads each source asynchronously into its view, and with(this) ties the request to
        // this activity's lifecycle.
        Glide.with(this).load(gif1).into(g1);
        GifImageView g2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(g2);
        GifImageView g3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(g3);
        GifImageView g4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(g4);
        GifImageView g5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(g5);

        GifImageView g6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(g6);
        GifImageView g7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(g7);
        GifImageView g8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(g8);
        GifImageView g9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(g9);
        GifImageView g10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(g10);

        GifImageView g11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(g11);
        GifImageView g12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(g12);
        GifImageView g13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(g13);
        GifImageView g14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(g14);
        GifImageView g15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(g15);

        // Tiempo
        TextView t1 = findViewById(R.id.reps01);
        // All fifteen counters show the same exerciseTime value; this screen holds no per-slot
        // count.
        t1.setText(exerciseTime);
        TextView t2 = findViewById(R.id.reps02);
        t2.setText(exerciseTime);
        TextView t3 = findViewById(R.id.reps03);
        t3.setText(exerciseTime);
        TextView t4 = findViewById(R.id.reps04);
        t4.setText(exerciseTime);
        TextView t5 = findViewById(R.id.reps05);
        t5.setText(exerciseTime);
        TextView t6 = findViewById(R.id.reps06);
        t6.setText(exerciseTime);
        TextView t7 = findViewById(R.id.reps07);
        t7.setText(exerciseTime);
        TextView t8 = findViewById(R.id.reps08);
        t8.setText(exerciseTime);
        TextView t9 = findViewById(R.id.reps09);
        t9.setText(exerciseTime);
        TextView t10 = findViewById(R.id.reps10);
        t10.setText(exerciseTime);
        TextView t11 = findViewById(R.id.reps11);
        t11.setText(exerciseTime);
        TextView t12 = findViewById(R.id.reps12);
        t12.setText(exerciseTime);
        TextView t13 = findViewById(R.id.reps13);
        t13.setText(exerciseTime);
        TextView t14 = findViewById(R.id.reps14);
        t14.setText(exerciseTime);
        TextView t15 = findViewById(R.id.reps15);
        t15.setText(exerciseTime);



// Workout Item Click
        LinearLayout infoEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout infoEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout infoEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout infoEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout infoEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout infoEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout infoEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout infoEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout infoEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout infoEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout infoEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout infoEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout infoEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout infoEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout infoEjer15 = findViewById(R.id.layoutEjer15);

        // A row click opens DetailActCls with that slot's four static values under the extras keys
        // titulo, desc, gif and video. The fields are read when the click happens, not when the
        // listener is attached, so a later onCreate that reassigns them changes what an older
        // listener sends.
        infoEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title1);
                myIntent.putExtra("desc", desc1);
                myIntent.putExtra("gif", gif1);
                myIntent.putExtra("video", video1);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title2);
                myIntent.putExtra("desc", desc2);
                myIntent.putExtra("gif", gif2);
                myIntent.putExtra("video", video2);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title3);
                myIntent.putExtra("desc", desc3);
                myIntent.putExtra("gif", gif3);
                myIntent.putExtra("video", video3);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title4);
                myIntent.putExtra("desc", desc4);
                myIntent.putExtra("gif", gif4);
                myIntent.putExtra("video", video4);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title5);
                myIntent.putExtra("desc", desc5);
                myIntent.putExtra("gif", gif5);
                myIntent.putExtra("video", video5);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });


        // Slots 6 to 15 follow the same pattern, each with its own numbered fields.
        infoEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title6);
                myIntent.putExtra("desc", desc6);
                myIntent.putExtra("gif", gif6);
                myIntent.putExtra("video", video6);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title7);
                myIntent.putExtra("desc", desc7);
                myIntent.putExtra("gif", gif7);
                myIntent.putExtra("video", video7);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title8);
                myIntent.putExtra("desc", desc8);
                myIntent.putExtra("gif", gif8);
                myIntent.putExtra("video", video8);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title9);
                myIntent.putExtra("desc", desc9);
                myIntent.putExtra("gif", gif9);
                myIntent.putExtra("video", video9);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title10);
                myIntent.putExtra("desc", desc10);
                myIntent.putExtra("gif", gif10);
                myIntent.putExtra("video", video10);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });


        infoEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title11);
                myIntent.putExtra("desc", desc11);
                myIntent.putExtra("gif", gif11);
                myIntent.putExtra("video", video11);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title12);
                myIntent.putExtra("desc", desc12);
                myIntent.putExtra("gif", gif12);
                myIntent.putExtra("video", video12);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title13);
                myIntent.putExtra("desc", desc13);
                myIntent.putExtra("gif", gif13);
                myIntent.putExtra("video", video13);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title14);
                myIntent.putExtra("desc", desc14);
                myIntent.putExtra("gif", gif14);
                myIntent.putExtra("video", video14);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });
        infoEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(M1_2ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", title15);
                myIntent.putExtra("desc", desc15);
                myIntent.putExtra("gif", gif15);
                myIntent.putExtra("video", video15);
                M1_2ActReps.this.startActivity(myIntent);
            }
        });

// Button Close
        ImageView buttonClose;
        buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close icon through onBackPressed, so it finishes this screen and
                // opens M1Act just like the system back button.
                onBackPressed();
            }
        });
//     Button Menu
        ImageView buttonMenu;
        buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A MenuDialog is constructed with this activity as context, and the instance is
                // not stored.
                new MenuDialog(M1_2ActReps.this);

            }
        });

//     Button Info
        ImageView buttonInfo;
        buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the info dialog at once, and the instance is
                // discarded.
                new InfoDialog(M1_2ActReps.this);
            }
        });


        //* ----------------  CheckBox y Trofeo ----------    <<<<<

        onNewIntent(getIntent());


        // These fields stay null until the lookups here. Every listener that calls resetCheckBoxes
        // or checkAllChecked is attached only after all fifteen are assigned.
        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);


        // Every circle gets the same listener, which ignores isChecked and rechecks all fifteen.
        // The final dialog therefore opens on whichever tick completes the set.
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

    // Check CheckBox  cuando todos estan marcado
    public void checkAllChecked() {

        // The AND short-circuits at the first unticked box, and the dialog is built only when all
        // fifteen are ticked. Unticking and reticking a box after completion builds a new dialog
        // each time the set is full again.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()
                && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked()
                && checkBox14.isChecked() && checkBox15.isChecked()) {

            // The constructor builds and shows the dialog; nothing keeps the instance.
            new FinalDialog(M1_2ActReps.this);
        }
    }


    // ----- Trofeo dialog
    public class FinalDialog {

        /**
         * Builds the completion dialog, wires its four buttons and the confetti, then shows it.
         * When checkAllChecked calls it, ctx is this activity, so startActivity calls and resource
         * lookups go through it.
         */
        FinalDialog(Context ctx) {

            // A fresh Dialog is made on each call. It is cancelable, so the back key dismisses it
            // without touching the circles.
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. The window
            // settings after setContentView make the dialog full width, anchored to the bottom and
            // animated with the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView tittleFinish = dialog.findViewById(R.id.tTittle);
            // Uses the same static resource ids as the screen header, so the dialog repeats the
            // workout title and description.
            tittleFinish.setText(workoutTitleRes);

            TextView descFinish = dialog.findViewById(R.id.tDesc);
            descFinish.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation aBounce;
            aBounce = AnimationUtils.loadAnimation(ctx, R.anim.breath);
            // The breath animation on the trophy starts while the dialog is being built, before it
            // is shown.
            trofeo.startAnimation(aBounce);
            // ------- Button SALIR
            Button buttonSalir;
            buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only closes the dialog and leaves the circles ticked, so unticking and
                    // reticking one reopens it.
                    dialog.dismiss();

                }
            });

            // ------- Button ESTIRAMIENTOS
            Button buttonStretching;
            buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen on top without dismissing this dialog or
                    // finishing the activity.
                    ctx.startActivity(new Intent(ctx, CoolDownAct.class));
                }
            });
            // ----- Do it ----
            Button doItAgain;
            doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the circles before dismissing, so the list is ready to be worked
                    // through again.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            // ----- Share -----

            ImageButton buttonShare;
            buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link string as plain text through the system chooser, titled
                    // "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ctx.getResources().getString(R.string.url_App));
                    ctx.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Confetti
            Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.logo);
            // Stores the logo shape in the activity field, so showConfetti, called below, can
            // include it.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Looked up in the dialog's layout and then stored in the activity field that
            // showConfetti also uses.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap-triggered burst runs 5 seconds at 50 per second, about 250 pieces, which is
            // half the rate of showConfetti.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // Emits from the top edge at angle 270 with a 90-degree spread and speeds from 1 to 5.
            // Each piece lives 2000 ms.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts this same Party object again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Runs the opening burst now that confettiShape and confettiView are set; before this
            // point both fields would still be null.
            showConfetti();
            // The dialog is shown last, once every view and listener is in place.
            dialog.show();


        }
    }


    // Info Dialog
    public class InfoDialog {

        /**
         * Builds and shows a details sheet from the static title, description and times. It reads
         * them when it opens, so it reflects the most recent onCreate.
         */
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittleInfo = dialog.findViewById(R.id.textRutina);
            tittleInfo.setText(workoutTitleRes);

            TextView descInfo = dialog.findViewById(R.id.textDesc);
            descInfo.setText(workoutDescRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the work and rest seconds derived from the stored duration and level flags.
            timeEx.setText(exerciseTime);
            TextView timeRs = dialog.findViewById(R.id.textTimeRest);
            timeRs.setText(restTime);
            TextView coach = dialog.findViewById(R.id.textCoach);
            // The coach label, time header and coach image are fixed resources for this rep-based
            // screen and do not come from preferences.
            coach.setText(R.string.bandas);
            TextView time_reps = dialog.findViewById(R.id.tittle_time_reps);
            time_reps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk;
            buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of the constructor, after the OK button is wired to dismiss it.
            dialog.show();
        }
    }


// Back Pressed
    @Override
    public void onBackPressed() {
        // Finishes this screen, then starts M1Act explicitly instead of relying on the back stack.
        // Calling finish first does not stop the startActivity call that follows.
        finish();
        this.startActivity(new Intent(this, M1Act.class));

    }

// --------  Ad   ---------------------------------------------------------------------------
    private void loadBannerAd () {
        // A new AdView is made on each call and replaces whatever the container held, so repeated
        // loads do not stack banners.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container before adding, so it never holds more than this one banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is in the container and before loadAd. The adaptive size
        // depends on the width measured in getAdSize.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        // Starts an asynchronous request. The adView field now refers to this banner, so the
        // lifecycle methods below act on it.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width into an anchored adaptive banner size for the current
     * orientation.
     */
    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The container width in pixels, which can be 0 if layout has not happened yet.
        float adWidthPixels = adContainer.getWidth();
        // With a zero width, the full screen width in pixels is used instead, so the banner still
        // gets a usable size.
        if (adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are turned into density-independent units by dividing by the display density
        // scale. For example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        // The int cast truncates, so 1080 px at density 2.625 gives 411.43, which becomes 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Resumes the banner, if one exists, after the activity itself resumes.
     */
    @Override
    public void onResume(){
        super.onResume();
        // adView is null until the posted loadBannerAd has run, so lifecycle calls that come
        // before that skip it.
        if (adView != null){
            adView.resume();
        }
    }
    @Override
    public void onPause(){
        // Pauses the banner before the superclass pause, the reverse order of onResume.
        if (adView != null){
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onDestroy(){
        // Destroys the banner before super.onDestroy, so the ad view is released while the
        // activity is still intact.
        if (adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }


}
