/*
 * Shows a fixed list of fifteen band exercises for one muscle routine, with a rep count and rest
 * value chosen from a stored duration and level, and celebrates completion with a dialog and
 * confetti. onCreate reads the "Workout" preferences and fills static fields with resource ids,
 * texts, GIF and video references. It then binds those values to views and wires each row to open
 * DetailActCls with the matching values as extras. Each of the fifteen circle check boxes calls
 * onAllChecked on every change, and that method opens FinishDialog once all are checked; the
 * dialog assigns confettiView and confettiShape before it calls launchConfetti, which needs both.
 * A banner ad area is hidden when any subscription flag in "MyPrf2023_1" is true, and the banner
 * follows the activity's pause, resume and destroy; InfoDialog and FinishDialog read the same
 * static workout fields that onCreate writes.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Keeps the fifteen check boxes as instance fields so resetCheckBoxes and onAllChecked can reach
 * them after onCreate has looked them up; calling either method before that lookup would
 * dereference null fields.
 */
public class M5_2ActReps extends AppCompatActivity {

    /**
     * Assigned in onCreate to the "Workout" preferences file and read only there, to pick the
     * duration and level flags.
     */
    SharedPreferences prefs;
    /**
     * Looked up near the end of onCreate in order 1 to 15, matching circle_check_box1 to
     * circle_check_box15; every box gets a listener that re-runs the all-checked test.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5,
            circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10, circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;
    /**
     * Static, so these values live for the whole process and are shared by every instance of this
     * activity; each numbered set of title, description, video and GIF is written in onCreate and
     * read later by the row click listener with the same number.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseVideo1, exerciseGif1;
    public static String exerciseTitle2, exerciseDesc2, exerciseVideo2, exerciseGif2;
    public static String exerciseTitle3, exerciseDesc3, exerciseVideo3, exerciseGif3;
    public static String exerciseTitle4, exerciseDesc4, exerciseVideo4, exerciseGif4;
    public static String exerciseTitle5, exerciseDesc5, exerciseVideo5, exerciseGif5;
    public static String exerciseTitle6, exerciseDesc6, exerciseVideo6, exerciseGif6;
    public static String exerciseTitle7, exerciseDesc7, exerciseVideo7, exerciseGif7;
    public static String exerciseTitle8, exerciseDesc8, exerciseVideo8, exerciseGif8;
    public static String exerciseTitle9, exerciseDesc9, exerciseVideo9, exerciseGif9;
    public static String exerciseTitle10, exerciseDesc10, exerciseVideo10, exerciseGif10;
    public static String exerciseTitle11, exerciseDesc11, exerciseVideo11, exerciseGif11;
    public static String exerciseTitle12, exerciseDesc12, exerciseVideo12, exerciseGif12;
    public static String exerciseTitle13, exerciseDesc13, exerciseVideo13, exerciseGif13;
    public static String exerciseTitle14, exerciseDesc14, exerciseVideo14, exerciseGif14;
    public static String exerciseTitle15, exerciseDesc15, exerciseVideo15, exerciseGif15;
    /**
     * Resource ids for the workout title, description, header image and level label; both dialogs
     * pass them straight to setText or setImageResource, so each must hold a real resource id by
     * the time a dialog opens.
     */
    public static int workoutTitleRes, workoutDescRes, workoutImageRes, levelTextRes;
    /**
     * Rep count and rest value kept as display strings, chosen by the duration and level table in
     * onCreate; every row shows repsText and InfoDialog shows both.
     */
    public static String repsText, restTimeText;


    /**
     * Builds and shows a bottom-anchored completion dialog entirely in its constructor, so
     * creating the object is the whole action. It is an inner class because it writes the
     * activity's confetti fields and calls resetCheckBoxes and launchConfetti.
     */
    public class FinishDialog {
        FinishDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be dropped before setContentView, because the framework
            // refuses window feature requests once content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full screen width with height from content; combined with the bottom gravity set
            // below, the dialog sits along the bottom edge of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            final TextView tTitulo = dialog.findViewById(R.id.tTittle);
            // Reads the static title id set in onCreate, so the dialog names the same routine as
            // the screen header.
            tTitulo.setText(workoutTitleRes);

            final TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            Animation breathAnim = AnimationUtils.loadAnimation(context, R.anim.breath);

