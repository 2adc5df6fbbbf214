/*
 * Shows one HIIT routine as a list of ten exercise rows with per-level repetition counts, a banner
 * ad and completion tracking. onCreate reads the chosen level from the "Workout" preferences to
 * pick reps and rest. It fills public static title, description, image and video fields for each
 * slot, binds them into the layout, and wires each row to open DetailActCls with that slot's data.
 * Each of the ten circle check boxes calls checkAllChecked, which opens FinishedDialog once every
 * box is ticked; that dialog sets the confetti view and drawable fields before showConfetti uses
 * them. The banner is hidden when any of four subscription flags read through getPrefs is true,
 * and its AdView is created after layout, then paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Routine state lives in static fields so the nested dialog classes and the row click listeners
 * can read it. The ten check boxes are the only progress state, and nothing in this class stores
 * them.
 */
public class Act07HMixReps extends AppCompatActivity {

    /**
     * Built in loadAd only after the container has been laid out, so it stays null until that
     * posted call runs; the lifecycle overrides check for null before forwarding to it.
     */
    private AdView adView;
    private FrameLayout adContainer;

    SharedPreferences workoutPrefs;
    /**
     * One completion box per exercise row; the last box carries the number 15 to match its layout
     * id, but it belongs to the tenth row.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox15;
    /**
     * Resource ids chosen in onCreate and read again by InfoDialog and FinishedDialog. Being
     * static, they outlive this activity and are shared with any other instance of it.
     */
    public static int levelTitleRes, imageRes, workoutTitleRes, workoutDescRes, coachRes;

    /**
     * Repetition count as text, shown on every row and in InfoDialog; only the level branch in
     * onCreate sets it.
     */
    public static String repsText;
    /**
     * Rest value for the chosen level; among the code here, only InfoDialog shows it.
     */
    public static String restText;

    /**
     * Slot n of each of these four groups belongs to the same row. The row listeners read these
     * fields when clicked, not when created, so any later write changes what the detail screen
     * receives.
     */
    public static String ex1Title, ex2Title, ex3Title, ex4Title, ex5Title, ex6Title, ex7Title, ex8Title, ex9Title, ex10Title;
    public static String ex1Desc, ex2Desc, ex3Desc, ex4Desc, ex5Desc, ex6Desc, ex7Desc, ex8Desc, ex9Desc, ex10Desc;
    public static String ex1Gif, ex2Gif, ex3Gif, ex4Gif, ex5Gif, ex6Gif, ex7Gif, ex8Gif, ex9Gif, ex10Gif;
    public static String ex1Video, ex2Video, ex3Video, ex4Video, ex5Video, ex6Video, ex7Video, ex8Video, ex9Video, ex10Video;

