/*
 * Shows a fixed routine of fifteen resistance-band exercises counted in repetitions, with a
 * checklist and a celebration when every exercise is ticked. onCreate reads duration and level
 * flags from the "Workout" preferences to pick the description, level label, repetition count and
 * rest value, then fills static fields with each exercise's title, description, GIF and video
 * references. Each row opens a detail screen with those values, and each circle check box calls
 * onAllChecked, which builds a FinishDialog once all fifteen are ticked. A banner ad is loaded
 * after the first layout pass, its container is hidden for subscribed or ad-free users, and it
 * follows the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01;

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
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act01WNReps extends AppCompatActivity {

    /**
     * Holds the "Workout" preferences read once in onCreate; subscription flags are read from a
     * different file through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Stays null until FinishDialog binds it to the view in its layout; showConfetti dereferences
     * it, so it can only run after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable inside FinishDialog and passed to showConfetti as the third
     * confetti shape; it is null before any FinishDialog has been built.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Resource ids set in onCreate and read by InfoDialog and FinishDialog; being static, they
     * keep their last values across instances, and a branch of the duration table that does not
     * match leaves them unchanged.
     */
    public static int titleRes, descRes, levelRes, coachRes, imageRes;
    /**
     * Exercise n of the list is described by titleN, descN, gifUrlN and videoUrlN; onCreate fills
     * them and each row's click listener reads its own set when tapped.
     */
    public static String title1, desc1, gifUrl1, videoUrl1;
    public static String title2, desc2, gifUrl2, videoUrl2;
    public static String title3, desc3, gifUrl3, videoUrl3;
    public static String title4, desc4, gifUrl4, videoUrl4;
    public static String title5, desc5, gifUrl5, videoUrl5;
    public static String title6, desc6, gifUrl6, videoUrl6;
    public static String title7, desc7, gifUrl7, videoUrl7;
    public static String title8, desc8, gifUrl8, videoUrl8;
    public static String title9, desc9, gifUrl9, videoUrl9;
    public static String title10, desc10, gifUrl10, videoUrl10;
    public static String title11, desc11, gifUrl11, videoUrl11;
    public static String title12, desc12, gifUrl12, videoUrl12;
    public static String title13, desc13, gifUrl13, videoUrl13;
    public static String title14, desc14, gifUrl14, videoUrl14;
    public static String title15, desc15, gifUrl15, videoUrl15;
    /**
     * Repetition count and rest value as text, chosen from the duration and level table in
     * onCreate; repsText is shown in every row and both appear in InfoDialog.
     */
    public static String repsText, restText;
    /**
     * One check box per exercise row, bound late in onCreate; resetChecks and onAllChecked read
     * all fifteen, so neither may run before that binding.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Hosts the banner; its measured width decides the banner size and its visibility reflects the
     * subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBanner runs, which is why every lifecycle override tests it before use.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent pixels and asks for an
     * anchored adaptive banner of that width. Example: a 1080 px container at density 2.75 gives
     * 1080 / 2.75 = 392.7, cast to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();

        // Before layout the container has no width yet, so the screen width is used
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        // The cast truncates toward zero, so the requested width never exceeds the measured one.
        int adWidthDp = (int) (adWidth / density);

        // The size depends on the current orientation; the activity is locked to portrait in
        // onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Act01WNReps.this, adWidthDp);
    }

    /**
     * Opens the preferences file that holds the subscription and ad-free flags; a key absent from
     * it reads as false in both flag helpers.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call and replaces whatever the container held, so repeated
     * calls leave a single banner. The container must already be assigned, which onCreate does
     * before posting this call.
     */
    private void loadBanner() {
        adView = new AdView(Act01WNReps.this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps an earlier banner from staying stacked beside the new one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is measured only now, after the view is attached, because createAdSize reads
        // the container's current width.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id and size are both set above, as the SDK requires before a request is
        // loaded.
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes so the routine can be repeated; once checkBox1 is clear, the
     * condition in onAllChecked is false until every box is ticked again.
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
     * Reads a boolean flag from the getPrefs file, defaulting to false, so a device with no stored
     * flag is treated as not ad-free.
     */
    public boolean isAdFreeFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isAdFreeFlagSet; kept separate only by name, and a missing key again counts
     * as not subscribed.
     */
    public boolean isSubFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Fires the opening burst for FinishDialog: a five-second emitter at 100 pieces per second,
     * about 500 pieces, leaving the whole top edge from relative (0,0) to (1,0) at angle 90 with a
     * 360-degree spread, so pieces scatter in every direction at speeds from 0 to 15. It relies on
     * confettiView and confettiShape, which FinishDialog assigns just before calling it.
     */
    public void showConfetti() {

        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        // Plays the party once on the view currently held in confettiView, which is the one inside
        // the most recent FinishDialog.
        confettiView.start(party);
    }

    /**
     * Called from every check box listener whatever the new state; it shows nothing unless all
     * fifteen boxes are ticked, so unticking a box or ticking one of an incomplete set returns
     * silently.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The dialog shows itself from its constructor, so the new instance is not kept; each
            // time the full set is reached a fresh dialog is built.
            new FinishDialog(Act01WNReps.this);
        }
    }

    /**
     * Builds and shows a full-width dialog anchored to the bottom of the screen with the routine
     * title, description, repetition count and rest value, dismissed by its OK button or by
     * cancelling.
     */
    public class InfoDialog {
        InfoDialog(Context c) {

            final Dialog d = new Dialog(c);
            // Dropping the title must happen before setContentView, which is why it comes first.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_info);
            // The layout size is set after the content view, giving full screen width and a height
            // that wraps the content.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittleR = d.findViewById(R.id.textRutina);
            TextView textDescR = d.findViewById(R.id.textDesc);
            TextView tittleReps = d.findViewById(R.id.tittle_time_reps);
            TextView textTimeEx = d.findViewById(R.id.textTimeEx);
            TextView textTimeRest = d.findViewById(R.id.textTimeRest);
            ImageView ImgCoach = d.findViewById(R.id.ImgCoach);
            Button btnOk = d.findViewById(R.id.buttonOk);

            // titleRes and descRes come from onCreate; the info button that opens this dialog is
            // only wired there, after those fields are set.
            textTittleR.setText(titleRes);
            textDescR.setText(descRes);
            // repsText and restText stay null when no duration or level flag matched, and a
            // TextView given null shows empty text.
            textTimeEx.setText(repsText);
            textTimeRest.setText(restText);
            // The header over the exercise value uses the repetitions hint, as this screen counts
            // repetitions.
            tittleReps.setText(R.string.hint_reps);

            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                }
            });

            d.show();
        }
    }

    /**
     * Builds and shows the completion dialog: routine title and description, a trophy animation,
     * buttons to close, open the cool-down screen, repeat the routine or share the app link, plus
     * a tappable confetti view. It also stores the confetti view and logo shape in the activity
     * fields that showConfetti reads.
     */
    public class FinishDialog {
        FinishDialog(Context c) {

            final Dialog d = new Dialog(c);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_final);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);

            // Despite its name, tLevel receives the routine title, not the level.
            TextView tLevel = d.findViewById(R.id.tTittle);
            TextView tText = d.findViewById(R.id.tDesc);

            tLevel.setText(titleRes);
            tText.setText(descRes);

            // Load animation
            ImageView image = d.findViewById(R.id.trofeo);
            // The breath animation is loaded from resources and started on the trophy image as
            // soon as the dialog is built.
            Animation breathAnimation = AnimationUtils.loadAnimation(c, R.anim.breath);
            image.startAnimation(breathAnimation);

            Button btnDone = d.findViewById(R.id.buttonSalir);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                }
            });

            Button buttonStretching = d.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cool-down activity is started without dismissing the dialog, so the
                    // dialog is still there when the user comes back.
                    c.startActivity(new Intent(c, CoolDownAct.class));
                }
            });

            Button DoItAgain = d.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks are cleared before the dialog closes, leaving the list ready for
                    // another round.
                    resetChecks();
                    d.dismiss();
                }
            });

            ImageButton btnShare = d.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link string as plain text through a chooser titled "Share
                    // with", letting the user pick any app that accepts ACTION_SEND.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT,c.getResources().getString(R.string.url_App));
                    c.startActivity(Intent.createChooser(share, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(c, R.drawable.logo);
            // The logo shape is stored on the activity rather than locally because showConfetti,
            // called below, adds it to its own shape list.
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Assigning the field here is what makes the showConfetti call at the end of the
            // constructor safe to dereference.
            confettiView = d.findViewById(R.id.konfettiView);
            // The tap burst is smaller than the opening one: five seconds at 50 per second, about
            // 250 pieces, aimed at angle 270 with a 90-degree spread, speeds 1 to 5, each living
            // 2000 ms, emitted along the top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f),
                            confettiShape)
                    .position(0.0, 0.0,
                            1.0, 0.0)
                    .build();

            // Tapping the confetti area fires another burst
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap restarts the stored party, so repeated taps give repeated bursts
                    // without rebuilding it.
                    confettiView.start(party);
                }
            });
            // The opening burst uses showConfetti's settings, not the party built above, and must
            // follow the two field assignments it depends on.
            showConfetti();
            d.show();
        }
    }

    /**
     * Finishes this screen and opens the workout tabs instead of returning to the previous screen;
     * the close button routes here too, so both exits land on the tabs.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Sets up ads, chooses values from stored workout settings, fills the fifteen rows, wires
     * every click and check listener, and binds the check boxes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait keeps the banner sized for a single orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the "MyActivity" tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // Initialization completes asynchronously with an empty callback; loading the banner does
        // not wait for it.
        com.google.android.gms.ads.MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device, so ad requests from that device receive
        // test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be assigned before the post below, since loadBanner reads it when it runs.
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers and ad-free users get no banner
        if(isSubFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isAdFreeFlagSet(SubsActivity.PREF_SUB_ACTIVE))
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);
        // Posting defers loadBanner until after the first layout pass so the container has a
        // measured width; the call is posted in both visibility cases, and a GONE container keeps
        // width 0, so createAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // All six flags come from the "Workout" file and default to false when absent.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is held in a one-element array and only index 0 is ever read.
        boolean[] is15Min = new boolean[1];
        is15Min[0] = prefs.getBoolean("15min", false);
        boolean[] is20Min = new boolean[1];
        is20Min[0] = prefs.getBoolean("20min", false);
        boolean[] is25Min = new boolean[1];
        is25Min[0] = prefs.getBoolean("25min", false);
        boolean[] isLevel1 = new boolean[1];
        isLevel1[0] = prefs.getBoolean("level1", false);
        boolean[] isLevel2 = new boolean[1];
        isLevel2[0] = prefs.getBoolean("level2", false);
        boolean[] isLevel3 = new boolean[1];
        isLevel3[0] = prefs.getBoolean("level3", false);

        // Reps and rest depend on the chosen duration and level
        if (is15Min[0]) {
            // The description depends only on the duration; the level inside the branch then picks
            // the label, repetitions and rest.
            descRes = R.string.Desc_PorMusculo_15;
            // Duration is tested in the order 15, 20, 25 minutes and level in the order 1, 2, 3,
            // so the first true flag wins if several are stored.
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (is20Min[0]) {
            // Example: with 20min and level2 set, the 15-minute test fails, this branch runs, and
            // the level-2 arm gives repsText "20" and restText "45".
            descRes = R.string.Desc_PorMusculo_20;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (is25Min[0]) {
            // Across all three durations a harder level adds five repetitions and cuts rest by
            // five; a longer duration raises both base values.
            descRes = R.string.Desc_PorMusculo_25;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // Image, title and coach text are fixed for this routine and do not depend on the stored
        // flags.
        imageRes = R.drawable.clases_01;
        titleRes = R.string.clases_01;
        coachRes = R.string.coach_workout;


        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Exercise 1 takes its description, title, GIF and video from the entries that share the
        // suffix 02; each later block pairs exercise n with its own suffix the same way.
        desc1 = (getResources().getString(R.string.Desc_z02));
        title1 = (getResources().getString(R.string.z02));
        // The GIF reference feeds the Glide load into gif01 below, and both references travel to
        // the detail screen as intent extras.
        gifUrl1 = ExerciseImages.exerciseImage02;
        videoUrl1 = StringConstants.exerciseVideo02;

        desc2 = (getResources().getString(R.string.Desc_z15));
        title2 = (getResources().getString(R.string.z15));
        gifUrl2 = ExerciseImages.exerciseImage15;
        videoUrl2 = StringConstants.exerciseVideo15;

        desc3 = (getResources().getString(R.string.Desc_z23));
        title3 = (getResources().getString(R.string.z23));
        gifUrl3 = ExerciseImages.exerciseImage23;
        videoUrl3 = StringConstants.exerciseVideo23;

        desc4 = (getResources().getString(R.string.Desc_z33));
        title4 = (getResources().getString(R.string.z33));
        gifUrl4 = ExerciseImages.exerciseImage33;
        videoUrl4 = StringConstants.exerciseVideo33;

        desc5 = (getResources().getString(R.string.Desc_z38));
        title5 = (getResources().getString(R.string.z38));
        gifUrl5 = ExerciseImages.exerciseImage38;
        videoUrl5 = StringConstants.exerciseVideo38;

        desc6 = (getResources().getString(R.string.Desc_z43));
        title6 = (getResources().getString(R.string.z43));
        gifUrl6 = ExerciseImages.exerciseImage43;
        videoUrl6 = StringConstants.exerciseVideo43;

        desc7 = (getResources().getString(R.string.Desc_z45));
        title7 = (getResources().getString(R.string.z45));
        gifUrl7 = ExerciseImages.exerciseImage45;
        videoUrl7 = StringConstants.exerciseVideo45;

        desc8 = (getResources().getString(R.string.Desc_z52));
        title8 = (getResources().getString(R.string.z52));
        gifUrl8 = ExerciseImages.exerciseImage52;
        videoUrl8 = StringConstants.exerciseVideo52;

        desc9 = (getResources().getString(R.string.Desc_z60));
        title9 = (getResources().getString(R.string.z60));
        gifUrl9 = ExerciseImages.exerciseImage60;
        videoUrl9 = StringConstants.exerciseVideo60;

        desc10 = (getResources().getString(R.string.Desc_z61));
        title10 = (getResources().getString(R.string.z61));
        gifUrl10 = ExerciseImages.exerciseImage61;
        videoUrl10 = StringConstants.exerciseVideo61;

        desc11 = (getResources().getString(R.string.Desc_z65));
        title11 = (getResources().getString(R.string.z65));
        gifUrl11 = ExerciseImages.exerciseImage65;
        videoUrl11 = StringConstants.exerciseVideo65;

        desc12 = (getResources().getString(R.string.Desc_z70));
        title12 = (getResources().getString(R.string.z70));
        gifUrl12 = ExerciseImages.exerciseImage70;
        videoUrl12 = StringConstants.exerciseVideo70;

        desc13 = (getResources().getString(R.string.Desc_z78));
        title13 = (getResources().getString(R.string.z78));
        gifUrl13 = ExerciseImages.exerciseImage78;
        videoUrl13 = StringConstants.exerciseVideo78;

        desc14 = (getResources().getString(R.string.Desc_z80));
        title14 = (getResources().getString(R.string.z80));
        gifUrl14 = ExerciseImages.exerciseImage80;
        videoUrl14 = StringConstants.exerciseVideo80;

        desc15 = (getResources().getString(R.string.Desc_z95));
        title15 = (getResources().getString(R.string.z95));
        gifUrl15 = ExerciseImages.exerciseImage95;
        videoUrl15 = StringConstants.exerciseVideo95;


        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);
        // Glide binds the request to this activity's lifecycle and loads the GIF reference into
        // the matching GifImageView; rows 2 to 15 follow the same index pairing.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrl1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gif15);

        ((TextView) findViewById(R.id.reps01)).setText(repsText);
        ((TextView) findViewById(R.id.reps02)).setText(repsText);
        ((TextView) findViewById(R.id.reps03)).setText(repsText);
        ((TextView) findViewById(R.id.reps04)).setText(repsText);
        ((TextView) findViewById(R.id.reps05)).setText(repsText);
        ((TextView) findViewById(R.id.reps06)).setText(repsText);
        ((TextView) findViewById(R.id.reps07)).setText(repsText);
        ((TextView) findViewById(R.id.reps08)).setText(repsText);
        ((TextView) findViewById(R.id.reps09)).setText(repsText);
        ((TextView) findViewById(R.id.reps10)).setText(repsText);
        ((TextView) findViewById(R.id.reps11)).setText(repsText);
        ((TextView) findViewById(R.id.reps12)).setText(repsText);
        ((TextView) findViewById(R.id.reps13)).setText(repsText);
        ((TextView) findViewById(R.id.reps14)).setText(repsText);
        ((TextView) findViewById(R.id.reps15)).setText(repsText);


        // Each LinearLayout is the tappable row of one exercise; lN must stay paired with the
        // fields ending in N.
        LinearLayout l1 = findViewById(R.id.layoutEjer01);
        LinearLayout l2 = findViewById(R.id.layoutEjer02);
        LinearLayout l3 = findViewById(R.id.layoutEjer03);
        LinearLayout l4 = findViewById(R.id.layoutEjer04);
        LinearLayout l5 = findViewById(R.id.layoutEjer05);
        LinearLayout l6 = findViewById(R.id.layoutEjer06);
        LinearLayout l7 = findViewById(R.id.layoutEjer07);
        LinearLayout l8 = findViewById(R.id.layoutEjer08);
        LinearLayout l9 = findViewById(R.id.layoutEjer09);
        LinearLayout l10 = findViewById(R.id.layoutEjer10);
        LinearLayout l11 = findViewById(R.id.layoutEjer11);
        LinearLayout l12 = findViewById(R.id.layoutEjer12);
        LinearLayout l13 = findViewById(R.id.layoutEjer13);
        LinearLayout l14 = findViewById(R.id.layoutEjer14);
        LinearLayout l15 = findViewById(R.id.layoutEjer15);

        // Starts the detail screen with the title, description, GIF and video under the keys
        // "titulo", "desc", "gif" and "video", which must match the keys DetailActCls reads.
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                // The static fields are read when the row is tapped, not when the listener is
                // registered, so the latest values assigned to them are the ones sent.
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        // Row 2 repeats the row 1 pattern; only the field index changes, and the same holds for
        // every row through 15.
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });
        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });
        l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });
        l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });
        l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });
        l8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        l9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });
        l10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        l11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });
        l12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        l13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });
        l14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        // Last row; a row with no listener would simply ignore taps, so adding a sixteenth
        // exercise needs a new layout id, field set and listener.
        l15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });


        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed makes the close button finish this screen and open
                // the workout tabs.
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MenuDialog is built on every tap, with this activity as its context.
                new MenuDialog(Act01WNReps.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog shows itself on construction and reads the static values already
                // assigned above.
                new InfoDialog(Act01WNReps.this);
            }
        });
        // Passes the launch intent to onNewIntent; this class defines no override, so the
        // inherited implementation handles it.
        onNewIntent(getIntent());

        // The boxes are bound after the row listeners; user input cannot arrive before onCreate
        // returns, so resetChecks and onAllChecked always see bound views.
        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);


        // The new state is ignored; any change re-evaluates all fifteen boxes, so ticking the
        // final box, in any order, is what triggers the completion dialog.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        // Fifteenth and last listener; like the others it only asks onAllChecked to re-test the
        // whole set.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

    }

    /**
     * The banner is destroyed before the activity's own teardown; adView is still null if the
     * posted loadBanner never ran.
     */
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
        // The banner resumes only after the activity has resumed, the reverse of the order used in
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
