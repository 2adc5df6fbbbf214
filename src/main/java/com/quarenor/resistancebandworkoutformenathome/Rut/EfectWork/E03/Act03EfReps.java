/*
 * Lists a fixed set of fifteen exercises, picked by the duration, level and equipment choices
 * stored in the "Workout" preferences, and lets the user tick each one off. onCreate turns those
 * choices into static fields (times, title and description resources, and per-slot title,
 * description, image and video references). It then fills fifteen rows from these fields, makes
 * each row open a detail screen, and gives each of fifteen circular check boxes a listener that
 * calls checkAllChecked. When every box is ticked, FinishedDialog stores a confetti view and
 * drawable in fields that showConfetti reads, and its repeat button calls resetChecks. A banner ad
 * is laid out after the first layout pass and is paused, resumed and destroyed along with the
 * activity; it is hidden when any stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Static fields are written by onCreate and read later by the row click listeners and the two
 * dialogs, so a second instance of this screen replaces the values the first one set.
 */
public class Act03EfReps extends AppCompatActivity {

    /**
     * Set in onCreate to the "Workout" preferences file that holds the duration, level and
     * equipment flags. Subscription flags live in a separate file reached through getPrefs.
     */
    SharedPreferences prefs;

    /**
     * Assigned only near the end of onCreate, together with the other fourteen boxes. resetChecks
     * and checkAllChecked dereference every box, so neither may run before that point.
     */
    CircleCheckBox checkBox1;

    /**
     * Filled by the duration, level and equipment branches in onCreate. If no flag in a group is
     * true, the matching fields keep whatever an earlier run of onCreate stored, or null on the
     * first run. exerciseTime and restTime hold text such as "20" and are shown through setText as
     * plain strings.
     */
    public static String equipmentName, exerciseTime, restTime;
    /**
     * These hold Android resource ids, not values. levelRes, workoutTitleRes and workoutDescRes
     * name string resources and imageRes names a drawable, and they are passed to the int
     * overloads of setText and setImageResource.
     */
    public static int levelRes, workoutTitleRes, imageRes, workoutDescRes;
    /**
     * Slot N of each numbered group (video, gif, title, desc) describes the exercise in row N. The
     * click listener of row N sends all four to the detail screen.
     */
    public static String
            exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05,
            exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Image references that Glide loads into the fifteen GifImageViews. They are also sent to the
     * detail screen under the "gif" key.
     */
    public static String
            gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12,
            gif13, gif14, gif15;

    /**
     * Resolved text, not resource ids, because onCreate stores the result of getString. They are
     * shown in the row labels and sent under the "titulo" key.
     */
    public static String
            title01, title02, title03, title04, title05, title06, title07, title08, title09, title10,
            title11, title12, title13, title14, title15;

    /**
     * Sent to the detail screen under the "desc" key. They are not shown on this screen.
     */
    public static String
            desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11,
            desc12, desc13, desc14, desc15;

    /**
     * Stays null until FinishedDialog looks it up in the dialog layout. showConfetti calls start
     * on it directly, so it must not be called before a FinishedDialog has set this field.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the app logo inside FinishedDialog and used as one confetti shape by both the
     * automatic burst and the tap-triggered burst.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Each of these fifteen boxes gets the same listener body, so ticking any box rescans all of
     * them.
     */
    CircleCheckBox checkBox2, checkBox3, checkBox4,
            checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12,
            checkBox13, checkBox14, checkBox15;

    /**
     * The layout's ad container. Its measured width decides the banner width, and its visibility
     * is switched according to subscription state.
     */
    private FrameLayout adContainer2;
    /**
     * Created only when the posted loadBannerAd runs, so the lifecycle callbacks check it for
     * null.
     */
    private AdView adView2;

    /**
     * Works out an anchored adaptive banner size from the container width in density-independent
     * pixels. For example, on a 1080-pixel-wide screen with density 2.75, a container that reports
     * width 0 falls back to the screen width, and 1080 / 2.75 = 392.7 is truncated by the int cast
     * to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns 0 until the view has been laid out, and also when the container is
        // GONE.
        float adWidthPixels = adContainer2.getWidth();

        // A zero width would ask the SDK for a zero-width banner, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The SDK expects the width in dp, so the pixel width is divided by the density, and the
        // cast drops any fraction.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags. It is a different file
     * from the one in the prefs field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, puts it in the container as its only child, sizes it and requests an
     * ad. It runs from the Runnable posted in onCreate, so the container has normally been
     * measured when getAdSize reads its width.
     */
    private void loadBannerAd() {
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means a repeated call replaces the previous banner view
        // instead of stacking a second one beside it.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        // Sizing happens after the view is added. The size must be set before loadAd, because the
        // Mobile Ads SDK needs a size before it can request a banner.
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }

    /**
     * Clears all fifteen boxes. It is called from the repeat button in FinishedDialog so the same
     * routine can be ticked off again.
     */
    public void resetChecks()
    {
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
     * Returns the stored boolean for the key from the subscription file. The default is false, so
     * a key that was never written counts as not subscribed.
     */
    public boolean readBooleanPref(String key) {
        SharedPreferences settings = getPrefs();
        return settings.getBoolean(key, false);
    }

    // Read the stored flag
    public boolean readStoredFlag(String flag) {
        // Reads the same subscription file as readBooleanPref. The local variable hides the prefs
        // field, which points to the "Workout" file.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false); // Returns false if the flag is not set
    }

    /**
     * Starts a 5-second burst at 100 particles per second, about 500 particles in all, from points
     * along the top edge. Relative (0,0) to (1,0) spans the full width at the top. Angle 90 with a
     * 360-degree spread sends particles in every direction at speeds between 0 and 15. The
     * confettiDrawable shape must already be set, which FinishedDialog does before calling this.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiDrawable
                ))
                .colors(
                        Arrays.asList(
                                16572810,
                                16740973,
                                16003181,
                                11832815
                        ))
                .setSpeedBetween(0.0f, 15f)
                .position(
                        new Position.Relative(0.0, 0.0).between(
                        new Position.Relative(1.0, 0.0)))
                .build()
        );
    }

    /**
     * The && chain stops at the first unticked box, so a dialog opens only when all fifteen are
     * ticked. Each such change opens a new FinishedDialog. For example, with all boxes ticked,
     * unticking box 7 does nothing, and ticking it again opens a second dialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Constructing the dialog shows it at once; the reference is not kept.
            new FinishedDialog(Act03EfReps.this);
        }
    }

    /**
     * Instead of returning to the previous back-stack entry, this closes the screen and opens
     * MainActivity as a new activity. The close button also routes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Order matters here. The content view is set before any findViewById. The ad configuration is
     * applied before the posted banner load runs. The static fields are filled before the views
     * and listeners that read them. The check boxes are wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the banner size is always computed for the portrait
        // width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the SDK version only; nothing else reads it.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializar el SDK de Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The callback is empty. The banner load below does not wait for initialization to
            // finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Identificadores de dispositivos de prueba
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Applies to ad requests made after this call. Since the banner load is posted and runs
        // later, the first request already uses this configuration.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be looked up before the visibility switch and before the posted Runnable calls
        // getAdSize, both of which use it.
        adContainer2 = findViewById(R.id.ad_view_container);

        // Oculta el banner si alguna compra guardada está activa
        if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY) || readStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                || readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            // Only visibility changes here; the posted load below runs in both branches. With the
            // container GONE, getAdSize reads width 0 and falls back to the screen width.
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until the container has been through layout, so getWidth can
        // return its real width.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The defaults decide what a fresh install sees: with no stored values, 20min, level1 and
        // equip1 read true, giving a 20-minute, first-level, equip1 routine.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are held in single-element final arrays. In this method they are only read,
        // through index 0.
        final boolean[] min15 = {prefs.getBoolean("15min", false)};
        final boolean[] min20 = {prefs.getBoolean("20min", true)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};
        final boolean[] level1 = {prefs.getBoolean("level1", true)};
        final boolean[] level2 = {prefs.getBoolean("level2", false)};
        final boolean[] level3 = {prefs.getBoolean("level3", false)};
        final boolean[] equip1 = {prefs.getBoolean("equip1", true)};
        final boolean[] equip2 = {prefs.getBoolean("equip2", false)};
        final boolean[] equip3 = {prefs.getBoolean("equip3", false)};
        final boolean[] equip4 = {prefs.getBoolean("equip4", false)};
        final boolean[] equip5 = {prefs.getBoolean("equip5", false)};
        final boolean[] equip6 = {prefs.getBoolean("equip6", false)};
        final boolean[] equip7 = {prefs.getBoolean("equip7", false)};

        // The durations are tested in the order 15, 20, 25, and within each one the levels in the
        // order 1, 2, 3; the first true flag wins. For example, with 20min and level2 both true,
        // the description becomes Desc_PorMusculo_20, exerciseTime becomes "20" and restTime
        // becomes "45". Within each duration, each level step adds 5 to the exercise value and
        // takes 5 from the rest value.
        if (min15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                // Kept as strings on purpose: an int passed to setText would be looked up as a
                // resource id rather than shown as a number.
                exerciseTime = "10";
                restTime = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if (min20[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if (min25[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // These two values are the same whatever the settings. The title resource is also reused
        // by InfoDialog and FinishedDialog.
        imageRes = R.drawable.efective_03;
        workoutTitleRes = R.string.efective_03;

        // workoutDescRes and levelRes are set through the int overloads of setText, so they must
        // hold valid string resource ids by this point.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // The equipment flags are tested in the order equip1 to equip7 and the first true one
        // fills all fifteen slots, so only one set is ever loaded. If none is true, the slots keep
        // values from an earlier run, or null on the first run. equip1 takes its descriptions from
        // the Desc_z* resources and its references from exerciseImage* and videoZ*.
        if (equip1[0]) {
            equipmentName = getResources().getString(R.string.sinEquipo);
            title01 = getResources().getString(R.string.z02);
            desc01 = getResources().getString(R.string.Desc_z02);
            gif01 = ExerciseImages.exerciseImage02;
            exerciseVideo01 = StringConstants.videoZ02;

            title02 = getResources().getString(R.string.z15);
            desc02 = getResources().getString(R.string.Desc_z15);
            gif02 = ExerciseImages.exerciseImage15;
            exerciseVideo02 = StringConstants.videoZ15;

            title03 = getResources().getString(R.string.z52);
            desc03 = getResources().getString(R.string.Desc_z52);
            gif03 = ExerciseImages.exerciseImage52;
            exerciseVideo03 = StringConstants.videoZ52;

            title04 = getResources().getString(R.string.z44);
            desc04 = getResources().getString(R.string.Desc_z44);
            gif04 = ExerciseImages.exerciseImage44;
            exerciseVideo04 = StringConstants.videoZ44;

            title05 = getResources().getString(R.string.z23);
            desc05 = getResources().getString(R.string.Desc_z23);
            gif05 = ExerciseImages.exerciseImage23;
            exerciseVideo05 = StringConstants.videoZ23;

            title06 = getResources().getString(R.string.z38);
            desc06 = getResources().getString(R.string.Desc_z38);
            gif06 = ExerciseImages.exerciseImage38;
            exerciseVideo06 = StringConstants.videoZ38;

            title07 = getResources().getString(R.string.z78);
            desc07 = getResources().getString(R.string.Desc_z78);
            gif07 = ExerciseImages.exerciseImage78;
            exerciseVideo07 = StringConstants.videoZ78;

            title08 = getResources().getString(R.string.z93);
            desc08 = getResources().getString(R.string.Desc_z93);
            gif08 = ExerciseImages.exerciseImage93;
            exerciseVideo08 = StringConstants.videoZ93;

            title09 = getResources().getString(R.string.z88);
            desc09 = getResources().getString(R.string.Desc_z88);
            gif09 = ExerciseImages.exerciseImage88;
            exerciseVideo09 = StringConstants.videoZ88;

            title10 = getResources().getString(R.string.z63);
            desc10 = getResources().getString(R.string.Desc_z63);
            gif10 = ExerciseImages.exerciseImage63;
            exerciseVideo10 = StringConstants.videoZ63;

            title11 = getResources().getString(R.string.z45);
            desc11 = getResources().getString(R.string.Desc_z45);
            gif11 = ExerciseImages.exerciseImage45;
            exerciseVideo11 = StringConstants.videoZ45;

            title12 = getResources().getString(R.string.z55);
            desc12 = getResources().getString(R.string.Desc_z55);
            gif12 = ExerciseImages.exerciseImage55;
            exerciseVideo12 = StringConstants.videoZ55;

            title13 = getResources().getString(R.string.z39);
            desc13 = getResources().getString(R.string.Desc_z39);
            gif13 = ExerciseImages.exerciseImage39;
            exerciseVideo13 = StringConstants.videoZ39;

            title14 = getResources().getString(R.string.z75);
            desc14 = getResources().getString(R.string.Desc_z75);
            gif14 = ExerciseImages.exerciseImage75;
            exerciseVideo14 = StringConstants.videoZ75;

            title15 = getResources().getString(R.string.z49);
            desc15 = getResources().getString(R.string.Desc_z49);
            gif15 = ExerciseImages.exerciseImage49;
            exerciseVideo15 = StringConstants.videoZ49;
        } else if (equip2[0]) {
            equipmentName = getResources().getString(R.string.bandas);
            title01 = getResources().getString(R.string.bandas_02);
            desc01 = getResources().getString(R.string.bandas_02);
            gif01 = ExerciseImages.resistanceBandImage02;
            exerciseVideo01 = StringConstants.videoBandas02;

            title02 = getResources().getString(R.string.bandas_04);
            desc02 = getResources().getString(R.string.bandas_04);
            gif02 = ExerciseImages.resistanceBandImage04;
            exerciseVideo02 = StringConstants.videoBandas04;

            title03 = getResources().getString(R.string.bandas_13);
            desc03 = getResources().getString(R.string.bandas_13);
            gif03 = ExerciseImages.resistanceBandImage13;
            exerciseVideo03 = StringConstants.videoBandas13;

            title04 = getResources().getString(R.string.bandas_16);
            desc04 = getResources().getString(R.string.bandas_16);
            gif04 = ExerciseImages.resistanceBandImage16;
            exerciseVideo04 = StringConstants.videoBandas16;

            title05 = getResources().getString(R.string.bandas_25);
            desc05 = getResources().getString(R.string.bandas_25);
            gif05 = ExerciseImages.resistanceBandImage25;
            exerciseVideo05 = StringConstants.videoBandas25;

            title06 = getResources().getString(R.string.bandas_26);
            desc06 = getResources().getString(R.string.bandas_26);
            gif06 = ExerciseImages.resistanceBandImage26;
            exerciseVideo06 = StringConstants.videoBandas26;

            title07 = getResources().getString(R.string.bandas_27);
            desc07 = getResources().getString(R.string.bandas_27);
            gif07 = ExerciseImages.resistanceBandImage27;
            exerciseVideo07 = StringConstants.videoBandas27;

            title08 = getResources().getString(R.string.bandas_01);
            desc08 = getResources().getString(R.string.bandas_01);
            gif08 = ExerciseImages.resistanceBandImage01;
            exerciseVideo08 = StringConstants.videoBandas01;

            title09 = getResources().getString(R.string.bandas_05);
            desc09 = getResources().getString(R.string.bandas_05);
            gif09 = ExerciseImages.resistanceBandImage05;
            exerciseVideo09 = StringConstants.videoBandas05;

            title10 = getResources().getString(R.string.bandas_06);
            desc10 = getResources().getString(R.string.bandas_06);
            gif10 = ExerciseImages.resistanceBandImage06;
            exerciseVideo10 = StringConstants.videoBandas06;

            title11 = getResources().getString(R.string.bandas_09);
            desc11 = getResources().getString(R.string.bandas_09);
            gif11 = ExerciseImages.resistanceBandImage09;
            exerciseVideo11 = StringConstants.videoBandas09;

            title12 = getResources().getString(R.string.bandas_10);
            desc12 = getResources().getString(R.string.bandas_10);
            gif12 = ExerciseImages.resistanceBandImage10;
            exerciseVideo12 = StringConstants.videoBandas10;

            title13 = getResources().getString(R.string.bandas_15);
            desc13 = getResources().getString(R.string.bandas_15);
            gif13 = ExerciseImages.resistanceBandImage15;
            exerciseVideo13 = StringConstants.videoBandas15;

            title14 = getResources().getString(R.string.bandas_18);
            desc14 = getResources().getString(R.string.bandas_18);
            gif14 = ExerciseImages.resistanceBandImage18;
            exerciseVideo14 = StringConstants.videoBandas18;

            title15 = getResources().getString(R.string.bandas_23);
            desc15 = getResources().getString(R.string.bandas_23);
            gif15 = ExerciseImages.resistanceBandImage23;
            exerciseVideo15 = StringConstants.videoBandas23;
        } else if (equip3[0]) {
            equipmentName = getResources().getString(R.string.trx);
            title01 = getResources().getString(R.string.trx_01);
            desc01 = getResources().getString(R.string.trx_01);
            gif01 = ExerciseImages.trxImage01;
            exerciseVideo01 = StringConstants.videoTrx01;

            title02 = getResources().getString(R.string.trx_02);
            desc02 = getResources().getString(R.string.trx_02);
            gif02 = ExerciseImages.trxImage02;
            exerciseVideo02 = StringConstants.videoTrx02;

            title03 = getResources().getString(R.string.trx_03);
            desc03 = getResources().getString(R.string.trx_03);
            gif03 = ExerciseImages.trxImage03;
            exerciseVideo03 = StringConstants.videoTrx03;

            title04 = getResources().getString(R.string.trx_04);
            desc04 = getResources().getString(R.string.trx_04);
            gif04 = ExerciseImages.trxImage04;
            exerciseVideo04 = StringConstants.videoTrx04;

            title05 = getResources().getString(R.string.trx_05);
            desc05 = getResources().getString(R.string.trx_05);
            gif05 = ExerciseImages.trxImage05;
            exerciseVideo05 = StringConstants.videoTrx05;

            title06 = getResources().getString(R.string.trx_06);
            desc06 = getResources().getString(R.string.trx_06);
            gif06 = ExerciseImages.trxImage06;
            exerciseVideo06 = StringConstants.videoTrx06;

            title07 = getResources().getString(R.string.trx_07);
            desc07 = getResources().getString(R.string.trx_07);
            gif07 = ExerciseImages.trxImage07;
            exerciseVideo07 = StringConstants.videoTrx07;

            title08 = getResources().getString(R.string.trx_08);
            desc08 = getResources().getString(R.string.trx_08);
            gif08 = ExerciseImages.trxImage08;
            exerciseVideo08 = StringConstants.videoTrx08;

            title09 = getResources().getString(R.string.trx_09);
            desc09 = getResources().getString(R.string.trx_09);
            gif09 = ExerciseImages.trxImage09;
            exerciseVideo09 = StringConstants.videoTrx09;

            title10 = getResources().getString(R.string.trx_10);
            desc10 = getResources().getString(R.string.trx_10);
            gif10 = ExerciseImages.trxImage10;
            exerciseVideo10 = StringConstants.videoTrx10;

            title11 = getResources().getString(R.string.trx_11);
            desc11 = getResources().getString(R.string.trx_11);
            gif11 = ExerciseImages.trxImage11;
            exerciseVideo11 = StringConstants.videoTrx11;

            title12 = getResources().getString(R.string.trx_12);
            desc12 = getResources().getString(R.string.trx_12);
            gif12 = ExerciseImages.trxImage12;
            exerciseVideo12 = StringConstants.videoTrx12;

            title13 = getResources().getString(R.string.trx_13);
            desc13 = getResources().getString(R.string.trx_13);
            gif13 = ExerciseImages.trxImage13;
            exerciseVideo13 = StringConstants.videoTrx13;

            title14 = getResources().getString(R.string.trx_14);
            desc14 = getResources().getString(R.string.trx_14);
            gif14 = ExerciseImages.trxImage14;
            exerciseVideo14 = StringConstants.videoTrx14;

            title15 = getResources().getString(R.string.trx_15);
            desc15 = getResources().getString(R.string.trx_15);
            gif15 = ExerciseImages.trxImage15;
            exerciseVideo15 = StringConstants.videoTrx15;
        } else if (equip4[0]) {
            equipmentName = getResources().getString(R.string.medBall);
            title01 = getResources().getString(R.string.mbalon_55);
            desc01 = getResources().getString(R.string.mbalon_55);
            gif01 = ExerciseImages.medicineBallImage55;
            exerciseVideo01 = StringConstants.videoMedBall55;

            title02 = getResources().getString(R.string.mbalon_56);
            desc02 = getResources().getString(R.string.mbalon_56);
            gif02 = ExerciseImages.medicineBallImage56;
            exerciseVideo02 = StringConstants.videoMedBall56;

            title03 = getResources().getString(R.string.mbalon_57);
            desc03 = getResources().getString(R.string.mbalon_57);
            gif03 = ExerciseImages.medicineBallImage57;
            exerciseVideo03 = StringConstants.videoMedBall57;

            title04 = getResources().getString(R.string.mbalon_59);
            desc04 = getResources().getString(R.string.mbalon_59);
            gif04 = ExerciseImages.medicineBallImage59;
            exerciseVideo04 = StringConstants.videoMedBall59;

            title05 = getResources().getString(R.string.mbalon_60);
            desc05 = getResources().getString(R.string.mbalon_60);
            gif05 = ExerciseImages.medicineBallImage60;
            exerciseVideo05 = StringConstants.videoMedBall60;

            title06 = getResources().getString(R.string.mbalon_61);
            desc06 = getResources().getString(R.string.mbalon_61);
            gif06 = ExerciseImages.medicineBallImage61;
            exerciseVideo06 = StringConstants.videoMedBall61;

            title07 = getResources().getString(R.string.mbalon_62);
            desc07 = getResources().getString(R.string.mbalon_62);
            gif07 = ExerciseImages.medicineBallImage62;
            exerciseVideo07 = StringConstants.videoMedBall62;

            title08 = getResources().getString(R.string.mbalon_63);
            desc08 = getResources().getString(R.string.mbalon_63);
            gif08 = ExerciseImages.medicineBallImage63;
            exerciseVideo08 = StringConstants.videoMedBall63;

            title09 = getResources().getString(R.string.mbalon_04);
            desc09 = getResources().getString(R.string.mbalon_04);
            gif09 = ExerciseImages.medicineBallImage04;
            exerciseVideo09 = StringConstants.videoMedBall04;

            title10 = getResources().getString(R.string.mbalon_06);
            desc10 = getResources().getString(R.string.mbalon_06);
            gif10 = ExerciseImages.medicineBallImage06;
            exerciseVideo10 = StringConstants.videoMedBall06;

            title11 = getResources().getString(R.string.mbalon_28);
            desc11 = getResources().getString(R.string.mbalon_28);
            gif11 = ExerciseImages.medicineBallImage28;
            exerciseVideo11 = StringConstants.videoMedBall28;

            title12 = getResources().getString(R.string.mbalon_45);
            desc12 = getResources().getString(R.string.mbalon_45);
            gif12 = ExerciseImages.medicineBallImage45;
            exerciseVideo12 = StringConstants.videoMedBall45;

            title13 = getResources().getString(R.string.mbalon_47);
            desc13 = getResources().getString(R.string.mbalon_47);
            gif13 = ExerciseImages.medicineBallImage47;
            exerciseVideo13 = StringConstants.videoMedBall47;

            title14 = getResources().getString(R.string.mbalon_48);
            desc14 = getResources().getString(R.string.mbalon_48);
            gif14 = ExerciseImages.medicineBallImage48;
            exerciseVideo14 = StringConstants.videoMedBall48;

            title15 = getResources().getString(R.string.mbalon_49);
            desc15 = getResources().getString(R.string.mbalon_49);
            gif15 = ExerciseImages.medicineBallImage49;
            exerciseVideo15 = StringConstants.videoMedBall49;
        } else if (equip5[0]) {
            equipmentName = getResources().getString(R.string.kettbell);
            title01 = getResources().getString(R.string.kett_13);
            desc01 = getResources().getString(R.string.kett_13);
            gif01 = ExerciseImages.kettlebellImage13;
            exerciseVideo01 = StringConstants.videoKettlebell13;

            title02 = getResources().getString(R.string.kett_31);
            desc02 = getResources().getString(R.string.kett_31);
            gif02 = ExerciseImages.kettlebellImage31;
            exerciseVideo02 = StringConstants.videoKettlebell31;

            title03 = getResources().getString(R.string.kett_42);
            desc03 = getResources().getString(R.string.kett_42);
            gif03 = ExerciseImages.kettlebellImage42;
            exerciseVideo03 = StringConstants.videoKettlebell42;

            title04 = getResources().getString(R.string.kett_43);
            desc04 = getResources().getString(R.string.kett_43);
            gif04 = ExerciseImages.kettlebellImage43;
            exerciseVideo04 = StringConstants.videoKettlebell43;

            title05 = getResources().getString(R.string.kett_49);
            desc05 = getResources().getString(R.string.kett_49);
            gif05 = ExerciseImages.kettlebellImage49;
            exerciseVideo05 = StringConstants.videoKettlebell49;

            title06 = getResources().getString(R.string.kett_55);
            desc06 = getResources().getString(R.string.kett_55);
            gif06 = ExerciseImages.kettlebellImage55;
            exerciseVideo06 = StringConstants.videoKettlebell55;

            title07 = getResources().getString(R.string.kett_56);
            desc07 = getResources().getString(R.string.kett_56);
            gif07 = ExerciseImages.kettlebellImage56;
            exerciseVideo07 = StringConstants.videoKettlebell56;

            title08 = getResources().getString(R.string.kett_10);
            desc08 = getResources().getString(R.string.kett_10);
            gif08 = ExerciseImages.kettlebellImage10;
            exerciseVideo08 = StringConstants.videoKettlebell10;

            title09 = getResources().getString(R.string.kett_11);
            desc09 = getResources().getString(R.string.kett_11);
            gif09 = ExerciseImages.kettlebellImage11;
            exerciseVideo09 = StringConstants.videoKettlebell11;

            title10 = getResources().getString(R.string.kett_15);
            desc10 = getResources().getString(R.string.kett_15);
            gif10 = ExerciseImages.kettlebellImage15;
            exerciseVideo10 = StringConstants.videoKettlebell15;

            title11 = getResources().getString(R.string.kett_16);
            desc11 = getResources().getString(R.string.kett_16);
            gif11 = ExerciseImages.kettlebellImage16;
            exerciseVideo11 = StringConstants.videoKettlebell16;

            title12 = getResources().getString(R.string.kett_17);
            desc12 = getResources().getString(R.string.kett_17);
            gif12 = ExerciseImages.kettlebellImage17;
            exerciseVideo12 = StringConstants.videoKettlebell17;

            title13 = getResources().getString(R.string.kett_18);
            desc13 = getResources().getString(R.string.kett_18);
            gif13 = ExerciseImages.kettlebellImage18;
            exerciseVideo13 = StringConstants.videoKettlebell18;

            title14 = getResources().getString(R.string.kett_19);
            desc14 = getResources().getString(R.string.kett_19);
            gif14 = ExerciseImages.kettlebellImage19;
            exerciseVideo14 = StringConstants.videoKettlebell19;

            title15 = getResources().getString(R.string.kett_20);
            desc15 = getResources().getString(R.string.kett_20);
            gif15 = ExerciseImages.kettlebellImage20;
            exerciseVideo15 = StringConstants.videoKettlebell20;
        } else if (equip6[0]) {
            equipmentName = getResources().getString(R.string.swisBall);
            title01 = getResources().getString(R.string.swiss_01);
            desc01 = getResources().getString(R.string.swiss_01);
            gif01 = ExerciseImages.swissBallImage01;
            exerciseVideo01 = StringConstants.videoSwissBall01;

            title02 = getResources().getString(R.string.swiss_06);
            desc02 = getResources().getString(R.string.swiss_06);
            gif02 = ExerciseImages.swissBallImage06;
            exerciseVideo02 = StringConstants.videoSwissBall06;

            title03 = getResources().getString(R.string.swiss_07);
            desc03 = getResources().getString(R.string.swiss_07);
            gif03 = ExerciseImages.swissBallImage07;
            exerciseVideo03 = StringConstants.videoSwissBall07;

            title04 = getResources().getString(R.string.swiss_08);
            desc04 = getResources().getString(R.string.swiss_08);
            gif04 = ExerciseImages.swissBallImage08;
            exerciseVideo04 = StringConstants.videoSwissBall08;

            title05 = getResources().getString(R.string.swiss_12);
            desc05 = getResources().getString(R.string.swiss_12);
            gif05 = ExerciseImages.swissBallImage12;
            exerciseVideo05 = StringConstants.videoSwissBall12;

            title06 = getResources().getString(R.string.swiss_13);
            desc06 = getResources().getString(R.string.swiss_13);
            gif06 = ExerciseImages.swissBallImage13;
            exerciseVideo06 = StringConstants.videoSwissBall13;

            title07 = getResources().getString(R.string.swiss_26);
            desc07 = getResources().getString(R.string.swiss_26);
            gif07 = ExerciseImages.swissBallImage26;
            exerciseVideo07 = StringConstants.videoSwissBall26;

            title08 = getResources().getString(R.string.swiss_15);
            desc08 = getResources().getString(R.string.swiss_15);
            gif08 = ExerciseImages.swissBallImage15;
            exerciseVideo08 = StringConstants.videoSwissBall15;

            title09 = getResources().getString(R.string.swiss_16);
            desc09 = getResources().getString(R.string.swiss_16);
            gif09 = ExerciseImages.swissBallImage16;
            exerciseVideo09 = StringConstants.videoSwissBall16;

            title10 = getResources().getString(R.string.swiss_24);
            desc10 = getResources().getString(R.string.swiss_24);
            gif10 = ExerciseImages.swissBallImage24;
            exerciseVideo10 = StringConstants.videoSwissBall24;

            title11 = getResources().getString(R.string.swiss_25);
            desc11 = getResources().getString(R.string.swiss_25);
            gif11 = ExerciseImages.swissBallImage25;
            exerciseVideo11 = StringConstants.videoSwissBall25;

            title12 = getResources().getString(R.string.swiss_45);
            desc12 = getResources().getString(R.string.swiss_45);
            gif12 = ExerciseImages.swissBallImage45;
            exerciseVideo12 = StringConstants.videoSwissBall45;

            title13 = getResources().getString(R.string.swiss_01);
            desc13 = getResources().getString(R.string.swiss_01);
            gif13 = ExerciseImages.swissBallImage01;
            exerciseVideo13 = StringConstants.videoSwissBall01;

            title14 = getResources().getString(R.string.swiss_06);
            desc14 = getResources().getString(R.string.swiss_06);
            gif14 = ExerciseImages.swissBallImage06;
            exerciseVideo14 = StringConstants.videoSwissBall06;

            title15 = getResources().getString(R.string.swiss_35);
            desc15 = getResources().getString(R.string.swiss_35);
            gif15 = ExerciseImages.swissBallImage35;
            exerciseVideo15 = StringConstants.videoSwissBall35;
        } else if (equip7[0]) {
            equipmentName = getResources().getString(R.string.bosu);
            title01 = getResources().getString(R.string.bosu_34);
            desc01 = getResources().getString(R.string.bosu_34);
            gif01 = ExerciseImages.bosuImage34;
            exerciseVideo01 = StringConstants.videoBosu34;

            title02 = getResources().getString(R.string.bosu_35);
            desc02 = getResources().getString(R.string.bosu_35);
            gif02 = ExerciseImages.bosuImage35;
            exerciseVideo02 = StringConstants.videoBosu35;

            title03 = getResources().getString(R.string.bosu_37);
            desc03 = getResources().getString(R.string.bosu_37);
            gif03 = ExerciseImages.bosuImage37;
            exerciseVideo03 = StringConstants.videoBosu37;

            title04 = getResources().getString(R.string.bosu_38);
            desc04 = getResources().getString(R.string.bosu_38);
            gif04 = ExerciseImages.bosuImage38;
            exerciseVideo04 = StringConstants.videoBosu38;

            title05 = getResources().getString(R.string.bosu_39);
            desc05 = getResources().getString(R.string.bosu_39);
            gif05 = ExerciseImages.bosuImage39;
            exerciseVideo05 = StringConstants.videoBosu39;

            title06 = getResources().getString(R.string.bosu_40);
            desc06 = getResources().getString(R.string.bosu_40);
            gif06 = ExerciseImages.bosuImage40;
            exerciseVideo06 = StringConstants.videoBosu40;

            title07 = getResources().getString(R.string.bosu_41);
            desc07 = getResources().getString(R.string.bosu_41);
            gif07 = ExerciseImages.bosuImage41;
            exerciseVideo07 = StringConstants.videoBosu41;

            title08 = getResources().getString(R.string.bosu_42);
            desc08 = getResources().getString(R.string.bosu_42);
            gif08 = ExerciseImages.bosuImage42;
            exerciseVideo08 = StringConstants.videoBosu42;

            title09 = getResources().getString(R.string.bosu_03);
            desc09 = getResources().getString(R.string.bosu_03);
            gif09 = ExerciseImages.bosuImage03;
            exerciseVideo09 = StringConstants.videoBosu03;

            title10 = getResources().getString(R.string.bosu_29);
            desc10 = getResources().getString(R.string.bosu_29);
            gif10 = ExerciseImages.bosuImage29;
            exerciseVideo10 = StringConstants.videoBosu29;

            title11 = getResources().getString(R.string.bosu_30);
            desc11 = getResources().getString(R.string.bosu_30);
            gif11 = ExerciseImages.bosuImage30;
            exerciseVideo11 = StringConstants.videoBosu30;

            title12 = getResources().getString(R.string.bosu_31);
            desc12 = getResources().getString(R.string.bosu_31);
            gif12 = ExerciseImages.bosuImage31;
            exerciseVideo12 = StringConstants.videoBosu31;

            title13 = getResources().getString(R.string.bosu_33);
            desc13 = getResources().getString(R.string.bosu_33);
            gif13 = ExerciseImages.bosuImage33;
            exerciseVideo13 = StringConstants.videoBosu33;

            title14 = getResources().getString(R.string.bosu_62);
            desc14 = getResources().getString(R.string.bosu_62);
            gif14 = ExerciseImages.bosuImage62;
            exerciseVideo14 = StringConstants.videoBosu62;

            title15 = getResources().getString(R.string.bosu_63);
            desc15 = getResources().getString(R.string.bosu_63);
            gif15 = ExerciseImages.bosuImage63;
            exerciseVideo15 = StringConstants.videoBosu63;
        }

        // Row labels text01 to text15 show title01 to title15, in the same order as the click
        // listeners and check boxes below.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Glide.with(this) ties each image load to this activity's lifecycle, so pending loads
        // stop when the screen is destroyed. Each view gets the reference from its own slot.
        GifImageView gif01Image = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gif01Image);

        GifImageView gif02Image = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gif02Image);

        GifImageView gif03Image = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gif03Image);

        GifImageView gif04Image = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gif04Image);

        GifImageView gif05Image = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gif05Image);

        GifImageView gif06Image = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gif06Image);

        GifImageView gif07Image = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gif07Image);

        GifImageView gif08Image = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gif08Image);

        GifImageView gif09Image = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gif09Image);

        GifImageView gif10Image = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gif10Image);

        GifImageView gif11Image = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gif11Image);

        GifImageView gif12Image = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gif12Image);

        GifImageView gif13Image = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gif13Image);

        GifImageView gif14Image = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gif14Image);

        GifImageView gif15Image = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gif15Image);

        // Every row shows the same exerciseTime string, because the count depends only on the
        // chosen duration and level, not on the exercise.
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

        // Each row container is the click target that opens that exercise's detail screen.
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

        // The listener reads the static slot fields when the row is tapped, not when the listener
        // is created. Whatever values are in the fields at that moment are sent, including values
        // set later by another instance.
        layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the four values under the keys "titulo", "desc",
                // "gif" and "video". Rows 2 to 15 below repeat this pattern with their own slot
                // number.
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        // Row 2 sends slot 02; the remaining rows follow the same numbering up to row 15.
        layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        layoutEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        layoutEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // The last row sends slot 15, so all fifteen rows map one to one onto the slots filled by
        // the equipment branch.
        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed, so closing behaves like the back key and opens
        // MainActivity.
        ImageView cerrarActividad = findViewById(R.id.buttonClose);
        cerrarActividad.setOnClickListener(view -> onBackPressed());

        ImageView menu = findViewById(R.id.buttonMenu);
        // A new MenuDialog is built on every tap, with this activity as its context. The local
        // reference is not used afterwards.
        menu.setOnClickListener(view -> {
            MenuDialog menuDialog = new MenuDialog(Act03EfReps.this);
        });

        ImageView info = findViewById(R.id.buttonInfo);
        // InfoDialog shows itself in its constructor and reads the static fields at tap time.
        info.setOnClickListener(view -> new InfoDialog(Act03EfReps.this));

        Intent intent = getIntent();
        // Hands the launch intent to onNewIntent. This class adds no override of it, so the
        // inherited handling applies.
        onNewIntent(intent);

        // The boxes are looked up here, after the row setup. FinishedDialog and its resetChecks
        // call can only be reached through the listeners attached below, so every box field is set
        // before either runs.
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

        // The isChecked argument is ignored. Each change rescans all fifteen boxes through
        // checkAllChecked, so the order in which boxes are ticked does not matter.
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

        // This is the last listener, so from here on any change to any of the fifteen boxes can
        // complete the set.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * The banner is released before the activity itself is destroyed. The null check covers a
     * screen closed before the posted load created the AdView.
     */
    @Override
    public void onDestroy() {
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pausing the banner before super.onPause stops its activity while the screen is hidden.
     */
    @Override
    public void onPause() {
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    /**
     * Here super.onResume runs first and the banner is resumed after it, mirroring the order used
     * in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

    /**
     * Builds and shows a bottom-anchored info sheet as soon as it is constructed. It reads
     * workoutTitleRes, workoutDescRes, exerciseTime, restTime and equipmentName, so it shows
     * whatever onCreate last stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // Must come before setContentView, because Android rejects window feature requests
            // after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own background shape be the only
            // visible frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, applied after setContentView so the window already
            // has its content. Together with bottom gravity this shows the dialog as a strip along
            // the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            // workoutTitleRes is a resource id, so the int overload of setText looks the text up.
            rutina.setText(workoutTitleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(workoutDescRes);

            TextView timeExercise = dialog.findViewById(R.id.textTimeEx);
            // Both times are strings, so they are shown as written, for example "20" and "45".
            timeExercise.setText(exerciseTime);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(equipmentName);

            // The heading comes from hint_reps, matching the reps fields filled in each row on the
            // main screen.
            TextView tittle_time = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // Dismiss only closes the dialog; the activity state is not changed.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Builds and shows the completion sheet when constructed. It also writes the activity's
     * confettiDrawable and confettiView fields, which showConfetti reads. A new instance replaces
     * both fields, so the most recent dialog's view receives later bursts.
     */
    public class FinishedDialog {
        FinishedDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.tTittle);
            rutina.setText(workoutTitleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is loaded from resources and started on the trophy image before
            // the dialog is shown.
            Animation zoomInOutAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(zoomInOutAnimation);

            // Closes only the dialog; the boxes stay ticked.
            Button botonOk = dialog.findViewById(R.id.buttonSalir);
            botonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button buttonStretch = dialog.findViewById(R.id.buttonStretching);
            buttonStretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // activity, so both remain underneath.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every box first and then closes the dialog, leaving the list ready to
                    // be ticked off again.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the url_App string as plain text through the system chooser, so the
                    // user picks the receiving app.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String url_app = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url_app);
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // The logo drawable becomes a confetti shape. It must be assigned before showConfetti
            // runs below, because that burst includes this shape.
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(logoDrawable, true);

            // Found in the dialog's layout, not the activity's. Assigning it to the field is what
            // lets showConfetti start the burst inside this dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A second, separate burst for taps: 5 seconds at 50 particles per second, about 250
            // particles. It is aimed at angle 270 with a 90-degree spread, each particle lives
            // 2000 ms, and it is emitted along the top edge from relative (0,0) to (1,0).
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // The party is built once, and every tap starts it again, so repeated taps add more
            // bursts over the running ones.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // The automatic burst starts before show, using the confettiView and confettiDrawable
            // fields set just above.
            showConfetti();

            // Shown last, after all listeners, the animation and the confetti are in place, so the
            // dialog appears fully wired.
            dialog.show();
        }
    }
}