    /**
     * Both are assigned by FinishedDialog just before it calls showConfetti, which needs them to
     * be non-null.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null; //eligir icono del confeti
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion()); //para ver version de publicidad
        // Starts the ads SDK; the completion callback is empty, so loadAd does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed id as a test device for every ad request made later in this
        // process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        //AQUI SE COMPRUEBA SI SE HAN PAGADO LAS SUBS TRUE/FALSE SOLO PARA EL REMOVEADS
        if (isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the three plan flags or the active flag is enough to hide the banner;
            // each defaults to false when its key is absent.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Deferred until the container has been measured so computeAdSize can read a real width.
        // The ad is built and requested whether the container ends up visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The level flags are tested in the order level1, level2, level3 and the first true one
        // wins; with level1 and level3 both true the easy values apply, 20 reps and 50 rest.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] level1Checked = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2Checked = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3Checked = {workoutPrefs.getBoolean("level3", false)};

        // If none of the three flags is true, levelTitleRes, repsText and restText keep whatever
        // values the static fields already held.
        if (level1Checked[0]) {
            levelTitleRes = R.string.levelFacil;
            repsText = "20";
            restText = "50";
        } else if (level2Checked[0]) {
            levelTitleRes = R.string.levelMedio;
            repsText = "25";
            restText = "40";
        } else if (level3Checked[0]) {
            levelTitleRes = R.string.levelDificil;
            repsText = "30";
            restText = "30";
        }

        // Fixed resources for this routine, shown in the header and reused by both dialogs.
        imageRes = R.drawable.hiit_07;
        workoutTitleRes = R.string.hiit_07;
        workoutDescRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(workoutDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelTitleRes);

        // Slots 1 to 5 all use the same exercise; slots 6 to 10 alternate between two band
        // exercises, giving band 15, 23, 15, 23, 15.
        ex1Title = getResources().getString(R.string.z78);
        ex1Desc = getResources().getString(R.string.Desc_z78);
        ex1Gif = ExerciseImages.exerciseImage78;
        ex1Video = StringConstants.exerciseVideo78;

        ex2Title = getResources().getString(R.string.z78);
        ex2Desc = getResources().getString(R.string.Desc_z78);
        ex2Gif = ExerciseImages.exerciseImage78;
        ex2Video = StringConstants.exerciseVideo78;

        ex3Title = getResources().getString(R.string.z78);
        ex3Desc = getResources().getString(R.string.Desc_z78);
        ex3Gif = ExerciseImages.exerciseImage78;
        ex3Video = StringConstants.exerciseVideo78;

        ex4Title = getResources().getString(R.string.z78);
        ex4Desc = getResources().getString(R.string.Desc_z78);
        ex4Gif = ExerciseImages.exerciseImage78;
        ex4Video = StringConstants.exerciseVideo78;

        ex5Title = getResources().getString(R.string.z78);
        ex5Desc = getResources().getString(R.string.Desc_z78);
        ex5Gif = ExerciseImages.exerciseImage78;
        ex5Video = StringConstants.exerciseVideo78;

        // For the band slots the description is read from the same string resource as the title.
        ex6Title = getResources().getString(R.string.bandas_15);
        ex6Desc = getResources().getString(R.string.bandas_15);
        ex6Gif = ExerciseImages.resistanceBandImage15;
        ex6Video = StringConstants.resistanceBandVideo15;

        ex7Title = getResources().getString(R.string.bandas_23);
        ex7Desc = getResources().getString(R.string.bandas_23);
        ex7Gif = ExerciseImages.resistanceBandImage23;
        ex7Video = StringConstants.resistanceBandVideo23;

        ex8Title = getResources().getString(R.string.bandas_15);
        ex8Desc = getResources().getString(R.string.bandas_15);
        ex8Gif = ExerciseImages.resistanceBandImage15;
        ex8Video = StringConstants.resistanceBandVideo15;

        ex9Title = getResources().getString(R.string.bandas_23);
        ex9Desc = getResources().getString(R.string.bandas_23);
        ex9Gif = ExerciseImages.resistanceBandImage23;
        ex9Video = StringConstants.resistanceBandVideo23;

        ex10Title = getResources().getString(R.string.bandas_15);
        ex10Desc = getResources().getString(R.string.bandas_15);
        ex10Gif = ExerciseImages.resistanceBandImage15;
        ex10Video = StringConstants.resistanceBandVideo15;

        ((TextView) findViewById(R.id.text01)).setText(ex1Title);
        ((TextView) findViewById(R.id.text02)).setText(ex2Title);
        ((TextView) findViewById(R.id.text03)).setText(ex3Title);
        ((TextView) findViewById(R.id.text04)).setText(ex4Title);
        ((TextView) findViewById(R.id.text05)).setText(ex5Title);
        ((TextView) findViewById(R.id.text06)).setText(ex6Title);
        ((TextView) findViewById(R.id.text07)).setText(ex7Title);
        ((TextView) findViewById(R.id.text08)).setText(ex8Title);
        ((TextView) findViewById(R.id.text09)).setText(ex9Title);
        ((TextView) findViewById(R.id.text15)).setText(ex10Title);

        // Glide loads each slot's image reference into its view; tying the request to this
        // activity lets Glide stop it when the activity is destroyed.
        GifImageView gif1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(ex1Gif).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(ex2Gif).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(ex3Gif).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(ex4Gif).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(ex5Gif).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(ex6Gif).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(ex7Gif).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(ex8Gif).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(ex9Gif).into(gif9);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(ex10Gif).into(gif15);

        ((TextView) findViewById(R.id.reps01)).setText(repsText);
        ((TextView) findViewById(R.id.reps02)).setText(repsText);
        ((TextView) findViewById(R.id.reps03)).setText(repsText);
        ((TextView) findViewById(R.id.reps04)).setText(repsText);
        ((TextView) findViewById(R.id.reps05)).setText(repsText);
        ((TextView) findViewById(R.id.reps06)).setText(repsText);
        ((TextView) findViewById(R.id.reps07)).setText(repsText);
        ((TextView) findViewById(R.id.reps08)).setText(repsText);
        ((TextView) findViewById(R.id.reps09)).setText(repsText);
        ((TextView) findViewById(R.id.reps15)).setText(repsText);

        //AL DAR CLIC EN LA IMAGEN SE ABRIRÁ LA ACTIVIDAD CON LOS EJERCICIOS.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Row containers; layoutEjer15 is the tenth row and pairs with the ex10 fields and
        // checkBox15.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Every row opens DetailActCls with four extras keyed titulo, desc, gif and video; the
        // detail screen has to read those same keys to show the slot.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex1Title);
                intent.putExtra("desc", ex1Desc);
                intent.putExtra("gif", ex1Gif);
                intent.putExtra("video", ex1Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex2Title);
                intent.putExtra("desc", ex2Desc);
                intent.putExtra("gif", ex2Gif);
                intent.putExtra("video", ex2Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex3Title);
                intent.putExtra("desc", ex3Desc);
                intent.putExtra("gif", ex3Gif);
                intent.putExtra("video", ex3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex4Title);
                intent.putExtra("desc", ex4Desc);
                intent.putExtra("gif", ex4Gif);
                intent.putExtra("video", ex4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex5Title);
                intent.putExtra("desc", ex5Desc);
                intent.putExtra("gif", ex5Gif);
                intent.putExtra("video", ex5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex6Title);
                intent.putExtra("desc", ex6Desc);
                intent.putExtra("gif", ex6Gif);
                intent.putExtra("video", ex6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex7Title);
                intent.putExtra("desc", ex7Desc);
                intent.putExtra("gif", ex7Gif);
                intent.putExtra("video", ex7Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex8Title);
                intent.putExtra("desc", ex8Desc);
                intent.putExtra("gif", ex8Gif);
                intent.putExtra("video", ex8Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex9Title);
                intent.putExtra("desc", ex9Desc);
                intent.putExtra("gif", ex9Gif);
                intent.putExtra("video", ex9Video);
                startActivity(intent);
            }
        });

        // Tenth row: the layout ids end in 15, but the data comes from the ex10 fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so closing also reopens HiitActTabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuDialog receives this activity as its context.
                new MenuDialog(Act07HMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the info sheet, filled from the static title, description, reps and rest
                // fields.
                new InfoDialog(Act07HMixReps.this);
            }
        });

        // Hands the launch intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());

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

        // Every box reports to checkAllChecked on each change. That method rereads all ten boxes,
        // so the isChecked argument itself plays no part in the decision.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

    }

    /**
     * Width in dp for an adaptive banner. Example: a container 1080 px wide at density 2.75 gives
     * 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A zero width means the container has not been laid out or is gone; the full screen width
        // in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixel to dp conversion; the int cast drops the fraction rather than rounding.
        int adWidth = (int) (adWidthPixels / density);

        // Lets the SDK pick an anchored adaptive banner height for that width in the current
        // orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Creates a fresh AdView on each call and clears the container first, so a second call
     * replaces the banner instead of stacking another one.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Must run after the AdView is in the container, because computeAdSize reads the
        // container's width.
        com.google.android.gms.ads.AdSize adSize = computeAdSize(); // Get an adaptive ad size
        adView.setAdSize(adSize); // Set the size of the adView

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Used by the Do it again button. Even if unchecking notifies the box listeners,
     * checkAllChecked finds an unchecked box and opens nothing.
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
        checkBox15.setChecked(false);
    }

    /**
     * Bottom sheet that builds and shows itself in its constructor; creating an instance is the
     * whole call, and the object is not kept.
     */
    public class InfoDialog {

