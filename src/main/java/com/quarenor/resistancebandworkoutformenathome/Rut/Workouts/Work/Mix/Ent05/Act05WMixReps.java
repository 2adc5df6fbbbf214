/*
 * Shows one fixed fifteen-exercise band workout as a checklist, with a banner ad for users without
 * a subscription and a celebration dialog once every item is ticked. onCreate reads the chosen
 * duration and level from the "Workout" preferences into static fields, then fills the exercise
 * titles, animated images and repetition counts, and wires each row to a detail screen. Those
 * static fields are shared with the FinalDialog and InfoDialog inner classes, which read them when
 * opened. Each checkbox listener calls checkAllDone, which opens FinalDialog when all fifteen are
 * checked. The dialog's "do it again" button clears them through resetChecks. The ad view is
 * created after the container is laid out and follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for one workout screen, locked to portrait, built from the activity_clase_reps layout;
 * the exercise set is assigned in onCreate.
 */
public class Act05WMixReps extends AppCompatActivity {

    /**
     * Per-exercise data for the fifteen slots: a display title, a description, an image source for
     * Glide and a video reference. They are static, so the values written by the latest onCreate
     * are the ones any instance, listener or dialog later reads.
     */
    public static String title01, desc01, gif01, video01;
    public static String title02, desc02, gif02, video02;
    public static String title03, desc03, gif03, video03;
    public static String title04, desc04, gif04, video04;
    public static String title05, desc05, gif05, video05;
    public static String title06, desc06, gif06, video06;
    public static String title07, desc07, gif07, video07;
    public static String title08, desc08, gif08, video08;
    public static String title09, desc09, gif09, video09;
    public static String title10, desc10, gif10, video10;
    public static String title11, desc11, gif11, video11;
    public static String title12, desc12, gif12, video12;
    public static String title13, desc13, gif13, video13;
    public static String title14, desc14, gif14, video14;
    public static String title15, desc15, gif15, video15;

    /**
     * Points at the "Workout" preference file once onCreate runs; subscription flags come from a
     * different file through getPrefs.
     */
    SharedPreferences prefs;

    /**
     * The fifteen completion ticks, bound in onCreate; resetChecks and checkAllDone assume they
     * are all non-null, so neither may run before the binding step.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8,
            checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Holds the banner; its measured width sizes the ad, and it is hidden for subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadAd runs, which is why the lifecycle methods test it before use.
     */
    private AdView adView;

    /**
     * Stays null until FinalDialog assigns the view from its own layout; playConfetti depends on
     * that assignment having happened.
     */
    KonfettiView konfettiView = null;
    /**
     * Logo confetti piece, also set by FinalDialog before playConfetti uses it in its shape list.
     */
    Shape.DrawableShape drawableShape = null;
    /**
     * Numeric text shown in every reps field and in the info dialog, chosen from the duration and
     * level flags.
     */
    public static String exerciseTime;

    /**
     * Rest time text, shown only in the info dialog.
     */
    public static String restTime;
    /**
     * Resource ids for the header and the dialogs; they stay 0 until onCreate assigns them.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachRes;
    public static int imageRes;


    /**
     * Opens the "MyPrf2023_1" private preference file, the store read for the subscription flags;
     * every call reopens it rather than caching it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Works out the adaptive banner size in density-independent pixels for the current
     * orientation. It starts from the full screen width and switches to the container's own width
     * once that container has been measured.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Before layout the container reports 0, so the screen width is kept as a fallback instead
        // of dividing a zero width.
        if (adContainer.getWidth() != 0)
            widthPixels = adContainer.getWidth();
        // Example: a 1080 px wide container at density 2.625 gives 1080 / 2.625 = 411.4 dp, passed
        // on as 411 after the int cast.
        float widthDp = widthPixels / density;

        // Step 3 - Get adaptive ad size and return for setting on the ad view.

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,(int) widthDp);
    }

    /**
     * Builds a fresh banner, puts it in the container, sizes it from the container width and
     * requests an ad. It runs from a posted Runnable so that getAdSize can see a measured width.
     */
    private void loadAd() {
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // Ad unit identifier string given to the SDK as written.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call leaves one banner in it, not a stack
        // of old ones.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, so it uses the container already in the
        // hierarchy.
        AdSize  adSize = getAdSize();
        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent asynchronously; the result arrives later on the banner view itself.
        adView.loadAd(adRequest);

    }

