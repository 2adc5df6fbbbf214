/*
 * Shows one fixed workout of fifteen repetition exercises and tracks its completion with one
 * checkbox per exercise. onCreate reads the chosen duration and level from the "Workout"
 * preferences to pick the description, the level label and the repetition and rest counts. It
 * stores these and the exercise strings in static fields, then fills the list rows, animated
 * images and detail-screen links from them. Every checkbox change calls onAllChecked, which opens
 * FinalDialog once all fifteen boxes are ticked; that dialog sets the confetti view and logo shape
 * that showConfetti then uses, and can clear the boxes through resetChecks. A banner ad is loaded
 * after layout into a container that is hidden when a subscription flag is set, and the ad follows
 * the activity's resume, pause and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07;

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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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

public class M4_7ActReps extends AppCompatActivity {

    /**
     * Stays null until a FinalDialog is built, which points it at the dialog's konfetti view;
     * showConfetti and the dialog's tap handler both draw into it.
     */
    KonfettiView confettiView = null;
    /**
     * Particle shape made from the app logo drawable, set in FinalDialog just before showConfetti
     * puts it into that burst's shape list.
     */
    Shape.DrawableShape confettiRenderer = null;
    /**
     * Holds the banner; loadBannerAd empties it before adding a new AdView, so it never holds more
     * than one ad.
     */
    private FrameLayout adContainer;
    /**
     * Created only inside the posted runnable in onCreate, so the lifecycle methods below check it
     * for null before forwarding calls to it.
     */
    private AdView adView;
    /**
     * Handle on the "Workout" file whose duration and level flags onCreate reads; the subscription
     * flags come from a different file through getPrefs.
     */
    SharedPreferences prefs;

    //region Static variables
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    /**
     * Four strings per exercise slot, one to fifteen: the title shown in the list row, the text
     * passed as the description, the image reference loaded by Glide, and the video reference
     * passed to the detail screen. They are static, so each onCreate overwrites the values left by
     * an earlier instance.
     */
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Repetition and rest counts as text, chosen from the duration and level flags in onCreate;
     * the list rows show repsText, and InfoDialog shows both.
     */
    public static String restText, repsText;
    /**
     * Resource ids for the header and the dialogs. Only titleRes and imageRes are set on every
     * onCreate; descRes and levelRes change only when a duration flag is true.
     */
    public static int titleRes, descRes, levelRes, imageRes;
    //endregion

    //region Defining checkboxes
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    /**
     * Bound in onCreate after the click handlers are set; resetChecks and onAllChecked both rely
     * on all fifteen being non-null.
     */
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    //endregion

    private SharedPreferences getPrefs() {
        // Opens the preferences file that holds the subscription flags, with mode 0
        // (MODE_PRIVATE), fetched again on every call.
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Works out the banner width in density-independent pixels for the adaptive anchored size,
     * preferring the container's laid-out width.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The width is 0 before layout, or when the container is GONE for subscribers, so the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, truncating. For example, a 1080 px container at density 2.75
        // gives 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView each call, sizes it to the container, and requests an ad; it runs from
     * a posted runnable so the container already has a width.
     */
    private void loadBannerAd() {
        // Create a new ad view
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Replace ad container with new ad view
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Get ad size
        AdSize adSize = createAdSize();
        // Set ad size
        adView.setAdSize(adSize);
        // Load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * True only when the key is stored as true in the subscription preferences; a missing key
     * counts as false.
     */
    public boolean hasFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Reads the same file and default as hasFlag; onCreate uses both to decide whether the ad
     * container is shown.
     */
    public boolean hasPurchaseFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Unticks all fifteen boxes so that the workout can be repeated; it is called from the final
     * dialog's "do it again" button.
     */
    public void resetChecks() {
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
     * Launches the opening confetti burst into confettiView using confettiRenderer, so it must run
     * only after FinalDialog has assigned both fields.
     */
    public void showConfetti() {
        // Emits for 5 seconds at 100 particles per second, that is 500 particles in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiRenderer)
                        )
                        .colors(Arrays.asList(
                                0xfce18a,
                                0xff726d,
                                0xf4306d,
                                0xb48def
                        ))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }
    /**
     * Called on every checkbox change, ticked or unticked. A dialog opens only when all fifteen
     * boxes read as checked, so re-ticking the last box after unticking it opens another
     * FinalDialog.
     */
    public void onAllChecked(){
        if(checkBox1.isChecked()
                &&checkBox2.isChecked()
                &&checkBox3.isChecked()
                &&checkBox4.isChecked()
                &&checkBox5.isChecked()
                &&checkBox6.isChecked()
                &&checkBox7.isChecked()
                &&checkBox8.isChecked()
                &&checkBox9.isChecked()
                &&checkBox10.isChecked()
                &&checkBox11.isChecked()
                &&checkBox12.isChecked()
                &&checkBox13.isChecked()
                &&checkBox14.isChecked()
                &&checkBox15.isChecked()){
            // The constructor builds and shows the dialog itself, so the new object is not kept.
            new FinalDialog(this);
        }
    }
    /**
     * Closes this screen and opens the muscle-group list explicitly, so going back always leads to
     * M4Act whatever came before.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, M4Act.class));
    }
    /**
     * Builds the whole screen in one pass: ads, the workout settings from preferences, the
     * exercise data, the list rows and their handlers, and then the checkboxes with their
     * completion listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not rebuilt by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        //SDK init
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, and the banner request is issued
        // from the posted runnable below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device for every later ad request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        //Load ad
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the four subscription flags hides the container; with none set it is made
        // visible. The banner load below is still posted in both cases.
        if(hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) || hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) || hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Wait for layout so we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container's first layout pass, so createAdSize can read the real
                // width.
                loadBannerAd();
            }
        });

        //region Loading SharedPreferences Files
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        //SharedPreferences Variables for Time Workout
        boolean[] TimeValues_1 = {prefs.getBoolean("15min", false)};
        boolean[] TimeValues_2 = {prefs.getBoolean("20min", false)};
        boolean[] TimeValues_3 = {prefs.getBoolean("25min", false)};

        //SharedPreferences Variables for level Workout
        boolean[] LevelValues_1 = {prefs.getBoolean("level1", false)};
        // The flags are read once into single-element arrays; the branches below read only element
        // 0.
        boolean[] LevelValues_2 = {prefs.getBoolean("level2", false)};
        boolean[]LevelValues_3 = {prefs.getBoolean("level3", false)};
        //endregion

        //region Loading values based on Saved Variables
        if(TimeValues_1[0]){
            // Duration flags are tested in the order 15, 20, 25 minutes, and level flags in the
            // order 1, 2, 3, so the first true flag wins. For example, "20min" and "level2" give
            // the 20-minute description, the medium label, 20 reps and 45 seconds of rest. If no
            // duration flag or no level flag is true, the matching statics keep the values they
            // already held.
            descRes = R.string.Desc_PorMusculo_15;
            if(LevelValues_1[0]){
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            }else if(LevelValues_2[0]){
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            }else if(LevelValues_3[0]){
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        }else if(TimeValues_2[0]){
            descRes = R.string.Desc_PorMusculo_20;
            if(LevelValues_1[0]){
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            }else if(LevelValues_2[0]){
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            }else if(LevelValues_3[0]){
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        }else if(TimeValues_3[0]){
            descRes = R.string.Desc_PorMusculo_25;
            if(LevelValues_1[0]){
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            }else if(LevelValues_2[0]){
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            }else if(LevelValues_3[0]){
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }
        // Image and title are fixed for this routine, whatever the duration and level.
        imageRes = R.drawable.hiit_08;
        titleRes = R.string.musculo_5;
        ((ImageView)findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView)findViewById(R.id.titulo)).setText(titleRes);
        ((TextView)findViewById(R.id.desc)).setText(descRes);
        ((TextView)findViewById(R.id.level)).setText(levelRes);
        //endregion

        //region assigning values to exercises
        //Ex 1
        exerciseTitle1 = getResources().getString(R.string.bosu_05);
        // The description is loaded from the same string resource as the title, so the detail
        // screen receives identical title and description text. Odd slots use the bosu_05 set and
        // even slots the bosu_06 set.
        exerciseDesc1 = getResources().getString(R.string.bosu_05);
        exerciseGif1 = ExerciseImages.bosuImage05;
        exerciseVideo1 = StringConstants.bosuVideo05;
        //Ex 2
        exerciseTitle2 = getResources().getString(R.string.bosu_06);
        exerciseDesc2 = getResources().getString(R.string.bosu_06);
        exerciseGif2 = ExerciseImages.bosuImage06;
        exerciseVideo2 = StringConstants.bosuVideo06;
        //Ex 3
        exerciseTitle3 = getResources().getString(R.string.bosu_05);
        exerciseDesc3 = getResources().getString(R.string.bosu_05);
        exerciseGif3 = ExerciseImages.bosuImage05;
        exerciseVideo3 = StringConstants.bosuVideo05;
        //Ex 4
        exerciseTitle4 = getResources().getString(R.string.bosu_06);
        exerciseDesc4 = getResources().getString(R.string.bosu_06);
        exerciseGif4 = ExerciseImages.bosuImage06;
        exerciseVideo4 = StringConstants.bosuVideo06;
        //Ex 5
        exerciseTitle5 = getResources().getString(R.string.bosu_05);
        exerciseDesc5 = getResources().getString(R.string.bosu_05);
        exerciseGif5 = ExerciseImages.bosuImage05;
        exerciseVideo5 = StringConstants.bosuVideo05;
        //Ex 6
        exerciseTitle6 = getResources().getString(R.string.bosu_06);
        exerciseDesc6 = getResources().getString(R.string.bosu_06);
        exerciseGif6 = ExerciseImages.bosuImage06;
        exerciseVideo6 = StringConstants.bosuVideo06;
        //Ex 7
        exerciseTitle7 = getResources().getString(R.string.bosu_05);
        exerciseDesc7 = getResources().getString(R.string.bosu_05);
        exerciseGif7 = ExerciseImages.bosuImage05;
        exerciseVideo7 = StringConstants.bosuVideo05;
        //Ex 8
        exerciseTitle8 = getResources().getString(R.string.bosu_06);
        exerciseDesc8 = getResources().getString(R.string.bosu_06);
        exerciseGif8 = ExerciseImages.bosuImage06;
        exerciseVideo8 = StringConstants.bosuVideo06;
        //Ex 9
        exerciseTitle9 = getResources().getString(R.string.bosu_05);
        exerciseDesc9 = getResources().getString(R.string.bosu_05);
        exerciseGif9 = ExerciseImages.bosuImage05;
        exerciseVideo9 = StringConstants.bosuVideo05;
        //Ex 10
        exerciseTitle10 = getResources().getString(R.string.bosu_06);
        exerciseDesc10 = getResources().getString(R.string.bosu_06);
        exerciseGif10 = ExerciseImages.bosuImage06;
        exerciseVideo10 = StringConstants.bosuVideo06;
        //Ex 11
        exerciseTitle11 = getResources().getString(R.string.bosu_05);
        exerciseDesc11 = getResources().getString(R.string.bosu_05);
        exerciseGif11 = ExerciseImages.bosuImage05;
        exerciseVideo11 = StringConstants.bosuVideo05;
        //Ex 12
        exerciseTitle12 = getResources().getString(R.string.bosu_06);
        exerciseDesc12 = getResources().getString(R.string.bosu_06);
        exerciseGif12 = ExerciseImages.bosuImage06;
        exerciseVideo12 = StringConstants.bosuVideo06;
        //Ex 13
        exerciseTitle13 = getResources().getString(R.string.bosu_05);
        exerciseDesc13 = getResources().getString(R.string.bosu_05);
        exerciseGif13 = ExerciseImages.bosuImage05;
        exerciseVideo13 = StringConstants.bosuVideo05;
        //Ex 14
        exerciseTitle14 = getResources().getString(R.string.bosu_06);
        exerciseDesc14 = getResources().getString(R.string.bosu_06);
        exerciseGif14 = ExerciseImages.bosuImage06;
        exerciseVideo14 = StringConstants.bosuVideo06;
        //Ex 15
        exerciseTitle15 = getResources().getString(R.string.bosu_05);
        exerciseDesc15 = getResources().getString(R.string.bosu_05);
        exerciseGif15 = ExerciseImages.bosuImage05;
        exerciseVideo15 = StringConstants.bosuVideo05;
        //endregion

        //Loading texts and gifs based on values assigned
        ((TextView)findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView)findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView)findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView)findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView)findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView)findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView)findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView)findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView)findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView)findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView)findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView)findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView)findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView)findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView)findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each image reference into its view without blocking onCreate; the fifteen
        // views take the exerciseGif statics in order.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        ((TextView)findViewById(R.id.reps01)).setText(repsText);
        ((TextView)findViewById(R.id.reps02)).setText(repsText);
        ((TextView)findViewById(R.id.reps03)).setText(repsText);
        ((TextView)findViewById(R.id.reps04)).setText(repsText);
        ((TextView)findViewById(R.id.reps05)).setText(repsText);
        ((TextView)findViewById(R.id.reps06)).setText(repsText);
        ((TextView)findViewById(R.id.reps07)).setText(repsText);
        ((TextView)findViewById(R.id.reps08)).setText(repsText);
        ((TextView)findViewById(R.id.reps09)).setText(repsText);
        ((TextView)findViewById(R.id.reps10)).setText(repsText);
        ((TextView)findViewById(R.id.reps11)).setText(repsText);
        ((TextView)findViewById(R.id.reps12)).setText(repsText);
        ((TextView)findViewById(R.id.reps13)).setText(repsText);
        ((TextView)findViewById(R.id.reps14)).setText(repsText);
        ((TextView)findViewById(R.id.reps15)).setText(repsText);

        // Each row layout opens the detail screen for its own slot when tapped.
        LinearLayout layEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layEjer15 = findViewById(R.id.layoutEjer15);

        //Used to open new activity to see the selected exercise.
        layEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives four extras, keyed "titulo", "desc", "gif" and
                // "video", read from the static fields at tap time, not when the handler was set.
                final Intent intent01 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent01.putExtra("titulo", exerciseTitle1);
                intent01.putExtra("desc", exerciseDesc1);
                intent01.putExtra("gif", exerciseGif1);
                intent01.putExtra("video", exerciseVideo1);
                startActivity(intent01);
            }
        });
        layEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent02 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent02.putExtra("titulo", exerciseTitle2);
                intent02.putExtra("desc", exerciseDesc2);
                intent02.putExtra("gif", exerciseGif2);
                intent02.putExtra("video", exerciseVideo2);
                startActivity(intent02);
            }
        });
        layEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent03 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent03.putExtra("titulo", exerciseTitle3);
                intent03.putExtra("desc", exerciseDesc3);
                intent03.putExtra("gif", exerciseGif3);
                intent03.putExtra("video", exerciseVideo3);
                startActivity(intent03);
            }
        });
        layEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent04 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent04.putExtra("titulo", exerciseTitle4);
                intent04.putExtra("desc", exerciseDesc4);
                intent04.putExtra("gif", exerciseGif4);
                intent04.putExtra("video", exerciseVideo4);
                startActivity(intent04);
            }
        });
        layEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent05 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent05.putExtra("titulo", exerciseTitle5);
                intent05.putExtra("desc", exerciseDesc5);
                intent05.putExtra("gif", exerciseGif5);
                intent05.putExtra("video", exerciseVideo5);
                startActivity(intent05);
            }
        });
        layEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent06 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent06.putExtra("titulo", exerciseTitle6);
                intent06.putExtra("desc", exerciseDesc6);
                intent06.putExtra("gif", exerciseGif6);
                intent06.putExtra("video", exerciseVideo6);
                startActivity(intent06);
            }
        });
        layEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent07 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent07.putExtra("titulo", exerciseTitle7);
                intent07.putExtra("desc", exerciseDesc7);
                intent07.putExtra("gif", exerciseGif7);
                intent07.putExtra("video", exerciseVideo7);
                startActivity(intent07);
            }
        });
        layEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent08 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent08.putExtra("titulo", exerciseTitle8);
                intent08.putExtra("desc", exerciseDesc8);
                intent08.putExtra("gif", exerciseGif8);
                intent08.putExtra("video", exerciseVideo8);
                startActivity(intent08);
            }
        });
        layEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent09 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent09.putExtra("titulo", exerciseTitle9);
                intent09.putExtra("desc", exerciseDesc9);
                intent09.putExtra("gif", exerciseGif9);
                intent09.putExtra("video", exerciseVideo9);
                startActivity(intent09);
            }
        });
        layEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent10 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent10.putExtra("titulo", exerciseTitle10);
                intent10.putExtra("desc", exerciseDesc10);
                intent10.putExtra("gif", exerciseGif10);
                intent10.putExtra("video", exerciseVideo10);
                startActivity(intent10);
            }
        });
        layEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent11 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent11.putExtra("titulo", exerciseTitle11);
                intent11.putExtra("desc", exerciseDesc11);
                intent11.putExtra("gif", exerciseGif11);
                intent11.putExtra("video", exerciseVideo11);
                startActivity(intent11);
            }
        });
        layEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent12 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent12.putExtra("titulo", exerciseTitle12);
                intent12.putExtra("desc", exerciseDesc12);
                intent12.putExtra("gif", exerciseGif12);
                intent12.putExtra("video", exerciseVideo12);
                startActivity(intent12);
            }
        });
        layEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent13 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent13.putExtra("titulo", exerciseTitle13);
                intent13.putExtra("desc", exerciseDesc13);
                intent13.putExtra("gif", exerciseGif13);
                intent13.putExtra("video", exerciseVideo13);
                startActivity(intent13);
            }
        });
        layEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent14 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent14.putExtra("titulo", exerciseTitle14);
                intent14.putExtra("desc", exerciseDesc14);
                intent14.putExtra("gif", exerciseGif14);
                intent14.putExtra("video", exerciseVideo14);
                startActivity(intent14);
            }
        });
        layEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent15 = new Intent(M4_7ActReps.this, DetailActCls.class);
                intent15.putExtra("titulo", exerciseTitle15);
                intent15.putExtra("desc", exerciseDesc15);
                intent15.putExtra("gif", exerciseGif15);
                intent15.putExtra("video", exerciseVideo15);
                startActivity(intent15);
            }
        });

        //Used to close the activity
        ((ImageView)findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the close button through onBackPressed, so closing also finishes this
                // screen and reopens the muscle-group list.
                onBackPressed();
            }
        });
        //Used to open Menu Dialog
        ((ImageView)findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuDialog is built with this activity as its argument, and the new object is
                // not kept.
                new MenuDialog(M4_7ActReps.this);
            }
        });
        //Used to display Info Dialog
        ((ImageView)findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the statics that were filled earlier in this onCreate, so the info shown
                // matches the current duration and level.
                new InfoDialog(M4_7ActReps.this);
            }
        });

        // Passes the launch intent to onNewIntent; it runs before the checkbox fields are bound.
        onNewIntent(getIntent());

        //Assigning checkboxes to IDs
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The listeners below need these fields bound first, and onAllChecked reads all fifteen of
        // them on every change.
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

        //Checking for a finished workout whenever a checkbox changes
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The new state is ignored; onAllChecked re-reads every box instead.
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
    }

    //Defining the behavior of the Dialog that displays the routine info.
    public class InfoDialog {
        /**
         * Shows a bottom-anchored, full-width sheet with the routine title, the description, the
         * repetition and rest counts, and the coach label and image. The sheet can be closed by
         * the OK button or by a tap outside it.
         */
        InfoDialog(Context context){
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Attaches the enter and exit animation style to this window before show is called.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(restText);
            ((TextView)dialog.findViewById(R.id.textCoach)).setText(R.string.bosu);
            ((TextView)dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView)dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shows the sheet at once, so building an InfoDialog is all that callers need to do.
            dialog.show();
        }
    }
    //Defining the behavior of the Dialog that shows up after completing the assigned exercices
    public class FinalDialog{
        FinalDialog (Context context){
            // Shows the completion sheet with the routine title and description and a pulsing
            // trophy, and wires its buttons: exit, stretching, repeat and share. It also assigns
            // the confetti fields and fires the first burst.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.tDesc)).setText(descRes);
            ((ImageView)dialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));


            ((Button)dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            ((Button)dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen over this one without dismissing the dialog or
                    // finishing this activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            ((Button)dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the boxes before dismissing, so a full workout has to be ticked again
                    // before the next final dialog.
                    resetChecks();
                    dialog.dismiss();
                }
            });
            ((ImageButton) dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app link string as plain text through the system chooser, so the
                    // user picks the target app.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // The logo drawable becomes an extra particle shape. The second constructor argument
            // is true, and in Konfetti's DrawableShape that flag tints the drawable with each
            // particle's colour.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(drawable, true);

            // Assigns the activity-level confettiView to this dialog's view; showConfetti below
            // depends on it, so the order of these lines matters.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst emits 50 particles per second for 5 seconds, 250 in all, each living
            // at most 2000 ms. The burst comes from the top edge, aimed within 45 degrees either
            // side of angle 270.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f),confettiRenderer)
                    .position(0.0,0.0,1.0,0.0)
                    .build();

            // Each tap on the confetti view starts the same prepared Party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Runs only after confettiView and confettiRenderer are both set above, giving a
            // 500-particle opening burst that spreads in all directions along the top edge.
            showConfetti();

            // Shown last, after every view and handler in the dialog is wired.
            dialog.show();
        }
    }

    /**
     * Resumes the banner once it exists; before the posted load runs, adView is still null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the ad before the superclass pause, so it stops before the activity finishes pausing.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the AdView before the superclass teardown; the null check covers an activity that
     * is destroyed before the posted load ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
