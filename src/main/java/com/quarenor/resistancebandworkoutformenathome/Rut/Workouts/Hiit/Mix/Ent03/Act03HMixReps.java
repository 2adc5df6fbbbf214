/*
 * Shows one HIIT mix routine of ten exercises done by repetitions, with a banner ad, a detail
 * screen for each exercise and a completion dialog with confetti. onCreate picks the repetition
 * and rest counts from the stored level. It fills static title, description, image and video
 * fields for each exercise slot and binds them into the list rows and into click handlers that
 * open DetailActCls. Each of the ten circle checkboxes calls onAllChecked on every change, and
 * that method opens FinishDialog only once all ten are checked. FinishDialog assigns the confetti
 * view and shape fields before calling launchConfetti, which reads them. The banner is built after
 * a post on its container and is paused, resumed and destroyed with the activity; the container is
 * hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Exercises are numbered 01 to 09 and then 15, and every group of fields, views and listeners
 * below uses that same ten-slot numbering, so adding or removing an exercise means touching each
 * group.
 */
public class Act03HMixReps extends AppCompatActivity {

    /**
     * One checkbox per exercise row; onAllChecked requires all ten to be checked, and resetChecks
     * clears all ten.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07, checkBox08, checkBox09, checkBox15;

    /**
     * These hold resource ids, not text. They are static, so each onCreate overwrites them, and
     * InfoDialog and FinishDialog read whatever the most recent onCreate stored.
     */
    public static int routineTitle, routineDesc, routineLevel, routineCoach, routineImage;

    /**
     * reps and rest hold the counts chosen by level, as strings ready for setText. The numbered
     * fields hold the title, description, image source and video source handed to DetailActCls for
     * each row. Being static, they keep their last assigned value across instances of this
     * activity.
     */
    public static String reps, rest,
            title01, title02, title03, title04, title05, title06, title07, title08, title09, title15,
            desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc15,
            gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif15,
            video01, video02, video03, video04, video05, video06, video07, video08, video09, video15;

