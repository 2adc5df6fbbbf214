/*
 * Shows a fixed list of fifteen exercises as a repetition-based workout screen, picking the reps
 * count, rest time, level label and exercise set from booleans in the "Plan02" preferences file.
 * onCreate fills public static fields with titles, descriptions, image and video references, then
 * binds them to fifteen rows. A click on a row opens DetailActCls with that row's values, and
 * every change to one of the fifteen circle check boxes calls checkAllChecked. Once all fifteen
 * are checked, FinalDialog appears, assigns the confetti view and drawable held by the activity,
 * and only then calls launchConfetti, which needs both. An adaptive banner is loaded after layout
 * into a container that is hidden when a subscription flag is set, and the AdView follows the
 * activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia11;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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

public class Dia11ActReps extends AppCompatActivity {

    /**
     * These are static, so every instance shares them and they keep their values in the process
     * between launches. onCreate overwrites them, and the row click listeners and both dialogs
     * read them when they run rather than capturing copies. repsCount is a single value shown on
     * all fifteen rows and in InfoDialog.
     */
    public static String repsCount,  title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15 ;
    /**
     * descNN pairs with titleNN of the same number and is sent as the "desc" extra when row NN is
     * clicked.
     */
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15;
    /**
     * restTime is displayed only by InfoDialog; the gifNN values come from ExerciseImages and are
     * handed to Glide and to DetailActCls.
     */
    public static String restTime, gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10;
    /**
     * videoNN values are not displayed here; they are only forwarded as the "video" extra of row
     * NN's click.
     */
    public static String gif11, gif12, gif13, gif14, gif15, video01, video02, video03, video04, video05, video06, video07, video08, video09;
    public static String video10, video11, video12, video13, video14, video15;
    /**
     * These hold Android resource IDs rather than text; TextView.setText(int) and
     * ImageView.setImageResource resolve them at the point of use, including inside the dialogs.
     */
    public static int routineTitle, levelName, routineImage, routineDesc, coachText, dayName, planName ;
    /**
     * dayNumber is plain text shown both in the screen's textDia view and in InfoDialog.
     */
    public static String equipmentName, dayNumber;

    /**
     * The container's measured width drives getAdSize, so it must be found in onCreate before the
     * posted loadAd runs.
     */
    private FrameLayout adContainer2; //banner
    /**
     * Stays null until the posted loadAd runs, which is why onPause, onResume and onDestroy test
     * it before use.
     */
    private AdView adView2;
    /**
     * Assigned near the end of onCreate; uncheckAll and checkAllChecked dereference all fifteen,
     * so neither may run before that assignment.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5;
    CircleCheckBox checkBox6,checkBox7,checkBox8,checkBox9,checkBox10;
    CircleCheckBox checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;
    /**
     * Both stay null until FinalDialog assigns them; launchConfetti depends on that assignment
     * having happened first.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Converts the container width from pixels to density-independent units, because the adaptive
     * banner size is requested in dp. For example, a width of 1080 px at density 2.75 gives
     * (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        //Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth returns 0 until the container has been laid out, which is the case the fallback
        // below handles.
        float adWidthPixels = adContainer2.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falling back to the full display width keeps the request from asking for a
            // zero-width banner.
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates toward zero, so a result of 392.7 becomes 392 and the banner never
        // exceeds the available width.
        int adWidth = (int) (adWidthPixels / density);
        // The returned size keeps the width and lets the SDK pick a height suited to the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, adWidth);
    }

    /**
     * Builds a new AdView on every call and clears the container first, so the container holds
     * only this one ad view. The size must be set before loadAd is called on the view, which is
     * why getAdSize runs in between.
     */
    private void loadAd() {
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Without this, a second call would stack another ad view next to the first inside the
        // container.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }

    /**
     * This field is reused by onCreate and onBackPressed for the "Plan02" file; the subscription
     * flags live in a different file, read through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * A new lookup on each call, so flags written elsewhere are seen the next time they are
     * checked.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false, so a device with no stored subscription flags
     * sees the ad container.
     */
    public boolean isFlagEnabled(String flagName) {
        // Obtener una instancia de las preferencias compartidas
        SharedPreferences prefs = getPrefs();
        // Devuelve el valor del flag asociado al nombre dado, o falso si no existe
        return prefs.getBoolean(flagName, false);
    }
    /**
     * Performs the same read with the same false default as isFlagEnabled; onCreate uses both for
     * its four-flag test.
     */
    public boolean isFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Called from the DoItAgain button of FinalDialog. Even if unchecking notifies the box
     * listeners, each checkAllChecked call then finds an unchecked box and opens nothing.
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
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * The && chain stops at the first unchecked box and enters the block only when all fifteen are
     * checked. Because every box's listener calls this, the dialog opens on whichever check
     * completes the set, in any order.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked()  && checkBox2.isChecked() && checkBox3.isChecked()
        && checkBox4.isChecked()  && checkBox5.isChecked() && checkBox6.isChecked()
        && checkBox7.isChecked()  && checkBox8.isChecked() && checkBox9.isChecked()
        && checkBox10.isChecked()  && checkBox11.isChecked() && checkBox12.isChecked()
        && checkBox13.isChecked()  && checkBox14.isChecked() && checkBox15.isChecked()) {

            // The FinalDialog constructor builds and shows the dialog itself, so the reference is
            // not kept. A new dialog is built on every call that finds all boxes checked.
            FinalDialog final1 = new FinalDialog(this);
        }
    }

    /**
     * Emits for 5 seconds at 100 particles per second, about 500 particles in all, from points
     * spread along the top edge between relative positions (0,0) and (1,0). A spread of 360
     * degrees sends them in every direction at speeds from 0 to 15.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // The shapes list includes confettiDrawable, so it must already be assigned by FinalDialog
        // when this runs.
        Party party = new PartyFactory(emitterConfig).angle(90).spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15f).position(new Position.Relative(0.0, 0.0)
                .between(new Position.Relative(1.0, 0.0))).build();
        // confettiView is null until FinalDialog assigns it; the only call in this class comes
        // from FinalDialog right after that assignment.
        confettiView.start(party);
    }

    /**
     * Closes this screen and opens a plan screen picked by the same level order that onCreate
     * uses: level1 (default true) leads to Plan2Act, otherwise level2 to Plan5Act, otherwise
     * level3 to Plan8Act. If all three are false, no screen is started and the activity just
     * finishes. The close button also comes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        // Only element 0 of each one-element array is read; the defaults match onCreate's, so both
        // places choose the same branch.
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};
        Intent intent;
        if (level1[0]) {
            intent = new Intent(this, Plan2Act.class);
            startActivity(intent);
        } else if (level2[0]) {
            intent = new Intent(this, Plan5Act.class);
            startActivity(intent);
        } else if (level3[0]) {
            intent = new Intent(this, Plan8Act.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);
        // Logs the ads SDK version under the "MyActivity" tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization; the banner load
        // is scheduled separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
        // The test device list applies to the ad requests built after this call, including the one
        // in loadAd.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer2 = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true is enough to hide the ad container; all four must
        // be false for it to be shown.
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container has been laid out, so getAdSize can read its
        // real width. This runs whether the container was made visible or hidden above.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // level1 defaults to true and the others to false, so with nothing saved the first branch
        // applies: repsCount "15" and restTime "65". With level1 false and level2 true the values
        // become "20" and "60". If all three are false, the static fields keep whatever an earlier
        // run left in them, or null.
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};
        // equip2 is consulted only when equip1 is false. Because equip1 defaults to true, the
        // first exercise set is shown when nothing is saved.
        boolean[] gEquip1 = {prefs.getBoolean("equip1", true)};
        boolean[] gEquip2 = {prefs.getBoolean("equip2", false)};
        if(level1[0]) {
            levelName= R.string.levelFacil;
            repsCount = "15";
            restTime = "65";
        } else if (level2[0]){
            levelName= R.string.levelMedio;
            repsCount = "20";
            restTime = "60";
        } else if (level3[0]){
            levelName= R.string.levelDificil;
            repsCount = "25";
            restTime = "55";
        }
        // A fixed value, shown on this screen and again in InfoDialog.
        dayNumber= "5";
        // These are resource IDs that the views below and both dialogs resolve with setText(int)
        // or setImageResource.
        routineTitle= R.string.Upper_Body;
        routineImage=R.drawable.clases_05;
        routineDesc= R.string.Desc_PorMusculo_25;
        dayName=R.string.dia5;
        planName=R.string.planes_02;
        coachText= R.string.planes_02_coach;
        // Fills the header views; the level label reflects the branch chosen above.
        ImageView myImage = findViewById(R.id.image);
        myImage.setImageResource(routineImage);
        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);
        //textLevel
        TextView uso = findViewById(R.id.level);
        uso.setText(levelName);
        TextView textdia = findViewById(R.id.textDia);
        textdia.setText(dayNumber);
        // In this set, row NN takes its title, description, image and video from the same numbered
        // source. For example, row 4 uses the z07 title and description, exerciseImage07 and
        // exerciseVideo07.
        if(gEquip1[0]) {
            equipmentName= getResources().getString(R.string.sinEquipo);

            title01= getResources().getString(R.string.z01);
            desc01= getResources().getString(R.string.Desc_z01);
            gif01= ExerciseImages.exerciseImage01;
            video01 = StringConstants.exerciseVideo01;

            title02= getResources().getString(R.string.z02);
            desc02= getResources().getString(R.string.Desc_z02);
            gif02= ExerciseImages.exerciseImage02;
            video02 = StringConstants.exerciseVideo02;

            title03= getResources().getString(R.string.z03);
            desc03= getResources().getString(R.string.Desc_z03);
            gif03= ExerciseImages.exerciseImage03;
            video03 = StringConstants.exerciseVideo03;

            title04= getResources().getString(R.string.z07);
            desc04= getResources().getString(R.string.Desc_z07);
            gif04= ExerciseImages.exerciseImage07;
            video04 = StringConstants.exerciseVideo07;

            title05= getResources().getString(R.string.z08);
            desc05= getResources().getString(R.string.Desc_z08);
            gif05= ExerciseImages.exerciseImage08;
            video05 = StringConstants.exerciseVideo08;

            title06= getResources().getString(R.string.z11);
            desc06= getResources().getString(R.string.Desc_z11);
            gif06= ExerciseImages.exerciseImage11;
            video06 = StringConstants.exerciseVideo11;

            title07= getResources().getString(R.string.z15);
            desc07= getResources().getString(R.string.Desc_z15);
            gif07= ExerciseImages.exerciseImage15;
            video07 = StringConstants.exerciseVideo15;

            title08= getResources().getString(R.string.z17);
            desc08= getResources().getString(R.string.Desc_z17);
            gif08= ExerciseImages.exerciseImage17;
            video08 = StringConstants.exerciseVideo17;

            title09= getResources().getString(R.string.z18);
            desc09= getResources().getString(R.string.Desc_z18);
            gif09= ExerciseImages.exerciseImage18;
            video09 = StringConstants.exerciseVideo18;

            title10= getResources().getString(R.string.z21);
            desc10= getResources().getString(R.string.Desc_z21);
            gif10= ExerciseImages.exerciseImage21;
            video10 = StringConstants.exerciseVideo21;

            title11= getResources().getString(R.string.z22);
            desc11= getResources().getString(R.string.Desc_z22);
            gif11= ExerciseImages.exerciseImage22;
            video11 = StringConstants.exerciseVideo22;

            title12= getResources().getString(R.string.z23);
            desc12= getResources().getString(R.string.Desc_z23);
            gif12= ExerciseImages.exerciseImage23;
            video12 = StringConstants.exerciseVideo23;

            title13= getResources().getString(R.string.z28);
            desc13= getResources().getString(R.string.Desc_z28);
            gif13= ExerciseImages.exerciseImage28;
            video13 = StringConstants.exerciseVideo28;

            title14= getResources().getString(R.string.z32);
            desc14= getResources().getString(R.string.Desc_z32);
            gif14= ExerciseImages.exerciseImage32;
            video14 = StringConstants.exerciseVideo32;

            title15= getResources().getString(R.string.z34);
            desc15= getResources().getString(R.string.Desc_z34);
            gif15= ExerciseImages.exerciseImage34;
            video15 = StringConstants.exerciseVideo34;

        } else if (gEquip2[0]) {
            // In this set each description comes from the same string resource as its title. Rows
            // 9 to 15 repeat the sources of rows 1 to 7 (11, 12, 13, 14, 22, 22, 19), so rows 5,
            // 6, 13 and 14 all use the 22 entries.
            equipmentName= getResources().getString(R.string.bandas);

            title01= getResources().getString(R.string.bandas_11);
            desc01= getResources().getString(R.string.bandas_11);
            gif01= ExerciseImages.resistanceBandImage11;
            video01 = StringConstants.resistanceBandVideo11;

            title02= getResources().getString(R.string.bandas_12);
            desc02= getResources().getString(R.string.bandas_12);
            gif02= ExerciseImages.resistanceBandImage12;
            video02 = StringConstants.resistanceBandVideo12;

            title03= getResources().getString(R.string.bandas_13);
            desc03= getResources().getString(R.string.bandas_13);
            gif03= ExerciseImages.resistanceBandImage13;
            video03 = StringConstants.resistanceBandVideo13;

            title04= getResources().getString(R.string.bandas_14);
            desc04= getResources().getString(R.string.bandas_14);
            gif04= ExerciseImages.resistanceBandImage14;
            video04 = StringConstants.resistanceBandVideo14;

            title05= getResources().getString(R.string.bandas_22);
            desc05= getResources().getString(R.string.bandas_22);
            gif05= ExerciseImages.resistanceBandImage22;
            video05 = StringConstants.resistanceBandVideo22;

            title06= getResources().getString(R.string.bandas_22);
            desc06= getResources().getString(R.string.bandas_22);
            gif06= ExerciseImages.resistanceBandImage22;
            video06 = StringConstants.resistanceBandVideo22;

            title07= getResources().getString(R.string.bandas_19);
            desc07= getResources().getString(R.string.bandas_19);
            gif07= ExerciseImages.resistanceBandImage19;
            video07 = StringConstants.resistanceBandVideo19;

            title08= getResources().getString(R.string.bandas_26);
            desc08= getResources().getString(R.string.bandas_26);
            gif08= ExerciseImages.resistanceBandImage26;
            video08 = StringConstants.resistanceBandVideo26;

            title09= getResources().getString(R.string.bandas_11);
            desc09= getResources().getString(R.string.bandas_11);
            gif09= ExerciseImages.resistanceBandImage11;
            video09 = StringConstants.resistanceBandVideo11;

            title10= getResources().getString(R.string.bandas_12);
            desc10= getResources().getString(R.string.bandas_12);
            gif10= ExerciseImages.resistanceBandImage12;
            video10 = StringConstants.resistanceBandVideo12;

            title11= getResources().getString(R.string.bandas_13);
            desc11= getResources().getString(R.string.bandas_13);
            gif11= ExerciseImages.resistanceBandImage13;
            video11 = StringConstants.resistanceBandVideo13;

            title12= getResources().getString(R.string.bandas_14);
            desc12= getResources().getString(R.string.bandas_14);
            gif12= ExerciseImages.resistanceBandImage14;
            video12 = StringConstants.resistanceBandVideo14;

            title13= getResources().getString(R.string.bandas_22);
            desc13= getResources().getString(R.string.bandas_22);
            gif13= ExerciseImages.resistanceBandImage22;
            video13 = StringConstants.resistanceBandVideo22;

            title14= getResources().getString(R.string.bandas_22);
            desc14= getResources().getString(R.string.bandas_22);
            gif14= ExerciseImages.resistanceBandImage22;
            video14 = StringConstants.resistanceBandVideo22;

            title15= getResources().getString(R.string.bandas_19);
            desc15= getResources().getString(R.string.bandas_19);
            gif15= ExerciseImages.resistanceBandImage19;
            video15 = StringConstants.resistanceBandVideo19;
        }

        // def text
        TextView text01 = findViewById(R.id.text01);
        // Row titles are written in row order from title01 to title15; if neither equipment branch
        // ran, they show whatever the static fields already held.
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

        // def img
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each request to this activity's lifecycle, so loads stop when the
        // activity is destroyed; each image goes into the GifImageView of the same number.
        Glide.with(this)
                .load(gif01).into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif02).into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif03).into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif04).into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif05).into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif06).into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif07).into(gifView07);

        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif08).into(gifView08);

        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif09).into(gifView09);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15).into(gifView15);

        // def time
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repsCount chosen by the level branch.
        reps01.setText(repsCount);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsCount);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsCount);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsCount);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsCount);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsCount);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsCount);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsCount);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsCount);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsCount);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsCount);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsCount);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsCount);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsCount);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsCount);
        // Jump
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row listener builds its Intent at click time from the static fields of its own
        // number. The four extra keys, "titulo", "desc", "gif" and "video", are shared with the
        // code that reads them and must change together. Rows 2 to 15 follow the same pattern.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title01);
                jump.putExtra("desc", desc01);
                jump.putExtra("gif", gif01);
                jump.putExtra("video", video01);
                // Starts the detail screen without finishing this one, so returning from it keeps
                // the check box state.
                startActivity(jump);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title02);
                jump.putExtra("desc", desc02);
                jump.putExtra("gif", gif02);
                jump.putExtra("video", video02);
                startActivity(jump);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title03);
                jump.putExtra("desc", desc03);
                jump.putExtra("gif", gif03);
                jump.putExtra("video", video03);
                startActivity(jump);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title04);
                jump.putExtra("desc", desc04);
                jump.putExtra("gif", gif04);
                jump.putExtra("video", video04);
                startActivity(jump);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title05);
                jump.putExtra("desc", desc05);
                jump.putExtra("gif", gif05);
                jump.putExtra("video", video05);
                startActivity(jump);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title06);
                jump.putExtra("desc", desc06);
                jump.putExtra("gif", gif06);
                jump.putExtra("video", video06);
                startActivity(jump);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title07);
                jump.putExtra("desc", desc07);
                jump.putExtra("gif", gif07);
                jump.putExtra("video", video07);
                startActivity(jump);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title08);
                jump.putExtra("desc", desc08);
                jump.putExtra("gif", gif08);
                jump.putExtra("video", video08);
                startActivity(jump);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title09);
                jump.putExtra("desc", desc09);
                jump.putExtra("gif", gif09);
                jump.putExtra("video", video09);
                startActivity(jump);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title10);
                jump.putExtra("desc", desc10);
                jump.putExtra("gif", gif10);
                jump.putExtra("video", video10);
                startActivity(jump);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title11);
                jump.putExtra("desc", desc11);
                jump.putExtra("gif", gif11);
                jump.putExtra("video", video11);
                startActivity(jump);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title12);
                jump.putExtra("desc", desc12);
                jump.putExtra("gif", gif12);
                jump.putExtra("video", video12);
                startActivity(jump);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title13);
                jump.putExtra("desc", desc13);
                jump.putExtra("gif", gif13);
                jump.putExtra("video", video13);
                startActivity(jump);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title14);
                jump.putExtra("desc", desc14);
                jump.putExtra("gif", gif14);
                jump.putExtra("video", video14);
                startActivity(jump);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(Dia11ActReps.this, DetailActCls.class);
                jump.putExtra("titulo", title15);
                jump.putExtra("desc", desc15);
                jump.putExtra("gif", gif15);
                jump.putExtra("video", video15);
                startActivity(jump);
            }
        });


        // btn regresar +
        ImageView btnClose = findViewById(R.id.buttonClose);
        // The close button calls onBackPressed so that both routes close the screen and navigate
        // in the same way.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //btn Menu +
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only constructs MenuDialog with this activity as its context; nothing more is
                // done with the instance here.
                MenuDialog menuDialog = new MenuDialog(Dia11ActReps.this);
            }
        });

        //btn information +
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The InfoDialog constructor shows the dialog itself, reading the static fields
                // that onCreate has just set.
                new InfoDialog(Dia11ActReps.this);
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);

        // The boxes are assigned after the row setup; the listeners are attached below only once
        // all fifteen are found.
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

        // Each listener ignores the new state z and rechecks all fifteen boxes, so unchecking one
        // box can never open the final dialog. Boxes 2 to 15 use the same listener body.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                checkAllChecked();
            }
        });
    }

    /**
     * An inner class so it can read the activity's static and instance state; everything happens
     * in the constructor, which builds, fills and shows a bottom-anchored dialog.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // Android requires window features to be requested before content is set, so this has
            // to stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The window size is set after setContentView so it applies to the inflated content:
            // full width, height fitted to the content.
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            // The animation style and bottom gravity make the dialog enter from the bottom edge.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // text1: muestra el numero del dia //Planes
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planName);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDesc);
            //Get Data TimeEx
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The field that holds a time in other screens receives repsCount here, and the
            // heading below is replaced with the reps hint so that the number reads as
            // repetitions.
            textTimeEx.setText(repsCount);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // restTime comes from the level branch in onCreate, for example "65" when level1 is
            // true.
            textTimeRest.setText(restTime);
            //Change text rest to Repetitions
            TextView TitleReps = dialog.findViewById(R.id.tittle_time_reps);
            TitleReps.setText(R.string.hint_reps);
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // Switches the coach image to the reps variant to match the repetitions wording.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);
            // btn Ok
            Button buttonComplete = dialog.findViewById(R.id.buttonOk);
            buttonComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses the dialog; the screen and check boxes stay as they were.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * An inner non-static class so that its buttons can call uncheckAll and its constructor can
     * set the activity's confettiView and confettiDrawable fields. It is built from
     * checkAllChecked each time all fifteen boxes are checked.
     */
    public class FinalDialog {

        FinalDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //text1: muestra Nombre del Grupo Muscular//
            TextView Title = dialog.findViewById(R.id.tTittle);
            // routineTitle and routineDesc are resource IDs set in onCreate, resolved here with
            // setText(int).
            Title.setText(routineTitle);
            //text2: muestra el numero del descripcion del grupo muscular//
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDesc);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            // Starts the looping breath animation on the trophy image as soon as the dialog is
            // built.
            trofeo.startAnimation(animation);
            // btn Salir
            Button buttonComplete = dialog.findViewById(R.id.buttonSalir);
            buttonComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // btn stretching
            Button buttonStr = dialog.findViewById(R.id.buttonStretching);
            // Opens CoolDownAct on top without dismissing the dialog or finishing this activity.
            buttonStr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent stretching = new Intent(context, CoolDownAct.class);
                    context.startActivity(stretching);
                }
            });
            // btn DoItAgain
            Button buttonDia = dialog.findViewById(R.id.DoItAgain);
            // Clears all fifteen boxes before dismissing, so the set must be completed again
            // before another FinalDialog appears.
            buttonDia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });
            // btn share
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app URL string as plain text through the system chooser titled
                    // "Share with".
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(share, "Share with"));
                }
            });

            // This logo drawable becomes a particle shape; it has to be assigned to the activity
            // field before launchConfetti, whose shape list includes it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            // Looked up from the dialog's own layout, so the activity's confettiView points into
            // this dialog from here on.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst lasts 5 seconds at 50 particles per second, about 250 particles. Angle
            // 270 with a 90-degree spread aims them within 45 degrees either side of that
            // direction. Each particle lives at most 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270).spread(90)
                    .setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f),
                            confettiDrawable)
                    .position(0.0d, 0.0d, 1.0d, 0.0d)
                    .build();

            // Each tap on the confetti view starts this smaller burst again, in addition to the
            // automatic one below.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The automatic burst runs before show(), after confettiView and confettiDrawable have
            // both been set just above.
            launchConfetti();
            dialog.show();
        }

    }

    @Override
    public void onDestroy() {
        // The AdView is released before super.onDestroy; it can still be null if the activity ends
        // before the posted loadAd has run.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView2 != null) {
            // Pausing the ad view before super.onPause stops its work while the screen is not in
            // the foreground.
            adView2.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super.onResume, mirroring onPause; the null check covers a resume that
        // comes before loadAd has created the view.
        if (adView2 != null) {
            adView2.resume();
        }
    }
}
