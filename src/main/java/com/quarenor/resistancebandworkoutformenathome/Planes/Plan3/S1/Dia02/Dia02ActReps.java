/*
 * Shows one day of a workout plan as a list of fifteen exercises and tracks when all of them are
 * ticked off. onCreate reads the "Plan03" preferences: the level flag sets the repetition and rest
 * texts, and the equipment flag picks which exercise set fills the static title, description, GIF
 * and video fields. Those fields are then bound by index to the rows' text, GIF and repetition
 * views and to click handlers that open DetailActCls. Each CircleCheckBox calls checkAllChecked,
 * and when all fifteen are ticked a FinishedDialog appears with confetti, share, cool-down and
 * reset actions. A banner ad is posted to load into adContainer after layout, the container is
 * hidden when a subscription flag from "MyPrf2023_1" is set, and the AdView follows the activity's
 * resume, pause and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02;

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
import android.view.View.OnClickListener;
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

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Shape.DrawableShape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Dia02ActReps extends AppCompatActivity {

    /**
     * Assigned only inside FinishedDialog, from the dialog's own layout. launchConfetti
     * dereferences it, so that method can run only after a FinishedDialog has set this field.
     */
    KonfettiView confettiView = null;
    /**
     * Static, so every instance shares these resource IDs; each onCreate overwrites them, and the
     * inner dialogs read them back when they are built. levelRes is only assigned when one of the
     * three level flags is true.
     */
    public static int levelRes, dayRes, titleRes, descRes, imageRes, planeRes, coachTextRes;
    /**
     * Static texts filled in onCreate. repsText and restText come from the level branch, and the
     * numbered exercise fields come from the equipment branch. If no flag in a branch is true, the
     * fields keep whatever an earlier instance left, or null on first use.
     */
    public static String repsText, restText, equipmentName,dayText,
            exerciseTitle1,exerciseDesc1,exerciseGif1,exerciseVideo1,exerciseTitle2,exerciseDesc2,exerciseGif2,exerciseVideo2,exerciseTitle3,exerciseDesc3,exerciseGif3,exerciseVideo3,exerciseTitle4,exerciseDesc4,exerciseGif4,exerciseVideo4,exerciseTitle5,exerciseDesc5,exerciseGif5,exerciseVideo5,exerciseTitle6,exerciseDesc6,exerciseGif6,exerciseVideo6,exerciseTitle7,exerciseDesc7,exerciseGif7,exerciseVideo7,exerciseTitle8,exerciseDesc8,exerciseGif8,exerciseVideo8,exerciseTitle9,exerciseDesc9,exerciseGif9,exerciseVideo9,exerciseTitle10,exerciseDesc10,exerciseGif10,exerciseVideo10,exerciseTitle11,exerciseDesc11,exerciseGif11,exerciseVideo11,exerciseTitle12,exerciseDesc12,exerciseGif12,exerciseVideo12,exerciseTitle13,exerciseDesc13,exerciseGif13,exerciseVideo13,exerciseTitle14,exerciseDesc14,exerciseGif14,exerciseVideo14,exerciseTitle15,exerciseDesc15,exerciseGif15,exerciseVideo15;

    /**
     * Reassigned to the "Plan03" store both in onCreate and in onBackPressed before any read, so
     * no value is carried between the two methods.
     */
    SharedPreferences prefs;

    /**
     * Created in loadAd, which runs from a posted Runnable, so it is still null during the first
     * onResume. The lifecycle overrides check for null before touching it.
     */
    private AdView adView;
    /**
     * Found in onCreate before loadAd is posted. getAdSize and loadAd both depend on it being
     * non-null.
     */
    private FrameLayout adContainer;

    /**
     * Looked up near the end of onCreate. checkAllChecked and resetCheckBoxes dereference all
     * fifteen, so neither may run before that lookup.
     */
    CircleCheckBox checkBox1, checkBox2,checkBox3, checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Built in FinishedDialog from the logo drawable. launchConfetti puts this field in its shape
     * list, so that list holds null until a FinishedDialog has run.
     */
    DrawableShape confettiDrawable = null;



    // Método para obtener el tamaño del banner adaptable
    private AdSize getAdSize() {
        // Works out the banner width in dp for an anchored adaptive size. It uses the container's
        // pixel width when the container has been laid out, and the full screen width otherwise.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Density is the number of pixels per dp. The pixel width is divided by it below to get
        // the dp width the AdSize call expects.
        float density = outMetrics.density;
        // getWidth returns 0 until the container has gone through layout, which is why loadAd is
        // posted rather than called directly.
        float adWidthPixels = adContainer.getWidth();

        // The fallback for an unmeasured container: the width of the whole display is used instead
        // of 0, which would give a useless size.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero. For example, with a 1080-pixel width and a density of
        // 2.75, 1080 / 2.75 = 392.7, which gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the banner height for this width in the current orientation. Because
        // onCreate locks portrait, this is always the portrait height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the "MyPrf2023_1" store each time it is called. Both flag readers use it, so the
     * subscription keys must be written to this same file for the ad container to hide.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Método para cargar el banner adaptable
    private void loadAd() {
        // Inicializa el AdView
        adView = new AdView(this);
        // The unit ID and the size below must both be in place before loadAd is called on the
        // AdView.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means that a second call to loadAd replaces the banner
        // instead of stacking another one beside it.
        adContainer.removeAllViews();
        // The AdView is attached before the size is computed, but getAdSize measures the
        // container, not the new AdView, so adding it does not change the width used.
        adContainer.addView(adView);

        // Obtiene el tamaño del banner
        AdSize adSize = getAdSize();
        // Applied once to this new AdView. Each call to loadAd builds a fresh AdView, so the size
        // is never set twice on the same object.
        adView.setAdSize(adSize);

        // Configura la solicitud de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        // Carga el anuncio
        adView.loadAd(adRequest);
    }

    /**
     * Unticks all fifteen boxes, so the list can be worked through again. It is called from the
     * finished dialog's repeat button before that dialog is dismissed.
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

    // Método para verificar si una bandera está marcada
    public boolean isFlagSet(String flagKey) {
        // A key that is missing reads as false, so a device that never stored any subscription
        // flag gets the visible ad container.
        return getPrefs().getBoolean(flagKey, false);
    }

    public boolean isFlagEnabled(String FlagKey) {
        // Reads the same store with the same default as isFlagSet. onCreate uses it for the
        // active-subscription key and isFlagSet for the three plan-type keys.
        return getPrefs().getBoolean(FlagKey, false); // Devuelve true si está activado, de lo contrario, false
    }

    public void launchConfetti() {
        // The emitter runs for 5 seconds at 100 particles per second, which comes to about 500
        // particles in one burst.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Needs confettiView and confettiDrawable already assigned, so its only caller, the
        // FinishedDialog constructor, sets both fields first.
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(
                                Arrays.asList(
                                        Shape.Square.INSTANCE,
                                        Shape.Circle.INSTANCE,
                                        confettiDrawable
                                )
                        )
                        .colors(
                                Arrays.asList(
                                        0xfce18a,
                                        0xff726d,
                                        0xf4306d,
                                        0xb48def
                                )
                        )
                        .setSpeedBetween(
                                (float) 0,
                                (float) 15
                        )
                        .position(
                                new Position.Relative(0.0,0.0)
                                        .between(new Position.Relative(1.0, 0.0))
                        )
                        .build()
        );
    }

    /**
     * Called from every checkbox listener. Each time it runs and all fifteen boxes are ticked, a
     * new FinishedDialog is built. Unticking a box afterwards does not close a dialog that is
     * already open.
     */
    public void checkAllChecked() {
        // The && chain stops at the first box that is not ticked. For example, if box 3 is off,
        // boxes 4 to 15 are never read.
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
                checkBox15.isChecked()) {

            // Todos los CheckBox están marcados, abre el diálogo
            new FinishedDialog(this);

        }
    }
    /**
     * Replaces the default back handling: it finishes this screen, then starts the plan screen
     * that matches the stored level. The close button calls it too. If none of the three level
     * flags is true, the screen only finishes.
     */
    @Override
    public void onBackPressed() {

        // Cierra la actividad actual antes de iniciar una nueva actividad
        finish();
        // Same store and same defaults as onCreate, so the plan screen chosen here matches the
        // level this screen used to build its list.
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // Each flag sits in a one-element array and is read back as [0]. level1 defaults to true,
        // so with no stored preferences the easy branch is taken.
        boolean[] select = {prefs.getBoolean("level1", true)};
        boolean[] select2 = {prefs.getBoolean("level2", false)};
        boolean[] select3 = {prefs.getBoolean("level3", false)};

        // The first true flag wins, checked in the order level1, level2, level3. For example,
        // level1 false and level2 true opens Plan6Act, even if level3 is also true.
        if(select[0]) {
            // Vuelve a la actividad del plan iniciando una nueva instancia
            Intent intent = new Intent(Dia02ActReps.this, Plan3Act.class);
            startActivity(intent);
        } else if(select2[0]) {
            // Vuelve a la actividad del plan iniciando una nueva instancia
            Intent intent = new Intent(Dia02ActReps.this, Plan6Act.class);
            startActivity(intent);
        } else if(select3[0]) {
            // Vuelve a la actividad del plan iniciando una nueva instancia
            Intent intent = new Intent(Dia02ActReps.this, Plan9Act.class);
            startActivity(intent);
        }



    }
    /**
     * Builds the whole screen in a fixed order: the layout, the ad setup, the plan values, the
     * views and listeners, and finally the checkboxes. Every findViewById depends on
     * setContentView having run first.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Locks the screen to portrait, which also means the adaptive banner is always sized for
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before any findViewById below, or the lookups would return null.
        setContentView(R.layout.activity_clase_planes_reps);

        // Logs the ads SDK version under the "MyActivity" tag. This is only a diagnostic step.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Crear una lista de IDs de dispositivos de prueba
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        // The completion callback is empty. Loading the banner is not gated on it, because loadAd
        // is posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });

        // Ad requests from devices whose IDs appear in this list receive test ads instead of live
        // ones.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        // Establecer la configuración de la solicitud
        MobileAds.setRequestConfiguration(configuration);

        // Must be assigned before the Runnable posted below runs, since loadAd and getAdSize both
        // use this container.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the container. For example, a stored lifetime
        // flag alone is enough, even if the active flag is false. The banner is still posted for
        // loading in both cases.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Oculta el adContainer
        } else {
            adContainer.setVisibility(View.VISIBLE); // Muestra el adContainer
        }

        // Espera a que el adContainer tenga tamaño antes de cargar el banner
        adContainer.post(new Runnable() {
            // Runs from the container's message queue after the current pass, by which time the
            // container has usually been measured. If it has not, getAdSize falls back to the
            // screen width.
            @Override
            public void run() {
                // Ahora que el adContainer tiene un tamaño, carga el banner
                loadAd();
            }
        });


        // Obtener los valores booleanos del plan de SharedPreferences
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // level1 and equip1 default to true, so a fresh install gets the easy level with the
        // bodyweight exercise set.
        boolean[] select = {prefs.getBoolean("level1", true)};
        boolean[] select2 = {prefs.getBoolean("level2", false)};
        boolean[] select3 = {prefs.getBoolean("level3", false)};
        boolean[] equip1 = {prefs.getBoolean("equip1", true)};
        boolean[] equip2 = {prefs.getBoolean("equip2", false)};

        // Configuración de nivel, repeticiones y descanso según el nivel seleccionado
        if (select[0]) {
            // Each level sets its own values: easy gives 15 repetitions and 65 rest, medium gives
            // 20 and 60, and hard gives 25 and 55. The same repsText appears on all fifteen rows
            // and in the info dialog.
            levelRes = R.string.levelFacil;
            repsText ="15";
            restText ="65";

        } else if (select2[0]) {
            levelRes = R.string.levelMedio;
            repsText ="20";
            restText ="60";

        } else if (select3[0]) {
            levelRes = R.string.levelDificil;
            repsText ="25";
            restText ="55";

        }

        // These values are fixed for this day's screen whatever the level or equipment. InfoDialog
        // and FinishedDialog read them back from the static fields.
        dayText="2";
        dayRes=R.string.dia2;
        titleRes = R.string.Quads;
        imageRes = R.drawable.clases_15;
        planeRes = R.string.planes_03;
        coachTextRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25; // Configurar el texto y la descripción correctos según corresponda

        // Cargar el texto y la descripción en las vistas correspondientes
        ImageView imageView = findViewById(R.id.image);
        // The header views are filled only after every value above has been chosen, since they
        // read the static fields directly.
        imageView.setImageResource(imageRes);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);
        TextView descriptionView = findViewById(R.id.desc);
        descriptionView.setText(descRes);
        TextView levelText = findViewById(R.id.level);
        levelText.setText(levelRes);
        TextView dayTextView = findViewById(R.id.textDia);
        // dayText is a String, so this setText shows it as literal text. The calls above pass
        // resource IDs instead.
        dayTextView.setText(dayText);


        // equip1 is checked first, so if both equipment flags are true, the bodyweight set wins.
        // Each slot N fills the four fields with suffix N, and the rows, GIFs and click handlers
        // below read them by the same index.
        if (equip1[0]) {

            equipmentName = getResources().getString(R.string.sinEquipo);
            // Slot 1 takes the resources and constants with suffix 04. The slots continue through
            // 05, 06, 08, 09, 10, 12, 13, 14, 15, 76, 77, 78, 79 and 45, so slot numbers and
            // resource suffixes do not line up.
            exerciseTitle1= getResources().getString(R.string.z04);
            exerciseDesc1= getResources().getString(R.string.Desc_z04);
            exerciseGif1= ExerciseImages.exerciseImage04;
            exerciseVideo1= StringConstants.exerciseVideo04;
            exerciseTitle2= getResources().getString(R.string.z05);
            exerciseDesc2= getResources().getString(R.string.Desc_z05);
            exerciseGif2= ExerciseImages.exerciseImage05;
            exerciseVideo2= StringConstants.exerciseVideo05;
            exerciseTitle3= getResources().getString(R.string.z06);
            exerciseDesc3= getResources().getString(R.string.Desc_z06);
            exerciseGif3= ExerciseImages.exerciseImage06;
            exerciseVideo3= StringConstants.exerciseVideo06;
            exerciseTitle4= getResources().getString(R.string.z08);
            exerciseDesc4= getResources().getString(R.string.Desc_z08);
            exerciseGif4= ExerciseImages.exerciseImage08;
            exerciseVideo4= StringConstants.exerciseVideo08;
            exerciseTitle5= getResources().getString(R.string.z09);
            exerciseDesc5= getResources().getString(R.string.Desc_z09);
            exerciseGif5= ExerciseImages.exerciseImage09;
            exerciseVideo5= StringConstants.exerciseVideo09;
            exerciseTitle6= getResources().getString(R.string.z10);
            exerciseDesc6= getResources().getString(R.string.Desc_z10);
            exerciseGif6= ExerciseImages.exerciseImage10;
            exerciseVideo6= StringConstants.exerciseVideo10;
            exerciseTitle7= getResources().getString(R.string.z12);
            exerciseDesc7= getResources().getString(R.string.Desc_z12);
            exerciseGif7= ExerciseImages.exerciseImage12;
            exerciseVideo7= StringConstants.exerciseVideo12;
            exerciseTitle8= getResources().getString(R.string.z13);
            exerciseDesc8= getResources().getString(R.string.Desc_z13);
            exerciseGif8= ExerciseImages.exerciseImage13;
            exerciseVideo8= StringConstants.exerciseVideo13;
            exerciseTitle9= getResources().getString(R.string.z14);
            exerciseDesc9= getResources().getString(R.string.Desc_z14);
            exerciseGif9= ExerciseImages.exerciseImage14;
            exerciseVideo9= StringConstants.exerciseVideo14;
            exerciseTitle10= getResources().getString(R.string.z15);
            exerciseDesc10= getResources().getString(R.string.Desc_z15);
            exerciseGif10= ExerciseImages.exerciseImage15;
            exerciseVideo10= StringConstants.exerciseVideo15;
            exerciseTitle11= getResources().getString(R.string.z76);
            exerciseDesc11= getResources().getString(R.string.Desc_z76);
            exerciseGif11= ExerciseImages.exerciseImage76;
            exerciseVideo11= StringConstants.exerciseVideo76;
            exerciseTitle12= getResources().getString(R.string.z77);
            exerciseDesc12= getResources().getString(R.string.Desc_z77);
            exerciseGif12= ExerciseImages.exerciseImage77;
            exerciseVideo12= StringConstants.exerciseVideo77;
            exerciseTitle13= getResources().getString(R.string.z78);
            exerciseDesc13= getResources().getString(R.string.Desc_z78);
            exerciseGif13= ExerciseImages.exerciseImage78;
            exerciseVideo13= StringConstants.exerciseVideo78;
            exerciseTitle14= getResources().getString(R.string.z79);
            exerciseDesc14= getResources().getString(R.string.Desc_z79);
            exerciseGif14= ExerciseImages.exerciseImage79;
            exerciseVideo14= StringConstants.exerciseVideo79;
            exerciseTitle15= getResources().getString(R.string.z45);
            exerciseDesc15= getResources().getString(R.string.Desc_z45);
            exerciseGif15= ExerciseImages.exerciseImage45;
            exerciseVideo15= StringConstants.exerciseVideo45;

        } else if (equip2[0]) {

            // The band set only alternates two entries, 23 and 01. For each slot, the title and
            // the description are read from the same string, so the detail screen receives the
            // same text for both.
            equipmentName = getResources().getString(R.string.bandas);
            exerciseTitle1= getResources().getString(R.string.bandas_23);
            exerciseDesc1= getResources().getString(R.string.bandas_23);
            exerciseGif1= ExerciseImages.resistanceBandImage23;
            exerciseVideo1= StringConstants.resistanceBandVideo23;
            exerciseTitle2= getResources().getString(R.string.bandas_01);
            exerciseDesc2= getResources().getString(R.string.bandas_01);
            exerciseGif2= ExerciseImages.resistanceBandImage01;
            exerciseVideo2= StringConstants.resistanceBandVideo01;
            exerciseTitle3= getResources().getString(R.string.bandas_01);
            exerciseDesc3= getResources().getString(R.string.bandas_01);
            exerciseGif3= ExerciseImages.resistanceBandImage01;
            exerciseVideo3= StringConstants.resistanceBandVideo01;
            exerciseTitle4= getResources().getString(R.string.bandas_23);
            exerciseDesc4= getResources().getString(R.string.bandas_23);
            exerciseGif4= ExerciseImages.resistanceBandImage23;
            exerciseVideo4= StringConstants.resistanceBandVideo23;
            exerciseTitle5= getResources().getString(R.string.bandas_01);
            exerciseDesc5= getResources().getString(R.string.bandas_01);
            exerciseGif5= ExerciseImages.resistanceBandImage01;
            exerciseVideo5= StringConstants.resistanceBandVideo01;
            exerciseTitle6= getResources().getString(R.string.bandas_01);
            exerciseDesc6= getResources().getString(R.string.bandas_01);
            exerciseGif6= ExerciseImages.resistanceBandImage01;
            exerciseVideo6= StringConstants.resistanceBandVideo01;
            exerciseTitle7= getResources().getString(R.string.bandas_23);
            exerciseDesc7= getResources().getString(R.string.bandas_23);
            exerciseGif7= ExerciseImages.resistanceBandImage23;
            exerciseVideo7= StringConstants.resistanceBandVideo23;
            exerciseTitle8= getResources().getString(R.string.bandas_01);
            exerciseDesc8= getResources().getString(R.string.bandas_01);
            exerciseGif8= ExerciseImages.resistanceBandImage01;
            exerciseVideo8= StringConstants.resistanceBandVideo01;
            exerciseTitle9= getResources().getString(R.string.bandas_01);
            exerciseDesc9= getResources().getString(R.string.bandas_01);
            exerciseGif9= ExerciseImages.resistanceBandImage01;
            exerciseVideo9= StringConstants.resistanceBandVideo01;
            exerciseTitle10= getResources().getString(R.string.bandas_23);
            exerciseDesc10= getResources().getString(R.string.bandas_23);
            exerciseGif10= ExerciseImages.resistanceBandImage23;
            exerciseVideo10= StringConstants.resistanceBandVideo23;
            exerciseTitle11= getResources().getString(R.string.bandas_01);
            exerciseDesc11= getResources().getString(R.string.bandas_01);
            exerciseGif11= ExerciseImages.resistanceBandImage01;
            exerciseVideo11= StringConstants.resistanceBandVideo01;
            exerciseTitle12= getResources().getString(R.string.bandas_01);
            exerciseDesc12= getResources().getString(R.string.bandas_01);
            exerciseGif12= ExerciseImages.resistanceBandImage01;
            exerciseVideo12= StringConstants.resistanceBandVideo01;
            exerciseTitle13= getResources().getString(R.string.bandas_23);
            exerciseDesc13= getResources().getString(R.string.bandas_23);
            exerciseGif13= ExerciseImages.resistanceBandImage23;
            exerciseVideo13= StringConstants.resistanceBandVideo23;
            exerciseTitle14= getResources().getString(R.string.bandas_01);
            exerciseDesc14= getResources().getString(R.string.bandas_01);
            exerciseGif14= ExerciseImages.resistanceBandImage01;
            exerciseVideo14= StringConstants.resistanceBandVideo01;
            exerciseTitle15= getResources().getString(R.string.bandas_01);
            exerciseDesc15= getResources().getString(R.string.bandas_01);
            exerciseGif15= ExerciseImages.resistanceBandImage01;
            exerciseVideo15= StringConstants.resistanceBandVideo01;


        }

        // Row N's text view receives exerciseTitleN. Changing the exercise order means moving all
        // four fields of a slot together so the title, GIF and detail stay matched.
        TextView exercise01= findViewById(R.id.text01);
        exercise01.setText(exerciseTitle1);
        TextView exercise02= findViewById(R.id.text02);
        exercise02.setText(exerciseTitle2);
        TextView exercise03= findViewById(R.id.text03);
        exercise03.setText(exerciseTitle3);
        TextView exercise04= findViewById(R.id.text04);
        exercise04.setText(exerciseTitle4);
        TextView exercise05= findViewById(R.id.text05);
        exercise05.setText(exerciseTitle5);
        TextView exercise06= findViewById(R.id.text06);
        exercise06.setText(exerciseTitle6);
        TextView exercise07= findViewById(R.id.text07);
        exercise07.setText(exerciseTitle7);
        TextView exercise08= findViewById(R.id.text08);
        exercise08.setText(exerciseTitle8);
        TextView exercise09= findViewById(R.id.text09);
        exercise09.setText(exerciseTitle9);
        TextView exercise10= findViewById(R.id.text10);
        exercise10.setText(exerciseTitle10);
        TextView exercise11= findViewById(R.id.text11);
        exercise11.setText(exerciseTitle11);
        TextView exercise12= findViewById(R.id.text12);
        exercise12.setText(exerciseTitle12);
        TextView exercise13= findViewById(R.id.text13);
        exercise13.setText(exerciseTitle13);
        TextView exercise14= findViewById(R.id.text14);
        exercise14.setText(exerciseTitle14);
        TextView exercise15= findViewById(R.id.text15);
        exercise15.setText(exerciseTitle15);

        // GIFs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each String GIF field into its GifImageView. Because it is started with this
        // activity, the request is tied to the activity's lifecycle.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);


        //REPETICIONES DE EJERCICIOS
        TextView rep01 = findViewById(R.id.reps01);
        // Every row shows the same repsText. Per-exercise counts would need separate fields
        // instead of this single level value.
        rep01.setText(repsText);
        TextView rep02 = findViewById(R.id.reps02);
        rep02.setText(repsText);
        TextView rep03 = findViewById(R.id.reps03);
        rep03.setText(repsText);
        TextView rep04 = findViewById(R.id.reps04);
        rep04.setText(repsText);
        TextView rep05 = findViewById(R.id.reps05);
        rep05.setText(repsText);
        TextView rep06 = findViewById(R.id.reps06);
        rep06.setText(repsText);
        TextView rep07 = findViewById(R.id.reps07);
        rep07.setText(repsText);
        TextView rep08 = findViewById(R.id.reps08);
        rep08.setText(repsText);
        TextView rep09 = findViewById(R.id.reps09);
        rep09.setText(repsText);
        TextView rep10 = findViewById(R.id.reps10);
        rep10.setText(repsText);
        TextView rep11 = findViewById(R.id.reps11);
        rep11.setText(repsText);
        TextView rep12 = findViewById(R.id.reps12);
        rep12.setText(repsText);
        TextView rep13 = findViewById(R.id.reps13);
        rep13.setText(repsText);
        TextView rep14 = findViewById(R.id.reps14);
        rep14.setText(repsText);
        TextView rep15 = findViewById(R.id.reps15);
        rep15.setText(repsText);

        // These row layouts are the tap targets for opening the exercise detail screen. Their IDs
        // run from layoutEjer01 to layoutEjer15 in the same order as the slots.
        LinearLayout layoutEj01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEj02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEj03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEj04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEj05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEj06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEj07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEj08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEj09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEj10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEj11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEj12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEj13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEj14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEj15 = findViewById(R.id.layoutEjer15);

        // Configurar el OnclickListener para abrir el detalle del ejercicio al presionar el layout correspondiente
        layoutEj01.setOnClickListener(new OnClickListener() {
            // The listener reads the static fields when it is tapped, not when it is created. If
            // another instance's onCreate has overwritten them in the meantime, the newer values
            // are sent.
            @Override
            public void onClick(View v) {
                // DetailActCls receives four string extras under the keys "titulo", "desc", "gif"
                // and "video". Renaming a key here needs the same change wherever those extras are
                // read.
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc1); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif1); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo1); // Video del ejercicio
                startActivity(intent);
            }
        });
        // Same handler as row 1, with slot 2's fields. Each of the fifteen handlers differs only
        // in its slot suffix.
        layoutEj02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc2); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif2); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo2); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc3); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif3); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo3); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj04.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc4); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif4); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo4); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj05.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc5); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif5); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo5); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj06.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc6); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif6); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo6); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj07.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc7); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif7); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo7); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj08.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc8); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif8); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo8); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj09.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc9); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif9); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo9); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc10); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif10); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo10); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc11); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif11); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo11); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc12); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif12); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo12); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc13); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif13); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo13); // Video del ejercicio
                startActivity(intent);
            }
        });
        layoutEj14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc14); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif14); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo14); // Video del ejercicio
                startActivity(intent);
            }
        });
        // The last handler, for slot 15. Adding a sixteenth exercise would need a new layout ID,
        // field set, checkbox and a matching term in checkAllChecked.
        layoutEj15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia02ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15); // Título del ejercicio
                intent.putExtra("desc", exerciseDesc15); // Descripción del ejercicio
                intent.putExtra("gif", exerciseGif15); // Imagen del ejercicio
                intent.putExtra("video", exerciseVideo15); // Video del ejercicio
                startActivity(intent);
            }
        });


        // Obtener la referencia al botón CloseDialog
        ImageView closeButton = findViewById(R.id.buttonClose);

        // Configurar el OnClickListener para volver atrás
        closeButton.setOnClickListener(new OnClickListener() {
            // Routes the close icon through onBackPressed, so it finishes this screen and opens
            // the plan screen for the stored level.
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Obtener la referencia al botón menu
        ImageView menuButton = findViewById(R.id.buttonMenu);

        // Abrir el menú
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called. The returned object is not kept, and nothing
                // here shows or dismisses it.
                MenuDialog dialog = new MenuDialog(Dia02ActReps.this);
            }
        });

        // Obtener la referencia al botón info
        ImageView infoButton = findViewById(R.id.buttonInfo);

        infoButton.setOnClickListener(new OnClickListener() {
            // The InfoDialog constructor builds and shows its dialog itself, so creating the
            // object is all the button needs to do.
            @Override
            public void onClick(View v) {
                // Pass the activity context to the InfoDialog
                InfoDialog infoDialog = new InfoDialog(Dia02ActReps.this);
            }
        });

        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // Inicialización de los CheckBox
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

        // Configuración de los oyentes de cambio de estado para los CheckBox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Each listener ignores isChecked and checks all fifteen boxes again, so the finished
            // dialog can open from whichever box is ticked last.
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
     * Inner, non-static class whose constructor builds, wires and shows a completion dialog. It
     * reads the outer static title and description and assigns the outer confettiView and
     * confettiDrawable before starting confetti. Each construction makes a separate Dialog.
     */
    public class FinishedDialog {
        FinishedDialog(Context context) {
            // Crear un nuevo diálogo
            Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, or the window raises
            // an error.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true); // Permitir cancelar el diálogo
            // Replaces the window's default background so that only the layout's own drawing shows
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Fondo transparente
            dialog.setContentView(R.layout.dialog_final); // Establecer el archivo de diseño "dialog_final.xml"

            // Applied after setContentView so that the window spans the full width and wraps its
            // height around the layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Establecer la animación para la apertura y el cierre del diálogo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Establecer la posición del diálogo en la parte inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Obtener las vistas del diseño
            TextView text1 = dialog.findViewById(R.id.tTittle);
            // titleRes and descRes are the static IDs that onCreate set for this day's routine.
            text1.setText(titleRes);

            TextView text2 = dialog.findViewById(R.id.tDesc);
            text2.setText(descRes);


            // The breath animation is loaded from this context and started right away on the
            // trophy image.
            Animation animBreath = AnimationUtils.loadAnimation(context, R.anim.breath);
            //aplicar animacion
            ImageView image = dialog.findViewById(R.id.trofeo);
            image.startAnimation(animBreath);


            // Configurar el botón Salir
            Button salir = dialog.findViewById(R.id.buttonSalir);
            // Only dismisses the dialog. The boxes stay ticked, so unticking and re-ticking any
            // single box brings the dialog back.
            salir.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cerrar el diálogo
                    dialog.dismiss();
                }
            });

            // Opens CoolDownAct without dismissing this dialog or finishing this screen, so both
            // remain behind the new activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Iniciar CoolDownAct
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);

                }
            });

            // The reset runs before the dismiss. After it, at least one box is off, so
            // checkAllChecked cannot open another dialog from this reset.
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    resetCheckBoxes();

                    dialog.dismiss();

                }
            });


            // Shares the app's URL string as plain text through the system chooser, titled "Share
            // with".
            ImageButton Btnshare = dialog.findViewById(R.id.buttonShare);
            Btnshare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Link =context.getResources().getString(R.string.url_App);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, Link );
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // Stored in the outer field so that launchConfetti, called below, can include the logo
            // shape. It also serves as a shape in this constructor's party.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new DrawableShape(drawable,true);

            // Also stored in the outer field. launchConfetti starts its particles on this dialog's
            // view and needs the field set before it is called.
            confettiView = dialog.findViewById( R.id.konfettiView );
            Party party;
            // This tap burst runs 5 seconds at 50 per second, about 250 particles. It is slower
            // than the opening burst, with speeds of 1 to 5 and a 2000 ms lifetime.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(
                            (float) 1,
                            (float) 5
                    )
                    .timeToLive(
                            2000L
                    ).shapes(
                            new Shape.Rectangle(
                                    (float) 0.2
                            ),
                            confettiDrawable
                    )
                    .position(
                            (double) 0,
                            0.0,
                            1.0,
                            0.0
                    )
                    .build();
            // Each tap on the confetti view starts the same prebuilt party again. The burst that
            // plays when the dialog opens comes from launchConfetti instead.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(
                            party
                    );

                }
            });
            // Called only after both confettiView and confettiDrawable have been assigned above,
            // which launchConfetti depends on.
            launchConfetti();

            // Mostrar el diálogo
            dialog.show();
        }
    }

    /**
     * Inner class whose constructor builds and shows a bottom-anchored info sheet. The sheet shows
     * the day, plan, routine title, description, repetitions and rest from the outer static
     * fields. Its window setup follows the same order as FinishedDialog's.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Crear un nuevo diálogo
            Dialog dialog = new Dialog(context);
            // Must come before setContentView, as in FinishedDialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true); // Permitir cancelar el diálogo
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Fondo transparente
            dialog.setContentView(R.layout.dialog_info_planes_rutina); // Establecer el archivo de diseño "dialog_info_planes_rutina.xml"

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Establecer la animación para la apertura y el cierre del diálogo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Establecer la posición del diálogo en la parte inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Obtener las vistas del diseño
            TextView text1 = dialog.findViewById(R.id.textDia);
            // A literal String, while planeRes, titleRes and descRes below are resource IDs.
            text1.setText(dayText);

            TextView text2 = dialog.findViewById(R.id.textPlanes);
            text2.setText(planeRes);

            TextView text3 = dialog.findViewById(R.id.textRutina);
            text3.setText(titleRes);

            TextView text5 = dialog.findViewById(R.id.textDesc);
            text5.setText(descRes);

            TextView text6 = dialog.findViewById(R.id.textTimeEx);
            // The time views are filled with repsText and restText. The heading set below switches
            // the label to the repetitions hint to match.
            text6.setText(repsText);

            TextView text7 = dialog.findViewById(R.id.textTimeRest);
            text7.setText(restText);

            TextView text8 = dialog.findViewById(R.id.tittle_time_reps);
            text8.setText(R.string.hint_reps);

            // Obtener la referencia a la imagen dentro de dialog_info_planes_rutina.xml
            ImageView imageView = dialog.findViewById(R.id.ImgCoach);

            // Establecer la imagen del entrenador
            imageView.setImageResource(R.drawable.ic_coach_reps);

            // Configurar el botón Ok
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // The OK button only dismisses the dialog. Since the dialog is cancelable, back or an
            // outside tap can also close it.
            buttonOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cerrar el diálogo
                    dialog.dismiss();
                }
            });

            // Mostrar el diálogo
            dialog.show();
        }
    }
    /**
     * Runs after onCreate, when adView is still null because the posted loadAd has not run yet.
     * The null check covers that first call.
     */
    @Override
    public void onResume() {
        super.onResume(); // Siempre llama a la superclase primero
        // Asegúrate de que adView no sea null
        if (adView != null) {
            // Resumes the banner that onPause paused, so it picks up again whenever the screen
            // returns to the foreground.
            adView.resume();
        }
    }
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Primero, asegúrate de que adView no sea null
        if (adView != null) {
            // Pausa el AdView
            adView.pause();
        }
        // The AdView is paused before the superclass pause, and onDestroy below destroys it in the
        // same way. Each step skips the AdView while it is still null.
        super.onPause(); // Llama a la superclase después de pausar adView
    }
    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Primero, asegúrate de que adView no sea null
        if (adView != null) {
            // Destruye el AdView
            adView.destroy();
        }
        // Llama a la superclase después de destruir adView
        super.onDestroy();
    }



}
