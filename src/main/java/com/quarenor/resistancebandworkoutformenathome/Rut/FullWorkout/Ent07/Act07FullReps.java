/*
 * Shows a fixed list of fifteen band exercises for one full-body workout, and fills in the
 * workout's header, timing and level from flags saved in the "Workout" preferences. onCreate reads
 * those flags into the static timing and text fields. It then fills the per-exercise static fields
 * from string resources and constants, and binds each row to a detail screen. Each of the fifteen
 * check circles calls checkAllChecked, which opens FinishDialog once every box is ticked.
 * FinishDialog sets confettiView and confettiDrawable before fireConfetti runs. An adaptive banner
 * is built after the ad container is laid out, and it follows the activity's pause, resume and
 * destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
 * The activity owns every view and dialog on this screen, and its inner dialog classes read its
 * fields directly.
 */
public class Act07FullReps extends AppCompatActivity {

    /**
     * Stays null until a FinishDialog is built, which assigns the view found in the dialog layout;
     * fireConfetti depends on that.
     */
    KonfettiView confettiView = null;
    /**
     * The logo drawable used as an extra confetti shape; FinishDialog assigns it before calling
     * fireConfetti, which puts it in its shape list.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Static, so the values outlive this instance and are shared by every instance in the process.
     * onCreate writes them, and the dialogs and row click listeners read them later. exerciseTime
     * and restTime hold numbers as text, such as "20", so they can go straight into TextViews.
     */
    public static String exerciseTime, restTime,
            exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
            exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15,
            exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Resource ids for the header image and texts. They stay 0 until onCreate assigns them, and
     * the timing branch can leave workoutDescRes and coachTextRes at their earlier values.
     */
    public static int workoutTitleRes, workoutDescRes, imageRes, coachTextRes;


    /**
     * The fifteen check circles, one per exercise row. They are null until onCreate looks them up,
     * so resetCheckBoxes and checkAllChecked may only run after that.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7,
            checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Holds the banner. Its width, read in getAdSize, sets the size of the ad that is requested.
     */
    private FrameLayout adContainer;
    /**
     * Opened in onCreate on the "Workout" file, which holds the duration and level flags, not the
     * subscription flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Null until the posted loadAd runs, which is why each lifecycle method checks for null before
     * touching it.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Converts the container width from pixels to density-independent units for the anchored
     * adaptive banner.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Reads 0 before the container has been laid out, and also when it is GONE.
        float widthPixels = adContainer.getWidth();

        // Falls back to the full screen width so the ad is never sized to zero width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        // For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (widthPixels / density);
        // The returned size depends on the current orientation; onCreate locks this screen to
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription flags are read from this private preferences file, which is separate from
     * the "Workout" file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and puts it in the container as its only child.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier view first, so a repeat call still leaves just one banner inside the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and before loadAd, because the request needs
        // a size.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes so the workout can be done again. If setChecked notifies the
     * listeners, each one calls checkAllChecked, which sees unticked boxes and opens nothing.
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
     * Returns the stored boolean for key, or false when the key is absent, so a user with no saved
     * subscription record is treated as unsubscribed.
     */
    public boolean getPrefFlag(String key) {
        SharedPreferences prefs = getPrefs();
        boolean value = prefs.getBoolean(key, false);
        return value;
    }

    /**
     * Reads the same preferences file with the same false default as getPrefFlag, so both give the
     * same result for a given key.
     */
    public boolean getPrefFlagAlt(String key) {
        SharedPreferences prefs = getPrefs();
        boolean value = prefs.getBoolean(key, false);
        return value;
    }

    /**
     * Starts the burst that opens FinishDialog. It uses confettiView and confettiDrawable, so both
     * must already be assigned.
     */
    public void fireConfetti (){

        // Emits for five seconds at 100 pieces per second, which is about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // An angle of 90 with a spread of 360 sends pieces in every direction. The start position
        // ranges from the top-left to the top-right relative corner, so pieces come from across
        // the whole top edge. Speed is drawn between 0 and 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Runs on the view taken from the dialog layout, so the burst plays inside the dialog and
        // not on the activity's own layout.
        confettiView.start(party);

    }

    /**
     * An inner class and not static, so its buttons can call the activity's resetCheckBoxes and
     * write the activity's confetti fields. The constructor builds and shows the dialog, so
     * creating an object is all a caller needs to do.
     */
    public class FinishDialog {

