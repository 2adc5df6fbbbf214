/*
 * Shows one fixed fifteen-exercise band workout as a checklist screen. onCreate reads the chosen
 * duration and level flags from the "Workout" preferences and uses them to pick an exercise value,
 * a rest value, a description and a level string. It then fills the header, the fifteen exercise
 * rows and their GIFs, and wires tap and check listeners. Tapping a row opens DetailActCls with
 * that slot's title, description, GIF and video. Ticking all fifteen round check boxes opens
 * FinalDialog, whose replay button clears them again. Workout values live in public static fields,
 * so every instance, both inner dialogs and every listener read the same shared copies at the
 * moment they run, while an adaptive banner is loaded after the first layout pass and hidden when
 * subscription flags are set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * State is split between two kinds of field. View references, ad objects and check boxes belong to
 * each instance. The workout values declared further down are static, so they outlive this
 * instance being finished and stay at their last values until the next onCreate overwrites them.
 */
public class Act16WNReps extends AppCompatActivity {
    /**
     * Holds the banner. getAdSize reads its measured width to size the ad, and loadAd replaces its
     * children each time it runs.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why each lifecycle override checks it
     * before use.
     */
    private AdView adView;
    /**
     * Refers to the "Workout" preferences file, which is read once in onCreate. The subscription
     * flags come from a different file through getPrefs.
     */
    SharedPreferences prefs;

