/*
 * Shows one workout day as a list of fifteen exercises, each with a title, an animated image and a
 * repetition count, and celebrates when every exercise has been ticked off. onCreate reads the
 * level and equipment choices from the "Plan03" preferences, fills the public static fields with
 * the day's texts, resource ids and per-exercise data, and then copies those fields into the
 * layout and into click listeners that open a detail screen for one exercise. Every check box
 * change runs checkAllExercisesDone, which opens CongratsDialog once all fifteen boxes are
 * checked; that dialog sets the confetti fields before it calls showConfetti. A banner ad is
 * loaded into a container that is hidden when a subscription flag is stored in the "MyPrf2023_1"
 * preferences, and the lifecycle methods pause, resume and destroy that banner. Back navigation
 * finishes this screen and opens the plan screen that matches the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Dia01ActReps extends AppCompatActivity {
    /**
     * Resource id of the level label, set by the level chain in onCreate. Like every public static
     * field here, it outlives the instance, so a later onCreate overwrites it and a branch that
     * does not run leaves the previous value in place.
     */
    public static int levelRes;
    /**
     * Repetition count as text, shown on all fifteen rows and in RoutineInfoDialog: "15", "20" or
     * "25" for the first, second and third level.
     */
    public static String repsText;
    /**
     * Rest value as text, shown only in RoutineInfoDialog: "65", "60" or "55", falling as the
     * level rises.
     */
    public static String restTimeText;
    /**
     * Day shown in the header and in RoutineInfoDialog; onCreate sets it to "1" whatever level is
     * stored.
     */
    public static String dayNumber;
    /**
     * Resource ids for the day's header, image and info texts, all set in onCreate; routineNameRes
     * and descRes are also read by CongratsDialog.
     */
    public static int dayTitleRes, routineNameRes, imageRes, planeNameRes, coachNameRes, descRes;
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy
     * check it before use.
     */
    private AdView bannerAdView;
    /**
     * Handle on the "Plan03" preferences, fetched again in both onCreate and onBackPressed before
     * it is read.
     */
    SharedPreferences planPrefs;
    /**
     * One box per exercise row, bound near the end of onCreate; resetCheckBoxes and
     * checkAllExercisesDone dereference all fifteen, so they may only run after that binding.
     */
    CircleCheckBox
            exerciseCheckBox1, exerciseCheckBox2, exerciseCheckBox3, exerciseCheckBox4, exerciseCheckBox5,
            exerciseCheckBox6, exerciseCheckBox7, exerciseCheckBox8, exerciseCheckBox9, exerciseCheckBox10,
            exerciseCheckBox11, exerciseCheckBox12, exerciseCheckBox13, exerciseCheckBox14, exerciseCheckBox15;
    /**
     * Both stay null until CongratsDialog assigns them; showConfetti reads both, so it depends on
     * that assignment having happened first.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Slot n holds the title, description, image string and video string of exercise row n;
     * whichever equipment branch runs in onCreate fills all four for every slot, and the row
     * listeners read them when tapped.
     */
    public static String
            equipmentLabel, exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1,
            exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2,
            exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3,
            exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
            exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String
            exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6,
            exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7,
            exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8,
            exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9,
            exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String
            exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11,
            exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13,
            exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Builds an anchored adaptive banner size for the current orientation, whose width the ads
     * library expects in density-independent pixels, so the pixel width is divided by the screen
     * density.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Before the container has been laid out its width is 0, so the full screen width is used
        // instead.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, a 1080 pixel wide container at density 2.75 gives 1080 / 2.75 = 392.7,
        // which the int cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the "MyPrf2023_1" preferences that hold the purchase flags. The local MODE_PRIVATE
     * shadows the inherited constant but has the same value, 0.
     */
    private SharedPreferences getPrefs() {
        String PREF_NAME = "MyPrf2023_1";
        int MODE_PRIVATE = 0;
        return getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    /**
     * A new AdView is created on each call; removeAllViews first keeps the container holding at
     * most one banner.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        // The size is taken after the view is attached, and getAdSize reads the container's
        // current width, which is why this method is posted rather than called directly from
        // onCreate.
        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen boxes for the "do it again" action. If a box reports each change to its
     * listener, checkAllExercisesDone runs per box but finds an unchecked one and opens nothing.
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
     * Returns the stored boolean for the given key, or false when the key has never been written,
     * so a fresh install counts as not purchased.
     */
    public boolean isProFlagSet(String proFlag) {
        SharedPreferences sharedPreferences = getPrefs();
        boolean defaultVal = false;
        return sharedPreferences.getBoolean(proFlag, defaultVal);
    }
    /**
     * Reads a key from the same preferences file in the same way as isProFlagSet, with false for a
     * missing key.
     */
    public boolean isSubFlagSet(String subFlag) {
        SharedPreferences sharedPreferences = getPrefs();
        boolean defaultVal = false;
        return sharedPreferences.getBoolean(subFlag, defaultVal);
    }
    /**
     * Fires a full-width burst from the top edge. It passes confettiShape into the shape list and
     * starts confettiView, so it must run after CongratsDialog has set both fields.
     */
    public void showConfetti() {
        // Emitter
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The emitter runs for 5 seconds at 100 particles per second, about 500 in all. A spread
        // of 360 degrees scatters particles in every direction around angle 90, at speeds from 0
        // to 15, from points anywhere between the top-left (0,0) and top-right (1,0) relative
        // positions, using squares, circles and the logo shape in four colors.
        Party party = new PartyFactory(emitterConfig).angle(90).spread(360).shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape)).colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)).
                setSpeedBetween(0.0f, 15.0f).position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build();
        confettiView.start(party);
    }
    /**
     * Called on every check box change, whether a box was checked or unchecked, so each time the
     * last unchecked box gets ticked a new congratulation dialog opens.
     */
    public void checkAllExercisesDone() {
        boolean allChecked = true;
        // The chain stops at the first unchecked box, so only a state with all fifteen checked
        // keeps allChecked true.
        if (!exerciseCheckBox1.isChecked() || !exerciseCheckBox2.isChecked() || !exerciseCheckBox3.isChecked()
                || !exerciseCheckBox4.isChecked() || !exerciseCheckBox5.isChecked() || !exerciseCheckBox6.isChecked()
                || !exerciseCheckBox7.isChecked() || !exerciseCheckBox8.isChecked() || !exerciseCheckBox9.isChecked()
                || !exerciseCheckBox10.isChecked() || !exerciseCheckBox11.isChecked() || !exerciseCheckBox12.isChecked()
                || !exerciseCheckBox13.isChecked() || !exerciseCheckBox14.isChecked() || !exerciseCheckBox15.isChecked()) {
            allChecked = false;
        }
        if (allChecked) {
            // The constructor builds and shows the dialog itself; the instance is not kept.
            new CongratsDialog(this);
        }
    }
    /**
     * Completion dialog, built entirely in its constructor. As an inner class it can call
     * resetCheckBoxes and write the activity's confetti fields, which showConfetti then reads.
     */
    public class CongratsDialog {
        CongratsDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show, and together with
            // the full-width, wrap-content size and bottom gravity the dialog sits as a panel
            // along the bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The window's attribute object is changed in place so the dialog uses the
            // DialogAnimation style for its enter and exit animation.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            // Title and description come from the static ids set in onCreate, so they match the
            // routine on the screen behind the dialog.
            textRutina.setText(routineNameRes);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);
            ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image plays the breath animation as soon as the dialog is built.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(anim);
            // Closes the dialog only; the boxes stay checked, so unchecking and rechecking one
            // opens the dialog again.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Opens the cool-down screen on top while this dialog stays open beneath it.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent INNER = new Intent(context, CoolDownAct.class);
                    context.startActivity(INNER);
                }
            });
            // Clears all checks and closes the dialog so the same day can be done again from the
            // start.
            Button DoIt = dialog.findViewById(R.id.DoItAgain);
            DoIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            // Shares the app's url_App string as plain text through the system chooser titled
            // "Share with".
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String textShare = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textShare);
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            // The logo becomes a confetti shape; the true flag lets the library tint it with the
            // party colors.
            Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(unwrappedDrawable, true);
            // These two assignments must come before showConfetti below, which reads both fields.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A lighter burst for taps: 5 seconds at 50 per second, about 250 particles, aimed at
            // 270 degrees with a 90 degree spread, at speeds 1 to 5, each living 2000 ms, launched
            // along the top edge from (0,0) to (1,0).
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig).angle(270).spread(90)
                    .setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0).build();
            // Each tap on the confetti area starts the lighter party again; the effect is not
            // played until the user taps.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The large burst starts immediately, then the dialog is shown over it.
            showConfetti();
            dialog.show();
        }
    }
    /**
     * Replaces the default back behaviour: this screen is finished and the plan screen chosen by
     * the stored level is opened, so the close button behaves the same way.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close; the rest of the method still runs and starts
        // the next screen.
        finish();
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // With nothing stored, level1 defaults to true, so a fresh install returns to Plan3Act.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        Intent intent = null;
        // The first true flag wins: level1 opens Plan3Act, then level2 opens Plan6Act, then level3
        // opens Plan9Act.
        if (level1) {
            intent = new Intent(this, Plan3Act.class);
        } else if (level2) {
            intent = new Intent(this, Plan6Act.class);
        } else if (level3) {
            intent = new Intent(this, Plan9Act.class);
        }
        // When all three flags are false no intent is built and the screen simply closes.
        if (intent != null) {
            startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so the layout is only laid out for that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is left empty, so nothing here waits for
        // initialization before requesting a banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Marks the given device id as a test device for every later ad request.
        String testDeviceId = "ABCDEF012345";
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(testDeviceId)).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the three subscription keys, or the pro key, hides the ad container; only when
        // all four read false is it shown.
        if (isSubFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isProFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until after the current UI work, so the container has had a
        // chance to be measured when getAdSize reads its width. The banner is loaded whether or
        // not the container is visible.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // Reads the user's choices: level1 and equip1 default to true, the rest to false, so a
        // fresh install gets the first level without equipment.
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        boolean equipment1 = planPrefs.getBoolean("equip1", true);
        boolean equipment2 = planPrefs.getBoolean("equip2", false);

        // Only the first true flag applies. If none is true, levelRes, repsText and restTimeText
        // keep whatever values the static fields already held.
        if (level1) {
            levelRes = R.string.levelFacil;
            repsText = "15";
            restTimeText = "65";
        } else if (level2) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restTimeText = "60";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restTimeText = "55";
        }
            // The day, title, image, plan, coach and description ids are set on every launch,
            // independent of the level branch above.
            dayNumber = "1";
            dayTitleRes = R.string.dia1;
            routineNameRes = R.string.Chest_Shoulders;
            imageRes = R.drawable.clases_17;
            planeNameRes = R.string.planes_03;
            coachNameRes = R.string.planes_03_coach;
            descRes = R.string.Desc_PorMusculo_25;
        // Fills the header from the values just set; the level label uses the id chosen by the
        // level chain.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineNameRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        TextView day = findViewById(R.id.textDia);
        day.setText(dayNumber);
        // Body-weight set. Rows 3 to 7 and rows 9 to 13 use the same five exercises in the same
        // order, row 8 and row 15 share one exercise, and row 14 holds a different one, so the
        // list works as repeated rounds.
        if (equipment1) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z02);
            exerciseDesc1 = getResources().getString(R.string.Desc_z02);
            exerciseGif1 = ExerciseImages.exerciseImage02;
            exerciseVideo1 = StringConstants.z02;
            exerciseTitle2 = getResources().getString(R.string.z03);
            exerciseDesc2 = getResources().getString(R.string.Desc_z03);
            exerciseGif2 = ExerciseImages.exerciseImage03;
            exerciseVideo2 = StringConstants.z03;
            exerciseTitle3 = getResources().getString(R.string.z22);
            exerciseDesc3 = getResources().getString(R.string.Desc_z22);
            exerciseGif3 = ExerciseImages.exerciseImage22;
            exerciseVideo3 = StringConstants.z22;
            exerciseTitle4 = getResources().getString(R.string.z34);
            exerciseDesc4 = getResources().getString(R.string.Desc_z34);
            exerciseGif4 = ExerciseImages.exerciseImage34;
            exerciseVideo4 = StringConstants.z34;
            exerciseTitle5 = getResources().getString(R.string.z88);
            exerciseDesc5 = getResources().getString(R.string.Desc_z88);
            exerciseGif5 = ExerciseImages.exerciseImage88;
            exerciseVideo5 = StringConstants.z88;
            exerciseTitle6 = getResources().getString(R.string.z91);
            exerciseDesc6 = getResources().getString(R.string.Desc_z91);
            exerciseGif6 = ExerciseImages.exerciseImage91;
            exerciseVideo6 = StringConstants.z91;
            exerciseTitle7 = getResources().getString(R.string.z89);
            exerciseDesc7 = getResources().getString(R.string.Desc_z89);
            exerciseGif7 = ExerciseImages.exerciseImage89;
            exerciseVideo7 = StringConstants.z89;
            exerciseTitle8 = getResources().getString(R.string.z105);
            exerciseDesc8 = getResources().getString(R.string.Desc_z105);
            exerciseGif8 = ExerciseImages.exerciseImage105;
            exerciseVideo8 = StringConstants.z105;
            exerciseTitle9 = getResources().getString(R.string.z22);
            exerciseDesc9 = getResources().getString(R.string.Desc_z22);
            exerciseGif9 = ExerciseImages.exerciseImage22;
            exerciseVideo9 = StringConstants.z22;
            exerciseTitle10 = getResources().getString(R.string.z34);
            exerciseDesc10 = getResources().getString(R.string.Desc_z34);
            exerciseGif10 = ExerciseImages.exerciseImage34;
            exerciseVideo10 = StringConstants.z34;
            exerciseTitle11 = getResources().getString(R.string.z88);
            exerciseDesc11 = getResources().getString(R.string.Desc_z88);
            exerciseGif11 = ExerciseImages.exerciseImage88;
            exerciseVideo11 = StringConstants.z88;
            exerciseTitle12 = getResources().getString(R.string.z91);
            exerciseDesc12 = getResources().getString(R.string.Desc_z91);
            exerciseGif12 = ExerciseImages.exerciseImage91;
            exerciseVideo12 = StringConstants.z91;
            exerciseTitle13 = getResources().getString(R.string.z89);
            exerciseDesc13 = getResources().getString(R.string.Desc_z89);
            exerciseGif13 = ExerciseImages.exerciseImage89;
            exerciseVideo13 = StringConstants.z89;
            exerciseTitle14 = getResources().getString(R.string.z55);
            exerciseDesc14 = getResources().getString(R.string.Desc_z55);
            exerciseGif14 = ExerciseImages.exerciseImage55;
            exerciseVideo14 = StringConstants.z55;
            exerciseTitle15 = getResources().getString(R.string.z105);
            exerciseDesc15 = getResources().getString(R.string.Desc_z105);
            exerciseGif15 = ExerciseImages.exerciseImage105;
            exerciseVideo15 = StringConstants.z105;

        } else if (equipment2) {
            equipmentLabel = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_11);
            // In this set each description field reads the same string resource as its title, so
            // the detail screen receives the exercise name as its description too.
            exerciseDesc1 = getResources().getString(R.string.bandas_11);
            exerciseGif1 = ExerciseImages.resistanceBandImage11;
            exerciseVideo1 = StringConstants.bandas11;
            exerciseTitle2 = getResources().getString(R.string.bandas_16);
            exerciseDesc2 = getResources().getString(R.string.bandas_16);
            exerciseGif2 = ExerciseImages.resistanceBandImage16;
            exerciseVideo2 = StringConstants.bandas16;
            exerciseTitle3 = getResources().getString(R.string.bandas_17);
            exerciseDesc3 = getResources().getString(R.string.bandas_17);
            exerciseGif3 = ExerciseImages.resistanceBandImage17;
            exerciseVideo3 = StringConstants.bandas17;
            exerciseTitle4 = getResources().getString(R.string.bandas_29);
            exerciseDesc4 = getResources().getString(R.string.bandas_29);
            exerciseGif4 = ExerciseImages.resistanceBandImage29;
            exerciseVideo4 = StringConstants.bandas29;
            exerciseTitle5 = getResources().getString(R.string.bandas_31);
            exerciseDesc5 = getResources().getString(R.string.bandas_31);
            exerciseGif5 = ExerciseImages.resistanceBandImage31;
            exerciseVideo5 = StringConstants.bandas31;
            // Rows 6 and 7 hold the same non-band exercise, and rows 8, 11 and 14 repeat the first
            // band exercise.
            exerciseTitle6 = getResources().getString(R.string.z55);
            exerciseDesc6 = getResources().getString(R.string.z55);
            exerciseGif6 = ExerciseImages.exerciseImage55;
            exerciseVideo6 = StringConstants.z55;
            exerciseTitle7 = getResources().getString(R.string.z55);
            exerciseDesc7 = getResources().getString(R.string.z55);
            exerciseGif7 = ExerciseImages.exerciseImage55;
            exerciseVideo7 = StringConstants.z55;
            exerciseTitle8 = getResources().getString(R.string.bandas_11);
            exerciseDesc8 = getResources().getString(R.string.bandas_11);
            exerciseGif8 = ExerciseImages.resistanceBandImage11;
            exerciseVideo8 = StringConstants.bandas11;
            exerciseTitle9 = getResources().getString(R.string.bandas_12);
            exerciseDesc9 = getResources().getString(R.string.bandas_12);
            exerciseGif9 = ExerciseImages.resistanceBandImage12;
            exerciseVideo9 = StringConstants.bandas12;
            exerciseTitle10 = getResources().getString(R.string.bandas_19);
            exerciseDesc10 = getResources().getString(R.string.bandas_19);
            exerciseGif10 = ExerciseImages.resistanceBandImage19;
            exerciseVideo10 = StringConstants.bandas19;
            exerciseTitle11 = getResources().getString(R.string.bandas_11);
            exerciseDesc11 = getResources().getString(R.string.bandas_11);
            exerciseGif11 = ExerciseImages.resistanceBandImage11;
            exerciseVideo11 = StringConstants.bandas11;
            exerciseTitle12 = getResources().getString(R.string.bandas_12);
            exerciseDesc12 = getResources().getString(R.string.bandas_12);
            exerciseGif12 = ExerciseImages.resistanceBandImage12;
            exerciseVideo12 = StringConstants.bandas12;
            exerciseTitle13 = getResources().getString(R.string.bandas_19);
            exerciseDesc13 = getResources().getString(R.string.bandas_19);
            exerciseGif13 = ExerciseImages.resistanceBandImage19;
            exerciseVideo13 = StringConstants.bandas19;
            exerciseTitle14 = getResources().getString(R.string.bandas_11);
            exerciseDesc14 = getResources().getString(R.string.bandas_11);
            exerciseGif14 = ExerciseImages.resistanceBandImage11;
            exerciseVideo14 = StringConstants.bandas11;
            exerciseTitle15 = getResources().getString(R.string.bandas_12);
            exerciseDesc15 = getResources().getString(R.string.bandas_12);
            exerciseGif15 = ExerciseImages.resistanceBandImage12;
            exerciseVideo15 = StringConstants.bandas12;

        }
        // Each row title comes from the matching slot filled by the equipment branch above.
        TextView textEXE1 = findViewById(R.id.text01);
        textEXE1.setText(exerciseTitle1);
        TextView textEXE2 = findViewById(R.id.text02);
        textEXE2.setText(exerciseTitle2);
        TextView textEXE3 = findViewById(R.id.text03);
        textEXE3.setText(exerciseTitle3);
        TextView textEXE4 = findViewById(R.id.text04);
        textEXE4.setText(exerciseTitle4);
        TextView textEXE5 = findViewById(R.id.text05);
        textEXE5.setText(exerciseTitle5);
        TextView textEXE6 = findViewById(R.id.text06);
        textEXE6.setText(exerciseTitle6);
        TextView textEXE7 = findViewById(R.id.text07);
        textEXE7.setText(exerciseTitle7);
        TextView textEXE8 = findViewById(R.id.text08);
        textEXE8.setText(exerciseTitle8);
        TextView textEXE9 = findViewById(R.id.text09);
        textEXE9.setText(exerciseTitle9);
        TextView textEXE10 = findViewById(R.id.text10);
        textEXE10.setText(exerciseTitle10);
        TextView textEXE11 = findViewById(R.id.text11);
        textEXE11.setText(exerciseTitle11);
        TextView textEXE12 = findViewById(R.id.text12);
        textEXE12.setText(exerciseTitle12);
        TextView textEXE13 = findViewById(R.id.text13);
        textEXE13.setText(exerciseTitle13);
        TextView textEXE14 = findViewById(R.id.text14);
        textEXE14.setText(exerciseTitle14);
        TextView textEXE15 = findViewById(R.id.text15);
        textEXE15.setText(exerciseTitle15);

        // Glide loads each image string into the row's view, so the string may name any source
        // Glide can resolve; loading is asynchronous and tied to this activity's lifecycle.
        GifImageView imageGif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(imageGif1);
        GifImageView imageGif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imageGif2);
        GifImageView imageGif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imageGif3);
        GifImageView imageGif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imageGif4);
        GifImageView imageGif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imageGif5);
        GifImageView imageGif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imageGif6);
        GifImageView imageGif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imageGif7);
        GifImageView imageGif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imageGif8);
        GifImageView imageGif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imageGif9);
        GifImageView imageGif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageGif10);
        GifImageView imageGif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageGif11);
        GifImageView imageGif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageGif12);
        GifImageView imageGif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageGif13);
        GifImageView imageGif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageGif14);
        GifImageView imageGif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageGif15);

        // Every row shows the same repetition count from the level chain; there is no per-exercise
        // count.
        TextView textReps1 = findViewById(R.id.reps01);
        textReps1.setText(repsText);
        TextView textReps2 = findViewById(R.id.reps02);
        textReps2.setText(repsText);
        TextView textReps3 = findViewById(R.id.reps03);
        textReps3.setText(repsText);
        TextView textReps4 = findViewById(R.id.reps04);
        textReps4.setText(repsText);
        TextView textReps5 = findViewById(R.id.reps05);
        textReps5.setText(repsText);
        TextView textReps6 = findViewById(R.id.reps06);
        textReps6.setText(repsText);
        TextView textReps7 = findViewById(R.id.reps07);
        textReps7.setText(repsText);
        TextView textReps8 = findViewById(R.id.reps08);
        textReps8.setText(repsText);
        TextView textReps9 = findViewById(R.id.reps09);
        textReps9.setText(repsText);
        TextView textReps10 = findViewById(R.id.reps10);
        textReps10.setText(repsText);
        TextView textReps11 = findViewById(R.id.reps11);
        textReps11.setText(repsText);
        TextView textReps12 = findViewById(R.id.reps12);
        textReps12.setText(repsText);
        TextView textReps13 = findViewById(R.id.reps13);
        textReps13.setText(repsText);
        TextView textReps14 = findViewById(R.id.reps14);
        textReps14.setText(repsText);
        TextView textReps15 = findViewById(R.id.reps15);
        textReps15.setText(repsText);

        // The whole row is the tap target that opens an exercise's detail screen.
        LinearLayout blockEXE1 = findViewById(R.id.layoutEjer01);
        LinearLayout blockEXE2 = findViewById(R.id.layoutEjer02);
        LinearLayout blockEXE3 = findViewById(R.id.layoutEjer03);
        LinearLayout blockEXE4 = findViewById(R.id.layoutEjer04);
        LinearLayout blockEXE5 = findViewById(R.id.layoutEjer05);
        LinearLayout blockEXE6 = findViewById(R.id.layoutEjer06);
        LinearLayout blockEXE7 = findViewById(R.id.layoutEjer07);
        LinearLayout blockEXE8 = findViewById(R.id.layoutEjer08);
        LinearLayout blockEXE9 = findViewById(R.id.layoutEjer09);
        LinearLayout blockEXE10 = findViewById(R.id.layoutEjer10);
        LinearLayout blockEXE11 = findViewById(R.id.layoutEjer11);
        LinearLayout blockEXE12 = findViewById(R.id.layoutEjer12);
        LinearLayout blockEXE13 = findViewById(R.id.layoutEjer13);
        LinearLayout blockEXE14 = findViewById(R.id.layoutEjer14);
        LinearLayout blockEXE15 = findViewById(R.id.layoutEjer15);

        // Each row listener passes the four fields of its own slot under the keys "titulo",
        // "desc", "gif" and "video". The fields are read at tap time, not when the listener is
        // created.
        blockEXE1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        blockEXE2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        blockEXE3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        blockEXE4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        blockEXE5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        blockEXE6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        blockEXE7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        blockEXE8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        blockEXE9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        blockEXE10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        blockEXE11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        blockEXE12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        blockEXE13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        blockEXE14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        blockEXE15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // The close icon goes through onBackPressed so it follows the same level-based navigation.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only constructed with this activity; the instance is not kept.
                MenuDialog menuDialog = new MenuDialog(Dia01ActReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The constructor builds and shows the info dialog; the instance is not kept.
                RoutineInfoDialog dialog = new RoutineInfoDialog( Dia01ActReps.this);
            }
        });
        // Passes the launching intent to onNewIntent; since this class does not override it, the
        // inherited handling applies.
        onNewIntent(getIntent());
        // The boxes are bound here, after every other view; the listeners below and both check box
        // helpers depend on this binding.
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

        // Every box reacts to each change the same way, by re-checking whether all fifteen are
        // done.
        exerciseCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
        exerciseCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllExercisesDone();
            }
        });
    }
    /**
     * Releases the banner before the activity is torn down; skipped if the posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner is paused before the superclass pause so it stops refreshing while the screen
        // is hidden.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // The superclass resumes first, then the banner continues if it exists.
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
    /**
     * Read-only summary of the day, built and shown entirely by its constructor from the static
     * fields set in onCreate; its only button closes it.
     */
    public class RoutineInfoDialog {
        RoutineInfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView planeName = dialog.findViewById(R.id.textPlanes);
            planeName.setText(planeNameRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineNameRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            // The time field shows the repetition count, and the title set just below relabels it
            // with the reps hint so the number reads as repetitions.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // The rest value is the only place restTimeText is shown.
            textTimeRest.setText(restTimeText);
            TextView titleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            titleTimeReps.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is fixed to the reps variant used by this repetition-based screen.
            imgCoach.setImageResource(R.drawable.ic_coach_reps);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown last, after every text and listener has been set.
            dialog.show();
        }
    }
}
