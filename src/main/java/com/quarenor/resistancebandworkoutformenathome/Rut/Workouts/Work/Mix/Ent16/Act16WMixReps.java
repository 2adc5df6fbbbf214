/*
 * Shows a fixed list of fifteen resistance-band exercises and tracks their completion. onCreate
 * reads one duration flag and one level flag from the "Workout" preferences to choose the
 * repetition count, rest time, level label and description. It then fills the static exercise
 * fields, binds them into the rows and makes each row open a detail screen with that exercise's
 * data. Fifteen circle checkboxes each call checkAllCompleted, which opens FinalDialog with
 * confetti once every box is checked, while InfoDialog reads the same static fields to summarize
 * the session. An adaptive banner is loaded into adContainer after layout and is hidden when a
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Keeps the banner and confetti state in instance fields and the workout data in static fields, so
 * the two inner dialog classes can reach both through the enclosing activity.
 */
public class Act16WMixReps extends AppCompatActivity {

    //Publicidad
    private FrameLayout adContainer;

    /**
     * A new AdView is created by each loadBanner call. The field is null until the posted
     * loadBanner has run, which is why every lifecycle callback below tests for null first.
     */
    private AdView adView;
    /**
     * Holds the "Workout" preferences file that onCreate reads the duration and level flags from.
     * It is a different file from the one getWorkoutPrefs opens for the subscription flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Set by FinalDialog to the confetti view inside its own layout. It stays null until the first
     * FinalDialog is built, and launchConfetti calls start on it without checking.
     */
    KonfettiView confettiView = null;
    /**
     * Logo drawable used as a confetti particle shape. It is built in FinalDialog and reused by
     * launchConfetti, so both bursts include the logo.
     */
    Shape.DrawableShape confettiImageSpec = null;

    /**
     * Converts the container width from pixels to dp, because the adaptive size call takes dp.
     * Example: an unmeasured container reads 0, so on a 1080-pixel-wide screen with density 2.75
     * the width becomes 1080 / 2.75 = 392.7, which is cast down to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates rather than rounds, so the banner width never exceeds the
        // measured space.
        int adWidth = (int) (adWidthPixels / density);
        // The anchored adaptive height is computed for the current orientation, which onCreate
        // locks to portrait before any banner is built.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Opens the private preferences file holding the purchase flags. Both read helpers go through
     * this method, so they always read the same file.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Replaces whatever the container holds with a fresh AdView, sizes it from the container width
     * and then requests an ad. It must run after layout, which is why onCreate posts it rather
     * than calling it directly; called earlier, computeAdSize would see width 0 and fall back to
     * the full screen width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means at most one banner sits in it, even if this method
        // runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added, so computeAdSize can measure the container, and
        // before loadAd, which needs a size.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * Pauses the banner before the superclass pauses. The null check covers a pause that arrives
     * before the posted loadBanner has created the view.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass resumes, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner before the activity is torn down. adView stays null if loadBanner never
     * ran, for example when the activity is destroyed before its first layout.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

     /**
      * One checkbox per exercise row, in list order. They are looked up near the end of onCreate
      * and are null until then, so resetCheckBoxes and checkAllCompleted must only run after that
      * point.
      */
     CircleCheckBox exerciseCheckBox1;
     CircleCheckBox exerciseCheckBox2;
     CircleCheckBox exerciseCheckBox3;
     CircleCheckBox exerciseCheckBox4;
     CircleCheckBox exerciseCheckBox5;
     CircleCheckBox exerciseCheckBox6;
     CircleCheckBox exerciseCheckBox7;
     CircleCheckBox exerciseCheckBox8;
     CircleCheckBox exerciseCheckBox9;
     CircleCheckBox exerciseCheckBox10;
     CircleCheckBox exerciseCheckBox11;
     CircleCheckBox exerciseCheckBox12;
     CircleCheckBox exerciseCheckBox13;
     CircleCheckBox exerciseCheckBox14;
     CircleCheckBox exerciseCheckBox15;

