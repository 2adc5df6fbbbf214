/*
 * Shows one day's workout as a fixed list of fifteen exercises, each with a title, an animated
 * image and a repetition count, and opens a congratulation dialog once every exercise is ticked.
 * onCreate reads the level and equipment choices from the "Plan02" preferences and copies the
 * matching strings and resource ids into public static fields. It then binds them to the views and
 * wires taps to the detail screen, the menu, the info dialog and the fifteen check boxes. Each
 * check box change calls checkAllDone, which opens FinalResultDialog when all fifteen are ticked;
 * that dialog assigns the confetti fields that showConfetti reads, so showConfetti must run after
 * them. A banner ad is built in loadAd once the container is laid out, follows the activity's
 * pause, resume and destroy calls, and is hidden when any subscription or purchase flag is set;
 * leaving finishes this screen and opens a plan screen picked by the same level flags.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia07;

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

import androidx.annotation.ColorInt;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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

public class Dia07ActReps extends AppCompatActivity {

    /**
     * Ad unit id handed to every AdView that loadAd creates; the same id is used whether or not
     * the ad container is visible.
     */
    private static final String AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";

    // Ad Containers
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd call runs, which is why onPause, onResume and onDestroy
     * each check for null before touching it.
     */
    private AdView adView;

    //CARACTERISTICAS RUTINA
    public static String dayNumber;
    /**
     * String and drawable resource ids chosen in onCreate; being static, they are also read later
     * by FinalResultDialog and InfoDialog and keep their last value between instances of this
     * screen.
     */
    public static int levelRes,imageRes,descRes,coachRes,dayRes,planRes,titleRes;
    /**
     * Shown as-is in all fifteen repetition fields and in the info dialog; a level branch in
     * onCreate sets it, otherwise it keeps its previous static value (null on the first run).
     */
    public static String reps = null;
    /**
     * Rest value for the chosen level, shown only by InfoDialog; it is set alongside reps and
     * follows the same rules for when no level flag is true.
     */
    public static String restTime = null;
    /**
     * Per-exercise data for rows 01 to 15, filled by one of the equipment branches in onCreate and
     * read again by the row click listeners when the user taps, so a tap sends whatever values are
     * current at that moment.
     */
    public static String title01,title02,title03,title04,title05,title06,title07,title08,title09,title10,title11,title12,title13,title14,title15,desc01,desc02,desc03,desc04,desc05,desc06,desc07,desc08,desc09,desc10,desc11,desc12,desc13,desc14,desc15,gif01,gif02,gif03,gif04,gif05,gif06,gif07,gif08,gif09,gif10,gif11,gif12,gif13,gif14,gif15,video01,video02,video03,video04,video05,video06,video07,video08,video09,video10,video11,video12,video13,video14,video15;
    /**
     * Points at the "Plan02" preferences file; onCreate assigns it and onBackPressed assigns it
     * again before reading the level flags.
     */
    SharedPreferences prefs;
    /**
     * The fifteen completion ticks; checkAllDone and uncheckAll use these fields directly, so both
     * must only run after onCreate has looked them up.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;
    /**
     * Localised equipment label picked by the equipment branch in onCreate; it is assigned here
     * and not read anywhere else in this class.
     */
    public static String equipment;
    private SharedPreferences getPrefs() {
        // Mode 0 equals Context.MODE_PRIVATE; this file is separate from the "Plan02" file that
        // holds the workout level and equipment choices.
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Returns the stored boolean for the given key, or false when the key was never written.
     */
    public boolean hasPurchaseFlag(final String sku) {
        final SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(sku, false);
    }
    /**
     * Reads the same preference file, with the same false default, as hasPurchaseFlag; the two
     * differ only in name.
     */
    public boolean hasSubscriptionFlag(final String sku) {
        final SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(sku, false);
    }

    /**
     * Builds the whole screen in one pass: ads setup, the level and equipment choice, view
     * binding, then listeners. The check box listeners are attached last, so checkAllDone can only
     * run once all fifteen box fields are assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before setContentView, so the layout is inflated for a portrait
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        // Only logs the SDK version for debugging; nothing else uses the value.
        String sdkVersion = String.valueOf(MobileAds.getVersion());
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + sdkVersion);

        // The completion callback is empty, so nothing in this screen waits for initialisation to
        // finish before loadAd is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Register a test device.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The configuration is set globally before any AdView is built in loadAd, so it applies to
        // the first request.
        MobileAds.setRequestConfiguration(configuration);

        // Get reference to the views.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide ads if user has a subscription.
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags is enough to hide the banner, e.g. a yearly subscription
            // alone gives GONE; with all four false the container stays VISIBLE.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load the ad once the container has been laid out.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The post runs whatever visibility was set just above, so an AdView is built and
                // a request is sent even when the container is GONE.
                loadAd();
            }
        });

        //RUTINA
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // Missing keys fall back to level1 true and the other two false, so a fresh install shows
        // the easy level. Each value sits in a one-element array and is read once through index 0.
        final boolean[] level1 = {prefs.getBoolean("level1", true)};
        final boolean[] level2 = {prefs.getBoolean("level2", false)};
        final boolean[] level3 = {prefs.getBoolean("level3", false)};
        // equip1 defaults to true and equip2 to false, so when nothing is stored the bodyweight
        // branch below is used.
        final boolean[] equip1 = {prefs.getBoolean("equip1", true)};
        final boolean[] equip2 = {prefs.getBoolean("equip2", false)};

        // First true flag wins: with level1 true the screen shows 15 reps and 65 rest even if
        // level2 is also true; with only level3 true it shows 25 and 55. If no flag is true,
        // levelRes, reps and restTime keep their earlier static values.
        if (level1[0]) {
            levelRes = R.string.levelFacil;
            reps = "15";
            restTime = "65";

        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            reps = "20";
            restTime = "60";

        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            reps = "25";
            restTime = "55";
        }

        // Day, title, image, plan, coach and description are fixed for this screen and do not
        // depend on level or equipment; only dayNumber is a string, because it is passed to
        // setText as text, not as a resource id.
        dayNumber = "1";
        dayRes = R.string.dia1;
        titleRes = R.string.Chest_Shoulders;
        imageRes = R.drawable.clases_01;
        planRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        //INICIALIZAIMOS VIEWS
        ImageView image= findViewById(R.id.image);
        TextView titulo=findViewById(R.id.titulo);
        TextView desc=findViewById(R.id.desc);
        TextView level =findViewById(R.id.level);
        TextView textDia=findViewById(R.id.textDia);

        //EJERCICIOS COMUNES: TITULO, DESCRIPCION, GIF Y VIDEO

        if (equip1[0]) {
            // Bodyweight branch: each row pairs a title resource with its own description resource
            // and the matching entries from StringConstants and ExerciseImages, fifteen distinct
            // exercises in total.
            equipment = getResources().getString(R.string.sinEquipo);
            title01 = getResources().getString(R.string.z02);
            desc01 = getResources().getString(R.string.Desc_z02);
            video01 = StringConstants.exerciseVideo02;
            gif01 = ExerciseImages.exerciseImage02;
            title02 = getResources().getString(R.string.z11);
            desc02 = getResources().getString(R.string.Desc_z11);
            video02 = StringConstants.exerciseVideo11;
            gif02 = ExerciseImages.exerciseImage11;
            title03 = getResources().getString(R.string.z17);
            desc03 = getResources().getString(R.string.Desc_z17);
            video03 = StringConstants.exerciseVideo17;
            gif03 = ExerciseImages.exerciseImage17;
            title04 = getResources().getString(R.string.z18);
            desc04 = getResources().getString(R.string.Desc_z18);
            video04 = StringConstants.exerciseVideo18;
            gif04 = ExerciseImages.exerciseImage18;
            title05 = getResources().getString(R.string.z21);
            desc05 = getResources().getString(R.string.Desc_z21);
            video05 = StringConstants.exerciseVideo21;
            gif05 = ExerciseImages.exerciseImage21;
            title06 = getResources().getString(R.string.z23);
            desc06 = getResources().getString(R.string.Desc_z23);
            video06 = StringConstants.exerciseVideo23;
            gif06 = ExerciseImages.exerciseImage23;
            title07 = getResources().getString(R.string.z34);
            desc07 = getResources().getString(R.string.Desc_z34);
            video07 = StringConstants.exerciseVideo34;
            gif07 = ExerciseImages.exerciseImage34;
            title08 = getResources().getString(R.string.z37);
            desc08 = getResources().getString(R.string.Desc_z37);
            video08 = StringConstants.exerciseVideo37;
            gif08 = ExerciseImages.exerciseImage37;
            title09 = getResources().getString(R.string.z40);
            desc09 = getResources().getString(R.string.Desc_z40);
            video09 = StringConstants.exerciseVideo40;
            gif09 = ExerciseImages.exerciseImage40;
            title10 = getResources().getString(R.string.z50);
            desc10 = getResources().getString(R.string.Desc_z50);
            video10 = StringConstants.exerciseVideo50;
            gif10 = ExerciseImages.exerciseImage50;
            title11 = getResources().getString(R.string.z80);
            desc11 = getResources().getString(R.string.Desc_z80);
            video11 = StringConstants.exerciseVideo80;
            gif11 = ExerciseImages.exerciseImage80;
            title12 = getResources().getString(R.string.z55);
            desc12 = getResources().getString(R.string.Desc_z55);
            video12 = StringConstants.exerciseVideo55;
            gif12 = ExerciseImages.exerciseImage55;
            title13 = getResources().getString(R.string.z56);
            desc13 = getResources().getString(R.string.Desc_z56);
            video13 = StringConstants.exerciseVideo56;
            gif13 = ExerciseImages.exerciseImage56;
            title14 = getResources().getString(R.string.z91);
            desc14 = getResources().getString(R.string.Desc_z91);
            video14 = StringConstants.exerciseVideo91;
            gif14 = ExerciseImages.exerciseImage91;
            title15 = getResources().getString(R.string.z75);
            desc15 = getResources().getString(R.string.Desc_z75);
            video15 = StringConstants.exerciseVideo75;
            gif15 = ExerciseImages.exerciseImage75;

        } else if (equip2[0]) {
            // Band branch: band rows reuse the same string resource for both title and
            // description, and the rows alternate among the same few exercises, so several rows
            // carry identical data.
            equipment = getResources().getString(R.string.bandas);
            title01 = getResources().getString(R.string.bandas_19);
            desc01 = getResources().getString(R.string.bandas_19);
            video01 = StringConstants.resistanceBandVideo19;
            gif01 = ExerciseImages.resistanceBandImage19;
            title02 = getResources().getString(R.string.bandas_12);
            desc02 = getResources().getString(R.string.bandas_12);
            video02 = StringConstants.resistanceBandVideo12;
            gif02 = ExerciseImages.resistanceBandImage12;
            title03 = getResources().getString(R.string.bandas_19);
            desc03 = getResources().getString(R.string.bandas_19);
            video03 = StringConstants.resistanceBandVideo19;
            gif03 = ExerciseImages.resistanceBandImage19;
            title04 = getResources().getString(R.string.bandas_12);
            desc04 = getResources().getString(R.string.bandas_12);
            video04 = StringConstants.resistanceBandVideo12;
            gif04 = ExerciseImages.resistanceBandImage12;
            title05 = getResources().getString(R.string.z55);
            desc05 = getResources().getString(R.string.Desc_z55);
            video05 = StringConstants.exerciseVideo55;
            gif05 = ExerciseImages.exerciseImage55;
            title06 = getResources().getString(R.string.bandas_12);
            desc06 = getResources().getString(R.string.bandas_12);
            video06 = StringConstants.resistanceBandVideo12;
            gif06 = ExerciseImages.resistanceBandImage12;
            title07 = getResources().getString(R.string.z55);
            desc07 = getResources().getString(R.string.Desc_z55);
            video07 = StringConstants.exerciseVideo55;
            gif07 = ExerciseImages.exerciseImage55;
            title08 = getResources().getString(R.string.bandas_19);
            desc08 = getResources().getString(R.string.bandas_19);
            video08 = StringConstants.resistanceBandVideo19;
            gif08 = ExerciseImages.resistanceBandImage19;
            title09 = getResources().getString(R.string.z55);
            desc09 = getResources().getString(R.string.Desc_z55);
            video09 = StringConstants.exerciseVideo55;
            gif09 = ExerciseImages.exerciseImage55;
            title10 = getResources().getString(R.string.bandas_19);
            desc10 = getResources().getString(R.string.bandas_19);
            video10 = StringConstants.resistanceBandVideo19;
            gif10 = ExerciseImages.resistanceBandImage19;
            title11 = getResources().getString(R.string.z55);
            desc11 = getResources().getString(R.string.Desc_z55);
            video11 = StringConstants.exerciseVideo55;
            gif11 = ExerciseImages.exerciseImage55;
            title12 = getResources().getString(R.string.bandas_19);
            desc12 = getResources().getString(R.string.bandas_19);
            video12 = StringConstants.resistanceBandVideo19;
            gif12 = ExerciseImages.resistanceBandImage19;
            title13 = getResources().getString(R.string.z55);
            desc13 = getResources().getString(R.string.Desc_z55);
            video13 = StringConstants.exerciseVideo55;
            gif13 = ExerciseImages.exerciseImage55;
            title14 = getResources().getString(R.string.bandas_19);
            desc14 = getResources().getString(R.string.bandas_19);
            video14 = StringConstants.resistanceBandVideo19;
            gif14 = ExerciseImages.resistanceBandImage19;
            title15 = getResources().getString(R.string.z55);
            desc15 = getResources().getString(R.string.Desc_z55);
            video15 = StringConstants.exerciseVideo55;
            gif15 = ExerciseImages.exerciseImage55;
        }

        // Resource-id setters are used for the header, so levelRes, titleRes and descRes must hold
        // valid ids at this point.
        image.setImageResource(imageRes);
        titulo.setText(titleRes);
        desc.setText(descRes);
        level.setText(levelRes);
        textDia.setText(dayNumber);


        //EJERCICIOS COMUNES


        TextView text01 = findViewById(R.id.text01);
        // Titles go into the row TextViews in the same 01 to 15 order that the click listeners and
        // check boxes use.
        text01.setText(title01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);


        // One local variable is reused for all fifteen image views; each Glide request is tied to
        // this activity, and its target view is fixed when into() is called, so reassigning the
        // variable does not affect earlier loads.
        GifImageView gif01View = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif01)
                .into(gif01View);

        gif01View = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif02)
                .into(gif01View);

        gif01View = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif03)
                .into(gif01View);

        gif01View = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif04)
                .into(gif01View);

        gif01View = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif05)
                .into(gif01View);

        gif01View = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif06)
                .into(gif01View);

        gif01View = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif07)
                .into(gif01View);

        gif01View = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif08)
                .into(gif01View);

        gif01View = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif09)
                .into(gif01View);

        gif01View = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10)
                .into(gif01View);

        gif01View = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11)
                .into(gif01View);

        gif01View = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12)
                .into(gif01View);

        gif01View = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13)
                .into(gif01View);

        gif01View = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14)
                .into(gif01View);

        gif01View = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(gif01View);

        //EJERCICIOS COMUNES REPES

        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repetition string chosen by level, e.g. "20" on each of the
        // fifteen rows for the medium level.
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

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(reps);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(reps);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(reps);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(reps);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(reps);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(reps);

        //DETALLE EJERCICIO


        LinearLayout layoutEjer01=findViewById(R.id.layoutEjer01);
        // Each layout below is the tappable area of one exercise row; its index matches the title,
        // image, repetitions and check box with the same number.
        LinearLayout layoutEjer02=findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03=findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04=findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05=findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06=findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07=findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08=findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09=findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10=findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11=findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12=findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13=findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14=findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15=findViewById(R.id.layoutEjer15);

        //INICIAR ACTIVITY DETALLE RUTINA

        layoutEjer01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the detail screen for row 01. The extras keys titulo, desc, gif and video
                // form the contract with DetailActCls, and the same four keys are repeated for
                // every row listener below.
                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title01);
                i.putExtra("desc", desc01);
                i.putExtra("gif", gif01);
                i.putExtra("video", video01);
                startActivity(i);

            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title02);
                i.putExtra("desc", desc02);
                i.putExtra("gif", gif02);
                i.putExtra("video", video02);
                startActivity(i);

            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title03);
                i.putExtra("desc", desc03);
                i.putExtra("gif", gif03);
                i.putExtra("video", video03);
                startActivity(i);

            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title04);
                i.putExtra("desc", desc04);
                i.putExtra("gif", gif04);
                i.putExtra("video", video04);
                startActivity(i);

            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title05);
                i.putExtra("desc", desc05);
                i.putExtra("gif", gif05);
                i.putExtra("video", video05);
                startActivity(i);

            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title06);
                i.putExtra("desc", desc06);
                i.putExtra("gif", gif06);
                i.putExtra("video", video06);
                startActivity(i);

            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title07);
                i.putExtra("desc", desc07);
                i.putExtra("gif", gif07);
                i.putExtra("video", video07);
                startActivity(i);

            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title08);
                i.putExtra("desc", desc08);
                i.putExtra("gif", gif08);
                i.putExtra("video", video08);
                startActivity(i);

            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title09);
                i.putExtra("desc", desc09);
                i.putExtra("gif", gif09);
                i.putExtra("video", video09);
                startActivity(i);

            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title10);
                i.putExtra("desc", desc10);
                i.putExtra("gif", gif10);
                i.putExtra("video", video10);
                startActivity(i);

            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title11);
                i.putExtra("desc", desc11);
                i.putExtra("gif", gif11);
                i.putExtra("video", video11);
                startActivity(i);

            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title12);
                i.putExtra("desc", desc12);
                i.putExtra("gif", gif12);
                i.putExtra("video", video12);
                startActivity(i);

            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title13);
                i.putExtra("desc", desc13);
                i.putExtra("gif", gif13);
                i.putExtra("video", video13);
                startActivity(i);

            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title14);
                i.putExtra("desc", desc14);
                i.putExtra("gif", gif14);
                i.putExtra("video", video14);
                startActivity(i);

            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Dia07ActReps.this, DetailActCls.class);
                i.putExtra("titulo", title15);
                i.putExtra("desc", desc15);
                i.putExtra("gif", gif15);
                i.putExtra("video", video15);
                startActivity(i);

            }
        });

        // The close button calls onBackPressed, so the X icon and the system back action take the
        // same path: finish, then open the plan screen for the current level.
        ImageView buttonClose =findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonMenu =findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MenuDialog is built on each tap with this activity as its context; nothing
                // here keeps a reference to it.
                new MenuDialog(Dia07ActReps.this);
            }
        });
        ImageView buttonInfo =findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing InfoDialog shows it at once, since the constructor ends with
                // show(); the instance itself is not stored.
                new InfoDialog(Dia07ActReps.this);
            }
        });
        // OBTIENE LAS ID's DE LOS CHECKBOX Y CONFIGURACIONES (1)
        onNewIntent(getIntent());

        // These fields must be set before any listener is attached and before checkAllDone or
        // uncheckAll can run, since both use them without null checks.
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

        // CADA CHECKBOX TIENE UN LISTENER PARA VERIFICAR SI SE HA PRESIONADO
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // The checked argument is ignored; each change, whether ticking or unticking, re-reads
            // all fifteen boxes through checkAllDone.
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });

    }

    // Determine the screen width to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private AdSize getAdSize() {
        // Display metrics supply the density and the full screen width used as a fallback below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width in physical pixels; it is still 0 if the container has not been laid out yet.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Fallback case: a container width of 0 is replaced by the screen width, so the banner
            // is sized for the whole screen.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, truncating. For example, 1080 px at
        // density 2.625 gives 411.43, which becomes 411, the width passed to the adaptive size
        // call.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // A fresh AdView is built on every call, and removeAllViews keeps the container from
        // holding more than one banner if loadAd runs again.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the AdView is added, so getAdSize reads the container's
        // laid-out width when the posted call runs after layout.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pauses the banner before the activity's own pause work; the null check covers a pause
        // before the posted loadAd has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The banner resumes only after the activity has resumed; without a loaded AdView there is
        // nothing to resume.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down; when loadAd never ran, adView is
        // null and nothing is released.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // METODO PARA DESMACAR TODOS LOS CHECKBOX (4)
    public void uncheckAll() {

        // Clears all fifteen ticks in row order. Any checkAllDone calls these changes may trigger
        // find at least one box unticked, so no new result dialog opens while clearing.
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

    // ************ BOOLEAN IS DONE? **********
    public void checkAllDone() {

        // Reads each box's current state every time, so the result depends only on the boxes and
        // not on which box changed.
        final boolean done1 = checkBox1.isChecked();
        final boolean done2 = checkBox2.isChecked();
        final boolean done3 = checkBox3.isChecked();
        final boolean done4 = checkBox4.isChecked();
        final boolean done5 = checkBox5.isChecked();
        final boolean done6 = checkBox6.isChecked();
        final boolean done7 = checkBox7.isChecked();
        final boolean done8 = checkBox8.isChecked();
        final boolean done9 = checkBox9.isChecked();
        final boolean done10 = checkBox10.isChecked();
        final boolean done11 = checkBox11.isChecked();
        final boolean done12 = checkBox12.isChecked();
        final boolean done13 = checkBox13.isChecked();
        final boolean done14 = checkBox14.isChecked();
        final boolean done15 = checkBox15.isChecked();

        // Opens the result dialog only when all fifteen are ticked. Unticking one box and ticking
        // it again fires this test again and opens another dialog, since nothing records that one
        // was already shown.
        if (done1 && done2 && done3 && done4 && done5 && done6 && done7 && done8 && done9 && done10 && done11 && done12 && done13 && done14 && done15 ) {
            // Constructing FinalResultDialog builds and shows it immediately; it also assigns the
            // confetti fields that showConfetti needs.
            new FinalResultDialog(Dia07ActReps.this);

        }

    }

    // ****************** CONFETTI ****************** (2)
    KonfettiView confettiView = null;
    /**
     * This field and confettiView stay null until a FinalResultDialog is built; showConfetti reads
     * both, so it must only be called from that dialog after they are assigned.
     */
    Shape.DrawableShape drawableShape = null;
    // ************* MANDA LLAMAR EL CONFETTI *************
    public void showConfetti() {
        // Four colour ints are handed to the party below as its palette; they are plain int
        // literals annotated as colours.
        @ColorInt int yellow = 0xfce18a;
        @ColorInt int red = 0xff726d;
        @ColorInt int blue = 0xf4306d;
        @ColorInt int orange = 0xb48def;

        // The emitter runs for 5 seconds and releases at most 100 pieces over that time.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(100);
        // Angle 90 with spread 360 scatters pieces in every direction, starting anywhere along the
        // top edge between the relative positions 0.0 and 1.0, at speeds from 0 to 15.
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(yellow, red, blue, orange))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    // METODO PARA SALIR DE LA ACTIVITY DANDO CLICK EN EL BOTON X (3)
    @Override
    public void onBackPressed() {

        // finish() only marks the screen for closing, so the preference read and the startActivity
        // calls below still run within this same call.
        finish();

        // The level flags are read again instead of reusing onCreate's values, so the target
        // reflects the current preference file when the user leaves.
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        final boolean[] level1 = {prefs.getBoolean("level1", true)};
        final boolean[] level2 = {prefs.getBoolean("level2", false)};
        final boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Level 1 goes to Plan2Act, level 2 to Plan5Act and level 3 to Plan8Act, in that order of
        // priority; with no level flag true, the screen just finishes and starts nothing.
        if (level1[0]) {
            startActivity(new Intent(Dia07ActReps.this, Plan2Act.class));
        } else if (level2[0]) {
            startActivity(new Intent(Dia07ActReps.this, Plan5Act.class));
        } else if (level3[0]) {
            startActivity(new Intent(Dia07ActReps.this, Plan8Act.class));
        }
    }

    // ************ DIALOG RESULTADOS ************
    public class FinalResultDialog {

        /**
         * Builds and shows the completion dialog as soon as it is constructed. As an inner class
         * it calls the outer uncheckAll and showConfetti and assigns the outer confettiView and
         * drawableShape fields. Its buttons close the dialog, open the cool-down screen, reset all
         * ticks, or share the app link, and it starts confetti before showing.
         */
        FinalResultDialog(final Context context) {

            Dialog dialogTutorial;
            dialogTutorial = new Dialog(context);
            // The title feature must be removed before setContentView, or the dialog window keeps
            // its title bar.
            dialogTutorial.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogTutorial.setCancelable(true);
            // A transparent window background lets the dialog layout's own background shape show
            // without a default frame behind it.
            dialogTutorial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogTutorial.setContentView(R.layout.dialog_final);
            // The window fills the width, wraps its height and is pinned to the bottom with the
            // slide animation style, so the dialog sits as a bottom sheet.
            dialogTutorial.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogTutorial.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogTutorial.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle=dialogTutorial.findViewById(R.id.tTittle);
            // Shows the same static title and description ids that onCreate placed in the screen
            // header.
            tTittle.setText(titleRes);
            TextView tDesc=dialogTutorial.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            ImageView trofeo = dialogTutorial.findViewById(R.id.trofeo);
            // The breath animation is loaded from the dialog's context and started on the trophy
            // image before the dialog is shown.
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            final Button buttonSalir = dialogTutorial.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses; the ticks stay set, so ticking any box again re-runs
                    // checkAllDone against the full set.
                    dialogTutorial.dismiss();
                }
            });

            Button buttonStretching = dialogTutorial.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing, so the dialog is still
                    // showing when the user returns.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            final Button DoItAgain = dialogTutorial.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every tick first, then closes, leaving the list ready to be completed
                    // again.
                    uncheckAll();
                    dialogTutorial.dismiss();
                }
            });
            ImageButton buttonShare = dialogTutorial.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Plain-text ACTION_SEND carrying the app link string, wrapped in a chooser so
                    // the user picks the target app each time.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // ****************** CONFETTI View2 ******************
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must be assigned before showConfetti below, which puts this drawable shape into its
            // list of shapes.
            drawableShape = new Shape.DrawableShape(logoDrawable, true);

            // This assignment replaces any view held from an earlier dialog, so showConfetti
            // always targets the view in the newest dialog.
            confettiView = dialogTutorial.findViewById(R.id.konfettiView);
            // The party is built once and reused for every tap: up to 50 pieces over 5 seconds,
            // aimed at 270 degrees with a 90-degree spread, speeds 1 to 5, each living 2000 ms.
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area starts the same party again, independently of the
            // burst started by showConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // ****************** CONFETTI METODO ******************
            showConfetti();

            // The confetti burst is started before show(), so it is already running on the
            // dialog's view when the dialog appears.
            dialogTutorial.show();
        }

    } // **** END ****

    // ***************** DIALOG INFO *****************
    public class InfoDialog {

        /**
         * Builds and shows a bottom info dialog from the static day, plan, title, description,
         * repetition and rest values that onCreate set; the only action is dismissing it with OK.
         */
        InfoDialog(final Context context) {

            Dialog dialogTutorial;
            dialogTutorial = new Dialog(context);
            dialogTutorial.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogTutorial.setCancelable(true);
            dialogTutorial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogTutorial.setContentView(R.layout.dialog_info_planes_rutina);
            dialogTutorial.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogTutorial.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogTutorial.getWindow().setGravity(Gravity.BOTTOM);
            // dayNumber is a string and is set as text, while planRes, titleRes and descRes below
            // are resource ids.
            TextView textDia=dialogTutorial.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes=dialogTutorial.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);
            TextView textRutina=dialogTutorial.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc=dialogTutorial.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx=dialogTutorial.findViewById(R.id.textTimeEx);
            // The field named for exercise time shows the repetition count here, and its heading
            // is switched to the repetitions hint just below.
            textTimeEx.setText(reps);
            TextView textTimeRest=dialogTutorial.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView tittle_time_reps=dialogTutorial.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView imgCoach=dialogTutorial.findViewById(R.id.ImgCoach);
            // Uses the coach icon for the repetitions format, not the coachRes id chosen in
            // onCreate.
            imgCoach.setImageResource(R.drawable.ic_coach_reps);
            Button buttonOk=dialogTutorial.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTutorial.dismiss();
                }
            });
            // show() is the last step, so all text and listeners are in place before the dialog
            // becomes visible.
            dialogTutorial.show();
        }

    } // **** END ****

}