    /**
     * Unchecks all fifteen boxes so the workout can be done again. Even if unchecking notifies the
     * listeners, checkAllDone then finds unchecked boxes and opens no dialog.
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
     * Reads a boolean flag from the subscription file, giving false when the key is absent.
     */
    public boolean isPrefTrue(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Same lookup as isPrefTrue: a stored boolean, false when missing; onCreate uses both names
     * for the subscription check.
     */
    public boolean isPrefSet(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Starts a burst on konfettiView using drawableShape among its shapes. Both are set by
     * FinalDialog, so this must only run after that dialog's constructor has assigned them, as it
     * does just before showing.
     */
    public void playConfetti() {

        // Emits 100 pieces per second for 5 seconds, roughly 500 pieces per burst.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Pieces leave at angle 90 with a 360 spread, at speeds from 0 to 15, from anywhere along
        // the top edge, from relative (0, 0) to (1, 0). They are squares, circles or the logo
        // shape.
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Called by every checkbox listener after a change; only when all fifteen are checked at once
     * does it open the completion dialog, so unchecking any one box blocks it.
     */
    public void checkAllDone() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked()
                && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked()
                && checkBox15.isChecked()) {
            // The FinalDialog constructor builds and shows the dialog by itself, so no reference
            // is kept; each time the last box is ticked a new dialog appears.
            new FinalDialog(Act05WMixReps.this);
        }
    }

    /**
     * Back leaves this screen and opens the workouts tab screen as a new activity, rather than
     * relying on whatever sits lower in the back stack.
     */
    @Override
    public void onBackPressed() {
        // finish comes first, so this activity is closed while the tabs screen starts.
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is fixed and the layout inflated before any findViewById below, which would
        // otherwise return null.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing waits for
        // initialization.
        MobileAds.initialize(Act05WMixReps.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Set your test devices.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // Registers the listed device ids as test devices for later ad requests.
        MobileAds.setRequestConfiguration(configuration);

        // Any of the monthly, yearly or lifetime flags, or the active flag, hides the banner area;
        // with none set it is shown.
        adContainer = findViewById(R.id.ad_view_container);
        //Sin anuncios para usuarios con suscripcion
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE also frees the space the banner would take in the layout.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting runs loadAd after the container has been through layout, so getAdSize can read a
        // real width; it is queued whether or not the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // Duration and level choices are read from the "Workout" preference file, not from the
        // subscription file.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array and is read only through index 0; an absent key
        // counts as false.
        boolean[] min15 = new boolean[]{prefs.getBoolean("15min", false)};
        boolean[] min2 = new boolean[]{prefs.getBoolean("20min", false)};
        boolean[] min25 = new boolean[]{prefs.getBoolean("25min", false)};
        boolean[] nivelF = new boolean[]{prefs.getBoolean("level1", false)};
        boolean[] nivelM = new boolean[]{prefs.getBoolean("level2", false)};
        boolean[] nivelD = new boolean[]{prefs.getBoolean("level3", false)};

        // The first true duration flag wins, in the order 15, 20, 25 minutes, and within it the
        // first true level in the order level1, level2, level3. Example: 20min and level2 both
        // true give the 20-minute description, the medium level, exerciseTime "20" and restTime
        // "45". With no duration flag set, or none of the level flags, the static fields keep
        // their previous values.
        if (min15[0]) {
            // Easy, medium and hard at 15 minutes give exercise/rest text of 10/40, 15/35 and
            // 20/30.
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (nivelF[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";

            } else if (nivelM[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";

            } else if (nivelD[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";

            }
        } else if (min2[0]) {
            // At 20 minutes the three levels give 15/50, 20/45 and 25/40.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (nivelF[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (nivelM[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";

            } else if (nivelD[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";

            }
        } else if (min25[0]) {
            // At 25 minutes the three levels give 15/65, 20/60 and 25/55.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (nivelF[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (nivelM[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";

            } else if (nivelD[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";

            }
        }



        // Cover image, title and coach text are fixed for this workout whatever the duration or
        // level.
        imageRes = R.drawable.bandas_05; //IMAGEN DE PORTADA
        workoutTitleRes = R.string.clases_05;

        coachRes = R.string.coach_workout;

        // The header views are filled from the resource ids chosen above; levelRes and
        // workoutDescRes come from the branch just run.
        ImageView image = ((ImageView) findViewById(R.id.image));
        image.setImageResource(imageRes);

        ((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(workoutDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        //region *** INFORMACION DE EJERCICIOS - (Titulos + Videos + Imagenes + Descripcion) *****

        title01 = getResources().getString(R.string.z02);
        // The first four slots take consecutive entries of the z string and image series, each
        // with its own video constant.
        desc01 = getResources().getString(R.string.Desc_z02);
        gif01 = ExerciseImages.exerciseImage02;
        video01 = StringConstants.endurance_05;

        title02 = getResources().getString(R.string.z03);
        desc02 = getResources().getString(R.string.Desc_z03);
        gif02 = ExerciseImages.exerciseImage03;
        video02 = StringConstants.endurance_10;

        title03 = getResources().getString(R.string.z08);
        desc03 = getResources().getString(R.string.Desc_z08);
        gif03 = ExerciseImages.exerciseImage08;
        video03 = StringConstants.endurance_20;

        title04 = getResources().getString(R.string.z11);
        desc04 = getResources().getString(R.string.Desc_z11);
        gif04 = ExerciseImages.exerciseImage11;
        video04 = StringConstants.endurance_25;

        // From slot 5 to slot 15 the entries alternate between two exercises: odd slots repeat the
        // bandas_14 data and even slots the bandas_22 data.
        title05 = getResources().getString(R.string.bandas_14);
        // For these band entries the description is loaded from the same string resource as the
        // title.
        desc05 = getResources().getString(R.string.bandas_14);
        gif05 = ExerciseImages.resistanceBandImage14;
        video05 = StringConstants.pectoral_agachadas;

        title06 = getResources().getString(R.string.bandas_22);
        desc06 = getResources().getString(R.string.bandas_22);
        gif06 = ExerciseImages.resistanceBandImage22;
        video06 = StringConstants.rotacionIntDerecha;

        title07 = getResources().getString(R.string.bandas_14);
        desc07 = getResources().getString(R.string.bandas_14);
        gif07 = ExerciseImages.resistanceBandImage14;
        video07 = StringConstants.pectoral_agachadas;

        title08 = getResources().getString(R.string.bandas_22);
        desc08 = getResources().getString(R.string.bandas_22);
        gif08 = ExerciseImages.resistanceBandImage22;
        video08 = StringConstants.rotacionIntDerecha;

        title09 = getResources().getString(R.string.bandas_14);
        desc09 = getResources().getString(R.string.bandas_14);
        gif09 = ExerciseImages.resistanceBandImage14;
        video09 = StringConstants.pectoral_agachadas;

        title10 = getResources().getString(R.string.bandas_22);
        desc10 = getResources().getString(R.string.bandas_22);
        gif10 = ExerciseImages.resistanceBandImage22;
        video10 = StringConstants.rotacionIntDerecha;

        title11 = getResources().getString(R.string.bandas_14);
        desc11 = getResources().getString(R.string.bandas_14);
        gif11 = ExerciseImages.resistanceBandImage14;
        video11 = StringConstants.pectoral_agachadas;

        title12 = getResources().getString(R.string.bandas_22);
        desc12 = getResources().getString(R.string.bandas_22);
        gif12 = ExerciseImages.resistanceBandImage22;
        video12 = StringConstants.rotacionIntDerecha;

        title13 = getResources().getString(R.string.bandas_14);
        desc13 = getResources().getString(R.string.bandas_14);
        gif13 = ExerciseImages.resistanceBandImage14;
        video13 = StringConstants.pectoral_agachadas;

        title14 = getResources().getString(R.string.bandas_22);
        desc14 = getResources().getString(R.string.bandas_22);
        gif14 = ExerciseImages.resistanceBandImage22;
        video14 = StringConstants.rotacionIntDerecha;

        title15 = getResources().getString(R.string.bandas_14);
        desc15 = getResources().getString(R.string.bandas_14);
        gif15 = ExerciseImages.resistanceBandImage14;
        video15 = StringConstants.pectoral_agachadas;

        //endregion
        //region ========= ASOCIAR VIEW TITULOS IMAGENES A LOS GIF (imageView) =========

        TextView text01 = ((TextView) findViewById(R.id.text01));
        // Each title view shows the matching static title; the text and gif view ids run 01 to 15
        // in step with the data slots.
        text01.setText(title01);

        TextView text02 = ((TextView) findViewById(R.id.text02));
        text02.setText(title02);

        TextView text03 = ((TextView) findViewById(R.id.text03));
        text03.setText(title03);

        TextView text04 = ((TextView) findViewById(R.id.text04));
        text04.setText(title04);

        TextView text05 = ((TextView) findViewById(R.id.text05));
        text05.setText(title05);

        TextView text06 = ((TextView) findViewById(R.id.text06));
        text06.setText(title06);

        TextView text07 = ((TextView) findViewById(R.id.text07));
        text07.setText(title07);

        TextView text08 = ((TextView) findViewById(R.id.text08));
        text08.setText(title08);

        TextView text09 = ((TextView) findViewById(R.id.text09));
        text09.setText(title09);

        TextView text10 = ((TextView) findViewById(R.id.text10));
        text10.setText(title10);

        TextView text11 = ((TextView) findViewById(R.id.text11));
        text11.setText(title11);

        TextView text12 = ((TextView) findViewById(R.id.text12));
        text12.setText(title12);

        TextView text13 = ((TextView) findViewById(R.id.text13));
        text13.setText(title13);

        TextView text14 = ((TextView) findViewById(R.id.text14));
        text14.setText(title14);

        TextView text15 = ((TextView) findViewById(R.id.text15));
        text15.setText(title15);

        //=GIFVIEW=

        GifImageView gif01 = ((GifImageView) findViewById(R.id.gif01));
        // The local GifImageView named gif01 hides the static String field of the same name, so
        // the class-qualified name is needed to load the image source rather than the view.
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif01).into(gif01);

        GifImageView gif02 = ((GifImageView) findViewById(R.id.gif02));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif02).into(gif02);

        GifImageView gif03 = ((GifImageView) findViewById(R.id.gif03));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif03).into(gif03);

        GifImageView gif04 = ((GifImageView) findViewById(R.id.gif04));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif04).into(gif04);

        GifImageView gif05 = ((GifImageView) findViewById(R.id.gif05));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif05).into(gif05);

        GifImageView gif06 = ((GifImageView) findViewById(R.id.gif06));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif06).into(gif06);

        GifImageView gif07 = ((GifImageView) findViewById(R.id.gif07));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif07).into(gif07);

        GifImageView gif08 = ((GifImageView) findViewById(R.id.gif08));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif08).into(gif08);

        GifImageView gif09 = ((GifImageView) findViewById(R.id.gif09));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif09).into(gif09);

