/*
 * Shows one fixed resistance band routine of fifteen exercises as a checklist. The rep count, rest
 * time, description and level label come from duration and level flags in the "Workout"
 * preferences. onCreate fills public static fields with the routine's text and exercise data,
 * binds them to the layout, and wires each exercise row to a detail screen and each check box to
 * checkAllDone. When all fifteen boxes are checked, FinalDialog opens with confetti and offers a
 * reset, a cool-down screen or a share link. A banner ad is requested after layout and follows
 * pause, resume and destroy; its container is hidden when any of four purchase flags is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01;

import nl.dionsegijn.konfetti.core.Position;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.models.Shape;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the routine's data in static fields so the dialogs, check box logic and row listeners can
 * read it after onCreate. Each onCreate of any instance overwrites those fields, while the view
 * fields and ad fields belong to the instance.
 */
public class Act01WMixReps extends AppCompatActivity {

    /**
     * String resource id of the routine title. onCreate sets it to one fixed id, and the screen,
     * the final dialog and the info dialog all show it.
     */
    public static int workoutTitleRes; //Titulo String
    /**
     * String resource id picked by the duration flag. If none of the three duration flags is set
     * it keeps its earlier value, which is 0 in a fresh process.
     */
    public static int workoutDescRes; //Descripcion String
    /**
     * Drawable id for the header image. It is the same for every duration and level.
     */
    public static int imageRes; //Drawable
    public static int coachRes; //Recurso del coach del workout
    /**
     * String resource id of the level label. It is picked together with the reps and rest text
     * inside the duration and level branches of onCreate.
     */
    public static int levelRes; //Nivel

    /**
     * Rest seconds as display text, for example "45" for 20 minutes at level 2. InfoDialog is the
     * only place that shows it.
     */
    public static String restTimeText;
    /**
     * Reps per exercise as display text. It is copied into all fifteen rep labels and into
     * InfoDialog, and stays null in a fresh process when no duration and level pair matches.
     */
    public static String repsText;

    /**
     * Each row is one screen slot, 01 to 15: a localized title and description, plus gif and video
     * strings taken from ExerciseImages and StringConstants. The slot number is the position on
     * screen, not the source exercise number; slot 01 holds z02 and slot 02 holds z15.
     */
    public static String exerciseTitle01;public static String exerciseDesc01;public static String exerciseGif01;public static String exerciseVideo01;
    public static String exerciseTitle02;public static String exerciseDesc02;public static String exerciseGif02;public static String exerciseVideo02;
    public static String exerciseTitle03;public static String exerciseDesc03;public static String exerciseGif03;public static String exerciseVideo03;
    public static String exerciseTitle04;public static String exerciseDesc04;public static String exerciseGif04;public static String exerciseVideo04;
    public static String exerciseTitle05;public static String exerciseDesc05;public static String exerciseGif05;public static String exerciseVideo05;
    public static String exerciseTitle06;public static String exerciseDesc06;public static String exerciseGif06;public static String exerciseVideo06;
    public static String exerciseTitle07;public static String exerciseDesc07;public static String exerciseGif07;public static String exerciseVideo07;
    public static String exerciseTitle08;public static String exerciseDesc08;public static String exerciseGif08;public static String exerciseVideo08;
    public static String exerciseTitle09;public static String exerciseDesc09;public static String exerciseGif09;public static String exerciseVideo09;
    public static String exerciseTitle10;public static String exerciseDesc10;public static String exerciseGif10;public static String exerciseVideo10;
    public static String exerciseTitle11;public static String exerciseDesc11;public static String exerciseGif11;public static String exerciseVideo11;
    public static String exerciseTitle12;public static String exerciseDesc12;public static String exerciseGif12;public static String exerciseVideo12;
    public static String exerciseTitle13;public static String exerciseDesc13;public static String exerciseGif13;public static String exerciseVideo13;
    public static String exerciseTitle14;public static String exerciseDesc14;public static String exerciseGif14;public static String exerciseVideo14;
    public static String exerciseTitle15;public static String exerciseDesc15;public static String exerciseGif15;public static String exerciseVideo15;

