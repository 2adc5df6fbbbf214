/*
 * Shows one fixed fifteen-exercise resistance-band routine as a checklist, with exercise and rest
 * times picked from the saved duration and level choices, and celebrates when every item is
 * ticked. onCreate reads the "Workout" preferences to set the times. It fills the static exercise
 * slots, binds them into fifteen rows, and wires each row to open DetailActCls with that slot's
 * data. Each of the fifteen CircleCheckBox listeners calls checkAllChecked, which builds a
 * FinalDialog once all are ticked; that dialog sets the confetti fields that launchConfetti reads,
 * and its repeat button calls uncheckAll. A banner ad is hidden when a subscription or premium
 * flag is saved, and its AdView follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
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

public class M6_2ActReps extends AppCompatActivity{
    /**
     * Slot fields 1 to 15 hold the title, description, GIF source and video reference for each
     * row. Being static, they are shared by every instance of this activity and are overwritten on
     * each onCreate. The row click listeners read them when tapped, not when the listeners are
     * created.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8,exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Exercise and rest times are kept as strings, ready for TextView.setText; they are assigned
     * only in the duration and level ladder in onCreate.
     */
    public static String exerciseTime, restTime;
    /**
     * Resource ids for the header and the two dialogs. workoutTitleRes and imageRes are fixed,
     * while workoutDescRes and levelRes depend on the saved choices. Because they are static,
     * FinalDialog and InfoDialog read whatever onCreate stored last.
     */
    public static int workoutTitleRes, workoutDescRes, imageRes, levelRes;

    SharedPreferences workoutPrefs;
    /**
     * Both stay null until a FinalDialog is built; launchConfetti dereferences confettiView, so it
     * may only run after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * One tick per row; checkAllChecked and uncheckAll dereference all fifteen, which are bound
     * near the end of onCreate.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    private FrameLayout adContainer;
    /**
     * Created in loadAd, so it is null until the posted Runnable has run; the lifecycle methods
     * test for that.
     */
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixing portrait means a rotation does not cause a configuration change that recreates
        // the activity and rebuilds the checklist.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization runs asynchronously and the completion callback is empty, so nothing
        // waits on it before loadAd is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The request configuration is applied here, before any ad request is built in loadAd.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four saved flags hides the banner; with none set, the container is shown.
        // Each check reads the "MyPrf2023_1" file through getPrefs, and a missing key counts as
        // false.
        if(isSubFlag(SubsActivity.PREF_SUB_MONTHLY) || isSubFlag(SubsActivity.PREF_SUB_YEARLY) || isSubFlag(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the container's first layout pass, so computeAdSize
        // can read a real width. It is posted even when the container is GONE; then its width is 0
        // and computeAdSize falls back to the full screen width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });



        // Duration and level choices come from a separate "Workout" preferences file; a missing
        // key reads as false.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is held in a one-element array and is only read through index 0.
        boolean[] case15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] case20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] case25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] caseLevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] caseLevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] caseLevel3 = {workoutPrefs.getBoolean("level3", false)};

        // Durations are tried in the order 15, 20, 25 minutes, and within each one levels 1, 2, 3,
        // so the first true flag wins. For example, 20min with level2 gives levelMedio, exercise
        // "20" and rest "45". If no duration flag or no level flag is true, these fields are not
        // assigned here and keep their earlier static values.
        if(case15min[0]){
            // Each level raises the exercise time by 5 and cuts the rest time by 5, so every
            // 15-minute pair sums to 50: 10+40, 15+35, 20+30.
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if(caseLevel1[0]){
                levelRes = R.string.levelFacil; exerciseTime = "10"; restTime ="40";
            }else if(caseLevel2[0]) {
                levelRes = R.string.levelMedio; exerciseTime = "15"; restTime ="35";
            }else if(caseLevel3[0]) {
                levelRes = R.string.levelDificil; exerciseTime = "20"; restTime ="30";
            }
        }else if(case20min[0]){
            // The 20-minute pairs all sum to 65: 15+50, 20+45, 25+40.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if(caseLevel1[0]){
                levelRes = R.string.levelFacil; exerciseTime = "15"; restTime ="50";
            }else if(caseLevel2[0]) {
                levelRes = R.string.levelMedio; exerciseTime = "20"; restTime ="45";
            }else if(caseLevel3[0]) {
                levelRes = R.string.levelDificil; exerciseTime = "25"; restTime ="40";
            }
        }else if(case25min[0]){
            // The 25-minute pairs all sum to 80: 15+65, 20+60, 25+55.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if(caseLevel1[0]){
                levelRes = R.string.levelFacil; exerciseTime = "15"; restTime ="65";
            }else if(caseLevel2[0]) {
                levelRes = R.string.levelMedio; exerciseTime = "20"; restTime ="60";
            }else if(caseLevel3[0]) {
                levelRes = R.string.levelDificil; exerciseTime = "25"; restTime ="55";
            }
        }
        // The title and header image do not depend on the saved choices.
        imageRes = R.drawable.clases_02;
        workoutTitleRes = R.string.musculo_7;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(workoutDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        // Slots are filled in display order. Slot n feeds the text, gif, reps and layoutEjer views
        // numbered n below, and the click listener on row n.
        exerciseTitle1 = getResources().getString(R.string.bandas_02);
        exerciseDesc1 = getResources().getString(R.string.bandas_02);
        exerciseGif1 = ExerciseImages.resistanceBandImage02;
        exerciseVideo1 = StringConstants.resistanceBandVideo02;
        exerciseTitle2 = getResources().getString(R.string.bandas_11);
        exerciseDesc2 = getResources().getString(R.string.bandas_11);
        exerciseGif2 = ExerciseImages.resistanceBandImage11;
        exerciseVideo2 = StringConstants.resistanceBandVideo11;
        exerciseTitle3 = getResources().getString(R.string.bandas_12);
        exerciseDesc3 = getResources().getString(R.string.bandas_12);
        exerciseGif3 = ExerciseImages.resistanceBandImage12;
        exerciseVideo3 = StringConstants.resistanceBandVideo12;
        exerciseTitle4 = getResources().getString(R.string.bandas_16);
        exerciseDesc4 = getResources().getString(R.string.bandas_16);
        exerciseGif4 = ExerciseImages.resistanceBandImage16;
        exerciseVideo4 = StringConstants.resistanceBandVideo16;
        exerciseTitle5 = getResources().getString(R.string.bandas_17);
        exerciseDesc5 = getResources().getString(R.string.bandas_17);
        exerciseGif5 = ExerciseImages.resistanceBandImage17;
        exerciseVideo5 = StringConstants.resistanceBandVideo17;
        exerciseTitle6 = getResources().getString(R.string.bandas_18);
        exerciseDesc6 = getResources().getString(R.string.bandas_18);
        exerciseGif6 = ExerciseImages.resistanceBandImage18;
        exerciseVideo6 = StringConstants.resistanceBandVideo18;
        exerciseTitle7 = getResources().getString(R.string.bandas_19);
        exerciseDesc7 = getResources().getString(R.string.bandas_19);
        exerciseGif7 = ExerciseImages.resistanceBandImage19;
        exerciseVideo7 = StringConstants.resistanceBandVideo19;
        exerciseTitle8 = getResources().getString(R.string.bandas_20);
        exerciseDesc8 = getResources().getString(R.string.bandas_20);
        exerciseGif8 = ExerciseImages.resistanceBandImage20;
        exerciseVideo8 = StringConstants.resistanceBandVideo20;
        exerciseTitle9 = getResources().getString(R.string.bandas_25);
        exerciseDesc9 = getResources().getString(R.string.bandas_25);
        exerciseGif9 = ExerciseImages.resistanceBandImage25;
        exerciseVideo9 = StringConstants.resistanceBandVideo25;
        exerciseTitle10 = getResources().getString(R.string.bandas_26);
        exerciseDesc10 = getResources().getString(R.string.bandas_26);
        exerciseGif10 = ExerciseImages.resistanceBandImage26;
        exerciseVideo10 = StringConstants.resistanceBandVideo26;
        exerciseTitle11 = getResources().getString(R.string.bandas_27);
        exerciseDesc11 = getResources().getString(R.string.bandas_27);
        exerciseGif11 = ExerciseImages.resistanceBandImage27;
        exerciseVideo11 = StringConstants.resistanceBandVideo27;
        exerciseTitle12 = getResources().getString(R.string.bandas_28);
        exerciseDesc12 = getResources().getString(R.string.bandas_28);
        exerciseGif12 = ExerciseImages.resistanceBandImage28;
        exerciseVideo12 = StringConstants.resistanceBandVideo28;
        exerciseTitle13 = getResources().getString(R.string.bandas_30);
        exerciseDesc13 = getResources().getString(R.string.bandas_30);
        exerciseGif13 = ExerciseImages.resistanceBandImage30;
        exerciseVideo13 = StringConstants.resistanceBandVideo30;
        exerciseTitle14 = getResources().getString(R.string.bandas_31);
        exerciseDesc14 = getResources().getString(R.string.bandas_31);
        exerciseGif14 = ExerciseImages.resistanceBandImage31;
        exerciseVideo14 = StringConstants.resistanceBandVideo31;
        exerciseTitle15 = getResources().getString(R.string.bandas_02);
        exerciseDesc15 = getResources().getString(R.string.bandas_02);
        exerciseGif15 = ExerciseImages.resistanceBandImage02;
        exerciseVideo15 = StringConstants.resistanceBandVideo02;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1); ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3); ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5); ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7); ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9); ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11); ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13); ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each GIF source into its GifImageView, and Glide.with(this) ties each load
        // to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into((GifImageView) findViewById(R.id.gif01));
        Glide.with(this).load(exerciseGif2).into((GifImageView) findViewById(R.id.gif02));
        Glide.with(this).load(exerciseGif3).into((GifImageView) findViewById(R.id.gif03));
        Glide.with(this).load(exerciseGif4).into((GifImageView) findViewById(R.id.gif04));
        Glide.with(this).load(exerciseGif5).into((GifImageView) findViewById(R.id.gif05));
        Glide.with(this).load(exerciseGif6).into((GifImageView) findViewById(R.id.gif06));
        Glide.with(this).load(exerciseGif7).into((GifImageView) findViewById(R.id.gif07));
        Glide.with(this).load(exerciseGif8).into((GifImageView) findViewById(R.id.gif08));
        Glide.with(this).load(exerciseGif9).into((GifImageView) findViewById(R.id.gif09));
        Glide.with(this).load(exerciseGif10).into((GifImageView) findViewById(R.id.gif10));
        Glide.with(this).load(exerciseGif11).into((GifImageView) findViewById(R.id.gif11));
        Glide.with(this).load(exerciseGif12).into((GifImageView) findViewById(R.id.gif12));
        Glide.with(this).load(exerciseGif13).into((GifImageView) findViewById(R.id.gif13));
        Glide.with(this).load(exerciseGif14).into((GifImageView) findViewById(R.id.gif14));
        Glide.with(this).load(exerciseGif15).into((GifImageView) findViewById(R.id.gif15));

        ((TextView) findViewById(R.id.reps01)).setText(exerciseTime); ((TextView) findViewById(R.id.reps02)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps03)).setText(exerciseTime); ((TextView) findViewById(R.id.reps04)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps05)).setText(exerciseTime); ((TextView) findViewById(R.id.reps06)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps07)).setText(exerciseTime); ((TextView) findViewById(R.id.reps08)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps09)).setText(exerciseTime); ((TextView) findViewById(R.id.reps10)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps11)).setText(exerciseTime); ((TextView) findViewById(R.id.reps12)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps13)).setText(exerciseTime); ((TextView) findViewById(R.id.reps14)).setText(exerciseTime);
        ((TextView) findViewById(R.id.reps15)).setText(exerciseTime);

        // These row containers match the slots by number. Every row's count label, set just above,
        // shows the same exerciseTime.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01); LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03); LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05); LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07); LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09); LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11); LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13); LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Tapping a row opens DetailActCls with the extras "titulo", "desc", "gif" and "video".
        // The other fourteen listeners repeat this with their own slot number.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through onBackPressed, so it also opens M6Act instead of
                // only finishing.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructed MenuDialog is not stored anywhere.
                new MenuDialog(M6_2ActReps.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog shows itself from its constructor, so no reference needs to be kept.
                new InfoDialog(M6_2ActReps.this);
            }
        });

        this.onNewIntent(getIntent());

        // The boxes are bound before any listener is attached; checkAllChecked reads all fifteen,
        // so none may be null when a listener fires.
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

        // Every box gets the same listener body for both ticking and unticking. The passed state
        // is ignored and all fifteen boxes are re-read.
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

    ///////* Called when leaving the activity */
    @Override
    public void onPause() {
        // adView is null if the posted loadAd has not run yet.
        if (adView != null) {
            adView.pause();
        }
        // The banner is paused before super.onPause.
        super.onPause();
    }

    ///** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // The banner is resumed only after super.onResume.
            adView.resume();
        }
    }

    ///** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner before the activity is torn down; a later onCreate builds a
            // fresh AdView in loadAd.
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Subscription and premium flags live in their own preferences file, separate from "Workout".
     * Each call fetches the SharedPreferences again.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences( "MyPrf2023_1", Context.MODE_PRIVATE);}

    /**
     * Returns the stored boolean for the key, or false if it is absent. onCreate passes it the
     * active-subscription key.
     */
    public boolean isPremiumFlag(String constant2) {
        SharedPreferences sharedPrefs = getPrefs();
        boolean x2 = sharedPrefs.getBoolean(constant2, false);
        return x2;
    }

    /**
     * Same lookup as isPremiumFlag; onCreate calls it with the monthly, yearly and lifetime keys.
     */
    public boolean isSubFlag(String constant2M) {
        SharedPreferences sharedPrefs = getPrefs();
        boolean x = sharedPrefs.getBoolean(constant2M, false);
        return x;
    }

    /**
     * Builds a new AdView on every call. The size must be set before loadAd, which is why
     * computeAdSize runs between adding the view and building the request.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        AdSize adSizeFinal = computeAdSize();

        // Step 3 - Set the ad size.
        adView.setAdSize(adSizeFinal);

        // Step 4 - Create an ad request to load the ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Step 5 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Clears each box in turn; checkAllChecked can only pass again once all fifteen are re-ticked.
     */
    public void uncheckAll() { //reset all checked off
        checkBox1.setChecked(false); checkBox2.setChecked(false); checkBox3.setChecked(false); checkBox4.setChecked(false);
        checkBox5.setChecked(false); checkBox6.setChecked(false); checkBox7.setChecked(false); checkBox8.setChecked(false);
        checkBox9.setChecked(false); checkBox10.setChecked(false); checkBox11.setChecked(false); checkBox12.setChecked(false);
        checkBox13.setChecked(false); checkBox14.setChecked(false); checkBox15.setChecked(false);
    }

    /**
     * Emits for 5 seconds at 100 pieces per second, so 5 × 100 = 500 pieces, from anywhere along
     * the top edge between relative x 0.0 and 1.0. A 360-degree spread around angle 90 sends
     * pieces in every direction at speeds from 0 to 15. It reads confettiView and
     * confettiDrawable, so it must follow the FinalDialog assignments of both.
     */
    public void launchConfetti(){
        final EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0.0f, 15.0f)
                        .position(new Position.Relative(0.0D, 0.0D).between(new Position.Relative(1.0, 0.0))).build());

    }

    /**
     * A bottom-anchored, full-width dialog for a finished routine. All of its work, including
     * show, happens in the constructor, and it also overwrites the activity's confetti fields.
     */
    public class FinalDialog{
        FinalDialog(final Context context) {
            final Dialog finalDialog = new Dialog(context);
            // requestWindowFeature must come before setContentView, or the platform throws.
            finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it without any of its button handlers running.
            finalDialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show at the edges.
            finalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            finalDialog.setContentView(R.layout.dialog_final);
            // Sizing is applied after setContentView: the width fills the screen and the height
            // wraps the layout.
            finalDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The enter and exit animation comes from the DialogAnimation style, set through the
            // window attributes before show.
            finalDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            finalDialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) finalDialog.findViewById(R.id.tTittle)).setText(workoutTitleRes);
            ((TextView) finalDialog.findViewById(R.id.tDesc)).setText(workoutDescRes);
            ((ImageView) finalDialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));
            ((Button) finalDialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog. The ticks stay set, so unticking and re-ticking any
                    // box builds another dialog.
                    finalDialog.dismiss();
                }
            });
            ((Button) finalDialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down activity without dismissing this dialog or finishing
                    // this activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            ((Button) finalDialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every tick before dismissing, so the checklist starts over; the next
                    // full set of ticks builds a new FinalDialog.
                    uncheckAll();
                    finalDialog.dismiss();
                }
            });

            ((ImageButton) finalDialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link string as plain text through the system chooser.
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    String body = context.getResources().getString(R.string.url_App);
                    myIntent.putExtra(Intent.EXTRA_TEXT,body);
                    context.startActivity(Intent.createChooser(myIntent, "Share with"));
                }
            });
            // Turns the logo drawable into a confetti shape and stores it on the activity, where
            // launchConfetti also uses it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Must be assigned before launchConfetti runs below, since that method starts this
            // view.
            confettiView = finalDialog.findViewById(R.id.konfettiView);

            // A gentler burst used on tap: 5 s at 50 per second gives 250 pieces. They move at
            // speeds from 1 to 5 and each lives 2000 ms. They leave in a 90-degree cone centred on
            // 270 degrees and are emitted along the top edge.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0).build();

            // Each tap on the confetti view starts the same prepared party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // This automatic burst plays as the dialog opens; the tap burst above only plays on
            // later taps.
            launchConfetti();

            // Shown last, after every handler and the confetti are set up.
            finalDialog.show();
        }
    }

    /**
     * Called from every checkbox listener, and all fifteen boxes must be ticked. Each time the
     * condition holds, a new FinalDialog is built and shown. The reference is dropped because the
     * dialog shows itself.
     */
    public void checkAllChecked(){
        if(checkBox1.isChecked() && checkBox2.isChecked() &&
                checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() &&
                checkBox14.isChecked() && checkBox15.isChecked()
        ) {
            FinalDialog finalDialog = new FinalDialog(M6_2ActReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. This screen is finished first, then M6Act is started
        // as a new activity.
        finish();
        Intent intent = new Intent(this, M6Act.class);
        startActivity(intent);
    }

    /**
     * Uses the same bottom-sheet setup as FinalDialog, and shows the routine title, description
     * and the exercise and rest times chosen in onCreate.
     */
    public class InfoDialog{
        InfoDialog(final Context context) {
            final Dialog infoDialog = new Dialog(context);
            // As in FinalDialog, the title feature is removed before setContentView, which the
            // platform requires.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info);
            infoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) infoDialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);
            ((TextView) infoDialog.findViewById(R.id.textDesc)).setText(workoutDescRes);
            ((TextView) infoDialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
            ((TextView) infoDialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) infoDialog.findViewById(R.id.textCoach)).setText(R.string.bandas);
            ((TextView) infoDialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) infoDialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button) infoDialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });

            // Shown from the constructor, so the caller keeps no reference.
            infoDialog.show();
        }
    }

    /**
     * Converts the container width from pixels to density-independent units by dividing by the
     * display density.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Fills a DisplayMetrics with the default display's width in pixels and its density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container width in pixels is 0 if the container has not been laid out yet or is
        // GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by the density and truncating: 1080 px at density
        // 2.625 gives 411.4, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the ads SDK for an anchored adaptive banner size for that dp width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
