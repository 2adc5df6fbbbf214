/*
 * Builds a fifteen-exercise band workout screen that counts reps. It reads the saved duration and
 * level choices and derives one rep count and rest time shared by every exercise. It then fills
 * the list with titles, GIFs and reps, and lets each row open a detail screen. The results sit in
 * static fields, so the inner info and completion dialogs read the same title, description, reps
 * and rest. Each of the fifteen round check boxes calls checkAllChecked on every change; once all
 * are ticked, the completion dialog opens with confetti, and its repeat button clears the boxes
 * again. A bottom banner ad is sized after layout and hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import androidx.annotation.RequiresApi;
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

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act13WMixReps extends AppCompatActivity {

    /**
     * One box per exercise row, matched by number to rows text01–text15. checkAllChecked needs all
     * fifteen to be checked, and resetChecks clears all fifteen.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13,
            checkBox14, checkBox15;

    /**
     * Both start null and are assigned only inside the FinalDialog constructor. startConfetti
     * reads both fields, so it has to run after that constructor sets them, which is the order the
     * constructor itself uses just before showing the dialog.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    //Banner
    private AdView adView;
    /**
     * Holder view for the banner. getAdSize reads its measured width, and loadBannerAd replaces
     * its children with a fresh AdView.
     */
    private FrameLayout adContainer;

    // VVVVVV Bloque de codigo ejercicios VVVVVV
    public static int imageRes, titleRes, descRes, levelRes, coachRes;

    /**
     * Kept as strings because they go straight into TextView.setText. The values come from the
     * duration/level table in onCreate: for example "20" reps and "45" seconds for 20 minutes at
     * level 2.
     */
    public static String repCount, restSeconds;

    /**
     * Four strings per exercise slot, 01 to 15: the list title, the text passed on as the
     * description, the GIF source handed to Glide, and the video reference. onCreate fills them,
     * and the row click listeners read them at tap time to build the detail intent.
     */
    public static String exerciseTitle01, exerciseDesc01, exerciseGif01, exerciseVideo01,
            exerciseTitle02, exerciseDesc02, exerciseGif02, exerciseVideo02,
            exerciseTitle03, exerciseDesc03, exerciseGif03, exerciseVideo03,
            exerciseTitle04, exerciseDesc04, exerciseGif04, exerciseVideo04,
            exerciseTitle05, exerciseDesc05, exerciseGif05, exerciseVideo05,
            exerciseTitle06, exerciseDesc06, exerciseGif06, exerciseVideo06,
            exerciseTitle07, exerciseDesc07, exerciseGif07, exerciseVideo07,
            exerciseTitle08, exerciseDesc08, exerciseGif08, exerciseVideo08,
            exerciseTitle09, exerciseDesc09, exerciseGif09, exerciseVideo09,
            exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10,
            exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11,
            exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13,
            exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * Preference file named "Workout" that holds the duration and level flags used to pick reps
     * and rest. It is a different file from the subscription file returned by getPrefs.
     */
    SharedPreferences workoutPrefs;

    // ---------------------------------------------------------------------------------------------
    // VVVVVV Bloque de código para abrir banner VVVVVV
    // ---------------------------------------------------------------------------------------------
    //Banner
    private AdSize getAdSize() {
        // Works out an anchored adaptive banner size from the container's width in dp. Example: a
        // container 1080 px wide at density 2.75 gives (int)(1080 / 2.75) = 392 dp. Before layout,
        // or when the container is GONE, its width reads 0, so the full screen width in pixels is
        // used instead.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates, so fractional dp are dropped rather than rounded up, and the
        // requested width is never larger than the measured one.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call, makes it the container's only child, sizes it and starts
     * loading with a default request. removeAllViews runs first, so a repeat call does not leave
     * two banners stacked. The size is set before loadAd, because the SDK needs an ad size before
     * a load.
     */
    private void loadBannerAd(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    // ---------------------------------------------------------------------------------------------
    // ^^^^^^ Bloque de código para abrir banner ^^^^^^
    // ---------------------------------------------------------------------------------------------

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locks the screen to portrait and inflates the reps layout before any findViewById below.
        // Every lookup in this method depends on that layout carrying the ids used.
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // ---------------------------------------------------------------------------------------------
        // VVVVVV Bloque de código para banner VVVVVV
        // ---------------------------------------------------------------------------------------------
        //Banner
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // it, and the banner request is issued separately from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device list with the SDK before any request is built, so this
        // configuration applies to the banner loaded afterwards.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Si la app es con el paquete Full, desactivar el banner
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // The condition reads three purchase flags and one active flag from the MyPrf2023_1
            // file, and any one of them being true hides the container. A missing key reads as
            // false, so a device with no stored flags shows the banner.
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted so that loadBannerAd runs after the container has gone through layout and has a
        // real width for getAdSize. It is posted in both branches above, so an AdView is created
        // and loaded even inside a GONE container, whose width then falls back to the screen
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // ---------------------------------------------------------------------------------------------
        // ^^^^^^ Bloque de código para banner ^^^^^^
        // ---------------------------------------------------------------------------------------------

        //Recuperamos el estado del check de las Opciones seleccionadas y usamos boolean para gardar checkState
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Obtener el estado del check para cada opción
        boolean[] checkState15 = { workoutPrefs.getBoolean("15min", false) };
        // A missing key reads as false. Like checkState15 above, each flag is wrapped in a
        // one-element array, and only element 0 is read.
        boolean[] checkState20 = { workoutPrefs.getBoolean("20min", false) };
        boolean[] checkState25 = { workoutPrefs.getBoolean("25min", false) };
        boolean[] checkState1 = { workoutPrefs.getBoolean("level1", false) };
        boolean[] checkState2 = { workoutPrefs.getBoolean("level2", false) };
        boolean[] checkState3 = { workoutPrefs.getBoolean("level3", false) };

        // VVVVVV Bloque de codigo Tiempos VVVVVV
        if (checkState15[0]) {
            // The duration picks the description; inside it, the level picks reps and rest. Checks
            // run in the order 15, 20, 25 minutes and then level 1, 2, 3, so when several flags
            // are true the first match wins. Reps/rest per level: 15 min gives 10/40, 15/35,
            // 20/30; 20 min gives 15/50, 20/45, 25/40; 25 min gives 15/65, 20/60, 25/55. Each
            // level step adds 5 reps and removes 5 seconds of rest. With no duration flag, none of
            // the four fields is assigned and they keep their earlier static values.
            descRes = R.string.Desc_PorMusculo_15;
            if (checkState1[0]) {
                levelRes = R.string.levelFacil;
                repCount = "10";
                restSeconds = "40";
            } else if (checkState2[0]) {
                levelRes = R.string.levelMedio;
                repCount = "15";
                restSeconds = "35";
            } else if (checkState3[0]) {
                levelRes = R.string.levelDificil;
                repCount = "20";
                restSeconds = "30";
            }
        } else if (checkState20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (checkState1[0]) {
                levelRes = R.string.levelFacil;
                repCount = "15";
                restSeconds = "50";
            } else if (checkState2[0]) {
                levelRes = R.string.levelMedio;
                repCount = "20";
                restSeconds = "45";
            } else if (checkState3[0]) {
                levelRes = R.string.levelDificil;
                repCount = "25";
                restSeconds = "40";
            }
        } else if (checkState25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (checkState1[0]) {
                levelRes = R.string.levelFacil;
                repCount = "15";
                restSeconds = "65";
            } else if (checkState2[0]) {
                levelRes = R.string.levelMedio;
                repCount = "20";
                restSeconds = "60";
            } else if (checkState3[0]) {
                levelRes = R.string.levelDificil;
                repCount = "25";
                restSeconds = "55";
            }
        }
        // ^^^^^^ Bloque de codigo Tiempos ^^^^^^

        // VVVVVV Bloque de codigo para imagen + texto de entrenamientos VVVVVV
        imageRes = R.drawable.bandas_01;
        // These three ids are fixed for this workout whatever the preferences say. titleRes is
        // also the heading that both dialogs show.
        titleRes = R.string.clases_13;
        coachRes = R.string.coach_workout;

        // Set the image in the ImageView
        ImageView imageView = findViewById(R.id.image);
        // Uses the static imageRes just assigned above, so the header image never depends on the
        // preferences.
        imageView.setImageResource(imageRes);

        // Set the title and description in the TextViews
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleRes);

        TextView descTextView = findViewById(R.id.desc);
        // descRes and levelRes are string resource ids resolved by setText, so they must already
        // hold a valid id, either from the table above or from an earlier run.
        descTextView.setText(descRes);

        TextView levelTextView = findViewById(R.id.level);
        // levelRes is the label chosen together with the reps. For example, the 15-minute and
        // level-1 flags give levelFacil.
        levelTextView.setText(levelRes);
        // ^^^^^^ Bloque de codigo para imagen + texto de entrenamientos ^^^^^^

        // VVVVVV Bloque para ajustar los parametros de cada ejercicio VVVVVV
        // Gif variables y Asignar texto ejercicio/repeticiones/recursos
        exerciseTitle01 = getResources().getString(R.string.bandas_07);
        // Slots 01 to 07 use the same band string for both title and description, while slots 08
        // to 15 take a separate Desc_ string. Whatever is stored here is what the detail screen
        // receives under "desc".
        exerciseDesc01 = getResources().getString(R.string.bandas_07);
        // GIF and video values are taken from the static constants in ExerciseImages and
        // StringConstants. This block only chooses which entries appear and in what order.
        exerciseGif01 = ExerciseImages.resistanceBandImage07;
        exerciseVideo01 = StringConstants.resistanceBandVideo07;

        exerciseTitle02 = getResources().getString(R.string.bandas_08);
        exerciseDesc02 = getResources().getString(R.string.bandas_08);
        exerciseGif02 = ExerciseImages.resistanceBandImage08;
        exerciseVideo02 = StringConstants.resistanceBandVideo08;

        exerciseTitle03 = getResources().getString(R.string.bandas_12);
        exerciseDesc03 = getResources().getString(R.string.bandas_12);
        exerciseGif03 = ExerciseImages.resistanceBandImage12;
        exerciseVideo03 = StringConstants.resistanceBandVideo12;

        exerciseTitle04 = getResources().getString(R.string.bandas_13);
        exerciseDesc04 = getResources().getString(R.string.bandas_13);
        exerciseGif04 = ExerciseImages.resistanceBandImage13;
        exerciseVideo04 = StringConstants.resistanceBandVideo13;

        exerciseTitle05 = getResources().getString(R.string.bandas_14);
        exerciseDesc05 = getResources().getString(R.string.bandas_14);
        exerciseGif05 = ExerciseImages.resistanceBandImage14;
        exerciseVideo05 = StringConstants.resistanceBandVideo14;

        exerciseTitle06 = getResources().getString(R.string.bandas_28);
        exerciseDesc06 = getResources().getString(R.string.bandas_28);
        exerciseGif06 = ExerciseImages.resistanceBandImage28;
        exerciseVideo06 = StringConstants.resistanceBandVideo28;

        exerciseTitle07 = getResources().getString(R.string.bandas_31);
        exerciseDesc07 = getResources().getString(R.string.bandas_31);
        exerciseGif07 = ExerciseImages.resistanceBandImage31;
        exerciseVideo07 = StringConstants.resistanceBandVideo31;

        // From slot 08 on, values come from the exerciseImage and exerciseVideoLink constants
        // instead of the resistanceBand ones, each paired with its z title and Desc_z text.
        exerciseTitle08 = getResources().getString(R.string.z23);
        exerciseDesc08 = getResources().getString(R.string.Desc_z23);
        exerciseGif08 = ExerciseImages.exerciseImage23;
        exerciseVideo08 = StringConstants.exerciseVideoLink23;

        exerciseTitle09 = getResources().getString(R.string.z73);
        exerciseDesc09 = getResources().getString(R.string.Desc_z73);
        exerciseGif09 = ExerciseImages.exerciseImage73;
        exerciseVideo09 = StringConstants.exerciseVideoLink73;

        exerciseTitle10 = getResources().getString(R.string.z78);
        exerciseDesc10 = getResources().getString(R.string.Desc_z78);
        exerciseGif10 = ExerciseImages.exerciseImage78;
        exerciseVideo10 = StringConstants.exerciseVideoLink78;

        exerciseTitle11 = getResources().getString(R.string.z86);
        exerciseDesc11 = getResources().getString(R.string.Desc_z86);
        exerciseGif11 = ExerciseImages.exerciseImage86;
        exerciseVideo11 = StringConstants.exerciseVideoLink86;

        exerciseTitle12 = getResources().getString(R.string.z28);
        exerciseDesc12 = getResources().getString(R.string.Desc_z28);
        exerciseGif12 = ExerciseImages.exerciseImage28;
        exerciseVideo12 = StringConstants.exerciseVideoLink28;

        exerciseTitle13 = getResources().getString(R.string.z75);
        exerciseDesc13 = getResources().getString(R.string.Desc_z75);
        exerciseGif13 = ExerciseImages.exerciseImage75;
        exerciseVideo13 = StringConstants.exerciseVideoLink75;

        exerciseTitle14 = getResources().getString(R.string.z59);
        exerciseDesc14 = getResources().getString(R.string.Desc_z59);
        exerciseGif14 = ExerciseImages.exerciseImage59;
        exerciseVideo14 = StringConstants.exerciseVideoLink59;

        exerciseTitle15 = getResources().getString(R.string.z15);
        exerciseDesc15 = getResources().getString(R.string.Desc_z15);
        exerciseGif15 = ExerciseImages.exerciseImage15;
        exerciseVideo15 = StringConstants.exerciseVideoLink15;


        // More code nombres ejercicios
        TextView ejercicio01 = findViewById(R.id.text01);
        // Row n shows exerciseTitle n. The ids text01 to text15 must exist in activity_clase_reps,
        // or findViewById returns null and setText fails.
        ejercicio01.setText(exerciseTitle01);

        TextView ejercicio02 = findViewById(R.id.text02);
        ejercicio02.setText(exerciseTitle02);

        TextView ejercicio03 = findViewById(R.id.text03);
        ejercicio03.setText(exerciseTitle03);

        TextView ejercicio04 = findViewById(R.id.text04);
        ejercicio04.setText(exerciseTitle04);

        TextView ejercicio05 = findViewById(R.id.text05);
        ejercicio05.setText(exerciseTitle05);

        TextView ejercicio06 = findViewById(R.id.text06);
        ejercicio06.setText(exerciseTitle06);

        TextView ejercicio07 = findViewById(R.id.text07);
        ejercicio07.setText(exerciseTitle07);

        TextView ejercicio08 = findViewById(R.id.text08);
        ejercicio08.setText(exerciseTitle08);

        TextView ejercicio09 = findViewById(R.id.text09);
        ejercicio09.setText(exerciseTitle09);

        TextView ejercicio10 = findViewById(R.id.text10);
        ejercicio10.setText(exerciseTitle10);

        TextView ejercicio11 = findViewById(R.id.text11);
        ejercicio11.setText(exerciseTitle11);

        TextView ejercicio12 = findViewById(R.id.text12);
        ejercicio12.setText(exerciseTitle12);

        TextView ejercicio13 = findViewById(R.id.text13);
        ejercicio13.setText(exerciseTitle13);

        TextView ejercicio14 = findViewById(R.id.text14);
        ejercicio14.setText(exerciseTitle14);

        TextView ejercicio15 = findViewById(R.id.text15);
        ejercicio15.setText(exerciseTitle15);

        // Cargar gifs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle. The GIFs load
        // asynchronously, so rows can appear before their animations do.
        Glide.with(this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repCount; there is no per-exercise rep value. Giving one
        // exercise a different count would need its own field set in the table above.
        reps01.setText(repCount);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repCount);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repCount);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repCount);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repCount);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repCount);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repCount);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repCount);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repCount);

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repCount);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repCount);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repCount);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repCount);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repCount);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repCount);

        // ^^^^^^ Bloque para asignar texto ejercicio/repeticiones/recursos ^^^^^^

        // VVVVVV Bloque codigo para abrir recursos ejercicio VVVVVV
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
        // Each row layout is the tap target for its exercise, and rows 01 to 15 pair with slots 01
        // to 15 of the static fields.
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener opens DetailActCls with four string extras: "titulo", "desc", "gif"
        // and "video". The values are read from the static slot fields when the row is tapped, not
        // when the listener is created. The key strings are the names the receiving activity has
        // to look up.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Slot 15 follows the same pattern. A sixteenth exercise would need its own layout row,
        // four fields, title, GIF, reps text, listener and check box, plus a term in the
        // checkAllChecked condition and a line in resetChecks.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act13WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // ^^^^^^ Bloque codigo para abrir recursos ejercicio ^^^^^^

        // Boton to go close activity
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close button through onBackPressed, so it finishes this screen and
                // opens the tabs activity in the same way as the back key.
                onBackPressed();
            }
        });

        // Boton para abrir opciones 15, 20, 25min + levels
        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the MenuDialog constructor runs here; no reference is kept. This class
                // reads the duration and level preferences only in onCreate, so new choices appear
                // on this screen only once onCreate runs again.
                MenuDialog menuDialog = new MenuDialog(Act13WMixReps.this);
            }
        });

        // Boton para mostrar info
        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The InfoDialog constructor builds and shows the dialog by itself; no reference
                // is needed afterwards.
                new InfoDialog(Act13WMixReps.this);
            }
        });

        // Prueba mostrar informacion del IntentFilter de la actividad activa/no se usa
        Intent intent = getIntent();
        // Passes the launching intent to onNewIntent. This class has no override of that method,
        // so the inherited implementation receives it.
        onNewIntent(intent);

        //Inicializar views check
        checkBox1 = findViewById(R.id.circle_check_box1);
        // All fifteen fields are assigned before any listener is attached, because each listener
        // calls checkAllChecked, which reads every box.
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

        // click on listener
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

    // More code back
    @Override
    public void onBackPressed() {
        // finish runs before startActivity, and super.onBackPressed is not called. Backing out of
        // this screen opens a new WokoutsActTabs instead of returning to the previous activity on
        // the stack.
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    /**
     * Subscription flags live in their own private preference file, separate from the "Workout"
     * choices. Both hasFlag and isFlagSet read from it.
     */
    private SharedPreferences getPrefs () {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent. isFlagSet below
     * does the same lookup in the same file.
     */
    public boolean hasFlag (String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    public boolean isFlagSet (String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    public void startConfetti() {
        // Emits 100 particles per second for 5 seconds, 500 in total, from anywhere along the top
        // edge (relative x 0.0 to 1.0, y 0.0). Particles leave at angle 90 with a full 360-degree
        // spread and speeds from 0 to 15. The shapes include confettiDrawable and the target is
        // confettiView, so FinalDialog must have set both first.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build()
        );
    }

    // Create a functions for load dialog
    public class FinalDialog {
        /**
         * Builds and shows the completion panel in one pass: it styles the window, fills the
         * texts, wires four buttons, prepares the confetti and finally calls show. Every time
         * checkAllChecked finds all boxes ticked, this constructor runs again and creates a new
         * Dialog.
         */
        FinalDialog(final Context context) {
            // VVVVVV Codigo para mostrar ventana VVVVVV
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to come before setContentView, as the platform requires.
            // The transparent background lets the layout's own shape show, and full width with
            // bottom gravity pins the panel to the bottom edge.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes the panel without touching the boxes. They stay
            // all checked, and the panel returns only after some box is unchecked and every box is
            // checked again.
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Custom enter and exit animation, set through the window attributes before show so
            // that it applies when the panel opens.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // ^^^^^^ Codigo para mostrar ventana ^^^^^^

            // VVVVVV Codigo para mostrar coach con titulo y descripcion VVVVVV
            TextView tittle = dialog.findViewById(R.id.tTittle);
            // Heading and text come from the static titleRes and descRes set in onCreate, so the
            // panel shows the same workout name and duration description as the screen behind it.
            tittle.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy plays the breath animation for as long as the panel is on screen.
            Animation trofeoAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(trofeoAnim);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the panel only; the boxes stay checked.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen without dismissing the panel or finishing this
                    // activity, so both are still there underneath.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resetea los checks en la pantalla
                    resetChecks();
                    // Dismissed after resetChecks has cleared the boxes, so the list is empty when
                    // the panel goes away and the workout can be repeated.
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares plain text: the url_App string as EXTRA_TEXT, through a system
                    // chooser titled "Share with".
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // VVVVVV XmlKonfettiView VVVVVV
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo becomes a particle shape, and the second argument asks Konfetti to tint it
            // with the particle colours. The result goes in the outer field, so startConfetti and
            // the tap burst below use the same logo shape.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Stored in the outer field, so it now points at this dialog's view. If several panels
            // have been created, the field refers to the most recent one.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // ^^^^^^ XmlKonfettiView ^^^^^^

            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // Tap burst: 50 particles per second for 5 seconds (250 in total) at angle 270 with a
            // 90-degree spread, speeds 1 to 5, each particle living 2000 ms. They are released
            // along the top edge from relative x 0.0 to 1.0. The party is built once here and
            // reused on every tap.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap calls start again with the same prebuilt party.
                    confettiView.start(party);
                }
            });
            // ^^^^^^ Codigo para mostrar coach con titulo y descripcion ^^^^^^

            // Lanza confetti cuando se abre la ventana
            startConfetti();

            // Mostrar ventana
            dialog.show();
        }
    }

    // Mas codigo para reiniciar checks
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void resetChecks() {
        // Clears all fifteen boxes; called from the completion panel's repeat button. The
        // annotation restricts it to API 21 and above.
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

    // More Code check
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void checkAllChecked() {
        // All fifteen boxes must be checked; the && chain stops at the first unchecked one. When
        // the test passes, constructing FinalDialog builds and shows the completion panel at once.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            FinalDialog finalDialog = new FinalDialog(Act13WMixReps.this);
        }
    }

    // Create a functions for load dialog
    public class InfoDialog {
        /**
         * Shows the routine summary: title, description, reps, rest seconds, a reps heading and a
         * coach image, with an OK button to close. Values come from the static fields set in
         * onCreate, so the dialog reflects the duration and level read at that time.
         */
        @SuppressLint("SetTextI18n")
        InfoDialog(Context context) {
            // VVVVVV Codigo para mostrar ventana VVVVVV
            final Dialog dialog = new Dialog(context);
            // Same window setup as the completion panel: no title bar, requested before
            // setContentView; transparent background; full width; bottom gravity; shared animation
            // style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // ^^^^^^ Codigo para mostrar ventana ^^^^^^

            // VVVVVV Codigo para mostrar coach con titulo y descripcion VVVVVV
            TextView tittle = dialog.findViewById(R.id.textRutina);
            tittle.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The view named textTimeEx receives the rep count, and its heading is switched to
            // hint_reps below so that the value is labelled as reps.
            textTimeEx.setText(repCount);

            TextView textSec = dialog.findViewById(R.id.textTimeRest);
            // Rest seconds as a string, for example "45" for 20 minutes at level 2.
            textSec.setText(restSeconds);

            TextView tReps = dialog.findViewById(R.id.tittle_time_reps);
            // Replaces the layout's own heading text with the reps label for this routine.
            tReps.setText(R.string.hint_reps);

            ImageView imageCoach = dialog.findViewById(R.id.ImgCoach);
            // Fixed coach image for the reps routine, independent of the preferences.
            imageCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK only dismisses the dialog; nothing is saved or changed.
                    dialog.dismiss();
                }
            });
            // ^^^^^^ Codigo para mostrar coach con titulo y descripcion ^^^^^^

            // Mostrar ventana
            dialog.show();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // VVVVVV Bloque de código para banner VVVVVV
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onPause() {
        // adView stays null until the posted loadBannerAd has run, so each lifecycle hook checks
        // it first. The ad is paused before super.onPause.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super.onResume, mirroring the order used for pause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Destroyed before super.onDestroy, so the AdView is released while the activity is
            // still alive.
            adView.destroy();
        }
        super.onDestroy();
    }
    // ---------------------------------------------------------------------------------------------
    // ^^^^^^ Bloque de código para banner ^^^^^^
    // ---------------------------------------------------------------------------------------------
}
