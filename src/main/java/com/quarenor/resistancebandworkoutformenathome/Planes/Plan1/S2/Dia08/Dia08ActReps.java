/*
 * Displays one day of a fifteen-exercise repetition workout and tracks its completion. onCreate
 * reads level and equipment flags from the "Plan01" preferences, fills the static reps, rest,
 * title, description, gif and video fields from them, and binds those fields into the layout's
 * fifteen rows. Tapping a row opens the detail activity with that row's four values, and every
 * check-box change runs checkAllChecked, which opens FinalDialog with a confetti burst once all
 * fifteen boxes are checked. A width-adapted banner ad is hidden when a subscription flag is set,
 * and the lifecycle callbacks pause, resume and destroy it. Back navigation reopens one of three
 * plan screens, chosen by the same level flags.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia08;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Activity for a single workout day. The header and row values live in static fields that onCreate
 * overwrites each time it runs. The two inner dialog classes read those fields, as do the row
 * click listeners.
 */
public class Dia08ActReps extends AppCompatActivity {
//variables generales
    CircleCheckBox circleCheckBox1 , circleCheckBox2 ,circleCheckBox3 ,circleCheckBox4 ,circleCheckBox5 ;
    CircleCheckBox circleCheckBox6 , circleCheckBox7 ,circleCheckBox8 ,circleCheckBox9 ,circleCheckBox10;
    CircleCheckBox circleCheckBox11 , circleCheckBox12 ,circleCheckBox13 ,circleCheckBox14 ,circleCheckBox15;

    /**
     * Holder for the banner. loadAd empties it and adds a fresh AdView, and createAdSize measures
     * its width in pixels.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd has run. The lifecycle callbacks therefore check it
     * before forwarding pause, resume or destroy.
     */
    private AdView adView;
    /**
     * Set from the final dialog's layout each time FinalDialog is built. launchConfetti starts its
     * burst on whatever view this field holds at that moment.
     */
    KonfettiView confettiView = null; // Vista de confeti
    /**
     * The logo wrapped as a confetti shape, created in FinalDialog and reused by launchConfetti's
     * shape list. Both confetti fields must be set before launchConfetti is called.
     */
    Shape.DrawableShape confettiDrawable = null; // Imagen del logo como confeti
    /**
     * Resource ids for the header texts, set in onCreate. They are passed to the int overload of
     * setText, so each must hold a real string id by the time a dialog or the header reads it.
     */
    public static int levelRes ,dayRes ,workoutTitleRes ,planeTitleRes, coachTextRes ,workoutDescRes;
    /**
     * Drawable id for the header image, assigned a fixed value in onCreate before the image view
     * is filled.
     */
    public static int workoutImageRes ;
    /**
     * dayNumber is shown as plain text in the header and in InfoDialog. equipmentText receives the
     * localized equipment label in the equipment branch.
     */
    public static String dayNumber,equipmentText;
    /**
     * repsText and restText come from the level branch in onCreate (for example "20" and "60" on
     * the medium level). The numbered exercise fields, here and below, are filled per row by the
     * equipment branch.
     */
    public static String repsText,restText,exerciseTitle1,exerciseDesc1,exerciseTitle2,exerciseDesc2;
    public static String exerciseVideo1,exerciseVideo2,exerciseTitle3,exerciseDesc3,exerciseVideo3;
    public static String exerciseGif1,exerciseGif2,exerciseGif3,exerciseVideo4,exerciseGif4,exerciseTitle4,exerciseDesc4,exerciseVideo5,exerciseGif5,exerciseTitle5,exerciseDesc5;
    public static String exerciseVideo6,exerciseGif6,exerciseTitle6,exerciseDesc6,exerciseVideo7,exerciseGif7,exerciseTitle7,exerciseDesc7;
    public static String exerciseVideo8,exerciseGif8,exerciseTitle8,exerciseDesc8,exerciseVideo9,exerciseGif9,exerciseTitle9,exerciseDesc9;
    public static String exerciseVideo10,exerciseGif10,exerciseTitle10,exerciseDesc10,exerciseVideo11,exerciseGif11,exerciseTitle11,exerciseDesc11;
    public static String exerciseVideo12,exerciseGif12,exerciseTitle12,exerciseDesc12,exerciseVideo13,exerciseGif13,exerciseTitle13,exerciseDesc13;
    public static String exerciseVideo14,exerciseGif14,exerciseTitle14,exerciseDesc14,exerciseVideo15,exerciseGif15,exerciseTitle15,exerciseDesc15;


