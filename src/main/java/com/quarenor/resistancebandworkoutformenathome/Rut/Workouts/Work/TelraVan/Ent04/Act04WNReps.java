/*
 * Shows one repetition-based workout of fifteen exercises and tracks which of them the user has
 * ticked. onCreate reads duration and level flags from the "Workout" preferences to pick a
 * description, level label, rep count and rest text. It stores these values, and a title,
 * description, gif source and video key for each exercise, in static fields, then fills the layout
 * from them. Tapping a row opens DetailActCls with that exercise's four values, and each of the
 * fifteen CircleCheckBox listeners calls checkAllCompleted, which opens CompletionDialog once
 * every box is checked. CompletionDialog and InfoDialog read the static fields, so they depend on
 * onCreate having filled them first. A banner ad is loaded after layout and its container is
 * hidden when a subscription flag is set; the ad's pause, resume and destroy follow the activity
 * lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04;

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
import android.view.Window;
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Activity that owns the workout list, the fifteen checkboxes, the banner ad, and the two inner
 * dialog classes that read its static fields.
 */
public class Act04WNReps extends AppCompatActivity {

    /**
     * Holds the "Workout" preferences file, which is assigned in onCreate and is a different file
     * from the one getWorkoutPrefs opens.
     */
    SharedPreferences prefs;
    /**
     * Frame that receives the AdView; its measured width sets the banner size, and its visibility
     * follows the subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until loadBannerAd runs on the posted Runnable, which is why every lifecycle
     * callback checks it before use.
     */
    private AdView adView;

    /**
     * These workout-level values are static so the inner dialogs can read them through the class
     * name; they keep the values set by the most recent onCreate.
     */
    public static int titleRes;
    public static int levelRes;
    public static int descRes;
    public static String repsText;
    public static String restText;
    public static int coachWorkoutRes;
    public static int imageRes;

   /**
    * Slot 1 of fifteen identical groups: the title and description come from string resources, the
    * gif value is handed to Glide, and all four values are copied into the intent extras when the
    * row is tapped.
    */
   public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

   public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;


   public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

   public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

   public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

   public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

   public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

   public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

   public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

   public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

   public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

   public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

   public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

   public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * One checkbox per exercise row; checkAllCompleted and resetCheckBoxes touch all fifteen, so a
     * new row needs changes in both.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    /**
     * Stays null until CompletionDialog assigns it from the dialog layout, so launchConfetti only
     * works after that assignment.
     */
    KonfettiView konfettiView = null;
    /**
     * Built from the logo drawable inside CompletionDialog; launchConfetti puts it in its shape
     * list, so it must be set before that call.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Returns an adaptive anchored banner size that matches the container width in dp for the
     * current orientation.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density is the divisor for the dp conversion below.
        float density = outMetrics.density;
        // The width is 0 when the container has not been laid out or is GONE; in that case the
        // full screen width in pixels is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // This converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, which the
        // int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preferences file that holds the subscription flags read by isFlagEnabled and
     * isFlagStored.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call and replaces anything already in the container, so
     * repeated calls never stack banners.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate an adaptive ad size.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();

        adView.setAdSize(adSize);

        // Initiate a generic request to load it with an ad.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes; the completion dialog's "do it again" button calls it so the
     * workout can start over.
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
     * Returns false when the key is missing from the subscription preferences.
     */
    public boolean isFlagEnabled(String flagId) {
        SharedPreferences prefs = getWorkoutPrefs();
        return prefs.getBoolean(flagId, false);
    }

    /**
     * Reads the same preferences file and uses the same false default as isFlagEnabled.
     */
    public boolean isFlagStored(String flagId) {
        SharedPreferences prefs = getWorkoutPrefs();
        return prefs.getBoolean(flagId, false);
    }

