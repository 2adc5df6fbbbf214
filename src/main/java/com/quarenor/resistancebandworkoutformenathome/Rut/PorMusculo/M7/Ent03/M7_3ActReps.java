/*
 * Shows one fixed fifteen-exercise medicine-ball routine in portrait, with a banner ad for users
 * without a stored subscription flag, and marks the workout done once every exercise's check
 * circle is ticked. onCreate reads the duration and level flags from the "Workout" preferences
 * into static fields (description, level label, reps and rest text), then fills the header, the
 * fifteen rows, their animated images and repetition counts. Tapping a row opens DetailActCls with
 * that exercise's title, description, image and video taken from the static fields at tap time.
 * Each check circle calls onAllChecked, which opens FinalDialog when all fifteen are ticked; that
 * dialog plays confetti, can restart the routine through uncheckAll, or go on to CoolDownAct. The
 * banner's lifecycle follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03;

import com.bumptech.glide.Glide;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class M7_3ActReps extends AppCompatActivity {

    /**
     * Holder for the banner; loadBanner empties it and puts the new AdView inside, and
     * computeAdSize measures its width.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBanner runs, which is why onPause, onResume and onDestroy
     * check it before use.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Assigned inside FinalDialog from the dialog's layout; playConfetti uses it, so it has to be
     * set before playConfetti runs.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-shaped confetti piece built in FinalDialog and mixed in with the plain shapes of both
     * confetti bursts.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Turns the container width into density-independent pixels for an adaptive anchored banner. A
     * width of 0 (before layout, or while the view is not laid out) falls back to the full display
     * width; for example a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated by the int cast to 392 dp.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;

        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = displayMetrics.widthPixels;
        }

        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Single private preferences file that both subscription readers use.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each time, so any earlier one in the container is dropped by
     * removeAllViews before the new one is added.
     */
    private void loadBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

                // Size is computed here, after the view is attached, because this runs from
                // adContainer.post and the container may already have its measured width.
                com.google.android.gms.ads.AdSize adSize = computeAdSize();
                adView.setAdSize(adSize);
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.loadAd(adRequest);

    }


    /**
     * Back goes to M7Act instead of just popping the stack; the close button routes through here
     * too.
     */
    @Override
    public void onBackPressed() {

        // finish() only schedules the close, so the code after it still runs and M7Act is started.
        finish();
        Intent intent = new Intent(M7_3ActReps.this, M7Act.class);
        startActivity(intent);
    }

    /**
     * Static so the click listeners, InfoDialog and FinalDialog can read them; each onCreate
     * overwrites them, and the listeners read them when tapped, not when registered.
     */
    public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5,
            exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,exerciseTitle10,
            exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15,
            exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5,exerciseDesc6,
            exerciseDesc7,exerciseDesc8,exerciseDesc9,exerciseDesc10,exerciseDesc11,
            exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15,exerciseGif1,exerciseGif2,
            exerciseGif3,exerciseGif4,exerciseGif5,exerciseGif6,exerciseGif7,exerciseGif8,
            exerciseGif9,exerciseGif10,exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,
            exerciseGif15,exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,
            exerciseVideo5,exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,
            exerciseVideo10,exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,
            exerciseVideo15,repsText,restText;

    /**
     * Resource ids for the header and dialogs; titleResId and imageResId are fixed in onCreate,
     * descResId and levelResId depend on the stored duration and level.
     */
    public static int  titleResId, descResId,imageResId,levelResId;

    /**
     * The "Workout" preferences file whose duration and level flags pick the reps and rest values.
     */
    SharedPreferences workoutPrefs;

    /**
     * Reads a flag from the app preferences, false when the key was never written.
     */
    public boolean readBoolPref(String boolString){

        SharedPreferences sharedPref = getAppPrefs();

       return sharedPref.getBoolean(boolString,false);}

    /**
     * Same lookup as readBoolPref, used for the monthly, yearly and lifetime keys; a missing key
     * counts as not subscribed.
     */
    public boolean readSubscriptionPref(String subsString){

        SharedPreferences sharedPref = getAppPrefs();

        return sharedPref.getBoolean(subsString,false);
    }


    /**
     * Fifteen check circles, one per exercise row; each one's listener calls onAllChecked, and
     * uncheckAll clears them all.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;


    /**
     * Used by the "do it again" button of FinalDialog. If setChecked notifies the listeners,
     * onAllChecked then sees at least one unchecked box and opens no new dialog.
     */
    public void uncheckAll(){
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

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation does not recreate the activity and rerun the whole
        // setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion callback; the banner request later does not
        // wait for this callback.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });

        // Request configuration is applied globally before the first banner request is built in
        // loadBanner.
        com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        //Encuentra el adConteiner en el Layout correspondiente.
        adContainer = findViewById(R.id.ad_view_container);
        // Realiza la comprobaci√≥n y modifica la visibilidad de acuerdo a tu criterio.
        if (readSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY)|| readSubscriptionPref(SubsActivity.PREF_SUB_YEARLY)|| readSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME)
                || readBoolPref(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner area; all four false keeps
            // it visible.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until the container has gone through layout, so computeAdSize
        // can read a real width instead of falling back.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        // Flags are read once here; changes made elsewhere show up only on the next onCreate.
        workoutPrefs =  getSharedPreferences("Workout",MODE_PRIVATE);
        // Each flag sits in a one-element array and is read only through index 0.
        boolean [] min15 = {workoutPrefs.getBoolean("15min",false)};
        boolean [] min20 = {workoutPrefs.getBoolean("20min",false)};
        boolean [] min25 = {workoutPrefs.getBoolean("25min",false)};

        // Level flags decide the level label and, with the duration, the reps and rest strings.
        boolean [] lvl1 = {workoutPrefs.getBoolean("level1",false)};
        boolean [] lvl2 = {workoutPrefs.getBoolean("level2",false)};
        boolean [] lvl3 = {workoutPrefs.getBoolean("level3",false)};

        // Duration flags are tested in the order 15, 20, 25 minutes and levels in the order 1, 2,
        // 3, so when several are true the first in that order wins. For example 20 minutes with
        // level 2 gives reps "20" and rest "45". If no duration flag is set, descResId,
        // levelResId, repsText and restText keep whatever static values they already hold.
        if (min15[0]){
            descResId = R.string.Desc_PorMusculo_15;

            // At 15 minutes, each step up in level adds 5 repetitions and takes 5 seconds off
            // rest: 10/40, 15/35, 20/30.
            if (lvl1[0]){
                levelResId = R.string.levelFacil;
                repsText = "10"; restText="40";
            }else if(lvl2[0]){
                levelResId = R.string.levelMedio;
                repsText = "15";restText="35";
            }else if(lvl3[0]){
                levelResId = R.string.levelDificil;
                repsText = "20";restText="30";
            }

        } else if (min20[0]) {
            descResId = R.string.Desc_PorMusculo_20;

            // At 20 minutes the pattern shifts up: 15/50, 20/45, 25/40.
            if (lvl1[0]){
                levelResId = R.string.levelFacil;
                repsText = "15";restText="50";
            }else if(lvl2[0]){
                levelResId = R.string.levelMedio;
                repsText = "20";restText="45";
            }else if(lvl3[0]){
                levelResId = R.string.levelDificil;
                repsText = "25";restText="40";
            }


        } else if (min25[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            // At 25 minutes reps match the 20-minute table but rest is longer: 15/65, 20/60,
            // 25/55.
            if (lvl1[0]){
                levelResId = R.string.levelFacil;
                repsText = "15";restText="65";
            }else if(lvl2[0]){
                levelResId = R.string.levelMedio;
                repsText = "20";restText="60";
            }else if(lvl3[0]){
                levelResId = R.string.levelDificil;
                repsText = "25";restText="55";
            }
        }



        // Header image and title are the same for every duration and level.
        imageResId = R.drawable.clases_06;

        titleResId = R.string.musculo_13;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);

        //EJERCICIOS

        exerciseTitle1 = getResources().getString(R.string.mbalon_10);
        // Description is loaded from the same string resource as the title.
        exerciseDesc1 = getResources().getString(R.string.mbalon_10);
        // Image and video references come from the menu package's constant holders and go both to
        // Glide here and to DetailActCls in the row's click listener.
        exerciseGif1 = menu.ExerciseImages.medicineBallImage10;
        exerciseVideo1= menu.StringConstants.medicineBallVideo10;

        exerciseTitle2 = getResources().getString(R.string.mbalon_18);
        exerciseDesc2 = getResources().getString(R.string.mbalon_18);
        exerciseGif2= menu.ExerciseImages.medicineBallImage18;
        exerciseVideo2= menu.StringConstants.medicineBallVideo18;

        exerciseTitle3 = getResources().getString(R.string.mbalon_50);
        exerciseDesc3 = getResources().getString(R.string.mbalon_50);
        exerciseGif3= menu.ExerciseImages.medicineBallImage50;
        exerciseVideo3= menu.StringConstants.medicineBallVideo50;

        exerciseTitle4 = getResources().getString(R.string.mbalon_51);
        exerciseDesc4 = getResources().getString(R.string.mbalon_51);
        exerciseGif4= menu.ExerciseImages.medicineBallImage51;
        exerciseVideo4= menu.StringConstants.medicineBallVideo51;

        exerciseTitle5 = getResources().getString(R.string.mbalon_06);
        exerciseDesc5 = getResources().getString(R.string.mbalon_06);
        exerciseGif5= menu.ExerciseImages.medicineBallImage06;
        exerciseVideo5= menu.StringConstants.medicineBallVideo06;

        exerciseTitle6 = getResources().getString(R.string.mbalon_17);
        exerciseDesc6 = getResources().getString(R.string.mbalon_17);
        exerciseGif6= menu.ExerciseImages.medicineBallImage17;
        exerciseVideo6= menu.StringConstants.medicineBallVideo17;


        exerciseTitle7 = getResources().getString(R.string.mbalon_20);
        exerciseDesc7 = getResources().getString(R.string.mbalon_20);
        exerciseGif7= menu.ExerciseImages.medicineBallImage20;
        exerciseVideo7= menu.StringConstants.medicineBallVideo20;

        exerciseTitle8 = getResources().getString(R.string.mbalon_28);
        exerciseDesc8 = getResources().getString(R.string.mbalon_28);
        exerciseGif8= menu.ExerciseImages.medicineBallImage28;
        exerciseVideo8= menu.StringConstants.medicineBallVideo28;

        exerciseTitle9 = getResources().getString(R.string.mbalon_29);
        exerciseDesc9 = getResources().getString(R.string.mbalon_29);
        exerciseGif9= menu.ExerciseImages.medicineBallImage29;
        exerciseVideo9= menu.StringConstants.medicineBallVideo29;

        exerciseTitle10 = getResources().getString(R.string.mbalon_30);
        exerciseDesc10 = getResources().getString(R.string.mbalon_30);
        exerciseGif10= menu.ExerciseImages.medicineBallImage30;
        exerciseVideo10= menu.StringConstants.medicineBallVideo30;

        exerciseTitle11 = getResources().getString(R.string.mbalon_31);
        exerciseDesc11 = getResources().getString(R.string.mbalon_31);
        exerciseGif11= menu.ExerciseImages.medicineBallImage31;
        exerciseVideo11= menu.StringConstants.medicineBallVideo31;

        exerciseTitle12 = getResources().getString(R.string.mbalon_32);
        exerciseDesc12 = getResources().getString(R.string.mbalon_32);
        exerciseGif12= menu.ExerciseImages.medicineBallImage32;
        exerciseVideo12= menu.StringConstants.medicineBallVideo32;

        exerciseTitle13 = getResources().getString(R.string.mbalon_38);
        exerciseDesc13 = getResources().getString(R.string.mbalon_38);
        exerciseGif13= menu.ExerciseImages.medicineBallImage38;
        exerciseVideo13= menu.StringConstants.medicineBallVideo38;

        exerciseTitle14 = getResources().getString(R.string.mbalon_45);
        exerciseDesc14 = getResources().getString(R.string.mbalon_45);
        exerciseGif14= menu.ExerciseImages.medicineBallImage45;
        exerciseVideo14= menu.StringConstants.medicineBallVideo45;

        exerciseTitle15 = getResources().getString(R.string.mbalon_47);
        exerciseDesc15 = getResources().getString(R.string.mbalon_47);
        exerciseGif15= menu.ExerciseImages.medicineBallImage47;
        exerciseVideo15= menu.StringConstants.medicineBallVideo47;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        //GIF

        GifImageView gif01= findViewById(R.id.gif01);
        // Glide loads each exercise image into its row's GifImageView, tied to this activity's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02= findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03= findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04= findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05= findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06= findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07= findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08= findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09= findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif10= findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11= findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12= findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13= findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14= findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15= findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        //REPETICIONES
        ((TextView) findViewById(R.id.reps01)).setText(repsText);
        ((TextView) findViewById(R.id.reps02)).setText(repsText);
        ((TextView) findViewById(R.id.reps03)).setText(repsText);
        ((TextView) findViewById(R.id.reps04)).setText(repsText);
        ((TextView) findViewById(R.id.reps05)).setText(repsText);
        ((TextView) findViewById(R.id.reps06)).setText(repsText);
        ((TextView) findViewById(R.id.reps07)).setText(repsText);
        ((TextView) findViewById(R.id.reps08)).setText(repsText);
        ((TextView) findViewById(R.id.reps09)).setText(repsText);
        ((TextView) findViewById(R.id.reps10)).setText(repsText);
        ((TextView) findViewById(R.id.reps11)).setText(repsText);
        ((TextView) findViewById(R.id.reps12)).setText(repsText);
        ((TextView) findViewById(R.id.reps13)).setText(repsText);
        ((TextView) findViewById(R.id.reps14)).setText(repsText);
        ((TextView) findViewById(R.id.reps15)).setText(repsText);

        // Each row layout is the tap target that opens that exercise's detail screen.
        LinearLayout exerciseRun1 = findViewById(R.id.layoutEjer01);
        LinearLayout exerciseRun2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseRun3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseRun4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseRun5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseRun6= findViewById(R.id.layoutEjer06);
        LinearLayout exerciseRun7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseRun8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseRun9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseRun10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerciseRun11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerciseRun12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerciseRun13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerciseRun14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerciseRun15 = findViewById(R.id.layoutEjer15);

        // Each of the fifteen listeners differs only in which numbered static fields it passes.
        exerciseRun1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DetailActCls receives the exercise through the extras "titulo", "desc", "gif"
                // and "video"; those keys have to match what that screen reads.
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                // Started on top of this activity, so returning from the detail screen keeps the
                // ticked boxes.
                startActivity(intent);
            }
        });

        exerciseRun2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        exerciseRun3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        exerciseRun4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        exerciseRun5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });

        exerciseRun6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        exerciseRun7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        exerciseRun8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });

        exerciseRun9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });

        exerciseRun10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        exerciseRun11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        exerciseRun12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        exerciseRun13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        exerciseRun14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        exerciseRun15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M7_3ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });


        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            // Reuses onBackPressed so the close button also returns to M7Act.
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog is created with this activity as its context.
                new MenuDialog(M7_3ActReps.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the bottom sheet with the routine title, description, reps and rest values
                // chosen above.
                new InfoDialog(M7_3ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // Check circles are looked up after the other views; their listeners are attached just
        // below.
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

// below line is use to add on checked change listener to our checkbox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Each change, ticked or unticked, rechecks all fifteen boxes through onAllChecked.
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                    onAllChecked();

            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();

            }
        });

    }

    /**
     * Inner (non-static) class so it can read the activity's static routine fields while building
     * its view. Creating an instance builds and shows the dialog; the object itself is not kept.
     */
    public class InfoDialog {

        /**
         * The whole dialog is built and shown in the constructor.
         */
        InfoDialog(Context context) {

            // Tapping outside or pressing back closes it because it is cancelable.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // Transparent window background, so only the shapes drawn by the dialog_info layout
            // show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            // setLayout is called after setContentView so the full-width, wrap-height size applies
            // to the inflated content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Slide animation style and bottom gravity make the dialog appear as a bottom sheet.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);

            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restText);


            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.medBall);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button)dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The OK button only dismisses; nothing is saved.
                    dialog.dismiss();
                }
            });


            // show() comes last, after every view has its text and listener.
            dialog.show();

        }

    }

    /**
     * Called on every check change; it opens FinalDialog only when all fifteen boxes are ticked,
     * and does nothing otherwise.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked()&& checkBox8.isChecked()&& checkBox9.isChecked()&& checkBox10.isChecked()&& checkBox11.isChecked()&& checkBox12.isChecked()
                && checkBox13.isChecked()&& checkBox14.isChecked()&& checkBox15.isChecked())
            {
                // Each time the condition holds a new FinalDialog is created; re-ticking a box
                // after unticking it while all others stay ticked opens another one.
                new FinalDialog(M7_3ActReps.this);
        }

    }

    /**
     * Completion dialog; besides building its own views it assigns confettiView and confettiShape
     * on the activity, which playConfetti then uses.
     */
    public class FinalDialog {
        /**
         * Builds, wires up and shows the dialog inside the constructor, the same way InfoDialog
         * does.
         */
        FinalDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descResId);

            //ANIMACION
            ImageView animTrophy= dialog.findViewById(R.id.trofeo);
            // The breath animation is started on the trophy view before the dialog is shown.
            Animation animScale;
            animScale = AnimationUtils.loadAnimation(context,R.anim.breath);
            animTrophy.startAnimation(animScale);

            ((Button)dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing the dialog leaves all boxes ticked.
                    dialog.dismiss();
                }
            });
            ((Button)dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Starts the cool-down screen from the dialog's context, leaving the dialog
                    // and this activity as they are.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            ((Button)dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clearing the boxes before dismissing lets the user run the same routine
                    // again on this screen.
                    uncheckAll();

                    dialog.dismiss();
                }
            });
            ((ImageButton)dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Plain-text share intent whose body is the app link string, sent through the
                    // system chooser so the user picks the target app.
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareBodyText =  context.getResources().getString(R.string.url_App);;
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            //Confetti


            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.logo);
            // The boolean argument lets the logo drawable be tinted with the confetti colors.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // The confetti view lives in the dialog's layout, so it is only found after
            // setContentView.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Emits for 5 seconds at 50 pieces per second, about 250 pieces per burst.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            // In konfetti, an angle of 270 points up; with a 90 degree spread, speeds from 1 to 5
            // and a 2000 ms lifetime, pieces leave from a line across the whole top edge, from
            // relative x 0.0 to 1.0 at y 0.0.
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0).build();

            // Every tap on the confetti area starts the smaller party again; bursts can overlap.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Automatic burst on opening; it must follow the assignment of confettiView and
            // confettiShape above.
            playConfetti();

            // The dialog is shown after the confetti has been started on its view.
            dialog.show();

        }

    }

    /**
     * Bigger automatic celebration burst; it relies on confettiView and confettiShape having been
     * set by FinalDialog, which is its only caller.
     */
    public void playConfetti(){
        // Four fixed color ints passed to konfetti as the piece colors.
        int color1 = 16572810, color2 = 16740973,
                color3 = 16003181, color4 = 11832815;
        // Twice the rate of the tap burst: 100 pieces per second for 5 seconds, about 500 pieces.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A 360 degree spread sends pieces in every direction from along the top edge, with speeds
        // from 0 to 15 and squares, circles and the logo shape mixed.
        confettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90).spread(360).shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape})).colors(Arrays.asList(color1,color2,color3,color4)).setSpeedBetween(0f, 15f).position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0,0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0,0.0))).build());
    }


    /**
     * The banner is paused before the superclass call, while the activity is still fully active.
     */
    @Override
    public void onPause() {
        // Null when the activity pauses before the posted loadBanner has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resume follows the superclass call, the reverse of the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The AdView is destroyed first so it releases its resources before the activity is torn down;
     * the null check covers the case where loadBanner never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
