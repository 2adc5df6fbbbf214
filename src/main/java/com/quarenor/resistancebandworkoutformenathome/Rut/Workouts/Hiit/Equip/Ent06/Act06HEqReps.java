/*
 * Shows one ten-exercise HIIT routine as a checklist, sets the rep count by the saved level, and
 * celebrates when every exercise is checked off. onCreate fills the static title, description, GIF
 * and video fields, binds them to the list rows and wires each row to the detail screen, then
 * binds the ten check boxes last. Every check box change calls onAllChecked, which opens
 * FinishDialog only when all ten are checked. FinishDialog must assign confettiView and
 * confettiRenderer before it calls launchConfetti, which reads both. A banner ad is hidden when a
 * subscription flag is set, loaded after layout, and paused, resumed and destroyed with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06;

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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class Act06HEqReps extends AppCompatActivity {

    /**
     * Stays null until FinishDialog finds the confetti view inside its own layout, so
     * launchConfetti works only after a FinishDialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-shaped particle made in FinishDialog and used by both the dialog's tap burst and
     * launchConfetti; null before the first FinishDialog.
     */
    Shape.DrawableShape confettiRenderer = null;

    /**
     * Holds the "Workout" preferences file with the level flags, which is a different file from
     * the one getAppPrefs reads for subscription flags.
     */
    SharedPreferences prefs;

    ///BANNER
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Assigned in onCreate before the posted ad load runs, so computeAdSize can read its width.
     */
    private FrameLayout adContainer;
    /**
     * Created only when loadBannerAd runs from the posted runnable, so it can still be null in
     * onPause, onResume or onDestroy, which is why each checks it first.
     */
    private AdView adView;
    /**
     * Returns an anchored adaptive banner size whose width is the container width converted from
     * pixels to density-independent units.
     */
    private AdSize computeAdSize() {
        // Take advantage of AdMob's adaptive ad sizing.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width in pixels; it is 0 when the container has not been laid out yet or is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates, for example 1080 px at density 2.75 gives 392.7,
        // cast to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The height is chosen by the ads library for the current orientation from this dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    ///GIF
    public static String exerciseTime, restTime,
            exercise1Title, exercise1Desc, exercise1Gif, exercise1Video,
            exercise2Title, exercise2Desc, exercise2Gif, exercise2Video,
            exercise3Title, exercise3Desc, exercise3Gif, exercise3Video,
            exercise4Title, exercise4Desc, exercise4Gif, exercise4Video,
            exercise5Title, exercise5Desc, exercise5Gif, exercise5Video,
            exercise6Title, exercise6Desc, exercise6Gif, exercise6Video,
            exercise7Title, exercise7Desc, exercise7Gif, exercise7Video,
            exercise8Title, exercise8Desc, exercise8Gif, exercise8Video,
            exercise9Title, exercise9Desc, exercise9Gif, exercise9Video,
            exercise15Title, exercise15Desc, exercise15Gif, exercise15Video;

    /**
     * These and the String fields above are static, so they are shared by every instance of this
     * activity; onCreate overwrites them and InfoDialog, FinishDialog and the row listeners read
     * whatever values were written last.
     */
    public static int hiitTitleRes, hiitDescRes, levelLabelRes, coachHintRes, imageRes;
    /**
     * Bound at the end of onCreate; resetChecks and onAllChecked dereference all ten, so neither
     * may run before that binding.
     */
    CircleCheckBox exerciseCheckBox1, exerciseCheckBox2, exerciseCheckBox3, exerciseCheckBox4, exerciseCheckBox5, exerciseCheckBox6,
            exerciseCheckBox7, exerciseCheckBox8, exerciseCheckBox9, exerciseCheckBox15;

    //Reinicio los checks
    public void resetChecks(){
        // Clears all ten boxes so the routine can be repeated from the "do it again" button in
        // FinishDialog.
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


    ///SUBS
    private SharedPreferences getAppPrefs() {
        // The file name and mode must match wherever these flags are written. A different name
        // reads an empty file, and every flag then comes back false.
        return getSharedPreferences("MyPrf2023_1",0);
    }
    /**
     * Returns false when the key was never written, so a missing flag counts as not subscribed.
     */
    public boolean readPrefFlag(String nombrepref){
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(nombrepref,false);
    }
    /**
     * Reads the same file and default as readPrefFlag; onCreate uses it for the three plan flags.
     */
    public boolean readSubFlag(String nombresub){
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(nombresub,false);
    }

    //Funcion para lanzar confetis
    public void launchConfetti() {
        // Reads the field set by FinishDialog; this method must be called after that assignment or
        // konfettiView is null.
        final KonfettiView konfettiView = confettiView;
        // Emits for five seconds at 100 particles per second, so one call produces about 500
        // particles.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a full 360 spread sends particles in every direction from anywhere along
        // the top edge, positions (0,0) to (1,0), at speeds from 0 to 15, using squares, circles
        // and the logo shape.
        Party party = new PartyFactory(emitterConfig)
                .angle(90).spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();
        // Starts on the dialog's view, so the burst plays over FinishDialog rather than the
        // activity layout.
        konfettiView.start(party);
    }

    //Cuando completo el entre
    public void onAllChecked() {
        // Called from every check box listener on any change, so unchecking a box also lands here
        // but only the state with all ten checked passes.
        if (exerciseCheckBox1.isChecked() &&
                exerciseCheckBox2.isChecked() &&
                exerciseCheckBox3.isChecked() &&
                exerciseCheckBox4.isChecked() &&
                exerciseCheckBox5.isChecked() &&
                exerciseCheckBox6.isChecked() &&
                exerciseCheckBox7.isChecked() &&
                exerciseCheckBox8.isChecked() &&
                exerciseCheckBox9.isChecked() &&
                exerciseCheckBox15.isChecked()){
            // Each pass of this test opens a new dialog, so leaving one box and checking it again
            // while the other nine are checked shows the dialog again.
            new FinishDialog(this);
        }

    }

    //OPEN DIALOG INFO DE LA RUTINA
    public class InfoDialog  {
        /**
         * Builds and shows a bottom dialog with the routine title, description, exercise time and
         * rest time taken from the static fields set in onCreate.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // Android requires window features to be requested before setContentView, so this call
            // must stay above it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, combined with bottom gravity below, make the dialog
            // sit as a sheet along the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.textRutina)).setText(hiitTitleRes);

            ((TextView)dialog.findViewById(R.id.textDesc)).setText(hiitDescRes);

            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);

            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(restTime);

            ((TextView)dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);

            ((ImageView)dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button)dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The constructor shows the dialog itself, so creating an InfoDialog is all the
            // callers do.
            dialog.show();
        }
    }

    //OPEN DIALOG OBJETIVO LOGRADOO
    public class FinishDialog  {
        /**
         * Builds the completion dialog with the routine title and description, its buttons, and
         * the confetti setup that launchConfetti depends on.
         */
        FinishDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.tTittle)).setText(hiitTitleRes);

            ((TextView)dialog.findViewById(R.id.tDesc)).setText(hiitDescRes);

            // Runs the breath animation on the trophy view for as long as the dialog is open.
            dialog.findViewById(R.id.trofeo).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            ((Button)dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            ((Button)dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the cool-down screen while the dialog stays open behind it.
                    context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });

            ((Button)dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every box before closing so the routine starts over; the boxes must
                    // already be bound, which they are by the time any box can be checked.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ((ImageButton)dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // MANDO LA INFORMACION AL INTENT
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Only the app link string is shared, as plain text.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));

                    // A chooser lets the user pick the target app each time instead of using a
                    // saved default.
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));

                }
            });



            //INIZIO EL KONFETTI

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must run before launchConfetti, which puts confettiRenderer into its shape list.
            confettiRenderer = new Shape.DrawableShape(drawable, true);
            // Points the shared field at this dialog's confetti view, so later launchConfetti
            // calls draw in the most recently built dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Fifty particles per second for five seconds gives about 250 particles per tap.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // This party is replayed on each tap of the confetti view: thin rectangles and the
            // logo shape leave from across the top edge at speeds 1 to 5 and live two seconds
            // each.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270).spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts the same party again, so repeated taps overlap bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });


            // Plays the opening burst before the dialog is shown, using the view and shape
            // assigned just above.
            launchConfetti();

            // Showing last means the dialog appears with its texts, listeners and confetti already
            // set.
            dialog.show();
        }
    }


    @Override
    public void onBackPressed() {

        // Finishing first and then opening the HIIT tabs screen replaces this activity rather than
        // returning to whatever started it.
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        // BANER AJUSTE DE SDK
        // Start the SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner is loaded later from the posted runnable
        // regardless of initialization status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device IDs as test devices for every later ad request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        // Must be assigned before the post below, since the runnable and computeAdSize both use
        // it.
        adContainer =  findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner; with all four false or absent it
        // stays visible.
        if (readSubFlag(SubsActivity.PREF_SUB_MONTHLY) || readSubFlag(SubsActivity.PREF_SUB_YEARLY) || readSubFlag(SubsActivity.PREF_SUB_LIFETIME) || readPrefFlag(SubsActivity.PREF_SUB_ACTIVE) ) {

            // ocultamos el anuncio si se ha suscrito
            adContainer.setVisibility(View.GONE);

        }else {

            // When the container is GONE it is laid out with width 0, so computeAdSize then falls
            // back to the screen width.
            adContainer.setVisibility(View.VISIBLE);

        }

        // Since we're loading the banner based on the adContainer size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        //TEMAS SELECCIONADOS
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Level flags are read once here; changes to the file after creation are not picked up
        // until the activity is created again.
        final boolean[] tema1 = {prefs.getBoolean("level1",false)};
        final boolean[] tema2 = {prefs.getBoolean("level2",false)};
        final boolean[] tema3 = {prefs.getBoolean("level3",false)};

        // TITULO LEVEL FACIL MEDIO AVANZADO
        if (tema1[0]) {
            // Flags are tested in order, so level1 wins when more than one is true; for example
            // level1 false and level2 true gives 25 and 40.
            levelLabelRes = R.string.levelFacil;
            exerciseTime = "20"; restTime = "50";

        }else if (tema2[0]){
            // The chosen exerciseTime is also shown as the rep count on every row below.
            levelLabelRes = R.string.levelMedio;
            exerciseTime = "25"; restTime = "40";

        }else if (tema3[0]){
            // If none of the three flags is true, none of these branches runs and levelLabelRes,
            // exerciseTime and restTime keep the values they held before, since they are static.
            levelLabelRes = R.string.levelDificil;
            exerciseTime = "30"; restTime = "30";

        }

        // TITULO DESCRIPCION E IMG E INFO
        imageRes = R.drawable.bandas_06;

        // The title and description set here are reused by InfoDialog and FinishDialog through the
        // static fields.
        hiitTitleRes = R.string.hiit_06;

        hiitDescRes = R.string.Desc_hiits;

        coachHintRes = R.string.coach_hiit;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);

        ((TextView) findViewById(R.id.titulo)).setText(hiitTitleRes);

        ((TextView) findViewById(R.id.desc)).setText(hiitDescRes);

        ((TextView) findViewById(R.id.level)).setText(levelLabelRes);

        //LOS EJERCICIOS E INFO
        exercise1Title = getResources().getString(R.string.bandas_31);
        // For exercises 1 to 5 the description is the same string resource as the title.
        exercise1Desc  = getResources().getString(R.string.bandas_31);
        // The GIF and video values come from constant holders, not from resources; Glide and the
        // detail screen receive them as they are.
        exercise1Gif   = ExerciseImages.resistanceBandImage31;
        exercise1Video = StringConstants.resistanceBandVideo31;

        exercise2Title = getResources().getString(R.string.bandas_06);
        exercise2Desc  = getResources().getString(R.string.bandas_06);
        exercise2Gif   = ExerciseImages.resistanceBandImage06;
        exercise2Video = StringConstants.resistanceBandVideo06;

        exercise3Title = getResources().getString(R.string.bandas_06);
        exercise3Desc  = getResources().getString(R.string.bandas_06);
        exercise3Gif   = ExerciseImages.resistanceBandImage06;
        exercise3Video = StringConstants.resistanceBandVideo06;


        exercise4Title = getResources().getString(R.string.bandas_17);
        exercise4Desc  = getResources().getString(R.string.bandas_17);
        exercise4Gif   = ExerciseImages.resistanceBandImage17;
        exercise4Video = StringConstants.resistanceBandVideo17;

        exercise5Title = getResources().getString(R.string.bandas_17);
        exercise5Desc  = getResources().getString(R.string.bandas_17);
        exercise5Gif   = ExerciseImages.resistanceBandImage17;
        exercise5Video = StringConstants.resistanceBandVideo17;

        // From exercise 6 on, each title has its own description resource.
        exercise6Title = getResources().getString(R.string.z40);
        exercise6Desc  = getResources().getString(R.string.Desc_z40);
        exercise6Gif   = ExerciseImages.exerciseImage40;
        exercise6Video = StringConstants.exerciseVideo40;

        exercise7Title = getResources().getString(R.string.z55);
        exercise7Desc  = getResources().getString(R.string.Desc_z55);
        exercise7Gif   = ExerciseImages.exerciseImage55;
        exercise7Video = StringConstants.exerciseVideo55;

        exercise8Title = getResources().getString(R.string.z56);
        exercise8Desc  = getResources().getString(R.string.Desc_z56);
        exercise8Gif   = ExerciseImages.exerciseImage56;
        exercise8Video = StringConstants.exerciseVideo56;

        exercise9Title = getResources().getString(R.string.z75);
        exercise9Desc  = getResources().getString(R.string.Desc_z75);
        exercise9Gif   = ExerciseImages.exerciseImage75;
        exercise9Video = StringConstants.exerciseVideo75;

        exercise15Title = getResources().getString(R.string.z91);
        exercise15Desc  = getResources().getString(R.string.Desc_z91);
        exercise15Gif   = ExerciseImages.exerciseImage91;
        exercise15Video = StringConstants.exerciseVideo91;

        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Each GifImageView is filled by Glide from the matching exercise's GIF value; the ten
        // loads are tied to this activity's lifecycle through Glide.with(this).
        final GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);

        final GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);

        final GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);

        final GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);

        final GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);

        final GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);

        final GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);

        final GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);

        final GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);

        final GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        ((TextView)findViewById(R.id.reps01)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps02)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps03)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps04)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps05)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps06)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps07)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps08)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps09)).setText(exerciseTime);

        ((TextView)findViewById(R.id.reps15)).setText(exerciseTime);

        // Each row layout is the tap target that opens that exercise's detail screen.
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

        // Each row listener reads the static fields when tapped, not when it is set up, so it
        // sends whatever values those fields hold at that moment.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                // Every row uses the same four extra keys, so the detail screen is one activity
                // shown with different content per row.
                i.putExtra("titulo", exercise1Title);
                i.putExtra("desc", exercise1Desc);
                i.putExtra("gif", exercise1Gif);
                i.putExtra("video", exercise1Video);
                startActivity(i);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise2Title);
                i.putExtra("desc", exercise2Desc);
                i.putExtra("gif", exercise2Gif);
                i.putExtra("video", exercise2Video);
                startActivity(i);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise3Title);
                i.putExtra("desc", exercise3Desc);
                i.putExtra("gif", exercise3Gif);
                i.putExtra("video", exercise3Video);
                startActivity(i);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise4Title);
                i.putExtra("desc", exercise4Desc);
                i.putExtra("gif", exercise4Gif);
                i.putExtra("video", exercise4Video);
                startActivity(i);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise5Title);
                i.putExtra("desc", exercise5Desc);
                i.putExtra("gif", exercise5Gif);
                i.putExtra("video", exercise5Video);
                startActivity(i);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise6Title);
                i.putExtra("desc", exercise6Desc);
                i.putExtra("gif", exercise6Gif);
                i.putExtra("video", exercise6Video);
                startActivity(i);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise7Title);
                i.putExtra("desc", exercise7Desc);
                i.putExtra("gif", exercise7Gif);
                i.putExtra("video", exercise7Video);
                startActivity(i);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise8Title);
                i.putExtra("desc", exercise8Desc);
                i.putExtra("gif", exercise8Gif);
                i.putExtra("video", exercise8Video);
                startActivity(i);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise9Title);
                i.putExtra("desc", exercise9Desc);
                i.putExtra("gif", exercise9Gif);
                i.putExtra("video", exercise9Video);
                startActivity(i);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act06HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise15Title);
                i.putExtra("desc", exercise15Desc);
                i.putExtra("gif", exercise15Gif);
                i.putExtra("video", exercise15Video);
                startActivity(i);
            }
        });

        ((ImageView) findViewById(R.id.buttonClose))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Uses the same path as the system back button, finishing this screen and
                        // opening the HIIT tabs.
                        onBackPressed();

                    }
                });

        ((ImageView) findViewById(R.id.buttonMenu))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The menu dialog receives this activity as its context.
                        new MenuDialog(Act06HEqReps.this);

                    }
                });

        ((ImageView) findViewById(R.id.buttonInfo))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the routine info sheet built from the static time and text fields.
                        new InfoDialog(Act06HEqReps.this);
                    }
                });

        // Passes the launching intent through onNewIntent while the check boxes are still unbound.
        onNewIntent(getIntent());

        //checks
        exerciseCheckBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        // The box ids must exist in the layout for all ten, since every later call on these fields
        // dereferences them.
        exerciseCheckBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        exerciseCheckBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        exerciseCheckBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        exerciseCheckBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        exerciseCheckBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        exerciseCheckBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        exerciseCheckBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        exerciseCheckBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        exerciseCheckBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // Asigna el CircleCheckBoxListener a cada CircleCheckBox
        exerciseCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // All ten listeners do the same thing, so the completion check runs after any single
            // box changes.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The isChecked value is not used; onAllChecked reads the state of all ten boxes
                // itself.
                onAllChecked();
            }
        });

        exerciseCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        exerciseCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
    }

    private void loadBannerAd() {
        // Create an ad view.
        adView = new AdView(this);
        // The unit ID is set before loadAd, which the ads library needs before a request can be
        // made.
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container first keeps one banner in it even if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = computeAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size was set just above, which must happen before loadAd.
        adView.loadAd(adRequest);
    }

    //BANNER
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; skipped when the posted load never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before super.onPause stops the banner's refresh while the screen is in the
            // background.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes only after the activity itself has resumed, the reverse of the order
        // used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
