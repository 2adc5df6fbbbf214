/*
 * Shows one fixed routine of fifteen exercises as a checklist screen. The exercise and rest
 * seconds are chosen from duration and level flags stored in the "Workout" preferences. onCreate
 * does all setup in a fixed order: the ad banner and subscription check, then the time and
 * resource selection into static fields, then filling titles, GIFs and time labels, then wiring
 * row taps to a detail screen and check boxes to a completion test. Those static fields are the
 * shared state that the row listeners, InfoDialog and CompletionDialog read later. Once all
 * fifteen boxes are checked, onAllChecked opens CompletionDialog, which assigns the confetti view
 * and shape before calling showConfetti, which needs both.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07;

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
import android.view.ViewGroup.LayoutParams;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Activity for a single routine screen. The inner dialog classes are non-static, so
 * CompletionDialog can assign the outer confetti fields and call resetChecks and showConfetti on
 * this instance.
 */
public class M2_7ActReps extends AppCompatActivity {

    /**
     * Handle to the "Workout" preferences file. It is assigned in onCreate, and this class reads
     * the duration and level flags through it only there.
     */
    SharedPreferences prefs;
    /**
     * Created by loadBanner, so it stays null until the posted layout callback runs. That is why
     * onPause, onResume and onDestroy each check it before use.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Per-row exercise data, filled in onCreate. Because these fields are static, every instance
     * shares them and they keep their last values after the activity is gone. The row listeners
     * read them when a row is tapped, not when the listener is set.
     */
    public static String exerciseTitle1, exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5,exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,exerciseTitle10,
            exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9,exerciseDesc10,
            exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;
    public static String exerciseGif1,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5,exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9,exerciseGif10,
            exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;
    public static String exerciseVideo1,exerciseVideo2, exerciseVideo3,exerciseVideo4,exerciseVideo5,exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,exerciseVideo10,
            exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;
    /**
     * Seconds are kept as strings so they can go straight into setText. Both are assigned only
     * when a duration flag and a level flag are both true. Otherwise they keep their previous
     * static values, which are null before any assignment.
     */
    public static String exerciseTime, restTime;
    /**
     * titleRes and imageRes are always assigned in onCreate. descRes and levelRes are set only by
     * the flag branches, so they start at 0 and otherwise keep whatever id was last stored.
     */
    public static int titleRes,descRes,imageRes,levelRes;

    /**
     * One marker per row. onAllChecked needs every one of the fifteen to be checked.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,
            checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;
    /**
     * Both stay null until CompletionDialog assigns them. showConfetti uses both, so it may only
     * be called after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
     * which the int cast turns into 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display's pixel size and density. Both the fallback width and
        // the conversion below use them.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width in pixels after layout. It is 0 before the first layout pass, which is why
        // loadBanner is posted to the container rather than called directly in onCreate.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Falls back to the whole display width in pixels whenever the container has not been
            // measured yet.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so fractional widths are always rounded down to whole dp.
        int adWidth = (int) (adWidthPixels / density);

        // The adaptive height depends on the current orientation. onCreate locks portrait, so the
        // banner is sized for portrait.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Assigned in onCreate before the posted callback can run. getAdSize and loadBanner both
     * depend on it being set.
     */
    private FrameLayout adContainer;

    /**
     * Preferences file for the subscription flags. It is separate from the "Workout" file used for
     * the routine settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is missing, so an absent flag
     * counts as not set.
     */
    public boolean isFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Same lookup as isFlagSet, on the same file and with the same false default. onCreate uses
     * the two side by side.
     */
    public boolean isFlagOn(String option) {
        return getPrefs().getBoolean(option, false);
    }

    /**
     * Builds a new banner, puts it in the container, sizes it and starts a request. Each call
     * creates a fresh view and replaces the adView reference.
     */
    private void loadBanner() {
        // Create the banner view.
        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means it holds only this banner, even if loadBanner runs
        // more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added, inside the posted callback, when the
        // container already has its laid-out width.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request loads asynchronously; this method returns before any ad arrives.
        adView.loadAd(adRequest);
    }