    /**
     * onCreate assigns this field the "Workout" preferences, which hold the duration and level
     * flags. hasFlag and hasPurchase never use this field; they call the method of the same name,
     * which opens a different file.
     */
    SharedPreferences workoutPrefs;

    /**
     * Reads a boolean from the purchase preferences file and returns false when the key is
     * missing. It does the same as hasPurchase, and onCreate uses it only for the
     * active-subscription key.
     */
    public boolean hasFlag(String key) { //Verificar un valor en SharedPreferences Boolean
        SharedPreferences preferences = workoutPrefs();
        boolean flag = preferences.getBoolean(key, false);
        return flag;
    }
    /**
     * Opens the private purchase preferences file on every call. This file is separate from the
     * "Workout" file held in the field that shares this method's name.
     */
    private SharedPreferences workoutPrefs() {
        // Mode private limits the file to this app. The name must match the file wherever the
        // purchase flags are written, or every check here returns false.
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs ;
    }

    // Condicion de Checkbox
    CircleCheckBox checkBox01; CircleCheckBox checkBox02; CircleCheckBox checkBox03; CircleCheckBox checkBox04; CircleCheckBox checkBox05;
    CircleCheckBox checkBox06; CircleCheckBox checkBox07; CircleCheckBox checkBox08; CircleCheckBox checkBox09; CircleCheckBox checkBox10;
    CircleCheckBox checkBox11; CircleCheckBox checkBox12; CircleCheckBox checkBox13; CircleCheckBox checkBox14; CircleCheckBox checkBox15;

    /**
     * Both start null and are set only while FinalDialog is being built. startConfetti reads both,
     * so it may run only after that assignment; it would otherwise pass a null shape and call
     * start on a null view.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Ad container from the layout. Its measured width sets the banner size, and every
     * loadBannerAd call gives it a fresh AdView.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs. That is why onPause, onResume and onDestroy
     * check it before use.
     */
    private AdView adView;