        InfoDialog(Context _context) {
            final Context context = _context;

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background, so only the layout's own drawn shape is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, sliding in with the DialogAnimation style and pinned
            // to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            // The time fields are reused for counts here: the exercise field shows reps, the rest
            // field shows rest, and the heading below is switched to the reps hint.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);

            TextView textTittleTime = dialog.findViewById(R.id.tittle_time_reps);
            textTittleTime.setText(R.string.hint_reps);

            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Completion sheet opened from checkAllChecked; besides its buttons it fills the activity's
     * confetti fields, which showConfetti reads.
     */
    public class FinishedDialog {
        FinishedDialog(Context _context) {
            final Context context = _context;

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or an outside tap closes it without resetting the boxes; only Do
            // it again clears them.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(workoutTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen without closing the sheet or this activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Clears all ten boxes and closes the sheet so the routine can be repeated on the same
            // screen.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the url_App string as plain text through the system chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape; both fields must be set here, before
            // showConfetti runs below.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // For explosion part
            EmitterConfig explosionEmitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Tap burst: 50 particles a second for 5 seconds, about 250 in all, aimed at 270
            // degrees (upward) with a 90 degree spread, speed 1 to 5, each living 2 seconds,
            // spawned anywhere along the top edge.
            Party explosionParty = new PartyFactory(explosionEmitter).angle(270).spread(90).setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0).build();


            // Each tap on the confetti view starts another such burst.
            confettiView.setOnClickListener(view -> {
                confettiView.start(explosionParty);
            });
            // Plays the automatic burst as the sheet opens; confettiView was found just above, so
            // the field is already set.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Subscription flags are kept in this preference file, separate from the "Workout" file; mode
     * 0 is MODE_PRIVATE.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * A missing key reads as false, so with no stored state the banner stays visible.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same default as isPrefTrue, so both return the same value for
     * any key.
     */
    public boolean isPrefTrueForKey(String key) {

        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Automatic burst: particleSize is a rate, 100 particles a second for 5 seconds, 500 in all,
     * aimed at 90 degrees with a full 360 degree spread, speed 0 to 15, spawned along the top edge
     * from the left corner (0,0) to the right corner (1,0).
     */
    public void showConfetti() {

        int particleSize = 100;
        EmitterConfig explosionEmitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(particleSize);

        PartyFactory explosionParty = new PartyFactory(explosionEmitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)));

        // Precondition: FinishedDialog has already set confettiView, which is null until then.
        confettiView.start(explosionParty.build());
    }

    /**
     * Opens a new FinishedDialog whenever a change leaves all ten boxes checked; unchecking and
     * rechecking any box opens another sheet.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox15.isChecked()) {
            new FinishedDialog(this);
        }
    }

    /**
     * Replaces the usual back step: this screen finishes and HiitActTabs is started as a new
     * screen rather than returning to whatever was below.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    @Override
    public void onPause() {
        // adView is null until the posted loadAd has run, so an early pause skips it; the ad is
        // paused before the activity itself.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirror of onPause: the activity resumes first, then the banner.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; skipped if loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
