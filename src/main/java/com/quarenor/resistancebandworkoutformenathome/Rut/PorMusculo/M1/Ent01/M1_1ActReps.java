/*
 * Shows a fixed list of 15 band exercises for one muscle routine, with reps and rest picked from
 * duration and level flags stored in the "Workout" preferences. onCreate reads those flags, fills
 * the public static title, description, GIF and video fields and the resource ids, writes them
 * into the views, and wires each row to open DetailActCls with that exercise's extras. Each of the
 * 15 circle checkboxes calls onAllChecked on every change. When all are checked, the FinalDialog
 * inner class opens, assigns the shared confetti fields and then calls launchConfetti, which needs
 * them set. A banner ad is posted to load after layout, and four subscription flags decide whether
 * its container is shown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The activity keeps its per-routine data in static fields, so every instance, and any other class
 * reading them, sees the values left by the last onCreate that ran in the process.
 */
public class M1_1ActReps extends AppCompatActivity {

    /**
     * Slot numbers 01 to 15 match the row, GIF view, reps view, layout and checkbox with the same
     * number. Each slot is filled once in onCreate and read again by that row's click listener
     * when it is tapped. Changing which exercise appears in a row means changing all four fields
     * of that slot together; otherwise the detail screen would get a title from one exercise and a
     * GIF from another.
     */
    public static String exerciseTitle01,exerciseDesc01,exerciseGif01,exerciseVideo01,
            exerciseTitle02,exerciseDesc02,exerciseGif02,exerciseVideo02,
            exerciseTitle03,exerciseDesc03,exerciseGif03,exerciseVideo03,
            exerciseTitle04,exerciseDesc04,exerciseGif04,exerciseVideo04,
            exerciseTitle05,exerciseDesc05,exerciseGif05,exerciseVideo05,
            exerciseTitle06,exerciseDesc06,exerciseGif06,exerciseVideo06,
            exerciseTitle07,exerciseDesc07,exerciseGif07,exerciseVideo07,
            exerciseTitle08,exerciseDesc08,exerciseGif08,exerciseVideo08,
            exerciseTitle09,exerciseDesc09,exerciseGif09,exerciseVideo09,
            exerciseTitle10,exerciseDesc10,exerciseGif10,exerciseVideo10,
            exerciseTitle11,exerciseDesc11,exerciseGif11,exerciseVideo11,
            exerciseTitle12,exerciseDesc12,exerciseGif12,exerciseVideo12,
            exerciseTitle13,exerciseDesc13,exerciseGif13,exerciseVideo13,
            exerciseTitle14,exerciseDesc14,exerciseGif14,exerciseVideo14,
            exerciseTitle15,exerciseDesc15,exerciseGif15,exerciseVideo15;
    /**
     * These hold resource ids, not texts. workoutTitleRes and workoutDescRes feed the header views
     * and both dialogs, levelRes only the header level label, and workoutImageRes only the header
     * image. levelRes and workoutDescRes are only written inside the preference branches of
     * onCreate, so with no matching flag they keep their earlier value, which starts at 0.
     */
    public static int workoutDescRes, workoutTitleRes, workoutImageRes,levelRes;

  /**
   * Held as text because they go straight into TextView.setText. repsText is shown in all fifteen
   * reps views and in the info dialog, restText only in the info dialog. Both stay null until a
   * duration and level pair in onCreate matches.
   */
  public static String repsText,restText;
    // Los checkboxes
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05,
            checkBox06, checkBox07, checkBox08, checkBox09, checkBox10,
            checkBox011, checkBox012, checkBox013, checkBox014, checkBox015;
    //Archivo de prefer
    SharedPreferences workoutPrefs;
    /**
     * Stays null until FinalDialog looks it up in the dialog layout. launchConfetti uses it
     * without a check, so it must run after that assignment.
     */
    KonfettiView confettiView = null; // dibujar confeti y partículas en la pantalla
    /**
     * Built from the logo drawable in FinalDialog, then placed in the shape lists of both the
     * tap-triggered party there and the burst in launchConfetti.
     */
    Shape.DrawableShape confettiRenderer = null; // forma personalizada para usar en el confeti

    /**
     * Null until the Runnable posted in onCreate runs loadAd, which is why each lifecycle method
     * below checks it before use. Each loadAd call creates a new view and stores it here.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Looked up in onCreate before its visibility is set and before the load is posted. getAdSize
     * reads its measured width, so it must be assigned before either.
     */
    private FrameLayout adContainer;

