/*
 * Shows a second muscle group's stability exercises in a two-column grid, with a banner ad that is
 * hidden when any subscription flag in "MyPrf2023_1" is true. onCreate sets up the views and the
 * adapter over an empty list, then loadExercises appends nine entries to that same list. loadAd
 * runs from a Runnable posted to the ad container, so the banner is sized from the measured width.
 * A tap stores the chosen exercise's ids and key names in "spWords" and starts WordActivity
 * without extras. The pause, resume and destroy overrides pass those events to the ad view once it
 * has been created.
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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class M7ActivityEst extends AppCompatActivity implements WordListAdapter.OnItemClickListener {
    /**
     * Holds the "spWords" store, which is assigned in onCreate and written by onItemClick.
     */
    private SharedPreferences prefs;
    /**
     * Grid data; adapter positions index into this list directly, so its order is the display
     * order.
     */
    private List<WordGym> exercises;
    WordListAdapter exerciseAdapter;
    /**
     * Created only inside loadAd, so it is null until the posted Runnable runs.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Turns the container width from pixels into dp for an anchored adaptive banner. Example: 720
     * px at density 2.0 gives 720 / 2.0 = 360 dp; any fraction is dropped by the int cast.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float width = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (width == 0) {
            width = outMetrics.widthPixels;
        }

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density));
    }

    /**
     * Returns the "MyPrf2023_1" store, which holds the subscription flags and is distinct from the
     * "spWords" store in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Called only from the Runnable posted in onCreate, after layout, so the container width used
     * for sizing is normally known.
     */
    private void loadAd() {
        // Create the ad view object
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Remove the previous ad view, if it exists
        adContainer.removeAllViews();
        // The size is set after the view is attached and before loadAd, because a banner must have
        // a size before a request is made.
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        // A plain request; the test device configuration set globally in onCreate covers it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Appends nine exercises in the order they appear in the grid. Each entry's last four
     * arguments are key names of the form Est_7_<field>_<exercise number>, such as Est_7_Series_19
     * for exercise 19. This runs within onCreate after setAdapter and before the first layout, so
     * no notify call is needed; appending later would require one.
     */
    private void loadExercises() {
        WordGym est_ex1 = new WordGym(
                StringConstants.stabilityName10, R.string.est_10, R.string.musculo_8,
                ExerciseImages.stabilityImage10, R.string.Desc_est_10,
                "Est_7_Notas_10", "Est_7_Reps_10",
                "Est_7_Series_10", "Est_7_Peso_10"
        );
        exercises.add(est_ex1);
        WordGym est_ex2 = new WordGym(
                StringConstants.stabilityName11, R.string.est_11, R.string.musculo_8,
                ExerciseImages.stabilityImage11, R.string.Desc_est_11,
                "Est_7_Notas_11", "Est_7_Reps_11",
                "Est_7_Series_11", "Est_7_Peso_11"
        );
        exercises.add(est_ex2);
        WordGym est_ex3 = new WordGym(
                StringConstants.stabilityName19, R.string.est_19, R.string.musculo_8,
                ExerciseImages.stabilityImage19, R.string.Desc_est_19,
                "Est_7_Notas_19", "Est_7_Reps_19",
                "Est_7_Series_19", "Est_7_Peso_19"
        );
        exercises.add(est_ex3);
        WordGym est_ex4 = new WordGym(
                StringConstants.stabilityName20, R.string.est_20, R.string.musculo_8,
                ExerciseImages.stabilityImage20, R.string.Desc_est_20,
                "Est_7_Notas_20", "Est_7_Reps_20",
                "Est_7_Series_20", "Est_7_Peso_20"
        );
        exercises.add(est_ex4);
        WordGym est_ex5 = new WordGym(
                StringConstants.stabilityName30, R.string.est_30, R.string.musculo_8,
                ExerciseImages.stabilityImage30, R.string.Desc_est_30,
                "Est_7_Notas_30", "Est_7_Reps_30",
                "Est_7_Series_30", "Est_7_Peso_30"
        );
        exercises.add(est_ex5);
        // WordGym 39 is also listed in M6ActivityEst. The Est_7 prefix keeps these four strings
        // apart from that screen's.
        WordGym est_ex6 = new WordGym(
                StringConstants.stabilityName39, R.string.est_39, R.string.musculo_8,
                ExerciseImages.stabilityImage39, R.string.Desc_est_39,
                "Est_7_Notas_39", "Est_7_Reps_39",
                "Est_7_Series_39", "Est_7_Peso_39"
        );
        exercises.add(est_ex6);
        WordGym est_ex7 = new WordGym(
                StringConstants.stabilityName40, R.string.est_40, R.string.musculo_8,
                ExerciseImages.stabilityImage40, R.string.Desc_est_40,
                "Est_7_Notas_40", "Est_7_Reps_40",
                "Est_7_Series_40", "Est_7_Peso_40"
        );
        exercises.add(est_ex7);
        WordGym est_ex8 = new WordGym(
                StringConstants.stabilityName67, R.string.est_67, R.string.musculo_8,
                ExerciseImages.stabilityImage67, R.string.Desc_est_67,
                "Est_7_Notas_67", "Est_7_Reps_67",
                "Est_7_Series_67", "Est_7_Peso_67"
        );
        exercises.add(est_ex8);
        WordGym est_ex9 = new WordGym(
                StringConstants.stabilityName68, R.string.est_68, R.string.musculo_8,
                ExerciseImages.stabilityImage68, R.string.Desc_est_68,
                "Est_7_Notas_68", "Est_7_Reps_68",
                "Est_7_Series_68", "Est_7_Peso_68"
        );
        exercises.add(est_ex9);
    }

    /**
     * Reads a boolean from "MyPrf2023_1" with false as the default, so an unset flag counts as not
     * subscribed.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Performs the same lookup as isFlagSet, against the same store and with the same false
     * default.
     */
    public boolean isFlagOn(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must index an existing entry in exercises; any other value throws
        // IndexOutOfBoundsException.
        WordGym selectedExercise = exercises.get(position);

        int word = selectedExercise.getTitleId();
        int pos = selectedExercise.getMuscleId();
        String gif = selectedExercise.getGif();
        int texto = selectedExercise.getTextId();
        String video = selectedExercise.getVideo();
        // The last four values are Est_7_ key names taken from loadExercises, not user data.
        String notas = selectedExercise.getNotesKey();
        String reps = selectedExercise.getRepsKey();
        String series = selectedExercise.getSeriesKey();
        String peso = selectedExercise.getWeightKey();

        // Writes to "spWords" rather than to getPrefs. Each tap replaces all nine keys, so only
        // the most recent selection is kept.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // The synchronous commit finishes before the next screen is started; apply would write in
        // the background.
        editor.commit();

        // The Intent carries no extras; the preferences written above carry the selection.
        startActivity(new Intent(getApplicationContext(), WordActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_ejercicios);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization callback does nothing, and the ad request in loadAd does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Sets the test device ID in the global request configuration before loadAd builds its
        // request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner is hidden if any one of the four flags is true and shown when all are false
        // or missing.
        if (isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY) || isFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargar el anuncio dentro del contenedor FrameLayout
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting runs loadAd after the container's layout pass, so createAdSize normally
                // gets a nonzero width. The ad is created and loaded regardless of the visibility
                // set above.
                loadAd();
            }
        });

        // Fixes the orientation to portrait; the posted loadAd has not run yet when this executes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ImageView) findViewById(R.id.muscle_image)).setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.musculo8);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.musculo_8);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_03);
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((ImageView) findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the url_App string resource, offered through the system
                // chooser.
                String shareBody = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.url_App);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given this activity as its context and is not stored.
                new MenuDialog(M7ActivityEst.this);
            }
        });

        prefs = getApplicationContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.recicladort);
        // The adapter is built over the exercises list from the line above, which is still empty
        // until loadExercises runs.
        exerciseAdapter = new WordListAdapter(getApplicationContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(M7ActivityEst.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lays out two tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(exerciseAdapter);

        loadExercises();

    }

    @Override
    public void onDestroy() {
        // adView is null when the activity is destroyed before the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, the reverse of the order used in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs before adView.resume, and the null check covers a resume that
        // happens before loadAd.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
