/*
 * Shows one HIIT routine as a checklist of ten rep-based exercises, with a banner ad unless a
 * subscription flag is stored. onCreate reads the difficulty level from preferences and fills the
 * public static fields with the rep count, rest time, texts, GIF sources and video values. It then
 * binds those values to the layout and attaches the listeners. Tapping a row opens DetailActCls
 * with that exercise's data, and every checkbox change calls onAllChecked, which opens FinalDialog
 * once all ten boxes are checked. FinalDialog stores the confetti view and logo shape in activity
 * fields before calling startConfetti, which reads them. The ad view is created after layout and
 * follows the activity's resume, pause and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act06HNReps extends AppCompatActivity {

    /**
     * Ten completion boxes, one per exercise, read together by onAllChecked and cleared by
     * resetCheckBoxes; the tenth is bound to the view id ending in 15, not 10.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4,checkBox5, checkBox6, checkBox7, checkBox8
            ,checkBox9, checkBox10;

    /**
     * Points at the "Workout" preferences file, which holds the difficulty flags; the subscription
     * flags are read from a different file through getWorkoutPrefs.
     */
    SharedPreferences prefs;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. Example: a
     * container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast
     * truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is nonzero only after the container has been measured, which is why onCreate posts
        // loadAd to the container. A container set to GONE also reports 0 here, so a hidden banner
        // falls back to the screen width.
        float widthPixels = adContainer.getWidth();
        // If the container has not been laid out yet, fall back to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        // Dividing by density turns pixels into dp, the unit the ad size lookup expects for the
        // current orientation.
        int adWidth = (int) (widthPixels / density);

        // Determine the ad size for that width (in dp).
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the single banner; loadAd removes any earlier children before adding a new AdView.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, so the lifecycle methods check it before each use.
     */
    private AdView adView;

    /**
     * Static, so the inner dialogs and other classes read whatever the last onCreate stored; the
     * values stay set after this activity finishes.
     */
    public static int imageRes, titleRes, descRes, coachRes, levelRes;

    /**
     * Kept as strings because they go straight into TextViews. They are assigned only when one of
     * the three level flags is true.
     */
    public static String reps, restTime;
    public static String exercise1Title, exercise2Title, exercise3Title, exercise4Title,
            exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title;
    public static String exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc,
            exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc;
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif,
            exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif;
    public static String exercise1Video, exercise2Video, exercise3Video, exercise4Video,
            exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video;

    /**
     * Both stay null until FinalDialog assigns them, and startConfetti uses both, so startConfetti
     * must not run before that assignment.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiLogo = null;

    // SharedPreferences:
    private SharedPreferences getWorkoutPrefs() {
        // The subscription flags live in this file, separate from the "Workout" file used for
        // levels.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is missing, so a user with no stored flag counts as unsubscribed
     * and sees the banner.
     */
    public boolean hasFlag(String key) {
        SharedPreferences prefs = getWorkoutPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same file and key with the same default as hasFlag, so both give the same answer
     * for any key.
     */
    public boolean hasFlagSet(String key) {
        SharedPreferences prefs = getWorkoutPrefs();
        return prefs.getBoolean(key, false);
    }

    // AdMob:
    private void loadAd() {
        // Create an ad.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first keeps a single banner in it if loadAd runs more than once;
        // each call builds a new AdView and replaces the field.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width to use for the ad width.
        AdSize adSize = getAdSize();

        // Set the ad size for the ad.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks all ten boxes. The final dialog's repeat button calls this so the routine starts
     * again from an empty list.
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
    }

    // Método para iniciar el confeti
    public void startConfetti() {

        // Emits 100 particles per second for 5 seconds, about 500 in all, from a line running from
        // relative x 0.0 to 1.0 at y 0.0.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Mixes squares, circles and the logo shape. confettiLogo is the field FinalDialog sets,
        // so this party can only include the logo after that dialog has run.
        Party colorParty = new PartyFactory(emitterConfig)
                .angle(90)           // Ángulo de la dispersión en grados
                .spread(360)             // Dispersión total (360 = 360° alrededor)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiLogo)) // Formas para usar
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)) // Colores de las partículas
                .setSpeedBetween(0f, 15f)     // Velocidad mínima y máxima
                .position(new Position.Relative(0.0,0.0).between(new Position.Relative(1.0,0.0)))
                .build();              // Construir la partida

        // konfettiView is the view inside the final dialog, assigned just before FinalDialog calls
        // this method.
        konfettiView.start(colorParty);
    }

    /**
     * Runs on every checkbox change, whether a box was checked or unchecked. It opens a new
     * FinalDialog each time a change leaves all ten boxes checked, so unchecking and rechecking
     * one box opens another dialog.
     */
    public void onAllChecked() {
        // Verifica si todos los CheckBox están marcados
        boolean allChecked = checkBox1.isChecked() && checkBox2.isChecked() &&
                checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked();

        if (allChecked) {
            new FinalDialog(this);
        }
    }

    /**
     * Replaces the default back handling: it finishes this screen and opens HiitActTabs. The close
     * button reuses this path.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        // Finishing here means this activity does not stay behind the tabs screen it opens.
        finish();
        intent = new Intent(Act06HNReps.this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout, including the ids that end in 15 for
        // the tenth exercise.
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: "
                + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization before the ad load
        // that is posted below.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Registers this id as a test device in the request configuration, which is applied before
        // any ad request is built.
        String deviceId = "ABCDEF012345";
        List<String> testDeviceIds = Arrays.asList(deviceId);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // *** *********** ***
        // layout AdView container
        adContainer = findViewById(R.id.ad_view_container);

        // *** *********** ***
        // Lógica para ocultar o mostrar el banner según SharedPreferences

        if (hasFlagSet(SubsActivity.PREF_SUB_MONTHLY) || hasFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                hasFlagSet(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE))
        {
            // Si está suscrito, ocultamos el banner
            adContainer.setVisibility(View.GONE);
        }
        else {
            // Si no tiene alguna sub , mostramos el banner
            adContainer.setVisibility(View.VISIBLE);
        }

        // Runs loadAd after the container has been laid out, so getAdSize can read a real width.
        // It runs whether the subscription check above hid the container or showed it; a hidden
        // container measures 0, so the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // *** *********** ***

        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Missing keys read as false. The checks below take the first true flag in the order
        // level1, level2, level3.
        boolean[] level1 = { prefs.getBoolean("level1", false) };
        boolean[] level2 = { prefs.getBoolean("level2", false) };
        boolean[] level3 = { prefs.getBoolean("level3", false) };

        // Each level pairs a rep count with rest seconds: level1 gives 20 and 50, level2 gives 25
        // and 40, and level3 gives 30 and 30. If no flag is true, the static fields keep their
        // earlier values.
        if(level1[0]) {
            levelRes = R.string.levelFacil;
            reps = "20";
            restTime = "50";
        } else if(level2[0]) {
            levelRes = R.string.levelMedio;
            reps = "25";
            restTime = "40";
        } else if(level3[0]) {
            levelRes = R.string.levelDificil;
            reps = "30";
            restTime = "30";
        }

        // Fixed resources for routine 06; the info and final dialogs read these statics later.
        imageRes = R.drawable.hiit_06;
        titleRes = R.string.hiit_06;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        // levelRes comes from the level branch above, so it holds a value only if a level flag was
        // set now or on an earlier run.
        level.setText(levelRes);

        // Each exercise takes its title and description from string resources and its GIF source
        // and video value from ExerciseImages and StringConstants, using the same number. The ten
        // numbers used here make up this routine.
        exercise1Title = getResources().getString(R.string.z11);
        exercise1Desc = getResources().getString(R.string.Desc_z11);
        exercise1Gif = ExerciseImages.exerciseImage11;
        exercise1Video = StringConstants.exerciseVideo11;

        exercise2Title = getResources().getString(R.string.z17);
        exercise2Desc = getResources().getString(R.string.Desc_z17);
        exercise2Gif = ExerciseImages.exerciseImage17;
        exercise2Video = StringConstants.exerciseVideo17;

        exercise3Title = getResources().getString(R.string.z21);
        exercise3Desc = getResources().getString(R.string.Desc_z21);
        exercise3Gif = ExerciseImages.exerciseImage21;
        exercise3Video = StringConstants.exerciseVideo21;

        exercise4Title = getResources().getString(R.string.z23);
        exercise4Desc = getResources().getString(R.string.Desc_z23);
        exercise4Gif = ExerciseImages.exerciseImage23;
        exercise4Video = StringConstants.exerciseVideo23;

        exercise5Title = getResources().getString(R.string.z37);
        exercise5Desc = getResources().getString(R.string.Desc_z37);
        exercise5Gif = ExerciseImages.exerciseImage37;
        exercise5Video = StringConstants.exerciseVideo37;

        exercise6Title = getResources().getString(R.string.z40);
        exercise6Desc = getResources().getString(R.string.Desc_z40);
        exercise6Gif = ExerciseImages.exerciseImage40;
        exercise6Video = StringConstants.exerciseVideo40;

        exercise7Title = getResources().getString(R.string.z55);
        exercise7Desc = getResources().getString(R.string.Desc_z55);
        exercise7Gif = ExerciseImages.exerciseImage55;
        exercise7Video = StringConstants.exerciseVideo55;

        exercise8Title = getResources().getString(R.string.z56);
        exercise8Desc = getResources().getString(R.string.Desc_z56);
        exercise8Gif = ExerciseImages.exerciseImage56;
        exercise8Video = StringConstants.exerciseVideo56;

        exercise9Title = getResources().getString(R.string.z75);
        exercise9Desc = getResources().getString(R.string.Desc_z75);
        exercise9Gif = ExerciseImages.exerciseImage75;
        exercise9Video = StringConstants.exerciseVideo75;

        exercise10Title = getResources().getString(R.string.z91);
        exercise10Desc = getResources().getString(R.string.Desc_z91);
        exercise10Gif = ExerciseImages.exerciseImage91;
        exercise10Video = StringConstants.exerciseVideo91;

        TextView text1 = findViewById(R.id.text01);
        text1.setText(exercise1Title);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(exercise2Title);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(exercise3Title);
        TextView text4 = findViewById(R.id.text04);
        text4.setText(exercise4Title);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(exercise5Title);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(exercise6Title);
        TextView text7 = findViewById(R.id.text07);
        text7.setText(exercise7Title);
        TextView text8 = findViewById(R.id.text08);
        text8.setText(exercise8Title);
        TextView text9 = findViewById(R.id.text09);
        text9.setText(exercise9Title);
        // The tenth exercise uses views whose ids end in 15, as do its GIF, reps, row and
        // checkbox.
        TextView text10 = findViewById(R.id.text15);
        text10.setText(exercise10Title);

        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each GIF source into its view asynchronously, tied to this activity's
        // lifecycle.
        Glide.with(this).load(exercise1Gif).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise10Gif).into(gif10);


        // All ten rows show the same rep count, taken from the chosen level.
        TextView rep1 = findViewById(R.id.reps01);
        rep1.setText(reps);
        TextView rep2 = findViewById(R.id.reps02);
        rep2.setText(reps);
        TextView rep3 = findViewById(R.id.reps03);
        rep3.setText(reps);
        TextView rep4 = findViewById(R.id.reps04);
        rep4.setText(reps);
        TextView rep5 = findViewById(R.id.reps05);
        rep5.setText(reps);
        TextView rep6 = findViewById(R.id.reps06);
        rep6.setText(reps);
        TextView rep7 = findViewById(R.id.reps07);
        rep7.setText(reps);
        TextView rep8 = findViewById(R.id.reps08);
        rep8.setText(reps);
        TextView rep9 = findViewById(R.id.reps09);
        rep9.setText(reps);
        TextView rep10 = findViewById(R.id.reps15);
        rep10.setText(reps);

        // Row containers; the tenth again uses the id ending in 15.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Each row sends its exercise under the keys titulo, desc, gif and video, which
        // DetailActCls must read under the same names. The listener reads the static fields when
        // tapped, not when it was attached.
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act06HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        // *** *********** ***

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Takes the same path as the system back action.
                onBackPressed();
            }
        });

        // *** *********** ***

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the shared menu dialog with this activity as its context.
                new MenuDialog(Act06HNReps.this);
            }
        });

        // *** *********** ***

        ImageView buttonHelp = findViewById(R.id.buttonInfo);
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows the routine summary that InfoDialog builds.
                new InfoDialog(Act06HNReps.this);
            }
        });

        // *** *********** ***

        onNewIntent(getIntent());

        // *** *********** ***

        // checkbox:
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        // The boxes are looked up only here, after the row listeners are attached, so onAllChecked
        // and resetCheckBoxes can run only once onCreate has reached this point.
        checkBox10 = findViewById(R.id.circle_check_box15);
        // *** *********** ***

        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                // isChecked is ignored; onAllChecked rereads all ten boxes itself.
                onAllChecked();
            }
        });

        // *** *********** ***

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
                onAllChecked();
            }
        });
    }

    // *****************************

    @Override
    public void onResume() {
        // Resumes the banner only if loadAd has already created it.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the ad before the superclass call, the reverse of the order used in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is destroyed. The field is still null if the
        // posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // *** *********** ***
    // Info Dialog ***
    // *** *********** ***
    public class InfoDialog {
        /**
         * Builds and shows the dialog during construction, so callers only need to create it. The
         * window is full width, sized to its content, anchored to the bottom with a transparent
         * background and the DialogAnimation style. It shows the routine title, description, reps
         * and rest time taken from the activity's static fields, and the OK button or the back
         * action dismisses it.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(reps);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView textTimeTittle = dialog.findViewById(R.id.tittle_time_reps);
            // The label above the value is set to the reps hint, and the coach image below is set
            // to the reps icon.
            textTimeTittle.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // *** *********** ***
    // Final Dialog ***
    // *** *********** ***
    public class FinalDialog {
        /**
         * Like InfoDialog, this dialog shows itself during construction. Besides closing, its
         * buttons open CoolDownAct without dismissing, clear all checkboxes and dismiss, or share
         * the app link text. It also starts the confetti.
         */
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Shows the same routine title and description as the main screen.
            textTittle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image.
            Animation animTrofeo = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(animTrofeo);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the cool-down screen on top while this dialog stays open.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clears the boxes before dismissing, so the list is empty when the dialog
                    // closes.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Sends the url_App string as plain text through the system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);

            // Writes the activity fields that startConfetti reads; this must come before the
            // startConfetti call below.
            confettiLogo = new Shape.DrawableShape(drawable, true);
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // A second burst of 50 particles per second for 5 seconds, about 250 in all, each
            // living 2000 ms and starting from relative x 0.0 to 1.0 at y 0.0. It plays only when
            // the confetti view is tapped.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiLogo)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts the same party again.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });
            // Activa el conffeti
            startConfetti();
            // The automatic burst starts just before the dialog is shown; both bursts draw on the
            // view inside this dialog.
            dialog.show();
        }
    }

}