    /**
     * Back does not unwind the task stack. This screen finishes itself and starts WokoutsActTabs,
     * and the close button reaches the same path through onBackPressed.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    /**
     * Steps run in a fixed order: ad setup, workout value selection, exercise data, view filling,
     * row listeners, then check boxes. The check box fields must all be assigned before any of
     * their listeners can call checkAllChecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks this screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Writes the SDK version to logcat under the tag MyActivity and has no effect on
        // behaviour.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization starts without being awaited. The completion callback is empty, and
        // loadAd is scheduled separately below, so the ad request does not wait on this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ID as a test device for later requests in the process. It is
        // applied here, before loadAd builds any AdRequest.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before both the subscription check and the post below, since each of them uses
        // it.
        adContainer = findViewById(R.id.ad_view_container);

        // The banner is hidden if any of the monthly, yearly or lifetime flags, or the active
        // flag, is true in the MyPrf2023_1 file. A missing key counts as false, so with no stored
        // flags the container is visible. isPrefTrue and isPrefEnabled return the same stored
        // boolean.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY)
                || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the current layout pass, so adContainer.getWidth can
        // return a measured width. Called directly inside onCreate, the width would still be 0.
        // The post runs in both branches, and a GONE container keeps width 0, which makes
        // getAdSize fall back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The six keys below are only read here, each defaulting to false when absent. Nothing in
        // this class writes them.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is held in a one-element array. Nothing assigns to the arrays afterwards, so
        // they act as plain booleans read once.
        boolean[] time15 = {prefs.getBoolean("15min", false)};
        boolean[] time20 = {prefs.getBoolean("20min", false)};
        boolean[] time25 = {prefs.getBoolean("25min", false)};

        boolean[] level1 = {prefs.getBoolean("level1", false)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};


        // The first true duration wins, in the order 15, 20, 25. Within it, the first true level
        // wins, in the order 1, 2, 3. Example: if 20min and level2 are true, the result is
        // Desc_PorMusculo_20, levelMedio, exerciseTime "20" and restTime "45". If no duration is
        // true, or a duration matches but no level does, the untouched statics keep values from an
        // earlier run in this process, or 0 and null in a new process.
        if (time15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            // 15-minute table: level 1 gives 10 and 40, level 2 gives 15 and 35, and level 3 gives
            // 20 and 30. Each exercise and rest pair sums to 50.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                // Kept as Strings rather than ints because they go straight into TextView.setText.
                // The reps rows and the info dialog show them exactly as written.
                exerciseTime = "10";
                restTime = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }

        } else if (time20[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_20;
            // 20-minute table: level 1 gives 15 and 50, level 2 gives 20 and 45, and level 3 gives
            // 25 and 40. Each pair sums to 65.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }

        } else if (time25[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            // 25-minute table: level 1 gives 15 and 65, level 2 gives 20 and 60, and level 3 gives
            // 25 and 55. Each pair sums to 80.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }

        }

        // The image, title and coach text are the same for every duration and level. They are
        // assigned after the branches so they are set even when no flag matched.
        workoutImageRes = R.drawable.clases_16;
        workoutTitleRes = R.string.clases_16;
        coachTextRes = R.string.coach_workout;

        ImageView workoutImage = findViewById(R.id.image);
        workoutImage.setImageResource(workoutImageRes);

        TextView workoutTitle = findViewById(R.id.titulo);
        workoutTitle.setText(workoutTitleRes);

        TextView workoutDesc = findViewById(R.id.desc);
        // Uses the resource-ID overload of setText. The description and level IDs come from the
        // branches above, so they reflect the flags read on this run only when one matched.
        workoutDesc.setText(workoutDescRes);

        TextView workoutLevel = findViewById(R.id.level);
        workoutLevel.setText(levelRes);


        // The fifteen exercises are fixed in this order. Slot n feeds text row n, GIF view n, reps
        // row n, row layout n and its detail intent. Reordering an exercise therefore means moving
        // all four of its values together.
        exerciseTitle1 = getResources().getString(R.string.z50);
        exerciseDesc1 = getResources().getString(R.string.Desc_z50);
        // The GIF and video references are copied from static String fields on ExerciseImages and
        // StringConstants. Glide loads the GIF value below, while the video value is only
        // forwarded in the detail intent.
        exerciseGif1 = ExerciseImages.exerciseImage50;
        exerciseVideo1 = StringConstants.video50;

        exerciseTitle2 = getResources().getString(R.string.z51);
        exerciseDesc2 = getResources().getString(R.string.Desc_z51);
        exerciseGif2 = ExerciseImages.exerciseImage51;
        exerciseVideo2 = StringConstants.video51;

        exerciseTitle3 = getResources().getString(R.string.z53);
        exerciseDesc3 = getResources().getString(R.string.Desc_z53);
        exerciseGif3 = ExerciseImages.exerciseImage53;
        exerciseVideo3 = StringConstants.video53;

        exerciseTitle4 = getResources().getString(R.string.z62);
        exerciseDesc4 = getResources().getString(R.string.Desc_z62);
        exerciseGif4 = ExerciseImages.exerciseImage62;
        exerciseVideo4 = StringConstants.video62;

        exerciseTitle5 = getResources().getString(R.string.z65);
        exerciseDesc5 = getResources().getString(R.string.Desc_z65);
        exerciseGif5 = ExerciseImages.exerciseImage65;
        exerciseVideo5 = StringConstants.video65;

        exerciseTitle6 = getResources().getString(R.string.z66);
        exerciseDesc6 = getResources().getString(R.string.Desc_z66);
        exerciseGif6 = ExerciseImages.exerciseImage66;
        exerciseVideo6 = StringConstants.video66;

        exerciseTitle7 = getResources().getString(R.string.z67);
        exerciseDesc7 = getResources().getString(R.string.Desc_z67);
        exerciseGif7 = ExerciseImages.exerciseImage67;
        exerciseVideo7 = StringConstants.video67;

        exerciseTitle8 = getResources().getString(R.string.z68);
        exerciseDesc8 = getResources().getString(R.string.Desc_z68);
        exerciseGif8 = ExerciseImages.exerciseImage68;
        exerciseVideo8 = StringConstants.video68;

        exerciseTitle9 = getResources().getString(R.string.z69);
        exerciseDesc9 = getResources().getString(R.string.Desc_z69);
        exerciseGif9 = ExerciseImages.exerciseImage69;
        exerciseVideo9 = StringConstants.video69;

        exerciseTitle10 = getResources().getString(R.string.z71);
        exerciseDesc10 = getResources().getString(R.string.Desc_z71);
        exerciseGif10 = ExerciseImages.exerciseImage71;
        exerciseVideo10 = StringConstants.video71;

        exerciseTitle11 = getResources().getString(R.string.z72);
        exerciseDesc11 = getResources().getString(R.string.Desc_z72);
        exerciseGif11 = ExerciseImages.exerciseImage72;
        exerciseVideo11 = StringConstants.video72;

        exerciseTitle12 = getResources().getString(R.string.z74);
        exerciseDesc12 = getResources().getString(R.string.Desc_z74);
        exerciseGif12 = ExerciseImages.exerciseImage74;
        exerciseVideo12 = StringConstants.video74;

        exerciseTitle13 = getResources().getString(R.string.z76);
        exerciseDesc13 = getResources().getString(R.string.Desc_z76);
        exerciseGif13 = ExerciseImages.exerciseImage76;
        exerciseVideo13 = StringConstants.video76;

        exerciseTitle14 = getResources().getString(R.string.z77);
        exerciseDesc14 = getResources().getString(R.string.Desc_z77);
        exerciseGif14 = ExerciseImages.exerciseImage77;
        exerciseVideo14 = StringConstants.video77;

        exerciseTitle15 = getResources().getString(R.string.z78);
        exerciseDesc15 = getResources().getString(R.string.Desc_z78);
        exerciseGif15 = ExerciseImages.exerciseImage78;
        exerciseVideo15 = StringConstants.video78;

        // Titles go into text01 through text15. The number in each view ID equals the slot number.
        TextView exerciseTextView1 = findViewById(R.id.text01);
        exerciseTextView1.setText(exerciseTitle1);

        TextView exerciseTextView2 = findViewById(R.id.text02);
        exerciseTextView2.setText(exerciseTitle2);

        TextView exerciseTextView3 = findViewById(R.id.text03);
        exerciseTextView3.setText(exerciseTitle3);

        TextView exerciseTextView4 = findViewById(R.id.text04);
        exerciseTextView4.setText(exerciseTitle4);

        TextView exerciseTextView5 = findViewById(R.id.text05);
        exerciseTextView5.setText(exerciseTitle5);

        TextView exerciseTextView6 = findViewById(R.id.text06);
        exerciseTextView6.setText(exerciseTitle6);

        TextView exerciseTextView7 = findViewById(R.id.text07);
        exerciseTextView7.setText(exerciseTitle7);

        TextView exerciseTextView8 = findViewById(R.id.text08);
        exerciseTextView8.setText(exerciseTitle8);

        TextView exerciseTextView9 = findViewById(R.id.text09);
        exerciseTextView9.setText(exerciseTitle9);

        TextView exerciseTextView10 = findViewById(R.id.text10);
        exerciseTextView10.setText(exerciseTitle10);

        TextView exerciseTextView11 = findViewById(R.id.text11);
        exerciseTextView11.setText(exerciseTitle11);

        TextView exerciseTextView12 = findViewById(R.id.text12);
        exerciseTextView12.setText(exerciseTitle12);

        TextView exerciseTextView13 = findViewById(R.id.text13);
        exerciseTextView13.setText(exerciseTitle13);

        TextView exerciseTextView14 = findViewById(R.id.text14);
        exerciseTextView14.setText(exerciseTitle14);

        TextView exerciseTextView15 = findViewById(R.id.text15);
        exerciseTextView15.setText(exerciseTitle15);

        // Glide is bound to this activity, so each load follows its lifecycle. The String GIF
        // reference is handed to Glide as the model to resolve and decode into the GifImageView.
        GifImageView exerciseGifView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(exerciseGifView1);

        GifImageView exerciseGifView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(exerciseGifView2);

        GifImageView exerciseGifView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(exerciseGifView3);

        GifImageView exerciseGifView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(exerciseGifView4);

        GifImageView exerciseGifView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(exerciseGifView5);

        GifImageView exerciseGifView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(exerciseGifView6);

        GifImageView exerciseGifView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(exerciseGifView7);

        GifImageView exerciseGifView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(exerciseGifView8);

        GifImageView exerciseGifView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(exerciseGifView9);

        GifImageView exerciseGifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(exerciseGifView10);

        GifImageView exerciseGifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(exerciseGifView11);

        GifImageView exerciseGifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(exerciseGifView12);

        GifImageView exerciseGifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(exerciseGifView13);

        GifImageView exerciseGifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(exerciseGifView14);

        GifImageView exerciseGifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(exerciseGifView15);

        // Every row shows the same exerciseTime picked above, not a per-exercise value. With 15
        // minutes and level 3, for example, all fifteen rows read "20".
        TextView reps1 = findViewById(R.id.reps01);
        reps1.setText(exerciseTime);

        TextView reps2 = findViewById(R.id.reps02);
        reps2.setText(exerciseTime);

        TextView reps3 = findViewById(R.id.reps03);
        reps3.setText(exerciseTime);

        TextView reps4 = findViewById(R.id.reps04);
        reps4.setText(exerciseTime);

        TextView reps5 = findViewById(R.id.reps05);
        reps5.setText(exerciseTime);

        TextView reps6 = findViewById(R.id.reps06);
        reps6.setText(exerciseTime);

        TextView reps7 = findViewById(R.id.reps07);
        reps7.setText(exerciseTime);

        TextView reps8 = findViewById(R.id.reps08);
        reps8.setText(exerciseTime);

        TextView reps9 = findViewById(R.id.reps09);
        reps9.setText(exerciseTime);

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseTime);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseTime);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseTime);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseTime);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseTime);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        // Each row layout is the tap target for its exercise. The matching check box is a separate
        // view, looked up later.
        LinearLayout loadEjercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout loadEjercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout loadEjercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout loadEjercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout loadEjercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout loadEjercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout loadEjercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout loadEjercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout loadEjercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout loadEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout loadEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout loadEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout loadEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout loadEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout loadEjercicio15 = findViewById(R.id.layoutEjer15);


        // The listener reads the static fields when tapped, not when created, so it sends whatever
        // the latest onCreate of any instance stored. The extras use the plain keys titulo, desc,
        // gif and video, and any reader of them needs the same spelling.
        loadEjercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                // This activity is not finished here, so it stays behind the detail screen.
                startActivity(intent);
            }
        });

        loadEjercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        loadEjercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        loadEjercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        loadEjercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });

        loadEjercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        loadEjercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        loadEjercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });

        loadEjercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });

        loadEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        loadEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        loadEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        loadEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        loadEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        // Last slot. The count of fifteen is repeated in the layout IDs, the check box fields,
        // checkAllChecked and resetCheckBoxes, so adding an exercise touches all of them.
        loadEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act16WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });

        // Close goes through onBackPressed. It therefore also opens WokoutsActTabs rather than
        // only finishing this screen.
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
                // The object is built with this activity as its argument and is not kept in any
                // field.
                new MenuDialog(Act16WNReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor, so creating it is the whole call.
                // Each tap builds and shows a new Dialog.
                new InfoDialog(Act16WNReps.this);
            }
        });

        // This class has no onNewIntent override, so this passes the launching intent to the
        // inherited handler.
        onNewIntent(getIntent());

        // The boxes are assigned before any listener is attached. Every field is therefore
        // non-null by the time checkAllChecked can first run from a user tick.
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


        // Every box uses the same listener body and ignores the checked argument. checkAllChecked
        // re-reads all fifteen boxes, so ticking or unticking any box re-evaluates the whole set.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The fifteenth box. Its tick completes the set only if boxes 1 to 14 are already
                // ticked, in whatever order they were ticked.
                checkAllChecked();
            }
        });

    }

    /**
     * Creates a new AdView and clears the container first, so the container holds only this
     * banner. The unit ID and size are set on the view before loadAd is called on it, and the size
     * is computed after the view is added.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // A default request with no extras. The test-device configuration set in onCreate applies
        // to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Determine the adSize(banner) based on view
     */
    private AdSize getAdSize() {
        // Converts the container width from pixels to density-independent units, because the
        // adaptive banner call takes its width in that unit.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width reads 0 before layout or when the container is GONE. In that case the full
        // display width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: 1080 pixels at density 2.625 gives 411.43, which the cast truncates to 411. The
        // SDK then picks a banner height for that width in the current orientation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A non-static inner class, so it reads the outer static fields directly. The constructor
     * builds, fills and shows the dialog before returning, and the field only keeps it reachable
     * for the OK listener.
     */
    public class InfoDialog {
        Dialog dialog;

        InfoDialog(Context context) {
            dialog = new Dialog(context);
            // requestWindowFeature has to run before setContentView, because the framework rejects
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the inflated layout visible instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // setLayout comes after setContentView so the window spans the full width and wraps
            // its height. Combined with BOTTOM gravity, this places the dialog along the bottom
            // edge, and the animation style is applied through the window attributes.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView dialogTittle = dialog.findViewById(R.id.textRutina);
            // Title and description use the resource-ID overload of setText, while the two times
            // use the String overload with the values chosen in onCreate.
            dialogTittle.setText(workoutTitleRes);

            TextView dialogText = dialog.findViewById(R.id.textDesc);
            dialogText.setText(workoutDescRes);

            TextView dialogTimeEsercise = dialog.findViewById(R.id.textTimeEx);
            dialogTimeEsercise.setText(exerciseTime);

            TextView dialogTimeRest = dialog.findViewById(R.id.textTimeRest);
            dialogTimeRest.setText(restTime);

            TextView tittleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            // The label text and coach image are set in code here rather than left to the layout.
            tittleTimeReps.setText(R.string.hint_reps);

            ImageView coachImage = dialog.findViewById(R.id.ImgCoach);
            coachImage.setImageResource(R.drawable.ic_coach_reps);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown last, after every view has been filled and the OK button wired.
            dialog.show();
        }
    }

    /**
     * The completion dialog, opened by checkAllChecked. Like InfoDialog, it shows itself from its
     * constructor. It also writes the outer confettiView and confettiDrawable fields that
     * showConfetti reads.
     */
    public class FinalDialog {
        Dialog dialog;

        FinalDialog(Context context) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView dialogTitle = dialog.findViewById(R.id.tTittle);
            dialogTitle.setText(workoutTitleRes);

            TextView dialogText = dialog.findViewById(R.id.tDesc);
            dialogText.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trofeo view before the dialog is shown.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button exitButton = dialog.findViewById(R.id.buttonSalir);
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only closes the dialog and leaves all boxes ticked. Unticking and
                    // reticking any one box opens a new FinalDialog.
                    dialog.dismiss();
                }
            });

            Button stretchingButton = dialog.findViewById(R.id.buttonStretching);
            stretchingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CoolDownAct from the dialog's context without dismissing the dialog
                    // or finishing this screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button doitAgainButton = dialog.findViewById(R.id.DoItAgain);
            doitAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Boxes are cleared before the dialog closes. Box 1 is unchecked first, so
                    // even if setChecked notifies the listeners, every checkAllChecked call during
                    // the reset sees false and no second dialog opens.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the url_App string as plain text through the system chooser titled
                    // "Share with". The chooser is started from the dialog's context.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // The logo drawable becomes a confetti shape, created with its second flag set true.
            // It is stored in the outer field because showConfetti uses the same shape.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // confettiView must be assigned before showConfetti runs below, because that method
            // reads the outer field rather than a parameter.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst: 5 seconds at 50 per second, about 250 pieces, at angle 270 with spread 90
            // and speeds from 1 to 5. Each piece lives 2000 ms, and the pieces start along the top
            // edge from relative x 0 to 1, as small rectangles and logo shapes.
            EmitterConfig emitter2 = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter2)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts the same Party object again, adding another
            // 5-second burst.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The automatic burst starts once, before the dialog is shown. It relies on both
            // confetti fields having been set just above.
            showConfetti();

            dialog.show();
        }
    }

    /**
     * Returns the stored flag from MyPrf2023_1, or false if the key is absent. The conditional
     * yields the same value, so for any key this agrees with isPrefTrue.
     */
    public boolean isPrefEnabled(String keyPurchase4) {
        SharedPreferences getPrefs = getPrefs();
        boolean isEnabled = getPrefs.getBoolean(keyPurchase4, false);
        return isEnabled ? true : false;
    }

    /**
     * Opens the MyPrf2023_1 preferences file by name on every call. Both lookup methods read this
     * same file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean isPrefTrue(String sharedPreferencesName) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(sharedPreferencesName, false);
    }

    /**
     * The AdView is destroyed before super.onDestroy. The null check covers a finish that happens
     * before the posted loadAd has run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Pauses the ad before the activity pauses. onResume does the reverse order, resuming the ad
     * after super.onResume.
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
     * Set by FinalDialog and read by showConfetti. They hold the most recent dialog's view and
     * logo shape, and stay null until the first dialog is built.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * Requires confettiView and confettiDrawable to be set, which FinalDialog does just before
     * calling this. Emits for 5 seconds at 100 per second, about 500 pieces, at angle 90 with a
     * full 360 spread and speeds from 0 to 15. Pieces start along the top edge as squares, circles
     * and the logo, in four listed colour values.
     */
    public void showConfetti() {
        EmitterConfig emitter1 = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitter1)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(Integer.valueOf(0xFCE18A), Integer.valueOf(0xFF726D), Integer.valueOf(0xF4306D), Integer.valueOf(0xB48DEF)))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Static values shared by every instance and both inner dialogs. They stay set after this
     * activity finishes, until a later onCreate overwrites them.
     */
    public static String exerciseTime;
    public static String restTime;

    /**
     * Android resource IDs, which are 0 until first assigned in onCreate.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachTextRes;
    public static int workoutImageRes;

    /**
     * Filled from string resources in onCreate. The number in each name equals the layout slot.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * GIF references, passed as Strings to Glide and forwarded in the detail intent.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Video references, used only as extras in the detail intent.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Instance fields, unlike the exercise data, so each screen keeps its own ticks. All are
     * assigned in onCreate before their listeners are attached.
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
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;



    /**
     * The short-circuit AND stops at the first unticked box. FinalDialog is created only when all
     * fifteen are ticked, and a new one opens each time the set becomes complete.
     */
    public void checkAllChecked() {
        boolean allChecked = checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked();

        if (allChecked) {

            new FinalDialog(this);

        }
    }

    /**
     * Clears all fifteen boxes in slot order. It is called from FinalDialog's DoItAgain button
     * before that dialog is dismissed.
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
}
