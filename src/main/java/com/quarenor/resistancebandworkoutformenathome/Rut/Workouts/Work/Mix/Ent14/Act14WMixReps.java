/*
 * Shows a checklist for one fixed routine of fifteen resistance-band exercises, each with a
 * repetition count rather than a timer. onCreate reads duration and level flags from the "Workout"
 * preferences to pick the description, level text, rep count and rest value. It stores those, plus
 * each exercise's title, description, image and video, in static fields and fills the views from
 * them. Tapping a row opens DetailActCls with that exercise's values; checking all fifteen circle
 * boxes opens a finish dialog with confetti. Any subscription flag hides the ad container, a
 * banner is built into it after the first layout pass, and the pause, resume and destroy callbacks
 * forward to that banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14;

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
 * Keeps view references and ad objects in instance fields, but the routine data in static fields.
 * The nested dialog classes and the row click handlers read those static fields after onCreate has
 * filled them, so what they show depends on the last onCreate that ran.
 */
public class Act14WMixReps extends AppCompatActivity {
    /**
     * One box per exercise row, assigned in onCreate from circle_check_box1 to circle_check_box15.
     * resetCheckBoxes and onAllChecked touch all fifteen, so they may only run after onCreate has
     * assigned them, or they throw NullPointerException.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /*
    Código básico para anuncios
     */
    SharedPreferences prefs;
    /**
     * Created inside loadBannerAd, which runs from a Runnable posted to the container. It stays
     * null until that Runnable has run, which is why onPause, onResume and onDestroy each test it
     * for null first.
     */
    private AdView adView;
    /**
     * The ad_view_container frame from the layout. onCreate hides it for subscribers, and
     * computeAdSize uses its measured width to size the banner.
     */
    private FrameLayout adContainer;

    /**
     * Neither confetti field is set here: the FinishDialog constructor assigns both. startConfetti
     * reads them, so it only works once a FinishDialog has run that far.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in
     * density-independent pixels. It prefers the container's laid-out width and falls back to the
     * full screen width when that is still zero. A container set to GONE also reports zero.
     * Example: container width 0 and a screen 1080 px wide at density 2.75 give 1080 / 2.75 =
     * 392.7, which the cast turns into 392 dp.
     */
    private AdSize computeAdSize() {
    // Determinar ancho del anuncio basado en el ancho actual del dispositivo.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    // Fills outMetrics with the display's pixel size and density; both widthPixels and density are
    // read below.
    display.getMetrics(outMetrics);

    float density = outMetrics.density;
    // getWidth gives raw pixels, and gives zero before the first layout pass or while the view is
    // GONE.
    float adWidth = adContainer.getWidth();

    // Si el ancho aún no está disponible, utiliza el ancho completo de la pantalla.
        if (adWidth == 0f) {
        // Full screen width is the upper bound for the banner, so the fallback never asks for a
        // size wider than the device.
        adWidth = outMetrics.widthPixels;
    }

        // The adaptive size call takes its width in dp, hence the division by density. The
        // float-to-int cast drops the fraction instead of rounding, so 392.7 becomes 392.
        int adWidthInt = (int) (adWidth / density);

        // Obtener el ancho adaptativo del anuncio.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidthInt);
    }

