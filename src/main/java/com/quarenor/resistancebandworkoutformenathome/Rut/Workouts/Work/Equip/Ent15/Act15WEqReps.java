/*
 * Shows a fifteen-exercise resistance band session as a list with a checkbox per row. Each row
 * also shows a repetition count taken from the saved duration and level, and an adaptive banner ad
 * is hidden for subscribers. onCreate reads two preference files, fills the public static fields
 * with strings and resource ids, binds them to the layout, and wires each row to open the detail
 * screen with that exercise's title, text, image and video. Checking all fifteen boxes builds
 * FinishDialog, which plays confetti and offers reset, stretching, sharing and exit, while
 * InfoDialog summarizes the same static values. The lifecycle callbacks forward pause, resume and
 * destroy to the banner once loadAd has created it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15;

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
import android.view.View.OnClickListener;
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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Everything here runs on the main thread through Android callbacks. The two inner classes are
 * non-static so their dialogs can reach this activity's checkboxes, confetti fields and
 * resetChecks.
 */
public class Act15WEqReps extends AppCompatActivity {
    /**
     * Holds the banner. Its measured width drives getAdSize, and its visibility carries the
     * subscriber decision made in onCreate.
     */
    private FrameLayout adContainer2;
    /**
     * Null until the posted loadAd runs, which is why onPause, onResume and onDestroy test it
     * before forwarding.
     */
    private AdView adView2;

    /**
     * A separate file from the one returned by getPrefs. It holds the duration and level flags
     * that onCreate reads once.
     */
    SharedPreferences workoutPrefs;

     /**
      * Static, so values written by one onCreate stay visible to the dialogs and carry over into
      * later instances of this screen. onCreate overwrites the title, image and coach ids on every
      * run, but levelRes and workoutDescRes change only when a matching duration and level flag is
      * set.
      */
     public static int  workoutTitleRes, workoutDescRes, levelRes, coachTextRes;
     public static int workoutImageRes;
     /**
      * Each exercise row uses four of these strings: a title, a text read from the same resource
      * as the title, an image reference and a video reference. The pairing is fixed by the
      * assignments and row listeners in onCreate. exerciseTitle7 holds the repetition count and
      * exerciseTitle8 the second number shown by InfoDialog. Being public static, any class can
      * read or replace them between onCreate and a tap.
      */
     public static String exerciseDesc1, exerciseDesc2,exerciseDesc3, exerciseDesc4,exerciseDesc5,
            exerciseDesc6, exerciseDesc7, day01Done, checkBox01, day02Done, checkBox02, day03Done,
            checkBox03, day04Done, checkBox04, day05Done, checkBox05, checkAllChecked, day07Done,
            checkBox06, day08Done, checkBox07, day09Done, button01, button02, button03, button04,
            button05, button06, button07, daysEditor, day10Done,day11Done, day12Done, day13Done,
            day14Done, day15Done, day16Done, day17Done, day18Done, day19Done, day20Done, day21Done,
            day22Done, day23Done, day24Done,  day25Done, day26Done, day27Done,  day28Done,
            exerciseVideo5, exerciseVideo7,  exerciseVideo8, exerciseVideo9,exerciseVideo10, exerciseVideo11,
            exerciseVideo12,  exerciseVideo13,  exerciseVideo14, exerciseVideo15, exerciseTitle7, exerciseTitle8;

