/*
 * Runs one day of a repetition-based workout plan. onCreate reads the chosen level and equipment
 * from the "Plan02" preferences, fills public static fields with fifteen exercise titles,
 * descriptions, GIF and video references plus reps and rest values, and binds them to the layout.
 * Tapping an exercise row opens DetailActCls with that exercise's data, and every change of the
 * fifteen check boxes runs allChecked, which opens CompletionDialog once all are ticked.
 * InfoDialog and CompletionDialog are inner classes that read the same static fields, so those
 * fields must be filled before either dialog opens. A banner ad is built after its container is
 * laid out, hidden when a subscription flag is set, and driven through the activity's resume,
 * pause and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia10;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Instance state is limited to the ad views, the confetti objects and the check boxes. The routine
 * data lives in static fields that outlive any one instance and are shared with the two inner
 * dialog classes.
 */
public class Dia10ActReps extends AppCompatActivity {
    /**
     * Created only inside loadAd, which runs from a posted runnable, so it stays null until that
     * runnable has run; the lifecycle overrides check for null for this reason.
     */
    private AdView adView;
    /**
     * Holder for the banner, found in onCreate before the visibility branch and before buildAdSize
     * reads its width.
     */
    private FrameLayout adContainer;
    /**
     * Points at the particle view inside the latest CompletionDialog; launchConfetti starts
     * particles on whatever view this holds, so CompletionDialog assigns it before calling that
     * method.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based particle shape built in CompletionDialog and used by both particle setups;
     * launchConfetti puts it in its shape list, so it has to be assigned first.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Returns an anchored adaptive banner size for the current orientation from a width in
     * density-independent pixels. The screen width is converted first, e.g. 1080 px at density
     * 2.75 gives 1080 / 2.75 = 392.7, truncated to 392; a non-zero container width then overrides
     * that value with the same conversion.
     */
    private AdSize buildAdSize() {
        // The display metrics supply both the pixel width and the density needed for the
        // conversion below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp; the int cast drops the fraction rather than rounding
        // it.
        int adWidth = (int) (widthPixels / density);

        // Si el contenedor ya tiene ancho, se usa ese ancho en lugar del de la pantalla
        if (adContainer.getWidth() != 0f) {
            // getWidth returns 0 until the container has been measured, which is why loadAd is
            // posted to the container instead of being called directly in onCreate.
            adWidth = (int) (adContainer.getWidth() / density);
        }

        // Se devuelve el tamaño del anuncio en función del ancho del área de anuncios
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView on each call, makes it the container's only child, sizes it and
     * requests an ad. It must run on the UI thread after the container has a width, which the post
     * in onCreate arranges.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps a single AdView in the container if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the AdView is attached and applied before loadAd, since the
        // SDK needs a banner size before it can load.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize); // Ajusta el tamaño del AdView con el tamaño calculado

        // Cargar el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; no listener is attached, so success or failure is not observed
        // here.
        adView.loadAd(adRequest); // Cargar el anuncio
    }

    /**
     * Reassigned to the "Plan02" file in onCreate and onBackPressed; the subscription checks go
     * through getPrefs and do not use this field.
     */
    SharedPreferences prefs;

    /**
     * Looks up the "MyPrf2023_1" preferences file on every call instead of caching it; both flag
     * helpers below read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean, or false when the key is absent, so a device with no saved flags
     * keeps the banner area visible.
     */
    public boolean isFlagSet(String Flag) {
        return getPrefs().getBoolean(Flag, false);
    }

    /**
     * Same lookup and same false default as isFlagSet; onCreate uses it only for the
     * active-subscription key.
     */
    public boolean isFlagEnabled(String Flag) {
        return getPrefs().getBoolean(Flag, false);
    }

