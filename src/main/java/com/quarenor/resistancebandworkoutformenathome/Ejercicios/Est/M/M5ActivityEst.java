/*
 * Shows one muscle group's stability exercises in a two-column grid, with an adaptive banner ad
 * below or hidden. onCreate sets up the header views and buttons, then decides the banner's
 * visibility from four boolean flags in the "MyPrf2023_1" preferences and posts the ad load until
 * the container has been laid out. It then creates the exercise list, hands it to the adapter and
 * fills it. A tap on an exercise copies that exercise's fields into the separate "spWords"
 * preferences and opens WordActivity, so prefs must be assigned in onCreate before any click can
 * arrive.
 */
package com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class M5ActivityEst extends AppCompatActivity implements WordListAdapter.OnItemClickListener {
    /**
     * Stays null until the posted loadAd runs, which is why every lifecycle method checks it
     * before use.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units, because the adaptive
     * banner API takes a width in dp. For example, a 1080 px container at density 2.75 gives 1080
     * / 2.75 = 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is 0 until the container has been measured, so the value depends on being called
        // after layout.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates rather than rounds, so the width never exceeds the space available.
        int adWidth = (int) (adWidthPixels / density);

        // Create and return the AdSize.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the subscription flags; it is a different store from the "spWords" preferences used to
     * pass exercise data.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held. Only one banner
     * is ever attached, and the field always points to the attached one.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);


        // The size is computed after the view is added but depends only on the container's own
        // width.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        adView.loadAd(adRequest);
    }

    /**
     * The order of this list is the grid order, and onItemClick uses the clicked position as an
     * index into it.
     */
    private List<WordGym> exercises;
    WordListAdapter adapter;
    /**
     * Assigned near the end of onCreate. It is the "spWords" store that receives the selected
     * exercise.
     */
    private SharedPreferences prefs;

    private void loadExercises() {

        // Every entry takes the same muscle string and has four per-exercise preference key names
        // built from the prefix "Est_5_" and the exercise number. For example, est07 carries
        // "Est_5_Reps_07". The key names themselves, not any values, are what onItemClick later
        // stores.
        WordGym est07 = new WordGym(StringConstants.stabilityExercise07, R.string.est_07, R.string.musculo_6,ExerciseImages.stabilityImage07, R.string.Desc_est_07,"Est_5_Notas_07","Est_5_Reps_07","Est_5_Series_07","Est_5_Peso_07");
        exercises.add(est07);

        WordGym est28 = new WordGym(StringConstants.stabilityExercise28, R.string.est_28, R.string.musculo_6,ExerciseImages.stabilityImage28, R.string.Desc_est_28,"Est_5_Notas_28","Est_5_Reps_28","Est_5_Series_28","Est_5_Peso_28");
        exercises.add(est28);
        WordGym est29 = new WordGym(StringConstants.stabilityExercise29, R.string.est_29, R.string.musculo_6,ExerciseImages.stabilityImage29, R.string.Desc_est_29,"Est_5_Notas_29","Est_5_Reps_29","Est_5_Series_29","Est_5_Peso_29");
        exercises.add(est29);
        WordGym est33 = new WordGym(StringConstants.stabilityExercise33, R.string.est_33, R.string.musculo_6,ExerciseImages.stabilityImage33, R.string.Desc_est_33,"Est_5_Notas_33","Est_5_Reps_33","Est_5_Series_33","Est_5_Peso_33");
        exercises.add(est33);
        WordGym est34 = new WordGym(StringConstants.stabilityExercise34, R.string.est_34, R.string.musculo_6,ExerciseImages.stabilityImage34, R.string.Desc_est_34,"Est_5_Notas_34","Est_5_Reps_34","Est_5_Series_34","Est_5_Peso_34");
        exercises.add(est34);
        WordGym est35 = new WordGym(StringConstants.stabilityExercise35, R.string.est_35, R.string.musculo_6,ExerciseImages.stabilityImage35, R.string.Desc_est_35,"Est_5_Notas_35","Est_5_Reps_35","Est_5_Series_35","Est_5_Peso_35");
        exercises.add(est35);
        WordGym est36 = new WordGym(StringConstants.stabilityExercise36, R.string.est_36, R.string.musculo_6,ExerciseImages.stabilityImage36, R.string.Desc_est_36,"Est_5_Notas_36","Est_5_Reps_36","Est_5_Series_36","Est_5_Peso_36");
        exercises.add(est36);
        WordGym est37 = new WordGym(StringConstants.stabilityExercise37, R.string.est_37, R.string.musculo_6,ExerciseImages.stabilityImage37, R.string.Desc_est_37,"Est_5_Notas_37","Est_5_Reps_37","Est_5_Series_37","Est_5_Peso_37");
        exercises.add(est37);
        WordGym est38 = new WordGym(StringConstants.stabilityExercise38, R.string.est_38, R.string.musculo_6,ExerciseImages.stabilityImage38, R.string.Desc_est_38,"Est_5_Notas_38","Est_5_Reps_38","Est_5_Series_38","Est_5_Peso_38");
        exercises.add(est38);
        WordGym est43 = new WordGym(StringConstants.stabilityExercise43, R.string.est_43, R.string.musculo_6,ExerciseImages.stabilityImage43, R.string.Desc_est_43,"Est_5_Notas_43","Est_5_Reps_43","Est_5_Series_43","Est_5_Peso_43");
        exercises.add(est43);
        WordGym est44 = new WordGym(StringConstants.stabilityExercise44, R.string.est_44, R.string.musculo_6,ExerciseImages.stabilityImage44, R.string.Desc_est_44,"Est_5_Notas_44","Est_5_Reps_44","Est_5_Series_44","Est_5_Peso_44");
        exercises.add(est44);

        WordGym est56 = new WordGym(StringConstants.stabilityExercise56, R.string.est_56, R.string.musculo_6,ExerciseImages.stabilityImage56, R.string.Desc_est_56,"Est_5_Notas_56","Est_5_Reps_56","Est_5_Series_56","Est_5_Peso_56");
        exercises.add(est56);
        WordGym est57 = new WordGym(StringConstants.stabilityExercise57, R.string.est_57, R.string.musculo_6,ExerciseImages.stabilityImage57, R.string.Desc_est_57,"Est_5_Notas_57","Est_5_Reps_57","Est_5_Series_57","Est_5_Peso_57");
        exercises.add(est57);

        WordGym est63 = new WordGym(StringConstants.stabilityExercise63, R.string.est_63, R.string.musculo_6,ExerciseImages.stabilityImage63, R.string.Desc_est_63,"Est_5_Notas_63","Est_5_Reps_63","Est_5_Series_63","Est_5_Peso_63");
        exercises.add(est63);


    }

    /**
     * Returns false when the key has never been written, so a fresh install counts as
     * unsubscribed.
     */
    public boolean isFlagSet(String flagName) {

        SharedPreferences prefs = getPrefs();


        boolean isEnabled = prefs.getBoolean(flagName, false);

        return isEnabled;
    }
    /**
     * Reads a flag in the same way as isFlagSet, from the same store with the same false default.
     */
    public boolean isFlagEnabled(String getpurchases){
        SharedPreferences prefs = getPrefs();
        boolean isEnabled = prefs.getBoolean(getpurchases, false);
        return isEnabled;
    }

    @Override



    public void onItemClick(View view, int position) {

        // The position must match this list's order, so adding, removing or reordering entries in
        // loadExercises changes which exercise each grid cell opens.
        WordGym exercise = exercises.get(position);
        int word = exercise.getTitleId();
        // Despite the "pos" key used below, this value is the muscle resource id and not the grid
        // position.
        int pos=exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();

        String notas =exercise.getNotesKey();
        String reps=exercise.getRepsKey();
        String series=exercise.getSeriesKey();
        String peso=exercise.getWeightKey();

        // The selection travels through shared preferences instead of Intent extras. Each tap
        // overwrites the same nine keys, so only the last selection is kept.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);

        editor.putString("notas",notas);
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        // commit writes synchronously, so the values are stored before the next activity is
        // started.
        editor.commit();

        startActivity(new Intent(getApplicationContext(), WordActivity.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicios);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization before the ad
        // load is posted.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Requests from the listed device id are treated as test requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // A true value for any one of the three plan flags or the active flag hides the banner.
        // Only when all four are false or absent is it shown.
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else{adContainer.setVisibility(View.VISIBLE);}

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Locks the screen to portrait, so the anchored banner size only has to be computed for
        // one orientation.
        M5ActivityEst.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView imagen = findViewById(R.id.muscle_image);
        imagen.setImageResource(R.drawable.musculo6);

        TextView tvMS =findViewById(R.id.titulo);
        tvMS.setText(R.string.musculo_6);

        ImageView imageTitulo = findViewById(R.id.image);
        imageTitulo.setImageResource(R.drawable.clases_17);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M5ActivityEst.this.finish();
            }
        });


        ImageView compartir = findViewById(R.id.buttonShare);
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the app's link string resource, and the chooser lets the user
                // pick the target app.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(intent, "Share with" ));

            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) { MenuDialog dialog = new MenuDialog(M5ActivityEst.this);
            }
        });
        // This must run before any tap reaches onItemClick, which writes through this field.
        prefs = getApplicationContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // The list is created empty before the adapter is built from it and is filled only at the
        // end of onCreate.
        exercises = new ArrayList<>();

        RecyclerView rv = findViewById(R.id.recicladort);
        adapter = new WordListAdapter(getApplicationContext(), exercises);
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so items appear in pairs in the order loadExercises adds them.
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        rv.setAdapter(adapter);
        // Fills the list that was passed to the adapter, after the RecyclerView has been wired up.
        loadExercises();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The ad may never have been created if the activity ends before the posted load runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pausing the banner stops its activity while the screen is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // Resume mirrors the pause, with the same null guard because the ad may not yet exist on
        // the first resume.
        if (adView != null) {
            adView.resume();
        }
    }
    
}
