/*
 * Shows one fixed 15-exercise resistance band workout as a checklist. onCreate reads duration and
 * level flags from the "Workout" preferences to choose the rep count, rest time and description,
 * fills fifteen rows with a title, animated image and reps, and wires each row to open
 * DetailActCls. The static fields written in onCreate are the shared state that InfoDialog and
 * FinalDialog read later. Every checkbox change calls checkAllChecked, which opens FinalDialog
 * once all fifteen boxes are ticked; that dialog sets the confetti fields before showConfetti uses
 * them, and its restart button clears the list through uncheckAll. A banner ad is sized after
 * layout and follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

public class Act16WEqReps extends AppCompatActivity{

    /**
     * Static, so the values chosen in onCreate stay in place for the inner dialogs that read them
     * later; each new onCreate overwrites them.
     */
    public static int titleRes, descRes, coachTextRes;

    //VARIABLES
    public static int workoutImageRes, levelRes;
    /**
     * Rep count and rest time are kept as text because they go straight into TextViews; for
     * example, 20 minutes at medium level gives "20" and "45".
     */
    public static String repsText, restText;

    //EJERCICIOS
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1, exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2,
            exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3, exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
            exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5, exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6,
            exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7, exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8,
            exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9, exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10,
            exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11, exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13, exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * One checkbox per exercise row, assigned near the end of onCreate. uncheckAll and
     * checkAllChecked dereference all fifteen, and their shown callers are checkbox listeners and
     * FinalDialog, which run after that assignment.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;


    /**
     * Both start null and are filled in by FinalDialog. showConfetti reads them, so it may only
     * run after that dialog has set them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Holds the duration and level flags that onCreate reads once to choose reps, rest, level text
     * and description.
     */
    SharedPreferences workoutPrefs;
    /**
     * Host for the banner; its measured width decides the banner size, and onCreate hides it for
     * subscribers.
     */
    private FrameLayout adContainer2;
    private AdView adView2;

    /**
     * Converts the banner host's width from pixels to dp and asks for an anchored adaptive banner
     * of that width in the current orientation. Example: a 1080 px container on a screen with
     * density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density is the divisor that turns pixels into dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer2.getWidth();

        // A width of 0 means the container has not been laid out, for example when it is GONE. The
        // full screen width in pixels is used instead, so the dp width passed on is not 0.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The subscription flags are read from this private preferences file, and both pref checks in
     * this class go through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call, replaces whatever the container held, sizes it from the
     * container and then requests an ad. getAdSize reads the container's width, so the container
     * must already be laid out; that is why onCreate posts this call instead of running it
     * directly.
     */
    private void loadAd() {
        adView2 = new AdView(this);
        adView2.setAdUnitId("YOUR_AD_UNIT_ID");

        // Clearing the container first keeps a single banner in it if loadAd runs again.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        // The size is set after the view is attached and before the request, because an AdView
        // needs its size before loadAd.
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);

        AdRequest request = new AdRequest.Builder().build();
        adView2.loadAd(request);
    }

    /**
     * Resets all fifteen rows so the workout can be done again. FinalDialog's restart button calls
     * this before it dismisses.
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
     * Returns false when the key was never written, so a missing subscription flag counts as not
     * subscribed.
     */
    public boolean isPrefTrue(String prefName) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(prefName, false);
    }

    /**
     * Does the same lookup as isPrefTrue against the same file. onCreate mixes both in its
     * subscription test.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(prefName, false);
    }

    /**
     * Emits for 5 seconds at 100 pieces per second, about 500 pieces in all. They start from
     * points along the top edge (relative x from 0 to 1, y 0) and fly out in every direction
     * because the spread is 360 degrees. confettiView and confettiDrawable must already be set by
     * FinalDialog, or start is called on null.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Each checkbox listener calls this on any change, and it opens FinalDialog only when all
     * fifteen boxes are ticked. Unticking one box and ticking it again while the other fourteen
     * stay ticked opens another dialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            new FinalDialog(this);
        }
    }

    // BOTON EXIT CUSTOM:
    @Override
    public void onBackPressed() {
        // finish removes this screen first, and then the workout tabs screen is started
        // explicitly. Back therefore lands on WokoutsActTabs rather than whatever lay below in the
        // task stack.
        finish();
        Intent intent = new Intent(Act16WEqReps.this, WokoutsActTabs.class);
        startActivity(intent);
    }

    //PUBLIC CLASS - OnCreate:
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forzar la orientación siempre vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be inflated here, before any of the findViewById calls below, which
        // would otherwise return null.
        setContentView(R.layout.activity_clase_reps);

        // AD START:
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The empty callback means nothing waits for initialization. The posted loadAd can issue
        // its request before initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The test device list is applied globally through setRequestConfiguration, so it covers
        // every later ad request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Any one of the three plan flags or the active flag hides the banner area. With none of
        // them set, for example on a first launch when no flag exists yet, the area is shown.
        adContainer2 = findViewById(R.id.ad_view_container);
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }

        // post defers loadAd until the queued layout pass has run, so getAdSize can read a
        // measured width. The call runs whether or not the container was hidden above; a hidden
        // container reports a width of 0, and the screen width is used then.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // AD FINISH:

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array; a key that is absent reads as false.
        final boolean[] param1 = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] param2 = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] param3 = {workoutPrefs.getBoolean("25min", false)};
        final boolean[] param4 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] param5 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] param6 = {workoutPrefs.getBoolean("level3", false)};

        // Método principal - Asignar Vars.:

        if (param1[0]) {
            // The duration flags are tested in the order 15, 20, 25 minutes, and the first one set
            // wins. Within it, level1, level2 and level3 are tested in that order. Harder levels
            // get more reps and less rest; for 15 minutes the pairs run 10/40, 15/35 and 20/30
            // from easy to hard.
            descRes = R.string.Desc_PorMusculo_15;
            if (param4[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (param5[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (param6[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (param2[0]) {
            // Example: with "20min" and "level3" both true and "15min" false, this branch sets
            // reps "25" and rest "40".
            descRes = R.string.Desc_PorMusculo_20;
            if (param4[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (param5[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (param6[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (param3[0]) {
            // Reached only when neither 15min nor 20min is set. If no duration flag or no level
            // flag is set, the affected static fields keep whatever they held from an earlier run,
            // since nothing here resets them.
            descRes = R.string.Desc_PorMusculo_25;
            if (param4[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (param5[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (param6[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }//Imagenes Workout

        // These three values are the same for every duration and level.
        workoutImageRes = R.drawable.bandas_03;
        titleRes = R.string.clases_16;
        coachTextRes = R.string.coach_workout;

        // definir imagen workout:
        ImageView image = findViewById(R.id.image);
        image.setImageResource(workoutImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        // The description resource depends only on the duration branch taken above.
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        // The level resource depends only on which level flag was found first.
        level.setText(levelRes);

        // VIDEOS EJERCICIOS :

        exerciseTitle1 = getResources().getString(R.string.bandas_15);
        // Every slot uses the same string resource for its description as for its title. Slots 1,
        // 4, 7, 10 and 13 take the bandas_15 title, image and video, and the other ten take
        // bandas_01.
        exerciseDesc1= getResources().getString(R.string.bandas_15);
        exerciseGif1 = ExerciseImages.resistanceBandImage15;
        exerciseVideo1 = StringConstants.resistanceBandVideo15;

        exerciseTitle2 = getResources().getString(R.string.bandas_01);
        exerciseDesc2= getResources().getString(R.string.bandas_01);
        exerciseGif2 = ExerciseImages.resistanceBandImage01;
        exerciseVideo2 = StringConstants.resistanceBandVideo01;

        exerciseTitle3 = getResources().getString(R.string.bandas_01);
        exerciseDesc3= getResources().getString(R.string.bandas_01);
        exerciseGif3 = ExerciseImages.resistanceBandImage01;
        exerciseVideo3 = StringConstants.resistanceBandVideo01;

        exerciseTitle4 = getResources().getString(R.string.bandas_15);
        exerciseDesc4= getResources().getString(R.string.bandas_15);
        exerciseGif4 = ExerciseImages.resistanceBandImage15;
        exerciseVideo4 = StringConstants.resistanceBandVideo15;

        exerciseTitle5 = getResources().getString(R.string.bandas_01);
        exerciseDesc5= getResources().getString(R.string.bandas_01);
        exerciseGif5 = ExerciseImages.resistanceBandImage01;
        exerciseVideo5 = StringConstants.resistanceBandVideo01;

        exerciseTitle6 = getResources().getString(R.string.bandas_01);
        exerciseDesc6= getResources().getString(R.string.bandas_01);
        exerciseGif6 = ExerciseImages.resistanceBandImage01;
        exerciseVideo6 = StringConstants.resistanceBandVideo01;

        exerciseTitle7 = getResources().getString(R.string.bandas_15);
        exerciseDesc7= getResources().getString(R.string.bandas_15);
        exerciseGif7 = ExerciseImages.resistanceBandImage15;
        exerciseVideo7 = StringConstants.resistanceBandVideo15;

        exerciseTitle8 = getResources().getString(R.string.bandas_01);
        exerciseDesc8= getResources().getString(R.string.bandas_01);
        exerciseGif8 = ExerciseImages.resistanceBandImage01;
        exerciseVideo8 = StringConstants.resistanceBandVideo01;

        exerciseTitle9 = getResources().getString(R.string.bandas_01);
        exerciseDesc9= getResources().getString(R.string.bandas_01);
        exerciseGif9 = ExerciseImages.resistanceBandImage01;
        exerciseVideo9 = StringConstants.resistanceBandVideo01;

        exerciseTitle10 = getResources().getString(R.string.bandas_15);
        exerciseDesc10= getResources().getString(R.string.bandas_15);
        exerciseGif10 = ExerciseImages.resistanceBandImage15;
        exerciseVideo10 = StringConstants.resistanceBandVideo15;

        exerciseTitle11 = getResources().getString(R.string.bandas_01);
        exerciseDesc11= getResources().getString(R.string.bandas_01);
        exerciseGif11 = ExerciseImages.resistanceBandImage01;
        exerciseVideo11 = StringConstants.resistanceBandVideo01;

        exerciseTitle12 = getResources().getString(R.string.bandas_01);
        exerciseDesc12= getResources().getString(R.string.bandas_01);
        exerciseGif12 = ExerciseImages.resistanceBandImage01;
        exerciseVideo12 = StringConstants.resistanceBandVideo01;

        exerciseTitle13 = getResources().getString(R.string.bandas_15);
        exerciseDesc13= getResources().getString(R.string.bandas_15);
        exerciseGif13 = ExerciseImages.resistanceBandImage15;
        exerciseVideo13 = StringConstants.resistanceBandVideo15;

        exerciseTitle14 = getResources().getString(R.string.bandas_01);
        exerciseDesc14= getResources().getString(R.string.bandas_01);
        exerciseGif14 = ExerciseImages.resistanceBandImage01;
        exerciseVideo14 = StringConstants.resistanceBandVideo01;

        exerciseTitle15 = getResources().getString(R.string.bandas_01);
        exerciseDesc15= getResources().getString(R.string.bandas_01);
        exerciseGif15= ExerciseImages.resistanceBandImage01;
        exerciseVideo15 = StringConstants.resistanceBandVideo01;

        // Set TitleText:
        TextView title01 = findViewById(R.id.text01);
        // Row n of the layout, text01 to text15, shows exerciseTitle n. The row order must match
        // the slot numbers the click listeners below send to the detail screen.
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

        // Set GIFs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image reference, given as a String from ExerciseImages, into its row's
        // GifImageView. Because the load is tied to this activity's lifecycle, it stops when the
        // activity is destroyed.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        // Set Reps
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repsText, chosen from duration and level.
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // BUTTONS:
        LinearLayout goEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout goEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout goEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout goEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout goEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout goEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout goEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout goEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout goEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout goEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout goEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout goEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout goEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout goEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout goEjer15 = findViewById(R.id.layoutEjer15);
        // Each row's layout opens DetailActCls with that slot's title, description, image and
        // video under the keys titulo, desc, gif and video. The fifteen listeners differ only in
        // the slot number, so changing a key means changing it in every listener.
        goEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        goEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        goEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        goEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        goEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        goEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        goEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        goEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        goEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        goEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        goEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        goEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        goEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        goEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        goEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WEqReps.this, DetailActCls.class);
                //pasar la variable titulo a la particular.
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);

        // The close icon reuses onBackPressed, so it also finishes this screen and opens the
        // workout tabs.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act16WEqReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);

        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows itself in its constructor, so creating it is the
                // whole call. It reads the static fields set earlier in onCreate.
                new InfoDialog(Act16WEqReps.this);
            }
        });
        onNewIntent(getIntent());

        // The checkbox fields are assigned only here. Any code that calls uncheckAll or
        // checkAllChecked must run after this point.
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

        // Every listener ignores isChecked and re-tests all fifteen boxes, so the order in which
        // boxes are ticked does not matter.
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
    }//OnCREATE

    // AD SDK CLASS - CYCLE LIFE:
    @Override
    public void onDestroy() {
        // adView2 is created only inside the posted loadAd, so it can still be null if the
        // activity ends before that runnable runs.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner's work is paused before the activity's own pause; the same null guard applies
        // because the ad may not exist yet.
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only after the activity itself has resumed, mirroring the order used
        // in onPause.
        if (adView2 != null) {
            adView2.resume();
        }
    }
    // AD SDK CLASS - CYCLE LIFE: FIN

    public class InfoDialog {
        /**
         * Builds, fills and shows a full-width sheet anchored to the bottom of the screen, all in
         * the constructor. As an inner class it reads the outer activity's static titleRes,
         * descRes, repsText and restText. The dialog is cancelable, so back also closes it, not
         * only the OK button.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // With a transparent window background, only what dialog_info itself draws is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The content must be set before any dialog.findViewById call below; otherwise those
            // lookups return null.
            dialog.setContentView(R.layout.dialog_info);
            // set the custom dialog components - text, image and button
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is written straight into the window attributes before show, so
            // it applies when the sheet opens and closes.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The time field shows the rep count here, and its heading is replaced with the reps
            // hint because this workout counts reps rather than seconds.
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);
            // if button is clicked, close the custom dialog
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * checkAllChecked creates this dialog once every exercise is ticked, and like InfoDialog it
     * does all its work in the constructor. It offers four actions: dismiss, open CoolDownAct,
     * restart through uncheckAll, and share. Before calling showConfetti, which depends on them,
     * it assigns the outer confettiView and confettiDrawable.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // set the custom dialog components - text, image and button
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set
            TextView tituloDialog = dialog.findViewById(R.id.tTittle);
            tituloDialog.setText(titleRes);
            TextView descDialog = dialog.findViewById(R.id.tDesc);
            descDialog.setText(descRes);
            ImageView imageDialog = dialog.findViewById(R.id.trofeo);
            // The trophy image runs the breath animation loaded from the dialog's context.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageDialog.startAnimation(breath);

            Button dialogButton = dialog.findViewById(R.id.buttonSalir);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button stretch = dialog.findViewById(R.id.buttonStretching);
            stretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen without dismissing this dialog or finishing the
                    // activity, so both are still open underneath it.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button ButtonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            ButtonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the boxes before dismissing lets the user tick them again toward a
                    // new FinalDialog.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            //BOTON SHARE
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link string as plain text through the system chooser, so the
                    // user picks the target app.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(share, "Share with"));
                }
            });
            // The logo drawable becomes a confetti shape stored in the outer field, where
            // showConfetti below picks it up together with squares and circles.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // This is stored in the outer field that showConfetti reads, and it must be assigned
            // before the showConfetti call at the end of this constructor.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // explode view when clicked
            EmitterConfig emitterConfig =  new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // A tap burst emits 50 pieces per second for 5 seconds, about 250 in all, each living
            // 2000 ms. They start along the top edge (x 0 to 1, y 0), aim at 270 degrees with 90
            // degrees of spread, and move at speeds between 1 and 5.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts the same prebuilt Party again, so every tap reuses one
            // configuration.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            //para mostrar el confetti
            showConfetti();

            // The opening burst from showConfetti is started just before the dialog is shown,
            // using the fields assigned above.
            dialog.show();
        }
    }
}