    /**
     * Resource ids for the header texts and image, set in onCreate and later read by InfoDialog
     * and CompletionDialog. Being static, they keep their last values across instances of this
     * activity and across other screens that run in the same process.
     */
    public static int levelTextRes, descRes, routineTitleRes, imageRes, dayTextRes, coachTextRes, planTextRes;
    /**
     * Titles and descriptions for the fifteen rows, filled from string resources in the equipment
     * branch of onCreate; slot N feeds row N's title and the extras its detail screen receives.
     */
    public static String dayNumber, exercise1Title, exercise1Desc,
            exercise2Title, exercise2Desc, exercise3Title, exercise3Desc, exercise4Title,
            exercise4Desc, exercise5Title, exercise5Desc,exercise6Title, exercise6Desc,
            exercise7Title, exercise7Desc,exercise8Title, exercise8Desc, exercise9Title,
            exercise9Desc, exercise10Title, exercise10Desc,exercise11Title, exercise11Desc,
            exercise12Title, exercise12Desc, exercise13Title, exercise13Desc,exercise14Title, exercise14Desc,
            exercise15Title, exercise15Desc;
    /**
     * GIF and video references for each slot, plus the equipment label and the reps and rest
     * strings that onCreate derives from the level, e.g. "20" and "60" on the second level. All
     * are plain strings shared with the dialogs.
     */
    public static String exercise1Gif,exercise1Video, exercise2Gif, exercise2Video, exercise3Gif,
            exercise3Video, exercise4Gif, exercise4Video, exercise5Gif, exercise5Video,
            exercise6Gif, exercise6Video, exercise7Gif, exercise7Video, exercise8Gif,
            exercise8Video, exercise9Gif, exercise9Video, exercise10Gif, exercise10Video,
            exercise11Gif, exercise11Video, exercise12Gif, exercise12Video, exercise13Gif,
            exercise13Video, exercise14Gif, exercise14Video, exercise15Gif,
            exercise15Video, equipmentLabel, repsCount, restSeconds;

    /**
     * One completion marker per exercise row, bound near the end of onCreate; allChecked reads all
     * fifteen, so each must be assigned before any listener can fire.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Unchecks all fifteen boxes for the DoItAgain button. Once any box is unchecked, allChecked's
     * condition is false, so clearing them cannot reopen the completion dialog.
     */
    public void resetChecks(){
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
     * Starts a burst on confettiView at 100 particles per second for 5 seconds, about 500 in all,
     * emitted from anywhere along the top edge between relative points (0,0) and (1,0). With a
     * 360-degree spread the 90-degree angle does not limit direction, and speeds fall between 0
     * and 15.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The shape list includes confettiShape, so building this party depends on
        // CompletionDialog having created that shape.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape}))
                .colors(Arrays.asList(0xFCE18A,
                        0xFF726D,
                        0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();

        // Precondition: confettiView must already point at a view, which CompletionDialog ensures
        // by assigning it just before the call.
        confettiView.start(party);
    }

    /**
     * Called from every check box listener, whether the change ticked or unticked a box. Only when
     * all fifteen report checked does it build a new CompletionDialog, so the dialog opens again
     * each time the last unchecked box is ticked.
     */
    public void allChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()
                && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked()
                && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The dialog's constructor shows it; the instance itself is not kept.
            new CompletionDialog(Dia10ActReps.this);
        }
    }

    // METHOD FOR SET BUTTONS BACK AS PHONE BACK
    @Override
    public void onBackPressed() {
        // Closes this screen and opens the plan screen for the stored level. The "Plan02" keys are
        // tested in order and level1 defaults to true, so with nothing saved the user lands on
        // Plan2Act; if every key is false, no new screen opens and only finish takes effect.
        finish();
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        // Because the tests run in level order, the lowest level wins when several keys are true.
        boolean level1Selected = prefs.getBoolean("level1", true);
        boolean level2Selected = prefs.getBoolean("level2", false);
        boolean level3Selected = prefs.getBoolean("level3", false);

        if (level1Selected) {
            Intent intent = new Intent(this, Plan2Act.class);
            startActivity(intent);
        } else if (level2Selected) {
            Intent intent = new Intent(Dia10ActReps.this, Plan5Act.class);
            startActivity(intent);
        } else if (level3Selected) {
            Intent intent = new Intent(Dia10ActReps.this, Plan8Act.class);
            startActivity(intent);
        }

    }

