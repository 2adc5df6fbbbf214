/*
 * Shows a fifteen-exercise repetition routine. In onCreate, flags stored in the "Workout"
 * preferences choose the description, level, rep count, rest time and exercise list, and the
 * results go into public static fields that the screen, both inner dialogs and the detail screen
 * read. Tapping an exercise row opens DetailActCls and passes that slot's title, description,
 * image and video as extras. Each of the fifteen circle check boxes re-runs checkAllBoxesChecked,
 * and once all are ticked a FinishDialog opens; it sets the confetti view and logo shape that
 * launchConfetti then uses. A banner ad is loaded after its container is laid out, and the
 * container is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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
 * The chosen routine is kept in static fields, not in instance state. Every value below is
 * overwritten on each onCreate and can still be read from the class after this activity has
 * finished.
 */
public class Act10EfReps extends AppCompatActivity {

    /**
     * Holds the banner. loadAd empties it before adding a fresh AdView, and its measured width
     * drives the banner size. Its visibility comes from the subscription flags, but the ad is
     * loaded either way.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs. That is why onResume, onPause and onDestroy each
     * test it before forwarding the lifecycle call.
     */
    private AdView adView;
    /**
     * Assigned in onCreate from the "Workout" preference file. This is a different file from the
     * one getWorkoutPrefs opens, which holds the subscription flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Image sources for slots 1 to 15, given to Glide and to the detail screen. Only the matching
     * branch of the equipment chain assigns them; the other branches leave them as they were.
     */
    public static String exercise1Gif,exercise2Gif,exercise3Gif,exercise4Gif,exercise5Gif;
    public static String exercise6Gif,exercise7Gif,exercise8Gif,exercise9Gif,exercise10Gif;
    public static String exercise11Gif,exercise12Gif,exercise13Gif,exercise14Gif,exercise15Gif;
    /**
     * Video values per slot. They are never shown on this screen and only travel to DetailActCls
     * under the "video" extra when a row is tapped.
     */
    public static String exercise1Video,exercise2Video,exercise3Video,exercise4Video,exercise5Video;
    public static String exercise6Video,exercise7Video,exercise8Video,exercise9Video,exercise10Video;
    public static String exercise11Video,exercise12Video,exercise13Video,exercise14Video,exercise15Video;
    /**
     * Titles per slot, resolved from string resources. They fill the fifteen row labels and are
     * sent as the "titulo" extra.
     */
    public static String exercise1Title,exercise2Title,exercise3Title,exercise4Title,exercise5Title;
    public static String exercise6Title,exercise7Title,exercise8Title,exercise9Title,exercise10Title;
    public static String exercise11Title,exercise12Title,exercise13Title,exercise14Title,exercise15Title;
    /**
     * Descriptions per slot, sent as the "desc" extra. The no-equipment branch loads them from
     * separate Desc_ strings; in every equipment branch each one is loaded from the same resource
     * as its title.
     */
    public static String exercise1Desc,exercise2Desc,exercise3Desc,exercise4Desc,exercise5Desc;
    public static String exercise6Desc,exercise7Desc,exercise8Desc,exercise9Desc,exercise10Desc;
    public static String exercise11Desc,exercise12Desc,exercise13Desc,exercise14Desc,exercise15Desc;
    /**
     * Resource ids for the routine header. imageResId and titleResId are fixed for this screen,
     * while descResId and levelResId depend on the stored duration and level. InfoDialog and
     * FinishDialog read titleResId and descResId again when they open.
     */
    public static int imageResId,titleResId,descResId,levelResId;
    /**
     * These hold text, not numbers. The duration and level chain sets repsText and restTimeText
     * together, and the equipment chain sets coachName; InfoDialog shows all three.
     */
    public static String repsText,restTimeText,coachName;
    /**
     * The fifteen completion ticks, bound near the end of onCreate. checkAllBoxesChecked and
     * uncheckAllBoxes dereference every one, so both depend on onCreate having reached that point.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8;
    CircleCheckBox checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Works out an anchored adaptive banner size in density-independent pixels: the container's
     * pixel width divided by the display density, truncated. For example, a 1080 px container at
     * density 2.75 gives 1080 / 2.75 = 392.7, which the cast turns into 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has never been laid out, for example because it was set GONE before the
        // first layout, reports width 0. The full display width is used instead, so the size
        // request never asks for a zero-width banner.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation. The activity
        // is locked to portrait in onCreate, so this is the portrait size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preference file whose subscription flags onCreate checks. The "Workout" file with
     * the routine options is read directly elsewhere and is not this one.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call, and removeAllViews drops any earlier banner first, so a
     * second call replaces the banner instead of stacking a second one. The unit id and size must
     * both be set before loadAd, so the size is computed after the view is in the container and
     * before the request goes out.
     */
    private void loadAd() {
        adView = new AdView(this);
        // The unit id is set before the view is added or sized; the SDK refuses to load an AdView
        // that has no unit id.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is read at this point, after the posted call, so getAdSize sees the container's
        // laid-out width when it has one.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears every tick; the finish dialog's repeat button calls this. If CircleCheckBox reports
     * these programmatic changes to its listener, each report re-runs checkAllBoxesChecked, which
     * finds an unticked box and opens nothing.
     */
    public void uncheckAllBoxes() {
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
     * Reads a boolean from the subscription preference file and treats a missing key as false. For
     * any key it returns the same value as isPrefEnabled; onCreate uses both in a single
     * condition.
     */
    public boolean isPrefTrue(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefTrue. Because a missing key reads as false, a fresh install with no
     * stored flags shows the banner.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences preferenceSettings = getWorkoutPrefs();
        return preferenceSettings.getBoolean(key, false);
    }

    /**
     * Both stay null until a FinishDialog assigns them, and launchConfetti dereferences both.
     * launchConfetti can therefore run only after a FinishDialog has been built, and FinishDialog
     * sets them just before calling it.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape logoShape = null;

    /**
     * Fires the burst that plays as the finish dialog opens. The emitter runs for 5 seconds at 100
     * particles per second, about 500 particles, mixing squares, circles and the logo shape in
     * four fixed color values. Speeds range from 0 to 15, and the 360-degree spread sends
     * particles in every direction from points along the top edge, relative x 0.0 to 1.0 at y 0.0.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        logoShape)
                ).colors(Arrays.asList(
                        0xFCE18A,
                        0xFF726D,
                        0xF4306D,
                        0xB48DEF))
                .setSpeedBetween(0f,15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build()
        );
    }

    /**
     * Runs on every tick change. A FinishDialog is built only when all fifteen boxes are ticked at
     * the same moment, so ticking the last box opens it and unticking never does.
     */
    public void checkAllBoxesChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // The object is not stored. Building it is enough, because the constructor builds,
            // fills and shows the dialog, and the local variable is never read.
            FinishDialog dialog = new FinishDialog(Act10EfReps.this);

        }
    }


