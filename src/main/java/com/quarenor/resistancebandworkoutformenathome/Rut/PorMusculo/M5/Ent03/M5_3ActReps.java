/*
 * Shows a fixed list of fifteen medicine-ball exercises as a repetition routine and tracks which
 * ones the user has ticked off. onCreate reads the chosen duration and level from the "Workout"
 * preferences and turns them into a repetition count, a rest time and text resources, all held in
 * static fields. It then fills the rows, links each row to a detail screen and gives each check
 * box a listener that runs checkAllChecked. Once all fifteen boxes are ticked, FinalDialog opens;
 * it sets the confetti fields before calling launchConfetti. After the first layout pass a banner
 * ad is loaded, and it follows the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * The screen's state is split between instance fields (check boxes, ad view, confetti view) and
 * static fields. Every instance of this activity shares the static fields, and they keep their
 * values after the screen finishes.
 */
public class M5_3ActReps extends AppCompatActivity {

    /**
     * The fifteen completion marks, one per exercise row. They are assigned in onCreate only after
     * every other view is set up, and checkAllChecked and resetChecks read all of them, so neither
     * method may run before that lookup.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8,
            checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Resource ids chosen in onCreate and read again by InfoDialog and FinalDialog. Because they
     * are static, levelRes and descRes keep an earlier run's value when no matching preference
     * flag is set.
     */
    public static int imageRes, titleRes, descRes, levelRes;
    /**
     * reps and restTime are the shown numbers as text. Each numbered title, desc, gif and video
     * group describes one row and is read at tap time into the detail screen's intent; a slot
     * number need not match the resource number it is filled from.
     */
    public static String reps, restTime, title01, desc01, gif01, video01, title02, desc02, gif02, video02,
            title03, desc03, gif03, video03, title04, desc04, gif04, video04, title05, desc05, gif05, video05,
            title06, desc06, gif06, video06, title07, desc07, gif07, video07, title08, desc08, gif08, video08,
            title09, desc09, gif09, video09, title10, desc10, gif10, video10, title11, desc11, gif11, video11,
            title12, desc12, gif12, video12, title13, desc13, gif13, video13, title14, desc14, gif14, video14,
            title15, desc15, gif15, video15;

    /**
     * Base de anuncios.
     */
    private AdView adView2;

    /**
     * Opened in onCreate on the "Workout" file and only read here, for the three duration flags
     * and three level flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Contenedor para los anuncios.
     */
    private FrameLayout adContainer2;

    /**
     * Defines the confetti.
     */
    KonfettiView confettiView = null;

