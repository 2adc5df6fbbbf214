/*
 * Shows one resistance-band HIIT routine as a checklist of ten exercise rows, with the rep count
 * and rest taken from the difficulty level saved in the "Workout" preferences. onCreate fills the
 * static fields (workout resources and each row's title, description, image and video strings),
 * binds them to the layout, makes each row open DetailActCls with those values as extras, and
 * hooks every CircleCheckBox to checkAllCompleted. When all ten boxes are checked, FinalDialog
 * opens a bottom sheet and fires confetti; its "do it again" button calls uncheckAll so the list
 * can be completed again. An adaptive banner is requested once the layout has run, its container
 * is hidden when a subscription flag is set, and the AdView follows the activity's pause, resume
 * and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import androidx.core.content.ContextCompat;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act04HEqReps extends AppCompatActivity {


    /**
     * Holds the "Workout" preferences file, which stores the three level flags read in onCreate.
     */
    SharedPreferences workoutPrefs;
    /**
     * The ten completion boxes, one per row; they stay null until onCreate looks them up, so
     * uncheckAll and checkAllCompleted must not run before that.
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
     * Static, so these are shared by every instance of this activity and rewritten by each
     * onCreate; FinalDialog and InfoDialog read them when they are built.
     */
    public static int workoutImage;
    public static int workoutTitle;
    public static int workoutDesc;
    public static int coachHint;
    public static int levelLabel;
    /**
     * Reps and rest are kept as display strings, not numbers, and are assigned only when one of
     * the level flags is true; otherwise they keep whatever value they held before.
     */
    public static String repsText;
    public static String restText;

    /**
     * Four strings per checklist row: title, description, image source for Glide, and video value,
     * all sent as extras to DetailActCls when the row is tapped. The numbering follows the view
     * ids (1 to 9, then 15), not a running count.
     */
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;

    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;

    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;

    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;

    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;

    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;

    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;

    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;

    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;

    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;

    /**
     * Banner host from the layout; loadAd replaces its children with a new AdView on each call.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadAd runs, which is why the lifecycle methods check it before use.
     */
    private AdView adView;
    /**
     * Both stay null until FinalDialog assigns them; showConfetti reads both, so it may only run
     * after FinalDialog has set them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape logoShape = null;

    /**
     * Works out the adaptive banner size from the container width in dp: pixels divided by screen
     * density. For example a 1080 px container at density 2.75 gives 392.7, cast to 392 dp, which
     * is passed to the anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The container has no width before layout; fall back to the screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so the banner is never wider than the measured space.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Preferences file holding the subscription flags read by isKeyEnabled and isKeySetOnPrefs; it
     * is separate from the "Workout" file used for levels.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView on each call and makes it the container's only child, so the field
     * always points at the view actually on screen. Must run after layout so getAdSize can read a
     * real container width, which is why onCreate posts it.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and before the request is built, since the
        // request loads at that size.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all ten boxes; called from FinalDialog's "do it again" button so completing the whole
     * list again reopens the dialog.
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
        checkBox15.setChecked(false);
    }

    /**
     * Reads a boolean from the subscription preferences; an absent key reads as false.
     */
    public boolean isKeyEnabled(String key) {
        boolean b = getPrefs().getBoolean(key, false);
        return b;
    }

    /**
     * Same lookup as isKeyEnabled with the same false default; onCreate uses it for the monthly,
     * yearly and lifetime flags.
     */
    public boolean isKeySetOnPrefs(String key) {

        if (getPrefs().getBoolean(key, false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a burst from an emitter that runs 5 seconds at 100 particles per second, about 500 in
     * all, launched at angle 90 with a full 360 spread from anywhere along the top edge (relative
     * x from 0 to 1, y at 0). Uses squares, circles and the logo shape, with speeds from 0 to 15.
     */
    public void showConfetti() {
        Party party = new PartyFactory(new Emitter(5L, TimeUnit.SECONDS).perSecond(100))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Starts on the view taken from the final dialog's layout, so the confetti shows inside
        // that dialog.
        konfettiView.start(party);
    }

    // Shows the final dialog once every exercise has been ticked off
    public void checkAllCompleted() {
        // Opens the dialog only when all ten boxes are checked at the same moment; one unchecked
        // box means nothing happens. Because every box's listener calls this, unchecking and
        // rechecking any box after finishing opens another FinalDialog.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox15.isChecked()) {
            new FinalDialog(Act04HEqReps.this);
        }
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen and starts HiitActTabs explicitly, so back and the close button
        // both land on the tab screen rather than whatever sits below in the back stack.
        finish();
        Intent intent2 = new Intent(Act04HEqReps.this, HiitActTabs.class);
        startActivity(intent2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait; getAdSize then always measures for that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the banner request is made later from a posted
        // runnable without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Test device configuration is applied before any ad request is built, so it covers the
        // request loadAd makes.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);


        // Subscribers don't see the banner
        if (isKeySetOnPrefs(SubsActivity.PREF_SUB_MONTHLY)
                ||
                isKeySetOnPrefs(SubsActivity.PREF_SUB_YEARLY)
                ||
                isKeySetOnPrefs(SubsActivity.PREF_SUB_LIFETIME)
                ||
                isKeyEnabled(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            // Hiding the container does not stop loadAd from being posted below; the ad is still
            // requested in both branches.
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, when the container has a width.
        // A container set to GONE still has width 0, so getAdSize then falls back to the screen
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout",MODE_PRIVATE);

        boolean mLevel1 = false;
        boolean mLevel2 = false;
        boolean mLevel3 = false;

        // Single-element arrays holding the stored flags; only index 0 is read, and a missing key
        // reads as false.
        final boolean[] level1 = {workoutPrefs.getBoolean("level1", mLevel1)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2", mLevel2)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3", mLevel3)};

        // The first true flag wins: if both level1 and level3 are stored as true, the easy values
        // apply, giving 20 reps and 50 rest.
        if (level1[0]) {
            levelLabel = R.string.levelFacil;
            repsText="20";
            restText="50";
        }else if (level2[0]) {
            levelLabel = R.string.levelMedio;
            repsText="25";
            restText="40";
        }else if (level3[0]) {
            levelLabel = R.string.levelDificil;
            repsText="30";
            restText="30";
        }

        // Fixed resources for this routine; the dialogs read these static ids later.
        workoutImage = R.drawable.hiit_04;
        workoutTitle = R.string.bandas_04;
        workoutDesc = R.string.Desc_hiits;
        coachHint = R.string.coach_hiit;


        ImageView photoImage= findViewById(R.id.image);
        photoImage.setImageResource(workoutImage);

        TextView rutinaTextView= findViewById(R.id.titulo);
        rutinaTextView.setText(workoutTitle);

        TextView descTextView= findViewById(R.id.desc);
        descTextView.setText(workoutDesc);

        TextView levelTextView= findViewById(R.id.level);
        levelTextView.setText(levelLabel);


        // Each row's description is loaded from the same string resource as its title. Several
        // rows reuse one exercise: the bandas_07 entries fill rows 2, 6, 8 and 15, and bandas_04
        // fills rows 5 and 9.
        exercise1Title = this.getResources().getString(R.string.bandas_03);
        exercise1Desc = this.getResources().getString(R.string.bandas_03);
        exercise1Gif = ExerciseImages.resistanceBandImage03;
        exercise1Video = StringConstants.resistanceBandVideo03;

        exercise2Title = this.getResources().getString(R.string.bandas_07);
        exercise2Desc = this.getResources().getString(R.string.bandas_07);
        exercise2Gif = ExerciseImages.resistanceBandImage07;
        exercise2Video = StringConstants.resistanceBandVideo07;

        exercise3Title = this.getResources().getString(R.string.bandas_22);
        exercise3Desc = this.getResources().getString(R.string.bandas_22);
        exercise3Gif = ExerciseImages.resistanceBandImage22;
        exercise3Video = StringConstants.resistanceBandVideo22;

        exercise4Title = this.getResources().getString(R.string.bandas_08);
        exercise4Desc = this.getResources().getString(R.string.bandas_08);
        exercise4Gif = ExerciseImages.resistanceBandImage08;
        exercise4Video = StringConstants.resistanceBandVideo08;

        exercise5Title = this.getResources().getString(R.string.bandas_04);
        exercise5Desc = this.getResources().getString(R.string.bandas_04);
        exercise5Gif = ExerciseImages.resistanceBandImage04;
        exercise5Video = StringConstants.resistanceBandVideo04;

        exercise6Title = this.getResources().getString(R.string.bandas_07);
        exercise6Desc = this.getResources().getString(R.string.bandas_07);
        exercise6Gif = ExerciseImages.resistanceBandImage07;
        exercise6Video = StringConstants.resistanceBandVideo07;

        exercise7Title = this.getResources().getString(R.string.bandas_17);
        exercise7Desc = this.getResources().getString(R.string.bandas_17);
        exercise7Gif = ExerciseImages.resistanceBandImage17;
        exercise7Video = StringConstants.resistanceBandVideo17;

        exercise8Title = this.getResources().getString(R.string.bandas_07);
        exercise8Desc = this.getResources().getString(R.string.bandas_07);
        exercise8Gif = ExerciseImages.resistanceBandImage07;
        exercise8Video = StringConstants.resistanceBandVideo07;

        exercise9Title = this.getResources().getString(R.string.bandas_04);
        exercise9Desc = this.getResources().getString(R.string.bandas_04);
        exercise9Gif = ExerciseImages.resistanceBandImage04;
        exercise9Video = StringConstants.resistanceBandVideo04;

        exercise15Title = this.getResources().getString(R.string.bandas_07);
        exercise15Desc = this.getResources().getString(R.string.bandas_07);
        exercise15Gif = ExerciseImages.resistanceBandImage07;
        exercise15Video = StringConstants.resistanceBandVideo07;


        // Row labels take the titles just loaded, so these must come after the assignments above.
        TextView text01TextView= findViewById(R.id.text01);
        text01TextView.setText(exercise1Title);

        TextView text02TextView= findViewById(R.id.text02);
        text02TextView.setText(exercise2Title);

        TextView text03TextView= findViewById(R.id.text03);
        text03TextView.setText(exercise3Title);

        TextView text04TextView= findViewById(R.id.text04);
        text04TextView.setText(exercise4Title);

        TextView text05TextView= findViewById(R.id.text05);
        text05TextView.setText(exercise5Title);

        TextView text06TextView= findViewById(R.id.text06);
        text06TextView.setText(exercise6Title);

        TextView text07TextView= findViewById(R.id.text07);
        text07TextView.setText(exercise7Title);

        TextView text08TextView= findViewById(R.id.text08);
        text08TextView.setText(exercise8Title);

        TextView text09TextView= findViewById(R.id.text09);
        text09TextView.setText(exercise9Title);

        TextView text15TextView= findViewById(R.id.text15);
        text15TextView.setText(exercise15Title);


        // Glide loads each row's image source into its GifImageView, with the request tied to this
        // activity's lifecycle.
        GifImageView gif01GifImageView = findViewById(R.id.gif01);
        Glide.with(Act04HEqReps.this)
                .load(exercise1Gif)
                .into(gif01GifImageView);

        GifImageView gif02GifImageView = findViewById(R.id.gif02);
        Glide.with(Act04HEqReps.this)
                .load(exercise2Gif)
                .into(gif02GifImageView);

        GifImageView gif03GifImageView = findViewById(R.id.gif03);
        Glide.with(Act04HEqReps.this)
                .load(exercise3Gif)
                .into(gif03GifImageView);

        GifImageView gif04GifImageView = findViewById(R.id.gif04);
        Glide.with(Act04HEqReps.this)
                .load(exercise4Gif)
                .into(gif04GifImageView);

        GifImageView gif05GifImageView = findViewById(R.id.gif05);
        Glide.with(Act04HEqReps.this)
                .load(exercise5Gif)
                .into(gif05GifImageView);

        GifImageView gif06GifImageView = findViewById(R.id.gif06);
        Glide.with(Act04HEqReps.this)
                .load(exercise6Gif)
                .into(gif06GifImageView);

        GifImageView gif07GifImageView = findViewById(R.id.gif07);
        Glide.with(Act04HEqReps.this)
                .load(exercise7Gif)
                .into(gif07GifImageView);

        GifImageView gif08GifImageView = findViewById(R.id.gif08);
        Glide.with(Act04HEqReps.this)
                .load(exercise8Gif)
                .into(gif08GifImageView);

        GifImageView gif09GifImageView = findViewById(R.id.gif09);
        Glide.with(Act04HEqReps.this)
                .load(exercise9Gif)
                .into(gif09GifImageView);

        GifImageView gif15GifImageView = findViewById(R.id.gif15);
        Glide.with(Act04HEqReps.this)
                .load(exercise15Gif)
                .into(gif15GifImageView);


        // Every row shows the same repsText, so all ten exercises share the level's rep count.
        TextView steps01TextView= findViewById(R.id.reps01);
        steps01TextView.setText(repsText);

        TextView steps02TextView= findViewById(R.id.reps02);
        steps02TextView.setText(repsText);

        TextView steps03TextView= findViewById(R.id.reps03);
        steps03TextView.setText(repsText);

        TextView steps04TextView= findViewById(R.id.reps04);
        steps04TextView.setText(repsText);

        TextView steps05TextView= findViewById(R.id.reps05);
        steps05TextView.setText(repsText);

        TextView steps06TextView= findViewById(R.id.reps06);
        steps06TextView.setText(repsText);

        TextView steps07TextView= findViewById(R.id.reps07);
        steps07TextView.setText(repsText);

        TextView steps08TextView= findViewById(R.id.reps08);
        steps08TextView.setText(repsText);

        TextView steps09TextView= findViewById(R.id.reps09);
        steps09TextView.setText(repsText);

        TextView steps15TextView= findViewById(R.id.reps15);
        steps15TextView.setText(repsText);


        // The whole row container is the tap target that opens the detail screen.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Reads the static fields when tapped, not when the listener is made, so it sends whatever
        // the most recent onCreate assigned. The extra keys titulo, desc, gif and video are the
        // names the detail screen receives.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        // Same pattern for row 2, sending the exercise2 fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        // Row 3, sending the exercise3 fields.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        // Row 4, sending the exercise4 fields.
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        // Row 5, sending the exercise5 fields.
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        // Row 6, sending the exercise6 fields.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        // Row 7, sending the exercise7 fields.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        // Row 8, sending the exercise8 fields.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        // Row 9, sending the exercise9 fields.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        // The last row uses the 15 ids and sends the exercise15 fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04HEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });



        // The close icon goes through onBackPressed, so it behaves exactly like the back key.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the shared menu dialog, with this activity as its context.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act04HEqReps.this);
            }
        });

        // Opens the routine's info sheet with the current reps and rest text.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act04HEqReps.this);
            }
        });

        onNewIntent(getIntent());

        // The boxes are looked up only here, after every other view is wired; their listeners are
        // attached right after.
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

        // Each listener ignores isChecked and re-tests all ten boxes through checkAllCompleted, so
        // the order in which boxes are ticked does not matter.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

    }

    /**
     * Builds and shows the completion sheet as soon as it is constructed; no reference to the
     * object is kept. As an inner class it can call uncheckAll and writes the outer konfettiView
     * and logoShape that showConfetti needs.
     */
    public class FinalDialog{
        FinalDialog(final Context context){

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show; the width and
            // gravity below are applied after setContentView so they act on the inflated content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Full width, wrapping height, pinned to the bottom of the screen, with the
            // DialogAnimation style for enter and exit.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT , ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittleTextView= dialog.findViewById(R.id.tTittle);
            // Shows the routine's title and description from the static resource ids set in
            // onCreate.
            tittleTextView.setText(workoutTitle);

            TextView descTextView= dialog.findViewById(R.id.tDesc);
            descTextView.setText(workoutDesc);

            ImageView trofeoImageView = dialog.findViewById(R.id.trofeo);
            // Plays the breath animation on the trophy image.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeoImageView.startAnimation(animation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only dismisses; the boxes stay checked, so the list remains complete
                    // until the user unchecks one.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CoolDownAct on top without dismissing this dialog or finishing the
                    // activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the boxes before dismissing, so the next full completion opens a
                    // fresh dialog.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link text from R.string.url_App through the system chooser.
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);
            // Wraps the app logo as a confetti shape; the second argument makes Konfetti tint the
            // drawable with each particle's color. It is stored on the outer field because
            // showConfetti also uses it.
            logoShape = new Shape.DrawableShape(logo, true);

            // Assigned before showConfetti is called below, since that method starts its party on
            // this field.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst: 5 seconds at 50 particles per second, about 250 in all, launched at
            // angle 270 with a 90 spread, speed 1 to 5, each particle living 2000 ms, from
            // anywhere along the top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti area starts another burst on top of any still running.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // The burst shown on opening uses showConfetti's settings, not the tap party built
            // above.
            showConfetti();

            // Shown last, after every view and listener is set up.
            dialog.show();
        }
    }

    /**
     * Builds and shows an info sheet with the same window setup as FinalDialog, filled with the
     * routine's title, description, rep count and rest text.
     */
    public class InfoDialog{
        InfoDialog(final Context context){

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT , ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutinaTextView= dialog.findViewById(R.id.textRutina);
            textRutinaTextView.setText(workoutTitle);

            TextView textDescTextView= dialog.findViewById(R.id.textDesc);
            textDescTextView.setText(workoutDesc);

            TextView textTimeEx= dialog.findViewById(R.id.textTimeEx);
            // The rep count goes into the view whose id names time; the heading below switches to
            // the reps hint to match.
            textTimeEx.setText(repsText);

            TextView textTimeRestTextView= dialog.findViewById(R.id.textTimeRest);
            textTimeRestTextView.setText(restText);

            TextView titleTimeTextView= dialog.findViewById(R.id.tittle_time_reps);
            titleTimeTextView.setText(R.string.hint_reps);

            ImageView ImgCoachImageView = dialog.findViewById(R.id.ImgCoach);
            // Uses the reps coach image, matching the rep-based layout of this routine.
            ImgCoachImageView.setImageResource(R.drawable.ic_coach_reps);

          Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only dismisses; nothing else changes.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause; the null check covers a pause that comes
        // before the posted loadAd has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the superclass resume, guarded the same way for when no AdView
        // has been created yet.
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Destroys the banner before the superclass teardown so the view releases its resources
        // while the activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