    /**
     * Returns an anchored adaptive banner size for the current orientation. The width comes from
     * the laid-out container converted from pixels to density-independent units, so the banner
     * fits its slot rather than the whole screen.
     */
    private AdSize getAdSize() {
        // Get current size information
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out, or is GONE, reports width 0, so the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0){
            adWidthPixels = widthPixels;
        }

        // Pixels divided by density gives dp, truncated by the int cast. For example, a 1080 px
        // wide container at density 2.75 gives 392.7, so 392 dp is passed.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    //Metodos ads no comprar
    private SharedPreferences getPrefs() {
        // Private preference file holding the subscription flags. isFlagEnabled opens the same
        // file by name, so both helpers see the same values.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Pauses the banner before the superclass pause. adView may still be null if the activity
     * pauses before the posted load has run.
     */
    @Override public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /**
     * Resumes the banner only after the superclass resume, the reverse of onPause's order.
     */
    @Override public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner before the activity is torn down. The null check covers the case where
     * loadAd never ran.
     */
    @Override public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new banner view, puts it in adContainer, sizes it and starts the request. It must
     * run after layout so getAdSize can read a real container width, which is why onCreate posts
     * it instead of calling it directly.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps at most one banner in the container, and adView then refers only to
        // the newest view.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added, from the container's width. The request,
        // built with no extras, is sent right after.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        adView.loadAd(adRequest);
    }

