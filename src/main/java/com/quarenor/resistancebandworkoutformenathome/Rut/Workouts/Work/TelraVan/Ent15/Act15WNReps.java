/*
 * Shows a fixed list of fifteen band exercises as a checklist and celebrates when every item is
 * ticked. onCreate reads duration and level flags from the "Workout" preferences, which pick the
 * description, level label, work time and rest time. It stores each exercise's title, description,
 * gif and video reference in static fields and copies them into the row views; tapping a row opens
 * DetailActCls with those four values. Each check box change calls checkAllChecked, which builds
 * CompletionDialog with confetti once all fifteen are ticked. A banner ad is hidden when any
 * subscription flag is set, and the activity forwards its lifecycle to the ad.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15;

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

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity whose static fields hold the values its dialogs and row listeners read, so onCreate
 * must assign them before any of those can run.
 */
public class Act15WNReps extends AppCompatActivity {

    /**
     * Null until CompletionDialog assigns the dialog's KonfettiView, so showConfetti only works
     * after a completion dialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable inside CompletionDialog; used as one of the particle shapes by
     * both showConfetti and the tap-triggered party.
     */
    Shape.DrawableShape confettiDrawable = null;
    /**
     * Assigned in onCreate to the "Workout" file; subscription flags come from a different file
     * through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Bound in onCreate, so resetCheckBoxes and checkAllChecked may run only after that binding;
     * completion requires all fifteen to be checked.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Created in loadAd, which runs from a posted runnable, so the lifecycle methods below check
     * it for null before use.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Holds the banner; its laid-out width sets the ad size, and its visibility depends on the
     * subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Static so the values outlive this instance and are read at click time by the row listeners;
     * slot n feeds row n, with title, description, gif reference and video reference.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * String and drawable resource ids chosen in onCreate and read again by CompletionDialog and
     * InfoDialog, so both dialogs show whatever was last assigned here.
     */
    public static int workoutTitleRes, workoutDescRes, levelRes, coachTextRes, workoutImageRes;
    /**
     * Kept as strings because they go straight into TextViews; set from the duration and level
     * flags in onCreate.
     */
    public static String exerciseTime, restTime;

