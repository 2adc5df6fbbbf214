/*
 * Shows one fixed list of fifteen exercises as a checklist screen. onCreate reads duration and
 * difficulty flags from the "Workout" preferences to choose the rep count, the rest value and the
 * text resources. It then fills fifteen rows with titles, GIFs and reps, and wires each row to
 * open DetailActCls with that exercise's data. These choices live in public static fields, which
 * the row click handlers and both nested dialogs read later, so onCreate must run before any of
 * them. Every check box listener calls checkAllSelected, and once all fifteen are ticked a
 * FinalDialog plays confetti and offers repeat, stretching and share actions. A bottom banner ad
 * is built after the first layout pass, its container is hidden when any subscription flag is set,
 * and the banner is paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.bumptech.glide.Glide;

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
 * Activity for a single workout list. Every instance field below is filled in onCreate or later by
 * a dialog, and the public statics keep their last assigned values across instances of this class
 * in the same process.
 */
public class M3_5ActReps extends AppCompatActivity {

    /**
     * Confetti view inside the completion dialog's layout. It stays null until a FinalDialog is
     * built, and startConfetti relies on it being set first.
     */
    KonfettiView confettiView = null;
    /**
     * Confetti shape made from R.drawable.logo inside FinalDialog. Both confetti parties include
     * it, so it must exist before either party is built.
     */
    Shape.DrawableShape logoShape = null;
    /**
     * The fifteen round check boxes, one per exercise row. They are looked up only at the end of
     * onCreate, so resetChecks and checkAllSelected work only after that point.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    // Local Declaration for Pref call
    SharedPreferences prefs;
    // Exercise titles, descriptions, gifs, videos and the reps/rest values
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseReps, restTime, exerciseVideo1,
            exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2, exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3, exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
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
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Resource ids chosen in onCreate and read again by FinalDialog and InfoDialog. Being static,
     * they are 0 until the first onCreate assigns them, and levelRes keeps an older value when no
     * level flag matches.
     */
    public static int titleRes, imageRes, descRes, levelRes;
    /**
     * Container for the banner. For subscribers it is set to GONE, but loadAd still fills it, and
     * its laid-out width drives the ad size.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadAd runs from the posted runnable, which is why every lifecycle override
     * checks it before use.
     */
    private AdView adView;

    /**
     * Converts the available ad width from pixels to density-independent units and asks the SDK
     * for an anchored adaptive banner size in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per density-independent unit, used below to turn the pixel width into dp.
        float density = outMetrics.density;

        // Width of the container after layout. It reads 0 when the view has not been measured yet,
        // or when it is GONE for subscribers.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full display width in pixels as reported by the display metrics.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a container of width 0 on a 1080-pixel screen with density 2.75 gives 1080 /
        // 2.75 = 392.7, which the int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

        // The size depends on the dp width and the current orientation. Because onCreate locks the
        // activity to portrait, the size is computed for portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags. Each call looks it up
     * again rather than storing it the way the Workout prefs field is stored.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key was never written. Used here
     * for the active-subscription flag.
     */
    public boolean isFlagSet(String s) {
        return getPrefs().getBoolean(s, false);
    }

    /**
     * Same lookup as isFlagSet, against the same file and with the same false default. Used for
     * the monthly, yearly and lifetime keys.
     */
    public boolean isPrefEnabled(String s) {
        return getPrefs().getBoolean(s, false);
    }


