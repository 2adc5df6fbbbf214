/*
 * Shows a fixed fifteen-exercise routine as a checklist. onCreate reads the chosen duration and
 * level from the "Workout" preferences to pick a description, a level label and one reps/rest
 * pair. It loads each row's title, description, GIF and video reference into public static fields
 * and fills the rows from them. Tapping a row opens DetailActCls with that row's four values, and
 * ticking a CircleCheckBox runs checkAllDone, which opens FinishDialog once all fifteen are
 * ticked; that dialog's confetti and restart actions reach back into this activity's fields.
 * Purchase flags in a second preferences file decide whether the adaptive banner container is
 * visible.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08;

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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Every per-routine value is static, so it outlives this instance and is shared by all instances
 * of the class. Each onCreate overwrites these values, and the inner dialogs and row click
 * handlers read them when they run rather than copying them when they are created.
 */
public class Act08WMixReps extends AppCompatActivity {
    /**
     * Handle on the "Workout" preferences file, assigned and read only in onCreate; the
     * purchase-state file is opened separately through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Stays null until FinishDialog looks it up in its own layout, so launchConfetti can only run
     * after that lookup.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape, also created inside FinishDialog; both confetti parties include
     * it, and launchConfetti expects it to be set first.
     */
    Shape.DrawableShape confettiStyle = null;
    /**
     * Row N's box is circle_check_boxN; checkAllDone needs all fifteen ticked, and uncheckAll
     * clears them in the same order.
     */
    CircleCheckBox circleCheck1,circleCheck2,circleCheck3,circleCheck4,circleCheck5,circleCheck6,circleCheck7,circleCheck8,circleCheck9,circleCheck10,circleCheck11,circleCheck12,circleCheck13,circleCheck14,circleCheck15;

    /**
     * Resource ids for the header and both dialogs. descRes and levelRes are set only when a
     * duration or level flag matches; otherwise they keep the value from the previous onCreate, or
     * 0 on a first run.
     */
    public static int titleRes,descRes,levelRes,coachRes,imageRes;
    /**
     * Reps and rest are plain strings put straight into TextViews, not numbers, and every row
     * shows the same repsText.
     */
    public static String repsText,restText;

    /**
     * Slot N of the title, description, GIF and video groups belongs to row N, and the row's click
     * handler sends those four values together.
     */
    public static String exerciseTitle1,exerciseTitle2,exerciseTitle3,exerciseTitle4,exerciseTitle5;
    public static String exerciseTitle6,exerciseTitle7,exerciseTitle8,exerciseTitle9,exerciseTitle10;
    public static String exerciseTitle11,exerciseTitle12,exerciseTitle13,exerciseTitle14,exerciseTitle15;

    /**
     * Descriptions are held as resolved strings, not resource ids, so they go into Intent extras
     * as they are.
     */
    public static String exerciseDesc1,exerciseDesc2,exerciseDesc3,exerciseDesc4,exerciseDesc5;
    public static String exerciseDesc6,exerciseDesc7,exerciseDesc8,exerciseDesc9,exerciseDesc10;
    public static String exerciseDesc11,exerciseDesc12,exerciseDesc13,exerciseDesc14,exerciseDesc15;

    /**
     * GIF references come from ExerciseImages and are passed to Glide's load as string models.
     */
    public static String exerciseGif1,exerciseGif2,exerciseGif3,exerciseGif4,exerciseGif5;
    public static String exerciseGif6,exerciseGif7,exerciseGif8,exerciseGif9,exerciseGif10;
    public static String exerciseGif11,exerciseGif12,exerciseGif13,exerciseGif14,exerciseGif15;

    /**
     * Video references from menu.StringConstants are never shown on this screen; they only travel
     * to DetailActCls in the "video" extra.
     */
    public static String exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5;
    public static String exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,exerciseVideo10;
    public static String exerciseVideo11,exerciseVideo12,exerciseVideo13,exerciseVideo14,exerciseVideo15;

    /**
     * Created only inside loadAd, which runs from a posted Runnable, so the lifecycle overrides
     * check it for null.
     */
    private AdView adView;
    /**
     * Layout slot for the banner; purchase flags set its visibility, and its laid-out width sizes
     * the ad.
     */
    private FrameLayout adContainer;