    /**
     * Back does not return through the back stack. It ends this screen and opens the muscle-group
     * list activity instead.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to end, so the startActivity call below still runs and
        // opens the list.
        finish();
        startActivity(new Intent(this, M2Act.class));
    }

/**
 * Sets up the whole screen in one pass. The listeners and dialogs created here read the static
 * fields assigned here, so the time and resource selection must stay ahead of the code that fills
 * views and opens dialogs.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Orientación vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before every findViewById below, because each lookup assumes its
        // id exists in this layout.
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version at debug level under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, so banner loading does not wait
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Marks the listed device id as a test device for ad requests made after this call.
        MobileAds.setRequestConfiguration(
        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer = findViewById(R.id.ad_view_container);

        // Hides the container if any one of the four subscription flags is true. It is shown only
        // when all four are false.
        if (isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY) || isFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until after the first layout pass, so getAdSize can read a
        // real width. The banner is loaded whatever visibility was chosen above.
        adContainer.post(
        new Runnable() {
@Override
public void run() {
        loadBanner();
        }
        });
    //Obtener las variables desde SharedPreferences
    prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
    // The flags are read once here, so later changes to the preferences show only when the
    // activity is created again.
    boolean[] has15min = {prefs.getBoolean("15min", false)};
    boolean[] has20min = {prefs.getBoolean("20min", false)};
    boolean[] has25min = {prefs.getBoolean("25min", false)};
    boolean[] hasLevel1 = {prefs.getBoolean("level1", false)};
    boolean[] hasLevel2 = {prefs.getBoolean("level2", false)};
    boolean[] hasLevel3 = {prefs.getBoolean("level3", false)};

        // The first true duration flag wins, checked as 15, then 20, then 25, and it sets the
        // description. Inside it, the first true level flag sets the level text and both times.
        // Example: with 20min and level2 set, exerciseTime is "20" and restTime is "45". Within
        // one duration, each harder level adds 5 seconds of work and removes 5 of rest, so work
        // plus rest stays at 50, 65 or 80 seconds.
        if (has15min[0]) {
        descRes = R.string.Desc_PorMusculo_15;
        if (hasLevel1[0]) {
        levelRes = R.string.levelFacil;
        exerciseTime = "10";
        restTime = "40";
        } else if (hasLevel2[0]) {
        levelRes = R.string.levelMedio;
        exerciseTime = "15";
        restTime = "35";
        } else if (hasLevel3[0]) {
        levelRes = R.string.levelDificil;
        exerciseTime = "20";
        restTime = "30";
        }
        } else if (has20min[0]) {
        descRes = R.string.Desc_PorMusculo_20;
        if (hasLevel1[0]) {
        levelRes = R.string.levelFacil;
        exerciseTime = "15";
        restTime = "50";
        } else if (hasLevel2[0]) {
        levelRes = R.string.levelMedio;
        exerciseTime = "20";
        restTime = "45";
        } else if (hasLevel3[0]) {
        levelRes = R.string.levelDificil;
        exerciseTime = "25";
        restTime = "40";
        }
        } else if (has25min[0]) {
        descRes = R.string.Desc_PorMusculo_25;
        if (hasLevel1[0]) {
        levelRes = R.string.levelFacil;
        exerciseTime = "15";
        restTime = "65";
        } else if (hasLevel2[0]) {
        levelRes = R.string.levelMedio;
        exerciseTime = "20";
        restTime = "60";
        } else if (hasLevel3[0]) {
        levelRes = R.string.levelDificil;
        exerciseTime = "25";
        restTime = "55";
        }
        }
        // These two are fixed for this routine and do not depend on the flags.
        imageRes = R.drawable.hiit_04;
        titleRes = R.string.musculo_2;

    //Enlazar las variables con los widgets en su correspondiente orden
    ImageView img = findViewById(R.id.image);
    TextView titulo = findViewById(R.id.titulo);
    TextView des = findViewById(R.id.desc);
    TextView level = findViewById(R.id.level);

    // setText and setImageResource take resource ids here. The level and description show the ids
    // picked above, or the last ids stored if no branch matched.
    img.setImageResource(imageRes);
    titulo.setText(titleRes);
    des.setText(descRes);
    level.setText(levelRes);

    // Each entry takes its title and description from the same string resource, plus a GIF and a
    // video reference from shared constant holders. The numbering of the static fields matches the
    // on-screen row order.
    exerciseTitle1 = getResources().getString(R.string.bosu_04);
    exerciseDesc1 = getResources().getString(R.string.bosu_04);
    exerciseGif1 = ExerciseImages.bosuImage04;
    exerciseVideo1 = StringConstants.bosuVideo04;

    exerciseTitle2 = getResources().getString(R.string.bosu_09);
    exerciseDesc2 = getResources().getString(R.string.bosu_09);
    exerciseGif2 = ExerciseImages.bosuImage09;
    exerciseVideo2 = StringConstants.bosuVideo09;

    exerciseTitle3 = getResources().getString(R.string.bosu_14);
    exerciseDesc3 = getResources().getString(R.string.bosu_14);
    exerciseGif3 = ExerciseImages.bosuImage14;
    exerciseVideo3 = StringConstants.bosuVideo14;

    exerciseTitle4 = getResources().getString(R.string.bosu_15);
    exerciseDesc4 = getResources().getString(R.string.bosu_15);
    exerciseGif4 = ExerciseImages.bosuImage15;
    exerciseVideo4 = StringConstants.bosuVideo15;

    exerciseTitle5 = getResources().getString(R.string.bosu_18);
    exerciseDesc5 = getResources().getString(R.string.bosu_18);
    exerciseGif5 = ExerciseImages.bosuImage18;
    exerciseVideo5 = StringConstants.bosuVideo18;

    exerciseTitle6 = getResources().getString(R.string.bosu_20);
    exerciseDesc6 = getResources().getString(R.string.bosu_20);
    exerciseGif6 = ExerciseImages.bosuImage20;
    exerciseVideo6 = StringConstants.bosuVideo20;

    exerciseTitle7 = getResources().getString(R.string.bosu_23);
    exerciseDesc7 = getResources().getString(R.string.bosu_23);
    exerciseGif7 = ExerciseImages.bosuImage23;
    exerciseVideo7 = StringConstants.bosuVideo23;

    exerciseTitle8 = getResources().getString(R.string.bosu_39);
    exerciseDesc8= getResources().getString(R.string.bosu_39);
    exerciseGif8 = ExerciseImages.bosuImage39;
    exerciseVideo8 = StringConstants.bosuVideo39;

    exerciseTitle9 = getResources().getString(R.string.bosu_54);
    exerciseDesc9 = getResources().getString(R.string.bosu_54);
    exerciseGif9 = ExerciseImages.bosuImage54;
    exerciseVideo9 = StringConstants.bosuVideo54;

    exerciseTitle10 = getResources().getString(R.string.bosu_55);
    exerciseDesc10 = getResources().getString(R.string.bosu_55);
    exerciseGif10 = ExerciseImages.bosuImage55;
    exerciseVideo10 = StringConstants.bosuVideo55;

    exerciseTitle11 = getResources().getString(R.string.bosu_58);
    exerciseDesc11 = getResources().getString(R.string.bosu_58);
    exerciseGif11 = ExerciseImages.bosuImage58;
    exerciseVideo11 = StringConstants.bosuVideo58;

    // Entries 12 to 15 repeat entries 1 to 4, so the fifteen rows are built from eleven distinct
    // exercises.
    exerciseTitle12 = getResources().getString(R.string.bosu_04);
    exerciseDesc12 = getResources().getString(R.string.bosu_04);
    exerciseGif12 = ExerciseImages.bosuImage04;
    exerciseVideo12 = StringConstants.bosuVideo04;

    exerciseTitle13 = getResources().getString(R.string.bosu_09);
    exerciseDesc13 = getResources().getString(R.string.bosu_09);
    exerciseGif13 = ExerciseImages.bosuImage09;
    exerciseVideo13 = StringConstants.bosuVideo09;

    exerciseTitle14 = getResources().getString(R.string.bosu_14);
    exerciseDesc14 = getResources().getString(R.string.bosu_14);
    exerciseGif14 = ExerciseImages.bosuImage14;
    exerciseVideo14 = StringConstants.bosuVideo14;

    exerciseTitle15 = getResources().getString(R.string.bosu_15);
    exerciseDesc15 = getResources().getString(R.string.bosu_15);
    exerciseGif15 = ExerciseImages.bosuImage15;
    exerciseVideo15 = StringConstants.bosuVideo15;


    //Enlazar los titulos con los widgets en su correspondiente orden
    TextView title1 = findViewById(R.id.text01);
    TextView title2 = findViewById(R.id.text02);
    TextView title3 = findViewById(R.id.text03);
    TextView title4 = findViewById(R.id.text04);
    TextView title5 = findViewById(R.id.text05);
    TextView title6 = findViewById(R.id.text06);
    TextView title7 = findViewById(R.id.text07);
    TextView title8 = findViewById(R.id.text08);
    TextView title9 = findViewById(R.id.text09);
    TextView title10 = findViewById(R.id.text10);
    TextView title11 = findViewById(R.id.text11);
    TextView title12 = findViewById(R.id.text12);
    TextView title13 = findViewById(R.id.text13);
    TextView title14 = findViewById(R.id.text14);
    TextView title15 = findViewById(R.id.text15);

    // Titles come from the fields just assigned, which keeps the order of text01 to text15 tied to
    // the field numbers.
    title1.setText(exerciseTitle1);
    title2.setText(exerciseTitle2);
    title3.setText(exerciseTitle3);
    title4.setText(exerciseTitle4);
    title5.setText(exerciseTitle5);
    title6.setText(exerciseTitle6);
    title7.setText(exerciseTitle7);
    title8.setText(exerciseTitle8);
    title9.setText(exerciseTitle9);
    title10.setText(exerciseTitle10);
    title11.setText(exerciseTitle11);
    title12.setText(exerciseTitle12);
    title13.setText(exerciseTitle13);
    title14.setText(exerciseTitle14);
    title15.setText(exerciseTitle15);

    // Enlazar los GIF con los widgets en su correspondiente orden
    GifImageView gifView1 = findViewById(R.id.gif01);
    // Glide loads each reference asynchronously and ties the request to this activity's lifecycle,
    // so pending loads are dropped when the activity is destroyed.
    Glide.with(this).load(exerciseGif1).into(gifView1);

    GifImageView gifView2 = findViewById(R.id.gif02);
    Glide.with(this).load(exerciseGif2).into(gifView2);

    GifImageView gifView3 = findViewById(R.id.gif03);
    Glide.with(this).load(exerciseGif3).into(gifView3);

    GifImageView gifView4 = findViewById(R.id.gif04);
    Glide.with(this).load(exerciseGif4).into(gifView4);

    GifImageView gifView5 = findViewById(R.id.gif05);
    Glide.with(this).load(exerciseGif5).into(gifView5);

    GifImageView gifView6 = findViewById(R.id.gif06);
    Glide.with(this).load(exerciseGif6).into(gifView6);

    GifImageView gifView7 = findViewById(R.id.gif07);
    Glide.with(this).load(exerciseGif7).into(gifView7);

    GifImageView gifView8 = findViewById(R.id.gif08);
    Glide.with(this).load(exerciseGif8).into(gifView8);

    GifImageView gifView9 = findViewById(R.id.gif09);
    Glide.with(this).load(exerciseGif9).into(gifView9);

    GifImageView gifView10 = findViewById(R.id.gif10);
    Glide.with(this).load(exerciseGif10).into(gifView10);

    GifImageView gifView11 = findViewById(R.id.gif11);
    Glide.with(this).load(exerciseGif11).into(gifView11);

    GifImageView gifView12 = findViewById(R.id.gif12);
    Glide.with(this).load(exerciseGif12).into(gifView12);

    GifImageView gifView13 = findViewById(R.id.gif13);
    Glide.with(this).load(exerciseGif13).into(gifView13);

    GifImageView gifView14 = findViewById(R.id.gif14);
    Glide.with(this).load(exerciseGif14).into(gifView14);

    GifImageView gifView15 = findViewById(R.id.gif15);
    Glide.with(this).load(exerciseGif15).into(gifView15);


    //Mostrar el tiempo segun el valor de la variable exerciseTime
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

    //Colocar el tiempo en el texto reps de cada ejercicio
    reps01.setText(exerciseTime);
    reps02.setText(exerciseTime);
    reps03.setText(exerciseTime);
    reps04.setText(exerciseTime);
    reps05.setText(exerciseTime);
    reps06.setText(exerciseTime);
    reps07.setText(exerciseTime);
    reps08.setText(exerciseTime);
    reps09.setText(exerciseTime);
    reps10.setText(exerciseTime);
    reps11.setText(exerciseTime);
    reps12.setText(exerciseTime);
    reps13.setText(exerciseTime);
    reps14.setText(exerciseTime);
    reps15.setText(exerciseTime);

    //Llamar a los layout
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

    // Configura el OnClickListener para cada elemento
    layoutEjer01.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    // The extra keys "titulo", "desc", "gif" and "video" are the link to DetailActCls. Changing
    // them here means changing the reader too.
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle1);  // exerciseTitle1 tiene el título del ejercicio 1
    intent.putExtra("desc", exerciseDesc1);  // exerciseDesc1 tiene la descripción del ejercicio 1
    intent.putExtra("gif", exerciseGif1);  // exerciseGif1 tiene el GIF del ejercicio 1
    intent.putExtra("video", exerciseVideo1);  // exerciseVideo1 tiene el video del ejercicio 1
    startActivity(intent);
    }
    });

    // Rows 2 to 15 repeat the same pattern. They differ only in which numbered static fields they
    // send.
    layoutEjer02.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle2);  // exerciseTitle2 tiene el título del ejercicio 2
    intent.putExtra("desc", exerciseDesc2);  // exerciseDesc2 tiene la descripción del ejercicio 2
    intent.putExtra("gif", exerciseGif2);  // exerciseGif2 tiene el GIF del ejercicio 2
    intent.putExtra("video", exerciseVideo2);  // exerciseVideo2 tiene el video del ejercicio 2
    startActivity(intent);
    }
    });

    layoutEjer03.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle3);  // exerciseTitle3 tiene el título del ejercicio 3
    intent.putExtra("desc", exerciseDesc3);  // exerciseDesc3 tiene la descripción del ejercicio 3
    intent.putExtra("gif", exerciseGif3);  // exerciseGif3 tiene el GIF del ejercicio 3
    intent.putExtra("video", exerciseVideo3);  // exerciseVideo3 tiene el video del ejercicio 3
    startActivity(intent);
    }
    });

    layoutEjer04.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle4);  // exerciseTitle4 tiene el título del ejercicio 4
    intent.putExtra("desc", exerciseDesc4);  // exerciseDesc4 tiene la descripción del ejercicio 4
    intent.putExtra("gif", exerciseGif4);  // exerciseGif4 tiene el GIF del ejercicio 4
    intent.putExtra("video", exerciseVideo4);  // exerciseVideo4 tiene el video del ejercicio 4
    startActivity(intent);
    }
    });

    layoutEjer05.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle5);  // exerciseTitle5 tiene el título del ejercicio 5
    intent.putExtra("desc", exerciseDesc5);  // exerciseDesc5 tiene la descripción del ejercicio 5
    intent.putExtra("gif", exerciseGif5);  // exerciseGif5 tiene el GIF del ejercicio 5
    intent.putExtra("video", exerciseVideo5);  // exerciseVideo5 tiene el video del ejercicio 5
    startActivity(intent);
    }
    });

    layoutEjer06.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle6);  // exerciseTitle6 tiene el título del ejercicio 6
    intent.putExtra("desc", exerciseDesc6);  // exerciseDesc6 tiene la descripción del ejercicio 6
    intent.putExtra("gif", exerciseGif6);  // exerciseGif6 tiene el GIF del ejercicio 6
    intent.putExtra("video", exerciseVideo6);  // exerciseVideo6 tiene el video del ejercicio 6
    startActivity(intent);
    }
    });

    layoutEjer07.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle7);  // exerciseTitle7 tiene el título del ejercicio 7
    intent.putExtra("desc", exerciseDesc7);  // exerciseDesc7 tiene la descripción del ejercicio 7
    intent.putExtra("gif", exerciseGif7);  // exerciseGif7 tiene el GIF del ejercicio 7
    intent.putExtra("video", exerciseVideo7);  // exerciseVideo7 tiene el video del ejercicio 7
    startActivity(intent);
    }
    });

    layoutEjer08.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle8);  // exerciseTitle8 tiene el título del ejercicio 8
    intent.putExtra("desc", exerciseDesc8);  // exerciseDesc8 tiene la descripción del ejercicio 8
    intent.putExtra("gif", exerciseGif8);  // exerciseGif8 tiene el GIF del ejercicio 8
    intent.putExtra("video", exerciseVideo8);  // exerciseVideo8 tiene el video del ejercicio 8
    startActivity(intent);
    }
    });

    layoutEjer09.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle9);  // exerciseTitle9 tiene el título del ejercicio 9
    intent.putExtra("desc", exerciseDesc9);  // exerciseDesc9 tiene la descripción del ejercicio 9
    intent.putExtra("gif", exerciseGif9);  // exerciseGif9 tiene el GIF del ejercicio 9
    intent.putExtra("video", exerciseVideo9);  // exerciseVideo9 tiene el video del ejercicio 9
    startActivity(intent);
    }
    });

    layoutEjer10.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle10);  // exerciseTitle10 tiene el título del ejercicio 10
    intent.putExtra("desc", exerciseDesc10);  // exerciseDesc10 tiene la descripción del ejercicio 10
    intent.putExtra("gif", exerciseGif10);  // exerciseGif10 tiene el GIF del ejercicio 10
    intent.putExtra("video", exerciseVideo10);  // exerciseVideo10 tiene el video del ejercicio 10
    startActivity(intent);
    }
    });

    layoutEjer11.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle11);  // exerciseTitle11 tiene el título del ejercicio 11
    intent.putExtra("desc", exerciseDesc11);  // exerciseDesc11 tiene la descripción del ejercicio 11
    intent.putExtra("gif", exerciseGif11);  // exerciseGif11 tiene el GIF del ejercicio 11
    intent.putExtra("video", exerciseVideo11);  // exerciseVideo11 tiene el video del ejercicio 11
    startActivity(intent);
    }
    });

    layoutEjer12.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle12);  // exerciseTitle12 tiene el título del ejercicio 12
    intent.putExtra("desc", exerciseDesc12);  // exerciseDesc12 tiene la descripción del ejercicio 12
    intent.putExtra("gif", exerciseGif12);  // exerciseGif12 tiene el GIF del ejercicio 12
    intent.putExtra("video", exerciseVideo12);  // exerciseVideo12 tiene el video del ejercicio 12
    startActivity(intent);
    }
    });

    layoutEjer13.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle13);  // exerciseTitle13 tiene el título del ejercicio 13
    intent.putExtra("desc", exerciseDesc13);  // exerciseDesc13 tiene la descripción del ejercicio 13
    intent.putExtra("gif", exerciseGif13);  // exerciseGif13 tiene el GIF del ejercicio 13
    intent.putExtra("video", exerciseVideo13);  // exerciseVideo13 tiene el video del ejercicio 13
    startActivity(intent);
    }
    });

    layoutEjer14.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle14);  // exerciseTitle14 tiene el título del ejercicio 14
    intent.putExtra("desc", exerciseDesc14);  // exerciseDesc14 tiene la descripción del ejercicio 14
    intent.putExtra("gif", exerciseGif14);  // exerciseGif14 tiene el GIF del ejercicio 14
    intent.putExtra("video", exerciseVideo14);  // exerciseVideo14 tiene el video del ejercicio 14
    startActivity(intent);
    }
    });

    layoutEjer15.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    Intent intent = new Intent(M2_7ActReps.this, DetailActCls.class);
    intent.putExtra("titulo", exerciseTitle15);  // exerciseTitle15 tiene el título del ejercicio 15
    intent.putExtra("desc", exerciseDesc15);  // exerciseDesc15 tiene la descripción del ejercicio 15
    intent.putExtra("gif", exerciseGif15);  // exerciseGif15 tiene el GIF del ejercicio 15
    intent.putExtra("video", exerciseVideo15);  // exerciseVideo15 tiene el video del ejercicio 15
    startActivity(intent);
    }
    });

    // The close button reuses onBackPressed, so it also finishes this screen and opens the
    // muscle-group list.
    ImageView buttonClose = findViewById(R.id.buttonClose);
    buttonClose.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    M2_7ActReps.this.onBackPressed();
    }
    });

    ImageView buttonMenu = findViewById(R.id.buttonMenu);
    buttonMenu.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    // Creating MenuDialog is the whole action; the new object is not kept.
    new MenuDialog(M2_7ActReps.this);
    }
    });

    ImageView buttonInfo = findViewById(R.id.buttonInfo);
    buttonInfo.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    // InfoDialog builds and shows itself in its constructor, reading the times and resource ids
    // chosen earlier in onCreate.
    new InfoDialog(M2_7ActReps.this);
    }
    });

    Intent intent = getIntent();
    // Passes the launching intent to onNewIntent. This class does not override that method, so the
    // inherited handler receives it.
    onNewIntent(intent);


    // All fifteen fields must be assigned before any box can fire its listener, because
    // onAllChecked reads every one of them.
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

    // Any change, on or off, reruns the full completion test. Unchecking a box just makes the test
    // fail, so nothing opens.
    checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });

        // Boxes 2 to 15 register the same handler, so any box can be the one that completes the
        // set.
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
    }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });
            checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
        onAllChecked();
        }
        });

        }

    /**
     * Destroys the banner before the activity goes. The null check covers an activity that ends
     * before the posted loadBanner ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses. onResume does the reverse order, resuming the
     * banner after super.onResume.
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
 * Unchecks every row. CompletionDialog's do-it-again button calls it so the routine can be
 * completed again.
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
     * Bursts confetti for 5 seconds at 100 pieces per second, about 500 in all, in every
     * direction, from points along the top edge of the view, at speeds from 0 to 15. It reads
     * confettiView and confettiShape, which CompletionDialog assigns just before calling this.
     */
    public void showConfetti() {
            EmitterConfig emitterConfig=new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
            Party party=new PartyFactory(emitterConfig)
                    .angle(90)
                    .spread(360)
                    .shapes(Arrays.asList(new Shape[]{ Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape }))
                    .colors(Arrays.asList(new Integer[]{ 0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF }))
                    .setSpeedBetween(0f, 15f)
                    .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                    .build();
            confettiView.start(party);}

