/*
 * Shows a fixed fifteen-exercise resistance-band workout as a checklist screen, with reps and rest
 * figures that depend on a duration flag and a level flag read from the "Workout" preferences.
 * onCreate fills the header and every exercise row. It posts the banner load until the ad
 * container has been laid out, sends row taps to a detail screen, and connects each circle check
 * box to checkAllCompleted. When all fifteen boxes are checked, FinalDialog opens, assigns the
 * confetti view and logo shape, then calls launchConfetti, which depends on those two fields
 * already being set. The workout values live in public static fields that the inner dialogs and
 * every instance of this activity share, and the banner view follows the activity's pause, resume
 * and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The workout state sits in static fields rather than instance fields, so the two inner dialog
 * classes and the detail intents read them directly. It also outlives this activity, and any new
 * instance overwrites it in onCreate.
 */
public class Act15WMixReps extends AppCompatActivity {

    // Anuncios
    private FrameLayout adContainer;
    /**
     * Created only inside loadBannerAd, which runs from a task posted in onCreate, so it stays
     * null until that task has run; each lifecycle method below checks for null before using it.
     */
    private AdView adView;
    /**
     * Holds the "Workout" store opened in onCreate for the duration and level flags; subscription
     * flags come from a different store through getPrefs.
     */
    SharedPreferences prefs;

    // Vistas
    CircleCheckBox circleCheck1, circleCheck2, circleCheck3, circleCheck4, circleCheck5, circleCheck6,
                   circleCheck7, circleCheck8, circleCheck9, circleCheck10, circleCheck11, circleCheck12, circleCheck13, circleCheck14, circleCheck15;
    /**
     * Kept as strings because they go straight into TextView.setText. They stay null until
     * onCreate finds both a duration flag and a level flag set, and after that they keep the last
     * chosen pair across instances.
     */
    public static String repsTime, restTime;
    /**
     * Resource ids used by the header and both dialogs. As static ints they start at 0 in a fresh
     * process, and descResId and levelResId keep their previous value when no matching flag is
     * set.
     */
    public static int levelResId, titleResId, descResId, coachResId, imageResId;
    /**
     * Slot n of the title, description, GIF and video fields describes one exercise. It must line
     * up with the views numbered n in the layout, because row n's text view and click listener
     * both read slot n.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6,
                          exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6,
                          exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Video references are never shown on this screen; they are only forwarded to the detail
     * screen when a row is tapped.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6,
                          exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * GIF sources are handed to Glide for the row images and are also forwarded in the detail
     * intent.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6,
                          exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    // Confetti
    KonfettiView confettiView = null;
    /**
     * Both start null and are assigned only inside FinalDialog; launchConfetti reads both, so it
     * needs a FinalDialog to have been built first.
     */
    Shape.DrawableShape confettiShape = null;