    /**
     * Order matters here. The layout is set before any findViewById, the level flags are read
     * before the header and reps views are filled, and every exercise static is assigned before
     * the rows' TextViews, GIF views and click handlers use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotating the device does not recreate the activity and
        // rerun this setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // activity_clase_reps must provide every id looked up below; a missing id makes
        // findViewById return null, and the first call on that view then fails.
        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization is started but nothing waits for it: the listener is empty, and the
        // banner request is built later from the posted Runnable whatever the status.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Registers a one-entry test device list with the SDK; this happens before the posted
        // loadAd builds its request, so that request is covered by it.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        // Get a reference to the ad container.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers get no banner.
        if (isOptionSet(SubsActivity.PREF_SUB_MONTHLY)) {
            // Every branch hides the same container, so it makes no difference which of the four
            // flags matched; checking stops at the first true one.
            adContainer.setVisibility(View.GONE);
        } else if (isOptionSet(SubsActivity.PREF_SUB_YEARLY)) {
            adContainer.setVisibility(View.GONE);
        } else if (isOptionSet(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if (isFlagSet(SubsActivity.PREF_SUB_ACTIVE) == true) {
            adContainer.setVisibility(View.GONE);
        } else {
            // Shown only when all four purchase keys read false in the getPrefs file, which is
            // also the result when a key is absent, since both helpers default to false.
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load the banner once the container has been laid out
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs whatever the branch above decided. With a GONE container the banner is
                // still created and loaded, and computeAdSize falls back to the screen width
                // because a container that was never laid out reports a width of 0.
                loadAd();
            }
        });

        // Workout choices live in "Workout", while purchase state lives in the file returned by
        // getPrefs.
        prefs = getSharedPreferences("Workout",Context.MODE_PRIVATE);
        // Missing keys read as false. If several duration flags are true, the first branch in the
        // order 15, 20, 25 wins, and the level chain likewise prefers level1, then level2, then
        // level3.
        boolean isMin15 = prefs.getBoolean("15min",false);
        boolean isMin20 = prefs.getBoolean("20min",false);
        boolean isMin25 = prefs.getBoolean("25min",false);

        boolean isFacil = prefs.getBoolean("level1",false);
        boolean isMedio = prefs.getBoolean("level2",false);
        boolean isDificil = prefs.getBoolean("level3",false);

        // Within each duration, each step up in level adds 5 reps and takes 5 off the rest value;
        // for 15 minutes the pairs are 10/40, 15/35 and 20/30. If no level flag is true, levelRes,
        // repsText and restText keep their earlier values.
        if (isMin15){
            descRes = R.string.Desc_PorMusculo_15;

            if (isFacil) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";

            } else if (isMedio) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (isDificil) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
         } else if (isMin20) {
            descRes = R.string.Desc_PorMusculo_20;
            if (isFacil) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (isMedio) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (isDificil) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }

        } else if (isMin25) {
           descRes = R.string.Desc_PorMusculo_25;
           if (isFacil) {
               levelRes = R.string.levelFacil;
               repsText = "15";
               restText = "65";

           } else if (isMedio) {
               levelRes = R.string.levelMedio;
               repsText = "20";
               restText = "60";

           } else if (isDificil) {
               levelRes = R.string.levelDificil;
               repsText = "25";
               restText = "55";
           }
        }

        // Image, title and coach text are the same for every duration and level; only descRes,
        // levelRes and the reps/rest pair vary.
        imageRes = R.drawable.clases_08;
        titleRes = R.string.clases_08;
        coachRes = R.string.coach_workout;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        // Each text is resolved once here from the current resources and stored as a String, so
        // later reads of the statics don't touch resources again.
        exerciseTitle1 = getResources().getString(R.string.z04);
        exerciseDesc1 = getResources().getString(R.string.Desc_z04);
        exerciseGif1 =  ExerciseImages.exerciseImage04;
        exerciseVideo1 = menu.StringConstants.exerciseVideo04;

        exerciseTitle2 = getResources().getString(R.string.z05);
        exerciseDesc2 = getResources().getString(R.string.Desc_z05);
        exerciseGif2 =  ExerciseImages.exerciseImage05;
        exerciseVideo2 = menu.StringConstants.exerciseVideo05;

        exerciseTitle3 = getResources().getString(R.string.z06);
        exerciseDesc3 = getResources().getString(R.string.Desc_z06);
        exerciseGif3 =  ExerciseImages.exerciseImage06;
        exerciseVideo3 = menu.StringConstants.exerciseVideo06;

        exerciseTitle4 = getResources().getString(R.string.z08);
        exerciseDesc4 = getResources().getString(R.string.Desc_z08);
        exerciseGif4 =  ExerciseImages.exerciseImage08;
        exerciseVideo4 = menu.StringConstants.exerciseVideo08;

        exerciseTitle5 = getResources().getString(R.string.z09);
        exerciseDesc5 = getResources().getString(R.string.Desc_z09);
        exerciseGif5 =  ExerciseImages.exerciseImage09;
        exerciseVideo5 = menu.StringConstants.exerciseVideo09;

        exerciseTitle6 = getResources().getString(R.string.z10);
        exerciseDesc6 = getResources().getString(R.string.Desc_z10);
        exerciseGif6 =  ExerciseImages.exerciseImage10;
        exerciseVideo6 = menu.StringConstants.exerciseVideo10;

        exerciseTitle7 = getResources().getString(R.string.z12);
        exerciseDesc7 = getResources().getString(R.string.Desc_z12);
        exerciseGif7 =   ExerciseImages.exerciseImage12;
        exerciseVideo7 = menu.StringConstants.exerciseVideo12;

        exerciseTitle8 = getResources().getString(R.string.z13);
        exerciseDesc8 = getResources().getString(R.string.Desc_z13);
        exerciseGif8 =   ExerciseImages.exerciseImage13;
        exerciseVideo8 = menu.StringConstants.exerciseVideo13;

        // Rows 9 to 15 take their text from the bandas strings and their media from the
        // resistanceBand entries of ExerciseImages and menu.StringConstants.
        exerciseTitle9 = getResources().getString(R.string.bandas_15);
        exerciseDesc9 = getResources().getString(R.string.bandas_15);
        exerciseGif9 = ExerciseImages.resistanceBandImage15;
        exerciseVideo9 =  menu.StringConstants.resistanceBandVideo15;

        exerciseTitle10 = getResources().getString(R.string.bandas_18);
        exerciseDesc10 = getResources().getString(R.string.bandas_18);
        exerciseGif10 = ExerciseImages.resistanceBandImage18;
        exerciseVideo10 =  menu.StringConstants.resistanceBandVideo18;

        exerciseTitle11 = getResources().getString(R.string.bandas_23);
        exerciseDesc11 = getResources().getString(R.string.bandas_23);
        exerciseGif11 = ExerciseImages.resistanceBandImage23;
        exerciseVideo11 =  menu.StringConstants.resistanceBandVideo23;

        exerciseTitle12 = getResources().getString(R.string.bandas_24);
        exerciseDesc12 = getResources().getString(R.string.bandas_24);
        exerciseGif12 = ExerciseImages.resistanceBandImage24;
        exerciseVideo12 =  menu.StringConstants.resistanceBandVideo24;

        exerciseTitle13 = getResources().getString(R.string.bandas_27);
        exerciseDesc13 = getResources().getString(R.string.bandas_27);
        exerciseGif13 = ExerciseImages.resistanceBandImage27;
        exerciseVideo13 =  menu.StringConstants.resistanceBandVideo27;

        exerciseTitle14 = getResources().getString(R.string.bandas_28);
        exerciseDesc14 = getResources().getString(R.string.bandas_28);
        exerciseGif14 = ExerciseImages.resistanceBandImage28;
        exerciseVideo14 =  menu.StringConstants.resistanceBandVideo28;

        exerciseTitle15 = getResources().getString(R.string.bandas_30);
        exerciseDesc15 = getResources().getString(R.string.bandas_30);
        exerciseGif15 = ExerciseImages.resistanceBandImage30;
        exerciseVideo15 =  menu.StringConstants.resistanceBandVideo30;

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


        // Each GIF reference is handed to Glide for its own view. Row N's view must be gifNN
        // so that the image matches the title in textNN.
        final GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so loads still in progress
        // stop when the activity is destroyed.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView1);

        final GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView2);

        final GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView3);

        final GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);

        final GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);

        final GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);

        final GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);


        final GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);


        final GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);

        final GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);

        final GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);

        final GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);

        final GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);


        final GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);

        final GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);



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


        // The whole row layout is the tap target, not just its title or GIF.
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



        // The handler reads exerciseTitle1 and its siblings when it is tapped, not when it is
        // registered. DetailActCls receives them under the keys "titulo", "desc", "gif" and
        // "video", the same four keys every row uses.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Row 15 closes the pattern; another row would need its own layoutEjer, text, gif, reps
        // and check box ids plus its four statics, and a place in checkAllDone and uncheckAll.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08WMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // The close icon goes through onBackPressed, so it ends on WokoutsActTabs just like the
        // system back action.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called; this activity keeps no reference to the
                // MenuDialog it creates.
                new MenuDialog(Act08WMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows itself in its constructor, reading titleRes,
                // descRes, repsText and restText as they are at tap time.
                new InfoDialog(Act08WMixReps.this);
            }
        });


        // Hands the launch Intent to onNewIntent; this class does not override it, so the
        // inherited handling receives it.
        onNewIntent(getIntent());

        // The boxes are looked up before any listener is attached, because checkAllDone
        // dereferences all fifteen fields and every one must be assigned before any box can fire.
        circleCheck1 = findViewById(R.id.circle_check_box1);
        circleCheck2 = findViewById(R.id.circle_check_box2);
        circleCheck3 = findViewById(R.id.circle_check_box3);
        circleCheck4 = findViewById(R.id.circle_check_box4);
        circleCheck5 = findViewById(R.id.circle_check_box5);
        circleCheck6 = findViewById(R.id.circle_check_box6);
        circleCheck7 = findViewById(R.id.circle_check_box7);
        circleCheck8 = findViewById(R.id.circle_check_box8);
        circleCheck9 = findViewById(R.id.circle_check_box9);
        circleCheck10 = findViewById(R.id.circle_check_box10);
        circleCheck11 = findViewById(R.id.circle_check_box11);
        circleCheck12 = findViewById(R.id.circle_check_box12);
        circleCheck13 = findViewById(R.id.circle_check_box13);
        circleCheck14 = findViewById(R.id.circle_check_box14);
        circleCheck15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores isChecked and reruns the full fifteen-box test, so unticking a box
        // just makes that test fail.
        circleCheck1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheck2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheck3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });
        circleCheck15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();

            }
        });

    }

    /**
     * Converts the container width from pixels to density-independent pixels for the adaptive
     * banner. For example, a 1080-pixel container at density 2.75 gives 392. A width of 0 means
     * the container has not been laid out, so the full screen width in pixels is used instead.
     */
    private AdSize computeAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so 1080 / 2.75 = 392.7 becomes 392; rounding down keeps the
        // requested width no wider than the measured one.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the purchase-state file; isFlagSet and isOptionSet both read through here, so renaming
     * this file changes what both of them see.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Replaces any earlier child of the container with a fresh AdView before sizing it;
     * removeAllViews means a second call would not stack two banners.
     */
    private void loadAd() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Sizing runs after the view is added, but it reads the container's width, not the
        // AdView's.
        AdSize adSize = computeAdSize();

        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Loading is asynchronous: the call returns at once and the banner fills in later.
        adView.loadAd(adRequest);
    }

    /**
     * FinishDialog's repeat button calls this to reset the routine. It only changes the boxes, and
     * because checkAllDone needs all fifteen ticked, clearing them cannot reopen the finish
     * dialog.
     */
    public void uncheckAll() {
        circleCheck1.setChecked(false);
        circleCheck2.setChecked(false);
        circleCheck3.setChecked(false);
        circleCheck4.setChecked(false);
        circleCheck5.setChecked(false);
        circleCheck6.setChecked(false);
        circleCheck7.setChecked(false);
        circleCheck8.setChecked(false);
        circleCheck9.setChecked(false);
        circleCheck10.setChecked(false);
        circleCheck11.setChecked(false);
        circleCheck12.setChecked(false);
        circleCheck13.setChecked(false);
        circleCheck14.setChecked(false);
        circleCheck15.setChecked(false);
    }

    /**
     * Reads a boolean from the purchase file with false as the default, so an absent key counts as
     * not set.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences preferences = getPrefs();

        return preferences.getBoolean(key, false);
    }
    /**
     * Same lookup as isFlagSet under another name; onCreate uses this one for the monthly, yearly
     * and lifetime keys and isFlagSet for the active key.
     */
    public boolean isOptionSet(String option) {
        SharedPreferences p = getPrefs();

        return p.getBoolean(option, false);
    }

    /**
     * Fires one burst lasting 5 seconds at 100 particles a second, about 500 pieces, at speeds
     * from 0 to 15 and a spread of 360 degrees, from anywhere along the top edge (relative x 0 to
     * 1, y 0). It uses confettiView and confettiStyle, which FinishDialog assigns just before
     * calling this.
     */
    public void launchConfetti(){
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiStyle))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        confettiView.start(party);
    }

    /**
     * Runs on every box change, and the && chain stops at the first unticked box. Each time all
     * fifteen are ticked, a new FinishDialog is built, so unticking and reticking the last box
     * opens another one.
     */
    public void checkAllDone(){
        if (circleCheck1.isChecked() && circleCheck2.isChecked() && circleCheck3.isChecked() &&
                circleCheck4.isChecked() && circleCheck5.isChecked() && circleCheck6.isChecked() &&
                circleCheck7.isChecked() && circleCheck8.isChecked() && circleCheck9.isChecked() &&
                circleCheck10.isChecked() && circleCheck11.isChecked() && circleCheck12.isChecked() &&
                circleCheck13.isChecked() && circleCheck14.isChecked() && circleCheck15.isChecked())
        {

            new FinishDialog(this);
        }
    }

    /**
     * Finishes this screen and then starts WokoutsActTabs as a new activity, rather than returning
     * to whatever started this one.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent1 = new Intent(this, WokoutsActTabs.class);
        startActivity(intent1);
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume; the null checks
     * cover the time before the posted loadAd has run.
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
     * Destroys the banner before the activity itself goes away; the check skips this when loadAd
     * has not run and adView is still null.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its constructor can call uncheckAll and launchConfetti and
     * assign confettiView and confettiStyle on the outer activity. All the work happens in the
     * constructor, which builds, wires and shows a bottom-anchored dialog and starts the first
     * confetti burst.
     */
    public class FinishDialog{
        FinishDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the dialog layout's own drawing visible;
            // the full-width, wrap-height layout with bottom gravity anchors it at the foot of the
            // screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descRes);
            // Starts the breath animation on the trophy image as soon as the dialog is built.
            ImageView button6 = dialog.findViewById(R.id.trofeo);
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            button6.startAnimation(breath);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Opens CoolDownAct on top without dismissing the dialog or finishing this activity,
            // so both are still there on return.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            // Clears all fifteen boxes and closes the dialog so the same routine can be done
            // again.
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the text of R.string.url_App as plain text through the system chooser
                    // titled "Share with".
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(i, "Share with"));
                }
            });

            // Both fields must be assigned before launchConfetti runs below, since it reads both.
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.logo);
            confettiStyle = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This second party runs 5 seconds at 50 particles a second, with a 2000 ms lifetime
            // and speeds from 1 to 5. It starts only when the confetti view is tapped; the
            // automatic burst uses launchConfetti's settings.
            final EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f),confettiStyle)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The automatic burst starts before dialog.show(); the tap handler above only adds
            // further bursts.
            launchConfetti();
            dialog.show();

        }
    }
    /**
     * Uses the same window setup as FinishDialog but with the info layout. It shows the routine's
     * title, description, reps and rest values, and its only button dismisses it.
     */
    public class InfoDialog{
        InfoDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restText);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            Button buttonClose = dialog.findViewById(R.id.buttonOk);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();

        }
    }
}
