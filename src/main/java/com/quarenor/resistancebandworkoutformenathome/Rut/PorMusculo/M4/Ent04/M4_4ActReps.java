/*
 * Builds a portrait screen listing fifteen exercise rows, each with a title, an animated image
 * loaded by Glide, a repetition count and a tick box. onCreate first reads the "Workout"
 * preferences to pick the repetitions, rest, level label and description for the chosen session
 * length and level. It stores those values, plus every row's title, description, image and video,
 * in static fields, and then fills the header and rows from them. Tapping a row opens DetailActCls
 * with that row's four values, and ticking all fifteen boxes opens FinishDialog, which reads the
 * same static fields and plays confetti. A banner ad is requested through a post on its container
 * and hidden when any purchase flag is set in a second preference file; its AdView follows the
 * activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import com.bumptech.glide.Glide;

import nl.dionsegijn.konfetti.core.models.Shape;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The activity keeps no list or array of rows. Each of the fifteen rows has its own fields, view
 * lookups and listeners, so adding or removing a row means touching every numbered group below,
 * plus the checks in resetCheckBoxes and checkAllChecked.
 */
public class M4_4ActReps extends AppCompatActivity {

    /**
     * Holds the "Workout" preference file opened in onCreate for the session length and level
     * keys; the purchase checks open a different file through getPrefs instead.
     */
    SharedPreferences prefs;
    /**
     * Assigned near the end of onCreate, after all row views and their listeners are set up.
     * resetCheckBoxes and checkAllChecked dereference all fifteen, so neither may run before that
     * assignment.
     */
    CircleCheckBox
            checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * String resource ids for the difficulty label and the screen title. titleRes is fixed in
     * onCreate, while levelRes is set only when one of the level preferences matched.
     */
    public static int levelRes;
    public static int titleRes;

    /**
     * Repetition and rest counts are kept as text because they go straight into TextViews. Values
     * such as "15" and "50" come from the duration and level branches in onCreate.
     */
    public static String repsText;
    public static String restText;