        /**
         * Bottom-anchored dialog with the routine title, description, rep count and rest value.
         * Constructing it builds and shows it in one step. It reads the static fields filled in
         * onCreate, so any change to those fields must happen before it is opened.
         */
        public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the shape drawn in dialog_info show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // setLayout comes after setContentView, so the window spans the full width while its
            // height follows the content.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity BOTTOM pins the dialog to the foot of the screen, and the DialogAnimation
            // style set just above supplies its enter and exit motion.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // routineTitleRes and routineDescRes are string resource ids, so setText(int) looks up
            // the text. timeExercise and timeRest below are plain strings and are shown as they
            // are.
            textRutina.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // On this screen timeExercise holds the repetition count. That is why the label below
            // switches to hint_reps and the coach image to the reps variant.
            textTimeEx.setText(timeExercise);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(timeRest);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);
            //cerrar dialog
            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show is called from the constructor, so new InfoDialog(context) is all a caller
            // needs; the object itself is not kept anywhere.
            dialog.show();
        }
    }

    /**
     * Completion dialog opened from onAllChecked when all fifteen boxes are checked. Its
     * constructor builds and shows the dialog and wires buttons to close it, open cool-down
     * stretching, reset the checklist or share the app link. It also starts a confetti burst over
     * it. It writes the activity's confettiShape and konfettiView fields, which startConfetti
     * depends on, so those assignments must stay ahead of the startConfetti call.
     */
    public class FinishDialog {
        FinishDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // dialog_final must contain every id looked up below: tTittle, tDesc, trofeo,
            // buttonSalir, buttonStretching, DoItAgain, buttonShare and konfettiView.
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(routineTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDescRes);

            // Aplicar animación al ImageView del trofeo
            ImageView ImgTrofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is loaded from resources and started on the trophy image at
            // once, before the dialog is shown.
            Animation breatheAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            ImgTrofeo.startAnimation(breatheAnimation);

            //Cerrar dialogo
            final Button buttonFinish = dialog.findViewById(R.id.buttonSalir);
            buttonFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //Redirigir stretching
            final Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CoolDownAct without dismissing this dialog or finishing the activity,
                    // so both remain behind the new screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Boton Hacer de nuvo
            final Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks all fifteen boxes so the routine can be run again, then closes the
                    // dialog. Without the reset, the list would stay fully checked.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Compartir
            final ImageButton BtnShare = dialog.findViewById(R.id.buttonShare);
            BtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Compartir enlace app
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the url_App string resource, sent as plain text through
                    // the system chooser titled "Share with".
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Confeti
            final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // The app logo drawable becomes a confetti shape. It is stored in the activity field
            // so that both the tap party below and startConfetti can use it alongside their other
            // shapes.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Must be assigned before startConfetti is called further down, since that method
            // starts its party on this field.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // 50 particles per second for 5 seconds, so about 250 particles each time the confetti
            // view is tapped.
            EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            // Angle 270 with a 90 degree spread, speeds from 1 to 5, and a 2000 ms lifetime per
            // particle. Particles are launched from anywhere along the top edge: relative x from
            // 0.0 to 1.0 at y 0.0. Example: one particle may start at relative (0.5, 0.0), the
            // middle of the top edge. The shapes are thin rectangles (0.2) and the logo.
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f),confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // This party plays only when the user taps the confetti view. The automatic burst on
            // opening comes from startConfetti, with different settings.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });
            // Starts the automatic burst, then shows the dialog. Both confetti fields were set
            // just above, which startConfetti needs.
            startConfetti();
            dialog.show();
        }

    }

    /**
     * Sets each of the fifteen boxes to unchecked. It is called from the finish dialog's Do It
     * Again button and needs the check box fields already assigned by onCreate.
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
     * Returns the stored boolean for the key in the private "MyPrf2023_1" file, or false when the
     * key was never written. onCreate uses it for the active-subscription flag.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Opens the "MyPrf2023_1" file on each call instead of keeping it in a field. The prefs field
     * holds the separate "Workout" file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Same file and same false default as isFlagSet. onCreate uses it for the monthly, yearly and
     * lifetime flags.
     */
    public boolean isPrefFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /*
    Para el bloqueo de anuncios
     */
    private void loadBannerAd() {
        // Crear el objeto AdView.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // ID del bloque de anuncios
        // Clears the container first, so a second call replaces the earlier AdView instead of
        // adding another beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Fijar el tamaño del anuncio.
        AdSize adSize = computeAdSize();
        // The size has to be set before loadAd. It comes from computeAdSize, which reads the
        // container's width, so this method must run after layout.
        adView.setAdSize(adSize);

        // Crear la solicitud de anuncio.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Iniciar la carga del anuncio en segundo plano.
        adView.loadAd(adRequest);
    }

    // Variables para guardar las cadenas de texto
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15,
    exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
    exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
    exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15,
    timeExercise,
    timeRest;

    /**
     * Resource ids for the routine title, description, level text, coach text and header image,
     * set in onCreate. Because they are static they outlive the activity and are shared by every
     * instance of this class.
     */
    public static int routineTitleRes, routineDescRes, levelTextRes, coachTextRes, headerImageRes;

    /**
     * Automatic burst shown when the finish dialog opens: 100 particles per second for 5 seconds,
     * with a full 360 degree spread from across the top edge and speeds from 0 to 15. It uses
     * squares, circles and the logo shape in the four listed colors. It reads konfettiView and
     * confettiShape, so it must be called only after FinishDialog has assigned them.
     */
    public void startConfetti() {
        // Twice the rate of the tap party, over the same 5 seconds: about 500 particles in total.
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(
                new PartyFactory(emitter)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * Called from every check box listener, whether the box was checked or unchecked. It opens a
     * new FinishDialog only when all fifteen boxes read checked at that moment. Example: with
     * fourteen checked, ticking the last one opens the dialog; unchecking any box does not.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()  && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // A new dialog is created each time the condition holds. Unchecking and rechecking one
            // box of a full list opens it again.
            new FinishDialog(this);
        }
    }

    /**
     * Back closes this screen and explicitly starts WokoutsActTabs, instead of returning to
     * whatever activity was below.
     */
    @Override
    public void onBackPressed() {
        // finish only asks for this activity to close once control returns, so the startActivity
        // call below still runs from this instance.
        finish();
        Intent iddAct = new Intent(Act14WMixReps.this, WokoutsActTabs.class);
        startActivity(iddAct);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configurar la orientación de la actividad
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait is requested before the content is set. activity_clase_reps must hold every
        // view id looked up in the rest of onCreate.
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK with an empty completion callback, so nothing here waits for
        // initialization before the banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        //Para los dispositivos de prueba
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applies the configuration globally, so it also covers the request made later in
        // loadBannerAd.
        MobileAds.setRequestConfiguration(requestConfiguration);
/*
        ----------Codigo para anuncios-------------
 */
        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four subscription flags in "MyPrf2023_1" is true, the ad container is
        // hidden. It is shown only when all four are false or missing.
        if (isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Publicar en adContainer.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container has been attached and measured, so computeAdSize can
                // read a real width. It runs whether or not the container was hidden above; a
                // hidden container measures zero, so the screen width is used.
                loadBannerAd();
            }
        });

        // Recuperar las preferencias guardadas
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Verificar la selección del usuario
        boolean[] is_15min = {prefs.getBoolean("15min", false)};
        // Each flag defaults to false when missing. Durations are tested in the order 15, 20, 25
        // minutes and levels in the order 1, 2, 3; the first true flag in each group wins.
        boolean[] is_20min = {prefs.getBoolean("20min", false)};
        boolean[] is_25min = {prefs.getBoolean("25min", false)};
        boolean[] is_level1 = {prefs.getBoolean("level1", false)};
        boolean[] is_level2 = {prefs.getBoolean("level2", false)};
        boolean[] is_level3 = {prefs.getBoolean("level3", false)};

        // Iniciar las variables de descripción y duración según las selecciones
        if (is_15min[0]) {
            // Each duration picks its own description, and each level within it sets the level
            // text, rep count and rest value. Example: 20 minutes at level 2 gives rep count "20"
            // and rest "45"; 25 minutes at level 1 gives "15" and "65". If no duration or no level
            // flag is true, these static fields keep their earlier values: null or 0 on a first
            // run.
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (is_level1[0]) {
                levelTextRes = R.string.levelFacil;
                timeExercise = "10";
                timeRest = "40";
            } else if (is_level2[0]) {
                levelTextRes = R.string.levelMedio;
                timeExercise = "15";
                timeRest = "35";
            } else if (is_level3[0]) {
                levelTextRes = R.string.levelDificil;
                timeExercise = "20";
                timeRest = "30";
            }
        } else if (is_20min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (is_level1[0]) {
                levelTextRes = R.string.levelFacil;
                timeExercise = "15";
                timeRest = "50";
            } else if (is_level2[0]) {
                levelTextRes = R.string.levelMedio;
                timeExercise = "20";
                timeRest = "45";
            } else if (is_level3[0]) {
                levelTextRes = R.string.levelDificil;
                timeExercise = "25";
                timeRest = "40";
            }
        } else if (is_25min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (is_level1[0]) {
                levelTextRes = R.string.levelFacil;
                timeExercise = "15";
                timeRest = "65";
            } else if (is_level2[0]) {
                levelTextRes = R.string.levelMedio;
                timeExercise = "20";
                timeRest = "60";
            } else if (is_level3[0]) {
                levelTextRes = R.string.levelDificil;
                timeExercise = "25";
                timeRest = "55";
            }
        }

        // Inicializar otros valores estáticos
        headerImageRes = R.drawable.bandas_20;
        // Title, header image and coach text do not depend on the preferences and are the same for
        // every duration and level.
        routineTitleRes = R.string.clases_14;
        coachTextRes = R.string.coach_workout;

        // Actualizar la vista con los valores correspondientes
        ImageView image = findViewById(R.id.image);
        image.setImageResource(headerImageRes);

        // Utiliza los recursos de strings.xml al fijar los textos:
        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        // routineDescRes is set only inside the duration branches above, so this text follows the
        // 15, 20 or 25 minute choice.
        desc.setText(routineDescRes);

        TextView level = findViewById(R.id.level);
        // levelTextRes is set only inside the level branches above.
        level.setText(levelTextRes);

        // Ejercicio 1
       // ------Bloque verde/ amarillo----------//
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        // Exercises 1 to 8 take their text from the bandas_ strings and the resistance band image
        // and video constants. Exercises 9 to 15 use the numbered z titles with matching Desc_z
        // descriptions.
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        // Image values are strings from ExerciseImages and video values are strings from
        // StringConstants. Both are passed on unchanged: to Glide for the list icons, and as
        // extras to DetailActCls.
        exerciseGif1 = ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;

        // Ejercicio 2
        exerciseTitle2 = getResources().getString(R.string.bandas_02);
        exerciseDesc2 = getResources().getString(R.string.bandas_02);
        exerciseGif2 = ExerciseImages.resistanceBandImage02;
        exerciseVideo2 = StringConstants.resistanceBandVideo02;

        // Ejercicio 3
        exerciseTitle3 = getResources().getString(R.string.bandas_03);
        exerciseDesc3 = getResources().getString(R.string.bandas_03);
        exerciseGif3 = ExerciseImages.resistanceBandImage03;
        exerciseVideo3 = StringConstants.resistanceBandVideo03;

        // Ejercicio 4
        exerciseTitle4 = getResources().getString(R.string.bandas_04);
        exerciseDesc4 = getResources().getString(R.string.bandas_04);
        exerciseGif4 = ExerciseImages.resistanceBandImage04;
        exerciseVideo4 = StringConstants.resistanceBandVideo04;

        // Ejercicio 5
        exerciseTitle5 = getResources().getString(R.string.bandas_05);
        exerciseDesc5 = getResources().getString(R.string.bandas_05);
        exerciseGif5 = ExerciseImages.resistanceBandImage05;
        exerciseVideo5 = StringConstants.resistanceBandVideo05;

        // Ejercicio 6
        exerciseTitle6 = getResources().getString(R.string.bandas_06);
        exerciseDesc6 = getResources().getString(R.string.bandas_06);
        exerciseGif6 = ExerciseImages.resistanceBandImage06;
        exerciseVideo6 = StringConstants.resistanceBandVideo06;

        // Ejercicio 7
        exerciseTitle7 = getResources().getString(R.string.bandas_07);
        exerciseDesc7 = getResources().getString(R.string.bandas_07);
        exerciseGif7 = ExerciseImages.resistanceBandImage07;
        exerciseVideo7 = StringConstants.resistanceBandVideo07;

        // Ejercicio 8
        exerciseTitle8 = getResources().getString(R.string.bandas_08);
        exerciseDesc8 = getResources().getString(R.string.bandas_08);
        exerciseGif8 = ExerciseImages.resistanceBandImage08;
        exerciseVideo8 = StringConstants.resistanceBandVideo08;

        // ------ Bloque azul ----------//
        // Ejercicio 9
        exerciseTitle9 = getResources().getString(R.string.z49);
        exerciseDesc9 = getResources().getString(R.string.Desc_z49);
        exerciseGif9 = ExerciseImages.exerciseImage49;
        exerciseVideo9 = StringConstants.exerciseVideo49;

        // Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.z52);
        exerciseDesc10 = getResources().getString(R.string.Desc_z52);
        exerciseGif10 = ExerciseImages.exerciseImage52;
        exerciseVideo10 = StringConstants.exerciseVideo52;

        // Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.z55);
        exerciseDesc11 = getResources().getString(R.string.Desc_z55);
        exerciseGif11 = ExerciseImages.exerciseImage55;
        exerciseVideo11 = StringConstants.exerciseVideo55;

        // Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.z64);
        exerciseDesc12 = getResources().getString(R.string.Desc_z64);
        exerciseGif12 = ExerciseImages.exerciseImage64;
        exerciseVideo12 = StringConstants.exerciseVideo64;

        // Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.z73);
        exerciseDesc13 = getResources().getString(R.string.Desc_z73);
        exerciseGif13 = ExerciseImages.exerciseImage73;
        exerciseVideo13 = StringConstants.exerciseVideo73;

        // Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.z78);
        exerciseDesc14 = getResources().getString(R.string.Desc_z78);
        exerciseGif14 = ExerciseImages.exerciseImage78;
        exerciseVideo14 = StringConstants.exerciseVideo78;

        //----Ejercicio 15 ------------//
        exerciseTitle15 = getResources().getString(R.string.z98);
        exerciseDesc15 = getResources().getString(R.string.Desc_z98);
        exerciseGif15 = ExerciseImages.exerciseImage98;
        exerciseVideo15 = StringConstants.exerciseVideo98;

        // ------ Clase general -----//

        // Asignar títulos de ejercicios a los TextViews correspondientes
        TextView text01 = findViewById(R.id.text01);
        // Each row shows its exercise title; the ids text01 to text15 follow the exercise numbers,
        // so reordering exercises means editing both sides.
        text01.setText(exerciseTitle1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Cargar iconos de ejercicios a los GifImageView correspondientes
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image string asynchronously into its GifImageView, tied to this
        // activity's lifecycle through with(this).
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        // Mostrar reps
        TextView reps01 = findViewById(R.id.reps01);
        // All fifteen rows show the same timeExercise value as their rep count, because the chosen
        // level sets one count for the whole routine.
        reps01.setText(timeExercise);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(timeExercise);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(timeExercise);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(timeExercise);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(timeExercise);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(timeExercise);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(timeExercise);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(timeExercise);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(timeExercise);

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(timeExercise);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(timeExercise);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(timeExercise);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(timeExercise);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(timeExercise);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(timeExercise);


        // Vincular el LinearLayout y button a las vistas en tu layout
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01),
                layoutEjer02 = findViewById(R.id.layoutEjer02),
                layoutEjer03 = findViewById(R.id.layoutEjer03),
                layoutEjer04 = findViewById(R.id.layoutEjer04),
                layoutEjer05 = findViewById(R.id.layoutEjer05),
                layoutEjer06 = findViewById(R.id.layoutEjer06),
                layoutEjer07 = findViewById(R.id.layoutEjer07),
                layoutEjer08 = findViewById(R.id.layoutEjer08),
                layoutEjer09 = findViewById(R.id.layoutEjer09),
                layoutEjer10 = findViewById(R.id.layoutEjer10),
                layoutEjer11 = findViewById(R.id.layoutEjer11),
                layoutEjer12 = findViewById(R.id.layoutEjer12),
                layoutEjer13 = findViewById(R.id.layoutEjer13),
                layoutEjer14 = findViewById(R.id.layoutEjer14),
                layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Establecer el OnClickListener en el LinearLayout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Each row's handler builds an explicit intent to DetailActCls with extras "titulo",
            // "desc", "gif" and "video" from that exercise's static fields. The fields are read at
            // tap time, not when the listener is created, so later changes to them are picked up.
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                // These extra keys must match what DetailActCls reads; renaming one here alone
                // would leave that value missing on the detail screen.
                detailIntent.putExtra("titulo", exerciseTitle1);
                detailIntent.putExtra("desc", exerciseDesc1);
                detailIntent.putExtra("gif", exerciseGif1);
                detailIntent.putExtra("video", exerciseVideo1);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 2
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle2);
                detailIntent.putExtra("desc", exerciseDesc2);
                detailIntent.putExtra("gif", exerciseGif2);
                detailIntent.putExtra("video", exerciseVideo2);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 3
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle3);
                detailIntent.putExtra("desc", exerciseDesc3);
                detailIntent.putExtra("gif", exerciseGif3);
                detailIntent.putExtra("video", exerciseVideo3);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 4
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle4);
                detailIntent.putExtra("desc", exerciseDesc4);
                detailIntent.putExtra("gif", exerciseGif4);
                detailIntent.putExtra("video", exerciseVideo4);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 5
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle5);
                detailIntent.putExtra("desc", exerciseDesc5);
                detailIntent.putExtra("gif", exerciseGif5);
                detailIntent.putExtra("video", exerciseVideo5);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 6
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle6);
                detailIntent.putExtra("desc", exerciseDesc6);
                detailIntent.putExtra("gif", exerciseGif6);
                detailIntent.putExtra("video", exerciseVideo6);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 7
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle7);
                detailIntent.putExtra("desc", exerciseDesc7);
                detailIntent.putExtra("gif", exerciseGif7);
                detailIntent.putExtra("video", exerciseVideo7);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 8
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle8);
                detailIntent.putExtra("desc", exerciseDesc8);
                detailIntent.putExtra("gif", exerciseGif8);
                detailIntent.putExtra("video", exerciseVideo8);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 9
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle9);
                detailIntent.putExtra("desc", exerciseDesc9);
                detailIntent.putExtra("gif", exerciseGif9);
                detailIntent.putExtra("video", exerciseVideo9);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 10
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle10);
                detailIntent.putExtra("desc", exerciseDesc10);
                detailIntent.putExtra("gif", exerciseGif10);
                detailIntent.putExtra("video", exerciseVideo10);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 11
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle11);
                detailIntent.putExtra("desc", exerciseDesc11);
                detailIntent.putExtra("gif", exerciseGif11);
                detailIntent.putExtra("video", exerciseVideo11);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 12
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle12);
                detailIntent.putExtra("desc", exerciseDesc12);
                detailIntent.putExtra("gif", exerciseGif12);
                detailIntent.putExtra("video", exerciseVideo12);
                startActivity(detailIntent);
            }
        });

        // Ejercicio 13
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle13);
                detailIntent.putExtra("desc", exerciseDesc13);
                detailIntent.putExtra("gif", exerciseGif13);
                detailIntent.putExtra("video", exerciseVideo13);
                startActivity(detailIntent);
            }
        });
        // Ejercicio 14
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle14);
                detailIntent.putExtra("desc", exerciseDesc14);
                detailIntent.putExtra("gif", exerciseGif14);
                detailIntent.putExtra("video", exerciseVideo14);
                startActivity(detailIntent);
            }
        });
        // Ejercicio 15
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iniciar la nueva actividad cuando se haga clic en el LinearLayout
                Intent detailIntent = new Intent(Act14WMixReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle15);
                detailIntent.putExtra("desc", exerciseDesc15);
                detailIntent.putExtra("gif", exerciseGif15);
                detailIntent.putExtra("video", exerciseVideo15);
                startActivity(detailIntent);
            }
        });

        // Cerrar actividad
        final ImageView btnClose = findViewById(R.id.buttonClose);
        // The close button takes the same path as the system back button: finish, then open
        // WokoutsActTabs.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Abrir Dialog Menu
        final ImageView btnMenu = findViewById(R.id.buttonMenu);
        // MenuDialog is opened by constructing it with this activity as its context.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //abrir menu
                new MenuDialog(Act14WMixReps.this);
            }
        });

        // Abrir Dialog Info
        final ImageView btnInfo = findViewById(R.id.buttonInfo);
        // Shows the InfoDialog defined above, which reads the static routine fields already filled
        // earlier in this method.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //abrir info
                new InfoDialog(Act14WMixReps.this);
            }
        });


        // Hands the launching intent to onNewIntent. It runs before the check box fields below are
        // assigned, so anything it triggers must not touch them.
        onNewIntent(getIntent());

/*
Checkbox ---------------------
*/
           checkBox1 = findViewById(R.id.circle_check_box1);
           // Each field is bound to the box with the matching number. The ids must exist in
           // activity_clase_reps, or the setListener calls below throw NullPointerException.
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

        // Each listener only calls onAllChecked and ignores isChecked, so the all-checked test
        // runs on every change of any box.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
            onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
            onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
            });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
            });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                   onAllChecked();
                    }
                });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
            onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
            onAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
                }
        });

}


    /*
    -----------Para los anuncios----------
     */
    @Override
    public void onDestroy() {
        // adView stays null if the posted loadBannerAd has not run, hence the check. The banner is
        // destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause handling runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner is resumed after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
