/*
 * Builds a screen of fifteen repetition-based exercise rows for one muscle routine, with the rep
 * count and rest time picked from the "Workout" preferences for duration and level. onCreate fills
 * shared static fields with resource ids, per-row titles, descriptions, gif and video strings, and
 * binds them to the layout. Each row opens DetailActCls with its values as extras. Each of the
 * fifteen check boxes calls checkAllDone, which builds a FinishDialog once all are checked. That
 * dialog sets the confetti fields that launchConfetti needs and can clear the boxes through
 * resetChecks. A banner ad is loaded after layout, its container is hidden when a subscription
 * flag is set, and the AdView follows the activity's pause, resume and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Inner dialog classes and click listeners read the static fields below at the moment they run, so
 * they see whatever the most recent onCreate of any instance wrote.
 */
public class M6_6ActReps extends AppCompatActivity {

    /**
     * One box per exercise row, looked up near the end of onCreate. checkAllDone and resetChecks
     * touch all fifteen, so neither may run before those lookups.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    CircleCheckBox checkBox08;
    CircleCheckBox checkBox09;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    /**
     * Static, so the values outlive the instance and are overwritten by each onCreate. Row click
     * listeners read them at click time rather than capturing them, and send them as the "titulo"
     * extra.
     */
    public static String exercise01Title;
    public static String exercise02Title;
    public static String exercise03Title;
    public static String exercise04Title;
    public static String exercise05Title;
    public static String exercise06Title;
    public static String exercise07Title;
    public static String exercise08Title;
    public static String exercise09Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    /**
     * Sent as the "desc" extra to DetailActCls. This class never shows them itself.
     */
    public static String exercise01Desc;
    public static String exercise02Desc;
    public static String exercise03Desc;
    public static String exercise04Desc;
    public static String exercise05Desc;
    public static String exercise06Desc;
    public static String exercise07Desc;
    public static String exercise08Desc;
    public static String exercise09Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;
    public static String exercise12Desc;
    public static String exercise13Desc;
    public static String exercise14Desc;
    public static String exercise15Desc;

    /**
     * Taken from ExerciseImages. Each is used twice: handed to Glide as a string model for the
     * row's GifImageView, and sent as the "gif" extra.
     */
    public static String exercise01Gif;
    public static String exercise02Gif;
    public static String exercise03Gif;
    public static String exercise04Gif;
    public static String exercise05Gif;
    public static String exercise06Gif;
    public static String exercise07Gif;
    public static String exercise08Gif;
    public static String exercise09Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;

    /**
     * Taken from StringConstants and only passed on as the "video" extra. Nothing in this class
     * plays them.
     */
    public static String exercise01Video;
    public static String exercise02Video;
    public static String exercise03Video;
    public static String exercise04Video;
    public static String exercise05Video;
    public static String exercise06Video;
    public static String exercise07Video;
    public static String exercise08Video;
    public static String exercise09Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;

    /**
     * Resource ids shared with FinishDialog and InfoDialog. descRes and levelRes are set only when
     * a duration flag and a level flag match in onCreate. Otherwise they keep their previous
     * value, which is 0 in a fresh process.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int levelRes;

    /**
     * Text shown as-is in every reps field and in InfoDialog. Example: 20 minutes at level 2 gives
     * "20" reps and "45" rest. They stay null, or stale, when no flag matches.
     */
    public static String repsValue;
    public static String restValue;

    //Konfetti
    KonfettiView confettiView = null;
    /**
     * Created by FinishDialog and added to the shapes in launchConfetti. It stays null until the
     * first FinishDialog is built.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawable = null;
    /**
     * "Workout" preferences. They are read once in onCreate, so changes made elsewhere show only
     * on the next creation.
     */
    SharedPreferences workoutPrefs;