     /**
      * Unchecks all fifteen boxes; FinalDialog's do-it-again button calls it. If setChecked
      * notifies the listeners, each resulting checkAllCompleted call finds unchecked boxes and
      * opens nothing.
      */
     public void resetCheckBoxes() {
        exerciseCheckBox1.setChecked(false);
        exerciseCheckBox2.setChecked(false);
        exerciseCheckBox3.setChecked(false);
        exerciseCheckBox4.setChecked(false);
        exerciseCheckBox5.setChecked(false);
        exerciseCheckBox6.setChecked(false);
        exerciseCheckBox7.setChecked(false);
        exerciseCheckBox8.setChecked(false);
        exerciseCheckBox9.setChecked(false);
        exerciseCheckBox10.setChecked(false);
        exerciseCheckBox11.setChecked(false);
        exerciseCheckBox12.setChecked(false);
        exerciseCheckBox13.setChecked(false);
        exerciseCheckBox14.setChecked(false);
        exerciseCheckBox15.setChecked(false);
    }

    /**
     * Reads a boolean from the getWorkoutPrefs file and returns false when the key is absent.
     * onCreate uses it for the active-subscription key.
     */
    public boolean readWorkoutFlag(String key) {
        SharedPreferences prefs = getWorkoutPrefs();
        boolean workout = prefs.getBoolean(key, false);
        return workout;
    }

    /**
     * Performs the same lookup on the same file as readWorkoutFlag. A missing key yields false, so
     * with no stored purchase flag the banner stays visible.
     */
    public boolean readSubscriptionFlag(String key) {
        SharedPreferences prefs = getWorkoutPrefs();
        boolean isPurchased = prefs.getBoolean(key, false);
        return isPurchased;
    }


    /**
     * Inner rather than static, so it can call resetCheckBoxes and write confettiView and
     * confettiImageSpec on the enclosing activity. All of its work happens in the constructor:
     * constructing one shows a dialog, so each new FinalDialog puts a new dialog on screen.
     */
    public class FinalDialog {

        FinalDialog(Context context) {

            // Builds a dialog with no title and a transparent window, so only the layout's own
            // background shows. It is full width, as tall as its content, anchored to the bottom
            // and animated with the dialog style.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description come from the static resource ids set in onCreate, so this
            // dialog shows whatever the most recent onCreate stored.
            TextView tTitle = dialog.findViewById(R.id.tTittle);
            tTitle.setText(titleResId);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descResId);

            // Starts the breath animation on the trophy image as soon as the dialog is built.
            ImageView trophyImageView = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trophyImageView.startAnimation(animation);