            final ImageView Trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is loaded from resources and runs on the trophy image while the
            // dialog is open.
            Trofeo.startAnimation(breathAnim);


            final Button buttonSalir= dialog.findViewById(R.id.buttonSalir);
            // Only closes the dialog; the boxes stay checked, so unchecking any one and checking
            // it again makes all fifteen checked once more and opens a new finish dialog.
            buttonSalir.setOnClickListener(v -> dialog.dismiss());

            final Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            // Opens CoolDownAct on top without dismissing this dialog or finishing the activity,
            // so both remain beneath the new screen.
            buttonStretching.setOnClickListener(v -> context.startActivity(new Intent(context, CoolDownAct.class)));

            final Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            // Clears all fifteen boxes before closing, so the list starts over and the dialog
            // reappears only after every box has been checked again.
            DoItAgain.setOnClickListener(v -> {
                resetCheckBoxes();
                dialog.dismiss();
            });

            final ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            // Sends the app link string as plain text through the system chooser, letting the user
            // pick the target app.
            buttonShare.setOnClickListener(v -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = context.getResources().getString(R.string.url_App);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(shareIntent, "Share with"));
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // The logo drawable becomes a confetti shape; it is stored in the activity field
            // rather than a local because launchConfetti reads confettiShape, so this assignment
            // must come before that call.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);


            // confettiView is found in the dialog's own layout, not the activity's, and must also
            // be set before launchConfetti runs below; each new dialog replaces the previous
            // reference.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap-triggered burst: 50 particles per second for 5 seconds, about 250 pieces, at
            // angle 270 with a 90 degree spread, emitted from positions along the top edge, each
            // living 2000 ms.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1f, 5f)
                    .timeToLive(2000L).shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0).build();

            // Each tap on the confetti view starts another copy of this same party, so repeated
            // taps stack bursts.
            confettiView.setOnClickListener(v -> confettiView.start(party));
            // Automatic burst as the dialog opens; it depends on the two fields assigned just
            // above.
            launchConfetti();

