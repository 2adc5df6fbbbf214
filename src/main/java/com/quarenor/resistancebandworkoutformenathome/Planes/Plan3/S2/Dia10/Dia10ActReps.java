/*
 * Shows one fixed workout day built from repetitions. onCreate reads the level and equipment
 * choice from the "Plan03" preferences, fills the public static title, description, gif and video
 * fields for fifteen exercises, and binds them to the layout's rows, rep counters and
 * detail-screen launchers. Each circle check box calls checkAllChecked; once all fifteen are
 * ticked, a FinalDialog is built, which sets the confetti shape and view and then fires
 * launchConfetti. InfoDialog and FinalDialog read the same static fields that onCreate fills, so
 * onCreate must run first. A banner ad loads after the first layout pass, and its AdView follows
 * the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10;

import com.bumptech.glide.Glide;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity holding the fifteen exercise rows for this day. Its workout data lives in public static
 * fields, so every instance and both inner dialogs share whatever the most recent onCreate wrote.
 */
public class Dia10ActReps extends AppCompatActivity {

    /**
     * Holds the "Plan03" preferences. onCreate and onBackPressed both reassign it before reading,
     * so no earlier value is relied on.
     */
    SharedPreferences prefs;

    /**
     * Opens the private "MyPrf2023_1" preferences file, where the subscription flags are stored.
     * Each call fetches it again through the Context rather than caching it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", MODE_PRIVATE );
    }

    /**
     * Returns the stored boolean for flagKey, or false when the key was never written, so a fresh
     * install counts as not subscribed.
     */
    public boolean isFlagSet( String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean( flagKey, false );}

    /**
     * Does the same lookup as isFlagSet against the same file and default. onCreate mixes both
     * helpers in one subscription test, so changing one without the other changes that test.
     */
    public boolean isFlagEnabled( String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean( flagKey, false );}