    /**
     * Emits for 5 seconds at 100 pieces per second, which is up to 500 pieces, from points along
     * the top edge between relative x 0.0 and 1.0. A 360 degree spread around angle 90 throws
     * pieces in every direction. The shapes are squares, circles and confettiShape, and
     * konfettiView must already hold the dialog's view.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(
                                Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(
                                new Position.Relative(0.0, 0.0)
                                        .between(new Position.Relative(1.0, 0.0))
                        )
                        .build();
        konfettiView.start(party);
    }

    /**
     * Every checkbox listener calls this on each change, ticked or unticked; it opens a new
     * CompletionDialog only when all fifteen are checked, and it does so again on every call while
     * that stays true.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked()
                && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            new CompletionDialog(Act04WNReps.this);
        }
    }

    /**
     * Finishes this screen and then opens WokoutsActTabs, so back always leads to the workouts
     * tabs and not to whatever screen launched this one.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(Act04WNReps.this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback, so the banner request later does
        // not wait for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });
        // Registers a test device list with the SDK before any ad request is built, so it applies
        // to the banner requested below.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // The container is hidden if any one of the four subscription flags is true. The ad is
        // still requested afterwards, and its size then comes from the screen-width fallback
        // because a GONE container has width 0.
        if (isFlagStored(SubsActivity.PREF_SUB_MONTHLY) || isFlagStored(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagStored(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until after the first layout pass, so adContainer.getWidth()
        // returns a measured width in computeAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Each flag is read once here with a default of false, and all the branches below choose
        // their values from these snapshots.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] a15min = {prefs.getBoolean("15min", false)};
        boolean[] a20min = {prefs.getBoolean("20min", false)};
        boolean[] a25min = {prefs.getBoolean("25min", false)};
        boolean[] alevel1 = {prefs.getBoolean("level1", false)};
        boolean[] alevel2 = {prefs.getBoolean("level2", false)};
        boolean[] alevel3 = {prefs.getBoolean("level3", false)};

        // Duration is checked first, in the order 15, 20, 25 minutes, and level second, in the
        // order 1, 2, 3, so the first true flag in each group wins. For example, with 20min and
        // level2 both true, repsText becomes "20" and restText "45". Within each duration, rest
        // drops by 5 at each level step. If no duration flag is true, none of the four values is
        // assigned here. If a duration is set but no level, only descRes changes.
        if (a15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (alevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (alevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (alevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (a20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (alevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (alevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (alevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (a25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (alevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (alevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (alevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // These resources are the same for every duration and level, so they are assigned outside
        // the branches.
        imageRes = R.drawable.clases_04;
        titleRes = R.string.clases_04;
        coachWorkoutRes = R.string.coach_workout;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);

        TextView textPositionTitulo = findViewById(R.id.titulo);
        textPositionTitulo.setText(titleRes);

        TextView textPositionDesc = findViewById(R.id.desc);
        textPositionDesc.setText(descRes);

        TextView textPositionLevel = findViewById(R.id.level);
        textPositionLevel.setText(levelRes);

        // The order of these fifteen assignments sets which exercise appears in which row, with
        // slot n shown in text, gif, reps and layout views numbered n.
        exerciseTitle1 = getResources().getString(R.string.z61);
        exerciseDesc1 = getResources().getString(R.string.Desc_z61);
        exerciseGif1 = menu.ExerciseImages.exerciseImage61;
        exerciseVideo1 = StringConstants.video61;

        exerciseTitle2 = getResources().getString(R.string.z63);
        exerciseDesc2 = getResources().getString(R.string.Desc_z63);
        exerciseGif2 = menu.ExerciseImages.exerciseImage63;
        exerciseVideo2 = StringConstants.video63;

        exerciseTitle3 = getResources().getString(R.string.z64);
        exerciseDesc3 = getResources().getString(R.string.Desc_z64);
        exerciseGif3 = menu.ExerciseImages.exerciseImage64;
        exerciseVideo3 = StringConstants.video64;

        exerciseTitle4 = getResources().getString(R.string.z73);
        exerciseDesc4 = getResources().getString(R.string.Desc_z73);
        exerciseGif4 = menu.ExerciseImages.exerciseImage73;
        exerciseVideo4 = StringConstants.video73;

        exerciseTitle5 = getResources().getString(R.string.z75);
        exerciseDesc5 = getResources().getString(R.string.Desc_z75);
        exerciseGif5 = menu.ExerciseImages.exerciseImage75;
        exerciseVideo5 = StringConstants.video75;

        exerciseTitle6 = getResources().getString(R.string.z79);
        exerciseDesc6 = getResources().getString(R.string.Desc_z79);
        exerciseGif6 = menu.ExerciseImages.exerciseImage79;
        exerciseVideo6 = StringConstants.video79;


        exerciseTitle7 = getResources().getString(R.string.z83);
        exerciseDesc7 = getResources().getString(R.string.Desc_z83);
        exerciseGif7 = menu.ExerciseImages.exerciseImage83;
        exerciseVideo7 = StringConstants.video83;

        exerciseTitle8 = getResources().getString(R.string.z92);
        exerciseDesc8 = getResources().getString(R.string.Desc_z92);
        exerciseGif8 = menu.ExerciseImages.exerciseImage92;
        exerciseVideo8 = StringConstants.video92;


        exerciseTitle9 = getResources().getString(R.string.z01);
        exerciseDesc9 = getResources().getString(R.string.Desc_z01);
        exerciseGif9 = menu.ExerciseImages.exerciseImage01;
        exerciseVideo9 = StringConstants.video01;

        exerciseTitle10 = getResources().getString(R.string.z07);
        exerciseDesc10 = getResources().getString(R.string.Desc_z07);
        exerciseGif10 = menu.ExerciseImages.exerciseImage07;
        exerciseVideo10 = StringConstants.video07;

        exerciseTitle11 = getResources().getString(R.string.z15);
        exerciseDesc11 = getResources().getString(R.string.Desc_z15);
        exerciseGif11 = menu.ExerciseImages.exerciseImage15;
        exerciseVideo11 = StringConstants.video15;

        exerciseTitle12 = getResources().getString(R.string.z19);
        exerciseDesc12 = getResources().getString(R.string.Desc_z19);
        exerciseGif12 = menu.ExerciseImages.exerciseImage19;
        exerciseVideo12 = StringConstants.video19;

        exerciseTitle13 = getResources().getString(R.string.z22);
        exerciseDesc13 = getResources().getString(R.string.Desc_z22);
        exerciseGif13 = menu.ExerciseImages.exerciseImage22;
        exerciseVideo13 = StringConstants.video22;

        exerciseTitle14 = getResources().getString(R.string.z32);
        exerciseDesc14 = getResources().getString(R.string.Desc_z32);
        exerciseGif14 = menu.ExerciseImages.exerciseImage32;
        exerciseVideo14 = StringConstants.video32;

        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = menu.ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.video34;

        // Shows each slot's title in its matching numbered row.
        TextView texto1 = findViewById(R.id.text01);
        texto1.setText(exerciseTitle1);
        TextView texto2 = findViewById(R.id.text02);
        texto2.setText(exerciseTitle2);
        TextView texto3 = findViewById(R.id.text03);
        texto3.setText(exerciseTitle3);
        TextView texto4 = findViewById(R.id.text04);
        texto4.setText(exerciseTitle4);
        TextView texto5 = findViewById(R.id.text05);
        texto5.setText(exerciseTitle5);
        TextView texto6 = findViewById(R.id.text06);
        texto6.setText(exerciseTitle6);
        TextView texto7 = findViewById(R.id.text07);
        texto7.setText(exerciseTitle7);
        TextView texto8 = findViewById(R.id.text08);
        texto8.setText(exerciseTitle8);
        TextView texto9 = findViewById(R.id.text09);
        texto9.setText(exerciseTitle9);
        TextView texto10 = findViewById(R.id.text10);
        texto10.setText(exerciseTitle10);
        TextView texto11 = findViewById(R.id.text11);
        texto11.setText(exerciseTitle11);
        TextView texto12 = findViewById(R.id.text12);
        texto12.setText(exerciseTitle12);
        TextView texto13 = findViewById(R.id.text13);
        texto13.setText(exerciseTitle13);
        TextView texto14 = findViewById(R.id.text14);
        texto14.setText(exerciseTitle14);
        TextView texto15 = findViewById(R.id.text15);
        texto15.setText(exerciseTitle15);

        // Glide loads each gif source into its view and is tied to this activity through
        // with(this).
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

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Every row shows the same rep count chosen by the duration and level branches above.
        TextView reps = findViewById(R.id.reps01);
        reps.setText(repsText);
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

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with extras under the keys "titulo", "desc", "gif" and
        // "video", and the receiving screen must read these exact keys.
        layoutEjer01.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle1);
            mIntent.putExtra("desc", exerciseDesc1);
            mIntent.putExtra("gif", exerciseGif1);
            mIntent.putExtra("video", exerciseVideo1);
            startActivity(mIntent);
        });

        layoutEjer02.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle2);
            mIntent.putExtra("desc", exerciseDesc2);
            mIntent.putExtra("gif", exerciseGif2);
            mIntent.putExtra("video", exerciseVideo2);
            startActivity(mIntent);
        });

        layoutEjer03.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle3);
            mIntent.putExtra("desc", exerciseDesc3);
            mIntent.putExtra("gif", exerciseGif3);
            mIntent.putExtra("video", exerciseVideo3);
            startActivity(mIntent);
        });

        layoutEjer04.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle4);
            mIntent.putExtra("desc", exerciseDesc4);
            mIntent.putExtra("gif", exerciseGif4);
            mIntent.putExtra("video", exerciseVideo4);
            startActivity(mIntent);
        });

        layoutEjer05.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle5);
            mIntent.putExtra("desc", exerciseDesc5);
            mIntent.putExtra("gif", exerciseGif5);
            mIntent.putExtra("video", exerciseVideo5);
            startActivity(mIntent);
        });

        layoutEjer06.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle6);
            mIntent.putExtra("desc", exerciseDesc6);
            mIntent.putExtra("gif", exerciseGif6);
            mIntent.putExtra("video", exerciseVideo6);
            startActivity(mIntent);
        });

        layoutEjer07.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle7);
            mIntent.putExtra("desc", exerciseDesc7);
            mIntent.putExtra("gif", exerciseGif7);
            mIntent.putExtra("video", exerciseVideo7);
            startActivity(mIntent);
        });

        layoutEjer08.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle8);
            mIntent.putExtra("desc", exerciseDesc8);
            mIntent.putExtra("gif", exerciseGif8);
            mIntent.putExtra("video", exerciseVideo8);
            startActivity(mIntent);
        });

        layoutEjer09.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle9);
            mIntent.putExtra("desc", exerciseDesc9);
            mIntent.putExtra("gif", exerciseGif9);
            mIntent.putExtra("video", exerciseVideo9);
            startActivity(mIntent);
        });

        layoutEjer10.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle10);
            mIntent.putExtra("desc", exerciseDesc10);
            mIntent.putExtra("gif", exerciseGif10);
            mIntent.putExtra("video", exerciseVideo10);
            startActivity(mIntent);
        });

        layoutEjer11.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle11);
            mIntent.putExtra("desc", exerciseDesc11);
            mIntent.putExtra("gif", exerciseGif11);
            mIntent.putExtra("video", exerciseVideo11);
            startActivity(mIntent);
        });

        layoutEjer12.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle12);
            mIntent.putExtra("desc", exerciseDesc12);
            mIntent.putExtra("gif", exerciseGif12);
            mIntent.putExtra("video", exerciseVideo12);
            startActivity(mIntent);
        });

        layoutEjer13.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle13);
            mIntent.putExtra("desc", exerciseDesc13);
            mIntent.putExtra("gif", exerciseGif13);
            mIntent.putExtra("video", exerciseVideo13);
            startActivity(mIntent);
        });

        layoutEjer14.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle14);
            mIntent.putExtra("desc", exerciseDesc14);
            mIntent.putExtra("gif", exerciseGif14);
            mIntent.putExtra("video", exerciseVideo14);
            startActivity(mIntent);
        });

        layoutEjer15.setOnClickListener(v -> {
            Intent mIntent = new Intent(Act04WNReps.this, DetailActCls.class);
            mIntent.putExtra("titulo", exerciseTitle15);
            mIntent.putExtra("desc", exerciseDesc15);
            mIntent.putExtra("gif", exerciseGif15);
            mIntent.putExtra("video", exerciseVideo15);
            startActivity(mIntent);
        });

        // The close button calls onBackPressed, so closing and the system back key lead to the
        // same screen.
        ImageView imageView = findViewById(R.id.buttonClose);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each tap builds a new MenuDialog with this activity as its context.
        ImageView imageViewMenu = findViewById(R.id.buttonMenu);
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act04WNReps.this);
            }
        });

        // Each tap builds a new InfoDialog, which shows the static values that onCreate has
        // already set.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act04WNReps.this);
            }
        });

        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // Get circle checkboxes.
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

        // The boolean argument is ignored, so the full fifteen-box check runs whether a box was
        // just ticked or unticked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean finish) {
                checkAllCompleted();
            }
        });
    }

    /**
     * The ad is destroyed before the superclass tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad is paused before super.onPause, and it is resumed only after super.onResume below.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * The constructor builds and shows the completion dialog and keeps no reference to it, so each
     * construction shows a separate dialog.
     */
    public class CompletionDialog {
        CompletionDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show; the window is
            // full width, wraps its content, is pinned to the bottom and uses the DialogAnimation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Reads the workout title and description from the static fields set in onCreate.
            textTittle.setText(Act04WNReps.titleRes);