        GifImageView gif10 = ((GifImageView) findViewById(R.id.gif10));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif10).into(gif10);

        GifImageView gif11 = ((GifImageView) findViewById(R.id.gif11));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif11).into(gif11);

        GifImageView gif12 = ((GifImageView) findViewById(R.id.gif12));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif12).into(gif12);

        GifImageView gif13 = ((GifImageView) findViewById(R.id.gif13));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif13).into(gif13);

        GifImageView gif14 = ((GifImageView) findViewById(R.id.gif14));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif14).into(gif14);

        GifImageView gif15 = ((GifImageView) findViewById(R.id.gif15));
        com.bumptech.glide.Glide.with(Act05WMixReps.this).load(Act05WMixReps.gif15).into(gif15);

        //=REPS=

        TextView reps01 = ((TextView) findViewById(R.id.reps01));
        // Every reps view shows the same exerciseTime text, so all fifteen exercises share one
        // count.
        reps01.setText(exerciseTime);

        TextView reps02 = ((TextView) findViewById(R.id.reps02));
        reps02.setText(exerciseTime);

        TextView reps03 = ((TextView) findViewById(R.id.reps03));
        reps03.setText(exerciseTime);

        TextView reps04 = ((TextView) findViewById(R.id.reps04));
        reps04.setText(exerciseTime);

        TextView reps05 = ((TextView) findViewById(R.id.reps05));
        reps05.setText(exerciseTime);

        TextView reps06 = ((TextView) findViewById(R.id.reps06));
        reps06.setText(exerciseTime);

        TextView reps07 = ((TextView) findViewById(R.id.reps07));
        reps07.setText(exerciseTime);

        TextView reps08 = ((TextView) findViewById(R.id.reps08));
        reps08.setText(exerciseTime);

        TextView reps09 = ((TextView) findViewById(R.id.reps09));
        reps09.setText(exerciseTime);

        TextView reps10 = ((TextView) findViewById(R.id.reps10));
        reps10.setText(exerciseTime);

        TextView reps11 = ((TextView) findViewById(R.id.reps11));
        reps11.setText(exerciseTime);

        TextView reps12 = ((TextView) findViewById(R.id.reps12));
        reps12.setText(exerciseTime);

        TextView reps13 = ((TextView) findViewById(R.id.reps13));
        reps13.setText(exerciseTime);

        TextView reps14 = ((TextView) findViewById(R.id.reps14));
        reps14.setText(exerciseTime);

        TextView reps15 = ((TextView) findViewById(R.id.reps15));
        reps15.setText(exerciseTime);

        //endregion

        //region ============ ABRIR DETALLE DE EJERCICIO ============

        LinearLayout layoutItem01 = ((LinearLayout) findViewById(R.id.layoutEjer01));
        LinearLayout layoutItem02 = ((LinearLayout) findViewById(R.id.layoutEjer02));
        LinearLayout layoutItem03 = ((LinearLayout) findViewById(R.id.layoutEjer03));
        LinearLayout layoutItem04 = ((LinearLayout) findViewById(R.id.layoutEjer04));
        LinearLayout layoutItem05 = ((LinearLayout) findViewById(R.id.layoutEjer05));
        LinearLayout layoutItem06 = ((LinearLayout) findViewById(R.id.layoutEjer06));
        LinearLayout layoutItem07 = ((LinearLayout) findViewById(R.id.layoutEjer07));
        LinearLayout layoutItem08 = ((LinearLayout) findViewById(R.id.layoutEjer08));
        LinearLayout layoutItem09 = ((LinearLayout) findViewById(R.id.layoutEjer09));
        LinearLayout layoutItem10 = ((LinearLayout) findViewById(R.id.layoutEjer10));
        LinearLayout layoutItem11 = ((LinearLayout) findViewById(R.id.layoutEjer11));
        LinearLayout layoutItem12 = ((LinearLayout) findViewById(R.id.layoutEjer12));
        LinearLayout layoutItem13 = ((LinearLayout) findViewById(R.id.layoutEjer13));
        LinearLayout layoutItem14 = ((LinearLayout) findViewById(R.id.layoutEjer14));
        LinearLayout layoutItem15 = ((LinearLayout) findViewById(R.id.layoutEjer15));

        // Tapping a row opens the detail activity with that slot's data; each listener reads the
        // static fields at tap time, not at setup time.
        layoutItem01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                // The extras go under the keys "titulo", "desc", "gif" and "video"; changing these
                // strings changes what the detail screen receives.
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                // Qualified with the class name because a local view called gif01 is in scope and
                // would hide the String field.
                intent.putExtra("gif", Act05WMixReps.gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        layoutItem02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", Act05WMixReps.gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layoutItem03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", Act05WMixReps.gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layoutItem04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", Act05WMixReps.gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layoutItem05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", Act05WMixReps.gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layoutItem06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", Act05WMixReps.gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layoutItem07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", Act05WMixReps.gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        layoutItem08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", Act05WMixReps.gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layoutItem09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", Act05WMixReps.gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layoutItem10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", Act05WMixReps.gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        layoutItem11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", Act05WMixReps.gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        layoutItem12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", Act05WMixReps.gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        layoutItem13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", Act05WMixReps.gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        layoutItem14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", Act05WMixReps.gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        layoutItem15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", Act05WMixReps.gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        //endregion

        //region ====================== MENU (HEADER) ======================

        ImageView buttonClose = ((ImageView) findViewById(R.id.buttonClose));
        // The close icon runs the same path as the system back button.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = ((ImageView) findViewById(R.id.buttonMenu));
        // Opens the shared menu dialog, which receives this activity as its context.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Act05WMixReps.this);
            }
        });

        ImageView buttonInfo = ((ImageView) findViewById(R.id.buttonInfo));
        // Opens the info dialog, which reads the time, level and title fields set earlier in
        // onCreate.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new InfoDialog(Act05WMixReps.this);
            }
        });

        // endregion

        Intent intent = getIntent();
        // Passes the launching intent to the inherited onNewIntent handler.
        onNewIntent(intent);

        //region ======================= CHECK (BOXS) =======================

        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        // The checkboxes are bound only here, after every other listener, so checkAllDone and
        // resetChecks cannot be used before this point.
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

        // Every box gets an identical listener that ignores the new state and rechecks all fifteen
        // boxes, so the dialog appears on whichever tick completes the set, in any order.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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

        //endregion

    }

    // region ====================== DIALOG (FINAL) ===========================

    public class FinalDialog {
        /**
         * Builds and shows a bottom sheet style completion dialog holding the workout title and
         * description, a pulsing trophy, close, stretching, repeat and share buttons, and
         * confetti. It is an inner class so it can call resetChecks and playConfetti and set the
         * outer konfettiView and drawableShape.
         */
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, which Android requires of
            // window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//Sin titulo
            dialog.setCancelable(true);//Se puede cancelar
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // The transparent window background lets the rounded layout show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            dialog.setContentView(R.layout.dialog_final);
            // Full width with wrapped height; together with BOTTOM gravity and the dialog
            // animation style, the sheet appears at the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                    .WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(Act05WMixReps.workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(Act05WMixReps.workoutDescRes);

            // The breath animation starts on the trophy icon as soon as the dialog is built.
            ImageView trofeo = ((ImageView) dialog.findViewById(R.id.trofeo));
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonCerrar = ((Button) dialog.findViewById(R.id.buttonSalir));
            // Close only dismisses the dialog; the checkboxes stay checked.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //region ============================== STRETCHING  ==================================

            Button buttonVideo = ((Button) dialog.findViewById(R.id.buttonStretching));
            // Starts the cool-down activity from the dialog's context without dismissing the
            // dialog.
            buttonVideo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //Activar estiramientos
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);
                }
            });

            //endregion

            //region ============================== RESET TAGS (ON/OFF CHECKS)  ==================================

            Button buttonResetTag = ((Button) dialog.findViewById(R.id.DoItAgain));
            // Clears all ticks before dismissing so the same workout can be repeated; the next
            // full set of ticks will open a new dialog.
            buttonResetTag.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resetChecks(); //Volver a inicializar check
                    dialog.dismiss();
                }
            });

            //endregion

            //region ============================== SHARE APP  ==================================

            ImageButton btnShare = ((ImageButton) dialog.findViewById(R.id.buttonShare));
            btnShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Sends the app link text through the system share chooser, with "Share with"
                    // as the chooser title.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));//TEXTO LINK
                    context.startActivity(Intent.createChooser(intent, "Share with"));

                }
            });

            //endregion

            //region ================= CONFETTI ===================
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Wraps the logo drawable as a confetti shape; the second argument asks the library to
            // tint it with the confetti colors.
            Shape.DrawableShape drawableShape = new Shape.DrawableShape(drawable, true);
            // Stored on the activity so that playConfetti, called below, can include the logo
            // among its shapes.
            Act05WMixReps.this.drawableShape = drawableShape;

            // Add konfettiView
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // konfettiView is rebound to this dialog's view each time the dialog opens, so
            // playConfetti always draws into the newest dialog. This second emitter gives 50
            // pieces per second for 5 seconds.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            // The tap party uses angle 270 with a 90 spread, speeds from 1 to 5, a 2000 ms life
            // per piece, thin rectangles and the logo, released along the top edge from relative
            // (0, 0) to (1, 0).
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts another burst with the same prebuilt party.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // playConfetti must come after konfettiView and drawableShape are assigned just above;
            // the burst starts as the dialog is shown.
            playConfetti();
            dialog.show();
        }
    }

    //endregion

    //region ================ INFODIALOG ====================

    public class InfoDialog {
        /**
         * Builds a bottom sheet info dialog showing the workout title, description, exercise and
         * rest times, a reps hint label and the coach icon; its OK button only dismisses it.
         */
        InfoDialog(final Context ctx) {

            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//Sin titulo
            dialog.setCancelable(true);//Se puede cancelar
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            // Same window setup as the completion dialog: no title, transparent background, full
            // width, bottom gravity and the dialog animation.
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //region ========================= VARIABLE RUTINA, TIEMPO, DIFICULTAD ===========================

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(workoutDescRes);

            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);

            // This local imageRes hides the static cover image field, so the coach icon here does
            // not change the header image.
            int imageRes = R.drawable.ic_coach_reps; //Bandas

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(imageRes);

            //endregion

            //region ========================== BOTON ACEPTAR (OK) ==========================
            Button buttonOk = dialog.findViewById(R.id.buttonOk);

            // OK only closes the dialog; nothing is saved.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //endregion

            dialog.show();
        }
    }

    //endregion
    //region ==================================== AdView (onPause-OnResume) ==================================================


    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause; adView is null if the posted
        // loadAd has not run yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The banner resumes only after the activity has resumed.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's teardown so it stops before its host is
        // gone.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //endregion
}