    // Ajustar anuncios
    private AdSize createAdSize() {
        // Converts the container width from pixels to dp for an anchored adaptive banner. For a
        // 1080 px wide container at density 2.75, 1080 / 2.75 = 392.7, which the int cast
        // truncates to 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width reads 0 before the first layout pass and while the container is GONE. The
        // screen width in pixels is used then, so the dp value passed on is never 0.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The size follows the current orientation, which onCreate locks to portrait before
        // anything is measured.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // SharedPreferences
    private SharedPreferences getPrefs() {
        // Opened on each call. hasSubsFlag and hasPurchaseFlag both read through it, so a flag
        // written to this store under the same key is seen the next time onCreate checks it.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Anuncios
    private void loadBannerAd() {
        // A new AdView replaces whatever the field held. The container is emptied before the view
        // is added, so only this banner sits in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and set before loadAd, since a banner
        // needs its size fixed before a request is made.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // A plain request with no extras; the test-device configuration set in onCreate already
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Cerrar
    @Override
    public void onBackPressed() {
        // Back does not return to whatever screen was below this one: it finishes this activity
        // and starts the workout tabs screen. super is not called, so the default back handling
        // never runs, and the close icon routes through here too.
        Activity activity = this;
        activity.finish();
        activity.startActivity(new Intent(activity, WokoutsActTabs.class));
    }

    /**
     * Order matters in onCreate. The layout is set before any findViewById, the workout statics
     * are filled before the header and rows read them, and the check boxes are looked up last,
     * with every field assigned before any box listener can call checkAllCompleted, which reads
     * all fifteen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked before the layout is inflated, so the screen and the banner width are always
        // worked out for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization runs asynchronously and its completion callback does nothing; the banner
        // request itself is only issued later, from the posted task.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // Registers the listed device id to receive test ads; the configuration applies to
        // requests made after this call, including the banner loaded from the posted task.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four keys is true in the subscription store, the banner area is
        // hidden; the area is shown only when all four are absent or false.
        if (hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) || hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) ||
                hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) || hasSubsFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the ad load until after the first layout pass, so createAdSize can read
        // the container's real width instead of falling back to the screen width on every start.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Configuración guardada del entrenamiento
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once here; changes to the store while this screen stays open are not
        // picked up until onCreate runs again.
        boolean[] min15 = {prefs.getBoolean("15min", false)};
        boolean[] min20 = {prefs.getBoolean("20min", false)};
        boolean[] min25 = {prefs.getBoolean("25min", false)};
        boolean[] level1 = {prefs.getBoolean("level1", false)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Reps y descanso según duración y nivel
        if (min15[0]){
            descResId = R.string.Desc_PorMusculo_15;
            // Within every duration, each step up in level adds 5 to reps and takes 5 off rest,
            // e.g. 15 minutes runs 10/40, 15/35, 20/30.
            if (level1[0]){
                levelResId = R.string.levelFacil;
                repsTime = "10";
                restTime = "40";
            }else if (level2[0]){
                levelResId = R.string.levelMedio;
                repsTime = "15";
                restTime = "35";
            }else if (level3[0]){
                levelResId = R.string.levelDificil;
                repsTime = "20";
                restTime = "30";
            }
        }else if (min20[0]){
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]){
                levelResId = R.string.levelFacil;
                repsTime = "15";
                restTime = "50";
            }else if (level2[0]){
                levelResId = R.string.levelMedio;
                repsTime = "20";
                restTime = "45";
            }else if (level3[0]){
                levelResId = R.string.levelDificil;
                repsTime = "25";
                restTime = "40";
            }
        }else if (min25[0]){
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]){
                levelResId = R.string.levelFacil;
                repsTime = "15";
                restTime = "65";
            }else if (level2[0]){
                levelResId = R.string.levelMedio;
                repsTime = "20";
                restTime = "60";
            }else if (level3[0]){
                levelResId = R.string.levelDificil;
                repsTime = "25";
                restTime = "55";
            }
        }

        //Cargamos datos en encabezado
        imageResId = R.drawable.clases_15;
        titleResId = R.string.clases_15;
        coachResId = R.string.coach_workout;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        TextView Itittle = findViewById(R.id.titulo);
        Itittle.setText(titleResId);
        TextView Idesc = findViewById(R.id.desc);
        Idesc.setText(descResId);
        TextView Ilevel = findViewById(R.id.level);
        Ilevel.setText(levelResId);

        // Textos de ejercicios
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        exerciseGif1 = ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;

        exerciseTitle2 = getResources().getString(R.string.bandas_05);
        exerciseDesc2 = getResources().getString(R.string.bandas_05);
        exerciseGif2 = ExerciseImages.resistanceBandImage05;
        exerciseVideo2 = StringConstants.resistanceBandVideo05;

        exerciseTitle3 = getResources().getString(R.string.bandas_06);
        exerciseDesc3 = getResources().getString(R.string.bandas_06);
        exerciseGif3 = ExerciseImages.resistanceBandImage06;
        exerciseVideo3 = StringConstants.resistanceBandVideo06;

        exerciseTitle4 = getResources().getString(R.string.bandas_09);
        exerciseDesc4 = getResources().getString(R.string.bandas_09);
        exerciseGif4 = ExerciseImages.resistanceBandImage09;
        exerciseVideo4 = StringConstants.resistanceBandVideo09;

        exerciseTitle5 = getResources().getString(R.string.bandas_10);
        exerciseDesc5 = getResources().getString(R.string.bandas_10);
        exerciseGif5 = ExerciseImages.resistanceBandImage10;
        exerciseVideo5 = StringConstants.resistanceBandVideo10;

        exerciseTitle6 = getResources().getString(R.string.bandas_15);
        exerciseDesc6 = getResources().getString(R.string.bandas_15);
        exerciseGif6 = ExerciseImages.resistanceBandImage15;
        exerciseVideo6 = StringConstants.resistanceBandVideo15;

        exerciseTitle7 = getResources().getString(R.string.bandas_18);
        exerciseDesc7 = getResources().getString(R.string.bandas_18);
        exerciseGif7 = ExerciseImages.resistanceBandImage18;
        exerciseVideo7 = StringConstants.resistanceBandVideo18;

        // From slot 8 on, each description comes from its own Desc_ string and the media from the
        // general exercise constants instead of the band-specific ones.
        exerciseTitle8 = getResources().getString(R.string.z20);
        exerciseDesc8 = getResources().getString(R.string.Desc_z20);
        exerciseGif8 = ExerciseImages.exerciseImage20;
        exerciseVideo8 = StringConstants.exerciseVideo20;

        exerciseTitle9 = getResources().getString(R.string.z24);
        exerciseDesc9 = getResources().getString(R.string.Desc_z24);
        exerciseGif9 = ExerciseImages.exerciseImage24;
        exerciseVideo9 = StringConstants.exerciseVideo24;

        exerciseTitle10 = getResources().getString(R.string.z25);
        exerciseDesc10 = getResources().getString(R.string.Desc_z25);
        exerciseGif10 = ExerciseImages.exerciseImage25;
        exerciseVideo10 = StringConstants.exerciseVideo25;

        exerciseTitle11 = getResources().getString(R.string.z26);
        exerciseDesc11 = getResources().getString(R.string.Desc_z26);
        exerciseGif11 = ExerciseImages.exerciseImage26;
        exerciseVideo11 = StringConstants.exerciseVideo26;

        exerciseTitle12 = getResources().getString(R.string.z27);
        exerciseDesc12 = getResources().getString(R.string.Desc_z27);
        exerciseGif12 = ExerciseImages.exerciseImage27;
        exerciseVideo12 = StringConstants.exerciseVideo27;

        exerciseTitle13 = getResources().getString(R.string.z29);
        exerciseDesc13 = getResources().getString(R.string.Desc_z29);
        exerciseGif13 = ExerciseImages.exerciseImage29;
        exerciseVideo13 = StringConstants.exerciseVideo29;

        exerciseTitle14 = getResources().getString(R.string.z30);
        exerciseDesc14 = getResources().getString(R.string.Desc_z30);
        exerciseGif14 = ExerciseImages.exerciseImage30;
        exerciseVideo14 = StringConstants.exerciseVideo30;

        exerciseTitle15 = getResources().getString(R.string.z31);
        exerciseDesc15 = getResources().getString(R.string.Desc_z31);
        exerciseGif15 = ExerciseImages.exerciseImage31;
        exerciseVideo15 = StringConstants.exerciseVideo31;

        // Titles go into rows 1 to 15 in order; each text view id and its static field carry the
        // same number.
        TextView tittle01 = findViewById(R.id.text01);tittle01.setText(exerciseTitle1);
        TextView tittle02 = findViewById(R.id.text02); tittle02.setText(exerciseTitle2); 
        TextView tittle03 = findViewById(R.id.text03);tittle03.setText(exerciseTitle3);
        TextView tittle04 = findViewById(R.id.text04);tittle04.setText(exerciseTitle4);
        TextView tittle05 = findViewById(R.id.text05);tittle05.setText(exerciseTitle5);
        TextView tittle06 = findViewById(R.id.text06);tittle06.setText(exerciseTitle6);
        TextView tittle07 = findViewById(R.id.text07);tittle07.setText(exerciseTitle7);
        TextView tittle08 = findViewById(R.id.text08);tittle08.setText(exerciseTitle8);
        TextView tittle09 = findViewById(R.id.text09);tittle09.setText(exerciseTitle9);
        TextView tittle10 = findViewById(R.id.text10); tittle10.setText(exerciseTitle10);
        TextView tittle11 = findViewById(R.id.text11);tittle11.setText(exerciseTitle11);
        TextView tittle12 = findViewById(R.id.text12);tittle12.setText(exerciseTitle12);
        TextView tittle13 = findViewById(R.id.text13);tittle13.setText(exerciseTitle13);
        TextView tittle14 = findViewById(R.id.text14);tittle14.setText(exerciseTitle14);
        TextView tittle15 = findViewById(R.id.text15);tittle15.setText(exerciseTitle15);

        // GIFs
        GifImageView mgif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(mgif01);
        GifImageView mgif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(mgif02);
        GifImageView mgif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(mgif03);
        GifImageView mgif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(mgif04);
        GifImageView mgif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(mgif05);
        GifImageView mgif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(mgif06);
        GifImageView mgif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(mgif07);
        GifImageView mgif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(mgif08);
        GifImageView mgif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(mgif09);
        GifImageView mgif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(mgif10);
        GifImageView mgif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(mgif11);
        GifImageView mgif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(mgif12);
        GifImageView mgif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(mgif13);
        GifImageView mgif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(mgif14);
        GifImageView mgif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(mgif15);

        // Mostrar Reps
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsTime);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsTime);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsTime);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsTime);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsTime);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsTime);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsTime);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsTime);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsTime);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsTime);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsTime);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsTime);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsTime);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsTime);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsTime);

        // Detalles ejercicios
        LinearLayout layoutExer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutExer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutExer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutExer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutExer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutExer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutExer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutExer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutExer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutExer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutExer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutExer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutExer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutExer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutExer15 = findViewById(R.id.layoutEjer15);

        // Each listener reads the static fields when the row is tapped, not when the listener is
        // set, so it passes on whatever values those fields hold at that moment.
        layoutExer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four extras carry slot 1's title, description, GIF source and video
                // reference under fixed string keys; the other fourteen listeners use the same
                // keys with their own slot.
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutExer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutExer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutExer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutExer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutExer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutExer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutExer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutExer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutExer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutExer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutExer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutExer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutExer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Last row, same pattern with slot 15; a sixteenth exercise would need a new row view,
        // slot fields, listener and check box.
        layoutExer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act15WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Ícono Cerrar
        ImageView iconClose = findViewById(R.id.buttonClose);
        // The close icon calls onBackPressed directly, so both paths finish this screen and open
        // the tabs screen.
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Ícono Menu
        ImageView iconMenu = findViewById(R.id.buttonMenu);
        // Opens the shared menu dialog with this activity as its context; the new instance is not
        // kept in any field.
        iconMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act15WMixReps.this);
            }
        });

        // Ícono Info
        ImageView iconInfo = findViewById(R.id.buttonInfo);
        // InfoDialog is an inner class, so it reads the reps, rest and resource ids current at the
        // moment of the tap.
        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act15WMixReps.this);
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);

        // Every box is assigned before any listener is attached, because the first callback from
        // any box makes checkAllCompleted dereference all fifteen fields.
        circleCheck1 = findViewById(R.id.circle_check_box1);
        circleCheck2 = findViewById(R.id.circle_check_box2);
        circleCheck3 = findViewById(R.id.circle_check_box3);
        circleCheck4 = findViewById(R.id.circle_check_box4);
        circleCheck5 = findViewById(R.id.circle_check_box5);
        circleCheck6 = findViewById(R.id.circle_check_box6);
        circleCheck7 = findViewById(R.id.circle_check_box7);
        circleCheck8 = findViewById(R.id.circle_check_box8);
        circleCheck9 = findViewById(R.id.circle_check_box9);
        circleCheck10 = findViewById(R.id.circle_check_box10);
        circleCheck11 = findViewById(R.id.circle_check_box11);
        circleCheck12 = findViewById(R.id.circle_check_box12);
        circleCheck13 = findViewById(R.id.circle_check_box13);
        circleCheck14 = findViewById(R.id.circle_check_box14);
        circleCheck15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores isChecked and re-tests all fifteen boxes, so the outcome depends
        // only on the full set, not on which box changed.
        circleCheck1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        circleCheck15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
    }

    /**
     * Reads a boolean from the subscription store and returns false when the key is missing;
     * onCreate calls this and hasPurchaseFlag on four keys to decide banner visibility.
     */
    public boolean hasSubsFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    public boolean hasPurchaseFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Fires 100 pieces per second for 5 seconds, about 500 in all, from points along the top edge
     * (relative x 0.0 to 1.0 at y 0.0), with spread 360 and speeds 0 to 15. The shape list
     * includes confettiShape and the party draws into confettiView, so this must run after
     * FinalDialog has set both, as FinalDialog does just before showing.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[] { Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape }))
                .colors(Arrays.asList(new Integer[] { 16572810, 16740973, 16003181, 11832815 }))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        confettiView.start(party);
    }

