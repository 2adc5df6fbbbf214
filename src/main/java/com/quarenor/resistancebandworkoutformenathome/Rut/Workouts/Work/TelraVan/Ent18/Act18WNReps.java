/*
 * Shows one fixed fifteen-exercise, repetition-based workout screen and tracks its completion.
 * onCreate reads the chosen duration and level from the "Workout" preferences into static fields,
 * fills the layout with titles, animated images and the shared rep count, and wires each exercise
 * row to a detail screen. The fifteen check boxes all report to checkAllChecked, which opens
 * FinalDialog once every box is ticked. FinalDialog and InfoDialog read the same static fields
 * that onCreate wrote, so they show what the last onCreate chose. Separately, a banner ad is
 * hidden for subscribers and loaded after the container is laid out, then paused, resumed and
 * destroyed with the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18;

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
import java.util.concurrent.TimeUnit;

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
 * Activity for a single workout. Its state is split between instance views (check boxes, ad views,
 * confetti) and static strings and resource ids that outlive the instance.
 */
public class Act18WNReps extends AppCompatActivity {
    /**
     * Assigned only when FinalDialog inflates its layout; showConfetti depends on this being set
     * first.
     */
    KonfettiView confettiView = null;
    /**
     * Logo shape mixed into both confetti bursts, created by FinalDialog just before showConfetti
     * uses it.
     */
    Shape.DrawableShape confettiDrawable = null;
    /**
     * One box per exercise row, bound in onCreate; checkAllChecked and resetChecks both touch all
     * fifteen, so they must be assigned before either runs.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7,
            checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Holds the duration and level flags read in onCreate; it is not written anywhere in this
     * class.
     */
    SharedPreferences workoutPrefs;

    /**
     * Parent for the banner; its measured width decides the ad size, and it is hidden for
     * subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why the lifecycle callbacks check it
     * before use.
     */
    private AdView adView;