    /**
     * Resource ids for the workout title and description. They are static because InfoDialog and
     * FinalDialog read them after onCreate has set them.
     */
    public static int workoutTitleRes, workoutDescRes;
    /**
     * levelRes is assigned only inside the level branch of onCreate. If no level flag is true, it
     * keeps whatever value it held before, which is 0 if it was never assigned.
     */
    public static int levelRes, planesRes, coachTextRes;
    public static int workoutImageRes;
    public static int dayRes;
    /**
     * Rep count shown in every row and in InfoDialog. onCreate sets it to "15", "20" or "25"
     * depending on the level.
     */
    public static String repsText;
    public static String equipmentText;
    /**
     * dayText is fixed to "4" by onCreate. restText is one of "55", "60" or "65" and appears only
     * in InfoDialog.
     */
    public static String dayText;
    public static String restText;
    /**
     * Stays null until FinalDialog assigns it from the dialog layout. launchConfetti calls start
     * on it, so it must only run after that assignment.
     */
    KonfettiView konfettiView = null;
    /**
     * Exercise names for rows 1 to 15, filled by the equipment branch in onCreate. The row click
     * listeners read them when tapped, not when the listeners were created.
     */
    public static String title1;
    public static String title2;
    public static String title3;
    public static String title4;
    public static String title5;
    public static String title6;
    public static String title7;
    public static String title8;
    public static String title9;
    public static String title10;
    public static String title11;
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;
    /**
     * Exercise descriptions for rows 1 to 15. They are passed to the detail screen under the
     * "desc" extra.
     */
    public static String desc1;
    public static String desc2;
    public static String desc3;
    public static String desc4;
    public static String desc5;
    public static String desc6;
    public static String desc7;
    public static String desc8;
    public static String desc9;
    public static String desc10;
    public static String desc11;
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;
    /**
     * Image sources for rows 1 to 15. Each is handed to Glide.load for its row and passed to the
     * detail screen under the "gif" extra.
     */
    public static String gif1;
    public static String gif2;
    public static String gif3;
    public static String gif4;
    public static String gif5;
    public static String gif6;
    public static String gif7;
    public static String gif8;
    public static String gif9;
    public static String gif10;
    public static String gif11;
    public static String gif12;
    public static String gif13;
    public static String gif14;
    public static String gif15;
    /**
     * Video references for rows 1 to 15. They are only forwarded to the detail screen under the
     * "video" extra; this screen never plays them.
     */
    public static String video1;
    public static String video2;
    public static String video3;
    public static String video4;
    public static String video5;
    public static String video6;
    public static String video7;
    public static String video8;
    public static String video9;
    public static String video10;
    public static String video11;
    public static String video12;
    public static String video13;
    public static String video14;
    public static String video15;
    /**
     * Check boxes bound in onCreate after the row listeners are set. checkAllChecked and
     * resetCheckBoxes dereference all fifteen, so neither may run before those lookups.
     */
    CircleCheckBox circleCheckBox1;
    CircleCheckBox circleCheckBox2;
    CircleCheckBox circleCheckBox3;
    CircleCheckBox circleCheckBox4;
    CircleCheckBox circleCheckBox5;
    CircleCheckBox circleCheckBox6;
    CircleCheckBox circleCheckBox7;
    CircleCheckBox circleCheckBox8;
    CircleCheckBox circleCheckBox9;
    CircleCheckBox circleCheckBox10;
    CircleCheckBox circleCheckBox11;
    CircleCheckBox circleCheckBox12;
    CircleCheckBox circleCheckBox13;
    CircleCheckBox circleCheckBox14;
    CircleCheckBox circleCheckBox15;
    /**
     * Stays null until FinalDialog builds it from R.drawable.logo. launchConfetti puts it into its
     * shape list, so the dialog must set it first.
     */
    Shape.DrawableShape drawableShape = null;
    /**
     * adContainer is found in onCreate. adView stays null until the posted runnable calls
     * loadBannerAd, which is why the lifecycle methods check it for null.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Clears all fifteen boxes so the day can be ticked through again. It is called from
     * FinalDialog's do-it-again button before that dialog closes.
     */
    public void resetCheckBoxes() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    /**
     * Builds a five-second emitter at 100 particles per second, so up to 5 × 100 = 500 pieces.
     * They are spread between relative positions (0,0) and (1,0). A 360-degree spread lets pieces
     * leave in every direction, with speeds between 0 and 15.
     */
    public void launchConfetti() {
        Party party = new PartyFactory(
                new Emitter(5L, TimeUnit.SECONDS).perSecond(100)

        )
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))
                ).build();

        // konfettiView must already hold the view from the final dialog's layout; FinalDialog
        // assigns it just before calling this method.
        konfettiView.start(party);
    }

    /**
     * Uses a chain of && that stops at the first unticked box. With fourteen ticked, nothing
     * happens; ticking the fifteenth opens the dialog. Unticking never opens it, because the chain
     * is then false.
     */
    public void checkAllChecked() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() &&
                circleCheckBox4.isChecked() && circleCheckBox5.isChecked() && circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() && circleCheckBox8.isChecked() && circleCheckBox9.isChecked() &&
                circleCheckBox10.isChecked() && circleCheckBox11.isChecked() && circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) {

            // The FinalDialog constructor builds and shows the dialog itself, so nothing further
            // is done with the reference.
            FinalDialog diaFinal = new FinalDialog(this);

        }
    }

    /**
     * Closes this screen and opens the plan overview that matches the stored level.
     */
    @Override
    public void onBackPressed() {
        // finish runs first, but this activity stays alive until the method returns, so
        // startActivity below still works from it.
        finish();
        // Reads the same level flags with the same defaults as onCreate. With an empty preferences
        // file, level1 defaults to true and the user lands on Plan3Act.
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean nivel1 = prefs.getBoolean("level1", true);
        boolean nivel2 = prefs.getBoolean("level2", false);
        boolean nivel3 = prefs.getBoolean("level3", false);

        Intent intent;
        // The checks run in order, so level1 wins over the others. For example, if both level1 and
        // level2 are true, Plan3Act is opened.
        if (nivel1) {
            intent = new Intent(this, Plan3Act.class);
        } else if (nivel2) {
            intent = new Intent(this, Plan6Act.class);
        } else if (nivel3) {
            intent = new Intent(this, Plan9Act.class);
        } else {
            // If no level flag is true, the activity just finishes and no plan screen is started.
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById call below depends on ids in this shared layout.
        setContentView(R.layout.activity_clase_planes_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialisation before the
        // banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the device id list with the ad SDK. The setting applies to every ad request
        // made afterwards, including the banner below.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers don't see the banner
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags being true is enough to hide the container.
            adContainer.setVisibility(View.GONE);
        } else {
            // Without any subscription flag, the container is shown so the banner has room.
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loading until the container has been laid out, so computeAdSize can read
        // a real width. The load also runs when the container is GONE; in that case its width is 0
        // and the screen width is used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Reloads the plan preferences. The level and equipment flags below decide every value
        // shown on this screen.
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean nivel1 = prefs.getBoolean("level1", true);
        boolean nivel2 = prefs.getBoolean("level2", false);
        boolean nivel3 = prefs.getBoolean("level3", false);

        // equip1 defaults to true, so a fresh preferences file gets the no-equipment exercise
        // list.
        boolean equipo1 = prefs.getBoolean("equip1", true);
        boolean equipo2 = prefs.getBoolean("equip2", false);

        // The counts fall as the difficulty label gets easier, and rest rises with them.
        String reps1 = "25";
        String reps2 = "20";
        String reps3 = "15";
        String descanso1 = "55";
        String descanso2 = "60";
        String descanso3 = "65";

        // Example: on a fresh install level1 is true, so the easy label is used with reps "15" and
        // rest "65". For level3, the values are "25" and "55".
        if (nivel1) {
            levelRes = R.string.levelFacil;
            repsText = reps3;
            restText = descanso3;
        } else if (nivel2) {
            levelRes = R.string.levelMedio;
            repsText = reps2;
            restText = descanso2;
        } else if (nivel3) {
            levelRes = R.string.levelDificil;
            repsText = reps1;
            restText = descanso1;
        }
        // These values are fixed for this screen and do not depend on any preference.
        dayText = "4";
        dayRes = R.string.dia4;
        workoutTitleRes = R.string.Full_Body;
        workoutImageRes = R.drawable.quarotia_01;
        planesRes = R.string.planes_03;
        coachTextRes = R.string.planes_03_coach;
        workoutDescRes = R.string.Desc_PorMusculo_25;

        // Fills the header with the fixed image, title, description, level label and day number.
        ImageView imageWorkout = findViewById( R.id.image );
        imageWorkout.setImageResource(workoutImageRes);

        TextView titleWorkout = findViewById( R.id.titulo );
        titleWorkout.setText(workoutTitleRes);

        TextView descWorkout = findViewById( R.id.desc );
        descWorkout.setText(workoutDescRes);

        TextView levelWorkout = findViewById( R.id.level );
        levelWorkout.setText(levelRes);

        TextView textDia = findViewById( R.id.textDia );
        textDia.setText(dayText);

        // Chooses one of two lists of fifteen exercises. If neither equipment flag is true, the
        // static fields keep their earlier values, or null if they were never set.
        if (equipo1) {
            equipmentText = getResources().getString(R.string.sinEquipo);

            // Each exercise is a block of four assignments, one per static field for the same row
            // number, so a row change must touch all four.
            title1 = getResources().getString(R.string.z02);
            desc1 = getResources().getString(R.string.Desc_z02);
            gif1 = ExerciseImages.exerciseImage02;
            video1 = StringConstants.exerciseVideo02;

            title2 = getResources().getString(R.string.z15);
            desc2 = getResources().getString(R.string.Desc_z15);
            gif2 = ExerciseImages.exerciseImage15;
            video2 = StringConstants.exerciseVideo15;

            title3 = getResources().getString(R.string.z52);
            desc3 = getResources().getString(R.string.Desc_z52);
            gif3 = ExerciseImages.exerciseImage52;
            video3 = StringConstants.exerciseVideo52;

            title4 = getResources().getString(R.string.z44);
            desc4 = getResources().getString(R.string.Desc_z44);
            gif4 = ExerciseImages.exerciseImage44;
            video4 = StringConstants.exerciseVideo44;

            title5 = getResources().getString(R.string.z23);
            desc5 = getResources().getString(R.string.Desc_z23);
            gif5 = ExerciseImages.exerciseImage23;
            video5 = StringConstants.exerciseVideo23;

            title6 = getResources().getString(R.string.z38);
            desc6 = getResources().getString(R.string.Desc_z38);
            gif6 = ExerciseImages.exerciseImage38;
            video6 = StringConstants.exerciseVideo38;

            title7 = getResources().getString(R.string.z78);
            desc7 = getResources().getString(R.string.Desc_z78);
            gif7 = ExerciseImages.exerciseImage78;
            video7 = StringConstants.exerciseVideo78;

            title8 = getResources().getString(R.string.z93);
            desc8 = getResources().getString(R.string.Desc_z93);
            gif8 = ExerciseImages.exerciseImage93;
            video8 = StringConstants.exerciseVideo93;

            title9 = getResources().getString(R.string.z88);
            desc9 = getResources().getString(R.string.Desc_z88);
            gif9 = ExerciseImages.exerciseImage88;
            video9 = StringConstants.exerciseVideo88;

            title10 = getResources().getString(R.string.z63);
            desc10 = getResources().getString(R.string.Desc_z63);
            gif10 = ExerciseImages.exerciseImage63;
            video10 = StringConstants.exerciseVideo63;

            title11 = getResources().getString(R.string.z45);
            desc11 = getResources().getString(R.string.Desc_z45);
            gif11 = ExerciseImages.exerciseImage45;
            video11 = StringConstants.exerciseVideo45;

            title12 = getResources().getString(R.string.z55);
            desc12 = getResources().getString(R.string.Desc_z55);
            gif12 = ExerciseImages.exerciseImage55;
            video12 = StringConstants.exerciseVideo55;

            title13 = getResources().getString(R.string.z39);
            desc13 = getResources().getString(R.string.Desc_z39);
            gif13 = ExerciseImages.exerciseImage39;
            video13 = StringConstants.exerciseVideo39;

            title14 = getResources().getString(R.string.z75);
            desc14 = getResources().getString(R.string.Desc_z75);
            gif14 = ExerciseImages.exerciseImage75;
            video14 = StringConstants.exerciseVideo75;

            title15 = getResources().getString(R.string.z49);
            desc15 = getResources().getString(R.string.Desc_z49);
            gif15 = ExerciseImages.exerciseImage49;
            video15 = StringConstants.exerciseVideo49;

        } else if (equipo2) {
            // The band list repeats five exercises in the order 18, 13, 25, 14, 15 three times.
            // For example, rows 1, 6 and 11 all get band exercise 18.
            equipmentText = getResources().getString(R.string.bandas);

            title1 = getResources().getString(R.string.bandas_18);
            desc1 = getResources().getString(R.string.bandas_18);
            gif1 = ExerciseImages.resistanceBandImage18;
            video1 = StringConstants.resistanceBandVideo18;

            title2 = getResources().getString(R.string.bandas_13);
            desc2 = getResources().getString(R.string.bandas_13);
            gif2 = ExerciseImages.resistanceBandImage13;
            video2 = StringConstants.resistanceBandVideo13;

            title3 = getResources().getString(R.string.bandas_25);
            desc3 = getResources().getString(R.string.bandas_25);
            gif3 = ExerciseImages.resistanceBandImage25;
            video3 = StringConstants.resistanceBandVideo25;

            title4 = getResources().getString(R.string.bandas_14);
            desc4 = getResources().getString(R.string.bandas_14);
            gif4 = ExerciseImages.resistanceBandImage14;
            video4 = StringConstants.resistanceBandVideo14;

            title5 = getResources().getString(R.string.bandas_15);
            desc5 = getResources().getString(R.string.bandas_15);
            gif5 = ExerciseImages.resistanceBandImage15;
            video5 = StringConstants.resistanceBandVideo15;


            title6 = getResources().getString(R.string.bandas_18);
            desc6 = getResources().getString(R.string.bandas_18);
            gif6 = ExerciseImages.resistanceBandImage18;
            video6 = StringConstants.resistanceBandVideo18;

            title7 = getResources().getString(R.string.bandas_13);
            desc7 = getResources().getString(R.string.bandas_13);
            gif7 = ExerciseImages.resistanceBandImage13;
            video7 = StringConstants.resistanceBandVideo13;

            title8 = getResources().getString(R.string.bandas_25);
            desc8 = getResources().getString(R.string.bandas_25);
            gif8 = ExerciseImages.resistanceBandImage25;
            video8 = StringConstants.resistanceBandVideo25;

            title9 = getResources().getString(R.string.bandas_14);
            desc9 = getResources().getString(R.string.bandas_14);
            gif9 = ExerciseImages.resistanceBandImage14;
            video9 = StringConstants.resistanceBandVideo14;

            title10 = getResources().getString(R.string.bandas_15);
            desc10 = getResources().getString(R.string.bandas_15);
            gif10 = ExerciseImages.resistanceBandImage15;
            video10 = StringConstants.resistanceBandVideo15;


            title11 = getResources().getString(R.string.bandas_18);
            desc11 = getResources().getString(R.string.bandas_18);
            gif11 = ExerciseImages.resistanceBandImage18;
            video11 = StringConstants.resistanceBandVideo18;

            title12 = getResources().getString(R.string.bandas_13);
            desc12 = getResources().getString(R.string.bandas_13);
            gif12 = ExerciseImages.resistanceBandImage13;
            video12 = StringConstants.resistanceBandVideo13;

            title13 = getResources().getString(R.string.bandas_25);
            desc13 = getResources().getString(R.string.bandas_25);
            gif13 = ExerciseImages.resistanceBandImage25;
            video13 = StringConstants.resistanceBandVideo25;

            title14 = getResources().getString(R.string.bandas_14);
            desc14 = getResources().getString(R.string.bandas_14);
            gif14 = ExerciseImages.resistanceBandImage14;
            video14 = StringConstants.resistanceBandVideo14;

            title15 = getResources().getString(R.string.bandas_15);
            desc15 = getResources().getString(R.string.bandas_15);
            gif15 = ExerciseImages.resistanceBandImage15;
            video15 = StringConstants.resistanceBandVideo15;
        }
        // Writes the chosen titles into text01 to text15, in the same order as the static fields.
        TextView titleEx1 = findViewById(R.id.text01);
        titleEx1.setText(title1);

        TextView titleEx2 = findViewById(R.id.text02);
        titleEx2.setText(title2);

        TextView titleEx3 = findViewById(R.id.text03);
        titleEx3.setText(title3);

        TextView titleEx4 = findViewById(R.id.text04);
        titleEx4.setText(title4);

        TextView titleEx5 = findViewById(R.id.text05);
        titleEx5.setText(title5);

        TextView titleEx6 = findViewById(R.id.text06);
        titleEx6.setText(title6);

        TextView titleEx7 = findViewById(R.id.text07);
        titleEx7.setText(title7);

        TextView titleEx8 = findViewById(R.id.text08);
        titleEx8.setText(title8);

        TextView titleEx9 = findViewById(R.id.text09);
        titleEx9.setText(title9);

        TextView titleEx10 = findViewById(R.id.text10);
        titleEx10.setText(title10);

        TextView titleEx11 = findViewById(R.id.text11);
        titleEx11.setText(title11);

        TextView titleEx12 = findViewById(R.id.text12);
        titleEx12.setText(title12);

        TextView titleEx13 = findViewById(R.id.text13);
        titleEx13.setText(title13);

        TextView titleEx14 = findViewById(R.id.text14);
        titleEx14.setText(title14);

        TextView titleEx15 = findViewById(R.id.text15);
        titleEx15.setText(title15);

        // Glide loads each image source asynchronously into its row view, tied to this activity's
        // lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(gif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);


        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);


        // Every row shows the same rep count for the chosen level.
        TextView textTime1 = findViewById(R.id.reps01);
        textTime1.setText(repsText);

        TextView textTime2 = findViewById(R.id.reps02);
        textTime2.setText(repsText);

        TextView textTime3 = findViewById(R.id.reps03);
        textTime3.setText(repsText);

        TextView textTime4 = findViewById(R.id.reps04);
        textTime4.setText(repsText);


        TextView textTime5 = findViewById(R.id.reps05);
        textTime5.setText(repsText);


        TextView textTime6 = findViewById(R.id.reps06);
        textTime6.setText(repsText);


        TextView textTime7 = findViewById(R.id.reps07);
        textTime7.setText(repsText);


        TextView textTime8 = findViewById(R.id.reps08);
        textTime8.setText(repsText);


        TextView textTime9 = findViewById(R.id.reps09);
        textTime9.setText(repsText);

        TextView textTime10 = findViewById(R.id.reps10);
        textTime10.setText(repsText);

        TextView textTime11 = findViewById(R.id.reps11);
        textTime11.setText(repsText);

        TextView textTime12 = findViewById(R.id.reps12);
        textTime12.setText(repsText);

        TextView textTime13 = findViewById(R.id.reps13);
        textTime13.setText(repsText);

        TextView textTime14 = findViewById(R.id.reps14);
        textTime14.setText(repsText);

        TextView textTime15 = findViewById(R.id.reps15);
        textTime15.setText(repsText);

        // The clickable row containers; each one gets a listener that opens that row's details.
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


        // Opens DetailActCls with the "titulo", "desc", "gif" and "video" extras for row 1. The
        // static fields are read at tap time, so they reflect the latest onCreate.
        layoutEjer01.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);

            }
        } );

        // Row 2 follows the same pattern with the fields numbered 2. The listeners for rows 3 to
        // 15 below repeat it, with matching numbers.
        layoutEjer02.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);

            }
        } );

        layoutEjer03.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);


            }
        } );
        layoutEjer04.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);

            }
        } );

        layoutEjer05.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);

            }
        } );

        layoutEjer06.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);


            }
        } );
        layoutEjer07.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);

            }
        } );

        layoutEjer08.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);

            }
        } );

        layoutEjer09.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);


            }
        } );
        layoutEjer10.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);

            }
        } );

        layoutEjer11.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);

            }
        } );

        layoutEjer12.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);


            }
        } );

        layoutEjer13.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);

            }
        } );

        layoutEjer14.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);

            }
        } );

        layoutEjer15.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);


            }
        } );


        // The close icon goes through onBackPressed, so it also opens the level's plan overview
        // instead of only finishing.
        ImageView buttonClose = findViewById( R.id.buttonClose );
        buttonClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick( View view) {
                        onBackPressed();
                    }
                }
        );


        // Builds a MenuDialog with this activity as its context on each tap; no reference is kept.
        ImageView buttonMenuDialog = findViewById( R.id.buttonMenu );
        buttonMenuDialog.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MenuDialog menuDialog = new MenuDialog( Dia10ActReps.this );
                    }
                }
        );


        // Each tap builds a new InfoDialog, which shows itself from its constructor.
        ImageView buttonInfoDialog = findViewById( R.id.buttonInfo );
        buttonInfoDialog.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InfoDialog diaInfo = new InfoDialog( Dia10ActReps.this );
                    }
                }
        );

        // Passes the launching intent to onNewIntent. The intent's contents are not read anywhere
        // in this class.
        onNewIntent( getIntent() );

        // Binds the fifteen check boxes. This must happen before any listener or resetCheckBoxes
        // can touch them.
        circleCheckBox1 = findViewById( R.id.circle_check_box1 );
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById( R.id.circle_check_box3 );
        circleCheckBox4 = findViewById( R.id.circle_check_box4 );
        circleCheckBox5 = findViewById( R.id.circle_check_box5 );
        circleCheckBox6 = findViewById( R.id.circle_check_box6 );
        circleCheckBox7 = findViewById( R.id.circle_check_box7 );
        circleCheckBox8 = findViewById( R.id.circle_check_box8 );
        circleCheckBox9 = findViewById( R.id.circle_check_box9 );
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById( R.id.circle_check_box13 );
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById( R.id.circle_check_box15 );


        // Every state change, ticking or unticking, reruns checkAllChecked. The isChecked argument
        // is ignored because the method re-reads all fifteen boxes.
        circleCheckBox1.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        } );
        circleCheckBox2.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox3.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox4.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox5.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox6.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox7.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox8.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox9.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox10.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox11.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox12.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox13.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox14.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
        circleCheckBox15.setListener( new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        } );
    }
    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {

        // Releases the banner before the activity is torn down. The null check covers the case
        // where the activity ends before the posted load ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses, so no ad work runs while the screen is
        // hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        // Resumes the banner only after the activity has resumed, the reverse order of onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();

        }
    }

    /**
     * Works out the banner width in dp from the container width. For example, a 1080 px container
     * at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means the container has not been measured or is GONE; the full screen width
        // in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so the width is rounded down to whole dp and never exceeds the space
        // available.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the SDK for an anchored adaptive banner size for that width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call. Clearing the container first ensures it only ever holds
     * the newest banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removing old views keeps repeated calls from stacking banners inside the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and must be set before loadAd, because
        // the SDK needs a size and ad unit before a request.
        AdSize adSize = computeAdSize();

        adView.setAdSize(adSize);

        // A plain request with no targeting; the device id list registered in onCreate still
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Inner (non-static) class, so it can reach this activity's fields. Its constructor builds,
     * fills and shows the info sheet in one step.
     */
    public class InfoDialog {

        InfoDialog(Context ctx) {
            // The transparent window background lets the layout's own background show. Full width,
            // bottom gravity and the dialog animation make it appear as a bottom sheet.
            final Dialog dialog = new Dialog( ctx );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            dialog.setCancelable( true );
            dialog.getWindow().setBackgroundDrawable( new ColorDrawable( android.graphics.Color.TRANSPARENT ) );
            dialog.setContentView( R.layout.dialog_info_planes_rutina );
            dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity( Gravity.BOTTOM );
            // Fills the sheet from the static fields that onCreate set: day, plan, workout title,
            // description, reps and rest.
            TextView textDia = dialog.findViewById( R.id.textDia );
            textDia.setText(dayText);

            TextView textPlanes = dialog.findViewById( R.id.textPlanes );
            textPlanes.setText(planesRes);

            TextView textRutina = dialog.findViewById( R.id.textRutina );
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById( R.id.textDesc );
            textDesc.setText(workoutDescRes);

            TextView textTimeEx = dialog.findViewById( R.id.textTimeEx );
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);

            // Relabels the time field header with the reps hint, because this screen counts
            // repetitions rather than seconds.
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);


            // Uses the repetition coach icon to match the rep-based header above it.
            ImageView imgCoach = dialog.findViewById( R.id.ImgCoach );
            imgCoach.setImageResource( R.drawable.ic_coach_reps);

            // OK only dismisses the sheet; it is also cancelable by tapping outside or pressing
            // back.
            Button buttonOk = dialog.findViewById( R.id.buttonOk );
            buttonOk.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                }
            } );
            // Shows the sheet immediately, so creating an InfoDialog is enough to display it.
            dialog.show();

        }
    }

    /**
     * Inner class shown when all fifteen boxes are ticked. Its constructor also prepares the
     * confetti state that launchConfetti needs, then fires it.
     */
    public class FinalDialog {

        FinalDialog(final Context ctx) {

            // Built with the same transparent, full-width, bottom-aligned window setup as
            // InfoDialog.
            final Dialog dialog = new Dialog( ctx );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            dialog.setCancelable( true );
            dialog.getWindow().setBackgroundDrawable( new ColorDrawable( android.graphics.Color.TRANSPARENT ) );
            dialog.setContentView( R.layout.dialog_final );
            dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity( Gravity.BOTTOM );

            // Repeats the workout title and description that onCreate stored in the static
            // resource fields.
            TextView tTittle = dialog.findViewById( R.id.tTittle );
            tTittle.setText(workoutTitleRes);


            TextView tDesc = dialog.findViewById( R.id.tDesc );
            tDesc.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation and starts it on the trophy image.
            Animation animBreath = AnimationUtils.loadAnimation(ctx, R.anim.breath);
            trofeo.startAnimation(animBreath);

            // Exit only dismisses the dialog; the ticked boxes stay ticked.
            Button buttonSalir = dialog.findViewById( R.id.buttonSalir );
            buttonSalir.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            } );

            // Starts the cool-down screen and leaves this dialog open behind it.
            Button buttonEstiramientos = dialog.findViewById( R.id.buttonStretching );
            buttonEstiramientos.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent( ctx, CoolDownAct.class );
                    ctx.startActivity( intent );

                }
            } );

            // Clears all boxes before dismissing, so the user can tick through the day again and
            // reach this dialog once more.
            Button buttonDoItAgain = dialog.findViewById( R.id.DoItAgain );
            buttonDoItAgain.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            } );

            // Sends the app link string as plain text through the system chooser, titled "Share
            // with".
            ImageButton buttonShare = dialog.findViewById( R.id.buttonShare );
            buttonShare.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent shareTextIntent = new Intent( android.content.Intent.ACTION_SEND );
                    shareTextIntent.setType( "text/plain" );
                    shareTextIntent.putExtra( Intent.EXTRA_TEXT, ctx.getResources().getString( R.string.url_App ) );
                    ctx.startActivity( Intent.createChooser( shareTextIntent, "Share with" ) );
                }
            } );

            // Sets the outer drawableShape from the logo. This must happen before launchConfetti
            // below, which adds it to its shape list.
            Drawable tmpDrawable = ContextCompat.getDrawable(ctx, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(tmpDrawable, true);

            // Sets the outer konfettiView from this dialog's layout, which launchConfetti
            // requires.
            konfettiView = dialog.findViewById( R.id.konfettiView );

            // A tap-only burst: five seconds at 50 per second, so up to 250 pieces, each living
            // 2000 ms, between positions (0,0) and (1,0) with speeds of 1 to 5.
            final Party party = new PartyFactory(
                    new Emitter( 5L, TimeUnit.SECONDS ).perSecond( 50 )
            )
                    .angle( 270 )
                    .spread( 90 )
                    .setSpeedBetween( 1f, 5f )
                    .timeToLive( 2000L )
                    .shapes( new Shape.Rectangle( 0.2f ), drawableShape )
                    .position( 0.0, 0.0, 1.0, 0.0 )
                    .build();

            // Each tap on the confetti view replays the gentler burst built above.
            konfettiView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start( party );

                }
            } );

            // Fires the larger 500-piece burst once when the dialog is built. It relies on the two
            // assignments above.
            launchConfetti();


            // Shows the dialog last, after all views, listeners and confetti are set up.
            dialog.show();
        }

    }
}