    /**
     * Clears every box for a repeat run. Even if setChecked notifies the listeners, box 1 is
     * cleared first, so each resulting checkAllCompleted call fails its test and no new final
     * dialog opens.
     */
    public void resetCheckBoxes() {
        circleCheck1.setChecked(false);
        circleCheck2.setChecked(false);
        circleCheck3.setChecked(false);
        circleCheck4.setChecked(false);
        circleCheck5.setChecked(false);
        circleCheck6.setChecked(false);
        circleCheck7.setChecked(false);
        circleCheck8.setChecked(false);
        circleCheck9.setChecked(false);
        circleCheck10.setChecked(false);
        circleCheck11.setChecked(false);
        circleCheck12.setChecked(false);
        circleCheck13.setChecked(false);
        circleCheck14.setChecked(false);
        circleCheck15.setChecked(false);
    }

    /**
     * The && chain stops at the first unchecked box. A dialog opens each time all fifteen become
     * checked; nothing records that one was shown, so unchecking a box and checking it again opens
     * another.
     */
    public void checkAllCompleted() {
        if (circleCheck1.isChecked() && circleCheck2.isChecked() && circleCheck3.isChecked() && circleCheck4.isChecked() && circleCheck5.isChecked() && circleCheck6.isChecked()
                && circleCheck7.isChecked() && circleCheck8.isChecked() && circleCheck9.isChecked() && circleCheck10.isChecked() && circleCheck11.isChecked() && circleCheck12.isChecked() 
                && circleCheck13.isChecked() && circleCheck14.isChecked() && circleCheck15.isChecked()) {
            new FinalDialog(Act15WMixReps.this);
        }
    }