    /**
     * Each call while all fifteen boxes are checked opens a new CompletionDialog. The && chain
     * stops at the first unchecked box.
     */
    public void onAllChecked() {
        // Verificar si todas las casillas están marcadas
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Realizar la acción cuando todas las casillas estén marcadas
            new CompletionDialog(M2_7ActReps.this);
        }
    }
        /**
         * Full-width dialog anchored to the bottom that summarises the routine. It builds, fills
         * and shows itself in the constructor. It reads titleRes, descRes, exerciseTime and
         * restTime, so it shows whatever onCreate last selected.
         */
        public class InfoDialog {
            InfoDialog(final Context context) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Cancelable, so the back key closes it as well as the OK button.
                dialog.setCancelable(true);
                // The transparent window background lets the layout's own background define what
                // is visible, instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_info);

                // Applied after setContentView, this makes the window fill the screen width and
                // wrap its content height.
                dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);// tamaño del cuadro deseado.
                // The animation style is written into the window attributes before show, so it
                // applies when this dialog enters and leaves.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                TextView textRutina = dialog.findViewById(R.id.textRutina);
                textRutina.setText(titleRes);
                TextView textDesc = dialog.findViewById(R.id.textDesc);
                textDesc.setText(descRes);
                TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
                textTimeEx.setText(exerciseTime);
                TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
                textTimeRest.setText(restTime);
                TextView textCoach = dialog.findViewById(R.id.textCoach);
                // The coach text, the time label and the coach image below are fixed for this
                // screen and do not depend on the flags.
                textCoach.setText(R.string.bosu);
                TextView title_time_reps = dialog.findViewById(R.id.tittle_time_reps);
                title_time_reps.setText(R.string.hint_reps);
                ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
                ImgCoach.setImageResource(R.drawable.ic_coach_reps);

                Button buttonOk = dialog.findViewById(R.id.buttonOk);
                buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // OK only dismisses; nothing on the activity changes.
            dialog.dismiss();
            }
         });
                dialog.show();
                }
                }

            // Funcion para mostrar el Dialog-Completion
    public class CompletionDialog {

        /**
         * Builds and shows the completion dialog from its constructor. It also assigns the outer
         * confettiShape and confettiView, which showConfetti then uses, so those assignments must
         * stay before the showConfetti call.
         */
        CompletionDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back closes it without touching the check boxes.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            //DISEÑO DEL DIALOG
            // Establecer el ancho y la altura deseados
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // tamaño del cuadro deseado.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Establecer la gravedad (centro en la parte inferior)
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //mostrar Textos del Dialog
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // The title and description reuse the routine header resources chosen in onCreate.
            tTittle.setText(titleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is started on the trophy before the dialog is shown, so it is
            // already running when the dialog appears.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            // Exit only dismisses and leaves all boxes checked. If one is then unchecked and
            // checked again, the test passes once more and another dialog opens.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
            });

            // Opens the cool-down screen without dismissing this dialog or finishing this
            // activity, so both are still there when the user comes back.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intentCDAct;
            intentCDAct = new Intent(context, CoolDownAct.class);
            context.startActivity(intentCDAct);
        }
        });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Boxes are cleared before dismissing, so the list is ready to be completed again.
            resetChecks();
            dialog.dismiss();
        }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        // Shares the app link string as plain text through the system chooser. The chooser title
        // is a fixed string, not a resource.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
        }
        });

        //Animacion del Dialog-Final Confetti
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
        confettiShape = new Shape.DrawableShape(drawable, true);
        // The confetti view is part of the dialog layout, so it is found through the dialog rather
        // than the activity.
        confettiView = dialog.findViewById(R.id.konfettiView);
        // This party emits 50 pieces per second for 5 seconds, about 250 in all, aimed at 270
        // degrees with a 90 degree spread, at speeds from 1 to 5, each living 2000 ms. It starts
        // only when the confetti view is tapped.
        Emitter emitter = new Emitter(5L, TimeUnit.SECONDS);
        EmitterConfig emitterConfig = emitter.perSecond(50);
        Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), confettiShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();
        confettiView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        // Each tap starts another burst of this same party.
        confettiView.start(party);
        }
        });

            // The automatic burst uses showConfetti's party, not the one above, and it is started
            // before the dialog is shown.
            showConfetti();

            dialog.show();
            }
            }

        }