    /**
     * Holds the banner. loadBannerAd clears it before adding a new AdView, so it never holds more
     * than one banner.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs. The lifecycle overrides check for null because
     * onPause can arrive before that post executes.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Setup order matters: ad configuration comes before the posted banner load, values are chosen
     * before they are bound to views, and the check box listeners are attached last, after every
     * field they depend on exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait. The banner width computed later therefore always comes
        // from the portrait layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty. Nothing waits for initialization; the banner request
        // is made later from a post and the SDK queues it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // The request configuration applies only to requests made after it is set. It is set here,
        // before the posted loadBannerAd builds its AdRequest.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The four flags come from the "MyPrf2023_1" file through two helpers that perform the
        // same lookup, each defaulting to false. Any one true flag hides the container; absent
        // keys leave it visible.
        if (isOtherFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isOtherFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isOtherFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Deferring to a post lets the container finish its layout, so computeAdSize can read a
        // real width. The banner is created whether or not the container was hidden above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Separate from the subscription preferences. Only the duration and level keys are read
        // from it.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read once with a default of false. If no flag is stored, none of the
        // branches below runs.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Check time
        if (min15[0]) {
            // Durations are tested in the order 15, 20, 25, and the first true flag wins. For
            // example, if both "15min" and "25min" are true, the 15-minute table is used. Levels
            // inside each duration are also first-true-wins.
            descRes = R.string.Desc_PorMusculo_15;
            // Check level
            if (level1[0]) {
                // In the 15-minute table, each level step adds 5 reps and removes 5 seconds of
                // rest: 10/40, then 15/35, then 20/30.
                levelRes = R.string.levelFacil;
                repsValue = "10";
                restValue = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsValue = "15";
                restValue = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsValue = "20";
                restValue = "30";
            }
        } else if (min20[0]) {
            // Same +5 reps, −5 rest step per level, starting higher: 15/50, 20/45, 25/40.
            descRes = R.string.Desc_PorMusculo_20;
            // Check level
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsValue = "15";
                restValue = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsValue = "20";
                restValue = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsValue = "25";
                restValue = "40";
            }
        } else if (min25[0]) {
            // Reps match the 20-minute table, but rest is 15 seconds longer at every level: 65,
            // 60, 55.
            descRes = R.string.Desc_PorMusculo_25;
            // Check level
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsValue = "15";
                restValue = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsValue = "20";
                restValue = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsValue = "25";
                restValue = "55";
            }
        }

        // Fixed for this routine and independent of the preferences. FinishDialog and InfoDialog
        // reuse titleRes.
        imageRes = R.drawable.clases_02;
        titleRes = R.string.musculo_7;


        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Strings are resolved with getResources at creation, so they follow the current locale. A
        // locale change that recreates the activity refreshes them.
        exercise01Title = getResources().getString(R.string.trx_02);
        exercise01Desc = getResources().getString(R.string.trx_02);
        exercise01Gif = ExerciseImages.trxImage02;
        exercise01Video = StringConstants.trxVideo02;

        exercise02Title = getResources().getString(R.string.trx_03);
        exercise02Desc = getResources().getString(R.string.trx_03);
        exercise02Gif = ExerciseImages.trxImage03;
        exercise02Video = StringConstants.trxVideo03;

        exercise03Title = getResources().getString(R.string.trx_13);
        exercise03Desc = getResources().getString(R.string.trx_13);
        exercise03Gif = ExerciseImages.trxImage13;
        exercise03Video = StringConstants.trxVideo13;

        exercise04Title = getResources().getString(R.string.trx_14);
        exercise04Desc = getResources().getString(R.string.trx_14);
        exercise04Gif = ExerciseImages.trxImage14;
        exercise04Video = StringConstants.trxVideo14;

        exercise05Title = getResources().getString(R.string.trx_16);
        exercise05Desc = getResources().getString(R.string.trx_16);
        exercise05Gif = ExerciseImages.trxImage16;
        exercise05Video = StringConstants.trxVideo16;

        exercise06Title = getResources().getString(R.string.trx_17);
        exercise06Desc = getResources().getString(R.string.trx_17);
        exercise06Gif = ExerciseImages.trxImage17;
        exercise06Video = StringConstants.trxVideo17;

        exercise07Title = getResources().getString(R.string.trx_18);
        exercise07Desc = getResources().getString(R.string.trx_18);
        exercise07Gif = ExerciseImages.trxImage18;
        exercise07Video = StringConstants.trxVideo18;

        exercise08Title = getResources().getString(R.string.trx_22);
        exercise08Desc = getResources().getString(R.string.trx_22);
        exercise08Gif = ExerciseImages.trxImage22;
        exercise08Video = StringConstants.trxVideo22;

        exercise09Title = getResources().getString(R.string.trx_24);
        exercise09Desc = getResources().getString(R.string.trx_24);
        exercise09Gif = ExerciseImages.trxImage24;
        exercise09Video = StringConstants.trxVideo24;

        // Rows 10 to 15 are filled with the same resources and constants as rows 1 to 6, in the
        // same order.
        exercise10Title = getResources().getString(R.string.trx_02);
        exercise10Desc = getResources().getString(R.string.trx_02);
        exercise10Gif = ExerciseImages.trxImage02;
        exercise10Video = StringConstants.trxVideo02;

        exercise11Title = getResources().getString(R.string.trx_03);
        exercise11Desc = getResources().getString(R.string.trx_03);
        exercise11Gif = ExerciseImages.trxImage03;
        exercise11Video = StringConstants.trxVideo03;

        exercise12Title = getResources().getString(R.string.trx_13);
        exercise12Desc = getResources().getString(R.string.trx_13);
        exercise12Gif = ExerciseImages.trxImage13;
        exercise12Video = StringConstants.trxVideo13;

        exercise13Title = getResources().getString(R.string.trx_14);
        exercise13Desc = getResources().getString(R.string.trx_14);
        exercise13Gif = ExerciseImages.trxImage14;
        exercise13Video = StringConstants.trxVideo14;

        exercise14Title = getResources().getString(R.string.trx_16);
        exercise14Desc = getResources().getString(R.string.trx_16);
        exercise14Gif = ExerciseImages.trxImage16;
        exercise14Video = StringConstants.trxVideo16;

        exercise15Title = getResources().getString(R.string.trx_17);
        exercise15Desc = getResources().getString(R.string.trx_17);
        exercise15Gif = ExerciseImages.trxImage17;
        exercise15Video = StringConstants.trxVideo17;

        ((TextView) findViewById(R.id.text01)).setText(exercise01Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise02Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise03Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise04Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise05Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise06Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise07Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise08Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise09Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide.with(this) ties each load to the activity lifecycle, so pending loads are cleared
        // when the activity is destroyed.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise01Gif).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifImageView15);

        ((TextView) findViewById(R.id.reps01)).setText(repsValue);
        ((TextView) findViewById(R.id.reps02)).setText(repsValue);
        ((TextView) findViewById(R.id.reps03)).setText(repsValue);
        ((TextView) findViewById(R.id.reps04)).setText(repsValue);
        ((TextView) findViewById(R.id.reps05)).setText(repsValue);
        ((TextView) findViewById(R.id.reps06)).setText(repsValue);
        ((TextView) findViewById(R.id.reps07)).setText(repsValue);
        ((TextView) findViewById(R.id.reps08)).setText(repsValue);
        ((TextView) findViewById(R.id.reps09)).setText(repsValue);
        ((TextView) findViewById(R.id.reps10)).setText(repsValue);
        ((TextView) findViewById(R.id.reps11)).setText(repsValue);
        ((TextView) findViewById(R.id.reps12)).setText(repsValue);
        ((TextView) findViewById(R.id.reps13)).setText(repsValue);
        ((TextView) findViewById(R.id.reps14)).setText(repsValue);
        ((TextView) findViewById(R.id.reps15)).setText(repsValue);

        // Whole-row containers. Tapping anywhere in a row opens its detail screen.
        final LinearLayout Ejer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout Ejer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout Ejer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout Ejer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout Ejer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout Ejer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout Ejer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout Ejer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout Ejer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout Ejer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout Ejer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout Ejer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout Ejer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout Ejer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout Ejer15 = findViewById(R.id.layoutEjer15);

        // The extras are read from the static fields when the tap happens. The keys "titulo",
        // "desc", "gif" and "video" must match those DetailActCls reads.
        Ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise01Title);
                DetailAct.putExtra("desc", exercise01Desc);
                DetailAct.putExtra("gif", exercise01Gif);
                DetailAct.putExtra("video", exercise01Video);
                startActivity(DetailAct);
            }
        });

        Ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise02Title);
                DetailAct.putExtra("desc", exercise02Desc);
                DetailAct.putExtra("gif", exercise02Gif);
                DetailAct.putExtra("video", exercise02Video);
                startActivity(DetailAct);
            }
        });

        Ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise03Title);
                DetailAct.putExtra("desc", exercise03Desc);
                DetailAct.putExtra("gif", exercise03Gif);
                DetailAct.putExtra("video", exercise03Video);
                startActivity(DetailAct);
            }
        });

        Ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise04Title);
                DetailAct.putExtra("desc", exercise04Desc);
                DetailAct.putExtra("gif", exercise04Gif);
                DetailAct.putExtra("video", exercise04Video);
                startActivity(DetailAct);
            }
        });

        Ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise05Title);
                DetailAct.putExtra("desc", exercise05Desc);
                DetailAct.putExtra("gif", exercise05Gif);
                DetailAct.putExtra("video", exercise05Video);
                startActivity(DetailAct);
            }
        });

        Ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise06Title);
                DetailAct.putExtra("desc", exercise06Desc);
                DetailAct.putExtra("gif", exercise06Gif);
                DetailAct.putExtra("video", exercise06Video);
                startActivity(DetailAct);
            }
        });

        Ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise07Title);
                DetailAct.putExtra("desc", exercise07Desc);
                DetailAct.putExtra("gif", exercise07Gif);
                DetailAct.putExtra("video", exercise07Video);
                startActivity(DetailAct);
            }
        });

        Ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise08Title);
                DetailAct.putExtra("desc", exercise08Desc);
                DetailAct.putExtra("gif", exercise08Gif);
                DetailAct.putExtra("video", exercise08Video);
                startActivity(DetailAct);
            }
        });

        Ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise09Title);
                DetailAct.putExtra("desc", exercise09Desc);
                DetailAct.putExtra("gif", exercise09Gif);
                DetailAct.putExtra("video", exercise09Video);
                startActivity(DetailAct);
            }
        });

        Ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise10Title);
                DetailAct.putExtra("desc", exercise10Desc);
                DetailAct.putExtra("gif", exercise10Gif);
                DetailAct.putExtra("video", exercise10Video);
                startActivity(DetailAct);
            }
        });

        Ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise11Title);
                DetailAct.putExtra("desc", exercise11Desc);
                DetailAct.putExtra("gif", exercise11Gif);
                DetailAct.putExtra("video", exercise11Video);
                startActivity(DetailAct);
            }
        });

        Ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise12Title);
                DetailAct.putExtra("desc", exercise12Desc);
                DetailAct.putExtra("gif", exercise12Gif);
                DetailAct.putExtra("video", exercise12Video);
                startActivity(DetailAct);
            }
        });

        Ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise13Title);
                DetailAct.putExtra("desc", exercise13Desc);
                DetailAct.putExtra("gif", exercise13Gif);
                DetailAct.putExtra("video", exercise13Video);
                startActivity(DetailAct);
            }
        });

        Ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise14Title);
                DetailAct.putExtra("desc", exercise14Desc);
                DetailAct.putExtra("gif", exercise14Gif);
                DetailAct.putExtra("video", exercise14Video);
                startActivity(DetailAct);
            }
        });

        Ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent DetailAct = new Intent(M6_6ActReps.this, DetailActCls.class);
                DetailAct.putExtra("titulo", exercise15Title);
                DetailAct.putExtra("desc", exercise15Desc);
                DetailAct.putExtra("gif", exercise15Gif);
                DetailAct.putExtra("video", exercise15Video);
                startActivity(DetailAct);
            }
        });

        // Routed through onBackPressed, so the close button and the system back key both finish
        // this screen and open M6Act.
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
                // Constructed for its effect; the instance is not kept.
                new MenuDialog(M6_6ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog itself, so the reference
                // does not need to be stored.
                new InfoDialog(M6_6ActReps.this);
            }
        });

        // This class does not override onNewIntent, so this call reaches only the inherited
        // implementation with the launch intent.
        onNewIntent(getIntent());

        // Looked up after all other views are bound. Listeners are attached only after all fifteen
        // are found, because checkAllDone reads every one of them.
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every box uses the same listener body. Any change, checking or unchecking, re-evaluates
        // all fifteen, and isChecked is ignored.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
    }

    /**
     * A separate preferences file from "Workout" that holds the subscription flags.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * A missing key reads as false.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    // Adaptive banner width in dp, falling back to the screen width before layout
    private com.google.android.gms.ads.AdSize computeAdSize() {

        // Metrics from the default display give both the density and a fallback width in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is 0 when the container has not been laid out or is GONE. The full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates. Example: 1080 px at density 2.75 is 392.7, which
        // becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for that dp width in the current orientation, which is
        // portrait here.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Each call creates a fresh AdView and replaces the field. removeAllViews drops any earlier
     * banner from the container first. onCreate calls it once, through the post.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        // The ad unit id must be set before loadAd.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the AdView is added, but from the container's width. It has
        // to be set before loadAd is called.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * An inner, non-static class, so it writes the activity's confettiView and confettiDrawable
     * and calls resetChecks and launchConfetti. The constructor builds the whole dialog and shows
     * it.
     */
    public class FinishDialog {