    /**
     * System back and the close button, which calls this, both end the activity and then open
     * MainActivity directly instead of returning to the screen that launched this one.
     */
    @Override
    public void onBackPressed() {
        // finish is called before startActivity, so this activity is already marked finishing when
        // MainActivity starts.
        this.finish();
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated. This also fixes the orientation for
        // which the adaptive banner size is computed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every view looked up below comes from this layout, so setContentView must run before any
        // findViewById call in this method.
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializar SDK de anuncios
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback does nothing. The banner load does not wait for
            // initialization; it is posted to run after layout instead.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Configurar ID de dispositivo de prueba
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // The test-device list is set globally on MobileAds before any request is built, so it
        // applies to the banner request made later in loadAd.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Obtener el contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);

        // Mostrar u ocultar el anuncio según las preferencias del usuario
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner. With none stored, all four
            // read false and the container stays visible.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargar el anuncio cuando el contenedor se haya posicionado
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays loadAd until after the container's first layout pass, so
                // getAdSize can usually read a real width. The load runs whether or not the
                // container was hidden above.
                loadAd();
            }
        });

        // Routine options come from the "Workout" file. On a fresh install the defaults give a
        // 20-minute, easy, no-equipment routine, because only "20min", "level1" and "equip1"
        // default to true.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is held in a one-element array. Only index 0 is read, and the arrays are never
        // written in this method.
        boolean[] time15Easy = {workoutPrefs.getBoolean("15min",false)};
        boolean[] time20Easy = {workoutPrefs.getBoolean("20min",true)};
        boolean[] time25Easy = {workoutPrefs.getBoolean("25min",false)};

        // Level flags follow the same default pattern: "level1" reads true when absent, and
        // "level2" and "level3" read false.
        boolean[] level_EASY = {workoutPrefs.getBoolean("level1",true)};
        boolean[] level_MEDIUM = {workoutPrefs.getBoolean("level2",false)};
        boolean[] level_DIFFICULT = {workoutPrefs.getBoolean("level3",false)};

        // "equip1" is the only equipment flag that defaults to true. Without a stored value for
        // it, the no-equipment branch below is taken whatever the other six flags say.
        boolean[] withoutEquip = {workoutPrefs.getBoolean("equip1",true)};
        boolean[] equipElastics = {workoutPrefs.getBoolean("equip2",false)};
        boolean[] equipTRX = {workoutPrefs.getBoolean("equip3",false)};
        boolean[] equipMedicineBall = {workoutPrefs.getBoolean("equip4",false)};
        boolean[] equipKettlebell = {workoutPrefs.getBoolean("equip5",false)};
        boolean[] equipSwissBall = {workoutPrefs.getBoolean("equip6",false)};
        boolean[] equipBosu = {workoutPrefs.getBoolean("equip7",false)};


        // Duration flags are tested in the order 15, 20, 25 and the first true one wins, so if
        // several are stored as true the shortest applies. If none is true, descResId, levelResId,
        // repsText and restTimeText keep whatever the static fields already held.
        if (time15Easy[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            // Within each duration, levels are tested easy, medium, difficult, and the first true
            // one wins. Harder levels add reps and shorten rest: for 15 minutes, easy gives 10
            // reps and 40 rest, medium 15 and 35, difficult 20 and 30.
            if (level_EASY[0]) {
                levelResId = R.string.levelFacil;
                repsText = "10"; restTimeText = "40";
            } else if (level_MEDIUM[0]) {
                levelResId = R.string.levelMedio;
                repsText = "15"; restTimeText = "35";
            } else if (level_DIFFICULT[0]) {
                levelResId = R.string.levelDificil;
                repsText = "20"; restTimeText = "30";
            }
        } else if (time20Easy[0]) {
            // Example: "15min" stored false with the default "20min", plus "level1" false and
            // "level2" true, gives the 20-minute description, the medium label, repsText "20" and
            // restTimeText "45".
            descResId = R.string.Desc_PorMusculo_20;
            if (level_EASY[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15"; restTimeText = "50";
            } else if (level_MEDIUM[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20"; restTimeText = "45";
            } else if (level_DIFFICULT[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25"; restTimeText = "40";
            }
        } else if (time25Easy[0]) {
            // The 25-minute rows use the same rep counts as the 20-minute rows at each level but
            // add 15 to the rest: 65, 60 and 55 instead of 50, 45 and 40.
            descResId = R.string.Desc_PorMusculo_25;
            if (level_EASY[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15"; restTimeText = "65";
            } else if (level_MEDIUM[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20"; restTimeText = "60";
            } else if (level_DIFFICULT[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25"; restTimeText = "55";
            }
        }

        // The image and title are the same for every duration and level; only the description and
        // the level label change.
        imageResId = R.drawable.efective_10;
        titleResId = R.string.efective_10;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView textTittle = findViewById(R.id.titulo);
        textTittle.setText(titleResId);
        TextView textDesc = findViewById(R.id.desc);
        // descResId and levelResId come from the duration and level chain above; setText(int)
        // resolves them as string resources at this point.
        textDesc.setText(descResId);
        TextView textlevel = findViewById(R.id.level);
        textlevel.setText(levelResId);

        // Equipment flags are tested in a fixed order: none, bands, TRX, medicine ball,
        // kettlebell, Swiss ball, BOSU. The first true one fills all fifteen slots and coachName.
        // Because "equip1" defaults to true, an equipment branch is reached only when "equip1" has
        // been stored as false; if no flag is true, the slot fields keep their earlier values.
        if(withoutEquip[0]){
            coachName = getResources().getString(R.string.sinEquipo);
            // The no-equipment list alternates two exercises: odd slots get the z78 set and even
            // slots the z56 set, so slots 1, 3, ... 15 are identical.
            exercise1Title = getResources().getString(R.string.z78);
            exercise1Desc= getResources().getString(R.string.Desc_z78);
            exercise1Gif= ExerciseImages.exerciseImage78;
            exercise1Video= StringConstants.exerciseVideo78;

            exercise2Title= getResources().getString(R.string.z56);
            exercise2Desc= getResources().getString(R.string.Desc_z56);
            exercise2Gif= ExerciseImages.exerciseImage56;
            exercise2Video= StringConstants.exerciseVideo56;

            exercise3Title= getResources().getString(R.string.z78);
            exercise3Desc= getResources().getString(R.string.Desc_z78);
            exercise3Gif= ExerciseImages.exerciseImage78;
            exercise3Video= StringConstants.exerciseVideo78;

            exercise4Title= getResources().getString(R.string.z56);
            exercise4Desc= getResources().getString(R.string.Desc_z56);
            exercise4Gif= ExerciseImages.exerciseImage56;
            exercise4Video= StringConstants.exerciseVideo56;


            exercise5Title= getResources().getString(R.string.z78);
            exercise5Desc= getResources().getString(R.string.Desc_z78);
            exercise5Gif= ExerciseImages.exerciseImage78;
            exercise5Video= StringConstants.exerciseVideo78;

            exercise6Title= getResources().getString(R.string.z56);
            exercise6Desc= getResources().getString(R.string.Desc_z56);
            exercise6Gif= ExerciseImages.exerciseImage56;
            exercise6Video= StringConstants.exerciseVideo56;

            exercise7Title= getResources().getString(R.string.z78);
            exercise7Desc= getResources().getString(R.string.Desc_z78);
            exercise7Gif= ExerciseImages.exerciseImage78;
            exercise7Video= StringConstants.exerciseVideo78;

            exercise8Title= getResources().getString(R.string.z56);
            exercise8Desc= getResources().getString(R.string.Desc_z56);
            exercise8Gif= ExerciseImages.exerciseImage56;
            exercise8Video= StringConstants.exerciseVideo56;


            exercise9Title= getResources().getString(R.string.z78);
            exercise9Desc= getResources().getString(R.string.Desc_z78);
            exercise9Gif= ExerciseImages.exerciseImage78;
            exercise9Video= StringConstants.exerciseVideo78;

            exercise10Title= getResources().getString(R.string.z56);
            exercise10Desc= getResources().getString(R.string.Desc_z56);
            exercise10Gif= ExerciseImages.exerciseImage56;
            exercise10Video= StringConstants.exerciseVideo56;

            exercise11Title= getResources().getString(R.string.z78);
            exercise11Desc= getResources().getString(R.string.Desc_z78);
            exercise11Gif= ExerciseImages.exerciseImage78;
            exercise11Video= StringConstants.exerciseVideo78;

            exercise12Title= getResources().getString(R.string.z56);
            exercise12Desc= getResources().getString(R.string.Desc_z56);
            exercise12Gif= ExerciseImages.exerciseImage56;
            exercise12Video= StringConstants.exerciseVideo56;


            exercise13Title= getResources().getString(R.string.z78);
            exercise13Desc= getResources().getString(R.string.Desc_z78);
            exercise13Gif= ExerciseImages.exerciseImage78;
            exercise13Video= StringConstants.exerciseVideo78;

            exercise14Title= getResources().getString(R.string.z56);
            exercise14Desc= getResources().getString(R.string.Desc_z56);
            exercise14Gif= ExerciseImages.exerciseImage56;
            exercise14Video= StringConstants.exerciseVideo56;

            exercise15Title= getResources().getString(R.string.z78);
            exercise15Desc= getResources().getString(R.string.Desc_z78);
            exercise15Gif= ExerciseImages.exerciseImage78;
            exercise15Video= StringConstants.exerciseVideo78;
        } else if(equipElastics[0]){
            coachName=getResources().getString(R.string.bandas);
            // The band list cycles five exercises, 18, 13, 25, 14 and 15, three times across the
            // fifteen slots, so slot n shows the same exercise as slot n + 5.
            exercise1Title= getResources().getString(R.string.bandas_18);
            // In this branch and every later one, the description is loaded from the title's own
            // string resource, so the detail screen receives identical title and description text.
            exercise1Desc= getResources().getString(R.string.bandas_18);
            exercise1Gif= ExerciseImages.resistanceBandImage18;
            exercise1Video=StringConstants.resistanceBandVideo18;

            exercise2Title= getResources().getString(R.string.bandas_13);
            exercise2Desc= getResources().getString(R.string.bandas_13);
            exercise2Gif= ExerciseImages.resistanceBandImage13;
            exercise2Video=StringConstants.resistanceBandVideo13;

            exercise3Title= getResources().getString(R.string.bandas_25);
            exercise3Desc= getResources().getString(R.string.bandas_25);
            exercise3Gif= ExerciseImages.resistanceBandImage25;
            exercise3Video=StringConstants.resistanceBandVideo25;

            exercise4Title= getResources().getString(R.string.bandas_14);
            exercise4Desc= getResources().getString(R.string.bandas_14);
            exercise4Gif= ExerciseImages.resistanceBandImage14;
            exercise4Video=StringConstants.resistanceBandVideo14;

            exercise5Title= getResources().getString(R.string.bandas_15);
            exercise5Desc= getResources().getString(R.string.bandas_15);
            exercise5Gif= ExerciseImages.resistanceBandImage15;
            exercise5Video=StringConstants.resistanceBandVideo15;

            exercise6Title= getResources().getString(R.string.bandas_18);
            exercise6Desc= getResources().getString(R.string.bandas_18);
            exercise6Gif= ExerciseImages.resistanceBandImage18;
            exercise6Video=StringConstants.resistanceBandVideo18;

            exercise7Title= getResources().getString(R.string.bandas_13);
            exercise7Desc= getResources().getString(R.string.bandas_13);
            exercise7Gif= ExerciseImages.resistanceBandImage13;
            exercise7Video=StringConstants.resistanceBandVideo13;

            exercise8Title= getResources().getString(R.string.bandas_25);
            exercise8Desc= getResources().getString(R.string.bandas_25);
            exercise8Gif= ExerciseImages.resistanceBandImage25;
            exercise8Video=StringConstants.resistanceBandVideo25;

            exercise9Title= getResources().getString(R.string.bandas_14);
            exercise9Desc= getResources().getString(R.string.bandas_14);
            exercise9Gif= ExerciseImages.resistanceBandImage14;
            exercise9Video=StringConstants.resistanceBandVideo14;

            exercise10Title= getResources().getString(R.string.bandas_15);
            exercise10Desc= getResources().getString(R.string.bandas_15);
            exercise10Gif= ExerciseImages.resistanceBandImage15;
            exercise10Video=StringConstants.resistanceBandVideo15;

            exercise11Title= getResources().getString(R.string.bandas_18);
            exercise11Desc= getResources().getString(R.string.bandas_18);
            exercise11Gif= ExerciseImages.resistanceBandImage18;
            exercise11Video=StringConstants.resistanceBandVideo18;

            exercise12Title= getResources().getString(R.string.bandas_13);
            exercise12Desc= getResources().getString(R.string.bandas_13);
            exercise12Gif= ExerciseImages.resistanceBandImage13;
            exercise12Video=StringConstants.resistanceBandVideo13;

            exercise13Title= getResources().getString(R.string.bandas_25);
            exercise13Desc= getResources().getString(R.string.bandas_25);
            exercise13Gif= ExerciseImages.resistanceBandImage25;
            exercise13Video=StringConstants.resistanceBandVideo25;

            exercise14Title= getResources().getString(R.string.bandas_14);
            exercise14Desc= getResources().getString(R.string.bandas_14);
            exercise14Gif= ExerciseImages.resistanceBandImage14;
            exercise14Video=StringConstants.resistanceBandVideo14;

            exercise15Title= getResources().getString(R.string.bandas_15);
            exercise15Desc= getResources().getString(R.string.bandas_15);
            exercise15Gif= ExerciseImages.resistanceBandImage15;
            exercise15Video=StringConstants.resistanceBandVideo15;
        } else if(equipTRX[0]) {
            coachName=getResources().getString(R.string.trx);
            // The TRX list cycles three exercises, 25, 20 and 13, five times, so slot n matches
            // slot n + 3.
            exercise1Title= getResources().getString(R.string.trx_25);
            exercise1Desc= getResources().getString(R.string.trx_25);
            exercise1Gif= ExerciseImages.trxImage25;
            exercise1Video=StringConstants.trxVideo25;

            exercise2Title= getResources().getString(R.string.trx_20);
            exercise2Desc= getResources().getString(R.string.trx_20);
            exercise2Gif= ExerciseImages.trxImage20;
            exercise2Video=StringConstants.trxVideo20;

            exercise3Title= getResources().getString(R.string.trx_13);
            exercise3Desc= getResources().getString(R.string.trx_13);
            exercise3Gif= ExerciseImages.trxImage13;
            exercise3Video=StringConstants.trxVideo13;

            exercise4Title= getResources().getString(R.string.trx_25);
            exercise4Desc= getResources().getString(R.string.trx_25);
            exercise4Gif= ExerciseImages.trxImage25;
            exercise4Video=StringConstants.trxVideo25;

            exercise5Title= getResources().getString(R.string.trx_20);
            exercise5Desc= getResources().getString(R.string.trx_20);
            exercise5Gif= ExerciseImages.trxImage20;
            exercise5Video=StringConstants.trxVideo20;

            exercise6Title= getResources().getString(R.string.trx_13);
            exercise6Desc= getResources().getString(R.string.trx_13);
            exercise6Gif= ExerciseImages.trxImage13;
            exercise6Video=StringConstants.trxVideo13;

            exercise7Title= getResources().getString(R.string.trx_25);
            exercise7Desc= getResources().getString(R.string.trx_25);
            exercise7Gif= ExerciseImages.trxImage25;
            exercise7Video=StringConstants.trxVideo25;

            exercise8Title= getResources().getString(R.string.trx_20);
            exercise8Desc= getResources().getString(R.string.trx_20);
            exercise8Gif= ExerciseImages.trxImage20;
            exercise8Video=StringConstants.trxVideo20;

            exercise9Title= getResources().getString(R.string.trx_13);
            exercise9Desc= getResources().getString(R.string.trx_13);
            exercise9Gif= ExerciseImages.trxImage13;
            exercise9Video=StringConstants.trxVideo13;

            exercise10Title= getResources().getString(R.string.trx_25);
            exercise10Desc= getResources().getString(R.string.trx_25);
            exercise10Gif= ExerciseImages.trxImage25;
            exercise10Video=StringConstants.trxVideo25;

            exercise11Title= getResources().getString(R.string.trx_20);
            exercise11Desc= getResources().getString(R.string.trx_20);
            exercise11Gif= ExerciseImages.trxImage20;
            exercise11Video=StringConstants.trxVideo20;

            exercise12Title= getResources().getString(R.string.trx_13);
            exercise12Desc= getResources().getString(R.string.trx_13);
            exercise12Gif= ExerciseImages.trxImage13;
            exercise12Video=StringConstants.trxVideo13;

            exercise13Title= getResources().getString(R.string.trx_25);
            exercise13Desc= getResources().getString(R.string.trx_25);
            exercise13Gif= ExerciseImages.trxImage25;
            exercise13Video=StringConstants.trxVideo25;

            exercise14Title= getResources().getString(R.string.trx_20);
            exercise14Desc= getResources().getString(R.string.trx_20);
            exercise14Gif= ExerciseImages.trxImage20;
            exercise14Video=StringConstants.trxVideo20;

            exercise15Title= getResources().getString(R.string.trx_13);
            exercise15Desc= getResources().getString(R.string.trx_13);
            exercise15Gif= ExerciseImages.trxImage13;
            exercise15Video=StringConstants.trxVideo13;
        } else if (equipMedicineBall[0]){
            coachName=getResources().getString(R.string.medBall);
            // The medicine-ball list cycles five exercises, 47, 46, 49, 52 and 32, three times, so
            // slot n matches slot n + 5.
            exercise1Title= getResources().getString(R.string.mbalon_47);
            exercise1Desc= getResources().getString(R.string.mbalon_47);
            exercise1Gif= ExerciseImages.medicineBallImage47;
            exercise1Video=StringConstants.medicineBallVideo47;

            exercise2Title= getResources().getString(R.string.mbalon_46);
            exercise2Desc= getResources().getString(R.string.mbalon_46);
            exercise2Gif= ExerciseImages.medicineBallImage46;
            exercise2Video=StringConstants.medicineBallVideo46;

            exercise3Title= getResources().getString(R.string.mbalon_49);
            exercise3Desc= getResources().getString(R.string.mbalon_49);
            exercise3Gif= ExerciseImages.medicineBallImage49;
            exercise3Video=StringConstants.medicineBallVideo49;

            exercise4Title= getResources().getString(R.string.mbalon_52);
            exercise4Desc= getResources().getString(R.string.mbalon_52);
            exercise4Gif= ExerciseImages.medicineBallImage52;
            exercise4Video=StringConstants.medicineBallVideo52;

            exercise5Title= getResources().getString(R.string.mbalon_32);
            exercise5Desc= getResources().getString(R.string.mbalon_32);
            exercise5Gif= ExerciseImages.medicineBallImage32;
            exercise5Video=StringConstants.medicineBallVideo32;

            exercise6Title= getResources().getString(R.string.mbalon_47);
            exercise6Desc= getResources().getString(R.string.mbalon_47);
            exercise6Gif= ExerciseImages.medicineBallImage47;
            exercise6Video=StringConstants.medicineBallVideo47;

            exercise7Title= getResources().getString(R.string.mbalon_46);
            exercise7Desc= getResources().getString(R.string.mbalon_46);
            exercise7Gif= ExerciseImages.medicineBallImage46;
            exercise7Video=StringConstants.medicineBallVideo46;

            exercise8Title= getResources().getString(R.string.mbalon_49);
            exercise8Desc= getResources().getString(R.string.mbalon_49);
            exercise8Gif= ExerciseImages.medicineBallImage49;
            exercise8Video=StringConstants.medicineBallVideo49;

            exercise9Title= getResources().getString(R.string.mbalon_52);
            exercise9Desc= getResources().getString(R.string.mbalon_52);
            exercise9Gif= ExerciseImages.medicineBallImage52;
            exercise9Video=StringConstants.medicineBallVideo52;

            exercise10Title= getResources().getString(R.string.mbalon_32);
            exercise10Desc= getResources().getString(R.string.mbalon_32);
            exercise10Gif= ExerciseImages.medicineBallImage32;
            exercise10Video=StringConstants.medicineBallVideo32;

            exercise11Title= getResources().getString(R.string.mbalon_47);
            exercise11Desc= getResources().getString(R.string.mbalon_47);
            exercise11Gif= ExerciseImages.medicineBallImage47;
            exercise11Video=StringConstants.medicineBallVideo47;

            exercise12Title= getResources().getString(R.string.mbalon_46);
            exercise12Desc= getResources().getString(R.string.mbalon_46);
            exercise12Gif= ExerciseImages.medicineBallImage46;
            exercise12Video=StringConstants.medicineBallVideo46;

            exercise13Title= getResources().getString(R.string.mbalon_49);
            exercise13Desc= getResources().getString(R.string.mbalon_49);
            exercise13Gif= ExerciseImages.medicineBallImage49;
            exercise13Video=StringConstants.medicineBallVideo49;

            exercise14Title= getResources().getString(R.string.mbalon_52);
            exercise14Desc= getResources().getString(R.string.mbalon_52);
            exercise14Gif= ExerciseImages.medicineBallImage52;
            exercise14Video=StringConstants.medicineBallVideo52;

            exercise15Title= getResources().getString(R.string.mbalon_32);
            exercise15Desc= getResources().getString(R.string.mbalon_32);
            exercise15Gif= ExerciseImages.medicineBallImage32;
            exercise15Video=StringConstants.medicineBallVideo32;
        } else if(equipKettlebell[0]){
            coachName=getResources().getString(R.string.kettbell);
            // The kettlebell list cycles four exercises, 22, 01, 03 and 43. Fifteen is not a
            // multiple of four, so the last cycle stops early: slots 13, 14 and 15 get 22, 01 and
            // 03, and 43 appears three times while the others appear four times.
            exercise1Title= getResources().getString(R.string.kett_22);
            exercise1Desc= getResources().getString(R.string.kett_22);
            exercise1Gif= ExerciseImages.kettlebellImage22;
            exercise1Video=StringConstants.kettlebellVideo22;

            exercise2Title= getResources().getString(R.string.kett_01);
            exercise2Desc= getResources().getString(R.string.kett_01);
            exercise2Gif= ExerciseImages.kettlebellImage01;
            exercise2Video=StringConstants.kettlebellVideo01;

            exercise3Title= getResources().getString(R.string.kett_03);
            exercise3Desc= getResources().getString(R.string.kett_03);
            exercise3Gif= ExerciseImages.kettlebellImage03;
            exercise3Video=StringConstants.kettlebellVideo03;

            exercise4Title= getResources().getString(R.string.kett_43);
            exercise4Desc= getResources().getString(R.string.kett_43);
            exercise4Gif= ExerciseImages.kettlebellImage43;
            exercise4Video=StringConstants.kettlebellVideo43;

            exercise5Title= getResources().getString(R.string.kett_22);
            exercise5Desc= getResources().getString(R.string.kett_22);
            exercise5Gif= ExerciseImages.kettlebellImage22;
            exercise5Video=StringConstants.kettlebellVideo22;

            exercise6Title= getResources().getString(R.string.kett_01);
            exercise6Desc= getResources().getString(R.string.kett_01);
            exercise6Gif= ExerciseImages.kettlebellImage01;
            exercise6Video=StringConstants.kettlebellVideo01;

            exercise7Title= getResources().getString(R.string.kett_03);
            exercise7Desc= getResources().getString(R.string.kett_03);
            exercise7Gif= ExerciseImages.kettlebellImage03;
            exercise7Video=StringConstants.kettlebellVideo03;

            exercise8Title= getResources().getString(R.string.kett_43);
            exercise8Desc= getResources().getString(R.string.kett_43);
            exercise8Gif= ExerciseImages.kettlebellImage43;
            exercise8Video=StringConstants.kettlebellVideo43;

            exercise9Title= getResources().getString(R.string.kett_22);
            exercise9Desc= getResources().getString(R.string.kett_22);
            exercise9Gif= ExerciseImages.kettlebellImage22;
            exercise9Video=StringConstants.kettlebellVideo22;

            exercise10Title= getResources().getString(R.string.kett_01);
            exercise10Desc= getResources().getString(R.string.kett_01);
            exercise10Gif= ExerciseImages.kettlebellImage01;
            exercise10Video=StringConstants.kettlebellVideo01;

            exercise11Title= getResources().getString(R.string.kett_03);
            exercise11Desc= getResources().getString(R.string.kett_03);
            exercise11Gif= ExerciseImages.kettlebellImage03;
            exercise11Video=StringConstants.kettlebellVideo03;

            exercise12Title= getResources().getString(R.string.kett_43);
            exercise12Desc= getResources().getString(R.string.kett_43);
            exercise12Gif= ExerciseImages.kettlebellImage43;
            exercise12Video=StringConstants.kettlebellVideo43;

            exercise13Title= getResources().getString(R.string.kett_22);
            exercise13Desc= getResources().getString(R.string.kett_22);
            exercise13Gif= ExerciseImages.kettlebellImage22;
            exercise13Video=StringConstants.kettlebellVideo22;

            exercise14Title= getResources().getString(R.string.kett_01);
            exercise14Desc= getResources().getString(R.string.kett_01);
            exercise14Gif= ExerciseImages.kettlebellImage01;
            exercise14Video=StringConstants.kettlebellVideo01;

            exercise15Title= getResources().getString(R.string.kett_03);
            exercise15Desc= getResources().getString(R.string.kett_03);
            exercise15Gif= ExerciseImages.kettlebellImage03;
            exercise15Video=StringConstants.kettlebellVideo03;
        } else if(equipSwissBall[0]){
            coachName=getResources().getString(R.string.swisBall);
            // The Swiss-ball list cycles three exercises, 51, 11 and 04, five times, so slot n
            // matches slot n + 3.
            exercise1Title= getResources().getString(R.string.swiss_51);
            exercise1Desc= getResources().getString(R.string.swiss_51);
            exercise1Gif= ExerciseImages.swissBallImage51;
            exercise1Video=StringConstants.swissBallVideo51;

            exercise2Title= getResources().getString(R.string.swiss_11);
            exercise2Desc= getResources().getString(R.string.swiss_11);
            exercise2Gif= ExerciseImages.swissBallImage11;
            exercise2Video=StringConstants.swissBallVideo11;

            exercise3Title= getResources().getString(R.string.swiss_04);
            exercise3Desc= getResources().getString(R.string.swiss_04);
            exercise3Gif= ExerciseImages.swissBallImage04;
            exercise3Video=StringConstants.swissBallVideo04;

            exercise4Title= getResources().getString(R.string.swiss_51);
            exercise4Desc= getResources().getString(R.string.swiss_51);
            exercise4Gif= ExerciseImages.swissBallImage51;
            exercise4Video=StringConstants.swissBallVideo51;

            exercise5Title= getResources().getString(R.string.swiss_11);
            exercise5Desc= getResources().getString(R.string.swiss_11);
            exercise5Gif= ExerciseImages.swissBallImage11;
            exercise5Video=StringConstants.swissBallVideo11;

            exercise6Title= getResources().getString(R.string.swiss_04);
            exercise6Desc= getResources().getString(R.string.swiss_04);
            exercise6Gif= ExerciseImages.swissBallImage04;
            exercise6Video=StringConstants.swissBallVideo04;

            exercise7Title= getResources().getString(R.string.swiss_51);
            exercise7Desc= getResources().getString(R.string.swiss_51);
            exercise7Gif= ExerciseImages.swissBallImage51;
            exercise7Video=StringConstants.swissBallVideo51;

            exercise8Title= getResources().getString(R.string.swiss_11);
            exercise8Desc= getResources().getString(R.string.swiss_11);
            exercise8Gif= ExerciseImages.swissBallImage11;
            exercise8Video=StringConstants.swissBallVideo11;

            exercise9Title= getResources().getString(R.string.swiss_04);
            exercise9Desc= getResources().getString(R.string.swiss_04);
            exercise9Gif= ExerciseImages.swissBallImage04;
            exercise9Video=StringConstants.swissBallVideo04;

            exercise10Title= getResources().getString(R.string.swiss_51);
            exercise10Desc= getResources().getString(R.string.swiss_51);
            exercise10Gif= ExerciseImages.swissBallImage51;
            exercise10Video=StringConstants.swissBallVideo51;

            exercise11Title= getResources().getString(R.string.swiss_11);
            exercise11Desc= getResources().getString(R.string.swiss_11);
            exercise11Gif= ExerciseImages.swissBallImage11;
            exercise11Video=StringConstants.swissBallVideo11;

            exercise12Title= getResources().getString(R.string.swiss_04);
            exercise12Desc= getResources().getString(R.string.swiss_04);
            exercise12Gif= ExerciseImages.swissBallImage04;
            exercise12Video=StringConstants.swissBallVideo04;

            exercise13Title= getResources().getString(R.string.swiss_51);
            exercise13Desc= getResources().getString(R.string.swiss_51);
            exercise13Gif= ExerciseImages.swissBallImage51;
            exercise13Video=StringConstants.swissBallVideo51;

            exercise14Title= getResources().getString(R.string.swiss_11);
            exercise14Desc= getResources().getString(R.string.swiss_11);
            exercise14Gif= ExerciseImages.swissBallImage11;
            exercise14Video=StringConstants.swissBallVideo11;

            exercise15Title= getResources().getString(R.string.swiss_04);
            exercise15Desc= getResources().getString(R.string.swiss_04);
            exercise15Gif= ExerciseImages.swissBallImage04;
            exercise15Video=StringConstants.swissBallVideo04;
        } else if(equipBosu[0]){
            coachName=getResources().getString(R.string.bosu);
            // The BOSU list cycles five exercises, 38, 34, 06, 07 and 30, three times, so slot n
            // matches slot n + 5.
            exercise1Title= getResources().getString(R.string.bosu_38);
            exercise1Desc= getResources().getString(R.string.bosu_38);
            exercise1Gif= ExerciseImages.bosuImage38;
            exercise1Video=StringConstants.bosuVideo38;

            exercise2Title= getResources().getString(R.string.bosu_34);
            exercise2Desc= getResources().getString(R.string.bosu_34);
            exercise2Gif= ExerciseImages.bosuImage34;
            exercise2Video=StringConstants.bosuVideo34;

            exercise3Title= getResources().getString(R.string.bosu_06);
            exercise3Desc= getResources().getString(R.string.bosu_06);
            exercise3Gif= ExerciseImages.bosuImage06;
            exercise3Video=StringConstants.bosuVideo06;

            exercise4Title= getResources().getString(R.string.bosu_07);
            exercise4Desc= getResources().getString(R.string.bosu_07);
            exercise4Gif= ExerciseImages.bosuImage07;
            exercise4Video=StringConstants.bosuVideo07;

            exercise5Title= getResources().getString(R.string.bosu_30);
            exercise5Desc= getResources().getString(R.string.bosu_30);
            exercise5Gif= ExerciseImages.bosuImage30;
            exercise5Video=StringConstants.bosuVideo30;

            exercise6Title= getResources().getString(R.string.bosu_38);
            exercise6Desc= getResources().getString(R.string.bosu_38);
            exercise6Gif= ExerciseImages.bosuImage38;
            exercise6Video=StringConstants.bosuVideo38;

            exercise7Title= getResources().getString(R.string.bosu_34);
            exercise7Desc= getResources().getString(R.string.bosu_34);
            exercise7Gif= ExerciseImages.bosuImage34;
            exercise7Video=StringConstants.bosuVideo34;

            exercise8Title= getResources().getString(R.string.bosu_06);
            exercise8Desc= getResources().getString(R.string.bosu_06);
            exercise8Gif= ExerciseImages.bosuImage06;
            exercise8Video=StringConstants.bosuVideo06;

            exercise9Title= getResources().getString(R.string.bosu_07);
            exercise9Desc= getResources().getString(R.string.bosu_07);
            exercise9Gif= ExerciseImages.bosuImage07;
            exercise9Video=StringConstants.bosuVideo07;

            exercise10Title= getResources().getString(R.string.bosu_30);
            exercise10Desc= getResources().getString(R.string.bosu_30);
            exercise10Gif= ExerciseImages.bosuImage30;
            exercise10Video=StringConstants.bosuVideo30;

            exercise11Title= getResources().getString(R.string.bosu_38);
            exercise11Desc= getResources().getString(R.string.bosu_38);
            exercise11Gif= ExerciseImages.bosuImage38;
            exercise11Video=StringConstants.bosuVideo38;

            exercise12Title= getResources().getString(R.string.bosu_34);
            exercise12Desc= getResources().getString(R.string.bosu_34);
            exercise12Gif= ExerciseImages.bosuImage34;
            exercise12Video=StringConstants.bosuVideo34;

            exercise13Title= getResources().getString(R.string.bosu_06);
            exercise13Desc= getResources().getString(R.string.bosu_06);
            exercise13Gif= ExerciseImages.bosuImage06;
            exercise13Video=StringConstants.bosuVideo06;

            exercise14Title= getResources().getString(R.string.bosu_07);
            exercise14Desc= getResources().getString(R.string.bosu_07);
            exercise14Gif= ExerciseImages.bosuImage07;
            exercise14Video=StringConstants.bosuVideo07;

            exercise15Title= getResources().getString(R.string.bosu_30);
            exercise15Desc= getResources().getString(R.string.bosu_30);
            exercise15Gif= ExerciseImages.bosuImage30;
            exercise15Video=StringConstants.bosuVideo30;
        }




        // Row labels are filled from the static titles in slot order, each layout id paired with
        // the slot of the same number: text10 takes exercise10Title, and so on.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
        TextView text010 = findViewById(R.id.text10);
        text010.setText(exercise10Title);
        TextView text011 = findViewById(R.id.text11);
        text011.setText(exercise11Title);
        TextView text012 = findViewById(R.id.text12);
        text012.setText(exercise12Title);
        TextView text013 = findViewById(R.id.text13);
        text013.setText(exercise13Title);
        TextView text014 = findViewById(R.id.text14);
        text014.setText(exercise14Title);
        TextView text015 = findViewById(R.id.text15);
        text015.setText(exercise15Title);

        // Glide loads each slot's image source into its GifImageView. The request is tied to this
        // activity, so Glide stops it when the activity is destroyed.
        GifImageView gif01= findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02= findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03= findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04= findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05= findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06= findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07= findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08= findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09= findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif10= findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif011= findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif011);
        GifImageView gif012= findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif012);
        GifImageView gif013= findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif013);
        GifImageView gif014= findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif014);
        GifImageView gif015= findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif015);

        // Every row shows the same repsText, since the duration and level chain sets a single rep
        // count for all fifteen exercises.
        TextView time01 = findViewById(R.id.reps01);
        time01.setText(repsText);
        TextView time02 = findViewById(R.id.reps02);
        time02.setText(repsText);
        TextView time03 = findViewById(R.id.reps03);
        time03.setText(repsText);
        TextView time04 = findViewById(R.id.reps04);
        time04.setText(repsText);
        TextView time05 = findViewById(R.id.reps05);
        time05.setText(repsText);
        TextView time06 = findViewById(R.id.reps06);
        time06.setText(repsText);
        TextView time07 = findViewById(R.id.reps07);
        time07.setText(repsText);
        TextView time08 = findViewById(R.id.reps08);
        time08.setText(repsText);
        TextView time09 = findViewById(R.id.reps09);
        time09.setText(repsText);
        TextView time010 = findViewById(R.id.reps10);
        time010.setText(repsText);
        TextView time011 = findViewById(R.id.reps11);
        time011.setText(repsText);
        TextView time012 = findViewById(R.id.reps12);
        time012.setText(repsText);
        TextView time013 = findViewById(R.id.reps13);
        time013.setText(repsText);
        TextView time014 = findViewById(R.id.reps14);
        time014.setText(repsText);
        TextView time015 = findViewById(R.id.reps15);
        time015.setText(repsText);


        // The fifteen row containers. Each gets its own listener, so a tap sends only that slot's
        // data.
        LinearLayout layoutEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // A row tap opens DetailActCls with four string extras under the keys "titulo", "desc",
        // "gif" and "video". The listener reads the static fields when it runs, not when it is
        // registered, so it sends whatever the slot holds at the moment of the tap.
        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise1Title);
                intent.putExtra("desc",exercise1Desc);
                intent.putExtra("gif",exercise1Gif);
                intent.putExtra("video",exercise1Video);
                startActivity(intent);
            }
        });

        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise2Title);
                intent.putExtra("desc",exercise2Desc);
                intent.putExtra("gif",exercise2Gif);
                intent.putExtra("video",exercise2Video);
                startActivity(intent);
            }
        });

        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise3Title);
                intent.putExtra("desc",exercise3Desc);
                intent.putExtra("gif",exercise3Gif);
                intent.putExtra("video",exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise4Title);
                intent.putExtra("desc",exercise4Desc);
                intent.putExtra("gif",exercise4Gif);
                intent.putExtra("video",exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise5Title);
                intent.putExtra("desc",exercise5Desc);
                intent.putExtra("gif",exercise5Gif);
                intent.putExtra("video",exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise6Title);
                intent.putExtra("desc",exercise6Desc);
                intent.putExtra("gif",exercise6Gif);
                intent.putExtra("video",exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise7Title);
                intent.putExtra("desc",exercise7Desc);
                intent.putExtra("gif",exercise7Gif);
                intent.putExtra("video",exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise8Title);
                intent.putExtra("desc",exercise8Desc);
                intent.putExtra("gif",exercise8Gif);
                intent.putExtra("video",exercise8Video);
                startActivity(intent);
            }
        });

        layoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise9Title);
                intent.putExtra("desc",exercise9Desc);
                intent.putExtra("gif",exercise9Gif);
                intent.putExtra("video",exercise9Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise10Title);
                intent.putExtra("desc",exercise10Desc);
                intent.putExtra("gif",exercise10Gif);
                intent.putExtra("video",exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise11Title);
                intent.putExtra("desc",exercise11Desc);
                intent.putExtra("gif",exercise11Gif);
                intent.putExtra("video",exercise11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise12Title);
                intent.putExtra("desc",exercise12Desc);
                intent.putExtra("gif",exercise12Gif);
                intent.putExtra("video",exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise13Title);
                intent.putExtra("desc",exercise13Desc);
                intent.putExtra("gif",exercise13Gif);
                intent.putExtra("video",exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise14Title);
                intent.putExtra("desc",exercise14Desc);
                intent.putExtra("gif",exercise14Gif);
                intent.putExtra("video",exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10EfReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise15Title);
                intent.putExtra("desc",exercise15Desc);
                intent.putExtra("gif",exercise15Gif);
                intent.putExtra("video",exercise15Video);
                startActivity(intent);
            }
        });



        // Boton Back de la barra Navegacion
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close button follows the same route as system back: finish, then open MainActivity.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Boton Menu de la barra Navegacion
        ImageView buttonMenu= findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building MenuDialog with this activity is the whole action; the instance is not
                // kept.
                MenuDialog dialogMenu =new MenuDialog(Act10EfReps.this);
            }
        });

        ImageView buttonInfo= findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and shows the routine info sheet. As with the finish dialog, the
                // constructor does all the work and the instance is not kept.
                InfoDialog infoDialog =new InfoDialog(Act10EfReps.this);
            }
        });


        // Passes the launching intent to onNewIntent, so whatever that method does also happens on
        // first creation. This runs before the check boxes are bound, so nothing it triggers can
        // use them yet.
        onNewIntent(getIntent());

        // Boxes are bound last. Until these lines run the checkBox fields are null, and no
        // listener below can fire before its box is bound.
        checkBox1=findViewById(R.id.circle_check_box1);
        checkBox2=findViewById(R.id.circle_check_box2);
        checkBox3=findViewById(R.id.circle_check_box3);
        checkBox4=findViewById(R.id.circle_check_box4);
        checkBox5=findViewById(R.id.circle_check_box5);
        checkBox6=findViewById(R.id.circle_check_box6);
        checkBox7=findViewById(R.id.circle_check_box7);
        checkBox8=findViewById(R.id.circle_check_box8);
        checkBox9=findViewById(R.id.circle_check_box9);
        checkBox10=findViewById(R.id.circle_check_box10);
        checkBox11=findViewById(R.id.circle_check_box11);
        checkBox12=findViewById(R.id.circle_check_box12);
        checkBox13=findViewById(R.id.circle_check_box13);
        checkBox14=findViewById(R.id.circle_check_box14);
        checkBox15=findViewById(R.id.circle_check_box15);

        // Every box gets the same kind of listener, which ignores the new state and re-checks all
        // fifteen, so the order in which boxes are ticked makes no difference.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllBoxesChecked();

            }
        });
    }



    /**
     * Inner class whose constructor does all the work: it builds, fills and shows a bottom sheet
     * with the routine's details, so callers never need to keep the instance.
     */
    public class InfoDialog{
        InfoDialog( Context context){
            final Dialog dialog=new Dialog(context);
            // The no-title feature must be requested before setContentView; Android throws if it
            // is requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and margins show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The window layout is set after setContentView, so the dialog spans the full width
            // and is only as tall as its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations= R.style.DialogAnimation;
            // Bottom gravity, together with the DialogAnimation style set just above, makes the
            // sheet enter and leave at the lower edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textInfoTittle = dialog.findViewById(R.id.textRutina);
            // The title and description reuse the same resource ids as the screen header, so the
            // sheet matches the routine chosen in onCreate.
            textInfoTittle.setText(titleResId);
            TextView textInfoDesc = dialog.findViewById(R.id.textDesc);
            textInfoDesc.setText(descResId);
            TextView textInfoTime = dialog.findViewById(R.id.textTimeEx);
            // The work value shows repsText, and the label above it is switched to the reps hint
            // so the number reads as a rep count.
            textInfoTime.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);
            TextView textInfoCoach = dialog.findViewById(R.id.textCoach);
            // coachName comes from the equipment chain, while the coach image below is a fixed
            // reps icon whatever the equipment.
            textInfoCoach.setText(coachName);
            TextView textInfoTittleTimeRep = dialog.findViewById(R.id.tittle_time_reps);
            textInfoTittleTimeRep.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);
            Button btOk = dialog.findViewById(R.id.buttonOk);

            // OK only dismisses; because setCancelable(true) was set above, the back key also
            // closes the sheet.
            btOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }




    /**
     * Completion sheet opened by checkAllBoxesChecked. It is built like InfoDialog, but its
     * constructor also assigns the activity's logoShape and confettiView fields, which
     * launchConfetti needs, and sets up buttons to close, stretch, repeat and share.
     */
    public class FinishDialog{
        FinishDialog( Context context){
            final Dialog dialog=new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations= R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textInfoTittle = dialog.findViewById(R.id.tTittle);
            // Shows the same title and description resources as the screen header.
            textInfoTittle.setText(titleResId);
            TextView textInfoDesc = dialog.findViewById(R.id.tDesc);
            textInfoDesc.setText(descResId);

            ImageView trophy = dialog.findViewById(R.id.trofeo);
            // The breath animation is attached to the trophy before show and plays once the dialog
            // is drawn.
            final Animation animZoom= AnimationUtils.loadAnimation(context,R.anim.breath);
            trophy.startAnimation(animZoom);
            Button btSalir = dialog.findViewById(R.id.buttonSalir);
            btSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing leaves every box ticked. The sheet opens again only after some box
                    // is cleared and then ticked once more.
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen from the dialog's context.
            Button btEstirar = dialog.findViewById(R.id.buttonStretching);
            btEstirar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Neither the dialog nor this activity is closed here, so both are still
                    // present when the user comes back from the cool-down screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Repeat button for running the same routine again.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the ticks before dismissing, so the next full set of fifteen ticks
                    // opens a new finish sheet.
                    uncheckAllBoxes();
                    dialog.dismiss();
                }
            });
            // Share button that hands the app link to other apps.
            ImageButton btShare= dialog.findViewById(R.id.buttonShare);
            btShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Sends plain text through the system chooser. The text is the app link
                        // held in the url_App string, and the chooser title is the literal "Share
                        // with".
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                        context.startActivity(Intent.createChooser(sharingIntent, "Share with"));

                }
            });

            // The logo drawable becomes a confetti shape stored in the activity field logoShape,
            // where the tap burst below and launchConfetti both use it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            logoShape = new Shape.DrawableShape(drawable, true);
            // The confetti view lives inside this dialog's layout; storing it in the activity
            // field is what lets launchConfetti reach it. A later FinishDialog replaces both
            // fields.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // The tap burst is smaller than the opening one: 5 seconds at 50 particles per second,
            // about 250 particles, each living 2000 ms. It moves at speeds 1 to 5 with a 90-degree
            // spread, uses rectangles with a 0.2 height ratio plus the logo, and emits along the
            // top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(
                            new Shape.Rectangle(0.2f),
                            logoShape
                    )
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // The Party is built once and replayed on every tap of the confetti view, so each tap
            // starts another burst with the same settings.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Starts the larger opening burst right away, before show; the smaller burst above
            // plays only when the view is tapped.
            launchConfetti();

            dialog.show();

        }


    }


    /**
     * The banner resumes after the activity's own resume. The null check covers a resume that
     * happens before the posted loadAd has created the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, the reverse of the resume order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner before the superclass tears the activity down; the same null check
        // covers a destroy that happens before loadAd ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }





}
