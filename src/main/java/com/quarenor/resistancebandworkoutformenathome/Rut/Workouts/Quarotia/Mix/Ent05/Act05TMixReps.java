/*
 * Builds a portrait workout screen of eight exercises, each with a title, a Glide-loaded GIF, a
 * fixed rep count and a circle check box; tapping a row opens the detail screen with that
 * exercise's strings as extras. onCreate fills the static routine and exercise fields first, and
 * the views, click handlers and dialogs all read them from there. Every check box change calls
 * onAllChecked, which opens FinishDialog once all eight are ticked, and that dialog supplies the
 * confetti view and shape that startConfetti needs. A bottom banner ad appears only when four
 * subscription flags in shared preferences are all false.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Screen for one Quarotia routine of eight exercises done by repetitions. Ticking all eight check
 * boxes opens the finish dialog. The routine and exercise data sit in static fields, so the latest
 * onCreate of any instance overwrites them for every open instance.
 */
public class Act05TMixReps extends AppCompatActivity {

    //Ej01
    public static String title1;
    /**
     * Rep count shown as text for all eight exercises and in the info dialog; it is a display
     * string set in onCreate and never parsed in this class.
     */
    public static String reps;
    public static String desc1;
    public static String gif1;
    public static String video1;
    //Ejer02
    public static String title2;
    /**
     * Rest value shown only in the info dialog; like reps it is a display string set in onCreate.
     */
    public static String rest;
    public static String desc2;
    public static String gif2;
    public static String video2;
    //Ejer03
    public static String title3;
    public static String desc3;
    public static String gif3;
    public static String video3;
    //Ejer04
    public static String title4;
    public static String desc4;
    public static String gif4;
    public static String video4;
    //Ejercicio 5
    public static String title5;
    public static String desc5;
    public static String gif5;
    public static String video5;
    //Ejercicio 6
    public static String title6;
    public static String desc6;
    public static String gif6;
    public static String video6;
    //Ej07
    public static String title7;
    public static String desc7;
    public static String gif7;
    public static String video7;
    //Ej08
    public static String title8;
    public static String desc8;
    public static String gif8;
    public static String video8;

    /**
     * Holds the banner; its visibility decides whether the ad is seen, and its measured width
     * sizes the ad.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, so each lifecycle hook checks it before use.
     */
    private AdView adView;

