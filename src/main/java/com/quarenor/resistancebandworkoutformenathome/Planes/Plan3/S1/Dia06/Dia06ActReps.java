/*
 * Shows one day's repetition workout. It reads level and equipment flags from the "Plan03"
 * preferences and fills static fields with the level label, reps and rest counts, and fifteen
 * exercise slots (title, description, image reference, video reference), then binds them to the
 * layout rows. Tapping a row opens DetailActCls with that slot's four strings as extras. Each of
 * the fifteen circular check boxes calls onAllChecked, which opens FinalDialog with confetti once
 * every box is checked, and its "do it again" button clears them through resetChecks. A banner ad
 * is built after layout by loadBanner and createAdSize, lifecycle callbacks are forwarded to the
 * AdView, and back navigation opens Plan3Act, Plan6Act or Plan9Act by the first level flag set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for one fixed day. The header values are hard-coded in onCreate, while the level and
 * equipment choice come from shared preferences, so the same class shows different reps and
 * exercises depending on what the plan screens stored.
 */
public class Dia06ActReps extends AppCompatActivity {

    /**
     * Handle to the "Plan03" preferences. It is assigned in onCreate and assigned again in
     * onBackPressed before the level flags are read a second time.
     */
    SharedPreferences prefs;
    /**
     * Holder view for the banner. It is looked up in onCreate before any use: its visibility is
     * set there, and its width is read in createAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBanner runs from the posted runnable. For that reason onPause, onResume and
     * onDestroy test it for null before forwarding the lifecycle call.
     */
    private AdView adView;
    /**
     * One circular check box per exercise row, in row order. onAllChecked reads all fifteen and
     * resetChecks clears all fifteen, so a row added to the layout must be added to both methods
     * and to the listener setup.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07, checkBox08, checkBox09, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Set only inside the FinalDialog constructor, from the dialog's layout. launchConfetti reads
     * it, so it stays null, and launchConfetti would fail, until a FinalDialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Particle shape made from the app logo. It is created in the FinalDialog constructor and
     * reused by both the click-triggered party there and the burst in launchConfetti.
     */
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Resource ids shared through static fields, so InfoDialog and FinalDialog can read the header
     * values. Because they are static, every onCreate of this class overwrites them for the whole
     * process.
     */
    public static int levelRes, imageRes, routineTitleRes, descRes,planesRes,coachRes,dayRes;
    /**
     * Plain text values for the day number, the reps and rest counts, and the equipment label. If
     * none of the three level flags is true, repsText and restText keep whatever they held before,
     * which is null the first time in a process.
     */
    public static String dayText,  repsText, restText, equipmentLabel;
    /**
     * Slot N holds the exercise title, its description, an image reference passed to Glide and a
     * video reference. These are filled by the equipment branch in onCreate and read by the row
     * click listeners at tap time, not when the listeners are created.
     */
    public static String title01, desc01, gif01, video01;
    public static String title02, desc02, gif02, video02;
    public static String title03, desc03, gif03, video03;
    public static String title04, desc04, gif04, video04;
    public static String title05, desc05, gif05, video05;
    public static String title06, desc06, gif06, video06;
    public static String title07, desc07, gif07, video07;
    public static String title08, desc08, gif08, video08;
    public static String title09, desc09, gif09, video09;
    public static String title10, desc10, gif10, video10;
    public static String title11, desc11, gif11, video11;
    public static String title12, desc12, gif12, video12;
    public static String title13, desc13, gif13, video13;
    public static String title14, desc14, gif14, video14;
    public static String title15, desc15,gif15, video15;

    /** Called when the activity is first created. */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the window and the AppCompat delegate exist before the
        // orientation and content view are set.
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so a rotation does not recreate the activity and rebuild
        // all fifteen rows and the banner.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The content view must be in place before any findViewById call below, or each lookup
        // returns null.
        setContentView(R.layout.activity_clase_planes_reps);