    /**
     * Opened again in onBackPressed and onCreate instead of being cached, so each use reads the
     * current level flags.
     */
    SharedPreferences planPrefs;


    /**
     * Ends this screen and opens the plan overview that matches the stored level. finish() only
     * marks the activity to close, so the lines after it still run and start the chosen activity.
     * The flags are tested in order: level1, which defaults to true, wins first. For example,
     * level1 false and level2 true opens Plan4Act. If none of the three flags is true, nothing is
     * started and the activity simply finishes.
     */
    @Override
    public void onBackPressed() {
        finish();
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array. Only index 0 is read below.
        boolean b1[] =  new boolean[]{planPrefs.getBoolean("level1", true)};
        boolean b2[] =  new boolean[]{planPrefs.getBoolean("level2", false)};
        boolean b3[] =  new boolean[]{planPrefs.getBoolean("level3", false)};
        if(b1[0]) {
            Intent intent = new Intent(Dia08ActReps.this,  Plan1Act.class);
            startActivity(intent);
        } else if(b2[0]) {
            Intent intent = new Intent(Dia08ActReps.this,  Plan4Act.class);
            startActivity(intent);
        } else if(b3[0]) {
            Intent intent = new Intent(Dia08ActReps.this,  Plan7Act.class);
            startActivity(intent);
        }
    }
//Dialogo de Info
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView adds content. Android
            // rejects feature requests made after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible,
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The layout is set after the content view: full screen width, with height sized to
            // the content. The gravity on the next lines pins the dialog to the bottom of the
            // screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title_day = dialog.findViewById(R.id.textDia);
            // dayNumber is a String, so the CharSequence overload shows it as is. The ids on the
            // following lines go through the resource-id overload instead.
            title_day.setText(dayNumber);
            TextView title_plane = dialog.findViewById(R.id.textPlanes);
            title_plane.setText(planeTitleRes);
            TextView title_routine = dialog.findViewById(R.id.textRutina);
            title_routine.setText(workoutTitleRes);
            TextView title_desc = dialog.findViewById(R.id.textDesc);
            title_desc.setText(workoutDescRes);
            TextView title_time_exercises = dialog.findViewById(R.id.textTimeEx);
            // Both values come from the level branch in onCreate. On the hard level, for example,
            // these two views show "25" and "55".
            title_time_exercises.setText(repsText);
            TextView title_time_rest = dialog.findViewById(R.id.textTimeRest);
            title_time_rest.setText(restText);
            TextView title_tiempo_reps = dialog.findViewById(R.id.tittle_time_reps);
            // The time label is replaced with the reps hint, because this screen counts
            // repetitions rather than seconds.
            title_tiempo_reps.setText(R.string.hint_reps);
            ImageView imgcoach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is fixed to the reps variant, regardless of the level or equipment
            // chosen.
            imgcoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog. Because the dialog is cancelable, back or an outside
            // tap also closes it.
            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown immediately from the constructor. The caller at the info button keeps no
            // reference to the dialog.
            dialog.show();
        }
    }
//Dialogo final de rutina
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The final layout supplies the title, description, trophy, the four buttons and the
            // confetti view that are looked up below.
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title_routine = dialog.findViewById(R.id.tTittle);
            title_routine.setText(workoutTitleRes);
            TextView title_desc = dialog.findViewById(R.id.tDesc);
            title_desc.setText(workoutDescRes);

            final ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is started on the trophy before show(), so it is already
            // running when the dialog appears.
            Animation animBreath = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(animBreath);

            final Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            // Exit only dismisses the dialog. The workout screen stays open with all boxes still
            // checked.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            // Opens the cool-down activity from the dialog's context without dismissing the dialog
            // first.
            buttonStretching.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent iRut = new Intent(context, CoolDownAct.class);
                    context.startActivity(iRut);
                }
            }));

            final Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            // resetCheckBoxes runs before dismiss. After it, all fifteen boxes are unchecked, so
            // checkAllChecked cannot open another final dialog until every box is checked again.
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            final ImageButton share = dialog.findViewById(R.id.buttonShare);
            // Sends the app's share string as plain text. createChooser lets the user pick the
            // target app each time.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent compartir = new Intent(Intent.ACTION_SEND);
                    compartir.setType("text/plain");
                    compartir.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(compartir, "Share with"));
                }
            });