    //General
    public static int routineTitle;
    /**
     * routineTitle and this field hold string resource ids passed to setText(int) in onCreate and
     * in both dialogs, and routineImage holds a drawable id, so none of them may hold plain
     * numbers.
     */
    public static int routineDesc;
    public static int routineCoach;
    public static int routineImage;
    /**
     * Null until FinishDialog finds it in the dialog layout; startConfetti dereferences it, so it
     * must run only after a FinishDialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable in FinishDialog and mixed with squares and circles in
     * startConfetti; null before that dialog exists.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * One box per exercise; the eighth is named checkBox15 and matches the layout ids ending in
     * 15. All eight must be assigned before any listener fires, since onAllChecked reads every
     * one.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox15;


    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner sized for the current orientation. Before layout, or when the container is
     * GONE, getWidth returns 0 and the full screen width is used instead; for example 1080 px at
     * density 2.625 gives 411.43, truncated to 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file read by both flag checks below.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView each call and clears the container first, so the container holds only
     * this one banner. The size is computed after the view is attached, from the container width
     * at that moment.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
    }

    /**
     * Unticks all eight boxes so the routine can be repeated; called from the finish dialog's Do
     * It Again button.
     */
    public void resetChecks() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox15.setChecked(false);
    }
    /**
     * Returns the stored boolean for the key, or false when it was never written.
     */
    public boolean isPrefSet(String key){
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(key,false);
    }
    /**
     * Reads the same file with the same default as isPrefSet, so the two give the same answer for
     * any key.
     */
    public boolean isPrefEnabled(String key){
        SharedPreferences prf = getPrefs();
        return prf.getBoolean( key, false);
    }
    /**
     * Emits 100 pieces per second for five seconds, 500 in all, from anywhere along the top edge
     * (relative x from 0 to 1 at y 0) at speeds up to 15, spread over every direction. It reads
     * confettiView and confettiShape, which FinishDialog sets just before calling it.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Called from each check box listener on any change, ticked or unticked; with even one box
     * clear it does nothing.
     */
    public void onAllChecked() {
        //chequea si todas las casillas están marcadas
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox15.isChecked()) {
            // A new dialog is built each time the last clear box is ticked, so unticking and
            // reticking one box after closing the dialog opens it again with fresh confetti.
            new FinishDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes and opens the Quarotia tabs screen fresh instead of returning to whatever was
        // below in the back stack. The close button uses this too.
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // Initialize the Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback; nothing here waits for it before
        // loadAd runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Sets the SDK-wide request configuration so the listed device ids are treated as test
        // devices on later ad requests.
        RequestConfiguration.Builder conf_builder = new RequestConfiguration.Builder();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        conf_builder.setTestDeviceIds(testDeviceIds);
        RequestConfiguration requestConfiguration = conf_builder.build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        //Componentes del ad
        adContainer = findViewById(R.id.ad_view_container); //layout
        // Four flags are read from the private preferences under the subscription keys; any key
        // never written counts as false.
        boolean free = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean premium = isPrefEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean premiumtrial = isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean firstPurchased = isPrefSet(SubsActivity.PREF_SUB_ACTIVE);

        // The banner is shown only when all four flags are false, so a fresh install with no
        // stored flags sees it, while any single true flag hides it.
        if(!free && !premium && !premiumtrial && !firstPurchased){
            adContainer.setVisibility(View.VISIBLE);
        }else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers loadAd until after the current layout pass, so the container has usually
        // been measured and computeAdSize can use its real width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
        //***************************************************
        //General
        //****************************************************

        routineImage = R.drawable.quarotia_05;
        // These ids also drive the info and finish dialogs, which read the static fields rather
        // than the views set just below.
        routineTitle = R.string.quarotia_05;
        routineDesc = R.string.Desc_quarotia;
        routineCoach = R.string.coach_quarotia;

        //rutina pictures
        ((ImageView)findViewById(R.id.image)).setImageResource(routineImage);
        ((TextView)findViewById(R.id.titulo)).setText( routineTitle);
        ((TextView)findViewById(R.id.desc)).setText( routineDesc);

        //Ends picture

        //Reps and rest
        reps = "20";
        // Both are set as text, so reps01 through reps15 all show 20 and the info dialog shows 20
        // and 10.
        rest = "10";

        //Ejercicio 01
        //Ej → Title  Description Gif Video
            title1 = getResources().getString(R.string.z39);
            // Exercises one to four share the same string, image and video constants, and five to
            // eight share another set; each slot still has its own four fields, so changing one
            // exercise means editing only its own assignments.
            desc1 = getResources().getString(R.string.Desc_z39);
            gif1 = ExerciseImages.exerciseImage39;
            video1 = StringConstants.exerciseVideo39;

        //Ejercicio 02
            title2 = getResources().getString(R.string.z39);
            desc2 = getResources().getString(R.string.Desc_z39);
            gif2 = ExerciseImages.exerciseImage39;
            video2 = StringConstants.exerciseVideo39;

        //Ejercicio 03
            title3 = getResources().getString(R.string.z39);
            desc3 = getResources().getString(R.string.Desc_z39);
            gif3 = ExerciseImages.exerciseImage39;
            video3 = StringConstants.exerciseVideo39;

        //Ejercicio 04
            title4 = getResources().getString(R.string.z39);
            desc4 = getResources().getString(R.string.Desc_z39);
            gif4 = ExerciseImages.exerciseImage39;
            video4 = StringConstants.exerciseVideo39;

        //Ejercicio 05
        title5 = getResources().getString(R.string.bandas_23);
        desc5 = getResources().getString(R.string.bandas_23);
        gif5 = ExerciseImages.resistanceBandImage23;
        video5 = StringConstants.resistanceBandVideo23;

        //Ejercicio 06
        title6 = getResources().getString(R.string.bandas_23);
        desc6 = getResources().getString(R.string.bandas_23);
        gif6 = ExerciseImages.resistanceBandImage23;
        video6 = StringConstants.resistanceBandVideo23;

        //Ejercicio 07
        title7 = getResources().getString(R.string.bandas_23);
        desc7 = getResources().getString(R.string.bandas_23);
        gif7 = ExerciseImages.resistanceBandImage23;
        video7 = StringConstants.resistanceBandVideo23;


        //Ejercicio 08
        title8 = getResources().getString(R.string.bandas_23);
        desc8 = getResources().getString(R.string.bandas_23);
        gif8 = ExerciseImages.resistanceBandImage23;
        video8 = StringConstants.resistanceBandVideo23;


        //Titulo Ejercicios
        ((TextView)findViewById(R.id.text01)).setText(title1);
        ((TextView)findViewById(R.id.text02)).setText(title2);
        ((TextView)findViewById(R.id.text03)).setText(title3);
        ((TextView)findViewById(R.id.text04)).setText(title4);
        ((TextView)findViewById(R.id.text05)).setText(title5);
        ((TextView)findViewById(R.id.text06)).setText(title6);
        ((TextView)findViewById(R.id.text07)).setText(title7);
        ((TextView)findViewById(R.id.text15)).setText(title8);

        //Gif Ejercicio 01
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif value into its GifImageView; the eighth exercise goes into the view
        // with id gif15.
        Glide.with(this).load(gif1).into(gif01);

        //Gif Ejercicio 02
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gif02);

        //Gif Ejercicio 03
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gif03);

        //Gif Ejercicio 04
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gif04);

        //Gif Ejercicio 05
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gif05);

        //Gif Ejercicio 06
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gif06);

        //Gif Ejercicio 07
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gif07);

        //Gif Ejercicio 15
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif8).into(gif15);


        //Reps data
        ((TextView)findViewById(R.id.reps01)).setText(reps);
        ((TextView)findViewById(R.id.reps02)).setText(reps);
        ((TextView)findViewById(R.id.reps03)).setText(reps);
        ((TextView)findViewById(R.id.reps04)).setText(reps);
        ((TextView)findViewById(R.id.reps05)).setText(reps);
        ((TextView)findViewById(R.id.reps06)).setText(reps);
        ((TextView)findViewById(R.id.reps07)).setText(reps);
        ((TextView)findViewById(R.id.reps15)).setText(reps);

        //*********
        //Buttons
        ///********
        //Ejercicios layout
        LinearLayout layoutejero1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutejero2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutejero3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutejero4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutejero5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutejero6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutejero7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutejero15 = findViewById(R.id.layoutEjer15);
        //Ejercicio 01
        layoutejero1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the static fields when tapped, not when it was set up, so it
                // sends whatever the latest onCreate stored. The extra keys are plain strings;
                // renaming one here changes what the detail screen receives under that key.
                Intent intent = new Intent(Act05TMixReps.this,DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });
        //Ejercicio 02
        layoutejero2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });
        //Ejercicio 03
        layoutejero3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });
        //Ejercicio 04
        layoutejero4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });
        //Ejercicio 05
        layoutejero5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });
        //Ejercicio 06
        layoutejero6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });
        //Ejercicio 07
        layoutejero7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });
        //Ejercicio 15
        layoutejero15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act05TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });
        //Button Close
        ImageView buttonclose = findViewById(R.id.buttonClose);
        buttonclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //Button Menu
        ImageView buttonmenu = findViewById(R.id.buttonMenu);
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act05TMixReps.this);
            }
        });

        //button Info
        ImageView buttoninfo = findViewById(R.id.buttonInfo);
        buttoninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new info dialog from the current static routine
                // fields.
                new InfoDialog(Act05TMixReps.this);
            }
        });

        onNewIntent(getIntent());
        // checkBox1 is looked up into a local first and assigned after the other seven; the
        // listeners below are attached only once all eight fields are set, which onAllChecked
        // needs so it never reads a null box.
        CircleCheckBox checkBox =findViewById(R.id.circle_check_box1);
        checkBox2 =findViewById(R.id.circle_check_box2);
        checkBox3 =findViewById(R.id.circle_check_box3);
        checkBox4 =findViewById(R.id.circle_check_box4);
        checkBox5 =findViewById(R.id.circle_check_box5);
        checkBox6 =findViewById(R.id.circle_check_box6);
        checkBox7 =findViewById(R.id.circle_check_box7);
        checkBox15 =findViewById(R.id.circle_check_box15);

        checkBox1 = checkBox;
        // Every box gets the same listener; the new checked state is ignored and onAllChecked
        // re-reads all eight.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                onAllChecked();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity goes away so it does no further work after this
        // screen ends.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity's own pause, mirrored by onResume, which resumes
        // it after super.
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
     * Info sheet built and shown entirely by its constructor; no reference is kept, as the OK
     * button dismisses it from within.
     */
    public class InfoDialog{
        InfoDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, because Android rejects
            // window feature requests once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent background, full width, wrapped height, bottom gravity and the
            // DialogAnimation style together make the dialog span the screen width and sit at the
            // bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //Datos dialogo
            TextView dn = dialog.findViewById(R.id.textRutina);
            // Title and description use the static resource ids, and the rep and rest text uses
            // the static strings, so it shows the values from the latest onCreate.
            dn.setText(routineTitle);
            //Descripcion
            TextView dd = dialog.findViewById(R.id.textDesc);
            dd.setText( routineDesc);
            //Time Exercise
            TextView tex = dialog.findViewById(R.id.textTimeEx);
            tex.setText(reps);
            //Time Rest
            TextView trest = dialog.findViewById(R.id.textTimeRest);
            trest.setText(rest);
            //tittle
            TextView title_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Sets the label above the exercise value to the reps hint string and the coach
            // picture to the reps icon.
            title_time_reps.setText(R.string.hint_reps);

            //Image coach
            ImageView img = dialog.findViewById(R.id.ImgCoach);
            img.setImageResource(R.drawable.ic_coach_reps);
            //OK button
            Button bok = dialog.findViewById(R.id.buttonOk);
            bok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Finish sheet built and shown by its constructor, with the routine text, an animated image,
     * exit, stretching, repeat and share buttons, and confetti.
     */
    public class FinishDialog{
        FinishDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tdfinal = dialog.findViewById(R.id.tTittle);
            tdfinal.setText( routineTitle);

            TextView tdescfinal = dialog.findViewById(R.id.tDesc);
            tdescfinal.setText( routineDesc);
            //animacion
            Animation breath= AnimationUtils.loadAnimation(context,R.anim.breath);
            ImageView imageView04 = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the image while the dialog content is being set up,
            // before the dialog is shown.
            imageView04.startAnimation(breath);

            //Exit button
            Button btsalir_return = dialog.findViewById(R.id.buttonSalir);
            btsalir_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only dismisses; the boxes stay ticked, so the next change to any box
                    // re-runs the all-checked test.
                    dialog.dismiss();
                }
            });
            //Stretch Button → open the Stretching Activity
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen from the dialog's context; this handler does not
                    // dismiss the dialog.
                    context.startActivity(new Intent(context,CoolDownAct.class));
                }
            });
            //Do it again Button
            Button bDoItAgain = dialog.findViewById(R.id.DoItAgain);
            bDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears all eight boxes before dismissing so the routine starts over on this
                    // same screen.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app url string as plain text through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo shape is stored in the outer field so startConfetti can include it as well
            // as the tap party.
            confettiShape = new Shape.DrawableShape(drawable, true);
            // confettiView comes from this dialog's layout, so the outer field is replaced each
            // time a new finish dialog is built.
            confettiView = dialog.findViewById(R.id.konfettiView);

            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Tap party of 50 pieces per second for five seconds, 250 in all, at angle 270 with a
            // 90 degree spread, speeds 1 to 5 and a 2000 ms life per piece, from the whole top
            // edge. It is built once and started again on every tap.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1.0, 0.0)
                    .build();
            // on tap, show more confetti!
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     confettiView.start(party);
                }
            });
            // Runs after confettiView and confettiShape are set just above; calling it earlier
            // would dereference a null view.
            startConfetti();
            // Shown last, after every view and listener is configured.
            dialog.show();
        }
    }
}
