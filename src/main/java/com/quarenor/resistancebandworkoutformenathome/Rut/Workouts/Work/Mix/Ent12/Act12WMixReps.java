/*
 * Shows one fixed workout as a checklist of fifteen exercises and celebrates when every exercise
 * is ticked. onCreate reads duration and level flags from the "Workout" preferences to choose the
 * description, level text, shown count and rest value, and stores them in public static fields
 * that the two inner dialog classes read later. Each row shows a name, an image loaded by Glide
 * and the count, and tapping a row opens DetailActCls with that row's data. Every tick box change
 * runs checkAllChecked, which opens FinalDialog once all fifteen are ticked. A banner ad is built
 * after layout into a container that is hidden when any subscription flag is set, and the banner
 * is paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12;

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
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for one workout list. Most state lives in static fields, so values written by one
 * instance stay visible to later instances and to any class that reads them.
 */
public class Act12WMixReps extends AppCompatActivity {
    /**
     * Stays null until FinalDialog assigns it from the dialog layout, so showConfetti can only run
     * after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Logo shape built in FinalDialog and reused by showConfetti's party; null before the first
     * completion dialog.
     */
    Shape.DrawableShape confettiDrawable = null;
    /**
     * Holds the "Workout" preferences file that the duration and level flags are read from in
     * onCreate.
     */
    SharedPreferences prefs;
    /**
     * Created in loadAd only, so it is null until the posted load runs; the lifecycle methods
     * check for that before calling it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Fifteen exercise names, one per row in list order; they are also sent as the "titulo" extra
     * when a row is tapped.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Image sources handed to Glide as strings, one per row.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Text shown for every row's count and in InfoDialog. These are set only when a duration flag
     * and a level flag both match in onCreate; otherwise they keep whatever an earlier run stored,
     * or stay null.
     */
    public static String exerciseTime, restTime;
    /**
     * The fifteen tick boxes whose combined state decides when the completion dialog appears.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Resource ids chosen in onCreate and read again by FinalDialog and InfoDialog, which have no
     * other way to get them.
     */
    public static int titleRes, descRes, levelRes, coachTextRes, imageRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with a listener that does nothing; loadAd below does not wait for
        // this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Registers a test device identifier so that requests from a matching device receive test
        // ads; the configuration must be set before requests are made to take effect for them.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Container used both for the visibility choice below and, in getAdSize, as the source of
        // the banner width.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the ad area. All four are read from the
        // "MyPrf2023_1" file with a default of false, so a key that was never written counts as
        // not subscribed.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting the load defers it until the container has been through layout, so getAdSize can
        // usually read a real width. The load runs whether the container is visible or gone; a
        // gone container reports width 0 and getAdSize then falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The flags below are each read once; changing them later has no effect on this screen
        // until it is created again.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] isChecked15min = {prefs.getBoolean("15min", false)};
        boolean[] isChecked20min = {prefs.getBoolean("20min", false)};
        boolean[] isChecked25min = {prefs.getBoolean("25min", false)};
        boolean[] isChecked1 = {prefs.getBoolean("level1", false)};
        boolean[] isChecked2 = {prefs.getBoolean("level2", false)};
        boolean[] isChecked3 = {prefs.getBoolean("level3", false)};

        // The checks run in a fixed order: 15min before 20min before 25min, and within each,
        // level1 before level2 before level3. If both "20min" and "level2" are true, exerciseTime
        // becomes "20" and restTime "45". If more than one flag is true, the first match in this
        // order wins.
        if (isChecked15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (isChecked1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10"; restTime = "40";
            } else if (isChecked2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15"; restTime = "35";
            } else if (isChecked3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20"; restTime = "30";
            }
        } else if (isChecked20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (isChecked1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15"; restTime = "50";
            } else if (isChecked2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20"; restTime = "45";
            } else if (isChecked3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25"; restTime = "40";
            }
        } else if (isChecked25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (isChecked1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15"; restTime = "65";
            } else if (isChecked2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20"; restTime = "60";
            } else if (isChecked3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25"; restTime = "55";
            }
        }

