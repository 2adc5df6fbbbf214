/*
 * Shows a repetition-based resistance-band HIIT routine as ten exercise rows, and lets the user
 * tick off each row. Each row's tap opens the exercise detail screen. The repetition count and
 * rest value come from the difficulty flags saved in the "Workout" preferences. Exercise data
 * lives in static fields that the click listeners and the inner dialogs read at the moment they
 * run. Every checkbox change calls checkAllDone, which opens a finish dialog with confetti once
 * all ten are ticked. A banner ad is loaded after layout and hidden when any subscription flag is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.models.Shape;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import static menu.ExerciseImages.resistanceBandImage04;
import static menu.ExerciseImages.resistanceBandImage28;
import static menu.ExerciseImages.resistanceBandImage29;
import static menu.ExerciseImages.resistanceBandImage31;
import static menu.StringConstants.resistanceBandVideo04;
import static menu.StringConstants.resistanceBandVideo28;
import static menu.StringConstants.resistanceBandVideo29;
import static menu.StringConstants.resistanceBandVideo31;

public class Act09HEqReps extends AppCompatActivity {

    /**
     * Stays null until the runnable posted in onCreate calls loadAd, which is why the lifecycle
     * methods at the end check it before use.
     */
    private AdView adView;
    /**
     * Assigned in onCreate before the post that triggers loadAd; computeAdSize reads its measured
     * width.
     */
    private FrameLayout adContainer;

    /**
     * Builds an anchored adaptive banner size from a width in dp. It takes the container's pixel
     * width and divides it by the screen density.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out, or one set to GONE for subscribers, reports
        // width 0, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = metrics.widthPixels;
        }
        // For example, a 1080 px width at density 2.625 gives 411.43, which the int cast truncates
        // to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags are read from this private preferences file, not from the "Workout" file
     * that holds the difficulty level.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Each call builds a new AdView and clears the container first, so repeated calls leave a
     * single banner as the container's only child.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and is set before loadAd, because the ad
        // request needs a size already assigned.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Both readers return false for a key that was never written, so a missing flag counts as not
     * subscribed.
     */
    public boolean readSubscriptionFlag(String key) { return getAppPrefs().getBoolean(key, false); }
    public boolean readBooleanPref(String key) { return getAppPrefs().getBoolean(key, false); }

    /**
     * Set from the difficulty level in onCreate and shown in every repetition row and in
     * InfoDialog. Because they are static, they keep the last value written by any instance.
     */
    public static String reps, rest;
    /**
     * Only FinishDialog assigns this, so launchConfetti works only after a FinishDialog has been
     * constructed.
     */
    KonfettiView confettiView = null;
    /**
     * Assigned in FinishDialog from the logo drawable before launchConfetti adds it to the shape
     * list.
     */
    Shape.DrawableShape logoShape = null;
    /**
     * Resource ids set in onCreate; FinishDialog and InfoDialog read titleRes and descRes when
     * they are built.
     */
    public static int titleRes, descRes, levelRes, coachRes, imageRes;
    /// Exercise 1
    public static String exercise1Title, exercise1Desc;
    /**
     * The gif value is handed to Glide for the row image and, along with the video value, passed
     * to the detail screen on tap.
     */
    public static String exercise1Gif, exercise1Video;
    /**
     * Each checkbox is looked up in onCreate and reports every state change to checkAllDone.
     */
    CircleCheckBox checkBox1;
    /// Exercise 2
    public static String exercise2Title, exercise2Desc;
    public static String exercise2Gif, exercise2Video;
    CircleCheckBox checkBox2;
    /// Exercise 3
    public static String exercise3Title, exercise3Desc;
    public static String exercise3Gif, exercise3Video;
    CircleCheckBox checkBox3;
    /// Exercise 4
    public static String exercise4Title, exercise4Desc;
    public static String exercise4Gif, exercise4Video;
    CircleCheckBox checkBox4;
    /// Exercise 5
    public static String exercise5Title, exercise5Desc;
    public static String exercise5Gif, exercise5Video;
    CircleCheckBox checkBox5;
    /// Exercise 6
    public static String exercise6Title, exercise6Desc;
    public static String exercise6Gif, exercise6Video;
    CircleCheckBox checkBox6;
    /// Exercise 7
    public static String exercise7Title, exercise7Desc;
    public static String exercise7Gif, exercise7Video;
    CircleCheckBox checkBox7;
    /// Exercise 8
    public static String exercise8Title, exercise8Desc;
    public static String exercise8Gif, exercise8Video;
    CircleCheckBox checkBox8;
    /// Exercise 9
    public static String exercise9Title, exercise9Desc;
    public static String exercise9Gif, exercise9Video;
    CircleCheckBox checkBox9;
    /// Exercise 10
    public static String  exercise15Title, exercise15Desc;
    public static String exercise15Gif, exercise15Video;
    CircleCheckBox checkBox15;

    /**
     * Finishes this screen and opens HiitActTabs as a new activity, rather than returning to
     * whatever is below it on the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the layout is not rebuilt by rotation while rows are being
        // ticked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and nothing waits on it; the ad request later in
        // onCreate is issued without waiting for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Applied before any request is built, since loadAd runs later from the posted runnable.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the container. The ad is still loaded by the posted
        // runnable either way; visibility alone keeps it off screen.
        if (readBooleanPref(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_MONTHLY)
                || readBooleanPref(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_YEARLY)
                || readBooleanPref(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_LIFETIME)
                || readSubscriptionFlag(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, so computeAdSize normally sees
        // the container's real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Difficulty flags are stored in the "Workout" preferences file, and each flag defaults to
        // false when absent.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // When none of the three flags is set, levelRes, reps and rest keep whatever values the
        // static fields already hold.
        boolean level1 = prefs.getBoolean("level1", false);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);


        ///* IMPORTS FOR THIS WORKOUT - Change it for each workout *///
        if (level1) {
            // The flags are tested in order and the first true one wins. For example, level1 and
            // level3 both true give level text levelFacil, 20 reps and 50 rest.
            levelRes = R.string.levelFacil;
            reps = "20";
            rest = "50";
        } else if (level2) {
            levelRes = R.string.levelMedio;
            reps = "25";
            rest = "40";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            reps = "30";
            rest = "30";
        }

        // These resources fill the header views below and are read again by both dialogs.
        imageRes = R.drawable.bandas_11;
        titleRes = R.string.hiit_09;    /// Title Routine
        descRes = R.string.Desc_hiits;  /// Description
        coachRes = R.string.coach_hiit;

        ImageView Clase_img = findViewById(R.id.image);
        Clase_img.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        /// Exercise 1
        exercise1Title = getResources().getString(R.string.bandas_04);
        // The description reads the same string resource as the title. Across the ten rows the
        // resources cycle 04, 28, 29, 31, so rows 5 and 9 repeat row 1, row 6 and row 10 repeat
        // row 2, and so on.
        exercise1Desc = getResources().getString(R.string.bandas_04);
        exercise1Gif = resistanceBandImage04;
        exercise1Video = resistanceBandVideo04;

        /// Exercise 2
        exercise2Title = getResources().getString(R.string.bandas_28);
        exercise2Desc = getResources().getString(R.string.bandas_28);
        exercise2Gif = resistanceBandImage28;
        exercise2Video = resistanceBandVideo28;

        /// Exercise 3
        exercise3Title = getResources().getString(R.string.bandas_29);
        exercise3Desc = getResources().getString(R.string.bandas_29);
        exercise3Gif = resistanceBandImage29;
        exercise3Video = resistanceBandVideo29;

        /// Exercise 4
        exercise4Title = getResources().getString(R.string.bandas_31);
        exercise4Desc = getResources().getString(R.string.bandas_31);
        exercise4Gif = resistanceBandImage31;
        exercise4Video = resistanceBandVideo31;

        /// Exercise 5
        exercise5Title = getResources().getString(R.string.bandas_04);
        exercise5Desc = getResources().getString(R.string.bandas_04);
        exercise5Gif = resistanceBandImage04;
        exercise5Video = resistanceBandVideo04;

        /// Exercise 6
        exercise6Title = getResources().getString(R.string.bandas_28);
        exercise6Desc = getResources().getString(R.string.bandas_28);
        exercise6Gif = resistanceBandImage28;
        exercise6Video = resistanceBandVideo28;

        /// Exercise 7
        exercise7Title = getResources().getString(R.string.bandas_29);
        exercise7Desc = getResources().getString(R.string.bandas_29);
        exercise7Gif = resistanceBandImage29;
        exercise7Video = resistanceBandVideo29;

        /// Exercise 8
        exercise8Title = getResources().getString(R.string.bandas_31);
        exercise8Desc = getResources().getString(R.string.bandas_31);
        exercise8Gif = resistanceBandImage31;
        exercise8Video = resistanceBandVideo31;

        /// Exercise 9
        exercise9Title = getResources().getString(R.string.bandas_04);
        exercise9Desc = getResources().getString(R.string.bandas_04);
        exercise9Gif = resistanceBandImage04;
        exercise9Video = resistanceBandVideo04;

        /// Exercise 10
        exercise15Title = getResources().getString(R.string.bandas_28);
        exercise15Desc = getResources().getString(R.string.bandas_28);
        exercise15Gif = resistanceBandImage28;
        exercise15Video = resistanceBandVideo28;

        // Exercise 1
        TextView mTextEj01 = findViewById(R.id.text01);
        // The title views are filled from the static fields just assigned, so these lines must
        // stay after the exercise data block.
        mTextEj01.setText(exercise1Title);

        // Exercise 2
        TextView mTextEj02 = findViewById(R.id.text02);
        mTextEj02.setText(exercise2Title);

        // Exercise 3
        TextView mTextEj03 = findViewById(R.id.text03);
        mTextEj03.setText(exercise3Title);

        // Exercise 4
        TextView mTextEj04 = findViewById(R.id.text04);
        mTextEj04.setText(exercise4Title);

        // Exercise 5
        TextView mTextEj05 = findViewById(R.id.text05);
        mTextEj05.setText(exercise5Title);

        // Exercise 6
        TextView mTextEj06 = findViewById(R.id.text06);
        mTextEj06.setText(exercise6Title);

        // Exercise 7
        TextView mTextEj07 = findViewById(R.id.text07);
        mTextEj07.setText(exercise7Title);

        // Exercise 8
        TextView mTextEj08 = findViewById(R.id.text08);
        mTextEj08.setText(exercise8Title);

        // Exercise 9
        TextView mTextEj09 = findViewById(R.id.text09);
        mTextEj09.setText(exercise9Title);

        // Exercise 10
        TextView mTextEj15 = findViewById(R.id.text15);
        mTextEj15.setText(exercise15Title);

        // Glide.with(this) ties each image request to this activity's lifecycle, and each view
        // loads the gif string assigned to its row above.
        GifImageView gif01 = findViewById(R.id.gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        GifImageView gif15 = findViewById(R.id.gif15);

        // Gif1
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gif01);
        // Gif2
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gif02);
        // Gif3
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gif03);
        // Gif4
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gif04);
        // Gif5
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gif05);
        // Gif6
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gif06);
        // Gif7
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gif07);
        // Gif8
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gif08);
        // Gif9
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gif09);
        // Gif10
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);


        ////////////////////////////////////////////////////////////////
        // /// Repeticiones de ejercicios

        // Exercise 1
        TextView mTextRep01 = findViewById(R.id.reps01);
        // Every row shows the same reps value, so changing the level changes all ten counts
        // together.
        mTextRep01.setText(reps);

        // Exercise 2
        TextView mTextRep02 = findViewById(R.id.reps02);
        mTextRep02.setText(reps);

        // Exercise 3
        TextView mTextRep03 = findViewById(R.id.reps03);
        mTextRep03.setText(reps);

        // Exercise 4
        TextView mTextRep04 = findViewById(R.id.reps04);
        mTextRep04.setText(reps);

        // Exercise 5
        TextView mTextRep05 = findViewById(R.id.reps05);
        mTextRep05.setText(reps);

        // Exercise 6
        TextView mTextRep06 = findViewById(R.id.reps06);
        mTextRep06.setText(reps);

        // Exercise 7
        TextView mTextRep07 = findViewById(R.id.reps07);
        mTextRep07.setText(reps);

        // Exercise 8
        TextView mTextRep08 = findViewById(R.id.reps08);
        mTextRep08.setText(reps);

        // Exercise 9
        TextView mTextRep09 = findViewById(R.id.reps09);
        mTextRep09.setText(reps);

        // Exercise 10
        TextView mTextRep15 = findViewById(R.id.reps15);
        mTextRep15.setText(reps);

        /// Layout_Links

        // Exercise 1
        LinearLayout link01 = findViewById(R.id.layoutEjer01);

        // Exercise 2
        LinearLayout link02 = findViewById(R.id.layoutEjer02);

        // Exercise 3
        LinearLayout link03 = findViewById(R.id.layoutEjer03);

        // Exercise 4
        LinearLayout link04 = findViewById(R.id.layoutEjer04);

        // Exercise 5
        LinearLayout link05 = findViewById(R.id.layoutEjer05);

        // Exercise 6
        LinearLayout link06 = findViewById(R.id.layoutEjer06);

        // Exercise 7
        LinearLayout link07 = findViewById(R.id.layoutEjer07);

        // Exercise 8
        LinearLayout link08 = findViewById(R.id.layoutEjer08);

        // Exercise 9
        LinearLayout link09 = findViewById(R.id.layoutEjer09);

        // Exercise 10
        LinearLayout link15 = findViewById(R.id.layoutEjer15);

        // The listeners read the static fields when clicked, not when registered, so a later
        // onCreate of another instance that rewrites them changes what is sent.
        link01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail screen receives the row's title, description, gif and video under the
                // keys "titulo", "desc", "gif" and "video"; the other nine listeners use the same
                // keys.
                Intent DetailCls01 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls01.putExtra("titulo", exercise1Title);
                DetailCls01.putExtra("desc", exercise1Desc);
                DetailCls01.putExtra("gif", exercise1Gif);
                DetailCls01.putExtra("video", exercise1Video);

                startActivity(DetailCls01);
            }
        });

        link02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls02 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls02.putExtra("titulo", exercise2Title);
                DetailCls02.putExtra("desc", exercise2Desc);
                DetailCls02.putExtra("gif", exercise2Gif);
                DetailCls02.putExtra("video", exercise2Video);

                startActivity(DetailCls02);
            }
        });

        link03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls03 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls03.putExtra("titulo", exercise3Title);
                DetailCls03.putExtra("desc", exercise3Desc);
                DetailCls03.putExtra("gif", exercise3Gif);
                DetailCls03.putExtra("video", exercise3Video);

                startActivity(DetailCls03);
            }
        });

        link04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls04 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls04.putExtra("titulo", exercise4Title);
                DetailCls04.putExtra("desc", exercise4Desc);
                DetailCls04.putExtra("gif", exercise4Gif);
                DetailCls04.putExtra("video", exercise4Video);

                startActivity(DetailCls04);
            }
        });

        link05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls05 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls05.putExtra("titulo", exercise5Title);
                DetailCls05.putExtra("desc", exercise5Desc);
                DetailCls05.putExtra("gif", exercise5Gif);
                DetailCls05.putExtra("video", exercise5Video);

                startActivity(DetailCls05);
            }
        });

        link06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls06 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls06.putExtra("titulo", exercise6Title);
                DetailCls06.putExtra("desc", exercise6Desc);
                DetailCls06.putExtra("gif", exercise6Gif);
                DetailCls06.putExtra("video", exercise6Video);

                startActivity(DetailCls06);
            }
        });

        link07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls07 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls07.putExtra("titulo", exercise7Title);
                DetailCls07.putExtra("desc", exercise7Desc);
                DetailCls07.putExtra("gif", exercise7Gif);
                DetailCls07.putExtra("video", exercise7Video);

                startActivity(DetailCls07);
            }
        });

        link08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls08 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls08.putExtra("titulo", exercise8Title);
                DetailCls08.putExtra("desc", exercise8Desc);
                DetailCls08.putExtra("gif", exercise8Gif);
                DetailCls08.putExtra("video", exercise8Video);

                startActivity(DetailCls08);
            }
        });

        link09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls09 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls09.putExtra("titulo", exercise9Title);
                DetailCls09.putExtra("desc", exercise9Desc);
                DetailCls09.putExtra("gif", exercise9Gif);
                DetailCls09.putExtra("video", exercise9Video);

                startActivity(DetailCls09);
            }
        });

        link15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent DetailCls15 = new Intent(Act09HEqReps.this, DetailActCls.class);

                DetailCls15.putExtra("titulo", exercise15Title);
                DetailCls15.putExtra("desc", exercise15Desc);
                DetailCls15.putExtra("gif", exercise15Gif);
                DetailCls15.putExtra("video", exercise15Video);

                startActivity(DetailCls15);
            }
        });

        // The close icon goes through onBackPressed, so it follows the same finish-then-open-tabs
        // path as the system back action.
        ImageView botonClose = findViewById(R.id.buttonClose);
        botonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        ImageView botonMenu = findViewById(R.id.buttonMenu);
        botonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                menu.MenuDialog menuDialog = new menu.MenuDialog( Act09HEqReps.this );
            }
        });

        ImageView botoninfo = findViewById(R.id.buttonInfo);
        botoninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The InfoDialog constructor builds and shows the dialog itself, so creating the
                // instance is enough.
                new InfoDialog(Act09HEqReps.this);
            }
        });

        // The launch intent is handed to the onNewIntent handler inherited from the superclasses.
        onNewIntent(getIntent());
        ///////////////// CHECK BOXES ////////////////////////
        /// Ejercicio 1
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        /// Ejercicio 6
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        /// Ejercicio 10
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Unchecking also fires the listener, but checkAllDone acts only when all ten boxes are
        // checked at once.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                  @Override
                                  public void onCheckedChanged(boolean isChecked) {
                                      checkAllDone();
                                  }
                              }
        );

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                                   @Override
                                   public void onCheckedChanged(boolean isChecked) {
                                       checkAllDone();
                                   }
                               }
        );
    }

    /**
     * Clears all ten boxes for another round. Even if the listeners fire for these changes,
     * checkAllDone then finds an unchecked box and shows nothing.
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
        checkBox15.setChecked(false);
    }

    /**
     * Needs confettiView and logoShape from FinishDialog, which assigns both before calling this
     * method.
     */
    public void launchConfetti() {
        // Emits for 5 seconds at 100 particles per second, about 500 in all. They come from
        // anywhere along the top edge (relative x 0.0 to 1.0 at y 0.0), spread in all directions
        // at speeds from 0 to 15.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * A completion sheet built and shown by its constructor. It shows the routine title and
     * description and offers close, stretching, repeat and share actions, plus confetti in the
     * dialog's konfetti view.
     */
    public class FinishDialog {
        FinishDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so a back press or outside tap dismisses the sheet without resetting the
            // checkboxes.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Transparent background, full width, bottom gravity and the DialogAnimation style
            // together make it slide in as a bottom sheet.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitle = dialog.findViewById(R.id.tTittle);
            textTitle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is started on the trophy image before the dialog is shown.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breath);

            Button buttonClose = dialog.findViewById(R.id.buttonSalir);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button buttonDo = dialog.findViewById(R.id.buttonStretching);
            buttonDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen using the dialog's context, and leaves both this
                    // dialog and this activity open.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the ticks first and then closes, so the list is ready to be completed
                    // again.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Shares plain text holding the url_App string through the system chooser
                    // titled "Share with".
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    String body1 = context.getResources().getString(R.string.url_App);
                    intent.putExtra(Intent.EXTRA_TEXT, body1);

                    context.startActivity(Intent.createChooser(intent, "Share with"));

                }
            });

            //CONFETTI
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Assigned here so both the tap party below and launchConfetti can include the logo
            // among the particle shapes.
            logoShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // For the tap party: 50 per second for 5 seconds gives about 250 particles, each
            // living 2000 ms. They start along the top edge at speeds from 1 to 5 with a 90-degree
            // spread.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2F), logoShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts the same party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Called only after confettiView and logoShape are assigned above; moving it earlier
            // would leave launchConfetti without them.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * A bottom sheet built and shown by its constructor. It lists the routine title, description,
     * repetition count and rest value, with a single OK button to dismiss it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textReps = dialog.findViewById(R.id.textTimeEx);
            // Shows the repetition string chosen by level in onCreate in the view used for
            // exercise time, and the rest value in the rest view.
            textReps.setText(reps);

            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(rest);

            TextView textOrder = dialog.findViewById(R.id.tittle_time_reps);
            // Sets the column heading to the repetition hint and shows the repetition coach image,
            // so the shared layout reads as a reps routine.
            textOrder.setText(R.string.hint_reps);  ///  time, reps or secuence

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button ButtonOk = dialog.findViewById(R.id.buttonOk);
            ButtonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Called from every checkbox listener, and checks all ten boxes each time.
     */
    public void checkAllDone() {

        if (checkBox1.isChecked()
                && checkBox2.isChecked()
                && checkBox3.isChecked()
                && checkBox4.isChecked()
                && checkBox5.isChecked()
                && checkBox6.isChecked()
                && checkBox7.isChecked()
                && checkBox8.isChecked()
                && checkBox9.isChecked()
                && checkBox15.isChecked()) {

            // Each call that finds all ten checked builds a new FinishDialog. Unticking and
            // re-ticking a box after completion therefore shows another one.
            new FinishDialog(this);
        }
    }

    /**
     * Holds the "Workout" preferences, assigned in onCreate and used there to read the three
     * difficulty flags.
     */
    SharedPreferences prefs;
    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pause, while the activity is still running.
        if (adView != null) { adView.pause(); }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The superclass resume runs first, then the ad resumes. The null check covers a resume
        // before the posted loadAd has run.
        if (adView != null) { adView.resume(); }
    }
}