//Objeto del confeti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true); // Logo como confeti
            // Must be assigned before launchConfetti runs, because that method starts on this
            // field. If this dialog's view were missing, the call below would have nothing to
            // start on.
            confettiView = dialog.findViewById(R.id.konfettiView); // Vista de confeti del dialogo
            // Configuración del emisor que disparará los confeti
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Configuración de la explosión de confeti
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable) // Usando el logo como confeti
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts the same prebuilt party again, so repeated taps
            // overlap their bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party); // Ejecuta el confeti al hacer clic
                }
            });

            // Fires the larger opening burst automatically. It depends on both confetti fields
            // assigned just above.
            launchConfetti();

            // The dialog is shown last, after every listener and both confetti setups are in
            // place.
            dialog.show();
        }
    }
    /**
     * Returns an anchored adaptive banner size for the current width in dp. Pixels are divided by
     * the display density. For example, a 1080 px container at density 2.75 gives 392.7, truncated
     * to 392 dp.
     */
    private AdSize createAdSize() {
        // Determinar el ancho de pantalla disponible
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Screen metrics supply both the density and the fallback width used below.
        display.getMetrics(outMetrics);

        // Obtener el ancho de la pantalla en dp
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Si el contenedor aún no se ha dibujado, usar el ancho de la pantalla
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates, so the requested width never exceeds the measured width.
        int adWidth = (int) (adWidthPixels / density);

        // Crear el AdSize para el ancho calculado
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Subscription flags live in this separate preferences file, not in "Plan01". Both lookup
     * helpers read it.
     */
    private SharedPreferences getPrefs(){
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs;
    }
    /**
     * Builds a new AdView, puts it in the container, sizes it to the container's width and
     * requests an ad. It runs from the post in onCreate regardless of which visibility branch was
     * taken. The adView field always points at the latest view, which the lifecycle callbacks use.
     */
    private void loadAd() {
        // Crear un nuevo AdView
        adView = new AdView(this);

        // Configurar el Ad Unit ID
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Limpiar el contenedor antes de agregar un nuevo AdView
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Ajustar el tamaño y crear el AdRequest
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargar el anuncio
        adView.loadAd(adRequest);
    }
    /**
     * Unchecks all fifteen boxes. It is called from FinalDialog's "do it again" button.
     */
    public void resetCheckBoxes() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);

    }
    /**
     * Reads a boolean from the subscription preferences, defaulting to false. A missing key counts
     * as not set, which leaves the ad visible.
     */
    public boolean isPrefSet(String key){
        SharedPreferences myPrefs = getPrefs();
        boolean value = myPrefs.getBoolean(key, false);
        return value;
    }
    /**
     * Same lookup as isPrefSet: same file, same false default. onCreate uses this one for the
     * three subscription-plan keys.
     */
    public boolean isPrefEnabled(String key){
        SharedPreferences myPrefs = getPrefs();
        boolean value = myPrefs.getBoolean(key, false);
        return value;
    }
    /**
     * Opening burst of 5 seconds at 100 per second, about 500 pieces. Angle 90 with a 360-degree
     * spread sends pieces in every direction at speeds from 0 to 15. Squares, circles and the logo
     * are mixed, in four colors, along the top edge from x 0.0 to 1.0. Only FinalDialog calls
     * this, after it has set confettiView and confettiDrawable.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Configurar y lanzar el confeti
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiDrawable
                        ))
                        .colors(Arrays.asList(
                                0xfce18a, // Amarillo claro
                                0xff726d, // Rojo claro
                                0xf4306d, // Rosa
                                0xb48def  // Morado claro
                        ))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0)
                                .between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }
    /**
     * Runs on every check-box change. The && chain stops at the first unchecked box, so the dialog
     * opens only when all fifteen are checked. Unchecking any box makes the condition false.
     */
    public void checkAllChecked(){
        if(
            circleCheckBox1.isChecked()==true&&
            circleCheckBox2.isChecked()==true&&
            circleCheckBox3.isChecked()==true&&
            circleCheckBox4.isChecked()==true&&
            circleCheckBox5.isChecked()==true&&
            circleCheckBox6.isChecked()==true&&
            circleCheckBox7.isChecked()==true&&
            circleCheckBox8.isChecked()==true&&
            circleCheckBox9.isChecked()==true&&
            circleCheckBox10.isChecked()==true&&
            circleCheckBox11.isChecked()==true&&
            circleCheckBox12.isChecked()==true&&
            circleCheckBox13.isChecked()==true&&
            circleCheckBox14.isChecked()==true&&
            circleCheckBox15.isChecked()==true){

            // The constructor builds and shows the dialog, so no reference needs to be kept.
            FinalDialog finalDialog = new FinalDialog(Dia08ActReps.this);
        }
    }
    /**
     * Setup happens in a fixed order. The ad SDK is prepared and the ad is posted first. Then the
     * level and equipment flags fill the static fields, views are bound and listeners are
     * attached. The check boxes are looked up and wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait. The row layout is therefore only ever used in that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization completes asynchronously, and the callback is empty. The posted loadAd
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The test-device list is applied globally through setRequestConfiguration, before any ad
        // request is built.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The container has to be found before the visibility checks and the post below use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any of the monthly, yearly or lifetime flags hides the banner. Failing those, the
        // "active" flag hides it. Only when all four are false does it stay visible. For example,
        // yearly alone true gives GONE.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if (isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container has been attached and laid out, so
        // createAdSize usually sees a non-zero width.
        adContainer.post(this::loadAd);

        // Level flags default to level1 true, and equipment flags to equip1 true. With an empty
        // "Plan01" file, the screen shows the easy level and the first exercise list.
        planPrefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean b1[] =  new boolean[]{planPrefs.getBoolean("level1", true)};
        boolean b2[] =  new boolean[]{planPrefs.getBoolean("level2", false)};
        boolean b3[] =  new boolean[]{planPrefs.getBoolean("level3", false)};
        boolean b4[] =  new boolean[]{planPrefs.getBoolean("equip1", true)};
        boolean b5[] =  new boolean[]{planPrefs.getBoolean("equip2", false)};

        // The first true flag wins, so easy beats medium if both are stored as true. Each level
        // step adds 5 reps and removes 5 seconds of rest: 15/65, 20/60, 25/55. If no flag is true,
        // levelRes, repsText and restText keep their earlier static values.
        if(b1[0]) {
            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else if(b2[0]) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if(b3[0]) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }
        //numero de dia
            dayNumber = "2";
            dayRes = R.string.dia2;
        //nombre de la rutina
            workoutTitleRes = R.string.Upper_Body;
        //Imagen rutina
            workoutImageRes = R.drawable.efective_03;

        //Planes
            planeTitleRes = R.string.planes_01;
        //texto para dialogo
            coachTextRes = R.string.planes_01_coach;;
        //breve descripcion

            workoutDescRes = R.string.Desc_PorMusculo_25;
            // Header views are bound here. levelRes goes through setText's resource-id overload,
            // so the level branch must have assigned it.
            ImageView img = findViewById(R.id.image);
            img.setImageResource(workoutImageRes);
            TextView tittle = findViewById(R.id.titulo);
            tittle.setText(workoutTitleRes);
            TextView desc = findViewById(R.id.desc);
            desc.setText(workoutDescRes);
            TextView level = findViewById(R.id.level);
            level.setText(levelRes);
        //Numero del dia
            TextView idDia = findViewById(R.id.textDia);
            // Shows the day as text. The same dayNumber also fills InfoDialog's day field.
            idDia.setText(dayNumber);

        //EJERCICIOS
        if(b4[0]) {
            equipmentText = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z37);
            exerciseDesc1 = getResources().getString(R.string.Desc_z37);
            // Gif and video values come from constant holders in the menu package, picked by the
            // same index as the title's string resource.
            exerciseGif1 = menu.ExerciseImages.exerciseImage37;
            exerciseVideo1 = menu.StringConstants.exerciseVideo37;

            exerciseTitle2 = getResources().getString(R.string.z40);
            exerciseDesc2 = getResources().getString(R.string.Desc_z40);
            exerciseGif2 = menu.ExerciseImages.exerciseImage40;
            exerciseVideo2 = menu.StringConstants.exerciseVideo40;

            exerciseTitle3 = getResources().getString(R.string.z49);
            exerciseDesc3 = getResources().getString(R.string.Desc_z49);
            exerciseGif3 = menu.ExerciseImages.exerciseImage49;
            exerciseVideo3 = menu.StringConstants.exerciseVideo49;


            exerciseTitle4 = getResources().getString(R.string.z50);
            exerciseDesc4 = getResources().getString(R.string.Desc_z50);
            exerciseGif4 = menu.ExerciseImages.exerciseImage50;
            exerciseVideo4 = menu.StringConstants.exerciseVideo50;

            exerciseTitle5 = getResources().getString(R.string.z54);
            exerciseDesc5 = getResources().getString(R.string.Desc_z54);
            exerciseGif5 = menu.ExerciseImages.exerciseImage54;
            exerciseVideo5 = menu.StringConstants.exerciseVideo54;

            exerciseTitle6 = getResources().getString(R.string.z55);
            exerciseDesc6= getResources().getString(R.string.Desc_z55);
            exerciseGif6 = menu.ExerciseImages.exerciseImage55;
            exerciseVideo6 = menu.StringConstants.exerciseVideo55;

            exerciseTitle7 = getResources().getString(R.string.z56);
            exerciseDesc7 = getResources().getString(R.string.Desc_z56);
            exerciseGif7 = menu.ExerciseImages.exerciseImage56;
            exerciseVideo7 = menu.StringConstants.exerciseVideo56;

            exerciseTitle8 = getResources().getString(R.string.z59);
            exerciseDesc8= getResources().getString(R.string.Desc_z59);
            exerciseGif8 = menu.ExerciseImages.exerciseImage59;
            exerciseVideo8 = menu.StringConstants.exerciseVideo59;

            exerciseTitle9 = getResources().getString(R.string.z75);
            exerciseDesc9 = getResources().getString(R.string.Desc_z75);
            exerciseGif9 = menu.ExerciseImages.exerciseImage75;
            exerciseVideo9 = menu.StringConstants.exerciseVideo75;

            exerciseTitle10 = getResources().getString(R.string.z80);
            exerciseDesc10 = getResources().getString(R.string.Desc_z80);
            exerciseGif10 = menu.ExerciseImages.exerciseImage80;
            exerciseVideo10 = menu.StringConstants.exerciseVideo80;

            exerciseTitle11 = getResources().getString(R.string.z88);
            exerciseDesc11 = getResources().getString(R.string.Desc_z88);
            exerciseGif11 = menu.ExerciseImages.exerciseImage88;
            exerciseVideo11 = menu.StringConstants.exerciseVideo88;

            exerciseTitle12 = getResources().getString(R.string.z89);
            exerciseDesc12 = getResources().getString(R.string.Desc_z89);
            exerciseGif12 = menu.ExerciseImages.exerciseImage89;
            exerciseVideo12 = menu.StringConstants.exerciseVideo89;

            exerciseTitle13 = getResources().getString(R.string.z91);
            exerciseDesc13 = getResources().getString(R.string.Desc_z91);
            exerciseGif13 = menu.ExerciseImages.exerciseImage91;
            exerciseVideo13 = menu.StringConstants.exerciseVideo91;

            exerciseTitle14 = getResources().getString(R.string.z101);
            exerciseDesc14 = getResources().getString(R.string.Desc_z101);
            exerciseGif14 = menu.ExerciseImages.exerciseImage101;
            exerciseVideo14 = menu.StringConstants.exerciseVideo101;

            exerciseTitle15 = getResources().getString(R.string.z105);
            exerciseDesc15 = getResources().getString(R.string.Desc_z105);
            exerciseGif15 = menu.ExerciseImages.exerciseImage105;
            exerciseVideo15 = menu.StringConstants.exerciseVideo105;
        } else if(b5[0]) {
            // Resistance-band list. Each row's title and description read the same string
            // resource, so the detail screen receives identical text for both.
            equipmentText = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_02);
            exerciseDesc1 = getResources().getString(R.string.bandas_02);
            exerciseGif1 = menu.ExerciseImages.resistanceBandImage02;
            exerciseVideo1 = menu.StringConstants.resistanceBandVideo02;

            exerciseTitle2 = getResources().getString(R.string.bandas_03);
            exerciseDesc2 = getResources().getString(R.string.bandas_03);
            exerciseGif2 = menu.ExerciseImages.resistanceBandImage03;
            exerciseVideo2 = menu.StringConstants.resistanceBandVideo03;

            exerciseTitle3 = getResources().getString(R.string.bandas_04);
            exerciseDesc3 = getResources().getString(R.string.bandas_04);
            exerciseGif3 = menu.ExerciseImages.resistanceBandImage04;
            exerciseVideo3 = menu.StringConstants.resistanceBandVideo04;


            exerciseTitle4 = getResources().getString(R.string.bandas_16);
            exerciseDesc4 = getResources().getString(R.string.bandas_16);
            exerciseGif4 = menu.ExerciseImages.resistanceBandImage16;
            exerciseVideo4 = menu.StringConstants.resistanceBandVideo16;

            exerciseTitle5 = getResources().getString(R.string.bandas_20);
            exerciseDesc5= getResources().getString(R.string.bandas_20);
            exerciseGif5 = menu.ExerciseImages.resistanceBandImage20;
            exerciseVideo5 = menu.StringConstants.resistanceBandVideo20;

            exerciseTitle6 = getResources().getString(R.string.bandas_21);
            exerciseDesc6= getResources().getString(R.string.bandas_21);
            exerciseGif6 = menu.ExerciseImages.resistanceBandImage21;
            exerciseVideo6 = menu.StringConstants.resistanceBandVideo21;

            exerciseTitle7 = getResources().getString(R.string.bandas_22);
            exerciseDesc7= getResources().getString(R.string.bandas_22);
            exerciseGif7 = menu.ExerciseImages.resistanceBandImage22;
            exerciseVideo7 = menu.StringConstants.resistanceBandVideo22;

            exerciseTitle8 = getResources().getString(R.string.bandas_25);
            exerciseDesc8= getResources().getString(R.string.bandas_25);
            exerciseGif8 = menu.ExerciseImages.resistanceBandImage25;
            exerciseVideo8 = menu.StringConstants.resistanceBandVideo25;

            exerciseTitle9 = getResources().getString(R.string.bandas_07);
            exerciseDesc9 = getResources().getString(R.string.bandas_07);
            exerciseGif9 = menu.ExerciseImages.resistanceBandImage07;
            exerciseVideo9 = menu.StringConstants.resistanceBandVideo07;

            exerciseTitle10 = getResources().getString(R.string.bandas_08);
            exerciseDesc10 = getResources().getString(R.string.bandas_08);
            exerciseGif10 = menu.ExerciseImages.resistanceBandImage08;
            exerciseVideo10 = menu.StringConstants.resistanceBandVideo08;

            exerciseTitle11 = getResources().getString(R.string.bandas_12);
            exerciseDesc11 = getResources().getString(R.string.bandas_12);
            exerciseGif11 = menu.ExerciseImages.resistanceBandImage12;
            exerciseVideo11 = menu.StringConstants.resistanceBandVideo12;

            exerciseTitle12 = getResources().getString(R.string.bandas_13);
            exerciseDesc12 = getResources().getString(R.string.bandas_13);
            exerciseGif12 = menu.ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = menu.StringConstants.resistanceBandVideo13;

            exerciseTitle13 = getResources().getString(R.string.bandas_14);
            exerciseDesc13 = getResources().getString(R.string.bandas_14);
            exerciseGif13 = menu.ExerciseImages.resistanceBandImage14;
            exerciseVideo13 = menu.StringConstants.resistanceBandVideo14;

            exerciseTitle14 = getResources().getString(R.string.bandas_28);
            exerciseDesc14 = getResources().getString(R.string.bandas_28);
            exerciseGif14 = menu.ExerciseImages.resistanceBandImage28;
            exerciseVideo14 = menu.StringConstants.resistanceBandVideo28;

            exerciseTitle15 = getResources().getString(R.string.bandas_31);
            exerciseDesc15 = getResources().getString(R.string.bandas_31);
            exerciseGif15 = menu.ExerciseImages.resistanceBandImage31;
            exerciseVideo15 = menu.StringConstants.resistanceBandVideo31;
        }
        //mostrar en pantalla

        TextView text01 = findViewById(R.id.text01);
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

        // Glide loads each gif value into its row's view. Glide.with(this) binds the requests to
        // this activity's lifecycle.
        GifImageView leerGif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(leerGif01);
        GifImageView leerGif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(leerGif02);
        GifImageView leerGif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(leerGif03);
        GifImageView leerGif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(leerGif04);
        GifImageView leerGif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(leerGif05);
        GifImageView leerGif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(leerGif06);
        GifImageView leerGif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(leerGif07);
        GifImageView leerGif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(leerGif08);
        GifImageView leerGif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(leerGif09);
        GifImageView leerGif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(leerGif10);
        GifImageView leerGif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(leerGif11);
        GifImageView leerGif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(leerGif12);
        GifImageView leerGif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(leerGif13);
        GifImageView leerGif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(leerGif14);
        GifImageView leerGif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(leerGif15);
        //tiempo de repeticiones exercises

        TextView timeReps01 = findViewById(R.id.reps01);
        timeReps01.setText(repsText);
        TextView timeReps02 = findViewById(R.id.reps02);
        timeReps02.setText(repsText);
        TextView timeReps03 = findViewById(R.id.reps03);
        timeReps03.setText(repsText);
        TextView timeReps04 = findViewById(R.id.reps04);
        timeReps04.setText(repsText);
        TextView timeReps05 = findViewById(R.id.reps05);
        timeReps05.setText(repsText);
        TextView timeReps06 = findViewById(R.id.reps06);
        timeReps06.setText(repsText);
        TextView timeReps07 = findViewById(R.id.reps07);
        timeReps07.setText(repsText);
        TextView timeReps08 = findViewById(R.id.reps08);
        timeReps08.setText(repsText);
        TextView timeReps09 = findViewById(R.id.reps09);
        timeReps09.setText(repsText);
        TextView timeReps10 = findViewById(R.id.reps10);
        timeReps10.setText(repsText);
        TextView timeReps11 = findViewById(R.id.reps11);
        timeReps11.setText(repsText);
        TextView timeReps12 = findViewById(R.id.reps12);
        timeReps12.setText(repsText);
        TextView timeReps13 = findViewById(R.id.reps13);
        timeReps13.setText(repsText);
        TextView timeReps14 = findViewById(R.id.reps14);
        timeReps14.setText(repsText);
        TextView timeReps15 = findViewById(R.id.reps15);
        timeReps15.setText(repsText);
//Click en los exercises
        final LinearLayout linearEjercicio1 = findViewById(R.id.layoutEjer01);
        final LinearLayout linearEjercicio2 = findViewById(R.id.layoutEjer02);
        final LinearLayout linearEjercicio3 = findViewById(R.id.layoutEjer03);
        final LinearLayout linearEjercicio4 = findViewById(R.id.layoutEjer04);
        final LinearLayout linearEjercicio5 = findViewById(R.id.layoutEjer05);
        final LinearLayout linearEjercicio6 = findViewById(R.id.layoutEjer06);
        final LinearLayout linearEjercicio7 = findViewById(R.id.layoutEjer07);
        final LinearLayout linearEjercicio8 = findViewById(R.id.layoutEjer08);
        final LinearLayout linearEjercicio9 = findViewById(R.id.layoutEjer09);
        final LinearLayout linearEjercicio10 = findViewById(R.id.layoutEjer10);
        final LinearLayout linearEjercicio11 = findViewById(R.id.layoutEjer11);
        final LinearLayout linearEjercicio12 = findViewById(R.id.layoutEjer12);
        final LinearLayout linearEjercicio13 = findViewById(R.id.layoutEjer13);
        final LinearLayout linearEjercicio14 = findViewById(R.id.layoutEjer14);
        final LinearLayout linearEjercicio15 = findViewById(R.id.layoutEjer15);


        // The listener reads the static fields when the row is tapped, not when it is registered.
        // The extras therefore carry whatever values those fields hold at that moment. The four
        // keys are plain strings, so a receiver looking up a renamed key would get null.
        linearEjercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle1);
                iInfoEj.putExtra("desc",exerciseDesc1);
                iInfoEj.putExtra("gif", exerciseGif1);
                iInfoEj.putExtra("video", exerciseVideo1);
                startActivity(iInfoEj);

            }
        });
        // Same pattern as row 1, with index 2. Each of the remaining rows repeats it with its own
        // index.
        linearEjercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle2);
                iInfoEj.putExtra("desc",exerciseDesc2);
                iInfoEj.putExtra("gif", exerciseGif2);
                iInfoEj.putExtra("video", exerciseVideo2);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle3);
                iInfoEj.putExtra("desc",exerciseDesc3);
                iInfoEj.putExtra("gif", exerciseGif3);
                iInfoEj.putExtra("video", exerciseVideo3);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle4);
                iInfoEj.putExtra("desc",exerciseDesc4);
                iInfoEj.putExtra("gif", exerciseGif4);
                iInfoEj.putExtra("video", exerciseVideo4);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle5);
                iInfoEj.putExtra("desc",exerciseDesc5);
                iInfoEj.putExtra("gif", exerciseGif5);
                iInfoEj.putExtra("video", exerciseVideo5);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle6);
                iInfoEj.putExtra("desc",exerciseDesc6);
                iInfoEj.putExtra("gif", exerciseGif6);
                iInfoEj.putExtra("video", exerciseVideo6);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle7);
                iInfoEj.putExtra("desc",exerciseDesc7);
                iInfoEj.putExtra("gif", exerciseGif7);
                iInfoEj.putExtra("video", exerciseVideo7);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle8);
                iInfoEj.putExtra("desc",exerciseDesc8);
                iInfoEj.putExtra("gif", exerciseGif8);
                iInfoEj.putExtra("video", exerciseVideo8);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle9);
                iInfoEj.putExtra("desc",exerciseDesc9);
                iInfoEj.putExtra("gif", exerciseGif9);
                iInfoEj.putExtra("video", exerciseVideo9);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle10);
                iInfoEj.putExtra("desc",exerciseDesc10);
                iInfoEj.putExtra("gif", exerciseGif10);
                iInfoEj.putExtra("video", exerciseVideo10);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle11);
                iInfoEj.putExtra("desc",exerciseDesc11);
                iInfoEj.putExtra("gif", exerciseGif11);
                iInfoEj.putExtra("video", exerciseVideo11);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle12);
                iInfoEj.putExtra("desc",exerciseDesc12);
                iInfoEj.putExtra("gif", exerciseGif12);
                iInfoEj.putExtra("video", exerciseVideo12);
                startActivity(iInfoEj);
            }
        });
        linearEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle13);
                iInfoEj.putExtra("desc",exerciseDesc13);
                iInfoEj.putExtra("gif", exerciseGif13);
                iInfoEj.putExtra("video", exerciseVideo13);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle14);
                iInfoEj.putExtra("desc",exerciseDesc14);
                iInfoEj.putExtra("gif", exerciseGif14);
                iInfoEj.putExtra("video", exerciseVideo14);
                startActivity(iInfoEj);

            }
        });
        linearEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iInfoEj = new Intent(Dia08ActReps.this, DetailActCls.class);
                iInfoEj.putExtra("titulo", exerciseTitle15);
                iInfoEj.putExtra("desc",exerciseDesc15);
                iInfoEj.putExtra("gif", exerciseGif15);
                iInfoEj.putExtra("video", exerciseVideo15);
                startActivity(iInfoEj);

            }
        });
        //boton cerrar
        ImageView btn_back = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it uses the same level-based choice of
        // plan screen.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){onBackPressed();
            }
        });
        //boton Menu
        ImageView btn_menu = findViewById(R.id.buttonMenu);
        // Creates a MenuDialog with this activity as its context and keeps no reference to it.
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){MenuDialog menuDialog = new MenuDialog(Dia08ActReps.this);
        }
        });
        //boton Info
        ImageView btn_info = findViewById(R.id.buttonInfo);
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new InfoDialog, which reads the current static header values.
                new InfoDialog(Dia08ActReps.this);
            }
        });
        // This class does not override onNewIntent, so the launching intent is handed to the
        // inherited implementation.
        onNewIntent(getIntent());


        // Check boxes are looked up only here, after every other view. Their listeners, and
        // anything that calls checkAllChecked, depend on these assignments.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores isChecked and re-evaluates all fifteen boxes, so the order in
        // which boxes are ticked does not matter.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }
    /**
     * The ad view is destroyed before super.onDestroy. The null check covers the case where the
     * posted loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the ad before the activity pauses. adView may still be null if loadAd has not run
     * yet.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad after super.onResume, reversing the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
