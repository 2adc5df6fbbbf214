/*
 * Shows one HIIT workout as a list of ten repetition-based exercises, each with a title, an
 * animated image, a repetition count and a round check box. onCreate reads the stored difficulty
 * into static fields that fix the repetitions and rest for every row, fills the rows, and wires
 * each row to a detail screen. Ticking every box opens FinalDialog, which sets the confetti view
 * and shape that showConfetti then uses, so that call must come after those assignments. An
 * adaptive banner is posted into a container that is hidden when any subscription flag is stored,
 * and its lifecycle follows the activity's.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09;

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

public class Act09HNReps extends AppCompatActivity {
    /**
     * Static, so they outlive this instance and are shared with anything else that reads them;
     * InfoDialog and FinalDialog read the title, description, reps and rest from here rather than
     * from the layout.
     */
    public static int imageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Filled only by the level branch in onCreate; when no level flag is stored they keep whatever
     * value they already held.
     */
    public static String repsText;
    public static String restText;
    /**
     * Points at the "Workout" preference file once onCreate runs; the subscription flags come from
     * a different file through getPrefs.
     */
    SharedPreferences prefs;

    /**
     * Stays null until a FinalDialog is built, because the view lives in that dialog's layout
     * rather than in the activity's.
     */
    KonfettiView konfettiView = null;
    /**
     * The logo drawable used as an extra particle shape; FinalDialog sets it before calling
     * showConfetti, which puts it in its shape list.
     */
    Shape.DrawableShape confettiConfig = null;
    /**
     * One box per exercise row; the suffixes match the row suffixes, so the tenth box is 15, not
     * 10.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    CircleCheckBox checkBox08;
    CircleCheckBox checkBox09;
    CircleCheckBox checkBox15;
    /**
     * Each numbered group of title, description, image reference and video reference describes one
     * row and becomes the four extras sent to DetailActCls when that row is tapped.
     */
    public static String title01 , desc01, gif01, video01, title02 , desc02, gif02, video02,
    title03, desc03, gif03, video03, title04, desc04, gif04, video04,
    title05, desc05, gif05, video05, title06, desc06, gif06, video06,
    title07, desc07, gif07, video07, title08, desc08, gif08, video08,
    title09, desc09, gif09, video09, title15, desc15, gif15, video15;
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why every lifecycle method checks it
     * first.
     */
    private AdView adView;
    /**
     * Converts the container's pixel width to density-independent pixels for the adaptive banner
     * size.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPx = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width is used instead.
        if (adWidthPx == 0) {
            adWidthPx = outMetrics.widthPixels;
        }
        // For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
        int adSizeWidthDp = (int) (adWidthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adSizeWidthDp);
    }

    private SharedPreferences getPrefs() {
        // A separate preference file from the "Workout" one, used only for the subscription flags.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces anything already in the container with a fresh AdView, so a second call leaves a
     * single banner.
     */
    private void loadBannerAd() {
        // Inicializa el banner
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); //adaptive

        // Establece el banner en el contenedor
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed only after the view is attached, and onCreate posts this method so
        // that the container has a measured width by then.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        // Configura y carga el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all ten boxes so the workout can be done again.
     */
    public void resetCheckBoxes() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox15.setChecked(false);
    }
    /**
     * Reads a boolean from the subscription preference file and returns false when the key is
     * absent; isFlagEnabled below does exactly the same.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }
    /**
     * Fires a burst across the top edge: the emitter runs for 5 seconds at 100 particles per
     * second, 500 in all, with a 360 spread, so particles leave in every direction at speeds
     * between 0 and 15.
     */
    public void showConfetti() {
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        PartyFactory partyBuilder = new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiConfig}))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)));

        // konfettiView is the one found in FinalDialog's layout, so calling this before a
        // FinalDialog exists would act on a null view.
        konfettiView.start(partyBuilder.build());
    }
    /**
     * Called from every box's listener, whether the box was ticked or cleared; only when all ten
     * are ticked does it act.
     */
    public void checkAllChecked() {
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() &&
                checkBox04.isChecked() && checkBox05.isChecked() && checkBox06.isChecked() &&
                checkBox07.isChecked()&& checkBox08.isChecked()&& checkBox09.isChecked()&& checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself, so creating the object is
            // enough.
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }
    /**
     * Closes this screen and opens the HIIT tab screen instead of returning through the back
     * stack; the close button routes here too.
     */
    @Override
    public void onBackPressed(){
        finish();
        startActivity(new Intent(Act09HNReps.this, HiitActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback does nothing, and the banner load is not
        // tied to it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device for every later ad request.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Cargar anuncio
        if(isFlagEnabled(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_YEARLY)|| isFlagEnabled(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_LIFETIME)|| isFlagSet(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }
        else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after the first layout pass, so buildAdSize can read the
        // container's real width.
        adContainer.post(() -> loadBannerAd());

        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Only the first true flag counts, checked from level1 to level3: level1 gives 20 reps and
        // 50 rest, level2 25 and 40, level3 30 and 30.
        boolean[] level1 = {prefs.getBoolean("level1", false)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        if (level1[0]) {
            levelRes = R.string.levelFacil;
            repsText = "20";
            restText = "50";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            repsText = "25";
            restText = "40";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            repsText = "30";
            restText = "30";
        }
        // Fixes the workout header resources that the header views and both dialogs show.
        imageRes = R.drawable.hiit_09;
        workoutTitleRes = R.string.hiit_09;
        workoutDescRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each group loads one exercise's text from resources and its image and video references
        // from the shared constant classes; the order here sets the row order on screen.
        title01 = getResources().getString(R.string.z33);
        desc01  = getResources().getString(R.string.Desc_z33);
        gif01   = ExerciseImages.exerciseImage33;
        video01  = StringConstants.z33;

        title02 = getResources().getString(R.string.z39);
        desc02  = getResources().getString(R.string.Desc_z39);
        gif02   = ExerciseImages.exerciseImage39;
        video02  = StringConstants.z39;

        title03 = getResources().getString(R.string.z49);
        desc03  = getResources().getString(R.string.Desc_z49);
        gif03   = ExerciseImages.exerciseImage49;
        video03  = StringConstants.z49;

        title04 = getResources().getString(R.string.z15);
        desc04  = getResources().getString(R.string.Desc_z15);
        gif04   = ExerciseImages.exerciseImage15;
        video04  = StringConstants.z15;

        title05 = getResources().getString(R.string.z78);
        desc05  = getResources().getString(R.string.Desc_z78);
        gif05   = ExerciseImages.exerciseImage78;
        video05  = StringConstants.z78;

        title06 = getResources().getString(R.string.z52);
        desc06  = getResources().getString(R.string.Desc_z52);
        gif06   = ExerciseImages.exerciseImage52;
        video06  = StringConstants.z52;

        title07 = getResources().getString(R.string.z54);
        desc07  = getResources().getString(R.string.Desc_z54);
        gif07   = ExerciseImages.exerciseImage54;
        video07  = StringConstants.z54;

        title08 = getResources().getString(R.string.z96);
        desc08  = getResources().getString(R.string.Desc_z96);
        gif08   = ExerciseImages.exerciseImage96;
        video08  = StringConstants.z96;

        title09 = getResources().getString(R.string.z41);
        desc09  = getResources().getString(R.string.Desc_z41);
        gif09   = ExerciseImages.exerciseImage41;
        video09  = StringConstants.z41;

        // The tenth row uses the slot numbered 15, and it is filled with exercise z42.
        title15 = getResources().getString(R.string.z42);
        desc15  = getResources().getString(R.string.Desc_z42);
        gif15   = ExerciseImages.exerciseImage42;
        video15  = StringConstants.z42;

        TextView textView01 = findViewById(R.id.text01);
        textView01.setText(title01);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(title02);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(title03);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(title04);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(title05);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(title06);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(title07);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(title08);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(title09);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(title15);

        GifImageView gifImageView = findViewById(R.id.gif01);
        // Glide loads each exercise's image reference into its row's image view, and the load is
        // bound to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(gif01).into(gifImageView);
        GifImageView gifImageView02= findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif09).into(gifImageView09);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(gifImageView15);

        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repetition count, the one chosen by the level branch.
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

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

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

        // Each row opens the detail screen with the four extras "titulo", "desc", "gif" and
        // "video" taken from that row's group of static fields.
        layoutEjer01.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title01);
            intent.putExtra("desc", desc01);
            intent.putExtra("gif", gif01);
            intent.putExtra("video", video01);
            startActivity(intent);
        });
        layoutEjer02.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title02);
            intent.putExtra("desc", desc02);
            intent.putExtra("gif", gif02);
            intent.putExtra("video", video02);
            startActivity(intent);
        });

        layoutEjer03.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title03);
            intent.putExtra("desc", desc03);
            intent.putExtra("gif", gif03);
            intent.putExtra("video", video03);
            startActivity(intent);
        });

        layoutEjer04.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title04);
            intent.putExtra("desc", desc04);
            intent.putExtra("gif", gif04);
            intent.putExtra("video", video04);
            startActivity(intent);
        });

        layoutEjer05.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title05);
            intent.putExtra("desc", desc05);
            intent.putExtra("gif", gif05);
            intent.putExtra("video", video05);
            startActivity(intent);
        });
        layoutEjer06.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title06);
            intent.putExtra("desc", desc06);
            intent.putExtra("gif", gif06);
            intent.putExtra("video", video06);
            startActivity(intent);
        });
        layoutEjer07.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title07);
            intent.putExtra("desc", desc07);
            intent.putExtra("gif", gif07);
            intent.putExtra("video", video07);
            startActivity(intent);
        });
        layoutEjer08.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title08);
            intent.putExtra("desc", desc08);
            intent.putExtra("gif", gif08);
            intent.putExtra("video", video08);
            startActivity(intent);
        });
        layoutEjer09.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title09);
            intent.putExtra("desc", desc09);
            intent.putExtra("gif", gif09);
            intent.putExtra("video", video09);
            startActivity(intent);
        });
        layoutEjer15.setOnClickListener(view -> {
            // Crear un Intent para abrir la actividad DetailActCls
            Intent intent = new Intent(Act09HNReps.this, DetailActCls.class);
            intent.putExtra("titulo", title15);
            intent.putExtra("desc", desc15);
            intent.putExtra("gif", gif15);
            intent.putExtra("video", video15);
            startActivity(intent);
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close icon goes through onBackPressed, so it also opens the HIIT tab screen.
        buttonClose.setOnClickListener(view -> onBackPressed());

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // The dialog constructors show themselves, so each tap builds and displays a new dialog.
        buttonMenu.setOnClickListener(v -> new MenuDialog(Act09HNReps.this));

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(v -> new InfoDialog(Act09HNReps.this));
        // Hands the launching intent to onNewIntent before the check boxes are bound.
        onNewIntent(getIntent());
        // The boxes are bound before any listener is set, so checkAllChecked never runs while a
        // box field is still null.
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // All ten listeners ignore the new state and simply re-run the all-ticked check.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Destroys the banner before the activity's own teardown; adView is null if the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses, and onResume resumes it only after the
     * activity has resumed.
     */
    @Override
    public void onPause() {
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
     * Inner rather than static, so it can read the outer activity's static workout fields
     * directly; building one shows a bottom info sheet.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
// Create custom dialog object
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show, and the width
            // fills the screen while the height wraps the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Bottom gravity, combined with the dialog animation style, makes the sheet rise from
            // the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise field shows the repetition count rather than a time, and the label
            // above it is switched to the reps hint to match.
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }


    /**
     * Opened by checkAllChecked when all ten boxes are ticked; as an inner class it resets the
     * outer boxes and sets the outer confetti fields.
     */
    public class FinalDialog {
        FinalDialog(Context c) {
            // Create custom dialog object
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            textRutina.setText(workoutTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);
            // Find the ImageView for the trophy and apply the animation
            ImageView trofeoImageView = dialog.findViewById(R.id.trofeo);
            // Starts the trophy's repeating animation loaded from the breath resource before the
            // dialog is shown.
            Animation pulsatingAnimation = AnimationUtils.loadAnimation(c, R.anim.breath);
            trofeoImageView.startAnimation(pulsatingAnimation);

            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen without dismissing this dialog or finishing the
                    // workout screen.
                    c.startActivity(new Intent(c, CoolDownAct.class));
                }
            });
            Button buttonDiaA = dialog.findViewById(R.id.DoItAgain);
            buttonDiaA.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clears every box first and then closes the dialog, leaving the list ready
                    // for another round.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Shares the app link text from resources through the system chooser.
                    intent.putExtra(Intent.EXTRA_TEXT, c.getResources().getString(R.string.url_App));
                    c.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });
            Drawable iconConfetti = ContextCompat.getDrawable(c, R.drawable.logo);
            // Both fields must be set here before showConfetti runs, since it reads them.
            confettiConfig = new Shape.DrawableShape(iconConfetti, true);
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap-triggered burst is gentler than the opening one: 5 seconds at 50 per second,
            // 250 particles, aimed at 270 with a 90 spread, and each particle lives 2000 ms.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2F), confettiConfig)
                    .position(0.0, 0.0, 1.0, 0.0).build();
            // Each tap on the confetti view replays the same prebuilt party.
            konfettiView.setOnClickListener(v -> {
                // Mostrar la animación de confeti
                konfettiView.start(party);}
            );
            // Plays the opening burst automatically as soon as the dialog is built, before it is
            // shown.
            showConfetti();
            dialog.show();
        }
    }
}
