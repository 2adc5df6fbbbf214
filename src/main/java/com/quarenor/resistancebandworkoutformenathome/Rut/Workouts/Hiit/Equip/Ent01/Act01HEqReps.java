/*
 * Shows one resistance-band HIIT workout as a list of ten exercises counted in repetitions, lets
 * the user tick each one off, and shows a completion dialog once all ten are ticked. onCreate
 * reads the level flags in the "Workout" preferences to pick the reps and rest values. It stores
 * those, the exercise texts, the GIF links and the video links in static fields, fills the rows,
 * and makes each row open a detail screen with that row's four values. Every checkbox change runs
 * onAllChecked, which builds a FinishDialog when all boxes are ticked; that dialog assigns the
 * confetti view and shape that launchConfetti then uses. A banner ad is loaded into a container
 * that is hidden when a subscription flag is stored, and the lifecycle methods pause, resume and
 * destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01;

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
import android.view.View.OnClickListener;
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
 * The ten checkbox fields are assigned only at the end of onCreate, so resetCheckBoxes and
 * onAllChecked work only after onCreate has run.
 */
public class Act01HEqReps extends AppCompatActivity {
    /**
     * Preferences file named "Workout", read once in onCreate for the three level flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * One checkbox per exercise row; the numbering goes 01 to 09 and then 15, matching the layout
     * ids circle_check_box1 to 9 and circle_check_box15.
     */
    com.uniquestudio.library.CircleCheckBox checkBox01;
    com.uniquestudio.library.CircleCheckBox checkBox02;
    com.uniquestudio.library.CircleCheckBox checkBox03;
    com.uniquestudio.library.CircleCheckBox checkBox04;
    com.uniquestudio.library.CircleCheckBox checkBox05;
    com.uniquestudio.library.CircleCheckBox checkBox06;
    com.uniquestudio.library.CircleCheckBox checkBox07;
    com.uniquestudio.library.CircleCheckBox checkBox08;
    com.uniquestudio.library.CircleCheckBox checkBox09;
    com.uniquestudio.library.CircleCheckBox checkBox15;
    /**
     * Name of the preferences file that holds the subscription flags read through
     * getSettingsPrefs.
     */
    private String SHARED_PREFS = "MyPrf2023_1";
    /**
     * Created in loadBannerAd and null until that posted call runs, which is why every lifecycle
     * method checks it first.
     */
    private AdView adView;
    /**
     * These static fields are set in onCreate and read by the dialogs and click listeners. Because
     * they are static, every instance in the process shares them, and each later onCreate
     * overwrites them.
     */
    public static String repsText;
    public static String restTimeText;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int imageRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Per-exercise title, description, GIF link and video link. Each number pairs with the text,
     * gif, reps, layoutEjer and checkbox ids of the same number, and each title and description
     * hold the same string.
     */
    public static String exercise01Title2;
    public static String exercise02Title2;
    public static String exercise03Title2;
    public static String exercise04Title;
    public static String exercise05Title;
    public static String exercise06Title;
    public static String exercise07Title;
    public static String exercise08Title;
    public static String exercise09Title;
    public static String exercise15Title;
    public static String exercise01Description;
    public static String exercise02Description;
    public static String exercise03Description;
    public static String exercise04Description;
    public static String exercise05Description;
    public static String exercise06Description;
    public static String exercise07Description;
    public static String exercise08Description;
    public static String exercise09Description;
    public static String exercise15Description;
    public static String exercise01GifUrl;
    public static String exercise02GifUrl;
    public static String exercise03GifUrl;
    public static String exercise04GifUrl;
    public static String exercise05GifUrl;
    public static String exercise06GifUrl;
    public static String exercise07GifUrl;
    public static String exercise08GifUrl;
    public static String exercise09GifUrl;
    public static String exercise15GifUrl;
    public static String exercise01VideoUrl;
    public static String exercise02VideoUrl;
    public static String exercise03VideoUrl;
    public static String exercise04VideoUrl;
    public static String exercise05VideoUrl;
    public static String exercise06VideoUrl;
    public static String exercise07VideoUrl;
    public static String exercise08VideoUrl;
    public static String exercise09VideoUrl;
    public static String exercise15VideoUrl;
    /**
     * Holds the banner; its measured width sets the adaptive ad size.
     */
    private FrameLayout adContainer;
    /**
     * Both stay null until FinishDialog assigns them, and launchConfetti dereferences them, so it
     * may run only after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    // Adaptive banner width in dp; falls back to the screen width before the container is laid out.
    private AdSize getAdSize() {
        // Metrics of the default display give both the fallback width in pixels and the density
        // used to convert pixels to dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The density (pixels per dp) is the divisor used below.
        final float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width reads 0 before the container is laid out or while it is GONE, so the full
        // screen width in pixels takes its place.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, which the int
        // cast truncates to 392 dp.
        final int adWidth = (int) (adWidthPixels / density);
        // The adaptive size keeps this width and lets the ads SDK choose the height for the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the subscription preferences file in private mode; both boolean read helpers go
     * through it.
     */
    private SharedPreferences getSettingsPrefs() {
        return getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call and replaces whatever the container held, so a repeat call
     * still leaves only one banner. It needs adContainer to be found already; onCreate posts it to
     * the container so the width has been measured.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added to the container, and it is set before
        // loadAd is called.
        final AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all ten boxes; the finish dialog's DoItAgain button uses it to restart the workout.
     * Because every box ends unticked, any onAllChecked run triggered by these calls finds the
     * condition false and shows nothing.
     */
    public void resetCheckBoxes() {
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
     * Returns false when the key is absent from the file.
     */
    public boolean readBooleanPref(final String key) {
        return getSettingsPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as readBooleanPref, on the same file and with the same false default.
     */
    public boolean readBooleanFlag(final String key) {
        return getSettingsPrefs().getBoolean(key, false);
    }

    public void launchConfetti() {
        // A five-second emitter at 100 pieces per second gives about 500 pieces. They come from
        // the whole top edge (relative x from 0 to 1 at y 0) with a 360-degree spread, in squares,
        // circles and the logo shape. The method reads confettiView and confettiShape, so
        // FinishDialog sets both before it calls this.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0.0f, 15.0f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    // Shows the completion dialog once every exercise is ticked.
    public void onAllChecked() {
        // All ten boxes must be ticked. Unticking any box makes later changes skip the dialog, and
        // each call made while all ten are ticked builds a new dialog.
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked()
                && checkBox04.isChecked() && checkBox05.isChecked() && checkBox06.isChecked()
                && checkBox07.isChecked() && checkBox08.isChecked() && checkBox09.isChecked()
                && checkBox15.isChecked()) {
            // The constructor shows the dialog itself, so no reference needs to be kept.
            final FinishDialog finishDialog = new FinishDialog(this);
        }
    }

    /**
     * Replaces the default back behaviour: it closes this screen and opens the HIIT tabs screen.
     * The close button also goes through here.
     */
    @Override
    public void onBackPressed() {
        Act01HEqReps.this.finish();
        startActivity(new Intent(Act01HEqReps.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This must come before every findViewById below; otherwise they would not find the views.
        setContentView(R.layout.activity_clase_reps_hiit);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback; nothing waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
            }
        });
        // Applies the test device id list to every ad request made after this.
        final RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // Hides the banner area when any of the three plan flags or the active flag is true. Each
        // defaults to false, so a user with nothing stored sees the banner.
        if (readBooleanFlag(SubsActivity.PREF_SUB_MONTHLY) || readBooleanFlag(SubsActivity.PREF_SUB_YEARLY)
                || readBooleanFlag(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted to the container's queue so that getAdSize runs after layout and can read a real
        // width. The load runs whether the container is visible or hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each level flag is read once with a false default.
        boolean[] level1Prefs = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean[] level2Prefs = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean[] level3Prefs = new boolean[]{workoutPrefs.getBoolean("level3", false)};
        // The first true flag wins, checked in the order level1, level2, level3. For example,
        // level1 false and level2 true gives rest "40" and reps "25". When no flag is true, the
        // static level, rest and reps fields keep whatever they held before.
        if (level1Prefs[0]) {
            levelRes = R.string.levelFacil;
            restTimeText = "50";
            repsText = "20";
        } else if (level2Prefs[0]) {
            levelRes = R.string.levelMedio;
            restTimeText = "40";
            repsText = "25";
        } else if (level3Prefs[0]) {
            levelRes = R.string.levelDificil;
            restTimeText = "30";
            repsText = "30";
        }
        // Fixed header resources for this workout; both dialogs also show the title and
        // description.
        imageRes = R.drawable.bandas_02;
        workoutTitleRes = R.string.hiit_01;
        workoutDescRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;
        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        // Each exercise's title and description come from one string resource, so the detail
        // screen receives the same text twice.
        exercise01Title2 = getResources().getString(R.string.bandas_30);
        exercise01Description = getResources().getString(R.string.bandas_30);
        exercise02Title2 = getResources().getString(R.string.bandas_03);
        exercise02Description = getResources().getString(R.string.bandas_03);
        exercise03Title2 = getResources().getString(R.string.bandas_07);
        exercise03Description = getResources().getString(R.string.bandas_07);
        exercise04Title = getResources().getString(R.string.bandas_22);
        exercise04Description = getResources().getString(R.string.bandas_22);
        exercise05Title = getResources().getString(R.string.bandas_11);
        exercise05Description = getResources().getString(R.string.bandas_11);
        exercise06Title = getResources().getString(R.string.bandas_06);
        exercise06Description = getResources().getString(R.string.bandas_06);
        exercise07Title = getResources().getString(R.string.bandas_19);
        exercise07Description = getResources().getString(R.string.bandas_19);
        exercise08Title = getResources().getString(R.string.bandas_16);
        exercise08Description = getResources().getString(R.string.bandas_16);
        exercise09Title = getResources().getString(R.string.bandas_15);
        exercise09Description = getResources().getString(R.string.bandas_15);
        exercise15Title = getResources().getString(R.string.bandas_01);
        exercise15Description = getResources().getString(R.string.bandas_01);
        // GIF links and video links are copied from constants in menu.ExerciseImages and
        // menu.StringConstants.
        exercise01GifUrl = menu.ExerciseImages.resistanceBandImage30;
        exercise02GifUrl = menu.ExerciseImages.resistanceBandImage03;
        exercise03GifUrl = menu.ExerciseImages.resistanceBandImage07;
        exercise04GifUrl = menu.ExerciseImages.resistanceBandImage22;
        exercise05GifUrl = menu.ExerciseImages.resistanceBandImage11;
        exercise06GifUrl = menu.ExerciseImages.resistanceBandImage06;
        exercise07GifUrl = menu.ExerciseImages.resistanceBandImage19;
        exercise08GifUrl = menu.ExerciseImages.resistanceBandImage16;
        exercise09GifUrl = menu.ExerciseImages.resistanceBandImage15;
        exercise15GifUrl = menu.ExerciseImages.resistanceBandImage01;
        exercise01VideoUrl = menu.StringConstants.resistanceBandVideo30;
        exercise02VideoUrl = menu.StringConstants.resistanceBandVideo03;
        exercise03VideoUrl = menu.StringConstants.resistanceBandVideo07;
        exercise04VideoUrl = menu.StringConstants.resistanceBandVideo22;
        exercise05VideoUrl = menu.StringConstants.resistanceBandVideo11;
        exercise06VideoUrl = menu.StringConstants.resistanceBandVideo06;
        exercise07VideoUrl = menu.StringConstants.resistanceBandVideo19;
        exercise08VideoUrl = menu.StringConstants.resistanceBandVideo16;
        exercise09VideoUrl = menu.StringConstants.resistanceBandVideo15;
        exercise15VideoUrl = menu.StringConstants.resistanceBandVideo01;
        // The row labels use the titles loaded just above.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise01Title2);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title2);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise08Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise09Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);
        // Glide loads each GIF link into its row's GifImageView asynchronously, and the requests
        // are tied to this activity's lifecycle.
        Glide.with(this)
                .load(exercise01GifUrl)
                .into((GifImageView) findViewById(R.id.gif01));
        Glide.with(this)
                .load(exercise02GifUrl)
                .into((GifImageView) findViewById(R.id.gif02));
        Glide.with(this)
                .load(exercise03GifUrl)
                .into((GifImageView) findViewById(R.id.gif03));
        Glide.with(this)
                .load(exercise04GifUrl)
                .into((GifImageView) findViewById(R.id.gif04));
        Glide.with(this)
                .load(exercise05GifUrl)
                .into((GifImageView) findViewById(R.id.gif05));
        Glide.with(this)
                .load(exercise06GifUrl)
                .into((GifImageView) findViewById(R.id.gif06));
        Glide.with(this)
                .load(exercise07GifUrl)
                .into((GifImageView) findViewById(R.id.gif07));
        Glide.with(this)
                .load(exercise08GifUrl)
                .into((GifImageView) findViewById(R.id.gif08));
        Glide.with(this)
                .load(exercise09GifUrl)
                .into((GifImageView) findViewById(R.id.gif09));
        Glide.with(this)
                .load(exercise15GifUrl)
                .into((GifImageView) findViewById(R.id.gif15));
        // Every row shows the same reps count, taken from the level chosen above.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);
        // Each row layout opens the detail screen for its own exercise.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);
        // The extras use the keys titulo, desc, gif and video, and the nine listeners below repeat
        // this with their own row's fields. Changing a key changes what the receiving activity
        // finds under it. The static fields are read when the row is tapped, not when the listener
        // is set.
        layout01.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise01Title2);
                intent.putExtra("desc", exercise01Description);
                intent.putExtra("gif", exercise01GifUrl);
                intent.putExtra("video", exercise01VideoUrl);
                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title2);
                intent.putExtra("desc", exercise02Description);
                intent.putExtra("gif", exercise02GifUrl);
                intent.putExtra("video", exercise02VideoUrl);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title2);
                intent.putExtra("desc", exercise03Description);
                intent.putExtra("gif", exercise03GifUrl);
                intent.putExtra("video", exercise03VideoUrl);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Description);
                intent.putExtra("gif", exercise04GifUrl);
                intent.putExtra("video", exercise04VideoUrl);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Description);
                intent.putExtra("gif", exercise05GifUrl);
                intent.putExtra("video", exercise05VideoUrl);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Description);
                intent.putExtra("gif", exercise06GifUrl);
                intent.putExtra("video", exercise06VideoUrl);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Description);
                intent.putExtra("gif", exercise07GifUrl);
                intent.putExtra("video", exercise07VideoUrl);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Description);
                intent.putExtra("gif", exercise08GifUrl);
                intent.putExtra("video", exercise08VideoUrl);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Description);
                intent.putExtra("gif", exercise09GifUrl);
                intent.putExtra("video", exercise09VideoUrl);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(Act01HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15GifUrl);
                intent.putExtra("video", exercise15VideoUrl);
                startActivity(intent);
            }
        });
        // The close button takes the same path as back.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        // Building menu.MenuDialog with this activity is the whole action; no reference is kept.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final menu.MenuDialog menuDialog = new menu.MenuDialog(Act01HEqReps.this);
            }
        });
        // Opens the info dialog with the current title, description, reps and rest.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                final InfoDialog infoDialog = new InfoDialog(Act01HEqReps.this);
            }
        });
        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // handling.
        onNewIntent(getIntent());
        // The checkbox fields are assigned only here, after the rest of the screen is built;
        // resetCheckBoxes and onAllChecked depend on them.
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
        // Every change, tick or untick, reruns the all-ticked check; the new checked value is not
        // used.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final boolean checked) {
                onAllChecked();
            }
        });
    }

    /**
     * Builds and shows the completion dialog from its constructor. As an inner class it reads the
     * outer title and description fields, assigns confettiView and confettiShape, and calls
     * resetCheckBoxes and launchConfetti.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // No title bar and a transparent window background let the layout's own shape show.
            // The dialog spans the full width, sits at the bottom and uses the DialogAnimation
            // style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also closes it.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(workoutTitleRes);
            TextView tittle2 = dialog.findViewById(R.id.tDesc);
            tittle2.setText(workoutDescRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);
            // Exit only dismisses the dialog; the checkboxes stay ticked.
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                }
            });
            // The button with id buttonStretching opens CoolDownAct without dismissing this
            // dialog.
            Button DoitAgain = dialog.findViewById(R.id.buttonStretching);
            DoitAgain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            // The button with id DoItAgain unticks every box and dismisses the dialog so the
            // workout can start over.
            Button buttonStretching = dialog.findViewById(R.id.DoItAgain);
            buttonStretching.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Shares the url_App string as plain text through the system chooser titled "Share
            // with".
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            // The app logo becomes a confetti shape. confettiShape is a field so that
            // launchConfetti can use the same shape.
            final Drawable drawables[] = new Drawable[]{
                    ContextCompat.getDrawable(context, R.drawable.logo),};
            confettiShape = new Shape.DrawableShape(drawables[0], true);
            // Both confetti fields must be set here, before launchConfetti is called below.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This burst plays on tap: 50 pieces per second for five seconds, about 250 pieces,
            // each living 2000 ms. They come from the whole top edge in thin rectangles and the
            // logo shape.
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts this same party again.
            confettiView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    confettiView.start(party);
                }
            });
            // Runs the 500-piece burst on the dialog's confetti view right before the dialog is
            // shown.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * Builds and shows a bottom-anchored dialog with the workout's title, description, reps and
     * rest, using the same window setup as FinishDialog.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView rutName = dialog.findViewById(R.id.textRutina);
            rutName.setText(workoutTitleRes);
            TextView rutDesc = dialog.findViewById(R.id.textDesc);
            rutDesc.setText(workoutDescRes);
            // The exercise field holds the reps count rather than a time, so its heading is set to
            // the hint_reps string and the coach image to the reps icon.
            TextView rutTimeEx = dialog.findViewById(R.id.textTimeEx);
            rutTimeEx.setText(repsText);
            TextView rutTimeRest = dialog.findViewById(R.id.textTimeRest);
            rutTimeRest.setText(restTimeText);
            TextView rutTittleTim = dialog.findViewById(R.id.tittle_time_reps);
            rutTittleTim.setText(R.string.hint_reps);
            ImageView rutCo = dialog.findViewById(R.id.ImgCoach);
            rutCo.setImageResource(R.drawable.ic_coach_reps);
            // OK only dismisses the dialog.
            Button buttonInfo = dialog.findViewById(R.id.buttonOk);
            buttonInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView is still null if the posted load never ran; otherwise the banner is destroyed
        // before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed after super, once the activity is active again.
        if (adView != null) {
            adView.resume();
        }
    }
}
