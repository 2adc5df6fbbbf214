/*
 * Shows one day's repetition workout of fifteen exercises and tracks which ones the user has
 * ticked off. onCreate reads level and equipment flags from the "Plan02" preferences and picks rep
 * and rest counts from them. It fills public static fields with each exercise's title,
 * description, GIF and video reference, then binds those fields to fifteen rows of views. Tapping
 * a row opens DetailActCls with that row's four values, and ticking all fifteen check boxes makes
 * checkAllCompleted open FinalDialog with confetti. A banner ad is loaded once the layout is
 * measured, its container is hidden when any purchase flag is set, and the lifecycle overrides
 * pause, resume and destroy it; InfoDialog and FinalDialog read the static fields, so they only
 * make sense after onCreate has run.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia02;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for the second day of the plan. Nearly all of its state sits in static fields written
 * by onCreate and in check-box fields that the dialogs and listeners reach back into, so every
 * member assumes onCreate has already run on some instance.
 */
public class Dia02ActReps extends AppCompatActivity {

    /**
     * Per-exercise values for row 1; each numbered group below follows the same shape. They are
     * static, so they outlive this activity and a later onCreate overwrites them. Click listeners
     * read them when a row is tapped rather than when the listener is created. If neither
     * equipment flag is true, no branch assigns them and they keep their earlier values, or null
     * if never set.
     */
    public static String titleExercise1;
    public static String descExercise1;
    public static String gifExercise1;
    public static String videoExercise1;

    public static String titleExercise2;
    public static String descExercise2;
    public static String gifExercise2;
    public static String videoExercise2;

    public static String titleExercise3;
    public static String descExercise3;
    public static String gifExercise3;
    public static String videoExercise3;

    public static String titleExercise4;
    public static String descExercise4;
    public static String gifExercise4;
    public static String videoExercise4;

    public static String titleExercise5;
    public static String descExercise5;
    public static String gifExercise5;
    public static String videoExercise5;

    public static String titleExercise6;
    public static String descExercise6;
    public static String gifExercise6;
    public static String videoExercise6;

    public static String titleExercise7;
    public static String descExercise7;
    public static String gifExercise7;
    public static String videoExercise7;

    public static String titleExercise8;
    public static String descExercise8;
    public static String gifExercise8;
    public static String videoExercise8;

    public static String titleExercise9;
    public static String descExercise9;
    public static String gifExercise9;
    public static String videoExercise9;

    public static String titleExercise10;
    public static String descExercise10;
    public static String gifExercise10;
    public static String videoExercise10;

    public static String titleExercise11;
    public static String descExercise11;
    public static String gifExercise11;
    public static String videoExercise11;

    public static String titleExercise12;
    public static String descExercise12;
    public static String gifExercise12;
    public static String videoExercise12;

    public static String titleExercise13;
    public static String descExercise13;
    public static String gifExercise13;
    public static String videoExercise13;

    public static String titleExercise14;
    public static String descExercise14;
    public static String gifExercise14;
    public static String videoExercise14;

    public static String titleExercise15;
    public static String descExercise15;
    public static String gifExercise15;
    public static String videoExercise15;

    /**
     * Shared descriptors for the day, also static. repsText and restText are numbers held as
     * strings because they go straight into TextViews. The resource ids are read later by
     * InfoDialog and FinalDialog. levelResId, repsText and restText are assigned only when one of
     * the three level flags is true; otherwise they keep whatever an earlier run stored.
     */
    public static String equipmentLabel;
    public static String dayText;
    public static String repsText;
    public static String restText;
    public static int planesResId;
    public static int titleResId;
    public static int coachResId;
    public static int descResId;
    public static int imageResId;
    public static int dayResId;
    public static int levelResId;

    /**
     * One box per exercise row. They are bound near the end of onCreate, and checkAllCompleted and
     * resetCheckBoxes dereference all fifteen, so neither may run before that.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Both start null and are assigned only inside the FinalDialog constructor. showConfetti reads
     * both, so it is only usable after a FinalDialog has been built.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape konfettiRenderer = null;
    /**
     * Reassigned to the "Plan02" file by both onCreate and onBackPressed before each read, so it
     * never holds the purchase file returned by getAppPrefs.
     */
    SharedPreferences prefs;

