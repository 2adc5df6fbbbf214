/*
 * Shows one fixed fifteen-exercise repetition workout screen and tracks its completion. On
 * creation it reads the chosen duration and level flags from the "Workout" preferences to pick a
 * description, level label, repetition count and rest value, and stores them in static fields. It
 * then fills fixed exercise slots and binds them to views, detail screens and circular check
 * boxes. Each check box change re-tests whether all fifteen are ticked; when they are, a bottom
 * dialog appears with confetti, sharing, stretching and restart actions. A banner ad is sized and
 * loaded after layout, and it is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.google.android.gms.ads.AdRequest;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act11WNReps extends AppCompatActivity{
    /**
     * Routine-level values are static, so they are shared by every instance of this screen and
     * keep their last value between launches until onCreate assigns them again; the dialogs read
     * them directly.
     */
    public static int routineDescRes;
    public static int levelRes;
    public static String restText;
    /**
     * Holds a string resource id, set unconditionally in onCreate and shown both on the screen
     * header and in both dialogs.
     */
    public static int routineTitleRes;
    public static int coachRes;
    /**
     * Drawable resource id for the header image, always assigned in onCreate before it is shown.
     */
    public static int imageRes;
    /**
     * Repetition count as display text, chosen from the duration and level flags; the same value
     * goes to every exercise row and to the info dialog.
     */
    public static String repsText;

    /**
     * One box per exercise row, assigned in onCreate only after the header and rows are wired;
     * resetChecks and checkAllCompleted rely on all fifteen being non-null, so neither may run
     * before that point.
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
     * Each exercise slot keeps four values (title, description, image string, video string), all
     * overwritten on every onCreate and all passed as extras when its row is tapped.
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
     * Handle on the "Workout" preferences file, which holds the duration and level flags read in
     * onCreate.
     */
    SharedPreferences prefs;
    /**
     * Stays null until FinalDialog looks it up inside the dialog layout; playConfetti dereferences
     * it, so it may only run after that lookup.
     */
    KonfettiView konfettiView = null;
    /**
     * Built from the app logo inside FinalDialog and reused by both confetti parties, so it too is
     * null until the final dialog is constructed.
     */
    Shape.DrawableShape confettiShape = null;
    // Ads
    private com.google.android.gms.ads.AdView adView;
    /**
     * Layout slot that holds the banner; its measured width drives the adaptive ad size, and its
     * visibility reflects the subscription state.
     */
    private FrameLayout adContainer;

    /**
     * Subscription flags live in their own preferences file, separate from the "Workout" file that
     * stores duration and level choices.
     */
    private SharedPreferences workoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Converts the ad container width from pixels to density-independent units for an adaptive
     * anchored banner. Example: a container reporting 0 wide falls back to the screen width, so
     * 1080 px at density 3.0 gives 360 dp.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Reads as 0 when called before layout has measured the container, which is why the zero
        // fallback below exists.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so a fractional dp width is rounded down, keeping the banner no
        // wider than the space.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a fresh banner view each call and puts it in the container, replacing any earlier
     * child, then requests an ad at the computed size. The new view is kept in adView so the
     * lifecycle callbacks can pause, resume and destroy it.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing first keeps at most one banner in the container if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size is computed after the view is attached so that adSize reads the container's real
        // width rather than an unmeasured one.
        com.google.android.gms.ads.AdSize adSize = adSize();
        // Set ad size
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Returns false when the key has never been written, so a missing subscription record counts
     * as not subscribed.
     */
    public boolean isEnabledFlag(final String pref) {
        return workoutPrefs().getBoolean(pref, false);
    }

    /**
     * Same lookup as isEnabledFlag against the same file and default.
     */
    public boolean isEnabledOption(String s) {
        return workoutPrefs().getBoolean(s, false);
    }

    /**
     * Clears every box so the routine can be done again; even if a box reports its change, the
     * first cleared box already makes the all-checked test in checkAllCompleted fail, so the final
     * dialog does not reopen here.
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
     * Emits 100 pieces per second for 5 seconds, about 500 in all, from points spread along the
     * top edge between relative x 0.0 and 1.0 at y 0.0. It uses a full 360-degree spread around
     * angle 90 with speeds from 0 to 15, and the logo shape comes from confettiShape, which
     * FinalDialog sets first.
     */
    public void playConfetti() { // Confetti burst after finishing the routine

        Party party = new PartyFactory(new Emitter(5, TimeUnit.SECONDS).perSecond(100))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Needs konfettiView assigned by FinalDialog; it is called only from there, after both the
        // shape and the view exist.
        konfettiView.start(party);
    }

    /**
     * Runs after every check box change and opens the final dialog only when all fifteen boxes are
     * ticked together; unticking any box simply makes the test fail with no other effect.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
             //ejercicios completos, cert dialog
             new FinalDialog(this);
        }
    }

    @Override
    public void onBackPressed() { //Back Button Action
        // Finishes this screen and then explicitly opens the workouts tab screen, so back always
        // lands there rather than on whatever screen launched this one.
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);//actividad al regreso
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before any findViewById below, including the ad container lookup.
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //blocks landscape view
            setContentView(R.layout.activity_clase_reps);

            Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            // Starts the mobile ads SDK; the completion callback is empty, so the banner load
            // further down does not wait for initialization to finish.
            MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            // Registers the listed device id as a test device for ad requests from this process.
            com.google.android.gms.ads.RequestConfiguration configuration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                    .build();
            MobileAds.setRequestConfiguration(configuration);
            // Visibility is decided before the load is posted, so a subscriber never sees the
            // container.
            adContainer = findViewById(R.id.ad_view_container);
            // Any one of the three plan flags or the general active flag is enough to hide the
            // banner; all four default to false when absent.
            if (isEnabledOption(SubsActivity.PREF_SUB_MONTHLY) || isEnabledOption(SubsActivity.PREF_SUB_YEARLY) || isEnabledOption(SubsActivity.PREF_SUB_LIFETIME) || isEnabledFlag(SubsActivity.PREF_SUB_ACTIVE)) {
                adContainer.setVisibility(View.GONE);// No ad while IAP
            } else {
                adContainer.setVisibility(View.VISIBLE);//Yes ad while non IAP
            }
            // Posting defers loadAd until after the first layout pass, so adContainer.getWidth()
            // returns the measured width instead of 0.
            adContainer.post(this::loadAd);

            // Duration and level flags are stored as separate booleans under the keys below; they
            // are checked in a fixed order and the first true key wins.
            prefs = getSharedPreferences("Workout", MODE_PRIVATE);
            // Duration keys are tested in the order 15, 20, 25 minutes; if more than one is true,
            // the shorter one is used.
            String HIIT15= "15min";
            String HIIT20 = "20min";
            String HIIT25 = "25min";
            String leve = "level1";
            String med= "level2";
            String fuerte = "level3";

            // Chain for the 15-minute duration: easy, then medium, then hard is tried, and the
            // first true level sets reps and rest. Example: "15min" true and "level2" true (with
            // "level1" false) gives the medium label, 15 reps and 35 rest. If no level flag is
            // true, only the description is set and the level, reps and rest statics keep their
            // earlier values.
            boolean prefHI15 = (prefs.getBoolean(HIIT15, false)); String get15 = String.valueOf(prefHI15); if(get15.equals("true")) {
                routineDescRes= R.string.Desc_PorMusculo_15;
                boolean prefLeve = prefs.getBoolean(leve, false);String getEasy = String.valueOf(prefLeve); if(getEasy.equals("true")) {
                    levelRes = R.string.levelFacil; repsText = "10"; restText = "40";
                } else {boolean prefMed = prefs.getBoolean(med, false); String getMed = String.valueOf(prefMed); if(getMed.equals("true")) {
                    levelRes = R.string.levelMedio; repsText = "15"; restText = "35";
                } else {boolean prefDif = prefs.getBoolean(fuerte, false); String getDif = String.valueOf(prefDif); if(getDif.equals("true")) {
                    levelRes = R.string.levelDificil; repsText = "20"; restText = "30";
                } } } }
            else  { boolean prefHI20 = (prefs.getBoolean(HIIT20, false)); String get20 = String.valueOf(prefHI20); if(get20.equals("true")) {
                routineDescRes = R.string.Desc_PorMusculo_20;
                boolean prefLeve = prefs.getBoolean(leve, false); String getEasy = String.valueOf(prefLeve); if(getEasy.equals("true")) {
                    levelRes = R.string.levelFacil; repsText = "15"; restText = "50";
                } else {boolean prefMed = prefs.getBoolean(med, false); String getMed = String.valueOf(prefMed); if (getMed.equals("true")) {
                    levelRes = R.string.levelMedio; repsText = "20"; restText = "45";
                } else {boolean prefDif = prefs.getBoolean(fuerte, false); String getDif = String.valueOf(prefDif); if(getDif.equals("true")) {
                    levelRes = R.string.levelDificil; repsText = "25"; restText = "40";
                } } } }
            else { boolean prefHI25 = (prefs.getBoolean(HIIT25, false)); String get25 = String.valueOf(prefHI25); if(get25.equals("true")) {
                routineDescRes = R.string.Desc_PorMusculo_25;
                boolean prefLeve = prefs.getBoolean(leve, false); String getEasy = String.valueOf(prefLeve); if(getEasy.equals("true")) {
                    levelRes = R.string.levelFacil; repsText = "15"; restText = "65";
                } else {boolean prefMed = prefs.getBoolean(med, false); String getMed = String.valueOf(prefMed); if(getMed.equals("true")) {
                    levelRes = R.string.levelMedio; repsText = "20"; restText = "60";
                } else {boolean prefDif = prefs.getBoolean(fuerte, false); String getDif = String.valueOf(prefDif); if(getDif.equals("true")) {
                    levelRes = R.string.levelDificil; repsText = "25"; restText = "55";
                } } } } } }

        // These three values are the same for every duration and level, so they are set outside
        // the branching above.
        imageRes = R.drawable.clases_11;
        routineTitleRes = R.string.clases_11;
        coachRes = R.string.coach_workout;
        //////////////////////// get images ///////////////////////
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView text9 = findViewById(R.id.titulo);
        text9.setText(routineTitleRes);
        TextView text10 = findViewById(R.id.desc);
        // Uses whichever description resource the branching chose, or the value left from an
        // earlier launch when no duration flag was true.
        text10.setText(routineDescRes);

        TextView text100 = findViewById(R.id.level);
        // Same for the level label: it reflects the first true level flag under the chosen
        // duration.
        text100.setText(levelRes);

        //////////////////////// end get images ///////////////////////

        ////////////////////// exercise Titles and Description /////////

        exerciseTitle1 = this.getResources().getString(R.string.z46);
        // Slots 1 to 15 take their title, description, image and video values from the entries
        // numbered 46 to 51, 53, 62, 76 to 79, 84, 85 and 87, in that order; the slot number, not
        // the entry number, decides which row and check box shows them.
        exerciseDesc1 = this.getResources().getString(R.string.Desc_z46);
        exerciseGif1 = ExerciseImages.exerciseImage46;
        exerciseVideo1 = StringConstants.exerciseVideo46;

        exerciseTitle2 = this.getResources().getString(R.string.z47);
        exerciseDesc2 = this.getResources().getString(R.string.Desc_z47);
        exerciseGif2 = ExerciseImages.exerciseImage47;
        exerciseVideo2 = StringConstants.exerciseVideo47;

        exerciseTitle3 = this.getResources().getString(R.string.z48);
        exerciseDesc3 = this.getResources().getString(R.string.Desc_z48);
        exerciseGif3 = ExerciseImages.exerciseImage48;
        exerciseVideo3 = StringConstants.exerciseVideo48;

        exerciseTitle4 = this.getResources().getString(R.string.z49);
        exerciseDesc4 = this.getResources().getString(R.string.Desc_z49);
        exerciseGif4 = ExerciseImages.exerciseImage49;
        exerciseVideo4 = StringConstants.exerciseVideo49;

        exerciseTitle5 = this.getResources().getString(R.string.z50);
        exerciseDesc5 = this.getResources().getString(R.string.Desc_z50);
        exerciseGif5 = ExerciseImages.exerciseImage50;
        exerciseVideo5 = StringConstants.exerciseVideo50;

        exerciseTitle6 = this.getResources().getString(R.string.z51);
        exerciseDesc6 = this.getResources().getString(R.string.Desc_z51);
        exerciseGif6 = ExerciseImages.exerciseImage51;
        exerciseVideo6 = StringConstants.exerciseVideo51;

        exerciseTitle7 = this.getResources().getString(R.string.z53);
        exerciseDesc7 = this.getResources().getString(R.string.Desc_z53);
        exerciseGif7 = ExerciseImages.exerciseImage53;
        exerciseVideo7 = StringConstants.exerciseVideo53;

        exerciseTitle8 = this.getResources().getString(R.string.z62);
        exerciseDesc8 = this.getResources().getString(R.string.Desc_z62);
        exerciseGif8 = ExerciseImages.exerciseImage62;
        exerciseVideo8 = StringConstants.exerciseVideo62;

        exerciseTitle9 = this.getResources().getString(R.string.z76);
        exerciseDesc9 = this.getResources().getString(R.string.Desc_z76);
        exerciseGif9 = ExerciseImages.exerciseImage76;
        exerciseVideo9 = StringConstants.exerciseVideo76;

        exerciseTitle10 = this.getResources().getString(R.string.z77);
        exerciseDesc10 = this.getResources().getString(R.string.Desc_z77);
        exerciseGif10 = ExerciseImages.exerciseImage77;
        exerciseVideo10 = StringConstants.exerciseVideo77;

        exerciseTitle11 = this.getResources().getString(R.string.z78);
        exerciseDesc11 = this.getResources().getString(R.string.Desc_z78);
        exerciseGif11 = ExerciseImages.exerciseImage78;
        exerciseVideo11 = StringConstants.exerciseVideo78;

        exerciseTitle12 = this.getResources().getString(R.string.z79);
        exerciseDesc12 = this.getResources().getString(R.string.Desc_z79);
        exerciseGif12 = ExerciseImages.exerciseImage79;
        exerciseVideo12 = StringConstants.exerciseVideo79;

        exerciseTitle13 = this.getResources().getString(R.string.z84);
        exerciseDesc13 = this.getResources().getString(R.string.Desc_z84);
        exerciseGif13 = ExerciseImages.exerciseImage84;
        exerciseVideo13 = StringConstants.exerciseVideo84;

        exerciseTitle14 = this.getResources().getString(R.string.z85);
        exerciseDesc14 = this.getResources().getString(R.string.Desc_z85);
        exerciseGif14 = ExerciseImages.exerciseImage85;
        exerciseVideo14 = StringConstants.exerciseVideo85;

        exerciseTitle15 = this.getResources().getString(R.string.z87);
        exerciseDesc15 = this.getResources().getString(R.string.Desc_z87);
        exerciseGif15 = ExerciseImages.exerciseImage87;
        exerciseVideo15 = StringConstants.exerciseVideo87;

       ////////////////////// end exercise Titles and Description /////////

        ///// Title Exercise ///////
        TextView text11 = findViewById(R.id.text01);
        // Row titles are bound in slot order; the view ids text01 to text15 must line up with
        // slots 1 to 15.
        text11.setText(exerciseTitle1);
        TextView text12 = findViewById(R.id.text02);
        text12.setText(exerciseTitle2);
        TextView text13 = findViewById(R.id.text03);
        text13.setText(exerciseTitle3);
        TextView text14 = findViewById(R.id.text04);
        text14.setText(exerciseTitle4);

        TextView text15 = findViewById(R.id.text05);
        text15.setText(exerciseTitle5);
        TextView text16 = findViewById(R.id.text06);
        text16.setText(exerciseTitle6);
        TextView text17 = findViewById(R.id.text07);
        text17.setText(exerciseTitle7);
        TextView text18 = findViewById(R.id.text08);
        text18.setText(exerciseTitle8);

        TextView text19 = findViewById(R.id.text09);
        text19.setText(exerciseTitle9);
        TextView text20 = findViewById(R.id.text10);
        text20.setText(exerciseTitle10);
        TextView text21 = findViewById(R.id.text11);
        text21.setText(exerciseTitle11);
        TextView text22 = findViewById(R.id.text12);
        text22.setText(exerciseTitle12);

        TextView text23 = findViewById(R.id.text13);
        text23.setText(exerciseTitle13);
        TextView text24 = findViewById(R.id.text14);
        text24.setText(exerciseTitle14);
        TextView text25 = findViewById(R.id.text15);
        text25.setText(exerciseTitle15);

        ///// End Title Exercise ///////


        ///// Get GIF and challange image images in HOME  ///////

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // One image view per row; ids gif01 to gif15 match slots 1 to 15.
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);

        // Glide loads each image string for the slot and binds the request to this activity's
        // lifecycle, so loads are cleared when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifImageView01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifImageView02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifImageView03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifImageView04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifImageView05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifImageView06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifImageView07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifImageView08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifImageView09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);

        ///// End Get GIF and challange image images  ///////

         //////reps /////
        TextView text26 = findViewById(R.id.reps01);
        // Every row shows the same repetition count, because reps depend only on duration and
        // level, not on the exercise.
        text26.setText(repsText);
        TextView text27 = findViewById(R.id.reps02);
        text27.setText(repsText);
        TextView text28 = findViewById(R.id.reps03);
        text28.setText(repsText);
        TextView text29 = findViewById(R.id.reps04);
        text29.setText(repsText);

        TextView text30 = findViewById(R.id.reps05);
        text30.setText(repsText);
        TextView text31 = findViewById(R.id.reps06);
        text31.setText(repsText);
        TextView text32 = findViewById(R.id.reps07);
        text32.setText(repsText);
        TextView text33 = findViewById(R.id.reps08);
        text33.setText(repsText);

        TextView text34 = findViewById(R.id.reps09);
        text34.setText(repsText);
        TextView text35 = findViewById(R.id.reps10);
        text35.setText(repsText);
        TextView text36 = findViewById(R.id.reps11);
        text36.setText(repsText);
        TextView text37 = findViewById(R.id.reps12);
        text37.setText(repsText);

        TextView text38 = findViewById(R.id.reps13);
        text38.setText(repsText);
        TextView text39 = findViewById(R.id.reps14);
        text39.setText(repsText);
        TextView text40 = findViewById(R.id.reps15);
        text40.setText(repsText);
        //////END reps /////
        //////////// exercise ///////////////////
        LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);

        LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio08 = findViewById(R.id.layoutEjer08);

        LinearLayout layoutEjercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);

        LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);

        // Tapping a row opens the detail screen with four string extras under the keys "titulo",
        // "desc", "gif" and "video"; the detail screen must read those same keys. Each of the
        // fifteen listeners differs only in which slot's fields it sends.
        layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                // The explicit outer-class reference is needed because this inside an anonymous
                // listener refers to the listener, not the activity.
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//action
                Intent intent = new Intent(Act11WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Close Activity
        ImageView closeButton= findViewById(R.id.buttonClose);
        // The close icon reuses the back-button path, so it also finishes this screen and opens
        // the workouts tab screen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // Menu  Activity
        ImageView menuButton= findViewById(R.id.buttonMenu);
        // Opens the shared menu dialog with this activity as its context each time the icon is
        // tapped.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act11WNReps.this);
            }
        });

        // Info Routine Dialog
        ImageView infoButton = findViewById(R.id.buttonInfo);
        // Builds a new info dialog on each tap; it reads the routine statics at that moment.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(Act11WNReps.this);
            }
        });

        // Pass the launching intent to onNewIntent
        onNewIntent(getIntent());

        // Find the checkbox views by their id
        checkBox1 = findViewById(R.id.circle_check_box1);
        // Boxes are looked up only after all row and button wiring, so no listener that touches
        // them can fire before they exist.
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


        // Every box gets the same kind of listener, so ticking them in any order reaches the final
        // dialog once the fifteenth is ticked; the isChecked argument is ignored because
        // checkAllCompleted re-reads all boxes.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This method will be called when the checkbox state changes
                checkAllCompleted();
            }
        });

    }

    // ***************************************** Dialogs ***************************************//
    // Info Routine Dialog
    public class InfoDialog{
        /**
         * Bottom-anchored, full-width, cancelable dialog summarising the routine: title,
         * description, the repetition count shown against a reps hint label, and the rest value.
         * The transparent window background lets the layout's own shape show, and the OK button
         * only dismisses it.
         */
        InfoDialog(final Context context){
            final Dialog dialogInfo= new Dialog(context);
            dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogInfo.setCancelable(true);
            // getWindow() is used before setContentView and after; these window calls must happen
            // before show() to take effect on first display.
            dialogInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogInfo.setContentView(R.layout.dialog_info);
            dialogInfo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogInfo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogInfo.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittleTipo = dialogInfo.findViewById(R.id.textRutina);
            // Reads the static routine fields, so the dialog shows whatever onCreate last chose.
            tittleTipo.setText(routineTitleRes);
            TextView desc = dialogInfo.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);
            TextView tTimeEx = dialogInfo.findViewById(R.id.textTimeEx);
            // The exercise-time field carries the repetition count here, and the label above it is
            // switched to the reps hint to match.
            tTimeEx.setText(repsText);
            TextView tTimeRest = dialogInfo.findViewById(R.id.textTimeRest);
            tTimeRest.setText(restText);
            TextView time_Reps = dialogInfo.findViewById(R.id.tittle_time_reps);
            time_Reps.setText(R.string.hint_reps);
            ImageView coachImg = dialogInfo.findViewById(R.id.ImgCoach);
            coachImg.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk =dialogInfo.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogInfo.dismiss();
                }
            });
            dialogInfo.show();
        }
    }

    // FinalDialog
    public class FinalDialog{
        /**
         * Built once all fifteen boxes are ticked. It shows the routine title and description with
         * an animated trophy and offers exit, stretching, repeat and share actions. Setting up the
         * confetti view and logo shape here is what allows playConfetti to run at the end of this
         * constructor.
         */
        FinalDialog(final Context context){
            final Dialog dialogFinal= new Dialog(context);
            dialogFinal.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFinal.setCancelable(true);
            dialogFinal.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogFinal.setContentView(R.layout.dialog_final);
            dialogFinal.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogFinal.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogFinal.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittleTipo = dialogFinal.findViewById(R.id.tTittle);
            tittleTipo.setText(routineTitleRes);
            TextView desc = dialogFinal.findViewById(R.id.tDesc);
            desc.setText(routineDescRes);

            final ImageView trofeo = dialogFinal.findViewById(R.id.trofeo);
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            // Starts the looping trophy animation as soon as the dialog is built, before it is
            // shown.
            trofeo.startAnimation(animation);

            Button buttonOk =dialogFinal.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses; the check boxes stay ticked, so unticking and re-ticking any
                    // one box reopens this dialog.
                    dialogFinal.dismiss();
                }
            });

            Button buttonStretching =dialogFinal.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen from the dialog's context; the dialog itself is
                    // not dismissed by this button.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button DoItAgain =dialogFinal.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the boxes before dismissing returns the screen to its initial state
                    // for another round.
                    resetChecks();
                    dialogFinal.dismiss();
                }
            });

            ImageButton shareAb = dialogFinal.findViewById(R.id.buttonShare);
            shareAb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link text through the system chooser; any app accepting plain
                    // text can receive it.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));

                }
            });

            // The logo drawable becomes a confetti shape; the true argument lets the library apply
            // particle colours to it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable,  true); // logo drawable used as a confetti shape
            // Found in the dialog layout, not the activity layout, so it exists only while a final
            // dialog has been built.
            konfettiView = dialogFinal.findViewById(R.id.konfettiView);

            // Second, gentler party used only when the confetti view is tapped: 50 pieces per
            // second for 5 seconds, about 250 in all, with speeds 1 to 5, each living 2000 ms. It
            // spreads 90 degrees around angle 270 and emits along the top edge from x 0.0 to 1.0.
            Party party = new PartyFactory(new Emitter(5, TimeUnit.SECONDS).perSecond(50))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Tapping the confetti view fires another burst
            konfettiView.setOnClickListener(new View.OnClickListener() {
                // Each tap starts another run of the same party, so repeated taps add bursts on
                // top of one another.
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);

                }
            });
            // The automatic burst runs now that konfettiView and confettiShape are both assigned;
            // moving this call above those assignments would leave them null.
            playConfetti();
            dialogFinal.show();
        }
    }

    //onDestroy
    @Override
    public void onDestroy() {
        // adView stays null if the activity ends before the posted loadAd runs, hence the guard.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //onPause
    @Override
    public void onPause() {
        // Pausing before the superclass call stops banner activity while the screen leaves the
        // foreground.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    //onResume
    @Override
    public void onResume() {
        // Resume runs after the superclass call, mirroring onPause; the null guard covers a resume
        // that happens before the posted load has created the banner.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
