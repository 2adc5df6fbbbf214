/*
 * Shows a list of fifteen exercises for one workout and tracks which ones the user has finished,
 * with one check circle per exercise. onCreate reads duration and level flags from the "Workout"
 * preferences into static fields: rep count, rest time, and description and level ids. It then
 * fills the header and the fifteen rows, and makes each row open DetailActCls with that exercise's
 * title, description, gif and video. Every check change calls onAllChecked, which opens
 * CompletionDialog once all fifteen boxes are checked; that dialog sets the confetti fields that
 * startConfetti needs before calling it. A banner ad is hidden when a purchase or subscription
 * flag is set, loaded after layout, and paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03;

import android.app.ActionBar;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.bumptech.glide.Glide;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Back and the close button both finish this screen and start WokoutsActTabs; the menu and info
 * buttons open dialogs over it.
 */
public class Act03WNReps extends AppCompatActivity {
    /**
     * These are static, so their values outlive any one instance and can be read from other
     * classes. onCreate overwrites them on each launch, and the row listeners and both dialogs
     * read them when they run rather than keeping copies. Rep and rest counts are kept as strings
     * so they go straight into setText.
     */
    public static String repsText, restTimeText, exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc,
            exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc,
            exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc, exercise1Title, exercise2Title, exercise3Title, exercise4Title,
            exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title,
            exercise12Title, exercise13Title, exercise14Title, exercise15Title, exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif,
            exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif,
            exercise14Gif, exercise15Gif, exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video,
            exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video,
            exercise14Video, exercise15Video;

    /**
     * Resource ids resolved in onCreate. descResId and levelResId are assigned only inside the
     * branch that matches a duration and level flag. If no branch matches, they keep whatever an
     * earlier launch stored, or 0 on the very first one.
     */
    public static int titleResId, descResId, levelResId, coachResId, imageResId;

    /**
     * Assigned in onCreate before the posted loadAd runs; getAdSize reads its width and loadAd
     * replaces its children.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why onPause, onResume and onDestroy check
     * it before use.
     */
    private AdView adView;
    /**
     * One box per exercise row, bound near the end of onCreate. Each box's change listener calls
     * onAllChecked, and resetCircleChecks clears all of them.
     */
    CircleCheckBox confirmationCircleCheckBox1, confirmationCircleCheckBox2,
            confirmationCircleCheckBox3, confirmationCircleCheckBox4, confirmationCircleCheckBox5,
            confirmationCircleCheckBox6, confirmationCircleCheckBox7, confirmationCircleCheckBox8,
            confirmationCircleCheckBox9, confirmationCircleCheckBox10, confirmationCircleCheckBox11,
            confirmationCircleCheckBox12, confirmationCircleCheckBox13, confirmationCircleCheckBox14,
            confirmationCircleCheckBox15;

    /**
     * Null until CompletionDialog assigns it. startConfetti calls start on it, so startConfetti
     * must only run after that assignment.
     */
    KonfettiView konfettiView = null;
    /**
     * Null until CompletionDialog wraps the logo drawable in it. startConfetti passes it as one of
     * its particle shapes.
     */
    Shape.DrawableShape drawableShape = null;
    /**
     * Points at the "Workout" file, which holds the duration and level flags. This is a different
     * file from the one getPrefs opens for purchase flags.
     */
    SharedPreferences prefs;

    /**
     * Calculate the size of the ad based on the layout width
     */
    private AdSize getAdSize() {
        // The display metrics supply two things: the density used to turn pixels into dp, and the
        // fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Fall back to the screen width if the layout width is not yet known
        float adWidthPixels = adContainer.getWidth();
        // The container reports width 0 until it has been laid out; in that case the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API takes a width in dp. For example, 1080 px at density 2.625 gives
        // 411.4, which the cast truncates to 411. The returned height follows the current
        // orientation, which onCreate locks to portrait.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, adWidth);
    }

