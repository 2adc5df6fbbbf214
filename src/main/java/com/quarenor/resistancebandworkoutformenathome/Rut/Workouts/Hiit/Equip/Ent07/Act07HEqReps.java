/*
 * Shows one resistance-band HIIT workout as a checklist of ten rep-based exercises, using the
 * difficulty flags in the "Workout" preferences to pick the rep count and rest time. onCreate
 * fills static fields with the workout and exercise data, writes them into the layout, wires each
 * exercise row to open a detail screen with that exercise's extras, and wires each round check box
 * to checkAllCompleted. When all ten boxes are ticked, FinalDialog opens, sets the shared confetti
 * fields and fires launchConfetti; InfoDialog reads the same static fields to show reps and rest.
 * A banner ad is built after the container is laid out, hidden when any of four subscription flags
 * in the app preferences is true, and paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.models.Shape;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class Act07HEqReps extends AppCompatActivity {

    // region propiedades
    public static int workoutImageRes,workoutTitleRes,workoutDescRes,levelLabelRes,coachTextRes;
    /**
     * Both are set only by the level branch in onCreate and are shown as given; if no level flag
     * is set they keep the values from an earlier run, or null on the first.
     */
    public static String restTimeText, repsText;
    /**
     * Each numbered slot describes one exercise row; slot 15 backs the tenth row, whose views use
     * the 15 suffix in their layout ids.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc15;
    /**
     * The image and video values are only passed on: the image value goes to Glide for the row,
     * and both go into the detail intent.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif15;
    /**
     * Assigned near the end of onCreate, after the row and button listeners; checkAllCompleted and
     * resetCheckBoxes dereference all ten, so both may only run after that point.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox15;
    /**
     * Opened on the "Workout" file, separate from the file that getAppPrefs opens for the
     * subscription flags.
     */
    SharedPreferences workoutPrefs;
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why each lifecycle override checks it
     * first.
     */
    private AdView adView;
    /**
     * Both start null and are filled only inside the FinalDialog constructor, so launchConfetti
     * works only once a FinalDialog is being built; each new dialog replaces both values.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiSource = null;
    //endregion


    private com.google.android.gms.ads.AdSize getAdSize() {
        // Adaptive banners take a width in density-independent pixels, so the container's pixel
        // width is divided by the screen density; for example 1080 px at density 2.75 gives 392.7,
        // which the cast truncates to 392.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width reads 0 before the container has been laid out; the full screen width is used
        // then so the banner still gets a usable size.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The SDK keeps the given width and chooses a height suited to the current orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription flag read in this class comes from this one private file; each call looks
     * it up again instead of caching it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Runs from the Runnable posted in onCreate, after layout, so getAdSize can read a real
     * container width. The container is emptied before the new AdView is added, so it holds only
     * the newest banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd, which the AdView needs; the request carries no custom
        // targeting.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adR = (new com.google.android.gms.ads.AdRequest.Builder()).build();
        adView.loadAd(adR);
    }

    /**
     * Clears all ten boxes for another round; afterwards checkAllCompleted finds none ticked, so
     * no dialog can open until all ten are ticked again.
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
        checkBox15.setChecked(false);
    }

    /**
     * A missing key reads as false, so a flag that was never written counts as off.
     */
    public boolean isPrefEnabled(String pref) {
        SharedPreferences prefs = getAppPrefs();
        boolean rm = prefs.getBoolean(pref, false);
        return rm;
    }

    /**
     * Reads the same file with the same false default as isPrefEnabled, so the two return the same
     * value for any key.
     */
    public boolean isPrefEnabledAlt(String pref) {
        SharedPreferences prefs = getAppPrefs();
        boolean rm = prefs.getBoolean(pref, false);

        return rm;
    }

    /**
     * Fires a burst for 5 seconds at 100 particles a second, about 500 in all, from random points
     * along the top edge of the view (relative x from 0 to 1 at y 0). The 360-degree spread sends
     * particles in every direction whatever the angle, speeds fall between 0 and 15, and the
     * shapes mix squares, circles and the logo shape. confettiSource and confettiView must both be
     * set first, which only the FinalDialog constructor does.
     */
    public void launchConfetti() {
        EmitterConfig emiter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = (new PartyFactory(emiter)).angle(90).spread(360).shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiSource})).colors(Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815})).setSpeedBetween(0.0F, 15.0F).position((new Position.Relative(0.0D, 0.0D)).between((new Position.Relative(1.0D, 0.0D)))).build();
        confettiView.start(party);
    }

    /**
     * Called by every check box listener, so it runs on each tick and untick and opens a
     * FinalDialog only when all ten are checked. Ticking the last box opens one; unticking any box
     * and ticking it again opens another, since nothing records that a dialog was already shown.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox15.isChecked()) {
            new FinalDialog(this);
        }
    }

    /**
     * Finishing first and then starting HiitActTabs makes back always land on the tab screen with
     * this one removed, whatever was beneath it; the close button routes through here too.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization starts with an empty completion callback, and the banner load below does
        // not wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
            }
        });
        // Marks the listed device id as a test device; the configuration is applied before the
        // request in loadBannerAd is built, so that request uses it.
        RequestConfiguration configuration = (new RequestConfiguration.Builder()).setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = this.findViewById(R.id.ad_view_container);
        // The container is shown only when all four subscription flags are false; any one true
        // flag hides it. The post below runs in both cases, so visibility alone decides whether
        // the banner is seen.
        if (!(isPrefEnabledAlt(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabledAlt(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabledAlt(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // post defers the load until after the view has been laid out, so getAdSize reads the
        // measured width instead of 0.
        adContainer.post(new Runnable() {
            public void run() {
                loadBannerAd();
            }
        });
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array and only element 0 is read. The first true flag in
        // level1, level2, level3 order wins: level1 gives 20 reps and 50 rest, level2 gives 25 and
        // 40, and level3 gives 30 and 30.
        boolean[] nivel = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] nivel2 = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] nivel3 = new boolean[]{workoutPrefs.getBoolean("level3", false)};
        // Example: with level1 false and level2 true the middle branch runs, so every reps view
        // below shows 25 and InfoDialog shows 40 for rest. If no flag is true, levelLabelRes,
        // repsText and restTimeText keep their previous static values.
        if (nivel[0]) {
            levelLabelRes = R.string.levelFacil;
            repsText = "20";
            restTimeText = "50";
        } else if (nivel2[0]) {
            levelLabelRes = R.string.levelMedio;
            repsText = "25";
            restTimeText = "40";
        } else if (nivel3[0]) {
            levelLabelRes = R.string.levelDificil;
            repsText = "30";
            restTimeText = "30";
        }
        // Workout-level resources are fixed for this screen; FinalDialog and InfoDialog reuse the
        // title and description ids set here.
        workoutImageRes = R.drawable.bandas_07;
        workoutTitleRes = R.string.hiit_07;
        workoutDescRes = R.string.Desc_hiits;
        coachTextRes = R.string.coach_hiit;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(workoutImageRes);
        TextView textViewTittle = findViewById(R.id.titulo);
        textViewTittle.setText(workoutTitleRes);
        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(workoutDescRes);
        TextView textViewNivel = findViewById(R.id.level);
        // setText with an int treats it as a string resource id, so levelLabelRes must hold one of
        // the ids from the level branch.
        textViewNivel.setText(levelLabelRes);
        // The title and description of each slot come from the same string resource. The ten slots
        // repeat three exercises: slots 1, 2, 6 and 7 use number 23, slots 3 and 8 use number 18,
        // and slots 4, 5, 9 and 15 use number 01, each with the matching image and video
        // constants.
        exerciseTitle1 = this.getResources().getString(R.string.bandas_23);
        exerciseDesc1 = this.getResources().getString(R.string.bandas_23);
        exerciseGif1 = ExerciseImages.resistanceBandImage23;
        exerciseVideo1 = StringConstants.resistanceBandVideo23;
        exerciseTitle2 = this.getResources().getString(R.string.bandas_23);
        exerciseDesc2 = this.getResources().getString(R.string.bandas_23);
        exerciseGif2 = ExerciseImages.resistanceBandImage23;
        exerciseVideo2 = StringConstants.resistanceBandVideo23;
        exerciseTitle3 = this.getResources().getString(R.string.bandas_18);
        exerciseDesc3 = this.getResources().getString(R.string.bandas_18);
        exerciseGif3 = ExerciseImages.resistanceBandImage18;
        exerciseVideo3 = StringConstants.resistanceBandVideo18;
        exerciseTitle4 = this.getResources().getString(R.string.bandas_01);
        exerciseDesc4 = this.getResources().getString(R.string.bandas_01);
        exerciseGif4 = ExerciseImages.resistanceBandImage01;
        exerciseVideo4 = StringConstants.resistanceBandVideo01;
        exerciseTitle5 = this.getResources().getString(R.string.bandas_01);
        exerciseDesc5 = this.getResources().getString(R.string.bandas_01);
        exerciseGif5 = ExerciseImages.resistanceBandImage01;
        exerciseVideo5 = StringConstants.resistanceBandVideo01;
        exerciseTitle6 = this.getResources().getString(R.string.bandas_23);
        exerciseDesc6 = this.getResources().getString(R.string.bandas_23);
        exerciseGif6 = ExerciseImages.resistanceBandImage23;
        exerciseVideo6 = StringConstants.resistanceBandVideo23;
        exerciseTitle7 = this.getResources().getString(R.string.bandas_23);
        exerciseDesc7 = this.getResources().getString(R.string.bandas_23);
        exerciseGif7 = ExerciseImages.resistanceBandImage23;
        exerciseVideo7 = StringConstants.resistanceBandVideo23;
        exerciseTitle8 = this.getResources().getString(R.string.bandas_18);
        exerciseDesc8 = this.getResources().getString(R.string.bandas_18);
        exerciseGif8 = ExerciseImages.resistanceBandImage18;
        exerciseVideo8 = StringConstants.resistanceBandVideo18;
        exerciseTitle9 = this.getResources().getString(R.string.bandas_01);
        exerciseDesc9 = this.getResources().getString(R.string.bandas_01);
        exerciseGif9 = ExerciseImages.resistanceBandImage01;
        exerciseVideo9 = StringConstants.resistanceBandVideo01;
        exerciseTitle15 = this.getResources().getString(R.string.bandas_01);
        exerciseDesc15 = this.getResources().getString(R.string.bandas_01);
        exerciseGif15 = ExerciseImages.resistanceBandImage01;
        exerciseVideo15 = StringConstants.resistanceBandVideo01;
        // Rows follow the slot numbers, with text15 showing the tenth row.
        TextView textViewName01 = findViewById(R.id.text01);
        textViewName01.setText(exerciseTitle1);
        TextView textViewNameEjer02 = findViewById(R.id.text02);
        textViewNameEjer02.setText(exerciseTitle2);
        TextView textViewNameEjer03 = findViewById(R.id.text03);
        textViewNameEjer03.setText(exerciseTitle3);
        TextView textViewNameEjer04 = findViewById(R.id.text04);
        textViewNameEjer04.setText(exerciseTitle4);
        TextView textViewNameEjer05 = findViewById(R.id.text05);
        textViewNameEjer05.setText(exerciseTitle5);
        TextView textViewNameEjer06 = findViewById(R.id.text06);
        textViewNameEjer06.setText(exerciseTitle6);
        TextView textViewNameEjer07 = findViewById(R.id.text07);
        textViewNameEjer07.setText(exerciseTitle7);
        TextView textViewNameEjer08 = findViewById(R.id.text08);
        textViewNameEjer08.setText(exerciseTitle8);
        TextView textViewNameEjer09 = findViewById(R.id.text09);
        textViewNameEjer09.setText(exerciseTitle9);
        TextView textViewNameEjer10 = findViewById(R.id.text15);
        textViewNameEjer10.setText(exerciseTitle15);
        // Glide loads each image value into its view asynchronously, with the request tied to this
        // activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView9);
        GifImageView gifImageView11 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView11);
        // All ten rows show the same repsText chosen by the level branch.
        TextView textViewTiempo01 = findViewById(R.id.reps01);
        textViewTiempo01.setText(repsText);
        TextView textViewTiempo02 = findViewById(R.id.reps02);
        textViewTiempo02.setText(repsText);
        TextView textViewTiempo03 = findViewById(R.id.reps03);
        textViewTiempo03.setText(repsText);
        TextView textViewTiempo04 = findViewById(R.id.reps04);
        textViewTiempo04.setText(repsText);
        TextView textViewTiempo05 = findViewById(R.id.reps05);
        textViewTiempo05.setText(repsText);
        TextView textViewTiempo06 = findViewById(R.id.reps06);
        textViewTiempo06.setText(repsText);
        TextView textViewTiempo07 = findViewById(R.id.reps07);
        textViewTiempo07.setText(repsText);
        TextView textViewTiempo08 = findViewById(R.id.reps08);
        textViewTiempo08.setText(repsText);
        TextView textViewTiempo09 = findViewById(R.id.reps09);
        textViewTiempo09.setText(repsText);
        TextView textViewTiempo10 = findViewById(R.id.reps15);
        textViewTiempo10.setText(repsText);
        // Each row opens DetailActCls for its own slot; the listeners read the static fields when
        // tapped, so they pass whatever the fields hold at that moment.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);
        layout01.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The extra keys titulo, desc, gif and video are the names under which
                // DetailActCls receives the exercise; the other nine rows use the same four keys.
                Intent intent01 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle1);
                intent01.putExtra("desc", exerciseDesc1);
                intent01.putExtra("gif", exerciseGif1);
                intent01.putExtra("video", exerciseVideo1);
                startActivity(intent01);

            }
        });
        layout02.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent02 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent02.putExtra("titulo", exerciseTitle2);
                intent02.putExtra("desc", exerciseDesc2);
                intent02.putExtra("gif", exerciseGif2);
                intent02.putExtra("video", exerciseVideo2);
                startActivity(intent02);

            }
        });
        layout03.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent03 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent03.putExtra("titulo", exerciseTitle3);
                intent03.putExtra("desc", exerciseDesc3);
                intent03.putExtra("gif", exerciseGif3);
                intent03.putExtra("video", exerciseVideo3);
                startActivity(intent03);

            }
        });
        layout04.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent04 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent04.putExtra("titulo", exerciseTitle4);
                intent04.putExtra("desc", exerciseDesc4);
                intent04.putExtra("gif", exerciseGif4);
                intent04.putExtra("video", exerciseVideo4);
                startActivity(intent04);

            }
        });
        layout05.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent05 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent05.putExtra("titulo", exerciseTitle5);
                intent05.putExtra("desc", exerciseDesc5);
                intent05.putExtra("gif", exerciseGif5);
                intent05.putExtra("video", exerciseVideo5);
                startActivity(intent05);

            }
        });
        layout06.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent06 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent06.putExtra("titulo", exerciseTitle6);
                intent06.putExtra("desc", exerciseDesc6);
                intent06.putExtra("gif", exerciseGif6);
                intent06.putExtra("video", exerciseVideo6);
                startActivity(intent06);

            }
        });
        layout07.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent07 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent07.putExtra("titulo", exerciseTitle7);
                intent07.putExtra("desc", exerciseDesc7);
                intent07.putExtra("gif", exerciseGif7);
                intent07.putExtra("video", exerciseVideo7);
                startActivity(intent07);

            }
        });
        layout08.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent08 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent08.putExtra("titulo", exerciseTitle8);
                intent08.putExtra("desc", exerciseDesc8);
                intent08.putExtra("gif", exerciseGif8);
                intent08.putExtra("video", exerciseVideo8);
                startActivity(intent08);

            }
        });
        layout09.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent09 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent09.putExtra("titulo", exerciseTitle9);
                intent09.putExtra("desc", exerciseDesc9);
                intent09.putExtra("gif", exerciseGif9);
                intent09.putExtra("video", exerciseVideo9);
                startActivity(intent09);

            }
        });
        // The tenth row passes the slot 15 fields.
        layout15.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent11 = new Intent(Act07HEqReps.this, DetailActCls.class);
                intent11.putExtra("titulo", exerciseTitle15);
                intent11.putExtra("desc", exerciseDesc15);
                intent11.putExtra("gif", exerciseGif15);
                intent11.putExtra("video", exerciseVideo15);
                startActivity(intent11);

            }
        });
        // Closing goes through onBackPressed, so it behaves exactly like the system back action.
        ImageView imageViewClose = findViewById(R.id.buttonClose);
        imageViewClose.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView imageViewMenu = findViewById(R.id.buttonMenu);
        imageViewMenu.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The menu dialog is built from this activity and no reference to it is kept here.
                new MenuDialog(Act07HEqReps.this);
            }
        });
        ImageView imageViewInfo = findViewById(R.id.buttonInfo);
        imageViewInfo.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // InfoDialog reads repsText and restTimeText when it is built, so it reflects the
                // level chosen in this onCreate.
                new InfoDialog(Act07HEqReps.this);
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override, so the
        // inherited handling runs.
        onNewIntent(this.getIntent());
        // The check boxes are looked up only here, after all click listeners are set; nothing
        // earlier in onCreate touches them.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);
        // All ten listeners ignore isChecked and call checkAllCompleted, which re-reads every box,
        // so the order in which boxes are ticked does not matter.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
    }

    /**
     * The banner is destroyed before the activity's own teardown; adView is still null if the
     * posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad's processing is paused before super.onPause, while the screen goes out of view.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resume runs after super.onResume, the mirror image of the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * An inner class, not static, so the dialog can call resetCheckBoxes and launchConfetti and
     * write confettiView and confettiSource on the enclosing activity. The dialog shows itself at
     * the end of the constructor, so callers need only create it.
     */
    public class FinalDialog {
        final Dialog dialog;

        FinalDialog(final Context context) {
            this.dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside closes it without resetting the boxes.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show; the window is
            // then stretched to full width, anchored at the bottom and given the shared dialog
            // animation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tvTittle01 = dialog.findViewById(R.id.tTittle);
            tvTittle01.setText(workoutTitleRes);
            TextView rTvdesc01 = dialog.findViewById(R.id.tDesc);
            rTvdesc01.setText(workoutDescRes);
            ImageView imageViewGif = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy image as soon as the dialog is built.
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageViewGif.startAnimation(breathAnimation);
            Button button01 = dialog.findViewById(R.id.buttonSalir);
            button01.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button button02 = dialog.findViewById(R.id.buttonStretching);
            button02.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Starts the cool-down screen without dismissing this dialog or finishing the
                    // activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            Button button03 = dialog.findViewById(R.id.DoItAgain);
            button03.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Unchecks all ten boxes before dismissing, so the workout can be repeated
                    // from the start.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Shares the url_App string as plain text through the system chooser, whose
                    // title is fixed English text.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });
            // The logo drawable becomes a confetti shape; the true argument asks konfetti to tint
            // it with each particle's colour.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiSource = new Shape.DrawableShape(drawable, true);
            // confettiView is found in this dialog's layout, so the confetti draws inside the
            // dialog rather than over the activity.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This tap-triggered party emits 50 particles a second for 5 seconds in a 90-degree
            // cone around 270 degrees, at speeds from 1 to 5, each living 2000 ms, from the top
            // edge across the full width.
            EmitterConfig emiter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = (new PartyFactory(emiter)).angle(270).spread(90).setSpeedBetween(1.0F, 5.0F).timeToLive(2000L).shapes(new Shape.Rectangle(0.2F), confettiSource).position(0.0D, 0.0D, 1.0D, 0.0D).build();
            confettiView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Runs after confettiSource and confettiView are set above, which launchConfetti
            // needs; this burst fires once by itself when the dialog opens, while taps fire the
            // party built above.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * Shows the workout's title, description, reps and rest values, all read from the static
     * fields, and sets a reps label and coach icon; the OK button only dismisses it.
     */
    public class InfoDialog {
        final Dialog dialog;

        InfoDialog(Context context) {
            this.dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tvTittle = dialog.findViewById(R.id.textRutina);
            tvTittle.setText(workoutTitleRes);
            TextView tvDesc = dialog.findViewById(R.id.textDesc);
            tvDesc.setText(workoutDescRes);
            // The textTimeEx view receives repsText here, since this screen counts reps rather
            // than time.
            TextView tvTimeEx = dialog.findViewById(R.id.textTimeEx);
            tvTimeEx.setText(repsText);
            TextView tvTimeRest = dialog.findViewById(R.id.textTimeRest);
            tvTimeRest.setText(restTimeText);
            TextView tvTittleTiempoReps = dialog.findViewById(R.id.tittle_time_reps);
            tvTittleTiempoReps.setText(R.string.hint_reps);
            ImageView imageViewCoach = dialog.findViewById(R.id.ImgCoach);
            imageViewCoach.setImageResource(R.drawable.ic_coach_reps);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