        FinishDialog(final Context context) {
            final Dialog dialog1 = new Dialog(context);
            // Window features must be requested before setContentView; requesting one afterwards
            // throws.
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setCancelable(true);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.setContentView(R.layout.dialog_final);
            // Set after setContentView. The full-width, wrap-height window is anchored to the
            // bottom by the gravity call below.
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Changes the window attributes object in place, before show, so the dialog uses the
            // DialogAnimation style.
            dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog1.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog1.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView) dialog1.findViewById(R.id.tDesc)).setText(descRes);

            // Runs the breath animation on the trophy image while the dialog is open.
            Animation myScaleAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            ((ImageView) dialog1.findViewById(R.id.trofeo)).startAnimation(myScaleAnimation);

            // Only dismisses, leaving every box checked. Unchecking and rechecking any one box
            // makes checkAllDone build another FinishDialog.
            Button buttonSalir = dialog1.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });

            Button buttonStretching = dialog1.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen on top. Neither the dialog nor this activity is
                    // closed.
                    Intent p = new Intent(context, CoolDownAct.class);
                    context.startActivity(p);

                }
            });

            Button doItAgain = dialog1.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the boxes before dismissing, so the routine can be done again from an
                    // empty list.
                    resetChecks();
                    dialog1.dismiss();

                }
            });

            ImageButton buttonShare = dialog1.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the url_App string as plain text through the system chooser. "Share
                    // with" is a fixed, untranslated title.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            //define drawables for our confetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The field must be set before launchConfetti at the end of this constructor, because
            // that method adds it to its shapes.
            confettiDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            confettiView = dialog1.findViewById(R.id.konfettiView);
            // Five seconds at 50 per second is about 250 pieces. Angle 270 with a 90-degree spread
            // sends them upward, starting across the full width of the top edge, and each lives
            // for 2000 ms.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(
                            new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f),
                            confettiDrawable
                    )
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Tapping the confetti view replays this slower, upward burst. The automatic burst on
            // open comes from launchConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Fires before show, using the confettiView found in this dialog's layout.
            launchConfetti();
            dialog1.show();
        }
    }

    /**
     * Five seconds at 100 per second is about 500 pieces. Angle 90 with a 360-degree spread throws
     * them in every direction from a line across the top edge. It depends on confettiView and
     * confettiDrawable, so it works only after a FinishDialog has set them.
     */
    public void launchConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.<nl.dionsegijn.konfetti.core.models.Shape>asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15.0f)
                .position(
                        new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0))
                )
                .build();

        confettiView.start(party);
    }

    /**
     * Performs the same lookup in the same file as isFlagSet.
     */
    public boolean isOtherFlagSet(String flag) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Unchecks all fifteen boxes. It is called from FinishDialog's "do it again" button.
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
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);


    }

    // Shows the finish dialog once every exercise is checked
    public void checkAllDone() {
        // Every box must be checked. Whenever this holds on a change, a new dialog is built, even
        // if an earlier one is still open.
        if (checkBox01.isChecked() &&
                checkBox02.isChecked() &&
                checkBox03.isChecked() &&
                checkBox04.isChecked() &&
                checkBox05.isChecked() &&
                checkBox06.isChecked() &&
                checkBox07.isChecked() &&
                checkBox08.isChecked() &&
                checkBox09.isChecked() &&
                checkBox10.isChecked() &&
                checkBox11.isChecked() &&
                checkBox12.isChecked() &&
                checkBox13.isChecked() &&
                checkBox14.isChecked() &&
                checkBox15.isChecked()
        ) {
            // The constructor shows the dialog, so the reference is not used.
            FinishDialog finishDialog = new FinishDialog(this);
        }
    }

    /**
     * Finishes this screen and starts a new M6Act, so back always leads to M6Act whatever screen
     * opened this one.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent p = new Intent(this, M6Act.class);
        startActivity(p);
    }

    /**
     * An inner class that reads the activity's static values. The constructor builds and shows the
     * dialog.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {
            final Dialog dialog1 = new Dialog(context);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setCancelable(true);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.setContentView(R.layout.dialog_info);
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog1.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog1.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog1.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog1.findViewById(R.id.textTimeEx)).setText(repsValue);
            ((TextView) dialog1.findViewById(R.id.textTimeRest)).setText(restValue);
            ((TextView) dialog1.findViewById(R.id.textCoach)).setText(R.string.trx);
            ((TextView) dialog1.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog1.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            // Only dismisses; the dialog can also be cancelled by back or an outside tap because
            // it is cancelable.
            Button buttonOk = dialog1.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
            dialog1.show();
        }
    }

    /**
     * Releases the banner before the superclass tears the activity down. The null check covers a
     * destroy that arrives before the posted load ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause, mirroring onResume.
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
        // Resumes the banner after the superclass resume. On the first resume adView is usually
        // still null because the load is posted.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