    // Get the SharedPreferences object
    private SharedPreferences getPrefs() {
        // Purchase and subscription flags live in this private file. Each call looks the file up
        // again rather than caching it.
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The method to load the ad into the ad container.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first leaves only the new AdView in it, even if an earlier one
        // had been added.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Get the size of the ad and set it to the ad view.
        AdSize adSize = getAdSize();
        // The size has to be on the AdView before its loadAd call. It is computed only after the
        // view is attached, from the container's current width.
        adView.setAdSize(adSize);

        // Create the Ad Request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Called by the "do it again" button in CompletionDialog. It depends on all fifteen fields
     * having been bound in onCreate.
     */
    public void resetCircleChecks() {
        confirmationCircleCheckBox1.setChecked(false);
        confirmationCircleCheckBox2.setChecked(false);
        confirmationCircleCheckBox3.setChecked(false);
        confirmationCircleCheckBox4.setChecked(false);
        confirmationCircleCheckBox5.setChecked(false);
        confirmationCircleCheckBox6.setChecked(false);
        confirmationCircleCheckBox7.setChecked(false);
        confirmationCircleCheckBox8.setChecked(false);
        confirmationCircleCheckBox9.setChecked(false);
        confirmationCircleCheckBox10.setChecked(false);
        confirmationCircleCheckBox11.setChecked(false);
        confirmationCircleCheckBox12.setChecked(false);
        confirmationCircleCheckBox13.setChecked(false);
        confirmationCircleCheckBox14.setChecked(false);
        confirmationCircleCheckBox15.setChecked(false);
    }

    // Método para verificar si la bandera de compra está cargada en SharedPreferences
    public boolean hasPurchaseFlag(String purchaseFlag) {
        // A missing key reads as false, so any flag never written counts as not purchased.
        return getPrefs().getBoolean(purchaseFlag, false);
    }

    /**
     * Does the same lookup as hasPurchaseFlag, in the same file with the same false default; only
     * the key it is given differs.
     */
    public boolean hasSubscriptionFlag(String subscriptionFlag) {
        return getPrefs().getBoolean(subscriptionFlag, false);
    }
    public void startConfetti() {
        // The emitter runs for five seconds and releases at most 100 particles over that time.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(100);
        // Particles start anywhere along the top edge, from relative x 0.0 to 1.0 at y 0.0. They
        // leave at angle 90 with a 360 degree spread, so in any direction, at speeds between 0 and
        // 15. The shapes mix squares, circles and the logo shape stored by CompletionDialog, in
        // four colors.
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0)
                                .between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    public void onAllChecked() {
        // The chain stops at the first unchecked box. Because every box change calls this method,
        // the dialog opens whenever a change leaves all fifteen boxes checked.
        if (confirmationCircleCheckBox1.isChecked() &&
                confirmationCircleCheckBox2.isChecked() &&
                confirmationCircleCheckBox3.isChecked() &&
                confirmationCircleCheckBox4.isChecked() &&
                confirmationCircleCheckBox5.isChecked() &&
                confirmationCircleCheckBox6.isChecked() &&
                confirmationCircleCheckBox7.isChecked() &&
                confirmationCircleCheckBox8.isChecked() &&
                confirmationCircleCheckBox9.isChecked() &&
                confirmationCircleCheckBox10.isChecked() &&
                confirmationCircleCheckBox11.isChecked() &&
                confirmationCircleCheckBox12.isChecked() &&
                confirmationCircleCheckBox13.isChecked() &&
                confirmationCircleCheckBox14.isChecked() &&
                confirmationCircleCheckBox15.isChecked()) {
            // The constructor builds and shows the dialog by itself, so the instance is not kept.
            // A new dialog is built on each call that passes the check.
            new CompletionDialog(this);
        }
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back handling: this activity is finished and WokoutsActTabs is
        // started as a new activity. The close button calls this too, so both exits behave the
        // same.
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated, and the ad width computed later
        // assumes this orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization; the banner load
        // posted below is not gated on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        // The test device list is applied process-wide before loadAd builds any request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialize the banner Ad.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags is enough to hide the container. Each is read from getPrefs
        // with a false default. The ad load below is posted in both cases, so a hidden container
        // still receives an AdView.
        if (hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) || hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY)|| hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME)|| hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // The six flags are read once here. Changes made to the file after this point are only
        // seen on the next onCreate.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is wrapped in a one-element array and is read only through index 0.
        boolean[] is15mins = {prefs.getBoolean("15min", false)};
        boolean[] is20mins = {prefs.getBoolean("20min", false)};
        boolean[] is25mins = {prefs.getBoolean("25min", false)};
        boolean[] is1 = {prefs.getBoolean("level1", false)};
        boolean[] is2 = {prefs.getBoolean("level2", false)};
        boolean[] is3 = {prefs.getBoolean("level3", false)};

