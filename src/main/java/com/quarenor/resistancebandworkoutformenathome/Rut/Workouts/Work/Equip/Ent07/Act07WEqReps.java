/*
 * Shows one resistance-band routine as a portrait checklist of fifteen exercises, with reps and
 * rest taken from the duration and level flags saved in the "Workout" preferences. onCreate does
 * all setup in one pass: it shows ads unless a subscription flag is set, picks the description,
 * level, reps and rest, fills the static exercise fields from string resources and the
 * ExerciseImages and StringConstants tables, binds titles, GIFs and rep counts to views, and wires
 * the clicks. Tapping a row opens DetailActCls with that exercise's title, description, GIF and
 * video, and the info button opens InfoDialog, which reads the same static fields. Every checkbox
 * change calls checkAllCompleted, which opens FinalDialog once all fifteen are checked; that
 * dialog plays confetti and can clear the boxes through resetCheckBoxes.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Routine data lives in static fields, so the inner dialog classes and the click handlers read it
 * directly instead of receiving it as arguments. The checkbox fields are instance fields assigned
 * near the end of onCreate, so checkAllCompleted and resetCheckBoxes need onCreate to have
 * finished before they run.
 */
public class Act07WEqReps extends AppCompatActivity {

    /**
     * Static, so the values outlive any one instance and are shared by every instance of this
     * class in the process. routineDescRes is set only inside the duration branch of onCreate.
     * When none of the three duration flags is true, it keeps the value from an earlier launch, or
     * zero in a fresh process.
     */
    public static int routineTitleRes, routineDescRes;
    /**
     * Written only when both a duration flag and a level flag are true. Otherwise it keeps its
     * earlier value, like the description.
     */
    public static int levelRes;
    /**
     * Header image drawable. onCreate assigns it on every launch, whatever the flags.
     */
    public static int imageRes; //image resource
    public static int coachRes;
    /**
     * Kept as strings because they go straight into TextView.setText and into InfoDialog. Both are
     * written only when a duration and a level are chosen; for example, 25 minutes at level 3
     * gives "25" reps and "55" seconds of rest.
     */
    public static String repsCount, restTime;

    /**
     * One description per slot. onCreate loads each from the same string resource as its title,
     * and tapping the row sends it as the "desc" extra.
     */
    public static String exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc,
            exercise13Desc, exercise14Desc, exercise15Desc;
    /**
     * Titles shown in text01 to text15 and sent as the "titulo" extra when the matching row is
     * tapped.
     */
    public static String exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title,
            exercise13Title, exercise14Title, exercise15Title;

    /**
     * GIF sources taken from ExerciseImages. Glide loads each one into gif01 to gif15, and the row
     * click passes it on as the "gif" extra.
     */
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif,
            exercise13Gif, exercise14Gif, exercise15Gif;

    /**
     * Video references taken from StringConstants. They are used only as the "video" extra passed
     * to DetailActCls.
     */
    public static String exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video,
            exercise13Video, exercise14Video, exercise15Video;

    /**
     * Slot n's checkbox matches slot n's row, title, GIF and rep count. All fifteen must be
     * checked for the completion dialog to open.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Layout container that hosts the banner. buildAdSize uses its measured width to size the ad.
     */
    private FrameLayout adContainer;
    /**
     * Null until the runnable posted in onCreate calls loadBannerAd. That is why each lifecycle
     * callback checks it before use.
     */
    private AdView adView;
    /**
     * The "Workout" preferences, read once in onCreate for the three duration flags and the three
     * level flags.
     */
    SharedPreferences prefs;

    //add for the premium acces
    private SharedPreferences getPrefs() {
        // Preferences file that holds the subscription flags read by the two checks below. Private
        // mode keeps the file to this app.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the boolean stored under the given key, or false when the key is absent. onCreate
     * calls it only for the active-subscription key.
     */
    public boolean isPaidFlagSet(String source) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(source, false);
    }