    /**
     * Defines a custom shape for the confetti using a Drawable.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Calcula el tamaño del anuncio.
     * @return El tamaño del banner.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Fills outMetrics with the default display's pixel width and density; both the fallback
        // width and the pixel-to-dp conversion below need them.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density is the factor between physical pixels and density-independent pixels on this
        // display.
        float density = outMetrics.density;

        // The container's laid-out width is used so the banner fits the space it actually
        // occupies.
        float adWidthPixels = adContainer2.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A width of zero means the container has not been measured yet, or is GONE, so the
            // full display width in pixels is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Adaptive sizes take dp. For example, a 1080 px container at density 2.75 gives 1080 /
        // 2.75 = 392.7, which the int cast cuts to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Obtiene las preferencias guardadas previamente.
     * @return Las preferencias de compra.
     */
    private SharedPreferences getPrefs() {
        // Both flag checks read through this same private file, so the keys passed to them must
        // match the ones stored in it.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Carga el anuncio que aparecerá en la parte inferior de la página.
     */
    private void loadBanner() {
        // Create the ad view.
        adView2 = new AdView(this);
        // Builds a fresh AdView on each call; the unit id has to be set before loadAd is called.
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears the container first, so that calling this again still leaves only one banner
        // inside it.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        // Get Ad Size
        AdSize adSize = computeAdSize();

        // Assign size to AdView
        adView2.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background. adView2 is now non-null, which the lifecycle methods
        // below check before they pause, resume or destroy it.
        adView2.loadAd(adRequest);
    }

    /**
     * Resets the checkbox.
     */
    public void resetChecks() {
        // Clears the marks in row order. If the library fires the change listener here,
        // checkAllChecked already sees box 1 unchecked and opens no dialog.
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
     * Comprueba si el elemento premium está activo.
     * @param key Item de compra.
     * @return true si está activo.
     */
    public boolean isPremiumFlag(String key) {
        // A key that was never stored reads as false, so it counts as inactive.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Comprueba si la suscripción está activa.
     * @param key Item de compra.
     * @return true si está activa.
     */
    public boolean isSubFlag(String key) {
        // Same lookup as isPremiumFlag, with the same false default; onCreate ORs four keys across
        // the two methods.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Launches the confetti party.
     */
    public void launchConfetti() {
        // Emits up to 100 pieces spread over five seconds, not all at once.
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).max(100);
        // Reads confettiView and confettiDrawable, which start as null and are assigned only
        // inside FinalDialog, so this must run after that dialog sets them. A 360-degree spread
        // sends pieces in every direction whatever the base angle. The relative positions from
        // (0,0) to (1,0) spread the source along the view's whole top edge.
        confettiView.start(
                new PartyFactory(emitter)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    /**
     * Comprueba si todos los checkbox estan marcados, mostrando el dialogo final, en caso contrario
     * no hace nada.
     */
    public void checkAllChecked() {
        // Stops at the first unchecked box, so with box 3 empty only boxes 1 to 3 are read. Every
        // listener calls this method, so unticking and re-ticking any box while all fifteen are
        // ticked opens another final dialog.
        if (checkBox1.isChecked()
                && checkBox2.isChecked()
                && checkBox3.isChecked()
                && checkBox4.isChecked()
                && checkBox5.isChecked()
                && checkBox6.isChecked()
                && checkBox7.isChecked()
                && checkBox8.isChecked()
                && checkBox9.isChecked()
                && checkBox10.isChecked()
                && checkBox11.isChecked()
                && checkBox12.isChecked()
                && checkBox13.isChecked()
                && checkBox14.isChecked()
                && checkBox15.isChecked()
        ) {
            // The dialog builds and shows itself in its constructor, so the new object is not
            // kept.
            new M5_3ActReps.FinalDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing removes this screen, so going back from M5Act does not return to it; the
        // startActivity call still works after finish.
        finish();
        startActivity(new Intent(M5_3ActReps.this, M5Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the "MyActivity" tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Instanciar AdMob para dispositivos de prueba.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing here waits for initialization before
            // the banner is requested.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device. setRequestConfiguration applies it to
        // ad requests made after this call, including the banner loaded below.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Anuncios.
        adContainer2 = findViewById(R.id.ad_view_container);

        // Any one of the three subscription keys, or the active key, hides the ad container. All
        // four keys default to false when absent.
        if (isSubFlag(SubsActivity.PREF_SUB_MONTHLY)
                || isSubFlag(SubsActivity.PREF_SUB_YEARLY)
                || isSubFlag(SubsActivity.PREF_SUB_LIFETIME)
                || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }

        // Posting delays loadBanner until the container has been laid out, so computeAdSize can
        // read a real width. The post is made whatever visibility was set above.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read once, here. The one-element arrays are only read through index 0
        // below.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration is tested in the order 15, 20, 25 and level in the order 1, 2, 3, so when
        // several flags are true the first match wins. For example, 20min with level2 gives reps
        // "20", restTime "45" and levelMedio. If no duration flag is true, none of the four values
        // is assigned here.
        if (min15[0]) {

            descRes = R.string.Desc_PorMusculo_15;

            // Within each duration, each level step adds 5 reps and removes 5 from restTime. For
            // 15 minutes that gives 10/40, 15/35 and 20/30.
            if (level1[0]) {

                levelRes = R.string.levelFacil;
                reps = "10";
                restTime = "40";

            } else if (level2[0]) {

                levelRes = R.string.levelMedio;
                reps = "15";
                restTime = "35";

            } else if (level3[0]) {

                levelRes = R.string.levelDificil;
                reps = "20";
                restTime = "30";

            }

        } else if (min20[0]) {

            // The 20-minute table is 15/50, 20/45 and 25/40 for levels 1 to 3.
            descRes = R.string.Desc_PorMusculo_20;

            if (level1[0]) {

                levelRes = R.string.levelFacil;
                reps = "15";
                restTime = "50";

            } else if (level2[0]) {

                levelRes = R.string.levelMedio;
                reps = "20";
                restTime = "45";

            } else if (level3[0]) {

                levelRes = R.string.levelDificil;
                reps = "25";
                restTime = "40";

            }

        } else if (min25[0]) {

            // The 25-minute table keeps the 20-minute reps and adds 15 to each rest time: 15/65,
            // 20/60 and 25/55.
            descRes = R.string.Desc_PorMusculo_25;

            if (level1[0]) {

                levelRes = R.string.levelFacil;
                reps = "15";
                restTime = "65";

            } else if (level2[0]) {

                levelRes = R.string.levelMedio;
                reps = "20";
                restTime = "60";

            } else if (level3[0]) {

                levelRes = R.string.levelDificil;
                reps = "25";
                restTime = "55";

            }

        }

        // Image and title are fixed for this routine, unlike the description, level and counts
        // chosen above.
        imageRes = R.drawable.hiit_01;
        titleRes = R.string.musculo_6;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(titleRes);

        TextView des = findViewById(R.id.desc);
        // descRes and levelRes are passed as string resource ids, so they must have been assigned
        // by the branches above or by an earlier run.
        des.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Title and description both come from the same string, so the detail screen gets
        // identical text for both. The gif and video come from shared constant tables.
        title01 = getResources().getString(R.string.mbalon_01);
        desc01 = getResources().getString(R.string.mbalon_01);
        gif01 = ExerciseImages.medicineBallImage01;
        video01 = StringConstants.medicineBallVideo01;

        title02 = getResources().getString(R.string.mbalon_02);
        desc02 = getResources().getString(R.string.mbalon_02);
        gif02 = ExerciseImages.medicineBallImage02;
        video02 = StringConstants.medicineBallVideo02;

        title03 = getResources().getString(R.string.mbalon_03);
        desc03 = getResources().getString(R.string.mbalon_03);
        gif03 = ExerciseImages.medicineBallImage03;
        video03 = StringConstants.medicineBallVideo03;

        title04 = getResources().getString(R.string.mbalon_04);
        desc04 = getResources().getString(R.string.mbalon_04);
        gif04 = ExerciseImages.medicineBallImage04;
        video04 = StringConstants.medicineBallVideo04;

        title05 = getResources().getString(R.string.mbalon_05);
        desc05 = getResources().getString(R.string.mbalon_05);
        gif05 = ExerciseImages.medicineBallImage05;
        video05 = StringConstants.medicineBallVideo05;

        // From here the slot numbers stop matching the source numbers: slot 06 takes the _07
        // entries, slot 07 the _13 entries, and so on up to slot 15, which takes _30.
        title06 = getResources().getString(R.string.mbalon_07);
        desc06 = getResources().getString(R.string.mbalon_07);
        gif06 = ExerciseImages.medicineBallImage07;
        video06 = StringConstants.medicineBallVideo07;

        title07 = getResources().getString(R.string.mbalon_13);
        desc07 = getResources().getString(R.string.mbalon_13);
        gif07 = ExerciseImages.medicineBallImage13;
        video07 = StringConstants.medicineBallVideo13;

        title08 = getResources().getString(R.string.mbalon_16);
        desc08 = getResources().getString(R.string.mbalon_16);
        gif08 = ExerciseImages.medicineBallImage16;
        video08 = StringConstants.medicineBallVideo16;

        title09 = getResources().getString(R.string.mbalon_21);
        desc09 = getResources().getString(R.string.mbalon_21);
        gif09 = ExerciseImages.medicineBallImage21;
        video09 = StringConstants.medicineBallVideo21;

        title10 = getResources().getString(R.string.mbalon_23);
        desc10 = getResources().getString(R.string.mbalon_23);
        gif10 = ExerciseImages.medicineBallImage23;
        video10 = StringConstants.medicineBallVideo23;

        title11 = getResources().getString(R.string.mbalon_24);
        desc11 = getResources().getString(R.string.mbalon_24);
        gif11 = ExerciseImages.medicineBallImage24;
        video11 = StringConstants.medicineBallVideo24;

        title12 = getResources().getString(R.string.mbalon_25);
        desc12 = getResources().getString(R.string.mbalon_25);
        gif12 = ExerciseImages.medicineBallImage25;
        video12 = StringConstants.medicineBallVideo25;

        title13 = getResources().getString(R.string.mbalon_28);
        desc13 = getResources().getString(R.string.mbalon_28);
        gif13 = ExerciseImages.medicineBallImage28;
        video13 = StringConstants.medicineBallVideo28;

        title14 = getResources().getString(R.string.mbalon_29);
        desc14 = getResources().getString(R.string.mbalon_29);
        gif14 = ExerciseImages.medicineBallImage29;
        video14 = StringConstants.medicineBallVideo29;

        title15 = getResources().getString(R.string.mbalon_30);
        desc15 = getResources().getString(R.string.mbalon_30);
        gif15 = ExerciseImages.medicineBallImage30;
        video15 = StringConstants.medicineBallVideo30;

        TextView text01 = findViewById(R.id.text01);
        // Each row shows only its title; the description and video reach the user only through the
        // detail screen.
        text01.setText(title01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        GifImageView v1 = findViewById(R.id.gif01);
        // Glide loads each gif reference into its view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(gif01).into(v1);

        GifImageView v2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(v2);

        GifImageView v3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(v3);

        GifImageView v4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(v4);

        GifImageView v5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(v5);

        GifImageView v6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(v6);

        GifImageView v7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(v7);

        GifImageView v8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(v8);

        GifImageView v9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(v9);

        GifImageView v10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(v10);

        GifImageView v11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(v11);

        GifImageView v12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(v12);

        GifImageView v13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(v13);

        GifImageView v14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(v14);

        GifImageView v15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(v15);

        TextView showReps01 = findViewById(R.id.reps01);
        // All fifteen rows show the same reps value, so the count depends only on duration and
        // level, not on the exercise.
        showReps01.setText(reps);

        TextView showReps02 = findViewById(R.id.reps02);
        showReps02.setText(reps);

        TextView showReps03 = findViewById(R.id.reps03);
        showReps03.setText(reps);

        TextView showReps04 = findViewById(R.id.reps04);
        showReps04.setText(reps);

        TextView showReps05 = findViewById(R.id.reps05);
        showReps05.setText(reps);

        TextView showReps06 = findViewById(R.id.reps06);
        showReps06.setText(reps);

        TextView showReps07 = findViewById(R.id.reps07);
        showReps07.setText(reps);

        TextView showReps08 = findViewById(R.id.reps08);
        showReps08.setText(reps);

        TextView showReps09 = findViewById(R.id.reps09);
        showReps09.setText(reps);

        TextView showReps10 = findViewById(R.id.reps10);
        showReps10.setText(reps);

        TextView showReps11 = findViewById(R.id.reps11);
        showReps11.setText(reps);

        TextView showReps12 = findViewById(R.id.reps12);
        showReps12.setText(reps);

        TextView showReps13 = findViewById(R.id.reps13);
        showReps13.setText(reps);

        TextView showReps14 = findViewById(R.id.reps14);
        showReps14.setText(reps);

        TextView showReps15 = findViewById(R.id.reps15);
        showReps15.setText(reps);

        // The whole row layout is the tap target that opens that exercise's detail screen.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the slot's four values under the keys "titulo", "desc", "gif" and "video",
                // which DetailActCls must read under the same names. The static fields are read
                // when the row is tapped, not when the listener is created.
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title01);
                start.putExtra("desc", desc01);
                start.putExtra("gif", gif01);
                start.putExtra("video", video01);
                startActivity(start);
            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title02);
                start.putExtra("desc", desc02);
                start.putExtra("gif", gif02);
                start.putExtra("video", video02);
                startActivity(start);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title03);
                start.putExtra("desc", desc03);
                start.putExtra("gif", gif03);
                start.putExtra("video", video03);
                startActivity(start);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title04);
                start.putExtra("desc", desc04);
                start.putExtra("gif", gif04);
                start.putExtra("video", video04);
                startActivity(start);
            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title05);
                start.putExtra("desc", desc05);
                start.putExtra("gif", gif05);
                start.putExtra("video", video05);
                startActivity(start);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title06);
                start.putExtra("desc", desc06);
                start.putExtra("gif", gif06);
                start.putExtra("video", video06);
                startActivity(start);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title07);
                start.putExtra("desc", desc07);
                start.putExtra("gif", gif07);
                start.putExtra("video", video07);
                startActivity(start);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title08);
                start.putExtra("desc", desc08);
                start.putExtra("gif", gif08);
                start.putExtra("video", video08);
                startActivity(start);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title09);
                start.putExtra("desc", desc09);
                start.putExtra("gif", gif09);
                start.putExtra("video", video09);
                startActivity(start);
            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title10);
                start.putExtra("desc", desc10);
                start.putExtra("gif", gif10);
                start.putExtra("video", video10);
                startActivity(start);
            }
        });

        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title11);
                start.putExtra("desc", desc11);
                start.putExtra("gif", gif11);
                start.putExtra("video", video11);
                startActivity(start);
            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title12);
                start.putExtra("desc", desc12);
                start.putExtra("gif", gif12);
                start.putExtra("video", video12);
                startActivity(start);
            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title13);
                start.putExtra("desc", desc13);
                start.putExtra("gif", gif13);
                start.putExtra("video", video13);
                startActivity(start);
            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title14);
                start.putExtra("desc", desc14);
                start.putExtra("gif", gif14);
                start.putExtra("video", video14);
                startActivity(start);
            }
        });

        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent start = new Intent(M5_3ActReps.this, DetailActCls.class);
                start.putExtra("titulo", title15);
                start.putExtra("desc", desc15);
                start.putExtra("gif", gif15);
                start.putExtra("video", video15);
                startActivity(start);
            }
        });

        // The close button goes through onBackPressed, so it also finishes this screen and opens
        // M5Act.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         onBackPressed();
                                     }
                                 }
        );

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap builds a new MenuDialog with this activity as
                                        // its context.
                                        new MenuDialog(M5_3ActReps.this);
                                    }
                                }
        );

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // InfoDialog reads titleRes, descRes, reps and restTime
                                        // when it opens, so it shows the values onCreate picked.
                                        new InfoDialog(M5_3ActReps.this);
                                    }
                                }
        );

        // Hands the launching intent to onNewIntent, which this class does not override. The call
        // comes before the check-box fields below are assigned.
        onNewIntent(getIntent());

        // The check-box fields are assigned only here, after every other view is set up.
        // checkAllChecked and resetChecks depend on them being non-null.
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

        // Every listener ignores isChecked and reruns the full check, so both ticking and
        // unticking go through checkAllChecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Carga la información del elemento dentro de un Dialogo.
     */
    public class InfoDialog {

        /**
         * Builds and shows a title-less dialog anchored to the bottom, all in the constructor.
         * Nothing is returned or kept; a tap outside the dialog or on OK dismisses it.
         */
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout draw its own shape; the window is
            // then stretched to full width and wraps its height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The animation style and bottom gravity are set on the window before show is called,
            // so they apply when it appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rut = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are resource ids, so setText looks the strings up in resources.
            rut.setText(titleRes);

            TextView descView = dialog.findViewById(R.id.textDesc);
            descView.setText(descRes);

            TextView reps_secs_time = dialog.findViewById(R.id.textTimeEx);
            // reps and restTime are plain strings rather than ids, so these calls show exactly the
            // text chosen in onCreate, for example "20" and "45".
            reps_secs_time.setText(reps);

            TextView rest_time = dialog.findViewById(R.id.textTimeRest);
            rest_time.setText(restTime);

            TextView coach = dialog.findViewById(R.id.textCoach);
            // The coach text, hint label and coach image are fixed for this repetition screen and
            // do not depend on the preferences.
            coach.setText(R.string.medBall);

            TextView time = dialog.findViewById(R.id.tittle_time_reps);
            time.setText(R.string.hint_reps);

            ImageView im2 = dialog.findViewById(R.id.ImgCoach);
            im2.setImageResource(R.drawable.ic_coach_reps);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown last, once every field and listener has been set.
            dialog.show();
        }
    }

    /**
     * Carga el dialogo de finalización de la rutina.
     */
    public class FinalDialog {

        /**
         * Built from checkAllChecked when all fifteen boxes are ticked. It uses the same window
         * setup as InfoDialog and shows itself at the end of the constructor.
         */
        FinalDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Repeats the routine's title and description resources chosen in onCreate.
            TextView rut = dialog.findViewById(R.id.tTittle);
            rut.setText(titleRes);

            TextView descView = dialog.findViewById(R.id.tDesc);
            descView.setText(descRes);

            ImageView im2 = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image as soon as the dialog is built.
            im2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button exit = dialog.findViewById(R.id.buttonSalir);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing leaves all boxes ticked, so unticking and re-ticking one box reopens
                    // this dialog.
                    dialog.dismiss();
                }
            });

            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens CoolDownAct from the dialog's context without dismissing the dialog or
                    // finishing this screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button retray = dialog.findViewById(R.id.DoItAgain);
            retray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the boxes before dismissing, so the routine can be done again from
                    // zero.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link string as plain text through the system chooser, titled
                    // "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

                // Assigns the two confetti fields that launchConfetti reads, so these lines must
                // stay before the launchConfetti call below.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
                confettiDrawable = new Shape.DrawableShape(drawable, true);
                confettiView = dialog.findViewById(R.id.konfettiView);

                // A second, smaller burst: up to 50 pieces over five seconds, each living 2000 ms,
                // with base angle 270 (opposite launchConfetti's 90) and a 90-degree spread,
                // emitted along the top edge.
                EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).max(50);
                Party party = new PartyFactory(emitter)
                        .angle(270)
                        .spread(90)
                        .setSpeedBetween(1f, 5f)
                        .timeToLive(2000)
                        .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                        .position(0.0, 0.0, 1.0, 0.0)
                        .build();

                // This party does not start here. It plays each time the confetti view is tapped,
                // while launchConfetti below starts the first burst at once.
                confettiView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confettiView.start(party);
                    }
                });


            // Starts the automatic burst on the confetti view just taken from this dialog, before
            // the dialog is shown.
            launchConfetti();

            dialog.show();

        }
    }

    @Override
    public void onPause() {
        // adView2 stays null until the posted loadBanner runs, so each lifecycle method checks it
        // first. The ad is paused before super.onPause.
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The ad is resumed after the activity itself has resumed.
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity is torn down.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }
}
