/*
 * Shows an at-home HIIT routine of ten band exercises as a repetition list. onCreate reads the
 * chosen level from the "Workout" preferences and fills class-wide static fields with the
 * routine's labels, counts and per-exercise strings. It then binds those fields to the layout and
 * makes each row open the detail screen. Each of the ten progress check boxes calls checkAllDone
 * when it changes; once all are checked, a bottom sheet with confetti opens whose buttons reset
 * the checks, open the cool-down or share the app link. A banner ad is built after the first
 * layout pass, its container is hidden when a subscription or offer flag is stored, and the
 * lifecycle callbacks pause, resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.models.Shape;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * The static fields below belong to the class, not an instance, and are read by the inner dialogs
 * and the row listeners; each onCreate overwrites them, so they hold the values written by the
 * most recently created screen.
 */
public class Act08HEqReps extends AppCompatActivity {

    //--------------------Preferencias de Ejercicios----------------
    SharedPreferences workoutPrefs;

    //----------------Parametros de la Rutina---------------------
    public static int routineTitle;
    /**
     * routineTitle and these fields hold resource ids rather than text: routineImage is a drawable
     * id and the rest are string ids, later passed to setText(int) or setImageResource, so they
     * must stay valid R ids.
     */
    public static int routineDesc;
    public static int levelLabel;
    public static int coachHint;
    public static int routineImage;
    //--------------Parametros de Duracion---------------------------
    public static String exerciseTime;
    /**
     * exerciseTime and restTime are decimal strings picked by level, for example "25" and "40" for
     * level2; exerciseTime also fills every repetition counter on the list.
     */
    public static String restTime;
    //-------------------Ejercicios-----------------
    //Titulos de los ejercicios
    public static String exercise1Title;
    /**
     * Slots run 1 to 9 and then 15, giving ten rows; the 15 suffix matches the text15, gif15,
     * reps15, layoutEjer15 and circle_check_box15 view ids used in onCreate.
     */
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise15Title;
    //Descripcion---------------------------------------------
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise15Desc;

    //Imagenes y videos de los ejercicios-----------------------------------------------
    public static String exercise1Gif;
    /**
     * Gif strings are handed to Glide in onCreate and also sent to the detail screen as the "gif"
     * extra.
     */
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise15Gif;
    /**
     * Video strings are never shown on this screen; they only travel to the detail screen as the
     * "video" extra of each row's intent.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise15Video;
    //----------------------------Fin Ejercicios----------------------------
    // ---- Check Box de Progreso-----
    CircleCheckBox checkBox1;
    /**
     * Assigned near the end of onCreate; resetChecks and checkAllDone dereference all ten, so
     * neither may run before those assignments.
     */
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox15;

    //------------- ADS ADMOB ----------
    private FrameLayout adContainer; // Contenedor para los anuncios
    /**
     * Stays null until the posted runnable in onCreate runs loadAdBanner, which is why onPause,
     * onResume and onDestroy test it for null.
     */
    private AdView adView; // Objeto que almacena la vista del anuncio

    // ----------------- ADS ADMOB ----------------
    private AdSize getAdSize() { // Configuracion de tamano de Anuncios
        // Converts the container's pixel width to density-independent pixels for an anchored
        // adaptive banner. Example: a container 1080 px wide at density 2.75 gives (int)(1080 /
        // 2.75) = 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Ancho medido del ad_view_container.
        float adWidthPixels = adContainer.getWidth();
        // Si Android no ha medido el ancho, utilice el ancho completo de la pantalla.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth); // <---crea un tamano de anuncio adaptado para el ancho actual.
    }

