/*
 * Shows day four of a fifteen-exercise repetition workout and tracks which exercises the user has
 * ticked off. onCreate reads the level and equipment flags from the "Plan01" preferences and fills
 * the static fields with titles, descriptions, image and video values, reps and rest. It then
 * copies those fields into the layout and wires each exercise row to open DetailActCls with that
 * row's values. All fifteen CircleCheckBox views share one listener; once every box is ticked,
 * FinalDialog opens with confetti, and its "do it again" button clears the boxes. A banner ad is
 * sized and loaded after layout, and the container is hidden when a subscription flag in
 * "MyPrf2023_1" is set; pause, resume and destroy are forwarded to the AdView.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia04;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * One screen for one fixed day; the constructors of its inner dialogs read the static fields that
 * onCreate fills, so onCreate must run before either dialog is built.
 */
public class Dia04ActReps extends AppCompatActivity {

    // Variables para cada ejercicio
    public static int /*titulo*/ routineTitleRes, /*nivel*/ levelRes;
    /**
     * Fifteen exercise slots, each with a title, description, image value and video value. They
     * are static, so they are shared by every instance of this class and keep their last values
     * between launches. The row click listeners read them when tapped, not when the listeners are
     * set.
     */
    public static String title1, desc1, gif1, video1, title2, desc2, gif2, video2, title3, desc3, gif3, video3, title4, desc4, gif4, video4, title5, desc5, gif5, video5,
            title6, desc6, gif6, video6, title7, desc7, gif7, video7, title8, desc8, gif8, video8, title9, desc9, gif9, video9, title10, desc10, gif10, video10, title11, desc11, gif11, video11,
            title12, desc12, gif12, video12, title13, desc13, gif13, video13, title14, desc14, gif14, video14, title15, desc15, gif15, video15;
    /**
     * Set to the label string of whichever equipment branch runs; if neither equip flag is true it
     * keeps its previous value.
     */
    public static String equipmentLabel;

    /**
     * Both are chosen by level in onCreate: 15/65, 20/60 or 25/55. exerciseReps fills every reps
     * view and the info dialog, and restSeconds fills only the info dialog.
     */
    public static String exerciseReps, restSeconds;
    /**
     * Always "4" here; shown in the header and in RoutineInfoDialog.
     */
    public static String /*dia*/ dayNumber;

    /**
     * Resource ids set once in onCreate and read later by both dialogs; imageRes and dayRes are
     * assigned there as well.
     */
    public static int planesRes, coachRes, descriptionRes, dayRes, imageRes;

    /**
     * One box per exercise row. They stay null until the lookups near the end of onCreate, so
     * resetCheckBoxes and onAllChecked must not run before that point.
     */
    CircleCheckBox
            circleCheck1, circleCheck2, circleCheck3, circleCheck4, circleCheck5,
            circleCheck6, circleCheck7, circleCheck8, circleCheck9, circleCheck10,
            circleCheck11, circleCheck12, circleCheck13, circleCheck14, circleCheck15;

    /**
     * Reassigned to the "Plan01" preferences file by onCreate and onBackPressed; the subscription
     * checks use getPrefs instead.
     */
    SharedPreferences prefs;

