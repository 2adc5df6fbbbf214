/*
 * Shows one fixed HIIT band routine as a checklist of ten rep-counted exercises, with rows for
 * slots 1–9 and 15. onCreate reads the chosen level from the "Workout" preferences to pick the
 * reps and rest strings. It fills the static fields with each exercise's title, description, GIF
 * and video values, binds them into the layout, and wires each row to open DetailActCls with those
 * four values. Each checkbox change re-runs checkAllDone, which opens CompletionDialog once all
 * ten are ticked; that dialog sets the confetti view and shape that startConfetti needs. A bottom
 * banner ad is shown unless a subscription flag is set, and its AdView follows the activity's
 * pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The static fields below are written in onCreate and read later by row listeners and the inner
 * dialogs. Because they are static, every instance of this activity shares them, so the latest
 * onCreate decides what any open instance passes on or shows.
 */
public class Act05HEqReps extends AppCompatActivity {

    /**
     * Resource ids set in onCreate. If none of the three level flags is true, levelLabel, repsText
     * and restText keep whatever they held before, which in a fresh process is 0 and null.
     */
    public static int workoutImage;
    public static int workoutTitle;
    public static int workoutDesc;
    public static int levelLabel;
    public static int coachLabel;

    /**
     * Digit strings picked by level and only ever passed to setText. For example, level2 gives
     * repsText "25" and restText "40"; InfoDialog shows both.
     */
    public static String restText;
    public static String repsText;

    /**
     * Exercise slots run 1–9 and then 15, matching the view ids text15, gif15, reps15,
     * layoutEjer15 and circle_check_box15 used in onCreate.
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

    /**
     * Filled from string resources in onCreate and sent as the "desc" extra when a row is tapped.
     */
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

    /**
     * Values taken from ExerciseImages; each is handed to Glide for its row and also sent as the
     * "gif" extra.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;

    public static String exercise15Gif;

    /**
     * Used only as the "video" extra given to DetailActCls.
     */
    public static String exercise1Video;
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
     * One box per exercise row. uncheckAll and checkAllDone both list exactly these ten, so adding
     * or removing a row means changing both methods and onCreate's lookups.
     */
    CircleCheckBox circleCheck1, circleCheck2, circleCheck3, circleCheck4, circleCheck5, circleCheck6, circleCheck7, circleCheck8, circleCheck9, circleCheck15;
    /**
     * Both stay null until CompletionDialog assigns them. startConfetti dereferences confettiView
     * and puts confettiShape in its shape list, so it may only run after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Handle to the "Workout" preferences file, which holds the level flags. It is separate from
     * the subscription file read through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Null until loadAd runs from the post in onCreate, which is why each lifecycle method checks
     * it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the banner width in dp. Example: a container 1080 px wide at density 2.75 gives
     * 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 if the container has not been laid out yet. The full screen width is then used
        // instead.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API takes dp, so the pixel width is divided by density, and the int
        // cast drops the fraction.
        int adWidth = (int) (adWidthPixels / density);
        // The activity is locked to portrait in onCreate, so the current orientation here is
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preferences file holding subscription and purchase flags. It is not the "Workout"
     * file that holds levels.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call. It runs through adContainer.post so the container has
     * been measured before getAdSize reads its width.
     */
    private void loadAd() {
        // Create the adView
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first keeps a repeated call from stacking a second banner beside
        // the first.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The Mobile Ads SDK needs the size set before loadAd is called, so this order must be
        // kept.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Called from the completion dialog's "do it again" button. If the library reports these
     * programmatic changes to the listeners, checkAllDone still sees unchecked boxes and opens
     * nothing.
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

        circleCheck15.setChecked(false);
    }


    /**
     * Both readers below use the same preferences file and default to false, so a missing key
     * counts as not set.
     */
    public boolean isPurchased(String t) {
        return getPrefs().getBoolean(t, false);
    }

    public boolean isFlagSet(String t) {
        return getPrefs().getBoolean(t, false);
    }

