/*
 * Shows one fixed workout of fifteen repetition exercises, taking its description, level label,
 * rep count and rest time from flags in the "Workout" preferences, and hiding or showing a banner
 * ad according to subscription flags in a second preferences file. onCreate does all setup in one
 * pass: ad SDK and banner container, workout parameters, header, fifteen exercise rows (title,
 * animated image, reps, tap-to-detail) and fifteen completion check boxes. Every check box change
 * runs checkAllChecked, which opens a finishing dialog with confetti once all fifteen are ticked;
 * that dialog can reset the boxes, open a cool-down screen or share a link. Workout values and
 * exercise strings sit in static fields that onCreate overwrites and that the dialogs and click
 * listeners read later, while the banner's AdView follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05;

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
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import com.bumptech.glide.Glide;

/**
 * Views and the ad live in instance fields, but the workout parameters and the sixty exercise
 * strings are static, so they outlive each instance and hold whatever the most recent onCreate
 * wrote.
 */
@SuppressWarnings("Convert2Lambda")
public class Act05WNReps extends AppCompatActivity {

    /**
     * Looks up the private preferences file that holds the subscription flags on each call instead
     * of caching it, so every check sees the current stored values.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * getBoolean with a false default means a key that was never written counts as not subscribed.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup and default as isPrefTrue; onCreate uses it only for the active-subscription
     * flag.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Stays null until the posted loadAd call runs, which is why onPause, onResume and onDestroy
     * each test it before use.
     */
    private AdView adView;
    /**
     * Container from the layout; loadAd clears it before adding, so it holds at most one AdView.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units, because the adaptive
     * banner call expects a width in dp. For example, a 1080 px container at density 2.75 gives
     * 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A view that has not been laid out yet reports width 0; the full screen width in pixels
        // is used then, so the banner never gets a zero width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast drops the fraction rather than rounding, so the requested width never
        // exceeds the measured space.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView each time it runs, puts it into the container and starts a request
     * sized to the container's current width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing first keeps earlier AdViews from stacking up if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The Mobile Ads SDK needs the ad size set before loadAd is called, so sizing sits between
        // adding the view and sending the request.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Holds the time and level flags read once in onCreate; the field keeps the reference but
     * nothing later reads it again.
     */
    SharedPreferences workoutPrefs;

