/*
 * Shows a fixed list of fifteen exercises, each with a title, an animated image and a repetition
 * count, and opens a celebration dialog once all fifteen rows are ticked off. onCreate reads the
 * chosen duration and level from the "Workout" preferences, which set the description, level
 * label, reps and rest text. It then fills the static per-exercise fields and binds every view and
 * click handler. Tapping a row sends that row's four static fields to the detail screen, and every
 * check box change calls checkAllCompleted, which builds FinalDialog. FinalDialog must assign
 * confettiView and confettiShape before launchConfetti reads them. A banner ad is built after the
 * ad container has been laid out, and the ad view follows the activity's pause, resume and destroy
 * calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04;

import com.bumptech.glide.Glide;

import android.app.Activity;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class M5_4ActReps extends AppCompatActivity {

    /**
     * Stays null until FinalDialog looks it up inside the dialog layout. launchConfetti and the
     * dialog's tap handler both draw on it, so neither can run before a FinalDialog has been
     * built.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable inside FinalDialog. It is one of the three shapes
     * launchConfetti hands to the particle factory, so it must be set before that call.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;
    /**
     * Frame in the activity layout that hosts the banner. Its measured width decides the banner's
     * width in computeAdSize, and its visibility is switched by the subscription flags in
     * onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Created only inside loadAdBanner, which runs from a posted runnable. It is still null if the
     * activity pauses or is destroyed before that runnable runs, so the lifecycle methods check
     * for null.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Static, and set in onCreate from the duration and level flags. For example, 20 minutes at
     * the medium level gives "20" reps and "45" seconds of rest. If no matching flag is true, both
     * keep whatever was last assigned in this process, which is null if nothing ever set them.
     */
    public static String repsText, restTimeText;
    /**
     * Slot n is the exercise shown in row n of the layout. onCreate fills the slot, and the row's
     * click listener reads it again at tap time.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Per-row descriptions that the click listeners forward under the "desc" key. Slot n belongs
     * to row n.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Per-row image sources that Glide loads into the row images and that the click listeners
     * forward under the "gif" key.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Per-row video values that come from StringConstants. They are only forwarded under the
     * "video" key and are not shown on this screen.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * One check box per exercise row. They are looked up near the end of onCreate, and every other
     * method that reads them depends on that lookup having run.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Static resource ids chosen in onCreate. They are passed to the int overload of setText and
     * setImageResource, so they must be valid resource ids. Both dialogs read the title and
     * description ids.
     */
    public static int workoutImageRes, levelRes, workoutTitleRes, workoutDescRes;


    /**
     * Handle to the "Workout" preferences file, which holds the duration and level flags. It is
     * assigned in onCreate and is separate from the subscription file returned by getPrefs.
     */
    SharedPreferences prefs;

    /**
     * Opens the private preferences file that holds the subscription flags. A handle is fetched on
     * each call, and no copy is kept.
     */
    private SharedPreferences getPrefs() {return getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);}
    /**
     * Builds a fresh banner view, swaps it into the container, sizes it and requests an ad. It
     * depends on the container having been laid out, so onCreate runs it through adContainer.post
     * rather than calling it directly.
     */
    private void loadAdBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call replaces the old banner instead of
        // stacking a second one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is applied before loadAd because the ad request uses the size already set on
        // the view.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Converts the available width from pixels to density-independent units and asks the ads
     * library for an adaptive banner in the current orientation. For example, a width of 1080 px
     * at density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // getWidth returns 0 when the container has not been measured, or when it is GONE because
        // a subscription flag is set. In that case the full screen width in pixels is used
        // instead.
        if (adWidthPixels == 0) {

            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the requested width never exceeds the available
        // width.
        int adWidth = (int) (adWidthPixels / density);


        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Unchecks all fifteen boxes. The final dialog's repeat button calls it so that a new full
     * pass can trigger the dialog again.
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
     * Reads a boolean from the subscription file, and a missing key counts as false. onCreate uses
     * it for the active-subscription key.
     */
    public boolean readFlag(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }
    /**
     * Makes the same lookup as readFlag, with false for a missing key. onCreate uses it for the
     * monthly, yearly and lifetime keys.
     */
    public boolean readFlagValue(String flagKey) {return getPrefs().getBoolean(flagKey, false);}
    /**
     * Starts a five-second burst in confettiView from a line spanning the top edge, from relative
     * x 0 to 1 at y 0. The burst emits 100 particles per second, which makes about 500 in total.
     * With a spread of 360 degrees the particles leave in every direction, at speeds between 0 and
     * 15, as squares, circles and the logo shape.
     */
    public void launchConfetti (){

        // Emitter timing: 5 seconds at 100 per second.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Relies on FinalDialog having already assigned both confettiView and confettiShape. It is
        // called from there, after the lookup.
        confettiView.start(
                new nl.dionsegijn.konfetti.core.PartyFactory(emitter)

                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                        .setSpeedBetween(0.0f,15.0f)
                        .position(
                                new nl.dionsegijn.konfetti.core.Position.Relative(0, 0).between(
                                        new nl.dionsegijn.konfetti.core.Position.Relative(1, 0)
                                )
                        )
                        .build());

    }
    /**
     * Runs on every check box change. The && chain stops at the first unchecked box, so a new
     * FinalDialog is built only when all fifteen are checked at that moment.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()&& checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()&& checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked()&& checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The dialog is built and shown entirely in the constructor, and no reference is kept.
            // Each time the condition is met, a new dialog appears.
            new FinalDialog(this);
        }
    }
    /**
     * Inner class, so its constructor can reach the activity's fields and methods:
     * resetCheckBoxes, launchConfetti and the two confetti fields. All of its work happens in the
     * constructor, which ends by showing the dialog.
     */
    public class FinalDialog {
        FinalDialog(Context context) {

            Dialog dialog = new Dialog(context);
            // The title bar is removed and the background made transparent, so only the layout's
            // own shape shows. The window then fills the width, takes its height from the content
            // and sits at the bottom with the slide animation style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.tTittle);
            TextView description = dialog.findViewById(R.id.tDesc);

            // Uses the int overload of setText, so the static ids chosen in onCreate are resolved
            // to strings here.
            title.setText(workoutTitleRes);
            description.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breathing animation on the trophy image starts before show, so it is already
            // running when the dialog appears.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breath);

            Button buttonSalir =  dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Closing only dismisses the dialog. The boxes stay checked, so the next box
                    // that is unchecked and checked again reopens the dialog.
                    dialog.dismiss();

                }
            });
            Button buttonStretching =  dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                // Starts the cool-down screen on top. Neither the dialog nor this activity is
                // closed first.
                context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });
            Button buttonRepeat = dialog.findViewById(R.id.DoItAgain);
            buttonRepeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unchecks every box before dismissing, so the workout can be ticked through
                    // again from the start.
                    resetCheckBoxes();
                    dialog.dismiss();


                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link text from string resources through the system chooser as
                    // plain text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Overwrites the activity field, so launchConfetti below includes the logo among its
            // shapes.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // Points the activity field at the confetti view inside this dialog. Both
            // launchConfetti and the tap handler below draw there.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // The tap-triggered burst runs for 5 seconds at 50 per second, about 250 particles. It
            // uses angle 270 with a 90-degree spread and speeds between 1 and 5. Each particle
            // lives 2000 ms, and the shapes are thin rectangles plus the logo. The four position
            // numbers give the same top-edge span as launchConfetti.
            final nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f,5.0f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0,1,0)
                    .build();

            // The party is built once and reused, so each tap on the confetti view starts another
            // identical burst.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    confettiView.start(party);
                }
            });
            // The automatic burst on opening. It must come after the two field assignments above.
            launchConfetti();


            // Shown last, after every view, listener and animation has been set up.
            dialog.show();

        }
    }
    /**
     * Bottom sheet with the same window setup as FinalDialog. It shows the workout title and
     * description, the reps and rest text chosen in onCreate, and fixed coach and hint labels.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.textRutina);
            TextView description = dialog.findViewById(R.id.textDesc);
            TextView repsClase = dialog.findViewById(R.id.textTimeEx);
            TextView RestClase = dialog.findViewById(R.id.textTimeRest);
            TextView coach = dialog.findViewById(R.id.textCoach);
            TextView tipo = dialog.findViewById(R.id.tittle_time_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);

            title.setText(workoutTitleRes);
            description.setText(workoutDescRes);
            // These are strings, not resource ids. They are set as text directly and are whatever
            // the duration and level branch in onCreate last assigned.
            repsClase.setText(repsText);
            RestClase.setText(restTimeText);
            // Fixed labels and coach image that do not depend on the chosen duration or level.
            coach.setText(R.string.kettbell);
            tipo.setText(R.string.hint_reps);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button ok =  dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // OK only dismisses the dialog. Nothing is saved.
                    dialog.dismiss();

                }
            });
            dialog.show();

        }
    }
    /**
     * Closes this screen and opens M5Act, so going back always lands on that screen, whatever lies
     * beneath in the back stack. The close button reuses this method.
     */
    @Override
    public void onBackPressed() {

        finish();
        startActivity(new Intent(M5_4ActReps.this, M5Act.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version to logcat under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization callback left empty. The banner load below does not wait for it.
        MobileAds.initialize(M5_4ActReps.this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Test device ids for ads
        MobileAds.setRequestConfiguration(
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        // The container is hidden when any of the four subscription flags is true and shown
        // otherwise. The posted banner load below runs in both cases.
        adContainer = findViewById(R.id.ad_view_container);
        if (readFlagValue(SubsActivity.PREF_SUB_MONTHLY) || readFlagValue(SubsActivity.PREF_SUB_YEARLY)|| readFlagValue(SubsActivity.PREF_SUB_LIFETIME)|| readFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAdBanner until after the layout pass, so computeAdSize can read a
        // measured container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });


        // Duration and level flags come from "Workout", a different file from the subscription
        // flags read through getPrefs.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once here, and only index 0 of each one-element array is used
        // afterwards.
        boolean[] workout15Selected = {prefs.getBoolean("15min", false)};
        boolean[] workout20Selected = {prefs.getBoolean("20min", false)};
        boolean[] workout25Selected = {prefs.getBoolean("25min", false)};

        boolean[] levelF = {prefs.getBoolean("level1", false)};
        boolean[] levelM = {prefs.getBoolean("level2", false)};
        boolean[] levelH = {prefs.getBoolean("level3", false)};




        // The first true duration wins, checked in the order 15, 20, 25 minutes. Within it, the
        // first true level wins, checked as level1, level2, level3. Each harder level adds 5 reps
        // and removes 5 seconds of rest. For example, 25 minutes gives 15/65, 20/60 and 25/55. If
        // no duration flag is true, the description, level, reps and rest statics keep their
        // previous values.
        if (workout15Selected[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (levelF[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if (levelM[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (levelH[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (workout20Selected[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (levelF[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (levelM[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (levelH[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        } else if (workout25Selected[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (levelF[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (levelM[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (levelH[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }
        // The header image and title are the same whatever duration or level is chosen.
        workoutImageRes = R.drawable.hiit_01;
        workoutTitleRes = R.string.musculo_6;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(workoutImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        // Passes levelRes to the int overload of setText, so it must hold a string resource id by
        // this point.
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Slots 1 to 15 take string, image and video entries numbered 04, 05, 13, 15, 24 to 30 and
        // 32 to 35, in that order. Each slot reads its description from the same string resource
        // as its title.
        exerciseTitle1 = getResources().getString(R.string.kett_04);
        exerciseDesc1 = getResources().getString(R.string.kett_04);
        exerciseGif1 = ExerciseImages.kettlebellImage04;
        exerciseVideo1 = StringConstants.kettlebellVideo04;

        exerciseTitle2 = getResources().getString(R.string.kett_05);
        exerciseDesc2 = getResources().getString(R.string.kett_05);
        exerciseGif2 = ExerciseImages.kettlebellImage05;
        exerciseVideo2 = StringConstants.kettlebellVideo05;

        exerciseTitle3 = getResources().getString(R.string.kett_13);
        exerciseDesc3 = getResources().getString(R.string.kett_13);
        exerciseGif3 = ExerciseImages.kettlebellImage13;
        exerciseVideo3 = StringConstants.kettlebellVideo13;

        exerciseTitle4 = getResources().getString(R.string.kett_15);
        exerciseDesc4 = getResources().getString(R.string.kett_15);
        exerciseGif4 = ExerciseImages.kettlebellImage15;
        exerciseVideo4 = StringConstants.kettlebellVideo15;

        exerciseTitle5 = getResources().getString(R.string.kett_24);
        exerciseDesc5 = getResources().getString(R.string.kett_24);
        exerciseGif5 = ExerciseImages.kettlebellImage24;
        exerciseVideo5 = StringConstants.kettlebellVideo24;

        exerciseTitle6 = getResources().getString(R.string.kett_25);
        exerciseDesc6 = getResources().getString(R.string.kett_25);
        exerciseGif6 = ExerciseImages.kettlebellImage25;
        exerciseVideo6 = StringConstants.kettlebellVideo25;

        exerciseTitle7 = getResources().getString(R.string.kett_26);
        exerciseDesc7 = getResources().getString(R.string.kett_26);
        exerciseGif7 = ExerciseImages.kettlebellImage26;
        exerciseVideo7 = StringConstants.kettlebellVideo26;

        exerciseTitle8 = getResources().getString(R.string.kett_27);
        exerciseDesc8 = getResources().getString(R.string.kett_27);
        exerciseGif8 = ExerciseImages.kettlebellImage27;
        exerciseVideo8 = StringConstants.kettlebellVideo27;

        exerciseTitle9 = getResources().getString(R.string.kett_28);
        exerciseDesc9 = getResources().getString(R.string.kett_28);
        exerciseGif9 = ExerciseImages.kettlebellImage28;
        exerciseVideo9 = StringConstants.kettlebellVideo28;

        exerciseTitle10 = getResources().getString(R.string.kett_29);
        exerciseDesc10 = getResources().getString(R.string.kett_29);
        exerciseGif10 = ExerciseImages.kettlebellImage29;
        exerciseVideo10 = StringConstants.kettlebellVideo29;

        exerciseTitle11 = getResources().getString(R.string.kett_30);
        exerciseDesc11 = getResources().getString(R.string.kett_30);
        exerciseGif11 = ExerciseImages.kettlebellImage30;
        exerciseVideo11 = StringConstants.kettlebellVideo30;

        exerciseTitle12 = getResources().getString(R.string.kett_32);
        exerciseDesc12 = getResources().getString(R.string.kett_32);
        exerciseGif12 = ExerciseImages.kettlebellImage32;
        exerciseVideo12 = StringConstants.kettlebellVideo32;

        exerciseTitle13 = getResources().getString(R.string.kett_33);
        exerciseDesc13 = getResources().getString(R.string.kett_33);
        exerciseGif13 = ExerciseImages.kettlebellImage33;
        exerciseVideo13 = StringConstants.kettlebellVideo33;

        exerciseTitle14 = getResources().getString(R.string.kett_34);
        exerciseDesc14 = getResources().getString(R.string.kett_34);
        exerciseGif14 = ExerciseImages.kettlebellImage34;
        exerciseVideo14 = StringConstants.kettlebellVideo34;

        exerciseTitle15 = getResources().getString(R.string.kett_35);
        exerciseDesc15 = getResources().getString(R.string.kett_35);
        exerciseGif15 = ExerciseImages.kettlebellImage35;
        exerciseVideo15 = StringConstants.kettlebellVideo35;

        // Writes the fifteen titles into text01 to text15. The view at position n must match
        // exercise slot n.
        TextView title01 = findViewById(R.id.text01);
        title01.setText(exerciseTitle1);

        TextView title02 = findViewById(R.id.text02);
        title02.setText(exerciseTitle2);

        TextView title03 = findViewById(R.id.text03);
        title03.setText(exerciseTitle3);

        TextView title04 = findViewById(R.id.text04);
        title04.setText(exerciseTitle4);

        TextView title05 = findViewById(R.id.text05);
        title05.setText(exerciseTitle5);

        TextView title06 = findViewById(R.id.text06);
        title06.setText(exerciseTitle6);

        TextView title07 = findViewById(R.id.text07);
        title07.setText(exerciseTitle7);

        TextView title08 = findViewById(R.id.text08);
        title08.setText(exerciseTitle8);

        TextView title09 = findViewById(R.id.text09);
        title09.setText(exerciseTitle9);

        TextView title10 = findViewById(R.id.text10);
        title10.setText(exerciseTitle10);

        TextView title11 = findViewById(R.id.text11);
        title11.setText(exerciseTitle11);

        TextView title12 = findViewById(R.id.text12);
        title12.setText(exerciseTitle12);

        TextView title13 = findViewById(R.id.text13);
        title13.setText(exerciseTitle13);

        TextView title14 = findViewById(R.id.text14);
        title14.setText(exerciseTitle14);

        TextView title15 = findViewById(R.id.text15);
        title15.setText(exerciseTitle15);

        // Glide loads each stored image source asynchronously into its row's image view, and the
        // load is tied to this activity's lifecycle.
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


        // Every row shows the same repsText. The count depends only on duration and level, not on
        // the exercise.
        TextView rept01 = findViewById(R.id.reps01);
        rept01.setText(repsText);

        TextView rept02 = findViewById(R.id.reps02);
        rept02.setText(repsText);

        TextView rept03 = findViewById(R.id.reps03);
        rept03.setText(repsText);

        TextView rept04 = findViewById(R.id.reps04);
        rept04.setText(repsText);

        TextView rept05 = findViewById(R.id.reps05);
        rept05.setText(repsText);

        TextView rept06 = findViewById(R.id.reps06);
        rept06.setText(repsText);

        TextView rept07 = findViewById(R.id.reps07);
        rept07.setText(repsText);

        TextView rept08 = findViewById(R.id.reps08);
        rept08.setText(repsText);

        TextView rept09 = findViewById(R.id.reps09);
        rept09.setText(repsText);

        TextView rept10 = findViewById(R.id.reps10);
        rept10.setText(repsText);

        TextView rept11 = findViewById(R.id.reps11);
        rept11.setText(repsText);

        TextView rept12 = findViewById(R.id.reps12);
        rept12.setText(repsText);

        TextView rept13 = findViewById(R.id.reps13);
        rept13.setText(repsText);

        TextView rept14 = findViewById(R.id.reps14);
        rept14.setText(repsText);

        TextView rept15 = findViewById(R.id.reps15);
        rept15.setText(repsText);

        // The clickable row containers, one per exercise, in the same order as the slots.
        LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);

        // Every row listener opens DetailActCls with the extras "titulo", "desc", "gif" and
        // "video". The static fields are read at tap time, so the values are whatever onCreate
        // last stored in that slot.
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });
        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });
        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        // Rows 4 to 15 repeat the same pattern. Each listener reads only its own slot number.
        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });
        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });
        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });
        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });
        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });
        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });
        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });
        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });
        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });
        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });
        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });
        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M5_4ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });

        // The close icon goes through onBackPressed, so it leads to M5Act the same way the back
        // button does.
        ImageView ButtonClose = findViewById(R.id.buttonClose);
        ButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The menu dialog is given this activity as its context, and no reference to it is kept
        // here.
        ImageView ButtonMenu = findViewById(R.id.buttonMenu);
        ButtonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M5_4ActReps.this);
            }
        });

        // The info dialog reads the static title, description, reps and rest values, so it must
        // only open after the assignments above.
        ImageView ButtonInfo = findViewById(R.id.buttonInfo);
        ButtonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(M5_4ActReps.this);
            }
        });
        // Hands the launch intent to onNewIntent, which this class does not override, so the
        // inherited behaviour applies.
        onNewIntent(getIntent());

         // Assigned here, after the rest of the setup, and before any listener is attached.
         // resetCheckBoxes and checkAllCompleted both depend on these references.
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

        // Every box gets the same listener. The isChecked value is ignored and all fifteen boxes
        // are checked again, so unchecking a box also calls checkAllCompleted, which then does
        // nothing.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Check if all checkboxes are completed
                checkAllCompleted();
            }
        });
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // adView is null if the activity is destroyed before the posted load ran. Otherwise the
        // banner is destroyed before the base class tears the activity down.
        if (adView != null) {

            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The base class resumes first, then the banner resumes if it has been created.
        super.onResume();

        if (adView != null) {

            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {

        // The banner is paused before the base class pause runs, and only if the posted load has
        // already created it.
        if (adView != null) {

            adView.pause();
        }
        super.onPause();
    }
}