    /**
     * Subscription flags are kept in a separate private preferences file from the "Workout"
     * selection file; each call fetches it by name.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Converts the container's pixel width to density-independent pixels for an adaptive banner,
     * falling back to the full screen width when the container has no width yet.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 until the view has been laid out, which is why loadAd is posted to
        // the container rather than called directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a 1080-pixel container at density 2.75 gives 392.7, which the int cast
        // truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a banner height suited to that width in the current orientation, so
        // rotating would need a new size; the screen is locked to portrait in onCreate.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView on each call and swaps it into the container, then requests an ad for
     * the width computed after it was attached.
     */
    private void loadAd() {
        // Create the ad view.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Clearing the container first keeps at most one AdView in it if loadAd runs more than
        // once; the field then points only at the newest view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, and the container was already laid out
        // because this runs from the posted runnable.
        com.google.android.gms.ads.AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading is asynchronous; the banner appears later, and no listener here handles success
        // or failure.
        adView.loadAd(adRequest);

    }
    /**
     * Unticks every row; called from the dialog's DoItAgain button so the checklist can be run
     * again.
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
     * Reads a subscription flag from the getPrefs file, returning false when the key has never
     * been stored; the local prefs shadows the field that points at the "Workout" file.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Same read and same false default as isPrefTrue, so for any key both return the same value.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Bursts confetti over the completion dialog: 100 particles a second for 5 seconds, about 500
     * in all, spread over the full 360 degrees from a line along the top edge. It depends on
     * confettiView and confettiDrawable, which CompletionDialog assigns just before calling it.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Relative position (0,0) to (1,0) spans the whole width at the top of the view, so
        // particles start anywhere along that edge.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0.0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    /**
     * Runs on every check change, including unticking, and builds a new CompletionDialog only when
     * all fifteen boxes are checked; if a box is unticked and ticked again while the others stay
     * checked, another dialog opens.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The dialog object is not kept; its constructor does all the work, and the dialog
            // stays reachable through its own listeners while shown.
            new CompletionDialog(this);
        }
    }

    /**
     * Inner, non-static class so its listeners can call resetCheckBoxes and overwrite the
     * activity's confetti fields.
     */
    public class CompletionDialog {
        /**
         * Builds and shows the completion sheet: title and description from the static resource
         * ids, a pulsing trophy, close, cool-down, restart and share buttons, then an automatic
         * confetti burst.
         */
        CompletionDialog(final Context context) {
            final Dialog dialog;
            Button cerrar, reiniciar, mas;
            ImageView trofeo;
            ImageButton share;

            // The window is styled as a full-width sheet docked at the bottom with a transparent
            // background, so the layout's own shape is what shows.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // setLayout must follow setContentView, since the window's size is applied to the
            // content just set.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutinaText = dialog.findViewById(R.id.tTittle);
            // setText with an int looks up a string resource, so workoutTitleRes must hold a valid
            // id by the time the dialog opens.
            rutinaText.setText(workoutTitleRes);

            TextView desctext = dialog.findViewById(R.id.tDesc);
            desctext.setText(workoutDescRes);

            trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation from resources is started on the trophy as soon as the dialog
            // is built.
            Animation animation  = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            cerrar = dialog.findViewById(R.id.buttonSalir);
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the sheet; the check boxes stay ticked.
                    dialog.dismiss();
                }
            });

            mas = dialog.findViewById(R.id.buttonStretching);
            mas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // activity, so both remain when the user comes back.
                    Intent pagina = new Intent(context, CoolDownAct.class);
                    context.startActivity(pagina);

                }
            });

            reiniciar = dialog.findViewById(R.id.DoItAgain);
            reiniciar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks before dismissing so the checklist is already clear when the sheet
                    // goes away.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain-text share of the url_App string resource through the system chooser
                    // titled "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });
            // CONFETI
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Replaces the activity field so showConfetti, called below, uses this logo shape too.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Points the shared field at the view inside this dialog, so confetti is drawn over
            // the sheet rather than over the activity.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap party: 50 particles a second for 5 seconds, aimed at 270 degrees with a
            // 90-degree spread, so they fan out from 225 to 315 degrees and each lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Built once and reused, so every tap on the confetti view starts the same party
            // again.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // add click listener to the view that shoots out particles
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Fires the 500-particle burst straight away; the tap party is only an extra on
            // demand.
            showConfetti();

            dialog.show();

        }
    }


    /**
     * Finishes this screen and starts the workouts tabs screen, so back always lands there rather
     * than on whatever was below in the stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(Act15WNReps.this, WokoutsActTabs.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait, which keeps the adaptive banner width tied to one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity","Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization runs in the background with an empty callback; nothing here waits for it
        // before the ad is requested.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers a test device id so requests from that device are served test ads; this is set
        // before the posted loadAd runs.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner area; only when all four are
        // false or absent is it shown. The loadAd post below runs in both cases.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY)||isPrefTrue(SubsActivity.PREF_SUB_YEARLY)||isPrefTrue(SubsActivity.PREF_SUB_LIFETIME)||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Si alguna de las pref es true, configurar la visibilidad en GONE
            adContainer.setVisibility(View.GONE);
        } else {
            // Todas las pref son false, configurar la visibilidad en VISIBLE
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's layout pass, so getAdSize can read a
        // real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // The duration and level choices are read once here; changes saved later appear only when
        // the activity is created again.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean[] 	is15min = new boolean[] { prefs.getBoolean("15min", false) };
        boolean[] 	is20min = new boolean[] { prefs.getBoolean("20min", false) };
        boolean[] 	is25min = new boolean[] { prefs.getBoolean("25min", false) };
        boolean[] 	levelEasy = new boolean[] { prefs.getBoolean("level1", false) };
        boolean[] 	levelMed = new boolean[] { prefs.getBoolean("level2", false) };
        boolean[] 	levelHard = new boolean[] { prefs.getBoolean("level3", false) };


        // Duration flags are checked in the order 15, 20, 25 and level flags in the order easy,
        // medium, hard, so the first true one wins. If no duration flag is true nothing is
        // assigned and the static fields keep their earlier values; if a duration is set but no
        // level, only workoutDescRes changes.
        if (is15min[0]) {
            // Within the 15-minute plan, work plus rest always totals 50 seconds: easy 10+40,
            // medium 15+35, hard 20+30; each harder level moves 5 seconds from rest to work.
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (levelEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if (levelMed[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (levelHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if (is20min[0]) {
            // Totals here are 65 seconds: easy 15+50, medium 20+45, hard 25+40. Example: 20min and
            // level2 set gives exerciseTime "20" and restTime "45".
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (levelEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (levelMed[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (levelHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if (is25min[0]) {
            // Totals here are 80 seconds: easy 15+65, medium 20+60, hard 25+55.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (levelEasy[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (levelMed[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (levelHard[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }


        // Image and title are fixed for this screen whatever the duration or level flags say.
        workoutImageRes=R.drawable.clases_15;
        workoutTitleRes = R.string.clases_15;
        coachTextRes = R.string.coach_workout;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(workoutImageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView nivel = findViewById(R.id.level);
        // setText with levelRes resolves a string id, so this relies on a level having been chosen
        // in this run or an earlier one.
        nivel.setText(levelRes);



        // Slots 1 to 15 take exercise sets 08, 09, 10, 12, 13, 14, 16, 20, 24, 25, 26, 27, 29, 30
        // and 31, so a slot number does not match its resource suffix; change a row by editing all
        // four of its assignments together.
        exerciseTitle1=getResources().getString(R.string.z08);
        exerciseDesc1=getResources().getString(R.string.Desc_z08);
        exerciseGif1= ExerciseImages.exerciseImage08;
        exerciseVideo1= StringConstants.exerciseVideo08;

        exerciseTitle2=getResources().getString(R.string.z09);
        exerciseDesc2 =getResources().getString(R.string.Desc_z09);
        exerciseGif2= ExerciseImages.exerciseImage09;
        exerciseVideo2= StringConstants.exerciseVideo09;

        exerciseTitle3=getResources().getString(R.string.z10);
        exerciseDesc3=getResources().getString(R.string.Desc_z10);
        exerciseGif3= ExerciseImages.exerciseImage10;
        exerciseVideo3= StringConstants.exerciseVideo10;

        exerciseTitle4=getResources().getString(R.string.z12);
        exerciseDesc4=getResources().getString(R.string.Desc_z12);
        exerciseGif4= ExerciseImages.exerciseImage12;
        exerciseVideo4= StringConstants.exerciseVideo12;

        exerciseTitle5=getResources().getString(R.string.z13);
        exerciseDesc5=getResources().getString(R.string.Desc_z13);
        exerciseGif5= ExerciseImages.exerciseImage13;
        exerciseVideo5= StringConstants.exerciseVideo13;

        exerciseTitle6=getResources().getString(R.string.z14);
        exerciseDesc6=getResources().getString(R.string.Desc_z14);
        exerciseGif6= ExerciseImages.exerciseImage14;
        exerciseVideo6= StringConstants.exerciseVideo14;

        exerciseTitle7=getResources().getString(R.string.z16);
        exerciseDesc7=getResources().getString(R.string.Desc_z16);
        exerciseGif7= ExerciseImages.exerciseImage16;
        exerciseVideo7= StringConstants.exerciseVideo16;

        exerciseTitle8=getResources().getString(R.string.z20);
        exerciseDesc8=getResources().getString(R.string.Desc_z20);
        exerciseGif8= ExerciseImages.exerciseImage20;
        exerciseVideo8= StringConstants.exerciseVideo20;

        exerciseTitle9=getResources().getString(R.string.z24);
        exerciseDesc9=getResources().getString(R.string.Desc_z24);
        exerciseGif9= ExerciseImages.exerciseImage24;
        exerciseVideo9= StringConstants.exerciseVideo24;

        exerciseTitle10=getResources().getString(R.string.z25);
        exerciseDesc10=getResources().getString(R.string.Desc_z25);
        exerciseGif10= ExerciseImages.exerciseImage25;
        exerciseVideo10= StringConstants.exerciseVideo25;

        exerciseTitle11=getResources().getString(R.string.z26);
        exerciseDesc11=getResources().getString(R.string.Desc_z26);
        exerciseGif11= ExerciseImages.exerciseImage26;
        exerciseVideo11= StringConstants.exerciseVideo26;

        exerciseTitle12=getResources().getString(R.string.z27);
        exerciseDesc12=getResources().getString(R.string.Desc_z27);
        exerciseGif12= ExerciseImages.exerciseImage27;
        exerciseVideo12= StringConstants.exerciseVideo27;

        exerciseTitle13=getResources().getString(R.string.z29);
        exerciseDesc13=getResources().getString(R.string.Desc_z29);
        exerciseGif13= ExerciseImages.exerciseImage29;
        exerciseVideo13= StringConstants.exerciseVideo29;

        exerciseTitle14=getResources().getString(R.string.z30);
        exerciseDesc14=getResources().getString(R.string.Desc_z30);
        exerciseGif14= ExerciseImages.exerciseImage30;
        exerciseVideo14= StringConstants.exerciseVideo30;

        exerciseTitle15=getResources().getString(R.string.z31);
        exerciseDesc15=getResources().getString(R.string.Desc_z31);
        exerciseGif15= ExerciseImages.exerciseImage31;
        exerciseVideo15= StringConstants.exerciseVideo31;

        // Each row's title view gets the matching slot title; text01 to text15 map in order to
        // slots 1 to 15.
        TextView textEjer1 = findViewById(R.id.text01);
        textEjer1.setText(exerciseTitle1);
        TextView textEjer2 = findViewById(R.id.text02);
        textEjer2.setText(exerciseTitle2);
        TextView textEjer3 = findViewById(R.id.text03);
        textEjer3.setText(exerciseTitle3);
        TextView textEjer4 = findViewById(R.id.text04);
        textEjer4.setText(exerciseTitle4);
        TextView textEjer5 = findViewById(R.id.text05);
        textEjer5.setText(exerciseTitle5);
        TextView textEjer6 = findViewById(R.id.text06);
        textEjer6.setText(exerciseTitle6);
        TextView textEjer7 = findViewById(R.id.text07);
        textEjer7.setText(exerciseTitle7);
        TextView textEjer8 = findViewById(R.id.text08);
        textEjer8.setText(exerciseTitle8);
        TextView textEjer9 = findViewById(R.id.text09);
        textEjer9.setText(exerciseTitle9);
        TextView textEjer10 = findViewById(R.id.text10);
        textEjer10.setText(exerciseTitle10);
        TextView textEjer11 = findViewById(R.id.text11);
        textEjer11.setText(exerciseTitle11);
        TextView textEjer12 = findViewById(R.id.text12);
        textEjer12.setText(exerciseTitle12);
        TextView textEjer13 = findViewById(R.id.text13);
        textEjer13.setText(exerciseTitle13);
        TextView textEjer14 = findViewById(R.id.text14);
        textEjer14.setText(exerciseTitle14);
        TextView textEjer15 = findViewById(R.id.text15);
        textEjer15.setText(exerciseTitle15);

        // Glide loads each row's gif reference into its GifImageView, tied to this activity's
        // lifecycle so requests stop when it is destroyed.
        GifImageView MyGif1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(MyGif1);
        GifImageView MyGif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(MyGif2);
        GifImageView MyGif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(MyGif3);
        GifImageView MyGif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(MyGif4);
        GifImageView MyGif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(MyGif5);
        GifImageView MyGif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(MyGif6);
        GifImageView MyGif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(MyGif7);
        GifImageView MyGif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(MyGif8);
        GifImageView MyGif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(MyGif9);
        GifImageView MyGif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(MyGif10);
        GifImageView MyGif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(MyGif11);
        GifImageView MyGif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(MyGif12);
        GifImageView MyGif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(MyGif13);
        GifImageView MyGif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(MyGif14);
        GifImageView MyGif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(MyGif15);

        // Every row shows the same exerciseTime; the per-row views are named reps, but the value
        // comes only from the duration and level choice.
        TextView timeEx1 = findViewById(R.id.reps01);
        timeEx1.setText(exerciseTime);
        TextView timeEx2 = findViewById(R.id.reps02);
        timeEx2.setText(exerciseTime);
        TextView timeEx3 = findViewById(R.id.reps03);
        timeEx3.setText(exerciseTime);
        TextView timeEx4 = findViewById(R.id.reps04);
        timeEx4.setText(exerciseTime);
        TextView timeEx5 = findViewById(R.id.reps05);
        timeEx5.setText(exerciseTime);
        TextView timeEx6 = findViewById(R.id.reps06);
        timeEx6.setText(exerciseTime);
        TextView timeEx7 = findViewById(R.id.reps07);
        timeEx7.setText(exerciseTime);
        TextView timeEx8 = findViewById(R.id.reps08);
        timeEx8.setText(exerciseTime);
        TextView timeEx9 = findViewById(R.id.reps09);
        timeEx9.setText(exerciseTime);
        TextView timeEx10 = findViewById(R.id.reps10);
        timeEx10.setText(exerciseTime);
        TextView timeEx11 = findViewById(R.id.reps11);
        timeEx11.setText(exerciseTime);
        TextView timeEx12 = findViewById(R.id.reps12);
        timeEx12.setText(exerciseTime);
        TextView timeEx13 = findViewById(R.id.reps13);
        timeEx13.setText(exerciseTime);
        TextView timeEx14 = findViewById(R.id.reps14);
        timeEx14.setText(exerciseTime);
        TextView timeEx15 = findViewById(R.id.reps15);
        timeEx15.setText(exerciseTime);


        // Whole-row layouts act as tap targets for opening the detail screen.
        LinearLayout ejer1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);


        // Each listener reads the static fields when tapped, not when registered, so it sends
        // whatever values those fields hold at that moment.
        ejer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the slot's title, description, gif and video references as string extras
                // under titulo, desc, gif and video.
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle1);
                detailEjer.putExtra("desc", exerciseDesc1);
                detailEjer.putExtra("gif", exerciseGif1);
                detailEjer.putExtra("video", exerciseVideo1);
                startActivity(detailEjer);
            }
        });
        ejer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle2);
                detailEjer.putExtra("desc", exerciseDesc2);
                detailEjer.putExtra("gif", exerciseGif2);
                detailEjer.putExtra("video", exerciseVideo2);
                startActivity(detailEjer);
            }
        });
        ejer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle3);
                detailEjer.putExtra("desc", exerciseDesc3);
                detailEjer.putExtra("gif", exerciseGif3);
                detailEjer.putExtra("video", exerciseVideo3);
                startActivity(detailEjer);
            }
        });
        ejer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle4);
                detailEjer.putExtra("desc", exerciseDesc4);
                detailEjer.putExtra("gif", exerciseGif4);
                detailEjer.putExtra("video", exerciseVideo4);
                startActivity(detailEjer);
            }
        });
        ejer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle5);
                detailEjer.putExtra("desc", exerciseDesc5);
                detailEjer.putExtra("gif", exerciseGif5);
                detailEjer.putExtra("video", exerciseVideo5);
                startActivity(detailEjer);
            }
        });
        ejer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle6);
                detailEjer.putExtra("desc", exerciseDesc6);
                detailEjer.putExtra("gif", exerciseGif6);
                detailEjer.putExtra("video", exerciseVideo6);
                startActivity(detailEjer);
            }
        });
        ejer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle7);
                detailEjer.putExtra("desc", exerciseDesc7);
                detailEjer.putExtra("gif", exerciseGif7);
                detailEjer.putExtra("video", exerciseVideo7);
                startActivity(detailEjer);
            }
        });
        ejer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle8);
                detailEjer.putExtra("desc", exerciseDesc8);
                detailEjer.putExtra("gif", exerciseGif8);
                detailEjer.putExtra("video", exerciseVideo8);
                startActivity(detailEjer);
            }
        });
        ejer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle9);
                detailEjer.putExtra("desc", exerciseDesc9);
                detailEjer.putExtra("gif", exerciseGif9);
                detailEjer.putExtra("video", exerciseVideo9);
                startActivity(detailEjer);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle10);
                detailEjer.putExtra("desc", exerciseDesc10);
                detailEjer.putExtra("gif", exerciseGif10);
                detailEjer.putExtra("video", exerciseVideo10);
                startActivity(detailEjer);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle11);
                detailEjer.putExtra("desc", exerciseDesc11);
                detailEjer.putExtra("gif", exerciseGif11);
                detailEjer.putExtra("video", exerciseVideo11);
                startActivity(detailEjer);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle12);
                detailEjer.putExtra("desc", exerciseDesc12);
                detailEjer.putExtra("gif", exerciseGif12);
                detailEjer.putExtra("video", exerciseVideo12);
                startActivity(detailEjer);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle13);
                detailEjer.putExtra("desc", exerciseDesc13);
                detailEjer.putExtra("gif", exerciseGif13);
                detailEjer.putExtra("video", exerciseVideo13);
                startActivity(detailEjer);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle14);
                detailEjer.putExtra("desc", exerciseDesc14);
                detailEjer.putExtra("gif", exerciseGif14);
                detailEjer.putExtra("video", exerciseVideo14);
                startActivity(detailEjer);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailEjer = new Intent(Act15WNReps.this, DetailActCls.class);
                detailEjer.putExtra("titulo", exerciseTitle15);
                detailEjer.putExtra("desc", exerciseDesc15);
                detailEjer.putExtra("gif", exerciseGif15);
                detailEjer.putExtra("video", exerciseVideo15);
                startActivity(detailEjer);
            }
        });

        // Uses onBackPressed so the close button takes the same route back to the workouts tabs.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog receives this activity as its context.
                new MenuDialog(Act15WNReps.this);
            }
        });
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the timing sheet, which reads the static title, description and time
                // fields set earlier in onCreate.
                new Act15WNReps.InfoDialog(Act15WNReps.this);
            }
        });

        // Passes the launching intent to onNewIntent once the rows and buttons are set up.
        onNewIntent(getIntent());

        // Binding must come before any listener or the dialog can call resetCheckBoxes or
        // checkAllChecked, which read all fifteen fields.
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

        // The new checked state is ignored; each change simply re-runs the check over all fifteen
        // boxes.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Inner class that builds a bottom sheet showing the workout title, description, work and rest
     * times, the reps hint and the coach image; only the OK button or a cancel closes it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog;
            Button ok;

            // Same window setup as the completion sheet: no title, transparent background, full
            // width, bottom gravity and the shared animation style.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutinaText = dialog.findViewById(R.id.textRutina);
            rutinaText.setText(workoutTitleRes);

            TextView desctext = dialog.findViewById(R.id.textDesc);
            desctext.setText(workoutDescRes);

            TextView time = dialog.findViewById(R.id.textTimeEx);
            // Shows the raw strings chosen in onCreate, such as "20" and "45" for the medium
            // 20-minute plan, with no unit added here.
            time.setText(exerciseTime);
            TextView rest = dialog.findViewById(R.id.textTimeRest);
            rest.setText(restTime);
            TextView tittle2 = dialog.findViewById(R.id.tittle_time_reps);
            // The heading is set from the reps hint resource, replacing whatever the layout
            // defines.
            tittle2.setText(R.string.hint_reps);

            ImageView img = dialog.findViewById(R.id.ImgCoach);
            img.setImageResource(R.drawable.ic_coach_reps);

            ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown at once from the constructor; the caller keeps no reference to this object.
            dialog.show();
        }
    }
}
