/*
 * Shows a fixed 15-exercise repetition workout. onCreate reads the chosen duration and level from
 * the "Workout" preferences to pick the reps, rest and description, loads each exercise's title,
 * description, GIF and video into static fields, and binds them to numbered rows. Tapping a row
 * opens DetailActCls with that exercise's data. Ticking any CircleCheckBox calls onAllChecked,
 * which opens FinalDialog with confetti once all fifteen boxes are ticked. The static fields are
 * shared state that FinalDialog and InfoDialog read later, so onCreate must fill them first. A
 * banner ad is loaded after layout into a container that is hidden for subscribers, and the
 * lifecycle methods forward pause, resume and destroy to it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Portrait-only activity. Its dialog classes are inner, not static, so they can call
 * resetCheckBoxes and launchConfetti on this instance and assign its confetti fields.
 */
public class M6_1ActReps extends AppCompatActivity {

    /**
     * Both confetti fields stay null until FinalDialog's constructor assigns them. In this class
     * launchConfetti is called only from that constructor, after both have been set.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based shape that is mixed into both confetti bursts, alongside the library's built-in
     * shapes.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;
///////////////CHECK BOX

        CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7,checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    ///////////////CHECK BOX
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Together with the titles above, these four groups hold one exercise per slot, 1 to 15. Slot
     * N feeds row N's text, GIF and detail screen, so the four groups must stay in step. Because
     * they are static, the values outlive this instance and are overwritten on every onCreate.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Resource ids chosen in onCreate. Both dialogs reuse titleResId and descResId, while
     * levelResId and imageResId are only shown in the header.
     */
    public static int titleResId, descResId, levelResId, imageResId;
    /**
     * Kept as strings because they go straight into TextViews. Being static, they keep their
     * previous value (null at first) if no duration or level branch in onCreate matches.
     */
    public static String repsCount, restTime;

    /**
     * Handle on the "Workout" store of duration and level flags. It is separate from the
     * subscription store returned by getPrefs.
     */
    SharedPreferences workoutPrefs;
    /**
     * Created only when the posted loadAd runs, so every lifecycle method null-checks it before
     * use.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;


    /**
     * Computes an anchored adaptive banner size from the container width in dp. Example: a
     * 1080-pixel container at density 2.75 gives (int)(1080 / 2.75) = 392 dp, because the cast
     * truncates rather than rounds.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // Fall back to the screen width while the container has not been laid out yet
        if (adWidthPixels == 0) {
            // The container also reports 0 when it is GONE and has never been laid out, so
            // subscribers get a size based on the screen width.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, because the SDK expects the width in dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK derives the banner height from this width and the current orientation, which
        // onCreate locks to portrait.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Every call reopens the same named store, and both subscription lookups go through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so a repeated call
     * replaces the banner instead of stacking a second one. The size must be set before loadAd,
     * and getAdSize reads the container width, which is why onCreate runs this from a post on the
     * container.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();


        // Plain request with no extras or targeting added to the builder.
        com.google.android.gms.ads.AdRequest adRequest = builder.build();

        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen ticks so the workout can be done again. FinalDialog's DoItAgain button
     * calls it. If setChecked notifies listeners, each call reaches onAllChecked with at least box
     * 1 unticked, so no new dialog opens during the reset.
     */
    public void resetCheckBoxes() {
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
     * Returns false when the key was never written, so a fresh install counts as not subscribed.
     */
    public boolean hasStoredFlag(String option) {
        return getPrefs().getBoolean(option, false);
    }

    /**
     * Also defaults to false. onCreate uses it for the three plan keys and uses hasStoredFlag for
     * the active flag.
     */
    public boolean hasStoredOption(String option) {
        return getPrefs().getBoolean(option, false);
    }

        /**
         * Emits a 5-second burst at 100 pieces per second, about 500 pieces, in every direction
         * (360-degree spread) at speeds from 0 to 15. The shape list includes confettiShape and
         * the call targets confettiView, so both must already be set when this runs.
         */
        public void launchConfetti() {
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(100);
            // Relative(0, 0) to Relative(1, 0) spans the full width along the top edge of the
            // view, so pieces start anywhere on that line.
            nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(90)
                    .spread(360)
                    .shapes(Arrays.<nl.dionsegijn.konfetti.core.models.Shape>asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
                    .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                    .setSpeedBetween(0, 15)
                    .position(new nl.dionsegijn.konfetti.core.Position.Relative(0, 0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1, 0)))
                    .build();
            // Plays on the KonfettiView inside the completion dialog, not on the activity's own
            // layout.
            confettiView.start(party);
        }

        /**
         * Every tick or untick of any box runs this check. It opens FinalDialog only when all
         * fifteen boxes are ticked, whatever order they were ticked in. Unticking never closes a
         * dialog that is already open. Unticking and reticking any box after the dialog was
         * dismissed opens a new one.
         */
        public void onAllChecked() {
            if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
                // The constructor builds and shows the dialog itself, so the reference is never
                // used.
                FinalDialog dialog = new FinalDialog(M6_1ActReps.this);
            }
        }