            // Shown last, after every view, listener and confetti field has been set up.
            dialog.show();
        }
    }

    /**
     * Unchecks all fifteen boxes; the finish dialog's repeat button calls it. The fields are
     * filled in onCreate, so it only works once that lookup has run.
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
     * Reads a boolean from the "MyPrf2023_1" file through getPrefs; a missing key reads as false,
     * so an absent subscription flag counts as not subscribed.
     */
    public boolean isKeySet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same file and same false default as isKeySet, but opened directly instead of through
     * getPrefs; for any key both methods return the same result.
     */
    public boolean isKeyEnabled(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Fires a 5 second burst at 100 particles per second, about 500 pieces, with a 360 degree
     * spread so pieces fly in every direction from across the top edge, using squares, circles and
     * the logo shape. It calls start on confettiView and passes confettiShape, so FinishDialog
     * must assign both first; before that confettiView is still null.
     */
    public void launchConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90).spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build());
    }
    /**
     * Null until the first FinishDialog is built; each later finish dialog replaces it with the
     * view from its own layout.
     */
    KonfettiView confettiView = null;
    /**
     * Logo shape shared by both confetti parties; rebuilt and replaced each time a finish dialog
     * is created.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Called from every box's listener on any change, check or uncheck. The && chain stops at the
     * first unchecked box, so the dialog is built only when all fifteen are checked; whichever box
     * is checked last, in any order, is the one that opens it.
     */
    public void onAllChecked() {
        if (circleCheckBox1.isChecked() &&
                circleCheckBox2.isChecked() &&
                circleCheckBox3.isChecked() &&
                circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() &&
                circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() &&
                circleCheckBox8.isChecked() &&
                circleCheckBox9.isChecked() &&
                circleCheckBox10.isChecked() &&
                circleCheckBox11.isChecked() &&
                circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() &&
                circleCheckBox14.isChecked() &&
                circleCheckBox15.isChecked()) {

            // The constructor builds and shows the dialog; the local reference is not used
            // afterwards.
            FinishDialog finishDialog = new FinishDialog(M5_2ActReps.this);

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and opens M5Act explicitly instead of returning to whatever lay
        // beneath it in the back stack; the close button routes through here as well.
        finish();
        startActivity(new Intent(this, M5Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated, so the screen never rotates.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the MyActivity tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts ads SDK initialization; the completion callback is empty, and the banner load
        // posted below does not wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The request configuration with its test device list is registered before any ad request
        // is built, so the banner request made later picks it up.
        com.google.android.gms.ads.RequestConfiguration configuration = new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);


        // Must be assigned before the visibility check, the posted task and getAdSize, all of
        // which use the container.
        adContainer = findViewById(R.id.ad_view_container);


        // Any one of four flags hides the ad area: three are read through isKeyEnabled and one
        // through isKeySet, all from the same preferences file and all false when missing.
        // Example: only the yearly flag true still hides it.
        if (isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isKeySet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load the banner once the container has been laid out
        adContainer.post(new Runnable() {
            // Posting defers the load until after the container has gone through layout, when its
            // measured width is available.
            @Override
            public void run() {
                // Runs on the main thread in both branches above; when the container is GONE its
                // width stays 0 and getAdSize falls back to the screen width.
                loadBanner();
            }
        });


        // Get the workout shared preferences object
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Get the values of the boolean variables
        boolean[] limTe15 = {prefs.getBoolean("15min", false)};
        // Each flag is wrapped in a one-element array and only index 0 is read below; any key not
        // yet stored reads as false.
        boolean[] limTe20 = {prefs.getBoolean("20min", false)};
        boolean[] limTe25 = {prefs.getBoolean("25min", false)};
        boolean[] level1 = {prefs.getBoolean("level1", false)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};




        // Duration flags are tried in order 15, 20, 25 and the first true one wins, then the first
        // true level inside it. Example: "20min" and "level2" set gives reps "20" and rest "45".
        // If no duration flag is true, the static description, level, reps and rest fields keep
        // whatever values they already held.
        if (limTe15[0]) {
            // Each duration picks its own description string; the level branch then sets the
            // label, reps and rest.
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelTextRes = R.string.levelFacil;
                // For 15 minutes, reps rise by 5 per level (10, 15, 20) while rest falls by 5 (40,
                // 35, 30).
                repsText = "10";
                restTimeText = "40";

            } else if (level2[0]) {
                levelTextRes = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";

            } else if (level3[0]) {
                levelTextRes = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";

            }

        } else if (limTe20[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelTextRes = R.string.levelFacil;
                // For 20 minutes, reps are 15, 20, 25 and rest is 50, 45, 40 across the three
                // levels.
                repsText = "15";
                restTimeText = "50";

            } else if (level2[0]) {
                levelTextRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";

            } else if (level3[0]) {
                levelTextRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";

            }


        } else if (limTe25[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelTextRes = R.string.levelFacil;
                // For 25 minutes the reps match the 20 minute table, but rest is longer: 65, 60
                // and 55.
                repsText = "15";
                restTimeText = "65";

            } else if (level2[0]) {
                levelTextRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";

            } else if (level3[0]) {
                levelTextRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";

            }
        }
        // Title and header image are the same whatever duration and level are chosen.
        workoutTitleRes = R.string.musculo_6;
        workoutImageRes = R.drawable.hiit_01;


        ImageView coachImage = findViewById(R.id.image);
        // Uses the image id assigned just above, so the header always shows this routine's
        // picture.
        coachImage.setImageResource(workoutImageRes);

        TextView tTitulo = findViewById(R.id.titulo);
        // These header views show the values chosen above; the two dialogs read the same static
        // fields later.
        tTitulo.setText(workoutTitleRes);

        TextView tDesc = findViewById(R.id.desc);
        tDesc.setText(workoutDescRes);

        TextView tlevel = findViewById(R.id.level);
        tlevel.setText(levelTextRes);


        // Slots 1 to 15 cycle through the same four band exercises (04, 28, 29, 31) in that order,
        // so slots 5, 9 and 13 match slot 1. Title and description come from the same string
        // resource, while GIF and video references come from ExerciseImages and StringConstants.
        exerciseTitle1 = getResources().getString(R.string.bandas_04);
        exerciseDesc1 = getResources().getString(R.string.bandas_04);
        exerciseGif1 = ExerciseImages.resistanceBandImage04;
        exerciseVideo1 = StringConstants.resistanceBandVideo04;

        exerciseTitle2= getResources().getString(R.string.bandas_28);
        exerciseDesc2= getResources().getString(R.string.bandas_28);
        exerciseGif2 = ExerciseImages.resistanceBandImage28;
        exerciseVideo2 = StringConstants.resistanceBandVideo28;


        exerciseTitle3 = getResources().getString(R.string.bandas_29);
        exerciseDesc3 = getResources().getString(R.string.bandas_29);
        exerciseGif3 = ExerciseImages.resistanceBandImage29;
        exerciseVideo3 = StringConstants.resistanceBandVideo29;


        exerciseTitle4 = getResources().getString(R.string.bandas_31);
        exerciseDesc4 = getResources().getString(R.string.bandas_31);
        exerciseGif4 = ExerciseImages.resistanceBandImage31;
        exerciseVideo4 = StringConstants.resistanceBandVideo31;



        // Second pass of the four-exercise cycle, slots 5 to 8.
        exerciseTitle5 = getResources().getString(R.string.bandas_04);
        exerciseDesc5= getResources().getString(R.string.bandas_04);
        exerciseGif5 = ExerciseImages.resistanceBandImage04;
        exerciseVideo5 = StringConstants.resistanceBandVideo04;


        exerciseTitle6= getResources().getString(R.string.bandas_28);
        exerciseDesc6= getResources().getString(R.string.bandas_28);
        exerciseGif6 = ExerciseImages.resistanceBandImage28;
        exerciseVideo6  = StringConstants.resistanceBandVideo28;


        exerciseTitle7= getResources().getString(R.string.bandas_29);
        exerciseDesc7= getResources().getString(R.string.bandas_29);
        exerciseGif7 = ExerciseImages.resistanceBandImage29;
        exerciseVideo7 = StringConstants.resistanceBandVideo29;

        exerciseTitle8= getResources().getString(R.string.bandas_31);
        exerciseDesc8= getResources().getString(R.string.bandas_31);
        exerciseGif8 = ExerciseImages.resistanceBandImage31;
        exerciseVideo8 = StringConstants.resistanceBandVideo31;


        // Third pass of the cycle, slots 9 to 12.
        exerciseTitle9 = getResources().getString(R.string.bandas_04);
        exerciseDesc9= getResources().getString(R.string.bandas_04);
        exerciseGif9 = ExerciseImages.resistanceBandImage04;
        exerciseVideo9 = StringConstants.resistanceBandVideo04;


        exerciseTitle10= getResources().getString(R.string.bandas_28);
        exerciseDesc10= getResources().getString(R.string.bandas_28);
        exerciseGif10= ExerciseImages.resistanceBandImage28;
        exerciseVideo10 = StringConstants.resistanceBandVideo28;


        exerciseTitle11= getResources().getString(R.string.bandas_29);
        exerciseDesc11= getResources().getString(R.string.bandas_29);
        exerciseGif11 = ExerciseImages.resistanceBandImage29;
        exerciseVideo11 = StringConstants.resistanceBandVideo29;

        exerciseTitle12= getResources().getString(R.string.bandas_31);
        exerciseDesc12= getResources().getString(R.string.bandas_31);
        exerciseGif12 = ExerciseImages.resistanceBandImage31;
        exerciseVideo12 = StringConstants.resistanceBandVideo31;

        // Fourth pass, slots 13 to 15.
        exerciseTitle13 = getResources().getString(R.string.bandas_04);
        exerciseDesc13= getResources().getString(R.string.bandas_04);
        exerciseGif13 = ExerciseImages.resistanceBandImage04;
        exerciseVideo13 = StringConstants.resistanceBandVideo04;


        exerciseTitle14= getResources().getString(R.string.bandas_28);
        exerciseDesc14= getResources().getString(R.string.bandas_28);
        exerciseGif14= ExerciseImages.resistanceBandImage28;
        exerciseVideo14 = StringConstants.resistanceBandVideo28;


        // Slot 15 ends on exercise 29, so the last pass stops after three entries.
        exerciseTitle15= getResources().getString(R.string.bandas_29);
        exerciseDesc15= getResources().getString(R.string.bandas_29);
        exerciseGif15 = ExerciseImages.resistanceBandImage29;
        exerciseVideo15 = StringConstants.resistanceBandVideo29;




        TextView text01 = findViewById(R.id.text01);
        // Row labels show titles only; the description reaches the detail screen through the row's
        // click extras.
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

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF reference asynchronously into its view, tied to this activity's
        // lifecycle so loads stop with it.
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



        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repsText; the count depends on duration and level, not on the
        // exercise.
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

        // Row containers 1 to 15; each one's click below opens the detail screen for the exercise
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
            public void onClick(View v) {
                // Opens DetailActCls with the extras "titulo", "desc", "gif" and "video"; the
                // receiving screen must read these exact keys. The static fields are read at click
                // time, so they carry whatever onCreate last stored.
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as row 1, using slot 2's values.
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif",exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, using slot 7's values; each listener must reference its own
                // numbered fields.
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last row; adding a sixteenth slot means new static fields, layout ids, a
                // listener here, and a check box in onAllChecked and resetCheckBoxes.
                Intent intent = new Intent(M5_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });



        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it also finishes this screen and opens
                // M5Act.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with this activity as context; the local reference is not used again.
                MenuDialog menuDialog = new MenuDialog(M5_2ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor and reads the static workout
                // fields, so it reflects the duration and level chosen above.
                InfoDialog infoDialog = new InfoDialog(M5_2ActReps.this);
            }
        });

        Intent intent = getIntent();
        // Hands the launch intent to onNewIntent directly, as if it had been redelivered.
        onNewIntent(intent);


        // The boxes must be found before the listeners below are attached; resetCheckBoxes and
        // onAllChecked also depend on these fields.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);


        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Every box shares this behaviour: any change, check or uncheck, re-runs the
                // all-checked test, and the isChecked argument is not used.
                onAllChecked();
            }
        });

        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Tenth box, same listener; onAllChecked tests all boxes, so the order in which
                // they are checked does not matter.
                onAllChecked();
            }
        });

        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Fifteenth box; without this listener, checking it last would never open the
                // finish dialog.
                onAllChecked();
            }
        });
    }






    /**
     * Null until the posted loadBanner runs; the lifecycle methods below skip it while it is null.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Assigned in onCreate; loadBanner clears it and inserts a fresh AdView on each call.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. Example: 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, cast down to
     * 392. If the container has no width yet or is GONE, the full screen width in pixels is used
     * instead.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The display metrics supply both the density and the fallback width in pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates rather than rounds, so the banner width never exceeds the
        // measured width.
        int adWidth = (int) (adWidthPixels / density);

        // Determine the ad size for the given width.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the "MyPrf2023_1" file in private mode; only isKeySet goes through this helper.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call and makes it the only child of the container; the unit id
     * and size are set before loadAd, as the SDK needs both before it sends a request.
     */
    private void loadBanner() {

        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(this);
        // The ad unit id is set once on each new view, before the request.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removing old children first keeps at most one banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Set the ad size.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The size comes from getAdSize, which reads the container width measured after layout.
        adView.setAdSize(adSize);

        // Create an ad request and load an ad.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading is asynchronous; the view is filled when the ad arrives.
        adView.loadAd(adRequest);
    }


    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; the null check covers a pause that happens
        // before the posted loadBanner has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed; the view is not reused after this.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes after super.onResume, the reverse of onPause's order; adView can still be null
        // on the first resume if the posted load has not run.
        if (adView != null) {
            adView.resume();
        }
    }




    /**
     * Builds and shows a bottom-anchored info dialog in its constructor, showing the routine
     * title, description, reps and rest from the static fields, plus fixed coach text, a reps
     * heading and a coach image.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView tRutina = dialog.findViewById(R.id.textRutina);
            // Reads the same static title id that onCreate set for the screen header.
            tRutina.setText(workoutTitleRes);

            final TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(workoutDescRes);

            final TextView tTiempEj = dialog.findViewById(R.id.textTimeEx);
            // Receives repsText; the heading set below labels this entry as repetitions.
            tTiempEj.setText(repsText);

            final TextView TiempDesc = dialog.findViewById(R.id.textTimeRest);
            // Shows restTimeText, taken from the same duration and level table.
            TiempDesc.setText(restTimeText);

            final TextView etNombre = dialog.findViewById(R.id.textCoach);
            etNombre.setText(R.string.bandas);

            final TextView titleTime = dialog.findViewById(R.id.tittle_time_reps);
            // The heading is switched to the reps hint, so the value above reads as repetitions.
            titleTime.setText(R.string.hint_reps);

            final ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);


            final Button buttonOk= dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; because it is cancelable, the back key closes it too.
            buttonOk.setOnClickListener(v -> dialog.dismiss());


            // Shown only after every view has been filled.
            dialog.show();
        }
    }



}
