/*
 * Shows a fixed list of fifteen bosu exercises for one routine, with timing picked from saved
 * workout flags and a banner ad hidden for subscribers. onCreate does everything in order: it sets
 * up ads, reads the "Workout" preferences into the static timing and resource fields, fills the
 * fixed rows from string resources, ExerciseImages and StringConstants, and wires click and check
 * listeners. Each row opens DetailActCls with that slot's extras. Ticking all fifteen check boxes
 * opens FinalDialog, which sets the confetti fields that playConfetti then reads.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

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
 * Activity that owns the exercise rows, the completion check boxes, the banner and two
 * bottom-sheet dialogs; InfoDialog and FinalDialog are inner classes so they can read its fields
 * and call resetCheckBoxes and playConfetti.
 */
public class M3_7ActReps extends AppCompatActivity {
    /**
     * Null until the posted loadBannerAd runs, so the lifecycle methods below test for null before
     * touching it.
     */
    private AdView adView;
    /**
     * Holds the banner; its width is measured in buildAdSize, and its visibility is set from the
     * subscription flags in onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Opened in onCreate on the "Workout" preferences file, which holds the duration and level
     * flags; it is separate from the file used by getAppPrefs.
     */
    SharedPreferences workoutPrefs;

    /**
     * Per-slot exercise data as public statics. They are shared by every instance in the process,
     * onCreate overwrites all of them, and the row click listeners read them when clicked rather
     * than capturing them.
     */
    public static String title1,desc1,gif1, video1;
    public static String title2,desc2,gif2, video2;
    public static String title3,desc3,gif3, video3;
    public static String title4,desc4,gif4, video4;
    public static String title5,desc5,gif5, video5;
    public static String title6,desc6,gif6, video6;
    public static String title7,desc7,gif7, video7;
    public static String title8,desc8,gif8, video8;
    public static String title9,desc9,gif9, video9;
    public static String title10,desc10,gif10, video10;
    public static String title11,desc11,gif11, video11;
    public static String title12,desc12,gif12, video12;
    public static String title13,desc13,gif13, video13;
    public static String title14,desc14,gif14, video14;
    public static String title15,desc15,gif15, video15;

    /**
     * Timing strings are put straight into TextViews, both in the reps column and in InfoDialog;
     * they are only set inside the duration and level branches of onCreate.
     */
    public static String exerciseTime, restTime;
    /**
     * Resource ids shared by the header, InfoDialog and FinalDialog; routineDescRes and
     * routineLevelRes come from the duration and level branches, the other two are fixed in
     * onCreate.
     */
    public static int routineImageRes, routineTitleRes, routineDescRes, routineLevelRes;
    /**
     * One box per exercise row; checkAllDone requires all fifteen to be checked before the final
     * dialog opens.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8,
            checkBox9, checkBox10, checkBox11,checkBox12,checkBox13, checkBox14, checkBox15;
    /**
     * Both stay null until a FinalDialog is built, and playConfetti depends on them, so it can
     * only run after that constructor has assigned them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Both read helpers below go through this method, so both flags come from the same private
     * preferences file.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);}
    /**
     * Returns false when the key is absent; it reads the same file as readWorkoutFlag, so either
     * helper gives the same answer for a given key.
     */
    public boolean readPrefFlag(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Used for the three plan flags; a missing key counts as not subscribed.
     */
    public boolean readWorkoutFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Always finishes this screen and starts M3Act as a new activity, instead of returning to
     * whatever was below it in the back stack; the close button goes through here too.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent myIntent = new Intent(this, M3Act.class);
        startActivity(myIntent);
    }

