/*
 * Shows one HIIT routine of ten repetition-based exercises, lets the user tick each one off, and
 * celebrates when all ten are ticked. onCreate picks reps and rest counts from the saved
 * difficulty level and fills static fields with each exercise's title, description, gif and video.
 * It binds those fields to the ten rows, sends row taps to DetailActCls and sends checkbox changes
 * to onAllChecked. When every box is checked, FinalDialog opens with two confetti effects, and its
 * repeat button clears the boxes through uncheckAll. A banner ad is hidden when a subscription
 * flag is stored, is loaded only after its container has been laid out, and is paused, resumed and
 * destroyed by the lifecycle callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Each exercise slot from 1 to 10 has a title, description, gif and video field, plus a row, name
 * text, reps text and checkbox in the layout. Slot 10 binds to the views whose ids end in 15, not
 * 10.
 */
public class Act04HNReps extends AppCompatActivity {

    /**
     * Created only inside loadBanner, which onCreate posts rather than calls, so it is still null
     * until that runnable runs; every lifecycle method below checks for null before touching it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Both this view and confettiShape are assigned by FinalDialog just before it calls
     * startConfetti, which reads both; calling startConfetti before a FinalDialog exists would
     * pass nulls to the confetti library.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Static, so these values belong to the class rather than to one screen: every instance shares
     * them, onCreate overwrites them, and the click listeners and both dialogs read whatever was
     * written last.
     */
    public static int titleRes, descRes, imageRes, levelRes, coachRes;
    public static String titleEx1, titleEx2, titleEx3, titleEx4, titleEx5, titleEx6, titleEx7,titleEx8, titleEx9, titleEx10;
    public static String descEx1,descEx2,descEx3, descEx4,descEx5,descEx6,descEx7,descEx8,descEx9, adapterDescEx10;
    public static String gifEx1, gifEx2, gifEx3, gifEx4, gifEx5, gifEx6, gifEx7, gifEx8, gifEx9, gifEx10;
    public static String videoEx1, videoEx2, videoEx3, videoEx4, videoEx5, videoEx6, videoEx7,videoEx8, videoEx9, videoEx10;
    /**
     * Set from the difficulty level in onCreate; repsText fills every row's reps view and the info
     * dialog, while restText appears only in the info dialog.
     */
    public static String repsText, restText;
    /**
     * Holds the difficulty flags read in onCreate; it is a separate file from the one getPrefs
     * opens for subscription flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Assigned at the end of onCreate; uncheckAll and onAllChecked dereference all ten, so neither
     * may run before that assignment.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4,checkBox5, checkBox6,checkBox7, checkBox8,checkBox9, checkBox10;

    // Banner width in dp: the container's width, or the screen's width before layout.
    private AdSize adSize() {
        // Reads the full display metrics, which give both the fallback width in pixels and the
        // density needed to convert it.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The adaptive banner size takes a width in dp, so pixels are divided by density; for
        // example a 1080 px container at density 2.5 gives 432 dp, and the cast drops any
        // fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Subscription flags are read from this private preferences file; both flag getters open it on
     * each call, and a key that was never stored reads as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadBanner() {
        // A new AdView is built on every call; clearing the container first keeps at most one
        // banner in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and, because onCreate posts this method,
        // after the container has a measured width, so adSize normally uses the real width instead
        // of the screen fallback.
        AdSize adSize = adSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Clears all ten boxes so the routine can be done again. Even if each change reaches the
     * listeners, onAllChecked then finds unchecked boxes and opens nothing.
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
    }
    /**
     * Returns the stored boolean for the key, or false when the key is absent, so a missing
     * subscription record counts as no subscription.
     */
    public boolean getPrefFlag(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Reads the same file with the same false default as getPrefFlag; onCreate uses this one for
     * the three plan flags and getPrefFlag for the active flag.
     */
    public boolean getSavedFlag(String subsPrefkey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subsPrefkey, false);
    }
    /**
     * Plays the automatic burst when the final dialog opens, drawing into whichever konfettiView
     * was last assigned.
     */
    public void startConfetti(){
        // Emits 100 pieces per second for 5 seconds, about 500 pieces in total.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a spread of 360 lets pieces leave in every direction, speeds range from 0
        // to 15, and the emitter spans the top edge from the left corner (0,0) to the right corner
        // (1,0) of the view. The shape list includes confettiShape, so it must already be set.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0, 15F)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        konfettiView.start(party);
    }
    /**
     * Every checkbox listener calls this after any change. It opens a FinalDialog only when all
     * ten boxes are checked; unchecking and rechecking any box afterwards opens another dialog.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() ) {
            new FinalDialog(Act04HNReps.this);
        }
    }

    /**
     * Back does not return through the task stack: this screen finishes and HiitActTabs is
     * started, so back always lands on the HIIT tabs; the close icon uses this same path.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait; the layout and the banner width from adSize are computed for that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);
        // Logs the ads SDK version under the MyActivity tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with a callback that does nothing; the banner request in loadBanner
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Applies a test device list to every later ad request made by this app process.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags being true hides the ad container; only when all
        // four read false is it shown.
        if (getSavedFlag(SubsActivity.PREF_SUB_MONTHLY) || getSavedFlag(SubsActivity.PREF_SUB_YEARLY) || getSavedFlag(SubsActivity.PREF_SUB_LIFETIME) || getPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container defers loadBanner until after the view has been laid out, which
        // is what lets adSize read a non-zero container width.
        adContainer.post(
                new Runnable() {

                    @Override
                    public void run() {
                        loadBanner();
                    }
                });

                        // The level flags are tested in the order easy, medium, hard, so when more
                        // than one is true the first wins. Example: only level2 true gives the
                        // medium label, 25 reps and 40 seconds of rest text.
                        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
                        boolean[] level1Set = {workoutPrefs.getBoolean("level1", false)};
                        boolean[] level2Set = {workoutPrefs.getBoolean("level2", false)};
                        boolean[] level3Set = {workoutPrefs.getBoolean("level3", false)};

                        if(level1Set[0]){
                            levelRes = R.string.levelFacil;
                            repsText = "20";
                            restText = "50";
                        } else if(level2Set[0]){
                            levelRes = R.string.levelMedio;
                            repsText = "25";
                            restText = "40";
                        } else if(level3Set[0]){
                            levelRes = R.string.levelDificil;
                            repsText = "30";
                            restText = "30";
                        }

                        // These resources are fixed for this routine; titleRes and descRes are
                        // shown on this screen and again by both dialogs.
                        imageRes = R.drawable.hiit_04;
                        titleRes = R.string.hiit_04;
                        descRes = R.string.Desc_hiits;
                        coachRes = R.string.coach_hiit;

                        ImageView image = findViewById(R.id.image);
                        image.setImageResource(imageRes);
                        TextView titulo = findViewById(R.id.titulo);
                        titulo.setText(titleRes);
                        TextView desc = findViewById(R.id.desc);
                        desc.setText(descRes);
                        // The view with id level shows the difficulty label chosen above.
                        TextView coach = findViewById(R.id.level);
                        coach.setText(levelRes);

                        // Each slot takes its title and description from string resources and its
                        // gif and video from ExerciseImages and StringConstants. Slots follow
                        // on-screen order, not the order of the resource numbers (11, 23, 59, and
                        // so on).
                        titleEx1 = getResources().getString(R.string.z11);
                        descEx1 = getResources().getString(R.string.Desc_z11);
                        gifEx1 = ExerciseImages.exerciseImage11;
                        videoEx1 = StringConstants.exerciseVideo11;

                        titleEx2 = getResources().getString(R.string.z23);
                        descEx2 = getResources().getString(R.string.Desc_z23);
                        gifEx2 = ExerciseImages.exerciseImage23;
                        videoEx2 = StringConstants.exerciseVideo23;

                        titleEx3 = getResources().getString(R.string.z59);
                        descEx3 = getResources().getString(R.string.Desc_z59);
                        gifEx3 = ExerciseImages.exerciseImage59;
                        videoEx3 = StringConstants.exerciseVideo59;

                        titleEx4 = getResources().getString(R.string.z88);
                        descEx4 = getResources().getString(R.string.Desc_z88);
                        gifEx4 = ExerciseImages.exerciseImage88;
                        videoEx4 = StringConstants.exerciseVideo88;

                        titleEx5 = getResources().getString(R.string.z37);
                        descEx5 = getResources().getString(R.string.Desc_z37);
                        gifEx5 = ExerciseImages.exerciseImage37;
                        videoEx5 = StringConstants.exerciseVideo37;

                        titleEx6 = getResources().getString(R.string.z75);
                        descEx6 = getResources().getString(R.string.Desc_z75);
                        gifEx6 = ExerciseImages.exerciseImage75;
                        videoEx6 = StringConstants.exerciseVideo75;

                        titleEx7 = getResources().getString(R.string.z89);
                        descEx7 = getResources().getString(R.string.Desc_z89);
                        gifEx7 = ExerciseImages.exerciseImage89;
                        videoEx7 = StringConstants.exerciseVideo89;

                        titleEx8 = getResources().getString(R.string.z91);
                        descEx8 = getResources().getString(R.string.Desc_z91);
                        gifEx8 = ExerciseImages.exerciseImage91;
                        videoEx8 = StringConstants.exerciseVideo91;

                        titleEx9 = getResources().getString(R.string.z28);
                        descEx9 = getResources().getString(R.string.Desc_z28);
                        gifEx9 = ExerciseImages.exerciseImage28;
                        videoEx9 = StringConstants.exerciseVideo28;

                        titleEx10 = getResources().getString(R.string.z105);
                        adapterDescEx10 = getResources().getString(R.string.Desc_z105);
                        gifEx10 = ExerciseImages.exerciseImage105;
                        videoEx10 = StringConstants.exerciseVideo105;

                        // Name views text01 to text09 hold slots 1 to 9, and text15 holds slot 10.
                        TextView text01 = findViewById(R.id.text01);
                        text01.setText(titleEx1);
                        TextView text02 = findViewById(R.id.text02);
                        text02.setText(titleEx2);
                        TextView text03 = findViewById(R.id.text03);
                        text03.setText(titleEx3);
                        TextView text04 = findViewById(R.id.text04);
                        text04.setText(titleEx4);
                        TextView text05 = findViewById(R.id.text05);
                        text05.setText(titleEx5);
                        TextView text06 = findViewById(R.id.text06);
                        text06.setText(titleEx6);
                        TextView text07 = findViewById(R.id.text07);
                        text07.setText(titleEx7);
                        TextView text08 = findViewById(R.id.text08);
                        text08.setText(titleEx8);
                        TextView text09 = findViewById(R.id.text09);
                        text09.setText(titleEx9);
                        TextView text10 = findViewById(R.id.text15);
                        text10.setText(titleEx10);


                        // Glide.with(this) ties each load to this activity's lifecycle, so a
                        // pending load is dropped when the screen is destroyed; gif15 receives
                        // slot 10.
                        GifImageView gif01 = findViewById(R.id.gif01);
                        com.bumptech.glide.Glide.with(this).load(gifEx1).into(gif01);
                        GifImageView gif02 = findViewById(R.id.gif02);
                        com.bumptech.glide.Glide.with(this).load(gifEx2).into(gif02);
                        GifImageView gif03 = findViewById(R.id.gif03);
                        com.bumptech.glide.Glide.with(this).load(gifEx3).into(gif03);
                        GifImageView gif04 = findViewById(R.id.gif04);
                        com.bumptech.glide.Glide.with(this).load(gifEx4).into(gif04);
                        GifImageView gif05 = findViewById(R.id.gif05);
                        com.bumptech.glide.Glide.with(this).load(gifEx5).into(gif05);
                        GifImageView gif06 = findViewById(R.id.gif06);
                        com.bumptech.glide.Glide.with(this).load(gifEx6).into(gif06);
                        GifImageView gif07 = findViewById(R.id.gif07);
                        com.bumptech.glide.Glide.with(this).load(gifEx7).into(gif07);
                        GifImageView gif08 = findViewById(R.id.gif08);
                        com.bumptech.glide.Glide.with(this).load(gifEx8).into(gif08);
                        GifImageView gif09 = findViewById(R.id.gif09);
                        com.bumptech.glide.Glide.with(this).load(gifEx9).into(gif09);
                        GifImageView gif10 = findViewById(R.id.gif15);
                        com.bumptech.glide.Glide.with(this).load(gifEx10).into(gif10);


                        // Every row shows the same reps count, because the level sets one value
                        // for the whole routine.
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

                        TextView reps10 = findViewById(R.id.reps15);
                        reps10.setText(repsText);

                        // Each row layout is the tap target for its exercise; layoutEjer15 is slot
                        // 10.
                        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
                        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
                        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
                        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
                        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
                        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
                        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
                        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
                        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
                        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer15);

                        // A row tap opens DetailActCls with the extras titulo, desc, gif and
                        // video. The listener reads the static fields at tap time, so it sends the
                        // values from the most recent onCreate.
                        layoutEjer01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento1 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento1.putExtra("titulo", titleEx1);
                                intento1.putExtra("desc", descEx1);
                                intento1.putExtra("gif", gifEx1);
                                intento1.putExtra("video", videoEx1);
                                startActivity(intento1);
                            }
                        });
                        // Same pattern as the first row, with slot 2's fields.
                        layoutEjer02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento2 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento2.putExtra("titulo", titleEx2);
                                intento2.putExtra("desc", descEx2);
                                intento2.putExtra("gif", gifEx2);
                                intento2.putExtra("video", videoEx2);
                                startActivity(intento2);
                            }
                        });
                        layoutEjer03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento3 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento3.putExtra("titulo", titleEx3);
                                intento3.putExtra("desc", descEx3);
                                intento3.putExtra("gif", gifEx3);
                                intento3.putExtra("video", videoEx3);
                                startActivity(intento3);
                            }
                        });
                        layoutEjer04.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento4 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento4.putExtra("titulo", titleEx4);
                                intento4.putExtra("desc", descEx4);
                                intento4.putExtra("gif", gifEx4);
                                intento4.putExtra("video", videoEx4);
                                startActivity(intento4);
                            }
                        });
                        layoutEjer05.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento5 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento5.putExtra("titulo", titleEx5);
                                intento5.putExtra("desc", descEx5);
                                intento5.putExtra("gif", gifEx5);
                                intento5.putExtra("video", videoEx5);
                                startActivity(intento5);
                            }
                        });
                        layoutEjer06.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento6 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento6.putExtra("titulo", titleEx6);
                                intento6.putExtra("desc", descEx6);
                                intento6.putExtra("gif", gifEx6);
                                intento6.putExtra("video", videoEx6);
                                startActivity(intento6);
                            }
                        });
                        layoutEjer07.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento7 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento7.putExtra("titulo", titleEx7);
                                intento7.putExtra("desc", descEx7);
                                intento7.putExtra("gif", gifEx7);
                                intento7.putExtra("video", videoEx7);
                                startActivity(intento7);
                            }
                        });
                        layoutEjer08.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento8 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento8.putExtra("titulo", titleEx8);
                                intento8.putExtra("desc", descEx8);
                                intento8.putExtra("gif", gifEx8);
                                intento8.putExtra("video", videoEx8);
                                startActivity(intento8);
                            }
                        });
                        layoutEjer09.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento9 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento9.putExtra("titulo", titleEx9);
                                intento9.putExtra("desc", descEx9);
                                intento9.putExtra("gif", gifEx9);
                                intento9.putExtra("video", videoEx9);
                                startActivity(intento9);
                            }
                        });
                        // Slot 10 takes its description from adapterDescEx10 but sends it under
                        // the same desc key as the other slots, so DetailActCls reads every slot
                        // the same way.
                        layoutEjer10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intento10 = new Intent(Act04HNReps.this, DetailActCls.class);
                                intento10.putExtra("titulo", titleEx10);
                                intento10.putExtra("desc", adapterDescEx10);
                                intento10.putExtra("gif", gifEx10);
                                intento10.putExtra("video", videoEx10);
                                startActivity(intento10);
                            }
                        });

                        // The close icon runs onBackPressed, so it also finishes this screen and
                        // reopens HiitActTabs.
                        ImageView cerrar = findViewById(R.id.buttonClose);
                        cerrar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                        // Opens the shared MenuDialog, passing this activity as its context.
                        ImageView menu = findViewById(R.id.buttonMenu);
                        menu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MenuDialog(Act04HNReps.this);
                            }
                        });
                        // InfoDialog shows itself from its constructor, so creating it is all a
                        // caller does.
                        ImageView info = findViewById(R.id.buttonInfo);
                        info.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new InfoDialog(Act04HNReps.this);
                            }
                        });
                        onNewIntent(getIntent());

        // The checkboxes are found only after everything above is bound; slot 10 uses
        // circle_check_box15.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box15);

        // Each listener ignores the new state and calls onAllChecked, which inspects all ten
        // boxes, so the order in which boxes are ticked does not matter.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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
        });checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
    }
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown; it is skipped when
        // loadBanner never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The ad is paused before the superclass pause so it stops refreshing while the screen is
        // not in front.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // The superclass resumes first and the ad resumes after it, the reverse of the pause
        // order.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows the routine info sheet in its constructor: full width, height fitted to
     * content, anchored to the bottom with the DialogAnimation style, and a transparent window
     * background so only the layout's own drawing shows.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, because window features
            // cannot be requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView text_title = dialog.findViewById(R.id.textRutina);
            text_title.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            // The field named textTimeEx receives the reps count, and its label is switched to
            // hint_reps, because this routine is counted in repetitions, not timed.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            // The coach image is set to the repetitions icon to match that label.
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses; a tap outside or back also closes the sheet because it is
            // cancelable.
            Button aceptar = dialog.findViewById(R.id.buttonOk);
            aceptar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    /**
     * Built and shown from onAllChecked once all ten boxes are ticked. It shows the routine title
     * and description, an animated trophy, buttons to close, stretch, repeat or share, and
     * confetti.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy plays the breath animation from the dialog's context as soon as the
            // dialog is built.
            Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation2);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct from the dialog's context; the dialog is not dismissed first.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button Again = dialog.findViewById(R.id.DoItAgain);
            Again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the ten boxes before dismissing, so the routine can be repeated and
                    // onAllChecked can open a new dialog later.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link text from url_App as plain text through the system
                    // chooser titled Share with.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String url = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            // The app logo becomes a confetti shape; it is stored in the field because
            // startConfetti reads confettiShape when it runs below.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // The confetti view comes from the dialog layout, so both effects draw inside the
            // dialog, and the field now points at this dialog's view.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap effect emits 50 pieces per second for 5 seconds; angle 270 with a spread of
            // 90 aims them in a quarter turn around 270, speeds run from 1 to 5, each piece lives
            // 2000 ms, and they start along the top edge.
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1F, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts another burst of the same party, even while an
            // earlier one is still playing.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // The automatic burst starts before show, after both confetti fields have been set
            // above.
            startConfetti();
            dialog.show();
        }
    }

}
