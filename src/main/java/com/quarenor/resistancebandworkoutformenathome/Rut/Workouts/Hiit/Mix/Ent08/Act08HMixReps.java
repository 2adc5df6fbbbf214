/*
 * Shows one HIIT workout of ten band and bodyweight exercises as a checklist screen, with a rep
 * count that depends on the chosen level, an animation for each exercise, and a banner ad for
 * users without a subscription. onCreate reads the level from the "Workout" preferences, fills the
 * public static fields with resource ids, texts, GIF sources and video keys, and binds them into
 * the layout. Each exercise row opens the detail screen with its own four values as extras. Every
 * checkbox change runs checkCompletion, which opens the finish dialog only when all ten boxes are
 * checked; that dialog can clear them again through uncheckAll. The ad view is built after the
 * container's first layout pass and then follows the activity's pause, resume and destroy calls,
 * while InfoDialog and FinishDialog read the static fields that onCreate must set first.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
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
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Holds the workout data in public static fields, so the values live at class level and are
 * overwritten each time an instance runs onCreate. The inner dialog classes read them directly
 * rather than taking them as arguments.
 */
public class Act08HMixReps extends AppCompatActivity {



    /**
     * Header image drawable id. It is always set to the same value in onCreate.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    /**
     * String resource id for the level label, chosen from the three level flags in onCreate. As a
     * static int it starts at 0, and it keeps its previous value whenever no level flag is true.
     */
    public static int levelResId;
    public static int coachResId;
    /**
     * Rep count shown in every reps field and in the info dialog: "20", "25" or "30" depending on
     * the level. It stays null until a level flag matches.
     */
    public static String repsText;
    /**
     * Rest time for the level, "50", "40" or "30". It is shown only in InfoDialog.
     */
    public static String restTimeText;

    // DECLARAMOS LOS GIF
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    /**
     * Slot 15 is the tenth exercise because the numbering skips 10 to 14. Its view ids use the
     * same 15: text15, gif15, reps15, layoutEjer15 and circle_check_box15.
     */
    public static String exercise15Gif;

    // DECLARAMOS LOS NOMBRES DE LOS ENTRENAMIENTOS
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise15Title;

    // DECLARAMOS LAS DESCRIPCIONES DE LOS ENTRENAMIENTOS DE LOS EJERCICIOS
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise15Desc;
    public static String exercise9Desc;

    //DECLARAMOS LOS VIDEOS DE LOS EJERCICIOS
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

    /**
     * Opened in onCreate on the "Workout" file. This is separate from the "MyPrf2023_1" file that
     * getPrefs uses for subscription flags.
     */
    SharedPreferences preferences;
    /**
     * Frame that hosts the banner. Its laid-out width drives the ad size, and it is set to GONE
     * for subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Created in setupAds, which runs from a posted runnable, so it can still be null when
     * lifecycle callbacks arrive. Every callback below checks for null before using it.
     */
    private AdView adView;


    /**
     * All ten are assigned near the end of onCreate. uncheckAll and checkCompletion dereference
     * every one of them, so neither may run before those assignments.
     */
    CircleCheckBox exerciseCheckBox1 ;
    CircleCheckBox exerciseCheckBox2 ;
    CircleCheckBox exerciseCheckBox3 ;
    CircleCheckBox exerciseCheckBox4 ;
    CircleCheckBox exerciseCheckBox5 ;
    CircleCheckBox exerciseCheckBox6 ;
    CircleCheckBox exerciseCheckBox7 ;
    CircleCheckBox exerciseCheckBox8 ;
    CircleCheckBox exerciseCheckBox9 ;
    CircleCheckBox exerciseCheckBox15 ;
    //WIDGET DE KONFETTIVIEW
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;