        // Writes the ads SDK version to logcat under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with a callback that does nothing. The banner request further down is
        // not held back until initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device, so ad requests from that device receive
        // test ads. It is applied before any request is built in loadBanner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(
                                "ABCDEF012345"
                        )).build();
        MobileAds.setRequestConfiguration(configuration);


        // Each of the four subscription flags comes from the "MyPrf2023_1" store through getPrefs
        // and defaults to false when the key is absent.
        adContainer = findViewById(R.id.ad_view_container);
        boolean isuscribe1 =  readBooleanPref(SubsActivity.PREF_SUB_MONTHLY);
        boolean isuscribe2 =  readBooleanPref(SubsActivity.PREF_SUB_YEARLY);
        boolean isuscribe3 =  readBooleanPref(SubsActivity.PREF_SUB_LIFETIME);
        boolean isFull =  readBoolean(SubsActivity.PREF_SUB_ACTIVE);

        // Any one true flag hides the banner area. For example, a lifetime purchase alone
        // (isuscribe3 true, the others false) gives GONE.
        if (isuscribe1 || isuscribe2 || isuscribe3 || isFull) {
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the call until after the first layout pass, so createAdSize can read the
        // container's measured width. The runnable is posted whichever visibility was chosen
        // above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // The level defaults favour the first level: a fresh install with no saved keys gives
        // level1 true and level2 and level3 false.
        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        boolean equipment1 = prefs.getBoolean("equip1", true);
        boolean equipment2 = prefs.getBoolean("equip2", false);

        // The first true flag wins, so the checks are ordered. With level1 false and level2 true,
        // the result is the medium label, "20" reps and "60" seconds rest. With level1 and level3
        // both true, level1 still decides.
        if (level1) {

            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";

        } else if (level2) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }

        // Fixed values for this day: day number, title, header image, plan name, coach text and
        // description. InfoDialog and FinalDialog read them later.
        dayText = "6";
        dayRes = R.string.dia6;
        routineTitleRes = R.string.Full_Body;
        imageRes = R.drawable.planes_04;
        planesRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Header image, title, description, level label and day number are bound once here. Later
        // changes to the static fields do not refresh these views.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayText);


        // equip1 defaults to true, so the no-equipment list is used unless equip1 is false and
        // equip2 is true. If both are false, every exercise slot keeps its earlier static value.
        if (equipment1) {
            equipmentLabel= getResources().getString(R.string.sinEquipo);

            // Each slot in this branch takes its title and description from a matching pair of
            // string resources, the image from ExerciseImages and the video from StringConstants,
            // all under the same number.
            title01 = getResources().getString(R.string.z11);
            desc01 = getResources().getString(R.string.Desc_z11);
            gif01 = ExerciseImages.exerciseImage11;
            video01 = StringConstants.exerciseVideo11;

            title02 = getResources().getString(R.string.z15);
            desc02 = getResources().getString(R.string.Desc_z15);
            gif02 = ExerciseImages.exerciseImage15;
            video02 = StringConstants.exerciseVideo15;

            title03 = getResources().getString(R.string.z32);
            desc03 = getResources().getString(R.string.Desc_z32);
            gif03 = ExerciseImages.exerciseImage32;
            video03 = StringConstants.exerciseVideo32;

            title04 = getResources().getString(R.string.z38);
            desc04 = getResources().getString(R.string.Desc_z38);
            gif04 = ExerciseImages.exerciseImage38;
            video04 = StringConstants.exerciseVideo38;

            title05 = getResources().getString(R.string.z39);
            desc05 = getResources().getString(R.string.Desc_z39);
            gif05 = ExerciseImages.exerciseImage39;
            video05 = StringConstants.exerciseVideo39;

            title06 = getResources().getString(R.string.z43);
            desc06 = getResources().getString(R.string.Desc_z43);
            gif06 = ExerciseImages.exerciseImage43;
            video06 = StringConstants.exerciseVideo43;

            title07 = getResources().getString(R.string.z49);
            desc07 = getResources().getString(R.string.Desc_z49);
            gif07 = ExerciseImages.exerciseImage49;
            video07 = StringConstants.exerciseVideo49;

            title08 = getResources().getString(R.string.z74);
            desc08 = getResources().getString(R.string.Desc_z74);
            gif08 = ExerciseImages.exerciseImage74;
            video08 = StringConstants.exerciseVideo74;

            title09 = getResources().getString(R.string.z75);
            desc09 = getResources().getString(R.string.Desc_z75);
            gif09 = ExerciseImages.exerciseImage75;
            video09 = StringConstants.exerciseVideo75;

            title10 = getResources().getString(R.string.z99);
            desc10 = getResources().getString(R.string.Desc_z99);
            gif10 = ExerciseImages.exerciseImage99;
            video10 = StringConstants.exerciseVideo99;

            title11 = getResources().getString(R.string.z46);
            desc11 = getResources().getString(R.string.Desc_z46);
            gif11 = ExerciseImages.exerciseImage46;
            video11 = StringConstants.exerciseVideo46;

            title12 = getResources().getString(R.string.z47);
            desc12 = getResources().getString(R.string.Desc_z47);
            gif12 = ExerciseImages.exerciseImage47;
            video12 = StringConstants.exerciseVideo47;

            title13 = getResources().getString(R.string.z49);
            desc13 = getResources().getString(R.string.Desc_z49);
            gif13 = ExerciseImages.exerciseImage49;
            video13 = StringConstants.exerciseVideo49;

            title14 = getResources().getString(R.string.z94);
            desc14 = getResources().getString(R.string.Desc_z94);
            gif14 = ExerciseImages.exerciseImage94;
            video14 = StringConstants.exerciseVideo94;

            title15 = getResources().getString(R.string.z95);
            desc15 = getResources().getString(R.string.Desc_z95);
            gif15 = ExerciseImages.exerciseImage95;
            video15 = StringConstants.exerciseVideo95;

        } else if (equipment2) {
            // Band branch. Each description slot here reads the same string resource as its title,
            // so the detail screen receives identical "titulo" and "desc" extras for these
            // exercises.
            equipmentLabel= getResources().getString(R.string.bandas);

            title01 = getResources().getString(R.string.bandas_31);
            desc01 = getResources().getString(R.string.bandas_31);
            gif01 = ExerciseImages.resistanceBandImage31;
            video01 = StringConstants.resistanceBandVideo31;

            title02 = getResources().getString(R.string.bandas_30);
            desc02 = getResources().getString(R.string.bandas_30);
            gif02 = ExerciseImages.resistanceBandImage30;
            video02 = StringConstants.resistanceBandVideo30;

            title03 = getResources().getString(R.string.bandas_25);
            desc03 = getResources().getString(R.string.bandas_25);
            gif03 = ExerciseImages.resistanceBandImage25;
            video03 = StringConstants.resistanceBandVideo25;

            title04 = getResources().getString(R.string.bandas_15);
            desc04 = getResources().getString(R.string.bandas_15);
            gif04 = ExerciseImages.resistanceBandImage15;
            video04 = StringConstants.resistanceBandVideo15;

            title05 = getResources().getString(R.string.bandas_14);
            desc05 = getResources().getString(R.string.bandas_14);
            gif05 = ExerciseImages.resistanceBandImage14;
            video05 = StringConstants.resistanceBandVideo14;

            title06 = getResources().getString(R.string.bandas_01);
            desc06 = getResources().getString(R.string.bandas_01);
            gif06 = ExerciseImages.resistanceBandImage01;
            video06 = StringConstants.resistanceBandVideo01;

            title07 = getResources().getString(R.string.bandas_04);
            desc07 = getResources().getString(R.string.bandas_04);
            gif07 = ExerciseImages.resistanceBandImage04;
            video07 = StringConstants.resistanceBandVideo04;

            title08 = getResources().getString(R.string.bandas_11);
            desc08 = getResources().getString(R.string.bandas_11);
            gif08 = ExerciseImages.resistanceBandImage11;
            video08 = StringConstants.resistanceBandVideo11;

            title09 = getResources().getString(R.string.bandas_12);
            desc09 = getResources().getString(R.string.bandas_12);
            gif09 = ExerciseImages.resistanceBandImage12;
            video09 = StringConstants.resistanceBandVideo12;

            title10 = getResources().getString(R.string.bandas_13);
            desc10 = getResources().getString(R.string.bandas_13);
            gif10 = ExerciseImages.resistanceBandImage13;
            video10 = StringConstants.resistanceBandVideo13;

            title11 = getResources().getString(R.string.bandas_15);
            desc11 = getResources().getString(R.string.bandas_15);
            gif11 = ExerciseImages.resistanceBandImage15;
            video11 = StringConstants.resistanceBandVideo15;

            title12 = getResources().getString(R.string.bandas_14);
            desc12 = getResources().getString(R.string.bandas_14);
            gif12 = ExerciseImages.resistanceBandImage14;
            video12 = StringConstants.resistanceBandVideo14;

            title13 = getResources().getString(R.string.bandas_15);
            desc13 = getResources().getString(R.string.bandas_15);
            gif13 = ExerciseImages.resistanceBandImage15;
            video13 = StringConstants.resistanceBandVideo15;

            title14 = getResources().getString(R.string.bandas_14);
            desc14 = getResources().getString(R.string.bandas_14);
            gif14 = ExerciseImages.resistanceBandImage14;
            video14 = StringConstants.resistanceBandVideo14;

            title15 = getResources().getString(R.string.bandas_15);
            desc15 = getResources().getString(R.string.bandas_15);
            gif15 = ExerciseImages.resistanceBandImage15;
            video15 = StringConstants.resistanceBandVideo15;
        }



        // Fills the fifteen row titles from the slots chosen above. Row N of the layout always
        // shows slot N.
        TextView txtTitle01 = findViewById(R.id.text01);
        txtTitle01.setText(title01);
        TextView txtTitle02 = findViewById(R.id.text02);
        txtTitle02.setText(title02);
        TextView txtTitle03 = findViewById(R.id.text03);
        txtTitle03.setText(title03);
        TextView txtTitle04 = findViewById(R.id.text04);
        txtTitle04.setText(title04);
        TextView txtTitle05 = findViewById(R.id.text05);
        txtTitle05.setText(title05);
        TextView txtTitle06 = findViewById(R.id.text06);
        txtTitle06.setText(title06);
        TextView txtTitle07 = findViewById(R.id.text07);
        txtTitle07.setText(title07);
        TextView txtTitle08 = findViewById(R.id.text08);
        txtTitle08.setText(title08);
        TextView txtTitle09 = findViewById(R.id.text09);
        txtTitle09.setText(title09);
        TextView txtTitle10 = findViewById(R.id.text10);
        txtTitle10.setText(title10);
        TextView txtTitle11 = findViewById(R.id.text11);
        txtTitle11.setText(title11);
        TextView txtTitle12 = findViewById(R.id.text12);
        txtTitle12.setText(title12);
        TextView txtTitle13 = findViewById(R.id.text13);
        txtTitle13.setText(title13);
        TextView txtTitle14 = findViewById(R.id.text14);
        txtTitle14.setText(title14);
        TextView txtTitle15 = findViewById(R.id.text15);
        txtTitle15.setText(title15);

        // Glide is bound to this activity, so each load is tied to the activity's lifecycle and no
        // longer updates the view once the activity is destroyed. The value passed is whatever
        // reference ExerciseImages supplied for the slot.
        GifImageView img01 = findViewById(R.id.gif01);
        Glide.with(Dia06ActReps.this).load(gif01).into(img01);

        GifImageView img02 = findViewById(R.id.gif02);
        Glide.with(Dia06ActReps.this).load(gif02).into(img02);

        GifImageView img03 = findViewById(R.id.gif03);
        Glide.with(Dia06ActReps.this).load(gif03).into(img03);

        GifImageView img04 = findViewById(R.id.gif04);
        Glide.with(Dia06ActReps.this).load(gif04).into(img04);

        GifImageView img05 = findViewById(R.id.gif05);
        Glide.with(Dia06ActReps.this).load(gif05).into(img05);

        GifImageView img06 = findViewById(R.id.gif06);
        Glide.with(Dia06ActReps.this).load(gif06).into(img06);

        GifImageView img07 = findViewById(R.id.gif07);
        Glide.with(Dia06ActReps.this).load(gif07).into(img07);

        GifImageView img08 = findViewById(R.id.gif08);
        Glide.with(Dia06ActReps.this).load(gif08).into(img08);

        GifImageView img09 = findViewById(R.id.gif09);
        Glide.with(Dia06ActReps.this).load(gif09).into(img09);

        GifImageView img10 = findViewById(R.id.gif10);
        Glide.with(Dia06ActReps.this).load(gif10).into(img10);

        GifImageView img11 = findViewById(R.id.gif11);
        Glide.with(Dia06ActReps.this).load(gif11).into(img11);

        GifImageView img12 = findViewById(R.id.gif12);
        Glide.with(Dia06ActReps.this).load(gif12).into(img12);

        GifImageView img13 = findViewById(R.id.gif13);
        Glide.with(Dia06ActReps.this).load(gif13).into(img13);

        GifImageView img14 = findViewById(R.id.gif14);
        Glide.with(Dia06ActReps.this).load(gif14).into(img14);

        GifImageView img15 = findViewById(R.id.gif15);
        Glide.with(Dia06ActReps.this).load(gif15).into(img15);

        // Every row shows the same level-based count: for example "15" on the first level for all
        // fifteen exercises.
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
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // Row containers. The whole row is the tap target that opens the exercise detail screen.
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


        // Builds the detail intent from the static slot fields when tapped. The extra keys
        // "titulo", "desc", "gif" and "video" must match what DetailActCls reads, and the same
        // four keys are used by every row below.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title01);
                i.putExtra("desc", desc01);
                i.putExtra("gif", gif01);
                i.putExtra("video", video01);
                startActivity(i);
            }
                                           }
        );


        // Same pattern for slot 02. Because the fields are read at click time, a later onCreate of
        // this class changes what this row sends.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title02);
                                                i.putExtra("desc", desc02);
                                                i.putExtra("gif", gif02);
                                                i.putExtra("video", video02);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 03 detail launch, with the same four extra keys.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title03);
                                                i.putExtra("desc", desc03);
                                                i.putExtra("gif", gif03);
                                                i.putExtra("video", video03);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 04 detail launch, with the same four extra keys.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title04);
                                                i.putExtra("desc", desc04);
                                                i.putExtra("gif", gif04);
                                                i.putExtra("video", video04);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 05 detail launch, with the same four extra keys.
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title05);
                                                i.putExtra("desc", desc05);
                                                i.putExtra("gif", gif05);
                                                i.putExtra("video", video05);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 06 detail launch, with the same four extra keys.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title06);
                                                i.putExtra("desc", desc06);
                                                i.putExtra("gif", gif06);
                                                i.putExtra("video", video06);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 07 detail launch, with the same four extra keys.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title07);
                                                i.putExtra("desc", desc07);
                                                i.putExtra("gif", gif07);
                                                i.putExtra("video", video07);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 08 detail launch, with the same four extra keys.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title08);
                                                i.putExtra("desc", desc08);
                                                i.putExtra("gif", gif08);
                                                i.putExtra("video", video08);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 09 detail launch, with the same four extra keys.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title09);
                                                i.putExtra("desc", desc09);
                                                i.putExtra("gif", gif09);
                                                i.putExtra("video", video09);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 10 detail launch, with the same four extra keys.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title10);
                                                i.putExtra("desc", desc10);
                                                i.putExtra("gif", gif10);
                                                i.putExtra("video", video10);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 11 detail launch, with the same four extra keys.
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title11);
                                                i.putExtra("desc", desc11);
                                                i.putExtra("gif", gif11);
                                                i.putExtra("video", video11);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 12 detail launch, with the same four extra keys.
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title12);
                                                i.putExtra("desc", desc12);
                                                i.putExtra("gif", gif12);
                                                i.putExtra("video", video12);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 13 detail launch, with the same four extra keys.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title13);
                                                i.putExtra("desc", desc13);
                                                i.putExtra("gif", gif13);
                                                i.putExtra("video", video13);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 14 detail launch, with the same four extra keys.
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title14);
                                                i.putExtra("desc", desc14);
                                                i.putExtra("gif", gif14);
                                                i.putExtra("video", video14);

                                                startActivity(i);
                                            }
                                        }
        );

        // Slot 15 detail launch, with the same four extra keys.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {

                                                Intent i = new Intent(Dia06ActReps.this, DetailActCls.class);
                                                i.putExtra("titulo", title15);
                                                i.putExtra("desc", desc15);
                                                i.putExtra("gif", gif15);
                                                i.putExtra("video", video15);

                                                startActivity(i);
                                            }
                                        }
        );


        // The close icon goes through onBackPressed, so it finishes this screen and opens the
        // level's plan screen exactly as the system back action does.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }

        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Passes this activity as the context for MenuDialog. Nothing further is done with
                // the instance in this listener.
                MenuDialog menuDialog = new MenuDialog(Dia06ActReps.this);

            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The InfoDialog constructor builds and shows its dialog itself, so creating the
                // instance is enough to display it.
                InfoDialog infoDialog = new InfoDialog(Dia06ActReps.this);

            }
        });


        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // The boxes must be looked up before the listeners are attached below. onAllChecked and
        // resetChecks also dereference these fields directly.
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Set listeners to listen for checked events

        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 02 runs the same all-checked test.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 03 runs the same all-checked test.
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Box 04 runs the same all-checked test.
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Box 05 runs the same all-checked test.
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 06 runs the same all-checked test.
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 07 runs the same all-checked test.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Box 08 runs the same all-checked test.
        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Box 09 runs the same all-checked test.
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 10 runs the same all-checked test.
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 11 runs the same all-checked test.
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Box 12 runs the same all-checked test.
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Box 13 runs the same all-checked test.
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 14 runs the same all-checked test.
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }

        });

        // Box 15 runs the same all-checked test.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

    }

    /**
     * Clears all fifteen boxes. It is called from the FinalDialog "do it again" button, so that
     * finishing the routine again reopens the completion dialog. It requires onCreate to have
     * assigned every box field.
     */
    public void resetChecks() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }



    /**
     * Converts the container width from pixels to density-independent units and asks the SDK for
     * an anchored adaptive banner of that width in the current orientation. For example, 1080 px
     * at density 2.75 gives 392.7, truncated by the int cast to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This reads the laid-out width, which is why loadBanner is reached through the posted
        // runnable rather than called directly in onCreate.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // The fallback uses the full display width from the metrics fetched above, so a zero
            // width never produces a zero-width ad size.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);




        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Store read for the subscription flags, kept separate from the "Plan03" plan store.
     * readBoolean and readBooleanPref both go through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView on each call, assigns it to the field used by the lifecycle methods,
     * and replaces any earlier child of the container with it.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first means a repeat call leaves a single banner view, not two
        // stacked ones.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The SDK needs the size set before loadAd, so createAdSize must run before the request
        // below is made.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequestbb = new AdRequest.Builder().build();
        adView.loadAd(adRequestbb);
    }

    /**
     * The ad is paused before the superclass pause runs, and resumed after the superclass resume,
     * so the AdView is active only while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner's resources before the activity is torn down. The null check covers the
     * case where loadBanner never ran.
     */
    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns false for a missing key, so an unknown subscription state counts as not subscribed.
     */
    public boolean readBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }


    /**
     * Inner class rather than static, so its constructor can call resetChecks and assign the
     * activity's confettiView and confettiDrawable fields. Constructing it builds and shows the
     * completion dialog immediately.
     */
    public class FinalDialog {
        FinalDialog(Context context) {

            Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, or the window would keep a
            // title bar.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);
            // Full width and content height, set after setContentView. Together with the bottom
            // gravity and animation style, this presents the dialog as a sheet along the screen's
            // bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The title and description come from the static routine fields set in onCreate.
            TextView tTitle = dialog.findViewById(R.id.tTittle);
            tTitle.setText(routineTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            // Starts the breath animation on the trophy image as soon as the dialog is built.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(anim);

            // Exit only dismisses the dialog and leaves the check boxes checked.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    dialog.dismiss();
                }

            });
            // Opens the cool-down screen without dismissing this dialog, so it is still there when
            // the user returns.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);
                }

            });

            // Clears the boxes first, then closes the dialog, so the user can go through the list
            // again from an empty state.
            Button buttonDoAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoAgain.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    resetChecks();
                    dialog.dismiss();
                }

            });

            // Sends the app link string through the system share chooser as plain text.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }

            });


            // The logo drawable is wrapped as a particle shape and stored in the field that
            // launchConfetti also uses.
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(logoDrawable, true);


            // The confetti view is taken from the dialog's layout, not the activity's, and stored
            // for launchConfetti to use.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Emits for 5 seconds at 50 per second, about 250 particles. They start along the top
            // edge, from relative x 0 to 1 at y 0, with angle 270, spread 90, speed 1 to 5, and
            // each lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // Each tap on the confetti area starts this prepared party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });


            // The first burst runs before show(). It relies on confettiView and confettiDrawable
            // having been assigned a few lines above.
            launchConfetti();

            dialog.show();
        }
    }


    /**
     * Starts a 5-second burst at 100 per second, about 500 particles. Angle 90 with spread 360
     * sends them in every direction from the top edge, with speeds from 0 to 15, drawn as squares,
     * circles or the logo in the four listed colors. Its precondition is that a FinalDialog has
     * already set confettiView, which is the only place it is assigned.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiDrawable
                        ))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    /**
     * Reads the same store with the same false default as readBoolean. onCreate uses it for the
     * three plan-type subscription keys.
     */
    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Builds and shows a bottom-sheet dialog of routine facts: day number, plan name, routine
     * title, description, reps and rest. The values come from the static fields filled in
     * onCreate, so it shows whatever the latest onCreate stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            // The title feature is dropped before setContentView, as in FinalDialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // Day number text, taken from dayText as set in onCreate.
            textDia.setText(dayText);// = numero dia

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            // This view shows the reps count rather than a time, and the label below is switched
            // to the reps hint to match.
            textTime.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // Rest value from restText, which depends on the level chosen in onCreate. For
            // example, it is "55" on the third level.
            textTimeRest.setText(restText);

            TextView tittleTime = dialog.findViewById(R.id.tittle_time_reps);
            tittleTime.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is set to the reps variant of the icon for this reps routine.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog. Nothing else changes.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }

            });

            dialog.show();
        }

    }

    /**
     * Replaces the default back handling: finishes this screen, rereads the level flags from
     * "Plan03" and opens Plan3Act, Plan6Act or Plan9Act for the first true flag. If no flag is
     * true, the screen only finishes.
     */
    @Override
    public void onBackPressed() {
        // finish() comes before the new activity starts, so this screen is removed from the back
        // stack. The calls below still run because finish only schedules the close.
        finish();

        // The flags are read again here with the same defaults as onCreate: level1 true, the other
        // two false.
        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        Intent i;

        if (level1) {
            i = new Intent(Dia06ActReps.this, Plan3Act.class);
            startActivity(i);
        } else if (level2) {
            i = new Intent(Dia06ActReps.this, Plan6Act.class);
            startActivity(i);
        } else if (level3) {
            i = new Intent(Dia06ActReps.this, Plan9Act.class);
            startActivity(i);
        }
    }

    //We will now check whether all check box is checked or not..
    public void onAllChecked() {
        // Requires all fifteen boxes to be checked. For example, with fourteen checked, checking
        // the fifteenth makes this true and opens the dialog. Each time it becomes true, a new
        // FinalDialog builds and shows a new dialog.
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() && checkBox04.isChecked() && checkBox05.isChecked() && checkBox06.isChecked() && checkBox07.isChecked() && checkBox08.isChecked() && checkBox09.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            final FinalDialog finalDialog = new FinalDialog(Dia06ActReps.this);
        }
    }
}
