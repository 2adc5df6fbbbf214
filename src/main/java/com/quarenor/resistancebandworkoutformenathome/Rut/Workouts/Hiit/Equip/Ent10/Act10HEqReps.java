/*
 * Shows one fixed HIIT routine as a list of ten repetition-based exercises, with the difficulty
 * level read from shared preferences. onCreate fills a set of static fields: the routine's title,
 * description and image, the reps and rest values for the level, and each exercise's title,
 * description, GIF and video. It then binds those fields to the layout and sends exercise taps to
 * a detail screen. A banner ad is built once the ad container has been laid out. When all ten
 * circular checkboxes are ticked, onAllChecked opens CompletionDialog, which sets up the confetti
 * view and renderer that launchConfetti then uses. InfoDialog reads the same static fields to
 * summarise the routine.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10;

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
 * Activity for one equipment-based HIIT routine, using repetition counts rather than timers.
 */
public class Act10HEqReps extends AppCompatActivity {
    //declaración de variables
    public static int titleRes,descRes,coachRes,imageRes;

    /**
     * Assigned only inside the CompletionDialog constructor, so it stays null until the first
     * completion dialog is built.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape created by CompletionDialog; launchConfetti passes it to the
     * emitter together with the square and circle shapes.
     */
    Shape.DrawableShape confettiRenderer = null;


    /**
     * The ten exercise ticks in list order. checkBox10 is bound to the view id circle_check_box15,
     * which matches the tenth exercise's "15" ids below.
     */
    CircleCheckBox checkBox1, checkBox2,checkBox3, checkBox4, checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10;
    /**
     * String resource id for the difficulty label, chosen from the level flags in onCreate.
     */
    public static int levelRes;
    /**
     * Repetition count and rest value as display text, set together with levelRes. InfoDialog
     * shows both, and each exercise row shows reps.
     */
    public static String reps,restTime;
    /**
     * Per-exercise data used to fill the list rows and the detail intent extras. The tenth slot is
     * numbered 15, not 10, to match the layout ids it feeds.
     */
    public static String
            exercise1Title ,  exercise1Desc, exercise1Gif, exercise1Video,
            exercise2Title ,  exercise2Desc, exercise2Gif, exercise2Video,
            exercise3Title ,  exercise3Desc, exercise3Gif, exercise3Video,
            exercise4Title ,  exercise4Desc, exercise4Gif, exercise4Video,
            exercise5Title ,  exercise5Desc, exercise5Gif, exercise5Video,
            exercise6Title ,  exercise6Desc, exercise6Gif, exercise6Video,
            exercise7Title ,  exercise7Desc, exercise7Gif, exercise7Video,
            exercise8Title ,  exercise8Desc, exercise8Gif, exercise8Video,
            exercise9Title ,  exercise9Desc, exercise9Gif, exercise9Video,
            exercise15Title ,  exercise15Desc, exercise15Gif, exercise15Video;
    /**
     * Layout slot that holds the banner; onCreate hides it for subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd; it stays null until the posted runnable runs, which is why the
     * lifecycle methods check for null.
     */
    private AdView adView;
    /**
     * Preferences file named "Workout", which holds the level1, level2 and level3 flags read in
     * onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Computes an adaptive anchored banner size from the container width in density-independent
     * pixels, for the current orientation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Before layout has happened the container reports a width of 0, so the full screen width
        // in pixels is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, truncating the fraction: a 1080 px width at density 2.75 gives
        // 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preferences file where the subscription flags from SubsActivity are
     * stored.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Replaces any earlier banner with a new AdView, sizes it and requests an ad. It runs through
     * adContainer.post so that buildAdSize can see the measured container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container first, so a repeated call never leaves two banners stacked in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added and before loadAd, because the ad request needs
        // a size.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Pauses the banner before the activity pauses; it is skipped if the ad has not been created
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
     * Resumes the banner after the activity resumes, mirroring onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner's resources before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Unticks all ten checkboxes so the routine can be repeated; the completion dialog's "do it
     * again" button calls it.
     */
    public void resetChecks(){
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
    }