    //Metodos finales
    public void uncheckAll() { // desmarcar todos los Checkroms.
        // Sets all fifteen boxes to unchecked; the "Do it again" button of FinalDialog uses it.
        // Any onAllChecked call that fires during this finds at least one box unchecked, so it
        // cannot reopen the dialog. The fields must already be assigned in onCreate.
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
        checkBox011.setChecked(false);
        checkBox012.setChecked(false);
        checkBox013.setChecked(false);
        checkBox014.setChecked(false);
        checkBox015.setChecked(false);
    }
    /**
     * Reads a boolean from the same file as isFlagEnabled, through getPrefs. A key never written
     * reads as false, so a missing flag counts as not set.
     */
    public boolean hasStoredFlag(String key) { // para para obtener SharePtee boolean de x.
        boolean flag = getPrefs().getBoolean(key, false);
        return flag;
    }
    /**
     * Same lookup as hasStoredFlag with the file name written out. onCreate uses it for three of
     * the four subscription keys.
     */
    public boolean isFlagEnabled(String key) { // para comprobar si un indicador de SharePtee boolean de x está activado o no.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE).getBoolean(key, false);
    }
    /**
     * Plays a burst on the dialog's confetti view. It reads confettiView and confettiRenderer,
     * which only FinalDialog assigns, so it is called at the end of that constructor.
     */
    public void launchConfetti() { // para generar y mostrar confeti en la confettiView.
        EmitterConfig emitterConfig =
                new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
// un objeto EmitterConfig que define la configuración para el emisor de confeti. Turn el emisor durará 5 segundos y generar 100 piezas de confeti.

        Party party; //un objeto Party que define las propiedades de partículas v fuerzas aplicadas al confeti.
        // At 100 per second over 5 seconds the emitter gives about 500 pieces. A spread of 360
        // sends them in every direction around the 90 angle, and speeds fall between 0 and 15. The
        // relative position from (0,0) to (1,0) lets each piece start anywhere along the top edge
        // of the view. Shapes mix squares, circles and the logo shape set in FinalDialog.
        party = new PartyFactory(emitterConfig)
                .angle(90) // dirección de ángulo de las partículas de confeti.
                .spread(360) // rango de ángulo de las partículas de confeti.
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,
                        confettiRenderer )) //  lista de formas que pueden utilizar las partículas de confeti (cuadrados, círculos y el logo).
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)) // lista de colores que pueden utilizar las partículas de confeti.
                .setSpeedBetween(0f, 15f) // rango de velocidad de las partículas de confeti.
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();

        confettiView.start(party);// Finalmente, llamo al método start(party) de la confettiView para reproducir el confeti.
    }
    /**
     * Runs on every change of any box and opens FinalDialog only when all fifteen are checked. It
     * does not remember that the dialog was already shown, so unchecking one box and checking it
     * again opens a new dialog.
     */
    public void onAllChecked() {
        if (
                checkBox01.isChecked() &&
                        checkBox02.isChecked() &&
                        checkBox03.isChecked() &&
                        checkBox04.isChecked() &&
                        checkBox05.isChecked() &&
                        checkBox06.isChecked() &&
                        checkBox07.isChecked() &&
                        checkBox08.isChecked() &&
                        checkBox09.isChecked() &&
                        checkBox10.isChecked() &&
                        checkBox011.isChecked() &&
                        checkBox012.isChecked() &&
                        checkBox013.isChecked() &&
                        checkBox014.isChecked() &&
                        checkBox015.isChecked()) {
           // The constructor builds and shows the dialog itself; the created object is not kept.
           new M1_1ActReps.FinalDialog(this);
    }
}

    /**
     * Replaces the default back behavior: the activity closes itself and explicitly starts M1Act,
     * so going back lands on that screen whatever sat beneath in the stack. The close button in
     * onCreate calls this too.
     */
    @Override  public void onBackPressed() {
        finish();
        Intent i =
                new Intent(this, M1Act.class);
        startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before any findViewById, and adContainer must
        // be found before the visibility check and the posted load. The preference branches must
        // fill the static fields before the views and dialogs read them, and the checkboxes are
        // looked up before their listeners are attached.
        super.onCreate(savedInstanceState);//Mätodo onCreate() está sobreescrito para configurar la interfaz del usuario y cargar el diseño activity_clase_reps a través de setContentView().
        // Locked to portrait, so the adaptive banner size is computed for the portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        //Metodo Ads no comprar

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion callback, so nothing here waits for it; the
        // banner request is sent later from the posted Runnable.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
                });

        // The request configuration marks the listed device id as a test device and applies to ad
        // requests made after it is set.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Hides the banner area when any of four subscription keys reads true in the private
        // preference file; with all four false or missing, the area is shown. The load below is
        // posted in both cases.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                hasStoredFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until the container has been attached and measured, so getAdSize
        // reads a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Creamos Shared Prefs y arreglos booleanos
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array. Durations are tested in the order 15,
        // 20, 25 and levels in the order 1, 2, 3, and the first true one wins, so if two durations
        // were stored as true, only the shorter is used. With no duration true, no branch runs and
        // the static fields keep earlier values.
        boolean       mins15[] = {workoutPrefs.getBoolean("15min", false)},
                mins20[] = {workoutPrefs.getBoolean("20min", false)},
                mins25[] = {workoutPrefs.getBoolean("25min", false)},
                nivel1[] = {workoutPrefs.getBoolean("level1", false)},
                nivel2[] = {workoutPrefs.getBoolean("level2", false)},
                nivel3[] = {workoutPrefs.getBoolean("level3", false)};

        //Dependiendo de las elecciones del usuario en los Shared Prefs
        if(mins15[0] == true){ //15 minutos
            // Each duration sets the description id and each level sets the reps and rest texts.
            // For example, 15 minutes at level 2 gives reps "15" and rest "35".
            workoutDescRes =  R.string.Desc_PorMusculo_15; //id del res de Desc_PorMusculo_15
            if(nivel1[0] == true){ // Facil 10x40
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            }else if(nivel2[0] == true){ // Medio 15x35
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            }else if(nivel3[0] == true){ //Dificil 20x30
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        }else if(mins20[0] == true){ // 20 minutoos
            // Twenty minutes adds 5 reps and 10 rest to each 15-minute level: level 1 goes from 10
            // and 40 to 15 and 50, and level 3 from 20 and 30 to 25 and 40.
            workoutDescRes =  R.string.Desc_PorMusculo_20;
            if(nivel1[0] == true){ // Facil 15 x 50
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            }else if(nivel2[0] == true){ // Medio 20 x 45
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            }else if(nivel3[0] == true){ // Dificil 25 x 40
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        }else if(mins25[0] == true){ //25 minutos
            // Twenty-five minutes keeps the 20-minute reps but lengthens rest by 15 at each level:
            // level 1 goes from 50 to 65, level 2 from 45 to 60, level 3 from 40 to 55.
            workoutDescRes =  R.string.Desc_PorMusculo_25;
            if(nivel1[0] == true){ // Facil 15 x 65
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            }else if(nivel2[0] == true){ // Medio 20 x 60
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            }else if(nivel3[0] == true){ // Dificil 25 x 55
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // Image and title do not depend on the preferences, unlike the description and level.
        workoutImageRes =  R.drawable.hiit_06; // id del res de hiit_06
        workoutTitleRes = R.string.musculo_1; // Titulo


        // ##  Asignacion de valores UI Texts, Recursos e Imagenes ##
        // Cargamos los datos en la actividad
        ImageView imagen = findViewById(R.id.image);
        // The header views are filled from resource ids, so each setText call resolves its string
        // from resources rather than taking text directly.
        imagen.setImageResource(workoutImageRes);

        // Establecer los valores de texto en los TextViews
        TextView tit = findViewById(R.id.titulo);
        tit.setText(workoutTitleRes);

        TextView descripcion = findViewById(R.id.desc);
        descripcion.setText(workoutDescRes);

        TextView nivel = findViewById(R.id.level);
        nivel.setText(levelRes);


        //############################## ENTRENAMIENTO #############################*************************
        // Esto establece el titulo y la descripcion y el gif de cada ejercicio (Strings y Strings de Res)

        //ENT 1 *******************************************
        exerciseTitle01 = getResources().getString(R.string.z11);
        // Titles and descriptions are resolved to plain strings now, because Intent extras and the
        // static fields hold text, not ids. The GIF and video values are copied from static fields
        // of ExerciseImages and StringConstants. Slot numbers follow list order, not the numbers
        // in the resource names; slot 11 takes z80 while slot 12 takes z55.
        exerciseDesc01 = getResources().getString(R.string.Desc_z11);
        exerciseGif01 = ExerciseImages.exerciseImage11;
        exerciseVideo01 = StringConstants.video11;
        exerciseTitle02 = getResources().getString(R.string.z15);
        exerciseDesc02 = getResources().getString(R.string.Desc_z15);
        exerciseGif02 = ExerciseImages.exerciseImage15;
        exerciseVideo02 = StringConstants.video15;
        exerciseTitle03 = getResources().getString(R.string.z17);
        exerciseDesc03 = getResources().getString(R.string.Desc_z17);
        exerciseGif03 = ExerciseImages.exerciseImage17;
        exerciseVideo03 = StringConstants.video17;
        exerciseTitle04 = getResources().getString(R.string.z18);
        exerciseDesc04 = getResources().getString(R.string.Desc_z18);
        exerciseGif04 = ExerciseImages.exerciseImage18;
        exerciseVideo04 = StringConstants.video18;
        exerciseTitle05 = getResources().getString(R.string.z21);
        exerciseDesc05 = getResources().getString(R.string.Desc_z21);
        exerciseGif05 = ExerciseImages.exerciseImage21;
        exerciseVideo05 = StringConstants.video21;
        exerciseTitle06 = getResources().getString(R.string.z23);
        exerciseDesc06 = getResources().getString(R.string.Desc_z23);
        exerciseGif06 = ExerciseImages.exerciseImage23;
        exerciseVideo06 = StringConstants.video23;
        exerciseTitle07 = getResources().getString(R.string.z34);
        exerciseDesc07 = getResources().getString(R.string.Desc_z34);
        exerciseGif07 = ExerciseImages.exerciseImage34;
        exerciseVideo07 = StringConstants.video34;
        exerciseTitle08 = getResources().getString(R.string.z37);
        exerciseDesc08 = getResources().getString(R.string.Desc_z37);
        exerciseGif08 = ExerciseImages.exerciseImage37;
        exerciseVideo08 = StringConstants.video37;
        exerciseTitle09 = getResources().getString(R.string.z40);
        exerciseDesc09  = getResources().getString(R.string.Desc_z40);
        exerciseGif09 = ExerciseImages.exerciseImage40;
        exerciseVideo09 = StringConstants.video40;
        exerciseTitle10 = getResources().getString(R.string.z50);
        exerciseDesc10 = getResources().getString(R.string.Desc_z50);
        exerciseGif10 = ExerciseImages.exerciseImage50;
        exerciseVideo10 = StringConstants.video50;
        exerciseTitle11 = getResources().getString(R.string.z80);
        exerciseDesc11 = getResources().getString(R.string.Desc_z80);
        exerciseGif11 = ExerciseImages.exerciseImage80;
        exerciseVideo11 = StringConstants.video80;
        exerciseTitle12 = getResources().getString(R.string.z55);
        exerciseDesc12 = getResources().getString(R.string.Desc_z55);
        exerciseGif12 = ExerciseImages.exerciseImage55;
        exerciseVideo12 = StringConstants.video55;
        exerciseTitle13 = getResources().getString(R.string.z56);
        exerciseDesc13 = getResources().getString(R.string.Desc_z56);
        exerciseGif13 = ExerciseImages.exerciseImage56;
        exerciseVideo13 = StringConstants.video56;
        exerciseTitle14 = getResources().getString(R.string.z59);
        exerciseDesc14 = getResources().getString(R.string.Desc_z59);
        exerciseGif14 = ExerciseImages.exerciseImage59;
        exerciseVideo14 = StringConstants.video59;
        exerciseTitle15 = getResources().getString(R.string.z75);
        exerciseDesc15 = getResources().getString(R.string.Desc_z75);
        exerciseGif15 = ExerciseImages.exerciseImage75;
        exerciseVideo15 = StringConstants.video75;




        // ESTABLECEMOS LOS TITULOS DE EJERCICIOS EN CADA TEXTVIEW **************************
        TextView textTitle01 = findViewById(R.id.text01 );
        // Each title view shows the string of the slot with the same number, so the on-screen list
        // order is the slot order above.
        textTitle01.setText(exerciseTitle01);
        TextView textTitle02 = findViewById(R.id.text02 );
        textTitle02.setText(exerciseTitle02);
        TextView textTitle03 = findViewById(R.id.text03 );
        textTitle03.setText(exerciseTitle03);
        TextView textTitle04 = findViewById(R.id.text04 );
        textTitle04.setText(exerciseTitle04);
        TextView textTitle05 = findViewById(R.id.text05 );
        textTitle05.setText(exerciseTitle05);
        TextView textTitle06 = findViewById(R.id.text06 );
        textTitle06.setText(exerciseTitle06);
        TextView textTitle07 = findViewById(R.id.text07 );
        textTitle07.setText(exerciseTitle07);
        TextView textTitle08 = findViewById(R.id.text08 );
        textTitle08.setText(exerciseTitle08);
        TextView textTitle09 = findViewById(R.id.text09 );
        textTitle09.setText(exerciseTitle09);
        TextView textTitle10 = findViewById(R.id.text10 );
        textTitle10.setText(exerciseTitle10);
        TextView textTitle11 = findViewById(R.id.text11 );
        textTitle11.setText(exerciseTitle11);
        TextView textTitle12 = findViewById(R.id.text12 );
        textTitle12.setText(exerciseTitle12);
        TextView textTitle13 = findViewById(R.id.text13 );
        textTitle13.setText(exerciseTitle13);
        TextView textTitle14 = findViewById(R.id.text14 );
        textTitle14.setText(exerciseTitle14);
        TextView textTitle15 = findViewById(R.id.text15 );
        textTitle15.setText(exerciseTitle15);



        // CARGAMOS LOS GIFTS EN CADA GIFIMAGEVIEW **************************
        ImageView myImage01 = (GifImageView) findViewById(R.id.gif01);
        // Glide loads each GIF source string into the matching view. The casts require these ids
        // to be GifImageView in the layout, otherwise findViewById's result throws
        // ClassCastException.
        Glide.with(this).load(exerciseGif01).into((GifImageView) myImage01);
        ImageView myImage02 = (GifImageView) findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into((GifImageView) myImage02);
        ImageView myImage03 = (GifImageView) findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into((GifImageView) myImage03);
        ImageView myImage04 = (GifImageView) findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into((GifImageView) myImage04);
        ImageView myImage05 = (GifImageView) findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into((GifImageView) myImage05);
        ImageView myImage06 = (GifImageView) findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into((GifImageView) myImage06);
        ImageView myImage07 = (GifImageView) findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into((GifImageView) myImage07);
        ImageView myImage08 = (GifImageView) findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into((GifImageView) myImage08);
        ImageView myImage09 = (GifImageView) findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into((GifImageView) myImage09);
        ImageView myImage10 = (GifImageView) findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into((GifImageView) myImage10);
        ImageView myImage11 = (GifImageView) findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into((GifImageView) myImage11);
        ImageView myImage12 = (GifImageView) findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into((GifImageView) myImage12);
        ImageView myImage13 = (GifImageView) findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into((GifImageView) myImage13);
        ImageView myImage14 = (GifImageView) findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into((GifImageView) myImage14);
        ImageView myImage15 = (GifImageView) findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into((GifImageView) myImage15);


        //********************* EJERCICIOS REPS *****************************************************
        //Establecemos las reps de cada ejercicio segun el nivel
        TextView textTimeEx01 = findViewById(R.id.reps01);
        // Every row gets the same repsText, so all fifteen exercises share one repetition count
        // chosen by duration and level.
        textTimeEx01.setText(repsText);
        TextView textTimeEx02 = findViewById(R.id.reps02);
        textTimeEx02.setText(repsText);
        TextView textTimeEx03 = findViewById(R.id.reps03);
        textTimeEx03.setText(repsText);
        TextView textTimeEx04 = findViewById(R.id.reps04);
        textTimeEx04.setText(repsText);
        TextView textTimeEx05 = findViewById(R.id.reps05);
        textTimeEx05.setText(repsText);
        TextView textTimeEx06 = findViewById(R.id.reps06);
        textTimeEx06.setText(repsText);
        TextView textTimeEx07 = findViewById(R.id.reps07);
        textTimeEx07.setText(repsText);
        TextView textTimeEx08 = findViewById(R.id.reps08);
        textTimeEx08.setText(repsText);
        TextView textTimeEx09 = findViewById(R.id.reps09);
        textTimeEx09.setText(repsText);
        TextView textTimeEx10 = findViewById(R.id.reps10);
        textTimeEx10.setText(repsText);
        TextView textTimeEx11 = findViewById(R.id.reps11);
        textTimeEx11.setText(repsText);
        TextView textTimeEx12 = findViewById(R.id.reps12);
        textTimeEx12.setText(repsText);
        TextView textTimeEx13 = findViewById(R.id.reps13);
        textTimeEx13.setText(repsText);
        TextView textTimeEx14 = findViewById(R.id.reps14);
        textTimeEx14.setText(repsText);
        TextView textTimeEx15 = findViewById(R.id.reps15);
        textTimeEx15.setText(repsText);



        // ################ Asignacion de las actividades para los layouts de los ejercicios ################?##
        // Creamos un objeto layout para cada ejercicio con un Id y al clic del layout lanzamos la actividad DetailActCls
        // con los datos del ejercicio pasados en intents putExtra

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout opens the detail screen for its own slot. The fifteen listeners below
        // differ only in which slot's fields they read.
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


        // El onClick  nos lleva a la DetailAct que muestra la descripcion del ejercicio
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Reads the static fields at tap time, not at setup, so the extras carry whatever the
            // fields hold when the row is pressed.
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                // The extras go under the keys titulo, desc, gif and video. The detail activity
                // can only find these values under those exact keys, and all fifteen listeners use
                // the same four.
                myIntent.putExtra("titulo", exerciseTitle01); // enviar el título del ejercicio a través del intent
                myIntent.putExtra("desc", exerciseDesc01);
                myIntent.putExtra("gif", exerciseGif01);
                myIntent.putExtra("video", exerciseVideo01);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle02);
                myIntent.putExtra("desc", exerciseDesc02);
                myIntent.putExtra("gif", exerciseGif02);
                myIntent.putExtra("video", exerciseVideo02);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle03);
                myIntent.putExtra("desc", exerciseDesc03);
                myIntent.putExtra("gif", exerciseGif03);
                myIntent.putExtra("video", exerciseVideo03);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle04);
                myIntent.putExtra("desc", exerciseDesc04);
                myIntent.putExtra("gif", exerciseGif04);
                myIntent.putExtra("video", exerciseVideo04);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle05);
                myIntent.putExtra("desc", exerciseDesc05);
                myIntent.putExtra("gif", exerciseGif05);
                myIntent.putExtra("video", exerciseVideo05);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle06);
                myIntent.putExtra("desc", exerciseDesc06);
                myIntent.putExtra("gif", exerciseGif06);
                myIntent.putExtra("video", exerciseVideo06);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle07);
                myIntent.putExtra("desc", exerciseDesc07);
                myIntent.putExtra("gif", exerciseGif07);
                myIntent.putExtra("video", exerciseVideo07);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle08);
                myIntent.putExtra("desc", exerciseDesc08);
                myIntent.putExtra("gif", exerciseGif08);
                myIntent.putExtra("video", exerciseVideo08);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle09);
                myIntent.putExtra("desc", exerciseDesc09);
                myIntent.putExtra("gif", exerciseGif09);
                myIntent.putExtra("video", exerciseVideo09);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle10);
                myIntent.putExtra("desc", exerciseDesc10);
                myIntent.putExtra("gif", exerciseGif10);
                myIntent.putExtra("video", exerciseVideo10);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle11);
                myIntent.putExtra("desc", exerciseDesc11);
                myIntent.putExtra("gif", exerciseGif11);
                myIntent.putExtra("video", exerciseVideo11);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle12);
                myIntent.putExtra("desc", exerciseDesc12);
                myIntent.putExtra("gif", exerciseGif12);
                myIntent.putExtra("video", exerciseVideo12);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle13);
                myIntent.putExtra("desc", exerciseDesc13);
                myIntent.putExtra("gif", exerciseGif13);
                myIntent.putExtra("video", exerciseVideo13);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle14);
                myIntent.putExtra("desc", exerciseDesc14);
                myIntent.putExtra("gif", exerciseGif14);
                myIntent.putExtra("video", exerciseVideo14);
                // start the activity
                startActivity(myIntent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // LAunch other activity
                Intent myIntent = new Intent(M1_1ActReps.this, DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle15);
                myIntent.putExtra("desc", exerciseDesc15);
                myIntent.putExtra("gif", exerciseGif15);
                myIntent.putExtra("video", exerciseVideo15);
                // start the activity
                startActivity(myIntent);
            }
        });

        //Definimos las funciones de los botones de cerrar, info y menu
        ImageView button = findViewById(R.id.buttonClose);
        // The close icon reuses onBackPressed, so it leaves for M1Act the same way the back key
        // does.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu dialog takes this activity as its context; no reference to it is kept
                // here.
                new MenuDialog(M1_1ActReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the info dialog, which reads repsText, restText and the resource ids
                // already set above in this method.
                new M1_1ActReps.InfoDialog(M1_1ActReps.this);
            }
        });


        // Procesar el intent con el que se lanzó la actividad
        Intent intent = getIntent();
        onNewIntent(intent);

        // Define circleCheckBox
        checkBox01 = findViewById(R.id.circle_check_box1);
        // The checkboxes are assigned only here. uncheckAll and onAllChecked read these fields, so
        // neither can run before this point.
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox011 = findViewById(R.id.circle_check_box11);
        checkBox012 = findViewById(R.id.circle_check_box12);
        checkBox013 = findViewById(R.id.circle_check_box13);
        checkBox014 = findViewById(R.id.circle_check_box14);
        checkBox015 = findViewById(R.id.circle_check_box15);

        // CircleCheckBox tiene una función de escucha.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Every box uses the same listener body and ignores isChecked, so the full check
                // over all fifteen boxes runs on each change, in either direction.
                onAllChecked(); // Llama a la función "onAllChecked()" para verificar si todos los ejercicios están marcados.
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();//verificar terminar rutina
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();//verificar terminar rutina
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();//verificar terminar rutina
            }
        });
        checkBox011.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox012.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox013.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox014.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();//verificar terminar rutina
            }
        });
        checkBox015.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
    }

    //Final al terminar la rutina
    public class FinalDialog {
        /**
         * Builds, configures and shows a completion dialog anchored to the bottom, all in one
         * constructor call. As an inner class it can call the activity's uncheckAll and
         * launchConfetti and write its confetti fields, which is why it needs an enclosing
         * instance.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context); // crear Dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Para que se vea mas completo
            dialog.setCancelable(true); // cancelable pulsando en cualquiera parte de los bordes
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// los bordes sean transparentes
            dialog.setContentView(R.layout.dialog_final); // Cargar layout
            // The window size is set after setContentView: the width fills the screen, while the
            // height follows the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);// Que el layout se ajuste a las medidas de la pantalla mejorando el zoom
            dialog.getWindow().getAttributes().windowAnimations =R.style.DialogAnimation;         // animaciones al aparecer
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Asignar los valores específicos del entrenamiento
            TextView titulo = dialog.findViewById(R.id.tTittle);
            // Title and description come from the same static ids as the header, so the dialog
            // names the routine chosen in onCreate.
            titulo.setText(workoutTitleRes);
            TextView descripcion = dialog.findViewById(R.id.tDesc);
            descripcion.setText(workoutDescRes);
            ImageView imagen = dialog.findViewById(R.id.trofeo);
            // The breath animation is started on the trophy image before the dialog is shown.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imagen.startAnimation(animation);

            // botón cerrar el dialog
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            // Closing only dismisses the dialog. The boxes stay checked, so changing any box later
            // runs onAllChecked again.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //activar botón streathing
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching );
            // Opens the cool-down screen from the dialog's context without dismissing the dialog
            // or finishing this activity.
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent =
                            new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
// Botón para repetir la rutina o desmarcar CheckRoms.
            Button bthacertodootraves = dialog.findViewById(R.id.DoItAgain);
            bthacertodootraves.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Unchecking comes before dismiss. After it, onAllChecked cannot open the
                    // dialog until all fifteen boxes are checked again.
                    uncheckAll(); // Llama al método "uncheckAll()" para desmarcar todos los ejercicios.
                    dialog.dismiss(); // Cierra el cuadro de diálogo
                }
            });


            //ACCIÓN Compartir: Target; toAll
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link text from the url_App string resource through a system
                    // chooser, where the user picks the target app.
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App)
                    );
                    context.startActivity(Intent.createChooser(i, "Share with"));
                }
            });

            // confeti con el logo

            Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape. It is stored in the outer field because
            // launchConfetti builds its own party and uses the same shape.
            confettiRenderer = new Shape.DrawableShape(logo, true);
            // The confetti view lives in the dialog layout, so it is only reachable after
            // setContentView. It replaces any view stored by an earlier dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Crear opciones de confeti
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // A second, smaller party: 50 per second for 5 seconds gives about 250 pieces, each
            // living 2000 ms, with speeds from 1 to 5 in a 90-degree fan around the 270 angle,
            // starting anywhere along the top edge. It only plays when the confetti view is
            // tapped.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts the same party again on the view.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Called only after confettiRenderer and confettiView are assigned above; calling it
            // earlier would hand launchConfetti a null view.
            launchConfetti();
            // The dialog is shown last, after every view and listener is set.
            dialog.show();
        }
    }
    // CARGAR DIALOG DE  Info
    public class InfoDialog {
        /**
         * Builds and shows the routine info dialog from the same static values the header uses,
         * adding the reps and rest texts. It then overrides the section label and coach image with
         * their reps variants.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context); // crear Dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Para que se vea mas completo
            dialog.setCancelable(true); // cancelable pulsando en cualquiera parte de los bordes
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// los bordes sean transparentes
            dialog.setContentView(R.layout.dialog_info); // Cargar layout
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);// Que el layout se ajuste a las medidas de la pantalla mejorando el zoom
            dialog.getWindow().getAttributes().windowAnimations =R.style.DialogAnimation;         // animaciones al aparecer
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // *#############*ASIGNAMOS VALORES ESPECIFICOS DEL ENTRENAMIENTO*
            TextView titulo = dialog.findViewById(R.id.textRutina);
            titulo.setText(workoutTitleRes);

            TextView descripcion = dialog.findViewById(R.id.textDesc);
            descripcion.setText(workoutDescRes);


            TextView time = dialog.findViewById(R.id.textTimeEx);
            // textTimeEx receives the reps count here, not a time. repsText is null if no
            // preference branch has matched in this process.
            time.setText(repsText);

            TextView rest = dialog.findViewById(R.id.textTimeRest);
            // Rest text comes from the same duration and level branch as repsText.
            rest.setText(restText);

            TextView coach = dialog.findViewById(R.id.textCoach);
            // The coach line is a fixed string resource, the same for every duration and level.
            coach.setText(R.string.sinEquipo);
            // Cambiamos el titulo del dialog tit:"time-rec" pone "reps-rec"
            TextView coachtxt = dialog.findViewById(R.id.tittle_time_reps);
            coachtxt.setText(R.string.hint_reps);

            ImageView img = dialog.findViewById(R.id.ImgCoach);
            img.setImageResource(R.drawable.ic_coach_reps);

            // SACAR EL DIALOG AL DAR CLIC EN EL OK
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; nothing in the activity changes.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of the constructor, as in FinalDialog, once every view is filled.
            dialog.show();


        }
    }
}
