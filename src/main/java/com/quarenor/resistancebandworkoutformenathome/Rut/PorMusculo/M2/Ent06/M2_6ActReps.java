/*
 * Shows a fixed list of fifteen exercises for one routine, with exercise and rest values chosen
 * from saved workout preferences, and celebrates when the user ticks every exercise. onCreate
 * reads the "Workout" preferences to pick the description, level and timing strings, fills public
 * static fields with each slot's title, description, GIF and video strings, binds them to the
 * layout rows, and wires each row to open DetailActCls with that slot's data. Every check box
 * change runs checkAllCompleted, which opens FinishDialog once all fifteen are ticked; that dialog
 * assigns the confetti fields that showConfetti needs and then calls it. A banner ad is hidden for
 * subscribers, built after layout by setupAd, and paused, resumed and destroyed with the activity
 * lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Activity whose public static fields hold the current routine's data so the inner dialogs can
 * read them; onCreate reassigns them every time it runs, and being static they keep their values
 * after an instance is gone and are shared by all instances.
 */
public class M2_6ActReps extends AppCompatActivity {
    /**
     * Resource ids for the header image, title, description and level text; titleRes and descRes
     * are read again by FinishDialog and InfoDialog, so they must be set before either dialog is
     * built.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    /**
     * Both stay null until FinishDialog assigns them, so showConfetti may only run after that
     * dialog has built them, which it does at the end of its own constructor.
     */
    KonfettiView konfettiView = null;
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape drawableShape = null;
    /**
     * Handle on the "Workout" preferences file, read only in onCreate for the duration and level
     * flags.
     */
    SharedPreferences prefs;
    /**
     * One box per exercise row. They are assigned in onCreate before any listener is attached,
     * because checkAllCompleted and resetChecks touch all fifteen at once.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Data for slot fifteen, declared apart from slots one to fourteen but handled the same way:
     * title, description, GIF string and video string.
     */
    public static String exerciseTitle15, exerciseDesc15, exerciseVideo15, exerciseGif15;
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14;
    /**
     * exerciseTime is shown in every reps row and in InfoDialog, restTime only in InfoDialog; both
     * are strings because they go straight into setText.
     */
    public static String exerciseTime, restTime;
    /**
     * Created only when the posted setupAd runs, so the lifecycle callbacks below check it for
     * null.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container's
     * measured width, so the banner fills the container without exceeding it.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing by the density turns pixels into dp.
        float density = outMetrics.density;
        float adaptiveWidthPixels = adContainer.getWidth();
        // A container that is not yet laid out, or is GONE because the user subscribes, reports a
        // width of 0, so the full screen width is used instead.
        if (adaptiveWidthPixels == 0) {
            adaptiveWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates: a 1080 px container at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (adaptiveWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Preferences file holding the subscription flags; each lookup opens it by name, so both flag
     * readers always see the same store.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Replaces whatever is in the container with a new AdView, sizes it from the container and
     * then loads a request. It runs from a post on the container, so getAdSize can read a measured
     * width, and the size is set before loadAd as the ads SDK requires.
     */
    private void setupAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps a single banner in the container even if setupAd runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Start loading the ad.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks every row for the "do it again" action in FinishDialog. If unticking notifies the
     * listeners, each resulting checkAllCompleted call finds an unchecked box and opens nothing.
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
     * Returns the boolean stored under key in the subscription preferences, or false when the key
     * is absent, so a fresh install shows the banner.
     */
    public boolean isPurchasedFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPurchasedFlag; onCreate uses this one for the three plan flags and the
     * other for the active flag.
     */
    public boolean isFlagEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Starts a five-second burst at 100 particles per second, 500 in all, emitted anywhere along
     * the top edge (relative x from 0 to 1 at y 0), using squares, circles and drawableShape.
     * Spread 360 sends pieces in every direction and speeds vary from 0 to 15. konfettiView and
     * drawableShape must already be set by FinishDialog before this runs.
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start((new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, drawableShape}))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Runs on every check box change and opens a new FinishDialog only when all fifteen are
     * ticked. Example: with fourteen ticked, ticking the last one opens the dialog; unticking any
     * box and ticking it again opens another one.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Each call builds and shows a fresh dialog with this activity as its context.
            new FinishDialog(this);
        }
    }

    /**
     * Finishes this screen and opens M2Act directly instead of returning through the back stack;
     * the close button routes here too.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(M2_6ActReps.this, M2Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initializes the ads SDK with a listener that does nothing; banner loading is not gated
        // on its completion, since setupAd runs later from a layout post.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers test device ids for every later ad request made in this app process, not just
        // from this screen.
        com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the banner; with all four false
        // or absent it stays visible.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPurchasedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Set up the ad once the container has been laid out, so its width is known
        adContainer.post(M2_6ActReps.this::setupAd);

        // Separate preferences file from the subscription one; it holds the routine settings
        // chosen elsewhere.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array; the arrays are only read in the
        // branches below.
        boolean[] cfg15 = {prefs.getBoolean("15min", false)};
        boolean[] cfg20 = {prefs.getBoolean("20min", false)};
        boolean[] cfg25 = {prefs.getBoolean("25min", false)};
        boolean[] cfglevel1 = {prefs.getBoolean("level1", false)};
        boolean[] cfglevel2 = {prefs.getBoolean("level2", false)};
        boolean[] cfglevel3 = {prefs.getBoolean("level3", false)};

        // Duration is tested 15, then 20, then 25, and level 1, then 2, then 3, so if several
        // flags are true the first one wins. When no duration flag or no level flag matches, the
        // static fields assigned below keep whatever they last held.
        if (cfg15[0]) {
            // Fifteen-minute plan: level 1 gives 10 and 40, and each harder level adds 5 to
            // exercise and takes 5 from rest, so the pair always sums to 50.
            descRes = R.string.Desc_PorMusculo_15;
            if (cfglevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if (cfglevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (cfglevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if (cfg20[0]) {
            // Twenty-minute plan: 15 and 50 at level 1, then the same trade of 5 per level,
            // keeping the pair at 65.
            descRes = R.string.Desc_PorMusculo_20;
            if (cfglevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (cfglevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (cfglevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if (cfg25[0]) {
            // Twenty-five-minute plan: 15 and 65 at level 1, then 20 and 60, then 25 and 55,
            // keeping the pair at 80.
            descRes = R.string.Desc_PorMusculo_25;
            if (cfglevel1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (cfglevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (cfglevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // Header image and title are fixed for this routine, whatever the preferences say.
        imageRes = R.drawable.hiit_04;
        titleRes = R.string.musculo_2;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        // descRes and levelRes are resource ids, so setText looks up the localized string; they
        // come from the branches above.
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Fifteen slots are filled from seven exercises: slots 1 to 7 use trx_02, 06, 12, 13, 14,
        // 22 and 24, slots 8 to 14 repeat that order, and slot 15 repeats slot 1. Each description
        // is taken from the same string resource as its title.
        exerciseTitle1 = getResources().getString(R.string.trx_02);
        exerciseDesc1 = getResources().getString(R.string.trx_02);
        // GIF and video values are strings from menu.ExerciseImages and menu.StringConstants,
        // passed on unchanged to Glide and to the detail screen.
        exerciseGif1 = menu.ExerciseImages.trxImage02;
        exerciseVideo1 = menu.StringConstants.trxVideo02;
        exerciseTitle2 = getResources().getString(R.string.trx_06);
        exerciseDesc2 = getResources().getString(R.string.trx_06);
        exerciseGif2 = menu.ExerciseImages.trxImage06;
        exerciseVideo2 = menu.StringConstants.trxVideo06;
        exerciseTitle3 = getResources().getString(R.string.trx_12);
        exerciseDesc3 = getResources().getString(R.string.trx_12);
        exerciseGif3 = menu.ExerciseImages.trxImage12;
        exerciseVideo3 = menu.StringConstants.trxVideo12;
        exerciseTitle4 = getResources().getString(R.string.trx_13);
        exerciseDesc4 = getResources().getString(R.string.trx_13);
        exerciseGif4 = menu.ExerciseImages.trxImage13;
        exerciseVideo4 = menu.StringConstants.trxVideo13;
        exerciseTitle5 = getResources().getString(R.string.trx_14);
        exerciseDesc5 = getResources().getString(R.string.trx_14);
        exerciseGif5 = menu.ExerciseImages.trxImage14;
        exerciseVideo5 = menu.StringConstants.trxVideo14;
        exerciseTitle6 = getResources().getString(R.string.trx_22);
        exerciseDesc6 = getResources().getString(R.string.trx_22);
        exerciseGif6 = menu.ExerciseImages.trxImage22;
        exerciseVideo6 = menu.StringConstants.trxVideo22;
        exerciseTitle7 = getResources().getString(R.string.trx_24);
        exerciseDesc7 = getResources().getString(R.string.trx_24);
        exerciseGif7 = menu.ExerciseImages.trxImage24;
        exerciseVideo7 = menu.StringConstants.trxVideo24;
        exerciseTitle8 = getResources().getString(R.string.trx_02);
        exerciseDesc8 = getResources().getString(R.string.trx_02);
        exerciseGif8 = menu.ExerciseImages.trxImage02;
        exerciseVideo8 = menu.StringConstants.trxVideo02;
        exerciseTitle9 = getResources().getString(R.string.trx_06);
        exerciseDesc9 = getResources().getString(R.string.trx_06);
        exerciseGif9 = menu.ExerciseImages.trxImage06;
        exerciseVideo9 = menu.StringConstants.trxVideo06;

        // Slots 10 to 14 continue the repeat and match slots 3 to 7.
        exerciseTitle10 = getResources().getString(R.string.trx_12);
        exerciseDesc10 = getResources().getString(R.string.trx_12);
        exerciseGif10 = menu.ExerciseImages.trxImage12;
        exerciseVideo10 = menu.StringConstants.trxVideo12;
        exerciseTitle11 = getResources().getString(R.string.trx_13);
        exerciseDesc11 = getResources().getString(R.string.trx_13);
        exerciseGif11 = menu.ExerciseImages.trxImage13;
        exerciseVideo11 = menu.StringConstants.trxVideo13;
        exerciseTitle12 = getResources().getString(R.string.trx_14);
        exerciseDesc12 = getResources().getString(R.string.trx_14);
        exerciseGif12 = menu.ExerciseImages.trxImage14;
        exerciseVideo12 = menu.StringConstants.trxVideo14;
        exerciseTitle13 = getResources().getString(R.string.trx_22);
        exerciseDesc13 = getResources().getString(R.string.trx_22);
        exerciseGif13 = menu.ExerciseImages.trxImage22;
        exerciseVideo13 = menu.StringConstants.trxVideo22;
        exerciseTitle14 = getResources().getString(R.string.trx_24);
        exerciseDesc14 = getResources().getString(R.string.trx_24);
        exerciseGif14 = menu.ExerciseImages.trxImage24;
        exerciseVideo14 = menu.StringConstants.trxVideo24;

        // Slot fifteen closes the list with the first exercise again.
        exerciseTitle15 = getResources().getString(R.string.trx_02);
        exerciseDesc15 = getResources().getString(R.string.trx_02);
        exerciseGif15 = menu.ExerciseImages.trxImage02;
        exerciseVideo15 = menu.StringConstants.trxVideo02;

        // Each row label shows its slot's title; row n uses the view textNN and the field
        // exerciseTitlen.
        TextView ejercicio01 = findViewById(R.id.text01);
        ejercicio01.setText(exerciseTitle1);
        TextView ejercicio02 = findViewById(R.id.text02);
        ejercicio02.setText(exerciseTitle2);
        TextView ejercicio03 = findViewById(R.id.text03);
        ejercicio03.setText(exerciseTitle3);
        TextView ejercicio04 = findViewById(R.id.text04);
        ejercicio04.setText(exerciseTitle4);
        TextView ejercicio05 = findViewById(R.id.text05);
        ejercicio05.setText(exerciseTitle5);
        TextView ejercicio06 = findViewById(R.id.text06);
        ejercicio06.setText(exerciseTitle6);
        TextView ejercicio07 = findViewById(R.id.text07);
        ejercicio07.setText(exerciseTitle7);
        TextView ejercicio08 = findViewById(R.id.text08);
        ejercicio08.setText(exerciseTitle8);
        TextView ejercicio09 = findViewById(R.id.text09);
        ejercicio09.setText(exerciseTitle9);
        TextView ejercicio10 = findViewById(R.id.text10);
        ejercicio10.setText(exerciseTitle10);
        TextView ejercicio11 = findViewById(R.id.text11);
        ejercicio11.setText(exerciseTitle11);
        TextView ejercicio12 = findViewById(R.id.text12);
        ejercicio12.setText(exerciseTitle12);
        TextView ejercicio13 = findViewById(R.id.text13);
        ejercicio13.setText(exerciseTitle13);
        TextView ejercicio14 = findViewById(R.id.text14);
        ejercicio14.setText(exerciseTitle14);
        TextView ejercicio15 = findViewById(R.id.text15);
        ejercicio15.setText(exerciseTitle15);

        // Glide loads each slot's GIF string into its GifImageView asynchronously;
        // Glide.with(this) ties each request to this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same exerciseTime string, so one assignment in the branches above
        // sets all fifteen.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(exerciseTime);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTime);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseTime);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseTime);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseTime);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseTime);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseTime);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseTime);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseTime);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        // The whole row is the tap target for opening that exercise's detail screen.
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

        // Each row listener reads its slot's static fields when tapped, not when the listener is
        // built, and passes them under the keys titulo, desc, gif and video to DetailActCls. Rows
        // 2 to 15 repeat this with their own slot number.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Row fifteen uses the separately declared slot-fifteen fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Close behaves like the back key: this screen finishes and M2Act opens.
        ImageView buttonClose = findViewById(R.id.buttonClose);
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
                // Opens the menu dialog with this activity as its context.
                new menu.MenuDialog(M2_6ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the routine's title, description and timing in a bottom dialog.
                new InfoDialog(M2_6ActReps.this);
            }
        });
        onNewIntent(getIntent());

        // These lookups come before any listener is attached; checkAllCompleted reads all fifteen
        // fields, so every box must be found before the first change can fire.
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

        // All fifteen boxes report changes to the same checkAllCompleted; isChecked is not used
        // because that method rereads every box.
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
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // Pauses the banner before the superclass call; adView is still null if the posted setupAd
        // has not run yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the superclass call, the reverse order of onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; the null check covers a destroy
        // that happens before setupAd ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bottom dialog shown when every exercise is ticked; all its work happens in the constructor,
     * which builds, wires and shows the dialog. As an inner class it calls resetChecks and assigns
     * konfettiView and drawableShape on the outer activity.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show; full width,
            // wrapped height, bottom gravity and the DialogAnimation style place it at the bottom
            // edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reuses the routine title and description ids set in onCreate.
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            // The trophy image runs the breath animation loaded from resources.
            Animation pulse = AnimationUtils.loadAnimation(context, R.anim.breath);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            trofeo.startAnimation(pulse);

            // Closes only the dialog; the ticked boxes stay ticked.
            final Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens CoolDownAct on top without dismissing this dialog or finishing the activity.
            final Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Unticks all rows first and then closes, so the list is ready for another round.
            final Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Sends the app URL string as plain text through the system chooser; the text comes
            // from the context's resources, so it follows the current locale.
            final ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // Builds the logo shape and assigns the outer fields here, before showConfetti at the
            // end of this constructor uses them.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Second party, used for taps on the confetti view: 50 per second for five seconds
            // (250 pieces), a 90-degree fan around 270, speeds 1 to 5, each piece living 2000 ms,
            // emitted across the top edge from relative x 0 to 1.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            nl.dionsegijn.konfetti.core.Party party = (new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), drawableShape) // Use the drawable shape
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Every tap on the confetti view starts this same party again.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // Starts the 500-piece burst and then shows the dialog; both bursts target the
            // konfettiView inside this dialog.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Bottom dialog listing the routine's title, description, exercise and rest values; it is
     * built and shown entirely in its constructor.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            // exerciseTime and restTime are the strings chosen in onCreate from the duration and
            // level flags, for example "15" and "35" for fifteen minutes at level 2.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            // Fixed coach label, heading text and coach icon, the same for every preference
            // combination.
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.trx);

            TextView tittleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            tittleTimeReps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // The OK button only closes the dialog; because it is cancelable, back also closes it.
            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