    /**
     * Unticks all fifteen boxes so the list can be worked through again. The completion dialog's
     * repeat button calls it, and the boxes must already be bound by onCreate.
     */
    public void resetChecks() {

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
     * Plays a five-second burst across the top edge, mixing squares, circles and the logo shape in
     * four colours.
     */
    public void startConfetti() {
        // Five seconds at 100 pieces per second gives about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360-degree spread sends pieces in every direction at speeds from 0 to
        // 15. They are emitted anywhere between relative points (0,0) and (1,0), which is the top
        // edge from left to right.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        logoShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Needs both confettiView and logoShape, and FinalDialog sets both just before it calls
        // this method.
        confettiView.start(party);
    }

    /**
     * Runs on every box change. The chained && stops at the first unticked box, so the dialog
     * opens only on a change that leaves all fifteen ticked.
     */
    public void checkAllSelected() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The FinalDialog constructor builds and shows the dialog itself, and no reference is
            // kept. After completion, unticking and then reticking any box opens another dialog.
            new FinalDialog(this);
        }
    }

    /**
     * Back closes this screen and opens M3Act in its place, instead of simply returning to
     * whatever is on the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        // finish() only marks this activity to close, so starting M3Act afterwards still works
        // from this context.
        startActivity(new Intent(this, M3Act.class));
    }

    /**
     * Sets up the screen in one pass: layout and ads first, then the preference-driven reps and
     * rest values, then the fifteen rows, the buttons and the check boxes. Later steps read the
     * statics assigned by earlier ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // We tell the app to always fit portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be inflated before any findViewById call below, because every view
        // lookup depends on it.
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The completion callback is empty, so loading the banner does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers a test device id with the SDK. It applies to ad requests made after this call,
        // including the one in loadAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);

        // Banner Ad
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the ad container. The container is shown
        // only when all four read false, which includes the case where none has been stored yet.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting loadAd to the container defers it until after the first layout pass, so
        // getAdSize can read the container's real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // Workout settings are written elsewhere. This field keeps the reference for the rest of
        // the activity.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag defaults to false when it is missing. One duration flag and one level flag are
        // expected to be true, and the if/else chains below take the first true one in order: 15
        // before 20 before 25, and level1 before level2 before level3.
        boolean fifteenMin = prefs.getBoolean("15min", false);
        boolean twentyMin = prefs.getBoolean("20min", false);
        boolean twentyFiveMin = prefs.getBoolean("25min", false);
        boolean levelUno = prefs.getBoolean("level1", false);
        boolean levelMedio = prefs.getBoolean("level2", false);
        boolean levelDificil = prefs.getBoolean("level3", false);

        // This portion is for reps and time on the Reps.
        if (fifteenMin) {
            // Fifteen-minute table: easy is 10 reps with rest 40, medium is 15 reps with rest 35,
            // hard is 20 reps with rest 30. If no level flag is set, descRes still changes but
            // levelRes, exerciseReps and restTime keep their previous values.
            descRes = R.string.Desc_PorMusculo_15;
            if (levelUno) {
                levelRes = R.string.levelFacil;
                exerciseReps = "10";
                restTime = "40";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseReps = "15";
                restTime = "35";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseReps = "20";
                restTime = "30";
            }
        } else if (twentyMin) {
            // Twenty-minute table: easy is 15 reps with rest 50, medium is 20 with rest 45, hard
            // is 25 with rest 40. For example, 20min with level2 gives exerciseReps "20" and
            // restTime "45".
            descRes = R.string.Desc_PorMusculo_20;
            if (levelUno) {
                levelRes = R.string.levelFacil;
                exerciseReps = "15";
                restTime = "50";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseReps = "20";
                restTime = "45";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseReps = "25";
                restTime = "40";
            }
        } else if (twentyFiveMin) {
            // Twenty-five-minute table: easy is 15 reps with rest 65, medium is 20 with rest 60,
            // hard is 25 with rest 55. If none of the three duration flags is true, no value in
            // this whole block is reassigned.
            descRes = R.string.Desc_PorMusculo_25;
            if (levelUno) {
                levelRes = R.string.levelFacil;
                exerciseReps = "15";
                restTime = "65";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseReps = "20";
                restTime = "60";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseReps = "25";
                restTime = "55";
            }
        }

        // This portion is for the title of each workout, description and image as well

            imageRes = R.drawable.hiit_07;
            // Image and title do not depend on the preferences, so this screen always shows the
            // same workout header.
            titleRes = R.string.musculo_12;

        ImageView workoutImage = findViewById(R.id.image);
        // The header views take the resource ids chosen above. Passing an int to setText treats it
        // as a string resource id.
        workoutImage.setImageResource(imageRes);

        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelRes);


        // This portion is for the title of each exercise and gifs
        exerciseTitle1 = getResources().getString(R.string.swiss_01);
        // Each exercise gets four values: a title and a description both loaded from the same
        // string resource, a GIF source from ExerciseImages and a video reference from
        // StringConstants. The index, 1 to 15, matches the row, check box and click handler with
        // the same number.
        exerciseDesc1 = getResources().getString(R.string.swiss_01);
        exerciseGif1 = ExerciseImages.swissBallImage01;
        exerciseVideo1 = StringConstants.swissBallVideo01;

        exerciseTitle2 = getResources().getString(R.string.swiss_06);
        exerciseDesc2 = getResources().getString(R.string.swiss_06);
        exerciseGif2 = ExerciseImages.swissBallImage06;
        exerciseVideo2 = StringConstants.swissBallVideo06;

        exerciseTitle3 = getResources().getString(R.string.swiss_07);
        exerciseDesc3 = getResources().getString(R.string.swiss_07);
        exerciseGif3 = ExerciseImages.swissBallImage07;
        exerciseVideo3 = StringConstants.swissBallVideo07;

        exerciseTitle4 = getResources().getString(R.string.swiss_08);
        exerciseDesc4 = getResources().getString(R.string.swiss_08);
        exerciseGif4 = ExerciseImages.swissBallImage08;
        exerciseVideo4 = StringConstants.swissBallVideo08;

        exerciseTitle5 = getResources().getString(R.string.swiss_12);
        exerciseDesc5 = getResources().getString(R.string.swiss_12);
        exerciseGif5 = ExerciseImages.swissBallImage12;
        exerciseVideo5 = StringConstants.swissBallVideo12;

        exerciseTitle6 = getResources().getString(R.string.swiss_13);
        exerciseDesc6 = getResources().getString(R.string.swiss_13);
        exerciseGif6 = ExerciseImages.swissBallImage13;
        exerciseVideo6 = StringConstants.swissBallVideo13;

        exerciseTitle7 = getResources().getString(R.string.swiss_14);
        exerciseDesc7 = getResources().getString(R.string.swiss_14);
        exerciseGif7 = ExerciseImages.swissBallImage14;
        exerciseVideo7 = StringConstants.swissBallVideo14;

        exerciseTitle8 = getResources().getString(R.string.swiss_32);
        exerciseDesc8 = getResources().getString(R.string.swiss_32);
        exerciseGif8 = ExerciseImages.swissBallImage32;
        exerciseVideo8 = StringConstants.swissBallVideo32;

        exerciseTitle9 = getResources().getString(R.string.swiss_34);
        exerciseDesc9 = getResources().getString(R.string.swiss_34);
        exerciseGif9 = ExerciseImages.swissBallImage34;
        exerciseVideo9 = StringConstants.swissBallVideo34;

        exerciseTitle10 = getResources().getString(R.string.swiss_35);
        exerciseDesc10 = getResources().getString(R.string.swiss_35);
        exerciseGif10 = ExerciseImages.swissBallImage35;
        exerciseVideo10 = StringConstants.swissBallVideo35;

        exerciseTitle11 = getResources().getString(R.string.swiss_36);
        exerciseDesc11 = getResources().getString(R.string.swiss_36);
        exerciseGif11 = ExerciseImages.swissBallImage36;
        exerciseVideo11 = StringConstants.swissBallVideo36;

        exerciseTitle12 = getResources().getString(R.string.swiss_37);
        exerciseDesc12 = getResources().getString(R.string.swiss_37);
        exerciseGif12 = ExerciseImages.swissBallImage37;
        exerciseVideo12 = StringConstants.swissBallVideo37;

        exerciseTitle13 = getResources().getString(R.string.swiss_38);
        exerciseDesc13 = getResources().getString(R.string.swiss_38);
        exerciseGif13 = ExerciseImages.swissBallImage38;
        exerciseVideo13 = StringConstants.swissBallVideo38;

        exerciseTitle14 = getResources().getString(R.string.swiss_45);
        exerciseDesc14 = getResources().getString(R.string.swiss_45);
        exerciseGif14 = ExerciseImages.swissBallImage45;
        exerciseVideo14 = StringConstants.swissBallVideo45;

        exerciseTitle15 = getResources().getString(R.string.swiss_47);
        exerciseDesc15 = getResources().getString(R.string.swiss_47);
        exerciseGif15 = ExerciseImages.swissBallImage47;
        exerciseVideo15 = StringConstants.swissBallVideo47;


        // Exercise titles

        TextView Exercise1 = findViewById(R.id.text01);
        // Row titles come from the statics just assigned, so the title shown in row n is the one
        // later sent to the detail screen for row n.
        Exercise1.setText(exerciseTitle1);

        TextView Exercise2 = findViewById(R.id.text02);
        Exercise2.setText(exerciseTitle2);

        TextView Exercise3 = findViewById(R.id.text03);
        Exercise3.setText(exerciseTitle3);

        TextView Exercise4 = findViewById(R.id.text04);
        Exercise4.setText(exerciseTitle4);

        TextView Exercise5 = findViewById(R.id.text05);
        Exercise5.setText(exerciseTitle5);

        TextView Exercise6 = findViewById(R.id.text06);
        Exercise6.setText(exerciseTitle6);

        TextView Exercise7 = findViewById(R.id.text07);
        Exercise7.setText(exerciseTitle7);

        TextView Exercise8 = findViewById(R.id.text08);
        Exercise8.setText(exerciseTitle8);

        TextView Exercise9 = findViewById(R.id.text09);
        Exercise9.setText(exerciseTitle9);

        TextView Exercise10 = findViewById(R.id.text10);
        Exercise10.setText(exerciseTitle10);

        TextView Exercise11 = findViewById(R.id.text11);
        Exercise11.setText(exerciseTitle11);

        TextView Exercise12 = findViewById(R.id.text12);
        Exercise12.setText(exerciseTitle12);

        TextView Exercise13 = findViewById(R.id.text13);
        Exercise13.setText(exerciseTitle13);

        TextView Exercise14 = findViewById(R.id.text14);
        Exercise14.setText(exerciseTitle14);

        TextView Exercise15 = findViewById(R.id.text15);
        Exercise15.setText(exerciseTitle15);

        ///////////////////////////SHOW GIFS
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF source string into its row's GifImageView. Because the request is
        // bound to this activity through Glide.with, loads stop when the activity is destroyed.
        Glide.with(this).load(exerciseGif1).into((gif01));

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into((gif02));

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into((gif03));

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into((gif04));

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into((gif05));

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into((gif06));

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into((gif07));

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into((gif08));

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into((gif09));

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into((gif10));

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into((gif11));

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into((gif12));

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into((gif13));

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into((gif14));

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into((gif15));

        ///////////////////////////////REPS or TIME
        TextView repsTime01 = findViewById(R.id.reps01);
        // Every row shows the same rep count: whatever exerciseReps holds after the preference
        // tables, or empty text if it was never set.
        repsTime01.setText(exerciseReps);

        TextView repsTime02 = findViewById(R.id.reps02);
        repsTime02.setText(exerciseReps);

        TextView repsTime03 = findViewById(R.id.reps03);
        repsTime03.setText(exerciseReps);

        TextView repsTime04 = findViewById(R.id.reps04);
        repsTime04.setText(exerciseReps);

        TextView repsTime05 = findViewById(R.id.reps05);
        repsTime05.setText(exerciseReps);

        TextView repsTime06 = findViewById(R.id.reps06);
        repsTime06.setText(exerciseReps);

        TextView repsTime07 = findViewById(R.id.reps07);
        repsTime07.setText(exerciseReps);

        TextView repsTime08 = findViewById(R.id.reps08);
        repsTime08.setText(exerciseReps);

        TextView repsTime09 = findViewById(R.id.reps09);
        repsTime09.setText(exerciseReps);

        TextView repsTime10 = findViewById(R.id.reps10);
        repsTime10.setText(exerciseReps);

        TextView repsTime11 = findViewById(R.id.reps11);
        repsTime11.setText(exerciseReps);

        TextView repsTime12 = findViewById(R.id.reps12);
        repsTime12.setText(exerciseReps);

        TextView repsTime13 = findViewById(R.id.reps13);
        repsTime13.setText(exerciseReps);

        TextView repsTime14 = findViewById(R.id.reps14);
        repsTime14.setText(exerciseReps);

        TextView repsTime15 = findViewById(R.id.reps15);
        repsTime15.setText(exerciseReps);

        ////////CARGAR LOS CLICK DE CADA EJERCICIO
        //Read more layout exercise
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row's container layout is the tap target that opens that exercise's details.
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

        // Each handler copies row n's title, description, GIF and video into the intent under the
        // keys titulo, desc, gif and video. The statics are read at tap time, not when the
        // listener is created.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M3_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // This portion is for the button close operations
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close icon follows the back-button path, so it also opens M3Act rather than just
        // finishing.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This portion is for the button Clase Workout

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog receives this activity as its context. Its behaviour lives in
                // MenuDialog.
                new MenuDialog(M3_5ActReps.this);
            }
        });

        // This portion is for the button INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the reps and rest chosen above. It reads the statics when opened, so it
                // reflects the values set by the latest onCreate.
                new InfoDialog(M3_5ActReps.this);

            }
        });


        onNewIntent(this.getIntent());


        // The check boxes are bound only here, at the end of onCreate. The listeners and dialog
        // buttons that touch them can run only after this.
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

        // All fifteen listeners do the same thing and ignore isChecked, because checkAllSelected
        // re-reads every box on each change.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllSelected();
            }
        });

    }

    // This portion is for the DIalog End Window
    public class FinalDialog {
        /**
         * Builds, fills and shows the completion dialog inside the constructor, then starts the
         * automatic confetti burst. The dialog is not stored anywhere, so only its own buttons or
         * the back key (it is cancelable) close it.
         */
        FinalDialog(final android.content.Context context) {

            // custom dialog
            Dialog dialog = new Dialog(context);
            // The title must be removed before setContentView, because window features cannot be
            // requested once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own drawing show, without the
            // default dialog frame behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Full width with height sized to content. Together with bottom gravity and the
            // animation style, this places the dialog along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Changing the attributes object returned by getAttributes sets the enter and exit
            // animation for this dialog window.
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittleLevel = dialog.findViewById(R.id.tTittle);
            // The title and description reuse the header resources, so descRes here is the
            // duration description picked in onCreate.
            tittleLevel.setText(titleRes); //Tittle text in confirmation window
            TextView TimerLeft = dialog.findViewById(R.id.tDesc);
            TimerLeft.setText(descRes);

			//Set animation

            ImageView imageView = dialog.findViewById(R.id.trofeo);

			// Loads the breath animation and starts it on the trophy image as soon as the dialog
			// is built.
			Animation animation = AnimationUtils.loadAnimation(context,R.anim.breath);
			imageView.startAnimation(animation);

			//exit button
            Button dialogButtonExit = dialog.findViewById(R.id.buttonSalir);
            dialogButtonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only dismisses and leaves every box ticked. Only the repeat button
                    // clears them.
                    dialog.dismiss();
                }
            });

			//opens the cool-down stretching screen
            Button dialogButtonStretching = dialog.findViewById(R.id.buttonStretching);
            dialogButtonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen on top without dismissing, so this dialog is
                    // still there when the user comes back.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            //resets the check boxes
            Button dialogButtonAgain = dialog.findViewById(R.id.DoItAgain);
            dialogButtonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks every box before dismissing, so the next completion needs all
                    // fifteen ticked again.
                    resetChecks();
                    dialog.dismiss();
                }
            });

			//share button, the user can share the app link
            ImageButton dialogButtonShare = dialog.findViewById(R.id.buttonShare);
            dialogButtonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Sends the app link text from R.string.url_App as plain text through the
                    // system chooser titled "Share with".
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));

                }
            });

            // This portion is for CONFETTI ON THE WINDOWS END WORKOUT
            Drawable logoDraw = ContextCompat.getDrawable(context, R.drawable.logo);
            // logoShape is set here, before startConfetti reads it. The second argument is the
            // library's tint flag for the drawable.
            logoShape = new Shape.DrawableShape(logoDraw, true);
            // Rebinds the shared confettiView field to the view inside this dialog's layout. Each
            // new FinalDialog replaces it.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap-triggered party runs 5 seconds at 50 pieces per second, about 250 pieces,
            // and each piece lives 2000 ms.
            EmitterConfig emitterConfig2 = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            // Angle 270 aims upward with a 90-degree spread, at speeds from 1 to 5. Pieces are
            // emitted along the top edge from (0,0) to (1,0), using rectangles with height ratio
            // 0.2 and the logo.
            final Party party = new PartyFactory(emitterConfig2)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view replays this second, slower party. The automatic burst
            // uses startConfetti's settings instead.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        confettiView.start(party);
                }
            });

            // Starts the automatic burst on the dialog's confetti view, then shows the dialog.
            startConfetti();
            dialog.show();
        }
    }

    // This portion is for the Dialog INFO for timer option
    public class InfoDialog {
        /**
         * Builds and shows a bottom-aligned info dialog that summarises the workout: header title
         * and description, rep count, rest value, coach label and image.
         */
        InfoDialog(android.content.Context context) {

            // custom dialog
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //Dialog VARIABLE DECLARATION

            TextView infoTittle = dialog.findViewById(R.id.textRutina);
            infoTittle.setText(titleRes);

            TextView infoDescr = dialog.findViewById(R.id.textDesc);
            infoDescr.setText(descRes);

            TextView rPTittleExer = dialog.findViewById(R.id.textTimeEx);
            // Both numbers come from the statics set in onCreate. For example, the twenty-minute
            // medium setting shows 20 reps and rest 45.
            rPTittleExer.setText(exerciseReps);

            TextView rPTittleRest = dialog.findViewById(R.id.textTimeRest);
            rPTittleRest.setText(restTime);

            TextView rPTittleCoach = dialog.findViewById(R.id.textCoach);
            // The coach label is a fixed resource, as is the hint_reps caption beside the number
            // that labels it a rep count.
            rPTittleCoach.setText(R.string.swisBall);

            TextView rPTittleNameEx = dialog.findViewById(R.id.tittle_time_reps); //Tittle next to the number of reps
            rPTittleNameEx.setText(R.string.hint_reps);


            ImageView infoCoachImg = dialog.findViewById(R.id.ImgCoach);
            infoCoachImg.setImageResource(R.drawable.ic_coach_reps);


            Button dialogButtonOK = dialog.findViewById(R.id.buttonOk);
            dialogButtonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            // OK only dismisses. Nothing is saved or changed.
            dialog.show();
        }
    }


    /**
     * Creates a new AdView on each call and replaces anything already in the container with it. It
     * then sizes the banner from the container width and starts an asynchronous load.
     */
    private void loadAd() {
        // Create the banner view.
        adView = new AdView(this);
        // The unit id and the size are both set before loadAd, because the SDK needs both for the
        // request.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps at most one banner in it if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Measured at this point, after layout, because this method is reached only through the
        // posted runnable.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // A default request with no extra targeting. The test device configuration from onCreate
        // still applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    /**
     * Pauses the banner before the activity pauses. The null check covers a pause that happens
     * before the posted loadAd has run.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }



    /**
     * Releases the banner before the activity is destroyed, and is skipped when loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Resumes the banner after the activity itself resumes, mirroring the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