    /**
     * Builds the screen in a fixed order: ad setup, preference reads, filling the static fields,
     * binding the views, row and button listeners, then the check boxes. The views read the static
     * fields, so the branches that fill them must come before the setText and Glide calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        // Logs the SDK version under the "MyActivity" tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization with an empty completion callback; nothing here waits on it
        // before loadAd runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed ids as test devices; the configuration applies to requests made
        // after it is set, and loadAd runs later, so its request is covered.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be found before the visibility branch and before the posted loadAd reads its width.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner area. The post below is queued in both
        // branches, so visibility is the only difference between them.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after onCreate returns and the container has been through
        // layout, so buildAdSize can read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Initialize Shared Preferences
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // Retrieve boolean values from Shared Preferences
        boolean level1Selected = prefs.getBoolean("level1", true);
        // Every level key except level1 defaults to false, and equip1 defaults to true while
        // equip2 defaults to false, so a first launch gets the first level and the body-weight
        // branch.
        boolean level2Selected = prefs.getBoolean("level2", false);
        boolean level3Selected = prefs.getBoolean("level3", false);
        boolean usingBodyWeights = prefs.getBoolean("equip1", true);
        boolean usingResistanceBands = prefs.getBoolean("equip2", false);

        // The first true level key sets the label, reps and rest: 15 and 65, 20 and 60, or 25 and
        // 55. If none is true, these static fields keep whatever they held before.
        if (level1Selected) {
            levelTextRes = R.string.levelFacil;
            repsCount = "15";
            restSeconds = "65";
        } else if (level2Selected) {
            levelTextRes = R.string.levelMedio;
            repsCount = "20";
            restSeconds = "60";
        } else if (level3Selected) {
            levelTextRes = R.string.levelDificil;
            repsCount = "25";
            restSeconds = "55";
        }
        // These header values are the same for every level and equipment choice.
        dayNumber = "4";
        dayTextRes = R.string.dia4;
        routineTitleRes = R.string.Hamstrings_Glutes;
        imageRes = R.drawable.clases_12;
        planTextRes = R.string.planes_02;
        coachTextRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Buscamos el ImageView por su ID
        ImageView imageView = findViewById(R.id.image);
        // The header image, title, description, level and day number come straight from the fields
        // just set.
        imageView.setImageResource(imageRes);

        // Buscamos el TextView por su ID
        TextView textView = findViewById(R.id.titulo);
        textView.setText(routineTitleRes);

        TextView textView2 = findViewById(R.id.desc);
        textView2.setText(descRes);

        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelTextRes);

        TextView textView3 = findViewById(R.id.textDia);
        textView3.setText(dayNumber);

        // Load the appropriate set of images based on flags
        if (usingBodyWeights) {
            // Body-weight branch: each slot pairs a title and description resource with the
            // matching image and video constants; slot 15 repeats slot 1's entries.
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exercise1Title = getResources().getString(R.string.z45);
            exercise1Desc = getResources().getString(R.string.Desc_z45);
            exercise1Gif = ExerciseImages.exerciseImage45;
            exercise1Video = StringConstants.exerciseVideo45;

            exercise2Title = getResources().getString(R.string.z08);
            exercise2Desc = getResources().getString(R.string.Desc_z08);
            exercise2Gif = ExerciseImages.exerciseImage08;
            exercise2Video = StringConstants.exerciseVideo08;

            exercise3Title = getResources().getString(R.string.z04);
            exercise3Desc = getResources().getString(R.string.Desc_z04);
            exercise3Gif = ExerciseImages.exerciseImage04;
            exercise3Video = StringConstants.exerciseVideo04;

            exercise4Title = getResources().getString(R.string.z20);
            exercise4Desc = getResources().getString(R.string.Desc_z20);
            exercise4Gif = ExerciseImages.exerciseImage20;
            exercise4Video = StringConstants.exerciseVideo20;

            exercise5Title = getResources().getString(R.string.z24);
            exercise5Desc = getResources().getString(R.string.Desc_z24);
            exercise5Gif = ExerciseImages.exerciseImage24;
            exercise5Video = StringConstants.exerciseVideo24;

            exercise6Title = getResources().getString(R.string.z25);
            exercise6Desc = getResources().getString(R.string.Desc_z25);
            exercise6Gif = ExerciseImages.exerciseImage25;
            exercise6Video = StringConstants.exerciseVideo25;

            exercise7Title = getResources().getString(R.string.z35);
            exercise7Desc = getResources().getString(R.string.Desc_z35);
            exercise7Gif = ExerciseImages.exerciseImage35;
            exercise7Video= StringConstants.exerciseVideo35;

            exercise8Title = getResources().getString(R.string.z36);
            exercise8Desc = getResources().getString(R.string.Desc_z36);
            exercise8Gif = ExerciseImages.exerciseImage36;
            exercise8Video = StringConstants.exerciseVideo36;

            exercise9Title = getResources().getString(R.string.z05);
            exercise9Desc = getResources().getString(R.string.Desc_z05);
            exercise9Gif = ExerciseImages.exerciseImage05;
            exercise9Video = StringConstants.exerciseVideo05;

            exercise10Title = getResources().getString(R.string.z06);
            exercise10Desc = getResources().getString(R.string.Desc_z06);
            exercise10Gif = ExerciseImages.exerciseImage06;
            exercise10Video = StringConstants.exerciseVideo06;

            exercise11Title = getResources().getString(R.string.z16);
            exercise11Desc = getResources().getString(R.string.Desc_z16);
            exercise11Gif = ExerciseImages.exerciseImage16;
            exercise11Video = StringConstants.exerciseVideo16;

            exercise12Title = getResources().getString(R.string.z46);
            exercise12Desc = getResources().getString(R.string.Desc_z46);
            exercise12Gif = ExerciseImages.exerciseImage46;
            exercise12Video = StringConstants.exerciseVideo46;

            exercise13Title = getResources().getString(R.string.z47);
            exercise13Desc = getResources().getString(R.string.Desc_z47);
            exercise13Gif = ExerciseImages.exerciseImage47;
            exercise13Video= StringConstants.exerciseVideo47;

            exercise14Title = getResources().getString(R.string.z51);
            exercise14Desc = getResources().getString(R.string.Desc_z51);
            exercise14Gif = ExerciseImages.exerciseImage51;
            exercise14Video= StringConstants.exerciseVideo51;

            exercise15Title = getResources().getString(R.string.z45);
            exercise15Desc = getResources().getString(R.string.Desc_z45);
            exercise15Gif = ExerciseImages.exerciseImage45;
            exercise15Video = StringConstants.exerciseVideo45;


        } else if (usingResistanceBands) {
            // Band branch, reached only when the body-weight key is false. Each slot reads one
            // band string for both title and description, and slots 14 and 15 repeat slots 1 and
            // 2; with both equipment keys false, the exercise fields keep their earlier values.
            equipmentLabel = getResources().getString(R.string.bandas);

            exercise1Title = getResources().getString(R.string.bandas_01);
            exercise1Desc = getResources().getString(R.string.bandas_01);
            exercise1Gif = ExerciseImages.resistanceBandImage01;
            exercise1Video = StringConstants.resistanceBandVideo01;

            exercise2Title = getResources().getString(R.string.bandas_05);
            exercise2Desc = getResources().getString(R.string.bandas_05);
            exercise2Gif = ExerciseImages.resistanceBandImage05;
            exercise2Video = StringConstants.resistanceBandVideo05;

            exercise3Title = getResources().getString(R.string.bandas_06);
            exercise3Desc = getResources().getString(R.string.bandas_06);
            exercise3Gif = ExerciseImages.resistanceBandImage06;
            exercise3Video = StringConstants.resistanceBandVideo06;

            exercise4Title = getResources().getString(R.string.bandas_09);
            exercise4Desc = getResources().getString(R.string.bandas_09);
            exercise4Gif = ExerciseImages.resistanceBandImage09;
            exercise4Video = StringConstants.resistanceBandVideo09;

            exercise5Title = getResources().getString(R.string.bandas_10);
            exercise5Desc = getResources().getString(R.string.bandas_10);
            exercise5Gif = ExerciseImages.resistanceBandImage10;
            exercise5Video = StringConstants.resistanceBandVideo10;

            exercise6Title = getResources().getString(R.string.bandas_15);
            exercise6Desc = getResources().getString(R.string.bandas_15);
            exercise6Gif = ExerciseImages.resistanceBandImage15;
            exercise6Video = StringConstants.resistanceBandVideo15;

            exercise7Title = getResources().getString(R.string.bandas_18);
            exercise7Desc = getResources().getString(R.string.bandas_18);
            exercise7Gif = ExerciseImages.resistanceBandImage18;
            exercise7Video = StringConstants.resistanceBandVideo18;

            exercise8Title = getResources().getString(R.string.bandas_23);
            exercise8Desc = getResources().getString(R.string.bandas_23);
            exercise8Gif = ExerciseImages.resistanceBandImage23;
            exercise8Video = StringConstants.resistanceBandVideo23;

            exercise9Title = getResources().getString(R.string.bandas_24);
            exercise9Desc = getResources().getString(R.string.bandas_24);
            exercise9Gif = ExerciseImages.resistanceBandImage24;
            exercise9Video = StringConstants.resistanceBandVideo24;

            exercise10Title = getResources().getString(R.string.bandas_27);
            exercise10Desc = getResources().getString(R.string.bandas_27);
            exercise10Gif = ExerciseImages.resistanceBandImage27;
            exercise10Video = StringConstants.resistanceBandVideo27;

            exercise11Title = getResources().getString(R.string.bandas_28);
            exercise11Desc = getResources().getString(R.string.bandas_28);
            exercise11Gif = ExerciseImages.resistanceBandImage28;
            exercise11Video = StringConstants.resistanceBandVideo28;

            exercise12Title = getResources().getString(R.string.bandas_30);
            exercise12Desc = getResources().getString(R.string.bandas_30);
            exercise12Gif = ExerciseImages.resistanceBandImage30;
            exercise12Video = StringConstants.resistanceBandVideo30;

            exercise13Title = getResources().getString(R.string.bandas_32);
            exercise13Desc = getResources().getString(R.string.bandas_32);
            exercise13Gif = ExerciseImages.resistanceBandImage32;
            exercise13Video = StringConstants.resistanceBandVideo32;

            exercise14Title = getResources().getString(R.string.bandas_01);
            exercise14Desc = getResources().getString(R.string.bandas_01);
            exercise14Gif = ExerciseImages.resistanceBandImage01;
            exercise14Video = StringConstants.resistanceBandVideo01;

            exercise15Title = getResources().getString(R.string.bandas_05);
            exercise15Desc = getResources().getString(R.string.bandas_05);
            exercise15Gif = ExerciseImages.resistanceBandImage05;
            exercise15Video = StringConstants.resistanceBandVideo05;
        }

        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide loads each slot's GIF reference into its GifImageView; Glide.with(this) ties each
        // request to this activity's lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exercise1Gif)
                .into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gifImageView15);

        ((TextView) findViewById(R.id.reps01)).setText(repsCount);
        ((TextView) findViewById(R.id.reps02)).setText(repsCount);
        ((TextView) findViewById(R.id.reps03)).setText(repsCount);
        ((TextView) findViewById(R.id.reps04)).setText(repsCount);
        ((TextView) findViewById(R.id.reps05)).setText(repsCount);
        ((TextView) findViewById(R.id.reps06)).setText(repsCount);
        ((TextView) findViewById(R.id.reps07)).setText(repsCount);
        ((TextView) findViewById(R.id.reps08)).setText(repsCount);
        ((TextView) findViewById(R.id.reps09)).setText(repsCount);
        ((TextView) findViewById(R.id.reps10)).setText(repsCount);
        ((TextView) findViewById(R.id.reps11)).setText(repsCount);
        ((TextView) findViewById(R.id.reps12)).setText(repsCount);
        ((TextView) findViewById(R.id.reps13)).setText(repsCount);
        ((TextView) findViewById(R.id.reps14)).setText(repsCount);
        ((TextView) findViewById(R.id.reps15)).setText(repsCount);

        // Each row layout is the tap target for its exercise; the reps views above all show the
        // same repsCount for the chosen level.
        LinearLayout linearLayout1 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        // Each row listener starts DetailActCls with the slot's title, description, GIF and video
        // under the keys "titulo", "desc", "gif" and "video". The static fields are read at tap
        // time rather than when the listener is created, so any later change to a slot changes
        // what opens.
        linearLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        linearLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);;
            }
        });

        linearLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        linearLayout4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        linearLayout5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);;
            }
        });

        linearLayout6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        linearLayout7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        linearLayout8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        linearLayout9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        linearLayout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        linearLayout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        linearLayout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        linearLayout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        linearLayout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        linearLayout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // When the close button is clicked, finish the current activity and go back to the plan screen
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            // Goes through onBackPressed so the close button and the phone's back action share the
            // same level-based navigation.
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When the menu button is clicked, open the menu
        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia10ActReps.this);
            }
        });
        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor, reading the static fields filled
                // above.
                new InfoDialog(Dia10ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // The boxes are bound only after all other listeners; every box field is assigned before
        // the first setListener call below, so allChecked never sees an unassigned box.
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

        // Each listener ignores the new state and rechecks all boxes, so the order in which
        // exercises are ticked does not matter.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked();
            }
        });
    }

    /**
     * Bottom sheet that summarises the routine: day, plan, routine title, description, reps and
     * rest, all read from the activity's static fields. Constructing it shows it at once, and the
     * OK button only dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // The title must be removed before setContentView, since window features cannot be
            // requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(Boolean.TRUE);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Width, animation and gravity are set after the content, so the sheet spans the
            // screen width and sits at the bottom with the DialogAnimation style.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textView3 = dialog.findViewById(R.id.textDia);
            textView3.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planTextRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Relabels the time column with the reps hint, so textTimeEx below shows a count
            // instead of seconds.
            tittle_time_reps.setText(R.string.hint_reps);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsCount);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            // Buscamos el ImageView por su ID
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button dialogCancelButton = dialog.findViewById(R.id.buttonOk);
            dialogCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Completion sheet shown when all boxes are ticked. It sets the routine title and description,
     * animates the trophy, wires four buttons, installs the logo particle shape and the particle
     * view on the activity, fires launchConfetti and then shows itself. Each new instance replaces
     * the activity's confettiShape and confettiView.
     */
    public class CompletionDialog {
        CompletionDialog(Context context){
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(Boolean.TRUE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            textTittle.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing keeps the boxes checked; unticking and reticking any box then opens
                    // a new dialog.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen on top; the completion dialog is not dismissed
                    // here.
                    Intent myIntent = new Intent(context, CoolDownAct.class);
                    context.startActivity(myIntent);
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks first and then dismisses, so the user returns to an empty list.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link string as plain text through the system chooser titled
                    // "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
// Para la configuración de la animación
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Assigned before launchConfetti below, which includes this shape in its list.
            confettiShape = new Shape.DrawableShape(drawable, true);
            // The activity field now targets this dialog's particle view, which launchConfetti
            // starts on.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Separate tap-triggered burst: 50 particles per second for 5 seconds, about 250, each
            // living 2000 ms and leaving within 45 degrees either side of 270 at speeds from 1 to
            // 5, from along the top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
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
                    // Each tap starts this party again on the same view.
                    confettiView.start(party);
                }
            });
            // The automatic burst on opening; it relies on the two fields assigned just above.
            launchConfetti();

            // Shown last, after every view inside it has been configured.
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is forwarded after super.onResume; the check skips the case where the posted
        // loadAd has not run yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, the reverse of the order used in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the AdView before the activity is torn down; the null check covers leaving
            // the screen before the posted loadAd ran.
            adView.destroy();
        }
        super.onDestroy();
    }
}
