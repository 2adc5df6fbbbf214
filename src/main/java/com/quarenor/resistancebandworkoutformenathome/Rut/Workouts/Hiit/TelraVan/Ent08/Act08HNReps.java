/*
 * Shows one HIIT routine as a checklist of ten exercise rows, each with a title, an animated image
 * loaded through Glide and a count taken from the level-based exercise time. onCreate reads the
 * chosen level from the "Workout" preferences and fills static fields with the text, image and
 * video values for each exercise. It then binds those values to the layout and wires each row to
 * open DetailActCls with them as extras. Every circle check box reports its changes to
 * onAllChecked, which builds a FinishDialog once all ten are checked; that dialog plays confetti
 * and can reset the boxes through uncheckAll. A banner ad is created after the first layout pass
 * and follows the activity's pause, resume and destroy, while its container is hidden when a
 * subscription flag is stored in the app preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class Act08HNReps extends AppCompatActivity {

    /**
     * Stays null until FinishDialog assigns the KonfettiView found in its own layout; showConfetti
     * starts a party on this view, so it depends on that dialog having been built first.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable inside FinishDialog and used by both confetti parties; until
     * then it is null.
     */
    Shape.DrawableShape confettiShape = null;

    //Data Exercises
    public static String exerciseTime;
    /**
     * restTime, like exerciseTime above it, holds a number as text that onCreate picks from the
     * stored level; restTime is shown only in InfoDialog, while exerciseTime also fills every
     * row's count.
     */
    public static String restTime;
    /**
     * These exercise fields are static, so all instances of this activity share them and each
     * holds whatever the latest onCreate wrote; numbers 1 to 9 and 15 match the layout ids ending
     * in 01 to 09 and 15.
     */
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise15Title;
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise15Desc;
    //Gifs
    public static String exercise1Gif;
    /**
     * Each image value comes from ExerciseImages, is handed to Glide.load for its row and is also
     * sent as the "gif" extra when the row is tapped.
     */
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise15Gif;
    //Videos
    public static String exercise1Video;
    /**
     * Video values come from StringConstants and are used here only as the "video" extra passed to
     * DetailActCls.
     */
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise15Video;

    /**
     * Resource ids for the routine header, set in onCreate; FinishDialog and InfoDialog read
     * titleRes and descRes again, so those two must be set before either dialog is built.
     */
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    public static int imageRes;
    /**
     * Assigned only near the end of onCreate, after the rows are wired; uncheckAll and
     * onAllChecked use them without null checks, so neither may run before that lookup.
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
    CircleCheckBox checkBox15;

    /**
     * Holds the "Workout" preferences file, whose level1 to level3 booleans decide the timing
     * values.
     */
    SharedPreferences workoutPrefs;

    /**
     * Frame from the layout that receives the AdView; its measured width sizes the banner, and its
     * visibility depends on the subscription flags.
     */
    private FrameLayout adContainer;

    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive banner for the current orientation. Example: a container 1080 px wide at
     * density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The width reads 0 before the container has been laid out, so the full screen width is
        // used instead; loadBannerAd is posted to the container so that a measured width is
        // normally available.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preference file that holds the subscription flags; this file is separate
     * from the "Workout" file used for levels.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call and clears the container before adding it, so repeated
     * calls replace the banner rather than stacking several. The size is computed after the view
     * is attached and is set before loadAd, which needs it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for
        // the ad width.
        com.google.android.gms.ads.AdSize adSize = adSize();

        // Set the banner ad size.
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Load a Banner Ad.
        adView.loadAd(adRequest);
    }

    /**
     * Clears all ten boxes so the routine can be ticked through again; the finish dialog's repeat
     * button calls this before dismissing.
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
        checkBox15.setChecked(false);
    }

    /**
     * Returns the stored boolean for the key from the app preferences, or false when the key is
     * absent; isPrefFlagSet below reads the file the same way.
     */
    public boolean isPrefEnabled(String value) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(value,false);
    }

    public boolean isPrefFlagSet(String pref) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Emits 100 pieces per second for 5 seconds, about 500 in all, from anywhere along the top
     * edge (relative x 0 to 1, y 0), spread over 360 degrees at speeds from 0 to 15. The shape
     * list includes confettiShape, which FinishDialog assigns just before it calls this method.
     */
    public void showConfetti(){
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party party =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position( new Position.Relative(0.0, 0.0)
                                .between( new Position.Relative(1.0, 0.0)))
                        .build();

        confettiView.start(party);
    }

    /**
     * Runs on every check change of any box and builds a new FinishDialog only when all ten report
     * checked. Example: nine boxes checked and checkBox15 unchecked shows nothing; checking
     * checkBox15 opens the dialog, and unchecking then re-checking any box opens another one.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox15.isChecked()) {
            new FinishDialog(this);
        }
    }

    /**
     * Finishes this screen and then starts HiitActTabs, so back, and the close button that calls
     * this method, always lead to the tab screen rather than to the previous stack entry.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Act08HNReps.this, HiitActTabs.class);
        Act08HNReps.this.finish();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //evitar que la pantalla rote
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        // Starts the Mobile Ads SDK; the completion listener is empty, so nothing in this screen
        // waits for initialization to finish.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        //NOTE: Test your real device
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // Applies the test device list to the SDK's request configuration, which affects later
        // requests such as the one loadBannerAd builds.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any of the three plan flags or the active flag being true hides the container; with all
        // four false or absent, it is shown. Example: only PREF_SUB_YEARLY stored as true gives
        // GONE.
        if (isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after the container's layout pass, so adSize can
        // usually read a nonzero width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        //Levels:
        boolean level1Flag = workoutPrefs.getBoolean("level1", false);
        // Each level flag defaults to false when missing from the file.
        boolean level2Flag = workoutPrefs.getBoolean("level2", false);
        boolean level3Flag = workoutPrefs.getBoolean("level3", false);
        //Asignación de Niveles
        if (level1Flag){
            levelRes = R.string.levelFacil;
            exerciseTime = "20";
            restTime = "50";
        } else if (level2Flag) {
            levelRes = R.string.levelMedio;
            restTime = "40";
            exerciseTime = "25";
        } else if (level3Flag) {
            levelRes = R.string.levelDificil;
            exerciseTime = "30";
            restTime = "30";
        }

        //*** EJERCICIOS ***
        imageRes = R.drawable.hiit_08;
        titleRes = R.string.hiit_08;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        //INICIALIZAR
        ImageView image = findViewById(R.id.image);
        // Header views are filled from the resource ids just assigned; levelRes must already hold
        // a string id when level.setText runs.
        image.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        //DATOS PARA EJERCICIOS (Titles Desc and Gifs)
        exercise1Title =  getResources().getString(R.string.z45);
        exercise2Title = getResources().getString(R.string.z04);
        exercise3Title = getResources().getString(R.string.z78);
        exercise4Title = getResources().getString(R.string.z51);
        exercise5Title = getResources().getString(R.string.z39);
        exercise6Title = getResources().getString(R.string.z90);
        exercise7Title = getResources().getString(R.string.z46);
        exercise8Title = getResources().getString(R.string.z47);
        exercise9Title = getResources().getString(R.string.z70);

        exercise1Desc =  getResources().getString(R.string.Desc_z45);
        exercise2Desc = getResources().getString(R.string.Desc_z04);
        exercise3Desc = getResources().getString(R.string.Desc_z78);
        exercise4Desc = getResources().getString(R.string.Desc_z51);
        exercise5Desc = getResources().getString(R.string.Desc_z39);
        exercise6Desc = getResources().getString(R.string.Desc_z90);
        exercise7Desc = getResources().getString(R.string.Desc_z46);
        exercise8Desc = getResources().getString(R.string.Desc_z47);
        exercise9Desc = getResources().getString(R.string.Desc_z70);

        // The fifteenth row reuses the same title and description resources as the third row.
        exercise15Title = getResources().getString(R.string.z78);
        exercise15Desc = getResources().getString(R.string.Desc_z78);

        //Gifs
        exercise1Gif = ExerciseImages.exerciseImage45;
        exercise2Gif = ExerciseImages.exerciseImage04;
        exercise3Gif = ExerciseImages.exerciseImage78;
        exercise4Gif = ExerciseImages.exerciseImage51;
        exercise5Gif = ExerciseImages.exerciseImage39;
        exercise6Gif = ExerciseImages.exerciseImage90;
        exercise7Gif = ExerciseImages.exerciseImage46;
        exercise8Gif = ExerciseImages.exerciseImage47;
        exercise9Gif = ExerciseImages.exerciseImage70;

        exercise15Gif = ExerciseImages.exerciseImage78;

        //Videos
        exercise1Video = StringConstants.exerciseVideo45;
        exercise2Video = StringConstants.exerciseVideo04;
        exercise3Video = StringConstants.exerciseVideo78;
        exercise4Video = StringConstants.exerciseVideo51;
        exercise5Video = StringConstants.exerciseVideo39;
        exercise6Video = StringConstants.exerciseVideo90;
        exercise7Video = StringConstants.exerciseVideo46;
        exercise8Video = StringConstants.exerciseVideo47;
        exercise9Video = StringConstants.exerciseVideo70;

        exercise15Video = StringConstants.exerciseVideo78;

        //Textviews
        TextView exer01 = findViewById(R.id.text01);
        exer01.setText(exercise1Title);

        TextView exer02 = findViewById(R.id.text02);
        exer02.setText(exercise2Title);

        TextView exer03 = findViewById(R.id.text03);
        exer03.setText(exercise3Title);

        TextView exer04 = findViewById(R.id.text04);
        exer04.setText(exercise4Title);

        TextView exer05 = findViewById(R.id.text05);
        exer05.setText(exercise5Title);

        TextView exer06 = findViewById(R.id.text06);
        exer06.setText(exercise6Title);

        TextView exer07 = findViewById(R.id.text07);
        exer07.setText(exercise7Title);

        TextView exer08 = findViewById(R.id.text08);
        exer08.setText(exercise8Title);

        TextView exer09 = findViewById(R.id.text09);
        exer09.setText(exercise9Title);

        TextView exer15 = findViewById(R.id.text15);
        exer15.setText(exercise15Title);

        //GIfs
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exercise1Gif)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exercise2Gif)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exercise3Gif)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exercise4Gif)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exercise5Gif)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exercise6Gif)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exercise7Gif)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exercise8Gif)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exercise9Gif)
                .into(gif09);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exercise15Gif)
                .into(gif15);

        //Show the times
        TextView timeEx1 = findViewById(R.id.reps01);
        timeEx1.setText(exerciseTime);

        TextView timeEx2 = findViewById(R.id.reps02);
        timeEx2.setText(exerciseTime);

        TextView timeEx3 = findViewById(R.id.reps03);
        timeEx3.setText(exerciseTime);

        TextView timeEx4 = findViewById(R.id.reps04);
        timeEx4.setText(exerciseTime);

        TextView timeEx5 = findViewById(R.id.reps05);
        timeEx5.setText(exerciseTime);

        TextView timeEx6 = findViewById(R.id.reps06);
        timeEx6.setText(exerciseTime);

        TextView timeEx7 = findViewById(R.id.reps07);
        timeEx7.setText(exerciseTime);

        TextView timeEx8 = findViewById(R.id.reps08);
        timeEx8.setText(exerciseTime);

        TextView timeEx9 = findViewById(R.id.reps09);
        timeEx9.setText(exerciseTime);

        TextView timeEx15 = findViewById(R.id.reps15);
        timeEx15.setText(exerciseTime);

        //SET ONCLICK For each layout
        final LinearLayout layEx1 = findViewById(R.id.layoutEjer01);

        final LinearLayout layEx2 = findViewById(R.id.layoutEjer02);

        final LinearLayout layEx3 = findViewById(R.id.layoutEjer03);

        final LinearLayout layEx4 = findViewById(R.id.layoutEjer04);

        final LinearLayout layEx5 = findViewById(R.id.layoutEjer05);

        final LinearLayout layEx6 = findViewById(R.id.layoutEjer06);

        final LinearLayout layEx7 = findViewById(R.id.layoutEjer07);

        final LinearLayout layEx8 = findViewById(R.id.layoutEjer08);

        final LinearLayout layEx9 = findViewById(R.id.layoutEjer09);

        final LinearLayout layEx15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with four extras keyed "titulo", "desc", "gif" and "video";
        // the receiving screen must read exactly these keys. The listener reads the static fields
        // when tapped, so it sends their values at that moment.
        layEx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layEx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layEx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layEx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layEx5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layEx6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layEx7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layEx8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layEx9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layEx15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });
        // Set the action bases buttons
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
                // Opens the shared menu dialog with this activity as its context.
                new menu.MenuDialog(Act08HNReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog itself, so nothing keeps
                // the created object.
                new InfoDialog(Act08HNReps.this);
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // The boxes are looked up only here, after all other views; the methods that touch them
        // assume this lookup has run.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every box uses the same listener body, so checking or unchecking any of the ten
        // re-evaluates the full set.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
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

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
    }

    //Dialog Finish
    public class FinishDialog {
        /**
         * Builds, fills and shows the completion dialog inside the constructor, so creating the
         * object is all a caller does. It also assigns the activity's confettiShape and
         * confettiView fields, which showConfetti needs, before calling it.
         */
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog layout draw its own shape; the
            // animation style and bottom gravity are set before show so they apply when it opens.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // setLayout runs after setContentView so the window is stretched to the full width
            // with its height wrapping the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The title and description come from the outer activity's routine resources set in
            // onCreate.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);

            TextView tDescrip = dialog.findViewById(R.id.tDesc);
            tDescrip.setText(descRes);

            // The trophy image starts the breath animation as soon as the dialog is built.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(anim);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens CoolDownAct without dismissing this dialog or finishing the activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Resets every check box and then closes the dialog, returning the user to the
            // unchecked list.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Shares the app's url_App string as plain text through a system chooser titled "Share
            // with".
            ImageButton btshare = dialog.findViewById(R.id.buttonShare);
            btshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String shareMessage=  context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape stored on the activity, so showConfetti
            // and the tap party both use it.
            Drawable confettiDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(confettiDrawable, true);

            // Found in the dialog's own layout, so this lookup must come after setContentView.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Second party, started only when the confetti view is tapped: 50 pieces per second
            // for 5 seconds from along the top edge, aimed at 270 degrees with a 90 degree spread,
            // speeds 1 to 5 and each piece living 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Called only after confettiShape and confettiView are assigned above; called any
            // earlier, the party would hold a null shape and start on a null view.
            showConfetti();

            // Shown last so every view, listener and animation is ready when the dialog appears.
            dialog.show();
        }
    }

    //Dialog Info
    public class InfoDialog {
        /**
         * Builds and shows the routine information dialog inside the constructor, with the same
         * window setup as the finish dialog.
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

            TextView tRutina = dialog.findViewById(R.id.textRutina);
            tRutina.setText(titleRes);

            TextView tDescrip = dialog.findViewById(R.id.textDesc);
            tDescrip.setText(descRes);

            // Both time values are the text chosen by level in onCreate, so this dialog reflects
            // the level read at the latest onCreate.
            TextView tTimeEx = dialog.findViewById(R.id.textTimeEx);
            tTimeEx.setText(exerciseTime);

            TextView tTimeRest = dialog.findViewById(R.id.textTimeRest);
            tTimeRest.setText(restTime);

            //CHANGE STRINGS time or reps
            TextView tittle_TimeReps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_TimeReps.setText(R.string.hint_reps);
            //CHANGE Image time or reps
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // The OK button only dismisses; since the dialog is cancelable, a tap outside or the
            // back action also closes it.
            Button btCerrar = dialog.findViewById(R.id.buttonOk);
            btCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // loadBannerAd runs from a posted task, so adView can still be null here; the banner is
        // destroyed before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume below resumes it only after
        // super.onResume.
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
}