    /**
     * Converts the container width from pixels to density-independent pixels and asks the ads
     * library for an anchored adaptive banner of that width in the current orientation. For
     * example, a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, which is cast down
     * to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This width is 0 until the container has been laid out, and it stays 0 while the
        // container is GONE, which is the subscriber case.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width in pixels, so a zero width never reaches the size
        // request.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero instead of rounding, so 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in their own preferences file, opened in MODE_PRIVATE. Both flag
     * checks read from this file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Builds a fresh AdView, makes it the container's only child, sizes it and starts an ad load.
     * onCreate calls it from a Runnable posted on the container, so computeAdSize normally sees
     * the laid-out width.
     */
    private void setupAds() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate the advertisement size.
        AdSize adSize = computeAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request carries no extra targeting. No listener is attached, so this class never
        // observes whether the load succeeds or fails.
        adView.loadAd(adRequest);
    }

    /**
     * Resets all ten checkboxes; the "do it again" button in the finish dialog uses it. If
     * setChecked notifies the listeners, checkCompletion finds unchecked boxes and shows nothing.
     */
    public void uncheckAll() {
        exerciseCheckBox1.setChecked(false);
        exerciseCheckBox2.setChecked(false);
        exerciseCheckBox3.setChecked(false);
        exerciseCheckBox4.setChecked(false);
        exerciseCheckBox5.setChecked(false);
        exerciseCheckBox6.setChecked(false);
        exerciseCheckBox7.setChecked(false);
        exerciseCheckBox8.setChecked(false);
        exerciseCheckBox9.setChecked(false);
        exerciseCheckBox15.setChecked(false);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent. Its body matches
     * isSubscribedFlagSet; the two differ only in the keys callers pass.
     */
    public boolean isPremiumFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Reads the same preferences file as isPremiumFlagSet, also with false as the default.
     */
    public boolean isSubscribedFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Launches the automatic burst on the finish dialog's confetti view: 100 particles per second
     * for 5 seconds, 500 in total, in every direction (spread 360), at speeds 0 to 15. The shapes
     * include confettiShape, so the logo shape created in FinishDialog appears in this burst too.
     */
    public void showConfetti() {
        EmitterConfig emitterNormal = new Emitter(5, TimeUnit.SECONDS).perSecond(100);

        Party partyNormal = new PartyFactory(emitterNormal)
                .angle(90)
                .spread(360)
                .shapes(
                        Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiShape))
                .colors(
                        Arrays.asList(
                                0xFCE18A,
                                0xFF726D,
                                0xF4306D,
                                0xB48DEF))
                .setSpeedBetween(0.0F, 15.0F)
                .position(new Position.Relative(0.0,0.0).between(new Position.Relative(1.0,0.0)))
                .build();

        confettiView.start(partyNormal);
    }

    /**
     * Shows the finish dialog only when all ten boxes are checked and does nothing otherwise. It
     * runs after every checkbox change, so checking the last open box triggers it. Each call made
     * while all boxes are checked builds a new dialog.
     */
    public void checkCompletion() {
        if (exerciseCheckBox1.isChecked() &&
                exerciseCheckBox2.isChecked() &&
                exerciseCheckBox3.isChecked() &&
                exerciseCheckBox4.isChecked() &&
                exerciseCheckBox5.isChecked() &&
                exerciseCheckBox6.isChecked() &&
                exerciseCheckBox7.isChecked() &&
                exerciseCheckBox8.isChecked() &&
                exerciseCheckBox9.isChecked() &&
                exerciseCheckBox15.isChecked()
        ) {
            // Mostrar el dialog
            new FinishDialog(Act08HMixReps.this);
        }
    }


    /**
     * Builds and shows the completion dialog from its constructor; callers only construct it and
     * keep no reference. It also sets the activity's confettiView and confettiShape, which
     * showConfetti then uses.
     */
    public class FinishDialog {
        FinishDialog(Context context) {

            //Declaramos el dialog
            final Dialog dialog = new Dialog(context);
            //Hacemos que no se vea el titulo
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //Hacemos que la pantalla sea cancelable para que se pueda cerrar con el boton atras
            dialog.setCancelable(true);
            //hacemos que el fondo se vea transparente para que se pueda ver el layout personalizado
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // These calls come after setContentView: full width, height wrapped to the content,
            // the DialogAnimation style, and the sheet anchored to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Shows the workout's title and description from the static ids that onCreate set.
            textTittle.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descResId);

            //ACTIVAMOS EL BOTON DE REPETIR
            Button btnDoItAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the checklist so the workout can be repeated, then closes the dialog.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // The trophy image plays the "breath" animation while the dialog is open.
            ImageView imgTrof = dialog.findViewById(R.id.trofeo);
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrof.startAnimation(breathAnimation);




            //ACTIVAMOS EL BOTON DE SALIR
            Button btnSalir = dialog.findViewById(R.id.buttonSalir);
            btnSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            //ACTIVAMOS EL BOTON DE STRETCHING
            Button btnStretching = dialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen through the dialog's context. The dialog is not
                    // dismissed here.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            //ACTIVAMOS EL BOTON DE COMPARTIR
            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the text from R.string.url_App as plain text through the system
                    // chooser, titled "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Turns the app logo into a confetti shape. The field shares it with showConfetti.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);

            // This must be assigned before showConfetti below, because that method starts its
            // burst on this view.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Tap burst: 50 particles per second for 5 seconds, 250 in total. Each lives 2000 ms
            // and is aimed at angle 270 with a 90 degree spread, at speeds 1 to 5, from the top
            // edge between x 0 and 1.
            EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0F, 5.0F)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1, 0)
                    .build();
            // Each tap on the confetti view restarts this second party. The automatic burst comes
            // only from showConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            //lo ejecutamos
            showConfetti();

            //Mostramos el dialog
            dialog.show();
        }
    }

    /**
     * Builds and shows the workout info sheet from its constructor, with the same window setup as
     * FinishDialog. It shows the title, description, reps and rest time from the static fields, so
     * it reflects whatever onCreate last stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            //Declaramos el dialog
            final Dialog dialog = new Dialog(context);
            //Hacemos que no se vea el titulo
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //Hacemos que la pantalla sea cancelable para que se pueda cerrar con el boton atras
            dialog.setCancelable(true);
            //hacemos que el fondo se vea transparente para que se pueda ver el layout

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //AQUI CAMBIAMOS EL TEXTO DEL DIALOG
            TextView textTitle = dialog.findViewById(R.id.textRutina);
            textTitle.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // This field receives the rep count rather than a time. The heading and coach image
            // below are switched to their reps versions to match.
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // Rest time for the current level: "50", "40" or "30".
            textTimeRest.setText(restTimeText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Replaces the layout's heading with the reps hint, because this screen counts
            // repetitions.
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);


            //ACTIVAMOS EL BOTON DE SALIR
            Button btnSalir = dialog.findViewById(R.id.buttonOk);
            btnSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //Mostramos el dialog
            dialog.show();
        }

    }


    /**
     * Closes this screen and starts the HIIT tab screen as a new activity, instead of returning to
     * whatever was below. The close arrow in onCreate calls this too.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(Act08HMixReps.this, HiitActTabs.class));
    }

    @SuppressLint({"WrongViewCast", "MissingInflatedId"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps_hiit);



        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts ads SDK initialization. The completion callback is empty, so nothing waits for it
        // before setupAds requests an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device. setRequestConfiguration applies this to all
        // later ad requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);



        // Any one of the three subscription flags, or the active flag, hides the banner. All four
        // are read from the "MyPrf2023_1" file with false as the default.
        if (isSubscribedFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribedFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribedFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPremiumFlagSet((SubsActivity.PREF_SUB_ACTIVE))) {

            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }




        // Posting defers setupAds until after the container's first layout pass, so computeAdSize
        // can read a real width. This also runs for subscribers: their container is GONE, so the
        // width falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                setupAds();
            }
        });




        // The level flags come from the "Workout" preferences and each defaults to false.
        preferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean [] mIsActive = {
                preferences.getBoolean("level1", false),
                preferences.getBoolean("level2", false),
                preferences.getBoolean("level3", false),};

        // The first true flag wins. level1 gives "20" reps and "50" rest, level2 gives "25" and
        // "40", and level3 gives "30" and "30". If level1 and level3 are both true, level1 is
        // used. If none is true, the three level fields keep their current values.
        if (mIsActive[0]) {
            levelResId = R.string.levelFacil;
            repsText = "20";
            restTimeText = "50";
        }else if (mIsActive[1]) {
            levelResId = R.string.levelMedio;
            repsText = "25";
            restTimeText = "40";
        }else if (mIsActive[2]) {
            levelResId = R.string.levelDificil;
            repsText = "30";
            restTimeText = "30";
        }

        // These ids are fixed for this workout and do not depend on the level.
        imageResId = R.drawable.bandas_03;
        titleResId = R.string.hiit_08;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;

        //ENTRENAMIENTOS DONDE SE PONE LA IMAGEN
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        //ENTRENAMIENTOS DONDE SE PONE EL TITULO
        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(titleResId);
        //ENTRENAMIENTOS DONDE SE PONE LA DESCRIPCION
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descResId);
        //ENTRENAMIENTOS DONDE SE PONE EL NIVEL
        TextView textLevel = findViewById(R.id.level);
        // levelResId must hold a resource id here, which means a level flag must have matched in
        // this run or an earlier one.
        textLevel.setText(levelResId);

        //enlazamos el titulo de los ejercicios
        exercise1Title = getResources().getString(R.string.bandas_15);
        exercise1Desc = getResources().getString(R.string.bandas_15);
        exercise1Gif = menu.ExerciseImages.resistanceBandImage15;
        exercise1Video = menu.StringConstants.resistanceBandVideo15;

        //enlazamos el titulo de los ejercicios
        exercise2Title = getResources().getString(R.string.bandas_23);
        exercise2Desc = getResources().getString(R.string.bandas_23);
        exercise2Gif = menu.ExerciseImages.resistanceBandImage23;
        exercise2Video = menu.StringConstants.resistanceBandVideo23;

        //enlazamos el titulo de los ejercicios
        exercise3Title = getResources().getString(R.string.bandas_15);
        exercise3Desc = getResources().getString(R.string.bandas_15);
        exercise3Gif = menu.ExerciseImages.resistanceBandImage15;
        exercise3Video = menu.StringConstants.resistanceBandVideo15;

        //enlazamos el titulo de los ejercicios
        exercise4Title = getResources().getString(R.string.bandas_23);
        exercise4Desc = getResources().getString(R.string.bandas_23);
        exercise4Gif = menu.ExerciseImages.resistanceBandImage23;
        exercise4Video = menu.StringConstants.resistanceBandVideo23;

        //enlazamos el titulo de los ejercicios
        exercise5Title = getResources().getString(R.string.bandas_15);
        exercise5Desc = getResources().getString(R.string.bandas_15);
        exercise5Gif = menu.ExerciseImages.resistanceBandImage15;
        exercise5Video = menu.StringConstants.resistanceBandVideo15;


        //enlazamos el titulo de los ejercicios
        exercise6Title = getResources().getString(R.string.z90);
        exercise6Desc = getResources().getString(R.string.Desc_z90);
        exercise6Gif = menu.ExerciseImages.exerciseImage90;
        exercise6Video = menu.StringConstants.exerciseVideo90;

        //enlazamos el titulo de los ejercicios
        exercise7Title = getResources().getString(R.string.z46);
        exercise7Desc = getResources().getString(R.string.Desc_z46);
        exercise7Gif = menu.ExerciseImages.exerciseImage46;
        exercise7Video = menu.StringConstants.exerciseVideo46;

        //enlazamos el titulo de los ejercicios
        exercise8Title = getResources().getString(R.string.z47);
        exercise8Desc = getResources().getString(R.string.Desc_z47);
        exercise8Gif = menu.ExerciseImages.exerciseImage47;
        exercise8Video = menu.StringConstants.exerciseVideo47;

        //enlazamos el titulo de los ejercicios
        exercise9Title = getResources().getString(R.string.z70);
        exercise9Desc = getResources().getString(R.string.Desc_z70);
        exercise9Gif = menu.ExerciseImages.exerciseImage70;
        exercise9Video = menu.StringConstants.exerciseVideo70;



        //enlazamos el titulo de los ejercicios
        exercise15Title = getResources().getString(R.string.z78);
        exercise15Desc = getResources().getString(R.string.Desc_z78);
        exercise15Gif = menu.ExerciseImages.exerciseImage78;
        exercise15Video = menu.StringConstants.exerciseVideo78;

        //HAGO LLAMADA A LOS EJERCICIOS PARA PONERLOS EN LA VITRA
        TextView text01 = findViewById(R.id.text01);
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

        //menu.ExerciseImages aqui enlazamos los gif con la clase exercise
        // Crear un objeto GifImageView y establecer el recurso GIF como fuente
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exercise1Gif)
                .into(gif01);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise2Gif)
                .into(gif02);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise3Gif)
                .into(gif03);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise4Gif)
                .into(gif04);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise5Gif)
                .into(gif05);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise6Gif)
                .into(gif06);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise7Gif)
                .into(gif07);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise8Gif)
                .into(gif08);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise9Gif)
                .into(gif09);
        //CREO VARIABLE DE GIF Y PASO DESTINO EL GIF ASOCIADO AL ID
        GifImageView gif15= findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gif15);


        // Every row shows the same rep count for the chosen level, for example "25" at level2.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        TextView reps06= findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);


        //INICIO DE LINEAR LAYOUT DE EJERCICIOS
        //LLAMADA DE LINEARLAYOUT Y PREGUNTAR SI ESTÁ CLICKADO
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


       // EJECUTAMOS EL LINEARLAYOUT CUANDO ES CLICKADO
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                // Launch the activity
                startActivity(intent);
            }
        });


        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to start the DetailActCls
                Intent intent = new Intent(Act08HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                // Launch the activity
                startActivity(intent);
            }
        });

        //OBTENEMOS EL ID DEL BOTON QUE SERÁ NUESTRA FLECHA PARA REGRESAR EN LA ACTIVITY
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //SI APRENTAN ESTE BOTÓN DE REGRESAR EN LA FLECHITA SE ME CIERRA
                onBackPressed();
            }
        });

        //OBTENEMOS EL ID DEL BOTON DEL MENU
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Constructing the menu dialog is all that is needed here; the reference is never
                // used.
                menu.MenuDialog customDialog = new menu.MenuDialog(Act08HMixReps.this);

            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the menu: the InfoDialog constructor shows the sheet itself.
                InfoDialog infoDialog = new InfoDialog(Act08HMixReps.this);
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // The checkboxes are looked up only after the rows are set up. checkCompletion and
        // uncheckAll depend on these ten assignments.
        exerciseCheckBox1 = findViewById(R.id.circle_check_box1);
        exerciseCheckBox2 = findViewById(R.id.circle_check_box2);
        exerciseCheckBox3 = findViewById(R.id.circle_check_box3);
        exerciseCheckBox4 = findViewById(R.id.circle_check_box4);
        exerciseCheckBox5 = findViewById(R.id.circle_check_box5);
        exerciseCheckBox6 = findViewById(R.id.circle_check_box6);
        exerciseCheckBox7 = findViewById(R.id.circle_check_box7);
        exerciseCheckBox8 = findViewById(R.id.circle_check_box8);
        exerciseCheckBox9 = findViewById(R.id.circle_check_box9);
        exerciseCheckBox15 = findViewById(R.id.circle_check_box15);

        // Every box gets the same kind of listener. It ignores isChecked and rechecks all ten, so
        // the order in which boxes are checked does not matter.
        exerciseCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });

        exerciseCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });

        exerciseCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        exerciseCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        exerciseCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        exerciseCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        exerciseCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        exerciseCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        exerciseCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        exerciseCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView is still null if the posted setupAds has not run yet.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the activity's own pause handling runs.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The ad resumes after super.onResume, the reverse of the order in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