    /**
     * Same lookup as isPaidFlagSet. onCreate calls it for the monthly, yearly and lifetime keys,
     * and any one that reads true hides the ad container.
     */
    public boolean isSubsFlagSet(String source) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(source, false);
    }

    //confetti
    KonfettiView confettiView = null;
    /**
     * Both confetti fields are filled inside the FinalDialog constructor and read by playConfetti.
     * playConfetti therefore has to run after a FinalDialog has assigned them, and each new
     * FinalDialog replaces them.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Builds a fresh banner, makes it the only child of adContainer and requests an ad. It runs
     * from adContainer.post, so the container has had a layout pass and buildAdSize can read its
     * real width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first means a second call replaces the banner instead of stacking
        // another one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size has to be set before loadAd. It is derived from the container width in
        // density-independent pixels.
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // loadAd returns at once, and the banner fills in when the response arrives. The
        // test-device configuration set in onCreate applies to this request.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner in the
     * current orientation. For example, a 1080-pixel container at density 2.75 gives 1080 / 2.75 =
     * 392.7, which the int cast truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        // Reads the display's pixel size and density. The density turns pixels into dp, and the
        // width serves as a fallback.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured or is GONE, as it is for
        // subscribers. The screen width is used instead, so the banner is never asked for at zero
        // width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Pauses the banner before the superclass call. adView is null if the posted load has not run
     * yet.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass call, the reverse of the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner before the superclass teardown, so its resources are released together
     * with the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Finishes this screen and starts WokoutsActTabs explicitly, so leaving by back always leads
     * to the tabs screen. The close button takes the same path by calling this method.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));

    }

    /**
     * The static routine fields must be filled before the views and dialogs read them. That is why
     * the preference block runs before any view is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the tag "MyActivity".
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback. Nothing waits for it, because the
        // banner request is made later from the posted runnable.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device for every later ad request in the
        // process. It must be in place before loadBannerAd runs.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        //Here validacion
        if (isSubsFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubsFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubsFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPaidFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any of the three subscription flags, or the active flag, hides the banner area. All
            // four read false when absent, so a fresh install shows it.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadBannerAd until after the current layout pass, so getWidth returns a
        // measured value. It also runs for subscribers, whose GONE container reports 0, and then
        // buildAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The six flags are read once, so preference changes made while this screen is open do not
        // affect it. The one-element arrays hold the values, but nothing in this class writes to
        // them.
        final boolean[] min15 = {prefs.getBoolean("15min", false)};
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};
        final boolean[] level1 = {prefs.getBoolean("level1", false)};
        final boolean[] level2 = {prefs.getBoolean("level2", false)};
        final boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so the
        // first true flag wins when several are set. For 15 minutes, each level step adds 5 reps
        // and takes 5 seconds off the rest: 10/40, 15/35 and 20/30.
        if (min15[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            // If a duration flag is set but no level flag is, only the description changes. The
            // level, reps and rest keep their earlier values.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "10";
                restTime = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";
            }
        } else if (min20[0]) { //min 20
            // 20-minute table: each level gets 5 more reps and 10 more seconds of rest than the
            // 15-minute table, giving 15/50, 20/45 and 25/40.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "40";
            }
        } else if (min25[0]) {
            // 25-minute table: the same reps as the 20-minute table with 15 more seconds of rest,
            // giving 15/65, 20/60 and 25/55.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }

        // These three do not depend on the flags and are set on every launch.
        imageRes = R.drawable.bandas_07;
        routineTitleRes = R.string.clases_07;
        coachRes = R.string.coach_workout;

        //imageManager
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        //rutCategory
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        //textLevel
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each slot's title and description come from the same string resource, and its GIF and
        // video from the matching ExerciseImages and StringConstants entries. The slot list is
        // fixed for this routine whatever the level or duration.
        exercise1Title = getResources().getString(R.string.bandas_12);
        exercise1Desc = getResources().getString(R.string.bandas_12);
        exercise1Gif = ExerciseImages.resistanceBandImage12;
        exercise1Video = StringConstants.bandas12;

        exercise2Title = getResources().getString(R.string.bandas_16);
        exercise2Desc = getResources().getString(R.string.bandas_16);
        exercise2Gif = ExerciseImages.resistanceBandImage16;
        exercise2Video = StringConstants.bandas16;

        exercise3Title = getResources().getString(R.string.bandas_26);
        exercise3Desc = getResources().getString(R.string.bandas_26);
        exercise3Gif = ExerciseImages.resistanceBandImage26;
        exercise3Video = StringConstants.bandas26;

        exercise4Title = getResources().getString(R.string.bandas_09);
        exercise4Desc = getResources().getString(R.string.bandas_09);
        exercise4Gif = ExerciseImages.resistanceBandImage09;
        exercise4Video = StringConstants.bandas09;

        exercise5Title = getResources().getString(R.string.bandas_23);
        exercise5Desc = getResources().getString(R.string.bandas_23);
        exercise5Gif = ExerciseImages.resistanceBandImage23;
        exercise5Video = StringConstants.bandas23;

        exercise6Title = getResources().getString(R.string.bandas_10);
        exercise6Desc = getResources().getString(R.string.bandas_10);
        exercise6Gif = ExerciseImages.resistanceBandImage10;
        exercise6Video = StringConstants.bandas10;

        // Slot 7 uses the same title, description, GIF and video entries as slot 2.
        exercise7Title = getResources().getString(R.string.bandas_16);
        exercise7Desc = getResources().getString(R.string.bandas_16);
        exercise7Gif = ExerciseImages.resistanceBandImage16;
        exercise7Video = StringConstants.bandas16;

        exercise8Title = getResources().getString(R.string.bandas_17);
        exercise8Desc = getResources().getString(R.string.bandas_17);
        exercise8Gif = ExerciseImages.resistanceBandImage17;
        exercise8Video = StringConstants.bandas17;

        exercise9Title = getResources().getString(R.string.bandas_18);
        exercise9Desc = getResources().getString(R.string.bandas_18);
        exercise9Gif = ExerciseImages.resistanceBandImage18;
        exercise9Video = StringConstants.bandas18;

        exercise10Title = getResources().getString(R.string.bandas_19);
        exercise10Desc = getResources().getString(R.string.bandas_19);
        exercise10Gif = ExerciseImages.resistanceBandImage19;
        exercise10Video = StringConstants.bandas19;

        exercise11Title = getResources().getString(R.string.bandas_20);
        exercise11Desc = getResources().getString(R.string.bandas_20);
        exercise11Gif = ExerciseImages.resistanceBandImage20;
        exercise11Video = StringConstants.bandas20;

        exercise12Title = getResources().getString(R.string.bandas_21);
        exercise12Desc = getResources().getString(R.string.bandas_21);
        exercise12Gif = ExerciseImages.resistanceBandImage21;
        exercise12Video = StringConstants.bandas21;

        exercise13Title = getResources().getString(R.string.bandas_22);
        exercise13Desc = getResources().getString(R.string.bandas_22);
        exercise13Gif = ExerciseImages.resistanceBandImage22;
        exercise13Video = StringConstants.bandas22;

        exercise14Title = getResources().getString(R.string.bandas_25);
        exercise14Desc = getResources().getString(R.string.bandas_25);
        exercise14Gif = ExerciseImages.resistanceBandImage25;
        exercise14Video = StringConstants.bandas25;

        // Slot 15 uses the same entries as slot 3.
        exercise15Title = getResources().getString(R.string.bandas_26);
        exercise15Desc = getResources().getString(R.string.bandas_26);
        exercise15Gif = ExerciseImages.resistanceBandImage26;
        exercise15Video = StringConstants.bandas26;

        // Titles fill text01 to text15 in slot order. Slot n's title, GIF, rep count, row and
        // checkbox all carry the same number n.
        TextView text01 = findViewById(R.id.text01); //Ejercicio1
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02); //Ejercicio2
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03); //Ejercicio3
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04); //Ejercicio4
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05); //Ejercicio5
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06); //Ejercicio6
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07); //Ejercicio7
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08); //Ejercicio8
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09); //Ejercicio9
        text09.setText(exercise9Title);
        TextView text10 = findViewById(R.id.text10); //Ejercicio10
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11); //Ejercicio11
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12); //Ejercicio12
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13); //Ejercicio13
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14); //Ejercicio14
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15); //Ejercicio15
        text15.setText(exercise15Title);

        //Gif Exercise imageview gif01
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each source asynchronously into its view and ties the request to this
        // activity's lifecycle, so pending loads stop when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif)
                .into(gif01);
        //Gif Exercise imageview gif02
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif)
                .into(gif02);
        //gif03
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif)
                .into(gif03);
        //gif04
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif)
                .into(gif04);
        //gif05
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif)
                .into(gif05);
        //gif06
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif)
                .into(gif06);
        //gif07
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif)
                .into(gif07);
        //gif08
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif)
                .into(gif08);
        //gif09
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif)
                .into(gif09);
        //gif10
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif)
                .into(gif10);
        //gif11
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif)
                .into(gif11);
        //gif12
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif)
                .into(gif12);
        //gif13
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif)
                .into(gif13);
        //gif14
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif)
                .into(gif14);
        //gif15
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif)
                .into(gif15);

        // Every row shows the same rep count. If no level was ever chosen, repsCount is null, and
        // setText shows an empty field.
        TextView Reps01 = findViewById(R.id.reps01); //Ejercicio1
        Reps01.setText(repsCount);
        TextView Reps02 = findViewById(R.id.reps02); //Ejercicio2
        Reps02.setText(repsCount);
        TextView Reps03 = findViewById(R.id.reps03); //Ejercicio3
        Reps03.setText(repsCount);
        TextView Reps04 = findViewById(R.id.reps04); //Ejercicio4
        Reps04.setText(repsCount);
        TextView Reps05 = findViewById(R.id.reps05); //Ejercicio5
        Reps05.setText(repsCount);
        TextView Reps06 = findViewById(R.id.reps06); //Ejercicio6
        Reps06.setText(repsCount);
        TextView Reps07 = findViewById(R.id.reps07); //Ejercicio7
        Reps07.setText(repsCount);
        TextView Reps08 = findViewById(R.id.reps08); //Ejercicio8
        Reps08.setText(repsCount);
        TextView Reps09 = findViewById(R.id.reps09); //Ejercicio9
        Reps09.setText(repsCount);
        TextView Reps10 = findViewById(R.id.reps10); //Ejercicio10
        Reps10.setText(repsCount);
        TextView Reps11 = findViewById(R.id.reps11); //Ejercicio11
        Reps11.setText(repsCount);
        TextView Reps12 = findViewById(R.id.reps12); //Ejercicio12
        Reps12.setText(repsCount);
        TextView Reps13 = findViewById(R.id.reps13); //Ejercicio13
        Reps13.setText(repsCount);
        TextView Reps14 = findViewById(R.id.reps14); //Ejercicio14
        Reps14.setText(repsCount);
        TextView Reps15 = findViewById(R.id.reps15); //Ejercicio15
        Reps15.setText(repsCount);

        // Each row layout is the tap target that opens its exercise's detail screen.
        LinearLayout linearLayoutEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayoutEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayoutEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayoutEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayoutEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayoutEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayoutEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayoutEjer8 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayoutEjer9 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayoutEjer15 = findViewById(R.id.layoutEjer15);

        //detailExercise
        linearLayoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are read from the static fields when the row is tapped, not when the
                // listener is created. The keys "titulo", "desc", "gif" and "video" are the same
                // for all fifteen rows.
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        linearLayoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because slot 15 holds slot 3's values, tapping either row opens the same detail
                // content.
                Intent intent = new Intent(Act07WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        //buttonClose
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed, so closing also returns to WokoutsActTabs instead
                // of just finishing.
                onBackPressed();
            }
        });

        //buttonMenu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new MenuDialog receives this activity as its context. The local reference is
                // not used afterwards.
                MenuDialog dialogo = new MenuDialog(Act07WEqReps.this);
            }
        });
        //buttonCoach
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor, so creating it is all that is
                // needed. The local reference is not used afterwards.
                InfoDialog dialogo = new InfoDialog(Act07WEqReps.this);
            }
        });

        onNewIntent(getIntent());


        //code for the check
        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        // Kept in fields rather than locals because checkAllCompleted and resetCheckBoxes read
        // them after onCreate returns.
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // Every box runs the same check on both checking and unchecking. The isChecked argument is
        // ignored, because checkAllCompleted reads all fifteen states directly.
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

    // Método para revisar si todos los checkboxes han sido marcados
    public void checkAllCompleted() {
        // The && chain stops at the first unchecked box and opens FinalDialog only when all
        // fifteen are checked. Each change that leaves all fifteen checked opens a new dialog. A
        // reset never opens one, because once the first box is cleared the test fails.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            FinalDialog dialogo2 = new FinalDialog(Act07WEqReps.this);
        }
    }


    //infoDialog
    public class InfoDialog {
        /**
         * Builds and shows a full-width sheet anchored to the bottom, filled from the static
         * routine fields. The transparent window background lets the layout's own background set
         * the visible shape, and setCancelable lets the back key dismiss it.
         */
        InfoDialog(Context contexto) {
            final Dialog dialog = new Dialog(contexto);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The DialogAnimation style applies to the sheet's window enter and exit transitions.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titleView = dialog.findViewById(R.id.textRutina);
            titleView.setText(routineTitleRes);
            TextView descView = dialog.findViewById(R.id.textDesc);
            descView.setText(routineDescRes);
            // The exercise-time field is reused for the rep count. Its label is switched to
            // hint_reps a few lines below, so it reads as reps.
            TextView Eexname = dialog.findViewById(R.id.textTimeEx);
            Eexname.setText(repsCount);
            TextView restView = dialog.findViewById(R.id.textTimeRest);
            restView.setText(restTime);
            TextView repsTitleView = dialog.findViewById(R.id.tittle_time_reps);
            repsTitleView.setText(R.string.hint_reps);
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);
            // The OK button only dismisses the sheet; nothing else on the screen changes.
            Button buttonClose = dialog.findViewById(R.id.buttonOk);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    //infoDialog

    public class FinalDialog {
        /**
         * Completion sheet. It uses the same bottom-sheet window setup, fills the title and
         * description from the static fields and wires four buttons. It then prepares a
         * tap-to-replay confetti burst and starts a second burst through playConfetti before
         * showing.
         */
        FinalDialog(final Context contexto) {
            final Dialog dialog = new Dialog(contexto);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //name
            TextView titleView = dialog.findViewById(R.id.tTittle);
            titleView.setText(routineTitleRes);
            //des
            TextView descView = dialog.findViewById(R.id.tDesc);
            descView.setText(routineDescRes);
            //ani
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy as soon as the dialog is built.
            Animation myanim = AnimationUtils.loadAnimation(contexto, R.anim.breath);
            trofeo.startAnimation(myanim);
            //Stretching
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CoolDownAct from the dialog's context without dismissing the dialog
                    // or finishing this screen.
                    contexto.startActivity(new Intent(contexto, CoolDownAct.class));
                }
            });
            Button buttonClose = dialog.findViewById(R.id.buttonSalir);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button buttonDoAgain2 = dialog.findViewById(R.id.DoItAgain);
            buttonDoAgain2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears all boxes before dismissing. The checks that follow cannot reopen
                    // this dialog, because the boxes are no longer all checked.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            //Implicit intent (Share intent)
            ImageButton buttonIr = dialog.findViewById(R.id.buttonShare);
            buttonIr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain-text share of the url_App string through the system chooser titled
                    // "Share with".
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.setType("text/plain");
                    String shareMessage = contexto.getResources().getString(R.string.url_App);
                    intentShare.putExtra(Intent.EXTRA_TEXT, shareMessage);

                    contexto.startActivity(Intent.createChooser(intentShare, "Share with"));
                }
            });

            // The logo becomes a confetti shape, and the confetti view is looked up just below.
            // Both fields must be set before playConfetti, which reads them, runs at the end of
            // this constructor.
            Drawable drawable = ContextCompat.getDrawable(contexto, R.drawable.logo);
            //confetti
            confettiShape = new Shape.DrawableShape(drawable, true);
            //confeti Code
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Emits for 5 seconds at 50 pieces per second, which is 250 pieces per tap.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            // In this library an angle of 270 degrees points up, and a spread of 90 fans the
            // pieces from 225 to 315 degrees. They start along the top edge from relative x 0 to
            // 1, move at speeds from 1 to 5, and each lives 2000 ms.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti area starts another run of this upward burst.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Called before show, so the automatic burst is already queued when the dialog
            // appears.
            playConfetti();
            dialog.show();
        }
    }

    /**
     * Automatic celebration burst: 5 seconds at 100 per second, for 500 pieces, emitted along the
     * top edge. A spread of 360 sends pieces in every direction, so the 90-degree angle only sets
     * where the fan is centred; speeds range from 0 to 15. It mixes squares, circles and the logo
     * shape.
     */
    public void playConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);

        Party party2 = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();

        // Runs on the confetti view of the most recent FinalDialog, because each new dialog
        // overwrites that field.
        confettiView.start(party2);
    }

    /**
     * Unchecks all fifteen boxes. FinalDialog's "do it again" button calls this so the routine can
     * be repeated on the same screen without reopening it.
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
}
