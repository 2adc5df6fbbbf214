/*
 * Shows one fixed list of fifteen exercises for a workout. The rep count and rest time come from
 * duration and level flags in shared preferences, and a banner ad is hidden when any subscription
 * flag is set. onCreate does all the wiring: it fills static fields with each slot's title,
 * description, gif and video, puts them in the views, and sets tap handlers that open DetailActCls
 * with those values. Each check box calls onAllChecked when it changes, and ticking all fifteen
 * opens a FinalDialog with confetti, share, stretching and repeat actions. The ad view follows the
 * activity's pause, resume and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * State lives in two places: static fields, which outlive any single instance within the process,
 * and instance fields for the views and preferences that onCreate binds.
 */
public class Act10WNReps extends AppCompatActivity {

    /**
     * Each loadAd call creates a new one, and it stays null until the runnable posted in onCreate
     * runs, which is why every lifecycle callback below checks it first.
     */
    private AdView adView;
    /**
     * Bound in onCreate before loadAd can run; its measured width sets the banner size and its
     * visibility is set from the subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Per-slot exercise data numbered 01 to 15 by position on screen, not by exercise number;
     * onCreate assigns them and the row tap handlers read them at click time.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03,
            exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08,
            exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13,
            exerciseGif14, exerciseGif15;

    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03,
            exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08,
            exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13,
            exerciseTitle14, exerciseTitle15;

    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03,
            exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08,
            exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13,
            exerciseDesc14, exerciseDesc15;

    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03,
            exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08,
            exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13,
            exerciseVideo14, exerciseVideo15;

    /**
     * Resource ids for the header and dialogs; titleRes and descRes are shown by both InfoDialog
     * and FinalDialog, and levelRes and descRes come from the level table in onCreate.
     */
    public static int imageRes, titleRes, descRes, coachRes, levelRes;
    /**
     * Decimal strings picked by the level table in onCreate; repsText is shown in every row and in
     * InfoDialog, and restTimeText only in InfoDialog.
     */
    public static String repsText, restTimeText;

