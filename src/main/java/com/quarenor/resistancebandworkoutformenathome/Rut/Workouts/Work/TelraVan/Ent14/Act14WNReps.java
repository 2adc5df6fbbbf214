/*
 * Shows one workout as a checklist of fifteen exercises, with exercise and rest times chosen from
 * duration and level flags read from stored preferences. onCreate reads those flags and fills
 * public static fields with the workout's resources and each exercise's title, description, image
 * and video. It then binds them into the layout and wires each row to open a detail screen with
 * that row's data. Each of the fifteen check boxes calls checkAllChecked on every change, and once
 * all are ticked FinishedDialog opens; it assigns the confetti view and shape that showConfetti
 * then uses. A banner ad container is hidden when a subscription flag is set, the banner is loaded
 * after the first layout pass, and it is paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14;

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

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Screen state is split between instance fields (views, ad objects, confetti) and public static
 * fields, which every instance shares and each onCreate overwrites.
 */
public class Act14WNReps extends AppCompatActivity {
    //Variables para el anuncio Banner de Google

    private FrameLayout adContainer;
    private AdView adView; //cada vez q se destruya, habrá q volver a crear


    /**
     * Converts the container width from pixels to density-independent pixels for the adaptive
     * banner. For example, a 1080 px wide container at density 2.625 gives (int)(1080 / 2.625) =
     * 411 dp, and the cast drops any fraction.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 until the container has been laid out. It also returns 0 for a
        // container set to GONE before its first layout, as onCreate does when a subscription flag
        // is true.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full display width, so the banner still gets a usable size when
            // the container has no width yet.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The ads library picks the banner height for this width and the current orientation,
        // which onCreate locks to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }


    /**
     * Holds the "Workout" preferences once onCreate assigns them. getPrefs reads a different
     * preferences file, so this field is never the source of the subscription flags.
     */
    SharedPreferences prefs;
    /**
     * Opens the private preferences file that holds the subscription flags; each call looks the
     * file up again instead of keeping it in a field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1",
                MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call and replaces whatever the container held, so the adView
     * field points at the banner now shown. It must run after adContainer is assigned, because it
     * calls methods on it.
     */
    private void loadAd() {
        //1. CreARView
        adView = new AdView(this);
        //2.ad_Id
        adView.setAdUnitId(
                "ca-app-pub-0000000000000000/0000000000");
        //3.ViewGroup
        adContainer.removeAllViews();
        //4.PublicidadaContendio
        adContainer.addView(adView);
        //5. TamañoBanner
        AdSize adSize = getAdSize();
        // getAdSize reads adContainer's width at this point, so the width is only real when loadAd
        // runs after layout, which is why onCreate posts it.
        adView.setAdSize(adSize);
        //6. Crear y renderizar la pub
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the ad request; no listener is attached here, so loading outcomes are not
        // observed by this class.
        adView.loadAd(adRequest);
    }

    /**
     * Per-exercise data named by exercise number: title and description come from string
     * resources, and image and video values come from ExerciseImages and StringConstants. Because
     * the fields are static, they keep the last values any instance wrote, and the row listeners
     * read them at tap time.
     */
    public static String title11,desc11,gif11,video11;
    public static String title15,desc15,gif15,video15;
    public static String title32,desc32,gif32,video32;
    public static String title33,desc33,gif33,video33;
    public static String title38,desc38,gif38,video38;
    public static String title39,desc39,gif39,video39;
    public static String title43,desc43,gif43,video43;
    public static String title45,desc45,gif45,video45;
    public static String title49,desc49,gif49,video49;
    public static String title52,desc52,gif52,video52;
    public static String title55,desc55,gif55,video55;
    public static String title64,desc64,gif64,video64;
    public static String title73,desc73,gif73,video73;
    public static String title78,desc78,gif78,video78;
    public static String title98,desc98,gif98,video98;