    // Dialog Final
    public class FinalDialog {
        /**
         * Builds, fills and shows the completion dialog in one constructor call; callers only use
         * new and drop the reference. The content view is set before the views are looked up,
         * because dialog.findViewById searches that inflated layout.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. The window spans
            // the screen width, wraps its content height, sits at the bottom and uses the dialog
            // animation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description repeat the workout-level values shown in the activity header.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleResId);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy animation is loaded with the dialog's context and started on the image
            // before show() is called.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen on top without dismissing this dialog or finishing the
            // workout screen.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Clears all fifteen boxes before dismissing, so the checklist starts empty and the
            // final dialog can be reached again.
            Button buttonReps = dialog.findViewById(R.id.DoItAgain);
            buttonReps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app URL string from resources as plain text through the system
                    // chooser, under a fixed chooser title.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape and is stored in the activity field, so
            // launchConfetti below mixes it with squares and circles.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Stored in the activity field that launchConfetti draws into; each new FinalDialog
            // replaces both confetti fields with its own.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A tap-triggered burst: 50 pieces per second for 5 seconds, each living 2000 ms,
            // speeds 1 to 5, spread 90, emitted across the span 0.0 to 1.0 along the top.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts another burst of this prepared party, alongside
            // the one launched on open.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Runs only after confettiView and confettiShape are assigned above; calling it any
            // earlier on the first completion would find both fields still null.
            launchConfetti();
            dialog.show();
        }
    }

    // Dialog Info
    public class InfoDialog {
        /**
         * Same bottom-anchored window setup as FinalDialog, filled with the current workout's
         * title, description, reps and rest, and shown as soon as it is constructed.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            // Shows the same reps string as every row, plus the rest value that no row on the main
            // screen displays.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsTime);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            // The heading is replaced with the reps hint and the coach image with the reps icon,
            // so this dialog layout presents the workout in reps terms.
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // Anuncios ciclo de vida
    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted banner task ran; the
        // banner is destroyed before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, and a banner not yet created is
        // skipped.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass resumes first, then the banner, so the ad only restarts once the activity
        // is active again.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