            Button btnClose = dialog.findViewById(R.id.buttonSalir);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen without dismissing this dialog first.
            Button btnStretching = dialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button btnClose2 = dialog.findViewById(R.id.DoItAgain);
            btnClose2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetear las categorías como no completadas
                    resetCheckBoxes();
                    // Cierra el diálogo
                    dialog.dismiss();
                }
            });

            // Shares the app link string as plain text through the system chooser. The chooser
            // title is a fixed English string, not a resource.
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Both confetti fields are assigned here, before launchConfetti reads them further
            // down in this constructor.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiImageSpec = new Shape.DrawableShape(drawable, true);

            // Looked up on the dialog rather than the activity, so the confetti view belongs to
            // the dialog's layout and is replaced each time a FinalDialog is built.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Emits 50 particles per second for 5 seconds, 250 in total, spread over 90 degrees
            // around angle 270. The particles start anywhere along the top edge: relative x from 0
            // to 1, with y fixed at 0.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiImageSpec)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Tapping the confetti area replays this smaller burst. It only runs on tap; the
            // automatic burst on opening comes from launchConfetti instead.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Starts the larger automatic burst, which depends on the two confetti fields set
            // above.
            launchConfetti();

            // The dialog is shown only after every listener and the first burst have been set up.
            dialog.show();
        }

    }

    /**
     * Starts a 5-second burst at 100 particles per second, 500 in all, over a full 360-degree
     * spread. Particles start between the top-left and top-right corners, use square, circle and
     * logo shapes in four colors and move at speeds from 0 to 15. Precondition: FinalDialog must
     * already have set confettiView and confettiImageSpec, both of which start as null.
     */
    public void launchConfetti() {

        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiImageSpec))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                            .position(
                                    new Position.Relative(0.0, 0.0)
                                    .between(new Position.Relative(1.0, 0.0))
                                )

        .build());
    }

    /**
     * Dialog that summarizes the session from the static fields: title, description, repetitions
     * and rest time. As with FinalDialog, constructing it shows it, so each tap on the info button
     * opens a new dialog.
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

            // Shows the same titleResId and descResId as the activity header, so the dialog and
            // the screen always agree.
            TextView tittle = dialog.findViewById(R.id.textRutina);
            tittle.setText(titleResId);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descResId);

            // The view laid out for exercise time receives the repetition count here. The heading
            // below is switched so the label matches that value.
            TextView timeExercise = dialog.findViewById(R.id.textTimeEx);
            timeExercise.setText(repsText);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTimeText);

            //Cambio por Reps
            TextView tittleTime = dialog.findViewById(R.id.tittle_time_reps);
            tittleTime.setText(R.string.hint_reps);

            // Replaces the layout's coach image with the repetitions variant.
            ImageView i = dialog.findViewById(R.id.ImgCoach);
            i.setImageResource(R.drawable.ic_coach_reps);

            // The OK button only dismisses the dialog; nothing else in this dialog changes state.
            Button btnClose = dialog.findViewById(R.id.buttonOk);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    //Resources
    public static int titleResId;
    /**
     * Because these fields are static, they outlive the activity and are shared with any other
     * instance. A later onCreate overwrites them, and both dialogs show whatever the last onCreate
     * stored.
     */
    public static int descResId;
    public static int levelResId;
    public static int coachResId;
    public static int imageResId;
    /**
     * Rest seconds and repetitions as display text, chosen in onCreate from the duration and level
     * flags. When no flag matches, both keep their earlier values, which are null in a fresh
     * process.
     */
    public static String restTimeText;
    public static String repsText;

    //Exercises
    public static String exercise1Title;
    /**
     * Each exercise slot holds four values: title text, description text, an image value handed to
     * Glide and a video value forwarded to the detail screen. Slots run from 1 to 15 in list
     * order, matching the text, gif, reps, layoutEjer and circle_check_box ids with the same
     * number.
     */
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;

    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;

    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;

    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;

    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;

    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;

    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;

    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;

    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;

    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;

    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;

    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;

    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;

    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;

    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;

    /**
     * Finishes this screen and then explicitly starts the workouts tab screen. Back therefore goes
     * to that screen rather than to the previous entry in the task's stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(Act16WMixReps.this, WokoutsActTabs.class));
    }

    /**
     * Builds the whole screen in a fixed order: ads setup, flag-driven session values, static
     * exercise data, row binding, listeners and, last, the checkboxes. The checkboxes must be
     * bound before any checkbox method can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Block orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//Set activity to portrait mode

        // Uses the shared repetitions layout, so every view id looked up below must exist in it.
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization finishes asynchronously and the listener ignores the result. The banner
        // request is made later, from the posted loadBanner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids as test devices before any request is built.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration is set on the ads SDK globally, so it applies to every ad request made
        // afterwards in the process, not only to this screen's banner.
        MobileAds.setRequestConfiguration(configuration);
        // Looked up before both the subscription check and the post below, because both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored flags hides the banner container. All four default to false
        // when missing, so a fresh install shows the banner.
        if (readSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                readSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) ||
                readSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                readWorkoutFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE removes the container from layout, so its width measures 0 and computeAdSize
            // falls back to the screen width.
            adContainer.setVisibility(View.GONE);

        } else {

            adContainer.setVisibility(View.VISIBLE); // Mostrar banner
        }

        // Posting defers loadBanner until after the first layout pass, so computeAdSize can read
        // the container's real width. The post happens whether or not the container was hidden
        // above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Each array holds a single flag read once here; index 0 is its only element. A missing
        // key reads as false.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] workout15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] workout20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] workout25min = {workoutPrefs.getBoolean("25min", false)};
        // Level flags are read independently of the duration flags. Only a duration flag combined
        // with a level flag picks the values below.
        boolean[] workouteasy = {workoutPrefs.getBoolean("level1", false)};
        boolean[] workoutmedium = {workoutPrefs.getBoolean("level2", false)};
        boolean[] workouthard = {workoutPrefs.getBoolean("level3", false)};
        // Duration is tested first, in the order 15, 20 and 25 minutes, and then level, in the
        // order easy, medium and hard, so the first true flag in each group wins. Example: with
        // 20min and level2 both true, repsText becomes "20" and restTimeText "45". With no
        // duration flag set, nothing here changes; with a duration flag but no level flag, only
        // descResId changes.
        if (workout15min[0]) {
            // Each duration tier has its own description, assigned even when no level flag is set.
            descResId = R.string.Desc_PorMusculo_15;
            // Within each tier, each step up in level adds five repetitions and cuts five seconds
            // of rest. Here that gives 10/40, 15/35 and 20/30.
            if (workouteasy[0]) {
                levelResId = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if (workoutmedium[0]) {
                levelResId = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (workouthard[0]) {
                levelResId = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (workout20min[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (workouteasy[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (workoutmedium[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (workouthard[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        } else if (workout25min[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (workouteasy[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (workoutmedium[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (workouthard[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        //Resources
        imageResId = R.drawable.bandas_03;
        // These ids are the same for every duration and level. titleResId also feeds both dialogs.
        titleResId = R.string.clases_16;
        coachResId = R.string.coach_workout;

        //Upload Resources
        ImageView Resid = findViewById(R.id.image);
        // The header views take the values chosen above. setText with an int treats it as a string
        // resource id, so levelResId and descResId must already hold real ids here.
        Resid.setImageResource(imageResId);

        TextView tit = findViewById(R.id.titulo);
        tit.setText(titleResId);

        TextView descrip = findViewById(R.id.desc);
        descrip.setText(descResId);

        TextView lev = findViewById(R.id.level);
        lev.setText(levelResId);

        // Slots 1 to 7 alternate between two band exercises. Slots 1, 4 and 7 use the bandas_15
        // entries and slots 2, 3, 5 and 6 the bandas_01 entries, so those slots carry identical
        // title, image and video values.
        exercise1Title = getResources().getString(R.string.bandas_15);
        exercise1Desc = getResources().getString(R.string.bandas_15);
        exercise1Gif = menu.ExerciseImages.resistanceBandImage15;
        exercise1Video = menu.StringConstants.resistanceBandVideo15;

        exercise2Title = getResources().getString(R.string.bandas_01);
        exercise2Desc = getResources().getString(R.string.bandas_01);
        exercise2Gif = menu.ExerciseImages.resistanceBandImage01;
        exercise2Video = menu.StringConstants.resistanceBandVideo01;

        exercise3Title = getResources().getString(R.string.bandas_01);
        exercise3Desc = getResources().getString(R.string.bandas_01);
        exercise3Gif = menu.ExerciseImages.resistanceBandImage01;
        exercise3Video = menu.StringConstants.resistanceBandVideo01;

        exercise4Title = getResources().getString(R.string.bandas_15);
        exercise4Desc = getResources().getString(R.string.bandas_15);
        exercise4Gif = menu.ExerciseImages.resistanceBandImage15;
        exercise4Video = menu.StringConstants.resistanceBandVideo15;

        exercise5Title = getResources().getString(R.string.bandas_01);
        exercise5Desc = getResources().getString(R.string.bandas_01);
        exercise5Gif = menu.ExerciseImages.resistanceBandImage01;
        exercise5Video = menu.StringConstants.resistanceBandVideo01;

        exercise6Title = getResources().getString(R.string.bandas_01);
        exercise6Desc = getResources().getString(R.string.bandas_01);
        exercise6Gif = menu.ExerciseImages.resistanceBandImage01;
        exercise6Video = menu.StringConstants.resistanceBandVideo01;

        exercise7Title = getResources().getString(R.string.bandas_15);
        exercise7Desc = getResources().getString(R.string.bandas_15);
        exercise7Gif = menu.ExerciseImages.resistanceBandImage15;
        exercise7Video = menu.StringConstants.resistanceBandVideo15;

        // Slots 8 to 15 each take their own title and a separate Desc_ description string, with
        // images and videos from the matching entries in menu.
        exercise8Title = getResources().getString(R.string.z68);
        exercise8Desc = getResources().getString(R.string.Desc_z68);
        exercise8Gif = menu.ExerciseImages.exerciseImage68;
        exercise8Video = menu.StringConstants.exerciseVideo68;

        exercise9Title = getResources().getString(R.string.z69);
        exercise9Desc = getResources().getString(R.string.Desc_z69);
        exercise9Gif = menu.ExerciseImages.exerciseImage69;
        exercise9Video = menu.StringConstants.exerciseVideo69;

        exercise10Title = getResources().getString(R.string.z71);
        exercise10Desc = getResources().getString(R.string.Desc_z71);
        exercise10Gif = menu.ExerciseImages.exerciseImage71;
        exercise10Video = menu.StringConstants.exerciseVideo71;

        exercise11Title = getResources().getString(R.string.z72);
        exercise11Desc = getResources().getString(R.string.Desc_z72);
        exercise11Gif = menu.ExerciseImages.exerciseImage72;
        exercise11Video = menu.StringConstants.exerciseVideo72;

        exercise12Title = getResources().getString(R.string.z74);
        exercise12Desc = getResources().getString(R.string.Desc_z74);
        exercise12Gif = menu.ExerciseImages.exerciseImage74;
        exercise12Video = menu.StringConstants.exerciseVideo74;

        exercise13Title = getResources().getString(R.string.z76);
        exercise13Desc = getResources().getString(R.string.Desc_z76);
        exercise13Gif = menu.ExerciseImages.exerciseImage76;
        exercise13Video = menu.StringConstants.exerciseVideo76;

        exercise14Title = getResources().getString(R.string.z77);
        exercise14Desc = getResources().getString(R.string.Desc_z77);
        exercise14Gif = menu.ExerciseImages.exerciseImage77;
        exercise14Video = menu.StringConstants.exerciseVideo77;

        exercise15Title = getResources().getString(R.string.z78);
        exercise15Desc = getResources().getString(R.string.Desc_z78);
        exercise15Gif = menu.ExerciseImages.exerciseImage78;
        exercise15Video = menu.StringConstants.exerciseVideo78;

        // Dynamic assignment
        TextView ejer01 = findViewById(R.id.text01);
        // Only the title is placed in the row. Description and video are used only when the row is
        // tapped.
        ejer01.setText(exercise1Title);

        TextView ejer02 = findViewById(R.id.text02);
        ejer02.setText(exercise2Title);

        TextView ejer03 = findViewById(R.id.text03);
        ejer03.setText(exercise3Title);

        TextView ejer04 = findViewById(R.id.text04);
        ejer04.setText(exercise4Title);

        TextView ejer05 = findViewById(R.id.text05);
        ejer05.setText(exercise5Title);

        TextView ejer06 = findViewById(R.id.text06);
        ejer06.setText(exercise6Title);

        TextView ejer07 = findViewById(R.id.text07);
        ejer07.setText(exercise7Title);

        TextView ejer08 = findViewById(R.id.text08);
        ejer08.setText(exercise8Title);

        TextView ejer09 = findViewById(R.id.text09);
        ejer09.setText(exercise9Title);

        TextView ejer10 = findViewById(R.id.text10);
        ejer10.setText(exercise10Title);

        TextView ejer11 = findViewById(R.id.text11);
        ejer11.setText(exercise11Title);

        TextView ejer12 = findViewById(R.id.text12);
        ejer12.setText(exercise12Title);

        TextView ejer13 = findViewById(R.id.text13);
        ejer13.setText(exercise13Title);

        TextView ejer14 = findViewById(R.id.text14);
        ejer14.setText(exercise14Title);

        TextView ejer15 = findViewById(R.id.text15);
        ejer15.setText(exercise15Title);

        //Upload gifs
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each slot's image value into its row. Tying the request to this activity
        // means Glide manages the load along with the activity's lifecycle.
        Glide.with(Act16WMixReps.this).load(exercise1Gif).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(Act16WMixReps.this).load(exercise2Gif).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(Act16WMixReps.this).load(exercise3Gif).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(Act16WMixReps.this).load(exercise4Gif).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(Act16WMixReps.this).load(exercise5Gif).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(Act16WMixReps.this).load(exercise6Gif).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(Act16WMixReps.this).load(exercise7Gif).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(Act16WMixReps.this).load(exercise8Gif).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(Act16WMixReps.this).load(exercise9Gif).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(Act16WMixReps.this).load(exercise10Gif).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(Act16WMixReps.this).load(exercise11Gif).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(Act16WMixReps.this).load(exercise12Gif).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(Act16WMixReps.this).load(exercise13Gif).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(Act16WMixReps.this).load(exercise14Gif).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(Act16WMixReps.this).load(exercise15Gif).into(gifImageView15);

        // Dynamic assignment
        TextView t01 = findViewById(R.id.reps01);
        // Every row shows the same repetition count, so one value covers all fifteen exercises.
        t01.setText(repsText);
        TextView t02 = findViewById(R.id.reps02);
        t02.setText(repsText);
        TextView t03 = findViewById(R.id.reps03);
        t03.setText(repsText);
        TextView t04 = findViewById(R.id.reps04);
        t04.setText(repsText);
        TextView t05 = findViewById(R.id.reps05);
        t05.setText(repsText);
        TextView t06 = findViewById(R.id.reps06);
        t06.setText(repsText);
        TextView t07 = findViewById(R.id.reps07);
        t07.setText(repsText);
        TextView t08 = findViewById(R.id.reps08);
        t08.setText(repsText);
        TextView t09 = findViewById(R.id.reps09);
        t09.setText(repsText);
        TextView t10 = findViewById(R.id.reps10);
        t10.setText(repsText);
        TextView t11 = findViewById(R.id.reps11);
        t11.setText(repsText);
        TextView t12 = findViewById(R.id.reps12);
        t12.setText(repsText);
        TextView t13 = findViewById(R.id.reps13);
        t13.setText(repsText);
        TextView t14 = findViewById(R.id.reps14);
        t14.setText(repsText);
        TextView t15 = findViewById(R.id.reps15);
        t15.setText(repsText);

        // Each row container is the tap target for its exercise and opens that slot's details.
        LinearLayout ej1 = findViewById(R.id.layoutEjer01);
        LinearLayout ej2 = findViewById(R.id.layoutEjer02);
        LinearLayout ej3 = findViewById(R.id.layoutEjer03);
        LinearLayout ej4 = findViewById(R.id.layoutEjer04);
        LinearLayout ej5 = findViewById(R.id.layoutEjer05);
        LinearLayout ej6 = findViewById(R.id.layoutEjer06);
        LinearLayout ej7 = findViewById(R.id.layoutEjer07);
        LinearLayout ej8 = findViewById(R.id.layoutEjer08);
        LinearLayout ej9 = findViewById(R.id.layoutEjer09);

        LinearLayout ej10 = findViewById(R.id.layoutEjer10);
        LinearLayout ej11 = findViewById(R.id.layoutEjer11);
        LinearLayout ej12 = findViewById(R.id.layoutEjer12);
        LinearLayout ej13 = findViewById(R.id.layoutEjer13);
        LinearLayout ej14 = findViewById(R.id.layoutEjer14);
        LinearLayout ej15 = findViewById(R.id.layoutEjer15);


        // Each row sends its own slot's four values to the detail screen under the keys titulo,
        // desc, gif and video. The listeners read the static fields at tap time, so they see any
        // values a later onCreate stored.
        ej1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        // Rows 9 to 15 repeat the same pattern with their own slot fields. Every row uses the same
        // four keys, so the detail screen receives every exercise in the same shape.
        ej9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });

        ej15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                // Iniciar la actividad de detalles
                startActivity(intent);
            }
        });


        // The close icon reuses onBackPressed, so it also finishes this screen and opens the
        // workouts tab screen.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the menu dialog from menu, passing this activity as its context.
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new menu.MenuDialog(Act16WMixReps.this);
            }
        });

        // Each tap builds and shows a new InfoDialog from the current static values.
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act16WMixReps.this);
            }
        });

        // This class defines no onNewIntent of its own, so the launch intent goes to the inherited
        // handler. This happens before the checkboxes are bound.
        onNewIntent(getIntent());

        // The checkboxes are bound last. checkAllCompleted and resetCheckBoxes need all fifteen
        // set, so neither can run safely before this block.
        exerciseCheckBox1 = findViewById(R.id.circle_check_box1);
        exerciseCheckBox2 = findViewById(R.id.circle_check_box2);
        exerciseCheckBox3 = findViewById(R.id.circle_check_box3);
        exerciseCheckBox4 = findViewById(R.id.circle_check_box4);
        exerciseCheckBox5 = findViewById(R.id.circle_check_box5);
        exerciseCheckBox6 = findViewById(R.id.circle_check_box6);
        exerciseCheckBox7 = findViewById(R.id.circle_check_box7);
        exerciseCheckBox8 = findViewById(R.id.circle_check_box8);
        exerciseCheckBox9 = findViewById(R.id.circle_check_box9);
        exerciseCheckBox10 = findViewById(R.id.circle_check_box10);
        exerciseCheckBox11 = findViewById(R.id.circle_check_box11);
        exerciseCheckBox12 = findViewById(R.id.circle_check_box12);
        exerciseCheckBox13 = findViewById(R.id.circle_check_box13);
        exerciseCheckBox14 = findViewById(R.id.circle_check_box14);
        exerciseCheckBox15 = findViewById(R.id.circle_check_box15);

        // Set click listeners for each exercise checkbox
        exerciseCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        // Every box gets the same listener body. Any change, whether checking or unchecking,
        // re-tests the whole set rather than tracking a count.
        exerciseCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        exerciseCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        // The fifteenth box is bound like the rest. Its listener only calls checkAllCompleted, so
        // finishing the boxes in any order gives the same result.
        exerciseCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
    }

    /**
     * Opens FinalDialog only when all fifteen boxes are checked; the && chain stops at the first
     * unchecked box. Because every change calls this method, unchecking one box does nothing, and
     * checking it again opens another FinalDialog.
     */
    public void checkAllCompleted() {
        if (exerciseCheckBox1.isChecked() &&
                exerciseCheckBox2.isChecked() &&
                exerciseCheckBox3.isChecked() &&
                exerciseCheckBox4.isChecked() &&
                exerciseCheckBox5.isChecked() &&
                exerciseCheckBox6.isChecked() &&
                exerciseCheckBox7.isChecked() &&
                exerciseCheckBox8.isChecked() &&
                exerciseCheckBox9.isChecked() &&
                exerciseCheckBox10.isChecked() &&
                exerciseCheckBox11.isChecked() &&
                exerciseCheckBox12.isChecked() &&
                exerciseCheckBox13.isChecked() &&
                exerciseCheckBox14.isChecked() &&
                exerciseCheckBox15.isChecked()) {

            // Todos los ejercicios están completados
            // Muestra la ventana emergente de finalización
            new Act16WMixReps.FinalDialog(Act16WMixReps.this);
        }
    }
}