    /**
     * Emits from the whole top edge of confettiView, in every direction (spread 360) and at speeds
     * from 0 to 15. The mix is squares, circles and the logo shape CompletionDialog stores in
     * confettiShape.
     */
    public void startConfetti() {
        // 100 pieces per second for 5 seconds gives about 500 pieces per call.
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The relative position runs from (0, 0) to (1, 0), so pieces start anywhere along the top
        // edge, left to right.
        this.confettiView.start(new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                .build());
    }

    // Shows the completion dialog once every exercise is checked.
    public void checkAllDone() {
        // The check runs on every toggle of any box. It opens a new dialog each time all ten are
        // ticked, so unticking and reticking the last box opens another one.
        if (circleCheck1.isChecked() && circleCheck2.isChecked() && circleCheck3.isChecked() && circleCheck4.isChecked() && circleCheck5.isChecked()
                && circleCheck6.isChecked() && circleCheck7.isChecked() && circleCheck8.isChecked() && circleCheck9.isChecked() && circleCheck15.isChecked()) {
            // The dialog builds and shows itself in its constructor; no reference is kept.
            new CompletionDialog(this);
        }
    }

    /**
     * Finishes this screen and opens HiitActTabs explicitly rather than popping back to whatever
     * was underneath. The close button also comes through here.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(Act05HEqReps.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait before the content view is set, which also fixes the orientation
        // getAdSize measures in.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so the banner request in loadAd does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Nothing to do once the SDK is initialized.
            }
        });

        // This request configuration applies to every ad request made after it, including the one
        // in loadAd.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build());

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the banner. All four default to false when
        // absent, which leaves it visible.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, so adContainer.getWidth is
        // non-zero when the container is visible.
        adContainer.post(this::loadAd);

        // The flags are tested in order and the first true one wins. If both level1 and level3 are
        // stored true, level1's 20 reps and 50 rest are used.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean level1Set = prefs.getBoolean("level1", false);
        boolean level2Set = prefs.getBoolean("level2", false);
        boolean level3Set = prefs.getBoolean("level3", false);

        // Reps and rest depend on the selected level.
        if (level1Set) {
            levelLabel = R.string.levelFacil;
            repsText = "20";
            restText = "50";
        } else if (level2Set) {
            levelLabel = R.string.levelMedio;
            repsText = "25";
            restText = "40";
        } else if (level3Set) {
            // For level3, reps and rest are both "30".
            levelLabel = R.string.levelDificil;
            repsText = "30";
            restText = "30";
        }

        // These four values do not depend on level; InfoDialog and CompletionDialog read them back
        // from the static fields.
        workoutImage = R.drawable.bandas_01;
        workoutTitle = R.string.hiit_05;
        workoutDesc = R.string.Desc_hiits;
        coachLabel = R.string.coach_hiit;

        ImageView imgA = findViewById(R.id.image);
        imgA.setImageResource(workoutImage);
        TextView h = findViewById(R.id.titulo);
        h.setText(workoutTitle);
        TextView hDesc = findViewById(R.id.desc);
        hDesc.setText(workoutDesc);
        TextView l = findViewById(R.id.level);
        // setText with an int looks the value up as a string resource id.
        l.setText(levelLabel);


        // Each slot takes its title and description from a string resource, its GIF from
        // ExerciseImages and its video from StringConstants. The row click listeners below read
        // these later.
        exercise1Title = getResources().getString(R.string.bandas_28);
        exercise1Desc = getResources().getString(R.string.bandas_28);
        exercise1Gif = ExerciseImages.resistanceBandImage28;
        exercise1Video = StringConstants.resistanceBandVideo28;

        exercise2Title = getResources().getString(R.string.bandas_29);
        exercise2Desc = getResources().getString(R.string.bandas_29);
        exercise2Gif = ExerciseImages.resistanceBandImage29;
        exercise2Video = StringConstants.resistanceBandVideo29;

        exercise3Title = getResources().getString(R.string.bandas_04);
        exercise3Desc = getResources().getString(R.string.bandas_04);
        exercise3Gif = ExerciseImages.resistanceBandImage04;
        exercise3Video = StringConstants.resistanceBandVideo04;

        exercise4Title = getResources().getString(R.string.bandas_04);
        exercise4Desc = getResources().getString(R.string.bandas_04);
        exercise4Gif = ExerciseImages.resistanceBandImage04;
        exercise4Video = StringConstants.resistanceBandVideo04;

        exercise5Title = getResources().getString(R.string.bandas_28);
        exercise5Desc = getResources().getString(R.string.bandas_28);
        exercise5Gif = ExerciseImages.resistanceBandImage28;
        exercise5Video = StringConstants.resistanceBandVideo28;

        exercise6Title = getResources().getString(R.string.bandas_29);
        exercise6Desc = getResources().getString(R.string.bandas_29);
        exercise6Gif = ExerciseImages.resistanceBandImage29;
        exercise6Video = StringConstants.resistanceBandVideo29;

        exercise7Title = getResources().getString(R.string.bandas_04);
        exercise7Desc = getResources().getString(R.string.bandas_04);
        exercise7Gif = ExerciseImages.resistanceBandImage04;
        exercise7Video = StringConstants.resistanceBandVideo04;

        exercise8Title = getResources().getString(R.string.bandas_04);
        exercise8Desc = getResources().getString(R.string.bandas_04);
        exercise8Gif = ExerciseImages.resistanceBandImage04;
        exercise8Video = StringConstants.resistanceBandVideo04;

        exercise9Title = getResources().getString(R.string.bandas_28);
        exercise9Desc = getResources().getString(R.string.bandas_28);
        exercise9Gif = ExerciseImages.resistanceBandImage28;
        exercise9Video = StringConstants.resistanceBandVideo28;

        exercise15Title = getResources().getString(R.string.bandas_29);
        exercise15Desc = getResources().getString(R.string.bandas_29);
        exercise15Gif = ExerciseImages.resistanceBandImage29;
        exercise15Video = StringConstants.resistanceBandVideo29;

        // Titles go into text01–text09 and then text15, in the same slot order as the fields.
        TextView tE1 = findViewById(R.id.text01);
        tE1.setText(exercise1Title);
        TextView tE2 = findViewById(R.id.text02);
        tE2.setText(exercise2Title);
        TextView tE3 = findViewById(R.id.text03);
        tE3.setText(exercise3Title);
        TextView tE4 = findViewById(R.id.text04);
        tE4.setText(exercise4Title);
        TextView tE5 = findViewById(R.id.text05);
        tE5.setText(exercise5Title);
        TextView tE6 = findViewById(R.id.text06);
        tE6.setText(exercise6Title);
        TextView tE7 = findViewById(R.id.text07);
        tE7.setText(exercise7Title);
        TextView tE8 = findViewById(R.id.text08);
        tE8.setText(exercise8Title);
        TextView tE9 = findViewById(R.id.text09);
        tE9.setText(exercise9Title);

        TextView tE15 = findViewById(R.id.text15);
        tE15.setText(exercise15Title);

        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // the activity is destroyed.
        GifImageView gifE1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gifE1);
        GifImageView gifE2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifE2);
        GifImageView gifE3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifE3);
        GifImageView gifE4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifE4);
        GifImageView gifE5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifE5);
        GifImageView gifE6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifE6);
        GifImageView gifE7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifE7);
        GifImageView gifE8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifE8);
        GifImageView gifE9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifE9);

        GifImageView gifE15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifE15);

        // Every row shows the same level-based rep count.
        TextView textR1 = findViewById(R.id.reps01);
        textR1.setText(repsText);
        TextView textR2 = findViewById(R.id.reps02);
        textR2.setText(repsText);
        TextView textR3 = findViewById(R.id.reps03);
        textR3.setText(repsText);
        TextView textR4 = findViewById(R.id.reps04);
        textR4.setText(repsText);
        TextView textR5 = findViewById(R.id.reps05);
        textR5.setText(repsText);
        TextView textR6 = findViewById(R.id.reps06);
        textR6.setText(repsText);
        TextView textR7 = findViewById(R.id.reps07);
        textR7.setText(repsText);
        TextView textR8 = findViewById(R.id.reps08);
        textR8.setText(repsText);
        TextView textR9 = findViewById(R.id.reps09);
        textR9.setText(repsText);

        TextView textR15 = findViewById(R.id.reps15);
        textR15.setText(repsText);

        // Each row layout is the tap target that opens the detail screen for its exercise.
        LinearLayout exe1 = findViewById(R.id.layoutEjer01);
        LinearLayout exe2 = findViewById(R.id.layoutEjer02);
        LinearLayout exe3 = findViewById(R.id.layoutEjer03);
        LinearLayout exe4 = findViewById(R.id.layoutEjer04);
        LinearLayout exe5 = findViewById(R.id.layoutEjer05);
        LinearLayout exe6 = findViewById(R.id.layoutEjer06);
        LinearLayout exe7 = findViewById(R.id.layoutEjer07);
        LinearLayout exe8 = findViewById(R.id.layoutEjer08);
        LinearLayout exe9 = findViewById(R.id.layoutEjer09);

        LinearLayout exe15 = findViewById(R.id.layoutEjer15);

        // Each listener reads the static fields when clicked, not when registered, so it sends
        // whatever values are current at tap time.
        exe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DetailActCls gets four extras keyed "titulo", "desc", "gif" and "video". Every
                // row listener uses the same keys.
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise1Title);
                i.putExtra("desc", exercise1Desc);
                i.putExtra("gif", exercise1Gif);
                i.putExtra("video", exercise1Video);
                startActivity(i);
            }
        });

        exe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise2Title);
                i.putExtra("desc", exercise2Desc);
                i.putExtra("gif", exercise2Gif);
                i.putExtra("video", exercise2Video);
                startActivity(i);
            }
        });

        exe3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise3Title);
                i.putExtra("desc", exercise3Desc);
                i.putExtra("gif", exercise3Gif);
                i.putExtra("video", exercise3Video);
                startActivity(i);
            }
        });

        exe4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise4Title);
                i.putExtra("desc", exercise4Desc);
                i.putExtra("gif", exercise4Gif);
                i.putExtra("video", exercise4Video);
                startActivity(i);
            }
        });

        exe5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise5Title);
                i.putExtra("desc", exercise5Desc);
                i.putExtra("gif", exercise5Gif);
                i.putExtra("video", exercise5Video);
                startActivity(i);
            }
        });

        exe6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise6Title);
                i.putExtra("desc", exercise6Desc);
                i.putExtra("gif", exercise6Gif);
                i.putExtra("video", exercise6Video);
                startActivity(i);
            }
        });

        exe7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise7Title);
                i.putExtra("desc", exercise7Desc);
                i.putExtra("gif", exercise7Gif);
                i.putExtra("video", exercise7Video);
                startActivity(i);
            }
        });

        exe8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise8Title);
                i.putExtra("desc", exercise8Desc);
                i.putExtra("gif", exercise8Gif);
                i.putExtra("video", exercise8Video);
                startActivity(i);
            }
        });

        exe9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise9Title);
                i.putExtra("desc", exercise9Desc);
                i.putExtra("gif", exercise9Gif);
                i.putExtra("video", exercise9Video);
                startActivity(i);
            }
        });

        exe15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act05HEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exercise15Title);
                i.putExtra("desc", exercise15Desc);
                i.putExtra("gif", exercise15Gif);
                i.putExtra("video", exercise15Video);
                startActivity(i);
            }
        });

        // Routing through onBackPressed keeps the close button's navigation identical to the
        // system back action.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing the dialog object is the whole action; no reference is kept.
                new MenuDialog(Act05HEqReps.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog shows itself in its constructor and reads the statics assigned
                // earlier in this method.
                new InfoDialog(Act05HEqReps.this);
            }
        });

        // This class does not override onNewIntent, so this call goes to the AppCompatActivity
        // implementation with the launching intent.
        onNewIntent(getIntent());

        // The boxes are looked up before any listener is attached. No callback can run
        // checkAllDone while a field is still null.
        circleCheck1 = findViewById(R.id.circle_check_box1);
        circleCheck2 = findViewById(R.id.circle_check_box2);
        circleCheck3 = findViewById(R.id.circle_check_box3);
        circleCheck4 = findViewById(R.id.circle_check_box4);
        circleCheck5 = findViewById(R.id.circle_check_box5);
        circleCheck6 = findViewById(R.id.circle_check_box6);
        circleCheck7 = findViewById(R.id.circle_check_box7);
        circleCheck8 = findViewById(R.id.circle_check_box8);
        circleCheck9 = findViewById(R.id.circle_check_box9);

        circleCheck15 = findViewById(R.id.circle_check_box15);


        // The boolean argument is ignored. Ticking or unticking any box simply re-runs the all-ten
        // check.
        circleCheck1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        circleCheck9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });

        circleCheck15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
    }

    /**
     * adView may still be null if the posted loadAd never ran. It is destroyed before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the activity's own pause handling.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is resumed only after super.onResume has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows a full-width, bottom-anchored sheet from its constructor. It reads
     * workoutTitle, workoutDesc, repsText and restText from the outer statics.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Android requires window features to be requested before content is set, so this must
            // stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Layout size and gravity are set after setContentView so they apply to the window
            // that now holds the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tR = dialog.findViewById(R.id.textRutina);
            tR.setText(workoutTitle);
            TextView tD = dialog.findViewById(R.id.textDesc);
            tD.setText(workoutDesc);
            TextView tT = dialog.findViewById(R.id.textTimeEx);
            // The time field shows the rep count, and its heading is switched to hint_reps because
            // this routine counts reps.
            tT.setText(repsText);
            TextView tTR = dialog.findViewById(R.id.textTimeRest);
            tTR.setText(restText);
            TextView tTitRp = dialog.findViewById(R.id.tittle_time_reps);
            tTitRp.setText(R.string.hint_reps);
            ImageView imgC = dialog.findViewById(R.id.ImgCoach);
            imgC.setImageResource(R.drawable.ic_coach_reps);

            // The button only dismisses the dialog; the activity underneath is unchanged.
            Button cancelButton = dialog.findViewById(R.id.buttonOk);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Builds the completion sheet the same way as InfoDialog, with a breathing trophy, four
     * buttons and confetti. It stores the confetti view and shape in the outer fields before
     * calling startConfetti.
     */
    public class CompletionDialog {
        CompletionDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tR = dialog.findViewById(R.id.tTittle);
            tR.setText(workoutTitle);
            TextView tD = dialog.findViewById(R.id.tDesc);
            tD.setText(workoutDesc);
            ImageView imgT = dialog.findViewById(R.id.trofeo);
            // The breath animation runs on the trophy image while the dialog is open.
            Animation b1 = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgT.startAnimation(b1);
            Button ok = dialog.findViewById(R.id.buttonSalir);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens CoolDownAct without dismissing the dialog or finishing this activity.
            Button cStg = dialog.findViewById(R.id.buttonStretching);
            cStg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);
                }
            });

            // Clears all ten boxes and closes, so the routine can be completed again to reopen
            // this dialog.
            Button doAgain = dialog.findViewById(R.id.DoItAgain);
            doAgain.setOnClickListener(new View.OnClickListener() {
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
                    // Shares the url_App string as plain text through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape used both here and in startConfetti.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // This must be assigned before startConfetti runs, because that method lists
            // confettiShape among its shapes.
            confettiShape = new Shape.DrawableShape(drawable, true);
            // This assignment is what makes the startConfetti call below valid; without it,
            // confettiView is still null.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // The tap burst emits 50 pieces per second for 5 seconds, about 250 pieces. Each piece
            // lives 2000 ms and starts along the top edge from relative (0, 0) to (1, 0).
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0d, 0.0d, 1.0d, 0.0d)
                    .build();

            // Each tap on the confetti view starts another copy of this party on top of any that
            // are still running.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The automatic 500-piece burst starts as soon as the dialog is built; the smaller
            // party above runs only on tap.
            startConfetti();

            // show comes last so every view and listener is ready before the dialog appears.
            dialog.show();
        }
    }
}
