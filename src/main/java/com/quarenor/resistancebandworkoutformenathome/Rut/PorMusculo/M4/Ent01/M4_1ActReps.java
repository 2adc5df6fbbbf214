/*
 * Shows a fixed list of fifteen resistance-band exercises. Each row has a name, a looping image, a
 * repetition count and a tick box. The description, level label and the repetition and rest values
 * are picked from duration and level flags saved in the "Workout" preferences. onCreate fills
 * public static fields with each exercise's name, description, image and video values, binds them
 * to the rows, and each row tap forwards those four values to DetailActCls. Every tick box change
 * runs checkAllChecked, which opens FinishDialog with confetti once all fifteen are ticked, and
 * that dialog can clear the ticks again through resetChecks. An anchored adaptive banner is hidden
 * when any purchase or subscription flag is set, and its AdView is paused, resumed and destroyed
 * along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class M4_1ActReps extends AppCompatActivity {
    /**
     * Holds the banner. Its measured width sets the banner width, and onCreate hides it when any
     * subscription or purchase flag is set.
     */
    private FrameLayout adContainer2;
    /**
     * Created in loadBannerAd only after the container has been laid out, so it is null until
     * then. That is why onPause, onResume and onDestroy check it before use.
     */
    private AdView adView2;
    /**
     * Opened on the "Workout" preferences file in onCreate and read once for the three duration
     * flags and three level flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Tick boxes for exercise rows one to nine, bound to circle_check_box1 through
     * circle_check_box9 near the end of onCreate. They are null before that point, so resetChecks
     * and checkAllChecked must not run earlier.
     */
    CircleCheckBox circleCheckBox1, checkBox2, checkBox3,checkBox4, checkBox5,checkBox6, checkBox7,checkBox8,checkBox9;
    /**
     * Tick boxes for rows ten to fifteen. adContainer and adView hold circle_check_box10 and
     * circle_check_box11 whatever their names suggest, and the other four hold circle_check_box12
     * to circle_check_box15.
     */
    CircleCheckBox  adContainer,adView,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Confetti view inside the most recently built FinishDialog. showKonfetti starts its burst on
     * this view, so it must be assigned before showKonfetti is called.
     */
    KonfettiView confettiView = null;
    /**
     * Logo shape used by both confetti bursts. It is built from R.drawable.logo each time a
     * FinishDialog is created.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawable = null;

    /**
     * Builds an anchored adaptive banner size for the current orientation from the container
     * width, converted from pixels to density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer2.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp, for example: a 1080 px wide container on a screen with density 2.75 gives
        // 1080 / 2.75 = 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the purchase and subscription flags. Both
     * isPurchaseEnabled and isSubscriptionEnabled read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Called through adContainer2.post, so the container has its measured width when getAdSize
     * runs. Each call creates a new AdView and replaces whatever view the container held before.
     */
    private void loadBannerAd() {
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means it holds a single AdView, even if this method runs
        // again.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        // The SDK needs the ad unit id and the size set before loadAd is called, so the size is
        // applied here, ahead of the request.
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);

    }
    /**
     * Unticks all fifteen row boxes. It is called from FinishDialog's "do it again" button so the
     * same workout can be repeated from the start.
     */
    public void resetChecks() {

        circleCheckBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
        checkBox9.setChecked(false);
        adContainer.setChecked(false);
        adView.setChecked(false);

        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);

    }

    /**
     * Resource ids shared by the screen and both dialogs, all set in onCreate. They hold the
     * description text chosen by duration, the level image, the level label chosen by level, and
     * the title. Being static, they keep their last values across instances of this activity.
     */
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachTextRes;
    public static int workoutTitleRes;

    /**
     * Row names for rows one to seven, in order.
     */
    public static String  exerciseDesc1;
    public static String  exerciseDesc2;
    public static String  exerciseDesc3;
    public static String  exerciseDesc4;
    public static String  exerciseDesc5;
    public static String  exerciseDesc6;
    public static String  exerciseDesc7;

    /**
     * Row names for rows eight to fourteen, in order, whatever the field names suggest.
     */
    public static String  checkBox01;
    public static String  checkBox02;
    public static String  checkBox03;
    public static String  checkBox04;
    public static String  checkBox05;
    public static String  checkBox06;
    public static String  checkBox07;
    /**
     * Row name for row fifteen.
     */
    public static String  button01;

    /**
     * Descriptions for rows one to six. Together with button02 above, they run button02 to
     * button07 in row order.
     */
    public static String  button02;
    public static String  button03;
    public static String  button04;
    public static String  button05;
    public static String  button06;
    public static String  button07;
    /**
     * Description for row twelve.
     */
    public static String  day06Done;

    /**
     * Descriptions for rows seven to fifteen. dayNDone holds the description of row N plus six,
     * for example day01Done for row seven and day09Done for row fifteen.
     */
    public static String  day01Done;
    public static String  day02Done;
    public static String  day03Done;
    public static String  day04Done;
    public static String  day05Done;
    public static String  day07Done;
    public static String  day08Done;

    public static String  day09Done;

    /**
     * day10Done to day24Done hold the image values for rows one to fifteen, so dayNDone belongs to
     * row N minus nine. day25Done to day28Done hold the video values for rows one to four.
     */
    public static String  day10Done;
    public static String  day11Done;
    public static String  day12Done;
    public static String  day13Done;
    public static String  day14Done;
    public static String  day15Done;
    public static String  day16Done;
    public static String  day17Done;
    public static String  day18Done;
    public static String  day19Done;
    public static String  day20Done;
    public static String  day21Done;
    public static String  day22Done;
    public static String  day23Done;
    public static String  day24Done;
    public static String  day25Done;
    public static String  day26Done;
    public static String  day27Done;
    public static String  day28Done;

    /**
     * The repetition count and the rest value, chosen from duration and level in onCreate. The
     * count is shown on every row, and both values appear in InfoDialog.
     */
    public static String textTimee;
    public static String textTimeRest;

    /**
     * Video values for row five and for rows seven to fifteen; exerciseVideoN belongs to row N.
     */
    public static String  exerciseVideo5;
    public static String  exerciseVideo7;
    public static String  exerciseVideo8;
    public static String  exerciseVideo9;
    public static String  exerciseVideo10;
    public static String  exerciseVideo11;
    public static String  exerciseVideo12;
    public static String  exerciseVideo13;
    public static String  exerciseVideo14;
    public static String  exerciseVideo15;

    /**
     * Video value for row six.
     */
    public static String  daysEditor;

    /**
     * Runs after every tick box change. It opens a new FinishDialog only when all fifteen boxes
     * are ticked. Unticking and then reticking any box while the rest stay ticked opens another
     * dialog.
     */
    public void checkAllChecked(){
        if(circleCheckBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && adContainer.isChecked()
                && adView.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {
            new FinishDialog(this);

        }
    }

    /**
     * Inner class, so its buttons can call resetChecks, its setup can assign the activity's
     * confetti fields, and it can call showKonfetti. Its constructor builds and shows the whole
     * dialog, and the instance is not kept by the caller.
     */
    public class FinishDialog {
        FinishDialog(final Context context){
            // The title feature must be requested before setContentView. The transparent
            // background lets the layout's own shape show, and the window is made full width and
            // content height, anchored at the bottom, using the DialogAnimation style.
            final  Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Reads the static title and description ids set in onCreate, so the dialog shows
            // whatever this screen last assigned.
            textTittle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation and starts it on the trophy image when the dialog is
            // built.
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathAnimation);

            Button btnSalir= dialog.findViewById(R.id.buttonSalir);
            btnSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button btnStretching= dialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen on top of this one. The dialog is not dismissed
                    // here, so it is still showing when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button btnDoItAgain= dialog.findViewById(R.id.DoItAgain);
            btnDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every tick before closing. With none ticked, checkAllChecked cannot
                    // reopen the dialog until all fifteen boxes are ticked again.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Shares the url_App string as plain text through a system chooser titled
                    // "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));


                }
            });

            // These assignments must come before showKonfetti is called below, because
            // showKonfetti reads confettiView and confettiDrawable from the activity fields.
            Drawable  drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Burst for taps: 50 pieces per second for 5 seconds, at angle 270 with a 90 degree
            // spread and speeds from 1 to 5. Each piece lives 2000 ms. Pieces start anywhere along
            // the top edge, from relative x 0.0 to 1.0 at y 0.0, and are thin rectangles (ratio
            // 0.2) or the logo shape.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f),confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // The party is built once per dialog and reused, so each tap on the confetti view
            // starts another identical burst.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Starts the larger opening burst on this dialog's confetti view, then shows the
            // dialog.
            showKonfetti();
            dialog.show();
        }
    }

    /**
     * Shows the workout title, description, repetition count and rest value, plus a fixed coach
     * text, repetitions hint and coach image. A new dialog is built on every tap of the info
     * button, so it always reflects the current static values.
     */
    public class InfoDialog {
        InfoDialog(final Context context){
            final  Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Uses the same bottom-anchored, full-width window setup as FinishDialog. The text
            // fields come from the static ids set in onCreate.
            TextView textTittle = dialog.findViewById(R.id.textRutina);
            textTittle.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            // textTimee and textTimeRest stay null when no duration and level pair matched in
            // onCreate and no earlier instance set them. setText with a null string shows empty
            // text.
            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(textTimee);

            TextView tittleTime = dialog.findViewById(R.id.textTimeRest);
            tittleTime.setText(textTimeRest);

            TextView textoCoach = dialog.findViewById(R.id.textCoach);
            // The coach text, hint and image are fixed here and do not use coachTextRes.
            textoCoach.setText(R.string.sinEquipo);

            TextView titleh = dialog.findViewById(R.id.tittle_time_reps);
            titleh.setText(R.string.hint_reps);

            ImageView coachImg = dialog.findViewById(R.id.ImgCoach);
            coachImg.setImageResource(R.drawable.ic_coach_reps);

            Button btnSalir= dialog.findViewById(R.id.buttonOk);
            btnSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Opening burst: 100 pieces per second for 5 seconds, spread over a full 360 degrees from
     * angle 90, with speeds from 0 to 15. The pieces are squares, circles and the logo shape in
     * four colours, starting anywhere along the top edge. confettiView is null until a
     * FinishDialog assigns it, so this method must only be called from that dialog's setup.
     */
    public void showKonfetti() {

        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(
                        Arrays.asList(
                                nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE,
                                nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE,
                                confettiDrawable)
                )
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(
                        new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0)
                                .between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0))
                )
                .build();

        confettiView.start(party);


    }

    /**
     * Back, and the close icon that calls this, finishes the screen and starts M4Act as a new
     * activity, rather than simply returning to whatever lies below.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(M4_1ActReps.this, M4Act.class);
        startActivity(intent);
    }



    /**
     * Set-up order: ads first, then the duration and level choice, the header texts, the exercise
     * values and row bindings, and the tick boxes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The completion callback does nothing, and the banner load is
        // posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device for all later ad requests. This takes effect
        // before loadBannerAd builds its request, because that load only runs after onCreate
        // returns.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);



        adContainer2 = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the banner container; with none set, or no keys stored
        // yet, it is shown. For example, only the yearly flag being true gives GONE.
        if (isPurchaseEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPurchaseEnabled(SubsActivity.PREF_SUB_YEARLY) || isPurchaseEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);

        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }

        // Posted so the load runs after the first layout pass, when adContainer2 has a width. When
        // the container is GONE its width stays 0, so getAdSize falls back to the screen width.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag defaults to false when its key is absent. The one-element arrays are only ever
        // read at index 0.
        boolean[] min15 = new boolean[]{workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = new boolean[]{workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = new boolean[]{workoutPrefs.getBoolean("25min", false)};

        boolean[] level01 = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] level02 = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] level03 = new boolean[]{workoutPrefs.getBoolean("level3", false)};


        // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so the
        // first true flag wins at each step. For example, 20min and level2 both true give
        // Desc_PorMusculo_20, levelMedio, a count of "20" and a rest value of "45". If no flag
        // matches, these static fields keep their previous values, which may have been set by an
        // earlier instance.
        if (min15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (level01[0]) {
                coachTextRes = R.string.levelFacil;
                textTimee = "10";
                textTimeRest = "40";

            } else if (level02[0]) {
                coachTextRes = R.string.levelMedio;
                textTimee = "15";
                textTimeRest = "35";

            } else if (level03[0]) {
                coachTextRes = R.string.levelDificil;
                textTimee = "20";
                textTimeRest = "30";

            }
        } else if (min20[0]) {
            // Twenty-minute workouts: counts of 15, 20 and 25 with rest values of 50, 45 and 40
            // for levels one to three.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level01[0]) {
                coachTextRes = R.string.levelFacil;
                textTimee = "15";
                textTimeRest = "50";

            } else if (level02[0]) {
                coachTextRes = R.string.levelMedio;
                textTimee = "20";
                textTimeRest = "45";

            } else if (level03[0]) {
                coachTextRes = R.string.levelDificil;
                textTimee = "25";
                textTimeRest = "40";

            }
        } else if (min25[0]) {
            // Twenty-five-minute workouts: counts of 15, 20 and 25 with rest values of 65, 60 and
            // 55 for levels one to three.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level01[0]) {
                coachTextRes = R.string.levelFacil;
                textTimee = "15";
                textTimeRest = "65";

            } else if (level02[0]) {
                coachTextRes = R.string.levelMedio;
                textTimee = "20";
                textTimeRest = "60";

            } else if (level03[0]) {
                coachTextRes = R.string.levelDificil;
                textTimee = "25";
                textTimeRest = "55";

            }
        }

        // The title and level image are fixed for this screen, whatever the duration and level.
        levelRes = R.drawable.hiit_08;
        workoutTitleRes = R.string.musculo_5;

        ImageView imageLevel = findViewById(R.id.image);
        imageLevel.setImageResource(levelRes);

        TextView textTit = findViewById(R.id.titulo);
        textTit.setText(workoutTitleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(workoutDescRes);

        TextView tittleLevel = findViewById(R.id.level);
        tittleLevel.setText(coachTextRes);



        // Fills each row's four values in row order: name and description from string resources,
        // image from ExerciseImages and video from StringConstants. The exercise numbers used are
        // 20, 24 to 27, 29 to 31, 35, 36, 39, 45 to 47 and 70.
        exerciseDesc1 = getResources().getString(R.string.z20);
        button02 = getResources().getString(R.string.Desc_z20);
        day10Done = ExerciseImages.exerciseImage20;
        day25Done = StringConstants.exerciseVideo20;

        exerciseDesc2 = getResources().getString(R.string.z24);
        button03 = getResources().getString(R.string.Desc_z24);
        day11Done = ExerciseImages.exerciseImage24;
        day26Done = StringConstants.exerciseVideo24;

        exerciseDesc3 = getResources().getString(R.string.z25);
        button04 = getResources().getString(R.string.Desc_z25);
        day12Done = ExerciseImages.exerciseImage25;
        day27Done = StringConstants.exerciseVideo25;

        exerciseDesc4 = getResources().getString(R.string.z26);
        button05 = getResources().getString(R.string.Desc_z26);
        day13Done = ExerciseImages.exerciseImage26;
        day28Done = StringConstants.exerciseVideo26;

        exerciseDesc5 = getResources().getString(R.string.z27);
        button06 = getResources().getString(R.string.Desc_z27);
        day14Done = ExerciseImages.exerciseImage27;
        exerciseVideo5 = StringConstants.exerciseVideo27;

        exerciseDesc6 = getResources().getString(R.string.z29);
        button07 = getResources().getString(R.string.Desc_z29);
        day15Done = ExerciseImages.exerciseImage29;
        daysEditor = StringConstants.exerciseVideo29;

        // From row seven on, names go to exerciseDesc7, then checkBox01 to checkBox07, then
        // button01. Descriptions go to day01Done through day09Done.
        exerciseDesc7 = getResources().getString(R.string.z30);
        day01Done = getResources().getString(R.string.Desc_z30);
        day16Done = ExerciseImages.exerciseImage30;
        exerciseVideo7 = StringConstants.exerciseVideo30;

        checkBox01 = getResources().getString(R.string.z31);
        day02Done = getResources().getString(R.string.Desc_z31);
        day17Done = ExerciseImages.exerciseImage31;
        exerciseVideo8 = StringConstants.exerciseVideo31;

        checkBox02 = getResources().getString(R.string.z35);
        day03Done = getResources().getString(R.string.Desc_z35);
        day18Done = ExerciseImages.exerciseImage35;
        exerciseVideo9 = StringConstants.exerciseVideo35;

        checkBox03 = getResources().getString(R.string.z36);
        day04Done = getResources().getString(R.string.Desc_z36);
        day19Done = ExerciseImages.exerciseImage36;
        exerciseVideo10 = StringConstants.exerciseVideo36;

        checkBox04 = getResources().getString(R.string.z39);
        day05Done = getResources().getString(R.string.Desc_z39);
        day20Done = ExerciseImages.exerciseImage39;
        exerciseVideo11 = StringConstants.exerciseVideo39;

        checkBox05 = getResources().getString(R.string.z45);
        day06Done = getResources().getString(R.string.Desc_z45);
        day21Done = ExerciseImages.exerciseImage45;
        exerciseVideo12 = StringConstants.exerciseVideo45;

        checkBox06 = getResources().getString(R.string.z46);
        day07Done = getResources().getString(R.string.Desc_z46);
        day22Done = ExerciseImages.exerciseImage46;
        exerciseVideo13 = StringConstants.exerciseVideo46;

        checkBox07 = getResources().getString(R.string.z47);
        day08Done = getResources().getString(R.string.Desc_z47);
        day23Done = ExerciseImages.exerciseImage47;
        exerciseVideo14 = StringConstants.exerciseVideo47;

        button01 = getResources().getString(R.string.z70);
        day09Done = getResources().getString(R.string.Desc_z70);
        day24Done = ExerciseImages.exerciseImage70;
        exerciseVideo15 = StringConstants.exerciseVideo70;


        // Name labels text01 to text15 get the fifteen row names in the same order as the values
        // above.
        TextView textDescExe1 = findViewById(R.id.text01);
        textDescExe1.setText(exerciseDesc1);

        TextView textDescExe2 = findViewById(R.id.text02);
        textDescExe2.setText(exerciseDesc2);

        TextView textDescExe3 = findViewById(R.id.text03);
        textDescExe3.setText(exerciseDesc3);

        TextView textDescExe4 = findViewById(R.id.text04);
        textDescExe4.setText(exerciseDesc4);

        TextView textDescExe5 = findViewById(R.id.text05);
        textDescExe5.setText( exerciseDesc5);

        TextView textDescExe6 = findViewById(R.id.text06);
        textDescExe6.setText(exerciseDesc6);

        TextView textDescExe7 = findViewById(R.id.text07);
        textDescExe7.setText(exerciseDesc7);

        TextView textDescExe8 = findViewById(R.id.text08);
        textDescExe8.setText(checkBox01);

        TextView textDescExe9 = findViewById(R.id.text09);
        textDescExe9.setText(checkBox02);

        TextView textDescExe10 = findViewById(R.id.text10);
        textDescExe10.setText(checkBox03);

        TextView textDescExe11 = findViewById(R.id.text11);
        textDescExe11.setText(checkBox04);

        TextView textDescExe12 = findViewById(R.id.text12);
        textDescExe12.setText(checkBox05);

        TextView textDescExe13 = findViewById(R.id.text13);
        textDescExe13.setText(checkBox06);

        TextView textDescExe14 = findViewById(R.id.text14);
        textDescExe14.setText(checkBox07);

        TextView textDescExe15 = findViewById(R.id.text15);
        textDescExe15.setText(button01);

        // Glide loads each row's image value into gif01 to gif15, using day10Done to day24Done in
        // order.
        GifImageView imageExe01 = findViewById(R.id.gif01);
        Glide.with(this).load(day10Done).into(imageExe01);
        GifImageView imageExe02 = findViewById(R.id.gif02);
        Glide.with(this).load(day11Done).into(imageExe02);
        GifImageView imageExe03 = findViewById(R.id.gif03);
        Glide.with(this).load(day12Done).into(imageExe03);
        GifImageView imageExe04 = findViewById(R.id.gif04);
        Glide.with(this).load(day13Done).into(imageExe04);
        GifImageView imageExe05 = findViewById(R.id.gif05);
        Glide.with(this).load(day14Done).into(imageExe05);
        GifImageView imageExe06 = findViewById(R.id.gif06);
        Glide.with(this).load(day15Done).into(imageExe06);
        GifImageView imageExe07 = findViewById(R.id.gif07);
        Glide.with(this).load(day16Done).into(imageExe07);
        GifImageView imageExe08 = findViewById(R.id.gif08);
        Glide.with(this).load(day17Done).into(imageExe08);
        GifImageView imageExe09 = findViewById(R.id.gif09);
        Glide.with(this).load(day18Done).into(imageExe09);
        GifImageView imageExe10 = findViewById(R.id.gif10);
        Glide.with(this).load(day19Done).into(imageExe10);
        GifImageView imageExe11 = findViewById(R.id.gif11);
        Glide.with(this).load(day20Done).into(imageExe11);
        GifImageView imageExe12 = findViewById(R.id.gif12);
        Glide.with(this).load(day21Done).into(imageExe12);
        GifImageView imageExe13 = findViewById(R.id.gif13);
        Glide.with(this).load(day22Done).into(imageExe13);
        GifImageView imageExe14 = findViewById(R.id.gif14);
        Glide.with(this).load(day23Done).into(imageExe14);
        GifImageView imageExe15 = findViewById(R.id.gif15);
        Glide.with(this).load(day24Done).into(imageExe15);

        ((TextView) findViewById(R.id.reps01)).setText(textTimee);
        ((TextView) findViewById(R.id.reps02)).setText(textTimee);
        ((TextView) findViewById(R.id.reps03)).setText(textTimee);
        ((TextView) findViewById(R.id.reps04)).setText(textTimee);
        ((TextView) findViewById(R.id.reps05)).setText(textTimee);
        ((TextView) findViewById(R.id.reps06)).setText(textTimee);
        ((TextView) findViewById(R.id.reps07)).setText(textTimee);
        ((TextView) findViewById(R.id.reps08)).setText(textTimee);
        ((TextView) findViewById(R.id.reps09)).setText(textTimee);
        ((TextView) findViewById(R.id.reps10)).setText(textTimee);
        ((TextView) findViewById(R.id.reps11)).setText(textTimee);
        ((TextView) findViewById(R.id.reps12)).setText(textTimee);
        ((TextView) findViewById(R.id.reps13)).setText(textTimee);
        ((TextView) findViewById(R.id.reps14)).setText(textTimee);
        ((TextView) findViewById(R.id.reps15)).setText(textTimee);



        // Each row layout opens DetailActCls with the extras titulo, desc, gif and video. The
        // values are read from the static fields at tap time.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Row one sends exerciseDesc1, button02, day10Done and day25Done.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc1);
                intent.putExtra("desc", button02 );
                intent.putExtra("gif", day10Done);
                intent.putExtra("video", day25Done);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc2);
                intent.putExtra("desc", button03);
                intent.putExtra("gif", day11Done);
                intent.putExtra("video", day26Done);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc3);
                intent.putExtra("desc", button04);
                intent.putExtra("gif", day12Done);
                intent.putExtra("video", day27Done);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo",  exerciseDesc4);
                intent.putExtra("desc", button05);
                intent.putExtra("gif", day13Done);
                intent.putExtra("video", day28Done);
                startActivity(intent);
            }
        });

        // Row five takes its video value from exerciseVideo5.
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo",exerciseDesc5  );
                intent.putExtra("desc", button06);
                intent.putExtra("gif", day14Done);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        // Row six takes its video value from daysEditor.
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc6);
                intent.putExtra("desc", button07);
                intent.putExtra("gif", day15Done);
                intent.putExtra("video", daysEditor);
                startActivity(intent);
            }
        });
        // Rows seven to fifteen take their descriptions from day01Done to day09Done and their
        // videos from exerciseVideo7 to exerciseVideo15.
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc7);
                intent.putExtra("desc", day01Done);
                intent.putExtra("gif", day16Done);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox01);
                intent.putExtra("desc", day02Done);
                intent.putExtra("gif", day17Done);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox02);
                intent.putExtra("desc", day03Done);
                intent.putExtra("gif", day18Done);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox03);
                intent.putExtra("desc", day04Done);
                intent.putExtra("gif", day19Done);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox04);
                intent.putExtra("desc", day05Done);
                intent.putExtra("gif", day20Done);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox05);
                intent.putExtra("desc", day06Done);
                intent.putExtra("gif", day21Done);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox06);
                intent.putExtra("desc", day07Done);
                intent.putExtra("gif", day22Done);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", checkBox07);
                intent.putExtra("desc", day08Done);
                intent.putExtra("gif", day23Done);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Row fifteen sends button01, day09Done, day24Done and exerciseVideo15.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", button01);
                intent.putExtra("desc", day09Done);
                intent.putExtra("gif", day24Done);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // The close icon goes through onBackPressed, so it also finishes this screen and starts
        // M4Act.
        ImageView backButton = findViewById(R.id.buttonClose);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The menu icon opens a MenuDialog on this activity.
        ImageView buttonYoutube = findViewById(R.id.buttonMenu);
        buttonYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(M4_1ActReps.this);
            }
        });

        // Each tap of the info icon builds a fresh InfoDialog from the current static values.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(M4_1ActReps.this);
            }
        });

        // Hands the launch intent to the inherited onNewIntent hook.
        onNewIntent(getIntent());

        // The boxes are bound only here, after all other set-up. resetChecks and checkAllChecked
        // both dereference every one of these fields.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        // Rows ten and eleven use the fields named adContainer and adView.
        adContainer = findViewById(R.id.circle_check_box10);
        adView = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        //listener
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Every box gets the same listener body. It ignores the checked argument and re-tests
            // all fifteen boxes on each change.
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
        adContainer.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        adView.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

    }

    /**
     * Reads a boolean flag from the MyPrf2023_1 file, returning false when the key is absent.
     * isPurchaseEnabled does the same lookup, and onCreate combines both to decide banner
     * visibility.
     */
    public boolean isSubscriptionEnabled(String subscriptionId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionId, false);
    }

    /**
     * Same lookup as isSubscriptionEnabled, used for the monthly, yearly and lifetime flags.
     */
    public boolean isPurchaseEnabled(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * Releases the banner before the activity is destroyed. adView2 is null when the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses.
     */
    @Override
    public void onPause() {
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity resumes, matching the pause in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

}
