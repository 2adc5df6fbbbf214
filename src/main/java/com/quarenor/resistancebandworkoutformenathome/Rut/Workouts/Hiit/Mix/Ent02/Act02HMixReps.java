/*
 * Shows one fixed HIIT routine of ten band exercises and tracks the user's progress through it
 * with one circular check box per exercise. onCreate reads the difficulty flags from the "Workout"
 * preferences to choose the work and rest seconds. It fills each row's title, animated image and
 * seconds, and wires each row to a detail screen. Public static fields hold the routine's texts
 * and times; the InfoDialog and FinalDialog inner classes read them later. Whenever any box
 * changes, checkAllChecked tests all ten, and once all are checked FinalDialog opens a completion
 * sheet with confetti. A banner ad is placed after layout and is hidden when any subscription flag
 * is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Each inner dialog class is non-static, so it can read this activity's fields and call uncheckAll
 * and loadConfetti directly.
 */
public class Act02HMixReps extends AppCompatActivity {

    private AdView adView;
    /**
     * Holder for the banner; loadAd clears it and adds a fresh AdView each time it runs.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until a FinalDialog assigns the confetti view from its own layout; loadConfetti
     * depends on that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Also null until FinalDialog builds it from the logo drawable; both confetti parties use it
     * as one of their particle shapes.
     */
    Shape.DrawableShape drawableShape = null;

    /**
     * Ten boxes, one per exercise row, numbered 1 to 9 and then 15 to match the layout ids; the
     * completion check needs all ten.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox15;
    /**
     * Static, so the values outlive this instance and stay visible to the dialogs and any other
     * code that reads them after onCreate sets them.
     */
    public static int levelRes, imageRes,titleRes,descRes, coachRes;
    /**
     * Per-row texts and media keys for the same ten rows. exerciseTime and restTime are kept as
     * strings because they go straight into TextViews.
     */
    public static  String exerciseTime,restTime,title1,title2,title3,title4,title5,title6,title7,title8,title9,title15,
            desc1,desc2,desc3,desc4,desc5,desc6,desc7,desc8,desc9,desc15,video1,video2,video3,video4,video5,video6,video7,video8,video9,video15,gif1,gif2,gif3,gif4,gif5,gif6,gif7,gif8,gif9,gif15;
    /**
     * Holds the "Workout" preferences read in onCreate, which are separate from the file that
     * getPrefs opens.
     */
    SharedPreferences prefs;