    private SharedPreferences getAppPrefs() {// Para verificar suscripciones.
        // The subscription and offer checks both read this one private preferences file, so the
        // keys named in SubsActivity must be stored there for the ad container to be hidden.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Verificar si alguna bandera de oferta esta activa
    public boolean isOfferFlagSet(String offerKey) {
        SharedPreferences prefs = getAppPrefs();
        // A key that was never written reads as false, so a fresh install counts as having no
        // active offer.
        return prefs.getBoolean(offerKey, false); // <- Devuelve true si la oferta esta activa.
    }

    // Verificar si el usuario esta suscrito a un plan
    public boolean isSubscribedToPlan(String planKey) {
        SharedPreferences prefs = getAppPrefs();
        // Missing plan keys also read false, so the banner stays visible until true is stored
        // under one of the plan keys.
        return prefs.getBoolean(planKey, false); // <- Verifica si el usuario esta suscrito al plan dado.
    }

    // metodo para cargar y mostrar el anuncio en el contenedor FrameLayout-------------------
    private void loadAdBanner() {
        // Must run after the container has been laid out, as the posted runnable in onCreate
        // arranges, so getAdSize can read a real width; each call creates a fresh AdView and
        // stores it in adView for the lifecycle callbacks.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews(); // Clear previous views.
        adContainer.addView(adView);

        // Configurar el tamano del anuncio y cargarlo
        AdSize adSize = getAdSize();
        // The size is set before loadAd because the banner request needs both an ad unit id and a
        // size in place.
        adView.setAdSize(adSize);

        // iniciar la carga del anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //--- Reset de Check Box
    public void resetChecks(){
        // Unchecks all ten boxes; the Do It Again button in the final dialog calls this before
        // dismissing, so the routine can be tracked again from an empty list.
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
        checkBox9.setChecked(false);
        checkBox15.setChecked(false);
    }

    // --- Confetti
    KonfettiView konfettiView = null;
    /**
     * Both stay null until a FinalDialog assigns them, and startConfetti dereferences konfettiView
     * directly.
     */
    Shape.DrawableShape confettiShape = null;

    public void startConfetti() {
        // Emits for 5 seconds at 100 particles per second, about 500 pieces, scattered over a
        // 360-degree spread from anywhere along the top edge, Relative(0,0) to Relative(1,0). It
        // needs konfettiView and confettiShape, which only FinalDialog sets, so it has to be
        // called after those assignments there.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig).angle(90).spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)).setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    //------------------------Muestra el dialogo final cuando se terminen todos los ejercicios-----------
    public void checkAllDone(){
        // Runs on every check change, and the && chain opens the final dialog only when all ten
        // boxes are checked. Unchecking one box and ticking it again opens the sheet anew.
        if(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox15.isChecked()){
            // The constructor builds and shows the dialog itself; the reference is kept only as an
            // unused local.
            FinalDialog mDialog = new FinalDialog(Act08HEqReps.this);
        }
    }

    // ------ Dialog Final ---------
    public class FinalDialog {
        /**
         * All the work happens in the constructor. It builds a bottom sheet from dialog_final and
         * fills it with the routine's title and description ids. It then wires four buttons,
         * stores the confetti view and logo shape in the outer fields, fires startConfetti and
         * shows the dialog.
         */
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be removed before setContentView, since window features
            // cannot be requested once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The window is
            // then made full width with wrapped height, given the DialogAnimation style and
            // anchored to the bottom.
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // routineTitle and routineDesc are string resource ids set in onCreate, so
            // setText(int) resolves them here.
            tTittle.setText(routineTitle);
            TextView tDescr = dialog.findViewById(R.id.tDesc);
            tDescr.setText(routineDesc);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation BreathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(BreathAnimation);
            Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit only dismisses: the boxes stay ticked, and the sheet reopens only after
                    // a box is unchecked and all ten are checked again.
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down activity while leaving this dialog and this screen in
                    // place behind it.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks are cleared before dismissing so the list is empty when the sheet
                    // closes.
                    resetChecks();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShared = dialog.findViewById(R.id.buttonShare);
            buttonShared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compartir
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the app link string from resources as plain text through the system
                    // chooser, titled with a fixed literal.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            // Confeti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // The confetti view is looked up inside the dialog layout, not the activity, and kept
            // in the outer field for startConfetti.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // This second party is started on each tap of the confetti view. It emits 50 per
            // second for 5 seconds, about 250 pieces, in a 90-degree fan around 270 degrees, at
            // speeds 1 to 5, and each piece lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig).angle(270)
                    .spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Every tap starts the same prebuilt party again.
                        konfettiView.start(party);
                }
            });
            // The opening burst fires just before show, after konfettiView and confettiShape have
            // been set above.
            startConfetti();
            dialog.show();
        }
    }

    // ------ Dialog informacion ---------
    public class InfoDialog {
        /**
         * Uses the same bottom-sheet window setup as FinalDialog, but with dialog_info. It shows
         * the routine's title, description, exercise value and rest value, along with the
         * repetitions hint and coach icon, and has a single OK button that dismisses it.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView title = dialog.findViewById(R.id.textRutina);
            title.setText(routineTitle);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDesc);

            // exerciseTime and restTime come from the level branch in onCreate; if no level flag
            // was true they keep whatever earlier values the static fields held.
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            timeEx.setText(exerciseTime);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);

            // This variant labels the count with the repetitions hint and shows the reps coach
            // icon.
            TextView tTime = dialog.findViewById(R.id.tittle_time_reps);
            tTime.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // ------------------------------------------------------ FIN METODOS -----------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up, in order, the orientation and layout, then the ads SDK and banner, then the
        // level values and routine header. After that come the ten exercise slots, their views and
        // rows, then the header buttons, and last the check boxes and their listeners.
        super.onCreate(savedInstanceState);
        // Orientacion vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);
        // Inicio de Ads-------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar el SDK de Mobile Ads
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Configurar un dispositivo de prueba ID-------
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        // Obtener el contenedor de FrameLayout donde se mostrara el anuncio con el ID ad_view_container
        adContainer = findViewById(R.id.ad_view_container);
        // Verificar si el usuario esta suscrito a algun plan o si alguna oferta esta activa
        if (isSubscribedToPlan(SubsActivity.PREF_SUB_MONTHLY) || isSubscribedToPlan(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribedToPlan(SubsActivity.PREF_SUB_LIFETIME) || isOfferFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // <-- Ocultar si hay una suscripcion o una oferta.
        } else {
            adContainer.setVisibility(View.VISIBLE); // Mostrar si no hay suscripcion ni ofertas.
        }
        // Cargar el anuncio
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }});
        //----Fin de carga de Ads------

        //----COMPROBACION EN QUE NIVEL SE ELIGIO PARA ENVIARSELO AL INFORMATIONDIALOG-----
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        if (level1) {
            levelLabel = R.string.levelFacil;
            exerciseTime = "20";
            restTime = "50";
        } else {
            if (level2) {
                levelLabel = R.string.levelMedio;
                exerciseTime = "25";
                restTime = "40";
            } else {
                if (level3) {
                    levelLabel = R.string.levelDificil;
                    exerciseTime = "30";
                    restTime = "30";
                }
            }
        }

        //---------------------------------Aqui inician los parametros de esta activity----

        routineImage = R.drawable.bandas_03;
        routineTitle = R.string.hiit_08;  // Datos generales de la rutina.
        routineDesc = R.string.Desc_hiits;
        coachHint = R.string.coach_hiit;
        // The header views are filled from the static ids assigned just above, so those
        // assignments must stay first.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(routineImage);
        TextView title = findViewById(R.id.titulo);
        title.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);
        TextView level = findViewById(R.id.level);
        level.setText(levelLabel);
        //--- Ejercicio #1
        exercise1Title = getResources().getString(R.string.bandas_23);// titulo del ejercicio.
        exercise1Desc = getResources().getString(R.string.bandas_23);
        exercise1Gif = ExerciseImages.resistanceBandImage23;
        exercise1Video = StringConstants.resistanceBandVideo23;
        //Ejercicio #2--------------------------------------
        exercise2Title = getResources().getString(R.string.bandas_23);
        exercise2Desc = getResources().getString(R.string.bandas_23);
        exercise2Gif = ExerciseImages.resistanceBandImage23;
        exercise2Video = StringConstants.resistanceBandVideo23;
        //Ejercicio #3------------------------------------
        exercise3Title = getResources().getString(R.string.bandas_23);
        exercise3Desc = getResources().getString(R.string.bandas_23);
        exercise3Gif = ExerciseImages.resistanceBandImage23;
        exercise3Video = StringConstants.resistanceBandVideo23;
        //Ejercicio #4-----------------------------------
        exercise4Title =  getResources().getString(R.string.bandas_23);
        exercise4Desc =  getResources().getString(R.string.bandas_23);
        exercise4Gif = ExerciseImages.resistanceBandImage23;
        exercise4Video = StringConstants.resistanceBandVideo23;
        //Ejercicio #5-----------------------------------
        exercise5Title = getResources().getString(R.string.bandas_23);
        exercise5Desc = getResources().getString(R.string.bandas_23);
        exercise5Gif = ExerciseImages.resistanceBandImage23;
        exercise5Video = StringConstants.resistanceBandVideo23;
        //Ejercicio #6--------------------------------
        exercise6Title = getResources().getString(R.string.bandas_23);
        exercise6Desc = getResources().getString(R.string.bandas_23);
        exercise6Gif =  ExerciseImages.resistanceBandImage23;
        exercise6Video = StringConstants.resistanceBandVideo23;
        //Ejercicio #7------------------------------
        exercise7Title = getResources().getString(R.string.bandas_23);
        exercise7Desc = getResources().getString(R.string.bandas_23);
        exercise7Gif = ExerciseImages.resistanceBandImage23;
        exercise7Video = StringConstants.resistanceBandVideo23;

        //--Ejercicio #8------------------------------------------------
        exercise8Title = getResources().getString(R.string.bandas_23);
        exercise8Desc = getResources().getString(R.string.bandas_23);
        exercise8Gif = ExerciseImages.resistanceBandImage23;
        exercise8Video = StringConstants.resistanceBandVideo23;
        //--Ejercicio #9-------------------
        exercise9Title = getResources().getString(R.string.bandas_23);
        exercise9Desc = getResources().getString(R.string.bandas_23);
        exercise9Gif = ExerciseImages.resistanceBandImage23;
        exercise9Video = StringConstants.resistanceBandVideo23;
        //--Ejercicio #15---------------------
        exercise15Title = getResources().getString(R.string.bandas_23);
        exercise15Desc = getResources().getString(R.string.bandas_23);
        exercise15Gif = ExerciseImages.resistanceBandImage23;
        exercise15Video = StringConstants.resistanceBandVideo23;

        //--------------------FIN EJERCICIOS-----------------------------------

        //-------Por cada TextView declarado en el layout se cambia el texto---

        TextView tExercise1Title = findViewById(R.id.text01);
        tExercise1Title.setText(exercise1Title);

        TextView tExercise2Title = findViewById(R.id.text02);
        tExercise2Title.setText(exercise2Title);

        TextView tExercise3Title = findViewById(R.id.text03);
        tExercise3Title.setText(exercise3Title);

        TextView tExercise4Title = findViewById(R.id.text04);
        tExercise4Title.setText(exercise4Title);

        TextView tExercise5Title = findViewById(R.id.text05);
        tExercise5Title.setText(exercise5Title);

        TextView tExercise6Title = findViewById(R.id.text06);
        tExercise6Title.setText(exercise6Title);

        TextView tExercise7Title = findViewById(R.id.text07);
        tExercise7Title.setText(exercise7Title);

        TextView tExercise8Title = findViewById(R.id.text08);
        tExercise8Title.setText(exercise8Title);

        TextView tExercise9Title = findViewById(R.id.text09);
        tExercise9Title.setText(exercise9Title);

        TextView tExercise15Title = findViewById(R.id.text15);
        tExercise15Title.setText(exercise15Title);

        //--------------- Cargando los gifs de los ejercicios
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exercise9Gif).into(gifImageView09);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise15Gif).into(gifImageView15);
        //-----------------------fin gifs------------------------------------------------------------
        //--------------Implementacion del tiempo del ejercicio programado.-------------------------------------------------------------------------
        TextView tReps01 = findViewById(R.id.reps01);
        tReps01.setText(exerciseTime);

        TextView tReps02 = findViewById(R.id.reps02);
        tReps02.setText(exerciseTime);

        TextView tReps03 = findViewById(R.id.reps03);
        tReps03.setText(exerciseTime);

        TextView tReps04 = findViewById(R.id.reps04);
        tReps04.setText(exerciseTime);

        TextView tReps05 = findViewById(R.id.reps05);
        tReps05.setText(exerciseTime);

        TextView tReps06 = findViewById(R.id.reps06);
        tReps06.setText(exerciseTime);

        TextView tReps07 = findViewById(R.id.reps07);
        tReps07.setText(exerciseTime);
        TextView tReps08 = findViewById(R.id.reps08);
        tReps08.setText(exerciseTime);
        TextView tReps09 = findViewById(R.id.reps09);
        tReps09.setText(exerciseTime);
        TextView tReps15 = findViewById(R.id.reps15);
        tReps15.setText(exerciseTime);

        // Each row opens DetailActCls with four extras under the literal keys titulo, desc, gif
        // and video. The keys are repeated in all ten listeners, so a rename must be made in each
        // one.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15= findViewById(R.id.layoutEjer15);
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the static fields when tapped, not when created, so it sends
                // whatever those fields hold at that moment.
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        //--Ejercicio #8-------------------------------------------
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act08HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });
//--------Botones para cerrar, ir al menu o informar al usuario--------------------------------------------------
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuDialog receives this activity as its context and, like the inner dialogs, is
                // used only for its constructor.
                MenuDialog mDialog = new MenuDialog(Act08HEqReps.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog reads the static routine, level and time fields set earlier in
                // onCreate.
                InfoDialog mDialog = new InfoDialog(Act08HEqReps.this);//---Pantalla de Informacion.
            }
        });
        //------------------FIN BOTONES------------------------------------------

        onNewIntent(getIntent());
//-----------------------------------inicializacion de las Views del CircleCheckBox-------------
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);
        // Cada cambio de un check box revisa si ya se completaron todos los ejercicios
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
            });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        // ----- Ejercicio #15
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
               checkAllDone();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and then starts HiitActTabs instead of just returning, so both back
        // and the close button lead to the HIIT tabs.
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }
    // ADS metodo onDestroy----------
    @Override
    public void onDestroy() {
        // Liberar los recursos del anuncio cuando la actividad es destruida
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausar el anuncio cuando la actividad entra en segundo plano
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner is resumed after super.onResume, mirroring onPause; on the first resume
        // adView is usually still null because the load is posted.
        super.onResume();
        // Reanudar el anuncio cuando la actividad vuelve al frente
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }
}