        // Image, title and coach text are the same for every duration and level; only the
        // description, level and times vary.
        imageRes = R.drawable.clases_12;
        titleRes = R.string.clases_12;
        coachTextRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        // Uses descRes as a resource id, so it relies on one of the duration branches having set
        // it in this run or an earlier one.
        textViewDesc.setText(descRes);

        textView = findViewById(R.id.level);
        textView.setText(levelRes);

        // Fills the fifteen rows in display order. Rows 4 to 6 reuse the exercises of rows 1 to 3,
        // and rows 7 to 15 take different ones. Each row's image and video come from the
        // ExerciseImages and StringConstants tables at the matching suffix.
        exerciseTitle1 = getResources().getString(R.string.bandas_13);
        exerciseDesc1 = getResources().getString(R.string.bandas_13);
        exerciseGif1 = ExerciseImages.resistanceBandImage13;
        exerciseVideo1 = StringConstants.resistanceBandVideo13;

        exerciseTitle2 = getResources().getString(R.string.bandas_04);
        exerciseDesc2 = getResources().getString(R.string.bandas_04);
        exerciseGif2 = ExerciseImages.resistanceBandImage04;
        exerciseVideo2 = StringConstants.resistanceBandVideo04;

        exerciseTitle3 = getResources().getString(R.string.bandas_16);
        exerciseDesc3 = getResources().getString(R.string.bandas_16);
        exerciseGif3 = ExerciseImages.resistanceBandImage16;
        exerciseVideo3 = StringConstants.resistanceBandVideo16;

        exerciseTitle4 = getResources().getString(R.string.bandas_13);
        exerciseDesc4 = getResources().getString(R.string.bandas_13);
        exerciseGif4 = ExerciseImages.resistanceBandImage13;
        exerciseVideo4 = StringConstants.resistanceBandVideo13;

        exerciseTitle5 = getResources().getString(R.string.bandas_04);
        exerciseDesc5 = getResources().getString(R.string.bandas_04);
        exerciseGif5 = ExerciseImages.resistanceBandImage04;
        exerciseVideo5 = StringConstants.resistanceBandVideo04;

        exerciseTitle6 = getResources().getString(R.string.bandas_16);
        exerciseDesc6 = getResources().getString(R.string.bandas_16);
        exerciseGif6 = ExerciseImages.resistanceBandImage16;
        exerciseVideo6 = StringConstants.resistanceBandVideo16;

        // From here the rows switch from the resistance band constants to the general exercise
        // constants in the same tables.
        exerciseTitle7 = getResources().getString(R.string.z22);
        exerciseDesc7 = getResources().getString(R.string.z22);
        exerciseGif7 = ExerciseImages.exerciseImage22;
        exerciseVideo7 = StringConstants.exerciseVideo22;

        exerciseTitle8 = getResources().getString(R.string.z41);
        exerciseDesc8 = getResources().getString(R.string.z41);
        exerciseGif8 = ExerciseImages.exerciseImage41;
        exerciseVideo8 = StringConstants.exerciseVideo41;

        exerciseTitle9 = getResources().getString(R.string.z42);
        exerciseDesc9 = getResources().getString(R.string.z42);
        exerciseGif9 = ExerciseImages.exerciseImage42;
        exerciseVideo9 = StringConstants.exerciseVideo42;

        exerciseTitle10 = getResources().getString(R.string.z52);
        exerciseDesc10 = getResources().getString(R.string.z52);
        exerciseGif10 = ExerciseImages.exerciseImage52;
        exerciseVideo10 = StringConstants.exerciseVideo52;

        exerciseTitle11 = getResources().getString(R.string.z53);
        exerciseDesc11 = getResources().getString(R.string.z53);
        exerciseGif11 = ExerciseImages.exerciseImage53;
        exerciseVideo11 = StringConstants.exerciseVideo53;