    /**
     * Null until the runnable posted in onCreate calls loadBannerAd, which is why each lifecycle
     * override checks it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Returns an anchored adaptive banner size for the current orientation, using the container's
     * width converted from pixels to density-independent units. Example: a 1080 px wide container
     * at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A container that has not been measured yet, or one set to GONE, reports width 0. In that
        // case the full screen width is used instead, so the banner is never asked for a zero
        // width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the requested width never exceeds the pixels actually
        // available.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preferences file that holds purchase and subscription flags. Both
     * isProductPurchased and isSubscriptionActive read from it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1",
                Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView, puts it in the container, sizes it and requests an ad. It runs from a
     * posted runnable so that getAdSize sees the container after layout. Each call replaces the
     * field and the container's child with a new view.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means a second call leaves exactly one banner in it, not
        // two stacked views.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Solicitar el anuncio con el tamaño de anuncio calculado.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A plain request with no extras. It is built after onCreate has set the test-device
        // configuration, because the post defers this method until after onCreate returns.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes. After this, checkAllCompleted cannot open FinalDialog again until
     * every box has been ticked anew. The "do it again" button in FinalDialog calls it.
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
     * Looks up a boolean under the given key in the purchase file. An absent key counts as false,
     * so a fresh install is treated as not purchased.
     */
    public boolean isProductPurchased(String itemId) {
        boolean purchased = getAppPrefs().getBoolean(itemId, false);
        return purchased;
    }
    /**
     * Same lookup as isProductPurchased, with the same default of false. The two are kept apart
     * only by the keys that callers pass.
     */
    public boolean isSubscriptionActive(String itemId) {
        boolean purchased1 = getAppPrefs().getBoolean(itemId, false);
        return purchased1;
    }

