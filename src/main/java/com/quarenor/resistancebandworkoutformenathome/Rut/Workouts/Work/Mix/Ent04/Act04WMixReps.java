/*
 * Builds the screen for one fixed fifteen-exercise band workout that is counted in reps. The
 * exercises, reps and rest time are picked from saved duration and level choices. onCreate reads
 * those choices into public static fields, fills the layout, and wires one DetailActCls launcher
 * per exercise row and one listener per check circle. Every check change calls checkAllChecked,
 * which opens a FinalDialog with confetti once all fifteen circles are ticked. A banner ad is
 * loaded after the ad container has been laid out, and it is hidden for subscribers. The lifecycle
 * overrides pause, resume and destroy the banner once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Activity whose state is split between instance views and static workout data; the static fields
 * are written in onCreate and read later by the dialogs and row click listeners, so those must
 * only run after onCreate has finished.
 */
public class Act04WMixReps extends AppCompatActivity {
    /**
     * Holder for the banner; it is looked up in onCreate before loadAd runs, and getAdSize
     * measures its width.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Static resource ids and strings for the current workout, set in onCreate; the resource ids
     * go to TextView.setText(int), so they must hold real string ids before a dialog reads them.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    /**
     * Reps as display text, chosen from the duration and level table in onCreate and shown on
     * every row and in the info dialog.
     */
    public static String exerciseReps;
    public static int workoutImageRes;
    public static int coachTextRes;
    /**
     * Per-exercise title, description, GIF source and video value, filled in onCreate by slot
     * number and passed as extras when the matching row is tapped.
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
     * Rest time as display text, shown only by InfoDialog; like exerciseReps it is set only when
     * both a duration flag and a level flag are true.
     */
    public static String restTime;
    /**
     * One completion circle per exercise row; all fifteen are looked up in onCreate before any
     * listener is attached, and uncheckAll and checkAllChecked need every one of them to be
     * non-null.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    /**
     * Confetti view inside the final dialog; it stays null until a FinalDialog is built, so
     * showConfetti can only run after that.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape, built in FinalDialog and used by both the opening burst and the
     * tap-triggered burst.
     */
    Shape.DrawableShape confettiDrawable = null;