    /**
     * These fields are static, so the row click listeners and the dialogs read the values as last
     * assigned by any instance of this activity, not copies taken when the listeners were created.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Filled from the same string resources as the titles, one per row, and sent as the "desc"
     * extra to DetailActCls.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Each holds a value from ExerciseImages. Glide loads it into the matching row, and the same
     * value is passed on as the "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Values from StringConstants that are passed only as the "video" extra when a row is tapped;
     * this screen does not play them itself.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * imageRes is the header drawable. descRes is the description string id chosen by session
     * length, and it is reused as body text in both dialogs.
     */
    public static int imageRes;
    public static int descRes;


    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * The layout slot the banner is added into. Hiding it in onCreate changes only its visibility;
     * loadBanner still adds an AdView to it.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBanner runs, which is why every lifecycle method checks it before
     * use.
     */
    private AdView adView;
    /**
     * Works out the banner width in density-independent pixels and asks the ads SDK for an
     * anchored adaptive size of that width in the current orientation. The container's own width
     * is preferred, and the full screen width is the fallback. Example: a container 1080 px wide
     * on a display with density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // getWidth returns 0 until the container has gone through layout, hence the fallback
        // below.
        float widthPixels = adContainer.getWidth();

        // Comparing the float with 0 is exact here, because it came from an int without loss.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        // Dividing by density converts pixels to dp; the cast drops the fraction rather than
        // rounding it.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Both purchase checks go through here, so the purchase flags are always read from this one
     * named file, separate from the "Workout" file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Creates a fresh AdView on each call, replaces whatever the container held, sizes the view
     * and starts an ad request. The size must be set before loadAd, because the SDK needs the
     * view's size when the request starts. computeAdSize reads the container width, which is why
     * this runs from a post on the container rather than directly in onCreate.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container first keeps a repeated call from stacking several banners inside
        // it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Unticks all fifteen boxes. The Do It Again button in FinishDialog calls this so the list can
     * be worked through again.
     */
    public void resetCheckBoxes(){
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
     * Reads a boolean stored under the given key in the getPrefs file, defaulting to false, so a
     * key that was never written counts as no purchase.
     */
    public boolean hasPremiumPref(String product_id) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(product_id, false);
    }
    /**
     * Same lookup as hasPremiumPref. onCreate uses this one for the monthly, yearly and lifetime
     * keys, and the other one for the active key.
     */
    public boolean hasSubscriptionPref(String product_id) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(product_id, false);
    }


    /**
     * Both start null and are set by FinishDialog just before it calls startConfetti, which reads
     * both. That order is required: startConfetti plays on confettiView and uses confettiRenderer
     * as one of its shapes.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiRenderer = null;
    /**
     * Plays the opening burst on the dialog's confetti view. The emitter runs for 5 seconds at 100
     * pieces per second, about 500 pieces in all. Pieces are released along the top edge from
     * relative position (0, 0) to (1, 0), with a 360 degree spread, speeds between 0 and 15, and
     * squares, circles and the logo shape.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        PartyFactory partyBuilder = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiRenderer
                ))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)));

        // The Party is built anew on every call, so each FinishDialog gets its own burst.
        Party party = partyBuilder.build();
        confettiView.start(party);

    }
    /**
     * Called by every tick box listener after any change. Only when all fifteen report checked
     * does it build a FinishDialog, whose constructor shows the dialog. Unticking one box and
     * ticking it again re-runs the test and opens another dialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The instance is not kept; the dialog stays on screen through its own show call.
            FinishDialog finishDialog = new FinishDialog(this);
        }
    }
    /**
     * Ends this screen and starts M4Act in its place rather than calling the default back
     * handling. The close icon routes through here as well.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, M4Act.class);
        startActivity(intent);
    }

    /**
     * The steps below depend on their order. The duration and level values are chosen before the
     * header is filled, and all static exercise fields are assigned before the rows read them. The
     * tick boxes are looked up last, and their listeners are attached right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait; the adaptive banner size computed later is requested for
        // the current orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the "MyActivity" tag each time the screen is created.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization; the banner
        // request is posted independently of it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Registers the listed ids as test devices for ad requests made after this call, which
        // includes the request built later by loadBanner.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Looked up before the purchase check and the post below, both of which use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four purchase flags hides the ad slot. With none set, the slot is made
        // visible explicitly.
        if (hasSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY)||hasSubscriptionPref(SubsActivity.PREF_SUB_YEARLY)||hasSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME)||hasPremiumPref(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);

        }
        // Posting to the container's queue delays loadBanner until after onCreate returns, which
        // gives the container a chance to be measured. If its width is still 0, computeAdSize uses
        // the screen width instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // The duration and level keys are read as plain booleans that default to false. The first
        // true duration key wins, and inside it the first true level key wins, so "15min" beats
        // "20min" and "level1" beats "level2" when several are set.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each one-element array holds a single preference read. Only element 0 is ever read, and
        // nothing here writes to them.
        boolean[] is15Minutes = {prefs.getBoolean("15min", false)};
        boolean[] is20Minutes = {prefs.getBoolean("20min", false)};
        boolean[] is25Minutes = {prefs.getBoolean("25min", false)};
        boolean[] isLevel1 = {prefs.getBoolean("level1", false)};
        boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
        boolean[] isLevel3 = {prefs.getBoolean("level3", false)};

        // Worked example: with "20min" and "level2" set, the 15 minute branch is skipped, descRes
        // becomes Desc_PorMusculo_20, repsText becomes "20", restText becomes "45" and levelRes
        // becomes levelMedio. Within each length, each higher level adds 5 repetitions and takes 5
        // off the rest, and longer sessions get longer rest at the same level.
        if (is15Minutes[0]) {
            descRes = R.string.Desc_PorMusculo_15;

            // If a duration key is set but no level key is, only descRes is assigned, and
            // repsText, restText and levelRes keep their earlier static values (null or 0 on a
            // first launch). If no duration key is true, none of the four is assigned.
            if (isLevel1[0]) {
                repsText = "10";
                restText = "40";
                levelRes = R.string.levelFacil;
            } else if (isLevel2[0]) {
                repsText = "15";
                restText = "35";
                levelRes = R.string.levelMedio;

            } else if (isLevel3[0]) {
                repsText = "20";
                restText = "30";
                levelRes = R.string.levelDificil;
            }
        } else if (is20Minutes[0]) {
            descRes = R.string.Desc_PorMusculo_20;

            if (isLevel1[0]) {
                repsText = "15";
                restText = "50";
                levelRes = R.string.levelFacil;
            } else if (isLevel2[0]) {
                repsText = "20";
                restText = "45";
                levelRes = R.string.levelMedio;

            } else if (isLevel3[0]) {
                repsText = "25";
                restText = "40";
                levelRes = R.string.levelDificil;

            }
        } else if (is25Minutes[0]) {
            descRes = R.string.Desc_PorMusculo_25;

            if (isLevel1[0]) {
                repsText = "15";
                restText = "65";
                levelRes = R.string.levelFacil;
            } else if (isLevel2[0]) {
                repsText = "20";
                restText = "60";
                levelRes = R.string.levelMedio;

            } else if (isLevel3[0]) {
                repsText = "25";
                restText = "55";
                levelRes = R.string.levelDificil;

            }
        }
        {
            // This block runs unconditionally. The header always shows the same image and title,
            // and it reads the descRes and levelRes just chosen above, so it must stay after the
            // preference branches.
            imageRes = R.drawable.hiit_08;
            titleRes = R.string.musculo_5;

            ImageView imageView = findViewById(R.id.image);
            imageView.setImageResource(imageRes);

            TextView titleTextView = findViewById(R.id.titulo);
            titleTextView.setText(titleRes);

            TextView descTextView = findViewById(R.id.desc);
            descTextView.setText(descRes);

            TextView levelTextView = findViewById(R.id.level);
            levelTextView.setText(levelRes);
        }

        //Titles
        exerciseTitle1 = getResources().getString(R.string.kett_15);
        // Rows 4 to 15 all take the same string resource, so those twelve rows show the same
        // title.
        exerciseTitle2 = getResources().getString(R.string.kett_03);
        exerciseTitle3 = getResources().getString(R.string.kett_11);
        exerciseTitle4 = getResources().getString(R.string.kett_14);
        exerciseTitle5 = getResources().getString(R.string.kett_14);
        exerciseTitle6 = getResources().getString(R.string.kett_14);
        exerciseTitle7 = getResources().getString(R.string.kett_14);
        exerciseTitle8 = getResources().getString(R.string.kett_14);
        exerciseTitle9 = getResources().getString(R.string.kett_14);
        exerciseTitle10 = getResources().getString(R.string.kett_14);
        exerciseTitle11 = getResources().getString(R.string.kett_14);
        exerciseTitle12 = getResources().getString(R.string.kett_14);
        exerciseTitle13 = getResources().getString(R.string.kett_14);
        exerciseTitle14 = getResources().getString(R.string.kett_14);
        exerciseTitle15 = getResources().getString(R.string.kett_14);

        //Desc
        exerciseDesc1 = getResources().getString(R.string.kett_15);
        // The descriptions use the very same resources as the titles, row by row, so each detail
        // screen receives the same text under "titulo" and "desc".
        exerciseDesc2 = getResources().getString(R.string.kett_03);
        exerciseDesc3 = getResources().getString(R.string.kett_11);
        exerciseDesc4 = getResources().getString(R.string.kett_14);
        exerciseDesc5 = getResources().getString(R.string.kett_14);
        exerciseDesc6 = getResources().getString(R.string.kett_14);
        exerciseDesc7 = getResources().getString(R.string.kett_14);
        exerciseDesc8 = getResources().getString(R.string.kett_14);
        exerciseDesc9 = getResources().getString(R.string.kett_14);
        exerciseDesc10 = getResources().getString(R.string.kett_14);
        exerciseDesc11 = getResources().getString(R.string.kett_14);
        exerciseDesc12 = getResources().getString(R.string.kett_14);
        exerciseDesc13 = getResources().getString(R.string.kett_14);
        exerciseDesc14 = getResources().getString(R.string.kett_14);
        exerciseDesc15 = getResources().getString(R.string.kett_14);


        //Images
        exerciseGif1 = ExerciseImages.kettlebellImage15;
        // Same pattern as the titles: rows 1 to 3 get three distinct images, and rows 4 to 15
        // share one image.
        exerciseGif2 = ExerciseImages.kettlebellImage03;
        exerciseGif3 = ExerciseImages.kettlebellImage11;
        exerciseGif4 = ExerciseImages.kettlebellImage14;
        exerciseGif5 = ExerciseImages.kettlebellImage14;
        exerciseGif6 = ExerciseImages.kettlebellImage14;
        exerciseGif7 = ExerciseImages.kettlebellImage14;

        exerciseGif8 = ExerciseImages.kettlebellImage14;
        exerciseGif9 = ExerciseImages.kettlebellImage14;
        exerciseGif10 = ExerciseImages.kettlebellImage14;
        exerciseGif11 = ExerciseImages.kettlebellImage14;
        exerciseGif12 = ExerciseImages.kettlebellImage14;
        exerciseGif13 = ExerciseImages.kettlebellImage14;
        exerciseGif14 = ExerciseImages.kettlebellImage14;
        exerciseGif15 = ExerciseImages.kettlebellImage14;

        //Videos
        exerciseVideo1 = StringConstants.kettlebellVideo15;
        // Videos follow the same row mapping as the images, so each row's image and video use the
        // same numbered constant.
        exerciseVideo2 = StringConstants.kettlebellVideo03;
        exerciseVideo3 = StringConstants.kettlebellVideo11;
        exerciseVideo4 = StringConstants.kettlebellVideo14;
        exerciseVideo5 = StringConstants.kettlebellVideo14;
        exerciseVideo6 = StringConstants.kettlebellVideo14;
        exerciseVideo7 = StringConstants.kettlebellVideo14;

        exerciseVideo8 = StringConstants.kettlebellVideo14;
        exerciseVideo9 = StringConstants.kettlebellVideo14;
        exerciseVideo10 = StringConstants.kettlebellVideo14;
        exerciseVideo11 = StringConstants.kettlebellVideo14;
        exerciseVideo12 = StringConstants.kettlebellVideo14;
        exerciseVideo13 = StringConstants.kettlebellVideo14;
        exerciseVideo14 = StringConstants.kettlebellVideo14;
        exerciseVideo15 = StringConstants.kettlebellVideo14;

        //Exercises
        TextView text01 = findViewById(R.id.text01);
        // Row views are looked up by the ids text01 to text09 and then text10 to text15. The local
        // names for rows 10 to 15 add a leading 0, but the ids do not.
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text010 = findViewById(R.id.text10);
        text010.setText(exerciseTitle10);
        TextView text011 = findViewById(R.id.text11);
        text011.setText(exerciseTitle11);
        TextView text012 = findViewById(R.id.text12);
        text012.setText(exerciseTitle12);
        TextView text013 = findViewById(R.id.text13);
        text013.setText(exerciseTitle13);
        TextView text014 = findViewById(R.id.text14);
        text014.setText(exerciseTitle14);
        TextView text015 = findViewById(R.id.text15);
        text015.setText(exerciseTitle15);

        // Gifs
        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each value asynchronously and ties the request to this activity's lifecycle,
        // so pending loads are dropped when the activity is destroyed.
        Glide.with(this).load(exerciseGif1).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifView09);
        GifImageView gifView010 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifView010);
        GifImageView gifView011 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifView011);
        GifImageView gifView012 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifView012);
        GifImageView gifView013 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifView013);
        GifImageView gifView014 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifView014);
        GifImageView gifView015 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifView015);


        //Reps
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repsText, so the count changes with duration and level but
        // never from one exercise to the next.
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
        TextView reps010 = findViewById(R.id.reps10);
        reps010.setText(repsText);
        TextView reps011 = findViewById(R.id.reps11);
        reps011.setText(repsText);
        TextView reps012 = findViewById(R.id.reps12);
        reps012.setText(repsText);
        TextView reps013 = findViewById(R.id.reps13);
        reps013.setText(repsText);
        TextView reps014 = findViewById(R.id.reps14);
        reps014.setText(repsText);
        TextView reps015 = findViewById(R.id.reps15);
        reps015.setText(repsText);


        // The clickable containers for the rows. Each one gets a listener that opens the detail
        // screen for its own row number.
        LinearLayout excercise01 = findViewById(R.id.layoutEjer01);
        LinearLayout excercise02 = findViewById(R.id.layoutEjer02);
        LinearLayout excercise03 = findViewById(R.id.layoutEjer03);
        LinearLayout excercise04 = findViewById(R.id.layoutEjer04);
        LinearLayout excercise05 = findViewById(R.id.layoutEjer05);
        LinearLayout excercise06 = findViewById(R.id.layoutEjer06);
        LinearLayout excercise07 = findViewById(R.id.layoutEjer07);
        LinearLayout excercise08 = findViewById(R.id.layoutEjer08);
        LinearLayout excercise09 = findViewById(R.id.layoutEjer09);
        LinearLayout excercise010 = findViewById(R.id.layoutEjer10);
        LinearLayout excercise011 = findViewById(R.id.layoutEjer11);
        LinearLayout excercise012 = findViewById(R.id.layoutEjer12);
        LinearLayout excercise013 = findViewById(R.id.layoutEjer13);
        LinearLayout excercise014 = findViewById(R.id.layoutEjer14);
        LinearLayout excercise015 = findViewById(R.id.layoutEjer15);

        // The listener reads the static fields when tapped, not when it is created, so any later
        // reassignment of exerciseTitle1 and its partners changes what is sent.
        excercise01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four extras use the keys "titulo", "desc", "gif" and "video". All fifteen
                // listeners use the same keys and differ only in which numbered fields they send.
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        excercise02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        excercise03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        excercise04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        excercise05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        excercise06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        excercise07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        excercise08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        excercise09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        excercise010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        excercise011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        excercise012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        excercise013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        excercise014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        excercise015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M4_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon shares the back-button path, so both finish this screen and start M4Act.
        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Constructs a MenuDialog with this activity; no reference to it is kept.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog menuDialog = new MenuDialog(M4_4ActReps.this);
            }
        });
        // InfoDialog builds and shows itself in its constructor, so creating it is enough to
        // display it.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InfoDialog infoDialog = new InfoDialog(M4_4ActReps.this);
            }
        });

        // Pasa el Intent recibido a onNewIntent
        onNewIntent(getIntent());


        // Inicializa los checkboxes
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The tick boxes are found only after the rows are set up, and the listeners below are
        // attached once all fifteen fields hold their views.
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


        // The flag passed to each listener is ignored. Every change, ticking or unticking, just
        // re-runs the all-checked test.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(boolean añadir){
                checkAllChecked();
            }
        });


    }

    /**
     * Being an inner class lets its handlers call resetCheckBoxes and set confettiView and
     * confettiRenderer on the enclosing activity.
     */
    public class FinishDialog {
        /**
         * Builds the completion dialog and shows it from the constructor, so no method needs to be
         * called on the instance. It shows the routine title and description from titleRes and
         * descRes and offers exit, cool-down, repeat and share actions. It starts the opening
         * confetti before showing.
         */
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Called after setContentView, this makes the dialog full width and only as tall as
            // its content; with bottom gravity it sits along the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle= dialog.findViewById(R.id.tTittle);
            tittle.setText(titleRes);

            TextView desc= dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            // The breath animation from resources starts on the trophy as soon as the dialog is
            // built.
            ImageView trofeo= dialog.findViewById(R.id.trofeo);
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breath);

            Button buttonCancelar = dialog.findViewById(R.id.buttonSalir);
            buttonCancelar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {dialog.dismiss();}});

            // Starts CoolDownAct without dismissing the dialog or finishing this activity, so both
            // are still there when the user returns.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) { Intent intent = new Intent(context, CoolDownAct.class);context.startActivity(intent);}});

            // Unticks every box and closes the dialog. Because the all-checked test now fails, the
            // dialog does not reappear until all fifteen boxes are ticked again.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {resetCheckBoxes(); dialog.dismiss();}});

            // Shares the url_App string as plain text through the system chooser titled "Share
            // with".
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });


            // The logo drawable becomes a confetti shape. Storing it in the field is what lets
            // startConfetti use it alongside squares and circles.
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(logoDrawable, true);
            // Assigned here so that startConfetti, called further down, has a view to play on.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second burst, kept in a local variable. It runs 5 seconds at 50 pieces per second,
            // about 250 pieces, at angle 270 with a 90 degree spread and speeds from 1 to 5. Each
            // piece lives 2000 ms, the pieces come from relative (0, 0) to (1, 0) across the top
            // edge, and the shapes are rectangles of ratio 0.2 and the logo.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // This second burst plays only when the confetti view is tapped, and each tap starts
            // another one.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Iniciar confeti
            startConfetti();

            // The dialog is shown last, after the opening burst has already been started on its
            // confetti view.
            dialog.show();
        }
    }
    /**
     * A bottom-aligned dialog that summarizes the routine; like FinishDialog, it shows itself from
     * its constructor.
     */
    public class InfoDialog {
        /**
         * Reads titleRes, descRes, repsText and restText from the enclosing activity's static
         * fields, so it reflects the duration and level chosen in the latest onCreate. Fixed
         * resources fill in the coach name, the repetitions label and the coach image.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tittle= dialog.findViewById(R.id.textRutina);
            tittle.setText(titleRes);

            TextView desc= dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);


            // repsText goes into textTimeEx, and the tittle_time_reps label set below is given
            // hint_reps to head it.
            TextView timeTextView = dialog.findViewById(R.id.textTimeEx);
            timeTextView.setText(repsText);

            TextView restTextView = dialog.findViewById(R.id.textTimeRest);
            restTextView.setText(restText);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.kettbell);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // The only button wired here dismisses the dialog; because setCancelable is true, a
            // back press closes it as well.
            Button buttonCancelar = dialog.findViewById(R.id.buttonOk);
            buttonCancelar.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {dialog.dismiss();}});

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity that is destroyed before the posted loadBanner has
        // run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity itself pauses; the null check covers the case
        // where no AdView exists yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner only after the activity has resumed, the reverse of the order used in
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }



}