    /**
     * Finishes this screen and explicitly starts M6Act, so back (and the close button, which
     * routes here) always leads to that screen rather than to whatever was underneath.
     */
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, M6Act.class);
        startActivity(intent);
    }

    /**
     * Order matters here. The ad container and subscription check come first. The workout
     * preferences then decide the static reps, rest and text ids. Rows, GIFs, click listeners and
     * checkboxes are bound only after the static exercise fields are filled.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced, which also fixes the orientation that the adaptive banner size is
        // computed for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Debug log only; it has no effect on behaviour.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and nothing waits for it: loadAd is posted regardless
        // of whether initialization has finished.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
            }
        });
        // Registers a test device id for the SDK's request configuration, so requests from that
        // device are treated as test requests.
        MobileAds.setRequestConfiguration(new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(Arrays.<String>asList("ABCDEF012345")).build());
        // The container must be found before the subscription check and the post below, since both
        // use it.
        adContainer = findViewById(R.id.ad_view_container);


        // Any one of the three plan keys or the active flag is enough to hide the banner area.
        // Example: a user with only the yearly key set gets false || true, so the container goes
        // GONE.
        if (hasStoredOption(SubsActivity.PREF_SUB_MONTHLY) || hasStoredOption(SubsActivity.PREF_SUB_YEARLY) || hasStoredOption(SubsActivity.PREF_SUB_LIFETIME) || hasStoredFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted so it runs after the first layout pass, when adContainer.getWidth() can be
        // non-zero; a direct call here would always see width 0. The post sits outside the
        // if/else, so it runs in both branches.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // One duration flag and one level flag are expected to be true. Each chain stops at the
        // first true flag, so 15 minutes wins over 20 and easy wins over medium if several are
        // set.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean fifteenMinutes = workoutPrefs.getBoolean("15min", false);
        boolean twentyMinutes = workoutPrefs.getBoolean("20min", false);
        boolean twentyFiveMinutes = workoutPrefs.getBoolean("25min", false);
        boolean facil = workoutPrefs.getBoolean("level1", false);
        boolean medio = workoutPrefs.getBoolean("level2", false);
        boolean dificil = workoutPrefs.getBoolean("level3", false);

        // Reps and rest time depend on the chosen duration and level
        if (fifteenMinutes) {
            // Within each duration, each step up in level adds 5 reps and cuts 5 seconds of rest.
            // Example: 20 minutes at medium gives repsCount "20" and restTime "45".
            descResId = R.string.Desc_PorMusculo_15;
            if (facil) {
                levelResId = R.string.levelFacil;
                repsCount = "10";
                restTime = "40";
            } else if (medio) {
                levelResId = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";
            } else if (dificil) {
                levelResId = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";
            }
        } else if (twentyMinutes) {
            // Longer sessions rest longer at the same level: easy rests 40, 50 and 65 seconds
            // across 15, 20 and 25 minutes.
            descResId = R.string.Desc_PorMusculo_20;
            if (facil) {
                levelResId = R.string.levelFacil;
                repsCount = "15";
                restTime = "50";
            } else if (medio) {
                levelResId = R.string.levelMedio;
                repsCount = "20";
                restTime = "45";
            } else if (dificil) {
                levelResId = R.string.levelDificil;
                repsCount = "25";
                restTime = "40";
            }
        } else if (twentyFiveMinutes) {
            // The reps at 25 minutes equal the 20-minute values; only the rest time and the
            // description change.
            descResId = R.string.Desc_PorMusculo_25;
            if (facil) {
                levelResId = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            } else if (medio) {
                levelResId = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            } else if (dificil) {
                levelResId = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }

        // The header image and title are fixed for this routine, whatever the settings.
        imageResId = R.drawable.clases_02 ;
        titleResId = R.string.musculo_7;

        ImageView exerciseImageView = findViewById(R.id.image);
        exerciseImageView.setImageResource(imageResId);
        TextView exerciseTitleView = findViewById(R.id.titulo);
        exerciseTitleView.setText(titleResId);

        // Despite the variable names, these two views show the description and level chosen above.
        TextView exerciseTitleView1 = findViewById(R.id.desc);
        exerciseTitleView1.setText(descResId);
        TextView exerciseTitleView2 = findViewById(R.id.level);
        exerciseTitleView2.setText(levelResId);


        // Slot 1 holds exercise 02. The slots do not follow numeric order (slot 6 is 34, slot 12
        // is 56, slot 13 is 38), and the slot index alone ties the data to text01, gif01, reps01,
        // layoutEjer01 and circle_check_box1.
        exerciseTitle1 = getResources().getString(R.string.z02);
        exerciseDesc1 = getResources().getString(R.string.Desc_z02);
        exerciseGif1 = ExerciseImages.exerciseImage02;
        exerciseVideo1 = StringConstants.exerciseVideo02;


        exerciseTitle2 = getResources().getString(R.string.z03);
        exerciseDesc2 = getResources().getString(R.string.Desc_z03);
        exerciseGif2 = ExerciseImages.exerciseImage03;
        exerciseVideo2 = StringConstants.exerciseVideo03;


        exerciseTitle3 = getResources().getString(R.string.z08);
        exerciseDesc3 = getResources().getString(R.string.Desc_z08);
        exerciseGif3 = ExerciseImages.exerciseImage08;
        exerciseVideo3 = StringConstants.exerciseVideo08;


        exerciseTitle4 = getResources().getString(R.string.z15);
        exerciseDesc4 = getResources().getString(R.string.Desc_z15);
        exerciseGif4 = ExerciseImages.exerciseImage15;
        exerciseVideo4 = StringConstants.exerciseVideo15;


        exerciseTitle5 = getResources().getString(R.string.z22);
        exerciseDesc5 = getResources().getString(R.string.Desc_z22);
        exerciseGif5 = ExerciseImages.exerciseImage22;
        exerciseVideo5 = StringConstants.exerciseVideo22;

        exerciseTitle6 = getResources().getString(R.string.z34);
        exerciseDesc6 = getResources().getString(R.string.Desc_z34);
        exerciseGif6 = ExerciseImages.exerciseImage34;
        exerciseVideo6 = StringConstants.exerciseVideo34;

        // Slot 7 jumps from 34 to 59, which confirms that slot order, not exercise number, sets
        // the order of the list.
        exerciseTitle7 = getResources().getString(R.string.z59);
        exerciseDesc7 = getResources().getString(R.string.Desc_z59);
        exerciseGif7 = ExerciseImages.exerciseImage59;
        exerciseVideo7 = StringConstants.exerciseVideo59;


        exerciseTitle8 = getResources().getString(R.string.z88);
        exerciseDesc8 = getResources().getString(R.string.Desc_z88);
        exerciseGif8 = ExerciseImages.exerciseImage88;
        exerciseVideo8 = StringConstants.exerciseVideo88;


        exerciseTitle9 = getResources().getString(R.string.z89);
        exerciseDesc9 = getResources().getString(R.string.Desc_z89);
        exerciseGif9 = ExerciseImages.exerciseImage89;
        exerciseVideo9 = StringConstants.exerciseVideo89;

        exerciseTitle10 = getResources().getString(R.string.z91);
        exerciseDesc10 = getResources().getString(R.string.Desc_z91);
        exerciseGif10 = ExerciseImages.exerciseImage91;
        exerciseVideo10 = StringConstants.exerciseVideo91;


        exerciseTitle11 = getResources().getString(R.string.z93);
        exerciseDesc11 = getResources().getString(R.string.Desc_z93);
        exerciseGif11 = ExerciseImages.exerciseImage93;
        exerciseVideo11 = StringConstants.exerciseVideo93;


        exerciseTitle12 = getResources().getString(R.string.z56);
        exerciseDesc12 = getResources().getString(R.string.Desc_z56);
        exerciseGif12 = ExerciseImages.exerciseImage56;
        exerciseVideo12 = StringConstants.exerciseVideo56;


        exerciseTitle13 = getResources().getString(R.string.z38);
        exerciseDesc13 = getResources().getString(R.string.Desc_z38);
        exerciseGif13 = ExerciseImages.exerciseImage38;
        exerciseVideo13 = StringConstants.exerciseVideo38;

        exerciseTitle14 = getResources().getString(R.string.z101);
        exerciseDesc14 = getResources().getString(R.string.Desc_z101);
        exerciseGif14 = ExerciseImages.exerciseImage101;
        exerciseVideo14 = StringConstants.exerciseVideo101;

        // Slot 15 is the last one. A sixteenth exercise would need new fields, row ids, a
        // checkbox, a listener and another term in onAllChecked.
        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15 = StringConstants.exerciseVideo105;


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

        // Glide loads each GIF source string into the view with the same index. Loading is
        // asynchronous and bound to this activity's lifecycle through Glide.with(this).
        GifImageView gifImageView = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView);

        GifImageView gifImageView1 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView14);


        ((TextView) findViewById(R.id.reps01)).setText(repsCount);
        ((TextView) findViewById(R.id.reps02)).setText(repsCount);
        ((TextView) findViewById(R.id.reps03)).setText(repsCount);
        ((TextView) findViewById(R.id.reps04)).setText(repsCount);
        ((TextView) findViewById(R.id.reps05)).setText(repsCount);

        ((TextView) findViewById(R.id.reps06)).setText(repsCount);
        ((TextView) findViewById(R.id.reps07)).setText(repsCount);
        ((TextView) findViewById(R.id.reps08)).setText(repsCount);
        ((TextView) findViewById(R.id.reps09)).setText(repsCount);
        ((TextView) findViewById(R.id.reps10)).setText(repsCount);

        ((TextView) findViewById(R.id.reps11)).setText(repsCount);
        ((TextView) findViewById(R.id.reps12)).setText(repsCount);
        ((TextView) findViewById(R.id.reps13)).setText(repsCount);
        ((TextView) findViewById(R.id.reps14)).setText(repsCount);
        ((TextView) findViewById(R.id.reps15)).setText(repsCount);


        // All fifteen reps fields set just above show the same repsCount, so rows differ only by
        // exercise. The row layouts are captured as final locals for the click listeners that
        // follow.
        final LinearLayout layout = findViewById(R.id.layoutEjer01);
        final LinearLayout layout1 = findViewById(R.id.layoutEjer02);
        final LinearLayout layout2 = findViewById(R.id.layoutEjer03);
        final LinearLayout layout3 = findViewById(R.id.layoutEjer04);
        final LinearLayout layout4 = findViewById(R.id.layoutEjer05);

        final LinearLayout layout5 = findViewById(R.id.layoutEjer06);
        final LinearLayout layout6 = findViewById(R.id.layoutEjer07);
        final LinearLayout layout7 = findViewById(R.id.layoutEjer08);
        final LinearLayout layout8 = findViewById(R.id.layoutEjer09);
        final LinearLayout layout9 = findViewById(R.id.layoutEjer10);

        final LinearLayout layout10 = findViewById(R.id.layoutEjer11);
        final LinearLayout layout11 = findViewById(R.id.layoutEjer12);
        final LinearLayout layout12 = findViewById(R.id.layoutEjer13);
        final LinearLayout layout13 = findViewById(R.id.layoutEjer14);
        final LinearLayout layout14 = findViewById(R.id.layoutEjer15);


        // Each row opens DetailActCls with its own slot's four static values under the keys
        // titulo, desc, gif and video. The values are read at click time, so they reflect the
        // latest onCreate.
        layout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // This activity is the context, so the detail screen opens on top of it and this
                // screen stays in the back stack.
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);

            }
        });

        // Slot 2. The listeners differ only in the slot number they read, so an index that is off
        // by one would list one exercise and open another.
        layout1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layout9.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Slot 15, the last row listener.
        layout14.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(M6_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });



        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {


            // Reuses the back behaviour, so both close paths return to M6Act.
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {


            // Opens the shared menu dialog with this activity as its context.
            public void onClick(View view) {
                new MenuDialog(M6_1ActReps.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                // The qualified form creates the inner InfoDialog on this instance. The dialog
                // reads the static title, description, reps and rest that were set earlier in
                // onCreate.
                M6_1ActReps.this.new InfoDialog(M6_1ActReps.this);
            }
        });
        // Hands the launching intent to onNewIntent, as if it had just been redelivered.
        onNewIntent(getIntent());


        ///////////////CHECK BOX

        checkBox1 = findViewById(R.id.circle_check_box1);
        // Boxes are bound only after everything above, and their listeners are attached only after
        // all fifteen are assigned, so onAllChecked never runs against an unassigned field.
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


        // Agregar listener a cada CheckBox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
              // Every box shares the same handler. The isChecked value is ignored, and all fifteen
              // boxes are re-read instead.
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

                // Box 15 also only triggers the full check; no per-exercise action happens on a
                // tick.
                onAllChecked();

            }
        });

        ///////////////CHECK BOX END
    }


    /**
     * Completion sheet that its constructor builds and shows in full. It is bottom-anchored, full
     * width, with a transparent background, and titled with the routine's title and description.
     * Its buttons dismiss it, start CoolDownAct, reset the boxes for another round, or share the
     * app link. It also assigns the activity's confetti fields and then calls launchConfetti.
     */
    public class FinalDialog {

        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be removed before setContentView, as Dialog requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // MATCH_PARENT width with WRAP_CONTENT height, together with BOTTOM gravity, makes the
            // dialog a bottom sheet sized to its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleResId);

            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descResId);

            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));
            ((Button) dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Dismisses only. The boxes stay ticked, so unticking and reticking one opens
                    // the dialog again.
                    dialog.dismiss();
                }
            });

            ((Button) dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Starts the cool-down screen while this dialog stays open behind it.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            ((Button) dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Resets first and then dismisses, so the list is already clear when the sheet
                    // closes.
                    resetCheckBoxes();
                    dialog.dismiss();

                }
            });

            ((ImageButton) dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Sends the app link string as plain text through a chooser with a fixed
                    // title.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });
            // Stores the logo shape in the activity field so launchConfetti, which runs at the end
            // of this constructor, can include it.
            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(myDrawable, true);

            // The confetti view lives in the dialog layout, so it can only be found after
            // setContentView.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap-triggered burst: 50 pieces per second for 5 seconds, about 250 pieces, from the
            // full top edge (0, 0 to 1, 0). It uses angle 270 with a 90-degree spread, speeds from
            // 1 to 5, and a life of 2000 ms per piece.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1, 5)
                    .timeToLive(2000)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1, 0)
                    .build();

            // Each tap restarts the same prebuilt party, so the user can replay it as often as
            // they like while the dialog is open.
            confettiView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // The opening burst is queued just before show(), and it plays on the confetti view
            // inside this dialog.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * Bottom sheet that summarises the routine from the static fields: title, description, reps
     * (shown in the field laid out for exercise time) and rest. The time label is swapped for the
     * reps hint and the coach image for the reps icon, so the shared info layout fits a reps
     * workout.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsCount);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.sinEquipo);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    ///////////////AD
    public void onDestroy() {
        // Reads the field once into a local. The null check covers a destroy that arrives before
        // the posted loadAd has created the view.
        com.google.android.gms.ads.AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before super.onPause, while onResume resumes it after super.onResume, so
     * the ad runs only while the activity is in the foreground.
     */
    public void onPause() {
        com.google.android.gms.ads.AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Null until loadAd has run, which can happen after the first onResume, because the load
        // is posted.
        com.google.android.gms.ads.AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
    }
    ///////////////AD


}