        FinishDialog(Context c) {

            // The Context passed in is the activity, and it is also used to start the cool-down
            // and share screens.
            Dialog finishDialog = new Dialog(c);
            finishDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap closes it without touching the check circles.
            finishDialog.setCancelable(true);
            finishDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            finishDialog.setContentView(R.layout.dialog_final);
            // Full width and as tall as its content. Together with bottom gravity and the
            // transparent background, this makes a bottom sheet.
            finishDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            finishDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            finishDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = finishDialog.findViewById(R.id.tTittle);
            // Uses the static ids set in onCreate, so the dialog shows the same title and
            // description as the screen header.
            tTittle.setText(workoutTitleRes);

            TextView textDesc = finishDialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            // The breath animation starts before show, so it is already running when the dialog
            // appears.
            ImageView ImgTrofeo = finishDialog.findViewById(R.id.trofeo);
            Animation animationTrofeo = AnimationUtils.loadAnimation(c, R.anim.breath);
            ImgTrofeo.startAnimation(animationTrofeo);

            Button closeDialog = finishDialog.findViewById(R.id.buttonSalir);
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog, so every box stays ticked.
                    finishDialog.dismiss();
                }
            });

            Button buttonStretching = finishDialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen while this dialog stays open beneath it.
                    Intent intent = new Intent(c, CoolDownAct.class);
                    c.startActivity(intent);
                }
            });

            Button itAgainBUtton = finishDialog.findViewById(R.id.DoItAgain);
            itAgainBUtton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks the boxes first and then closes, so the checklist starts fresh and
                    // the finish dialog can only come back after all fifteen are ticked again.
                    resetCheckBoxes();
                    finishDialog.dismiss();
                }
            });

            ImageButton buttonShare = finishDialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A plain-text ACTION_SEND whose body is the url_App string, sent through a
                    // system chooser so the user picks the target app.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, c.getResources().getString(R.string.url_App));
                    c.startActivity(Intent.createChooser(share, "Share with"));
                }
            });

            // Assigned before fireConfetti at the end of this constructor, because fireConfetti
            // puts this shape in its list.
            Drawable drawable = ContextCompat.getDrawable(c, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // The activity field now points at this dialog's view. A later FinishDialog replaces
            // it, so fireConfetti always targets the newest dialog.
            confettiView = finishDialog.findViewById(R.id.konfettiView);

            // The tap burst runs for five seconds at 50 per second, which is about 250 pieces,
            // half the rate of the opening burst.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // An angle of 270 with a spread of 90 aims the pieces in a quarter-circle cone. Each
            // piece lives 2000 ms, at a speed between 1 and 5. The start spot is given as four
            // relative coordinates.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0D, 0.0D, 1.0D, 0.0D)
                    .build();

            // The Party is built once and reused, so each tap on the confetti area plays the same
            // burst again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Called only after confettiView and confettiDrawable are set just above; calling it
            // earlier would use the null or earlier values.
            fireConfetti();

            // Shown last, after every view and listener is ready.
            finishDialog.show();
        }
    }

    /**
     * Called by all fifteen check listeners. The && chain stops at the first unticked box, so the
     * dialog opens only when every box is ticked.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // The constructor shows the dialog itself, so the reference is never used. Each time
            // the last box gets ticked, a new dialog and a new burst are created.
            FinishDialog finishDialog = new FinishDialog(this);
        }
    }

    /**
     * Builds and shows the workout info sheet from the static fields. Like FinishDialog, it needs
     * onCreate to have filled those fields first.
     */
    public class InfoDialog {

        InfoDialog(Context c) {

            // The local is named finishDialog here too, but it holds the info sheet built from
            // dialog_info.
            Dialog finishDialog = new Dialog(c);
            finishDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            finishDialog.setCancelable(true);
            finishDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            finishDialog.setContentView(R.layout.dialog_info);
            finishDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            finishDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            finishDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = finishDialog.findViewById(R.id.textRutina);
            textTittle.setText(workoutTitleRes);

            TextView textDesc = finishDialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            TextView textExTime = finishDialog.findViewById(R.id.textTimeEx);
            // The exercise and rest values chosen by the duration and level branches in onCreate.
            // If no branch matched, they keep their earlier values, and a null shows as empty
            // text.
            textExTime.setText(exerciseTime);

            TextView textRestTime = finishDialog.findViewById(R.id.textTimeRest);
            textRestTime.setText(restTime);

            TextView coachText = finishDialog.findViewById(R.id.textCoach);
            // coachTextRes is the level text (easy, medium or hard) chosen in onCreate. It is
            // passed as a resource id, so it must be a real string id when the sheet opens.
            coachText.setText(coachTextRes);

            TextView TittleText = finishDialog.findViewById(R.id.tittle_time_reps);
            // Both the label and the coach icon are fixed to the reps variant, whatever the
            // workout flags are.
            TittleText.setText(R.string.hint_reps);

            ImageView coachImg = finishDialog.findViewById(R.id.ImgCoach);
            coachImg.setImageResource(R.drawable.ic_coach_reps);

            Button closeDialog = finishDialog.findViewById(R.id.buttonOk);
            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishDialog.dismiss();
                }
            });

            finishDialog.show();
        }
    }

    /**
     * Ends this screen and opens MainActivity as a new start. The close button calls this too, so
     * both lead to the same place.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close, so the startActivity below still runs.
        finish();
        Intent mainIntent = new Intent(Act07FullReps.this, MainActivity.class);
        Act07FullReps.this.startActivity(mainIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the anchored banner is always sized for portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits for initialization; loadAd later runs
        // whenever the posted runnable fires.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test-device list is passed to the SDK before any ad request is built in loadAd.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(configuration);

        // Must be looked up before the visibility check and before the posted loadAd, because both
        // use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags is enough to hide the banner; with none set, it
        // is shown.
        if (getPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || getPrefFlag(SubsActivity.PREF_SUB_YEARLY) ||
                getPrefFlag(SubsActivity.PREF_SUB_LIFETIME) || getPrefFlagAlt(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Runs after layout so the container has a real width. The banner is loaded even when the
        // container is GONE, and getAdSize then uses the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Read here and not stored elsewhere, so flags changed on another screen take effect the
        // next time this screen is created.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag defaults to false when missing. The single-element arrays are only read below.
        final boolean[] m15 = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] m20 = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] m25 = {workoutPrefs.getBoolean("25min", false)};
        final boolean[] l1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] l2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] l3 = {workoutPrefs.getBoolean("level3", false)};

        // The first true duration flag wins, in the order 15, 20, 25, and the level flags are then
        // checked in the order 1, 2, 3. For example, 20min with level2 gives coachTextRes
        // levelMedio, exerciseTime "20" and restTime "45". If no duration flag is true, none of
        // the three fields is assigned here.
        if (m15[0]){
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (l1[0]){
                coachTextRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            }else if (l2[0]){
                coachTextRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            }else if (l3[0]){
                coachTextRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        }else if (m20[0]){
            // The description depends only on the duration. If the level flags are all false, the
            // coach text and times keep their earlier values.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (l1[0]){
                coachTextRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            }else if (l2[0]){
                coachTextRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            }else if (l3[0]){
                coachTextRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        }else if (m25[0]){
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (l1[0]){
                coachTextRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            }else if (l2[0]){
                coachTextRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            }else if (l3[0]){
                coachTextRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // These two are fixed for this workout, unlike the description and level set just above.
        imageRes = R.drawable.clases_05;
        workoutTitleRes = R.string.sinEquipo;

        // The header shows the image, title, description and level. These must be set after the
        // branches above, since they read their results.
        ImageView exerciseImage = findViewById(R.id.image);
        exerciseImage.setImageResource(imageRes);

        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView level = findViewById(R.id.level);
        // Throws if coachTextRes is still 0, which happens when no duration or level flag is set
        // and no earlier run set it.
        level.setText(coachTextRes);

        // Each of the fifteen blocks fills the title, description, image and video for one row.
        // Row 1 gets its title and description text from the same string resource.
        exerciseTitle1 = getResources().getString(R.string.z78);
        exerciseDesc1 = getResources().getString(R.string.z78);
        exerciseGif1 = ExerciseImages.exerciseImage78;
        exerciseVideo1= StringConstants.exerciseVideo78;

        exerciseTitle2 = getResources().getString(R.string.z28);
        exerciseDesc2 = getResources().getString(R.string.z28);
        exerciseGif2 = ExerciseImages.exerciseImage28;
        exerciseVideo2 = StringConstants.exerciseVideo28;

        exerciseTitle3 = getResources().getString(R.string.z32);
        exerciseDesc3 = getResources().getString(R.string.z32);
        exerciseGif3 = ExerciseImages.exerciseImage32;
        exerciseVideo3= StringConstants.exerciseVideo32;

        exerciseTitle4 = getResources().getString(R.string.z34);
        exerciseDesc4 = getResources().getString(R.string.z34);
        exerciseGif4 = ExerciseImages.exerciseImage34;
        exerciseVideo4 = StringConstants.exerciseVideo34;

        exerciseTitle5 = getResources().getString(R.string.z35);
        exerciseDesc5 = getResources().getString(R.string.z35);
        exerciseGif5 = ExerciseImages.exerciseImage35;
        exerciseVideo5= StringConstants.exerciseVideo35;

        exerciseTitle6 = getResources().getString(R.string.z36);
        exerciseDesc6 = getResources().getString(R.string.z36);
        exerciseGif6 = ExerciseImages.exerciseImage36;
        exerciseVideo6= StringConstants.exerciseVideo36;

        exerciseTitle7 = getResources().getString(R.string.z38);
        exerciseDesc7 = getResources().getString(R.string.z38);
        exerciseGif7 = ExerciseImages.exerciseImage38;
        exerciseVideo7= StringConstants.exerciseVideo38;

        exerciseTitle8 = getResources().getString(R.string.z39);
        exerciseDesc8 = getResources().getString(R.string.z39);
        exerciseGif8 = ExerciseImages.exerciseImage39;
        exerciseVideo8= StringConstants.exerciseVideo39;

        exerciseTitle9 = getResources().getString(R.string.z43);
        exerciseDesc9 = getResources().getString(R.string.z43);
        exerciseGif9 = ExerciseImages.exerciseImage43;
        exerciseVideo9 = StringConstants.exerciseVideo43;

        exerciseTitle10 = getResources().getString(R.string.z55);
        exerciseDesc10 = getResources().getString(R.string.z55);
        exerciseGif10 = ExerciseImages.exerciseImage55;
        exerciseVideo10= StringConstants.exerciseVideo55;

        exerciseTitle11 = getResources().getString(R.string.z57);
        exerciseDesc11 = getResources().getString(R.string.z57);
        exerciseGif11 = ExerciseImages.exerciseImage57;
        exerciseVideo11= StringConstants.exerciseVideo57;

        exerciseTitle12 = getResources().getString(R.string.z63);
        exerciseDesc12 = getResources().getString(R.string.z63);
        exerciseGif12= ExerciseImages.exerciseImage63;
        exerciseVideo12= StringConstants.exerciseVideo63;

        exerciseTitle13 = getResources().getString(R.string.z88);
        exerciseDesc13 = getResources().getString(R.string.z88);
        exerciseGif13 = ExerciseImages.exerciseImage88;
        exerciseVideo13= StringConstants.exerciseVideo88;

        exerciseTitle14 = getResources().getString(R.string.z96);
        exerciseDesc14 = getResources().getString(R.string.z96);
        exerciseGif14= ExerciseImages.exerciseImage96;
        exerciseVideo14= StringConstants.exerciseVideo96;

        // Row 15 uses the same resources and constants as row 1, so both rows show the same
        // exercise.
        exerciseTitle15 = getResources().getString(R.string.z78);
        exerciseDesc15 = getResources().getString(R.string.z78);
        exerciseGif15 = ExerciseImages.exerciseImage78;
        exerciseVideo15 = StringConstants.exerciseVideo78;

        // The fifteen row labels are filled from the titles set above, in the same order.
        final TextView Ejer1 = findViewById(R.id.text01);
        Ejer1.setText(exerciseTitle1);

        final TextView Ejer2 = findViewById(R.id.text02);
        Ejer2.setText(exerciseTitle2);

        final TextView Ejer3 = findViewById(R.id.text03);
        Ejer3.setText(exerciseTitle3);

        final TextView Ejer4 = findViewById(R.id.text04);
        Ejer4.setText(exerciseTitle4);

        final TextView Ejer5 = findViewById(R.id.text05);
        Ejer5.setText(exerciseTitle5);

        final TextView Ejer6 = findViewById(R.id.text06);
        Ejer6.setText(exerciseTitle6);

        final TextView Ejer7 = findViewById(R.id.text07);
        Ejer7.setText(exerciseTitle7);

        final TextView Ejer8 = findViewById(R.id.text08);
        Ejer8.setText(exerciseTitle8);

        final TextView Ejer9 = findViewById(R.id.text09);
        Ejer9.setText(exerciseTitle9);

        final TextView Ejer10 = findViewById(R.id.text10);
        Ejer10.setText(exerciseTitle10);

        final TextView Ejer11 = findViewById(R.id.text11);
        Ejer11.setText(exerciseTitle11);

        final TextView Ejer12 = findViewById(R.id.text12);
        Ejer12.setText(exerciseTitle12);

        final TextView Ejer13 = findViewById(R.id.text13);
        Ejer13.setText(exerciseTitle13);

        final TextView Ejer14 = findViewById(R.id.text14);
        Ejer14.setText(exerciseTitle14);

        final TextView Ejer15 = findViewById(R.id.text15);
        Ejer15.setText(exerciseTitle15);

        // Glide loads each row's image value into its view. The load is tied to this activity, so
        // it stops when the activity is destroyed.
        final GifImageView exerciseG1 = findViewById(R.id.gif01);
        Glide.with(Act07FullReps.this).load(exerciseGif1).into(exerciseG1);

        final GifImageView exerciseG2 = findViewById(R.id.gif02);
        Glide.with(Act07FullReps.this).load(exerciseGif2).into(exerciseG2);

        final GifImageView exerciseG3 = findViewById(R.id.gif03);
        Glide.with(Act07FullReps.this).load(exerciseGif3).into(exerciseG3);

        final GifImageView exerciseG4 = findViewById(R.id.gif04);
        Glide.with(Act07FullReps.this).load(exerciseGif4).into(exerciseG4);

        final GifImageView exerciseG5 = findViewById(R.id.gif05);
        Glide.with(Act07FullReps.this).load(exerciseGif5).into(exerciseG5);

        final GifImageView exerciseG6 = findViewById(R.id.gif06);
        Glide.with(Act07FullReps.this).load(exerciseGif6).into(exerciseG6);

        final GifImageView exerciseG7 = findViewById(R.id.gif07);
        Glide.with(Act07FullReps.this).load(exerciseGif7).into(exerciseG7);

        final GifImageView exerciseG8 = findViewById(R.id.gif08);
        Glide.with(Act07FullReps.this).load(exerciseGif8).into(exerciseG8);

        final GifImageView exerciseG9 = findViewById(R.id.gif09);
        Glide.with(Act07FullReps.this).load(exerciseGif9).into(exerciseG9);

        final GifImageView exerciseG10 = findViewById(R.id.gif10);
        Glide.with(Act07FullReps.this).load(exerciseGif10).into(exerciseG10);

        final GifImageView exerciseG11 = findViewById(R.id.gif11);
        Glide.with(Act07FullReps.this).load(exerciseGif11).into(exerciseG11);

        final GifImageView exerciseG12 = findViewById(R.id.gif12);
        Glide.with(Act07FullReps.this).load(exerciseGif12).into(exerciseG12);

        final GifImageView exerciseG13 = findViewById(R.id.gif13);
        Glide.with(Act07FullReps.this).load(exerciseGif13).into(exerciseG13);

        final GifImageView exerciseG14 = findViewById(R.id.gif14);
        Glide.with(Act07FullReps.this).load(exerciseGif14).into(exerciseG14);

        final GifImageView exerciseG15 = findViewById(R.id.gif15);
        Glide.with(Act07FullReps.this).load(exerciseGif15).into(exerciseG15);

        // Every row's rep label shows the same exerciseTime value from the timing branch, so all
        // fifteen show one number.
        final TextView C1 = findViewById(R.id.reps01);
        C1.setText(exerciseTime);

        final TextView C2 = findViewById(R.id.reps02);
        C2.setText(exerciseTime);

        final TextView C3 = findViewById(R.id.reps03);
        C3.setText(exerciseTime);

        final TextView C4 = findViewById(R.id.reps04);
        C4.setText(exerciseTime);

        final TextView C5 = findViewById(R.id.reps05);
        C5.setText(exerciseTime);

        final TextView C6 = findViewById(R.id.reps06);
        C6.setText(exerciseTime);

        final TextView C7 = findViewById(R.id.reps07);
        C7.setText(exerciseTime);

        final TextView C8 = findViewById(R.id.reps08);
        C8.setText(exerciseTime);

        final TextView C9 = findViewById(R.id.reps09);
        C9.setText(exerciseTime);

        final TextView C10 = findViewById(R.id.reps10);
        C10.setText(exerciseTime);

        final TextView C11 = findViewById(R.id.reps11);
        C11.setText(exerciseTime);

        final TextView C12 = findViewById(R.id.reps12);
        C12.setText(exerciseTime);

        final TextView C13 = findViewById(R.id.reps13);
        C13.setText(exerciseTime);

        final TextView C14 = findViewById(R.id.reps14);
        C14.setText(exerciseTime);

        final TextView C15 = findViewById(R.id.reps15);
        C15.setText(exerciseTime);


        // The fifteen tappable rows. Their click listeners are set below.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with its own title, description, image and video under the
        // keys "titulo", "desc", "gif" and "video". The values are read from the static fields at
        // tap time, not when the listener is created.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle1);
                detailIntent.putExtra("desc", exerciseDesc1);
                detailIntent.putExtra("gif", exerciseGif1);
                detailIntent.putExtra("video", exerciseVideo1);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle2);
                detailIntent.putExtra("desc", exerciseDesc2);
                detailIntent.putExtra("gif", exerciseGif2);
                detailIntent.putExtra("video", exerciseVideo2);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle3);
                detailIntent.putExtra("desc", exerciseDesc3);
                detailIntent.putExtra("gif", exerciseGif3);
                detailIntent.putExtra("video", exerciseVideo3);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle4);
                detailIntent.putExtra("desc", exerciseDesc4);
                detailIntent.putExtra("gif", exerciseGif4);
                detailIntent.putExtra("video", exerciseVideo4);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle5);
                detailIntent.putExtra("desc", exerciseDesc5);
                detailIntent.putExtra("gif", exerciseGif5);
                detailIntent.putExtra("video", exerciseVideo5);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle6);
                detailIntent.putExtra("desc", exerciseDesc6);
                detailIntent.putExtra("gif", exerciseGif6);
                detailIntent.putExtra("video", exerciseVideo6);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle7);
                detailIntent.putExtra("desc", exerciseDesc7);
                detailIntent.putExtra("gif", exerciseGif7);
                detailIntent.putExtra("video", exerciseVideo7);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle8);
                detailIntent.putExtra("desc", exerciseDesc8);
                detailIntent.putExtra("gif", exerciseGif8);
                detailIntent.putExtra("video", exerciseVideo8);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle9);
                detailIntent.putExtra("desc", exerciseDesc9);
                detailIntent.putExtra("gif", exerciseGif9);
                detailIntent.putExtra("video", exerciseVideo9);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle10);
                detailIntent.putExtra("desc", exerciseDesc10);
                detailIntent.putExtra("gif", exerciseGif10);
                detailIntent.putExtra("video", exerciseVideo10);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle11);
                detailIntent.putExtra("desc", exerciseDesc11);
                detailIntent.putExtra("gif", exerciseGif11);
                detailIntent.putExtra("video", exerciseVideo11);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle12);
                detailIntent.putExtra("desc", exerciseDesc12);
                detailIntent.putExtra("gif", exerciseGif12);
                detailIntent.putExtra("video", exerciseVideo12);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle13);
                detailIntent.putExtra("desc", exerciseDesc13);
                detailIntent.putExtra("gif", exerciseGif13);
                detailIntent.putExtra("video", exerciseVideo13);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle14);
                detailIntent.putExtra("desc", exerciseDesc14);
                detailIntent.putExtra("gif", exerciseGif14);
                detailIntent.putExtra("video", exerciseVideo14);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        // The last row passes the same four values as row 1.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act07FullReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle15);
                detailIntent.putExtra("desc", exerciseDesc15);
                detailIntent.putExtra("gif", exerciseGif15);
                detailIntent.putExtra("video", exerciseVideo15);
                Act07FullReps.this.startActivity(detailIntent);
            }
        });

        // Goes through onBackPressed, so the close button also returns to MainActivity.
        final ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The menu dialog gets this activity as its context.
        final ImageView buttonMenu = findViewById(R.id.buttonMenu);

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only creating a MenuDialog is needed here; the reference is not kept.
                MenuDialog menuDialog = new MenuDialog(Act07FullReps.this);
            }
        });

        // Opens the info sheet built from the static timing and text fields.
        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act07FullReps.this);
            }
        });

        // Passes the launch intent to onNewIntent. The check circles are looked up right after, so
        // until then checkAllChecked and resetCheckBoxes cannot run.
        final Intent intent = getIntent();
        onNewIntent(intent);


        /*Add Checks To Workout*/
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The fifteen boxes are looked up in the same order as the rows, and box N sits in row N.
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

        // Add listeners to all your checkboxes in onCreate
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(boolean isChecked) {
            // Each listener ignores isChecked and calls checkAllChecked, so unticking a box also
            // triggers the check. That call opens nothing, because the chain fails at the unticked
            // box.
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
    }// FIN onCreate

    /**
     * Frees the banner before the activity is torn down. The check skips this when loadAd never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause, so ad work stops while the screen is hidden.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass resume, which is the reverse of the order in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
