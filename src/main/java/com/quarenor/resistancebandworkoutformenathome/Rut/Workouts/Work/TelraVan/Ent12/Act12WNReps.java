/*
 * Shows a fixed list of fifteen band exercises for one workout, with a repetition count and rest
 * time chosen from stored duration and level flags, and turns ticking every exercise into a
 * completion dialog with confetti. onCreate reads the workout preferences into static fields,
 * fills the screen's text, GIF and rep views from those fields, and wires each exercise row to
 * open a detail screen with that exercise's title, description, GIF and video. Each of the fifteen
 * round check boxes calls checkAllChecked when it changes, and the FinalDialog appears only when
 * all of them are checked; that dialog can clear them again through resetCheckBoxes. An adaptive
 * banner is loaded into a container after layout and follows the activity's pause, resume and
 * destroy, and the container is hidden when any stored subscription flag is set. InfoDialog shows
 * the same title, description, reps and rest on request.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Screen state is split between two kinds of field. The check boxes and ad views belong to each
 * instance. The workout text and exercise data are static and are rewritten by every onCreate.
 */
public class Act12WNReps extends AppCompatActivity {
    /**
     * Preferences file named Workout, opened in onCreate; its duration and level flags decide the
     * description, level label, reps and rest.
     */
    SharedPreferences workoutPrefs;
    /**
     * One box per exercise row, bound in onCreate. resetCheckBoxes and checkAllChecked both touch
     * all fifteen, so they depend on onCreate having bound every box before any listener can fire.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Resource ids for the header image, title, description, coach text and level label. They are
     * static, so every instance shares them and they keep their last values after this activity
     * ends.
     */
    public static int workoutImageRes, workoutTitleRes, workoutDescRes, coachTextRes, levelRes;

    /**
     * Exercise names for slots 1 to 15. onCreate loads them from string resources, and the row
     * listeners read them again at tap time.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12,exerciseTitle13,exerciseTitle14, exerciseTitle15;

    /**
     * Descriptions for the same fifteen slots, sent to the detail screen as the desc extra.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * GIF sources for the slots. Glide loads each one into its row image, and the same value is
     * sent as the gif extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Video references for the slots, used only as the video extra for the detail screen.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11,
            exerciseVideo12, exerciseVideo13,exerciseVideo14,exerciseVideo15;

    /**
     * Repetition count and rest time, kept as text so they can go straight into TextViews. The
     * duration and level branch in onCreate sets both together; for example, 15 minutes at level 2
     * gives "15" reps and "35" rest.
     */
    public static String exerciseReps, exerciseRest;

    /**
     * Confetti view inside the final dialog's layout. It is null until FinalDialog assigns it, and
     * showConfetti needs it set.
     */
    KonfettiView confettiView = null;
    /**
     * Logo drawn as a confetti particle. FinalDialog builds it, and both confetti bursts include
     * it.
     */
    Shape.DrawableShape drawableShape = null;
    //Adds
    private AdView adView;
    /**
     * Holder for the banner. onCreate looks it up and getAdSize measures it, so loadAd must not
     * run before it is assigned.
     */
    private FrameLayout adContainer;



