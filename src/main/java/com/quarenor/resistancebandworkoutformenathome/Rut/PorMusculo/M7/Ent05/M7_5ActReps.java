/*
 * Shows one fixed workout of fifteen exercise rows with repetition counts, lets the user tick each
 * row off, and opens a confetti dialog once all fifteen are ticked. onCreate does everything in
 * one pass. It sets up the banner ad, which is hidden when a subscription flag is set, and reads
 * duration and level flags from the "Workout" preferences to pick the description, level label,
 * reps and rest values. It then fills the rows and wires the click handlers. The chosen values and
 * the per-row exercise data live in public static fields, so the row handlers, InfoDialog and
 * CompletionDialog read them when they run instead of capturing them. Every checkbox change calls
 * showCompletionIfAllChecked, which builds a CompletionDialog; that dialog assigns confettiView
 * and confettiSource before calling showConfetti, and its restart button clears the boxes through
 * resetCheckBoxes.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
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
 * Row data and the chosen workout parameters are static, so they are shared by every instance in
 * the process and keep their values when a new instance is created. The checkbox fields are per
 * instance and are set only partway through onCreate. The confetti fields stay null until a
 * CompletionDialog has been built.
 */
public class M7_5ActReps extends AppCompatActivity {

    /**
     * Holds the "Workout" preference file and is assigned in onCreate; the subscription and
     * premium flags come from a different file through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Row titles, one for each numbered row in the layout. Entries 6 to 10 and 11 to 15 are filled
     * from the same five string resources, in the same order, as entries 1 to 5.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    /**
     * Text sent as the "desc" extra to DetailActCls when a row is tapped; each one is loaded from
     * the same string resource as the matching title.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5;
    public static String exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;
    public static String exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Fixed title resource id, read again by InfoDialog and CompletionDialog; as a static int it
     * is 0 until onCreate assigns it.
     */
    public static int titleResId;
    /**
     * Chosen only by the duration flags; when none of the three flags is set it keeps the value
     * from an earlier instance, or 0 on first use in the process.
     */
    public static int descResId;
    public static int imageResId;
    /**
     * Chosen by the level flags inside the matching duration branch, with the same keep-previous
     * behaviour when no flag matches.
     */
    public static int levelResId;
    /**
     * Kept as strings because they go straight into TextViews; for example, 25 minutes at level 1
     * gives "15" reps and "65" rest. Both are null until a duration and level combination has
     * matched once in this process.
     */
    public static String repsText, restText;

    /**
     * Copied from ExerciseImages constants, loaded into the row GIF views through Glide and passed
     * on to DetailActCls under "gif".
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5;
    public static String exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;
    public static String exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Copied from StringConstants and only forwarded to DetailActCls under "video"; nothing in
     * this class plays them.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
    public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;
    public static String exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14,exerciseVideo15;


    /**
     * Assigned by CompletionDialog from its own layout. It stays null until the first completion
     * dialog is built, so showConfetti must not run before that point.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape created in CompletionDialog; both showConfetti and the party
     * started by tapping the confetti view use it.
     */
    Shape.DrawableShape confettiSource = null;
    /**
     * One box per exercise row. showCompletionIfAllChecked and resetCheckBoxes touch all fifteen,
     * so every one must be assigned before any listener can fire.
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
     * Created in loadAd, which runs only from a task posted to the container. The lifecycle
     * callbacks check it for null because they can run before that task does.
     */
    private AdView adView;
    /**
     * Parent view for the banner; its measured width drives the ad size, and its visibility
     * depends on the subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size in density-independent pixels from the container
     * width, falling back to the screen width.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns pixels and is 0 until the view has been measured and laid out.
        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means layout has not happened yet, so the full screen width in pixels is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates the result: a 1080 px container at density 2.75
        // gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);
        // The size depends on the current orientation, which onCreate locks to portrait, so it
        // does not change while this screen is open.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on every call and replaces whatever the container held before.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps a single banner in the container if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // An AdView needs both its ad unit id and its size before loadAd is called, so both are
        // set before the request.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting; the test device configuration set in onCreate
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Name of the preference file holding the subscription and premium flags, separate from the
     * "Workout" file used for duration and level.
     */
    private static final String PREF_FILE_NAME = "MyPrf2023_1";