    /**
     * Returns an anchored adaptive banner size for the current orientation, based on the container
     * width converted to density-independent pixels.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Reads 0 if the container has not been laid out yet, which is why loadAd is posted to the
        // container in onCreate.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width in pixels when the container has no measured width
        // yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp; for example, 1080 px at density 2.75 gives 392.7, which the int
        // cast turns into 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    SharedPreferences prefs;
    /**
     * Opens the subscription preference file, which is separate from the "Workout" file that the
     * prefs field holds.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Creates a fresh AdView on each call, sets it as the only child of the container, sizes it
     * and asks it to load; onPause, onResume and onDestroy act on whichever AdView was created
     * last.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier child so that repeated calls do not stack banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size has to be set before loadAd is called, and it depends on the container width
        // that getAdSize reads.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen circles; the "DoItAgain" button in the final dialog calls it to restart
     * the workout.
     */
    public void uncheckAll() {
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
     * Returns the stored boolean for key in the subscription file, or false if the key is absent.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);}
    /**
     * Same lookup as isPrefEnabled; onCreate uses both when deciding whether to hide the banner.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false); }

   /**
    * Starts the opening burst on the dialog's confetti view; it needs confettiView and
    * confettiDrawable to be set, which FinalDialog does just before calling it.
    */
   public void showConfetti() {
        // Emits for 5 seconds at 100 pieces per second, so about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Spread 360 sends pieces in every direction, and the start point ranges across the top
        // edge from relative x 0.0 to 1.0.
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * Runs after any circle changes; the && chain stops at the first unticked box, so the dialog
     * opens only when all fifteen are ticked.
     */
    public void checkAllChecked() {
        boolean allChecked = checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked();
        // Unticking a box never opens the dialog, but each tick that completes a full set opens a
        // new one, so ticking the last box again after unticking it shows the dialog a second
        // time.
        if (allChecked) {
            new FinalDialog(this);
        }
    }

    /**
     * Bottom-anchored completion dialog; its constructor builds, wires and shows everything, so
     * creating it is the whole call, as checkAllChecked does.
     */
    public class FinalDialog {

        FinalDialog(final Context context) {
            // A new Dialog is created on each construction; nothing keeps a reference to it apart
            // from the listeners below.
            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, otherwise the window
            // rejects it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            final Window window = dialog.getWindow();
            // Full width and content height, combined with bottom gravity, make the dialog slide
            // up as a sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(workoutDescRes);

            // Loops the breath animation on the trophy image while the dialog is open.
            Animation breathe = AnimationUtils.loadAnimation(context, R.anim.breath);
            ImageView imageGreen = dialog.findViewById(R.id.trofeo);
            imageGreen.startAnimation(breathe);


            ((Button) dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog but leaves the circles ticked.
                    dialog.dismiss();
                }
            });

            ((Button) dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen and leaves this dialog open behind it.
                    context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });

            ((Button) dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the circles before dismissing so the same workout can be ticked off
                    // again.
                    uncheckAll();
                    dialog.dismiss();

                }
            });

            ((ImageButton) dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // Shares plain text holding the app link string through the system chooser.
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));

                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape, and that shape is stored in the outer
            // field so showConfetti can use it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Assigns the outer confettiView field, which showConfetti needs, before it is called
            // below.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Emits for 5 seconds at 50 pieces per second, so about 250 pieces in each replay
            // burst.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Built once per dialog and reused on every tap, with each piece living 2000 ms and
            // starting along the top edge, from (0,0) to (1,0).
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area replays the smaller party without rebuilding it.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The opening burst starts before the dialog is shown.
            showConfetti();
            dialog.show();
        }

    }

    /**
     * Bottom sheet that shows the workout title, description, reps, rest time and coach image;
     * like FinalDialog, constructing it is enough to show it.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            // Unlike FinalDialog, no animation is started here, only static text.
            dialog.setContentView(R.layout.dialog_info);


            // Uses the same width, height, animation and gravity settings as FinalDialog so both
            // dialogs appear the same way.
            final Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(workoutDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseReps);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown immediately; the OK button is the only way it closes apart from cancelling.
            dialog.show();
        }
    }

    /**
     * Goes back by closing this screen and explicitly starting WokoutsActTabs instead of returning
     * to whatever screen lay below; the close button uses the same path.
     */
    @Override
    public void onBackPressed() {
        // Calling finish first still lets the startActivity call below launch the tabs screen.
        this.finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    /**
     * Sets up ads, picks the reps and rest time, fills the static workout fields and the layout,
     * then attaches listeners; the rows and dialogs read static fields that must be assigned
     * before they are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lock the orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_clase_reps);

        // Logs the SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously and its callback is empty, so the ad load later does
        // not wait for it.
        MobileAds.initialize(Act04WMixReps.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The container is hidden for monthly, yearly or lifetime subscribers, or when the active
        // flag is set; it is visible otherwise.
        adContainer = findViewById(R.id.ad_view_container);

        //check if user is premium
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
            //hide ads
            adContainer.setVisibility(View.GONE);

        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadAd until after the container's layout pass, so getAdSize can read a
        // real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Obtener las preferencias para definir dificultad y duracion
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // One-element arrays hold the flags; only index 0 is ever read.
        boolean[] _15 = {prefs.getBoolean("15min", false)};
        boolean[] _20 = {prefs.getBoolean("20min", false)};
        boolean[] _25 = {prefs.getBoolean("25min", false)};
        boolean[] level1 = {prefs.getBoolean("level1", false)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Duration takes priority 15, then 20, then 25 minutes, and level priority is 1, then 2,
        // then 3; if no flag matches, the fields keep whatever values they held before.
        if (_15[0]){
            //15min
            workoutDescRes = R.string.Desc_PorMusculo_15;

            // For 15 minutes the reps rise 10, 15, 20 while the rest falls 40, 35, 30 from level 1
            // to level 3.
            if (level1[0]){ //Facil
                levelRes = R.string.levelFacil;
                exerciseReps = "10";
                restTime = "40";
            }else if (level2[0]){ //Medio
                levelRes = R.string.levelMedio;
                exerciseReps = "15";
                restTime = "35";
            }else if (level3[0]){ //Dificil
                levelRes = R.string.levelDificil;
                exerciseReps = "20";
                restTime = "30";
            }
        }else{
            // For example, 20 minutes at level 2 gives 20 reps and 45 rest, and the rows then show
            // "20".
            if (_20[0]){
                //20min
                workoutDescRes = R.string.Desc_PorMusculo_20;

                if (level1[0]){ //Facil
                    levelRes = R.string.levelFacil;
                    exerciseReps = "15";
                    restTime = "50";
                }else if (level2[0]){ //Medio
                    levelRes = R.string.levelMedio;
                    exerciseReps = "20";
                    restTime = "45";
                }else if (level3[0]){ //Dificil
                    levelRes = R.string.levelDificil;
                    exerciseReps = "25";
                    restTime = "40";
                }
            }else{
                // For 25 minutes the reps are 15, 20, 25 and the rest is 65, 60, 55, which is the
                // same reps as 20 minutes with 15 more rest.
                if (_25[0]){
                    //25min
                    workoutDescRes = R.string.Desc_PorMusculo_25;

                    if (level1[0]){ //Facil
                        levelRes = R.string.levelFacil;
                        exerciseReps = "15";
                        restTime = "65";
                    }else if (level2[0]){ //Medio
                        levelRes = R.string.levelMedio;
                        exerciseReps = "20";
                        restTime = "60";
                    }else if (level3[0]){ //Dificil
                        levelRes = R.string.levelDificil;
                        exerciseReps = "25";
                        restTime = "55";
                    }
                }
            }
        }

        // MAIN ID
        workoutTitleRes = R.string.clases_04;
        // The title, image and coach text are fixed for this screen whatever the duration or
        // level.
        workoutImageRes = R.drawable.bandas_04;
        coachTextRes = R.string.coach_workout;



        // Header fields are filled from the static ids set above; levelRes is used as a string id.
        ImageView imageMain = findViewById(R.id.image);
        imageMain.setImageResource(workoutImageRes);


        TextView textTittle = findViewById(R.id.titulo);
        textTittle.setText(workoutTitleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(workoutDescRes);

        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);




        // Ejercicio 1
        exerciseTitle1 = getResources().getString(R.string.bandas_04);
        // The description slot is filled from the same string resource as the title for the first
        // nine slots, while slots 10 to 15 use separate Desc_ strings.
        exerciseDesc1 = getResources().getString(R.string.bandas_04);
        // Slots 1 to 9 cycle through four band exercises in the order 04, 28, 29, 31, ending on
        // 04, and slots 10 to 15 use other exercises.
        exerciseGif1 = ExerciseImages.resistanceBandImage04;
        exerciseVideo1 = StringConstants.resistanceBandVideo04;

        // Ejercicio 2
        exerciseTitle2 = getResources().getString(R.string.bandas_28);
        exerciseDesc2 = getResources().getString(R.string.bandas_28);
        exerciseGif2 = ExerciseImages.resistanceBandImage28;
        exerciseVideo2 = StringConstants.resistanceBandVideo28;

        // Ejercicio 3
        exerciseTitle3 = getResources().getString(R.string.bandas_29);
        exerciseDesc3 = getResources().getString(R.string.bandas_29);
        exerciseGif3 = ExerciseImages.resistanceBandImage29;
        exerciseVideo3 = StringConstants.resistanceBandVideo29;

        // Ejercicio 4
        exerciseTitle4 = getResources().getString(R.string.bandas_31);
        exerciseDesc4 = getResources().getString(R.string.bandas_31);
        exerciseGif4 = ExerciseImages.resistanceBandImage31;
        exerciseVideo4 = StringConstants.resistanceBandVideo31;

        // Ejercicio 5
        exerciseTitle5 = getResources().getString(R.string.bandas_04);
        exerciseDesc5 = getResources().getString(R.string.bandas_04);
        exerciseGif5 = ExerciseImages.resistanceBandImage04;
        exerciseVideo5 = StringConstants.resistanceBandVideo04;

        // Ejercicio 6
        exerciseTitle6 = getResources().getString(R.string.bandas_28);
        exerciseDesc6 = getResources().getString(R.string.bandas_28);
        exerciseGif6 = ExerciseImages.resistanceBandImage28;
        exerciseVideo6 = StringConstants.resistanceBandVideo28;

        // Ejercicio 7
        exerciseTitle7 = getResources().getString(R.string.bandas_29);
        exerciseDesc7 = getResources().getString(R.string.bandas_29);
        exerciseGif7 = ExerciseImages.resistanceBandImage29;
        exerciseVideo7 = StringConstants.resistanceBandVideo29;

        // Ejercicio 8
        exerciseTitle8 = getResources().getString(R.string.bandas_31);
        exerciseDesc8 = getResources().getString(R.string.bandas_31);
        exerciseGif8 = ExerciseImages.resistanceBandImage31;
        exerciseVideo8 = StringConstants.resistanceBandVideo31;

        // Ejercicio 9
        exerciseTitle9 = getResources().getString(R.string.bandas_04);
        exerciseDesc9 = getResources().getString(R.string.bandas_04);
        exerciseGif9 = ExerciseImages.resistanceBandImage04;
        exerciseVideo9 = StringConstants.resistanceBandVideo04;

        // Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.z07);
        exerciseDesc10 = getResources().getString(R.string.Desc_z07);
        exerciseGif10 = ExerciseImages.exerciseImage07;
        exerciseVideo10 = StringConstants.exerciseVideo07;

        // Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.z15);
        exerciseDesc11 = getResources().getString(R.string.Desc_z15);
        exerciseGif11 = ExerciseImages.exerciseImage15;
        exerciseVideo11 = StringConstants.exerciseVideo15;

        // Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.z19);
        exerciseDesc12 = getResources().getString(R.string.Desc_z19);
        exerciseGif12 = ExerciseImages.exerciseImage19;
        exerciseVideo12 = StringConstants.exerciseVideo19;

        // Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.z22);
        exerciseDesc13 = getResources().getString(R.string.Desc_z22);
        exerciseGif13 = ExerciseImages.exerciseImage22;
        exerciseVideo13 = StringConstants.exerciseVideo22;

        // Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.z32);
        exerciseDesc14 = getResources().getString(R.string.Desc_z32);
        exerciseGif14 = ExerciseImages.exerciseImage32;
        exerciseVideo14 = StringConstants.exerciseVideo32;

        // Ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.exerciseVideo34;


        //Ejercicio 1
        TextView textExercise1 = findViewById(R.id.text01);
        // Each row shows its slot's title, GIF and the shared reps text; the pattern repeats for
        // all fifteen rows.
        textExercise1.setText(exerciseTitle1);
        //gif 1
        GifImageView image01 = findViewById(R.id.gif01);
        // Glide loads the slot's GIF value into the row's image view, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(image01);
        //repeticiones
        TextView reps1 = findViewById(R.id.reps01);
        // Every row shows the same reps value, because only one reps figure is chosen for the
        // workout.
        reps1.setText(exerciseReps);

        //Ejercicio 2
        TextView textExercise2 = findViewById(R.id.text02);
        textExercise2.setText(exerciseTitle2);
        //gif2
        GifImageView image02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(image02);
        //repeticiones
        TextView reps2 = findViewById(R.id.reps02);
        reps2.setText(exerciseReps);

        //Ejercicio 3
        TextView textExercise3 = findViewById(R.id.text03);
        textExercise3.setText(exerciseTitle3);
        //gif3
        GifImageView image03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(image03);
        //repeticiones
        TextView reps3 = findViewById(R.id.reps03);
        reps3.setText(exerciseReps);

        //Ejercicio 4
        TextView textExercise4 = findViewById(R.id.text04);
        textExercise4.setText(exerciseTitle4);
        //gif4
        GifImageView image04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(image04);
        //repeticiones
        TextView reps4 = findViewById(R.id.reps04);
        reps4.setText(exerciseReps);

        //Ejercicio 5
        TextView textExercise5 = findViewById(R.id.text05);
        textExercise5.setText(exerciseTitle5);
        //gif5
        GifImageView image05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(image05);
        //repeticiones
        TextView reps5 = findViewById(R.id.reps05);
        reps5.setText(exerciseReps);

        //Ejercicio 6
        TextView textExercise6 = findViewById(R.id.text06);
        textExercise6.setText(exerciseTitle6);
        //gif6
        GifImageView image06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(image06);
        //repeticiones
        TextView reps6 = findViewById(R.id.reps06);
        reps6.setText(exerciseReps);

        //Ejercicio 7
        TextView textExercise7 = findViewById(R.id.text07);
        textExercise7.setText(exerciseTitle7);
        //gif7
        GifImageView image07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(image07);
        //repeticiones
        TextView reps7 = findViewById(R.id.reps07);
        reps7.setText(exerciseReps);

        //Ejercicio 8
        TextView textExercise8 = findViewById(R.id.text08);
        textExercise8.setText(exerciseTitle8);
        //gif8
        GifImageView image08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(image08);
        //repeticiones
        TextView reps8 = findViewById(R.id.reps08);
        reps8.setText(exerciseReps);

        //Ejercicio 9
        TextView textExercise9 = findViewById(R.id.text09);
        textExercise9.setText(exerciseTitle9);
        //gif9
        GifImageView image09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(image09);
        //repeticiones
        TextView reps9 = findViewById(R.id.reps09);
        reps9.setText(exerciseReps);

        //Ejercicio 10
        TextView textExercise10 = findViewById(R.id.text10);
        textExercise10.setText(exerciseTitle10);
        //gif10
        GifImageView image10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(image10);
        //repeticiones
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseReps);

        //Ejercicio 11
        TextView textExercise11 = findViewById(R.id.text11);
        textExercise11.setText(exerciseTitle11);
        //gif11
        GifImageView image11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(image11);
        //repeticiones
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseReps);

        //Ejercicio 12
        TextView textExercise12 = findViewById(R.id.text12);
        textExercise12.setText(exerciseTitle12);
        //gif12
        GifImageView image12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(image12);
        //repeticiones
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseReps);

        //Ejercicio 13
        TextView textExercise13 = findViewById(R.id.text13);
        textExercise13.setText(exerciseTitle13);
        //gif13
        GifImageView image13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(image13);
        //repeticiones
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseReps);

        //Ejercicio 14
        TextView textExercise14 = findViewById(R.id.text14);
        textExercise14.setText(exerciseTitle14);
        //gif14
        GifImageView image14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(image14);
        //repeticiones
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseReps);

        //Ejercicio 15
        TextView textExercise15 = findViewById(R.id.text15);
        textExercise15.setText(exerciseTitle15);
        //gif15
        GifImageView image15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(image15);
        //repeticiones
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseReps);

        // Creating layout reference
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row container opens DetailActCls for its own slot when tapped.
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


        // Generando o ir a DetailClass
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four extras are read from the static fields when the row is clicked, not
                // when the listener is created, so a later change to those fields would show in
                // the next tap.
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act04WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // Close
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through the same back path as the system back action.
                onBackPressed();
            }
        });

        // Menu
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the shared menu dialog for this activity.
                new MenuDialog(Act04WMixReps.this);
            }
        });

        // Info
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the info sheet, which reads the static reps and rest fields set above.
                new InfoDialog(Act04WMixReps.this);
            }
        });

        // Hands the launching intent to onNewIntent; this class declares no override, so only the
        // inherited handler runs.
        onNewIntent(getIntent());

        // The circles are looked up after the rows are wired and before their listeners are
        // attached, which checkAllChecked and uncheckAll rely on.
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

        // Every circle uses the same listener, which ignores isChecked and rechecks all fifteen,
        // so the order in which boxes are ticked does not matter.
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
     * Destroys the banner before the activity goes away; the null check covers an exit before the
     * posted loadAd has run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause; adView may still be null if loadAd has not
     * run yet.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass resume, guarded for the same null case as onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