    /**
     * Converts the container width to density-independent pixels and asks for an anchored adaptive
     * banner sized for the current orientation. Example: a container 1080 px wide at density 2.75
     * gives 1080 / 2.75 = 392.7, which the int cast truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the ad width from the container, or from the screen width if the container has no width yet.
        Display display = getWindowManager().getDefaultDisplay();
        // The default display's metrics supply both the density and the fallback width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density is pixels per dp, so a 440 dpi screen reports 440 / 160 = 2.75.
        float density = outMetrics.density;

        float widthPixels = adContainer.getWidth();
        // The container reports 0 before its first layout pass, or while it is GONE, so the full
        // screen width stands in.
        if (widthPixels == 0f) {
            widthPixels = outMetrics.widthPixels;
        }

        // The cast truncates instead of rounding, so the requested width is at most the measured
        // width.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags; isPrefEnabled and
     * isPrefTrue both read through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held, so repeated
     * calls leave a single banner. It runs from a Runnable posted in onCreate so that getAdSize
     * sees the laid-out container width.
     */
    private void loadAd() {
        // Create an ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // removeAllViews keeps the container at exactly one child, the newly created banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Set the adaptive ad size on the ad view.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The adaptive size is set on the view before the request below is sent.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes. The final dialog's do-it-again button calls this so the same
     * workout can be ticked through again.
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
     * Returns the stored flag for key, or false when the key is absent from the preferences file.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as isPrefEnabled; onCreate uses both methods
     * for different subscription keys.
     */
    public boolean isPrefTrue(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }

    /**
     * Starts a five-second burst on confettiView at 100 particles per second, about 500 in all.
     * The particles launch across the whole top edge, from relative x 0 to 1, with a 360 degree
     * spread and speeds from 0 to 15. drawableShape and confettiView must already be set, which
     * FinalDialog does before calling this.
     */
    public void showConfetti() {
        //Confeti Animation
        Party party2 = new PartyFactory(
                new Emitter(5L, TimeUnit.SECONDS).perSecond(100))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Plays the party on the view found in the final dialog's layout.
        confettiView.start(party2);

    }

    /**
     * Builds and shows the completion dialog inside its constructor, so creating the object is the
     * whole action, as in checkAllChecked. It is an inner class so that its buttons can call
     * resetCheckBoxes and so it can fill the outer confettiView and drawableShape fields.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            // Each construction makes a new Dialog, so every completion shows a fresh copy.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //It will hide any title bar
            dialog.setCancelable(true);  //It will set cancellable TRUE
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //This will cause for removing background of dialog
            // The content must be set before findViewById is called on the dialog, because that
            // lookup searches this layout.
            dialog.setContentView(R.layout.dialog_final);
            // Layout, animation and gravity go on the window after setContentView, stretching the
            // dialog to full width and anchoring it at the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; //It will set the animation as you wish
            dialog.getWindow().setGravity(Gravity.BOTTOM);//This will make it open from the bottom

            TextView textRutina = dialog.findViewById(R.id.tTittle);
            // The title and description come from the static resource ids set in onCreate.
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            ImageView logo = dialog.findViewById(R.id.trofeo);
            // The trophy image runs the breath animation from the anim resources.
            Animation logoAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            logo.startAnimation(logoAnimation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the dialog, and every box stays ticked. Unticking one
                    // box and ticking it again makes checkAllChecked show a new dialog.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen from the dialog's context without dismissing the
                    // dialog.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boxes are cleared before dismissal so the list is ready for another
                    // round.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton shareBtn = dialog.findViewById(R.id.buttonShare);
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link string as plain text through the system chooser, which
                    // lets the user pick the target app.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo drawable is wrapped as a particle shape and stored in the outer field so
            // that showConfetti can use it too.
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(drawable, true);
            // Stores the dialog's confetti view in the outer field; showConfetti below depends on
            // this assignment.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Replay burst: 50 particles per second for 5 seconds, about 250 in all. The particles
            // are aimed at 270 degrees with a 90 degree spread, move at speeds 1 to 5, live 2000
            // ms each and are emitted along the top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // party1 is final so the click listener below can capture it.
            final Party party1 = new PartyFactory(
                    emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view replays party1.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party1);
                }

            });
            // The opening burst runs only after drawableShape and confettiView are set above.
            // Running it earlier would pass null values into the party and the view call.
            showConfetti();
            dialog.show();

        }
    }

    /**
     * Runs on every check change of any box and shows the final dialog only when all fifteen are
     * checked; with fourteen checked it does nothing. Because && stops at the first false, the
     * boxes are read in order until an unchecked one is found.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
                // The constructor builds and shows the dialog, and no reference to it is kept.
                new FinalDialog(this);
        }
    }

    /**
     * Shows the workout summary: the title and description ids, the reps and rest strings, a reps
     * hint and a coach image, with one OK button that dismisses it. As with FinalDialog,
     * constructing it is the whole action.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //It will hide any title bar
            dialog.setCancelable(true);  //It will set cancellable TRUE
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //This will cause for removing background of dialog
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; //It will set the animation as you wish
            dialog.getWindow().setGravity(Gravity.BOTTOM);//This will make it open from the bottom

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            // exerciseReps and exerciseRest are Strings, so the text overload of setText shows
            // them as they are. If no level flag matched in onCreate, they still hold whatever was
            // stored earlier.
            textTime.setText(exerciseReps);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(exerciseRest);

            TextView textHint = dialog.findViewById(R.id.tittle_time_reps);
            // The hint text and coach image are fixed resources, not taken from the static fields.
            textHint.setText(R.string.hint_reps);

            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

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
     * Replaces the default back handling: this activity finishes and the workout tabs screen is
     * started, so back always lands there. The close button routes through here as well.
     */
    @Override
    public void onBackPressed() {

        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the MyActivity tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Ads SDK initialization starts with an empty completion callback, and nothing here waits
        // for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers a test device id list with the ads SDK before loadAd builds any request.
        RequestConfiguration requestConfigurationp = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfigurationp);

        // Must be assigned before the posted loadAd runs, because loadAd reaches it through
        // getAdSize.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container, and all four absent
        // or false leaves it visible. Each flag defaults to false when its key is missing.
        if ((isPrefTrue(SubsActivity.PREF_SUB_MONTHLY)==true)||(isPrefTrue(SubsActivity.PREF_SUB_YEARLY)==true)||(isPrefTrue(SubsActivity.PREF_SUB_LIFETIME)==true) || (isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)==true)){
           adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the container is attached and measured, so getAdSize
        // can read a real width. A GONE container still reports 0 and falls back to the screen
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The duration and level flags live in a separate preferences file from the subscription
        // flags.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag sits in a one-element array, and only index 0 is read.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration picks the description, then level picks the label, reps and rest. The checks
        // run 15, then 20, then 25 minutes, and level 1, then 2, then 3, so if several flags are
        // true the earliest wins. Example: 20 minutes at level 3 gives 25 reps and 40 rest. With
        // no matching flag, the affected static fields keep their earlier values.
        if (min15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseReps = "10";
                exerciseRest = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseReps = "15";
                exerciseRest = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseReps = "20";
                exerciseRest = "30";
            }

        } else if (min20[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseReps = "15";
                exerciseRest = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseReps = "20";
                exerciseRest = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseReps = "25";
                exerciseRest = "40";
            }
        } else if (min25[0]) {
            // Within each duration, rest falls by 5 per level. The 25 minute table goes 65, 60, 55
            // while reps go 15, 20, 25.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseReps = "15";
                exerciseRest = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseReps = "20";
                exerciseRest = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseReps = "25";
                exerciseRest = "55";
            }
        }
        // Set title, desc, level

        workoutImageRes = R.drawable.clases_12;
        // The image, title and coach ids are fixed for this workout and do not depend on the
        // flags.
        workoutTitleRes = R.string.clases_12;
        coachTextRes = R.string.coach_workout;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(workoutImageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(workoutTitleRes);
        TextView description = findViewById(R.id.desc);
        description.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        // levelRes goes to setText as a resource id, so it must hold a valid string id by this
        // point.
        level.setText(levelRes);

        // Each of slots 1 to 15 takes its title and description from string resources, and its GIF
        // and video values from menu.ExerciseImages and menu.StringConstants with the same number
        // suffix. The suffixes are not consecutive, and the slot order here sets the on-screen
        // order.
        exerciseTitle1 = getResources().getString(R.string.z22);
        exerciseDesc1 = getResources().getString(R.string.Desc_z22);
        exerciseGif1 = menu.ExerciseImages.exerciseImage22;
        exerciseVideo1 = menu.StringConstants.exerciseVideo22;

        exerciseTitle2 = getResources().getString(R.string.z41);
        exerciseDesc2 = getResources().getString(R.string.Desc_z41);
        exerciseGif2 = menu.ExerciseImages.exerciseImage41;
        exerciseVideo2 = menu.StringConstants.exerciseVideo41;

        exerciseTitle3 = getResources().getString(R.string.z42);
        exerciseDesc3 = getResources().getString(R.string.Desc_z42);
        exerciseGif3 = menu.ExerciseImages.exerciseImage42;
        exerciseVideo3 = menu.StringConstants.exerciseVideo42;

        exerciseTitle4 = getResources().getString(R.string.z52);
        exerciseDesc4 = getResources().getString(R.string.Desc_z52);
        exerciseGif4 = menu.ExerciseImages.exerciseImage52;
        exerciseVideo4 = menu.StringConstants.exerciseVideo52;

        exerciseTitle5 = getResources().getString(R.string.z53);
        exerciseDesc5 = getResources().getString(R.string.Desc_z53);
        exerciseGif5 = menu.ExerciseImages.exerciseImage53;
        exerciseVideo5 = menu.StringConstants.exerciseVideo53;

        exerciseTitle6 = getResources().getString(R.string.z54);
        exerciseDesc6 = getResources().getString(R.string.Desc_z54);
        exerciseGif6 = menu.ExerciseImages.exerciseImage54;
        exerciseVideo6 = menu.StringConstants.exerciseVideo54;

        exerciseTitle7 = getResources().getString(R.string.z60);
        exerciseDesc7 = getResources().getString(R.string.Desc_z60);
        exerciseGif7 = menu.ExerciseImages.exerciseImage60;
        exerciseVideo7 = menu.StringConstants.exerciseVideo60;

        exerciseTitle8 = getResources().getString(R.string.z61);
        exerciseDesc8 = getResources().getString(R.string.Desc_z61);
        exerciseGif8 = menu.ExerciseImages.exerciseImage61;
        exerciseVideo8 = menu.StringConstants.exerciseVideo61;

        exerciseTitle9 = getResources().getString(R.string.z93);
        exerciseDesc9 = getResources().getString(R.string.Desc_z93);
        exerciseGif9 = menu.ExerciseImages.exerciseImage93;
        exerciseVideo9 = menu.StringConstants.exerciseVideo93;

        exerciseTitle10 = getResources().getString(R.string.z100);
        exerciseDesc10 = getResources().getString(R.string.Desc_z100);
        exerciseGif10 = menu.ExerciseImages.exerciseImage100;
        exerciseVideo10 = menu.StringConstants.exerciseVideo100;

        exerciseTitle11 = getResources().getString(R.string.z101);
        exerciseDesc11 = getResources().getString(R.string.Desc_z101);
        exerciseGif11 = menu.ExerciseImages.exerciseImage101;
        exerciseVideo11 = menu.StringConstants.exerciseVideo101;

        exerciseTitle12 = getResources().getString(R.string.z102);
        exerciseDesc12 = getResources().getString(R.string.Desc_z102);
        exerciseGif12 = menu.ExerciseImages.exerciseImage102;
        exerciseVideo12 = menu.StringConstants.exerciseVideo102;

        exerciseTitle13 = getResources().getString(R.string.z103);
        exerciseDesc13 = getResources().getString(R.string.Desc_z103);
        exerciseGif13 = menu.ExerciseImages.exerciseImage103;
        exerciseVideo13 = menu.StringConstants.exerciseVideo103;

        exerciseTitle14 = getResources().getString(R.string.z104);
        exerciseDesc14 = getResources().getString(R.string.Desc_z104);
        exerciseGif14 = menu.ExerciseImages.exerciseImage104;
        exerciseVideo14 = menu.StringConstants.exerciseVideo104;

        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = menu.ExerciseImages.exerciseImage105;
        exerciseVideo15 = menu.StringConstants.exerciseVideo105;

        // Row text views are filled in slot order, so textN shows exerciseTitleN.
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
        // Set GIFs
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each GIF load to this activity's lifecycle, so loading stops when
        // the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Set reps
        TextView textView1Tiempo = findViewById(R.id.reps01);
        // Every row shows the same rep count; there is no per-exercise value.
        textView1Tiempo.setText(exerciseReps);

        TextView textView2Tiempo = findViewById(R.id.reps02);
        textView2Tiempo.setText(exerciseReps);

        TextView textView3Tiempo = findViewById(R.id.reps03);
        textView3Tiempo.setText(exerciseReps);

        TextView textView4Tiempo = findViewById(R.id.reps04);
        textView4Tiempo.setText(exerciseReps);

        TextView textView5Tiempo = findViewById(R.id.reps05);
        textView5Tiempo.setText(exerciseReps);

        TextView textView6Tiempo = findViewById(R.id.reps06);
        textView6Tiempo.setText(exerciseReps);

        TextView textView7Tiempo = findViewById(R.id.reps07);
        textView7Tiempo.setText(exerciseReps);

        TextView textView8Tiempo = findViewById(R.id.reps08);
        textView8Tiempo.setText(exerciseReps);

        TextView textView9Tiempo = findViewById(R.id.reps09);
        textView9Tiempo.setText(exerciseReps);

        TextView textView10Tiempo = findViewById(R.id.reps10);
        textView10Tiempo.setText(exerciseReps);

        TextView textView11Tiempo = findViewById(R.id.reps11);
        textView11Tiempo.setText(exerciseReps);

        TextView textView12Tiempo = findViewById(R.id.reps12);
        textView12Tiempo.setText(exerciseReps);

        TextView textView13Tiempo = findViewById(R.id.reps13);
        textView13Tiempo.setText(exerciseReps);

        TextView textView14Tiempo = findViewById(R.id.reps14);
        textView14Tiempo.setText(exerciseReps);

        TextView textView15Tiempo = findViewById(R.id.reps15);
        textView15Tiempo.setText(exerciseReps);

        // The row containers act as tap targets that open the detail screen.
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Each listener reads the static fields when tapped, not when it is attached, so it sends
        // whatever the most recent onCreate of any instance stored. DetailActCls receives the
        // values under the extra keys titulo, desc, gif and video.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Slot 15 is the last row; all fifteen listeners differ only in their slot number.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // The close icon reuses onBackPressed, so it also finishes this screen and opens the
        // workout tabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The view with id buttonMenu opens MenuDialog, constructed with this activity.
        ImageView buttonInfo = findViewById(R.id.buttonMenu);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menu = new MenuDialog(Act12WNReps.this);
            }
        });

        // The view with id buttonInfo opens InfoDialog, which shows the current reps and rest.
        ImageView buttonInfList = findViewById(R.id.buttonInfo);
        buttonInfList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog info = new InfoDialog(Act12WNReps.this);
            }
        });

        // Procesar el Intent que inició la actividad
        Intent intent = getIntent();
        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handler.
        onNewIntent(intent);

        // The boxes are bound after the row listeners and before their own listeners.
        // resetCheckBoxes and checkAllChecked need all fifteen to be non-null.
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

        // Every box gets the same listener. The checked argument is ignored because
        // checkAllChecked rereads all fifteen states.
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
        // The fifteenth listener completes the set. Adding a box means adding it here, in
        // resetCheckBoxes, in checkAllChecked and in the layout.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Only the posted loadAd creates adView, so it can still be null if the activity ends
        // before that Runnable runs.
        if (adView != null) {
            adView.destroy();
        }
        // The banner is destroyed before super.onDestroy tears down the activity.
        super.onDestroy();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super.onResume; adView is null when loadAd has not run yet.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    public void onPause() {
        // Paused before super.onPause, with the same null case as onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

}