    /**
     * Runs the whole screen setup in order: ads, timing selection, header, exercise rows,
     * listeners, then check boxes. The header and reps text need the timing fields, so the timing
     * branches must come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the ad width computed later comes from a portrait
        // layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: "
                + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before the
        // banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
        // Registers the listed device id as a test device for all later ad requests from this app.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags being true hides the banner; only when all four
        // are false does it stay visible.
        if (readWorkoutFlag(SubsActivity.PREF_SUB_MONTHLY) || readWorkoutFlag(SubsActivity.PREF_SUB_YEARLY) || readWorkoutFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                readPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Si es FULL o Free incribing, no mostrar banner
        } else {
            adContainer.setVisibility(View.VISIBLE); // Si es otra, mostrar banner
        }

        // Posting defers loadBannerAd until after the container is laid out, so getWidth can
        // return its real width. This is done in both visibility branches, and a container that
        // was never laid out reports 0, which buildAdSize handles.
        adContainer.post(new Runnable() {
            @Override
            public void run() { loadBannerAd(); }
        });

        // Reads the duration (15, 20, 25) and level (1 to 3) flags, each defaulting to false when
        // missing.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Single-element arrays; only element 0 is ever read, so they act like plain booleans.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};
        // Duration picks the description and level picks the level label plus the timing pair.
        // Duration is checked in the order 15, 20, 25 and level in the order 1, 2, 3, so the first
        // true flag wins. For example, 20min with level2 gives exerciseTime "20" and restTime
        // "45". If no flag in a group is true, the statics keep whatever an earlier run left.
        if (min15[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                routineLevelRes = R.string.levelFacil;
                exerciseTime = "10"; restTime="40";}
            else if (level2[0]) {
                routineLevelRes = R.string.levelMedio;
                exerciseTime = "15"; restTime="35";}
            else if (level3[0]) {
                routineLevelRes = R.string.levelDificil;
                exerciseTime = "20"; restTime="30";}}
        else if (min20[0]) {
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                routineLevelRes = R.string.levelFacil;
                exerciseTime = "15"; restTime="50";}
            else if (level2[0]) {
                routineLevelRes = R.string.levelMedio;
                exerciseTime = "20"; restTime="45";}
            else if (level3[0]) {
                routineLevelRes = R.string.levelDificil;
                exerciseTime = "25"; restTime="40";}}
        else if (min25[0]) {
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                routineLevelRes = R.string.levelFacil;
                exerciseTime = "15"; restTime="65";}
            else if (level2[0]) {
                routineLevelRes = R.string.levelMedio;
                exerciseTime = "20"; restTime="60";}
            else if (level3[0]) {
                routineLevelRes = R.string.levelDificil;
                exerciseTime = "25"; restTime="55";}}

        // Image and title are the same for every duration and level; only the description and
        // level label vary.
        routineImageRes = R.drawable.hiit_07;
        routineTitleRes = R.string.musculo_12;

        // Header views are filled from the resource ids chosen above.
        ImageView ImageRes = findViewById(R.id.image);
        ImageRes.setImageResource(routineImageRes);
        TextView tRes = findViewById(R.id.titulo);
        tRes.setText(routineTitleRes);
        TextView dRes = findViewById(R.id.desc);
        dRes.setText(routineDescRes);
        TextView lRes = findViewById(R.id.level);
        lRes.setText(routineLevelRes);

//BOSU//
        title1=getResources().getString(R.string.bosu_01);desc1=getResources().getString(R.string.bosu_01);gif1= ExerciseImages.bosuImage01;video1= StringConstants.bosuVideo01;
        // Slots 2 to 15 follow slot 1's pattern: the title and description both come from the same
        // bosu string resource, and the image and video come from matching static constants. The
        // slot number, not the resource suffix, sets the row a value appears in.
        title2=getResources().getString(R.string.bosu_02);desc2=getResources().getString(R.string.bosu_02);gif2= ExerciseImages.bosuImage02;video2= StringConstants.bosuVideo02;
        title3=getResources().getString(R.string.bosu_08);desc3=getResources().getString(R.string.bosu_08);gif3= ExerciseImages.bosuImage08;video3= StringConstants.bosuVideo08;
        title4=getResources().getString(R.string.bosu_10);desc4=getResources().getString(R.string.bosu_10);gif4= ExerciseImages.bosuImage10;video4= StringConstants.bosuVideo10;
        title5=getResources().getString(R.string.bosu_16);desc5=getResources().getString(R.string.bosu_16);gif5=ExerciseImages.bosuImage16;video5= StringConstants.bosuVideo16;
        title6=getResources().getString(R.string.bosu_27);desc6=getResources().getString(R.string.bosu_27);gif6=ExerciseImages.bosuImage27;video6= StringConstants.bosuVideo27;
        title7=getResources().getString(R.string.bosu_34);desc7=getResources().getString(R.string.bosu_34);gif7=ExerciseImages.bosuImage34;video7= StringConstants.bosuVideo34;
        title8=getResources().getString(R.string.bosu_35);desc8=getResources().getString(R.string.bosu_35);gif8=ExerciseImages.bosuImage35;video8= StringConstants.bosuVideo35;
        title9=getResources().getString(R.string.bosu_37);desc9=getResources().getString(R.string.bosu_37);gif9=ExerciseImages.bosuImage37;video9= StringConstants.bosuVideo37;
        title10=getResources().getString(R.string.bosu_38);desc10=getResources().getString(R.string.bosu_38);gif10=ExerciseImages.bosuImage38;video10= StringConstants.bosuVideo38;
        title11=getResources().getString(R.string.bosu_39);desc11=getResources().getString(R.string.bosu_39);gif11=ExerciseImages.bosuImage39;video11= StringConstants.bosuVideo39;
        title12=getResources().getString(R.string.bosu_40);desc12=getResources().getString(R.string.bosu_40);gif12=ExerciseImages.bosuImage40;video12= StringConstants.bosuVideo40;
        title13=getResources().getString(R.string.bosu_41);desc13=getResources().getString(R.string.bosu_41);gif13=ExerciseImages.bosuImage41;video13= StringConstants.bosuVideo41;
        title14=getResources().getString(R.string.bosu_42);desc14=getResources().getString(R.string.bosu_42);gif14=ExerciseImages.bosuImage42;video14= StringConstants.bosuVideo42;
        title15=getResources().getString(R.string.bosu_43);desc15=getResources().getString(R.string.bosu_43);gif15=ExerciseImages.bosuImage43;video15= StringConstants.bosuVideo43;

        // Row titles are filled in slot order; text01 shows title1 and so on.
        TextView t01 = findViewById(R.id.text01); t01.setText(title1);
        TextView t02 = findViewById(R.id.text02); t02.setText(title2);
        TextView t03 = findViewById(R.id.text03); t03.setText(title3);
        TextView t04 = findViewById(R.id.text04); t04.setText(title4);
        TextView t05 = findViewById(R.id.text05); t05.setText(title5);
        TextView t06 = findViewById(R.id.text06); t06.setText(title6);
        TextView t07 = findViewById(R.id.text07); t07.setText(title7);
        TextView t08 = findViewById(R.id.text08); t08.setText(title8);
        TextView t09 = findViewById(R.id.text09); t09.setText(title9);
        TextView t10 = findViewById(R.id.text10); t10.setText(title10);
        TextView t11 = findViewById(R.id.text11); t11.setText(title11);
        TextView t12 = findViewById(R.id.text12); t12.setText(title12);
        TextView t13 = findViewById(R.id.text13); t13.setText(title13);
        TextView t14 = findViewById(R.id.text14); t14.setText(title14);
        TextView t15 = findViewById(R.id.text15); t15.setText(title15);

        // Glide loads each slot's ExerciseImages string into the matching gif view, tied to this
        // activity's lifecycle through with(this).
        GifImageView i01 = findViewById(R.id.gif01); Glide
                .with(this).load(gif1).into(i01);GifImageView i02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(i02);
        GifImageView i03 = findViewById(R.id.gif03); Glide
                .with(this).load(gif3).into(i03);GifImageView i04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(i04);
        GifImageView i05 = findViewById(R.id.gif05); Glide
                .with(this).load(gif5).into(i05);GifImageView i06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(i06);
        GifImageView i07 = findViewById(R.id.gif07); Glide
                .with(this).load(gif7).into(i07);GifImageView i08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(i08);
        GifImageView i09 = findViewById(R.id.gif09); Glide
                .with(this).load(gif9).into(i09);GifImageView i10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(i10);
        GifImageView i11 = findViewById(R.id.gif11); Glide
                .with(this).load(gif11).into(i11);GifImageView i12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(i12);
        GifImageView i13 = findViewById(R.id.gif13); Glide
                .with(this).load(gif13).into(i13);GifImageView i14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(i14);
        GifImageView i15 = findViewById(R.id.gif15); Glide
                .with(this).load(gif15).into(i15);

        // Every reps cell shows the same exerciseTime; no row has its own count.
        TextView r01 = findViewById(R.id.reps01); r01.setText(exerciseTime);
        TextView r02 = findViewById(R.id.reps02); r02.setText(exerciseTime);
        TextView r03 = findViewById(R.id.reps03); r03.setText(exerciseTime);
        TextView r04 = findViewById(R.id.reps04); r04.setText(exerciseTime);
        TextView r05 = findViewById(R.id.reps05); r05.setText(exerciseTime);
        TextView r06 = findViewById(R.id.reps06); r06.setText(exerciseTime);
        TextView r07 = findViewById(R.id.reps07); r07.setText(exerciseTime);
        TextView r08 = findViewById(R.id.reps08); r08.setText(exerciseTime);
        TextView r09 = findViewById(R.id.reps09); r09.setText(exerciseTime);
        TextView r10 = findViewById(R.id.reps10); r10.setText(exerciseTime);
        TextView r11 = findViewById(R.id.reps11); r11.setText(exerciseTime);
        TextView r12 = findViewById(R.id.reps12); r12.setText(exerciseTime);
        TextView r13 = findViewById(R.id.reps13); r13.setText(exerciseTime);
        TextView r14 = findViewById(R.id.reps14); r14.setText(exerciseTime);
        TextView r15 = findViewById(R.id.reps15); r15.setText(exerciseTime);

        // Whole-row containers that act as tap targets for the detail screen.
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

        // Each row starts DetailActCls with the extras "titulo", "desc", "gif" and "video" from
        // its slot. The statics are read at click time, so a later onCreate of another instance
        // changes what an older row sends.
        layout01.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title1);i.putExtra("desc", desc1);i.putExtra("gif", gif1);i.putExtra("video", video1);
            M3_7ActReps.this.startActivity(i);}});
        layout02.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title2);i.putExtra("desc", desc2);i.putExtra("gif", gif2);i.putExtra("video", video2);
            M3_7ActReps.this.startActivity(i);}});
        layout03.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title3);i.putExtra("desc", desc3);i.putExtra("gif", gif3);i.putExtra("video", video3);
            M3_7ActReps.this.startActivity(i);}});
        layout04.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title4);i.putExtra("desc", desc4);i.putExtra("gif", gif4);i.putExtra("video", video4);
            M3_7ActReps.this.startActivity(i);}});
        layout05.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title5);i.putExtra("desc", desc5);i.putExtra("gif", gif5);i.putExtra("video", video5);
            M3_7ActReps.this.startActivity(i);}});
        layout06.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title6);i.putExtra("desc", desc6);i.putExtra("gif", gif6);i.putExtra("video", video6);
            M3_7ActReps.this.startActivity(i);}});
        layout07.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title7);i.putExtra("desc", desc7);i.putExtra("gif", gif7);i.putExtra("video", video7);
            M3_7ActReps.this.startActivity(i);}});
        layout08.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title8);i.putExtra("desc", desc8);i.putExtra("gif", gif8);i.putExtra("video", video8);
            M3_7ActReps.this.startActivity(i);}});
        layout09.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title9);i.putExtra("desc", desc9);i.putExtra("gif", gif9);i.putExtra("video", video9);
            M3_7ActReps.this.startActivity(i);}});
        layout10.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title10);i.putExtra("desc", desc10);i.putExtra("gif", gif10);i.putExtra("video", video10);
            M3_7ActReps.this.startActivity(i);}});
        layout11.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title11);i.putExtra("desc", desc11);i.putExtra("gif", gif11);i.putExtra("video", video11);
            M3_7ActReps.this.startActivity(i);}});
        layout12.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title12);i.putExtra("desc", desc12);i.putExtra("gif", gif12);i.putExtra("video", video12);
            M3_7ActReps.this.startActivity(i);}});
        layout13.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title13);i.putExtra("desc", desc13);i.putExtra("gif", gif13);i.putExtra("video", video13);
            M3_7ActReps.this.startActivity(i);}});
        layout14.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title14);i.putExtra("desc", desc14);i.putExtra("gif", gif14);i.putExtra("video", video14);
            M3_7ActReps.this.startActivity(i);}});
        layout15.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Intent i = new Intent(M3_7ActReps.this, DetailActCls.class);
            i.putExtra("titulo", title15);i.putExtra("desc", desc15);i.putExtra("gif", gif15);i.putExtra("video", video15);
            M3_7ActReps.this.startActivity(i);}});

        // Routes to onBackPressed, so closing also reopens M3Act.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {onBackPressed();}});
        // Constructing MenuDialog with this activity is all the click does; the instance is not
        // kept.
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {MenuDialog menuDialog = new MenuDialog(M3_7ActReps.this);}});
        // Built through this outer instance because InfoDialog is a non-static inner class; it
        // reads the current timing statics when it opens.
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {M3_7ActReps.this.new InfoDialog(M3_7ActReps.this);}});

        onNewIntent(this.getIntent());
        // Looked up after the row setup; every check-box listener below relies on all fifteen of
        // these fields being non-null.
        checkBox1 = (CircleCheckBox)findViewById(R.id.circle_check_box1);
        checkBox2 = (CircleCheckBox)findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox)findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox)findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox)findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox)findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox)findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox)findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox)findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox)findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox)findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox)findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox)findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox)findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox)findViewById(R.id.circle_check_box15);

        // Every box runs the same all-done check on each change, whether it was checked or
        // unchecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(boolean checked) {checkAllDone();}});}

    /**
     * Builds a fresh AdView each call and swaps it into the container; it must run after
     * adContainer is assigned in onCreate.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier banner, so the container holds at most one AdView after this method.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);}

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner in the
     * current orientation.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Falls back to the full screen width when the container reports 0, which happens if it
        // has not been laid out.
        if (adWidthPixels == 0) {adWidthPixels = outMetrics.widthPixels;}
        // The cast truncates; for example 1080 px at density 2.75 gives 392.7, so the banner is
        // requested at 392 dp.
        int adWidth = (int)(adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);}

    /**
     * Destroys the banner before the activity teardown; adView is still null if the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {adView.destroy();}
        super.onDestroy();}
    /**
     * Pauses the banner before the superclass pause, mirroring onResume, which resumes it only
     * after the superclass has resumed.
     */
    @Override
    public void onPause() {
        if (adView != null) {adView.pause();}
        super.onPause();}
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {adView.resume();}}

    /**
     * Unchecks all boxes. Whether or not setChecked notifies the listeners, checkAllDone cannot
     * reopen the final dialog during this call, because box 1 is already unchecked after the first
     * call.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false); checkBox2.setChecked(false); checkBox3.setChecked(false); checkBox4.setChecked(false);
        checkBox5.setChecked(false); checkBox6.setChecked(false); checkBox7.setChecked(false); checkBox8.setChecked(false);
        checkBox9.setChecked(false); checkBox10.setChecked(false); checkBox11.setChecked(false); checkBox12.setChecked(false);
        checkBox13.setChecked(false); checkBox14.setChecked(false); checkBox15.setChecked(false);}

    /**
     * Emits for 5 seconds at 100 per second, about 500 pieces in total, spread across the full top
     * edge at angle 90 with 360 degrees of spread. It uses konfettiView and confettiShape, so
     * FinalDialog must assign both before calling it.
     */
    public void playConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig).angle(90).spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)).setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());}

    /**
     * Opens a new FinalDialog each time all fifteen boxes are checked together, so unchecking and
     * rechecking one box while the rest stay checked opens another dialog.
     */
    public void checkAllDone() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            new M3_7ActReps.FinalDialog(M3_7ActReps.this);}}

    /**
     * Bottom-anchored, full-width sheet with the routine summary and timing; it builds and shows
     * itself in the constructor, so creating it is enough.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(Boolean.valueOf(true));
            // The transparent window background lets the layout's own shape show, and the gravity
            // and animation settings below make it slide in from the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titulo = dialog.findViewById(R.id.textRutina); titulo.setText(routineTitleRes);
            TextView des = dialog.findViewById(R.id.textDesc); des.setText(routineDescRes);
            // Shows the timing strings chosen in onCreate; they are null if no duration and level
            // flag matched.
            TextView time = dialog.findViewById(R.id.textTimeEx); time.setText(exerciseTime);
            TextView rest = dialog.findViewById(R.id.textTimeRest); rest.setText(restTime);
            TextView coach = dialog.findViewById(R.id.textCoach); coach.setText(R.string.bosu);
            TextView tittle = dialog.findViewById(R.id.tittle_time_reps); tittle.setText(R.string.hint_reps);
            ImageView icon = dialog.findViewById(R.id.ImgCoach); icon.setImageResource(R.drawable.ic_coach_reps);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {dialog.dismiss();}});
            dialog.show();}}

    /**
     * Completion sheet built and shown by its constructor; it also assigns the outer confetti
     * fields, which playConfetti needs.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(Boolean.valueOf(true));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tTittle = dialog.findViewById(R.id.tTittle); tTittle.setText(routineTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc); tDesc.setText(routineDescRes);
            // Runs the breath animation on the trophy image as soon as the dialog is built.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            ImageView trofeo = dialog.findViewById(R.id.trofeo); trofeo.startAnimation(animation);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {dialog.dismiss();}});
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                // Starts CoolDownAct over this screen without dismissing the dialog or finishing
                // this activity.
                public void onClick(View v) {context.startActivity(new Intent(context, CoolDownAct.class));}});
            Button doAgain = dialog.findViewById(R.id.DoItAgain);
            doAgain.setOnClickListener(new View.OnClickListener() {
                // Resets all fifteen boxes and then closes, so the routine can be ticked through
                // again on the same screen.
                public void onClick(View v) {resetCheckBoxes();dialog.dismiss();}});
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            // Sends the app's share text as plain text through a system chooser titled "Share
            // with".
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));}});
            // The logo drawable becomes a custom confetti shape; it is stored in the outer field
            // because playConfetti reuses it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Party replayed on each tap of the confetti view: 50 per second for 5 seconds, about
            // 250 pieces, aimed at angle 270 with 90 degrees of spread, speed 1 to 5, living 2000
            // ms each, emitted along the top edge.
            Party party = new PartyFactory(new Emitter(5L, TimeUnit.SECONDS).perSecond(50)).angle(270).spread(90)
                    .setSpeedBetween(1f, 5f).timeToLive(2000L).shapes(new Shape.Rectangle(0.2f), confettiShape).position(0, 0, 1.0, 0).build();
            konfettiView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {konfettiView.start(party);}});
            // Runs only after konfettiView and confettiShape are set above; the automatic burst
            // uses playConfetti's settings, not the tap party.
            playConfetti();
            dialog.show();}}

}