    /**
     * Both stay null until FinishDialog assigns them from its own layout, so showConfetti only has
     * a view and a logo shape after a FinishDialog has been built.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;


        /**
         * Converts the container width from pixels to dp, since the adaptive banner call takes a
         * dp width. Example: a 1080 px container at density 3.0 gives 360. Before layout, or while
         * the container is GONE, getWidth returns 0 and the full screen width is used instead. A
         * 1080 px screen at density 2.75 then gives 392 after the int cast truncates 392.7.
         */
        private AdSize getAdSize() {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = adContainer2.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

    /**
     * Private preferences file holding the subscription flags. It is read only through
     * isPrefEnabled and isPrefTrue.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


     /**
      * Creates a new AdView on each call and empties the container first, so repeated calls never
      * stack banners. The size is set before the request because the view needs it when loadAd
      * runs. The method is reached through adContainer2.post, so the container has been measured
      * by the time getAdSize reads its width.
      */
     private void loadAd() {

        adView2 = new AdView(this);
        adView2.setAdUnitId("YOUR_AD_UNIT_ID");
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The request carries no targeting beyond the test device ids registered in onCreate.
        adView2.loadAd(adRequest);

    }


     /**
      * Fifteen checkboxes, one per exercise row, bound near the end of onCreate. resetChecks and
      * checkIfAllChecked touch all fifteen, so neither can run before that binding.
      */
     CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4,
             circleCheckBox5, circleCheckBox6, circleCheckBox7, circleCheckBox8,
             circleCheckBox9, circleCheckBox10, circleCheckBox11, circleCheckBox12,
             circleCheckBox13,circleCheckBox14, circleCheckBox15;

    /**
     * Unchecks every box and is called by the finish dialog's do-it-again button. If the library
     * reports these changes to the listeners, each call reaches checkIfAllChecked with box 1
     * already false, so no new FinishDialog opens during the reset.
     */
    public void resetChecks()
    {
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
     * Returns false when the key is absent. It behaves exactly like isPrefTrue, and both read the
     * getPrefs file.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same default-false lookup. onCreate ORs three of these with one isPrefEnabled call to decide
     * whether ads show.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }


    /**
     * Emits for five seconds at 100 pieces per second, 500 in all, from anywhere along the top
     * edge (relative x from 0.0 to 1.0 at y 0.0). A spread of 360 scatters pieces in every
     * direction, with speeds picked between 0 and 15. The shape list includes confettiDrawable,
     * which FinishDialog sets just before calling here.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        final Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f).position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();

        // confettiView is the view found in the finish dialog's layout, so this burst plays inside
        // that dialog.
        confettiView.start(party);
    }


    /**
     * Runs on every checkbox change and builds a new FinishDialog each time all fifteen boxes are
     * true. Example: with fourteen checked, checking the last one opens the dialog. Unchecking any
     * box and checking it again opens another, because nothing records that a dialog was already
     * shown.
     */
    public void checkIfAllChecked(){

        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() &&
                circleCheckBox3.isChecked() && circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() && circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() && circleCheckBox8.isChecked() &&
                circleCheckBox9.isChecked() && circleCheckBox10.isChecked() &&
                circleCheckBox11.isChecked() && circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() && circleCheckBox14.isChecked() &&
                circleCheckBox15.isChecked())
        {
            new FinishDialog(Act15WEqReps.this);
        }

    }