        exerciseTitle12 = getResources().getString(R.string.z54);
        exerciseDesc12 = getResources().getString(R.string.z54);
        exerciseGif12 = ExerciseImages.exerciseImage54;
        exerciseVideo12 = StringConstants.exerciseVideo54;

        exerciseTitle13 = getResources().getString(R.string.z60);
        exerciseDesc13 = getResources().getString(R.string.z60);
        exerciseGif13 = ExerciseImages.exerciseImage60;
        exerciseVideo13 = StringConstants.exerciseVideo60;

        exerciseTitle14 = getResources().getString(R.string.z61);
        exerciseDesc14 = getResources().getString(R.string.z61);
        exerciseGif14 = ExerciseImages.exerciseImage61;
        exerciseVideo14 = StringConstants.exerciseVideo61;

        exerciseTitle15 = getResources().getString(R.string.z93);
        exerciseDesc15 = getResources().getString(R.string.z93);
        exerciseGif15 = ExerciseImages.exerciseImage93;
        exerciseVideo15 = StringConstants.exerciseVideo93;

        // Each text view id pairs with the title field of the same number; the layout must contain
        // all fifteen ids or findViewById returns null and setText fails.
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

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each request to this activity's lifecycle, so loads still in
        // progress are dropped when it is destroyed.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same value, the exerciseTime string picked for the current duration
        // and level; if none matched it can be null, which a TextView shows as empty.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(exerciseTime);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTime);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseTime);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseTime);

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseTime);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseTime);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseTime);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseTime);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseTime);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        // Row containers; each one's click handler below opens the detail screen for the matching
        // exercise number.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Tapping a row opens DetailActCls with the row's title, description, image and video
        // under the keys "titulo", "desc", "gif" and "video". The values are read from the static
        // fields when the tap happens, not when the listener is attached.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Last row; like the others it adds the new screen on top of this activity without
        // finishing it, so back returns here with the ticks intact.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act12WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        //BUTTON CLOSE CLICK
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it also finishes this screen and opens the workout
        // tabs.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //BUTTON MENU CLICK
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is created with this activity as its context; its reference is
                // not kept here.
                new MenuDialog(Act12WMixReps.this);
            }
        });

        //BUTTON Info CLICK
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instance is not stored; constructing InfoDialog builds and shows the dialog
                // in one step.
                InfoDialog infoDialog = new InfoDialog(Act12WMixReps.this);
            }
        });

        onNewIntent(getIntent());

        // These fields must be assigned before any listener fires, because checkAllChecked and
        // resetChecks read all fifteen of them without null checks.
        checkBox1 = findViewById(R.id.circle_check_box1);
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

        // The listener ignores the isChecked value and re-evaluates all fifteen boxes. Unticking
        // never opens a dialog; ticking opens one only if the other fourteen are already ticked.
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

        // The last box listener, like the other fourteen, only triggers the full check.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

    }

    /**
     * Finishes this screen and opens the workout tabs instead of returning to whatever launched
     * it. A fresh tabs screen is started each time rather than reusing an existing one.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Clears all fifteen ticks. If the library calls the listeners while clearing, checkAllChecked
     * finds box 1 already unchecked and does nothing, so the dialog cannot reopen from here.
     */
    public void resetChecks() {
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

    /**
     * The subscription flags live in their own preferences file, separate from the "Workout" file
     * used for duration and level.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Reads a flag from the subscription file, with false when the key is absent.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Does the same lookup as isPrefEnabled; onCreate uses both when deciding whether to hide the
     * ad container.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Builds a new banner each time it is called; removeAllViews first ensures the container only
     * ever holds the latest banner. The size is set before loadAd because the banner needs its
     * size before a request can run.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Determine the ad size from the width of the ad container.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The default display's metrics supply the density and the full screen width used as a
        // fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // If the ad hasn't been laid out, default to the full screen width
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out yet or is gone, so the full
        // screen width is used instead. Example: width 0 on a 1080 pixel screen with density 2.75
        // gives 1080 / 2.75 = 392.7, cast down to 392.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast drops the fraction, so the banner width can round down by up to one unit
        // but is never wider than the space available.
        int adWidth = (int) (adWidthPixels / density);

        // The returned size is an anchored adaptive banner for the current orientation at this
        // width; the library picks the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts a burst on confettiView using confettiDrawable, so it must only be called after
     * FinalDialog has assigned both. The emitter runs 5 seconds at 100 per second, about 500
     * pieces, spread along the top edge from the left corner to the right. A spread of 360 sends
     * pieces in every direction, so the 90 angle does not narrow them.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS)
                .perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90).spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        confettiView.start(party);
    }

    /**
     * Requires all fifteen boxes ticked. Ticking the last box again after closing the dialog with
     * the exit button, which keeps the ticks, opens a new dialog each time.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Constructing FinalDialog builds and shows it; the local variable is not used
            // afterwards.
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }

    /**
     * Inner class rather than static so its buttons can call resetChecks and it can assign the
     * outer confettiView and confettiDrawable fields. Each construction builds and shows a new
     * dialog, and nothing keeps a reference to it.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or an outside tap dismisses without resetting ticks, the same as the exit
            // button.
            dialog.setCancelable(true);
            // A transparent window background leaves only what dialog_final itself draws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Width fills the screen while height wraps the content; together with the bottom
            // gravity below, the dialog sits along the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show so it applies when
            // the dialog opens and closes.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle = dialog.findViewById(R.id.tTittle);
            // titleRes and descRes come from the static fields set in onCreate.
            tittle.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            ImageView imageView = dialog.findViewById(R.id.trofeo);
            // The breath animation starts as soon as the dialog is built and runs on the image
            // with id trofeo.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageView.startAnimation(animation);

            // Closes the dialog only; the ticks stay, so the list remains in its completed state.
            final Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            //BUTTON STRETCHING CLICK
            final Button buttonWarmUp = dialog.findViewById(R.id.buttonStretching);
            // Opens CoolDownAct without dismissing the dialog or finishing this activity, so the
            // dialog is still showing when the user comes back.
            buttonWarmUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            //BUTTON DO IT AGAIN CLICK
            final Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            // Resets before dismissing, so the list is already empty when the dialog closes and
            // the workout can be ticked through again.
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            //BUTTON SHARE CLICK
            final ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            // Sends the url_App string as plain text. createChooser shows the app picker every
            // time instead of using a saved default.
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape; the second argument is the library's
            // tint flag. This also sets the outer field that showConfetti uses.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            // Points the outer field at this dialog's view, so after a second dialog opens,
            // showConfetti targets the newest one.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst emits 50 per second for 5 seconds, about 250 pieces, each living 2000
            // ms, along the same top edge as showConfetti, with slower speeds of 1 to 5.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS)
                    .perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap starts the tap party again on top of any pieces still falling; taps do not
            // cancel earlier bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // Runs after the two outer fields above are set, which is the order showConfetti
            // requires; the dialog is shown right after.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Builds and shows the workout summary in its constructor, reading the static title,
     * description and time fields chosen in onCreate. It keeps no state, and its only button
     * dismisses it.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Same window setup as FinalDialog: transparent, full width, bottom aligned and
            // animated.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Both time strings can be null when no duration and level pair matched, in which case
            // these text views show empty.
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Overrides the layout's heading with the repetitions hint, matching the count shown
            // in each row.
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            // Replaces the layout's coach image with the repetitions version for this screen.
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Shown immediately; tapping the info button again stacks another dialog on top of
            // this one.
            dialog.show();
        }
    }

    /**
     * Pauses the banner before the activity itself pauses. The null check covers a pause that
     * happens before the posted loadAd has run.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after the activity has resumed, the reverse order of onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner before the activity goes away, so it stops work and drops its references
     * to this activity. It is null when the posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