    /**
     * Static, so these resource ids persist across instances; onCreate overwrites them and both
     * dialogs read them back.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachTextRes;
    public static int workoutImageRes;
    /**
     * Kept as strings because they go straight into TextView.setText, both in the rows and in
     * InfoDialog.
     */
    public static String repsValue;
    public static String restValue;
    /**
     * Per-exercise title, description, image and video fields, indexed 01 to 15 to match the rows;
     * the click listeners read them when a row is tapped, not when the listener is created.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title10,title11,title12,title13,title14,title15;
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10,desc11,desc12, desc13, desc14, desc15;
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15;

    /**
     * Computes an anchored adaptive banner size in density-independent pixels from the container's
     * width in physical pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads the container's real width, which is only non-zero after layout; loadAd is posted
        // from onCreate for that reason.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp; for example, a 1080-pixel container at density 2.75 gives 392 dp,
        // the fraction being dropped by the int cast.
        int adWidth = (int) (adWidthPixels / density);
        // The library picks a banner height that suits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Preference file holding the subscription flags checked in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, places it in the container, sizes it and requests an ad; getAdSize
     * needs the view laid out, so this runs from the posted Runnable.
     */
    private void loadAd() {
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps the container holding a single AdView if this is ever called again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size is set after the view is attached and before loadAd, since the request needs a
        // size.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen boxes so the workout can be repeated; FinalDialog's "do it again" button
     * calls it before dismissing.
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
     * Returns the stored boolean for the key, false when the key is absent.
     */
    public boolean isPrefTrue(String preference) {
        return getPrefs().getBoolean(preference, false);
    }

    /**
     * Same lookup as isPrefTrue against the same file; onCreate uses both for the subscription
     * flags.
     */
    public boolean isPrefEnabled(String pre) {
        return getPrefs().getBoolean(pre, false);
    }

    /**
     * Fires one burst across the whole top edge of the confetti view, from x 0.0 to 1.0 at y 0.0,
     * in every direction (spread 360) at speeds from 0 to 15. It needs confettiView and
     * confettiDrawable already set, which FinalDialog does before calling it.
     */
    public void showConfetti() {
        // At most 100 particles over a 5-second emission.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(100);
        // Shapes are squares, circles and the logo; the four integers are colour values given to
        // the party.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiDrawable
                ))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Called by every check box listener on each change; only when all fifteen boxes are ticked
     * does it open the final dialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() &&
                checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() &&
                checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself, so the instance is not kept.
            new FinalDialog(Act18WNReps.this);
        }
    }

    /**
     * Back closes this screen and opens the workout tabs screen, instead of returning to whatever
     * was below in the back stack.
     */
    @Override
    public void onBackPressed() {
        // finish is called before startActivity; the new activity still launches because the start
        // request is queued while this one winds down.
        Act18WNReps.this.finish();
        Intent i = new Intent(Act18WNReps.this, WokoutsActTabs.class);
        startActivity(i);
    }

    /**
     * Order matters here: ads are set up, workout fields are computed, views are filled from those
     * fields, and the check boxes are bound last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout does not need a landscape variant.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // GOOGLE Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The empty callback means nothing waits for initialization to finish before an ad is
        // requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device id so that device receives test ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner; all must be false for it to
        // show.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The 15/20/25-minute and level 1/2/3 flags are read as booleans that default to false.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean selected15Min = workoutPrefs.getBoolean("15min", false);
        boolean selected20Min = workoutPrefs.getBoolean("20min", false);
        boolean selected25Min = workoutPrefs.getBoolean("25min", false);
        boolean selectedLevel1 = workoutPrefs.getBoolean("level1", false);
        boolean selectedLevel2 = workoutPrefs.getBoolean("level2", false);
        boolean selectedLevel3 = workoutPrefs.getBoolean("level3", false);

        // Duration is checked in the order 15, 20, 25, and level in the order 1, 2, 3, so if
        // several flags are true the first wins. For example, 20 minutes at level 2 gives the
        // 20-minute description, reps "20" and rest "45". If no flag matches, the static fields
        // keep the values they already had.
        if (selected15Min) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (selectedLevel1) {
                levelRes = R.string.levelFacil;
                repsValue = "10";
                restValue = "40";
            } else if (selectedLevel2) {
                levelRes = R.string.levelMedio;
                repsValue = "15";
                restValue = "35";
            } else if (selectedLevel3) {
                levelRes = R.string.levelDificil;
                repsValue = "20";
                restValue = "30";
            }
        } else if (selected20Min) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (selectedLevel1) {
                levelRes = R.string.levelFacil;
                repsValue = "15";
                restValue = "50";
            } else if (selectedLevel2) {
                levelRes = R.string.levelMedio;
                repsValue = "20";
                restValue = "45";
            } else if (selectedLevel3) {
                levelRes = R.string.levelDificil;
                repsValue = "25";
                restValue = "40";
            }
        } else if (selected25Min) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (selectedLevel1) {
                levelRes = R.string.levelFacil;
                repsValue = "15";
                restValue = "65";
            } else if (selectedLevel2) {
                levelRes = R.string.levelMedio;
                repsValue = "20";
                restValue = "60";
            } else if (selectedLevel3) {
                levelRes = R.string.levelDificil;
                repsValue = "25";
                restValue = "55";
            }
        }

        // Image, title and coach text are fixed for this workout, whatever duration or level was
        // chosen.
        workoutImageRes = R.drawable.clases_18;
        workoutTitleRes = R.string.clases_18;
        coachTextRes = R.string.coach_workout;

        // Inicializa los elementos visuales
        ImageView image = findViewById(R.id.image);
        image.setImageResource(workoutImageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each slot from 01 to 15 gets a title and description from string resources plus an image
        // and video reference; the pairs of numbers must stay in step, since rows and detail
        // screens use the same index.
        title01 = getResources().getString(R.string.z37);
        desc01 = getResources().getString(R.string.Desc_z37);
        gif01 = ExerciseImages.exerciseImage37;
        video01 = StringConstants.exerciseVideo37;

        title02 = getResources().getString(R.string.z40);
        desc02 = getResources().getString(R.string.Desc_z40);
        gif02 = ExerciseImages.exerciseImage40;
        video02 = StringConstants.exerciseVideo40;

        title03 = getResources().getString(R.string.z49);
        desc03 = getResources().getString(R.string.Desc_z49);
        gif03 = ExerciseImages.exerciseImage49;
        video03 = StringConstants.exerciseVideo49;

        title04 = getResources().getString(R.string.z50);
        desc04 = getResources().getString(R.string.Desc_z50);
        gif04 = ExerciseImages.exerciseImage50;
        video04 = StringConstants.exerciseVideo50;

        title05 = getResources().getString(R.string.z54);
        desc05 = getResources().getString(R.string.Desc_z54);
        gif05 = ExerciseImages.exerciseImage54;
        video05 = StringConstants.exerciseVideo54;

        title06 = getResources().getString(R.string.z55);
        desc06 = getResources().getString(R.string.Desc_z55);
        gif06 = ExerciseImages.exerciseImage55;
        video06 = StringConstants.exerciseVideo55;

        title07 = getResources().getString(R.string.z56);
        desc07 = getResources().getString(R.string.Desc_z56);
        gif07 = ExerciseImages.exerciseImage56;
        video07 = StringConstants.exerciseVideo56;

        title08 = getResources().getString(R.string.z59);
        desc08 = getResources().getString(R.string.Desc_z59);
        gif08 = ExerciseImages.exerciseImage59;
        video08 = StringConstants.exerciseVideo59;

        title09 = getResources().getString(R.string.z75);
        desc09 = getResources().getString(R.string.Desc_z75);
        gif09 = ExerciseImages.exerciseImage75;
        video09 = StringConstants.exerciseVideo75;

        title10 = getResources().getString(R.string.z80);
        desc10 = getResources().getString(R.string.Desc_z80);
        gif10 = ExerciseImages.exerciseImage80;
        video10 = StringConstants.exerciseVideo80;

        title11 = getResources().getString(R.string.z88);
        desc11 = getResources().getString(R.string.Desc_z88);
        gif11 = ExerciseImages.exerciseImage88;
        video11 = StringConstants.exerciseVideo88;

        title12 = getResources().getString(R.string.z89);
        desc12 = getResources().getString(R.string.Desc_z89);
        gif12 = ExerciseImages.exerciseImage89;
        video12 = StringConstants.exerciseVideo89;

        title13 = getResources().getString(R.string.z91);
        desc13 = getResources().getString(R.string.Desc_z91);
        gif13 = ExerciseImages.exerciseImage91;
        video13 = StringConstants.exerciseVideo91;

        title14 = getResources().getString(R.string.z101);
        desc14 = getResources().getString(R.string.Desc_z101);
        gif14 = ExerciseImages.exerciseImage101;
        video14 = StringConstants.exerciseVideo101;

        title15 = getResources().getString(R.string.z105);
        desc15 = getResources().getString(R.string.Desc_z105);
        gif15 = ExerciseImages.exerciseImage105;
        video15 = StringConstants.exerciseVideo105;

        //asigna los textos al los titulares
        TextView T01 = findViewById(R.id.text01);
        TextView T02 = findViewById(R.id.text02);
        TextView T03 = findViewById(R.id.text03);
        TextView T04 = findViewById(R.id.text04);
        TextView T05 = findViewById(R.id.text05);
        TextView T06 = findViewById(R.id.text06);
        TextView T07 = findViewById(R.id.text07);
        TextView T08 = findViewById(R.id.text08);
        TextView T09 = findViewById(R.id.text09);
        TextView T10 = findViewById(R.id.text10);
        TextView T11 = findViewById(R.id.text11);
        TextView T12 = findViewById(R.id.text12);
        TextView T13 = findViewById(R.id.text13);
        TextView T14 = findViewById(R.id.text14);
        TextView T15 = findViewById(R.id.text15);

        // Row titles come from the static fields just filled, so the row order follows the slot
        // numbering.
        T01.setText(title01);
        T02.setText(title02);
        T03.setText(title03);
        T04.setText(title04);
        T05.setText(title05);
        T06.setText(title06);
        T07.setText(title07);
        T08.setText(title08);
        T09.setText(title09);
        T10.setText(title10);
        T11.setText(title11);
        T12.setText(title12);
        T13.setText(title13);
        T14.setText(title14);
        T15.setText(title15);

        //Construir gifs
        GifImageView gif_01 = findViewById(R.id.gif01);
        // Glide loads each image reference into its row view; the load runs asynchronously, so
        // images can appear after the screen does.
        Glide.with(this).load(gif01).into(gif_01);

        GifImageView gif_02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gif_02);

        GifImageView gif_03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gif_03);

        GifImageView gif_04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gif_04);

        GifImageView gif_05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gif_05);

        GifImageView gif_06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gif_06);

        GifImageView gif_07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gif_07);

        GifImageView gif_08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gif_08);

        GifImageView gif_09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gif_09);

        GifImageView gif_10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gif_10);

        GifImageView gif_11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gif_11);

        GifImageView gif_12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gif_12);

        GifImageView gif_13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gif_13);

        GifImageView gif_14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gif_14);

        GifImageView gif_15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gif_15);

        // Asignar el valor de repeticiones id
        TextView reps01 = findViewById(R.id.reps01);
        TextView reps02 = findViewById(R.id.reps02);
        TextView reps03 = findViewById(R.id.reps03);
        TextView reps04 = findViewById(R.id.reps04);
        TextView reps05 = findViewById(R.id.reps05);
        TextView reps06 = findViewById(R.id.reps06);
        TextView reps07 = findViewById(R.id.reps07);
        TextView reps08 = findViewById(R.id.reps08);
        TextView reps09 = findViewById(R.id.reps09);
        TextView reps10 = findViewById(R.id.reps10);
        TextView reps11 = findViewById(R.id.reps11);
        TextView reps12 = findViewById(R.id.reps12);
        TextView reps13 = findViewById(R.id.reps13);
        TextView reps14 = findViewById(R.id.reps14);
        TextView reps15 = findViewById(R.id.reps15);

        //asigna los textos al los Eventos de reps
        reps01.setText(repsValue);
        // Every row shows the same rep count chosen by duration and level.
        reps02.setText(repsValue);
        reps03.setText(repsValue);
        reps04.setText(repsValue);
        reps05.setText(repsValue);
        reps06.setText(repsValue);
        reps07.setText(repsValue);
        reps08.setText(repsValue);
        reps09.setText(repsValue);
        reps10.setText(repsValue);
        reps11.setText(repsValue);
        reps12.setText(repsValue);
        reps13.setText(repsValue);
        reps14.setText(repsValue);
        reps15.setText(repsValue);

        // Defines los eventos de Clicks
        LinearLayout button01 = findViewById(R.id.layoutEjer01);
        LinearLayout button02 = findViewById(R.id.layoutEjer02);
        LinearLayout button03 = findViewById(R.id.layoutEjer03);
        LinearLayout button04 = findViewById(R.id.layoutEjer04);
        LinearLayout button05 = findViewById(R.id.layoutEjer05);
        LinearLayout button06 = findViewById(R.id.layoutEjer06);
        LinearLayout button07 = findViewById(R.id.layoutEjer07);
        LinearLayout button08 = findViewById(R.id.layoutEjer08);
        LinearLayout button09 = findViewById(R.id.layoutEjer09);
        LinearLayout button10 = findViewById(R.id.layoutEjer10);
        LinearLayout button11 = findViewById(R.id.layoutEjer11);
        LinearLayout button12 = findViewById(R.id.layoutEjer12);
        LinearLayout button13 = findViewById(R.id.layoutEjer13);
        LinearLayout button14 = findViewById(R.id.layoutEjer14);
        LinearLayout button15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with four extras, "titulo", "desc", "gif" and "video", taken
        // from the matching slot; the detail screen relies on these key names.
        button01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button01 = new Intent(Act18WNReps.this, DetailActCls.class);
                button01.putExtra("titulo", title01);
                button01.putExtra("desc", desc01);
                button01.putExtra("gif", gif01);
                button01.putExtra("video", video01);
                startActivity(button01);
            }
        });

        button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button02= new Intent(Act18WNReps.this, DetailActCls.class);
                button02.putExtra("titulo", title02);
                button02.putExtra("desc", desc02);
                button02.putExtra("gif", gif02);
                button02.putExtra("video", video02);
                startActivity(button02);
            }
        });

        button03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button03 = new Intent(Act18WNReps.this, DetailActCls.class);
                button03.putExtra("titulo", title03);
                button03.putExtra("desc", desc03);
                button03.putExtra("gif", gif03);
                button03.putExtra("video", video03);
                startActivity(button03);
            }
        });

        button04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button04= new Intent(Act18WNReps.this, DetailActCls.class);
                button04.putExtra("titulo", title04);
                button04.putExtra("desc", desc04);
                button04.putExtra("gif", gif04);
                button04.putExtra("video", video04);
                startActivity(button04);
            }
        });

        button05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button05 = new Intent(Act18WNReps.this, DetailActCls.class);
                button05.putExtra("titulo", title05);
                button05.putExtra("desc", desc05);
                button05.putExtra("gif", gif05);
                button05.putExtra("video", video05);
                startActivity(button05);
            }
        });

        button06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button06= new Intent(Act18WNReps.this, DetailActCls.class);
                button06.putExtra("titulo", title06);
                button06.putExtra("desc", desc06);
                button06.putExtra("gif", gif06);
                button06.putExtra("video", video06);
                startActivity(button06);
            }
        });

        button07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button07= new Intent(Act18WNReps.this, DetailActCls.class);
                button07.putExtra("titulo", title07);
                button07.putExtra("desc", desc07);
                button07.putExtra("gif", gif07);
                button07.putExtra("video", video07);
                startActivity(button07);
            }
        });

        button08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button08= new Intent(Act18WNReps.this, DetailActCls.class);
                button08.putExtra("titulo", title08);
                button08.putExtra("desc", desc08);
                button08.putExtra("gif", gif08);
                button08.putExtra("video", video08);
                startActivity(button08);
            }
        });

        button09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button09= new Intent(Act18WNReps.this, DetailActCls.class);
                button09.putExtra("titulo", title09);
                button09.putExtra("desc", desc09);
                button09.putExtra("gif", gif09);
                button09.putExtra("video", video09);
                startActivity(button09);
            }
        });

        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button10= new Intent(Act18WNReps.this, DetailActCls.class);
                button10.putExtra("titulo", title10);
                button10.putExtra("desc", desc10);
                button10.putExtra("gif", gif10);
                button10.putExtra("video", video10);
                startActivity(button10);
            }
        });

        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button11= new Intent(Act18WNReps.this, DetailActCls.class);
                button11.putExtra("titulo", title11);
                button11.putExtra("desc", desc11);
                button11.putExtra("gif", gif11);
                button11.putExtra("video", video11);
                startActivity(button11);
            }
        });

        button12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button12= new Intent(Act18WNReps.this, DetailActCls.class);
                button12.putExtra("titulo", title12);
                button12.putExtra("desc", desc12);
                button12.putExtra("gif", gif12);
                button12.putExtra("video", video12);
                startActivity(button12);
            }
        });

        button13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button13= new Intent(Act18WNReps.this, DetailActCls.class);
                button13.putExtra("titulo", title13);
                button13.putExtra("desc", desc13);
                button13.putExtra("gif", gif13);
                button13.putExtra("video", video13);
                startActivity(button13);
            }
        });

        button14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button14= new Intent(Act18WNReps.this, DetailActCls.class);
                button14.putExtra("titulo", title14);
                button14.putExtra("desc", desc14);
                button14.putExtra("gif", gif14);
                button14.putExtra("video", video14);
                startActivity(button14);
            }
        });

        button15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Apertura de Detalles del Gif
                Intent button15= new Intent(Act18WNReps.this, DetailActCls.class);
                button15.putExtra("titulo", title15);
                button15.putExtra("desc", desc15);
                button15.putExtra("gif", gif15);
                button15.putExtra("video", video15);
                startActivity(button15);
            }
        });

        // Defines los eventos de Clicks
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close follows the same path as the back button.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // MenuDialog presents itself from its constructor, so the result is not stored.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Defines el Botón de Menú Menú
                new MenuDialog(Act18WNReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Shows the bottom sheet with the title, description, reps and rest values.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act18WNReps.this);
            }
        });

        // Passes the launching intent to onNewIntent once during creation.
        onNewIntent(getIntent());

        //Defines CheckBox
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The check boxes are bound after every other view, so checkAllChecked cannot run before
        // all fifteen fields hold views.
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

        // All fifteen listeners do the same thing and ignore isChecked, leaving the all-boxes test
        // to checkAllChecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Inner class, so it can read the static workout fields and uses the activity as its context.
     */
    public class InfoDialog {

        /**
         * Builds, fills and shows a bottom-anchored dialog in one step; nothing needs to keep the
         * returned object.
         */
        InfoDialog(final Context context) {
            Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView, or the window rejects the
            // request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            // The dialog spans the screen width and fits its height to its content. Bottom gravity
            // pins it to the lower edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the window's enter and exit animation with the app's DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Views are looked up on the dialog, not on the activity, because they live in the
            // dialog_info layout.
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The time-for-exercise field shows the rep count, and the label and coach image below
            // are set to match a rep-based workout.
            textTimeEx.setText(repsValue);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restValue);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses; cancelling with back or an outside tap also works because the
            // dialog is cancelable.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();

        }
    }

    /**
     * Completion dialog, opened by checkAllChecked once every exercise is ticked.
     */
    public class FinalDialog {

        /**
         * Uses the same window setup as InfoDialog, then adds the trophy animation, four actions
         * and confetti; it sets the activity's confetti fields before calling showConfetti.
         */
        FinalDialog(final Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the workout title and the description chosen for the current duration.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(workoutTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            // Runs the breath animation on the trophy image while the dialog is open.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            // Closes the dialog and leaves the ticked boxes as they are.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen while the dialog stays open beneath it.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Clears every box and closes the dialog, so the next full set of ticks opens it
            // again.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Shares the app link text through the system chooser with a plain-text ACTION_SEND.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Botón Compartir
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String sendText = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // Logo drawable used as a confetti shape in both this party and showConfetti.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Must be assigned before showConfetti runs, since that method starts confettiView.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // At most 50 particles over 5 seconds, each living up to 2000 ms per the builder
            // below.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(50);

            // Burst emitted from along the top edge (x 0.0 to 1.0 at y 0.0), with thin rectangles
            // and the logo as shapes, built once and replayed on each tap.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0).build();

            // Each tap on the confetti area starts another copy of the party prepared above.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The first burst starts just before the dialog is shown, so it is already playing
            // when the dialog appears.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Resumes the banner if loadAd has already created it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The ad is paused before the superclass call, so it stops while the activity is still active.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the ad's resources before the activity is torn down; nothing happens if no ad was
     * created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