    /**
     * Both stay null until FinalDialog assigns them, and showConfetti dereferences both, so it may
     * only run after a FinalDialog has been built.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Null until loadAd runs from the posted task; the lifecycle overrides check for null because
     * pause or destroy can come first.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Works out the adaptive banner width in dp from the container's measured width, or from the
     * screen width when nothing has been measured yet.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // This is 0 before layout, and also when the container is GONE, because a GONE view is not
        // measured.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Full display width in pixels, used when the container has no width.
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts the measured pixel width to dp, the unit the adaptive banner size expects. For
        // example, a 1080 px container at density 2.75 gives (int)(1080 / 2.75) = 392.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the ads SDK for an anchored banner height that suits the current orientation at the
        // dp width computed above.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Each call fetches the "MyPrf2023_1" file again; both subscription lookups go through here.
     */
    private SharedPreferences getPrefs(){
        //SharedPreferences
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces whatever the container holds with a new AdView, sizes it from the container and
     * requests one ad.
     */
    private void loadAd() {
        // Create an ad view and add it to the container view
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps only one banner in the container if this method is called more than
        // once.
        adContainer.removeAllViews();
        // The width is read from the container itself, not from the ad view, so adding the view
        // before computing the size does not change the result.
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = computeAdSize();

        // Apply the adaptive ad size.
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes; the "do it again" button in FinalDialog calls this before it
     * dismisses the dialog.
     */
    public void resetCheckBoxes() {
        circleCheck1.setChecked(false);
        circleCheck2.setChecked(false);
        circleCheck3.setChecked(false);
        circleCheck4.setChecked(false);
        circleCheck5.setChecked(false);
        circleCheck6.setChecked(false);
        circleCheck7.setChecked(false);
        circleCheck8.setChecked(false);
        circleCheck9.setChecked(false);
        circleCheck10.setChecked(false);
        circleCheck11.setChecked(false);
        circleCheck12.setChecked(false);
        circleCheck13.setChecked(false);
        circleCheck14.setChecked(false);
        circleCheck15.setChecked(false);
    }

    // Check booleanos de pagos si se ha pagado o comprado
    public boolean isFlagSet(String flagKey) {
        // Returns false when the key was never stored.
        return getPrefs().getBoolean(flagKey, false);
    }
    /**
     * Same lookup as isFlagSet with the same false default; onCreate uses it for the three plan
     * keys and isFlagSet for the active key.
     */
    public boolean isOptionEnabled(String option){
        return getPrefs().getBoolean(option, false);
    }

    /**
     * Fires the automatic burst: an emitter running 5 seconds at 100 per second, so about 500
     * pieces. Angle 90 with spread 360 sends them in every direction, spawning along the whole top
     * edge from the top-left corner (0,0) to the top-right corner (1,0). The shape list includes
     * confettiShape, so FinalDialog must set that field first.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * Called after every box change. The dialog is built only when all fifteen are ticked, and
     * building a FinalDialog shows it, so unticking one box and ticking it again opens another
     * dialog.
     */
    public void onAllChecked() {
        if (circleCheck1.isChecked() && circleCheck2.isChecked() && circleCheck3.isChecked()
                && circleCheck4.isChecked() && circleCheck5.isChecked() && circleCheck6.isChecked()
                && circleCheck7.isChecked() && circleCheck8.isChecked() && circleCheck9.isChecked()
                && circleCheck10.isChecked() && circleCheck11.isChecked() && circleCheck12.isChecked()
                && circleCheck13.isChecked() && circleCheck14.isChecked() && circleCheck15.isChecked()) {
            Dia04ActReps.FinalDialog finalDialog = new Dia04ActReps.FinalDialog(Dia04ActReps.this);
        }
    }

    /**
     * Closes this screen and starts the plan screen that matches the first true level flag,
     * checked in the order level1, level2, level3.
     */
    @Override
    public void onBackPressed() {
        finish();
        //Volver a nuestro Activity
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array and is read as index 0. level1 defaults to true,
        // so if nothing is stored the user is sent to Plan1Act.
        boolean level1[] = {prefs.getBoolean("level1", true)};
        boolean level2[] = {prefs.getBoolean("level2", false)};
        boolean level3[] = {prefs.getBoolean("level3", false)};

        Intent intent;

        // For example, with level1 false and level2 true, Plan4Act opens. If all three are false
        // the method returns without starting anything, and only finish has taken effect.
        if (level1[0]) {
            intent = new Intent(this, Plan1Act.class);
        } else if (level2[0]) {
            intent = new Intent(this, Plan4Act.class);
        } else if (level3[0]) {
            intent = new Intent(this, Plan7Act.class);
        } else {
            return; // Salir si no hay un valor true en las flags
        }

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout is set first, then ads, then the preference-driven fields,
        // then the views that read those fields, and the check boxes last.
        super.onCreate(savedInstanceState);

        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_clase_planes_reps);

        // comienzo - Anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization before the ad
        // request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device ids as test devices for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Anuncios
        adContainer = findViewById(R.id.ad_view_container);
        // Disable ads if not needed
        if (isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY) || isOptionEnabled(SubsActivity.PREF_SUB_YEARLY) || isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // The ad container is hidden if any of the three plan options is enabled or the active
            // flag is set; otherwise it is shown.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The posted task runs whether the container was hidden or not. When it is GONE,
                // its width reads 0 and computeAdSize falls back to the screen width.
                loadAd();
            }
        });
        // finaliza - Anuncios

        //SharedPreferences
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // The first true flag wins in the chain below; level1 defaults to true when it has never
        // been stored.
        boolean level1[] = {prefs.getBoolean("level1", true)};
        boolean level2[] = {prefs.getBoolean("level2", false)};
        boolean level3[] = {prefs.getBoolean("level3", false)};

        // equip1 defaults to true, so the first equipment branch is used unless equip1 is stored
        // as false and equip2 as true.
        boolean equip1[] = {prefs.getBoolean("equip1", true)};
        boolean equip2[] = {prefs.getBoolean("equip2", false)};

        //Assign String
        if (level1[0] == true) {
            // For example, when level2 is true and level1 is false, the label is the medium one,
            // with 20 reps and 60 seconds of rest. If no level flag is true, the three statics
            // keep whatever they held before.
            levelRes = R.string.levelFacil;
            exerciseReps = "15";
            restSeconds = "65";
        } else if (level2[0] == true) {
            levelRes = R.string.levelMedio;
            exerciseReps = "20";
            restSeconds = "60";
        } else if (level3[0] == true) {
            levelRes = R.string.levelDificil;
            exerciseReps = "25";
            restSeconds = "55";
        }

        // These day-specific values do not depend on any preference.
        dayNumber = "4";
        dayRes = R.string.dia4;
        routineTitleRes = R.string.Full_Body;
        imageRes = R.drawable.clases_15;
        planesRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descriptionRes = R.string.Desc_PorMusculo_25;

        // The header views are filled from the values assigned just above.
        ImageView img_rutina = findViewById(R.id.image);
        img_rutina.setImageResource(imageRes);

        TextView textTitulo;
        textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(routineTitleRes);

        TextView textDesc;
        textDesc = findViewById(R.id.desc);
        textDesc.setText(descriptionRes);

        TextView textLevel;
        textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        TextView textDia;
        textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        //Assign Strings

        if (equip1[0] == true) {
            // Slot n takes z-string number NN together with ExerciseImages.exerciseImageNN and
            // StringConstants.exerciseVideoNN, using the same NN throughout each slot; for
            // example, slot 1 uses 04 and slot 15 uses 105.
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            title1 = getResources().getString(R.string.z04);
            desc1 = getResources().getString(R.string.Desc_z04);
            gif1 = ExerciseImages.exerciseImage04;
            video1 = StringConstants.exerciseVideo04;

            title2 = getResources().getString(R.string.z19);
            desc2 = getResources().getString(R.string.Desc_z19);
            gif2 = ExerciseImages.exerciseImage19;
            video2 = StringConstants.exerciseVideo19;

            title3 = getResources().getString(R.string.z21);
            desc3 = getResources().getString(R.string.Desc_z21);
            gif3 = ExerciseImages.exerciseImage21;
            video3 = StringConstants.exerciseVideo21;

            title4 = getResources().getString(R.string.z28);
            desc4 = getResources().getString(R.string.Desc_z28);
            gif4 = ExerciseImages.exerciseImage28;
            video4 = StringConstants.exerciseVideo28;

            title5 = getResources().getString(R.string.z38);
            desc5 = getResources().getString(R.string.Desc_z38);
            gif5 = ExerciseImages.exerciseImage38;
            video5 = StringConstants.exerciseVideo38;

            title6 = getResources().getString(R.string.z39);
            desc6 = getResources().getString(R.string.Desc_z39);
            gif6 = ExerciseImages.exerciseImage39;
            video6 = StringConstants.exerciseVideo39;

            title7 = getResources().getString(R.string.z44);
            desc7 = getResources().getString(R.string.Desc_z44);
            gif7 = ExerciseImages.exerciseImage44;
            video7 = StringConstants.exerciseVideo44;

            title8 = getResources().getString(R.string.z54);
            desc8 = getResources().getString(R.string.Desc_z54);
            gif8 = ExerciseImages.exerciseImage54;
            video8 = StringConstants.exerciseVideo54;

            title9 = getResources().getString(R.string.z71);
            desc9 = getResources().getString(R.string.Desc_z71);
            gif9 = ExerciseImages.exerciseImage71;
            video9 = StringConstants.exerciseVideo71;

            title10 = getResources().getString(R.string.z72);
            desc10 = getResources().getString(R.string.Desc_z72);
            gif10 = ExerciseImages.exerciseImage72;
            video10 = StringConstants.exerciseVideo72;

            title11 = getResources().getString(R.string.z75);
            desc11 = getResources().getString(R.string.Desc_z75);
            gif11 = ExerciseImages.exerciseImage75;
            video11 = StringConstants.exerciseVideo75;

            title12 = getResources().getString(R.string.z91);
            desc12 = getResources().getString(R.string.Desc_z91);
            gif12 = ExerciseImages.exerciseImage91;
            video12 = StringConstants.exerciseVideo91;

            title13 = getResources().getString(R.string.z96);
            desc13 = getResources().getString(R.string.Desc_z96);
            gif13 = ExerciseImages.exerciseImage96;
            video13 = StringConstants.exerciseVideo96;

            title14 = getResources().getString(R.string.z100);
            desc14 = getResources().getString(R.string.Desc_z100);
            gif14 = ExerciseImages.exerciseImage100;
            video14 = StringConstants.exerciseVideo100;

            title15 = getResources().getString(R.string.z105);
            desc15 = getResources().getString(R.string.Desc_z105);
            gif15 = ExerciseImages.exerciseImage105;
            video15 = StringConstants.exerciseVideo105;

        } else if (equip2[0] == true) {
            // Slot n uses bandas_NN with NN equal to n, and that same string serves as both title
            // and description. The image and video values come from the matching resistanceBand
            // constants.
            equipmentLabel = getResources().getString(R.string.bandas);
            title1 = getResources().getString(R.string.bandas_01);
            desc1 = getResources().getString(R.string.bandas_01);
            gif1 = ExerciseImages.resistanceBandImage01;
            video1 = StringConstants.resistanceBandVideo01;

            title2 = getResources().getString(R.string.bandas_02);
            desc2 = getResources().getString(R.string.bandas_02);
            gif2 = ExerciseImages.resistanceBandImage02;
            video2 = StringConstants.resistanceBandVideo02;

            title3 = getResources().getString(R.string.bandas_03);
            desc3 = getResources().getString(R.string.bandas_03);
            gif3 = ExerciseImages.resistanceBandImage03;
            video3 = StringConstants.resistanceBandVideo03;

            title4 = getResources().getString(R.string.bandas_04);
            desc4 = getResources().getString(R.string.bandas_04);
            gif4 = ExerciseImages.resistanceBandImage04;
            video4 = StringConstants.resistanceBandVideo04;

            title5 = getResources().getString(R.string.bandas_05);
            desc5 = getResources().getString(R.string.bandas_05);
            gif5 = ExerciseImages.resistanceBandImage05;
            video5 = StringConstants.resistanceBandVideo05;

            title6 = getResources().getString(R.string.bandas_06);
            desc6 = getResources().getString(R.string.bandas_06);
            gif6 = ExerciseImages.resistanceBandImage06;
            video6 = StringConstants.resistanceBandVideo06;

            title7 = getResources().getString(R.string.bandas_07);
            desc7 = getResources().getString(R.string.bandas_07);
            gif7 = ExerciseImages.resistanceBandImage07;
            video7 = StringConstants.resistanceBandVideo07;

            title8 = getResources().getString(R.string.bandas_08);
            desc8 = getResources().getString(R.string.bandas_08);
            gif8 = ExerciseImages.resistanceBandImage08;
            video8 = StringConstants.resistanceBandVideo08;

            title9 = getResources().getString(R.string.bandas_09);
            desc9 = getResources().getString(R.string.bandas_09);
            gif9 = ExerciseImages.resistanceBandImage09;
            video9 = StringConstants.resistanceBandVideo09;

            title10 = getResources().getString(R.string.bandas_10);
            desc10 = getResources().getString(R.string.bandas_10);
            gif10 = ExerciseImages.resistanceBandImage10;
            video10 = StringConstants.resistanceBandVideo10;

            title11 = getResources().getString(R.string.bandas_11);
            desc11 = getResources().getString(R.string.bandas_11);
            gif11 = ExerciseImages.resistanceBandImage11;
            video11 = StringConstants.resistanceBandVideo11;

            title12 = getResources().getString(R.string.bandas_12);
            desc12 = getResources().getString(R.string.bandas_12);
            gif12 = ExerciseImages.resistanceBandImage12;
            video12 = StringConstants.resistanceBandVideo12;

            title13 = getResources().getString(R.string.bandas_13);
            desc13 = getResources().getString(R.string.bandas_13);
            gif13 = ExerciseImages.resistanceBandImage13;
            video13 = StringConstants.resistanceBandVideo13;

            title14 = getResources().getString(R.string.bandas_14);
            desc14 = getResources().getString(R.string.bandas_14);
            gif14 = ExerciseImages.resistanceBandImage14;
            video14 = StringConstants.resistanceBandVideo14;

            title15 = getResources().getString(R.string.bandas_15);
            desc15 = getResources().getString(R.string.bandas_15);
            gif15 = ExerciseImages.resistanceBandImage15;
            video15 = StringConstants.resistanceBandVideo15;
        }

        // The title views, numbered 01 to 15, are filled in the same order as the slots.
        TextView textTitle01;
        textTitle01 = findViewById(R.id.text01);
        textTitle01.setText(title1);

        TextView textTitle02;
        textTitle02 = findViewById(R.id.text02);
        textTitle02.setText(title2);

        TextView textTitle03;
        textTitle03 = findViewById(R.id.text03);
        textTitle03.setText(title3);

        TextView textTitle04;
        textTitle04 = findViewById(R.id.text04);
        textTitle04.setText(title4);

        TextView textTitle05;
        textTitle05 = findViewById(R.id.text05);
        textTitle05.setText(title5);

        TextView textTitle06;
        textTitle06 = findViewById(R.id.text06);
        textTitle06.setText(title6);

        TextView textTitle07;
        textTitle07 = findViewById(R.id.text07);
        textTitle07.setText(title7);

        TextView textTitle08;
        textTitle08 = findViewById(R.id.text08);
        textTitle08.setText(title8);

        TextView textTitle09;
        textTitle09 = findViewById(R.id.text09);
        textTitle09.setText(title9);

        TextView textTitle10;
        textTitle10 = findViewById(R.id.text10);
        textTitle10.setText(title10);

        TextView textTitle11;
        textTitle11 = findViewById(R.id.text11);
        textTitle11.setText(title11);

        TextView textTitle12;
        textTitle12 = findViewById(R.id.text12);
        textTitle12.setText(title12);

        TextView textTitle13;
        textTitle13 = findViewById(R.id.text13);
        textTitle13.setText(title13);

        TextView textTitle14;
        textTitle14 = findViewById(R.id.text14);
        textTitle14.setText(title14);

        TextView textTitle15;
        textTitle15 = findViewById(R.id.text15);
        textTitle15.setText(title15);

        // Glide loads each image value asynchronously into its view, and the request is tied to
        // this activity's lifecycle.
        GifImageView imgGif1;
        imgGif1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif1)
                .into(imgGif1);

        GifImageView imgGif2;
        imgGif2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif2)
                .into(imgGif2);

        GifImageView imgGif3;
        imgGif3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif3)
                .into(imgGif3);

        GifImageView imgGif4;
        imgGif4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif4)
                .into(imgGif4);

        GifImageView imgGif5;
        imgGif5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif5)
                .into(imgGif5);

        GifImageView imgGif6;
        imgGif6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif6)
                .into(imgGif6);

        GifImageView imgGif7;
        imgGif7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif7)
                .into(imgGif7);

        GifImageView imgGif8;
        imgGif8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif8)
                .into(imgGif8);

        GifImageView imgGif9;
        imgGif9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif9)
                .into(imgGif9);

        GifImageView imgGif10;
        imgGif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10)
                .into(imgGif10);

        GifImageView imgGif11;
        imgGif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11)
                .into(imgGif11);

        GifImageView imgGif12;
        imgGif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12)
                .into(imgGif12);

        GifImageView imgGif13;
        imgGif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13)
                .into(imgGif13);

        GifImageView imgGif14;
        imgGif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14)
                .into(imgGif14);

        GifImageView imgGif15;
        imgGif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(imgGif15);

        // Every row shows the same reps value, chosen by level above.
        TextView textRepsEx1;
        textRepsEx1 = findViewById(R.id.reps01);
        textRepsEx1.setText(exerciseReps);

        TextView textRepsEx2;
        textRepsEx2 = findViewById(R.id.reps02);
        textRepsEx2.setText(exerciseReps);

        TextView textRepsEx3;
        textRepsEx3 = findViewById(R.id.reps03);
        textRepsEx3.setText(exerciseReps);

        TextView textRepsEx4;
        textRepsEx4 = findViewById(R.id.reps04);
        textRepsEx4.setText(exerciseReps);

        TextView textRepsEx5;
        textRepsEx5 = findViewById(R.id.reps05);
        textRepsEx5.setText(exerciseReps);

        TextView textRepsEx6;
        textRepsEx6 = findViewById(R.id.reps06);
        textRepsEx6.setText(exerciseReps);

        TextView textRepsEx7;
        textRepsEx7 = findViewById(R.id.reps07);
        textRepsEx7.setText(exerciseReps);

        TextView textRepsEx8;
        textRepsEx8 = findViewById(R.id.reps08);
        textRepsEx8.setText(exerciseReps);

        TextView textRepsEx9;
        textRepsEx9 = findViewById(R.id.reps09);
        textRepsEx9.setText(exerciseReps);

        TextView textRepsEx10;
        textRepsEx10 = findViewById(R.id.reps10);
        textRepsEx10.setText(exerciseReps);

        TextView textRepsEx11;
        textRepsEx11 = findViewById(R.id.reps11);
        textRepsEx11.setText(exerciseReps);

        TextView textRepsEx12;
        textRepsEx12 = findViewById(R.id.reps12);
        textRepsEx12.setText(exerciseReps);

        TextView textRepsEx13;
        textRepsEx13 = findViewById(R.id.reps13);
        textRepsEx13.setText(exerciseReps);

        TextView textRepsEx14;
        textRepsEx14 = findViewById(R.id.reps14);
        textRepsEx14.setText(exerciseReps);

        TextView textRepsEx15;
        textRepsEx15 = findViewById(R.id.reps15);
        textRepsEx15.setText(exerciseReps);

        // Claves LinearLayout
        LinearLayout layoutEjer1 = findViewById(R.id.layoutEjer01);
        // Row n's layout id opens slot n's detail screen in the listeners below.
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

        // Asignar Listener a LinearLayout Ejercicio 1
        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            // Each row listener builds an explicit intent for DetailActCls and passes that slot's
            // four static values as extras.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title1);
                // The same four extra keys are used for every row, and anything that reads these
                // extras must use those exact names.
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 2
        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            // Slot 2; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 3
        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            // Slot 3; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 4
        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            // Slot 4; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 5
        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            // Slot 5; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 6
        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            // Slot 6; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 7
        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            // Slot 7; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 8
        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            // Slot 8; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 9
        layoutEjer9.setOnClickListener(new View.OnClickListener() {
            // Slot 9; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 10
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            // Slot 10; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 11
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            // Slot 11; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 12
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            // Slot 12; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 13
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            // Slot 13; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 14
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            // Slot 14; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        // Asignar Listener a LinearLayout Ejercicio 15
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            // Slot 15; the pattern is the same as row 1.
            @Override
            public void onClick(View view) {
                // Inicia una nueva actividad al hacer clic en el layout de ejercicios
                Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class);

                // Agrega los valores al intent
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);

                // Inicia la actividad
                startActivity(intent);
            }
        });

        /* Botón Closed*/
        ImageView btnClose;
        btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back-button path, so closing finishes this screen and opens the plan
                // screen for the current level.
                onBackPressed();
            }
        });

        /* Abrir Menu de Rutinas*/
        ImageView btnMenu;
        btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this activity to MenuDialog; the reference is not kept.
                MenuDialog menuDialog = new MenuDialog(Dia04ActReps.this);
            }
        });

        /* Mostrar Info de la Rutina*/
        ImageView btnInfo;
        btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building the dialog shows it, using the static values set earlier in onCreate.
                RoutineInfoDialog routineInfoDialog = new RoutineInfoDialog(Dia04ActReps.this);
            }
        });

        // Intent
        onNewIntent(getIntent());

        // Until these lookups run, the box fields are null, so any code that touches them has to
        // come after this point.
        circleCheck1 = findViewById(R.id.circle_check_box1);
        circleCheck2 = findViewById(R.id.circle_check_box2);
        circleCheck3 = findViewById(R.id.circle_check_box3);
        circleCheck4 = findViewById(R.id.circle_check_box4);
        circleCheck5 = findViewById(R.id.circle_check_box5);
        circleCheck6 = findViewById(R.id.circle_check_box6);
        circleCheck7 = findViewById(R.id.circle_check_box7);
        circleCheck8 = findViewById(R.id.circle_check_box8);
        circleCheck9 = findViewById(R.id.circle_check_box9);
        circleCheck10 = findViewById(R.id.circle_check_box10);
        circleCheck11 = findViewById(R.id.circle_check_box11);
        circleCheck12 = findViewById(R.id.circle_check_box12);
        circleCheck13 = findViewById(R.id.circle_check_box13);
        circleCheck14 = findViewById(R.id.circle_check_box14);
        circleCheck15 = findViewById(R.id.circle_check_box15);

        // Reutilizamos el listener...
        CircleCheckBox.OnCheckedChangeListener ch = new CircleCheckBox.OnCheckedChangeListener() {
            // The checked argument is ignored; every change triggers a fresh test of all fifteen
            // boxes.
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        };

        // One shared listener instance serves all fifteen boxes.
        circleCheck1.setListener(ch);
        circleCheck2.setListener(ch);
        circleCheck3.setListener(ch);
        circleCheck4.setListener(ch);
        circleCheck5.setListener(ch);
        circleCheck6.setListener(ch);
        circleCheck7.setListener(ch);
        circleCheck8.setListener(ch);
        circleCheck9.setListener(ch);
        circleCheck10.setListener(ch);
        circleCheck11.setListener(ch);
        circleCheck12.setListener(ch);
        circleCheck13.setListener(ch);
        circleCheck14.setListener(ch);
        circleCheck15.setListener(ch);

    }

    // Mostrar dialogo ir a estiramientos
    public class FinalDialog {
        /**
         * Builds and shows the completion dialog in a single step; it also assigns confettiView
         * and confettiShape on the outer activity.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // This call has to come before setContentView, because Android rejects window features
            // requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show at the
            // edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // The dialog spans the full width, takes the height of its content and sits at the
            // bottom, with enter and exit animations from DialogAnimation.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle;
            tTittle = dialog.findViewById(R.id.tTittle);
            // Fills the title and description from the resource ids set in onCreate.
            tTittle.setText(routineTitleRes);

            TextView tDesc;
            tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descriptionRes);

            // Bounce
            Animation bounceAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            // Starts the looping animation from R.anim.breath on the trophy image.
            ImageView trophy = dialog.findViewById(R.id.trofeo);
            trophy.startAnimation(bounceAnim);

            // Button Cancel
            final Button buttonCancel = dialog.findViewById(R.id.buttonSalir);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the boxes stay ticked.
                    dialog.dismiss();
                }
            });

            // Estiramientos
            final Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen while leaving this dialog open behind it.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Hacerlo otra vez
            final Button buttonDoitAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoitAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks the boxes before dismissing, so the workout can be ticked off again
                    // from the start.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Button Share
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Shares the text of the url_App string through the system chooser.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Confetti

            // Drawable to confetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Uses the app logo as a confetti shape; the true argument asks Konfetti to tint it
            // with the confetti colours.
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Points the activity's confetti field at the view inside this dialog, which is the
            // view showConfetti draws into.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst is gentler than the automatic one: 50 per second for 5 seconds, aimed
            // upward at 270 degrees with a 90-degree spread, at speeds from 1 to 5. Each piece
            // lives for 2000 ms and spawns along the top edge.
            EmitterConfig emitterConfig = new Emitter(5l, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000l)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts the gentler burst again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Must stay after the two assignments above, because showConfetti reads both fields.
            showConfetti();

            // The dialog is shown only after all its views and listeners are set up.
            dialog.show();
        }
    }

    // Mostrar dialogo de detalles de planes
    public class RoutineInfoDialog {
        // Constructor
        RoutineInfoDialog(Context context) {
            // Builds and shows a bottom sheet-style dialog that summarizes the routine from the
            // static fields set in onCreate.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia;
            textDia = dialog.findViewById(R.id.textDia);
            // Fills the day, plan, routine and description text from the values assigned in
            // onCreate.
            textDia.setText(dayNumber);

            TextView textPlanes;
            textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);

            TextView textRutina;
            textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc;
            textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descriptionRes);

            TextView textTimeEx;
            textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The time-for-exercise view shows the reps count, not a duration.
            textTimeEx.setText(exerciseReps);

            TextView textTimeRest;
            textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            // The variable is reused for a different view: this heading is set to the reps hint in
            // place of its layout text.
            textTimeRest = dialog.findViewById(R.id.tittle_time_reps);
            textTimeRest.setText(R.string.hint_reps);

            ImageView ImgCoach;
            ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // Sets the coach image to the reps variant.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk;
            buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog; nothing else changes.
                    dialog.dismiss();
                }
            });

            dialog.show();

        }

    }

    /* Ciclo de vida para los banners */
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner only after the activity has resumed.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
