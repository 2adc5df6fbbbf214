/*
 * Shows one fixed fifteen-exercise repetition workout. onCreate reads the saved duration and level
 * flags from the "Workout" preferences to pick the description, level label, rep count and rest
 * time, then fills fifteen rows with titles, Glide-loaded animations and the rep count. These
 * values live in static fields, so the row click handlers, InfoDialog and FinalDialog all read the
 * same data when they open. Each of the fifteen circle check boxes calls checkAllBoxesChecked, and
 * once every box is ticked FinalDialog opens, binds the confetti view and shape, and fires
 * showConfetti. An adaptive banner loads after the ad container is measured, is hidden when any
 * subscription preference is true, and follows the activity lifecycle through pause, resume and
 * destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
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
 * Activity hosting the workout list. All per-workout data is kept in static fields set during
 * onCreate, so the most recent onCreate decides what the dialogs and detail screens show.
 */
public class M4_5ActReps extends AppCompatActivity {

    /**
     * Holds the banner. Its measured width sets the banner size, and the subscription check in
     * onCreate switches its visibility.
     */
    private FrameLayout adContainer;

    /**
     * Created only when the posted loadAd runs, so it can still be null in the lifecycle
     * callbacks; that is why each of them checks it first.
     */
    private AdView adView;
    /**
     * Holds the "Workout" preferences, whose duration and level flags select the workout
     * parameters in onCreate.
     */
    SharedPreferences prefs;
    /**
     * These are static so FinalDialog and InfoDialog can read them. repsCount and restTime are
     * strings shown directly as text, for example "20" and "45" for the 20-minute plan at level 2.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static String repsCount;
    public static String restTime;
    public static int levelRes;

    /**
     * Title, description, animation source and video reference for rows 01 to 15. The click
     * handler of each row passes these four values to DetailActCls as extras.
     */
    public static String title01;
    public static String desc01;
    public static String gif01;
    public static String video01;
    public static String title02;
    public static String desc02;
    public static String gif02;
    public static String video02;
    public static String title03;
    public static String desc03;
    public static String gif03;
    public static String video03;
    public static String title04;
    public static String desc04;
    public static String gif04;
    public static String video04;
    public static String title05;
    public static String desc05;
    public static String gif05;
    public static String video05;
    public static String title06;
    public static String desc06;
    public static String gif06;
    public static String video06;
    public static String title07;
    public static String desc07;
    public static String gif07;
    public static String video07;
    public static String title08;
    public static String desc08;
    public static String gif08;
    public static String video08;
    public static String title09;
    public static String desc09;
    public static String gif09;
    public static String video09;
    public static String title10;
    public static String desc10;
    public static String gif10;
    public static String video10;
    public static String title11;
    public static String desc11;
    public static String gif11;
    public static String video11;
    public static String title12;
    public static String desc12;
    public static String gif12;
    public static String video12;
    public static String title13;
    public static String desc13;
    public static String gif13;
    public static String video13;
    public static String title14;
    public static String desc14;
    public static String gif14;
    public static String video14;
    public static String title15;
    public static String desc15;
    public static String gif15;
    public static String video15;