    /**
     * Reads a boolean from the subscription preferences, returning false when the key is absent.
     * onCreate uses it for the active-subscription key.
     */
    public  boolean isFlagSet(String key) {
        boolean c=false;
        SharedPreferences prefs = getPrefs();
        c = prefs.getBoolean(key, false);
        return c;
    }
    /**
     * Same lookup as isFlagSet, against the same file and with the same false default; onCreate
     * uses it for the monthly, yearly and lifetime keys.
     */
    public  boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        boolean y = prefs.getBoolean(key, false);
        return y;
    }

    /**
     * Starts a five-second confetti burst on confettiView. It requires that CompletionDialog has
     * already assigned confettiView and confettiRenderer, which it does just before calling this
     * method.
     */
    public void launchConfetti() {
        // Emits 100 particles per second for 5 seconds, about 500 particles in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The relative positions from (0,0) to (1,0) spread the emitters across the whole top edge
        // of the view. A spread of 360 lets particles leave in any direction, at speeds between 0
        // and 15.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    /**
     * Runs after any checkbox changes and opens the completion dialog only when all ten are
     * ticked; unticking a box does nothing.
     */
    public void onAllChecked(){
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()&& checkBox4.isChecked()&& checkBox5.isChecked()&& checkBox6.isChecked()
                 && checkBox7.isChecked() && checkBox8.isChecked()  && checkBox9.isChecked()&& checkBox10.isChecked()) {
            // The constructor builds and shows the dialog itself, so the reference is not needed
            // afterwards.
            CompletionDialog dialog = new CompletionDialog(this);

        }
    }



    /**
     * Back closes this screen and opens the HIIT tabs screen as a new activity, instead of
     * returning to whatever came before.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Started after finish(); finish only marks the activity as finishing, so this method
        // keeps running and the new activity still starts.
        Intent entanamiento = new Intent(this, HiitActTabs.class);
        startActivity(entanamiento);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //PANTALLA Retrato
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must come before every findViewById call below, since those look up views in this
        // layout.
        setContentView(R.layout.activity_clase_reps_hiit);
        // Inicializar el SDK de administración de Google Mobile Ads.
        String version = MobileAds.getVersion();
        // Logs the SDK version to the "MyActivity" tag when the screen is created.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + version);
        // Starts the ads SDK without waiting. The completion callback is empty, and the banner
        // request later does not depend on it having finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device ids as test devices for every ad request made after this point.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // A user counts as a subscriber if any one of the four preference flags is true. In that
        // case the banner container is removed from layout (GONE); otherwise it is shown.
        adContainer = findViewById(R.id.ad_view_container);
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadBannerAd until the container has been attached and measured, so its
        // width can be read. The post runs whether the container was hidden or not.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        //SharedPreferences

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array but only ever read through index 0. A
        // missing key reads as false.
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};




                // Checked in order, so the first true flag wins: if both level1 and level2 are
                // set, the values are 20 reps and 50 rest. If no flag is true, levelRes, reps and
                // restTime keep whatever static values they already held.
                if(level1[0]) {
                    levelRes = R.string.levelFacil;
                    reps = "20";
                   restTime = "50";
                }else if(level2[0]) {
                    levelRes = R.string.levelMedio;
                    reps = "25";
                  restTime= "40";
                }else if(level3[0]) {
                    levelRes = R.string.levelDificil;
                    reps = "30";
                   restTime= "30";
                }





        // Fixed header content for this routine. Because these are static fields, the dialogs read
        // them later.
        imageRes = R.drawable.bandas_07;
        titleRes= R.string.hiit_10;
        descRes=R.string.Desc_hiits;
        coachRes=R.string.coach_hiit;

         //Seteo titulo, img y descripcion de la rutina
        ImageView imageView = findViewById(R.id.image);
        // Header views are filled from the resource ids just assigned.
        imageView.setImageResource(imageRes);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);
        TextView textView2 = findViewById(R.id.desc);
        textView2.setText(descRes);
        TextView textView3 = findViewById(R.id.level);
        // Uses levelRes, so the level branch above must have run before this line.
        textView3.setText(levelRes);


        // Seteo texto a cada ejercicio
        //ejercicio1
        exercise1Title =  getResources().getString(R.string.z15);
        // The description uses the same string resource as the title, so the detail screen
        // receives identical title and desc extras for this exercise.
        exercise1Desc = getResources().getString(R.string.z15);
        exercise1Gif = ExerciseImages.exerciseImage15;
        exercise1Video = StringConstants.exerciseVideo15;
        //ejercicio2
        exercise2Title =  getResources().getString(R.string.z39);
        exercise2Desc = getResources().getString(R.string.z39);
        exercise2Gif = ExerciseImages.exerciseImage39;
        exercise2Video = StringConstants.exerciseVideo39;
        //ejercicio3
        exercise3Title =  getResources().getString(R.string.z33);
        exercise3Desc = getResources().getString(R.string.z33);
        exercise3Gif = ExerciseImages.exerciseImage33;
        exercise3Video = StringConstants.exerciseVideo33;
        //ejercicio4
        exercise4Title =  getResources().getString(R.string.z38);
        exercise4Desc = getResources().getString(R.string.z38);
        exercise4Gif = ExerciseImages.exerciseImage38;
        exercise4Video = StringConstants.exerciseVideo38;
        //ejercicio5
        exercise5Title =  getResources().getString(R.string.bandas_12);
        exercise5Desc = getResources().getString(R.string.bandas_12);
        exercise5Gif = ExerciseImages.resistanceBandImage12;
        exercise5Video = StringConstants.resistanceBandVideo12;
        //ejercicio6
        exercise6Title =  getResources().getString(R.string.z39);
        exercise6Desc = getResources().getString(R.string.z39);
        exercise6Gif = ExerciseImages.exerciseImage39;
        exercise6Video = StringConstants.exerciseVideo39;
        //ejercicio7
        exercise7Title =  getResources().getString(R.string.bandas_13);
        exercise7Desc = getResources().getString(R.string.bandas_13);
        exercise7Gif = ExerciseImages.resistanceBandImage13;
        exercise7Video = StringConstants.resistanceBandVideo13;
        //ejercicio8
        exercise8Title =  getResources().getString(R.string.z38);
        exercise8Desc = getResources().getString(R.string.z38);
        exercise8Gif = ExerciseImages.exerciseImage38;
        exercise8Video = StringConstants.exerciseVideo38;
        //ejercicio9
        exercise9Title =  getResources().getString(R.string.bandas_14);
        exercise9Desc = getResources().getString(R.string.bandas_14);
        exercise9Gif = ExerciseImages.resistanceBandImage14;
        exercise9Video = StringConstants.resistanceBandVideo14;
        //ejercicio15
        exercise15Title =  getResources().getString(R.string.z39);
        exercise15Desc = getResources().getString(R.string.z39);
        exercise15Gif = ExerciseImages.exerciseImage39;
        exercise15Video = StringConstants.exerciseVideo39;


        TextView text01 = findViewById(R.id.text01);
        // Each row's title view is filled from the matching static field, in list order, with the
        // tenth row using the "15" ids.
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);



          //Seteo de gifs para cada ejercicio
        GifImageView playgif1=findViewById(R.id.gif01);
        // Glide loads each GIF source into its GifImageView. The load is tied to this activity, so
        // it ends when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(playgif1);
        GifImageView playgif2=findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(playgif2);
        GifImageView playgif3=findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(playgif3);
        GifImageView playgif4=findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(playgif4);
        GifImageView playgif5=findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(playgif5);
        GifImageView playgif6=findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(playgif6);
        GifImageView playgif7=findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(playgif7);
        GifImageView playgif8=findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(playgif8);
        GifImageView playgif9=findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(playgif9);
        GifImageView playgif15=findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(playgif15);

        // Every row shows the same repetition count, taken from the level chosen above.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(reps);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(reps);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(reps);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(reps);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(reps);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(reps);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(reps);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(reps);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(reps);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(reps);



        //referenciamos los layout(ejercicios)
        final LinearLayout layoutEjer01=findViewById(R.id.layoutEjer01);
        // Whole exercise rows act as buttons that open the detail screen.
        final LinearLayout layoutEjer02=findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03=findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04=findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05=findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06=findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07=findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08=findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09=findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer15=findViewById(R.id.layoutEjer15);

        // Each row listener builds an intent to DetailActCls carrying the extras "titulo", "desc",
        // "gif" and "video". It reads the static fields at tap time, not when the listener is
        // created.
        layoutEjer01.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The outer instance is named explicitly because plain "this" here would be the
                // anonymous listener.
                Intent siguiente01=new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente01.putExtra("titulo",exercise1Title);
                siguiente01.putExtra("desc",exercise1Desc);
                siguiente01.putExtra("gif",exercise1Gif);
                siguiente01.putExtra("video",exercise1Video);
                startActivity(siguiente01);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente02=new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente02.putExtra("titulo",exercise2Title);
                siguiente02.putExtra("desc",exercise2Desc);
                siguiente02.putExtra("gif",exercise2Gif);
                siguiente02.putExtra("video",exercise2Video);
                startActivity(siguiente02);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente03=new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente03.putExtra("titulo",exercise3Title);
                siguiente03.putExtra("desc",exercise3Desc);
                siguiente03.putExtra("gif",exercise3Gif);
                siguiente03.putExtra("video",exercise3Video);
                startActivity(siguiente03);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente04=    new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente04.putExtra("titulo",exercise4Title);
                siguiente04.putExtra("desc",exercise4Desc);
                siguiente04.putExtra("gif",exercise4Gif);
                siguiente04.putExtra("video",exercise4Video);
                startActivity(siguiente04);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente05=    new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente05.putExtra("titulo",exercise5Title);
                siguiente05.putExtra("desc",exercise5Desc);
                siguiente05.putExtra("gif",exercise5Gif);
                siguiente05.putExtra("video",exercise5Video);
                startActivity(siguiente05);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente06=    new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente06.putExtra("titulo",exercise6Title);
                siguiente06.putExtra("desc",exercise6Desc);
                siguiente06.putExtra("gif",exercise6Gif);
                siguiente06.putExtra("video",exercise6Video);
                startActivity(siguiente06);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente07= new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente07.putExtra("titulo",exercise7Title);
                siguiente07.putExtra("desc",exercise7Desc);
                siguiente07.putExtra("gif",exercise7Gif);
                siguiente07.putExtra("video",exercise7Video);
                startActivity(siguiente07);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente08= new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente08.putExtra("titulo",exercise8Title);
                siguiente08.putExtra("desc",exercise8Desc);
                siguiente08.putExtra("gif",exercise8Gif);
                siguiente08.putExtra("video",exercise8Video);
                startActivity(siguiente08);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente09= new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente09.putExtra("titulo",exercise9Title);
                siguiente09.putExtra("desc",exercise9Desc);
                siguiente09.putExtra("gif",exercise9Gif);
                siguiente09.putExtra("video",exercise9Video);
                startActivity(siguiente09);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent siguiente15= new Intent(Act10HEqReps.this,DetailActCls.class);
                siguiente15.putExtra("titulo",exercise15Title);
                siguiente15.putExtra("desc",exercise15Desc);
                siguiente15.putExtra("gif",exercise15Gif);
                siguiente15.putExtra("video",exercise15Video);
                startActivity(siguiente15);
            }
        });

        //referenciamos botones
        //boton cerrar actividad
        ImageView cerrarbtn=findViewById(R.id.buttonClose);
        // Closing goes through onBackPressed, so it also reopens the HIIT tabs screen.
        cerrarbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        //boton menu
        ImageView menubtn=findViewById(R.id.buttonMenu);
        // The menu dialog is created and not kept, so its constructor is what makes it appear.
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act10HEqReps.this);
            }
        });

        //boton info
        ImageView infobtn=findViewById(R.id.buttonInfo);
        // Shows the routine's summary through the inner InfoDialog class.
        infobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               new InfoDialog(Act10HEqReps.this);
            }
        });



        //circulo de checks
        onNewIntent(getIntent());
        // Binds the checkboxes in exercise order. The tenth comes from circle_check_box15,
        // matching the tenth row's ids.
        checkBox1 =findViewById(R.id.circle_check_box1);
        checkBox2 =findViewById(R.id.circle_check_box2);
        checkBox3 =findViewById(R.id.circle_check_box3);
        checkBox4 =findViewById(R.id.circle_check_box4);
        checkBox5 =findViewById(R.id.circle_check_box5);
        checkBox6 =findViewById(R.id.circle_check_box6);
        checkBox7 =findViewById(R.id.circle_check_box7);
        checkBox8 =findViewById(R.id.circle_check_box8);
        checkBox9 =findViewById(R.id.circle_check_box9);
        // All ten listeners are identical: any change in either direction calls onAllChecked,
        // which checks the full set.
        checkBox10 =findViewById(R.id.circle_check_box15);


        // The checkboxes must be bound before these listeners are attached; a null field here
        // would throw.
        checkBox1.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox2
        checkBox2.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox3
        checkBox3.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox4
        checkBox4.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox5
        checkBox5.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox6
        checkBox6.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox7
        checkBox7.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox8
        checkBox8.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox9
        checkBox9.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        //Adding listener to your checkbox10
        checkBox10.setListener (new CircleCheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        //fin de onCreate
    }



    /**
     * Completion popup: it builds, fills and shows itself from its constructor and also prepares
     * the confetti used by launchConfetti. It is an inner class, so it can read this activity's
     * static fields and call resetChecks and launchConfetti.
     */
    public class CompletionDialog {

        /**
         * Builds a bottom-anchored, full-width popup that the user can cancel and that has a
         * transparent background.
         */
        CompletionDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape and corners show,
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The slide-in and slide-out style is set on the window attributes before show(), so
            // it applies to this dialog's appearance.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titulo_dialog = dialog.findViewById(R.id.tTittle);
            // The popup reuses the routine title and description set in onCreate.
            titulo_dialog.setText(titleRes);
            TextView desc_dialog = dialog.findViewById(R.id.tDesc);
            desc_dialog.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation breath= AnimationUtils.loadAnimation(context,R.anim.breath);
            // The breathing animation on the trophy starts straight away, before the dialog is
            // shown.
            trofeo.startAnimation(breath);

            Button salir_btn = dialog.findViewById(R.id.buttonSalir);
            salir_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the popup; the checkboxes stay ticked.
                    dialog.dismiss();
                }
            });
            Button stretching_btn = dialog.findViewById(R.id.buttonStretching);
            stretching_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen on top, leaving this dialog and activity in place
                    // underneath.
                    Intent coolDown = new Intent(context, CoolDownAct.class);
                    context.startActivity(coolDown);
                }
            });
            Button diaAgain_btn = dialog.findViewById(R.id.DoItAgain);
            diaAgain_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks the boxes before closing, so the routine can be done again from the
                    // start.
                    resetChecks();

                   dialog.dismiss();
                }
            });

            ImageButton share_btn = dialog.findViewById(R.id.buttonShare);
            share_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link as plain text through the system chooser titled "Share
                    // with".
                    Intent share= new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT,context.getResources().getString(R.string.url_App));
                    String title="Share with";
                    Intent chooser=Intent.createChooser(share,title);
                    context.startActivity(chooser);
                }
            });

            // The logo drawable becomes a confetti shape. Assigning it to the outer field is what
            // makes it available to launchConfetti.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(drawable,true);

            // Assigning the outer field here is what launchConfetti relies on; without it, that
            // method would act on a null view.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // create a simple emitter config that emits confetti for 5 seconds
            EmitterConfig confetti = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // create a party
            final Party party = new PartyFactory(confetti)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1, 5)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f),confettiRenderer)
                    .position(0,0,1,0).build();
            // Tapping the confetti area starts a second effect: 50 particles per second for 5
            // seconds, at speeds 1 to 5, each lasting 2000 ms.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            //launch some confetti
            launchConfetti();
            // The automatic burst is started before the dialog is shown.
            dialog.show();

        }
    }

    /**
     * Routine summary popup with the same window setup as CompletionDialog, showing title,
     * description, reps and rest from the static fields.
     */
    public class InfoDialog {

        /**
         * Builds and shows the popup at once; the caller only needs to create it.
         */
        InfoDialog(Context context){
            final Dialog dialogInfo = new Dialog(context);
            dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogInfo.setCancelable(true);
            dialogInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogInfo.setContentView(R.layout.dialog_info);
            dialogInfo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogInfo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogInfo.getWindow().setGravity(Gravity.BOTTOM);


            //Establecer textviews
            TextView textRutina = dialogInfo.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialogInfo.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialogInfo.findViewById(R.id.textTimeEx);
            // The view is named textTimeEx, but it shows the repetition count, and its heading is
            // changed to the reps hint below.
            textTimeEx.setText(reps);
            TextView textTimeRest = dialogInfo.findViewById(R.id.textTimeRest);
            // Shows the rest value for the chosen level, for example "40" for level2.
            textTimeRest.setText(restTime);
            TextView tittle_time_reps = dialogInfo.findViewById(R.id.tittle_time_reps);
            // Replaces the layout's default heading with the reps hint string.
            tittle_time_reps.setText(R.string.hint_reps);
            //Establecer icono
            ImageView coach = dialogInfo.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);
            //btn ok
            Button ok_btn = dialogInfo.findViewById(R.id.buttonOk);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogInfo.dismiss();
                }
            });


            // Shown last, after every view and listener has been set up.
            dialogInfo.show();

        }

    }


}