    /**
     * Starts a burst on konfettiView that lasts 5 seconds at 100 particles per second, so about
     * 500 pieces. A 360-degree spread sends them in every direction, and they emit from points
     * along the top edge, from relative x 0.0 to 1.0 at y 0.0. The shape list includes
     * konfettiRenderer, and the method draws on konfettiView, so FinalDialog must have set both
     * first.
     */
    public void showConfetti() {
        Party party = new PartyFactory(
                new Emitter(5L, TimeUnit.SECONDS).perSecond(100)
        )
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, konfettiRenderer))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0F, 15F)
                .position(new Position.Relative(
                        0.0,
                        0.0
                ).between(new Position.Relative(
                        1.0,
                        0.0
                )))
                .build(); // build

        // The party object is built anew on each call, so repeated calls start independent bursts.
        konfettiView.start(party);
    }

    /**
     * Runs after any check box changes. Only when all fifteen are ticked does it build a
     * FinalDialog, and that dialog's constructor shows itself, so the returned object is not kept.
     * Unticking a box can never satisfy the condition. Any change that leaves all fifteen ticked
     * builds a new dialog.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox10.isChecked() &&
                checkBox11.isChecked() &&
                checkBox12.isChecked() &&
                checkBox13.isChecked() &&
                checkBox14.isChecked() &&
                checkBox15.isChecked()){

            // Todos los ejercicios han sido completados
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }
    /**
     * Replaces the default back behaviour without calling super. It finishes this screen and opens
     * the plan overview for the stored level. The close button calls it as well, so both exits
     * route the same way.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity as finishing; it is not torn down until this callback
        // returns, so the startActivity calls below still run from a valid context.
        finish();
        // Same file, keys and defaults as in onCreate, so the level chosen here matches the one
        // this screen displayed.
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // Each one-element array holds a single flag read at index 0 and is never written
        // afterwards.
        boolean[] level_f = {prefs.getBoolean("level1", true)};
        boolean[] level_m = {prefs.getBoolean("level2", false)};
        boolean[] level_d = {prefs.getBoolean("level3", false)};
        Intent intent;
        // The first true flag wins. Example: level1 stored false and level2 true opens Plan5Act.
        // If all three are false, no activity is started and the screen just closes.
        if (level_f[0]){
            intent = new Intent(this, Plan2Act.class);
            startActivity(intent);
        }else if(level_m[0]){
            intent = new Intent(this, Plan5Act.class);
            startActivity(intent);
        }else if(level_d[0]){
            intent = new Intent(this, Plan8Act.class);
            startActivity(intent);
        }
    }


    /**
     * Wires the whole screen. It sets the layout, configures ads, reads the preference flags,
     * fills the static fields, binds header, rows, GIFs and reps, and then attaches listeners.
     * setContentView must come before any findViewById, and the static fields must be filled
     * before they are bound to views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        final String TAG = "MyActivity";
        // Logs the SDK version at debug level under the tag defined just above.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK with an empty completion callback. The banner request does not
        // wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers a test-device id list. setRequestConfiguration applies to ad requests made
        // after it, including the banner request that is posted below.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Obtener la referencia al contenedor de anuncios del diseño.
        adContainer = findViewById(R.id.ad_view_container);

        // Ocultar el contenedor de anuncios si hay una suscripción activa o la compra está hecha
        if (isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) || isProductPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags hides the ad area. GONE also removes the space it would
            // take up, so the rest of the layout closes the gap.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargar el banner cuando el contenedor ya esté dispuesto, para poder medir su ancho.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Defaults matter on a first run: with no stored values, level1 and equip1 read as true,
        // so the first level and the no-equipment list apply.
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        boolean[] level_f = {prefs.getBoolean("level1", true)};
        boolean[] level_m = {prefs.getBoolean("level2", false)};
        boolean[] level_d = {prefs.getBoolean("level3", false)};
        boolean[] equip_sin = {prefs.getBoolean("equip1", true)};
        boolean[] equip_bands = {prefs.getBoolean("equip2", false)};

        // Maps the level to reps and rest: level1 gives 15 reps and 65 rest, level2 gives 20 and
        // 60, level3 gives 25 and 55. The first true flag wins, so with level1 and level2 both
        // stored true the level1 values are used.
        if (level_f[0]){
            levelResId = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        }else if(level_m[0]){
            levelResId = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        }else if(level_d[0]){
            levelResId = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }
        // Fixed values for this day of the plan. InfoDialog and FinalDialog show them too, and
        // onCreate rewrites them on every launch.
        dayText = "2";
        dayResId = R.string.dia2;
        titleResId = R.string.Quads;
        imageResId = R.drawable.clases_08;
        planesResId = R.string.planes_02;
        coachResId = R.string.planes_02_coach;
        descResId = R.string.Desc_PorMusculo_25;

        // Obtener referencias a los TextViews
        ImageView image = findViewById(R.id.image);
        // The header views take resource ids, except textDia, which takes the day string.
        image.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        TextView level = findViewById(R.id.level);
        level.setText(levelResId);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayText);

        //cargamos textos segun tipo de ejer
        if (equip_sin[0]){
            // Resolved to a plain string here; equipmentLabel is not used anywhere else in the
            // code shown.
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            titleExercise1 = getResources().getString(R.string.z78);
            descExercise1 = getResources().getString(R.string.Desc_z78);
            gifExercise1 = ExerciseImages.exerciseImage78;
            videoExercise1 = StringConstants.exerciseVideo78;

            titleExercise2 = getResources().getString(R.string.z39);
            descExercise2 = getResources().getString(R.string.Desc_z39);
            gifExercise2 = ExerciseImages.exerciseImage39;
            videoExercise2 = StringConstants.exerciseVideo39;

            titleExercise3 = getResources().getString(R.string.z46);
            descExercise3 = getResources().getString(R.string.Desc_z46);
            gifExercise3 = ExerciseImages.exerciseImage46;
            videoExercise3 = StringConstants.exerciseVideo46;

            titleExercise4 = getResources().getString(R.string.z47);
            descExercise4 = getResources().getString(R.string.Desc_z47);
            gifExercise4 = ExerciseImages.exerciseImage47;
            videoExercise4 = StringConstants.exerciseVideo47;

            titleExercise5 = getResources().getString(R.string.z51);
            descExercise5 = getResources().getString(R.string.Desc_z51);
            gifExercise5 = ExerciseImages.exerciseImage51;
            videoExercise5 = StringConstants.exerciseVideo51;

            titleExercise6 = getResources().getString(R.string.z62);
            descExercise6 = getResources().getString(R.string.Desc_z62);
            gifExercise6 = ExerciseImages.exerciseImage62;
            videoExercise6 = StringConstants.exerciseVideo62;

            titleExercise7 = getResources().getString(R.string.z71);
            descExercise7 = getResources().getString(R.string.Desc_z71);
            gifExercise7 = ExerciseImages.exerciseImage71;
            videoExercise7 = StringConstants.exerciseVideo71;

            titleExercise8 = getResources().getString(R.string.z72);
            descExercise8 = getResources().getString(R.string.Desc_z72);
            gifExercise8 = ExerciseImages.exerciseImage72;
            videoExercise8 = StringConstants.exerciseVideo72;

            titleExercise9 = getResources().getString(R.string.z76);
            descExercise9 = getResources().getString(R.string.Desc_z76);
            gifExercise9 = ExerciseImages.exerciseImage76;
            videoExercise9 = StringConstants.exerciseVideo76;

            titleExercise10 = getResources().getString(R.string.z77);
            descExercise10 = getResources().getString(R.string.Desc_z77);
            gifExercise10 = ExerciseImages.exerciseImage77;
            videoExercise10 = StringConstants.exerciseVideo77;

            titleExercise11 = getResources().getString(R.string.z70);
            descExercise11 = getResources().getString(R.string.Desc_z70);
            gifExercise11 = ExerciseImages.exerciseImage70;
            videoExercise11 = StringConstants.exerciseVideo70;

            titleExercise12 = getResources().getString(R.string.z04);
            descExercise12 = getResources().getString(R.string.Desc_z04);
            gifExercise12 = ExerciseImages.exerciseImage04;
            videoExercise12 = StringConstants.exerciseVideo04;

            titleExercise13 = getResources().getString(R.string.z45);
            descExercise13 = getResources().getString(R.string.Desc_z45);
            gifExercise13 = ExerciseImages.exerciseImage45;
            videoExercise13 = StringConstants.exerciseVideo45;

            // Rows may repeat an entry used earlier in the list. Each row still keeps its own four
            // fields, so changing one row leaves the others alone.
            titleExercise14 = getResources().getString(R.string.z51);
            descExercise14 = getResources().getString(R.string.Desc_z51);
            gifExercise14 = ExerciseImages.exerciseImage51;
            videoExercise14 = StringConstants.exerciseVideo51;

            titleExercise15 = getResources().getString(R.string.z78);
            descExercise15 = getResources().getString(R.string.Desc_z78);
            gifExercise15 = ExerciseImages.exerciseImage78;
            videoExercise15 = StringConstants.exerciseVideo78;

        }else if(equip_bands[0]){
            // The band list draws on only two entries, numbered 01 and 23, spread across the
            // fifteen rows.
            equipmentLabel = getResources().getString(R.string.bandas);

            titleExercise1 = getResources().getString(R.string.bandas_23);
            descExercise1 = getResources().getString(R.string.bandas_23);
            gifExercise1 = ExerciseImages.resistanceBandImage23;
            videoExercise1 = StringConstants.resistanceBandVideo23;

            titleExercise2 = getResources().getString(R.string.bandas_01);
            descExercise2 = getResources().getString(R.string.bandas_01);
            gifExercise2 = ExerciseImages.resistanceBandImage01;
            videoExercise2 = StringConstants.resistanceBandVideo01;

            titleExercise3 = getResources().getString(R.string.bandas_01);
            descExercise3 = getResources().getString(R.string.bandas_01);
            gifExercise3 = ExerciseImages.resistanceBandImage01;
            videoExercise3 = StringConstants.resistanceBandVideo01;

            titleExercise4 = getResources().getString(R.string.bandas_23);
            descExercise4 = getResources().getString(R.string.bandas_23);
            gifExercise4 = ExerciseImages.resistanceBandImage23;
            videoExercise4 = StringConstants.resistanceBandVideo23;

            titleExercise5 = getResources().getString(R.string.bandas_01);
            descExercise5 = getResources().getString(R.string.bandas_01);
            gifExercise5 = ExerciseImages.resistanceBandImage01;
            videoExercise5 = StringConstants.resistanceBandVideo01;

            titleExercise6 = getResources().getString(R.string.bandas_01);
            descExercise6 = getResources().getString(R.string.bandas_01);
            gifExercise6 = ExerciseImages.resistanceBandImage01;
            videoExercise6 = StringConstants.resistanceBandVideo01;

            titleExercise7 = getResources().getString(R.string.bandas_23);
            descExercise7 = getResources().getString(R.string.bandas_23);
            gifExercise7 = ExerciseImages.resistanceBandImage23;
            videoExercise7 = StringConstants.resistanceBandVideo23;

            titleExercise8 = getResources().getString(R.string.bandas_01);
            descExercise8 = getResources().getString(R.string.bandas_01);
            gifExercise8 = ExerciseImages.resistanceBandImage01;
            videoExercise8 = StringConstants.resistanceBandVideo01;

            titleExercise9 = getResources().getString(R.string.bandas_01);
            descExercise9 = getResources().getString(R.string.bandas_01);
            gifExercise9 = ExerciseImages.resistanceBandImage01;
            videoExercise9 = StringConstants.resistanceBandVideo01;

            titleExercise10 = getResources().getString(R.string.bandas_23);
            descExercise10 = getResources().getString(R.string.bandas_23);
            gifExercise10 = ExerciseImages.resistanceBandImage23;
            videoExercise10 = StringConstants.resistanceBandVideo23;

            titleExercise11 = getResources().getString(R.string.bandas_01);
            descExercise11 = getResources().getString(R.string.bandas_01);
            gifExercise11 = ExerciseImages.resistanceBandImage01;
            videoExercise11 = StringConstants.resistanceBandVideo01;

            titleExercise12 = getResources().getString(R.string.bandas_01);
            descExercise12 = getResources().getString(R.string.bandas_01);
            gifExercise12 = ExerciseImages.resistanceBandImage01;
            videoExercise12 = StringConstants.resistanceBandVideo01;

            titleExercise13 = getResources().getString(R.string.bandas_23);
            descExercise13 = getResources().getString(R.string.bandas_23);
            gifExercise13 = ExerciseImages.resistanceBandImage23;
            videoExercise13 = StringConstants.resistanceBandVideo23;

            titleExercise14 = getResources().getString(R.string.bandas_01);
            descExercise14 = getResources().getString(R.string.bandas_01);
            gifExercise14 = ExerciseImages.resistanceBandImage01;
            videoExercise14 = StringConstants.resistanceBandVideo01;

            titleExercise15 = getResources().getString(R.string.bandas_01);
            descExercise15 = getResources().getString(R.string.bandas_01);
            gifExercise15 = ExerciseImages.resistanceBandImage01;
            videoExercise15 = StringConstants.resistanceBandVideo01;
        }

        // Row titles go into text01 through text15 in order, so row n always shows titleExerciseN.
        final TextView text01 = findViewById(R.id.text01);
        text01.setText(titleExercise1);
        final TextView text02 = findViewById(R.id.text02);
        text02.setText(titleExercise2);
        final TextView text03 = findViewById(R.id.text03);
        text03.setText(titleExercise3);
        final TextView text04 = findViewById(R.id.text04);
        text04.setText(titleExercise4);
        final TextView text05 = findViewById(R.id.text05);
        text05.setText(titleExercise5);
        final TextView text06 = findViewById(R.id.text06);
        text06.setText(titleExercise6);
        final TextView text07 = findViewById(R.id.text07);
        text07.setText(titleExercise7);
        final TextView text08 = findViewById(R.id.text08);
        text08.setText(titleExercise8);
        final TextView text09 = findViewById(R.id.text09);
        text09.setText(titleExercise9);
        final TextView text10 = findViewById(R.id.text10);
        text10.setText(titleExercise10);
        final TextView text11 = findViewById(R.id.text11);
        text11.setText(titleExercise11);
        final TextView text12 = findViewById(R.id.text12);
        text12.setText(titleExercise12);
        final TextView text13 = findViewById(R.id.text13);
        text13.setText(titleExercise13);
        final TextView text14 = findViewById(R.id.text14);
        text14.setText(titleExercise14);
        final TextView text15 = findViewById(R.id.text15);
        text15.setText(titleExercise15);

        //end text

        /* GIFs*/
        //gif row 1
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each request to this activity's lifecycle, and loading happens
        // asynchronously. Each reference comes from ExerciseImages through the static gif fields.
        Glide.with(this)
                .load(gifExercise1)
                .into(gif01);

        //gif row 2
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gifExercise2)
                .into(gif02);

        //gif row 3
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gifExercise3)
                .into(gif03);

        //gif row 4
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gifExercise4)
                .into(gif04);

        //gif row 5
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gifExercise5)
                .into(gif05);

        //gif reps 6
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gifExercise6)
                .into(gif06);

        //gif reps 7
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gifExercise7)
                .into(gif07);

        //gif reps 8
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gifExercise8)
                .into(gif08);

        //gif reps 9
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gifExercise9)
                .into(gif09);

        //gif reps 10
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gifExercise10)
                .into(gif10);

        //gif reps 11
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gifExercise11)
                .into(gif11);

        //gif reps 12
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gifExercise12)
                .into(gif12);

        //gif reps 13
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gifExercise13)
                .into(gif13);

        //gif reps 14
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gifExercise14)
                .into(gif14);

        //gif reps 15
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gifExercise15)
                .into(gif15);

        //repes row 1
        final TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same count, because repsText depends only on the level and not on
        // the exercise.
        reps01.setText(repsText);
        //repes row 2
        final TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        //repes row 3
        final TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        //repes row 4
        final TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        //repes row 5
        final TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        //repes row 6
        final TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        //repes row 7
        final TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        //repes row 8
        final TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        //repes row 9
        final TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        //repes row 10
        final TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        //repes row 11
        final TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        //repes row 12
        final TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        //repes row 13
        final TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        //repes row 14
        final TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        //repes row 15
        final TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        //fin repes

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

        // Configurar el listener para cada LinearLayout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", titleExercise1);
                intent.putExtra("desc", descExercise1);
                intent.putExtra("gif", gifExercise1);
                intent.putExtra("video", videoExercise1);
                startActivity(intent);
            }
        });
        // Rows 2 through 15 repeat the row 1 listener, each reading its own numbered fields. A new
        // row needs its own layout id, its four fields and a listener like these.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise2);
                intent.putExtra("desc", descExercise2);
                intent.putExtra("gif", gifExercise2);
                intent.putExtra("video", videoExercise2);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise3);
                intent.putExtra("desc", descExercise3);
                intent.putExtra("gif", gifExercise3);
                intent.putExtra("video", videoExercise3);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise4);
                intent.putExtra("desc", descExercise4);
                intent.putExtra("gif", gifExercise4);
                intent.putExtra("video", videoExercise4);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise5);
                intent.putExtra("desc", descExercise5);
                intent.putExtra("gif", gifExercise5);
                intent.putExtra("video", videoExercise5);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise6);
                intent.putExtra("desc", descExercise6);
                intent.putExtra("gif", gifExercise6);
                intent.putExtra("video", videoExercise6);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise7);
                intent.putExtra("desc", descExercise7);
                intent.putExtra("gif", gifExercise7);
                intent.putExtra("video", videoExercise7);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise8);
                intent.putExtra("desc", descExercise8);
                intent.putExtra("gif", gifExercise8);
                intent.putExtra("video", videoExercise8);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise9);
                intent.putExtra("desc", descExercise9);
                intent.putExtra("gif", gifExercise9);
                intent.putExtra("video", videoExercise9);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise10);
                intent.putExtra("desc", descExercise10);
                intent.putExtra("gif", gifExercise10);
                intent.putExtra("video", videoExercise10);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise11);
                intent.putExtra("desc", descExercise11);
                intent.putExtra("gif", gifExercise11);
                intent.putExtra("video", videoExercise11);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise12);
                intent.putExtra("desc", descExercise12);
                intent.putExtra("gif", gifExercise12);
                intent.putExtra("video", videoExercise12);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise13);
                intent.putExtra("desc", descExercise13);
                intent.putExtra("gif", gifExercise13);
                intent.putExtra("video", videoExercise13);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise14);
                intent.putExtra("desc", descExercise14);
                intent.putExtra("gif", gifExercise14);
                intent.putExtra("video", videoExercise14);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un Intent para iniciar la nueva actividad
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);

                // Agrega datos adicionales al Intent
                intent.putExtra("titulo", titleExercise15);
                intent.putExtra("desc", descExercise15);
                intent.putExtra("gif", gifExercise15);
                intent.putExtra("video", videoExercise15);
                // Inicia la nueva actividad
                startActivity(intent);
            }
        });

        // Sends the close icon through onBackPressed so that it routes to the same plan overview
        // as the system back action.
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
                // Only constructs MenuDialog with this activity as its context; the reference is
                // not kept.
                MenuDialog menuDialog = new MenuDialog(Dia02ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog itself, so nothing more
                // is needed here.
                InfoDialog infoDialog = new InfoDialog(Dia02ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // The boxes are stored in fields, not locals, because checkAllCompleted and
        // resetCheckBoxes, which FinalDialog calls later, must reach them.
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

        // Every box gets an identical listener that ignores isChecked and re-examines all fifteen
        // boxes instead, so the outcome depends only on the combined state and not on which box
        // changed.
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

    /**
     * Llamado antes de que se destruya la actividad.
     */
    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted runnable has run.
        // The ad is destroyed before super.onDestroy, while the activity is still intact.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Llamado cuando se pausa la actividad.
     */
    @Override
    public void onPause() {
        // Pausing the ad before super.onPause stops its work as the activity leaves the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Llamado cuando se reanuda la actividad.
     */
    @Override
    public void onResume() {
        // The reverse order of onPause: the activity resumes first, then the ad view resumes.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Inner class whose constructor builds and shows a bottom-anchored information dialog. It
     * fills the dialog from the outer static fields: day, plan name, routine title, description,
     * reps and rest. Nothing keeps the returned object, because the dialog lives on its own once
     * shown.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView, because Android throws if
            // a feature is requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true); // habilitar cancelar con botón de retroceso
            // A transparent window background lets the layout's own shape and corners show,
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The width spans the screen and the height wraps the content. Together with bottom
            // gravity, the dialog sits along the lower edge.
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Assigns the enter and exit animation style through the window attributes.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // ------------------ DATOS DE LA ACTIVIDAD ----------------------
            final TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayText);
            final TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesResId);
            final TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);
            final TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            final TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The layout's time fields are reused for reps. The heading and coach image set just
            // below relabel them, so the same layout can serve a repetition day.
            textTimeEx.setText(repsText);
            final TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);
            final TextView tTimeRest = dialog.findViewById(R.id.tittle_time_reps);
            tTimeRest.setText(R.string.hint_reps);
            final ImageView reps = dialog.findViewById(R.id.ImgCoach);
            reps.setImageResource(R.drawable.ic_coach_reps);

            // ------------------ Boton OK ----------------------
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal is the only action here; the back button also closes the dialog
                    // because it is cancelable.
                    dialog.dismiss();
                }
            });
            // Shown last, after every view has been filled, so the dialog never appears
            // half-populated.
            dialog.show();
        }
    }

    /**
     * Inner class whose constructor builds and shows the completion dialog. Being non-static, it
     * can call resetCheckBoxes and assign the outer konfettiView and konfettiRenderer fields. It
     * offers exit, cool-down, repeat and share actions, and it fires confetti when opened and
     * again on each tap of the confetti view.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // Window setup mirrors InfoDialog: no title, cancelable, transparent background, full
            // width, bottom gravity and the same animation style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true); // habilitar cancelar con botón de retroceso
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // ------------------ DATOS DE LA ACTIVIDAD ----------------------
            final TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Shows the day's routine title and description by resource id, taken from the static
            // fields that onCreate set.
            tTittle.setText(titleResId);
            final TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descResId);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation and starts it on the trophy image while the dialog is
            // being built.
            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animShake);

            // ------------------ Boton Salir ----------------------
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only closes the dialog; the ticked boxes stay as they are.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen from the dialog's context without dismissing the
                    // dialog first.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            Button buttonDoItAgian = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the boxes before dismissing, so the screen is ready for another round
                    // when the dialog closes.
                    resetCheckBoxes();
                    dialog.dismiss();

                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app link string as plain text through the system chooser, which
                    // lets the user pick the target app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            // Wraps the logo drawable as a confetti shape. It is stored in the outer field so that
            // showConfetti can include it in its shape list.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            konfettiRenderer = new Shape.DrawableShape(drawable, true);

            // Confetti PARTY
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // Tap-triggered party: 5 seconds at 50 per second is about 250 pieces, each living
            // 2000 ms at a speed of 1 to 5. The 270-degree angle with a 90-degree spread fans them
            // around the library's upward direction, and they emit along the top edge from
            // relative x 0.0 to 1.0.
            Party party = new PartyFactory(
                    new Emitter(5L, TimeUnit.SECONDS ).perSecond(50)
            )
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1F, 5F)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), konfettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build(); // build
            // Al tocar la vista se lanza otra ronda de confeti

                konfettiView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap starts the same prebuilt party again, so repeated taps stack
                        // new bursts on the view.
                        konfettiView.start(party);
                    }
                });
            // Must come after konfettiRenderer and konfettiView are assigned above, because
            // showConfetti reads both fields.
            showConfetti();

            // The dialog appears only after the confetti has started and every listener has been
            // attached.
            dialog.show();
        }
    }
}