    /**
     * Bound in onCreate. resetChecks and checkAllBoxesChecked dereference all fifteen, so neither
     * may run before onCreate has assigned them.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07, checkBox08, checkBox09, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Both stay null until FinalDialog assigns them from its layout and from the logo drawable;
     * showConfetti depends on that assignment having happened first.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;


    /**
     * Pauses the banner before the activity pauses. The null check covers the time before the
     * posted loadAd has created the view.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after super.onResume, the reverse of the pause order.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner before the activity is torn down, so its resources are released together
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
     * Builds a new banner, makes it the only child of the container and starts an ad request. It
     * runs through adContainer.post, so the container has already been measured when buildAdSize
     * reads its width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first means a second call replaces the banner instead of stacking
        // two of them.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and depends on the container width read in
        // buildAdSize.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // No ad listener is attached, so this class does not react to load success or failure.
        adView.loadAd(adRequest);

    }

    /**
     * Converts the container width from pixels to dp and requests an anchored adaptive banner of
     * that width for the current orientation. Example: a 1080 px container at density 2.75 gives
     * 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private AdSize buildAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density (pixels per dp) is the divisor below.
        float density = outMetrics.density;

        // Width in pixels. It is 0 when layout has not happened yet, and also when the container
        // is GONE, as it is for subscribers; in both cases the fallback below uses the screen
        // width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates, so the requested width never rounds up past the space available.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Unticks all fifteen boxes. FinalDialog's DoItAgain button calls this so the workout can be
     * repeated. If the library reports these changes to the listeners, checkAllBoxesChecked
     * already fails once the first box is cleared, so the final dialog does not reopen.
     */
    public void resetChecks(){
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

    /**
     * Both helpers read a boolean from the same preference file and return false when the key is
     * absent, so an unset subscription flag leaves the banner visible.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Opens the preference file, in private mode (0), that onCreate reads for the subscription
     * flags. It is a different file from the "Workout" preferences that hold the duration and
     * level flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Starts a burst on the dialog's konfetti view: 100 shapes per second for 5 seconds, about 500
     * in all. Squares, circles and the logo shape are mixed in four fixed colours. konfettiView
     * and confettiShape are assigned only in FinalDialog, so this must be called after those
     * assignments.
     */
    public void showConfetti() {
        long time = 5L;
        int shapesNum = 100;
        EmitterConfig emitterConfig = new Emitter(time, TimeUnit.SECONDS).perSecond(shapesNum);
        // Launch angle 90 with a 360-degree spread scatters shapes in every direction. Speed
        // ranges from 0 to 15, and the emitter spans the top edge from the relative point (0,0) to
        // (1,0), the full width.
        PartyFactory partyFactory = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape
                ))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def
                ))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)));

        // Builds the party from the factory and hands it to the view to start.
        this.konfettiView.start(partyFactory.build());

    }

    /**
     * Every box's listener calls this after any change. It opens FinalDialog only when all fifteen
     * boxes are ticked. Unticking a box opens nothing, and ticking the last open box, in whatever
     * order the boxes were ticked, is what triggers the dialog.
     */
    public void checkAllBoxesChecked(){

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
                checkBox15.isChecked()){
            // The dialog builds and shows itself in its constructor, so the new instance does not
            // need to be kept.
            new M4_5ActReps.FinalDialog(this);

        }
    }
    /**
     * Back, and the close button that calls this, finish this screen and then start M4Act
     * explicitly instead of relying on the back stack, so the user lands on M4Act whichever screen
     * came before.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(M4_5ActReps.this, M4Act.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated, so the layout is built in that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the Mobile Ads SDK version under the tag MyActivity.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing waits for it,
        // and the banner request below is made independently of it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for ad requests made after this call.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        // The container must be found before both the subscription check and the posted ad load
        // use it.
        adContainer = findViewById(R.id.ad_view_container);

        // If any one of the four flags is true, the banner is hidden; only when all four are false
        // is it shown. The ad load is posted in both cases, and while the container is GONE,
        // buildAdSize falls back to the screen width.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            // Hide the ad banner when one of the subscription flags is set.

            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post a Runnable to the container view to begin ad loading after measurement
        // is complete.
        adContainer.post(M4_5ActReps.this::loadAd);

        // Reads the duration flags (15min, 20min, 25min) and level flags (level1 to level3); each
        // defaults to false when missing.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] m15 = {prefs.getBoolean("15min", false)};
        boolean[] m20 = {prefs.getBoolean("20min", false)};
        boolean[] m25 = {prefs.getBoolean("25min", false)};
        boolean[] leve1 = {prefs.getBoolean("level1", false)};
        boolean[] leve2 = {prefs.getBoolean("level2", false)};
        boolean[] leve3 = {prefs.getBoolean("level3", false)};


        // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so the
        // first true flag in each group wins. Example: with 20min and level2 set, the result is
        // the 20-minute description, the medium label, 20 reps and 45 seconds of rest. If no
        // duration or no level flag is true, the matching statics keep the value left by an
        // earlier run, or their default of 0 or null.
        if (m15[0]){
            // 15-minute table, as reps/rest seconds: 10/40, 15/35, 20/30. Each level step adds 5
            // reps and takes off 5 seconds of rest.
            descRes = R.string.Desc_PorMusculo_15;
            if (leve1[0])
            {
                levelRes = R.string.levelFacil;
                repsCount = "10";
                restTime = "40";
            }
            else if (leve2[0])
            {
                levelRes = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";
            }
            else if (leve3[0])
            {
                levelRes = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";
            }
        }
        else if (m20[0])
        {
            // 20-minute table: 15/50, 20/45, 25/40. Reps start 5 higher than the 15-minute plan
            // and rest is 10 seconds longer at each level.
            descRes = R.string.Desc_PorMusculo_20;
            if (leve1[0])
            {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "50";
            }
            else if (leve2[0])
            {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "45";
            }
            else if (leve3[0])
            {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "40";
            }
        }
        else if (m25[0])
        {
            // 25-minute table: 15/65, 20/60, 25/55. It keeps the 20-minute rep counts and adds 15
            // seconds of rest at each level.
            descRes = R.string.Desc_PorMusculo_25;
            if (leve1[0])
            {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            }
            else if (leve2[0])
            {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            }
            else if (leve3[0])
            {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }

        // The header image and title are fixed for this workout. The title and description ids set
        // here are reused by InfoDialog and FinalDialog.
        imageRes = R.drawable.hiit_08;
        titleRes = R.string.musculo_5;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        // setText with an int treats levelRes as a string resource id, namely the one chosen in
        // the level branches above.
        level.setText(levelRes);

        // Each exercise's description is read from the same string resource as its title.
        title01 = getResources().getString(R.string.swiss_07);
        desc01 = getResources().getString(R.string.swiss_07);
        // The animation source and video reference come from shared constant holders and are
        // passed unchanged to Glide and to DetailActCls.
        gif01 = ExerciseImages.swissBallImage07;
        video01 = StringConstants.swissBallVideo07;

        title02 = getResources().getString(R.string.swiss_08);
        desc02 = getResources().getString(R.string.swiss_08);
        gif02 = ExerciseImages.swissBallImage08;
        video02 = StringConstants.swissBallVideo08;

        // Rows 03 through 15 all load the swiss_45 title, animation and video, so tapping any of
        // them opens identical detail content.
        title03 = getResources().getString(R.string.swiss_45);
        desc03 = getResources().getString(R.string.swiss_45);
        gif03 = ExerciseImages.swissBallImage45;
        video03 = StringConstants.swissBallVideo45;

        title04 = getResources().getString(R.string.swiss_45);
        desc04 = getResources().getString(R.string.swiss_45);
        gif04 = ExerciseImages.swissBallImage45;
        video04 = StringConstants.swissBallVideo45;

        title05 = getResources().getString(R.string.swiss_45);
        desc05 = getResources().getString(R.string.swiss_45);
        gif05 = ExerciseImages.swissBallImage45;
        video05 = StringConstants.swissBallVideo45;

        title06 = getResources().getString(R.string.swiss_45);
        desc06 = getResources().getString(R.string.swiss_45);
        gif06 = ExerciseImages.swissBallImage45;
        video06 = StringConstants.swissBallVideo45;

        title07 = getResources().getString(R.string.swiss_45);
        desc07 = getResources().getString(R.string.swiss_45);
        gif07 = ExerciseImages.swissBallImage45;
        video07 = StringConstants.swissBallVideo45;

        title08 = getResources().getString(R.string.swiss_45);
        desc08 = getResources().getString(R.string.swiss_45);
        gif08 = ExerciseImages.swissBallImage45;
        video08 = StringConstants.swissBallVideo45;

        title09 = getResources().getString(R.string.swiss_45);
        desc09 = getResources().getString(R.string.swiss_45);
        gif09 = ExerciseImages.swissBallImage45;
        video09 = StringConstants.swissBallVideo45;

        title10 = getResources().getString(R.string.swiss_45);
        desc10 = getResources().getString(R.string.swiss_45);
        gif10 = ExerciseImages.swissBallImage45;
        video10 = StringConstants.swissBallVideo45;

        title11 = getResources().getString(R.string.swiss_45);
        desc11 = getResources().getString(R.string.swiss_45);
        gif11 = ExerciseImages.swissBallImage45;
        video11 = StringConstants.swissBallVideo45;

        title12 = getResources().getString(R.string.swiss_45);
        desc12 = getResources().getString(R.string.swiss_45);
        gif12 = ExerciseImages.swissBallImage45;
        video12 = StringConstants.swissBallVideo45;

        title13 = getResources().getString(R.string.swiss_45);
        desc13 = getResources().getString(R.string.swiss_45);
        gif13 = ExerciseImages.swissBallImage45;
        video13 = StringConstants.swissBallVideo45;

        title14 = getResources().getString(R.string.swiss_45);
        desc14 = getResources().getString(R.string.swiss_45);
        gif14 = ExerciseImages.swissBallImage45;
        video14 = StringConstants.swissBallVideo45;

        title15 = getResources().getString(R.string.swiss_45);
        desc15 = getResources().getString(R.string.swiss_45);
        gif15 = ExerciseImages.swissBallImage45;
        video15 = StringConstants.swissBallVideo45;

        TextView text01, text02, text03, text04, text05, text06, text07, text08, text09, text10, text11, text12,
                text13, text14, text15;

        // Row title views are looked up by id, so the layout must define text01 to text15.
        text01 = findViewById(R.id.text01);
        text02 = findViewById(R.id.text02);
        text03 = findViewById(R.id.text03);
        text04 = findViewById(R.id.text04);
        text05 = findViewById(R.id.text05);
        text06 = findViewById(R.id.text06);
        text07 = findViewById(R.id.text07);
        text08 = findViewById(R.id.text08);
        text09 = findViewById(R.id.text09);
        text10 = findViewById(R.id.text10);
        text11 = findViewById(R.id.text11);
        text12 = findViewById(R.id.text12);
        text13 = findViewById(R.id.text13);
        text14 = findViewById(R.id.text14);
        text15 = findViewById(R.id.text15);

        // Titles are set from the statics just filled, so they follow the current resource
        // strings.
        text01.setText(title01);
        text02.setText(title02);
        text03.setText(title03);
        text04.setText(title04);
        text05.setText(title05);
        text06.setText(title06);
        text07.setText(title07);
        text08.setText(title08);
        text09.setText(title09);
        text10.setText(title10);
        text11.setText(title11);
        text12.setText(title12);
        text13.setText(title13);
        text14.setText(title14);
        text15.setText(title15);

        // These local GifImageView variables shadow the static gif fields of the same name, which
        // is why the source is qualified with the class name. Glide.with(this) ties each
        // asynchronous load to this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(M4_5ActReps.gif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(M4_5ActReps.gif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(M4_5ActReps.gif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(M4_5ActReps.gif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(M4_5ActReps.gif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(M4_5ActReps.gif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(M4_5ActReps.gif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(M4_5ActReps.gif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(M4_5ActReps.gif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(M4_5ActReps.gif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(M4_5ActReps.gif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(M4_5ActReps.gif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(M4_5ActReps.gif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(M4_5ActReps.gif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(M4_5ActReps.gif15).into(gif15);

        TextView reps01, reps02, reps03, reps04, reps05, reps06, reps07, reps08, reps09, reps10,
                reps11, reps12, reps13, reps14, reps15;

        //REPS
        reps01 = findViewById(R.id.reps01);
        reps02 = findViewById(R.id.reps02);
        reps03 = findViewById(R.id.reps03);
        reps04 = findViewById(R.id.reps04);
        reps05 = findViewById(R.id.reps05);
        reps06 = findViewById(R.id.reps06);
        reps07 = findViewById(R.id.reps07);
        reps08 = findViewById(R.id.reps08);
        reps09 = findViewById(R.id.reps09);
        reps10 = findViewById(R.id.reps10);
        reps11 = findViewById(R.id.reps11);
        reps12 = findViewById(R.id.reps12);
        reps13 = findViewById(R.id.reps13);
        reps14 = findViewById(R.id.reps14);
        reps15 = findViewById(R.id.reps15);

        // Every row shows the same rep count chosen by the duration and level flags, for example
        // "25" for 25 minutes at level 3.
        reps01.setText(repsCount);
        reps02.setText(repsCount);
        reps03.setText(repsCount);
        reps04.setText(repsCount);
        reps05.setText(repsCount);
        reps06.setText(repsCount);
        reps07.setText(repsCount);
        reps08.setText(repsCount);
        reps09.setText(repsCount);
        reps10.setText(repsCount);
        reps11.setText(repsCount);
        reps12.setText(repsCount);
        reps13.setText(repsCount);
        reps14.setText(repsCount);
        reps15.setText(repsCount);

        //EJERCICIOS

        LinearLayout layoutEjer01, layoutEjer02, layoutEjer03, layoutEjer04, layoutEjer05, layoutEjer06,
                layoutEjer07, layoutEjer08, layoutEjer09, layoutEjer10, layoutEjer11, layoutEjer12,
                layoutEjer13, layoutEjer14, layoutEjer15;

        // Each exercise row is a clickable layout; tapping it opens DetailActCls with that row's
        // data.
        layoutEjer01 = findViewById(R.id.layoutEjer01);
        layoutEjer02 = findViewById(R.id.layoutEjer02);
        layoutEjer03 = findViewById(R.id.layoutEjer03);
        layoutEjer04 = findViewById(R.id.layoutEjer04);
        layoutEjer05 = findViewById(R.id.layoutEjer05);
        layoutEjer06 = findViewById(R.id.layoutEjer06);
        layoutEjer07 = findViewById(R.id.layoutEjer07);
        layoutEjer08 = findViewById(R.id.layoutEjer08);
        layoutEjer09 = findViewById(R.id.layoutEjer09);
        layoutEjer10 = findViewById(R.id.layoutEjer10);
        layoutEjer11 = findViewById(R.id.layoutEjer11);
        layoutEjer12 = findViewById(R.id.layoutEjer12);
        layoutEjer13 = findViewById(R.id.layoutEjer13);
        layoutEjer14 = findViewById(R.id.layoutEjer14);
        layoutEjer15 = findViewById(R.id.layoutEjer15);

        // The four values go under the keys titulo, desc, gif and video for DetailActCls to read.
        // The statics are read at click time, so they reflect the most recent onCreate.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title01);
                intent.putExtra("desc", M4_5ActReps.desc01);
                intent.putExtra("gif", M4_5ActReps.gif01);
                intent.putExtra("video", M4_5ActReps.video01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title02);
                intent.putExtra("desc", M4_5ActReps.desc02);
                intent.putExtra("gif", M4_5ActReps.gif02);
                intent.putExtra("video", M4_5ActReps.video02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title03);
                intent.putExtra("desc", M4_5ActReps.desc03);
                intent.putExtra("gif", M4_5ActReps.gif03);
                intent.putExtra("video", M4_5ActReps.video03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title04);
                intent.putExtra("desc", M4_5ActReps.desc04);
                intent.putExtra("gif", M4_5ActReps.gif04);
                intent.putExtra("video", M4_5ActReps.video04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title05);
                intent.putExtra("desc", M4_5ActReps.desc05);
                intent.putExtra("gif", M4_5ActReps.gif05);
                intent.putExtra("video", M4_5ActReps.video05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title06);
                intent.putExtra("desc", M4_5ActReps.desc06);
                intent.putExtra("gif", M4_5ActReps.gif06);
                intent.putExtra("video", M4_5ActReps.video06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title07);
                intent.putExtra("desc", M4_5ActReps.desc07);
                intent.putExtra("gif", M4_5ActReps.gif07);
                intent.putExtra("video", M4_5ActReps.video07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title08);
                intent.putExtra("desc", M4_5ActReps.desc08);
                intent.putExtra("gif", M4_5ActReps.gif08);
                intent.putExtra("video", M4_5ActReps.video08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title09);
                intent.putExtra("desc", M4_5ActReps.desc09);
                intent.putExtra("gif", M4_5ActReps.gif09);
                intent.putExtra("video", M4_5ActReps.video09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title10);
                intent.putExtra("desc", M4_5ActReps.desc10);
                intent.putExtra("gif", M4_5ActReps.gif10);
                intent.putExtra("video", M4_5ActReps.video10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title11);
                intent.putExtra("desc", M4_5ActReps.desc11);
                intent.putExtra("gif", M4_5ActReps.gif11);
                intent.putExtra("video", M4_5ActReps.video11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title12);
                intent.putExtra("desc", M4_5ActReps.desc12);
                intent.putExtra("gif", M4_5ActReps.gif12);
                intent.putExtra("video", M4_5ActReps.video12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title13);
                intent.putExtra("desc", M4_5ActReps.desc13);
                intent.putExtra("gif", M4_5ActReps.gif13);
                intent.putExtra("video", M4_5ActReps.video13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title14);
                intent.putExtra("desc", M4_5ActReps.desc14);
                intent.putExtra("gif", M4_5ActReps.gif14);
                intent.putExtra("video", M4_5ActReps.video14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M4_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", M4_5ActReps.title15);
                intent.putExtra("desc", M4_5ActReps.desc15);
                intent.putExtra("gif", M4_5ActReps.gif15);
                intent.putExtra("video", M4_5ActReps.video15);
                startActivity(intent);
            }
        });

        // Close reuses onBackPressed, so both routes return to M4Act in the same way.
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
                MenuDialog menuDialog = new MenuDialog(M4_5ActReps.this);
            }
        });
        // InfoDialog is an inner class, so it is created through the outer instance. Like
        // FinalDialog, it shows itself from its constructor.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            M4_5ActReps.this.new InfoDialog(com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5ActReps.this);
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);

        // Box ids run from circle_check_box1 to circle_check_box15 without zero padding, unlike
        // the other row ids.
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

        // Every box gets a listener that ignores the new state and rechecks all fifteen boxes, so
        // the order in which boxes are ticked does not matter.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllBoxesChecked();
            }
        });


    }

    /**
     * Completion dialog built and shown entirely in its constructor. As an inner class it reads
     * the workout statics and assigns the outer konfettiView and confettiShape that showConfetti
     * needs.
     */
    public class FinalDialog {
        FinalDialog(Context context){
            Dialog dialog = new Dialog(context);
            // The transparent window background lets the layout draw its own shape. The window is
            // stretched to full width with wrap-content height, pinned to the bottom and given the
            // DialogAnimation style; cancelable lets back or an outside tap dismiss it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The title and description repeat the workout resources chosen in onCreate.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image runs the breath animation while the dialog is open.
            Animation aBreath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(aBreath);

            // Exit only dismisses the dialog; the ticked boxes stay ticked.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            // Opens the cool-down screen without dismissing this dialog.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);

                }
            });
            // Clears all boxes before dismissing, so the workout can be ticked through again and
            // the dialog reappears when the next full set is complete.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    resetChecks();
                    dialog.dismiss();
                }
            });
            // Shares the app link from the url_App string as plain text through the system
            // chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // Turns the logo drawable into a confetti shape. It must be set before showConfetti
            // runs below, because that method adds it to its shape list.
            Drawable image = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(image, true);

            // Points the outer field at this dialog's konfetti view, which is the target for both
            // showConfetti and the tap-triggered party.
            M4_5ActReps.this.konfettiView = dialog.findViewById(R.id.konfettiView);

            // Tap burst: 50 shapes per second for 5 seconds, about 250 in all, aimed at angle 270
            // within a 90-degree spread. Shapes move at speed 1 to 5, each lives 2000 ms, and they
            // are emitted along the top edge from (0,0) to (1,0).
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)

                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the konfetti view replays this prebuilt party.
            M4_5ActReps.this.konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // Confetti starts before the dialog is shown, once konfettiView and confettiShape have
            // both been set above.
            showConfetti();
            dialog.show();




        }
    }

    /**
     * Bottom dialog summarising the workout. It shows the title, description, rep count and rest
     * time from the statics set in onCreate, plus a fixed coach label, a reps caption and an icon.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Uses the same transparent, full-width, bottom-aligned window setup as FinalDialog.
            Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            // The time field here shows the rep count, and its caption is switched to the reps
            // hint so the number reads as repetitions.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsCount);
            // restTime is shown as the raw string chosen in onCreate, for example "40" for 15
            // minutes at level 1.
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.swisBall);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses; the dialog keeps no state between openings.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown at the end of the constructor, after every view has been filled.
            dialog.show();
        }
    }
}