    /**
     * Builds and shows the whole dialog inside its constructor. Callers discard the instance, and
     * the dialog stays on screen until dismissed. The constructor also writes the outer
     * confettiDrawable and confettiView fields, so the newest dialog always owns them.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a touch outside closes it without resetting the checkboxes.
            dialog.setCancelable(true);
            // A transparent window background, full width and bottom gravity make the layout's own
            // background the visible card anchored at the screen bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialog.getWindow()
                    .getAttributes();
            // The window animation style is set on the window's attributes object before the
            // dialog is shown.
            lp.windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titulo = (TextView) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.tTittle);
            // Uses the static resource ids set in onCreate, so the description matches the current
            // duration selection.
            titulo.setText(workoutTitleRes);

            TextView desc = (TextView) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.tDesc);
            desc.setText(workoutDescRes);

            // The breath animation plays on the trophy image while the dialog is open.
            Animation an = AnimationUtils.loadAnimation(context, com.quarenor.resistancebandworkoutformenathome.R.anim.breath);
            ImageView img =  dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.trofeo);
            img.startAnimation(an);

            Button salir = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonSalir);
            salir.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });

            // Starts the cool-down screen without dismissing the dialog, so the dialog is still
            // open when the user comes back.
            Button estiramientos = (Button) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonStretching);
            estiramientos.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);

                }
            });

            Button DoItAgain = (Button) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.DoItAgain);
            // Unchecks the boxes before dismissing, so the list is ready for another round.
            DoItAgain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();

                    dialog.dismiss();
                }
            });

            ImageButton share = (ImageButton) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonShare);
            // Sends the url_App string as plain text through the system chooser titled "Share
            // with".
            share.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            context.getResources().getString(
                                    com.quarenor.resistancebandworkoutformenathome.R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape, shared by this dialog's tap burst and by
            // showConfetti.
            Drawable drawable = ContextCompat.getDrawable(context, com.quarenor.resistancebandworkoutformenathome.R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            // Must be assigned before the showConfetti call below, which starts its party on this
            // view.
            confettiView = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.konfettiView);
            // Tap-only burst of 50 pieces per second for five seconds, 250 in all. Each piece
            // lives 2000 ms and moves at a speed between 1 and 5, within a 90-degree spread around
            // an angle of 270. Pieces come from the top edge, as in showConfetti.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // The party is built once and restarted on every tap of the confetti view.
            confettiView.setOnClickListener(v -> confettiView.start(party));
            // Starts the automatic burst just before show, so the celebration plays as the dialog
            // appears.
            Act15WEqReps.this.showConfetti();
            dialog.show();
        }

    }

    /**
     * Read-only summary of the current selection: title, description, exerciseTitle7,
     * exerciseTitle8, the repetitions hint and the coach image. Like FinishDialog, it is built and
     * shown in its constructor, and it reflects whatever onCreate last stored in the statics.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = dialog.getWindow()
                    .getAttributes();
            lp.windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titulo = (TextView) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            titulo.setText(workoutTitleRes);

            TextView desc = (TextView) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            desc.setText(workoutDescRes);

            TextView timeEx = (TextView) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx);
            // exerciseTitle7 goes into the textTimeEx view and exerciseTitle8 into textTimeRest.
            // With 25 minutes at level 3, for example, these read 25 and 55.
            timeEx.setText(exerciseTitle7);

            TextView timeRest = (TextView) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest);
            timeRest.setText(exerciseTitle8);

            TextView coach = (TextView) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.tittle_time_reps);
            // The hint text and coach image are fixed to the repetitions variant here rather than
            // taken from coachTextRes.
            coach.setText(com.quarenor.resistancebandworkoutformenathome.R.string.hint_reps);

            ImageView coachImage = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ImgCoach);
                coachImage.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_coach_reps);

            Button ok = (Button) dialog
                    .findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        }
    }

    /**
     * Finishes this screen and starts the workouts tab screen, so back always lands there
     * whichever screen opened this one. The close button in onCreate routes here too.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization completes asynchronously, and the empty callback means the banner request
        // in loadAd does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers test device ids with the ads SDK before any request is made.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(Arrays.asList("ABCDEF012345"));
        MobileAds.setRequestConfiguration(builder.build());

        adContainer2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);

        // Any of the four subscription flags counts. Missing keys read false, so with none of them
        // stored the banner stays visible.
        boolean premiumUser = isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        if(premiumUser){
            adContainer2.setVisibility(View.GONE);
        }else {
            adContainer2.setVisibility(View.VISIBLE);
        }

        // Posted whatever the premium flag says; only the container's visibility differs. Posting
        // defers loadAd until after the current layout pass, so getAdSize can read a measured
        // width. When the container is GONE that width is 0 and the screen width is used instead.
        adContainer2.post(Act15WEqReps.this::loadAd);

        // Read once here; changes to these flags take effect only on the next onCreate.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, and only element 0 is ever read.
        boolean[] isMins15 = new boolean[]{workoutPrefs.getBoolean("15min", false)};
        boolean[] isMins20 = new boolean[]{workoutPrefs.getBoolean("20min", false)};
        boolean[] isMins25 = new boolean[]{workoutPrefs.getBoolean("25min", false)};

        boolean[] isLvl1 = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] isLvl2 = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] isLvl3 = new boolean[]{workoutPrefs.getBoolean("level3", false)};

        // Duration flags are tested in the order 15, 20, 25, and within each duration the levels
        // in the order 1, 2, 3, so the first true flag wins if several are set. Each level step
        // adds 5 to exerciseTitle7 and takes 5 from exerciseTitle8, keeping their sum fixed: 50
        // for 15, 65 for 20 and 80 for 25. Example: 20 minutes at level 2 gives
        // Desc_PorMusculo_20, levelMedio, 20 and 45.
        if (isMins15[0]) {
            workoutDescRes = com.quarenor.resistancebandworkoutformenathome.R.string.Desc_PorMusculo_15;

            if (isLvl1[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelFacil;
                exerciseTitle7 ="10";
                exerciseTitle8="40";
            }
            else if (isLvl2[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelMedio;
                exerciseTitle7 = "15";
                exerciseTitle8 = "35";

            }
            else if (isLvl3[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelDificil;
                exerciseTitle7 = "20";
                exerciseTitle8= "30";
            }}

        else if (isMins20[0]) {
            // Same pattern for 20 minutes: counts 15, 20, 25 against 50, 45, 40.
            workoutDescRes = com.quarenor.resistancebandworkoutformenathome.R.string.Desc_PorMusculo_20;

            if (isLvl1[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelFacil;
                exerciseTitle7 ="15";
                exerciseTitle8="50";
            }
            else if (isLvl2[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelMedio;
                exerciseTitle7 = "20";
                exerciseTitle8 = "45";

            }
            else if (isLvl3[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelDificil;
                exerciseTitle7 = "25";
                exerciseTitle8= "40";
            }
        }

        else if (isMins25[0]) {
            // Same pattern for 25 minutes: counts 15, 20, 25 against 65, 60, 55.
            workoutDescRes =com.quarenor.resistancebandworkoutformenathome.R.string.Desc_PorMusculo_25;

            if (isLvl1[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelFacil;
                exerciseTitle7 ="15";
                exerciseTitle8= "65";
            }
            else if (isLvl2[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelMedio;
                exerciseTitle7 = "20";
                exerciseTitle8= "60";

            }
            else if (isLvl3[0]){
                levelRes = com.quarenor.resistancebandworkoutformenathome.R.string.levelDificil;
                exerciseTitle7 = "25";
                exerciseTitle8= "55";
            }
        }

            // Title, image and coach text are the same for every duration and level. If no
            // duration flag or no level flag matched above, levelRes, workoutDescRes and the two
            // count strings keep whatever values they held before.
            workoutImageRes = com.quarenor.resistancebandworkoutformenathome.R.drawable.clases_15;
            workoutTitleRes = com.quarenor.resistancebandworkoutformenathome.R.string.clases_15;
            coachTextRes = com.quarenor.resistancebandworkoutformenathome.R.string.coach_workout;

            // The header shows the image, title, description and level resolved above.
            ImageView image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
            image.setImageResource(workoutImageRes);

            TextView titulo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
            titulo.setText(workoutTitleRes);

            TextView desc = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.desc);
            desc.setText(workoutDescRes);

            TextView levelEx = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.level);
            levelEx.setText(levelRes);



        // Each block of four fills one row's title, text, image reference and video reference.
        // Title and text read the same string resource. Rows 1 to 13 use the bandas resources 01,
        // 05, 06, 09, 10, 15, 18, 23, 24, 27, 28, 30 and 32, in that order.
        exerciseDesc1 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_01);
        button02 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_01);
        // day10Done carries row 1's image reference and day25Done its video reference. They are
        // sent as the gif and video extras when the row is tapped.
        day10Done = ExerciseImages.resistanceBandImage01;
        day25Done = StringConstants.resistanceBandVideo01;

        exerciseDesc2 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_05);
        button03 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_05);
        day11Done = ExerciseImages.resistanceBandImage05;
        day26Done = StringConstants.resistanceBandVideo05;

        exerciseDesc3 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_06);
        button04 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_06);
        day12Done = ExerciseImages.resistanceBandImage06;
        day27Done = StringConstants.resistanceBandVideo06;

        exerciseDesc4 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_09);
        button05 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_09);
        day13Done = ExerciseImages.resistanceBandImage09;
        day28Done = StringConstants.resistanceBandVideo09;

        exerciseDesc5 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_10);
        button06 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_10);
        day14Done = ExerciseImages.resistanceBandImage10;
        exerciseVideo5= StringConstants.resistanceBandVideo10;

        exerciseDesc6 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_15);
        button07 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_15);
        day15Done = ExerciseImages.resistanceBandImage15;
        daysEditor = StringConstants.resistanceBandVideo15;

        exerciseDesc7 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_18);
        day01Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_18);
        day16Done = ExerciseImages.resistanceBandImage18;
        exerciseVideo7= StringConstants.resistanceBandVideo18;

        checkBox01 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_23);
        day02Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_23);
        day17Done = ExerciseImages.resistanceBandImage23;
        exerciseVideo8= StringConstants.resistanceBandVideo23;

        checkBox02 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_24);
        day03Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_24);
        day18Done = ExerciseImages.resistanceBandImage24;
        exerciseVideo9= StringConstants.resistanceBandVideo24;

        checkBox03 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_27);
        day04Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_27);
        day19Done = ExerciseImages.resistanceBandImage27;
        exerciseVideo10= StringConstants.resistanceBandVideo27;

        checkBox04 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_28);
        day05Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_28);
        day20Done = ExerciseImages.resistanceBandImage28;
        exerciseVideo11= StringConstants.resistanceBandVideo28;

        checkBox05 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_30);
        checkAllChecked = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_30);
        day21Done = ExerciseImages.resistanceBandImage30;
        exerciseVideo12= StringConstants.resistanceBandVideo30;

        checkBox06 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_32);
        day07Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_32);
        day22Done = ExerciseImages.resistanceBandImage32;
        exerciseVideo13= StringConstants.resistanceBandVideo32;

        // Rows 14 and 15 repeat the string, image and video resources of rows 1 and 2 (bandas_01
        // and bandas_05).
        checkBox07 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_01);
        day08Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_01);
        day23Done = ExerciseImages.resistanceBandImage01;
        exerciseVideo14= StringConstants.resistanceBandVideo01;

        button01 =  getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_05);
        day09Done = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.bandas_05);
        day24Done = ExerciseImages.resistanceBandImage05;
        exerciseVideo15= StringConstants.resistanceBandVideo05;


        // text01 to text15 show the row titles in row order. The field names do not follow that
        // order, so the pairing here is the authoritative one.
        TextView text01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01);
        text01.setText(exerciseDesc1);

        TextView text02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02);
        text02.setText(exerciseDesc2);

        TextView text03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03);
        text03.setText(exerciseDesc3);

        TextView text04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04);
        text04.setText(exerciseDesc4);

        TextView text05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05);
        text05.setText(exerciseDesc5);

        TextView text06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06);
        text06.setText(exerciseDesc6);

        TextView text07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07);
        text07.setText(exerciseDesc7);

        TextView text08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08);
        text08.setText(checkBox01);

        TextView text09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09);
        text09.setText(checkBox02);

        TextView text10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10);
        text10.setText(checkBox03);

        TextView text11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11);
        text11.setText(checkBox04);

        TextView text12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12);
        text12.setText(checkBox05);

        TextView text13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13);
        text13.setText(checkBox06);

        TextView text14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14);
        text14.setText(checkBox07);

        TextView text15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15);
        text15.setText(button01);


        // Glide loads each image reference into its row's GifImageView asynchronously, bound to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(day10Done).into(gif01);

        GifImageView gif02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(day11Done).into(gif02);

        GifImageView gif03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(day12Done).into(gif03);

        GifImageView gif04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(day13Done).into(gif04);

        GifImageView gif05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(day14Done).into(gif05);

        GifImageView gif06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(day15Done).into(gif06);

        GifImageView gif07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(day16Done).into(gif07);

        GifImageView gif08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(day17Done).into(gif08);

        GifImageView gif09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(day18Done).into(gif09);

        GifImageView gif10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(day19Done).into(gif10);

        GifImageView gif11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(day20Done).into(gif11);

        GifImageView gif12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(day21Done).into(gif12);

        GifImageView gif13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(day22Done).into(gif13);

        GifImageView gif14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(day23Done).into(gif14);

        GifImageView gif15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(day24Done).into(gif15);


        // Every row shows the same repetition count, exerciseTitle7, chosen by duration and level.
        TextView reps01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps01);
        reps01.setText(exerciseTitle7);
        TextView reps02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps02);
        reps02.setText(exerciseTitle7);
        TextView reps03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps03);
        reps03.setText(exerciseTitle7);
        TextView reps04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps04);
        reps04.setText(exerciseTitle7);
        TextView reps05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps05);
        reps05.setText(exerciseTitle7);
        TextView reps06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps06);
        reps06.setText(exerciseTitle7);
        TextView reps07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps07);
        reps07.setText(exerciseTitle7);
        TextView reps08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps08);
        reps08.setText(exerciseTitle7);
        TextView reps09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps09);
        reps09.setText(exerciseTitle7);
        TextView reps10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps10);
        reps10.setText(exerciseTitle7);
        TextView reps11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps11);
        reps11.setText(exerciseTitle7);
        TextView reps12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps12);
        reps12.setText(exerciseTitle7);
        TextView reps13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps13);
        reps13.setText(exerciseTitle7);
        TextView reps14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps14);
        reps14.setText(exerciseTitle7);
        TextView reps15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reps15);
        reps15.setText(exerciseTitle7);



        // Row containers in the same order as the texts and images above. Each becomes the click
        // target for its exercise.
        LinearLayout ejer01 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer05);

        LinearLayout ejer06 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer15);


        // Each row click opens DetailActCls with four string extras under the keys titulo, desc,
        // gif and video. The values are read from the statics at click time, not when the listener
        // is created, so later writes to those fields change what is sent.
        ejer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc1);
                intent.putExtra("desc", button02);
                intent.putExtra("gif", day10Done);
                intent.putExtra("video", day25Done);
                startActivity(intent);

            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc2);
                intent.putExtra("desc", button03);
                intent.putExtra("gif", day11Done);
                intent.putExtra("video", day26Done);
                startActivity(intent);

            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc3);
                intent.putExtra("desc", button04);
                intent.putExtra("gif", day12Done);
                intent.putExtra("video", day27Done);
                startActivity(intent);

            }
        });

        ejer04.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc4);
                intent.putExtra("desc", button05);
                intent.putExtra("gif", day13Done);
                intent.putExtra("video", day28Done);
                startActivity(intent);
            }
        });

        ejer05.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc5);
                intent.putExtra("desc", button06);
                intent.putExtra("gif", day14Done);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc6);
                intent.putExtra("desc", button07);
                intent.putExtra("gif", day15Done);
                intent.putExtra("video", daysEditor);
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc7);
                intent.putExtra("desc", day01Done);
                intent.putExtra("gif", day16Done);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox01);
                intent.putExtra("desc", day02Done);
                intent.putExtra("gif", day17Done);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        ejer09.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox02);
                intent.putExtra("desc", day03Done);
                intent.putExtra("gif", day18Done);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        ejer10.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox03);
                intent.putExtra("desc", day04Done);
                intent.putExtra("gif", day19Done);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        ejer11.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox04);
                intent.putExtra("desc", day05Done);
                intent.putExtra("gif", day20Done);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        ejer12.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox05);
                intent.putExtra("desc", checkAllChecked);
                intent.putExtra("gif", day21Done);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        ejer13.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox06);
                intent.putExtra("desc", day07Done);
                intent.putExtra("gif", day22Done);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        ejer14.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox07);
                intent.putExtra("desc", day08Done);
                intent.putExtra("gif", day23Done);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        ejer15.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Act15WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", button01);
                intent.putExtra("desc", day09Done);
                intent.putExtra("gif", day24Done);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // The close icon reuses the back behaviour, finishing this screen and opening the workouts
        // tabs.
        final ImageView menu = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        menu.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                onBackPressed();

            }
        });


        // MenuDialog receives this activity as its context.
        final ImageView buttonMenu = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);
        buttonMenu.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                new MenuDialog(Act15WEqReps.this);
            }
        });


        final ImageView info = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        info.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // A new InfoDialog is built on every tap.
                new InfoDialog(Act15WEqReps.this);

            }
        });

        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());



        /**
         *  Create checkBox
         */

        circleCheckBox1 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box1);
        // All fifteen boxes are bound before any listener is attached, because the first listener
        // to fire reads every one of them.
        circleCheckBox2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box2);
        circleCheckBox3 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box3);
        circleCheckBox4 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box4);
        circleCheckBox5 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box5);
        circleCheckBox6 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box6);
        circleCheckBox7 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box7);
        circleCheckBox8 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box8);
        circleCheckBox9 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box9);
        circleCheckBox10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box10);
        circleCheckBox11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box11);
        circleCheckBox12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box12);
        circleCheckBox13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box13);
        circleCheckBox14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box14);
        circleCheckBox15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.circle_check_box15);



        /**
         *  Listener checkBox
         */

        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Every listener ignores isChecked and reruns the full fifteen-box test, so
                // checking and unchecking any box are handled the same way.
                checkIfAllChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkIfAllChecked();
            }
        });

    }
    /**
     * Releases the banner before the superclass teardown. adView2 can still be null here if the
     * posted loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause.
     */
    @Override
    public void onPause() {
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass call, the reverse of onPause's order.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }
}
