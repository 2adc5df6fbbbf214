/*
 * Shows a fixed list of fifteen repetition-based exercises, takes the level, repetition count and
 * rest time from flags in the "Workout" preferences, and lets the user open each exercise's detail
 * screen, tick it off, or read the workout info. onCreate fills static fields first (level, reps,
 * rest, and the title, description, gif and video for each slot) and then binds them to the views,
 * so the click handlers and dialogs read those statics later. Every checkbox listener calls
 * checkAllChecked, which opens FinalDialog once all fifteen boxes are ticked; that dialog sets
 * confettiView and confettiDrawable before it calls showConfetti. An adaptive banner is loaded
 * after the first layout, its container is hidden when a subscription flag is set, and the
 * lifecycle callbacks pause, resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

public class Act07WMixReps extends AppCompatActivity {



    /**
     * Static, so the values outlive a single instance and are read by FinalDialog and InfoDialog.
     * They hold resource ids and keep their previous value when onCreate finds no matching
     * duration or level flag.
     */
    public static int workoutTitleRes,workoutDescRes,levelRes,workoutImageRes,coachTextRes;
    /**
     * Repetition count and rest seconds as display strings, set from the duration and level flags
     * in onCreate and shown unchanged in every reps row and in InfoDialog.
     */
    public static String rest,reps;
    /**
     * Holds the "Workout" preferences, which are read only in onCreate for the duration and level
     * flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Parent of the banner; loadAd replaces its children, and its measured width drives getAdSize.
     */
    private FrameLayout adContainer2;
    /**
     * Null until the posted loadAd runs, which is why each lifecycle callback checks it before
     * pausing, resuming or destroying.
     */
    private AdView adView2;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics); float density = outMetrics.density;
        // The width is 0 before layout and for a GONE container, so the full screen width is used
        // instead; for example, a 1080 px screen at density 3.0 gives 1080 / 3.0 = 360 dp.
        float adWidthPixels = adContainer2.getWidth(); if (adWidthPixels == 0) { adWidthPixels = outMetrics.widthPixels; }
        // The int cast truncates, so 1079 px at density 3.0 gives 359.67, which becomes 359.
        int adWidth = (int) (adWidthPixels / density); return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth); }



    /**
     * Subscription flags live in this store (mode 0 is private); both preference helpers read from
     * it, while the duration and level flags come from the separate "Workout" store.
     */
    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", 0); }




    /**
     * Creates a fresh AdView on each call and clears the container first, so only one banner is
     * ever attached. It must run after layout so that getAdSize sees a real container width.
     */
    private void loadAd() {
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); adContainer2.removeAllViews(); adContainer2.addView(adView2);
        // The size is set before loadAd is called, because the request needs a size.
        AdSize adSize = getAdSize(); adView2.setAdSize(adSize); AdRequest adRequest = new AdRequest.Builder().build(); adView2.loadAd(adRequest); }


    /**
     * Destroys the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() { if (adView2 != null) { adView2.destroy(); } super.onDestroy(); }
    /**
     * Pauses the banner before the activity pauses.
     */
    @Override
    public void onPause() { if (adView2 != null) { adView2.pause(); } super.onPause(); }

    /**
     * Resumes the banner only after the activity itself has resumed.
     */
    @Override
    public void onResume() { super.onResume(); if (adView2 != null) { adView2.resume(); } }







    /**
     * One set of fields per exercise slot, 01 to 15, filled in onCreate; the row click handlers
     * pass a slot's four values to the detail screen.
     */
    public static String gif01,gif02,gif03,gif04,gif05,gif06,gif07,gif08,gif09,gif10,gif11,gif12,gif13,gif14,gif15;
    public static String video01,video02,video03,video04,video05,video06,video07,video08,video09,video10,video11,video12,video13,video14,video15;
    public static String title01,title02,title03,title04,title05,title06,title07,title08,title09,title10,title11,title12,title13,title14,title15;
    public static String desc01,desc02,desc03,desc04,desc05,desc06,desc07,desc08,desc09,desc10,desc11,desc12,desc13,desc14,desc15;

    /**
     * Fields rather than locals because checkAllChecked and resetCheckBoxes read them after
     * onCreate. They stay null until onCreate binds them, so neither method may run earlier.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5,
            circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10,
            circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;
    /**
     * Unchecks all fifteen boxes. FinalDialog's repeat button calls it so the list can be ticked
     * off again.
     */
    public void resetCheckBoxes() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }
    /**
     * Returns the stored flag, or false when the key is absent. It reads the same store with the
     * same default as isPrefTrue, and onCreate uses both for the subscription keys.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * FinalDialog assigns both fields. showConfetti reads them, so it can only be called after a
     * FinalDialog has set them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;
    /**
     * Emits 100 particles over 5 seconds from the whole top edge (relative x 0 to 1, y 0). The
     * angle is 90 degrees with a 360 degree spread, so pieces fly in every direction. The shape
     * list includes the logo shape that FinalDialog builds.
     */
    public void showConfetti() {

        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Called from every checkbox listener after any change. It opens FinalDialog only when all
     * fifteen boxes are checked, so each change that leaves every box checked opens a new dialog.
     */
    public void checkAllChecked() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() && circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked() &&
                circleCheckBox9.isChecked() && circleCheckBox10.isChecked() && circleCheckBox11.isChecked() && circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() && circleCheckBox14.isChecked() && circleCheckBox15.isChecked()) {
            new FinalDialog(Act07WMixReps.this);
        }
    }



    /**
     * Finishes this screen and starts the workouts tab screen explicitly, so leaving lands on that
     * list and not on whatever activity was below. The close button also routes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(Act07WMixReps.this, WokoutsActTabs.class));
    }

    /**
     * The order of steps matters: the layout is inflated before any findViewById, level and reps
     * are resolved before they are written to views, and the checkbox fields are bound before
     * their listeners are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bloquear rotación de la pantalla
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);



        // Writes the ads SDK version to the log under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, so nothing waits for
        // initialisation before loadAd runs.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Registers the listed device id as a test device, so requests from that device are served
        // test ads.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());




        adContainer2 = findViewById(R.id.ad_view_container);
        // If any of the four stored flags is true, the banner container is hidden; if all four are
        // false, it is shown.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer2.setVisibility(View.GONE);
        } else { adContainer2.setVisibility(View.VISIBLE); }
        // Posting defers loadAd until after the first layout pass, when adContainer2 has a
        // measured width. The post runs whatever visibility was chosen above.
        adContainer2.post(new Runnable() {
            @Override
            public void run() { loadAd(); }
        });



        // The checks below take the first true flag in the order 15, 20, 25 minutes and then level
        // 1, 2, 3, so only one duration and one level branch apply.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean is15min = workoutPrefs.getBoolean("15min", false);
        boolean is20min = workoutPrefs.getBoolean("20min", false);
        boolean is25min = workoutPrefs.getBoolean("25min", false);
        boolean isLevel1 = workoutPrefs.getBoolean("level1", false);
        boolean isLevel2 = workoutPrefs.getBoolean("level2", false);
        boolean isLevel3 = workoutPrefs.getBoolean("level3", false);
        // Example: 20min and level2 both true give the 20-minute description, the medium level
        // text, reps "20" and rest "45". Within each duration, each level step adds 5 reps and
        // removes 5 seconds of rest. If no duration flag is true, nothing here changes; if a
        // duration flag is true but no level flag, only the description changes.
        if (is15min) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (isLevel1) {
                levelRes = R.string.levelFacil; reps = "10"; rest = "40"; } else if (isLevel2) {
                levelRes = R.string.levelMedio; reps = "15"; rest = "35"; } else if (isLevel3) {
                levelRes = R.string.levelDificil; reps = "20"; rest = "30"; }
        } else if (is20min) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (isLevel1) {
                levelRes = R.string.levelFacil; reps = "15"; rest = "50"; } else if (isLevel2) {
                levelRes = R.string.levelMedio; reps = "20"; rest = "45"; } else if (isLevel3) {
                levelRes = R.string.levelDificil; reps = "25"; rest = "40"; }
        } else if (is25min) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (isLevel1) {
                levelRes = R.string.levelFacil; reps = "15"; rest = "65"; } else if (isLevel2) {
                levelRes = R.string.levelMedio; reps = "20"; rest = "60"; } else if (isLevel3) {
                levelRes = R.string.levelDificil; reps = "25"; rest = "55"; }
        }













        // Fixed for this workout whatever the duration or level.
        workoutImageRes = R.drawable.bandas_07;
        workoutTitleRes = R.string.clases_07;
        coachTextRes = R.string.coach_workout;

        // Uses the ids resolved above, so levelRes and workoutDescRes must hold valid string ids
        // by this point.
        ImageView imagenItem = findViewById(R.id.image); imagenItem.setImageResource(workoutImageRes);
        TextView textViewTitle = findViewById(R.id.titulo); textViewTitle.setText(workoutTitleRes);
        TextView textViewDesc = findViewById(R.id.desc); textViewDesc.setText(workoutDescRes);
        TextView textViewLevel = findViewById(R.id.level); textViewLevel.setText(levelRes);

        // Slots 01 to 06 use separate title and description resources. Each slot also copies a gif
        // and a video reference from the menu constant classes.
        title01 = getResources().getString(R.string.z11); desc01 = getResources().getString(R.string.Desc_z11); gif01 = ExerciseImages.exerciseImage11; video01 = StringConstants.exerciseVideo11;
        title02 = getResources().getString(R.string.z15); desc02 = getResources().getString(R.string.Desc_z15); gif02 = ExerciseImages.exerciseImage15; video02 = StringConstants.exerciseVideo15;
        title03 = getResources().getString(R.string.z32); desc03 = getResources().getString(R.string.Desc_z32); gif03 = ExerciseImages.exerciseImage32; video03 = StringConstants.exerciseVideo32;
        title04 = getResources().getString(R.string.z38); desc04 = getResources().getString(R.string.Desc_z38); gif04 = ExerciseImages.exerciseImage38; video04 = StringConstants.exerciseVideo38;
        title05 = getResources().getString(R.string.z39); desc05 = getResources().getString(R.string.Desc_z39); gif05 = ExerciseImages.exerciseImage39; video05 = StringConstants.exerciseVideo39;
        title06 = getResources().getString(R.string.z43); desc06 = getResources().getString(R.string.Desc_z43); gif06 = ExerciseImages.exerciseImage43; video06 = StringConstants.exerciseVideo43;
        // For slots 07 to 15 the title and the description come from the same string resource, so
        // the detail screen receives identical text for both.
        title07 = getResources().getString(R.string.bandas_18); desc07 = getResources().getString(R.string.bandas_18); gif07 = ExerciseImages.resistanceBandImage18; video07 = StringConstants.resistanceBandVideo18;
        title08 = getResources().getString(R.string.bandas_19); desc08 = getResources().getString(R.string.bandas_19); gif08 = ExerciseImages.resistanceBandImage19; video08 = StringConstants.resistanceBandVideo19;
        title09 = getResources().getString(R.string.bandas_20); desc09 = getResources().getString(R.string.bandas_20); gif09 = ExerciseImages.resistanceBandImage20; video09 = StringConstants.resistanceBandVideo20;
        title10 = getResources().getString(R.string.bandas_21); desc10 = getResources().getString(R.string.bandas_21); gif10 = ExerciseImages.resistanceBandImage21; video10 = StringConstants.resistanceBandVideo21;
        title11 = getResources().getString(R.string.bandas_22); desc11 = getResources().getString(R.string.bandas_22); gif11 = ExerciseImages.resistanceBandImage22; video11 = StringConstants.resistanceBandVideo22;
        title12 = getResources().getString(R.string.bandas_23); desc12 = getResources().getString(R.string.bandas_23); gif12 = ExerciseImages.resistanceBandImage23; video12 = StringConstants.resistanceBandVideo23;
        title13 = getResources().getString(R.string.bandas_24); desc13 = getResources().getString(R.string.bandas_24); gif13 = ExerciseImages.resistanceBandImage24; video13 = StringConstants.resistanceBandVideo24;
        title14 = getResources().getString(R.string.bandas_25); desc14 = getResources().getString(R.string.bandas_25); gif14 = ExerciseImages.resistanceBandImage25; video14 = StringConstants.resistanceBandVideo25;
        title15 = getResources().getString(R.string.bandas_26); desc15 = getResources().getString(R.string.bandas_26); gif15 = ExerciseImages.resistanceBandImage26; video15 = StringConstants.resistanceBandVideo26;


        // Titles are written in the same slot order as the strings above.
        TextView texto01 = findViewById(R.id.text01); texto01.setText(title01);
        TextView texto02 = findViewById(R.id.text02); texto02.setText(title02);
        TextView texto03 = findViewById(R.id.text03); texto03.setText(title03);
        TextView texto04 = findViewById(R.id.text04); texto04.setText(title04);
        TextView texto05 = findViewById(R.id.text05); texto05.setText(title05);
        TextView texto06 = findViewById(R.id.text06); texto06.setText(title06);
        TextView texto07 = findViewById(R.id.text07); texto07.setText(title07);
        TextView texto08 = findViewById(R.id.text08); texto08.setText(title08);
        TextView texto09 = findViewById(R.id.text09); texto09.setText(title09);
        TextView texto10 = findViewById(R.id.text10); texto10.setText(title10);
        TextView texto11 = findViewById(R.id.text11); texto11.setText(title11);
        TextView texto12 = findViewById(R.id.text12); texto12.setText(title12);
        TextView texto13 = findViewById(R.id.text13); texto13.setText(title13);
        TextView texto14 = findViewById(R.id.text14); texto14.setText(title14);
        TextView texto15 = findViewById(R.id.text15); texto15.setText(title15);
        // Glide loads each slot's gif reference into its view asynchronously, tied to this
        // activity's lifecycle.
        GifImageView gifImageView = findViewById(R.id.gif01); Glide.with(this).load(gif01).into(gifImageView);
        GifImageView gifImageView2 = findViewById(R.id.gif02); Glide.with(this).load(gif02).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03); Glide.with(this).load(gif03).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04); Glide.with(this).load(gif04).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05); Glide.with(this).load(gif05).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06); Glide.with(this).load(gif06).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07); Glide.with(this).load(gif07).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08); Glide.with(this).load(gif08).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09); Glide.with(this).load(gif09).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10); Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11); Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12); Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13); Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14); Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15); Glide.with(this).load(gif15).into(gifImageView15);

        // Every row shows the same reps value, because the count depends only on duration and
        // level.
        TextView TextoR01 = findViewById(R.id.reps01); TextoR01.setText(reps);
        TextView TextoR02 = findViewById(R.id.reps02); TextoR02.setText(reps);
        TextView TextoR03 = findViewById(R.id.reps03); TextoR03.setText(reps);
        TextView TextoR04 = findViewById(R.id.reps04); TextoR04.setText(reps);
        TextView TextoR05 = findViewById(R.id.reps05); TextoR05.setText(reps);
        TextView TextoR06 = findViewById(R.id.reps06); TextoR06.setText(reps);
        TextView TextoR07 = findViewById(R.id.reps07); TextoR07.setText(reps);
        TextView TextoR08 = findViewById(R.id.reps08); TextoR08.setText(reps);
        TextView TextoR09 = findViewById(R.id.reps09); TextoR09.setText(reps);
        TextView TextoR10 = findViewById(R.id.reps10); TextoR10.setText(reps);
        TextView TextoR11 = findViewById(R.id.reps11); TextoR11.setText(reps);
        TextView TextoR12 = findViewById(R.id.reps12); TextoR12.setText(reps);
        TextView TextoR13 = findViewById(R.id.reps13); TextoR13.setText(reps);
        TextView TextoR14 = findViewById(R.id.reps14); TextoR14.setText(reps);
        TextView TextoR15 = findViewById(R.id.reps15); TextoR15.setText(reps);

        // Each row layout is the tap target that opens its slot's detail screen.
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01); LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02); LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04); LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05); LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07); LinearLayout linearLayout08 = findViewById(R.id.layoutEjer08); LinearLayout linearLayout09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout10 = findViewById(R.id.layoutEjer10); LinearLayout linearLayout11 = findViewById(R.id.layoutEjer11); LinearLayout linearLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayout13 = findViewById(R.id.layoutEjer13); LinearLayout linearLayout14 = findViewById(R.id.layoutEjer14); LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);


        // Each listener reads the static slot fields when it is tapped, not when it is registered,
        // so later changes to those fields would reach the detail screen.
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys are the same for all fifteen rows; only the slot values differ.
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01); intent.putExtra("desc", desc01); intent.putExtra("gif", gif01); intent.putExtra("video", video01); startActivity(intent); } });
        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02); intent.putExtra("desc", desc02); intent.putExtra("gif", gif02); intent.putExtra("video", video02); startActivity(intent); } });
        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03); intent.putExtra("desc", desc03); intent.putExtra("gif", gif03); intent.putExtra("video", video03); startActivity(intent); } });
        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04); intent.putExtra("desc", desc04); intent.putExtra("gif", gif04); intent.putExtra("video", video04); startActivity(intent); } });
        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05); intent.putExtra("desc", desc05); intent.putExtra("gif", gif05); intent.putExtra("video", video05); startActivity(intent); } });
        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06); intent.putExtra("desc", desc06); intent.putExtra("gif", gif06); intent.putExtra("video", video06); startActivity(intent); } });
        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07); intent.putExtra("desc", desc07); intent.putExtra("gif", gif07); intent.putExtra("video", video07); startActivity(intent); } });
        linearLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08); intent.putExtra("desc", desc08); intent.putExtra("gif", gif08); intent.putExtra("video", video08); startActivity(intent); } });
        linearLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09); intent.putExtra("desc", desc09); intent.putExtra("gif", gif09); intent.putExtra("video", video09); startActivity(intent); } });
        linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10); intent.putExtra("desc", desc10); intent.putExtra("gif", gif10); intent.putExtra("video", video10); startActivity(intent); } });
        linearLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11); intent.putExtra("desc", desc11); intent.putExtra("gif", gif11); intent.putExtra("video", video11); startActivity(intent); } });
        linearLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12); intent.putExtra("desc", desc12); intent.putExtra("gif", gif12); intent.putExtra("video", video12); startActivity(intent); } });
        linearLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13); intent.putExtra("desc", desc13); intent.putExtra("gif", gif13); intent.putExtra("video", video13); startActivity(intent); } });
        linearLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14); intent.putExtra("desc", desc14); intent.putExtra("gif", gif14); intent.putExtra("video", video14); startActivity(intent); } });
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15); intent.putExtra("desc", desc15); intent.putExtra("gif", gif15); intent.putExtra("video", video15); startActivity(intent); } });


        // The close button shares the back-navigation behaviour.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the menu dialog with this activity is the whole action.
                new MenuDialog(Act07WMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing InfoDialog shows it at once; the object itself is not kept.
                InfoDialog dialog = new InfoDialog(Act07WMixReps.this);
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // Bound after the click handlers but before the listeners below. resetCheckBoxes and
        // checkAllChecked need these fields to be non-null.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);

        // Every box gets an identical listener that ignores the new state and checks all fifteen
        // boxes again.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() { @Override
        public void onCheckedChanged(boolean isChecked) { checkAllChecked(); } });
    }

    /**
     * An inner class, so it can read the activity's static fields, reset its checkboxes and set
     * the confetti fields. All the work happens in the constructor, which shows the dialog at the
     * end.
     */
    public class FinalDialog {
        FinalDialog(final Context context){
            final Dialog dialog;
            dialog = new Dialog(context);
            // The title feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. Together with
            // full width, wrap-content height and bottom gravity below, the dialog sits along the
            // bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before the dialog is shown.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Uses the same static title and description ids as the main screen.
            TextView tTittle = dialog.findViewById(R.id.tTittle); tTittle.setText(workoutTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc); tDesc.setText(workoutDescRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath); trofeo.startAnimation(animation);

            // Exit only dismisses the dialog; the activity and its ticked boxes stay as they are.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });

            // Starts the cool-down screen without dismissing this dialog or finishing the
            // activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { context.startActivity(new Intent(context, CoolDownAct.class)); }
            });

            // Clears all boxes, then dismisses, so the user can run through the list again.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { resetCheckBoxes(); dialog.dismiss(); }
            });

            // Sends the app link text through the system share chooser.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND); sendIntent.setType("text/plain");
                    // The shared text is the url_App string resource.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with")); }
            });

            // Wraps the logo drawable as a confetti shape and stores it in the activity field, so
            // that showConfetti can include it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Size of the tap-triggered burst, half the automatic burst's 100 particles.
            int maxParticles = 50;
            // Looked up in the dialog's view tree, not the activity's, and stored in the shared
            // field that showConfetti uses.
            confettiView = dialog.findViewById(R.id.konfettiView);
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(maxParticles);
            // This burst goes up (270 degrees) with a 90 degree spread, at speeds from 1 to 5,
            // with particles living 2000 ms, emitted along the top edge.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts another burst of this party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { confettiView.start(party); }
            });
            // Runs only after confettiView and confettiDrawable are set above; the dialog is shown
            // right after.
            showConfetti();
            dialog.show();
        }

    }

    /**
     * Built and shown entirely in its constructor, with the same bottom-aligned, transparent,
     * full-width window setup as FinalDialog.
     */
    public class InfoDialog {
        InfoDialog(final Context context){
            final Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Title and description come from the static ids set in onCreate.
            TextView textRutina = dialog.findViewById(R.id.textRutina); textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc); textDesc.setText(workoutDescRes);
            // Reuses the time fields for the reps count and the rest seconds. The label below is
            // switched to the reps hint so the first number reads as repetitions.
            TextView textTime = dialog.findViewById(R.id.textTimeEx); textTime.setText(reps);
            TextView textTimeSes = dialog.findViewById(R.id.textTimeRest); textTimeSes.setText(rest);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps); tittle_time_reps.setText(R.string.hint_reps);
            // The coach image for the repetition mode replaces the layout's default.
            ImageView imageView = dialog.findViewById(R.id.ImgCoach); imageView.setImageResource(R.drawable.ic_coach_reps);
            // OK only dismisses; nothing in the activity changes.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); }
            });
            // Shown immediately, so the caller does not need to keep a reference.
            dialog.show();
        }
    }

}