        // The first true duration flag wins, checked in the order 15, 20, 25, and later flags are
        // ignored. Within a duration, level1 beats level2, which beats level3. Example: 15min
        // false, 20min true, level1 false, level2 true gives the 20-minute description, the medium
        // level, reps "20" and rest "45".
        if(is15mins[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            // At 15 minutes, reps go 10, 15, 20 and rest goes 40, 35, 30 from easy to hard. Each
            // level up adds five reps and takes five seconds off rest.
            if (is1[0]) {
                levelResId = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else {
                if (is2[0]) {
                    levelResId = R.string.levelMedio;
                    repsText = "15";
                    restTimeText = "35";
                } else {
                     if (is3[0]) {
                         levelResId = R.string.levelDificil;
                         repsText = "20";
                         restTimeText = "30";
                    }
                }
            }
        } else {
            // At 20 minutes, reps go 15, 20, 25 and rest goes 50, 45, 40. If no level flag is
            // true, only descResId changes here.
            if (is20mins[0]) {
                descResId = R.string.Desc_PorMusculo_20;
                if (is1[0]) {
                    levelResId = R.string.levelFacil;
                    repsText = "15";
                    restTimeText = "50";
                } else {
                        if (is2[0]) {
                            levelResId = R.string.levelMedio;
                            repsText = "20";
                            restTimeText = "45";
                        } else if (is3[0]) {
                            levelResId = R.string.levelDificil;
                            repsText = "25";
                            restTimeText = "40";
                        }
                    }
            } else {
                // At 25 minutes, reps match the 20-minute values and rest goes 65, 60, 55. If this
                // flag is also false, none of descResId, levelResId, repsText or restTimeText is
                // assigned.
                if (is25mins[0]) {
                    descResId = R.string.Desc_PorMusculo_25;
                    if (is1[0]) {
                        levelResId = R.string.levelFacil;
                        repsText = "15";
                        restTimeText = "65";
                    } else {
                         if (is2[0]) {
                             levelResId = R.string.levelMedio;
                             repsText = "20";
                             restTimeText = "60";
                        } else if (is3[0]) {
                                levelResId = R.string.levelDificil;
                                repsText = "25";
                                restTimeText = "55";
                            }
                        }
                    }
            }
        }

        // These three are set regardless of the flags, so the header image, title and coach text
        // id are the same for every plan.
        imageResId = R.drawable.clases_03;
        titleResId = R.string.clases_03;
        coachResId = R.string.coach_workout;

        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageResId);

        TextView rutina_title = findViewById(R.id.titulo);
        rutina_title.setText(titleResId);

        // setText with an int looks up a string resource. descResId and levelResId therefore need
        // a valid id here, which requires a duration and a level flag to have matched in this
        // launch or an earlier one.
        TextView rutina_desc = findViewById(R.id.desc);
        rutina_desc.setText(descResId);

        TextView rutina_level = findViewById(R.id.level);
        rutina_level.setText(levelResId);

        // Each of the fifteen slots takes the string pair zNN and Desc_zNN, plus the matching
        // values from menu.ExerciseImages and menu.StringConstants. The resolved strings go into
        // static fields, which later feed the detail intents.
        exercise1Title = getResources().getString(R.string.z03);
        exercise1Desc = getResources().getString(R.string.Desc_z03);
        exercise1Gif = menu.ExerciseImages.exerciseImage03;
        exercise1Video = menu.StringConstants.exerciseVideo03;

        exercise2Title = getResources().getString(R.string.z28);
        exercise2Desc = getResources().getString(R.string.Desc_z28);
        exercise2Gif = menu.ExerciseImages.exerciseImage28;
        exercise2Video = menu.StringConstants.exerciseVideo28;

        exercise3Title = getResources().getString(R.string.z37);
        exercise3Desc = getResources().getString(R.string.Desc_z37);
        exercise3Gif = menu.ExerciseImages.exerciseImage37;
        exercise3Video = menu.StringConstants.exerciseVideo37;

        exercise4Title = getResources().getString(R.string.z39);
        exercise4Desc = getResources().getString(R.string.Desc_z39);
        exercise4Gif = menu.ExerciseImages.exerciseImage39;
        exercise4Video = menu.StringConstants.exerciseVideo39;

        exercise5Title = getResources().getString(R.string.z43);
        exercise5Desc = getResources().getString(R.string.Desc_z43);
        exercise5Gif = menu.ExerciseImages.exerciseImage43;
        exercise5Video = menu.StringConstants.exerciseVideo43;

        exercise6Title = getResources().getString(R.string.z49);
        exercise6Desc = getResources().getString(R.string.Desc_z49);
        exercise6Gif = menu.ExerciseImages.exerciseImage49;
        exercise6Video = menu.StringConstants.exerciseVideo49;

        exercise7Title = getResources().getString(R.string.z55);
        exercise7Desc = getResources().getString(R.string.Desc_z55);
        exercise7Gif = menu.ExerciseImages.exerciseImage55;
        exercise7Video = menu.StringConstants.exerciseVideo55;

        exercise8Title = getResources().getString(R.string.z62);
        exercise8Desc = getResources().getString(R.string.Desc_z62);
        exercise8Gif = menu.ExerciseImages.exerciseImage62;
        exercise8Video = menu.StringConstants.exerciseVideo62;

        exercise9Title = getResources().getString(R.string.z70);
        exercise9Desc = getResources().getString(R.string.Desc_z70);
        exercise9Gif = menu.ExerciseImages.exerciseImage70;
        exercise9Video = menu.StringConstants.exerciseVideo70;

        exercise10Title = getResources().getString(R.string.z78);
        exercise10Desc = getResources().getString(R.string.Desc_z78);
        exercise10Gif = menu.ExerciseImages.exerciseImage78;
        exercise10Video = menu.StringConstants.exerciseVideo78;

        exercise11Title = getResources().getString(R.string.z88);
        exercise11Desc = getResources().getString(R.string.Desc_z88);
        exercise11Gif = menu.ExerciseImages.exerciseImage88;
        exercise11Video = menu.StringConstants.exerciseVideo88;

        exercise12Title = getResources().getString(R.string.z93);
        exercise12Desc = getResources().getString(R.string.Desc_z93);
        exercise12Gif = menu.ExerciseImages.exerciseImage93;
        exercise12Video = menu.StringConstants.exerciseVideo93;

        exercise13Title = getResources().getString(R.string.z95);
        exercise13Desc = getResources().getString(R.string.Desc_z95);
        exercise13Gif = menu.ExerciseImages.exerciseImage95;
        exercise13Video = menu.StringConstants.exerciseVideo95;

        // Slots 14 and 15 use 76 and 77, so the rows do not follow ascending resource order. Slot
        // numbers, not resource numbers, decide the row a value lands in.
        exercise14Title = getResources().getString(R.string.z76);
        exercise14Desc = getResources().getString(R.string.Desc_z76);
        exercise14Gif = menu.ExerciseImages.exerciseImage76;
        exercise14Video = menu.StringConstants.exerciseVideo76;

        exercise15Title = getResources().getString(R.string.z77);
        exercise15Desc = getResources().getString(R.string.Desc_z77);
        exercise15Gif = menu.ExerciseImages.exerciseImage77;
        exercise15Video = menu.StringConstants.exerciseVideo77;

        // Rows text01 to text15 show the titles in slot order; each slot is bound by hand.
        TextView exercise1 = findViewById(R.id.text01);
        exercise1.setText(exercise1Title);

        TextView exercise2 = findViewById(R.id.text02);
        exercise2.setText(exercise2Title);

        TextView exercise3 = findViewById(R.id.text03);
        exercise3.setText(exercise3Title);

        TextView exercise4 = findViewById(R.id.text04);
        exercise4.setText(exercise4Title);

        TextView exercise5 = findViewById(R.id.text05);
        exercise5.setText(exercise5Title);

        TextView exercise6 = findViewById(R.id.text06);
        exercise6.setText(exercise6Title);

        TextView exercise7 = findViewById(R.id.text07);
        exercise7.setText(exercise7Title);

        TextView exercise8 = findViewById(R.id.text08);
        exercise8.setText(exercise8Title);

        TextView exercise9 = findViewById(R.id.text09);
        exercise9.setText(exercise9Title);

        TextView exercise10 = findViewById(R.id.text10);
        exercise10.setText(exercise10Title);

        TextView exercise11 = findViewById(R.id.text11);
        exercise11.setText(exercise11Title);

        TextView exercise12 = findViewById(R.id.text12);
        exercise12.setText(exercise12Title);

        TextView exercise13 = findViewById(R.id.text13);
        exercise13.setText(exercise13Title);

        TextView exercise14 = findViewById(R.id.text14);
        exercise14.setText(exercise14Title);

        TextView exercise15 = findViewById(R.id.text15);
        exercise15.setText(exercise15Title);

        // Glide loads each slot's gif value asynchronously, and the requests are tied to this
        // activity's lifecycle through Glide.with(this).
        GifImageView gifIV01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gifIV01);