    /**
     * Resource ids shared with InfoDialog and FinishedDialog. levelRes and workoutDescRes keep
     * their previous values (0 before any assignment) when no duration and level pair matches in
     * onCreate.
     */
    public static int workoutTitleRes,workoutDescRes,levelRes,coachTextRes; //cambia dependiendo de la actividad
    public static int workoutImageRes; //imagen de cada entrenamiento respectivamente
    /**
     * Seconds stored as text because they go straight into setText in the rows and the info
     * dialog; both stay unchanged when no duration and level pair matches.
     */
    public static String exerciseTime,restTime;

    /**
     * Both start null and are assigned only inside FinishedDialog, so showConfetti can work only
     * after a FinishedDialog has set them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * One box per exercise row, looked up in onCreate after the row click listeners are set.
     * clearChecks and checkAllChecked use every box and need all fifteen to be assigned.
     */
    CircleCheckBox circleCheckBox1;
    CircleCheckBox circleCheckBox2;
    CircleCheckBox circleCheckBox3;
    CircleCheckBox circleCheckBox4;
    CircleCheckBox circleCheckBox5;
    CircleCheckBox circleCheckBox6;
    CircleCheckBox circleCheckBox7;
    CircleCheckBox circleCheckBox8;
    CircleCheckBox circleCheckBox9;
    CircleCheckBox circleCheckBox10;
    CircleCheckBox circleCheckBox11;
    CircleCheckBox circleCheckBox12;
    CircleCheckBox circleCheckBox13;
    CircleCheckBox circleCheckBox14;
    CircleCheckBox circleCheckBox15;
    /**
     * Unticks every box so the workout can be repeated. Afterwards checkAllChecked cannot reach
     * the final dialog until all fifteen boxes are ticked again.
     */
    public void clearChecks(){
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
     * Reads a boolean from the subscription preferences file and returns false when the key is
     * absent.
     */
    public boolean isPrefTrue(String prefName) {
        boolean prefValue = getPrefs().getBoolean(prefName, false);
        return prefValue;
    }

    /**
     * Reads from the same file with the same false default as isPrefTrue; onCreate combines the
     * two on four subscription keys.
     */
    public boolean isPrefEnabled(String prefID) {
        boolean prefEnabled = getPrefs().getBoolean(prefID, false);
        return prefEnabled;
    }

    //Confetti
    public void showConfetti(){
        // 100 particles a second for 5 seconds gives about 500 pieces per call.
        EmitterConfig emitter = new Emitter(5L,TimeUnit.SECONDS).perSecond(100);
        // Spread 360 lets pieces leave in any direction at speeds from 0 to 15. The relative
        // positions (0,0) to (1,0) spread the source along the top edge of the view. The shape
        // list includes confettiDrawable, which FinishedDialog assigns just before calling this
        // method.
        Party party = new PartyFactory(emitter)
                .angle(90).spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def
                        ))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0d, 0d).between(new Position.Relative(1d, 0d)))
                .build();

        // confettiView is the view inside the final dialog, so the burst plays over that dialog
        // and not over the activity layout.
        confettiView.start(party);
    }
    /**
     * Runs after any box changes. The && chain stops at the first unticked box, so the dialog
     * opens only on the change that leaves all fifteen ticked. Unticking one box and ticking it
     * again opens another FinishedDialog.
     */
    public void checkAllChecked() {
        // Verificar si todos CircleCheckBox están marcados
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked() && circleCheckBox5.isChecked() &&
                circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked() && circleCheckBox9.isChecked() && circleCheckBox10.isChecked() &&
                circleCheckBox11.isChecked() && circleCheckBox12.isChecked() && circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) {

            // Todos CircleCheckBox están marcados: mostrar el diálogo final
            new FinishedDialog(Act14WNReps.this);
        }
    }

    //Al volver atrás --> Volver a Tabs programas
    @Override
    public void onBackPressed(){
        // Ends this screen and then starts a new tabs screen. super.onBackPressed is not called,
        // so this fully replaces the default back action; the close button reuses it.
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //Enlace con API padre, siempre hay q hacerlo
        // Portrait is fixed before the layout is set, which also fixes the orientation that
        // getAdSize hands to the ads library.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_clase_reps); //Enlace con XML

        //PUBLICIDAD
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar MobileAds SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                //segundo plano
            }
        });
        //Configurado id dispositivos de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The request configuration is applied before the first ad request, which happens only in
        // the posted loadAd call further down.
        MobileAds.setRequestConfiguration(configuration);

        //Si alguna de las claves de suscripción está activa, se oculta el contenedor del anuncio
        adContainer =
                findViewById(R.id.ad_view_container);

        // The banner container is hidden if any of four subscription flags is true. All four
        // default to false when their keys are missing, so without stored flags the container is
        // shown.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY)||
                isPrefTrue(SubsActivity.PREF_SUB_YEARLY)||
                isPrefTrue(SubsActivity.PREF_SUB_LIFETIME)||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE also removes the space the container would take, so the rest of the layout can
            // use it.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        //Cargar el anuncio cuando el contenedor ya tenga tamaño
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers loadAd until the view's queue runs it, after layout, so getAdSize
                // can read a real width. This call runs whether the container is visible or gone.
                loadAd();
            }
        });

        //Coger id workouts creado
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag defaults to false. The chains below take the first true duration and then the
        // first true level, so when two flags are set the shorter duration and the lower level
        // win.
        final boolean is15min = prefs.getBoolean("15min", false);
        final boolean is20min = prefs.getBoolean("20min", false);
        final boolean is25min = prefs.getBoolean("25min", false);
        final boolean isLevel1 = prefs.getBoolean("level1", false);
        final boolean isLevel2 = prefs.getBoolean("level2", false);
        final boolean isLevel3 = prefs.getBoolean("level3", false);

        // Exercise/rest seconds per level: 15 min gives 10/40, 15/35, 20/30; 20 min gives 15/50,
        // 20/45, 25/40; 25 min gives 15/65, 20/60, 25/55. Every pair sums to a fixed round of 50,
        // 65 or 80 seconds, so is20min with level2 gives 20 + 45 = 65.
        if (is15min) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (isLevel1) {
                levelRes = R.string.levelFacil;
                exerciseTime="10";
                restTime="40";
            } else if (isLevel2) {
                levelRes = R.string.levelMedio;
                exerciseTime="15";
                restTime="35";
            } else if (isLevel3) {
                levelRes = R.string.levelDificil;
                exerciseTime="20";
                restTime="30";
            }
        } else if (is20min) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (isLevel1) {
                levelRes = R.string.levelFacil;
                exerciseTime="15";
                restTime="50";
            } else if (isLevel2) {
                levelRes = R.string.levelMedio;
                exerciseTime="20";
                restTime="45";
            } else if (isLevel3) {
                levelRes = R.string.levelDificil;
                exerciseTime="25";
                restTime="40";
            }
        } else if (is25min) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (isLevel1) {
                levelRes = R.string.levelFacil;
                exerciseTime="15";
                restTime="65";
            } else if (isLevel2) {
                levelRes = R.string.levelMedio;
                exerciseTime="20";
                restTime="60";
            } else if (isLevel3) {
                levelRes = R.string.levelDificil;
                exerciseTime="25";
                restTime="55";
            }
        }
            // These three are set whatever the flags say, since the image, title and coach text
            // belong to this workout alone.
            workoutImageRes = R.drawable.clases_14;
            workoutTitleRes = R.string.clases_14;
            coachTextRes=R.string.coach_workout;


        //Activity
        ImageView image = this.findViewById(R.id.image);
        // Each set call below reads the static fields assigned just above, so this order must be
        // kept.
        image.setImageResource(workoutImageRes);

        TextView titulo = this.findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);

        TextView desc = this.findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView level = this.findViewById(R.id.level);
        // setText with an int treats levelRes as a string resource id.
        level.setText(levelRes);

        //Variables de ejercicios
        //Num 1
        title11 = getResources().getString(R.string.z11);
        // Row 1 is exercise 11. Its title and description come from resources and follow the
        // device language, while the image and video come from the constant classes.
        desc11 = getResources().getString(R.string.Desc_z11);
        gif11 = ExerciseImages.exerciseImage11;
        video11 = StringConstants.exerciseVideo11;
        //Num 2
        title15 = getResources().getString(R.string.z15);
        desc15 = getResources().getString(R.string.Desc_z15);
        gif15 = ExerciseImages.exerciseImage15;
        video15 = StringConstants.exerciseVideo15;
        //Num 3
        title33 = getResources().getString(R.string.z33);
        // Row 3 takes exercise 33 and row 4 takes exercise 32, so row numbers do not follow
        // numeric exercise order. Every later block (texts, images, listeners) keeps this same
        // row-to-exercise pairing.
        desc33 = getResources().getString(R.string.Desc_z33);
        gif33 = ExerciseImages.exerciseImage33;
        video33 = StringConstants.exerciseVideo33;
        //Num 4
        title32 = getResources().getString(R.string.z32);
        desc32 = getResources().getString(R.string.Desc_z32);
        gif32 = ExerciseImages.exerciseImage32;
        video32 = StringConstants.exerciseVideo32;
        //Num 5
        title38 = getResources().getString(R.string.z38);
        desc38 = getResources().getString(R.string.Desc_z38);
        gif38 = ExerciseImages.exerciseImage38;
        video38 = StringConstants.exerciseVideo38;
        //Num 6
        title39 = getResources().getString(R.string.z39);
        desc39 = getResources().getString(R.string.Desc_z39);
        gif39 = ExerciseImages.exerciseImage39;
        video39 = StringConstants.exerciseVideo39;
        //Num 7
        title43 = getResources().getString(R.string.z43);
        desc43 = getResources().getString(R.string.Desc_z43);
        gif43 = ExerciseImages.exerciseImage43;
        video43 = StringConstants.exerciseVideo43;
        //Num 8
        title45 = getResources().getString(R.string.z45);
        desc45 = getResources().getString(R.string.Desc_z45);
        gif45 = ExerciseImages.exerciseImage45;
        video45 = StringConstants.exerciseVideo45;
        //Num 9
        title49 = getResources().getString(R.string.z49);
        desc49 = getResources().getString(R.string.Desc_z49);
        gif49 = ExerciseImages.exerciseImage49;
        video49 = StringConstants.exerciseVideo49;
        //Num 10
        title52 = getResources().getString(R.string.z52);
        desc52 = getResources().getString(R.string.Desc_z52);
        gif52 = ExerciseImages.exerciseImage52;
        video52 = StringConstants.exerciseVideo52;
        //Num 11
        title55 = getResources().getString(R.string.z55);
        desc55 = getResources().getString(R.string.Desc_z55);
        gif55 = ExerciseImages.exerciseImage55;
        video55 = StringConstants.exerciseVideo55;
        //Num 12
        title64 = getResources().getString(R.string.z64);
        desc64 = getResources().getString(R.string.Desc_z64);
        gif64 = ExerciseImages.exerciseImage64;
        video64 = StringConstants.exerciseVideo64;
        //Num 13
        title73 = getResources().getString(R.string.z73);
        desc73 = getResources().getString(R.string.Desc_z73);
        gif73 = ExerciseImages.exerciseImage73;
        video73 = StringConstants.exerciseVideo73;
        //Num 14
        title78 = getResources().getString(R.string.z78);
        desc78 = getResources().getString(R.string.Desc_z78);
        gif78 = ExerciseImages.exerciseImage78;
        video78 = StringConstants.exerciseVideo78;
        //Num 15
        title98 = getResources().getString(R.string.z98);
        desc98 = getResources().getString(R.string.Desc_z98);
        gif98 = ExerciseImages.exerciseImage98;
        video98 = StringConstants.exerciseVideo98;



        //TextTitles
        //Num 1
        TextView text01 = this.findViewById(R.id.text01);
        // Titles go into the row text views in the same row order as the data blocks, so text03
        // shows exercise 33 and text04 shows exercise 32.
        text01.setText(title11);
        //Num 2
        TextView text02 = this.findViewById(R.id.text02);
        text02.setText(title15);
        //Num 3
        TextView text03 = this.findViewById(R.id.text03);
        text03.setText(title33);
        //Num 4
        TextView text04 = this.findViewById(R.id.text04);
        text04.setText(title32);
        //Num 5
        TextView text05 = this.findViewById(R.id.text05);
        text05.setText(title38);
        //Num 6
        TextView text06 = this.findViewById(R.id.text06);
        text06.setText(title39);
        //Num 7
        TextView text07 = this.findViewById(R.id.text07);
        text07.setText(title43);
        //Num 8
        TextView text08 = this.findViewById(R.id.text08);
        text08.setText(title45);
        //Num 9
        TextView text09 = this.findViewById(R.id.text09);
        text09.setText(title49);
        //Num 10
        TextView text10 = this.findViewById(R.id.text10);
        text10.setText(title52);
        //Num 11
        TextView text11 = this.findViewById(R.id.text11);
        text11.setText(title55);
        //Num 12
        TextView text12 = this.findViewById(R.id.text12);
        text12.setText(title64);
        //Num 13
        TextView text13 = this.findViewById(R.id.text13);
        text13.setText(title73);
        //Num 14
        TextView text14 = this.findViewById(R.id.text14);
        text14.setText(title78);
        //Num 15
        TextView text15 = this.findViewById(R.id.text15);
        text15.setText(title98);



        //GIFS
        //Num 1
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each image value asynchronously into its view and ties the request to this
        // activity's lifecycle, so pending loads end when the activity is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(gif11)
                .into(gifView01);
        //Num 2
        GifImageView gifView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gif15)
                .into(gifView02);
        //Num 3
        GifImageView gifView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gif33)
                .into(gifView03);
        //Num 4
        GifImageView gifView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gif32)
                .into(gifView04);
        //Num 5
        GifImageView gifView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gif38)
                .into(gifView05);
        //Num 6
        GifImageView gifView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gif39)
                .into(gifView06);
        //Num 7
        GifImageView gifView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gif43)
                .into(gifView07);
        //Num 8
        GifImageView gifView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gif45)
                .into(gifView08);
        //Num 9
        GifImageView gifView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gif49)
                .into(gifView09);
        //Num 10
        GifImageView gifView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gif52)
                .into(gifView10);
        //Num 11
        GifImageView gifView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gif55)
                .into(gifView11);
        //Num 12
        GifImageView gifView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gif64)
                .into(gifView12);
        //Num 13
        GifImageView gifView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gif73)
                .into(gifView13);
        //Num 14
        GifImageView gifView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gif78)
                .into(gifView14);
        //Num 15
        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gif98)
                .into(gifView15);




        //TimerReps
        //Num 1
        TextView reps01 = this.findViewById(R.id.reps01);
        // Every row gets the same exerciseTime, so the number shown depends only on duration and
        // level, never on the exercise.
        reps01.setText(exerciseTime);
        //Num 2
        TextView reps02 = this.findViewById(R.id.reps02);
        reps02.setText(exerciseTime);
        //Num 3
        TextView reps03 = this.findViewById(R.id.reps03);
        reps03.setText(exerciseTime);
        //Num 4
        TextView reps04 = this.findViewById(R.id.reps04);
        reps04.setText(exerciseTime);
        //Num 5
        TextView reps05 = this.findViewById(R.id.reps05);
        reps05.setText(exerciseTime);
        //Num 6
        TextView reps06 = this.findViewById(R.id.reps06);
        reps06.setText(exerciseTime);
        //Num 7
        TextView reps07 = this.findViewById(R.id.reps07);
        reps07.setText(exerciseTime);
        //Num 8
        TextView reps08 = this.findViewById(R.id.reps08);
        reps08.setText(exerciseTime);
        //Num 9
        TextView reps09 = this.findViewById(R.id.reps09);
        reps09.setText(exerciseTime);
        //Num 10
        TextView reps10 = this.findViewById(R.id.reps10);
        reps10.setText(exerciseTime);
        //Num 11
        TextView reps11 = this.findViewById(R.id.reps11);
        reps11.setText(exerciseTime);
        //Num 12
        TextView reps12 = this.findViewById(R.id.reps12);
        reps12.setText(exerciseTime);
        //Num 13
        TextView reps13 = this.findViewById(R.id.reps13);
        reps13.setText(exerciseTime);
        //Num 14
        TextView reps14 = this.findViewById(R.id.reps14);
        reps14.setText(exerciseTime);
        //Num 15
        TextView reps15 = this.findViewById(R.id.reps15);
        reps15.setText(exerciseTime);




        //Layouts Intent
        //Num 1
        LinearLayout layoutEjer01 = this.findViewById(R.id.layoutEjer01);
        //Num 2
        LinearLayout layoutEjer02 = this.findViewById(R.id.layoutEjer02);
        //Num 3
        LinearLayout layoutEjer03 = this.findViewById(R.id.layoutEjer03);
        //Num 4
        LinearLayout layoutEjer04 = this.findViewById(R.id.layoutEjer04);
        //Num 5
        LinearLayout layoutEjer05 = this.findViewById(R.id.layoutEjer05);
        //Num 6
        LinearLayout layoutEjer06 = this.findViewById(R.id.layoutEjer06);
        //Num 7
        LinearLayout layoutEjer07 = this.findViewById(R.id.layoutEjer07);
        //Num 8
        LinearLayout layoutEjer08 = this.findViewById(R.id.layoutEjer08);
        //Num 9
        LinearLayout layoutEjer09 = this.findViewById(R.id.layoutEjer09);
        //Num 10
        LinearLayout layoutEjer10 = this.findViewById(R.id.layoutEjer10);
        //Num 11
        LinearLayout layoutEjer11 = this.findViewById(R.id.layoutEjer11);
        //Num 12
        LinearLayout layoutEjer12 = this.findViewById(R.id.layoutEjer12);
        //Num 13
        LinearLayout layoutEjer13 = this.findViewById(R.id.layoutEjer13);
        //Num 14
        LinearLayout layoutEjer14 = this.findViewById(R.id.layoutEjer14);
        //Num 15
        LinearLayout layoutEjer15 = this.findViewById(R.id.layoutEjer15);


        // Each row opens DetailActCls with four extras keyed titulo, desc, gif and video. The
        // listener reads the static fields at tap time, so it sends whatever values they hold
        // then.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent01 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent01.putExtra("titulo", title11);
                intent01.putExtra("desc", desc11);
                intent01.putExtra("gif", gif11);
                intent01.putExtra("video", video11);
                // This activity is not finished here, so it stays below the detail screen and back
                // returns to it.
                startActivity(intent01);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent02 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent02.putExtra("titulo", title15);
                intent02.putExtra("desc", desc15);
                intent02.putExtra("gif", gif15);
                intent02.putExtra("video", video15);
                startActivity(intent02);
            }
        });
        // Same pattern as row 1, carrying exercise 33's data for the third row.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent03 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent03.putExtra("titulo", title33);
                intent03.putExtra("desc", desc33);
                intent03.putExtra("gif", gif33);
                intent03.putExtra("video", video33);
                startActivity(intent03);
            }
        });
        // The fourth row carries exercise 32, matching the row order set up above.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent04 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent04.putExtra("titulo", title32);
                intent04.putExtra("desc", desc32);
                intent04.putExtra("gif", gif32);
                intent04.putExtra("video", video32);
                startActivity(intent04);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent05 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent05.putExtra("titulo", title38);
                intent05.putExtra("desc", desc38);
                intent05.putExtra("gif", gif38);
                intent05.putExtra("video", video38);
                startActivity(intent05);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent06 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent06.putExtra("titulo", title39);
                intent06.putExtra("desc", desc39);
                intent06.putExtra("gif", gif39);
                intent06.putExtra("video", video39);
                startActivity(intent06);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent07 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent07.putExtra("titulo", title43);
                intent07.putExtra("desc", desc43);
                intent07.putExtra("gif", gif43);
                intent07.putExtra("video", video43);
                startActivity(intent07);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent08 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent08.putExtra("titulo", title45);
                intent08.putExtra("desc", desc45);
                intent08.putExtra("gif", gif45);
                intent08.putExtra("video", video45);
                startActivity(intent08);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent09 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent09.putExtra("titulo", title49);
                intent09.putExtra("desc", desc49);
                intent09.putExtra("gif", gif49);
                intent09.putExtra("video", video49);
                startActivity(intent09);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent10 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent10.putExtra("titulo", title52);
                intent10.putExtra("desc", desc52);
                intent10.putExtra("gif", gif52);
                intent10.putExtra("video", video52);
                startActivity(intent10);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent11 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent11.putExtra("titulo", title55);
                intent11.putExtra("desc", desc55);
                intent11.putExtra("gif", gif55);
                intent11.putExtra("video", video55);
                startActivity(intent11);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent12 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent12.putExtra("titulo", title64);
                intent12.putExtra("desc", desc64);
                intent12.putExtra("gif", gif64);
                intent12.putExtra("video", video64);
                startActivity(intent12);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent13 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent13.putExtra("titulo", title73);
                intent13.putExtra("desc", desc73);
                intent13.putExtra("gif", gif73);
                intent13.putExtra("video", video73);
                startActivity(intent13);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent14 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent14.putExtra("titulo", title78);
                intent14.putExtra("desc", desc78);
                intent14.putExtra("gif", gif78);
                intent14.putExtra("video", video78);
                startActivity(intent14);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent15 = new Intent(Act14WNReps.this, DetailActCls.class);
                intent15.putExtra("titulo", title98);
                intent15.putExtra("desc", desc98);
                intent15.putExtra("gif", gif98);
                intent15.putExtra("video", video98);
                startActivity(intent15);
            }
        });




        //Botones
        ImageView buttoncerrar = this.findViewById(R.id.buttonClose);
        buttoncerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close runs the same code as the back key, which ends this screen and opens the
                // tabs screen.
                onBackPressed();
            }
        });
        ImageView buttonMenu = this.findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called and the object is not kept, so whatever the menu
                // does has to start from that constructor.
                MenuDialog menu = new MenuDialog(Act14WNReps.this);
            }
        });
        ImageView buttonInfo = this.findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows itself in its constructor, so creating it is enough;
                // each tap creates a fresh dialog.
                InfoDialog info = new InfoDialog(Act14WNReps.this);
            }
        });

        // Passes the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies.
        onNewIntent(this.getIntent()); //recibe nuestro Intent enviado

        // Boxes are assigned only here, after every row listener is set up; clearChecks and
        // checkAllChecked depend on these assignments.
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

        // Establecer estados de tildado
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Every box gets the same body: it ignores the new state passed in and rechecks all
            // fifteen.
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                checkAllChecked();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean tildado) {
                // The last box's listener, the same as the other fourteen.
                checkAllChecked();
            }
        });


    }

    /**
     * A non-static inner class whose constructor builds and shows a bottom dialog. It reads the
     * workout's resource ids and times from the outer class's static fields; the object itself is
     * never kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // The context passed in is this activity, so the dialog belongs to its window.
            final Dialog dialog = new Dialog(context);
            // The no-title feature must be requested before setContentView, which is why it comes
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info); //ENLACE XML
            // Full width and wrap-content height are applied to the window after the content is
            // set.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //desligado pantalla, animacion dialog que viene desde abajo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Setear los diálogos en el borde inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView nameWorkout = dialog.findViewById(R.id.textRutina);
            // Shows the same title and description resources as the main screen.
            nameWorkout.setText(workoutTitleRes);

            TextView textDescription = dialog.findViewById(R.id.textDesc);
            textDescription.setText(workoutDescRes);

            TextView timeExercise = dialog.findViewById(R.id.textTimeEx);
            // Times come from the duration and level table in onCreate and are shown as plain
            // numbers.
            timeExercise.setText(exerciseTime);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);

            TextView textTittle = dialog.findViewById(R.id.tittle_time_reps);
            textTittle.setText(R.string.hint_reps);

            ImageView imageWorkout = dialog.findViewById(R.id.ImgCoach);
            // The coach image is a fixed drawable here and is not taken from coachTextRes.
            imageWorkout.setImageResource(R.drawable.ic_coach_reps);

            //boton OK
            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            //boton OK LIstener
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown last, after all views and the listener are set. setCancelable(true) lets back
            // or an outside tap close it too.
            dialog.show();
        }
    }

    /**
     * Built when checkAllChecked finds every box ticked. Its constructor shows the final dialog,
     * stores confettiDrawable and confettiView in the outer activity, and then fires showConfetti.
     */
    public class FinishedDialog{

        FinishedDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //desligado pantalla, animacion dialog que viene desde abajo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Setear los diálogos en el borde inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView nameWorkout = dialog.findViewById(R.id.tTittle);
            // Reuses the title and description resource ids from the outer class.
            nameWorkout.setText(workoutTitleRes);

            TextView textDescription = dialog.findViewById(R.id.tDesc);
            textDescription.setText(workoutDescRes);

            ImageView imageTrofeo = dialog.findViewById(R.id.trofeo);
            // Loads the breath animation and starts it on the trophy image at once.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageTrofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only closes the dialog; the boxes stay ticked, so unticking one and
                    // ticking it again reopens this dialog.
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen and leaves this dialog and the activity in place.
            Button buttonStretch = dialog.findViewById(R.id.buttonStretching);
            buttonStretch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Ir Activity Estiramientos
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Clears all fifteen boxes and then dismisses, so the same workout can be done again
            // from the start.
            Button buttonDoAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //limpiar
                    clearChecks();
                    //cerrar window
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the app link string from resources as plain text through the system
                    // chooser, titled "Share with".
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App) );
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            //Confetti drawable
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Wraps the logo drawable as a confetti shape and stores it in the outer field, where
            // showConfetti also reads it.
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            // Points the outer confettiView at the view inside this dialog. This must happen
            // before showConfetti is called below, because that method uses the field directly.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // 50 pieces a second for 5 seconds gives about 250 per tap, and each piece lives 2000
            // ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Angle 270 with spread 90 limits directions to a 90-degree cone, speeds run from 1 to
            // 5, and position (0,0) to (1,0) spreads the source along the top edge. This party
            // starts only from the tap listener below.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270).spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0).build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on the confetti view starts another burst of this local party, on
                    // top of any burst still running.
                    confettiView.start(party);
                }
            });

            // Fires the outer burst once as the dialog opens, using the view and shape assigned
            // just above.
            showConfetti();
            // Shown last, so every listener is in place before the user can tap anything.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        //PUBLICIDAD: liberar el anuncio al destruir la actividad
        if (adView != null) {
            // adView stays null until the posted loadAd runs, hence the check; the banner is
            // released before the activity's own teardown.
            adView.destroy(); //cada vez q se destruya, la habremos q re-crear
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        //PUBLICIDAD: en el metodo onPause
        if (adView != null) {
            // Pauses the banner while the activity is not in front; the null check covers a pause
            // before loadAd has run.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super runs first here, while onPause and onDestroy call super last, so the banner
        // resumes only after the activity itself has resumed.
        super.onResume();
        if (adView != null) {
            // On the first onResume, adView may still be null because loadAd is posted; the check
            // skips the call then.
            adView.resume();
        }
    }
}