    /* Determine the screen width (less decorations) to use for the ad width. */
    private AdSize computeAdSize() {
        // Get the ad banner size.
        Display display = getWindowManager().getDefaultDisplay();
        // The display metrics give both the pixel density and the full screen width used as a
        // fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 if the container has not been measured or is GONE, as it is for
        // subscribers. In that case the screen width below is used instead.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent pixels, the unit the adaptive size call expects.
        // Example: an unmeasured container on a screen 1080 pixels wide at density 2.75 gives 1080
        // / 2.75 = 392.7, which the int cast cuts to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation. The activity
        // is locked to portrait in onCreate, so one size stays valid.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new banner and loads it. It runs from the post in onCreate so that computeAdSize
     * can read the container's measured width instead of falling back.
     */
    private void loadBannerAd() {
        //Cargar el UnidadID del ADView
        adView = new AdView(this);
        // The ad unit id is fixed here, and each call creates a fresh view with it rather than
        // reusing the old one.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removes any earlier AdView first, so a repeated call still leaves exactly one banner in
        // the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and must be set before loadAd, because
        // an AdView needs a size before it can request an ad.
        AdSize adSize = computeAdSize();

        //Establecemos el tamaño del banner
        adView.setAdSize(adSize);

        // Crear la solicitud del ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Solicitar el ad.
        adView.loadAd(adRequest);
    }
    /**
     * Unchecks all fifteen boxes. The final dialog's do-again button calls it, and it needs the
     * check box fields that onCreate looks up.
     */
    public void resetChecks() {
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
     * Returns a stored purchase flag, or false if the key is missing. onCreate tests three
     * subscription keys with it and hides the ad container if any of them is true.
     */
    public boolean hasPurchase(String key) { //Verificar un valor en SharedPreferences
        SharedPreferences preferences = workoutPrefs();
        boolean flag = preferences.getBoolean(key, false);
        return flag;
    }
    /**
     * Fires the automatic burst shown when the final dialog opens. It emits for 5 seconds, up to
     * 100 pieces, from a line across the top edge from relative (0,0) to (1,0), with a 360-degree
     * spread and speeds from 0 to 15. It mixes squares, circles and the logo shape that
     * FinalDialog stores in confettiShape.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();

        // Plays on the konfetti view found in the final dialog's layout, so the burst appears
        // inside that dialog and not on the activity screen.
        confettiView.start(party);
    }
// FINAL AVISO
    public void checkAllDone() {
        // The non-short-circuit & evaluates every isChecked call, with the same result as &&. The
        // dialog opens only when all fifteen boxes are checked. Each change calls this, so
        // unchecking the last box and checking it again opens another dialog.
        if (checkBox01.isChecked() & checkBox02.isChecked() & checkBox03.isChecked() & checkBox04.isChecked() &
                checkBox05.isChecked() & checkBox06.isChecked() & checkBox07.isChecked() & checkBox08.isChecked() &
                checkBox09.isChecked() & checkBox10.isChecked() & checkBox11.isChecked() & checkBox12.isChecked() &
                checkBox13.isChecked() & checkBox14.isChecked() & checkBox15.isChecked()) {
            // Si todos los ejercicios estan completados mostrar FinalDialog
            final FinalDialog f = new FinalDialog(this);
        }
    }

// DIALOGO FINAL
    public class FinalDialog {
        /**
         * Builds and shows the completion dialog inside the constructor, so creating the object is
         * all a caller does. The dialog sits at the bottom at full width, with a transparent
         * window background and the DialogAnimation style. Because it is cancelable, the back key
         * also closes it.
         */
        FinalDialog (final Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Shows the routine title and the duration description that onCreate picked, both read
            // from the static resource ids.
            tTittle.setText(workoutTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            //Animacion sobre trofeo
            ImageView trofeo =dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts on the trophy as soon as the dialog is built and keeps
            // running while it is shown.
            trofeo.startAnimation(animation);

            // Button OK para salir
            Button salir = dialog.findViewById(R.id.buttonSalir);
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog. The checks stay set, so the list remains complete
                    // until a box is changed.
                    dialog.dismiss();
                }
            });

            // Button Hacer esta rutina otra vez
            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every box before dismissing, so the routine can be done again without
                    // leaving the screen.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Button Stretching
            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // activity, so both are still there when the user comes back.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Button compartir
            ImageButton share =dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Shares the text of the url_App string resource as plain text through the
                    // system chooser.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // DIALOG CONFETI
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must be set before startConfetti runs at the end of this constructor, which uses
            // this logo shape and starts on this view.
            confettiShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second, smaller burst played when the user taps: up to 50 pieces over 5 seconds,
            // each living 2000 ms, using rectangles with a 0.2 height ratio and the logo shape.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0f, 0f, 1f, 0f)
                    .build();

            // Each tap on the confetti view replays this smaller burst. The burst from
            // startConfetti runs only once, as the dialog opens.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Runs before show. The view is already part of the dialog's content, so the burst
            // plays as the dialog appears.
            startConfetti();
            dialog.show();
        }
    }