        GifImageView gifIV02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifIV02);

        GifImageView gifIV03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifIV03);

        GifImageView gifIV04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifIV04);

        GifImageView gifIV05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifIV05);

        GifImageView gifIV06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifIV06);

        GifImageView gifIV07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifIV07);

        GifImageView gifIV08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifIV08);

        GifImageView gifIV09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifIV09);

        GifImageView gifIV10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifIV10);

        GifImageView gifIV11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifIV11);

        GifImageView gifIV12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifIV12);

        GifImageView gifIV13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifIV13);

        GifImageView gifIV14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifIV14);

        GifImageView gifIV15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifIV15);


        // Every row shows the same repsText, because the plan sets one rep count for all
        // exercises. Rest time is not shown in the rows; only InfoDialog displays it.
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

        // These row containers are the tap targets that open the detail screen; the check circles
        // are separate views.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Opens DetailActCls with the keys "titulo", "desc", "gif" and "video". The values come
        // from the static fields at click time, so they reflect whatever onCreate last stored.
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // Like the fourteen listeners before it, this passes slot values under the same four keys.
        // A row added later needs its own listener that sets all four.
        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act03WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed, so closing and pressing back both end up on
        // WokoutsActTabs.
        ImageView close_button = findViewById(R.id.buttonClose);
        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Menú
        ImageView menuButton = findViewById(R.id.buttonMenu);
        // Builds menu.MenuDialog with this activity as its argument; the reference is not kept.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu.MenuDialog menuDialog = new menu.MenuDialog(Act03WNReps.this);
            }
        });

        //Info
        ImageView infoButton = findViewById(R.id.buttonInfo);
        // InfoDialog builds and shows itself in its constructor, reading the static plan fields at
        // the moment of the tap.
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InfoDialog infoDialog = new InfoDialog(Act03WNReps.this);
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
        // The check circles are bound after all other views. Their listeners are attached only
        // afterwards, so onAllChecked cannot run before all fifteen fields are set.
        confirmationCircleCheckBox1 = findViewById(R.id.circle_check_box1);
        confirmationCircleCheckBox2 = findViewById(R.id.circle_check_box2);
        confirmationCircleCheckBox3 = findViewById(R.id.circle_check_box3);
        confirmationCircleCheckBox4 = findViewById(R.id.circle_check_box4);
        confirmationCircleCheckBox5 = findViewById(R.id.circle_check_box5);
        confirmationCircleCheckBox6 = findViewById(R.id.circle_check_box6);
        confirmationCircleCheckBox7 = findViewById(R.id.circle_check_box7);
        confirmationCircleCheckBox8 = findViewById(R.id.circle_check_box8);
        confirmationCircleCheckBox9 = findViewById(R.id.circle_check_box9);
        confirmationCircleCheckBox10 = findViewById(R.id.circle_check_box10);
        confirmationCircleCheckBox11 = findViewById(R.id.circle_check_box11);
        confirmationCircleCheckBox12 = findViewById(R.id.circle_check_box12);
        confirmationCircleCheckBox13 = findViewById(R.id.circle_check_box13);
        confirmationCircleCheckBox14 = findViewById(R.id.circle_check_box14);
        confirmationCircleCheckBox15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores the checked value it receives and calls onAllChecked, which
        // re-checks all fifteen boxes.
        confirmationCircleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        confirmationCircleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        // The fifteenth box follows the same pattern; a box left without a listener would stop
        // onAllChecked from running when that box is the last one checked.
        confirmationCircleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView can still be null here if the activity is destroyed before the posted loadAd has
        // run. It is destroyed before the superclass call.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pause. In onResume the order is reversed:
        // superclass first, then the ad.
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
     * An inner class whose constructor creates, fills and shows a bottom sheet-style dialog. It
     * shows the workout title, description, reps and rest values, a reps label and a coach image.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Create the dialog.

            final Dialog infodialog = new Dialog(context);
            // The window feature must be requested before setContentView, which is why this line
            // comes first.
            infodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infodialog.setCancelable(true);
            // A transparent window background lets the layout draw its own shape. setLayout,
            // applied after the content is set, gives the dialog full width and content height,
            // and the gravity pins it to the bottom.
            infodialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infodialog.setContentView(R.layout.dialog_info);
            infodialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = infodialog.getWindow().getAttributes();
            // The animation style is written onto the window's attributes object directly, without
            // a setAttributes call.
            layoutParams.windowAnimations = R.style.DialogAnimation; // Set the animation style for this dialog
            infodialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = infodialog.findViewById(R.id.textRutina);
            title.setText(titleResId);

            TextView desc = infodialog.findViewById(R.id.textDesc);
            desc.setText(descResId);

            // The field named for time receives repsText, and the label set below switches to
            // hint_reps, so the field reads as a rep count.
            TextView time = infodialog.findViewById(R.id.textTimeEx);
            time.setText(repsText);

            TextView timeRest = infodialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTimeText);

            TextView time_c = infodialog.findViewById(R.id.tittle_time_reps);
            time_c.setText(R.string.hint_reps);

            ImageView img = infodialog.findViewById(R.id.ImgCoach);
            img.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = infodialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The OK button only dismisses the dialog. Because the dialog is cancelable,
                    // the back key also closes it.
                    infodialog.dismiss();
                }
            });
            // Show the dialog.
            infodialog.show();
        }
    }

    /**
     * Built by onAllChecked each time all fifteen boxes become checked. It assigns the outer
     * drawableShape and konfettiView fields before calling startConfetti, then offers exit,
     * cool-down, repeat and share actions.
     */
    public class CompletionDialog {
        CompletionDialog(Context context) {
            // Create the dialog.
            Dialog dialogECompleted = new Dialog(context);
            // The window setup matches InfoDialog: no title, transparent background, full width,
            // bottom gravity, same animation style, with the dialog_final layout.
            dialogECompleted.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogECompleted.setCancelable(true);
            dialogECompleted.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogECompleted.setContentView(R.layout.dialog_final);
            dialogECompleted.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = dialogECompleted.getWindow().getAttributes();
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialogECompleted.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialogECompleted.findViewById(R.id.tTittle);
            title.setText(titleResId);

            TextView desc = dialogECompleted.findViewById(R.id.tDesc);
            desc.setText(descResId);

            // The breath animation is started on the trophy image before the dialog is shown.
            ImageView trophy = dialogECompleted.findViewById(R.id.trofeo);
            Animation grow = AnimationUtils.loadAnimation(context, R.anim.breath);
            trophy.startAnimation(grow);

            // Salir only dismisses the dialog; the boxes stay checked, so unchecking and
            // re-checking any box opens a new completion dialog.
            Button buttonSalir = dialogECompleted.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogECompleted.dismiss();
                }
            });

            // Starts CoolDownAct from the dialog's context without dismissing the dialog or
            // finishing this activity.
            Button buttonStretching = dialogECompleted.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // All boxes are cleared before dismissal, so the list can be worked through again from
            // the start.
            Button buttonDoltAgain = dialogECompleted.findViewById(R.id.DoItAgain);
            buttonDoltAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCircleChecks();
                    dialogECompleted.dismiss();
                }
            });

            ImageButton buttonShare = dialogECompleted.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends R.string.url_App as plain text through the system chooser, titled
                    // "Share with".
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored in the outer field because startConfetti reads it, so this assignment must
            // come before the startConfetti call below.
            drawableShape = new Shape.DrawableShape(drawable, true);
            // Also stored in the outer field; startConfetti targets this view, so the automatic
            // burst plays inside the dialog layout.
            konfettiView = dialogECompleted.findViewById(R.id.konfettiView);
            // The tap-triggered party runs for five seconds with at most 50 particles, at angle
            // 270 with a 90 degree spread and speeds from 1 to 5. Each particle lives 2000 ms, and
            // the shapes are 0.2-ratio rectangles and the logo. They leave along the top edge from
            // relative x 0.0 to 1.0.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Handle click on the KonfettiView to start the animation
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts the same prebuilt party again on this view.
                    konfettiView.start(party);
                }
            });
            // The automatic burst uses startConfetti's own 100-particle, 360 degree setup, not the
            // tap party built above.
            startConfetti();
            // The dialog is shown last, after every view, listener and confetti field has been
            // set.
            dialogECompleted.show();
        }
    }
}
