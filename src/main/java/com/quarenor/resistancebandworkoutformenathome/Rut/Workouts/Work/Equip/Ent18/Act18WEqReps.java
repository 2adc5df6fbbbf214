/*
 * Shows a fixed routine of fifteen resistance band exercises as a list of repetitions. The reps,
 * rest, level and description are chosen from length and level flags in the "Workout" preferences.
 * onCreate stores these values and each exercise's title, description, GIF and video in public
 * static fields, then binds them to the layout. The row click listeners and both inner dialogs
 * read the same fields later. Every check box change re-runs checkAllCompleted, and when all
 * fifteen are checked a confetti completion sheet opens. A banner ad is loaded after layout and
 * follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act18WEqReps extends AppCompatActivity {

    /**
     * This is the confetti view inside the completion dialog's layout. It stays null until a
     * CompletionDialog is built, which assigns it before calling launchConfetti.
     */
    KonfettiView konfettiView = null;
    /**
     * Particle shape built from the logo drawable, also assigned in CompletionDialog.
     * launchConfetti mixes it with squares and circles, so it must be set before that call.
     */
    Shape.DrawableShape drawableShape = null;
    /**
     * Holds the "Workout" preferences opened in onCreate, from which the length and level flags
     * are read once per creation.
     */
    SharedPreferences prefs;

    /**
     * loadBannerAd creates a new one on each call. It stays null until the runnable posted in
     * onCreate has run, which is why the lifecycle overrides check for null before using it.
     */
    private AdView adView;
    /**
     * Layout container that receives the banner. Its visibility is set from the subscription
     * flags, and its laid-out width sizes the ad.
     */
    private FrameLayout adContainer;

    //Variables
    public static int imageResId;
    /**
     * These are static, so the inner dialog classes and the row listeners read whatever the last
     * onCreate stored. Every instance of this activity shares and overwrites them.
     */
    public static int titleResId;
    public static int descResId;
    public static int levelResId;
    public static int coachResId;
    /**
     * Kept as strings because they go straight into TextView.setText. repsText fills all fifteen
     * reps rows and one info dialog field; restTimeText is shown only in the info dialog.
     */
    public static String repsText;
    public static String restTimeText;

    /**
     * Four strings per exercise row: the title shown in the list and sent as "titulo", the
     * description sent as "desc", the GIF source loaded by Glide and sent as "gif", and the value
     * sent as "video".
     */
    public static String exercise1Title, exercise1Desc, exercise1Gif, exercise1Video;
    public static String exercise2Title, exercise2Desc, exercise2Gif, exercise2Video;
    public static String exercise3Title, exercise3Desc, exercise3Gif, exercise3Video;
    public static String exercise4Title, exercise4Desc, exercise4Gif, exercise4Video;
    public static String exercise5Title, exercise5Desc, exercise5Gif, exercise5Video;

    public static String exercise6Title, exercise6Desc, exercise6Gif, exercise6Video;
    public static String exercise7Title, exercise7Desc, exercise7Gif, exercise7Video;
    public static String exercise8Title, exercise8Desc, exercise8Gif, exercise8Video;
    public static String exercise9Title, exercise9Desc, exercise9Gif, exercise9Video;
    public static String exercise10Title, exercise10Desc, exercise10Gif, exercise10Video;

    public static String exercise11Title, exercise11Desc, exercise11Gif, exercise11Video;
    public static String exercise12Title, exercise12Desc, exercise12Gif, exercise12Video;
    public static String exercise13Title, exercise13Desc, exercise13Gif, exercise13Video;
    public static String exercise14Title, exercise14Desc, exercise14Gif, exercise14Video;
    public static String exercise15Title, exercise15Desc, exercise15Gif, exercise15Video;

    /**
     * One check box per exercise row. Each is found in onCreate and wired to checkAllCompleted,
     * and checkAllCompleted and resetCheckBoxes need all fifteen to be assigned.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    CircleCheckBox checkBox6,checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;


    /**
     * Works out an anchored adaptive banner size for the current orientation from the container's
     * width converted to dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The width reads 0 until the container has been laid out, hence the fallback to the full
        // screen width below.
        float adWidthPixels = adContainer.getWidth();

        // Example: before layout, on a 1080 px wide screen the width comes from widthPixels, which
        // gives the same 392 dp a full-width container would.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts the container width from pixels to density-independent units. Example: 1080 px
        // at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        // The adaptive size picks a banner height suited to that dp width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // Subscription flags are stored in this file, separate from the "Workout" preferences that
        // hold the routine choices.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, places it in the container and requests an ad sized by getAdSize.
     * onCreate runs it through post so the container already has its width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing the container first keeps a repeated call from stacking a second banner beside
        // the old one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is read after the view is attached, from the container width that layout has
        // already computed.
        AdSize initialAdSize = getAdSize();


        adView.setAdSize(initialAdSize);
        // A default request with no extra options; the test-device configuration set in onCreate
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Does not call the default back handling. Instead it finishes this screen and starts the
     * workout tabs screen, and the close button reaches the same path through this method.
     */
    @Override
    public void onBackPressed() {

        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);

    }

    // Reset all CircleCheckBoxes to uncompleted state
    public void resetCheckBoxes() {
        // Called by the completion dialog's repeat button. Even if setChecked fires the listeners,
        // checkAllCompleted cannot open another dialog here, because from the first call on
        // checkBox1 is unchecked.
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

    //Prefer Flag
    public boolean isFlagEnabled(String key) {
        // A missing key returns false, so an absent flag counts as inactive and leaves the ad
        // container visible.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isAdFlagEnabled(String key) {
        // Reads the same preferences file with the same default as isFlagEnabled. onCreate uses it
        // for three of the four subscription keys.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    // Launch confetti for completion
    public void launchConfetti() {
        // Emits 100 particles per second for 5 seconds, 500 in all. They start anywhere along the
        // top edge, from relative 0,0 to 1,0, with a 360 degree spread around the 90 degree angle.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party parst = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        drawableShape))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(
                        new Position.Relative(0.0, 0.0).between(
                                new Position.Relative(1.0, 0.0))
                )
                .build();
        // Requires konfettiView and drawableShape to be set already. CompletionDialog assigns both
        // before calling this, so the burst plays in the dialog's own confetti view.
        konfettiView.start(parst);
    }

    public void checkAllCompleted() {
        // Opens a completion dialog only when all fifteen boxes are checked. It runs on every
        // change of any box, so unchecking and rechecking one box while the rest stay checked
        // opens another dialog.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()
        )
        {
            // The dialog builds and shows itself in its constructor, so no reference is kept.
            new CompletionDialog(Act18WEqReps.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait orientation is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every id looked up below must exist in this layout. For a missing one, findViewById
        // returns null and the call that follows fails.
        setContentView(R.layout.activity_clase_reps);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization runs asynchronously, and the empty callback means nothing waits for it
        // before the banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed device id as a test device for later ad requests. It is applied
        // before the banner load posted below.
        RequestConfiguration configurations =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configurations);

        // The container must be found before the visibility decision and the posted banner load,
        // since both use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Verificar si alguno de los flags de usuario está activo
        if (isAdFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isAdFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isAdFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Si alguno de estos flags están activos, ocultar el contenedor de anuncios
            adContainer.setVisibility(View.GONE);
        } else {
            // Si ninguno de los flags están activos, mostrar el contenedor de anuncios
            adContainer.setVisibility(View.VISIBLE);
        }
        // Load the banner once the container has been laid out so its width is known
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The runnable is posted in both branches above, so the banner is requested
                // whether the container is visible or gone.
                loadBannerAd();
            }
        });

        //Prefer
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read into a one-element array that is only read afterwards. Length flags
        // are tested in the order 15, 20, 25 and level flags in the order level1, level2, level3,
        // so the first true flag in each group wins.
        boolean[] time15 = {prefs.getBoolean("15min", false)};
        boolean[] time20 = {prefs.getBoolean("20min", false)};
        boolean[] time25 = {prefs.getBoolean("25min", false)};

        boolean[] ready = {prefs.getBoolean("level1", false)};
        boolean[] move = {prefs.getBoolean("level2", false)};
        boolean[] fit = {prefs.getBoolean("level3", false)};

        // Example: with "20min" and "level2" true, this branch is skipped, giving
        // Desc_PorMusculo_20, levelMedio, reps "20" and rest "45". If no length flag is true, all
        // four static values keep what they already held. If a length flag is true but no level
        // flag is, only the description changes.
        if (time15[0]) {
            descResId = R.string.Desc_PorMusculo_15;

            // Within each length, reps rise by 5 and rest falls by 5 from levelFacil to
            // levelDificil; here that is 10/15/20 reps with 40/35/30 rest.
            if (ready[0]) {
                levelResId = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if (move[0]) {
                levelResId = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (fit[0]) {
                levelResId = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (time20[0]) {
            // The 20-minute set uses 15/20/25 reps with 50/45/40 rest.
            descResId = R.string.Desc_PorMusculo_20;

            if (ready[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if (move[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if (fit[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }

        } else if (time25[0]) {
            // The 25-minute set keeps the 20-minute reps but raises rest to 65/60/55.
            descResId = R.string.Desc_PorMusculo_25;

            if (ready[0]) {
                levelResId = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (move[0]) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (fit[0]) {
                levelResId = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // imagen-texto
        imageResId = R.drawable.bandas_07;
        // Image, title and coach text are fixed for this routine; only description, level, reps
        // and rest depend on the preferences.
        titleResId = R.string.clases_18;
        coachResId = R.string.coach_workout;

        //imagen-texto
        ImageView imgRutina = findViewById(R.id.image);
        imgRutina.setImageResource(imageResId);

        TextView tTittle = findViewById(R.id.titulo);
        tTittle.setText(titleResId);

        TextView tDesc = findViewById(R.id.desc);
        // setText with an int treats it as a string resource id, so descResId and levelResId must
        // hold valid ids from the branches above or from an earlier creation.
        tDesc.setText(descResId);

        //dificultad
        TextView tLevel = findViewById(R.id.level);
        tLevel.setText(levelResId);


        //GIF-TEXTO-REPS
        exercise1Title = getResources().getString(R.string.bandas_14);
        // Each row reads its title and description from the same string resource. The rows repeat
        // a pattern of three, so rows 1, 4, 7, 10 and 13 use the bandas_14 set and the other ten
        // use the bandas_22 set.
        exercise1Desc  = getResources().getString(R.string.bandas_14);
        // GIF and video values come from constants in the menu package and are passed unchanged to
        // Glide and to the detail screen.
        exercise1Gif   = menu.ExerciseImages.resistanceBandImage14;
        exercise1Video = menu.StringConstants.resistanceBandVideo14;

        exercise2Title = getResources().getString(R.string.bandas_22);
        exercise2Desc  = getResources().getString(R.string.bandas_22);
        exercise2Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise2Video = menu.StringConstants.resistanceBandVideo22;

        exercise3Title = getResources().getString(R.string.bandas_22);
        exercise3Desc  = getResources().getString(R.string.bandas_22);
        exercise3Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise3Video = menu.StringConstants.resistanceBandVideo22;

        exercise4Title = getResources().getString(R.string.bandas_14);
        exercise4Desc  = getResources().getString(R.string.bandas_14);
        exercise4Gif   = menu.ExerciseImages.resistanceBandImage14;
        exercise4Video = menu.StringConstants.resistanceBandVideo14;

        exercise5Title = getResources().getString(R.string.bandas_22);
        exercise5Desc  = getResources().getString(R.string.bandas_22);
        exercise5Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise5Video = menu.StringConstants.resistanceBandVideo22;

        exercise6Title = getResources().getString(R.string.bandas_22);
        exercise6Desc  = getResources().getString(R.string.bandas_22);
        exercise6Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise6Video = menu.StringConstants.resistanceBandVideo22;

        exercise7Title = getResources().getString(R.string.bandas_14);
        exercise7Desc  = getResources().getString(R.string.bandas_14);
        exercise7Gif   = menu.ExerciseImages.resistanceBandImage14;
        exercise7Video = menu.StringConstants.resistanceBandVideo14;

        exercise8Title = getResources().getString(R.string.bandas_22);
        exercise8Desc  = getResources().getString(R.string.bandas_22);
        exercise8Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise8Video = menu.StringConstants.resistanceBandVideo22;

        exercise9Title = getResources().getString(R.string.bandas_22);
        exercise9Desc  = getResources().getString(R.string.bandas_22);
        exercise9Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise9Video = menu.StringConstants.resistanceBandVideo22;

        exercise10Title = getResources().getString(R.string.bandas_14);
        exercise10Desc  = getResources().getString(R.string.bandas_14);
        exercise10Gif   = menu.ExerciseImages.resistanceBandImage14;
        exercise10Video = menu.StringConstants.resistanceBandVideo14;

        exercise11Title = getResources().getString(R.string.bandas_22);
        exercise11Desc  = getResources().getString(R.string.bandas_22);
        exercise11Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise11Video = menu.StringConstants.resistanceBandVideo22;

        exercise12Title = getResources().getString(R.string.bandas_22);
        exercise12Desc  = getResources().getString(R.string.bandas_22);
        exercise12Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise12Video = menu.StringConstants.resistanceBandVideo22;

        exercise13Title = getResources().getString(R.string.bandas_14);
        exercise13Desc  = getResources().getString(R.string.bandas_14);
        exercise13Gif   = menu.ExerciseImages.resistanceBandImage14;
        exercise13Video = menu.StringConstants.resistanceBandVideo14;

        exercise14Title = getResources().getString(R.string.bandas_22);
        exercise14Desc  = getResources().getString(R.string.bandas_22);
        exercise14Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise14Video = menu.StringConstants.resistanceBandVideo22;

        exercise15Title = getResources().getString(R.string.bandas_22);
        exercise15Desc  = getResources().getString(R.string.bandas_22);
        exercise15Gif   = menu.ExerciseImages.resistanceBandImage22;
        exercise15Video = menu.StringConstants.resistanceBandVideo22;

        TextView text01 = findViewById(R.id.text01);
        // Row titles come from the static fields filled just above, so this binding must follow
        // those assignments.
        text01.setText(exercise1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF source into its row's GifImageView. Because the request is tied to
        // this activity, it follows the activity's lifecycle.
        Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        //Reps

        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repsText chosen by the length and level branches. For example,
        // at 15 minutes with levelFacil each row reads "10".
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


        //linearlayout
        LinearLayout exercise1Layout = findViewById(R.id.layoutEjer01);
        // The whole layout of each row is the tap target that opens the detail screen for that
        // exercise.
        LinearLayout exercise2Layout = findViewById(R.id.layoutEjer02);
        LinearLayout exercise3Layout = findViewById(R.id.layoutEjer03);
        LinearLayout exercise4Layout = findViewById(R.id.layoutEjer04);
        LinearLayout exercise5Layout = findViewById(R.id.layoutEjer05);
        LinearLayout exercise6Layout = findViewById(R.id.layoutEjer06);
        LinearLayout exercise7Layout = findViewById(R.id.layoutEjer07);
        LinearLayout exercise8Layout = findViewById(R.id.layoutEjer08);
        LinearLayout exercise9Layout = findViewById(R.id.layoutEjer09);
        LinearLayout exercise10Layout = findViewById(R.id.layoutEjer10);
        LinearLayout exercise11Layout = findViewById(R.id.layoutEjer11);
        LinearLayout exercise12Layout = findViewById(R.id.layoutEjer12);
        LinearLayout exercise13Layout = findViewById(R.id.layoutEjer13);
        LinearLayout exercise14Layout = findViewById(R.id.layoutEjer14);
        LinearLayout exercise15Layout = findViewById(R.id.layoutEjer15);


        //OnClickListener
        exercise1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the detail intent from the static fields at tap time, so it carries
                // whatever the last onCreate of any instance stored. The detail screen receives
                // the extras "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);

            }
        });

        // Rows 2 to 15 repeat this pattern with their own four fields. Any change to the extra
        // keys has to be made in all fifteen listeners.
        exercise2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);

            }
        });
        exercise3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);

            }
        });
        exercise4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);

            }
        });
        exercise5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);

            }
        });
        exercise6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);

            }
        });
        exercise7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);

            }
        });
        exercise8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);

            }
        });
        exercise9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);

            }
        });
        exercise10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);

            }
        });
        exercise11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);

            }
        });
        exercise12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);

            }
        });
        exercise13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);

            }
        });
        exercise14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);

            }
        });
        exercise15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act18WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);

            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close goes through onBackPressed, so it also finishes this screen and opens the
                // workout tabs.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The instance is not stored; anything it does happens in its constructor, which
                // receives this activity as its context.
                MenuDialog menuDialog = new MenuDialog(Act18WEqReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // InfoDialog builds and shows its sheet in the constructor, reading the static
                // title, description, reps and rest values set earlier in onCreate.
                InfoDialog infoDialog = new InfoDialog(Act18WEqReps.this);
            }
        });

        onNewIntent(getIntent());

        // The boxes are looked up after the rest of the screen is set up. These lookups must come
        // before the listeners below, since checkAllCompleted dereferences all fifteen.
        checkBox1 = findViewById(R.id.circle_check_box1);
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

        // Each listener ignores isChecked and re-tests every box, so the completion decision never
        // depends on which box changed.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        // Boxes 2 to 15 are wired the same way. A new exercise row would need its box added here,
        // in checkAllCompleted and in resetCheckBoxes.
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (boolean isChecked) {
                checkAllCompleted();
            }
        });

    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity's own teardown. adView is still null if the
        // posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity's own pause runs.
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

    /**
     * Builds and shows the bottom completion sheet from its constructor. As an inner class, it
     * reads the activity's static title and description and calls resetCheckBoxes and
     * launchConfetti on the enclosing activity.
     */
    public class CompletionDialog{
        CompletionDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be dropped before setContentView, because Dialog only
            // accepts window features before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. The window is then
            // made full width, given a wrapped height, animated with DialogAnimation and pinned to
            // the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //tittle
            TextView tittle = dialog.findViewById(R.id.tTittle);
            // Shows the same title and description ids the screen uses, as set in onCreate.
            tittle.setText(titleResId);
            //Desc
            TextView dialogDesc = dialog.findViewById(R.id.tDesc);
            dialogDesc.setText(descResId);
            //animation
            ImageView dialogTrofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation plays on the trophy image while the sheet is open.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            dialogTrofeo.startAnimation(animation);

            Button buttonClose = dialog.findViewById(R.id.buttonSalir);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the sheet. The boxes stay checked, so a later uncheck
                    // and recheck that leaves all checked opens another sheet.
                    dialog.dismiss();
                }
            });

            Button buttonStr = dialog.findViewById(R.id.buttonStretching);
            buttonStr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Starts the cool-down screen from the dialog's context without dismissing the
                    // sheet or finishing this activity.
                    Intent intent8 = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent8);

                }
            });

            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every box first, then closes the sheet so the routine can be done
                    // again from an empty list.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link from the url_App string as plain text through a system
                    // chooser titled "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String appUrl = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });


            // These lines fill the activity fields that launchConfetti reads, so they must run
            // before the launchConfetti call below.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(drawable, true);
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst: 50 particles per second for 5 seconds, 250 in all. It aims at 270 degrees
            // with a 90 degree spread, uses speeds from 1 to 5 and a 2000 ms lifetime, and spawns
            // along the top edge from x 0 to 1.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party partyh = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts another run of this smaller party. The
            // automatic burst below uses the separate party built in launchConfetti.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(partyh);
                }
            });

            // Fires the larger automatic burst into the confetti view just assigned, then shows
            // the sheet.
            Act18WEqReps.this.launchConfetti();
            dialog.show();
        }
    }

    /**
     * Builds and shows a bottom info sheet with the routine's title, description, reps and rest
     * from the static fields. It uses the same window setup as the completion sheet.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {

            final Dialog dialogInfo = new Dialog(context);
            dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogInfo.setCancelable(true);
            dialogInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogInfo.setContentView(R.layout.dialog_info);
            dialogInfo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogInfo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogInfo.getWindow().setGravity(Gravity.BOTTOM);


            //tittle
            TextView dialogTittle = dialogInfo.findViewById(R.id.textRutina);
            dialogTittle.setText(titleResId);
            //Desc
            TextView dialogDesc = dialogInfo.findViewById(R.id.textDesc);
            dialogDesc.setText(descResId);
            //time
            TextView dialogExTime = dialogInfo.findViewById(R.id.textTimeEx);
            // The textTimeEx field receives repsText, and the heading set below is the reps hint,
            // so on this screen that field shows a repetition count.
            dialogExTime.setText(repsText);

            TextView dialogRestTime = dialogInfo.findViewById(R.id.textTimeRest);
            // Shows the rest value chosen in onCreate, for example "45" for 20 minutes at
            // levelMedio.
            dialogRestTime.setText(restTimeText);

            TextView dialogTittleReps = dialogInfo.findViewById(R.id.tittle_time_reps);
            dialogTittleReps.setText(R.string.hint_reps);

            //Image
            ImageView dialogCoachImage = dialogInfo.findViewById(R.id.ImgCoach);
            // A fixed coach image is used for the repetition format, independent of the
            // preferences.
            dialogCoachImage.setImageResource(R.drawable.ic_coach_reps);


            Button buttonClose = dialogInfo.findViewById(R.id.buttonOk);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button only dismisses the sheet and changes no state.
                    dialogInfo.dismiss();
                }
            });

            dialogInfo.show();
        }
    }
}