            // Set other text views...
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(Act04WNReps.descRes);

            ImageView imageView = dialog.findViewById(R.id.trofeo);
            // Runs the breath animation on the trophy image as soon as the dialog is built.
            imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button btnOk = dialog.findViewById(R.id.buttonSalir);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Opens CoolDownAct and leaves both the dialog and this activity in place.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent stretching = new Intent(context, CoolDownAct.class);
                    context.startActivity(stretching);
                }
            });

            // Clears all fifteen boxes before dismissing, so the next full set of ticks opens the
            // dialog again.
            Button buttonDoitAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoitAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Shares the text of the url_App string as text/plain through the system chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String url = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // confettiShape is set here because launchConfetti, called below, includes it in its
            // shape list.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Stores the dialog's konfetti view in the outer field, which launchConfetti then
            // starts on.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // A second, smaller burst: 50 pieces per second for 5 seconds, aimed at 270 degrees
            // with a 90 degree spread, each piece living 2000 ms; it only starts when the konfetti
            // view is tapped.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party =
                    new PartyFactory(emitterConfig)
                            .angle(270)
                            .spread(90)
                            .setSpeedBetween(1.0f, 5f)
                            .timeToLive(2000L)
                            .shapes(new Shape.Rectangle(0.2f), confettiShape)
                            .position(0.0, 0.0, 1.0, 0.0)
                            .build();

            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // Starts the automatic burst after konfettiView and confettiShape are set and before
            // the dialog is shown.
            launchConfetti();

            dialog.show();
        }
    }

    /**
     * Builds and shows a bottom sheet style dialog with the workout title, description, rep count
     * and rest text, using the same window setup as CompletionDialog.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.textRutina);
            textTittle.setText(Act04WNReps.titleRes);

            // Set other text views...
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Act04WNReps.descRes);

            // The exercise-time field shows the rep count, and the heading set just below relabels
            // it as reps.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(Act04WNReps.repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Act04WNReps.restText);

            TextView titleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            titleTimeReps.setText(R.string.hint_reps);

            // Shows the reps coach image, which is fixed for this screen and does not depend on
            // duration or level.
            ImageView imageView = dialog.findViewById(R.id.ImgCoach);
            imageView.setImageResource(R.drawable.ic_coach_reps);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