    /**
     * Works out an anchored adaptive banner size in density-independent pixels from the
     * container's width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per dp, used below to turn the pixel width into the dp width the ad size call
        // expects.
        float density = outMetrics.density;

        // Reads zero until the container has been measured, which is why loadAd is posted to the
        // container instead of being called directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: unmeasured container on a 1080 px wide screen at density 2.75 gives 1080 / 2.75
        // = 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get Adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags read by isPrefTrue and
     * isPrefTrueForKey.
     */
    private SharedPreferences getPrefs(){
        String prefsName = "MyPrf2023_1"; //Nombre del archivo de preferencias
        return getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    // Cargar el anuncio en el delegado de la ventana principal.
    private void loadAd(){

        //Crear una instancia de publicidad y seleccionar id unidad publicidad
        adView = new AdView(this);
        // Set on each newly created view before it is added and given a size, as the ad library
        // requires before loading.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        //Seleccione el contenedor y agregue la publicidad
        adContainer.removeAllViews();
        // removeAllViews runs first, so a repeated call leaves only the newest AdView in the
        // container.
        adContainer.addView(adView);

        // Crear una solicitud y-carga la publicidad para el contenedor del adaptador
        AdSize adSize = getAdSize();
        // The size must be set before loadAd; getAdSize reads the container width, which is known
        // because this runs from the posted runnable.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all ten boxes so the routine can be done again. FinalDialog's repeat button calls it
     * before closing the sheet.
     */
    public void uncheckAll() {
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

     // Get state Banner True or False
    public boolean isPrefTrue(String name) {
        // Returns false when the key has never been stored, so a fresh install counts as not
        // subscribed.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(name, false);
    }


     // BOTON ATRAS
    @Override
    public void onBackPressed(){
        // Closes this screen and opens the HIIT tabs screen instead of returning along the back
        // stack; the close button uses the same path.
        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    /**
     * Same lookup as isPrefTrue: it reads the same file and also defaults to false.
     */
    public boolean isPrefTrueForKey(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    // Confetti
    public void loadConfetti() {
        // Up to 100 particles over five seconds for the burst that plays when the completion sheet
        // opens.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(100);
        // Angle 90 sends particles downward and spread 360 scatters them every way. The start
        // position runs along the whole top edge, from relative x 0 to 1 at y 0.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0, 0d).between(new Position.Relative(1d, 0d))).build();
        // confettiView and drawableShape must already be set by FinalDialog, or this call and the
        // shape list above would use nulls.
        confettiView.start(party);
    }

    // Verifica si todos los checkbox estan activos
    public void checkAllChecked() {
        // The && chain stops at the first unchecked box, so the dialog opens only when all ten are
        // checked at once, whatever order they were ticked in.
        if (checkBox1.isChecked() && checkBox2.isChecked()&& checkBox3.isChecked()&& checkBox4.isChecked()&&
                checkBox5.isChecked()&& checkBox6.isChecked()&& checkBox7.isChecked()&& checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox15.isChecked()) {

           // A new dialog instance is built each time; it shows itself in its own constructor, so
           // nothing keeps a reference to it.
           new FinalDialog(Act02HMixReps.this);}
            }

    /**
     * Sets up ads, picks the level times, fills all ten rows and then wires the check boxes. The
     * boxes are looked up last, so their listeners only exist once the rest of the screen is
     * built.
     */
    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // Locks the screen to portrait, so the layout and the ad width are only ever computed for
        // one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; loading the banner does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });

        // Test device
        List<String> Ids = Arrays.asList("ABCDEF012345");
        // Marks the listed device ids as test devices for every later ad request in the app.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Ids).build();
        MobileAds.setRequestConfiguration(configuration);

        // When any of the three plan flags or the active flag is true, the container is set to
        // GONE; otherwise it is made visible. The ad is still posted and loaded in both cases, and
        // in the GONE case the container measures zero, so getAdSize falls back to the screen
        // width.
        adContainer = findViewById(R.id.ad_view_container);

        //Call Subscription or Purchase
        if (isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Estas suscrito. -- No mostrar publi
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // ¡Cargue el anuncio a través de una llamada de publicación en cola!
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container's layout pass, so getAdSize can read a real width
                // instead of zero.
                loadAd();
            }
        });

        ///Lee las preferencias en las actividades
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read into a one-element array; only element 0 is used below.
        boolean[] checkedItemsFacil = {prefs.getBoolean("level1", false)};
        boolean[] checkedItemsMedio = {prefs.getBoolean("level2", false)};
        boolean[] checkedItemsDificil = {prefs.getBoolean("level3", false)};

        // Checked in order easy, medium, hard, so the first true flag wins: with level1 and level3
        // both true, the times are 20 and 50.
        if(checkedItemsFacil[0]){    //Level 1
            exerciseTime = "20";
            restTime="50";
            levelRes = R.string.levelFacil;

        }else if (checkedItemsMedio[0]){ //Level 2
            // Example: only level2 is true, so rows show 25 and the info sheet shows 25 seconds of
            // work and 40 of rest.
            exerciseTime = "25";
            restTime="40";
            levelRes = R.string.levelMedio;

        }else if(checkedItemsDificil[0]){ //Level 3
            // If none of the three flags is true, no branch runs and exerciseTime, restTime and
            // levelRes keep whatever static values they already had.
            exerciseTime = "30";
            restTime = "30";
            levelRes = R.string.levelDificil;
        }

        // These four resource ids are fixed for this routine and are read again by both dialogs.
        imageRes=R.drawable.bandas_01;
        titleRes=R.string.hiit_02;
        descRes=R.string.Desc_hiits;
        coachRes=R.string.coach_hiit;


        // Header section: banner image, routine title, routine description and the level label
        // chosen above.
        ImageView imagen= findViewById(R.id.image);
        imagen.setImageResource(imageRes);
        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(titleRes);
        TextView textDesc= findViewById(R.id.desc);
        textDesc.setText(descRes);

        TextView textlevel= findViewById(R.id.level);
        textlevel.setText(levelRes);


        // Rows 1 to 5 each take a title and a separate description string, plus the image and
        // video keys from the shared constant classes.
        title1 = getResources().getString(R.string.z11);
        desc1 = getResources().getString(R.string.Desc_z11);
        gif1 = ExerciseImages.exerciseImage11;
        video1 = StringConstants.exerciseVideo11;

        title2 = getResources().getString(R.string.z78);
        desc2 = getResources().getString(R.string.Desc_z78);
        gif2 = ExerciseImages.exerciseImage78;
        video2 = StringConstants.exerciseVideo78;

        title3 = getResources().getString(R.string.z88);
        desc3 = getResources().getString(R.string.Desc_z88);
        gif3 = ExerciseImages.exerciseImage88;
        video3 = StringConstants.exerciseVideo88;
        //
        title4 = getResources().getString(R.string.z45);
        desc4 = getResources().getString(R.string.Desc_z45);
        gif4 = ExerciseImages.exerciseImage45;
        video4 = StringConstants.exerciseVideo45;
        //
        title5 = getResources().getString(R.string.z91);
        desc5 = getResources().getString(R.string.Desc_z91);
        gif5 = ExerciseImages.exerciseImage91;
        video5 = StringConstants.exerciseVideo91;

        //
        title6 = getResources().getString(R.string.bandas_25); desc6 = getResources().getString(R.string.bandas_25);
        // For rows 6 to 15 the same string resource fills both the title and the description.
        gif6 = ExerciseImages.resistanceBandImage25; video6 = StringConstants.resistanceBandVideo25;
        //7
        title7 = getResources().getString(R.string.bandas_08); desc7 = getResources().getString(R.string.bandas_08);
        gif7 = ExerciseImages.resistanceBandImage08; video7 = StringConstants.resistanceBandVideo08;
        //8
        title8 = getResources().getString(R.string.bandas_26); desc8 = getResources().getString(R.string.bandas_26);
        gif8 = ExerciseImages.resistanceBandImage26; video8 = StringConstants.resistanceBandVideo26;
        //9
        title9 = getResources().getString(R.string.bandas_14); desc9 = getResources().getString(R.string.bandas_14);
        gif9 = ExerciseImages.resistanceBandImage14; video9 = StringConstants.resistanceBandVideo14;

        //15
        title15 = getResources().getString(R.string.bandas_11); desc15 = getResources().getString(R.string.bandas_11);
        gif15 = ExerciseImages.resistanceBandImage11; video15 = StringConstants.resistanceBandVideo11;

        //Call Titles
        TextView ejercicio01 = findViewById(R.id.text01);  ejercicio01.setText(title1);
        // Row titles go into text01 to text09 and text15, following the same numbering as the
        // check boxes.
        TextView ejercicio02 = findViewById(R.id.text02); ejercicio02.setText(title2);
        TextView ejercicio03 = findViewById(R.id.text03); ejercicio03.setText(title3);
        TextView ejercicio04 = findViewById(R.id.text04); ejercicio04.setText(title4);
        TextView ejercicio05 = findViewById(R.id.text05); ejercicio05.setText(title5);
        TextView ejercicio06 = findViewById(R.id.text06); ejercicio06.setText(title6);
        TextView ejercicio07 = findViewById(R.id.text07); ejercicio07.setText(title7);
        TextView ejercicio08 = findViewById(R.id.text08); ejercicio08.setText(title8);
        TextView ejercicio09 = findViewById(R.id.text09); ejercicio09.setText(title9);

        TextView ejercicio15 = findViewById(R.id.text15); ejercicio15.setText(title15);


        //Call Gif
        GifImageView gifView01 = findViewById(R.id.gif01); Glide.with(this).load(gif1).into(gifView01);
        // Glide loads each stored image key into its GifImageView, and ties the request to this
        // activity's lifecycle.
        GifImageView gifView02 = findViewById(R.id.gif02); Glide.with(this).load(gif2).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03); Glide.with(this).load(gif3).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04); Glide.with(this).load(gif4).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05); Glide.with(this).load(gif5).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06); Glide.with(this).load(gif6).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07); Glide.with(this).load(gif7).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08); Glide.with(this).load(gif8).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09); Glide.with(this).load(gif9).into(gifView09);
        GifImageView gifView15 = findViewById(R.id.gif15); Glide.with(this).load(gif15).into(gifView15);
        //Call Repeticiones
        TextView reps01 = findViewById(R.id.reps01); reps01.setText(exerciseTime);
        // Every row shows the same exerciseTime value, so all ten exercises share the level's work
        // time.
        TextView reps02 = findViewById(R.id.reps02); reps02.setText(exerciseTime);
        TextView reps03 = findViewById(R.id.reps03); reps03.setText(exerciseTime);
        TextView reps04 = findViewById(R.id.reps04); reps04.setText(exerciseTime);
        TextView reps05 = findViewById(R.id.reps05); reps05.setText(exerciseTime);
        TextView reps06 = findViewById(R.id.reps06); reps06.setText(exerciseTime);
        TextView reps07 = findViewById(R.id.reps07); reps07.setText(exerciseTime);
        TextView reps08 = findViewById(R.id.reps08); reps08.setText(exerciseTime);
        TextView reps09 = findViewById(R.id.reps09); reps09.setText(exerciseTime);

        TextView reps15 = findViewById(R.id.reps15); reps15.setText(exerciseTime);

        //Call lXd
        LinearLayout lXd01 = findViewById(R.id.layoutEjer01);
        // The row containers are what the user taps; each one gets a listener below that opens the
        // detail screen.
        LinearLayout lXd02 = findViewById(R.id.layoutEjer02);
        LinearLayout lXd03= findViewById(R.id.layoutEjer03);
        LinearLayout lXd04= findViewById(R.id.layoutEjer04);
        LinearLayout lXd05 = findViewById(R.id.layoutEjer05);
        LinearLayout lXd06 = findViewById(R.id.layoutEjer06);
        LinearLayout lXd07= findViewById(R.id.layoutEjer07);
        LinearLayout lXd08= findViewById(R.id.layoutEjer08);
        LinearLayout lXd09 = findViewById(R.id.layoutEjer09);

        LinearLayout lXd15 = findViewById(R.id.layoutEjer15);

        //ONCLICK LISTENERS


        lXd01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives four extras under the keys "titulo", "desc", "gif"
                // and "video"; all ten row listeners use these same keys.
                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);  intent.putExtra("desc", desc1); intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });
        lXd02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2); intent.putExtra("desc", desc2); intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });
        lXd03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3); intent.putExtra("desc", desc3); intent.putExtra("gif", gif3);
                intent .putExtra("video", video3);
                startActivity(intent);
            }
        });

        lXd04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4); intent.putExtra("desc", desc4); intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });
        lXd05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);  intent.putExtra("desc", desc5); intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });

        lXd06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);  intent.putExtra("desc", desc6); intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });

        lXd07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7); intent.putExtra("desc", desc7); intent.putExtra("gif", gif7);
                intent .putExtra("video", video7);
                startActivity(intent);

            }
        });

        lXd08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8); intent.putExtra("desc", desc8); intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });

        lXd09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);  intent.putExtra("desc", desc9); intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });

        lXd15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act02HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);  intent.putExtra("desc", desc15); intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        //Close button
        ImageView close = findViewById(R.id.buttonClose);
        // Runs the same path as the system back button, replacing this screen with the HIIT tabs
        // screen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Menu button
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is given this activity as its context; what it shows is set up
                // inside MenuDialog.
                new MenuDialog(Act02HMixReps.this);
            }
        });

        //Info button
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows this routine's info sheet, built from the static fields set earlier in
                // onCreate.
                new InfoDialog(Act02HMixReps.this);
            }
        });

        //Get Intent
        onNewIntent(getIntent());

        // Looked up only after the rest of the screen is built; checkAllChecked and uncheckAll
        // both need all ten fields assigned.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2= findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4= findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6= findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8= findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15= findViewById(R.id.circle_check_box15);

        // All ten listeners ignore the new state and run the full ten-box check, so checking or
        // unchecking any box re-tests the whole set.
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

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });


    }

    /**
     * Builds and shows a full-width sheet anchored to the bottom of the screen with the routine's
     * name, description, work and rest seconds, and coach hint.
     */
    public class InfoDialog{
        InfoDialog(Context context){

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The width and height must be set after setContentView, so the window fills the
            // screen width and wraps its height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations= R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are string resource ids, so setText resolves them against the
            // dialog's resources.
            rutina.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the exact strings chosen by the level branch in onCreate; for level 3 both
            // show "30".
            timeEx.setText(exerciseTime);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);


            TextView repeticion = dialog.findViewById(R.id.tittle_time_reps);
            // Replaces the layout's default heading with the reps hint, and the line below sets
            // the matching reps coach image.
            repeticion.setText(R.string.hint_reps);

            ImageView intruction = dialog.findViewById(R.id.ImgCoach);
            intruction.setImageResource(R.drawable.ic_coach_reps);


            // TV DISMISS
            Button dismis = dialog.findViewById(R.id.buttonOk);
            // The sheet is also cancelable by back press or an outside tap, because
            // setCancelable(true) was set above.
            dismis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Showing from the constructor means creating the object is enough to display it.
            dialog.show();
        }

    }


    /**
     * Completion sheet opened by checkAllChecked. Besides its buttons, it assigns the activity's
     * confettiView and drawableShape fields that loadConfetti needs.
     */
    public class FinalDialog {
        FinalDialog(final Context context){
            // The same bottom, full-width window setup as InfoDialog, but with the completion
            // layout.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView termInfo = dialog.findViewById(R.id.tTittle);
            // Repeats the routine's title and description resources in the completion sheet.
            termInfo.setText(titleRes);

            TextView descInfo = dialog.findViewById(R.id.tDesc);
            descInfo.setText(descRes);

            // Trophy animation
            ImageView breath = dialog.findViewById(R.id.trofeo);
            // Loads the trophy animation from resources and starts it straight away.
            Animation myAnim = AnimationUtils.loadAnimation(context,R.anim.breath);
            breath.startAnimation(myAnim);

            //TV OPEN
            Button openAtras = dialog.findViewById(R.id.buttonSalir);
            // Only closes the sheet; the check boxes stay checked.
            openAtras.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // This button opens the cool-down screen but does not dismiss the sheet or finish this
            // activity.
            Button opencooldown = dialog.findViewById(R.id.buttonStretching);
            opencooldown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launches from the dialog's context, which is this activity, so no new-task
                    // flag is needed.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            //Button again
            Button buttonAgain= dialog.findViewById(R.id.DoItAgain); buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Boxes are cleared before the sheet closes, so the routine shows fully reset
                    // once it is gone.
                    uncheckAll();
                    dialog.dismiss();
                }
            });


            //..... SHARE APP
            ImageButton shareApp = dialog.findViewById(R.id.buttonShare);
            // Sends the app link string as plain text through the system share chooser.
            shareApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the url_App string resource, read through the dialog's
                    // context.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Call Confetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);  drawableShape = new Shape.DrawableShape(drawable, true);
            // These two assignments overwrite the activity's fields each time a sheet is built, so
            // loadConfetti always targets the newest sheet's view.
            confettiView = dialog.findViewById(R.id.konfettiView);

            //  Call Party
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(50);
            // The tap party uses up to 50 particles over five seconds. Angle 270 sends them upward
            // with a 90 degree spread, at speeds of 1 to 5, and each lives 2000 ms. It starts
            // along the top edge, from 0 to 1 across at height 0.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270).spread(90)
                    .setSpeedBetween(1f, 5f).timeToLive(2 * 1000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape).position(0d, 0d, 1d, 0d)
                    .build();

            //Call Party for On Touch View
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts the same prebuilt party again on the confetti view.
                    confettiView.start(party);
                }
            });

            // Must come after the two field assignments above; calling it sooner would hand a null
            // view and shape to the confetti library.
            loadConfetti();

            // Shown last, after every listener is wired and the opening burst has been started.
            dialog.show();
        }
    }


    /**
     * adView is created only when the posted loadAd runs, so it can still be null if the activity
     * is destroyed before that.
     */
    @Override
    public void onDestroy() {
        // The banner is released before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses; the same null guard covers the case where
     * loadAd has not run yet.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes only after super.onResume, the reverse of the order used in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