// DIALOGO INFO
    public class InfoDialog {
        /**
         * Builds and shows a bottom-anchored info dialog inside the constructor. It lists the
         * routine title, the duration description, and the reps and rest values that onCreate
         * picked.
         */
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Asignar textos/valores centrales
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // The title and description are resource ids, while reps and rest below are plain
            // strings, so the two pairs go through different setText overloads.
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The reps text goes into the field used for time, and the heading above it is
            // switched to the reps hint, since this routine counts repetitions.
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            // Asignar Coach Image
            ImageView thecoach = dialog.findViewById(R.id.ImgCoach);
            // A fixed coach image for rep-based routines, the same for every duration and level.
            thecoach.setImageResource(R.drawable.ic_coach_reps);

            // Button OK
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at once with no reference kept, so it closes only through OK, the back key or
            // an outside tap.
            dialog.show();
        }
    }

    /**
     * Finishes this screen and starts the workouts tab screen, so back always leads there. The
     * close button in the bottom bar calls this method too.
     */
    @Override
    public void onBackPressed(){
        finish();
        Intent intent= new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait also keeps the banner size, computed for one orientation, valid.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        //Crear y enviar la configuración de una solicitud de ad
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // The test device setup is applied before any ad request; the posted load below sends the
        // first one later.
        MobileAds.setRequestConfiguration(configuration);

        //ASIGNAMOS EL ID AL ADCONTAINER 
        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers get a GONE container. The post below sits outside this check, so
        // loadBannerAd runs in both branches; for a GONE container computeAdSize sees a width of 0
        // and uses the screen width.
        if (hasPurchase(SubsActivity.PREF_SUB_MONTHLY)||hasPurchase(SubsActivity.PREF_SUB_YEARLY)
                ||hasPurchase(SubsActivity.PREF_SUB_LIFETIME)||hasFlag(SubsActivity.PREF_SUB_ACTIVE)){
            // Compras, esconder los banners
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Publique un ad solo cuando el contenedor de ad de banner ya esté en la jerarquía de vista
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The Runnable is queued on the container, so it runs after the view is attached
                // and measured, not during onCreate.
                loadBannerAd();
            }
        });


        //Asignar constante workoutTitleRes (string)
        //Asignar constante imageRes (R.drawable)
        //Asignar constante workoutDescRes (string)
        //Asignar constante levelRes (string)

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Six flags from the "Workout" file choose the variant, and a missing key counts as false.
        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);
        boolean level1 =  workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);
        // Duration is tested before level, in the order 15, 20 then 25 minutes, and level 1 before
        // 2 and 3, so the first true flag wins. Within each duration, each level step adds 5 reps
        // and removes 5 seconds of rest; for 20 minutes, level 2 gives 20 reps and 45 seconds.
        // With a duration but no level flag, only the description changes.
        if (min15) {
            workoutDescRes= R.string.Desc_PorMusculo_15;
            if (level1){
                levelRes=R.string.levelFacil; repsText="10";restTimeText="40"; }
            else if(level2){
                levelRes=R.string.levelMedio; repsText="15";restTimeText="35"; }
            else if(level3){
                levelRes=R.string.levelDificil; repsText="20";restTimeText="30"; } }
        else if (min20) {
            workoutDescRes= R.string.Desc_PorMusculo_20;
            if (level1){
                levelRes=R.string.levelFacil; repsText="15";restTimeText="50"; }
            else if(level2){
                levelRes=R.string.levelMedio; repsText="20";restTimeText="45"; }
            else if(level3){
                levelRes=R.string.levelDificil; repsText="25";restTimeText="40"; } }
        else if (min25){
            workoutDescRes= R.string.Desc_PorMusculo_25;
            if (level1){
                levelRes=R.string.levelFacil; repsText="15";restTimeText="65"; }
            else if(level2){
                levelRes=R.string.levelMedio; repsText="20";restTimeText="60"; }
            else if(level3){
                levelRes=R.string.levelDificil; repsText="25";restTimeText="55"; } }

        // The image, title and coach do not depend on duration or level; only the description,
        // level, reps and rest do.
        imageRes=R.drawable.bandas_01;
        workoutTitleRes=R.string.clases_01; //Titulo String
        coachRes=R.string.coach_workout;
        // The header views show the values chosen above, so the branches must run first.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        //+++ Contenido de los 15 ejercicios :
        //Asignar constante exerciseTitle (string)
        //Asignar constante exerciseDesc (string)
        //Asignar constante exerciseGif (string)
        //Asignar constante exerciseVideo (string)

        //+++ EXERCICE 01
        exerciseTitle01 =getResources().getString(R.string.z02);
        // Exercises 01 to 08 take a z string as the title and a separate Desc_ string as the
        // description. The gif and video come from constants with the same number.
        exerciseDesc01 = getResources().getString(R.string.Desc_z02);
        exerciseGif01 = ExerciseImages.exerciseImage02;
        exerciseVideo01 = StringConstants.exerciseVideo02;
        //+++ EXERCICE 02
        exerciseTitle02 = getResources().getString(R.string.z15);
        exerciseDesc02 = getResources().getString(R.string.Desc_z15);
        exerciseGif02 = ExerciseImages.exerciseImage15;
        exerciseVideo02= StringConstants.exerciseVideo15;
        //+++ EXERCICE 03
        exerciseTitle03 =getResources().getString(R.string.z23);
        exerciseDesc03 = getResources().getString(R.string.Desc_z23);
        exerciseGif03 = ExerciseImages.exerciseImage23;
        exerciseVideo03= StringConstants.exerciseVideo23;
        //+++ EXERCICE 04
        exerciseTitle04 =getResources().getString(R.string.z33);
        exerciseDesc04 = getResources().getString(R.string.Desc_z33);
        exerciseGif04 = ExerciseImages.exerciseImage33;
        exerciseVideo04= StringConstants.exerciseVideo33;
        //+++ EXERCICE 05
        exerciseTitle05 =getResources().getString(R.string.z38);
        exerciseDesc05 = getResources().getString(R.string.Desc_z38);
        exerciseGif05 = ExerciseImages.exerciseImage38;
        exerciseVideo05= StringConstants.exerciseVideo38;
        //+++ EXERCICE 06
        exerciseTitle06 =getResources().getString(R.string.z43);
        exerciseDesc06 = getResources().getString(R.string.Desc_z43);
        exerciseGif06 = ExerciseImages.exerciseImage43;
        exerciseVideo06= StringConstants.exerciseVideo43;
        //+++ EXERCICE 07
        exerciseTitle07 = getResources().getString(R.string.z45);
        exerciseDesc07 = getResources().getString(R.string.Desc_z45);
        exerciseGif07 = ExerciseImages.exerciseImage45;
        exerciseVideo07 = StringConstants.exerciseVideo45;
        //+++ EXERCICE 08
        exerciseTitle08 = getResources().getString(R.string.z52);
        exerciseDesc08 = getResources().getString(R.string.Desc_z52);
        exerciseGif08 = ExerciseImages.exerciseImage52;
        exerciseVideo08 = StringConstants.exerciseVideo52;
        //+++ EXERCICE 09
        exerciseTitle09 =getResources().getString(R.string.bandas_11);
        // From slot 09 on, the band exercises use one string resource for both title and
        // description, so the detail screen gets the same text in both extras.
        exerciseDesc09 = getResources().getString(R.string.bandas_11);
        exerciseGif09 = ExerciseImages.resistanceBandImage11;
        exerciseVideo09= StringConstants.resistanceBandVideo11;
        //+++ EXERCICE 10
        exerciseTitle10 =getResources().getString(R.string.bandas_16);
        exerciseDesc10= getResources().getString(R.string.bandas_16);
        exerciseGif10 = ExerciseImages.resistanceBandImage16;
        exerciseVideo10= StringConstants.resistanceBandVideo16;
        //+++ EXERCICE 11
        exerciseTitle11 =getResources().getString(R.string.bandas_17);
        exerciseDesc11 = getResources().getString(R.string.bandas_17);
        exerciseGif11 = ExerciseImages.resistanceBandImage17;
        exerciseVideo11= StringConstants.resistanceBandVideo17;
        //+++ EXERCICE 12
        exerciseTitle12 =getResources().getString(R.string.bandas_29);
        exerciseDesc12 = getResources().getString(R.string.bandas_29);
        exerciseGif12 = ExerciseImages.resistanceBandImage29;
        exerciseVideo12= StringConstants.resistanceBandVideo29;
        //+++ EXERCICE 13
        exerciseTitle13 =getResources().getString(R.string.bandas_31);
        exerciseDesc13 = getResources().getString(R.string.bandas_31);
        exerciseGif13 = ExerciseImages.resistanceBandImage31;
        exerciseVideo13= StringConstants.resistanceBandVideo31;
        //+++ EXERCICE 14
        exerciseTitle14 =getResources().getString(R.string.bandas_01);
        exerciseDesc14 = getResources().getString(R.string.bandas_01);
        exerciseGif14 = ExerciseImages.resistanceBandImage01;
        exerciseVideo14= StringConstants.resistanceBandVideo01;
        //+++ EXERCICE 15
        exerciseTitle15 =getResources().getString(R.string.bandas_02);
        exerciseDesc15 = getResources().getString(R.string.bandas_02);
        exerciseGif15 = ExerciseImages.resistanceBandImage02;
        exerciseVideo15= StringConstants.resistanceBandVideo02;

        // Each title view gets the static title of its slot. Slot order on screen follows the
        // numbered ids.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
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

        // Glide loads each gif string into its view with a request tied to this activity, so the
        // loads stop when the activity is destroyed.
        GifImageView gif01 =findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gif01);
        GifImageView gif02 =findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);
        GifImageView gif03 =findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);
        GifImageView gif04 =findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);
        GifImageView gif05 =findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);
        GifImageView gif06 =findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);
        GifImageView gif07 =findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);
        GifImageView gif08 =findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);
        GifImageView gif09 =findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);
        GifImageView gif10 =findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 =findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 =findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 =findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 =findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 =findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        //Repeticiones de cada ejercicio
        TextView reps01 = findViewById(R.id.reps01);
        // Every exercise shows the same rep count, picked by duration and level. There is no
        // per-exercise value.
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
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // Tapping a row opens the detail screen for that slot.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four extras are read from the static fields when the user taps, so they hold
                // whatever the most recent onCreate of this class wrote.
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                // The keys are "titulo", "desc", "gif" and "video"; the detail screen has to read
                // the same keys to get this data.
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // ++ CONFIGURACIONES BAR INFERIOR
        ImageView letTime = findViewById(R.id.buttonClose);
        // The close button reuses onBackPressed, so it also finishes this screen and opens the
        // workouts tabs.
        letTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView Menu = findViewById(R.id.buttonMenu);
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog, like the dialogs in this file, is created only for its constructor;
                // the local variable is never used after that.
                MenuDialog m = new MenuDialog(Act01WMixReps.this);
            }
        });

        // The info button builds a new InfoDialog on each tap, reading the static reps and rest
        // values as they are at that moment.
        ImageView Info = findViewById(R.id.buttonInfo);
        Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog i = new InfoDialog(Act01WMixReps.this);
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override, so the
        // base activity's handling applies.
        Intent intent = getIntent();   onNewIntent(intent);

        // The boxes are looked up after the row listeners and before their own listeners below.
        // resetChecks and checkAllDone read these fields, so they must be set before any box can
        // change.
        checkBox01 =findViewById(R.id.circle_check_box1);
        checkBox02 =findViewById(R.id.circle_check_box2);
        checkBox03 =findViewById(R.id.circle_check_box3);
        checkBox04 =findViewById(R.id.circle_check_box4);
        checkBox05 =findViewById(R.id.circle_check_box5);
        checkBox06 =findViewById(R.id.circle_check_box6);
        checkBox07 =findViewById(R.id.circle_check_box7);
        checkBox08 =findViewById(R.id.circle_check_box8);
        checkBox09 =findViewById(R.id.circle_check_box9);
        checkBox10 =findViewById(R.id.circle_check_box10);
        checkBox11 =findViewById(R.id.circle_check_box11);
        checkBox12 =findViewById(R.id.circle_check_box12);
        checkBox13 =findViewById(R.id.circle_check_box13);
        checkBox14 =findViewById(R.id.circle_check_box14);
        checkBox15 =findViewById(R.id.circle_check_box15);

        // Cada cambio de checkbox comprueba si la rutina esta completa
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // A box being checked or unchecked runs the same completeness test. The new state is
            // ignored because checkAllDone reads all fifteen boxes itself.
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {  checkAllDone(); } });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {  checkAllDone(); } });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {  checkAllDone(); } });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {  checkAllDone(); } });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {  checkAllDone(); } });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {  checkAllDone(); } });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {  checkAllDone(); } });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) { checkAllDone();  } });
    }

    /**
     * Destroys the banner before the base class tears down the activity. adView may still be null
     * if the activity ends before the posted load has run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the base pause, so the ad stops refreshing while the screen is
     * hidden.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the base resume, the reverse of the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