    /**
     * Resource ids shared with FinishedDialog and InfoDialog, which put the same title and
     * description into their own layouts.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int coachTextRes;

    public static int workoutImageRes;
    public static int levelRes;
    /**
     * Kept as strings because they go straight into setText on the rep labels and the info dialog;
     * the selection block in onCreate is their only writer.
     */
    public static String restTime;
    public static String reps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking orientation before the layout is set avoids building the screen in landscape
        // first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);/*Bloquear la orientacion de la pantalla*/

        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing waits on
        // initialization and the banner request is made on its own schedule.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The request configuration applies to ad requests made after it is set, and the banner
        // request only runs later from the posted runnable, so it is already in effect for that
        // request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner container; all four must be false
        // (or missing) for it to stay visible.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            //Estas suscrito Remover banner publicitario
            adContainer.setVisibility(View.GONE);
        } else {
            //No estas suscrito Cargar banner publicitario
            adContainer.setVisibility(View.VISIBLE);
        }

        // post queues loadAd until after the first layout pass, so getAdSize can read the
        // container's real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The same file name must be used wherever the time and level flags are written, or every
        // flag here reads as false.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is wrapped in a one-element array; only index 0 is ever read, and the values
        // are fixed for the rest of onCreate.
        final boolean[] b15Min = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] b20Min = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] b25Min = {workoutPrefs.getBoolean("25min", false)};

        final boolean[] b1Level = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] b2Level = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] b3Level = {workoutPrefs.getBoolean("level3", false)};

        // Picks the parameters from a duration tier and a level: the 15, 20 and 25 minute flags
        // are tested in that order, and inside each tier level 1 wins over level 2, which wins
        // over level 3. For example, 20min with level2 gives the medium label, 20 reps and a 45
        // second rest. When no duration flag is set, or a tier is chosen but no level flag is set,
        // these static fields keep whatever values they held before, which is zero or null if
        // nothing set them earlier.
        if (b15Min[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            // Tests level 1 negated, but the outcome matches the other tiers: level 1 leads to the
            // easy branch below, otherwise level 2, then level 3.
            if (!b1Level[0]) {
                if (b2Level[0]) {
                    levelRes = R.string.levelMedio;
                    reps = "15";
                    restTime = "35";

                } else if (b3Level[0]) {
                    levelRes = R.string.levelDificil;
                    reps = "20";
                    restTime = "30";

                }
            } else {
                levelRes = R.string.levelFacil;
                reps = "10";
                restTime = "40";

            }
        } else if (b20Min[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (b1Level[0]) {
                levelRes = R.string.levelFacil;
                reps = "15";
                restTime = "50";

            } else if (b2Level[0]) {
                levelRes = R.string.levelMedio;
                reps = "20";
                restTime = "45";

            } else if (b3Level[0]) {
                levelRes = R.string.levelDificil;
                reps = "25";
                restTime = "40";

            }
        } else if (b25Min[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (b1Level[0]) {
                levelRes = R.string.levelFacil;
                reps = "15";
                restTime = "65";

            } else if (b2Level[0]) {
                levelRes = R.string.levelMedio;
                reps = "20";
                restTime = "60";

            } else if (b3Level[0]) {
                levelRes = R.string.levelDificil;
                reps = "25";
                restTime = "55";

            }
        }

        // Image, title and coach text are the same for every duration and level; only description,
        // level label, reps and rest vary.
        workoutImageRes = R.drawable.clases_05;
        workoutTitleRes = R.string.clases_05;
        coachTextRes = R.string.coach_workout;

        // The header uses values set just above, so it must come after the selection block.
        ImageView backgroundImage = findViewById(R.id.image);
        backgroundImage.setImageResource(workoutImageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each row number ties together a title view, an image view, a rep label, a clickable
        // layout and a check box with the same suffix in the layout.
        TextView titulo01 = findViewById(R.id.text01);
        TextView titulo02 = findViewById(R.id.text02);
        TextView titulo03 = findViewById(R.id.text03);
        TextView titulo04 = findViewById(R.id.text04);
        TextView titulo05 = findViewById(R.id.text05);
        TextView titulo06 = findViewById(R.id.text06);
        TextView titulo07 = findViewById(R.id.text07);
        TextView titulo08 = findViewById(R.id.text08);
        TextView titulo09 = findViewById(R.id.text09);
        TextView titulo10 = findViewById(R.id.text10);
        TextView titulo11 = findViewById(R.id.text11);
        TextView titulo12 = findViewById(R.id.text12);
        TextView titulo13 = findViewById(R.id.text13);
        TextView titulo14 = findViewById(R.id.text14);
        TextView titulo15 = findViewById(R.id.text15);

        GifImageView gifView01 = findViewById(R.id.gif01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        GifImageView gifView15 = findViewById(R.id.gif15);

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

        /*Ejercicio 1*/
        title01 = getResources().getString(R.string.z02);
        // Each exercise gets a title and description from string resources plus an image and a
        // video reference from shared constants; the four values for row N are stored in the
        // static fields with suffix N for the click listeners below.
        desc01 = getResources().getString(R.string.Desc_z02);
        gif01 = ExerciseImages.exerciseImage02;
        video01 = StringConstants.exerciseVideo02;
        /*Ejercicio 2*/
        title02 = getResources().getString(R.string.z03);
        desc02 = getResources().getString(R.string.Desc_z03);
        gif02 = ExerciseImages.exerciseImage03;
        video02 = StringConstants.exerciseVideo03;
        /*Ejercicio 3*/
        title03 = getResources().getString(R.string.z08);
        desc03 = getResources().getString(R.string.Desc_z08);
        gif03 = ExerciseImages.exerciseImage08;
        video03 = StringConstants.exerciseVideo08;
        /*Ejercicio 4*/
        title04 = getResources().getString(R.string.z11);
        desc04 = getResources().getString(R.string.Desc_z11);
        gif04 = ExerciseImages.exerciseImage11;
        video04 = StringConstants.exerciseVideo11;
        /*Ejercicio 5*/
        title05 = getResources().getString(R.string.z15);
        desc05 = getResources().getString(R.string.Desc_z15);
        gif05 = ExerciseImages.exerciseImage15;
        video05 = StringConstants.exerciseVideo15;
        /*Ejercicio 6*/
        title06 = getResources().getString(R.string.z18);
        desc06 = getResources().getString(R.string.Desc_z18);
        gif06 = ExerciseImages.exerciseImage18;
        video06 = StringConstants.exerciseVideo18;
        /*Ejercicio 7*/
        title07 = getResources().getString(R.string.z22);
        desc07 = getResources().getString(R.string.Desc_z22);
        gif07 = ExerciseImages.exerciseImage22;
        video07 = StringConstants.exerciseVideo22;
        /*Ejercicio 8*/
        title08 = getResources().getString(R.string.z23);
        desc08 = getResources().getString(R.string.Desc_z23);
        gif08 = ExerciseImages.exerciseImage23;
        video08 = StringConstants.exerciseVideo23;
        /*Ejercicio 9*/
        title09 = getResources().getString(R.string.z28);
        desc09 = getResources().getString(R.string.Desc_z28);
        gif09 = ExerciseImages.exerciseImage28;
        video09 = StringConstants.exerciseVideo28;
        /*Ejercicio 10*/
        title10 = getResources().getString(R.string.z34);
        desc10 = getResources().getString(R.string.Desc_z34);
        gif10 = ExerciseImages.exerciseImage34;
        video10 = StringConstants.exerciseVideo34;
        /*Ejercicio 11*/
        title11 = getResources().getString(R.string.z37);
        desc11 = getResources().getString(R.string.Desc_z37);
        gif11 = ExerciseImages.exerciseImage37;
        video11 = StringConstants.exerciseVideo37;
        /*Ejercicio 12*/
        title12 = getResources().getString(R.string.z40);
        desc12 = getResources().getString(R.string.Desc_z40);
        gif12 = ExerciseImages.exerciseImage40;
        video12 = StringConstants.exerciseVideo40;
        /*Ejercicio 13*/
        title13 = getResources().getString(R.string.z49);
        desc13 = getResources().getString(R.string.Desc_z49);
        gif13 = ExerciseImages.exerciseImage49;
        video13 = StringConstants.exerciseVideo49;
        /*Ejercicio 14*/
        title14 = getResources().getString(R.string.z50);
        desc14 = getResources().getString(R.string.Desc_z50);
        gif14 = ExerciseImages.exerciseImage50;
        video14 = StringConstants.exerciseVideo50;
        /*Ejercicio 15*/
        title15 = getResources().getString(R.string.z54);
        desc15 = getResources().getString(R.string.Desc_z54);
        gif15 = ExerciseImages.exerciseImage54;
        video15 = StringConstants.exerciseVideo54;

        // Row titles come from the strings just loaded, so this must follow the block above.
        titulo01.setText(title01);
        titulo02.setText(title02);
        titulo03.setText(title03);
        titulo04.setText(title04);
        titulo05.setText(title05);
        titulo06.setText(title06);
        titulo07.setText(title07);
        titulo08.setText(title08);
        titulo09.setText(title09);
        titulo10.setText(title10);
        titulo11.setText(title11);
        titulo12.setText(title12);
        titulo13.setText(title13);
        titulo14.setText(title14);
        titulo15.setText(title15);

        // Glide loads each image reference asynchronously and ties the request to this activity's
        // lifecycle, so loads still pending are dropped when the activity is destroyed.
        Glide.with(this).load(gif01).into(gifView01);
        Glide.with(this).load(gif02).into(gifView02);
        Glide.with(this).load(gif03).into(gifView03);
        Glide.with(this).load(gif04).into(gifView04);
        Glide.with(this).load(gif05).into(gifView05);
        Glide.with(this).load(gif06).into(gifView06);
        Glide.with(this).load(gif07).into(gifView07);
        Glide.with(this).load(gif08).into(gifView08);
        Glide.with(this).load(gif09).into(gifView09);
        Glide.with(this).load(gif10).into(gifView10);
        Glide.with(this).load(gif11).into(gifView11);
        Glide.with(this).load(gif12).into(gifView12);
        Glide.with(this).load(gif13).into(gifView13);
        Glide.with(this).load(gif14).into(gifView14);
        Glide.with(this).load(gif15).into(gifView15);

        // Every row shows the same rep count chosen by the level and duration selection; no
        // exercise has its own count.
        reps01.setText(reps);
        reps02.setText(reps);
        reps03.setText(reps);
        reps04.setText(reps);
        reps05.setText(reps);
        reps06.setText(reps);
        reps07.setText(reps);
        reps08.setText(reps);
        reps09.setText(reps);
        reps10.setText(reps);
        reps11.setText(reps);
        reps12.setText(reps);
        reps13.setText(reps);
        reps14.setText(reps);
        reps15.setText(reps);

        // The whole row layout is the tap target for opening an exercise's detail screen.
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

        // Each listener reads the static fields at tap time, so it sends whatever values they hold
        // then, not a copy taken during setup.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act05WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Goes through onBackPressed so closing and the system back action share one path.
        ImageView buttonClose = findViewById(R.id.buttonClose); //Terminar actividad
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The dialog object is constructed and not kept; the constructor receives this activity as
        // its context.
        ImageView buttonMore = findViewById(R.id.buttonMenu); //Menú
        buttonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Act05WNReps.this);
            }
        });

        // The constructor builds and shows the dialog itself, so the reference is not needed
        // afterwards.
        ImageView buttonInfo = findViewById(R.id.buttonInfo); //Info
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog infoDialog = new InfoDialog(Act05WNReps.this);
            }
        });

        // Hands the launch intent to onNewIntent so the same handling applies to the first launch
        // and to later intents.
        onNewIntent(getIntent());

        // Fields, not locals, because checkAllChecked and resetCheckBoxes read them outside
        // onCreate.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 =findViewById(R.id.circle_check_box7);
        circleCheckBox8 =findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);

        // Every box shares the same listener body and ignores isChecked, rechecking all fifteen
        // boxes on each change.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Chained && stops at the first unchecked box, so the dialog opens only when all fifteen are
     * checked. Unchecking one box and checking it again while the others stay ticked opens a new
     * dialog each time.
     */
    public void checkAllChecked() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked() && circleCheckBox5.isChecked() && circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked() && circleCheckBox9.isChecked() && circleCheckBox10.isChecked() &&
                circleCheckBox11.isChecked() && circleCheckBox12.isChecked() && circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) {

            // The constructor builds and shows the dialog, so the local is not used afterwards.
            FinishedDialog finishedDialog = new FinishedDialog(this);
        }
    }

    /**
     * Numbered 1 to 15 to match the exercise rows; all are assigned in onCreate before any
     * listener or method here can run.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5, circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10, circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;

    /**
     * Static so the anonymous click listeners can read them and so they stay set after onCreate
     * returns; each group of four is filled for one exercise row.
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
     * Box 1 is cleared first, so any completion check that runs during the reset fails at its
     * first test and no dialog opens.
     */
    public void resetCheckBoxes() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    /**
     * Shared between FinishedDialog, which assigns both, and launchConfetti, which reads both;
     * launchConfetti needs them set before it runs.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;

    /**
     * Inner rather than static so the dialog can call resetCheckBoxes and assign konfettiView and
     * drawableShape on the enclosing activity.
     */
    public class FinishedDialog {
        FinishedDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // Window features must be requested before content is set, so this comes before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and margins show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Setting the size after the content is set gives a full-width dialog sized to its
            // content height, anchored to the bottom by the gravity below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reuses the workout title and description chosen in onCreate, so the dialog matches
            // the current workout.
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(workoutDescRes);

            // The animation starts as soon as the dialog is built, before it is shown.
            ImageView breathImage = dialog.findViewById(R.id.trofeo);
            Animation animation;
            animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            breathImage.startAnimation(animation);

            // Only closes the dialog; the check boxes stay ticked.
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen from the dialog's context without dismissing the dialog
            // or finishing this activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Clears all fifteen boxes before dismissing, so the workout can be ticked off again
            // from scratch.
            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Sends the app link from string resources as plain text through the system chooser,
            // letting the user pick the target app.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String appUrl = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // The logo becomes a confetti shape; it is stored on the activity because
            // launchConfetti also puts it in its shape list.
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(logoDrawable, true);

            // Stored on the activity because launchConfetti starts its burst on this same view.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // Emits for 5 seconds at 50 pieces per second, about 250 pieces, at angle 270 with a
            // 90 degree spread, each living 2000 ms, from a line spanning the view's top edge.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view replays this party, separate from the burst launched
            // when the dialog opens.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // Both shared fields are set above, so launchConfetti can run; it starts before show,
            // so the burst is underway as the dialog appears.
            launchConfetti();
            dialog.show();

        }
    }

    /**
     * Starts one burst on the konfetti view set by FinishedDialog; called before that view exists,
     * it would dereference a null konfettiView.
     */
    public void launchConfetti() {

        // Emits for 5 seconds at 100 pieces per second, about 500 pieces in total.
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        PartyFactory partyBuilder = new PartyFactory(emitter);

        // A 360 degree spread sends pieces in every direction, so angle 90 only marks the centre
        // of the spread.
        PartyFactory builder = partyBuilder.angle(90)
                .spread(360);

        // Squares, circles and the logo shape are mixed; drawableShape is null until
        // FinishedDialog assigns it.
        List<Shape> shapes = Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape);

        // The two relative positions, (0,0) and (1,0), mark the ends of a line across the top
        // edge, and each piece starts at a point along it.
        builder.shapes(shapes)   // Tipo de figuras
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))   // Colores
                .setSpeedBetween(0.0f, 15.0f)
                .position(
                        new Position.Relative(
                                0.0, 0.0)
                                .between(
                                        new Position.Relative(1, 0)
                                )

                );

        // Building copies the settings into an immutable party that the view can start.
        Party party = builder.build();

        konfettiView.start(party);

    }

    /**
     * Built and shown by its constructor; it displays the same workout parameters onCreate
     * selected.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            // The field for exercise time shows the rep count here, and the heading below is
            // switched to the reps hint so the label matches.
            TextView textTimeEjercice = dialog.findViewById(R.id.textTimeEx);
            textTimeEjercice.setText(reps);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            // Switches the heading to the reps hint text, since the field beneath it holds a rep
            // count rather than a duration.
            TextView textTitle = dialog.findViewById(R.id.tittle_time_reps);
            int hintRepsRes = R.string.hint_reps;
            textTitle.setText(hintRepsRes);

            // The coach image is fixed to the reps version for this screen.
            ImageView imageView = dialog.findViewById(R.id.ImgCoach);
            int coachImageRes = R.drawable.ic_coach_reps;
            imageView.setImageResource(coachImageRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of the constructor, after every view is filled and the listener
            // set.
            dialog.show();
        }

    }

    /**
     * Finishes this screen and opens the workout tabs screen, so back leads there rather than to
     * whatever screen was underneath.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);

    }

    /**
     * adView is null if the posted loadAd never ran, for example when the activity is destroyed
     * before its first layout; the AdView is released before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the ad before the superclass call, the reverse of onResume, so ad work stops before
     * the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad only after the superclass has resumed the activity, mirroring the order in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