    /**
     * Both are assigned by the FinalDialog constructor and read by showConfetti, so showConfetti
     * must run only after a FinalDialog has set them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiConfig = null;
    /**
     * Bound in onCreate; onAllChecked and resetChecks touch all fifteen, so every box must be
     * bound before either one is called.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Opened on the Workout preferences file, which holds the duration and level flags read in
     * onCreate.
     */
    SharedPreferences prefs;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner in the
     * current orientation. When the container has not been measured yet, or is GONE, its width is
     * 0 and the screen width in pixels is used instead.
     */
    private AdSize computeAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float scale = metrics.density;
        float adWidth = adContainer.getWidth();
        if (adWidth == 0f) adWidth = metrics.widthPixels;
        // The int cast truncates: a 1080 px width at density 2.75 gives 392.7, which becomes 392
        // dp.
        int adWidthInDp = (int) (adWidth / scale);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthInDp);
    }

    /**
     * Both flag readers read from this one private file, so a flag stored in any other file does
     * not affect the ad check in onCreate.
     */
    private SharedPreferences getPrefs()
    {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Puts a new AdView in the container, sizes it and requests an ad. It is posted from onCreate
     * so that adContainer has been laid out by the time computeAdSize reads its width.
     */
    private void loadAd()
    {
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single AdView in the container if loadAd runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The ad unit and the size are both set before loadAd is called on the view, which the
        // AdView API requires before a request.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Clears all fifteen boxes so a repeated workout starts with none ticked; the repeat action of
     * FinalDialog calls it.
     */
    public void resetChecks(){
        //CHECKS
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
     * Reads a boolean by key from the private file and returns false when the key is absent, so an
     * install with no stored flags counts as not subscribed.
     */
    public boolean hasPurchaseFlag(String productId) {
        SharedPreferences gifPrefs = getPrefs();
        return gifPrefs.getBoolean(productId, false);
    }

    /**
     * Does the same lookup as hasPurchaseFlag against the same file; the result depends only on
     * the key passed.
     */
    public boolean hasPrefFlag(String productId) {
        SharedPreferences gifPrefs = getPrefs();
        return gifPrefs.getBoolean(productId, false);
    }

    /**
     * Starts a five-second burst at 100 pieces per second, about 500 pieces, spread over 360
     * degrees. Its shape list includes confettiConfig and it starts on confettiView, so it relies
     * on a FinalDialog having assigned both.
     */
    public void showConfetti() {
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiConfig))
                .colors(Arrays.asList(Integer.valueOf(0xfce18a), Integer.valueOf(0xff726d), Integer.valueOf(0xf4306d), Integer.valueOf(0xb48def)))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0d, 0d).between(new Position.Relative(1d, 0d)))
                .build());
    }

    /**
     * Constructing one builds, fills and shows the completion dialog. The instance itself is not
     * kept, so all its behaviour lives in the listeners registered in the constructor.
     */
    public class FinalDialog {
        FinalDialog(Context c) {



            // The dialog takes the context passed in, which is this activity when onAllChecked
            // creates it.
            final Dialog dialog = new Dialog(c);
            // With no title bar, a transparent window background and full width with wrap-content
            // height, only the layout's own background shows, and the gravity set below anchors
            // the dialog to the bottom.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is written into the window attributes before show, when the
            // enter animation is applied.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle = dialog.findViewById(R.id.tTittle);
            // titleRes and descRes are the statics filled in onCreate, so this shows the workout
            // title and the description for the chosen duration.
            tittle.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            //anim trofeo
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Started before the dialog is shown; the trophy begins animating once it is drawn.
            Animation breathAnim = AnimationUtils.loadAnimation(c, R.anim.breath);
            trofeo.startAnimation(breathAnim);

            //CLOSE DIALOG
            Button repeat = dialog.findViewById(R.id.buttonSalir);
            // Only dismisses, so the boxes stay ticked; unticking and re-ticking any box then
            // brings the dialog back.
            repeat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });

            //SHOW STRETCHING
            Button breath = dialog.findViewById(R.id.buttonStretching);
            // Starts CoolDownAct without dismissing the dialog or resetting the boxes.
            breath.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, CoolDownAct.class);
                    c.startActivity(intent);
                }

            });

            //REPEAT WORKOUT
            Button stretching = dialog.findViewById(R.id.DoItAgain);
            // Clears the boxes and then dismisses; while any box is unticked, onAllChecked does
            // not open another dialog.
            stretching.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }

            });

            //SHARE
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            // Sends the string resource url_App as plain text through a system chooser, so the
            // user picks the target app on each share.
            share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    String url_App = c.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,url_App);

                    c.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }

            });

            //CONFETTI
            Drawable drawable = ContextCompat.getDrawable(c, R.drawable.logo);
            // Assigning the activity fields here is what lets showConfetti run; each new
            // FinalDialog overwrites them, so showConfetti always uses the most recently built
            // dialog's view.
            confettiConfig = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // This tap-triggered party emits 50 pieces per second for five seconds, about 250
            // pieces, each living 2000 ms. It starts from the top edge across the full width (0.0
            // to 1.0 at y 0.0) and spreads over 90 degrees.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiConfig)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts the same prebuilt party again; it is final so
            // the listener can capture it.
            confettiView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }


            });
            // The automatic burst uses showConfetti's settings, not the party built above, and
            // starts before the dialog is shown.
            showConfetti();

            // Called last, so every view and listener is in place before the user can interact
            // with the dialog.
            dialog.show();
        }



    }

    /**
     * Every check box listener calls this after any change. It opens the completion dialog only
     * when all fifteen are ticked at once. Ticking boxes 1 to 14 does nothing and ticking the
     * fifteenth shows the dialog; with all ticked, unticking one and ticking it again builds a new
     * dialog.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked())
        {
            // The constructor both builds and shows the dialog, so the local reference is not used
            // afterwards.
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }

    /**
     * Constructing one shows the workout title, description, reps and rest from the statics filled
     * in onCreate; OK only dismisses it, and a new dialog is built on each info tap.
     */
    public class InfoDialog {
        InfoDialog( Context c) {


            final Dialog dialog = new Dialog(c);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // Same window setup as FinalDialog: no title, transparent background, full width,
            // bottom gravity and the shared dialog animation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEjer = dialog.findViewById(R.id.textTimeEx);
            // The view with id textTimeEx receives the rep count, and the next label is switched
            // to the reps hint to match it.
            textTimeEjer.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);

            TextView textReps = dialog.findViewById(R.id.tittle_time_reps);
            textReps.setText(R.string.hint_reps);

            // The coach image is fixed for this screen and does not depend on coachRes.
            ImageView Imgcoach = dialog.findViewById(R.id.ImgCoach);
            Imgcoach.setImageResource(R.drawable.ic_coach_reps);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                }

            });
            // Shown only after every view is filled and the OK listener is set.
            dialog.show();
        }
    }

    /**
     * Finishes this screen and starts WokoutsActTabs instead of calling super, so back always
     * opens that screen rather than whatever lay below in the stack. The close icon also goes
     * through here.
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
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization is asynchronous and its callback is empty; loadAd runs later from a
        // posted runnable and does not wait for it.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Apply the same set of test devices globally.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Set globally before any ad request, so requests from the listed device ids are served as
        // test ads.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // True when any of the three subscription flags or the active purchase flag is set. Each
        // read defaults to false, so a missing key counts as not subscribed.
        boolean mostrarAnuncios = hasPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || hasPrefFlag(SubsActivity.PREF_SUB_YEARLY) ||
                hasPrefFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE);

        // A set flag hides the container with GONE, which also removes the space it took in the
        // layout.
        if(mostrarAnuncios) {
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass so computeAdSize can read the
        // container width. It is posted whichever visibility was chosen above; a GONE container
        // reports width 0, which falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //FITNESS LEVEL
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag defaults to false. Duration flags are tested in the order 15min, 20min, 25min
        // and the first true one wins; inside it, the level flags are tested level1, level2,
        // level3 the same way.
        boolean[] isMinute15 = new boolean[]{prefs.getBoolean("15min", false)};
        boolean[] isMinute20 = new boolean[]{prefs.getBoolean("20min", false)};
        boolean[] isMinute25 = new boolean[]{prefs.getBoolean("25min", false)};

        boolean[] isLevel1 = new boolean[]{prefs.getBoolean("level1", false)};
        boolean[] isLevel2 = new boolean[]{prefs.getBoolean("level2", false)};
        boolean[] isLevel3 = new boolean[]{prefs.getBoolean("level3", false)};

        // Reps and rest by duration and level: 15min gives 10/40, 15/35, 20/30; 20min gives 15/50,
        // 20/45, 25/40; 25min gives 15/65, 20/60, 25/55. For example, 20min with level2 set gives
        // repsText 20 and restTimeText 45.
        if (isMinute15[0]) {
            descRes =  R.string.Desc_PorMusculo_15;

            // If a duration flag is set but no level flag is, descRes changes while levelRes,
            // repsText and restTimeText keep the values the statics already held in this process.
            if (isLevel1[0]) {
                levelRes =  R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if (isLevel2[0]) {
                levelRes =  R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (isLevel3[0]) {
                levelRes=  R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }

        } else if (isMinute20[0]) {
            // Only the duration picks the description; the level picks the label, reps and rest.
            descRes =  R.string.Desc_PorMusculo_20;

            if (isLevel1[0]) {
                levelRes =  R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (isLevel2[0]) {
                levelRes =  R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (isLevel3[0]) {
                levelRes =  R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }

        } else if (isMinute25[0]) {
            descRes =  R.string.Desc_PorMusculo_25;

            if (isLevel1[0]) {
                levelRes =  R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (isLevel2[0]) {
                levelRes =  R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (isLevel3[0]) {
                levelRes=  R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // These three ids are fixed for this workout and do not depend on the level table above.
        imageRes = R.drawable.clases_10;
        titleRes =  R.string.clases_10;
        coachRes =  R.string.coach_workout;

        ImageView photoImageView = findViewById(R.id.image);
        photoImageView.setImageResource(imageRes);

        TextView tittleTextView = findViewById(R.id.titulo);
        tittleTextView.setText(titleRes);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        TextView textlevel = findViewById(R.id.level);
        // levelRes is assigned only inside the level branches, so when no duration and level flags
        // match, this shows whatever the static already held.
        textlevel.setText(levelRes);

        //LOAD EXERCISES
        exerciseTitle01 = getResources().getString(R.string.z01);
        exerciseDesc01 = getResources().getString(R.string.Desc_z01);
        exerciseGif01 = ExerciseImages.exerciseImage01;
        exerciseVideo01 = StringConstants.video01;

        exerciseTitle02 = getResources().getString(R.string.z02);
        exerciseDesc02 = getResources().getString(R.string.Desc_z02);
        exerciseGif02 = ExerciseImages.exerciseImage02;
        exerciseVideo02 = StringConstants.video02;

        exerciseTitle03 = getResources().getString(R.string.z03);
        exerciseDesc03 = getResources().getString(R.string.Desc_z03);
        exerciseGif03 = ExerciseImages.exerciseImage03;
        exerciseVideo03 = StringConstants.video03;

        // The numbers skip: the fifteen slots use 01, 02, 03, 07, 08, 11, 15, 17, 18, 21, 22, 23,
        // 28, 32 and 34, so slot 04 takes z07 and slot 15 takes z34.
        exerciseTitle04 = getResources().getString(R.string.z07);
        exerciseDesc04 = getResources().getString(R.string.Desc_z07);
        exerciseGif04 = ExerciseImages.exerciseImage07;
        exerciseVideo04 = StringConstants.video07;

        exerciseTitle05 = getResources().getString(R.string.z08);
        exerciseDesc05 = getResources().getString(R.string.Desc_z08);
        exerciseGif05 = ExerciseImages.exerciseImage08;
        exerciseVideo05 = StringConstants.video08;

        exerciseTitle06 = getResources().getString(R.string.z11);
        exerciseDesc06 = getResources().getString(R.string.Desc_z11);
        exerciseGif06 = ExerciseImages.exerciseImage11;
        exerciseVideo06 = StringConstants.video11;

        exerciseTitle07 = getResources().getString(R.string.z15);
        exerciseDesc07 = getResources().getString(R.string.Desc_z15);
        exerciseGif07 = ExerciseImages.exerciseImage15;
        exerciseVideo07 = StringConstants.video15;

        exerciseTitle08 = getResources().getString(R.string.z17);
        exerciseDesc08 = getResources().getString(R.string.Desc_z17);
        exerciseGif08 = ExerciseImages.exerciseImage17;
        exerciseVideo08 = StringConstants.video17;

        exerciseTitle09 = getResources().getString(R.string.z18);
        exerciseDesc09 = getResources().getString(R.string.Desc_z18);
        exerciseGif09 = ExerciseImages.exerciseImage18;
        exerciseVideo09 = StringConstants.video18;

        exerciseTitle10 = getResources().getString(R.string.z21);
        exerciseDesc10 = getResources().getString(R.string.Desc_z21);
        exerciseGif10 = ExerciseImages.exerciseImage21;
        exerciseVideo10 = StringConstants.video21;

        exerciseTitle11 = getResources().getString(R.string.z22);
        exerciseDesc11 = getResources().getString(R.string.Desc_z22);
        exerciseGif11 = ExerciseImages.exerciseImage22;
        exerciseVideo11 = StringConstants.video22;

        exerciseTitle12 = getResources().getString(R.string.z23);
        exerciseDesc12 = getResources().getString(R.string.Desc_z23);
        exerciseGif12 = ExerciseImages.exerciseImage23;
        exerciseVideo12 = StringConstants.video23;

        exerciseTitle13 = getResources().getString(R.string.z28);
        exerciseDesc13 = getResources().getString(R.string.Desc_z28);
        exerciseGif13 = ExerciseImages.exerciseImage28;
        exerciseVideo13 = StringConstants.video28;

        exerciseTitle14 = getResources().getString(R.string.z32);
        exerciseDesc14 = getResources().getString(R.string.Desc_z32);
        exerciseGif14 = ExerciseImages.exerciseImage32;
        exerciseVideo14 = StringConstants.video32;

        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.video34;

        // The number in each view id matches the slot number, not the exercise number, so text04
        // shows the z07 title.
        TextView textEjercicio01 = findViewById(R.id.text01);
        textEjercicio01.setText(exerciseTitle01);
        TextView textEjercicio02 = findViewById(R.id.text02);
        textEjercicio02.setText(exerciseTitle02);
        TextView textEjercicio03 = findViewById(R.id.text03);
        textEjercicio03.setText(exerciseTitle03);
        TextView textEjercicio04 = findViewById(R.id.text04);
        textEjercicio04.setText(exerciseTitle04);
        TextView textEjercicio05 = findViewById(R.id.text05);
        textEjercicio05.setText(exerciseTitle05);
        TextView textEjercicio06 = findViewById(R.id.text06);
        textEjercicio06.setText(exerciseTitle06);
        TextView textEjercicio07 = findViewById(R.id.text07);
        textEjercicio07.setText(exerciseTitle07);
        TextView textEjercicio08 = findViewById(R.id.text08);
        textEjercicio08.setText(exerciseTitle08);
        TextView textEjercicio09 = findViewById(R.id.text09);
        textEjercicio09.setText(exerciseTitle09);
        TextView textEjercicio10 = findViewById(R.id.text10);
        textEjercicio10.setText(exerciseTitle10);
        TextView textEjercicio11 = findViewById(R.id.text11);
        textEjercicio11.setText(exerciseTitle11);
        TextView textEjercicio12 = findViewById(R.id.text12);
        textEjercicio12.setText(exerciseTitle12);
        TextView textEjercicio13 = findViewById(R.id.text13);
        textEjercicio13.setText(exerciseTitle13);
        TextView textEjercicio14 = findViewById(R.id.text14);
        textEjercicio14.setText(exerciseTitle14);
        TextView textEjercicio15 = findViewById(R.id.text15);
        textEjercicio15.setText(exerciseTitle15);

        //LOAD GIF
        GifImageView imgEjer01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // the activity is destroyed; each slot's gif field goes into its own GifImageView.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif01)
                .into(imgEjer01);

        GifImageView imgEjer02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif02)
                .into(imgEjer02);

        GifImageView imgEjer03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif03)
                .into(imgEjer03);

        GifImageView imgEjer04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif04)
                .into(imgEjer04);

        GifImageView imgEjer05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif05)
                .into(imgEjer05);

        GifImageView imgEjer06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif06)
                .into(imgEjer06);

        GifImageView imgEjer07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif07)
                .into(imgEjer07);

        GifImageView imgEjer08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif08)
                .into(imgEjer08);

        GifImageView imgEjer09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif09)
                .into(imgEjer09);

        GifImageView imgEjer10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(imgEjer10);

        GifImageView imgEjer11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(imgEjer11);

        GifImageView imgEjer12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(imgEjer12);

        GifImageView imgEjer13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(imgEjer13);

        GifImageView imgEjer14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(imgEjer14);

        GifImageView imgEjer15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(imgEjer15);

        // Change Text based on fitness level to set in each layout
        TextView ex01 = findViewById(R.id.reps01);
        // Every row gets the same repsText, so all fifteen exercises show one rep count for the
        // chosen level.
        ex01.setText(repsText);

        TextView ex02 = findViewById(R.id.reps02);
        ex02.setText(repsText);

        TextView ex03 = findViewById(R.id.reps03);
        ex03.setText(repsText);

        TextView ex04 = findViewById(R.id.reps04);
        ex04.setText(repsText);

        TextView ex05 = findViewById(R.id.reps05);
        ex05.setText(repsText);

        TextView ex06 = findViewById(R.id.reps06);
        ex06.setText(repsText);

        TextView ex07 = findViewById(R.id.reps07);
        ex07.setText(repsText);

        TextView ex08= findViewById(R.id.reps08);
        ex08.setText(repsText);

        TextView ex09 = findViewById(R.id.reps09);
        ex09.setText(repsText);

        TextView ex10 = findViewById(R.id.reps10);
        ex10.setText(repsText);

        TextView ex11= findViewById(R.id.reps11);
        ex11.setText(repsText);

        TextView ex12 = findViewById(R.id.reps12);
        ex12.setText(repsText);

        TextView ex13 = findViewById(R.id.reps13);
        ex13.setText(repsText);

        TextView ex14 = findViewById(R.id.reps14);
        ex14.setText(repsText);

        TextView ex15= findViewById(R.id.reps15);
        ex15.setText(repsText);

        //GO TO DETAIL EJERCICIO

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        // Each row tap opens DetailActCls with four extras under the keys titulo, desc, gif and
        // video. The values are read from the slot's statics when the tap happens, so any later
        // reassignment is what gets sent.
        layout01.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The qualified this names the activity, because a plain this inside the anonymous
                // listener would be the listener itself.
                Intent raintent_main_02_to_main_01 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_01.putExtra("titulo", exerciseTitle01);
                raintent_main_02_to_main_01.putExtra("desc", exerciseDesc01);
                raintent_main_02_to_main_01.putExtra("gif", exerciseGif01);
                raintent_main_02_to_main_01.putExtra("video", exerciseVideo01);
                startActivity(raintent_main_02_to_main_01);
            }
        });

        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        layout02.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_02 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_02.putExtra("titulo", exerciseTitle02);
                raintent_main_02_to_main_02.putExtra("desc", exerciseDesc02);
                raintent_main_02_to_main_02.putExtra("gif", exerciseGif02);
                raintent_main_02_to_main_02.putExtra("video", exerciseVideo02);
                startActivity(raintent_main_02_to_main_02);
            }
        });

        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        layout03.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_03 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_03.putExtra("titulo", exerciseTitle03);
                raintent_main_02_to_main_03.putExtra("desc", exerciseDesc03);
                raintent_main_02_to_main_03.putExtra("gif", exerciseGif03);
                raintent_main_02_to_main_03.putExtra("video", exerciseVideo03);
                startActivity(raintent_main_02_to_main_03);
            }
        });

        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        layout04.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_04 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_04.putExtra("titulo", exerciseTitle04);
                raintent_main_02_to_main_04.putExtra("desc", exerciseDesc04);
                raintent_main_02_to_main_04.putExtra("gif", exerciseGif04);
                raintent_main_02_to_main_04.putExtra("video", exerciseVideo04);
                startActivity(raintent_main_02_to_main_04);
            }
        });

        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        layout05.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_05 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_05.putExtra("titulo", exerciseTitle05);
                raintent_main_02_to_main_05.putExtra("desc", exerciseDesc05);
                raintent_main_02_to_main_05.putExtra("gif", exerciseGif05);
                raintent_main_02_to_main_05.putExtra("video", exerciseVideo05);
                startActivity(raintent_main_02_to_main_05);
            }
        });

        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        layout06.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_06 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_06.putExtra("titulo", exerciseTitle06);
                raintent_main_02_to_main_06.putExtra("desc", exerciseDesc06);
                raintent_main_02_to_main_06.putExtra("gif", exerciseGif06);
                raintent_main_02_to_main_06.putExtra("video", exerciseVideo06);
                startActivity(raintent_main_02_to_main_06);
            }
        });

        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        layout07.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_07 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_07.putExtra("titulo", exerciseTitle07);
                raintent_main_02_to_main_07.putExtra("desc", exerciseDesc07);
                raintent_main_02_to_main_07.putExtra("gif", exerciseGif07);
                raintent_main_02_to_main_07.putExtra("video", exerciseVideo07);
                startActivity(raintent_main_02_to_main_07);
            }
        });

        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        layout08.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_08 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_08.putExtra("titulo", exerciseTitle08);
                raintent_main_02_to_main_08.putExtra("desc", exerciseDesc08);
                raintent_main_02_to_main_08.putExtra("gif", exerciseGif08);
                raintent_main_02_to_main_08.putExtra("video", exerciseVideo08);
                startActivity(raintent_main_02_to_main_08);
            }
        });

        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        layout09.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_09 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_09.putExtra("titulo", exerciseTitle09);
                raintent_main_02_to_main_09.putExtra("desc", exerciseDesc09);
                raintent_main_02_to_main_09.putExtra("gif", exerciseGif09);
                raintent_main_02_to_main_09.putExtra("video", exerciseVideo09);
                startActivity(raintent_main_02_to_main_09);
            }
        });

        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        layout10.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_010 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_010.putExtra("titulo", exerciseTitle10);
                raintent_main_02_to_main_010.putExtra("desc", exerciseDesc10);
                raintent_main_02_to_main_010.putExtra("gif", exerciseGif10);
                raintent_main_02_to_main_010.putExtra("video", exerciseVideo10);
                startActivity(raintent_main_02_to_main_010);
            }
        });

        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        layout11.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_011 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_011.putExtra("titulo", exerciseTitle11);
                raintent_main_02_to_main_011.putExtra("desc", exerciseDesc11);
                raintent_main_02_to_main_011.putExtra("gif", exerciseGif11);
                raintent_main_02_to_main_011.putExtra("video", exerciseVideo11);
                startActivity(raintent_main_02_to_main_011);
            }
        });

        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        layout12.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_012 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_012.putExtra("titulo", exerciseTitle12);
                raintent_main_02_to_main_012.putExtra("desc", exerciseDesc12);
                raintent_main_02_to_main_012.putExtra("gif", exerciseGif12);
                raintent_main_02_to_main_012.putExtra("video", exerciseVideo12);
                startActivity(raintent_main_02_to_main_012);
            }
        });

        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        layout13.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_013 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_013.putExtra("titulo", exerciseTitle13);
                raintent_main_02_to_main_013.putExtra("desc", exerciseDesc13);
                raintent_main_02_to_main_013.putExtra("gif", exerciseGif13);
                raintent_main_02_to_main_013.putExtra("video", exerciseVideo13);
                startActivity(raintent_main_02_to_main_013);
            }
        });

        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        layout14.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_014 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_014.putExtra("titulo", exerciseTitle14);
                raintent_main_02_to_main_014.putExtra("desc", exerciseDesc14);
                raintent_main_02_to_main_014.putExtra("gif", exerciseGif14);
                raintent_main_02_to_main_014.putExtra("video", exerciseVideo14);
                startActivity(raintent_main_02_to_main_014);
            }
        });

        LinearLayout layout15 = findViewById(R.id.layoutEjer15);
        layout15.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent raintent_main_02_to_main_015 = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps.this, DetailActCls.class);
                raintent_main_02_to_main_015.putExtra("titulo", exerciseTitle15);
                raintent_main_02_to_main_015.putExtra("desc", exerciseDesc15);
                raintent_main_02_to_main_015.putExtra("gif", exerciseGif15);
                raintent_main_02_to_main_015.putExtra("video", exerciseVideo15);
                startActivity(raintent_main_02_to_main_015);
            }
        });

        ImageView close = findViewById(R.id.buttonClose);
        // Routes through onBackPressed so the close icon and the back key both finish and open
        // WokoutsActTabs.
        close.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });


        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The action is only to construct a MenuDialog with this activity as its context;
                // the reference is not kept.
                MenuDialog menuDialog = new MenuDialog(Act10WNReps.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new InfoDialog is built and shown on every tap, reading the statics as they
                // are at that moment.
                InfoDialog dialogo = new InfoDialog(Act10WNReps.this);
            }
        });

        // Pass the Intent that started this activity on to onNewIntent
        Intent intent = getIntent();
        // onNewIntent is called directly with the launching intent; this class does not override
        // it, so the inherited implementation handles it. It runs before the check boxes below are
        // bound.
        onNewIntent(intent);

        //CHECK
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
        checkBox15= findViewById(R.id.circle_check_box15);

        // Every box gets the same listener body: the checked argument is ignored and onAllChecked
        // reads all the boxes again, so a tick or an untick triggers the full check.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
    }

    /**
     * adView may still be null if the posted loadAd has not run yet; it is paused before super so
     * the ad stops before the activity pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes after super so the activity is active first; the null check covers a resume before
     * loadAd has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The ad view is destroyed before super while the activity still exists; only the AdView from
     * the latest loadAd call is held, so only that one is destroyed.
     */
    @Override
    public void onDestroy()
    {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