    /**
     * Opened on every call rather than cached; Android returns the same SharedPreferences instance
     * for a given name within one process.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
    }

    /**
     * Builds the screen in a fixed order: ads, workout parameters, header, rows, click handlers,
     * then checkboxes. The header text and InfoDialog depend on the parameters being chosen before
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which also keeps the adaptive banner calculation tied to
        // one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below looks up ids in this layout, so the layout must be set before
        // any of them.
        setContentView(R.layout.activity_clase_reps);
        //Ad AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty; loading the banner does not wait for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device id as a test device for ad requests made after this
        // configuration is applied.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);



        // Gather a reference to the AdContainer view.
        adContainer = findViewById(R.id.ad_view_container);

         // Verifica si el usuario tiene una suscripción o acceso premium

        if(isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            // Oculta el contenedor de anuncios
            adContainer.setVisibility(View.GONE);
        } else {
            // Reached when the monthly, yearly and lifetime subscription flags and the
            // active-premium flag are all false. All four default to false when missing, so a
            // fresh install shows the banner.
            adContainer.setVisibility(View.VISIBLE); // Asegura que el contenedor de anuncios sea visible
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread after the container has been laid out, so
                        // buildAdSize normally reads a real width.
                        loadAd();
                    }
                });



        // Obtener las preferencias compartidas e inicializar las variables de duración
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Duration flags are checked in the order 15, 20, 25, so if more than one is true the
        // shortest wins. If none is true, descResId, levelResId, repsText and restText keep
        // whatever values they already held, which on first use in a process are 0 and null.
        boolean[] isDuration15 = {prefs.getBoolean("15min", false)};
        boolean[] isDuration20 = {prefs.getBoolean("20min", false)};
        boolean[] isDuration25 = {prefs.getBoolean("25min", false)};

        // Verificar la duración y configurar parámetros según corresponda.
        if (isDuration15[0]) {
            // Inside each duration branch the level flags are checked in the order 1, 2, 3 with
            // the same first-true-wins rule. With no level flag set, only descResId changes.
            descResId = R.string.Desc_PorMusculo_15;
            // Verificar el nivel para duración de 15 minutos
            boolean[] isLevel1 = {prefs.getBoolean("level1", false)};
            boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
            boolean[] isLevel3 = {prefs.getBoolean("level3", false)};

            // For 15 minutes the values run from 10 reps and 40 rest at level 1 to 20 reps and 30
            // rest at level 3; each level adds 5 reps and takes away 5 rest.
            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (isDuration20[0]) {
            // Example: with the 20-minute flag and level2 set, the result is Desc_PorMusculo_20,
            // levelMedio, "20" reps and "45" rest.
            descResId = R.string.Desc_PorMusculo_20;
            // Verificar el nivel para duración de 20 minutos
            boolean[] isLevel1 = {prefs.getBoolean("level1", false)};
            boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
            boolean[] isLevel3 = {prefs.getBoolean("level3", false)};
            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (isDuration25[0]) {
            // The 25-minute branch uses the same reps as 20 minutes but 15 more rest at every
            // level, for example 20 reps with 60 instead of 45 at level 2.
            descResId = R.string.Desc_PorMusculo_25;
            // Verificar el nivel para duración de 25 minutos
            boolean[] isLevel1 = {prefs.getBoolean("level1", false)};
            boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
            boolean[] isLevel3 = {prefs.getBoolean("level3", false)};
            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }
        // Image and title are fixed for this workout and do not depend on duration or level.
        imageResId = R.drawable.clases_06;
        titleResId = R.string.musculo_13;

        // Referencia los elementos de la interfaz de usuario
        ImageView imageView = findViewById(R.id.image);
        TextView txt_Title = findViewById(R.id.titulo);
        TextView txt_Desc = findViewById(R.id.desc);
        TextView level = findViewById(R.id.level);

        // Establece los valores para los elementos de la interfaz de usuario
        imageView.setImageResource(imageResId);
        // setText with an int is resolved as a string resource id, so titleResId, descResId and
        // levelResId must hold valid ids by this point.
        txt_Title.setText(titleResId);
        txt_Desc.setText(descResId);
        level.setText(levelResId);



        //EJERCICIOS
        exerciseTitle1 = getResources().getString(R.string.swiss_26);
        // The description is read from the same resource as the title, so DetailActCls receives
        // identical text under "titulo" and "desc".
        exerciseDesc1 = getResources().getString(R.string.swiss_26);
        exerciseGif1 = ExerciseImages.swissBallImage26;
        exerciseVideo1 = StringConstants.swissBallVideo26;

        exerciseTitle2 = getResources().getString(R.string.swiss_15);
        exerciseDesc2 = getResources().getString(R.string.swiss_15);
        exerciseGif2 = ExerciseImages.swissBallImage15;
        exerciseVideo2 = StringConstants.swissBallVideo15;

        exerciseTitle3 = getResources().getString(R.string.swiss_16);
        exerciseDesc3 = getResources().getString(R.string.swiss_16);
        exerciseGif3 = ExerciseImages.swissBallImage16;
        exerciseVideo3 = StringConstants.swissBallVideo16;

        exerciseTitle4 = getResources().getString(R.string.swiss_24);
        exerciseDesc4 = getResources().getString(R.string.swiss_24);
        exerciseGif4 = ExerciseImages.swissBallImage24;
        exerciseVideo4 = StringConstants.swissBallVideo24;

        exerciseTitle5 = getResources().getString(R.string.swiss_25);
        exerciseDesc5 = getResources().getString(R.string.swiss_25);
        exerciseGif5 = ExerciseImages.swissBallImage25;
        exerciseVideo5 = StringConstants.swissBallVideo25;

        // Rows 6 to 15 cycle through the same five exercises again, in the same order as rows 1 to
        // 5.
        exerciseTitle6 = getResources().getString(R.string.swiss_26);
        exerciseDesc6 = getResources().getString(R.string.swiss_26);
        exerciseGif6 = ExerciseImages.swissBallImage26;
        exerciseVideo6 = StringConstants.swissBallVideo26;

        exerciseTitle7 = getResources().getString(R.string.swiss_15);
        exerciseDesc7 = getResources().getString(R.string.swiss_15);
        exerciseGif7 = ExerciseImages.swissBallImage15;
        exerciseVideo7 = StringConstants.swissBallVideo15;

        exerciseTitle8 = getResources().getString(R.string.swiss_16);
        exerciseDesc8 = getResources().getString(R.string.swiss_16);
        exerciseGif8 = ExerciseImages.swissBallImage16;
        exerciseVideo8 = StringConstants.swissBallVideo16;

        exerciseTitle9 = getResources().getString(R.string.swiss_24);
        exerciseDesc9 = getResources().getString(R.string.swiss_24);
        exerciseGif9 = ExerciseImages.swissBallImage24;
        exerciseVideo9 = StringConstants.swissBallVideo24;

        exerciseTitle10 = getResources().getString(R.string.swiss_25);
        exerciseDesc10 = getResources().getString(R.string.swiss_25);
        exerciseGif10 = ExerciseImages.swissBallImage25;
        exerciseVideo10 = StringConstants.swissBallVideo25;

        exerciseTitle11 = getResources().getString(R.string.swiss_26);
        exerciseDesc11 = getResources().getString(R.string.swiss_26);
        exerciseGif11 = ExerciseImages.swissBallImage26;
        exerciseVideo11 = StringConstants.swissBallVideo26;

        exerciseTitle12 = getResources().getString(R.string.swiss_15);
        exerciseDesc12 = getResources().getString(R.string.swiss_15);
        exerciseGif12 = ExerciseImages.swissBallImage15;
        exerciseVideo12 = StringConstants.swissBallVideo15;

        exerciseTitle13 = getResources().getString(R.string.swiss_16);
        exerciseDesc13 = getResources().getString(R.string.swiss_16);
        exerciseGif13 = ExerciseImages.swissBallImage16;
        exerciseVideo13 = StringConstants.swissBallVideo16;

        exerciseTitle14 = getResources().getString(R.string.swiss_24);
        exerciseDesc14 = getResources().getString(R.string.swiss_24);
        exerciseGif14 = ExerciseImages.swissBallImage24;
        exerciseVideo14 = StringConstants.swissBallVideo24;

        exerciseTitle15 = getResources().getString(R.string.swiss_25);
        exerciseDesc15 = getResources().getString(R.string.swiss_25);
        exerciseGif15 = ExerciseImages.swissBallImage25;
        exerciseVideo15 = StringConstants.swissBallVideo25;

        // Referencia los elementos de la interfaz de usuario
        TextView textEje01 = findViewById(R.id.text01);
        // The text, gif, reps, layout and checkbox ids share the two-digit suffixes 01 to 15, and
        // row N in the layout must line up with field N here.
        TextView textEje02 = findViewById(R.id.text02);
        TextView textEje03 = findViewById(R.id.text03);
        TextView textEje04 = findViewById(R.id.text04);
        TextView textEje05 = findViewById(R.id.text05);
        TextView textEje06 = findViewById(R.id.text06);
        TextView textEje07 = findViewById(R.id.text07);
        TextView textEje08 = findViewById(R.id.text08);
        TextView textEje09 = findViewById(R.id.text09);
        TextView textEje10 = findViewById(R.id.text10);
        TextView textEje11 = findViewById(R.id.text11);
        TextView textEje12 = findViewById(R.id.text12);
        TextView textEje13 = findViewById(R.id.text13);
        TextView textEje14 = findViewById(R.id.text14);
        TextView textEje15 = findViewById(R.id.text15);

        // Establece los valores para los elementos de la interfaz de usuario
        textEje01.setText(exerciseTitle1);
        textEje02.setText(exerciseTitle2);
        textEje03.setText(exerciseTitle3);
        textEje04.setText(exerciseTitle4);
        textEje05.setText(exerciseTitle5);
        textEje06.setText(exerciseTitle6);
        textEje07.setText(exerciseTitle7);
        textEje08.setText(exerciseTitle8);
        textEje09.setText(exerciseTitle9);
        textEje10.setText(exerciseTitle10);
        textEje11.setText(exerciseTitle11);
        textEje12.setText(exerciseTitle12);
        textEje13.setText(exerciseTitle13);
        textEje14.setText(exerciseTitle14);
        textEje15.setText(exerciseTitle15);

        // Glide.with(this) ties each asynchronous load to this activity's lifecycle, so pending
        // loads are cleared when the activity is destroyed.
        GifImageView Gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(Gif1);
        GifImageView Gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(Gif2);
        GifImageView Gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(Gif3);
        GifImageView Gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(Gif4);
        GifImageView Gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(Gif5);
        GifImageView Gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(Gif6);
        GifImageView Gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(Gif7);
        GifImageView Gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(Gif8);
        GifImageView Gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(Gif9);
        GifImageView Gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(Gif10);
        GifImageView Gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(Gif11);
        GifImageView Gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(Gif12);
        GifImageView Gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(Gif13);
        GifImageView Gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(Gif14);
        GifImageView Gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(Gif15);

        // All fifteen rows show the same repsText; if no level matched, they show whatever the
        // static field already held.
        TextView Reps1 = findViewById(R.id.reps01);
        Reps1.setText(repsText);
        TextView Reps2 = findViewById(R.id.reps02);
        Reps2.setText(repsText);
        TextView Reps3 = findViewById(R.id.reps03);
        Reps3.setText(repsText);
        TextView Reps4 = findViewById(R.id.reps04);
        Reps4.setText(repsText);
        TextView Reps5 = findViewById(R.id.reps05);
        Reps5.setText(repsText);
        TextView Reps6 = findViewById(R.id.reps06);
        Reps6.setText(repsText);
        TextView Reps7 = findViewById(R.id.reps07);
        Reps7.setText(repsText);
        TextView Reps8 = findViewById(R.id.reps08);
        Reps8.setText(repsText);
        TextView Reps9 = findViewById(R.id.reps09);
        Reps9.setText(repsText);
        TextView Reps10 = findViewById(R.id.reps10);
        Reps10.setText(repsText);
        TextView Reps11 = findViewById(R.id.reps11);
        Reps11.setText(repsText);
        TextView Reps12 = findViewById(R.id.reps12);
        Reps12.setText(repsText);
        TextView Reps13 = findViewById(R.id.reps13);
        Reps13.setText(repsText);
        TextView Reps14 = findViewById(R.id.reps14);
        Reps14.setText(repsText);
        TextView Reps15 = findViewById(R.id.reps15);
        Reps15.setText(repsText);


        // Referencia los elementos de la interfaz de usuario ligados a las funciones de permitir seleccionar los ejercicios
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each layout is the tap target for one row and opens DetailActCls with that row's
        // exercise data.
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

        // Establece los valores para los elementos de la interfaz de usuario ligados a las funciones de cada ejercicio
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static fields are read when the tap happens, not when the listener is
                // created, so the extras carry whatever values the fields hold at click time.
                Intent intent = new Intent(M7_5ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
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
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Row 15 carries the same title, description, gif and video as rows 5 and 10.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_5ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Configurar el botón para cerrar la actividad
        ImageView buttonClose = findViewById(R.id.buttonClose);

        // Goes through onBackPressed so that the close button and the system back action lead to
        // the same place, M7Act.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cierra la ventana actual y regresa a la actividad anterior
                onBackPressed();
            }
        });

        // Configurar el botón para abrir el menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);

        // A new MenuDialog is constructed on every tap, and nothing here keeps a reference to it.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre el menú
                new MenuDialog(M7_5ActReps.this);
            }
        });

        // Configurar el botón para mostrar información
        ImageView buttonInfo = findViewById(R.id.buttonInfo);

        // InfoDialog reads the static title, description, reps and rest fields, so it shows the
        // values chosen earlier in this method.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Abre el pop-up de información
                new InfoDialog(M7_5ActReps.this);
            }
        });


        // Passes the launching intent to onNewIntent. This runs before the checkbox fields are
        // assigned, so nothing reached from this call can use them yet.
        onNewIntent(getIntent());

        // Boxes are looked up only after all click handlers are set. Their listeners are attached
        // only once all fifteen exist, because each listener reads every box.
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
    // Asignar un listener a cada CircleCheckBox para detectar cambios de estado
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Fires on every change, including unchecking; showCompletionIfAllChecked does nothing
            // while any box is still unchecked.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                showCompletionIfAllChecked();
            }
        });


    } // Cierre de onCreate

    /**
     * Clears all fifteen rows; the CompletionDialog restart button calls it before dismissing that
     * dialog.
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
     * Reads a boolean from the subscription preference file and defaults to false when the key is
     * missing. It behaves like isSubscriptionFlagSet; onCreate uses it only for the active-premium
     * key.
     */
    public boolean isPremiumFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Used for the monthly, yearly and lifetime keys; if any one of them is true, the banner
     * container is hidden.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Needs confettiView and confettiSource to be set already; CompletionDialog sets both just
     * before calling this. Called earlier, confettiView would still be null.
     */
    public void showConfetti() {
        // Emits for 5 seconds at 100 pieces per second, about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Pieces start anywhere along the top edge, from relative x 0.0 to 1.0 at y 0.0, with a
        // 360-degree spread and speeds between 0 and 15. The shapes are squares, circles and the
        // logo.
        confettiView.
                start(new PartyFactory(emitterConfig). // Emitter
                angle(90).
                spread(360).
                shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiSource)).
                colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)). // Multiple colors
                setSpeedBetween(0f, 15f).
                position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).
                build());
    }

    /**
     * An inner class rather than a static one, so its handlers can call resetCheckBoxes and write
     * the activity's confetti fields. Each construction builds, fills and shows a new dialog and
     * keeps no state of its own.
     */
    public class CompletionDialog {

        CompletionDialog(final Context context) {
            Dialog dialog = new Dialog(context);
            // requestWindowFeature must come before setContentView, because window features cannot
            // be requested once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Full width with content height, anchored to the bottom edge; enter and exit
            // animations come from the DialogAnimation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description come from the static resource ids chosen in onCreate.
            TextView rutinTitle = dialog.findViewById(R.id.tTittle);
            rutinTitle.setText(titleResId);

            TextView rutinDesc = dialog.findViewById(R.id.tDesc);
            rutinDesc.setText(descResId);

            // The trophy image starts the breath animation as soon as the dialog is built, before
            // it is shown.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);

            // Dismissing leaves every box checked, so the dialog only appears again after a box is
            // unchecked and then all fifteen are checked once more.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cerrar el diálogo
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);

            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts CoolDownAct without dismissing this dialog or finishing the activity
                    // underneath.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);

            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Boxes are cleared before the dismiss call, so the list is already empty when
                    // the dialog goes away.
                    resetCheckBoxes();
                    dialog.dismiss(); // Cierra el diálogo actual

                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);

            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);

                    // Shares only the text of the url_App resource as plain text; the chooser
                    // title is the fixed string "Share with".
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));

                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // The app logo becomes a confetti shape; the true argument lets konfetti tint it with
            // the confetti colours.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiSource = new Shape.DrawableShape(drawable, true);

            // Points the activity field at this dialog's view, so showConfetti always targets the
            // newest completion dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A second, gentler party kept for taps on the confetti view: 50 pieces per second for
            // 5 seconds, each piece living 2000 ms, with speeds from 1 to 5, launched from the top
            // edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig).
                    angle(270).
                    spread(90).
                    setSpeedBetween(1f, 5f).
                    timeToLive(2000L).
                    shapes(new Shape.Rectangle(0.2f), confettiSource).
                    position(0.0, 0.0, 1.0, 0.0).
                    build();

            // Each tap starts another run of that party on top of any pieces still on screen.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Starts the automatic burst before show(); it relies on confettiView and
            // confettiSource having been assigned a few lines above.
            showConfetti();

            dialog.show();
        }
    }

    // Método para mostrar el diálogo final con confeti cuando todos los circle-check-box estén marcados
    public void showCompletionIfAllChecked() {
        // Evaluated left to right, stopping at the first unchecked box. A new CompletionDialog is
        // created each time this holds when a listener fires, which happens on the change that
        // makes the fifteenth box checked.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // Todos los CircleCheckBox están marcados, muestra el diálogo final
            new CompletionDialog(M7_5ActReps.this);
        }
    }

    /**
     * Does not call the superclass. It finishes this activity and starts M7Act explicitly, so both
     * the back action and the close button end up there.
     */
    @Override
    public void onBackPressed() {
        finish();

        // Starting an activity after finish works because finish only schedules destruction; this
        // instance is still a valid context at this line.
        Intent intent = new Intent(this, M7Act.class);
        startActivity(intent);
    }

    /**
     * Built on every tap of the info button. It shows the current title, description, reps and
     * rest next to fixed coach text and image, and closes on OK or the back key.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutinTittle = dialog.findViewById(R.id.textRutina);
            rutinTittle.setText(titleResId);

            TextView rutinDesc = dialog.findViewById(R.id.textDesc);
            rutinDesc.setText(descResId);

            // repsText and restText are plain strings such as "20" and "45"; if no level ever
            // matched they are null, and the text views show nothing.
            TextView repsInfo = dialog.findViewById(R.id.textTimeEx);
            repsInfo.setText(repsText);

            TextView restInfo = dialog.findViewById(R.id.textTimeRest);
            restInfo.setText(restText);

            // Coach label, hint and image are fixed for this workout and do not depend on the
            // values chosen in onCreate.
            TextView coachMaterial = dialog.findViewById(R.id.textCoach);
            coachMaterial.setText(R.string.swisBall);

            TextView coachReps = dialog.findViewById(R.id.tittle_time_reps);
            coachReps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog; no state in the activity changes.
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
     * The banner is paused before the superclass pause and resumed after the superclass resume, so
     * it is never active while the activity is paused.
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

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroys the banner before the superclass teardown; adView is null here if the posted
        // loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