    /**
     * Assigned in onCreate from the "Workout" file and used only to read the three level flags.
     */
    SharedPreferences prefs;
    /**
     * Both confetti fields stay null until FinishDialog assigns them. launchConfetti dereferences
     * them, so it may only run after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Subscription flags are read from this file, which is separate from the file that holds the
     * level flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why each lifecycle method checks it before
     * forwarding pause, resume or destroy.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization is started with an empty completion callback. Nothing in this class waits
        // on it before building the ad request in loadBannerAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Test device ids are registered with the SDK here, before any ad request is built.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Verificar si las suscripciones están activas
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isKeySet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags hides the banner, and a missing key reads as false. The
            // banner is still created and loaded below in both cases; only the container's
            // visibility changes.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until the container has been attached and usually measured, so
        // computeAdSize can read its real width. If the width is still 0, computeAdSize falls back
        // to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        prefs = this.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, but only element 0 is ever read.
        boolean[] levelTutor01 = {prefs.getBoolean("level1", false)};
        boolean[] levelTutor02 = {prefs.getBoolean("level2", false)};
        boolean[] levelTutor03 = {prefs.getBoolean("level3", false)};

        // The checks run in order, so when more than one level flag is true the first one wins.
        // For example, level1 and level3 both true gives levelFacil with 20 reps and 50 rest. If
        // none is true, routineLevel, reps and rest keep whatever the static fields already held.
        if (levelTutor01[0]) {
            routineLevel = R.string.levelFacil;
            reps = "20";
            rest = "50";
        } else if (levelTutor02[0]) {
            routineLevel = R.string.levelMedio;
            reps = "25";
            rest = "40";
        } else if (levelTutor03[0]) {
            routineLevel = R.string.levelDificil;
            reps = "30";
            rest = "30";
        }

        // These four ids are fixed for this routine whatever level is chosen.
        routineImage = R.drawable.bandas_04;
        routineTitle = R.string.hiit_03;
        routineDesc = R.string.Desc_hiits;
        routineCoach = R.string.coach_hiit;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(routineImage);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitle);

        TextView descripcion = findViewById(R.id.desc);
        descripcion.setText(routineDesc);

        TextView level = findViewById(R.id.level);
        level.setText(routineLevel);

        // Each slot pairs a title and a description string with an image source from
        // ExerciseImages and a video source from StringConstants. The slot order here is the row
        // order on screen.
        title01 = getResources().getString(R.string.z03);
        desc01 = getResources().getString(R.string.Desc_z03);
        gif01 = ExerciseImages.exerciseImage03;
        video01 = StringConstants.exerciseVideo03;

        title02 = getResources().getString(R.string.z28);
        desc02 = getResources().getString(R.string.Desc_z28);
        gif02 = ExerciseImages.exerciseImage28;
        video02 = StringConstants.exerciseVideo28;

        title03 = getResources().getString(R.string.z49);
        desc03 = getResources().getString(R.string.Desc_z49);
        gif03 = ExerciseImages.exerciseImage49;
        video03 = StringConstants.exerciseVideo49;

        title04 = getResources().getString(R.string.z98);
        desc04 = getResources().getString(R.string.Desc_z98);
        gif04 = ExerciseImages.exerciseImage98;
        video04 = StringConstants.exerciseVideo98;

        title05 = getResources().getString(R.string.z78);
        desc05 = getResources().getString(R.string.Desc_z78);
        gif05 = ExerciseImages.exerciseImage78;
        video05 = StringConstants.exerciseVideo78;

        // From slot 06 on, the description comes from the same string resource as the title.
        // DetailActCls therefore receives identical titulo and desc extras for these five rows.
        title06 = getResources().getString(R.string.bandas_11);
        desc06 = getResources().getString(R.string.bandas_11);
        gif06 = ExerciseImages.resistanceBandImage11;
        video06 = StringConstants.resistanceBandVideo11;

        title07 = getResources().getString(R.string.bandas_12);
        desc07 = getResources().getString(R.string.bandas_12);
        gif07 = ExerciseImages.resistanceBandImage12;
        video07 = StringConstants.resistanceBandVideo12;

        title08 = getResources().getString(R.string.bandas_13);
        desc08 = getResources().getString(R.string.bandas_13);
        gif08 = ExerciseImages.resistanceBandImage13;
        video08 = StringConstants.resistanceBandVideo13;

        title09 = getResources().getString(R.string.bandas_14);
        desc09 = getResources().getString(R.string.bandas_14);
        gif09 = ExerciseImages.resistanceBandImage14;
        video09 = StringConstants.resistanceBandVideo14;

        title15 = getResources().getString(R.string.bandas_15);
        desc15 = getResources().getString(R.string.bandas_15);
        gif15 = ExerciseImages.resistanceBandImage15;
        video15 = StringConstants.resistanceBandVideo15;

        // Each row label shows the title resolved above; the ids text01 to text09 and text15
        // follow the slot numbering.
        TextView tText01 = findViewById(R.id.text01);
        tText01.setText(title01);

        TextView tText02 = findViewById(R.id.text02);
        tText02.setText(title02);

        TextView tText03 = findViewById(R.id.text03);
        tText03.setText(title03);

        TextView tText04 = findViewById(R.id.text04);
        tText04.setText(title04);

        TextView tText05 = findViewById(R.id.text05);
        tText05.setText(title05);

        TextView tText06 = findViewById(R.id.text06);
        tText06.setText(title06);

        TextView tText07 = findViewById(R.id.text07);
        tText07.setText(title07);

        TextView tText08 = findViewById(R.id.text08);
        tText08.setText(title08);

        TextView tText09 = findViewById(R.id.text09);
        tText09.setText(title09);

        TextView tText15 = findViewById(R.id.text15);
        tText15.setText(title15);

        // Glide loads each image source into its row view, and the requests are tied to this
        // activity's lifecycle through Glide.with(this).
        GifImageView i01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif01)
                .into(i01);

        GifImageView i02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif02)
                .into(i02);

        GifImageView i03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif03)
                .into(i03);

        GifImageView i04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif04)
                .into(i04);

        GifImageView i05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif05)
                .into(i05);

        GifImageView i06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif06)
                .into(i06);

        GifImageView i07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif07)
                .into(i07);

        GifImageView i08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif08)
                .into(i08);

        GifImageView i09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif09)
                .into(i09);

        GifImageView i15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(i15);

        // Every row shows the same repetition count, the one chosen by level above.
        TextView tReps01 = findViewById(R.id.reps01);
        tReps01.setText(reps);

        TextView tReps02 = findViewById(R.id.reps02);
        tReps02.setText(reps);

        TextView tReps03 = findViewById(R.id.reps03);
        tReps03.setText(reps);

        TextView tReps04 = findViewById(R.id.reps04);
        tReps04.setText(reps);

        TextView tReps05 = findViewById(R.id.reps05);
        tReps05.setText(reps);

        TextView tReps06 = findViewById(R.id.reps06);
        tReps06.setText(reps);

        TextView tReps07 = findViewById(R.id.reps07);
        tReps07.setText(reps);

        TextView tReps08 = findViewById(R.id.reps08);
        tReps08.setText(reps);

        TextView tReps09 = findViewById(R.id.reps09);
        tReps09.setText(reps);

        TextView tReps15 = findViewById(R.id.reps15);
        tReps15.setText(reps);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with four string extras under the keys titulo, desc, gif and
        // video. The listeners read the static fields when clicked, not when created, so a click
        // sends the values most recently written to them.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Close goes through onBackPressed, so it also opens HiitActTabs instead of only
        // finishing.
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
            public void onClick(View view) {
                new MenuDialog(Act03HMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows itself in its constructor, so creating the instance
                // is all that is needed, and the reference is not kept.
                new InfoDialog(Act03HMixReps.this);
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);


        // Every toggle, on or off, re-runs the all-checked test. Unchecking never closes an open
        // dialog. Unchecking one box and checking it again while the other nine stay checked opens
        // a new FinishDialog.
        checkBox01.setListener(b -> {
            onAllChecked();
        });
        checkBox02.setListener(b -> {
            onAllChecked();
        });
        checkBox03.setListener(b -> {
            onAllChecked();
        });
        checkBox04.setListener(b -> {
            onAllChecked();
        });
        checkBox05.setListener(b -> {
            onAllChecked();
        });
        checkBox06.setListener(b -> {
            onAllChecked();
        });
        checkBox07.setListener(b -> {
            onAllChecked();
        });
        checkBox08.setListener(b -> {
            onAllChecked();
        });
        checkBox09.setListener(b -> {
            onAllChecked();
        });
        checkBox15.setListener(b -> {
            onAllChecked();
        });

    }


    /**
     * Unchecks all ten boxes. FinishDialog's repeat button calls this before dismissing, so the
     * routine starts again from an empty state.
     */
    public void resetChecks() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Reads a boolean from the subscription preferences; a missing key yields false.
     */
    public boolean isKeySet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same file in the same way as isKeySet, with the same false default; onCreate
     * combines the two in its subscription test.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to density-independent units and requests an
     * anchored adaptive banner of that width for the current orientation. For example, a 1080 px
     * container at density 2.75 gives 1080 / 2.75 = 392.7, and the int cast truncates that to 392
     * dp.
     */
    private AdSize computeAdSize() {
        // Determine el ancho de la pantalla en programáticamente DIPS .
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // Si el ancho es 0, sustituya el ancho de la pantalla desde la pantalla.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Clears the container before adding the new AdView, so it holds a single banner even if this
     * runs more than once. The size is computed after the view is added and set before loadAd, as
     * the SDK requires.
     */
    private void loadBannerAd() {
        // Crea un adView.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.

        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // A pause that comes before the posted loadBannerAd has run finds adView null and skips
        // the ad.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first here, while onPause and onDestroy forward to the ad before
        // calling super.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; skipped if no banner was ever
        // created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Nothing happens while any one box is unchecked. Each call that finds all ten checked builds
     * and shows a new FinishDialog, even if one is already open.
     */
    public void onAllChecked() {
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() && checkBox04.isChecked() &&
                checkBox05.isChecked() && checkBox06.isChecked() && checkBox07.isChecked() && checkBox08.isChecked() && checkBox09.isChecked() && checkBox15.isChecked())
        { new FinishDialog(Act03HMixReps.this); }
    }

    /**
     * Finishes this screen and starts HiitActTabs instead of returning to whatever lies below in
     * the back stack; the default back handling is not called.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    /**
     * A full-width, bottom-anchored dialog with a transparent background that summarizes the
     * routine. It reads the static routine fields and reps/rest when it is built, so it reflects
     * the level chosen by the latest onCreate.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // Dialog requires the title feature to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tvRutina = dialog.findViewById(R.id.textRutina);
            tvRutina.setText(routineTitle);

            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(routineDesc);

            TextView tDurationEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise field shows the repetition count, and its header is relabeled with
            // hint_reps below, so the shared dialog_info layout reads as a repetition routine.
            tDurationEx.setText(reps);

            TextView tDurationRest = dialog.findViewById(R.id.textTimeRest);
            tDurationRest.setText(rest);

            TextView tTitleEx = dialog.findViewById(R.id.tittle_time_reps);
            tTitleEx.setText(R.string.hint_reps);

            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is set to the repetition variant, matching the relabeled header.
            coach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Completion dialog: shows the routine title and description, animates the trophy, offers
     * exit, cool-down, repeat and share actions, and starts confetti as soon as it is built.
     */
    public class FinishDialog {

        FinishDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(routineTitle);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDesc);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(anim);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct without dismissing the dialog or finishing this activity.
            Button buttonStr = dialog.findViewById(R.id.buttonStretching);
            buttonStr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Clears the checks before dismissing. Because onAllChecked needs all ten boxes
            // checked, no new dialog opens until the user completes the routine again.
            Button buttonDoit = dialog.findViewById(R.id.DoItAgain);
            buttonDoit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Shares the url_App string as plain text through the system chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // confettiShape and confettiView are written to activity fields here, and
            // launchConfetti relies on both, so these assignments must come before that call.
            Drawable d = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(d, true);

            confettiView = dialog.findViewById(R.id.konfettiView);

            // Tapping the confetti view replays a narrower burst: 50 pieces per second for 5
            // seconds, about 250 pieces. They are emitted in a 90-degree cone around angle 270
            // from points along the top edge of the view, and each lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // The party is built once per dialog, and each tap restarts the same configuration.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // The opening burst starts before show() and targets the view inside this dialog.
            launchConfetti();

            dialog.show();

        }
    }

    /**
     * Must run only after FinishDialog has assigned confettiView and confettiShape. It emits 100
     * pieces per second for 5 seconds, about 500 in all, in every direction (spread 360). Pieces
     * start from random points along the top edge, move at speeds from 0 to 15, and are drawn as
     * squares, circles and the logo shape in the four listed colors.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }
}
